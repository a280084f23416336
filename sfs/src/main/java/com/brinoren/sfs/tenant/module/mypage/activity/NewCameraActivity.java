/*
 * An Android screen for photographing a membership card, with a second, older implementation
 * nested inside it. The activity shows a Camera2 preview under a half-transparent overlay panel
 * that is scaled to the display height. It lets the user switch cameras: closing the state machine
 * posts a message whose handler reopens a fresh one. On the shutter button it captures a JPEG,
 * crops a centred rectangle sized from the panel width and the display size, and saves the crop as
 * member_cert<id>.jpg, moving any earlier file aside and adding MediaStore rows. Static fields
 * carry the display size, crop size and membership ID into the nested CameraFragment, which runs
 * the same crop-and-save flow with the legacy Camera API.
 */
package com.brinoren.sfs.tenant.module.mypage.activity;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Point;
import android.hardware.Camera;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.media.Image;
import android.media.ImageReader;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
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
import android.widget.Toast;

import androidx.legacy.app.ActivityCompat;

import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.common.ui.fragment.BaseFragment;
import com.brinoren.sfs.tenant.module.base.activity.ModuleBaseActivity;
import com.brinoren.sfs.tenant.module.base.util.RenewalUtil;
import com.brinoren.sfs.tenant.module.mypage.camera2.Camera2Param;
import com.brinoren.sfs.tenant.module.mypage.camera2.Camera2StateMachine;
import com.brinoren.sfs.tenant.module.mypage.camera2.CameraTextureView;
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.util.List;

import timber.log.Timber;

public class NewCameraActivity extends ModuleBaseActivity implements View.OnClickListener {
    /**
     * Tag for the Log.e calls in both removeThumb methods and for the surfaceChanged log line.
     */
    private final static String  TAG = "Camera2Activity";

    private Camera2StateMachine mCamera2 = null;
    private Camera2Param mCamera2Param = null;
    private CameraTextureView mTextureView = null;
    /**
     * Display width and height in pixels, stored statically in onCreate so that the crop maths in
     * saveShootingData and CameraFragment and the fragment's layout sizing can read them.
     */
    private static int mDisplayX = 0;
    private static int mDisplayY = 0;
    /**
     * Passed into every Camera2StateMachine created here so that close completion is reported back
     * to this activity.
     */
    private MessageHandler mHandler = new MessageHandler(this);
    /**
     * Read from the launching intent (0 when the extra is absent) and built into the fixed output
     * name member_cert<id>.jpg.
     */
    private static Integer MembershipId= 0;
    /**
     * Static so that a later onCreate can recycle the scaled panel from an earlier one; onDestroy
     * also recycles it.
     */
    private static Bitmap resizeBMP = null;
    /**
     * Panel width in pixels, recorded when the shutter button is pressed.
     */
    private static int mPanel_X = 0;
    /**
     * Crop edge length in display pixels, derived from the panel width on each shutter press and
     * read by both save paths.
     */
    private static int mCut = 0;
    /**
     * While true, the shutter button is ignored; CameraFragment.surfaceChanged sets it back to
     * false.
     */
    public static boolean m_changeFlag = false;
    /**
     * Set by the switch button and read by cameraClose to decide whether the camera should be
     * reopened after closing.
     */
    private boolean cameraSwitchFlag = false;
    /**
     * True between onPause and the next onResume.
     */
    public static boolean mPause = false;
    private static Integer numberOfCameras = 0;
    private static Integer defaultCameraId = 0;
    private static Integer cameraCurrentlyLocked = 0;

    /**
     * Holds the activity only weakly, so a queued message does not keep it reachable; a message
     * that arrives after the activity is gone is dropped.
     */
    private class MessageHandler extends Handler {
        private final WeakReference<NewCameraActivity> mWeakReference;

        public MessageHandler(NewCameraActivity activity){
            mWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            NewCameraActivity activity = mWeakReference.get();

            if (null == activity) {
                return;
            }
            // カメラのクローズ完了通知
            if (msg.what == 0) {
                // The existing comment marks what == 0 as close completion; cameraClose reopens
                // the camera only when a switch is pending.
                activity.cameraClose();
            }
        }
    }

    /**
     * Loads the layout, records the membership ID and display size, wires the three buttons,
     * builds the camera state machine and parameters, and shows the overlay panel scaled to the
     * display height at half alpha. The camera itself is not opened here but in onResume.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.d("メソッドコール", "onCreate");
        super.onCreate(savedInstanceState);

        setContentView(R.layout.camera2_activity_main);

        //会員証登録判定の為、MembershipIdを取得
        Intent intent = getIntent();
        // Defaults to 0 when the caller supplied no ID, giving the file name member_cert0.jpg.
        MembershipId = intent.getIntExtra("membershipId",0);

        // 端末のディスプレイサイズを取得
        Point point = RenewalUtil.getDisplaySize(getWindowManager(),NewCameraActivity.this);
        mDisplayX = point.x;
        mDisplayY = point.y;

        // Everything below, including creating mCamera2, runs only when the layout holds the
        // texture view.
        if ((mTextureView = findViewById(R.id.container)) != null) {
            final Button            btnAf  = findViewById(R.id.af);
            final Button            btnChg = findViewById(R.id.change);
            final Button            btnExe = findViewById(R.id.exe);

            btnAf.setOnClickListener(this);
            btnChg.setOnClickListener(this);
            btnExe.setOnClickListener(this);

            // The handler lets the state machine report back when close has finished, which drives
            // camera switching.
            mCamera2 = new Camera2StateMachine(mHandler);
            mCamera2Param = new Camera2Param();
            try {
                // A CameraAccessException from the camera service is printed, and setup continues
                // with whatever state mCamera2Param has reached.
                mCamera2Param.setCameraManager((CameraManager) getSystemService(Context.CAMERA_SERVICE));
            } catch (CameraAccessException e) {
                e.printStackTrace();
            }

            // With a single camera there is nothing to switch to, so the switch button is
            // disabled.
            if (1 == mCamera2Param.getCameraNum()) {
                btnChg.setEnabled(false);
            }

            ImageView imagepanel = findViewById(R.id.image_panel);
            Resources resources = getResources();
            Bitmap bmp = BitmapFactoryInstrumentation.decodeResource(resources, R.drawable.membership_tenantback_panel);
            int bmpHeight = bmp.getHeight();
            // Uniform scale that makes the panel exactly as tall as the display; for example, a
            // 1280-pixel-tall image on a 1920-pixel display gives 1.5, and the width is scaled by
            // the same factor to keep the aspect ratio.
            float scale =  mDisplayY / (float)bmpHeight;
            //resize
            if(1.0f != scale) {
                Matrix matrix = new Matrix();
                matrix.setScale(scale, scale);
                //前回のリサイズを開放
                if (resizeBMP != null)
                {
                    // Frees the panel bitmap left by an earlier onCreate before the static field
                    // is replaced.
                    resizeBMP.recycle();
                    resizeBMP = null;
                }
                //リサイズ
                resizeBMP = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
                //元を開放
                bmp.recycle();

                // The unscaled source bitmap has just been recycled, so only the scaled copy is
                // shown.
                imagepanel.setImageBitmap(resizeBMP);
            }
            else {
                imagepanel.setImageBitmap(bmp);
            }

            // 背景透明度
            if(Build.VERSION.SDK_INT < 16) {
                // An alpha of 128 out of 255 makes the panel roughly half transparent;
                // setAlpha(int) is used before API 16 and setImageAlpha from API 16 on.
                imagepanel.setAlpha(128);
            } else {
                imagepanel.setImageAlpha(128);
            }
        }
    }

    /**
     * Opens the camera on every resume; onPause closes it, so each foreground period has its own
     * open/close pair.
     */
    @Override
    public void onResume() {
        Log.d("メソッドコール", "onResume");
        super.onResume();

        mCamera2.open(this, mTextureView, mCamera2Param);

        // アクティビティの復帰
        mPause = false;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        Log.d("メソッドコール", "onWindowFocusChanged");
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * Handles the three buttons: autofocus (no action), switch camera, and shutter.
     */
    @Override    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.af:
                // The autofocus button currently triggers no action in either state of the flag.
                if(! m_changeFlag) {
                }
                break;
            case R.id.change:
                //切り替え
                cameraSwitchFlag = true;
                // The camera ID is switched first and the camera closed second; the reopen with
                // the new ID happens in cameraClose after the handler reports that closing is
                // complete.
                mCamera2Param.switchCameraID();
                //カメラをクローズ
                mCamera2.close();
                break;
            case R.id.exe:
                if(! m_changeFlag) {
                    // The panel's width is its laid-out size, so it is only meaningful after
                    // layout has run.
                    int panel_x = ((ImageView) findViewById(R.id.image_panel)).getWidth();
                    mPanel_X = panel_x;
                    // Integer division happens first: for example, a 1080-pixel panel gives 1080 /
                    // 79 = 13, then 13 * 67 = 871 pixels.
                    mCut = (panel_x / 79) * 67;
                    // The listener runs once the captured image reaches the reader; the bytes are
                    // copied out and handed to saveShootingData.
                    mCamera2.takePicture(new ImageReader.OnImageAvailableListener() {

                        @Override
                        public void onImageAvailable(ImageReader imageReader) {
                            // リスナーに画像が届いたら呼ばれる
                            Image image = imageReader.acquireLatestImage();
                            Image.Plane[] planes = image.getPlanes();
                            // Only plane 0 is read; saveShootingData treats its bytes as an
                            // encoded image and decodes them with BitmapFactory.
                            ByteBuffer buffer = planes[0].getBuffer();

                            // 画像データを保持するByte配列を作成
                            byte[] dst = new byte[buffer.remaining()];

                            // 画像データを配列に読み込み
                            buffer.get(dst);
                            // The bytes have already been copied into dst, so the image can be
                            // closed and returned to the reader before the slower save work runs.
                            image.close();

                            saveShootingData(dst);
                        }
                    });
                }
                break;
        }
    }

    /**
     * Writes the raw bytes to a timestamped file, decodes them, and crops a centred rectangle. If
     * member_cert<id>.jpg already exists it is renamed to a timestamped name and its MediaStore
     * row is moved. The crop is then written to member_cert<id>.jpg, MediaStore rows are added for
     * the raw and cropped files, and the activity finishes with RESULT_OK. Any exception shows an
     * error toast and leaves the activity open.
     */
    private void saveShootingData(byte[] writedata){
        Timber.d("saveShootingData start data.length :: " + writedata.length);

        try {
            // パーミッションが許可されていない場合もあるのでチェック
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ActivityCompat.checkSelfPermission(NewCameraActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // requestPermissions only starts an asynchronous request; the save carries on at
                // once without waiting for the user's answer.
                requestPermissions(new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE },200);
            }

            ContentResolver contentResolver = NewCameraActivity.this.getBaseContext().getContentResolver();
            // App-specific pictures directory on external storage.
            File folder = NewCameraActivity.this.getBaseContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            String folderPath = folder.getPath();
            // Continues if the folder exists or can be created; otherwise it logs and returns
            // without finishing the activity.
            if(!(folder.exists() || folder.mkdirs())){
                Timber.d("ディレクトリ作成失敗 :: " + folder);
                return;
            }

            // The raw capture gets a millisecond-timestamped name under the same folder.
            String inImgName = folderPath + "/member_cert_" + System.currentTimeMillis() + ".jpg";

            Timber.d("PictureCallbackファイル名  inImgName="+inImgName);

            // The finally block closes the stream even when the write throws.
            OutputStream out = new FileOutputStream(inImgName);
            try {
                out.write(writedata);
            } finally {
                out.close();
            }

            // 取得したデータをイメージとして読み込み
            FileInputStream fin = new FileInputStream(inImgName);

            // If the bytes cannot be decoded, bmp is null and the getWidth call below throws,
            // which lands in the outer catch and shows the save-error toast.
            Bitmap bmp  = BitmapFactoryInstrumentation.decodeStream(fin);
            Bitmap bmp3 = null;

            fin.close();

            // 空白部分をトリミング
            // 画面と画像のサイズを取得
            int iX  = bmp.getWidth();
            int iY  = bmp.getHeight();
            float pX = mTextureView.getPreviewWidth();
            // Preview size from the texture view; the image-to-preview ratios computed below are
            // written to the log, while the crop rectangle is computed from mCut and the display
            // size.
            float pY = mTextureView.getPreviewHeight();

            float magnificationX = 1;
            float magnificationY = 1;

            if (iX != pX) {
                magnificationX = iX / pX;
            }
            if (iY != pY) {
                magnificationY = iY / pY;
            }

            // The crop is centred, and its side is mCut scaled per axis by image size over display
            // size. For example, a 4000x3000 image on a 1080x1920 display with mCut 871 gives
            // width (int)(3225.9) = 3225 and x = 2000 - (int)(1612.96) = 388, and height
            // (int)(1360.9) = 1360 and y = 1500 - 680 = 820.
            int x, y;
            int width;
            int height;

            // 横幅固定なので、カットする範囲は横幅の動的な変化に合わせられるようにする
            x = iX  / 2 - (int)((mCut * (iX / (float) mDisplayX)) / 2);
            y = iY  / 2 - (int)((mCut * (iY / (float) mDisplayY)) / 2);
            width   = (int)(mCut * (iX / (float) mDisplayX));
            // createBitmap below requires x and y to be at least 0 and the rectangle to lie inside
            // the image, which holds only while mCut does not exceed mDisplayX and mDisplayY;
            // otherwise it throws and the outer catch reports a save error.
            height  = (int)(mCut * (iY / (float) mDisplayY));

            Timber.d("出力設定:サーフェイスビューの横サイズ", "pX=" + pX);
            Timber.d("出力設定:サーフェイスビューの縦サイズ", "pY=" + pY);
            Timber.d("出力設定:ビットマップの横サイズ", "imageWidth=" + iX);
            Timber.d("出力設定:ビットマップの縦サイズ", "imageHeight=" + iY);
            Timber.d("出力設定:切り出しX倍率", "magnificationX=" + magnificationX);
            Timber.d("出力設定:切り出しY倍率", "magnificationY=" + magnificationY);
            Timber.d("出力設定:切り出し位置X", "startX=" + x);
            Timber.d("出力設定:切り出し位置Y", "startY=" + y);

            Timber.d("出力設定:切り出し幅X", "nWidth=" + width);
            Timber.d("出力設定:切り出し幅Y", "nHeight=" + height);

            //上で取得したx,y,width,heightの値を基にBitmap.createBitmap
            bmp3 = Bitmap.createBitmap(bmp, x, y, width,height, null, true);

            // Fixed per-membership name that always holds the latest crop; the timestamped name on
            // the next line receives any earlier crop.
            String strImageFilePath = folderPath + "/member_cert"+MembershipId+".jpg";
            String strOutImgName = folderPath + "/member_cert_" + System.currentTimeMillis() + ".jpg";

            //会員証登録済みか判定
            File file = new File(strImageFilePath);

            //登録済の場合
            if (file.exists()) {
                File image_cert = new File(strOutImgName);
                // When a crop already exists, it is renamed, its MediaStore row (keyed by the old
                // path) is deleted, and a row for the new path is inserted. If the rename fails,
                // the method only logs it and the old file is overwritten below.
                if (file.renameTo(image_cert)) {
                    Timber.d("リネーム処理", "リネーム成功");
                    removeThumb(strImageFilePath);

                    ContentValues values = new ContentValues();
                    values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                    // The "_data" column carries the file path of the MediaStore row.
                    values.put("_data", strOutImgName);

                    try {
                        contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                    } catch (Exception e) {
                        // A failed insert only shows a toast; the save continues.
                        Toast.makeText(this, getResources().getString(R.string.member_cert_image_recognize_after_restart), Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }

                } else {
                    Timber.d("リネーム処理", "リネーム失敗");
                }
            }
            // Opening the stream creates the file or truncates it to empty before the crop is
            // written.
            OutputStream out2 = new FileOutputStream(strImageFilePath);

            // 切り出したdataをJpegで保存
            bmp3.compress(Bitmap.CompressFormat.JPEG, 100, out2);

            ContentValues values1 = new ContentValues();
            values1.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            // Row for the raw timestamped capture.
            values1.put("_data", inImgName);
            try {
                contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values1);
            }
            catch (Exception e){
                Toast.makeText(this, getResources().getString(R.string.member_cert_image_recognize_after_restart), Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }

            ContentValues values2 = new ContentValues();
            values2.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            // Row for the cropped file at the fixed path.
            values2.put("_data" , strImageFilePath);
            try
            {
                contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values2);
            }
            catch (Exception e)
            {
                Toast.makeText(this, getResources().getString(R.string.member_cert_image_recognize_after_restart), Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }

            // The stream is closed only after both MediaStore inserts have been attempted.
            out2.flush();
            out2.close();

            bmp3.recycle();

            // Reached only when no step above threw; the caller then gets RESULT_OK.
            setResult(RESULT_OK);
            finish();

        } catch (Exception e) {
            // Any failure above ends here: the error is logged and a toast is shown, the activity
            // stays open, and streams that were already opened are not closed.
            Timber.d("saveShootingData e :: " + e);
            Toast.makeText(getApplicationContext() , getResources().getString(R.string.member_cert_error_occurred_while_saving), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * Deletes every MediaStore image row whose "_data" equals the given path. A failure is logged
     * with the file, line and method of the first stack frame and is not rethrown.
     */
    private void removeThumb(String fn){
        ContentResolver contentResolver = NewCameraActivity.this.getBaseContext().getContentResolver();

        try {
            // レコード削除
            contentResolver.delete(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "_data=?", new String[]{fn});
        } catch(Exception e) {
            Log.e(TAG, e.getStackTrace()[0].getFileName() + "(" + e.getStackTrace()[0].getLineNumber() + ")" + e.getStackTrace()[0].getMethodName() + " " + e.toString());
        }
    }

    /**
     * Recycles the static scaled panel and detaches the panel's drawable, so the view no longer
     * refers to the recycled bitmap.
     */
    @Override
    protected void onDestroy() {
        Log.d("メソッドコール", "onDestroy");
        super.onDestroy();

        //Bitmapを開放
        if (resizeBMP != null)
        {
            resizeBMP.recycle();
            resizeBMP = null;
        }

        //ImageViewのbacgroundを開放
        ImageView panel = (ImageView)findViewById( R.id.image_panel );
        // findViewById may return null if the layout lacks the panel, hence the check.
        if( panel != null ) panel.setImageDrawable(null);
    }

    /**
     * Closes the camera before the superclass pause. With no switch pending, the resulting close
     * message makes cameraClose do nothing, so the camera stays closed until onResume.
     */
    @Override
    protected void onPause() {
        Log.d("メソッドコール", "onPause");
        mCamera2.close();
        super.onPause();
        // アクティビティが死んだ時に立てる
        mPause = true;
    }

    /**
     * Ends the screen with RESULT_OK, as the save path does.
     */
    public void onFinish(){
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Runs from the handler once closing completes. When a switch is pending it builds a fresh
     * state machine and opens it with the same parameters, whose camera ID was already switched,
     * and then clears the flag.
     */
    public void cameraClose(){
        if(cameraSwitchFlag){
            //新しく作り直す
            mCamera2 = new Camera2StateMachine(mHandler);
            mCamera2.open(this, mTextureView, mCamera2Param);
            cameraSwitchFlag = false;
        }
    }

    /**
     * Preview-and-capture fragment built on the legacy Camera API and a SurfaceView. The host
     * supplies the camera through setCamera. surfaceCreated attaches the preview and picks preview
     * and picture sizes, and surfaceChanged starts the preview. exe marks a pending shot and
     * starts autofocus; the autofocus callback takes the picture, and pictureListener_ crops and
     * saves it with the same rules as saveShootingData before asking the host to finish.
     */
    public static class CameraFragment extends BaseFragment {
        /** カメラオブジェクト */
        private Camera camera_;
        /** SurfaceViewオブジェクト */
        SurfaceView surfaceView_;
        /** 生成したViewの親 */
        View        rootView_;
        /**
         * Preview size, first set from the camera in setCamera and then replaced by the size
         * chosen in surfaceCreated.
         */
        private int previewX = 0;
        private int previewY = 0;
        /** 写真撮影開始フラグ */
        private static boolean inPregress_;
        /** 写真撮影開始準備フラグ */
        private static boolean takePicture_;
        /**
         * Surface size and image-to-surface ratios, filled in by the picture callback and written
         * to its log.
         */
        private float pX = 0;
        private float pY = 0;
        private float magnificationX = 0;
        private float magnificationY = 0;


        /**
         * SurfaceViewのイベントハンドラ
         */
        private SurfaceHolder.Callback surfaceListener_ = new SurfaceHolder.Callback() {
            // Attaches the preview surface, then picks preview and picture sizes by aspect ratio
            // and applies them in one setParameters call. All of this is skipped when no camera
            // has been set.
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                Log.d("メソッドコール", "surfaceCreated");


                try {
                    // A failure to attach the display is printed and size selection still goes
                    // ahead.
                    if (camera_ != null) camera_.setPreviewDisplay(holder);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (camera_ != null) {
                    Camera.Parameters cParams = camera_.getParameters();

                    List<Camera.Size> supportedSizes = camera_.getParameters().getSupportedPreviewSizes();

                    Log.d("カメラ設定:プレビューX",   "parameters.getPreviewSize().width=" + cParams.getPreviewSize().width);
                    Log.d("カメラ設定:プレビューY",   "parameters.getPreviewSize().height=" + cParams.getPreviewSize().height);
                    Log.d("カメラ設定:出力X",         "parameters.getPictureSize().width=" + cParams.getPictureSize().width);
                    Log.d("カメラ設定:出力Y",         "parameters.getPictureSize().height=" + cParams.getPictureSize().height);
                    Log.d("カメラ設定:端末のディスプレイサイズ", "mDisplayX=" + mDisplayX);
                    Log.d("カメラ設定:端末のディスプレイサイズ", "mDisplayY=" + mDisplayY);
                    int pictureX = 0;
                    int pictureY = 0;
                    // Reset to zero so that the area comparison below starts from an empty best
                    // size.
                    previewX = 0;
                    previewY = 0;

                    // 端末の比率で変える
                    if ((float) mDisplayX / mDisplayY > 1.5f) {
                        // プレビュー出力設定
                        for (int i = 0; i < supportedSizes.size(); i++) {
                            // Among the sizes whose ratio lies on the same side of 1.5 as the
                            // display ratio, the largest area wins. For a 1080x1920 display (ratio
                            // 0.5625), given 1920x1080, 1440x1080 and 1280x720, only 1440x1080
                            // (ratio 1.33) qualifies. A size with a ratio of exactly 1.5 matches
                            // neither branch.
                            Camera.Size supportedSize = supportedSizes.get(i);
                            // 端末サイズと画面の幅に合わせる
                            if (((float) supportedSize.width / supportedSize.height > 1.5f) &&
                                    (previewX * previewY < supportedSize.width * supportedSize.height)) {
                                previewX = supportedSize.width;
                                previewY = supportedSize.height;
                            }
                        }
                        // No size qualified, so the first listed supported size is used.
                        if (previewX == 0) {
                            Camera.Size supportedSize = supportedSizes.get(0);
                            previewX = supportedSize.width;
                            previewY = supportedSize.height;
                        }
                    } else {
                        for (int i = 0; i < supportedSizes.size(); i++) {
                            Camera.Size supportedSize = supportedSizes.get(i);
                            // 端末サイズと画面の幅に合わせる
                            if (((float) supportedSize.width / supportedSize.height < 1.5f) &&
                                    (previewX * previewY < supportedSize.width * supportedSize.height)) {
                                previewX = supportedSize.width;
                                previewY = supportedSize.height;
                            }
                        }
                        if (previewX == 0) {
                            Camera.Size supportedSize = supportedSizes.get(0);
                            previewX = supportedSize.width;
                            previewY = supportedSize.height;
                        }
                    }
                    // Stored only in cParams; it takes effect when setParameters is called below.
                    cParams.setPreviewSize(previewX, previewY);

                    Log.d("カメラ設定:切り替え後カメラのプレビューX", "parameters.getPreviewSize().width=" + cParams.getPreviewSize().width);
                    Log.d("カメラ設定:切り替え後カメラのプレビューY", "parameters.getPreviewSize().height=" + cParams.getPreviewSize().height);

                    // The picture size follows the same rule, keyed on the chosen preview's ratio,
                    // so the picture and preview lie on the same side of 1.5.
                    List<Camera.Size> supportedPictureSizes = camera_.getParameters().getSupportedPictureSizes();
                    // カメラがサポートしている解像度
                    // 出力設定
                    if ((float) previewX / previewY > 1.5f) {
                        for (int i = 0; i < supportedPictureSizes.size(); i++) {
                            Camera.Size supportedPictureSize = supportedPictureSizes.get(i);
                            if (((float) supportedPictureSize.width / supportedPictureSize.height > 1.5f) &&
                                    (pictureX * pictureY < supportedPictureSize.width * supportedPictureSize.height)) {
                                pictureX = supportedPictureSize.width;
                                pictureY = supportedPictureSize.height;
                            }
                        }
                        // No picture size qualified, so the first listed one is used.
                        if (pictureX == 0) {
                            Camera.Size supportedPictureSize = supportedPictureSizes.get(0);
                            pictureX = supportedPictureSize.width;
                            pictureY = supportedPictureSize.height;
                        }
                    } else {
                        for (int i = 0; i < supportedPictureSizes.size(); i++) {
                            Camera.Size supportedPictureSize = supportedPictureSizes.get(i);
                            if (((float) supportedPictureSize.width / supportedPictureSize.height < 1.5f) &&
                                    (pictureX * pictureY < supportedPictureSize.width * supportedPictureSize.height)) {
                                pictureX = supportedPictureSize.width;
                                pictureY = supportedPictureSize.height;
                            }
                        }
                        if (pictureX == 0) {
                            Camera.Size supportedSize = supportedPictureSizes.get(0);
                            pictureX = supportedSize.width;
                            pictureY = supportedSize.height;
                        }
                    }

                    cParams.setPictureSize(pictureX, pictureY);

                    Log.d("カメラ設定:切り替え後カメラの出力X", "parameters.getPictureSize().width=" + cParams.getPictureSize().width);
                    Log.d("カメラ設定:切り替え後カメラの出力Y", "parameters.getPictureSize().height=" + cParams.getPictureSize().height);
                    // Applies both sizes before surfaceChanged starts the preview.
                    camera_.setParameters(cParams);
                }

            }

            // Releases the camera and clears the reference, so exe and af do nothing until
            // setCamera supplies a new one.
            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                Log.d("メソッドコール", "surfaceDestroyed");
                if (camera_ != null) {
                    camera_.release();
                    camera_ = null;
                }
            }

            // Starts drawing the preview once the surface has its size, and clears m_changeFlag so
            // the activity's shutter button works again.
            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                Log.d("メソッドコール", "surfaceChanged");

                Log.d(TAG, "surfaceChanged width:" + width + " height:" + height);

                if (null != camera_){
                    // プレビュー描画開始
                    camera_.startPreview();
                }
                m_changeFlag = false;
            }
        };

        /**
         * シャッター音のイベントハンドラ
         */
        private Camera.ShutterCallback shutterListener_ = new Camera.ShutterCallback() {
            // Empty, so the shutter moment triggers no work in the app.
            @Override
            public void onShutter() {
            }
        };

        /**
         * True only when external storage reports MEDIA_MOUNTED.
         */
        private boolean sdcardWriteReady() {
            Log.d("メソッドコール", "sdcardWriteReady");
            String state = Environment.getExternalStorageState();
            if (Environment.MEDIA_MOUNTED.equals(state)) {
                return true;
            }
            return false;
        }

        /**
         * Same MediaStore row deletion by path as the activity's removeThumb, but it reaches the
         * resolver through the host activity.
         */
        private void removeThumb(String fn){
            ContentResolver contentResolver = getActivity().getBaseContext().getContentResolver();

            try {
                // レコード削除
                contentResolver.delete(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "_data=?", new String[]{fn});
            } catch(Exception e) {
                Log.e(TAG, e.getStackTrace()[0].getFileName() + "(" + e.getStackTrace()[0].getLineNumber() + ")" + e.getStackTrace()[0].getMethodName() + " " + e.toString());
            }
        }

        /**
         * 静止画保存のイベントハンドラ
         */
        private Camera.PictureCallback pictureListener_ = new Camera.PictureCallback() {
            // Saves the capture with the same steps and file names as saveShootingData, then asks
            // the host activity to finish. Whether the save succeeds or fails, it clears
            // inPregress_ and restarts the preview, which the legacy API stops after takePicture.
            // Null data only shows a toast.
            @Override
            public void onPictureTaken(byte[] data, Camera camera) {
                Log.d("メソッドコール", "pictureListener_");
                if (data != null) {

                    try {
                    ContentResolver contentResolver = getActivity().getBaseContext().getContentResolver();
                    File folder = getActivity().getBaseContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                    String folderPath = folder.getPath();
                    if(!(folder.exists() || folder.mkdirs())){
                        Log.d("", "ディレクトリ作成失敗");
                        return;
                    }

                    String inImgName = folderPath + "/member_cert_" + System.currentTimeMillis() + ".jpg";

                    Log.d("PictureCallbackファイル名", "inImgName=" + inImgName);

                    OutputStream out = new FileOutputStream(inImgName);
                    // Written and closed without a finally block, so a failing write leaves the
                    // stream open and jumps to the catch.
                    out.write(data);
                    out.close();

                    // 取得したデータをイメージとして読み込み
                    FileInputStream fin = new FileInputStream(inImgName);

                    Bitmap bmp  = BitmapFactoryInstrumentation.decodeStream(fin);
                    Bitmap bmp3 = null;

                    fin.close();

                    // 空白部分をトリミング
                    // 画面と画像のサイズを取得
                    int iX  = bmp.getWidth();
                    int iY  = bmp.getHeight();
                    magnificationX = 1;
                    magnificationY = 1;
                    // Here the reference size is the SurfaceView's on-screen size rather than a
                    // preview size.
                    pX = surfaceView_.getWidth();
                    pY = surfaceView_.getHeight();

                    if (iX != pX) {
                        magnificationX = iX / pX;
                    }
                    if (iY != pY) {
                        magnificationY = iY / pY;
                    }

                    // Same centred crop formula as the activity's; it uses the static mCut from
                    // the activity's last shutter press together with the display size.
                    int x, y;
                    int width;
                    int height;

                    // 横幅固定なので、カットする範囲は横幅の動的な変化に合わせられるようにする
                    x = iX  / 2 - (int)((mCut * (iX / (float) mDisplayX)) / 2);
                    y = iY  / 2 - (int)((mCut * (iY / (float) mDisplayY)) / 2);
                    width   = (int)(mCut * (iX / (float) mDisplayX));
                    height  = (int)(mCut * (iY / (float) mDisplayY));

                    Log.d("出力設定:サーフェイスビューの横サイズ", "pX=" + pX);
                    Log.d("出力設定:サーフェイスビューの縦サイズ", "pY=" + pY);
                    Log.d("出力設定:ビットマップの横サイズ", "imageWidth=" + iX);
                    Log.d("出力設定:ビットマップの縦サイズ", "imageHeight=" + iY);
                    Log.d("出力設定:切り出しX倍率", "magnificationX=" + magnificationX);
                    Log.d("出力設定:切り出しY倍率", "magnificationY=" + magnificationY);
                    Log.d("出力設定:切り出し位置X", "startX=" + x);
                    Log.d("出力設定:切り出し位置Y", "startY=" + y);

                    Log.d("出力設定:切り出し幅X", "nWidth=" + width);
                    Log.d("出力設定:切り出し幅Y", "nHeight=" + height);

                    //上で取得したx,y,width,heightの値を基にBitmap.createBitmap
                    bmp3 = Bitmap.createBitmap(bmp, x, y, width,height, null, true);

                    // Same fixed-name and archive-name scheme as the activity path.
                    String strImageFilePath = folderPath + "/member_cert"+MembershipId+".jpg";
                    String strOutImgName = folderPath + "/member_cert_" + System.currentTimeMillis() + ".jpg";

                    //会員証登録済みか判定
                    File file = new File(strImageFilePath);

                    //登録済の場合
                    if (file.exists()) {
                        File image_cert = new File(strOutImgName);
                        // When an earlier crop exists, it is renamed and its MediaStore row is
                        // moved to the new path; a failed rename is only logged.
                        if (file.renameTo(image_cert)) {
                            Log.d("リネーム処理", "リネーム成功");
                            removeThumb(strImageFilePath);

                            ContentValues values = new ContentValues();
                            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                            values.put("_data", strOutImgName);

                            try {
                                contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                            } catch (Exception e) {
                                Toast.makeText(getActivity(), getResources().getString(R.string.member_cert_image_recognize_after_restart), Toast.LENGTH_SHORT).show();
                                e.printStackTrace();
                            }

                        } else {
                            Log.d("リネーム処理", "リネーム失敗");
                        }
                    }
                    // Creates or truncates the fixed-name file before the crop is written.
                    OutputStream out2 = new FileOutputStream(strImageFilePath);

                    // 切り出したdataをJpegで保存
                    bmp3.compress(Bitmap.CompressFormat.JPEG, 100, out2);

                    ContentValues values1 = new ContentValues();
                    values1.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                    values1.put("_data", inImgName);
                    try {
                        contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values1);
                    }
                    catch (Exception e){
                        Toast.makeText(getActivity(), getResources().getString(R.string.member_cert_image_recognize_after_restart), Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }

                    ContentValues values2 = new ContentValues();
                    values2.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                    values2.put("_data" , strImageFilePath);
                    try
                    {
                        contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values2);
                    }
                    catch (Exception e)
                    {
                        Toast.makeText(getActivity(), getResources().getString(R.string.member_cert_image_recognize_after_restart), Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }

                    out2.flush();
                    out2.close();

                    // After this recycle, the host activity, cast to CameraActivity, is told to
                    // finish.
                    bmp3.recycle();

                    ((CameraActivity)getActivity()).onFinish();

                    } catch (Exception e) {
                        // Any failure in the save steps shows the save-error toast; the flag reset
                        // and preview restart below still run.
                        Toast.makeText(getActivity().getApplicationContext() , getResources().getString(R.string.member_cert_error_occurred_while_saving), Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }

                    // Cleared after the try block whatever its outcome, so exe and af can start
                    // another focus.
                    inPregress_ = false;

                    // プレビューを再開
                    camera.startPreview();
                } else {
                    // A capture with no data shows a toast and then recovers in the same way as a
                    // completed save.
                    Toast.makeText(getActivity().getApplicationContext() , getResources().getString(R.string.member_cert_data_could_not_obtained), Toast.LENGTH_SHORT).show();
                    inPregress_ = false;
                    // プレビューを再開
                    camera.startPreview();
                }
            }
        };

        /**
         * camera.autoFocusのイベントハンドラ
         * 撮影指示されている場合のみ、カメラのtakePictureを呼び出す
         */
        private Camera.AutoFocusCallback autoFocusListener_ = new Camera.AutoFocusCallback() {
            // Ignores the focus result b. It shoots only when exe left a pending request, setting
            // inPregress_ and clearing takePicture_ first so that a further focus callback cannot
            // fire a second shot.
            @Override
            public void onAutoFocus(boolean b, Camera camera) {
                Log.d("メソッドコール",  "autoFocusListener_");

                if(takePicture_){
                    inPregress_   = true;
                    takePicture_ = false;
                    // カメラに撮影指示
                    camera_.takePicture(shutterListener_, null, pictureListener_);
                }
            }
        };

        /**
         * カメラオブジェクトを保持
         * @param camera
         */
        public void setCamera(Camera camera) {
            // Expects a non-null camera, since its parameters are read at once to record the
            // current preview size.
            camera_ = camera;
            previewX = camera_.getParameters().getPreviewSize().width;
            previewY = camera_.getParameters().getPreviewSize().height;
        }

        /**
         * Inflates the layout, registers the surface callbacks, and keeps the SurfaceView at the
         * display's aspect ratio on every layout pass. For example, with a 1080x1920 display and
         * layout params of 1200x900, the width becomes (int)(900 * 0.5625) = 506.
         */
        @Override
        public View onCreateView(LayoutInflater inflater,
                                 ViewGroup container, Bundle savedInstanceState) {
            Log.d("メソッドコール", "SonCreateView");

            // レイアウトファイルからViewObjectを生成
            rootView_   = inflater.inflate(R.layout.camera_activity_main, container, false);
            surfaceView_ = (SurfaceView) rootView_.findViewById(R.id.surface_view);
            SurfaceHolder holder = surfaceView_.getHolder();

            // サーフェイスの生死に関するハンドラを設定
            holder.addCallback(surfaceListener_);
            // Push-buffer type for surfaces fed directly by the camera; newer API levels set this
            // automatically and ignore the call.
            holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

            ViewTreeObserver observer = rootView_.getViewTreeObserver();
            observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // 画面サイズに合わせて、SurfaceViewのサイズ設定
                    ViewGroup.LayoutParams lp = surfaceView_.getLayoutParams();
                    if (lp.width > lp.height) {
                        lp.width = (int) (lp.height * ((float) mDisplayX / mDisplayY));
                    } else {
                        lp.height = (int) (lp.width * ((float) mDisplayY / mDisplayX));
                    }
                    surfaceView_.setLayoutParams(lp);
                }
            });

            return rootView_;
        }

        /**
         * 写真撮影します。
         * 撮影指示フラグを設定し、camera_.autoFocusを行い、autoFocusListener_でカメラのtakePictureを呼び出す
         */
        public void exe() {
            // The request flag is set even when the camera is missing or busy; it then stays
            // pending, so the next autofocus callback, including one started by af, takes the
            // picture.
            takePicture_ = true;
            // 前回の実行中か確認
            if (camera_ != null && inPregress_ == false) {
                // オートフォーカスしてから撮影
                camera_.autoFocus(autoFocusListener_);
            }
        }

        /**
         * オートフォーカスを実行
         */
        public void af() {
            // Focuses only; a picture follows just when exe left a request pending.
            if (camera_ != null && inPregress_ == false) {
                camera_.autoFocus(autoFocusListener_);
            }
        }

    }
}
