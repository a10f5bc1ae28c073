/*
 * Serves two roles, chosen by which constructor ran. Kind 0 is a composable function that forwards
 * its captured values to fileList. Kind 1 is a measuring function that lays out a scaffold with a
 * top bar, snackbar, floating action button, bottom bar and main content. In the layout path each
 * slot is obtained from scope.P under its hb_2 key and measured. The FAB's left edge and the FAB
 * and snackbar offsets from the bottom are then derived from the insets and bar sizes. Content
 * padding is published through the fb_2 holder, and the placement is handed to cb_2.
 */
package com.dordevex.neuroverse.ui.screens.picker;

import androidx.compose.foundation.layout.g1_2;
import androidx.compose.foundation.layout.l2_2;
import androidx.compose.foundation.layout.u1_2;
import androidx.compose.runtime.Composer;

import app.ui.cb_2;
import app.ui.fb_2;
import app.ui.gb_2;
import app.ui.hb_2;
import app.ui.s4_2;

import java.util.List;

import kotlin.jvm.functions.Function1;

import la.e_2;

import app.tasks.o_2;
import app.tasks.u_2;

import measure.e1_2;
import measure.p0_2;
import measure.s1_2;

import s1.s_2;

import kotlin.jvm.functions.Function2;

public final class ScaffoldLayout implements Function2 {
    public final int kind;
    /**
     * The field names describe the kind 1 layout. In kind 0 the same fields hold fileList's
     * arguments: an s_2, a List, two Strings and three Function1 callbacks.
     */
    public final Object scaffold;
    public final Object topBar;
    public final Object snackbar;
    public final Object fab;
    public final e_2 bottomBar;
    public final Object insetsState;
    public final e_2 mainContent;
    /**
     * In kind 1, 0 puts the FAB on the start side, 2 or 3 on the end side, and any other value
     * centers it. The value 3 also makes the vertical offset ignore the bottom bar.
     */
    public final int fabPosition;

    /**
     * This constructor selects the layout path (kind 1).
     */
    public ScaffoldLayout(l2_2 scaffold, Function2 topBar, Function2 snackbar, Function2 fab, int fabPosition, Function2 bottomBar, fb_2 insetsState, Function2 mainContent) {
        kind = 1;
        this.scaffold = scaffold;
        this.topBar = topBar;
        this.snackbar = snackbar;
        this.fab = fab;
        this.fabPosition = fabPosition;
        this.bottomBar = bottomBar;
        this.insetsState = insetsState;
        this.mainContent = mainContent;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0 -> {
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // Each field is cast back to fileList's parameter types, in the order the kind 0
                // constructor stored them.
                return ModelPickerScreenKt.fileList((s_2) scaffold, (List) topBar, (String) snackbar, (String) fab, (Function1) bottomBar, (Function1) insetsState, (Function1) mainContent, fabPosition, composer, intValue);
            }
            default -> {
                final l2_2 insets = (l2_2) scaffold;
                final Function2 topBarLambda = (Function2) topBar;
                final Function2 snackbarLambda = (Function2) snackbar;
                final Function2 fabLambda = (Function2) fab;
                final Function2 bottomBarLambda = (Function2) bottomBar;
                final fb_2 paddingHolder = (fb_2) insetsState;
                final Function2 contentLambda = (Function2) mainContent;
                final s1_2 scope = (s1_2) obj;
                final n3.a_2 constraints = (n3.a_2) obj2;
                // This spacing is converted to pixels with scope.b0 wherever it is used, both
                // beside the FAB and above it.
                final float fabSpacing = gb_2.a;
                final int layoutWidth = n3.a_2.i(constraints.a);
                final int layoutHeight = n3.a_2.h(constraints.a);
                // The top bar, bottom bar and main content are measured directly with these
                // constraints derived from the incoming ones.
                final long looseConstraints = n3.a_2.b(constraints.a, 0, 0, 0, 0, 10);
                final int startInset = insets.b(scope, scope.getLayoutDirection());
                final int endInset = insets.a(scope, scope.getLayoutDirection());
                final int bottomInset = insets.c(scope);
                final e1_2 topBarPlaceable = ((p0_2) o_2.o0(scope.P(hb_2.TopBar, topBarLambda))).d(looseConstraints);
                final p0_2 snackbarMeasurable = (p0_2) o_2.o0(scope.P(hb_2.Snackbar, snackbarLambda));
                // Both horizontal insets and the bottom inset are negated and applied to
                // looseConstraints for the snackbar and the FAB only. For example, startInset 16
                // and endInset 8 give horizontalOffset -24.
                final int horizontalOffset = -startInset - endInset;
                final int verticalOffset = -bottomInset;
                final e1_2 snackbarPlaceable = snackbarMeasurable.d(n3.b_2.i(horizontalOffset, verticalOffset, looseConstraints));
                final e1_2 fabPlaceable = ((p0_2) o_2.o0(scope.P(hb_2.Fab, fabLambda))).d(n3.b_2.i(horizontalOffset, verticalOffset, looseConstraints));
                final int fabWidth = fabPlaceable.l;
                final int position = fabPosition;
                s4_2 fabPlacement;
                // A FAB that measures 0 by 0 counts as absent: fabPlacement and
                // fabOffsetFromBottom both stay null.
                if (fabWidth == 0 && fabPlaceable.m == 0) {
                    fabPlacement = null;
                } else {
                    final int fabHeight = fabPlaceable.m;
                    int fabLeft;
                    // Horizontal position of the floating action button, mirrored for right-to-left layouts.
                    if (position == 0) {
                        if (scope.getLayoutDirection() == n3.m_2.Ltr) {
                            fabLeft = scope.b0(fabSpacing) + startInset;
                        } else {
                            fabLeft = layoutWidth - scope.b0(fabSpacing) - fabWidth - endInset;
                        }
                    } else if (position != 2 && position != 3) {
                        // This centers the FAB between the insets: with layoutWidth 1080, fabWidth
                        // 168 and no insets, fabLeft is (1080 - 168) / 2 = 456.
                        fabLeft = (layoutWidth - fabWidth + startInset - endInset) / 2;
                    } else if (scope.getLayoutDirection() != n3.m_2.Ltr) {
                        fabLeft = scope.b0(fabSpacing) + startInset;
                    } else {
                        // This places the FAB on the right edge. With layoutWidth 1080,
                        // scope.b0(fabSpacing) 48, fabWidth 168 and endInset 0, fabLeft is 1080 -
                        // 48 - 168 = 864.
                        fabLeft = layoutWidth - scope.b0(fabSpacing) - fabWidth - endInset;
                    }
                    // Field a holds the FAB's left edge and field b its height; cb_2 receives this
                    // placement.
                    fabPlacement = new s4_2();
                    fabPlacement.a = fabLeft;
                    fabPlacement.b = fabHeight;
                }
                final e1_2 bottomBarPlaceable = ((p0_2) o_2.o0(scope.P(hb_2.BottomBar, bottomBarLambda))).d(looseConstraints);
                final int bottomBarWidth = bottomBarPlaceable.l;
                int snackbarOffset = 0;
                final boolean bottomBarEmpty = bottomBarWidth == 0 && bottomBarPlaceable.m == 0;
                Integer fabOffsetFromBottom;
                if (fabPlacement != null) {
                    final int fabHeight = fabPlacement.b;
                    int offset;
                    int spacing;
                    // With a visible bottom bar and a position other than 3, the FAB sits above
                    // the bar. Bar 168 plus FAB 168 plus spacing 48 gives 384. Otherwise the
                    // offset is spacing plus FAB height plus the bottom inset.
                    if (!bottomBarEmpty && position != 3) {
                        offset = bottomBarPlaceable.m + fabHeight;
                        spacing = scope.b0(fabSpacing);
                    } else {
                        offset = scope.b0(fabSpacing) + fabHeight;
                        spacing = insets.c(scope);
                    }
                    fabOffsetFromBottom = spacing + offset;
                } else {
                    fabOffsetFromBottom = null;
                }
                final int snackbarHeight = snackbarPlaceable.m;
                // A zero-height snackbar keeps snackbarOffset at 0. Otherwise the snackbar stacks
                // above the FAB, or above the bottom bar, or above the bottom inset. For example,
                // a FAB offset of 384 plus a snackbar of 144 gives 528.
                if (snackbarHeight != 0) {
                    int baseOffset;
                    if (fabOffsetFromBottom != null) {
                        baseOffset = fabOffsetFromBottom;
                    } else {
                        // The height becomes null for an empty bar, so the bottom inset is used
                        // instead.
                        Integer bottomBarHeight = bottomBarPlaceable.m;
                        if (bottomBarEmpty) {
                            bottomBarHeight = null;
                        }
                        baseOffset = bottomBarHeight != null ? bottomBarHeight.intValue() : insets.c(scope);
                    }
                    snackbarOffset = baseOffset + snackbarHeight;
                }
                final g1_2 insetsPadding = new g1_2(insets, scope);
                // A top bar measuring 0 by 0 falls back to the inset padding from g1_2. Otherwise
                // the bar's pixel height is converted with scope.H0. The bottom padding follows
                // the same rule.
                final float topPadding = topBarPlaceable.l == 0 && topBarPlaceable.m == 0 ? insetsPadding.b() : scope.H0(topBarPlaceable.m);
                final float bottomPadding = bottomBarEmpty ? insetsPadding.a() : scope.H0(bottomBarPlaceable.m);
                final float startPadding = androidx.compose.foundation.layout.b_2.g(insetsPadding, scope.getLayoutDirection());
                final float endPadding = androidx.compose.foundation.layout.b_2.f(insetsPadding, scope.getLayoutDirection());
                final u1_2 contentPadding = new u1_2(startPadding, topPadding, endPadding, bottomPadding);
                // The padding is stored before the main content is measured below, so content
                // measured later in this pass can see the new value. Swapping the two steps would
                // leave it one pass behind.
                paddingHolder.a.setValue(contentPadding);
                final e1_2 contentPlaceable = ((p0_2) o_2.o0(scope.P(hb_2.MainContent, contentLambda))).d(looseConstraints);
                final cb_2 placement = new cb_2(contentPlaceable, topBarPlaceable, snackbarPlaceable, layoutWidth, insets, scope, layoutHeight, snackbarOffset, bottomBarPlaceable, fabPlacement, fabPlaceable, fabOffsetFromBottom);
                // The layout reports layoutWidth by layoutHeight taken from the incoming
                // constraints, and cb_2 places every measured piece using the computed offsets.
                return scope.L(layoutWidth, layoutHeight, u_2.l, placement);
            }
        }
    }

    /**
     * This constructor selects the fileList path (kind 0). The bottomBar, insetsState and
     * mainContent fields then hold Function1 callbacks rather than slot lambdas or a padding
     * holder.
     */
    public ScaffoldLayout(s_2 scaffold, List topBar, String snackbar, String fab, Function1 bottomBar, Function1 insetsState, Function1 mainContent, int fabPosition) {
        kind = 0;
        this.scaffold = scaffold;
        this.topBar = topBar;
        this.snackbar = snackbar;
        this.fab = fab;
        this.bottomBar = bottomBar;
        this.insetsState = insetsState;
        this.mainContent = mainContent;
        this.fabPosition = fabPosition;
    }
}
