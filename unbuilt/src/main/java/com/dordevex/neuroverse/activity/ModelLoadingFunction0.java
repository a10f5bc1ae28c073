/*
 * A no-argument function that passes its stored MutableState to one of four static functions
 * chosen by kind. Kinds 0 to 2 go to ModelLoadingActivityKt, and any other value, negative ones
 * included, goes to TempActivityKt.l.
 */
package com.dordevex.neuroverse.activity;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class ModelLoadingFunction0 implements Function0 {
   // Selects which lambda body invoke() runs.
   public final int kind;
   public final MutableState state;

   public ModelLoadingFunction0(MutableState state, int kind) {
      this.kind = kind;
      this.state = state;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            return ModelLoadingActivityKt.f(this.state);
         case 1:
            return ModelLoadingActivityKt.m(this.state);
         case 2:
            return ModelLoadingActivityKt.a(this.state);
         default:
            return TempActivityKt.l(this.state);
      }
   }
}
