/*
 * Holds one captured object and a boolean flag. When invoked with a scope, a Composer and a boxed
 * int, it passes them to one of three screen content functions picked by caseIndex. The captured
 * object's type depends on the index: MutableState for 0, TTSVoiceOption for 1, and c_2 for any
 * other value.
 */
package com.dordevex.neuroverse.ui.screens;

import androidx.compose.foundation.layout.b2_2;
import androidx.compose.foundation.layout.z_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import app.norrerel.c_2;

import kotlin.jvm.functions.Function3;

final public class ComposableLambdaBoolean implements Function3 {
    public final int caseIndex;
    /**
     * Passed to every branch, but in different positions: first for case 0, second for case 1 and
     * the default branch.
     */
    public final boolean enabled;
    public final Object captured;

    /**
     * Fixes caseIndex at 0, so captured must be an MutableState here.
     */
    public ComposableLambdaBoolean(MutableState captured, boolean enabled) {
        this.caseIndex = 0;
        this.enabled = enabled;
        this.captured = captured;
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        // p1 is cast to b2_2 only in case 0, while case 1 and the default branch cast it to z_2.
        // The scope the caller passes must therefore match the index.
        switch (caseIndex) {
            case 0: {
                MutableState selected = (MutableState) captured;
                b2_2 DropdownMenu = (b2_2) p1;
                Composer $composer = (Composer) p2;
                // Unboxing p3 throws NullPointerException if it is null.
                int $changed = (Integer) p3;
                return ModelsScreenKt.selectionMenuContent(
                        enabled,
                        selected,
                        DropdownMenu,
                        $composer,
                        $changed
                );
            }
            case 1: {
                TTSVoiceOption selected = (TTSVoiceOption) captured;
                z_2 DropdownMenu = (z_2) p1;
                Composer $composer = (Composer) p2;
                int $changed = (Integer) p3;
                return SettingsScreenKt.voiceOptionContent(
                        selected,
                        enabled,
                        DropdownMenu,
                        $composer,
                        $changed
                );
            }
            default: {
                c_2 this$0 = (c_2) captured;
                z_2 Modifier4 = (z_2) p1;
                Composer $composer = (Composer) p2;
                int $changed = (Integer) p3;
                return UserDataScreenKt.nodeFlagContent(
                        this$0,
                        enabled,
                        Modifier4,
                        $composer,
                        $changed
                );
            }
        }
    }

    /**
     * In this general constructor caseIndex is free, so captured must match the type that case
     * casts to. Otherwise invoke fails with ClassCastException.
     */
    public ComposableLambdaBoolean(Object captured, boolean enabled, int caseIndex) {
        this.caseIndex = caseIndex;
        this.captured = captured;
        this.enabled = enabled;
    }

}
