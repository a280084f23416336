/*
 * Backs a paged list of book series rows. Each setBookInfo call adds a page of BookInfo entries
 * and advances a running offset. It then tells the base adapter whether more data exists by
 * comparing that offset with the total set through setTotalDataCount, so the total should be set
 * before the page arrives. Rows are inflated once and recycled through ViewHolder, which binds the
 * thumbnail, title, status icons and composed info. Thumbnails load through a Volley ImageLoader
 * built on one RequestQueue that all instances share.
 */
package com.brinoren.sfs.tenant.module.book.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.brinoren.sfs.libapi.bean.response.BookSeriesListResponseBean;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.common.ui.customview.NoImageCache;
import com.brinoren.sfs.tenant.module.base.adapter.ModuleBaseAdapter;
import com.brinoren.sfs.tenant.module.book.view.ObservableNetworkImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BookSeriesListAdapter extends ModuleBaseAdapter {

    /**
     * Rows received so far, in arrival order; null until the first setBookInfo call, and the count
     * and lookup methods treat null as empty.
     */
    private BookSeriesListResponseBean.DataAttr.BookInfo[] mBookInfoList;
    private LayoutInflater inflater = null;
    private ImageLoader mImageLoader;
    /**
     * Total number of series reported for the list; compared with mOffset to decide whether
     * another page exists.
     */
    private int mTotalDataCount;
    /**
     * Running count of entries received across all setBookInfo calls; it starts at 0 and only
     * grows.
     */
    private int mOffset;
    /**
     * Static, so every adapter instance reuses one queue, created on the first construction from
     * the application context.
     */
    private static RequestQueue sRequestQueue;

    public BookSeriesListAdapter(Context context) {
        super(context);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (sRequestQueue == null) {
            sRequestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        RequestQueue requestQueue = sRequestQueue;
        mImageLoader = new ImageLoader(requestQueue, new NoImageCache());

        mOffset = 0;
    }

    public void setTotalDataCount(int totalDataCount) {
        this.mTotalDataCount = totalDataCount;
    }

    public int getTotalDataCount() {
        return mTotalDataCount;
    }

    public void addOffset(int offset) {
        this.mOffset += offset;
    }

    public int getOffset() {
        return mOffset;
    }

    public void setBookInfo(BookSeriesListResponseBean.DataAttr.BookInfo[] bookInfo) {
        // The offset is advanced first, so it equals the page length only on the first page
        // (offset was 0). A first page of 20 gives 20 == 20 and replaces the list; a second page
        // of 20 gives 40 != 20 and appends.
        addOffset(bookInfo.length);
        if(mOffset == bookInfo.length) {
            mBookInfoList = bookInfo;
        } else {
            addBookInfo(bookInfo);
        }
        // More data exists while fewer entries than the total have arrived: a total of 45 with
        // offset 40 gives true, and offset 45 gives false.
        setExistNextData(mTotalDataCount > mOffset);
        notifyDataSetChanged();
    }

    /**
     * Builds a new array of the existing entries followed by the new page; mBookInfoList is
     * non-null here because the first page always assigns it.
     */
    private void addBookInfo(BookSeriesListResponseBean.DataAttr.BookInfo[] bookInfo) {
        List<BookSeriesListResponseBean.DataAttr.BookInfo> newBooInfoList = new ArrayList<>();
        if (mBookInfoList.length > 0) {
            newBooInfoList.addAll(Arrays.asList(mBookInfoList));
        }

        if (bookInfo.length > 0) {
            newBooInfoList.addAll(Arrays.asList(bookInfo));
        }
        mBookInfoList = newBooInfoList.toArray(new BookSeriesListResponseBean.DataAttr.BookInfo[0]);
    }

    public BookSeriesListResponseBean.DataAttr.BookInfo getBookInfoAtIndex(int index) {
        // Returns null before any page arrives or for an index at or past the end, so callers can
        // probe past the loaded rows.
        if (mBookInfoList == null || mBookInfoList.length <= index) {
            return null;
        }

        return mBookInfoList[index];
    }

    @Override
    public int getCountInner() {
        if (mBookInfoList == null) {
            return 0;
        } else {
            return mBookInfoList.length;
        }
    }

    @Override
    public Object getItemInner(int position) {
        // Returns the position itself rather than the BookInfo; getBookInfoAtIndex gives the
        // entry.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getViewInner(int position, View convertView, ViewGroup parent) {

        // Position must be below getCountInner, which also means the list is non-null here.
        final BookSeriesListResponseBean.DataAttr.BookInfo info = mBookInfoList[position];

        ViewHolder viewHolder;

        // A fresh row is inflated and gets its holder as the tag; a recycled row reuses the holder
        // from its tag, so every row view must carry one.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_row_module_book_series_list, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.bind(info, mImageLoader);

        return convertView;
    }

    /**
     * Caches a row's child views so they are looked up once per inflated row, and rebinds them
     * each time the row is reused.
     */
    static class ViewHolder {
        public ProgressBar mProgressBar;
        public ObservableNetworkImageView mThumbnail;
        public View mNewIcon;
        public View mUpdateIcon;
        public TextView mTitle;
        public TextView mComposedInfo;

        public ViewHolder(View view) {
            mProgressBar = view.findViewById(R.id.book_series_list_item_thumbnail_progress);
            mThumbnail = view.findViewById(R.id.book_series_list_thumbnail);
            mThumbnail.setDefaultImageResId(R.drawable.default_loading_image_background);
            mThumbnail.setErrorImageResId(R.drawable.error_loading_image_background);
            mThumbnail.setBackgroundColor(Color.BLACK);
            // Hides the row's spinner once an image has loaded.
            mThumbnail.setOnLoadListener(new ObservableNetworkImageView.OnLoadListener() {
                @Override
                public void onLoadSuccess(ObservableNetworkImageView view) {
                    mProgressBar.setVisibility(View.GONE);
                }

                @Override
                public void onLoadError() {

                }
            });

            mNewIcon = view.findViewById(R.id.book_series_list_list_new);
            mUpdateIcon = view.findViewById(R.id.book_series_list_list_update);
            mTitle = view.findViewById(R.id.book_series_list_list_title);
            mComposedInfo = view.findViewById(R.id.book_series_list_list_composed_info);
        }

        public void bind(BookSeriesListResponseBean.DataAttr.BookInfo info, ImageLoader imageLoader) {

            mThumbnail.setImageUrl(info.getImage_small_url(), imageLoader);

            // A null series title is shown as empty text.
            String title = "";
            if (info.getBseries_title() != null) {
                title = info.getBseries_title();
            }
            mTitle.setText(title);

            // Condition 1 shows the new icon and 2 the update icon; any other value hides both.
            // Both are reset on every bind, so a recycled row keeps no icon from its previous
            // book.
            mNewIcon.setVisibility(info.getCondition() == 1 ? View.VISIBLE : View.GONE);
            mUpdateIcon.setVisibility(info.getCondition() == 2 ? View.VISIBLE : View.GONE);

            String composedInfo = info.getComposed_info();
            // Null or empty composed info hides the view instead of leaving a blank line.
            if (composedInfo != null && !composedInfo.isEmpty()) {
                mComposedInfo.setText(composedInfo);
                mComposedInfo.setVisibility(View.VISIBLE);
            } else {
                mComposedInfo.setText("");
                mComposedInfo.setVisibility(View.GONE);
            }
        }
    }
}
