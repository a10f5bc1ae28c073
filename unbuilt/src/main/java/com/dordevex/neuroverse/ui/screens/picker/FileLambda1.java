/*
 * Captures one value and exposes it as a one-argument function for the picker's file handling.
 * Kind 0 selects a FileItem into a MutableState, kind 1 navigates that state to a File, and any
 * other kind passes the picked File to a Function1 callback.
 */
package com.dordevex.neuroverse.ui.screens.picker;

import androidx.compose.runtime.MutableState;

import java.io.File;

import kotlin.jvm.functions.Function1;

public final class FileLambda1 implements Function1 {
    public final int kind;
    /**
     * The real type of this value depends on kind, and a mismatch shows up only as a
     * ClassCastException at invoke.
     */
    public final Object arg;

    public FileLambda1(int kind, Object arg) {
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0 -> {
                return ModelPickerScreenKt.selectFileItem((MutableState) arg, (FileItem) obj);
            }
            case 1 -> {
                return ModelPickerScreenKt.navigateToDirectory((MutableState) arg, (File) obj);
            }
            default -> {
                return ModelPickerScreenKt.onFilePicked((Function1) arg, (File) obj);
            }
        }
    }
}
