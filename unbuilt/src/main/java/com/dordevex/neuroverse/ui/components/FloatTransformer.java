/*
 * Implements q.x_2's float mapping: id 0 reshapes the input with easeProgress, and any other id
 * returns it unchanged.
 */
package com.dordevex.neuroverse.ui.components;

public final class FloatTransformer implements q.x_2 {
    // selects which merged lambda body runs
    public final int id;

    public FloatTransformer(int id) {
        this.id = id;
    }

    @Override
    public final float a(float f) {
        switch (this.id) {
            case 0:
                return NeuralAnimationComponentKt.easeProgress(f);
            default:
                // This is the identity, so 0.25f maps to 0.25f.
                return f;
        }
    }
}
