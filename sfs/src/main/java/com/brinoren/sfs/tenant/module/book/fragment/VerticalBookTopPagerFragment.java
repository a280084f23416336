/*
 * Shows a vertical pager of book series that loads the list in batches and forwards position
 * changes to a SwapPagerListener. onCreateView checks the Book module, builds the pager and
 * adapter, and requests the first batch. Selecting the last loaded page requests the next batch
 * while the loaded count is below the server total. Horizontal moves come back from the adapter
 * through this fragment's SwapPagerListener methods and are passed upward, while vertical moves
 * are reported from the page change listener. A total of zero, or a failure with nothing loaded,
 * hides the pager and shows a no-contents text.
 */
package com.brinoren.sfs.tenant.module.book.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.brinoren.sfs.libapi.bean.request.BookSeriesListRequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.BookSeriesListResponseBean;
import com.brinoren.sfs.libapi.task.BookSeriesListTask;
import com.brinoren.sfs.libapi.task.listener.BookSeriesListTaskListener;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.module.SfsModuleManager;
import com.brinoren.sfs.tenant.module.SfsModuleSignature;
import com.brinoren.sfs.tenant.module.base.activity.ModuleBaseCompatActivity;
import com.brinoren.sfs.tenant.module.book.SwapPagerListener;
import com.brinoren.sfs.tenant.module.book.adapter.VerticalBookTopPagerAdapter;
import com.brinoren.sfs.tenant.module.book.view.VerticalViewPager;
import com.brinoren.sfs.tenant.module.exception.ModuleNotLoadedException;

public class VerticalBookTopPagerFragment extends Fragment implements SwapPagerListener {
    private VerticalBookTopPagerAdapter mAdapter;
    private VerticalViewPager mViewPager;
    /**
     * Counts successful batch responses and is sent as start_no in the next request. It equals 1
     * after the first batch, which triggers the initial vertical report.
     */
    private int mLoadCount = 0;
    /**
     * Set just before a request executes and cleared by every callback. onPageSelected checks it
     * so that no paging request is made while one is pending.
     */
    private boolean mLoading = false;
    private SwapPagerListener swapPagerListener;
    private TextView mTextView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_module_book_vertical_pager, container, false);

        SfsModuleManager manager = SfsModuleManager.getInstance();

        // If the module is not loaded, the exception is only printed and view setup continues.
        try {
            manager.isLoadedWithException(SfsModuleSignature.Book);
        } catch (ModuleNotLoadedException e) {
            e.printStackTrace();
        }

        createViews(view);
        getData();
        return view;
    }

    private void createViews(View view) {
        mViewPager = (VerticalViewPager) view.findViewById(R.id.vertical_pager);
        mViewPager.setIsInterceptY(true);
        mViewPager.setOffscreenPageLimit(0);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // More data is loaded only when no request is pending, the last loaded page is
                // selected, and the adapter holds fewer items than the server total. For example,
                // with 20 of 45 loaded, selecting index 19 fetches the next batch.
                if (!mLoading && position == (mAdapter.getCount() - 1) && mAdapter.getTotalCount() != mAdapter.getCount()) {
                    Log.d("TAG","Position = " + position);
                    getData();
                }
                Log.d("TAG","onPageSelected(Vertical): " + position);

                if(swapPagerListener != null) {
                    // The listener gets the index and the server total, not the loaded count.
                    swapPagerListener.onChangeVerticalPosition(position, mAdapter.getTotalCount());
                }
                mAdapter.selectPage(position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mAdapter = new VerticalBookTopPagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(mAdapter);
        // This fragment is registered as the adapter's SwapPagerListener, so
        // onChangeHorizontalPosition below receives what the adapter reports.
        mAdapter.setListener(this);

        mTextView = view.findViewById(R.id.book_series_list_text_no_contents);
    }

    private void showNoContentsMessage() {
        mViewPager.setVisibility(View.GONE);
        mTextView.setText(getResources().getString(R.string.book_title_list_free_no_contents));
        mTextView.setVisibility(View.VISIBLE);
    }

    private void getData() {
        // The batch size comes from a shared integer resource.
        int count = getResources().getInteger(R.integer.movie_top_list_num);
        BookSeriesListRequestBean movieListRequestBean = new BookSeriesListRequestBean();
        movieListRequestBean.setStart_no(mLoadCount);
        movieListRequestBean.setCount(count);

        BookSeriesListTask task = new BookSeriesListTask();
        task.setListener(new BookSeriesListTaskListener() {
            @Override
            public void BookSeriesListOnResponse(BookSeriesListResponseBean responseBean) {
                mLoading = false;
                // A response without book data clears the loading flag but changes nothing else.
                // mLoadCount does not advance, so the next request uses the same start_no.
                if (mAdapter == null || responseBean == null || responseBean.getData() == null || responseBean.getData().getBook_info() == null) {
                    return;
                }
                mAdapter.add(responseBean);
                mLoadCount++;
                // A total of zero means there is nothing to page through, so the no-contents text
                // replaces the pager.
                if (responseBean.getData().getTotal_count() == 0) {
                    showNoContentsMessage();
                }

                if(getActivity() != null) {
                    ((ModuleBaseCompatActivity)getActivity()).hideProgressDialog();
                }

                // Only the first successful batch reports position 0 with the total, which gives
                // the listener its initial state.
                if (swapPagerListener != null && mLoadCount == 1) {
                    swapPagerListener.onChangeVerticalPosition(0, responseBean.getData().getTotal_count());
                }
            }

            @Override
            public void BookSeriesListOnException(Exception e) {
                mLoading = false;
                // A failure after some data has loaded keeps the pager visible.
                if (mAdapter.getTotalCount() == 0) {
                    showNoContentsMessage();
                }
                if(getActivity() != null) {
                    ((ModuleBaseCompatActivity)getActivity()).hideProgressDialog();
                    ((ModuleBaseCompatActivity)getActivity()).showError(e);
                }
            }

            @Override
            public void BookSeriesListOnMentenance(BaseResponseBean baseResponseBean) {
                mLoading = false;
                if (mAdapter.getTotalCount() == 0) {
                    showNoContentsMessage();
                }
                if(getActivity() != null) {
                    ((ModuleBaseCompatActivity)getActivity()).hideProgressDialog();
                    ((ModuleBaseCompatActivity)getActivity()).showMaintain(baseResponseBean);
                }

            }
        });
        // The flag is set after the listener is attached and before the task executes.
        mLoading = true;
        task.execute(movieListRequestBean);
    }

    public void setListener(SwapPagerListener listener) {
        this.swapPagerListener = listener;
    }

    @Override
    public void onChangeHorizontalPosition(int position, int totalCount) {
        if(swapPagerListener != null) {
            swapPagerListener.onChangeHorizontalPosition(position, totalCount);
        }
    }

    @Override
    public void onChangeVerticalPosition(int position, int totalCount) {

    }
}
