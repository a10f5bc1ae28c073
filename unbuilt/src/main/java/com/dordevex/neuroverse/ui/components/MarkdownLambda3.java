/*
 * Adapts a three-argument composable callback to one of two calls, together with a stored color.
 * In kind 0 the stored target is a heading String and the first argument is the content lambda;
 * any other kind treats the target as the content lambda and the first argument as a ContentScope
 * for a single-slot layout.
 */
package com.dordevex.neuroverse.ui.components;

import androidx.compose.runtime.Composer;

import widget.SlotLayoutKt;

import scope.ContentScope;

import lambda.ComposableLambda2;
import lambda.ComposableLambda3;

public final class MarkdownLambda3 implements ComposableLambda3 {
    // Selects which call invoke() forwards to.
    public final int kind;
    /**
     * Holds a String for kind 0 and a ComposableLambda2 otherwise; the cast in invoke fails if the
     * kind does not match.
     */
    public final Object target;
    public final long color;

    public MarkdownLambda3(Object target, long color, int kind) {
        this.kind = kind;
        this.target = target;
        this.color = color;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        switch (kind) {
            case 0:
                {
                    String text = (String) target;
                    ComposableLambda2 content = (ComposableLambda2) first;
                    Composer composer = (Composer) second;
                    int changed = (Integer) third;
                    // Passes the heading text and color before the caller's content, so the
                    // content comes from the call site, not construction.
                    return MarkDownTextKt.MarkdownHeading(text, color, content, composer, changed);
                }
            default:
                {
                    // Here the stored object is the content and the scope comes from the caller,
                    // the reverse of branch 0.
                    ComposableLambda2 content = (ComposableLambda2) target;
                    ContentScope modifier = (ContentScope) first;
                    Composer composer = (Composer) second;
                    int changed = (Integer) third;
                    // The caller's changed value is forwarded unchanged.
                    return SlotLayoutKt.SingleSlotLayout(content, color, modifier, composer, changed);
                }
        }
    }
}
