/*
 * Three-argument composable content that forwards a captured item and selection flag, together
 * with the scope, composer and changed value it receives, to a setup option, data-set or top-bar
 * model item. The kind fixed at construction picks the target, and the item must have the type
 * that target expects.
 */
package com.dordevex.neuroverse.activity;

import com.dordevex.ai_module.model.ModelData;
import com.dordevex.neuroverse.ui.screens.home.BottomBarComponentKt;
import com.dordevex.neuroverse.ui.screens.home.TopBarComponentKt;
import com.mp.data_hub_lib.model.DataSetModel;

import androidx.compose.foundation.layout.z_2;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

/** Composable bridge - 3-param composable content lambda. */
public final class ContentLambda implements Function3 {

    public final Object item;
    public final boolean selected;
    public final int kind;

    /**
     * Kind 0 expects a SetupOption, kind 1 a DataSetModel, and any other kind a ModelData.
     */
    public ContentLambda(Object p, boolean flag, int type) {
        this.kind = type;
        this.item = p;
        this.selected = flag;
    }

    /**
     * Fixes kind 1, so the captured DataSetModel always reaches DataSetItem.
     */
    public ContentLambda(boolean flag, DataSetModel p) {
        this.kind = 1;
        this.selected = flag;
        this.item = p;
    }

    @Override
    public Object invoke(Object scope, Object ime, Object changed) {
        // Every branch casts the scope to z_2, so a scope of any other type fails the cast.
        switch (kind) {
            default:
                return TopBarComponentKt.ModelTopBarItem(
                        (ModelData) item, selected,
                        (z_2) scope, (Composer) ime, (Integer) changed);
            case 1:
                return BottomBarComponentKt.DataSetItem(
                        selected, (DataSetModel) item,
                        (z_2) scope, (Composer) ime, (Integer) changed);
            case 0:
                return SetupActivityKt.SetupOptionItem(
                        (SetupOption) item, selected,
                        (z_2) scope, (Composer) ime, (Integer) changed);
        }
    }
}
