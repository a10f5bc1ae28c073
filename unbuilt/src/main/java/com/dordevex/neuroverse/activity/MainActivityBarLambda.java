/*
 * Adapts a navigator into a four-argument composable lambda that draws one route destination
 * inside an animated transition. invoke() casts all four arguments to the transition scope, route
 * entry, Composer and Integer before branching, so arguments of the wrong type fail for either
 * kind.
 */
package com.dordevex.neuroverse.activity;

import androidx.compose.runtime.Composer;

import animation.TransitionScope;

import lambdas.ComposableLambda4;

import navigation.Navigator;
import navigation.RouteEntry;

public final class MainActivityBarLambda implements ComposableLambda4 {
    // selects which wrapped call invoke() makes
    public final int $content$;
    public final Navigator $mainActivity;

    public MainActivityBarLambda(Navigator navigator, int kind) {
        this.$content$ = kind;
        this.$mainActivity = navigator;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        int i = this.$content$;
        TransitionScope scope = (TransitionScope) p1;
        RouteEntry entry = (RouteEntry) p2;
        Composer composer = (Composer) p3;
        int intValue = ((Integer) p4).intValue();
        Navigator navigator = this.$mainActivity;
        // Kind 0 draws a navigation destination; every other kind draws a modal destination, both
        // using the same captured navigator.
        switch (i) {
            case 0:
                return MainActivity.navigationDestination(navigator, scope, entry, composer, intValue);
            default:
                return MainActivity.modalDestination(navigator, scope, entry, composer, intValue);
        }
    }
}
