/*
 * A one-argument callback that pairs its stored MutableState with the value it receives and passes
 * both to one of eight static functions chosen by kind. The expected type of the value varies by
 * kind: ModelData for kinds 0 and 2 to 6, String for kind 1, and Boolean for kind 7 and above.
 */
package com.dordevex.neuroverse.activity;

import androidx.compose.runtime.MutableState;

import com.dordevex.ai_module.model.ModelData;

import kotlin.jvm.functions.Function1;

public final class DataCallback1 implements Function1 {
   // Selects which lambda body invoke() runs.
   public final int kind;
   public final MutableState state;

   public DataCallback1(MutableState state, int kind) {
      this.kind = kind;
      this.state = state;
   }

   @Override
   public final Object invoke(Object value) {
      switch (this.kind) {
         case 0:
            return ModelLoadingActivityKt.T(this.state, (ModelData)value);
         case 1:
            return ModelPropEditorActivityKt.a(this.state, (String)value);
         case 2:
            return ModelPropEditorActivityKt.H(this.state, (ModelData)value);
         case 3:
            return TempActivityKt.W(this.state, (ModelData)value);
         case 4:
            return TempActivityKt.D(this.state, (ModelData)value);
         case 5:
            return TempActivityKt.b(this.state, (ModelData)value);
         case 6:
            return TempActivityKt.y(this.state, (ModelData)value);
         default:
            // Every kind from 7 up lands here and unboxes a Boolean, so a null or non-Boolean
            // value throws.
            return TempActivityKt.k0(this.state, ((Boolean)value).booleanValue());
      }
   }
}
