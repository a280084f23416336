/*
 * Runs two API calls on a background thread, first the in-app subscription status and then the
 * member certificate, and hands the outcome to the listener on the UI thread. The membership id
 * comes back only when the status call succeeds with mbtc equal to 1 and the certificate carries
 * an id. Any failed check yields 0. A thrown exception is kept in a field so that onPostExecute
 * reports an error instead of a response.
 */
package com.brinoren.sfs.tenant.module.contact.task;

import android.os.AsyncTask;

import com.brinoren.sfs.libapi.bean.request.MemberCertRequestBean;
import com.brinoren.sfs.libapi.bean.request.SubscriptionStatusInAppRequestBean;
import com.brinoren.sfs.libapi.bean.response.MemberCertResponseBean;
import com.brinoren.sfs.libapi.bean.response.SubscriptionStatusInAppResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.tenant.module.contact.task.listener.MessageBoxTaskListener;

public class MessageBoxTask extends AsyncTask<Object, Void, Integer>
{
	private MessageBoxTaskListener listener;
	/**
	 * Set only by the catch in doInBackground; a non-null value sends onPostExecute down the error
	 * path.
	 */
	private Exception exception;

	public MessageBoxTask(MessageBoxTaskListener listener)
	{
		this.listener = listener;
	}

	@Override
	protected Integer doInBackground(Object... params)
	{
		try
		{

			//商品情報取得、更新

			SubscriptionStatusInAppRequestBean subscriptionStatusInAppRequestBean = new SubscriptionStatusInAppRequestBean();
			SubscriptionStatusInAppResponseBean subscriptionStatusInAppResponseBean = APIRequestHelper.fetchSubscriptionStatusInApp(subscriptionStatusInAppRequestBean);

			//エラー確認
			if (subscriptionStatusInAppResponseBean.isError() ||
					subscriptionStatusInAppResponseBean.getData() == null ||
					subscriptionStatusInAppResponseBean.getData().getMbtc() == null ||
					subscriptionStatusInAppResponseBean.getData().getMbtc() != 1){
				//処理が取れないので終了
				return 0;
			}

			//会員証取得
			MemberCertRequestBean memberCertRequestBean = new MemberCertRequestBean();
			MemberCertResponseBean memberCertBean = APIRequestHelper.fetchMemberCert(memberCertRequestBean);


			//エラー確認
			if (memberCertBean.isError() ||
					memberCertBean.getData() == null ||
					memberCertBean.getData().getMembership_id() == null){
				//処理が取れないので終了
				return 0;
			}else{
				return memberCertBean.getData().getMembership_id();
			}

		}
		catch (Exception e)
		{
			this.exception = e;
		}
		// Reached only after an exception is caught, so the listener gets that exception and never
		// sees this null.
		return null;
	}

	@Override
	protected void onPostExecute(Integer response)
	{
		if (listener != null)
		{
			if (exception != null)
				listener.MessageBoxTaskOnError(exception);
			else
				listener.MessageBoxTaskOnResponse(response);
		}
	}
}
