/*
 * Shows a user's profile page: the profile text, followed users (only on one's own page), badges,
 * followed hash tags and message cards. createInstance packs the membership number, user data and
 * two flags into arguments, and onCreate unpacks them into fields. onCreateView inflates the
 * layout once, caches it in rootView and wires the four "see more" links. It draws the data right
 * away only when isGetData is set; otherwise the page stays empty until updateDispData supplies
 * data. The click listeners look up entries in userData by position or view tag, so they depend on
 * userData matching what setDispData last drew.
 */
package com.brinoren.sfs.tenant.module.mypage.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.brinoren.sfs.libapi.bean.renewal.data.badge_info;
import com.brinoren.sfs.libapi.bean.renewal.data.hash_tag_info;
import com.brinoren.sfs.libapi.bean.renewal.data.messagecard_info;
import com.brinoren.sfs.libapi.bean.renewal.data.user_info;
import com.brinoren.sfs.libapi.bean.response.renewal.GetSFSUserInfoV2ResponseBean;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.app.activity.renewal.GlobalNaviActivity;
import com.brinoren.sfs.tenant.common.tracker.TrackingManager;
import com.brinoren.sfs.tenant.common.ui.fragment.renewal.BaseV4Fragment;
import com.brinoren.sfs.tenant.module.base.util.RenewalUtil;
import com.brinoren.sfs.tenant.module.fanfeed.renewal.customview.HorizontalIconListView;
import com.brinoren.sfs.tenant.module.fanfeed.renewal.customview.HorizontalTagListView;
import com.brinoren.sfs.tenant.module.fanfeed.renewal.fragment.FeedHomeTagListFragment;
import com.brinoren.sfs.tenant.module.fanfeed.renewal.fragment.FeedTimeLineFragment;
import com.brinoren.sfs.tenant.module.fanfeed.renewal.fragment.FeedUserListFragment;
import com.brinoren.sfs.tenant.module.mypage.fragment.renewal.MyPageBadgeGridFragment;
import com.brinoren.sfs.tenant.module.mypage.fragment.renewal.MyPageFragment;
import com.brinoren.sfs.tenant.module.mypage.renewal.dialog.MyPageBadgeInfoDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import timber.log.Timber;

/**
 * マイページのプロフィール画面の表示を行うFragment
 */
public class MyPagePagerProfileFragment extends BaseV4Fragment {
    private static final String ARG_PARAM_IS_MINE = "IS_MINE";  // 自分のプロフィールかどうか
    private static final String ARG_PARAM_IS_GET_DATA = "IS_GET_DATA";  // データを取得しているかどうか
    /**
     * Bundle keys for the target membership number and the serialized user data; createInstance
     * writes them and onCreate reads them back.
     */
    private static final String ARG_TARGET_MEMBERSHIP_NUMBER = "TARGET_MEMBERSHIP_NUMBER";
    private static final String ARG_USER_DATA = "USER_DATA";

    /**
     * Stays -1 when there are no arguments or the key is absent, and is passed unchanged to each
     * screen opened from the "see more" links.
     */
    private int targetMembershipNumber = -1;    // 対象ユーザのメンバーシップ番号
    private boolean isMine = false;     // 自分のプロフィールページかどうかフラグ
    private boolean isGetData = false;      // データ取得しているかどうかフラグ

    private GlobalNaviActivity globalNaviActivity = null;
    /**
     * Set from the arguments or by updateDispData; setDispData writes 0 back into any null count
     * field of this object.
     */
    private GetSFSUserInfoV2ResponseBean.DataAttr userData = null;

    /**
     * Kept across view recreation, so onCreateView returns the same inflated tree with its
     * listeners and drawn data.
     */
    private View rootView = null;

    private ImageLoader imageLoader = null;  // 画像取得用

    /**
     * コンストラクタ
     */
    public MyPagePagerProfileFragment() {
    }

    /**
     * インスタンス生成
     *
     * @return MyPagePagerProfileFragment
     */
    public static MyPagePagerProfileFragment createInstance(int membershipNumber, GetSFSUserInfoV2ResponseBean.DataAttr userData, boolean isMine, boolean isGet) {
        MyPagePagerProfileFragment fragment = new MyPagePagerProfileFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_TARGET_MEMBERSHIP_NUMBER, membershipNumber);
        // Stored with putSerializable, so DataAttr must be Serializable for the Bundle to carry
        // it.
        args.putSerializable(ARG_USER_DATA, userData);
        args.putBoolean(ARG_PARAM_IS_MINE, isMine);
        args.putBoolean(ARG_PARAM_IS_GET_DATA, isGet);
        fragment.setArguments(args);
        return fragment;
    }

    /*
     * Bundleでパラメータを受け取る
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            // The cast requires the host activity to be a GlobalNaviActivity; a ClassCastException
            // is caught below and leaves the fields at their defaults.
            globalNaviActivity = (GlobalNaviActivity)getActivity();

            if (getArguments() != null) {
                targetMembershipNumber = getArguments().getInt(ARG_TARGET_MEMBERSHIP_NUMBER, -1);
                userData = (GetSFSUserInfoV2ResponseBean.DataAttr) getArguments().getSerializable(ARG_USER_DATA);
                isMine = getArguments().getBoolean(ARG_PARAM_IS_MINE);
                isGetData = getArguments().getBoolean(ARG_PARAM_IS_GET_DATA);
            }

            // 画像取得用
            imageLoader = ((TenantApplication)getActivity().getApplication()).getImageLoader();
        }catch (Exception e){
            // Any failure here is only logged; the fragment goes on with whatever fields were set
            // before the exception.
            Timber.e(e,"");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try{
            super.onCreateView(inflater, container, savedInstanceState);

            // On a second call the cached view is returned as is, so no layout is inflated again
            // and no listeners are added twice.
            if (rootView != null) {
                return rootView;
            }

            // レイアウトのセット
            rootView = inflater.inflate(R.layout.fragment_module_mypage_profile, container, false);

            // リスナーセット
            final View followedSeeMoreLayout = rootView.findViewById(R.id.followed_seemore_layout);
            // The listener reads targetMembershipNumber when tapped, not when it is registered.
            followedSeeMoreLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //ヘッダースクロールのフラグ設定
                    setHeaderScrollFlag(false);

                    //FeedUserListFragmentを表示
                    FeedUserListFragment fragment = FeedUserListFragment.createInstance(FeedUserListFragment.API_TYPE_FAVORITE_MEMBER_LIST, true, targetMembershipNumber);
                    globalNaviActivity.startMyFragment(fragment);
                }
            });
            final View badgeSeeMoreLayout = rootView.findViewById(R.id.badge_seemore_layout);
            // userData is read when tapped, so a tap before any data has been set fails on the
            // null userData.
            badgeSeeMoreLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //ヘッダースクロールのフラグ設定
                    setHeaderScrollFlag(false);

                    //MyPageBadgeGridFragmentを表示
                    MyPageBadgeGridFragment fragment = MyPageBadgeGridFragment.createInstance(targetMembershipNumber, userData.getBadge_id(), isMine);
                    globalNaviActivity.startMyFragment(fragment);
                }
            });
            final View tagSeeMoreLayout = rootView.findViewById(R.id.tag_seemore_layout);
            // Unlike the other three links, this one leaves the header scroll flag unchanged
            // before navigating.
            tagSeeMoreLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //FeedHomeTagListFragmentを表示
                    FeedHomeTagListFragment fragment = FeedHomeTagListFragment.createInstance(FeedHomeTagListFragment.API_TYPE_FOLLOW_TAG_LIST, true, targetMembershipNumber, isMine);
                    globalNaviActivity.startMyFragment(fragment);
                }
            });

            final View messageCardSeeMoreLayout = rootView.findViewById(R.id.messagecard_seemore_layout);
            messageCardSeeMoreLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    //ヘッダースクロールのフラグ設定
                    setHeaderScrollFlag(false);

                    MyPageMessageCardV2Fragment fragment = MyPageMessageCardV2Fragment.createInstance(targetMembershipNumber, isMine);
                    globalNaviActivity.startMyFragment(fragment);
                }
            });

            // データを取得してきた場合、表示セット
            if (isGetData) {
                // Without fetched data nothing is drawn here, and the sections stay as inflated
                // until updateDispData runs.
                setDispData();
            }

            //BADGE_USEが0のときはバッジ欄を非表示
            if (0 == getContext().getResources().getInteger(R.integer.BADGE_USE)) {
                // Runs after setDispData, so when the BADGE_USE resource integer is 0 the badge
                // section is hidden whatever the data holds.
                View profileBadgeLl = rootView.findViewById(R.id.mypage_badge_section);
                profileBadgeLl.setVisibility(View.GONE);
            }

        }catch (Exception e){
            Timber.e(e,"");
        }
        // Returns null if inflation itself threw, because rootView is still unset.
        return rootView;

    }

    /**
     * プロフィール画面の更新
     *
     * @param userData ユーザー情報
     */
    public void updateDispData(GetSFSUserInfoV2ResponseBean.DataAttr userData) {
        // getString, getContext and getActivity in setDispData need an attached fragment, so calls
        // arriving before attach or after detach are dropped.
        if (!isAdded()) {
            return;
        }

        //ないときはなにもしない
        if(userData == null){
            return;
        }

        Timber.d("updateDispData");
        // Stores the result of a RenewalUtil serialize and deSerialize round trip instead of the
        // passed reference, so later null-to-0 writes go to that object.
        this.userData = (GetSFSUserInfoV2ResponseBean.DataAttr) RenewalUtil.deSerialize(RenewalUtil.serialize(userData));	//詰め替え

        setDispData();

        // Each refresh records a screen view, under one name for the own profile and another for
        // someone else's.
        if(isMine){
            TrackingManager.sharedInstance().track("マイページプロフィール", "マイページプロフィール");
        }else{
            TrackingManager.sharedInstance().track("相手マイページプロフィール", "相手マイページプロフィール");
        }
    }

    /**
     * プロフィール画面の表示
     */
    private void setDispData() {
        // Each section normalizes its count, writes the count label, then either fills its list or
        // shows a placeholder; the sections run in order inside one try block.
        Timber.d("setDispData");
        try {
            //profileの表示処理
            if(userData.getProfile() != null && userData.getProfile().length() > 0){
                ((TextView)rootView.findViewById(R.id.profile_text)).setText(userData.getProfile());
                ((TextView)rootView.findViewById(R.id.profile_text)).setGravity(Gravity.LEFT);
            }else{
                ((TextView)rootView.findViewById(R.id.profile_text)).setText(getString(R.string.no_disp_item_mypage_profile_text));
                ((TextView)rootView.findViewById(R.id.profile_text)).setGravity(Gravity.CENTER);
            }

            // 表示用アイコンデータ（フォロー、バッジ共用）
            List<HorizontalIconListView.IconData> listIconData = new ArrayList<>();

            // The followed-users section exists only on the user's own page; on another user's
            // page its whole top layout is hidden.
            if (isMine) {
                //followed情報

                //カウントがnullの場合は0とする
                if(userData.getFavorite_count() == null){
                    // A null count is written back as 0 so the following format call and the > 0
                    // test never unbox null.
                    userData.setFavorite_count(0);
                }

                String followedCountText = String.format(getString(R.string.mypage_profile_count_field), String.valueOf(userData.getFavorite_count()));
                ((TextView)rootView.findViewById(R.id.followed_count)).setText(followedCountText);

                final HorizontalIconListView followedListLayout = (HorizontalIconListView)rootView.findViewById(R.id.followed_list_layout);

                // A positive count with a null or empty user array still calls setListData, just
                // with an empty list.
                if(userData.getFavorite_count() > 0){
                    listIconData = new ArrayList<>();

                    user_info[] followUserList = userData.getFavorite_users();
                    if(followUserList != null && followUserList.length > 0){
                        for(int i = 0; i < followUserList.length; i++) {
                            // Icon order matches the index order of getFavorite_users(), which
                            // followedIconClickListener relies on to resolve a tapped position.
                            listIconData.add(new HorizontalIconListView.IconData(followUserList[i].getIcon(), followedIconClickListener, followUserList[i].getNickname(), 2, getActivity().getApplicationContext()));
                        }
                    }

                    followedListLayout.setListData(listIconData, imageLoader);
                }else{
                    //０件の時の表示
                    // 一度も表示されていない場合のみ
                    if(followedListLayout.getChildCount() == 0){
                        // The placeholder is added only to an empty layout, so repeated calls add
                        // no more than one; icons left from an earlier draw stay and no
                        // placeholder appears.
                        TextView text = new TextView(getContext());
                        text.setText(getString(R.string.no_disp_item_mypage_follow_user));
                        ViewGroup.LayoutParams textLayoutParams = new FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.MATCH_PARENT,
                                FrameLayout.LayoutParams.MATCH_PARENT
                        );
                        text.setLayoutParams(textLayoutParams);
                        text.setGravity(Gravity.CENTER);
                        text.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.COL_HMENU_BASE));
                        text.setTextSize(11);
                        text.setTextColor(ContextCompat.getColor(getContext(),R.color.COL_TIMELINE_TEXT_BODY));
                        followedListLayout.addView(text);
                    }
                }
            } else {
                //他者の場合はフォロー欄を非表示にする
                View followedTopLayout = rootView.findViewById(R.id.followed_top_layout);
                // Only the followed section depends on isMine; the badge, tag and message card
                // sections are drawn for both cases.
                followedTopLayout.setVisibility(View.GONE);
            }

            //badge情報
            //カウントがnullの場合は0とする
            if(userData.getBadge_count() == null){
                // Same null-to-0 rule as the followed count, written back into userData.
                userData.setBadge_count(0);
            }

            String badgeCountText = String.format(getString(R.string.mypage_profile_count_field), String.valueOf(userData.getBadge_count()));
            ((TextView)rootView.findViewById(R.id.badge_count)).setText(badgeCountText);

            final HorizontalIconListView badgeListLayout = (HorizontalIconListView)rootView.findViewById(R.id.badge_list_layout);

            if(userData.getBadge_count() > 0) {
                listIconData = new ArrayList<>();

                badge_info[] badgeList = userData.getBadge_list();
                if(badgeList != null && badgeList.length > 0){
                    for(int i = 0; i < badgeList.length; i++) {
                        // Icons are added in getBadge_list() order, so the position handed to
                        // badgeIconClickListener indexes that same array.
                        listIconData.add(new HorizontalIconListView.IconData(badgeList[i].getBadge_url(), badgeIconClickListener, null, 2, getActivity().getApplicationContext(), false));
                    }
                }

                badgeListLayout.setListData(listIconData, imageLoader);
            }else{
                //0件時の処理
                // 一度も表示されていない場合のみ
                if(badgeListLayout.getChildCount() == 0){
                    // Same single placeholder rule as the followed list: added only when the badge
                    // layout has no children.
                    TextView text = new TextView(getContext());
                    text.setText(getString(R.string.no_disp_item_mypage_badge));
                    ViewGroup.LayoutParams textLayoutParams = new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.MATCH_PARENT
                    );
                    text.setLayoutParams(textLayoutParams);
                    text.setGravity(Gravity.CENTER);
                    text.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.COL_HMENU_BASE));
                    text.setTextSize(11);
                    text.setTextColor(ContextCompat.getColor(getContext(),R.color.COL_TIMELINE_TEXT_BODY));
                    badgeListLayout.addView(text);
                }
            }

            //tag情報
            //カウントがnullの場合は0とする
            if(userData.getHash_tag_count() == null){
                // Same null-to-0 rule, applied to the hash tag count.
                userData.setHash_tag_count(0);
            }

            String tagCountText = String.format(getString(R.string.mypage_profile_count_field), String.valueOf(userData.getHash_tag_count()));
            ((TextView)rootView.findViewById(R.id.tag_count)).setText(tagCountText);

            final HorizontalTagListView tagListLayout = (HorizontalTagListView)rootView.findViewById(R.id.tag_list_layout);

            if(userData.getHash_tag_count() > 0){
                // Tag views are built from getHash_tag_list(), and each tap passes its
                // hash_tag_info to tagClickListner.
                tagListLayout.setListData(Arrays.asList(userData.getHash_tag_list()), tagClickListner);
            }else{
                // 一度も表示されていない場合のみ
                if(tagListLayout.getChildCount() == 0){
                    // Placeholder for zero followed tags, added only when the tag layout is empty.
                    TextView text = new TextView(getContext());
                    text.setText(getString(R.string.no_disp_item_mypage_follow_tag));
                    ViewGroup.LayoutParams textLayoutParams = new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.MATCH_PARENT
                    );
                    text.setLayoutParams(textLayoutParams);
                    text.setGravity(Gravity.CENTER);
                    text.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.COL_HMENU_BASE));
                    text.setTextSize(11);
                    text.setTextColor(ContextCompat.getColor(getContext(),R.color.COL_TIMELINE_TEXT_BODY));
                    tagListLayout.addView(text);
                }
            }

            //messagecard情報
            //カウントがnullの場合は0とする
            if(userData.getMessage_card_count() == null){
                // Same null-to-0 rule, applied to the message card count.
                userData.setMessage_card_count(0);
            }

            String msgcardCountText = String.format(getString(R.string.mypage_profile_count_field), String.valueOf(userData.getMessage_card_count()));
            ((TextView)rootView.findViewById(R.id.messagecard_count)).setText(msgcardCountText);

            ((TextView)rootView.findViewById(R.id.no_massagecard_comment)).setVisibility(View.GONE);	//非表示　表示処理はメッセージカード数が0のときに表示

            // Message cards are rebuilt from scratch on every call, unlike the icon and tag lists,
            // which are handed to their custom views.
            LinearLayout messageCardListLayout = (LinearLayout)rootView.findViewById(R.id.messagecard_list_layout);
            if(userData.getMessage_card_count() > 0){
                messagecard_info[] msgCardList = userData.getMessage_card_list();
                if(msgCardList != null && msgCardList.length > 0){
                    Context context = globalNaviActivity.getApplicationContext();

                    // Clearing first keeps cards from a previous draw from piling up in front of
                    // the new ones.
                    messageCardListLayout.removeAllViews();

                    for (int count = 0; count < msgCardList.length; count++) {
                        NetworkImageView networkImageView =  new NetworkImageView(context);
                        // Each thumbnail is 384 by 216 dp (a 16:9 frame) with an 8 dp gap on its
                        // right, converted to pixels for this device.
                        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
                                RenewalUtil.convertDpToPx(context, 384),
                                RenewalUtil.convertDpToPx(context, 216)
                        );
                        linearParams.setMargins(0, 0, RenewalUtil.convertDpToPx(context, 8), 0);
                        networkImageView.setLayoutParams(linearParams);
                        networkImageView.setImageUrl(msgCardList[count].getCard_thumbnail_url(), imageLoader);
                        // The tag holds the card's array index, which msgCardClickListener reads
                        // back to find the card that was tapped.
                        networkImageView.setTag(count);
                        // Only the owner's cards open the detail page; on another user's page no
                        // click listener is set.
                        if (isMine) {
                            networkImageView.setOnClickListener(msgCardClickListener);
                        }else{
                            networkImageView.setOnClickListener(null);
                        }

                        messageCardListLayout.addView(networkImageView);
                    }
                }
            }else{

                // After this removal the child count is 0, so the block below always runs and
                // shows the wording for the own page or for another user's page.
                messageCardListLayout.removeAllViews();

                if(messageCardListLayout.getChildCount() == 0){

                    if(isMine){
                        //文言を変える(0件時の表示)
                        ((TextView)rootView.findViewById(R.id.no_massagecard_comment)).setText(getString(R.string.no_disp_item_mypage_message_card));
                    }else{
                        ((TextView)rootView.findViewById(R.id.no_massagecard_comment)).setText(getString(R.string.no_disp_item_other_page_message_card));
                    }

                    ((TextView)rootView.findViewById(R.id.no_massagecard_comment)).setVisibility(View.VISIBLE);
                }
            }

        }catch (Exception e){
            // An exception in one section skips every later section, while the sections already
            // drawn stay on screen.
            Timber.e(e,"");
        }
    }

    // followed画像のクリック時の処理
    private HorizontalIconListView.OnIconClickListener followedIconClickListener = new HorizontalIconListView.OnIconClickListener() {
        // The position indexes the current userData's favorite users and opens that user's
        // MyPageFragment under the MYPAGE task.
        @Override
        public void onIconClick(View view, int position) {
            //別タスクとしてマイページを表示
            MyPageFragment page = MyPageFragment.createInstance(userData.getFavorite_users()[position].getMembership_number());
            ((GlobalNaviActivity)getActivity()).startMyFragment(page, TenantApplication.TASK.MYPAGE, false, false);
        }
    };

    // バッジ画像のクリック時の処理
    private HorizontalIconListView.OnIconClickListener badgeIconClickListener = new HorizontalIconListView.OnIconClickListener(){

        @Override
        public void onIconClick(View view, int position) {
            //activity未生成の場合は、クリックイベントを終了
            if(!isAdded()){
                return;
            }

            //ダイアログ表示
            badge_info badgeinfo = userData.getBadge_list()[position];
            // Passes 0 when the tapped badge is the one already set in userData, otherwise the
            // badge's own id; with a set badge of 5, tapping badge 5 gives 0 and tapping badge 7
            // gives 7.
            Integer badge_id = badgeinfo.getBadge_id() == userData.getBadge_id() ? 0 : badgeinfo.getBadge_id();	//選択済みの場合は0を指定する
            MyPageBadgeInfoDialog.createInstance(
                    badgeinfo.getBadge_url(),
                    badge_id,
                    badgeinfo.getCaption(),
                    isMine,
                    imageLoader,
                    onChangeBadgeListener
            ).show(getFragmentManager(), MyPageBadgeInfoDialog.FRAGMENT_TAG);
        }
    };

    /**
     * バッジ変更のリスナー
     */
    private MyPageBadgeInfoDialog.OnChangeBadgeListener onChangeBadgeListener = new MyPageBadgeInfoDialog.OnChangeBadgeListener(){
        // The new badge id and URL are ignored; the parent MyPageFragment is asked to reload, and
        // a parent of any other type fails the cast and is only logged.
        @Override
        public void onChangeBadge(int badge_id, String badge_url) {
            try{
                ((MyPageFragment)getParentFragment()).needReload();
            }catch (Exception e){
                Timber.e(e,"");
            }
        }
    };

    /**
     * メッセージカード画像のクリック時の処理(自身の場合の処理）
     */
    private View.OnClickListener msgCardClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            //activity未生成の場合は、クリックイベントを終了
            if(!isAdded()){
                return;
            }

            //viewのタグに保持したカードの位置
            int cnt = (int) v.getTag();

            //詳細ページ表示
            MessageCardDetailFragment fragment = MessageCardDetailFragment.createInstance(userData.getMessage_card_list()[cnt].getMessage_card_id());
            // The card id comes from the position stored in the view tag, which stays valid only
            // while userData holds the list the views were built from.
            globalNaviActivity.startMyFragment(fragment);
        }
    };

    /**
     * ハッシュタグデータのクリック時の処理
     */
    private HorizontalTagListView.OnTagClickListner tagClickListner = new HorizontalTagListView.OnTagClickListner(){


        // Opens the timeline filtered by the tapped tag through the host GlobalNaviActivity.
        @Override
        public void onTagClick(View view, hash_tag_info hashTagInfo) {
            //activity未生成の場合は、クリックイベントを終了
            if(!isAdded()){
                return;
            }

            //ハッシュタグ画面表示
            FeedTimeLineFragment fragment = FeedTimeLineFragment.createInstance(FeedTimeLineFragment.FEED_API_TYPE_SELECTED_TAG, hashTagInfo);
            ((GlobalNaviActivity)getActivity()).startMyFragment(fragment);
        }
    };

    /**
     * The "see more" links set the header scroll flag to false before navigating, and coming back
     * to this page sets it to true again.
     */
    @Override
    public void onResume() {
        super.onResume();
        //ヘッダースクロールのフラグ設定
        setHeaderScrollFlag(true);
    }

    /**
     * Overrides the base fragment's hook and always reports true for this page.
     */
    @Override
    public boolean getScrollAnimation() {
        return true;
    }
}
