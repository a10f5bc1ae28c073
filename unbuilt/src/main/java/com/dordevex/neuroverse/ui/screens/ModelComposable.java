/*
 * Binds a ModelScreenViewModel, a Context and two pairs of r3_2 and MutableState to one of two
 * ModelsScreenKt content functions, invoked with a layout scope, a Composer and a boxed int. Both
 * targets receive the six captures in constructor order, followed by the three invoke arguments.
 * The index changes only the target and the cast applied to the scope.
 */
package com.dordevex.neuroverse.ui.screens;

import android.content.Context;

import androidx.compose.foundation.layout.z_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.r3_2;

import b0.f_2;

import com.dordevex.neuroverse.viewModel.ModelScreenViewModel;

import kotlin.jvm.functions.Function3;

final public class ModelComposable implements Function3 {
    public final int caseIndex;
    public final ModelScreenViewModel viewModel;
    public final Context context;
    public final r3_2 firstState;
    public final MutableState firstMutableState;
    public final r3_2 secondState;
    public final MutableState secondMutableState;

    /**
     * The states are forwarded in constructor order. Swapping the r3_2 or MutableState arguments at the
     * call site swaps them in the content functions without any error.
     */
    public ModelComposable(
            ModelScreenViewModel viewModel,
            Context context,
            r3_2 firstState,
            MutableState firstMutableState,
            r3_2 secondState,
            MutableState secondMutableState,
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
        // Index 0 casts p1 to z_2 and calls modelColumnContent, while any other index casts it to
        // f_2 and calls modelItemContent. The caller's scope type must therefore match the index.
        switch (caseIndex) {
            case 0: {
                // p3 is unboxed as an argument, so a null value throws NullPointerException before
                // modelColumnContent is entered.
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
