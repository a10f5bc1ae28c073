/*
 * Captures seven values, always including one od.u_2 scope kept in its own typed field. It replays
 * them with a Composer and a boxed Integer into the data-pack dialog content, the user-data screen
 * content or the home content. Each constructor hard-codes its id, so only 0, 1 and 2 occur, and
 * the default branch is reached only by id 2. Fields are shuffled between constructors, and invoke
 * casts them back into each callee's fixed order.
 */
package com.dordevex.neuroverse.ui.components;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.r3_2;

import com.dordevex.neuroverse.ui.screens.UserDataScreenKt;
import com.dordevex.neuroverse.ui.screens.home.HomeScreenKt;
import com.dordevex.neuroverse.viewModel.chatViewModel.ChatScreenViewModel;
import com.dordevex.neuroverse.viewModel.userdata.UserDataViewerViewModel;

import app.ui.x3_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenDispatchLambda implements Function2 {
    // selects which merged lambda body runs
    public final int id;
    public final Object delegate;
    public final Object delegate2;
    public final Object delegate3;
    public final Object delegate4;
    public final Object delegate5;
    public final Object delegate6;
    /**
     * Kept apart from the Object fields because every constructor takes exactly one od.u_2 and
     * every branch passes it without a cast.
     */
    public final od.u_2 scope;

    public ScreenDispatchLambda(r3_2 state, Function0 function0, od.u_2 coroutineScope, MutableState mutableState, MutableState mutableState2, r3_2 state2, MutableState mutableState3) {
        this.id = 0;
        this.delegate = state;
        this.delegate2 = function0;
        this.scope = coroutineScope;
        this.delegate3 = mutableState;
        this.delegate4 = mutableState2;
        this.delegate5 = state2;
        this.delegate6 = mutableState3;
    }

    /**
     * Id 2: homeContent receives the drawer state before the view model and the scope in fourth
     * place, so its argument order differs from this constructor's.
     */
    public ScreenDispatchLambda(ChatScreenViewModel chatScreenViewModel, x3_2 drawerState, Function0 function0, Function0 function02, Function0 function03, Function0 function04, od.u_2 coroutineScope) {
        this.id = 2;
        this.delegate = drawerState;
        this.delegate5 = chatScreenViewModel;
        this.delegate2 = function0;
        this.scope = coroutineScope;
        this.delegate3 = function02;
        this.delegate4 = function03;
        this.delegate6 = function04;
    }

    /**
     * Id 1: the fields are filled out of order, yet screenContent receives the view model, scope,
     * drawer state and the four r3_2 states in exactly this parameter order.
     */
    public ScreenDispatchLambda(UserDataViewerViewModel userDataViewerViewModel, od.u_2 coroutineScope, x3_2 drawerState, r3_2 state, r3_2 state2, r3_2 state3, r3_2 state4) {
        this.id = 1;
        this.delegate2 = userDataViewerViewModel;
        this.scope = coroutineScope;
        this.delegate3 = drawerState;
        this.delegate = state;
        this.delegate5 = state2;
        this.delegate4 = state3;
        this.delegate6 = state4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.id) {
            case 0:
                // Case 0 reads delegate to delegate6 in plain order with the scope third, which
                // matches the first constructor's parameters.
                return DataPackSelectorDialogKt.dialogContent((r3_2) this.delegate, (Function0) this.delegate2, this.scope, (MutableState) this.delegate3, (MutableState) this.delegate4, (r3_2) this.delegate5, (MutableState) this.delegate6, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return UserDataScreenKt.screenContent((UserDataViewerViewModel) this.delegate2, this.scope, (x3_2) this.delegate3, (r3_2) this.delegate, (r3_2) this.delegate5, (r3_2) this.delegate4, (r3_2) this.delegate6, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return HomeScreenKt.homeContent((x3_2) this.delegate, (ChatScreenViewModel) this.delegate5, (Function0) this.delegate2, this.scope, (Function0) this.delegate3, (Function0) this.delegate4, (Function0) this.delegate6, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
