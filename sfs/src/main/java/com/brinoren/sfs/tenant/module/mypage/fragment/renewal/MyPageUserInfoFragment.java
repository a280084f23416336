/*
 * Shows one member's profile (icon, badge, nickname, profile text) from user data passed in at
 * creation. It offers either a profile-edit button, when the page is the viewer's own, or a follow
 * toggle, when it is someone else's. The edit button opens SetProfileActivity for result; a
 * successful return triggers a fresh user-info request whose response replaces userData and
 * repaints the same views. The follow toggle sends a favorite-registration request, and only flips
 * the button and userData once a response with a head arrives.
 */
package com.brinoren.sfs.tenant.module.mypage.fragment.renewal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.brinoren.sfs.libapi.bean.request.RegistFavoriteMemberRequestBean;
import com.brinoren.sfs.libapi.bean.request.renewal.GetSFSUserInfoV2RequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.RegistFavoriteMemberResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetSFSUserInfoV2ResponseBean;
import com.brinoren.sfs.libapi.task.RegistFavoriteMemberTask;
import com.brinoren.sfs.libapi.task.listener.RegistFavoriteMemberTaskListener;
import com.brinoren.sfs.libapi.task.listener.renewal.GetSFSUserInfoV2TaskListener;
import com.brinoren.sfs.libapi.task.renewal.GetSFSUserInfoV2Task;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.common.ui.fragment.renewal.BaseV4Fragment;
import com.brinoren.sfs.tenant.module.base.util.RenewalUtil;
import com.brinoren.sfs.tenant.module.mypage.activity.renewal.SetProfileActivity;
import com.brinoren.sfs.tenant.module.vod.widget.ToggleButton;

import de.hdodenhof.circleimageview.CircleImageView;

import timber.log.Timber;

public class MyPageUserInfoFragment extends BaseV4Fragment {
	public static String FRAGMENT_TAG = MyPageUserInfoFragment.class.getSimpleName();

	@Override
	public int getActiveGlobalNaviButtonId() {
		return ACTIVE_GLOBAL_NAVI_BUTTON_ID;
	}

	public final int ACTIVE_GLOBAL_NAVI_BUTTON_ID = R.id.mypage_button_layout;
	/**
	 * Argument keys of this fragment
	 */
	private static final String ARG_PARAM_IS_MINE = MyPageFragment.class.getName() + ".is_mine";
	private static final String ARG_PARAM_USER_DATA = MyPageFragment.class.getName() + ".user_data";
	private static final String ARG_PARAM_MEMBERSHIP_NUMBER = MyPageFragment.class.getName() + ".membership_Number";
	private boolean isMine;
	private GetSFSUserInfoV2ResponseBean.DataAttr userData;
	private int membershipNumber;
	private ImageLoader imageLoader;
	private View rootView;

	/**
	 * Creates this fragment
	 */
	public static MyPageUserInfoFragment createInstance(boolean isMine, GetSFSUserInfoV2ResponseBean.DataAttr dataAttr, int membershipNumber, ImageLoader imageLoader) {
		MyPageUserInfoFragment f = new MyPageUserInfoFragment();

		Bundle args = new Bundle();
		args.putBoolean(ARG_PARAM_IS_MINE, isMine);
		args.putSerializable(ARG_PARAM_USER_DATA, dataAttr);
		args.putInt(ARG_PARAM_MEMBERSHIP_NUMBER, membershipNumber);
		f.setArguments(args);
		f.imageLoader = imageLoader;

		return f;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {

		try {
			super.onCreate(savedInstanceState);
			// With no arguments the fields keep their defaults (false, null, 0); a null userData
			// then makes setUserInfo throw, which the try in onCreateView catches.
			if (getArguments() != null) {
				isMine = getArguments().getBoolean(ARG_PARAM_IS_MINE);
				userData = (GetSFSUserInfoV2ResponseBean.DataAttr) getArguments().getSerializable(ARG_PARAM_USER_DATA);
				membershipNumber = getArguments().getInt(ARG_PARAM_MEMBERSHIP_NUMBER);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		Timber.d("onCreateView");
		// Any exception while inflating or filling the views is printed and rootView is still
		// returned, possibly null if inflation itself failed.
		try {
			super.onCreateView(inflater, container, savedInstanceState);
			rootView =
					inflater.inflate(R.layout.fragment_module_mypage_user_info,
							container, false);
			View profileEditButton = rootView.findViewById(R.id.mypage_user_info_profile_edit_button_layout);
			profileEditButton.setOnClickListener(profileClickListener);
			setUserInfo();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return rootView;
	}

	/**
	 * Passes the current userData serialized to the edit screen; request code 2000 is the one
	 * onActivityResult checks before reloading.
	 */
	private View.OnClickListener profileClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			Intent intent = new Intent(getActivity(), SetProfileActivity.class);
			intent.putExtra("edit_profile_memberinfo",
					RenewalUtil.serialize(userData));
			startActivityForResult(intent, 2000);
		}
	};

	/**
	 * Needs rootView from onCreateView and a non-null userData. It looks every view up again on
	 * each call, so it can be rerun after userData is replaced to repaint in place.
	 */
	private void setUserInfo(){
		CircleImageView icon = (CircleImageView) rootView.findViewById(R.id.mypage_user_info_user_icon);
		icon.setImageUrl(userData.getIcon(), imageLoader);
		CircleImageView badgeIcon = (CircleImageView) rootView.findViewById(R.id.mypage_user_info_badge_icon);
        badgeIcon.setImageUrl(userData.getBadge_url(), imageLoader);
		TextView nickname = (TextView) rootView.findViewById(R.id.mypage_user_info_user_nickname);
		nickname.setText(userData.getNickname());
		TextView profile = (TextView) rootView.findViewById(R.id.mypage_user_info_user_profile);
		profile.setText(userData.getProfile());
		ToggleButton followedToggleButton = (ToggleButton) rootView.findViewById(R.id.mypage_user_info_followed_togglebutton);
		LinearLayout followedToggleButtonLayout = (LinearLayout) rootView.findViewById(R.id.mypage_user_info_followed_togglebutton_layout);
		LinearLayout profileEditLayout = (LinearLayout) rootView.findViewById(R.id.mypage_user_info_profile_edit_button_layout);
		if(!isMine){
			profileEditLayout.setVisibility(View.GONE);
			followedToggleButtonLayout.setVisibility(View.VISIBLE);
			// A favorite_selected of 1 shows the toggle as selected; any other value shows it
			// unselected.
			if(userData.getFavorite_selected().intValue() == 1){
				followedToggleButton.setSelected(true);
			} else {
				followedToggleButton.setSelected(false);
			}
			followedToggleButton.setOnClickListener(followedTogglebuttonClickListener);
			// When block_selected is 1 the follow toggle is made INVISIBLE rather than GONE, so it
			// keeps its space in the layout.
			if (userData.getBlock_selected().intValue() == 1) {
				followedToggleButtonLayout.setVisibility(View.INVISIBLE);
			} else {
				followedToggleButtonLayout.setVisibility(View.VISIBLE);
				}
		} else {
			profileEditLayout.setVisibility(View.VISIBLE);
			followedToggleButtonLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Sends the opposite of the button's current state, e.g. a selected button sends 0 and an
	 * unselected one sends 1. The button itself is not changed here; that waits for the response.
	 */
	private View.OnClickListener followedTogglebuttonClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			int selected;
			if(((ToggleButton)v).getSelected()){
				selected = 0;
			} else {
				selected = 1;
			}
			RegistFavoriteMemberRequestBean requestBean = new RegistFavoriteMemberRequestBean();
			requestBean.setMembership_id(membershipNumber);
			requestBean.setSelected(selected);
			RegistFavoriteMemberTask registFavoriteMemberTask = new RegistFavoriteMemberTask();
			registFavoriteMemberTask.setListener(registFavoriteMemberTaskListener);
			registFavoriteMemberTask.execute(requestBean);
		}
	};

	private RegistFavoriteMemberTaskListener registFavoriteMemberTaskListener = new RegistFavoriteMemberTaskListener() {
		@Override
		public void registFavoriteMemberOnResponse(RegistFavoriteMemberResponseBean response) {
			Timber.d("GetSFSUserInfoV2OnResponse");
			// A missing response or head leaves the button and userData unchanged, so the UI keeps
			// showing the last confirmed state.
			if(response == null || response.getHead() == null){
				return;
			}

			ToggleButton followedToggleButton = (ToggleButton) rootView.findViewById(R.id.mypage_user_info_followed_togglebutton);
			// Flips the button to match the request that was sent, then copies the new state into
			// userData so a later repaint or the edit screen sees it.
			followedToggleButton.toggle();

			if (followedToggleButton.getSelected()) {
				userData.setFavorite_selected(1);
			} else {
				userData.setFavorite_selected(0);
			}
		}

		@Override
		public void registFavoriteMemberOnException(Exception e) {
			Timber.e(e, "registFavoriteMemberOnException");
			// On failure the button is not toggled, so it still shows the state from before the
			// tap.
			showError(e);
		}

		@Override
		public void registFavoriteMemberOnMentenance(BaseResponseBean maintenance) {
			Timber.d("registFavoriteMemberOnMentenance");
			showMaintain(maintenance);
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
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Reloads only when the result is RESULT_OK and the request code is 2000, the code used by
		// the profile-edit launch.
		switch (resultCode) {
			case Activity.RESULT_OK:
				switch (requestCode) {
					case 2000: {
						getUserInfoData();
					}
				}
		}

	}

	/**
	 * Shows the progress dialog before starting the asynchronous request; each of the three
	 * listener callbacks hides it again.
	 */
	private void getUserInfoData() {
		//リクエストBeanの作成
		GetSFSUserInfoV2RequestBean requestBean = new GetSFSUserInfoV2RequestBean();
		requestBean.setMembership_number(membershipNumber);

		showProgressDialog();

		//タスクの準備
		GetSFSUserInfoV2Task task = new GetSFSUserInfoV2Task();
		//リスナー設定
		task.set_listener(userInfoListener);
		//タスクのコールバック（非同期通信開始）
		task.execute(requestBean);
	}
	GetSFSUserInfoV2TaskListener userInfoListener = new GetSFSUserInfoV2TaskListener() {

		@Override
		public void GetSFSUserInfoV2OnResponse(
				GetSFSUserInfoV2ResponseBean response) {
			Timber.d("GetSFSUserInfoV2OnResponse");
			hideProgressDialog();
			if(response == null || response.getData() == null){
				return;
			}

			// Replaces the whole userData with the fetched data, which also resets favorite and
			// block state, then repaints.
			userData = response.getData();
			setUserInfo();
		}

		@Override
		public void GetSFSUserInfoV2OnException(Exception e) {
			hideProgressDialog();
            // Exceptions thrown while reporting the error are printed instead of propagating out
            // of the callback.
            try {
                Timber.e(e, "GetSFSUserInfoV2OnException");
                showError(e);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
		}

		@Override
		public void GetSFSUserInfoV2OnMaintenance(BaseResponseBean maintenance) {
			hideProgressDialog();
			Timber.d("GetSFSUserInfoV2OnMaintenance");
			showMaintain(maintenance);
		}
	 };
}
