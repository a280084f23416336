/*
 * Lets a member pick a profile icon from a server-provided grid, with slot 0 reserved for a photo
 * from the camera or another source when camera use is enabled, and returns the choice through the
 * extras SelectIconId, SelectIconUrl and SelectIconFilePath. onCreate reads the current choice
 * from the same extras. On API 23 or later with camera use on, it checks storage permission before
 * getIconList starts IconListTask. MyIconListTaskListener builds iconList, restores the selection
 * and may start GetUserIconBitmapTask to fetch the existing photo. Grid taps, the photo dialog and
 * onActivityResult move the selection, and onClick returns it.
 */
package com.brinoren.sfs.tenant.module.mypage.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.brinoren.sfs.common.core.Preference;
import com.brinoren.sfs.libapi.bean.request.IconListRequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.IconListResponseBean;
import com.brinoren.sfs.libapi.task.IconListTask;
import com.brinoren.sfs.libapi.task.listener.IconListTaskListener;
import com.brinoren.sfs.libcommon.util.BLog;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.common.helper.ActionBarHelper;
import com.brinoren.sfs.tenant.module.base.activity.ModuleBaseActivity;
import com.brinoren.sfs.tenant.module.base.manager.FileManager;
import com.brinoren.sfs.tenant.module.base.util.RenewalUtil;
import com.brinoren.sfs.tenant.module.mypage.adapter.SelectIconGridAdapter;
import com.brinoren.sfs.tenant.module.mypage.data.MemberCertData;
import com.brinoren.sfs.tenant.module.mypage.fragment.SelectUserIconAgentDialogFragment;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * ユーザーアイコン選択画面
 */
public class SelectUserIconActivity extends ModuleBaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener,
        SelectUserIconAgentDialogFragment.SelectUserIconCallbackListenr {

    @SuppressWarnings("unused")
    private static final String TAG = SelectUserIconActivity.class.getSimpleName();

    /**
     * アイコン一覧のGridView
     */
    private GridView mIconGridView;
    /**
     * アイコン一覧のGridViewの横幅サイズ
     */
    private int mGridViewWidth = 0;
    /**
     * アイコン一覧のGridViewの縦幅サイズ
     */
    private int mGridViewHeight = 0;

    /**
     * 要求された選択アイコン位置
     */
    private int requestSelectedPosition = -1;

    /**
     * 前回選択されていたアイコン位置
     */
	private int lastSelectedPosition = -1;

    /**
     * Created in onCreate, and again in the list callback if still null. It holds the selected
     * position, the camera and photo flags and any bitmap downloaded by GetUserIconBitmapTask, and
     * onClick reads the result from it.
     */
    private SelectIconGridAdapter mIconGridAdapter;
    private ArrayList<MemberCertData> mRes;
    /**
     * Created on the first showDialog call and reused afterwards, with its arguments refreshed
     * each time it is shown again.
     */
    private SelectUserIconAgentDialogFragment mSelectAgentDialogFragment;

    /**
     * プロフィールアイコン変更ボタン
     */
    private TextView btnRegistUserIcon;
    /**
     * コピーライト
     */
    private TextView copyright;

    /**
     * ユーザーアイコン画像のファイル名
     */
    public static final String USER_ICON_FILE_NAME = "USER_ICON_FILE_NAME";
    /**
     * ユーザーアイコン画像のファイルフルパス
     */
    public static final String USER_ICON_FILE_FULL_PATH = "USER_ICON_FILE_FULL_PATH";

    // ライブラリ用パラメータ
    /**
     * 会員id
     */
    private Integer membershipId;
    /**
     * アイコンid
     */
    private int selectedIconId = 1;
    /**
     * アイコンURL
     */
    private String selectedIconUrl;
    /**
     * アイコンファイルパス
     */
    private String selectedIconFilePath;
    /**
     * アイコンリスト
     */
    private List<IconListResponseBean.Icons_Info> iconList;
    /**
     * 自分の登録したアイコンが利用されている場合
     */
    private boolean usePhoto = false;

    /**
     * ギャラリーによる画像を保存した場合の保存先パス名
     */
    private String savedFilePath;
    /**
     * カメラを利用する場合
     */
    private boolean useCamera = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_module_select_icon);
        ActionBarHelper.setDefaultNoIndicator(this);
        ActionBarHelper.setTitle(this, getResources().getString(R.string.mypage_name_select_icon), -1);

        // These keys match the extras onClick puts into its result, so a caller can pass the
        // previous result straight back in. Missing extras give -1 for both ids. With camera use
        // on, a SelectIconId of -1 makes the prepended photo entry count as the member's own photo
        // in hasMyIcon.
        Intent intent = getIntent();
        if(intent != null){
            membershipId = intent.getIntExtra("MembershipId", -1);
            selectedIconId = intent.getIntExtra("SelectIconId", -1);
            selectedIconUrl = intent.getStringExtra("SelectIconUrl");
            selectedIconFilePath = intent.getStringExtra("SelectIconFilePath");
        }

        mIconGridView = (GridView) findViewById(R.id.mypage_select_icon_gridView);
        mIconGridView.setOnItemClickListener(this);

        // Runs once the grid has been laid out and its real size is known, which is after onCreate
        // has returned, so the adapter assigned below already exists.
        mIconGridView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onGlobalLayout() {

                mGridViewWidth = mIconGridView.getWidth();
                mGridViewHeight = mIconGridView.getHeight();

                // The adapter receives the measured width and height before the grid is resized.
                mIconGridAdapter.setSize(mGridViewWidth, mGridViewHeight);

                ViewGroup.LayoutParams lp = mIconGridView.getLayoutParams();
                // Setting the height to the measured width makes the grid square; for example, a
                // 720 px wide grid becomes 720 px tall.
                lp.height = mGridViewWidth;
                mIconGridView.setLayoutParams(lp);
                // 一度リスナーを削除しないと呼び出され続けます
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    mIconGridView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    mIconGridView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            }
        });
        // Hands the application's shared request queue to the adapter.
        mIconGridAdapter = new SelectIconGridAdapter(SelectUserIconActivity.this,((TenantApplication) getApplication()).getRequestQueue());

        btnRegistUserIcon = (TextView)findViewById(R.id.regist_user_icon);
        btnRegistUserIcon.setOnClickListener(this);
        copyright = (TextView) findViewById(R.id.mypage_select_icon_copyright);

		// The storage permission is only checked when camera use is enabled (the preference is not
		// 1) and runtime permissions exist (API 23+). Every other path fetches the icon list at
		// once. The same preference decides useCamera in the list callback.
		if (Preference.getNousericoncamera() != 1) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                checkPermission();
            } else {
                getIconList();
            }
        } else {
            getIconList();
        }

        // レポートタグ
        sendAnalytics("マイページ/アイコンの変更");
    }

    /**
     * ランタイムパーミッション
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void checkPermission(){
        // When storage access is already granted, the list loads directly. Otherwise the request
        // is left to requestReadExternalStorageLocationPermission, and the list is only fetched
        // later by onRequestPermissionsResult on a grant with request code 10.
        int locationState = this.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
        if (locationState == PackageManager.PERMISSION_GRANTED) {
            getIconList();
        } else{
            requestReadExternalStorageLocationPermission();
        }

    }
    /**
     * Both branches request READ_EXTERNAL_STORAGE with request code 10, the code
     * onRequestPermissionsResult handles. Only the branch where no rationale is due also shows a
     * toast first.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void requestLocationPermission() {
        // 本来は許可して下さいっていうダイアログを出すが許可済のため必要なし
        if (this.shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {

            this.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 10);
        // 以前許可しないのチェックボックス
        }else{
            // 許可しているスマフォ
            Toast.makeText(this, getResources().getString(R.string.picspackage_runtime_permission_message), Toast.LENGTH_SHORT).show();
            // ランタイムパーミッション要求
            this.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 10);
        }
    }

    /**
     * Only request code 10 is handled; other codes reach the empty default. A grant loads the icon
     * list and clears the stored "not granted" flags. A denial never loads the list and instead
     * shows a dialog whose OK button finishes the activity, so the screen cannot be used without
     * storage access.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 10:
                // 許可された場合
                if ( grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED ) {

                    getIconList();

                    SharedPreferences sp = getBaseContext().getSharedPreferences(
                            "request_permission", Context.MODE_PRIVATE);
                    // Resets both the read and write storage flags in the "request_permission"
                    // preferences to false; commit writes each one synchronously.
                    sp.edit().putBoolean("request_read_external_storage_state_not_granted", false).commit();
                    sp.edit().putBoolean("request_write_external_storage_state_not_granted", false).commit();

                    // 許可されなかった場合
                } else {
                    BLog.d("Permission: それでも拒否された時の対応");
                    // 「今後表示しない」をチェックした場合はここに来る
                    for (int i = 0; i < permissions.length; i++) {
                        String permission = permissions[i];
                        int result = grantResults[i];
                        if (result == PackageManager.PERMISSION_DENIED) {
                            // 「今後、許可しない」を選択しチェックが入った場合
                            if (!ActivityCompat
                                    .shouldShowRequestPermissionRationale(SelectUserIconActivity.this, permission)) {
                                BLog.d("Permission: onRequestPermissionsResult: 「今後表示しない」をチェック");

                                // 今後表示をしないのフラグ保持
                                SharedPreferences sp = getBaseContext().getSharedPreferences(
                                        "request_permission", Context.MODE_PRIVATE);
                                // Records the blocked state as true in both flags, the opposite of
                                // what a grant stores above.
                                sp.edit().putBoolean("request_read_external_storage_state_not_granted", true).commit();
                                sp.edit().putBoolean("request_write_external_storage_state_not_granted", true).commit();

                                // 設定画面を促す
                                String message = String.format(getResources().getString(R.string.member_cert_runtime_permission_message_for_setting),
                                        getResources().getString(R.string.permission_message_storage),
                                        getResources().getString(R.string.permission_message_storage));

                                new AlertDialog.Builder(SelectUserIconActivity.this, R.style.AppThemeStartupDialogTheme)
                                        .setTitle(R.string.contact_input_button_text)
                                        .setMessage(message)
                                        .setPositiveButton(R.string.dialog_offline_ok,new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                BLog.d("Permission: ダイアログOK");
                                                // アクティビティ画面遷移はしない
                                                finish();
                                            }
                                        }).show();

                            // 許可がない場合
                            }else{
                                BLog.d("Permission: onRequestPermissionsResult: 「アクセス許可しない」をチェック");
                                // アクティビティ画面遷移はしない
                                String message = String.format(getResources().getString(R.string.member_cert_runtime_permission_message_for_access),
                                        getResources().getString(R.string.permission_message_storage));

                                new AlertDialog.Builder(SelectUserIconActivity.this, R.style.AppThemeStartupDialogTheme)
                                        .setTitle(R.string.contact_input_button_text)
                                        .setMessage(message)
                                        .setPositiveButton(R.string.dialog_offline_ok,new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                finish();
                                            }
                                        }).show();
                            }
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * アイコンリストを取得する
     */
    private void getIconList(){
        // Sends a request with an empty bean. Results arrive on MyIconListTaskListener, and each
        // of its three callbacks hides the progress dialog shown here.
        IconListRequestBean requestBean = new IconListRequestBean();
        IconListTask task = new IconListTask();
        task.setListener(new MyIconListTaskListener());
        task.execute(requestBean);
        showProgressDialog(getString(R.string.search_result_server_progress));
    }

    /**
     * The condition equals !useCamera || position > 0. Without camera use every cell is a normal
     * icon; with it, slot 0 opens the photo dialog instead. Tapping the already requested cell
     * returns early. Otherwise the previous request becomes lastSelectedPosition: for example,
     * with 3 requested, tapping 5 gives last 3 and requested 5.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if ((useCamera && position > 0) || !useCamera) {
        	if (position == this.requestSelectedPosition) {
                // 不要なチェックは行わない
                return;
            }
        	this.lastSelectedPosition = this.requestSelectedPosition;
            this.requestSelectedPosition = position;
            mIconGridAdapter.setSelected(requestSelectedPosition);
            mIconGridAdapter.notifyDataSetChanged();
        } else if (position == 0) {
            // カメラ、ギャラリーから画像を取得する
            showDialog();
        }
    }

    /**
     * Called back from the photo dialog. It returns without change whenever the last and requested
     * positions are equal, which is the state the list callback leaves by setting both to the
     * restored position. Otherwise slot 0 becomes the requested position and the old request moves
     * to lastSelectedPosition.
     */
    @Override
    public void selectPhotoIcon() {
    	if (this.lastSelectedPosition == this.requestSelectedPosition) {
    		return;
    	}
    	this.lastSelectedPosition = this.requestSelectedPosition;
        this.requestSelectedPosition = 0;
        mIconGridAdapter.setSelected(requestSelectedPosition);
        mIconGridAdapter.notifyDataSetChanged();
    }

    /**
     * Handles the register button. For the photo slot with camera use on, iconId stays -1 and
     * exactly one of URL or file path is returned. For any other cell, the adapter supplies the id
     * and URL at requestSelectedPosition and the file path stays null. RESULT_OK is set before
     * finish so the caller receives these extras.
     */
    @Override
    public void onClick(View view) {
        int iconId = -1;
        String iconUrl = null;
        String iconFilePath = null;

        if (useCamera && mIconGridAdapter.getSelectedPosition() == 0) {

            FileManager mFileManager = new FileManager(this);
            String iconFileName = mFileManager.getContentsIdStr(membershipId) + ".jpg";

            // A downloaded bitmap means slot 0 still shows the photo fetched from selectedIconUrl,
            // so that URL is returned. onActivityResult clears the bitmap after storing a new
            // photo, which makes this branch return the FileManager path instead.
            if (mIconGridAdapter.getReceivedBitmapFromAsyncTask() != null) {
                iconUrl = selectedIconUrl;
            } else {
                iconFilePath = mFileManager.getPath(3, membershipId) + ".jpg";
            }

        } else {
            iconId = mIconGridAdapter.getIconId(requestSelectedPosition);
            iconUrl = mIconGridAdapter.getIconUrl(requestSelectedPosition);
        }

        Intent intent = new Intent();
        intent.putExtra("SelectIconId", iconId);
        intent.putExtra("SelectIconUrl", iconUrl);
        intent.putExtra("SelectIconFilePath", iconFilePath);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * True only when a first entry exists and carries icon id -1. With camera use on, that entry
     * is the prepended photo entry. Its id is -1 when the caller passed -1 or no SelectIconId, or
     * after onActivityResult stores a new photo.
     */
    private boolean hasMyIcon () {
        if (iconList != null && !iconList.isEmpty() && iconList.get(0) != null && iconList.get(0).getIcon_id() == -1) {
            return true;
        } else {
            return false;
        }
    }
    
    /**
     * ダイアログを表示する。
     */
    public void showDialog() {
    	// The fragment is built only once. If it is already attached, the call returns so it is
    	// not shown twice. Otherwise its arguments are refreshed, because hasMyIcon may have
    	// changed since the last showing.
    	if (mSelectAgentDialogFragment == null) {
        	mSelectAgentDialogFragment = SelectUserIconAgentDialogFragment.newInstance();
      	    mSelectAgentDialogFragment.setArguments(getSelectAgentDialogFragmentArgs());
      	    mSelectAgentDialogFragment.setListener(SelectUserIconActivity.this);
        } else {
        	if (mSelectAgentDialogFragment.isAdded()) {
        		Log.d(getClass().getName().toString(), "mSelectAgentDialogFragment.isAdded()");
        		return;
        	}
            mSelectAgentDialogFragment.dismiss();
          mSelectAgentDialogFragment.setArguments(getSelectAgentDialogFragmentArgs());
        }

        // ダイアログを表示
        mSelectAgentDialogFragment.show(getFragmentManager(), "selectCaptureAgent_dialog");
    }

    /**
     * Gives the dialog the member id and whether slot 0 currently holds the member's own photo.
     */
    private Bundle getSelectAgentDialogFragmentArgs() {
      Bundle args = new Bundle();
      args.putInt("membership", membershipId);
      args.putBoolean("hasMyIcon", hasMyIcon());
      return args;
    }

    /**
     * Receives IconListTask outcomes through the three callbacks below; only a normal response
     * fills the grid.
     */
    private class MyIconListTaskListener implements IconListTaskListener {

        @Override
        public void IconListOnResponse(IconListResponseBean responseBean) {
            hideProgressDialog();

            if (mIconGridAdapter == null) {
                mIconGridAdapter = new SelectIconGridAdapter(SelectUserIconActivity.this,((TenantApplication) getApplication()).getRequestQueue());
            }
            // Same preference test as onCreate: camera use is on unless the value is 1.
            useCamera = !(Preference.getNousericoncamera() == 1);
            mIconGridAdapter.setUseCamera(useCamera);

            // Rebuilt on each response. With camera use on, slot 0 is a synthetic entry holding
            // the caller's current icon URL and id, so server icons start at position 1.
            iconList = new ArrayList<>();
            if ( useCamera ) {
                IconListResponseBean.Icons_Info profileIcon = new IconListResponseBean.Icons_Info();
                Log.d("useCamera", "selectedIconUrl(): "+selectedIconUrl);
                profileIcon.setIcon(selectedIconUrl);
                profileIcon.setIcon_id(selectedIconId);
                iconList.add(profileIcon);
            }

            // アイコン一覧が取得できたとき
            if(responseBean!=null && responseBean.getHead()!=null && responseBean.getHead().getMessage() != null && !responseBean.getHead().getMessage().startsWith("E")){
                if(responseBean.getData()!=null && responseBean.getData().getIcon_info()!=null){
                    IconListResponseBean.Icons_Info[] list = responseBean.getData().getIcon_info();
                    iconList.addAll(Arrays.asList(list));
                }
            }

            // An empty adapter gets the list through setData; one that already has items gets
            // addData.
            if (mIconGridAdapter.getCount() == 0) {
                mIconGridAdapter.setData(iconList);
            } else {
                mIconGridAdapter.addData(iconList);
            }
            mIconGridView.setAdapter(mIconGridAdapter);

            // 選択されていたアイコンのポジションを取得
            int position = mIconGridAdapter.getIconIdPosition(selectedIconId);

            // With the member's own photo, slot 0 is selected. Only a URL starting with "http"
            // makes GetUserIconBitmapTask download it in the background; a null or non-http value
            // starts no download.
            if (hasMyIcon()) {
                position = 0;
                requestSelectedPosition = 0;

                String iconUrl = iconList.get(0).getIcon();
                if (iconUrl != null && iconUrl.startsWith("http")) {
                    GetUserIconBitmapTask p = new GetUserIconBitmapTask(
                            getApplicationContext(), mIconGridAdapter, iconUrl);
                    p.execute("");
                }

                mIconGridAdapter.setUsePhoto(true);
            } else {
                requestSelectedPosition = position;
                mIconGridAdapter.setUsePhoto(false);
            }

        	// Giving lastSelectedPosition the same value as requestSelectedPosition marks the
        	// restored state, which selectPhotoIcon checks before changing anything.
        	lastSelectedPosition = position;
            mIconGridAdapter.setSelected(position);
            mIconGridAdapter.setMembershipId(membershipId);
            mIconGridAdapter.notifyDataSetChanged();

            if(responseBean != null && responseBean.getData() != null && responseBean.getData().getCopyright() != null && responseBean.getData().getCopyright().length > 0 ){
                StringBuffer sbReading = new StringBuffer();
                String[] strCopyright = responseBean.getData().getCopyright();
                for(int i= 0;i<strCopyright.length;i++){
                    sbReading.append(strCopyright[i]);
                    if(i!=strCopyright.length-1){
                        sbReading.append("\n");
                    }
                }
                copyright.setText(sbReading.toString());
            }

        }

        @Override
        public void IconListOnException(Exception exception) {
            // Shows the error first, then hides the progress dialog; the maintenance callback
            // below does the same in the reverse order.
            showError(exception);
            hideProgressDialog();
        }

        @Override
        public void IconListOnMentenance(BaseResponseBean baseBean) {
            hideProgressDialog();
            showMaintain(baseBean);
        }

    }

    /**
     * 外部データの画像取込（アイコン画像位置）
     */
    private static final int REQUEST_APPLICATION_FILES = 2000;

    /**
     * カメラによる画像取込（アイコン画像位置）
     */
    private static final int REQUEST_CAMERA = 2001;

    /**
     * 選択されたURIの画像をローカルファイルに保存する.
     */
    private void editCopyUriToLocalFile(Uri uri) {
        // Reads the image twice: first only its bounds, then the pixels. The stream is reopened
        // because the bounds pass consumed it. Each side is divided by 1000, and when either ratio
        // exceeds 2 (a side over 2000 px) the image is subsampled. The bitmap is then written as
        // JPEG at quality 100 through FileManager.saveJpegFile. Open and read failures are only
        // logged, and the finally block closes both streams and recycles the bitmap unless it is
        // already recycled.
        InputStream inputStream = null;
        ByteArrayOutputStream outputStream = null;
        Bitmap bitmap = null;

        try {
            inputStream = getContentResolver().openInputStream(uri);
            float widthScale = 1;
            float heightScale = 1;

            {
                // 画像サイズを取得
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeStream(inputStream, null, options);

                // 一旦streamはcloseして再オープンする
                inputStream.close();

                widthScale = (float) options.outWidth / 1000.0F;
                heightScale = (float) options.outHeight / 1000.0F;

                inputStream = getContentResolver().openInputStream(uri);
            }

            if ( widthScale > 2 || heightScale > 2 ) {
                // 決定した比率(widthScaleかheightScale)を基に画像読み込み時の縮小率を設定
                BitmapFactory.Options options = new BitmapFactory.Options();
                // inSampleSize ends as the largest power of two not above the floored larger
                // ratio. A 4500 x 3000 image gives ratios 4.5 and 3.0 and a scale of 4; the loop
                // sets 2 then 4, and the bitmap decodes at 1125 x 750. A 2500 px side gives scale
                // 2 and sample size 2.
                int scale = (int) Math.floor((widthScale > heightScale) ? widthScale : heightScale);
                for ( int sampleSize = 2; sampleSize <= scale; sampleSize *= 2) {
                    options.inSampleSize = sampleSize;
                }
                // 画像読み込み　縮小させる
                bitmap = BitmapFactory.decodeStream(inputStream, null, options);
            } else {
                // 画像読み込み
                bitmap = BitmapFactory.decodeStream(inputStream);
            }
            FileManager mFileManager = new FileManager(getBaseContext());
            outputStream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            byte[] decodeByte = outputStream.toByteArray();
            mFileManager.saveJpegFile(3, 0, membershipId, decodeByte, false);
            bitmap.recycle();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Log.d("SelectUserIconActivity", "FileNotFoundException uri : " + uri);
        } catch (IOException e) {
            e.printStackTrace();
            Log.d("SelectUserIconActivity", "IOException uri : " + uri);
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            } catch (IOException e) {
                e.printStackTrace();
                Log.d("SelectUserIconActivity", "finally IOException uri : " + uri);
            }
        }
    }

    /**
     * カメラからの取込時に使用.
     */
    private void copyUriToLocalFile(Uri uri) {
        // Uses the same two-pass, power-of-two subsampling as editCopyUriToLocalFile. It serves as
        // the fallback when copyFile(Uri) throws NullPointerException. Any failure is rethrown as
        // RuntimeException, which the outer catch in onActivityResult prints, leaving the
        // selection unchanged.
        InputStream inputStream = null;
        try {
            inputStream = getContentResolver().openInputStream(uri);
            float widthScale = 1;
            float heightScale = 1;

            // 画像サイズを取得
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(inputStream, null, options);

            // 一旦streamはcloseして再オープンする
            Log.d("image", "Original Image Size: " +options.outWidth + " x " + options.outHeight);
            inputStream.close();
            inputStream = getContentResolver().openInputStream(uri);

            widthScale = (float) options.outWidth / 1000.0F;
            heightScale = (float) options.outHeight / 1000.0F;

            Bitmap bitmap;
            // Subsampling applies only when a side exceeds 2000 px; smaller images decode at full
            // size.
            if ( widthScale > 2 || heightScale > 2 ) {
                // 決定した比率(widthScaleかheightScale)を基に画像読み込み時の縮小率を設定
                BitmapFactory.Options opts = new BitmapFactory.Options();

                int scale = (int) Math.floor((widthScale > heightScale) ? widthScale : heightScale);
                for ( int sampleSize = 2; sampleSize <= scale; sampleSize *= 2) {
                    opts.inSampleSize = sampleSize;
                }
                // 画像読み込み　縮小させる
                bitmap = BitmapFactory.decodeStream(inputStream, null, opts);
                Log.v("image", "Sample Size: 1/" + opts.inSampleSize);
            } else {
                // 画像読み込み
                bitmap = BitmapFactory.decodeStream(inputStream);
            }
            FileManager mFileManager = new FileManager(getBaseContext());
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            byte[] decodeByte = outputStream.toByteArray();
            mFileManager.saveJpegFile(3, 0, membershipId, decodeByte, false);
            bitmap.recycle();
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 旧OS対応 (NullPointerExceptionのキャッチ)
     * カメラからの取込時に使用
     */
    private void copyFile(String path) {
        // Decodes the file at full resolution with no subsampling, then stores it as JPEG through
        // FileManager. A failed decode leaves bitmap null, so compress throws
        // NullPointerException, which the outer catch in onActivityResult prints.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);

        // 変換後DBに保存
        FileManager mFileManager = new FileManager(getBaseContext());
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
        byte[] decodeByte = outputStream.toByteArray();
        mFileManager.saveJpegFile(3, 0, membershipId, decodeByte, false);
        bitmap.recycle();
    }

    /**
     * 旧OS対応 (NullPointerExceptionのキャッチ)
     * カメラからの取込時に使用
     */
    private void copyFile(Uri uri) {
        // Decoding is left to RenewalUtil.createBitmap. If it returns null, compress throws
        // NullPointerException, and onActivityResult catches that to retry with
        // copyUriToLocalFile.
        Bitmap bitmap = RenewalUtil.createBitmap(getApplicationContext(), uri);
        // DBに保存
        FileManager mFileManager = new FileManager(getBaseContext());
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
        byte[] decodeByte = outputStream.toByteArray();
        mFileManager.saveJpegFile(3, 0, membershipId, decodeByte, false);
        bitmap.recycle();
    }

    /**
     * Cancelled or failed results are ignored. Both handled codes record savedFilePath, move the
     * selection to slot 0 and mark that entry with id -1 so hasMyIcon becomes true. Clearing the
     * adapter's downloaded bitmap makes onClick return the local file path instead of the old URL.
     * Both branches assume iconList already holds a first entry.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if ( resultCode != Activity.RESULT_OK ) return;

        switch (requestCode) {
            case REQUEST_APPLICATION_FILES:
                if ( intent == null ) return;
                String fileName = intent.getStringExtra(SelectUserIconActivity.USER_ICON_FILE_NAME);
                String fileFullPath = intent.getStringExtra(SelectUserIconActivity.USER_ICON_FILE_FULL_PATH);

                FileManager fm = new FileManager(this);
                // savedFilePath is FileManager's path for the member plus ".jpg", the same path
                // onClick returns for the photo slot.
                String newpath = fm.getPath(
                        3, membershipId) + ".jpg";
                savedFilePath = newpath;

                lastSelectedPosition = requestSelectedPosition;
                requestSelectedPosition = 0;
                // 0番目のアイテムがユーザー選択アイコンになる
                iconList.get(0).setIcon_id(-1);
                mIconGridAdapter.setUsePhoto(true);
                mIconGridAdapter.setReceivedBitmapFromAsyncTask(null);

                mIconGridAdapter.setSelected(requestSelectedPosition);
                mIconGridAdapter.notifyDataSetChanged();
                break;
            case REQUEST_CAMERA:
                // A missing intent, URI or scheme returns before any change. Only file and content
                // URIs are copied; any other scheme copies nothing but still moves the selection
                // to slot 0.
                if ( intent == null ) return;
                try {
                    Uri getUri = intent.getData();
                    if ( getUri == null ) return;
                    String scheme = getUri.getScheme();
                    if ( scheme == null ) return;

                    // アイコン画像ファイルをコピーしてDBに登録
                    if (scheme.equals(ContentResolver.SCHEME_FILE)) {
                        String path = getUri.getPath();
                        String filePath = path.substring((path.lastIndexOf("/") + 1), path.length());
                        copyFile(path);
                    } else if (scheme.equals(ContentResolver.SCHEME_CONTENT)) {
                        try {
                            copyFile(getUri);
                        } catch (NullPointerException e){
                            copyUriToLocalFile(getUri);
                        }
                    }

                    FileManager mFileManager = new FileManager(this);
                    String path = mFileManager.getPath(3, membershipId) + ".jpg";
                    savedFilePath = path;

                    lastSelectedPosition = requestSelectedPosition;
                    requestSelectedPosition = 0;
                    // 0番目のアイテムがユーザー選択アイコンになる
                    iconList.get(0).setIcon_id(-1);
                    mIconGridAdapter.setUsePhoto(true);
                    mIconGridAdapter.setReceivedBitmapFromAsyncTask(null);

                    mIconGridAdapter.setSelected(requestSelectedPosition);

                    mIconGridAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Downloads the existing photo from its URL off the UI thread and hands it to the adapter; the
     * string passed to execute is ignored.
     */
    private class GetUserIconBitmapTask extends AsyncTask<String, Void, Bitmap> {
        private String iconUrl;
        private Context context;
        private SelectIconGridAdapter adapter;

        public GetUserIconBitmapTask(Context context, SelectIconGridAdapter adapter, @NonNull String iconUrl) {
            this.iconUrl = iconUrl;
            this.context = context;
            this.adapter = adapter;
        }

        @Override
        protected Bitmap doInBackground(String... params) {

            // A malformed URL, network failure or decode failure leaves the result null, so
            // onPostExecute changes nothing.
            Bitmap bitmap = null;
            URL url;
            InputStream is = null;
            try {
                url = new URL(iconUrl);
                is = url.openStream();

                // 画像の取得
                bitmap = BitmapFactory.decodeStream(is);

                is.close();
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    if (is != null) {
                        is.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            return bitmap;
        }

        /**
         * 取得した画像をadapterに設定して、adapterのnotifyDataSetChanged()を呼び出します。
         *
         * @param bitmap 取得した画像
         */
        @Override
        protected void onPostExecute(Bitmap bitmap) {
            // Runs on the UI thread. A non-null bitmap stored here is what later makes onClick
            // return selectedIconUrl for slot 0.
            if (bitmap != null) {
                adapter.setReceivedBitmapFromAsyncTask(bitmap);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * グリッドビューでの位置からアイコンIDを取得
     *
     * @param position グリッドビューでの位置
     * @return アイコンID(取得できなければ-1)
     */
    private int getIconId(int position) {
        if (mIconGridView == null) {
            return -1;
        }

        int length = mIconGridView.getCount();
        if (length == 0 || length - 1 < position) {
            return -1;
        }

        IconListResponseBean.Icons_Info iconInfo = (IconListResponseBean.Icons_Info) mIconGridView
                .getItemAtPosition(position);

        if (iconInfo.getIcon() != null) {
            return iconInfo.getIcon_id().intValue();
        }

        return -1;
    }
}
