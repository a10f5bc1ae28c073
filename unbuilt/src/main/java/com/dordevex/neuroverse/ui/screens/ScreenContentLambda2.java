/*
 * Wraps one captured r3_2 value as a two-argument composable slot and forwards it, with the
 * composer and an int flag word, to one of four screen functions chosen by kind. Kinds 0, 1 and 2
 * go to modelsStateContent, userDataStateContent and userDataStateSection. Any other kind goes to
 * userDataStateItem.
 */
package com.dordevex.neuroverse.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.r3_2;

import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda2 implements Function2 {
    public final /* synthetic */ int kind;
    /**
     * kind fixes the branch for the life of the instance. The list field is declared below this
     * constructor but is assigned here, before invoke can read it.
     */
    public ScreenContentLambda2(final r3_2 listState, int kind) {
        this.kind = kind;
        this.list = listState;
    }

    public final /* synthetic */ r3_2 list;
    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.kind) {
            default: { final Composer composer = (Composer)o;
                final int intValue = (Integer)o2;
                return UserDataScreenKt.userDataStateItem(this.list, composer, intValue);
            }
            case 2: { final Composer composer2 = (Composer)o;
                final int intValue2 = (Integer)o2;
                return UserDataScreenKt.userDataStateSection(this.list, composer2, intValue2);
            }
            case 1: { final Composer composer3 = (Composer)o;
                final int intValue3 = (Integer)o2;
                return UserDataScreenKt.userDataStateContent(this.list, composer3, intValue3);
            }
            case 0: { final Composer composer4 = (Composer)o;
                final int intValue4 = (Integer)o2;
                return ModelsScreenKt.modelsStateContent(this.list, composer4, intValue4);
            }
        }
    }
}
