package com.dordevex.neuroverse.ui.components;

import androidx.compose.foundation.layout.b2_2;
import androidx.compose.foundation.layout.z_2;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function3;

public final class ComposeLambda3 implements Function3 {
    // selects which merged lambda body runs
    public final int id;
    public final String label;
    public final Object delegate;

    public ComposeLambda3(int id, Object obj, String label) {
        this.id = id;
        this.label = label;
        this.delegate = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Id 0 needs an e2.g_2 delegate and a b2_2 first argument; any other id needs a Function3 and
        // a z_2, or the casts throw.
        switch (this.id) {
            case 0:
                return CollapsableButtonKt.buttonContent(this.label, (e2.g_2) this.delegate, (b2_2) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                return SystemUIKt.sectionContent(this.label, (Function3) this.delegate, (z_2) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
