/*
 * Holds one Function0 action and, when called as a three-argument composable with a scope,
 * Composer and Integer mask, passes them to one of three static functions chosen by kind. Kind 0
 * casts the scope to b2_2 and kinds 1 and 2 cast it to ContentScope, so the scope passed in must
 * suit the kind.
 */
package com.dordevex.neuroverse.activity;

import androidx.compose.foundation.layout.b2_2;
import androidx.compose.runtime.Composer;

import functions.ComposableLambda3;

import kotlin.jvm.functions.Function0;

import scope.ContentScope;

public final class ComposableFunction3 implements ComposableLambda3 {
   // Selects which lambda body invoke() runs.
   public final int kind;
   public final Function0 action;

   public ComposableFunction3(int kind, Function0 action) {
      this.kind = kind;
      this.action = action;
   }

   @Override
   public final Object invoke(Object scope, Object composer, Object changed) {
      switch (this.kind) {
         case 0:
            return ModelPropEditorActivityKt.u(this.action, (b2_2)scope, (Composer)composer, ((Integer)changed).intValue());
         case 1:
            return SetupActivityKt.H(this.action, (ContentScope)scope, (Composer)composer, ((Integer)changed).intValue());
         default:
            return SetupActivityKt.b(this.action, (ContentScope)scope, (Composer)composer, ((Integer)changed).intValue());
      }
   }
}
