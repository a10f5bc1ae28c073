/*
 * Adapts four unrelated content functions to one Function3 type, and the kind fixed at
 * construction picks which static function invoke forwards to. The target field holds the value
 * captured for that function. Each call casts its three arguments to a scope, a Composer and an
 * Integer, and returns the selected function's result unchanged.
 */
package com.dordevex.neuroverse.activity;

import androidx.compose.foundation.layout.b2_2;
import androidx.compose.runtime.Composer;

import org.json.JSONObject;
import kotlin.jvm.functions.Function3;

public final class MixedComposableLambda implements Function3 {
    public final int kind;
    public final Object target;

    public MixedComposableLambda(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        return switch (this.kind) {
            case 0 -> DatahubActivity.centerAlignedTopAppBarContent((DatahubActivity) this.target, (b2_2) arg1, (Composer) arg2, (Integer) arg3);
            case 1 -> ModelLoadingActivityKt.animatedSlotContent((Function3) this.target, (p.b0_2) arg1, (Composer) arg2, (Integer) arg3);
            case 2 -> ModelLoadingActivityKt.jsonPropsContent((JSONObject) this.target, (androidx.compose.foundation.layout.z_2) arg1, (Composer) arg2, (Integer) arg3);
            // Any kind other than 0, 1 or 2 reaches this branch, so target must then hold an m1_2
            // value or the cast throws ClassCastException.
            default -> TempActivityKt.tempPaddedContent((androidx.compose.runtime.m1_2) this.target, (b2_2) arg1, (Composer) arg2, (Integer) arg3);
        };
    }
}
