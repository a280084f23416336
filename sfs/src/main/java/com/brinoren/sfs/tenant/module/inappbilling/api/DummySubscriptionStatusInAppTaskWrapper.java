/*
 * Stands in for the real subscription-status request. After a fixed 1.5 second pause it builds a
 * response locally from resource flags and a static switch, with no parent request and no cache.
 * The exception flag takes precedence over the maintenance flag, and the maintenance flag over the
 * subscription switch. onPostExecute routes the result to the listener's exception, maintenance or
 * response callback.
 */
package com.brinoren.sfs.tenant.module.inappbilling.api;

import android.content.Context;

import com.brinoren.sfs.libapi.bean.request.SubscriptionStatusInAppRequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.SubscriptionStatusInAppResponseBean;
import com.brinoren.sfs.libapi.task.listener.SubscriptionStatusInAppTaskListener;
import com.brinoren.sfs.tenant.R;

import timber.log.Timber;

/**
 * Dummy implementation of SubscriptionStatusInAppTaskWrapper.
 * ダミー
 */
public class DummySubscriptionStatusInAppTaskWrapper extends SubscriptionStatusInAppTaskWrapper {

	/**
	 * Static, so setDummyResultHasSubscription affects every instance, including tasks already
	 * created but not yet run.
	 */
	private static boolean dummyResultHasSubscription = false;
	
	private SubscriptionStatusInAppTaskListener _listener;
	private Exception _exception;
	
	public DummySubscriptionStatusInAppTaskWrapper(Context context) {
		// The -1 cache interval has no effect because doInBackground is overridden and never
		// reaches the parent's caching logic.
		super(context, -1);
	}
	
	public static void setDummyResultHasSubscription(boolean hasSubscription) {
		dummyResultHasSubscription = hasSubscription;
	}

	@Override
	protected SubscriptionStatusInAppResponseBean doInBackground(SubscriptionStatusInAppRequestBean... args) {
		notifyOnCheckSubscriptionStarted();

		try {
			Thread.sleep(1500);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}

		SubscriptionStatusInAppResponseBean data = new SubscriptionStatusInAppResponseBean();
		data.setHead(new BaseResponseBean.HeadAttr());
		data.setData(new SubscriptionStatusInAppResponseBean.DataAttr());

		// The exception is kept for onPostExecute and null is returned before
		// notifyOnCheckSubscriptionFinished, so only the started notification is posted on this
		// path.
		if (context.getResources().getBoolean(R.bool.iab_dummy_check_subscription_exception_result)) {
			_exception = new Exception("DummySubscriptionStatusInAppTask: dummy exception");
			return null;
		} else {
			if (context.getResources().getBoolean(R.bool.iab_dummy_check_subscription_maintenance_result)) {
				// Maintenance is signaled only through the header message, and the data attribute
				// keeps its empty default.
				data.getHead().setMessage(context.getResources().getString(R.string.dummy_text_maintenance));
			} else {
				if (dummyResultHasSubscription) {
					Timber.d("user has subscription.");

					SubscriptionStatusInAppResponseBean.DataAttr dataAttr = new SubscriptionStatusInAppResponseBean.DataAttr();
					// Mbtc is set to 1 when the static switch is on and to 0 when it is off.
					dataAttr.setMbtc(1);
					data.setData(dataAttr);
				} else {
					Timber.d("user does not has subscription.");

					SubscriptionStatusInAppResponseBean.DataAttr dataAttr = new SubscriptionStatusInAppResponseBean.DataAttr();
					dataAttr.setMbtc(0);
					data.setData(dataAttr);
				}
			}

			notifyOnCheckSubscriptionFinished();
			return data;
		}
	}
	
	@Override
	protected void onPostExecute(SubscriptionStatusInAppResponseBean responseBean) {
		// With no listener set, the result is discarded.
		if (_listener == null) {
			return;
		}

		if (context.getResources().getBoolean(R.bool.iab_dummy_check_subscription_exception_result)) {
			_listener.subscriptionStatusInAppOnException(_exception);
		} else {
			// isMemtenance on the response bean decides maintenance here, not the resource flag
			// read in doInBackground.
			if (responseBean.isMemtenance()) {
				_listener.subscriptionStatusInAppOnMentenance(responseBean);
			} else {
				_listener.subscriptionStatusInAppOnResponse(responseBean);
			}
		}
	}
	
	@Override
	public void setListener(SubscriptionStatusInAppTaskListener listener) {
		this._listener = listener;
	}
}
