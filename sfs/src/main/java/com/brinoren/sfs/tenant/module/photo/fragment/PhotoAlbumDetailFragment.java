/*
 * Shows one photo album as a single-column list, where view-holder row 0 stands for the album
 * itself and the other rows for its photos, and sends the user on to collection, post, share,
 * player, user-list, timeline, purchase and info screens. When the view is created it first asks
 * for the subscription state. Members load the album data straight away, while non-members first
 * fetch a subscription image path that is later handed to the adapter with the data. One click
 * listener branches on the action code passed as `id` rather than on a row id. The `isRequesting`
 * flag is shared by the album load and the image fetch for the collection dialog, so only one of
 * them runs at a time. A long press stores the photo's position in `mPosition`, and the popup menu
 * handler reads it back later.
 */
package com.brinoren.sfs.tenant.module.photo.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brinoren.sfs.libapi.bean.request.PhotoAlbumDetailRequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.PhotoAlbumDetailResponseBean;
import com.brinoren.sfs.libapi.net.BitmapRequestHelper;
import com.brinoren.sfs.libapi.task.PhotoAlbumDetailTask;
import com.brinoren.sfs.libapi.task.listener.PhotoAlbumDetailTaskListener;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.app.activity.renewal.GlobalNaviActivity;
import com.brinoren.sfs.tenant.common.adapter.BaseContentsDetailRecyclerAdapter;
import com.brinoren.sfs.tenant.common.helper.CompatActionBarHelper;
import com.brinoren.sfs.tenant.common.tracker.TrackingManager;
import com.brinoren.sfs.tenant.common.ui.fragment.CollectionUserListFragment;
import com.brinoren.sfs.tenant.common.ui.fragment.renewal.BaseV4Fragment;
import com.brinoren.sfs.tenant.module.base.util.RenewalUtil;
import com.brinoren.sfs.tenant.module.fanfeed.renewal.activity.FanfeedDetailShareActivity;
import com.brinoren.sfs.tenant.module.fanfeed.renewal.fragment.FeedTimeLineFragment;
import com.brinoren.sfs.tenant.module.inappbilling.fragment.InappbillingInduceFragment;
import com.brinoren.sfs.tenant.module.photo.activity.PhotoPlayerActivity;
import com.brinoren.sfs.tenant.module.photo.adapter.PhotoAlbumDetailRecyclerAdapter;
import com.brinoren.sfs.tenant.module.renewal.common.GetSubscriptionImageData;
import com.brinoren.sfs.tenant.module.renewal.contents.activity.DetailInfoActivity;
import com.brinoren.sfs.tenant.module.renewal.post.activity.PostTopActivity;

import java.util.ArrayList;
import java.util.Arrays;

import timber.log.Timber;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link PhotoAlbumDetailFragment#createInstance} factory method to
 * create an instance of this fragment.
 *
 */
public class PhotoAlbumDetailFragment extends BaseV4Fragment implements PopupMenu.OnMenuItemClickListener{

    /**
     * The key is prefixed with this class's name, so it cannot clash with keys other fragments put
     * in an arguments bundle.
     */
    private static final String ARG_PARAM_CONTENTS_ID = PhotoAlbumDetailFragment.class.getName() + ".album_contents_id";
    /**
     * One column. The span lookup gives headers `getSpanCount()`, which equals this value because
     * the layout manager is built with it, so every row spans the full width.
     */
    private final int SPAN_SIZE = 1;

    /**
     * Inflated only once per fragment instance. `onCreateView` hands this same view back on later
     * calls, so the recycler view and its adapter survive the view being requested again.
     */
    private View rootView;

    /**
     * Album contents id read from the arguments. It stays 0 when no arguments were set, and it is
     * sent as the request id and used as the composed contents id in every navigation.
     */
    private int mContentsId = 0;
    /**
     * Passed to the adapter constructor. No code in this class assigns it, so the adapter always
     * receives 0 from here.
     */
    private int mCurrentMemberStatusLevel = 0;
    /**
     * Set before an album load or collection image fetch starts and cleared in their callbacks.
     * While it is true, a second `getData` call or collection tap returns at once.
     */
    private boolean isRequesting = false;

    private GlobalNaviActivity globalNaviActivity;

    private PhotoAlbumDetailRecyclerAdapter mAdapter;
    /**
     * Reset to -1 on every click and set to the photo's position only on a long press (action 9).
     * `onMenuItemClick` uses it to pick the photo for the custom-album action.
     */
    private int mPosition;
    /**
     * Stays empty for members. For non-members it is filled by `getSubScriptionImageData` before
     * `getData` runs, so `setData` receives the path.
     */
    private String subscriptionImagePath = "";
    /**
     * Result of the last subscription check in `onViewCreated`, passed to the adapter's `setData`.
     * Other subscription checks in this class do not update it.
     */
    private Boolean mIsMember = false;

    public PhotoAlbumDetailFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory so the contents id travels in the arguments bundle and is read back in
     * `onCreate`.
     */
    public static PhotoAlbumDetailFragment createInstance(int contentsId) {
        PhotoAlbumDetailFragment fragment = new PhotoAlbumDetailFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM_CONTENTS_ID, contentsId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments are absent when the public constructor is called directly. In that case
        // `mContentsId` keeps its default of 0.
        Bundle args = getArguments();

        if (args != null) {
            mContentsId = args.getInt(ARG_PARAM_CONTENTS_ID);
            Timber.d("MyDebug: mContentsId = %d", mContentsId);
        }

        // The cast requires the host activity to be a `GlobalNaviActivity`; any other host throws
        // `ClassCastException`. Almost every navigation below goes through this reference.
        globalNaviActivity = (GlobalNaviActivity) getActivity();

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cached view is returned together with its already-attached adapter, so the list is
        // not rebuilt. `initAdapter` also returns early in this case because `mAdapter` is already
        // set.
        if (rootView != null) {
            return rootView;
        }
        rootView = inflater.inflate(R.layout.fragment_module_photo_album_list, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // グローバルナビの表示と、ヘッダーフッター、タイトルの表示
        setHasOptionsMenu(true);

        // The action bar is reset on each view creation because the shared activity's bar may
        // still show another screen's indicator or title.
        CompatActionBarHelper.setDefaultNoIndicator(globalNaviActivity);
        CompatActionBarHelper.setTitle(globalNaviActivity, getResources().getString(R.string.contents_category_name_photo), -1);

        // リサイクラービューの初期化
        initAdapter();

        // 購読情報を取得
        subscriptionImagePath = "";
        // Both values are reset before the asynchronous check, so a member reaching `getData`
        // never passes a path or flag left over from an earlier check.
        mIsMember = false;
        // Loading is chained: the subscription result decides whether `getData` runs directly
        // (member) or only after the subscription image path arrives (non-member).
        getSubscriptionData(new OnSubscriptionResponseListener() {
            @Override
            public void onResponse(boolean isSubscription) {
                mIsMember = isSubscription;
                if (isSubscription){
                    getData();
                } else {
                    getSubScriptionImageData();
                }
            }
        });
    }

    private void initAdapter() {

        // Makes the method idempotent. `reloadLayout` sets `mAdapter` to null first to force a
        // full rebuild.
        if (mAdapter != null) return;

        // Declared final so the click listener can look up view holders through it later.
        final RecyclerView recyclerView = (RecyclerView)rootView.findViewById(R.id.recycler_view);

        // 各アイテムの区切線の表示
        final int offset = (int)(getResources().getDisplayMetrics().density * 2.0f);
        // Old decorations are removed first. Without this, each rebuild from `reloadLayout` would
        // stack another offset on every item.
        while (recyclerView.getItemDecorationCount() > 0) {
            recyclerView.removeItemDecorationAt(0);
        }
        // Applies a 2 dp gap, converted to pixels: at a density of 3.0, `offset` is 6 px.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
                // During item removal this can be `RecyclerView.NO_POSITION` (-1). That is not 0,
                // so such a view still gets the gap.
                int position = params.getViewAdapterPosition();

                // The first adapter position gets no gap. Every other item gets `offset` pixels at
                // its top and right.
                if (position == 0) {
                    outRect.set(0, 0, 0, 0);
                } else {
                    outRect.set(0, offset, offset, 0);
                }

                Timber.d("MyDebug: offset = "+offset);
            }
        });

        // A grid manager with one span behaves like a vertical list but keeps span-size control
        // per row.
        final GridLayoutManager layoutManager = new GridLayoutManager(getContext(), SPAN_SIZE);
        recyclerView.setLayoutManager(layoutManager);

        // 表アダプターの生成
        final PhotoAlbumDetailRecyclerAdapter adapter = new PhotoAlbumDetailRecyclerAdapter(globalNaviActivity, mContentsId, mCurrentMemberStatusLevel, ((TenantApplication) globalNaviActivity.getApplication()).getImageLoader());
        recyclerView.setAdapter(adapter);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {

                // ヘッダーはスパンサイズいっぱいの大きさ
                if (adapter.isHeader(position)) {
                    // Headers take the whole row whatever the span count is.
                    return layoutManager.getSpanCount();
                }

                return SPAN_SIZE;
            }
        });


        // リストアイテムクリック時の処理
        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Any tap other than a long press clears the stored photo position, so a menu
                // choice cannot reuse a position from an earlier press.
                mPosition = -1;
                // The holder's `row` says whether the album (0) or a photo was tapped, and its
                // `position` indexes `getPhoto_detail_info`.
                final BaseContentsDetailRecyclerAdapter.ViewHolder holder = (BaseContentsDetailRecyclerAdapter.ViewHolder) recyclerView.findViewHolderForAdapterPosition(position);

                // `id` carries an action code chosen by the adapter; each branch below handles one
                // code.
                if (id == 0L) {

                    // コレクションに追加（画像を取得してからダイアログを表示）
                    if (isRequesting) {
                        Timber.d("Now requesting");
                        return;
                    }
                    // Set before the image download. It blocks repeat taps and also stops
                    // `getData` until the bitmap callback clears it.
                    isRequesting = true;

                    final int composed_contents_id = mContentsId;
                    int contents_id;
                    String contents_title;
                    String _img_url;
                    int contents_type;
                    // Album-level collection uses contents id -1, an empty title, the album's big
                    // image and type 0. A photo uses its own id, title and big image with type 1.
                    if (holder.row == 0) {
                        contents_id = -1;
                        contents_title = "";
                        _img_url = mAdapter.getPhoto_album_detail_info().getPhoto_image_big_url();
                        contents_type = 0;
                    } else {
                        contents_id = mAdapter.getPhoto_detail_info(holder.position).getContents_id();
                        contents_title = mAdapter.getPhoto_detail_info(holder.position).getPhoto_title();
                        _img_url = mAdapter.getPhoto_detail_info(holder.position).getPhoto_image_big_url();
                        contents_type = 1;
                        Timber.d("MyDebug: Add Collection: composed_contents_id = %d, contents_id = %d", composed_contents_id, contents_id);
                    }

                    Timber.d("_img_url = %s", _img_url);

                    final String composed_contents_title = mAdapter.getPhoto_album_detail_info().getP_album_title();
                    BitmapRequestHelper.GetBitmapFromUriAsync mTask;
                    mTask = new BitmapRequestHelper.GetBitmapFromUriAsync();
                    // The callback clears the request flag and closes the progress dialog before
                    // deciding anything. A null bitmap shows an alert instead of the dialog.
                    mTask.set_listener(new BitmapRequestHelper.GetBitmapFromUriAsync.IGetBitmapFromUriAsync() {
                        @Override
                        public void getBitmap(Bitmap bitmap_b) {
                            isRequesting = false;
                            hideProgressDialog();

                            if (bitmap_b == null) {
                                showAlert(getString(R.string.failed_get_image));
                            } else {
                                // The downloaded bitmap is handed to the collection dialog. Its
                                // close listener calls `needReload()`, so the screen refreshes
                                // when the dialog closes without navigating.
                                dispAddCompCollectionDialog(4, composed_contents_id, composed_contents_title, contents_id, contents_title, contents_type, -1, -1, -1, bitmap_b, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {

                                        // コレクションのクローズ（画面遷移せず）の場合は画面更新
                                        needReload();
                                    }
                                });
                            }
                        }
                    });
                    mTask.execute(_img_url);
                    // The progress dialog is shown right after the task is queued and is hidden in
                    // the bitmap callback.
                    showProgressDialog(getString(R.string.search_result_server_progress));



                } else if (id == 1L) {

                    // 投稿画面へ遷移
                    BaseV4Fragment.OnSubscriptionResponseListener l = new OnSubscriptionResponseListener() {
                        @Override
                        public void onResponse(boolean isSubscription) {
                            // Subscribers get the post screen: the album sends type "photopack"
                            // with contents id 0, and a photo sends "photosingle" with its id and
                            // title. Non-subscribers are sent to the purchase screen with source
                            // "feedpost".
                            if (isSubscription) {

                                final int composed_contents_id = mContentsId;
                                int contents_id;
                                String composed_contents_title = mAdapter.getPhoto_album_detail_info().getP_album_title();
                                String contents_title;
                                // Built on the application context, so this depends on
                                // `getActivity()` being non-null when the subscription callback
                                // arrives.
                                Intent postIntent = new Intent(getActivity().getApplicationContext(), PostTopActivity.class);

                                if (holder.row == 0) {
                                    contents_id = 0;
                                    postIntent.putExtra(PostTopActivity.INTENT_CONTENTS_TYPE, "photopack");
                                    postIntent.putExtra(PostTopActivity.INTENT_COMPOSED_CONTENTS_ID, composed_contents_id);
                                    postIntent.putExtra(PostTopActivity.INTENT_CONTENTS_ID, contents_id);
                                    postIntent.putExtra(PostTopActivity.INTENT_COMPOSED_CONTENTS_TITLE, composed_contents_title);
                                    Timber.d("記事: %d, %s", composed_contents_id, mAdapter.getPhoto_album_detail_info().getP_album_title());
                                } else {
                                    contents_id = mAdapter.getPhoto_detail_info(holder.position).getContents_id();
                                    contents_title = mAdapter.getPhoto_detail_info(holder.position).getPhoto_title();
                                    postIntent.putExtra(PostTopActivity.INTENT_CONTENTS_TYPE, "photosingle");
                                    postIntent.putExtra(PostTopActivity.INTENT_COMPOSED_CONTENTS_ID, composed_contents_id);
                                    postIntent.putExtra(PostTopActivity.INTENT_CONTENTS_ID, contents_id);
                                    postIntent.putExtra(PostTopActivity.INTENT_COMPOSED_CONTENTS_TITLE, composed_contents_title);
                                    postIntent.putExtra(PostTopActivity.INTENT_CONTENTS_TITLE, contents_title);
                                    Timber.d("記事: %d, %d, %s, %s", composed_contents_id, contents_id, composed_contents_title, contents_title);
                                }

                                startActivity(postIntent);

                            } else {
                                // 購読してなかったら購読誘導画面へ;
                                InappbillingInduceFragment addFragment = InappbillingInduceFragment.createInstance("feedpost");
                                globalNaviActivity.startMyFragment(addFragment);
                            }
                        }
                    };

                    // 購読情報の取得
                    getSubscriptionData(l);

                } else if (id == 7L) {

                    // シェア画面へ遷移

                    final int composed_contents_id = mContentsId;
                    int contents_id;
                    // Starts with the album share type. A photo row switches it to the
                    // single-photo type and uses the photo's id, while the album sends contents id
                    // 0 (not -1 as the collection branch does).
                    String sns_title = getString(R.string.fanfeed_detail_sns_share_type_photopack);

                    if (holder.row == 0) {
                        contents_id = 0;
                    } else {
                        contents_id = mAdapter.getPhoto_detail_info(holder.position).getContents_id();
                        sns_title = getString(R.string.fanfeed_detail_sns_share_type_photosingle);
                    }

                    Intent intent = new Intent(globalNaviActivity, FanfeedDetailShareActivity.class);
                    intent.putExtra(FanfeedDetailShareActivity.INTENT_TYPE, sns_title);
                    intent.putExtra(FanfeedDetailShareActivity.INTENT_COMPOSED_CONTENTS_ID, composed_contents_id);
                    intent.putExtra(FanfeedDetailShareActivity.INTENT_CONTENTS_ID, contents_id);

                    startActivity(intent);
                    // Turns off the transition animation for the share screen.
                    globalNaviActivity.overridePendingTransition(0,0);

                } else if (id == 9L) {

                    // アルバム画像のとき長押しメニューを表示
                    if (view == null) {
                        // Without an anchor view the popup menu cannot be placed, so the long
                        // press is ignored.
                        return;
                    }

                    // 画像が長押しされたときそのポジションをメンバに保持
                    mPosition = holder.position;

                    // The menu result is handled in `onMenuItemClick`, which reads the `mPosition`
                    // set just above.
                    showTrackListMenu(view);

                } else if (id == 3L || id == 4L) {

                    // 再生画面へ遷移
                    BaseV4Fragment.OnSubscriptionResponseListener l = new OnSubscriptionResponseListener() {
                        @Override
                        public void onResponse(boolean isSubscription) {
                            if (isSubscription) {

                                // The header row is not counted: with 11 items, 10 photos are
                                // copied, indexes 0 to 9, and `current_position` selects the
                                // tapped photo in these arrays.
                                final int photo_count = mAdapter.getItemCount()-1;
                                String[] mImgUrlBigTmp = new String[photo_count];
                                String[] mImgUrlSmallTmp = new String[photo_count];
                                String[] mTitleTmp = new String[photo_count];

                                final int composed_contents_id = mContentsId;
                                final int contents_id = mAdapter.getPhoto_detail_info(holder.position).getContents_id();

                                Intent intent1 = new Intent(getContext(), PhotoPlayerActivity.class);
                                for (int i = 0; i < photo_count; i++) {
                                    mImgUrlBigTmp[i] = mAdapter.getPhoto_detail_info(i).getPhoto_image_big_url();
                                    mImgUrlSmallTmp[i] = mAdapter.getPhoto_detail_info(i).getPhoto_image_small_url();
                                    mTitleTmp[i] = mAdapter.getPhoto_detail_info(i).getPhoto_title();
                                    Timber.d("Image big: %s", mImgUrlBigTmp[i]);
                                    Timber.d("Image small: %s", mImgUrlSmallTmp[i]);
                                }
                                intent1.putExtra("big_image_urls", mImgUrlBigTmp);
                                intent1.putExtra("small_image_urls", mImgUrlSmallTmp);
                                intent1.putExtra("photo_titles", mTitleTmp);
                                intent1.putExtra("current_position", holder.position);
                                intent1.putExtra("contents_id", contents_id);
                                intent1.putExtra("composed_contents_id", composed_contents_id);
                                startActivity(intent1);
                                // Turns off the activity transition animation for the player.
                                getActivity().overridePendingTransition(0,0);

                            } else {
                                // 購読してなかったら購読誘導画面へ;
                                InappbillingInduceFragment addFragment = InappbillingInduceFragment.createInstance("viewcontents");
                                GlobalNaviActivity ac = (GlobalNaviActivity) getActivity();
                                ac.startMyFragment(addFragment);

                            }
                        }
                    };

                    // 購読情報の取得
                    getSubscriptionData(l);

                } else if (id == 5L) {

                    // コレクションユーザーリストへ遷移
                    final int composed_contents_id = mContentsId;
                    CollectionUserListFragment fragment;
                    if (holder.row == 0) {
                        // The album-level list passes -1 as the contents id. A photo passes its
                        // own id, and the other arguments are the same for both.
                        fragment = CollectionUserListFragment.createInstance(composed_contents_id, -1, -1, -1, 2);
                    } else {
                        final int contents_id = mAdapter.getPhoto_detail_info(holder.position).getContents_id();
                        fragment = CollectionUserListFragment.createInstance(composed_contents_id, contents_id, -1, -1, 2);
                    }
                    globalNaviActivity.startMyFragment(fragment);

                } else if (id == 6L) {

                    // TL一覧画面へ遷移
                    final int composed_contents_id = mContentsId;
                    int contents_id;
                    if (holder.row == 0) {
                        contents_id = -1;
                    } else {
                        contents_id = mAdapter.getPhoto_detail_info(holder.position).getContents_id();
                    }

                    // Opens the timeline of posts for this album, or for one photo when a photo
                    // row was tapped. The album row uses -1.
                    FeedTimeLineFragment fragment3 = FeedTimeLineFragment.createInstanceContentsPosted(true, composed_contents_id, contents_id);
                    globalNaviActivity.startMyFragment(fragment3);

                } else if (id == 12L){
                    // 購読誘導画面を表示
                    InappbillingInduceFragment addFragment = InappbillingInduceFragment.createInstance("default");
                    // Opens the purchase screen directly, without checking the subscription first.
                    globalNaviActivity.startMyFragment(addFragment);

                }  else if (id == 10L) {
                    // Any failure while building the info intent, such as album info not loaded
                    // yet, is only logged, and no screen opens.
                    try {
                        // 詳細情報画面を表示
                        Intent intent = new Intent(getActivity(), DetailInfoActivity.class);
                        intent.putExtra(DetailInfoActivity.INTENT_TITLE , mAdapter.getPhoto_album_detail_info().getP_album_title());
                        intent.putExtra(DetailInfoActivity.INTENT_SYNOPSIS , mAdapter.getPhoto_album_detail_info().getCaption());
                        intent.putExtra(DetailInfoActivity.INTENT_KEY_VISUAL_URL, mAdapter.getPhoto_album_detail_info().getPhoto_image_big_url());
                        // The credit lists are serialized to byte arrays so they can travel as
                        // intent extras.
                        byte[] credit_list = RenewalUtil.serialize(mAdapter.getPhoto_album_detail_info().getCredit_list());
                        intent.putExtra(DetailInfoActivity.INTENT_CREDIT_INFO , credit_list);
                        byte[] image_credit_list = RenewalUtil.serialize(mAdapter.getPhoto_album_detail_info().getImage_credit_list());
                        intent.putExtra(DetailInfoActivity.INTENT_IMAGE_CREDIT_INFO , image_credit_list);
                        intent.putExtra(DetailInfoActivity.INTENT_COPYRIGHT , mAdapter.getPhoto_album_detail_info().getCopyright_text());
                        startActivity(intent);
                    } catch (Exception e) {
                        Timber.e(e, "if(id == BaseContentsDetailRecyclerAdapter.ON_TAP_SHOW_INFO)");
                    }
                }
            }
        });

        mAdapter = adapter;
    }

    /**
     * Loads the album detail for `mContentsId` into the adapter. It returns at once if another
     * request is running, and its callbacks clear the flag on every outcome.
     */
    void getData(){

        if (isRequesting) {
            Timber.d("Now requesting");
            return;
        }
        isRequesting = true;

        PhotoAlbumDetailRequestBean bean = new PhotoAlbumDetailRequestBean();
        bean.setContents_id(mContentsId);

        Timber.d("MyDebug2: PhotoAlbumDetailFragment: mContentsId = %d", mContentsId);

        PhotoAlbumDetailTask task = new PhotoAlbumDetailTask();
        task.setListener(new PhotoAlbumDetailTaskListener() {
            @Override
            public void photoAlbumDetailOnResponse(PhotoAlbumDetailResponseBean photoAlumDetailResponseBean) {

                try {
                    // Only a response with data, a head and a result code starting with "S" counts
                    // as success. Anything else updates nothing, but still passes through the
                    // `finally` block.
                    if (   photoAlumDetailResponseBean != null
                            && photoAlumDetailResponseBean.getData() != null
                            && photoAlumDetailResponseBean.getHead() != null
                            && photoAlumDetailResponseBean.getHead().getResultCode().startsWith("S")) {

                        // The album info, photo list, subscription image path and membership flag
                        // are given to the adapter together, then the whole list is redrawn.
                        mAdapter.setData(photoAlumDetailResponseBean.getData().getPhoto_album_detail_info(), photoAlumDetailResponseBean.getData().getPhoto_info(), subscriptionImagePath, mIsMember);
                        mAdapter.notifyDataSetChanged();
                        isRequesting = false;

                        // トラッキング
                        TrackingManager.sharedInstance().track(
                                String.format("写真詳細/%d/%s", mContentsId, photoAlumDetailResponseBean.getData().getPhoto_album_detail_info().getP_album_title()),
                                "写真詳細",
                                new ArrayList<String>(Arrays.asList(new String[]{String.valueOf(mContentsId)})));
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    hideProgressDialog();
                    Timber.e(e, "PhotoAlbumDetailResponseBean");
                }
                finally {
                    // Runs after success, failure and exceptions alike, so the flag and the
                    // progress dialog are always cleared.
                    isRequesting = false;
                    hideProgressDialog();
                }

            }

            @Override
            public void photoAlbumDetailOnException(Exception e) {
                // The dialog is hidden through the activity here, while the success path hides it
                // through the fragment's own method.
                globalNaviActivity.hideProgressDialog();
                isRequesting = false;

                String error;

                // The exception message is shown when there is one; otherwise a fixed data-error
                // string is used.
                if(e != null && e.getMessage() != null){

                    error = e.getMessage();

                } else {
                    error = getString(R.string.mypage_camera_getdata_error);
                }

                Toast.makeText( getContext(), error, Toast.LENGTH_SHORT).show();

                // After a 200 ms delay the screen is left through the activity's back handling,
                // giving the toast time to appear.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(globalNaviActivity != null){
                            globalNaviActivity.onBackPressed();
                        }
                    }
                }, 200);
            }

            @Override
            public void photoAlbumDetailOnMentenance(BaseResponseBean body) {
                // In maintenance, the flag and dialog are cleared and a maintenance notice is
                // shown instead of data.
                globalNaviActivity.hideProgressDialog();
                isRequesting = false;

                showMaintain(body);
            }
        });

        task.execute(bean);

        // Shown after `execute` queues the task. Every callback above hides it again.
        showProgressDialog(getString(R.string.search_result_server_progress));
    }

    private void getSubScriptionImageData() {
        final GetSubscriptionImageData getter = new GetSubscriptionImageData();
        // Used only on the non-member path. The path received is stored and then `getData` runs,
        // so the adapter gets the image together with the album data.
        getter.getData(3, new GetSubscriptionImageData.GetSubscriptionImageDataListener() {
            @Override
            public void onGetSubscriptionImageDataResult(String path) {
                subscriptionImagePath = path;
                getData();
            }
        });
    }

    @Override
    public void reloadLayout() {
        super.reloadLayout();

        // アダプター情報を破棄し初期化
        mAdapter = null;
        // Clearing `mAdapter` first is what lets `initAdapter` run again. It removes old
        // decorations and sets a fresh adapter on the same recycler view.
        initAdapter();

        getData();
    }


    /**
     * Shows the photo popup menu anchored to the long-pressed view.
     */
    void showTrackListMenu (View v){
        createPopupMenu(R.menu.menu_photo_player, v);
    }

    private void createPopupMenu(int menuRes, View anchor) {
        PopupMenu popup = new PopupMenu (globalNaviActivity, anchor);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(menuRes, popup.getMenu());
        // The fragment handles the menu's item clicks itself through `onMenuItemClick`.
        popup.setOnMenuItemClickListener(this);
        popup.show();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {

        // Only the custom-album item is handled here; any other item returns false.
        switch (item.getItemId()){

            // カスタムアルバムに追加
            case R.id.photo_menu_play_screen_add_custom_album:

                Timber.d("MyDebug : カスタムアルバムに追加");

                getSubscriptionData(new OnSubscriptionResponseListener() {

                    @Override
                    public void onResponse(boolean isSubscription) {

                        // Subscribers open custom-album selection for the photo at `mPosition`.
                        // Others go to the purchase screen with source "postcollection".
                        if (isSubscription) {
                            // Read from the album info only for the debug log; the fragment
                            // created below receives just the composed id and the photo id.
                            final int album_contentsId = mAdapter.getPhoto_album_detail_info().getContents_id();
                            final int composed_contens_id = mContentsId;
                            final int contentsId = mAdapter.getPhoto_detail_info(mPosition).getContents_id();

                            Timber.d("MyDebug: composed_contens_id = %d, contentsId = %d, album_contentsId = %d", composed_contens_id, contentsId, album_contentsId);

                            PhotoSelectCustomAlbumFragment fragment = PhotoSelectCustomAlbumFragment.createInstance(composed_contens_id, contentsId);
                            globalNaviActivity.startMyFragment(fragment);
                        } else {
                            InappbillingInduceFragment addFragment = InappbillingInduceFragment.createInstance("postcollection");
                            GlobalNaviActivity ac = (GlobalNaviActivity) getActivity();
                            ac.startMyFragment(addFragment);
                        }

                    }

                });
                // Returns true because the item has been handled, even though the subscription
                // result arrives later.
                return true;
        }

        return false;
    }
}
