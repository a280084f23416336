/*
 * The AIDL interface IMusicCallbackListener in the Java form that the aidl tool generates (the .aidl file is not in the
 * sources). Its methods are the ones the service's Stub implements and its callers use.
 */
package jp.co.dorlelio.GundamFanClub.module.base.service;

import com.brinoren.sfs.tenant.module.base.bean.ParcelableSFSMusicMetaDataBean;

/**
 * Carries seven playback notifications, each with one ParcelableSFSMusicMetaDataBean, across a
 * Binder, either to an object in the same process or to one in another process. A receiver extends
 * Stub. A sender wraps the IBinder it was given with asInterface: it gets the Stub object itself
 * when that object lives in its own process, and a Proxy otherwise. The Proxy writes the interface
 * token, a presence flag and the bean into a Parcel and sends it under that method's transaction
 * code. On the receiving side, onTransact checks the token, rebuilds the bean or null, calls the
 * matching method and writes an empty successful reply. Both sides must agree on the descriptor
 * and on the transaction codes.
 */
public interface IMusicCallbackListener extends android.os.IInterface {
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements jp.co.dorlelio.GundamFanClub.module.base.service.IMusicCallbackListener {
    /**
     * Written into every request by writeInterfaceToken and checked by enforceInterface, so a
     * Parcel meant for another interface is rejected with a SecurityException instead of being
     * read as this one.
     */
    private static final java.lang.String DESCRIPTOR = "jp.co.dorlelio.GundamFanClub.module.base.service.IMusicCallbackListener";
    public Stub() {
      // Registers this object under DESCRIPTOR, which lets queryLocalInterface in asInterface find
      // it when the caller is in the same process.
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * A null binder gives null. A binder whose local interface is this type is returned as it is,
     * so calls reach the receiver directly without any Parcel. Any other binder is wrapped in a
     * new Proxy, so each call on it is marshalled and sent.
     */
    public static jp.co.dorlelio.GundamFanClub.module.base.service.IMusicCallbackListener asInterface(android.os.IBinder obj) {
      if ((obj==null)) {
        return null;
      }
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      // queryLocalInterface returns null for a binder from another process, which sends the call
      // to the Proxy branch.
      if (((iin!=null)&&(iin instanceof jp.co.dorlelio.GundamFanClub.module.base.service.IMusicCallbackListener))) {
        return ((jp.co.dorlelio.GundamFanClub.module.base.service.IMusicCallbackListener)iin);
      }
      return new jp.co.dorlelio.GundamFanClub.module.base.service.IMusicCallbackListener.Stub.Proxy(obj);
    }
    @Override public android.os.IBinder asBinder() {
      return this;
    }
    /**
     * Runs on a Binder thread for each incoming call. It returns true for the codes it handles and
     * leaves every other code to Binder.
     */
    @Override public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
      java.lang.String descriptor = DESCRIPTOR;
      switch (code) {
        // Asked by the framework for the interface name. It is answered with the descriptor and is
        // not checked against a token first.
        case INTERFACE_TRANSACTION: {
          reply.writeString(descriptor);
          return true;
        }
        case TRANSACTION_musicPrepare: {
          // Fails the call when the Parcel does not begin with this interface's token. That token
          // is the first thing each Proxy method writes.
          data.enforceInterface(descriptor);
          ParcelableSFSMusicMetaDataBean _arg0;
          // The Proxy writes 1 before a bean and 0 for null, and any non-zero value is read as
          // present. The bean is then read with its CREATOR, so its field order must match its
          // writeToParcel.
          if ((0!=data.readInt())) {
            _arg0 = ParcelableSFSMusicMetaDataBean.CREATOR.createFromParcel(data);
          }
          else {
            _arg0 = null;
          }
          this.musicPrepare(_arg0);
          // Marks the reply as successful, so the caller's readException returns normally.
          reply.writeNoException();
          return true;
        }
        // Same layout as musicPrepare: check the token, read the presence flag and the bean, call
        // the method, write an empty reply.
        case TRANSACTION_musicPlayEnd: {
          data.enforceInterface(descriptor);
          ParcelableSFSMusicMetaDataBean _arg0;
          if ((0!=data.readInt())) {
            _arg0 = ParcelableSFSMusicMetaDataBean.CREATOR.createFromParcel(data);
          }
          else {
            _arg0 = null;
          }
          this.musicPlayEnd(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_musicPause: {
          data.enforceInterface(descriptor);
          ParcelableSFSMusicMetaDataBean _arg0;
          if ((0!=data.readInt())) {
            _arg0 = ParcelableSFSMusicMetaDataBean.CREATOR.createFromParcel(data);
          }
          else {
            _arg0 = null;
          }
          this.musicPause(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_musicResume: {
          data.enforceInterface(descriptor);
          ParcelableSFSMusicMetaDataBean _arg0;
          if ((0!=data.readInt())) {
            _arg0 = ParcelableSFSMusicMetaDataBean.CREATOR.createFromParcel(data);
          }
          else {
            _arg0 = null;
          }
          this.musicResume(_arg0);
          reply.writeNoException();
          return true;
        }
        // Same decoding as the cases above. The method is reached once for each progress call the
        // sender makes, because every call is synchronous.
        case TRANSACTION_musicNotifyProgress: {
          data.enforceInterface(descriptor);
          ParcelableSFSMusicMetaDataBean _arg0;
          if ((0!=data.readInt())) {
            _arg0 = ParcelableSFSMusicMetaDataBean.CREATOR.createFromParcel(data);
          }
          else {
            _arg0 = null;
          }
          this.musicNotifyProgress(_arg0);
          reply.writeNoException();
          return true;
        }
        // The method name exceptionOccurd is used as it stands. The transaction code and the Proxy
        // method must keep this same spelling.
        case TRANSACTION_exceptionOccurd: {
          data.enforceInterface(descriptor);
          ParcelableSFSMusicMetaDataBean _arg0;
          if ((0!=data.readInt())) {
            _arg0 = ParcelableSFSMusicMetaDataBean.CREATOR.createFromParcel(data);
          }
          else {
            _arg0 = null;
          }
          this.exceptionOccurd(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_maintenance: {
          data.enforceInterface(descriptor);
          ParcelableSFSMusicMetaDataBean _arg0;
          if ((0!=data.readInt())) {
            _arg0 = ParcelableSFSMusicMetaDataBean.CREATOR.createFromParcel(data);
          }
          else {
            _arg0 = null;
          }
          this.maintenance(_arg0);
          reply.writeNoException();
          return true;
        }
        // Unknown codes go to Binder.onTransact, which handles the framework's own codes and
        // returns false for the rest.
        default: {
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    /**
     * Stands in for a receiver in another process. It keeps no state besides the binder, so all of
     * its methods can share one instance.
     */
    private static class Proxy implements jp.co.dorlelio.GundamFanClub.module.base.service.IMusicCallbackListener {
      private android.os.IBinder mRemote;
      Proxy(android.os.IBinder remote) {
        mRemote = remote;
      }
      @Override public android.os.IBinder asBinder() {
        // Returns the remote binder and not the Proxy itself, so passing it on or wrapping it
        // again reaches the same receiver.
        return mRemote;
      }
      public java.lang.String getInterfaceDescriptor() {
        return DESCRIPTOR;
      }
      /**
       * Parcels come from a shared pool and must be recycled. The finally block does that whether
       * transact succeeds or throws.
       */
      @Override public void musicPrepare(ParcelableSFSMusicMetaDataBean musicInfo) throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Null is sent as the flag 0 alone with no bean, so the receiver sees null. A bean is
          // written after the flag 1 with flags 0, because it is not a return value.
          if ((musicInfo!=null)) {
            _data.writeInt(1);
            musicInfo.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          // Flag 0 makes the call synchronous, so the caller blocks until the receiver's method
          // has returned. If the receiving process has died, transact throws a RemoteException.
          mRemote.transact(Stub.TRANSACTION_musicPrepare, _data, _reply, 0);
          // Rethrows on this side an exception the receiver wrote into the reply. Otherwise it
          // reads the no-exception marker and returns.
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      /**
       * Same marshalling as musicPrepare under its own transaction code. This holds for every
       * Proxy method that follows.
       */
      @Override public void musicPlayEnd(ParcelableSFSMusicMetaDataBean musicInfo) throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          if ((musicInfo!=null)) {
            _data.writeInt(1);
            musicInfo.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          mRemote.transact(Stub.TRANSACTION_musicPlayEnd, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void musicPause(ParcelableSFSMusicMetaDataBean musicInfo) throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          if ((musicInfo!=null)) {
            _data.writeInt(1);
            musicInfo.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          mRemote.transact(Stub.TRANSACTION_musicPause, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void musicResume(ParcelableSFSMusicMetaDataBean musicInfo) throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          if ((musicInfo!=null)) {
            _data.writeInt(1);
            musicInfo.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          mRemote.transact(Stub.TRANSACTION_musicResume, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      /**
       * Because each call blocks for its reply, frequent progress calls from one thread reach the
       * receiver in order and never overlap.
       */
      @Override public void musicNotifyProgress(ParcelableSFSMusicMetaDataBean musicInfo) throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          if ((musicInfo!=null)) {
            _data.writeInt(1);
            musicInfo.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          mRemote.transact(Stub.TRANSACTION_musicNotifyProgress, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void exceptionOccurd(ParcelableSFSMusicMetaDataBean musicInfo) throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          if ((musicInfo!=null)) {
            _data.writeInt(1);
            musicInfo.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          mRemote.transact(Stub.TRANSACTION_exceptionOccurd, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void maintenance(ParcelableSFSMusicMetaDataBean musicInfo) throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          if ((musicInfo!=null)) {
            _data.writeInt(1);
            musicInfo.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          mRemote.transact(Stub.TRANSACTION_maintenance, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
    }
    /**
     * Codes start at FIRST_CALL_TRANSACTION and follow the method order. Reordering or inserting
     * one changes the numbers, so both processes must be built from the same list.
     */
    static final int TRANSACTION_musicPrepare = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_musicPlayEnd = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_musicPause = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
    static final int TRANSACTION_musicResume = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
    static final int TRANSACTION_musicNotifyProgress = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
    static final int TRANSACTION_exceptionOccurd = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
    static final int TRANSACTION_maintenance = (android.os.IBinder.FIRST_CALL_TRANSACTION + 6);
  }
  /**
   * Each method is called on a Binder thread when it arrives from another process, and on the
   * caller's thread when it is called in the same process. musicInfo is null when the sender
   * passed null.
   */
  public void musicPrepare(ParcelableSFSMusicMetaDataBean musicInfo) throws android.os.RemoteException;
  public void musicPlayEnd(ParcelableSFSMusicMetaDataBean musicInfo) throws android.os.RemoteException;
  public void musicPause(ParcelableSFSMusicMetaDataBean musicInfo) throws android.os.RemoteException;
  public void musicResume(ParcelableSFSMusicMetaDataBean musicInfo) throws android.os.RemoteException;
  public void musicNotifyProgress(ParcelableSFSMusicMetaDataBean musicInfo) throws android.os.RemoteException;
  /**
   * An exception thrown by an implementation is written into the reply only if Binder passes it
   * on. A checked one other than RemoteException cannot be declared here.
   */
  public void exceptionOccurd(ParcelableSFSMusicMetaDataBean musicInfo) throws android.os.RemoteException;
  public void maintenance(ParcelableSFSMusicMetaDataBean musicInfo) throws android.os.RemoteException;
}
