/*
 * Binds four captured values to a three-argument composable slot whose first argument is a scope.
 * Kind 0 reads them as a MessageDisplayState, Message, ChatScreenViewModel and TTSViewModel and
 * renders messageDisplayContent in a b0_2 scope. Kind 1 reads a PluginApi, Message, Context and
 * JSONObject for pluginMessageContent. Other kinds build the top bar menu. In every branch the
 * captured values come first, then the scope, composer and int flags.
 */
package com.dordevex.neuroverse.ui.screens.home;

import android.content.Context;

import androidx.compose.foundation.layout.z_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.r3_2;

import com.dordevex.neuroverse.model.Message;
import com.dordevex.neuroverse.viewModel.chatViewModel.ChatScreenViewModel;
import com.dordevex.neuroverse.viewModel.chatViewModel.TTSViewModel;
import com.mp.plugin_api.api.PluginApi;

import java.util.List;

import org.json.JSONObject;

import p.b0_2;

import kotlin.jvm.functions.Function3;

public final class HomeSlotLambda2 implements Function3 {
    /**
     * The fields are declared in the order A, B, D, C, but the constructor and every branch use A,
     * B, C, D, so argC is the third value passed.
     */
    public final /* synthetic */ Object argA;
    public final /* synthetic */ Object argB;
    public final /* synthetic */ Object argD;
    public final /* synthetic */ Object argC;
    public final /* synthetic */ int kind;

    @Override
    public final Object invoke(final Object o, final Object o2, final Object o3) {
        switch (this.kind) {
            default: {
                // Any kind other than 0 and 1: argA is a List, argB an r3_2, argC the
                // ChatScreenViewModel and argD an MutableState.
                final z_2 columnScope = (z_2)o;
                final Composer composer = (Composer)o2;
                final int intValue = (Integer)o3;
                return TopBarComponentKt.topBarMenuContent((List)this.argA, (r3_2)this.argB, (ChatScreenViewModel)this.argC, (MutableState)this.argD, columnScope, composer, intValue);
            }
            case 1: {
                final z_2 columnScope2 = (z_2)o;
                final Composer composer2 = (Composer)o2;
                final int intValue2 = (Integer)o3;
                return BodyComponentKt.pluginMessageContent((PluginApi)this.argA, (Message)this.argB, (Context)this.argC, (JSONObject)this.argD, columnScope2, composer2, intValue2);
            }
            case 0: {
                final MessageDisplayState messageDisplayState = (MessageDisplayState)this.argA;
                final Message message = (Message)this.argB;
                final ChatScreenViewModel chatScreenViewModel = (ChatScreenViewModel)this.argC;
                final TTSViewModel tTSViewModel = (TTSViewModel)this.argD;
                // Only kind 0 expects a b0_2 first argument. Kind 1 and the default expect a z_2
                // column scope, so the slot must be used where that scope type is supplied.
                final b0_2 state = (b0_2)o;
                final Composer composer3 = (Composer)o2;
                final int intValue3 = (Integer)o3;
                return BodyComponentKt.messageDisplayContent(messageDisplayState, message, chatScreenViewModel, tTSViewModel, state, composer3, intValue3);
            }
        }
    }

    public HomeSlotLambda2(final Object argA, final Object argB, final Object argC, final Object argD, final int kind) {
        this.kind = kind;
        this.argA = argA;
        this.argB = argB;
        this.argC = argC;
        this.argD = argD;
    }
}
