/*
 * Binds one DatahubActivity to a Compose callback, so three parts of its screen can share one
 * class. Before choosing a static renderer by kind, invoke casts arg1 to Composer and unboxes
 * arg2.
 */
package com.dordevex.neuroverse.activity;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

/**
 * Captures the activity for its top bar (0), scaffold body (1) or theme wrapper (any other kind).
 */
public final class DatahubActivityLambda implements Function2 {
    public final DatahubActivity activity;
    public final int kind;

    /**
     * The same activity instance may be captured by several lambdas that differ only in kind.
     */
    public DatahubActivityLambda(DatahubActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        int changed = (Integer) arg2;
        return switch (this.kind) {
            case 0 -> DatahubActivity.topAppBarContent(this.activity, composer, changed);
            case 1 -> DatahubActivity.scaffoldContent(this.activity, composer, changed);
            // Kind 2 and every value outside 0 and 1, such as -1, reach the theme wrapper.
            default -> DatahubActivity.themeContent(this.activity, composer, changed);
        };
    }
}
