/*
 * Pairs a Message with a one-argument callback so both can be handed on as a no-argument action.
 * Kind 0 goes to BodyComponentKt.onMessageSelected and any other kind to onMessageAction, each
 * receiving the callback first and the message second.
 */
package com.dordevex.neuroverse.ui.screens.home;

import com.dordevex.neuroverse.model.Message;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MessageActionLambda implements Function0 {
    public final /* synthetic */ Function1 callback;
    public final /* synthetic */ int kind;
    public final /* synthetic */ Message message;

    @Override
    public final /* synthetic */ Object invoke() {
        switch (this.kind) {
            default: {
                return BodyComponentKt.onMessageAction(this.callback, this.message);
            }
            case 0: {
                return BodyComponentKt.onMessageSelected(this.callback, this.message);
            }
        }
    }

    public MessageActionLambda(final Function1 callback, final Message message, final int kind) {
        this.kind = kind;
        this.callback = callback;
        this.message = message;
    }
}
