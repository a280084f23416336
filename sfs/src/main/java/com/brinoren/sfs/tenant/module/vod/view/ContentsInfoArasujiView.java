/*
 * Shows a series summary: a key image loaded through Volley, the plot text, a make-info line, and
 * two genre containers that clear empties. The constructors inflate the layout and keep its child
 * views, and they resize the key image for two specific tenant IDs. setData fills the image and
 * texts from a series detail bean and reports whether it got that far. The texts and genre
 * containers are emptied when the view leaves its window. Construction, measure and layout errors
 * are logged through BLog rather than thrown.
 */
package com.brinoren.sfs.tenant.module.vod.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.brinoren.sfs.libapi.bean.response.MovieDetailResponseBean;
import com.brinoren.sfs.libcommon.util.BLog;
import com.brinoren.sfs.libtenant.Property;
import com.brinoren.sfs.tenant.R;

public class ContentsInfoArasujiView extends FrameLayout {

    Context parentContext;
    private NetworkImageView key_image;
    private TextView arasuji_text;
    private TextView arasuji_year_genre_text;
    /**
     * Wrapping genre container; genres_lower_api17 is the plain LinearLayout one, and clear
     * empties both.
     */
    private Autolayout_Relativelayout genres;
    private LinearLayout genres_lower_api17;
    /**
     * Stored for callers and read back only through the accessors at the end of the class.
     */
    private Activity parentActivity = null;
    private int fragmentId = 0;


    public ContentsInfoArasujiView(Context context) {
        super(context);
        ConstructInitialize(context);
    }

    public ContentsInfoArasujiView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ConstructInitialize(context);
    }

    public ContentsInfoArasujiView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ConstructInitialize(context);
    }

    /**
     * If inflation or a lookup throws, the error is logged and the remaining fields stay null, so
     * later calls fail inside their own try blocks and are logged there.
     */
    private void ConstructInitialize(Context context) {

        try {
            parentContext = context;
            View view = LayoutInflater.from(context).inflate(R.layout.view_module_vod_detail_contentsinfo_arasuji, this);

            key_image = (NetworkImageView) view.findViewById(R.id.key_image);
            if (Property.getTenantId().equals("toei") || Property.getTenantId().equals("tokyo03")) {
                // 比率に応じた大きさを設定する。( 128×72 )
                ViewGroup.LayoutParams layoutParams = key_image.getLayoutParams();
                // applyDimension converts dp to pixels for the screen density and the cast drops
                // the fraction; at density 2.0 this gives 256 by 144 pixels.
                layoutParams.width = (int) TypedValue.applyDimension (TypedValue.COMPLEX_UNIT_DIP, 128, getResources().getDisplayMetrics());
                layoutParams.height = (int) TypedValue.applyDimension (TypedValue.COMPLEX_UNIT_DIP, 72, getResources().getDisplayMetrics());
                // New LinearLayout params replace the inflated ones, so any margins or weight set
                // in the layout XML are dropped.
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(layoutParams.width, layoutParams.height);
                key_image.setLayoutParams(lp);
            }


            arasuji_text = (TextView) view.findViewById(R.id.arasuji_text);
            arasuji_year_genre_text = (TextView) view.findViewById(R.id.arasuji_year_genre_text);
            genres = (Autolayout_Relativelayout) view.findViewById(R.id.genreRelativelayout);
            genres_lower_api17 = (LinearLayout) view.findViewById(R.id.genreLinerLayout);
        } catch (Exception e) {
            BLog.e(getClass().getName(), e);
            e.printStackTrace();
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        try {

            super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        } catch (Exception e) {
            BLog.e(getClass().getName(), e);
            e.printStackTrace();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        try {

            super.onLayout(changed, l, t, r, b);

        } catch (Exception e) {
            BLog.e(getClass().getName(), e);
            e.printStackTrace();
        }
    }


    /**
     * Returns false for null data or if any step throws, and true once the image URL and both
     * texts have been set.
     */
    public boolean setData(MovieDetailResponseBean.Series_detail_info data, ImageLoader im) {
        boolean fit = false;
        if (data == null) {
            return fit;
        }
        try {

            String k_image = data.getKey_image_url();
            // NetworkImageView starts loading the URL through the given ImageLoader; if a later
            // step throws, fields set before it keep their new values.
            key_image.setImageUrl(k_image, im);
            String arasuji = data.getSeries_plot();
            arasuji_text.setText(arasuji);
            String my = data.getMake_info_tag();
            arasuji_year_genre_text.setText(my);

            fit = true;
        } catch (Exception e) {
            BLog.e(getClass().getName(), e);
            e.printStackTrace();
        }
        return fit;
    }

    /**
     * Same genre button margins as Autolayout_Relativelayout.createParams, but built as
     * LinearLayout params.
     */
    private LinearLayout.LayoutParams createParams() {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        int genreMarginTop = (int) getContext().getResources().getDimension(R.dimen.genre_button_margin_top);
        int genreMarginBottom = (int) getContext().getResources().getDimension(R.dimen.genre_button_margin_bottom);
        int genreMarginLeft = (int) getContext().getResources().getDimension(R.dimen.genre_button_margin_left);
        int genreMarginRight = (int) getContext().getResources().getDimension(R.dimen.genre_button_margin_right);
        lp.setMargins(genreMarginLeft, genreMarginTop, genreMarginRight, genreMarginBottom);

        return lp;
    }


    /**
     * Empties both texts and both genre containers; the key image keeps whatever it shows.
     */
    public void clear() {

        try {
            arasuji_text.setText("");
            arasuji_year_genre_text.setText("");
            if (genres.getChildCount() > 0) {
                genres.removeAllViews();
            }
            if (genres_lower_api17.getChildCount() > 0) {
                genres_lower_api17.removeAllViews();
            }
        } catch (Exception e) {
            BLog.e(getClass().getName(), e);
            e.printStackTrace();
        }

    }


    /**
     * Runs clear after the detach, so an instance that is attached again needs another setData
     * call.
     */
    @Override
    protected void onDetachedFromWindow() {
        try {

            super.onDetachedFromWindow();
            clear();
        } catch (Exception e) {
            BLog.e(getClass().getName(), e);
            e.printStackTrace();
        }
    }

    public Activity getParentActivity() {
        return parentActivity;
    }

    public void setParentActivity(Activity parentActivity) {
        this.parentActivity = parentActivity;
    }

    public int getFragmentId() {
        return fragmentId;
    }

    public void setFragmentId(int fragmentId) {
        this.fragmentId = fragmentId;
    }
}
