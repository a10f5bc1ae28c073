/*
 * Two-argument composable function that holds a subject, a boolean, an action and a changed mask.
 * Invoking it draws either a model category header or a user-data card, and the constructor used
 * decides which.
 */
package com.dordevex.neuroverse.ui.screens;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;

import functions.ComposableLambda2;
import app.norrerel.NeuronNode;

public final class ScreenSectionLambda implements ComposableLambda2 {
    public final int kind;
    /**
     * Typed Object because it holds a ModelCategory for kind 0 and a NeuronNode for kind 1.
     */
    public final Object subject;
    public final boolean flag;
    public final Function0 action;
    public final int changed;

    /**
     * Picking this overload fixes kind 0; the subject comes third, after the flag and the action.
     */
    public ScreenSectionLambda(boolean flag, Function0 action, ModelCategory subject, int changed) {
        this.kind = 0;
        this.flag = flag;
        this.action = action;
        this.subject = subject;
        this.changed = changed;
    }

    /**
     * Picking this overload fixes kind 1; the subject comes first, so the two overloads differ by
     * parameter types.
     */
    public ScreenSectionLambda(NeuronNode subject, boolean flag, Function0 action, int changed) {
        this.kind = 1;
        this.subject = subject;
        this.flag = flag;
        this.action = action;
        this.changed = changed;
    }

    @Override // functions.ComposableLambda2
    public final Object invoke(Object composerArg, Object flagsArg) {
        switch (this.kind) {
            case 0:
                // No constructor sets a kind other than 0 or 1, so the default branch always means
                // kind 1.
                return ModelsScreenKt.CategoryHeader$lambda$74(this.flag, this.action, (ModelCategory) this.subject, this.changed, (Composer) composerArg, ((Integer) flagsArg).intValue());
            default:
                return UserDataScreenKt.UserDataCard$lambda$64$lambda$43((NeuronNode) this.subject, this.flag, this.action, this.changed, (Composer) composerArg, ((Integer) flagsArg).intValue());
        }
    }
}
