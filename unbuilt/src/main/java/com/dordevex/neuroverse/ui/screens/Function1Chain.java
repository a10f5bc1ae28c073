/*
 * Pairs a c_2 node with a one-argument callback. When invoked, it passes both plus the argument to
 * UserDataScreenKt: index 0 calls nodeListItems with an f0_2, and index 1 calls onNodeSelected
 * with a c_2.
 */
package com.dordevex.neuroverse.ui.screens;

import b0.f0_2;

import kotlin.jvm.functions.Function1;

import app.norrerel.c_2;

final public class Function1Chain implements Function1 {
    public final int caseIndex;
    public final Function1 callback;
    public final c_2 content;

    /**
     * The argument order picks the case. Taking the callback first gives index 1, while the
     * constructor that takes the node first gives index 0; new Function1Chain(cb, node), for
     * example, ends in onNodeSelected.
     */
    public Function1Chain(Function1 callback, c_2 content) {
        this.caseIndex = 1;
        this.callback = callback;
        this.content = content;
    }

    @Override
    public Object invoke(Object p1) {
        switch (caseIndex) {
            case 0: {
                c_2 this$0 = content;
                Function1 onVariableSelected = callback;
                return UserDataScreenKt.nodeListItems(
                        this$0,
                        onVariableSelected,
                        (f0_2) (p1)
                );
            }

            default:
                c_2 node = content;
                // onNodeSelected takes the callback before the node, the reverse of nodeListItems.
                return UserDataScreenKt.onNodeSelected(
                        callback,
                        node,
                        (c_2) p1
                );

        }


    }

    public Function1Chain(c_2 content, Function1 callback) {
        this.caseIndex = 0;
        this.content = content;
        this.callback = callback;
    }
}
