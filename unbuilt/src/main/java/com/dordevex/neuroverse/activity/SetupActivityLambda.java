/*
 * Packs two Compose bodies for a SetupActivity: invoke casts the first argument to Composer,
 * unboxes the second to int, and passes both with the captured activity to the static
 * SetupActivity.screenContent for variant 0, or to SetupActivity.recomposeScreen for any other
 * variant.
 */
package com.dordevex.neuroverse.activity;

import androidx.compose.runtime.Composer;

import app.lambdas.ComposableLambda2;

public final class SetupActivityLambda implements ComposableLambda2 {
    // Selects which of the merged lambda bodies runs.
    public final int variant;
    public final SetupActivity activity;

    /**
     * variant is not range-checked.
     */
    public SetupActivityLambda(SetupActivity activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override // app.lambdas.ComposableLambda2
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        SetupActivity setupActivity = this.activity;
        switch (variant) {
            case 0:
                return SetupActivity.screenContent(setupActivity, composer, intValue);
            default:
                return SetupActivity.recomposeScreen(setupActivity, composer, intValue);
        }
    }
}
