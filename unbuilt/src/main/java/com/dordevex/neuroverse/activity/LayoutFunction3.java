/*
 * Passes a list, a Function1 and a MutableState, together with the scope, Composer and change
 * mask, to one of two composable functions chosen by kind. Kind 0 goes to TempActivityKt.i and
 * needs a z_2 scope. Any other kind goes to BottomBarComponentKt.x and needs a ContentScope.
 */
package com.dordevex.neuroverse.activity;

import androidx.compose.foundation.layout.z_2;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;

import com.dordevex.neuroverse.ui.screens.home.BottomBarComponentKt;

import functions.ComposableLambda3;

import java.util.List;

import kotlin.jvm.functions.Function1;

import scope.ContentScope;

public final class LayoutFunction3 implements ComposableLambda3 {
   // Selects which lambda body invoke() runs.
   public final int kind;
   public final MutableState state;
   public final List items;
   public final Function1 onSelect;

   /**
    * The constructor takes state before items and onSelect, but both targets receive items,
    * onSelect, then state.
    */
   public LayoutFunction3(int kind, MutableState state, List items, Function1 onSelect) {
      this.kind = kind;
      this.items = items;
      this.onSelect = onSelect;
      this.state = state;
   }

   @Override
   public final Object invoke(Object scope, Object composer, Object changed) {
      switch (this.kind) {
         case 0:
            return TempActivityKt.i(this.items, this.onSelect, this.state, (z_2)scope, (Composer)composer, ((Integer)changed).intValue());
         default:
            return BottomBarComponentKt.x(this.items, this.onSelect, this.state, (ContentScope)scope, (Composer)composer, ((Integer)changed).intValue());
      }
   }
}
