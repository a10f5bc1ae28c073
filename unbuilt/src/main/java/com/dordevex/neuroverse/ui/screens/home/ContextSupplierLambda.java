/*
 * Binds a Context to a no-argument action. Kind 0 calls HomeScreenKt.onContextAction and any other
 * kind calls onContextOpen, and the handler's result is returned as is.
 */
package com.dordevex.neuroverse.ui.screens.home;

import android.content.Context;

import kotlin.jvm.functions.Function0;

public final class ContextSupplierLambda implements Function0 {
    public final /* synthetic */ Context context;
    public final /* synthetic */ int kind;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                return HomeScreenKt.onContextOpen(this.context);
            }
            case 0: {
                return HomeScreenKt.onContextAction(this.context);
            }
        }
    }

    public ContextSupplierLambda(final Context context, final int kind) {
        this.kind = kind;
        this.context = context;
    }
}
