/*
 * Lets the user view and edit their profile: on creation it requests the stored gender, birthday,
 * city, nickname, icon and profile text and fills the form, and the Save action bar button sends
 * the edited values back through a register request. Icon changes go through
 * SelectUserIconActivity, whose result replaces the shared icon fields (preset id, remote URL,
 * local file path) that updateIconImage and the save step then read. Gender and birthday are
 * locked once the server returns them. In Japanese the city comes from a spinner built from a
 * bundled JSON table; otherwise it is typed into a text field. Each network call shows a progress
 * dialog that its response, exception or maintenance callback hides.
 */
package com.brinoren.sfs.tenant.module.mypage.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.MimeTypeMap;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.brinoren.sfs.libapi.bean.request.BaseMultipartRequestBean;
import com.brinoren.sfs.libapi.bean.request.RegistSFSUserInfoRequestBean;
import com.brinoren.sfs.libapi.bean.request.SFSUserInfoRequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.RegistSFSUserInfoResponseBean;
import com.brinoren.sfs.libapi.bean.response.SFSUserInfoResponseBean;
import com.brinoren.sfs.libapi.task.RegistSFSUserInfoTask;
import com.brinoren.sfs.libapi.task.SFSUserInfoTask;
import com.brinoren.sfs.libapi.task.listener.RegistSFSUserInfoTaskListener;
import com.brinoren.sfs.libapi.task.listener.SFSUserInfoTaskListener;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.common.helper.ActionBarHelper;
import com.brinoren.sfs.tenant.common.ui.customview.NoImageCache;
import com.brinoren.sfs.tenant.module.base.activity.ModuleBaseActivity;
import com.brinoren.sfs.tenant.module.base.manager.FileManager;
import com.brinoren.sfs.tenant.module.base.manager.LanguageManager;
import com.brinoren.sfs.tenant.module.base.util.FileUtil;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Map;

import net.arnx.jsonic.JSON;

public class SetProfileActivity extends ModuleBaseActivity implements
		View.OnClickListener, SFSUserInfoTaskListener,
		RegistSFSUserInfoTaskListener {

	/* **********************************************************************
	 * 定数
	 * **********************************************************************
	 */
	private static final String TAG = "SetProfile";

	/**
	 * Request code for SelectUserIconActivity; onActivityResult only accepts a result that carries
	 * this code.
	 */
	private static final int RESULT_ICON_ACTIVITY = 1001;

	/**
	 * Item id of the Save entry added in onCreateOptionsMenu.
	 */
	private static final int MENU_ID_SAVE = 1;

	/* **********************************************************************
	 * 変数(フィールド) variable
	 * **********************************************************************
	 */

	private String mRequestName;
	/**
	 * Nickname (with line separators removed) and profile text captured when Save is pressed; they
	 * are copied into the current values only after the register request succeeds.
	 */
	private String mRequestProfile;

	/**
	 * The icon currently chosen, as a preset id (null or negative means none), a remote URL or a
	 * local file path. Saving sends the id when it is zero or more, and otherwise uploads the file
	 * at the path.
	 */
	private Integer mCurrentIconId;
	private String mCurrentIconUrl;
	private String mCurrentIconFilePath;
	/**
	 * Nickname and profile as last loaded from the server or last saved successfully.
	 */
	private String mCurrentNickName;
	private String mCurrentProfile;

	private RequestQueue requestQueue;
    //アイコンのキャッシュ用
	private ImageLoader.ImageCache imageCache = new NoImageCache();

	/**
	 * Created only for Japanese; SFSUserInfoOnResponse uses it only in that same case.
	 */
	private ArrayAdapter mCityArrayAdapter;
	private ArrayAdapter mGenderArrayAdapter;
	private ImageLoader mImageLoader;
	private CircleImageView mIconImageView;
	private EditText mEditTextRequestNickName;
	private EditText mEditTextRequestProfile;
	private EditText mEditTextRequestYear;
	private EditText mEditTextRequestMonth;
	private EditText mEditTextRequestDay;
	private EditText mEditTextRequestCity;

	// コントロール
	private Spinner mGenderSpinner;
	private View mGenderBorder;
	private ImageView mGenderOpenImage;
	private RelativeLayout mCitySpinnerLayout;
	private Spinner mCitySpinner;
	/**
	 * Read from the launching intent's MembershipId extra, -1 when absent, and forwarded to
	 * SelectUserIconActivity.
	 */
	private Integer membershipId;

	/* **********************************************************************
	 * メソッド public
	 * **********************************************************************
	 */

	/*
	 * (非 Javadoc)
	 *
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_set_profile);

		initialize();
	}

	/*
	 * (非 Javadoc)
	 *
	 * @see android.app.Activity#onActivityResult(int, int, android.content.Intent)
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only a successful return from the icon picker counts. All three extras overwrite the
		// icon fields, so a result with only a file path leaves the id at -1 and the URL null,
		// which makes the save step upload that file.
		if (requestCode == RESULT_ICON_ACTIVITY && resultCode == RESULT_OK) {
			mCurrentIconId = data.getIntExtra("SelectIconId", -1);
			mCurrentIconUrl = data.getStringExtra("SelectIconUrl");
			mCurrentIconFilePath = data.getStringExtra("SelectIconFilePath");

			updateIconImage();
		}

	}

	/**
	 * A URL, when set, takes priority and is loaded through the Volley ImageLoader; otherwise the
	 * bitmap is decoded directly from the local file path on the UI thread.
	 */
	private void updateIconImage() {
		if (mCurrentIconUrl != null) {
			// NetworkImageViewの入れ替えをする時は一度画像を消去してから
			// 新しいURLを入れるとattachが正常に行われる
			mIconImageView.setImageUrl(null, null);
			mIconImageView.setImageUrl(mCurrentIconUrl, mImageLoader);
		} else {
			FileManager fileManager = new FileManager(SetProfileActivity.this);
			Bitmap bmp = BitmapFactoryInstrumentation.decodeFile(mCurrentIconFilePath);
			mIconImageView.setImageBitmap(bmp);
		}
	}

	/**
	 * 初期化ロジック
	 */
	public void initialize() {
		// Wires up the views and spinners, then requests the current profile; the fields are
		// filled later, in SFSUserInfoOnResponse.
		ActionBarHelper.setDefaultNoIndicator(this);
		ActionBarHelper.setTitle(this, this.getResources().getString(R.string.mypage_name_profile), -1);

		Intent intent = getIntent();
		if (intent != null) {
			// -1 when the intent has no MembershipId extra.
			membershipId = intent.getIntExtra("MembershipId", -1);
		}

		// スピナーの設定
		mGenderArrayAdapter = ArrayAdapter.createFromResource(
				SetProfileActivity.this, R.array.mypage_profile_gender,
				android.R.layout.simple_spinner_item);
		// Spinner positions are offset by one from the server's gender value: position 0 means
		// unset, save sends the position minus one, and a loaded value is selected at value plus
		// one, e.g. server 1 selects position 2.
		mGenderArrayAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		mGenderSpinner = (Spinner) findViewById(R.id.profile_gender_spinner);
		mGenderSpinner.setAdapter(mGenderArrayAdapter);
		mGenderBorder = findViewById(R.id.profile_gender_border);
		mGenderOpenImage = (ImageView) findViewById(R.id.profile_gender_open_image);

		mEditTextRequestYear = (EditText) findViewById(R.id.set_birthday_year_edit);
		mEditTextRequestMonth = (EditText) findViewById(R.id.set_birthday_month_edit);
		mEditTextRequestDay = (EditText) findViewById(R.id.set_birthday_day_edit);

		mCitySpinnerLayout = (RelativeLayout) findViewById(R.id.profile_city_spinner_layout);
		mCitySpinner = (Spinner) findViewById(R.id.profile_city_spinner);
		mEditTextRequestCity = (EditText) findViewById(R.id.set_city_edit);

		// 日本語のみ別枠に市区町村だけのテーブルを提供する
		LanguageManager lang = new LanguageManager(this);
		boolean isJapanese = lang.isJapanese();
		// Japanese uses a city spinner filled from each entry's name field in the city_jp.json
		// asset and hides the text field; other languages hide the spinner layout and use the text
		// field.
		if (isJapanese) {
			FileUtil fileUtil = new FileUtil(this);
			String cityTableStr = fileUtil.getAseetFileContents(this,"city_jp.json");
			ArrayList<Map> cityTableJson = (ArrayList<Map>) JSON.decode(cityTableStr);
			ArrayList<String> cityTable = new ArrayList<String>();
			// The leading empty entry stands for no city. Save turns it into null, and
			// SFSUserInfoOnResponse inserts unknown cities at index 1, just after it.
			cityTable.add("");
			for (Map m : cityTableJson) {
				cityTable.add((String) m.get("name"));
			}
			// スピナーの設定
			mCityArrayAdapter = new ArrayAdapter<String>(
					SetProfileActivity.this, android.R.layout.simple_spinner_item, cityTable);
			mCityArrayAdapter
					.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			mCitySpinner.setAdapter(mCityArrayAdapter);
			mEditTextRequestCity.setVisibility(View.GONE);
		} else {
			mCitySpinnerLayout.setVisibility(View.GONE);
		}

		mEditTextRequestNickName = (EditText) findViewById(R.id.set_nickname_edit);

		// アイコン指定とプロフィールの内容を表示する
		mIconImageView = (CircleImageView) findViewById(R.id.mypage_profile_icon_image);

		// Volley Queue の取得
		requestQueue = ((TenantApplication) getApplication()).getRequestQueue();
		// イメージローダーの初期化
		mImageLoader = new ImageLoader(requestQueue, imageCache);

		//画像変更ボタン
		Button changeButton = (Button) findViewById(R.id.mypage_profile_icon_change_button);
		// Clicks on the change button go to onClick, which opens the icon picker.
		changeButton.setOnClickListener(this);

		mEditTextRequestProfile = (EditText) findViewById(R.id.set_profile_edit);

		// プロフィール情報取得
		SFSUserInfoRequestBean requestBean = new SFSUserInfoRequestBean();

		// The profile request carries no fields of its own; the result comes back through
		// SFSUserInfoOnResponse, SFSUserInfoOnException or SFSUserInfoOnMentenance.
		SFSUserInfoTask task = new SFSUserInfoTask();
		task.setListener(this);
		SFSUserInfoRequestBean[] requestBeans = {requestBean};
		// An AsyncTask is started through the instrumentation wrapper, and anything else through
		// its own execute; both receive the same one-element array.
		if (!(task instanceof AsyncTask)) {
			task.execute(requestBeans);
		} else {
			AsyncTaskInstrumentation.execute((AsyncTask) task, requestBeans);
		}

		// 処理中インジケータ表示
		showProgressDialog(getString(R.string.search_result_server_progress));
		sendAnalytics("マイページ/プロフィールの変更");
	}

	/*
	 * (非 Javadoc)
	 *
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		// Only the icon change button is handled. The current id, URL and path are passed so the
		// picker can show the present choice, and its result returns in onActivityResult.
		switch (v.getId()) {
		case R.id.mypage_profile_icon_change_button:
			Intent intent = new Intent(SetProfileActivity.this, SelectUserIconActivity.class);
			intent.putExtra("MembershipId", membershipId);
			intent.putExtra("SelectIconId", mCurrentIconId);
			intent.putExtra("SelectIconUrl", mCurrentIconUrl);
			intent.putExtra("SelectIconFilePath", mCurrentIconFilePath);
			startActivityForResult(intent, RESULT_ICON_ACTIVITY);

		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The Save item uses a custom action view, so its click listener is set on that view
		// rather than handled by onOptionsItemSelected.
		MenuItem saveMenu = menu.add(0, MENU_ID_SAVE, 0, "");
		saveMenu.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
		saveMenu.setActionView(R.layout.view_module_mypage_profile_menu_button_save);
		saveMenu.getActionView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				registSFSUserInfo();
			}
		});

		return true;
	}

	/**
	 * Validates the form, turns the fields into request values and starts the register request. It
	 * returns early with a toast when the nickname is empty or the birthday check fails.
	 */
	private void registSFSUserInfo() {
		String pramName = mEditTextRequestNickName.getText().toString();
		if (pramName == null || pramName.isEmpty()) {
			Toast.makeText(this,getResources().getString(R.string.mypage_rename_editText_hint),Toast.LENGTH_LONG).show();
			return;
		}

		if (!inputCheckForBirthday()) {
			Toast.makeText(this,getResources().getString(R.string.mypage_profile_birthday_error),Toast.LENGTH_LONG).show();
			return;
		}


		// Position 0 leaves the gender null; position 2 sends 1.
		int sex = mGenderSpinner.getSelectedItemPosition();
		Integer pramGender = null;
		if (sex > 0) {
			pramGender = sex - 1;
		}

		String pramYear = mEditTextRequestYear.getText().toString();
		String pramMonth = mEditTextRequestMonth.getText().toString();
		String pramDay = mEditTextRequestDay.getText().toString();
		Integer pramBirthday = null;
		// Only the year is tested here because inputCheckForBirthday already required all three
		// fields to be filled or all empty; e.g. 1990, 4, 7 becomes "19900407" and then the int
		// 19900407.
		if (pramYear != null && !pramYear.isEmpty()) {
			String dateStr = String.format("%04d%02d%02d",
					Integer.parseInt(pramYear),
					Integer.parseInt(pramMonth),
					Integer.parseInt(pramDay)
			);
			pramBirthday = Integer.parseInt(dateStr);
		}

		String pramCity;
		LanguageManager lang = new LanguageManager(this);
		boolean isJapanese = lang.isJapanese();
		if (isJapanese) {
			pramCity = (String) mCitySpinner.getSelectedItem();
		} else {
			pramCity = mEditTextRequestCity.getText().toString();
		}

		// An empty spinner entry or empty text is sent as null rather than as an empty string.
		if (pramCity == null || pramCity.isEmpty()) {
			pramCity = null;
		}

		mRequestName = pramName;
		// Line separators are removed, so a nickname pasted across several lines is sent as one
		// line.
		mRequestName = mRequestName.replaceAll(
				System.getProperty("line.separator"), "");
		mRequestProfile = mEditTextRequestProfile.getText().toString();

		// Performs the Done editor action on every field, so any open soft keyboard is closed
		// before the request starts.
		mEditTextRequestNickName.onEditorAction(EditorInfo.IME_ACTION_DONE);
		mEditTextRequestProfile.onEditorAction(EditorInfo.IME_ACTION_DONE);
		mEditTextRequestYear.onEditorAction(EditorInfo.IME_ACTION_DONE);
		mEditTextRequestMonth.onEditorAction(EditorInfo.IME_ACTION_DONE);
		mEditTextRequestDay.onEditorAction(EditorInfo.IME_ACTION_DONE);
		mEditTextRequestCity.onEditorAction(EditorInfo.IME_ACTION_DONE);

		// リクエスト情報生成
		RegistSFSUserInfoRequestBean bean = new RegistSFSUserInfoRequestBean();
		bean.setExt_sex(pramGender);
		bean.setExt_birthday(pramBirthday);
		bean.setExt_city(pramCity);
		bean.setUsername(mRequestName);
		// A preset icon id of zero or more wins over a local file. Only without one is the file at
		// mCurrentIconFilePath attached as a multipart upload named after its file name; with
		// neither, no icon field is set.
		if (mCurrentIconId != null && mCurrentIconId >= 0) {
			bean.setIcon_id(mCurrentIconId);
		} else if (mCurrentIconFilePath != null) {
			bean.setImage(createMultiPartByte(new File(mCurrentIconFilePath).getName(), mCurrentIconFilePath));
		}
		bean.setProfile(mRequestProfile);

		RegistSFSUserInfoTask task = new RegistSFSUserInfoTask();
		task.setListener(this);
		RegistSFSUserInfoRequestBean[] beans = {bean};
		// Same start-up pattern as the profile request; the result comes back through the
		// registSFSUserInfo callbacks.
		if (!(task instanceof AsyncTask)) {
			task.execute(beans);
		} else {
			AsyncTaskInstrumentation.execute((AsyncTask) task, beans);
		}

		// 処理中インジケータ表示
		showProgressDialog(getString(R.string.search_result_server_progress));
	}

	/**
	 * Accepts a birthday that is either fully blank or a real calendar date; a partly filled date
	 * is rejected.
	 */
	private boolean inputCheckForBirthday() {
		String pramYear = mEditTextRequestYear.getText().toString();
		String pramMonth = mEditTextRequestMonth.getText().toString();
		String pramDay = mEditTextRequestDay.getText().toString();
		boolean isErr = false;

		boolean isEmptyYear = (pramYear == null || pramYear.isEmpty())? true: false;
		boolean isEmptyMonth = (pramMonth == null || pramMonth.isEmpty())? true: false;
		boolean isEmptyDay = (pramDay == null || pramDay.isEmpty())? true: false;

		// 未入力時
		if (isEmptyYear&& isEmptyMonth && isEmptyDay) {
			return true;
		}

		// 存在しない日で入力された場合にエラーとする
		if (isEmptyYear || isEmptyMonth || isEmptyDay) {
			isErr = true;
		} else {
			// The parts are zero-padded into yyyyMMdd, and non-lenient parsing rejects impossible
			// days instead of rolling them over: 2000, 2, 29 gives 20000229 and passes, while
			// 2001, 2, 29 fails.
			String dateStr = String.format("%04d%02d%02d",
					Integer.parseInt(pramYear),
					Integer.parseInt(pramMonth),
					Integer.parseInt(pramDay)
			);
			SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
			try {
				sdf.setLenient(false);
				sdf.parse(dateStr);
				isErr = false;
			} catch (ParseException e) {
				isErr = true;
			}
		}
		return !isErr;
	}

	/**
	 * Reads the whole file into memory and wraps it with its name and a MIME type taken from the
	 * path's extension. It returns null when loadFile gives null, and the request then carries a
	 * null image.
	 */
	private BaseMultipartRequestBean.MultipartByte createMultiPartByte(String fileName, String filePath) {
		byte[] data = (new FileManager(this)).loadFile(filePath);
		if (data == null) {
			return null;
		}

		String ext = getFileExtension(filePath);
		String type = getFileMimeType(ext);
		BaseMultipartRequestBean.MultipartByte multipartByte = new BaseMultipartRequestBean.MultipartByte(data, fileName, type);

		return multipartByte;
	}

	/**
	 * Same wrapping for bytes already in memory. It returns null for an empty or missing name or
	 * for null data, and the extension comes from the file name.
	 */
	private BaseMultipartRequestBean.MultipartByte createMultiPartByte(String fileName, byte[] data) {
		FileManager fileManager = new FileManager(SetProfileActivity.this);
		if (fileName == null || fileName.isEmpty() || data == null) {
			return null;
		}

		String ext = getFileExtension(fileName);
		String type = getFileMimeType(ext);
		BaseMultipartRequestBean.MultipartByte multipartByte = new BaseMultipartRequestBean.MultipartByte(data, fileName, type);

		return multipartByte;
	}

	/**
	 * Gives null when the extension is not in the platform's MIME table.
	 */
	private String getFileMimeType(String ext) {
		MimeTypeMap mime = MimeTypeMap.getSingleton();
		return mime.getMimeTypeFromExtension(ext);
	}

	/**
	 * The extension is taken with URL rules, e.g. /sdcard/icon.png gives png.
	 */
	private String getFileExtension(String uri) {
		return MimeTypeMap.getFileExtensionFromUrl(uri);
	}

	/*
	 * (非 Javadoc)
	 *
	 * @see
	 * com.brinoren.sfs.libapi.task.listener.RegistSFSUserInfoTaskListener#registSFSUserInfoOnResponse
	 * (com.brinoren.sfs.libapi.bean.response.RegistSFSUserInfoResponseBean)
	 */
	@Override
	public void registSFSUserInfoOnResponse(RegistSFSUserInfoResponseBean responseBean) {
		// Any response with a head counts as success: the saved name and profile become current, a
		// completion toast is shown and the activity finishes. A null response or a missing head
		// only hides the progress dialog, and the screen stays open.
		Log.d(TAG, "registSFSUserInfoOnResponse");

		if (responseBean == null) {
		} else {
			BaseResponseBean.HeadAttr head = responseBean.getHead();
			if (head != null) {
				String msg = head.getMessage();

				if (msg != null && !msg.isEmpty()) {
					Log.d(TAG, "msg:" + msg);
				}

				mCurrentNickName = mRequestName;
				mCurrentProfile = mRequestProfile;
				Toast.makeText(this, this.getResources().getString(R.string.mypage_profile_settings_complete), Toast.LENGTH_LONG).show();
				this.finish();
			}
		}

		// 処理中インジケータを非表示
		hideProgressDialog();
	}

	/*
	 * (非 Javadoc)
	 *
	 * @see
	 * com.brinoren.sfs.libapi.task.listener.RegistSFSUserInfoTaskListener#registSFSUserInfoOnException
	 * (java.lang.Exception)
	 */
	@Override
	public void registSFSUserInfoOnException(Exception exception) {
		// Hides the progress dialog and passes the exception to the base class's error display;
		// the form stays filled so the user can try again.
		Log.d(TAG, "registSFSUserInfoOnException");
		// 処理中インジケータを非表示
		hideProgressDialog();

		showError(exception);
	}

	/*
	 * (非 Javadoc)
	 *
	 * @see
	 * com.brinoren.sfs.libapi.task.listener.RegistSFSUserInfoTaskListener#registSFSUserInfoOnMentenance
	 * (com.brinoren.sfs.libapi.bean.response.BaseResponseBean)
	 */
	@Override
	public void registSFSUserInfoOnMentenance(BaseResponseBean responseBean) {
		// The server reported maintenance; the response goes to the base class's maintenance
		// display.
		Log.d(TAG, "registSFSUserInfoOnMentenance");
		// 処理中インジケータを非表示
		hideProgressDialog();

		showMaintain(responseBean);
	}

	@Override
	public void SFSUserInfoOnResponse(SFSUserInfoResponseBean responseBean) {
		// Fills the form from the loaded profile. Gender and birthday values that the server
		// already has are locked: the spinner is disabled with its border and open arrow hidden,
		// and the date fields are disabled, so only unset values can be entered.
		Log.d(TAG, "SFSUserInfoOnResponse");

		if (responseBean == null) {
		} else {
			BaseResponseBean.HeadAttr head = responseBean.getHead();
			if (head != null) {
				String msg = head.getMessage();

				if (msg != null && !msg.isEmpty()) {
					Log.d(TAG, "msg:" + msg);
				}

				SFSUserInfoResponseBean.DataAttr data = responseBean.getData();
				if (data != null) {
					Integer sex = data.getExt_sex();
					if(sex != null){
						// Server value 0 selects position 1, skipping the blank first entry.
						mGenderSpinner.setSelection(sex + 1);
						mGenderSpinner.setEnabled(false);
						mGenderBorder.setVisibility(View.GONE);
						mGenderOpenImage.setVisibility(View.GONE);
					}

					Integer birthday = data.getExt_birthday();
					if(birthday != null){
						String dateStr = String.valueOf(birthday);
						// Only an 8-digit value is split, e.g. 19900407 becomes 1990, 04 and 07;
						// other lengths leave the date fields empty and editable.
						if (dateStr.length() == 8) {
							String year = dateStr.substring(0, 4);
							String month = dateStr.substring(4, 6);
							String day = dateStr.substring(6, 8);
							mEditTextRequestYear.setText(year);
							mEditTextRequestMonth.setText(month);
							mEditTextRequestDay.setText(day);
							mEditTextRequestYear.setEnabled(false);
							mEditTextRequestMonth.setEnabled(false);
							mEditTextRequestDay.setEnabled(false);
						}
					}

					String city = data.getExt_city();
					LanguageManager lang = new LanguageManager(this);
					boolean isJapanese = lang.isJapanese();
					if(city != null){
						if (isJapanese) {
							// A city missing from the bundled table is inserted at index 1, just
							// after the blank entry, so it shows as selected and is sent back
							// unchanged on save.
							int pos = mCityArrayAdapter.getPosition(city);
							if (pos == -1) {
								// 存在しない都市名の場合は強制挿入
								mCityArrayAdapter.insert(city, 1);
								pos = 1;
							}
							mCitySpinner.setSelection(pos);
						} else {
							mEditTextRequestCity.setText(city);
						}
					}

					String name = data.getUsername();
					mEditTextRequestNickName.setText(name);
					mCurrentNickName = name;


					String imageUrl = data.getIcon();
					if(imageUrl != null){
						mIconImageView.setImageUrl(imageUrl, mImageLoader);
					}
					// The URL and icon id are overwritten with the server values even when null. A
					// server id of zero or more is what save sends if the user picks no new icon.
					mCurrentIconUrl = imageUrl;

					mCurrentIconId = data.getIcon_id();

					String profile = data.getProfile();

					mEditTextRequestProfile.setText(profile);
					mCurrentProfile = profile;

				}
			}
		}
		// 処理中インジケータを非表示
		hideProgressDialog();
	}

	@Override
	public void SFSUserInfoOnException(Exception exception) {
		Log.d(TAG, "SFSUserInfoOnException");
		// 処理中インジケータを非表示
		hideProgressDialog();

		showError(exception);
	}

	@Override
	public void SFSUserInfoOnMentenance(BaseResponseBean responseBean) {
		Log.d(TAG, "SFSUserInfoOnMentenance");
		// 処理中インジケータを非表示
		hideProgressDialog();

		showMaintain(responseBean);
	}

}
