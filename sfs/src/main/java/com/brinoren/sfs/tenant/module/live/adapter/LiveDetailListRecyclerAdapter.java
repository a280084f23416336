/*
 * Builds the rows of a live detail list from one response bean: an optional purchase button row, a
 * detail text row, an optional banner image row, then one row per story. setData fills
 * rowSectionTypeList and the per-section counts in row order. getItemViewType reads that list,
 * onCreateViewHolder inflates the matching layout and onBindViewHolder fills it from mDataAttr or
 * the story list. Taps go to the listener from setOnItemClickListener, with the tapped section's
 * ON_TAP value as the id argument. setNowDate must run before story rows are bound or
 * getStandbyScreenDeliveryMode is called, and that method picks the story index later read by
 * setStandbyScreenImage and getStandbyLiveStoryInfo.
 */
package com.brinoren.sfs.tenant.module.live.adapter;

import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.brinoren.sfs.libapi.bean.response.renewal.LiveDetailV2ResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.LiveDetailV2ResponseBean.live_story_info;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.app.activity.renewal.GlobalNaviActivity;
import com.brinoren.sfs.tenant.common.ui.customview.CustomImageLoaderView;
import com.brinoren.sfs.tenant.module.base.util.RenewalUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import timber.log.Timber;

/**
 * Row state lives in rowSectionTypeList and the four *_NUM counts, which setData rebuilds together
 * so that getItemCount equals the list size.
 */
public class LiveDetailListRecyclerAdapter extends RecyclerView.Adapter<LiveDetailListRecyclerAdapter.ViewHolder> {
	//セクション
	private final int               PACK_PURCHASE_SECTION = 0;// パック購入セクション
	/**
	 * These values, with PACK_PURCHASE_SECTION above as 0, are the view types stored in
	 * rowSectionTypeList and handed back to onCreateViewHolder as viewType.
	 */
	private final int               DETAIL_SECTION = 1;// 詳細セクション
	private final int               MRB_SECTION = 2;// メンバーシップボタン
	private final int               STORY_LIST_SECTION = 3;// 限定動画リストセクション

	//セクションセル数
	private int PACK_PURCHASE_SECTION_NUM = 0;// パック購入セクション
	/**
	 * Each count is 0 or 1 except the story count; onBindViewHolder subtracts the first three from
	 * a position to get the story index.
	 */
	private int DETAIL_SECTION_NUM = 0;// 詳細セクション
	private int MRB_SECTION_NUM = 0;// メンバーシップ
	private int STORY_LIST_SECTION_NUM = 0;// 限定動画リストセクション

	/**
	 * One entry per row in display order; null until the first setData.
	 */
	private ArrayList<Integer>    rowSectionTypeList = null;
	private Context mContext = null;
	private List<LiveDetailV2ResponseBean.live_story_info> liveStoryInfoList = new ArrayList<live_story_info>(0);
	/**
	 * Set by setData; binding purchase and detail rows reads it, so setData must come before any
	 * bind.
	 */
	LiveDetailV2ResponseBean.DataAttr mDataAttr = null;//APIデータ格納

	private ImageLoader mImageLoader;

	/**
	 * Sent as the id argument of onItemClick; each is its section's view type plus one.
	 */
	public static final int             ON_TAP_PACK_PURCHASE_SECTION = 1;// タップされたセクションの値（パック購入セクション）
	public static final int             ON_TAP_DETAIL_SECTION        = 2;// タップされたセクションの値（詳細詳細セクション）
	public static final int             ON_TAP_MRB_SECTION           = 3;// タップされたセクションの値（メンバーシップメニュー）
	public static final int             ON_TAP_STORY_LIST_SECTION        = 4;// タップされたセクションの値（限定動画リスト）

	//イベントリスナー
	protected AdapterView.OnItemClickListener listener = null;

	/**
	 * Index into liveStoryInfoList picked by getStandbyScreenDeliveryMode; stays 0 until that
	 * method finds a story.
	 */
	private int currentStandbyID = 0;//動画配信待機中画面に使用するストーリーのインデックスを格納

	/**
	 * Reference time for checkScheduleText and checkScheduleDate, which call compareTo on it, so
	 * it must be set through setNowDate first.
	 */
	private Date mDate;//モジュール読込時の日付

	//会員登録バナー画像パス

	private String              mSubscriptionImagePath = "";

	//コンストラクタ
	public LiveDetailListRecyclerAdapter(Context context) {
		super();
		mContext = context;

		// The context must be a GlobalNaviActivity, because of this cast; its TenantApplication
		// supplies the Volley ImageLoader used for banner and story images.
		TenantApplication app = (TenantApplication) ((GlobalNaviActivity) mContext).getApplication();
		mImageLoader = app.getImageLoader();

	}

	// セクションタイプ返す用のメソッド
	// getItemViewTypeの戻り値がonCreateViewHolderの第二引数に割り振られる
	@Override
	public int getItemViewType(int position) {
		Timber.d("getItemViewType start position :: " + position);
		// If rowSectionTypeList is null or position is outside it, the exception is swallowed and
		// the row is treated as a story row (3).
		int sectionType = 3;
		try {
			sectionType = rowSectionTypeList.get(position);
		} catch (Exception e) {

		}
		return sectionType;
	}

	// デフォルトで親のサイズにセットされ、ViewHolderをRecyclerViewが生成。
	// メソッドを呼び出した際に、ViewTypeを返されるのでそのViewTypeに応じて
	// ViewHolderを返す
	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		Timber.d("onCreateViewHolder start viewType :: " + viewType);
		// Each view type inflates its own layout, and ViewHolder picks its group field from that
		// layout's root id; a viewType outside 0..3 returns null.
		if(viewType == PACK_PURCHASE_SECTION) {
			return new ViewHolder(LayoutInflater.from(parent.getContext())
									  .inflate(R.layout.list_row_module_webcontents_base_list, parent, false));
		}
		if(viewType == DETAIL_SECTION) {
			return new ViewHolder(LayoutInflater.from(parent.getContext())
									  .inflate(R.layout.list_row_module_live_details, parent, false));
		} else if(viewType == MRB_SECTION) {
			return new ViewHolder(LayoutInflater.from(parent.getContext())
									  .inflate(R.layout.list_row_module_member_registration_banner, parent, false));
		} else if(viewType == STORY_LIST_SECTION) {
			return new ViewHolder(LayoutInflater.from(parent.getContext())
									  .inflate(R.layout.list_row_module_live_detail_story_list, parent, false));
		}
		return null;
	}

	//セルに値を設定する メソッド
	@Override
	public void onBindViewHolder(final ViewHolder holder, final int position) {
		Timber.d("onBindViewHolder start position :: " + position);
		if(getItemViewType(position) == PACK_PURCHASE_SECTION) {
			int width;
			// The button is recreated on every bind, so earlier children are removed first to keep
			// a single button in the row.
			holder.purchaseGroup.removeAllViews();

			ViewGroup.MarginLayoutParams buttonLayout = (ViewGroup.MarginLayoutParams) holder.purchaseGroup.getLayoutParams();
			buttonLayout.topMargin = RenewalUtil.convertDpToPx(mContext, 8);
			buttonLayout.bottomMargin = RenewalUtil.convertDpToPx(mContext, 8);
			holder.purchaseGroup.setLayoutParams(buttonLayout);

			Button button = new Button(mContext);
			WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
			Point size = RenewalUtil.getDisplaySize(wm, mContext);
			// The button is half the display width, centred; for example, a 1080 px wide display
			// gives a 540 px button.
			width = size.x;

			button.setTextColor(ContextCompat.getColor(mContext, R.color.COL_WHITE));
			FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(width / 2, ViewGroup.LayoutParams.MATCH_PARENT);
			param.gravity = Gravity.CENTER_HORIZONTAL;
			button.setLayoutParams(param);

			GradientDrawable drawable = new GradientDrawable();
			drawable.setCornerRadius(RenewalUtil.convertDpToPx(mContext, 30));
			drawable.setColor(ContextCompat.getColor(mContext, R.color.COL_TAB_TEXT_S));

			// setBackground exists only from API 16, so older versions fall back to
			// setBackgroundDrawable.
			if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
				button.setBackground(drawable);
			} else {
				button.setBackgroundDrawable(drawable);
			}

			//購入済みの場合はボタンを非活性にする
			if (mDataAttr.getPurchased() == 1) {
				button.setText("購入済み");
				button.setEnabled(false);
			} else {
				button.setText("購入する" + "\n" + mDataAttr.getSales_info().getPrice_text());

				button.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Position is -1 here and the id carries ON_TAP_PACK_PURCHASE_SECTION;
						// setOnItemClickListener must have been called before the button can be
						// tapped.
						listener.onItemClick(null, holder.purchaseGroup, -1, ON_TAP_PACK_PURCHASE_SECTION);
					}
				});
			}

			holder.purchaseGroup.addView(button);

		} else if(getItemViewType(position) == DETAIL_SECTION) {
			//タイトル
			TextView title = holder.detailsGroup.findViewById(R.id.live_details_title);
			// The detail row only sets these three texts from mDataAttr and gets no click handler.
			title.setText(mDataAttr.getTitle());

			//キャプション
			TextView caption = holder.detailsGroup.findViewById(R.id.live_details_caption);
			caption.setText(mDataAttr.getCaption());
			//コピーライト
			TextView copyright = holder.detailsGroup.findViewById(R.id.live_details_copyright);
			copyright.setText(mDataAttr.getCopyright_text());

		} else if(getItemViewType(position) == MRB_SECTION) {

			CustomImageLoaderView imageView = holder.memberGroup.findViewById(R.id.memberRegistrationImage);
			imageView.setImageUrl(mSubscriptionImagePath, mImageLoader);

			int width;
			int height;

			WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
			Point size = RenewalUtil.getDisplaySize(wm, mContext);
			int imageWidthMargin = RenewalUtil.convertDpToPx(mContext, 24);
			width = size.x - (imageWidthMargin * 2);
			// The banner keeps 16:9 inside a 24 dp margin on each side; at 3x density on a 1080 px
			// display the margin is 72 px, width 1080 - 144 = 936 and height 936 * 9 / 16 = 526
			// after integer division.
			height = width * 9 / 16;

			FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(width, height);
			param.gravity = Gravity.CENTER;
			imageView.setLayoutParams(param);
			imageView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Unlike the purchase button, the banner passes its adapter position along
					// with ON_TAP_MRB_SECTION.
					listener.onItemClick(null, holder.memberGroup, position, ON_TAP_MRB_SECTION);
				}
			});

			holder.memberGroup.setBackgroundColor(ContextCompat.getColor(mContext, R.color.COL_HMENU_BASE));

		} else if(getItemViewType(position) == STORY_LIST_SECTION) {
			Timber.d(" holder.storyGroup :: " + holder.storyGroup);
			// The story index is the position minus the rows above the stories; with purchase,
			// detail and banner rows present, position 3 maps to story 0.
			live_story_info mSotryInfo = liveStoryInfoList.get(position - PACK_PURCHASE_SECTION_NUM - DETAIL_SECTION_NUM - MRB_SECTION_NUM);

			//imageview
			NetworkImageView net_thumbnail_imageview = holder.storyGroup.findViewById(R.id.live_detail_story_image_view);

			String url = mSotryInfo.getImage_url();

			// A null or empty URL passes null, which clears any image a recycled view still shows.
			if (url != null && url.length() != 0) {
				net_thumbnail_imageview.setImageUrl(url, mImageLoader);
			} else {
				net_thumbnail_imageview.setImageUrl(null, mImageLoader);
			}

			//配信スケジュール
			TextView header_deliveryScheduleTextview = holder.storyGroup.findViewById(R.id.live_detail_story_schedule_text);
			// Label depends on mDate: ended, live, or the raw start string with a scheduled
			// suffix.
			String deliverySchedule = checkScheduleText(mSotryInfo.getLive_start_date(), mSotryInfo.getLive_end_date());
			header_deliveryScheduleTextview.setText(deliverySchedule);

			//コンテンツタイトル
			TextView header_titleTextview = holder.storyGroup.findViewById(R.id.live_detail_story_title_text);
			String title = mSotryInfo.getTitle();
			header_titleTextview.setText(title);

		}
	}

	//ViewHolder
	public static class ViewHolder extends RecyclerView.ViewHolder {
		public ViewGroup purchaseGroup;//パック購入
		public ViewGroup detailsGroup;//詳細セクション
		public ViewGroup memberGroup;//メンバーシップセクション
		public ViewGroup storyGroup;//限定動画リストセクション

		// コンストラクタのviewは各行のルートビュー
		public ViewHolder(View view) {
			// Only the field matching the root view's id is set and the others stay null, so
			// onBindViewHolder reads only the group for the row's own type.
			super(view);


			// ビューのIDをチェックし、目的のViewGroupを取得する
			if (view.getId() == R.id.webcontents_base_row) {
				purchaseGroup = (ViewGroup) view;
			} else if (view.getId() == R.id.live_details_base_layout) {
				detailsGroup = (ViewGroup) view;
			} else if (view.getId() == R.id.member_registration_row) {
				memberGroup = (ViewGroup) view;
			} else if (view.getId() == R.id.live_detail_story_base_layout) {
				storyGroup = (ViewGroup) view;
			}
		}
	}

	//セルのListを返す
	@Override
	public int getItemCount() {
		Timber.d("getItemCount start DETAIL_SECTION_NUM :: " + DETAIL_SECTION_NUM + " STORY_LIST_SECTION_NUM :: " + STORY_LIST_SECTION_NUM);
		// Equals rowSectionTypeList.size() after setData, and 0 before the first call.
		return PACK_PURCHASE_SECTION_NUM + DETAIL_SECTION_NUM + MRB_SECTION_NUM + STORY_LIST_SECTION_NUM;
	}

	public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		this.listener = listener;
	}

	/**
	 * 表示データをセットする
	 */
	public void setData(LiveDetailV2ResponseBean.DataAttr data, String url) {
		// Rows are rebuilt in fixed order: the purchase row only when sales type is 3 and
		// purchasable is 1, the detail row always, the banner row only for a non-empty url, then
		// one row per story.
		Timber.d("setData start :: ");
		if(rowSectionTypeList==null) {
			rowSectionTypeList = new ArrayList<Integer>(0);
		} else {
			// Clearing instead of appending keeps rows from an earlier call from staying in the
			// list.
			rowSectionTypeList.clear();
		}
		if(data.getSales_type() == 3 && data.getSales_info().getPurchasable() == 1){
			rowSectionTypeList.add(PACK_PURCHASE_SECTION);
			PACK_PURCHASE_SECTION_NUM = 1;
		} else {
			PACK_PURCHASE_SECTION_NUM = 0;
		}
		rowSectionTypeList.add(DETAIL_SECTION);
		DETAIL_SECTION_NUM = 1;


		mSubscriptionImagePath = url;
		// url must be non-null because length() is called on it; an empty string leaves the banner
		// row out.
		if(mSubscriptionImagePath.length() > 0) {
			rowSectionTypeList.add(MRB_SECTION);
			MRB_SECTION_NUM = 1;
		} else {
			MRB_SECTION_NUM = 0;
		}

		if(liveStoryInfoList==null) {
			liveStoryInfoList = new ArrayList<live_story_info>(0);
		} else {
			liveStoryInfoList.clear();
		}

		live_story_info[] stories = data.getStory_list();
		// The story array must be non-null; each story adds both a list entry and a
		// STORY_LIST_SECTION row, keeping the two in step.
		for(int i=0 ; i<stories.length; i++) {
			liveStoryInfoList.add(stories[i]);
			rowSectionTypeList.add(STORY_LIST_SECTION);
		}
		STORY_LIST_SECTION_NUM = liveStoryInfoList.size();

		mDataAttr = data;

		for(int i=0 ; i<rowSectionTypeList.size(); i++) {
			Timber.d("setData rowSectionTypeList.get("+ i +") :: " + rowSectionTypeList.get(i));
		}
		Timber.d("setData end rowSectionTypeList.size() :: " + rowSectionTypeList.size());
	}

	/**
	 * 動画待機中画面用のネットワークイメージにセットする
	 * @param mNetworkImageView
	 */
	public void setStandbyScreenImage(NetworkImageView mNetworkImageView) {
		// An image is loaded only when the index is inside the list and the story has a non-empty
		// URL; otherwise the view keeps what it showed.
		if(liveStoryInfoList != null) {
			if (liveStoryInfoList.size() > currentStandbyID && currentStandbyID >= 0) {
				live_story_info info = liveStoryInfoList.get(currentStandbyID);
				if (info != null) {
					String imageUrl = info.getImage_url();
					if(imageUrl != null && imageUrl.length() != 0){
						mNetworkImageView.setImageUrl(imageUrl, mImageLoader);
					}
				}
			}
		}
	}

	/**
	 * 動画待機中画面用のネットワークイメージに設定する画像の配信モード（2:配信終了 1:配信中 0:配信予約待ち -1:該当なし）
	 * @return
	 */
	public int getStandbyScreenDeliveryMode() {
		int deliveryMode = -1;//該当なし
		int currentID = 0;//配信中、配信予定のストーリーのインデックス
		// Stories are sorted into waiting (0), live (1) and ended (2) groups by checkScheduleDate,
		// then one group is chosen in the order live, waiting, ended.
		if(liveStoryInfoList==null || liveStoryInfoList.isEmpty()) {
			return -1;
		} else {
			ArrayList<Integer> waitIDList = new ArrayList<Integer>(0);//配信準備中
			ArrayList<Integer> ingIDList = new ArrayList<Integer>(0);//配信中

			ArrayList<Integer> beforeIDList = new ArrayList<Integer>(0);//配信完了

			for(int i=0; i<liveStoryInfoList.size(); i++) {
				live_story_info info = liveStoryInfoList.get(i);
				int deliveryIngNum = checkScheduleDate(info.getLive_start_date(), info.getLive_end_date());
				if(deliveryIngNum == 0){// 配信準備中
					waitIDList.add(i);
				}else if (deliveryIngNum == 1){// 配信中
					ingIDList.add(i);
				}else if (deliveryIngNum == 2){ // 配信後/アーカイブ
					beforeIDList.add(i);
				}
			}

			Date comDate = null;//比較する日付を保持
			// Among live stories the latest start wins, and since ret <= 0 also replaces, a tie
			// goes to the later index. Example with mDate 12:00: A 10:00-11:00 is ended, B
			// 11:00-13:00 and C 11:30-14:00 are live; B is taken first, C then compares as later,
			// so currentID becomes C and the mode is 1.
			if(ingIDList.size() > 0) {//配信中がある場合
				if (ingIDList.size() == 1) {
					currentID = ingIDList.get(0);
				} else {// 配信中が複数
					for (int k = 0; k < ingIDList.size(); k++) {
						int sotryIndex = ingIDList.get(k);
						live_story_info storyInfo = liveStoryInfoList.get(sotryIndex);

						if(comDate == null){//最初のループは比較するものがないのでそのままセット
							// The Date(String) constructor parses the text through Date.parse and
							// throws IllegalArgumentException on text it cannot read.
							comDate = new Date(storyInfo.getLive_start_date());
							currentID = sotryIndex;
						} else {
							Date cDate = new Date(storyInfo.getLive_start_date());
							int ret = comDate.compareTo(cDate);
							if(ret <= 0) {//比較して配信開始時間が新しいものを取得
								comDate = cDate;
								currentID = sotryIndex;
							}
						}
					}
				}
				deliveryMode = 1;//配信中
			}
			else if(waitIDList.size() > 0) {//配信準備中がある場合
				if(waitIDList.size() == 1) {
					currentID = waitIDList.get(0);
				}
				else {// 配信準備中が複数
					for(int k = 0; k<waitIDList.size(); k++) {
						int sotryIndex = waitIDList.get(k);
						live_story_info storyInfo = liveStoryInfoList.get(sotryIndex);

						if (comDate == null) {//最初のループは比較するものがないのでそのままセット
							comDate = new Date(storyInfo.getLive_start_date());
							currentID = sotryIndex;
						} else {
							Date cDate = new Date(storyInfo.getLive_start_date());
							int ret = comDate.compareTo(cDate);
							// Here ret >= 0 keeps the earliest start, so the next waiting
							// broadcast is picked, with ties going to the later index.
							if (ret >= 0) {//比較して配信開始時間が古いものを取得
								comDate = cDate;
								currentID = sotryIndex;
							}
						}
					}
				}
				deliveryMode = 0;//配信予約待ち
			}else if(beforeIDList.size() > 0){//配信後がある場合
				if(beforeIDList.size() == 1) {
					currentID = beforeIDList.get(0);
				} else {// 配信後が複数
					for(int k = 0; k<beforeIDList.size(); k++) {
						int sotryIndex = beforeIDList.get(k);
						live_story_info storyInfo = liveStoryInfoList.get(sotryIndex);

						if (comDate == null) {//最初のループは比較するものがないのでそのままセット
							comDate = new Date(storyInfo.getLive_start_date());
							currentID = sotryIndex;
						} else {
							Date cDate = new Date(storyInfo.getLive_start_date());
							int ret = comDate.compareTo(cDate);
							// Among ended stories the latest start wins, as with live ones.
							if (ret <= 0) {//比較して配信開始時間が新しいものを取得
								comDate = cDate;
								currentID = sotryIndex;
							}
						}
					}
				}
				deliveryMode = 2;//配信終了
			} else {
				return -1;
			}
		}
		// Reached only when a group was chosen; the empty-list return leaves currentStandbyID
		// unchanged.
		currentStandbyID = currentID;
		Timber.d("getStandbyScreenDeliveryMode deliveryMode :: " + deliveryMode + " currentStandbyID :: " + currentStandbyID);
		return deliveryMode;
	}

	/**
	 * モジュール読み込み時点の日付をセット
	 * @param date
	 */
	public void setNowDate(Date date) {
		mDate = date;
	}

	private String checkScheduleText(String startDate, String endDate) {
		// Same order of checks as checkScheduleDate but returns label text; mDate at or after the
		// end wins over the start check, so a moment equal to both end and start is labelled
		// ended.
		Date sDate = new Date(startDate);
		Date eDate = new Date(endDate);

		// 配信終了時間と比較して、配信終了時間が前の場合、配信終了とする。
		int ret = mDate.compareTo(eDate);
		Timber.d("checkScheduleText mDate :: " + mDate + " endDate :: " + eDate + " ret :: " + ret);
		if(ret >= 0) {
			return "配信終了";
		}
		else {
			// 配信終了ではない場合は配信開始時間と比較して、リアルタイム配信中か配信予約中かを設定する。
			// 配信終了時間と同じ&配信開始時間の場合は配信開始時間が基準となる。
			ret = mDate.compareTo(sDate);
			Timber.d("checkScheduleText mDate :: " + mDate + " startDate :: " + sDate + " ret :: " + ret);
			if(ret >=0) {
				return "配信中";
			}
			else {
				return startDate + " 配信開始予定";
			}
		}
	}

	/**
	 * Returns 2 when mDate is at or after the end, else 1 when at or after the start, else 0; for
	 * 10:00 to 11:00, mDate 10:00 gives 1 and 11:00 gives 2.
	 */
	private int checkScheduleDate(String startDate, String endDate) {
		Date sDate = new Date(startDate);
		Date eDate = new Date(endDate);

		int deliveryIngNum = 0;
		// 配信終了時間と比較して、配信終了時間が前の場合、配信終了とする。
		int ret = mDate.compareTo(eDate);
		int ret2 = mDate.compareTo(sDate);
		if(ret >= 0) {
			deliveryIngNum = 2;
		}
		else {
			// 配信終了ではない場合は配信開始時間と比較して、リアルタイム配信中か配信予約中かを設定する。
			// 配信終了時間と同じ&配信開始時間の場合は配信開始時間が基準となる。
			if (ret2 >= 0) {
				deliveryIngNum = 1;
			}
			else {
				deliveryIngNum = 0;
			}
		}

		return deliveryIngNum;
	}

	/**
	 * 現在の動画待機中画面のストーリーのインデックスを取得
	 * @return
	 */
	public int getCurrentStandbyID() {
		return currentStandbyID;
	}

	/**
	 * 現在動画待機画面にセットしている限定動画情報を取得
	 * @return
	 */
	public live_story_info getStandbyLiveStoryInfo() {
		if(liveStoryInfoList!=null){
			// Returns the story at the index picked by getStandbyScreenDeliveryMode; the list must
			// hold an entry at that index, or get throws IndexOutOfBoundsException.
			return liveStoryInfoList.get(currentStandbyID);
		}
		return null;
	}

	/**
	 * 限定動画一覧での再生に必要なAPIデータを取得する
	 * @return
	 */
	public LiveDetailV2ResponseBean.DataAttr getLiveDetailV2ResponseBeanData(){
		// Null until the first setData.
		return mDataAttr;
	}
}
