/*
 * Lists the tracks of one album for picking tracks, each row showing the track's small image and
 * its title. setData stores the album detail and the track array as given, and the getters return
 * those same references. Row views are reused through a holder whose views are looked up once at
 * inflation and refilled by bind.
 */
package com.brinoren.sfs.tenant.module.music.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.brinoren.sfs.libapi.bean.response.MusicAlbumDetailResponseBean;
import com.brinoren.sfs.libapi.bean.response.MusicAlbumDetailResponseBean.Music_album_detail_info;
import com.brinoren.sfs.libapi.bean.response.MusicPlaylistDetailResponseBean.Music_track_detail_info;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.common.ui.customview.CustomImageLoaderView;
import com.brinoren.sfs.tenant.module.base.adapter.ModuleBaseAdapter;

public class MusicSelectTrackInAlbumListAdapter extends ModuleBaseAdapter {

    /**
     * レイアウトインフレータ
     */
    private LayoutInflater inflater;
    /**
     * コンテキスト
     */
    private Context context;


    /**
     * Supplied by the caller and used for every row's image.
     */
    private ImageLoader imageLoader;

    /** トラックリストデータ */
    private Music_track_detail_info[] mTrack_detail_info;
    /** アルバムディテールデータ*/
    private MusicAlbumDetailResponseBean.Music_album_detail_info mAlbum_Detail_Info;


    public MusicSelectTrackInAlbumListAdapter(Context context, ImageLoader imageLoader){
        super(context);

        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        this.imageLoader = imageLoader;
    }

    @Override
    public int getCountInner() {
        // No data yet means zero rows.
        return mTrack_detail_info == null ? 0 : mTrack_detail_info.length;
    }

    @Override
    public Object getItemInner(int position) {
        // Returns null before setData; otherwise the position must lie within the array.
        return mTrack_detail_info == null ? null : mTrack_detail_info[position];
    }

    @Override
    public View getViewInner(final int position, View convertView, final ViewGroup parent) {
        ViewHolder holder = null;

        // Read before any view work, so setData must have run with a non-null array.
        final Music_track_detail_info info = mTrack_detail_info[position];

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_row_module_music_create_playlist_select_track_list, parent, false);
            holder = new ViewHolder();
            // Looked up once per new view; recycled views reuse these references through the tag.
            holder.trackImageView = (CustomImageLoaderView) convertView.findViewById(R.id.music_trackList_item_jacket_networkImageView);
            holder.trackNameTextView = (TextView) convertView.findViewById(R.id.music_trackList_item_title_textView);

            convertView.setTag(holder);
        }else {
            holder = (ViewHolder)convertView.getTag();
        }

        holder.bind(info, imageLoader);

        return convertView;
    }

    static class ViewHolder {
        CustomImageLoaderView trackImageView;
        TextView trackNameTextView;
        ImageView addImageView;

        public void bind(final Music_track_detail_info info, ImageLoader imageLoader) {
            // Uses each track's small image URL.
            trackImageView.setImageUrl(info.getImage_small_url(), imageLoader);
            trackNameTextView.setText(info.getTitle());
        }
    }

    /**
     * データ設定
     *
     * @param detailInfo
     * @param info
     */
    public void setData(Music_album_detail_info detailInfo, Music_track_detail_info[] info) {
        // トラック詳細情報を保持する
        mTrack_detail_info = info;

        // アルバム詳細情報を保持する
        mAlbum_Detail_Info = detailInfo;
    }

    /**
     * アルバムディテール情報を返す
     * @return mAlbum_Detail_Info
     */
    public Music_album_detail_info getAlbum_detail_info(){
        // Returns the album detail passed to the last setData, or null before the first call.
        return mAlbum_Detail_Info;
    }

    /**
     * トラック詳細情報を返す
     * @return mTrack_detail_info
     */
    public Music_track_detail_info[] getMusic_track_detail_info(){
        // Returns the stored array itself, the same one passed to setData.
        return mTrack_detail_info;
    }
}
