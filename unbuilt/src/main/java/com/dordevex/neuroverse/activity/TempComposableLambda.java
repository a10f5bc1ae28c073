/*
 * Stateless Compose slot for fixed icons and labels. invoke casts its two arguments and forwards
 * them to a singleton renderer chosen by kind, so instances differ only in kind.
 */
package com.dordevex.neuroverse.activity;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

/**
 * Stateless. Kinds 0 to 3 render temp-activity icons and labels, 4 the user-data label, and any
 * other value the user-data icon.
 */
public final class TempComposableLambda implements Function2 {
    public final int kind;

    public TempComposableLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        // changed is kept as an Integer and is not unboxed, so a null here does not fail at this
        // line.
        Integer changed = (Integer) arg2;
        return switch (this.kind) {
            case 0 -> ComposableSingletons$TempActivityKt.homeIcon(composer, changed);
            case 1 -> ComposableSingletons$TempActivityKt.basicLabel(composer, changed);
            case 2 -> ComposableSingletons$TempActivityKt.settingsIcon(composer, changed);
            case 3 -> ComposableSingletons$TempActivityKt.performanceLabel(composer, changed);
            case 4 -> ComposableSingletons$UserDataActivityKt.userDataLabel(composer, changed);
            // Kind 5 and every value outside 0 to 4, negatives included, render the user-data
            // icon.
            default -> ComposableSingletons$UserDataActivityKt.userDataIcon(composer, changed);
        };
    }
}
