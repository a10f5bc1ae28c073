/*
 * Acts as a three-argument composable dispatcher with no captured data. The kind selects a content
 * function from the models, settings or user data screen holders. invoke casts its first argument
 * to the receiver type that function expects, then passes the Composer and Integer along.
 */
package com.dordevex.neuroverse.ui.screens;

import androidx.compose.foundation.layout.b2_2;
import androidx.compose.runtime.Composer;

import animation.VisibilityScope;

import lazy.ItemScope;

import lambdas.ComposableLambda3;

public final class ComposableSingletonFunction3 implements ComposableLambda3 {
    /**
     * Kind 0 takes a String, kinds 1 and 6 take a z_2, kind 2 takes a VisibilityScope, kinds 3 to
     * 5 take a b2_2, and kinds 7 to 9 take an ItemScope. Any other kind takes a b2_2 and calls
     * tryAgainButtonContent.
     */
    public final int kind;

    public ComposableSingletonFunction3(int kind) {
        this.kind = kind;
    }

    @Override // lambdas.ComposableLambda3
    public final Object invoke(Object first, Object second, Object third) {
        switch (this.kind) {
            case 0:
                return ComposableSingletons$ModelsScreenKt.stringTextContent((String) first, (Composer) second, (Integer) third);
            case 1:
                return ComposableSingletons$ModelsScreenKt.modelsRailContent((androidx.compose.foundation.layout.z_2) first, (Composer) second, (Integer) third);
            case 2:
                return ComposableSingletons$ModelsScreenKt.tapToCollapseTextContent((VisibilityScope) first, (Composer) second, (Integer) third);
            case 3:
                return ComposableSingletons$ModelsScreenKt.addModelButtonContent((b2_2) first, (Composer) second, (Integer) third);
            case 4:
                return ComposableSingletons$ModelsScreenKt.closeButtonContent((b2_2) first, (Composer) second, (Integer) third);
            case 5:
                return ComposableSingletons$SettingsScreenKt.settingsRowContent((b2_2) first, (Composer) second, (Integer) third);
            case 6:
                return ComposableSingletons$SettingsScreenKt.settingsColumnContent((androidx.compose.foundation.layout.z_2) first, (Composer) second, (Integer) third);
            case 7:
                return ComposableSingletons$UserDataScreenKt.dataStructureLabelContent((ItemScope) first, (Composer) second, (Integer) third);
            case 8:
                return ComposableSingletons$UserDataScreenKt.dividerContent((ItemScope) first, (Composer) second, (Integer) third);
            case 9:
                return ComposableSingletons$UserDataScreenKt.dataStatisticsLabelContent((ItemScope) first, (Composer) second, (Integer) third);
            default:
                return ComposableSingletons$UserDataScreenKt.tryAgainButtonContent((b2_2) first, (Composer) second, (Integer) third);
        }
    }
}
