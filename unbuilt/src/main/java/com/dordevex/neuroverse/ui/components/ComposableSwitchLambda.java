package com.dordevex.neuroverse.ui.components;

import androidx.compose.runtime.p_2;

import com.dordevex.neuroverse.ui.screens.home.BodyComponentKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ComposableSwitchLambda implements ya.l_2 {
    // selects which merged lambda body runs
    public final int id;
    public final float size;
    public final Object delegate;
    public final boolean enabled;
    public final int flags;
    public final Object label;
    public final int modifierFlags;
    public final Function0 onClick;

    /**
     * Fixes id 0. Here delegate holds a Function1 and label holds an s1.s_2, not a string.
     */
    public ComposableSwitchLambda(float f, Function1 function1, Function0 function0, s1.s_2 item, boolean z, int i, int i2) {
        this.id = 0;
        this.size = f;
        this.delegate = function1;
        this.onClick = function0;
        this.label = item;
        this.enabled = z;
        this.flags = i;
        this.modifierFlags = i2;
    }

    /**
     * The id is the last argument and must be non-zero. Id 1 expects an e2.g_2 delegate and any
     * other value a d2.b_2. Passing 0 would make invoke cast the string label to s1.s_2 and throw.
     */
    public ComposableSwitchLambda(Object obj, String str, Function0 function0, float f, boolean z, int i, int i2, int i3) {
        this.id = i3;
        this.delegate = obj;
        this.label = str;
        this.onClick = function0;
        this.size = f;
        this.enabled = z;
        this.flags = i;
        this.modifierFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // flags and modifierFlags pass unchanged to every target.
        switch (this.id) {
            case 0:
                return TTSPlaybackBarKt.sliderControl(this.size, (Function1) this.delegate, this.onClick, (s1.s_2) this.label, this.enabled, this.flags, this.modifierFlags, (p_2) obj, ((Integer) obj2).intValue());
            case 1:
                return BodyComponentKt.iconActionButton((e2.g_2) this.delegate, (String) this.label, this.onClick, this.size, this.enabled, this.flags, this.modifierFlags, (p_2) obj, ((Integer) obj2).intValue());
            default:
                return BodyComponentKt.imageActionButton((d2.b_2) this.delegate, (String) this.label, this.onClick, this.size, this.enabled, this.flags, this.modifierFlags, (p_2) obj, ((Integer) obj2).intValue());
        }
    }
}
