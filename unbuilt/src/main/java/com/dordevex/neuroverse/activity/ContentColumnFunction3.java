/*
 * Captures a list, a count, a MutableState and a Function1. When invoked as a three-argument
 * composable, it casts the scope to a_2 and passes everything to TempActivityKt.k. It has a single
 * body, so it needs no kind field.
 */
package com.dordevex.neuroverse.activity;

import androidx.compose.material3.a_2;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;

import functions.ComposableLambda3;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ContentColumnFunction3 implements ComposableLambda3 {
   public final int count;
   public final Function1 onSelect;
   public final MutableState state;
   public final List items;

   public ContentColumnFunction3(int count, MutableState state, List items, Function1 onSelect) {
      this.items = items;
      this.count = count;
      this.state = state;
      this.onSelect = onSelect;
   }

   @Override
   public final Object invoke(Object scope, Object composer, Object changed) {
      return this.invoke((a_2)scope, (Composer)composer, ((Integer)changed).intValue());
   }

   private Object invoke(a_2 scope, Composer composer, int changed) {
      // The captured values go first in the order items, count, state, onSelect, followed by
      // scope, composer and changed.
      return TempActivityKt.k(this.items, this.count, this.state, this.onSelect, scope, composer, changed);
   }
}
