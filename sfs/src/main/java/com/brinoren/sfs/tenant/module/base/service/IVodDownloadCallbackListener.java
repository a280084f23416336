/*
 * The AIDL interface IVodDownloadCallbackListener in the Java form that the aidl tool generates (the .aidl file is not in the
 * sources). Its methods are the ones the service's Stub implements and its callers use.
 */
package com.brinoren.sfs.tenant.module.base.service;


/**
 * The interface and its nested Stub and Proxy carry download callbacks across a Binder. On the
 * receiving side, Stub.onTransact reads each call's arguments out of a Parcel and runs the
 * matching method. On the calling side, Proxy writes those arguments and sends them with transact.
 * asInterface picks between calling the object directly and going through a Proxy. Both sides
 * agree only through DESCRIPTOR and the TRANSACTION_ codes, so they must be built from the same
 * definition.
 */
public interface IVodDownloadCallbackListener extends android.os.IInterface {
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements com.brinoren.sfs.tenant.module.base.service.IVodDownloadCallbackListener {
    /**
     * The Proxy writes this token first in every call, and enforceInterface on the receiving side
     * checks it. A caller built with a different descriptor is therefore rejected instead of
     * having its data misread.
     */
    private static final java.lang.String DESCRIPTOR = "com.brinoren.sfs.tenant.module.base.service.IVodDownloadCallbackListener";
    public Stub() {
      // attachInterface registers this object under DESCRIPTOR, so queryLocalInterface in
      // asInterface finds it when the caller is in the same process.
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * The result is null for a null binder. In the same process it is the Stub itself, so calls
     * run directly with no Parcel. Otherwise it is a new Proxy, and every call goes through
     * transact.
     */
    public static com.brinoren.sfs.tenant.module.base.service.IVodDownloadCallbackListener asInterface(android.os.IBinder obj) {
      if ((obj==null)) {
        return null;
      }
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof com.brinoren.sfs.tenant.module.base.service.IVodDownloadCallbackListener))) {
        return ((com.brinoren.sfs.tenant.module.base.service.IVodDownloadCallbackListener)iin);
      }
      return new com.brinoren.sfs.tenant.module.base.service.IVodDownloadCallbackListener.Stub.Proxy(obj);
    }
    @Override public android.os.IBinder asBinder() {
      return this;
    }
    /**
     * Every case reads its arguments in exactly the order the matching Proxy method wrote them. If
     * one side changes the order or the types, values are read from the wrong positions without
     * any error.
     */
    @Override public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
      java.lang.String descriptor = DESCRIPTOR;
      switch (code) {
        case INTERFACE_TRANSACTION: {
          // INTERFACE_TRANSACTION is the framework's query for the interface name, so the reply
          // carries the descriptor and no method runs.
          reply.writeString(descriptor);
          return true;
        }
        case TRANSACTION_startNotify: {
          data.enforceInterface(descriptor);
          String _arg0 = data.readString();
          this.startNotify(_arg0);
          // This writes the no-exception header that the Proxy's readException reads before the
          // call returns to the caller.
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_progressUpdate: {
          data.enforceInterface(descriptor);
          String _arg0 = data.readString();
          int _arg1 = data.readInt();
          this.progressUpdate(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_endThread: {
          data.enforceInterface(descriptor);
          String _arg0 = data.readString();
          this.endThread(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_doException: {
          data.enforceInterface(descriptor);
          // The byte array comes before the message here because doException's Proxy writes them
          // in that order.
          byte[] _arg0 = data.createByteArray();
          String _arg1 = data.readString();
          this.doException(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_error: {
          data.enforceInterface(descriptor);
          String _arg0 = data.readString();
          String _arg1 = data.readString();
          this.error(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_deleted: {
          data.enforceInterface(descriptor);
          String _arg0 = data.readString();
          this.deleted(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_canceled: {
          data.enforceInterface(descriptor);
          String _arg0 = data.readString();
          this.canceled(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_paused: {
          data.enforceInterface(descriptor);
          String _arg0 = data.readString();
          this.paused(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_wait: {
          data.enforceInterface(descriptor);
          String _arg0 = data.readString();
          // The String argument selects the interface's wait(String), not one of Object's wait
          // methods.
          this.wait(_arg0);
          reply.writeNoException();
          return true;
        }
        default: {
          // Codes not listed here go to Binder's own handling, which covers the framework's system
          // transactions.
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    /**
     * Proxy runs in the caller's process and holds only the remote binder. Each method obtains two
     * Parcels, writes the token and the arguments, blocks in transact, and rethrows any exception
     * reported back.
     */
    private static class Proxy implements com.brinoren.sfs.tenant.module.base.service.IVodDownloadCallbackListener {
      private android.os.IBinder mRemote;
      Proxy(android.os.IBinder remote) {
        mRemote = remote;
      }
      @Override public android.os.IBinder asBinder() {
        return mRemote;
      }
      public java.lang.String getInterfaceDescriptor() {
        return DESCRIPTOR;
      }
      @Override public void startNotify(String key) throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(key);
          // Flags 0 makes the call synchronous, so the caller waits until the remote onTransact
          // has returned.
          mRemote.transact(Stub.TRANSACTION_startNotify, _data, _reply, 0);
          // readException throws here if the remote side reported an exception, so the failure
          // reaches the caller as an exception from this method.
          _reply.readException();
        }
        finally {
          // The finally block recycles both Parcels whether transact or readException succeeded or
          // threw, which returns them to the pool.
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void progressUpdate(String key, int progress) throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(key);
          _data.writeInt(progress);
          mRemote.transact(Stub.TRANSACTION_progressUpdate, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void endThread(String key) throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(key);
          mRemote.transact(Stub.TRANSACTION_endThread, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void doException(byte[] bytes, String message) throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeByteArray(bytes);
          _data.writeString(message);
          mRemote.transact(Stub.TRANSACTION_doException, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void error(String key, String message) throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(key);
          _data.writeString(message);
          mRemote.transact(Stub.TRANSACTION_error, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void deleted(String key) throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(key);
          mRemote.transact(Stub.TRANSACTION_deleted, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void canceled(String key) throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(key);
          mRemote.transact(Stub.TRANSACTION_canceled, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void paused(String key) throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(key);
          mRemote.transact(Stub.TRANSACTION_paused, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void wait(String key) throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(key);
          mRemote.transact(Stub.TRANSACTION_wait, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
    }
    /**
     * Each code is FIRST_CALL_TRANSACTION plus the method's index. Reordering or inserting a
     * method shifts every later code, and callers and receivers built from different definitions
     * then dispatch to the wrong method.
     */
    static final int TRANSACTION_startNotify = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_progressUpdate = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_endThread = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
    static final int TRANSACTION_doException = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
    static final int TRANSACTION_error = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
    static final int TRANSACTION_deleted = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
    static final int TRANSACTION_canceled = (android.os.IBinder.FIRST_CALL_TRANSACTION + 6);
    static final int TRANSACTION_paused = (android.os.IBinder.FIRST_CALL_TRANSACTION + 7);
    static final int TRANSACTION_wait = (android.os.IBinder.FIRST_CALL_TRANSACTION + 8);
  }
  /**
   * Through a Proxy, each of these methods blocks until the remote side has handled it and throws
   * RemoteException if the transaction fails. Through the local Stub, each is a plain call.
   */
  public void startNotify(String key) throws android.os.RemoteException;
  public void progressUpdate(String key, int progress) throws android.os.RemoteException;
  public void endThread(String key) throws android.os.RemoteException;
  public void doException(byte[] bytes, String message) throws android.os.RemoteException;
  public void error(String key, String message) throws android.os.RemoteException;
  public void deleted(String key) throws android.os.RemoteException;
  public void canceled(String key) throws android.os.RemoteException;
  public void paused(String key) throws android.os.RemoteException;
  public void wait(String key) throws android.os.RemoteException;
}
