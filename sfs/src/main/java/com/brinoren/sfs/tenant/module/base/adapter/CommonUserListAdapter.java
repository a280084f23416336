/*
 * Binds a list of CommonUserInfoBean to rows that show a round user icon and a nickname, and
 * inherits from ModuleBaseAdapter an optional trailing progress row. Icons are fetched through a
 * Volley ImageLoader, which the constructor builds from the given RequestQueue and a NoImageCache.
 * Data comes in through setData, which replaces the list, or through addData, which appends to it
 * and creates it on first use. Neither method notifies the list view, so the caller must refresh
 * the view after changing the data.
 */
package com.brinoren.sfs.tenant.module.base.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.brinoren.sfs.libapi.bean.response.CommonUserInfoBean;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.common.ui.customview.NoImageCache;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

// 取得したCommonUserInfoBeanからユーザ画像と名前を設定
// ユーザ名が無い場合は未設定の文言を名前欄に表示する
public class CommonUserListAdapter extends ModuleBaseAdapter{
    private Context mContext;

    private Resources mResources;
    private LayoutInflater mLayoutInflater;
    /**
     * Cache handed to the ImageLoader below; every icon request goes through it.
     */
    private ImageLoader.ImageCache imageCache = new NoImageCache();
    private ImageLoader mImageLoader;
    private RequestQueue requestQueue;

    /** ユーザ情報保存List */
    List<CommonUserInfoBean> mCommon_user_info;

    public CommonUserListAdapter(Context context, RequestQueue requestQueue) {
        // Starts with no list, so the count stays 0 until setData or addData supplies users.
        this(context, null,requestQueue);
    }

    public CommonUserListAdapter(Context context,List<CommonUserInfoBean> common_user_info, RequestQueue requestQueue) {
        super(context);
        mContext = context;

        mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mResources = mContext.getResources();

        mCommon_user_info = common_user_info;
        this.requestQueue = requestQueue;
        // One loader is shared by all rows, so every icon request goes through the RequestQueue
        // passed in here.
        mImageLoader = new ImageLoader(requestQueue, imageCache);
    }

    @Override
    public int getCountInner() {
        // A missing list counts as empty, so the base class shows at most its progress row.
        if (mCommon_user_info == null) return 0;
        return mCommon_user_info.size();
    }

    @Override
    public Object getItemInner(int position) {
        if (mCommon_user_info == null) return null;
        return mCommon_user_info.get(position);
    }

    @Override
    public View getViewInner(int position, View convertView, ViewGroup parent) {
        View v;
        if (convertView != null) {
            v = convertView;
        } else {
            v = mLayoutInflater.inflate(R.layout.list_row_module_user_list , parent,false);
        }

        // Goes through the base class getItem. The base never calls getViewInner for the progress
        // position, so this always reaches a list element.
        CommonUserInfoBean mCommonUserInfo = (CommonUserInfoBean)getItem(position);

        // ユーザ画像設定
        CircleImageView mCircleImageView = (CircleImageView)v.findViewById(R.id.fanfeed_user_list_icon);
        mCircleImageView.setImageUrl(mCommonUserInfo.getIcon(), mImageLoader);

        // ユーザ名設定
        TextView mTextView = (TextView)v.findViewById(R.id.fanfeed_user_list_nickname);
        String nickname = mCommonUserInfo.getNickname();
        // A null or empty nickname is replaced by the "not set" string resource, so the name field
        // is never left blank.
        if( nickname == null || nickname.isEmpty()){
            nickname = mContext.getResources().getString(R.string.mypage_nickname_no_settings);
        }
        mTextView.setText(nickname);

        return v;
    }

    /**
     * データセット処理（表示リセット）
     * @param common_user_info
     */
    public void setData(List<CommonUserInfoBean> common_user_info) {
        // Keeps the caller's list object itself, so a later addData appends to that same list, or
        // clears it when firstdata is true.
        mCommon_user_info = common_user_info;
    }

    /**
     * データセット処理（追加）
     * @param common_user_info
     */
    public void addData(List<CommonUserInfoBean> common_user_info) {
        addData(common_user_info,false);
    }
    public void addData(List<CommonUserInfoBean> common_user_info, boolean firstdata) {
        // Creating the list here lets addData work even when setData was never called.
        if(mCommon_user_info == null){
            mCommon_user_info = new ArrayList<CommonUserInfoBean>();
        }
        if(firstdata){
            // With firstdata true, 20 held users plus 10 new ones leave 10 users. With firstdata
            // false, the same call leaves 30.
            mCommon_user_info.clear();
        }
        mCommon_user_info.addAll(common_user_info);
    }

}
