/*
 * Packs the arguments of one of two composable calls into a single Function2 so Compose can invoke
 * it later with a Composer and a changed-flags Integer. The constructor used decides kind: the
 * Message-based one sets 0 and routes invoke to BodyComponentKt.messageItemContent, and the other
 * sets 1 and routes to zc_2.i. Both constructors share the same five untyped slots plus enabled
 * and changed.
 */
package com.dordevex.neuroverse.ui.screens.home;

import android.content.Context;

import androidx.compose.runtime.Composer;

import com.dordevex.neuroverse.model.ChatUiState;
import com.dordevex.neuroverse.model.Message;
import com.dordevex.neuroverse.viewModel.chatViewModel.ChatScreenViewModel;
import com.dordevex.plugins.model.LoadedPlugin;

import app.ui.dd_2;
import app.ui.zc_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class HomeBodyContentLambda implements Function2 {
    /**
     * The slots hold different types depending on kind, and invoke casts them back by kind, so
     * each slot's type is only known together with kind.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final int changed;
    public final boolean enabled;
    public final int kind;

    public HomeBodyContentLambda(Message message, ChatUiState chatUiState, ChatScreenViewModel model, boolean enabled, LoadedPlugin plugin, Context context, int changed) {
        this.kind = 0;
        this.first = message;
        this.second = chatUiState;
        this.third = model;
        this.enabled = enabled;
        this.fourth = plugin;
        this.fifth = context;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Kind 0 forwards the incoming Integer as its flags and returns whatever
        // messageItemContent returns, while kind 1 passes the stored changed value and returns
        // Unit itself.
        switch (this.kind) {
            case 0:
                return BodyComponentKt.messageItemContent((Message) this.first, (ChatUiState) this.second, (ChatScreenViewModel) this.third, this.enabled, (LoadedPlugin) this.fourth, (Context) this.fifth, this.changed, (Composer) composerArg, ((Integer) changedArg).intValue());
            default:
                ((Integer) changedArg).getClass();
                zc_2.i((s1.s_2) this.first, (dd_2) this.second, this.enabled, (y.o_2) this.third, (Function3) this.fourth, (Function3) this.fifth, (Composer) composerArg, this.changed);
                return Unit.INSTANCE;
        }
    }

    public HomeBodyContentLambda(s1.s_2 first, dd_2 second, boolean enabled, y.o_2 third, Function3 fourth, Function3 fifth, int changed) {
        this.kind = 1;
        this.first = first;
        this.second = second;
        this.enabled = enabled;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.changed = changed;
    }
}
