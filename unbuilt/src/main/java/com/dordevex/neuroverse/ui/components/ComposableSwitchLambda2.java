/*
 * Binds a click callback and an int so one class can render four different small composables. Ids
 * 0 to 2 pass both straight to a dialog, user-data or plugin-hub button function. Any other id
 * calls r4_2.OnPlatformWindowBoundsChange directly and returns Unit.
 */
package com.dordevex.neuroverse.ui.components;

import androidx.compose.runtime.c_2;
import androidx.compose.runtime.Composer;

import com.dordevex.neuroverse.ui.screens.UserDataScreenKt;
import com.dordevex.neuroverse.ui.screens.hub.PluginHubScreenKt;

import app.ui.r4_2;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableSwitchLambda2 implements Function2 {
    // selects which merged lambda body runs
    public final int id;
    public final Function0 onClick;
    public final int changed;

    /**
     * The parameters are ordered changed, id, onClick, which differs from the field order.
     */
    public ComposableSwitchLambda2(int changed, int id, Function0 onClick) {
        this.id = id;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.id) {
            case 0:
                return DataPackSelectorDialogKt.dismissButton(this.onClick, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return UserDataScreenKt.navigationButton(this.onClick, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                return PluginHubScreenKt.backButton(this.onClick, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            default:
                ((Integer) obj2).intValue();
                // The intValue above is discarded but still throws if obj2 is null or not an
                // Integer. Here changed is forwarded with bit 0 set through c_2.h; for example 6
                // becomes 7, and 7 stays 7.
                r4_2.OnPlatformWindowBoundsChange(this.onClick, (Composer) obj, c_2.h(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
