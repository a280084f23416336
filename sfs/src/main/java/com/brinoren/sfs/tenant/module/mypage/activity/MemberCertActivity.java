/*
 * Shows a swipeable set of membership cards at full screen brightness, keeps the page indicator
 * and the selected index in step as the user swipes, and hands that index back to the caller when
 * the back key is pressed. Tapping the photo area opens a dialog for choosing an image app. The
 * image it returns is found either through its MediaStore file path or by streaming its URI, then
 * re-encoded as JPEG and saved under the membership id of the selected card, after which the pager
 * is redrawn. mSelectPage is the shared state that ties these steps together, since it picks the
 * card for the dialog arguments, the saved image and the returned result. Stop and restart events
 * are forwarded to the pager adapter, and queued MediaStore rows are inserted when the activity is
 * destroyed.
 */
package com.brinoren.sfs.tenant.module.mypage.activity;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.common.tracker.TrackingManager;
import com.brinoren.sfs.tenant.module.base.activity.ModuleBaseActivity;
import com.brinoren.sfs.tenant.module.base.manager.FileManager;
import com.brinoren.sfs.tenant.module.mypage.adapter.MemberCertPagerAdapter;
import com.brinoren.sfs.tenant.module.mypage.data.MemberCertData;
import com.brinoren.sfs.tenant.module.mypage.fragment.SelectAgentDialogFragment;
import com.brinoren.sfs.tenant.module.mypage.indicator.MemberCertPagerIndicator;
import com.brinoren.sfs.tenant.module.mypage.listener.MemberCertTouchPointListener;
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;

public class MemberCertActivity extends ModuleBaseActivity implements
		MemberCertTouchPointListener, ViewPager.OnPageChangeListener {
	private static final String TAG = "MemberCertActivity";


	private ArrayList<MemberCertData> mRes;
	private MemberCertPagerAdapter mPagerAdapter;
	private MemberCertPagerIndicator mMemberCertPagerIndicator;
	/**
	 * Index into mRes of the card on screen; it starts from the "SelectPage" extra (0 if absent)
	 * and is updated only in onPageSelected, and only while the indicator exists.
	 */
	private Integer mSelectPage;
	private SelectAgentDialogFragment mSelectAgentDialogFragment;

	/**
	 * Rows waiting to be inserted into MediaStore; updateContentValuesInsert empties the list
	 * after each run.
	 */
	private ArrayList<ContentValues> contentList = new ArrayList<ContentValues>();

	/**
	 * Both request codes are handled identically in onActivityResult; any other request code is
	 * ignored there.
	 */
	public static final int RESULT_IMAGE_CAPTURE = 2000;
	public static final int RESULT_IMAGE_SELECT = 2001;

	/**
	 * The extra keys written here must match the ones onCreate reads; the list travels as a
	 * Serializable extra.
	 */
	public static Intent createIntent(Context context,
			ArrayList<MemberCertData> data, int selectPage) {

		Intent intent = new Intent(context, MemberCertActivity.class);
		intent.putExtra("MemberCertDataList", data);
		intent.putExtra("SelectPage", selectPage);
		return intent;
	}

	
	@Override
	public void onStop() {
		// The adapter hears about stop before the base class handles it, and onRestart below
		// follows the same order.
		if (mPagerAdapter != null) {
			mPagerAdapter.onStop();
		}
		super.onStop();
	}

	@Override
	public void onRestart() {
		if (mPagerAdapter != null) {
			mPagerAdapter.onRestart();
		}
		super.onRestart();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_member_cert);
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		// Raises this window's brightness to the maximum, overriding the system setting while the
		// window is in front.
		lp.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL;
		getWindow().setAttributes(lp);
		Intent i = getIntent();
		mRes = (ArrayList<MemberCertData>) i.getSerializableExtra("MemberCertDataList");
		mSelectPage = i.getIntExtra("SelectPage",0);
		
		mPagerAdapter = new MemberCertPagerAdapter(getBaseContext(), mRes, this, this, true, true);
		ViewPager pager = (ViewPager) findViewById(R.id.pager);
		
		if (pager != null) {
			if (mPagerAdapter!= null) {
				// The listener is attached before the adapter and start page are set;
				// setCurrentItem without smooth scrolling jumps straight to the requested card,
				// and the indicator is then given the same count and position.
				pager.addOnPageChangeListener(this);
				pager.setAdapter(mPagerAdapter);
				pager.setCurrentItem(mSelectPage,false);
				
				// The indicator is looked up only when a pager exists, so without one it stays
				// null and swipes never change mSelectPage.
				mMemberCertPagerIndicator = (MemberCertPagerIndicator) findViewById(R.id.radio_erea);
				mMemberCertPagerIndicator.setCount(mPagerAdapter.getCount());
				mMemberCertPagerIndicator.setCurrentPosition(mSelectPage);
			}
		}

		// Analytics送信
		sendAnalytics("会員証");
		// トラッキング送信
		TrackingManager.sharedInstance().track("会員証", "会員証");
	}

	@Override
	public void onPageSelected(final int result) {
		if (mMemberCertPagerIndicator != null) {
			mMemberCertPagerIndicator.setCurrentPosition(result);
			mSelectPage = result;
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onNotifyLatestBuild(int result, String title, String message) {
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 戻るキーで選択中のページを結果として返す
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Only the back key sets a result; touchClose finishes without one, so the caller then
			// sees RESULT_CANCELED.
			Intent intent = new Intent();
			intent.putExtra("SelectPage",mSelectPage);
			setResult(RESULT_OK, intent);
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void touchMemberCert() {
	}

	@Override
	public void touchIDPhoto() {
		// ファイル選択ダイアログ表示
		showDialog();
	}

	@Override
	public void touchClose() {
		finish();
	}

	
	//***********************************************************************
	// 写真アプリ選択
	//***********************************************************************

	/**
	 * アプリの選択ダイアログ表示
	 */
	public void showDialog() {
		// The first tap creates the dialog; later taps reuse it with arguments rebuilt for the
		// current page, and a tap while it is still attached only logs, so it is never shown twice
		// at once.
		if (mSelectAgentDialogFragment == null) {

			mSelectAgentDialogFragment = SelectAgentDialogFragment.newInstance();

			mSelectAgentDialogFragment.setArguments(getSelectAgentDialogFragmentArgs());

			mSelectAgentDialogFragment.show(getFragmentManager(), "selectCaptureAgent_dialog");

		} else if (!mSelectAgentDialogFragment.isAdded()) {
			mSelectAgentDialogFragment.dismiss();

			mSelectAgentDialogFragment.setArguments(getSelectAgentDialogFragmentArgs());

			mSelectAgentDialogFragment.show(getFragmentManager(), "selectCaptureAgent_dialog");

		} else {
			Log.d(TAG, "mSelectAgentDialogFragment.isAdded()");
		}
	}

	/**
	 * SelectAgentDialogFragmentへ渡す情報
	 */
	private Bundle getSelectAgentDialogFragmentArgs() {
		// The bundle carries the membership id of the card at mSelectPage; an index outside mRes
		// throws here.
		Bundle bundle = new Bundle();
		// 選択された会員証の情報
		bundle.putInt("membership", mRes.get(mSelectPage).getMembershipId());

		return bundle;

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// 失敗していれば何もしない
		if (RESULT_OK != resultCode) {
			// A cancelled or failed pick returns at once, without redrawing the pager.
			return;
		}

		if (requestCode == RESULT_IMAGE_CAPTURE || requestCode == RESULT_IMAGE_SELECT) {
			//画像取得成功
			try {
				if (data != null) {
					final Uri mPhotoUri = data.getData();
					if (mPhotoUri != null) {
						String filePath = null;
			            // Asks MediaStore for the DATA column to get a file path; when the cursor
			            // is null, empty or holds null, filePath stays null and the image is read
			            // from the URI instead.
			            String[] filePathColumn = { MediaStore.Images.Media.DATA };
			            Cursor cursor = getBaseContext().getContentResolver().query(mPhotoUri, filePathColumn, null, null, null);
			            if (cursor != null) {
			                if (cursor.moveToFirst()) {
			                    filePath = cursor.getString(0);
			                }
			                cursor.close();
			            }

					    if (filePath==null){
					    	copyUriToLocalFile(mPhotoUri);
					    } else {
					    	copyFile(filePath);
					    }
					}
				}
			} catch (Exception e) {
				// Exceptions and OutOfMemoryError while decoding or saving are only printed, and
				// the pager is redrawn in either case.
				e.printStackTrace();
			} catch (OutOfMemoryError e) {
				e.printStackTrace();
			}
			
			// ビュー更新
			mPagerAdapter.notifyDataSetChanged();
		}
	}
	
	private void copyUriToLocalFile(Uri mPhotoUri) {
		try {
			
		    //画像のwidthとheightだけ取得
		    InputStream in = getContentResolver().openInputStream(mPhotoUri);
		    // The first pass decodes bounds only, reading the header without allocating pixels;
		    // that pass uses up the stream, so it is reopened before the real decode.
		    BitmapFactory.Options options = new BitmapFactory.Options();
		    options.inJustDecodeBounds = true;
		    BitmapFactoryInstrumentation.decodeStream(in, null, options);
		    Log.d("image", "Original Image Size: " + options.outWidth + " x " + options.outHeight);
	 
		    in.close();
	 
		    int original_width = options.outWidth;
		    int original_height = options.outHeight;
	 
		    //ストリームを再度取得　
		    in = getContentResolver().openInputStream(mPhotoUri);
	 
		    int resize_width = 1000;
		    int resize_height = 1000;
	 
		    //基準サイズの2倍より大きい場合はサンプリングサイズを生成
		    Bitmap original;
		    // Sampling starts when either side exceeds twice 1000 pixels. For 4500x3000 the ratios
		    // are 4.5 and 3, floored to 4 and 3, so scale is 4; the loop sets inSampleSize to 2,
		    // then 4, and stops at 8, giving about 1125x750. A 2000x1500 image stays under the
		    // threshold and is decoded at full size.
		    if (original_width/(float)resize_width > 2
		    	|| original_height/(float)resize_height > 2)
		    	{
		            BitmapFactory.Options factoryoptions = new BitmapFactory.Options();
		            int imageScaleWidth = (int)Math.floor(original_width/(float)resize_width);
		            int imageScaleHeight = (int)Math.floor(original_height/(float)resize_height);
	 
		        int scale;
		        if (imageScaleWidth > imageScaleHeight) {
		            scale = imageScaleWidth;
		        } else {
		            scale = imageScaleHeight;
		        }
	 
		            // Leaves inSampleSize at the largest power of two not above scale.
		            for (int samplesize = 2 ; samplesize <= scale ; samplesize*=2)
		            {
		                factoryoptions.inSampleSize = samplesize;
		            }
	 
		            original = BitmapFactoryInstrumentation.decodeStream(in, null, factoryoptions);
		            Log.v("image", "Sample Size: 1/" + factoryoptions.inSampleSize);
		        }	else {
		        original = BitmapFactoryInstrumentation.decodeStream(in);
		    }	
	 
		    in.close();

            // 明細画像を保存
			FileManager fileManager = new FileManager(getBaseContext());
			ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
			// The bitmap is re-encoded at JPEG quality 100 and the bytes are saved under the
			// selected card's membership id.
			original.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
			fileManager.saveJpegFile(0,0,mRes.get(mSelectPage).getMembershipId(),outputStream.toByteArray(),false);
			
	 
		    // Recycling frees the pixel memory once the bytes are captured; the bitmap must not be
		    // used afterwards.
		    original.recycle();

		} catch (Exception e) {
			// Any failure here, including a decode that returned null, ends with nothing saved and
			// only a printed trace.
			e.printStackTrace();
		}

	}

	private void copyFile(String filePath) {
		// Unlike the URI path, the file is decoded at full resolution without sampling, and its
		// exceptions propagate to the catch in onActivityResult.
		BitmapFactory.Options factoryoptions = new BitmapFactory.Options();
		factoryoptions.inJustDecodeBounds = false;
		Bitmap original = BitmapFactoryInstrumentation.decodeFile(filePath, factoryoptions);
		
		// 明細画像を保存
		FileManager fileManager = new FileManager(getBaseContext());
		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
		original.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
		fileManager.saveJpegFile(0,0,mRes.get(mSelectPage).getMembershipId(),outputStream.toByteArray(),false);
		
	
	    original.recycle();

	}

	/*
	 * メディアストアのサムネイルデータを削除
	 */
	private void removeThumb(String imgParh) {
		// Deletes the MediaStore rows whose DATA column equals the given path; a failure is logged
		// with the file, line and method of the first stack frame.
		ContentResolver contentResolver = getBaseContext().getContentResolver();
		try {
			contentResolver.delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Images.Media.DATA + "=?", new String[] {imgParh});
		} catch (Exception e) {
			Log.e(TAG, e.getStackTrace()[0].getFileName() + "(" + e.getStackTrace()[0].getLineNumber() + ")" + e.getStackTrace()[0].getMethodName() + " " + e.toString());
		}
	}

	public void updateContentValuesInsert() {

		ContentResolver contentResolver = getBaseContext().getContentResolver();

		// Inserts each queued row into external image storage; a failing row shows a toast and the
		// loop goes on, and the list is cleared afterwards so a later call never inserts a row
		// twice.
		final int length = contentList.size();

		for (int i = 0; i < length; i++) {

			ContentValues content = contentList.get(i);

			try {
				contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, content);
			} catch (Exception e) {
				Toast.makeText(getBaseContext(),getResources().getString(R.string.member_cert_image_recognize_after_restart), Toast.LENGTH_SHORT).show();
				e.printStackTrace();
			}

		}
		contentList.clear();
	}

	@Override
	protected void onDestroy() {
		// The queue is flushed after the base class has handled destruction.
		super.onDestroy();
		updateContentValuesInsert();

	}

}
