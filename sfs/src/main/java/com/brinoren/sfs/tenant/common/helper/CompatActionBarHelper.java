/*
 * Sets up the AppCompat support action bar and marks the side-menu icon when other modules have
 * new content. setDefaultNoIndicator clears the standard title, logo, icon, up button and shadow,
 * then installs the custom logo/title layout. setTitle and setLogoAppCompat look up views inside
 * that custom layout, so they rely on it having been installed first. checkLatestContentsUpdate
 * sends a request whose listener receives, for each module, the server's latest update time. For
 * each loaded module the listener compares that time with the stored last-download time and sets
 * the home-as-up indicator from the outcome.
 */
package com.brinoren.sfs.tenant.common.helper;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.brinoren.sfs.common.core.Preference;
import com.brinoren.sfs.libapi.bean.request.LatestContentsUpdateRequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.LatestContentsUpdateResponseBean;
import com.brinoren.sfs.libapi.task.LatestContentsUpdateTask;
import com.brinoren.sfs.libapi.task.listener.LatestContentsUpdateTaskListener;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.common.ui.activity.BaseCompatActivity;
import com.brinoren.sfs.tenant.module.SfsModuleManager;
import com.brinoren.sfs.tenant.module.SfsModuleSignature;

import timber.log.Timber;

/**
 * AppCompatActivity用 画面ActionBarのヘルパー
 */
public class CompatActionBarHelper extends ActionBarHelper {

	/**
	 * デフォルトの設定でセット(root画面用)
	 * @param activity 画面Activity
	 */
	public static void setDefaultNoIndicator(AppCompatActivity activity) {
		ActionBar actionBar = activity.getSupportActionBar();
		// When the activity has no support action bar, the method changes nothing.
		if (actionBar != null) {
			// ロゴとアイコンの表示変更
			actionBar.setDisplayShowTitleEnabled(false);
			// Every built-in element is switched off so that only the custom view set below is
			// shown in the bar.
			actionBar.setDisplayUseLogoEnabled(false);
			actionBar.setDisplayShowHomeEnabled(false);
			actionBar.setLogo(null);
			actionBar.setIcon(null);
			actionBar.setDisplayHomeAsUpEnabled(false);
			actionBar.setHomeButtonEnabled(false);

			// 影削除
			actionBar.setElevation(0);

			// カスタムレイアウトの表示
			actionBar.setDisplayOptions(
					ActionBar.DISPLAY_SHOW_CUSTOM, ActionBar.DISPLAY_SHOW_CUSTOM);
			// The inflated layout must contain the action_bar_title and action_bar_logo views that
			// the other two setters look up.
			actionBar.setCustomView(R.layout.actionbar_logo_title);
		}
	}

	/**
	 * タイトルを設定します
	 * @param activity 画面Activity
	 * @param title タイトル文字列
	 * @param menuResId メニュー設定リソースID
	 */
	public static void setTitle(AppCompatActivity activity, String title, int menuResId) {
		ActionBar actionBar = activity.getSupportActionBar();
		if (actionBar != null) {
			// Needs a custom view holding action_bar_title, normally installed by
			// setDefaultNoIndicator; the view is made visible here whatever its state in the
			// layout.
			TextView textView = actionBar.getCustomView().findViewById(R.id.action_bar_title);
			textView.setText(title);
			textView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * ロゴ(画面固定)を設定します
	 * @param activity 画面Activity
	 * @param logoResId ロゴresourceId
	 */
	public static void setLogoAppCompat(AppCompatActivity activity, int logoResId) {
		ActionBar actionBar = activity.getSupportActionBar();
		// There is no null check on the action bar here, so the activity must have a support
		// action bar whose custom view contains action_bar_logo.
		ImageView imageView = actionBar.getCustomView().findViewById(R.id.action_bar_logo);
		imageView.setImageResource(logoResId);
		imageView.setVisibility(View.VISIBLE);
	}

	/**
	 * 最新アップデート有無を確認します
	 * @param activity 画面Activity
	 * @param currentModuleSignature 現在のモジュール構造
	 */
	public static void checkLatestContentsUpdate(final BaseCompatActivity activity,
			final SfsModuleSignature currentModuleSignature) {
		Timber.d("For AppCompatActivity checkLatestContentsUpdate: %s", currentModuleSignature);

		// No request fields are set here.
		LatestContentsUpdateRequestBean requestBean = new LatestContentsUpdateRequestBean();
		LatestContentsUpdateTask task = new LatestContentsUpdateTask();
		// All handling of the result happens in these callbacks, which run once the task started
		// at the end of the method reports back.
		task.setListener(new LatestContentsUpdateTaskListener() {
			@Override
			public void latestContentsUpdateOnResponse(LatestContentsUpdateResponseBean responseBean) {
				Timber.d("checkLatestContentsUpdate(): latestContentsUpdateOnResponse");
				// When the response has no data, the indicator is left as it was.
				if (responseBean.getData() != null) {
					SfsModuleManager manager = SfsModuleManager.getInstance();
					// Times start at 0 and flags at false, so a module that is not loaded, or
					// whose time is absent from the response, counts as not updated.
					long fctDateMillis, movieDateMillis, photoDateMillis, musicDateMillis, liveDateMillis, messageBoxDateMillis;
					fctDateMillis = movieDateMillis = photoDateMillis = musicDateMillis
							= liveDateMillis = messageBoxDateMillis = 0;

					boolean fctUpdate, movieUpdate, photoUpdate, musicUpdate, liveUpdate, messageBoxUpdate;
					fctUpdate = movieUpdate = photoUpdate = musicUpdate = liveUpdate = messageBoxUpdate = false;
					// 各モジュールの最終ダウンロード日(preferenceに保存しておいたもの)より、最終アップデート日が新しいかチェック
					if (manager.isLoaded(SfsModuleSignature.FanFeed) && responseBean.getData().getFct() != null) {
						fctDateMillis = responseBean.getData().getFct();
						long lastFctDateMillis = Preference.getLatestUpdateDateByModuleSignature(SfsModuleSignature.FanFeed.toString());
						// The received time is stored as a temporary value under the module's
						// signature name, separately from the last-download time read above.
						Preference.setTemporaryLatestUpdateDateByModuleSignature(
								SfsModuleSignature.FanFeed.toString(), fctDateMillis);
						// The comparison is strict: a received time of 1500 against a stored 1200
						// sets the flag, while a stored 1500 does not.
						fctUpdate = (fctDateMillis > lastFctDateMillis);
					}
					if (manager.isLoaded(SfsModuleSignature.Vod) && responseBean.getData().getMovie() != null) {
						movieDateMillis = responseBean.getData().getMovie();
						long lastMovieDateMillis = Preference.getLatestUpdateDateByModuleSignature(SfsModuleSignature.Vod.toString());
						Preference.setTemporaryLatestUpdateDateByModuleSignature(
								SfsModuleSignature.Vod.toString(), movieDateMillis);
						movieUpdate = (movieDateMillis > lastMovieDateMillis);
					}
					if (manager.isLoaded(SfsModuleSignature.PicsPackage) && responseBean.getData().getPhoto() != null) {
						photoDateMillis = responseBean.getData().getPhoto();
						long lastPhotoDateMillis = Preference.getLatestUpdateDateByModuleSignature(SfsModuleSignature.PicsPackage.toString());
						Preference.setTemporaryLatestUpdateDateByModuleSignature(
								SfsModuleSignature.PicsPackage.toString(), photoDateMillis);
						photoUpdate = (photoDateMillis > lastPhotoDateMillis);
					}
					if (manager.isLoaded(SfsModuleSignature.Music) && responseBean.getData().getMusic() != null) {
						musicDateMillis = responseBean.getData().getMusic();
						long lastMusicDateMillis = Preference.getLatestUpdateDateByModuleSignature(SfsModuleSignature.Music.toString());
						Preference.setTemporaryLatestUpdateDateByModuleSignature(
								SfsModuleSignature.Music.toString(), musicDateMillis);
						musicUpdate = (musicDateMillis > lastMusicDateMillis);
					}
					if (manager.isLoaded(SfsModuleSignature.Live) && responseBean.getData().getLive() != null) {
						liveDateMillis = responseBean.getData().getLive();
						long lastLiveDateMillis = Preference.getLatestUpdateDateByModuleSignature(SfsModuleSignature.Live.toString());
						Preference.setTemporaryLatestUpdateDateByModuleSignature(
								SfsModuleSignature.Live.toString(), liveDateMillis);
						liveUpdate = (liveDateMillis > lastLiveDateMillis);
					}
					// The message box is compared the same way, but unlike the other five modules
					// no temporary value is recorded for it here.
					if (manager.isLoaded(SfsModuleSignature.MessageBox) && responseBean.getData().getShortmail() != null) {
						messageBoxDateMillis = responseBean.getData().getShortmail();
						long lastMessageBoxDateMillis = Preference.getLatestUpdateDateByModuleSignature(SfsModuleSignature.MessageBox.toString());
						messageBoxUpdate = (messageBoxDateMillis > lastMessageBoxDateMillis);
					}

					// Each branch ORs every flag except the current module's own. With current
					// module Vod, only movieUpdate true gives false, while photoUpdate true gives
					// true. A signature matching none of the six, including null, leaves own
					// false.
					boolean own = false;
					// 現在のモジュール以外(自分自身以外)のモジュールの何かしらのアップデートがある場合に"own=true"とする
					// ---
					// FanFeedモジュールの場合
					if (SfsModuleSignature.FanFeed.equals(currentModuleSignature)) {
						own = movieUpdate || photoUpdate || musicUpdate || liveUpdate || messageBoxUpdate;
					// VODモジュールの場合
					} else if (SfsModuleSignature.Vod.equals(currentModuleSignature)) {
						own = fctUpdate || photoUpdate || musicUpdate || liveUpdate || messageBoxUpdate;
					// PicsPackageモジュールの場合
					} else if (SfsModuleSignature.PicsPackage.equals(currentModuleSignature)) {
						own = fctUpdate || movieUpdate || musicUpdate || liveUpdate || messageBoxUpdate;
					// MusicPackageモジュールの場合
					} else if (SfsModuleSignature.Music.equals(currentModuleSignature)) {
						own = fctUpdate || movieUpdate || photoUpdate || liveUpdate || messageBoxUpdate;
					// LiveEventモジュールの場合
					} else if (SfsModuleSignature.Live.equals(currentModuleSignature)) {
						own = fctUpdate || movieUpdate || photoUpdate || musicUpdate || messageBoxUpdate;
					// MessageBoxモジュールの場合
					} else if (SfsModuleSignature.MessageBox.equals(currentModuleSignature)) {
						own = fctUpdate || movieUpdate || photoUpdate || musicUpdate || liveUpdate;
					}
					// Logs the raw times from the response, including those ignored because their
					// module is not loaded.
					Timber.d("checkLatestContentsUpdate: resValues: %s, %s, %s, %s, %s, %s",
							responseBean.getData().getFct(), responseBean.getData().getMovie(),
							responseBean.getData().getPhoto(), responseBean.getData().getMusic(),
							responseBean.getData().getLive(), responseBean.getData().getShortmail());
					Timber.d("checkLatestContentsUpdate: own=%s, fct=%s, movie=%s, photo=%s, " +
							"music=%s, live=%s, messageBox=%s",
							own, fctUpdate, movieUpdate, photoUpdate, musicUpdate, liveUpdate, messageBoxUpdate);
					// Shows the update variant of the side-menu icon when another module has newer content.
					activity.getSupportActionBar().setHomeAsUpIndicator(own ? R.drawable.icon_actionbar_sidemenu_update : R.drawable.icon_actionbar_sidemenu);
				}
			}

			@Override
			public void latestContentsUpdateOnException(Exception exception) {
				Timber.e(exception, "checkLatestContentsUpdate(): latestContentsUpdateOnException");
				// On failure the plain icon is set, which replaces any update variant shown
				// earlier.
				activity.getSupportActionBar().setHomeAsUpIndicator(R.drawable.icon_actionbar_sidemenu);
			}

			@Override
			public void latestContentsUpdateOnMentenance(BaseResponseBean responseBean) {
				Timber.d("checkLatestContentsUpdate(): latestContentsUpdateOnMentenance");
				// A maintenance response likewise resets the indicator to the plain side-menu
				// icon.
				activity.getSupportActionBar().setHomeAsUpIndicator(R.drawable.icon_actionbar_sidemenu);
			}
		});
		// The indicator is changed only from the listener callbacks above, never directly by this
		// method.
		task.execute(requestBean);
	}
}
