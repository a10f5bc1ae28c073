/*
 * Captures the arguments of four composable calls (a setup option list, an exposed dropdown menu,
 * an icon button and a context menu item) so each can be rerun later as a two-argument lambda
 * taking a Composer and an Integer. Each constructor fixes $content$ to one kind and spreads its
 * arguments over the shared fields, so the same field holds different types per kind: $primary is
 * a menu scope, a palette, a text or an option list. invoke() casts the fields back in the
 * matching order and forwards the stored changed and defaults values.
 */
package com.dordevex.neuroverse.activity;

import app.ui.IconButtonPalette;
import app.ui.IconButtons;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c_2;

import base.LambdaType;
import base.UnitValue;

import contextmenu.ContextMenuPalette;
import contextmenu.ContextMenuUi;

import layout.ItemsHolder;

import input.ChangeCallback;

import lambdas.ComposableLambda2;
import lambdas.ComposableLambda3;

import scroll.MenuScrollState;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ComposableInvokeLambda implements ComposableLambda2 {
    // selects which wrapped call invoke() makes
    public final int $content$;
    public final boolean $enabled;
    public final ItemsHolder $modifier;
    public final Function0 $onClick;
    public final Object $state;
    public final int $switchArgs;
    public final int $switchLogic;
    public final Object $primary;
    public final LambdaType label;

    /**
     * Kind 1: $primary holds the menu scope whose ExposedDropdownMenu is called, $state the scroll
     * state and label the menu content.
     */
    public ComposableInvokeLambda(androidx.compose.material3.a_2 menuScope, boolean expanded, Function0 onDismiss, ItemsHolder modifier, MenuScrollState scrollState, ComposableLambda3 content, int changed, int defaults) {
        this.$content$ = 1;
        this.$primary = menuScope;
        this.$enabled = expanded;
        this.$onClick = onDismiss;
        this.$modifier = modifier;
        this.$state = scrollState;
        this.label = content;
        this.$switchArgs = changed;
        this.$switchLogic = defaults;
    }

    /**
     * Kind 2: $primary holds the icon button colors, $state the interaction callback and label the
     * button content.
     */
    public ComposableInvokeLambda(Function0 onClick, ItemsHolder modifier, boolean enabled, IconButtonPalette colors, ChangeCallback interaction, ComposableLambda2 content, int changed, int defaults) {
        this.$content$ = 2;
        this.$onClick = onClick;
        this.$modifier = modifier;
        this.$enabled = enabled;
        this.$primary = colors;
        this.$state = interaction;
        this.label = content;
        this.$switchArgs = changed;
        this.$switchLogic = defaults;
    }

    /**
     * Kind 3: $primary holds the item text and $state the palette, while label holds the leading
     * icon rather than any text.
     */
    public ComposableInvokeLambda(String text, boolean enabled, ContextMenuPalette colors, ItemsHolder modifier, ComposableLambda3 leadingIcon, Function0 onClick, int changed, int defaults) {
        this.$content$ = 3;
        this.$primary = text;
        this.$enabled = enabled;
        this.$state = colors;
        this.$modifier = modifier;
        this.label = leadingIcon;
        this.$onClick = onClick;
        this.$switchArgs = changed;
        this.$switchLogic = defaults;
    }

    /**
     * Kind 0: $primary holds the option list, $state the selection callback and label the done
     * callback.
     */
    public ComposableInvokeLambda(ItemsHolder modifier, List options, boolean enabled, Function1 onSelect, Function0 onClick, Function0 onDone, int changed, int defaults) {
        this.$content$ = 0;
        this.$modifier = modifier;
        this.$primary = options;
        this.$enabled = enabled;
        this.$state = onSelect;
        this.$onClick = onClick;
        this.label = onDone;
        this.$switchArgs = changed;
        this.$switchLogic = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.$content$) {
            case 0:
                // Only this branch returns what its callee returns and passes the caller's Integer
                // through as the last argument; the other branches return UnitValue.value
                // themselves.
                return SetupActivityKt.optionList(this.$modifier, (List) this.$primary, this.$enabled, (Function1) this.$state, this.$onClick, (Function0) this.label, this.$switchArgs, this.$switchLogic, (Composer) p1, ((Integer) p2).intValue());
            // Here the stored changed value is passed through c_2.h with its lowest bit set,
            // whereas kind 0 hands it on unchanged.
            case 1: {
                ((Integer) p2).intValue();
                ((androidx.compose.material3.a_2) this.$primary).ExposedDropdownMenu(this.$enabled, this.$onClick, this.$modifier, (MenuScrollState) this.$state, (ComposableLambda3) this.label, (Composer) p1, c_2.h(this.$switchArgs | 1), this.$switchLogic);
                return UnitValue.value;
            }
            case 2: {
                ((Integer) p2).intValue();
                // Arguments are forwarded in IconButton's own order, so $primary goes in as the
                // colors and $state as the interaction callback.
                IconButtons.IconButton(this.$onClick, this.$modifier, this.$enabled, (IconButtonPalette) this.$primary, (ChangeCallback) this.$state, (ComposableLambda2) this.label, (Composer) p1, c_2.h(this.$switchArgs | 1), this.$switchLogic);
                return UnitValue.value;
            }
            // Reached for kind 3 and any other value of $content$, so any unmatched kind renders a
            // context menu item.
            default: {
                ((Integer) p2).intValue();
                ContextMenuUi.ContextMenuItem((String) this.$primary, this.$enabled, (ContextMenuPalette) this.$state, this.$modifier, (ComposableLambda3) this.label, this.$onClick, (Composer) p1, c_2.h(this.$switchArgs | 1), this.$switchLogic);
                return UnitValue.value;
            }
        }
    }
}
