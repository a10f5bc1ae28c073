/*
 * Wraps a zero-argument callback for a label or action slot. invoke takes a Composer and a boxed
 * int and passes them, together with the callback, to one of three content functions. Index 0 goes
 * to ModelsScreenKt.actionLabelContent, 1 to SettingsScreenKt.primaryActionContent and any other
 * index to SettingsScreenKt.secondaryActionContent.
 */
package com.dordevex.neuroverse.ui.screens;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

final public class ComposableLambdaLabel implements Function2 {
    public final int caseIndex;
    public final Function0 function;

    public ComposableLambdaLabel(int caseIndex, Function0 function) {
        this.caseIndex = caseIndex;
        this.function = function;
    }

    @Override
    public Object invoke(Object p1, Object p2) {

        int caseIndex = this.caseIndex;
        Composer composer = (Composer) p1;
        // Unboxed before the switch, so a null p2 throws NullPointerException in every case.
        int changed = (int) p2;
        // The callback is not run in this method; it is handed to the chosen content function.
        Function0 function = this.function;

        switch (caseIndex) {

            case 0: {
                return ModelsScreenKt.actionLabelContent(
                        function,
                        composer,
                        changed
                );
            }
            case 1: {
                return SettingsScreenKt.primaryActionContent(
                        function,
                        composer,
                        changed
                );
            }
            default: {
                return SettingsScreenKt.secondaryActionContent(
                        function,
                        composer,
                        changed
                );
            }
        }
    }
}
