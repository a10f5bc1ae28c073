/*
 * Captures arguments for six composable calls (a labelled section, a labelled text field, an
 * expressive tab, markdown text, an exposed dropdown menu box and a track) and renders the chosen
 * one when invoked with a Composer and an Integer. All kinds share three untyped fields, one
 * boolean and the changed and defaults values. Each constructor decides what type each field
 * holds, and invoke() casts them back per kind. Kinds 0 to 3 return what their callee returns,
 * while 4 and 5 call a library component and then return UnitValue.value.
 */
package com.dordevex.neuroverse.activity;

import com.dordevex.neuroverse.ui.components.ExpressiveTabsKt;
import com.dordevex.neuroverse.ui.components.MarkDownTextKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c_2;

import app.style.Style;
import app.ui.DropdownMenuBoxes;
import app.ui.TrackColors;
import app.ui.TrackDefaults;
import app.ui.TrackState;

import base.UnitValue;

import layout.ItemsHolder;

import lambdas.ComposableLambda2;
import lambdas.ComposableLambda3;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ProgressSetter implements ComposableLambda2 {
    // selects which wrapped call invoke() makes
    public final int $content$;
    public final Object $items;
    public final boolean $menuExpanded;
    public final Object $state;
    public final Object $icon;
    public final int $switchArgs;
    public final int $switchLogic;

    /**
     * Kind 5: $items holds the track defaults object whose Track method is called, and $state and
     * $icon hold the modifier and colors.
     */
    public ProgressSetter(TrackDefaults trackDefaults, ItemsHolder modifier, TrackColors colors, boolean enabled, int changed, int defaults) {
        this.$content$ = 5;
        this.$items = trackDefaults;
        this.$state = modifier;
        this.$icon = colors;
        this.$menuExpanded = enabled;
        this.$switchArgs = changed;
        this.$switchLogic = defaults;
    }

    /**
     * The caller's kind number decides how invoke() reads these fields: for 0, second must be a
     * Style and third a ComposableLambda3; for 1, second must be a String and third a Function1.
     */
    public ProgressSetter(String text, Object second, boolean flag, Object third, int changed, int defaults, int kind) {
        this.$content$ = kind;
        this.$items = text;
        this.$state = second;
        this.$menuExpanded = flag;
        this.$icon = third;
        this.$switchArgs = changed;
        this.$switchLogic = defaults;
    }

    /**
     * Kind 2: $state holds the click callback and $icon the modifier.
     */
    public ProgressSetter(String text, boolean selected, Function0 onClick, ItemsHolder modifier, int changed, int defaults) {
        this.$content$ = 2;
        this.$items = text;
        this.$menuExpanded = selected;
        this.$state = onClick;
        this.$icon = modifier;
        this.$switchArgs = changed;
        this.$switchLogic = defaults;
    }

    /**
     * Kind 4: the expansion-change callback goes into $items and the menu content into $icon.
     */
    public ProgressSetter(boolean expanded, Function1 onExpandedChange, ItemsHolder modifier, ComposableLambda3 content, int changed, int defaults) {
        this.$content$ = 4;
        this.$menuExpanded = expanded;
        this.$items = onExpandedChange;
        this.$state = modifier;
        this.$icon = content;
        this.$switchArgs = changed;
        this.$switchLogic = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.$content$) {
            case 0:
                // In kinds 0 to 3 the Composer and Integer come last, after the stored changed and
                // defaults values.
                return ModelLoadingActivityKt.labeledSection((String) this.$items, (Style) this.$state, this.$menuExpanded, (ComposableLambda3) this.$icon, this.$switchArgs, this.$switchLogic, (Composer) p1, ((Integer) p2).intValue());
            case 1:
                return TempActivityKt.labeledTextField((String) this.$items, (String) this.$state, this.$menuExpanded, (Function1) this.$icon, this.$switchArgs, this.$switchLogic, (Composer) p1, ((Integer) p2).intValue());
            case 2:
                return ExpressiveTabsKt.expressiveTab((String) this.$items, this.$menuExpanded, (Function0) this.$state, (ItemsHolder) this.$icon, this.$switchArgs, this.$switchLogic, (Composer) p1, ((Integer) p2).intValue());
            case 3:
                return MarkDownTextKt.markdownText((String) this.$items, (Function1) this.$state, this.$menuExpanded, (ItemsHolder) this.$icon, this.$switchArgs, this.$switchLogic, (Composer) p1, ((Integer) p2).intValue());
            case 4: {
                ((Integer) p2).intValue();
                // The stored changed value gets its lowest bit set through c_2.h before being
                // forwarded, as in the track branch.
                DropdownMenuBoxes.ExposedDropdownMenuBox(this.$menuExpanded, (Function1) this.$items, (ItemsHolder) this.$state, (ComposableLambda3) this.$icon, (Composer) p1, c_2.h(this.$switchArgs | 1), this.$switchLogic);
                return UnitValue.value;
            }
            // Reached for kind 5 and any value not matched above; Track always receives a null
            // TrackState.
            default: {
                ((Integer) p2).intValue();
                ((TrackDefaults) this.$items).Track((TrackState) null, (ItemsHolder) this.$state, (TrackColors) this.$icon, this.$menuExpanded, (Composer) p1, c_2.h(this.$switchArgs | 1), this.$switchLogic);
                return UnitValue.value;
            }
        }
    }
}
