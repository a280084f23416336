/*
 * Shows purchase history rows for products, filling title, price and purchase date, and revealing
 * a viewing-limit section when the item carries non-empty limit text. Items are added through the
 * ArrayAdapter base, and getView inflates its own layout, so the resource id 0 passed to super is
 * never used for rows.
 */
package com.brinoren.sfs.tenant.module.mypage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.module.mypage.data.HistoryData;

public class ProductPurchaseHistoryAdapter extends ArrayAdapter<HistoryData> {

    private LayoutInflater mLayoutInflater;

    public ProductPurchaseHistoryAdapter(Context context , int id) {
        super(context, 0);
        this.mLayoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The item comes from the ArrayAdapter's own storage by position.
        final HistoryData data = this.getItem(position);

        // Only a missing row is inflated; a recycled row is refilled in place.
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.list_product_purchase_history_list, null);
        }

        TextView title = (TextView) convertView.findViewById(R.id.purchaseHistoryTitle);
        title.setText(data.getTitle());

        TextView price = (TextView) convertView.findViewById(R.id.purchaseHistoryPrice);
        price.setText(data.getPrice());

        TextView date = (TextView) convertView.findViewById(R.id.purchaseHistoryBuyDate);
        date.setText(data.getBuyDate());

        // The limit section is made visible only for items with non-empty limit text; otherwise
        // its visibility is left unchanged.
        if (data.getViewingLimit().length() != 0) {
            View limitSection  = convertView.findViewById(R.id.purchaseHistoryBuyLimitSection);
            limitSection.setVisibility(View.VISIBLE);
            TextView limit = (TextView) convertView.findViewById(R.id.purchaseHistoryBuyLimit);
            limit.setText(data.getViewingLimit());
        }

        return convertView;
    }
    @Override
    public boolean isEnabled(int position) {
        // Every row reports itself enabled, so each one can be selected and clicked.
        return true;
    }

}
