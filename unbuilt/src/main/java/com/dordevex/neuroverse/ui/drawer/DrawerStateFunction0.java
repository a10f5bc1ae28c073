/*
 * Wraps one MutableState as a no-argument function whose branch is fixed by kind. Kinds 0 and 1
 * pass the state to SettingsDrawerContentKt. Kinds 2 and 3 overwrite the state and return
 * UnitValue.Value. The remaining kinds read the state back as a Measurement or a List.
 */
package com.dordevex.neuroverse.ui.drawer;

import androidx.compose.runtime.MutableState;

import ui.Dimens;
import app.ui.EmptyState;

import java.util.List;

import kotlin.KotlinNothingValueException;
import kotlin.jvm.functions.Function0;

import base.UnitValue;

import measure.Measurement;

import util.Errors;

public final class DrawerStateFunction0 implements Function0 {
    public final int kind;
    public final MutableState state;

    public DrawerStateFunction0(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.kind;
        UnitValue unitValue = UnitValue.Value;
        MutableState state = this.state;
        switch (kind) {
            case 0:
                return SettingsDrawerContentKt.readState(state);
            case 1:
                return SettingsDrawerContentKt.applyState(state);
            case 2:
                state.setValue(unitValue);
                return unitValue;
            case 3:
                // The cast and the getClass call make this branch throw unless the state holds a
                // non-null EmptyState; only then is the state reset to a fresh EmptyState.
                EmptyState emptyState = (EmptyState) state.getValue();
                emptyState.getClass();
                float defaultDimen = Dimens.Default;
                state.setValue(new EmptyState());
                return unitValue;
            case 4:
                // A null Measurement is returned as is here, unlike kinds 6 and up.
                return (Measurement) state.getValue();
            case 5:
                // Only this kind checks the state reference itself for null, and it returns null
                // instead of reading it.
                return state != null ? (List) state.getValue() : null;
            case 6:
                Measurement measurement = (Measurement) state.getValue();
                if (measurement != null) {
                    return measurement;
                }
                // Kinds 6 and 7, and every kind outside 0 to 5, require a non-null Measurement.
                // The throw after Errors.fail means a null value never ends in a normal return.
                Errors.fail("Required value was null.");
                throw new KotlinNothingValueException();
            case 7:
                Measurement measurement2 = (Measurement) state.getValue();
                if (measurement2 != null) {
                    return measurement2;
                }
                Errors.fail("Required value was null.");
                throw new KotlinNothingValueException();
            default:
                Measurement measurement3 = (Measurement) state.getValue();
                if (measurement3 != null) {
                    return measurement3;
                }
                Errors.fail("Required value was null.");
                throw new KotlinNothingValueException();
        }
    }
}
