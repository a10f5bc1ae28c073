/*
 * Captures a DecodingMetrics value and an index as a composable slot that takes a composer and int
 * flags. Kind 0 renders through BodyComponentKt.metricsContent, and any other kind renders through
 * metricsDetails. Both receive metrics, then index, then the composer and flags.
 */
package com.dordevex.neuroverse.ui.screens.home;

import androidx.compose.runtime.Composer;

import com.dordevex.neuroverse.model.DecodingMetrics;

import kotlin.jvm.functions.Function2;

public final class DecodingMetricsLambda implements Function2 {
    public final /* synthetic */ int index;
    public final /* synthetic */ int kind;
    public final /* synthetic */ DecodingMetrics metrics;

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.kind) {
            default: {
                final Composer composer = (Composer)o;
                final int intValue = (Integer)o2;
                return BodyComponentKt.metricsDetails(this.metrics, this.index, composer, intValue);
            }
            case 0: {
                final Composer composer2 = (Composer)o;
                final int intValue2 = (Integer)o2;
                return BodyComponentKt.metricsContent(this.metrics, this.index, composer2, intValue2);
            }
        }
    }

    /**
     * index is stored and passed on unchanged, with no range check here.
     */
    public DecodingMetricsLambda(final DecodingMetrics metrics, final int index, final int kind) {
        this.kind = kind;
        this.metrics = metrics;
        this.index = index;
    }
}
