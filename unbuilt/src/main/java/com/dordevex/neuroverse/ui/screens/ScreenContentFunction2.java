/*
 * Captures a style, a title, a subtitle and flags. On invoke with a Composer and a changed
 * Integer, it forwards them to a header or subheader recompose helper chosen by kind.
 */
package com.dordevex.neuroverse.ui.screens;

import androidx.compose.runtime.Composer;

import style.StyleSpec;

import lambdas.ComposableLambda2;

public final class ScreenContentFunction2 implements ComposableLambda2 {
    public final int kind;
    public final String title;
    public final String subtitle;
    public final StyleSpec modifier;
    public final int flags;

    /**
     * This constructor always sets kind 0, the models screen header. Its argument order differs
     * from the second constructor's.
     */
    public ScreenContentFunction2(StyleSpec modifier, String title, String subtitle, int flags) {
        this.kind = 0;
        this.modifier = modifier;
        this.title = title;
        this.subtitle = subtitle;
        this.flags = flags;
    }

    @Override // lambdas.ComposableLambda2
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0:
                return ModelsScreenKt.recomposeHeader(this.modifier, this.title, this.subtitle, this.flags, (Composer) first, ((Integer) second).intValue());
            case 1:
                return UserDataScreenKt.recomposeHeader(this.modifier, this.title, this.subtitle, this.flags, (Composer) first, ((Integer) second).intValue());
            default:
                return UserDataScreenKt.recomposeSubheader(this.modifier, this.title, this.subtitle, this.flags, (Composer) first, ((Integer) second).intValue());
        }
    }

    /**
     * Here the caller picks the kind: 0 gives the models screen header, 1 the user data screen
     * header, and any other value the user data subheader.
     */
    public ScreenContentFunction2(String title, String subtitle, StyleSpec modifier, int flags, int kind) {
        this.kind = kind;
        this.title = title;
        this.subtitle = subtitle;
        this.modifier = modifier;
        this.flags = flags;
    }
}
