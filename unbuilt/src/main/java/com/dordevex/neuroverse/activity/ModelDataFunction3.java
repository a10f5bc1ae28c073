/*
 * Binds one ModelData and one Function1 callback to a three-argument composable shape and
 * dispatches by kind to one of thirteen static functions. Kinds 0 to 2 go to
 * ModelLoadingActivityKt, 3 to 5 to ModelPropEditorActivityKt, and 6 onward to TempActivityKt.
 * Every branch passes the same arguments in the same order: data, onChange, a z_2 scope, the
 * Composer and the unboxed change mask. Only the target differs.
 */
package com.dordevex.neuroverse.activity;

import androidx.compose.foundation.layout.z_2;
import androidx.compose.runtime.Composer;

import com.dordevex.ai_module.model.ModelData;

import functions.ComposableLambda3;

import kotlin.jvm.functions.Function1;

public final class ModelDataFunction3 implements ComposableLambda3 {
   // Selects which lambda body invoke() runs.
   public final int kind;
   public final ModelData data;
   public final Function1 onChange;

   /**
    * The constructor takes onChange before data, while every target receives data first, so
    * callers must keep the constructor's order.
    */
   public ModelDataFunction3(Function1 onChange, ModelData data, int kind) {
      this.kind = kind;
      this.data = data;
      this.onChange = onChange;
   }

   @Override
   public final Object invoke(Object scope, Object composer, Object changed) {
      // kind is never range-checked: any value outside 0 to 11, negatives included, falls to
      // TempActivityKt.q.
      switch (this.kind) {
         case 0:
            return ModelLoadingActivityKt.C(this.data, this.onChange, (z_2)scope, (Composer)composer, ((Integer)changed).intValue());
         case 1:
            return ModelLoadingActivityKt.D(this.data, this.onChange, (z_2)scope, (Composer)composer, ((Integer)changed).intValue());
         case 2:
            return ModelLoadingActivityKt.b(this.data, this.onChange, (z_2)scope, (Composer)composer, ((Integer)changed).intValue());
         case 3:
            return ModelPropEditorActivityKt.A(this.data, this.onChange, (z_2)scope, (Composer)composer, ((Integer)changed).intValue());
         case 4:
            return ModelPropEditorActivityKt.k(this.data, this.onChange, (z_2)scope, (Composer)composer, ((Integer)changed).intValue());
         case 5:
            return ModelPropEditorActivityKt.c(this.data, this.onChange, (z_2)scope, (Composer)composer, ((Integer)changed).intValue());
         case 6:
            return TempActivityKt.m(this.data, this.onChange, (z_2)scope, (Composer)composer, ((Integer)changed).intValue());
         case 7:
            return TempActivityKt.o(this.data, this.onChange, (z_2)scope, (Composer)composer, ((Integer)changed).intValue());
         case 8:
            return TempActivityKt.G(this.data, this.onChange, (z_2)scope, (Composer)composer, ((Integer)changed).intValue());
         case 9:
            return TempActivityKt.K(this.data, this.onChange, (z_2)scope, (Composer)composer, ((Integer)changed).intValue());
         case 10:
            return TempActivityKt.F(this.data, this.onChange, (z_2)scope, (Composer)composer, ((Integer)changed).intValue());
         case 11:
            return TempActivityKt.j(this.data, this.onChange, (z_2)scope, (Composer)composer, ((Integer)changed).intValue());
         default:
            return TempActivityKt.q(this.data, this.onChange, (z_2)scope, (Composer)composer, ((Integer)changed).intValue());
      }
   }
}
