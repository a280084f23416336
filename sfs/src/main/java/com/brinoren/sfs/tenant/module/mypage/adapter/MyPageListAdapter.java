/*
 * Shows a caller-supplied list of menu entries, putting each entry's name in a one-text row and
 * reporting the entry's own id as the row id.
 */
package com.brinoren.sfs.tenant.module.mypage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.module.mypage.data.MyPageListData;

import java.util.List;

/**
 * マイメニューリストのアダプタ
 */
public class MyPageListAdapter extends BaseAdapter {
    /** コンテキスト */
    Context context;
    /** レイアウトインフレータ */
    LayoutInflater layoutInflater = null;
    /** リストの内容 */
    List<MyPageListData> list;

    /**
     * コンストラクタ
     *
     * @param context コンテキスト
     * @param list リストの中身
     */
    public MyPageListAdapter(Context context, List<MyPageListData> list) {
        this.context = context;
        this.layoutInflater =
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The list is kept by reference, so changes the caller makes to it show up here once the
        // view refreshes.
        this.list = list;
    }

    /**
     * リストの行数を取得
     */
    @Override
    public int getCount() {
        return list.size();
    }

    /**
     * 指定箇所のテキスト表示
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on each call; convertView is not reused.
        View newView =
                layoutInflater.inflate(R.layout.list_my_menu_list,
                        parent, false);

        TextView listText = (TextView) newView.findViewById(R.id.list_title);
        listText.setText(list.get(position).getListName());

        return newView;
    }

    /**
     * IDの取得
     */
    @Override
    public long getItemId(int position) {
        // The row id is the entry's id rather than its position, so item click callbacks receive
        // that id.
        return list.get(position).getId();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }
}
