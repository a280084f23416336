/*
 * Book reader screen: it reads the content ids from its arguments, hides the global navigation and
 * action bar, then starts two background requests, one for the series' episode list and one for
 * this episode's page images. When the page list arrives it picks the portrait pager or the
 * landscape pager, whose positions map to two-page spreads, sizes the seek bar to match and jumps
 * to the saved read marker. The pager and the seek bar drive each other, and each page selection
 * writes a 1-based page number back to preferences. Loaded bitmaps and visible rects are kept per
 * page in parallel arrays, trimmed to the current page's neighbours in portrait.
 */
package com.brinoren.sfs.tenant.module.book.fragment.renewal;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.brinoren.sfs.libapi.bean.request.BookPlayParamRequestBean;
import com.brinoren.sfs.libapi.bean.request.BookSeriesDetailRequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.BookPlayParamResponseBean;
import com.brinoren.sfs.libapi.bean.response.BookSeriesDetailResponseBean;
import com.brinoren.sfs.libapi.task.BookPlayParamTask;
import com.brinoren.sfs.libapi.task.BookSeriesDetailTask;
import com.brinoren.sfs.libapi.task.listener.BookPlayParamTaskListener;
import com.brinoren.sfs.libapi.task.listener.BookSeriesDetailTaskListener;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.app.activity.renewal.GlobalNaviActivity;
import com.brinoren.sfs.tenant.common.ui.customview.NoImageCache;
import com.brinoren.sfs.tenant.common.ui.fragment.renewal.BaseV4Fragment;
import com.brinoren.sfs.tenant.module.SfsModuleManager;
import com.brinoren.sfs.tenant.module.SfsModuleSignature;
import com.brinoren.sfs.tenant.module.book.OnBookLoadListener;
import com.brinoren.sfs.tenant.module.book.adapter.BookLandPagerAdapter;
import com.brinoren.sfs.tenant.module.book.adapter.BookPortPagerAdapter;
import com.brinoren.sfs.tenant.module.book.util.PreferenceUtil;
import com.brinoren.sfs.tenant.module.book.util.Util;
import com.brinoren.sfs.tenant.module.book.view.BookSeekBarView;
import com.brinoren.sfs.tenant.module.book.view.HoldableViewPager;
import com.brinoren.sfs.tenant.module.book.view.ObservableNetworkImageView;
import com.brinoren.sfs.tenant.module.book.view.ZoomImageView;
import com.brinoren.sfs.tenant.module.exception.ModuleNotLoadedException;
import com.brinoren.sfs.tenant.module.fanfeed.common.ActivityLinker;
import com.brinoren.sfs.tenant.module.fanfeed.renewal.activity.FanfeedDetailIineListActivity;
import com.brinoren.sfs.tenant.module.vod.renewal.customview.HorizontalUserIconListView;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;

import java.util.Arrays;

import timber.log.Timber;

/**
 * 再生用プレイヤー
 */
public class BookPlayerFragment extends BaseV4Fragment implements BookPlayParamTaskListener, BookSeekBarView.OnProgressChangeListener, ZoomImageView.OnSingleTapListener, OnBookLoadListener, ZoomImageView.OnMatrixChangeListener {
    //fragmentに渡す変数
    public static final String ARG_PARAM_HASH_TAG_ID = BookPlayerFragment.class.getName() + ".hash_tag_id";
    //コンテンツId
    public final static String INTENT_CONTENT_ID = BookPlayerFragment.class.getName() + ".mContentId";
    //composed_contents_id
    public final static String INTENT_COMPOSED_CONTENTS_ID = BookPlayerFragment.class.getName() + ".mComposedContentsId";
    //書籍識別コード
    public final static String INTENT_BOOK_STORY_RES_ID = BookPlayerFragment.class.getName() + ".mBookStoryResId";
    /**
     * The title is read back only for the analytics path; the name also labels the seek bar.
     */
    public final static String INTENT_BOOK_TITLE = BookPlayerFragment.class.getName() + ".mBookTitle";
    public final static String INTENT_BOOK_NAME = BookPlayerFragment.class.getName() + ".mBookName";
    public final int ACTIVE_GLOBAL_NAVI_BUTTON_ID = R.id.contents_button_layout;
    public static String FRAGMENT_TAG = BookPlayerFragment.class.getSimpleName();
    /**
     * Request code matched in onActivityResult.
     */
    public static int RESULT_POSTING = 1001;
    GlobalNaviActivity globalNaviActivity;
    /**
     * Boxed ids: -1 when the argument key is missing, null if the fragment was given no arguments
     * at all.
     */
    Integer mContentId;
    Integer mComposedContentsId;
    private String mBookStoryResId;
    String mBookTitle;
    String mBookName;
    private View rootView;
    /**
     * 縦画面または横画面のViewPager
     */
    private HoldableViewPager mViewPager;

    /**
     * Filled from the series detail response; mBookEpisode is the entry whose contents id equals
     * mContentId, and stays null if none matches.
     */
    private BookSeriesDetailResponseBean.BookSeriesDetailInfo mBookSeriesDetailInfo;
    private BookSeriesDetailResponseBean.BookEpisodeListInfo mBookEpisode;
    private BookSeriesDetailResponseBean.BookEpisodeListInfo[] mBookEpisodeListInfo;
    private boolean isLoading;
    private BookPlayParamResponseBean mResponse;
    /**
     * 縦画面横画面共に利用可能なSeekBar
     */
    private BookSeekBarView mSeekBarView;
    /**
     * Parallel per-page arrays, indexed by page position (the image view's id) and allocated with
     * the page count in bookPlayParamOnResponse; mPageLoadFlagList marks pages whose bitmap has
     * finished loading.
     */
    private Rect[] mRectList;
    private Bitmap[] mImageBitmapList;
    /**
     * At most one save task is kept; starting a new save or selecting a page cancels the previous
     * one.
     */
    private AsyncTask mSaveImageTask;
    private boolean[] mPageLoadFlagList;
    /**
     * 1-based marker: a page number in portrait, a spread number in landscape; the pager index is
     * one less.
     */
    private int mReadMarkerPosition;
    private BookPlayParamTask mBookPlayParamTask;
    private Activity mActivity;
    /**
     * Viewが表示されているかをチェック
     */
    private boolean isVisible;
    private ImageLoader imageLoader;
    private RequestQueue requestQueue;
    /**
     * Zero-based pager position, set both by page selection and by the seek bar.
     */
    int mCurrentPage = 0;
    boolean isSaving;
    /**
     * いいねリスト
     */
    private HorizontalUserIconListView huiList;
    /**
     * Replaced by a fresh NoImageCache in onCreateView before the ImageLoader is built.
     */
    private ImageLoader.ImageCache imageCache = new NoImageCache();

    private View.OnClickListener iineListClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Starts FanfeedDetailIineListActivity with mContentId as its contents id extra.
            Intent intent = new Intent(getActivity(), FanfeedDetailIineListActivity.class);
            intent.putExtra(FanfeedDetailIineListActivity.INTENT_PARAM_CONTENTS_ID, mContentId);
            startActivity(intent);
        }
    };
    private Bitmap test;
    private NetworkImageView trackImageNetworkImageView;

    /**
     * Fragment生成メソッド.
     *
     * @param attribute_contents_id コンテンツID
     * @param composed_contents_id composed_contents_id
     * @param book_story_resid 書籍識別コード
     * @param title タイトル
     * @param name 書籍名
     * @return
     */
    public static BookPlayerFragment createInstance(int attribute_contents_id, int composed_contents_id, String book_story_resid, String title, String name) {
        // Arguments are read back in onCreate; the ids feed both API requests and the preference
        // key, while title and name go only to display and analytics.
        BookPlayerFragment fragment = new BookPlayerFragment();
        Bundle args = new Bundle();
        //APIに必要情報
        args.putInt(INTENT_CONTENT_ID, attribute_contents_id);
        args.putInt(INTENT_COMPOSED_CONTENTS_ID, composed_contents_id);
        args.putString(INTENT_BOOK_STORY_RES_ID, book_story_resid);
        //アナリティクス送信に必要な情報
        args.putString(INTENT_BOOK_TITLE, title);
        args.putString(INTENT_BOOK_NAME, name);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing int keys fall back to -1.
        if (getArguments() != null) {
            //propで渡された変数を各変数に割り振り
            mContentId = getArguments().getInt(INTENT_CONTENT_ID, -1);
            mComposedContentsId = getArguments().getInt(INTENT_COMPOSED_CONTENTS_ID, -1);
            mBookStoryResId = getArguments().getString(INTENT_BOOK_STORY_RES_ID);

            mBookTitle = getArguments().getString(INTENT_BOOK_TITLE);
            mBookName = getArguments().getString(INTENT_BOOK_NAME);
        }
        // The host must be a GlobalNaviActivity or this cast fails; chrome, preference and
        // analytics calls all go through this reference.
        globalNaviActivity = ((GlobalNaviActivity) getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        Log.d(this.getClass().toString(), "onCreate()");
        rootView = inflater.inflate(R.layout.activity_module_book_player, container, false);
        isVisible = true;
        checkModuleLoaded();
        requestQueue = ((TenantApplication) getActivity().getApplication()).getRequestQueue();
        imageCache = new NoImageCache();
        imageLoader = new ImageLoader(requestQueue, imageCache);
        //ページ位置の復元
        initReadMarkerPosition();
        // Chrome and views are set up before either request starts, since the callbacks use
        // mViewPager and mSeekBarView without null checks.
        initBookPlayerSetting();
        initSeekBar();
        initViewPager();
        getBookDetailData();
        startAsyncTask();
        setListeners();
        // Analytics path: series id, book name, content id, title, then the action.
        globalNaviActivity.sendAnalytics("書籍/" + mComposedContentsId + "/" + mBookName + "/" + mContentId + "/" + mBookTitle + "/再生");
        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Restores the action bar and global navigation hidden in initBookPlayerSetting.
        endBookPlayerSetting();
    }

    private void checkModuleLoaded() {
        //書籍ロード完了しているかをエラーでチェック
        SfsModuleManager manager = SfsModuleManager.getInstance();
        try {
            // A missing book module only prints the stack trace; setup continues.
            manager.isLoadedWithException(SfsModuleSignature.Book);
        } catch (ModuleNotLoadedException e) {
            e.printStackTrace();
        }

    }

    private void setListeners() {
        // The listener holds a reference to this fragment.
        rootView.findViewById(R.id.book_player_add_collection).setOnClickListener(new CollectionClickListener(this));
    }

    /**
     * シークバーの初期化
     */
    private void initSeekBar() {
        mSeekBarView = (BookSeekBarView) rootView.findViewById(R.id.book_player_seek_bar);
        mSeekBarView.setOnProgressChangeListener(this);
        // The title view lives inside the seek bar's own layout.
        TextView t = (TextView) mSeekBarView.findViewById(R.id.book_player_title);
        t.setText(mBookName);
    }

    /**
     * 縦画面／横画面に応じたViewPagerを選択し初期化する
     */
    private void initViewPager() {
        HoldableViewPager viewPager0 = (HoldableViewPager) rootView.findViewById(R.id.book_player_port_viewpager);
        HoldableViewPager viewPager1 = (HoldableViewPager) rootView.findViewById(R.id.book_player_land_viewpager);
        // Both pagers exist in the layout; only the one matching the current orientation is shown
        // and used, the other is set GONE.
        mViewPager = Util.isPortrait(globalNaviActivity) ? viewPager0 : viewPager1;
        viewPager0.setVisibility(Util.isPortrait(globalNaviActivity) ? View.VISIBLE : View.GONE);
        viewPager1.setVisibility(Util.isPortrait(globalNaviActivity) ? View.GONE : View.VISIBLE);
        // The adapter stays empty until the page list arrives in bookPlayParamOnResponse.
        mViewPager.setAdapter(null);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(final int position) {
                // 前回の画像を保持するAsyncTaskをキャンセルする
                if (mSaveImageTask != null) {
                    mSaveImageTask.cancel(true);
                }
                // Keeps mCurrentPage and the seek bar in step with swipes.
                mCurrentPage = position;
                if (mSeekBarView != null) {
                    mSeekBarView.setProgress(position);
                }
                // Both branches store a 1-based page number: portrait position 4 stores 5,
                // landscape position 2 stores 2*2+1=5, the first page of that spread.
                if (Util.isPortrait(globalNaviActivity)) {
                    // Drops bitmaps outside position-1..position+1, then re-saves the new page
                    // only if its image has already loaded.
                    flagReset(position);
                    if (mPageLoadFlagList != null && mImageBitmapList != null && mRectList != null) {
                        if (mPageLoadFlagList[position]) {
                            saveBitMapImage(mImageBitmapList[mCurrentPage], mRectList[mCurrentPage]);
                        }
                    }

                    // positionは0始まりのため+1してprefに保存
                    PreferenceUtil.setReadMarker(globalNaviActivity, createPreferencesKey(), position + 1);
                } else {
                    // 横画面は見開き2ページ単位のため、先頭ページ番号に換算してprefに保存
                    PreferenceUtil.setReadMarker(globalNaviActivity, createPreferencesKey(), (position * 2) + 1);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                System.out.println(mCurrentPage);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(this.getClass().toString(), "onDestroy()");
        // The page request and any pending save are cancelled with interruption allowed.
        if (mBookPlayParamTask != null) {
            mBookPlayParamTask.cancel(true);
        }
        if (mSaveImageTask != null) {
            mSaveImageTask.cancel(true);
        }
    }

    /**
     * Preferencesからreadマーカー位置を取得し初期化する
     */
    private void initReadMarkerPosition() {
        // The stored value is a page number; in landscape it becomes a spread number, so page 5
        // and page 6 both give ceil(x/2)=3 and the pager later opens index 2.
        mReadMarkerPosition = PreferenceUtil.getReadMarker(globalNaviActivity, createPreferencesKey());
        if (Util.isLandScape(globalNaviActivity)) {
            mReadMarkerPosition = (int) Math.ceil((float) mReadMarkerPosition / 2f);
        }
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * シークバーのオンプログレスチェンジ
     *
     * @param progress
     */
    @Override
    public void onProgressChange(int progress) {
        // Progress is used directly as the zero-based pager index; when the page actually changes,
        // onPageSelected stores the read marker.
        mCurrentPage = progress;
        mViewPager.setCurrentItem(progress);
    }

    /**
     * フェードインアニメーション処理
     *
     * @param target アニメーション対象View
     */
    private void fadeInAnimation(View target) {
        // Made visible first so the fade-in plays on a shown view; fill-after keeps the final
        // alpha.
        target.setVisibility(View.VISIBLE);
        Animation fadein = AnimationUtils.loadAnimation(globalNaviActivity, R.anim.book_player_fade_in_alpha_animation);
        fadein.setFillAfter(true);
        fadein.setFillEnabled(true);
        target.setAnimation(fadein);
    }

    /**
     * フェードアウトアニメーション処理
     *
     * @param target
     */
    private void fadeOutAnimation(View target) {
        // The view is set GONE before the fade-out is attached.
        target.setVisibility(View.GONE);
        Animation fadeout = AnimationUtils.loadAnimation(globalNaviActivity, R.anim.book_player_fade_out_alpha_animation);
        fadeout.setFillAfter(true);
        fadeout.setFillEnabled(true);
        target.setAnimation(fadeout);
    }

    /**
     * ImageLoadingFinish
     *
     * @param view
     */
    @Override
    public void onLoadFinish(ObservableNetworkImageView view) {
        Log.d(this.getClass().toString(), "onLoadFinish");
        // The image view's id doubles as its page index, so it must lie inside the per-page
        // arrays.
        int position = view.getId();
        ZoomImageView zoomImageView = (ZoomImageView) view;
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        // If still null, the arrays are allocated from mResponse's page count, so mResponse must
        // already be set.
        if (mPageLoadFlagList != null) {
            mPageLoadFlagList[position] = true;
        } else {
            mPageLoadFlagList = new boolean[mResponse.getData().getBook_res_info().length];
        }
        if (mImageBitmapList != null) {
            mImageBitmapList[position] = bitmap;
        } else {
            mImageBitmapList = new Bitmap[mResponse.getData().getBook_res_info().length];
        }
        // mRectList is created only in bookPlayParamOnResponse, so no rect is recorded before
        // that.
        if (mRectList != null) {
            mRectList[position] = zoomImageView.getRect();
        }

        // Only the page currently shown has its image and visible rect saved right away.
        if (mCurrentPage == position) {
            saveBitMapImage(bitmap, zoomImageView.getRect());
        }
    }

    /**
     * 画像の表示範囲が変わった時の処理
     *
     * @param zoomImageView
     */
    @Override
    public void OnMatrixChange(ZoomImageView zoomImageView) {
        Rect r = zoomImageView.getRect();
        // In landscape, paging is held while the visible rect is narrower than the drawable: left
        // edge past 0 or right edge short of the intrinsic width.
        if (Util.isLandScape(globalNaviActivity)) {
            if (r.left > 0 || (r.right + 1) <= zoomImageView.getDrawable().getIntrinsicWidth()) {
                mViewPager.setSwipeHold();
            }
        } else {
            // Portrait needs the per-page arrays, so matrix changes before the page list arrives
            // are ignored.
            if (zoomImageView.getRect() == null || mImageBitmapList == null || mRectList == null) {
                return;
            }
            // Same hold rule on the vertical axis, against the intrinsic height.
            if (r.top > 0 || (r.bottom + 1) <= zoomImageView.getDrawable().getIntrinsicHeight()) {
                mViewPager.setSwipeHold();
            }
            int position = zoomImageView.getId();
            // Ids beyond the array are ignored rather than indexed.
            if (position > mRectList.length - 1) {
                return;
            }
            // The new rect replaces the stored one; the save restarts only if the page's bitmap is
            // still held, since flagReset may have dropped it.
            mRectList[position] = r;
            if (mImageBitmapList[position] != null) {
                saveBitMapImage(mImageBitmapList[position], r);
            }
        }
    }

    /**
     * 画像ロード状態のフラグと保持しているBitmap画像の開放処理
     *
     * @param position
     */
    private void flagReset(int position) {
        // Before the arrays exist there is nothing to release; mImageBitmapList is set alongside
        // the flag list and assumed non-null here.
        if (mPageLoadFlagList == null) {
            return;
        }
        //前後1ページ分以外は離す
        for (int i = 0; i < mPageLoadFlagList.length; i++) {
            // Example: at position 5 only 4, 5 and 6 keep their flag and bitmap; at position 0
            // only 0 and 1.
            if ((position - 1) > i || (position + 1) < i) {
                mPageLoadFlagList[i] = false;
                mImageBitmapList[i] = null;
            }
        }
    }

    private String createPreferencesKey() {
        //contentId,composed_contentsId,bookstoryresId
        String key = mContentId + mComposedContentsId + mBookStoryResId;
        return key;
    }

    private void getBookDetailData() {
        BookSeriesDetailRequestBean bean = new BookSeriesDetailRequestBean();
        // Series detail is looked up by the composed contents id.
        bean.setContents_id(mComposedContentsId);
        BookSeriesDetailTask task = new BookSeriesDetailTask();
        task.setListener(new BookSeriesDetailTaskListener() {
            @Override
            public void bookSeriesDetailOnResponse(BookSeriesDetailResponseBean response) {
                if (response != null) {
                    if (response.getData() != null) {
                        if (response.getData().getBook_episode_list_info() != null) {
                            // An empty episode list closes the player by popping the back stack;
                            // the fields below are still assigned.
                            if (response.getData().getBook_episode_list_info().length == 0 && getFragmentManager() != null) {
                                getFragmentManager().popBackStack();
                            }
                            mBookSeriesDetailInfo = response.getData().getBook_series_detail_info();
                            mBookEpisodeListInfo = response.getData().getBook_episode_list_info();
                            for (Integer i = 0; i < mBookEpisodeListInfo.length; i++) {
                                // Integer.equals compares values, so the boxed ids match by
                                // number.
                                if (mBookEpisodeListInfo[i].getContents_id().equals(mContentId)) {
                                    mBookEpisode = mBookEpisodeListInfo[i];
                                    break;
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void bookSeriesDetailOnException(Exception exception) {
                // Errors and maintenance also close the player, provided the fragment still has a
                // fragment manager.
                if (getFragmentManager() != null) {
                    getFragmentManager().popBackStack();
                }
            }

            @Override
            public void bookSeriesDetailOnMentenance(BaseResponseBean response) {
                if (getFragmentManager() != null) {
                    getFragmentManager().popBackStack();
                }
            }
        });
        if (!(task instanceof AsyncTask)) {
            task.execute(bean);
        } else {
            AsyncTaskInstrumentation.execute(task, bean);
        }
    }

    private void startAsyncTask() {
        // Cleared again by each of the three result callbacks.
        isLoading = true;
        BookPlayParamRequestBean bean = new BookPlayParamRequestBean();
        bean.setContents_id(mContentId);
        bean.setComposed_contents_id(mComposedContentsId);
        bean.setBook_story_resid(mBookStoryResId);
        // Kept in a field so onDestroy can cancel it; results come back to this fragment's
        // listener methods.
        mBookPlayParamTask = new BookPlayParamTask();
        mBookPlayParamTask.setListener(this);
        if (!(mBookPlayParamTask instanceof AsyncTask)) {
            mBookPlayParamTask.execute(bean);
        } else {
            AsyncTaskInstrumentation.execute(mBookPlayParamTask, bean);
        }
    }

    @Override
    public void bookPlayParamOnResponse(BookPlayParamResponseBean response) {
        isLoading = false;
        // A null response or an empty page list stops here, before any array or adapter is built.
        if (response == null || response.getData().getBook_res_info().length == 0) {
            returnDetailActivity();
            return;
        }
        mResponse = response;
        int imageSize = response.getData().getBook_res_info().length;

        // All three arrays share the page count, so any page index is valid in each.
        mPageLoadFlagList = new boolean[imageSize];
        mImageBitmapList = new Bitmap[imageSize];
        mRectList = new Rect[imageSize];
        Arrays.fill(mPageLoadFlagList, false);

        if(Util.isPortrait(globalNaviActivity)){
            // Portrait: seek bar max is the page count.
            mViewPager.setAdapter(new BookPortPagerAdapter(getChildFragmentManager(), mResponse.getData().getBook_res_info(), this));
            mSeekBarView.setMax(imageSize);
            //縦画面用のSeekBarのセットアップ
            mSeekBarView.setReadMarker(mReadMarkerPosition);
        }else{
            mViewPager.setAdapter(new BookLandPagerAdapter(getChildFragmentManager(), mResponse.getData().getBook_res_info(), this));
            // Landscape: seek bar max is the spread count, e.g. 7 pages give ceil(7/2)=4.
            int seekbarSize = (int) Math.ceil((float) imageSize / 2f);
            mSeekBarView.setMax(seekbarSize);
            mSeekBarView.setReadMarker(mReadMarkerPosition);
            // Keeps one spread on each side of the current one alive.
            mViewPager.setOffscreenPageLimit(1);
        }
        // The marker is 1-based, the pager 0-based.
        mViewPager.setCurrentItem(mReadMarkerPosition - 1);
    }

    @Override
    public void bookPlayParamOnException(Exception exception) {
        Timber.e(exception,"BookPlayerOnException");
        isLoading = false;
        // On failure an error is shown and the normal action bar and navigation are restored.
        showError(exception);
        endBookPlayerSetting();
    }


    @Override
    public void bookPlayParamOnMentenance(BaseResponseBean response) {
        // Shows the message from the response head.
        showMaintain(response.getHead().getMessage());
        isLoading = false;
        endBookPlayerSetting();
    }

    /**
     * 表示中の画像と表示範囲を保存するタスクを開始する
     *
     * @param bitmap
     * @param rect
     */
    private void saveBitMapImage(final Bitmap bitmap, final Rect rect) {
        // Any earlier save is cancelled so only the latest bitmap and rect are in flight.
        isSaving = true;
        if (mSaveImageTask != null) {
            mSaveImageTask.cancel(true);
        }
        AsyncTask<Object, Void, Bitmap> task = new AsyncTask<Object, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Object... objects) {
                return null;
            }
        };
        // The running task is kept so page changes and onDestroy can cancel it.
        mSaveImageTask = !(task instanceof AsyncTask)
                ? task.execute(bitmap, rect) : AsyncTaskInstrumentation.execute(task, bitmap, rect);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent arg) {
        // Only RESULT_POSTING with result code 1 shows the post-completion dialog; its close and
        // list callbacks do nothing.
        if ((requestCode == RESULT_POSTING) && (resultCode == 1)) {
            ActivityLinker linker = new ActivityLinker();
            linker.setDialogEndListener(new ActivityLinker.OnDialogEndListener() {
                @Override
                public void onClose() {
                }

                @Override
                public void onList() {
                }
            });
            linker.showDialogAfterFCTPost(globalNaviActivity);
        }
    }

    private void initBookPlayerSetting() {
        //full screenにする
        getActivity().findViewById(R.id.globalnavi_layout).setVisibility(View.GONE);
        // The action bar is hidden without animation; endBookPlayerSetting undoes this and the
        // navigation bar in reverse order.
        ActionBar actionBar = globalNaviActivity.getSupportActionBar();
        actionBar.setShowHideAnimationEnabled(false);
        actionBar.hide();
    }

    private void endBookPlayerSetting() {
        // Runs from onDetach, exceptions and maintenance, so it can run more than once; each run
        // only shows the bars again.
        ActionBar actionBar = globalNaviActivity.getSupportActionBar();
        actionBar.setShowHideAnimationEnabled(false);
        actionBar.show();
        getActivity().findViewById(R.id.globalnavi_layout).setVisibility(View.VISIBLE);
    }

    private void returnDetailActivity() {
    }


    @Override
    public int getActiveGlobalNaviButtonId() {
        return ACTIVE_GLOBAL_NAVI_BUTTON_ID;
    }

    @Override
    public void onSingleTap() {

    }
}
