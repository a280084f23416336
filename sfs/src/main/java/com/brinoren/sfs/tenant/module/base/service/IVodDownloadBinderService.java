/*
 * The AIDL interface IVodDownloadBinderService in the Java form that the aidl tool generates (the .aidl file is not in the
 * sources). Its methods are the ones the service's Stub implements and its callers use.
 */
package com.brinoren.sfs.tenant.module.base.service;

import com.brinoren.sfs.tenant.module.base.bean.VodDownloadListBean;
import java.util.List;

/**
 * Fourteen operations carried across processes by Binder. Callers register and unregister
 * IVodDownloadCallbackListener binders, pass VodDownloadListBean items, act on entries by a string
 * key or by two int ids, and read back a long, a boolean or a list of beans. Calls from other
 * processes travel through Stub.Proxy to Stub.onTransact, which unpacks them and calls the
 * implementation.
 */
public interface IVodDownloadBinderService extends android.os.IInterface {
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements com.brinoren.sfs.tenant.module.base.service.IVodDownloadBinderService {
    /**
     * Every Proxy call writes this token first, and enforceInterface checks it before any argument
     * is read; both ends must hold the same string.
     */
    private static final java.lang.String DESCRIPTOR = "com.brinoren.sfs.tenant.module.base.service.IVodDownloadBinderService";
    public Stub() {
      // Lets asInterface hand same-process callers this object directly through
      // queryLocalInterface.
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Returns null for a null binder, the local implementation when the binder lives in this
     * process, and otherwise a new Proxy around it. Local calls skip parceling, so beans and lists
     * reach the implementation as the caller's own objects.
     */
    public static com.brinoren.sfs.tenant.module.base.service.IVodDownloadBinderService asInterface(android.os.IBinder obj) {
      if ((obj==null)) {
        return null;
      }
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof com.brinoren.sfs.tenant.module.base.service.IVodDownloadBinderService))) {
        return ((com.brinoren.sfs.tenant.module.base.service.IVodDownloadBinderService)iin);
      }
      return new com.brinoren.sfs.tenant.module.base.service.IVodDownloadBinderService.Stub.Proxy(obj);
    }
    @Override public android.os.IBinder asBinder() {
      return this;
    }
    /**
     * Dispatches on the transaction code. Each case reads arguments in the same order its Proxy
     * method wrote them, then writes the success header and then any result, which is the order
     * Proxy reads them back in.
     */
    @Override public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
      java.lang.String descriptor = DESCRIPTOR;
      switch (code) {
        case INTERFACE_TRANSACTION: {
          reply.writeString(descriptor);
          return true;
        }
        case TRANSACTION_addListener: {
          data.enforceInterface(descriptor);
          // The listener arrives as a binder and is wrapped by asInterface, so calls on it go back
          // to the process that registered it; a null binder gives a null listener. The wrapper is
          // a new Proxy each time, so the object received here is not the same instance as the one
          // received by another call for the same listener; its asBinder() value is what stays
          // equal.
          IVodDownloadCallbackListener _arg0 = IVodDownloadCallbackListener.Stub.asInterface(data.readStrongBinder());
          this.addListener(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_removeListener: {
          data.enforceInterface(descriptor);
          IVodDownloadCallbackListener _arg0 = IVodDownloadCallbackListener.Stub.asInterface(data.readStrongBinder());
          this.removeListener(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_enQueue: {
          data.enforceInterface(descriptor);
          VodDownloadListBean _arg0;
          // A leading int flags presence. A 0 means the caller passed null and no bean is read;
          // any other value means the bean's fields follow, and CREATOR rebuilds a new instance
          // from them. For example, enQueue(null) sends the token then 0, and enQueue here
          // receives null.
          if ((0!=data.readInt())) {
            _arg0 = VodDownloadListBean.CREATOR.createFromParcel(data);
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
          // Booleans travel as ints; any nonzero value reads as true.
          boolean _arg0 = (0!=data.readInt());
          this.getFile(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_pause: {
          data.enforceInterface(descriptor);
          String _arg0 = data.readString();
          this.pause(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_cancel: {
          data.enforceInterface(descriptor);
          String _arg0 = data.readString();
          this.cancel(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_cancelFromPause: {
          data.enforceInterface(descriptor);
          VodDownloadListBean _arg0;
          // Uses the same presence flag as enQueue; delete below reads its bean the same way.
          if ((0!=data.readInt())) {
            _arg0 = VodDownloadListBean.CREATOR.createFromParcel(data);
          }
          else {
            _arg0 = null;
          }
          this.cancelFromPause(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_delete: {
          data.enforceInterface(descriptor);
          VodDownloadListBean _arg0;
          if ((0!=data.readInt())) {
            _arg0 = VodDownloadListBean.CREATOR.createFromParcel(data);
          }
          else {
            _arg0 = null;
          }
          this.delete(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_getProgress: {
          data.enforceInterface(descriptor);
          String _arg0 = data.readString();
          // key is read before renewal because Proxy.getProgress writes them in that order.
          int _arg1 = data.readInt();
          long _result = this.getProgress(_arg0, _arg1);
          reply.writeNoException();
          // The long result follows the no-exception header; Proxy reads it only after
          // readException returns.
          reply.writeLong(_result);
          return true;
        }
        case TRANSACTION_stopAndDelete: {
          data.enforceInterface(descriptor);
          // Reads composedContentsId then contentsId, matching the order of the Proxy's writes.
          int _arg0 = data.readInt();
          int _arg1 = data.readInt();
          boolean _result = this.stopAndDelete(_arg0, _arg1);
          reply.writeNoException();
          // The boolean result goes back as 1 or 0.
          reply.writeInt(((_result)?(1):(0)));
          return true;
        }
        case TRANSACTION_resumeDuringDownload: {
          data.enforceInterface(descriptor);
          this.resumeDuringDownload();
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_allStopAndDelete: {
          data.enforceInterface(descriptor);
          this.allStopAndDelete();
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_getDownloadList: {
          data.enforceInterface(descriptor);
          List<VodDownloadListBean> _result = this.getDownloadList();
          reply.writeNoException();
          // writeTypedList writes the element count and then each element with its own presence
          // flag, or -1 alone for a null list. Proxy.getDownloadList rebuilds a list from this, or
          // null for -1.
          reply.writeTypedList(_result);
          return true;
        }
        case TRANSACTION_onAllowedNotWifiOnly: {
          data.enforceInterface(descriptor);
          // Reads the boolean from an int the same way getFile does.
          boolean _arg0 = (0!=data.readInt());
          this.onAllowedNotWifiOnly(_arg0);
          reply.writeNoException();
          return true;
        }
        // Codes outside this table, such as system codes, go to Binder's default handling.
        default: {
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    /**
     * Client side. Every method takes two parcels from the pool, writes the token and arguments,
     * and calls transact with flags 0, so the caller's thread blocks until the implementation
     * returns. readException rethrows an exception the implementation reported, and the finally
     * block recycles both parcels whether the call succeeded or threw.
     */
    private static class Proxy implements com.brinoren.sfs.tenant.module.base.service.IVodDownloadBinderService {
      /**
       * The remote binder, also returned by asBinder so the proxy can be forwarded in further
       * Binder calls.
       */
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
      @Override public void addListener(IVodDownloadCallbackListener listener) throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Sends the listener's binder, or a null binder when listener is null; a local Stub is
          // sent as itself, so the service can call back into this process.
          _data.writeStrongBinder((((listener!=null))?(listener.asBinder()):(null)));
          mRemote.transact(Stub.TRANSACTION_addListener, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void removeListener(IVodDownloadCallbackListener listener) throws android.os.RemoteException {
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
      @Override public void enQueue(VodDownloadListBean bean) throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Writes presence flag 1 then the bean's fields, or 0 alone for null. onTransact reads
          // the same layout, so the bean's writeToParcel and CREATOR must agree field by field.
          if ((bean!=null)) {
            _data.writeInt(1);
            bean.writeToParcel(_data, 0);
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
      @Override public void getFile(boolean allowedNotWifiOnly) throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // true goes out as 1 and false as 0.
          _data.writeInt(((allowedNotWifiOnly)?(1):(0)));
          mRemote.transact(Stub.TRANSACTION_getFile, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void pause(String key) throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // key may be null; writeString encodes null, and readString on the other side returns it
          // as null.
          _data.writeString(key);
          mRemote.transact(Stub.TRANSACTION_pause, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void cancel(String key) throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(key);
          mRemote.transact(Stub.TRANSACTION_cancel, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void cancelFromPause(VodDownloadListBean bean) throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          if ((bean!=null)) {
            _data.writeInt(1);
            bean.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          mRemote.transact(Stub.TRANSACTION_cancelFromPause, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void delete(VodDownloadListBean bean) throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          if ((bean!=null)) {
            _data.writeInt(1);
            bean.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          mRemote.transact(Stub.TRANSACTION_delete, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      /**
       * _result is assigned only after readException succeeds; if that throws, the exception
       * leaves the method and the return below is never reached.
       */
      @Override public long getProgress(String key, int renewal) throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        long _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(key);
          _data.writeInt(renewal);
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
      @Override public boolean stopAndDelete(int composedContentsId, int contentsId) throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // onTransact reads these two writes in this same order; swapping them would swap the ids
          // seen by stopAndDelete.
          _data.writeInt(composedContentsId);
          _data.writeInt(contentsId);
          mRemote.transact(Stub.TRANSACTION_stopAndDelete, _data, _reply, 0);
          _reply.readException();
          // Any nonzero int reads as true; onTransact writes 1 for true.
          _result = (0!=_reply.readInt());
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      /**
       * Calls without arguments send only the token.
       */
      @Override public void resumeDuringDownload() throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          mRemote.transact(Stub.TRANSACTION_resumeDuringDownload, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void allStopAndDelete() throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          mRemote.transact(Stub.TRANSACTION_allStopAndDelete, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public List<VodDownloadListBean> getDownloadList() throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        List<VodDownloadListBean> _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          mRemote.transact(Stub.TRANSACTION_getDownloadList, _data, _reply, 0);
          _reply.readException();
          // createTypedArrayList returns a new ArrayList built with CREATOR, or null when the
          // reply carried -1 for a null list, so the result may be null.
          _result = _reply.createTypedArrayList(VodDownloadListBean.CREATOR);
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public void onAllowedNotWifiOnly(boolean allowedNotWifiOnly) throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(((allowedNotWifiOnly)?(1):(0)));
          mRemote.transact(Stub.TRANSACTION_onAllowedNotWifiOnly, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
    }
    /**
     * Codes are FIRST_CALL_TRANSACTION plus the declaration index, 0 to 13, so addListener is 1
     * and onAllowedNotWifiOnly is 14. Proxy and onTransact share this table; a peer built with a
     * different order would call the wrong method.
     */
    static final int TRANSACTION_addListener = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_removeListener = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_enQueue = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
    static final int TRANSACTION_getFile = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
    static final int TRANSACTION_pause = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
    static final int TRANSACTION_cancel = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
    static final int TRANSACTION_cancelFromPause = (android.os.IBinder.FIRST_CALL_TRANSACTION + 6);
    static final int TRANSACTION_delete = (android.os.IBinder.FIRST_CALL_TRANSACTION + 7);
    static final int TRANSACTION_getProgress = (android.os.IBinder.FIRST_CALL_TRANSACTION + 8);
    static final int TRANSACTION_stopAndDelete = (android.os.IBinder.FIRST_CALL_TRANSACTION + 9);
    static final int TRANSACTION_resumeDuringDownload = (android.os.IBinder.FIRST_CALL_TRANSACTION + 10);
    static final int TRANSACTION_allStopAndDelete = (android.os.IBinder.FIRST_CALL_TRANSACTION + 11);
    static final int TRANSACTION_getDownloadList = (android.os.IBinder.FIRST_CALL_TRANSACTION + 12);
    static final int TRANSACTION_onAllowedNotWifiOnly = (android.os.IBinder.FIRST_CALL_TRANSACTION + 13);
  }
  /**
   * Through a Proxy, every method here can throw RemoteException, for example when the
   * implementing process has died, and results come back only after the call completes.
   */
  public void addListener(IVodDownloadCallbackListener listener) throws android.os.RemoteException;
  public void removeListener(IVodDownloadCallbackListener listener) throws android.os.RemoteException;
  public void enQueue(VodDownloadListBean bean) throws android.os.RemoteException;
  public void getFile(boolean allowedNotWifiOnly) throws android.os.RemoteException;
  public void pause(String key) throws android.os.RemoteException;
  public void cancel(String key) throws android.os.RemoteException;
  public void cancelFromPause(VodDownloadListBean bean) throws android.os.RemoteException;
  public void delete(VodDownloadListBean bean) throws android.os.RemoteException;
  public long getProgress(String key, int renewal) throws android.os.RemoteException;
  public boolean stopAndDelete(int composedContentsId, int contentsId) throws android.os.RemoteException;
  public void resumeDuringDownload() throws android.os.RemoteException;
  public void allStopAndDelete() throws android.os.RemoteException;
  public List<VodDownloadListBean> getDownloadList() throws android.os.RemoteException;
  public void onAllowedNotWifiOnly(boolean allowedNotWifiOnly) throws android.os.RemoteException;
}
