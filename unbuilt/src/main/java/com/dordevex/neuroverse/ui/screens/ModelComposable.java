package com.dordevex.neuroverse.ui.screens;

import android.content.Context;

import androidx.compose.foundation.layout.z_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.o1_2;
import androidx.compose.runtime.r3_2;

import b0.f_2;

import com.dordevex.neuroverse.viewModel.ModelScreenViewModel;

import ya.m_2;

/**
 * Three-argument callback that forwards the view model, the context and four states unchanged. The
 * two cases differ only in p1, which is cast to z_2 for index 0 and to f_2 otherwise.
 */
final public class ModelComposable implements m_2 {
    public final int caseIndex;
    public final ModelScreenViewModel viewModel;
    public final Context context;
    public final r3_2 firstState;
    public final o1_2 firstMutableState;
    public final r3_2 secondState;
    public final o1_2 secondMutableState;

    /**
     * The states are forwarded in constructor order. Swapping the r3_2 or o1_2 arguments at the
     * call site swaps them in the content functions without any error.
     */
    public ModelComposable(
            ModelScreenViewModel viewModel,
            Context context,
            r3_2 firstState,
            o1_2 firstMutableState,
            r3_2 secondState,
            o1_2 secondMutableState,
            int caseIndex) {
        this.caseIndex = caseIndex;
        this.viewModel = viewModel;
        this.context = context;
        this.firstState = firstState;
        this.firstMutableState = firstMutableState;
        this.secondState = secondState;
        this.secondMutableState = secondMutableState;
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        switch (caseIndex) {
            case 0: {
                // (int) p3 unboxes, so a null p3 throws NullPointerException in either case.
                return ModelsScreenKt.modelColumnContent(
                        viewModel,
                        context,
                        firstState,
                        firstMutableState,
                        secondState,
                        secondMutableState,
                        (z_2) p1,
                        (Composer) p2,
                        (int) p3
                );
            }

            default: {
                return ModelsScreenKt.modelItemContent(
                        viewModel,
                        context,
                        firstState,
                        firstMutableState,
                        secondState,
                        secondMutableState,
                        (f_2) p1,
                        (Composer) p2,
                        (int) p3
                );
            }
        }
    }
}
