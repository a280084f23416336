/*
 * Shows a book title, an episode title and the episode's hashtag list, all passed in through the
 * intent, inside the VOD story-info layout. The action bar logo is replaced by a close icon that
 * finishes the screen. getSubscriptionStatus receives a tapped toggle view and its tag item, and
 * checks the in-app subscription first. When the subscription flag is nonzero, it asks the server
 * to flip that tag's follow state. On success it flips the same entry in the adapter's data and
 * the toggle view, keeping screen and server in step.
 */
package com.brinoren.sfs.tenant.module.book.activity.renewal;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import com.brinoren.sfs.libapi.bean.renewal.data.hash_tag_info;
import com.brinoren.sfs.libapi.bean.request.renewal.SwitchTagFollowV2RequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.SubscriptionStatusInAppResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.SwitchTagFollowV2ResponseBean;
import com.brinoren.sfs.libapi.task.listener.SubscriptionStatusInAppTaskListener;
import com.brinoren.sfs.libapi.task.listener.renewal.SwitchTagFollowV2TaskListener;
import com.brinoren.sfs.libapi.task.renewal.SwitchTagFollowV2Task;
import com.brinoren.sfs.libcommon.util.BLog;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.common.helper.CompatActionBarHelper;
import com.brinoren.sfs.tenant.common.helper.ResourceHelper;
import com.brinoren.sfs.tenant.module.base.activity.ModuleBaseCompatActivity;
import com.brinoren.sfs.tenant.module.base.util.RenewalUtil;
import com.brinoren.sfs.tenant.module.fanfeed.renewal.adapter.TaglistAdapter;
import com.brinoren.sfs.tenant.module.inappbilling.helper.RequestHelper;
import com.brinoren.sfs.tenant.module.vod.widget.ToggleButton;

import java.text.SimpleDateFormat;
import java.util.List;

import timber.log.Timber;

public class BookEpisodeInfoActivity extends ModuleBaseCompatActivity {
	/*** 外部定数 ***************************************************************/

	/** ＩＮＴＥＮＴパラメータ 作品タイトル */
	public static final String INTENT_BOOK_TITLE = BookEpisodeInfoActivity.class.getSimpleName() + ".book_title";  //$NON-NLS-1$

	/** ＩＮＴＥＮＴパラメータ エピソードタイトル */
	public static final String INTENT_BOOK_EPISODE_TITLE = BookEpisodeInfoActivity.class.getSimpleName() + ".book_episode_title";  //$NON-NLS-1$

	/** ＩＮＴＥＮＴパラメータ タグ情報リスト */
	public static final String INTENT_TAG_LIST = BookEpisodeInfoActivity.class.getSimpleName() + ".tag_list";  //$NON-NLS-1$

	/*** フィールド *************************************************************/


	/** 作品タイトル */
	private String bookTitle;

	/** エピソードタイトル */
	private String bookEpisodeTitle;

	/** タグ情報リスト */
	private List<hash_tag_info> hashTagDataList;

	/** タグリスト */
	private ListView taglist = null;
	/** タグリスト用アダプタ */
	private TaglistAdapter taglistAdapter = null;

	/** ＳｉｍｐｌｅＤａｔｅＦｏｒｍａｔ 時間はHH:mm:ss.SSS */
	@SuppressLint("SimpleDateFormat")
	private SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss.SSS");  //$NON-NLS-1$


	/*** メソッド ****************************************************************/

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The whole setup sits in one try, so a failure at any step is logged and the screen keeps
		// whatever was set up before it.
		try {
			// 基底クラスの処理を行う
			super.onCreate(savedInstanceState);

			// コンテンツを設定
			setContentView(R.layout.activity_module_vod_story_info);

			// アクションバー設定
			CompatActionBarHelper.setDefaultNoIndicator(this);
			// アクションバーを取得
			ActionBar actionBar = getSupportActionBar();
			// This custom view is read back in onCreateOptionsMenu to find the logo image that
			// becomes the close button.
			actionBar.setCustomView(R.layout.actionbar_notitle_withlogo);
			// ActionBar の背景インスタンス生成
			Drawable background = getResources().getDrawable(R.color.tabBackground);
			// ActionBar 自体の背景設定
			actionBar.setBackgroundDrawable(background);

			// インテント取得
			Intent intent = getIntent();
			// 作品タイトル
			bookTitle = intent.getStringExtra(INTENT_BOOK_TITLE);
			// エピソードタイトル
			bookEpisodeTitle = intent.getStringExtra(INTENT_BOOK_EPISODE_TITLE);
			// タグリスト
			hashTagDataList = (List<hash_tag_info>) RenewalUtil.deSerialize(intent.getByteArrayExtra(INTENT_TAG_LIST));

			// 作品タイトルを設定
			TextView bookTitleTextView = (TextView)findViewById(R.id.vod_detail_view_animation_title);
			bookTitleTextView.setText(bookTitle);

			// エピソードタイトルを設定
			TextView bookEpisodeTitleView = (TextView)findViewById(R.id.vod_detail_view_story_title);
			bookEpisodeTitleView.setVisibility(View.VISIBLE);
			bookEpisodeTitleView.setText(bookEpisodeTitle);

			// エピソード詳細
			TextView bookEpisodeDetailTextView = (TextView)findViewById(R.id.vod_detail_view_story_composed_info);
			// The shared VOD layout's composed-info text is hidden, so only the titles and tags
			// show.
			bookEpisodeDetailTextView.setVisibility(View.GONE);

			// 一覧表示ビューを設定
			taglist = (ListView)findViewById(R.id.tag_list);
			// リストアダプター生成
			taglistAdapter = new TaglistAdapter(this);
			// 一覧表示にアダプタをセット
			taglist.setAdapter(taglistAdapter);

			// タグデータがあれば
			if(hashTagDataList != null) {
				// 内容を反映
				taglistAdapter.setData(hashTagDataList, false);
			}

			// adapterに変更を通知
			taglistAdapter.notifyDataSetChanged();

		} catch (Exception e) {
			e.printStackTrace();
			BLog.e(this.getClass().getName(), e);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		try
		{
			//ACTION BAR CODE
			ActionBar actionBar = getSupportActionBar();
			View mCustomView = actionBar.getCustomView();
			//CALL ACTION BTN VIEW
			ImageView actionBtn = (ImageView)((ViewGroup)mCustomView).findViewById(R.id.actionbar_notitle_withlogo_logo);
			actionBtn.setImageResource(R.drawable.fanfeed_post_detais_icon_close);
			actionBtn.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					finish();
				}
			});
		}catch(Exception e)
		{
			e.printStackTrace();
		}
		return true;
	}

	/**
	 * 購読状態を確認し、購読中ならタグのフォロー状態を切り替える
	 *
	 * @param v
	 */
	public void getSubscriptionStatus(View v, hash_tag_info tag) {
		Timber.d("getSubscriptionStatus");

		// v からポジション取得
		final int holderPosition = (int) v.getTag();

		String progressMessage = ResourceHelper.getString(this, R.string.iab_check_subscription_progress);
		// Each of the three listener callbacks hides this dialog first.
		showProgressDialog(progressMessage);

		SubscriptionStatusInAppTaskListener listener = new SubscriptionStatusInAppTaskListener() {
			@Override
			public void subscriptionStatusInAppOnResponse(SubscriptionStatusInAppResponseBean responseBean) {
				hideProgressDialog();

				Timber.d("subscriptionStatusInAppOnResponse: %s", responseBean.getData() != null && responseBean.getData().getMbtc() != null);
				// Defaults to 0 when the response lacks data or mbtc, which is treated as not
				// subscribed.
				int mbtc = 0;
				if (responseBean.getData() != null && responseBean.getData().getMbtc() != null) {
					mbtc = responseBean.getData().getMbtc();
					Timber.d("subscriptionStatusInAppOnResponse: %s", responseBean.getData().getMbtc());
				}

				// アナリティクス送信
				if (responseBean.getData() != null) {
					// Analytics are sent for any response with data, whether or not the user is
					// subscribed.
					sendAnalytics(
							null,
							mbtc,
							responseBean.getData().getMbtc_membership_number(),
							responseBean.getData().getMbtc_membership_days(),
							responseBean.getData().getMbtc_membership_months(),
							responseBean.getData().getMbtc_admission_date_yyyymm(),
							responseBean.getData().getMbtc_admission_date_yyyymmdd()
					);
				}

				// 購読なら
				if (mbtc != 0) {
					// フォロー状態を変える
					SwitchTagFollowV2RequestBean requestBean = new SwitchTagFollowV2RequestBean();
					requestBean.setItem_seq(tag.getItem_seq());
					// Requests the opposite of the tag's current state: followed 1 sends 0, and
					// any other value sends 1.
					if(tag.getFollowed() == 1) {
						requestBean.setFollow_status(0);
					} else {
						requestBean.setFollow_status(1);
					}
					SwitchTagFollowV2Task task = new SwitchTagFollowV2Task();
					task.set_listener(new SwitchTagFollowV2TaskListener() {

						@Override
						public void SwitchTagFollowV2OnResponse(SwitchTagFollowV2ResponseBean result) {
							// リストアダプターを取得
							List<hash_tag_info> list = taglistAdapter.getHashTagDatas();
							//チェック状態を変える
							if (list.get(holderPosition).getFollowed() == 1) {
								list.get(holderPosition).setFollowed(0);
							} else if(list.get(holderPosition).getFollowed() == 0) {
								list.get(holderPosition).setFollowed(1);
							}
							((ToggleButton)v).toggle();
						}

						@Override
						public void SwitchTagFollowV2OnException(Exception exception) {
							// Failures while showing the error are only printed.
							try {
								showError(exception);
							} catch (Exception e) {
								e.printStackTrace();
							}
						}

						@Override
						public void SwitchTagFollowV2OnMaintenance(
								BaseResponseBean errorBean) {
							showMaintain(errorBean);
						}
					});
					task.execute(requestBean);
				}
			}

			@Override
			public void subscriptionStatusInAppOnException(Exception e) {
				// A failed subscription check is only logged, and the user sees no message.
				hideProgressDialog();

				Timber.e(e, "subscriptionStatusInAppOnException");
			}

			@Override
			public void subscriptionStatusInAppOnMentenance(BaseResponseBean restResultBean) {
				hideProgressDialog();

				Timber.d("subscriptionStatusInAppOnMentenance");
			}
		};

		/* IAB */
		RequestHelper.checkSubscriptionStatusInAppRequestBean(
				this,
				listener,
				null
		);
	}


}
