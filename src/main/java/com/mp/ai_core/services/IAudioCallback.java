/*
 * Declares the speech callback as a Binder interface with no transaction code, so its calls go
 * straight to the Java object that implements it.
 */
package com.mp.ai_core.services;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Receives synthesized speech from IAudioService.generateTts: the samples, then completion or an
 * error. The engine runs in the app's process, so asInterface hands back the local object.
 */
public interface IAudioCallback extends IInterface {
  String DESCRIPTOR = "com.mp.ai_core.services.IAudioCallback";

  void onAudio(float[] samples, int sampleRate);

  void onComplete();

  void onError(String message);

  public static abstract class Stub extends Binder implements IAudioCallback {
    public Stub() {
      // Registers this object as the local interface for DESCRIPTOR, which queryLocalInterface
      // then returns.
      attachInterface(this, DESCRIPTOR);
    }

    public static IAudioCallback asInterface(IBinder binder) {
      // No proxy is built: a null binder, or one with no local interface registered under
      // DESCRIPTOR, gives null.
      return binder == null ? null : (IAudioCallback) binder.queryLocalInterface(DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
      return this;
    }
  }
}
