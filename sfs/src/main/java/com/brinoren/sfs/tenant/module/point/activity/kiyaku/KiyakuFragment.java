/*
 * Builds the terms and birthday entry screen at run time and saves a confirmed birthday.
 * onCreateView appends three parts to the layout's linear_layout: a KiyakuView banner sized from
 * the display, a form with digit-only year, month and day fields, and OK and Back image buttons.
 * OK runs inputCheckForBirthday. All fields empty leaves the screen, a real date not after today
 * opens a confirmation dialog, and anything else shows an alert. Confirming stores the date
 * Base64-encoded under the preference key that PointPurchaseActivity checks, then goes back. A tap
 * on the banner's link button arrives through KiyakuTapRowNum and opens the agreement page.
 */
package com.brinoren.sfs.tenant.module.point.activity.kiyaku;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentTransaction;

import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.common.ui.fragment.renewal.BaseV4Fragment;
import com.brinoren.sfs.tenant.module.base.util.RenewalUtil;
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import timber.log.Timber;

// Kiyaku
public class KiyakuFragment extends BaseV4Fragment implements KiyakuView.IPointKiyaku {
    /**
     * The three edit fields are assigned in onCreateView and read by inputCheckForBirthday and
     * getBirthDate, so validation can only run after the view has been built.
     */
    private EditText m_dayEdit;
    private EditText m_monthEdit;
    private EditText m_yearEdit;
    /**
     * Kept to supply a window token when hiding the soft keyboard before the error alert.
     */
    private View rootView;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragment;

        fragment = inflater.inflate(R.layout.fragment_kiyaku, container, false);
        rootView = fragment;

        ScrollView scrollView = (ScrollView) fragment.findViewById(R.id.scrollView);
        // If the layout lacks either container, the bare view is returned without banner, form or
        // buttons, and the edit fields stay unset.
        if (scrollView == null)
        {
            return fragment;
        }

        LinearLayout extensible_area = (LinearLayout) fragment.findViewById(R.id.linear_layout);
        if (extensible_area == null)
        {
            return fragment;
        }

        // 画像表示エリア追加
        Point sz = getDisplaySize();
        // This constructor already runs a layout pass with these sizes, so getViewHeight below
        // returns the banner height before the view is ever measured.
        KiyakuView m_drawSurface = new KiyakuView(getContext(), sz.x, sz.y);
        m_drawSurface.setOnPointKiyaku(this);
        // Full width, with the height taken from the banner's computed content.
        LinearLayout.LayoutParams d = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, m_drawSurface.getViewHeight(), 1.00f);      //Layout
        m_drawSurface.setLayoutParams(d);       //レイアウト設定
        m_drawSurface.setBackgroundColor(Color.BLACK);
        extensible_area.addView(m_drawSurface);

        // 誕生日入力フォーム追加
        LinearLayout.LayoutParams birthday_layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        Bitmap bitmap = BitmapFactoryInstrumentation.decodeResource(getResources(), R.drawable.kiyaku_outline);;
        float lm = sz.x * 0.1f;
        // sampling scales the outline image to 90% of the screen width, so bitmapWidth is the
        // remaining 10%. At 1080 px wide the image spans 972 px and each side margin is 54 px,
        // which matches where KiyakuView centres the outline with its 0.100 ratio.
        float sampling = (sz.x - lm) / bitmap.getWidth();

        int bitmapWidth = (int)(sz.x - (bitmap.getWidth() * sampling));

        int margin  = dpToPx(15);
        // Lines the form up with the outline's edges, 15dp below the banner.
        birthday_layoutParams.setMargins(bitmapWidth/2, margin, bitmapWidth/2, 0);

        View form_birthday = View.inflate(getContext(), R.layout.point_kiyaku_birthday_layout, null);
        form_birthday.setLayoutParams(birthday_layoutParams);

        // 誕生日入力制限フィルタ
        InputFilter numberOnlyFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (source.toString().matches("^[0-9]+$")) {
                    return source;
                }
                return "";
            }
        };

        // After the digit filter, the year is capped at four characters and month and day at two.
        InputFilter.LengthFilter yFilter = new InputFilter.LengthFilter(4);
        InputFilter.LengthFilter mdFilter = new InputFilter.LengthFilter(2);

        m_yearEdit = (EditText)form_birthday.findViewById(R.id.set_birthday_year_edit);
        m_yearEdit.setFilters(new InputFilter[]{ numberOnlyFilter, yFilter });
        m_monthEdit = (EditText)form_birthday.findViewById(R.id.set_birthday_month_edit);
        m_monthEdit.setFilters(new InputFilter[]{ numberOnlyFilter, mdFilter });
        m_dayEdit =  (EditText)form_birthday.findViewById(R.id.set_birthday_day_edit);
        m_dayEdit.setFilters(new InputFilter[]{ numberOnlyFilter, mdFilter });

        GradientDrawable form_birthday_bg = new GradientDrawable();
        form_birthday_bg.setCornerRadius(32);
        form_birthday_bg.setColor(Color.BLACK);
        form_birthday_bg.setStroke(dpToPx(2),Color.WHITE);
        // setBackground exists from API 16; older devices use setBackgroundDrawable instead.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            form_birthday.setBackground(form_birthday_bg);
        }else{
            form_birthday.setBackgroundDrawable(form_birthday_bg);
        }

        extensible_area.addView(form_birthday);

        // ボタン追加
        View ok_n_back_view = View.inflate(getContext(), R.layout.point_kiyaku_action_btn, null);

        LinearLayout.LayoutParams ok_n_back_btn_layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        // Same side margins as the form, with a 15dp gap above and below.
        ok_n_back_btn_layoutParams.setMargins(bitmapWidth/2, margin, bitmapWidth/2, margin);
        ok_n_back_view.setLayoutParams(ok_n_back_btn_layoutParams);

        extensible_area.addView(ok_n_back_view);

        ImageView action_ok_btn = (ImageView)ok_n_back_view.findViewById(R.id.kiyaku_button_ok);
        action_ok_btn.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        KiyakuOkBtnTap();
                    }
                });

        ImageView action_back_btn = (ImageView)ok_n_back_view.findViewById(R.id.kiyaku_button_back);
        action_back_btn.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Back uses the activity's own back handling, the same path OK takes when
                        // nothing was entered or a date was saved.
                        getActivity().onBackPressed();
                    }
                });

        return fragment;
    }

    /**
     * Needs the fragment to be attached, since getActivity() returns null otherwise.
     */
    public Point getDisplaySize() {
        Activity activity = getActivity();
        WindowManager wm = activity.getWindowManager();
        return RenewalUtil.getDisplaySize(wm, activity);
    }

    private int dpToPx(int dp) {
        float density = getResources().getDisplayMetrics().density;

        // Adding 0.5 before truncating rounds to nearest: 15dp at density 2.75 gives 41.25 + 0.5,
        // then 41.
        return (int)((float)dp * density + 0.5f);
    }

    @Override
    public void KiyakuTapRowNum(int  nItemNumber)
    {
        // KiyakuView reports the index of the image its button belongs to. The outline is index 2,
        // equal to KIYAKU_BTN_LINK, so that button opens the agreement URL in an ACTION_VIEW
        // activity.
        if(nItemNumber == KiyakuView.KIYAKU_BTN_LINK) {
            Log.d("MyDebug", String.format("KIYAKU_BTN_LINK") );
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(com.brinoren.sfs.libapi.core.Property.mapUrl(getString(R.string.point_purchase_agreement_game))));
            startActivity(intent);
        }
    }

    /**
     * フラグメントアニメーション
     */
    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // 次画面表示時のアニメーションを適用
        if (transit == FragmentTransaction.TRANSIT_FRAGMENT_OPEN && enter) {
            // Entering with the open transition set by replaceFragment keeps the default
            // animation.
            return super.onCreateAnimation(transit, enter, nextAnim);
        }
        // 戻る押下時のアニメーションを適用
        if (transit == FragmentTransaction.TRANSIT_FRAGMENT_CLOSE && !enter) {
            // Popping the back stack runs the reverse CLOSE transition, so this fragment slides
            // out to the right as it leaves; every other case falls through to the default.
            return AnimationUtils.loadAnimation(getActivity(), R.anim.slide_out_right);
        }

        return super.onCreateAnimation(transit, enter, nextAnim);
    }

    ////////////////////////////////////////////////////////////////////////////
    private void KiyakuOkBtnTap() {
        // Tri-state result: null for no input, true for a valid date, false for anything else.
        Boolean isValid = inputCheckForBirthday();

        if (isValid == null) {
            //入力が無い
            getActivity().onBackPressed();
        }
        else if (isValid){
            DialogOpen(getBirthDate());
        }
        else {
            Context context = getContext();
            // The keyboard is hidden first so it does not cover the alert.
            InputMethodManager imm = (InputMethodManager)getContext().getSystemService(context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(rootView.getWindowToken(), 0);

            showAlert(getString(R.string.point_purchase_birtyday_not_correct));
        }
    }

    /**
     * Returns null when all three fields are empty. Returns false when only some are filled, when
     * the digits do not form a real calendar date, or when the date is after today, and true
     * otherwise. Each *Empty flag is set true when its field holds text.
     */
    private Boolean inputCheckForBirthday() {
        String yearString = m_yearEdit.getText().toString();
        String monthString = m_monthEdit.getText().toString();
        String dayString = m_dayEdit.getText().toString();

        boolean yearEmpty = false;
        boolean monthEmpty = false;
        boolean dayEmpty = false;

        if (yearString != null && !yearString.isEmpty())
        {
            yearEmpty = true;
        }

        if (monthString != null && !monthString.isEmpty())
        {
            monthEmpty = true;
        }

        if (dayString != null && !dayString.isEmpty())
        {
            dayEmpty = true;
        }

        if (yearEmpty == false && monthEmpty == false && dayEmpty == false)
        {
            return null;
        }

        boolean hasError = false;
        if (yearEmpty == true && monthEmpty == true && dayEmpty == true)
        {
            // The digit filter and the non-empty check leave only digits here. Padding gives the
            // fixed yyyyMMdd shape, so month 3 and day 7 become 03 and 07.
            String dateString = String.format("%04d%02d%02d",
                    Integer.parseInt(yearString),
                    Integer.parseInt(monthString),
                    Integer.parseInt(dayString));

            SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");

            try {
                // Non-lenient parsing rejects values such as month 13, or day 31 in month 4,
                // instead of rolling them into a later month or year.
                format.setLenient(false);
                format.parse(dateString);

                // Every string has the same eight-digit shape, so comparing them as integers
                // follows calendar order. Today itself passes because the test is strictly
                // greater.
                Integer inputBirthdayInt = Integer.parseInt(dateString);

                SimpleDateFormat toDateFormat = new SimpleDateFormat("yyyyMMdd");
                Integer todayInt = Integer.parseInt(toDateFormat.format(new Date()));

                hasError = inputBirthdayInt > todayInt;

            } catch (ParseException e) {
                hasError = true;
            }
        }
        else
        {
            // One or two filled fields count as an error, not as a skip.
            hasError = true;
        }

        if(hasError) {
            return false;
        }

        return true;
    }

    /**
     * Reads the same fields as validation but returns the hyphenated yyyy-MM-dd form. It is only
     * called after inputCheckForBirthday returned true, so every parseInt sees digits.
     */
    private String getBirthDate() {
        String yearString = m_yearEdit.getText().toString();
        String monthString = m_monthEdit.getText().toString();
        String dayString = m_dayEdit.getText().toString();

        String dateString = String.format("%04d-%02d-%02d",
                Integer.parseInt(yearString),
                Integer.parseInt(monthString),
                Integer.parseInt(dayString));

        return dateString;
    }

    /**
     * The plain message set on the builder is replaced after show() with an HTML version. The
     * message TextView can only be looked up once the dialog is shown.
     */
    void DialogOpen(final String dateString) {
        final Context context = getContext();
        AlertDialog.Builder builder = new AlertDialog.Builder(context,R.style.PointPurchaseAlertDialogStyle);

        builder.setMessage(getString(R.string.point_purchase_birtyday_input_data_check));

        // A dialog button dismisses the dialog by default, so the empty handler returns to the
        // form with its fields intact.
        builder.setNeutralButton(getString(R.string.point_purchase_birtyday_re_input), new DialogInterface.OnClickListener() {
            // 再入力ボタン：ダイアログを閉じるのみ
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            // OKボタンをクリックした時の処理
            public void onClick(DialogInterface dialog, int which) {

                String baseStr = dateString;
                // Base64.DEFAULT appends a line break, and PointPurchaseActivity decodes with the
                // same flag. Both sides use the platform default charset for the bytes.
                String encodeStr = Base64.encodeToString(baseStr.getBytes(), Base64.DEFAULT);

                SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getActivity());
                SharedPreferences.Editor editor = pref.edit();

                // commit writes synchronously, so the value is stored before the screen is left
                // and the activity's next start finds it.
                editor.putString("birthday_of_SFSGundamGame", encodeStr).commit();
                Timber.d(("encode = %s"), encodeStr);
                // Leaves by the same back path as the no-input case.
                getActivity().onBackPressed();
            }
        });

        AlertDialog dialog = builder.show();

        // Shows the date and the second confirmation line in red below the question.
        String message = "<p>" + this.getString(R.string.point_purchase_birtyday_input_data_check) + "</p>"
                + "<p><font color=\"red\">" + dateString + "</font></>"
                + "<p><font color=\"red\">" + this.getString(R.string.point_purchase_birtyday_confirmation2) + "</font></p>";
        Spanned str;
        // The one-argument fromHtml is deprecated from API 24, where the flags version takes over.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            str = Html.fromHtml(message, Html.FROM_HTML_MODE_LEGACY);
        } else {
            str = Html.fromHtml(message);
        }
        TextView tv = (TextView) dialog.findViewById(android.R.id.message);
        tv.setTextSize(14);
        if (tv != null) {
            // message
            tv.setText(str);
        }
    }
    ////////////////////////////////////////////////////////////////////////////
}
