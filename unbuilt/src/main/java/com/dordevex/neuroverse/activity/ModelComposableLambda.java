/*
 * Stores model data, an option, a state holder and a callback so that one of three composable
 * content functions can be called later through the Function3 interface. Each constructor sets
 * kind from its own parameter types: 1, 0 and 2. The fields' runtime types therefore match the
 * casts that invoke applies for that kind. On each call the four captured values go first,
 * followed by the three invoke arguments.
 */
package com.dordevex.neuroverse.activity;

import androidx.compose.runtime.Composer;

import com.dordevex.ai_module.model.ModelData;
import com.dordevex.neuroverse.ui.screens.ModelsScreenKt;

import app.ui.ed_2;
import app.ui.id;
import app.ui.u4_2;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ModelComposableLambda implements Function3 {
    /**
     * The fields are typed Object because each kind stores different types in them, and only the
     * casts in invoke give them meaning.
     */
    public final Object model;
    public final Object state;
    public final Object option;
    public final Object callback;
    public final int kind;

    /**
     * Builds kind 1, whose branch passes model, option, callback and state, in that order, to the
     * models-screen card content.
     */
    public ModelComposableLambda(ModelData model, g2.a_2 option, Function0 callback, MutableState state) {
        this.kind = 1;
        this.model = model;
        this.option = option;
        this.callback = callback;
        this.state = state;
    }

    /**
     * Builds kind 0, which takes its parameters in a different order from the kind-1 constructor:
     * callback comes last and is a Function3 rather than a Function0.
     */
    public ModelComposableLambda(e2.g_2 model, String option, MutableState state, Function3 callback) {
        this.kind = 0;
        this.model = model;
        this.option = option;
        this.state = state;
        this.callback = callback;
    }

    /**
     * In this kind state holds a second ed_2 value, not a MutableState like the other kinds.
     */
    public ModelComposableLambda(ed_2 model, ed_2 state, u4_2 callback, String option) {
        this.kind = 2;
        this.model = model;
        this.state = state;
        this.callback = callback;
        this.option = option;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        return switch (this.kind) {
            case 0 -> ModelLoadingActivityKt.loadingSectionContent((e2.g_2) this.model, (String) this.option, (MutableState) this.state, (Function3) this.callback, (androidx.compose.foundation.layout.z_2) arg1, (Composer) arg2, (Integer) arg3);
            case 1 -> ModelsScreenKt.modelCardContent((ModelData) this.model, (g2.a_2) this.option, (Function0) this.callback, (MutableState) this.state, (androidx.compose.foundation.layout.z_2) arg1, (Composer) arg2, (Integer) arg3);
            // Any kind other than 0 or 1 lands here. Only this case casts arg1 to a Function2 callback
            // rather than a layout scope.
            default -> id.c((ed_2) this.model, (ed_2) this.state, (u4_2) this.callback, (String) this.option, (Function2) arg1, (Composer) arg2, (Integer) arg3);
        };
    }
}
