/*
 * The Java form aidl generates for ISpeechService.aidl (what the speech service does for its clients); no aidl tool is at hand, so it is
 * written out here.
 */
package com.talderex.book.reader;

/**
 * Methods a client invokes on the speech service through Binder. Every call is a two-way
 * transaction through the Proxy, so the caller waits for the service to finish and may get
 * RemoteException. registerCallback and unregisterCallback are the only methods that carry another
 * interface: they pass an ISpeechCallback binder the service can later call.
 */
public interface ISpeechService extends android.os.IInterface {
    /** Default implementation for ISpeechService. */
    public static class Default implements com.talderex.book.reader.ISpeechService {
        /**
         * Every method does nothing or answers a zero value, 0L for both times and false for both
         * checks; asBinder is null, so a Default has no Binder behind it.
         */
        @Override public long getAutoFinish() throws android.os.RemoteException { return 0L;}
        @Override public long getLeftTime() throws android.os.RemoteException { return 0L;}
        @Override public void setSpeed(int speed, boolean post) throws android.os.RemoteException {}
        @Override public void setVoice(java.lang.String voice, boolean post) throws android.os.RemoteException {}
        @Override public void setAutoFinish(long time) throws android.os.RemoteException {}
        @Override public void restart() throws android.os.RemoteException {}
        @Override public void registerCallback(com.talderex.book.reader.ISpeechCallback callback) throws android.os.RemoteException {}
        @Override public void unregisterCallback(com.talderex.book.reader.ISpeechCallback callback) throws android.os.RemoteException {}
        @Override public boolean isSpeaking() throws android.os.RemoteException { return false;}
        @Override public boolean isRunning() throws android.os.RemoteException { return false;}
        @Override public void initSdk() throws android.os.RemoteException {}
        @Override public void prepare(int worksId) throws android.os.RemoteException {}
        @Override public void start() throws android.os.RemoteException {}
        @Override public void stop() throws android.os.RemoteException {}
        @Override public void pause() throws android.os.RemoteException {}
        @Override public void resume() throws android.os.RemoteException {}
        @Override public void onWorksReadFinished() throws android.os.RemoteException {}
        @Override public void updateSubTitle(java.lang.String subTitle) throws android.os.RemoteException {}
        @Override public void release() throws android.os.RemoteException {}
        @Override public void setWorksId(int id) throws android.os.RemoteException {}
        @Override public android.os.IBinder asBinder() { return null; }
    }

    /** Local-side IPC implementation stub class. */
    public static abstract class Stub extends android.os.Binder implements com.talderex.book.reader.ISpeechService {
        /**
         * Token written by the Proxy, checked by onTransact and used for the local lookup; it
         * differs from ISpeechCallback's, so a request sent to a callback binder fails
         * enforceInterface instead of running whatever callback method shares the code.
         */
        private static final java.lang.String DESCRIPTOR = "com.talderex.book.reader.ISpeechService";

        /** Construct the stub at attach it to the interface. */
        public Stub() { this.attachInterface(this, DESCRIPTOR); }

        /** Cast an IBinder object into an com.talderex.book.reader.ISpeechService interface, generating a proxy if needed. */
        public static com.talderex.book.reader.ISpeechService asInterface(android.os.IBinder obj) {
            // No binder gives a null service, not a Proxy around null.
            if (obj == null) { return null; }
            // Within the service's own process, the Stub registered under DESCRIPTOR comes back
            // here, and calls go straight to it with no parceling.
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && iin instanceof com.talderex.book.reader.ISpeechService) { return (com.talderex.book.reader.ISpeechService) iin; }
            // Every remote lookup builds a new Proxy around the same binder, so Proxy objects from
            // separate lookups are not ==.
            return new com.talderex.book.reader.ISpeechService.Stub.Proxy(obj);
        }

        /**
         * Returns the Stub itself, since it is the Binder that clients reach.
         */
        @Override public android.os.IBinder asBinder() { return this; }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            java.lang.String descriptor = DESCRIPTOR;
            // User-range codes must start with DESCRIPTOR or enforceInterface throws
            // SecurityException; system codes carry no token and skip the check.
            if (code >= android.os.IBinder.FIRST_CALL_TRANSACTION && code <= android.os.IBinder.LAST_CALL_TRANSACTION) {
                data.enforceInterface(descriptor);
            }
            switch (code) {
                // Answers the descriptor query and returns early, so the method switch below never
                // sees this code.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }
            }
            switch (code) {
                // Each query writes the success header first and its result after, the order in
                // which the Proxy reads them back.
                case TRANSACTION_getAutoFinish: {
                    long _result = this.getAutoFinish();
                    reply.writeNoException();
                    reply.writeLong(_result);
                    break;
                }
                case TRANSACTION_getLeftTime: {
                    long _result = this.getLeftTime();
                    reply.writeNoException();
                    reply.writeLong(_result);
                    break;
                }
                case TRANSACTION_setSpeed: {
                    int _arg0 = data.readInt();
                    // speed is read first, then the flag as an int where any nonzero value is
                    // true, mirroring the Proxy's write order.
                    boolean _arg1 = (0 != data.readInt());
                    this.setSpeed(_arg0, _arg1);
                    reply.writeNoException();
                    break;
                }
                case TRANSACTION_setVoice: {
                    // voice may arrive null; the flag follows as an int.
                    java.lang.String _arg0 = data.readString();
                    boolean _arg1 = (0 != data.readInt());
                    this.setVoice(_arg0, _arg1);
                    reply.writeNoException();
                    break;
                }
                case TRANSACTION_setAutoFinish: {
                    // The value comes back with readLong to match the Proxy's writeLong.
                    long _arg0 = data.readLong();
                    this.setAutoFinish(_arg0);
                    reply.writeNoException();
                    break;
                }
                case TRANSACTION_restart: {
                    this.restart();
                    reply.writeNoException();
                    break;
                }
                case TRANSACTION_registerCallback: {
                    // The callback arrives as a strong binder reference and is turned back into an
                    // interface: a null binder gives null, a binder from this process gives the
                    // client's own Stub, and any other gives a new Proxy.
                    com.talderex.book.reader.ISpeechCallback _arg0 = com.talderex.book.reader.ISpeechCallback.Stub.asInterface(data.readStrongBinder());
                    this.registerCallback(_arg0);
                    reply.writeNoException();
                    break;
                }
                case TRANSACTION_unregisterCallback: {
                    // For a remote client this builds a different Proxy from the one
                    // registerCallback received, so matching an earlier registration has to
                    // compare asBinder() results rather than the objects.
                    com.talderex.book.reader.ISpeechCallback _arg0 = com.talderex.book.reader.ISpeechCallback.Stub.asInterface(data.readStrongBinder());
                    this.unregisterCallback(_arg0);
                    reply.writeNoException();
                    break;
                }
                case TRANSACTION_isSpeaking: {
                    boolean _result = this.isSpeaking();
                    reply.writeNoException();
                    // The boolean result goes back as 1 or 0 after the header.
                    reply.writeInt(((_result) ? (1) : (0)));
                    break;
                }
                case TRANSACTION_isRunning: {
                    boolean _result = this.isRunning();
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    break;
                }
                case TRANSACTION_initSdk: {
                    this.initSdk();
                    reply.writeNoException();
                    break;
                }
                case TRANSACTION_prepare: {
                    // The id is read as a plain int, as the Proxy's writeInt sent it.
                    int _arg0 = data.readInt();
                    this.prepare(_arg0);
                    reply.writeNoException();
                    break;
                }
                case TRANSACTION_start: {
                    this.start();
                    reply.writeNoException();
                    break;
                }
                case TRANSACTION_stop: {
                    this.stop();
                    reply.writeNoException();
                    break;
                }
                case TRANSACTION_pause: {
                    this.pause();
                    reply.writeNoException();
                    break;
                }
                case TRANSACTION_resume: {
                    this.resume();
                    reply.writeNoException();
                    break;
                }
                case TRANSACTION_onWorksReadFinished: {
                    this.onWorksReadFinished();
                    reply.writeNoException();
                    break;
                }
                case TRANSACTION_updateSubTitle: {
                    // subTitle may be null when the client passed null.
                    java.lang.String _arg0 = data.readString();
                    this.updateSubTitle(_arg0);
                    reply.writeNoException();
                    break;
                }
                case TRANSACTION_release: {
                    this.release();
                    reply.writeNoException();
                    break;
                }
                case TRANSACTION_setWorksId: {
                    // setWorksId carries its id the same way prepare does, one int after the
                    // token.
                    int _arg0 = data.readInt();
                    this.setWorksId(_arg0);
                    reply.writeNoException();
                    break;
                }
                default:
                    // Undefined codes fall through to Binder's own handling, and its result is
                    // returned unchanged.
                    return super.onTransact(code, data, reply, flags);
            }
            // Returning true marks the code as handled, so the filled reply goes back to the
            // Proxy.
            return true;
        }

        private static class Proxy implements com.talderex.book.reader.ISpeechService {
            private android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) { mRemote = remote; }

            @Override public android.os.IBinder asBinder() { return mRemote; }

            /**
             * Not declared in ISpeechService; it returns the token each request starts with.
             */
            public java.lang.String getInterfaceDescriptor() { return DESCRIPTOR; }

            @Override public long getAutoFinish() throws android.os.RemoteException {
                // Pooled parcels, returned in the finally block even when transact throws.
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                long _result;
                try {
                    // The token leads so the Stub's enforceInterface can check it before reading
                    // anything else.
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Flags 0 block the calling thread until the service's onTransact returns; the
                    // status is not inspected.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_getAutoFinish, _data, _reply, 0);
                    // Rethrows an exception the service wrote into the reply; on success it only
                    // consumes the header.
                    _reply.readException();
                    // The long is read only after the header, which is the order the Stub wrote
                    // them in.
                    _result = _reply.readLong();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override public long getLeftTime() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                // Declared before the try so it outlives the finally block that recycles the
                // parcels.
                long _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_getLeftTime, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readLong();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override public void setSpeed(int speed, boolean post) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // speed then the flag as 1 or 0; onTransact reads them in this same order.
                    _data.writeInt(speed);
                    _data.writeInt(((post) ? (1) : (0)));
                    boolean _status = mRemote.transact(Stub.TRANSACTION_setSpeed, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override public void setVoice(java.lang.String voice, boolean post) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // A null voice is written as a null string, and the flag follows it.
                    _data.writeString(voice);
                    _data.writeInt(((post) ? (1) : (0)));
                    boolean _status = mRemote.transact(Stub.TRANSACTION_setVoice, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override public void setAutoFinish(long time) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The time goes out as a 64-bit long, so no value is cut to int range.
                    _data.writeLong(time);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_setAutoFinish, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override public void restart() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_restart, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override public void registerCallback(com.talderex.book.reader.ISpeechCallback callback) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // writeStrongInterface writes callback.asBinder(), or a null binder when
                    // callback is null; a callback whose asBinder is null, such as
                    // ISpeechCallback.Default, reaches the service as null.
                    _data.writeStrongInterface(callback);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_registerCallback, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override public void unregisterCallback(com.talderex.book.reader.ISpeechCallback callback) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Sends the same binder that registration sent, which is what lets the service
                    // side match the two calls by asBinder().
                    _data.writeStrongInterface(callback);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_unregisterCallback, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override public boolean isSpeaking() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_isSpeaking, _data, _reply, 0);
                    _reply.readException();
                    // Any nonzero int in the reply reads as true.
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override public boolean isRunning() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_isRunning, _data, _reply, 0);
                    _reply.readException();
                    // Same 1-or-0 encoding as isSpeaking, read after the header.
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override public void initSdk() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_initSdk, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override public void prepare(int worksId) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // worksId travels as a plain int right after the token.
                    _data.writeInt(worksId);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_prepare, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override public void start() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_start, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override public void stop() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_stop, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override public void pause() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_pause, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override public void resume() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_resume, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override public void onWorksReadFinished() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onWorksReadFinished, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override public void updateSubTitle(java.lang.String subTitle) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The string follows the token; null is carried through as null.
                    _data.writeString(subTitle);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_updateSubTitle, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override public void release() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_release, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override public void setWorksId(int id) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The id follows the token as a single int.
                    _data.writeInt(id);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_setWorksId, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

        }

        /**
         * Codes run 0 through 19 above FIRST_CALL_TRANSACTION in method order; both Stub and Proxy
         * use these constants, so the two sides must come from the same method list for each code
         * to reach the right method.
         */
        static final int TRANSACTION_getAutoFinish = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_getLeftTime = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_setSpeed = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_setVoice = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_setAutoFinish = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
        static final int TRANSACTION_restart = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
        static final int TRANSACTION_registerCallback = (android.os.IBinder.FIRST_CALL_TRANSACTION + 6);
        static final int TRANSACTION_unregisterCallback = (android.os.IBinder.FIRST_CALL_TRANSACTION + 7);
        static final int TRANSACTION_isSpeaking = (android.os.IBinder.FIRST_CALL_TRANSACTION + 8);
        static final int TRANSACTION_isRunning = (android.os.IBinder.FIRST_CALL_TRANSACTION + 9);
        static final int TRANSACTION_initSdk = (android.os.IBinder.FIRST_CALL_TRANSACTION + 10);
        static final int TRANSACTION_prepare = (android.os.IBinder.FIRST_CALL_TRANSACTION + 11);
        static final int TRANSACTION_start = (android.os.IBinder.FIRST_CALL_TRANSACTION + 12);
        static final int TRANSACTION_stop = (android.os.IBinder.FIRST_CALL_TRANSACTION + 13);
        static final int TRANSACTION_pause = (android.os.IBinder.FIRST_CALL_TRANSACTION + 14);
        static final int TRANSACTION_resume = (android.os.IBinder.FIRST_CALL_TRANSACTION + 15);
        static final int TRANSACTION_onWorksReadFinished = (android.os.IBinder.FIRST_CALL_TRANSACTION + 16);
        static final int TRANSACTION_updateSubTitle = (android.os.IBinder.FIRST_CALL_TRANSACTION + 17);
        static final int TRANSACTION_release = (android.os.IBinder.FIRST_CALL_TRANSACTION + 18);
        static final int TRANSACTION_setWorksId = (android.os.IBinder.FIRST_CALL_TRANSACTION + 19);
    }

    public long getAutoFinish() throws android.os.RemoteException;

    public long getLeftTime() throws android.os.RemoteException;

    public void setSpeed(int speed, boolean post) throws android.os.RemoteException;

    public void setVoice(java.lang.String voice, boolean post) throws android.os.RemoteException;

    public void setAutoFinish(long time) throws android.os.RemoteException;

    public void restart() throws android.os.RemoteException;

    /**
     * When the client is in another process, the service receives the callback as an
     * ISpeechCallback Proxy, and each call it makes on it blocks until the client's handler
     * returns.
     */
    public void registerCallback(com.talderex.book.reader.ISpeechCallback callback) throws android.os.RemoteException;

    public void unregisterCallback(com.talderex.book.reader.ISpeechCallback callback) throws android.os.RemoteException;

    public boolean isSpeaking() throws android.os.RemoteException;

    public boolean isRunning() throws android.os.RemoteException;

    public void initSdk() throws android.os.RemoteException;

    public void prepare(int worksId) throws android.os.RemoteException;

    public void start() throws android.os.RemoteException;

    public void stop() throws android.os.RemoteException;

    public void pause() throws android.os.RemoteException;

    public void resume() throws android.os.RemoteException;

    public void onWorksReadFinished() throws android.os.RemoteException;

    public void updateSubTitle(java.lang.String subTitle) throws android.os.RemoteException;

    public void release() throws android.os.RemoteException;

    public void setWorksId(int id) throws android.os.RemoteException;

}
