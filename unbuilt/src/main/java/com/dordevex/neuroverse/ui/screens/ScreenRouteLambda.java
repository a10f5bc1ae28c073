/*
 * Two-argument composable function that holds up to six objects plus a value and a changed mask.
 * On invoke it routes them to the user-data content, home content, model-picker content or app
 * content function. Three constructors fill the fields: one fixes kind 0, one takes kind from the
 * caller for kinds 1 and 2, and one fixes kind 3. Invoke casts each field to the type its branch
 * needs, so the constructor and kind must agree or a ClassCastException follows.
 */
package com.dordevex.neuroverse.ui.screens;

import androidx.compose.foundation.layout.l2_2;
import androidx.compose.runtime.Composer;

import com.dordevex.neuroverse.ui.screens.home.HomeScreenKt;
import com.dordevex.neuroverse.ui.screens.picker.ModelPickerScreenKt;
import com.dordevex.neuroverse.viewModel.chatViewModel.ChatScreenViewModel;
import com.dordevex.neuroverse.viewModel.chatViewModel.TTSViewModel;

import core.FunctionBase;
import core.UnitValue;

import java.util.Set;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import functions.ComposableLambda2;
import functions.ComposableLambda3;
import app.norrerel.NeuronNode;
import ui.AppNavHost;

public final class ScreenRouteLambda implements ComposableLambda2 {
    public final int kind;
    /**
     * first through fifth are typed Object because each branch stores a different type in them.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    /**
     * Typed FunctionBase, which each constructor's sixth argument (a Function1, a Function0 or a
     * ComposableLambda2) is assigned to.
     */
    public final FunctionBase sixth;
    public final int value;
    public final int changed;

    /**
     * The parameters are listed as second, fourth, third, exactly the order in which branch 0
     * passes those fields, so argument order equals call order.
     */
    public ScreenRouteLambda(NeuronNode first, int value, String second, Set fourth, String third, Function1 fifth, Function1 sixth, int changed) {
        this.kind = 0;
        this.first = first;
        this.value = value;
        this.second = second;
        this.fourth = fourth;
        this.third = third;
        this.fifth = fifth;
        this.sixth = sixth;
        this.changed = changed;
    }

    /**
     * Kind comes from the caller and should be 1 or 2. Branch 1 casts first to Function0 and
     * second and third to view models; branch 2 casts first and fourth to ComposableLambda2 and
     * second and third to String.
     */
    public ScreenRouteLambda(FunctionBase first, Object second, Object third, FunctionBase fourth, Function0 fifth, Function0 sixth, int value, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.value = value;
        this.changed = changed;
    }

    /**
     * Fixes kind 3, so the default branch reads these fields back with the same types they are
     * stored with here.
     */
    public ScreenRouteLambda(int value, ComposableLambda2 first, ComposableLambda3 second, ComposableLambda2 third, ComposableLambda2 fourth, l2_2 fifth, ComposableLambda2 sixth, int changed) {
        this.kind = 3;
        this.value = value;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.changed = changed;
    }

    @Override // functions.ComposableLambda2
    public final Object invoke(Object composerArg, Object flagsArg) {
        switch (this.kind) {
            case 0:
                // Fields are passed as first, value, second, fourth, third, fifth, sixth, which
                // matches the first constructor's parameter order.
                return UserDataScreenKt.UserDataScreenContent$lambda$64((NeuronNode) this.first, this.value, (String) this.second, (Set) this.fourth, (String) this.third, (Function1) this.fifth, (Function1) this.sixth, this.changed, (Composer) composerArg, ((Integer) flagsArg).intValue());
            case 1:
                return HomeScreenKt.HomeScreenContent$lambda$35((Function0) this.first, (ChatScreenViewModel) this.second, (TTSViewModel) this.third, (Function0) this.fourth, (Function0) this.fifth, (Function0) this.sixth, this.value, this.changed, (Composer) composerArg, ((Integer) flagsArg).intValue());
            case 2:
                return ModelPickerScreenKt.ModelPickerContent$lambda$5((ComposableLambda2) this.first, (String) this.second, (String) this.third, (ComposableLambda2) this.fourth, (Function0) this.fifth, (Function0) this.sixth, this.value, this.changed, (Composer) composerArg, ((Integer) flagsArg).intValue());
            default:
                // This call receives changed where other branches receive the flags, and flagsArg
                // is not read. Its result is not used, so the branch returns UnitValue.INSTANCE.
                AppNavHost.AppContent$lambda$4(this.value, (ComposableLambda2) this.first, (ComposableLambda3) this.second, (ComposableLambda2) this.third, (ComposableLambda2) this.fourth, (l2_2) this.fifth, (ComposableLambda2) this.sixth, (Composer) composerArg, this.changed);
                return UnitValue.INSTANCE;
        }
    }
}
