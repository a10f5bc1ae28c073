/*
 * Supplies a text label as a three-argument composable slot for either bar. Kind 0 casts the scope
 * to f_2 and calls the bottom bar text slot, while every other kind casts it to b2_2 and calls the
 * top bar slot.
 */
package com.dordevex.neuroverse.ui.screens.home;

import androidx.compose.foundation.layout.b2_2;
import androidx.compose.runtime.Composer;

import b0.f_2;

import kotlin.jvm.functions.Function3;

public final class HomeSlotLambda implements Function3 {
    public final int kind;
    public final String text;

    public HomeSlotLambda(String text, int kind) {
        this.kind = kind;
        this.text = text;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                return BottomBarComponentKt.bottomBarTextSlot(this.text, (f_2) scope, (Composer) composerArg, ((Integer) changedArg).intValue());
            default:
                return TopBarComponentKt.topBarTextSlot(this.text, (b2_2) scope, (Composer) composerArg, ((Integer) changedArg).intValue());
        }
    }
}
