/*
 * RecyclerView adapter that lists registered devices by id and registration date, with a delete
 * checkbox on each row that appears only in edit mode. Each row's check state is stored in the
 * checked field of its deviceListData rather than in the view, so it survives view recycling.
 * Tapping the checkbox, or tapping the row while editing, flips that field and then calls the
 * registered OnCheckboxClickListener. setItemData, setEditing and setAllCheck only change fields,
 * so the caller must refresh the adapter afterwards for the rows to redraw.
 */
package com.brinoren.sfs.tenant.module.setting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brinoren.sfs.libapi.bean.renewal.data.device;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.common.helper.DeviceHelper;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class SettingVodDownloadDeviceRecyclerAdapter extends RecyclerView.Adapter<SettingVodDownloadDeviceRecyclerAdapter.ViewHolder> {

    /**
     * The caller's list is stored by reference, so check toggles here change the caller's
     * deviceListData objects directly.
     */
    private List<deviceListData> deviceList = new ArrayList<deviceListData>();
    private OnCheckboxClickListener onCheckboxClickListener;
    private boolean isEditing = false;

    private Context mContext;

    public interface OnCheckboxClickListener {
        void onClick(View view);
    }

    public SettingVodDownloadDeviceRecyclerAdapter(Context context) {
        this.mContext = context;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public View mainView;

        public View checkboxLayout;
        public CheckBox deleteCheckBox;
        public TextView deviceIdTextView;
        public TextView deviceDateTextView;

        public ViewHolder(View v) {
            super(v);
            mainView = v;

            checkboxLayout = v.findViewById(R.id.delete_checkbox_layout);
            deleteCheckBox = (CheckBox) v.findViewById(R.id.delete_checkbox);
            deviceIdTextView = (TextView) v.findViewById(R.id.device_id);
            deviceDateTextView = (TextView) v.findViewById(R.id.device_registration_date);
        }
    }


    @Override
    public SettingVodDownloadDeviceRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(mContext).inflate(R.layout.list_row_module_setting_vod_download_device_list_item,parent,false);
        return new ViewHolder(mView);
    }

    //選択時の色処理とクリック処理
    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {

        try {
            // An empty or null list binds nothing; getItemCount then returns 0 in any case.
            if(deviceList==null || deviceList.size() < 1){
                return;
            }
            final deviceListData data = deviceList.get(position);
            final int dataIndex = position;

            viewHolder.deviceIdTextView.setText(data.getDevice_id());
            viewHolder.deviceDateTextView.setText(data.getRegist_date());

            // 現在の端末と同じデバイス名だったら赤字
            int color = R.color.COL_TIMELINE_TEXT_BODY;
            // A row whose device id equals this device's own id is drawn in wine red, and every
            // other row uses the body text colour.
            String deviceId = DeviceHelper.getDeviceId(mContext);
            if (data.getDevice_id().equals(deviceId)){
                color = R.color.COL_WINERED;
            }
            viewHolder.deviceIdTextView.setTextColor(mContext.getResources().getColor(color));
            viewHolder.deviceDateTextView.setTextColor(mContext.getResources().getColor(color));

            if (!isEditing){
                viewHolder.checkboxLayout.setVisibility(View.GONE);
            }else{
                viewHolder.checkboxLayout.setVisibility(View.VISIBLE);
            }

            // The checked state is set again on every bind, because a recycled holder still shows
            // the previous row's state.
            viewHolder.deleteCheckBox.setChecked(data.checked);
            // A click listener is used because, unlike a checked-change listener, it is not
            // triggered by the setChecked call above.
            viewHolder.deleteCheckBox.setOnClickListener(new View.OnClickListener(){
                public void onClick(View v){
                    onCheckChange((CheckBox)v, data, dataIndex);
                }
            });

            viewHolder.mainView.setOnClickListener(new View.OnClickListener(){
                public void onClick(View v){

                    // Outside edit mode a row tap does nothing.
                    if(isEditing){
                        onCheckChange(viewHolder.deleteCheckBox, data, dataIndex);
                    }
                }
            });
            

        } catch (Exception e) {
            Timber.e(e, "onBindViewHolder");
        }
    }

    /**
     * The new state is the negation of the stored flag. For example, if data.checked is false, the
     * checkbox and the list entry both become true and the listener is then called with the
     * checkbox. setOnCheckboxClickListener must be called before the first tap.
     */
    private void onCheckChange(CheckBox v, deviceListData data, int dataIndex){

        boolean checked = !data.checked;
        v.setChecked(checked);
        deviceList.get(dataIndex).checked = checked;
        onCheckboxClickListener.onClick(v);

    }

    @Override
    public int getItemCount() {
        return deviceList != null ? deviceList.size() : 0;
    }

    public void setOnCheckboxClickListener(OnCheckboxClickListener listener){
        this.onCheckboxClickListener = listener;
    }


    /**
     * Only the model flags change. The checkboxes show the new state the next time their rows are
     * bound.
     */
    public void setAllCheck(boolean checked){

        if(deviceList==null || deviceList.size() < 1){
            return;
        }

        for(int i=0; i<deviceList.size() ; i++){
            deviceList.get(i).checked = checked;
        }
    }

    public void setEditing(boolean isEditing){
        this.isEditing = isEditing;
    }

    public void setItemData(List<deviceListData> deviceList){
        this.deviceList = deviceList;
    }

    public List<deviceListData> getItemData(){
        return deviceList;
    }

    // ------------------ Child Model ---------------------


    public static class deviceListData extends device {

        public boolean checked;

        /**
         * Copies the db id, device id and registration date from a device and sets the initial
         * check state.
         */
        public deviceListData(device device, boolean checkedIn){

            this.setDb_id(device.getDb_id());
            this.setDevice_id(device.getDevice_id());
            this.setRegist_date(device.getRegist_date());

            this.checked = checkedIn;
        }
    }

}
