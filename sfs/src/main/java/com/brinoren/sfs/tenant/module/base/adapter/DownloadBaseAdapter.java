/*
 * Base for download list adapters that need a service to look up download state. It reports no
 * rows, no items and no views until a subclass overrides those methods. It holds an IBinderService
 * that is handed in through setService.
 */
package com.brinoren.sfs.tenant.module.base.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.brinoren.sfs.tenant.module.base.service.IBinderService;

/**
 * DownloadListData用
 * <p>
 *     ダウンロード状態を確認するためのServiceのインスタンスを保持するAdapter
 * </P>
 */
public class DownloadBaseAdapter extends ModuleBaseAdapter {

    /**
     * Null until setService is called; subclasses read it when they need download state.
     */
    protected IBinderService service;

    public DownloadBaseAdapter(Context context){
        super(context);
    }

    @Override
    public int getCountInner() {
        return 0;
    }

    @Override
    public Object getItemInner(int position) {
        return null;
    }

    @Override
    public View getViewInner(int position, View convertView, ViewGroup parent) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Replaces the base implementation but returns the same fixed id, 0, for every row.
        return 0;
    }

    public void setService(IBinderService service){
        this.service = service;
    }
}
