/*
 * A FrameLayout that inflates a container layout once and, on each setListData call, rebuilds one
 * horizontal row of thumbnail cells from a list of ContentsData. Each item supplies an image URL,
 * optional caption and name text, text size, margin and its own click callback. Its contentsKind
 * decides the cell's pixel size. Cells are inflated, filled, given margins and a click handler
 * that reports their list index, then appended in list order. An exception during the rebuild is
 * logged and stops the rest of the row.
 */
package com.brinoren.sfs.tenant.module.mypage.renewal.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.common.ui.customview.CustomImageLoaderView;

import java.util.List;

import timber.log.Timber;

/**
 * 水平コンテンツ画像１行
 */
public class HorizontalContentsListView extends FrameLayout {
    private LayoutInflater layoutInflater;
    /**
     * Because init attaches the inflated layout to this view, this is this FrameLayout itself;
     * setListData finds the inner LinearLayout through it.
     */
    private View rootView = null;
    private Context context;

    /**
     * コンテンツクリックリスナ
     */
    public interface OnContentsClickListener {
        /**
         * Receives the tapped cell view and its index in the list passed to setListData.
         */
        public void onContentsClick(View v, int position);
    }

    /**
     * コンテンツデータ
     */
    public static class ContentsData {
        public String imageUrl = null;
        public OnContentsClickListener contentsClickListener = null;
        /**
         * A value of 1 selects the wide 160dp cell; any other value gives a 90dp cell.
         */
        public int contentsKind = 0;
        public String caption = null;
        public String contentsName = null;
        /**
         * Pixel size applied to both the caption and the name text.
         */
        public float captionTextSize = 0;
        /**
         * Pixels; this value is also reused as the left margin of the first cell.
         */
        public int rightMargin = 0;

        /**
         * コンストラクタ
         * @param imageUrl_
         * @param contentsClickListener_
         * @param contentsKind_
         * @param caption_
         * @param contentsName_
         * @param captionTextSize_
         * @param rightMargin_
         */
        public ContentsData(String imageUrl_,OnContentsClickListener contentsClickListener_,int contentsKind_,String caption_,String contentsName_,float captionTextSize_,int rightMargin_) {
            imageUrl = imageUrl_;
            contentsClickListener = contentsClickListener_;
            contentsKind = contentsKind_;
            caption = caption_;
            contentsName = contentsName_;
            captionTextSize = captionTextSize_;
            rightMargin = rightMargin_;
        }
        /**
         * コンストラクタ
         * @param imageUrl_
         * @param contentsClickListener_
         * @param contentsKind_
         * @param caption_
         * @param contentsName_
         */
        public ContentsData(String imageUrl_,OnContentsClickListener contentsClickListener_,int contentsKind_,String caption_,String contentsName_,Context context) {
            imageUrl = imageUrl_;
            contentsClickListener = contentsClickListener_;
            contentsKind = contentsKind_;
            caption = caption_;
            contentsName = contentsName_;
            // 12sp is converted to pixels and truncated to int; for example, at a scaled density
            // of 3.0 this gives 36px.
            captionTextSize = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,12,context.getResources().getDisplayMetrics());
            // 12dp in pixels, for example 36px at a density of 3.0.
            rightMargin = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,12,context.getResources().getDisplayMetrics());
        }
        /**
         * コンテンツビューの幅を取得
         * @param context
         * @return コンテンツビューの幅
         */
        public int getWidth(Context context) {
            int dp = 90;
            if(contentsKind == 1) {
                dp = 160;
            }
            // Example: at a density of 2.0, kind 1 gives 320px and other kinds give 180px.
            return (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,dp,context.getResources().getDisplayMetrics());
        }
        /**
         * コンテンツビューの高さを取得
         * @param context
         * @return コンテンツビューの高さ
         */
        public int getHeight(Context context) {
            if(contentsKind == 1) {
            }
            // Height is 90dp whatever the kind, for example 270px at a density of 3.0.
            return (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,90,context.getResources().getDisplayMetrics());
        }
    }

    public HorizontalContentsListView(Context context) {
        super(context);
        init(context,null,0);
    }

    public HorizontalContentsListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs,0);
    }

    public HorizontalContentsListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        // コンテナ領域
        rootView = layoutInflater.inflate(R.layout.view_module_horizontal_contents_list, this);
    }

    /**
     * リストデータセット
     * @param listData
     * @param imageLoader
     */
    public void setListData(List<ContentsData> listData, ImageLoader imageLoader) {
        try {
            LinearLayout layout_ = (LinearLayout)rootView.findViewById(R.id.horizontal_contents_list_layout);
            // Clears cells from any earlier call, so repeated calls replace the row rather than
            // append to it.
            layout_.removeAllViews();
            // A null listData throws here and is caught below, leaving the row empty.
            for (int i = 0; i < listData.size(); i++) {
                ContentsData data = listData.get(i);
                // Inflated with layout_ as parent but not attached, so the cell gets
                // LinearLayout.LayoutParams, which are read further down.
                View view = layoutInflater.inflate(R.layout.list_row_module_horizontal_contents, layout_, false);
                {
                    CustomImageLoaderView imageView = (CustomImageLoaderView) view.findViewById(R.id.history_contents_thumbnail);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(data.getWidth(context),data.getHeight(context));
                    imageView.setLayoutParams(layoutParams);
                    // The requested image size equals the cell size computed just above.
                    imageView.setImageUrl(data.imageUrl, imageLoader, layoutParams.width, layoutParams.height);
                }
                {
                    TextView textView = (TextView)view.findViewById(R.id.history_contents_caption);
                    // Caption and name keep their layout's default visibility when null or empty;
                    // only non-empty text is shown.
                    if((data.caption != null) && (!data.caption.equals(""))) {
                        textView.setText(data.caption);
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,data.captionTextSize);
                        textView.setVisibility(View.VISIBLE);
                    }
                }
                {
                    TextView textView = (TextView)view.findViewById(R.id.history_contents_contents_name);
                    if((data.contentsName != null) && (!data.contentsName.equals(""))) {
                        textView.setText(data.contentsName);
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,data.captionTextSize);
                        textView.setVisibility(View.VISIBLE);
                    }
                }
                LinearLayout v = (LinearLayout) view;
                LinearLayout.LayoutParams listParams = (LinearLayout.LayoutParams) v.getLayoutParams();
                // A zero rightMargin keeps the row layout's own right margin.
                if(data.rightMargin != 0) {
                    listParams.rightMargin = data.rightMargin;
                }
                // The first cell also gets rightMargin on its left side; when that value is 0, the
                // left margin is set to 0.
                if(i == 0) {
                    listParams.leftMargin = data.rightMargin;
                }
                // Copied into a final local so the click handler can capture the index.
                final int position = i;
                v.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With a null listener, tapping the cell does nothing.
                        if(data.contentsClickListener != null) {
                            data.contentsClickListener.onContentsClick(v,position);
                        }
                    }
                });
                layout_.addView(view);
            }
        } catch (Exception e) {
            // A failure mid-loop leaves the cells already added in place and skips the rest.
            Timber.e(e, "setListData");
        }
    }

}
