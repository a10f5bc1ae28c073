/*
 * Holds up to five untyped arguments plus a changed value so that one Function2 class can replay
 * three different composable calls when Compose invokes it with a Composer and flags. Kind 0
 * renders plugin JSON content through BodyComponentKt.pluginJsonContent, kind 1 calls g on a d_2
 * receiver with the other four slots, and any other kind calls d2_2.a.
 */
package com.dordevex.neuroverse.ui.screens.home;

import android.content.Context;

import androidx.compose.runtime.c_2;
import androidx.compose.runtime.Composer;

import com.dordevex.neuroverse.model.ChatUiState;
import com.dordevex.neuroverse.model.Message;
import com.mp.plugin_api.api.PluginApi;

import kotlin.Unit;

import org.json.JSONObject;

import p1.d_2;

import q.d2_2;
import q.q1_2;
import q.r1_2;

import kotlin.jvm.functions.Function2;

public final class HomeComposeLambda implements Function2 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final int changed;
    public final int kind;

    public HomeComposeLambda(Object first, Object second, Object third, Object fourth, Object fifth, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int i = this.kind;
        if (i == 0) {
            return BodyComponentKt.pluginJsonContent((JSONObject) this.first, (ChatUiState) this.second, (Message) this.third, (PluginApi) this.fourth, (Context) this.fifth, this.changed, (Composer) composerArg, ((Integer) changedArg).intValue());
        }
        // For kind 1 the incoming Integer is not used; the stored changed value passes through
        // c_2.h and has bit 1 ORed in before the call.
        if (i == 1) {
            ((d_2) this.first).g(this.second, this.third, this.fourth, this.fifth, (Composer) composerArg, c_2.h(this.changed) | 1);
            return Unit.INSTANCE;
        }
        ((Integer) changedArg).intValue();
        d2_2.a((r1_2) this.first, (q1_2) this.second, this.third, this.fourth, (q.z_2) this.fifth, (Composer) composerArg, this.changed);
        return Unit.INSTANCE;
    }
}
