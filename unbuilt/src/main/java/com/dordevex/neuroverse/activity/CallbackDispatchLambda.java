/*
 * Wraps one of four no-argument callbacks around a stored index and target object, so a caller can
 * hand over a plain Function0 that later runs the chosen call. invoke() casts $content to the type
 * its branch expects and passes $callback$ as the index; a target of the wrong type fails with
 * ClassCastException only when invoke() runs.
 */
package com.dordevex.neuroverse.activity;

import androidx.compose.runtime.m1_2;

import com.dordevex.neuroverse.ui.screens.hub.PluginHubScreenKt;

import kotlin.jvm.functions.Function0;

import app.core.ItemController;

import lambdas.ComposableLambda2;

import selection.SelectionHost;

public final class CallbackDispatchLambda implements Function0 {
    public final int $callback$;
    public final Object $content;
    // selects which wrapped call invoke() makes
    public final int $switchArgs;

    public CallbackDispatchLambda(int index, int kind, Object target) {
        this.$switchArgs = kind;
        this.$content = target;
        this.$callback$ = index;
    }

    /**
     * Always selects kind 1, so the state is later cast back to m1_2 for
     * PluginHubScreenKt.selectTab.
     */
    public CallbackDispatchLambda(int index, m1_2 state) {
        this.$switchArgs = 1;
        this.$callback$ = index;
        this.$content = state;
    }

    @Override
    public final Object invoke() {
        switch (this.$switchArgs) {
            case 0:
                return SetupActivityKt.selectOption((ComposableLambda2) this.$content, this.$callback$);
            case 1:
                return PluginHubScreenKt.selectTab(this.$callback$, (m1_2) this.$content);
            // moveTo returns nothing here, so this branch reports Boolean.TRUE itself.
            case 2:
                ((ItemController) this.$content).moveTo(this.$callback$);
                return Boolean.TRUE;
            // Every kind other than 0, 1 and 2 lands here and reaches onSelect through the host's
            // controller and handler.
            default:
                return ((SelectionHost) this.$content).controller.handler.onSelect(this.$callback$);
        }
    }
}
