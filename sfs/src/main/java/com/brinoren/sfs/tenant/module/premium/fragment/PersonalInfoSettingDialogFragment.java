/*
 * Shows a non-cancelable dialog with an image, an OK and a Cancel button, and an optional checkbox
 * that suppresses the dialog for a number of days. The caller must supply the image URL, day
 * count, ImageLoader and personal code through setDialogViewParam before the dialog starts, since
 * onStart reads them to bind the views. OK clears the stored retry date and opens
 * PersonalinfoActivity with a validation URL carrying the personal code. Cancel stores a retry
 * date that many days ahead when the box is checked and clears it otherwise; the date lives under
 * "retryDate" in the "cpi_params" preferences.
 */
package com.brinoren.sfs.tenant.module.premium.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.widget.CompoundButtonCompat;
import androidx.fragment.app.DialogFragment;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.brinoren.sfs.common.core.Preference;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.module.base.util.RenewalUtil;
import com.brinoren.sfs.tenant.module.premium.activity.PersonalinfoActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import timber.log.Timber;

public class PersonalInfoSettingDialogFragment extends DialogFragment {

    private AlertDialog mAlertDialog = null;
    private NetworkImageView thumnailImageView = null;
    private String mImageUrl;
    private CheckBox retryCheckBox = null;
    private Button okButton = null;
    private Button cancelButton = null;
    /**
     * 0 hides the checkbox in onStart.
     */
    private int mRePlayDay = 0;
    private String mPersonalCode = "";

    /**
     * コンストラクタ
     * @return PersonalInfoSettingDialogFragment
     */
    public static PersonalInfoSettingDialogFragment newInstance() {
        Timber.d("newInstance start :: ");
        PersonalInfoSettingDialogFragment fragment = new PersonalInfoSettingDialogFragment();
        // Arguments stay empty; every value comes from setDialogViewParam and lives only in
        // fields, so a fragment the system recreates starts with defaults.
        fragment.setArguments(new Bundle());
        return fragment;
    }


    /**
     * onCreate onCreateViewを呼ぶ前に呼ばれる
     * @param savedInstanceState
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Timber.d("onCreateDialog start :: ");
        // ダイアログを作成
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        // Null root because the AlertDialog provides the container.
        View alertDialogView = getActivity().getLayoutInflater().inflate(R.layout.fragment_module_personal_information_setting_dialog_layout,
                null);

        builder.setView(alertDialogView);

        //ダイアログ外にタッチしても閉じないようにする
        setCancelable(false);

        mAlertDialog = builder.create();
        // 背景を透過する
        mAlertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        return mAlertDialog;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }




    /**
     * 呼び出し元のアクティビティオブジェクトが生成された時に呼ばれる
     * @param savedInstanceState
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Timber.d("onActivityCreated start :: ");
        if (mAlertDialog == null) {
            return;
        }

        final Dialog dialog = getDialog();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();

        dialog.getWindow().setAttributes(params);

        Timber.d("onActivityCreated end :: ");
    }


    /**
     *   ビューが初めて表示されるとき
     */
    @Override
    public void onStart() {
        super.onStart();

        // getDialog is overridden to return mAlertDialog, which is null before onCreateDialog and
        // after onDestroy.
        if(getDialog() == null)
            return;

        thumnailImageView = (NetworkImageView) getDialog().findViewById(R.id.pis_image_view);
        // Uses the ImageLoader passed to setDialogViewParam.
        thumnailImageView.setImageUrl(mImageUrl, mImageLoader);


        // checkBox
        retryCheckBox = (CheckBox) getDialog().findViewById(R.id.pis_checkBox);

        //checkbox color
        int color1 = ContextCompat.getColor(getContext(), R.color.COL_WINERED);
        int color2 = ContextCompat.getColor(getContext(), R.color.COL_WINERED);
        int[][] states = new int[][] {
                new int[] { android.R.attr.state_checked}, // checked
                new int[] {}  // unchecked
        };
        // Both colours are the same, so the tint does not change with the check state; the checked
        // state is listed first because the empty state set matches any state.
        int[] thumbColors = new int[] {color1, color2};

        CompoundButtonCompat.setButtonTintList(retryCheckBox,new ColorStateList(states, thumbColors));

        if(mRePlayDay == 0){
            // INVISIBLE keeps the checkbox's space in the layout, unlike GONE.
            retryCheckBox.setVisibility(View.INVISIBLE);
        }else{
            retryCheckBox.setVisibility(View.VISIBLE);
            String msgtemp = "%d\u65e5\u9593\u4ee5\u5185\u306f\u8868\u793a\u3057\u306a\u3044";
            // %d in the template receives the day count.
            String msg = String.format(msgtemp, mRePlayDay);
            retryCheckBox.setText(msg);
        }


        // OK Button
        okButton = (Button) getDialog().findViewById(R.id.pis_entry_button);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // プリファレンスの再表示日時を削除
                setRetryEntryCpiDate(true, 10);

                // 閉じる
                dismiss();

                // 登録画面を開く
                {

                    // Built from the validation base URL in Preference plus "?p=" and the personal
                    // code, appended without encoding; it reaches the activity as the
                    // "scheme_query" extra.
                    String urlName = Preference.getPrefCpiUrlEmailValidation()
                            + "?p=" + mPersonalCode;
                    Timber.d("urlName :: " + urlName);
                    Intent intent = new Intent(getActivity().getApplicationContext(), PersonalinfoActivity.class);
                    intent.putExtra("scheme_query", urlName );
                    startActivity(intent);
                }
            }
        });

        // Cancel Button
        cancelButton = (Button) getDialog().findViewById(R.id.pis_cancel_button);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // チェック時は非表示日数後の日時をプリファレンスに保存、未チェック時は削除
                setRetryEntryCpiDate(!retryCheckBox.isChecked(), mRePlayDay);


                // 閉じる
                dismiss();
            }
        });

        // ボタンのカスタマイズ
        GradientDrawable myGrad = new GradientDrawable();
        // One drawable instance with 10 dp corners is shared by both buttons.
        myGrad.setCornerRadius(RenewalUtil.convertDpToPx(getContext(), 10));
        myGrad.setColor(ContextCompat.getColor(getContext(), R.color.COL_BLACK));
        // setBackground exists from API 16; older devices use setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            okButton.setBackground(myGrad);
            cancelButton.setBackground(myGrad);
        } else {
            okButton.setBackgroundDrawable(myGrad);
            cancelButton.setBackgroundDrawable(myGrad);
        }

    }


    /**
     * getDialogメソッドWrapper
     * @return　Dialog
     */
    @Override
    public Dialog getDialog() {
        // Returns the dialog built in onCreateDialog, not the base class's.
        return mAlertDialog;
    }

    /**
     * onDestroy
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // 念のため解放しておく。
        mAlertDialog = null;
    }

    private ImageLoader mImageLoader;

    /**
     * 画像パス、非表示日数、ImageLoader、パーソナルコードをセットする
     * @param imageUrl //画像パス
     * @param rePlayDay //非表示日数
     */
    public void setDialogViewParam(String imageUrl, Integer rePlayDay, ImageLoader imageLoader, String personalCode){
        Timber.d("setDialogViewParam start :: ");
        mImageUrl = imageUrl;
        // The Integer is unboxed here, so a null rePlayDay throws NullPointerException.
        mRePlayDay = rePlayDay;
        mImageLoader = imageLoader;
        mPersonalCode = personalCode;

    }


    /**
     * ダイアログ開ける時間を設定する
     */
    private void setRetryEntryCpiDate(boolean isRetryDelete, int rePlayDay) {
        //　CPI確認PREFERENCE
        Timber.d("setRetryEntryCpiDate isDelete :: " + isRetryDelete + " retryDays :: " + rePlayDay);
        // apply writes in the background, so the value may not be on disk yet when the next
        // activity starts.
        SharedPreferences pref = getContext().getSharedPreferences("cpi_params", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        // ダイアログが開ける日時を設定
        if (isRetryDelete) {
            editor.remove("retryDate");
        } else {
            // レコード追加
            String rePlayDate = getRetryDate(rePlayDay);
            editor.putString("retryDate", rePlayDate);
        }
        editor.apply();
    }

    /**
     *  CPI再表示日を取得
     */
    private String getRetryDate(int addDay) {

        String strDate = "";

        // 日付取得
        Calendar calendar = Calendar.getInstance();
        Date date = new Date();
        calendar.setTime(date);
        // Calendar rolls month and year over as needed; addDay 0 keeps the current moment.
        calendar.add(Calendar.DATE, addDay); // 追加日数

        // 日付取得し文字列に変更
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        strDate = sdf.format(calendar.getTime());

        return strDate;
    }

}
