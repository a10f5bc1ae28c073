/*
 * Routes one argument to one of seventeen screen functions of the setup, temp, property-editor,
 * loading and main activities, picked by the integer fixed at construction. A caller builds an
 * instance with a kind and hands it out as a Function1. Each invoke casts its argument to the type
 * that kind's target expects and returns that target's result.
 */
package com.dordevex.neuroverse.activity;

import k5.e0_2;

import p.p_2;

import kotlin.jvm.functions.Function1;

/** Single-argument lambdas of the activity screens. */
public final class ActionDispatcher implements Function1 {

    /**
     * Selects the branch of invoke and is final, so one instance always calls the same target.
     * Values 0 to 15 have their own branch; any other value reaches the label formatter.
     */
    public final int kind;

    public ActionDispatcher(int type) {
        this.kind = type;
    }

    @Override
    public Object invoke(Object target) {
        // The argument type must match the kind: kinds 1, 4, 5, 6, 10 and 15 need a p_2, kinds 2,
        // 3, 7, 8, 9, 11, 12, 13 and 14 an Integer, kind 0 an e0_2, and the default a String. A
        // mismatch throws ClassCastException at the cast.
        switch (kind) {
            case 15:
                return TempActivityKt.ModelSlot((p_2) target);
            case 14:
                return SetupActivityKt.SetupHeight((Integer) target);
            case 13:
                return SetupActivityKt.SetupWidth((Integer) target);
            case 12:
                return SetupActivityKt.SetupPadding((Integer) target);
            case 11:
                return SetupActivityKt.SetupSpacer((Integer) target);
            case 10:
                return SetupActivityKt.SetupNavStep((p_2) target);
            case 9:
                return SetupActivityKt.SetupRowSpacer((Integer) target);
            case 8:
                return SetupActivity.OnFinish((Integer) target);
            case 7:
                return SetupActivity.OnProgressChanged((Integer) target);
            case 6:
                return SetupActivity.OnStepSelected((p_2) target);
            case 5:
                return ModelPropEditorActivityKt.PropBody((p_2) target);
            case 4:
                return ModelPropEditorActivityKt.PropHeader((p_2) target);
            case 3:
                return ModelPropEditorActivityKt.PropIndexValue((Integer) target);
            case 2:
                return ModelPropEditorActivityKt.PropIndexLabel((Integer) target);
            case 1:
                return ModelLoadingActivityKt.LoadingBody((p_2) target);
            case 0:
                return MainActivity$onCreate$1$2$1$1$1$1$1.Apply((e0_2) target);
            // Reached for kind 16 or above and for negative kinds, so new
            // ActionDispatcher(16).invoke("x") passes "x" to FormatLabel.
            default:
                return TempActivityKt.FormatLabel((String) target);
        }
    }
}
