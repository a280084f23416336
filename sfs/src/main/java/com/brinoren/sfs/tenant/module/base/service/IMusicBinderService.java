/*
 * The AIDL interface IMusicBinderService in the Java form that the aidl tool generates (the .aidl file is not in the
 * sources). Its methods are the ones the service's Stub implements and its callers use.
 */
package com.brinoren.sfs.tenant.module.base.service;

import com.brinoren.sfs.tenant.module.base.bean.ParcelableSFSMusicMetaDataBean;
import java.util.List;
import jp.co.dorlelio.GundamFanClub.module.base.service.IMusicCallbackListener;

/**
 * Defines a remote interface of eighteen calls (listener registration, track-list and playback
 * commands, state queries) and the two halves that carry those calls between processes. Proxy
 * turns each method call into a numbered transaction: it writes the interface token and the
 * arguments into a Parcel and sends it through the remote binder. Stub.onTransact reads the token
 * and the arguments back in the same order and calls the subclass that implements the methods.
 * Stub.asInterface chooses which side a caller gets: the local object when the binder lives in the
 * same process, a Proxy otherwise. Any result travels back after an exception header, which Proxy
 * checks before reading the result.
 */
public interface IMusicBinderService extends android.os.IInterface {
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements com.brinoren.sfs.tenant.module.base.service.IMusicBinderService {
    /**
     * Every Proxy call writes this string first and every Stub case checks it with
     * enforceInterface; it is also the key that attachInterface registers and that
     * queryLocalInterface looks up. Changing it on one side only makes every call fail the
     * interface check.
     */
    private static final java.lang.String DESCRIPTOR = "com.brinoren.sfs.tenant.module.base.service.IMusicBinderService";
    public Stub() {
      // Registering this object under DESCRIPTOR is what lets asInterface return the object
      // itself, instead of wrapping it in a Proxy, when it is given this same binder in the same
      // process.
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Turns a raw binder into an IMusicBinderService in one of three ways. Null gives null. A
     * binder whose local interface is already this type is returned as it is, so calls run
     * directly with no Parcel marshalling. Any other binder is wrapped in a Proxy that sends each
     * call as a transaction.
     */
    public static com.brinoren.sfs.tenant.module.base.service.IMusicBinderService asInterface(android.os.IBinder obj) {
      if ((obj==null)) {
        return null;
      }
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      // The instanceof test covers an object registered under the same descriptor that is not of
      // this type; such an object falls through to the Proxy path instead of causing a
      // ClassCastException.
      if (((iin!=null)&&(iin instanceof com.brinoren.sfs.tenant.module.base.service.IMusicBinderService))) {
        return ((com.brinoren.sfs.tenant.module.base.service.IMusicBinderService)iin);
      }
      // Each call here builds a new Proxy, so two asInterface calls on the same remote binder
      // return different objects that share one binder. To tell whether two of them reach the same
      // service, compare their asBinder() results, not the proxies.
      return new com.brinoren.sfs.tenant.module.base.service.IMusicBinderService.Stub.Proxy(obj);
    }
    /**
     * Returning this makes the Stub its own binder, so asBinder() on a locally obtained interface
     * gives back the very object that was passed to asInterface.
     */
    @Override public android.os.IBinder asBinder() {
      return this;
    }
    /**
     * Runs on the service side once for each incoming transaction. The code selects the case, the
     * arguments are read in the order the Proxy wrote them, and the implementing method is called.
     * The reply then gets writeNoException followed by any result. Returning true marks the code
     * as handled.
     */
    @Override public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
      java.lang.String descriptor = DESCRIPTOR;
      switch (code) {
        // INTERFACE_TRANSACTION is the framework's descriptor query. It is answered with the
        // descriptor alone and skips enforceInterface, which is how a remote caller asking the
        // binder for its interface descriptor learns what this binder speaks.
        case INTERFACE_TRANSACTION: {
          reply.writeString(descriptor);
          return true;
        }
        case TRANSACTION_addListener: {
          // enforceInterface throws a SecurityException when the Parcel's leading token is not
          // DESCRIPTOR, so a Parcel built for another interface never reaches addListener.
          data.enforceInterface(descriptor);
          // A null listener on the Proxy side is written as a null binder, and it is that null
          // which is passed to IMusicCallbackListener.Stub.asInterface here.
          IMusicCallbackListener _arg0 = IMusicCallbackListener.Stub.asInterface(data.readStrongBinder());
          this.addListener(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_removeListener: {
          data.enforceInterface(descriptor);
          IMusicCallbackListener _arg0 = IMusicCallbackListener.Stub.asInterface(data.readStrongBinder());
          this.removeListener(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_sendTrackListDataAndRequestPlay: {
          data.enforceInterface(descriptor);
          // createTypedArrayList reads a count and then rebuilds each element with the bean's
          // CREATOR, mirroring writeTypedList in the Proxy. A null list from the caller is written
          // as a count of -1 and arrives here as null, not as an empty list. The two ints that
          // follow are specifiedId and then playlistId.
          List<ParcelableSFSMusicMetaDataBean> _arg0 = data.createTypedArrayList(ParcelableSFSMusicMetaDataBean.CREATOR);
          int _arg1 = data.readInt();
          int _arg2 = data.readInt();
          this.sendTrackListDataAndRequestPlay(_arg0, _arg1, _arg2);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_playIndexOf: {
          data.enforceInterface(descriptor);
          int _arg0 = data.readInt();
          this.playIndexOf(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_playNext: {
          data.enforceInterface(descriptor);
          this.playNext();
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_playPrev: {
          data.enforceInterface(descriptor);
          this.playPrev();
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_pauseOrResume: {
          data.enforceInterface(descriptor);
          this.pauseOrResume();
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_seek: {
          data.enforceInterface(descriptor);
          // The single int is passed to seek exactly as the caller sent it; nothing on this side
          // checks its range.
          int _arg0 = data.readInt();
          this.seek(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_finishMediaPlayer: {
          data.enforceInterface(descriptor);
          this.finishMediaPlayer();
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_changeRepeatState: {
          data.enforceInterface(descriptor);
          // For calls that return a value, the reply holds the exception header from
          // writeNoException followed by the result. Proxy reads them in that order, so writing
          // the result first would make readException misread it.
          int _result = this.changeRepeatState();
          reply.writeNoException();
          reply.writeInt(_result);
          return true;
        }
        case TRANSACTION_changeShuffleState: {
          data.enforceInterface(descriptor);
          int _result = this.changeShuffleState();
          reply.writeNoException();
          reply.writeInt(_result);
          return true;
        }
        case TRANSACTION_playShuffle: {
          data.enforceInterface(descriptor);
          List<ParcelableSFSMusicMetaDataBean> _arg0 = data.createTypedArrayList(ParcelableSFSMusicMetaDataBean.CREATOR);
          int _arg1 = data.readInt();
          int _arg2 = data.readInt();
          this.playShuffle(_arg0, _arg1, _arg2);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_downloadAllTrack: {
          data.enforceInterface(descriptor);
          this.downloadAllTrack();
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_downloadSelectedTrack: {
          data.enforceInterface(descriptor);
          this.downloadSelectedTrack();
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_isPlaying: {
          data.enforceInterface(descriptor);
          int _result = this.isPlaying();
          reply.writeNoException();
          reply.writeInt(_result);
          return true;
        }
        case TRANSACTION_getRepeatState: {
          data.enforceInterface(descriptor);
          int _result = this.getRepeatState();
          reply.writeNoException();
          reply.writeInt(_result);
          return true;
        }
        case TRANSACTION_getShuffleState: {
          data.enforceInterface(descriptor);
          int _result = this.getShuffleState();
          reply.writeNoException();
          reply.writeInt(_result);
          return true;
        }
        case TRANSACTION_getCurrentPlayData: {
          data.enforceInterface(descriptor);
          ParcelableSFSMusicMetaDataBean _result = this.getCurrentPlayData();
          reply.writeNoException();
          // A nullable parcelable result is sent behind a presence flag: 1 followed by the
          // object's fields, or 0 alone. This lets a null current item cross the process boundary
          // as null.
          if ((_result!=null)) {
            reply.writeInt(1);
            // PARCELABLE_WRITE_RETURN_VALUE tells the object it is being written as a return
            // value, which a Parcelable may use to release resources once it has been written.
            _result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          }
          else {
            reply.writeInt(0);
          }
          return true;
        }
        // Codes not handled above, including framework codes other than INTERFACE_TRANSACTION, go
        // to Binder's default handling, which returns false for a code it does not recognise.
        default: {
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    /**
     * Only asInterface can construct this private class, and it does so when the binder has no
     * local object of this type. Each method packs the token and arguments into pooled Parcels,
     * makes a transact call with the matching TRANSACTION_ code, checks the reply's exception
     * header and then reads any result.
     */
    private static class Proxy implements com.brinoren.sfs.tenant.module.base.service.IMusicBinderService {
      /**
       * Every call is sent through this remote binder. asBinder returns it, so callers can link to
       * its death or compare it with another binder.
       */
      private android.os.IBinder mRemote;
      Proxy(android.os.IBinder remote) {
        mRemote = remote;
      }
      @Override public android.os.IBinder asBinder() {
        return mRemote;
      }
      /**
       * Not part of IMusicBinderService; it reports the local DESCRIPTOR constant without making
       * any transaction.
       */
      public java.lang.String getInterfaceDescriptor() {
        return DESCRIPTOR;
      }
      @Override public void addListener(IMusicCallbackListener listener) throws android.os.RemoteException {
        // Both Parcels come from the framework pool and go back to it in the finally block. They
        // are recycled even when transact throws a RemoteException or readException rethrows a
        // failure recorded by the service.
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // A null listener is sent as a null binder, which avoids a NullPointerException from
          // calling asBinder() on null.
          _data.writeStrongBinder((((listener!=null))?(listener.asBinder()):(null)));
          // Flags 0 makes this a two-way call: the calling thread waits until the service's
          // onTransact has finished and filled _reply.
          mRemote.transact(Stub.TRANSACTION_addListener, _data, _reply, 0);
          // readException checks the header the Stub wrote and throws in this process if the
          // service side recorded an exception instead. It must run before any result is read,
          // because the result follows that header.
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void removeListener(IMusicCallbackListener listener) throws android.os.RemoteException {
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
      @Override public void sendTrackListDataAndRequestPlay(List<ParcelableSFSMusicMetaDataBean> metaDataList, int specifiedId, int playlistId) throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // The list and the two ints are written in the order onTransact reads them for this
          // code. Reordering one side without the other hands the service mismatched values.
          _data.writeTypedList(metaDataList);
          _data.writeInt(specifiedId);
          _data.writeInt(playlistId);
          mRemote.transact(Stub.TRANSACTION_sendTrackListDataAndRequestPlay, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void playIndexOf(int index) throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(index);
          mRemote.transact(Stub.TRANSACTION_playIndexOf, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void playNext() throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          mRemote.transact(Stub.TRANSACTION_playNext, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void playPrev() throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          mRemote.transact(Stub.TRANSACTION_playPrev, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void pauseOrResume() throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          mRemote.transact(Stub.TRANSACTION_pauseOrResume, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void seek(int ms) throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(ms);
          mRemote.transact(Stub.TRANSACTION_seek, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void finishMediaPlayer() throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          mRemote.transact(Stub.TRANSACTION_finishMediaPlayer, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public int changeRepeatState() throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        int _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          mRemote.transact(Stub.TRANSACTION_changeRepeatState, _data, _reply, 0);
          _reply.readException();
          // The result is read inside try because the finally block recycles _reply; reading it
          // afterwards would use a Parcel that has already gone back to the pool.
          _result = _reply.readInt();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public int changeShuffleState() throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        int _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          mRemote.transact(Stub.TRANSACTION_changeShuffleState, _data, _reply, 0);
          _reply.readException();
          _result = _reply.readInt();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public void playShuffle(List<ParcelableSFSMusicMetaDataBean> list, int index, int display_type) throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // This has the same wire shape as sendTrackListDataAndRequestPlay, a typed list followed
          // by two ints, so only the transaction code tells the service which request it is
          // receiving.
          _data.writeTypedList(list);
          _data.writeInt(index);
          _data.writeInt(display_type);
          mRemote.transact(Stub.TRANSACTION_playShuffle, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void downloadAllTrack() throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          mRemote.transact(Stub.TRANSACTION_downloadAllTrack, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void downloadSelectedTrack() throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          mRemote.transact(Stub.TRANSACTION_downloadSelectedTrack, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public int isPlaying() throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        int _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          mRemote.transact(Stub.TRANSACTION_isPlaying, _data, _reply, 0);
          _reply.readException();
          // isPlaying returns an int rather than a boolean. The value is passed through exactly as
          // the service wrote it, and this layer gives no meaning to particular values.
          _result = _reply.readInt();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public int getRepeatState() throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        int _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          mRemote.transact(Stub.TRANSACTION_getRepeatState, _data, _reply, 0);
          _reply.readException();
          _result = _reply.readInt();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public int getShuffleState() throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        int _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          mRemote.transact(Stub.TRANSACTION_getShuffleState, _data, _reply, 0);
          _reply.readException();
          _result = _reply.readInt();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public ParcelableSFSMusicMetaDataBean getCurrentPlayData() throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        ParcelableSFSMusicMetaDataBean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          mRemote.transact(Stub.TRANSACTION_getCurrentPlayData, _data, _reply, 0);
          _reply.readException();
          // This mirrors the Stub's presence flag: 0 yields null, and any other value makes
          // CREATOR read the bean's fields. A null from the service's getCurrentPlayData therefore
          // reaches the caller as null.
          if ((0!=_reply.readInt())) {
            _result = ParcelableSFSMusicMetaDataBean.CREATOR.createFromParcel(_reply);
          }
          else {
            _result = null;
          }
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
    }
    /**
     * FIRST_CALL_TRANSACTION is 1, so addListener travels as code 1 and getCurrentPlayData, at
     * offset 17, as code 18. Both sides must use the same numbering, and inserting a method in the
     * middle shifts every later code. Framework codes such as INTERFACE_TRANSACTION lie outside
     * the user range that starts here.
     */
    static final int TRANSACTION_addListener = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_removeListener = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_sendTrackListDataAndRequestPlay = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
    static final int TRANSACTION_playIndexOf = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
    static final int TRANSACTION_playNext = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
    static final int TRANSACTION_playPrev = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
    static final int TRANSACTION_pauseOrResume = (android.os.IBinder.FIRST_CALL_TRANSACTION + 6);
    static final int TRANSACTION_seek = (android.os.IBinder.FIRST_CALL_TRANSACTION + 7);
    static final int TRANSACTION_finishMediaPlayer = (android.os.IBinder.FIRST_CALL_TRANSACTION + 8);
    static final int TRANSACTION_changeRepeatState = (android.os.IBinder.FIRST_CALL_TRANSACTION + 9);
    static final int TRANSACTION_changeShuffleState = (android.os.IBinder.FIRST_CALL_TRANSACTION + 10);
    static final int TRANSACTION_playShuffle = (android.os.IBinder.FIRST_CALL_TRANSACTION + 11);
    static final int TRANSACTION_downloadAllTrack = (android.os.IBinder.FIRST_CALL_TRANSACTION + 12);
    static final int TRANSACTION_downloadSelectedTrack = (android.os.IBinder.FIRST_CALL_TRANSACTION + 13);
    static final int TRANSACTION_isPlaying = (android.os.IBinder.FIRST_CALL_TRANSACTION + 14);
    static final int TRANSACTION_getRepeatState = (android.os.IBinder.FIRST_CALL_TRANSACTION + 15);
    static final int TRANSACTION_getShuffleState = (android.os.IBinder.FIRST_CALL_TRANSACTION + 16);
    static final int TRANSACTION_getCurrentPlayData = (android.os.IBinder.FIRST_CALL_TRANSACTION + 17);
  }
  /**
   * Every method declares RemoteException because, through a Proxy, any call can fail when the
   * remote process dies or the transaction cannot be delivered. Called on a local Stub, the
   * methods run directly in the caller's thread.
   */
  public void addListener(IMusicCallbackListener listener) throws android.os.RemoteException;
  public void removeListener(IMusicCallbackListener listener) throws android.os.RemoteException;
  public void sendTrackListDataAndRequestPlay(List<ParcelableSFSMusicMetaDataBean> metaDataList, int specifiedId, int playlistId) throws android.os.RemoteException;
  public void playIndexOf(int index) throws android.os.RemoteException;
  public void playNext() throws android.os.RemoteException;
  public void playPrev() throws android.os.RemoteException;
  public void pauseOrResume() throws android.os.RemoteException;
  public void seek(int ms) throws android.os.RemoteException;
  public void finishMediaPlayer() throws android.os.RemoteException;
  public int changeRepeatState() throws android.os.RemoteException;
  public int changeShuffleState() throws android.os.RemoteException;
  public void playShuffle(List<ParcelableSFSMusicMetaDataBean> list, int index, int display_type) throws android.os.RemoteException;
  public void downloadAllTrack() throws android.os.RemoteException;
  public void downloadSelectedTrack() throws android.os.RemoteException;
  public int isPlaying() throws android.os.RemoteException;
  public int getRepeatState() throws android.os.RemoteException;
  public int getShuffleState() throws android.os.RemoteException;
  public ParcelableSFSMusicMetaDataBean getCurrentPlayData() throws android.os.RemoteException;
}
