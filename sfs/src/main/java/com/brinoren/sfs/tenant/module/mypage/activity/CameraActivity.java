/*
 * Takes a still photo with the legacy android.hardware.Camera API, crops a centred region from it,
 * saves it as a JPEG through FileManager and returns the file name and path to the calling
 * activity. onCreate first walks the runtime permission flow: camera, then storage below Android
 * 13. It uses request codes 10 and 20, explanation dialogs and flags kept in the
 * "request_permission" SharedPreferences. Only then does main() read the intent extras, open the
 * last back-facing camera, hand it to a nested CameraFragment and scale the overlay panel. The
 * activity and fragment share state through static fields: display size, crop width mCut,
 * membership id, and the flags m_changeFlag, mEndFlag, mAFFlag and mPause. The fragment's surface
 * callback chooses preview and picture sizes, and its picture callback crops, saves and calls
 * onFinish, which sets RESULT_OK.
 */
package com.brinoren.sfs.tenant.module.mypage.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Point;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.brinoren.sfs.libcommon.util.BLog;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.common.ui.fragment.BaseFragment;
import com.brinoren.sfs.tenant.module.base.activity.ModuleBaseActivity;
import com.brinoren.sfs.tenant.module.base.manager.FileManager;
import com.brinoren.sfs.tenant.module.base.util.RenewalUtil;
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;

import java.io.ByteArrayOutputStream;
import java.util.List;

/**
 * モジュールカメラアクティビティ(SurfaceViewを使うためフラグメントを使用)
 */
public class CameraActivity extends ModuleBaseActivity implements View.OnClickListener {
    
    /** ログクラスネーム */
    private static final String TAG = "CameraActivity";

    /** Mem番号 */
    private static Integer MembershipId = 0;
    /** 会員アイコンフラグ */
	static private boolean isUserIcon = false;

	/** フラグメント */
	private static CameraFragment cf = null;

	/** ディスプレイ横長さ */
	static private int mDisplayX = 0;
	/** ディスプレイ縦長さ */
	static private int mDisplayY = 0;
	
	/** パネル画像のボタン存在権の長さ */
	static private int mPanel_X = 0;
	
	/** 画像切り抜き幅 */
	static private int mCut = 0;

	/** 切り替えボタンのクリック無効・有効切り替えフラグ */
	static public boolean m_changeFlag = false;

	/** オンポーズ通過フラグ */
	static public boolean mPause = false;
	
	/** イメージ処理終了フラグ */
	static private boolean mEndFlag = false;
	
	/** AF処理フラグ */
	static private boolean mAFFlag = false;

	/** カメラオブジェクト */
	private Camera camera_ = null;

	/** リサイズしたパネル画像 */
	static private Bitmap resizeBMP = null;
	
	/** カメラ数 */
	static private Integer numberOfCameras = 0 ;
	/** デフォルトのカメラナンバー */
	static private Integer defaultCameraId = 0;
	/** 起動中のカメラナンバー */
	static private Integer cameraCurrentlyLocked = 0;
	
    /**
     * ライフサイクル Activity作成時の呼出しメソッド
     * 
     * @param savedInstanceState 直前の状態
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be in place before main() runs, because main() looks up the container,
        // buttons and panel by id.
        setContentView(R.layout.camera_fragment_main);

        // Runtime permission prompts exist only from API 23; on older systems permissions are
        // granted at install, so setup starts at once.
        if (Build.VERSION.SDK_INT >= 23) {
            checkPermission();
        }
        else {
            main();
        }
    }


    /**
     * パーミッションチェック
     */
    public void checkPermission(){
        // Both flags start true and are cleared only when the matching permission is not granted,
        // so the branches below see the current state.
        boolean isPermissionToCamera = true;
        boolean isPermissionToStorage = true;

        if (checkSelfPermission(android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
        }
        else {
            isPermissionToCamera = false;
        }

        if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
        }
        else {
            isPermissionToStorage = false;
        }

        // Both granted opens the camera at once. On Android 13 and above the camera grant alone is
        // enough, whatever WRITE_EXTERNAL_STORAGE reports. Every other case goes to
        // requestLocationPermission, which asks for the camera first and storage second.
        if (isPermissionToCamera && isPermissionToStorage) {
            main();
        }
        else if (isPermissionToCamera && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            main();
        }
        else {
            // パーミッションを要求する
            requestLocationPermission();
        }

    }

    /**
     * リクエスト結果の処理を行うメソッド
     * @param requestCode int 要求コード
     * @param permissions String[] 要求を出したパーミッション
     * @param grantResults int[] 許可されたかどうかの結果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // 結果が返されない状態で取り消されている場合に反応させないようにする
        if (grantResults.length == 0) {
            // An empty grantResults array means the request was interrupted, so nothing is opened
            // and no dialog is shown.
            return;
        }
        // Code 10 is the camera request, sent either directly or from the OK button of the
        // explanation dialog in requestLocationPermission.
        if (requestCode == 10) {
            // The decision rests on the first result only, since the camera request always carries
            // exactly one permission; the loop then handles each denied entry.
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                BLog.d("Permission: それでも拒否された時の対応");
                for (int i = 0; i < permissions.length; i++) {
                    String permission = permissions[i];
                    // -1 is the value of PackageManager.PERMISSION_DENIED.
                    if (grantResults[i] == -1) {
                        // After a denial, a false rationale means the system will not show the
                        // prompt again, so the user can only grant the permission from the
                        // settings screen.
                        boolean rationale = ActivityCompat.shouldShowRequestPermissionRationale(this, permission);
                        if(!rationale){
                            //「今後表示しない」をチェックした時の処理
                            BLog.d("Permission: onRequestPermissionsResult: 「今後表示しない」をチェック");
                            SharedPreferences setting = getBaseContext().getSharedPreferences("request_permission", MODE_PRIVATE);
                            // This flag is read back by requestLocationPermission: when it is true
                            // and no rationale is due, the request is sent directly instead of
                            // showing the explanation dialog first. commit writes synchronously,
                            // so the value is stored before the dialog appears.
                            setting.edit().putBoolean("request_read_camera_state_not_granted", true).commit();
                            String message = String.format(getResources().getString(R.string.member_cert_runtime_permission_message_for_setting), getResources().getString(R.string.permission_message_camera), getResources().getString(R.string.permission_message_camera));
                            // Both denial dialogs close the activity on OK without calling
                            // setResult, so the caller receives RESULT_CANCELED.
                            AlertDialog alertDialog = new AlertDialog.Builder(this, R.style.AppThemeStartupDialogTheme)
                                    .setTitle(R.string.contact_input_button_text)
                                    .setMessage(message)
                                    .setPositiveButton(R.string.dialog_offline_ok, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            finish();
                                        }
                                    })
                                    .show();
                        } else {
                            //普通に許可してくれなかった時の処理
                            BLog.d("Permission: onRequestPermissionsResult: 「アクセス許可しない」をチェック");
                            // This access message takes one label argument, while the settings
                            // message above takes the camera label twice.
                            String message = String.format(getResources().getString(R.string.member_cert_runtime_permission_message_for_access), getResources().getString(R.string.permission_message_camera));
                            AlertDialog alertDialog = new AlertDialog.Builder(this, R.style.AppThemeStartupDialogTheme)
                                    .setTitle(R.string.contact_input_button_text)
                                    .setMessage(message)
                                    .setPositiveButton(R.string.dialog_offline_ok, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            finish();
                                        }
                                    })
                                    .show();
                        }
                    }
                }
            } else {
                // On Android 13 and above the storage step is skipped entirely once the camera is
                // granted.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    //カメラの権限を取得したら、ここでそのままmainを通して良いよ。
                    main();
                } else {
                    //次はストレージのパーミッション確認
                    SharedPreferences setting = getBaseContext().getSharedPreferences("request_permission", MODE_PRIVATE);
                    // Clearing the camera flag after a grant means a later denial is handled as a
                    // first refusal and shows the explanation dialog again.
                    setting.edit().putBoolean("request_read_camera_state_not_granted", false).commit();
                    if (ActivityCompat.checkSelfPermission(
                            this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                            != PackageManager.PERMISSION_GRANTED
                    ) {
                        // When READ_EXTERNAL_STORAGE is already held, WRITE is requested straight
                        // away with no explanation dialog.
                        if (ActivityCompat.checkSelfPermission(
                                this,
                                Manifest.permission.READ_EXTERNAL_STORAGE
                        )
                                == PackageManager.PERMISSION_GRANTED
                        ) {
                            BLog.d("Permission: read in2");
                            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 20);
                        }
                        else {
                            BLog.d("Permission: read out2");

                            // This follows the same rule as the camera: a stored "don't ask again"
                            // flag with no rationale due sends the request directly. The result
                            // then arrives under code 20 and leads to the settings message.
                            boolean readFromSP = setting.getBoolean("request_write_external_storage_state_not_granted", false);
                            boolean rationale = ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);

                            BLog.d("Permission: requestLocationPermission sp storage = " + readFromSP + ", showRationale = " + rationale);
                            // Example: on the first request the flag is false, so the dialog is
                            // shown. After a plain refusal the rationale is true, so the dialog is
                            // shown again. After "don't ask again" the flag is true and the
                            // rationale false, so the request goes out directly.
                            if (readFromSP && !rationale) {
                                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 20);
                            } else {
                                BLog.d("Permission: First Message");
                                String message = String.format(getResources().getString(R.string.member_cert_runtime_permission_message), getResources().getString(R.string.permission_message_storage));
                                new AlertDialog.Builder(this, R.style.AppThemeStartupDialogTheme)
                                        .setTitle(R.string.contact_input_button_text)
                                        .setMessage(message)
                                        .setPositiveButton(R.string.dialog_offline_ok, new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                // OK button pushed
                                                ActivityCompat.requestPermissions(CameraActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 20);
                                            }
                                        })
                                        .show();
                            }
                        }
                    } else {
                        // Camera and WRITE storage are both already held, so setup can start.
                        main();
                    }
                }
            }
            return;
        }
        else if (requestCode == 20) {
            // Code 20 is the WRITE_EXTERNAL_STORAGE request, sent from requestLocationPermission
            // or from the camera-grant path above.
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                BLog.d("Permission: ストレージの許可をしなかった場合の対応");
                //ストレージの許可をしなかった場合の対応
                boolean writeExternalStorageRationale = ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                // Both rationales are read once, before the loop, for the permissions as a whole
                // rather than for each returned entry.
                boolean readExternalRationale = ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE);
                for (int i = 0; i < permissions.length; i++) {
                    String permission = permissions[i];
                    if (grantResults[i] == -1) {
                        // A denial counts as a plain refusal only when both storage rationales are
                        // still due. If either is false, it is handled as "don't ask again", both
                        // flags are stored and the user is sent toward settings.
                        if (writeExternalStorageRationale && readExternalRationale) {
                            //普通に許可してくれなかった時の処理
                            BLog.d("Permission: onRequestPermissionsResult: 「アクセス許可しない」をチェック");
                            String message = String.format(getResources().getString(R.string.member_cert_runtime_permission_message_for_access), getResources().getString(R.string.permission_message_storage));
                            AlertDialog alertDialog = new AlertDialog.Builder(this, R.style.AppThemeStartupDialogTheme)
                                    .setTitle(R.string.contact_input_button_text)
                                    .setMessage(message)
                                    .setPositiveButton(R.string.dialog_offline_ok, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            finish();
                                        }
                                    })
                                    .show();
                        } else {
                            //「今後表示しない」をチェックした時の処理
                            BLog.d("Permission: onRequestPermissionsResult: 「今後表示しない」をチェック");
                            SharedPreferences setting = getBaseContext().getSharedPreferences("request_permission", MODE_PRIVATE);
                            // The two flags are written in separate edits, each committed on its
                            // own.
                            setting.edit().putBoolean("request_write_external_storage_state_not_granted", true).commit();
                            setting.edit().putBoolean("request_read_external_storage_state_not_granted", true).commit();
                            String message = String.format(getResources().getString(R.string.member_cert_runtime_permission_message_for_setting), getResources().getString(R.string.permission_message_storage), getResources().getString(R.string.permission_message_storage));
                            AlertDialog alertDialog = new AlertDialog.Builder(this, R.style.AppThemeStartupDialogTheme)
                                    .setTitle(R.string.contact_input_button_text)
                                    .setMessage(message)
                                    .setPositiveButton(R.string.dialog_offline_ok, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            BLog.d("Permission: ダイアログOK");
                                            finish();
                                        }
                                    })
                                    .show();
                        }
                    }
                }
            }
            else {
                //ストレージへのアクセスを許可してもらった時の処理
                main();
                // The storage flags are cleared after main() has started, so a later denial starts
                // again from the explanation dialog.
                SharedPreferences setting = getBaseContext().getSharedPreferences("request_permission", MODE_PRIVATE);
                setting.edit().putBoolean("request_write_external_storage_state_not_granted", false).commit();
                setting.edit().putBoolean("request_read_external_storage_state_not_granted", false).commit();
            }
        }
    }

    /**
     * パーミッションの許可依頼を行う
     */
    private void requestLocationPermission() {
        // The camera is handled before storage: storage is only looked at once the camera is
        // granted, because of the else-if below.
        BLog.d("Permission: CameraActivity: requestLocationPermission()");

        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // ここでSharedPreferencesを利用してフラグを読み出しておく
            SharedPreferences setting = getBaseContext().getSharedPreferences("request_permission",MODE_PRIVATE);

            // This flag is set by onRequestPermissionsResult when a camera denial came with no
            // rationale due.
            boolean readFromSP = setting.getBoolean("request_read_camera_state_not_granted", false);
            boolean rationale = ActivityCompat.shouldShowRequestPermissionRationale(this,
                    android.Manifest.permission.CAMERA
            );
            BLog.d("Permission: requestLocationPermission sp camera = " + readFromSP + ", showRationale = " + rationale);


            // A stored flag with no rationale due sends the request directly. A first request
            // (flag false) or a request after a plain refusal (rationale true) shows the
            // explanation dialog, whose OK button sends the same request with code 10.
            if (readFromSP && !rationale) {
                ActivityCompat.requestPermissions(
                        this,
                        new String[]{ Manifest.permission.CAMERA },
                        10
                );
            } else {
                BLog.d("Permission: First Message");
                // The general explanation message is filled in with the camera label; the storage
                // branch below uses the storage label.
                String message = String.format(getResources().getString(R.string.member_cert_runtime_permission_message), getResources().getString(R.string.permission_message_camera));
                new AlertDialog.Builder(this, R.style.AppThemeStartupDialogTheme)
                        .setTitle(R.string.contact_input_button_text)
                        .setMessage(message)
                        .setPositiveButton(R.string.dialog_offline_ok, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // OK button pushed
                                ActivityCompat.requestPermissions(CameraActivity.this, new String[]{android.Manifest.permission.CAMERA}, 10);
                            }
                        })
                        .show();
            }
        }
        else if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // If READ storage is already granted, only WRITE is requested, with no dialog.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                BLog.d("Permission: read in1");
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 20);
            }
            else {
                BLog.d("Permission: read out1");
                SharedPreferences setting = getBaseContext().getSharedPreferences("request_permission", MODE_PRIVATE);

                boolean readFromSPWrite = setting.getBoolean("request_write_external_storage_state_not_granted", false);
                boolean readFromSPRead = setting.getBoolean("request_read_external_storage_state_not_granted", false);

                boolean rationaleWrite = ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                boolean rationaleRead = ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE);
                BLog.d("Permission: requestLocationPermission sp storage = " + readFromSPWrite + ", writeShowRationale = " + rationaleWrite);
                BLog.d("Permission: requestLocationPermission sp storage = " + readFromSPRead + ", readShowRationale = " + rationaleRead);

                // A stored flag for either storage permission, with no rationale due for that
                // permission, sends the direct request. Only WRITE_EXTERNAL_STORAGE is requested
                // in every path here.
                if ((readFromSPWrite && !rationaleWrite) || (readFromSPRead && !rationaleRead)) {

                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 20);
                }
                else {
                    BLog.d("Permission: First Message");
                    String message = String.format(getResources().getString(R.string.member_cert_runtime_permission_message), getResources().getString(R.string.permission_message_storage));
                    new AlertDialog.Builder(this, R.style.AppThemeStartupDialogTheme)
                            .setTitle(R.string.contact_input_button_text)
                            .setMessage(message)
                            .setPositiveButton(R.string.dialog_offline_ok, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // OK button pushed
                                    ActivityCompat.requestPermissions(CameraActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 20);
                                }
                            })
                            .show();
                }
            }

        }
    }


    /**
     * Runs only after the permission checks allow it. It reads the extras, measures the display,
     * wires the buttons, opens the default camera, attaches the fragment and scales the overlay
     * panel.
     */
    private void main() {
        // The end flag is reset here so that onClick accepts taps again after setup.
        mEndFlag = false;
        Intent intent = getIntent();
        // Mem番号取得
        MembershipId = intent.getIntExtra("membershipId",0);
        // 会員アイコンフラグ取得
        isUserIcon = intent.getBooleanExtra("isUserIcon",false);

        // ディスプレイサイズ取得
        Point pt = RenewalUtil.getDisplaySize(this.getWindowManager(),this);
        // These static sizes are read later by the fragment to pick the preview shape, to resize
        // the SurfaceView and to scale the crop width into picture pixels.
        mDisplayX = pt.x;
        mDisplayY = pt.y;
        
    	// レイアウト取得
        RelativeLayout container = (RelativeLayout) findViewById(R.id.container);
        // Without the container nothing below runs, so no buttons are wired and no camera is
        // opened.
        if( container != null ) {
            // リスナ設定
        	Button af =  (Button) findViewById(R.id.af);
        	Button change =  (Button) findViewById(R.id.change);
        	Button exe =  (Button) findViewById(R.id.exe);
        	// The activity listens to all three buttons; onClick tells them apart by view id.
        	af.setOnClickListener(this);
           	change.setOnClickListener(this);
           	exe.setOnClickListener(this);

           	// カメラ数取得
           	numberOfCameras = Camera.getNumberOfCameras();

            // １つしかない場合はカメラ切り替えボタンを非表示にする
            if(1 == numberOfCameras) {
               	// INVISIBLE hides the switch button but keeps its place in the layout.
               	change.setVisibility(View.INVISIBLE);
            }

            // AF機能の有効化判定
            PackageManager pm = getBaseContext().getApplicationContext().getPackageManager();
            // mAFFlag decides whether exe() focuses before shooting or shoots at once; when
            // autofocus is missing, the AF button is hidden as well.
            if(pm.hasSystemFeature(PackageManager.FEATURE_CAMERA_AUTOFOCUS)) {
            	Log.d("AF機能", "AF機能有効化！");
            	mAFFlag = true;
            }
            else {
            	Log.d("AF機能", "AF機能無効化！");
              	af.setVisibility(View.INVISIBLE);
            }

            // デフォルトカメラの設定(背面カメラのうち最後のもの)
            Camera.CameraInfo info = new Camera.CameraInfo();
            // The loop keeps overwriting the index, so the last back-facing camera wins. Example:
            // camera 0 faces back and camera 1 faces front, so 0 is chosen. With no back-facing
            // camera the static fields keep their earlier values, starting at 0.
            for(int i = 0; i < numberOfCameras; i++) {
            	 Camera.getCameraInfo(i, info);
            	 if(info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
            		defaultCameraId = i;
            		cameraCurrentlyLocked = i;
            	 }
            }

        	// カメラの生成
            camera_ = Camera.open(defaultCameraId);

        	// フラグメント生成
            cf = new CameraFragment();
            // setCamera reads the preview size from the camera straight away, so the camera must
            // already be open here.
            cf.setCamera(camera_);
            // フラグメント追加
            getFragmentManager().beginTransaction().replace(R.id.container, cf).commit();

            ImageView iv = (ImageView)findViewById(R.id.image_panel);
    		// The panel is decoded through BitmapFactory's instrumentation wrapper and then scaled
    		// to the display height.
    		Bitmap bmp = BitmapFactoryInstrumentation.decodeResource(this.getResources(),R.drawable.membership_tenantback_panel);
            int bmpHeight = bmp.getHeight();
            // リサイズ率(height)を求める
            float resize_y = (float)mDisplayY / (float)bmpHeight;
            
            // At exactly 1.0 the decoded bitmap is shown as is and no scaled copy is made.
            if(1.0f != resize_y) {
                // 座標の設定
                Matrix matrix = new Matrix();
                matrix.setScale(resize_y, resize_y);
                // resizeBMP is static, so a copy left by an earlier run is recycled before it is
                // replaced.
                if(null != resizeBMP) {
                	resizeBMP.recycle();
                	resizeBMP = null;
                }
                // The decoded source is recycled right after the scaled copy is made, because only
                // the copy is displayed; onDestroy recycles the copy.
                resizeBMP = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
                bmp.recycle();

                iv.setImageBitmap(resizeBMP);            	
            }
            else {
                iv.setImageBitmap(bmp);
            }

            // setImageAlpha exists only from API 16, so older systems use setAlpha. 128 of 255
            // makes the panel about half transparent over the preview.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                // setImageAlphaが使えないOS向け
                iv.setAlpha(128);
            } else {
                iv.setImageAlpha(128);
            }
		}
    }
    // レジューム
    @Override
    public void onResume() {
    	super.onResume();

    	// Clearing mPause lets onWindowFocusChanged rebuild the camera once focus returns.
    	mPause = false;
    }

    // フォーカス変化
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
    	// Example: the app goes to the background, onPause releases the camera, nulls cf and sets
    	// mPause. onResume then clears mPause, and on regaining focus this block reopens the
    	// camera at cameraCurrentlyLocked. The modulo keeps that index inside the camera count.
    	super.onWindowFocusChanged(hasFocus);

    	// Cameraを接続断してきた場合は復帰処理はしない
    	if((null == cf) && (0 != numberOfCameras) && !mPause) {
	    	// カメラの生成
	        camera_ = Camera.open(cameraCurrentlyLocked% numberOfCameras);

	    	// フラグメント生成
	        cf = new CameraFragment();
	        cf.setCamera(camera_);
	        // フラグメント追加
	        getFragmentManager().beginTransaction().replace(R.id.container, cf).commit();
	        // プレビュー開始
	        camera_.startPreview();
    	}
    }

	@Override
	public void onClick(View v) {
		// Once a picture has been saved every button is ignored, until main() clears the flag.
		if(mEndFlag) {
			return;
		}
		switch(v.getId()) {
			// Focus is skipped while a camera switch is running, and also when no fragment exists.
			case R.id.af : {
				// 切り替え処理中は何もしない
		    	if(!m_changeFlag) {
		    		if(null != cf) {
		              cf.af();
		    		}
		    	}
				break;
			}
			// m_changeFlag stays set until surfaceChanged of the new fragment's surface clears it,
			// so AF, switch and capture are all ignored during the swap.
			case R.id.change : {
				// 撮影−切り替え処理同時処理をさせないためにフラグをセット
		    	if(!m_changeFlag) {
		    		// 切り替え処理の開始
		    		m_changeFlag = true;
		    		// カメラの解放
		    		if(null != camera_) {
		    			// The current camera is released before the next one is opened, so
		    			// Camera.open does not find a device still held by this activity.
		    			camera_.release();
		    			camera_ = null;
		    		}
		    		
		    		// フラグメント再生成の為のクリエイト処理
		    		cf = null;
               	
		        	// デフォルトカメラの再設定
		    		cameraCurrentlyLocked = (cameraCurrentlyLocked+1) % numberOfCameras;

		    		// カメラの生成
		            camera_ = Camera.open(cameraCurrentlyLocked % numberOfCameras);

		        	// フラグメント生成
		            cameraCurrentlyLocked = (cameraCurrentlyLocked) % numberOfCameras;
		        	// Example with two cameras: the index goes 0 to 1, then back to 0 on the next
		        	// tap. The new fragment replaces the old one in the container and gets the
		        	// newly opened camera.
		        	cf = new CameraFragment();
		            cf.setCamera(camera_);
		            // フラグメント追加
		            getFragmentManager().beginTransaction().replace(R.id.container, cf).commit();
		    	}			
				break;
			}
			case R.id.exe : {
				// 撮影−切り替え処理同時処理をさせないためのフラグ判定
		    	if(!m_changeFlag) {
		    		// カメラが存在しない場合は何もしない
		    		if(null != cf) {
		    			// 画像パネルの切り出し範囲イメージを取得
		                ImageView iv = (ImageView)findViewById(R.id.image_panel);
		                // The panel width is read at tap time because the view has been laid out
		                // by then.
		                mPanel_X = iv.getWidth();

		                // This uses integer division. Example: panel width 1080 gives 1080 / 79 =
		                // 13, so mCut = 13 * 67 = 871. A panel narrower than 79 pixels gives 0.
		                // onPictureTaken reads mCut when it crops.
		                int resizePer = mPanel_X / 79;

		                mCut = resizePer * 67;

		                // 切り出しを指定する
		                cf.exe();
		    		}
		    	}
				break;
			}
		}
	}

	// 終了(ライフサイクルonDestroy)
    @Override
    protected void onDestroy() {
        // The camera and the static scaled panel are freed when the activity ends.
        super.onDestroy();
        if(null != camera_) {
            camera_.release();
            camera_ = null;
        }
        if(null != resizeBMP) {
        	resizeBMP.recycle();
        	resizeBMP = null;
        }

        // The ImageView's drawable is cleared so the view no longer holds the bitmap that was just
        // recycled.
        ImageView iv = (ImageView)findViewById(R.id.image_panel);
        if (iv != null) {
            iv.setImageDrawable(null);
        }
    }
    
    // 中断(ライフサイクルonPause)
    @Override
    protected void onPause() {
        // The camera is released on every pause. Setting cf to null below is what tells
        // onWindowFocusChanged to build a new camera and fragment later.
        super.onPause();
		if(null != camera_) {
			camera_.release();
			camera_ = null;
		}
        if(null != cf) {
            getFragmentManager().beginTransaction().remove(cf).commit();
            // フラグメントのライフサイクルが止まっているとうまくうごかない
            // 強制的に終了メソッドを送る
            cf.onDestroy();
            cf = null;
        }

    	// While mPause is true, focus changes do not reopen the camera; onResume clears it.
    	mPause = true;
    }
    
    
    /**
     * イメージ処理終了処理
     */
    public void onFinish() {
        // ファイル名、ファイルパス制作
		String fileName = String.format("%s", String.format("%011d.jpg", MembershipId));
		// The path is the app's private files directory, then "icon", then the membership id
		// zero-padded to 11 digits. Example: id 123 gives ".../icon/00000000123.jpg". The file
		// itself is written earlier by FileManager.saveJpegFile in the fragment; this method only
		// reports the name and path.
		String filePath = String.format("%s/%s/%s", this.getFilesDir().getPath(), "icon", fileName);
		Intent intent = new Intent();
		intent.putExtra("USER_ICON_FILE_NAME", fileName);
		intent.putExtra("USER_ICON_FILE_FULL_PATH", filePath);
        // The caller receives RESULT_OK with both extras, and the activity closes.
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * フォトショットフラグメント
     */
    public static class CameraFragment extends BaseFragment 
    {
    	// 実行結果ビュー
        View rootView_;
        // SurfaceView
        SurfaceView surfaceView_;
        // プレビュー横サイズ
        private int previewX;
        // プレビュー縦サイズ
        private int previewY;

        // オブジェクト
        private Camera camera_;

    	// オートフォーカス後に撮影するフラグ
    	static private boolean takePicture_ = false;

    	// Picture処理中
    	static private boolean inPregress_ = false;

    	
        /** 画像を切り抜き倍率（横） */
        private float magnificationX = 0;
        /** 画像を切り抜き倍率（縦） */
        private float magnificationY = 0;
        /** 端末のサーフェイスビューの横サイズ */
        private float pX;
        /** 端末のサーフェイスビューの縦サイズ */
        private float pY;


        // SurfaceViewコントローラ設定用イベントリスナ
        private SurfaceHolder.Callback surfaceListener_ = new SurfaceHolder.Callback() {
            // Runs when the preview surface exists. It attaches the surface to the camera, then
            // picks preview and picture sizes that suit the display shape. If attaching fails, the
            // stack trace is printed and setup continues.
            public void surfaceCreated(SurfaceHolder holder) {
                try {
                    if(null != camera_) {
                        camera_.setPreviewDisplay(holder);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
               
                // camera_ can already be null if surfaceDestroyed or a release ran first; then no
                // sizes are set.
                if(null != camera_) {                	
	                Camera.Parameters parameters = camera_.getParameters();
	                List<Camera.Size> previewSizeList = camera_.getParameters().getSupportedPreviewSizes();

	                Log.d("カメラ設定:プレビューX","parameters.getPreviewSize().width="+parameters.getPreviewSize().width);
	                Log.d("カメラ設定:プレビューY","parameters.getPreviewSize().height="+parameters.getPreviewSize().height);
	                Log.d("カメラ設定:出力X","parameters.getPictureSize().width="+parameters.getPictureSize().width);
	                Log.d("カメラ設定:出力Y","parameters.getPictureSize().height="+parameters.getPictureSize().height);

	                Log.d("カメラ設定:端末のディスプレイサイズ","mDisplayX="+mDisplayX);
	                Log.d("カメラ設定:端末のディスプレイサイズ","mDisplayY="+mDisplayY);

	                int mtemp_X = 0;
	                int mtemp_Y = 0;

	                previewX = 0;
	                previewY = 0;

	                // Example: a display of 1080x1920 gives 0.5625 and takes the taller branch; a
	                // display of 1920x1080 gives about 1.78 and takes the wide branch.
	                float mDisplayAspect = (float)mDisplayX / (float)mDisplayY;
	                
	                // The wide branch keeps the largest-area preview size whose width-to-height
	                // ratio is above 1.5. Example: 1920x1080 (1.78) qualifies, while 640x480
	                // (1.33) does not.
	                if ( mDisplayAspect > 1.5f) {
		                // 横長物を選択する
		                for( int i = 0; i < previewSizeList.size() ; i++){
		                	Camera.Size size = previewSizeList.get(i);

		                	// カメラ幅と高さの比を求める
		                	float aspect = (float)size.width / (float)size.height;

		                	// 横長物を選択する(アスペクト比が1.5より大きいもの)
		                	if ( aspect > 1.5f) {
		                		// 一番大きいものを使う
		                		if ( previewX * previewY < size.width * size.height ){
		                			previewX = size.width;
		                			previewY = size.height;                 			
		                		}
		                	}
		                }
                		// When no size qualifies, the first size in the supported list is used.
                		if ( previewX == 0 ) {
                			Log.d("カメラ設定:端末のディスプレイサイズ","16:9に合うプレビューサイズが存在しない");

                			Camera.Size size = previewSizeList.get(0);
                			previewX = size.width;
                			previewY = size.height;
                		}
	                }
	                else {
	     	            // 縦長を選択する(アスペクト比が1.5より小さいもの)
		                for( int i = 0; i < previewSizeList.size() ; i++){
		                	Camera.Size size = previewSizeList.get(i);

		                	// カメラ幅と高さの比を求める
		                	float aspect = (float)size.width / (float)size.height;

		                	// 縦長を選択する(アスペクト比が1.5より小さいもの)
		                	if ( aspect < 1.5f) {
		                		// 一番大きいものを使う
		                		if ( previewX * previewY < size.width * size.height ){
		                			previewX = size.width;
		                			previewY = size.height;                 			
		                		}
		                	}
		                }
	                	if ( previewX == 0 ){
	                		Log.d("カメラ設定:端末のディスプレイサイズ","4:3に合うプレビューサイズが存在しない");
	                		Camera.Size size = previewSizeList.get(0);
	                		previewX = size.width;
	                		previewY = size.height;
	                	}
	                }
	                // プレビューの幅／高さを設定
	                parameters.setPreviewSize(previewX, previewY);

	                Log.d("カメラ設定:切り替え後カメラのプレビューX","parameters.getPreviewSize().width="+parameters.getPreviewSize().width);
	                Log.d("カメラ設定:切り替え後カメラのプレビューY","parameters.getPreviewSize().height="+parameters.getPreviewSize().height);

	                // The picture size follows the shape class of the chosen preview, so the
	                // captured image has the same wide or tall shape as what was on screen.
	                List<Camera.Size> pictureSizeList = camera_.getParameters().getSupportedPictureSizes();

        
	                mtemp_X = 0;
	                mtemp_Y = 0;

	                // プレビューが横長なら横長物を選択する
	                if ( ((float)previewX / (float)previewY) > 1.5f) {                
	                	// This uses the same rule as the preview: the largest area with a ratio
	                	// above 1.5, otherwise the first listed size.
	                	for( int i = 0; i < pictureSizeList.size() ; i++){
	                		Camera.Size size = pictureSizeList.get(i);

	                		// カメラ幅と高さの比を求める
	                		float aspect = (float)size.width / (float)size.height;

	                		// 横長物を選択する(アスペクト比が1.5より大きいもの)
	                		if ( aspect > 1.5f) {
	                			// 一番大きいものを使う
	                			if ( mtemp_X * mtemp_Y < size.width * size.height ){
	                				mtemp_X = size.width;
	                				mtemp_Y = size.height;            			
	                			}
	                		}
	                	}
	                	if ( mtemp_X == 0 ) {
	                		Camera.Size size = pictureSizeList.get(0);
	                		mtemp_X = size.width;
	                		mtemp_Y = size.height;
	                	}
	                }
	                else {
	                	// 縦長を選択する(アスペクト比が1.5より小さいもの)
	                	for( int i = 0; i < pictureSizeList.size() ; i++){
	                		// For a tall or square preview, the largest picture size with a ratio
	                		// below 1.5 is kept.
	                		Camera.Size size = pictureSizeList.get(i);

	                		// カメラ幅と高さの比を求める
	                		float aspect = (float)size.width / (float)size.height;

	                		// アスペクト比が1.5より小さい場合に採用する
	                		if ( aspect < 1.5f) {
	                			// 一番大きいものを使う
	                			if ( mtemp_X * mtemp_Y < size.width * size.height ){
	                				mtemp_X = size.width;
	                				mtemp_Y = size.height;                 			
	                			}
	                		}
	                	}
	                	if ( mtemp_X == 0 ) {
	                		Camera.Size size = pictureSizeList.get(0);
	                		mtemp_X = size.width;
	                		mtemp_Y = size.height;
	                	}
	                }
	                // 出力の幅／高さを設定
	                parameters.setPictureSize(mtemp_X, mtemp_Y);


	                Log.d("カメラ設定:切り替え後カメラの出力X","parameters.getPictureSize().width="+parameters.getPictureSize().width);
	                Log.d("カメラ設定:切り替え後カメラの出力Y","parameters.getPictureSize().height="+parameters.getPictureSize().height);

	                // パラメータ設定
	                camera_.setParameters(parameters);

	            	// disable flag reset
	           		takePicture_ = false;
	        		// Both flags are static, so this reset also clears a capture left pending by
	        		// an earlier fragment instance.
	        		inPregress_  = false;

                    
                }
            }

            // The fragment's camera is released when its surface goes away, and its reference is
            // cleared so later callbacks skip it.
            public void surfaceDestroyed(SurfaceHolder holder) {
                if(null != camera_) {
                	camera_.release();
                	camera_ = null;
                }
            }

            // The preview starts only here, once the surface has a size. Clearing m_changeFlag
            // here ends a camera switch started in onClick.
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                if(null != camera_) {
                	camera_.startPreview();
                }
            	// 切り替え処理の終了
            	m_changeFlag = false;
            }
        };

        
        private void removeThumb (final String path) 
        {   
            // Deletes the MediaStore image rows whose DATA column equals the given path. Any
            // exception is logged with the file, line and method of its first stack frame.
            final ContentResolver resolver = getActivity().getBaseContext().getContentResolver();
    		
    	    try
    	    {
    	    	String selection[] = {path};              
    	    	resolver.delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Images.Media.DATA + "=?", selection);
    	    }
    	    catch (Exception e) //例外処理
    	    {
    	    	Log.e(TAG, e.getStackTrace()[0].getFileName()+"("+e.getStackTrace()[0].getLineNumber()+")"+e.getStackTrace()[0].getMethodName()+" "+e.toString());
    	    }
        }

        
        private boolean sdcardWriteReady() 
        {
            String state = Environment.getExternalStorageState();
            // Returns true only for the MEDIA_MOUNTED state, so read-only or removed storage gives
            // false.
            return Environment.MEDIA_MOUNTED.equals(state);
        }

        /**
         * オプジェクト設定
         * 
         * @param camera カメラオプジェクト
         */
        public void setCamera(Camera camera) {
        	// The camera must be non-null. The preview size read here is only a starting value;
        	// surfaceCreated replaces it with the chosen size.
        	camera_ = camera;

        	// プレビューの幅／高さを取得
            previewX = camera_.getParameters().getPreviewSize().width;
            previewY = camera_.getParameters().getPreviewSize().height;
        }

        // ライフサイクルonCreateView
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
        {
        	// The fragment inflates its own layout, and the surface callback registered below
        	// drives camera setup from the surface lifecycle.
        	rootView_  = inflater.inflate(R.layout.camera_activity_main, container, false);
        	surfaceView_ =  (SurfaceView) rootView_.findViewById(R.id.surface_view);
        	SurfaceHolder holder = surfaceView_.getHolder();
        	holder.addCallback(surfaceListener_);
        	// プッシュバッファ設定
        	holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
            // SurfaceViewサイズが設定されるタイミングでサイズに合わせてみる
            rootView_.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                // After the first layout, the SurfaceView's layout size is reshaped to the display
                // ratio.
                @SuppressWarnings("deprecation")
				@SuppressLint("NewApi")
				@Override
                public void onGlobalLayout() {
                	ViewGroup.LayoutParams pr = surfaceView_.getLayoutParams();
                    // If the width is larger, the width is recomputed from the height; otherwise
                    // the height is recomputed from the width. Example: display 1080x1920 with
                    // params width 720 gives height = 720 * 1920 / 1080 = 1280.
                    if(pr.width > pr.height) {
	                	// 横サイズをディスプレイの比率に合わせる
                        pr.width = (int)(pr.height * ((float)mDisplayX / (float)mDisplayY));
                    }
                    else {
                        pr.height = (int)(pr.width * ((float)mDisplayY / (float)mDisplayX));
                    }
                	surfaceView_.setLayoutParams(pr);
                    // once: the new size lays the screen out again, which would call this again on every frame
                    rootView_.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        	return rootView_;
        }

        /**
         * 切り出しを指定する
         */
        public void exe() {
        	// inPregress_ blocks both exe and af until onAutoFocus, with no capture pending, or
        	// onPictureTaken clears it.
        	if(null != camera_) {
            	// 重複処理回避
            	if(!inPregress_) {
            		inPregress_  = true;
            		// 自動フォーカスを使う
                    if(mAFFlag) {
                    	// takePicture_ tells onAutoFocus to shoot once focusing finishes. Without
                    	// autofocus, the picture is taken directly; only the JPEG callback is set,
                    	// and the raw callback is null.
                    	takePicture_ = true;
                    	// フォーカスを合わせた後に切り抜きを行う
                    	camera_.autoFocus(autoFocusListener_);
                    }
                    else {
                    	// 直接取得する
                        camera_.takePicture(shutterListener_, null, pictureListener_);
                    }
            	}
        	}
        }

        /**
         * フォーカス処理
         */
        public void af() {
        	// takePicture_ is left unchanged, so after focusing the callback normally just
        	// releases the busy flag.
        	if(null != camera_) {
        		// 重複処理回避
        		if(!inPregress_) {
        			inPregress_  = true;
           			camera_.autoFocus(autoFocusListener_);
        		}
        	}
        }

        /**
         * シャッターのコールバック
         */
        private Camera.ShutterCallback shutterListener_ = new Camera.ShutterCallback() {
            public void onShutter() {
            }
        };
        
        /**
         * オートフォーカスのコールバック
         */
		private Camera.AutoFocusCallback autoFocusListener_ = new Camera.AutoFocusCallback() {
			// The success argument is ignored, so a pending capture goes ahead even when focusing
			// failed.
			public void onAutoFocus(boolean success, Camera arg1) {
		        if(takePicture_ == true) {
		            // 撮影要求があれば撮影
		        	camera_.takePicture(shutterListener_, null, pictureListener_);
		        } else {
		        	// フラグ解除
		        	inPregress_  = false;
		        }
			}
		};

        
        /**
         * Pictureコールバック
         */            
        private Camera.PictureCallback pictureListener_ = new Camera.PictureCallback() {
            // data holds the JPEG bytes delivered by takePicture. The method decodes them, crops a
            // centred region sized from mCut, saves it and hands control to the activity.
            public void onPictureTaken(byte[] data, Camera camera) {
            	if(null != data) {                
                    try {
                        Bitmap bmp = BitmapFactoryInstrumentation.decodeByteArray(data, 0, data.length);
                        int imageWidth  = bmp.getWidth();  // 取得したBitmap画像の幅を取得
                        int imageHeight = bmp.getHeight(); // 取得したBitmap画像の高さを取得

                        // 画像を切り抜きする倍率
                        magnificationX = 1;
                        magnificationY = 1;

                        // サーフェイスビューの情報を取得
                        pX = surfaceView_.getWidth();   // サーフェイスビューの横サイズ
                        pY = surfaceView_.getHeight();  // サーフェイスビューの縦サイズ

                        // 取得したBitmap画像とサーフェイスビューのサイズが違う場合は倍率調整
                        if (imageWidth != pX) {
                            magnificationX = imageWidth / pX;
                        }
                        if (imageHeight != pY) {
                            magnificationY = imageHeight / pY;
                        }

                        // 綺麗に切り出すためにピクセルサイズ調整
                        int nWidth = (int) (mCut * (imageWidth / (float) mDisplayX));
                        int nHeight = (int) (mCut * (imageHeight / (float) mDisplayY));

                        // 切り抜きの始点を設定
                        int startX = (imageWidth / 2) - ((int) (nWidth / 2f));
                        // The start point centres the region. In the same example, startX = 1632 -
                        // 1316 = 316 and startY = 1224 - 555 = 669. If the region falls outside
                        // the bitmap, createBitmap throws and the catch below shows the save error
                        // toast.
                        int startY = (imageHeight / 2) - ((int) (nHeight / 2f));

                        Log.d("出力設定:サーフェイスビューの横サイズ","pX="+pX);
                        Log.d("出力設定:サーフェイスビューの縦サイズ","pY="+pY);
                        Log.d("出力設定:ビットマップの横サイズ","imageWidth="+imageWidth);
                        Log.d("出力設定:ビットマップの縦サイズ","imageHeight="+imageHeight);
                        Log.d("出力設定:切り出しX倍率","magnificationX="+magnificationX);
                        Log.d("出力設定:切り出しY倍率","magnificationY="+magnificationY);
                        Log.d("出力設定:切り出し位置X","startX="+startX);
                        Log.d("出力設定:切り出し位置Y","startY="+startY);
                        Log.d("出力設定:切り出し幅X","nWidth="+nWidth);
                        Log.d("出力設定:切り出し幅Y","nHeight="+nHeight);
                        /* 二つ目の引数が始点のx座標、三つ目の引数が始点のy座標になります。 */
                        Bitmap bmp2bmp = Bitmap.createBitmap(
                    		bmp,
                    		startX,
                    		startY,
                    		nWidth, nHeight, null, true);
                    		
                            // The cropped bitmap is encoded to JPEG at quality 100 in memory, then
                            // passed to FileManager together with the membership id.
                            FileManager fm = new FileManager(getActivity().getBaseContext());

                            ByteArrayOutputStream os = new ByteArrayOutputStream();

                            bmp2bmp.compress(Bitmap.CompressFormat.JPEG, 100, os);
                            byte[] outData =os.toByteArray();
                            
                            // 会員アイコンの保存
                            if(!isUserIcon) {
                                // The two saveJpegFile calls differ only in their first two
                                // arguments, chosen by the isUserIcon extra.
                                fm.saveJpegFile(
                            		0, 
                            		0, 
                            		MembershipId,
                            		outData,
                            		false
                        		);
                            }
                            else {
                            	fm.saveJpegFile(
                            		3, 
                            		-1, 
                            		MembershipId,
                            		outData,
                            		false
                        		);
                            }
                            // ビットマップリサイクル
                            bmp2bmp.recycle();

                            // イメージ処理終了フラグを立てる
                            mEndFlag = true;

                            ((CameraActivity)getActivity()).onFinish();
                    } catch (Exception e) {
                        // On any failure a toast is shown. The flags are then cleared and the
                        // preview restarted, so the user can try again.
                        Toast.makeText(getActivity().getBaseContext(), getString(R.string.mypage_camera_save_error), Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                    // 処理フラグの解除
                    takePicture_ = false;
                    // The preview stops after takePicture, so it is restarted here whether or not
                    // saving worked.
                    inPregress_  = false;
                    // 再プレビュー開始
                    camera.startPreview();
                }
                else {
                    // データがおかしいです
                    Toast.makeText(getActivity().getBaseContext(), getString(R.string.mypage_camera_getdata_error), Toast.LENGTH_SHORT).show();
                    // 処理フラグの解除
                    takePicture_ = false;
                    // The null-data path also clears both flags and restarts the preview, so the
                    // capture buttons work again.
                    inPregress_  = false;
                    // 再プレビュー開始
                    camera.startPreview();
                }
            }
        };
    }
}
