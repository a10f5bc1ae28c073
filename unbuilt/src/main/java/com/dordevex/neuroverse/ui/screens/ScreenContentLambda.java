/*
 * Two-argument composable function that holds a subject and a boolean. Invoking it renders the
 * subject through ModelsScreenKt.CategorySection or UserDataScreenKt.UserDataNodeContent, chosen
 * by kind, and returns the callee's result.
 */
package com.dordevex.neuroverse.ui.screens;

import androidx.compose.runtime.Composer;

import functions.ComposableLambda2;
import app.norrerel.NeuronNode;

public final class ScreenContentLambda implements ComposableLambda2 {
    public final int kind;
    /**
     * Must be a ModelCategory when kind is 0 and a NeuronNode for every other kind; invoke casts
     * it without any check first.
     */
    public final Object subject;
    /**
     * Goes unchanged to the callee as its second argument.
     */
    public final boolean flag;

    public ScreenContentLambda(Object subject, boolean flag, int kind) {
        this.kind = kind;
        this.subject = subject;
        this.flag = flag;
    }

    @Override // functions.ComposableLambda2
    public final Object invoke(Object composerArg, Object flagsArg) {
        switch (this.kind) {
            case 0:
                ModelCategory modelCategory = (ModelCategory) this.subject;
                boolean categoryFlag = this.flag;
                Composer composer = (Composer) composerArg;
                // A null flagsArg throws NullPointerException here, before the callee runs; the
                // same holds in the default branch.
                int intValue = ((Integer) flagsArg).intValue();
                return ModelsScreenKt.CategorySection(modelCategory, categoryFlag, composer, intValue);
            default:
                NeuronNode neuronNode = (NeuronNode) this.subject;
                boolean nodeFlag = this.flag;
                Composer composer2 = (Composer) composerArg;
                int intValue2 = ((Integer) flagsArg).intValue();
                return UserDataScreenKt.UserDataNodeContent(neuronNode, nodeFlag, composer2, intValue2);
        }
    }
}
