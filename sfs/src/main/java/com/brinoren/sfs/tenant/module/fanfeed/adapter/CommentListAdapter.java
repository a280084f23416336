/*
 * Binds a list of comment models to feed-detail list rows, each showing the author icon, nickname,
 * a relative date, the comment text and its child replies. getView reuses recycled rows through a
 * ViewHolder kept in the row's tag, then ViewHolder.setModel fills the row from the model. Every
 * bind reads the same adapter state: the "now" date, the prettify strings, the shared image loader
 * and the member status level. Clicks are not handled here but are passed on to the reply and
 * report listeners given to the constructor.
 */
package com.brinoren.sfs.tenant.module.fanfeed.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.brinoren.sfs.libapi.bean.response.FCTFeedCommentListResponseBean;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.common.ui.customview.NoImageCache;
import com.brinoren.sfs.tenant.module.fanfeed.helper.DateHelper;
import com.brinoren.sfs.tenant.module.fanfeed.model.CommentModel;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Date;
import java.util.List;

import timber.log.Timber;

/**
 * <p>ArrayAdapter拡張</p>
 */
public class CommentListAdapter extends ArrayAdapter<CommentModel> {

    /**
     * Callbacks for comment deletion, held by the adapter and passed into each bind, though the
     * delete icon is hidden on every bind.
     */
    public interface OnClickDeleteIconListener {
        void onCommentDeleteIconClicked(int commentId, int position);
        void onCommentDeleteSucceeded();
        void onCommentDeleteFailed();
        void onCommentDeleteMaintenance();
    }

    /**
     * Receives reply taps with the comment's adapter position, and taps on an author area with
     * that author's membership id.
     */
    public interface OnClickReplyListener {
        void onClicked(int position);
        void onNavigateToUserPage(int membershipId);
    }

    //コメント内のメッセージ報告ボタンを押した時の処理。
    public interface OnClickReportListener {
        void onReportCommentClick(CommentModel commentModel, View view);
        /**
         * The commentId is the child reply's id, while commentModel is the parent comment whose
         * row holds that reply.
         */
        void onReportChildCommentClick(CommentModel commentModel, Integer commentId, View view);
    }

    LayoutInflater inflater;
    private Context context;
    /**
     * Reference time for the relative dates; it starts as the construction time and can be
     * replaced through setNow.
     */
    private Date nowDate;
    private int articleNo;
    /**
     * Localized strings built once from the context and handed to DateHelper.prettifyDate on every
     * bind.
     */
    private String[] prettifyStrings;
    private OnClickDeleteIconListener onClickDeleteIconListener;
    private OnClickReplyListener onClickReplyListener;
    private OnClickReportListener onClickReportListener;
    /**
     * Chooses the click behaviour for each row: 0 hides the reply text, 1 and 2 enable reply and
     * profile navigation, and any other value changes neither.
     */
    private int memberStatusLevel;
    /**
     * One ImageLoader over the given request queue and a NoImageCache instance, shared by every
     * parent and child icon.
     */
    private ImageLoader.ImageCache imageCache;
    private ImageLoader imageLoader;
    private RequestQueue requestQueue;

    /**
     * <p>sets the date used as "now" when prettifying comment dates.</p>
     *
     */
    public void setNow(Date nowDate) {
        // Only rows bound after this call use the new date, so rows already on screen keep their
        // old text until the list redraws them.
        this.nowDate = nowDate;
    }

    public CommentListAdapter(Context context, int resource, List<CommentModel> objects, int articleNo, OnClickDeleteIconListener listener, OnClickReplyListener onClickReplyListener, OnClickReportListener onClickReportListener, int memberStatusLevel, RequestQueue requestQueue) {
        super(context, resource, objects);
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.articleNo = articleNo;
        prettifyStrings = DateHelper.createPrettifyStrings(context);
        // Until setNow is called, every relative date is measured from the moment the adapter was
        // built.
        nowDate = new Date(System.currentTimeMillis());
        onClickDeleteIconListener = listener;
        this.onClickReplyListener = onClickReplyListener;
        this.onClickReportListener = onClickReportListener;
        imageCache = new NoImageCache();
        this.requestQueue = requestQueue;
        imageLoader = new ImageLoader(requestQueue, imageCache);
        this.memberStatusLevel = memberStatusLevel;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // The row layout is inflated and its views looked up only once per recycled row, and the
        // holder in the tag is reused after that.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.view_module_fanfeed_detail_comment_list_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        else {
            holder = (ViewHolder)convertView.getTag();
        }

        CommentModel model = getItem(position);
        // A null entry in the backing list returns the row without binding it.
        if (model == null) return convertView;

        holder.setModel(convertView, model, onClickDeleteIconListener);

        return convertView;
    }

    /**
     * Sends a child reply's author id to the reply listener when the child's click area is tapped.
     */
    private class ToUserPageListener implements View.OnClickListener {
        Context context;
        int membershipId;
        public ToUserPageListener(Context context, int membershipId) {
            this.context = context;
            this.membershipId = membershipId;
        }

        @Override
        public void onClick(View view) {
            onClickReplyListener.onNavigateToUserPage(membershipId);
        }
    }

    /**
     * Caches one row's view lookups so that rebinding a recycled row avoids repeated findViewById
     * calls.
     */
    class ViewHolder {
        private CircleImageView userIconCircleImageView;
        private TextView nicknameTextView;
        private TextView actualDateTextView;
        private TextView commentTextView;
        private ImageView deleteIconImageView;
        private TextView replyTextView;
        private ImageView reportCommentButton;
        private RelativeLayout replyLayout;
        private LinearLayout recvChildLayout;
        private View clickListenerView;

        public ViewHolder(View view) {
            userIconCircleImageView = (CircleImageView)view.findViewById(R.id.fanfeed_detail_user_icon);
            nicknameTextView = (TextView)view.findViewById(R.id.fanfeed_detail_comment_nickname);
            actualDateTextView = (TextView)view.findViewById(R.id.fanfeed_detail_comment_actual_date);
            commentTextView = (TextView)view.findViewById(R.id.fanfeed_detail_comment_text);
            deleteIconImageView = (ImageView)view.findViewById(R.id.fanfeed_detail_comment_delete_icon);
            replyTextView = (TextView)view.findViewById(R.id.fanfeed_detail_comment_reply_textView);
            recvChildLayout = (LinearLayout)view.findViewById(R.id.fanfeed_detail_comment_recv_child_layout);
            reportCommentButton = (ImageView)view.findViewById(R.id.fanfeed_detail_comment_report_button);
            clickListenerView = view.findViewById(R.id.comment_list_click_listener_view);
        }

        /**
         * Fills a row from one model: parent fields first, then click handlers chosen by member
         * status, then the child replies rebuilt from scratch.
         */
        private void setModel(View view, CommentModel model, OnClickDeleteIconListener onClickDeleteIconListener) {
            if (model == null) {
                view.setVisibility(View.GONE);
                return;
            }
            view.setVisibility(View.VISIBLE);

            if (model.getIcon() != null) {
                userIconCircleImageView.setImageUrl(model.getIcon(), imageLoader);
            } else {
                userIconCircleImageView.setImageUrl(null, imageLoader);
            }
            nicknameTextView.setText(model.getNickname());
            String actualDate = null;
            // The model's date string is parsed, then made into relative text against nowDate
            // using prettifyStrings.
            actualDate = DateHelper.prettifyDate(nowDate, DateHelper.parseDate(model.getActualDate()), prettifyStrings);
            Timber.d("actualDate: %s, %s, %s, %s", actualDate, nowDate, model.getActualDate(), prettifyStrings);
            actualDateTextView.setText(actualDate);
            commentTextView.setText(model.getComment());
            // The delete icon is hidden on every bind, so a recycled row never shows it.
            deleteIconImageView.setVisibility(View.GONE);

            reportCommentButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The clicked view is passed along so the listener can anchor its UI to it.
                    onClickReportListener.onReportCommentClick(model,view);
                }
            });

            switch (memberStatusLevel){
                case 0:
                    replyTextView.setVisibility(View.INVISIBLE);
                    break;
                case 1:
                case 2:
                    replyTextView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The position is looked up when the tap happens, using
                            // ArrayAdapter.getPosition (equals-based indexOf), so it follows any
                            // list changes since binding and is -1 if the model was removed.
                            onClickReplyListener.onClicked(getPosition(model));
                        }
                    });
                    clickListenerView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The parent row's author area leads to the parent comment author's
                            // user page.
                            onClickReplyListener.onNavigateToUserPage(model.getMembership_id());
                        }
                    });
                    break;
            }

            // A recycled row still holds the child views of its previous model, and without this
            // step replies would pile up across binds.
            recvChildLayout.removeAllViews();
            if (model.getComment_list_info() != null){
                for (FCTFeedCommentListResponseBean.Comment_list_info info: model.getComment_list_info()){
                    // Each reply gets a newly inflated child row, so none of its views carry state
                    // from an earlier bind.
                    RelativeLayout childView = (RelativeLayout) onCreateView(info);
                    View childClickListenerView = childView.findViewById(R.id.comment_list_click_listener_view);

                    // Child author navigation follows the same status rule as the parent row: only
                    // levels 1 and 2 attach it.
                    if (memberStatusLevel == 1 ||
                            memberStatusLevel == 2) {
                        childClickListenerView.setOnClickListener(new ToUserPageListener(context, info.getMembership_id()));
                    }

                    ImageView childCommentReportButton = (ImageView)childView.findViewById(R.id.fanfeed_detail_comment_child_report_button);
                    // The reply id is stored on the button itself, and the click handler reads it
                    // back from the tag rather than from the loop variable.
                    childCommentReportButton.setTag(info.getId());
                    childCommentReportButton.setOnClickListener(new View.OnClickListener(){

                        @Override
                        public void onClick(View view) {
                            ImageView imageView = (ImageView)view;
                            // Since the tag was set from info.getId(), this cast expects that id
                            // to be an Integer.
                            Integer commentId = (Integer)imageView.getTag();
                            onClickReportListener.onReportChildCommentClick(model, commentId, view);
                        }
                    });

                    // A null or empty icon URL leaves the child icon as the freshly inflated
                    // layout default.
                    if (info.getIcon() != null && !(info.getIcon().isEmpty())) {
                        CircleImageView imageView = (CircleImageView)childView.findViewById(R.id.fanfeed_detail_user_icon);
                        imageView.setImageUrl(info.getIcon(), imageLoader);
                    }

                    // Child dates are measured against the same nowDate as the parent, so all
                    // dates in a row share one reference time.
                    String childActualDate = DateHelper.prettifyDate(nowDate, DateHelper.parseDate(info.getActual_date()), prettifyStrings);
                    TextView textView = (TextView)childView.findViewById(R.id.fanfeed_detail_comment_nickname);
                    textView.setText(info.getNickname());
                    textView = (TextView)childView.findViewById(R.id.fanfeed_detail_comment_actual_date);
                    textView.setText(childActualDate);
                    textView = (TextView)childView.findViewById(R.id.fanfeed_detail_comment_text);
                    textView.setText(info.getComment());
                    recvChildLayout.addView(childView);
                }

            }

        }


        private View onCreateView(FCTFeedCommentListResponseBean.Comment_list_info commentListInfo){
            // Inflating with no parent ignores any layout params on the child layout's root, and
            // the caller adds the view to recvChildLayout itself.
            View childView = inflater.inflate(R.layout.view_module_fanfeed_detail_comment_list_item_child, null);

            return childView;
        }

    }
}
