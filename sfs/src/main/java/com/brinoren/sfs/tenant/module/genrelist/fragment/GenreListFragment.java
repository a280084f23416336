/*
 * Shows a selectable list of genres fetched from the server and passes the chosen set back to a
 * target fragment. The target is supplied through createInstance. onCreate recovers it from the
 * fragment manager when the plain field was lost on recreation. Once the view exists, getdata runs
 * a GenreListTask whose listener fills the adapter and marks the genres whose keys are already in
 * the target's genreList. Item clicks mark rows, and the action-bar button copies the adapter's
 * selected map into the target and navigates back.
 */
package com.brinoren.sfs.tenant.module.genrelist.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import com.brinoren.sfs.libapi.bean.request.GenreListRequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.GenreListResponseBean;
import com.brinoren.sfs.libapi.task.GenreListTask;
import com.brinoren.sfs.libapi.task.listener.GenreListTaskListener;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.activity.renewal.GlobalNaviActivity;
import com.brinoren.sfs.tenant.common.ui.fragment.renewal.BaseV4Fragment;
import com.brinoren.sfs.tenant.module.genrelist.adapter.GenreListAdapter;

import java.util.Map;

import timber.log.Timber;

public class GenreListFragment extends BaseV4Fragment implements
		OnItemClickListener {
	public static final int RECEIVE_DATA_NUM = 20;

	public static final String ARG_PARAM_TARGET_FRAGMENT =  GenreListFragment.class.getName() + ".target_fragment";
	/**
	 * Source of already-chosen genres on response and receiver of the new selection from the menu
	 * button; when null, nothing is pre-marked or returned.
	 */
	private BaseV4Fragment targetFM;

	private GenreListAdapter mAdapter;
	private GlobalNaviActivity globalNaviActivity;
	/**
	 * Null means no filter; getdata then sends 0.
	 */
	private Integer filterCategory;
	private int startNo;
	private int total_count;
	/**
	 * Set once the task starts; every listener callback clears it, the response path through its
	 * finally block.
	 */
	private boolean isRequesting;

	public static GenreListFragment createInstance(BaseV4Fragment fm){
		GenreListFragment fragment = new GenreListFragment();
		fragment.setTargetFragment(fm);
		return fragment;
	}
	public void setTargetFragment(BaseV4Fragment baseFragment) {
		this.targetFM=baseFragment;
		// Also registered with the fragment manager so it is restored after recreation. Only a
		// target in the activity's manager, where this fragment is added, can be registered.
		if (baseFragment != null && baseFragment.getParentFragment() == null) {
			super.setTargetFragment(baseFragment, 0);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// After recreation targetFM is null because it is a plain field, so the target the
		// framework restored, if one was registered in setTargetFragment, is used instead.
		if (targetFM == null && getTargetFragment() instanceof BaseV4Fragment) {
			targetFM = (BaseV4Fragment) getTargetFragment();
		}
		// The host must be a GlobalNaviActivity; it hides the progress dialog on the error paths
		// and performs the back navigation.
		globalNaviActivity = (GlobalNaviActivity) getActivity();
		setHasOptionsMenu(true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		return inflater.inflate(R.layout.activity_module_music_genre_select, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		ListView genre_list = (ListView) view.findViewById(R.id.music_genre_list);
		GenreListAdapter adapter = new GenreListAdapter(getContext());
		genre_list.setAdapter(adapter);
		genre_list.setOnItemClickListener(this);
		mAdapter = adapter;
		// Runs every time the view is created, so the list is requested again whenever the view is
		// rebuilt.
		getdata();
	}

	public void setFilterCategory(Integer category) {
		filterCategory = category;
	}

	public Integer getFilterCategory() {
		return filterCategory;
	}

	private void getdata() {
		GenreListRequestBean genreListRequest = new GenreListRequestBean();
		// For example, setFilterCategory(null) leads to a request with filter_category 0.
		genreListRequest.setFilter_category(getFilterCategory() != null ? getFilterCategory() : 0);

		GenreListTask genreListTask = new GenreListTask();
		genreListTask.set_listener(new GenreListTaskListener() {
			@Override
			public void genreListOnResponse(GenreListResponseBean genredata) {
				try {
					if (genredata != null
							&& genredata.getData() != null
							&& genredata.getData().getKey_list() != null) {
						GenreListResponseBean.key_info[] genreInfo = genredata.getData().getKey_list();
						mAdapter.setData(genreInfo);
						// Pre-check genres already selected in the target fragment
						if (targetFM != null && targetFM.genreList != null && targetFM.genreList.size() > 0) {
							for (int i = 0; i < genreInfo.length; i++) {
								if (targetFM.genreList.containsKey(genreInfo[i].getKey_id())) {
									updateCheckMark(mAdapter, i, false);
								}
							}
						}
						mAdapter.notifyDataSetChanged();
						isRequesting = false;
					}
				} catch (Exception e) {
					e.printStackTrace();
					hideProgressDialog();
					Timber.e(e,"genreListOnResponse");
				} finally {
					// Runs on every path, including a null response or key list, so the dialog is
					// hidden even when the list stays empty.
					isRequesting = false;
					hideProgressDialog();
				}
			}

			@Override
			public void genreListOnException(Exception e) {
				globalNaviActivity.hideProgressDialog();
				isRequesting = false;
				showError(e);
			}

			@Override
			public void genreListMentenance(BaseResponseBean response) {
				globalNaviActivity.hideProgressDialog();
				isRequesting = false;
				showMaintain(response);
			}
		});
		genreListTask.execute(genreListRequest);
		// The dialog is shown after execute; only the listener callbacks hide it.
		showProgressDialog(getString(R.string.search_result_server_progress));
		isRequesting = true;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
        GenreListAdapter genreListAdapter = (GenreListAdapter) parent.getAdapter();
        // A refresh is requested here because a single click changes one row that must be redrawn.
        updateCheckMark(genreListAdapter, position, true);
	}

	private void updateCheckMark(GenreListAdapter adapter, int position,
			boolean isNeedReLoadAdapter) {
        adapter.updateGenreSelected(position);
		if (isNeedReLoadAdapter) {
            adapter.notifyDataSetChanged();
        }
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		MenuItem item = menu.add(Menu.NONE, R.id.fanfeed_menu_btn_activity,Menu.NONE,"");
		item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		item.setActionView(R.layout.view_module_music_menu_genre_select);
        item.getActionView().setOnClickListener(new View.OnClickListener() {
			@Override
            public void onClick(final View view) {
				// The selected map replaces the target's genreList rather than being merged into
				// it.
				Map<Integer, String> genreMap = mAdapter.getSelectedGenreMap();
				if (targetFM != null) {
                targetFM.genreList = genreMap;

				// The target's refine-cancel flag is cleared only when the adapter's inner count
				// is above zero; otherwise it is left as it was.
				if (mAdapter.getCountInner() > 0) targetFM.isRefineCancelFlag = false;
				}

                Timber.d("getSelectedGenreList = %d",genreMap.size());
                // Going back removes this screen so the target shows again with its new genreList.
                globalNaviActivity.onBackPressed();
            }
		});
	}


}
