/*
 * Wraps a SetupActivity as a no-argument callback that runs its primary action for kind 0 and its
 * secondary action for any other kind, returning that call's result.
 */
package com.dordevex.neuroverse.activity;

import kotlin.jvm.functions.Function0;

public final class SetupActivityThunk implements Function0 {
    public final SetupActivity activity;
    public final int kind;

    public SetupActivityThunk(SetupActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        return switch (this.kind) {
            case 0 -> SetupActivity.runPrimaryAction(this.activity);
            default -> SetupActivity.runSecondaryAction(this.activity);
        };
    }
}
