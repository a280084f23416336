/*
 * Backs a playlist-editing list whose rows show a selected track's cover, album title and track
 * title, plus a delete icon, a delete text and a move icon. getViewInner builds or reuses a row
 * and keeps an AlbumListViewHolder as the row's tag and as the tag of both delete controls, so
 * their click handlers can find the row and its position. Tapping the icon opens the row's delete
 * menu and tapping the text reports the position to MusicCreatePlaylistItemListener; each rebind
 * closes the menu again. After notifyDataSetChanged, the next row built reports the item count and
 * its height once through UpdateListItemListener. The mutators only edit addTrackListData and
 * leave notification to the caller.
 */
package com.brinoren.sfs.tenant.module.music.adapter;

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

public class MusicCreatePlaylistAdapter extends ModuleBaseAdapter {

    /**
     * Context
     */
    private Context context;

    /**
     * トラック追加データクラス(リスト用)
     */
    private ArrayList<AddTrackData> addTrackListData;

    /**
     * インフレータ
     */
    private LayoutInflater inflater;

    /**
     * キャッシュ
     */
    private ImageLoader.ImageCache imageCache = new NoImageCache();

    /**
     * ImageLoaderオブジェクト
     */
    private ImageLoader imageLoader;

    /**
     * リクエストキューオブジェクト
     */
    private RequestQueue requestQueue;

    /**
     * デリートアイコンクリックリスナー
     */
    private MusicCreatePlaylistItemListener listener;

    /**
     * notifyDataSetChanged呼び出し後のデータ更新を伝えるためのフラグ
     */
    private boolean isNotifyDataSeCthangedCall = false;

    /**
     * Optional; while null, row heights are not reported.
     */
    private UpdateListItemListener updateListItemListener;

    /** ListItem更新リスナー */
    public interface UpdateListItemListener {
        /**
         * Receives the current item count and the height in pixels of the row view that was laid
         * out.
         */
        public void onUpdateListItem(int itemSize, int listHeight);
    }

    /**
     * 削除メニューの監視リスナー
     */
    public interface MusicCreatePlaylistItemListener {
        /**
         * Called after the delete icon is tapped, with the row's bound position.
         */
        public void resetViewDeleteMenu(int position);

        /**
         * Called when the delete text is tapped, with the row's bound position, before that row's
         * menu is closed.
         */
        public void deleteTrackImageOnClickListener(int position);
    }

    /**
     *
     * ViewHolder
     *
     */
    static class AlbumListViewHolder {
        /**
         * 選択トラック(カバー画像)
         */
        CustomImageLoaderView contentsNetworkImageView;
        /**
         * 選択トラック(アルバムタイトル)
         */
        TextView contentsAlbumTitleTextView;
        /**
         * 選択トラック(トラックタイトル)
         */
        TextView contentsTrackTitleTextView;
        /**
         * トラック削除(アイコン)
         */
        ImageView deleteTrackImageView;
        /**
         * フリックアイコン
         */
        ImageView itemFloatImageView;
        /**
         * トラック削除(テキスト)
         */
        TextView deleteTrackTextView;

        /**
         * 位置
         */
        int position;
    }

    /**
     * コンストラクタ
     *
     * @param context
     * @param imageLoader
     */
    public MusicCreatePlaylistAdapter(Context context, ImageLoader imageLoader, MusicCreatePlaylistItemListener listener) {
        // Leaves addTrackListData null, so the list reads as empty until addData or
        // addSelectedTrackData creates it; swapTrackData, setTrackDataAt and removeData need that
        // list to exist.
        super(context);
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        this.imageLoader = imageLoader;
        this.listener = listener;
    }

    /**
     * コンストラクタ
     *
     * @param context
     * @param data
     */
    public MusicCreatePlaylistAdapter(Context context, AddTrackData[] data, MusicCreatePlaylistItemListener listener, RequestQueue requestQueue) {
        // Copies the array into a new list and builds its own ImageLoader on the given queue with
        // a NoImageCache.
        super(context);
        this.context = context;
        this.addTrackListData = new ArrayList<AddTrackData>();
        addTrackListData.addAll(Arrays.asList(data));
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.imageCache = new NoImageCache();
        this.requestQueue = requestQueue;
        this.imageLoader = new ImageLoader(requestQueue, imageCache);
        this.listener = listener;
    }

    @Override
    public int getCountInner() {
        // A null list reads as zero items.
        if (addTrackListData == null) {
            return 0;
        }
        return addTrackListData.size();
    }

    @Override
    public Object getItemInner(int position) {
        if (addTrackListData == null) {
            return null;
        }
        return addTrackListData.get(position);
    }

    @Override
    public View getViewInner(final int currentPosition, View convertView, ViewGroup parent) {
        View view = convertView;
        final AlbumListViewHolder holder;
        // item may be null; the row is then returned without binding or resetting its tags.
        final AddTrackData item = (AddTrackData) getItem(currentPosition);

        // A fresh row gets its holder and both click handlers once; recycled rows get the same
        // holder back through the view tag.
        if (convertView == null) {
            // Viewホルダ作成
            view = inflater.inflate(R.layout.list_row_module_music_create_playlist_add_track_list_item, null);
            holder = new AlbumListViewHolder();

            // 削除メニュー表示用アイコン
            holder.deleteTrackImageView = (ImageView) view.findViewById(R.id.music_create_list_item_removable_image);

            // カバー画像
            holder.contentsNetworkImageView = (CustomImageLoaderView) view.findViewById(R.id.music_create_playlist_item_networkImageView);

            // アルバム名
            holder.contentsAlbumTitleTextView = (TextView) view.findViewById(R.id.music_create_playlist_item_album_title_textView);

            // トラック名
            holder.contentsTrackTitleTextView = (TextView) view.findViewById(R.id.music_create_playlist_item_track_title_textView);

            // 移動用アイコン
            holder.itemFloatImageView = (ImageView) view.findViewById(R.id.music_create_list_item_float_image);

            // Opening the menu hides the icon, clears the move icon's rule aligning it to the
            // parent's right edge, and shows the delete text; the listener is told whether or not
            // the icon was visible.
            holder.deleteTrackImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tag stays null until a non-null item has been bound, and the tap then
                    // does nothing.
                    AlbumListViewHolder selectedHolder = (AlbumListViewHolder) v.getTag();
                    if (selectedHolder != null) {
                        // トラック削除メニューの開閉
                        if (selectedHolder.deleteTrackImageView.getVisibility() == View.VISIBLE) {
                            // アイコン設定
                            selectedHolder.deleteTrackImageView.setVisibility(View.GONE);
                            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) selectedHolder.itemFloatImageView.getLayoutParams();
                            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                            selectedHolder.itemFloatImageView.setLayoutParams(params);

                            // テキスト
                            selectedHolder.deleteTrackTextView.setVisibility(View.VISIBLE);
                        }
                        listener.resetViewDeleteMenu(selectedHolder.position);
                    }
                }
            });

            // 削除メニュー表示用テキスト
            holder.deleteTrackTextView = (TextView) view.findViewById(R.id.music_create_list_item_delete_text);
            // Confirming deletion notifies the listener first, then closes the menu by hiding the
            // text, re-aligning the move icon right and showing the icon.
            holder.deleteTrackTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlbumListViewHolder selectedHolder = (AlbumListViewHolder) v.getTag();
                    if (selectedHolder != null) {

                        listener.deleteTrackImageOnClickListener(selectedHolder.position);

                        if (selectedHolder.deleteTrackTextView.getVisibility() == View.VISIBLE) {

                            // テキスト
                            selectedHolder.deleteTrackTextView.setVisibility(View.GONE);

                            // アイコン設定
                            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) selectedHolder.itemFloatImageView.getLayoutParams();
                            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 1);
                            selectedHolder.itemFloatImageView.setLayoutParams(params);
                            selectedHolder.deleteTrackImageView.setVisibility(View.VISIBLE);

                        }

                    }
                }
            });


            // Lets onClickItem and later recycling retrieve the holder from the row view.
            view.setTag(holder);
        } else {
            // 再利用のためにタグを取得
            holder = (AlbumListViewHolder) view.getTag();
        }

        // Tags and position are refreshed on each bind, so a recycled row's handlers report the
        // position it currently shows.
        if (item != null) {
            /**
             * リスナー用にViewホルダを保持するタグ
             */
            holder.deleteTrackImageView.setTag(holder);

            // カバー画像
            holder.contentsNetworkImageView.setImageUrl(item.getImageUrl(), imageLoader);

            // アルバム名
            holder.contentsAlbumTitleTextView.setText(item.getAlbumTitle());

            // トラック名
            holder.contentsTrackTitleTextView.setText(item.getTrackTitle());

            holder.deleteTrackTextView.setTag(holder);
            holder.position = currentPosition;

            // Each bound row starts with its delete menu closed, so an open menu does not carry
            // over to another track when the view is recycled.
            closeDeleteMenu(holder);

        }//[End] (item != null)

        // リストアイテムをレンダリングするためにリスト高を取得する
        if (isNotifyDataSeCthangedCall) {
            // Only the first row built after notifyDataSetChanged registers a layout listener,
            // because the flag is cleared right after; the listener reports that row's height once
            // laid out and then removes itself.
            final View finalView = view;
            view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    int listHeight = finalView.getHeight();

                    if (updateListItemListener != null) {
                        updateListItemListener.onUpdateListItem(getCountInner(), listHeight);
                    }

                    // removeOnGlobalLayoutListener exists from API 16; older versions use
                    // removeGlobalOnLayoutListener.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        finalView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    } else {
                        finalView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                }
            });

            isNotifyDataSeCthangedCall = false;
        }

        return view;
    }

    public void setUpdateListItemListener(UpdateListItemListener listener) {
        this.updateListItemListener = listener;
    }

    /**
     * The flag is raised before the base class notifies, so the rebuild that follows triggers the
     * height report.
     */
    @Override
    public void notifyDataSetChanged() {
        isNotifyDataSeCthangedCall = true;

        super.notifyDataSetChanged();
    }

    /**
     * view must be a row view whose tag is an AlbumListViewHolder; a null tag is ignored by
     * closeDeleteMenu.
     */
    public void onClickItem(View view){
        AlbumListViewHolder holder = (AlbumListViewHolder) view.getTag();
        closeDeleteMenu(holder);
    }

    /**
     * Reverses the open state only when the delete text is visible: hides it, sets the move icon's
     * right-alignment rule again with 1 and shows the icon, undoing what the icon's click handler
     * did with 0.
     */
    private void closeDeleteMenu(AlbumListViewHolder selectedHolder){
        if (selectedHolder != null) {
            if (selectedHolder.deleteTrackTextView.getVisibility() == View.VISIBLE) {
                // テキスト
                selectedHolder.deleteTrackTextView.setVisibility(View.GONE);

                // アイコン設定
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) selectedHolder.itemFloatImageView.getLayoutParams();
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 1);
                selectedHolder.itemFloatImageView.setLayoutParams(params);
                selectedHolder.deleteTrackImageView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 選択済みトラック情報を加える
     * @param track
     */
    public void addData(AddTrackData track){
        // Creates the list on first use, since the first constructor leaves it null; the single
        // track is appended at the end.
        if (addTrackListData == null) {
            addTrackListData = new ArrayList<AddTrackData>();
        }
        addTrackListData.addAll(Arrays.asList(new AddTrackData[]{track}));
    }

    /**
     * 選択済みトラックes情報を加える
     * @param tracks
     */
    public void addSelectedTrackData(ArrayList<AddTrackData> tracks){
        // Appends all given tracks in their order after the existing ones.
        if (addTrackListData == null) {
            addTrackListData = new ArrayList<AddTrackData>();
        }
        addTrackListData.addAll(tracks);
    }

    /**
     * 選択済みのトラックの並びを移動する
     * @param from
     * @param to
     */
    public void swapTrackData(int from,int to){
        // Exchanges two positions in place, e.g. swap(0, 2) on [A, B, C] gives [C, B, A]; an index
        // out of range throws IndexOutOfBoundsException.
        Collections.swap(addTrackListData, from, to);
    }

    /**
     * 対象となる位置の選択済みトラックを置き換える
     * @param position
     * @param data
     */
    public void setTrackDataAt(int position,AddTrackData data){
        // Removing and then inserting at the same index replaces the element and leaves every
        // other position unchanged.
        addTrackListData.remove(position);
        addTrackListData.add(position,data);
    }

    /**
     * リスト(AddTrackData)データを削除する
     *
     * @param deleteIndex
     */
    public void removeData(int deleteIndex) {
        // Later tracks shift down by one index, so the positions stored in holders are stale until
        // the rows are bound again.
        addTrackListData.remove(deleteIndex);
    }


    /**
     * Returns the adapter's own list rather than a copy, so edits through it change the adapter's
     * data; null under the first constructor until a track has been added.
     */
    public ArrayList<AddTrackData> getTrackList() {
        return addTrackListData == null? null : addTrackListData;
    }

}
