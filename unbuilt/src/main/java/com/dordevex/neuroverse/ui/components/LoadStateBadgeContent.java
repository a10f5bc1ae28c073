/*
 * Stores the arguments of one of two composables until Compose invokes the object with a Composer
 * and a changed integer. Kind 0 draws a load-progress bar for a LoadState, and kind 1 draws a
 * badge around a ComposableLambda3. Each constructor fixes kind, so the argument types always
 * match their branch.
 */
package com.dordevex.neuroverse.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c_2;

import com.dordevex.ai_module.model.LoadState;

import widget.BadgeKt;

import result.UnitValue;

import holder.ItemsHolder;

import lambda.ComposableLambda2;
import lambda.ComposableLambda3;

public final class LoadStateBadgeContent implements ComposableLambda2 {
    // Selects which call invoke() forwards to; set by the chosen constructor.
    public final int kind;
    /**
     * Holds a LoadState for kind 0 or a ComposableLambda3 for kind 1; declared Object so both
     * constructors can share it.
     */
    public final Object state;
    public final ItemsHolder style;
    public final long color;
    public final long background;
    public final int paramA;
    public final int paramB;

    public LoadStateBadgeContent(LoadState state, ItemsHolder style, long color, long background, int paramA, int paramB) {
        kind = 0;
        this.state = state;
        this.style = style;
        this.color = color;
        this.background = background;
        this.paramA = paramA;
        this.paramB = paramB;
    }

    @Override
    public final Object invoke(Object composerInput, Object changedInput) {
        switch (kind) {
            case 0:
                {
                    LoadState state = (LoadState) this.state;
                    Composer composer = (Composer) composerInput;
                    int changed = (Integer) changedInput;
                    // The caller's changed value goes through unchanged, and paramA and paramB are
                    // passed in order after both colors.
                    return ModelprogressKt.loadProgressBar(state, style, color, this.background, paramA, paramB, composer, changed);
                }
            default:
                {
                    ComposableLambda3 state = (ComposableLambda3) this.state;
                    Composer composer = (Composer) composerInput;
                    ((Integer) changedInput).intValue();
                    // This branch derives its changed argument from paramA with bit 0 set, for
                    // example 4 becomes 5, and passes paramB last.
                    int updated = c_2.h(paramA | 1);
                    BadgeKt.Badge_eopBjH0(style, color, this.background, state, composer, updated, paramB);
                    return UnitValue.VALUE;
                }
        }
    }

    /**
     * Takes style first and the ComposableLambda3 fourth, which is what tells the two constructors
     * apart.
     */
    public LoadStateBadgeContent(ItemsHolder style, long color, long background, ComposableLambda3 state, int paramA, int paramB) {
        kind = 1;
        this.style = style;
        this.color = color;
        this.background = background;
        this.state = state;
        this.paramA = paramA;
        this.paramB = paramB;
    }
}
