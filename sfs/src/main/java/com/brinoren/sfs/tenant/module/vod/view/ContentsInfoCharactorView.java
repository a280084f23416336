/*
 * Lists the characters of a series. setData builds one ContentsInfoCharactorItemView for each
 * non-null entry of the bean's chara array and appends it to the list container. clear removes the
 * rows again, and it runs when the view leaves its window.
 */
package com.brinoren.sfs.tenant.module.vod.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.android.volley.toolbox.ImageLoader;
import com.brinoren.sfs.libapi.bean.response.MovieDetailResponseBean;
import com.brinoren.sfs.libcommon.util.BLog;
import com.brinoren.sfs.tenant.R;

public class ContentsInfoCharactorView extends FrameLayout {

    Context parentContext;
    /**
     * Container that setData fills; it stays null if construction failed, and setData and clear
     * then log the resulting exception.
     */
    private LinearLayout charactor_list = null;

    public ContentsInfoCharactorView(Context context) {
        super(context);
        ConstructInitialize(context);
    }

    public ContentsInfoCharactorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ConstructInitialize(context);
    }

    public ContentsInfoCharactorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ConstructInitialize(context);
    }

    private void ConstructInitialize(Context context) {

        try {
            parentContext = context;
            LayoutInflater inflater = LayoutInflater.from(parentContext);
            View view = inflater.inflate(R.layout.view_module_vod_detail_contentsinfo_charactor_list, this);
            charactor_list = (LinearLayout) view.findViewById(R.id.charactor_listview);
        } catch (Exception e) {
            BLog.e(getClass().getName(), e);
            e.printStackTrace();
        }

    }

    /**
     * Returns false and leaves existing rows untouched for null data, a null array or an empty
     * array; otherwise it replaces all rows and returns true, even when every entry was null.
     * Example: an array of three with one null entry produces two rows.
     */
    public boolean setData(MovieDetailResponseBean.Series_detail_info data, ImageLoader im) {
        boolean fit = false;

        if (data == null) {
            return fit;
        }
        try {

            MovieDetailResponseBean.Chara[] datas = data.getChara();
            if (datas == null) {
                return fit;
            }
            if (datas.length <= 0) {
                return fit;
            }
            // Old rows are removed only after the data is known to be usable, so an empty result
            // keeps what was already shown.
            charactor_list.removeAllViews();

            for (int i = 0; i < datas.length; i++) {
                MovieDetailResponseBean.Chara tmp = datas[i];
                if (tmp == null) {
                    continue;
                }
                // Each row is filled through its getters: the image URL through the shared
                // ImageLoader, the key as the name and the value as the setumei text.
                ContentsInfoCharactorItemView item = new ContentsInfoCharactorItemView(getContext());
                item.getCharactor_thumbnail_imageview().setImageUrl(tmp.getImage(), im);
                item.getCharactor_name_textview().setText(tmp.getKey());
                item.getCharactor_setumei_textview().setText(tmp.getValue());
                charactor_list.addView(item);
            }

            fit = true;
        } catch (Exception e) {
            BLog.e(getClass().getName(), e);
            e.printStackTrace();
        }

        return fit;
    }

    /**
     * Removes every row; because it runs after super on detach, the rows are rebuilt only by the
     * next setData call.
     */
    public void clear() {

        try {
            if (charactor_list.getChildCount() > 0) {
                charactor_list.removeAllViews();
            }
        } catch (Exception e) {
            BLog.e(getClass().getName(), e);
            e.printStackTrace();
        }
    }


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
}
