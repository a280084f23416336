/*
 * Shows one book series as a horizontal pager of its episodes. The series summary arrives as a
 * parcelable argument, and onCreateView fetches the series detail and hands the summary, detail
 * and episode array to the pager adapter. The isApiLoading flag stops a second request from
 * starting while one is pending, and a response that arrives after the flag was cleared is
 * dropped. The current page index and episode count are reported to a SwapPagerListener in three
 * cases: on a page change, on the first response when id is 0, and on selectPage. For any of these
 * reports to reach the listener, setListener must be called before they happen.
 */
package com.brinoren.sfs.tenant.module.book.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.brinoren.sfs.libapi.bean.request.BookSeriesDetailRequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.BookSeriesDetailResponseBean;
import com.brinoren.sfs.libapi.bean.response.BookSeriesListResponseBean;
import com.brinoren.sfs.libapi.task.BookSeriesDetailTask;
import com.brinoren.sfs.libapi.task.listener.BookSeriesDetailTaskListener;
import com.brinoren.sfs.libcommon.util.BLog;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.module.base.activity.ModuleBaseCompatActivity;
import com.brinoren.sfs.tenant.module.base.manager.ToastManager;
import com.brinoren.sfs.tenant.module.book.SwapPagerListener;
import com.brinoren.sfs.tenant.module.book.adapter.HorizontalBookTopPagerAdapter;

import timber.log.Timber;

public class HorizontalBookTopPagerFragment extends Fragment {

    /**
     * Bundle key under which newInstance stores the series summary and onCreate reads it back.
     */
    private static final String KEY_BOOK_INFO = "BOOK_INFO";

    private BookSeriesListResponseBean.DataAttr.BookInfo mBookInfo;
    private HorizontalBookTopPagerAdapter mAdapter;
    private BookSeriesDetailResponseBean.DataAttr mDataAttr;
    private BookSeriesDetailResponseBean.BookSeriesDetailInfo mBookSeriesDetailInfo;
    private BookSeriesDetailResponseBean.BookEpisodeListInfo[] mBookEpisodeListInfo;
    private ViewPager mViewPager;
    private SwapPagerListener swapPagerListener;

    /**
     * True from the start of requestData until the response, exception or maintenance callback
     * clears it. While it is true, further calls to requestData return at once.
     */
    private boolean isApiLoading = false;

    /**
     * Assigned directly by newInstance rather than through the arguments Bundle. It is compared
     * with 0 when the detail arrives, to decide whether to report the initial position.
     */
    private int id;
    /**
     * Index of the selected episode page. It starts at 0, so the first report after loading names
     * the first page.
     */
    private int current_position = 0;

    public HorizontalBookTopPagerFragment() {
    }


    /**
     * Puts the series summary in the arguments so that onCreate can restore it.
     */
    public static HorizontalBookTopPagerFragment newInstance(BookSeriesListResponseBean.DataAttr.BookInfo bookInfo, int id) {

        Log.d(HorizontalBookTopPagerFragment.class.getSimpleName(),"newInstance()");

        HorizontalBookTopPagerFragment fragment = new HorizontalBookTopPagerFragment();
        Bundle args = new Bundle();
        args.putParcelable(KEY_BOOK_INFO, bookInfo);
        fragment.setArguments(args);
        fragment.id = id;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mBookInfo is filled here, before onCreateView calls requestData, which reads its
        // contents id.
        if (getArguments() != null) {
            mBookInfo = getArguments().getParcelable(KEY_BOOK_INFO);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_module_book_horizontal_pager, container, false);

        mViewPager = (ViewPager) view.findViewById(R.id.horizontal_pager);

        // The adapter is given the child fragment manager, so the page fragments are owned by this
        // fragment.
        mAdapter = new HorizontalBookTopPagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(mAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                Log.d("TAG","onPageSelected(Horizontal): " + position);
                // Stored so that selectPage and a later detail response report the same page. The
                // report waits until the episode array exists, and for the third of ten episodes
                // it sends (2, 10).
                current_position = position;
                if(swapPagerListener != null && mBookEpisodeListInfo != null) {
                    swapPagerListener.onChangeHorizontalPosition(current_position, mBookEpisodeListInfo.length);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Runs on every view creation; if a request is still in flight, the isApiLoading guard
        // returns early.
        requestData();

        return view;
    }

    private void requestData() {
        if (isApiLoading) {
            return;
        }
        isApiLoading = true;
        final BookSeriesDetailRequestBean bean = new BookSeriesDetailRequestBean();
        // The detail request is keyed by the contents id of the series passed in the arguments.
        bean.setContents_id(mBookInfo.getContents_id());

        BookSeriesDetailTask task = new BookSeriesDetailTask();
        task.setListener(new BookSeriesDetailTaskListener() {
            @Override
            public void bookSeriesDetailOnResponse(final BookSeriesDetailResponseBean responseBean) {
                try {
                    // A callback that arrives after the flag was cleared is ignored.
                    if (!isApiLoading) {
                        return;
                    }
                    isApiLoading = false;
                    // Adapter and listener updates run on the UI thread of the hosting activity.
                    // If getActivity() is null here, the outer catch logs the failure and shows an
                    // error toast when a context is still available.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                mDataAttr = responseBean.getData();

                                // A response without data shows an error toast and leaves the
                                // adapter unchanged.
                                if(mDataAttr == null) {
                                    ToastManager.showErrToast(getContext(), 1);
                                } else {
                                    mBookSeriesDetailInfo = mDataAttr.getBook_series_detail_info();
                                    mBookEpisodeListInfo = mDataAttr.getBook_episode_list_info();
                                    // Only the fragment created with id 0 reports its position on
                                    // load, so the first count the listener receives comes from
                                    // that fragment's series.
                                    if(swapPagerListener != null && id == 0) {
                                        swapPagerListener.onChangeHorizontalPosition(current_position, mBookEpisodeListInfo.length);
                                    }
                                    // The adapter gets the summary, detail and episode array
                                    // together to build the pages.
                                    mAdapter.add(mBookInfo, mBookSeriesDetailInfo, mBookEpisodeListInfo);
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                                BLog.e(getClass().getName(), e);
                            }
                        }
                    });
                } catch (Exception e1) {
                    e1.printStackTrace();
                    BLog.e(getClass().getName(), e1);
                    if(getContext() != null) {
                        ToastManager.showErrToast(getContext(), 1);
                    }
                }
            }

            @Override
            public void bookSeriesDetailOnException(Exception e) {
                // An exception clears the flag, lets the host show the error, and then closes the
                // host activity. The cast requires the host to be a ModuleBaseCompatActivity.
                isApiLoading = false;
                Timber.e(e, "bookSeriesDetailOnException");

                if (getActivity() != null) {
                    ((ModuleBaseCompatActivity) getActivity()).showError(e);
                    getActivity().finish();
                }

            }

            @Override
            public void bookSeriesDetailOnMentenance(BaseResponseBean responseBean) {
                // A maintenance response clears the flag and lets the host show the maintenance
                // notice without closing the activity.
                isApiLoading = false;
                if (getActivity() != null) {
                    ((ModuleBaseCompatActivity) getActivity()).showMaintain(responseBean);
                }
            }
        });
        task.execute(bean);
    }

    /**
     * Must be called before page changes or data arrival for those reports to reach the listener.
     */
    public void setListener(SwapPagerListener listener) {
        this.swapPagerListener = listener;
    }

    /**
     * Repeats the report of the current page and episode count on demand. Nothing is reported
     * until the detail has loaded.
     */
    public void selectPage() {
            if(swapPagerListener != null && mBookEpisodeListInfo != null) {
                swapPagerListener.onChangeHorizontalPosition(current_position, mBookEpisodeListInfo.length);
            }
    }
}
