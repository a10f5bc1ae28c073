/*
 * Adapts three composable bodies to the two-argument ComposableLambda2 shape, which takes a
 * Composer and a boxed Integer change mask. The public invoke unboxes the mask and calls the
 * private overload. That overload picks the target by kind and casts first, second and third back
 * to the types the target needs. Kind 0 calls ModelPropEditorActivityKt.i with two strings, a flag
 * and a callback. Kinds 1 and 2 call BodyComponentKt with a message, view models, the flag and
 * count.
 */
package com.dordevex.neuroverse.activity;

import androidx.compose.runtime.Composer;

import com.dordevex.neuroverse.model.ChatUiState;
import com.dordevex.neuroverse.model.Message;
import com.dordevex.neuroverse.ui.screens.home.BodyComponentKt;
import com.dordevex.neuroverse.viewModel.chatViewModel.ChatScreenViewModel;
import com.dordevex.neuroverse.viewModel.chatViewModel.TTSViewModel;

import functions.ComposableLambda2;

import kotlin.jvm.functions.Function1;

public final class ChatComposableFunction2 implements ComposableLambda2 {
   // Selects which lambda body invoke() runs.
   public final int kind;
   public final int count;
   public final boolean flag;
   public final Object first;
   public final Object second;
   public final Object third;

   /**
    * Fixes kind 0: first and second hold the two strings and third holds the Function1 callback.
    */
   public ChatComposableFunction2(String title, String value, boolean flag, Function1 onChange, int count) {
      this.kind = 0;
      this.first = title;
      this.second = value;
      this.flag = flag;
      this.third = onChange;
      this.count = count;
   }

   /**
    * Used for kinds 1 and 2, so arguments must match what that kind casts. Kind 1 needs a Message,
    * a ChatScreenViewModel and a TTSViewModel. Kind 2 needs a ChatUiState, a Message and a
    * ChatScreenViewModel. A mismatch only surfaces as ClassCastException when invoke runs.
    */
   public ChatComposableFunction2(Object first, Object second, androidx.lifecycle.y0 viewModel, boolean flag, int count, int kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = viewModel;
      this.flag = flag;
      this.count = count;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // All three branches do the same conversion; the real choice by kind is made again in the
      // private overload.
      switch (this.kind) {
         case 0:
            return this.invoke((Composer)composer, ((Integer)changed).intValue());
         case 1:
            return this.invoke((Composer)composer, ((Integer)changed).intValue());
         default:
            return this.invoke((Composer)composer, ((Integer)changed).intValue());
      }
   }

   private Object invoke(Composer composer, int changed) {
      switch (this.kind) {
         case 0:
            return ModelPropEditorActivityKt.i((String)this.first, (String)this.second, this.flag, (Function1)this.third, this.count, composer, changed);
         case 1:
            return BodyComponentKt.B((Message)this.first, (ChatScreenViewModel)this.second, (TTSViewModel)this.third, this.flag, this.count, composer, changed);
         default:
            return BodyComponentKt.m((ChatUiState)this.first, (Message)this.second, (ChatScreenViewModel)this.third, this.flag, this.count, composer, changed);
      }
   }
}
