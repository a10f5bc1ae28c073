/*
 * Captures a list and a callback so the bottom bar can hand a Function1 to a list-building scope.
 * Invoke casts the scope to f0_2 and passes all three values to the primary list builder when kind
 * is 0, and to the secondary one otherwise.
 */
package com.dordevex.neuroverse.ui.screens.home;

import java.util.List;

import b0.f0_2;

import kotlin.jvm.functions.Function1;

public final class HomeListLambda implements Function1 {
    public final int kind;
    public final List items;
    public final Function1 callback;

    public HomeListLambda(List items, Function1 callback, int kind) {
        this.kind = kind;
        this.items = items;
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object scope) {
        int i = this.kind;
        Function1 function1 = this.callback;
        switch (i) {
            case 0:
                return BottomBarComponentKt.primaryListContent(this.items, function1, (f0_2) scope);
            default:
                return BottomBarComponentKt.secondaryListContent(this.items, function1, (f0_2) scope);
        }
    }
}
