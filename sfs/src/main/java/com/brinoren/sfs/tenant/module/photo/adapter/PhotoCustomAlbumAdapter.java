/*
 * Backs a list of custom album rows. The data lives in an internal list that setData replaces and
 * addData appends to. getViewInner inflates a row layout only when no recycled view is passed in,
 * caches the row's five child views in a ViewHolder stored as the view's tag, and has the holder
 * copy the album's date, title, nickname and two image URLs into them. The row count is zero until
 * one of the data methods has run.
 */
package com.brinoren.sfs.tenant.module.photo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.brinoren.sfs.libapi.bean.renewal.data.photo_custom_album_info;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.common.ui.customview.CustomImageLoaderView;
import com.brinoren.sfs.tenant.module.base.adapter.ModuleBaseAdapter;

import java.util.ArrayList;
import java.util.Arrays;

public class PhotoCustomAlbumAdapter extends ModuleBaseAdapter {
    /**
     * Stays null until setData or addData runs, and getCountInner treats null as zero rows.
     */
    private ArrayList<photo_custom_album_info> custom_album_infos;
    private Context context;
    private ImageLoader imageLoader;
    private LayoutInflater inflater;

    public PhotoCustomAlbumAdapter(Context context, ImageLoader imageLoader) {
        super(context);
        // The string is the system service name for the layout inflater. The inflater is fetched
        // once here and reused for every new row.
        this.inflater = (LayoutInflater) context.getSystemService("layout_inflater");
        this.context = context;
        this.imageLoader = imageLoader;
    }

    @Override // com.brinoren.sfs.tenant.module.base.adapter.ModuleBaseAdapter
    public int getCountInner() {
        ArrayList<photo_custom_album_info> arrayList = this.custom_album_infos;
        if (arrayList == null) {
            return 0;
        }
        return arrayList.size();
    }

    @Override // com.brinoren.sfs.tenant.module.base.adapter.ModuleBaseAdapter
    public Object getItemInner(int i) {
        return this.custom_album_infos.get(i);
    }

    /**
     * Appends to whatever is already held and creates the list on first use, so repeated calls
     * build up successive batches of albums.
     */
    public void addData(photo_custom_album_info[] infos) {
        if (this.custom_album_infos == null) {
            this.custom_album_infos = new ArrayList<>();
        }
        this.custom_album_infos.addAll(Arrays.asList(infos));
    }

    /**
     * Always starts a fresh list, so a null array leaves an empty list with count 0 rather than a
     * null one.
     */
    public void setData(photo_custom_album_info[] infos) {
        this.custom_album_infos = new ArrayList<>();
        if (infos != null) {
            for (int i = 0; i < infos.length; i++) {
                this.custom_album_infos.add(infos[i]);
            }
        }
    }

    @Override // com.brinoren.sfs.tenant.module.base.adapter.ModuleBaseAdapter
    public View getViewInner(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        photo_custom_album_info photo_custom_album_info = this.custom_album_infos.get(i);
        // A null view means no recycled row is available. The findViewById lookups happen only
        // here, and later bindings reuse the holder from the tag.
        if (view == null) {
            view = this.inflater.inflate(R.layout.list_row_module_playlist_custom, viewGroup, false);
            viewHolder = new ViewHolder();
            viewHolder.date = (TextView) view.findViewById(R.id.date);
            viewHolder.playlist_thumbnail = (CustomImageLoaderView) view.findViewById(R.id.playlist_thumbnail);
            viewHolder.user_thumbnail = (CustomImageLoaderView) view.findViewById(R.id.user_thumbnail);
            viewHolder.title = (TextView) view.findViewById(R.id.title);
            viewHolder.user_name = (TextView) view.findViewById(R.id.user_name);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        viewHolder.bind(photo_custom_album_info, this.imageLoader);
        return view;
    }

    static class ViewHolder {
        TextView date;
        CustomImageLoaderView playlist_thumbnail;
        TextView title;
        TextView user_name;
        CustomImageLoaderView user_thumbnail;

        ViewHolder() {
        }

        /**
         * Images load through the shared ImageLoader. Every field is set on each bind, which
         * overwrites the values a recycled row kept from the album it showed before.
         */
        public void bind(photo_custom_album_info photo_custom_album_info, ImageLoader imageLoader) {
            this.date.setText(photo_custom_album_info.getUpdate_date());
            this.title.setText(photo_custom_album_info.getTitle());
            this.user_name.setText(photo_custom_album_info.getNickname());
            this.playlist_thumbnail.setImageUrl(photo_custom_album_info.getImage_url(), imageLoader);
            this.user_thumbnail.setImageUrl(photo_custom_album_info.getIcon(), imageLoader);
        }
    }
}
