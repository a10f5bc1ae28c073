/*
 * Adapts a one-argument callback to a home-screen handler, with target holding whatever object
 * that handler needs. Kind 0 sends a String to BodyComponentKt.onBodyText, and kind 1 sends a
 * Tools value to HomeScreenKt.onToolSelected; both treat target as a ChatScreenViewModel. Any
 * other kind treats target as a Context and sends a Boolean to onAvailability.
 */
package com.dordevex.neuroverse.ui.screens.home;

import android.content.Context;

import com.dordevex.neuroverse.viewModel.chatViewModel.ChatScreenViewModel;
import com.dordevex.plugins.model.Tools;

import kotlin.jvm.functions.Function1;

public final class ChatCallbackLambda implements Function1 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object target;

    @Override
    public final Object invoke(final Object o) {
        switch (this.kind) {
            default: {
                final Context context = (Context)this.target;
                final boolean available = ((Boolean)o).booleanValue();
                return BottomBarComponentKt.onAvailability(context, available);
            }
            case 1: {
                final ChatScreenViewModel chatScreenViewModel = (ChatScreenViewModel)this.target;
                final Tools it = (Tools)o;
                return HomeScreenKt.onToolSelected(chatScreenViewModel, it);
            }
            case 0: {
                final ChatScreenViewModel chatScreenViewModel2 = (ChatScreenViewModel)this.target;
                final String it2 = (String)o;
                return BodyComponentKt.onBodyText(chatScreenViewModel2, it2);
            }
        }
    }

    /**
     * target must match kind: a ChatScreenViewModel for kinds 0 and 1, and a Context for any other
     * kind.
     */
    public ChatCallbackLambda(final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }
}
