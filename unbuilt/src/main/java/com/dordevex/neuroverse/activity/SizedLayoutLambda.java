/*
 * Serves two unrelated roles behind one Function3 type. Kind 0 renders a setup option composable,
 * and every other kind acts as a measure block that takes a scope, a measurable and constraints.
 * In the measure role, the values of startState and endState are combined with the incoming
 * constraints through n3.b_2 helpers. flag then decides which bounds the child is measured with,
 * and the layout reports the child's measured size.
 */
package com.dordevex.neuroverse.activity;

import androidx.compose.runtime.Composer;

import app.ui.o4_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class SizedLayoutLambda implements Function3 {
    public final Object startState;
    public final Object endState;
    public final boolean flag;
    public final int kind;

    /**
     * The fields' types depend on kind: kind 0 needs a Function0 and a SetupOption, and the others
     * need two m1_2 state objects that invoke reads through u1_2.
     */
    public SizedLayoutLambda(boolean flag, Object startState, Object endState, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.startState = startState;
        this.endState = endState;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        switch (this.kind) {
            case 0: {
                Function0 startState = (Function0) this.startState;
                SetupOption endState = (SetupOption) this.endState;
                p.b0_2 scope = (p.b0_2) arg1;
                Composer composer = (Composer) arg2;
                int changed = (Integer) arg3;
                return SetupActivityKt.optionContent(this.flag, startState, endState, scope, composer, changed);
            }
            default: {
                androidx.compose.runtime.m1_2 startState = (androidx.compose.runtime.m1_2) this.startState;
                androidx.compose.runtime.m1_2 endState = (androidx.compose.runtime.m1_2) this.endState;
                o2.s0_2 scope = (o2.s0_2) arg1;
                o2.p0_2 measurable = (o2.p0_2) arg2;
                n3.a_2 constraints = (n3.a_2) arg3;
                long constraintValue = constraints.a;
                float f = o4_2.a;
                // start is derived from the start state's value and the constraints, and size from
                // the end state's value and the same constraints.
                int start = n3.b_2.g(((androidx.compose.runtime.u1_2) startState).e(), constraintValue);
                long currentConstraints = constraints.a;
                int size = n3.b_2.f(((androidx.compose.runtime.u1_2) endState).e(), currentConstraints);
                boolean flag = this.flag;
                // When flag is true, left and right both equal start; when it is false, left comes
                // from a_2.k and right from a_2.i of the constraints. For example, flag true and
                // start 120 give left = right = 120.
                int left = flag ? start : n3.a_2.k(currentConstraints);
                int right = !flag ? n3.a_2.i(currentConstraints) : start;
                // Builds the child constraints from the original ones with the chosen left and
                // right, 0 and size; these go to measurable.d, whose result supplies the reported
                // width and height.
                long childConstraints = n3.a_2.b(constraints.a, left, right, 0, size, 4);
                o2.e1_2 result = measurable.d(childConstraints);
                int width = result.l;
                int height = result.m;
                androidx.compose.foundation.layout.l_2 segment = new androidx.compose.foundation.layout.l_2(result, 8);
                // segment wraps the measured result and is passed to scope.L together with the
                // child's width and height, so the layout's size equals the child's.
                return scope.L(width, height, ma.u_2.l, segment);
            }
        }
    }
}
