/*
 * Configures the activity's platform ActionBar to show a custom logo-and-title layout, and sets
 * its title, logo and home indicator. It also asks the server whether other modules have new
 * content, so the home icon can show an update badge. setDefault or setDefaultNoIndicator must run
 * first, because the title and logo setters look up views inside the custom view they install.
 * checkLatestContentsUpdate runs an asynchronous task whose listener compares server timestamps
 * with stored ones, records the server values as temporary latest dates, and then picks the plain
 * or badged side-menu drawable through setHomeAsUpIndicator.
 */
package com.brinoren.sfs.tenant.common.helper;

import android.app.ActionBar;
import android.app.Activity;
import android.os.AsyncTask;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brinoren.sfs.common.core.Preference;
import com.brinoren.sfs.common.core.Property;
import com.brinoren.sfs.libapi.bean.request.LatestContentsUpdateRequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.LatestContentsUpdateResponseBean;
import com.brinoren.sfs.libapi.task.LatestContentsUpdateTask;
import com.brinoren.sfs.libapi.task.listener.LatestContentsUpdateTaskListener;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.common.ui.activity.BaseActivity;
import com.brinoren.sfs.tenant.module.SfsModuleManager;
import com.brinoren.sfs.tenant.module.SfsModuleSignature;
import com.brinoren.sfs.tenant.module.messagebox.SfsMessageBoxModule;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;

import timber.log.Timber;

public class ActionBarHelper {
	/**
	 * Returns without changes when the activity has no ActionBar, so later setters on the same
	 * activity must handle that case.
	 */
	public static void setDefault(Activity parent) {
		ActionBar actionBar = parent.getActionBar();
		if (actionBar == null) {
			return;
		}

		// ActionBarの設定をカスタムViewに変更
		actionBar.setDisplayShowTitleEnabled(false);
		// Hides the built-in title, logo and icon so only the custom layout shows, while keeping
		// the up button enabled.
		actionBar.setDisplayUseLogoEnabled(false);
		actionBar.setDisplayShowHomeEnabled(false);
		actionBar.setLogo(null);
		actionBar.setIcon(null);
		
		// ナビゲーションバーを表示
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setHomeButtonEnabled(true);
		
		// ActionBarを切り替え
		actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM, ActionBar.DISPLAY_SHOW_CUSTOM);

		// Installs the layout whose action_bar_title and action_bar_logo views the setters below
		// look up.
		actionBar.setCustomView(R.layout.actionbar_logo_title);
	}

	/**
	 * Same setup as setDefault, except that the home/up button is disabled.
	 */
	public static void setDefaultNoIndicator(Activity parent) {
		ActionBar actionBar = parent.getActionBar();
		if (actionBar == null) {
			return;
		}

		// ActionBarの設定をカスタムViewに変更
		actionBar.setDisplayShowTitleEnabled(false);
		actionBar.setDisplayUseLogoEnabled(false);
		actionBar.setDisplayShowHomeEnabled(false);
		actionBar.setLogo(null);
		actionBar.setIcon(null);

		// ナビゲーションバーを非表示
		actionBar.setDisplayHomeAsUpEnabled(false);
		actionBar.setHomeButtonEnabled(false);

		// ActionBarを切り替え
		actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM, ActionBar.DISPLAY_SHOW_CUSTOM);

		actionBar.setCustomView(R.layout.actionbar_logo_title);
	}

	/**
	 * This is the only setter that checks for a missing ActionBar; it sets the title text and
	 * makes it visible.
	 */
	public static void setTitle(Activity parent, String title, int logoResId) {
		ActionBar actionBar = parent.getActionBar();
		if (actionBar != null) {
			TextView titleText = (TextView) actionBar.getCustomView().findViewById(R.id.action_bar_title);
			titleText.setText(title);
			titleText.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Assumes a non-null ActionBar with the custom view already installed; otherwise a
	 * NullPointerException is thrown here.
	 */
	public static void setTitle(Activity parent, String title) {
		ActionBar actionBar = parent.getActionBar();
		TextView titleText = (TextView) actionBar.getCustomView().findViewById(R.id.action_bar_title);
		titleText.setText(title);
		titleText.setVisibility(View.VISIBLE);
	}

	/**
	 * Shows the logo image and has the same custom-view precondition as the title setter.
	 */
	public static void setLogo(Activity parent, int logoResId) {
		ActionBar actionBar = parent.getActionBar();
		ImageView logoImage = (ImageView) actionBar.getCustomView().findViewById(R.id.action_bar_logo);
		logoImage.setImageResource(logoResId);
		logoImage.setVisibility(View.VISIBLE);
	}

	/**
	 * Updates both views in one pass and makes each visible, even if it was hidden before.
	 */
	public static void setTitleAndLogo(Activity parent, String title, int logoResId) {
		ActionBar actionBar = parent.getActionBar();
		TextView titleText = (TextView) actionBar.getCustomView().findViewById(R.id.action_bar_title);
		ImageView logoImage = (ImageView) actionBar.getCustomView().findViewById(R.id.action_bar_logo);
		titleText.setText(title);
		titleText.setVisibility(View.VISIBLE);
		logoImage.setImageResource(logoResId);
		logoImage.setVisibility(View.VISIBLE);
	}

	@SuppressWarnings("deprecation")
	public static void setHomeAsUpIndicator(Activity activity, int drawableRes) {
		// The ActionBar must exist. Before KitKat, the home area is also switched on and given a
		// transparent logo and icon before the up button is enabled.
		ActionBar actionBar = activity.getActionBar();
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			actionBar.setHomeButtonEnabled(true);
			actionBar.setDisplayHomeAsUpEnabled(true);
		} else {
			actionBar.setDisplayUseLogoEnabled(true);
			actionBar.setDisplayShowHomeEnabled(true);
			actionBar.setLogo(R.drawable.icon_actionbar_logo_transparent_1dp);
			actionBar.setIcon(R.drawable.icon_actionbar_logo_transparent_1dp);
			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.setHomeButtonEnabled(true);
		}
		
		// From API 18 the platform sets the indicator directly. Earlier versions lack that method,
		// so the code finds the up ImageView by hand.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
			actionBar.setHomeAsUpIndicator(drawableRes);
		} else {
			// The home view's parent is expected to hold exactly two children, the home view and
			// the up indicator; the one whose id is not home is treated as the indicator. Any
			// other layout leaves the indicator unchanged.
			final View home = activity.findViewById(android.R.id.home);
			if (home != null) {
				final ViewGroup parent = (ViewGroup) home.getParent();
				final int childCount = parent.getChildCount();
				if (childCount == 2) {
					final View first = parent.getChildAt(0);
					final View second = parent.getChildAt(1);
					final View up = first.getId() == android.R.id.home ? second : first;
					if (up instanceof ImageView) {
						((ImageView) up).setImageResource(drawableRes);
					}
				}
			}
		}

	}
	
	// 最新更新チェック
	public static void checkLatestContentsUpdate(final BaseActivity activity, final SfsModuleSignature currentModuleSignature) {
		// Sends one request with a freshly constructed request bean. The result arrives through
		// the listener, which holds the activity and changes the home indicator only after the
		// task finishes.
		Timber.d("checkLatestContentsUpdate: %s", currentModuleSignature);
    	LatestContentsUpdateRequestBean reqBean = new LatestContentsUpdateRequestBean();
        LatestContentsUpdateTask task = new LatestContentsUpdateTask();
        task.setListener(new LatestContentsUpdateTaskListener() {
			@Override
			public void latestContentsUpdateOnResponse(LatestContentsUpdateResponseBean responseBean) {
				Timber.d("checkLatestContentsUpdate(): latestContentsUpdateOnResponse");
				// With null data nothing changes, so the indicator keeps whatever it showed
				// before.
				if(responseBean.getData() != null) {
			        boolean own = false;
			        boolean fct = false;
			        boolean movie = false;
			        boolean photo = false;
			        boolean music = false;
			        boolean live = false;
			        boolean messageBox = false;
			        
			        SfsModuleManager moduleManager = SfsModuleManager.getInstance();
		        	// Each block below runs only when its module is loaded and the server sent a
		        	// timestamp for it; photo and music also need their Property switch on. A
		        	// block saves the server value as the temporary latest date and sets its flag
		        	// when that value is newer than the stored latest date. For example, a server
		        	// value of 1200 against a stored 1000 sets the flag, while equal values do
		        	// not.
		        	if (moduleManager.isLoaded(SfsModuleSignature.FanFeed) && responseBean.getData().getFct() != null) {
		        		long contentUpdate = responseBean.getData().getFct();
		        		long latestUpdate = Preference.getLatestUpdateDateByModuleSignature(SfsModuleSignature.FanFeed.toString());
		            	Preference.setTemporaryLatestUpdateDateByModuleSignature(SfsModuleSignature.FanFeed.toString(), contentUpdate);
		            	
	        			fct = contentUpdate > latestUpdate;
		        	}
		        	
		        	if (moduleManager.isLoaded(SfsModuleSignature.Vod) && responseBean.getData().getMovie() != null) {
		        		long contentUpdate = responseBean.getData().getMovie();
		        		long latestUpdate = Preference.getLatestUpdateDateByModuleSignature(SfsModuleSignature.Vod.toString());
		            	Preference.setTemporaryLatestUpdateDateByModuleSignature(SfsModuleSignature.Vod.toString(), contentUpdate);
		            	
	        			movie = contentUpdate > latestUpdate;
		        	}
		        	
		        	if (moduleManager.isLoaded(SfsModuleSignature.PicsPackage) && responseBean.getData().getPhoto() != null &&
		        			Property.isShowPhoto()) {
		        		long contentUpdate = responseBean.getData().getPhoto();
		        		long latestUpdate = Preference.getLatestUpdateDateByModuleSignature(SfsModuleSignature.PicsPackage.toString());
		            	Preference.setTemporaryLatestUpdateDateByModuleSignature(SfsModuleSignature.PicsPackage.toString(), contentUpdate);
		            	
	        			photo = contentUpdate > latestUpdate;
		        	}
		        	
		        	if (moduleManager.isLoaded(SfsModuleSignature.Music) && responseBean.getData().getMusic() != null &&
		        			Property.isShowMusic()) {
		        		long contentUpdate = responseBean.getData().getMusic();
		        		long latestUpdate = Preference.getLatestUpdateDateByModuleSignature(SfsModuleSignature.Music.toString());
		            	Preference.setTemporaryLatestUpdateDateByModuleSignature(SfsModuleSignature.Music.toString(), contentUpdate);
		            	
	        			music = contentUpdate > latestUpdate;
		        	}
		        	
		        	if (moduleManager.isLoaded(SfsModuleSignature.Live) && responseBean.getData().getLive() != null) {
		        		long contentUpdate = responseBean.getData().getLive();
		        		long latestUpdate = Preference.getLatestUpdateDateByModuleSignature(SfsModuleSignature.Live.toString());
		            	Preference.setTemporaryLatestUpdateDateByModuleSignature(SfsModuleSignature.Live.toString(), contentUpdate);
		            	
	        			live = contentUpdate > latestUpdate;
		        	}

			        String messageBoxUrl = Property.getMessageBoxUrl();
		        	// The message box also needs a non-empty URL, and its timestamp goes to the
		        	// module through setLatestDate instead of the temporary preference.
		        	if (moduleManager.isLoaded(SfsModuleSignature.MessageBox) && responseBean.getData().getShortmail() != null && 
		        			messageBoxUrl != null && !"".equals(messageBoxUrl)) {
		        		SfsMessageBoxModule messageBoxModule = (SfsMessageBoxModule) moduleManager.getModule(SfsModuleSignature.MessageBox);
		        		long contentUpdate = responseBean.getData().getShortmail();
		        		messageBoxModule.setLatestDate(contentUpdate);
		        		
		        		long latestUpdate = Preference.getLatestUpdateDateByModuleSignature(SfsModuleSignature.MessageBox.toString());
		            	
	        			messageBox = contentUpdate > latestUpdate;
		        	}
		        	
		        	// The badge reflects other modules only, so the current module's own flag is
		        	// left out. If the current module is Vod and only movie is newer, own stays
		        	// false; a signature not listed here also leaves own false.
		        	if (SfsModuleSignature.FanFeed.equals(currentModuleSignature)) {
		        		own = movie || photo || music || live || messageBox;
		        	} else if(SfsModuleSignature.Vod.equals(currentModuleSignature)) {
		        		own = fct || photo || music || live || messageBox;
		        	} else if(SfsModuleSignature.PicsPackage.equals(currentModuleSignature)) {
		        		own = fct || movie || music || live || messageBox;
		        	} else if(SfsModuleSignature.Music.equals(currentModuleSignature)) {
		        		own = fct || movie || photo || live || messageBox;
		        	} else if(SfsModuleSignature.Live.equals(currentModuleSignature)) {
		        		own = fct || movie || photo || music || messageBox;
		        	} else if(SfsModuleSignature.MessageBox.equals(currentModuleSignature)) {
		        		own = fct || movie || photo || music || live;
		        	}
		        	
        			Timber.d("checkLatestContentsUpdate: resValues: %s, %s, %s, %s, %s, %s",
        					responseBean.getData().getFct(),
        					responseBean.getData().getMovie(),
        					responseBean.getData().getPhoto(),
        					responseBean.getData().getMusic(),
        					responseBean.getData().getLive(),
        					responseBean.getData().getShortmail());
					Timber.d("checkLatestContentsUpdate: own=%s, " +
								"fct=%s, movie=%s, photo=%s, music=%s, live=%s, messageBox=%s",
							own,
							fct,
							movie,
							photo,
							music,
							live,
							messageBox);
			        
		        	// own chooses between the badged and the plain side-menu drawable.
		        	if (own) {
						ActionBarHelper.setHomeAsUpIndicator(activity, R.drawable.icon_actionbar_sidemenu_update);
		        	} else {
						ActionBarHelper.setHomeAsUpIndicator(activity, R.drawable.icon_actionbar_sidemenu);
		        	}
		        }
			}

			@Override
			public void latestContentsUpdateOnMentenance(BaseResponseBean responseBean) {
				// Maintenance and errors both fall back to the plain side-menu icon, which clears
				// any earlier badge.
				Timber.d("checkLatestContentsUpdate(): latestContentsUpdateOnMentenance");
				ActionBarHelper.setHomeAsUpIndicator(activity, R.drawable.icon_actionbar_sidemenu);
			}

			@Override
			public void latestContentsUpdateOnException(Exception e) {
				Timber.e(e, "checkLatestContentsUpdate(): latestContentsUpdateOnException");
				ActionBarHelper.setHomeAsUpIndicator(activity, R.drawable.icon_actionbar_sidemenu);
			}
        });
        LatestContentsUpdateRequestBean[] reqBeans = {reqBean};
        // A task that is an AsyncTask runs through the New Relic instrumentation helper; any other
        // task runs directly.
        if (!(task instanceof AsyncTask)) {
            task.execute(reqBeans);
        } else {
            AsyncTaskInstrumentation.execute((AsyncTask) task, reqBeans);
        }
    }
}
