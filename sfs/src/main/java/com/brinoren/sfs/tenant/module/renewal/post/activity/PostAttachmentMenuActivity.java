/*
 * Shows a menu with two ways to attach content to a post: picking photos or selecting from a
 * collection. Each choice opens another activity and passes on the already-selected count under
 * INTENT_SELECT_NUM. When that activity returns, this one forwards the returned data Intent as its
 * own result, with code 1 for the picker or 2 for the collection, and then finishes. The
 * action-bar button closes the menu without setting a result.
 */
package com.brinoren.sfs.tenant.module.renewal.post.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;

import com.brinoren.sfs.libcommon.util.BLog;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.common.helper.CompatActionBarHelper;
import com.brinoren.sfs.tenant.module.base.activity.ModuleBaseCompatActivity;

import timber.log.Timber;

public class PostAttachmentMenuActivity extends ModuleBaseCompatActivity {

// ------------------------------------------------------
// 定数
// ------------------------------------------------------

	/**
	 * 戻り値定義(ギャラリーを選択した場合)
	 */
	public static final int RESULT_ATTACHMENT_MENU_PICKER = 1;
	/**
	 * 戻り値定義(マイコレクションを選択した場合)
	 */
	public static final int RESULT_ATTACHMENT_MENU_COLLECTION = 2;


	/**
	 * ギャラリーから選択リクエストコード
	 */
	public static final int REQUEST_PICKER = 10299;
	/**
	 * マイコレクションから選択リクエストコード
	 */
	public static final int REQUEST_COLLECTION = 10399;

	/**
	 * 選択済み添付画像数
	 */
	private int selectedDataNum;

	/**
	 * The same key is read from the incoming Intent and written into the Intents for both child
	 * activities.
	 */
	public static final String INTENT_SELECT_NUM = PostAttachmentMenuActivity.class.getSimpleName()
			+ ".disp_type";

	// ------------------------------------------------------
	// ライフサイクルメソッド
	// ------------------------------------------------------

	/**
	 * コンストラクタ
	 */
	public PostAttachmentMenuActivity() {
		super();
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// If any setup step throws, the error is only logged and the screen stays open, possibly
		// without its click listeners.
		try {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.activity_module_post_attachment_menu);

			CompatActionBarHelper.setDefaultNoIndicator(this);
			
			final ActionBar bar = getSupportActionBar();
			bar.setCustomView(R.layout.actionbar_title_with_button);
			bar.setBackgroundDrawable(getResources().getDrawable(R.color.RenewalCommonButtonColor));
			
			// 選択数
			final Intent srcIntent = getIntent();
			// Defaults to 0 when the caller passes no count.
			selectedDataNum = srcIntent.getIntExtra(INTENT_SELECT_NUM, 0);

			// 画像選択
			final ViewGroup addPictureLayout = (ViewGroup) findViewById(R.id.post_attachment_add_picture_layout);
			addPictureLayout.setOnClickListener(addPictureClickListener);
			// コレクション選択
			final ViewGroup selectCollectionLayout = (ViewGroup) findViewById(R.id.post_attachment_select_collection_layout);
			selectCollectionLayout.setOnClickListener(selectCollectionClickListener);
			
		} catch (Exception e2) {
			e2.printStackTrace();

			BLog.e(getClass().getName(), e2);
		}
	}

	/**
	 * オプションメニュー作成ハンドラ
	 * @param	menu	オプションメニュー
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The close button lives in the custom action bar view set in onCreate, so it is wired
		// here rather than through menu items.
		try {
			final ActionBar bar = getSupportActionBar();
			final ViewGroup parent = (ViewGroup) bar.getCustomView();

			final ViewGroup rootView = (ViewGroup) parent.findViewById(R.id.actionbar_title_button_image_layout);
			rootView.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					finish();
				}
			});
		} catch (Exception e2) {
			e2.printStackTrace();
		}
		return true;
	}


	/**
	 * 別Activityからの戻り値受け取り
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Timber.d("onActivityResult: requestCode=%d, resultCode=%d, data=%s", requestCode, resultCode, data);
		try {
			// The child activity's resultCode is not checked, so even a cancelled pick finishes
			// this menu with its own result code and the data Intent, which may be null.
			switch(requestCode) {
				case REQUEST_PICKER:
				case REQUEST_COLLECTION: {
					final int actResult;
					switch(requestCode) {
						// The inner default cannot be reached, because the outer switch only lets
						// these two request codes in; it shares the picker branch.
						default:
						case REQUEST_PICKER:
							actResult = RESULT_ATTACHMENT_MENU_PICKER;
							break;
						case REQUEST_COLLECTION:
							actResult = RESULT_ATTACHMENT_MENU_COLLECTION;
							break;
					}

					setResult(actResult, data);
					finish();
				} break;

				// Results for any other request code go to the superclass unchanged.
				default:
					super.onActivityResult(requestCode, resultCode, data);
					break;
			}
		} catch (Exception e2) {
			e2.printStackTrace();
		}
	}
	
	
	// ------------------------------------------------------
	// リスナークラス
	// ------------------------------------------------------
	/**
	 * 写真添付 タッチイベント
	 */
	private View.OnClickListener addPictureClickListener = new View.OnClickListener() {
		public void onClick(View v) {

			// フォトスタジオを開く
			final Intent intent = new Intent(getApplicationContext(), PostPhotoChoicePhotoRenewalActivity.class);
			// 選択枚数
			intent.putExtra(INTENT_SELECT_NUM, selectedDataNum);
			// REQUEST_PICKER is what onActivityResult maps to RESULT_ATTACHMENT_MENU_PICKER.
			startActivityForResult(intent, REQUEST_PICKER);
		}
	};
	/**
	 * CD/マイコレクションから選択 タッチイベント
	 */
	private View.OnClickListener selectCollectionClickListener = new View.OnClickListener() {
		public void onClick(View v) {
			final Intent intent = new Intent(getApplicationContext(), PostAttachmentSelectActivity.class);
			// 選択枚数
			intent.putExtra(INTENT_SELECT_NUM, selectedDataNum);
			// REQUEST_COLLECTION is what onActivityResult maps to
			// RESULT_ATTACHMENT_MENU_COLLECTION.
			startActivityForResult(intent, REQUEST_COLLECTION);
		}
	};

}
