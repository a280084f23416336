/*
 * Shows a paged list of hashtags fetched from the server and reports the user's choice to the host
 * activity, either as one tag or as a multi-tag selection. The factory arguments choose the mode.
 * Parameter mode limits the request to non-"all" tags, hides the flex HTML page and adds a menu
 * button that hands over the selection. Browse mode loads a flex HTML page and requests all tags
 * with a display prefix. getData fetches one page at a time and getDataNext advances it on scroll
 * end. Each response marks tags whose item seq is already selected, then addAll creates or extends
 * the adapter.
 */
package com.brinoren.sfs.tenant.module.fanfeed.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.FCTTagListResponseBean;
import com.brinoren.sfs.libapi.bean.response.FCTTagListResponseBean.Hash_tag_info;
import com.brinoren.sfs.libapi.bean.response.FlexHtmlUrlResponseBean;
import com.brinoren.sfs.libapi.core.Property;
import com.brinoren.sfs.libapi.task.listener.FCTTagListTaskListener;
import com.brinoren.sfs.libapi.task.listener.FlexHtmlUrlTaskListener;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.common.data.FlexHtmlModuleId;
import com.brinoren.sfs.tenant.common.ui.fragment.BaseFragment;
import com.brinoren.sfs.tenant.module.base.activity.ModuleBaseActivity;
import com.brinoren.sfs.tenant.module.base.manager.LanguageManager;
import com.brinoren.sfs.tenant.module.fanfeed.adapter.FeedTagListAdapter;
import com.brinoren.sfs.tenant.module.fanfeed.helper.RequestHelper;
import com.brinoren.sfs.tenant.module.fanfeed.helper.ViewHelper;
import com.brinoren.sfs.tenant.module.fanfeed.mapper.HashTagInfoModelMapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import timber.log.Timber;

/**
 * Host activities must implement OnTagSelectedListener; onAttach throws otherwise, so every click
 * and menu callback has a receiver.
 */
public class FeedTagListFragment extends BaseFragment implements AdapterView.OnItemClickListener {

	private static final String ARG_CHOOSE_AS_PARAM = "choose_as_param";
	private static final String ARG_RECV_ITEM_SEQ_ARRAY = "recv_item_seq_array";
	private static final String ARG_RECV_TAG_NM_ARRAY = "recv_tag_nm_array";
	/**
	 * Paging starts at item 0 and fetches 50 per request, so the second page starts at 0 + 50 =
	 * 50.
	 */
	private static final int DEFAULT_GET_DATA_START_NO = 0;
	private static final int DEFAULT_GET_DATA_COUNT = 50;
	/**
	 * Both factories set this flag, so onCreate always finds an explicit single/multi value.
	 */
	private static final String ARG_CHOOSE_SINGLE = "choose_single";

	public interface OnTagSelectedListener {
		/**
		 * タグ選択時の処理(選択を単一とした場合のみ)
		 * @param tagNm
		 * @param tagItemSeq
		 */
		void onTagSelected(String tagNm, Integer tagItemSeq);

		/**
		 * タグ複数選択時の処理
		 * @param selectedTagNameList
		 * @param selectedTagItemSeqList
		 */
		void onMultiTagSelected(ArrayList<String> selectedTagNameList, ArrayList<Integer> selectedTagItemSeqList);
	}

	/**
	 * Taken from the host activity in onAttach; receives both single picks and the menu-button
	 * multi selection.
	 */
	private OnTagSelectedListener onTagSelectedListener;

	private WebView flexHtmlWebView;
	// リスト表示用ListView
	private ListView feedTagListView;
	private FeedTagListAdapter feedTagListAdapter;

	/**
	 * Start index of the last page that loaded successfully; it changes only in the response
	 * callback, so getDataNext always moves on from data actually received.
	 */
	private Integer startNo = DEFAULT_GET_DATA_START_NO;
	private Integer count = DEFAULT_GET_DATA_COUNT;
	// １投稿で選択できるタグ数
	private Integer postTagMax = 0;

	// FlexHTMLを表示するか
	private boolean isShowFlexHtml = true;
	// FCT全タグを対象とするか
	private boolean isTagAll = false;

	/**
	 * Allows only one tag request in flight; each of the three callbacks clears it, and getData
	 * calls made meanwhile are dropped, not queued.
	 */
	private boolean isRequesting = false;
	// 選択されたタグのリスト（名称パラメータ渡し用）
	private ArrayList<String> selectedTagNameList;
	// 選択されたタグのリスト（ID渡し用）
	private ArrayList<Integer> selectedTagItemSeqList;

	/**
	 * Maps a clicked list position to its tag name, added and removed together with the two
	 * parallel selection lists.
	 */
	private HashMap<Integer, String> selectedTagMap;

	// チェック対象のタグを表示する
	private List<FCTTagListResponseBean.Hash_tag_info> hashTagInfoList;

	/**
	 * 選択なし項目有効時の表記
	 * nullの場合は選択なし項目無効
	 */
	private String choosableNoneString = null;

	// 単一の選択とするか
	private boolean isSingleSelect;

	// 表示時のタグの頭につける文字列
	private String tagPrefix = "";


	/**
	 * Single-select instance with no preselected tags, so onCreate leaves both selection lists
	 * empty.
	 */
	public static FeedTagListFragment createNewInstance(boolean isChooseAsParam) {
		FeedTagListFragment instance = new FeedTagListFragment();
		Bundle args = new Bundle();
		args.putBoolean(ARG_CHOOSE_AS_PARAM, isChooseAsParam);
		args.putBoolean(ARG_CHOOSE_SINGLE, true);
		instance.setArguments(args);
		return instance;

	}

	public static FeedTagListFragment createNewInstance(boolean isChooseAsParam, Integer[] selectedTagItemSeqArray, String[] selectedTagNameArray, boolean isSingeSelect) {
		FeedTagListFragment instance = new FeedTagListFragment();
		Bundle args = new Bundle();
		args.putBoolean(ARG_CHOOSE_AS_PARAM, isChooseAsParam);
		// Both arrays go through Arrays.asList, so callers must pass non-null arrays, possibly
		// empty.
		args.putIntegerArrayList(ARG_RECV_ITEM_SEQ_ARRAY, new ArrayList<>(Arrays.asList(selectedTagItemSeqArray)));
		args.putStringArrayList(ARG_RECV_TAG_NM_ARRAY, new ArrayList<>(Arrays.asList(selectedTagNameArray)));
		args.putBoolean(ARG_CHOOSE_SINGLE, isSingeSelect);
		instance.setArguments(args);
		return instance;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		if (activity instanceof OnTagSelectedListener) {
			onTagSelectedListener = (OnTagSelectedListener) activity;
		} else {
			throw new IllegalStateException("Activity must be implemented OnTagSelectedListener");
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			// Parameter mode shows the confirm menu button and no flex HTML; browse mode requests
			// every tag and prefixes names for display.
			if (getArguments().getBoolean(ARG_CHOOSE_AS_PARAM)) {
				isShowFlexHtml = false;
				isTagAll = false;
				tagPrefix = "";
				setHasOptionsMenu(true);
			} else {
				isShowFlexHtml = true;
				isTagAll = true;
				tagPrefix = getString(R.string.fanfeed_tag_prefix);
				setHasOptionsMenu(false);
			}
			isSingleSelect = getArguments().getBoolean(ARG_CHOOSE_SINGLE);
		}

		hashTagInfoList = new ArrayList<>();

		selectedTagNameList = new ArrayList<>();
		selectedTagItemSeqList = new ArrayList<>();
		selectedTagMap = new HashMap<>();
		// When preselected values were passed, these lists become the starting selection, so tags
		// with those item seqs arrive marked selected.
		ArrayList<Integer> recvItemSeqArray = getArguments().getIntegerArrayList(ARG_RECV_ITEM_SEQ_ARRAY);
		if (recvItemSeqArray != null) selectedTagItemSeqList = recvItemSeqArray;
		ArrayList<String> recvTagNmArray = getArguments().getStringArrayList(ARG_RECV_TAG_NM_ARRAY);
		if (recvTagNmArray != null) selectedTagNameList = recvTagNmArray;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Timber.d("onCreateView");
		View rootView = inflater.inflate(R.layout.fragment_module_fanfeed_feed_tag_list, container, false);

		flexHtmlWebView = (WebView) rootView.findViewById(R.id.feed_tag_flex_html_webview);
		// Project内で共通のUser-Agentを設定
		WebSettings settings = flexHtmlWebView.getSettings();
		settings.setUserAgentString(Property.getUserAgent());
		settings.setJavaScriptEnabled(true);

		feedTagListView = (ListView) rootView.findViewById(R.id.feed_tag_list);
		feedTagListView.setOnItemClickListener(this);

		// preLast is handed to ViewHelper.callbackScrollEndIfNeeded on every scroll event and
		// replaced by its return value, carrying state between events.
		feedTagListView.setOnScrollListener(new AbsListView.OnScrollListener() {
			private int preLast = -1;

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				preLast = ViewHelper.callbackScrollEndIfNeeded(preLast, view, firstVisibleItem, visibleItemCount, totalItemCount, new ViewHelper.OnScrollEndListener() {
					@Override
					public void onScrollEnd() {
						getDataNext();
					}
				});
			}
		});

		return rootView;

	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		Timber.d("onViewCreated");
		super.onViewCreated(view, savedInstanceState);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		if (isShowFlexHtml) loadFlexHtml();
		// The adapter only exists after the first successful response, so the first page is
		// requested only when none has loaded yet.
		if (feedTagListAdapter == null) getData(startNo, count, true);
	}

	@Override
	public void onStart() {
		super.onStart();
		// After the view is recreated, the retained adapter is rebound to the new ListView; if it
		// holds no rows, the page at startNo is fetched again with a full clear.
		if (feedTagListAdapter != null) {
			if (feedTagListAdapter.getCountInner() == 0) {
				getData(startNo, count, true);
			}
			feedTagListView.setAdapter(feedTagListAdapter);
			feedTagListAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

		// Hides every menu item already present, so the confirm button added below is the only
		// visible action; this runs only in parameter mode, where setHasOptionsMenu(true) was
		// called.
		int menuCount = menu.size();
		if (menuCount > 0) {
			MenuItem[] items = new MenuItem[menuCount];
			for (int index = 0; index < menuCount; index++) {
				items[index] = menu.getItem(index);
				items[index].setVisible(false);
			}
		}

		// Menuを追加
		MenuItem activityItem = menu.add(Menu.NONE, R.id.fanfeed_menu_btn_activity, Menu.NONE, "");
		// Itemにレイアウト適用
		activityItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		activityItem.setActionView(R.layout.view_module_fanfeed_menu_button_update);
		// ボタンのクリック処理
		activityItem.getActionView().setOnClickListener(new View.OnClickListener() {
			// Passes the fragment's own selection lists, so the host sees whatever the
			// multi-select clicks have built so far.
			@Override
			public void onClick(View view) {

				// 選択したitemSeqとTagNmを渡す
				onTagSelectedListener.onMultiTagSelected(selectedTagNameList, selectedTagItemSeqList);
			}
		});
	}

	/**
	 * FlexHTMLの表示を行う
	 */
	private void loadFlexHtml() {
		// URL情報の取得
		RequestHelper.loadFlexHtmlUrl(FlexHtmlModuleId.FCT_TOP, new FlexHtmlUrlTaskListener() {

			@Override
			public void flexHtmlUrlOnResponse(FlexHtmlUrlResponseBean baseResponseBean) {
				Timber.d("flexHtmlUrlOnResponse");
				// With no data, visibility is left as the layout set it.
				if (baseResponseBean.getData() != null) {
					String urlStr = baseResponseBean.getData().getUrl();
					// URLの有効判定
					if (urlStr != null && !urlStr.trim().isEmpty()) {
						flexHtmlWebView.setVisibility(View.VISIBLE);
						// Project内で共通のUser-Agentを設定
						WebSettings settings = flexHtmlWebView.getSettings();
						settings.setUserAgentString(Property.getUserAgent());

						// The language code is appended so the page matches the app's language
						// setting.
						String fixedUrlStr = LanguageManager.appendLangCode(getActivity(), urlStr);
						flexHtmlWebView.loadUrl(fixedUrlStr);
					} else {
						flexHtmlWebView.setVisibility(View.GONE);
					}
				}
			}

			@Override
			public void flexHtmlUrlOnException(Exception e) {
				Timber.e(e, "flexHtmlUrlOnException");
				// 例外スロー時はWebViewは非表示とする
				flexHtmlWebView.setVisibility(View.GONE);
			}

			@Override
			public void flexHtmlUrlOnMantenance(BaseResponseBean baseResponseBean) {
				Timber.d("flexHtmlUrlOnMantenance");
				// メンテナンス時もWebViewは非表示とする
				flexHtmlWebView.setVisibility(View.GONE);
			}

		});
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		Timber.d("onItemClick: pos=%d", position);
		if (onTagSelectedListener != null) {
			// The clicked row's bean provides the tag name and item seq used by both selection
			// modes.
			FCTTagListResponseBean.Hash_tag_info selectedItem = (FCTTagListResponseBean.Hash_tag_info) adapterView.getItemAtPosition(position);
			String hashTagNm = selectedItem.getHash_tag_nm();
			Integer itemSeq = selectedItem.getItem_seq();

			if (isSingleSelect) {
				onTagSelectedListener.onTagSelected(hashTagNm, itemSeq);
			} else {
				// タグ複数選択時の処理
				ImageView checkIv = (ImageView) ((RelativeLayout) view).findViewById(R.id.movie_top_menu_item_next);
				// The check icon's selected state is the toggle: selected means this click
				// deselects.
				if (checkIv.isSelected()) {
					// 選択されている場合の処理
					// 選択状態を解除
					checkIv.setSelected(false);
					checkIv.setVisibility(View.GONE);

					// 選択された一覧からも削除
					selectedTagMap.remove(position);
					hashTagInfoList.get(position).setSelected(0);

					// Finds the index of the clicked name. Both lists are trimmed at that index to
					// stay parallel; e.g. names [a, b, c] and clicked b give index 1 for both
					// removals. Because targetNamePos is an int, the Integer list removes by
					// index, not by value.
					int targetNamePos = -1;
					boolean found = false;
					for (String tagName : selectedTagNameList) {
						targetNamePos++;
						if (tagName.equals(hashTagNm)) {
							// 名称が一致した位置で探索を終了
							found = true;
							break;
						}
					}
					if (found) {
						selectedTagNameList.remove(targetNamePos);
						// Idもおなじ位置を削除
						selectedTagItemSeqList.remove(targetNamePos);
					}
				} else {
					// 未選択時の処理
					if ((selectedTagItemSeqList.size() + 1) > postTagMax) {
						// 投稿時最大タグ数を超えるようなら、Toastだして阻止
						Toast.makeText(getActivity().getApplicationContext(), R.string.selected_tag_over_post_tag_max, Toast.LENGTH_SHORT).show();
					} else {
						// Reached only when one more tag stays within postTagMax. With postTagMax
						// 3 and two selected, 3 > 3 is false, so this third pick is accepted and a
						// fourth shows the toast. postTagMax starts at 0, so picks before the
						// first response are refused.
						checkIv.setSelected(true);
						checkIv.setVisibility(View.VISIBLE);
						selectedTagMap.put(position, hashTagNm);
						selectedTagNameList.add(hashTagNm);
						// Idもあわせて追加
						selectedTagItemSeqList.add(itemSeq);
						hashTagInfoList.get(position).setSelected(1);
					}
				}
			}

		}
	}

	/**
	 * Merges a fetched page into the list. The first call builds the adapter from the given list
	 * itself, optionally prepending a "none" row with item seq -1. Later calls clear first when
	 * allClear is set, then append.
	 */
	private void addAll(List<FCTTagListResponseBean.Hash_tag_info> hashTagInfoList, boolean allClear) {
		Timber.d("addAll: tags=%d", hashTagInfoList.size());
		if (isSingleSelect) {
			for (Hash_tag_info hashTagInfo : hashTagInfoList) {
				// In single-select mode the 0/1 flags set by the response are overwritten with
				// null.
				hashTagInfo.setSelected(null);
			}
		}
		if (feedTagListAdapter == null) {
			if (feedTagListAdapter == null) {
				if (choosableNoneString != null) {
					FCTTagListResponseBean.Hash_tag_info notSelectItem = new FCTTagListResponseBean.Hash_tag_info();
					notSelectItem.setHash_tag_nm(choosableNoneString);
					notSelectItem.setSelected(0);
					notSelectItem.setItem_seq(-1);
					hashTagInfoList.add(0, notSelectItem);
				}
				feedTagListAdapter = new FeedTagListAdapter(getActivity(), 0, hashTagInfoList, tagPrefix);
				feedTagListView.setAdapter(feedTagListAdapter);
			}
		} else {
			if (allClear) feedTagListAdapter.clear();
			feedTagListAdapter.addAll(hashTagInfoList);
		}
		feedTagListAdapter.notifyDataSetChanged();
	}

	/**
	 * Next start is the last loaded start plus the page size, e.g. 0 + 50 = 50; a null startNo
	 * falls back to count. A failed page leaves startNo unchanged, so the next scroll end retries
	 * the same range.
	 */
	private void getDataNext() {
		if (count == null) count = DEFAULT_GET_DATA_COUNT;
		Integer nextStartNo = startNo == null ? count : startNo + count;
		Timber.d("getDataNext: startNo=%d, count=%d", nextStartNo, count);
		getData(nextStartNo, count, false);
	}

	/**
	 * startNo shadows the field and is final so the callback can copy it to the field only on
	 * success.
	 */
	private void getData(final Integer startNo, Integer count, boolean allClear) {
		Timber.d("getData: startNo=%d, count=%d, isTagAll=%s, addBeforeClear=%s, isRequesting=%s", startNo, count, isTagAll, allClear, isRequesting);
		if (isRequesting) return;

		isRequesting = true;
		RequestHelper.requestFCTTagList(startNo, count, isTagAll, new FCTTagListTaskListener() {
			@Override
			public void FCTTagListOnResponse(FCTTagListResponseBean fctTagListResponseBean) {
				Timber.d("FCTTagListOnResponse");
				// Cleared before the destroyed-screen check so a late response cannot block later
				// requests.
				isRequesting = false;
				// 画面Destroy時
				if (getActivity() == null) return;

				if (fctTagListResponseBean.getData() != null && fctTagListResponseBean.getData().getHash_tag_info() != null) {
					List<Hash_tag_info> inevitableHashTagInfoList = HashTagInfoModelMapper.transformHashTagInfoList(fctTagListResponseBean.getData().getHash_tag_info());
					// 1投稿で選択できるタグの取得
					postTagMax = fctTagListResponseBean.getData().getPost_tag_max();
					for (Hash_tag_info hashTagInfo : inevitableHashTagInfoList) {
						hashTagInfo.setSelected(0);
						// contains compares Integer values with equals, so preselected seqs match
						// tags regardless of boxing.
						if (selectedTagItemSeqList.contains(hashTagInfo.getItem_seq())) {
							hashTagInfo.setSelected(1);
						}
					}
					addAll(inevitableHashTagInfoList, allClear);
					FeedTagListFragment.this.startNo = startNo;
					FeedTagListFragment.this.hashTagInfoList.addAll(inevitableHashTagInfoList);

				}
			}

			@Override
			public void FCTTagListOnException(Exception fctTagListOnException) {
				Timber.e(fctTagListOnException, "FCTTagListOnException");
				isRequesting = false;
				// 画面Destroy時にNullPointerがでる可能性
				try {
					((ModuleBaseActivity) getActivity()).showError(fctTagListOnException);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void FCTTagListOnMentenance(BaseResponseBean mentenanceResponseBean) {
				Timber.d("FCTTagListOnMentenance");
				isRequesting = false;
				// Same guard as the error path, for the maintenance response.
				try {
					((ModuleBaseActivity) getActivity()).showMaintain(mentenanceResponseBean);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Returns an array of length postTagMax with selected names packed from index 0 and the rest
	 * null. For example, postTagMax 3 with only b selected gives [b, null, null]. If postTagMax is
	 * below 1, it returns null.
	 */
	private String[] getSelectedTagListArray() {
		if (postTagMax < 1) return null;
		String[] resultArray = new String[postTagMax];
		int pos = -1;
		for (Hash_tag_info hashTagInfo : hashTagInfoList) {
			if (hashTagInfo.getSelected() == 1) {
				pos++;
				resultArray[pos] = hashTagInfo.getHash_tag_nm();
			}
		}
		return resultArray;
	}

}
