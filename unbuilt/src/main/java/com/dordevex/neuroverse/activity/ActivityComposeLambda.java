/*
 * Packs two Compose content callbacks for one Activity into a single class: invoke casts its
 * arguments to a Composer and an Integer and dispatches on variant, where 0 calls recomposeHeader
 * and any other value calls recomposeScreen.
 */
package com.dordevex.neuroverse.activity;

import android.app.Activity;

import androidx.compose.runtime.Composer;

import app.lambdas.ComposableLambda2;

public final class ActivityComposeLambda implements ComposableLambda2 {
    // Selects which of the merged lambda bodies runs.
    public final int variant;
    public final Activity activity;

    public ActivityComposeLambda(Activity activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override // app.lambdas.ComposableLambda2
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        Composer composer = (Composer) obj;
        // Unboxing throws NullPointerException on a null second argument and ClassCastException if
        // it is not an Integer.
        int intValue = ((Integer) obj2).intValue();
        Activity activity = this.activity;
        switch (variant) {
            case 0:
                return ModelLoadingActivityKt.recomposeHeader(activity, composer, intValue);
            default:
                return ModelLoadingActivityKt.recomposeScreen(activity, composer, intValue);
        }
    }
}
