/*
 * Supplies a grid of selectable user icons, binding each Icons_Info to a reusable frame with two
 * circular image views: one loads a URL through Volley, the other shows a drawable or bitmap.
 * Position 0 can act as a camera slot, showing the user's own photo (a bitmap handed in, or a JPEG
 * decoded from a FileManager path) or a camera drawable. setData and addData replace or extend the
 * list and rebuild the lookup maps between icon id and position. setSelected chooses which cell
 * gets the highlight border, and getSelectedPosition reports the position most recently drawn with
 * it.
 */
package com.brinoren.sfs.tenant.module.mypage.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.ImageLoader.ImageCache;
import com.brinoren.sfs.libapi.bean.response.IconListResponseBean.Icons_Info;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.common.ui.customview.NoImageCache;
import com.brinoren.sfs.tenant.module.base.manager.FileManager;
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;

import de.hdodenhof.circleimageview.CircleImageView;
import de.hdodenhof.circleimageview.CircleImageViewForResource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class SelectIconGridAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private Context context;
    private ImageLoader mImageLoader;
    private float borderWidth;
    private List<Icons_Info> icons_infos;
    private RequestQueue requestQueue;
    private ImageCache imageCache = new NoImageCache();
    /**
     * Maps icon id to list index; when ids repeat, the index of the last occurrence wins.
     */
    private HashMap<Integer, Integer> iconIdMap = new HashMap<Integer, Integer>();
    /**
     * Maps list index to icon id, written alongside iconIdMap so getIconId can answer without
     * reading the item.
     */
    private HashMap<Integer, Integer> iconPositionMap = new HashMap<Integer, Integer>();
    private boolean usePhoto = false;
    private int membershipId = 0;
    /**
     * Position last drawn with the highlight border; getView writes it, so it lags behind
     * selectedPosition until that cell is redrawn. -1 means none.
     */
    private int lastSelectedPosition = -1;
    /**
     * Position to highlight on the next draw; -1 highlights nothing.
     */
    private int selectedPosition = -1;
    private int gridViewWidth;
    private int gridViewHeight;
    /**
     * Together with usePhoto, decides whether position 0 is treated as the camera or photo slot.
     */
    private boolean useCamera = true;

    /**
     * User photo delivered from outside; when set, the photo slot shows it instead of decoding the
     * JPEG from disk.
     */
    private Bitmap receivedBitmapFromAsyncTask;

    /**
     * Starts with no list, so getCount is 0 until setData or addData supplies icons.
     */
    public SelectIconGridAdapter(Context context, RequestQueue requestQueue) {
        this.context = context;
        this.requestQueue = requestQueue;
        mImageLoader = new ImageLoader(requestQueue, imageCache);

        // 枠線の太さ
        borderWidth = context.getResources().getDimension(R.dimen.mypage_select_icon_border_width);

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Keeps the given list itself, so addData appends to the caller's list; the id maps stay empty
     * here, so getIconIdPosition gives -1 and getIconId falls back to the item's own id.
     */
    public SelectIconGridAdapter(Context context, List<Icons_Info> icons_infos, RequestQueue requestQueue) {
        this.context = context;
        this.icons_infos = icons_infos;
        this.requestQueue = requestQueue;
        mImageLoader = new ImageLoader(requestQueue, imageCache);

        // 枠線の太さ
        borderWidth = context.getResources().getDimension(R.dimen.mypage_select_icon_border_width);

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public SelectIconGridAdapter(Context context, Icons_Info[] icons_infos, RequestQueue requestQueue) {
        // The array is copied into a resizable list, so a later addData can append to it.
        this(context, new ArrayList<Icons_Info>(Arrays.asList(icons_infos)), requestQueue);
    }

    public void setSize(int w, int h) {
        gridViewWidth = w;
        gridViewHeight = h;
    }

    public int getSize() {
        // A width of 0, when setSize was never called, becomes MATCH_PARENT (-1).
        return 	(gridViewWidth == 0) ? ViewGroup.LayoutParams.MATCH_PARENT : gridViewWidth;
    }

    @Override
    public int getCount() {
        return icons_infos == null ? 0 : icons_infos.size();
    }

    @Override
    public Object getItem(int position) {
        return (icons_infos == null) ? null : icons_infos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        Icons_Info icons_info = (Icons_Info) getItem(position);
        FrameLayout layout = (FrameLayout) convertView;

        CircleImageView image;
        CircleImageViewForResource imageForResource;

        // Only a missing convertView needs inflating; either way the borders and visibility below
        // are set again, because a recycled frame keeps the state of its previous position.
        if (null == layout) {
            layout = (FrameLayout) inflater.inflate(R.layout.view_module_my_page_user_icon, null);

            image = (CircleImageView) layout.findViewById(R.id.my_page_user_icon);
            imageForResource = (CircleImageViewForResource) layout.findViewById(R.id.my_page_user_icon_res);

        } else {
            image = (CircleImageView) convertView.findViewById(R.id.my_page_user_icon);
            imageForResource = (CircleImageViewForResource) convertView.findViewById(R.id.my_page_user_icon_res);
        }


        // Both views get the same border width and only the colour marks the selection; recording
        // the position here is what getSelectedPosition returns.
        if (selectedPosition == position) {
            // 選択状態
            image.setBorderWidth((int) borderWidth);
            image.setBorderColor(context.getResources().getColor(R.color.COL_BTN_BASE));
            imageForResource.setBorderWidth((int) borderWidth);
            imageForResource.setBorderColor(context.getResources().getColor(R.color.COL_BTN_BASE));

            lastSelectedPosition = position;

        } else {
            image.setBorderWidth((int) borderWidth);
            image.setBorderColor(context.getResources().getColor(R.color.colorPrimary));
            imageForResource.setBorderWidth((int) borderWidth);
            imageForResource.setBorderColor(context.getResources().getColor(R.color.colorPrimary));
        }

        // Photo mode is checked before the camera drawable: a bitmap handed in is preferred,
        // otherwise the stored JPEG for membershipId is decoded on each draw of this cell.
        if (useCamera && position == 0 && usePhoto) {

            // 写真を使う場合は、非同期処理で取得したbitmapを使う
            if (receivedBitmapFromAsyncTask != null) {
                imageForResource.setImageBitmap(receivedBitmapFromAsyncTask);
            } else {

                Bitmap bitmap = BitmapFactoryInstrumentation.decodeFile(new FileManager(context).getPath(3, membershipId) + ".jpg");
                imageForResource.setImageBitmap(bitmap);
            }
            imageForResource.setVisibility(View.VISIBLE);
            image.setVisibility(View.GONE);

        } else if (useCamera && position == 0 && (icons_info.getIcon() == null || icons_info.getIcon().equals("") || (icons_info.getIcon_id() != null && icons_info.getIcon_id() != -1))) {

            imageForResource.setImageResource(R.drawable.mypage_icon_edit_icon_camera2);
            imageForResource.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setVisibility(View.GONE);
            imageForResource.setVisibility(View.VISIBLE);

        } else {

            // Other cells load their URL through the shared ImageLoader into the network view and
            // hide the resource view.
            image.setImageUrl(icons_info.getIcon(), mImageLoader);
            image.setVisibility(View.VISIBLE);
            imageForResource.setVisibility(View.GONE);
        }

        return layout;
    }

    /**
     * Only stores the position; the highlight appears once the grid redraws.
     */
    public void setSelected(int position) {
        selectedPosition = position;
    }

    public void setUsePhoto(boolean usePhoto) {
        this.usePhoto = usePhoto;
    }

    public boolean getUsePhoto() {
        return usePhoto;
    }

    public void setMembershipId(int membershipId) {
        this.membershipId = membershipId;
    }

    /**
     * 配列で外部より受け取ったデータをセットします。
     * @param icons_infos
     */
    public void setData(Icons_Info[] icons_infos) {

        // The array is copied into a resizable list, so a later addData can append to it.
        setData(new ArrayList<Icons_Info>(Arrays.asList(icons_infos)));
    }

    /**
     * ArrayListで外部より受け取ったデータをセットします。
     * @param icons_infoList
     */
    public void setData(List<Icons_Info> icons_infoList) {

        // Keeps the list by reference and rebuilds the id maps from it.
        icons_infos = icons_infoList;
        createIconIdMap();
    }

    /**
     * 配列で外部より受け取ったデータを追加します。
     * @param icons_infos
     */
    public void addData(Icons_Info[] icons_infos) {

        addData(Arrays.asList(icons_infos));
    }

    /**
     * ArrayListで外部より受け取ったデータを追加します。
     * @param icons_infoList
     */
    public void addData(List<Icons_Info> icons_infoList) {

        // With no list yet, a resizable list is created, so a first append works like a first
        // load.
        if (icons_infos == null) {
            icons_infos = new ArrayList<Icons_Info>();
        }

        icons_infos.addAll(icons_infoList);
        // The maps are rebuilt over the whole list, so appended items get indices that continue
        // after the existing ones.
        createIconIdMap();
    }

    public int getSelectedPosition() {
        return lastSelectedPosition;
    }

    public void updateUserIconUrl(String url) {

        // 下記でのinfoは参照が移譲されるためこの部分でデータを更新するだけで、データが共通化される
        Icons_Info info = (Icons_Info) getItem(0);
        // Needs at least one item; position 0 shows the new URL on redraw unless the photo or
        // camera branch applies.
        info.setIcon(url);
    }

    public int getIconIdPosition(int icon_id) {

        // Reverse lookup from icon id to grid position; an unknown id, or any id before the maps
        // are built, gives -1.
        Integer position = iconIdMap.get(icon_id);

        return (position == null) ? -1 : position;
    }

    public int getIconId(int position) {
        // postion -> icon_idの変換
        Integer iconId = iconPositionMap.get(position);

        // A position missing from the map is answered from the item itself, which requires the
        // position to be inside the list.
        return (iconId == null) ? ((Icons_Info) getItem(position)).getIcon_id() : iconId;
    }

    public String getIconUrl(int position) {
        Icons_Info icons_info = (Icons_Info) getItem(position);

        return icons_info.getIcon();
    }

    /**
     * アイコンIDと配列Indexとのマップデータを生成する
     */
    private void createIconIdMap() {

        // Only the id-to-index map is cleared; in the index-to-id map, each index from 0 to size-1
        // is overwritten in the loop.
        iconIdMap.clear();

        for (int i = 0; i < icons_infos.size(); i++) {
            iconIdMap.put(icons_infos.get(i).getIcon_id(), i);
            iconPositionMap.put(i, icons_infos.get(i).getIcon_id());
        }
    }

    public void setUseCamera(boolean useCamera) {
        this.useCamera = useCamera;
    }

    public boolean getUseCamera() {
        return useCamera;
    }

    /**
     * @param bitmapFromAsyncTask the receivedBitmapFromAsyncTaskBitmap to set
     */
    public void setReceivedBitmapFromAsyncTask(Bitmap bitmapFromAsyncTask) {

        // The previous bitmap is recycled before being replaced, so no other view may still draw
        // it; passing null just releases the current one.
        if (receivedBitmapFromAsyncTask != null) {
            receivedBitmapFromAsyncTask.recycle();
            receivedBitmapFromAsyncTask = null;
        }
        this.receivedBitmapFromAsyncTask = bitmapFromAsyncTask;
    }

    /**
     * @return the receivedBitmapFromAsyncTaskBitmap
     */
    public Bitmap getReceivedBitmapFromAsyncTask() {
        return receivedBitmapFromAsyncTask;
    }


}
