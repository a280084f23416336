/*
 * Shows the detail of one official news article inside a FanfeedActivity. getDispData shows a
 * progress dialog and requests the article by the number passed through createNewInstance, and the
 * response is mapped to a FanfeedDetailModel that is handed to a shared detail attachment bound to
 * this fragment. setupCustomDisplayView and setupCustomTitleView, implemented for the attachment's
 * listener interface, fill the photo grid and title. The title hook also builds a looping
 * full-screen image pager when the article has two or more thumbnails. The loaded model is kept so
 * onResume can bind the attachment again after the view is recreated.
 */
package com.brinoren.sfs.tenant.module.fanfeed.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.FCTFeedDetailResponseBean;
import com.brinoren.sfs.libapi.task.listener.FCTFeedDetailTaskListener;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.common.ui.fragment.BaseFragment;
import com.brinoren.sfs.tenant.module.base.activity.ModuleBaseActivity;
import com.brinoren.sfs.tenant.module.fanfeed.activity.FanfeedActivity;
import com.brinoren.sfs.tenant.module.fanfeed.activity.attachment.FanfeedDetailCommonActivityFragmentAttachment;
import com.brinoren.sfs.tenant.module.fanfeed.adapter.FanfeedDetailPagerAdapter;
import com.brinoren.sfs.tenant.module.fanfeed.customview.CustomGridView;
import com.brinoren.sfs.tenant.module.fanfeed.data.FeedCategoryType;
import com.brinoren.sfs.tenant.module.fanfeed.data.FeedType;
import com.brinoren.sfs.tenant.module.fanfeed.helper.RequestHelper;
import com.brinoren.sfs.tenant.module.fanfeed.mapper.FanfeedDetailModelMapper;
import com.brinoren.sfs.tenant.module.fanfeed.model.FanfeedDetailModel;
import com.brinoren.sfs.tenant.module.fanfeed.model.ThumbnailsInfoModel;
import com.brinoren.sfs.tenant.module.fanfeed.widget.loopnetworkimageviewpager.LoopNetworkImageViewPager;
import com.brinoren.sfs.tenant.module.inappbilling.SfsInappbillingModule;
import com.brinoren.sfs.tenant.module.picspackage.activity.PicsPackageTopActivity;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class FeedNewsDetailFragment extends BaseFragment implements
FanfeedDetailCommonActivityFragmentAttachment.ICommonAttachmentListener,
View.OnClickListener, LoopNetworkImageViewPager.OnPageChangeListener {

	/**
	 * createNewInstance and onCreate must use these same constants for the argument values to
	 * round-trip.
	 */
	private final static String ARG_PARAM_FEED_LIST_TYPE = FeedListFragment.class.getName() + ".feed_list_type";
	private final static String ARG_PARAM_TAB_NM = FeedListFragment.class.getName() + ".tab_nm";
	private final static String ARG_PARAM_ARTICLE_NO = FeedListFragment.class.getName() + ".article_no";

	private static final int REQUEST_CODE_POST_COMMENT = 10290;
	private static final int REQUEST_CODE_IINE_LIST = 10291;

	private FanfeedActivity activity;
	/**
	 * Lets the anonymous response listener in getData pass this fragment to the attachment.
	 */
	private FeedNewsDetailFragment me;

	/**
	 * Set when the view is destroyed; onResume then rebuilds the detail display from detailModel
	 * for the new view.
	 */
	private boolean isDestroy = false;

	private String argTabNm = null;
	/**
	 * Stays -1 until onCreate reads the argument, and -1 is also the fallback when the bundle
	 * lacks the key.
	 */
	private Integer argArticleNo = -1;


	protected final FanfeedDetailCommonActivityFragmentAttachment commonAttachment = new FanfeedDetailCommonActivityFragmentAttachment();

	/**
	 * The last model mapped from a detail response; null until the first response with data, in
	 * which case onResume has nothing to rebind.
	 */
	protected FanfeedDetailModel detailModel;

	protected LayoutInflater inflater;

	private ViewGroup container;

	private LayoutInflater Linflater;

	private LoopNetworkImageViewPager viewPager;
	private RelativeLayout overlay;
	private ImageView closeBtn;
	private ImageView prevBtn;
	private ImageView nextBtn;
	private TextView page;
	/**
	 * Thumbnail URLs for the full-screen pager; its size is the page count used by the prev/next
	 * wrap and the page label.
	 */
	private List<String> urls;

	private CustomGridView imageView = null;

	/**
	 * Packs the category type, article number and tab name into the arguments bundle so they
	 * survive recreation of the fragment by the framework.
	 */
	public static FeedNewsDetailFragment createNewInstance(FeedCategoryType feedListType, String tabNm, int articleNo) {
		FeedNewsDetailFragment fragment = new FeedNewsDetailFragment();

		Bundle args = new Bundle();
		args.putSerializable(ARG_PARAM_FEED_LIST_TYPE, feedListType);
		args.putInt(ARG_PARAM_ARTICLE_NO, articleNo);
		args.putString(ARG_PARAM_TAB_NM, tabNm);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The cast requires the host to be a FanfeedActivity; any other host throws
		// ClassCastException at attach time.
		this.activity = (FanfeedActivity)activity;

	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		me = this;

		if (getArguments() != null) {
			argTabNm = getArguments().getString(ARG_PARAM_TAB_NM);
			argArticleNo = getArguments().getInt(ARG_PARAM_ARTICLE_NO, -1);
		}

		setHasOptionsMenu(true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Timber.d("onCreateView");
		// Stores the inflated layout in the inherited view field; setViewPager later looks up the
		// pager, overlay and buttons inside it.
		view = inflater.inflate(R.layout.activity_module_fanfeed_detail, container, false);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();

		isDestroy = true;
	}

	@Override
	public void onResume() {
		super.onResume();

		// After view recreation, the model is put back into the arguments and the attachment is
		// bound and post-created again, so the new view is filled without a new request.
		if (isDestroy) {
			if (detailModel != null) {
				FanfeedDetailCommonActivityFragmentAttachment.putExtra(me, detailModel);
				commonAttachment.bindOnCreate(me, null);
				commonAttachment.onPostCreate(null);
			}
		}else {
			// Otherwise the grid keeps its views and only the stored URLs are pushed again, when
			// both are set.
			if (urls != null && imageView != null) {
				imageView.setImageUrls(urls);
			}
		}
		// Runs on every resume, in both branches, after any rebinding above.
		commonAttachment.onResume();
		commonAttachment.onFragmentResult();
	}

	@Override
	public void onClick(View view) {
		// Every click goes to the attachment first; only the category detail button gets extra
		// handling here.
		commonAttachment.onClick(view);
		switch (view.getId()) {
		case R.id.fanfeed_detail_btn_category_detail:
			//カテゴリ画面へ
			startActivity(new Intent(getActivity(), PicsPackageTopActivity.class));
			break;
		}
	}

	@Override
	public void setupCustomDisplayView(ViewGroup rootView, FanfeedDetailModel detailModel) {
		final CustomGridView image = (CustomGridView)rootView.findViewById(R.id.fanfeed_detail_photo);

		//複数の場合
		String thumb = detailModel.thumbnail();
		List<ThumbnailsInfoModel> thumbInfo = detailModel.thumbnailsInfo();
		// Several thumbnails win over the single thumbnail: with three thumbnail entries the grid
		// gets three URLs and the single thumbnail field is ignored.
		if (thumbInfo != null && !thumbInfo.isEmpty()) {
			List<String> thumbList = new ArrayList<String>();
			for(int i=0; i<thumbInfo.size(); i++) {
				thumbList.add(thumbInfo.get(i).thumbnail());
			}

			image.setDefaultImageResId(R.drawable.default_loading_image_background);
			image.setErrorImageResId(R.drawable.error_loading_image_background);
			image.setImageUrls(thumbList);

		}else if(thumb !=null && !thumb.isEmpty() ){

			// A non-empty single thumbnail is used alone, wrapped as a one-item list.
			List<String> thumbList = new ArrayList<String>();
			thumbList.add(thumb);

			image.setDefaultImageResId(R.drawable.default_loading_image_background);
			image.setErrorImageResId(R.drawable.error_loading_image_background);
			image.setImageUrls(thumbList);

		} else {
			// With no image at all, the error drawable also serves as the default and a null URL
			// list is passed.
			image.setDefaultImageResId(R.drawable.error_loading_image_background);
			image.setImageUrls(null);
		}
	}

	@Override
	public void setupCustomTitleView(ViewGroup rootView, FanfeedDetailModel detailModel) {
		TextView title = (TextView)rootView.findViewById(R.id.fanfeed_detail_title);
		String articleTitle = detailModel.articleTitle();
		// The title block is made visible only for a non-empty title; otherwise its visibility is
		// left as the layout sets it.
		if (articleTitle != null && !articleTitle.isEmpty()) {
			title.setText(detailModel.articleTitle());
			rootView.findViewById(R.id.fanfeed_detail_title_layout).setVisibility(View.VISIBLE);
		}
		// The image pager is set up from the title hook, so it is rebuilt each time this hook
		// runs.
		setViewPager(detailModel);
	}

	@Override
	public boolean isShowInternalLinkText() {
		// All three link text kinds are always shown for news details.
		return true;
	}

	@Override
	public boolean isShowExternalLinkText(FanfeedDetailModel detailModel) {
		return true;
	}

	@Override
	public boolean isShowAnyLinkText() {
		return true;
	}

	@Override
	public int getCustomDisplayViewLayoutResourceId() {
		return R.layout.view_module_fanfeed_detail_photo_display;
	}

	@Override
	public int getCustomTitleViewLayoutResourceId() {
		return R.layout.view_module_fanfeed_detail_official_title;
	}

	@Override
	public SfsInappbillingModule getSfsInappbillingModule() {
		// Returns null when the host is anything other than a FanfeedActivity.
		if (getActivity() instanceof FanfeedActivity) {
			return ((FanfeedActivity)getActivity()).getInAppBillingModule();
		} else {
			return null;
		}
	}

	/**
	 * 詳細を取得し、表示するのをここでまとめて行う。
	 */
	public void getDispData() {

		Timber.d("---------------- getDispData() : start! ");

		// The dialog is shown only for ModuleBaseActivity hosts; the response callbacks hide it
		// under the same check.
		if (getActivity() instanceof ModuleBaseActivity) {
			((ModuleBaseActivity) getActivity()).showProgressDialog(getResources().getString(R.string.search_result_server_progress));
		}
		getData();
	}


	/*
	 * フィード詳細取得リクエストの発行
	 */
	private void getData() {
		// Resolved before the request so the callback can map the owner name without the string
		// lookup; the fragment must be attached when getData runs.
		final String NICKNAME = getActivity().getString(R.string.fanfeed_owner_nickname);

		FCTFeedDetailTaskListener listener = new FCTFeedDetailTaskListener() {
			@Override
			public void FCTFeedDetailOnResponse(FCTFeedDetailResponseBean response) {
				try {
					Timber.d("FCTFeedDetailOnResponse");
					if (getActivity() instanceof ModuleBaseActivity) {
						((ModuleBaseActivity)getActivity()).hideProgressDialog();
					}
					// A response without data still hides the dialog but leaves the display and
					// detailModel unchanged.
					if (response.getData() != null) {
						final FanfeedDetailModel model = FanfeedDetailModelMapper.transform(
								argArticleNo,
								NICKNAME,
								response.getData());

						Timber.d("FCTFeedDetailOnResponse: detailModel=%s", model);

						// Saved before binding so a later onResume after view recreation can
						// rebind the same model.
						me.detailModel = model;
						// The model goes into the arguments before bindOnCreate, then onPostCreate
						// and onResume follow in the order an activity would call them.
						FanfeedDetailCommonActivityFragmentAttachment.putExtra(me, model);
						commonAttachment.bindOnCreate(me, null);
						commonAttachment.onPostCreate(null);
						commonAttachment.onResume();
					}
				} catch (Exception e) {
					// Any failure while mapping or binding is printed and dropped, so the dialog
					// is already hidden and no error is shown to the user.
					e.printStackTrace();
				}
			}
			@Override
			public void FCTFeedDetailOnException(Exception e) {
				try {
					// Request failures are passed to the host's error display after the dialog is
					// hidden.
					Timber.e(e, "FCTFeedDetailOnException");
					if (getActivity() instanceof ModuleBaseActivity) {
						((ModuleBaseActivity)getActivity()).hideProgressDialog();
					}
					((ModuleBaseActivity)getActivity()).showError(e);
				} catch (Exception e1) {
					e1.printStackTrace();
				}
			}
			@Override
			public void FCTFeedDetailOnMentenance(BaseResponseBean response) {
				try {
					// Maintenance responses are passed whole to the host's maintenance display.
					Timber.d("FCTFeedDetailOnMentenance");
					if (getActivity() instanceof ModuleBaseActivity) {
						((ModuleBaseActivity)getActivity()).hideProgressDialog();
					}
					((ModuleBaseActivity)getActivity()).showMaintain(response);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
		// News details are always requested as the official feed type, keyed only by the article
		// number from the arguments.
		RequestHelper.requestFCTFeedDetail(
				argArticleNo,
				FeedType.OFFICIAL,
				listener);
	}

	/**
	 * 画像スクロール用viewPagerセットアップ
	 */
	private void setViewPager(FanfeedDetailModel detailModel) {
		// A fresh list on each call, so repeated setup never duplicates URLs; with fewer than two
		// thumbnails it stays empty and the pager is not wired.
		urls = new ArrayList<String>();
		List<ThumbnailsInfoModel> thumbInfo = detailModel.thumbnailsInfo();
		if (thumbInfo != null && !thumbInfo.isEmpty()) {
			if (thumbInfo.size() >= 2) {
				//ビューアに表示するイメージをセット
				for (int i = 0; i < thumbInfo.size(); i++) {
					urls.add(thumbInfo.get(i).thumbnail());
				}
				//画像タップで拡大表示
				FrameLayout player_ly = (FrameLayout) view.findViewById(R.id.fanfeed_detail_player_layout);
				// Tapping the photo area opens the overlay viewer; overlay is read at click time,
				// after it has been assigned below.
				player_ly.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						overlay.setVisibility(View.VISIBLE);
					}
				});
				//ビューア閉じるボタン
				overlay = (RelativeLayout) view.findViewById(R.id.fanfeed_detail_overlay);
				closeBtn = (ImageView) view.findViewById(R.id.fanfeed_detail_close_btn);
				closeBtn.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						overlay.setVisibility(View.GONE);
					}
				});
				//次へ戻へボタン―
				prevBtn = (ImageView) view.findViewById(R.id.fanfeed_detail_view_prev);
				prevBtn.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						// Steps back with wrap-around: with 3 images, index 0 becomes 2; this
						// direction scrolls smoothly.
						int index = viewPager.getCurrentItem();
						index = index - 1;
						if (index < 0) {
							index = urls.size() - 1;
						}
						viewPager.setCurrentItem(index, true);
					}
				});
				nextBtn = (ImageView) view.findViewById(R.id.fanfeed_detail_view_next);
				nextBtn.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						// Steps forward with wrap-around: with 3 images, index 2 becomes 0.
						int index = viewPager.getCurrentItem();
						index = index + 1;
						if (index >= urls.size()) {
							index = 0;
						}
						viewPager.setCurrentItem(index);
					}
				});
				page = (TextView) view.findViewById(R.id.fanfeed_detail_view_page);
				//viewPager
				FanfeedDetailPagerAdapter adapter = new FanfeedDetailPagerAdapter(
						getActivity(),
						urls,
						((TenantApplication)getActivity().getApplication()).getRequestQueue());
				viewPager = (LoopNetworkImageViewPager) view.findViewById(R.id.fanfeed_detail_view_pager);
				viewPager.setOnTouchListener(new View.OnTouchListener() {
					@Override
					public boolean onTouch(View view, MotionEvent event) {
						// Stops parent views from intercepting the gesture so horizontal swipes
						// reach the pager; returning false lets the pager still handle the event.
						view.getParent().requestDisallowInterceptTouchEvent(true);
						return false;
					}
				});
				viewPager.setAdapter(adapter);
				// The first page is labelled directly; later pages are labelled by onPageSelected
				// once this fragment is the listener.
				page.setText("1 / " + String.valueOf(urls.size()));
				viewPager.setOnPageChangeListener(this);
				viewPager.setCurrentItem(0);
			}
		}
	}

	@Override
	public void onPageScrolled(int i, float v, int i1) {
	}

	@Override
	public void onPageSelected(int position) {
		// Converts the zero-based position to a one-based label: position 1 of 3 images shows "2 /
		// 3".
		page.setText(String.valueOf(position + 1) + " / " + String.valueOf(urls.size()));
	}

	@Override
	public void onPageScrollStateChanged(int i) {

	}
}
