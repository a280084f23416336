/*
 * Sends this device's push token and its push on/off setting through SetPushStatusTask.
 * CallWebApisetPushStatus packs the OS type, the token and the setting from Preference into an
 * intent and starts this service. onHandleIntent unpacks them, using defaults for missing keys,
 * and posts a runnable that builds the request and runs the task. The outcome reaches
 * SetPushStatusResponse, which only logs it.
 */
package com.brinoren.sfs.tenant.module.pushnotification.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.brinoren.sfs.common.core.Preference;
import com.brinoren.sfs.libapi.bean.request.SetPushStatusRequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.SetPushStatusResponseBean;
import com.brinoren.sfs.libapi.task.SetPushStatusTask;
import com.brinoren.sfs.libapi.task.listener.SetPushStatusTaskListener;

import timber.log.Timber;

public class WebAPISetPushStatusIntentService extends IntentService {

	public static final String EXTRA_KEY_OS_TYPE = "os_type";
	public static final String EXTRA_KEY_TOKEN = "token";
	public static final String EXTRA_KEY_ENABLE = "enable";

	/**
	 * Codes written into the request's os_type and enable fields; CallWebApisetPushStatus always
	 * sends OS_TYPE_ANDROID.
	 */
	public static final Integer OS_TYPE_IOS = 0;
	public static final Integer OS_TYPE_ANDROID = 1;
	public static final String TOKEN_EMPTY_VALUE = "";
	public static final Integer ENABLE_OFF = 0;
	public static final Integer ENABLE_ON = 1;

	/**
	 * Bound to the looper of the thread that constructs the service, the main thread, so runnables
	 * posted to it run there and not on the worker thread that runs onHandleIntent.
	 */
	private Handler handler = new Handler();

	public WebAPISetPushStatusIntentService() {
		super(WebAPISetPushStatusIntentService.class.getName());
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		try {

			if (intent == null) {
				Timber.e("intent is null.");
				return;
			}

			Bundle extras = intent.getExtras();

			// An intent without extras sends nothing; one with only some extras is still sent,
			// with defaults for the rest.
			if (extras == null || extras.isEmpty()) {
				Timber.e("Intent Extra Data not found.");
				return;
			}

			// Defaults are Android, an empty token and push off. For example, an intent holding
			// only a token sends that token for an Android device with push off; a token stored as
			// null also reads back as the empty string.
			final Integer os_type = extras.getInt(EXTRA_KEY_OS_TYPE, OS_TYPE_ANDROID);
			final String token = extras.getString(EXTRA_KEY_TOKEN, TOKEN_EMPTY_VALUE);
			final Integer enable = extras.getInt(EXTRA_KEY_ENABLE, ENABLE_OFF);

			// onHandleIntent returns as soon as the runnable is posted and does not wait for the
			// task or its result.
			handler.post(new Runnable() {
				@Override
				public void run() {
					SetPushStatusRequestBean requestBean = new SetPushStatusRequestBean();
					requestBean.setOs_type(os_type);
					requestBean.setToken(token);
					requestBean.setEnable(enable);

					SetPushStatusTask task = new SetPushStatusTask();
					task.setListener(new SetPushStatusResponse());
					task.execute(requestBean);
				}
			});

		} catch (Exception e) {
			Timber.e(e, e.getMessage());
		}
	}

	/**
	 * プッシュON/OFF情報保存WebAPIを呼び出す
	 */
	static public void CallWebApisetPushStatus(Context context, String token) {
		try {

			// intentService呼び出し
			Intent intent = new Intent(context, WebAPISetPushStatusIntentService.class);
			intent.putExtra(WebAPISetPushStatusIntentService.EXTRA_KEY_OS_TYPE, WebAPISetPushStatusIntentService.OS_TYPE_ANDROID);
			// The token is passed on as given; a null token reaches onHandleIntent as the empty
			// default.
			intent.putExtra(WebAPISetPushStatusIntentService.EXTRA_KEY_TOKEN, token);

			// 通知設定値をpersonalから取得してイベントセット
			intent.putExtra(WebAPISetPushStatusIntentService.EXTRA_KEY_ENABLE,
					!Preference.getPushNotification() ? WebAPISetPushStatusIntentService.ENABLE_OFF : WebAPISetPushStatusIntentService.ENABLE_ON);

			// intent送出
			context.startService(intent);

		} catch (Exception e) {
			// A failure to start the service is only logged, and nothing is sent.
			Timber.e(e, e.getMessage());
		}
	}

	/**
	 * WebAPI SetPushStatus呼び出し結果レスポンス
	 */
	private class SetPushStatusResponse implements SetPushStatusTaskListener {

		@Override
		public void setPushStatusOnResponse(SetPushStatusResponseBean response) {
			// A null response is ignored; otherwise only the head's result code is logged, at
			// debug level.
			if (response != null) {
				try {

					BaseResponseBean.HeadAttr headAttr = response.getHead();

					if (headAttr != null) {
						Timber.d("[WebAPI] %s", headAttr.getResultCode());
					}

				} catch (Exception e) {
					Timber.e(e, e.getMessage());
				}
			}
		}

		@Override
		public void setPushStatusOnException(Exception response) {

			try {
				// Task exceptions are only logged; no retry follows.
				Timber.e(response, response.getMessage());
			} catch (Exception e) {
				Timber.e(e, e.getMessage());
			}
		}

		@Override
		public void setPushStatusOnMentenance(BaseResponseBean response) {

			// A maintenance response is logged as an error with the head's message, and nothing
			// else changes.
			if (response != null) {

				try {

					BaseResponseBean.HeadAttr headAttr = response.getHead();
					if (headAttr != null) {
						Timber.e("WebAPI is Mentenance (%s)", headAttr.getMessage());
					}

				} catch (Exception e) {

					Timber.e(e, e.getMessage());

				}
			}
		}
	}
}
