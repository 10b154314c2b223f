/*
 * The Java form aidl generates for ISpeechCallback.aidl (how the speech service reports back to a client); no aidl tool is at hand, so it is
 * written out here.
 */
package com.talderex.book.reader;

/**
 * Calls that travel from a speech service back to a client. ISpeechService.registerCallback
 * receives one of these, so the service side invokes these methods and they run in whatever object
 * the client built from Stub. Every method declares RemoteException because, through the Proxy,
 * each call is a Binder transaction that can fail.
 */
public interface ISpeechCallback extends android.os.IInterface {
    /** Default implementation for ISpeechCallback. */
    public static class Default implements com.talderex.book.reader.ISpeechCallback {
        /**
         * Every method here does nothing, and getReadingText answers null; asBinder also returns
         * null, so a Default has no Binder behind it, and Parcel.writeStrongInterface, as used by
         * ISpeechService.Proxy.registerCallback, sends it as a null binder.
         */
        @Override public void onSpeechPaused(boolean post) throws android.os.RemoteException {}
        @Override public void onSpeechUnpaused(boolean post) throws android.os.RemoteException {}
        @Override public void togglePlay() throws android.os.RemoteException {}
        @Override public void init(int worksId) throws android.os.RemoteException {}
        @Override public java.lang.String getReadingText() throws android.os.RemoteException { return null;}
        @Override public void onProgressChanged(int totalProgress, int startPos, int endPos) throws android.os.RemoteException {}
        @Override public void onComplete() throws android.os.RemoteException {}
        @Override public void saveProgress() throws android.os.RemoteException {}
        @Override public void onStoped(java.lang.String trigger) throws android.os.RemoteException {}
        @Override public void onError(java.lang.String errStr) throws android.os.RemoteException {}
        @Override public void onSpeakError(java.lang.String errStr) throws android.os.RemoteException {}
        @Override public void toastError() throws android.os.RemoteException {}
        @Override public void onTimerTick(long millisUntilFinished) throws android.os.RemoteException {}
        @Override public android.os.IBinder asBinder() { return null; }
    }

    /** Local-side IPC implementation stub class. */
    public static abstract class Stub extends android.os.Binder implements com.talderex.book.reader.ISpeechCallback {
        /**
         * Interface token shared by both ends. The constructor attaches it, asInterface looks it
         * up, each Proxy request starts with it and onTransact checks it with enforceInterface, so
         * a change on only one side makes every call from the other side fail that check.
         */
        private static final java.lang.String DESCRIPTOR = "com.talderex.book.reader.ISpeechCallback";

        /** Construct the stub at attach it to the interface. */
        public Stub() { this.attachInterface(this, DESCRIPTOR); }

        /** Cast an IBinder object into an com.talderex.book.reader.ISpeechCallback interface, generating a proxy if needed. */
        public static com.talderex.book.reader.ISpeechCallback asInterface(android.os.IBinder obj) {
            // A null binder yields a null callback rather than a Proxy, so callers have to handle
            // null.
            if (obj == null) { return null; }
            // queryLocalInterface finds the object the Stub constructor attached only when the
            // binder lives in this process; then the Stub itself is returned and calls skip
            // parceling entirely.
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && iin instanceof com.talderex.book.reader.ISpeechCallback) { return (com.talderex.book.reader.ISpeechCallback) iin; }
            // Any other binder, such as one from another process, is wrapped in a new Proxy on
            // every call, so two lookups of the same binder give objects that are not ==;
            // asBinder() results are what match.
            return new com.talderex.book.reader.ISpeechCallback.Stub.Proxy(obj);
        }

        /**
         * The Stub is itself the Binder, so handing it out exposes this object's onTransact to
         * whoever receives it.
         */
        @Override public android.os.IBinder asBinder() { return this; }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            java.lang.String descriptor = DESCRIPTOR;
            // Only codes in the user range carry the token the Proxy writes; enforceInterface
            // reads past it and throws SecurityException when it differs from DESCRIPTOR, while
            // system codes such as INTERFACE_TRANSACTION arrive without one and skip the check.
            if (code >= android.os.IBinder.FIRST_CALL_TRANSACTION && code <= android.os.IBinder.LAST_CALL_TRANSACTION) {
                data.enforceInterface(descriptor);
            }
            switch (code) {
                // INTERFACE_TRANSACTION asks which interface this binder implements; the reply is
                // just the descriptor, and the method returns before reaching the dispatch switch.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }
            }
            // Each case reads its arguments in the order the matching Proxy method wrote them,
            // calls the implementation on the thread that delivered the transaction, then fills
            // the reply.
            switch (code) {
                case TRANSACTION_onSpeechPaused: {
                    // Booleans travel as ints: any nonzero value reads as true, which matches the
                    // Proxy writing 1 for true and 0 for false.
                    boolean _arg0 = (0 != data.readInt());
                    this.onSpeechPaused(_arg0);
                    // writeNoException puts the success header first; Proxy.readException consumes
                    // it before anything else is read, so it has to come ahead of any result.
                    reply.writeNoException();
                    break;
                }
                case TRANSACTION_onSpeechUnpaused: {
                    boolean _arg0 = (0 != data.readInt());
                    this.onSpeechUnpaused(_arg0);
                    reply.writeNoException();
                    break;
                }
                case TRANSACTION_togglePlay: {
                    this.togglePlay();
                    reply.writeNoException();
                    break;
                }
                case TRANSACTION_init: {
                    int _arg0 = data.readInt();
                    this.init(_arg0);
                    reply.writeNoException();
                    break;
                }
                case TRANSACTION_getReadingText: {
                    java.lang.String _result = this.getReadingText();
                    reply.writeNoException();
                    // The result string follows the header and may be null, which writeString
                    // carries through, so the client can receive null.
                    reply.writeString(_result);
                    break;
                }
                case TRANSACTION_onProgressChanged: {
                    // Read as totalProgress, startPos, endPos, the same order the Proxy writes
                    // them; the parcel holds no field names, so swapping the order on either side
                    // would silently mix the three values.
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    int _arg2 = data.readInt();
                    this.onProgressChanged(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    break;
                }
                case TRANSACTION_onComplete: {
                    this.onComplete();
                    reply.writeNoException();
                    break;
                }
                case TRANSACTION_saveProgress: {
                    this.saveProgress();
                    reply.writeNoException();
                    break;
                }
                case TRANSACTION_onStoped: {
                    // readString yields null when the Proxy was handed a null trigger.
                    java.lang.String _arg0 = data.readString();
                    this.onStoped(_arg0);
                    reply.writeNoException();
                    break;
                }
                case TRANSACTION_onError: {
                    java.lang.String _arg0 = data.readString();
                    this.onError(_arg0);
                    reply.writeNoException();
                    break;
                }
                case TRANSACTION_onSpeakError: {
                    java.lang.String _arg0 = data.readString();
                    this.onSpeakError(_arg0);
                    reply.writeNoException();
                    break;
                }
                case TRANSACTION_toastError: {
                    this.toastError();
                    reply.writeNoException();
                    break;
                }
                case TRANSACTION_onTimerTick: {
                    // readLong pairs with the Proxy's writeLong; reading an int here would leave
                    // the parcel out of step with what was written.
                    long _arg0 = data.readLong();
                    this.onTimerTick(_arg0);
                    reply.writeNoException();
                    break;
                }
                // Codes this interface does not define, system ones included, go to Binder's own
                // handling, whose result is returned as is.
                default:
                    return super.onTransact(code, data, reply, flags);
            }
            // Returning true reports the code as handled, and the reply parcel goes back to the
            // waiting Proxy.
            return true;
        }

        private static class Proxy implements com.talderex.book.reader.ISpeechCallback {
            private android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) { mRemote = remote; }

            @Override public android.os.IBinder asBinder() { return mRemote; }

            /**
             * Not part of ISpeechCallback; it returns the same token that heads every request.
             */
            public java.lang.String getInterfaceDescriptor() { return DESCRIPTOR; }

            @Override public void onSpeechPaused(boolean post) throws android.os.RemoteException {
                // Both parcels come from Parcel's pool, and the finally block recycles them even
                // when transact throws RemoteException.
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    // The token goes first because the Stub's enforceInterface reads it before any
                    // argument.
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(((post) ? (1) : (0)));
                    // Flags 0 make this a two-way call, so this thread blocks until the remote
                    // onTransact returns; the returned status is not inspected.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onSpeechPaused, _data, _reply, 0);
                    // readException rethrows an exception the remote side recorded in the reply;
                    // after writeNoException it only consumes the header.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override public void onSpeechUnpaused(boolean post) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(((post) ? (1) : (0)));
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onSpeechUnpaused, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override public void togglePlay() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_togglePlay, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override public void init(int worksId) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(worksId);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_init, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override public java.lang.String getReadingText() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                // Declared outside the try so the value is still in scope after the finally block
                // has recycled the parcels.
                java.lang.String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_getReadingText, _data, _reply, 0);
                    _reply.readException();
                    // The string is read only after readException, the same order in which the
                    // Stub wrote the header and the result.
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override public void onProgressChanged(int totalProgress, int startPos, int endPos) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The write order here fixes the read order in onTransact: total first, then
                    // start, then end.
                    _data.writeInt(totalProgress);
                    _data.writeInt(startPos);
                    _data.writeInt(endPos);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onProgressChanged, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override public void onComplete() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onComplete, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override public void saveProgress() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_saveProgress, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override public void onStoped(java.lang.String trigger) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // A null trigger is written as a null string and arrives as null.
                    _data.writeString(trigger);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onStoped, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override public void onError(java.lang.String errStr) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(errStr);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onError, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override public void onSpeakError(java.lang.String errStr) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(errStr);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onSpeakError, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override public void toastError() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_toastError, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override public void onTimerTick(long millisUntilFinished) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The remaining time travels as a 64-bit long, so values beyond the int range
                    // keep their full size.
                    _data.writeLong(millisUntilFinished);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onTimerTick, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

        }

        /**
         * Each code is FIRST_CALL_TRANSACTION plus the method's position, 0 through 12 here; Proxy
         * and Stub both switch on these constants, so two sides built from differently ordered
         * method lists would run the wrong method for a code.
         */
        static final int TRANSACTION_onSpeechPaused = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_onSpeechUnpaused = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_togglePlay = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_init = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_getReadingText = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
        static final int TRANSACTION_onProgressChanged = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
        static final int TRANSACTION_onComplete = (android.os.IBinder.FIRST_CALL_TRANSACTION + 6);
        static final int TRANSACTION_saveProgress = (android.os.IBinder.FIRST_CALL_TRANSACTION + 7);
        static final int TRANSACTION_onStoped = (android.os.IBinder.FIRST_CALL_TRANSACTION + 8);
        static final int TRANSACTION_onError = (android.os.IBinder.FIRST_CALL_TRANSACTION + 9);
        static final int TRANSACTION_onSpeakError = (android.os.IBinder.FIRST_CALL_TRANSACTION + 10);
        static final int TRANSACTION_toastError = (android.os.IBinder.FIRST_CALL_TRANSACTION + 11);
        static final int TRANSACTION_onTimerTick = (android.os.IBinder.FIRST_CALL_TRANSACTION + 12);
    }

    /**
     * Across processes these run on a Binder thread of the receiving side; within one process
     * asInterface returns the Stub itself, so they run on the caller's thread.
     */
    public void onSpeechPaused(boolean post) throws android.os.RemoteException;

    public void onSpeechUnpaused(boolean post) throws android.os.RemoteException;

    public void togglePlay() throws android.os.RemoteException;

    public void init(int worksId) throws android.os.RemoteException;

    public java.lang.String getReadingText() throws android.os.RemoteException;

    public void onProgressChanged(int totalProgress, int startPos, int endPos) throws android.os.RemoteException;

    public void onComplete() throws android.os.RemoteException;

    public void saveProgress() throws android.os.RemoteException;

    public void onStoped(java.lang.String trigger) throws android.os.RemoteException;

    public void onError(java.lang.String errStr) throws android.os.RemoteException;

    public void onSpeakError(java.lang.String errStr) throws android.os.RemoteException;

    public void toastError() throws android.os.RemoteException;

    public void onTimerTick(long millisUntilFinished) throws android.os.RemoteException;

}
