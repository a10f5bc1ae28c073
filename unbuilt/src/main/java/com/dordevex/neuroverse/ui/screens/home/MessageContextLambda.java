/*
 * Binds a Context and a Message into a no-argument action on that message. Kind 0 calls
 * BodyComponentKt.handleMessage, kind 1 handleMessageOpen, and any other kind handleMessageSend,
 * each with the context first.
 */
package com.dordevex.neuroverse.ui.screens.home;

import android.content.Context;

import com.dordevex.neuroverse.model.Message;

import kotlin.jvm.functions.Function0;

public final class MessageContextLambda implements Function0 {
    public final /* synthetic */ Context context;
    public final /* synthetic */ int kind;
    public final /* synthetic */ Message message;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                return BodyComponentKt.handleMessageSend(this.context, this.message);
            }
            case 1: {
                return BodyComponentKt.handleMessageOpen(this.context, this.message);
            }
            case 0: {
                return BodyComponentKt.handleMessage(this.context, this.message);
            }
        }
    }

    /**
     * kind is the last parameter, after context and then message.
     */
    public MessageContextLambda(final Context context, final Message message, final int kind) {
        this.kind = kind;
        this.context = context;
        this.message = message;
    }
}
