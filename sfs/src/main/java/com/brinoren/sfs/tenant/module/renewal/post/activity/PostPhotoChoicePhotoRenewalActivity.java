/*
 * Lets the user pick up to a set number of device images from a grid and returns their MediaStore
 * IDs to the caller. onCreate sets up the action bar, reads the limit from the launching intent
 * and builds the grid. After the grid's first layout, its width goes to the adapter and image
 * loading starts; on API 23+ a runtime permission check comes first. Taps toggle grid positions in
 * selectedList. The action bar button maps those positions to IDs in uris and finishes with
 * RESULT_OK, so uris must already be loaded when it is pressed.
 */
package com.brinoren.sfs.tenant.module.renewal.post.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;

import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.common.helper.ActionBarHelper;
import com.brinoren.sfs.tenant.module.SfsModuleManager;
import com.brinoren.sfs.tenant.module.SfsModuleSignature;
import com.brinoren.sfs.tenant.module.base.activity.ModuleBaseActivity;
import com.brinoren.sfs.tenant.module.fanfeed.adapter.PostPhotoChoicePhotoGridAdapter;

import java.util.ArrayList;
import java.util.List;

public class PostPhotoChoicePhotoRenewalActivity extends ModuleBaseActivity implements AdapterView.OnItemClickListener {
	// Constants ===================================================================================
	public static final String INTENT_PARAM_SELECTED_LIST = "selected_list";

	// Members Variables ===========================================================================
	private PostPhotoChoicePhotoGridAdapter adapter;

	private GridView photoGridView;
	private int gridViewWidth;

	/**
	 * Grid positions the user has chosen, in tap order; they index into uris, so they only mean
	 * anything against the list getDataMain built.
	 */
	private List<Integer> selectedList;
	/**
	 * MediaStore image IDs, newest first, filled by getDataMain; grid position N shows
	 * uris.get(N).
	 */
	private List<Long> uris;
	private ArrayList<Long> selectedUriList;

    /**
     * Selection limit; it defaults to 0 when the intent lacks the extra, in which case onItemClick
     * rejects every new selection.
     */
    private int postPhotoNum;

	/**
	 * Request code checked in onRequestPermissionsResult to recognise this activity's own
	 * permission request.
	 */
	private final int REQUEST_PERMISSION = 10;

	// Initialize ==================================================================================
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Any exception during setup, including from the module check below, ends the activity
		// instead of leaving a half-built screen.
		try {
			super.onCreate(savedInstanceState);

			setContentView(R.layout.activity_module_fanfeed_post_photo_choice_photo);

			SfsModuleManager.getInstance().isLoadedWithException(SfsModuleSignature.PicsPackage);

			// ActionBarのセットアップ
			ActionBarHelper.setDefaultNoIndicator(this);
			ActionBar actionBar = getActionBar();
			actionBar.setCustomView(R.layout.actionbar_title_with_button);
			actionBar.setBackgroundDrawable(getResources().getDrawable(R.color.RenewalCommonButtonColor));
			ViewGroup actionBarView = (ViewGroup) actionBar.getCustomView();
			TextView actionBarTitle = (TextView) actionBarView.findViewById(R.id.action_bar_title);
			actionBarTitle.setText(getResources().getString(R.string.title_activity_postphoto_choice_photo));

			selectedList = new ArrayList<>();

			postPhotoNum = getIntent().getIntExtra(PostAttachmentMenuActivity.INTENT_SELECT_NUM, 0);

			// View作成
			createViews();
		} catch (Exception e) {
			e.printStackTrace();
			finish();
		}
	}

	// Create Option Menu ==========================================================================
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
			// Turns the custom action bar's right button into the confirm button; returns true
			// even if this setup throws.
			try {
				ViewGroup actionBarView = (ViewGroup) getActionBar().getCustomView();
				View imageView = actionBarView.findViewById(R.id.actionbar_title_button_image_layout);
				imageView.setVisibility(View.INVISIBLE);
				TextView countSelectedText
						= (TextView) actionBarView.findViewById(R.id.actionbar_title_right_button_text);
				countSelectedText.setText(getResources().getString(R.string.action_bar_tab_edit_fix));
				FrameLayout selectBtn
						= (FrameLayout) actionBarView.findViewById(R.id.actionbar_title_right_button_layout);
				selectBtn.setVisibility(View.VISIBLE);
				selectBtn.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Confirming builds the result from the current selection and closes the
						// screen.
						registPhotoSelected();
					}
				});
				RelativeLayout.LayoutParams params
						= (RelativeLayout.LayoutParams) selectBtn.getLayoutParams();
				params.rightMargin = getResources().getDimensionPixelSize(R.dimen.common_margin_large);
				selectBtn.setLayoutParams(params);
			} catch (Exception e) {
				e.printStackTrace();
			}
		return true;
	}

	// Event(OnClick) ==============================================================================
	/**
	 * ActionBarのホームボタンを含むシステムメニュー操作イベントに対するリスナー.
	 * 戻るボタンが選択されたら画面を閉じる.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				finish();
				return true;
			default:
				return super.onOptionsItemSelected(item);
		}
	}

	// Event(Generic) ==============================================================================
	// Other Methods ===============================================================================
	private void createViews() {
		adapter = new PostPhotoChoicePhotoGridAdapter(this);
		photoGridView = (GridView) findViewById(R.id.photo_grid_view);
		photoGridView.setAdapter(adapter);
		photoGridView.setOnItemClickListener(this);

		//画面回転もできるようにここで取得したwidthをsetGridViewWidthに渡す
		photoGridView.getViewTreeObserver().addOnGlobalLayoutListener(
			new ViewTreeObserver.OnGlobalLayoutListener() {
				@Override
				public void onGlobalLayout() {
					try {
						// getWidth is 0 before layout, which is why the width is read here; the
						// listener removes itself afterwards, so getData runs once per listener
						// registration.
						gridViewWidth = photoGridView.getWidth();
						adapter.setGridViewWidth(gridViewWidth);
						getData();
						// removeOnGlobalLayoutListener exists from API 16; older versions only
						// have the deprecated removeGlobalOnLayoutListener.
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
							photoGridView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
						} else {
							photoGridView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
	}

	private void getData(){
		// Runtime permissions exist only from API 23; below that the permission is granted at
		// install, so loading starts directly.
		if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {//23
			checkPermission();
		} else {
			getDataMain();
		}
	}

	@SuppressLint("NewApi")
	public void checkPermission() {
		String permission = null;
		// From API 33 image reads need READ_MEDIA_IMAGES instead of READ_EXTERNAL_STORAGE.
		if (Build.VERSION.SDK_INT >= 33 /* Build.VERSION_CODES.TIRAMISU */) {
			permission = Manifest.permission.READ_MEDIA_IMAGES;
		} else {
			permission = Manifest.permission.READ_EXTERNAL_STORAGE;
		}
		if (checkSelfPermission(permission)
				== PackageManager.PERMISSION_GRANTED) {
			getDataMain();
		} else {
			requestLocationPermission();
		}
	}

	@RequiresApi(api = Build.VERSION_CODES.M)
	private void requestLocationPermission() {
		String permission = null;
		if (Build.VERSION.SDK_INT >= 33 /* Build.VERSION_CODES.TIRAMISU */) {
			permission = Manifest.permission.READ_MEDIA_IMAGES;
		} else {
			permission = Manifest.permission.READ_EXTERNAL_STORAGE;
		}
		// Both branches request the permission; the only difference is that the else branch shows
		// the toast first.
		if (shouldShowRequestPermissionRationale(permission)) {
			requestPermissions(new String[]{permission}, REQUEST_PERMISSION);
		} else {
			Toast.makeText(this,
					getResources().getString(R.string.picspackage_runtime_permission_message),
					Toast.LENGTH_SHORT).show();
			requestPermissions(new String[]{permission},
					REQUEST_PERMISSION);
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions,
										   int[] grantResults) {
		if (requestCode == REQUEST_PERMISSION) {
			// An empty grantResults array means the request was interrupted, so it is treated like
			// a denial, and any denial closes the screen.
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				getDataMain();
			} else {
				Toast.makeText(this,
						getResources().getString(R.string.picspackage_runtime_permission_message),
						Toast.LENGTH_SHORT).show();
				finish();
			}
		}
	}

	private void getDataMain(){
		uris = new ArrayList<>();
		// Sorted by DATE_ADDED descending, so position 0 in the grid is the most recently added
		// image.
		Cursor c = this.getContentResolver().query(
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null,null,null,
				MediaStore.Images.ImageColumns.DATE_ADDED + " DESC");

		if (c.moveToFirst()) {
			do {
				int columnIndex = c.getColumnIndex(MediaStore.Images.Media._ID);
				long id = c.getLong(columnIndex);
				uris.add(id);
			} while (c.moveToNext());
		}
		c.close();

		adapter.setData(uris);
		// The adapter has no data until this point, so the grid stays empty until permission is
		// granted.
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (selectedList.contains(position)) {
			// Integer.valueOf forces remove(Object); remove(position) would delete by list index
			// instead of by value.
			selectedList.remove(Integer.valueOf(position));
			((ImageView)view.findViewById(R.id.checkbox)).setVisibility(View.GONE);
		} else {
			//postPhotoNumが上限なので、それ以上の場合リターン
			if (selectedList.size() >= postPhotoNum) {
				// Example: with postPhotoNum 3 and three positions already chosen, a fourth
				// unselected tap is ignored and the checkbox stays hidden.
				return;
			}
			selectedList.add(position);
			((ImageView)view.findViewById(R.id.checkbox)).setVisibility(View.VISIBLE);
		}
		// Passes the updated list so recycled cells can redraw their checkbox state.
		adapter.setSelectedList(selectedList);
	}

	private void registPhotoSelected() {
		selectedUriList = new ArrayList<>();
		// Keeps tap order: with selectedList [2, 0] and uris [101, 102, 103], the result is [103,
		// 101].
		for (int i = 0; i < selectedList.size(); i++) {
			selectedUriList.add(uris.get(selectedList.get(i)));
		}

		Intent resultIntent = new Intent();

		// Copied into a primitive long[] because that is the extra type the caller reads under
		// INTENT_PARAM_SELECTED_LIST.
		long uriList[] = new long[selectedUriList.size()];
		for (int i = 0; i < selectedUriList.size(); ++i) {
			uriList[i] = selectedUriList.get(i);
		}

		resultIntent.putExtra(INTENT_PARAM_SELECTED_LIST, uriList);

		setResult(RESULT_OK, resultIntent);
		finish();
	}
}
