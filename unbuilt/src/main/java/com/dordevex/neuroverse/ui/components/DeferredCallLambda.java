/*
 * Defers one of four zero-argument actions, each built from two captured objects, until invoke
 * runs. The id picks the target: a selection toggle, a layout update, or one of two playback
 * clicks. The same two fields carry different types per id, so each caller must pair the id with
 * matching objects.
 */
package com.dordevex.neuroverse.ui.components;

import androidx.compose.runtime.MutableState;

import com.dordevex.neuroverse.viewModel.chatViewModel.TTSViewModel;

import kotlin.jvm.functions.Function0;

import r2.m1_2;

public final class DeferredCallLambda implements Function0 {
    // selects which merged lambda body runs
    public final int id;
    public final Object first;
    public final Object second;

    public DeferredCallLambda(int id, Object first, Object second) {
        this.id = id;
        this.first = first;
        this.second = second;
    }

    /**
     * Fixes id 1 and stores the layout result in second and the state in first, the reverse of the
     * parameter order, matching what case 1 reads.
     */
    public DeferredCallLambda(m1_2 layoutResult, MutableState mutableState) {
        this.id = 1;
        this.second = layoutResult;
        this.first = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return DataPackSelectorDialogKt.toggleSelection((MutableState) this.first, (MutableState) this.second);
            case 1:
                return MarkDownTextKt.updateLayout((m1_2) this.second, (MutableState) this.first);
            case 2:
                return TTSPlaybackBarKt.playbackClick((TTSViewModel) this.first, (od.u_2) this.second);
            default:
                // Id 3 reverses id 2's layout: first holds the od.u_2 and second a Function0.
                return TTSPlaybackBarKt.scopedClick((od.u_2) this.first, (Function0) this.second);
        }
    }
}
