/*
 * Declares the transcription callback as a Binder interface with no transaction code, so its calls
 * go straight to the implementing object.
 */
package com.mp.ai_core.services;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Receives a transcription from IAudioService: its text, or an error. The engine runs in the
 * app's process, so asInterface hands back the local object.
 */
public interface ISttCallback extends IInterface {
  String DESCRIPTOR = "com.mp.ai_core.services.ISttCallback";

  void onResult(String text);

  void onError(String message);

  public static abstract class Stub extends Binder implements ISttCallback {
    public Stub() {
      // Registers this object under DESCRIPTOR so that queryLocalInterface can return it.
      attachInterface(this, DESCRIPTOR);
    }

    public static ISttCallback asInterface(IBinder binder) {
      // A null binder, or one without a local interface registered under DESCRIPTOR, gives null
      // instead of a proxy.
      return binder == null ? null : (ISttCallback) binder.queryLocalInterface(DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
      return this;
    }
  }
}
