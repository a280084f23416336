/*
 * Decides whether to show a CPI dialog by chaining asynchronous requests and reporting each
 * outcome to a PersonalInfoCheckListener. The chain runs only when the CPI preference is on. It
 * then needs a subscription status with a nonzero mbtc and a membership number, and a CPI member
 * status that is registered. The saved retry time in SharedPreferences must also have passed
 * before the dialog content is fetched. Each step starts the next from inside its callback, so the
 * order is fixed and a failure at any step ends the chain quietly. The personal code from the
 * member status step is kept in a field and handed to the dialog callback.
 */
package com.brinoren.sfs.tenant.module.premium.module;

import android.content.Context;
import android.content.SharedPreferences;

import com.brinoren.sfs.common.core.Preference;
import com.brinoren.sfs.libapi.bean.request.renewal.GetCpiMemberStatusRequestBean;
import com.brinoren.sfs.libapi.bean.request.renewal.GetRegistCpiDialogRequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.SubscriptionStatusInAppResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetCpiMemberStatusResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetRegistCpiDialogResponseBean;
import com.brinoren.sfs.libapi.task.listener.SubscriptionStatusInAppTaskListener;
import com.brinoren.sfs.libapi.task.listener.renewal.GetCpiMemberStatusTaskListener;
import com.brinoren.sfs.libapi.task.listener.renewal.GetRegistCpiDialogTaskListener;
import com.brinoren.sfs.libapi.task.renewal.GetCpiMemberStatusTask;
import com.brinoren.sfs.libapi.task.renewal.GetRegistCpiDialogTask;
import com.brinoren.sfs.tenant.module.inappbilling.api.SubscriptionStatusInAppTaskWrapper;
import com.brinoren.sfs.tenant.module.inappbilling.helper.RequestHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import timber.log.Timber;

public class PersonalInfoCheck {

    /**
     * Used for the subscription request and to open the cpi_params SharedPreferences.
     */
    private Context mContext = null;
    /**
     * Set by getCpiMemberStatus and read later by getCpiDialogData; it stays empty until a
     * registered status arrives.
     */
    private String pesonalCode = "";
    /**
     * May be null; every callback checks it first, so the checks still run without any UI
     * feedback.
     */
    private PersonalInfoCheckListener picListener = null;

    public PersonalInfoCheck(Context context, PersonalInfoCheckListener listener) {
        mContext = context;
        picListener = listener;
    }

    /**
     * Returns at once; any dialog appears later from a network callback.
     */
    public void checkViewPersonalInfoDialog() {
        Timber.d("checkViewPersonalInfoDialog getPrefCp :: " + Preference.getPrefCpi());

        if (Preference.getPrefCpi() == false) {
            //CPI設定が無効の場合はここで終了。
            return;
        }

        getMembershipID();
    }

    private void getMembershipID() {
        // Shows the progress indicator when the subscription check starts and hides it when the
        // check ends.
        SubscriptionStatusInAppTaskWrapper.ProgressListener progressListener = new SubscriptionStatusInAppTaskWrapper.ProgressListener() {
            @Override
            public void onCheckSubscriptionStarted() {
                if (picListener != null) {
                    picListener.showProgressDialog();
                }
            }

            @Override
            public void onCheckSubscriptionFinished() {
                if (picListener != null) {
                    picListener.hideProgressDialog();
                }
            }
        };
        RequestHelper.checkSubscriptionStatusInAppRequestBean(mContext, new SubscriptionStatusInAppTaskListener() {
            @Override
            public void subscriptionStatusInAppOnResponse(SubscriptionStatusInAppResponseBean responseBean) {
                try {
                    SubscriptionStatusInAppResponseBean.DataAttr dataAttr = responseBean.getData();

                    int membershipId = -1;
                    int mbtc = 0;
                    // A null mbtc counts as 0 and a null membership number as -1, so either
                    // missing value stops here; for example mbtc 1 with number 123 goes on, while
                    // mbtc 1 with no number does not.
                    if (dataAttr != null
                            && (mbtc = (dataAttr.getMbtc() != null) ? dataAttr.getMbtc() : 0) != 0
                            && (membershipId = (dataAttr.getMbtc_membership_number() != null) ? dataAttr.getMbtc_membership_number() : -1) != -1) {
                        // Progress is hidden on every outcome, including the catch block and the
                        // exception and maintenance callbacks, so the indicator never stays up.
                        if (picListener != null) picListener.hideProgressDialog();
                        getCpiMemberStatus();
                    } else {
                        if (picListener != null) picListener.hideProgressDialog();
                    }
                } catch (Exception e) {
                    Timber.e(e, "subscriptionStatusInAppOnResponse");
                    if (picListener != null) picListener.hideProgressDialog();
                }
            }

            @Override
            public void subscriptionStatusInAppOnException(Exception exception) {
                Timber.e(exception, "subscriptionStatusInAppOnException");
                if (picListener != null) picListener.hideProgressDialog();
            }

            @Override
            public void subscriptionStatusInAppOnMentenance(BaseResponseBean baseResponseBean) {
                Timber.d("subscriptionStatusInAppOnMentenance");
                if (picListener != null) picListener.hideProgressDialog();
            }
        }, progressListener);
    }

    private void getCpiMemberStatus() {
        GetCpiMemberStatusRequestBean requestBean = new GetCpiMemberStatusRequestBean();
        GetCpiMemberStatusTask task = new GetCpiMemberStatusTask();
        task.set_listener(new GetCpiMemberStatusTaskListener() {
            @Override
            public void GetCpiMemberStatusResponse(GetCpiMemberStatusResponseBean responseBean) {
                // Only a register status of exactly 1 goes on; null, 0 or any other value ends the
                // check.
                if (responseBean != null && responseBean.getData() != null) {
                    if (responseBean.getData().getCpi_register_status() != null &&
                            responseBean.getData().getCpi_register_status().intValue() == 1) {
                        //CPI登録ステータスありの場合
                        pesonalCode = responseBean.getData().getCpi_personal_code();
                        checkViewDialogDeadlineDate();
                    }
                }
            }

            // Exception and maintenance outcomes are ignored, so no dialog appears and the
            // listener is not called.
            @Override
            public void GetCpiMemberStatusException(Exception exception) {
            }

            @Override
            public void GetCpiMemberStatusMaintenance(BaseResponseBean baseResponseBean) {
            }
        });
        task.execute(requestBean);
    }

    private void checkViewDialogDeadlineDate() {
        // retryDate is stored as text in the yyyy/MM/dd HH:mm:ss form that stringToDate parses.
        SharedPreferences prefs = mContext.getSharedPreferences("cpi_params", Context.MODE_PRIVATE);
        String retryDateString = prefs.getString("retryDate", "");
        Timber.d("checkViewDialogDeadlineDate retryDateString :: " + retryDateString);

        Date now = new Date();
        // Fetches the dialog when no retry time is stored or when the current time is at or after
        // it; with a retry time one hour ahead, compareTo is negative and nothing more happens.
        if ((retryDateString.length() <= 0)
                || ((now.compareTo(stringToDate(retryDateString)) < 0) == false)) {
            getCpiDialogData();
        }
    }

    //文字列から日付型への変換
    public Date stringToDate(String datestring) {
        // A new formatter on each call avoids sharing SimpleDateFormat state.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        Date date = null;

        try {
            // On text that does not match the pattern, the stack trace is printed and null is
            // returned.
            date = dateFormat.parse(datestring);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return date;
    }

    private void getCpiDialogData() {
        GetRegistCpiDialogRequestBean requestBean = new GetRegistCpiDialogRequestBean();
        GetRegistCpiDialogTask task = new GetRegistCpiDialogTask();
        task.set_listener(new GetRegistCpiDialogTaskListener() {
            @Override
            public void GetRegistCpiDialogResponse(GetRegistCpiDialogResponseBean responseBean) {
                if (responseBean != null && responseBean.getData() != null) {
                    // The image URL and the redisplay day must both be present, and the URL must
                    // be non-empty, before the listener is asked to show the dialog.
                    if (responseBean.getData().getImage_url() != null
                            && responseBean.getData().getRe_display_day() != null) {

                        String imageUrl = responseBean.getData().getImage_url();
                        Integer reDisplayDay = responseBean.getData().getRe_display_day();

                        if (imageUrl.length() > 0) {
                            if (picListener != null)
                                picListener.showPersonalInfoDialog(imageUrl, reDisplayDay, pesonalCode);
                        }
                    }
                }
            }

            // As with the member status task, a failure here ends the flow with no callback.
            @Override
            public void GetRegistCpiDialogException(Exception exception) {
            }

            @Override
            public void GetRegistCpiDialogMaintenance(BaseResponseBean baseResponseBean) {
            }
        });
        task.execute(requestBean);
    }

}
