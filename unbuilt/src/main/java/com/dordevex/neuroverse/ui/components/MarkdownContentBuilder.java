/*
 * Stores the arguments of a markdown text composable for later invocation with a Composer and a
 * changed integer. Kind 0 calls MarkdownText and kind 1 calls MarkdownTextWithLabel. Both branches
 * pass the same six stored values in the same order, plus the caller's changed value unchanged.
 */
package com.dordevex.neuroverse.ui.components;

import androidx.compose.runtime.Composer;

import holder.ItemsHolder;

import lambda.ComposableLambda2;

public final class MarkdownContentBuilder implements ComposableLambda2 {
    // Selects which call invoke() forwards to; set by the chosen constructor.
    public final int kind;
    public final String text;
    public final String label;
    public final boolean enabled;
    public final ItemsHolder style;
    public final int width;
    public final int height;

    /**
     * Parameter order, with text first, selects kind 0, the plain markdown variant.
     */
    public MarkdownContentBuilder(String text, String label, boolean isEnabled, ItemsHolder style, int width, int height) {
        kind = 0;
        this.text = text;
        this.label = label;
        enabled = isEnabled;
        this.style = style;
        this.width = width;
        this.height = height;
    }

    @Override
    public final Object invoke(Object composerInput, Object changedInput) {
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) composerInput;
                    int changed = (Integer) changedInput;
                    // Returns whatever MarkdownText returns; width and height are passed in that
                    // order after style.
                    return MarkDownTextKt.MarkdownText(text, this.label, enabled, style, width, height, composer, changed);
                }
            default:
                {
                    Composer composer = (Composer) composerInput;
                    int changed = (Integer) changedInput;
                    return MarkDownTextKt.MarkdownTextWithLabel(text, this.label, enabled, style, width, height, composer, changed);
                }
        }
    }

    /**
     * Parameter order, with style first, selects kind 1; the stored fields are the same as in the
     * other constructor.
     */
    public MarkdownContentBuilder(ItemsHolder style, String text, String label, boolean isEnabled, int width, int height) {
        kind = 1;
        this.style = style;
        this.text = text;
        this.label = label;
        enabled = isEnabled;
        this.width = width;
        this.height = height;
    }
}
