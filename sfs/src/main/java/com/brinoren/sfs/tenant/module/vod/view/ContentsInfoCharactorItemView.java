/*
 * Holds one character row: a network thumbnail, a name text and a setumei text inflated from an
 * item layout. The views are exposed through getters so a parent list can fill them directly, as
 * ContentsInfoCharactorView does. When the row leaves its window, clear empties both texts while
 * the thumbnail keeps its image.
 */
package com.brinoren.sfs.tenant.module.vod.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.brinoren.sfs.libcommon.util.BLog;
import com.brinoren.sfs.tenant.R;

public class ContentsInfoCharactorItemView extends FrameLayout {

    private NetworkImageView charactor_thumbnail_imageview;
    private TextView charactor_name_textview;
    private TextView charactor_setumei_textview;
    Context parentContext;


    public ContentsInfoCharactorItemView(Context context) {
        super(context);
        ConstructInitialize(context);
    }

    public ContentsInfoCharactorItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ConstructInitialize(context);
    }

    public ContentsInfoCharactorItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ConstructInitialize(context);
    }

    /**
     * The lookups are stored through the setters; if inflation throws, the error is logged and the
     * getters return null.
     */
    private void ConstructInitialize(Context context) {

        try {
            parentContext = context;
            LayoutInflater inflater = LayoutInflater.from(parentContext);
            View view = inflater.inflate(R.layout.view_module_vod_detail_contentsinfo_charactor_item, this);
            setCharactor_thumbnail_imageview((NetworkImageView) view.findViewById(R.id.charactor_thumbnail_imageview));
            setCharactor_name_textview((TextView) view.findViewById(R.id.charactor_name_textview));
            setCharactor_setumei_textview((TextView) view.findViewById(R.id.charactor_setumei_textview));
        } catch (Exception e) {
            BLog.e(getClass().getName(), e);
            e.printStackTrace();
        }

    }

    /**
     * Only the two texts are reset; failures, such as null fields after a failed construction, are
     * logged rather than thrown.
     */
    public void clear() {

        try {
            getCharactor_name_textview().setText("");
            getCharactor_setumei_textview().setText("");
        } catch (Exception e) {
            BLog.e(getClass().getName(), e);
            e.printStackTrace();
        }
    }


    /**
     * Clearing after super means a detached row shows empty texts if it is attached again without
     * being refilled.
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

    /**
     * This class sets no URL on the thumbnail itself; callers pass one together with their
     * ImageLoader.
     */
    public NetworkImageView getCharactor_thumbnail_imageview() {
        return charactor_thumbnail_imageview;
    }

    public void setCharactor_thumbnail_imageview(NetworkImageView charactor_thumbnail_imageview) {
        this.charactor_thumbnail_imageview = charactor_thumbnail_imageview;
    }

    /**
     * Filled by callers with the character's key.
     */
    public TextView getCharactor_name_textview() {
        return charactor_name_textview;
    }

    public void setCharactor_name_textview(TextView charactor_name_textview) {
        this.charactor_name_textview = charactor_name_textview;
    }

    /**
     * Filled by callers with the character's value.
     */
    public TextView getCharactor_setumei_textview() {
        return charactor_setumei_textview;
    }

    public void setCharactor_setumei_textview(TextView charactor_setumei_textview) {
        this.charactor_setumei_textview = charactor_setumei_textview;
    }
}
