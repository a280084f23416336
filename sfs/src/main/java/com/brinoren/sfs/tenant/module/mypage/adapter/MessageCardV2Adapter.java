/*
 * Supplies the rows of a message card list, where each row shows an image loaded by URL through
 * Volley's ImageLoader and a title, and a touch on the row opens that card's detail screen. Cards
 * build up through addData, and until its first call the count is 0 and item lookups return null.
 * Inflated rows are reused through a ViewHolder kept in the view tag, and bind gives the row a
 * fresh touch listener carrying the card id each time it is filled. The listener highlights the
 * row on down and move, clears the highlight on up and cancel, and on up asks the hosting
 * activity, cast from the context, to show the detail fragment.
 */
package com.brinoren.sfs.tenant.module.mypage.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.activity.renewal.GlobalNaviActivity;
import com.brinoren.sfs.tenant.module.base.adapter.ModuleBaseAdapter;
import com.brinoren.sfs.tenant.module.mypage.data.MessageCardData;
import com.brinoren.sfs.tenant.module.mypage.fragment.MessageCardDetailFragment;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class MessageCardV2Adapter extends ModuleBaseAdapter {
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Null until addData first runs; each later call appends, and nothing in this class replaces
     * or clears the cards already held.
     */
    private ArrayList<MessageCardData> messageCardDatas;
    private ImageLoader imageLoader;

    public MessageCardV2Adapter(Context context, ImageLoader imageLoader) {
        super(context);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        this.mContext = context;
        this.imageLoader = imageLoader;
    }

    @Override
    public int getCountInner() {
        // Before any data has been added the list reports zero rows instead of failing on the null
        // field.
        if (messageCardDatas == null) {
            return 0;
        }

        return messageCardDatas.size();
    }

    @Override
    public Object getItemInner(int position) {
        if (messageCardDatas == null) {
            return null;
        }

        return messageCardDatas.get(position);
    }

    @Override
    public View getViewInner(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The card is read before the row view is prepared, so it comes straight from the list by
        // position.
        MessageCardData model = messageCardDatas.get(position);

        // A new row is inflated and its holder stored as the tag only when there is nothing to
        // recycle; a recycled row hands back its holder and skips the findViewById lookups.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_message_card_list, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Image, title and touch listener are all overwritten here, so a recycled row keeps
        // nothing from the card it showed before.
        holder.bind(model, imageLoader, this);

        return convertView;
    }

    public void addData(List<MessageCardData> list) {
        if (messageCardDatas == null) {
            messageCardDatas = new ArrayList<>();
        }

        messageCardDatas.addAll(list);
    }

    public MessageCardData getMessageCardData(int position) {
        // Positions at or past the end give null; for example, with 3 cards, position 3 returns
        // null while position 2 returns the last card.
        if (messageCardDatas == null || messageCardDatas.size() <= position) {
            return null;
        }

        return messageCardDatas.get(position);
    }

    static class ViewHolder {
        public NetworkImageView messageCardImageView;
        public TextView textViewTitle;
        public RelativeLayout relativeLayout;

        public ViewHolder(View v) {
            messageCardImageView = (NetworkImageView) v.findViewById(R.id.messageCardImageView);
            // NetworkImageView shows the default image while the URL loads and the error image if
            // loading fails.
            messageCardImageView.setDefaultImageResId(R.drawable.default_loading_image_background);
            messageCardImageView.setErrorImageResId(R.drawable.error_loading_image_background);
            textViewTitle = (TextView) v.findViewById(R.id.messageCardTitle);
            relativeLayout = (RelativeLayout)v.findViewById(R.id.layoutMessageCardListView);
        }

        public void bind(MessageCardData messageCard, ImageLoader imageLoader, MessageCardV2Adapter adapter) {
            messageCardImageView.setImageUrl(messageCard.getImageUrl(), imageLoader);
            textViewTitle.setText(messageCard.getTitle());
            // The listener is an inner class of the adapter and reads its context, so it has to be
            // created through the adapter instance.
            relativeLayout.setOnTouchListener(adapter.new MessageCardOnTouchListener(messageCard.getMessageCardId()));
        }
    }

    /**
     * Non-static so that it can reach the adapter's context for colours and for the activity that
     * shows the detail screen.
     */
    private class MessageCardOnTouchListener implements View.OnTouchListener {
        int messageCardId;

        public MessageCardOnTouchListener(int messageCardId){
            this.messageCardId = messageCardId;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int action = event.getAction();
            // Every branch returns true, so the row consumes the whole gesture; returning true on
            // down is what makes the later move, up and cancel events arrive here.
            switch (action) {
                case MotionEvent.ACTION_DOWN: {
                    v.setBackgroundColor(mContext.getResources().getColor(R.color.SFSButtonPushBackgroundColor));
                    Timber.d("MessageCardAdapter: ACTION_DOWN");
                    return true;
                }
                // Lifting the finger clears the highlight and then opens the detail fragment for
                // the card id captured when the row was bound.
                case MotionEvent.ACTION_UP: {
                    v.setBackgroundColor(Color.TRANSPARENT);
                    Timber.d("MessageCardAdapter: ACTION_UP");
                    MessageCardDetailFragment fragment = MessageCardDetailFragment.createInstance(messageCardId);
                    ((GlobalNaviActivity) mContext).startMyFragment(fragment);
                    return true;
                }
                // Cancel arrives when a parent, such as a scrolling list, takes over the gesture;
                // the highlight is cleared and no screen is opened.
                case MotionEvent.ACTION_CANCEL: {
                    v.setBackgroundColor(Color.TRANSPARENT);
                    Timber.d("MessageCardAdapter: ACTION_CANCEL");
                    return true;
                }
                case MotionEvent.ACTION_MOVE: {
                    v.setBackgroundColor(mContext.getResources().getColor(R.color.SFSButtonPushBackgroundColor));
                    Log.d("MessageCardAdapter", "ACTION_MOVE");
                    return true;
                }
                default: {
                    Timber.d("MessageCardAdapter: %s", Integer.toString(action));
                    return true;
                }
            }
        }
    }

}
