/*
 * Adapts a three-argument composable callback, given a ContentScope, a Composer and a changed
 * integer, to one of two calls that share a stored color. Kind 0 draws a progress indicator from
 * an r3_2 and an ItemsHolder. Any other kind lays out two composable slots, with first as the
 * leading slot and second as the trailing slot.
 */
package com.dordevex.neuroverse.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.r3_2;

import widget.SlotLayoutKt;

import scope.ContentScope;

import holder.ItemsHolder;

import lambda.ComposableLambda2;
import lambda.ComposableLambda3;

public final class ProgressContentLambda implements ComposableLambda3 {
    // Selects which call invoke() forwards to.
    public final int kind;
    /**
     * Holds an r3_2 for kind 0 or the leading ComposableLambda2 otherwise; its type must match
     * kind.
     */
    public final Object first;
    /**
     * Holds an ItemsHolder for kind 0 or the trailing ComposableLambda2 otherwise.
     */
    public final Object second;
    public final long color;

    /**
     * Takes color before the two objects, although invoke passes it after them.
     */
    public ProgressContentLambda(int kind, long color, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.color = color;
    }

    @Override
    public final Object invoke(Object modifierInput, Object composerInput, Object changedInput) {
        switch (kind) {
            case 0:
                {
                    r3_2 progress = (r3_2) first;
                    ItemsHolder items = (ItemsHolder) second;
                    ContentScope modifier = (ContentScope) modifierInput;
                    Composer composer = (Composer) composerInput;
                    int changed = (Integer) changedInput;
                    // The scope, composer and changed value all come from the caller; only the
                    // progress source, items and color are stored.
                    return ModelprogressKt.drawProgressIndicator(progress, items, color, modifier, composer, changed);
                }
            default:
                {
                    ComposableLambda2 leading = (ComposableLambda2) first;
                    ComposableLambda2 trailing = (ComposableLambda2) second;
                    ContentScope modifier = (ContentScope) modifierInput;
                    Composer composer = (Composer) composerInput;
                    int changed = (Integer) changedInput;
                    // Any kind other than 0 reaches this branch, and the changed value is
                    // forwarded unchanged.
                    return SlotLayoutKt.TwoSlotLayout(leading, trailing, color, modifier, composer, changed);
                }
        }
    }
}
