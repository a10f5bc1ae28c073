/*
 * Packs the arguments of one composable call into a Function2 so the call can run later with a
 * Composer and an int. A constructor stores a case index, four Object slots, a content lambda and
 * two flag ints. invoke casts the slots back to the types that case needs and forwards them, with
 * p1 as the Composer and p2 unboxed to int. Index 0 returns the result of titledRowContent, and
 * the other indexes call ElevatedCard, NavHost or ContextMenuPopup.
 */
package com.dordevex.neuroverse.ui.screens;

import androidx.compose.runtime.Composer;

import app.ui.n1_2;
import app.ui.p1_2;
import app.ui.s1_2;

import k5.a0_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import l5.d0_2;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;

final public class ComposableAction implements Function2 {
    /**
     * Chooses the branch in invoke. Indexes 0, 1 and 2 have their own cases, and any other value
     * falls to the default branch, including the 3 set by the popup constructor.
     */
    public final int caseIndex;
    /**
     * The four value slots have no fixed type and each case casts them itself. An object of the
     * wrong type therefore fails with ClassCastException only when invoke runs, not at
     * construction.
     */
    public final Object firstValue;
    public final Object secondValue;
    public final Object thirdValue;
    public final Object fourthValue;
    public final la.e_2 content;
    /**
     * Case 0 passes changedFlags through unchanged. Cases 1 to 3 OR bit 0 into it first, so 6
     * becomes 7 and 7 stays 7, and they pass defaultFlags as is.
     */
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * In this general constructor the caller supplies caseIndex and must put each value in the
     * slot its case reads. For case 1, firstValue is the modifier and fourthValue the elevation.
     */
    public ComposableAction(Object firstValue, Object secondValue, Object thirdValue, Object fourthValue, Function3 content, int changedFlags, int defaultFlags, int caseIndex) {
        this.caseIndex = caseIndex;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.fourthValue = fourthValue;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        switch (caseIndex) {
            case 0: {
                String title = (String) firstValue;
                String subtitle = (String) secondValue;
                f0.e_2 leadingIcon = (f0.e_2) thirdValue;
                Function0 toggle = (Function0) fourthValue;
                Function3 content1 = (Function3) content;
                int changed$iv = changedFlags;
                int default$iv = defaultFlags;
                // p2 is unboxed to int here, so a null or non-Integer p2 throws before
                // titledRowContent runs. Its result becomes invoke's result.
                return SettingsScreenKt.titledRowContent(
                        title,
                        subtitle,
                        leadingIcon,
                        toggle,
                        content1,
                        changed$iv,
                        default$iv,
                        (Composer) p1,
                        (int) p2
                );
            }
            case 1: {
                s1.s_2 modifier = (s1.s_2) firstValue;
                z1.n0_2 shape = (z1.n0_2) secondValue;
                n1_2 colors = (n1_2) thirdValue;
                p1_2 elevation = (p1_2) fourthValue;
                Function3 content1 = (Function3) content;
                int changed$iv = changedFlags;
                int default$iv = defaultFlags;
                // Unlike case 0, the Composer comes before the flags here, and changedFlags is
                // passed through c_2.h after bit 0 is set.
                s1_2.ElevatedCard(
                        modifier,
                        shape,
                        colors,
                        elevation,
                        content1,
                        (Composer) p1,
                        androidx.compose.runtime.c_2.h(changed$iv | 1),
                        default$iv
                );
                // Cases 1 to 3 return Unit.INSTANCE and discard whatever the called function produces.
                return Unit.INSTANCE;
            }

            case 2: {
                // Case 2 reads the slots out of order: navController from thirdValue,
                // startDestination from firstValue, modifier from fourthValue and transitionState
                // from secondValue. This matches the layout the NavHost constructor writes.
                a0_2 navController = (a0_2) thirdValue;
                String startDestination = (String) firstValue;
                s1.s_2 modifier = (s1.s_2) fourthValue;
                String transitionState = (String) secondValue;
                Function1 builder = (Function1) content;
                int changed$iv = changedFlags;
                int default$iv = defaultFlags;
                d0_2.NavHost(
                        navController,
                        startDestination,
                        modifier,
                        transitionState,
                        builder,
                        (Composer) p1,
                        androidx.compose.runtime.c_2.h(changed$iv | 1),
                        default$iv
                );
                return Unit.INSTANCE;
            }

            default: {
                // Reached by the popup constructor's index 3 and by any other index outside 0 to
                // 2. onDismissRequest comes from fourthValue and items from thirdValue.
                r3.a0_2 positionProvider = (r3.a0_2) firstValue;
                Function0 onDismissRequest = (Function0) fourthValue;
                s1.s_2 modifier = (s1.s_2) secondValue;
                v.c_2 items = (v.c_2) thirdValue;
                Function1 content1 = (Function1) content;
                int changed$iv = changedFlags;
                int default$iv = defaultFlags;
                v.i_2.ContextMenuPopup(
                        positionProvider,
                        onDismissRequest,
                        modifier,
                        items,
                        content1,
                        (Composer) p1,
                        androidx.compose.runtime.c_2.h(changed$iv | 1),
                        default$iv
                );
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Sets caseIndex to 2 and stores each argument in the slot case 2 reads it from. Callers can
     * then pass arguments in NavHost order without knowing the slot layout.
     */
    public ComposableAction(a0_2 navController, String startDestination, s1.s_2 modifier, String transitionState, Function1 builder, int changedFlags, int defaultFlags) {
        this.caseIndex = 2;
        this.thirdValue = navController;
        this.firstValue = startDestination;
        this.fourthValue = modifier;
        this.secondValue = transitionState;
        this.content = builder;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Sets caseIndex to 3, which invoke handles in its default branch. The slot layout mirrors the
     * casts made there.
     */
    public ComposableAction(r3.a0_2 positionProvider, Function0 onDismissRequest, s1.s_2 modifier, v.c_2 items, Function1 content, int changedFlags, int defaultFlags) {
        this.caseIndex = 3;
        this.firstValue = positionProvider;
        this.fourthValue = onDismissRequest;
        this.secondValue = modifier;
        this.thirdValue = items;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }
}
