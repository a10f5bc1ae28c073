/*
 * Three-argument composable function that holds one object of a kind-dependent type. Invoking it
 * casts that object and the receiver argument, then hands both with the composer and flags to a
 * static function in ModelsScreenKt, SettingsScreenKt or UserDataScreenKt, and returns that
 * function's result.
 */
package com.dordevex.neuroverse.ui.screens;

import androidx.compose.foundation.layout.b2_2;
import androidx.compose.foundation.layout.z_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.dordevex.neuroverse.viewModel.ModelScreenViewModel;
import com.dordevex.neuroverse.viewModel.userdata.UserDataViewerViewModel;

import functions.ComposableLambda3;
import app.norrerel.NeuronNode;

public final class ScreenLayoutLambda implements ComposableLambda3 {
    public final int kind;
    /**
     * Typed Object because the five branches need five different types; a wrong type shows up only
     * as a ClassCastException when invoke runs.
     */
    public final Object target;

    public ScreenLayoutLambda(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // functions.ComposableLambda3
    public final Object invoke(Object receiverArg, Object composerArg, Object flagsArg) {
        // Target and receiver types are fixed per kind. 0 takes MutableState with b2_2, 1
        // ModelScreenViewModel with Integer, 2 String with b2_2, 3 ComposableLambda3 with z_2, and
        // any other kind UserDataViewerViewModel with NeuronNode.
        switch (this.kind) {
            case 0:
                // flagsArg is passed as Integer without unboxing in every branch, so null is not
                // rejected here.
                return ModelsScreenKt.ModelsScreenLayout$lambda$22$lambda$18$lambda$17$lambda$16$lambda$15((MutableState) this.target, (b2_2) receiverArg, (Composer) composerArg, (Integer) flagsArg);
            case 1:
                // The receiver here is an Integer, not a layout scope, and it goes to the callee
                // as a boxed value.
                return ModelsScreenKt.ModelsScreenContent$lambda$29$lambda$28((ModelScreenViewModel) this.target, (Integer) receiverArg, (Composer) composerArg, (Integer) flagsArg);
            case 2:
                return SettingsScreenKt.SettingCardButtonText$lambda$77$lambda$76((String) this.target, (b2_2) receiverArg, (Composer) composerArg, (Integer) flagsArg);
            case 3:
                // The held target is itself a three-argument composable function and is passed on
                // whole, not invoked here.
                return SettingsScreenKt.SettingsCard$lambda$116$lambda$115((ComposableLambda3) this.target, (z_2) receiverArg, (Composer) composerArg, (Integer) flagsArg);
            default:
                return UserDataScreenKt.UserDataItem$lambda$64((UserDataViewerViewModel) this.target, (NeuronNode) receiverArg, (Composer) composerArg, (Integer) flagsArg);
        }
    }
}
