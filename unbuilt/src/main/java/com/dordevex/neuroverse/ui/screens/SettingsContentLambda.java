/*
 * Three-argument composable function that holds one state object of type r3_2. Invoking it sends
 * that state, a receiver scope, the composer and the unboxed flags either to the model list items
 * in ModelsScreenKt or to a settings model item in SettingsScreenKt.
 */
package com.dordevex.neuroverse.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.r3_2;

import functions.ComposableLambda3;
import items.ItemScope;
import lazy.LazyScope;

public final class SettingsContentLambda implements ComposableLambda3 {
    public final int kind;
    /**
     * Shared unchanged by both branches; only the receiver's cast differs between them.
     */
    public final r3_2 state;

    public SettingsContentLambda(r3_2 state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override // functions.ComposableLambda3
    public final Object invoke(Object receiverArg, Object composerArg, Object flagsArg) {
        // Kind 0 treats the receiver as a LazyScope; any other kind treats it as an ItemScope. A
        // receiver of the wrong type throws ClassCastException.
        switch (this.kind) {
            case 0:
                LazyScope lazyScope = (LazyScope) receiverArg;
                Composer composer = (Composer) composerArg;
                return ModelsScreenKt.ModelListItems$lambda$44(this.state, lazyScope, composer, ((Integer) flagsArg).intValue());
            default:
                ItemScope itemScope = (ItemScope) receiverArg;
                Composer composer2 = (Composer) composerArg;
                int intValue = ((Integer) flagsArg).intValue();
                return SettingsScreenKt.ModelItem$lambda$133$lambda$132$lambda$129$lambda$128(this.state, itemScope, composer2, intValue);
        }
    }
}
