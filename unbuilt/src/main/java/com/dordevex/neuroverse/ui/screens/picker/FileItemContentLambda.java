/*
 * Binds one FileItem, its MutableState and its select and dismiss callbacks into a two-argument
 * composable function. When invoked with a Composer and an Integer, kind 0 draws the item's row
 * and any other kind draws its menu. Both branches receive the same four captured values.
 */
package com.dordevex.neuroverse.ui.screens.picker;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

public final class FileItemContentLambda implements Function2 {
    public final int kind;
    public final FileItem item;
    public final MutableState state;
    public final Function0 onSelect;
    public final Function0 onDismiss;

    public FileItemContentLambda(FileItem item, MutableState state, Function0 onSelect, Function0 onDismiss, int kind) {
        this.kind = kind;
        this.item = item;
        this.state = state;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0 -> {
                // The second argument is unboxed with intValue, so a null Integer throws
                // NullPointerException before any drawing happens.
                return ModelPickerScreenKt.fileItemRow(item, state, onSelect, onDismiss, (Composer) obj, ((Integer) obj2).intValue());
            }
            default -> {
                return ModelPickerScreenKt.fileItemMenu(item, state, onSelect, onDismiss, (Composer) obj, ((Integer) obj2).intValue());
            }
        }
    }
}
