/*
 * Wraps BaseAdapter so that a list can show a loading row after its data while more data is
 * expected. Subclasses supply the data rows through getCountInner, getItemInner and getViewInner.
 * This class adds one extra row at the end whenever setExistNextData(true) is in effect, and
 * routes each position either to the subclass or to that progress row.
 */
package com.brinoren.sfs.tenant.module.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;

import com.brinoren.sfs.tenant.R;

/**
 * リストView構築時、次のデータを取得する間
 * ローダーを表示する場合は
 * BaseAdapterの代わりにこのクラスを使う
 */
public abstract class ModuleBaseAdapter extends BaseAdapter {
    /**
     * While true, one progress row follows the data rows. It is false until setExistNextData is
     * called.
     */
    private boolean existNextData;
    private Context context;
    private LayoutInflater inflaterBase;
    private ProgressBar progressBar;

    public ModuleBaseAdapter(Context context){
        this.context = context;
        this.inflaterBase = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * データリストの終端に続きのデータがあるかを設定する
     *
     * <p>
     *     trueをセットすることで、データリストの最後に
     *     プログレスバーの行が追加される
     * </p>
     * @param existNextData
     */
    public void setExistNextData(boolean existNextData){
        this.existNextData = existNextData;
    };

    public abstract int getCountInner(); //データ数を返す

    @Override
    public int getCount() {
        // 続きのデータが存在する間はデータの最後にプログレスバーを配置する
        if ( existNextData ) {
            // With 20 data rows and more data expected, the list reports 21 rows. Position 20 is
            // the progress row.
            return getCountInner() + 1;
        } else {
            return getCountInner();
        }
    }

    @Override
    public Object getItem(int position) {
        // With 20 data rows, position 20 returns null here instead of asking the subclass for a
        // 21st item.
        if ( existNextData && position >= getCountInner()) {
            // プログレスバーの位置ではnullを返す
            return null;
        } else {
            return getItemInner(position);
        }
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    public abstract Object getItemInner(int position);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // 再利用される可能性のあるconvertViewがプログレスバーの場合は再利用しないので
        // convertView は null にする
        if (convertView != null && convertView.getId() == R.id.common_list_progress_area) {
            convertView = null;
        }

        if ( existNextData ) {
            // The position equal to the data count is the progress row. It is inflated fresh on
            // every call and is never recycled into a data row.
            if ( position == getCountInner() ) {
                // 続きのデータが存在する間はデータの最後にプログレスバーを配置する
                return inflaterBase.inflate(R.layout.list_row_module_base_list_progress, parent, false);
            } else {
                return getViewInner(position, convertView, parent);
            }
        } else {
            return getViewInner(position, convertView, parent);
        }
    }

    public abstract View getViewInner(int position, View convertView, ViewGroup parent);


}
