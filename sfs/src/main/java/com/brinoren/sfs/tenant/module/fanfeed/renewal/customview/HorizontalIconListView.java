/*
 * Builds a row of icons, each with an optional caption, from a list of IconData, and loads their
 * images through a Volley ImageLoader. setListData clears the previous content, picks the layout
 * style from the first item's type, and waits until the first global layout pass, when the row's
 * width is known, before adding icons. In the profile style (type 2) the row sits inside a
 * horizontal scroll view and every icon is added; in the other styles icons are added only while
 * they fit the measured width. The short IconData constructors derive pixel sizes and margins from
 * the type, while the long one takes them as given.
 */
package com.brinoren.sfs.tenant.module.fanfeed.renewal.customview;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.brinoren.sfs.tenant.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import timber.log.Timber;

public class HorizontalIconListView extends FrameLayout {

	//--------------------------------------------
	// Listener
	//--------------------------------------------
	/**
	 * アイコンクリックリスナー
	 */
	public interface OnIconClickListener {
	    public void onIconClick(View v, int position);
	}

	//--------------------------------------------
	// IconData
	//--------------------------------------------
	/**
	 * アイコンデータ
	 */
	public static class IconData {
		/**
		 * 表示タイプ：FAN FEED　いいね数
		 */
		public static final int DISP_TYPE_FANFEED_IINE_COUNT = 1;

		/**
		 * 表示タイプ：マイページ　プロフィール　参加ルート
		 */
		public static final int DISP_TYPE_MYPAGE_PROFILE_FOLLOWING = 2;
		/**
		 * 表示タイプ：タグフィード　フォロワー表示
		 */
		public static final int DISP_TYPE_TAG_FEED_FOLLOW = 3;

		public String iconImageUrl = null;
		public OnIconClickListener iconClickListener = null;
		/**
		 * Pixel width and height of the icon; stays 0 when a short constructor gets an
		 * unrecognised type.
		 */
		public int iconSize = 0;
		public String iconCaption = null;
		/**
		 * Already in pixels; it is applied with COMPLEX_UNIT_PX, so it is not scaled again.
		 */
		public float iconCaptionTextSize = 0;
		/**
		 * Pixels. A negative value makes the next icon overlap this one. setListData may overwrite
		 * it with 0 for an icon that only fits without its margin.
		 */
		public int rightMargin = 0;
		public int type;
		/**
		 * When true, a round CircleImageView is used instead of a plain NetworkImageView; only the
		 * six-argument constructor sets it.
		 */
		public boolean clipRequired = false;
		/**
		 * コンストラクタ
		 * @param iconImageUrl Icon画像URL
		 * @param iconClickListener Iconのクリックイベントリスナー
		 * @param iconSize アイコンサイズ(pixcel, 指定したpixcelのアイコンが作成されます)
		 * @param iconCaption アイコンキャプション文字列
		 * @param iconCaptionTextSize アイコンキャプションのテキストサイズ(pixcel)
		 * @param rightMargin アイコン領域の右のマージン(pixcel)
		 * @param type タイプ(IconData.DISP_TYPE_FANFEED_IINE_COUNT:FAN FEED　いいね数 / IconData.DISP_TYPE_MYPAGE_PROFILE_FOLLOWING:マイページ　プロフィール　参加ルート)
		*/
		public IconData(String iconImageUrl, OnIconClickListener iconClickListener, int iconSize,
                        String iconCaption,  float iconCaptionTextSize, int rightMargin,
                        int type ){
			this.iconImageUrl = iconImageUrl;
			this.iconClickListener = iconClickListener;
			this.iconSize = iconSize;
			this.iconCaption = iconCaption;
			this.iconCaptionTextSize = iconCaptionTextSize;
			this.rightMargin = rightMargin;
			this.type = type;
		}

		/**
		 * コンストラクタ
		 * @param iconImageUrl Icon画像URL
		 * @param iconClickListener Iconのクリックイベントリスナー
		 * @param iconCaption アイコンキャプション文字列
		 * @param type タイプ(IconData.DISP_TYPE_FANFEED_IINE_COUNT:FAN FEED　いいね数 / IconData.DISP_TYPE_MYPAGE_PROFILE_FOLLOWING:マイページ　プロフィール　参加ルート)
		*/
		public IconData(String iconImageUrl, OnIconClickListener iconClickListener,
                        String iconCaption,  int type, Context context ){
			// Delegates with clipRequired false, so the icons are not clipped round.
			this(iconImageUrl, iconClickListener, iconCaption, type ,context, false);
		}

		/**
		 * コンストラクタ
		 * @param clipRequired drawableを丸くするか否か
		 */
		public IconData(String iconImageUrl, OnIconClickListener iconClickListener,
						String iconCaption,  int type, Context context, boolean clipRequired){
			// For a type matching none of the three constants, iconSize, iconCaptionTextSize and
			// rightMargin keep their 0 defaults.
			this.iconImageUrl = iconImageUrl;
			this.iconClickListener = iconClickListener;
			this.iconCaption = iconCaption;
			this.type = type;
			this.clipRequired = clipRequired;

			// いいね数ユーザーアイコン用
			if( type == DISP_TYPE_FANFEED_IINE_COUNT ){
				// Like-count style uses 24dp icons with a -8dp right margin so the avatars
				// overlap; on a 3x density screen, 72px icons advance by 48px each. Captions are
				// dropped.
				this.iconSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, context.getResources().getDisplayMetrics());
				this.iconCaptionTextSize = 0;
				this.rightMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, -8, context.getResources().getDisplayMetrics());
				this.iconCaption = null;

			// プロフィール参加ルートアイコン用
			} else if( type == DISP_TYPE_MYPAGE_PROFILE_FOLLOWING ){
				this.iconSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 64, context.getResources().getDisplayMetrics());
				// The value is truncated to int before being stored as float, so the caption size
				// is a whole number of pixels.
				this.iconCaptionTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, context.getResources().getDisplayMetrics());
				this.rightMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics());

			// タグフィードフォロワー表示用
			} else if( type == DISP_TYPE_TAG_FEED_FOLLOW ){
				// Tag-feed follower style uses 32dp icons spaced 8dp apart, with no caption.
				this.iconSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32, context.getResources().getDisplayMetrics());
				this.iconCaptionTextSize = 0;
				this.rightMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, context.getResources().getDisplayMetrics());
				this.iconCaption = null;
			}
		}
	}

	/**
	 * Set by init from whichever constructor ran, and used to create every child view.
	 */
	private Context context;

	public HorizontalIconListView(Context context) {
		super(context);
		init(context, null, 0);
	}

	public HorizontalIconListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs, 0);
	}

	public HorizontalIconListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs, defStyle);
	}

	private void init(Context context, AttributeSet attrs, int defStyle) {
		this.context = context;
	}

	/**
	 * アイコンデータリストを設定する
	 * @param iconDataList List<IconData>
	 * @param imageLoader ImageLoader
	 */
	public void setListData(final List<IconData> iconDataList, final ImageLoader imageLoader) {

		try {
			// Clears the previous icons, so repeated calls rebuild the row instead of appending to
			// it.
			removeAllViews();

			final LinearLayout iconListLayout = new LinearLayout(context);
			iconListLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			final int dispType;
			// Only the first item decides the style; an empty list, a null list or a null first
			// item falls back to the like-count style.
			if( iconDataList != null && iconDataList.size() > 0 && iconDataList.get(0) != null){
				dispType = iconDataList.get(0).type;
			}else{
				dispType = IconData.DISP_TYPE_FANFEED_IINE_COUNT;
			}

			//プロフィール参加ルート用はスクロールにする為HorizontalScrollViewに追加
			if( dispType == IconData.DISP_TYPE_MYPAGE_PROFILE_FOLLOWING ){
				// The profile style scrolls horizontally with the scroll bar hidden, so icons
				// beyond the visible width stay reachable.
				final  HorizontalScrollView scroll = new HorizontalScrollView(context);
				scroll.setHorizontalScrollBarEnabled(false);
				scroll.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
				scroll.addView(iconListLayout);
				this.addView(scroll);
			}else{
				this.addView(iconListLayout);
			}

			//TODO:本当は非同期取得の結果を受取ってから表示すべきだが現状のリストでのゲッター回避のため無理に出す
			iconListLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
				@SuppressWarnings("deprecation")
				@Override
				public void onGlobalLayout() {
					try {

						final int width  = iconListLayout.getWidth();

						int currentWidth = 0;
						//アイコンを追加する
						for( int i=0; i < iconDataList.size(); i++) {

							final IconData data = iconDataList.get(i);

							//スペースよりアイコンのサイズが大きい場合は表示させない
							//プロフィール参加ルート用はスクロールにするので表示設定をスペースの幅を考慮しない
							if( data.rightMargin > 0 ) {

								//マージン込みのサイズ
								int minimum = data.iconSize + data.rightMargin;

								//プロフィール参加ルート以外はマージンを考慮して幅を出す
								if( dispType != IconData.DISP_TYPE_MYPAGE_PROFILE_FOLLOWING && width <= currentWidth + minimum ) {

									// An icon that does not fit with its margin is tried without
									// it. If even the bare icon reaches the width, the loop stops
									// and no later icon is added. Example: width 300, current 250,
									// icon 40, margin 16 gives 306, which is too wide; 290 fits,
									// so the margin becomes 0 and current becomes 290.
									final int minimumWithoutMargin = data.iconSize;
									if( width <= currentWidth + minimumWithoutMargin ) {
										//マージンなしでも入らない場合は終了
										break;
									}
									//最後だけは右マージンを0にして入れる
									data.rightMargin = 0;
									// The zeroed margin is written into the caller's IconData, so
									// reusing that object later keeps the margin at 0.
									minimum = minimumWithoutMargin;
								}

								// The profile style skips the width check and only accumulates,
								// because the scroll view holds any overflow.
								currentWidth += minimum;

							}else{

								//プロフィール参加ルート以外は描画不可判定し、マージンを考慮する
								int minimum = data.iconSize;
								// With a zero or negative margin, the width check uses the bare
								// icon and the margin is added afterwards, so a negative margin
								// lets more icons fit. Example: width 300px, 72px icons and a
								// -24px margin pass at 0, 48, 96, 144 and 192; at 240 the icon
								// would reach 312, so five icons show.
								if( dispType != IconData.DISP_TYPE_MYPAGE_PROFILE_FOLLOWING ) {
									if( width <= currentWidth + minimum ) {
										break;
									}
									minimum += data.rightMargin;
								}
								currentWidth += minimum;
							}

							final NetworkImageView iconImage;
							// Both view types accept setImageUrl; the round one clips the loaded
							// image to a circle.
							if (data.clipRequired) {
								iconImage = new CircleImageView(context);
							} else {
								iconImage = new NetworkImageView(context);
							}
							iconImage.setLayoutParams(new LinearLayout.LayoutParams(data.iconSize, data.iconSize));
							iconImage.setImageUrl(data.iconImageUrl, imageLoader);

							TextView iconCaption = null;
							// A null or empty caption adds no text view.
							if( data.iconCaption != null && !data.iconCaption.equals("")){
								iconCaption = new TextView(context);
								iconCaption.setText(data.iconCaption);
								iconCaption.setTextSize(TypedValue.COMPLEX_UNIT_PX, data.iconCaptionTextSize);
								iconCaption.setTextColor(context.getResources().getColor(R.color.COL_TIMELINE_TEXT_BODY));
								// Long captions wrap to at most two lines and end in an ellipsis.
								iconCaption.setLines(2);
								iconCaption.setEllipsize(TextUtils.TruncateAt.END);
								iconCaption.setGravity(Gravity.CENTER_HORIZONTAL);

								LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
								// Leaves a 4dp gap between the icon and its caption.
								final int iconCaptionTopMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, context.getResources().getDisplayMetrics());
								params.setMargins(0, iconCaptionTopMargin, 0, 0);
								iconCaption.setLayoutParams(params);
							}

							//アイコンとキャプションを入れるレイアウト
							LinearLayout iconLinearLayout = new LinearLayout(context);

							//各アイコンレイアウトの右マージンを個別に設定
							LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
							if( data.rightMargin != 0 ){
								linearLayoutParams.rightMargin = data.rightMargin;
							}
							iconLinearLayout.setLayoutParams(linearLayoutParams);
							iconLinearLayout.setOrientation(LinearLayout.VERTICAL);

							//表示位置をクロージャに引き渡す
							final int cp = i;

							//各アイコンにクリックリスナーを付与
							if (data.iconClickListener != null) {
								// cp is the item's index in iconDataList. It also matches the
								// child order, because the loop stops at the first icon that does
								// not fit.
								iconLinearLayout.setOnClickListener(new OnClickListener() {
									@Override
									public void onClick(View v) {
										// イベントリスナーの設定
										data.iconClickListener.onIconClick(v, cp);
									}
								});
							}

							//アイコンと文字列をレイアウトに追加
							iconLinearLayout.addView(iconImage);
							if( iconCaption != null ){
								iconLinearLayout.addView(iconCaption);
							}

							//レイアウトを親に追加
							iconListLayout.addView(iconLinearLayout);
						}
					} catch (Exception e) {
						// A failure stops adding further icons and is only logged; the listener is
						// still removed below.
						Timber.e(e, "");
					}

					//★重要：これを入れなければGlobalOnLayoutListenerの実行がループするのでリスナーをRemoveしよう
					if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
						// Removal sits after the try, so the listener does not run again on the
						// layout passes that the added icons trigger; API levels below JELLY_BEAN
						// need the older method name.
						iconListLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
					}else{
						iconListLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
					}
				}
			});

		} catch (Exception e) {
			// Errors while setting up the containers are only logged, and the view keeps whatever
			// was built so far.
			Timber.e(e, "");
		}
	}
}
