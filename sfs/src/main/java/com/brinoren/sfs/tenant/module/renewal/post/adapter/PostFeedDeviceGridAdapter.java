/*
 * Backs a grid of device photos and videos that the user can tick. Each cell shows a square
 * thumbnail one third of the screen wide, a dark strip with the duration for videos, and a
 * coloured frame with an icon when ticked. The item list and checkList are parallel lists kept at
 * equal length: setData resets both and addData appends to both. The constructor computes the cell
 * size once, and getViewInner binds each cell from the two lists. changeCheckIcon toggles a tick
 * and redraws the given row at once, while changeitemChecked only stores the flag for the next
 * bind.
 */
package com.brinoren.sfs.tenant.module.renewal.post.adapter;

import android.content.ContentUris;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.GradientDrawable;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.android.volley.toolbox.ImageLoader;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.common.ui.customview.CustomThumbnailImageView;
import com.brinoren.sfs.tenant.module.base.adapter.ModuleBaseAdapter;
import com.brinoren.sfs.tenant.module.base.util.RenewalUtil;
import com.brinoren.sfs.tenant.module.renewal.post.data.PostFeedDeviceInfo;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class PostFeedDeviceGridAdapter extends ModuleBaseAdapter {

    private Context context;
    private ImageLoader imageLoader;

    /**
     * Starts empty so getCountInner reports 0 before setData runs; setData replaces it with the
     * caller's list.
     */
    private List<PostFeedDeviceInfo> deviceInfoList = new ArrayList<PostFeedDeviceInfo>(0);

    /**
     * One flag per entry of deviceInfoList at the same index, where true means ticked; every read
     * indexes it by grid position, so it must stay as long as the item list.
     */
    private List<Boolean> checkList = new ArrayList<Boolean>();

    /**
     * Holds 3 in dp until initInfo overwrites it with the pixel value; from then on it is in
     * pixels.
     */
    private int MARGIN3 = 3;
    /**
     * Edge length in pixels of each square thumbnail, computed once in initInfo; 0 until then.
     */
    private int imageSize = 0;
    /**
     * Guards initInfo so MARGIN3 is converted from dp to pixels only once; a second conversion
     * would scale an already scaled value.
     */
    private boolean initFlag = false;

    /**
     * Cached child views of one inflated cell, stored as the cell's tag so a recycled cell skips
     * findViewById.
     */
    class ViewHolder {

        public FrameLayout videoInfoLayout;
        public ImageView videoInfoIcon;
        public TextView videoTimeText;

        public CustomThumbnailImageView thumbnail;

        public ImageView checkIcon;

    }

    public PostFeedDeviceGridAdapter(Context context, ImageLoader imageLoader) {
        super(context);
        this.context = context;
        this.imageLoader = imageLoader;
        // Must run here because getViewInner sizes every new cell with imageSize.
        initInfo(context);
    }

    //==========================================================================
    /**
     * 初期処理
     */
    private void initInfo(Context context) {
        if (!initFlag) {
            WindowManager windowmanager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Point point = RenewalUtil.getDisplaySize(windowmanager, context);

            // Four margins, at both sides and between the three columns, are taken from the
            // display width and the rest is split in three with integer division. For example, if
            // 3 dp becomes 9 px on a 1080 px wide display, the cell is (1080 - 36) / 3 = 348 px.
            MARGIN3 = RenewalUtil.convertDpToPx(context, MARGIN3);

            //総幅-マージン(3×4)/3
            imageSize = (point.x - MARGIN3 * 4) / 3;

            initFlag = true;
            Timber.d("imageSize ::" + imageSize + " point.x :: " + point.x);

        }
    }

    @Override
    public int getCountInner() {
        // Tolerates a null list, so a grid bound before any data shows nothing.
        if (this.deviceInfoList == null) {
            return 0;
        }
        return this.deviceInfoList.size();
    }

    @Override
    public long getItemId(int position) {
        // Positions double as IDs, so an item's ID changes when items before it change.
        return position;
    }

    @Override
    public Object getItemInner(int position) {
        return this.deviceInfoList.get(position);
    }

    //==========================================================================
    /**
     * データのセット
     *
     * @param dataList
     */
    public void setData(List<PostFeedDeviceInfo> dataList,boolean bExistNextData) {
        // Stores the caller's list itself, not a copy, so later addData calls append into that
        // same list object.
        this.deviceInfoList = dataList;
        //checkリスト
        checkList = new ArrayList<Boolean>();
        // Rebuilds the flags from scratch, all unticked, one per item so indexes line up with
        // deviceInfoList.
        for(int i = 0 ; i < dataList.size(); i++) {
            checkList.add(i,false);
        }

        setExistNextData(bExistNextData);

    }

    //==========================================================================
    /**
     * データの追加
     *
     * @param dataList
     */
    public void addData(List<PostFeedDeviceInfo> dataList,boolean bExistNextData) {

        // New items go after the existing ones, so existing positions and their tick flags keep
        // their meaning.
        this.deviceInfoList.addAll(dataList);

        //checkリスト
        for(int i = 0 ; i < dataList.size(); i++) {
            // One unticked flag per added item keeps checkList the same length as deviceInfoList.
            checkList.add(false);
        }

        setExistNextData(bExistNextData);

    }

    //==========================================================================
    /**
     * ICON Checkedを取得
     * @param position
     * @return 未チェックなら1、チェック済みなら0、取得できない場合は-1
     */
    public int getIconSelected(int position) {
        // Stays -1 when the lookup throws, for example for position 5 when only 3 items exist;
        // otherwise a ticked item gives 0 and an unticked one gives 1.
        int res = -1;
        try {
            res = (checkList.get(position) ? 0 : 1);
        } catch (Exception e) {}
        return res;
    }

    //==========================================================================
    /**
     * ICON変更
     * @param position
     */
    public boolean changeCheckIcon(int position,View rowView){

        print("changeCheckIcon checkList.size() ::" + checkList.size() + " position ::" + position);

        // A row without a ViewHolder tag was not built by getViewInner, so nothing is changed and
        // false is returned.
        ViewHolder holder = (ViewHolder) rowView.getTag();
        if(holder == null){
            return false;
        }

        boolean flag = checkList.get(position);
        // The row root must be a FrameLayout because the tick frame is set as its foreground; a
        // row of another type throws here.
        FrameLayout fl = (FrameLayout)rowView;
        // Draws the new state first, then stores it: for a row that was unticked, flag is false,
        // so the frame and icon appear and the stored flag becomes true.
        changeCheckIconImage(fl,holder.checkIcon,!flag);

        checkList.set(position,!flag);

        print("changeCheckIcon end checkList.size() ::" + checkList.size() + " position ::" + position + " flag ::" + flag);

        return true;
    }

    //==========================================================================
    /**
     * GridViewAdapterGetView そのまま実装すれば良い
     */
    @Override
    public View getViewInner(int position, View convertView, ViewGroup parent) {

        try{
            ViewHolder holder;

            // On first use a cell is inflated and its children are sized and styled once, then
            // kept in a ViewHolder; a recycled cell reuses that holder.
            if (convertView == null) {
                holder = new ViewHolder();

                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.list_row_module_postfeed_device,parent, false);
                print("convertView ::" + convertView );

                holder.thumbnail = (CustomThumbnailImageView) convertView.findViewById(R.id.postfeed_choice_device_list_thumbnail);
                // The thumbnail is an imageSize by imageSize square, centred in the cell and
                // cropped to fill it.
                FrameLayout.LayoutParams fl = new FrameLayout.LayoutParams(imageSize,imageSize);
                fl.gravity = Gravity.CENTER;
                holder.thumbnail.setLayoutParams(fl);
                holder.thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
                print("holder.thumbnail ::" + holder.thumbnail);

                holder.videoInfoLayout = (FrameLayout) convertView.findViewById(R.id.postfeed_choice_device_list_video_info);
                // The duration strip is as wide as the thumbnail and 20 dp high, pinned to the
                // bottom edge.
                FrameLayout.LayoutParams flInfo = new FrameLayout.LayoutParams(imageSize,RenewalUtil.convertDpToPx(context,20));
                flInfo.gravity = Gravity.BOTTOM;
                holder.videoInfoLayout.setLayoutParams(flInfo);

                holder.videoInfoIcon = (ImageView) convertView.findViewById(R.id.postfeed_choice_device_list_video_icon);

                holder.videoTimeText = (TextView) convertView.findViewById(R.id.postfeed_choice_device_list_video_time);
                holder.videoTimeText.setTextColor(ContextCompat.getColor(context, R.color.COL_WHITE));

                holder.checkIcon = (ImageView) convertView.findViewById(R.id.postfeed_choice_device_list_check_icon);

                // Alpha 178 of 255 makes the strip about 70 percent opaque black; it starts hidden
                // and is shown only for videos.
                holder.videoInfoLayout.setBackgroundColor(Color.argb(178, 0, 0, 0));
                holder.videoInfoLayout.setVisibility(View.GONE);

                convertView.setTag(holder);
            }else{
                holder = (ViewHolder) convertView.getTag();
            }

            // Both branches below set the image and the strip, since a recycled cell still shows
            // the previous item's image, strip and tick.
            PostFeedDeviceInfo info = this.deviceInfoList.get(position);
            // A video gets a MediaStore mini thumbnail looked up with fieldIndex as the video ID,
            // plus visible duration text; any other media type is treated as a photo.
            if(info.mediaType == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO){

                //デバイスの動画を利用
                Bitmap bmp = MediaStore.Video.Thumbnails.getThumbnail(this.context.getContentResolver(), ContentUris.parseId(ContentUris.withAppendedId(MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI,info.fieldIndex)), MediaStore.Video.Thumbnails.MINI_KIND, null);

                //ビットマップセット
                holder.thumbnail.setImageBitmap(bmp);
                holder.videoInfoLayout.setVisibility(View.VISIBLE);
                holder.videoTimeText.setText(info.timeText);
            }else{

                //デバイスの写真を利用
                ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,info.fieldIndex);

                // A photo is handed to the custom thumbnail view by its media index, and the video
                // strip is hidden.
                holder.thumbnail.setImageUriLong(info.fieldIndex);

                holder.videoInfoLayout.setVisibility(View.GONE);

            }

            //checkboxセット
            FrameLayout fl = (FrameLayout)convertView;
            // The stored tick is reapplied on every bind so a recycled cell does not keep another
            // item's frame.
            changeCheckIconImage(fl,holder.checkIcon,checkList.get(position));

        }catch(Exception e){
            // Any failure while binding is only printed, and the cell is returned as far as it
            // got, which is null if inflation itself failed.
            e.printStackTrace();
        }

        return convertView;
    }

    //==========================================================================
    /**
     * Check Icon チェック時にフレームに色をセットする・オフ時解除
     * @param fl
     * @param iconView
     * @param flag
     */
    private void changeCheckIconImage(FrameLayout fl,ImageView iconView,boolean flag) {
        // When ticked, the icon is shown and a 3 dp COL_PHOTO_PIC border with a fully transparent
        // fill becomes the frame's foreground, outlining the thumbnail without hiding it.
        if(flag) {

            iconView.setVisibility(View.VISIBLE);

            GradientDrawable d = new GradientDrawable();
            d.setStroke(RenewalUtil.convertDpToPx(context,3),
                    ContextCompat.getColor(context, R.color.COL_PHOTO_PIC));
            int color = Color.argb(0, 0, 0, 0);
            d.setColor(color);
            fl.setForeground(d);

        } else {
            // When unticked, INVISIBLE keeps the icon's layout space and clearing the foreground
            // removes the border.
            iconView.setVisibility(View.INVISIBLE);
            fl.setForeground(null);
        }
    }

    //==========================================================================
    /**
     * チェックデータをセット
     * @param position
     * @param isChecked
     */
    public void changeitemChecked(int position,boolean isChecked){
        // Changes only the stored flag; the cell shows it the next time getViewInner binds that
        // position, and a position outside checkList throws.
        checkList.set(position,isChecked);
    }

    private void print(String msg) {}

}
