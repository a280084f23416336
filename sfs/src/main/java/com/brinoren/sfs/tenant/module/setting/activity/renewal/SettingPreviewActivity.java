/*
 * Settings screen that reads and saves a preview switch and a preview date and time on the server,
 * then mirrors the result into a preview label on this screen and in the global navigation. On
 * start, getData fetches the current state and fills the switch, the date text and both labels.
 * The date button opens a date picker and then a time picker, storing the choice in
 * m_preview_date. The save button sends the switch state and that string through setData. getData
 * and setData share isRequesting, so only one request runs at a time; each callback clears it and
 * hides the progress dialog.
 */
package com.brinoren.sfs.tenant.module.setting.activity.renewal;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.TimePicker;

import com.brinoren.sfs.libapi.bean.request.GetDebugModeStatusRequestBean;
import com.brinoren.sfs.libapi.bean.request.SetDebugModeStatusRequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.GetDebugModeStatusResponseBean;
import com.brinoren.sfs.libapi.bean.response.SetDebugModeStatusResponseBean;
import com.brinoren.sfs.libapi.task.GetDebugModeStatusTask;
import com.brinoren.sfs.libapi.task.SetDebugModeStatusTask;
import com.brinoren.sfs.libapi.task.listener.GetDebugModeStatusTaskListener;
import com.brinoren.sfs.libapi.task.listener.SetDebugModeStatusTaskListener;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.common.helper.CompatActionBarHelper;
import com.brinoren.sfs.tenant.module.base.activity.ModuleBaseCompatActivity;
import com.brinoren.sfs.tenant.module.base.util.RenewalUtil;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import timber.log.Timber;

public class SettingPreviewActivity extends ModuleBaseCompatActivity {

    /**
     * Set just before a request starts and cleared in every callback of that request's listener.
     * While it is set, another getData or setData call returns at once, so a second tap during a
     * request does nothing.
     */
    private boolean isRequesting = false;

    /**
     * Seed values for the pickers, refilled on each click of the date button. mm is zero-based as
     * Calendar returns it (January is 0), which is what DatePickerDialog expects, and hh is 0 to
     * 23.
     */
    private int yyyy = 0;
    private int mm = 0;
    private int dd = 0;
    private int hh = 0;
    private int mi = 0;

    /**
     * The chosen preview moment as "yyyy/MM/dd HH:mm". It comes from the server response or from
     * the pickers. Null or empty means nothing is chosen, and save then sends no date.
     */
    private String m_preview_date;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_module_setting_preview);

        CompatActionBarHelper.setDefaultNoIndicator(this);
        CompatActionBarHelper.setTitle(this, getString(R.string.setting_preview_switch_title), -1);

        ((TextView)findViewById(R.id.preview_switch_title)).setText(getString(R.string.setting_preview_switch_title));
        ((TextView)findViewById(R.id.preview_datetime_title)).setText(getString(R.string.setting_preview_datetime_title));

        ((Button)findViewById(R.id.preview_datetime_btn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no stored date the pickers open at the current local time. Otherwise they
                // open at the stored value, parsed with the same pattern the time listener writes.
                if (m_preview_date == null || m_preview_date.length() == 0) {
                    Calendar calendar = Calendar.getInstance();
                    yyyy = calendar.get(Calendar.YEAR);
                    mm = calendar.get(Calendar.MONTH);
                    dd = calendar.get(Calendar.DAY_OF_MONTH);
                    hh = calendar.get(Calendar.HOUR_OF_DAY);
                    mi = calendar.get(Calendar.MINUTE);
                } else {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm");
                    try {
                        Date d = sdf.parse(m_preview_date);
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(d);

                        yyyy = calendar.get(Calendar.YEAR);
                        mm = calendar.get(Calendar.MONTH);
                        dd = calendar.get(Calendar.DAY_OF_MONTH);
                        hh = calendar.get(Calendar.HOUR_OF_DAY);
                        mi = calendar.get(Calendar.MINUTE);

                    } catch (ParseException e) {
                        // If parsing fails, the seed fields keep what the last click left, or 0
                        // before the first click.
                        e.printStackTrace();
                    }
                }

                // Picking happens in two steps: choosing a date opens the time picker, and only
                // the time listener writes m_preview_date. Cancelling the time dialog therefore
                // keeps the previous value.
                DatePickerDialog.OnDateSetListener listener = new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(final DatePicker view, final int year, final int month, final int dayOfMonth) {
                        // DatePicker months are zero-based, hence month+1. For example, month 0
                        // and day 5 give ".../01/05".
                        final String date = String.format("%04d/%02d/%02d", year, month+1, dayOfMonth);
                        TimePickerDialog.OnTimeSetListener  listener = new TimePickerDialog.OnTimeSetListener() {
                            @Override
                            public void onTimeSet(TimePicker view, int hour, int minute) {
                                String time = String.format("%02d:%02d", hour, minute);
                                m_preview_date = date + " " + time;
                                ((TextView)findViewById(R.id.preview_datetime_title)).setText(m_preview_date);
                            }
                        };
                        // The last argument selects 24-hour mode, matching the HH in the stored
                        // pattern. The picker opens at the hour and minute seeded by the click,
                        // not at the date just picked.
                        new TimePickerDialog(SettingPreviewActivity.this, android.R.style.Theme_Holo_Dialog, listener, hh, mi, true).show();
                    }
                };
                DatePickerDialog dlg = new DatePickerDialog(SettingPreviewActivity.this, android.R.style.Theme_Holo_Dialog, listener, yyyy, mm, dd);
                dlg.show();
            }
        });

        ((Button)findViewById(R.id.save_btn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Switch sw = (Switch) findViewById(R.id.preview_switch);
                boolean checked = sw.isChecked();
                // Sends whatever date is stored, which is still null if nothing was ever picked or
                // returned by the server.
                setData(checked, m_preview_date);
            }
        });

        // データ取得
        getData();
    }

    /**
     * Loads the current preview settings. A result code starting with "S" counts as success. The
     * progress dialog is shown right after the task is launched, and each listener callback hides
     * it again.
     */
    void getData() {
        if( isRequesting == true ){
            Timber.d("Now requesting");
            return;
        }
        isRequesting = true;

        GetDebugModeStatusRequestBean bean = new GetDebugModeStatusRequestBean();
        GetDebugModeStatusTask task = new GetDebugModeStatusTask();
        task.set_listener(new GetDebugModeStatusTaskListener() {

            @Override
            public void GetDebugModeStatusOnResponse(GetDebugModeStatusResponseBean bean) {
                try {
                    // Any other result, a null bean or a null head only logs, leaving the switch
                    // and text as they are.
                    if( bean != null && bean.getHead() != null && bean.getHead().getResultCode().startsWith("S") ) {
                        boolean preview_flg = bean.getData().getPreview_flg() == 1;
                        Timber.d("preview_flg = %b", preview_flg);
                        Switch sw = (Switch)findViewById(R.id.preview_switch);
                        sw.setChecked(preview_flg);

                        // The date is stored even when it is empty. The labels are updated only
                        // for a non-empty date, so an empty date leaves both preview labels
                        // untouched.
                        m_preview_date = bean.getData().getPreview_date();
                        if (m_preview_date != null && m_preview_date.length() > 0) {
                            ((TextView)findViewById(R.id.preview_datetime_title)).setText(m_preview_date);
                            Timber.d("preview_date = %s", m_preview_date);
                            // グローバルナビ側の見た目も合わせる
                            setGlobalNaviPreviewLabel(m_preview_date, preview_flg);
                        }
                    } else {
                        Timber.d("getDebugModeStatus failed: %s", (bean != null && bean.getHead() != null) ? bean.getHead().getResultCode() : null);
                    }
                } finally {
                    // The finally block clears the guard even if a view lookup above throws, so
                    // later requests are not blocked.
                    isRequesting = false;
                    hideProgressDialog();
                }
            }

            @Override
            public void GetDebugModeStatusOnException(Exception ex) {
                // The exception and maintenance paths clear the guard before showing their
                // message, so the user can retry.
                isRequesting = false;
                hideProgressDialog();

                Timber.e(ex, "GetDebugModeStatusOnException");
                showError(ex);
            }

            @Override
            public void GetDebugModeStatusOnMaintenance(BaseResponseBean base_response) {
                isRequesting = false;
                hideProgressDialog();

                Timber.d(  "GetDebugModeStatusOnMaintenance");
                showMaintain(base_response);
            }
        });

        // A task that is not an AsyncTask runs through its own execute. Otherwise it is started
        // through AsyncTaskInstrumentation.execute with the same argument array.
        GetDebugModeStatusRequestBean[] beans = {bean};
        if (!(task instanceof AsyncTask)) {
            task.execute(beans);
        } else {
            AsyncTaskInstrumentation.execute((AsyncTask) task, beans);
        }
        showProgressDialog(getString(R.string.search_result_server_progress));
    }

    /**
     * Saves the switch as 1 or 0. The date field is left unset when the date is null or empty. On
     * success the labels are refreshed from the values sent here, not from the response. It shares
     * the guard and the progress dialog handling with getData.
     */
    void setData(final boolean preview_flg, final String preview_date) {
        if( isRequesting == true ){
            Timber.d(  "Now requesting");
            return;
        }
        isRequesting = true;

        SetDebugModeStatusRequestBean bean = new SetDebugModeStatusRequestBean();
        bean.setPreview_flg(preview_flg ? 1 : 0);
        if (preview_date != null && preview_date.length() > 0) {
            bean.setPreview_date(preview_date);
        }

        SetDebugModeStatusTask task = new SetDebugModeStatusTask();
        task.set_listener(new SetDebugModeStatusTaskListener() {

            @Override
            public void SetDebugModeStatusOnResponse(SetDebugModeStatusResponseBean bean) {
                try {
                    if( bean != null && bean.getHead() != null && bean.getHead().getResultCode().startsWith("S") ) {
                        Timber.d("setDebugModeStatus success");
                        // preview_date and preview_flg are the final parameters captured from this
                        // call, so a later edit in the pickers does not change what is shown.
                        setGlobalNaviPreviewLabel(preview_date, preview_flg);
                    } else {
                        Timber.d("setDebugModeStatus failed: %s", (bean != null && bean.getHead() != null) ? bean.getHead().getResultCode() : null);
                    }
                } finally {
                    isRequesting = false;
                    hideProgressDialog();
                }
            }

            @Override
            public void SetDebugModeStatusOnException(Exception ex) {
                isRequesting = false;
                hideProgressDialog();

                Timber.e(ex, "SetDebugModeStatusOnException");
                showError(ex);
            }

            @Override
            public void SetDebugModeStatusOnMaintenance(BaseResponseBean base_response) {
                isRequesting = false;
                hideProgressDialog();

                Timber.d(  "SetDebugModeStatusOnMaintenance");
                showMaintain(base_response);
            }
        });

        SetDebugModeStatusRequestBean[] beans = {bean};
        if (!(task instanceof AsyncTask)) {
            task.execute(beans);
        } else {
            AsyncTaskInstrumentation.execute((AsyncTask) task, beans);
        }
        // The dialog appears only after the task is started and is hidden by whichever callback
        // runs.
        showProgressDialog(getString(R.string.search_result_server_progress));
    }

    // グローバルナビと画面内のプレビュー表示を更新
    void setGlobalNaviPreviewLabel(final String preview_date, final boolean preview_flg) {
        // Updates two views with the id preview_label: one in the global navigation instance held
        // by the application, and one in this screen's layout. When the flag is on, both get the
        // same text from RenewalUtil.makePreviewLabelString and become visible. When it is off,
        // both are set to GONE and their text is left as it was.
        TenantApplication app = (TenantApplication)getApplicationContext();
        if (app != null) {
            TextView global_preview_label = (TextView)app.getGlobalNaviInstance().findViewById(R.id.preview_label);
            TextView preview_label = (TextView)findViewById(R.id.preview_label);
            if (preview_flg) {
                String pvstr = RenewalUtil.makePreviewLabelString(preview_date);

                global_preview_label.setVisibility(View.VISIBLE);
                global_preview_label.setText(pvstr);

                preview_label.setVisibility(View.VISIBLE);
                preview_label.setText(pvstr);
            } else {
                global_preview_label.setVisibility(View.GONE);
                preview_label.setVisibility(View.GONE);
            }
        }
    }

}
