/*
 * Edits the signed-in member's profile and sends it to the server: gender, birthday, prefecture or
 * city, nickname, icon, self-introduction and timeline visibility. onCreate runs initialize, which
 * builds the spinners and listeners and shows or hides sections by Preference.getPrefCpi(). It
 * then fills the fields either from serialized member info in the intent or from an
 * SFSUserInfoTask whose callback does the same mapping. The save action and the personal-info
 * button both call registSFSUserInfo, which validates input and sends a RegistSFSUserInfoTask. Its
 * response either finishes with RESULT_OK or, when cpiEditFlag is set, queries the member status
 * and opens PersonalinfoActivity. Icon changes go through SelectUserIconActivity and come back in
 * onActivityResult via the shared mCurrentIcon* fields.
 */
package com.brinoren.sfs.tenant.module.mypage.activity.renewal;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.MimeTypeMap;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.android.volley.toolbox.ImageLoader;
import com.brinoren.sfs.common.core.Preference;
import com.brinoren.sfs.libapi.bean.request.BaseMultipartRequestBean;
import com.brinoren.sfs.libapi.bean.request.RegistSFSUserInfoRequestBean;
import com.brinoren.sfs.libapi.bean.request.SFSUserInfoRequestBean;
import com.brinoren.sfs.libapi.bean.request.renewal.GetCpiMemberStatusRequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.RegistSFSUserInfoResponseBean;
import com.brinoren.sfs.libapi.bean.response.SFSUserInfoResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetCpiMemberStatusResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetSFSUserInfoV2ResponseBean;
import com.brinoren.sfs.libapi.task.RegistSFSUserInfoTask;
import com.brinoren.sfs.libapi.task.SFSUserInfoTask;
import com.brinoren.sfs.libapi.task.listener.RegistSFSUserInfoTaskListener;
import com.brinoren.sfs.libapi.task.listener.SFSUserInfoTaskListener;
import com.brinoren.sfs.libapi.task.listener.renewal.GetCpiMemberStatusTaskListener;
import com.brinoren.sfs.libapi.task.renewal.GetCpiMemberStatusTask;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.common.helper.ActionBarHelper;
import com.brinoren.sfs.tenant.module.base.activity.ModuleBaseActivity;
import com.brinoren.sfs.tenant.module.base.manager.FileManager;
import com.brinoren.sfs.tenant.module.base.manager.LanguageManager;
import com.brinoren.sfs.tenant.module.base.util.FileUtil;
import com.brinoren.sfs.tenant.module.base.util.RenewalUtil;
import com.brinoren.sfs.tenant.module.mypage.activity.SelectUserIconActivity;
import com.brinoren.sfs.tenant.module.premium.activity.PersonalinfoActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Map;

import net.arnx.jsonic.JSON;

/** プロフィール設定画面
 * Set profile screen
 */
public class SetProfileActivity extends ModuleBaseActivity implements View.OnClickListener, SFSUserInfoTaskListener, RegistSFSUserInfoTaskListener {

    // ログ用タグ
    private static final String TAG = "SetProfile";

    // request
    private static final int RESULT_ICON_ACTIVITY	= 1001;

    /**
     * Intent key for a byte array holding a serialized GetSFSUserInfoV2ResponseBean.DataAttr.
     * initialize deserializes it with RenewalUtil.deSerialize; when that yields null, the profile
     * is fetched from the server instead.
     */
    public final static String PARAM_MEMBER_INFO = "edit_profile_memberinfo";

    // メンバーシップＩＤ
    private Integer membershipId = null;
    // 表示用情報
    public final static String PARAM_VIEW_INFO_MSG = "edit_profile_view_info_msg";
    /**
     * Read from PARAM_VIEW_INFO_MSG only when member info came with the intent, and shown as a
     * toast. After a save, a non-empty value together with a nickname equal to
     * R.string.unset_nickname makes the screen finish without the completion toast.
     */
    private String viewInfoMsg = null;
    /**
     * Set to true only by the personal-info button, just before registSFSUserInfo. It tells
     * registSFSUserInfoOnResponse to query the member status instead of finishing. It is reset on
     * validation failure, exception, maintenance and after every response, so a later save from
     * the menu takes the normal path.
     */
    private boolean cpiEditFlag = false; // cpi設定フラグ

    // ユーザー性別選択
    private ArrayAdapter mGenderArrayAdapter = null;// 性別用アダプター
    /**
     * Position 0 is the unselected entry, so a server gender value v is shown at position v + 1
     * and mapped back by subtracting one in registSFSUserInfo.
     */
    private Spinner mGenderSpinner = null;			// 性別用の選択状態
    /**
     * Hidden together with disabling the spinner once a gender has been loaded, so a stored gender
     * cannot be changed here.
     */
    private ImageView mGenderOpenImage = null;			// 性別用の表示制御
    // ユーザー生年月日年入力
    private EditText mEditTextRequestYear = null;
    // ユーザー生年月日月入力
    private EditText mEditTextRequestMonth = null;
    // ユーザー生年月日日入力
    private EditText mEditTextRequestDay = null;
    // 都道府県選択
    private ArrayAdapter mCityArrayAdapter = null;// 都道府県用アダプター
    /**
     * Used only when LanguageManager reports Japanese; otherwise mEditTextRequestCity takes free
     * text. initialize hides whichever of the two inputs does not apply.
     */
    private Spinner mCitySpinner = null;			// 都道府県用の選択状態
    private RelativeLayout mCitySpinnerLayout = null;
    private EditText mEditTextRequestCity = null;
    // ユーザーニックネーム表示用
    private EditText mEditTextRequestNickName = null;
    // ユーザーアイコン画像
    private CircleImageView mIconImageView = null;

    // ユーザー自己紹介
    private EditText mEditTextRequestProfile = null;

    // 選択中のアイコン
    private Integer mCurrentIconId = null;
    /**
     * Icon selection state shared by onActivityResult, onClick, updateIconImage and
     * registSFSUserInfo. A non-null URL decides how the preview is drawn. An id of 0 or more is
     * sent as icon_id; otherwise the file at mCurrentIconFilePath is uploaded.
     */
    private String mCurrentIconUrl = null;
    private String mCurrentIconFilePath = null;

    // ネットワークイメージローダ
    private ImageLoader mImageLoader;
    // サーバーへ問い合わせ時に現在表示しているデータを保存
    private String mCurrentNickName;
    /**
     * Values as last loaded from or saved to the server; mCurrentNickName is compared with
     * R.string.unset_nickname after a save.
     */
    private String mCurrentProfile;
    /**
     * Captured when the request is sent and copied into mCurrentNickName and mCurrentProfile only
     * on a successful response, so text typed while the request runs does not affect them.
     */
    private String mRequestName;
    private String mRequestProfile;

    // Menu用ID
    private static final int MENU_ID_SAVE = Menu.FIRST;


    // 公開フラグ
    private boolean mProfilePrivateFlg = false;
    /**
     * mProfilePrivateFlg is true when the profile is private, while a checked switch means public;
     * the listener and both loaders keep this inverted relation.
     */
    private Switch  mProfilePrivateFlgSwitch = null;

    /**
     * Live character counters for the nickname and self-introduction, updated by the two
     * TextWatchers at the end of the class.
     */
    private TextView mNicknameNowLength;
    private TextView mProfileNowLength;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initialize, because initialize looks up every view by id.
        setContentView(R.layout.activity_module_set_profile);
        initialize();
    }

    /*
     * (非 Javadoc)
     * @see android.app.Activity#onActivityResult(int, int, android.content.Intent)
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the icon picker's request code is handled. A cancelled result leaves the previous
        // icon selection untouched.
        switch (requestCode) {
            case RESULT_ICON_ACTIVITY:
                // 画像選択完了
                if (resultCode == RESULT_OK) {
                    // When the extra is missing the id becomes -1, which is below 0, so
                    // registSFSUserInfo falls through to uploading mCurrentIconFilePath instead of
                    // sending an icon id.
                    mCurrentIconId = data.getIntExtra("SelectIconId", -1);
                    mCurrentIconUrl = data.getStringExtra("SelectIconUrl");
                    mCurrentIconFilePath = data.getStringExtra("SelectIconFilePath");
                    // Redraws the preview from the new selection; the server sees it only at the
                    // next save.
                    updateIconImage();
                }
                break;
            default:
                break;
        }
    }

    /**
     * A URL takes precedence over a local file; the URL branch loads through the shared image
     * loader.
     */
    private void updateIconImage() {
        if (mCurrentIconUrl != null) {
            // サーバーのイメージを表示する
            mIconImageView.setImageUrl(null, null);
            mIconImageView.setImageUrl(mCurrentIconUrl, mImageLoader);
        } else {
            // ローカルファイルのイメージを表示する
            FileManager fileManager = new FileManager(this);
            // BitmapFactory.decodeFile returns null when the file cannot be decoded, which leaves
            // the view without a bitmap.
            Bitmap bitmap = BitmapFactory.decodeFile(mCurrentIconFilePath);
            mIconImageView.setImageBitmap(bitmap);
        }
    }

    /**
     * 画面の初期化
     */
    public void initialize() {
        ActionBarHelper.setDefaultNoIndicator(this);
        // Action bar without the home indicator, titled with the profile label.
        ActionBarHelper.setTitle(this, getResources().getString(R.string.mypage_name_profile));

        // The membership id defaults to -1 when absent and is only forwarded to the icon picker.
        Intent intent = getIntent();
        if (intent != null) {
            // メンバーシップＩＤ
            membershipId = intent.getIntExtra("MembershipId", -1);
        }

        ///用意した文字列配列からArrayAdapterを生成する(性別項目)
        mGenderArrayAdapter = ArrayAdapter.createFromResource(
                this, R.array.mypage_profile_gender, android.R.layout.simple_spinner_item);

        //アダプターの設定
        mGenderArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // The adapter comes from the R.array.mypage_profile_gender resource, whose first entry
        // serves as "not selected".
        mGenderSpinner = (Spinner) findViewById(R.id.profile_gender_spinner);
        mGenderSpinner.setAdapter(mGenderArrayAdapter);
        //リスナーの登録
        mGenderSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Recolors the displayed item after a selection. Any exception, such as a missing
                // child view, is ignored so that a selection never fails.
                try {
                    //選択時色を変更
                    ((TextView)parent.getChildAt(0)).setTextColor(ContextCompat.getColor(getBaseContext(),
                            R.color.COL_BOLD_TEXT_BODY));

                } catch (Exception e) {
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        mGenderOpenImage = (ImageView)findViewById(R.id.profile_gender_open_image);

        mEditTextRequestYear = (EditText) findViewById(R.id.set_birthday_year_edit);
        mEditTextRequestMonth = (EditText) findViewById(R.id.set_birthday_month_edit);
        mEditTextRequestDay = (EditText) findViewById(R.id.set_birthday_day_edit);

        mCitySpinnerLayout = (RelativeLayout) findViewById(R.id.profile_city_spinner_layout);
        mCitySpinner = (Spinner) findViewById(R.id.profile_city_spinner);
        mEditTextRequestCity = (EditText) findViewById(R.id.set_city_edit);

        LanguageManager languageManager = new LanguageManager(this);
        // Japanese users choose from a fixed list loaded from the city_jp.json asset; other
        // languages type the city freely.
        if (languageManager.isJapanese()) {
            ///アセットのJSONからArrayAdapterを生成
            FileUtil fileUtil = new FileUtil(this);
            String aseetFileContents = fileUtil.getAseetFileContents(this, "city_jp.json");
            // The asset decodes to a list of maps, and only each map's "name" value is used as a
            // spinner entry.
            ArrayList cityJsonData = JSON.decode(aseetFileContents);

            ArrayList<String> cityArray = new ArrayList<>();
            // The leading empty entry means "not set"; registSFSUserInfo turns an empty selection
            // into null before sending.
            cityArray.add("");
            for (Object object:cityJsonData) {
                Map<String, Object> cityMap = (Map<String, Object>)object;
                cityArray.add((String)cityMap.get("name"));
            }

            mCityArrayAdapter = new ArrayAdapter<>(
                    this, android.R.layout.simple_spinner_item, cityArray);

            //アダプターの設定
            mCityArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            mCitySpinner.setAdapter(mCityArrayAdapter);
            //リスナーの登録
            mCitySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Same recoloring as the gender spinner, with exceptions ignored.
                    try {
                        //選択時色を変更
                        ((TextView)parent.getChildAt(0)).setTextColor(ContextCompat.getColor(getBaseContext(),
                                R.color.COL_BOLD_TEXT_BODY));

                    } catch (Exception e) {
                    }
                }
                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
            // In Japanese mode only the spinner row stays visible.
            mEditTextRequestCity.setVisibility(View.GONE);

        }else{
            // In other languages the spinner row is hidden and the free-text city field is used.
            mCitySpinnerLayout.setVisibility(View.GONE);
        }

        mEditTextRequestNickName = (EditText) findViewById(R.id.set_nickname_edit);
        mNicknameNowLength = (TextView) findViewById(R.id.length_now_nickname);

        // Keeps mNicknameNowLength in step with the nickname length as the user types.
        mEditTextRequestNickName.addTextChangedListener(nicknameTextWatcher);

        // アイコン画像
        mIconImageView = (CircleImageView) findViewById(R.id.mypage_profile_icon_image);
        // The application-wide Volley ImageLoader is used for every icon loaded by URL.
        mImageLoader = ((TenantApplication) getApplication()).getImageLoader();
        // 変更ボタン
        View changeImageButton = findViewById(R.id.mypage_profile_icon_change_button);
        // Both this button and the personal-info button are dispatched in onClick.
        changeImageButton.setOnClickListener(this);

        // ユーザー自己紹介
        mEditTextRequestProfile = (EditText) findViewById(R.id.set_profile_edit);
        mProfileNowLength = (TextView) findViewById(R.id.length_now_profile);

        mEditTextRequestProfile.addTextChangedListener(profileTextWatcher);

        // 公開／非公開フラグ
        mProfilePrivateFlgSwitch = (Switch) findViewById(R.id.set_profile_private_flg);
        mProfilePrivateFlgSwitch.setOnCheckedChangeListener(profilePrivateCheckedChangeListener);

        // With the preference on, gender, birthday and prefecture are hidden and the personal-info
        // button appears. Their views are still read by registSFSUserInfo, so values loaded from
        // the server are still sent.
        if (Preference.getPrefCpi()) {
            // cpi有効
            findViewById(R.id.set_profile_sex_layout).setVisibility(View.GONE); // 性別を非表示
            findViewById(R.id.set_profile_birthday_layout).setVisibility(View.GONE); // 生年月日を非表示
            findViewById(R.id.set_profile_prefectures_layout).setVisibility(View.GONE); // 都道府県を非表示
            findViewById(R.id.set_profile_nickname_layout).setVisibility(View.VISIBLE); // ニックネーム
            findViewById(R.id.set_profile_icon_layout).setVisibility(View.VISIBLE); // アイコン変更
            findViewById(R.id.set_profile_inroduction_layout).setVisibility(View.VISIBLE); // 自己紹介
            findViewById(R.id.set_profile_release_layout).setVisibility(View.VISIBLE); // 自身のタイムラインの公開
            findViewById(R.id.set_profile_personal_infomation_layout).setVisibility(View.VISIBLE); // 個人情報
            // 個人情報設定押下時のリスナー
            View commonPersonalInfomationEditButton = findViewById(R.id.common_personal_infomation_edit_layout);
            // Only registered in this branch; otherwise the personal-info row is hidden and has no
            // listener.
            commonPersonalInfomationEditButton.setOnClickListener(this);
        } else {
            // cpi無効
            findViewById(R.id.set_profile_sex_layout).setVisibility(View.VISIBLE); // 性別を表示
            findViewById(R.id.set_profile_birthday_layout).setVisibility(View.VISIBLE); // 生年月日を表示
            findViewById(R.id.set_profile_prefectures_layout).setVisibility(View.VISIBLE); // 都道府県を表示
            findViewById(R.id.set_profile_nickname_layout).setVisibility(View.VISIBLE); // ニックネーム
            findViewById(R.id.set_profile_icon_layout).setVisibility(View.VISIBLE); // アイコン変更
            findViewById(R.id.set_profile_inroduction_layout).setVisibility(View.VISIBLE); // 自己紹介
            findViewById(R.id.set_profile_release_layout).setVisibility(View.VISIBLE); // 自身のタイムラインの公開
            findViewById(R.id.set_profile_personal_infomation_layout).setVisibility(View.GONE); // 個人情報
        }

        // Three start paths. Member info passed in the intent is displayed at once. Otherwise the
        // profile is fetched with SFSUserInfoTask behind a progress dialog, and
        // SFSUserInfoOnResponse fills the fields. Every path sends the same analytics event.
        if (intent != null) {
            byte[] b = intent.getByteArrayExtra(SetProfileActivity.PARAM_MEMBER_INFO);
            // A null result, for example when nothing was passed, falls through to fetching from
            // the server.
            GetSFSUserInfoV2ResponseBean.DataAttr memberInfo = (GetSFSUserInfoV2ResponseBean.DataAttr) RenewalUtil.deSerialize(b);
            if (memberInfo != null) {
                // マイページ情報の表示
                displayUserInfo(memberInfo);
                sendAnalytics("マイページ/プロフィールの変更");

                if (intent != null) {
                    // The message is only read when member info was passed; the fetch path never
                    // sets viewInfoMsg.
                    viewInfoMsg = intent.getStringExtra(SetProfileActivity.PARAM_VIEW_INFO_MSG);
                    if (viewInfoMsg != null && viewInfoMsg.length() > 0) {
                        // メッセージがある場合はポップアップで表示
                        Toast.makeText(this, viewInfoMsg, Toast.LENGTH_LONG).show();
                    }
                }
            } else {
                // ユーザー情報取得要求
                SFSUserInfoRequestBean requestBean = new SFSUserInfoRequestBean();
                SFSUserInfoTask task = new SFSUserInfoTask();
                // The listener must be set before execute so that the response, exception and
                // maintenance callbacks reach this activity.
                task.setListener(this);
                task.execute(requestBean);

                // プログレス表示
                showProgressDialog(getString(R.string.search_result_server_progress));
                sendAnalytics("マイページ/プロフィールの変更");
            }
        } else {
            // ユーザー情報取得要求
            SFSUserInfoRequestBean requestBean = new SFSUserInfoRequestBean();
            SFSUserInfoTask task = new SFSUserInfoTask();
            task.setListener(this);
            // Same fetch as above, for when the activity has no intent.
            task.execute(requestBean);

            // プログレス表示
            showProgressDialog(getString(R.string.search_result_server_progress));
            sendAnalytics("マイページ/プロフィールの変更");
        }

    }

    @Override
    public void onClick(View view) {
        // Dispatches the two click targets registered in initialize.
        switch (view.getId()) {
            case R.id.mypage_profile_icon_change_button:
                Intent iconIntent = new Intent(this, SelectUserIconActivity.class);
                // Passes the current selection so the picker can show it. The result returns to
                // onActivityResult under RESULT_ICON_ACTIVITY.
                iconIntent.putExtra("MembershipId", membershipId);
                iconIntent.putExtra("SelectIconId", mCurrentIconId);
                iconIntent.putExtra("SelectIconUrl", mCurrentIconUrl);
                iconIntent.putExtra("SelectIconFilePath", mCurrentIconFilePath);
                startActivityForResult(iconIntent, RESULT_ICON_ACTIVITY);
                break;
            case R.id.common_personal_infomation_edit_layout:
                // The profile is saved first. getCpiMemberStatus runs only after a response that
                // has a header, because registSFSUserInfoOnResponse checks this flag.
                cpiEditFlag = true;
                registSFSUserInfo();
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // One menu item whose custom action view takes the click, so saving is handled by the
        // listener below rather than by onOptionsItemSelected.
        MenuItem item = menu.add(Menu.NONE, MENU_ID_SAVE, Menu.NONE, "");
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        item.setActionView(R.layout.view_module_mypage_profile_menu_button_save);

        // The click listener is attached to the action view because a custom view does not route
        // taps to the menu item.
        View actionView = item.getActionView();
        actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ユーザー情報更新要求
                registSFSUserInfo();
            }
        });
        // Returning true makes the menu visible.
        return true;
    }

    /** ユーザー情報更新要求
     */
    private void registSFSUserInfo() {
        // Validates the form, builds the request and sends it. An empty nickname or an invalid
        // birthday stops here with a toast and clears cpiEditFlag.
        String nickname = mEditTextRequestNickName.getText().toString();

        if (nickname != null && !nickname.isEmpty()) {
            // 空でない場合
            if(!inputCheckForBirthday()) {
                // Shown for a partly filled birthday or a date that does not exist, as decided by
                // inputCheckForBirthday.
                Toast.makeText(this, getResources().getString(R.string.mypage_profile_birthday_error), Toast.LENGTH_LONG).show();
                cpiEditFlag = false;
                return;
            }

            // 性別
            Integer ext_sex = null;
            // Position 0 maps to null, meaning not set. For example, position 2 becomes ext_sex 1,
            // the same value that displayUserInfo shows at 1 + 1.
            int selectIndex = mGenderSpinner.getSelectedItemPosition();
            // 先頭は未選択の項目なので-1する
            if (selectIndex > 0) {
                ext_sex = --selectIndex;
            }

            // 誕生日
            String year = mEditTextRequestYear.getText().toString();
            String month = mEditTextRequestMonth.getText().toString();
            String day = mEditTextRequestDay.getText().toString();
            Integer ext_birthday = null;
            // 誕生日のみ、YYYYMMDDで登録
            // 3つのEditに入力がある場合のみ、変換処理する
            if (year != null && !year.isEmpty()) {
                // Checking only the year is enough because inputCheckForBirthday already required
                // all three fields or none. For example, "1990", "4", "7" format to "19900407" and
                // parse to 19900407.
                ext_birthday = Integer.parseInt(String.format("%04d%02d%02d", Integer.parseInt(year), Integer.parseInt(month), Integer.parseInt(day)));
            }

            // 都道府県
            String ext_city = null;
            // The value is read from whichever city input initialize left visible for the current
            // language.
            LanguageManager languageManager = new LanguageManager(this);
            if (languageManager.isJapanese()) {
                ext_city = (String)mCitySpinner.getSelectedItem();
            }else{
                ext_city = mEditTextRequestCity.getText().toString();
            }

            // 未設定の場合はnullを送る
            if (ext_city == null || ext_city.isEmpty()) {
                // The blank first spinner entry or an empty text field is sent as null.
                ext_city = null;
            }

            mRequestName = nickname;

            // ニックネームから改行を削除
            mRequestName = mRequestName.replaceAll(System.getProperty("line.separator"), "");

            // Captured here and copied into mCurrentProfile on success.
            mRequestProfile = mEditTextRequestProfile.getText().toString();

            //キーボードを閉じる
            mEditTextRequestNickName.onEditorAction(EditorInfo.IME_ACTION_DONE);
            mEditTextRequestProfile.onEditorAction(EditorInfo.IME_ACTION_DONE);
            // Each field gets IME_ACTION_DONE, so the keyboard closes whichever field has focus.
            mEditTextRequestYear.onEditorAction(EditorInfo.IME_ACTION_DONE);
            mEditTextRequestMonth.onEditorAction(EditorInfo.IME_ACTION_DONE);
            mEditTextRequestDay.onEditorAction(EditorInfo.IME_ACTION_DONE);
            mEditTextRequestCity.onEditorAction(EditorInfo.IME_ACTION_DONE);

            // All three ext_* fields are set even when hidden by the cpi preference; null values
            // mean not set.
            RegistSFSUserInfoRequestBean requestBean = new RegistSFSUserInfoRequestBean();
            requestBean.setExt_sex(ext_sex);
            requestBean.setExt_birthday(ext_birthday);
            requestBean.setExt_city(ext_city);
            // ユーザー名
            requestBean.setUsername(mRequestName);
            // アイコンを設定する場合
            if (mCurrentIconId != null && mCurrentIconId >= 0) {
                // アイコンIdがある、アイコンIDを設定
                requestBean.setIcon_id(mCurrentIconId);
            } else {
                // Used only when no icon id of 0 or more is present. createMultiPartByte returns
                // null when the file cannot be loaded, and that null is passed to setImage. With
                // neither an id nor a path, no icon field is set.
                if (mCurrentIconFilePath != null) {
                    BaseMultipartRequestBean.MultipartByte multipartByte = createMultiPartByte(new File(mCurrentIconFilePath).getName(), mCurrentIconFilePath);
                    requestBean.setImage(multipartByte);
                }
            }

            // The self-introduction is sent as typed, with no newline removal, unlike the
            // nickname.
            requestBean.setProfile(mRequestProfile);

            // 公開／非公開フラグ
            if (mProfilePrivateFlg) {
                // 1 marks the profile private and 0 public, matching how displayUserInfo reads
                // profile_private_flg.
                requestBean.setProfile_private_flg(1);
            } else {
                requestBean.setProfile_private_flg(0);
            }

            RegistSFSUserInfoTask task = new RegistSFSUserInfoTask();
            task.setListener(this);
            // The outcome arrives in registSFSUserInfoOnResponse, OnException or OnMentenance, and
            // each of them hides the progress dialog shown below.
            task.execute(requestBean);

            // プログレス表示
            showProgressDialog(getString(R.string.search_result_server_progress));

        } else {
            // 空の場合
            Toast.makeText(this, getResources().getString(R.string.mypage_rename_editText_hint), Toast.LENGTH_LONG).show();
            // Cleared so that a later save from the menu is not treated as a personal-info edit.
            cpiEditFlag = false;
        }
    }

    /**
     * 生年月日入力チェック.
     */
    private boolean inputCheckForBirthday() {
        // Returns true when all three fields are empty, or when all three are filled and form a
        // real date. A partial entry or an impossible date returns false.
        boolean isDateError = false;

        String year = mEditTextRequestYear.getText().toString();
        String month = mEditTextRequestMonth.getText().toString();
        String day = mEditTextRequestDay.getText().toString();

        // チェック結果用フラグ
        boolean hasYear = false;
        boolean hasMonth = false;
        boolean hasDay = false;

        hasYear = (year != null && !year.isEmpty());
        hasMonth = (month != null && !month.isEmpty());
        hasDay = (day != null && !day.isEmpty());

        // いずれかに入力がある場合は、3つすべての入力と日付の妥当性をチェックする
        if (hasYear || hasMonth || hasDay) {
            if (hasYear && hasMonth && hasDay) {
                // Zero-padding fits the yyyyMMdd pattern; for example, "2000", "1", "5" become
                // "20000105".
                String birthday = String.format("%04d%02d%02d", Integer.parseInt(year), Integer.parseInt(month), Integer.parseInt(day));
                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
                try {
                    // With leniency off, a date like "20230230" throws ParseException instead of
                    // rolling over to 2 March.
                    sdf.setLenient(false);
                    sdf.parse(birthday);
                } catch (ParseException ex) {
                    isDateError = true;
                }
            } else {
                // Only some of the three fields are filled, so the birthday is treated as an
                // error.
                isDateError = true;
            }
        }
        // Inverted so that true means the input may be sent.
        return !isDateError;
    }

    /** ファイルデータよりbyteデータを作成する
     * @param name
     * @param fileName
     * @return
     */
    private BaseMultipartRequestBean.MultipartByte createMultiPartByte(String name, String fileName) {
        // Reads the whole file at fileName through FileManager.loadFile and returns null when no
        // data comes back. name becomes the part's file name, which the caller takes from the last
        // path segment.
        FileManager fileManager = new FileManager(this);

        byte[] byteData = fileManager.loadFile(fileName);
        if (byteData == null) {
            return null;
        }

        String extension = getFileExtension(fileName);

        // The content type is derived from the extension; for example, "icon.png" gives "png" and
        // then "image/png". An unknown extension gives null.
        String contentType = getFileMimeType(extension);

        BaseMultipartRequestBean.MultipartByte multipartByte = new BaseMultipartRequestBean.MultipartByte(byteData, name, contentType);

        return multipartByte;
    }

    /** byteデータよりマルチパートデータを作成する
     * @param name
     * @param byteData
     * @return
     */
    private BaseMultipartRequestBean.MultipartByte createMultiPartByte(String name, byte[] byteData) {
        // Same result as the path overload, but from bytes already in memory; the extension is
        // taken from name. A null or empty name, or null data, returns null.
        FileManager fileManager = new FileManager(this);

        if (name == null || name.isEmpty()) {
            return null;
        }

        if (byteData == null) {
            return null;
        }

        String extension = getFileExtension(name);

        String contentType = getFileMimeType(extension);

        BaseMultipartRequestBean.MultipartByte multipartByte = new BaseMultipartRequestBean.MultipartByte(byteData, name, contentType);

        return multipartByte;
    }

    /** 拡張子に対応したコンテントタイプを取得する
     * @param extension
     * @return
     */
    private String getFileMimeType(String extension) {
        MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
        // Returns null when Android's MIME table has no entry for the extension.
        return mimeTypeMap.getMimeTypeFromExtension(extension);
    }

    /** ファイルパスより拡張子を取得する
     * @param filePath
     * @return
     */
    private String getFileExtension(String filePath) {
        // Returns the extension without the dot, or an empty string when none is found.
        return MimeTypeMap.getFileExtensionFromUrl(filePath);
    }

    @Override
    public void registSFSUserInfoOnResponse(RegistSFSUserInfoResponseBean responseBean) {
        Log.d(TAG, "registSFSUserInfoOnResponse");
        // Nothing happens unless both the response and its header are non-null; in every case the
        // progress dialog is hidden at the end.
        if (responseBean != null) {
            // 取得成功

            // header
            BaseResponseBean.HeadAttr headAttr = responseBean.getHead();
            if (headAttr != null) {
                String message = headAttr.getMessage();
                if (message != null && !message.isEmpty()) {
                    Log.d(TAG, "msg:" + message);
                }

                // Personal-info path: the status query opens the next screen later, and this
                // activity stays open until then.
                if (cpiEditFlag) {
                    getCpiMemberStatus();
                    cpiEditFlag = false;
                } else {
                    // 結果
                    mCurrentNickName = mRequestName;
                    mCurrentProfile = mRequestProfile;
                    // When the screen was opened with a message and the nickname still equals the
                    // unset placeholder, it closes with RESULT_OK and no completion toast.
                    if (viewInfoMsg != null && viewInfoMsg.length() > 0) {
                        if (mCurrentNickName.equals(getString(R.string.unset_nickname))) {
                            setResult(RESULT_OK);
                            finish();
                            return;
                        }

                    }
                    Toast.makeText(this, getResources().getString(R.string.mypage_profile_settings_complete), Toast.LENGTH_LONG).show();
                    setResult(RESULT_OK);
                    // The caller receives RESULT_OK after a normal save.
                    finish();
                }
            }
        } else {
            // 想定外のデータ
        }

        // Cleared here as well, so a response without a header also resets the flag.
        cpiEditFlag = false;
        // プログレスを終了
        hideProgressDialog();
    }

    @Override
    public void registSFSUserInfoOnException(Exception e) {
        // Hides the progress dialog and shows the error; the form stays filled so the user can
        // retry.
        Log.d(TAG, "registSFSUserInfoOnException");
        // ダイアログを消す
        hideProgressDialog();
        // エラー表示
        showError(e);

        // Cleared so that the next save from the menu does not run the personal-info flow.
        cpiEditFlag = false;
    }

    @Override
    public void registSFSUserInfoOnMentenance(BaseResponseBean responseBean) {
        // Hides the progress dialog, then shows the maintenance notice from the response.
        Log.d(TAG, "registSFSUserInfoOnMentenance");
        // ダイアログを消す
        hideProgressDialog();
        // メンテナンス中
        showMaintain(responseBean);

        // Cleared for the same reason as on an exception.
        cpiEditFlag = false;
    }

    /**
     * マイページ情報の表示.
     *
     * @param memberInfo
     */
    private void displayUserInfo(GetSFSUserInfoV2ResponseBean.DataAttr memberInfo) {
        // Fills the form from member info passed in the intent. A gender or birthday that already
        // has a value is locked, so only empty ones stay editable.
        Log.d(TAG, "Display gain User Datas.");
        if (memberInfo != null) {
            // 性別
            Integer sex = memberInfo.getExt_sex();
            if (sex != null) {
                // For example, a server value of 0 selects position 1, just after the unselected
                // entry.
                mGenderSpinner.setSelection(sex + 1);
                mGenderSpinner.setEnabled(false);
                mGenderOpenImage.setVisibility(View.GONE);
            } else {
                //何もしない。
            }

            // 誕生日
            Integer birthday = memberInfo.getExt_birthday();
            if (birthday != null) {
                String birthday_str = String.valueOf(birthday);
                // The birthday is stored as an integer YYYYMMDD. Only 8-digit values are split;
                // for example, 19900407 gives "1990", "04", "07". Any other length leaves the
                // fields empty and editable.
                if (birthday_str.length() == 8) {
                    String year = birthday_str.substring(0, 4);
                    String month = birthday_str.substring(4, 6);
                    String day = birthday_str.substring(6, 8);

                    mEditTextRequestYear.setText(year);
                    mEditTextRequestMonth.setText(month);
                    mEditTextRequestDay.setText(day);

                    mEditTextRequestYear.setEnabled(false);
                    mEditTextRequestMonth.setEnabled(false);
                    mEditTextRequestDay.setEnabled(false);
                }
            }

            // 都道府県
            String city = memberInfo.getExt_city();
            LanguageManager languageManager = new LanguageManager(this);
            if (city != null) {
                if (languageManager.isJapanese()) {
                    // 選択されている値がリストにあるかチェック
                    int position = mCityArrayAdapter.getPosition(city);
                    if (position == -1) {
                        // リストにない場合は追加
                        mCityArrayAdapter.insert(city, 1);
                        position = 1;
                    }
                    mCitySpinner.setSelection(position);
                } else {
                    mEditTextRequestCity.setText(city);
                }
            }

            //ニックネーム
            String nickname = memberInfo.getNickname();
            mEditTextRequestNickName.setText(nickname);
            // Becomes the baseline nickname until a successful save replaces it.
            mCurrentNickName = nickname;

            // アイコン
            String iconData = memberInfo.getIcon();
            if (iconData != null) {
                // A null URL leaves the layout's default image in place.
                mIconImageView.setImageUrl(iconData, mImageLoader);
            }
            mCurrentIconUrl = iconData;
            // The id is kept so that an unchanged icon is sent back by id; with a null id and no
            // local file, no icon field is sent.
            mCurrentIconId = memberInfo.getIcon_id();

            // 自己紹介
            String profile = memberInfo.getProfile();
            mEditTextRequestProfile.setText(profile);
            mCurrentProfile = profile;

            Integer prifile_private_flg = memberInfo.getProfile_private_flg();
            // 1 == 非公開
            if(prifile_private_flg != null && 1 == prifile_private_flg ) {
                mProfilePrivateFlgSwitch.setChecked(false);
                mProfilePrivateFlg = true;
            }else{
                //上記以外は公開
                mProfilePrivateFlgSwitch.setChecked(true);
                mProfilePrivateFlg = false;
            }

        }
    }

    @Override
    public void SFSUserInfoOnResponse(SFSUserInfoResponseBean responseBean) {
        Log.d(TAG, "SFSUserInfoOnResponse");
        if (responseBean != null) {
            // 取得成功

            // header
            BaseResponseBean.HeadAttr headAttr = responseBean.getHead();
            if (headAttr != null) {
                String message = headAttr.getMessage();
                if (message != null && !message.isEmpty()) {
                    Log.d(TAG, "msg:" + message);
                }

                // データ
                SFSUserInfoResponseBean.DataAttr dataAttr = responseBean.getData();
                if (dataAttr != null) {
                    // 性別
                    Integer sex = dataAttr.getExt_sex();
                    if (sex != null) {
                        mGenderSpinner.setSelection(sex + 1);
                        mGenderSpinner.setEnabled(false);
                        mGenderOpenImage.setVisibility(View.GONE);
                    } else {
                        //何もしない。
                    }

                    // 誕生日
                    Integer birthday = dataAttr.getExt_birthday();
                    if (birthday != null) {
                        String birthday_str = String.valueOf(birthday);
                        if (birthday_str.length() == 8) {
                            String year = birthday_str.substring(0, 4);
                            String month = birthday_str.substring(4, 6);
                            String day = birthday_str.substring(6, 8);

                            mEditTextRequestYear.setText(year);
                            mEditTextRequestMonth.setText(month);
                            mEditTextRequestDay.setText(day);

                            mEditTextRequestYear.setEnabled(false);
                            mEditTextRequestMonth.setEnabled(false);
                            mEditTextRequestDay.setEnabled(false);
                        }
                    }

                    // 都道府県
                    String city = dataAttr.getExt_city();
                    LanguageManager languageManager = new LanguageManager(this);
                    if (city != null) {
                        if (languageManager.isJapanese()) {
                            // 選択されている値がリストにあるかチェック
                            int position = mCityArrayAdapter.getPosition(city);
                            if (position == -1) {
                                // リストにない場合は追加
                                mCityArrayAdapter.insert(city, 1);
                                position = 1;
                            }
                            mCitySpinner.setSelection(position);
                        } else {
                            mEditTextRequestCity.setText(city);
                        }
                    }

                    //ニックネーム
                    String nickname = dataAttr.getUsername();
                    mEditTextRequestNickName.setText(nickname);
                    // Becomes the baseline nickname until a successful save replaces it.
                    mCurrentNickName = nickname;

                    // アイコン
                    String iconData = dataAttr.getIcon();
                    if (iconData != null) {
                        mIconImageView.setImageUrl(iconData, mImageLoader);
                    }
                    mCurrentIconUrl = iconData;
                    // Same icon handling as displayUserInfo: the URL drives the preview and the id
                    // is resent on save.
                    mCurrentIconId = dataAttr.getIcon_id();

                    // 自己紹介
                    String profile = dataAttr.getProfile();
                    mEditTextRequestProfile.setText(profile);
                    mCurrentProfile = profile;

                    //非公開
                    mProfilePrivateFlgSwitch.setChecked(false);
                    // No visibility flag is read from this response; the switch is always
                    // unchecked and mProfilePrivateFlg set to true.
                    mProfilePrivateFlg = true;
                }
            }

        } else {
            // 想定外のデータ
        }

        // プログレスを終了
        hideProgressDialog();
    }


    @Override
    public void SFSUserInfoOnException(Exception e) {
        // Hides the progress dialog and shows the error; the fields keep whatever they held before
        // the fetch.
        Log.d(TAG, "SFSUserInfoOnException");
        // ダイアログを消す
        hideProgressDialog();
        // エラー表示
        showError(e);
    }


    @Override
    public void SFSUserInfoOnMentenance(BaseResponseBean responseBean) {
        // Hides the progress dialog, then shows the maintenance notice.
        Log.d(TAG, "SFSUserInfoOnMentenance");
        // ダイアログを消す
        hideProgressDialog();
        // メンテナンス中
        showMaintain(responseBean);
    }

    /**
     * CPI会員ステータス取得処理
     *
     */
    private void getCpiMemberStatus() {
        // リクエストパラメータの設定
        GetCpiMemberStatusRequestBean requestBean = new GetCpiMemberStatusRequestBean();

        // The request carries no parameters. Only a response with a non-null register status leads
        // anywhere; exceptions and maintenance do nothing, so the activity stays open, and
        // registSFSUserInfoOnResponse has already hidden the progress dialog.
        GetCpiMemberStatusTask task = new GetCpiMemberStatusTask();
        // サーバへアクセス
        task.set_listener(new GetCpiMemberStatusTaskListener() {
            @Override
            public void GetCpiMemberStatusResponse(GetCpiMemberStatusResponseBean responseBean) {
                // 登録ステータスが取得できた場合は個人情報画面を表示
                if (responseBean != null && responseBean.getData() != null) {
                    if (responseBean.getData().getCpi_register_status() != null) {
                        // The null check matters because the status is unboxed into
                        // showPersonalInfo's int parameter.
                        showPersonalInfo(responseBean.getData().getCpi_personal_code(), responseBean.getData().getCpi_register_status());
                    }
                }
            }

            // 何も表示しない
            @Override
            public void GetCpiMemberStatusException(Exception e) {
            }

            // 何も表示しない
            @Override
            public void GetCpiMemberStatusMaintenance(BaseResponseBean baseResponseBean) {
            }
        });
        task.execute(requestBean);
    }

    private void showPersonalInfo(String pCode, int registerStatus) {
        String pCodeUrl = "";
        // Status 1 selects the email-validation URL; every other status selects the general
        // personal-info URL.
        if (registerStatus == 1) {
            pCodeUrl = Preference.getPrefCpiUrlEmailValidation();
        } else {
            pCodeUrl = Preference.getPrefCpiUrl();
        }
        // An empty configured URL leaves this screen open with nothing opened. Otherwise the URL
        // followed by "?p=" and the code is handed to PersonalinfoActivity, and this activity
        // finishes.
        if (pCodeUrl.length() > 0) {
            finish();
            Intent personalinfo_intent = new Intent(this, PersonalinfoActivity.class);
            personalinfo_intent.putExtra("scheme_query", pCodeUrl+"?p="+pCode);
            startActivity(personalinfo_intent);
        }
    }

    /**
     * Keeps the inverted mapping: checked means public, so mProfilePrivateFlg is the negation of
     * isChecked.
     */
    private CompoundButton.OnCheckedChangeListener profilePrivateCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // 公開／非公開の切り替え
        mProfilePrivateFlg = !isChecked;

    }};

    private TextWatcher nicknameTextWatcher = new TextWatcher() {

        @Override
        public void afterTextChanged(Editable s) {
            if(s != null){
                // Counts UTF-16 chars via String.length, so a character outside the Basic
                // Multilingual Plane counts as two.
                int length = s.toString().length();
                mNicknameNowLength.setText(String.valueOf(length));
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            //文字列変化前
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            //文字列変化中

        }
    };

    private TextWatcher profileTextWatcher = new TextWatcher() {

        @Override
        public void afterTextChanged(Editable s) {
            if(s != null){
                int length = s.toString().length();
                // Same counting as the nickname watcher, shown in mProfileNowLength.
                mProfileNowLength.setText(String.valueOf(length));
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            //文字列変化前
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            //文字列変化中

        }
    };
}
