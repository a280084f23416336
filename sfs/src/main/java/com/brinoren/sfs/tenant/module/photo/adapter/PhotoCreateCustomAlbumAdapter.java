/*
 * Lists AddTrackData entries in an editable list where each row shows an image, an album title and
 * a track title, plus a two-step delete control. Tapping the delete icon hides it, frees the float
 * image from the right edge and reveals a delete text; tapping that text asks the
 * PhotoCreateCustomAlbumItemListener to delete the row and then restores the icon. Each row's
 * AlbumListViewHolder is kept as the tag of the row and of both delete views, so click handlers
 * can recover the row position set at the last bind. After notifyDataSetChanged, the next row
 * built registers a one-shot layout listener that reports the item count and that row's height to
 * the UpdateListItemListener. Only addSelectedTrackData triggers a refresh itself; the other edit
 * methods leave notifying to the caller.
 */
package com.brinoren.sfs.tenant.module.photo.adapter;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.common.ui.customview.CustomImageLoaderView;
import com.brinoren.sfs.tenant.common.ui.customview.NoImageCache;
import com.brinoren.sfs.tenant.module.base.adapter.ModuleBaseAdapter;
import com.brinoren.sfs.tenant.module.music.data.AddTrackData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

public class PhotoCreateCustomAlbumAdapter extends ModuleBaseAdapter {

    private LayoutInflater inflater;

    private ArrayList<AddTrackData> addTrackListData;

    private Context context;

    private PhotoCreateCustomAlbumItemListener listener;

    //Image Loader
    private ImageLoader imageLoader;

    // Default ImageCache
    private ImageLoader.ImageCache imageCache = new NoImageCache();

    private RequestQueue requestQueue;

    /**
     * Set by notifyDataSetChanged and cleared by the first getViewInner that follows, so only one
     * row is measured per refresh.
     */
    private boolean isNotifyDataSeCthangedCall = false;

    private UpdateListItemListener updateListItemListener;

    public PhotoCreateCustomAlbumAdapter(final Context context, AddTrackData[] datas, PhotoCreateCustomAlbumItemListener listener, RequestQueue requestQueue) {
        super(context);
        {
            // コンテキスト設定
            this.context = context;

            // new up
            addTrackListData = new ArrayList<>();

            // The datas array must be non-null; its entries are added to a new list that the
            // adapter owns.
            this.addTrackListData.addAll(Arrays.asList(datas));

            this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            imageCache = new NoImageCache();

            this.requestQueue = requestQueue;
            // This constructor builds its own ImageLoader over the given queue with a
            // NoImageCache, whereas the other constructor takes a ready-made loader.
            this.imageLoader = new ImageLoader(requestQueue, imageCache);

            this.listener = listener;
        }
    }

    /**
     * With this constructor, addTrackListData stays null until addData or addSelectedTrackData
     * creates it, and the count is 0 meanwhile.
     */
    public PhotoCreateCustomAlbumAdapter(final Context context, ImageLoader loader, PhotoCreateCustomAlbumItemListener listener) {
        super(context);
        {
            // コンテキスト設定
            this.context = context;

            this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            this.imageLoader = loader;

            this.listener = listener;
        }
    }






    @Override
    public int getCountInner() {
        if (addTrackListData == null) {
            return 0;
        }
        return addTrackListData.size();
    }

    @Override
    public Object getItemInner(int location) {
        if (addTrackListData == null) {
            return null;
        }
        return addTrackListData.get(location);
    }

    @Override
    public View getViewInner(int position, View convertView, ViewGroup parent) {
        // A null entry skips the binding below, but the row view is still returned.
        AddTrackData info = (AddTrackData) getItem(position);
        AlbumListViewHolder holder;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_row_module_music_create_playlist_add_track_list_item, null);
            holder = new AlbumListViewHolder();
            holder.deleteTrackImageView = (ImageView) convertView.findViewById(R.id.music_create_list_item_removable_image);
            holder.contentsNetworkImageView = (CustomImageLoaderView) convertView.findViewById(R.id.music_create_playlist_item_networkImageView);
            holder.contentsAlbumTitleTextView = (TextView) convertView.findViewById(R.id.music_create_playlist_item_album_title_textView);
            holder.contentsTrackTitleTextView = (TextView) convertView.findViewById(R.id.music_create_playlist_item_track_title_textView);
            holder.itemFloatImageView = (ImageView) convertView.findViewById(R.id.music_create_list_item_float_image);
            holder.deleteTrackImageView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // The holder was attached as this view's tag at bind time, so the click
                    // recovers the current row even after recycling.
                    AlbumListViewHolder viewHolder = (AlbumListViewHolder) v.getTag();
                    if(viewHolder != null){
                        if(viewHolder.deleteTrackImageView.getVisibility() == View.VISIBLE){
                            viewHolder.deleteTrackImageView.setVisibility(View.GONE);
                            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams )viewHolder.itemFloatImageView.getLayoutParams();
                            // Clearing ALIGN_PARENT_RIGHT lets the float image move off the right
                            // edge while the delete text is shown.
                            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                            viewHolder.itemFloatImageView.setLayoutParams(params);
                            viewHolder.deleteTrackTextView.setVisibility(View.VISIBLE);
                        }
                        // Called on every icon tap that finds a holder, even when the icon was
                        // already hidden.
                        PhotoCreateCustomAlbumAdapter.this.listener.resetViewDeleteMenu(viewHolder.position);
                    }

                }
            });
            holder.deleteTrackTextView = (TextView)convertView.findViewById(R.id.music_create_list_item_delete_text);
            holder.deleteTrackTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlbumListViewHolder viewHolder = (AlbumListViewHolder) v.getTag();
                    if(viewHolder != null) {
                        // The delete request goes out before the row is reset, using the position
                        // stored at the last bind.
                        PhotoCreateCustomAlbumAdapter.this.listener.deleteTrackImageOnClickListener(viewHolder.position);
                        if(viewHolder.deleteTrackTextView.getVisibility() == View.VISIBLE){
                            viewHolder.deleteTrackTextView.setVisibility(View.GONE);
                            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams )viewHolder.itemFloatImageView.getLayoutParams();
                            // Restores the right alignment, reversing the icon handler's step.
                            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 1);
                            viewHolder.itemFloatImageView.setLayoutParams(params);
                            viewHolder.deleteTrackImageView.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });

            // This row tag is what onClickItem later reads to close the menu.
            convertView.setTag(holder);

        } else {

            // タグからの holder 復帰
            holder = (AlbumListViewHolder) convertView.getTag();
        }
        if (info != null) {
            // Tags are set on each bind because the click listeners were attached once, when the
            // view was created, and must see the current holder.
            holder.deleteTrackImageView.setTag(holder);
            holder.contentsNetworkImageView.setImageUrl(info.getImageUrl(), imageLoader);
            holder.contentsAlbumTitleTextView.setText(info.getAlbumTitle());
            holder.contentsTrackTitleTextView.setText(info.getTrackTitle());
            holder.deleteTrackTextView.setTag(holder);
            // position is refreshed so a reused view reports the index it now shows.
            holder.position = position;
            // A recycled row may still have its delete text open from an earlier item; closing it
            // here makes each bind start with the icon showing.
            closeDeleteMenu(holder);
        }
        if (isNotifyDataSeCthangedCall){
            final View itemView = convertView;
            // The height is read in a global layout callback because a new view reports 0 before
            // it has been laid out.
            convertView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    int height = itemView.getHeight();
                    if (updateListItemListener != null){
                        updateListItemListener.onUpdateListItem(getCountInner(), height);
                    }
                    // The listener removes itself after one call; the removal method depends on
                    // API level because removeOnGlobalLayoutListener is only available from Jelly
                    // Bean.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
                        itemView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    } else{
                        itemView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }

                }
            });
            isNotifyDataSeCthangedCall = false;
        }

        return convertView;
    }


    static class AlbumListViewHolder {
        CustomImageLoaderView contentsNetworkImageView;
        TextView contentsAlbumTitleTextView;
        TextView contentsTrackTitleTextView;

        ImageView itemFloatImageView;
        ImageView deleteTrackImageView;
        TextView deleteTrackTextView;
        int position;
    }

    public interface UpdateListItemListener {
        void onUpdateListItem(int pCount, int height);
    }

    public void setUpdateListItemListener(UpdateListItemListener pUpdateListItemListener){
        updateListItemListener = pUpdateListItemListener;
    }

    @Override
    public void notifyDataSetChanged() {
        // The flag is set before the base refresh so that the next getViewInner sees it.
        isNotifyDataSeCthangedCall = true;
        super.notifyDataSetChanged();
    }

    public interface PhotoCreateCustomAlbumItemListener {
        void deleteTrackImageOnClickListener(int index);
        void resetViewDeleteMenu(int index);
    }

    public void onClickItem(View view){
        // The view's tag must be an AlbumListViewHolder, as each row sets it; a null tag does
        // nothing.
        closeDeleteMenu((AlbumListViewHolder) view.getTag());
    }

    /**
     * Does nothing unless the delete text is showing; in that case the text is hidden, the float
     * image is realigned right and the icon is shown again.
     */
    private void closeDeleteMenu(AlbumListViewHolder viewHolder){
        if(viewHolder != null) {
            if(viewHolder.deleteTrackTextView.getVisibility() == View.VISIBLE){
                viewHolder.deleteTrackTextView.setVisibility(View.GONE);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams )viewHolder.itemFloatImageView.getLayoutParams();
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 1);
                viewHolder.itemFloatImageView.setLayoutParams(params);
                viewHolder.deleteTrackImageView.setVisibility(View.VISIBLE);
            }
        }
    }

    public void addData(AddTrackData trackData) {

        if (addTrackListData == null) {
            addTrackListData = new ArrayList<>();
        }
        // Arrays.asList wraps the single item, so exactly one entry is appended, a null one
        // included, and no refresh is sent.
        addTrackListData.addAll(Arrays.asList(trackData));
    }

    public void addSelectedTrackData(ArrayList<AddTrackData> trackDataList) {
        if (addTrackListData == null)
            addTrackListData = new ArrayList<>();

        addTrackListData.addAll(trackDataList);

        // Unlike the other edit methods, this one refreshes the list itself, which also arms the
        // row-height report.
        notifyDataSetChanged();
    }
    public void swapTrackData(int start, int goal) {
        // Both indexes must lie within the list; Collections.swap throws IndexOutOfBoundsException
        // otherwise.
        Collections.swap(addTrackListData, start, goal);
    }
    public void setTrackDataAt(int deleteIndex, AddTrackData trackInfo) {
        // Replacing by remove and then add at the same index keeps the list length and the order
        // of the other rows.
        addTrackListData.remove(deleteIndex);
        addTrackListData.add(deleteIndex, trackInfo);
    }

    public void removeData(int deleteIndex) {
        // No refresh is sent; the caller notifies after removing.
        addTrackListData.remove(deleteIndex);
    }


    public ArrayList<AddTrackData> getTrackList() {
        // Returns the adapter's own list, so changes made through it alter what the adapter shows.
        return addTrackListData == null ? null : addTrackListData;
    }

}
