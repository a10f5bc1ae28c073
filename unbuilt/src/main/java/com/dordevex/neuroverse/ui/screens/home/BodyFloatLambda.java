/*
 * Supplies a captured float on demand. Kind 0 passes it through BodyComponentKt.heightValue, and
 * any other kind returns the float itself, boxed as a Float.
 */
package com.dordevex.neuroverse.ui.screens.home;

import kotlin.jvm.functions.Function0;

public final class BodyFloatLambda implements Function0 {
    public final /* synthetic */ float height;
    public final /* synthetic */ int kind;

    @Override
    public final /* synthetic */ Object invoke() {
        switch (this.kind) {
            default: {
                return this.height;
            }
            case 0: {
                return BodyComponentKt.heightValue(this.height);
            }
        }
    }

    public BodyFloatLambda(final int kind, final float height) {
        this.kind = kind;
        this.height = height;
    }
}
