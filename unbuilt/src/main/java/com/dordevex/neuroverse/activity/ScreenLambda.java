/*
 * Carries a title, a subtitle and flags so that one of six info-row composables, each from a
 * different screen, can be rendered through a single Function2 type. invoke unboxes the Composer
 * and the changed Integer once, and then kind picks the target. Every target takes the same five
 * arguments in the same order, so the same captured values work with any kind.
 */
package com.dordevex.neuroverse.activity;

import androidx.compose.runtime.Composer;

import com.dordevex.neuroverse.ui.screens.ModelsScreenKt;
import com.dordevex.neuroverse.ui.screens.SettingsScreenKt;
import com.dordevex.neuroverse.ui.screens.UserDataScreenKt;
import com.dordevex.neuroverse.ui.screens.hub.PluginHubScreenKt;
import com.dordevex.neuroverse.ui.screens.picker.ModelPickerScreenKt;
import kotlin.jvm.functions.Function2;

public final class ScreenLambda implements Function2 {
    public final int kind;
    public final String title;
    public final String subtitle;
    public final int flags;

    /**
     * flags comes first and kind second, and both are plain ints, so swapping them at a call site
     * compiles but renders a different row.
     */
    public ScreenLambda(int flags, int kind, String title, String subtitle) {
        this.kind = kind;
        this.title = title;
        this.subtitle = subtitle;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        int changed = (Integer) arg2;
        return switch (this.kind) {
            case 0 -> ModelLoadingActivityKt.loadingInfoRow(this.title, this.subtitle, this.flags, composer, changed);
            case 1 -> ModelsScreenKt.modelInfoRow(this.title, this.subtitle, this.flags, composer, changed);
            case 2 -> SettingsScreenKt.ModelInfoRowWrapper(this.title, this.subtitle, this.flags, composer, changed);
            case 3 -> UserDataScreenKt.userDataRow(this.title, this.subtitle, this.flags, composer, changed);
            case 4 -> PluginHubScreenKt.pluginInfoRow(this.title, this.subtitle, this.flags, composer, changed);
            // Kind 5 and any kind outside 0 to 4 render the model-picker row.
            default -> ModelPickerScreenKt.pickerInfoRow(this.title, this.subtitle, this.flags, composer, changed);
        };
    }
}
