/*
 * Two-argument composable content that forwards a captured string and int, with the composer and
 * changed value, to an item of the model picker, plugin hub, home body, settings or
 * property-editor screens. The kind picks one of six targets. All targets take the same four
 * parameters, so the captured values go over in the same order every time.
 */
package com.dordevex.neuroverse.activity;

import com.dordevex.neuroverse.ui.screens.SettingsScreenKt;
import com.dordevex.neuroverse.ui.screens.home.BodyComponentKt;
import com.dordevex.neuroverse.ui.screens.hub.PluginHubScreenKt;
import com.dordevex.neuroverse.ui.screens.picker.ModelPickerScreenKt;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

/** Composable content lambdas capturing a string and an int. */
public final class StringContentLambda implements Function2 {

    public final String label;
    public final int mode;
    public final int kind;

    /**
     * Parameters arrive as text, int, kind; the int is stored in mode.
     */
    public StringContentLambda(String text, int flag, int type) {
        this.kind = type;
        this.label = text;
        this.mode = flag;
    }

    @Override
    public Object invoke(Object ime, Object changed) {
        // Kinds 0 to 4 have their own targets; 5 or any other value, negatives included, calls
        // ModelPickerItem.
        switch (kind) {
            default:
                return ModelPickerScreenKt.ModelPickerItem(
                        label, mode, (Composer) ime, (Integer) changed);
            case 4:
                return PluginHubScreenKt.PluginHubItem(
                        label, mode, (Composer) ime, (Integer) changed);
            case 3:
                return BodyComponentKt.BodyContent(
                        label, mode, (Composer) ime, (Integer) changed);
            case 2:
                return SettingsScreenKt.SectionHeaderItem(
                        label, mode, (Composer) ime, (Integer) changed);
            case 1:
                return ModelPropEditorActivityKt.PropTextField(
                        label, mode, (Composer) ime, (Integer) changed);
            case 0:
                return ModelPropEditorActivityKt.PropTextRow(
                        label, mode, (Composer) ime, (Integer) changed);
        }
    }
}
