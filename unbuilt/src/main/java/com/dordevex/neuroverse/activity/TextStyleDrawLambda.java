/*
 * Wraps one of two drawing steps as a one-argument function. Kind 0 hands a start, an end and two
 * r3_2 values to SetupActivityKt.drawSetupDecor. Kind 1 draws the node's own content and then
 * fills a rectangle with a brush. Both constructors store start and end as longs in the same
 * fields.
 */
package com.dordevex.neuroverse.activity;

import androidx.compose.runtime.r3_2;

import base.UnitValue;

import draw.ContentScope;
import draw.DrawModifier;
import draw.PaintStyle;

import graphics.FillBrush;

import node.NodeDrawScope;

import kotlin.jvm.functions.Function1;

public final class TextStyleDrawLambda implements Function1 {
    // selects which wrapped call invoke() makes
    public final int $content$;
    public final long $start;
    public final long $end;
    public final Object $fill;
    public final Object $style;

    public TextStyleDrawLambda(long start, long end, r3_2 firstList, r3_2 secondList) {
        this.$content$ = 0;
        this.$start = start;
        this.$end = end;
        this.$fill = firstList;
        this.$style = secondList;
    }

    public TextStyleDrawLambda(FillBrush brush, long start, long end, PaintStyle style) {
        this.$content$ = 1;
        this.$fill = brush;
        this.$start = start;
        this.$end = end;
        this.$style = style;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.$content$) {
            case 0:
                // The argument is cast to DrawModifier here, unlike kind 1, which expects a draw
                // scope.
                return SetupActivityKt.drawSetupDecor(this.$start, this.$end, (r3_2) this.$fill, (r3_2) this.$style, (DrawModifier) obj);
            default:
                // The argument is cast to ContentScope and then to NodeDrawScope, so it must be
                // both for this branch to run.
                NodeDrawScope scope = (NodeDrawScope) (ContentScope) obj;
                // Drawing the content first means the filled rectangle is painted over it rather
                // than under it.
                scope.drawContent();
                DrawModifier.fillRect(scope, (FillBrush) this.$fill, this.$start, this.$end, 0.0f, (PaintStyle) this.$style, 104);
                return UnitValue.value;
        }
    }
}
