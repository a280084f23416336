/*
 * Shows the results for one search query as a set of tabbed pages. onCreate reads the query from
 * the fragment arguments. onCreateView then sets up a custom action bar showing that query. It
 * also wires a ViewPager, a SearchResultPagerAdapter and a TabLayout together, builds matching
 * lists of tab titles and tab kinds from integer resource flags, and hands those lists to the
 * adapter. Selecting a page makes that page's fragment load its data through getDispData. The
 * action bar buttons go back to SearchInputFragment or close the activity, and
 * dispInappbillingInduceLayout lays a billing prompt over the results.
 */
package com.brinoren.sfs.tenant.module.renewal.search.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.common.helper.CompatActionBarHelper;
import com.brinoren.sfs.tenant.common.ui.fragment.renewal.BaseV4Fragment;
import com.brinoren.sfs.tenant.module.fanfeed.customview.SmoothScrollViewPager;
import com.brinoren.sfs.tenant.module.inappbilling.fragment.InappbillingInduceFragment;
import com.brinoren.sfs.tenant.module.renewal.search.activity.SearchActivity;
import com.brinoren.sfs.tenant.module.renewal.search.adapter.SearchResultPagerAdapter;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * 
 * 検索結果画面表示フラグメント
 * 
 * 
 */
public class SearchResultFragment extends BaseV4Fragment {

	public static String FRAGMENT_TAG = SearchResultFragment.class.getSimpleName();

	/**
	 * The Bundle key is prefixed with the fully qualified class name so it cannot clash with keys
	 * that other classes put in the same arguments.
	 */
	public static final String ARG_PARAM_SEARCH_STRING = SearchResultFragment.class.getName()+ ".search_string";

	/**
	 * Stays null when the fragment has no arguments. It is passed as-is to the pager adapter and
	 * to SearchInputFragment.
	 */
	private String searchString = null;

	private TabLayout tabLayout;

    private SmoothScrollViewPager viewPager;

    protected SearchResultPagerAdapter pagerAdapter;

	private View rootView;

	// 表示するタブと種類のリスト(タブ指定順)
	private List<String> titles = new ArrayList<>();
	/**
	 * Must stay parallel to titles: index i of both lists describes tab i. Both lists are cleared
	 * before they are refilled, so a recreated view does not append a second set of tabs.
	 */
	private List<Integer> tabKinds = new ArrayList<>();

	/**
	 * The query goes into the arguments Bundle rather than a field, because the framework restores
	 * arguments when it recreates the fragment.
	 */
	public static SearchResultFragment createInstance(String search_string) {
		SearchResultFragment fragment = new SearchResultFragment();
		Bundle args = new Bundle();
		args.putString(ARG_PARAM_SEARCH_STRING, search_string);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			if (getArguments() != null) {
				searchString = getArguments().getString(ARG_PARAM_SEARCH_STRING);
			}
		} catch (Exception e) {
			Timber.e(e, "onCreate");
		}
	}

	private void setActionbar() {

		try {
			// Assumes the host is a SearchActivity. A different host, or a missing action bar,
			// throws inside the try, is only logged, and leaves the default action bar in place.
			SearchActivity am_activity = (SearchActivity) getActivity();
			CompatActionBarHelper.setDefaultNoIndicator(am_activity);

			ActionBar actionbar = am_activity.getSupportActionBar();
			actionbar.setCustomView(R.layout.actionbar_search_result);
			ViewGroup actionbar_layout = (ViewGroup)actionbar.getCustomView();

			EditText edittext = (EditText)actionbar_layout.findViewById(R.id.actionbar_search_edittext);

			// The three leading spaces reserve room for the icon. The span at index 1 to 2
			// replaces the middle space, leaving one plain space on each side of the icon.
			SpannableStringBuilder sb = new SpannableStringBuilder("   " + searchString);

			Drawable d = getResources().getDrawable(android.R.drawable.ic_menu_search);
			// テキストの1.25倍の大きさに設定
			double size = edittext.getTextSize() * 1.25;
			// ImageSpan draws the drawable using its bounds, so they must be set. The cast
			// truncates: with a 33px text size, 33 × 1.25 = 41.25, giving a 41×41 icon.
			d.setBounds(0, 0, (int)size, (int)size);
			ImageSpan is = new ImageSpan(d);
			sb.setSpan(is, 1, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

			edittext.setText(sb);

			ImageView btn_search = (ImageView)actionbar_layout.findViewById(R.id.searchbutton);
			btn_search.setOnClickListener(searchEditClickListener);

			actionbar_layout.findViewById(R.id.actionbar_search_close_laytou).setOnClickListener(closeClickListener);
		} catch (Exception e) {
			Timber.e(e, "setActionbar");
		}
	}

    private View.OnClickListener searchEditClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
			// Reopens the input screen with the current query already filled in, so the user can
			// edit it.
			SearchInputFragment fragment = SearchInputFragment.createInstance(searchString);
			((SearchActivity)getActivity()).fragmentReplace(fragment, SearchInputFragment.FRAGMENT_TAG, true);
        }
    };

	private View.OnClickListener closeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
        	getActivity().finish();
        }
    };

	private ViewPager.OnPageChangeListener pageChangeListner = new ViewPager.OnPageChangeListener() {
		public void onPageScrollStateChanged(int state) {
		}

		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		}

		public void onPageSelected(int index) {
			try {
				// The listener can still fire after this fragment is detached. Touching the
				// adapter or the child fragment manager at that point is skipped.
				if(!SearchResultFragment.this.isAdded()) {
					return;
				}
				// 遷移したタブに応じて表示を更新
				BaseV4Fragment fragment = (BaseV4Fragment)pagerAdapter.instantiateItem(viewPager, index);
				fragment.getDispData();
			} catch (Exception e) {
				Timber.e(e, "onPageSelected");
			}
		}
	};

	/**
	 * フラグメント初期化時にViewを生成する。 ViewPager とタブを生成する。 表示するFragmentを生成するための
	 * FragmentPagerAdapterを生成する。
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		Timber.d("onCreateView");

		try {
			super.onCreateView(inflater, container, savedInstanceState);

			// Runs before inflation because it depends only on the activity's action bar, not on
			// rootView.
			setActionbar();

			rootView = inflater.inflate(R.layout.fragment_module_search_result,container, false);
			tabLayout = (TabLayout) rootView.findViewById(R.id.search_result_maintab_tabs_relative);
			viewPager = (SmoothScrollViewPager) rootView.findViewById(R.id.search_result_list_container);
			// adapter
			pagerAdapter = new SearchResultPagerAdapter(getChildFragmentManager(), searchString);
			viewPager.setAdapter(pagerAdapter);
			// Keeps one page on each side of the current page alive.
			viewPager.setOffscreenPageLimit(1);
			viewPager.addOnPageChangeListener(pageChangeListner);

			viewPager.setDuration(500);
			viewPager.setEnableTouchEventFlg(true);

			// タブレイアウト
			tabLayout.setupWithViewPager(viewPager);
			tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

			// TOEI gets fixed tabs, so its short tab list fills the width; every other setting
			// scrolls.
			if(getResources().getInteger(R.integer.TOEI_SEARCH_RESULT_USE) == 1) {
				tabLayout.setTabMode(TabLayout.MODE_FIXED);
			} else {
				tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
			}

			// 表示するタブと種類のリストを生成(タブ指定順)
			titles.clear();
			titles.add(getString(R.string.search_result_tab_vod));
			// Flags are checked in the order GUNDAM, TOEI, ORANGE, GERAGERA. The tab counts are:
			// 11 with all flags at 0, 9 for GUNDAM, 6 for TOEI, 7 for ORANGE and 9 for GERAGERA. A
			// flag set to a value other than 0 or 1 matches no inner branch and gives the 6-tab
			// TOEI layout.
			if ( (getResources().getInteger(R.integer.GUNDAM_SEARCH_RESULT_USE) == 0) && (getResources().getInteger(R.integer.TOEI_SEARCH_RESULT_USE) == 0) &&(getResources().getInteger(R.integer.ORANGE_SEARCH_RESULT_USE) == 0) && (getResources().getInteger(R.integer.GERAGERA_SEARCH_RESULT_USE) == 0) ) {
				//TOEI・GUNDAM・ORANGE・GERAGERA以外の通常時用
				titles.add(getString(R.string.search_result_tab_music));
				titles.add(getString(R.string.search_result_tab_playlist));
				titles.add(getString(R.string.search_result_tab_photo));
				titles.add(getString(R.string.search_result_tab_customalbum));
				titles.add(getString(R.string.search_result_tab_book));
			} else {
				if (getResources().getInteger(R.integer.GUNDAM_SEARCH_RESULT_USE) == 1) {
					//GUNDAM用のタブ数・タイトル変更
					titles.add(getString(R.string.search_result_tab_photo));
					titles.add(getString(R.string.search_result_tab_customalbum));
					titles.add(getString(R.string.search_result_tab_book));
				} else {		// GUNDAM以外
					if (getResources().getInteger(R.integer.TOEI_SEARCH_RESULT_USE) == 1) {
						//TOEI用のタブ数・タイトル変更
					}
					else {
						if (getResources().getInteger(R.integer.ORANGE_SEARCH_RESULT_USE) == 1) {
							//ORANGE用のタブ数・タイトル変更
							titles.add(getString(R.string.search_result_tab_photo));
						}
						else {
							if (getResources().getInteger(R.integer.GERAGERA_SEARCH_RESULT_USE) == 1) {
								//GERAGERA用のタブ数・タイトル変更
								titles.add(getString(R.string.search_result_tab_music));
								titles.add(getString(R.string.search_result_tab_playlist));
								titles.add(getString(R.string.search_result_tab_book));
							}
						}
					}
				}
			}

			titles.add(getString(R.string.search_result_tab_feed));
			titles.add(getString(R.string.search_result_tab_user));
			titles.add(getString(R.string.search_result_tab_tag));
			titles.add(getString(R.string.search_result_tab_live));
			titles.add(getString(R.string.search_result_tab_official));

			tabKinds.clear();
			tabKinds.add(1);
			// Repeats the title branches so the kinds stay aligned with the titles. The pairs are
			// 1 vod, 2 music, 3 playlist, 4 photo, 5 customalbum, 6 book, and 7 to 11 for feed,
			// user, tag, live and official. Example: GERAGERA gives the kinds 1,2,3,6,7,8,9,10,11
			// for vod, music, playlist, book, feed and so on.
			if ( (getResources().getInteger(R.integer.GUNDAM_SEARCH_RESULT_USE) == 0) && (getResources().getInteger(R.integer.TOEI_SEARCH_RESULT_USE) == 0) &&(getResources().getInteger(R.integer.ORANGE_SEARCH_RESULT_USE) == 0) && (getResources().getInteger(R.integer.GERAGERA_SEARCH_RESULT_USE) == 0) ) {
				//TOEI・GUNDAM・ORANGE・GERAGERA以外の通常時用
				tabKinds.add(2);
				tabKinds.add(3);
				tabKinds.add(4);
				tabKinds.add(5);
				tabKinds.add(6);
			} else {
				if (getResources().getInteger(R.integer.GUNDAM_SEARCH_RESULT_USE) == 1) {
					//GUNDAM用のタブ数・種類変更
					tabKinds.add(4);
					tabKinds.add(5);
					tabKinds.add(6);
				} else {		// GUNDAM以外
					if (getResources().getInteger(R.integer.TOEI_SEARCH_RESULT_USE) == 1) {
						//TOEIのタブ数・種類
						//そのまま
					} else {	// TOEI以外
						if (getResources().getInteger(R.integer.ORANGE_SEARCH_RESULT_USE) == 1) {
							//ORANGEのタブ数・種類
							tabKinds.add(4);

						} else {	// ORANGE以外
							if (getResources().getInteger(R.integer.GERAGERA_SEARCH_RESULT_USE) == 1) {
								//GERAGERAのタブ数・種類
								tabKinds.add(2);
								tabKinds.add(3);
								tabKinds.add(6);
							}
						}
					}
				}
			}

			tabKinds.add(7);
			tabKinds.add(8);
			tabKinds.add(9);
			tabKinds.add(10);
			tabKinds.add(11);

			// Runs before setData, so any pages the adapter already holds for this pager are torn
			// down before the tab lists change.
			pagerAdapter.destroyAllItem(viewPager);

			// タイトルと種類を設定
			pagerAdapter.setData(titles, tabKinds);
			// Makes the pager and the linked TabLayout recount their pages and rebuild the tabs
			// from the new lists.
			pagerAdapter.notifyDataSetChanged();
			// 0ページ目を選択
			viewPager.setCurrentItem(0);
		} catch (Exception e) {
			Timber.e(e, "onCreateView");
		}

		// Is null if inflation threw, since every failure above is only logged.
		return rootView;
	}

    /**
     * 課金誘導レイアウト表示
     */
    public void dispInappbillingInduceLayout() {

        // Relies on rootView, so this only works after onCreateView has inflated it. Calling it
        // earlier throws inside the try and is only logged.
        try {
            // カバー画面表示
            rootView.findViewById(R.id.search_result_cover_layout).setVisibility(View.VISIBLE);

            // 課金誘導
            InappbillingInduceFragment fragment = InappbillingInduceFragment.createInstance("postfeed");
            // add
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            // Replaces the contents of the cover layout inside this fragment's view, but goes
            // through the activity's fragment manager. addToBackStack lets the back key pop the
            // billing fragment.
            transaction.replace(R.id.search_result_cover_layout, fragment,InappbillingInduceFragment.FRAGMENT_TAG);
            transaction.addToBackStack(null);
            transaction.commit();

        } catch (Exception e) {
            Timber.e(e, "dispInappbillingInduceLayout");
        }

    }

}
