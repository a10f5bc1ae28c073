/*
 * Groups stateless one-argument functions chosen by kind. Kind 0 derives a key for a FileItem and
 * kind 1 formats a Byte as hex. Kind 2 and every other kind supply the two File sort keys used by
 * listChildrenFiltered.
 */
package com.dordevex.neuroverse.ui.screens.picker;

import java.io.File;

import kotlin.jvm.functions.Function1;

public final class FunctionAdapter1 implements Function1 {
    public final int kind;

    public FunctionAdapter1(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0 -> {
                return ModelPickerScreenKt.fileItemKey((FileItem) obj);
            }
            case 1 -> {
                // The argument must be a boxed Byte; the formatting is part of the
                // computeSha256Prefix work.
                return ModelPickerScreenKt$computeSha256Prefix$2.formatHexByte((Byte) obj);
            }
            case 2 -> {
                return ModelPickerScreenKt$listChildrenFiltered$2.directoryLastSortKey((File) obj);
            }
            default -> {
                return ModelPickerScreenKt$listChildrenFiltered$2.lowerCaseNameSortKey((File) obj);
            }
        }
    }
}
