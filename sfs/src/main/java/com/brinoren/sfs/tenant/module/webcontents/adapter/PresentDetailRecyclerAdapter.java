/*
 * Builds a vertically scrolling present-detail screen from one
 * GetPresentDetailResponseBean.DataAttr by turning it into an ordered list of section codes.
 * setData stores the data and subscription image path, then reloadSetData rebuilds
 * rowSectionTypeList. getItemCount and getItemViewType read that list, onCreateViewHolder inflates
 * a layout for each code, and onBindViewHolder fills the row from mDataAttr. Every tap goes to a
 * single AdapterView.OnItemClickListener, with an ON_TAP_ code passed in the id argument so the
 * host can tell sections apart. applicationCompleted marks the entry as applied and rebuilds the
 * section list, and the trailing getters expose data the host needs for follow-up actions.
 */
package com.brinoren.sfs.tenant.module.webcontents.adapter;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.toolbox.ImageLoader;
import com.brinoren.sfs.libapi.bean.response.renewal.GetPresentDetailResponseBean;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.app.activity.renewal.GlobalNaviActivity;
import com.brinoren.sfs.tenant.common.ui.customview.CustomImageLoaderView;
import com.brinoren.sfs.tenant.module.base.util.RenewalUtil;
import com.brinoren.sfs.tenant.module.fanfeed.customview.PageIndicatorView;
import com.brinoren.sfs.tenant.module.fanfeed.customview.SmoothScrollViewPager;

import java.util.ArrayList;

import timber.log.Timber;

public class PresentDetailRecyclerAdapter extends RecyclerView.Adapter<PresentDetailRecyclerAdapter.ViewHolder> {

    /**
     * Holds whichever group matches the inflated row's root id, so at most one of the three fields
     * is non-null. Binding code reads memberGroup for the member banner, imageGroup for the image
     * pager and baseGroup for every other section, so each layout's root id must match the section
     * that uses it.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewGroup memberGroup;
        public ViewGroup imageGroup;
        public ViewGroup baseGroup;

        public ViewHolder(View itemView) {
            super(itemView);
            if (itemView.getId() == R.id.member_registration_row) {
                memberGroup = (ViewGroup) itemView;
            } else if (itemView.getId() == R.id.webcontents_page_image_row) {
                imageGroup = (ViewGroup) itemView;
            } else if (itemView.getId() == R.id.webcontents_base_row) {
                baseGroup = (ViewGroup) itemView;
            }
        }
    }

    // セクションのタイプ定義
    // メンバ登録案内
    private final int MRB_SECTION = 0;
    // 日付
    private final int DATE_SECTION = 1;
    // タイトル
    private final int TITLE_SECTION = 2;
    // 画像リスト
    private final int IMAGE_SECTION = 4;
    // 本文
    private final int TEXT_SECTION = 3;
    // スペース
    private final int SPACE_SECTION = 5;
    // ボタン
    private final int BUTTON_SECTION = 6;
    // メッセージ
    private final int MISMATCH_SECTION = 7;
    // 下スペース
    private final int SPACE_SECTION2 = 8;

    // タップのタイプ定義
    // メンバ登録案内
    public static final int ON_TAP_MRB_SECTION = 1;
    // 日付
    public static final int ON_TAP_DATE_SECTION = 2;
    // タイトル
    public static final int ON_TAP_TITLE_SECTION = 3;
    // 内容
    public static final int ON_TAP_TEXT_SECTION = 4;
    // 画像リスト
    public static final int ON_TAP_IMAGE_SECTION = 5;
    // スペース
    public static final int ON_TAP_SPACE_SECTION ;
    // ボタン
    public static final int ON_TAP_BUTTON_SECTION = 8;
    // メッセージ
    public static final int ON_TAP_MISMATCH_SECTION = 9;
    // 下スペース
    public static final int ON_TAP_SPACE_SECTION2 = 10;

    static {
        ON_TAP_SPACE_SECTION = 7;
    }

    /**
     * Ordered section codes, one per adapter position. It stays null until the first reloadSetData
     * and is cleared and refilled in place on each rebuild.
     */
    private ArrayList<Integer> rowSectionTypeList = null;

    private Context mContext = null;

    // データ
    private GetPresentDetailResponseBean.DataAttr mDataAttr = null;

    /**
     * Receives every tap; the fourth onItemClick argument carries an ON_TAP_ code rather than a
     * row id.
     */
    protected AdapterView.OnItemClickListener listener = null;

    private ImageLoader mImageLoader;

    // サブスクリプション画像パス
    private String mSubscriptionImagePath = "";

    /**
     * A no-op listener held in one field so the image binding can remove and re-add the same
     * instance on every bind.
     */
    private final ViewPager.OnPageChangeListener mPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int position) {
        }
    };

    //  コンストラクタ
    public PresentDetailRecyclerAdapter(final Context context) {
        super();
        mContext = context;
        // The context must be a GlobalNaviActivity whose application is a TenantApplication,
        // because both casts happen here and the shared image loader is fetched once for all rows.
        TenantApplication application = (TenantApplication) ((GlobalNaviActivity) context).getApplication();
        mImageLoader = application.getImageLoader();
    }

    /**
     * リストのセクションタイプを取得
     *
     * @param position セクション位置
     * @return セクションタイプ
     */
    @Override
    public int getItemViewType(int position) {
        // Looks up the code stored at this position in rowSectionTypeList. Any exception, such as
        // a null list before setData or an out-of-range position, is swallowed and -1 is returned,
        // which matches no section in creation or binding.
        Timber.d("getItemViewType start" + " position :: " + position);
        int row = -1;
        try {
            row = rowSectionTypeList.get(position);
        } catch (Exception ignore) {
        }
        return row;
    }

    /**
     * リストの表示のセットアップ
     *
     * @param rowSectionTypeList セクションタイプ
     * @return ViewHolder
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int rowSectionTypeList) {
        // The parameter is the view type returned by getItemViewType, not the section list itself.
        // Only the member banner and image pager have their own layouts; the other seven codes
        // share the base list layout and are built in code at bind time.
        Timber.d("onCreateViewHolder start" + " viewType :: " + rowSectionTypeList);

        if (rowSectionTypeList == MRB_SECTION) {
            return new ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_row_module_member_registration_banner, parent, false));
        } else if (rowSectionTypeList == IMAGE_SECTION) {
            return new ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_row_module_webcontents_page_image, parent, false));
        } else if (rowSectionTypeList == DATE_SECTION) {
            return new ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_row_module_webcontents_base_list, parent, false));
        } else if (rowSectionTypeList == TITLE_SECTION) {
            return new ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_row_module_webcontents_base_list, parent, false));
        } else if (rowSectionTypeList == TEXT_SECTION) {
            return new ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_row_module_webcontents_base_list, parent, false));
        } else if (rowSectionTypeList == SPACE_SECTION) {
            return new ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_row_module_webcontents_base_list, parent, false));
        } else if (rowSectionTypeList == BUTTON_SECTION) {
            return new ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_row_module_webcontents_base_list, parent, false));
        } else if (rowSectionTypeList == MISMATCH_SECTION) {
            return new ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_row_module_webcontents_base_list, parent, false));
        } else if (rowSectionTypeList == SPACE_SECTION2) {
            return new ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_row_module_webcontents_base_list, parent, false));
        } else {
            // Reached for -1 or any code not defined above.
            return null;
        }
    }

    /**
     * リストの内容のセットアップ
     *
     * @param holder   定義
     * @param position セクション位置
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Each branch compares the code at this position with the section constants; the data
        // fields read come from mDataAttr, so setData must have run first.
        Timber.d("onBindViewHolder start" + " position :: " + position);
        // メンバ登録案内
        if (getItemViewType(position) == MRB_SECTION) {
            CustomImageLoaderView mrbImageView = holder.memberGroup.findViewById(R.id.memberRegistrationImage);
            mrbImageView.setImageUrl(mSubscriptionImagePath, mImageLoader);
            WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
            // Banner width is the display width less 12dp of margin on each side, and height keeps
            // a 16:9 ratio. For example, a 1080-pixel display where 12dp converts to 36 pixels
            // gives 1008 by 567.
            int imageW = RenewalUtil.getDisplaySize(windowManager, mContext).x - RenewalUtil.convertDpToPx(mContext, 12)*2;    // margin
            int imageH = imageW * 9 / 16;
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(imageW, imageH);
            params.gravity = Gravity.CENTER;
            mrbImageView.setLayoutParams(params);

            mrbImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Forwards the adapter position with the ON_TAP_MRB_SECTION code.
                    listener.onItemClick(null, holder.memberGroup, position, ON_TAP_MRB_SECTION);
                }
            });
        }

        // 日付
        else if (getItemViewType(position) == DATE_SECTION) {
            // 初期化
            holder.baseGroup.removeAllViews();

            TextView dateTextView = new TextView(mContext);
            dateTextView.setText(mDataAttr.getPublish_start_date());
            dateTextView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            dateTextView.setTextSize(12.0f);
            dateTextView.setTextColor(ContextCompat.getColor(mContext, R.color.COL_TIMELINE_TEXT_BODY));
            dateTextView.setTypeface(Typeface.DEFAULT);
            holder.baseGroup.addView(dateTextView);
        }

        // タイトル
        else if (getItemViewType(position) == TITLE_SECTION) {
            holder.baseGroup.removeAllViews();

            TextView titleTextView = new TextView(mContext);
            titleTextView.setText(mDataAttr.getPresent_title());
            titleTextView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            titleTextView.setTextSize(14.0f);
            titleTextView.setTextColor(ContextCompat.getColor(mContext, R.color.COL_TIMELINE_TEXT_BODY));
            titleTextView.setTypeface(Typeface.DEFAULT_BOLD);
            holder.baseGroup.addView(titleTextView);
        }

        // 本文
        else if (getItemViewType(position) == TEXT_SECTION) {
            holder.baseGroup.removeAllViews();

            TextView bodyTextTextView = new TextView(mContext);
            bodyTextTextView.setTextSize(14.0f);
            bodyTextTextView.setTextColor(ContextCompat.getColor(mContext, R.color.COL_TIMELINE_TEXT_BODY));
            bodyTextTextView.setTypeface(Typeface.DEFAULT);
            bodyTextTextView.setText(mDataAttr.getBody_text());
            holder.baseGroup.addView(bodyTextTextView);
        }

        // 画像リスト
        else if (getItemViewType(position) == IMAGE_SECTION) {
            // Only called when reloadSetData found at least one image, so the array is non-null
            // and non-empty here.
            GetPresentDetailResponseBean.present_images list[] = mDataAttr.getPresent_images();

            Timber.d("holder.imageGroup :: "+holder.imageGroup);

            FrameLayout imagePagerArea = holder.imageGroup.findViewById(R.id.webcontents_page_control_layout);
            WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
            int imageW = RenewalUtil.getDisplaySize(windowManager, mContext).x;
            // On displays wider than 768dp the pager uses three quarters of the width. For
            // example, 1600 pixels against a 1536-pixel threshold becomes 1200 wide and 675 high
            // at 16:9.
            if(imageW > RenewalUtil.convertDpToPx(mContext, 768)) {
                imageW = imageW * 3 / 4;
            }
            int imageH = imageW * 9 / 16;
            // Only the height is changed; the width comes from the layout, and the cast requires
            // the pager area's parent to be a LinearLayout.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imagePagerArea.getLayoutParams();
            params.height = imageH;
            imagePagerArea.setLayoutParams(params);

            // Collects thumbnail paths in array order; the pager adapter indexes pages by this
            // order.
            String []imageList =new String[list.length];
            for (int i = 0; i < list.length; i++) {
                imageList[i] = list[i].getThumbnail();
            }
            SmoothScrollViewPager pager = holder.imageGroup.findViewById(R.id.webcontents_page_list_container);
            WebContentsPageImagePagerAdapter adapter = new WebContentsPageImagePagerAdapter(mContext, imageList, mImageLoader, false);
            adapter.setImageClickListener(new WebContentsPageImagePagerAdapter.OnPageImageClickListener() {
                @Override
                public void OnPageImageClick(View view, int rowPosition) {
                    // The position passed here is the tapped page index within the pager, not the
                    // adapter position.
                    listener.onItemClick(null, holder.imageGroup, rowPosition, ON_TAP_IMAGE_SECTION);
                }
            });
            pager.setAdapter(adapter);
            pager.setOffscreenPageLimit(1);
            pager.setDuration(500);
            // A new pager adapter is created on every bind, so the pager is reset to the first
            // page each time the row is bound.
            adapter.destroyAllItem(pager);
            adapter.notifyDataSetChanged();
            pager.setOverScrollMode(ViewPager.OVER_SCROLL_NEVER);
            pager.setCurrentItem(0);
            // Removing before adding keeps one registration of the shared listener even when the
            // same pager is bound repeatedly.
            pager.removeOnPageChangeListener(mPageChangeListener);
            pager.addOnPageChangeListener(mPageChangeListener);

            // インジケーター
            PageIndicatorView indicatorView = holder.imageGroup.findViewById(R.id.webcontents_page_indicator_view);
            // The dot indicator only appears when there are two or more images; a single image
            // hides it entirely.
            if (list.length > 1) {
                indicatorView.setVisibility(View.VISIBLE);
                indicatorView.setViewPager(pager);
                indicatorView.setPosition(0);
            }
            else {
                indicatorView.setVisibility(View.GONE);
            }
        }

        // スペース
        else if (getItemViewType(position) == SPACE_SECTION) {
            holder.baseGroup.removeAllViews();

            FrameLayout spaceLayout = new FrameLayout(mContext);
            // A fixed 50dp band in the menu background colour, separating the body text from the
            // button or message below.
            spaceLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, RenewalUtil.convertDpToPx(mContext, 50)));
            spaceLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.COL_HMENU_BASE));
            holder.baseGroup.addView(spaceLayout);
        }

        // ボタン
        else if (getItemViewType(position) == BUTTON_SECTION) {
            holder.baseGroup.removeAllViews();

            Button button = new Button(mContext);
            button.setText(mDataAttr.getButton_label());
            Point displaySize = RenewalUtil.getDisplaySize((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE), mContext);
            button.setTextColor(ContextCompat.getColor(mContext, R.color.COL_WHITE));
            // The button spans three quarters of the display width, e.g. 810 pixels on a
            // 1080-pixel display, and fills the row's height.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(displaySize.x*3/4, FrameLayout.LayoutParams.MATCH_PARENT);
            params.gravity = Gravity.CENTER_HORIZONTAL;
            button.setLayoutParams(params);
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setCornerRadius(RenewalUtil.convertDpToPx(mContext, 30));
            gradientDrawable.setColor(ContextCompat.getColor(mContext, R.color.COL_TAB_TEXT_S));
            // View.setBackground exists only from API 16, so older devices fall back to
            // setBackgroundDrawable.
            if (Build.VERSION.SDK_INT >= 16) {
                button.setBackground(gradientDrawable);
            } else {
                button.setBackgroundDrawable(gradientDrawable);
            }
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unlike the other taps, the position argument carries the present id so the
                    // host can act on this entry directly.
                    listener.onItemClick(null, holder.baseGroup, mDataAttr.getPresent_id(), ON_TAP_BUTTON_SECTION);
                }
            });

            holder.baseGroup.addView(button);
        }

        // メッセージ
        else if (getItemViewType(position) == MISMATCH_SECTION) {
            holder.baseGroup.removeAllViews();

            TextView noticeTextView = new TextView(mContext);
            noticeTextView.setTextSize(14.0f);
            // Wine red is the default for the error texts; status 1 overrides it with the body
            // colour and bold type.
            noticeTextView.setTextColor(ContextCompat.getColor(mContext, R.color.COL_WINERED));
            noticeTextView.setTypeface(Typeface.DEFAULT);

            if (mDataAttr.getApplicant_status() == 1) {
                noticeTextView.setTextColor(ContextCompat.getColor(mContext, R.color.COL_TIMELINE_TEXT_BODY));
                noticeTextView.setTypeface(Typeface.DEFAULT_BOLD);
                noticeTextView.setText(mContext.getString(R.string.webcontents_present_default_thanks_text));
            }

            // メンバー登録タブへ遷移
            else if (mDataAttr.getApplicant_status() == 2) {
                noticeTextView.setText(mContext.getString(R.string.webcontents_present_error_nonmember));
                noticeTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The non-member message reuses the banner tap code so the host can route
                        // it to member registration like a banner tap.
                        listener.onItemClick(null, holder.memberGroup, position, ON_TAP_MRB_SECTION);
                    }
                });
            }
            // 購入日条件未達エラー
            else if (mDataAttr.getApplicant_status() == 3) {
                noticeTextView.setText(mContext.getString(R.string.webcontents_present_error_insufficient_number_of_days));
            }

            // A status outside 1 to 3 still adds an empty text view, although reloadSetData only
            // adds this row for those statuses.
            holder.baseGroup.addView(noticeTextView);
        }

        // スペース
        else if (getItemViewType(position) == SPACE_SECTION2) {
            holder.baseGroup.removeAllViews();

            FrameLayout spaceLayout = new FrameLayout(mContext);
            spaceLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, RenewalUtil.convertDpToPx(mContext, 20)));
            spaceLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.COL_HMENU_BASE));
            holder.baseGroup.addView(spaceLayout);
        }
    }

    // リストの内容数
    @Override
    public int getItemCount() {
        // Returns 0 until setData has built the section list.
        Timber.d("getItemCount start"
                +" rowSectionTypeList :: "+rowSectionTypeList);

        if (rowSectionTypeList != null) {
            Timber.d("getItemCount start"
                    +" rowSectionTypeList.size() :: " + rowSectionTypeList.size());

            return rowSectionTypeList.size();
        }
        return 0;
    }

    // データ設定
    public void setData(GetPresentDetailResponseBean.DataAttr dataAttr, String subscriptionImagePath) {
        Timber.d("setData start :: ");

        // Overwrites any previous data before the rebuild; the data must be non-null because
        // reloadSetData reads it without a check.
        mDataAttr = dataAttr;

        mSubscriptionImagePath = subscriptionImagePath;

        reloadSetData();
    }

    /**
     * Rebuilds the row order as banner, date, title, images, body, space, then button or message,
     * then bottom space. Date, title, body and both spaces always appear. For example, a non-empty
     * banner path, two images, status 0, a label and link type 1 gives eight rows:
     * 0,1,2,4,3,5,6,8.
     */
    private void reloadSetData() {
        if (rowSectionTypeList == null) {
            rowSectionTypeList = new ArrayList<>(0);
        }
        else {
            rowSectionTypeList.clear();
        }

        // The banner appears for any non-empty subscription image path.
        if (mSubscriptionImagePath.length() > 0) {
            rowSectionTypeList.add(MRB_SECTION);
        }

        // 日付
        rowSectionTypeList.add(DATE_SECTION);

        // タイトル
        rowSectionTypeList.add(TITLE_SECTION);

        // 画像
        if (mDataAttr.getPresent_images().length > 0) {
            rowSectionTypeList.add(IMAGE_SECTION);
        }

        // 本文
        rowSectionTypeList.add(TEXT_SECTION);

        // スペース
        rowSectionTypeList.add(SPACE_SECTION);

        // 応募済みか
        int applicant_status = mDataAttr.getApplicant_status();
        // Status 0 shows a button unless the label is null or empty or the link type is 3. Status
        // 1 shows the thanks message for link type 1, or a button for link type 2 with a label,
        // and nothing for other link types. Statuses 2 and 3 show the matching error message, and
        // any other status shows neither.
        if (applicant_status == 0) {
            // ボタン表示なし
            if (mDataAttr.getButton_label() == null ||
                    mDataAttr.getButton_label().length() <= 0 ||
                    mDataAttr.getLink_type() == 3) {
            }
            // ボタン表示
            else {
                rowSectionTypeList.add(BUTTON_SECTION);
            }
        }
        else if (applicant_status == 1) {
            // 応募済みメッセージ
            if (mDataAttr.getLink_type() == 1) {
                rowSectionTypeList.add(MISMATCH_SECTION);
            }
            // 外部ページ
            else if (mDataAttr.getLink_type() == 2) {
                // ボタン表示なし
                if (mDataAttr.getButton_label() == null ||
                        mDataAttr.getButton_label().length() <= 0) {
                }
                // ボタン表示
                else {
                    rowSectionTypeList.add(BUTTON_SECTION);
                }
            }
        }
        // サービス未登録 or 購入日条件未達エラー
        else if (applicant_status == 2 || applicant_status == 3) {
            rowSectionTypeList.add(MISMATCH_SECTION);
        }

        // 下スペース
        rowSectionTypeList.add(SPACE_SECTION2);

        Timber.d("reloadSetData end"
                +" rowSectionTypeList.size() :: " + rowSectionTypeList.size());
    }

    /**
     * 応募完了を設定しデータを再生成する
     */
    public void applicationCompleted() {
        // Does nothing before setData, because there is no status to change.
        if (mDataAttr == null) return;

        // Forcing status 1 means the rebuilt list follows the applied branch, so a button for link
        // type 1 is replaced by the thanks message.
        mDataAttr.setApplicant_status(1);
        reloadSetData();
    }

    // リスナー
    public void setOnItemClickListener(final AdapterView.OnItemClickListener listener) {
        // Must be set before any tap, since every click handler calls the listener directly.
        this.listener = listener;
    }

    /*
     *  詳細でのアクション実行用メソッド
     */
    // サムネイルのパス
    public ArrayList<String> getThumbnailPathList() {
        // Returns an empty list when no data or no image array exists, otherwise one thumbnail
        // path per image in array order.
        ArrayList<String> thumbnailPathList = new ArrayList<String>(0);
        if (mDataAttr == null) return thumbnailPathList;
        GetPresentDetailResponseBean.present_images image_list[] = mDataAttr.getPresent_images();
        if (image_list == null) return thumbnailPathList;
        for (int i = 0; i < image_list.length; i++) {
            thumbnailPathList.add(image_list[i].getThumbnail());
        }
        return thumbnailPathList;
    }

    // 外部ページリンクタイプ
    public int getLinkType() {
        // -1 stands for no data; real link types are read straight from the response.
        if (mDataAttr == null) return -1;
        return mDataAttr.getLink_type();
    }

    // 外部ページURL
    public String getExternalLinkUrl() {
        // An empty string is returned before setData so callers need not handle null data here.
        if (mDataAttr == null) return "";
        return mDataAttr.getExternal_link_url();
    }

    // 応募後のお礼メッセージ
    public String getInternalThanksText() {
        // Follows the same empty-string rule as the external URL before setData.
        if (mDataAttr == null) return "";
        return mDataAttr.getInternal_thanks_text();
    }
}
