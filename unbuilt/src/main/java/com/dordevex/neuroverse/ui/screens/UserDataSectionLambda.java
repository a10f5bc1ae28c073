/*
 * Three-argument composable function that holds one NeuronNode. Invoking it casts the receiver to
 * ItemScope, then passes the node, that scope, the composer and the unboxed flags to one of four
 * UserDataScreenKt card functions, picked by kind.
 */
package com.dordevex.neuroverse.ui.screens;

import androidx.compose.runtime.Composer;

import functions.ComposableLambda3;
import items.ItemScope;
import app.norrerel.NeuronNode;

public final class UserDataSectionLambda implements ComposableLambda3 {
    public final int kind;
    /**
     * The one node shared by every branch; only the callee changes with kind.
     */
    public final NeuronNode node;

    public UserDataSectionLambda(NeuronNode node, int kind) {
        this.kind = kind;
        this.node = node;
    }

    @Override // functions.ComposableLambda3
    public final Object invoke(Object receiverArg, Object composerArg, Object flagsArg) {
        // Kind 0 draws the content, 1 the footer and 2 the header. Every other kind draws the
        // detail, so kind 3 and kind 7 behave alike. A receiver that is not an ItemScope throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                return UserDataScreenKt.UserDataCardContent$lambda$64$lambda$43$lambda$36(this.node, (ItemScope) receiverArg, (Composer) composerArg, ((Integer) flagsArg).intValue());
            case 1:
                return UserDataScreenKt.UserDataCardFooter$lambda$64$lambda$43$lambda$42$lambda$41$lambda$40(this.node, (ItemScope) receiverArg, (Composer) composerArg, ((Integer) flagsArg).intValue());
            case 2:
                return UserDataScreenKt.UserDataCardHeader$lambda$64$lambda$43$lambda$37(this.node, (ItemScope) receiverArg, (Composer) composerArg, ((Integer) flagsArg).intValue());
            default:
                return UserDataScreenKt.UserDataCardDetail$lambda$64$lambda$43$lambda$42(this.node, (ItemScope) receiverArg, (Composer) composerArg, ((Integer) flagsArg).intValue());
        }
    }
}
