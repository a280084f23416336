/*
 * Registers the device with Amazon Device Messaging (ADM) and sends the server its registration id
 * together with six per-category push flags. There are two entry points, and both pass through
 * isCheckRegisterADM. registerWithCheck sends flags taken from local preferences.
 * checkAndInitialize first asks the server for its current flags through GetPushStatusV2Task, then
 * sends those back with the id. When ADM has no id yet, registration is started through ADMHelper
 * and the work continues in its listener. All network calls run as AsyncTasks, and their results
 * are only logged.
 */
package com.brinoren.sfs.tenant.module.adm;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

import com.amazon.device.messaging.ADM;
import com.brinoren.sfs.common.core.Preference;
import com.brinoren.sfs.libapi.bean.request.renewal.GetPushStatusV2RequestBean;
import com.brinoren.sfs.libapi.bean.request.renewal.SetPushStatusV2RequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetPushStatusV2ResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.SetPushStatusV2ResponseBean;
import com.brinoren.sfs.libapi.core.Property;
import com.brinoren.sfs.libapi.exception.ErrorResponseException;
import com.brinoren.sfs.libapi.task.listener.renewal.GetPushStatusV2TaskListener;
import com.brinoren.sfs.libapi.task.listener.renewal.SetPushStatusV2TaskListener;
import com.brinoren.sfs.libapi.task.renewal.GetPushStatusV2Task;
import com.brinoren.sfs.libapi.task.renewal.SetPushStatusV2Task;
import com.brinoren.sfs.tenant.app.activity.StartupActivity;
import com.brinoren.sfs.tenant.module.base.activity.ModuleBaseCompatActivity;

import timber.log.Timber;

public class ADMRegisterManager {
	/**
	 * Result code that callSetPushStatusV2 treats as "no settings stored yet". It still sends a
	 * request in this case, with all six flags set to ENABLE_ON.
	 */
	private static final String RESULT_CODE_PUSH_UNREGISTERED = "ES2030420";
	/**
	 * This flag is static, so every instance shares it for the life of the process. It is set by
	 * the first check that passes the ADM support test, and nothing in this class clears it.
	 */
	private static boolean isCalledSetPushStatusFlg = false;
	/**
	 * Integer values written into each flag field of SetPushStatusV2RequestBean.
	 */
	public static final Integer ENABLE_OFF = 0;
	public static final Integer ENABLE_ON = 1;

	private final Context context;

	public ADMRegisterManager(Context context) {
		this.context = context;
	}

	/**
	 * Returns true only when ADM is supported and this is not a repeat call from StartupActivity.
	 * For example, a first call from StartupActivity sets the flag and returns true, and a second
	 * call from StartupActivity returns false. A call from any other activity still returns true
	 * after that. Any exception makes it return false.
	 */
	private boolean isCheckRegisterADM(Activity activity) {
		boolean isCheckRegisterADumm = true;
		try {
			ADM adm = new ADM(context);
			if (!adm.isSupported()) {
				return false;
			}
			// The repeat guard applies only to StartupActivity. Other activities pass it on every
			// call.
			if (isCalledSetPushStatusFlg && activity instanceof StartupActivity) {
				// すでにCallしている ＆ StartUp画面の場合
				Timber.d("setPushStatus: already execute");
				return false;
			}
			Timber.d("setPushStatus: not execute");
			// The flag is set before any registration starts, so the call still counts as done
			// even if registration later fails.
			isCalledSetPushStatusFlg = true;
		} catch (Exception er) {
			isCheckRegisterADumm = false;
			er.printStackTrace();
		}
		return isCheckRegisterADumm;
	}

	/**
	 * Sends locally stored flags. The activity is cast to ModuleBaseCompatActivity so that
	 * registerPushSetting can show and hide its progress dialog.
	 */
	public void registerWithCheck(final Activity activity) {
		Timber.i("ADMRegisterManager registerWithCheck");
		try {
			if (isCheckRegisterADM(activity)) {
				final ADM adm = new ADM(context);
				String registrationId = adm.getRegistrationId();
				Timber.i("ADMRegisterManager registerWithCheck registrationId %s", registrationId);
				// A null id means ADM has not registered yet. Registration is asynchronous, so the
				// request is sent from onRegistered instead of here.
				if (registrationId == null) {
					ADMHelper.startRegister(context, new ADMHelper.RegistrationIdListener() {
						@Override
						public void onRegistered(String registrationId) {
							Timber.i("ADMRegisterManager registerWithCheck onRegistered %s", registrationId);
							ADMRegisterManager.registerPushSetting(context, (ModuleBaseCompatActivity) activity, registrationId);
						}

						@Override
						public void onRegistrationError(String errorId) {
							// A registration error is only logged. No retry happens and no request
							// is sent.
							Timber.i("ADMRegisterManager registerWithCheck onRegistrationError %s", errorId);
						}
					});
				}
				else {
					ADMRegisterManager.registerPushSetting(context, (ModuleBaseCompatActivity) activity, registrationId);
				}

			}
		} catch (Exception ex) {
			// Exceptions are logged and swallowed, so the caller gets no sign of failure.
			Timber.d(ex, ex.getMessage());
			ex.printStackTrace();
		}
	}

	/**
	 * Same gate and id handling as registerWithCheck. The difference is that the flags come from
	 * the server through initializePushSetting rather than from local preferences.
	 */
	public void checkAndInitialize(final Activity activity) {
		Timber.i("ADMRegisterManager checkAndInitialize");
		try {
			if (isCheckRegisterADM(activity)) {
				final ADM adm = new ADM(context);
				String registrationId = adm.getRegistrationId();
				Timber.i("ADMRegisterManager checkAndInitialize registrationId %s", registrationId);
				if (registrationId == null) {
					Timber.i("ADMRegisterManager checkAndInitialize startRegister");
					ADMHelper.startRegister(context, new ADMHelper.RegistrationIdListener() {
						@Override
						public void onRegistered(String registrationId) {
							Timber.i("ADMRegisterManager checkAndInitialize onRegistered %s", registrationId);
							initializePushSetting(registrationId);
						}

						@Override
						public void onRegistrationError(String errorId) {
							Timber.i("ADMRegisterManager checkAndInitialize onRegistrationError errorId %s", errorId);
						}
					});
				}
				else {
					initializePushSetting(registrationId);
				}

			}
		} catch (Exception ex) {
			Timber.d(ex, ex.getMessage());
			ex.printStackTrace();
		}
	}

	/**
	 * Sends an empty GetPushStatusV2 request. A response carrying both data and head is passed to
	 * callSetPushStatusV2. A maintenance reply ends the flow.
	 */
	private void initializePushSetting(final String registrationId) {
		try {
			Timber.d("initializePushSetting() : new ADM register ID: %s", registrationId);
			final GetPushStatusV2RequestBean request = new GetPushStatusV2RequestBean();
			GetPushStatusV2Task task = new GetPushStatusV2Task();
			task.set_listener(new GetPushStatusV2TaskListener() {
				@Override
				public void GetPushStatusV2OnResponse(GetPushStatusV2ResponseBean responseBean) {
					Timber.d("GetPushStatusV2OnResponse");
					if (responseBean != null) {
						try {
							if (responseBean.getData() != null && responseBean.getHead() != null) {
								callSetPushStatusV2(responseBean, registrationId);
							}
						} catch (Exception e) {
							Timber.e(e, "GetPushStatusV2OnResponse");
						}
					}
				}

				@Override
				public void GetPushStatusV2OnException(Exception ex) {
					Timber.e(ex, "GetPushStatusV2OnException");
					// Only an ErrorResponseException carries a response bean. Its result code lets
					// callSetPushStatusV2 recognise the unregistered case, and any other exception
					// ends the flow here.
					if (ex instanceof ErrorResponseException) {
						ErrorResponseException exception = (ErrorResponseException) ex;
						BaseResponseBean baseResponseBean = exception.getResponseBean();
						callSetPushStatusV2(baseResponseBean, registrationId);
					}
				}

				@Override
				public void GetPushStatusV2OnMaintenance(BaseResponseBean responseBean) {
					Timber.d("GetPushStatusV2OnMaintenance");
				}
			});
			// THREAD_POOL_EXECUTOR lets this task run in parallel with other AsyncTasks instead of
			// queuing on the serial default executor.
			task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, request);
		} catch (Exception ex) {
			Timber.e(ex, "initializePushSetting");
		}
	}

	/**
	 * Chooses the flags from the result code. A code starting with "S" copies the server's six
	 * flags when the bean is a GetPushStatusV2 response. A code equal to
	 * RESULT_CODE_PUSH_UNREGISTERED keeps every flag at ENABLE_ON. Any other code returns before a
	 * request is built, so nothing is sent.
	 */
	private void callSetPushStatusV2(BaseResponseBean object, String registrationId) {
		Integer officialnewsPush = ENABLE_ON;
		Integer messagecardPush = ENABLE_ON;
		Integer notificationPush = ENABLE_ON;
		Integer informationPush = ENABLE_ON;
		Integer osusumeactivityPush = ENABLE_ON;
		Integer badgePush = ENABLE_ON;
		String resultCode = object.getHead().getResultCode();
		if (resultCode.startsWith("S")) {
			// An error bean whose code starts with "S" fails this check, so its flags stay at the
			// ENABLE_ON defaults.
			if (object instanceof GetPushStatusV2ResponseBean) {
				GetPushStatusV2ResponseBean response = (GetPushStatusV2ResponseBean) object;
				officialnewsPush = response.getData().getOfficialnews_push_flg();
				messagecardPush = response.getData().getMessagecard_push_flg();
				notificationPush = response.getData().getNotification_push_flg();
				informationPush = response.getData().getInformation_push_flg();
				osusumeactivityPush = response.getData().getOsusumeactivity_push_flg();
				badgePush = response.getData().getBadge_push_flg();
			}
		} else if (RESULT_CODE_PUSH_UNREGISTERED.equals(resultCode)) {
			// 申請なし
			// 何もしない
		} else {
			// エラーは何もしない
			return;
		}

		// 各種申請済の場合で処理
		Preference.initialize(context, "jp.co.toei.TokusatsuFanClub");
		// The request always carries the OS type and the ADM registration id as its token.
		Integer osType = Property.getOsType();
		SetPushStatusV2RequestBean request = new SetPushStatusV2RequestBean();
		request.setOs_type(osType);
		request.setToken(registrationId);
		request.setOfficialnews_push_flg(officialnewsPush);
		request.setMessagecard_push_flg(messagecardPush);
		request.setNotification_push_flg(notificationPush);
		request.setInformation_push_flg(informationPush);
		request.setOsusumeactivity_push_flg(osusumeactivityPush);
		request.setBadge_push_flg(badgePush);

		SetPushStatusV2Task task = new SetPushStatusV2Task();
		// No activity is involved here, so each callback only logs the outcome.
		task.set_listener(new SetPushStatusV2TaskListener() {
			@Override
			public void SetPushStatusV2OnResponse(SetPushStatusV2ResponseBean responseBean) {
				Timber.d("SetPushStatusV2OnResponse() start !! ");
				if (responseBean != null) {
					try {
						BaseResponseBean.HeadAttr head = responseBean.getHead();
						if (head != null) {
							Timber.d("[WebAPI] SetPushStatusV2OnResponse() : %s", head.getResultCode());
						}
					} catch (Exception er) {
						Timber.e(er, er.getMessage());
					}
				}
			}

			@Override
			public void SetPushStatusV2OnException(Exception er) {
				try {
					Timber.e(er, er.getMessage());
				} catch (Exception e) {
					Timber.e(e, e.getMessage());
				}
			}

			@Override
			public void SetPushStatusV2OnMaintenance(BaseResponseBean responseBeanMaintenanceBean) {
				if (responseBeanMaintenanceBean != null) {
					try {
						BaseResponseBean.HeadAttr head = responseBeanMaintenanceBean.getHead();
						if (head != null) {
							Timber.e("WebAPI SetPushStatusV2OnResponse() : is Mentenance (%s)", head.getMessage());
						}
					} catch (Exception er) {
						Timber.e(er, er.getMessage());
					}
				}
			}
		});
		task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, request);
	}

	/**
	 * Static variant used by registerWithCheck. Each boolean preference maps to ENABLE_ON (1) or
	 * ENABLE_OFF (0). If an activity is given, its progress dialog is shown first. Each of the
	 * three listener callbacks and the catch block hides it again.
	 */
	public static void registerPushSetting(final Context context, final ModuleBaseCompatActivity activity, final String registrationId) {
		Timber.d("[ADM] registerInBackgroundPushSetting() : register background task Start");

		try {
			Timber.d("[ADM] registerInBackgroundPushSetting() : new ADM register ID: %s", registrationId);
			if (activity != null) {
				activity.showProgressDialog();
			}

			// The flags below are read from the renewal Preference class, which is a different
			// class from the common.core Preference initialised here.
			Preference.initialize(context, "jp.co.toei.TokusatsuFanClub");

			Integer osType = Property.getOsType();
			SetPushStatusV2RequestBean request = new SetPushStatusV2RequestBean();
			request.setOs_type(osType);
			request.setToken(registrationId);
			// For example, a stored true becomes ENABLE_ON (1) and a stored false becomes
			// ENABLE_OFF (0).
			request.setOfficialnews_push_flg(com.brinoren.sfs.common.core.renewal.Preference.getOfficialnewsPushFlg() ? ENABLE_ON : ENABLE_OFF);
			request.setMessagecard_push_flg(com.brinoren.sfs.common.core.renewal.Preference.getMessagecardPushFlg() ? ENABLE_ON : ENABLE_OFF);
			request.setNotification_push_flg(com.brinoren.sfs.common.core.renewal.Preference.getNotificationPushFlg() ? ENABLE_ON : ENABLE_OFF);
			request.setInformation_push_flg(com.brinoren.sfs.common.core.renewal.Preference.getInformationPushFlg() ? ENABLE_ON : ENABLE_OFF);
			request.setOsusumeactivity_push_flg(com.brinoren.sfs.common.core.renewal.Preference.getOsusumeactivityPushFlg() ? ENABLE_ON : ENABLE_OFF);
			request.setBadge_push_flg(com.brinoren.sfs.common.core.renewal.Preference.getBadgePushFlg() ? ENABLE_ON : ENABLE_OFF);

			SetPushStatusV2Task task = new SetPushStatusV2Task();
			task.set_listener(new SetPushStatusV2TaskListener() {
				@Override
				public void SetPushStatusV2OnResponse(SetPushStatusV2ResponseBean responseBean) {
					Timber.d("SetPushStatusV2OnResponse() start !! ");
					try {
						if (activity != null) {
							activity.hideProgressDialog();
						}

						if (responseBean != null) {
							BaseResponseBean.HeadAttr head = responseBean.getHead();
							if (head != null) {
								Timber.d("[WebAPI] SetPushStatusV2OnResponse() : %s", head.getResultCode());
							}
						}
					} catch (Exception e) {
						Timber.e(e, e.getMessage());
					}
				}

				@Override
				public void SetPushStatusV2OnException(Exception e) {
					try {
						if (activity != null) {
							activity.hideProgressDialog();
						}

						Timber.e(e, e.getMessage());
					} catch (Exception er) {
						Timber.e(er, er.getMessage());
					}

				}

				@Override
				public void SetPushStatusV2OnMaintenance(BaseResponseBean responseBeanMaintenanceBean) {
					try {
						if (activity != null) {
							activity.hideProgressDialog();
						}

						if (responseBeanMaintenanceBean != null) {
							BaseResponseBean.HeadAttr head = responseBeanMaintenanceBean.getHead();
							if (head != null) {
								Timber.e("WebAPI SetPushStatusV2OnResponse() : is Mentenance (%s)", head.getMessage());
							}
						}
					} catch (Exception e) {
						Timber.e(e, e.getMessage());
					}
				}
			});
			// Unlike the other two requests, this one uses execute. AsyncTasks started this way
			// run one at a time on the default serial executor.
			task.execute(request);

		} catch (Exception e) {
			if (activity != null) {
				activity.hideProgressDialog();
			}
			Timber.e(e, "registerInBackgroundPushSetting");
		}
	}

}
