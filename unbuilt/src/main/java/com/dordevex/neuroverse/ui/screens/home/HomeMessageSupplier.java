/*
 * Binds a chat view model and one message into a no-argument action that a message item can use
 * directly as a handler. Kind 0 runs the primary message action, and any other kind runs the
 * secondary one, so kinds above 1 behave the same as 1.
 */
package com.dordevex.neuroverse.ui.screens.home;

import com.dordevex.neuroverse.model.Message;
import com.dordevex.neuroverse.viewModel.chatViewModel.ChatScreenViewModel;

import kotlin.jvm.functions.Function0;

public final class HomeMessageSupplier implements Function0 {
    public final int kind;
    public final ChatScreenViewModel model;
    public final Message message;

    public HomeMessageSupplier(ChatScreenViewModel chatScreenViewModel, Message message, int kind) {
        this.kind = kind;
        this.model = chatScreenViewModel;
        this.message = message;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        if (i == 0) {
            return BodyComponentKt.onMessagePrimaryAction(this.model, this.message);
        }
        return BodyComponentKt.onMessageSecondaryAction(this.model, this.message);
    }
}
