/*
 * Packs thirty Compose content callbacks into one class; only variant picks which runs, since no
 * captured state is stored. invoke casts its first argument to a Composer and passes the second on
 * as a boxed Integer without unboxing, so a null second argument reaches the target unchanged
 * while a non-Integer throws ClassCastException. Variants are grouped by screen: 0 to 1 Datahub, 2
 * to 3 Model, 4 to 9 ModelLoading, 10 to 15 ModelPropEditor, 16 to 17 PluginHub, 18 to 20 Setup,
 * and 21 onward TempActivity.
 */
package com.dordevex.neuroverse.activity;

import androidx.compose.runtime.Composer;

import app.lambdas.ComposableLambda2;

public final class ComposableSingletonLambda implements ComposableLambda2 {
    // Selects which of the merged lambda bodies runs.
    public final int variant;

    /**
     * No range check; any value outside 0 to 28 runs the default branch.
     */
    public ComposableSingletonLambda(int variant) {
        this.variant = variant;
    }

    @Override // app.lambdas.ComposableLambda2
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        Composer composer = (Composer) obj;
        // Kept boxed: every target here takes an Integer, unlike the sibling classes that unbox
        // with intValue.
        Integer num = (Integer) obj2;
        switch (variant) {
            case 0:
                // Each screen group keeps the same order: title, then icon, then where present
                // label, text, action and navigation, with TempActivity adding placeholder, header
                // and footer.
                return ComposableSingletons$DatahubActivityKt.titleContent(composer, num);
            case 1:
                return ComposableSingletons$DatahubActivityKt.iconContent(composer, num);
            case 2:
                return ComposableSingletons$ModelActivityKt.titleContent(composer, num);
            case 3:
                return ComposableSingletons$ModelActivityKt.iconContent(composer, num);
            case 4:
                return ComposableSingletons$ModelLoadingActivityKt.titleContent(composer, num);
            case 5:
                return ComposableSingletons$ModelLoadingActivityKt.iconContent(composer, num);
            case 6:
                return ComposableSingletons$ModelLoadingActivityKt.labelContent(composer, num);
            case 7:
                return ComposableSingletons$ModelLoadingActivityKt.textContent(composer, num);
            case 8:
                return ComposableSingletons$ModelLoadingActivityKt.actionContent(composer, num);
            case 9:
                return ComposableSingletons$ModelLoadingActivityKt.navigationContent(composer, num);
            case 10:
                return ComposableSingletons$ModelPropEditorActivityKt.titleContent(composer, num);
            case 11:
                return ComposableSingletons$ModelPropEditorActivityKt.iconContent(composer, num);
            case 12:
                return ComposableSingletons$ModelPropEditorActivityKt.labelContent(composer, num);
            case 13:
                return ComposableSingletons$ModelPropEditorActivityKt.textContent(composer, num);
            case 14:
                return ComposableSingletons$ModelPropEditorActivityKt.actionContent(composer, num);
            case 15:
                return ComposableSingletons$ModelPropEditorActivityKt.navigationContent(composer, num);
            case 16:
                return ComposableSingletons$PluginHubActivityKt.titleContent(composer, num);
            case 17:
                return ComposableSingletons$PluginHubActivityKt.iconContent(composer, num);
            case 18:
                return ComposableSingletons$SetupActivityKt.titleContent(composer, num);
            case 19:
                return ComposableSingletons$SetupActivityKt.iconContent(composer, num);
            case 20:
                return ComposableSingletons$SetupActivityKt.labelContent(composer, num);
            case 21:
                return ComposableSingletons$TempActivityKt.titleContent(composer, num);
            case 22:
                return ComposableSingletons$TempActivityKt.iconContent(composer, num);
            case 23:
                return ComposableSingletons$TempActivityKt.labelContent(composer, num);
            case 24:
                return ComposableSingletons$TempActivityKt.textContent(composer, num);
            case 25:
                return ComposableSingletons$TempActivityKt.actionContent(composer, num);
            case 26:
                return ComposableSingletons$TempActivityKt.navigationContent(composer, num);
            case 27:
                return ComposableSingletons$TempActivityKt.placeholderContent(composer, num);
            case 28:
                return ComposableSingletons$TempActivityKt.headerContent(composer, num);
            // Also reached by variants above 28 and by negative ones, so a wrong variant number
            // renders the TempActivity footer instead of failing.
            default:
                return ComposableSingletons$TempActivityKt.footerContent(composer, num);
        }
    }
}
