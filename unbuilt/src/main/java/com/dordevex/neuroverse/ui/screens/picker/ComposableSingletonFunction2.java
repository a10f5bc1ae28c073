/*
 * Forwards a Composer and an integer argument to one of three shared content functions of the
 * model picker screen, so a single class can stand in for several separate lambdas.
 */
package com.dordevex.neuroverse.ui.screens.picker;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

// Dispatches to one of the screen's singleton composable lambdas, chosen by kind.
public final class ComposableSingletonFunction2 implements Function2 {
    public final int kind;

    public ComposableSingletonFunction2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be the Composer and the second a boxed Integer; any other type
        // throws ClassCastException here.
        Composer composer = (Composer) obj;
        Integer intValue = (Integer) obj2;
        switch (kind) {
            case 0 -> {
                return ComposableSingletons$ModelPickerScreenKt.titleContent(composer, intValue);
            }
            case 1 -> {
                return ComposableSingletons$ModelPickerScreenKt.navigationIconContent(composer, intValue);
            }
            // Every kind other than 0 or 1 reaches this branch and renders the empty-list content.
            default -> {
                return ComposableSingletons$ModelPickerScreenKt.emptyListContent(composer, intValue);
            }
        }
    }
}
