/*
 * Captures a value, a boolean, a function and an int, and on invoke forwards them with the
 * composer to one of six composables. The targets are TextFieldSelectionHandle,
 * SelectionHandleIcon, ContextMenuArea, ModelTopBarMenu, the regenerate picker's Show and
 * TextInputDialog. Kinds 0 to 2 pass the int as an argument and hand the incoming changed value
 * on. Kinds 3 and above ignore changed, send the int with bit 0 set as the last argument, and
 * return Unit.
 */
package com.dordevex.neuroverse.activity;

import com.dordevex.ai_module.model.ModelData;
import com.dordevex.neuroverse.ui.components.RegenerateModelPickerDialogKt;
import com.dordevex.neuroverse.ui.screens.home.TopBarComponentKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c_2;

import u0.b2_2;
import u0.y1_2;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Composable lambdas capturing a value, a flag, a callback and changed flags. */
public final class ComposableWrapper implements Function2 {

    public final Object arg1;
    public final boolean arg2;
    public final Object arg3;
    /**
     * Kinds 0 to 2 pass it as a plain argument. In the other kinds 1 is OR-ed in first, so 6
     * becomes 7 and 7 stays 7.
     */
    public final int arg4;
    public final int type;

    /**
     * General constructor, used where no typed one exists. The function slot must be a Function1
     * for kinds 0 and 2, a Function0 for kind 1 and a Function2 for kind 3, because invoke casts
     * it to exactly that.
     */
    public ComposableWrapper(Object a, boolean b, Function c, int n, int type) {
        this.type  = type;
        this.arg1  = a;
        this.arg2  = b;
        this.arg3  = c;
        this.arg4 = n;
    }

    /**
     * Fixes kind 4. Parameters arrive as value, callback, flag, and SelectionHandleIcon receives
     * them in that order from arg1, arg3, arg2.
     */
    public ComposableWrapper(s1.s_2 a, Function0 c, boolean b, int n) {
        this.type  = 4;
        this.arg1  = a;
        this.arg3  = c;
        this.arg2  = b;
        this.arg4 = n;
    }

    /**
     * Kind 5 has no case and runs the default branch, where the flag is the first argument.
     */
    public ComposableWrapper(boolean b, m3.j_2 a, y1_2 c, int n) {
        this.type  = 5;
        this.arg2  = b;
        this.arg1  = a;
        this.arg3  = c;
        this.arg4 = n;
    }

    @Override
    public Object invoke(Object ime, Object changed) {
        switch (type) {
            // Runs for kind 5 and any kind not 0 to 4.
            default:
                b2_2.TextFieldSelectionHandle(
                        arg2,
                        (m3.j_2) arg1,
                        (y1_2) arg3,
                        (Composer) ime,
                        c_2.h(arg4 | 1));
                return Unit.INSTANCE;
            case 4:
                u0.h.SelectionHandleIcon(
                        (s1.s_2) arg1,
                        (Function0) arg3,
                        arg2,
                        (Composer) ime,
                        c_2.h(arg4 | 1));
                return Unit.INSTANCE;
            case 3:
                g0.s0_2.ContextMenuArea(
                        (r0.x_2) arg1,
                        arg2,
                        (Function2) arg3,
                        (Composer) ime,
                        c_2.h(arg4 | 1));
                return Unit.INSTANCE;
            case 2:
                return TopBarComponentKt.ModelTopBarMenu(
                        (ModelData) arg1,
                        arg2,
                        (Function1) arg3,
                        arg4,
                        (Composer) ime,
                        (Integer) changed);
            case 1:
                return RegenerateModelPickerDialogKt.Show(
                        (String) arg1,
                        arg2,
                        (Function0) arg3,
                        arg4,
                        (Composer) ime,
                        (Integer) changed);
            case 0:
                return TempActivityKt.TextInputDialog(
                        (String) arg1,
                        arg2,
                        (Function1) arg3,
                        arg4,
                        (Composer) ime,
                        (Integer) changed);
        }
    }
}
