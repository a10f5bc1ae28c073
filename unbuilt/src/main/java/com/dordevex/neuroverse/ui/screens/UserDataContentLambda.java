/*
 * Two-argument composable function that holds a user-data view model, an int value and a changed
 * mask. Invoking it passes those, the composer and the unboxed flags to the list, header or footer
 * function in UserDataScreenKt, picked by kind, and returns the result.
 */
package com.dordevex.neuroverse.ui.screens;

import androidx.compose.runtime.Composer;

import com.dordevex.neuroverse.viewModel.userdata.UserDataViewerViewModel;

import functions.ComposableLambda2;

public final class UserDataContentLambda implements ComposableLambda2 {
    public final int kind;
    public final UserDataViewerViewModel viewModel;
    public final int value;
    public final int changed;

    /**
     * Kind comes last and is not checked, so any int is accepted here.
     */
    public UserDataContentLambda(UserDataViewerViewModel viewModel, int value, int changed, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.value = value;
        this.changed = changed;
    }

    @Override // functions.ComposableLambda2
    public final Object invoke(Object composerArg, Object flagsArg) {
        // Kind 0 draws the list and kind 1 the header; every other kind, such as 2 or -1, draws
        // the footer. All three calls take the same arguments in the same order.
        switch (this.kind) {
            case 0:
                return UserDataScreenKt.UserDataList$lambda$59(this.viewModel, this.value, this.changed, (Composer) composerArg, ((Integer) flagsArg).intValue());
            case 1:
                return UserDataScreenKt.UserDataHeader$lambda$52(this.viewModel, this.value, this.changed, (Composer) composerArg, ((Integer) flagsArg).intValue());
            default:
                return UserDataScreenKt.UserDataFooter$lambda$53(this.viewModel, this.value, this.changed, (Composer) composerArg, ((Integer) flagsArg).intValue());
        }
    }
}
