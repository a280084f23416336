/*
 * RecyclerView adapter for a grid of device image thumbnails keyed by MediaStore ids, with a
 * parallel checkList holding each position's selected flag. setData replaces the ids and resets
 * every flag to false, and addData appends ids with false flags. A full bind sizes the cell
 * square, loads the thumbnail and attaches a tap handler. A tap in selectMaxCount -1 mode clears
 * the first other selected item and toggles the tapped one, announcing both with a
 * PAYLOAD_CHANGE_SELECT payload so the partial bind only redraws the check icon and border.
 * getSelectItemList returns the ids whose flags are set, in list order.
 */
package com.brinoren.sfs.tenant.module.music.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.common.ui.customview.CustomThumbnailImageView;
import com.brinoren.sfs.tenant.module.base.util.RenewalUtil;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class DeviceSelectRecyclerViewAdapter extends RecyclerView.Adapter<DeviceSelectRecyclerViewAdapter.ViewHolder> {
    /**
     * Payload telling a partial rebind to refresh only the selection visuals, without reloading
     * the thumbnail.
     */
    private static final String PAYLOAD_CHANGE_SELECT = "PAYLOAD_CHANGE_SELECT";

    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * indexList and checkList must stay the same size and aligned by position. When they differ,
     * taps do nothing and getSelectItemList returns an empty list.
     */
    private List<Long> indexList = new ArrayList<>();
    /**
     * The click handler acts only when this is -1. For any other value, taps change no selection.
     */
    private int selectMaxCount = 0;
    private int itemWidth = 0;
    private List<Boolean> checkList = new ArrayList<>();

    public DeviceSelectRecyclerViewAdapter(Context c, int selectMaxCount, int width) {
        context = c;
        layoutInflater = LayoutInflater.from(context);
        this.selectMaxCount = selectMaxCount;
        this.itemWidth = width;
    }

    @Override
    public DeviceSelectRecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.list_row_module_device_select, parent, false);
        return new DeviceItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DeviceSelectRecyclerViewAdapter.ViewHolder holder, int position, List<Object> payloads) {
        // A call without payloads is a full rebind and is delegated to the two-argument overload.
        if (payloads == null || payloads.size() <= 0) {
            onBindViewHolder(holder, position);
            return;
        }
        // 再描画　更新時
        try {
            for (Object payload : payloads) {
                // Payloads are compared by their toString, so only this string triggers a redraw
                // and any other payload is ignored.
                if( payload.toString().equals(PAYLOAD_CHANGE_SELECT)) {
                    DeviceItemViewHolder itemHolder = (DeviceItemViewHolder)holder;
                    FrameLayout mainLayout = itemHolder.mainLayout;
                    // チェック状態変更
                    changeSelecteditem( checkList.get( position )   ,mainLayout );
                }
            }
        }
        catch(Exception e) {
            Timber.e(e, "onBindViewHolder");
        }
    }

    @Override
    public void onBindViewHolder(DeviceSelectRecyclerViewAdapter.ViewHolder holder, int position) {
        try {
            DeviceItemViewHolder itemHolder = (DeviceItemViewHolder)holder;
            GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams)itemHolder.mainLayout.getLayoutParams();
            // Makes the cell a square whose side is the itemWidth passed in by the caller.
            layoutParams.height = itemWidth;
            layoutParams.width = itemWidth;
            itemHolder.mainLayout.setLayoutParams(layoutParams);

            // サムネイルの設定
            itemHolder.thumbnail.setImageUriLong( indexList.get(position) );

            FrameLayout mainLayout = itemHolder.mainLayout;

            // チェック状態変更
            changeSelecteditem( checkList.get( position ),mainLayout );

            // The listener captures the position of this bind, and every later rebind replaces it
            // with a new one.
            itemHolder.mainLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean nowCheck = checkList.get( position );
                    boolean updateCheck = !nowCheck;
                    if(selectMaxCount == -1) {
                        // １アイテムのみ選択もしくは選択解除
                        if( checkList.size() != indexList.size() ) {
                            return;
                        }
                        // The loop stops after the first other selected item. That is enough
                        // because -1 mode never leaves more than one flag set. Example: with item
                        // 2 selected, tapping 5 clears 2 and sets 5, and tapping 5 again clears
                        // it, leaving nothing selected.
                        for(int i=0; i<indexList.size(); i++) {
                            if( checkList.get(i) && i != position) {
                                checkList.set(i,false);

                                // 選択済みの対象が先にあればそれを先に解除
                                notifyItemChanged(i, PAYLOAD_CHANGE_SELECT);
                                break;
                            }
                        }
                        checkList.set( position, updateCheck );

                        notifyItemChanged(position, PAYLOAD_CHANGE_SELECT);
                        return;
                    }
                }
            });


        }
        catch(Exception e) {
            Timber.e(e, "onBindViewHolder");
        }
    }

    /**
     * Selected cells show the check icon and get a foreground 4 dp stroke with a transparent fill,
     * so the thumbnail stays visible. Unselected cells hide the icon and drop the foreground.
     */
    private void changeSelecteditem( boolean isSelected, FrameLayout mainLayout  ) {
        ImageView checkIcon = (ImageView) mainLayout.findViewById(R.id.check_icon);
        if( isSelected ) {
            checkIcon.setVisibility(View.VISIBLE);
            GradientDrawable border = new GradientDrawable();
            border.setStroke(RenewalUtil.convertDpToPx(context,4), ContextCompat.getColor(context, R.color.COL_PHOTO_PIC));
            border.setColor(Color.argb( 0x00, 0x00, 0x00, 0x00 ));
            mainLayout.setForeground(border);
        }
        else {
            checkIcon.setVisibility(View.GONE);
            mainLayout.setForeground(null);
        }

    }

    @Override
    public int getItemCount() {
        if (indexList != null)
            return indexList.size();
        else
            return 0;
    }

    public Object getItem(int position) {
        if (indexList != null) {
            // position must be in range, or get throws.
            return indexList.get(position);
        } else {
            return null;
        }
    }

    /**
     * Recycler viewのViewHolder
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View view) {
            super(view);

        }
    }


    /**
     * Item View Holder
     */
    public class DeviceItemViewHolder extends DeviceSelectRecyclerViewAdapter.ViewHolder {

        public CustomThumbnailImageView thumbnail;
        public ImageView checkIcon;
        public FrameLayout mainLayout;

        public DeviceItemViewHolder(View itemView) {
            super(itemView);

            thumbnail = (CustomThumbnailImageView) itemView.findViewById(R.id.thumbnail);
            checkIcon = (ImageView) itemView.findViewById(R.id.check_icon);
            // The inflated row's root is itself the FrameLayout, so the root view is cast
            // directly.
            mainLayout = (FrameLayout) itemView;
        }

    }

    public void setData(List<Long> indexList) {
        // The caller's list is kept by reference, and no change notification is sent here.
        this.indexList = indexList;

        checkList = new ArrayList<>();
        for(int i=0; i<indexList.size(); i++) {
            checkList.add(false);
        }
    }

    public void addData( List<Long> addList ) {
        // Appends to the current list, which before any setData is the adapter's own empty list.
        // No change notification is sent here.
        this.indexList.addAll(addList);

        for(int i=0; i<addList.size(); i++) {
            checkList.add(false);
        }
    }

    /**
     * 選択されたアイテムのIndex一覧を返す
     * @return 選択されたアイテムのIndex一覧
     */
    public List<Long> getSelectItemList( ) {
        List<Long> selectList = new ArrayList<>();

        if( checkList.size() != indexList.size() ) {
            return selectList;
        }

        // Walks positions in order, so the result follows the grid order, which in
        // SelectThumbnailActivity is newest first.
        for( int i=0; i<indexList.size(); i++) {

            if( checkList.get(i) ) {
                selectList.add(indexList.get(i));
            }
        }

        return selectList;
    }


}
