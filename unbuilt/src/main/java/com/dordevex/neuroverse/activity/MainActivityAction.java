/*
 * Parameterless callback holding a MainActivity that calls its Refresh or ShowMenu step, depending
 * on the kind.
 */
package com.dordevex.neuroverse.activity;

import kotlin.jvm.functions.Function0;

/** Callbacks bound to the main activity. */
public final class MainActivityAction implements Function0 {

    public final MainActivity activity;
    public final int kind;

    public MainActivityAction(MainActivity target, int type) {
        this.kind = type;
        this.activity = target;
    }

    @Override
    public Object invoke() {
        // Only kind 0 refreshes; every other kind, including negatives, calls ShowMenu.
        switch (kind) {
            case 0:
                return MainActivity.Refresh(activity);
            default:
                return MainActivity.ShowMenu(activity);
        }
    }
}
