/*
 * Maps a fixed integer id to one of thirty three-argument calls, so one class can act as many
 * distinct stateless bodies. Ids 0 to 19 and 21 onward forward a receiver, a Composer and a boxed
 * Integer to functions in the ComposableSingletons classes of several screens or in t2. Id 20
 * instead runs a layout measurement. The id is fixed at construction, so the caller must pass
 * arguments whose runtime types match that id's casts.
 */
package com.dordevex.neuroverse.ui.components;

import androidx.compose.foundation.layout.b2_2;
import androidx.compose.runtime.Composer;

import com.dordevex.neuroverse.ui.drawer.ComposableSingletons$SettingsDrawerContentKt;
import com.dordevex.neuroverse.ui.screens.home.ComposableSingletons$BottomBarComponentKt;
import com.dordevex.neuroverse.ui.screens.home.ComposableSingletons$HomeScreenKt;
import com.dordevex.neuroverse.ui.screens.home.ComposableSingletons$TopBarComponentKt;
import com.dordevex.neuroverse.ui.screens.hub.ComposableSingletons$DataHubScreenKt;
import com.dordevex.neuroverse.ui.screens.hub.ComposableSingletons$OnlinePluginStoreScreenKt;
import com.dordevex.neuroverse.ui.screens.hub.ComposableSingletons$PluginHubScreenKt;

import app.ui.dd_2;
import app.ui.ed_2;
import app.ui.r0_2;
import app.ui.t2;

import measure.e1_2;
import measure.p0_2;
import measure.s0_2;

import p.b0_2;
import kotlin.jvm.functions.Function3;

public final class ComposableLambdaFactory implements Function3 {
    // selects which merged lambda body runs
    public final int id;

    /**
     * No range check: an id above 28 or below 0 is accepted here and later reaches the default
     * branch.
     */
    public ComposableLambdaFactory(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Each branch casts obj to the receiver type its target expects (b2_2, b0.f_2, b0_2, dd_2
        // or ed_2). A mismatched id and argument pair fails with ClassCastException when invoked,
        // not when constructed.
        switch (this.id) {
            case 0:
                // Cases 0 to 5 all call DataPackSelectorDialogKt's singleton class but differ in
                // receiver type: 0 to 2 take b2_2, 3 takes b0.f_2, and 4 and 5 take b0_2.
                return ComposableSingletons$DataPackSelectorDialogKt.closeButton((b2_2) obj, (Composer) obj2, (Integer) obj3);
            case 1:
                return ComposableSingletons$DataPackSelectorDialogKt.cancelButton((b2_2) obj, (Composer) obj2, (Integer) obj3);
            case 2:
                return ComposableSingletons$DataPackSelectorDialogKt.retryButton((b2_2) obj, (Composer) obj2, (Integer) obj3);
            case 3:
                return ComposableSingletons$DataPackSelectorDialogKt.emptyState((b0.f_2) obj, (Composer) obj2, (Integer) obj3);
            case 4:
                return ComposableSingletons$DataPackSelectorDialogKt.selectedIcon((b0_2) obj, (Composer) obj2, (Integer) obj3);
            case 5:
                return ComposableSingletons$DataPackSelectorDialogKt.progressIndicator((b0_2) obj, (Composer) obj2, (Integer) obj3);
            case 6:
                // Id 6 is the only case whose receiver is a dd_2.
                return ComposableSingletons$TTSPlaybackBarKt.speedSlider((dd_2) obj, (Composer) obj2, (Integer) obj3);
            case 7:
                return ComposableSingletons$SettingsDrawerContentKt.drawerItemContent((b0.f_2) obj, (Composer) obj2, (Integer) obj3);
            case 8:
                return ComposableSingletons$BottomBarComponentKt.cancelButtonContent((b2_2) obj, (Composer) obj2, (Integer) obj3);
            case 9:
                return ComposableSingletons$BottomBarComponentKt.toolsButtonContent((b2_2) obj, (Composer) obj2, (Integer) obj3);
            case 10:
                return ComposableSingletons$HomeScreenKt.generatingTitleContent((b0_2) obj, (Composer) obj2, (Integer) obj3);
            case 11:
                // Id 11 is the only case whose receiver is an ed_2.
                return ComposableSingletons$HomeScreenKt.errorCard((ed_2) obj, (Composer) obj2, (Integer) obj3);
            case 12:
                return ComposableSingletons$TopBarComponentKt.closeButtonContent((b2_2) obj, (Composer) obj2, (Integer) obj3);
            case 13:
                // Ids 13 to 19 reuse the names titleRowContent and actionRowContent across three
                // hub screens. The id alone decides which screen's version runs, so 13, 15 and 17
                // are not interchangeable.
                return ComposableSingletons$DataHubScreenKt.titleRowContent((b2_2) obj, (Composer) obj2, (Integer) obj3);
            case 14:
                return ComposableSingletons$DataHubScreenKt.actionRowContent((b2_2) obj, (Composer) obj2, (Integer) obj3);
            case 15:
                return ComposableSingletons$OnlinePluginStoreScreenKt.titleRowContent((b2_2) obj, (Composer) obj2, (Integer) obj3);
            case 16:
                return ComposableSingletons$OnlinePluginStoreScreenKt.actionRowContent((b2_2) obj, (Composer) obj2, (Integer) obj3);
            case 17:
                return ComposableSingletons$PluginHubScreenKt.titleRowContent((b2_2) obj, (Composer) obj2, (Integer) obj3);
            case 18:
                return ComposableSingletons$PluginHubScreenKt.listItemContent((b0.f_2) obj, (Composer) obj2, (Integer) obj3);
            case 19:
                return ComposableSingletons$PluginHubScreenKt.actionRowContent((b2_2) obj, (Composer) obj2, (Integer) obj3);
            case 20:
                // Id 20 breaks the pattern: obj2 is cast to p0_2 rather than Composer, and obj3 to
                // n3.a_2 rather than Integer.
                s0_2 layoutMeasurer = (s0_2) obj;
                p0_2 measureScope = (p0_2) obj2;
                // The returned e1_2 supplies the two ints passed first to Y and is also captured
                // by the l_2 built with 7. Y's result is returned unchanged.
                e1_2 placeable = measureScope.d(((n3.a_2) obj3).a);
                return layoutMeasurer.Y(placeable.l, placeable.m, ma.u_2.l, new r0_2(0), new androidx.compose.foundation.layout.l_2(placeable, 7));
            case 21:
                return t2.t((b2_2) obj, (Composer) obj2, (Integer) obj3);
            case 22:
                return t2.x((b2_2) obj, (Composer) obj2, (Integer) obj3);
            case 23:
                return t2.v((b2_2) obj, (Composer) obj2, (Integer) obj3);
            case 24:
                return t2.u((b2_2) obj, (Composer) obj2, (Integer) obj3);
            case 25:
                return t2.B((b2_2) obj, (Composer) obj2, (Integer) obj3);
            case 26:
                return t2.s((b2_2) obj, (Composer) obj2, (Integer) obj3);
            case 27:
                return t2.g((b2_2) obj, (Composer) obj2, (Integer) obj3);
            case 28:
                return t2.q((b2_2) obj, (Composer) obj2, (Integer) obj3);
            // Id 29 and any id outside 0 to 28 land here, so an unexpected id still calls t2.z
            // rather than throwing.
            default:
                return t2.z((b2_2) obj, (Composer) obj2, (Integer) obj3);
        }
    }
}
