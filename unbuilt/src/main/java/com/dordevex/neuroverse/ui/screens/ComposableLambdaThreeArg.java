/*
 * Carries two captured objects into one of five content functions, adding a scope object, a
 * Composer and a boxed int at invoke time. Both captures are stored as Object and cast per case,
 * so the pair must match the index. Index 0 takes a String and a MutableState, 1 a Context and an
 * m1_2, 2 a String and a Function0, 3 a UserDataViewerViewModel and an r3_2, and any other index a
 * c_2 and a Function1. A mismatch surfaces as ClassCastException only when invoke runs.
 */
package com.dordevex.neuroverse.ui.screens;

import android.content.Context;

import androidx.compose.foundation.layout.b2_2;
import androidx.compose.foundation.layout.z_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.m1_2;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.r3_2;

import b0.f_2;

import com.dordevex.neuroverse.viewModel.userdata.UserDataViewerViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.norrerel.c_2;

import kotlin.jvm.functions.Function3;

final public class ComposableLambdaThreeArg implements Function3 {
    public final int caseIndex;
    public final Object firstCaptured;
    public final Object secondCaptured;

    /**
     * Stores the index and captures without any check. Nothing ties the index to the capture types
     * until invoke runs.
     */
    public ComposableLambdaThreeArg(int caseIndex, Object firstCaptured, Object secondCaptured) {
        this.caseIndex = caseIndex;
        this.firstCaptured = firstCaptured;
        this.secondCaptured = secondCaptured;
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {

        // The scope p1 is cast to f_2 in cases 0, 1 and default, to z_2 in case 2 and to b2_2 in
        // case 3. The caller's scope type must therefore match the index too.
        switch (caseIndex) {
            case 0: {
                String note = (String) firstCaptured;
                MutableState value = (MutableState) secondCaptured;
                return SettingsScreenKt.settingsItemContent(
                        note,
                        value,
                        (f_2) p1,
                        (Composer) p2,
                        (Integer) (p3)
                );
            }
            case 1: {
                Context context = (Context) firstCaptured;
                m1_2 apiClient = (m1_2) secondCaptured;
                return SettingsScreenKt.contextItemContent(
                        context,
                        apiClient,
                        (f_2) p1,
                        (Composer) p2,
                        (Integer) (p3)
                );
            }
            // The only case whose target receives a Function0, passed as onRetry alongside the
            // message.
            case 2: {
                String message = (String) firstCaptured;
                Function0 onRetry = (Function0) secondCaptured;
                return SettingsScreenKt.messageWithActionContent(
                        message,
                        onRetry,
                        (z_2) p1,
                        (Composer) p2,
                        (Integer) (p3)
                );
            }
            case 3: {
                UserDataViewerViewModel vm = (UserDataViewerViewModel) firstCaptured;
                r3_2 parents = (r3_2) secondCaptured;
                return UserDataScreenKt.viewerScopedContent(
                        vm,
                        parents,
                        (b2_2) p1,
                        (Composer) p2,
                        (Integer) (p3)
                );
            }

            // Any index other than 0 to 3, including negative ones, lands here.
            default: {
                c_2 this$0 = (c_2) firstCaptured;
                Function1 onVariableSelected = (Function1) secondCaptured;
                return UserDataScreenKt.nodeItemContent(
                        this$0,
                        onVariableSelected,
                        (f_2) p1,
                        (Composer) p2,
                        (Integer) (p3)
                );
            }
        }
    }


}
