/*
 * Adapts a call taking a Composer and a boxed Integer to one of two content functions that also
 * need a captured MutableState: id 0 renders selectionContent and every other id renders
 * markdownContent.
 */
package com.dordevex.neuroverse.ui.components;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class ComposableDispatchLambda implements Function2 {
    // selects which merged lambda body runs
    public final int id;
    public final MutableState state;

    /**
     * The parameters come as state then id, the reverse of the field order.
     */
    public ComposableDispatchLambda(MutableState mutableState, int id) {
        this.id = id;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.id) {
            case 0:
                // obj2 is unboxed here, so a null Integer throws NullPointerException before the
                // call.
                return DataPackSelectorDialogKt.selectionContent(this.state, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return MarkDownTextKt.markdownContent(this.state, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
