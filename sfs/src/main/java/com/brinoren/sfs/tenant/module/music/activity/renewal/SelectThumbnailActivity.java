/*
 * Shows the device's images in a three-column grid, newest first, and lets the user pick at most
 * one as a thumbnail, returning its MediaStore id to the caller. onCreate builds the action bar
 * and grid. On API 23 and above it goes through checkPermission, which loads images through
 * getData or requests the read permission with request code 10. onRequestPermissionsResult then
 * loads the images on a grant, or shows a dialog followed by the no-permission view on a denial.
 * The right action-bar button returns RESULT_SELECTED with the first selected id, or null, while
 * the left button finishes without setting a result.
 */
package com.brinoren.sfs.tenant.module.music.activity.renewal;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brinoren.sfs.libcommon.util.BLog;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.common.helper.CompatActionBarHelper;
import com.brinoren.sfs.tenant.module.base.activity.ModuleBaseCompatActivity;
import com.brinoren.sfs.tenant.module.base.util.RenewalUtil;
import com.brinoren.sfs.tenant.module.music.adapter.DeviceSelectRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class SelectThumbnailActivity extends ModuleBaseCompatActivity {
	/**
	 * Column count of the grid. It also divides the screen width, so each square cell is a third
	 * of it.
	 */
	private static final int GRID_ITEM_NUM = 3;
	/**
	 * Extra key under which the chosen image's MediaStore id is returned as a Long, which is null
	 * when nothing was picked.
	 */
	public static final String INTENT_IMAGE_DEVICE_INDEX = "IMAGE_DEVICE_INDEX";

	/**
	 * Request code a caller can use when starting this screen for a result.
	 */
	public static final int REQUEST_CODE_SELECT_THUMBNAIL = 6001;
	/**
	 * Result code set by the complete button, whether or not an image was selected.
	 */
	public static final int RESULT_SELECTED = 601;

	private DeviceSelectRecyclerViewAdapter deviceSelectAdapter;
	private GridLayoutManager gridLayoutManager = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Any exception during setup is only logged, so a failure leaves a partly built screen
		// instead of crashing.
		try {
			CompatActionBarHelper.setDefaultNoIndicator(this);

			ActionBar actionBar = getSupportActionBar();
			// The custom view must be set before getCustomView below, which reads the title and
			// button views out of it.
			actionBar.setCustomView(R.layout.actionbar_backwhite_right_left_menu);
			actionBar.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getApplicationContext(), R.color.COL_HMENU_BASE)));

			ViewGroup v = (ViewGroup) actionBar.getCustomView();
			TextView headerText = (TextView) v.findViewById(R.id.action_bar_title);

			headerText.setText(getString(R.string.edit_playlist_custom_album_select_device_title));
			View leftButtonLayout = v.findViewById(R.id.left_button_layout);
			leftButtonLayout.setOnClickListener( new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					SelectThumbnailActivity.this.finish();
				}
			} );
			View rightButtonLayout = v.findViewById(R.id.right_button_layout);
			// completeClickListener is a field initializer, so it is already assigned when
			// onCreate runs.
			rightButtonLayout.setOnClickListener( completeClickListener );

			int ORG_LAYOUT = R.layout.fragment_module_music_playlist_select_thumbnail;
			// The content view must be in place before recycler_view is looked up below.
			setContentView(ORG_LAYOUT);

			Point screenSize = RenewalUtil.getScreenSize(getWindowManager());
			// Integer division: a 1080 px wide screen gives 360 px cells, and 1081 px also gives
			// 360, dropping the remainder.
			int itemWidth = screenSize.x / GRID_ITEM_NUM;

			Context context = getApplicationContext();
			RecyclerView recyclerView = (RecyclerView) this.findViewById(R.id.recycler_view);
			gridLayoutManager = new GridLayoutManager(context, GRID_ITEM_NUM);
			recyclerView.setLayoutManager(gridLayoutManager);
			recyclerView.setHasFixedSize(true);
			// The adapter starts empty and only receives ids from getData. The -1 puts its tap
			// handling into single-item toggle mode.
			deviceSelectAdapter = new DeviceSelectRecyclerViewAdapter(context, -1, itemWidth); // 選択必須ではないのでselectMaxCountは-1
			recyclerView.setAdapter(deviceSelectAdapter);
			// Runtime permissions exist from API 23. Below that, the permission is granted at
			// install, so data is loaded directly.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				checkPermission();
			}
			else {
				getData();
			}

		}
		catch(Exception e) {
			Timber.e(e, "onCreateView");
		}
	}


	public void checkPermission() {
		// On API 33 and above, image access is governed by READ_MEDIA_IMAGES, so that permission
		// replaces READ_EXTERNAL_STORAGE there.
		String permission = "android.permission.READ_EXTERNAL_STORAGE";
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			permission = "android.permission.READ_MEDIA_IMAGES";
		}

		// 権限の確認
		int permissionCheck = checkSelfPermission(permission);
		if ( permissionCheck == PackageManager.PERMISSION_GRANTED ) {
			// 許可されている
			getData();
		} else {
			// 許可されていない
			requestLocationPermission();
		}
	}


	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		switch (requestCode) {
			// Only request code 10, the code requestLocationPermission uses, is handled; any other
			// code does nothing.
			case 10:
				// 権限チェックの時は値0が配列で返る
				if ((0 < grantResults.length) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
					// OKの場合の処理
					getData();
					// After a grant, both "not granted" flags in the "request_permission"
					// preferences are reset. commit writes them synchronously.
					SharedPreferences preferences = this.getBaseContext().getSharedPreferences("request_permission", MODE_PRIVATE);
					preferences.edit().putBoolean("request_read_external_storage_state_not_granted", false).commit();
					preferences.edit().putBoolean("request_write_external_storage_state_not_granted", false).commit();
					return;
				}
				else {
					// それでも拒否された時の対応
					int length = permissions.length;
					BLog.d("Permission: それでも拒否された時の対応");
					for (int i = 0; i < length; i++) {

						String permission = permissions[i]; // permissionはpermission英字名 例えば書き込み(android.permission.WRITE_EXTERNAL_STORAGE)

						// grantResultsはいわゆるRESULT_OKかRESULT_CANCELのようなもの
						if (grantResults[i] == PackageManager.PERMISSION_DENIED) {

							// ユーザーが「今後表示しない」を選択したかどうか チェック
							if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
								BLog.d("Permission: onRequestPermissionsResult: 「今後表示しない」をチェック");
								// The system will no longer show the prompt, so both flags are set
								// to true and the message sends the user to the settings screen.
								SharedPreferences preferences = this.getBaseContext().getSharedPreferences("request_permission", MODE_PRIVATE);
								preferences.edit().putBoolean("request_read_external_storage_state_not_granted", true).commit();
								preferences.edit().putBoolean("request_write_external_storage_state_not_granted", true).commit();
								// The settings message format takes the storage permission name
								// twice.
								String msg = String.format(getResources().getString(R.string.member_cert_runtime_permission_message_for_setting), getResources().getString(R.string.permission_message_storage), getResources().getString(R.string.permission_message_storage));
								new AlertDialog.Builder(this, R.style.AppThemeStartupDialogTheme)
										.setTitle(R.string.contact_input_button_text)
										.setMessage(msg)
										.setPositiveButton(R.string.dialog_offline_ok, new DialogInterface.OnClickListener() {
											@Override
											public void onClick(DialogInterface dialog, int which) {
												BLog.d("Permission: ダイアログOK");
												// The no-permission text appears only after OK is
												// tapped. If the dialog is dismissed another way,
												// the grid stays visible and empty.
												dispNoItemView( 1 );
											}
										}).show();
							}
							else {
								BLog.d("Permission: onRequestPermissionsResult: 「アクセス許可しない」をチェック");
								// Here the user can still be asked again, so the message uses the
								// plain access wording.
								String msg = String.format(getResources().getString(R.string.member_cert_runtime_permission_message_for_access), getResources().getString(R.string.permission_message_storage));
								new AlertDialog.Builder(this, R.style.AppThemeStartupDialogTheme)
										.setTitle(R.string.contact_input_button_text)
										.setMessage(msg)
										.setPositiveButton(R.string.dialog_offline_ok, new DialogInterface.OnClickListener() {
											@Override
											public void onClick(DialogInterface dialog, int which) {
												dispNoItemView( 1 );
											}
										}).show();
							}
						}
					}
				}
				break;
		}
	}

	/**
	 * 外部ストレージ読み込み　の　パーミッションリクエスト
	 */
	private void requestLocationPermission() {
		// This uses the same permission choice as checkPermission. Either branch requests it with
		// code 10, which onRequestPermissionsResult matches.
		String permission = "android.permission.READ_EXTERNAL_STORAGE";
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			permission = "android.permission.READ_MEDIA_IMAGES";
		}
		// ExplanationがTrueはパーミッションが一度否定されたか  一度目の許可リクエストの場合はfalseが返る
		if (shouldShowRequestPermissionRationale(permission)) {

			//リクエスト許可ダイアログを表示する
			requestPermissions(new String[]{permission}, 10);
		}
		else {

			//　「許可しない」ダイアログを表示したか否か
			requestPermissions(new String[]{permission}, 10);
		}
	}

	/**
	 * Only the first id from getSelectItemList is returned; in the adapter's -1 mode that list
	 * holds at most one id. With nothing selected, the extra is a null Long and the result code is
	 * still RESULT_SELECTED.
	 */
	private View.OnClickListener completeClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			List<Long> selectedItemPositionList = deviceSelectAdapter.getSelectItemList();

			// 選択済みの画像情報を返す
			Long selectedIndex = null;
			if( selectedItemPositionList.size() > 0) {
				selectedIndex = selectedItemPositionList.get(0);
			}
			Intent intent = new Intent();
			intent.putExtra(INTENT_IMAGE_DEVICE_INDEX, selectedIndex);
			setResult(RESULT_SELECTED, intent);
			SelectThumbnailActivity.this.finish();
		}
	};

	/**
	 * 外部ストレージからデータを取得する
	 */
	private void getData() {
		// Queries every image with all columns, newest DATE_ADDED first, and collects the _ID
		// values in that order. Those ids become the adapter's data.
		try {
			List<Long> imageIndexList = new ArrayList<Long>();
			Cursor cursor = getContentResolver().query(
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI,   // データの種類
					null,                                           // 全ての列
					null,                                           // 条件なし
					null,                                           // 引数なし
					MediaStore.MediaColumns.DATE_ADDED + " DESC"    // 追加日の新しい順
			);

			// moveToFirst returns false for an empty result, so the do-while only runs when at
			// least one row exists.
			if (cursor.moveToFirst()) {
				do {
					long imageIndex = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media._ID));
					imageIndexList.add(imageIndex);
				} while (cursor.moveToNext());
			}
			cursor.close();


			// Only a non-empty list replaces the adapter data. An empty result leaves the adapter
			// untouched and shows the no-contents view (type 0).
			if(imageIndexList.size() > 0) {
				deviceSelectAdapter.setData(imageIndexList);
				deviceSelectAdapter.notifyDataSetChanged();
			}
			else {
				dispNoItemView( 0 );
			}
		}
		catch(Exception e) {
			Timber.e(e, "getData");
		}
	}

	/**
	 * 端末内に画像コンテンツがない場合のダミー画面表示
	 * @param dispType 画像コンテンツがない場合=0
	 *         パーミッションがない場合1
	 */
	private void dispNoItemView( int dispType ) {
		// Hides the grid and shows no_item_layout. dispType 1 selects the no-permission text, and
		// any other value selects the no-contents text.
		View recyclerView = this.findViewById(R.id.recycler_view);
		recyclerView.setVisibility(View.GONE);

		// データが０件の場合表示
		View dispItem = this.findViewById(R.id.no_item_layout);
		dispItem.setVisibility(View.VISIBLE);

		String dispMessage;
		String dispContents = getString(R.string.no_contents_device_list);
		if( dispType == 1 ) {
			dispMessage = getString(R.string.no_permission_device_list);
		}
		else {
			dispMessage = dispContents;
		}


		TextView textView = (TextView) this.findViewById(R.id.no_disp_item_text);
		textView.setText( dispMessage );
	}


}
