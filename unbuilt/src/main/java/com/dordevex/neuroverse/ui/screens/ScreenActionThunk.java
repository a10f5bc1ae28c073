/*
 * Zero-argument function that holds a one-argument callback and a NorreRel. Invoking it passes
 * both to one of two UserDataScreenKt helpers, chosen by kind, and returns that helper's result.
 */
package com.dordevex.neuroverse.ui.screens;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.norrerel.NorreRel;

public final class ScreenActionThunk implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final NorreRel tree;

    public ScreenActionThunk(Function1 callback, NorreRel tree, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.tree = tree;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kind 0 runs the action helper; every other kind runs the toggle helper.
        switch (this.kind) {
            case 0:
                return UserDataScreenKt.UserDataTreeAction$lambda$64$lambda$43$lambda$32$lambda$31(this.callback, this.tree);
            default:
                return UserDataScreenKt.UserDataTreeToggle$lambda$64$lambda$43$lambda$32$lambda$31(this.callback, this.tree);
        }
    }
}
