/*
 * Two-argument composable function that holds a subject, a boolean, a number and a changed mask.
 * Invoking it draws either a models section from a String or a user-data row from a NeuronNode.
 * The overload used to build the object decides which.
 */
package com.dordevex.neuroverse.ui.screens;

import androidx.compose.runtime.Composer;

import functions.ComposableLambda2;
import app.norrerel.NeuronNode;

public final class TextOrUserDataLambda implements ComposableLambda2 {
    public final int kind;
    /**
     * Typed Object because it holds a String for kind 0 and a NeuronNode for kind 1.
     */
    public final Object subject;
    public final boolean flag;
    public final int number;
    public final int changed;

    /**
     * Choosing this overload fixes kind 0; flag comes before number here.
     */
    public TextOrUserDataLambda(String subject, boolean flag, int number, int changed) {
        this.kind = 0;
        this.subject = subject;
        this.flag = flag;
        this.number = number;
        this.changed = changed;
    }

    /**
     * Choosing this overload fixes kind 1; number comes before flag, so the two overloads also
     * differ in parameter order.
     */
    public TextOrUserDataLambda(NeuronNode subject, int number, boolean flag, int changed) {
        this.kind = 1;
        this.subject = subject;
        this.number = number;
        this.flag = flag;
        this.changed = changed;
    }

    @Override // functions.ComposableLambda2
    public final Object invoke(Object composerArg, Object flagsArg) {
        switch (this.kind) {
            case 0:
                String text = (String) this.subject;
                boolean textFlag = this.flag;
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) flagsArg).intValue();
                // Order passed here: text, flag, number, changed.
                return ModelsScreenKt.ModelsSection$lambda$140(text, textFlag, this.number, this.changed, composer, intValue);
            default:
                NeuronNode neuronNode = (NeuronNode) this.subject;
                boolean nodeFlag = this.flag;
                Composer composer2 = (Composer) composerArg;
                int intValue2 = ((Integer) flagsArg).intValue();
                // Order passed here: node, number, flag, changed. This matches the kind-1
                // constructor's parameter order, not the kind-0 order.
                return UserDataScreenKt.UserDataRow$lambda$44(neuronNode, this.number, nodeFlag, this.changed, composer2, intValue2);
        }
    }
}
