/*
 * Three-argument composable content for the model download step. It passes a captured
 * ModelDownloadState and completion callback, plus the scope, composer and changed value it
 * receives, to the setup screen's step content. Kind 0 uses the plain variant with a z_2 scope;
 * any other kind uses the animated variant, which needs a b0_2 scope instead.
 */
package com.dordevex.neuroverse.activity;

import com.dordevex.neuroverse.viewModel.setupScreen.ModelDownloadState;

import androidx.compose.foundation.layout.z_2;
import androidx.compose.runtime.Composer;

import p.b0_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/** Content lambdas of the model download step of the setup screen. */
public final class ModelDownloadStepLambda implements Function3 {

    public final int kind;
    public final ModelDownloadState state;
    public final Function0 onDone;

    public ModelDownloadStepLambda(ModelDownloadState source, Function0 callback, int type) {
        this.kind = type;
        this.state = source;
        this.onDone = callback;
    }

    @Override
    public Object invoke(Object scope, Object ime, Object changed) {
        // The required scope type depends on kind, so an instance must be invoked with the
        // matching scope or the cast fails.
        switch (kind) {
            case 0:
                return SetupActivityKt.DownloadStepContent(state, onDone, (z_2) scope, (Composer) ime, (Integer) changed);
            default:
                return SetupActivityKt.DownloadStepAnimatedContent(state, onDone, (b0_2) scope, (Composer) ime, (Integer) changed);
        }
    }
}
