/*
 * Acts as a two-argument composable dispatcher with no captured data. The kind chosen at
 * construction selects one content function from the models, settings or user data screen
 * singleton holders, and invoke passes its Composer and Integer through. Because kind is the only
 * field, instances with the same kind behave identically.
 */
package com.dordevex.neuroverse.ui.screens;

import androidx.compose.runtime.Composer;

import lambdas.ComposableLambda2;

public final class ComposableSingletonFunction2 implements ComposableLambda2 {
    /**
     * Kinds 0 to 18 select models screen content, 19 and 20 select settings screen content, and 21
     * to 24 select user data screen content. Any other value, including negatives and 25 and
     * above, reaches clearIconContent.
     */
    public final int kind;

    public ComposableSingletonFunction2(int kind) {
        this.kind = kind;
    }

    @Override // lambdas.ComposableLambda2
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0:
                return ComposableSingletons$ModelsScreenKt.selectModelLabelContent((Composer) first, (Integer) second);
            case 1:
                return ComposableSingletons$ModelsScreenKt.backIconContent((Composer) first, (Integer) second);
            case 2:
                return ComposableSingletons$ModelsScreenKt.searchModelsPlaceholderContent((Composer) first, (Integer) second);
            case 3:
                // Kind 3 here and kind 24 both call a function named searchIconContent, but in
                // different holder classes, so the two kinds are not interchangeable.
                return ComposableSingletons$ModelsScreenKt.searchIconContent((Composer) first, (Integer) second);
            case 4:
                return ComposableSingletons$ModelsScreenKt.supportsToolsContent((Composer) first, (Integer) second);
            case 5:
                return ComposableSingletons$ModelsScreenKt.modelInfoIconContent((Composer) first, (Integer) second);
            case 6:
                return ComposableSingletons$ModelsScreenKt.removeIconTintContent((Composer) first, (Integer) second);
            case 7:
                return ComposableSingletons$ModelsScreenKt.importModelIconContent((Composer) first, (Integer) second);
            case 8:
                return ComposableSingletons$ModelsScreenKt.aiModelIconContent((Composer) first, (Integer) second);
            case 9:
                return ComposableSingletons$ModelsScreenKt.skPlaceholderTextContent((Composer) first, (Integer) second);
            case 10:
                return ComposableSingletons$ModelsScreenKt.installedIconContent((Composer) first, (Integer) second);
            case 11:
                return ComposableSingletons$ModelsScreenKt.removeIconContent((Composer) first, (Integer) second);
            case 12:
                return ComposableSingletons$ModelsScreenKt.apiKeyLabelContent((Composer) first, (Integer) second);
            case 13:
                return ComposableSingletons$ModelsScreenKt.iconOnlyContent((Composer) first, (Integer) second);
            case 14:
                return ComposableSingletons$ModelsScreenKt.baseUrlLabelContent((Composer) first, (Integer) second);
            case 15:
                return ComposableSingletons$ModelsScreenKt.defaultBaseUrlTextContent((Composer) first, (Integer) second);
            case 16:
                return ComposableSingletons$ModelsScreenKt.linkIconContent((Composer) first, (Integer) second);
            case 17:
                return ComposableSingletons$ModelsScreenKt.removeIconButtonContent((Composer) first, (Integer) second);
            case 18:
                return ComposableSingletons$ModelsScreenKt.emptyContent((Composer) first, (Integer) second);
            case 19:
                return ComposableSingletons$SettingsScreenKt.settingsTitleContent((Composer) first, (Integer) second);
            case 20:
                return ComposableSingletons$SettingsScreenKt.settingsIconContent((Composer) first, (Integer) second);
            case 21:
                return ComposableSingletons$UserDataScreenKt.userDataViewerTitleContent((Composer) first, (Integer) second);
            case 22:
                return ComposableSingletons$UserDataScreenKt.refreshIconContent((Composer) first, (Integer) second);
            case 23:
                return ComposableSingletons$UserDataScreenKt.searchNodesPlaceholderContent((Composer) first, (Integer) second);
            case 24:
                return ComposableSingletons$UserDataScreenKt.searchIconContent((Composer) first, (Integer) second);
            default:
                // The default branch also catches unexpected kinds, so a mistyped kind renders the
                // clear icon instead of failing.
                return ComposableSingletons$UserDataScreenKt.clearIconContent((Composer) first, (Integer) second);
        }
    }
}
