/*
 * A capture-free Function0 whose index picks one of three no-argument actions and returns that
 * action's result. Index 0 runs ModelsScreenKt.noAction, 1 runs ModelsScreenKt.defaultAction and
 * any other index runs SettingsScreenKt.emptyAction.
 */
package com.dordevex.neuroverse.ui.screens;

import kotlin.jvm.functions.Function0;

final public class Function0Switch implements Function0 {
    public final int caseIndex;

    public Function0Switch(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public Object invoke() {

        switch (caseIndex) {
            case 0: {
                return ModelsScreenKt.noAction();
            }
            case 1: {
                return ModelsScreenKt.defaultAction();
            }
            default: {
                return SettingsScreenKt.emptyAction();
            }
        }
    }
}
