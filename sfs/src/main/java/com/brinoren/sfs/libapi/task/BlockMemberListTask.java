/*
 * Fetches the block-member list on a background thread and reports to a listener on the UI thread.
 * The outcome goes to one of three capitalised callbacks: exception when the fetch threw,
 * maintenance when the response says so, response otherwise.
 */
package com.brinoren.sfs.libapi.task;

import android.os.AsyncTask;

import com.brinoren.sfs.libapi.bean.request.BlockMemberListRequestBean;
import com.brinoren.sfs.libapi.bean.response.BlockMemberListResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.BlockMemberListTaskListener;

public class BlockMemberListTask extends AsyncTask<BlockMemberListRequestBean, Void, BlockMemberListResponseBean> {
    private BlockMemberListTaskListener _listener;
    /**
     * Holds whatever the fetch threw, so that a failure reaches the listener instead of ending the
     * worker.
     */
    private Exception _exception;

    public void setListener(BlockMemberListTaskListener listener) {
        _listener = listener;
    }

    @Override
    protected BlockMemberListResponseBean doInBackground(BlockMemberListRequestBean... params) {
        try {
            return APIRequestHelper.fetchBlockMemberList(params[0]);
        } catch (Exception e) {
            _exception = e;
        }
        return null;
    }

    @Override
    protected void onPostExecute(BlockMemberListResponseBean result) {
        if (_listener == null) {
            return;
        }

        if (_exception == null) {
            // A fetch that succeeds still goes to the maintenance callback when the response is
            // flagged for maintenance.
            if (result.isMemtenance()) {
                _listener.BlockMemberListOnMaintenance(result);
            } else {
                _listener.BlockMemberListOnResponse(result);
            }
        } else {
            _listener.BlockMemberListOnException(_exception);
        }
    }

}
