/*
 * Captures a model, a name and flags, and when invoked with a Composer and an Integer it renders
 * either the setup model-name row or the model-name detail, depending on kind.
 */
package com.dordevex.neuroverse.activity;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class NamedModelLambda implements Function2 {
    public final String name;
    public final e2.g_2 model;
    public final int flags;
    public final int kind;

    /**
     * This constructor sets kind 0, and the one that takes name first sets kind 1, so the
     * parameter order alone decides which branch runs.
     */
    public NamedModelLambda(e2.g_2 model, String name, int flags) {
        this.kind = 0;
        this.model = model;
        this.name = name;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        int changed = (Integer) arg2;
        return switch (this.kind) {
            case 0 -> SetupActivityKt.modelNameRow(this.model, this.name, this.flags, composer, changed);
            default -> SetupActivityKt.modelNameDetail(this.model, this.name, this.flags, composer, changed);
        };
    }

    public NamedModelLambda(String name, e2.g_2 model, int flags) {
        this.kind = 1;
        this.name = name;
        this.model = model;
        this.flags = flags;
    }
}
