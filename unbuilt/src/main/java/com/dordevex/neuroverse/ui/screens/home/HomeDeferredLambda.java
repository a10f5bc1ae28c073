/*
 * Packages a scope and three further arguments into a no-argument action. Kinds 0, 1 and 2 pass
 * the scope, an l1_2, a Message and a Context to BodyComponentKt's launchMessageTask,
 * launchMessageWork and launchMessageEffect respectively. Any other kind goes to
 * HomeScreenKt.launchListUpdate. Each branch returns whatever its target returns.
 */
package com.dordevex.neuroverse.ui.screens.home;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.r3_2;

import b0.k0_2;

import com.dordevex.neuroverse.model.Message;

import kotlin.jvm.functions.Function0;

import od.u_2;

import r2.l1_2;

/**
 * The field names fit kinds 0 to 2 only. In the default branch, route holds an MutableState, message a
 * k0_2 and context an r3_2. They reach launchListUpdate in that order, after the scope.
 */
public final class HomeDeferredLambda implements Function0 {
    /**
     * The three Object fields change meaning with kind, so the caller must fill them with the
     * types the chosen branch casts to. A wrong non-null type fails only when invoke runs.
     */
    public final /* synthetic */ Object route;
    public final /* synthetic */ Object context;
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object message;
    /**
     * scope is the only typed field, and every branch passes it first.
     */
    public final /* synthetic */ u_2 scope;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                final MutableState node = (MutableState)this.route;
                final k0_2 listState = (k0_2)this.message;
                final r3_2 state = (r3_2)this.context;
                return HomeScreenKt.launchListUpdate(this.scope, node, listState, state);
            }
            case 2: {
                final l1_2 service = (l1_2)this.route;
                final Message message = (Message)this.message;
                final Context context = (Context)this.context;
                return BodyComponentKt.launchMessageEffect(this.scope, service, message, context);
            }
            case 1: {
                final l1_2 service2 = (l1_2)this.route;
                final Message message2 = (Message)this.message;
                final Context context2 = (Context)this.context;
                return BodyComponentKt.launchMessageWork(this.scope, service2, message2, context2);
            }
            case 0: {
                final l1_2 service3 = (l1_2)this.route;
                final Message message3 = (Message)this.message;
                final Context context3 = (Context)this.context;
                return BodyComponentKt.launchMessageTask(this.scope, service3, message3, context3);
            }
        }
    }

    /**
     * Parameters are stored as given. For example, a kind 0 instance is built as (scope, service,
     * message, context, 0).
     */
    public HomeDeferredLambda(final u_2 scope, final Object route, final Object message, final Object context, final int kind) {
        this.kind = kind;
        this.scope = scope;
        this.route = route;
        this.message = message;
        this.context = context;
    }
}
