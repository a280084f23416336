/*
 * Shows one row of user icons loaded over the network, next to an iine count box and a right mark
 * whose widths are taken out of the row. Callers set the count with setIineCount first and then
 * call setListData. That call removes icons left by earlier calls, shows or hides the count box,
 * and registers a one-shot global layout listener. Once the row has been laid out, the listener
 * divides the remaining width by the icon cell size to decide how many icons fit, then adds them.
 * A generation counter stops overlapping calls from adding icons twice.
 */
package com.brinoren.sfs.tenant.module.vod.renewal.customview;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.brinoren.sfs.libapi.bean.renewal.data.user_info;
import com.brinoren.sfs.tenant.R;

import java.util.ArrayList;
import java.util.List;

public class HorizontalUserIconListView extends FrameLayout {

    private Context context;
    private View layoutView;
    private LinearLayout headerUserLayout = null;
    private RelativeLayout iineLayout = null;
    private TextView iineTv = null;
    private ImageView rightMark = null;
    /**
     * Prefix of the tag set on each added icon cell; setListData removes only children whose tag
     * starts with it, so views from the inflated layout stay in place.
     */
    private String userIconTag = "userIcon_";
    /**
     * Read by setListData: any value above NO_IINE_COUNT_VIEW shows the count box with this
     * number, and the default hides it. setIineCount must therefore come before setListData.
     */
    private int iineCount = NO_IINE_COUNT_VIEW;
    /**
     * Counts setListData calls so that only the latest pending layout listener adds icons.
     */
    private int layoutGeneration = 0;

    /**
     * Sentinel for no count box; a count of 0 is above it and still shows the box with "0".
     */
    public static final int NO_IINE_COUNT_VIEW = -1;

    public HorizontalUserIconListView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public HorizontalUserIconListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public HorizontalUserIconListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    /**
     * Inflates the row layout into this FrameLayout and keeps the returned root so setListData can
     * look up its children.
     */
    private void init(Context context, AttributeSet attrs, int defStyle) {

        this.context = context;
        layoutView = inflate(context, R.layout.custom_horizontal_user_icon_list, this);
    }

    public void setListData(final List<user_info> userInfoList,
                            final ImageLoader imageLoader) {

        headerUserLayout = (LinearLayout) layoutView.findViewById(R.id.custom_hui_list_layout);
        List<View> alreadyAddedView = new ArrayList<View>();

        // Matching children are collected first and removed afterwards, because removing while
        // walking by index would shift later children and skip some.
        for (int i = 0; i < headerUserLayout.getChildCount(); i++) {
            String tag = (String) headerUserLayout.getChildAt(i).getTag();
            if (tag != null) {
                if (tag.startsWith(userIconTag)) {
                    alreadyAddedView.add(headerUserLayout.getChildAt(i));
                }
            }
        }

        for (View removeView : alreadyAddedView) {
            headerUserLayout.removeView(removeView);
        }

        if(iineCount > NO_IINE_COUNT_VIEW) {

            iineLayout = (RelativeLayout) layoutView.findViewById(R.id.custom_hui_list_iine_layout);
            iineLayout.setVisibility(View.VISIBLE);
            iineTv = (TextView) layoutView.findViewById(R.id.custom_hui_list_iine_count);
            iineTv.setText(String.valueOf(iineCount));
        } else {

            iineLayout = (RelativeLayout) layoutView.findViewById(R.id.custom_hui_list_iine_layout);
            iineLayout.setVisibility(View.GONE);
        }

        rightMark = (ImageView) findViewById(R.id.custom_hui_right_mark);
        // Each call takes a new generation number. A listener from an earlier call still fires and
        // unregisters itself, but adds nothing because its number no longer matches.
        final int generation = ++layoutGeneration;

        // Widths are zero until layout has run, so the icon count is worked out in a global layout
        // callback rather than here.
        headerUserLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                try {
                    int iineLayoutWidth = 0;
                    if (iineLayout != null) {
                        iineLayoutWidth = iineLayout.getWidth();
                    }
                    int rightMarkWidth = rightMark.getWidth();
                    if (generation == layoutGeneration && 0 < userInfoList.size()) {
                        int userIconWithBadgeSize = getResources().getDimensionPixelSize(R.dimen
                                .fanfeed_feed_list_item_user_icon_with_badge_size);
                        int userIconSize = getResources().getDimensionPixelSize(R.dimen.fanfeed_feed_list_item_user_icon_size);
                        int userBadgeSize = getResources().getDimensionPixelSize(R.dimen.fanfeed_feed_list_item_user_badge_size);
                        // Example: a 500px row, a 100px count box, a 40px right mark and 40px
                        // cells give (500 - 100 - 40) / 40 = 9; integer division drops any partial
                        // cell.
                        int userCount = (headerUserLayout.getWidth() - iineLayoutWidth - rightMarkWidth) / userIconWithBadgeSize;
                        int i = 0;

                        for (final user_info userInfo : userInfoList) {
                            // i is incremented before the test, so with userCount 9 icons are
                            // added for i = 1 to 8 and the loop stops at the ninth; a userCount of
                            // 0 or 1 adds none.
                            if (userCount <= ++i) {
                                break;
                            }
                            // Each icon sits centered in a square cell of the with-badge size,
                            // tagged so that the next setListData call can find and remove it.
                            final FrameLayout userRoot = new FrameLayout(context);
                            userRoot.setTag(userIconTag + String.valueOf(i));
                            android.widget.FrameLayout.LayoutParams userRootParams = new android.widget.FrameLayout.
                                    LayoutParams(android.widget.FrameLayout.LayoutParams.WRAP_CONTENT, android.widget
                                    .FrameLayout.LayoutParams.WRAP_CONTENT);
                            userRootParams.width = userIconWithBadgeSize;
                            userRootParams.height = userIconWithBadgeSize;
                            userRoot.setLayoutParams(userRootParams);
                            NetworkImageView userIconImage = new NetworkImageView(context);
                            FrameLayout.LayoutParams iconImageParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                                    FrameLayout.LayoutParams.WRAP_CONTENT);
                            iconImageParams.width = userIconSize;
                            iconImageParams.height = userIconSize;
                            iconImageParams.gravity = Gravity.CENTER;
                            userIconImage.setLayoutParams(iconImageParams);
                            userIconImage.setImageUrl(userInfo.getIcon(), imageLoader);
                            userRoot.addView(userIconImage);
                            headerUserLayout.addView(userRoot);
                        }
                    }

                    // The listener unregisters itself after its first run, using the removal
                    // method name available on the running API level.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        headerUserLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    } else {
                        headerUserLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Only stores the value; it takes effect on the next setListData call.
     */
    public void setIineCount(int iineCount) {
        this.iineCount = iineCount;
    }
}
