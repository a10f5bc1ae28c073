/*
 * Defines a Binder IPC contract for a text-to-speech and speech-to-text service. Stub is the
 * receiving side that a service subclasses, and Proxy is the sending side that a client calls. A
 * client turns the service's IBinder into an IAudioService through Stub.asInterface. Each Proxy
 * method writes the interface token and its arguments into a Parcel, sends them synchronously with
 * a fixed transaction code, then reads back an exception header and any result. onTransact checks
 * the token, reads the arguments in the same order, calls the subclass method and writes the
 * reply, while callbacks travel as binders the caller passes in.
 */
package com.mp.ai_core.services;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The Stub's TRANSACTION constants, not the order of these declarations, set the wire codes, so a
 * new method needs a new unused code that both onTransact and the Proxy use.
 */
public interface IAudioService extends IInterface {
  /**
   * Every Proxy call writes this as the interface token, and onTransact checks it; attachInterface
   * and queryLocalInterface also use it as their key, so both processes must agree on it or
   * enforceInterface rejects every call.
   */
  String DESCRIPTOR = "com.mp.ai_core.services.IAudioService";

  boolean initializeTts(String modelPath, String tokensPath, String dataDir, String lexiconPath) throws RemoteException;

  /**
   * Has no throws clause, so the Proxy lets a RemoteException escape unchecked through rethrow
   * instead of declaring it.
   */
  void releaseTts();

  boolean isTtsReady() throws RemoteException;

  int getTtsSampleRate() throws RemoteException;

  int getTtsNumSpeakers() throws RemoteException;

  /**
   * Returns nothing, so anything the service reports about this request has to come back through
   * the callback binder sent with the call.
   */
  void generateTts(String text, int speakerId, IAudioCallback callback);

  void stopTts();

  boolean initializeStt(String modelPath, int modelType, int numThreads) throws RemoteException;

  void releaseStt();

  boolean isSttReady();

  void transcribeFile(String filePath, int sampleRate, ISttCallback callback);

  /**
   * The whole array is copied into one Parcel, so its length counts against the binder transaction
   * buffer for a single call.
   */
  void transcribeSamples(float[] samples, int sampleRate, ISttCallback callback);

  int getActiveStreamCount();

  int getCurrentModelType() throws RemoteException;

  String getAudioInfo();

  /**
   * Service implementations subclass this; because it extends Binder, the same object is both the
   * IBinder handed to clients and the IAudioService that answers them.
   */
  public static abstract class Stub extends Binder implements IAudioService {
    /**
     * Codes are fixed per method, starting at 1. The Proxy sends them and onTransact dispatches on
     * them, so both sides route a call to the same method.
     */
    static final int TRANSACTION_generateTts = 6;
    static final int TRANSACTION_getActiveStreamCount = 13;
    static final int TRANSACTION_getAudioInfo = 15;
    static final int TRANSACTION_getCurrentModelType = 14;
    static final int TRANSACTION_getTtsNumSpeakers = 5;
    static final int TRANSACTION_getTtsSampleRate = 4;
    static final int TRANSACTION_initializeStt = 8;
    static final int TRANSACTION_initializeTts = 1;
    static final int TRANSACTION_isSttReady = 10;
    static final int TRANSACTION_isTtsReady = 3;
    static final int TRANSACTION_releaseStt = 9;
    static final int TRANSACTION_releaseTts = 2;
    static final int TRANSACTION_stopTts = 7;
    static final int TRANSACTION_transcribeFile = 11;
    static final int TRANSACTION_transcribeSamples = 12;

    public Stub() {
      // Registers this object as the local interface for DESCRIPTOR, which lets
      // queryLocalInterface return it directly to callers in the same process.
      attachInterface(this, DESCRIPTOR);
    }

    /**
     * Returns null for a null binder, and the registered Stub itself when the binder lives in this
     * process, so calls skip parceling. Any other binder gets a new Proxy that marshals every
     * call.
     */
    public static IAudioService asInterface(IBinder binder) {
      if (binder == null) {
        return null;
      }
      IInterface localInterface = binder.queryLocalInterface(DESCRIPTOR);
      if (localInterface == null || !(localInterface instanceof IAudioService)) {
        return new Proxy(binder);
      }
      return (IAudioService) localInterface;
    }

    @Override // android.os.IInterface
    public IBinder asBinder() {
      // The Stub is its own Binder, so this instance is what a client receives and what
      // writeStrongInterface would send.
      return this;
    }

    @Override // android.os.Binder
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      // Only ordinary call codes carry an interface token; system codes such as
      // INTERFACE_TRANSACTION arrive without one, so enforcing a token on them would fail.
      if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
        data.enforceInterface(DESCRIPTOR);
      }
      // Answers a descriptor query with the bare string and no exception header.
      if (code == IBinder.INTERFACE_TRANSACTION) {
        reply.writeString(DESCRIPTOR);
        return true;
      }
      // getAudioInfo, transcribeSamples and getActiveStreamCount are tested ahead of the switch.
      // The result is the same as one switch over all fifteen codes.
      if (code == TRANSACTION_getAudioInfo) {
        String audioInfo = getAudioInfo();
        // The exception header must come before the result, because the Proxy calls readException
        // before it reads the value.
        reply.writeNoException();
        reply.writeString(audioInfo);
        return true;
      }
      // Every code except transcribeSamples and getActiveStreamCount reaches the switch; those two
      // are handled after it, at the bottom of the method.
      if (code != TRANSACTION_transcribeSamples) {
        if (code != TRANSACTION_getActiveStreamCount) {
          switch (code) {
            case TRANSACTION_initializeTts:
              // Reads the arguments in the Proxy's write order: model, tokens, data directory,
              // lexicon; a swap on either side shifts every string into the wrong parameter.
              boolean ttsInitialized = initializeTts(data.readString(), data.readString(), data.readString(), data.readString());
              reply.writeNoException();
              // A boolean travels as an int: true becomes 1 and false 0, and the Proxy treats any
              // nonzero value as true.
              reply.writeInt(ttsInitialized ? 1 : 0);
              return true;
            case TRANSACTION_releaseTts:
              releaseTts();
              reply.writeNoException();
              return true;
            case TRANSACTION_isTtsReady:
              boolean ttsReady = isTtsReady();
              reply.writeNoException();
              reply.writeInt(ttsReady ? 1 : 0);
              return true;
            case TRANSACTION_getTtsSampleRate:
              int ttsSampleRate = getTtsSampleRate();
              reply.writeNoException();
              reply.writeInt(ttsSampleRate);
              return true;
            case TRANSACTION_getTtsNumSpeakers:
              int ttsNumSpeakers = getTtsNumSpeakers();
              reply.writeNoException();
              reply.writeInt(ttsNumSpeakers);
              return true;
            case TRANSACTION_generateTts:
              // Turns the callback binder back into an interface: a caller in another process
              // gives an IAudioCallback Proxy, and a null binder gives a null callback.
              generateTts(data.readString(), data.readInt(), IAudioCallback.Stub.asInterface(data.readStrongBinder()));
              reply.writeNoException();
              return true;
            case TRANSACTION_stopTts:
              stopTts();
              reply.writeNoException();
              return true;
            case TRANSACTION_initializeStt:
              // Reads the path, then the model type, then the thread count, matching the Proxy's
              // order.
              boolean sttInitialized = initializeStt(data.readString(), data.readInt(), data.readInt());
              reply.writeNoException();
              reply.writeInt(sttInitialized ? 1 : 0);
              return true;
            case TRANSACTION_releaseStt:
              releaseStt();
              reply.writeNoException();
              return true;
            case TRANSACTION_isSttReady:
              boolean sttReady = isSttReady();
              reply.writeNoException();
              reply.writeInt(sttReady ? 1 : 0);
              return true;
            case TRANSACTION_transcribeFile:
              transcribeFile(data.readString(), data.readInt(), ISttCallback.Stub.asInterface(data.readStrongBinder()));
              reply.writeNoException();
              return true;
            case TRANSACTION_getCurrentModelType:
              int currentModelType = getCurrentModelType();
              reply.writeNoException();
              reply.writeInt(currentModelType);
              return true;
            default:
              // Any other code goes to Binder's own handling, which serves system transactions and
              // returns false for codes it does not know.
              return super.onTransact(code, data, reply, flags);
          }
        }
        // Reached only when the code is getActiveStreamCount.
        int activeStreamCount = getActiveStreamCount();
        reply.writeNoException();
        reply.writeInt(activeStreamCount);
        return true;
      }
      // Reached only for transcribeSamples: createFloatArray reads the length-prefixed array that
      // writeFloatArray wrote, then the sample rate and the callback binder follow.
      transcribeSamples(data.createFloatArray(), data.readInt(), ISttCallback.Stub.asInterface(data.readStrongBinder()));
      reply.writeNoException();
      return true;
    }

    /**
     * Holds the service's binder and turns each interface call into one blocking transaction.
     */
    public static class Proxy implements IAudioService {
      private IBinder mRemote;

      public Proxy(IBinder remote) {
        this.mRemote = remote;
      }

      @Override // android.os.IInterface
      public IBinder asBinder() {
        return this.mRemote;
      }

      /**
       * Answers from the local constant without a round trip to the service.
       */
      public String getInterfaceDescriptor() {
        return DESCRIPTOR;
      }

      @Override // com.mp.ai_core.services.IAudioService
      public boolean initializeTts(String modelPath, String tokensPath, String dataDir, String lexiconPath) throws RemoteException {
        // Both Parcels come from the platform pool, and the finally block recycles them even when
        // transact or readException throws.
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken(DESCRIPTOR);
          data.writeString(modelPath);
          data.writeString(tokensPath);
          data.writeString(dataDir);
          data.writeString(lexiconPath);
          // Flags 0 makes this a two-way call: the thread blocks until the service's onTransact
          // returns and the reply is filled.
          this.mRemote.transact(Stub.TRANSACTION_initializeTts, data, reply, 0);
          // Throws if the reply carries an exception from the service; otherwise it consumes the
          // no-exception header so that readInt lands on the result.
          reply.readException();
          // Nonzero means true, which covers the 1 that onTransact writes for true.
          return reply.readInt() != 0;
        } finally {
          reply.recycle();
          data.recycle();
        }
      }

      @Override // com.mp.ai_core.services.IAudioService
      public void releaseTts() {
        // The outer catch takes any Throwable, including a RemoteException from transact, and
        // passes it on unchanged without a throws clause.
        try {
          Parcel data = Parcel.obtain();
          Parcel reply = Parcel.obtain();
          try {
            data.writeInterfaceToken(DESCRIPTOR);
            this.mRemote.transact(Stub.TRANSACTION_releaseTts, data, reply, 0);
            reply.readException();
          } finally {
            reply.recycle();
            data.recycle();
          }
        } catch (Throwable t) {
          throw rethrow(t);
        }
      }

      @Override // com.mp.ai_core.services.IAudioService
      public boolean isTtsReady() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken(DESCRIPTOR);
          this.mRemote.transact(Stub.TRANSACTION_isTtsReady, data, reply, 0);
          reply.readException();
          return reply.readInt() != 0;
        } finally {
          reply.recycle();
          data.recycle();
        }
      }

      @Override // com.mp.ai_core.services.IAudioService
      public int getTtsSampleRate() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken(DESCRIPTOR);
          this.mRemote.transact(Stub.TRANSACTION_getTtsSampleRate, data, reply, 0);
          reply.readException();
          // The value arrives exactly as the service wrote it, with no range check here.
          return reply.readInt();
        } finally {
          reply.recycle();
          data.recycle();
        }
      }

      @Override // com.mp.ai_core.services.IAudioService
      public int getTtsNumSpeakers() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken(DESCRIPTOR);
          this.mRemote.transact(Stub.TRANSACTION_getTtsNumSpeakers, data, reply, 0);
          reply.readException();
          return reply.readInt();
        } finally {
          reply.recycle();
          data.recycle();
        }
      }

      @Override // com.mp.ai_core.services.IAudioService
      public void generateTts(String text, int speakerId, IAudioCallback callback) {
        try {
          Parcel data = Parcel.obtain();
          Parcel reply = Parcel.obtain();
          try {
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeString(text);
            data.writeInt(speakerId);
            // Sends the callback's binder so the service can call back into the caller; a null
            // callback is sent as a null binder.
            data.writeStrongInterface(callback);
            this.mRemote.transact(Stub.TRANSACTION_generateTts, data, reply, 0);
            reply.readException();
          } finally {
            reply.recycle();
            data.recycle();
          }
        } catch (Throwable t) {
          throw rethrow(t);
        }
      }

      @Override // com.mp.ai_core.services.IAudioService
      public void stopTts() {
        try {
          Parcel data = Parcel.obtain();
          Parcel reply = Parcel.obtain();
          try {
            data.writeInterfaceToken(DESCRIPTOR);
            this.mRemote.transact(Stub.TRANSACTION_stopTts, data, reply, 0);
            reply.readException();
          } finally {
            reply.recycle();
            data.recycle();
          }
        } catch (Throwable t) {
          throw rethrow(t);
        }
      }

      @Override // com.mp.ai_core.services.IAudioService
      public boolean initializeStt(String modelPath, int modelType, int numThreads) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken(DESCRIPTOR);
          data.writeString(modelPath);
          // The two ints must stay in this order, model type before thread count, since onTransact
          // reads them positionally.
          data.writeInt(modelType);
          data.writeInt(numThreads);
          this.mRemote.transact(Stub.TRANSACTION_initializeStt, data, reply, 0);
          reply.readException();
          return reply.readInt() != 0;
        } finally {
          reply.recycle();
          data.recycle();
        }
      }

      @Override // com.mp.ai_core.services.IAudioService
      public void releaseStt() {
        try {
          Parcel data = Parcel.obtain();
          Parcel reply = Parcel.obtain();
          try {
            data.writeInterfaceToken(DESCRIPTOR);
            this.mRemote.transact(Stub.TRANSACTION_releaseStt, data, reply, 0);
            reply.readException();
          } finally {
            reply.recycle();
            data.recycle();
          }
        } catch (Throwable t) {
          throw rethrow(t);
        }
      }

      @Override // com.mp.ai_core.services.IAudioService
      public boolean isSttReady() {
        try {
          Parcel data = Parcel.obtain();
          Parcel reply = Parcel.obtain();
          try {
            data.writeInterfaceToken(DESCRIPTOR);
            this.mRemote.transact(Stub.TRANSACTION_isSttReady, data, reply, 0);
            reply.readException();
            return reply.readInt() != 0;
          } finally {
            reply.recycle();
            data.recycle();
          }
        } catch (Throwable t) {
          // rethrow always throws, so this throw is never reached; it only lets the catch block
          // end in a method that must return a value.
          throw rethrow(t);
        }
      }

      @Override // com.mp.ai_core.services.IAudioService
      public void transcribeFile(String filePath, int sampleRate, ISttCallback callback) {
        try {
          Parcel data = Parcel.obtain();
          Parcel reply = Parcel.obtain();
          try {
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeString(filePath);
            data.writeInt(sampleRate);
            data.writeStrongInterface(callback);
            this.mRemote.transact(Stub.TRANSACTION_transcribeFile, data, reply, 0);
            reply.readException();
          } finally {
            reply.recycle();
            data.recycle();
          }
        } catch (Throwable t) {
          throw rethrow(t);
        }
      }

      @Override // com.mp.ai_core.services.IAudioService
      public void transcribeSamples(float[] samples, int sampleRate, ISttCallback callback) {
        try {
          Parcel data = Parcel.obtain();
          Parcel reply = Parcel.obtain();
          try {
            data.writeInterfaceToken(DESCRIPTOR);
            // A null array is written with a negative length and is read back as null by
            // createFloatArray.
            data.writeFloatArray(samples);
            data.writeInt(sampleRate);
            data.writeStrongInterface(callback);
            this.mRemote.transact(Stub.TRANSACTION_transcribeSamples, data, reply, 0);
            reply.readException();
          } finally {
            reply.recycle();
            data.recycle();
          }
        } catch (Throwable t) {
          throw rethrow(t);
        }
      }

      @Override // com.mp.ai_core.services.IAudioService
      public int getActiveStreamCount() {
        try {
          Parcel data = Parcel.obtain();
          Parcel reply = Parcel.obtain();
          try {
            data.writeInterfaceToken(DESCRIPTOR);
            this.mRemote.transact(Stub.TRANSACTION_getActiveStreamCount, data, reply, 0);
            reply.readException();
            return reply.readInt();
          } finally {
            reply.recycle();
            data.recycle();
          }
        } catch (Throwable t) {
          throw rethrow(t);
        }
      }

      @Override // com.mp.ai_core.services.IAudioService
      public int getCurrentModelType() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken(DESCRIPTOR);
          this.mRemote.transact(Stub.TRANSACTION_getCurrentModelType, data, reply, 0);
          reply.readException();
          return reply.readInt();
        } finally {
          reply.recycle();
          data.recycle();
        }
      }

      @Override // com.mp.ai_core.services.IAudioService
      public String getAudioInfo() {
        try {
          Parcel data = Parcel.obtain();
          Parcel reply = Parcel.obtain();
          try {
            data.writeInterfaceToken(DESCRIPTOR);
            this.mRemote.transact(Stub.TRANSACTION_getAudioInfo, data, reply, 0);
            reply.readException();
            return reply.readString();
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
        // The cast to T is unchecked and erased, so whatever Throwable arrives leaves here as the
        // same object.
        throw (T) throwable;
      }
    }
  }

  /**
   * Implementation that does no work: booleans are false, counts and rates 0, the info string and
   * binder null, and void methods return at once.
   */
  public static class Default implements IAudioService {
    public boolean initializeTts(String modelPath, String tokensPath, String dataDir, String lexiconPath) {
      return false;
    }

    public void releaseTts() {
    }

    public boolean isTtsReady() {
      return false;
    }

    public int getTtsSampleRate() {
      return 0;
    }

    public int getTtsNumSpeakers() {
      return 0;
    }

    public void generateTts(String text, int speakerId, IAudioCallback callback) {
    }

    public void stopTts() {
    }

    public boolean initializeStt(String modelPath, int modelType, int numThreads) {
      return false;
    }

    public void releaseStt() {
    }

    public boolean isSttReady() {
      return false;
    }

    public void transcribeFile(String filePath, int sampleRate, ISttCallback callback) {
    }

    public void transcribeSamples(float[] samples, int sampleRate, ISttCallback callback) {
    }

    public int getActiveStreamCount() {
      return 0;
    }

    public int getCurrentModelType() {
      return 0;
    }

    public String getAudioInfo() {
      return null;
    }

    public IBinder asBinder() {
      // With no binder behind it, passing this to writeStrongInterface would send a null binder.
      return null;
    }
  }
}
