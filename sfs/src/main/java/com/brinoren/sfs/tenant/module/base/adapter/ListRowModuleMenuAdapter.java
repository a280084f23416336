package com.brinoren.sfs.tenant.module.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.brinoren.sfs.tenant.R;

import java.util.List;

/**
 * Rows of a module's menu list (one title a row). The callers pass 0 as the resource: the rows use the
 * module menu row layout.
 */
public class ListRowModuleMenuAdapter extends ArrayAdapter<String> {

    public ListRowModuleMenuAdapter(Context context, int resource, List<String> objects) {
        super(context, resource, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.list_row_module_menu, parent, false);
        }
        ((TextView) view.findViewById(R.id.list_row_module_menu_title)).setText(getItem(position));
        return view;
    }
}
