/*
 * Exposes a stored Function0 as a two-argument composable. The public invoke casts the Composer
 * and unboxes the Integer change mask. The private overload then passes them with the action to
 * ModelPropEditorActivityKt.M for kind 0 or to TempActivityKt.h0 for any other kind.
 */
package com.dordevex.neuroverse.activity;

import androidx.compose.runtime.Composer;

import functions.ComposableLambda2;

import kotlin.jvm.functions.Function0;

public final class ModelPropEditorFunction2 implements ComposableLambda2 {
   // Selects which lambda body invoke() runs.
   public final int kind;
   public final Function0 action;

   public ModelPropEditorFunction2(int kind, Function0 action) {
      this.kind = kind;
      this.action = action;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      return this.invoke((Composer)composer, ((Integer)changed).intValue());
   }

   private Object invoke(Composer composer, int changed) {
      switch (this.kind) {
         case 0:
            return ModelPropEditorActivityKt.M(this.action, composer, changed);
         default:
            return TempActivityKt.h0(this.action, composer, changed);
      }
   }
}
