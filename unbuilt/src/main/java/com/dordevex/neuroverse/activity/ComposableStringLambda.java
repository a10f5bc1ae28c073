/*
 * Packs three Compose callbacks that each render from a captured text, a Function0 action and an
 * int flags value: variant 0 calls recomposeActionButton, 1 calls recomposeOption, and any other
 * value calls recomposeSettingItem. invoke unboxes its second argument to int and forwards the
 * captured fields first, then the Composer and that int.
 */
package com.dordevex.neuroverse.activity;

import androidx.compose.runtime.Composer;

import app.lambdas.ComposableLambda2;

import com.dordevex.neuroverse.ui.components.DataPackSelectorDialogKt;
import com.dordevex.neuroverse.ui.screens.SettingsScreenKt;

import kotlin.jvm.functions.Function0;

public final class ComposableStringLambda implements ComposableLambda2 {
    // Selects which of the merged lambda bodies runs.
    public final int variant;
    public final String text;
    public final Function0 action;
    public final int flags;

    public ComposableStringLambda(String text, Function0 action, int flags, int variant) {
        this.variant = variant;
        this.text = text;
        this.action = action;
        // All fields are final and set once, so every invocation passes the same text, action and
        // flags.
        this.flags = flags;
    }

    @Override // app.lambdas.ComposableLambda2
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        switch (variant) {
            case 0:
                return ModelLoadingActivityKt.recomposeActionButton(this.text, this.action, this.flags, composer, intValue);
            case 1:
                return DataPackSelectorDialogKt.recomposeOption(this.text, this.action, this.flags, composer, intValue);
            default:
                return SettingsScreenKt.recomposeSettingItem(this.text, this.action, this.flags, composer, intValue);
        }
    }
}
