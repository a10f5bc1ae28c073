/*
 * A Function1 that combines a stored ModelData and Function1 with the value it is called with, and
 * passes all three to one of nine TempActivityKt functions picked by kind. Kinds 0 to 4 and 6
 * expect a Float, kinds 5 and 7 a String, and any kind from 8 up a Boolean. The value is cast or
 * unboxed before the call, so a wrong type throws ClassCastException.
 */
package com.dordevex.neuroverse.activity;

import com.dordevex.ai_module.model.ModelData;

import kotlin.jvm.functions.Function1;

public final class FloatDataCallback implements Function1 {
   // Selects which lambda body invoke() runs.
   public final int kind;
   public final ModelData data;
   public final Function1 onChange;

   /**
    * The constructor takes onChange before data, while every target receives onChange first too,
    * followed by data and the converted value.
    */
   public FloatDataCallback(Function1 onChange, ModelData data, int kind) {
      this.kind = kind;
      this.onChange = onChange;
      this.data = data;
   }

   @Override
   public final Object invoke(Object value) {
      switch (this.kind) {
         case 0:
            // The Float arrives boxed, and unboxing a null here throws NullPointerException.
            return TempActivityKt.P(this.onChange, this.data, ((Float)value).floatValue());
         case 1:
            return TempActivityKt.t(this.onChange, this.data, ((Float)value).floatValue());
         case 2:
            return TempActivityKt.S(this.onChange, this.data, ((Float)value).floatValue());
         case 3:
            return TempActivityKt.Q(this.onChange, this.data, ((Float)value).floatValue());
         case 4:
            return TempActivityKt.M(this.onChange, this.data, ((Float)value).floatValue());
         case 5:
            return TempActivityKt.l0(this.onChange, this.data, (String)value);
         case 6:
            return TempActivityKt.T(this.onChange, this.data, ((Float)value).floatValue());
         case 7:
            return TempActivityKt.c0(this.onChange, this.data, (String)value);
         default:
            return TempActivityKt.E(this.onChange, this.data, ((Boolean)value).booleanValue());
      }
   }
}
