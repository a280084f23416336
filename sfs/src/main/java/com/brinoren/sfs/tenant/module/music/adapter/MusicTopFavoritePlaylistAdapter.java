/*
 * Shows the user's favorite playlists as list rows and passes taps on each row's menu icon to a
 * listener that shows a popup menu. getViewInner uses the holder pattern. It inflates a row once,
 * caches its child views in a ContentsListAlbumViewHolder, and on every bind refills the
 * thumbnail, user icon, title and nickname from the playlist at that position. The menu icon's tag
 * carries the row position, and onClick copies it into selectedItemPosition. removeSelectedData
 * later deletes that same index, so it depends on a menu tap having come first.
 */
package com.brinoren.sfs.tenant.module.music.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.brinoren.sfs.libapi.bean.response.MusicFavoritePlaylistListResponseBean;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.common.ui.customview.NoImageCache;
import com.brinoren.sfs.tenant.module.base.adapter.ModuleBaseAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * お気に入りプレイリスト一覧のアダプタ
 */
public class MusicTopFavoritePlaylistAdapter extends ModuleBaseAdapter implements View.OnClickListener {
    private Context context;
    /**
     * Index of the row whose menu was last tapped. It is 0 before any tap, is set only by onClick
     * and is read by removeSelectedData.
     */
    private int selectedItemPosition;
    /**
     * Created at declaration, so the rows live in a list the adapter owns, apart from the array
     * passed to the constructor.
     */
    private ArrayList<MusicFavoritePlaylistListResponseBean.Music_playlist_info> favoritePlaylistData = new ArrayList<>();
    private LayoutInflater inflater;
    private MusicTopFavoritePlaylistListener musicTopFavoritePlaylistListener;

    private ImageLoader.ImageCache imageCache;
    private RequestQueue requestQueue;
    private ImageLoader imageLoader;

    public MusicTopFavoritePlaylistAdapter(Context context, MusicFavoritePlaylistListResponseBean.Music_playlist_info[] favoritePlaylistData,
                                           MusicTopFavoritePlaylistListener musicTopFavoritePlaylistListener, RequestQueue requestQueue) {
        super(context);

        // Copies the array's elements into the adapter's list. A null array makes Arrays.asList
        // throw NullPointerException, and an empty one gives zero rows.
        this.favoritePlaylistData.addAll(Arrays.asList(favoritePlaylistData));
        this.musicTopFavoritePlaylistListener = musicTopFavoritePlaylistListener;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Images load through a Volley ImageLoader built over a new NoImageCache and the caller's
        // RequestQueue, so requests go out on that shared queue.
        imageCache = new NoImageCache();
        this.requestQueue = requestQueue;
        imageLoader = new ImageLoader(this.requestQueue, imageCache);
    }

    @Override
    public int getCountInner() {
        if (favoritePlaylistData == null) {
            return 0;
        } else {
            return favoritePlaylistData.size();
        }
    }

    @Override
    public Object getItemInner(int position) {
        if (favoritePlaylistData == null) {
            return null;
        } else {
            return favoritePlaylistData.get(position);
        }
    }

    @Override
    public View getViewInner(int position, View convertView, ViewGroup parent) {
        ContentsListAlbumViewHolder contentsListAlbumViewHolder;

        // On a row's first use, inflate it, look up its child views once and keep them in a holder
        // stored as the view's tag. Recycled rows skip this and read the holder back.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_row_module_music_contents_list_favorite_playlist, null);
            contentsListAlbumViewHolder = new ContentsListAlbumViewHolder();
            contentsListAlbumViewHolder.contentsNetworkImageView = (NetworkImageView) convertView.findViewById(R.id.music_contents_list_thumbnail_image);
            contentsListAlbumViewHolder.contentsTitleTextView = (TextView) convertView.findViewById(R.id.music_contents_list_title);
            contentsListAlbumViewHolder.menuImageView = (ImageView) convertView.findViewById(R.id.music_contents_list_menu);
            contentsListAlbumViewHolder.menuImageView.setOnClickListener(this);

            contentsListAlbumViewHolder.userIconCircleNetworkImageView = (CircleImageView) convertView.findViewById(R.id.music_contents_list_user_icon_circleImageView);
            contentsListAlbumViewHolder.nicknameTextView = (TextView) convertView.findViewById(R.id.music_content_list_create_nickname_textView);

            convertView.setTag(contentsListAlbumViewHolder);
        } else {
            contentsListAlbumViewHolder = (ContentsListAlbumViewHolder) convertView.getTag();
        }

        MusicFavoritePlaylistListResponseBean.Music_playlist_info info = (MusicFavoritePlaylistListResponseBean.Music_playlist_info) getItem(position);

        // If no item is found, the recycled row keeps the images and text it showed before.
        if (info != null) {
            contentsListAlbumViewHolder.contentsNetworkImageView.setImageUrl(info.getImage_mid_url(), imageLoader);
            // ユーザアイコン
            contentsListAlbumViewHolder.userIconCircleNetworkImageView.setImageUrl(info.getIcon(), imageLoader);
            contentsListAlbumViewHolder.contentsTitleTextView.setText(info.getTitle());
            contentsListAlbumViewHolder.nicknameTextView.setText(info.getNickname());
        }

        // Rewritten on every bind, not only at creation, so a recycled row reports its current
        // position rather than the one it was built for.
        contentsListAlbumViewHolder.menuImageView.setTag(position);

        return convertView;
    }

    // ポップアップメニュー表示
    @Override
    public void onClick(View v) {

        // Unboxes the Integer stored in getViewInner. For example, tapping the menu on the fourth
        // row stores 3.
        selectedItemPosition = (int) v.getTag();

        musicTopFavoritePlaylistListener.showPopupMenuFromFavoritePlaylist(v);
    }

    static class ContentsListAlbumViewHolder {
        NetworkImageView contentsNetworkImageView;
        TextView     contentsTitleTextView;
        TextView      nicknameTextView;
        ImageView menuImageView;

        CircleImageView userIconCircleNetworkImageView;
    }

    public interface MusicTopFavoritePlaylistListener {
        void showPopupMenuFromFavoritePlaylist(View v);

        void showPopupMenu(View view, int MenuResourceID);
    }

    /**
     * Appends after the existing rows. Nothing calls notifyDataSetChanged here, so the new rows
     * appear only on the list's next refresh.
     */
    public void addData(MusicFavoritePlaylistListResponseBean.Music_playlist_info[] ary) {
        favoritePlaylistData.addAll(Arrays.asList(ary));
    }

    public void removeSelectedData() {
        // The int argument selects remove(int index), so later rows move up one. Removing index 3
        // of 6 rows leaves 5, and the old row 4 is now at 3.
        favoritePlaylistData.remove(selectedItemPosition);
        notifyDataSetChanged();
    }

}
