/*
 * Base activity for tenant screens that wraps each lifecycle callback in a try/catch that prints
 * and swallows exceptions, and calls TenantApplication.InitializeByUIThread with itself on create.
 * Maintenance is shown either as a full-screen, non-cancelable image dialog when an image URL is
 * given, or as a MaintenanceDialog with a message; both are dismissed on pause. Error dialogs take
 * their message from an InvalidResponseBeanException's head message, or an empty string for any
 * other exception.
 */
package com.brinoren.sfs.tenant.app.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.android.volley.toolbox.NetworkImageView;
import com.brinoren.sfs.common.ui.dialog.ErrorDialog;
import com.brinoren.sfs.common.ui.dialog.MaintenanceDialog;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.exception.InvalidResponseBeanException;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.common.ui.activity.BaseActivity;

import timber.log.Timber;

public class TenantBaseActivity extends BaseActivity {

	private MaintenanceDialog maintenanceDialog = null;
	/**
	 * Only the latest image dialog is held; showing a new one first dismisses the old one.
	 */
	private Dialog imageDialog = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			TenantApplication.InitializeByUIThread(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		try {
			super.onPostCreate(savedInstanceState);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onRestart() {
		try {
			super.onRestart();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onStart() {
		try {
			super.onStart();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onResume() {
		try {
			super.onResume();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onPostResume() {
		try {
			super.onPostResume();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onPause() {
		try {
			super.onPause();
			// The fields are not cleared, so every later pause calls dismiss again on the same
			// dialog objects.
			if (maintenanceDialog != null) {
				maintenanceDialog.dismiss();
			}
			if (imageDialog != null) {
				imageDialog.dismiss();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onStop() {
		try {
			super.onStop();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onDestroy() {
		try {
			super.onDestroy();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void showMaintain(BaseResponseBean bean) {
		// Uses the response head message with no listener and no image; bean and its head must be
		// non-null.
		showMaintain(bean.getHead().getMessage(), null);
	}

	protected void showMaintain(String message) {
		showMaintain(message, null);
	}

	protected void showMaintain(String message, MaintenanceDialog.OnButtonClickListener listener) {
		showMaintain(message, listener, null);
	}

	protected void showMaintain(String message, MaintenanceDialog.OnButtonClickListener listener, String imageUrl) {
		try {
			Timber.d(" ---------------- TenantBaseActivity : START ");
			// Any URL of one or more characters selects the image dialog, and the message and
			// listener are then unused; null or "" selects the text dialog.
			if (imageUrl != null && imageUrl.length() >= 1) {
				if (imageDialog != null) {
					imageDialog.dismiss();
				}
				imageDialog = new Dialog(this);

				FrameLayout layout = new FrameLayout(this);
				layout.setBackgroundColor(getResources().getColor(R.color.BACKGROUND_MAIN));

				NetworkImageView imgView = new NetworkImageView(this);
				// The cast needs getApplication() to be a TenantApplication; a ClassCastException
				// here is not caught by the IllegalStateException handler below.
				imgView.setImageUrl(imageUrl, ((TenantApplication) getApplication()).getImageLoader());
				imgView.setScaleType(ImageView.ScaleType.CENTER_CROP);
				layout.addView(imgView);

				imageDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				// Back presses can't close it, so only code removes it: a later image showMaintain
				// or onPause.
				imageDialog.setCancelable(false);
				imageDialog.setContentView(layout);
				imageDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
				imageDialog.show();
			} else {
				// Any earlier maintenance dialog is replaced here without being dismissed.
				maintenanceDialog = new MaintenanceDialog();
				maintenanceDialog.setMessage(message);
				maintenanceDialog.setOnButtonClickListener(listener);
				maintenanceDialog.show(this);
			}
		} catch (IllegalStateException e) {
			Timber.e(e, "showMaintain");
		}
	}

	public void showError(Exception e) {
		showError(e, null);
	}

	public void showError(Exception e, ErrorDialog.OnButtonClickListener listener) {
		if (e instanceof InvalidResponseBeanException) {
			InvalidResponseBeanException ee = (InvalidResponseBeanException) e;
			showError((ee).getHeadMessage(), listener);
		} else {
			// Any exception other than InvalidResponseBeanException gets an empty message, not
			// e.getMessage().
			String message = "";
			showError(message, listener);
		}
	}

	protected void showError(String message, ErrorDialog.OnButtonClickListener listener) {
		try {
			ErrorDialog errorDialog = new ErrorDialog();
			errorDialog.setMessage(message);
			errorDialog.setOnButtonClickListener(listener);
			errorDialog.show(this);
		} catch (IllegalStateException e) {
			Timber.e(e, "showError");
		}
	}
}
