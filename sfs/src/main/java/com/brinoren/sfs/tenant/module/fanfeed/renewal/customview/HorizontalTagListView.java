/*
 * Lays out hashtag labels as left-aligned rows that wrap to the container's width. setListData
 * clears the view and creates one clickable TextView per tag in a hidden staging frame, so each
 * label is measured at its natural width. After the next global layout, a one-shot listener moves
 * the labels in order into horizontal rows, starting a new row when the next label and its gap
 * would reach the container width. Tapping a label passes the view and its tag record to the
 * caller's listener, and exceptions are only logged through Timber.
 */
package com.brinoren.sfs.tenant.module.fanfeed.renewal.customview;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brinoren.sfs.libapi.bean.renewal.data.hash_tag_info;
import com.brinoren.sfs.tenant.R;

import java.util.List;

import timber.log.Timber;

public class HorizontalTagListView extends FrameLayout {

	/**
	 * Set by every constructor through init. setListData uses it to build views and read
	 * resources.
	 */
	private Context context = null;

	public interface OnTagClickListner {
		void onTagClick(View icon, hash_tag_info info);
	}

	public HorizontalTagListView(Context context) {
		super(context);
		init(context, null, 0);
	}

	public HorizontalTagListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs, 0);
	}

	public HorizontalTagListView(Context context, AttributeSet attrs,
								 int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs, defStyle);
	}

	private void init(Context context, AttributeSet attrs, int defStyle) {
		this.context = context;
	}

	public void setListData(List<hash_tag_info> hash_tag_infos,
						OnTagClickListner listner) {
		// Passes page_id -1, so the followed-tag star branch never runs for this overload.
		setListData(hash_tag_infos, listner, -1);
	}

	public void setListData(final List<hash_tag_info> hash_tag_infos,
						final OnTagClickListner listner, final int page_id) {
		try {
			// Converts 12 dp to whole pixels (truncated). At density 2.0 this gives 24 px, used as
			// the gap between labels on a row.
			final int tagLeftMargin = (int) TypedValue
					.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
							context.getResources().getDisplayMetrics());
			final int tagTextSize = (int) TypedValue
					.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, context
							.getResources().getDisplayMetrics());
			final int tagLineBottomMargin = (int) TypedValue
					.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context
							.getResources().getDisplayMetrics());

			// Clears any earlier rows, so a repeated call replaces the tags instead of appending
			// to them.
			this.removeAllViews();

			final LinearLayout tagListLayout = new LinearLayout(context);
			tagListLayout.setOrientation(LinearLayout.VERTICAL);
			tagListLayout.setLayoutParams(new FrameLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));

			// Staging frame where every label is stacked at its own wrap_content width. It is
			// hidden before it is attached, so the overlapping labels are never seen.
			final FrameLayout tmpLineLayout = new FrameLayout(context);
			tmpLineLayout.setLayoutParams(new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));

			// TextViewを追加する
			for (final hash_tag_info item : hash_tag_infos) {
				TextView tv = new TextView(context);
				// With page_id 5 and a followed tag, the text ends in " ★". The first span colors
				// everything except the last character with the link color, and the second colors
				// only the star in a fixed opaque color.
				if (page_id == 5) {
					if(item.getFollowed() == 1) {
						SpannableStringBuilder builder = new SpannableStringBuilder();
						builder.append("#" + item.getHash_tag_nm() + " ★");
						builder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.COL_TIMELINE_TAG_LINK)),
								0,
								builder.length() - 1,
								0);

						builder.setSpan(new ForegroundColorSpan(Color.argb(255, 0xFF, 0xCA, 0x18)),
								builder.length() - 1,
								builder.length(),
								0);
						tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, tagTextSize);
						tv.setText(builder);
					}
					else {
						tv.setText("#" + item.getHash_tag_nm());
						tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, tagTextSize);
						tv.setTextColor(context.getResources().getColor(R.color.COL_TIMELINE_TAG_LINK));
					}
				}
				else {
					tv.setText("#" + item.getHash_tag_nm());
					tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, tagTextSize);
					tv.setTextColor(context.getResources().getColor(R.color.COL_TIMELINE_TAG_LINK));
				}
				// A label wider than the row is cut to one line with an ellipsis in the middle.
				tv.setMaxLines(1);
				tv.setEllipsize(TextUtils.TruncateAt.MIDDLE);

				// Each listener captures its own loop item, so a tap reports the tag that belongs
				// to that label.
				tv.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View icon) {
						if (listner != null) {
							listner.onTagClick(icon, item);
						}
					}
				});

				tmpLineLayout.addView(tv);
				tv.setLayoutParams(new FrameLayout.LayoutParams(
						ViewGroup.LayoutParams.WRAP_CONTENT,
						ViewGroup.LayoutParams.WRAP_CONTENT));
			}

			tmpLineLayout.setVisibility(View.INVISIBLE);
			tagListLayout.addView(tmpLineLayout);
			this.addView(tagListLayout);

			tagListLayout.getViewTreeObserver()
					.addOnGlobalLayoutListener(
							new ViewTreeObserver.OnGlobalLayoutListener() {
								// ビューツリーが変更されたときに呼び出される。
								@Override
								public void onGlobalLayout() {
									try {
										int width = tagListLayout.getWidth();
										// 子を移動するたびに減るため、開始時の数を保持しておく
										int childCount = tmpLineLayout.getChildCount();
										LinearLayout lineLayout = null;

										// A value of -1 means no row exists yet, which forces the
										// first label to open a row.
										int totalWidth = -1;
										for (int i = 0; i < childCount; i++) {
											View child = tmpLineLayout.getChildAt(0);
											// 幅に収まらない場合は新しい行を追加する
											if (width <= totalWidth + (totalWidth > 0 ? tagLeftMargin : 0) + child.getWidth()
													|| totalWidth == -1) {
												lineLayout = new LinearLayout(
														context);
												lineLayout
														.setOrientation(LinearLayout.HORIZONTAL);
												LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(
														ViewGroup.LayoutParams.MATCH_PARENT,
														ViewGroup.LayoutParams.WRAP_CONTENT);
												p.bottomMargin = tagLineBottomMargin;
												lineLayout.setLayoutParams(p);
												tagListLayout.addView(lineLayout);
												// Resets to 0 so the first label on the new row gets
												// no left margin.
												totalWidth = 0;
											}
											tmpLineLayout.removeView(child);
											lineLayout.addView(child);
											// Only labels after the first on a row get the left
											// gap, and the gap is added to the running width. The
											// cast works because the row converts the label's
											// margin params to its own type when the label is
											// added.
											if (totalWidth > 0) {
												LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) child
														.getLayoutParams();
												p.leftMargin = tagLeftMargin;
												child.setLayoutParams(p);
												totalWidth += tagLeftMargin;
											}
											totalWidth += child.getWidth();
										}
										// By now every label has been moved into a row, so the
										// empty staging frame is dropped.
										tagListLayout
												.removeView(tmpLineLayout);
									} catch (Exception e) {
										Timber.e(e, "");
									}
									// Removes the listener so the reflow runs once. API 16 and
									// later use removeOnGlobalLayoutListener, and older versions
									// use the earlier method name.
									if(Build.VERSION.SDK_INT >= 16) {
										HorizontalTagListView.this
												.getViewTreeObserver()
												.removeOnGlobalLayoutListener(
														this);
									}
									else {
										HorizontalTagListView.this
												.getViewTreeObserver()
												.removeGlobalOnLayoutListener(
														this);
									}
								}
							});
		} catch (Exception e) {
            Timber.e(e,"");
		}
	}
}
