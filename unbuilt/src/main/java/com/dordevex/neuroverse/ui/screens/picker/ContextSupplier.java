/*
 * Wraps an Android Context as a no-argument function: kind 0 returns the default root directory
 * for that context, and any other kind opens the app settings.
 */
package com.dordevex.neuroverse.ui.screens.picker;

import android.content.Context;

import kotlin.jvm.functions.Function0;

public final class ContextSupplier implements Function0 {
    public final int kind;
    public final Context context;

    public ContextSupplier(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0 -> {
                return ModelPickerScreenKt.defaultRootDirectory(context);
            }
            default -> {
                return ModelPickerScreenKt.openAppSettings(context);
            }
        }
    }
}
