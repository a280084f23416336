/*
 * Binds a list of feed_info posts into timeline or detail rows: each getViewInner call inflates a
 * row and fills the nickname, date, counts, icon strips, link rows, body text and tags, and sends
 * every tappable part to one OnItemPartsClickListener along with the row position. Collapsible
 * bodies depend on three parallel lists: feedInfoDatas, bodyOpendList and bodyTextHeightList.
 * setData and addData keep them the same length. A global-layout pass measures each body, and
 * ResizeAnimation moves it between a three-line height and its full height. Read marks are stored
 * in the "UnreadReadMarkData" preferences, keyed by article number with the post date as the
 * value, and a post that later arrives with a newer date turns unread again. The setters for
 * membership number, display type, draft flag and following users are read on every bind, so they
 * must be called before rows are drawn.
 */
package com.brinoren.sfs.tenant.module.fanfeed.renewal.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.brinoren.sfs.libapi.bean.renewal.data.attachment_contents_info;
import com.brinoren.sfs.libapi.bean.renewal.data.contents_link_info;
import com.brinoren.sfs.libapi.bean.renewal.data.extenal_link_info;
import com.brinoren.sfs.libapi.bean.renewal.data.fannews_link_info;
import com.brinoren.sfs.libapi.bean.renewal.data.feed_info;
import com.brinoren.sfs.libapi.bean.renewal.data.hash_tag_info;
import com.brinoren.sfs.libapi.bean.renewal.data.internal_link_info;
import com.brinoren.sfs.libapi.bean.renewal.data.thumbnail_info;
import com.brinoren.sfs.libapi.bean.renewal.data.user_info;
import com.brinoren.sfs.libapi.bean.renewal.data.web_contents_link_info;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.common.tracker.TrackingManager;
import com.brinoren.sfs.tenant.module.base.adapter.ModuleBaseAdapter;
import com.brinoren.sfs.tenant.module.base.util.RenewalUtil;
import com.brinoren.sfs.tenant.module.base.util.StringUtil;
import com.brinoren.sfs.tenant.module.fanfeed.customview.renewal.UnreadReadMarkView;
import com.brinoren.sfs.tenant.module.fanfeed.renewal.customview.HorizontalIconListView;
import com.brinoren.sfs.tenant.module.fanfeed.renewal.customview.HorizontalTagListView;
import com.brinoren.sfs.tenant.module.fanfeed.renewal.customview.ThumbnailCustomView;
import com.brinoren.sfs.tenant.module.fanfeed.renewal.fragment.FeedTimeLineFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import timber.log.Timber;

/**
 * Rows come from the Inner methods of ModuleBaseAdapter. Row state that outlives a binding (open
 * or closed, measured height, translation choice, shared thumbnail height) is held in adapter
 * fields indexed by position, because every row view is rebuilt from scratch on each bind.
 */
public class TimelineListAdapter extends ModuleBaseAdapter {

	/**
	 * 本文開閉アニメーション終了のリスナー
	 */
	public interface OnAnimEndListener {
		/**
		 * Called once ResizeAnimation reaches interpolated time 1. The listeners built in
		 * getViewInner use it to switch the "more" label and the link rows only after the height
		 * change has finished.
		 */
		void onEnd() ;
	}

	/**
	 * 行内の各部品がタップされた時のリスナー
	 */
	public interface OnItemPartsClickListener {
		/**
		 * Receives the whole post rather than a link object, because the generic link's uri and
		 * label are fields of feed_info itself.
		 */
		void onAnyLinksClick(View view, TimelineListAdapter adapter, int position, feed_info feedInfo);

		void onCommentUserClick(View view, TimelineListAdapter adapter, int position, feed_info feedInfo);

		void onContentsLinksClick(View view, TimelineListAdapter adapter, int position, contents_link_info linkInfo);

		/**
		 * getViewInner calls this with "viewfeed" when a body tap hits a post that
		 * RenewalUtil.checkDispFeed rejects for the current membership number. The body is then
		 * left unchanged.
		 */
		void onDispInappbillingInduce(String induceType);

		void onDoCommentClick(View view, TimelineListAdapter adapter, int position, feed_info feedInfo);

		/**
		 * Besides the post, it passes the tapped row's two like icons and its count TextView, the
		 * same views that getViewInner toggles from iine_flg.
		 */
		void onDoIineClick(View view, TimelineListAdapter adapter, int position, feed_info feedInfo, ImageView iineIconN, ImageView iineIconS,
				TextView iineCount);

		/**
		 * The link-object overload is the one the external-link rows call, once per inflated link
		 * child.
		 */
		void onExternalLinksClick(View view, TimelineListAdapter adapter, int position, extenal_link_info linkInfo);

		void onExternalLinksClick(View view, TimelineListAdapter adapter, int position, feed_info feedInfo);

		void onFannewsLinksClick(View view, TimelineListAdapter adapter, int position, fannews_link_info linkInfo);

		void onIineUserClick(View view, TimelineListAdapter adapter, int position, feed_info feedInfo);

		void onInternalLinksClick(View view, TimelineListAdapter adapter, int position, feed_info feedInfo);

		/**
		 * The link-object overload is the one the internal-link rows call, once per inflated link
		 * child.
		 */
		void onInternalLinksClick(View view, TimelineListAdapter adapter, int position, internal_link_info linkInfo);

		void onNickNameClick(View view, TimelineListAdapter adapter, int position, feed_info feedInfo);

		void onPhotoClick(View view, TimelineListAdapter adapter, int position, feed_info feedInfo, int photoIndex);

		void onPostContentsClick(View view, TimelineListAdapter adapter, int position, feed_info feedInfo);

		void onReportMenuClick(View view, TimelineListAdapter adapter, int position, feed_info feedInfo);

		void onSNSClick(View view, TimelineListAdapter adapter, int position, feed_info feedInfo);

		void onTagClick(View view, TimelineListAdapter adapter, int position, feed_info feedInfo, hash_tag_info hashTag);

		/**
		 * isTranslate is 1 when the position is mapped to 1 in mapIsTranslatables. isOrigin is 1
		 * when the position has no entry. Both are 0 when an entry holds any other value.
		 */
		void onTranslateClick(View view, TimelineListAdapter adapter, int position, feed_info feedInfo, int isTranslate, int isOrigin);

		void onUserIconClick(View view, TimelineListAdapter adapter, int position, feed_info feedInfo);

		void onWebContentsLinksClick(View view, TimelineListAdapter adapter, int position, web_contents_link_info linkInfo);
	}
	
	
	/**
	 * Animates a view's real layout height in a straight line from startHeight to startHeight +
	 * addHeight. A negative addHeight shrinks the view. Because it changes layout params instead
	 * of drawing a transform, the views below in the row reflow on every frame.
	 */
	public class ResizeAnimation extends Animation {
		private int addHeight = 0 ;
		private View targetView = null ;
		private int startHeight = 0 ;
		private OnAnimEndListener onAnimEndListener ;
		
        public ResizeAnimation(final View targetView, final int startHeight, final int addHeight, final OnAnimEndListener onAnimEndListener) {
        	this.targetView = targetView ;
        	this.startHeight = startHeight ;
        	this.addHeight = addHeight ;
        	this.onAnimEndListener = onAnimEndListener ;
            
            Timber.d("ResizeAnimation#ResizeAnimation() : " + "startHeight = " + startHeight + ", addHeight = " + addHeight);
        }
                      
        @Override
        public void initialize(final int width, final int height, final int parentWidth, final int parentHeight) {
        	super.initialize(width, height, parentWidth, parentHeight) ;
        }

        @Override
        public boolean willChangeBounds() {
            // Returning true tells the animation framework that the view's bounds change, which
            // fits the height edits made in applyTransformation.
            return true;
        }

        @Override
        protected void applyTransformation(final float interpolatedTime, final Transformation t) {
            // Example: startHeight 120, addHeight 280. At interpolatedTime 0.5 this gives 120 +
            // (int)140.0 = 260, and at 1.0 it gives 400. When closing, startHeight 400 and
            // addHeight -280 give 260 at the midpoint. The cast truncates toward zero.
            final int newHeight = this.startHeight + (int) ((float)this.addHeight * interpolatedTime)  ;

            Timber.d("ResizeAnimation#applyTransformation() : " + String.format("newHeight = %d, interpolatedTime = %f", newHeight, interpolatedTime)) ;

            // Setting the layout params height and then calling requestLayout is what actually
            // resizes the view. Without requestLayout the new height would not be applied until
            // some other layout pass happened.
            targetView.getLayoutParams().height = newHeight;
            targetView.requestLayout();
                        
            // The end callback fires from the frame whose interpolated time has reached 1, so the
            // final height is already set when the listener runs.
            if (interpolatedTime >= 1F) {
            	if (this.onAnimEndListener != null) {
            		this.onAnimEndListener.onEnd() ;
            	}
            }
        }
    }

	private LayoutInflater inflater;
	private Context context;

	private FeedTimeLineFragment feedTimeLineFragment;

	private ImageLoader imageLoader;
	/**
	 * Row position is the index into this list. setData stores the caller's list reference as it
	 * is, and addData appends to that same list.
	 */
	private List<feed_info> feedInfoDatas;
	/**
	 * -1 means not set. While it is -1 the report-menu block is skipped entirely. Otherwise it is
	 * compared with each post's membership number and passed to RenewalUtil.checkDispFeed when the
	 * body is tapped.
	 */
	private int membershipNumber = -1;
	public static final int DISP_TYPE_TIMELINE = 1;
	public static final int DISP_TYPE_DETAIL = 2;
	/**
	 * DISP_TYPE_TIMELINE enables the collapsible body and starts link rows hidden.
	 * DISP_TYPE_DETAIL shows link rows, hides the "more" label and sends a detail-view tracking
	 * event on each bind.
	 */
	private int dispType = DISP_TYPE_TIMELINE;
	/**
	 * When it is 1, the SNS, menu, count and like/comment action layouts are hidden on every row.
	 * The report menu also stays hidden even when its conditions hold.
	 */
	private int draftFlag = -1;
	
	/**
	 * 折り畳み本文の行数
	 */
	public static final int BODY_TEXT_CLOSED_LINE = 3;
	/**
	 * 本文開閉アニメーションの時間(ms)
	 */
	public static final int BODY_TEXT_OPEN_DURATION = 500;

	/**
	 * 折り畳み本文の高さ(px) ※本文の当該行数に応じて変動する
	 */
	private int bodyTextClosedLineHeight = 0;
	/**
	 * 本文の開閉状態リスト<br>
	 * true：開
	 * false：閉
	 */
	private List<Boolean> bodyOpendList;
	/**
	 * サムネイルの高さ
	 */
	private int thumbnailHeight = 0;
	/**
	 * 本文の高さリスト(px)<br>
	 * feedインデックスに対応する行毎にそれぞれの値が格納される
	 */
	private List<Integer> bodyTextHeightList;

	/**
	 * This single listener receives every part tap from every row.
	 */
	private OnItemPartsClickListener onItemPartsClickListener;
	
	/**
	 * Only the keys (membership numbers) are read, by checkFollowingUserPost. The values are not
	 * used in this class.
	 */
	private HashMap<Integer,String> followingUserList = null ;
	/**
	 * Stays -1 until setFollowingUserList is called. The value 5 turns on the star after the
	 * nickname, and the value is also passed to the tag strip.
	 */
	private int feedType = -1 ;

	/**
	 * A one-shot flag. The next getViewInner call marks its post as read and then clears the flag,
	 * so only one row is affected per setIsRead(true).
	 */
	private boolean isRead = false;

	/**
	 * Maps a row position to its translation state, where 1 means the translated text is shown. It
	 * is keyed by position, and neither setData nor addData clears it.
	 */
	public HashMap<Integer, Integer> mapIsTranslatables = new HashMap<>() ;

	/**
	 * The image loader comes from TenantApplication and is shared by every network image in the
	 * rows. All three parallel lists start empty, so they begin at the same length.
	 */
	public TimelineListAdapter(Context context){
		super(context) ;
		
		inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.context = context;
		imageLoader = ((TenantApplication)context.getApplicationContext()).getImageLoader();
		feedInfoDatas = new ArrayList<feed_info>();
		this.bodyOpendList = new ArrayList<Boolean>();
		this.bodyTextHeightList = new ArrayList<Integer>();
	}

	public void setOnItemPartsClickListener(OnItemPartsClickListener onItemPartsClickListener) {
		this.onItemPartsClickListener = onItemPartsClickListener;
	}

	/**
	 * Keeps a reference to the fragment on the new adapter. The fragment is not passed to the
	 * constructor.
	 */
	public static TimelineListAdapter createTimelineListAdapter(Context context, FeedTimeLineFragment feedTimeLineFragment){
		TimelineListAdapter adapter = new TimelineListAdapter(context);
		adapter.feedTimeLineFragment = feedTimeLineFragment;
		return adapter;
	}

	/**
	 * A new holder is built on every bind and is captured by that row's click closures. It is
	 * never stored as a view tag.
	 */
	public class ViewHolder{
		public RelativeLayout thumbnailLayout;
		public ThumbnailCustomView thumbnail;
		public NetworkImageView icon;
		public TextView nickname;
		public TextView article_date;
		public TextView iine_count;
		public TextView comment_count;
		public TextView body_text;
		public FrameLayout body_text_moresee;
		public TextView moresee_text;
		public UnreadReadMarkView unreadReadMarkView;
		public TextView translate_text;
	}

	@Override
	public int getCountInner() {
		// The row count is the feed list size. The two state lists must match it, or
		// onGlobalLayout skips the body setup.
		return feedInfoDatas.size();
	}

	@Override
	public Object getItemInner(int position) {
		return feedInfoDatas.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so ids shift whenever rows are inserted or removed.
		return position;
	}

	@Override
	public boolean isEnabled(int position) { 
		// No row is selectable as a whole. All interaction goes through the click listeners set on
		// the individual parts.
		return false;
	}

	// フィードリストの個別アイテム設定処理
	@Override
	public View getViewInner(int position, View convertView, ViewGroup parent) {
		// The convertView is kept in view so that the catch block still has something to return if
		// inflation throws.
		View view = convertView;
		try {
			final ViewHolder holder = new ViewHolder();

			// A fresh row is inflated on every call, so the link containers start empty and the
			// dynamically added link children are never doubled.
			view = inflater.inflate(R.layout.list_row_module_fanfeed_timeline, parent, false);
			
			// UI内部品の定数を設定
			holder.thumbnailLayout =  (RelativeLayout)view.findViewById(R.id.feed_list_item_caption_area);
			holder.thumbnail = (ThumbnailCustomView)view.findViewById(R.id.feed_list_item_thumbnail);
			holder.icon = (NetworkImageView)view.findViewById(R.id.feed_list_item_user_icon);
			holder.nickname = (TextView) view.findViewById(R.id.feed_list_item_nickname);
			holder.article_date = (TextView) view.findViewById(R.id.feed_list_item_article_date);
			holder.iine_count = (TextView) view.findViewById(R.id.feed_list_item_iine_count);
			holder.comment_count = (TextView) view.findViewById(R.id.feed_list_item_comment_count);
			holder.body_text = (TextView) view.findViewById(R.id.feed_list_item_summary);
			holder.body_text_moresee = (FrameLayout) view.findViewById(R.id.moresee_layout);
			holder.moresee_text = (TextView) view.findViewById(R.id.moresee_text);
			holder.translate_text = (TextView) view.findViewById(R.id.translate_text);
			holder.unreadReadMarkView = (UnreadReadMarkView) view.findViewById(R.id.feed_list_item_unread);

			// In draft mode these four layouts are hidden before any data is bound. Later code
			// attaches listeners to some of them but never makes them visible again.
			if(this.draftFlag == 1)
			{
				view.findViewById(R.id.fanfeed_detail_sns_button_layout).setVisibility(View.GONE);
				view.findViewById(R.id.fanfeed_detail_menu_button_layout).setVisibility(View.GONE);
				view.findViewById(R.id.iine_comment_count_layout).setVisibility(View.GONE);
				view.findViewById(R.id.iine_comment_do_layout).setVisibility(View.GONE);
			}

			// フィード情報を取得
			final feed_info fannewsInfo = feedInfoDatas.get(position);
			// フィード情報からサムネイルを取得し画像を設定する
			if(fannewsInfo.getThumbnails() == null){
				// A post with null thumbnails hides the whole caption area. An empty array is
				// still passed to the thumbnail view.
				holder.thumbnailLayout.setVisibility(View.GONE);
			}
			else{
				ThumbnailCustomView.OnThumbnailClickListener listner =
						new ThumbnailCustomView.OnThumbnailClickListener() {
					@Override
					public void onIconClick(View view, thumbnail_info thumbnailInfo, int photoIndex) {
						// Tapping a photo counts as opening the post, so the read mark is saved
						// and shown before the listener gets the photo index.
						setReadMarkArticle(holder.unreadReadMarkView, fannewsInfo.getArticle_no(), fannewsInfo.getArticle_date()) ;
						if (TimelineListAdapter.this.onItemPartsClickListener != null) {
							TimelineListAdapter.this.onItemPartsClickListener.onPhotoClick(view, TimelineListAdapter.this, position, fannewsInfo, photoIndex);
						}
					}
				};
				ThumbnailCustomView.OnThumbnailLayoutListener layoutListner = new ThumbnailCustomView.OnThumbnailLayoutListener() {
					@Override
					public void OnUpdateWidthHeight(FrameLayout.LayoutParams layoutParams) {
						// Shared by all rows. The last height reported by any thumbnail view
						// becomes the height passed to the next row's setThumbnailData call below.
						TimelineListAdapter.this.thumbnailHeight = layoutParams.height;
					}
				};
				holder.thumbnail.setThumbnailData(fannewsInfo.getThumbnails(), fannewsInfo.getContents(), imageLoader, listner, layoutListner, thumbnailHeight);
			}

			// 既読、未読の表示作成・設定
			if(!isRead)
			{
				// Normal mode only reads the stored state. confirmUpdateOfArticles may still
				// delete the stored entry when the post now has a newer date. In forced-read mode
				// the else branch writes the mark and clears isRead.
				boolean isReadMark = getReadMarkArticle(fannewsInfo.getArticle_no(), fannewsInfo.getArticle_date()) ;
		
				holder.unreadReadMarkView.changeUnreadRead(isReadMark);
			}
			else
			{
				// 既読として保存し既読マークを表示する
				setReadMarkArticle(holder.unreadReadMarkView, fannewsInfo.getArticle_no(), fannewsInfo.getArticle_date()) ;
				
				// 既読指定を解除する
				isRead = false;
			}

			// フィード情報からアイコン画像を取得し設定する
			holder.icon.setImageUrl(fannewsInfo.getIcon(), imageLoader);
			// Tapping the user icon forwards the tap without saving a read mark, unlike most other
			// parts of the row.
			holder.icon.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					TimelineListAdapter.this.onItemPartsClickListener.onUserIconClick(view, TimelineListAdapter.this, position, fannewsInfo);
				}
			});

			// フィード情報からニックネームを取得し設定する
			// フォロー中ユーザーの投稿はニックネームに★を付ける
			if (feedType != 5) {
				// Outside feedType 5, the nickname is never starred, whatever followingUserList
				// holds.
				holder.nickname.setText( RenewalUtil.getDispNickname(context, fannewsInfo));
			} else if (checkFollowingUserPost(fannewsInfo.getMembership_number())) {				
			
				// Spannableオブジェクトを用意
	            SpannableStringBuilder spannable = new SpannableStringBuilder();
	            // Example with the name "Ab": the text becomes "Ab ★", of length 4. The name color
	            // covers 0..3 (the name plus the space), the star color covers 3..4, and bold
	            // covers 0..4. The offsets assume the star is a single char at the end.
	            spannable.append(RenewalUtil.getDispNickname(context, fannewsInfo)).append(" ★");
	            // ★以外文字色を変更
	            ForegroundColorSpan nameColorSpan = new ForegroundColorSpan(ContextCompat.getColor(context,R.color.COL_TIMELINE_TEXT_NAME));
	            spannable.setSpan(nameColorSpan, 0, spannable.length() - 1, 0);
	            // ★文字色を変更
	            ForegroundColorSpan starColorSpan = new ForegroundColorSpan(Color.argb(0xff, 0xff, 0xca, 0x18));
	            spannable.setSpan(starColorSpan, spannable.length() - 1, spannable.length(), 0);
	            // 全体を太字にする
				StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
				// The bold span covers the full text, including the star, after both color spans
				// have been set.
				spannable.setSpan(boldSpan, 0,  spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				// spannableをtextViewにセット
	            holder.nickname.setText(spannable);
				
			}else{
				holder.nickname.setText( RenewalUtil.getDispNickname(context, fannewsInfo));
			}
			// ニックネームクリック時の処理
			holder.nickname.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					TimelineListAdapter.this.onItemPartsClickListener.onNickNameClick(view, TimelineListAdapter.this, position, fannewsInfo);
				}
			});

			// フィード情報から投稿日を取得、日付に変換し設定する
			String dispDateString = StringUtil.convertPrettifyDate(context, fannewsInfo.getArticle_date(), "yyyy/MM/dd HH:mm:ss");
			// Article dates are expected in the "yyyy/MM/dd HH:mm:ss" pattern, the same pattern
			// confirmUpdateOfArticles parses when comparing read marks.
			holder.article_date.setText(dispDateString);
			// Only iine_flg 1 swaps in the selected like icon. Any other value keeps the icons as
			// the layout defines them.
			if(fannewsInfo.getIine_flg() == 1)
			{
				view.findViewById(R.id.iine_do_icon_n).setVisibility(View.GONE);
				view.findViewById(R.id.iine_do_icon_s).setVisibility(View.VISIBLE);
			}

			// フィード情報からいいね数を取得し設定する
			holder.iine_count.setText(String.valueOf(fannewsInfo.getIine_count()));
			// いいねユーザーリストを設定する
			List<HorizontalIconListView.IconData> iineItems = new ArrayList<>() ;
			// A null or empty user array still sends an empty list to the strip, so the strip is
			// always given data. Each icon carries only its image url.
			user_info[] iineItemsArray = fannewsInfo.getIine_users() ;
			if (iineItemsArray != null) {
				if (iineItemsArray.length > 0) {
					for(int i = 0 ; i < iineItemsArray.length ; i++) {
						iineItems.add(new HorizontalIconListView.IconData(iineItemsArray[i].getIcon(),
								null, null, 1, TimelineListAdapter.this.context)) ;
					}
				}
			}
			HorizontalIconListView iineList = (HorizontalIconListView)view.findViewById(R.id.iine_user_icon_layout);
			iineList.setListData(iineItems,imageLoader);
			
			// フィード情報からコメント数を取得し設定する
			holder.comment_count.setText(String.valueOf(fannewsInfo.getComment_count()));
			// コメントユーザーリストを設定する
			List<HorizontalIconListView.IconData> commentItems = new ArrayList<>() ;
			// Same pattern as the like strip: one icon per comment user, and an empty list when
			// there are none.
			user_info[] commentItemArray = fannewsInfo.getComment_users();
			if (commentItemArray != null) {
				if (commentItemArray.length > 0) {
					for(int i = 0 ; i < commentItemArray.length ; i++) {
						commentItems.add( new HorizontalIconListView.IconData(commentItemArray[i].getIcon(),
								null, null, 1, TimelineListAdapter.this.context)) ;
					}
				}
			}
			HorizontalIconListView commentList = (HorizontalIconListView)view.findViewById(R.id.comment_user_icon_layout);
			commentList.setListData(commentItems,imageLoader);

			// リンク表示フラグ
			Boolean externalLinkFlg = false;
			// Each flag becomes true only when at least one link of its kind passed the checks and
			// got a child view. The collapse and open code later shows or hides only the rows
			// whose flag is set.
			Boolean internalLinkFlg = false;
			Boolean contentslinkFlg = false;
			Boolean goodslinkFlg = false;
			Boolean fannewslinkFlg = false;
			Boolean anyLinkFlg = false;
			Boolean webContentslinkFlg = false;

			// 外部リンク情報が存在する場合
			if (fannewsInfo.getExternal_links() != null) {
				if (fannewsInfo.getExternal_links().length > 0) {
					Timber.d("複数リンク: 外部リンク情報 (%d - %d)", fannewsInfo.getArticle_no(), fannewsInfo.getExternal_links().length);

					// In timeline mode the row starts hidden and is shown by the open logic. In
					// detail mode it is visible even if none of the links below pass the check.
					if (dispType == DISP_TYPE_TIMELINE) {
						(view.findViewById(R.id.external_links_row_layout)).setVisibility(View.GONE);
					}
					else {
						(view.findViewById(R.id.external_links_row_layout)).setVisibility(View.VISIBLE);
					}
					for (final extenal_link_info link_info: fannewsInfo.getExternal_links()) {
						// A link needs both a non-empty url and a non-empty label. Links that fail
						// are skipped silently and do not set the flag.
						if ((link_info.getExternal_link_url() != null && link_info.getExternal_link_url().length() > 0) &&
						    (link_info.getExternal_link_label() != null && link_info.getExternal_link_label().length() > 0)) {
							externalLinkFlg = true;

							// The child is inflated without a parent and then added to the row
							// container, so each valid link gets its own tappable line in array
							// order.
							View vw = View.inflate(this.context, R.layout.external_links_view_layout, null);
							TextView linkUrlText = ((TextView)vw.findViewById(R.id.external_links_url_text));
							linkUrlText.setText(link_info.getExternal_link_label());
							Timber.d("link_info.getExternal_link_label() = %s", link_info.getExternal_link_label());
							vw.findViewById(R.id.external_links_url_layout).setOnClickListener(new View.OnClickListener() {
								public void onClick(View view) {
									if(TimelineListAdapter.this.onItemPartsClickListener != null) {
										TimelineListAdapter.this.onItemPartsClickListener.onExternalLinksClick(view, TimelineListAdapter.this, position, link_info);
										}
									}
								}
							);
							((ViewGroup)view.findViewById(R.id.external_links_row_layout)).addView(vw);
						}
					}
				}
			}
			
			// 内部リンク情報が存在する場合
			if (fannewsInfo.getInternal_links() != null) {
				if (fannewsInfo.getInternal_links().length > 0) {

					Timber.d("複数リンク: 内部リンク情報 (%d - %d)", fannewsInfo.getArticle_no(), fannewsInfo.getInternal_links().length);

					// Visibility here is set on every pass of the loop. The row is therefore
					// hidden or shown by display type even when no internal link passes the check.
					for (final internal_link_info link_info: fannewsInfo.getInternal_links()) {

						if (dispType == DISP_TYPE_TIMELINE) {
							(view.findViewById(R.id.internal_link_row_layout)).setVisibility(View.GONE);
						}
						else {
							(view.findViewById(R.id.internal_link_row_layout)).setVisibility(View.VISIBLE);
						}

						// Internal links need an article number above 0 and a non-empty label.
						if (link_info.getInternal_link_article_no() > 0 &&
								(link_info.getIntenal_link_label() != null && link_info.getIntenal_link_label().length() > 0)) {

							internalLinkFlg = true;
							View vw = View.inflate(this.context, R.layout.internal_links_view_layout, null);
							TextView linkUrlText = ((TextView)vw.findViewById(R.id.internal_link_url_text));
							linkUrlText.setText(link_info.getIntenal_link_label());

							Timber.d("link_info.getExternal_link_label() = %s", link_info.getIntenal_link_label());
							vw.findViewById(R.id.internal_link_url_layout).setOnClickListener(new View.OnClickListener() {
								public void onClick(View view) {
									if(TimelineListAdapter.this.onItemPartsClickListener != null) {
										TimelineListAdapter.this.onItemPartsClickListener.onInternalLinksClick(view, TimelineListAdapter.this, position, link_info);
										}
									}
								}
							);
							
							((ViewGroup)view.findViewById(R.id.internal_link_row_layout)).addView(vw);
							
						}
					}
				}
			}
			
			// コンテンツリンク情報が存在する場合
			if (fannewsInfo.getContents_links() != null) {
				if (fannewsInfo.getContents_links().length > 0) {

					Timber.d("複数リンク: コンテンツリンク情報 (%d - %d)", fannewsInfo.getArticle_no(), fannewsInfo.getContents_links().length);

					if (dispType == DISP_TYPE_TIMELINE) {
						(view.findViewById(R.id.contents_links_row_layout)).setVisibility(View.GONE);
					}
					else {
						(view.findViewById(R.id.contents_links_row_layout)).setVisibility(View.VISIBLE);
					}

					for (final contents_link_info link_info: fannewsInfo.getContents_links()) {

						// Contents links need a kind above 0 and a non-empty label. The whole link
						// object goes to onContentsLinksClick.
						if (link_info.getContents_kind() > 0 &&
								(link_info.getContents_label() != null && link_info.getContents_label().length() > 0)) {

							contentslinkFlg = true;

							View vw = View.inflate(this.context, R.layout.contents_links_view_layout, null);
							TextView linkUrlText = ((TextView)vw.findViewById(R.id.contents_link_url_text));
							linkUrlText.setText(link_info.getContents_label());

							Timber.d("link_info.getContents_label() = %s", link_info.getContents_label());
							vw.findViewById(R.id.contents_links_url_layout).setOnClickListener(new View.OnClickListener() {
								public void onClick(View view) {
									if(TimelineListAdapter.this.onItemPartsClickListener != null) {
										TimelineListAdapter.this.onItemPartsClickListener.onContentsLinksClick(view, TimelineListAdapter.this, position, link_info);
										}
									}
								}
							);
							((ViewGroup)view.findViewById(R.id.contents_links_row_layout)).addView(vw);
						}
					}
				}
			}

			// WEBコンテンツリンク情報が存在する場合
			if (fannewsInfo.getWeb_contents_links() != null) {
				if (fannewsInfo.getWeb_contents_links().length > 0) {

					Timber.d("複数リンク: WEBコンテンツリンク情報 (%d - %d)", fannewsInfo.getArticle_no(), fannewsInfo.getWeb_contents_links().length);

					if (dispType == DISP_TYPE_TIMELINE) {
						(view.findViewById(R.id.web_contents_links_row_layout)).setVisibility(View.GONE);
					}
					else {
						(view.findViewById(R.id.web_contents_links_row_layout)).setVisibility(View.VISIBLE);
					}

					for (final web_contents_link_info link_info: fannewsInfo.getWeb_contents_links()) {

						// Web contents links only need a non-null kind and a non-empty label.
						if (link_info.getWeb_contents_kind() != null &&
								(link_info.getWeb_contents_label() != null && link_info.getWeb_contents_label().length() > 0)) {

							webContentslinkFlg = true;

							View vw = View.inflate(this.context, R.layout.web_contents_links_view_layout, null);
							TextView linkUrlText = ((TextView)vw.findViewById(R.id.web_contents_link_url_text));
							linkUrlText.setText(link_info.getWeb_contents_label());

							Timber.d("link_info.getWeb_contents_label() = %s", link_info.getWeb_contents_label());
							vw.findViewById(R.id.web_contents_links_url_layout).setOnClickListener(new View.OnClickListener() {
								public void onClick(View view) {
									if(TimelineListAdapter.this.onItemPartsClickListener != null) {
										TimelineListAdapter.this.onItemPartsClickListener.onWebContentsLinksClick(view, TimelineListAdapter.this, position, link_info);
									}
								}
							}
							);
							((ViewGroup)view.findViewById(R.id.web_contents_links_row_layout)).addView(vw);
						}
					}
				}
			}

			// 特定ユーザー記事リンク情報が存在する場合
			if (fannewsInfo.getFannews_links() != null) {
				if (fannewsInfo.getFannews_links().length > 0) {
					Timber.d("複数リンク: 特定ユーザ記事リンク情報 (%d - %d)", fannewsInfo.getArticle_no(), fannewsInfo.getFannews_links().length);

					if (dispType == DISP_TYPE_TIMELINE) {
						(view.findViewById(R.id.fannews_links_row_layout)).setVisibility(View.GONE);
					}
					else {
						(view.findViewById(R.id.fannews_links_row_layout)).setVisibility(View.VISIBLE);
					}

					for (final fannews_link_info link_info: fannewsInfo.getFannews_links()) {

						// Fannews links need an article number above 0 and a non-empty label.
						if (link_info.getFannews_article_no() > 0 &&
								(link_info.getFannews_article_label() != null && link_info.getFannews_article_label().length() > 0)) {

							fannewslinkFlg = true;

							View vw = View.inflate(this.context, R.layout.fannews_links_view_layout, null);
							TextView linkUrlText = ((TextView)vw.findViewById(R.id.fannews_link_url_text));
							linkUrlText.setText(link_info.getFannews_article_label());

							Timber.d("link_info.getFannews_article_label() = %s", link_info.getFannews_article_label());
							vw.findViewById(R.id.fannews_links_url_layout).setOnClickListener(new View.OnClickListener() {
								public void onClick(View view) {
									if(TimelineListAdapter.this.onItemPartsClickListener != null) {
										TimelineListAdapter.this.onItemPartsClickListener.onFannewsLinksClick(view, TimelineListAdapter.this, position, link_info);
										}
									}
								}
							);										
							((ViewGroup)view.findViewById(R.id.fannews_links_row_layout)).addView(vw);
						}
					}
				}
			}

			// 汎用リンクが存在する場合
			if (fannewsInfo.getAny_link_uri() != null) {
				// Unlike the array-based links, the generic link uses fixed views already in the
				// row layout. Its row visibility is only touched when both the uri and the label
				// are non-empty.
				if (fannewsInfo.getAny_link_uri().length() > 0 &&
						fannewsInfo.getAny_link_label() != null && fannewsInfo.getAny_link_label().length() > 0) {

					anyLinkFlg = true;
					if (dispType == DISP_TYPE_TIMELINE) {
						(view.findViewById(R.id.any_link_row_layout)).setVisibility(View.GONE);
					}
					else {
						(view.findViewById(R.id.any_link_row_layout)).setVisibility(View.VISIBLE);
					}

					String linkText = fannewsInfo.getAny_link_label();
					((TextView)view.findViewById(R.id.any_link_url_text)).setText(linkText);
					
					view.findViewById(R.id.any_link_url_layout).setOnClickListener(new View.OnClickListener() {
						public void onClick(View view) {
							if(TimelineListAdapter.this.onItemPartsClickListener != null) {
								TimelineListAdapter.this.onItemPartsClickListener.onAnyLinksClick(view, TimelineListAdapter.this, position, fannewsInfo);
								}
							}
							});
				}
			}

			// フィード情報から本文を取得し設定する
			String bodyText = fannewsInfo.getBody_text() ;
			// Posts with membership number 0 take the HTML path. Title and body go through the
			// same escapeHtml call so the title can be found inside the escaped body.
			// Pattern.quote and Matcher.quoteReplacement keep regex characters and "$" in the
			// title literal. Only the first match is bolded, and newlines become <br> because
			// Html.fromHtml treats raw newlines as spaces.
			if (fannewsInfo.getMembership_number() == 0) {
				String escapedTitle = RenewalUtil.escapeHtml(fannewsInfo.getArticle_title()) ;
				String htmlBodyText = RenewalUtil.escapeHtml(bodyText).replaceFirst(Pattern.quote(escapedTitle), Matcher.quoteReplacement("<b>" + escapedTitle + "</b>")).replaceAll("\n","<br>") ;
				holder.body_text.setText(Html.fromHtml(htmlBodyText)) ;
			} else {
				// Any other poster's body is set as plain text, with no escaping and no title
				// bolding.
				holder.body_text.setText(bodyText) ;
			}

			// 翻訳表示
			Timber.d("getTranslatable = %d", fannewsInfo.getTranslatable());
			// A translatable post picks its label from mapIsTranslatables: 1 shows the "original"
			// label, any other entry shows the "translate" label, and no entry leaves the layout's
			// text. Non-translatable posts use INVISIBLE, so the label keeps its space.
			if (fannewsInfo.getTranslatable() != 0)
			{
				if (this.mapIsTranslatables.containsKey(position)) {
					if(this.mapIsTranslatables.get(position) == 1) {
						holder.translate_text.setText(context.getResources().getString(R.string.fanfeed_translate_origin));
					}else{
						holder.translate_text.setText(context.getResources().getString(R.string.fanfeed_translate));
					}
				}
			}else{
				holder.translate_text.setVisibility(View.INVISIBLE);
			}

			// 本文：省略表示のアニメーション
			if (this.dispType == DISP_TYPE_TIMELINE) {
				// Collapsing only happens in timeline mode. The detail view always shows the body
				// at full height.
				FrameLayout bodyOpenLayout = (FrameLayout)view.findViewById(R.id.summary_open_layout);
				final TextView body_text = holder.body_text;
				final FrameLayout body_text_moresee = holder.body_text_moresee;
				final TextView moresee_text = holder.moresee_text;
				// When this position and the shared closed height are already measured, the stored
				// state is applied at once, without waiting for layout. A closed row gets the
				// fixed closed height and its flagged link rows are hidden.
				if (this.bodyTextHeightList.get(position) > 0 && this.bodyTextClosedLineHeight > 0) {
					Boolean isOpened = this.bodyOpendList.get(position);
					if (!isOpened) {
						// 閉
						body_text.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, this.bodyTextClosedLineHeight));
						moresee_text.setVisibility(View.VISIBLE);
						if(externalLinkFlg == true)
						{
							(view.findViewById(R.id.external_links_row_layout)).setVisibility(View.GONE);
						}
						if(internalLinkFlg == true)
						{
							(view.findViewById(R.id.internal_link_row_layout)).setVisibility(View.GONE);
						}
						if(contentslinkFlg == true)
						{
							(view.findViewById(R.id.contents_links_row_layout)).setVisibility(View.GONE);
						}
						if(goodslinkFlg == true)
						{
							(view.findViewById(R.id.goods_links_row_layout)).setVisibility(View.GONE);
						}
						if(fannewslinkFlg == true)
						{
							(view.findViewById(R.id.fannews_links_row_layout)).setVisibility(View.GONE);
						}
						if(anyLinkFlg == true)
						{
							(view.findViewById(R.id.any_link_row_layout)).setVisibility(View.GONE);
						}
						if(webContentslinkFlg == true)
						{
							(view.findViewById(R.id.web_contents_links_row_layout)).setVisibility(View.GONE);
						}
					} else {
						// 開
						moresee_text.setVisibility(View.INVISIBLE);
						if(externalLinkFlg == true)
						{
							(view.findViewById(R.id.external_links_row_layout)).setVisibility(View.VISIBLE);
						}
						if(internalLinkFlg == true)
						{
							(view.findViewById(R.id.internal_link_row_layout)).setVisibility(View.VISIBLE);
						}
						if(contentslinkFlg == true)
						{
							(view.findViewById(R.id.contents_links_row_layout)).setVisibility(View.VISIBLE);
						}
						if(goodslinkFlg == true)
						{
							(view.findViewById(R.id.goods_links_row_layout)).setVisibility(View.VISIBLE);
						}
						if(fannewslinkFlg == true)
						{
							(view.findViewById(R.id.fannews_links_row_layout)).setVisibility(View.VISIBLE);
						}
						if(anyLinkFlg == true)
						{
							(view.findViewById(R.id.any_link_row_layout)).setVisibility(View.VISIBLE);
						}
						if(webContentslinkFlg == true)
						{
							(view.findViewById(R.id.web_contents_links_row_layout)).setVisibility(View.VISIBLE);
						}
					}
				} else {
					// A row that has not been measured yet hides "more" until onGlobalLayout
					// decides whether it needs collapsing.
					moresee_text.setVisibility(View.INVISIBLE);
				}
				
				// True when the stored state was already applied above. onGlobalLayout then skips
				// its own collapse, which would otherwise resize the row a second time.
				final boolean targetReset =
						(this.bodyTextHeightList.get(position) > 0 && this.bodyTextClosedLineHeight > 0) ;
				
				// These final copies exist because the anonymous listeners below can only capture
				// final locals. The flag values are fixed at bind time.
				final Boolean linksFlg = externalLinkFlg;
				final Boolean linkFlg = internalLinkFlg;
				final TextView targetTextView = body_text ;
				final FrameLayout bodyTextMoresee = body_text_moresee ;
				final ViewHolder listenerHolder = holder ;
				final View rowViewRef = view ;
				final feed_info feedInfoCaptured = fannewsInfo ;
				
				final Boolean contentsLinksFlg = contentslinkFlg;
				final Boolean fannewsLinksFlg = fannewslinkFlg;
				final Boolean anyLinksFlg = anyLinkFlg;
				final Boolean webContentsLinksFlg = webContentslinkFlg;
				
				ViewTreeObserver vto = bodyOpenLayout.getViewTreeObserver();
				// Line count and height are only known after layout. The listener removes itself
				// first, so it runs once per inflated row, and it uses the removal method matching
				// the API level.
				vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
					
					@Override
					public void onGlobalLayout() {

						// レイアウト調整終了したのでリスナーから削除
		        		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
		        			bodyOpenLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
		        		} else {
		        			bodyOpenLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		        		}

						// A row needs the open/close behaviour when the body has more than three
						// lines or when any link row exists. Otherwise the body keeps its natural
						// height and gets no toggle listener.
						if (targetTextView.getLineCount() > BODY_TEXT_CLOSED_LINE ||(linksFlg == true || linkFlg == true || contentsLinksFlg == true || goodslinkFlg == true || fannewsLinksFlg == true || anyLinksFlg == true || webContentsLinksFlg == true)) {
							// リストのサイズが合わない場合は処理しない
							if(TimelineListAdapter.this.feedInfoDatas.size() < 1 || position + 1 > TimelineListAdapter.this.feedInfoDatas.size())
							{
								// Reached when the list shrank after the row was bound, for
								// example position 4 with only 3 feeds. Returning here avoids an
								// out-of-range get(position).
								Timber.d("******** position = %d, feedInfoDatas.size() = %d ", position, TimelineListAdapter.this.feedInfoDatas.size()) ;
								return ;
							}
							// All three lists are indexed by the same position. If their lengths
							// differ, the stored height and open state would belong to another
							// post, so setup is skipped.
							if(TimelineListAdapter.this.feedInfoDatas.size() != TimelineListAdapter.this.bodyTextHeightList.size() || TimelineListAdapter.this.feedInfoDatas.size() != TimelineListAdapter.this.bodyOpendList.size())
							{
								Timber.d("******** position = %d, feedInfoDatas.size() = %d, bodyTextHeightList.size() = %d, bodyOpendList.size() = %d ", position, TimelineListAdapter.this.feedInfoDatas.size(), TimelineListAdapter.this.bodyTextHeightList.size(), TimelineListAdapter.this.bodyOpendList.size()) ;
								return ;
							}
							
							// The natural height is recorded only once per position. On the first
							// pass the body has not been collapsed yet, so getHeight is its full
							// height, for example 400.
							if(TimelineListAdapter.this.bodyTextHeightList.get(position) < 1)
							{
								TimelineListAdapter.this.bodyTextHeightList.set(position, targetTextView.getHeight());
							}
							// Computed once from the first measured row and then shared by all
							// rows. For example, a line height of 42 gives 126. It assumes every
							// row uses the same text size.
							if(TimelineListAdapter.this.bodyTextClosedLineHeight < 1)
							{
								TimelineListAdapter.this.bodyTextClosedLineHeight = (int)(targetTextView.getLineHeight() * 3);
							}

							// Runs when the open animation ends. It hides "more" and reveals only
							// the link rows this post actually has.
							final OnAnimEndListener openedListener = new OnAnimEndListener() {
								
								@Override
								public void onEnd() {
									Timber.d("---------------- layout AnimEnd onEnd() start : opened ");
									moresee_text.setVisibility(View.INVISIBLE);
									if(linksFlg == true)
									{
										rowViewRef.findViewById(R.id.external_links_row_layout).setVisibility(View.VISIBLE);
									}
									if(linkFlg == true)
									{
										rowViewRef.findViewById(R.id.internal_link_row_layout).setVisibility(View.VISIBLE);
									}
									if(contentsLinksFlg == true)
									{
										rowViewRef.findViewById(R.id.contents_links_row_layout).setVisibility(View.VISIBLE);
									}
									if(goodslinkFlg == true)
									{
										rowViewRef.findViewById(R.id.goods_links_row_layout).setVisibility(View.VISIBLE);
									}
									if(fannewsLinksFlg == true)
									{
										rowViewRef.findViewById(R.id.fannews_links_row_layout).setVisibility(View.VISIBLE);
									}
									if(anyLinksFlg == true)
									{
										rowViewRef.findViewById(R.id.any_link_row_layout).setVisibility(View.VISIBLE);
									}
									if(webContentsLinksFlg == true)
									{
										rowViewRef.findViewById(R.id.web_contents_links_row_layout).setVisibility(View.VISIBLE);
									}
								}
							};

							// Runs when the close animation ends. It shows "more" again and hides
							// the flagged link rows, mirroring the opened listener.
							final OnAnimEndListener closedListener = new OnAnimEndListener() {
								
								@Override
								public void onEnd() {
									Timber.d("---------------- layout AnimEnd onEnd() start : closed ");
									moresee_text.setVisibility(View.VISIBLE);
									if(linksFlg == true)
									{
										rowViewRef.findViewById(R.id.external_links_row_layout).setVisibility(View.GONE);
									}
									if(linkFlg == true)
									{
										rowViewRef.findViewById(R.id.internal_link_row_layout).setVisibility(View.GONE);
									}
									if(contentsLinksFlg == true)
									{
										rowViewRef.findViewById(R.id.contents_links_row_layout).setVisibility(View.GONE);
									}
									if(goodslinkFlg == true)
									{
										rowViewRef.findViewById(R.id.goods_links_row_layout).setVisibility(View.GONE);
									}
									if(fannewsLinksFlg == true)
									{
										rowViewRef.findViewById(R.id.fannews_links_row_layout).setVisibility(View.GONE);
									}
									if(anyLinksFlg == true)
									{
										rowViewRef.findViewById(R.id.any_link_row_layout).setVisibility(View.GONE);
									}
									if(webContentsLinksFlg == true)
									{
										rowViewRef.findViewById(R.id.web_contents_links_row_layout).setVisibility(View.GONE);
									}
								}
							};

							// Both heights are read after the two assignments above, so they are
							// never 0 here, for example 400 and 126.
							final int targetHeight = TimelineListAdapter.this.bodyTextHeightList.get(position) ;
							final int defaultHeight = TimelineListAdapter.this.bodyTextClosedLineHeight ;
							
							// One listener is shared by the body text and the "more" frame, so
							// tapping either one toggles the body.
							View.OnClickListener listener = new View.OnClickListener() {
								
								@Override
								public void onClick(final View view) {
									
									Timber.d("---------------- layout_open_button Click!! : targetHeight = " + targetHeight) ;

									// The read mark is saved before the membership check, so even
									// a rejected tap marks the post as read.
									setReadMarkArticle(listenerHolder.unreadReadMarkView, feedInfoCaptured.getArticle_no(), feedInfoCaptured.getArticle_date()) ;
									
									// 表示できない記事の場合は課金誘導する
									if(!RenewalUtil.checkDispFeed(feedInfoCaptured, TimelineListAdapter.this.membershipNumber)
											&& TimelineListAdapter.this.onItemPartsClickListener != null){
										// Returns before touching bodyOpendList, so a rejected tap
										// leaves the body in its current state.
										TimelineListAdapter.this.onItemPartsClickListener.onDispInappbillingInduce("viewfeed");
										return;
									}
									
									// The stored open state decides the direction, so a tap during a
									// running animation reverses from the far end. Example: target
									// 400, closed 120. Closing starts at 400 and adds -280;
									// opening starts at 120 and adds 280.
									if (TimelineListAdapter.this.bodyOpendList.get(position)) {
										Timber.d("---------------- layout close. ") ;
										startResizeAnimation(targetTextView, BODY_TEXT_OPEN_DURATION, targetHeight, -(targetHeight - defaultHeight), closedListener);
										// The stored state flips right after the animation starts,
										// not when it ends. A rebind during the animation
										// therefore already uses the new state.
										TimelineListAdapter.this.bodyOpendList.set(position, false);

									} else {
										Timber.d("---------------- layout open. ") ;
										startResizeAnimation(targetTextView, BODY_TEXT_OPEN_DURATION, defaultHeight, targetHeight - defaultHeight, openedListener);
										TimelineListAdapter.this.bodyOpendList.set(position, true);

										// 記事もっとみるのボタンタップ時記事を表示したときイベント送信
										if(feedInfoCaptured != null)
										{
											// A tracking event is sent only on opening, with the
											// feed type and article number as tags.
											TrackingManager.sharedInstance().track("記事もっとみる", "記事もっとみる", new ArrayList<>(Arrays.asList(String.valueOf(feedInfoCaptured.getFeed_type()), String.valueOf(feedInfoCaptured.getArticle_no()))));
										}
									}
									
								}
							};

							targetTextView.setOnClickListener(listener);
							bodyTextMoresee.setOnClickListener(listener);

							// 閉じている場合は折り畳み時の高さにする
							if (!targetReset &&
									!TimelineListAdapter.this.bodyOpendList.get(position)) {

								// 行数に応じた高さでリサイズ
								FrameLayout.LayoutParams linLayoutParam = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT,TimelineListAdapter.this.bodyTextClosedLineHeight);
								// This is the first measurement of a closed row. The body was laid
								// out at full height so it could be measured, and it now snaps to
								// the closed height without animation.
								targetTextView.setLayoutParams(linLayoutParam);
								moresee_text.setVisibility(View.VISIBLE);
							}
						}
					}
				});
			}

			// 他ユーザーの投稿、または詳細表示の場合は報告メニューを設定する
			if(this.membershipNumber != -1)
			{
				// The report menu is offered only for posts from a real member (not 0) that belong
				// to someone else, or for any such post in detail view. It also needs
				// membershipNumber to be set.
				if(fannewsInfo.getMembership_number() != 0 && (fannewsInfo.getMembership_number() != this.membershipNumber || this.dispType == DISP_TYPE_DETAIL)) {
					if(this.draftFlag != 1) {
						// In draft mode the menu stays hidden, but its click listener is still
						// attached below.
						view.findViewById(R.id.fanfeed_detail_menu_button_layout).setVisibility(View.VISIBLE);
					}
					view.findViewById(R.id.fanfeed_detail_menu_button_layout).setOnClickListener(new View.OnClickListener() {
						public void onClick(View view) {
							if(TimelineListAdapter.this.onItemPartsClickListener != null) {
								TimelineListAdapter.this.onItemPartsClickListener.onReportMenuClick(view, TimelineListAdapter.this, position, fannewsInfo);
							}
						}
					});
				}
			}

			// 投稿済みコンテンツ情報設定処理を呼び出す
			if (fannewsInfo.getPost_contents() != null) {
				// Only posts with attached contents get the contents block filled and made
				// tappable. The block's visibility is decided inside setPostContentsDisp.
				setPostContentsDisp(view, fannewsInfo.getPost_contents());
				view.findViewById(R.id.contents_info_layout).setOnClickListener(new View.OnClickListener() {
					public void onClick(View view) {
						setReadMarkArticle(holder.unreadReadMarkView, fannewsInfo.getArticle_no(), fannewsInfo.getArticle_date()) ;
						if (TimelineListAdapter.this.onItemPartsClickListener != null) {
							TimelineListAdapter.this.onItemPartsClickListener.onPostContentsClick(view, TimelineListAdapter.this, position, fannewsInfo);
						}
					}
				});
			}

			// いいね数をタップした場合
			view.findViewById(R.id.iine_count_layout).setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					setReadMarkArticle(holder.unreadReadMarkView, fannewsInfo.getArticle_no(), fannewsInfo.getArticle_date()) ;
					if (TimelineListAdapter.this.onItemPartsClickListener != null) {
						TimelineListAdapter.this.onItemPartsClickListener.onIineUserClick(view, TimelineListAdapter.this, position, fannewsInfo);
					}
				}
			});

			// いいねするをタップした場合
			final ImageView iine_do_icon_n = (ImageView) view.findViewById(R.id.iine_do_icon_n);
			// These three views are looked up here so the like handler receives exactly this row's
			// icons and count.
			final ImageView iine_do_icon_s = (ImageView) view.findViewById(R.id.iine_do_icon_s);
			final TextView iine_count = (TextView) view.findViewById(R.id.feed_list_item_iine_count);
			view.findViewById(R.id.iine_do_layout).setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					setReadMarkArticle(holder.unreadReadMarkView, fannewsInfo.getArticle_no(), fannewsInfo.getArticle_date()) ;
					if (TimelineListAdapter.this.onItemPartsClickListener != null) {
						TimelineListAdapter.this.onItemPartsClickListener.onDoIineClick(view, TimelineListAdapter.this, position, fannewsInfo, iine_do_icon_n, iine_do_icon_s, iine_count);
					}
				}
			});

			// コメント数をタップした場合
			view.findViewById(R.id.comment_count_layout).setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					setReadMarkArticle(holder.unreadReadMarkView, fannewsInfo.getArticle_no(), fannewsInfo.getArticle_date()) ;
					if (TimelineListAdapter.this.onItemPartsClickListener != null) {
						TimelineListAdapter.this.onItemPartsClickListener.onCommentUserClick(view, TimelineListAdapter.this, position, fannewsInfo);
					}
				}
			});

			// コメントする
			view.findViewById(R.id.comment_do_layout).setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					setReadMarkArticle(holder.unreadReadMarkView, fannewsInfo.getArticle_no(), fannewsInfo.getArticle_date()) ;
					if (TimelineListAdapter.this.onItemPartsClickListener != null) {
						TimelineListAdapter.this.onItemPartsClickListener.onDoCommentClick(view, TimelineListAdapter.this, position, fannewsInfo);
					}
				}
			});

			// The tag strip is shown only for a non-empty tag array. Otherwise it keeps the
			// layout's visibility.
			hash_tag_info[] hashTags = fannewsInfo.getHash_tag_info() ;
			if (hashTags != null && hashTags.length > 0) {

				// Arrays.asList wraps the array as a fixed-size list view, without copying the
				// elements.
				List<hash_tag_info> items = Arrays.asList(hashTags);

				view.findViewById(R.id.tag_layout).setVisibility(View.VISIBLE);
				HorizontalTagListView tagList = (HorizontalTagListView)view.findViewById(R.id.tag_list_layout);
				// Each tag tap marks the post read and then forwards both the post and the tapped
				// tag.
				tagList.setListData(items, new HorizontalTagListView.OnTagClickListner() {
					@Override
					public void onTagClick(View view, hash_tag_info hashTag) {
						setReadMarkArticle(holder.unreadReadMarkView, fannewsInfo.getArticle_no(), fannewsInfo.getArticle_date()) ;
						if (TimelineListAdapter.this.onItemPartsClickListener != null) {
							TimelineListAdapter.this.onItemPartsClickListener.onTagClick(view, TimelineListAdapter.this, position, fannewsInfo, hashTag);
						}

					}
				}, feedType);
			}

			// SNSボタンをタップした場合
			view.findViewById(R.id.fanfeed_detail_sns_button_layout).setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					setReadMarkArticle(holder.unreadReadMarkView, fannewsInfo.getArticle_no(), fannewsInfo.getArticle_date()) ;
					if (TimelineListAdapter.this.onItemPartsClickListener != null) {
						TimelineListAdapter.this.onItemPartsClickListener.onSNSClick(view, TimelineListAdapter.this, position, fannewsInfo);
					}
				}
			});

			// 記事詳細画面を見た時イベント送信
			if(TimelineListAdapter.this.dispType == DISP_TYPE_DETAIL)
			{
				// Detail view sends a tracking event on every bind. The title includes the article
				// title only for membership number 0 posts. The tags are always the feed type and
				// the article number.
				if(fannewsInfo != null)
				{
					TrackingManager trackingManager = TrackingManager.sharedInstance();

					if (fannewsInfo.getMembership_number() == 0) {
						String title = String.format("記事詳細/%d/%d/%s", fannewsInfo.getFeed_type(), fannewsInfo.getArticle_no(), fannewsInfo.getArticle_title());
						List<String> tags = Arrays.asList(
								String.valueOf(fannewsInfo.getFeed_type()),
								String.valueOf(fannewsInfo.getArticle_no())
						);

						trackingManager.track(title, "記事詳細", new ArrayList<>(tags));

					} else {
						String title = String.format("記事詳細/%d/%d", fannewsInfo.getFeed_type(), fannewsInfo.getArticle_no());
						List<String> tags = Arrays.asList(
								String.valueOf(fannewsInfo.getFeed_type()),
								String.valueOf(fannewsInfo.getArticle_no())
						);

						trackingManager.track(title, "記事詳細", new ArrayList<>(tags));
					}
				}

				// 常に展開状態で表示するため「もっとみる」を非表示
				holder.moresee_text.setVisibility(View.INVISIBLE);

			}

			// The translate label is tappable even when it is INVISIBLE for a non-translatable
			// post, because the listener is attached unconditionally.
			holder.translate_text.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					setReadMarkArticle(holder.unreadReadMarkView, fannewsInfo.getArticle_no(), fannewsInfo.getArticle_date()) ;
					int isTranslate = 0;
					int isOrigin = 0;
					if (mapIsTranslatables.containsKey(position)) {
						if (mapIsTranslatables.get(position) == 1) {
							//翻訳されている場合
							isTranslate = 1;
						}
					}else{
						//通常時
						isOrigin = 1;
					}

					// The two flags are computed from the map as it is at tap time. The row itself
					// keeps its current label until the next bind.
					TimelineListAdapter.this.onItemPartsClickListener.onTranslateClick(v, TimelineListAdapter.this, position, fannewsInfo, isTranslate, isOrigin);
				}
			});

			return view;

		} catch (Exception e) {
			// Any exception during binding is logged, and the possibly half-filled row, or the
			// convertView, is returned so the list can still draw.
			Timber.e( e,"");
			return view;
		}
	}

	/**
	 * Replaces the feed list and rebuilds both state lists to the same size, with every body
	 * closed and unmeasured. mapIsTranslatables is not reset.
	 */
	public void setData(List<feed_info> feedInfoDatas, boolean existNextData)
	{
		this.feedInfoDatas = feedInfoDatas;
		setExistNextData(existNextData);

		this.bodyOpendList = new ArrayList<Boolean>();
		this.bodyTextHeightList = new ArrayList<Integer>();
		for(int i = 0 ; i < feedInfoDatas.size() ; ++i)
		{
			this.bodyOpendList.add(false);
			this.bodyTextHeightList.add(0);
		}

	}

	/**
	 * Appends to the current list, and for each new post adds a closed, unmeasured state. Existing
	 * rows keep their open state and measured heights.
	 */
	public void addData(List<feed_info> moreFeedInfoDatas, boolean existNextData)
	{
		this.feedInfoDatas.addAll(moreFeedInfoDatas);
		setExistNextData(existNextData);

		for(int i = 0 ; i < moreFeedInfoDatas.size() ; ++i)
		{
			this.bodyOpendList.add(false);
			this.bodyTextHeightList.add(0);
		}

	}

	/**
	 * Returns the adapter's own list, not a copy, so edits made by the caller change the rows and
	 * can break the equal-length rule with the state lists.
	 */
	public List<feed_info> getFeedInfoDatas() {
		return this.feedInfoDatas;
	}

	public void setMembershipNumber(int membershipNumber)
	{
		this.membershipNumber = membershipNumber;
	}

	public void setDraftFlag(int draftFlag) {
		this.draftFlag = draftFlag;
	}

	public void setDispType(int dispType)
	{
		this.dispType = dispType;
	}

	/**
	 * Fills the attached-contents block from the content type. Any exception is logged and the
	 * block is left as far as it got.
	 */
	private void setPostContentsDisp(View detailView, attachment_contents_info contentsInfo) {
		try {
			int contents_type = contentsInfo.getAttachmentContentsDataType();

			ViewGroup contentsInfoLayout = (ViewGroup)detailView.findViewById(R.id.contents_info_layout);

			// Type 1 returns before the block is made visible, so it keeps the layout's default
			// visibility and text.
			if (contents_type == 1) {
				return;
			}

			contentsInfoLayout.setVisibility(View.VISIBLE);

			// The three text slots start empty. Types not listed in the switch still show the
			// block, with two blank lines.
			String[] disp_strings = {"", "", ""};

			switch (contents_type) {
				// プレイリスト、カスタムアルバム
				case 12:
				// Types 12 and 13 differ only in the suffix after the nickname on the first line.
				// The second line is the composed title plus the detail-button text.
				case 13:
					// プレイリストの場合
					if (contents_type == 12) {
						disp_strings[0] = contentsInfo.getNickname() + "のプレイリスト";
					}
					else {
						disp_strings[0] = contentsInfo.getNickname() + "のカスタムアルバム";
					}
					disp_strings[1] = contentsInfo.getComposed_title() + context.getResources().getString(R.string.fanfeed_detail_contents_detail_button_text);
					break;

				// These types show only the second line, built from the composed title.
				case 2:
				case 5:
				case 7:
				case 9:
					disp_strings[1] = contentsInfo.getComposed_title() + context.getResources().getString(R.string.fanfeed_detail_contents_detail_button_text);
					break;

				// These types put the composed title on the first line and the plain title plus
				// the button text on the second.
				case 3:
				case 6:
				case 8:
				case 10:
				case 4:
				case 11:
					disp_strings[0] = contentsInfo.getComposed_title();
					disp_strings[1] = contentsInfo.getTitle() + context.getResources().getString(R.string.fanfeed_detail_contents_detail_button_text);
					break;

				default:
					break;
			}

			((TextView) detailView.findViewById(R.id.contents_info_text1)).setText(disp_strings[0]);
			((TextView) detailView.findViewById(R.id.contents_info_text2)).setText(disp_strings[1]);
			((TextView) detailView.findViewById(R.id.contents_info_text3)).setVisibility(View.GONE);

		}
		catch (Exception e) {
			Timber.e( e,"");
		}
	}

	/**
	 * The map and the feed type are set together, because the star needs both: feedType 5 and a
	 * key match.
	 */
	public void setFollowingUserList(HashMap<Integer,String> followingUserList, int feedType) {
		this.followingUserList = followingUserList ;
		this.feedType = feedType ;
	}

	/**
	 * A null map means nobody is followed. The lookup boxes the membership number into an Integer
	 * key.
	 */
	private boolean checkFollowingUserPost(Integer membershipNumber) {
		if (this.followingUserList == null) {
			return false ;
		}

		return this.followingUserList.containsKey(membershipNumber) ;
	}

	/**
	 * Setting this to true affects only the next row bound, because getViewInner clears it after
	 * one use.
	 */
	public void setIsRead(boolean isRead) {
		this.isRead = isRead;
	}

	/**
	 * 既読設定
	 * 既読マークを画像を切り替え、プリファレンスに既読にする投稿を保存する
	 *
	 * @see #getReadMarkArticle
	 * @param unreadReadMarkView 表示を更新するUnreadReadMarkViewオブジェクト
	 * @param articleNo 更新する記事投稿番号
	 * @param articleDate 更新する記事投稿日時
	 */
	private void setReadMarkArticle(UnreadReadMarkView unreadReadMarkView, int articleNo, String articleDate) {

		// プリファレンスからデータを取得
		SharedPreferences unreadReadMarkData = context.getSharedPreferences("UnreadReadMarkData", 0) ;
		// This snapshot of the entry count is taken before anything is written, and the cap check
		// below uses it.
		Map<String, ?> mapArticles = unreadReadMarkData.getAll() ;
		// Keys are the article number in decimal text, the same form used by the lookup and
		// removal code.
		Boolean existArticle = unreadReadMarkData.contains("" + articleNo) ;
		SharedPreferences.Editor editor = unreadReadMarkData.edit() ;
		// Only a new article can overflow the cap. With 10000 stored entries, 10000 + 1 > 10000
		// evicts the entry with the earliest date. Updating an existing key never evicts anything.
		if (!existArticle &&
				(mapArticles.size() + 1 > 10000)) {
			// 該当記事が存在しなく保存件数オーバーの場合、最も経過時間の長い記事を削除する
			deleteOlderElapsedTimeArticle(unreadReadMarkData) ;
		}

		// 該当記事を既読にする（登録または更新する）
		editor.putString("" + articleNo, articleDate) ;
		// putString overwrites any older date, so the stored date becomes the one seen now. apply
		// writes in the background.
		editor.apply() ;

		// A null view is allowed, in which case only the stored state changes.
		if (unreadReadMarkView != null) {
			unreadReadMarkView.changeUnreadRead(true) ;
		}
	}

	/**
	 * もっとも経過時間の古い見開き記事を削除する
	 *
	 * @param unreadReadMarkData プリファレンス
	 */
	private void deleteOlderElapsedTimeArticle(SharedPreferences unreadReadMarkData){

		// Re-reads the preferences so the choice is made over the current entries.
		Map<String, ?>  mapArticles = unreadReadMarkData.getAll() ;

		// 最も経過時間が長く見開き済みの記事を取得する
		String articleNo = getTheOldestArticleNumber(mapArticles) ;
		// An empty map yields "", and nothing is removed.
		if (articleNo.length() > 0) {
			SharedPreferences.Editor editor = unreadReadMarkData.edit() ;
			editor.remove("" + articleNo) ;
			editor.apply() ;
		}
	}

	/**
	 * 既読判定
	 * 指定した記事が見開き済みで、その後更新されていなければ既読と判定する
	 *
	 * @see #setReadMarkArticle
	 * @param articleNo 判定する記事投稿番号
	 * @param articleDate 判定する記事投稿日時
	 * @return true：既読
	 * 		   false：未読
	 */
	private boolean getReadMarkArticle(int articleNo, String articleDate) {
		boolean isReadMark = false ;

		SharedPreferences unreadReadMarkData =
				context.getSharedPreferences("UnreadReadMarkData", 0) ;
		// 指定した記事が見開き済みで更新されていないこと
		isReadMark = confirmUpdateOfArticles(articleNo, articleDate, unreadReadMarkData.getString("" + articleNo, ""), unreadReadMarkData) ;

		return isReadMark ;
	}

	/**
	 * 記事更新チェック
	 *
	 * @param articleNo 判定する記事投稿番号
	 * @param articleDate 判定する記事投稿日時
	 * @param getArticleDate プリファレンスから取得した保存済みの記事投稿日時
	 * @param unreadReadMarkData プリファレンス
	 * @return true：既読
	 * 		   false：未読
	 */

	private boolean confirmUpdateOfArticles(int articleNo, String articleDate, String getArticleDate, SharedPreferences unreadReadMarkData) {

		// Order of checks: nothing stored means unread, an identical date string means read, and
		// only differing strings are parsed and compared.
		if (getArticleDate.length() == 0) {
			// 対象記事が見開き済み記事に存在しない
			return false ;
		} else if (articleDate.equals(getArticleDate)) {
			// 見開き済み記事に保存されている（記事が変わっていない）
			return true ;
		}

		// 記事が前回見開きしたときより新しい時間の場合は、記事を更新されたものと判断
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
		Date getNewestDate = null;		// 取得した最新の記事投稿時間
		Date saveNewestDate = null; 	// 保存されている最新の記事投稿時間

		// If either date cannot be parsed in the "yyyy/MM/dd HH:mm:ss" pattern, the post is
		// treated as read.
		try{
			getNewestDate = dateFormat.parse(articleDate) ;
			saveNewestDate = dateFormat.parse(getArticleDate) ;

		}catch(Exception e){
			Timber.d("confirmUpdateOfArticles Exception e :: " + e) ;
			return true ;
		}

		// A strictly later incoming date removes the stored entry, so the post stays unread until
		// it is marked again. An equal or earlier date counts as read.
		if (getNewestDate.after(saveNewestDate)) {
			// 保存済みの投稿日時より受信した投稿日時が新しい場合は更新された記事と判断し、
			// 保存されている既読データを削除して未読とする
			SharedPreferences.Editor editor = unreadReadMarkData.edit() ;
			editor.remove("" + articleNo) ;
			editor.apply() ;

			return false ;
		} else {
			return true ;
		}
	}

	/**
	 * 10000件のダミーデータを生成
	 *
	 * 現在の時間から20,000秒前の時間を最古として1秒刻みで記事IDをキーにしたデータを生成
	 */
	private void setDummyReadMarkArticle() {

		final long start = System.currentTimeMillis() ;
		Timber.d("setDummyReadMarkArticle start :: ") ;

		SharedPreferences unreadReadMarkData =
				context.getSharedPreferences( "UnreadReadMarkData", 0) ;

		SharedPreferences.Editor editor = unreadReadMarkData.edit() ;
		editor.clear() ;
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
		Date date = new Date(System.currentTimeMillis()) ;
		for (int i = 0; i < 10000; i++) {
			date.setTime(System.currentTimeMillis() - 20000000 + i * 1000) ;
			editor.putString("" + i, dateFormat.format(date)) ;
		}
		editor.apply() ;

		long end = System.currentTimeMillis() ;
		Timber.d("setDummyReadMarkArticle end time :: " + (end - start)) ;

		Map<String,?> getSharedData = unreadReadMarkData.getAll() ;
		getTheOldestArticleNumber(getSharedData) ;

		Timber.d("setDummyReadMarkArticle end2 time :: " + (System.currentTimeMillis() - end)) ;

	}

	/**
	 * 最も経過時間の古い投稿記事の番号を取得
	 *
	 * @param getSharedData 記事既読情報
	 * @return 見開き記事番号
	 */
	private String getTheOldestArticleNumber(Map getSharedData) {
		// Sorting compares the stored date strings directly. With the zero-padded "yyyy/MM/dd
		// HH:mm:ss" pattern, with the largest unit first, string order matches time order, so "09"
		// sorts before "10" in both.
		List<Map.Entry<String, String>> entries = new ArrayList<Map.Entry<String, String>>(getSharedData.entrySet()) ;
        Collections.sort(entries, new Comparator<Map.Entry<String, String>>() {
            @Override public int compare(Map.Entry<String, String> entry1,
            		Map.Entry<String, String> entry2) {
                return entry1.getValue().compareTo(entry2.getValue()) ;
            }
        }) ;

		Iterator<Map.Entry<String, String>> it = entries.iterator() ;
		// Stays "" when the map is empty, and deleteOlderElapsedTimeArticle relies on that to skip
		// the removal.
		String articleNo = "";

		// 一番経過時間の古い該当キーを取得
		if (it.hasNext()) {
			Map.Entry<String, String> entry = it.next();
			Timber.d( entry.getKey() + " : " + entry.getValue());
			articleNo = entry.getKey();
		}

		return articleNo ;
	}

	/**
	 * 本文開閉アニメーション開始
	 * 
	 * @param targetView アニメーション対象のView
	 * @param animationDuration アニメーション時間(ms)
	 * @param startSize 開始時の高さ
	 * @param addSize 加算する高さ
	 * @param listener アニメーション終了時のリスナー
	 */
	private void startResizeAnimation(View targetView, final int animationDuration, final int startSize, final int addSize, final OnAnimEndListener listener) {
		// clearAnimation cancels any resize still running on the same view before the new one
		// starts, so two animations never write the height at once.
		final ResizeAnimation resizeAnimation = new ResizeAnimation(targetView, startSize, addSize, listener) ;
		resizeAnimation.setDuration(animationDuration) ;
		targetView.clearAnimation();
		targetView.startAnimation(resizeAnimation) ;
	}
	
	/**
	 * 本文開閉アニメーション設定
	 * 
	 * @param detailsLayout アニメーション項目
	 * @param bodyOpenButton 本文開閉ボタン
	 * @param targetHeight 展開時高さ
	 * @param defaultHeight 初期高さ
	 * @param position アイテムインデックス
	 * @param openedListener 開いた時のリスナー
	 * @param closedListener 閉じた時のリスナー
	 */
	private void setOpenAnim(final View detailsLayout, final View bodyOpenButton, final int targetHeight, final int defaultHeight, final int position, final OnAnimEndListener openedListener, final OnAnimEndListener closedListener) {
		bodyOpenButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View view) {
				Timber.d("---------------- layout_open_button Click!! : targetHeight = " + targetHeight) ;

				// 現在の高さを取得
				if (detailsLayout.getHeight() > defaultHeight) {
					// 閉じる
					Timber.d("---------------- layout close. ") ;
					startResizeAnimation(detailsLayout, BODY_TEXT_OPEN_DURATION, targetHeight, -(targetHeight - defaultHeight), closedListener);
					TimelineListAdapter.this.bodyOpendList.set(position, false);
					
				} else {
					// 開く
					Timber.d("---------------- layout open. ") ;
					startResizeAnimation(detailsLayout, BODY_TEXT_OPEN_DURATION, defaultHeight, targetHeight - defaultHeight, openedListener);
					TimelineListAdapter.this.bodyOpendList.set(position, true);
				}
			}
		});
	}
}
