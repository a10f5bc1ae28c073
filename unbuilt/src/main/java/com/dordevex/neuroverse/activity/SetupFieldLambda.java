/*
 * Captures arguments for four composable calls (a setup option row, decoded text, a settings
 * option and a dropdown trailing icon) and renders the chosen one when invoked with a Composer and
 * an Integer. Two untyped fields, $label and $onClick, change type by kind and are cast back in
 * invoke(). The boolean keeps the same position in every call.
 */
package com.dordevex.neuroverse.activity;

import com.dordevex.neuroverse.ui.components.DecoderKt;
import com.dordevex.neuroverse.ui.screens.SettingsScreenKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c_2;

import app.ui.DropdownDefaults;

import base.UnitValue;

import layout.ItemsHolder;

import kotlin.jvm.functions.Function0;

import lambdas.ComposableLambda2;

public final class SetupFieldLambda implements ComposableLambda2 {
    // selects which wrapped call invoke() makes
    public final int $content$;
    public final boolean $enabled;
    public final Object $label;
    public final Object $onClick;
    public final int $switchArgs;
    public final int $switchLogic;

    /**
     * Kind 2: the first argument is stored as changed yet reaches settingsOption as its first
     * parameter, and the second callback is kept in $label.
     */
    public SetupFieldLambda(int changed, boolean enabled, Function0 onClick, Function0 onLabelClick, int defaults) {
        this.$content$ = 2;
        this.$switchArgs = changed;
        this.$enabled = enabled;
        this.$onClick = onClick;
        this.$label = onLabelClick;
        this.$switchLogic = defaults;
    }

    /**
     * The caller's kind decides how invoke() reads the fields: for 0, label must be a SetupOption
     * and onClick a Function0; for 3 and any unmatched kind, label must be a DropdownDefaults and
     * onClick an ItemsHolder.
     */
    public SetupFieldLambda(Object label, boolean enabled, Object onClick, int changed, int defaults, int kind) {
        this.$content$ = kind;
        this.$label = label;
        this.$enabled = enabled;
        this.$onClick = onClick;
        this.$switchArgs = changed;
        this.$switchLogic = defaults;
    }

    /**
     * Kind 1: the modifier is kept in $onClick and the text in $label.
     */
    public SetupFieldLambda(boolean enabled, String label, ItemsHolder modifier, int changed, int defaults) {
        this.$content$ = 1;
        this.$enabled = enabled;
        this.$label = label;
        this.$onClick = modifier;
        this.$switchArgs = changed;
        this.$switchLogic = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.$content$) {
            case 0:
                return SetupActivityKt.setupOptionRow((SetupOption) this.$label, this.$enabled, (Function0) this.$onClick, this.$switchArgs, this.$switchLogic, (Composer) p1, ((Integer) p2).intValue());
            case 1:
                // Arguments are reordered back for decodedText: flag, text, then the modifier
                // taken from $onClick.
                return DecoderKt.decodedText(this.$enabled, (String) this.$label, (ItemsHolder) this.$onClick, this.$switchArgs, this.$switchLogic, (Composer) p1, ((Integer) p2).intValue());
            case 2:
                return SettingsScreenKt.settingsOption(this.$switchArgs, this.$enabled, (Function0) this.$onClick, (Function0) this.$label, this.$switchLogic, (Composer) p1, ((Integer) p2).intValue());
            // Reached for kind 3 and any unmatched kind; the stored changed value gets its lowest
            // bit set through c_2.h, while the other branches forward it unchanged.
            default: {
                ((Integer) p2).intValue();
                ((DropdownDefaults) this.$label).TrailingIcon(this.$enabled, (ItemsHolder) this.$onClick, (Composer) p1, c_2.h(this.$switchArgs | 1), this.$switchLogic);
                return UnitValue.value;
            }
        }
    }
}
