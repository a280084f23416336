/*
 * Shows a member's activity history, one row per entry with its date and a sentence chosen by
 * activity type. The list can be given at construction, replaced through setData or extended
 * through addData, and while it is null the count is 0. getViewInner reuses a recycled row but
 * looks up both text views each time and resets the post text before filling it.
 */
package com.brinoren.sfs.tenant.module.mypage.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brinoren.sfs.libapi.bean.response.FCTActivityListResponseBean;
import com.brinoren.sfs.libapi.bean.response.FCTActivityListResponseBean.Activity_list_info;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.module.base.adapter.ModuleBaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyPostActivityAdapter extends ModuleBaseAdapter {
    private LayoutInflater mLayoutInflater;
    private Resources mResources;
    private Context mContext;

    /**
     * Held by reference: setData stores the caller's list itself, so a later addData appends into
     * that same caller-owned list.
     */
    List<Activity_list_info> mActivity_list_info;

    public MyPostActivityAdapter(Context context) {
        // Starts with no list; rows appear only after setData or addData.
        this(context, null);
    }

    public MyPostActivityAdapter(Context context, List<Activity_list_info> list) {
        super(context);
        this.mContext = context;

        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Kept so each row can load its strings without going back to the context.
        mResources = context.getResources();

        mActivity_list_info = list;
    }

    @Override
    public int getCountInner() {
        if (mActivity_list_info == null) {
            return 0;
        }

        return mActivity_list_info.size();
    }

    @Override
    public Object getItemInner(int position) {
        if (mActivity_list_info == null) {
            return null;
        }

        return mActivity_list_info.get(position);
    }

    @Override
    public View getViewInner(int position, View convertView, ViewGroup parent) {
        View layout = convertView;

        if (convertView == null) {
            layout = mLayoutInflater.inflate(R.layout.list_row_module_my_page_activity, parent, false);
        }

        // The row's entry comes back as Object and is cast to the activity entry type.
        final Activity_list_info data = (FCTActivityListResponseBean.Activity_list_info)getItem(position);

        TextView dateTextView = (TextView) layout.findViewById(R.id.activity_list_row_module_date_textView);
        dateTextView.setText(data.getActivity_date());

        TextView postTextView = (TextView) layout.findViewById(R.id.activity_list_row_module_post_textView);
        // Cleared first so a recycled row whose new entry has no matching type does not keep the
        // sentence of the entry it showed before.
        postTextView.setText("");

        // When the type is null or outside 0 to 6, the post text stays empty.
        if (data.getActivity_type() != null) {
            switch (data.getActivity_type().intValue()) {
                // Types 0 and 4 to 6 use fixed strings; types 1 and 3 insert the nickname or fall
                // back to an official variant when it is null, and type 2 always formats with the
                // nickname.
                case 0:
                    postTextView.setText(mResources.getString(R.string.mypage_activity_reply_post_article));
                    break;
                case 1:
                    if (data.getNickname() != null) {
                        postTextView.setText(mResources.getString(R.string.mypage_activity_reply_article, data.getNickname()));
                    } else {
                        postTextView.setText(mResources.getString(R.string.mypage_activity_reply_article_official));
                    }

                    break;
                case 2:
                    postTextView.setText(mResources.getString(R.string.mypage_activity_reply_comment, data.getNickname()));
                    break;
                case 3:
                    if (data.getNickname() != null) {
                        postTextView.setText(mResources.getString(R.string.mypage_activity_reply_iine, data.getNickname()));
                    } else {
                        postTextView.setText(mResources.getString(R.string.mypage_activity_reply_iine_official));
                    }
                    break;
                case 4:
                    postTextView.setText(mResources.getString(R.string.mypage_activity_reply_article_for_me));
                    break;
                case 5:
                    postTextView.setText(mResources.getString(R.string.mypage_activity_reply_comment_for_me));
                    break;
                case 6:
                    postTextView.setText(mResources.getString(R.string.mypage_activity_reply_iine_for_me));
                    break;
            }
        }



        return layout;
    }

    public void setData(List<Activity_list_info> list) {
        this.mActivity_list_info = list;
    }

    /**
     * Creates the list on first use, then appends the new entries after the existing ones.
     */
    public void addData(List<Activity_list_info> list) {
        if (mActivity_list_info == null) {
            mActivity_list_info = new ArrayList<>();
        }

        mActivity_list_info.addAll(list);
    }

}
