/*
 * Renders one of two MainActivity destinations, a main one or a detail one, from a captured
 * activity and navigator whenever called with a transition scope, route entry, Composer and
 * Integer.
 */
package com.dordevex.neuroverse.activity;

import androidx.compose.runtime.Composer;

import animation.TransitionScope;

import lambdas.ComposableLambda4;

import navigation.Navigator;
import navigation.RouteEntry;

public final class MainActivityTabLambda implements ComposableLambda4 {
    // selects which wrapped call invoke() makes
    public final int $content$;
    public final MainActivity $state;
    public final Navigator $mainActivity;

    /**
     * The kind comes from argument order: navigator first gives kind 1 (detail destination),
     * activity first gives kind 0 (main destination). Swapping the arguments at a call site
     * changes which screen is drawn without any compile error.
     */
    public MainActivityTabLambda(Navigator navigator, MainActivity mainActivity) {
        this.$content$ = 1;
        this.$mainActivity = navigator;
        this.$state = mainActivity;
    }

    public MainActivityTabLambda(MainActivity mainActivity, Navigator navigator) {
        this.$content$ = 0;
        this.$state = mainActivity;
        this.$mainActivity = navigator;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        switch (this.$content$) {
            case 0:
                // Both branches pass the activity before the navigator, whichever constructor
                // built this instance.
                return MainActivity.mainDestination(this.$state, this.$mainActivity, (TransitionScope) p1, (RouteEntry) p2, (Composer) p3, ((Integer) p4).intValue());
            default:
                return MainActivity.detailDestination(this.$state, this.$mainActivity, (TransitionScope) p1, (RouteEntry) p2, (Composer) p3, ((Integer) p4).intValue());
        }
    }
}
