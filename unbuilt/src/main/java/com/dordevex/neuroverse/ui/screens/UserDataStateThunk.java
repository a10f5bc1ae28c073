/*
 * Zero-argument function that holds a user-data view model. Invoking it runs one of five
 * UserDataScreenKt actions on that view model, chosen by kind, and returns that action's result.
 */
package com.dordevex.neuroverse.ui.screens;

import com.dordevex.neuroverse.viewModel.userdata.UserDataViewerViewModel;

import kotlin.jvm.functions.Function0;

public final class UserDataStateThunk implements Function0 {
    public final int kind;
    public final UserDataViewerViewModel viewModel;

    /**
     * Kind is accepted without a range check; values outside 0 to 3 all select the close action.
     */
    public UserDataStateThunk(UserDataViewerViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kind 0 loads, 1 clears, 2 selects and 3 saves. Anything else, such as 4 or -1, closes.
        // Each branch passes only the view model.
        switch (this.kind) {
            case 0:
                return UserDataScreenKt.UserDataLoadAction$lambda$64$lambda$43$lambda$32$lambda$17$lambda$16(this.viewModel);
            case 1:
                return UserDataScreenKt.UserDataClearAction$lambda$64$lambda$43$lambda$32$lambda$17$lambda$16$lambda$14(this.viewModel);
            case 2:
                return UserDataScreenKt.UserDataSelectAction$lambda$64$lambda$43$lambda$32$lambda$17$lambda$16$lambda$15(this.viewModel);
            case 3:
                return UserDataScreenKt.UserDataSaveAction$lambda$64$lambda$43$lambda$32$lambda$17$lambda$16$lambda$13(this.viewModel);
            default:
                return UserDataScreenKt.UserDataCloseAction$lambda$64$lambda$43$lambda$32$lambda$17$lambda$16$lambda$12(this.viewModel);
        }
    }
}
