/*
 * Wraps a Function0 so that it goes through a screen-specific helper. Index 0 hands it to
 * ModelsScreenKt.invokeModelsAction and any other index to UserDataScreenKt.invokeUserDataAction.
 */
package com.dordevex.neuroverse.ui.screens;

import kotlin.jvm.functions.Function0;

final public class Function0Wrapper implements Function0 {
    public final int caseIndex;
    public final Function0 function;

    public Function0Wrapper(int caseIndex, Function0 function) {
        this.caseIndex = caseIndex;
        this.function = function;
    }

    @Override
    public Object invoke() {
        int caseIndex = this.caseIndex;
        // The wrapped callback is passed to the helper, not invoked in this method.
        Function0 function = this.function;
        switch (caseIndex) {
            case 0: {
                return ModelsScreenKt.invokeModelsAction(
                        function
                );
            }
            default: {
                return UserDataScreenKt.invokeUserDataAction(
                        function
                );
            }
        }
    }
}
