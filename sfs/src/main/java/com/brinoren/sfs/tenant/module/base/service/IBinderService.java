/*
 * The AIDL interface IBinderService in the Java form that the aidl tool generates (the .aidl file is not in the
 * sources). Its methods are the ones the service's Stub implements and its callers use.
 */
package com.brinoren.sfs.tenant.module.base.service;

import com.brinoren.sfs.tenant.module.base.bean.DownloadListBean;
import java.util.List;

/**
 * Download-service interface that crosses processes over Binder. Stub is the service side: it
 * reads each call from a Parcel and hands it to the abstract methods below. Proxy is the client
 * side: it writes the arguments into a Parcel and waits for the reply. Both sides must agree on
 * the transaction codes and on the order in which each argument is written and read.
 */
public interface IBinderService extends android.os.IInterface {
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements com.brinoren.sfs.tenant.module.base.service.IBinderService {
    /**
     * Every Proxy call writes this token first, and enforceInterface on the Stub side checks it.
     * It is also the key that queryLocalInterface looks up, so changing it on one side only makes
     * every call fail the check.
     */
    private static final java.lang.String DESCRIPTOR = "com.brinoren.sfs.tenant.module.base.service.IBinderService";
    public Stub() {
      // Registers this object under DESCRIPTOR, so that asInterface can find it with
      // queryLocalInterface when the caller is in the same process.
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Turns a binder into a usable interface. A null binder gives null. A binder from the same
     * process gives back the Stub itself, so calls run as plain Java calls with no parceling. Any
     * other binder is wrapped in a Proxy.
     */
    public static com.brinoren.sfs.tenant.module.base.service.IBinderService asInterface(android.os.IBinder obj) {
      if ((obj==null)) {
        return null;
      }
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof com.brinoren.sfs.tenant.module.base.service.IBinderService))) {
        return ((com.brinoren.sfs.tenant.module.base.service.IBinderService)iin);
      }
      // The binder belongs to another process, so each call must go through a Proxy that parcels
      // it.
      return new com.brinoren.sfs.tenant.module.base.service.IBinderService.Stub.Proxy(obj);
    }
    @Override public android.os.IBinder asBinder() {
      return this;
    }
    /**
     * Runs on a binder thread when called from another process. For each code it checks the token
     * and reads the arguments in exactly the order the Proxy wrote them. It then calls the
     * implementation and writes the no-exception header before any result. Returning true marks
     * the code as handled.
     */
    @Override public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
      java.lang.String descriptor = DESCRIPTOR;
      switch (code) {
        // Answers a descriptor query from the platform; it carries no token, so there is nothing
        // to check.
        case INTERFACE_TRANSACTION: {
          reply.writeString(descriptor);
          return true;
        }
        case TRANSACTION_addListener: {
          // Throws SecurityException if the caller's token does not match DESCRIPTOR, before any
          // argument is read.
          data.enforceInterface(descriptor);
          // The listener arrives as a binder. asInterface turns it into a Proxy for a remote
          // caller or the caller's own object for a local one. A null binder becomes null, so the
          // implementation must accept a null listener.
          ICallbackListener _arg0 = ICallbackListener.Stub.asInterface(data.readStrongBinder());
          this.addListener(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_removeListener: {
          data.enforceInterface(descriptor);
          ICallbackListener _arg0 = ICallbackListener.Stub.asInterface(data.readStrongBinder());
          this.removeListener(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_enQueue: {
          data.enforceInterface(descriptor);
          DownloadListBean _arg0;
          // A presence flag comes before the bean. Zero means the client passed null. Any other
          // value means bean fields follow and CREATOR rebuilds them. This must match the Proxy,
          // which writes 1 or 0.
          if ((0!=data.readInt())) {
            _arg0 = DownloadListBean.CREATOR.createFromParcel(data);
          }
          else {
            _arg0 = null;
          }
          this.enQueue(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_getFile: {
          data.enforceInterface(descriptor);
          // Booleans travel as ints, and any nonzero value reads as true.
          boolean _arg0 = (0!=data.readInt());
          this.getFile(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_getStatus: {
          data.enforceInterface(descriptor);
          String _arg0 = data.readString();
          int _result = this.getStatus(_arg0);
          reply.writeNoException();
          // The reply holds the exception header first, then the result. The Proxy reads them in
          // that same order: readException, then readInt.
          reply.writeInt(_result);
          return true;
        }
        case TRANSACTION_getProgress: {
          data.enforceInterface(descriptor);
          String _arg0 = data.readString();
          // The status is read after the key because the Proxy writes the key first and the status
          // second.
          int _arg1 = data.readInt();
          long _result = this.getProgress(_arg0, _arg1);
          reply.writeNoException();
          reply.writeLong(_result);
          return true;
        }
        case TRANSACTION_getAlbumProgress: {
          data.enforceInterface(descriptor);
          // Returns null when the sender wrote a null list, so getAlbumProgress can receive null
          // keys.
          List<String> _arg0 = data.createStringArrayList();
          long _result = this.getAlbumProgress(_arg0);
          reply.writeNoException();
          reply.writeLong(_result);
          return true;
        }
        case TRANSACTION_isDownloading: {
          data.enforceInterface(descriptor);
          List<String> _arg0 = data.createStringArrayList();
          boolean _result = this.isDownloading(_arg0);
          reply.writeNoException();
          // The boolean result is encoded as 1 or 0.
          reply.writeInt(((_result)?(1):(0)));
          return true;
        }
        case TRANSACTION_getDownloadDate: {
          data.enforceInterface(descriptor);
          String _arg0 = data.readString();
          String _result = this.getDownloadDate(_arg0);
          reply.writeNoException();
          reply.writeString(_result);
          return true;
        }
        case TRANSACTION_getDownloadList: {
          data.enforceInterface(descriptor);
          List<DownloadListBean> _result = this.getDownloadList();
          reply.writeNoException();
          // Writes each bean through its writeToParcel, and writes a null list as a length of -1.
          // The Proxy reads this back with createTypedArrayList.
          reply.writeTypedList(_result);
          return true;
        }
        case TRANSACTION_stopDownload: {
          data.enforceInterface(descriptor);
          String _arg0 = data.readString();
          this.stopDownload(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_stopAlbumDownload: {
          data.enforceInterface(descriptor);
          List<String> _arg0 = data.createStringArrayList();
          this.stopAlbumDownload(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_removeCompleteList: {
          data.enforceInterface(descriptor);
          // This call takes no arguments, so only the token is checked.
          this.removeCompleteList();
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_removeList: {
          data.enforceInterface(descriptor);
          List<String> _arg0 = data.createStringArrayList();
          this.removeList(_arg0);
          reply.writeNoException();
          return true;
        }
        default: {
          // Codes not listed here go to Binder.onTransact. It handles the platform's own codes and
          // returns false for the rest.
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    /**
     * Client-side stub. Each method takes two pooled Parcels, writes the token and arguments, and
     * makes a blocking transact. It then rethrows any exception the service reported, reads the
     * result, and recycles both Parcels in finally.
     */
    private static class Proxy implements com.brinoren.sfs.tenant.module.base.service.IBinderService {
      private android.os.IBinder mRemote;
      Proxy(android.os.IBinder remote) {
        mRemote = remote;
      }
      @Override public android.os.IBinder asBinder() {
        // Returns the remote binder, so this proxy can be passed on to another process or compared
        // by identity.
        return mRemote;
      }
      public java.lang.String getInterfaceDescriptor() {
        return DESCRIPTOR;
      }
      @Override public void addListener(ICallbackListener listener) throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // A null listener is sent as a null binder, and the service receives null.
          _data.writeStrongBinder((((listener!=null))?(listener.asBinder()):(null)));
          // Flags 0 makes this a two-way call: the thread blocks until the service's onTransact
          // returns.
          mRemote.transact(Stub.TRANSACTION_addListener, _data, _reply, 0);
          // Rethrows any exception the service wrote into the reply. This method has no result to
          // read after it.
          _reply.readException();
        }
        finally {
          // Recycling in finally returns both Parcels to the pool even when transact throws.
          // Neither Parcel may be used after this point.
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void removeListener(ICallbackListener listener) throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeStrongBinder((((listener!=null))?(listener.asBinder()):(null)));
          mRemote.transact(Stub.TRANSACTION_removeListener, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void enQueue(DownloadListBean dlb) throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          if ((dlb!=null)) {
            // The flag 1 tells the Stub that bean fields follow; 0 in the else branch means null.
            _data.writeInt(1);
            dlb.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          mRemote.transact(Stub.TRANSACTION_enQueue, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void getFile(boolean check) throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // The boolean is sent as 1 or 0 to match the Stub's nonzero test.
          _data.writeInt(((check)?(1):(0)));
          mRemote.transact(Stub.TRANSACTION_getFile, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public int getStatus(String key) throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        int _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(key);
          mRemote.transact(Stub.TRANSACTION_getStatus, _data, _reply, 0);
          _reply.readException();
          // This line runs only after readException returns. If the service threw, control jumps
          // to finally and _result is never used.
          _result = _reply.readInt();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public long getProgress(String key, int status) throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        long _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(key);
          // The order key, then status, must match what the Stub reads.
          _data.writeInt(status);
          mRemote.transact(Stub.TRANSACTION_getProgress, _data, _reply, 0);
          _reply.readException();
          _result = _reply.readLong();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public long getAlbumProgress(List<String> keys) throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        long _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // A null list is written with a length of -1 and arrives as null on the service side.
          _data.writeStringList(keys);
          mRemote.transact(Stub.TRANSACTION_getAlbumProgress, _data, _reply, 0);
          _reply.readException();
          _result = _reply.readLong();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public boolean isDownloading(List<String> keys) throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeStringList(keys);
          mRemote.transact(Stub.TRANSACTION_isDownloading, _data, _reply, 0);
          _reply.readException();
          // Any nonzero int reads as true; the Stub writes 1 or 0.
          _result = (0!=_reply.readInt());
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public String getDownloadDate(String key) throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        String _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(key);
          mRemote.transact(Stub.TRANSACTION_getDownloadDate, _data, _reply, 0);
          _reply.readException();
          // May be null if the service returned null.
          _result = _reply.readString();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public List<DownloadListBean> getDownloadList() throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        List<DownloadListBean> _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          mRemote.transact(Stub.TRANSACTION_getDownloadList, _data, _reply, 0);
          _reply.readException();
          // Builds new bean objects through CREATOR. Returns null if the service returned a null
          // list.
          _result = _reply.createTypedArrayList(DownloadListBean.CREATOR);
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public void stopDownload(String key) throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(key);
          mRemote.transact(Stub.TRANSACTION_stopDownload, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void stopAlbumDownload(List<String> keys) throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Sent the same way as in getAlbumProgress; the Stub reads it with
          // createStringArrayList.
          _data.writeStringList(keys);
          mRemote.transact(Stub.TRANSACTION_stopAlbumDownload, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void removeCompleteList() throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // No arguments follow the token.
          mRemote.transact(Stub.TRANSACTION_removeCompleteList, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void removeList(List<String> keys) throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // A null keys list arrives at the service as null.
          _data.writeStringList(keys);
          mRemote.transact(Stub.TRANSACTION_removeList, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
    }
    /**
     * Transaction codes count up from FIRST_CALL_TRANSACTION, which is 1, in declaration order.
     * For example, getStatus is 1 + 4 = 5. Stub and Proxy share these constants. A client built
     * with a different numbering would call the wrong methods.
     */
    static final int TRANSACTION_addListener = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_removeListener = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_enQueue = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
    static final int TRANSACTION_getFile = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
    static final int TRANSACTION_getStatus = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
    static final int TRANSACTION_getProgress = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
    static final int TRANSACTION_getAlbumProgress = (android.os.IBinder.FIRST_CALL_TRANSACTION + 6);
    static final int TRANSACTION_isDownloading = (android.os.IBinder.FIRST_CALL_TRANSACTION + 7);
    static final int TRANSACTION_getDownloadDate = (android.os.IBinder.FIRST_CALL_TRANSACTION + 8);
    static final int TRANSACTION_getDownloadList = (android.os.IBinder.FIRST_CALL_TRANSACTION + 9);
    static final int TRANSACTION_stopDownload = (android.os.IBinder.FIRST_CALL_TRANSACTION + 10);
    static final int TRANSACTION_stopAlbumDownload = (android.os.IBinder.FIRST_CALL_TRANSACTION + 11);
    static final int TRANSACTION_removeCompleteList = (android.os.IBinder.FIRST_CALL_TRANSACTION + 12);
    static final int TRANSACTION_removeList = (android.os.IBinder.FIRST_CALL_TRANSACTION + 13);
  }
  /**
   * The service implements these by extending Stub. Through a Proxy, each one throws
   * RemoteException if the transaction fails or the service process dies.
   */
  public void addListener(ICallbackListener listener) throws android.os.RemoteException;
  public void removeListener(ICallbackListener listener) throws android.os.RemoteException;
  /**
   * May be null; the presence flag carries that to the service.
   */
  public void enQueue(DownloadListBean dlb) throws android.os.RemoteException;
  public void getFile(boolean check) throws android.os.RemoteException;
  public int getStatus(String key) throws android.os.RemoteException;
  /**
   * Both key and status reach the service; the long result comes back unchanged.
   */
  public long getProgress(String key, int status) throws android.os.RemoteException;
  public long getAlbumProgress(List<String> keys) throws android.os.RemoteException;
  public boolean isDownloading(List<String> keys) throws android.os.RemoteException;
  public String getDownloadDate(String key) throws android.os.RemoteException;
  /**
   * The returned list is a fresh copy rebuilt from the reply whenever the service is remote.
   */
  public List<DownloadListBean> getDownloadList() throws android.os.RemoteException;
  public void stopDownload(String key) throws android.os.RemoteException;
  public void stopAlbumDownload(List<String> keys) throws android.os.RemoteException;
  public void removeCompleteList() throws android.os.RemoteException;
  public void removeList(List<String> keys) throws android.os.RemoteException;
}
