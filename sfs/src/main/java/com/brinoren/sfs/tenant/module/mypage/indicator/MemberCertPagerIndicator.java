/*
 * A horizontal, centered row of non-clickable radio buttons serving as a page indicator. setCount
 * rebuilds one button per page and then selects the first. setCurrentPosition checks the button
 * for a page after clamping the index into range.
 */
package com.brinoren.sfs.tenant.module.mypage.indicator;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.brinoren.sfs.tenant.R;

public class MemberCertPagerIndicator extends RadioGroup  {
	private int mCount;

	public MemberCertPagerIndicator(Context context) {
		this(context, null);
	}

	public MemberCertPagerIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(LinearLayout.HORIZONTAL);
		setGravity(Gravity.CENTER);
	}

	public void setCount(int value) {
		mCount = value;

		removeAllViews();

		// A count of 1 adds no buttons, so a single page shows no indicator, although mCount is
		// still 1.
		if (1 != mCount) {
			for (int i = 0; i < mCount; i++) {
				RadioButton button = new RadioButton(getContext());
				button.setFocusable(false);
				button.setClickable(false);

				// Below API 17 the drawable is loaded by hand, and the button is sized to its
				// intrinsic width and height.
				if (Build.VERSION.SDK_INT < 17) {
					Drawable drawable = getResources().getDrawable(R.drawable.indicator);
					button.setButtonDrawable(drawable);

					LinearLayout.LayoutParams layoutParams = generateDefaultLayoutParams();
					layoutParams.width = drawable.getIntrinsicWidth();
					layoutParams.height = drawable.getIntrinsicHeight();
					button.setLayoutParams(layoutParams);
				} else {
					button.setButtonDrawable(R.drawable.indicator);
				}

				addView(button);
			}
		}

		// Passing -1 clamps to 0, checking the first button; with a count of 1 there is no child,
		// so nothing is checked.
		setCurrentPosition(-1);
	}

	/**
	 * Clamps the position into the current count. With 3 pages, 5 becomes 2 and -1 becomes 0; with
	 * 0 pages it becomes -1 and nothing is checked.
	 */
	public void setCurrentPosition(int position) {
		if (position >= mCount) {
			position = mCount - 1;
		}
		if (position < 0) {
			position = (mCount > 0) ? 0 : -1;
		}

		if ((0 <= position) && (position < mCount)) {
			RadioButton button = (RadioButton) getChildAt(position);
			if (null != button) {
				button.setChecked(true);
			}
		}
	}
}
