/*
 * Turns a stored callback and MutableState into a one-argument function whose handler is chosen by
 * kind on each call. Kinds 0 to 2 treat the argument as a ModelData and pass it to one of three
 * model-loading handlers. Kind 3 treats it as a bottom-bar item, and any other kind unboxes it as
 * a Boolean visibility flag.
 */
package com.dordevex.neuroverse.activity;

import com.dordevex.ai_module.model.ModelData;
import com.dordevex.neuroverse.ui.screens.home.BottomBarComponentKt;

import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;

public final class ModelDataCallback implements Function1 {
    public final MutableState state;
    public final Function1 callback;
    public final int kind;

    /**
     * kind is not validated, so the caller must pair it with the argument type its branch casts
     * to; a mismatch fails at the cast inside invoke.
     */
    public ModelDataCallback(Function1 callback, int kind, MutableState state) {
        this.kind = kind;
        this.callback = callback;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        return switch (this.kind) {
            case 0 -> {
                MutableState state = this.state;
                ModelData finished = (ModelData) arg;
                yield ModelLoadingActivityKt.onModelChosen(this.callback, state, finished);
            }
            case 1 -> {
                MutableState state = this.state;
                ModelData finished = (ModelData) arg;
                yield ModelLoadingActivityKt.onModelReady(this.callback, state, finished);
            }
            case 2 -> {
                MutableState state = this.state;
                ModelData finished = (ModelData) arg;
                yield ModelLoadingActivityKt.onModelFinished(this.callback, state, finished);
            }
            case 3 -> {
                MutableState state = this.state;
                la.j_2 item = (la.j_2) arg;
                yield BottomBarComponentKt.onBottomItemSelect(this.callback, state, item);
            }
            // Unlike the other branches, this one passes state before callback, and unboxing a
            // null argument here throws NullPointerException.
            default -> {
                boolean visible = (Boolean) arg;
                yield BottomBarComponentKt.onBottomBarVisibility(this.state, this.callback, visible);
            }
        };
    }
}
