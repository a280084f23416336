/*
 * Sends this device's Firebase Cloud Messaging token to the server's push-status API. Each public
 * entry point first runs isCheckRegistGCM, which checks Google Play Services and a static
 * once-per-process flag for StartupActivity, and then fetches the token asynchronously.
 * registWithCheck posts the token through the Handler to sendRegistrationToServer, which sends one
 * enable flag. registWithCheckV2 sends six per-category flags from stored preferences behind a
 * progress dialog. checkAndInitialize first reads the server's current status and lets
 * callSetPushStatusV2 decide whether to write back the server's flags, write all-on defaults, or
 * send nothing.
 */
package com.brinoren.sfs.tenant.module.pushnotification.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Handler;

import androidx.annotation.NonNull;

import com.brinoren.sfs.common.core.Preference;
import com.brinoren.sfs.libapi.bean.request.SetPushStatusRequestBean;
import com.brinoren.sfs.libapi.bean.request.renewal.GetPushStatusV2RequestBean;
import com.brinoren.sfs.libapi.bean.request.renewal.SetPushStatusV2RequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.SetPushStatusResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetPushStatusV2ResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.SetPushStatusV2ResponseBean;
import com.brinoren.sfs.libapi.exception.ErrorResponseException;
import com.brinoren.sfs.libapi.task.SetPushStatusTask;
import com.brinoren.sfs.libapi.task.listener.SetPushStatusTaskListener;
import com.brinoren.sfs.libapi.task.listener.renewal.GetPushStatusV2TaskListener;
import com.brinoren.sfs.libapi.task.listener.renewal.SetPushStatusV2TaskListener;
import com.brinoren.sfs.libapi.task.renewal.GetPushStatusV2Task;
import com.brinoren.sfs.libapi.task.renewal.SetPushStatusV2Task;
import com.brinoren.sfs.tenant.app.activity.StartupActivity;
import com.brinoren.sfs.tenant.module.base.activity.ModuleBaseCompatActivity;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import timber.log.Timber;

public class GcmRegistManager {

	/**
	 * Built in the constructor on the constructing thread, so the Runnable posted by
	 * registerInBackground runs on that thread's Looper.
	 */
	private Handler handler;
	/**
	 * Used for the Play Services check and for every Preference.initialize call, so it must stay
	 * valid until the asynchronous token and API callbacks have finished.
	 */
	private Context context;

		

	// レスポンスパラメータ
	public static final String TOKEN_EMPTY_VALUE = "";
	
	/**
	 * Only OS_TYPE_ANDROID is sent by this class, as the os_type field of both the v1 and the v2
	 * requests.
	 */
	public static final Integer OS_TYPE_IOS = 0;
	public static final Integer OS_TYPE_ANDROID = 1;

    // 無効・有効
    public static final Integer ENABLE_OFF = 0;
    /**
     * Every push flag in the requests is encoded as ENABLE_ON (1) or ENABLE_OFF (0), converted
     * from the stored booleans or copied from the server's response.
     */
    public static final Integer ENABLE_ON = 1;

	
	/**
	 * Static, so it is shared by every instance for the life of the process. It becomes true the
	 * first time isCheckRegistGCM passes, and nothing shown here resets it.
	 */
	private static boolean isCalledSetPushStatusFlg = false;


	/**
	 * The one non-success result code for which callSetPushStatusV2 still sends a status update,
	 * using all-on defaults.
	 */
	private final static String RESULT_CODE_PUSH_UNREGISTERED = "ES2030420";

	public GcmRegistManager(Context context) {
		this.context = context;
		// new Handler() binds to the current thread's Looper and throws if that thread has none.
		// That exception is printed here, and handler then stays null.
		try {
			handler = new Handler();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

    /**
     * GCMの初期チェックを行う
     * - playサービスのチェック
     *
     * @param activity
     */
    private boolean isCheckRegistGCM(final Activity activity ) {
        // Returns true only when Play Services reports SUCCESS and this is not a repeat call from
        // StartupActivity. Every other outcome, including any exception, returns false.
        try {
            // The check uses the stored context, while any error dialog is attached to the
            // activity that was passed in.
            int checkPlayService = GooglePlayServicesUtil.isGooglePlayServicesAvailable(context);
            if( checkPlayService != ConnectionResult.SUCCESS ) {
                // Google Play Servicesが利用できない
                if( GooglePlayServicesUtil.isUserRecoverableError(checkPlayService) ) {
                    // Google Play Servicesを有効化させるダイアログを表示
                    Timber.e("[GCM]: ", "Google Play Services is not installed.");
                    // This first dialog is used only to test whether Play Services can supply a
                    // dialog for this error code. The one actually shown is built on the next
                    // lines.
                    Dialog dialog = GooglePlayServicesUtil.getErrorDialog(checkPlayService, activity, 0);
                    if (dialog != null) {
                        // The dialog shown uses request code 1 and finishes the activity when the
                        // user cancels it. The method still returns false, so no registration
                        // starts.
                        dialog = GooglePlayServicesUtil.getErrorDialog(checkPlayService, activity, 1, new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                activity.finish();
                            }
                        });
                        dialog.show();
                    }
                }
                else {
                    Timber.e("[GCM]: ", "Google Play Services is not avaiable.");
                }
                return false;
            }
            else {
                // Repeat calls are skipped only from StartupActivity. Other activities pass even
                // after the flag is set, and each time they set it to true again.
                if( isCalledSetPushStatusFlg && (activity instanceof StartupActivity)) {
                    Timber.d("setPushStatus: already execute");
                    return false;
                }
                else {
                    Timber.d("setPushStatus: not execute");
                    isCalledSetPushStatusFlg = true;
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private boolean isCheckUnregistGCM() {
        return false;
    }

    /**
     * Returns false only when an exception escapes. A failed Play Services check still returns
     * true, and the token fetch and server reply both finish later, outside this call.
     */
    public boolean registWithCheck(final Activity activity) {

		try {
            if( isCheckRegistGCM(activity) ) {
                registerInBackground();
            }
		} catch (Exception e) {
			Timber.d(e, e.getMessage());
			e.printStackTrace();
			return false;
		}
		return true;
	}


	/**
	 * The token arrives in a Task callback. The server call is then handed to the Handler, so
	 * sendRegistrationToServer runs on the Handler's thread.
	 */
	private void registerInBackground() {

        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public void onComplete(@NonNull Task<String> task) {

                Timber.d("FirebaseMessaging getToken onComplete");
                // 失敗返却の場合には終了
                if (!task.isSuccessful()) {
                    // On a failed token task nothing is posted, so no request reaches the server.
                    Timber.e("FirebaseMessaging task isSuccessful");
                    return;
                }

                // Get new FCM registration token
                final String registrationId = task.getResult();
                Timber.d("FirebaseMessaging regist ID: %s", registrationId);


                // registrationId is final so that the anonymous Runnable can capture it.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        sendRegistrationToServer(registrationId);
                    }
                });
            }
        });
	}


    /**
     * 任意のトークンでGCM登録実施
     * @param token
     */
    public void sendRegistrationToServer(String token) {

        // The Preference store is initialized with a fixed name before getPushNotification is
        // read.
        Preference.initialize(context, "jp.co.toei.TokusatsuFanClub");

        final Integer ANDROID_TYPE = OS_TYPE_ANDROID;

        // The single stored push boolean becomes the enable field. For example, a stored true
        // sends enable=1 with os_type=1 and the given token.
        Integer param_push_status = Preference.getPushNotification() ? ENABLE_ON : ENABLE_OFF;

        SetPushStatusRequestBean setPushStatusRequestBean = new SetPushStatusRequestBean();
        setPushStatusRequestBean.setOs_type(ANDROID_TYPE);
        setPushStatusRequestBean.setToken(token);
        // プッシュの許可を入れる
        setPushStatusRequestBean.setEnable(param_push_status);

        // Public, so a caller can register any token here. The reply goes to
        // SetPushStatusResponse, which only logs it.
        SetPushStatusTask task = new SetPushStatusTask();
        task.setListener(new SetPushStatusResponse());
        task.execute(setPushStatusRequestBean);
    }



    // ********************************************
    //     SetPushStatusV2のレシーバー
    // ********************************************

    private SetPushStatusV2TaskListener setPushStatusV2TaskListener = new SetPushStatusV2TaskListener() {
        // This shared listener serves every request from callSetPushStatusV2. For the response,
        // exception and maintenance cases alike, it only logs the result code, the exception or
        // the head message, and it changes no state or UI.
        @Override
        public void SetPushStatusV2OnResponse(SetPushStatusV2ResponseBean responseBean) {

            Timber.d("SetPushStatusV2OnResponse() start !! ");

            try {
                if( responseBean!=null ) {

                    BaseResponseBean.HeadAttr head = responseBean.getHead();
                    if( head!=null ) {
                        Timber.d("[WebAPI] SetPushStatusV2OnResponse() : %s", head.getResultCode());
                    }
                }
            }
            catch (Exception e) {
                Timber.e(e, e.getMessage());
            }

        }

        @Override
        public void SetPushStatusV2OnException(Exception exception) {
            try {
                Timber.e(exception, exception.getMessage());
            } catch (Exception e) {
                Timber.e(e, e.getMessage());
            }

        }

        @Override
        public void SetPushStatusV2OnMaintenance(BaseResponseBean responseBean) {

            try {
                if( responseBean!=null ) {

                    BaseResponseBean.HeadAttr head = responseBean.getHead();
                    if( head!=null ) {
                        Timber.e("WebAPI SetPushStatusV2OnResponse() : is Mentenance (%s)", head.getMessage());
                    }
                }
            }
            catch (Exception e) {
                Timber.e(e, e.getMessage());
            }

        }
    };





    /**
     * GCMの初期チェックを行い、端末の通知設定をサーバーへ登録する
     *
     * @param activity
     */
    public boolean registWithCheckV2(final Activity activity ) {
        // Same gate as registWithCheck, but it sends the six v2 category flags. A failed check
        // still returns true, and false only means an exception was caught.
        try {
            if( isCheckRegistGCM(activity) ) {
                // The activity must be a ModuleBaseCompatActivity for its progress dialog. If the
                // cast fails, the ClassCastException is caught below and the method returns false.
                registerInBackgroundPushSetting((ModuleBaseCompatActivity) activity);
            }
        } catch (Exception e) {
            Timber.d(e, e.getMessage());
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Shows the progress dialog before the token request. Every outcome hides it again: token
     * failure, API response, API exception, maintenance, or a synchronous exception in the outer
     * catch.
     */
    private void registerInBackgroundPushSetting(final ModuleBaseCompatActivity compatActivity) {
        Timber.d("[GCM] registerInBackgroundPushSetting() : regist background task Start");
        try {
            // The dialog is shown first so that it covers the whole token fetch and API round
            // trip.
            compatActivity.showProgressDialog();
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
                @Override
                public void onComplete(@NonNull Task<String> task) {

                    Timber.d("FirebaseMessaging getToken onComplete");
                    // 失敗返却の場合には終了
                    if (!task.isSuccessful()) {
                        Timber.e("FirebaseMessaging task isSuccessful");
                        // On a failed token task the dialog must be hidden here, because no API
                        // callback will follow to hide it.
                        compatActivity.hideProgressDialog();
                        return;
                    }

                    // Get new FCM registration token
                    final String registrationId = task.getResult();
                    Timber.d("FirebaseMessaging regist ID: %s", registrationId);

                    // The common Preference store is initialized here, while the six flags below
                    // are read from the separate renewal Preference class.
                    Preference.initialize(context, "jp.co.toei.TokusatsuFanClub");
                    final Integer ANDROID_TYPE = OS_TYPE_ANDROID;


                    SetPushStatusV2RequestBean setPushStatusV2RequestBean = new SetPushStatusV2RequestBean();
                    setPushStatusV2RequestBean.setOs_type(ANDROID_TYPE);
                    setPushStatusV2RequestBean.setToken(registrationId);
                    // プッシュの許可を入れる
                    setPushStatusV2RequestBean.setOfficialnews_push_flg(com.brinoren.sfs.common.core.renewal.Preference.getOfficialnewsPushFlg() ? ENABLE_ON : ENABLE_OFF);
                    // Each stored boolean maps to 1 or 0. For example, if only the badge
                    // preference is false, five fields are 1 and badge_push_flg is 0.
                    setPushStatusV2RequestBean.setMessagecard_push_flg(com.brinoren.sfs.common.core.renewal.Preference.getMessagecardPushFlg() ? ENABLE_ON : ENABLE_OFF);
                    setPushStatusV2RequestBean.setNotification_push_flg(com.brinoren.sfs.common.core.renewal.Preference.getNotificationPushFlg() ? ENABLE_ON : ENABLE_OFF);
                    setPushStatusV2RequestBean.setInformation_push_flg(com.brinoren.sfs.common.core.renewal.Preference.getInformationPushFlg() ? ENABLE_ON : ENABLE_OFF);
                    setPushStatusV2RequestBean.setOsusumeactivity_push_flg(com.brinoren.sfs.common.core.renewal.Preference.getOsusumeactivityPushFlg() ? ENABLE_ON : ENABLE_OFF);
                    setPushStatusV2RequestBean.setBadge_push_flg(com.brinoren.sfs.common.core.renewal.Preference.getBadgePushFlg() ? ENABLE_ON : ENABLE_OFF);

                    // This request gets its own listener, not the shared
                    // setPushStatusV2TaskListener, because the listener must hide this activity's
                    // progress dialog.
                    SetPushStatusV2Task task_set = new SetPushStatusV2Task();
                    task_set.set_listener(new SetPushStatusV2TaskListener() {
                        @Override
                        public void SetPushStatusV2OnResponse(SetPushStatusV2ResponseBean responseBean) {

                            Timber.d("SetPushStatusV2OnResponse() start !! ");

                            try {
                                // The dialog is hidden before the null checks, so it closes even
                                // when the response or its head is null.
                                compatActivity.hideProgressDialog();
                                if( responseBean!=null ) {

                                    BaseResponseBean.HeadAttr head = responseBean.getHead();
                                    if( head!=null ) {
                                        Timber.d("[WebAPI] SetPushStatusV2OnResponse() : %s", head.getResultCode());
                                    }
                                }
                            }
                            catch (Exception e) {
                                Timber.e(e, e.getMessage());
                            }

                        }

                        @Override
                        public void SetPushStatusV2OnException(Exception exception) {
                            try {
                                compatActivity.hideProgressDialog();
                                Timber.e(exception, exception.getMessage());
                            } catch (Exception e) {
                                Timber.e(e, e.getMessage());
                            }

                        }

                        @Override
                        public void SetPushStatusV2OnMaintenance(BaseResponseBean responseBean) {

                            try {
                                compatActivity.hideProgressDialog();
                                if( responseBean!=null ) {

                                    BaseResponseBean.HeadAttr head = responseBean.getHead();
                                    if( head!=null ) {
                                        Timber.e("WebAPI SetPushStatusV2OnResponse() : is Mentenance (%s)", head.getMessage());
                                    }
                                }
                            }
                            catch (Exception e) {
                                Timber.e(e, e.getMessage());
                            }

                        }
                    });
                    // Sent with execute, unlike callSetPushStatusV2, which passes
                    // THREAD_POOL_EXECUTOR explicitly.
                    task_set.execute(setPushStatusV2RequestBean);
                }
            });
        } catch (Exception e) {
            // This catch covers only exceptions thrown while showing the dialog or registering the
            // token listener. Anything thrown later inside the callbacks is handled there.
            compatActivity.hideProgressDialog();
            Timber.e(e, "registerInBackgroundPushSetting");
        }
    }


    /**
     * Same gate and return rules as registWithCheck, but it reconciles the device with the
     * server's stored settings instead of sending local preferences.
     */
    public boolean checkAndInitialize(final Activity activity){
        try {
            // Unlike registWithCheckV2, this path accepts any Activity and shows no progress
            // dialog.
            if (isCheckRegistGCM(activity)) {
                initializePushSetting();
            }
        }catch(Exception e){
            Timber.d(e, e.getMessage());
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Fetches the token, then queries the server's current status. The status reply, or the
     * response carried by an ErrorResponseException, goes to callSetPushStatusV2 together with the
     * token.
     */
    private void initializePushSetting(){
        try {
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
                @Override
                public void onComplete(@NonNull Task<String> task) {

                    Timber.d("FirebaseMessaging getToken onComplete");
                    // 失敗返却の場合には終了
                    if (!task.isSuccessful()) {
                        Timber.e("FirebaseMessaging task isSuccessful");
                        return;
                    }
                    // Get new FCM registration token
                    final String registrationId = task.getResult();
                    Timber.d("FirebaseMessaging regist ID: %s", registrationId);

                    // The request bean is sent without any fields set.
                    GetPushStatusV2RequestBean getPushStatusV2RequestBean = new GetPushStatusV2RequestBean();
                    GetPushStatusV2Task task_get = new GetPushStatusV2Task();
                    task_get.set_listener(new GetPushStatusV2TaskListener() {
                        @Override
                        public void GetPushStatusV2OnResponse(GetPushStatusV2ResponseBean responseBean) {
                            Timber.d("GetPushStatusV2OnResponse");
                            try {
                                // Data and head must both be present before a normal response is
                                // forwarded. Otherwise nothing is sent.
                                if ((null != responseBean) && (null != responseBean.getData()) && (null != responseBean.getHead())) {
                                    callSetPushStatusV2(responseBean, registrationId);
                                }
                            } catch (Exception e) {
                                Timber.e(e, "GetPushStatusV2OnResponse");
                            }
                        }

                        @Override
                        public void GetPushStatusV2OnException(Exception exception) {
                            Timber.e(exception, "GetPushStatusV2OnException");
                            // A server error arrives as an exception. Unwrapping its response bean
                            // lets callSetPushStatusV2 see the result code, for example
                            // RESULT_CODE_PUSH_UNREGISTERED. Other exception types are only
                            // logged.
                            if (exception instanceof ErrorResponseException) {
                                BaseResponseBean responseBean = ((ErrorResponseException) exception).getResponseBean();
                                callSetPushStatusV2(responseBean, registrationId);
                            }
                        }

                        @Override
                        public void GetPushStatusV2OnMaintenance(BaseResponseBean responseBean) {
                            // During maintenance no status is written back.
                            Timber.d("GetPushStatusV2OnMaintenance");
                        }
                    });
                    // Runs on the shared thread pool rather than the default executor.
                    task_get.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, getPushStatusV2RequestBean);
                }
            });
        }catch(Exception e){
            Timber.e(e,"initializePushSetting");
        }
    }

    /**
     * Precondition: responseBean, its head and its result code must be non-null. The normal
     * response path checks the first two before calling.
     */
    private void callSetPushStatusV2(BaseResponseBean responseBean, String registrationId){
        // All six flags start at ENABLE_ON, so any path that does not copy server data sends an
        // all-on status.
        Integer officialnewsPushFlg = ENABLE_ON;
        Integer messagecardPushFlg = ENABLE_ON;
        Integer notificationPushFlg = ENABLE_ON;
        Integer informationPushFlg = ENABLE_ON;
        Integer osusumeactivityPushFlg = ENABLE_ON;
        Integer badgePushFlg = ENABLE_ON;
        String resultCode = responseBean.getHead().getResultCode();
        // A code starting with "S" counts as success. Only a GetPushStatusV2ResponseBean supplies
        // stored flags. Any other bean type with an "S" code keeps the all-on defaults.
        if(resultCode.startsWith("S")){
            // For example, server data with badge_push_flg 0 and the rest 1 is sent back
            // unchanged, except that the token is the newly fetched one.
            if(responseBean instanceof GetPushStatusV2ResponseBean){
                officialnewsPushFlg = ((GetPushStatusV2ResponseBean) responseBean).getData().getOfficialnews_push_flg();
                messagecardPushFlg = ((GetPushStatusV2ResponseBean) responseBean).getData().getMessagecard_push_flg();
                notificationPushFlg = ((GetPushStatusV2ResponseBean) responseBean).getData().getNotification_push_flg();
                informationPushFlg = ((GetPushStatusV2ResponseBean) responseBean).getData().getInformation_push_flg();
                osusumeactivityPushFlg = ((GetPushStatusV2ResponseBean) responseBean).getData().getOsusumeactivity_push_flg();
                badgePushFlg = ((GetPushStatusV2ResponseBean) responseBean).getData().getBadge_push_flg();
            }
        }else if (!RESULT_CODE_PUSH_UNREGISTERED.equals(resultCode)){
            // 未登録という結果以外は何もしない
            return;
        }
        // At this point the code was either "S" or exactly RESULT_CODE_PUSH_UNREGISTERED. Every
        // other code has already returned, so nothing is sent for it.
        Preference.initialize(context, "jp.co.toei.TokusatsuFanClub");

        Integer ANDROID_TYPE = OS_TYPE_ANDROID;
        SetPushStatusV2RequestBean setPushStatusV2RequestBean = new SetPushStatusV2RequestBean();
        setPushStatusV2RequestBean.setOs_type(ANDROID_TYPE);
        setPushStatusV2RequestBean.setToken(registrationId);
        // プッシュの許可を入れる
        setPushStatusV2RequestBean.setOfficialnews_push_flg(officialnewsPushFlg);
        setPushStatusV2RequestBean.setMessagecard_push_flg(messagecardPushFlg);
        setPushStatusV2RequestBean.setNotification_push_flg(notificationPushFlg);
        setPushStatusV2RequestBean.setInformation_push_flg(informationPushFlg);
        setPushStatusV2RequestBean.setOsusumeactivity_push_flg(osusumeactivityPushFlg);
        setPushStatusV2RequestBean.setBadge_push_flg(badgePushFlg);

        // Replies go to the shared setPushStatusV2TaskListener, which only logs them.
        SetPushStatusV2Task task_set = new SetPushStatusV2Task();
        task_set.set_listener(setPushStatusV2TaskListener);
        task_set.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, setPushStatusV2RequestBean);
}

	
	/**
	 * Listener for the v1 request from sendRegistrationToServer. It only logs the result code, the
	 * exception or the maintenance message, and tolerates a null body or head.
	 */
	private class SetPushStatusResponse implements SetPushStatusTaskListener {

        @Override
        public void setPushStatusOnResponse(SetPushStatusResponseBean body) {

            try {
                if( body!=null ) {

                    BaseResponseBean.HeadAttr head = body.getHead();
                    if( head!=null ) {
                        Timber.d("[WebAPI] %s", head.getResultCode());
                    }
                }
            }
            catch (Exception e) {
                Timber.e(e, e.getMessage());
            }
        }

        @Override
        public void setPushStatusOnException(Exception exception) {
            try {
                Timber.e(exception, exception.getMessage());
            } catch (Exception e) {
                Timber.e(e, e.getMessage());
            }

        }

        @Override
        public void setPushStatusOnMentenance(BaseResponseBean body) {
            try {
                if( body!=null ) {

                    BaseResponseBean.HeadAttr head = body.getHead();
                    if( head!=null ) {
                        Timber.e("WebAPI is Mentenance (%s)", head.getMessage());
                    }
                }
            }
            catch (Exception e) {
                Timber.e(e, e.getMessage());
            }
        }
	}

}
