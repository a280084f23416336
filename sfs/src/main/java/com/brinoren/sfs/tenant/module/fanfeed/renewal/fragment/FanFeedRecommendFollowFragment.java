/*
 * Shows recommended hashtags and users from the server and lets the viewer open either one or
 * toggle following it. getData runs one request guarded by isRequesting. On a complete response it
 * stores both arrays, and setDispData builds a header, one row per entry and, for users, a footer.
 * Each row and follow button carries its data object as its View tag, and the click listeners read
 * it back. A follow toggle first asks getSubscriptionData and, for subscribers, sends a switch
 * request sharing the same isRequesting flag; others get the billing prompt. Row taps push a
 * screen in GlobalNaviActivity or return a result to SearchActivity.
 */
package com.brinoren.sfs.tenant.module.fanfeed.renewal.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.brinoren.sfs.libapi.bean.renewal.data.hash_tag_info;
import com.brinoren.sfs.libapi.bean.renewal.data.user_info;
import com.brinoren.sfs.libapi.bean.request.GetFCTRecommendedFollowRequestBean;
import com.brinoren.sfs.libapi.bean.request.RegistFavoriteMemberRequestBean;
import com.brinoren.sfs.libapi.bean.request.renewal.SwitchTagFollowV2RequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.GetFCTRecommendedFollowResponseBean;
import com.brinoren.sfs.libapi.bean.response.RegistFavoriteMemberResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.SwitchTagFollowV2ResponseBean;
import com.brinoren.sfs.libapi.task.GetFCTRecommendedFollowTask;
import com.brinoren.sfs.libapi.task.RegistFavoriteMemberTask;
import com.brinoren.sfs.libapi.task.listener.GetFCTRecommendedFollowTaskListener;
import com.brinoren.sfs.libapi.task.listener.RegistFavoriteMemberTaskListener;
import com.brinoren.sfs.libapi.task.listener.renewal.SwitchTagFollowV2TaskListener;
import com.brinoren.sfs.libapi.task.renewal.SwitchTagFollowV2Task;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.app.activity.renewal.GlobalNaviActivity;
import com.brinoren.sfs.tenant.common.helper.CompatActionBarHelper;
import com.brinoren.sfs.tenant.common.ui.fragment.renewal.BaseV4Fragment;
import com.brinoren.sfs.tenant.module.base.util.RenewalUtil;
import com.brinoren.sfs.tenant.module.inappbilling.fragment.InappbillingInduceFragment;
import com.brinoren.sfs.tenant.module.mypage.fragment.renewal.MyPageFragment;
import com.brinoren.sfs.tenant.module.renewal.search.activity.SearchActivity;
import com.brinoren.sfs.tenant.module.renewal.search.adapter.SearchResultPagerAdapter;

import timber.log.Timber;

/**
 * おすすめタグ・ユーザー表示Fragment.
 */
public class FanFeedRecommendFollowFragment extends BaseV4Fragment {

    /**
     * タグリストデータ
     */
    hash_tag_info[] hash_tag_list;
    /**
     * ユーザリストデータ
     */
    user_info[] user_list;

    /**
     * 上位Activity
     */
    private GlobalNaviActivity globalNaviActivity;

    /**
     * ルートView
     */
    private View rootView;

    /**
     * 多重起動チェック用
     */
    private boolean isRequesting;

    /**
     * The host activity is cast once here when it is a GlobalNaviActivity. The action bar setup
     * goes through this reference.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getActivity() instanceof GlobalNaviActivity) {
            globalNaviActivity = (GlobalNaviActivity) getActivity();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // A fresh layout is inflated when none is cached or when genreList is non-null; otherwise
        // the view from an earlier call is returned as is, with whatever rows were already added
        // to it.
        if (rootView == null || genreList != null) {
            rootView = inflater.inflate(R.layout.fragment_module_fanfeed_recommend_follow_layout, container, false);
            return rootView;
        }
        else {
            return rootView;
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // メニュー
        setHasOptionsMenu(true);
        // The action bar is only set up for a GlobalNaviActivity host; under any other host, such
        // as SearchActivity, the title is left untouched.
        if (globalNaviActivity != null) {
            CompatActionBarHelper.setDefaultNoIndicator(globalNaviActivity);

            // タイトルの設定
            CompatActionBarHelper.setTitle(globalNaviActivity, "おすすめタグ・ユーザー", Color.WHITE);
        }
        //おすすめタグ・ユーザー情報の取得

        getData();
    }
    /**
     * オススメタグ・ユーザー情報取得
     */
    public void getData() {
        // A call made while a request is outstanding only logs and returns; the flag is cleared
        // again in each of the three listener callbacks.
        if (isRequesting) {
            Timber.d("Now requesting");
            return;
        }
        isRequesting = true;
        GetFCTRecommendedFollowRequestBean beanRequest = new GetFCTRecommendedFollowRequestBean();
        GetFCTRecommendedFollowTask task = new GetFCTRecommendedFollowTask();
        task.set_listener(new GetFCTRecommendedFollowTaskListener() {
            @Override
            public void GetFCTRecommendedFollowListOnResponse(GetFCTRecommendedFollowResponseBean response) {
                try {
                    // All four checks must pass before anything is drawn; if either list is null
                    // the screen stays empty and the fields keep their earlier values.
                    if ((response != null) &&
                            (response.getData() != null) &&
                            (response.getData().getHash_tag_list() != null) &&
                            (response.getData().getUser_list() != null)) {
                        // タグリスト→ローカル変数
                        hash_tag_list = response.getData().getHash_tag_list();
                        // ユーザーリスト→ローカル変数
                        user_list = response.getData().getUser_list();
                        //受け取ったデータを画面に設定する
                        setDispData();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Timber.e(e, "GetNotificationListOnResponse");

                } finally {
                    // Running in finally resets the flag and closes the dialog even when
                    // setDispData throws, so later getData calls are not blocked.
                    isRequesting = false;
                    hideProgressDialog();
                }
            }

            @Override
            public void GetFCTRecommendedFollowListOnException(Exception e) {
                e.printStackTrace();
                hideProgressDialog();
                isRequesting = false;
                // The dialog and flag are reset before showError so the error display is not
                // covered by the progress dialog and a retry can start.
                showError(e);
            }

            @Override
            public void GetFCTRecommendedFollowListOnMaintenance(BaseResponseBean result) {
                hideProgressDialog();
                isRequesting = false;
                showMaintain(result);
            }

        });
        task.execute(beanRequest);
        // The progress dialog is shown after the task is handed its request; whichever callback
        // runs (response, exception or maintenance) hides it.
        showProgressDialog(getString(R.string.search_result_server_progress));
    }
    /**
     * オススメタグ・ユーザー情報をそれぞれ画面に描画する
     */
    void setDispData() {
        // Rows are only appended to this layout and never cleared, so each call adds another
        // full set below any existing rows.
        LinearLayout mainLayout = (LinearLayout)rootView.findViewById(R.id.fecommend_follow_layout);
        //取得したデータが無い場合表示しない
        if (hash_tag_list == null || hash_tag_list.length == 0) {

        } else {
            //タグ見出し
            View midashi = (View)View.inflate(getContext(), R.layout.list_row_module_fanfeed_recommend_follow_tag, null);
            // The tag header and rows are added only when at least one tag exists; an empty tag
            // list skips this block but user rows are still drawn below.
            mainLayout.addView(midashi);
            //タグデータをタイムラインリストに展開
            for (int position = 0; position < hash_tag_list.length; position++) {
                FrameLayout item = (FrameLayout)View.inflate(getContext(), R.layout.list_row_module_fanfeed_taglist, null);
                //タグ情報をViewのタグに設定
                item.setTag(hash_tag_list[position]);
                //リスト選択時のイベントハンドラ登録
                item.setOnClickListener(hashTagNmClickListener);
                //ハッシュタグ名・件数・選択フラグの画面描画
                TextView hash_tag_nm = (TextView) item.findViewById(R.id.hash_tag_nm_text);
                TextView article_count = (TextView) item.findViewById(R.id.article_count);
                // The follow area is cast to ViewGroup for RenewalUtil, so follow_button_layout in
                // the row layout has to be a ViewGroup.
                View follow_button = item.findViewById(R.id.follow_button_layout);
                // The name is shown with a leading "#", so a tag named "baseball" displays as
                // "#baseball".
                hash_tag_nm.setText("#" + hash_tag_list[position].getHash_tag_nm());
                article_count.setText(String.valueOf(hash_tag_list[position].getArticle_count()));
                // Only followed == 1 shows the button as followed; 0 or any other value shows it
                // as not followed.
                RenewalUtil.changeFollowButton((ViewGroup) follow_button, hash_tag_list[position].getFollowed() == 1);
                //フォローエリアにViewにデータをセット
                follow_button.setTag(hash_tag_list[position]);
                //フォロー変更ボタンのタップ処理
                follow_button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reading the tag at click time yields the same hash_tag_info instance
                        // that changeTagFollowed later updates, so repeated taps see its current
                        // follow state.
                        hash_tag_info tagInfo = (hash_tag_info)v.getTag();
                        changeTagFollowed(v,tagInfo);
                    }
                });
                //タグ表示エリアに追加
                mainLayout.addView(item);
            }
        }

            //ユーザーリスト掲載部
            if (user_list != null && user_list.length != 0){
                //ユーザー見出し
                View usermidashi = (View)View.inflate(getContext(), R.layout.list_row_module_fanfeed_recommend_follow_user, null);
                mainLayout.addView(usermidashi);
                //ユーザーデータをタイムラインリストに展開
                for (int position = 0; position < user_list.length; position++) {
                    FrameLayout item = (FrameLayout)View.inflate(getContext(), R.layout.list_row_module_fanfeed_userlist, null);
                    //ユーザー情報をViewのタグに設定
                    item.setTag(user_list[position]);
                    //リスト選択時のイベントハンドラ登録
                    item.setOnClickListener(userListItemClickListener);
                    //リストに情報を設定
                    NetworkImageView user_icon = (NetworkImageView) item.findViewById(R.id.user_icon);
                    TextView user_nickname = (TextView) item.findViewById(R.id.user_nickname);
                    TextView user_profile = (TextView) item.findViewById(R.id.profile);
                    View follow_button = item.findViewById(R.id.follow_button_layout);
                    // Icons load through the application's shared image loader, reached via the
                    // host activity.
                    user_icon.setImageUrl(user_list[position].getIcon(), ((TenantApplication)getActivity().getApplication()).getImageLoader());
                    user_nickname.setText(user_list[position].getNickname());
                    // A null or empty profile hides the text view rather than leaving a blank line
                    // in the row.
                    if( user_list[position].getProfile() != null && user_list[position].getProfile().length() > 0) {
                        user_profile.setText(user_list[position].getProfile());
                    } else {
                        user_profile.setVisibility(View.GONE);
                    }
                    // Only favorite_selected == 1 shows the user as followed; the button state set
                    // here is what changeUserFollow later reads to decide the request.
                    RenewalUtil.changeFollowButton((ViewGroup) follow_button, user_list[position].getFavorite_selected() == 1);
                    //フォローエリアにViewにデータをセット
                    follow_button.setTag(user_list[position]);
                    //フォロー変更ボタンのタップ処理
                    follow_button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            user_info userInfo = (user_info)v.getTag();
                            changeUserFollow(v, userInfo);
                        }
                    });
                    //ユーザー表示エリアに追加
                    mainLayout.addView(item);
                }
                // The footer is added only after user rows, so it is absent when the user list is
                // empty.
                View userfooter = (View)View.inflate(getContext(), R.layout.list_row_module_fanfeed_recommend_follow_footer, null);
                mainLayout.addView(userfooter);
            }

    }
    //タグ選択時のイベントハンドラ
    private View.OnClickListener hashTagNmClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            hash_tag_info tag_info = (hash_tag_info)view.getTag();
            // Under GlobalNaviActivity the tag's timeline is pushed as a new screen; under
            // SearchActivity the tag is returned with the tag tab kind and the search activity
            // finishes; any other host ignores the tap.
            if (getActivity() instanceof GlobalNaviActivity) {
                FeedTimeLineFragment fragment = FeedTimeLineFragment.createInstance(FeedTimeLineFragment.FEED_API_TYPE_SELECTED_TAG, tag_info);
                ((GlobalNaviActivity) getActivity()).startMyFragment(fragment);

            }else if (getActivity() instanceof SearchActivity) {
                Intent intent = new Intent();
                intent.putExtra("tab_kind", SearchResultPagerAdapter.TAB_KIND_TAG);
                intent.putExtra("hash_tag_info", tag_info);
                getActivity().setResult(SearchActivity.RESULT_CODE_SEARCH_END_START_TARGET, intent);
                getActivity().finish();
            }
        }
    };

    //ユーザー選択時のイベントハンドラ
    private View.OnClickListener userListItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            try {
                // The whole handler sits in a try so a bad tag or a missing host activity is only
                // logged and the tap does nothing.
                user_info user_info = (user_info) view.getTag();
                if (getActivity() instanceof GlobalNaviActivity) {
                    MyPageFragment fragment = MyPageFragment.createInstance(user_info.getMembership_number());
                    ((GlobalNaviActivity) getActivity()).startMyFragment(fragment, TenantApplication.TASK.MYPAGE, false, false);

                } else if (getActivity() instanceof SearchActivity) {
                    Intent intent = new Intent();
                    intent.putExtra("tab_kind", SearchResultPagerAdapter.TAB_KIND_USER);
                    // Search results carry only the membership number, the same value
                    // MyPageFragment is created with in the other branch.
                    intent.putExtra("member_id", user_info.getMembership_number());
                    getActivity().setResult(SearchActivity.RESULT_CODE_SEARCH_END_START_TARGET, intent);
                    getActivity().finish();
                }
            }catch (Exception e){
                Timber.e(e,"");
            }
        }
    };

    /**
     * タグフォローボタン押下
     */
    public void changeTagFollowed(View view, hash_tag_info tagInfo) {
        Timber.d("changeTagFollowed");
        final ViewGroup targetView = (ViewGroup)view;
        // The toggle runs only inside the subscription callback, so nothing is sent until the
        // subscription check answers.
        getSubscriptionData(new BaseV4Fragment.OnSubscriptionResponseListener() {
            @Override
            public void onResponse(boolean isSubscription) {
                if (isSubscription) {
                    // The in-flight check happens inside the callback, so a tap made while any
                    // request of this screen is running is dropped without feedback.
                    if (isRequesting) {
                        return;
                    }
                    isRequesting = true;
                    SwitchTagFollowV2RequestBean bean = new SwitchTagFollowV2RequestBean();
                    bean.setItem_seq(tagInfo.getItem_seq());
                    // The requested status is the inverse of the stored one: followed 1 sends 0,
                    // any other value sends 1.
                    if (tagInfo.getFollowed() == 1) {
                        bean.setFollow_status(0);
                    } else {
                        bean.setFollow_status(1);
                    }
                    SwitchTagFollowV2Task task = new SwitchTagFollowV2Task();
                    task.set_listener(new SwitchTagFollowV2TaskListener() {
                        @Override
                        public void SwitchTagFollowV2OnResponse(SwitchTagFollowV2ResponseBean response) {
                            Timber.d("SwitchTagFollowV2OnResponse");
                            // The flag is cleared before the isAdded check so it is reset even
                            // when the fragment has been detached and the view update is skipped.
                            isRequesting = false;

                            try {
                                if (!isAdded()) {
                                    return;
                                }
                                // The local state is flipped only after the server answers:
                                // followed 1 becomes 0 with the button shown unselected, 0 becomes
                                // 1 shown selected, and any other value stays as is and is shown
                                // unselected.
                                boolean isSelected = true;
                                if (tagInfo.getFollowed() == 1) {
                                    tagInfo.setFollowed(0);
                                    isSelected = false;
                                } else if (tagInfo.getFollowed() == 0) {
                                    tagInfo.setFollowed(1);

                                } else {
                                    isSelected = false;
                                }

                                RenewalUtil.changeFollowButton(targetView, isSelected);
                            } catch (Exception e) {
                                Timber.e(e, "SwitchTagFollowV2OnResponse");
                            }
                        }

                        @Override
                        public void SwitchTagFollowV2OnException(Exception e) {
                            Timber.e(e, "SwitchTagFollowV2OnException");
                            isRequesting = false;
                            showError(e);
                        }

                        @Override
                        public void SwitchTagFollowV2OnMaintenance(BaseResponseBean result) {
                            Timber.d("SwitchTagFollowV2OnMaintenance");
                            isRequesting = false;
                            showMaintain(result);
                        }
                    });
                    task.execute(bean);

                } else {
                    // Non-subscribers get the billing prompt with the start key "toggletag"
                    // instead of a follow request.
                    dispInappbillingInduceFragment(R.id.tag_main_layout, "toggletag", false);
                }
            }
        });
    }

    /**
     * ユーザーフォローボタン押下
     *
     */
    private void changeUserFollow(final View view, final user_info userInfo) {

        getSubscriptionData(new BaseV4Fragment.OnSubscriptionResponseListener() {
            @Override
            public void onResponse(boolean isSubscription) {
                if (isSubscription) {
                    if (isRequesting) {
                        return;
                    }
                    isRequesting = true;
                    // The requested value comes from the button's current look: a selected button
                    // sends 0 (unfollow), an unselected one sends 1 (follow).
                    final Integer selected = (RenewalUtil.getFollowButtonSelect((ViewGroup) view)) ? 0 : 1;

                    RegistFavoriteMemberRequestBean bean = new RegistFavoriteMemberRequestBean();
                    bean.setMembership_id(userInfo.getMembership_number());
                    bean.setSelected(selected);
                    RegistFavoriteMemberTask task = new RegistFavoriteMemberTask();
                    task.setListener(new RegistFavoriteMemberTaskListener() {
                        @Override
                        public void registFavoriteMemberOnResponse(RegistFavoriteMemberResponseBean response) {
                            Timber.d("GetSFSUserInfoV2OnResponse");
                            isRequesting = false;
                            if (!isAdded()) {
                                return;
                            }
                            try {
                                // Only the presence of a response and its head is checked before
                                // the button is switched to the requested state; userInfo itself
                                // is not updated.
                                if ((response != null) &&
                                    (response.getHead() != null)) {
                                    boolean isSelected = false;
                                    // selected 1 shows the button as followed; 0 shows it as not
                                    // followed.
                                    if (selected == 1) {
                                        isSelected = true;
                                    } else {
                                        isSelected = false;
                                    }

                                    RenewalUtil.changeFollowButton((ViewGroup) view, isSelected);
                                }
                            } catch (Exception e) {
                                Timber.e(e, "registFavoriteMemberOnResponse");
                            }
                        }

                        @Override
                        public void registFavoriteMemberOnException(Exception e) {
                            Timber.e(e, "registFavoriteMemberOnException");
                            isRequesting = false;
                            showError(e);
                        }

                        @Override
                        public void registFavoriteMemberOnMentenance(BaseResponseBean result) {
                            Timber.d("registFavoriteMemberOnMentenance");
                            isRequesting = false;
                            showMaintain(result);
                        }
                    });
                    task.execute(bean);


                } else {
                    // Non-subscribers get the billing prompt with the start key "followuser".
                    dispInappbillingInduceFragment(R.id.user_list_layout, "followuser", false);
                }
            }
        });
    }

    /**
     * 課金誘導Fragmentの表示
     *
     */
    private void dispInappbillingInduceFragment(int resId, String startNo, boolean isInactive) {
        // The prompt opens as a screen of the navigation, as on the tag and member lists (resId names
        // no view of this screen); its cancel goes back to this screen.
        try {
            // Both callers pass isInactive as false; the start key tells the prompt which action
            // led to it.
            InappbillingInduceFragment fragment = InappbillingInduceFragment.createInstance(startNo,isInactive);
            ((GlobalNaviActivity) getActivity()).startMyFragment(fragment);
        } catch (Exception e) {
            // Any failure, including a host that is not a GlobalNaviActivity failing the cast, is
            // only logged, and no prompt is shown.
            Timber.e(e, "");
        }
    }


}
