/*
 * Turns one captured object into a no-argument action. Only when invoke runs is target cast to the
 * type its kind expects and passed to a single static handler, whose result invoke returns.
 */
package com.dordevex.neuroverse.activity;

import android.content.Context;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * target's type depends on kind: DatahubActivity, GgufPickerActivity, g2.a_2, a Context, a Function2
 * callback, or TempActivity for any other kind.
 */
public final class TargetThunk implements Function0 {
    public final Object target;
    public final int kind;

    public TargetThunk(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Casting is deferred to this point. A target of the wrong type for its kind, such as a
        // Context stored with kind 0, is accepted by the constructor but throws ClassCastException
        // here.
        return switch (this.kind) {
            case 0 -> DatahubActivity.openMainActivity((DatahubActivity) this.target);
            case 1 -> GgufPickerActivity.pickerAction((GgufPickerActivity) this.target);
            case 2 -> ModelPropEditorActivityKt.editorStateAction((g2.a_2) this.target);
            case 3 -> ModelPropEditorActivityKt.editorContextAction((Context) this.target);
            case 4 -> SetupActivityKt.runContent((Function2) this.target);
            // Kind 5 and any value outside 0 to 4 take this branch.
            default -> TempActivity.closeActivity((TempActivity) this.target);
        };
    }
}
