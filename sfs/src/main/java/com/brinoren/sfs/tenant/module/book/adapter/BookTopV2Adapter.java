/*
 * Backs a grid of book items. setData replaces the backing list and addData appends to it, and
 * getViewInner inflates or recycles a grid cell and passes the book to ViewHolder.bind. Each
 * holder captures the member flag and context when its cell is created, so setIsMember must run
 * before the first cell is built. bind fills the thumbnail, title and composed info, a price label
 * with a bordered background, and a rounded sale label whose text comes from the book's publish
 * end date.
 */
package com.brinoren.sfs.tenant.module.book.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.android.volley.toolbox.ImageLoader;
import com.brinoren.sfs.libapi.bean.renewal.data.book;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.module.base.adapter.ModuleBaseAdapter;
import com.brinoren.sfs.tenant.module.base.util.RenewalUtil;
import com.brinoren.sfs.tenant.module.book.view.ObservableNetworkImageView;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import timber.log.Timber;

public class BookTopV2Adapter extends ModuleBaseAdapter {

    private List<book> bookList;
    private LayoutInflater inflater;
    private Context mContext;
    private ImageLoader mImageLoader;
    /**
     * Boxed flag that stays null until setIsMember; each ViewHolder unboxes its copy in bind, so
     * it must be set before any cell is shown.
     */
    private Boolean isMember;

    public BookTopV2Adapter(Context context, ImageLoader loader) {
        super(context);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mContext = context;
        mImageLoader = loader;
    }

    public void setIsMember(boolean isMember) {
        this.isMember = isMember;
    }

    @Override
    public int getCountInner() {
        if (bookList != null) {
            return bookList.size();
        }
        return 0;

    }

    @Override
    public Object getItemInner(int position) {
        if (bookList != null) {
            // Throws for positions outside the list, as the list's own get does.
            return bookList.get(position);
        }
        return null;
    }

    @Override
    public View getViewInner(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;

        // bookList must be non-null here, which holds once setData or addData has run.
        book mBook = bookList.get(position);
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.fragment_module_book_grid_item, parent, false);
            viewHolder = new ViewHolder(convertView, mContext, isMember);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.bind(mBook, mImageLoader);

        return convertView;
    }

    /**
     * Replaces the contents in place, and a null array leaves an empty list. Neither this method
     * nor addData calls notifyDataSetChanged, so callers must do so to refresh the grid.
     */
    public void setData(book[] books) {
        if (bookList == null) {
            bookList = new ArrayList<>();
        }
        if (bookList.size() > 0) {
            bookList.clear();
        }
        if (books != null) {
            bookList.addAll(Arrays.asList(books));
        }
    }

    /**
     * Appends a page; books must be non-null, because Arrays.asList throws on a null array.
     */
    public void addData(book[] books) {
        if (bookList == null) {
            bookList = new ArrayList<>();
        }
        bookList.addAll(Arrays.asList(books));
    }

    static class ViewHolder {
        public ImageView memberMark;
        public TextView memberMarkText;
        public ObservableNetworkImageView mThumbnail;
        public TextView mTitle;
        public TextView mPrice;
        public TextView mInfo;
        public TextView mSale;
        public Boolean isMember;
        private Context mContext;

        /**
         * Captures the member flag at creation, so a recycled cell keeps the value it was built
         * with.
         */
        public ViewHolder(View view, Context context, Boolean isMember) {
            mThumbnail = view.findViewById(R.id.book_series_list_thumbnail);
            mThumbnail.setDefaultImageResId(R.drawable.default_loading_image_background);
            mThumbnail.setErrorImageResId(R.drawable.error_loading_image_background);
            mTitle = view.findViewById(R.id.book_series_list_list_title);
            mPrice = view.findViewById(R.id.book_series_list_price_text);
            mInfo = view.findViewById(R.id.book_series_list_info_text);
            mSale = view.findViewById(R.id.book_series_list_sale);
            memberMark = view.findViewById(R.id.part_free_mark);
            memberMarkText = view.findViewById(R.id.part_free_mark_text);
            mContext = context;
            this.isMember = isMember;
        }

        public void bind(book mBook, ImageLoader imageLoader) {

            mThumbnail.setImageUrl(mBook.getImage_small_url(), imageLoader);

            // Unboxes isMember, so a holder built before setIsMember throws NullPointerException
            // here.
            if (!isMember) {
                // 会員のみの作品です。
                memberMark.setVisibility(View.VISIBLE);
                memberMarkText.setVisibility(View.VISIBLE);
            }

            mTitle.setText(mBook.getBseries_title());

            // A flag of 0 shows the sale label with text built from the end date; any other value
            // hides it.
            if (mBook.getUnlimited_viewing_flg() == 0) {
                mTitle.setText("");
                // 無料キャンペーン
                mSale.setVisibility(View.VISIBLE);

                // Parses the end date in year/month/day hour:minute form and reformats it as month
                // and day without leading zeros, plus the fixed text in the pattern. On
                // ParseException the error is logged and the label keeps its previous text.
                DateFormat df = new SimpleDateFormat("yyyy/MM/dd hh:mm");
                Date date;
                try {
                    date = df.parse(mBook.getPublish_end_date());
                    DateFormat df2 = new SimpleDateFormat("M月d日まで配信");
                    mSale.setText(String.format(df2.format(date)));
                } catch (ParseException e) {
                    Timber.e(e, "bind");
                }
            } else {
                // 無料を表示
                mTitle.setText("無料");
                mSale.setVisibility(View.GONE);
            }

            mTitle.setText(mBook.getBseries_title());
            mInfo.setText(mBook.getComposed_info());

            // A non-null, non-empty minimum price label is shown with " ～" appended, so "500"
            // becomes "500 ～"; a null or empty label clears and hides the view.
            if (mBook.getMin_price_label() != null) {
                if (mBook.getMin_price_label().length() > 0) {
                    mPrice.setText(mBook.getMin_price_label() + " ～");
                    mPrice.setVisibility(View.VISIBLE);
                } else {
                    mPrice.setText("");
                    mPrice.setVisibility(View.GONE);
                }
            } else {
                mPrice.setText("");
                mPrice.setVisibility(View.GONE);
            }

            // set Price color
            if (mPrice.getVisibility() == View.VISIBLE) {
                // The bordered background is built only for a visible price: a base fill with a
                // 1dp gray stroke, converted to pixels for the device density.
                GradientDrawable drawable = new GradientDrawable();
                drawable.setColor(ContextCompat.getColor(mContext, R.color.COL_HMENU_BASE));
                drawable.setStroke(RenewalUtil.convertDpToPx(mContext, 1), ContextCompat.getColor(mContext, R.color.COL_GRAY));
                // setBackground exists from API 16; older devices fall back to
                // setBackgroundDrawable.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    mPrice.setBackground(drawable);
                } else {
                    mPrice.setBackgroundDrawable(drawable);
                }
            }

            // set Free color
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(0xFF00FF00);
            drawable.setColor(ContextCompat.getColor(mContext, R.color.COL_GREEN));
            // The corner radius is in pixels, so the rounding does not scale with density. This
            // background is applied even when the sale label is hidden.
            drawable.setCornerRadius(8f);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                mSale.setBackground(drawable);
            } else {
                mSale.setBackgroundDrawable(drawable);
            }
        }
    }
}
