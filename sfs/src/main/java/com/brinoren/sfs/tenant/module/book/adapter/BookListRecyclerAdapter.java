/*
 * Feeds a RecyclerView with an optional membership banner row followed by one row per book.
 * setData rebuilds two parallel structures, a per-position view-type list and the book list, and
 * sets the banner and book counts that getItemCount adds up; addData appends further books to
 * both. Binding picks the layout by view type and maps a row position back to a book index by
 * subtracting the banner count. Taps go to an AdapterView.OnItemClickListener with a constant that
 * tells the banner from a book, and getSpanSize gives the banner two spans.
 */
package com.brinoren.sfs.tenant.module.book.adapter;

import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.ImageLoader;
import com.brinoren.sfs.libapi.bean.renewal.data.book;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.app.activity.renewal.GlobalNaviActivity;
import com.brinoren.sfs.tenant.common.ui.customview.CustomImageLoaderView;
import com.brinoren.sfs.tenant.module.base.util.RenewalUtil;
import com.brinoren.sfs.tenant.module.book.view.ObservableNetworkImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import timber.log.Timber;

public class BookListRecyclerAdapter extends RecyclerView.Adapter<BookListRecyclerAdapter.ViewHolder> {

    //クリック情報用定数定義
    private final int MRB_SECTION = 0;
    private final int DATA_SECTION = 1;
    /**
     * Passed as the id argument of onItemClick, so the listener can tell a banner tap from a book
     * tap.
     */
    public static final int ON_TAP_MRB_SECTION = 1;
    public static final int ON_TAP_DATA_SECTION = 2;

    /**
     * Either 0 or 1: whether the first row is the banner, and the number to subtract from a
     * position to reach a book index.
     */
    private int MRB_SECTION_NUM = 0;  //会員登録用ユーザー訴求領域位置
    private int DATA_SECTION_NUM = 0;   //データ領域件数


    //それぞれの行部分のセットタイプリスト
    private ArrayList<Integer> rowSectionTypeList = null;

    //コンテキスト情報
    private Context mContext = null;
    private List<book> bookInfoList;


    //リスナーセット
    protected AdapterView.OnItemClickListener listener;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewGroup memberGroup;
        public ViewGroup dataGroup;

        /**
         * Keeps only the group matching the inflated layout's root id; the other field stays null.
         */
        public ViewHolder(View itemView) {
            super(itemView);

            if (itemView.getId() == R.id.member_registration_row) {
                this.memberGroup = (ViewGroup) itemView;
            } else if (itemView.getId() == R.id.book_list_row) {
                this.dataGroup = (ViewGroup) itemView;
            }
        }
    }

    // Provide a suitable constructor (depends on the kind of dataset)
    public BookListRecyclerAdapter(Context context) {

        // The context must be a GlobalNaviActivity whose application is a TenantApplication, since
        // the image loader is taken from it; any other context fails the cast.
        bookInfoList = new ArrayList<>(0);
        this.mContext = context;

        //volleyインスタンス取得
        mImageLoader = ((TenantApplication) ((GlobalNaviActivity) context).getApplication()).getImageLoader();
    }

    //どのタイプのレイアウトを使うかを返却
    @Override
    public int getItemViewType(int position) {
        Timber.d("getItemViewType start position :: " + position);

        // Falls back to the book layout when rowSectionTypeList is still null or the position is
        // beyond it, because the exception is swallowed.
        int viewType = DATA_SECTION;
        try {
            viewType = rowSectionTypeList.get(position);
        } catch (Exception e) {
            //エラーの場合データ領域とする
        }

        return viewType;

    }

    // Create new views (invoked by the layout manager)
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent,
                                         int viewType) {
        Timber.d("onCreateViewHolder start viewType :: " + viewType);

        ViewHolder viewHolder = null;

        // Any view type other than the two sections yields a null holder.
        if (viewType == MRB_SECTION) {
            viewHolder = new ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_row_module_member_registration_banner, parent, false));
        } else if (viewType == DATA_SECTION) {
            viewHolder = new ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.fragment_module_book_grid_item, parent, false));
        }

        return viewHolder;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        Timber.d("onBindViewHolder start position :: " + position);

        final int actionType = getItemViewType(position);
        if (actionType == MRB_SECTION) {
            CustomImageLoaderView mrbImageView = holder.memberGroup.findViewById(R.id.memberRegistrationImage);
            mrbImageView.setImageUrl(mSubscriptionImagePath, mImageLoader);

            //解像度に合わせて画像のアスペクト比を動的に変更する
            WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
            // The banner spans the screen width less 12dp on each side, at 16:9. E.g. on a
            // 1080px-wide screen where 12dp is 36px, width is 1080 - 72 = 1008 and height is 1008
            // * 9 / 16 = 567, truncated by integer division.
            Point point = RenewalUtil.getDisplaySize(windowManager, mContext);
            Timber.d("onBindViewHolder point.x :: " + point.x);
            int margin = RenewalUtil.convertDpToPx(mContext, 12) * 2;
            int dynamicWidth = point.x - margin;                //横幅が決まっているので横幅から画像サイズを16:9になるように修正する
            int dynamicHeight = dynamicWidth * 9 / 16;
            Timber.d("onBindViewHolder width :: " + dynamicWidth + " height :: " + dynamicHeight);
            FrameLayout.LayoutParams fl = new FrameLayout.LayoutParams(dynamicWidth, dynamicHeight);
            fl.gravity = Gravity.CENTER;
            mrbImageView.setLayoutParams(fl);

            //クリックリスナーセット
            mrbImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the position captured at bind time; listener must be set through
                    // setOnItemClickListener before a tap.
                    listener.onItemClick(null, holder.memberGroup, position, ON_TAP_MRB_SECTION);
                }
            });
            //会員登録枠のみ背景色を変える
            holder.memberGroup.setBackgroundColor(ContextCompat.getColor(mContext, R.color.COL_HMENU_BASE));
        } else if (getItemViewType(position) == DATA_SECTION) {
            Timber.d(" holder.dataGroup :: " + holder.dataGroup);
            // With a banner, position 1 maps to book 0; without one, positions and book indexes
            // match.
            book book = bookInfoList.get(position - MRB_SECTION_NUM);
            ObservableNetworkImageView niv = (ObservableNetworkImageView) holder.dataGroup.findViewById(R.id.book_series_list_thumbnail);
            niv.setDefaultImageResId(R.drawable.default_loading_image_background);
            niv.setErrorImageResId(R.drawable.error_loading_image_background);
            niv.setImageUrl(book.getImage_small_url(), mImageLoader);
            TextView priceTextView = (TextView) holder.dataGroup.findViewById(R.id.book_series_list_price_text);
            TextView infoTextView = (TextView) holder.dataGroup.findViewById(R.id.book_series_list_info_text);
            TextView titleTextView = (TextView) holder.dataGroup.findViewById(R.id.book_series_list_list_title);
            TextView freeSoonTextView = (TextView) holder.dataGroup.findViewById(R.id.book_series_list_sale);
            ImageView freeMarkImagerView = (ImageView) holder.dataGroup.findViewById(R.id.part_free_mark);
            TextView freeMarkTextView = (TextView) holder.dataGroup.findViewById(R.id.part_free_mark_text);

            // The free mark shows only to non-members and only for books flagged free.
            if (!mIsMember && book.getFree_flg() == 1) {
                freeMarkImagerView.setVisibility(View.VISIBLE);
                freeMarkTextView.setVisibility(View.VISIBLE);
            } else {
                freeMarkImagerView.setVisibility(View.INVISIBLE);
                freeMarkTextView.setVisibility(View.INVISIBLE);
            }

            titleTextView.setText(book.getBseries_title());

            // A zero unlimited-viewing flag shows the end-of-availability label; otherwise that
            // label is GONE.
            if (book.getUnlimited_viewing_flg() == 0) {
                titleTextView.setText("");
                freeSoonTextView.setVisibility(View.VISIBLE);
                //時間を切り捨てて表示
                SimpleDateFormat sdfForm = new SimpleDateFormat("yyyy/MM/dd hh:mm");
                try {
                //配信終了時間を「5月7日まで配信」のような形に変更
                Date date = sdfForm.parse(book.getPublish_end_date());
                SimpleDateFormat dtSdf = new SimpleDateFormat("M月d日まで配信");
                freeSoonTextView.setText(String.format(dtSdf.format(date)));
                } catch (ParseException e) {
                    Timber.e(e, "bind");
                }
            } else {
                titleTextView.setText("無料");
                freeSoonTextView.setVisibility(View.GONE);
            }

            // This runs after both branches above, so the row's title is always the series title.
            titleTextView.setText(book.getBseries_title());
            infoTextView.setText(book.getComposed_info());

            // The price shows as the minimum-price label followed by a wave dash; a null or empty
            // label hides it.
            if (book.getMin_price_label() != null) {
                if (book.getMin_price_label().length() > 0) {
                    priceTextView.setText(book.getMin_price_label() + " ～");
                    priceTextView.setVisibility(View.VISIBLE);
                } else {
                    priceTextView.setText("");
                    priceTextView.setVisibility(View.GONE);
                }
            } else {
                priceTextView.setText("");
                priceTextView.setVisibility(View.GONE);
            }

            ///////////////////////////////
            //priceの表示が必要な場合のみ
            if (priceTextView.getVisibility() == View.VISIBLE) {
                //viewの形を指示できるクラス
                GradientDrawable drawable = new GradientDrawable();
                //背景色の指定
                drawable.setColor(ContextCompat.getColor(mContext, R.color.COL_HMENU_BASE));
                //枠線幅　線の色の指定 * ここの指定はdpで指定すること
                drawable.setStroke(RenewalUtil.convertDpToPx(mContext, 1), ContextCompat.getColor(mContext, R.color.COL_GRAY));

                //API16以上での利用
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    priceTextView.setBackground(drawable);
                } else {
                    //API16未満での利用
                    priceTextView.setBackgroundDrawable(drawable);
                }
            }
            ///////////////////////////////

            //無料の期間設定があるか
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(0xFF00FF00);
            drawable.setColor(ContextCompat.getColor(mContext, R.color.COL_GREEN));
            // The radius is in pixels, not dp, so the rounding looks smaller on dense screens.
            drawable.setCornerRadius(8);
            //API16以上での利用
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                freeSoonTextView.setBackground(drawable);
            } else {
                //API16未満での利用
                freeSoonTextView.setBackgroundDrawable(drawable);
            }

            //クリックイベント追加
            holder.dataGroup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same tap reporting as the banner, with ON_TAP_DATA_SECTION; the position
                    // still includes the banner row, which getBookInfo subtracts.
                    listener.onItemClick(null, holder.dataGroup, position, ON_TAP_DATA_SECTION);
                }
            });
        }
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        // The total equals rowSectionTypeList's size, since setData and addData add one type per
        // counted row.
        Timber.d("getItemCount start MRB_SECTION_NUM :: " + MRB_SECTION_NUM + " DATA_SECTION_NUM :: " + DATA_SECTION_NUM);
        //表示部分
        return MRB_SECTION_NUM + DATA_SECTION_NUM;
    }

    /*
	 * 現在表示されている件数を返す
	 */
    public int getDataCount() {
        // Excludes the banner row.
        return DATA_SECTION_NUM;
    }

    /*
     * リスナーセット
     */
    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        this.listener = listener;
    }

    /*
     * タイプ毎に指定するカラム数を返却する
     */
    public int getSpanSize(int position) {
        // The banner takes two spans and each book one; in a two-span grid the banner fills a row
        // and the books sit in pairs.
        if (getItemViewType(position) == MRB_SECTION) {
            return 2;
        } else if (getItemViewType(position) == DATA_SECTION) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * An empty path means no banner row.
     */
    private String mSubscriptionImagePath = "";
    /**
     * Set in setData; members never see the free mark.
     */
    private boolean mIsMember;
    private ImageLoader mImageLoader;

    //データをセットする
    public void setData(book[] bookInfo, String subscriptionImagePath, boolean isMember) {
        Timber.d("setData start :: ");
        //初期化処理
        if (rowSectionTypeList == null) {
            // setData must run before addData, because it creates the view-type list that addData
            // appends to.
            rowSectionTypeList = new ArrayList<>(0);
        } else {
            rowSectionTypeList.clear();
        }
        //会員情報をセット
        mIsMember = isMember;

        //ヘッダ設定
        mSubscriptionImagePath = subscriptionImagePath;
        //入会訴求画像のパスがある場合のみ位置を設定する
        if (subscriptionImagePath.length() > 0) {
            // The banner type goes first so it lands at position 0; subscriptionImagePath must not
            // be null, and an empty one means no banner.
            rowSectionTypeList.add(MRB_SECTION);
            MRB_SECTION_NUM = 1;
        } else {
            MRB_SECTION_NUM = 0;
        }

        //書籍情報の設定
        if (bookInfoList == null) {
            bookInfoList = new ArrayList<>(0);
        } else {
            // Clearing both lists and re-adding through addData keeps types and books in step; the
            // adapter is not notified here.
            bookInfoList.clear();//初期化
        }
        addData(bookInfo);//再設定する

        Timber.d("setData end rowSectionTypeList.size() :: " + rowSectionTypeList.size());

    }

    /*
     * クリックした位置の書籍情報を返却する
     */
    public book getBookInfo(int position) {
        try {
            // For the banner position the index is -1, and past the end it is out of range; both
            // exceptions return null.
            return bookInfoList.get(position - MRB_SECTION_NUM);
        } catch (Exception e) {
            return null;
        }
    }


    /*
     * 親クラスから渡されたリスト内容の追加
     */
    public void addData(book[] bookInfoListModelList) {
        // Each book adds one DATA_SECTION entry, so types stay aligned with rows after any number
        // of calls.
        for (int i = 0; i < bookInfoListModelList.length; i++) {
            bookInfoList.add(bookInfoListModelList[i]);
            rowSectionTypeList.add(DATA_SECTION);
        }
        // Counts all books held, not just this batch.
        DATA_SECTION_NUM = bookInfoList.size();
    }


}
