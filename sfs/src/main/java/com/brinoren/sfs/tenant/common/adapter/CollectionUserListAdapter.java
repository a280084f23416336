/*
 * List adapter that shows users who collected a piece of content. Each row shows the user's icon
 * and nickname, plus either a video scene time or a book page, depending on the list type fixed at
 * construction. Data only grows through addData. It reaches the screen through the count, item and
 * view hooks this class supplies to ModuleBaseAdapter. Row views are recycled, with a ViewHolder
 * kept in each view's tag.
 */
package com.brinoren.sfs.tenant.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.brinoren.sfs.libapi.bean.renewal.data.user_info;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.module.base.adapter.ModuleBaseAdapter;
import com.brinoren.sfs.tenant.module.book.view.ObservableNetworkImageView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

public class CollectionUserListAdapter extends ModuleBaseAdapter {

    /**
     * The list type selects which detail block a row shows. COLLECTION_ETC, or any other value,
     * leaves both blocks hidden.
     */
    public static final int COLLECTION_VOD = 0;
    public static final int COLLECTION_BOOK = 1;
    public static final int COLLECTION_ETC = 2;

    /**
     * Null until the first addData call; getCountInner treats null as an empty list.
     */
    private ArrayList<user_info> user_infos;
    private Context context;
    private LayoutInflater inflater;
    private ImageLoader imageLoader;
    private int mListType;
    public CollectionUserListAdapter(Context context, ImageLoader imageLoader, int listType) {
        super(context);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        this.imageLoader = imageLoader;
        this.mListType = listType;
    }

    @Override
    public int getCountInner() {
        if (user_infos == null){
            return 0;
        }
        return user_infos.size();
    }

    @Override
    public Object getItemInner(int i) {
        // Callers must pass an index below getCountInner, which is 0 while the list is still null.
        return user_infos.get(i);
    }

    @Override
    public View getViewInner(int i, View convertView, ViewGroup parent) {

        user_info _info = user_infos.get(i);
        ViewHolder holder = null;
        // Child views are looked up only for a freshly inflated row. The holder is stored in the
        // tag so that recycled rows skip findViewById.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_row_module_collection_user, parent, false);
            holder = new ViewHolder();
            holder.user_icon = (ObservableNetworkImageView) convertView.findViewById(R.id.user_icon);
            holder.user_name = (TextView) convertView.findViewById(R.id.user_name);
            holder.movie_thumbnail = (ObservableNetworkImageView) convertView.findViewById(R.id.movie_thumbnail);
            holder.book_thumbnail = (ObservableNetworkImageView) convertView.findViewById(R.id.book_thumbnail);
            holder.movie_layout = convertView.findViewById(R.id.movie_layout);
            holder.book_layout = convertView.findViewById(R.id.book_layout);
            holder.movie_start_position = (TextView) convertView.findViewById(R.id.movie_start_position);
            holder.book_start_position = (TextView) convertView.findViewById(R.id.book_start_position);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Binding runs for both new and recycled rows, so bind has to reset every view it may
        // change.
        holder.bind( _info, imageLoader, mListType );

        return convertView;
    }

    static class ViewHolder {
        ObservableNetworkImageView user_icon;
        TextView user_name;
        ObservableNetworkImageView movie_thumbnail;
        ObservableNetworkImageView book_thumbnail;
        View movie_layout;
        View book_layout;
        TextView movie_start_position;
        TextView book_start_position;

        public void bind(user_info info, ImageLoader imageLoader, int listType ){
            user_icon.setImageUrl(info.getIcon(), imageLoader);
            user_name.setText( info.getNickname() );
            // Both blocks are hidden first because a recycled row may still show the block left
            // over from a previous bind.
            movie_layout.setVisibility(View.GONE);
            book_layout.setVisibility(View.GONE);

            if( listType  == COLLECTION_VOD ){
                movie_layout.setVisibility(View.VISIBLE);
                movie_thumbnail.setImageUrl( info.getCollection_info().getImage_url(), imageLoader );
                // The start position goes into the minute field of a Calendar with hour 0, and the
                // lenient Calendar rolls minutes over into hours. For example, 125 formats as
                // 02:05 and 1500 wraps to 01:00. Only HH:mm is printed, so the zero date fields do
                // not affect the text.
                DateFormat df = new SimpleDateFormat("HH:mm");
                Calendar cDefault = Calendar.getInstance();
                cDefault.set(0, 0, 0, 0, info.getCollection_info().getStart_position(), 0);
                cDefault.set(Calendar.MILLISECOND, 0);
                movie_start_position.setText( df.format( cDefault.getTime() )+ "のシーン" );
            } else if (listType == COLLECTION_BOOK) {
                book_layout.setVisibility(View.VISIBLE);
                book_thumbnail.setImageUrl( info.getCollection_info().getImage_url(), imageLoader );
                // For books, the raw start position is shown as a number followed by a page
                // suffix, with no conversion.
                book_start_position.setText( info.getCollection_info().getStart_position() + "ページ目" );
            }
        }

    }

    /**
     * Appends rather than replaces, so repeated calls accumulate and duplicates are kept. The list
     * is created lazily, so the first call moves the count off 0.
     */
    public void addData(user_info[] datas){
        if( user_infos == null ){
            user_infos = new ArrayList<user_info>();
        }
        user_infos.addAll(Arrays.asList(datas));
    }

    /**
     * Returns null only while no data has been added. Once the list exists, an out-of-range p
     * throws IndexOutOfBoundsException from ArrayList.
     */
    public user_info getUserInfo(int p){
        if( user_infos == null ){
            return null;
        } else {
            return user_infos.get(p);
        }
    }


}
