/*
 * Lists playlists for selection, each row showing a mid-size image, a title and a menu icon.
 * setData replaces the list and addData appends to it; getViewInner reuses row views through a
 * holder whose bind fills the row and wires the icon. A tap on the icon becomes performItemClick
 * on the parent ListView with the menu's resource id as the item id, so one item listener can tell
 * menu taps from row taps. ConvertThumbnailToMultipartByte turns the image shown in a row into
 * JPEG bytes for a multipart upload.
 */
package com.brinoren.sfs.tenant.module.music.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.brinoren.sfs.libapi.bean.request.BaseMultipartRequestBean;
import com.brinoren.sfs.libapi.bean.response.MusicMyPlaylistListResponseBean.Music_playlist_info;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.common.ui.customview.CustomImageLoaderView;
import com.brinoren.sfs.tenant.module.base.adapter.ModuleBaseAdapter;
import com.brinoren.sfs.tenant.module.base.util.FileUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import timber.log.Timber;

public class MusicSelectPlaylistV2Adapter extends ModuleBaseAdapter {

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

    private ArrayList<Music_playlist_info> myPlaylistData;

    /**
     * Read on each bind; the menu icon is visible only when this is true.
     */
    private boolean showMenu = false;

    public MusicSelectPlaylistV2Adapter(Context context, ImageLoader imageLoader){
        super(context);

        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        this.imageLoader = imageLoader;
    }

    /***
     * データを追加
     */
    public void addData(Music_playlist_info[] myPlaylistInfo) {

        if (myPlaylistData == null) {
            myPlaylistData = new ArrayList<>();
        }
        // Appends to any earlier data; a null array throws NullPointerException.
        myPlaylistData.addAll(Arrays.asList(myPlaylistInfo));
    }

    /***
     * データを全て置き換える
     */
    public void setData(Music_playlist_info[] myPlaylistInfo) {
        // Always starts a new list, so a null array leaves the adapter empty instead of keeping
        // old rows.
        myPlaylistData = new ArrayList<>();
        if(myPlaylistInfo != null){
            for (int i = 0; i < myPlaylistInfo.length; i++) {
                myPlaylistData.add(myPlaylistInfo[i]);
            }
        }
    }

    /**
     * 指定位置のアイテムを取得する
     */
    public Music_playlist_info getMusicInfoAtIndex(int position){
        if(myPlaylistData != null) {
            // Positions at or beyond the size give null; a negative one still reaches get and
            // throws.
            if (myPlaylistData.size() > position) {
                return this.myPlaylistData.get(position);
            }
        }
        return null;
    }

    @Override
    public int getCountInner() {
        return myPlaylistData == null ? 0 : myPlaylistData.size();
    }

    @Override
    public Object getItemInner(int position) {
        // Returns null before any data is set; otherwise the position must be in range.
        return myPlaylistData == null ? null : myPlaylistData.get(position);
    }

    /**
     * サムネイル画像をMultipartByteに変換
     * @param contentView ContentView
     * @return MultipartByte
     */
    public BaseMultipartRequestBean.MultipartByte ConvertThumbnailToMultipartByte(View contentView) {

        try {
            // Looks up the thumbnail inside the given row view, and returns null when the view has
            // no such child.
            CustomImageLoaderView imageView = (CustomImageLoaderView)contentView.findViewById(R.id.music_contents_list_thumbnail_image);
            if (imageView != null) {
                // The drawable must be a BitmapDrawable; any other kind throws ClassCastException,
                // and a null drawable throws NullPointerException, neither of which the
                // IOException handler catches.
                Bitmap bitmap = ((BitmapDrawable)imageView.getDrawable()).getBitmap();
                FileUtil fileUtil = new FileUtil(context);
                // The part is named by the current time in milliseconds and typed as image/jpeg.
                return new BaseMultipartRequestBean.MultipartByte(
                        fileUtil.jpegBinaryOutput(bitmap),
                        String.valueOf(System.currentTimeMillis()),
                        "image/jpeg"
                );
            }
        } catch (IOException e) {
            Timber.e(e, "Convert MultipartByte Error : MusicSelectPlaylistV2Adapter : ConvertThumbnailToMultipartByte");
        }

        // Reached when the thumbnail view is missing or the JPEG output throws IOException.
        return null;
    }

    @Override
    public View getViewInner(final int position, View convertView, final ViewGroup parent) {
        ViewHolder holder = null;

        // Read before any view work, so data must already be set; a null list or an out-of-range
        // position throws.
        final Music_playlist_info info = myPlaylistData.get(position);

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_row_module_music_contents_list_my_playlist_v2, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder)convertView.getTag();
        }

        holder.bind(info, imageLoader, showMenu, position, parent);

        return convertView;
    }



    static class ViewHolder {
        CustomImageLoaderView contentsNetworkImageView;
        TextView contentsTitleTextView;
        ImageView menuImageView;

        public ViewHolder(View view) {
            contentsNetworkImageView = (CustomImageLoaderView) view.findViewById(R.id.music_contents_list_thumbnail_image);
            // Default and error images are set once per holder, because recycled rows keep them.
            contentsNetworkImageView.setDefaultImageResId(R.drawable.default_loading_image_background);
            contentsNetworkImageView.setErrorImageResId(R.drawable.error_loading_image_background);
            contentsTitleTextView = (TextView) view.findViewById(R.id.music_contents_list_title);
            menuImageView = (ImageView)view.findViewById(R.id.music_contents_list_menu);
        }

        public void bind(final Music_playlist_info info, ImageLoader imageLoader, boolean showMenu, final int position, final ViewGroup parent) {
            contentsNetworkImageView.setImageUrl(info.getImage_mid_url(), imageLoader);
            contentsTitleTextView.setText(info.getTitle());
            menuImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Takes the position from the tag set at the end of bind; the parent must be a
                    // ListView for the cast below to work.
                    int position = (int)view.getTag();
                    ((ListView)parent).performItemClick(view, position, R.id.music_contents_list_menu);
                }
            });
            if (showMenu) {
                menuImageView.setVisibility(View.VISIBLE);
            } else {
                menuImageView.setVisibility(View.GONE);
            }

            // Stored for the click handler above; each bind overwrites it with the row's current
            // position.
            menuImageView.setTag(position);
        }
    }

}
