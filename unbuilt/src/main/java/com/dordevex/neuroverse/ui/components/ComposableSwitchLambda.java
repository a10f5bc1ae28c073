/*
 * Holds the arguments of a button-like composable call and replays them when invoked with a
 * Composer and a boxed Integer. Id 0 goes to TTSPlaybackBarKt.sliderControl. Id 1 goes to
 * iconActionButton and any other id to imageActionButton in BodyComponentKt; both take the same
 * seven captured values but a different first-argument type.
 */
package com.dordevex.neuroverse.ui.components;

import androidx.compose.runtime.Composer;

import com.dordevex.neuroverse.ui.screens.home.BodyComponentKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableSwitchLambda implements Function2 {
    // selects which merged lambda body runs
    public final int id;
    public final float size;
    /**
     * Holds a Function1 for id 0, an e2.g_2 for id 1 and a d2.b_2 otherwise; invoke casts it to
     * match.
     */
    public final Object delegate;
    public final boolean enabled;
    public final int flags;
    /**
     * Holds an s1.s_2 for id 0 and a String for every other id.
     */
    public final Object label;
    public final int modifierFlags;
    public final Function0 onClick;

    /**
     * Always builds id 0, so this signature fixes the Function1 and s1.s_2 types that the slider
     * branch casts back.
     */
    public ComposableSwitchLambda(float size, Function1 function1, Function0 onClick, s1.s_2 item, boolean enabled, int flags, int modifierFlags) {
        this.id = 0;
        this.size = size;
        this.delegate = function1;
        this.onClick = onClick;
        this.label = item;
        this.enabled = enabled;
        this.flags = flags;
        this.modifierFlags = modifierFlags;
    }

    /**
     * The caller picks the id. Case 0 casts the label to s1.s_2, so passing 0 here with a non-null
     * String label makes invoke throw ClassCastException. Use this constructor with ids 1 and up.
     */
    public ComposableSwitchLambda(Object obj, String label, Function0 onClick, float size, boolean enabled, int flags, int modifierFlags, int id) {
        this.id = id;
        this.delegate = obj;
        this.label = label;
        this.onClick = onClick;
        this.size = size;
        this.enabled = enabled;
        this.flags = flags;
        this.modifierFlags = modifierFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.id) {
            case 0:
                return TTSPlaybackBarKt.sliderControl(this.size, (Function1) this.delegate, this.onClick, (s1.s_2) this.label, this.enabled, this.flags, this.modifierFlags, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return BodyComponentKt.iconActionButton((e2.g_2) this.delegate, (String) this.label, this.onClick, this.size, this.enabled, this.flags, this.modifierFlags, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return BodyComponentKt.imageActionButton((d2.b_2) this.delegate, (String) this.label, this.onClick, this.size, this.enabled, this.flags, this.modifierFlags, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
