/*
 * Captures the arguments of a composable call so it can be run again later with a composer and an
 * int. Each of the three constructors fixes kind and fills the same generic fields with different
 * types. Kind 0 holds an m6.c_2 and forwards to UserDataScreenKt.userDataEntry, kind 1 holds an xf
 * and calls its ContainerBox, and kind 2 holds an ih and goes to f1.z_2.b. Every branch passes the
 * stored changedBits and defaultBits along.
 */
package com.dordevex.neuroverse.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import app.ui.ih;
import app.ui.tf;
import app.ui.xf;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ScreenPanelLambda implements Function2 {
    public final /* synthetic */ int changedBits;
    public final /* synthetic */ int defaultBits;
    public final /* synthetic */ boolean enabled;
    public final /* synthetic */ boolean visible;
    /**
     * label, onClick, content and target are typed Object because their real types depend on kind.
     * Each branch casts them back, so a wrong non-null type shows up only as a ClassCastException
     * when invoke runs.
     */
    public final /* synthetic */ Object label;
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object onClick;
    public final /* synthetic */ Object content;
    public final /* synthetic */ Object target;
    /**
     * Sets kind 1. The case 1 branch reads the fields back as xf, y.n_2, tf and z1.n0_2.
     */
    public ScreenPanelLambda(final xf containerHost, final boolean enabled, final boolean visible, final y.n_2 label, final tf onClick, final z1.n0_2 content, final int changedBits, final int defaultBits) {
        this.kind = 1;
        this.target = containerHost;
        this.enabled = enabled;
        this.visible = visible;
        this.label = label;
        this.onClick = onClick;
        this.content = content;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // Only the constructors set kind, and they set only 0, 1 or 2, so the default branch runs
        // only for kind 2.
        switch (this.kind) {
            case 0: { final m6.c_2 node = (m6.c_2)this.target;
                final String label = (String)this.label;
                final Function0 onClick = (Function0)this.onClick;
                final Function0 content = (Function0)this.content;
                final Composer composer = (Composer)o;
                final int intValue = (Integer)o2;
                return UserDataScreenKt.userDataEntry(node, this.changedBits, this.enabled, this.visible, label, onClick, content, this.defaultBits, composer, intValue);
            }
            default: { final ih host = (ih)this.target;
                final MutableState label2 = (MutableState)this.label;
                final s1.s_2 onClick2 = (s1.s_2)this.onClick;
                final Function2 content2 = (Function2)this.content;
                final Composer composer2 = (Composer)o;
                ((Integer)o2).getClass();
                // The int from the caller is unboxed but not forwarded. enabled comes first and
                // host second here, unlike the other branches.
                f1.z_2.b(this.enabled, host, label2, this.visible, onClick2, content2, composer2, this.changedBits, this.defaultBits);
                return Unit.INSTANCE;
            }
            case 1: { final xf container = (xf)this.target;
                final y.n_2 label3 = (y.n_2)this.label;
                final tf onClick3 = (tf)this.onClick;
                final z1.n0_2 content3 = (z1.n0_2)this.content;
                final Composer composer3 = (Composer)o;
                ((Integer)o2).intValue();
                // re-invokes ContainerBox with the stored changed flags marked as forced
                container.ContainerBox(this.enabled, this.visible, label3, onClick3, content3, composer3, androidx.compose.runtime.c_2.h(this.changedBits | 0x1), this.defaultBits);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Sets kind 0. changedBits is the second parameter here, and userDataEntry receives it in the
     * same position, right after node.
     */
    public ScreenPanelLambda(final m6.c_2 node, final int changedBits, final boolean enabled, final boolean visible, final String label, final Function0 onClick, final Function0 content, final int defaultBits) {
        this.kind = 0;
        this.target = node;
        this.changedBits = changedBits;
        this.enabled = enabled;
        this.visible = visible;
        this.label = label;
        this.onClick = onClick;
        this.content = content;
        this.defaultBits = defaultBits;
    }

    public ScreenPanelLambda(final boolean enabled, final ih target, final MutableState label, final boolean visible, final s1.s_2 onClick, final Function2 content, final int changedBits, final int defaultBits) {
        this.kind = 2;
        this.enabled = enabled;
        this.target = target;
        this.label = label;
        this.visible = visible;
        this.onClick = onClick;
        this.content = content;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }
}
