/*
 * Turns a navigator and a kind number into a Function0 that performs one of four navigation
 * actions through MainActivity's static helpers. Kind 0 goes home, 1 to settings and 2 up, and any
 * other value, not only 3, goes to the hub; the same navigator is passed in every case.
 */
package com.dordevex.neuroverse.activity;

import kotlin.jvm.functions.Function0;

import navigation.Navigator;

public final class MainActivityActionLambda implements Function0 {
    // selects which wrapped call invoke() makes
    public final int $content$;
    public final Navigator $mainActivity;

    public MainActivityActionLambda(Navigator navigator, int kind) {
        this.$content$ = kind;
        this.$mainActivity = navigator;
    }

    @Override
    public final Object invoke() {
        switch (this.$content$) {
            case 0:
                return MainActivity.navigateHome(this.$mainActivity);
            case 1:
                return MainActivity.navigateSettings(this.$mainActivity);
            case 2:
                return MainActivity.navigateUp(this.$mainActivity);
            default:
                return MainActivity.navigateHub(this.$mainActivity);
        }
    }
}
