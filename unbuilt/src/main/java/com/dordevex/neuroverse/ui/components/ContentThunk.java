/*
 * Stores the arguments of one composable call so it can run later when given a Composer and a
 * changed-flags integer. Kind selects the call: 0 renders markdown code, 1 to 3 draw an icon from
 * an IconSpec, VectorSource or ImageSource, and any other kind draws a loading indicator. Both
 * constructors fill the same fields and differ only in parameter order.
 */
package com.dordevex.neuroverse.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c_2;

import icon.IconSpec;

import widget.IconsKt;
import widget.ProgressIndicatorsKt;

import text.TextStyleHolder;

import image.ImageSource;

import result.UnitValue;

import holder.ItemsHolder;

import lambda.ComposableLambda2;

import source.VectorSource;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class ContentThunk implements ComposableLambda2 {
    // Selects which call invoke() forwards to.
    public final int kind;
    /**
     * Holds a TextStyleHolder, IconSpec, VectorSource, ImageSource or List depending on kind; a
     * mismatch throws ClassCastException in invoke.
     */
    public final Object content;
    /**
     * Typed Object because the loading-indicator branch stores a Function0 here; every other
     * branch casts it to String.
     */
    public final Object text;
    public final ItemsHolder style;
    public final long color;
    /**
     * Branches 1 and above pass this with bit 0 forced on; branch 0 passes it unchanged next to
     * mask.
     */
    public final int flags;
    public final int mask;

    public ContentThunk(Object content, String text, ItemsHolder style, long color, int flags, int mask, int kind) {
        this.kind = kind;
        this.content = content;
        this.text = text;
        this.style = style;
        this.color = color;
        this.flags = flags;
        this.mask = mask;
    }

    @Override
    public final Object invoke(Object composerInput, Object changedInput) {
        switch (kind) {
            case 0:
                {
                    String text = (String) this.text;
                    TextStyleHolder content = (TextStyleHolder) this.content;
                    Composer composer = (Composer) composerInput;
                    int changed = (Integer) changedInput;
                    // Forwards the caller's changed value as given, unlike the other branches, and
                    // returns whatever MarkdownCode returns.
                    return MarkDownTextKt.MarkdownCode(text, style, this.color, content, flags, mask, composer, changed);
                }
            case 1:
                {
                    IconSpec content = (IconSpec) this.content;
                    String text = (String) this.text;
                    Composer composer = (Composer) composerInput;
                    ((Integer) changedInput).intValue();
                    // Flags ORed with 1 goes through c_2.h in place of the incoming value; for
                    // example flags 6 becomes 7, and 7 stays 7.
                    int updated = c_2.h(flags | 1);
                    IconsKt.Icon_ww6aTOc(content, text, style, color, composer, updated, mask);
                    return UnitValue.VALUE;
                }
            case 2:
                {
                    VectorSource content = (VectorSource) this.content;
                    String text = (String) this.text;
                    Composer composer = (Composer) composerInput;
                    ((Integer) changedInput).intValue();
                    int updated = c_2.h(flags | 1);
                    IconsKt.Icon_ww6aTOc_2(content, text, style, color, composer, updated, mask);
                    return UnitValue.VALUE;
                }
            case 3:
                {
                    ImageSource content = (ImageSource) this.content;
                    String text = (String) this.text;
                    Composer composer = (Composer) composerInput;
                    ((Integer) changedInput).intValue();
                    int updated = c_2.h(flags | 1);
                    IconsKt.Icon_ww6aTOc_3(content, text, style, color, composer, updated, mask);
                    return UnitValue.VALUE;
                }
            default:
                {
                    Function0 text = (Function0) this.text;
                    List content = (List) this.content;
                    Composer composer = (Composer) composerInput;
                    ((Integer) changedInput).intValue();
                    int updated = c_2.h(flags | 1);
                    // Reached for kind 4 or any value outside 0 to 3; the Function0 goes first and
                    // the List fourth.
                    ProgressIndicatorsKt.LoadingIndicator_cf5BqRc(text, style, this.color, content, composer, updated, mask);
                    return UnitValue.VALUE;
                }
        }
    }

    /**
     * Accepts text as any Object so the loading-indicator branch can store a Function0 here.
     */
    public ContentThunk(Object text, ItemsHolder style, long color, Object content, int flags, int mask, int kind) {
        this.kind = kind;
        this.text = text;
        this.style = style;
        this.color = color;
        this.content = content;
        this.flags = flags;
        this.mask = mask;
    }
}
