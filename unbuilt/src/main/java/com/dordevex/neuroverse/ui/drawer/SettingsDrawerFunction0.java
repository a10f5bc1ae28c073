/*
 * Wraps a no-argument function and, depending on kind, either forwards it to a
 * SettingsDrawerContentKt helper or turns the Number it returns into a Dp, a Float or a Boolean.
 */
package com.dordevex.neuroverse.ui.drawer;

import ui.SetMap;

import kotlin.jvm.functions.Function0;

public final class SettingsDrawerFunction0 implements Function0 {
    public final int kind;
    public final Function0 function;

    public SettingsDrawerFunction0(int kind, Function0 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return SettingsDrawerContentKt.runAction(this.function);
            case 1:
                return SettingsDrawerContentKt.runCallback(this.function);
            case 2:
                return SettingsDrawerContentKt.runHandler(this.function);
            case 3:
                // For kinds 3 to 6 and 8 upward, the wrapped function must return a Number, or the
                // cast throws ClassCastException.
                return SetMap.density.toDp(((Number) this.function.invoke()).floatValue());
            case 4:
                // Gives the complement of the value, so 0.3 becomes 0.7.
                return Float.valueOf(1.0f - ((Number) this.function.invoke()).floatValue());
            case 5:
                return Boolean.valueOf(((Number) this.function.invoke()).floatValue() < 0.5f);
            // Clamps the value into 0 to 1: -0.2 gives 0, 1.4 gives 1 and 0.6 stays 0.6. NaN fails
            // both comparisons and passes through unchanged. Kind 8 and the default branch clamp
            // the same way.
            case 6: {
                float value = ((Number) this.function.invoke()).floatValue();
                if (value < 0.0f) {
                    value = 0.0f;
                }
                return Float.valueOf(value > 1.0f ? 1.0f : value);
            }
            case 7:
                // The function's result is discarded, and TRUE is returned whatever it was.
                this.function.invoke();
                return Boolean.TRUE;
            case 8: {
                float value = ((Number) this.function.invoke()).floatValue();
                if (value < 0.0f) {
                    value = 0.0f;
                }
                return Float.valueOf(value > 1.0f ? 1.0f : value);
            }
            default: {
                float value = ((Number) this.function.invoke()).floatValue();
                if (value < 0.0f) {
                    value = 0.0f;
                }
                return Float.valueOf(value > 1.0f ? 1.0f : value);
            }
        }
    }
}
