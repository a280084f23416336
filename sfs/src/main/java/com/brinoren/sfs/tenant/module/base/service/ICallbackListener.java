/*
 * The AIDL interface ICallbackListener in the Java form that the aidl tool generates (the .aidl file is not in the
 * sources). Its methods are the ones the service's Stub implements and its callers use.
 */
package com.brinoren.sfs.tenant.module.base.service;


/**
 * Callback interface pointing the other way. A client extends Stub and passes it to addListener.
 * The service then holds a Proxy to it and calls these methods to notify the client. Each call is
 * two-way, so the caller blocks until the client's method returns.
 */
public interface ICallbackListener extends android.os.IInterface {
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements com.brinoren.sfs.tenant.module.base.service.ICallbackListener {
    /**
     * The token for this interface. It differs from the service's, so the two interfaces' binders
     * cannot be mixed up.
     */
    private static final java.lang.String DESCRIPTOR = "com.brinoren.sfs.tenant.module.base.service.ICallbackListener";
    public Stub() {
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * When the listener lives in the same process, its own object is returned and calls skip
     * parceling entirely.
     */
    public static com.brinoren.sfs.tenant.module.base.service.ICallbackListener asInterface(android.os.IBinder obj) {
      if ((obj==null)) {
        return null;
      }
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof com.brinoren.sfs.tenant.module.base.service.ICallbackListener))) {
        return ((com.brinoren.sfs.tenant.module.base.service.ICallbackListener)iin);
      }
      return new com.brinoren.sfs.tenant.module.base.service.ICallbackListener.Stub.Proxy(obj);
    }
    @Override public android.os.IBinder asBinder() {
      return this;
    }
    /**
     * When called from another process, this runs on a binder thread, not on the thread that
     * registered the listener. It checks the token, reads the arguments, calls the client's
     * method, then writes the no-exception header.
     */
    @Override public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
      java.lang.String descriptor = DESCRIPTOR;
      switch (code) {
        // A descriptor query answered without a token check.
        case INTERFACE_TRANSACTION: {
          reply.writeString(descriptor);
          return true;
        }
        case TRANSACTION_listUpdate: {
          data.enforceInterface(descriptor);
          this.listUpdate();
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
          // Reads a length-prefixed byte array. A length of -1, written for a null array, gives
          // null.
          byte[] _arg0 = data.createByteArray();
          this.doException(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_progressUpdate: {
          data.enforceInterface(descriptor);
          // The string may be null if the service sent null.
          String _arg0 = data.readString();
          this.progressUpdate(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_deleted: {
          data.enforceInterface(descriptor);
          // No arguments; only the token is checked.
          this.deleted();
          reply.writeNoException();
          return true;
        }
        default: {
          // Codes not listed here fall through to Binder's default handling.
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    /**
     * The service's handle on a client listener. Each method parcels its arguments, transacts
     * synchronously, and recycles both Parcels in finally.
     */
    private static class Proxy implements com.brinoren.sfs.tenant.module.base.service.ICallbackListener {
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
      @Override public void listUpdate() throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Flags 0 means the service's thread waits until the client's listUpdate finishes. A
          // slow or blocked listener stalls the caller.
          mRemote.transact(Stub.TRANSACTION_listUpdate, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void endThread(String param) throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // A null param is written as a null string and arrives as null.
          _data.writeString(param);
          mRemote.transact(Stub.TRANSACTION_endThread, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void doException(byte[] data) throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Writes the length, then the bytes. A null array is written as length -1.
          _data.writeByteArray(data);
          mRemote.transact(Stub.TRANSACTION_doException, _data, _reply, 0);
          // Rethrows any exception the client's implementation reported back into the reply.
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void progressUpdate(String param) throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(param);
          mRemote.transact(Stub.TRANSACTION_progressUpdate, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void deleted() throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          mRemote.transact(Stub.TRANSACTION_deleted, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
    }
    /**
     * Codes count up from FIRST_CALL_TRANSACTION in declaration order. For example, progressUpdate
     * is 1 + 3 = 4. Stub and Proxy must use the same numbering.
     */
    static final int TRANSACTION_listUpdate = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_endThread = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_doException = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
    static final int TRANSACTION_progressUpdate = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
    static final int TRANSACTION_deleted = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
  }
  /**
   * Client code implements these by extending Stub. When invoked through a Proxy, each throws
   * RemoteException if the listener's process has died.
   */
  public void listUpdate() throws android.os.RemoteException;
  public void endThread(String param) throws android.os.RemoteException;
  /**
   * The byte array may be null.
   */
  public void doException(byte[] data) throws android.os.RemoteException;
  public void progressUpdate(String param) throws android.os.RemoteException;
  public void deleted() throws android.os.RemoteException;
}
