package com.dordevex.neuroverse.ui.screens.home;

import androidx.compose.runtime.MutableState;

import com.dordevex.neuroverse.viewModel.chatViewModel.ChatScreenViewModel;

import app.ui.q8_2;
import app.ui.x3_2;
import app.ui.y3_2;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import od.u_2;
import od.w_2;

/**
 * In the default branch, viewModel holds an x3_2 and state holds the coroutine scope. Kind 0 reads
 * them as a ChatScreenViewModel and an MutableState.
 */
public final class HomeDrawerLambda implements Function0 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object state;
    public final /* synthetic */ Object viewModel;
    public final /* synthetic */ boolean flag;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                final x3_2 drawerState = (x3_2)this.viewModel;
                final u_2 coroutineScope = (u_2)this.state;
                // flag is tested first, so the state check is skipped entirely when flag is false.
                // The coroutine starts only when both hold, and Unit.INSTANCE is returned either way.
                if (this.flag && ((Boolean)drawerState.a.invoke(y3_2.Closed)).booleanValue()) {
                    w_2.x(coroutineScope, null, new q8_2(drawerState, null, 2), 3);
                }
                return Unit.INSTANCE;
            }
            case 0: {
                final ChatScreenViewModel chatScreenViewModel = (ChatScreenViewModel)this.viewModel;
                final MutableState mutableState = (MutableState)this.state;
                // Kind 0 hands the flag to onHomeToggle without testing it.
                return HomeScreenKt.onHomeToggle(this.flag, chatScreenViewModel, mutableState);
            }
        }
    }

    public HomeDrawerLambda(final boolean flag, final Object viewModel, final Object state, final int kind) {
        this.kind = kind;
        this.flag = flag;
        this.viewModel = viewModel;
        this.state = state;
    }
}
