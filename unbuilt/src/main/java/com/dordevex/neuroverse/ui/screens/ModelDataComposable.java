/*
 * Captures one ModelData and, when invoked with a scope, a Composer and a boxed int, passes it
 * with those values to one of four content functions. The index decides both the target and the
 * type p1 must have: a1 for 0, b0_2 for 1 and 2, and z_2 for any other index. A scope of the wrong
 * type throws ClassCastException at the cast, before any target runs.
 */
package com.dordevex.neuroverse.ui.screens;

import androidx.compose.foundation.layout.a1;
import androidx.compose.foundation.layout.z_2;
import androidx.compose.runtime.Composer;

import com.dordevex.ai_module.model.ModelData;

import p.b0_2;

import kotlin.jvm.functions.Function3;

final public class ModelDataComposable implements Function3 {
    public final int caseIndex;
    public final ModelData modelData;

    public ModelDataComposable(ModelData modelData, int caseIndex) {
        this.caseIndex = caseIndex;
        this.modelData = modelData;
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {

        switch (caseIndex) {
            case 0: {
                a1 TextButton = (a1) p1;
                Composer $composer = (Composer) p2;
                // Unboxing p3 throws NullPointerException if it is null.
                int $changed = (int) p3;
                return ModelsScreenKt.modelButtonContent(
                        modelData,
                        TextButton,
                        $composer,
                        $changed
                );
            }
            // Cases 1 and 2 take the same b0_2 scope and differ only in target:
            // modelAnimatedContent versus modelAnimatedDetails.
            case 1: {
                b0_2 AnimatedContent = (b0_2) p1;
                Composer $composer = (Composer) p2;
                int $changed = (int) p3;
                return ModelsScreenKt.modelAnimatedContent(
                        modelData,
                        AnimatedContent,
                        $composer,
                        $changed
                );
            }
            case 2: {
                b0_2 AnimatedContent = (b0_2) p1;
                Composer $composer = (Composer) p2;
                int $changed = (int) p3;
                return ModelsScreenKt.modelAnimatedDetails(
                        modelData,
                        AnimatedContent,
                        $composer,
                        $changed
                );
            }
            // The only branch routed to SettingsScreenKt rather than ModelsScreenKt. It is reached
            // by index 3 or by any other value outside 0 to 2.
            default: {
                z_2 ElevatedCard = (z_2) p1;
                Composer $composer = (Composer) p2;
                int $changed = (int) p3;
                return SettingsScreenKt.modelCardContent(
                        modelData,
                        ElevatedCard,
                        $composer,
                        $changed
                );
            }
        }
    }
}
