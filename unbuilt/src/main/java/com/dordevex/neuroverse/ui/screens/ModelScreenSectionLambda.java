/*
 * Two-argument composable function that holds one callback, an int value and a changed mask.
 * Invoking it sends them, with the composer and unboxed flags, to one of three static functions
 * across ModelsScreenKt and SettingsScreenKt. The constructor used decides which callback type is
 * stored.
 */
package com.dordevex.neuroverse.ui.screens;

import androidx.compose.runtime.Composer;

import core.FunctionBase;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import functions.ComposableLambda2;

public final class ModelScreenSectionLambda implements ComposableLambda2 {
    public final int kind;
    public final int value;
    /**
     * Typed as FunctionBase so that either a Function0 or a Function1 can be stored; invoke casts
     * it back according to kind.
     */
    public final FunctionBase callback;
    public final int changed;

    /**
     * The caller supplies kind. Branches 0 and 1 cast the callback to Function0, so this
     * constructor matches those two.
     */
    public ModelScreenSectionLambda(Function0 callback, int value, int changed, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.value = value;
        this.changed = changed;
    }

    /**
     * Kind is fixed at 2, the default branch, and that is the only branch that casts the callback
     * to Function1.
     */
    public ModelScreenSectionLambda(int value, int changed, Function1 callback) {
        this.kind = 2;
        this.value = value;
        this.callback = callback;
        this.changed = changed;
    }

    @Override // functions.ComposableLambda2
    public final Object invoke(Object composerArg, Object flagsArg) {
        switch (this.kind) {
            case 0:
                return ModelsScreenKt.ModelsBottomBar$lambda$43((Function0) this.callback, this.value, this.changed, (Composer) composerArg, ((Integer) flagsArg).intValue());
            case 1:
                return SettingsScreenKt.SettingsScreenWrapper$lambda$136((Function0) this.callback, this.value, this.changed, (Composer) composerArg, ((Integer) flagsArg).intValue());
            default:
                // Here value comes before the callback in the argument list, the reverse of the
                // other two branches.
                return SettingsScreenKt.TTSVoiceSectionItem$lambda$84$lambda$83$lambda$81(this.value, (Function1) this.callback, this.changed, (Composer) composerArg, ((Integer) flagsArg).intValue());
        }
    }
}
