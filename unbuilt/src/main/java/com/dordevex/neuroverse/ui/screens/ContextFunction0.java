/*
 * Binds an Android Context to a no-argument function. Kind 0 passes the Context to
 * ModelsScreenKt.handleContext, any other kind passes it to SettingsScreenKt.handleContext, and
 * invoke returns that helper's result.
 */
package com.dordevex.neuroverse.ui.screens;

import android.content.Context;

import kotlin.jvm.functions.Function0;

public final class ContextFunction0 implements Function0 {
    public final int kind;
    public final Context context;

    /**
     * The Context is held in a final field for the whole lifetime of this object.
     */
    public ContextFunction0(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.kind;
        Context context = this.context;
        switch (kind) {
            case 0:
                return ModelsScreenKt.handleContext(context);
            default:
                return SettingsScreenKt.handleContext(context);
        }
    }
}
