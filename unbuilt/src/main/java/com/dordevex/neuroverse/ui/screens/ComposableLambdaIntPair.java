/*
 * Captures an s_2 and two ints and draws them when invoked with a Composer and a boxed int. Index
 * 0 forwards all five values to iconContent and returns its result. Any other index calls g0.c_2.a
 * and returns Unit.
 */
package com.dordevex.neuroverse.ui.screens;

import androidx.compose.runtime.Composer;

import s1.s_2;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

final public class ComposableLambdaIntPair implements Function2 {
    public final int caseIndex;
    public final s_2 captured;
    public final int firstFlags;
    public final int secondFlags;

    public ComposableLambdaIntPair(s_2 captured, int firstFlags, int secondFlags, int caseIndex) {
        this.caseIndex = caseIndex;
        this.captured = captured;
        this.firstFlags = firstFlags;
        this.secondFlags = secondFlags;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        int caseIndex = this.caseIndex;
        Composer composer = (Composer) p1;
        // Both casts happen before the switch, so a wrong p1 or p2 type fails whichever case is
        // chosen.
        Integer changed = (Integer) p2;
        switch (caseIndex) {
            case 0: {
                s_2 icon = captured;
                int tint = firstFlags;
                int i = secondFlags;
                return SettingsScreenKt.iconContent(
                        icon,
                        tint,
                        i,
                        composer,
                        changed
                );
            }

            default: {
                s_2 icon = captured;
                int tint = firstFlags;
                int i = secondFlags;
                // This branch does not forward the changed value. getClass only makes a null p2
                // throw NullPointerException.
                changed.getClass();
                // The argument order differs from case 0: the Composer comes second, ahead of the
                // two ints.
                g0.c_2.a(
                        icon,
                        composer,
                        tint,
                        i
                );
                return Unit.INSTANCE;
            }
        }
    }

}
