/*
 * Wraps one captured object and a two-argument call whose arguments mean different things by id.
 * Id 0 treats them as two Floats for a progress update on an l1_2. Ids 1 and above treat them as a
 * Composer and a boxed Integer for an icon or confirm button.
 */
package com.dordevex.neuroverse.ui.components;

import androidx.compose.runtime.l1_2;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PairDispatchLambda implements Function2 {
    // selects which merged lambda body runs
    public final int id;
    public final Object state;

    public PairDispatchLambda(int id, Object state) {
        this.id = id;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.id) {
            case 0:
                // Unlike the other branches, obj and obj2 here must be Float values, not a
                // Composer and an Integer.
                return TTSPlaybackBarKt$TTSPlaybackBarCompact$1$1.updateProgress((l1_2) this.state, (Float) obj, (Float) obj2);
            case 1:
                return CollapsableButtonKt.buttonIcon((e2.g_2) this.state, (Composer) obj, (Integer) obj2);
            default:
                return DataPackSelectorDialogKt.confirmButton((Function0) this.state, (Composer) obj, (Integer) obj2);
        }
    }
}
