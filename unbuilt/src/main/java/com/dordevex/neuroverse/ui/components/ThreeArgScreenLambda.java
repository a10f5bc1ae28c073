/*
 * Captures up to five objects and, when given three call arguments, forwards both to a
 * voice-option item, a settings list or plugin-result content. The branches differ in the type of
 * the first call argument: a String for id 0, b0.f_2 for id 1 and b0_2 otherwise. With the generic
 * constructor the caller chooses the id and must supply the five objects in the order invoke casts
 * them.
 */
package com.dordevex.neuroverse.ui.components;

import android.content.Context;

import androidx.compose.runtime.l1_2;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.r3_2;

import com.dordevex.neuroverse.model.ChatUiState;
import com.dordevex.neuroverse.model.Message;
import com.dordevex.neuroverse.ui.screens.SettingsScreenKt;
import com.dordevex.neuroverse.ui.screens.home.BodyComponentKt;
import com.dordevex.neuroverse.viewModel.chatViewModel.TTSViewModel;
import com.dordevex.plugins.model.LoadedPlugin;

import org.json.JSONObject;

import p.b0_2;
import kotlin.jvm.functions.Function3;

public final class ThreeArgScreenLambda implements Function3 {
    // selects which merged lambda body runs
    public final int id;
    public final Object delegate;
    public final Object delegate2;
    public final Object delegate3;
    public final Object delegate4;
    public final Object delegate5;

    /**
     * Fields are stored in parameter order. For id 0 the caller passes the scope, TTSViewModel,
     * r3_2, l1_2 and MutableState; for id 2 it passes the JSONObject, ChatUiState, Message,
     * LoadedPlugin and Context.
     */
    public ThreeArgScreenLambda(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int id) {
        this.id = id;
        this.delegate = obj;
        this.delegate2 = obj2;
        this.delegate3 = obj3;
        this.delegate4 = obj4;
        this.delegate5 = obj5;
    }

    /**
     * Fixes id 1 and stores the first MutableState in delegate5 and the other two in delegate3 and
     * delegate4, so settingsListContent still receives them in this parameter order.
     */
    public ThreeArgScreenLambda(od.u_2 scope, Context context, MutableState mutableState, MutableState mutableState2, MutableState mutableState3) {
        this.id = 1;
        this.delegate = scope;
        this.delegate2 = context;
        this.delegate5 = mutableState;
        this.delegate3 = mutableState2;
        this.delegate4 = mutableState3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.id) {
            case 0:
                // Here obj must be a String; any other non-null value throws ClassCastException.
                return TTSPlaybackBarKt.voiceOptionItem((od.u_2) this.delegate, (TTSViewModel) this.delegate2, (r3_2) this.delegate3, (l1_2) this.delegate4, (MutableState) this.delegate5, (String) obj, (Composer) obj2, (Integer) obj3);
            case 1:
                return SettingsScreenKt.settingsListContent((od.u_2) this.delegate, (Context) this.delegate2, (MutableState) this.delegate5, (MutableState) this.delegate3, (MutableState) this.delegate4, (b0.f_2) obj, (Composer) obj2, (Integer) obj3);
            default:
                return BodyComponentKt.pluginResultContent((JSONObject) this.delegate, (ChatUiState) this.delegate2, (Message) this.delegate3, (LoadedPlugin) this.delegate4, (Context) this.delegate5, (b0_2) obj, (Composer) obj2, (Integer) obj3);
        }
    }
}
