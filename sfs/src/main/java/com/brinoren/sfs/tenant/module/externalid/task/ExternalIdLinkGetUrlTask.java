/*
 * Fetches the in-app subscription status in the background and reduces it to a three-way link
 * state, which onPostExecute turns into two booleans for the listener. The status is accepted only
 * when the head's result code is present and contains no "E". The data's binding flag then picks
 * the state, and when that flag is 0, mbtc separates unsubscribed users from subscribed ones. A
 * rejected status, an unmatched flag or a thrown exception all end in the error callback.
 */
package com.brinoren.sfs.tenant.module.externalid.task;

import android.os.AsyncTask;

import com.brinoren.sfs.libapi.bean.request.SubscriptionStatusInAppRequestBean;
import com.brinoren.sfs.libapi.bean.response.SubscriptionStatusInAppResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.tenant.module.externalid.task.listener.ExternalIdLinkGetUrlTaskListener;

public class ExternalIdLinkGetUrlTask extends AsyncTask<Object, Void, String>
{
	public static String		REDIRECT_URL		= "https://redirect.example/";

	private ExternalIdLinkGetUrlTaskListener	listener;
	private Exception			exception;

	public ExternalIdLinkGetUrlTask(ExternalIdLinkGetUrlTaskListener listener)
	{
		this.listener = listener;
	}

	@Override
	protected String doInBackground(Object... params)
	{
		try
		{
			//商品情報取得、更新
			SubscriptionStatusInAppRequestBean subscriptionStatusInAppRequestBean = new SubscriptionStatusInAppRequestBean();
			SubscriptionStatusInAppResponseBean subscriptionStatusInAppResponseBean = APIRequestHelper.fetchSubscriptionStatusInApp(subscriptionStatusInAppRequestBean);

			//エラー確認
			if(subscriptionStatusInAppResponseBean != null && subscriptionStatusInAppResponseBean.getHead() != null && subscriptionStatusInAppResponseBean.getHead().getResultCode() != null && !subscriptionStatusInAppResponseBean.getHead().getResultCode().contains("E"))
			{
				// Stays null when the binding flag is neither 0 nor 1, and that makes
				// onPostExecute report an error with a null exception.
				String returnValue = null;
				//externalidは紐づけ済みか
				if( subscriptionStatusInAppResponseBean.getData().getMbtc_externalid_binding() == 0 )
				{
					//サブスクリプション契約していないユーザーは未紐づけ
					if( subscriptionStatusInAppResponseBean.getData().getMbtc() == 0 )
					{
						returnValue = "0"; //未会員／未紐づけ
					}
					else
					{
						returnValue = "2"; //会員／未紐づけ
					}
				}
				else if( subscriptionStatusInAppResponseBean.getData().getMbtc_externalid_binding() == 1 )
				{
					returnValue = "1"; //紐づけ済み
				}
				return returnValue;
			}
		}
		catch (Exception e)
		{
			this.exception = e;
		}
		return null;
	}

	@Override
	protected void onPostExecute(String response)
	{
		if (listener != null)
		{
			// A null response covers both a rejected status and an unmatched binding flag, so the
			// error callback can receive a null exception.
			if (exception != null || response == null)
			{
				listener.ExternalIdLinkGetUrlTaskOnError(exception);
			}
			else
			{
				if( response.equals("0") )
				{
					listener.ExternalIdLinkGetUrlTaskOnResponse(false,false);
				}
				else if( response.equals("1") )
				{
					listener.ExternalIdLinkGetUrlTaskOnResponse(true,false);
				}
				else
				{
					listener.ExternalIdLinkGetUrlTaskOnResponse(false,true);
				}
			}
		}
	}
}
