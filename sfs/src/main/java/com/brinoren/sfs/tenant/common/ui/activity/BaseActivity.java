/*
 * Base activity that routes its overridden lifecycle callbacks through one pattern. Each callback
 * calls the superclass, logs its own name under the subclass's simple class name, and, except for
 * onDestroy, re-checks whether the app is in the foreground. checkAppForground keeps the
 * foreground flag in TenantApplication in step and broadcasts only when that flag changes, so the
 * many callbacks produce one broadcast per transition. Callback exceptions are printed and
 * swallowed. The class also keeps at most one progress dialog and an optional side menu that the
 * home button toggles.
 */
package com.brinoren.sfs.tenant.common.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.widget.FrameLayout;

import com.brinoren.sfs.common.core.Environment;
import com.brinoren.sfs.common.core.Preference;
import com.brinoren.sfs.common.core.Property;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.common.broadcast.AppChangeImportanceBroadcast;
import com.brinoren.sfs.tenant.common.helper.RunningTaskInfoHelper;
import com.brinoren.sfs.tenant.common.helper.SideMenuHelper;
import com.brinoren.sfs.tenant.common.ui.view.SideMenu;

import jp.appAdForce.android.AdManager;
import jp.appAdForce.android.AnalyticsManager;

import timber.log.Timber;

public class BaseActivity extends Activity {

	/**
	 * Optional side menu set by subclasses through setSideMenu; while it is null, the home button
	 * finishes the activity instead.
	 */
	protected SideMenu sideMenu = null;
	/**
	 * Holds at most one dialog: showProgressDialog dismisses the current one before creating
	 * another, and hideProgressDialog resets this field to null.
	 */
	protected ProgressDialog progressDialog = null;

	@Override
	protected void onCreate( Bundle savedInstanceState ) {
		try {
			super.onCreate( savedInstanceState );
			TimberD( "onCreate()" );
			checkAppForground( this );

			// セキュリティのためフラッグをセット
			if (Property.getEnvironment() == Environment.PRODUCTION) {
				// FLAG_SECURE keeps the window out of screenshots and non-secure displays, and it
				// is added only in the production environment so other builds can still be
				// captured.
				getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	protected void onPostCreate( Bundle savedInstanceState ) {
		try {
			super.onPostCreate( savedInstanceState );
			TimberD( "onPostCreate()" );
			checkAppForground( this );
	        // This runs after super.onPostCreate, once the subclass's onCreate has finished, so
	        // the content view lookup sees the installed layout.
	        setWindowContentOverlayCompat();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Sets the theme's windowContentOverlay drawable as the foreground of the root content view.
	 * It does nothing if that view is not a FrameLayout, if the attribute does not resolve, or if
	 * it resolves to resource id 0, which means no drawable.
	 */
	@SuppressLint("NewApi")
	private void setWindowContentOverlayCompat() {
		// Get the content view
		View contentView = findViewById(android.R.id.content);
		
		// Make sure it's a FrameLayout as we changing its foreground
		if (contentView instanceof FrameLayout) {
			TypedValue tv = new TypedValue();
			
			// Get the windowContentOverlay value of the current theme
			if (getTheme().resolveAttribute(android.R.attr.windowContentOverlay, tv, true)) {
				// If it's a valid resource, set it as the foreground drawable
				// for the content view
				if (tv.resourceId != 0) {
					((FrameLayout) contentView).setForeground(getDrawable(tv.resourceId));
				}
			}
		}
	}

	@Override
	protected void onRestart() {
		try {
			super.onRestart();
			TimberD( "onRestart()" );
			checkAppForground( this );
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onStart() {
		try {
			super.onStart();
			TimberD( "onStart()" );
			checkAppForground( this );
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onResume() {
		try {
			super.onResume();
			TimberD( "onResume()" );
			checkAppForground( this );
			
			// Re-engagement conversion and a session start are reported only for one tenant id,
			// and the launching intent is passed to the ad manager. A null tenant id throws on
			// equals, and the catch below swallows it, so neither report is sent.
			if (com.brinoren.sfs.libtenant.Property.getTenantId().equals("toei")) {
				AdManager adManager = new AdManager(this);
				adManager.sendReengagementConversion(getIntent());

				AnalyticsManager.sendStartSession (this);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onPostResume() {
		try {
			super.onPostResume();
			TimberD( "onPostResume()" );
			checkAppForground( this );
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onPause() {
		try {
			super.onPause();
			TimberD( "onPause()" );
			checkAppForground( this );
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onStop() {
		try {
			super.onStop();
			TimberD( "onStop()" );
			checkAppForground( this );
			// Closes any open side menu once the activity is no longer visible.
			SideMenuHelper.hideSideMenu( this );
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onDestroy() {
		try {
			// The dialog is dismissed before super.onDestroy so that it does not stay attached to
			// the window of a destroyed activity.
			hideProgressDialog();
			super.onDestroy();
			TimberD( "onDestroy()" );
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onUserLeaveHint() {
		try {
			super.onUserLeaveHint();
			TimberD( "onUserLeaveHint()" );
			checkAppForground( this );
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Example: the stored flag is true and the helper now reports false, so the flag becomes false
	 * and one background broadcast is sent. A later call that also reads false returns at the
	 * equality check and sends nothing.
	 */
	public void checkAppForground( Context context ) {
		boolean isForeground = RunningTaskInfoHelper.isAppForground();
		if (TenantApplication.isAppForeground() == isForeground)
			return;
		
		if (isForeground == true) {
			TenantApplication.setIsAppForeground( true );
			AppChangeImportanceBroadcast.SendIntent( context, AppChangeImportanceBroadcast.EXTRA_DATA_TO_APP_FOREGROUND );
		} else {
			TenantApplication.setIsAppForeground( false );
			AppChangeImportanceBroadcast.SendIntent( context, AppChangeImportanceBroadcast.EXTRA_DATA_TO_APP_BACKGROUND );
		}
	}
	
	public SideMenu getSideMenu() {
		return sideMenu;
	}
	
	public void setSideMenu( SideMenu sideMenu ) {
		this.sideMenu = sideMenu;
	}
	
	public void showProgressDialog( String message ) {
		showProgressDialog( message, null );
	}
	
	/**
	 * A failure while dismissing the old dialog is logged, and a new dialog is still built. With a
	 * listener, the dialog can be cancelled by back but not by touching outside, and the listener
	 * runs on cancel. Without a listener, the user cannot cancel it.
	 */
	public void showProgressDialog( String message, DialogInterface.OnCancelListener cancelListener ) { 
		try {
			if (null != progressDialog) {
				progressDialog.dismiss();
				progressDialog = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
			TimberDEx( e, e.getMessage() );
		}
		
		this.progressDialog = new ProgressDialog( this );
		progressDialog.setMessage(message);
		progressDialog.setProgressStyle( ProgressDialog.STYLE_SPINNER );
		if (cancelListener == null) {
			progressDialog.setCancelable( false );
		} else {
			progressDialog.setCancelable( true );
			progressDialog.setCanceledOnTouchOutside( false );
			progressDialog.setOnCancelListener( cancelListener );
		}
		progressDialog.show();
	}
	
	/**
	 * Returns at once when no dialog exists, so onDestroy and callers may invoke it repeatedly.
	 */
	public void hideProgressDialog() {
		try {
			if (null == progressDialog)
				return;
			progressDialog.dismiss();
			progressDialog = null;
		} catch (Exception e) {
			e.printStackTrace();
			TimberDEx( e, e.getMessage() );
		}
	}

	@Override
	public boolean onOptionsItemSelected( MenuItem item ) {
		try {
			// Home toggles the side menu when one is set and otherwise finishes the activity, and
			// both paths consume the event. Other items, or an exception thrown here, fall through
			// to the superclass.
			if (item.getItemId() == android.R.id.home) {
				if (sideMenu != null)
					sideMenu.toggle();
				else
					finish();
				
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
			TimberDEx( e, e.getMessage() );
		}
		
		return super.onOptionsItemSelected( item );
	}
	
	/**
	 * Timber.tag applies only to the next log call, so it is set right before each message to
	 * label it with the concrete subclass name.
	 */
	private void TimberD( String message, Object... args ) {
		Timber.tag(getClass().getSimpleName());
		Timber.d( message, args );
	}

	private void TimberDEx( Throwable t, String message, Object... args ) {
		Timber.tag(getClass().getSimpleName());
		Timber.d( t, message, args );
	}
    
	/**
	 * Reads the cookie string that CookieManager holds for a fixed page URL and stores the
	 * top-sessionkey value in preferences. A null cookie string clears the stored key, while an
	 * empty string leaves it unchanged.
	 */
	private void saveAuctionCookie() {
		CookieManager cookie_manager = CookieManager.getInstance();

		String cookies = cookie_manager.getCookie("http://auction.shop.example/top-stg/index.php");

		if (cookies == null || cookies.isEmpty()) 	{
			// 保存されたクッキーを消す
			if (cookies == null) {
				Preference.setPrefAuctionTopSessionKey( null );
			}
			return;
		}
		
		// Cookies arrive as "name=value; name=value". Each pair is split on '=', and the last
		// non-empty top-sessionkey value wins. Example: "a=1; top-sessionkey=xyz" stores xyz.
		String[] cookieArray = cookies.split("; ");
		if (cookieArray == null && cookieArray.length < 1)
			return;
		
		for (String cookie : cookieArray) {		
			String[] kv = cookie.split("=");
			if (kv[0].equals("top-sessionkey") && kv[1] != null && !kv[1].isEmpty()) {
				Preference.setPrefAuctionTopSessionKey( kv[1] );
			}
		}
	}
}
