/*
 * Holds a MutableState and two captured values, target and extra, and renders one of four
 * composables when invoked with a scope, a Composer and an Integer. Kinds 0 and 1 receive a t1_2
 * layout scope, and kinds 2 and 3 a p.b0_2 scope. Every branch passes the same MutableState, while
 * target and extra change meaning with the kind, as the casts in invoke show.
 */
package com.dordevex.neuroverse.activity;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.r3_2;

import com.dordevex.ai_module.model.ModelData;
import com.dordevex.neuroverse.ui.screens.ModelsScreenKt;
import com.dordevex.neuroverse.ui.screens.home.HomeScreenKt;
import com.dordevex.neuroverse.viewModel.ModelScreenViewModel;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function3;

public final class ScreenRenderer implements Function3 {
    public final int kind;
    public final MutableState state;
    public final Object target;
    public final Object extra;

    /**
     * Sets kind 0 for the setup screen, with its types checked at compile time. Other kinds come
     * through the general constructor, whose kind argument is not checked.
     */
    public ScreenRenderer(MutableState state, SetupActivity target, r3_2 extra) {
        this.kind = 0;
        this.state = state;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        switch (this.kind) {
            case 0: {
                SetupActivity target = (SetupActivity) this.target;
                r3_2 extra = (r3_2) this.extra;
                androidx.compose.foundation.layout.t1_2 layoutScope = (androidx.compose.foundation.layout.t1_2) arg1;
                Composer composer = (Composer) arg2;
                int changed = (Integer) arg3;
                // The setup branch passes state first, whereas kinds 1 to 3 pass it after target
                // and extra.
                return SetupActivity.setupRowContent(this.state, target, extra, layoutScope, composer, changed);
            }
            case 1: {
                androidx.compose.runtime.m1_2 target = (androidx.compose.runtime.m1_2) this.target;
                s.i1_2 extra = (s.i1_2) this.extra;
                androidx.compose.foundation.layout.t1_2 layoutScope = (androidx.compose.foundation.layout.t1_2) arg1;
                Composer composer = (Composer) arg2;
                int changed = (Integer) arg3;
                return TempActivityKt.tempRowContent(target, extra, this.state, layoutScope, composer, changed);
            }
            case 2: {
                ModelScreenViewModel target = (ModelScreenViewModel) this.target;
                ModelData extra = (ModelData) this.extra;
                p.b0_2 scope = (p.b0_2) arg1;
                Composer composer = (Composer) arg2;
                int changed = (Integer) arg3;
                return ModelsScreenKt.modelItemContent(target, extra, this.state, scope, composer, changed);
            }
            // Kind 3 and any other unmatched kind reach this branch, so target must hold a b0.k0_2
            // and extra an r3_2.
            default: {
                b0.k0_2 target = (b0.k0_2) this.target;
                r3_2 extra = (r3_2) this.extra;
                p.b0_2 scope = (p.b0_2) arg1;
                Composer composer = (Composer) arg2;
                int changed = (Integer) arg3;
                return HomeScreenKt.homeContent(target, extra, this.state, scope, composer, changed);
            }
        }
    }

    /**
     * Kind 0 can also be built through this constructor, but then target must be a SetupActivity
     * and extra an r3_2, or invoke fails at its cast.
     */
    public ScreenRenderer(Object target, Object extra, MutableState state, int kind) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
        this.state = state;
    }
}
