/*
 * Binds a scope and an x3_2 into a no-argument action. Kinds 0 and 1 delegate to
 * HomeScreenKt.launchDrawerAction and launchDrawerToggle. Kind 2 and any other kind test the x3_2
 * themselves. Only when its a returns true for y3_2.Closed do they hand a new q8_2 to w_2.x with
 * the scope, and they return Boolean.TRUE either way.
 */
package com.dordevex.neuroverse.ui.screens.home;

import app.ui.q8_2;
import app.ui.x3_2;
import app.ui.y3_2;

import kotlin.jvm.functions.Function0;

import od.u_2;
import od.w_2;

public final class HomeStateLambda implements Function0 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ x3_2 state;
    public final /* synthetic */ u_2 scope;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                final x3_2 state = this.state;
                if (((Boolean)state.a.invoke(y3_2.Closed)).booleanValue()) {
                    w_2.x(this.scope, null, new q8_2(state, null, 0), 3);
                }
                return Boolean.TRUE;
            }
            case 2: {
                final x3_2 drawerState = this.state;
                if (((Boolean)drawerState.a.invoke(y3_2.Closed)).booleanValue()) {
                    // This differs from the default branch only in the int given to q8_2: 3 here,
                    // 0 there.
                    w_2.x(this.scope, null, new q8_2(drawerState, null, 3), 3);
                }
                return Boolean.TRUE;
            }
            case 1: {
                return HomeScreenKt.launchDrawerToggle(this.scope, this.state);
            }
            case 0: {
                return HomeScreenKt.launchDrawerAction(this.scope, this.state);
            }
        }
    }

    public HomeStateLambda(final x3_2 state, final u_2 scope, final int kind) {
        this.kind = kind;
        this.state = state;
        this.scope = scope;
    }

    /**
     * Takes the same two values in swapped order and stores them in the same fields, so both
     * constructors give identical instances for the same kind.
     */
    public HomeStateLambda(final u_2 scope, final x3_2 state, final int kind) {
        this.kind = kind;
        this.scope = scope;
        this.state = state;
    }
}
