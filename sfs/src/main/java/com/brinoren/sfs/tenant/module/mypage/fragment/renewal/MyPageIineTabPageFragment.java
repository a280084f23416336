/*
 * Shows one tab of the user's "iine" content list as a ListView, and swaps it for a per-tab empty
 * message when nothing comes back. A factory method puts the tab type, and optionally the
 * membership number, into the arguments Bundle. onCreate reads the tab type, and onCreateView
 * builds the list and adapter before starting a GetIineContentsListV2Task. The task listener fills
 * the adapter from the response. On a failed or empty result, the listener hides the list layout
 * and shows the no-list layout. The tab type, held in a field, chooses both the requested contents
 * kind and the empty-state text.
 */
package com.brinoren.sfs.tenant.module.mypage.fragment.renewal;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.brinoren.sfs.libapi.bean.renewal.data.contents_info;
import com.brinoren.sfs.libapi.bean.request.renewal.GetIineContentsListV2RequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetIineContentsListV2ResponseBean;
import com.brinoren.sfs.libapi.task.listener.renewal.GetIineContentsListV2TaskListener;
import com.brinoren.sfs.libapi.task.renewal.GetIineContentsListV2Task;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.activity.renewal.GlobalNaviActivity;
import com.brinoren.sfs.tenant.common.ui.fragment.renewal.BaseV4Fragment;
import com.brinoren.sfs.tenant.module.mypage.adapter.renewal.MyPageIineContentsListAdapter;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import timber.log.Timber;

public class MyPageIineTabPageFragment extends BaseV4Fragment {

	/**
	 * Tag is the plain class name, unlike the argument keys below, which use the fully qualified
	 * name as a prefix so they cannot clash with other Bundle keys.
	 */
	public static String FRAGMENT_TAG = MyPageIineTabPageFragment.class.getSimpleName();

    // Intent parameter
    private static final String ARG_PARAM_TAB_TYPE      = MyPageIineTabPageFragment.class.getName() + ".tab_type";
    private static final String ARG_PARAM_MEMBERSHIP_NUMBER = MyPageIineTabPageFragment.class.getName() + ".membershipNumber";

	// ***************************************************************
	// changeable members
	// ***************************************************************
	public final int ACTIVE_GLOBAL_NAVI_BUTTON_ID 			= R.id.mypage_button_layout;

	// ***************************************************************
	// activities
	// ***************************************************************
	private GlobalNaviActivity	globalNaviActivity;

	// ***************************************************************
	// others
	// ***************************************************************
	private View				rootView;
	private ListView			listView;
	private ImageLoader			imageLoader;
	private MyPageIineContentsListAdapter	listAdapter;
	private int tabType;

    //無い時はメッセージ
    private String noDispItemText_iine_vod;
    private String noDispItemText_iine_track;
    private String noDispItemText_iine_book;

	public MyPageIineTabPageFragment() {
	}

	/**
	 * Stores only the tab type in the arguments. getIineContentsList reads a missing membership
	 * number as 0, so it returns before sending any request.
	 */
	public static MyPageIineTabPageFragment createInstance(int tabType, ImageLoader imageLoader) {
		MyPageIineTabPageFragment fragment = new MyPageIineTabPageFragment();

        //Intent parameter
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM_TAB_TYPE, tabType);
        fragment.setArguments(args);

		// others
		fragment.imageLoader	= imageLoader;
		return fragment;
	}

    /**
     * タブ識別と、GetIineContentsListV2 API へ渡す会員番号をリクエストパラメータとしてセットして Fragment を作成します。
     *
     * @param tabType タブ種別
     * @param imageLoader 画像読み込みクラス
     * @param membershipNumber 会員番号
     *
     * @return MyPageIineTabPageFragment
     */
    public static MyPageIineTabPageFragment createInstance(int tabType, ImageLoader imageLoader, Integer membershipNumber) {
        MyPageIineTabPageFragment fragment = new MyPageIineTabPageFragment();

        //Intent parameter
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM_TAB_TYPE, tabType);
        // putInt takes a primitive, so the Integer is unboxed here and must not be null.
        args.putInt(ARG_PARAM_MEMBERSHIP_NUMBER, membershipNumber);
        fragment.setArguments(args);

        // others
        fragment.imageLoader = imageLoader;
        return fragment;
    }

	// ================================================================================
	// override	Activity methods
	// ================================================================================
	@Override
	public void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);

			// The adapter is built from this activity reference in onCreateView, so the host must
			// be a GlobalNaviActivity; a failed cast is caught and printed below.
			this.globalNaviActivity = (GlobalNaviActivity)this.getActivity();
            if (getArguments() != null) {
                //Intent parameter
                tabType = getArguments().getInt(ARG_PARAM_TAB_TYPE);
            }
		} catch (Exception e) {
            e.printStackTrace();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Timber.d("onCreateView");

		try {
            super.onCreateView(inflater, container, savedInstanceState);
            rootView = inflater.inflate(R.layout.fragment_module_mypage_iine_tab_page, container, false);
            // Loaded here because the task callback reads these strings later to fill the
            // empty-state text.
            noDispItemText_iine_vod = getString(R.string.no_disp_item_mypage_iine_vod);
            noDispItemText_iine_track = getString(R.string.no_disp_item_mypage_iine_track);
            noDispItemText_iine_book = getString(R.string.no_disp_item_mypage_iine_book);

            // list
            this.listView = (ListView) rootView.findViewById(R.id.mypage_iine_tab_list);
            this.listAdapter = new MyPageIineContentsListAdapter(this.globalNaviActivity, this.imageLoader);
            this.listView.setAdapter(this.listAdapter);
            // The adapter is attached before getData runs, so the response callback can fill it
            // and read its count.
            this.listView.setOnItemClickListener(this.listItemClickListener);

            //データ取得
            getData();
		} catch(Exception e) {
            e.printStackTrace();
		}

		return rootView;
	}

    /**
     * データ取得
     */
    private void getData() {
        try {
            //いいね一覧の取得
            getIineContentsList(tabType);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * いいね一覧の取得
     */
    private void getIineContentsList(int tabType) {
        // Bundle.getInt returns 0 for an absent key, so 0 serves as the "no membership number"
        // marker and stops the request.
        final Integer membershipNumber = getArguments().getInt(ARG_PARAM_MEMBERSHIP_NUMBER);
        if (membershipNumber == 0) {
            Timber.e("membership number is 0, check your logic.");
            return;
        }

        // tab type -> contents kind
        Integer contentsKind = 0;
        // Maps the tab type to the request's contents kind: 6 gives 1, 7 gives 2, 8 gives 5. Any
        // other tab sends 0. For example, tabType 7 leaves this switch with contentsKind 2.
        switch (tabType) {
            case 6:
                contentsKind = 1;
                break;
            case 7:
                contentsKind = 2;
                break;
            case 8:
                contentsKind = 5;
                break;
            default:
                break;
        }

        GetIineContentsListV2RequestBean requestBean = new GetIineContentsListV2RequestBean();
        requestBean.setMembership_number(membershipNumber);
        requestBean.setContents_kind(contentsKind);
        GetIineContentsListV2Task task = new GetIineContentsListV2Task();
        task.set_listener(new GetIineContentsListV2TaskListener() {
            @Override
            public void GetIineContentsListV2OnResponse(GetIineContentsListV2ResponseBean responseBean) {

                // Only a response whose head result code starts with "S" is used; otherwise the
                // adapter keeps its current rows.
                if (responseBean != null && responseBean.getHead() != null && responseBean.getHead().getResultCode().startsWith("S")) {
                    // A null contents list leaves the adapter unchanged. The array is copied into
                    // an ArrayList before being handed to setData.
                    if (responseBean.getData().getContents_list() != null) {
                        List<contents_info> arrayList = new ArrayList<>();
                        arrayList.addAll(Arrays.asList(responseBean.getData().getContents_list()));
                        listAdapter.setData(arrayList, false);
                        listAdapter.notifyDataSetChanged();
                    }
                }

                // Runs for every response, including the null passed from the exception handler.
                // An unsuccessful or empty result therefore falls through to the empty state
                // whenever the adapter holds no rows.
                if (listAdapter.getCount() < 1) {
                    String noDispText = "";
                    switch (MyPageIineTabPageFragment.this.tabType) {
                        case 6:
                            noDispText = noDispItemText_iine_vod;
                            break;
                        case 7:
                            noDispText = noDispItemText_iine_track;
                            break;
                        case 8:
                            noDispText = noDispItemText_iine_book;
                            break;
                        // Tabs other than 6, 7 and 8 keep the empty string, so the no-list layout
                        // shows blank text.
                        default:
                    }
                    // Both layouts come from the inflated rootView; the list container is removed
                    // from layout with GONE rather than just hidden.
                    rootView.findViewById(R.id.mypage_iine_tab_list_layout).setVisibility(View.GONE);
                    rootView.findViewById(R.id.mypage_iine_tab_nolist_layout).setVisibility(View.VISIBLE);
                    TextView noListText = (TextView) rootView.findViewById(R.id.no_disp_item_text);
                    noListText.setText(noDispText);
                }
            }

            @Override
            public void GetIineContentsListV2OnException(Exception exception) {
                try {
                    Timber.e(exception, "FCTOfficialFeedListOnException");
                    // Reuses the response path with null, which skips the data block and lands in
                    // the empty-state check.
                    GetIineContentsListV2OnResponse(null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Maintenance responses change nothing on screen: the list stays as it is and no empty
            // state is shown.
            @Override
            public void GetIineContentsListV2OnMaintenance(BaseResponseBean baseResponseBean) {
            }

        });
        GetIineContentsListV2RequestBean[] requestBeans = {requestBean};
        // A task that is an AsyncTask runs through New Relic's AsyncTaskInstrumentation so it is
        // traced; otherwise execute is called directly with the same one-element array.
        if (!(task instanceof AsyncTask)) {
            task.execute(requestBeans);
        } else {
            AsyncTaskInstrumentation.execute((AsyncTask) task, requestBeans);
        }
    }

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	// ================================================================================
	// Implements Super Class method for GlobalNavi
	// ================================================================================
	@Override
	public int getActiveGlobalNaviButtonId() {
		// Tells the GlobalNavi host which navigation button to mark active for this screen.
		return this.ACTIVE_GLOBAL_NAVI_BUTTON_ID;
	}

	private AdapterView.OnItemClickListener listItemClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			try {
				// Rows come from MyPageIineContentsListAdapter, so the item is cast to
				// contents_info; any exception here is caught and printed.
				contents_info itemData = (contents_info)parent.getAdapter().getItem(position);

				switch (MyPageIineTabPageFragment.this.tabType) {
					case 6:
						break;

					case 7:
						break;

					default:
						break;
				}
			} catch (Exception e) {
                e.printStackTrace();
			}
		}
	};



}
