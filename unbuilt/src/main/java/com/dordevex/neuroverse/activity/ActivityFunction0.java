/*
 * Wraps one Activity as a no-argument Kotlin function. invoke() passes the stored activity to one
 * of two static functions in ModelLoadingActivityKt, chosen by kind.
 */
package com.dordevex.neuroverse.activity;

import android.app.Activity;

import kotlin.jvm.functions.Function0;

public final class ActivityFunction0 implements Function0 {
   // Selects which lambda body invoke() runs.
   public final int kind;
   public final Activity activity;

   public ActivityFunction0(Activity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            return ModelLoadingActivityKt.p(this.activity);
         // Every kind other than 0 lands here, so an unexpected value calls M and raises no error.
         default:
            return ModelLoadingActivityKt.M(this.activity);
      }
   }
}
