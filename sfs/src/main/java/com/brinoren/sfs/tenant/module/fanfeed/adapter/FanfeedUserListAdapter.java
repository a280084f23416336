/*
 * Adapts a list of Iine_list_info entries into list rows, each showing a circular icon loaded
 * through a Volley ImageLoader, a nickname and a cursor marker. The list may start null, and the
 * count is then zero. setData swaps in a whole list, while addData appends to the held one,
 * creating an empty list first when none is held. Row views are reused when convertView is given,
 * so every row rebinds all three views instead of relying on earlier state.
 */
package com.brinoren.sfs.tenant.module.fanfeed.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.brinoren.sfs.libapi.bean.response.FCTFeedIineListResponseBean.Iine_list_info;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.common.ui.customview.NoImageCache;
import com.brinoren.sfs.tenant.module.base.adapter.ModuleBaseAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class FanfeedUserListAdapter extends ModuleBaseAdapter {

    /* メンバー変数 */
    private LayoutInflater mLayoutInflater;
    private Resources mResources;
    private Context mContext;
    List<Iine_list_info> mIine_list_info;

    private RequestQueue requestQueue;
    private ImageLoader mImageLoader;
    private ImageLoader.ImageCache imageCache = new NoImageCache();

    /**
     * Builds one ImageLoader over the given request queue and the NoImageCache instance; every
     * row's icon request goes through it.
     */
    public FanfeedUserListAdapter(Context context, List<Iine_list_info> iine_list_info, RequestQueue requestQueue) {
        super(context);
        mContext = context;
        mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mResources = mContext.getResources();
        mIine_list_info = iine_list_info;

        this.requestQueue = requestQueue;
        mImageLoader = new ImageLoader(requestQueue, imageCache);
    }

    public FanfeedUserListAdapter(Context context, RequestQueue requestQueue) {
        // Leaves the list null, so rows appear only after setData or addData.
        this(context, null, requestQueue);
    }

    public int getCountInner() {
        return (mIine_list_info == null) ? 0 : mIine_list_info.size();
    }
    public Object getItemInner(int position) {
        // Returns null when no list is held; otherwise the position is passed straight to
        // List.get.
        return  (mIine_list_info == null) ? null : mIine_list_info.get(position);
    }
    public View getViewInner(int position, View convertView, final ViewGroup parent) {
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.list_row_module_user_list, parent, false);
        }
        //表示データ
        Iine_list_info item = (Iine_list_info) getItem(position);

        //アイコン
        CircleImageView tapImageView = (CircleImageView) convertView.findViewById(R.id.fanfeed_user_list_icon);
        tapImageView.setImageUrl(item.getIcon(), mImageLoader);
        //ニックネーム
        TextView nicknameTextView = (TextView) convertView.findViewById(R.id.fanfeed_user_list_nickname);
        String nickname = item.getNickname();
        // A null or empty nickname falls back to the mypage_nickname_no_settings string.
        nicknameTextView.setText((nickname == null || nickname.isEmpty()) ? mContext.getResources().getString(R.string.mypage_nickname_no_settings) : nickname);
        //自分カーソル有無
        ImageView cursor = (ImageView) convertView.findViewById(R.id.activity_cursor);
        // Both branches set the background and the cursor visibility, because a recycled row may
        // still carry the other state. An owner value of 0 gets the transparent background and a
        // visible cursor; any other value gets the main background and a hidden cursor.
        if (item.getOwner() == 0) {
            convertView.setBackgroundColor(mContext.getResources().getColor(R.color.BACKGROUND_TRANSPARENT));
            cursor.setVisibility(View.VISIBLE);
        } else {
            convertView.setBackgroundColor(mContext.getResources().getColor(R.color.BACKGROUND_MAIN));
            cursor.setVisibility(View.INVISIBLE);
        }

        return convertView;
    }

    public void setData(List<Iine_list_info> iine_list_info) {
        this.mIine_list_info = iine_list_info;
    }

    public void addData(List<Iine_list_info> iine_list_info) {
        if (this.mIine_list_info == null) {
            this.mIine_list_info = new ArrayList<>();
        }
        // Appends in place, so a list passed earlier to setData or to the constructor is itself
        // extended.
        this.mIine_list_info.addAll(iine_list_info);
    }
}
