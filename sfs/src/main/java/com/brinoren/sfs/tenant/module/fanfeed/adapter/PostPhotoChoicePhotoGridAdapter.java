/*
 * Shows device images as a four-column grid of square cells, each with a thumbnail and a check
 * mark for selected cells. The data is a list of long image ids, the selection is a list of
 * positions, and the grid width comes from outside; getView reads all three on every bind, so they
 * should be set before the grid is drawn.
 */
package com.brinoren.sfs.tenant.module.fanfeed.adapter;

import android.content.ContentUris;
import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.common.ui.customview.CustomThumbnailImageView;

import java.util.ArrayList;
import java.util.List;

public class PostPhotoChoicePhotoGridAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<Long> uris = new ArrayList();
    private int gridViewWidth;
    /**
     * Holds positions in uris, not image ids, so it matches the right cells only while uris keeps
     * the same order.
     */
    private List<Integer> selectedList = new ArrayList<>();

    public PostPhotoChoicePhotoGridAdapter(Context context) {
        this.context  = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setData(List<Long> uris) {
        this.uris = uris;
    }

    public void setGridViewWidth(int gridViewWidth) {
        this.gridViewWidth = gridViewWidth;
    }

    public void setSelectedList(List<Integer> selectedList) {
        this.selectedList = selectedList;
    }


    @Override
    public int getCount() {
        return uris.size();
    }

    @Override
    public Object getItem(int position) {
        return uris.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent ) {

        try {
            // セルを格納するビューグループ
            if (convertView == null) {
                convertView = (RelativeLayout) inflater.inflate(R.layout.view_module_fanfeed_post_photo_choice_photo_cell, null);
            }

            // セルのサイズを指定
            int cellSize = gridViewWidth / 4;
            // Cells are a quarter of the grid width on each side; a width of 1080 gives 270x270
            // cells, and before setGridViewWidth is called the width is 0, which gives 0x0 cells.
            AbsListView.LayoutParams params = new AbsListView.LayoutParams(cellSize, cellSize);
            convertView.setLayoutParams(params);



            // 写真を表示
            CustomThumbnailImageView imageView = (CustomThumbnailImageView) convertView.findViewById(R.id.photo_image);
            Uri uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, uris.get(position));
            // The view is given the long id itself.
            imageView.setImageUriLong(uris.get(position));

            // チェックボックスを表示
            ImageView imageView2 = (ImageView) convertView.findViewById(R.id.checkbox);
            // The int position is boxed to an Integer, so contains matches selected positions by
            // value.
            if (selectedList.contains(position)) {
                imageView2.setVisibility(View.VISIBLE);
            } else {
                imageView2.setVisibility(View.GONE);
            }

        } catch (Exception e){
            // Any exception while binding is printed and the row is still returned, possibly only
            // partly filled.
            e.printStackTrace();
        }

        return convertView;
    }

}
