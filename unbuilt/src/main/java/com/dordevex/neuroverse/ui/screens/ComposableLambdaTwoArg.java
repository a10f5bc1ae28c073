/*
 * Defers one of nine two-argument calls, each combining two captured objects with the two values
 * passed to invoke. In most cases those values are a Composer and a boxed int, and the target
 * draws content in ModelsScreenKt or UserDataScreenKt. Case 0 differs: it treats them as a k2.q_2
 * and a Float and calls handleRailDrag. The captures are stored as Object and cast per case, so
 * the index decides both the target and the types the two slots must hold.
 */
package com.dordevex.neuroverse.ui.screens;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.m1_2;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.r3_2;

import com.dordevex.neuroverse.viewModel.userdata.UserDataViewerViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.norrerel.c_2;

import kotlin.jvm.functions.Function2;

final public class ComposableLambdaTwoArg implements Function2 {
    public final int caseIndex;
    public final Object firstCaptured;
    public final Object secondCaptured;

    /**
     * In this general constructor the caller must match the index to the capture types; index 5,
     * for example, needs an e2.g_2 first and a String second. A mismatch throws ClassCastException
     * inside invoke.
     */
    public ComposableLambdaTwoArg(int caseIndex, Object firstCaptured, Object secondCaptured) {
        this.caseIndex = caseIndex;
        this.firstCaptured = firstCaptured;
        this.secondCaptured = secondCaptured;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        switch (caseIndex) {
            // Unlike the other cases, p1 and p2 are not a Composer and changed flags here; p2 must
            // be a Float. The cast lets a null p2 through unchanged.
            case 0: {
                g2.a_2 rail = (g2.a_2) firstCaptured;
                MutableState drawerOpen = (MutableState) secondCaptured;
                return ModelsScreenKt$ModelsScreen$4$1$2$1.handleRailDrag(
                        rail,
                        drawerOpen,
                        (k2.q_2) p1,
                        (Float) p2
                );
            }
            // Cases 1 to 8 share one shape: the two captures first, then the Composer and the
            // boxed changed value.
            case 1: {
                String model = (String) firstCaptured;
                r3_2 sub = (r3_2) secondCaptured;
                return ModelsScreenKt.labelWithStateContent(
                        model,
                        sub,
                        (Composer) p1,
                        (Integer) p2
                );
            }
            case 2: {
                m1_2 apiClient = (m1_2) firstCaptured;
                MutableState registering = (MutableState) secondCaptured;
                return ModelsScreenKt.dualStateContent(
                        apiClient,
                        registering,
                        (Composer) p1,
                        (Integer) p2
                );
            }

            // Shares the g2.a_2 type with case 0 but pairs it with a Function0 instead of a
            // MutableState.
            case 3: {
                g2.a_2 rail = (g2.a_2) firstCaptured;
                Function0 toggleDrawer = (Function0) secondCaptured;
                return ModelsScreenKt.actionButtonContent(
                        rail,
                        toggleDrawer,
                        (Composer) p1,
                        (Integer) p2
                );
            }

            case 4: {
                Context context = (Context) firstCaptured;
                m1_2 apiClient = (m1_2) secondCaptured;
                return ModelsScreenKt.contextStateContent(

                        context,
                        apiClient,
                        (Composer) p1,
                        (Integer) p2
                );
            }

            case 5: {
                e2.g_2 style = (e2.g_2) firstCaptured;
                String message = (String) secondCaptured;
                return UserDataScreenKt.messageContent(
                        style,
                        message,
                        (Composer) p1,
                        (Integer) p2
                );
            }

            case 6: {
                UserDataViewerViewModel vm = (UserDataViewerViewModel) firstCaptured;
                r3_2 parents = (r3_2) secondCaptured;
                return UserDataScreenKt.viewerStateContent(
                        vm,
                        parents,
                        (Composer) p1,
                        (Integer) p2
                );
            }

            // The call passes store before node, the reverse of the slot order. That is why the
            // dedicated constructor stores node in firstCaptured.
            case 7: {
                c_2 node = (c_2) firstCaptured;
                MutableState store = (MutableState) secondCaptured;
                return UserDataScreenKt.nodeStateContent(
                        store,
                        node,
                        (Composer) p1,
                        (Integer) p2
                );
            }

            // Reached by index 8 and by any index outside 0 to 7.
            default: {
                String displayValue = (String) firstCaptured;
                Function1 onUpdate = (Function1) secondCaptured;
                return UserDataScreenKt.editableValueContent(
                        displayValue,
                        onUpdate,
                        (Composer) p1,
                        (Integer) p2
                );
            }
        }
    }

    /**
     * Fixes caseIndex at 7 and takes arguments in nodeStateContent order. It puts store in
     * secondCaptured and node in firstCaptured so that case 7's casts line up.
     */
    public ComposableLambdaTwoArg(MutableState store, c_2 node) {
        this.caseIndex = 7;
        this.secondCaptured = store;
        this.firstCaptured = node;
    }
}
