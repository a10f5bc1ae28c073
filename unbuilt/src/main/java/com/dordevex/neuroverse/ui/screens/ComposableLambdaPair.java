/*
 * Binds a c_2 node, a one-argument callback and a flags int to one of two UserDataScreenKt
 * functions, called with the Composer and boxed int given at invoke time. Index 0 calls
 * nodeEditorContent and any other index calls nodeEditorDialog. Both targets get the same
 * arguments in the same order, so the index alone decides which one runs.
 */
package com.dordevex.neuroverse.ui.screens;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;

import app.norrerel.c_2;

import kotlin.jvm.functions.Function2;

final public class ComposableLambdaPair implements Function2 {
    public final int caseIndex;
    public final c_2 content;
    public final Function1 function;
    public final int flags;

    public ComposableLambdaPair(c_2 content, Function1 function, int flags, int caseIndex) {
        this.caseIndex = caseIndex;
        this.content = content;
        this.function = function;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        int caseIndex = this.caseIndex;
        Composer composer = (Composer) p1;
        // Unboxed before the switch, so a null p2 throws whichever case runs.
        int changed = (Integer) p2;

        switch (caseIndex) {
            case 0: {
                c_2 content = this.content;
                Function1 function = this.function;
                return UserDataScreenKt.nodeEditorContent(
                        content,
                        function,
                        flags,
                        composer,
                        changed
                );
            }

            default: {
                c_2 content = this.content;
                Function1 function = this.function;
                return UserDataScreenKt.nodeEditorDialog(
                        content,
                        function,
                        flags,
                        composer,
                        changed
                );
            }
        }
    }


}
