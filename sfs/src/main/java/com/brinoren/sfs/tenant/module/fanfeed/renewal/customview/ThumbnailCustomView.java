/*
 * Shows a post's thumbnails, either as one large image or as a horizontal list of rows.
 * setThumbnailData inflates its layout into this view and chooses a mode by count. A single
 * thumbnail gets either a fixed height or a 16:9 height taken from its measured width after the
 * first layout, and the new params are reported to the layout listener. Two or more each get an
 * inflated row. thumbnailDataSet fills each image frame with the network image, kind icon, play
 * mark, click handler and trailing-margin trim. Exceptions are logged instead of thrown.
 */
package com.brinoren.sfs.tenant.module.fanfeed.renewal.customview;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.brinoren.sfs.libapi.bean.renewal.data.attachment_contents_info;
import com.brinoren.sfs.libapi.bean.renewal.data.thumbnail_info;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.module.base.util.RenewalUtil;

import timber.log.Timber;

public class ThumbnailCustomView extends FrameLayout {

	private Context context = null;

	// サムネ領域タッチ時のリスナー
	public interface OnThumbnailClickListener {
		void onIconClick(View icon, thumbnail_info info, int position);
	}

	// サムネ領域表示後のレイアウトリスナー
	public interface OnThumbnailLayoutListener {
		void OnUpdateWidthHeight(FrameLayout.LayoutParams params);
	}


	public ThumbnailCustomView(Context context) {
		super(context);
		init(context, null, 0);
	}

	public ThumbnailCustomView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs, 0);
	}

	public ThumbnailCustomView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs, defStyle);
	}

	private void init(Context context, AttributeSet attrs, int defStyle) {
		this.context = context;
	}

	public void setThumbnailData(
			thumbnail_info[] thumbnails_info,
			attachment_contents_info[] attachment_contents,
			ImageLoader image_loader,
			OnThumbnailClickListener listener,
			final OnThumbnailLayoutListener layoutListener,
			int fixed_height) {
		try {
			// An empty array returns before anything is inflated, leaving this view unchanged.
			if(thumbnails_info.length < 1) {
				return;
			}
			LayoutInflater layoutInflater = LayoutInflater.from(context);
			// Inflating with this view as root attaches the layout and returns the root. The
			// lookups below therefore search this whole view.
			View custom_view = layoutInflater.inflate(R.layout.customview_module_horizontal_thumbnail, this);
			// thumbnailが1つだったら単体で表示
			if(thumbnails_info.length == 1) {
				custom_view.findViewById(R.id.thumbnail_image_layout).setVisibility(View.VISIBLE);
				// attachment_contents is read at the same index as thumbnails_info, so it must be
				// at least as long.
				thumbnailDataSet(custom_view, thumbnails_info[0], attachment_contents[0], 0, false, image_loader, listener);
				final FrameLayout imageLayout  = (FrameLayout) custom_view.findViewById(R.id.thumbnail_image_layout);

				// サムネイル枠に固定値が設定されていた場合、その高さを使う
				if(fixed_height > 0) {
					FrameLayout.LayoutParams p = (FrameLayout.LayoutParams) imageLayout.getLayoutParams();
					p.height = fixed_height;
					// 1.縦横幅をセットし再描画
					imageLayout.setLayoutParams(p);
				}
				else {
					// 1.縦横幅をセットし再描画
					imageLayout.getViewTreeObserver()
						.addOnGlobalLayoutListener(
							new ViewTreeObserver.OnGlobalLayoutListener() {
								// ビューツリーが変更されたときに呼び出される。
								@Override
								public void onGlobalLayout() {
									FrameLayout.LayoutParams p = (FrameLayout.LayoutParams) imageLayout.getLayoutParams();
									p.width = imageLayout.getWidth();
									// The height is 9/16 of the measured width, truncated. A width
									// of 1080 gives 607 (from 607.5).
									p.height = (int)(p.width * (9f/16f));
									imageLayout.setLayoutParams(p);
									// 2.再描画後のlayoutで親側で必要な処理があれば処理する
									if(layoutListener != null) {
										layoutListener.OnUpdateWidthHeight(p);
									}
									// 繰り返し呼ばれないように削除
									if(Build.VERSION.SDK_INT >= 16) {
										imageLayout.getViewTreeObserver()
												.removeOnGlobalLayoutListener(this);
									}
									else {
										imageLayout.getViewTreeObserver()
												.removeGlobalOnLayoutListener(this);
									}
								}
							}
						);
					}
				}
			else {
				custom_view.findViewById(R.id.thumbnail_list_scroll_view).setVisibility(View.VISIBLE);
				LinearLayout thumbnailListLayout = (LinearLayout) custom_view.findViewById(R.id.thumbnail_list_layout);

				View list_row;
				int index = 0;
				for(thumbnail_info thumbnails: thumbnails_info) {
					// Rows are inflated without a parent, so their root layout attributes from XML
					// are not applied when they are added to the list.
					list_row = layoutInflater.inflate(R.layout.list_row_module_horizontal_thumbnail, null);
					boolean is_last = false;
					// Only the final row is flagged, so its right margin can be dropped.
					if(thumbnails_info.length - 1 == index) {
						is_last = true;
					}
					thumbnailDataSet(list_row, thumbnails, attachment_contents[index], index, is_last, image_loader, listener);
					thumbnailListLayout.addView(list_row);
					index++;
				}
			}
		} catch (Exception e) {
			Timber.e(e, "setThumbnailData");
		}
	}

	//Thumbへのイメージデータセット
	private void thumbnailDataSet(
			View list_row,
			final thumbnail_info thumbnails,
			attachment_contents_info attachment_contents,
			final int position,
			boolean is_last, ImageLoader image_loader,
			final ThumbnailCustomView.OnThumbnailClickListener listener) {

		NetworkImageView thumbnail_image = (NetworkImageView) list_row.findViewById(R.id.thumbnail_image);
		// Volley's ImageLoader fetches the URL. The default drawable shows while it loads and the
		// error drawable shows if the load fails.
		thumbnail_image.setImageUrl(thumbnails.getThumbnail(), image_loader);
		thumbnail_image.setDefaultImageResId(R.drawable.default_loading_image_background);
		thumbnail_image.setErrorImageResId(R.drawable.error_loading_image_background);

		int resId = RenewalUtil.getIconId(thumbnails.getThumbnail_kind());
		// The kind icon appears only when a known icon resource exists and the contents kind is
		// not 1.
		if(resId > 0 && attachment_contents.getContents_kind() != 1) {
			ImageView kind_icon = (ImageView)list_row.findViewById(R.id.kind_icon);
			kind_icon.setVisibility(View.VISIBLE);
			kind_icon.setImageResource(resId);
		}

		// The play mark shows for contents kind 1 with playable flag 1, or for attachment type 5.
		// In every other case it is hidden.
		if(attachment_contents.getContents_kind() == 1 && attachment_contents.getPlayable_flag() == 1) {
			list_row.findViewById(R.id.play_mark).setVisibility(View.VISIBLE);
		}
		else if(attachment_contents.getAttachment_type() == 5) {
			list_row.findViewById(R.id.play_mark).setVisibility(View.VISIBLE);
		}
		else {
			list_row.findViewById(R.id.play_mark).setVisibility(View.GONE);
		}
		FrameLayout thumbnail_image_layout = (FrameLayout) list_row.findViewById(R.id.thumbnail_image_layout);

		// With a null listener, the frame gets no click handler.
		if(listener != null) {
			thumbnail_image_layout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View icon) {
					listener.onIconClick(icon, thumbnails, position);
				}
			});
		}

		// 最後のマージンを無くす
		if(is_last) {
			// Sets the last frame's right margin to zero, so only the spacing between thumbnails
			// remains.
			FrameLayout.LayoutParams p = (FrameLayout.LayoutParams)thumbnail_image_layout.getLayoutParams();
			p.setMargins(p.leftMargin, p.topMargin, 0, p.bottomMargin);
			thumbnail_image_layout.setLayoutParams(p);
		}
	}

}
