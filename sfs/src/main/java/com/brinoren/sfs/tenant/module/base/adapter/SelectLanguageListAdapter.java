/*
 * Lists languages, each given as a map with "main_name", "sub_name" and "code" entries, and shows
 * a check mark on the row whose code matches the selected code. The selected code starts as the
 * value passed to the constructor and changes through setCode. The mark moves only when the rows
 * are drawn again.
 */
package com.brinoren.sfs.tenant.module.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brinoren.sfs.tenant.R;

import java.util.List;
import java.util.Map;

public class SelectLanguageListAdapter extends BaseAdapter {

    LayoutInflater layoutInflater = null;
    Context context;
    /**
     * The language code that gets the check mark, compared against each row's "code" entry.
     */
    String selectedCode;

    // 言語リスト
    List<Map<String, String>> list;

    public SelectLanguageListAdapter(Context context, List<Map<String, String>> list, String value) {
        this.context = context;
        this.layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.list = list;
        this.selectedCode = value;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // レイアウトの生成
        View view = layoutInflater.inflate(R.layout.list_row_module_base_select_language_list, parent, false);

        TextView main_lang_textView = (TextView) view.findViewById(R.id.list_row_base_select_languase_main);
        main_lang_textView.setText(list.get(position).get("main_name"));
        TextView sub_lang_textView = (TextView) view.findViewById(R.id.list_row_base_select_languase_sub);
        sub_lang_textView.setText(list.get(position).get("sub_name"));

        ImageView checkimage = (ImageView) view.findViewById(R.id.list_row_base_select_language_check);
        // Exactly the rows whose code equals selectedCode show the mark. All other rows use GONE,
        // so they take up no space for it.
        if (list.get(position).get("code").equals(selectedCode)) {
            checkimage.setVisibility(View.VISIBLE);
        } else {
            checkimage.setVisibility(View.GONE);
        }
        return view;
    }

    public String getCode(int position) {
        return list.get(position).get("code");
    }

    /**
     * Selects the language at the given position by storing its code. The mark moves only after
     * the list redraws.
     */
    public void setCode(int position) {
        selectedCode = getCode(position);
    }

}
