/*
 * Backs a ListView of custom photo albums, each row showing the album thumbnail, its title and an
 * optional menu icon. setData replaces the backing list and addData appends to it, while the
 * count, item and row methods read that list. Row views are reused through a ViewHolder kept in
 * the view's tag. A tap on the menu icon is forwarded to the ListView as an item click carrying
 * the menu view's id.
 */
package com.brinoren.sfs.tenant.module.photo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.brinoren.sfs.libapi.bean.renewal.data.photo_custom_album_info;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.common.ui.customview.CustomImageLoaderView;
import com.brinoren.sfs.tenant.module.base.adapter.ModuleBaseAdapter;

import java.util.ArrayList;
import java.util.Arrays;

public class PhotoSelectCustomAlbumAdapter extends ModuleBaseAdapter {

    private ArrayList<photo_custom_album_info> myPlaylistData;
    private LayoutInflater inflater;
    private Context context;
    private ImageLoader imageLoader;
    /**
     * Decides whether the menu icon is shown on each bound row.
     */
    private boolean showMenu;

    public PhotoSelectCustomAlbumAdapter(Context context, ImageLoader imageLoader){
        super(context);
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        this.imageLoader = imageLoader;
    }

    /**
     * Creates the list on first use, then appends every given album after any already held.
     */
    public void addData(photo_custom_album_info[] photoCustomAlbumInfos) {
        if(this.myPlaylistData == null){
            this.myPlaylistData = new ArrayList<photo_custom_album_info>();
        }

        this.myPlaylistData.addAll( Arrays.asList( photoCustomAlbumInfos) );
    }

    /**
     * Always starts a new list; a null array leaves it empty rather than null.
     */
    public void setData(photo_custom_album_info[] videoPlaylistInfos) {

        myPlaylistData = new ArrayList<photo_custom_album_info>();

        if (videoPlaylistInfos != null) {
            for (int i = 0; i < videoPlaylistInfos.length; i++) {
                myPlaylistData.add(videoPlaylistInfos[i]);
            }
        }
    }

    public photo_custom_album_info getMusicInfoAtIndex(int i) {

        // Returns null when no data has been set or i is at or past the end of the list.
        if (myPlaylistData != null && myPlaylistData.size() > i) {
            return myPlaylistData.get( i );
        } else {
            return null;
        }
    }

    @Override
    public int getCountInner() {

        // Zero until setData or addData has run.
        if (myPlaylistData == null) {
            return 0;
        } else {
            return myPlaylistData.size();
        }
    }

    @Override
    public Object getItemInner(int position) {

        if (myPlaylistData == null) {
            return null;
        } else {
            return myPlaylistData.get( position );
        }
    }

    @Override
    public View getViewInner(int position, View convertView, final ViewGroup parent) {
        photo_custom_album_info albumInfo = myPlaylistData.get( position );
        final ViewHolder holder;
        // A new row is inflated only when the list offers none to reuse; otherwise its holder
        // comes back from the tag.
        if (convertView == null) {
            // 作成
            convertView = inflater
                    .inflate( R.layout.list_row_module_music_contents_list_my_playlist_v2, parent, false );
            holder = new ViewHolder(convertView);

            convertView.setTag( holder );
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.bind( albumInfo, imageLoader, showMenu, position, parent);

        return convertView;
    }

    static class ViewHolder {
        CustomImageLoaderView contentsNetworkImageView;
        TextView contentsTitleTextView;
        ImageView menuImageView;

        public ViewHolder(View view) {
            contentsNetworkImageView = (CustomImageLoaderView) view
                    .findViewById(R.id.music_contents_list_thumbnail_image);
            // Placeholder and error images are set once here, as they stay the same across every
            // rebind of a reused row.
            contentsNetworkImageView.setDefaultImageResId( R.drawable.default_loading_image_background );
            contentsNetworkImageView.setErrorImageResId( R.drawable.error_loading_image_background );

            contentsTitleTextView = (TextView) view.findViewById(R.id.music_contents_list_title);
            menuImageView = (ImageView)view.findViewById( R.id.music_contents_list_menu );
        }

        public void bind(photo_custom_album_info albumInfo, ImageLoader imageLoader, boolean showMenu, final int position, final ViewGroup parent){

            contentsNetworkImageView.setImageUrl( albumInfo.getImage_url(), imageLoader );
            contentsTitleTextView.setText( albumInfo.getTitle() );

            // The position is read from the view's tag, set at the end of bind, so a reused row
            // reports the album it currently shows. The parent must be a ListView; the menu id is
            // passed as the item id so the click listener can tell a menu tap from a row tap.
            menuImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = (Integer)view.getTag();
                    ((ListView)parent).performItemClick(view, position, R.id.music_contents_list_menu);
                }
            });

            if(showMenu){
                menuImageView.setVisibility(View.VISIBLE);
            } else {
                menuImageView.setVisibility(View.GONE);
            }

            menuImageView.setTag(position);
        }
    }
}
