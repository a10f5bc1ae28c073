/*
 * Passes a stored data object and MutableState to one of two static functions chosen by kind. The
 * scope, item index, Composer and change mask it receives go along too. The index and mask arrive
 * boxed as Integer and are unboxed before the call.
 */
package com.dordevex.neuroverse.activity;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;

import com.dordevex.ai_module.model.ModelData;

import functions.ComposableLambda4;

import scope.IndexedItemScope;

import state.ListState;

public final class ComposableFunction4 implements ComposableLambda4 {
   // Selects which lambda body invoke() runs.
   public final int kind;
   public final MutableState state;
   public final Object data;

   /**
    * The type of data depends on kind: ModelData for kind 0 and ListState for any other value. It
    * is only cast when invoke runs.
    */
   public ComposableFunction4(Object data, MutableState state, int kind) {
      this.kind = kind;
      this.data = data;
      this.state = state;
   }

   @Override
   public final Object invoke(Object scope, Object index, Object composer, Object changed) {
      switch (this.kind) {
         case 0:
            return ModelPropEditorActivityKt.L((ModelData)this.data, this.state, (IndexedItemScope)scope, ((Integer)index).intValue(), (Composer)composer, ((Integer)changed).intValue());
         default:
            return TempActivityKt.a0((ListState)this.data, this.state, (IndexedItemScope)scope, ((Integer)index).intValue(), (Composer)composer, ((Integer)changed).intValue());
      }
   }
}
