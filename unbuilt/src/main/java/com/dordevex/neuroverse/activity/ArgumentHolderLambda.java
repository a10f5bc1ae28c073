/*
 * Holds four captured values and a kind, and on invoke passes them with the composer and changed
 * value to one of eight composable functions from the models, settings and main screens and the UI
 * layer. Each constructor spreads its parameters over arg1 to arg4 in the pattern that invoke
 * reads back for its kind. As a result the target receives them in the constructor's own parameter
 * order. Kinds without a typed constructor go through the general one.
 */
package com.dordevex.neuroverse.activity;

import androidx.compose.foundation.layout.b2_2;
import androidx.compose.foundation.layout.t1_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.m1_2;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.r3_2;

import com.dordevex.neuroverse.ui.screens.ModelsScreenKt;
import com.dordevex.neuroverse.ui.screens.SettingsScreenKt;

import app.ui.bg;
import app.ui.eh;
import app.ui.h7_2;
import app.ui.hh;
import app.ui.wa;

import datapack.f2_2;

import g2.a_2;

import k5.a0_2;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/** Composable content lambdas capturing four values. */
public final class ArgumentHolderLambda implements Function2 {

    public final int type;

    /**
     * The slots are not filled in parameter order: every constructor maps its parameters to mirror
     * how invoke reads them for its kind, so changing one side requires changing the other.
     */
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;


    /**
     * Kind 2 reads arg1, arg2, arg3, arg4 in that order, so a, b, c and d reach
     * ModelsSectionContent unchanged in position.
     */
    public ArgumentHolderLambda(m1_2 a, MutableState b, a_2 c, Function0 d) {
        this.type = 2;
        this.arg1 = a;
        this.arg3 = c;
        this.arg2 = b;
        this.arg4 = d;
    }
    /**
     * Kind 1 reads arg1, arg3, arg4, arg2, so storing b in arg3 and d in arg2 restores the order
     * a, b, c, d for ModelsListContent.
     */
    public ArgumentHolderLambda(List a, Function1 b, Function0 c, MutableState d) {
        this.type = 1;
        this.arg1 = a;
        this.arg3 = b;
        this.arg4 = c;
        this.arg2 = d;
    }

    /**
     * Kind 7 has no case of its own and runs the default branch, which reads arg2, arg1, arg3,
     * arg4. Storing a in arg2 and b in arg1 therefore gives f2_2.i the values a, b, c, d.
     */
    public ArgumentHolderLambda(MutableState a, bg b, t1_2 c, Function2 d) {
        this.type = 7;
        this.arg2 = a;
        this.arg1 = b;
        this.arg3 = c;
        this.arg4 = d;
    }
    /**
     * Cases 0, 3, 4, 5 and 6 read arg1, arg3, arg2, arg4. Because a2 lands in arg3 and a3 in arg2,
     * those targets receive a1, a2, a3, a4 in order.
     */
    public ArgumentHolderLambda(Object a1, Object a2, Object a3, Object a4, int type) {
        this.type = type;  // store type first
        this.arg1 = a1;
        this.arg3 = a2;
        this.arg2 = a3;
        this.arg4 = a4;
    }

    @Override
    public Object invoke(Object ime, Object changed) {
        // ime must be a Composer and changed an Integer. Each branch casts the captured slots to
        // the target's parameter types, so a slot holding the wrong type throws ClassCastException
        // when invoked, not when constructed.
        switch (type) {
            case 6:
                return eh.c(
                        (Function2) arg1, (Function2) arg3,
                        (wa) arg2, (Function2) arg4,
                        (Composer) ime, (Integer) changed);
            case 5:
                return eh.a(
                        (r3_2) arg1, (r3_2) arg3,
                        (Function3) arg2, (hh) arg4,
                        (Composer) ime, (Integer) changed);
            case 4:
                return h7_2.e(
                        (b2_2) arg1, (Function2) arg3,
                        (Function2) arg2, (Function2) arg4,
                        (Composer) ime, (Integer) changed);
            case 3:
                return SettingsScreenKt.SettingCardContent(
                        (Function3) arg1, (String) arg3,
                        (String) arg2, (Function0) arg4,
                        (Composer) ime, (Integer) changed);
            case 2:
                return ModelsScreenKt.ModelsSectionContent(
                        (m1_2) arg1, (MutableState) arg2,
                        (a_2) arg3, (Function0) arg4,
                        (Composer) ime, (Integer) changed);
            case 1:
                return ModelsScreenKt.ModelsListContent(
                        (List) arg1, (Function1) arg3,
                        (Function0) arg4, (MutableState) arg2,
                        (Composer) ime, (Integer) changed);
            case 0:
                return MainActivity.MainContent(
                        (a0_2) arg1, (MainActivity) arg3,
                        (MutableState) arg2, (MutableState) arg4,
                        (Composer) ime, (Integer) changed);
            // Handles kind 7 and any other kind outside 0 to 6.
            default:
                return f2_2.i(
                        (MutableState) arg2, (bg) arg1,
                        (t1_2) arg3, (Function2) arg4,
                        (Composer) ime, (Integer) changed);
        }
    }
}
