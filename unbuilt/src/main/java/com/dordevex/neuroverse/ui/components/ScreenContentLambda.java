/*
 * Stores six captured objects in untyped fields and later forwards them, with a Composer and an
 * Integer, to one of three screen-level content functions. Each constructor fixes its own id (0, 2
 * or 1) and fills the fields in a different order. The casts in invoke undo that order, so each
 * callee receives the constructor's arguments in the order they were given. A constructor and its
 * case must change together.
 */
package com.dordevex.neuroverse.ui.components;

import android.content.Context;

import androidx.compose.runtime.l1_2;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.r3_2;

import com.dordevex.neuroverse.ui.screens.UserDataScreenKt;
import com.dordevex.neuroverse.ui.screens.picker.ModelPickerScreenKt;
import com.dordevex.neuroverse.viewModel.chatViewModel.TTSViewModel;

import app.ui.qh;

import java.util.Set;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {
    // selects which merged lambda body runs
    public final int id;
    public final Object delegate;
    public final Object delegate2;
    public final Object delegate3;
    public final Object delegate4;
    public final Object delegate5;
    public final Object delegate6;

    public ScreenContentLambda(r3_2 state, TTSViewModel tTSViewModel, od.u_2 scope, r3_2 state2, l1_2 floatState, MutableState mutableState) {
        this.id = 0;
        this.delegate = state;
        this.delegate2 = tTSViewModel;
        this.delegate3 = scope;
        this.delegate4 = state2;
        this.delegate5 = floatState;
        this.delegate6 = mutableState;
    }

    /**
     * Sets id 2, which invoke reaches through default. The item goes to delegate, the first
     * MutableState to delegate6, the Function0 to delegate4, the String to delegate2, the Context
     * to delegate3 and the second MutableState to delegate5.
     */
    public ScreenContentLambda(qh item, MutableState mutableState, Function0 function0, String str, Context context, MutableState mutableState2) {
        this.id = 2;
        this.delegate = item;
        this.delegate6 = mutableState;
        this.delegate4 = function0;
        this.delegate2 = str;
        this.delegate3 = context;
        this.delegate5 = mutableState2;
    }

    /**
     * Sets id 1 and splits the Strings so str goes to delegate4 and str2 to delegate3. dataItemRow
     * then receives node, str, set, str2, function1 and function12 in this same order.
     */
    public ScreenContentLambda(m6.g_2 node, String str, Set set, String str2, Function1 function1, Function1 function12) {
        this.id = 1;
        this.delegate = node;
        this.delegate4 = str;
        this.delegate2 = set;
        this.delegate3 = str2;
        this.delegate5 = function1;
        this.delegate6 = function12;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.id) {
            case 0:
                return TTSPlaybackBarKt.playbackBarContent((r3_2) this.delegate, (TTSViewModel) this.delegate2, (od.u_2) this.delegate3, (r3_2) this.delegate4, (l1_2) this.delegate5, (MutableState) this.delegate6, (Composer) obj, (Integer) obj2);
            case 1:
                return UserDataScreenKt.dataItemRow((m6.g_2) this.delegate, (String) this.delegate4, (Set) this.delegate2, (String) this.delegate3, (Function1) this.delegate5, (Function1) this.delegate6, (Composer) obj, (Integer) obj2);
            // Ids come only from the constructors, so this branch runs only for instances built by
            // the qh constructor.
            default:
                return ModelPickerScreenKt.modelItemContent((qh) this.delegate, (MutableState) this.delegate6, (Function0) this.delegate4, (String) this.delegate2, (Context) this.delegate3, (MutableState) this.delegate5, (Composer) obj, (Integer) obj2);
        }
    }
}
