/*
 * Shows message cards as list rows with a title and a network image. Touching a row highlights it,
 * and releasing starts MessageCardDetailActivity with that card's id. The constructor passes no
 * list, so items are added through ArrayAdapter's own methods. Images load through the given
 * RequestQueue with a NoImageCache.
 */
package com.brinoren.sfs.tenant.module.mypage.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.common.ui.customview.CustomAnimationNetworkImageView;
import com.brinoren.sfs.tenant.common.ui.customview.NoImageCache;
import com.brinoren.sfs.tenant.module.mypage.activity.MessageCardDetailActivity;
import com.brinoren.sfs.tenant.module.mypage.data.MessageCardData;

public class MessageCardAdapter extends ArrayAdapter<MessageCardData> {

    private LayoutInflater mLayoutInflater;
    private RequestQueue mRequestQueue;
    private ImageLoader.ImageCache mImageCache = new NoImageCache();
    private Context mContext;

    /**
     * コンストラクタ
     *
     * @param context                 コンテキスト
     * @param textViewResourceId      リソースID
     * @param requestQueue            リクエストキュー
     */
    public MessageCardAdapter(Context context, int textViewResourceId, RequestQueue requestQueue) {
        // The resource id goes to ArrayAdapter only; getView inflates list_message_card_list
        // itself.
        super(context, textViewResourceId);
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
        mRequestQueue = requestQueue;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // 表示するデータを取得
        final MessageCardData data = getItem(position);

        // ビューの再利用
        final View view;
        // A reused row gets its title, image and touch listener replaced on every call, so nothing
        // from its previous position stays in these views.
        if (convertView != null) {
            view = convertView;
        } else {
            view = mLayoutInflater.inflate(R.layout.list_message_card_list, parent, false);
        }

        TextView title = (TextView)view.findViewById(R.id.messageCardTitle);
        title.setText(data.getTitle());

        CustomAnimationNetworkImageView imageView = (CustomAnimationNetworkImageView)view.findViewById(R.id.messageCardImageView);
        // A new ImageLoader is built on every bind, and all of them share mRequestQueue and
        // mImageCache.
        imageView.setImageUrl(data.getImageUrl(), new ImageLoader(mRequestQueue, mImageCache));

        RelativeLayout messageCardListView = (RelativeLayout)view.findViewById(R.id.layoutMessageCardListView);
        // Each bind installs a new listener that holds this card's id, replacing the one set for
        // the row's previous item.
        messageCardListView.setOnTouchListener(new MessageCardOnTouchListener(data.getMessageCardId()));

        return view;
    }

    /**
     * Keeps the id of the card whose row it is attached to and acts on the raw touch stream, not
     * on clicks.
     */
    private class MessageCardOnTouchListener implements View.OnTouchListener {

        int messageCardId;

        public MessageCardOnTouchListener(int messageCardId) {
            super();
            this.messageCardId = messageCardId;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {

            String TAG = "MessageCardAdapter";
            // getAction is not masked, so actions from a second pointer carry a pointer index and
            // fall to the default branch.
            int action = event.getAction();

            switch (action) {
                // タッチ開始
                case MotionEvent.ACTION_DOWN:
                    // DOWN and MOVE set the pressed colour. UP and CANCEL set the background back
                    // to transparent.
                    v.setBackgroundColor(mContext.getResources().getColor(R.color.SFSButtonPushBackgroundColor));
                    Log.d(TAG, "ACTION_DOWN");
                    break;

                // タッチ移動中
                case MotionEvent.ACTION_MOVE:
                    v.setBackgroundColor(mContext.getResources().getColor(R.color.SFSButtonPushBackgroundColor));
                    Log.d(TAG, "ACTION_MOVE");
                    break;

                // タッチ終了
                case MotionEvent.ACTION_UP:
                    // UP starts the detail screen wherever the finger was lifted, since MOVE only
                    // keeps the highlight and does not track position.
                    v.setBackgroundColor(Color.TRANSPARENT);
                    Log.d(TAG, "ACTION_UP");

                    // 選択したメッセージカードの詳細画面を表示するためIntentを用意する
                    Intent intent = new Intent();
                    intent.setClass(mContext, MessageCardDetailActivity.class);
                    // The detail activity reads the card id under the key "MESSAGE_CARD_ID".
                    intent.putExtra("MESSAGE_CARD_ID", this.messageCardId);

                    // 次画面のアクティビティ起動
                    mContext.startActivity(intent);
                    break;

                case MotionEvent.ACTION_CANCEL:
                    // 例) ListViewのスクロールする場合など
                    v.setBackgroundColor(Color.TRANSPARENT);
                    Log.d(TAG, "ACTION_CANCEL");
                    break;
                default:
                    Log.d(TAG, Integer.toString(action));
                    break;
            }
            // Returning true consumes every event, so the view's own click handling never runs and
            // this listener alone decides what a touch does.
            return true;
        }
    }
}
