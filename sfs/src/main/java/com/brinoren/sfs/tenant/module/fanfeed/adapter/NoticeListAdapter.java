/*
 * Shows fanfeed notifications as rows of a sender icon and one line of text built from the
 * notification type and the sender's nickname. The notification list may start as null; the count
 * and item lookup then report an empty list, and addData creates a list on first use. getViewInner
 * reads each row's item, loads its icon through the Volley image loader built in the constructor,
 * and turns the type code into text with getNotificationNameFromNotificationType. setData and
 * addData change the list without notifying, so the caller refreshes the view.
 */
package com.brinoren.sfs.tenant.module.fanfeed.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.brinoren.sfs.libapi.bean.response.FCTNotificationListResponseBean;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.common.ui.customview.NoImageCache;
import com.brinoren.sfs.tenant.module.base.adapter.ModuleBaseAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NoticeListAdapter extends ModuleBaseAdapter {
    //
    // 型定義
    //

    public interface OnClickItemListener {
        void onClicked(View imageView, int position, int category);
    }

    //
    // メンバ変数
    //

    private Context mContext;
    private RequestQueue mRequestQueue;
    private ImageLoader.ImageCache mImageCache = new NoImageCache();
    private ImageLoader mImageLoader;
    private LayoutInflater mLayoutInflater;
    private Resources mResources;

    private OnClickItemListener onClickItemListener;
    List<FCTNotificationListResponseBean.Notification_list_info> mNotificationInfo;

    /**
     * コンストラクタ
     *
     * @param context
     */
    public NoticeListAdapter(Context context, RequestQueue requestQueue) {
        // Starts with no list; getCountInner reports 0 until setData or addData supplies items.
        this(context, null, requestQueue);
    }

    public NoticeListAdapter(Context context, List<FCTNotificationListResponseBean.Notification_list_info> notificationInfo, RequestQueue requestQueue) {
        super(context);
        mContext = context;
        mNotificationInfo = notificationInfo;

        mLayoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        mRequestQueue = requestQueue;
        mImageLoader = new ImageLoader(requestQueue, mImageCache);

        // Cached once and used by the type-to-text lookup on every bind.
        mResources = mContext.getResources();
    }

    //
    // ユーティリティ
    //

    /**
     * アイテム数を取得
     *
     * @return  アイテム数
     */
    @Override
    public int getCountInner() {

        if (mNotificationInfo == null) {
            return 0;
        }
        return mNotificationInfo.size();
    }


    /**
     * 指定位置のデータを取得
     *
     * @param position
     * @return
     */
    @Override
    public Object getItemInner(int position) {
        if (mNotificationInfo == null) {
            return null;
        }
        return mNotificationInfo.get(position);
    }


    /**
     * 指定位置のViewを取得
     *
     * @param position
     * @param convertView
     * @param parent
     * @return
     */
    @Override
    public View getViewInner(final int position, View convertView, ViewGroup parent) {
        // A reused row is rebound as it is; no holder is kept, so each view is found by id again
        // on every bind.
        View view = convertView;

        if (view == null) {
            view = mLayoutInflater.inflate(R.layout.list_row_module_notice_list, null);
        }

        // 該当行データ
        FCTNotificationListResponseBean.Notification_list_info notification = (FCTNotificationListResponseBean.Notification_list_info) this.getItem(position);

        // アイコン画像
        CircleImageView networkImageView = (CircleImageView) view.findViewById(R.id.notice_activity_networkImageView);
        networkImageView.setImageUrl(notification.getIcon(), mImageLoader);

        // タイトル
        TextView ineCountTextView = (TextView) view.findViewById(R.id.notice_activity_textview);

        String nickName = notification.getNickname();
        // A notification without a nickname uses the mypage_nickname_no_settings string instead,
        // so the formatted text never receives null.
        if (nickName == null) {
            nickName = mContext.getResources().getString(R.string.mypage_nickname_no_settings);
        }
        // Checking here keeps a missing type away from the switch, where unboxing a null Integer
        // would throw; such rows show empty text.
        if (notification.getNotification_type()!= null) {
            ineCountTextView.setText(getNotificationNameFromNotificationType(notification.getNotification_type(), nickName));
        } else {
            ineCountTextView.setText("");
        }
        return view;
    }

    /**
     * Codes compared against getNotification_type(); each selects one format string below.
     */
    private static final int NOTIFICATION_TYPE_COMMENT_MY_POST = 0;
    private static final int NOTIFICATION_TYPE_IINE = 1;
    private static final int NOTIFICATION_TYPE_REPLY_MY_COMMENT = 2;

    private String getNotificationNameFromNotificationType(Integer notificationType, String nickName) {
        if (notificationType==null){
            return null;
        }
        String formatString;
        // Each known code picks a format string filled with the nickname, and code 1 also fills in
        // the fanfeed_detail_btn_iine label; for example, type 2 with nickname "Aki" formats
        // fanfeed_notice_tyoe_reply_my_comment with "Aki". Any other code yields an empty string,
        // so rows of unknown type show no text.
        switch (notificationType) {
            case NOTIFICATION_TYPE_COMMENT_MY_POST:
                formatString = mResources.getString(R.string.fanfeed_notice_type_comment_my_post, nickName);
                break;
            case NOTIFICATION_TYPE_IINE:
                String iineName = mResources.getString(R.string.fanfeed_detail_btn_iine);
                formatString = mResources.getString(R.string.fanfeed_notice_type_iine, nickName, iineName);
                break;
            case NOTIFICATION_TYPE_REPLY_MY_COMMENT:
                formatString = mResources.getString(R.string.fanfeed_notice_tyoe_reply_my_comment,nickName);
                break;
            default:
                formatString = "";
                break;
        }
        return formatString;
    }

    public void setData(List<FCTNotificationListResponseBean.Notification_list_info> data) {
        // Replaces the list reference; later binds read, and addData appends to, this same object.
        mNotificationInfo = data;
    }

    public void addData(List<FCTNotificationListResponseBean.Notification_list_info> data) {
        // The list must accept addAll: one created here is an ArrayList, while one passed through
        // setData or the constructor is used as given.
        if (mNotificationInfo == null){
            mNotificationInfo = new ArrayList<>();
        }
        mNotificationInfo.addAll(data);
    }

    public void addData(FCTNotificationListResponseBean.Notification_list_info[] data) {
        if (mNotificationInfo == null){
            mNotificationInfo = new ArrayList<>();
        }
        // The array is wrapped by Arrays.asList and its elements appended in array order.
        mNotificationInfo.addAll(Arrays.asList(data));
    }
}
