/*
 * Sends music-screen requests to the server and relays their results to one MusicTopTaskListener
 * supplied at construction. Each execute method fills a request bean, creates a fresh task,
 * registers this object as the task's listener and starts it, so the result comes back later
 * through the matching task callback below. Most success callbacks pass the response straight on.
 * The album list response is logged first, and the genre list and member cert responses are kept
 * in fields that getters read. Exception and maintenance callbacks from every request go to the
 * same two listener methods.
 */
package com.brinoren.sfs.tenant.module.music.listener;

import android.content.Context;
import android.os.AsyncTask;

import com.brinoren.sfs.libapi.bean.request.DeleteMyPlaylistRequestBean;
import com.brinoren.sfs.libapi.bean.request.MemberCertRequestBean;
import com.brinoren.sfs.libapi.bean.request.MusicAlbumListRequestBean;
import com.brinoren.sfs.libapi.bean.request.MusicFavoritePlaylistListRequestBean;
import com.brinoren.sfs.libapi.bean.request.MusicGenreListRequestBean;
import com.brinoren.sfs.libapi.bean.request.MusicMyPlaylistListRequestBean;
import com.brinoren.sfs.libapi.bean.request.MusicPlaylistDetailRequestBean;
import com.brinoren.sfs.libapi.bean.request.RemovePlaylistFromFavoriteRequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.DeleteMyPlaylistResponseBean;
import com.brinoren.sfs.libapi.bean.response.MemberCertResponseBean;
import com.brinoren.sfs.libapi.bean.response.MusicAlbumDetailResponseBean;
import com.brinoren.sfs.libapi.bean.response.MusicAlbumListResponseBean;
import com.brinoren.sfs.libapi.bean.response.MusicFavoritePlaylistListResponseBean;
import com.brinoren.sfs.libapi.bean.response.MusicGenreListResponseBean;
import com.brinoren.sfs.libapi.bean.response.MusicMyPlaylistListResponseBean;
import com.brinoren.sfs.libapi.bean.response.MusicPlaylistDetailResponseBean;
import com.brinoren.sfs.libapi.bean.response.RemovePlaylistFromFavoriteResponseBean;
import com.brinoren.sfs.libapi.task.DeleteMyPlaylistTask;
import com.brinoren.sfs.libapi.task.MemberCertTask;
import com.brinoren.sfs.libapi.task.MusicAlbumListTask;
import com.brinoren.sfs.libapi.task.MusicFavoritePlaylistListTask;
import com.brinoren.sfs.libapi.task.MusicGenreListTask;
import com.brinoren.sfs.libapi.task.MusicMyPlaylistListTask;
import com.brinoren.sfs.libapi.task.MusicPlaylistDetailTask;
import com.brinoren.sfs.libapi.task.RemovePlaylistFromFavoriteTask;
import com.brinoren.sfs.libapi.task.listener.DeleteMyPlaylistTaskListener;
import com.brinoren.sfs.libapi.task.listener.MemberCertTaskListener;
import com.brinoren.sfs.libapi.task.listener.MusicAlbumDetailTaskListener;
import com.brinoren.sfs.libapi.task.listener.MusicAlbumListTaskListener;
import com.brinoren.sfs.libapi.task.listener.MusicFavoritePlaylistListTaskListener;
import com.brinoren.sfs.libapi.task.listener.MusicGenreListTaskListener;
import com.brinoren.sfs.libapi.task.listener.MusicMyPlaylistListTaskListener;
import com.brinoren.sfs.libapi.task.listener.MusicPlaylistDetailTaskListener;
import com.brinoren.sfs.libapi.task.listener.RemovePlaylistFromFavoriteTaskListener;
import com.brinoren.sfs.libcommon.util.BLog;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;

/**
 * Implements each task listener interface whose task it starts, so this one instance receives the
 * callbacks of every request it sends; requests are told apart only by which callback method the
 * task calls.
 */
public class MusicTopRequestListener implements
        MemberCertTaskListener, MusicGenreListTaskListener, MusicAlbumListTaskListener,
        MusicAlbumDetailTaskListener, MusicMyPlaylistListTaskListener, MusicFavoritePlaylistListTaskListener,
        MusicPlaylistDetailTaskListener, RemovePlaylistFromFavoriteTaskListener, DeleteMyPlaylistTaskListener {

    private Context				                context			    = null;
    /**
     * Receives all forwarded results. The constructor does not check it, so it must be non-null or
     * the first forwarding callback throws NullPointerException.
     */
    private MusicTopTaskListener                musicTopTaskInterface	= null;

    /**
     * Latest member cert response to arrive, null until memberCertOnResponse first runs; each
     * later response replaces it, even a null one.
     */
    private MemberCertResponseBean                 memberCertResponseBean       = null;
    /**
     * Latest genre list response, set only by musicGenreListOnResponse and read through
     * getMusicTracklist; null before the first response.
     */
    private MusicGenreListResponseBean             genreListResponseBean        =null;


    /**
     * Callback contract the owner implements. Results of separate requests come through separate
     * methods, but failures of all requests share requestResultOnException and
     * requestResultOnMaintenance.
     */
    public interface MusicTopTaskListener {

        public void getMemberCertOnResponse(MemberCertResponseBean responseBean);

        public void getMusicAlbumListOnResponse(MusicAlbumListResponseBean responseBean);

        public void removePlaylistFromFavoriteOnResponse(RemovePlaylistFromFavoriteResponseBean responseBean);

        public void deleteMyPlaylistOnResponse(DeleteMyPlaylistResponseBean responseBean);

        public void confirmDeliveredMusicTrackOnResponse();

        public void getMusicMyPlaylistListOnResponse(MusicMyPlaylistListResponseBean responseBean);

        public void getMusicFavoritePlaylistListOnResponse(MusicFavoritePlaylistListResponseBean reusbean);

        /**
         * Called for an exception from any of the tasks started here, so the exception alone must
         * identify what failed.
         */
        public void requestResultOnException(Exception e);

        /**
         * Called with the base response when any task reports maintenance; as with exceptions, the
         * request it came from is not passed along.
         */
        public void requestResultOnMaintenance(BaseResponseBean baseResponseBean);

    }

    /**
     * Only stores both arguments; no request is sent until an execute method is called.
     */
    public MusicTopRequestListener(Context context, MusicTopTaskListener listener) {
        this.context        = context;
        this.musicTopTaskInterface  = listener;
    }


    /**
     * Sends a member cert request with a default request bean; the response is cached by
     * memberCertOnResponse before the listener is told.
     */
    public void executeGetMemberCert() {
        MemberCertRequestBean       requestBean    = new MemberCertRequestBean();
        MemberCertTask task           = new MemberCertTask();
        task.setListener(this);
        // Tasks take their input as varargs, so the single bean is wrapped in a one-element array.
        MemberCertRequestBean[]     requestBeans   = {requestBean};
        // A task that is an AsyncTask is started through the New Relic AsyncTaskInstrumentation
        // wrapper, otherwise its own execute is called; every execute method below uses this same
        // branch and returns at once, with the result arriving by callback.
        if (!(task instanceof AsyncTask)) {
            task.execute(requestBeans);
        } else {
            AsyncTaskInstrumentation.execute((AsyncTask) task, requestBeans);
        }
    }


    /****************************************   音楽ジャンルデータ取得    ***************************************/

    /**
     * 音楽ジャンルデータを取得
     */
    public void executeGetMusicGenreList(int startNo, int count) {
        MusicGenreListRequestBean       requestBean    = new MusicGenreListRequestBean();

        // startNo and count go into the bean unchanged; no range check is made here, so zero or
        // negative values reach the server as given.
        requestBean.setStart_no(startNo);
        requestBean.setCount(count);

        // A new task is made per call and no reference to it is kept, so repeated calls run
        // separate requests and none can be cancelled from this class.
        MusicGenreListTask task           = new MusicGenreListTask();
        task.setListener(this);
        MusicGenreListRequestBean[]     requestBeans   = {requestBean};
        if (!(task instanceof AsyncTask)) {
            task.execute(requestBeans);
        } else {
            AsyncTaskInstrumentation.execute((AsyncTask) task, requestBeans);
        }
    }

    /**
     * Returns the cached genre list response, which is null until a genre list request has
     * answered; the listener gets no success callback for genres, so the caller must read it here.
     */
    public MusicGenreListResponseBean getMusicTracklist () {
        return this.genreListResponseBean;
    }



    /**
     * 音楽アルバムリストテータを取得
     */
    public void executeGetMusicAlbumList(String[] genreIds, int startNo, int count) {
        MusicAlbumListRequestBean requestBean    = new MusicAlbumListRequestBean();

        // The genreIds array is handed to the bean as is; this method does not check it for null
        // or empty.
        requestBean.setGenre_id(genreIds);
        requestBean.setStart_no(startNo);
        requestBean.setCount(count);

        MusicAlbumListTask task           = new MusicAlbumListTask();
        task.setListener(this);
        MusicAlbumListRequestBean[] requestBeans   = {requestBean};
        if (!(task instanceof AsyncTask)) {
            task.execute(requestBeans);
        } else {
            AsyncTaskInstrumentation.execute((AsyncTask) task, requestBeans);
        }
    }


    /****************************************  マイプレイリストデータ  ***************************************/

    /*
    * マイプレイリスト一覧を取得
    */
    public void executeGetMusicMyPlaylistList(int startNo, int count) {
        MusicMyPlaylistListRequestBean requestBean    = new MusicMyPlaylistListRequestBean();
        requestBean.setCount(count);
        requestBean.setStart_no(startNo);

        MusicMyPlaylistListTask task           = new MusicMyPlaylistListTask();
        task.setListener(this);
        MusicMyPlaylistListRequestBean[] requestBeans   = {requestBean};
        if (!(task instanceof AsyncTask)) {
            task.execute(requestBeans);
        } else {
            AsyncTaskInstrumentation.execute((AsyncTask) task, requestBeans);
        }
    }


    /*
     * お気に入りプレイリスト一覧を取得
     */
    public void executeGetMusicFavoritePlaylistList(int startNo, int count) {
        MusicFavoritePlaylistListRequestBean requestBean = new MusicFavoritePlaylistListRequestBean();
        requestBean.setStart_no(startNo);
        requestBean.setCount(count);


        MusicFavoritePlaylistListTask task           = new MusicFavoritePlaylistListTask();
        task.setListener(this);
        MusicFavoritePlaylistListRequestBean[] requestBeans = {requestBean};
        if (!(task instanceof AsyncTask)) {
            task.execute(requestBeans);
        } else {
            AsyncTaskInstrumentation.execute((AsyncTask) task, requestBeans);
        }
    }


    /*
   * プレイリスト詳細
   */
    public void executeGetMusicPlaylistDetail(int playlistId) {
        MusicPlaylistDetailRequestBean requestBean    = new MusicPlaylistDetailRequestBean();
        requestBean.setPlaylist_id(playlistId);

        MusicPlaylistDetailTask task           = new MusicPlaylistDetailTask();
        task.setListener(this);
        MusicPlaylistDetailRequestBean[] requestBeans   = {requestBean};
        if (!(task instanceof AsyncTask)) {
            task.execute(requestBeans);
        } else {
            AsyncTaskInstrumentation.execute((AsyncTask) task, requestBeans);
        }
    }






    /*
     * プレイリストをお気に入りに登録（未実装）
     */
    public void executeAddPlaylistToFavorite() {
    }


    /**
     * 音楽再生の確認通知（未実装）
     */
    public void executeConfirmPlayMusicTrack() {
    }


    /**
     * プレイリストのお気に入り解除リクエストを送信
     */
    public void executeRemovePlaylistFromFavorite(int playlistId) {
        RemovePlaylistFromFavoriteRequestBean

                     requestBean    = new RemovePlaylistFromFavoriteRequestBean();
        // The playlist id is the only field set on the request; the server's answer reaches the
        // listener through removePlaylistFromFavoriteOnResponse.
        requestBean.setPlaylist_id(playlistId);


        RemovePlaylistFromFavoriteTask task           = new RemovePlaylistFromFavoriteTask();
        task.setListener(this);
        RemovePlaylistFromFavoriteRequestBean[] requestBeans   = {requestBean};
        if (!(task instanceof AsyncTask)) {
            task.execute(requestBeans);
        } else {
            AsyncTaskInstrumentation.execute((AsyncTask) task, requestBeans);
        }
    }





    /**
     * マイプレイリストを削除
     */
    public void executeDeleteMyPlaylist(int playlistId) {

        DeleteMyPlaylistRequestBean requestBean    = new DeleteMyPlaylistRequestBean();
        // Only the playlist id is set; the result reaches the listener through
        // deleteMyPlaylistOnResponse.
        requestBean.setPlaylist_id(playlistId);


        DeleteMyPlaylistTask task           = new DeleteMyPlaylistTask();
        task.setListener(this);
        DeleteMyPlaylistRequestBean[] requestBeans   = {requestBean};
        if (!(task instanceof AsyncTask)) {
            task.execute(requestBeans);
        } else {
            AsyncTaskInstrumentation.execute((AsyncTask) task, requestBeans);
        }
    }



    /**
     * マイプレイリストを登録（未実装）
     */
    public void executeRegistMyPlaylist() {
    }


    /**
     * マイプレイリストを更新（未実装）
     */
    public void executeUpdateMyPlaylist() {
    }






    /*************************************   各Taskのmusicのコールバック   ************************************/

    @Override
    public void musicGenreListOnResponse(MusicGenreListResponseBean responseBean) {
        // Stores the genre response without forwarding it, so the listener learns of success only
        // by reading getMusicTracklist; a later response overwrites an earlier one.
        this.genreListResponseBean = responseBean;
    }

    @Override
    public void musicGenreListOnException(Exception e) {
        // Genre list exceptions go to the shared exception callback, unlike the success result,
        // which stays in this object.
        musicTopTaskInterface.requestResultOnException(e);
    }

    @Override
    public void musicGenreListOnMentenance(BaseResponseBean baseResponseBean) {
        // Maintenance replies to the genre request reach the listener through the shared
        // maintenance callback.
        musicTopTaskInterface.requestResultOnMaintenance(baseResponseBean);
    }




    @Override
    public void musicAlbumListOnResponse(MusicAlbumListResponseBean responseBean) {
        // Error result codes are only logged: a code such as "E001" that starts with "E" is
        // written to the log, while other codes and a null head or code skip logging.
        if(responseBean!=null && responseBean.getHead()!=null){
            if(responseBean.getHead().getResultCode()!=null
                    && responseBean.getHead().getResultCode().startsWith("E")){
                BLog.e("musicAlbumListOnResponse resultCode : %s", responseBean.getHead().getResultCode());
            }
        }
        // Logs a missing response or missing data but does not stop; the listener still receives
        // the bean, possibly null, and must check it itself.
        if(responseBean==null || responseBean.getData()==null){
            BLog.e("musicAlbumListOnResponse dataAttr is null");
        }

        // Forwarded in every case, including error result codes and null responses.
        musicTopTaskInterface.getMusicAlbumListOnResponse(responseBean);
    }

    @Override
    public void musicAlbumListOnException(Exception e) {
        musicTopTaskInterface.requestResultOnException(e);
    }

    @Override
    public void musicAlbumListOnMentenance(BaseResponseBean baseResponseBean) {
        musicTopTaskInterface.requestResultOnMaintenance(baseResponseBean);
    }


    @Override
    public void musicAlbumDetailOnResponse(MusicAlbumDetailResponseBean response) {
    }

    @Override
    public void musicAlbumDetailOnException(Exception e) {
        musicTopTaskInterface.requestResultOnException(e);
    }

    @Override
    public void musicAlbumDetailOnMentenance(BaseResponseBean baseResponseBean) {
        musicTopTaskInterface.requestResultOnMaintenance(baseResponseBean);
    }



    @Override
    public void musicFavoritePlaylistListOnResponse(MusicFavoritePlaylistListResponseBean responseBean) {
        // Passed on unchanged with no null or result code check, unlike the album list.
        musicTopTaskInterface.getMusicFavoritePlaylistListOnResponse(responseBean);
    }

    @Override
    public void musicFavoritePlaylistListOnException(Exception e) {
        musicTopTaskInterface.requestResultOnException(e);
    }

    @Override
    public void musicFavoritePlaylistListOnMentenance(BaseResponseBean baseResponseBean) {
        musicTopTaskInterface.requestResultOnMaintenance(baseResponseBean);
    }




    @Override
    public void musicMyPlaylistListOnResponse(MusicMyPlaylistListResponseBean responseBean) {
        // Forwarded unchanged; checking the result is left to the listener.
        musicTopTaskInterface.getMusicMyPlaylistListOnResponse(responseBean);
    }

    @Override
    public void musicMyPlaylistListOnException(Exception e) {
        musicTopTaskInterface.requestResultOnException(e);
    }

    @Override
    public void musicMyPlaylistListOnMentenance(BaseResponseBean baseResponseBean) {
        musicTopTaskInterface.requestResultOnMaintenance(baseResponseBean);
    }



    @Override
    public void musicPlaylistDetailOnResponse(MusicPlaylistDetailResponseBean responseBean) {
    }

    @Override
    public void musicPlaylistDetailOnException(Exception e) {
        musicTopTaskInterface.requestResultOnException(e);
    }

    @Override
    public void musicPlaylistDetailOnMentenance(BaseResponseBean baseResponseBean) {
        musicTopTaskInterface.requestResultOnMaintenance(baseResponseBean);
    }



    @Override
    public void deleteMyPlaylistOnResponse(DeleteMyPlaylistResponseBean responseBean) {
        // Forwarded unchanged; the listener decides from the response whether the deletion
        // succeeded.
        musicTopTaskInterface.deleteMyPlaylistOnResponse(responseBean);
    }

    @Override
    public void deleteMyPlaylistOnException(Exception e) {
        musicTopTaskInterface.requestResultOnException(e);
    }

    @Override
    public void deleteMyPlaylistOnMentenance(BaseResponseBean baseResponseBean) {
        musicTopTaskInterface.requestResultOnMaintenance(baseResponseBean);
    }



    @Override
    public void removePlaylistFromFavoriteOnResponse(RemovePlaylistFromFavoriteResponseBean responseBean) {
        // Forwarded unchanged, with no result code check here.
        musicTopTaskInterface.removePlaylistFromFavoriteOnResponse(responseBean);
    }

    @Override
    public void removePlaylistFromFavoriteOnException(Exception e) {
        musicTopTaskInterface.requestResultOnException(e);
    }

    @Override
    public void removePlaylistFromFavoriteOnMentenance(BaseResponseBean baseResponseBean) {
        musicTopTaskInterface.requestResultOnMaintenance(baseResponseBean);
    }




    @Override
    public void memberCertOnResponse(MemberCertResponseBean responseBean) {
        // The member cert result is stored and passed to the listener. Callers can also read it
        // through getMemberCertTaskResponseBean or getMembershipId, which return null until this
        // has run.
        this.memberCertResponseBean = responseBean;
        // Forwarded after the field is set, so the listener can call getMembershipId from inside
        // this callback and see the new value.
        musicTopTaskInterface.getMemberCertOnResponse(responseBean);
    }

    @Override
    public void memberCertOnException(Exception e) {
        musicTopTaskInterface.requestResultOnException(e);
    }

    @Override
    public void memberCertOnMentenance(BaseResponseBean baseResponseBean) {
        musicTopTaskInterface.requestResultOnMaintenance(baseResponseBean);
    }



    /**
     * Returns the cached bean, which is null before the first response or if the task delivered
     * null.
     */
    public MemberCertResponseBean getMemberCertTaskResponseBean() {
        return this.memberCertResponseBean;
    }

    /**
     * Returns null instead of throwing when no response or no data has arrived; otherwise returns
     * the membership id from the data, which may itself be null.
     */
    public Integer getMembershipId() {
        if(this.memberCertResponseBean!=null
                && this.memberCertResponseBean.getData()!=null){
            return this.memberCertResponseBean.getData().getMembership_id();
        }
        return null;
    }
}
