/*
 * Starts a member certification request and passes its outcome on to the caller.
 * executeGetMemberCert builds an empty request, registers this object as the task's listener and
 * runs the task, which then calls back one of the three listener methods. A successful response is
 * cached for getMembershipId and passed to the LiveTaskInterface. An exception is passed on as
 * null, and a maintenance reply only shows a short toast.
 */
package com.brinoren.sfs.tenant.module.live.listener;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.brinoren.sfs.libapi.bean.request.MemberCertRequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.MemberCertResponseBean;
import com.brinoren.sfs.libapi.exception.InvalidResponseBeanException;
import com.brinoren.sfs.libapi.task.MemberCertTask;
import com.brinoren.sfs.libapi.task.listener.MemberCertTaskListener;
import com.brinoren.sfs.tenant.R;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;

public class LiveRequestListener implements MemberCertTaskListener {

	private Context context;
	private LiveTaskInterface liveTaskInterface;

	/**
	 * Holds the last successful response. It stays null until memberCertOnResponse runs and is not
	 * cleared by a later exception.
	 */
	private MemberCertResponseBean memberCertResponseBean;

	public LiveRequestListener(Context context, LiveTaskInterface liveTaskInterface) {
		this.context = context;
		this.liveTaskInterface = liveTaskInterface;
	}

	public void executeGetMemberCert() {
		MemberCertRequestBean mcrb = new MemberCertRequestBean();
		MemberCertTask mct = new MemberCertTask();
		mct.setListener(this);
		MemberCertRequestBean[] mcrbs = {mcrb};
		// An AsyncTask is started through the instrumentation wrapper, anything else through its
		// own execute; both receive the one-element request array.
		if (!(mct instanceof AsyncTask)) {
			mct.execute(mcrbs);
		} else {
			AsyncTaskInstrumentation.execute((AsyncTask) mct, mcrbs);
		}
	}

	private void showError(Exception e) {
		if(e instanceof InvalidResponseBeanException){
			Toast.makeText(context, ((InvalidResponseBeanException) e).getHeadMessage(),
					Toast.LENGTH_SHORT).show();
		}else{
			Toast.makeText(context, context.getResources().getString(R.string.dialog_error_message),
					Toast.LENGTH_SHORT).show();
		}
	}

	private void showMaintenance(BaseResponseBean bean) {
		Toast.makeText(context, bean.getHead().getMessage(), Toast.LENGTH_SHORT).show();
	}

	@Override
	public void memberCertOnResponse(MemberCertResponseBean responseBean) {
		memberCertResponseBean = responseBean;
		if(liveTaskInterface != null) {
			liveTaskInterface.memberCertOnResponseListener(responseBean);
		}
	}

	@Override
	public void memberCertOnException(Exception e) {
		if(liveTaskInterface != null) {
			liveTaskInterface.memberCertOnResponseListener(null);
		}
	}

	@Override
	public void memberCertOnMentenance(BaseResponseBean responseBean) {
		showMaintenance(responseBean);
	}

	public MemberCertResponseBean getMemberCertTaskResponseBean() {
		return memberCertResponseBean;
	}

	/**
	 * 会員IDを取得
	 *
	 * @return membership_id
	 */
	public Integer getMembershipId() {
		// Returns null both before any successful response and when the response carries no data
		// block.
		if (memberCertResponseBean == null || memberCertResponseBean.getData() == null) {
			return null;
		}
		return memberCertResponseBean.getData().getMembership_id();
	}

}
