/*
 * Backs a RecyclerView of playlists that may start with one banner row showing a subscription
 * image. setData clears both lists and puts a banner entry first when the image path is non-empty.
 * It records the banner offset in MRB_SECTION_NUM, then calls addData to append one row type and
 * one playlist per item; later addData calls extend the same lists. getItemViewType reads
 * rowSectionTypeList, onBindViewHolder subtracts the offset to reach the playlist, and taps on
 * either kind of row go to the registered AdapterView.OnItemClickListener with ON_TAP_MRB_SECTION
 * or ON_TAP_DATA_SECTION as the id argument. setData must run before addData, because addData
 * needs rowSectionTypeList to exist.
 */
package com.brinoren.sfs.tenant.module.music.adapter;

import android.content.Context;
import android.graphics.Point;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.ImageLoader;
import com.brinoren.sfs.libapi.bean.response.MusicMyPlaylistListResponseBean;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.app.activity.renewal.GlobalNaviActivity;
import com.brinoren.sfs.tenant.common.ui.customview.CustomImageLoaderView;
import com.brinoren.sfs.tenant.module.base.util.RenewalUtil;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class MusicPlaylistListRecyclerAdapter extends RecyclerView.Adapter<MusicPlaylistListRecyclerAdapter.ViewHolder> {
    /** サブスクリプションイメージ */
    private final int MRB_SECTION = 0;
    /** プレイリスター情報 */
    private final int DATA_SECTION = 1;

    /** サブスクリプションイメージ件数 */
    private int MRB_SECTION_NUM = 0;
    /** プレイリスター情報件数 */
    private int DATA_SECTION_NUM = 0;

    /** 表示セクション種別 */
    private ArrayList<Integer> rowSectionTypeList = null;

    /** CONTEXT */
    private Context mContext = null;
    /**
     * Loader taken from the application object, used for the banner image and for both images of
     * each playlist row.
     */
    private ImageLoader mImageLoader;
    /** プレイリスター一覧情報 */
    private List<MusicMyPlaylistListResponseBean.Music_playlist_info> playlistInfoList = new ArrayList<MusicMyPlaylistListResponseBean.Music_playlist_info>(0);
    /**
     * 記事タップ処理
     */
    public static final int ON_TAP_MRB_SECTION = 1;
    /**
     * 記事タップ処理
     */
    public static final int ON_TAP_DATA_SECTION = 2;

    /**
     *　イベントリスナ
     */
    protected AdapterView.OnItemClickListener listener = null;

    /** サブスクリプションイメージパス */
    private String mSubscriptionImagePath = "";

    /**
     * コンストラクタ
     */
    public MusicPlaylistListRecyclerAdapter(Context context){
        super();
        mContext = context;

        // The context must be a GlobalNaviActivity; any other Context makes this cast throw
        // ClassCastException.
        mImageLoader = ((TenantApplication)((GlobalNaviActivity)mContext).getApplication()).getImageLoader();
    }

    /**
     * Only one of the two groups is set, chosen by the id of the inflated root view, so the other
     * stays null for that holder.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewGroup memberGroup;
        public ViewGroup dataGroup;

        public ViewHolder(View itemLayoutView) {
            super(itemLayoutView);
            if(itemLayoutView.getId() == R.id.member_registration_row){
                memberGroup = (ViewGroup) itemLayoutView;
            }else if(itemLayoutView.getId() == R.id.playlist_custom_list_row) {
                dataGroup = (ViewGroup) itemLayoutView;
            }
        }
    }

    /**
     * getItemViewType 項目表示種別を取得する
     *
     * @return タイプ
     */
    @Override
    public int getItemViewType(final int position) {
        Timber.d("getItemViewType start " + "position :: " + position);

        int sectionType = DATA_SECTION;
        // A null list (before setData) or an out-of-range position throws here, and the catch
        // falls back to DATA_SECTION.
        try{
            sectionType = rowSectionTypeList.get(position);
        }catch(Exception e){
            sectionType = DATA_SECTION;
        }
        return sectionType;
    }

    @Override
    public MusicPlaylistListRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Timber.d("onCreateViewHolder start " + "viewType :: " + viewType);
        View itemLayoutView;
        // The view type values are the section constants; any other value gets no holder.
        if (viewType == MRB_SECTION) {
            itemLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row_module_member_registration_banner, parent, false);
            return new ViewHolder(itemLayoutView);
        }else if (viewType == DATA_SECTION) {
            itemLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row_module_playlist_custom, parent, false);
            return new ViewHolder(itemLayoutView);
        }else{
            return null;
        }
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        Timber.d("onBindViewHolder start " + "position :: " + position);

        /* 対象セクションで処理を分岐する */
        if (getItemViewType(position) == MRB_SECTION) {
            CustomImageLoaderView info = (CustomImageLoaderView) holder.memberGroup.findViewById(R.id.memberRegistrationImage);

            // イメージのロード
            info.setImageUrl(mSubscriptionImagePath, mImageLoader);

            // 表示サイズを画面に応じて調整する
            Point point = RenewalUtil.getDisplaySize((WindowManager)mContext.getSystemService(Context.WINDOW_SERVICE),mContext);
            Timber.d("onBindViewHolder point.x :: " + point.x);
            // Sizes the banner to the screen width less 12dp on each side, with a 16:9 height; for
            // example a 1080px-wide screen at 3x density gives margin 36, width 1008 and height
            // 1008*9/16 = 567 after integer division.
            int margin = RenewalUtil.convertDpToPx(mContext, 12);
            int imageWidth = point.x - (margin * 2);
            int imageHeight = (imageWidth * 9 ) / 16;
            Timber.d("onBindViewHolder width :: " + imageWidth + " height :: " + imageHeight);
            FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(imageWidth, imageHeight);
            param.gravity = Gravity.CENTER;
            info.setLayoutParams(param);

            // サブスクリプション画像にクリックイベントを追加
            info.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    // Passes the position captured at bind time and the tap kind as the id; the
                    // listener must be set before the user can tap.
                    listener.onItemClick(null, holder.memberGroup,  position, ON_TAP_MRB_SECTION);
                }
            });
            holder.memberGroup.setBackgroundColor(ContextCompat.getColor(mContext, R.color.COL_HMENU_BASE));
        }else if(getItemViewType(position) == DATA_SECTION) {
            Timber.d(" holder.dataGroup :: " + holder.dataGroup);

            // With a banner, position 1 maps to playlist index 0; without one, positions and
            // indexes match.
            final MusicMyPlaylistListResponseBean.Music_playlist_info info = playlistInfoList.get((position - MRB_SECTION_NUM));

            ((TextView) holder.dataGroup.findViewById(R.id.date)).setText(info.getUpdate_date());
            ((TextView) holder.dataGroup.findViewById(R.id.title)).setText(info.getTitle());
            ((TextView) holder.dataGroup.findViewById(R.id.user_name)).setText(info.getNickname());

            // プレイリストイメージ更新
            ((CustomImageLoaderView)holder.dataGroup.findViewById(R.id.playlist_thumbnail)).setImageUrl(info.getImage_big_url(), mImageLoader);

            // アイコンイメージ更新
            ((CustomImageLoaderView)holder.dataGroup.findViewById(R.id.user_thumbnail)).setImageUrl(info.getIcon(), mImageLoader);
            // Since the offset is 0 here, this holds only for position 0, so the top border is
            // hidden only when no banner sits above the first playlist.
            if(MRB_SECTION_NUM == 0 && (position - MRB_SECTION_NUM) == 0){
                // サブスクリプションのイメージが無い場合は先頭行のボーダーを非表示にする
                holder.dataGroup.findViewById(R.id.playlist_custom_border_line).setVisibility(View.GONE);
            }else{
                holder.dataGroup.findViewById(R.id.playlist_custom_border_line).setVisibility(View.VISIBLE);
            }


            // リスナースイベント
            holder.dataGroup.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    listener.onItemClick(null, holder.dataGroup, position, ON_TAP_DATA_SECTION);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        Timber.d("getItemCount start " + "MRB_SECTION_NUM :: " + MRB_SECTION_NUM + " DATA_SECTION_NUM :: " + DATA_SECTION_NUM);
        // Banner row plus playlist rows, e.g. 1 + 20 = 21.
        return (MRB_SECTION_NUM + DATA_SECTION_NUM);
    }

    /**
     * Counts only playlists, leaving out the banner row.
     */
    public int getDataCount() {
        return DATA_SECTION_NUM;
    }

    /**
     * リスナーをセットする
     *
     * @param listener
     */
    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * データをセットする<br/>
     */
    public void setData(MusicMyPlaylistListResponseBean.Music_playlist_info[] list, String subscriptionImagePath) {
        // Replaces everything shown; the image path must not be null, since its length is read
        // below.
        Timber.d("setData start :: ");
        if (rowSectionTypeList == null) {
            rowSectionTypeList = new ArrayList<Integer>(0);
        }else{
            rowSectionTypeList.clear();
        }

        // サブスクリプションイメージパス保持
        mSubscriptionImagePath = subscriptionImagePath;

        // String空チェック
        if(mSubscriptionImagePath.length() > 0){
            // サブスクリプションのイメージを表示
            rowSectionTypeList.add(MRB_SECTION);
            // The banner takes row 0, which shifts every playlist down by one.
            MRB_SECTION_NUM = 1;
        }else {
            MRB_SECTION_NUM = 0;
        }
        if (playlistInfoList == null) {
            playlistInfoList = new ArrayList<MusicMyPlaylistListResponseBean.Music_playlist_info>(0);
        }else{
            playlistInfoList.clear();
        }

        // Appended after any banner entry, so rowSectionTypeList and playlistInfoList stay in step
        // with the offset.
        addData(list);
        Timber.d("setData end " + "rowSectionTypeList.size() :: " + rowSectionTypeList.size());
    }

    /**
     * データを追加する<br/>
     */
    public void addData(MusicMyPlaylistListResponseBean.Music_playlist_info[] list) {

        // データ設定
        for (int i = 0; i < list.length; i++) {
            playlistInfoList.add(list[i]);
            // One DATA_SECTION entry per playlist keeps the type list length equal to
            // MRB_SECTION_NUM plus the playlist count; a null array throws NullPointerException.
            rowSectionTypeList.add(DATA_SECTION);
        }
        // セクション情報の件数をセットする

        DATA_SECTION_NUM = playlistInfoList.size();
    }

    /**
     * 選択情報を取得する
     * @param position
     * @return
     */
    public MusicMyPlaylistListResponseBean.Music_playlist_info getPlaylistInfo(int position){
        MusicMyPlaylistListResponseBean.Music_playlist_info info = null;
        try{
            // The banner position maps to index -1, and an out-of-range position also throws; both
            // are caught and yield null.
            info = playlistInfoList.get((position - MRB_SECTION_NUM));
        }catch(Exception e){
        }
        return info;
    }
}
