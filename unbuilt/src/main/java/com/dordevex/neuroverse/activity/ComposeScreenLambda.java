/*
 * Packs three full-screen Compose bodies, each capturing eight values, into one class. Each
 * constructor fixes variant to 0, 1 or 2 and stores its arguments in the shared fields, so the
 * constructor chosen decides which body invoke runs and how the Object fields are cast back.
 * invoke receives a t1_2 layout scope, a Composer and a boxed int, and forwards them after the
 * captured fields, whose order differs per target.
 */
package com.dordevex.neuroverse.activity;

import android.app.Activity;
import android.content.Context;

import androidx.compose.foundation.layout.t1_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.m1_2;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.r3_2;

import app.lambdas.ComposableLambda3;
import app.tasks.TaskScope;

import com.dordevex.neuroverse.ui.screens.SettingsScreenKt;
import com.dordevex.neuroverse.ui.screens.picker.ModelPickerScreenKt;
import com.dordevex.neuroverse.viewModel.ModelScreenViewModel;

import kotlin.jvm.functions.Function1;

public final class ComposeScreenLambda implements ComposableLambda3 {
    // Selects which of the merged lambda bodies runs; the Object fields hold different types per variant.
    public final int variant;
    /**
     * A MutableState in all three variants; it is the first argument to loadingScreenContent, the
     * fourth to settingsContent and the second to pickerContent.
     */
    public final MutableState mainState;
    public final Object owner;
    public final MutableState sideState;
    public final Object scope;
    public final Object model;
    public final Object context;
    /**
     * Passed seventh, with outerState eighth, to the loading and settings bodies, but fifth and
     * sixth to the picker, which takes model and context last.
     */
    public final MutableState innerState;
    public final MutableState outerState;

    /**
     * The content of the Object fields depends on variant. owner holds an Activity, r3_2 or
     * Function1; scope a TaskScope or String; model a ModelScreenViewModel, m1_2 or MutableState; context
     * a Context or MutableState.
     */
    @Override // app.lambdas.ComposableLambda3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The field casts below always match their values, since variant is final and each
        // constructor sets it together with values of the types its own branch casts to.
        switch (this.variant) {
            case 0:
                return ModelLoadingActivityKt.loadingScreenContent(this.mainState, (Activity) this.owner, this.sideState, (TaskScope) this.scope, (ModelScreenViewModel) this.model, (Context) this.context, this.innerState, this.outerState, (t1_2) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 1:
                return SettingsScreenKt.settingsContent((r3_2) this.owner, (Context) this.context, (TaskScope) this.scope, this.mainState, this.sideState, (m1_2) this.model, this.innerState, this.outerState, (t1_2) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                return ModelPickerScreenKt.pickerContent((Function1) this.owner, this.mainState, (String) this.scope, this.sideState, this.innerState, this.outerState, (MutableState) this.model, (MutableState) this.context, (t1_2) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }

    /**
     * Builds variant 0 for loadingScreenContent; the parameter order matches the order that branch
     * passes the fields back.
     */
    public ComposeScreenLambda(MutableState mainState, Activity owner, MutableState sideState, TaskScope scope, ModelScreenViewModel model,
            Context context, MutableState innerState, MutableState outerState) {
        this.variant = 0;
        this.mainState = mainState;
        this.owner = owner;
        this.sideState = sideState;
        this.scope = scope;
        this.model = model;
        this.context = context;
        this.innerState = innerState;
        this.outerState = outerState;
    }

    /**
     * Builds variant 1 for settingsContent; owner takes an r3_2 and model an m1_2, in the same
     * order settingsContent receives them.
     */
    public ComposeScreenLambda(r3_2 owner, Context context, TaskScope scope, MutableState mainState, MutableState sideState, m1_2 model,
            MutableState innerState, MutableState outerState) {
        this.variant = 1;
        this.owner = owner;
        this.context = context;
        this.scope = scope;
        this.mainState = mainState;
        this.sideState = sideState;
        this.model = model;
        this.innerState = innerState;
        this.outerState = outerState;
    }

    /**
     * Builds variant 2, the picker. Despite their names, scope holds a String, and model and
     * context hold MutableState values.
     */
    public ComposeScreenLambda(Function1 owner, MutableState mainState, String scope, MutableState sideState, MutableState innerState,
            MutableState outerState, MutableState model, MutableState context) {
        // Fixed here and never changed, so this object always runs pickerContent, whose argument
        // order matches this constructor's parameters.
        this.variant = 2;
        this.owner = owner;
        this.mainState = mainState;
        this.scope = scope;
        this.sideState = sideState;
        this.innerState = innerState;
        this.outerState = outerState;
        this.model = model;
        this.context = context;
    }
}
