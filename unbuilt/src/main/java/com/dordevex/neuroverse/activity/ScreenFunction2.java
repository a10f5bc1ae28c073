/*
 * Wraps a MutableState as a two-argument composable that takes a Composer and an Integer change
 * mask. The public invoke converts the arguments, and the private overload picks the target by
 * kind. Kinds 0 and 1 go to ModelLoadingActivityKt, kind 2 to SetupActivity, and any other value
 * to TempActivityKt.c.
 */
package com.dordevex.neuroverse.activity;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;

import functions.ComposableLambda2;

public final class ScreenFunction2 implements ComposableLambda2 {
   // Selects which lambda body invoke() runs.
   public final int kind;
   public final MutableState state;

   public ScreenFunction2(MutableState state, int kind) {
      this.kind = kind;
      this.state = state;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      return this.invoke((Composer)composer, ((Integer)changed).intValue());
   }

   private Object invoke(Composer composer, int changed) {
      switch (this.kind) {
         case 0:
            return ModelLoadingActivityKt.R(this.state, composer, changed);
         case 1:
            return ModelLoadingActivityKt.S(this.state, composer, changed);
         case 2:
            // This branch calls a static method on SetupActivity itself, not on SetupActivityKt,
            // which ComposableFunction3 uses.
            return SetupActivity.f(this.state, composer, changed);
         default:
            return TempActivityKt.c(this.state, composer, changed);
      }
   }
}
