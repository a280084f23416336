/*
 * Shows the tracks of one playlist as list rows, each with a jacket image, a title, a now-playing
 * icon, a downloaded icon and a menu icon. getViewInner binds each row from the track at that
 * position. It greys out tracks whose delivery has ended and disables their menu, and it checks
 * the disk for a downloaded copy. notifyPlayingTrackInfo records which track is playing and
 * redraws only when that changes; the playing icon then shows on the row whose position, playlist,
 * album and track ids all match. A menu tap stores the row in selectedItemPosition and hands
 * contentsType to the listener, and getSelectedItem later reads that row.
 */
package com.brinoren.sfs.tenant.module.music.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.brinoren.sfs.libapi.bean.response.MusicPlaylistDetailResponseBean;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.common.ui.customview.NoImageCache;
import com.brinoren.sfs.tenant.module.base.manager.FileManager;
import com.brinoren.sfs.tenant.module.base.service.IMusicBinderService;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EventListener;
import java.util.List;

/**
 * トラック一覧のアダプタ
 */
public class MusicTrackListAdapter extends MusicDownloadBaseAdapter implements View.OnClickListener {
    // -----------------------------------------------------------------
    // Member Variable
    // -----------------------------------------------------------------

    /**
     * トラックリスト
     */
    private ArrayList<MusicPlaylistDetailResponseBean.Music_album_info> trackDataList;

    private Context            context;
    private LayoutInflater     inflater;
    /**
     * Passed to the listener on a menu tap in place of the row position. It can be changed later
     * with setContentsType.
     */
    private int contentsType;
    /**
     * The playlist this adapter shows. It is compared with nowPlayPlaylistId_ to decide whether
     * the playing icon belongs in this list.
     */
    private int playlistId;

    /**
     * Held only for getAlbumId and setAlbumId; row binding does not read it.
     */
    private Integer albumId;

    /**
     * 選択されたアイテム
     */
    private int selectedItemPosition;

    /**
     * 再生中のトラック(プレイリストのどの位置)
     */
    private int nowPlayPlaylistIndex_ = -1;

    /**
     * 再生中のトラック(プレイリストID)
     */
    private int nowPlayPlaylistId_ = -1;

    /**
     * 再生中のトラック(アルバムID)
     */
    private int nowPlayAlbumId_ = -1;

    /**
     * 再生中のトラック(トラックID)
     */
    private int nowPlayTrackId_ = -1;

    /**
     * メニューがタップされたときの処理
     */
    private TrackListClickListener trackListClickListener;

    /**
     * 画像を取得するためのクラス
     */
    private ImageLoader.ImageCache imageCache = new NoImageCache();
    private RequestQueue requestQueue;
    private ImageLoader imageLoader;

    private IMusicBinderService iMusicBinderService;

    /**
     * トラックリスト アイテムのView
     */
    static class TrackListViewHolder {
        /**
         * Root of the row; its background colour marks tracks whose delivery has ended.
         */
        View rootLayout;
        TextView trackNameTextView;
        NetworkImageView trackNetworkImageView;
        ImageView currentPlayingImageView;
        ImageView downloadedImageView;
        ImageView menuImageView;
    }
    // -----------------------------------------------------------------
    // Interface
    // -----------------------------------------------------------------

    public interface TrackListClickListener extends EventListener {
        /**
         * 編集メニュー表示時
         */
        void showTrackListMenu(int index, View view);
    }
    // -----------------------------------------------------------------
    // Constructor
    // -----------------------------------------------------------------

    /**
     * コンストラクタ
     * @param context
     * @param trackDataList,      トラックリストアイテムデータ
     * @param contentsType,       コンテンツタイプ
     * @param playlistId,         プレイリストID
     * @param trackListClickListener
     */
    public MusicTrackListAdapter(Context context, MusicPlaylistDetailResponseBean.Music_album_info[] trackDataList,
                                 int contentsType, int playlistId, TrackListClickListener trackListClickListener, RequestQueue requestQueue) {
        super(context);
        this.context = context;
        inflater     = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.trackDataList = new ArrayList<>();
        // Copies the array's elements into a new list. A null array makes Arrays.asList throw
        // NullPointerException.
        this.trackDataList.addAll(Arrays.asList(trackDataList));
        this.trackListClickListener = trackListClickListener;
        this.contentsType = contentsType;
        this.playlistId = playlistId;

        // Replaces the cache created at the field declaration with another NoImageCache. The
        // ImageLoader uses this cache and the caller's RequestQueue.
        imageCache = new NoImageCache();
        this.requestQueue = requestQueue;
        imageLoader = new ImageLoader(this.requestQueue, imageCache);
    }

    // -----------------------------------------------------------------
    // Implements of BaseAdapter
    // -----------------------------------------------------------------

    @Override
    public int getCountInner() {
        // trackDataList becomes null after setTrackDataList(null), so count and item lookups then
        // fall back to 0 and null.
        if (null == trackDataList) {
            return 0;
        }
        else {
            return trackDataList.size();
        }
    }

    @Override
    public Object getItemInner(int position) {
        if (null == trackDataList) {
            return null;
        }
        else {
            return trackDataList.get(position);
        }
    }

    @Override
    public View getViewInner(int position, View convertView, ViewGroup parent) {
        TrackListViewHolder holder;

        // ConvertViewを再利用する
        View nextview = convertView;

        // On a row's first use, inflate it, look up its child views once and keep them in a holder
        // stored as the view's tag. Recycled rows read the holder back.
        if (nextview == null) {
            nextview = inflater.inflate(R.layout.list_row_module_music_track_list, null);

            holder = new TrackListViewHolder();
            holder.rootLayout = nextview.findViewById(R.id.music_trackList_item_root_layout);
            holder.trackNameTextView = (TextView) nextview.findViewById(R.id.music_trackList_item_title_textView);
            holder.trackNetworkImageView = (NetworkImageView) nextview.findViewById(R.id.music_trackList_item_jacket_networkImageView);
            holder.currentPlayingImageView = (ImageView) nextview.findViewById(R.id.music_trackList_item_playing_imageView);
            holder.downloadedImageView = (ImageView) nextview.findViewById(R.id.music_trackList_item_downloaded_imageView);
            holder.menuImageView = (ImageView) nextview.findViewById(R.id.music_trackList_item_menu_imageView);

            nextview.setTag(holder);
        } else {
            holder = (TrackListViewHolder) nextview.getTag();
        }

        // There is no null check here: the track and its track_info must both be present, or the
        // calls below throw.
        MusicPlaylistDetailResponseBean.Music_album_info track = (MusicPlaylistDetailResponseBean.Music_album_info) getItem(position);

        // UI設定
        holder.trackNetworkImageView.setImageUrl(track.getTrack_info().getImage_small_url(), imageLoader);
        holder.trackNameTextView.setText(track.getTrack_info().getTitle());
        // Both tags carry the current position. onClick reads the menu icon's tag.
        holder.trackNameTextView.setTag(position);
        holder.menuImageView.setTag(position);

        // The null check comes first because comparing a null Integer with 1 would throw
        // NullPointerException on unboxing.
        if ((track.getTrack_info().getDelivery_end_flg() != null) && (track.getTrack_info().getDelivery_end_flg() == 1)) {
            // 配信期限が切れた場合はグレーアウトする
            holder.rootLayout.setBackgroundColor(Color.GRAY);
            // メニューボタンを押せなくする
            holder.menuImageView.setVisibility(View.INVISIBLE);
            holder.menuImageView.setOnClickListener(null);
        } else {
            // Each branch sets background, visibility and listener, because a recycled row may
            // still carry the grey, hidden, unclickable state of an expired track.
            holder.menuImageView.setVisibility(View.VISIBLE);
            holder.rootLayout.setBackgroundColor(Color.TRANSPARENT);
            // メニューボタンのクリックイベントを登録
            holder.menuImageView.setOnClickListener(this);
        }

        // 再生中のトラックの表示
        if (nowPlayTrackId_ != -1) {
            // All four must match. After notifyPlayingTrackInfo(2, 10, 55, 701), only row 2 of the
            // adapter for playlist 10 shows the icon, and only if its album contents id is 55 and
            // its track contents id is 701. The same track repeated at row 5 stays unmarked.
            if ((playlistId == nowPlayPlaylistId_) && (track.getContents_id() == nowPlayAlbumId_)
                    && (track.getTrack_info().getContents_id() == nowPlayTrackId_) && (position == nowPlayPlaylistIndex_)) {
                holder.currentPlayingImageView.setVisibility(View.VISIBLE);
            } else {
                holder.currentPlayingImageView.setVisibility(View.GONE);
            }
        } else {
            holder.currentPlayingImageView.setVisibility(View.GONE);
        }

        // ダウンロード済みの場合のみ
        FileManager fileManager = new FileManager(context);
        MusicPlaylistDetailResponseBean.Music_album_info item = (MusicPlaylistDetailResponseBean.Music_album_info) getItem(position);

        // The folder comes from FileManager.getPath with the album and track contents ids. A
        // meta.json inside that folder is what marks the track as downloaded.
        String outPutPath = fileManager.getPath(1, item.getContents_id(),item.getTrack_info().getContents_id());
        outPutPath = outPutPath + "/meta.json";


        File file = new File(outPutPath);

        // INVISIBLE, unlike GONE, keeps the icon's space, so the row layout is the same whether
        // the track is downloaded or not.
        if (file.exists()) {
            holder.downloadedImageView.setVisibility(View.VISIBLE);
        }
        else {
            holder.downloadedImageView.setVisibility(View.INVISIBLE);
        }

        return nextview;
    }

    // -----------------------------------------------------------------
    // Event Handlers
    // -----------------------------------------------------------------

    @Override
    public void onClick(View v) {
        // Only a click on the menu icon is handled. Its tag is the position set in getViewInner.
        if (v.getId() == R.id.music_trackList_item_menu_imageView) {
            selectedItemPosition = (int) v.getTag();
            // The listener receives contentsType rather than the position. The position is
            // available afterwards through getSelectedItem.
            trackListClickListener.showTrackListMenu(contentsType, v);
        }
    }

    // -----------------------------------------------------------------
    // Public Methods
    // -----------------------------------------------------------------

    /**
     * トラックアイテムを追加
     * @param datas
     */
    public void addData(List<MusicPlaylistDetailResponseBean.Music_album_info> datas) {

        // Recreates the list if setTrackDataList left it null. Appends without notifying, so the
        // new rows appear on the next refresh.
        if (null == trackDataList) {
            trackDataList = new ArrayList<>();
        }
        trackDataList.addAll(datas);
    }

    /**
     * アルバムIDの取得
     * @return
     */
    public Integer getAlbumId() {
        return albumId;
    }

    /**
     * アルバムIDの設定
     * @param albumId
     */
    public void setAlbumId(Integer albumId) {
        this.albumId = albumId;
    }


    /**
     * プレイリスト編集ボタンで処理を変更するために、コンテンツタイプを設定
     * @param contentsType   コンテンツタイプ（トップ、マイ）
     */
    public void setContentsType(int contentsType) {
        this.contentsType = contentsType;
    }

    /**
     * 表示するデータの設定
     * @param trackList  トラックリストデータ
     */
    public void setTrackDataList(ArrayList<MusicPlaylistDetailResponseBean.Music_album_info> trackList) {
        // Keeps the caller's list itself rather than a copy, so later changes to it by either side
        // show up here. Passing null shows zero rows.
        this.trackDataList = trackList;
        notifyDataSetChanged();
    }

    /**
     * 表示しているデータの取得
     * @return
     */
    public ArrayList<MusicPlaylistDetailResponseBean.Music_album_info> getTrackListData() {
        // Returns the live list, not a copy. Changing it changes the rows shown after the next
        // refresh.
        return trackDataList;
    }

    /**
     * 選択したトラックアイテムを返す
     * @return
     */
    public MusicPlaylistDetailResponseBean.Music_album_info getSelectedItem() {
        // Reads the row stored by the last menu tap, which is 0 before any tap.
        return (MusicPlaylistDetailResponseBean.Music_album_info) getItem(selectedItemPosition);
    }

    /**
     * インデックス指定でアイテムを取得
     * @param position 位置
     * @return MusicPlaylistDetailResponseBean.Music_album_info
     */
    public MusicPlaylistDetailResponseBean.Music_album_info getSelectedItem(int position) {
        return (MusicPlaylistDetailResponseBean.Music_album_info) getItem(position);
    }

    /**
     * 未ダウンロードのインデックスリストを取得
     * @return ArrayList<Integer> 未ダウンロードのインデックスリスト
     */
    public ArrayList<Integer> getNotDownloadedTrackPosition() {
        return new ArrayList<>();
    }

    /**
     * プレイリストIDを取得
     * @return
     */
    public int getPlaylistId() {
        return playlistId;
    }

    /**
     * 再生中のトラックの情報を通知して表示
     * @param index      プレイリストのインデックス
     * @param playlistId プレイリストId
     * @param albumId    アルバムID
     * @param trackId    トラックID
     */
    public void notifyPlayingTrackInfo(int index, int playlistId, int albumId, int trackId) {

        boolean updateFlg = false;

        // Each of the four values is compared and updated on its own, and updateFlg records
        // whether any of them changed.
        if (nowPlayPlaylistIndex_ != index) {
            nowPlayPlaylistIndex_ = index;
            updateFlg = true;
        }

        if (nowPlayPlaylistId_ != playlistId) {
            nowPlayPlaylistId_ = playlistId;
            updateFlg = true;
        }

        if (nowPlayAlbumId_ != albumId) {
            nowPlayAlbumId_ = albumId;
            updateFlg = true;
        }

        if (nowPlayTrackId_ != trackId) {
            nowPlayTrackId_ = trackId;
            updateFlg = true;
        }

        // Redraws only when something changed, so repeated reports of the same playing track cause
        // no refresh.
        if (updateFlg) {
            notifyDataSetChanged();
        }
    }

    /**
     * 再生中のトラック情報をリセット
     */
    public void resetPlayingTrackInfo() {
        // Sets all four values to -1. nowPlayTrackId_ then equals -1, which hides the playing icon
        // on every row at the next redraw.
        notifyPlayingTrackInfo(-1, -1, -1, -1);
    }

    public void updatePlayingTrack(int position) {
    }

}
