/*
 * Binds one target object to a no-argument supplier whose type depends on kind. Kind 0 takes an
 * AtomicBoolean checked by isStopRequested, kind 1 an ed_2 passed to invokeDismiss, and kind 2 a
 * k0_2 passed to onListState. Any other kind takes a ChatScreenViewModel passed to onChatAction.
 */
package com.dordevex.neuroverse.ui.screens.home;

import b0.k0_2;

import com.dordevex.neuroverse.viewModel.chatViewModel.ChatScreenViewModel;

import app.ui.ed_2;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function0;

public final class HomeSupplierLambda implements Function0 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object target;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                return HomeScreenKt.onChatAction((ChatScreenViewModel)this.target);
            }
            case 2: {
                return HomeScreenKt.onListState((k0_2)this.target);
            }
            case 1: {
                return ComposableSingletons$HomeScreenKt.invokeDismiss((ed_2)this.target);
            }
            case 0: {
                return BottomBarComponentKt$handleSTTButtonClick$1.isStopRequested((AtomicBoolean)this.target);
            }
        }
    }

    public HomeSupplierLambda(final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }
}
