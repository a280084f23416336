/*
 * Builds a notification screen with three stacked lists (information, notifications and message
 * cards) filled from one server response. onCreateView inflates the layout, caches the format
 * strings, inflater and container, and starts a two-step chain. A subscription status check sets
 * memberStatusLevel, and only its success callback calls getData, which fetches the three lists. A
 * level of 0 hides the notification and message card sections and skips filling them; information
 * is filled regardless of level. Each row stores its list index as its tag, and the row click
 * listeners use that index to look up the entry and open another screen.
 */
package com.brinoren.sfs.tenant.module.renewal.notify.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.brinoren.sfs.libapi.bean.request.renewal.GetNotificationV2RequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.SubscriptionStatusInAppResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetNotificationV2ResponseBean;
import com.brinoren.sfs.libapi.task.listener.SubscriptionStatusInAppTaskListener;
import com.brinoren.sfs.libapi.task.listener.renewal.GetNotificationV2TaskListener;
import com.brinoren.sfs.libapi.task.renewal.GetNotificationV2Task;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.app.activity.renewal.GlobalNaviActivity;
import com.brinoren.sfs.tenant.common.helper.ResourceHelper;
import com.brinoren.sfs.tenant.common.ui.customview.NoImageCache;
import com.brinoren.sfs.tenant.common.ui.fragment.renewal.BaseV4Fragment;
import com.brinoren.sfs.tenant.module.base.activity.ModuleBaseCompatActivity;
import com.brinoren.sfs.tenant.module.base.util.StringUtil;
import com.brinoren.sfs.tenant.module.fanfeed.renewal.activity.FanfeedNoticeActivity;
import com.brinoren.sfs.tenant.module.inappbilling.helper.RequestHelper;
import com.brinoren.sfs.tenant.module.messagebox.activity.MessageBoxActivity;
import com.brinoren.sfs.tenant.module.mypage.activity.MessageCardDetailActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import timber.log.Timber;

public class NotifyFragment extends BaseV4Fragment {

    /**
     * Holds the simple class name, "NotifyFragment"; it is a mutable static field, not a constant.
     */
    public static String FRAGMENT_TAG = NotifyFragment.class.getSimpleName();
    public NotifyFragment() {}	// NOP
    
    /**
     * Factory with no arguments; nothing is passed in a Bundle, so all displayed state comes from
     * the requests started in onCreateView.
     */
    public static NotifyFragment createInstance() {
        return new NotifyFragment();
    }
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Timber.d("onCreateView");
		try {
		    // attachToRoot is false so the view is returned to the framework, which attaches it to
		    // container itself.
		    rootView = inflater.inflate( R.layout.fragment_module_notify, container, false );
		    // The three formats are read once here so the notification row builder can run
		    // String.format per entry; they must be set before getData's response arrives.
		    notifyMessageFormat_reply_feed = getString(R.string.notify_notify_message_format_reply_feed);
		    notifyMessageFormat_iine_feed = getString(R.string.notify_notify_message_format_iine_feed);
		    notifyMessageFormat_reply_to_comment = getString(R.string.notify_notify_message_format_reply_to_comment);
        
			// Without this call onCreateOptionsMenu below is not invoked for this fragment, and
			// the search item would not be set.
			setHasOptionsMenu(true);
			// The application-wide Volley queue backs the ImageLoader used for notification icons,
			// paired with the NoImageCache held in the imageCache field.
			requestQueue = ((TenantApplication)getActivity().getApplication()).getRequestQueue();
			imageLoader = new ImageLoader(requestQueue, imageCache);

			// These three LinearLayouts receive the rows built by the setXxxListRow methods.
			notiListLayout = rootView.findViewById(R.id.notify_notification_list);
			infoListLayout = rootView.findViewById(R.id.notify_information_list);
			mesListLayout = rootView.findViewById(R.id.notify_messagecard_list);

			rootView.findViewById(R.id.notify_notification_see_more_layout).setOnClickListener(notiSeeMoreClickListener);
			rootView.findViewById(R.id.notify_information_see_more_layout).setOnClickListener(infoSeeMoreClickListener);
			rootView.findViewById(R.id.notify_messagecard_see_more_layout).setOnClickListener(mesSeeMoreClickListener);

			// Kept because rows are built later, inside the asynchronous notification callback,
			// which has no access to this method's arguments.
			this.inflater = inflater;
			this.container = container;
			// Starts the request chain; any exception thrown here or above is printed, and
			// rootView, possibly only partly set up, is still returned.
			getSubscriptionStatus();	// データ取得
		} catch(Exception e) {
	        e.printStackTrace();
		}
        return rootView;
    }
    
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The cast expects a GlobalNaviActivity host; with any other host the ClassCastException
        // is caught and printed and the menu is left unchanged.
        try {
                ( ( GlobalNaviActivity ) getActivity() ).setSearchMenuItem( menu );
        } catch( Exception e ) {
			e.printStackTrace();
        }
    }
    
    /** サブスクリプション状態の取得
     *
     */
    public void getSubscriptionStatus() {
        Timber.d("getSubscriptionStatus");

		// プログレスダイアログの表示
		showProgressDialog( ResourceHelper.getString( getActivity(), R.string.iab_check_subscription_progress ));
		// The listener below receives the status; the last argument is passed as null.
		RequestHelper.checkSubscriptionStatusInAppRequestBean(
			getActivity(),
			new SubscriptionStatusInAppTaskListener()
				{
					public void subscriptionStatusInAppOnResponse( SubscriptionStatusInAppResponseBean result )
					{
						try {
						    // まだFragmentが追加されていなければ何もしない
						    if(!isAdded()) {
						        Timber.d(" ---------------- subscriptionStatusInAppOnResponse() : isAdded() false ... ");
						        return;
						    }

							Timber.d("subscriptionStatusInAppOnResponse: %s", (result.getData() != null && result.getData().getMbtc() != null));
                            // Reset first so a missing status leaves level 0. Example: mbtc "2"
                            // gives level 2, and null gives 0. A non-numeric string makes
                            // Integer.valueOf throw; the catch prints it and getData is not
                            // called.
                            memberStatusLevel = 0;
                            if(result.getData() != null && result.getData().getMbtc() != null) {
                                memberStatusLevel = Integer.valueOf(result.getData().getMbtc());
								Timber.d("subscriptionStatusInAppOnResponse: %s", result.getData().getMbtc());
                            }
                            membershipNumber = result.getData().getMbtc_membership_number();
							((GlobalNaviActivity)getActivity()).sendAnalytics(
									null,
									memberStatusLevel,
									result.getData().getMbtc_membership_number(),
									result.getData().getMbtc_membership_days(),
									result.getData().getMbtc_membership_months(),
									result.getData().getMbtc_admission_date_yyyymm(),
									result.getData().getMbtc_admission_date_yyyymmdd()
									);

                            // Hides the notification and message card sections before data is
                            // fetched; getData applies the same check, so those lists stay empty
                            // too.
                            if(memberStatusLevel == 0) {
								rootView.findViewById(R.id.notify_notification_layout).setVisibility(View.GONE);
								rootView.findViewById(R.id.notify_messagecard_layout).setVisibility(View.GONE);
                            }
							// Data is fetched only after the status is known, because getData
							// reads memberStatusLevel to decide which lists to fill.
							getData();
						} catch(Exception e) {
							e.printStackTrace();
						}
					}

					// On failure or maintenance the chain stops here: the dialog is hidden and no
					// notification data is requested, so all three lists stay empty.
					public void subscriptionStatusInAppOnException( Exception error )
					{
						hideProgressDialog();
						Timber.e(error, "subscriptionStatusInAppOnException");
					}

					public void subscriptionStatusInAppOnMentenance( BaseResponseBean data )
					{
						hideProgressDialog();
						Timber.d("subscriptionStatusInAppOnMentenance");
					}
				},
			null );
    }

	// データ取得
	private void getData() {
		// The request bean is sent with no fields set here.
		GetNotificationV2RequestBean bean = new GetNotificationV2RequestBean();
		GetNotificationV2Task task = new GetNotificationV2Task();
		task.set_listener(new GetNotificationV2TaskListener() {
			@Override
			public void GetNotificationV2OnResponse(GetNotificationV2ResponseBean info) {
				// Cleared first in each of the three callbacks, so the flag is true only between
				// execute and the first callback.
				isRequesting = false;
				try {
					GetNotificationV2ResponseBean.messagecard_info[] messagecard_list = info.getData().getMessagecard_list();
					GetNotificationV2ResponseBean.information_info[] information_list = info.getData().getInformation_list();
					GetNotificationV2ResponseBean.notification_info[] notification_list = info.getData().getNotification_list();

					// Each array is appended to its field list, and then the whole field list is
					// rendered. The row click listeners index the same field list, so an entry's
					// position there matches its row tag. Null or empty arrays leave the section
					// untouched.
					if(information_list != null && information_list.length != 0) {
						informationList.addAll(Arrays.asList(information_list));
						setInformationListRow(inflater, container, infoListLayout, informationList);
					}
					if(memberStatusLevel != 0) {
						if(notification_list != null && notification_list.length != 0) {
							notificationList.addAll(Arrays.asList(notification_list));
							setNotifyListRow(inflater, container, notiListLayout, notificationList);
						}
						if(messagecard_list != null && messagecard_list.length != 0) {
							messagecardList.addAll(Arrays.asList(messagecard_list));
							setMessageCardListRow(inflater, container, mesListLayout, messagecardList);
						}
					}
				} catch(Exception e) {
					e.printStackTrace();
				} finally {
					// finally closes the dialog even if reading the response or building rows
					// throws.
					hideProgressDialog();
				}
			}

			@Override
			public void GetNotificationV2OnException(Exception e) {
				isRequesting = false;
				// Showing the error needs a ModuleBaseCompatActivity host; if the cast or the call
				// fails, the exception is only printed.
				try {
					hideProgressDialog();
					Timber.e(e, "FCTOfficialFeedListOnException");

					// 通信エラーを表示する
					((ModuleBaseCompatActivity) getActivity()).showError(e);
				} catch(Exception ex) {
					ex.printStackTrace();
				}
			}

			@Override
			public void GetNotificationV2OnMaintenance(BaseResponseBean info) {
				// Maintenance only ends the request and closes the dialog; nothing is shown to the
				// user from here.
				isRequesting = false;
				hideProgressDialog();
			}
		});
		// Set before execute so the flag is already true while the task runs.
		isRequesting = true;
		task.execute(bean);
	}

	// お知らせリスト表示
	private void setNotifyListRow(LayoutInflater inflater, ViewGroup container, ViewGroup listLayout, List<GetNotificationV2ResponseBean.notification_info> notificationList) {
		// Rows are added to listLayout in list order, so row i shows notificationList.get(i) and
		// carries i as its tag.
		for(int i=0; i<notificationList.size(); i++) {
			GetNotificationV2ResponseBean.notification_info info = notificationList.get(i);
			View listRow = inflater.inflate(R.layout.list_row_module_notify_notifylist, container, false);
			FrameLayout userIconLayout = listRow.findViewById(R.id.notifylist_user_icon_layout);
			CircleImageView userIcon = listRow.findViewById(R.id.notifylist_user_icon);
			TextView message = listRow.findViewById(R.id.notifylist_message);
			TextView date = listRow.findViewById(R.id.notifylist_date);

			// A null or empty icon URL hides the whole icon frame; otherwise the CircleImageView
			// loads the URL through imageLoader.
			if(info.getIcon() == null || info.getIcon().length() < 1)
				userIconLayout.setVisibility(View.GONE);
			else {
				userIcon.setImageUrl(info.getIcon(), imageLoader);
			}
			String msg = "";
			// Each type picks one format and fills in the nickname; for example, type 1 with
			// nickname "Aki" yields the iine format with "Aki" substituted. Any other type leaves
			// the message blank.
			switch (info.getNotification_type()) {		// (1:いいね,2:コメント,0:リプライ)
				case 0: msg = String.format(notifyMessageFormat_reply_feed, info.getNickname()); break;
				case 1: msg = String.format(notifyMessageFormat_iine_feed, info.getNickname()); break;
				case 2: msg = String.format(notifyMessageFormat_reply_to_comment, info.getNickname()); break;
			}
			message.setText(msg);
			// The insert date is passed through StringUtil.convertPrettifyDate with the
			// application context; the exact output comes from that helper.
			date.setText(StringUtil.convertPrettifyDate(getActivity().getApplicationContext(), info.getInsert_date()));
			// Only the last row drops its bottom divider: with three entries, i=2 gives i+1 == 3.
			if(i+1 == notificationList.size()){
				listRow.findViewById(R.id.notifylist_bottom_divider).setVisibility(View.GONE);
			}
			// The index stored here is read back by notifyRowClickListener to find the entry.
			listRow.setTag(i);
			listRow.setOnClickListener(notifyRowClickListener);

			listLayout.addView(listRow);
		}
	}

	// インフォメーションリスト表示
	private void setInformationListRow(LayoutInflater inflater, ViewGroup container, ViewGroup listLayout, List<GetNotificationV2ResponseBean.information_info> informationList) {
		for(int i=0; i<informationList.size(); i++) {
			GetNotificationV2ResponseBean.information_info info = informationList.get(i);
			View listRow = inflater.inflate(R.layout.list_row_module_notify_notifylist, container, false);
			FrameLayout userIconLayout = listRow.findViewById(R.id.notifylist_user_icon_layout);
			CircleImageView userIcon = listRow.findViewById(R.id.notifylist_user_icon);
			TextView message = listRow.findViewById(R.id.notifylist_message);
			TextView date = listRow.findViewById(R.id.notifylist_date);

			// Information rows reuse the notification row layout but never show an icon; body and
			// date are shown as received, without formatting.
			userIconLayout.setVisibility(View.GONE);
			message.setText(info.getBody());
			date.setText(info.getDate());
			if(i+1 == informationList.size()){
				listRow.findViewById(R.id.notifylist_bottom_divider).setVisibility(View.GONE);
			}
			listRow.setTag(i);
			listRow.setOnClickListener(informationRowClickListener);

			listLayout.addView(listRow);
		}
	}

	// メッセージカードリスト表示
	private void setMessageCardListRow(LayoutInflater inflater, ViewGroup container, ViewGroup listLayout, List<GetNotificationV2ResponseBean.messagecard_info> messagecardList) {
		for(int i=0; i<messagecardList.size(); i++) {
			GetNotificationV2ResponseBean.messagecard_info info = messagecardList.get(i);
			View listRow = inflater.inflate(R.layout.list_row_module_notify_notifylist, container, false);
			FrameLayout userIconLayout = listRow.findViewById(R.id.notifylist_user_icon_layout);
			CircleImageView userIcon = listRow.findViewById(R.id.notifylist_user_icon);
			TextView message = listRow.findViewById(R.id.notifylist_message);
			TextView date = listRow.findViewById(R.id.notifylist_date);

			// Message card rows also hide the icon and show the card title with the raw date
			// string.
			userIconLayout.setVisibility(View.GONE);
			message.setText(info.getCard_title());
			date.setText(info.getDate());
			if(i+1 == messagecardList.size()){
				listRow.findViewById(R.id.notifylist_bottom_divider).setVisibility(View.GONE);
			}
			listRow.setTag(i);
			// The tag is the index into messagecardList used by messagecardRowClickListener.
			listRow.setOnClickListener(messagecardRowClickListener);

			listLayout.addView(listRow);
		}
	}

	/**
	 * Set in onCreateView; the subscription callback reads it to hide the member-only sections.
	 */
	private View rootView = null;
	private ViewGroup container;
	private LayoutInflater inflater;
	/**
	 * Taken from the subscription status; it stays 0 until a response with a numeric status
	 * arrives, and 0 gates out notifications and message cards.
	 */
	private int memberStatusLevel = 0;
	private int membershipNumber = 0;
	/**
	 * True while a notification request is outstanding.
	 */
	private boolean     isRequesting = false;
	private RequestQueue requestQueue;
	private ImageLoader imageLoader;
	private LinearLayout notiListLayout;
	private LinearLayout infoListLayout;
	private LinearLayout mesListLayout;
	/**
	 * These lists keep entries across responses and serve as the lookup tables for the row click
	 * listeners.
	 */
	private List<GetNotificationV2ResponseBean.notification_info> notificationList = new ArrayList<>();
	private List<GetNotificationV2ResponseBean.information_info> informationList = new ArrayList<>();
	private List<GetNotificationV2ResponseBean.messagecard_info> messagecardList = new ArrayList<>();
	private String notifyMessageFormat_reply_feed;
	private String notifyMessageFormat_reply_to_comment;
	private String notifyMessageFormat_iine_feed;
	private ImageLoader.ImageCache imageCache = new NoImageCache();

	// 「もっと見る」のリスナ
	private View.OnClickListener notiSeeMoreClickListener = new View.OnClickListener() {
		public void onClick(View v) {
			// The Intent is built from the application context, and startActivity is called on the
			// fragment.
			Intent nextIntent = new Intent(getActivity().getApplicationContext(), FanfeedNoticeActivity.class);
			startActivity(nextIntent);
		}
	};
	private View.OnClickListener infoSeeMoreClickListener = new View.OnClickListener() {
		public void onClick(View v) {
			// Opens the message box without a message_id extra, unlike a tap on an information
			// row.
			Intent nextIntent = new Intent(getActivity().getApplicationContext(), MessageBoxActivity.class);
			startActivity(nextIntent);
		}
	};
	private View.OnClickListener mesSeeMoreClickListener = new View.OnClickListener() {
		public void onClick(View v) {
		}
	};
	private View.OnClickListener notifyRowClickListener = new View.OnClickListener() {
		public void onClick(View v) {
			// The tag is the Integer stored by setNotifyListRow; the cast unboxes it back to the
			// list index.
			int idx = (int) v.getTag();
			int article_no = notificationList.get(idx).getArticle_no();
			int feed_type = notificationList.get(idx).getFeed_type();
		}
	};
	private View.OnClickListener informationRowClickListener = new View.OnClickListener() {
		public void onClick(View v) {
			int idx = (int) v.getTag();
			// The tapped entry's shortmail id is sent as the "message_id" extra to
			// MessageBoxActivity.
			int message_id = informationList.get(idx).getShortmail_id();	// インフォメーションID取得

			// インフォメーションボックス画面へ
			Intent nextIntent = new Intent(getActivity().getApplicationContext(), MessageBoxActivity.class);
			nextIntent.putExtra("message_id", message_id);
			startActivity(nextIntent);
		}
	};
	private View.OnClickListener messagecardRowClickListener = new View.OnClickListener() {
		public void onClick(View v) {
			int idx = (int) v.getTag();
			int message_card_id = messagecardList.get(idx).getMessage_card_id();	// メッセージカードID取得

			// メッセージカード詳細画面へ
			Intent nextIntent = new Intent(getActivity().getApplicationContext(), MessageCardDetailActivity.class);
			// The card id goes under the "MESSAGE_CARD_ID" key; note the key's case differs from
			// the information row's extra.
			nextIntent.putExtra("MESSAGE_CARD_ID", message_card_id);
			startActivity(nextIntent);
		}
	};

    @Override
    public void onResume() {
        super.onResume();
    }

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

    /*
     * アクティブなグローバルナビボタンIDの取得
     *
     */
    @Override
    public int getActiveGlobalNaviButtonId(){
            // Reports R.id.notify_button_layout, held in the field below, as the active global
            // navigation button for this fragment.
            return ACTIVE_GLOBAL_NAVI_BUTTON_ID;
    }
    
    /**
     * An instance field set when the fragment is constructed, so it is available before any view
     * exists.
     */
    public final int ACTIVE_GLOBAL_NAVI_BUTTON_ID = R.id.notify_button_layout;
}
