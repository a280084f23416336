package com.brinoren.sfs.tenant.module.renewal.contents.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.brinoren.sfs.libapi.bean.response.MovieDetailResponseBean;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.module.base.util.RenewalUtil;

import java.util.ArrayList;
import java.util.HashMap;

import timber.log.Timber;

/**
 * 資料をまとめて表示するリスト用のアダプター
 */
public class DetailInfoRecyclerAdapter extends RecyclerView.Adapter<DetailInfoRecyclerAdapter.ViewHolder> {

    /**
     * Section types double as RecyclerView view types, one per kind of row. getItemViewType
     * returns -1 for a position that has no type, and no constant uses that value.
     */
    private final int TITLE_SECTION = 1;
    private final int HEADER_SECTION = 2;
    private final int SYNOPSIS_SECTION = 3;
    private final int CREDIT1_SECTION = 4;
    private final int CREDIT2_SECTION = 5;
    private final int IMAGE_CREDIT1_SECTION = 6;
    private final int IMAGE_CREDIT2_SECTION = 7;
    private final int COPYRIGHT_SECTION = 8;

    /// 行のセクションタイプリスト
    private ArrayList<Integer> rowSectionTypeList = null;
    /// セクションヘッダータイトルリスト
    private HashMap<Integer, String> headerRowSectionTitleList = null;

    /**
     * Set at the end of setData and read only when rows are bound. A row for each field exists
     * only if setData found that field non-empty, except the synopsis row, which is also added
     * when only the key visual URL is given.
     */
    private String infoTitle;
    private String infoSynopsis;
    private String infoKeyVisualUrl;

    /// クレジット情報（行の位置ごと）
    private final HashMap<Integer, MovieDetailResponseBean.credit_info> creditInfoList = new HashMap<>();
    /// 画像クレジット情報（セクションの先頭のデータの位置ごと）
    private final HashMap<Integer, MovieDetailResponseBean.image_credit_info> imageCreditInfoList = new HashMap<>();

    private String infoCopyRight;

    /**
     * Used to build every child view, to resolve colours and to convert sizes. The row layout
     * itself is inflated from the parent's context.
     */
    private Context mContext = null;
    /**
     * Handed to every NetworkImageView this adapter creates, for both the key visual and the
     * credit images.
     */
    private ImageLoader mImageLoader;

    /**
     * Until setData runs, rowSectionTypeList is null, so getItemCount returns 0 and nothing is
     * bound.
     */
    public DetailInfoRecyclerAdapter(Context context, ImageLoader imageLoder) {
        this.mContext = context;
        this.mImageLoader = imageLoder;
    }

    /**
     * The position of the first image row of the entry that the image row at position belongs to:
     * the rows of one entry follow its header, all of one section type.
     */
    private int imageCreditStartPosition(int position) {
        int startPosition = position;
        // setData always adds a header just before an entry's image rows, so walking back stops at
        // that header. Two entries of the same kind therefore never merge. At position 0 the
        // lookup of -1 fails inside getItemViewType and returns -1, which also ends the loop.
        while (getItemViewType(startPosition - 1) == getItemViewType(position)) {
            startPosition--;
        }
        return startPosition;
    }

    @Override
    public int getItemViewType(int position) {

        Timber.d("getItemViewType start position :: " + position);

        int sectionType = -1;

        // Both a null list, before setData has run, and an index outside the list are caught here,
        // so the method returns -1 instead of throwing.
        try {
            sectionType = rowSectionTypeList.get(position);
        } catch (Exception e) {
        }

        return sectionType;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        Timber.d("onCreateViewHolder start viewType :: " + viewType);

        // Every type inflates the same row layout. Only the layout params set on baseGroup differ.
        // RecyclerView reuses a holder only for rows of the same view type, so params set here
        // stay right for every later bind of that holder.
        if (viewType == TITLE_SECTION) {

            View v;
            ViewHolder holder;

            // 作品名
            v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_row_module_webcontents_base_list, parent, false);
            holder = new ViewHolder(v);

            // The title row has a fixed height of 30 and a bottom margin of 12 before the next
            // row.
            ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, RenewalUtil.convertDpToPx(mContext, 30)));
            layoutParams.bottomMargin = RenewalUtil.convertDpToPx(mContext, 12);
            holder.baseGroup.setLayoutParams(layoutParams);

            return holder;

        } else if (viewType == HEADER_SECTION) {

            View v;
            ViewHolder holder;

            // ヘッダー部分
            v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_row_module_webcontents_base_list, parent, false);
            holder = new ViewHolder(v);

            // Plain LayoutParams with no margins. The 32-high bar built in onBindViewHolder and
            // its 11 bottom margin together fit inside this 44-high row.
            holder.baseGroup.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, RenewalUtil.convertDpToPx(mContext, 44)));

            return holder;

        } else if (viewType == SYNOPSIS_SECTION) {

            View v;
            ViewHolder holder;

            // 概要部分
            v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_row_module_webcontents_base_list, parent, false);
            holder = new ViewHolder(v);

            // Synopsis and text credit rows wrap their content and get 12 on all four sides.
            ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            layoutParams.setMargins(RenewalUtil.convertDpToPx(mContext, 12), RenewalUtil.convertDpToPx(mContext, 12), RenewalUtil.convertDpToPx(mContext, 12), RenewalUtil.convertDpToPx(mContext, 12));
            holder.baseGroup.setLayoutParams(layoutParams);

            return holder;

        } else if (viewType == CREDIT1_SECTION) {

            View v;
            ViewHolder holder;

            // credit_infoリスト１
            v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_row_module_webcontents_base_list, parent, false);
            holder = new ViewHolder(v);

            ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            layoutParams.setMargins(RenewalUtil.convertDpToPx(mContext, 12), RenewalUtil.convertDpToPx(mContext, 12), RenewalUtil.convertDpToPx(mContext, 12), RenewalUtil.convertDpToPx(mContext, 12));
            holder.baseGroup.setLayoutParams(layoutParams);

            return holder;

        } else if (viewType == CREDIT2_SECTION) {

            View v;
            ViewHolder holder;

            // credit_infoリスト２
            v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_row_module_webcontents_base_list, parent, false);
            holder = new ViewHolder(v);

            ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            layoutParams.setMargins(RenewalUtil.convertDpToPx(mContext, 12), RenewalUtil.convertDpToPx(mContext, 12), RenewalUtil.convertDpToPx(mContext, 12), RenewalUtil.convertDpToPx(mContext, 12));
            holder.baseGroup.setLayoutParams(layoutParams);

            return holder;

        } else if (viewType == IMAGE_CREDIT1_SECTION) {

            View v;
            ViewHolder holder;

            // image_credit_infoリスト１
            v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_row_module_webcontents_base_list, parent, false);
            holder = new ViewHolder(v);

            ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // The bottom margin starts at 0 here. onBindViewHolder sets it again on each bind,
            // because whether a row is the last of its entry depends on the position it is bound
            // to.
            layoutParams.setMargins(RenewalUtil.convertDpToPx(mContext, 12), RenewalUtil.convertDpToPx(mContext, 12), RenewalUtil.convertDpToPx(mContext, 12), 0);
            holder.baseGroup.setLayoutParams(layoutParams);

            return holder;

        } else if (viewType == IMAGE_CREDIT2_SECTION) {

            View v;
            ViewHolder holder;

            // image_credit_infoリスト２
            v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_row_module_webcontents_base_list, parent, false);
            holder = new ViewHolder(v);

            ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            layoutParams.setMargins(RenewalUtil.convertDpToPx(mContext, 12), RenewalUtil.convertDpToPx(mContext, 12), RenewalUtil.convertDpToPx(mContext, 12), 0);
            holder.baseGroup.setLayoutParams(layoutParams);

            return holder;

        } else if (viewType == COPYRIGHT_SECTION) {

            View v;
            ViewHolder holder;

            // コピーライト
            v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_row_module_webcontents_base_list, parent, false);
            holder = new ViewHolder(v);

            ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            layoutParams.setMargins(RenewalUtil.convertDpToPx(mContext, 12), 0, RenewalUtil.convertDpToPx(mContext, 12), 0);
            holder.baseGroup.setLayoutParams(layoutParams);

            return holder;

        }

        // Reached for any type outside the eight constants, including the -1 that getItemViewType
        // returns for an unknown position.
        return null;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        Timber.d("onBindViewHolder start position :: " + position);

        // Each branch first calls removeAllViews. A recycled holder still holds the child views
        // from its previous bind, and without this the new views would be added next to the old
        // ones.
        if (getItemViewType(position) == TITLE_SECTION) {

            holder.baseGroup.removeAllViews();

            // The title row gets a plain fill colour, with none of the bordered background that
            // setRowBaseHolder draws.
            holder.baseGroup.setBackgroundColor(ContextCompat.getColor(mContext, R.color.COL_HMENU_BASE));

            TextView textView = makeTextView(infoTitle, 12, ContextCompat.getColor(mContext, R.color.COL_TIMELINE_TEXT_BODY));
            textView.setPadding(RenewalUtil.convertDpToPx(mContext, 8), 0, 0, 0);

            holder.baseGroup.addView(textView);

        } else if (getItemViewType(position) == HEADER_SECTION) {

            holder.baseGroup.removeAllViews();

            holder.baseGroup.setBackgroundColor(ContextCompat.getColor(mContext, R.color.COL_HMENU_BASE));

            // A vertical wrapper holds a coloured bar with the section title. The bar's bottom
            // margin leaves a gap of row colour under it.
            LinearLayout linearLayout = new LinearLayout(mContext);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            linearLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            linearLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.COL_HMENU_BASE));

            FrameLayout frameLayout = new FrameLayout(mContext);

            ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, RenewalUtil.convertDpToPx(mContext, 32));
            layoutParams.bottomMargin = RenewalUtil.convertDpToPx(mContext, 11);

            frameLayout.setLayoutParams(layoutParams);

            frameLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.COL_BTN_BASE));

            // setData stores each header's title under that header's own row position, so the
            // lookup finds the title that belongs here. A credit entry with an empty title but
            // some info text still gets a header, with the title as given.
            TextView textView = makeTextView(headerRowSectionTitleList.get(position), 14, ContextCompat.getColor(mContext, R.color.COL_TEXT_BTN));

            textView.setPadding(RenewalUtil.convertDpToPx(mContext, 8), 0, 0, 0);

            frameLayout.addView(textView);

            linearLayout.addView(frameLayout);

            holder.baseGroup.addView(linearLayout);

        } else if (getItemViewType(position) == SYNOPSIS_SECTION) {

            holder.baseGroup.removeAllViews();

            // The synopsis row is drawn with both its top and its bottom border lines.
            setRowBaseHolder(holder);

            // LinearLayout is horizontal unless told otherwise, so the key visual sits on the left
            // and the synopsis text on its right.
            LinearLayout linearLayout = new LinearLayout(mContext);

            ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.bottomMargin = RenewalUtil.convertDpToPx(mContext, 12);
            linearLayout.setLayoutParams(layoutParams);

            LinearLayout imageLayout = new LinearLayout(mContext);
            imageLayout.setLayoutParams(new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            imageLayout.setOrientation(LinearLayout.VERTICAL);

            NetworkImageView networkImageView = new NetworkImageView(mContext);
            // The key visual has a fixed 108 by 156 box, and FIT_CENTER scales the image to fit
            // inside it without cropping.
            FrameLayout.LayoutParams imageLayoutParams = new FrameLayout.LayoutParams(RenewalUtil.convertDpToPx(mContext, 108), RenewalUtil.convertDpToPx(mContext, 156));
            imageLayoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
            networkImageView.setLayoutParams(imageLayoutParams);
            // This row is added when only the synopsis is non-empty, so the URL given here can be
            // null or empty.
            networkImageView.setImageUrl(infoKeyVisualUrl, mImageLoader);
            networkImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            networkImageView.setVisibility(View.VISIBLE);
            imageLayout.addView(networkImageView);

            LinearLayout synopsisLayout = new LinearLayout(mContext);
            synopsisLayout.setLayoutParams(new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            synopsisLayout.setOrientation(LinearLayout.VERTICAL);

            TextView synopsisTextView = makeTextView(infoSynopsis, 12, ContextCompat.getColor(mContext, R.color.COL_TIMELINE_TEXT_BODY));
            synopsisTextView.setLayoutParams(new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            synopsisTextView.setPadding(RenewalUtil.convertDpToPx(mContext, 10), 0, 0, RenewalUtil.convertDpToPx(mContext, 6));
            synopsisLayout.addView(synopsisTextView);

            linearLayout.addView(imageLayout);
            linearLayout.addView(synopsisLayout);

            holder.baseGroup.addView(linearLayout);

        } else if (getItemViewType(position) == CREDIT1_SECTION) {

            holder.baseGroup.removeAllViews();

            setRowBaseHolder(holder);

            // Each CREDIT1 row has its own entry, because setData adds the row and the entry
            // together.
            TextView textView = makeTextView(creditInfoList.get(position).getInfo(), 12, ContextCompat.getColor(mContext, R.color.COL_TIMELINE_TEXT_BODY));
            textView.setPadding(0, 0, 0, RenewalUtil.convertDpToPx(mContext, 12));

            holder.baseGroup.addView(textView);

        } else if (getItemViewType(position) == CREDIT2_SECTION) {

            holder.baseGroup.removeAllViews();

            setRowBaseHolder(holder);

            // Same as kind 1: setData stores each kind 2 entry under its own credit row, just
            // after its header.
            TextView textView = makeTextView(creditInfoList.get(position).getInfo(), 12, ContextCompat.getColor(mContext, R.color.COL_TIMELINE_TEXT_BODY));
            textView.setPadding(0, 0, 0, RenewalUtil.convertDpToPx(mContext, 12));

            holder.baseGroup.addView(textView);

        } else if (getItemViewType(position) == IMAGE_CREDIT1_SECTION) {

            holder.baseGroup.removeAllViews();

            // Maps the adapter position to an index in resource_list by subtracting the position
            // of the first image row of its entry, which is the row just after its header. For
            // example, with the header at 4, the start position is 5, so position 7 shows
            // resource_list[2].
            int imageCreditInfo1StartPosition = imageCreditStartPosition(position);
            MovieDetailResponseBean.image_credit_info imageCreditInfo1 = imageCreditInfoList.get(imageCreditInfo1StartPosition);
            int itemPosition = position - imageCreditInfo1StartPosition;

            // The last row of an entry draws both border lines. Every earlier row draws only its
            // top line, so the next row's top line closes it and consecutive rows do not show a
            // doubled line. For example, with 3 resources the rows at itemPosition 0 and 1 get
            // (true, false) and itemPosition 2 gets both lines.
            if (itemPosition == imageCreditInfo1.getResource_list().length - 1) {
                setRowBaseHolder(holder);
            } else {
                setRowBaseHolder(holder, true, false);
            }

            // itemPosition is within 0 to length-1, because setData added exactly one image row
            // per resource_list element after the header.
            holder.baseGroup.addView(makeCreditImageRow(imageCreditInfo1.getResource_list()[itemPosition].getImage_url(), imageCreditInfo1.getResource_list()[itemPosition].getLabel(), imageCreditInfo1.getResource_list()[itemPosition].getDescription()));

            // The cast holds because onCreateViewHolder gives image credit rows
            // MarginLayoutParams. The 12dp bottom margin is given only to the last row; other rows
            // get a bottom margin of 0 so that consecutive rows touch.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.baseGroup.getLayoutParams();
            layoutParams.bottomMargin = (itemPosition == imageCreditInfo1.getResource_list().length - 1) ? RenewalUtil.convertDpToPx(mContext, 12) : 0;
            holder.baseGroup.setLayoutParams(layoutParams);

        } else if (getItemViewType(position) == IMAGE_CREDIT2_SECTION) {

            holder.baseGroup.removeAllViews();

            // Same mapping as kind 1. For example, with the header at 5 the start position is 6,
            // so position 8 shows resource_list[2] and is the last row of a three-item entry.
            int imageCreditInfo2StartPosition = imageCreditStartPosition(position);
            MovieDetailResponseBean.image_credit_info imageCreditInfo2 = imageCreditInfoList.get(imageCreditInfo2StartPosition);
            int itemPosition = position - imageCreditInfo2StartPosition;

            if (itemPosition == imageCreditInfo2.getResource_list().length - 1) {
                setRowBaseHolder(holder);
            } else {
                setRowBaseHolder(holder, true, false);
            }

            holder.baseGroup.addView(makeCreditImageRow(imageCreditInfo2.getResource_list()[itemPosition].getImage_url(), imageCreditInfo2.getResource_list()[itemPosition].getLabel(), imageCreditInfo2.getResource_list()[itemPosition].getDescription()));

            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.baseGroup.getLayoutParams();
            // Same last-row rule as kind 1: only the final row of the entry gets the 12 bottom
            // margin.
            layoutParams.bottomMargin = (itemPosition == imageCreditInfo2.getResource_list().length - 1) ? RenewalUtil.convertDpToPx(mContext, 12) : 0;
            holder.baseGroup.setLayoutParams(layoutParams);

        } else if (getItemViewType(position) == COPYRIGHT_SECTION) {

            holder.baseGroup.removeAllViews();

            TextView textView = makeTextView(infoCopyRight, 14, ContextCompat.getColor(mContext, R.color.COL_TIMELINE_TEXT_BODY));

            holder.baseGroup.addView(textView);

        }
    }

    /**
     * Draws the border lines on both the top and the bottom edge.
     */
    private void setRowBaseHolder(ViewHolder holder) {
        this.setRowBaseHolder(holder, true, true);
    }

    /**
     * A one-layer LayerDrawable around a stroked, filled GradientDrawable. A negative inset pushes
     * the stroke on that edge outside the row's bounds, so only edges with an inset of 0 show a
     * line. The left and right insets are always negative, so no side lines are shown. connectTop
     * and connectBottom being true keep the top and bottom lines.
     */
    private void setRowBaseHolder(ViewHolder holder, boolean connectTop, boolean connectBottom) {

        final GradientDrawable drawable = new GradientDrawable();
        final int strokeWidth = RenewalUtil.convertDpToPx(mContext, 1);
        drawable.setStroke(strokeWidth, ContextCompat.getColor(mContext, R.color.COL_DEVIDER));
        drawable.setColor(ContextCompat.getColor(mContext, R.color.COL_HMENU_BASE));

        Drawable[] drawables = new Drawable[1];
        drawables[0] = drawable;

        LayerDrawable layerDrawable = new LayerDrawable(drawables);
        if (connectTop && connectBottom) {
            layerDrawable.setLayerInset(0, -strokeWidth, 0, -strokeWidth, 0);
        } else if (!connectTop && connectBottom) {
            layerDrawable.setLayerInset(0, -strokeWidth, -strokeWidth, -strokeWidth, 0);
        } else if (connectTop && !connectBottom) {
            layerDrawable.setLayerInset(0, -strokeWidth, 0, -strokeWidth, -strokeWidth);
        } else {
            layerDrawable.setLayerInset(0, -strokeWidth, -strokeWidth, -strokeWidth, -strokeWidth);
        }

        // Vertical padding of 8 is set on every bordered row so the content does not touch the
        // lines.
        holder.baseGroup.setPadding(0, RenewalUtil.convertDpToPx(mContext, 8), 0, RenewalUtil.convertDpToPx(mContext, 8));
        holder.baseGroup.setBackgroundDrawable(layerDrawable);
    }

    /**
     * Builds one image credit line: a 48 by 48 image on the left and, to its right, the label
     * stacked above the description. The caller adds the returned layout to the row's baseGroup.
     */
    private LinearLayout makeCreditImageRow(final String url, final String label, final String description) {

        // 横１行分ごとのクレジットデータ
        LinearLayout linearLayout = new LinearLayout(mContext);
        linearLayout.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout imageLayout = new LinearLayout(mContext);
        imageLayout.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // The image is centred vertically against the label and description column, which may be
        // taller than 48.
        imageLayout.setGravity(Gravity.CENTER_VERTICAL);
        imageLayout.setOrientation(LinearLayout.VERTICAL);

        NetworkImageView networkImageView = new NetworkImageView(mContext);
        FrameLayout.LayoutParams imageLayoutParams = new FrameLayout.LayoutParams(RenewalUtil.convertDpToPx(mContext, 48), RenewalUtil.convertDpToPx(mContext, 48));
        imageLayoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
        networkImageView.setLayoutParams(imageLayoutParams);
        networkImageView.setImageUrl(url, mImageLoader);
        networkImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        networkImageView.setVisibility(View.VISIBLE);
        imageLayout.addView(networkImageView);

        LinearLayout labelDetailLayout = new LinearLayout(mContext);
        labelDetailLayout.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        labelDetailLayout.setOrientation(LinearLayout.VERTICAL);

        TextView labelTextView = makeTextView(label, 12, ContextCompat.getColor(mContext, R.color.COL_TIMELINE_TEXT_BODY));
        labelTextView.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        labelTextView.setPadding(RenewalUtil.convertDpToPx(mContext, 8), 0, 0, RenewalUtil.convertDpToPx(mContext, 6));
        labelDetailLayout.addView(labelTextView);

        TextView detailTextView = makeTextView(description, 12, ContextCompat.getColor(mContext, R.color.COL_TIMELINE_TEXT_BODY));
        detailTextView.setPadding(RenewalUtil.convertDpToPx(mContext, 8), 0, 0, RenewalUtil.convertDpToPx(mContext, 12));
        labelDetailLayout.addView(detailTextView);

        linearLayout.addView(imageLayout);
        linearLayout.addView(labelDetailLayout);

        return linearLayout;
    }

    /**
     * setTextSize with a plain number uses scaled pixels, so the 12 and 14 passed by the callers
     * follow the user's font scale.
     */
    private TextView makeTextView(String text, int textSize, int textColor) {

        TextView textView = new TextView(mContext);
        textView.setText(text);
        textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        textView.setTextSize(textSize);
        textView.setTextColor(textColor);
        textView.setTypeface(Typeface.DEFAULT);

        return textView;
    }

    /**
     * Reports one item per entry of rowSectionTypeList. Returns 0 before setData has run.
     */
    @Override
    public int getItemCount() {

        int count = 0;

        if (rowSectionTypeList != null) {
            Timber.d("getItemCount start rowSectionTypeList.size() :: " + rowSectionTypeList.size());
            count = rowSectionTypeList.size();
        }

        return count;
    }

    /**
     * アダプターが保持する表示データを設定する
     */
    public void setData(String title, String synopsys, String visualUrl, MovieDetailResponseBean.credit_info[] creditinfos, MovieDetailResponseBean.image_credit_info[] imagecreditinfos, String copyRight) {

        Timber.d("setData start :: ");

        // Lists made by an earlier call are cleared and reused, so each call replaces the previous
        // rows instead of adding to them.
        if (rowSectionTypeList == null) {
            rowSectionTypeList = new ArrayList<>(0);
        } else {
            rowSectionTypeList.clear();
        }

        if (headerRowSectionTitleList == null) {
            headerRowSectionTitleList = new HashMap<>(0);
        } else {
            headerRowSectionTitleList.clear();
        }

        // Cleared so a call without credits does not keep entries from earlier data.
        creditInfoList.clear();
        imageCreditInfoList.clear();

        /// 作品名の表示設定
        if (title != null && title.length() > 0) {

            rowSectionTypeList.add(TITLE_SECTION);

        }

        // 概要文ヘッダー部分の設定
        if ((synopsys != null && synopsys.length() > 0)
                || (visualUrl != null && visualUrl.length() > 0)) {

            // The size before the header is added is the header's own position, which is the key
            // onBindViewHolder looks up.
            headerRowSectionTitleList.put(rowSectionTypeList.size(), "紹介文");

            rowSectionTypeList.add(HEADER_SECTION);
            rowSectionTypeList.add(SYNOPSIS_SECTION);

        }

        // クレジット文の表示設定
        if (creditinfos != null) {

            for (int i = 0; i < creditinfos.length; i++) {

                // An entry is shown only when its title or its info has text.
                if ((creditinfos[i].getTitle() != null && creditinfos[i].getTitle().length() > 0)
                        || (creditinfos[i].getInfo() != null && creditinfos[i].getInfo().length() > 0)) {
                    // リソースが存在する場合のみ

                    if (creditinfos[i].getKind() == 1) {
                        // Keyed before the header is added, so the key is the header's row
                        // position, as with the synopsis header.
                        headerRowSectionTitleList.put(rowSectionTypeList.size(), creditinfos[i].getTitle());

                        rowSectionTypeList.add(HEADER_SECTION);
                        rowSectionTypeList.add(CREDIT1_SECTION);
                        // Each entry is held under its own row, so several entries of kind 1 each
                        // show their own text. Entries whose kind is neither 1 nor 2 add no rows.
                        creditInfoList.put(rowSectionTypeList.size() - 1, creditinfos[i]);

                    } else if (creditinfos[i].getKind() == 2) {

                        headerRowSectionTitleList.put(rowSectionTypeList.size(), creditinfos[i].getTitle());

                        rowSectionTypeList.add(HEADER_SECTION);
                        rowSectionTypeList.add(CREDIT2_SECTION);
                        creditInfoList.put(rowSectionTypeList.size() - 1, creditinfos[i]);

                    }

                }
            }
        }

        // イメージクレジットの表示設定
        if (imagecreditinfos != null) {

            for (int i = 0; i < imagecreditinfos.length; i++) {

                // An image credit entry with a title but no resources still gets a header row.
                if ((imagecreditinfos[i].getTitle() != null && imagecreditinfos[i].getTitle().length() > 0)
                        || (imagecreditinfos[i].getResource_list() != null && imagecreditinfos[i].getResource_list().length > 0)) {
                    // リソースが存在する場合のみ

                    if (imagecreditinfos[i].getKind() == 1) {

                        headerRowSectionTitleList.put(rowSectionTypeList.size(), imagecreditinfos[i].getTitle());

                        rowSectionTypeList.add(HEADER_SECTION);
                        // Recorded after the header is added, so it is held under the position of
                        // the first image row. One row is added per resource_list entry, so an
                        // empty list yields the header alone.
                        imageCreditInfoList.put(rowSectionTypeList.size(), imagecreditinfos[i]);
                        for (int j = 0; imagecreditinfos[i].getResource_list() != null && j < imagecreditinfos[i].getResource_list().length; j++) {
                            rowSectionTypeList.add(IMAGE_CREDIT1_SECTION);
                        }

                    } else if (imagecreditinfos[i].getKind() == 2) {

                        // Same layout as kind 1: the header comes first, and the entry is keyed at
                        // the position of its first image row.
                        headerRowSectionTitleList.put(rowSectionTypeList.size(), imagecreditinfos[i].getTitle());

                        rowSectionTypeList.add(HEADER_SECTION);
                        imageCreditInfoList.put(rowSectionTypeList.size(), imagecreditinfos[i]);
                        for (int j = 0; imagecreditinfos[i].getResource_list() != null && j < imagecreditinfos[i].getResource_list().length; j++) {
                            rowSectionTypeList.add(IMAGE_CREDIT2_SECTION);
                        }

                    }

                }
            }
        }

        // コピーライトの表示設定
        if (copyRight != null && copyRight.length() > 0) {

            rowSectionTypeList.add(COPYRIGHT_SECTION);

        }

        // The text fields are assigned only after the rows are laid out. Binding reads them, and
        // the row list, by position.
        infoTitle = title;
        infoSynopsis = synopsys;
        infoKeyVisualUrl = visualUrl;
        infoCopyRight = copyRight;

        Timber.d("setData end rowSectionTypeList.size() :: " + rowSectionTypeList.size());
        Timber.d("setData end headerRowSectionTitleList.size() :: " + headerRowSectionTitleList.size());
    }

    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewGroup imageGroup;
        public ViewGroup baseGroup;

        public ViewHolder(View v) {
            super(v);

            // Every row type inflates the same layout, and every bind uses baseGroup. So that
            // layout's root must carry the webcontents_base_row id, or baseGroup stays null.
            // imageGroup is never read in this adapter.
            if (v.getId() == R.id.webcontents_image_row) {
                imageGroup = (ViewGroup) v;
            } else if (v.getId() == R.id.webcontents_base_row) {
                baseGroup = (ViewGroup) v;
            }
        }
    }
}
