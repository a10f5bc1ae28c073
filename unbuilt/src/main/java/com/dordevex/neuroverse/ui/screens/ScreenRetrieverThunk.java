/*
 * Zero-argument function that holds a one-argument callback and a NeuronNode. Invoking it passes
 * both to one of three UserDataScreenKt helpers, selected by kind, and returns that helper's
 * result.
 */
package com.dordevex.neuroverse.ui.screens;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.norrerel.NeuronNode;

public final class ScreenRetrieverThunk implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final NeuronNode node;

    /**
     * Kind comes first here, unlike most sibling classes.
     */
    public ScreenRetrieverThunk(int kind, Function1 callback, NeuronNode node) {
        this.kind = kind;
        this.callback = callback;
        this.node = node;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kind 0 runs the select helper and kind 1 the expand helper; every other kind, including
        // negatives, runs the remove helper.
        switch (this.kind) {
            case 0:
                return UserDataScreenKt.UserDataNodeSelect$lambda$64$lambda$43$lambda$32$lambda$28$lambda$27(this.callback, this.node);
            case 1:
                return UserDataScreenKt.UserDataNodeExpand$lambda$64$lambda$43$lambda$32$lambda$30$lambda$29(this.callback, this.node);
            default:
                return UserDataScreenKt.UserDataNodeRemove$lambda$64$lambda$43$lambda$32$lambda$30$lambda$29(this.callback, this.node);
        }
    }
}
