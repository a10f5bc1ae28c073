/*
 * Holds one Function0 and forwards it, with a composer and int flags, to a bar button composable.
 * Kind 0 goes to bottomBarButtonContent, and any other kind goes to topBarButtonContent.
 */
package com.dordevex.neuroverse.ui.screens.home;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

public final class BarComposableLambda implements Function2 {
    public final /* synthetic */ Function0 onBack;
    public final /* synthetic */ int kind;

    /**
     * Both branches hand the Function0 on unchanged. The field name onBack does not restrict what
     * it may be.
     */
    public BarComposableLambda(final int kind, final Function0 onBack) {
        this.kind = kind;
        this.onBack = onBack;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.kind) {
            default: {
                final Composer composer = (Composer)o;
                final int intValue = (Integer)o2;
                return TopBarComponentKt.topBarButtonContent(this.onBack, composer, intValue);
            }
            case 0: {
                final Composer composer2 = (Composer)o;
                final int intValue2 = (Integer)o2;
                return BottomBarComponentKt.bottomBarButtonContent(this.onBack, composer2, intValue2);
            }
        }
    }
}
