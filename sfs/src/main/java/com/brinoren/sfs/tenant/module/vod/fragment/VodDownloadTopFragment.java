/*
 * Shows the downloaded videos recorded in the local database as a list, with one item per composed
 * contents id, and a header with a count and the storage used. Under GlobalNaviActivity, getData
 * first runs SyncDownloadAndDeleteThread and rebuilds the list from the database when its handler
 * gets message 1; under VodDownloadOfflineActivity it rebuilds the list directly. Edit and cancel
 * buttons switch an edit mode in which items can be checked. Delete sends the checked ids through
 * the same thread, then rebuilds the list and leaves edit mode. While resumed under
 * GlobalNaviActivity, layout and app bar offset listeners resize a spacer under the delete button.
 */
package com.brinoren.sfs.tenant.module.vod.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.ImageLoader;
import com.brinoren.sfs.libapi.bean.renewal.data.Contents;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.net.HttpController;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.app.activity.StartupActivity;
import com.brinoren.sfs.tenant.app.activity.renewal.GlobalNaviActivity;
import com.brinoren.sfs.tenant.common.database.entity.VodDownloadEntity;
import com.brinoren.sfs.tenant.common.helper.CompatActionBarHelper;
import com.brinoren.sfs.tenant.common.helper.NetworkHelper;
import com.brinoren.sfs.tenant.common.ui.customview.DownloadButtonView.DownloadStatus;
import com.brinoren.sfs.tenant.common.ui.fragment.renewal.BaseV4Fragment;
import com.brinoren.sfs.tenant.module.base.thread.SyncDownloadAndDeleteThread;
import com.brinoren.sfs.tenant.module.base.util.VodDownloadUtil;
import com.brinoren.sfs.tenant.module.vod.activity.VodDownloadOfflineActivity;
import com.brinoren.sfs.tenant.module.vod.adapter.VodDownloadTopListRecyclerAdapter;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import timber.log.Timber;

/**
 * Vodダウンロードのリスト画面
 */
public class VodDownloadTopFragment extends BaseV4Fragment {
	/**
	 * Argument key that onCreate reads into isGetData.
	 */
	private static final String ARG_PARAM_IS_GET_DATA = "ARG_PARAM_IS_GET_DATA";

	/**
	 * When true, onCreateView starts a load. Otherwise the list stays empty until getDispData or
	 * resetDispData calls getData.
	 */
	private boolean isGetData = false;
	
	private ImageLoader imageLoader;

	private VodDownloadTopListRecyclerAdapter mAdapter = null;

	private ViewGroup infoLayout;
	private TextView countTextView;
	private View downloadCountLayout;
	private TextView storageTextView;

	private ViewGroup allSelectLayout;
	private CheckBox allSelectCheckBox;

	private Button editButton;
	private Button cancelButton;

	private ViewGroup deleteButton;
	private TextView deleteButtonTextView;
	private FrameLayout deleteButtonDummyLayout;

	private ViewGroup globalNavi;
	private AppBarLayout appBarLayout;
	/**
	 * Last known height of the global navigation. onGlobalLayout compares against it, so the
	 * spacer is recalculated only when that height really changes.
	 */
	private int naviHeight = 0;

	private View displayLayout;
	private View noDisplayLayout;

	/** 編集モード */
	private boolean isEditing = false;

	/**
	 * Set when getData starts and cleared when its handler handles any message. A getData call
	 * made in between returns at once, so no second request overlaps the first.
	 */
	private boolean isRequesting = false;

	/**
	 * Kept across view recreation. A later onCreateView returns it without rebinding views, adding
	 * listeners or loading again, although it still sets up the action bar first.
	 */
	private View rootView = null;

	//////////////////////////////////////////////////////////////////////
	
	public static VodDownloadTopFragment createInstance(boolean _isGetData) {
		// Passes the load flag through the arguments Bundle rather than a constructor.
		VodDownloadTopFragment f = new VodDownloadTopFragment();
		
		Bundle args = new Bundle();
		args.putBoolean(ARG_PARAM_IS_GET_DATA, _isGetData);
		f.setArguments(args);
		return f;
	}
	
	//////////////////////////////////////////////////////////////////////

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Any exception is logged and swallowed. If the activity lookup fails, imageLoader stays
		// null and is still passed to the adapter.
		try {
			super.onCreate(savedInstanceState);

			if (getArguments() != null) {
				isGetData = getArguments().getBoolean(ARG_PARAM_IS_GET_DATA);
			} 
			
			// Get ImageLoader
			imageLoader = ((TenantApplication)getActivity().getApplication()).getImageLoader();
		} catch (Exception e) {
			Timber.e(e, "");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		Timber.d("onCreateView");
		try {
			super.onCreateView(inflater, container, savedInstanceState);
			
			// The custom action bar is only set up when hosted by the offline activity.
			if (getActivity() instanceof VodDownloadOfflineActivity) {
				CompatActionBarHelper.setDefaultNoIndicator((VodDownloadOfflineActivity) getActivity());

				ActionBar actionBar = ((VodDownloadOfflineActivity) getActivity()).getSupportActionBar();
				// ActionBar setting
				actionBar.setCustomView(R.layout.actionbar_postfeed);
				actionBar.setBackgroundDrawable(getResources().getDrawable(R.color.COL_TITLEBAR_BASE));

				// フラグメントによるカスタムアクションバーの表示
				ViewGroup mActionBarLayout = (ViewGroup) actionBar.getCustomView();
				TextView titleText = (TextView) mActionBarLayout.findViewById(R.id.action_bar_title);
				titleText.setTextSize(15);
				titleText.setTypeface(Typeface.DEFAULT_BOLD);
				titleText.setText(getResources().getString(R.string.vod_download_top_title));
				titleText.setTextColor(ContextCompat.getColor(getContext(), R.color.COL_HTEXT_N));
				
				mActionBarLayout.findViewById(R.id.actionbar_title_right_button_layout).setVisibility(View.GONE);
				
				ViewGroup leftButton = (ViewGroup) mActionBarLayout.findViewById(R.id.actionbar_title_left_button_layout);
				leftButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// While still offline, the back button only shows an error dialog. Once
						// connected, it clears the task stack, starts StartupActivity and finishes
						// this activity.
						if (!NetworkHelper.isNetworkConnected()) {
							AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.AppThemeStartupDialogTheme);
							builder.setMessage(R.string.dialog_string_error_vod_download_stay_offline_message)
								   .setTitle(R.string.dialog_title_error)
							       .setPositiveButton(R.string.general_string_close, null)
							       .show();
						} else {
							((TenantApplication)getActivity().getApplication()).taskStackAllClear();
							Intent intent = new Intent(getContext(), StartupActivity.class);
							getContext().startActivity(intent);
							getActivity().finish();
						}
					}
				});
				
				TextView leftButtonText = (TextView) mActionBarLayout.findViewById(R.id.actionbar_title_left_button_text);
				leftButtonText.setText(R.string.vod_download_top_back);
				leftButtonText.setTextSize(13);
				leftButtonText.setTextColor(ContextCompat.getColor(getContext(), R.color.COL_BTN_BASE));
			} 

			// A cached view is returned before any binding below, so the listeners and the load
			// run only for the first inflation.
			if (rootView != null) {
				return rootView;
			} else {
				rootView = inflater.inflate(R.layout.fragment_module_vod_download_top, container, false);
			}

			RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.vod_download_recyclerview);
			// A one-column grid, which lays the items out as a plain vertical list.
			GridLayoutManager mLayoutManager = new GridLayoutManager(getContext(), 1);
			recyclerView.setLayoutManager(mLayoutManager);

			mAdapter = new VodDownloadTopListRecyclerAdapter(getContext(), imageLoader);
			recyclerView.setAdapter(mAdapter);
			mAdapter.setOnItemClickListener(onItemClickListener);
			mAdapter.setOnCheckboxClickListener(onCheckboxClickListener);

			infoLayout = (ViewGroup) rootView.findViewById(R.id.download_info_layout);
			countTextView = (TextView) rootView.findViewById(R.id.download_count);
			downloadCountLayout = rootView.findViewById(R.id.download_count_layout);
			storageTextView = (TextView) rootView.findViewById(R.id.download_use_storage);

			allSelectLayout = (ViewGroup) rootView.findViewById(R.id.download_all_select_layout);
			allSelectCheckBox = (CheckBox) rootView.findViewById(R.id.all_select_checkbox);

			editButton = (Button) rootView.findViewById(R.id.edit_button);
			cancelButton = (Button) rootView.findViewById(R.id.cancel_button);

			deleteButton = (ViewGroup) rootView.findViewById(R.id.delete_button_layout);
			deleteButtonTextView = (TextView) rootView.findViewById(R.id.delete_button_text);
			deleteButtonDummyLayout = (FrameLayout) rootView.findViewById(R.id.delete_button_dummy_layout);

			displayLayout = rootView.findViewById(R.id.download_display_layout);
			noDisplayLayout = rootView.findViewById(R.id.download_no_display_layout);

			// Both layouts start hidden; setDisplayData or the getData handler later shows exactly
			// one of them.
			displayLayout.setVisibility(View.GONE);
			noDisplayLayout.setVisibility(View.GONE);

			//////////////////////////////
			// リスナーのセット 
			
			editButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The delete button is not shown yet; it appears only once some item is
					// checked.
					isEditing = true;
					changeEditDisplay();
					// リスト更新
					mAdapter.notifyDataSetChanged();
				}
			});

			cancelButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Leaving edit mode also unchecks every item. changeEditDisplay has already
					// cleared the header box and hidden the delete button.
					isEditing = false;
					changeEditDisplay();
					mAdapter.setAllCheck(false);
					// リスト更新
					mAdapter.notifyDataSetChanged();
				}
			});

			allSelectCheckBox.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// The header box's state is applied to every item. When checking, every item
					// is selected, so the delete label uses the full item count.
					boolean isCheck = allSelectCheckBox.isChecked();
					allSelectCheckBox.setChecked(isCheck);
					mAdapter.setAllCheck(isCheck);
					// リスト更新
					mAdapter.notifyDataSetChanged();
					// ボタン表示
					if (isCheck) {
						deleteButton.setVisibility(View.VISIBLE);
						setDeleteButtonText(mAdapter.getItemData().size());
					} else {
						deleteButton.setVisibility(View.GONE);
					}
				}
			});

			deleteButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// Each checked group becomes a Contents with only the composed id set and
					// contents id null, so the whole group is targeted rather than single files.
					List<Contents> selectList = new ArrayList<>();

					for (VodDownloadTopListRecyclerAdapter.VodDownloadTopListData data : mAdapter.getItemData()) {
						if (data.checked) {
							Contents entity = new Contents();
							entity.setComposed_contents_id(data.composedContentsId);
							entity.setContents_id(null);
							selectList.add(entity);
						} else {
							continue;
						}
					}

					// With nothing checked, the click does nothing: no dialog and no thread.
					if (selectList.size() > 0) {
						Handler handler = new Handler(new Handler.Callback() {
							@Override
							public boolean handleMessage(Message message) {
								// Message 0 means failure and shows a generic error; 1 means the
								// deletion finished. Every message hides the progress dialog, and
								// returning false lets normal dispatch continue.
								switch (message.what) {
									case 0: {
										// 通信エラー
										if (message.obj instanceof Exception) {
											Timber.e((Exception) message.obj, "SyncDownloadAndDeleteThread Exception");
										}
										showError(getString(R.string.dialog_error_message)
												, null);
										break;
									}
									case 1: {
										// 削除処理完了
										// 各ViewModelに更新対象を通知します
										HttpController.sendLocalBroadcast();
										// リスト再作成
										setDisplayData();
										// 削除ボタンをもとに戻す
										cancelButton.callOnClick();
										deleteButton.setVisibility(View.GONE);
										break;
									}
									default: {
										break;
									}
								}
								hideProgressDialog();
								return false;
							}
						});


						// The progress dialog is shown before the thread starts and is hidden by
						// the handler above.
						showProgressDialog(getString(R.string.vod_download_top_progress_message));

						// Under GlobalNaviActivity, the list is first passed to
						// VodDownloadUtil.stopAndDeleteInContentsList, and the thread receives the
						// list it returns. Otherwise selectList goes to the thread unchanged.
						List<Contents> stopList = selectList;
						if (getActivity() instanceof GlobalNaviActivity) {
							stopList = VodDownloadUtil.stopAndDeleteInContentsList((GlobalNaviActivity)getActivity(), selectList);
						}
						SyncDownloadAndDeleteThread thread = new SyncDownloadAndDeleteThread(getContext(), stopList, handler);
						thread.start();
					}

				}
			});

			// レイアウト表示設定
			changeEditDisplay();

			// Under GlobalNaviActivity, loading waits for getSubscriptionData to report true. The
			// offline activity loads at once, and any other host does not load here.
			if(isGetData) {
				if (getActivity() instanceof GlobalNaviActivity) {
					getSubscriptionData(new OnSubscriptionResponseListener() {
						@Override
						public void onResponse(boolean result) {
							if (result)
								getData();
						}
					});
				} else if (getActivity() instanceof VodDownloadOfflineActivity) {
					getData();
				}
			}
			
		} catch (Exception e) {
			Timber.e(e, "onCreateView");
		}

		return rootView;
	}

	/**
	 * 編集モード設定により、ヘッダー、アダプターに影響する項目を変更する
	 */
	private void changeEditDisplay() {
		// Normal mode hides the select controls, clears the header box and hides the delete
		// button. Edit mode leaves the delete button as it is. In both modes the adapter is told
		// the current mode.
		if (!isEditing) {
			// 通常表示
			infoLayout.setVisibility(View.VISIBLE);
			allSelectLayout.setVisibility(View.INVISIBLE);
			editButton.setVisibility(View.VISIBLE);
			cancelButton.setVisibility(View.INVISIBLE);
			allSelectCheckBox.setChecked(isEditing);
			deleteButton.setVisibility(View.GONE);
		} else {
			// 編集モード表示
			infoLayout.setVisibility(View.INVISIBLE);
			allSelectLayout.setVisibility(View.VISIBLE);
			editButton.setVisibility(View.INVISIBLE);
			cancelButton.setVisibility(View.VISIBLE);
		}
		mAdapter.setEditing(isEditing);
	}

	private void setDeleteButtonText(int count) {
		// The item count is inserted into the localized format string, so a count of 3 yields that
		// string with 3 in place.
		String deleteButtonText = String.format(getString(R.string.vod_download_top_delete), count);
		deleteButtonTextView.setText(deleteButtonText);
	}

	//////////////////////////////////////////////////////////////////////

	private VodDownloadHeaderData vodDownloadHeaderData = new VodDownloadHeaderData(0, 0);

	/**
	 * Only stores the values; the finally block of setDisplayData writes them to the header views.
	 */
	public void setHeaderData(int _count, long _storage) {
		vodDownloadHeaderData = new VodDownloadHeaderData(_count, _storage);
	}

	//////////////////////////////////////////////////////////////////////

	private void getData() {
		if (isRequesting) {
			return;
		}
		Timber.d("getData()");
		isRequesting = true;
		// Handler(Callback) binds to the calling thread's looper, so results posted from the
		// worker thread run here. Message 0 is an error, 1 means data is ready, 2 means
		// maintenance.
		Handler handler = new Handler(new Handler.Callback() {
			@Override
			public boolean handleMessage(Message message) {
				switch (message.what) {
					case 0: {
						// 通信エラー
						if (message.obj instanceof Exception) {
							// The error dialog is shown only when obj is an Exception, but the
							// empty layout is shown for every message 0.
							Timber.e((Exception) message.obj, "SyncDownloadAndDeleteThread Exception");

							showError(getString(R.string.dialog_error_message)
									, null);
						}
						displayLayout.setVisibility(View.GONE);
						noDisplayLayout.setVisibility(View.VISIBLE);
						break;
					}
					case 1: {
						// 通信完了 or DB検索、終了
						setDisplayData();
						break;
					}
					case 2: {
						// メンテナンス補修
						if (message.obj instanceof BaseResponseBean) {
							//メンテナンスダイアログを表示
							showMaintain((BaseResponseBean)message.obj);
						}
						displayLayout.setVisibility(View.GONE);
						noDisplayLayout.setVisibility(View.VISIBLE);
						break;
					}
					default: {
						break;
					}
				}
				hideProgressDialog();
				isRequesting = false;
				return false;
			}
		});

		// For the offline activity, message 1 is queued rather than handled inline. The progress
		// dialog below is therefore shown before the handler runs setDisplayData and hides it.
		if (getActivity() instanceof GlobalNaviActivity) {
			SyncDownloadAndDeleteThread thread = new SyncDownloadAndDeleteThread(getContext(), null, handler);
			thread.start();
		} else if (getActivity() instanceof VodDownloadOfflineActivity) {
			handler.sendEmptyMessage(1);
		}
		showProgressDialog(getString(R.string.vod_download_top_progress_message));
	}

	private void setDisplayData() {
		List<VodDownloadTopListRecyclerAdapter.VodDownloadTopListData> dataList = new ArrayList<>();
		try {

			// LinkedHashMap keeps the first-seen order of composed ids, so the list follows the
			// row order returned by findAll, grouped by id.
			Map<Integer, VodDownloadTopListRecyclerAdapter.VodDownloadTopListData> dataMap = new LinkedHashMap<>();
			// DBを読みだす
			// DBから全VODの情報を取得
			List<VodDownloadEntity> vodDownloadEntityList = TenantApplication.sfsDb.vodDownloadDao().findAll();

			if ( (vodDownloadEntityList != null) && (vodDownloadEntityList.size() > 0)) {
				long sum_storage = 0;
				int count = 0;
				for (VodDownloadEntity entity : vodDownloadEntityList) {
					Timber.d("setDisplayData() : entity.contents_id = " + entity.contents_id);
					// Starts from the stored status; a file check result of 0 overrides it with
					// ERROR.
					int dispStatusOrdinal = entity.download_status;

					int resultFile = VodDownloadUtil.checkFileExistInternalAndExternal(getContext()
							, entity.composed_contents_id, entity.contents_id);

					if (	resultFile == 0	) {
						dispStatusOrdinal = DownloadStatus.ERROR.ordinal();
					}

					// The image is loaded only while attached to an activity. A file check result
					// of 2 requests the dummy image.
					Bitmap dispImage = null;
					if(getActivity() != null){
						boolean isDummy = false;
						
						if(resultFile == 2){
							isDummy = true;
						}
						dispImage = VodDownloadUtil.getVodDownloadDispImage(getContext(), entity
								.composed_contents_id, -1, isDummy);
					}
					
					// The first row of a group creates the list item with that row's size and
					// status. Later rows add their size and may replace the status.
					VodDownloadTopListRecyclerAdapter.VodDownloadTopListData data = dataMap.get(entity.composed_contents_id);
					if (data == null) {
						data = new VodDownloadTopListRecyclerAdapter.VodDownloadTopListData(entity.composed_contents_id, dispImage, entity.composed_contents_title,
								entity.file_size_byte, false, dispStatusOrdinal);
						Timber.d("setDisplayData() : dataMap.put() entity.composed_contents_id = " + entity.composed_contents_id);
					} else {
						data.storage = data.storage + entity.file_size_byte;

						// 表示ステータスの更新
						if(data.dispStatusOrdinal != dispStatusOrdinal){
							// 違う場合は配列の前にあるほうに寄せる
							int[] statuses = new int[]{
									DownloadStatus.DURING.ordinal(),
									DownloadStatus.WAIT.ordinal(),
									DownloadStatus.ERROR_FILE_WRITE_ERROR.ordinal(),
									DownloadStatus.ERROR_RETRY_FAILED.ordinal(),
									DownloadStatus.ERROR.ordinal(),
									DownloadStatus.PAUSE.ordinal(),
									DownloadStatus.COMPLETE.ordinal()
							};
							int newIndex = 0;
							int oldIndex = 0;
							for(int i = 0; i < 7; i++){
								if(statuses[i] == data.dispStatusOrdinal){
									// 既存分
									oldIndex = i;
								} else if(statuses[i] == dispStatusOrdinal){
									// 今回分
									newIndex = i;
								}
							}
							if(newIndex < oldIndex){
								// 今回分の方が前にあるときだけ更新
								data.dispStatusOrdinal = dispStatusOrdinal;
							}
						}
					}

					dataMap.put(entity.composed_contents_id, data);

					// Total storage adds every row's bytes, across all groups.
					sum_storage = sum_storage + entity.file_size_byte;

					// Counts rows, not groups, whose status is one of these seven values. Two
					// COMPLETE rows with the same composed id give a count of 2 but only one list
					// item.
					if (dispStatusOrdinal == DownloadStatus.COMPLETE.ordinal()
							|| dispStatusOrdinal == DownloadStatus.DURING.ordinal()
							|| dispStatusOrdinal == DownloadStatus.WAIT.ordinal()
							|| dispStatusOrdinal == DownloadStatus.PAUSE.ordinal()
							|| dispStatusOrdinal == DownloadStatus.ERROR.ordinal()
							|| dispStatusOrdinal == DownloadStatus.ERROR_RETRY_FAILED.ordinal()
							|| dispStatusOrdinal == DownloadStatus.ERROR_FILE_WRITE_ERROR.ordinal()
					) {
						count++;
					}
				}

				// Copies the grouped items into the adapter's list in map order.
				Set<Integer> dataMapKey = dataMap.keySet();
				for(int key : dataMapKey) {
					Timber.d("setDisplayData() : key = " + key);
					dataList.add(dataMap.get(key));
				}

				// The header is stored only when rows exist; with no rows it keeps its earlier
				// values.
				setHeaderData( count, sum_storage);
			}
		}catch (Exception e) {
			Timber.e(e, "getData()");
		} finally {
			// Runs even after an exception, so the view always settles on the list or the empty
			// layout. The header texts are updated only when items exist, and changeEditDisplay
			// reapplies the current edit mode.
			if (dataList.size() > 0) {
				displayLayout.setVisibility(View.VISIBLE);
				noDisplayLayout.setVisibility(View.GONE);
				countTextView.setText(String.valueOf(vodDownloadHeaderData.count));
				downloadCountLayout.setVisibility(View.VISIBLE);
				storageTextView.setText(Formatter.formatShortFileSize(getContext(), vodDownloadHeaderData.storage));
				mAdapter.setItemData(dataList);
				mAdapter.notifyDataSetChanged();
			} else {
				displayLayout.setVisibility(View.GONE);
				noDisplayLayout.setVisibility(View.VISIBLE);
				mAdapter.setItemData(dataList);
				mAdapter.notifyDataSetChanged();
			}
			changeEditDisplay();
		}
	}

	//////////////////////////////////////////////////////////////////////
	// onResume / onPause

	@Override
	public void onResume() {
		super.onResume();

		// The listeners are registered only under GlobalNaviActivity, and onPause removes them
		// under the same condition.
		if (getActivity() instanceof GlobalNaviActivity) {
			GlobalNaviActivity activity = (GlobalNaviActivity) getActivity();
			if (activity == null) {
				return;
			}
			if (globalNavi == null) {
				globalNavi = (ViewGroup) activity.findViewById(R.id.globalnavi_layout);
			}
			// Records the current height here, so the layout listener reacts only to later
			// changes.
			naviHeight = globalNavi.getHeight();
			Timber.d("onResume() : naviHeight = " + naviHeight);
			globalNavi.getViewTreeObserver().addOnGlobalLayoutListener(globalNaviLayoutListener);
			if (appBarLayout == null) {
				appBarLayout = (AppBarLayout) activity.findViewById(R.id.appbar_layout);
			}
			appBarLayout.addOnOffsetChangedListener(onOffsetChangedListener);
		}
	}

	/**
	 * 編集モード時の削除ボタンレイアウト高さ調整
	 */
	private void updateDeleteButtonHeight() {
		try {
			// Fragmentがまだ結びついていない時は何もしない
			if (!isAdded()) {
				return;
			}
			// ActionBarが生成済みか
			if ((appBarLayout == null) || (globalNavi == null) || (deleteButtonDummyLayout == null)) {
				return;
			}

			// ScrollやAppBarの状況によって縮小する削除ボタンの高さの計算
			int height = appBarLayout.getHeight() + appBarLayout.getTop();
			// movePer is the fraction of the app bar scrolled away, since its top becomes negative
			// as it collapses. With height 200, top -50 and a 100 px navigation: 150 + 100 × (1 −
			// 0.25) = 225.
			float movePer = (-(float)appBarLayout.getTop()) / (float)appBarLayout.getHeight();
			height = height + (int)((float)globalNavi.getHeight() * (1.0f - movePer));
			Timber.d(" updateDeleteButtonHeight() : height = " + height + ", globalNavi.getHeight() = " + globalNavi.getHeight() + ", movePer = " + movePer);

			// ダミーレイアウトの高さ調整
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) deleteButtonDummyLayout.getLayoutParams();
			params.height = height;
			deleteButtonDummyLayout.setLayoutParams(params);
		} catch (Exception e) {
			Timber.e(e, "updateDeleteButtonDisplay");
		}
	}

	@Override
	public void onPause() {
		super.onPause();

		if (getActivity() instanceof GlobalNaviActivity) {
			if (globalNavi != null) {
				// The removal method was renamed in API 16, so the older name is used below that
				// level.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
					globalNavi.getViewTreeObserver().removeOnGlobalLayoutListener(globalNaviLayoutListener);
				} else {
					globalNavi.getViewTreeObserver().removeGlobalOnLayoutListener(globalNaviLayoutListener);
				}
			}
			if (appBarLayout != null) {
				appBarLayout.removeOnOffsetChangedListener(onOffsetChangedListener);
			}
		}
	}

	//////////////////////////////////////////////////////////////////////
	// listener

	/** リストアイテム選択時の処理 */
	private VodDownloadTopListRecyclerAdapter.OnItemClickListener onItemClickListener = new VodDownloadTopListRecyclerAdapter.OnItemClickListener() {
		@Override
		public void onItemClick(VodDownloadTopListRecyclerAdapter parent, int position, VodDownloadTopListRecyclerAdapter.VodDownloadTopListData data) {
			
			// GlobalNaviActivity opens the detail through its own startMyFragment. The offline
			// activity replaces main_layout and adds the change to the back stack, so Back returns
			// to this list.
			if (getActivity() instanceof GlobalNaviActivity) {
				((GlobalNaviActivity)getActivity()).startMyFragment(VodDownloadDetailFragment.createInstance(data.composedContentsId, data.title));
			} else if (getActivity() instanceof VodDownloadOfflineActivity) {
				VodDownloadDetailFragment fragment = VodDownloadDetailFragment.createInstance(data.composedContentsId, data.title);
				FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();				
				ft.replace(R.id.main_layout, fragment, VodDownloadDetailFragment.class.getSimpleName());
				ft.addToBackStack(null);
				ft.commit();
			}
		}
	};

	/** チェックボックス選択時の処理 */
	private VodDownloadTopListRecyclerAdapter.OnCheckboxClickListener onCheckboxClickListener = new VodDownloadTopListRecyclerAdapter.OnCheckboxClickListener() {
		@Override
		public void onClick(View view) {
			// Counts the checked items on each checkbox click. The header box is only cleared
			// here, when not every item is checked; the delete label shows the counted number.
			int counter = 0;
			for (int i = 0; i < mAdapter.getItemData().size(); i++) {
				if (mAdapter.getItemData().get(i).checked) {
					counter++;
				}
			}
			if (counter > 0) {
				deleteButton.setVisibility(View.VISIBLE);
				// 選択数へ変更
				setDeleteButtonText(counter);

				if (mAdapter.getItemData().size() != counter) {
					allSelectCheckBox.setChecked(false);
				}
			} else {
				deleteButton.setVisibility(View.GONE);
			}
		}
	};

	/** グローバルナビの高さ変更時の処理 */
	private ViewTreeObserver.OnGlobalLayoutListener globalNaviLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
		@Override
		public void onGlobalLayout() {
			// Skips layout passes that leave the navigation height unchanged, which avoids
			// resizing the spacer on every global layout.
			if ((globalNavi == null) || (naviHeight == globalNavi.getHeight())) {
				return;
			}
			naviHeight = globalNavi.getHeight();
			Timber.d("onGlobalLayout() : naviHeight = " + naviHeight);

			updateDeleteButtonHeight();
		}
	};

	/** AppBarLayout位置更新イベント */
	private AppBarLayout.OnOffsetChangedListener  onOffsetChangedListener = new AppBarLayout.OnOffsetChangedListener() {
		@Override
		public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
			// Each scroll offset change recalculates the spacer so the delete button tracks the
			// collapsing app bar.
			updateDeleteButtonHeight();
		}
	};

	//////////////////////////////////////////////////////////////////////
	// 表示切替時
	@Override
	public void getDispData() {
		Timber.d("getDispData()");
		if (!isAdded()) {
			return;
		}
		// リストにデータがない場合のみ取得する
		if ((mAdapter.getItemData() == null) || (mAdapter.getItemData().size() < 1)) {
			getData();
		}
	}

	@Override
	public void reloadLayout() {
		// Resets edit mode and reloads from scratch.
		super.reloadLayout();
		resetDispData();
	}

	public void resetDispData() {
		if (!isAdded()) {
			return;
		}

		// 状態リセット
		isEditing = false;

		// リスト更新
		mAdapter.getItemData().clear();
		mAdapter.notifyDataSetChanged();
		// リスト再構築
		getData();
	}

	//////////////////////////////////////////////////////////////////////
	
	/**
	 * ダウンロードしたコンテンツのデータ
	 */
	public static class VodDownloadHeaderData {
		/**
		 * count is the number of counted database rows, not list items; storage is the total file
		 * size in bytes.
		 */
		public int count;
		public long storage;

		public VodDownloadHeaderData(int _count, long _storage) {
			count = _count;
			storage = _storage;
		}
	}

	//////////////////////////////////////////////////////////////////////

}
