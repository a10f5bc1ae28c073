/*
 * Parameterless callback holding a change handler and a flag. Kinds 0 to 2 pass both to a switch
 * row, a check row or a temp toggle row. Any other kind calls the handler itself with the flag
 * inverted.
 */
package com.dordevex.neuroverse.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Callbacks passing a boolean flag to a change handler. */
public final class ToggleAction implements Function0 {

    public final Function1 onChange;
    public final boolean enabled;
    public final int kind;

    /**
     * Parameters arrive as kind, handler, flag.
     */
    public ToggleAction(int type, Function1 change, boolean on) {
        this.kind = type;
        this.onChange = change;
        this.enabled = on;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return ModelPropEditorActivityKt.PropSwitchRow(onChange, enabled);
            case 1:
                return ModelPropEditorActivityKt.PropCheckRow(onChange, enabled);
            case 2:
                return TempActivityKt.TempToggleRow(onChange, enabled);
            default:
                // The final field is never updated. With enabled true, every call sends false to
                // the handler, not alternating values.
                Boolean flipped = !enabled;
                onChange.invoke(flipped);
                return Unit.INSTANCE;
        }
    }
}
