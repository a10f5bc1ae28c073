/*
 * Packs twelve three-argument Compose content callbacks into one class with no captured state.
 * invoke casts the first argument to the scope type its target expects, the second to Composer,
 * and passes the third as a boxed Integer. The scope type differs by variant: t1_2 for 0,
 * ItemScope for 5, SectionScope for 7, 8 and the default, and b2_2 for the rest, so pairing a
 * variant with the wrong receiver throws ClassCastException.
 */
package com.dordevex.neuroverse.activity;

import androidx.compose.foundation.layout.b2_2;
import androidx.compose.foundation.layout.t1_2;
import androidx.compose.runtime.Composer;

import app.lambdas.ComposableLambda3;
import app.ui.ItemScope;
import app.widgets.SectionScope;

public final class ComposableTripleLambda implements ComposableLambda3 {
    // Selects which of the merged lambda bodies runs.
    public final int variant;

    /**
     * No range check; variant is only examined inside invoke.
     */
    public ComposableTripleLambda(int variant) {
        this.variant = variant;
    }

    @Override // app.lambdas.ComposableLambda3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.variant) {
            case 0:
                return ComposableSingletons$DatahubActivityKt.bodyContent((t1_2) obj, (Composer) obj2, (Integer) obj3);
            case 1:
                return ComposableSingletons$ModelLoadingActivityKt.rowContent((b2_2) obj, (Composer) obj2, (Integer) obj3);
            case 2:
                return ComposableSingletons$ModelLoadingActivityKt.buttonContent((b2_2) obj, (Composer) obj2, (Integer) obj3);
            case 3:
                return ComposableSingletons$ModelLoadingActivityKt.itemContent((b2_2) obj, (Composer) obj2, (Integer) obj3);
            case 4:
                return ComposableSingletons$ModelLoadingActivityKt.cardContent((b2_2) obj, (Composer) obj2, (Integer) obj3);
            case 5:
                return ComposableSingletons$ModelPropEditorActivityKt.sectionContent((ItemScope) obj, (Composer) obj2, (Integer) obj3);
            case 6:
                return ComposableSingletons$SetupActivityKt.rowContent((b2_2) obj, (Composer) obj2, (Integer) obj3);
            case 7:
                return ComposableSingletons$SetupActivityKt.pageContent((SectionScope) obj, (Composer) obj2, (Integer) obj3);
            case 8:
                return ComposableSingletons$SetupActivityKt.stepContent((SectionScope) obj, (Composer) obj2, (Integer) obj3);
            case 9:
                return ComposableSingletons$SetupActivityKt.buttonContent((b2_2) obj, (Composer) obj2, (Integer) obj3);
            case 10:
                return ComposableSingletons$SetupActivityKt.itemContent((b2_2) obj, (Composer) obj2, (Integer) obj3);
            // Any variant above 10 or below 0 lands here and expects a SectionScope receiver.
            default:
                return ComposableSingletons$SetupActivityKt.panelContent((SectionScope) obj, (Composer) obj2, (Integer) obj3);
        }
    }
}
