package com.brinoren.sfs.tenant.common.ui.fragment.renewal;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.brinoren.sfs.common.core.renewal.Preference;
import com.brinoren.sfs.common.ui.dialog.renewal.ErrorV4Dialog;
import com.brinoren.sfs.common.ui.dialog.renewal.MaintenanceV4Dialog;
import com.brinoren.sfs.libapi.bean.renewal.data.Sales_info;
import com.brinoren.sfs.libapi.bean.renewal.data.popup;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.SubscriptionStatusInAppResponseBean;
import com.brinoren.sfs.libapi.exception.HttpException;
import com.brinoren.sfs.libapi.exception.InvalidResponseBeanException;
import com.brinoren.sfs.libapi.task.listener.SubscriptionStatusInAppTaskListener;
import com.brinoren.sfs.libcommon.util.BLog;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.app.activity.renewal.GlobalNaviActivity;
import com.brinoren.sfs.tenant.common.helper.CompatActionBarHelper;
import com.brinoren.sfs.tenant.common.tracker.TrackingManager;
import com.brinoren.sfs.tenant.common.ui.listener.OnFragmentInteractionListener;
import com.brinoren.sfs.tenant.module.inappbilling.activity.renewal.EachTimePurchaseActivity;
import com.brinoren.sfs.tenant.module.inappbilling.api.SubscriptionStatusInAppTaskWrapper;
import com.brinoren.sfs.tenant.module.inappbilling.fragment.InappbillingInduceFragment;
import com.brinoren.sfs.tenant.module.inappbilling.helper.RequestHelper;
import com.brinoren.sfs.tenant.module.photo.photoview.NetworkPhotoView;
import com.brinoren.sfs.tenant.module.renewal.announcement.dialog.AnnouncementPopupDialog;
import com.brinoren.sfs.tenant.module.vod.renewal.dialog.AddCollectionDialog;
import com.google.android.material.appbar.AppBarLayout;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class BaseV4Fragment extends Fragment {

    public static String FRAGMENT_TAG = "BaseV4Fragment";
    // インスタンス化
    public static BaseV4Fragment createNewInstance() {
        BaseV4Fragment fragment = new BaseV4Fragment();
        // 引数を設定
        Bundle bundle = new Bundle();
        // An empty Bundle is set so that getArguments() returns non-null in onCreate and later.
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Set in onAttach and cleared in the finally block of onDetach.
     */
    Activity parentActivity = null;

    /**
     * Null when the host does not implement OnFragmentInteractionListener; every
     * onFragmentInteraction overload then returns without calling anything.
     */
    protected OnFragmentInteractionListener onFragmentInteractionListener = null;

    /**
     * The single progress dialog this fragment holds; showProgressDialog replaces it, and
     * hideProgressDialog and onDestroy dismiss it.
     */
    protected ProgressDialog progressDialog = null;

    public View view;

    public Map<Integer,String> genreList;  //ジャンルリスト(設定一覧へ表示用)

    public boolean isRefineCancelFlag;

    @Override
    public void onAttach(Activity activity) {
        try {
            super.onAttach(activity);
            TimberD("onAttach()");

            parentActivity = activity;

            // A host that does not implement the listener throws ClassCastException here, which
            // leaves the listener null instead of failing the attach; parentActivity is already
            // set by then.
            onFragmentInteractionListener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException cce) {
            onFragmentInteractionListener = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            // The reload receiver is registered on the application context's LocalBroadcastManager
            // for action INTENT_RELOAD_ACTION and unregistered in onDestroy, so reload broadcasts
            // reach this fragment for its whole created life, including while it is stopped.
            super.onCreate(savedInstanceState);
            TimberD("onCreate()");

            Bundle args = getArguments();
            TenantApplication app = (TenantApplication)getActivity().getApplication();
            // The application-wide isAnim flag is handed to this fragment and then cleared, so
            // only the first fragment created after it was set sees true.
            if(app.isAnim){
                isAnim = true;
                app.isAnim = false;
            }
            //通知受け取り準備
            LocalBroadcastManager.getInstance(getActivity().getApplicationContext()).registerReceiver(messageReceiver,
                    new IntentFilter("INTENT_RELOAD_ACTION"));
        } catch (Exception e) {
            // Registration sits inside the same try, so an exception from the cast or the isAnim
            // handoff skips registering the receiver and is only printed.
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        try {
            super.onCreateView(inflater, container, savedInstanceState);
            TimberD("onCreateView()");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns null, so this class on its own supplies no view, and the public view field is
        // not set here.
        return null;
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        try {
            // Like the other lifecycle callbacks here, any exception from super is printed and
            // swallowed, so the fragment carries on even if the superclass call failed.
            super.onActivityCreated(savedInstanceState);
            TimberD("onActivityCreated()");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        try {
            super.onStart();
            TimberD("onStart()");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        try {
            super.onResume();
            TimberD("onResume()");
            //再取得必要ならリロードする
            needReload();
            setGlobalNaviMargin();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * データゲットするかチェック
     */
    public void needReload() {
        // Returns early while detached so reloadLayout never runs without an activity;
        // isNeedReload stays set and is acted on at the next call.
        if(! isAdded()){
            return;
        }
        //必要がある場合、データゲットする
        if(isNeedReload == true){
            // The flag is cleared only after reloadLayout returns; if it throws, the flag stays
            // true and the next onResume tries again.
            reloadLayout();
            isNeedReload = false;
        }

    }

    public void getDispData(){

    }

    /**
     * データ再取得処理(オーバーライド用)
     */
    public void reloadLayout(){
        // Only logs here; needReload calls this whenever a broadcast has asked for a reload, so an
        // override puts the reload work here.
        Timber.d("reloadLayout() start !! ");
    }

    @Override
    public void onPause() {
        try {
            super.onPause();
            TimberD("onPause()");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStop() {
        try {
            super.onStop();
            TimberD("onStop()");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        try {
            super.onDestroyView();
            TimberD("onDestroyView()");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        try {
            // The progress dialog is dismissed first so it does not outlive the fragment;
            // getActivity() is still non-null in onDestroy, which the unregister call needs.
            hideProgressDialog();
            //通知受け取り終了
            LocalBroadcastManager.getInstance(getActivity().getApplicationContext()).unregisterReceiver(messageReceiver);
            super.onDestroy();
            TimberD("onDestroy()");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDetach() {
        try {
            super.onDetach();
            TimberD("onDetach()");
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            //参照を解放
            parentActivity = null;
            // In finally, so both references are dropped even when super.onDetach throws; later
            // onFragmentInteraction calls then return silently.
            onFragmentInteractionListener = null;
        }
    }

    // ///////////////////////////////////////////////////////////
    //
    // 親画面へのコールバック
    //
    // ///////////////////////////////////////////////////////////
    public void onFragmentInteraction(Object object) {
        try {
            // All four overloads share this guard and pass the payload unchanged to the matching
            // listener overload; exceptions from the listener are printed, not rethrown.
            if (onFragmentInteractionListener == null) {
                return;
            }
            onFragmentInteractionListener.onFragmentInteraction(object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onFragmentInteraction(Object[] objects) {
        try {
            if (onFragmentInteractionListener == null) {
                return;
            }
            onFragmentInteractionListener.onFragmentInteraction(objects);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onFragmentInteraction(List<Object> list) {
        try {
            if (onFragmentInteractionListener == null) {
                return;
            }
            onFragmentInteractionListener.onFragmentInteraction(list);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onFragmentInteraction(Map<Object, Object> map) {
        try {
            if (onFragmentInteractionListener == null) {
                return;
            }
            onFragmentInteractionListener.onFragmentInteraction(map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void showMaintain(BaseResponseBean response) {
        // Shows the response's head message; getHead() must be non-null, because this overload has
        // no try and the NullPointerException would escape.
        showMaintain(response.getHead().getMessage(), null);
    }

    protected void showMaintain(String message) {
        showMaintain(message, null);
    }

    protected void showMaintain(String message,
                                MaintenanceV4Dialog.OnButtonClickListener listener) {
        try {
            // Any failure to build or show the dialog, including a null activity after detach, is
            // logged and the dialog is skipped.
            MaintenanceV4Dialog dialog = new MaintenanceV4Dialog();
            dialog.setMessage(message);
            dialog.setOnButtonClickListener(listener);
            dialog.show(getActivity().getSupportFragmentManager());
        } catch (Exception e) {
            Timber.e(e, "showError");
        }
    }

    protected void showError(Exception e) {
        // Three cases: a response-bean error shows its head message and falls back to the
        // communication text when it has none; an HttpException always shows the communication
        // text; anything else shows the generic error text with the class name and message
        // appended.
        if (e instanceof InvalidResponseBeanException) {
            String message = ((InvalidResponseBeanException) e).getHeadMessage();
            if (message == null) {
                message = getString(R.string.error_message_communication);
            }
            showError(message, null);
        } else if (e instanceof HttpException) {
            showError(getString(R.string.error_message_communication), null);
        } else {
            String saveMessage = getString(R.string.dialog_error_message);
            String className = "";
            Class classzz = e.getClass();
            if (classzz != null) {
                className = classzz.getSimpleName();
            }
            String message = e.getMessage();
            StringBuilder sb = new StringBuilder();
            if (className == null) {
                className = "";
            }
            if (message == null) {
                message = "";
            }
            if (className.length() > 0) {
                sb.append(" : ");
                sb.append(className);
            }
            if (message.length() > 0) {
                sb.append(", ");
                sb.append(message);
            }
            // Example: an IllegalStateException with message "bad state" builds " :
            // IllegalStateException, bad state", and the insert at 0 puts the dialog_error_message
            // text in front; with a null message only " : IllegalStateException" is appended.
            sb.insert(0, saveMessage);
            showError(sb.toString(), null);
        }
    }

    protected void showError(String message, ErrorV4Dialog.OnButtonClickListener listener) {
        showError(null, message, listener);
    }

    protected void showError(String title, String message, ErrorV4Dialog.OnButtonClickListener listener) {
        try {
            ErrorV4Dialog dialog = new ErrorV4Dialog();
            // A null title leaves the dialog's own default title in place.
            if (title != null) {
                dialog.setTitle(title);
            }
            dialog.setMessage(message);
            dialog.setOnButtonClickListener(listener);
            dialog.show(getActivity().getSupportFragmentManager());
        } catch (Exception e) {
            Timber.e(e, "showError");
        }
    }

    protected void showAlert(String message) {
        showAlert(message, Toast.LENGTH_LONG);
    }

    protected void showAlertShort(String message) {
        showAlert(message, Toast.LENGTH_SHORT);
    }

    //--------------------------
    // Custom dialog
    //--------------------------
    private void showAlert(String message, int displayTimeType) {
        // YOKO is passed as the Toast gravity; xOffset 0 leaves the toast unshifted sideways, and
        // yOffset moves it 300 pixels from that anchor.
        int YOKO = 17;
        int xOffset = 0;
        int yOffset = 300;
        Toast toast = Toast.makeText(getActivity(), message, displayTimeType);
        toast.setGravity(YOKO, xOffset, yOffset);
        toast.show();
    }

    // サムネイル画像の表示
    public void loadThumbnail(NetworkImageView nivImage, String url, ImageLoader imageLoader) {
        // With no URL, the default image is set to the error background and the null or empty URL
        // is still passed, which makes Volley's NetworkImageView drop any pending load and show
        // that default; the error image is not changed on this path.
        if (url == null || url.isEmpty()) {
            // サムネイル画像が空データの場合
            nivImage.setDefaultImageResId(R.drawable.error_loading_image_background);
            nivImage.setImageUrl(url, imageLoader);
            return;
        }

        // Both images are set before setImageUrl because setting the URL starts the load: the
        // loading background shows until the image arrives, and the error background shows if the
        // load fails.
        nivImage.setDefaultImageResId(R.drawable.default_loading_image_background);
        nivImage.setErrorImageResId(R.drawable.error_loading_image_background);
        nivImage.setImageUrl(url, imageLoader);

    }

    // サムネイル画像の表示
    public void loadThumbnail(NetworkPhotoView nivImage, String url, ImageLoader imageLoader) {
        // Same two paths as the NetworkImageView overload, applied to NetworkPhotoView.
        if (url == null || url.isEmpty()) {
            nivImage.setDefaultImageResId(R.drawable.error_loading_image_background);
            nivImage.setImageUrl(url, imageLoader);
            return;
        }

        nivImage.setDefaultImageResId(R.drawable.default_loading_image_background);
        nivImage.setErrorImageResId(R.drawable.error_loading_image_background);
        nivImage.setImageUrl(url, imageLoader);
    }

    // ---------------------------------------------------
    // 読込中ダイアログ
    // ---------------------------------------------------
    public void showProgressDialog() {
        showProgressDialog(null, null);
    }

    public void showProgressDialog(String progressStr) {
        showProgressDialog(progressStr, null);
    }

    public void showProgressDialog(String progressStr, DialogInterface.OnCancelListener listener) {
        // Returns without a dialog when detached, since the dialog needs an activity context.
        if(getActivity() == null) return ;

        try{
            // Any dialog already held is dismissed first, so only one progress dialog is tracked
            // at a time and a second show does not leave the first one on screen.
            if (progressDialog != null) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        }catch(Exception e){
            e.printStackTrace();
        }

        String str;
        progressDialog = new ProgressDialog(getActivity());
        // A null or empty text falls back to the search_result_server_progress string.
        if (progressStr == null || progressStr.length() < 1) {
            str = getString(R.string.search_result_server_progress);
        } else {
            str = progressStr;
        }
        progressDialog.setMessage(str);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // Without a cancel listener the dialog cannot be cancelled, so only hideProgressDialog
        // removes it; with one, the back key cancels it and calls the listener, but a touch
        // outside does not.
        if (listener == null) {
            progressDialog.setCancelable(false);
        } else {
            progressDialog.setCancelable(true);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setOnCancelListener(listener);
        }
        progressDialog.show();
    }

    public void hideProgressDialog() {
        try{
            // Returns at once when no dialog is held, so repeated calls, and calls after
            // showProgressDialog returned early, do nothing.
            if (progressDialog == null) {
                return;
            }
            progressDialog.dismiss();
            progressDialog = null;
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    // ---------------------------------------------------
    // アクションバー初期化
    // ---------------------------------------------------
    public void dispDefaultActionBar(String title) {
        // Does nothing unless the host is a GlobalNaviActivity; the title is drawn in the
        // COL_HTEXT_N color.
        if (getActivity() instanceof GlobalNaviActivity) {
            GlobalNaviActivity activity = (GlobalNaviActivity) getActivity();
            CompatActionBarHelper.setDefaultNoIndicator(activity);
            CompatActionBarHelper.setTitle(activity, title, ContextCompat.getColor(activity.getApplicationContext(), R.color.COL_HTEXT_N));
        }
    }

    //--------------------------------------------------------------------------------
    // 有料会員の取得
    //--------------------------------------------------------------------------------
    public int memberStatusLevel=0;//会員レベル
    /**
     * Returns ACTIVE_GLOBAL_NAVI_BUTTON_NONE_ID (0) here; an override can return another button
     * id.
     */
    public int getActiveGlobalNaviButtonId() {
        return ACTIVE_GLOBAL_NAVI_BUTTON_NONE_ID;
    }

    public static final int ACTIVE_GLOBAL_NAVI_BUTTON_NONE_ID = 0;

    /**
     * Reset to -1 on each subscription response, and set only when the member level is non-zero
     * and the response carries a number.
     */
    public int membershipNumber = -1; // 会員番号
    /**
     * Written by messageReceiver and consumed by needReload on resume.
     */
    public boolean isNeedReload = false;//データ再読込が必要かチェックする
    /**
     * Replaced on every subscription response that passes the detach check, null included.
     */
    public SubscriptionStatusInAppResponseBean.DataAttr subscriptionStatusData = null;

    public interface OnSubscriptionResponseListener {
        public void onResponse(boolean isMember);
    }

    public interface OnSubscriptionExceptionListener {
        public void onException(Exception e);
    }

    public interface OnSubscriptionMaintenanceListener {
        public void onMaintenance(BaseResponseBean response);
    }

    public void getSubscriptionData(final OnSubscriptionResponseListener listener) {
        // Default form: it drops responses that arrive after detach, and shows the standard error
        // or maintenance dialog instead of calling custom listeners.
        getSubscriptionData(listener, true, null, null);
    }

    public void getSubscriptionData(final OnSubscriptionResponseListener listener, final boolean isAddeCheckFlg, final OnSubscriptionExceptionListener exceptionListener, final OnSubscriptionMaintenanceListener maintenanceListener) {
        Timber.d("getSubscriptionData : start ");

        // The wrapper calls these around the request, so the shared progress dialog is shown while
        // membership is checked and dismissed when the check ends; a dialog already on screen is
        // replaced.
        SubscriptionStatusInAppTaskWrapper.ProgressListener progressListener = new SubscriptionStatusInAppTaskWrapper.ProgressListener() {
            @Override
            public void onCheckSubscriptionStarted() {
                showProgressDialog();
            }

            @Override
            public void onCheckSubscriptionFinished() {
                hideProgressDialog();
            }
        };

        RequestHelper.checkSubscriptionStatusInAppRequestBean(
                getActivity(),
                new SubscriptionStatusInAppTaskListener() {
                    @Override
                    public void subscriptionStatusInAppOnResponse(SubscriptionStatusInAppResponseBean responseBean) {
                        Timber.d("%s : start ", "subscriptionStatusInAppOnResponse");
                        boolean isMember = false;
                        try {
                            // With the flag set, a response that arrives after detach is dropped
                            // and the listener is never called. The exception and maintenance
                            // paths do not check this flag.
                            if (isAddeCheckFlg && !isAdded()) {
                                Timber.d(" ---------------- %s : isAdded() false ... ", "subscriptionStatusInAppOnResponse");
                                return;
                            }

                            // Both fields are reset before parsing, so a response without data or
                            // without an mbtc value leaves the non-member state of level 0 and
                            // number -1.
                            memberStatusLevel = 0;
                            membershipNumber = -1;

                            subscriptionStatusData = responseBean.getData();
                            if (subscriptionStatusData != null) {
                                if (subscriptionStatusData.getMbtc() != null ) {
                                    memberStatusLevel = subscriptionStatusData.getMbtc();//有料会員かどうかをチェック
                                }
                                // The number is taken for any non-zero level, not only for level
                                // 1.
                                if(memberStatusLevel != 0 && subscriptionStatusData.getMbtc_membership_number() != null){
                                    membershipNumber = subscriptionStatusData.getMbtc_membership_number();
                                }
                            }

                            if (subscriptionStatusData != null) {
                                TrackingManager.sharedInstance().setLast_mbtc(subscriptionStatusData.getMbtc());
                                // Tracking uses a stricter rule than the fields and records the
                                // number only when mbtc is exactly 1. Example: mbtc 2 with number
                                // 5 gives membershipNumber 5 in this fragment, a tracked number of
                                // 0 and isMember false.
                                if (subscriptionStatusData.getMbtc() != null && subscriptionStatusData.getMbtc() == 1 && subscriptionStatusData.getMbtc_membership_number() != null) {
                                    TrackingManager.sharedInstance().setLast_membership_number(subscriptionStatusData.getMbtc_membership_number());
                                } else {
                                    TrackingManager.sharedInstance().setLast_membership_number(0);
                                }
                                TrackingManager.sharedInstance().setLast_admission_day(subscriptionStatusData.getMbtc_membership_days());
                                TrackingManager.sharedInstance().setLast_admission_month(subscriptionStatusData.getMbtc_membership_months());
                                TrackingManager.sharedInstance().setLast_admission_ym(subscriptionStatusData.getMbtc_admission_date_yyyymm());
                                TrackingManager.sharedInstance().setLast_admission_ymd(subscriptionStatusData.getMbtc_admission_date_yyyymmdd());
                            }
                            Timber.d("%s : memberStatusLevel = %d, membershipNumber = %d ", "subscriptionStatusInAppOnResponse", memberStatusLevel, membershipNumber);

                            // Called on every response that passes the detach check, even one
                            // without data, after the last values are stored.
                            TrackingManager.sharedInstance().changeMemberStatus();

                            // Only level 1 counts as a member; any other level, including other
                            // non-zero ones, reports false.
                            if (memberStatusLevel == 1) {
                                isMember = true;
                            }
                            // The listener runs inside the try, so an exception it throws is
                            // logged here and not rethrown.
                            listener.onResponse(isMember);
                        } catch (Exception e) {
                            Timber.e(e, "subscriptionStatusInAppOnResponse");
                        }
                    }

                    @Override
                    public void subscriptionStatusInAppOnException(Exception e) {
                        Timber.e(e, "subscriptionStatusInAppOnException");
                        // A custom exception listener replaces the default dialog; without one,
                        // the error dialog is shown only while attached, since showError reads
                        // string resources.
                        if (exceptionListener != null) {
                            exceptionListener.onException(e);
                        } else if (isAdded()) {
                            showError(e);
                        }
                    }

                    @Override
                    public void subscriptionStatusInAppOnMentenance(BaseResponseBean response) {
                        Timber.d("subscriptionStatusInAppOnMentenance");
                        // Unlike the exception path, the default maintenance dialog is attempted
                        // without an attach check; showMaintain logs the failure and skips the
                        // dialog if the activity is gone.
                        if (maintenanceListener != null) {
                            maintenanceListener.onMaintenance(response);
                        } else {
                            showMaintain(response);
                        }
                    }
                },
                progressListener
        );
    }

    public boolean getScrollAnimation(){
        return mIsScrollAnimation;
    }
    private boolean mIsScrollAnimation = false;

    /**
     * Copied from TenantApplication.isAnim in onCreate.
     */
    public boolean isAnim = false;

    private void TimberD(String msg, Object... args) {
        // Timber.tag applies only to the next log call, so each lifecycle message is tagged with
        // the runtime subclass name rather than BaseV4Fragment.
        Timber.tag(getClass().getSimpleName());
        Timber.d(msg, args);
    }

    /********************************************************************
     * コレクション会員か非会員か判断し、会員ならコレクション追加ダイアログを、
     * 非会員なら入会誘導画面を表示する
     *
     * @param collection_kind  収録元区分
     * @param composed_contents_id  合体作品ID
     * @param composed_contents_title  合体作品名
     * @param contents_id  話ID
     * @param contents_title  話名
     * @param contents_type  話種別
     * @param playlist_id  プレイリストID
     * @param custom_album_id  追加コレクションアルバムID
     * @param startPosition 再生位置(sec)
     * @param image  ダイアログへ渡す画像
     * @param closeClickListener  閉じる時のリスナー
     */
    public void dispAddCompCollectionDialog(
            final int collection_kind
        ,final int composed_contents_id,final String composed_contents_title
        ,final int contents_id , final String contents_title
        ,final int contents_type,final int playlist_id,final int custom_album_id, final int startPosition
        ,final Bitmap image
        ,final View.OnClickListener closeClickListener
    ) {

        // Membership is checked first with the default getSubscriptionData, so nothing is shown if
        // the fragment detaches before the reply, and a failed check shows the standard error
        // dialog.
        Timber.d("dispAddCompCollectionDialog : collection_kind = %d, contents_type = %d ", collection_kind, contents_type);

        getSubscriptionData(new OnSubscriptionResponseListener() {
            @Override
            public void onResponse(boolean isMember) {
                if(isMember){
                    // Members get the collection dialog, shown on the activity's framework
                    // FragmentManager rather than the support one, with the given close listener.
                    AddCollectionDialog dialog = AddCollectionDialog.createInstance(
                        collection_kind
                        ,composed_contents_id,composed_contents_title
                        ,contents_id ,contents_title
                        ,contents_type,playlist_id,custom_album_id,startPosition
                        ,image
                    );
                    dialog.setCloseClickListener(closeClickListener);
                    dialog.show(
                        getActivity().getFragmentManager()
                        , AddCollectionDialog.FRAGMENT_TAG
                    );
                }else{
                    // Non-members are sent to the membership screen with the postcollection key;
                    // the cast requires a GlobalNaviActivity host.
                    InappbillingInduceFragment fragment = InappbillingInduceFragment.createInstance("postcollection");
                    ((GlobalNaviActivity) getActivity()).startMyFragment(fragment);
                }
            }
        });
    }

    public void setActionbarNoAnimation(GlobalNaviActivity activity) {
        try {
            // Looks up setShowHideAnimationEnabled(boolean) by reflection on the runtime class of
            // the support action bar; getDeclaredMethod only sees methods declared on that exact
            // class, and any lookup or invoke failure is logged at debug level, leaving the
            // animation setting as it was.
            Class<?> classType = activity.getSupportActionBar().getClass();
            Method method = classType.getDeclaredMethod("setShowHideAnimationEnabled", new Class[] { boolean.class });
            method.invoke(activity.getSupportActionBar(), new Object[] { false });
        } catch (Exception e) {
            Timber.d("Exception e :: "+e);
        }
    }

    /*
     ************************************************************************
     *  都度購入関連
     ************************************************************************
     */
    /*
    ****** 都度購入買い切りアイテムの商品情報 ******
    */
    protected int isPurchaseable = -1;  //  0: false, 1: ok, 2:checking, 3:error, -1: not get
    /**
     * When false, startEachTimePurchaseActivity shows the communication error toast instead of
     * opening the purchase screen.
     */
    protected boolean isUpdatedDisplay = true;    // 遷移時の表示判定 false: 表示させない

    /*
     ****** 都度購入実行の二重起動防止 ******
    */
    protected boolean isEachTimePurchaseActivityStart = false;

    /**
     * 都度購入画面へ遷移する
     * @param sales_info
     */
    protected void startEachTimePurchaseActivity(Sales_info sales_info) {
        /*
        ****** 都度購入に必要なパラメータの取得 ******
        */
        String pf_product_id = null;
        String webview_url = null;
        // A null sales_info leaves both values null, so the method returns at the next check.
        if(sales_info != null){
            pf_product_id = sales_info.getPf_product_id();
            webview_url = sales_info.getWebview_url();
        }
        // URL or ID が無い場合は何もしない
        if(pf_product_id == null || pf_product_id.length() < 1 || webview_url == null || webview_url.length() < 1){
            return;
        }

        /*
        ****** 都度購入画面要求チェック(二重起動防止) ******
        */
        if(isEachTimePurchaseActivityStart){
            // Once a launch has set the flag, every later call stops here until the flag is
            // cleared.
            Timber.d("isEachTimePurchaseActivityStart = true. started.");
            return;
        }

        /*
        ****** 都度購入画面表示可否チェック ******
        */
        // 表示OK確認
        if(!isUpdatedDisplay){
            // The checks run in this order: display not allowed, isPurchaseable 3, -1, then 0,
            // each showing a long toast; any other value, such as 1 or 2, falls through to the
            // launch.
            showAlert(getString(R.string.error_message_communication));
            return;
        }
        if(isPurchaseable == 3){
            // googleplayアカウント周辺
            showAlert(getString(R.string.google_account_please_check));
            return;
        }
        if(isPurchaseable == -1){
            // 消費アイテムチェック中
            showAlert(getString(R.string.eachtime_purchase_on_consume));
            return;
        }
        if(isPurchaseable == 0){
            // 購入不可
            showAlert(getString(R.string.eachtime_purchase_purchase_failed_msg));
            return;
        }

        /*
        ****** 都度購入画面へ遷移 ******
        */
        GlobalNaviActivity activity = (GlobalNaviActivity)getActivity();
        // 遷移
        Intent subscriptionIntent = EachTimePurchaseActivity.createIntent(activity, pf_product_id, webview_url);
        // Request code 2001 sends the purchase result back to this fragment's onActivityResult;
        // the cast above requires a GlobalNaviActivity host.
        startActivityForResult(subscriptionIntent, 2001);
        // A zero transition removes the open animation; the double-start flag is set only after
        // the launch returns, so an exception from createIntent or startActivityForResult leaves
        // it false.
        activity.overridePendingTransition(0, 0);

    /*
    ****** 都度購入画面へ遷移確認用(二重起動防止用) ******
    */
        isEachTimePurchaseActivityStart = true;
    }

    public interface OnDispAddCollectionDialogListener{
        /**
         * 非会員時通知
         */
        public void onNotMember();
    }

    /**
     * The shared preferences file and key are read by
     * requestReadExternalStorageLocationPermission; nothing in this class writes the key, and
     * while it is unset it reads false.
     */
    protected final String REQUEST_PERMISSION_STR = "request_permission";
    protected final String REQUEST_READ_EXTERNAL_STORAGE_STATE_NOT_GRANTED = "request_read_external_storage_state_not_granted";
    protected final String REQUEST_WRITE_EXTERNAL_STORAGE_STATE_NOT_GRANTED = "request_write_external_storage_state_not_granted";
    /**
     * Request code passed to requestPermissions; the result arrives in onRequestPermissionsResult
     * with this value.
     */
    protected final int REQUEST_PERMISSION = 10;

    /**
     * Whether this screen lists the device's videos with its images.
     */
    protected boolean listsDeviceVideos() {
        // Returns false here; returning true adds READ_MEDIA_VIDEO to the storage request on API
        // 33 and later.
        return false;
    }

    /**
     * 外部ストレージ読み取り権限の取得
     */
    @TargetApi(23)
    protected void requestReadExternalStorageLocationPermission() {
        // what PostFeedDeviceChoiceFragment checks: from API 33 images are read with READ_MEDIA_IMAGES
        String readPermission = Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
        // a screen that lists the device's videos too asks for READ_MEDIA_VIDEO with the images
        String[] readPermissions = Build.VERSION.SDK_INT >= 33 && listsDeviceVideos()
                ? new String[]{readPermission, Manifest.permission.READ_MEDIA_VIDEO} : new String[]{readPermission};
        // The request counts as granted only when every permission in the array is granted.
        // Example: on API 33 with images granted but video denied, the request still goes ahead.
        boolean granted = true;
        for (String permission : readPermissions) {
            granted &= ActivityCompat.checkSelfPermission(getActivity(), permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            return;
        }
        // The stored not-granted flag defaults to false, so a first request, or any device where
        // the flag was never stored, shows the explanation dialog.
        boolean isNotGranted = getActivity().getSharedPreferences(REQUEST_PERMISSION_STR, Context.MODE_PRIVATE).getBoolean(REQUEST_READ_EXTERNAL_STORAGE_STATE_NOT_GRANTED, false);
        // The rationale check uses only the image permission, not READ_MEDIA_VIDEO.
        boolean isShowRequestPermissionRationale = ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), readPermission);

        BLog.d("Permission: " + "requestLocationPermission sp = " + isNotGranted + ", showRationale = " + isShowRequestPermissionRationale);
        // The explanation dialog appears when the flag is unset or the system says a rationale
        // should be shown; only a stored flag with no rationale goes straight to the system
        // prompt. From the dialog, only the OK button makes the request, so dismissing it any
        // other way requests nothing.
        if (!isNotGranted || isShowRequestPermissionRationale) {
            // 初めての要求
            BLog.d("Permission: " + "First Message");
            String t = getResources().getString(R.string.member_cert_runtime_permission_message_storage);
            String storage = getResources().getString(R.string.permission_message_storage);
            // The storage permission label is formatted into the runtime-permission message
            // template.
            String message = String.format(t, storage);

            new AlertDialog.Builder(getActivity(), R.style.AppThemeStartupDialogTheme)
                    .setTitle(R.string.contact_input_button_text)
                    .setMessage(message)
                    .setPositiveButton(R.string.dialog_offline_ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            requestPermissions(readPermissions, REQUEST_PERMISSION);
                        }
                    }).show();
        } else {
            // パーミッション承認ダイアログを表示
            requestPermissions(readPermissions, REQUEST_PERMISSION);
        }

    }


    /**
     *  表示が必要なポップアップを表示する
     */
    public void onResumePopupProc() {
        Timber.d("onResumePopupProc() start !! ");

        // Nothing is shown while popups are disabled in Preference.
        if (Preference.getPopupEnabled() == false) {
            return;
        }
        Timber.d("onResumePopupProc() : Preference.getPopupEnabled() == true ");

        try {
            if (Preference.getPopupNeedDisplayJson().length() > 0) {
                // The JSON string from Preference is parsed into an array; a parse failure or a
                // null string throws, which is caught and logged, so no popup is shown.
                popup[] popups = popup.toPopupArray(Preference.getPopupNeedDisplayJson());

                if(popups != null && popups.length > 0) {
                    // Iterates from the last entry to the first, so popups[0] is shown last; every
                    // dialog uses the same FRAGMENT_TAG.
                    for (int i = popups.length -1 ; i >= 0 ; i--) {
                        AnnouncementPopupDialog.createInstance(popups[i]).show(
                                getActivity().getSupportFragmentManager(),
                                AnnouncementPopupDialog.FRAGMENT_TAG
                        );
                    }
                }
            }
        } catch (Exception e) {
            Timber.e(e, "onResumePopupProc");
        }
    }

    /**
     *  表示中のお知らせポップアップを閉じる
     */
    public void onPausePopupProc() {
        Timber.d("onPausePopupProc() start !! ");

        if (Preference.getPopupEnabled() == false) {
            return;
        }

        try {
            // 画面遷移時にポップアップ表示を消す
            for(Fragment f : getActivity().getSupportFragmentManager().getFragments()) {
                if( f instanceof AnnouncementPopupDialog ){
                    ((AnnouncementPopupDialog)f).dismiss();
                }
            }
        } catch (Exception e) {
            Timber.e(e, "onPausePopupProc");
        }
    }

    /**
     * メッセージレシーバー
     */
    private BroadcastReceiver messageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Timber.d("messageReceiver#onReceive() start !! ");
            // Overwrites the flag rather than only setting it, so a broadcast without the extra,
            // or with false, cancels a reload that was still pending.
            isNeedReload = intent.getBooleanExtra("INTENT_RELOAD_ACTION_NEED_RELOAD",false);

        }
    };


//--------- ヘッダーのスクロール量 --------

    private int bkFirstVisibleItem = -1;
    /**
     * bkFirstVisibleItem (-1 until the first call), bkGetTop and bkGetHeight hold the first
     * visible position and the top and height of globalnavi_container's first child from the
     * previous call; each branch compares against them and then overwrites them.
     */
    private int bkGetTop = 0;
    private int bkGetHeight = 0;
    //前回のリスト画面の高さ
    private int oldHeight = 0;

    /**
     * Called with list scroll positions, this turns the movement of globalnavi_container's first
     * child since the previous call into a new bottom margin for globalnavi_layout, clamped
     * between 0 (fully shown) and a negative minimum, and fades footerView by how far the margin
     * has moved.
     */
    protected void moveNavigationbar(AbsListView view,int firstVisibleItem, ViewGroup globalnavi_container, ViewGroup rootView, View footerView) {
        int footerHeight = 0;
        if(footerView != null) {
            LinearLayout.LayoutParams fl = (LinearLayout.LayoutParams) footerView.getLayoutParams();
            // The footer's height includes its bottom margin, and its layout params must be
            // LinearLayout params.
            footerHeight = footerView.getHeight() + fl.bottomMargin;
        }
        ViewGroup miniPlayerBox = rootView.findViewById(R.id.miniplayerbox);
        ViewGroup navigation = rootView.findViewById(R.id.navigation);
        int miniPlayHg = 0;
        boolean isMiniPlayerIsVisible = false;
        // The mini player's height counts only while it is visible.
        if(miniPlayerBox.getVisibility() == View.VISIBLE) {
            miniPlayHg = miniPlayerBox.getHeight();
            isMiniPlayerIsVisible = true;
        }
        int globalNaviHg = navigation.getHeight();

        int viewHeight = footerHeight + globalNaviHg;
        // At the top means there are no children, or position 0 is first with its top at the top
        // padding; this forces the margin to 0 after whichever branch runs.
        boolean isAtTop = view.getChildCount() == 0 || view.getFirstVisiblePosition() == 0 && view.getChildAt(0).getTop() == view.getPaddingTop();

        if (bkFirstVisibleItem == -1) {
            // Discard first measure because it's not accurate.
            bkFirstVisibleItem = firstVisibleItem;
            View child0 = globalnavi_container.getChildAt(0);
            if (null == child0) return;
            // Only the baseline is stored on this first call; the margin is left unchanged.
            bkGetTop = child0.getTop();
            bkGetHeight = child0.getHeight();
            return;
        }
        View globalnavi_layout = rootView.findViewById(R.id.globalnavi_layout);
        ViewGroup.MarginLayoutParams navilp = (ViewGroup.MarginLayoutParams)globalnavi_layout.getLayoutParams();
        int marginNavi;
        if (bkFirstVisibleItem == firstVisibleItem) {
            View child0 = globalnavi_container.getChildAt(0);
            if (null == child0) return;
            // Same first item: the margin drops by how far the child's top moved up. Example:
            // previous top 0, new top -40 and margin 0 give -40.
            int scrollHeight = bkGetTop - child0.getTop();
            marginNavi = navilp.bottomMargin - scrollHeight;
            // minHg is the lowest allowed margin: -150 without a footer, otherwise minus the
            // footer plus navigation height, lowered further by a visible mini player. Example:
            // footer 110, navigation 120 and mini player 80 give -310.
            int minHg = -150;
            if(footerView != null){
                minHg = -viewHeight;
            }
            if(isMiniPlayerIsVisible){
                minHg += -miniPlayHg;
            }
            // Clamped to the range minHg to 0, so the bar never rises above its normal place or
            // drops past minHg.
            if(marginNavi > 0){
                marginNavi = 0;
            }else if(marginNavi < minHg){
                marginNavi = minHg;
            }
            bkFirstVisibleItem = firstVisibleItem;
            bkGetTop = child0.getTop();
            bkGetHeight = child0.getHeight();
        } else if (Math.abs(bkFirstVisibleItem - firstVisibleItem) == 1) {
            View child0 = globalnavi_container.getChildAt(0);
            if (null == child0) return;
            if (bkFirstVisibleItem - firstVisibleItem < 0) {
                // Scrolling down by one item: the old first child's remaining visible part plus
                // how far the new one has moved. Example: old top -90 and height 100 with a new
                // top of -5 give 10 + 5 = 15.
                int scrollHeight = (bkGetHeight + bkGetTop) - child0.getTop();
                marginNavi = navilp.bottomMargin - scrollHeight;
                int minHg = -150;
                if(footerView != null){
                    minHg = -viewHeight;
                }
                if(isMiniPlayerIsVisible){
                    minHg += -miniPlayHg;
                }
                if(marginNavi > 0){
                    marginNavi = 0;
                }else if(marginNavi < minHg){
                    marginNavi = minHg;
                }
                bkFirstVisibleItem = firstVisibleItem;
                bkGetTop = child0.getTop();
                bkGetHeight = child0.getHeight();
            } else {
                // Scrolling up by one item: the new first child's visible part beyond the old
                // recorded top is added to the margin, so the bar comes back.
                int scrollHeight = (child0.getHeight() + child0.getTop()) - bkGetTop;
                marginNavi = navilp.bottomMargin + scrollHeight;
                int minHg = -150;
                if(footerView != null){
                    minHg = -viewHeight;
                }
                if(isMiniPlayerIsVisible){
                    minHg += -miniPlayHg;
                }
                // The result is kept, clamped at minHg, only if the bar was partly hidden and the
                // result is not positive; otherwise the margin becomes 0.
                if(navilp.bottomMargin != 0 && marginNavi <= 0) {
                    if (marginNavi < minHg) {
                        marginNavi = minHg;
                    }
                }else{
                    // ナビが完全に表示されている場合などは0に戻す
                    marginNavi = 0;
                }
                bkFirstVisibleItem = firstVisibleItem;
                bkGetTop = child0.getTop();
                bkGetHeight = child0.getHeight();
            }
        } else {
            View child0 = globalnavi_container.getChildAt(0);
            if (null == child0) return;
            // A jump of two or more items: upward shows the bar fully with margin 0, and downward
            // hides it at minHg.
            marginNavi = 0;
            int minHg = -150;
            if(footerView != null){
                minHg = -viewHeight;
            }
            if(isMiniPlayerIsVisible){
                minHg += -miniPlayHg;
            }
            if(bkFirstVisibleItem - firstVisibleItem < 0){
                // 離れた位置へ下方向にスクロールされた場合はナビを隠す
                marginNavi = minHg;
            }
            bkFirstVisibleItem = firstVisibleItem;
            bkGetTop = child0.getTop();
            bkGetHeight = child0.getHeight();
        }
        if(isAtTop){
        marginNavi = 0;
        }
        // The new margin is written back and the parent is asked to lay out again so that the
        // change is applied.
        navilp.bottomMargin = marginNavi;
        globalnavi_layout.setLayoutParams(navilp);
        globalnavi_layout.getParent().requestLayout();
        globalnavi_container.getChildAt(0);

        if(footerView != null) {
            // Footer opacity follows the hidden fraction: a margin of -115 with viewHeight 230
            // gives alpha 0.5, and a margin of 0 gives 1.
            float alpha = 1f - ((float) Math.abs(marginNavi) / viewHeight);
            footerView.setAlpha(alpha);
        }
    }

    /**
     * Does nothing here; the five-argument overload holds the logic.
     */
    protected void moveNavigationbar(AbsListView view, int firstVisibleItem, ViewGroup globalnavi_container, ViewGroup rootView) {
    }


/**
 * リスト画面用
 * */
    private ViewGroup grovalNavigation = null;
    private ViewGroup grovalHeader = null;

    /**
     * When true, onResume leaves GlobalNaviActivity's navigation margin as it is.
     */
    private boolean headerScrollFlag = false;
    public void setHeaderScrollFlag(final boolean flag){
        headerScrollFlag = flag;
    }

    public void setGlobalNaviMargin() {
        if (getActivity() instanceof GlobalNaviActivity && ! headerScrollFlag) {
            ((GlobalNaviActivity) getActivity()).setGlobalNaviMargin();
        }
    }

    /**
     * Moves the navigation bar and the header in proportion to how far the AppBarLayout has
     * collapsed; both views are looked up once from the host, which must be a GlobalNaviActivity.
     */
    public AppBarLayout.OnOffsetChangedListener appBarOffsetChangeListener = new AppBarLayout.OnOffsetChangedListener() {
        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int offSet) {
            if (!isAdded()) return;
            if (grovalNavigation == null) {
                grovalNavigation = (ViewGroup) ((GlobalNaviActivity) getActivity()).findViewById(R.id.globalnavi_layout);  //ナビゲーションの取得
            }
            if (grovalHeader == null) {
                grovalHeader = (ViewGroup) ((GlobalNaviActivity) getActivity()).findViewById(R.id.header_layout);      //ヘッダーの取得
            }

            // Ratio of the app bar's top to its height. Example: top -60 and height 240 give
            // -0.25, so the navigation shifts down by a quarter of its height and the header
            // shifts up by a quarter of its height.
            float scrollRatio = (float) appBarLayout.getTop() / appBarLayout.getHeight();
            grovalNavigation.setTranslationY(-scrollRatio * grovalNavigation.getHeight());
            grovalHeader.setTranslationY(scrollRatio * grovalHeader.getHeight());
        }
    };
}
