/*
 * Shows purchase history entries as list rows with a title, a buy date and an optional
 * running-days box, recycling rows through a ViewHolder kept in each row's tag. Every row reports
 * as disabled, so the list treats none of them as clickable.
 */
package com.brinoren.sfs.tenant.module.mypage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.module.mypage.data.HistoryData;

import java.util.List;

public class MemberHistoryAdapter extends ArrayAdapter<HistoryData> {
    private LayoutInflater mLayoutInflater;

    /**
     * textViewResourceId goes only to ArrayAdapter; getView below inflates its own row layout.
     */
    public MemberHistoryAdapter(Context context, int textViewResourceId, List<HistoryData> objects) {
        super(context, textViewResourceId, objects);
        mLayoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;

        final HistoryData data = getItem(position);

        // A null convertView means a new row is needed. Otherwise the row is reused with the
        // holder from its tag, so every view below has to be set again on each call.
        if (convertView == null){
            // row 初回生成
            convertView = mLayoutInflater.inflate(R.layout.list_member_history_list, null);
            // ViewHolder 作成
            viewHolder = new ViewHolder();

            // ViewHolder に各種 Viewをセット
            viewHolder.textViewTitle = (TextView)convertView.findViewById(R.id.memberHistoryTitle);
            viewHolder.textViewDate  = (TextView)convertView.findViewById(R.id.memberHistoryBuyDate);

            viewHolder.linearLayoutRunningDays = (LinearLayout)convertView.findViewById(R.id.memberHistoryRunningDaysContainer);
            viewHolder.textViewRunningDays     = (TextView)convertView.findViewById(R.id.memberHistoryRunningDays);

            // ViewHolder を convertView に登録
            convertView.setTag(viewHolder);
        } else {
            // ViewHolder の再利用
            viewHolder = (ViewHolder)convertView.getTag();
        }
        // ViewHolder から各 TextView を取り出してテキストを設定
        viewHolder.textViewTitle.setText(data.getTitle());
        viewHolder.textViewDate.setText(data.getBuyDate());

        // INVISIBLE rather than GONE keeps the box's space, so rows with and without running days
        // line up. A reused row keeps its old running-days text, but it stays hidden.
        if(data.getRunning_days() != null){
            viewHolder.textViewRunningDays.setText(data.getRunning_days());
            viewHolder.linearLayoutRunningDays.setVisibility(View.VISIBLE);
        }else{
            viewHolder.linearLayoutRunningDays.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }

    @Override
    public boolean isEnabled(int position) {
        // Returns false for every position.
        return false;
    }

    static class ViewHolder {
        public TextView textViewTitle;
        public TextView textViewDate;
        public LinearLayout linearLayoutRunningDays;
        public TextView textViewRunningDays;
    }
}
