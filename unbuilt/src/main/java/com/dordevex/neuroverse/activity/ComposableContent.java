/*
 * Wraps one captured value, a boolean and an int mask in a two-argument composable lambda, and on
 * invoke forwards them with the composer to one of seven functions. The targets come from the
 * settings, drawer, top bar, bottom bar and property editor screens or the UI layer. Kinds 0 to 4
 * pass the mask as an ordinary argument and hand the incoming changed value on. Kind 5 and the
 * default branch ignore changed and build their last argument from the mask instead.
 */
package com.dordevex.neuroverse.activity;

import com.dordevex.neuroverse.ui.drawer.SettingsDrawerContentKt;
import com.dordevex.neuroverse.ui.screens.SettingsScreenKt;
import com.dordevex.neuroverse.ui.screens.TTSVoiceOption;
import com.dordevex.neuroverse.ui.screens.home.BottomBarComponentKt;
import com.dordevex.neuroverse.ui.screens.home.TopBarComponentKt;
import com.dordevex.neuroverse.viewModel.chatViewModel.ChatScreenViewModel;
import com.mp.data_hub_lib.model.DataSetModel;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c_2;

import app.ui.k4_2;

import u0.y1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Composable lambdas capturing a value, a flag and changed flags. */
public final class ComposableContent implements Function2 {

    public final Object content;
    public final boolean flag;
    /**
     * Passed as a plain int in kinds 0 to 4. In kind 5 and the default it stands in for the
     * incoming changed value.
     */
    public final int mask;
    public final int kind;

    /**
     * Fixes kind 0, whose target PropEditorSection takes the flag first and the Function1 second;
     * invoke supplies them from flag and content.
     */
    public ComposableContent(int mask, Function1 p, boolean flag) {
        this.kind = 0;
        this.flag = flag;
        this.content = p;
        this.mask = mask;
    }

    /**
     * The general constructor's order (value, flag, mask, kind) differs from the kind-0
     * constructor's (mask, handler, flag).
     */
    public ComposableContent(Object p, boolean flag, int mask, int kind) {
        this.kind = kind;
        this.content = p;
        this.flag = flag;
        this.mask = mask;
    }

    @Override
    public Object invoke(Object ime, Object changed) {
        switch (kind) {

            // Bit 0 is forced on before the value goes through c_2.h: a mask of 4 becomes 5, and a
            // mask of 5 stays 5.
            case 5:
                ((k4_2) content).TrailingIcon(
                        flag,
                        (Composer) ime,
                        c_2.h(mask | 1));
                // The branch returns Unit rather than anything from the call above.
                return Unit.INSTANCE;

            case 4:
                return TopBarComponentKt.ChatTopBar(
                        (ChatScreenViewModel) content,
                        flag,
                        mask,
                        (Composer) ime,
                        (Integer) changed);

            case 3:
                return BottomBarComponentKt.BottomBarItem(
                        (DataSetModel) content,
                        flag,
                        mask,
                        (Composer) ime,
                        (Integer) changed);

            case 2:
                return SettingsScreenKt.VoiceOptionItem(
                        (TTSVoiceOption) content,
                        flag,
                        mask,
                        (Composer) ime,
                        (Integer) changed);

            case 1:
                return SettingsDrawerContentKt.DrawerContent(
                        (Function0) content,
                        flag,
                        mask,
                        (Composer) ime,
                        (Integer) changed);

            // Runs for any kind other than 0 to 5, negatives included. Unlike kind 5, it passes
            // the mask to g0.k1_2.a unchanged, without setting bit 0.
            default:
                g0.k1_2.a(
                        (y1_2) content,
                        flag,
                        (Composer) ime,
                        mask);

                return Unit.INSTANCE;

            // Java matches cases by value, so this case still handles kind 0 even though it
            // follows default.
            case 0:
                return ModelPropEditorActivityKt.PropEditorSection(
                        flag,
                        (Function1)  content,
                        mask,
                        (Composer) ime,
                        (Integer) changed);
        }
    }
}
