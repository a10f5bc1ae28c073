/*
 * Wraps one Function0 so it can be handed on as a click or action callback, with kind choosing
 * which of ten handlers receives it. Kinds 0 to 4 go to BodyComponentKt, and kinds 5 and 6 go to
 * BottomBarComponentKt. Kinds 7 and 8 go to HomeScreenKt's onHomeAction and onHomeClick, and any
 * other value goes to onHomeCallback.
 */
package com.dordevex.neuroverse.ui.screens.home;

import kotlin.jvm.functions.Function0;

public final class HomeActionLambda implements Function0 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Function0 callback;

    @Override
    public final /* synthetic */ Object invoke() {
        switch (this.kind) {
            default: {
                return HomeScreenKt.onHomeCallback(this.callback);
            }
            case 8: {
                return HomeScreenKt.onHomeClick(this.callback);
            }
            case 7: {
                return HomeScreenKt.onHomeAction(this.callback);
            }
            case 6: {
                return BottomBarComponentKt.onBottomBarClick(this.callback);
            }
            case 5: {
                return BottomBarComponentKt.onBottomBarAction(this.callback);
            }
            case 4: {
                return BodyComponentKt.onBodyToggle(this.callback);
            }
            case 3: {
                return BodyComponentKt.onBodyTap(this.callback);
            }
            case 2: {
                return BodyComponentKt.onBodyPress(this.callback);
            }
            case 1: {
                return BodyComponentKt.onBodyClick(this.callback);
            }
            case 0: {
                return BodyComponentKt.onBodyAction(this.callback);
            }
        }
    }

    /**
     * Any kind outside 0 to 8, negatives included, ends in onHomeCallback rather than failing.
     */
    public HomeActionLambda(final int kind, final Function0 callback) {
        this.kind = kind;
        this.callback = callback;
    }
}
