/*
 * Turns a one-argument callback into an update of one captured MutableState. Kind 0 expects a
 * Boolean and hands it to setBottomBarFlag. Any other kind expects a String and hands it to
 * setHomeText.
 */
package com.dordevex.neuroverse.ui.screens.home;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;

public final class BottomBarCallbackLambda implements Function1 {
    public final /* synthetic */ MutableState state;
    public final /* synthetic */ int kind;

    public BottomBarCallbackLambda(final MutableState state, final int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(final Object o) {
        switch (this.kind) {
            default: {
                final String query = (String)o;
                return HomeScreenKt.setHomeText(this.state, query);
            }
            case 0: {
                // Unboxing throws NullPointerException if the callback receives null.
                final boolean flag = ((Boolean)o).booleanValue();
                return BottomBarComponentKt.setBottomBarFlag(this.state, flag);
            }
        }
    }
}
