/*
 * Shows a grid of book series fetched from the server and opens a detail screen for the tapped
 * book. The member status level comes in through the argument bundle built by createInstance and
 * is read in onCreate. It is then passed on to each BookDetailFragment. onCreateView inflates the
 * layout once, builds the grid and its adapter in createViews, and starts the series request in
 * getData, whose listener fills the adapter when the response arrives. The host activity must be a
 * GlobalNaviActivity, because it is cast to that type for the action bar, analytics, navigation
 * and the search menu item.
 */
package com.brinoren.sfs.tenant.module.book.fragment.renewal;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.Toast;

import com.brinoren.sfs.libapi.bean.request.BookSeriesListRequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.BookSeriesListResponseBean;
import com.brinoren.sfs.libapi.task.BookSeriesListTask;
import com.brinoren.sfs.libapi.task.listener.BookSeriesListTaskListener;
import com.brinoren.sfs.libcommon.util.BLog;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.activity.renewal.GlobalNaviActivity;
import com.brinoren.sfs.tenant.common.helper.CompatActionBarHelper;
import com.brinoren.sfs.tenant.common.ui.fragment.renewal.BaseV4Fragment;
import com.brinoren.sfs.tenant.module.SfsModuleManager;
import com.brinoren.sfs.tenant.module.SfsModuleSignature;
import com.brinoren.sfs.tenant.module.book.SwapPagerListener;
import com.brinoren.sfs.tenant.module.book.adapter.BookSeriesListAdapter;

public class BookTopFragment extends BaseV4Fragment implements AdapterView.OnItemClickListener {

    public static String FRAGMENT_TAG                         = BookTopFragment.class.getSimpleName();
    public static final String ARG_PARAM_HASH_TAG_ID          = BookTopFragment.class.getName() + ".hash_tag_id";
    public final  int          ACTIVE_GLOBAL_NAVI_BUTTON_ID   = R.id.contents_button_layout;
    public static final String BUNDLE_MEMBER_STATUS_ID        = BookTopFragment.class.getName() + ".currentMemberStatusLevel";
    /**
     * Member status level handed on to detail screens; it stays 0 when the fragment was created
     * without arguments.
     */
    private            int     currentMemberStatusLevel       = 0;

    private GlobalNaviActivity globalNaviActivity;
    private BookSeriesListAdapter adapter;
    private GridView grid;
    private ListView list;

    private View  rootView;
    /**
     * Start number sent with the series request; nothing in this class changes it from 0, so each
     * request asks from the start of the list.
     */
    private int   mLoadCount             = 0;

    private SwapPagerListener swapPagerListener;

    /**
     * Stores the level in the argument bundle, so the framework can restore it when it recreates
     * the fragment from its arguments.
     */
    public static BookTopFragment createInstance(int currentMemberStatusLevel) {
        BookTopFragment fragment = new BookTopFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(BUNDLE_MEMBER_STATUS_ID, currentMemberStatusLevel);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            currentMemberStatusLevel = getArguments().getInt(BUNDLE_MEMBER_STATUS_ID);
        }
        // The cast throws ClassCastException when the host is any other activity; the reference is
        // kept for the view setup and analytics in onCreateView.
        globalNaviActivity = (GlobalNaviActivity)getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        try {
            super.onCreateView( inflater, container, savedInstanceState );
            // Reuses the view built earlier while this instance is alive, so the grid is not
            // rebuilt and the data is not fetched again.
            if (rootView != null) {
                return rootView;
            }

            rootView = inflater.inflate( R.layout.fragment_module_book_top_list, container, false);

            // If this check throws, the view setup, request and analytics below are skipped and
            // the catch only logs, leaving an inflated but empty layout.
            SfsModuleManager.getInstance().isLoadedWithException(SfsModuleSignature.Book);
            createViews();
            getData();

            globalNaviActivity.sendAnalytics("電子書籍");

        } catch (Exception e) {
            e.printStackTrace();
            BLog.e(getClass().getName(), e);
        }
        return rootView;
    }

    private void createViews() {
        // Opts in so that onCreateOptionsMenu runs and the activity can add its search item.
        setHasOptionsMenu(true);

        CompatActionBarHelper.setDefaultNoIndicator(globalNaviActivity);
        CompatActionBarHelper.setTitle(globalNaviActivity, "書籍", Color.WHITE);

        // Tapping the genre area shows a long toast and does not navigate.
        rootView.findViewById( R.id.book_genre_layout ).setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText( getContext(), "絞り込み一覧画面へ遷移", Toast.LENGTH_LONG ).show();
            }
        } );

        grid = (GridView) rootView.findViewById(R.id.book_top_list_grid);
        adapter = new BookSeriesListAdapter(globalNaviActivity);
        grid.setAdapter(adapter);
        // Item taps come back to onItemClick, which checks the parent against this grid.
        grid.setOnItemClickListener(this);

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        try {
            if (parent == grid) {

                // The tap position indexes the adapter's book info directly, and its contents id
                // keys the detail screen; any exception here is printed and the tap is ignored.
                Integer contentkey = adapter.getBookInfoAtIndex(position).getContents_id();
                BookDetailFragment fragment = BookDetailFragment.createInstance(contentkey, currentMemberStatusLevel);

                ((GlobalNaviActivity)getActivity()).startMyFragment(fragment);

            }

        } catch ( Exception e ) {
            e.printStackTrace();
        }
    }

    private void getData() {

        BookSeriesListRequestBean requestBean = new BookSeriesListRequestBean();
        requestBean.setStart_no(mLoadCount);

        BookSeriesListTask task = new BookSeriesListTask();
        task.setListener(new BookSeriesListTaskListener() {
            @Override
            public void BookSeriesListOnResponse(BookSeriesListResponseBean responseBean) {
                // The adapter is updated only when every level of the response is non-null, so a
                // partial response leaves the current grid untouched.
                if (adapter != null && responseBean != null && responseBean.getData() != null
                        && responseBean.getData().getBook_info() != null) {
                    adapter.setBookInfo(responseBean.getData().getBook_info());
                    // データがない場合
                    if (responseBean.getData().getTotal_count() == 0) {
                        showNoContentsMessage();
                    }
                }
            }
            @Override
            public void BookSeriesListOnException(Exception e) {
                // Errors and maintenance responses take the same path as an empty list and leave
                // the adapter as it was.
                showNoContentsMessage();
            }
            @Override
            public void BookSeriesListOnMentenance(BaseResponseBean responseDomain) {
                showNoContentsMessage();
            }
        });

        task.execute(requestBean);
    }

    @Override
    public void onCreateOptionsMenu( Menu menu, MenuInflater inflater ) {
        // Calls the base class first, then the activity places its search item into this menu; any
        // failure is printed and ignored.
        super.onCreateOptionsMenu( menu, inflater );

        try {
            ((GlobalNaviActivity) getActivity()).setSearchMenuItem(menu);

        } catch ( Exception e ) {
            e.printStackTrace();
        }
    }

    private void showNoContentsMessage() {
    }

    @Override
    public int getActiveGlobalNaviButtonId() {
        // Override of BaseV4Fragment that returns the contents button id as this screen's active
        // global navigation button.
        return ( ACTIVE_GLOBAL_NAVI_BUTTON_ID );
    }
}
