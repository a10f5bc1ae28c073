/*
 * Stores the arguments for one of two composable calls and replays them when invoked with a
 * Composer and a changed-flags Integer. Kind 0 goes to
 * SettingsDrawerContentKt.recomposeDrawerSection, and kind 1 goes to b_2.a and then returns
 * UnitValue.Value. Each constructor fixes the kind. The shared fields hold Function0 values under
 * kind 0, and under kind 1 they hold items, sheet state, sheet content, module context and config;
 * invoke casts them back in each branch.
 */
package com.dordevex.neuroverse.ui.drawer;

import androidx.compose.material3.b_2;
import androidx.compose.runtime.Composer;

import ui.SheetState;

import kotlin.jvm.functions.Function0;

import base.FunctionHolder;
import base.UnitValue;

import layout.ItemsHolder;

import module.ModuleContext;

import lambdas.ComposableLambda2;

import sheet.SheetConfig;

public final class SettingsDrawerSheetFunction2 implements ComposableLambda2 {
    public final int kind;
    /**
     * Holds a Function0 for kind 0 and an ItemsHolder for kind 1.
     */
    public final Object content;
    public final boolean expanded;
    public final boolean enabled;
    /**
     * Holds a Function0 for kind 0 and a SheetState for kind 1.
     */
    public final Object sheetState;
    public final FunctionHolder sheetContent;
    /**
     * Under kind 1, dragHandle holds a ModuleContext and scrimContent holds a SheetConfig; under
     * kind 0, both hold Function0 values.
     */
    public final Object dragHandle;
    public final Object scrimContent;
    /**
     * Kind 0 passes this value unchanged; kind 1 sets bit 0 before use.
     */
    public final int flags;

    public SettingsDrawerSheetFunction2(ItemsHolder items, boolean expanded, boolean enabled, SheetState sheetState, ComposableLambda2 sheetContent, ModuleContext moduleContext, SheetConfig sheetConfig, int flags) {
        this.kind = 1;
        this.content = items;
        this.expanded = expanded;
        this.enabled = enabled;
        this.sheetState = sheetState;
        this.sheetContent = sheetContent;
        this.dragHandle = moduleContext;
        this.scrimContent = sheetConfig;
        this.flags = flags;
    }

    @Override // lambdas.ComposableLambda2
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0: {
                Function0 content = (Function0) this.content;
                Function0 sheetState = (Function0) this.sheetState;
                Function0 sheetContent = (Function0) this.sheetContent;
                Function0 dragHandle = (Function0) this.dragHandle;
                Function0 scrimContent = (Function0) this.scrimContent;
                Composer composer = (Composer) first;
                int changed = ((Integer) second).intValue();
                return SettingsDrawerContentKt.recomposeDrawerSection(this.expanded, content, sheetState, sheetContent, dragHandle, scrimContent, this.enabled, this.flags, composer, changed);
            }
            default: {
                ItemsHolder items = (ItemsHolder) this.content;
                SheetState sheetState = (SheetState) this.sheetState;
                ComposableLambda2 sheetContent = (ComposableLambda2) this.sheetContent;
                ModuleContext moduleContext = (ModuleContext) this.dragHandle;
                SheetConfig sheetConfig = (SheetConfig) this.scrimContent;
                Composer composer = (Composer) first;
                ((Integer) second).getClass();
                // Bit 0 of flags is forced on before the value goes to c_2.h, so 4 becomes 5.
                b_2.a(items, this.expanded, this.enabled, sheetState, sheetContent, moduleContext, sheetConfig, composer, androidx.compose.runtime.c_2.h(this.flags | 1));
                return UnitValue.Value;
            }
        }
    }

    public SettingsDrawerSheetFunction2(boolean expanded, Function0 content, Function0 sheetState, Function0 sheetContent, Function0 dragHandle, Function0 scrimContent, boolean enabled, int flags) {
        this.kind = 0;
        this.expanded = expanded;
        this.content = content;
        this.sheetState = sheetState;
        this.sheetContent = sheetContent;
        this.dragHandle = dragHandle;
        this.scrimContent = scrimContent;
        this.enabled = enabled;
        this.flags = flags;
    }
}
