/*
 * Defines a Binder contract for sending generation events to a receiver: text tokens, tool calls
 * made of a name and an argument string, a done signal and an error message. The receiver
 * subclasses Stub and hands it across as a binder. The sender wraps that binder with asInterface
 * and calls the Proxy, which sends each event synchronously under its own transaction code.
 * Default provides handlers that ignore every event.
 */
package com.mp.ai_core.services;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IGenerationCallback extends IInterface {
  String DESCRIPTOR = "com.mp.ai_core.services.IGenerationCallback";

  void onDone();

  void onError(String message);

  void onToken(String token);

  void onToolCall(String name, String arguments);

  public static abstract class Stub extends Binder implements IGenerationCallback {
    /**
     * The codes do not follow the declaration order (onToken is 1, onToolCall 2), and onTransact
     * and the Proxy both read them from these constants.
     */
    static final int TRANSACTION_onDone = 3;
    static final int TRANSACTION_onError = 4;
    static final int TRANSACTION_onToken = 1;
    static final int TRANSACTION_onToolCall = 2;

    public Stub() {
      attachInterface(this, DESCRIPTOR);
    }

    /**
     * Resolves a binder in three ways: null gives null, the Stub registered in this process is
     * returned directly, and any other binder is wrapped in a new Proxy.
     */
    public static IGenerationCallback asInterface(IBinder binder) {
      if (binder == null) {
        return null;
      }
      IInterface localInterface = binder.queryLocalInterface(DESCRIPTOR);
      if (localInterface == null || !(localInterface instanceof IGenerationCallback)) {
        return new Proxy(binder);
      }
      return (IGenerationCallback) localInterface;
    }

    @Override // android.os.IInterface
    public IBinder asBinder() {
      return this;
    }

    @Override // android.os.Binder
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
        // Checks the token for ordinary call codes only, since the descriptor query below arrives
        // without one.
        data.enforceInterface(DESCRIPTOR);
      }
      if (code == IBinder.INTERFACE_TRANSACTION) {
        reply.writeString(DESCRIPTOR);
        return true;
      }
      // Each event code is matched by its own test, and an unmatched code falls through to
      // Binder's default handling at the end.
      if (code == TRANSACTION_onToken) {
        onToken(data.readString());
        reply.writeNoException();
        return true;
      }
      if (code == TRANSACTION_onToolCall) {
        // Reads the name before the arguments, the order the Proxy writes them.
        onToolCall(data.readString(), data.readString());
        reply.writeNoException();
        return true;
      }
      if (code == TRANSACTION_onDone) {
        onDone();
        reply.writeNoException();
        return true;
      }
      if (code == TRANSACTION_onError) {
        onError(data.readString());
        reply.writeNoException();
        return true;
      }
      return super.onTransact(code, data, reply, flags);
    }

    public static class Proxy implements IGenerationCallback {
      private IBinder mRemote;

      public Proxy(IBinder remote) {
        this.mRemote = remote;
      }

      @Override // android.os.IInterface
      public IBinder asBinder() {
        return this.mRemote;
      }

      public String getInterfaceDescriptor() {
        return DESCRIPTOR;
      }

      @Override // com.mp.ai_core.services.IGenerationCallback
      public void onToken(String token) {
        try {
          Parcel data = Parcel.obtain();
          Parcel reply = Parcel.obtain();
          try {
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeString(token);
            // Flags 0 makes the sender wait until the receiver's onToken returns, so a slow
            // receiver slows the stream of tokens.
            this.mRemote.transact(Stub.TRANSACTION_onToken, data, reply, 0);
            reply.readException();
          } finally {
            reply.recycle();
            data.recycle();
          }
        } catch (Throwable t) {
          // A failure such as a RemoteException from a dead receiver escapes this method
          // unchecked.
          throw rethrow(t);
        }
      }

      @Override // com.mp.ai_core.services.IGenerationCallback
      public void onToolCall(String name, String arguments) {
        try {
          Parcel data = Parcel.obtain();
          Parcel reply = Parcel.obtain();
          try {
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeString(name);
            data.writeString(arguments);
            this.mRemote.transact(Stub.TRANSACTION_onToolCall, data, reply, 0);
            reply.readException();
          } finally {
            reply.recycle();
            data.recycle();
          }
        } catch (Throwable t) {
          throw rethrow(t);
        }
      }

      @Override // com.mp.ai_core.services.IGenerationCallback
      public void onDone() {
        try {
          Parcel data = Parcel.obtain();
          Parcel reply = Parcel.obtain();
          try {
            data.writeInterfaceToken(DESCRIPTOR);
            this.mRemote.transact(Stub.TRANSACTION_onDone, data, reply, 0);
            reply.readException();
          } finally {
            reply.recycle();
            data.recycle();
          }
        } catch (Throwable t) {
          throw rethrow(t);
        }
      }

      @Override // com.mp.ai_core.services.IGenerationCallback
      public void onError(String message) {
        try {
          Parcel data = Parcel.obtain();
          Parcel reply = Parcel.obtain();
          try {
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeString(message);
            // The message string may be null, and it arrives as null because writeString and
            // readString preserve null.
            this.mRemote.transact(Stub.TRANSACTION_onError, data, reply, 0);
            reply.readException();
          } finally {
            reply.recycle();
            data.recycle();
          }
        } catch (Throwable t) {
          throw rethrow(t);
        }
      }

      // Rethrows a checked exception without declaring it.
      private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
      }
    }
  }

  /**
   * Ignores every event, and its null asBinder means it has no binder to send across processes.
   */
  public static class Default implements IGenerationCallback {
    public void onToken(String token) {
    }

    public void onToolCall(String name, String arguments) {
    }

    public void onDone() {
    }

    public void onError(String message) {
    }

    public IBinder asBinder() {
      return null;
    }
  }
}
