/*
 * Shows purchase history rows in a list, giving the ModuleBaseAdapter base class the count, the
 * item and the row view through its Inner methods. setData replaces the list and addData appends
 * another batch; both pass the caller's flag about further data on to the base class. Rows reuse
 * their views through a ViewHolder kept in the view's tag.
 */
package com.brinoren.sfs.tenant.module.mypage.adapter.renewal;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.module.base.adapter.ModuleBaseAdapter;
import com.brinoren.sfs.tenant.module.mypage.data.HistoryData;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class PurchaseHistoryListAdapter extends ModuleBaseAdapter {
    private List<HistoryData> historyDataList = null;
    private LayoutInflater mLayoutInflater = null;
    private Context mContext = null;

    public PurchaseHistoryListAdapter( Context context )
    {
        super(context);
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Starts empty, so the count is 0 before any setData call.
        this.historyDataList = new ArrayList<>( 0 );
        this.mContext = context;
    }

    @Override
    public int getCountInner()
    {
        return historyDataList.size();
    }

    @Override
    public Object getItemInner( int position )
    {
        return historyDataList.get( position );
    }

    @Override
    public View getViewInner( final int position, View convertView, ViewGroup parent )
    {
        // 再利用できるViewがあればそれを使う
        View view = convertView;

        // Any failure while binding is logged and the row view is still returned; if the failure
        // comes after inflating, the row keeps only the fields set before it.
        try {
            // クラスで行を取得する
            final HistoryData purchaseHistoryInfo = (HistoryData) getItem(position);

            ViewHolder holder = null ;

            // A row is inflated and its views cached only when there is nothing to reuse; the
            // background colour is set once here because recycled rows keep it.
            if( convertView == null ){
                view = mLayoutInflater.inflate( R.layout.list_product_purchase_history_list, null );

                holder = new ViewHolder();
                holder.layout = (LinearLayout) view.findViewById(R.id.purchase_history_list_root_layout);
                holder.layout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.COL_HMENU_BASE));

                holder.textViewTitle = (TextView) view.findViewById( R.id.purchaseHistoryTitle );
                holder.textViewPrice = (TextView) view.findViewById( R.id.purchaseHistoryPrice );
                holder.textViewDate = (TextView) view.findViewById( R.id.purchaseHistoryBuyDate );
                holder.textViewLimit = (TextView) view.findViewById( R.id.purchaseHistoryBuyLimit );

                view.setTag( holder );
            }
            else {
                // Expects convertView to come from this method, so its tag is a ViewHolder.
                holder = (ViewHolder) convertView.getTag();
            }

            holder.textViewTitle.setText( purchaseHistoryInfo.getTitle() );
            holder.textViewPrice.setText( purchaseHistoryInfo.getPrice() );
            holder.textViewDate.setText( purchaseHistoryInfo.getBuyDate() );
            // An empty viewing limit hides the whole limit section, and setting visibility in both
            // branches stops a recycled row from keeping another item's state; the section is
            // looked up on every bind because the holder does not cache it, and a null limit
            // throws into the catch.
            if( purchaseHistoryInfo.getViewingLimit().length() != 0 ) {
                view.findViewById(R.id.purchaseHistoryBuyLimitSection).setVisibility(View.VISIBLE);
                holder.textViewLimit.setText( purchaseHistoryInfo.getViewingLimit() );
            }
            else {
                view.findViewById( R.id.purchaseHistoryBuyLimitSection ).setVisibility( View.GONE );
            }

        } catch (Exception e) {
            Timber.e(e, "");
        }

        return view;
    }

    /**
     * Holds the views found once per inflated row, so rebinding skips findViewById for them.
     */
    class ViewHolder{
        public LinearLayout layout                  = null;

        public TextView     textViewTitle          = null;
        public TextView     textViewPrice           = null;
        public TextView     textViewDate            = null;
        public TextView     textViewLimit           = null;
    }

    /**
     * Keeps the given list itself, not a copy, so later addData calls append into the caller's
     * list.
     */
    public void setData(List<HistoryData> _historyDataList, boolean isExistNextData)
    {
        this.historyDataList = _historyDataList;
        setExistNextData(isExistNextData);
    }

    /**
     * Appends to the current list, which is the adapter's own empty list if setData has not run
     * yet; a null argument makes addAll throw.
     */
    public void addData(List<HistoryData> _historyDataList, boolean isExistNextData)
    {
        this.historyDataList.addAll(_historyDataList);
        setExistNextData(isExistNextData);
    }
}
