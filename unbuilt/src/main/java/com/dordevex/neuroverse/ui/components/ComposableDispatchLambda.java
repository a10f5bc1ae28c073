package com.dordevex.neuroverse.ui.components;

import androidx.compose.runtime.o1_2;
import androidx.compose.runtime.p_2;

public final class ComposableDispatchLambda implements ya.l_2 {
    // selects which merged lambda body runs
    public final int id;
    public final o1_2 state;

    /**
     * The id comes after the state. Id 0 selects the dialog selection content and every other
     * value the markdown content.
     */
    public ComposableDispatchLambda(o1_2 mutableState, int i) {
        this.id = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.id) {
            case 0:
                return DataPackSelectorDialogKt.selectionContent(this.state, (p_2) obj, ((Integer) obj2).intValue());
            default:
                return MarkDownTextKt.markdownContent(this.state, (p_2) obj, ((Integer) obj2).intValue());
        }
    }
}
