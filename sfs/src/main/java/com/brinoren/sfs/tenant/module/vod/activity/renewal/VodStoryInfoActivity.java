/*
 * Shows a detail screen for a video series and lets the user follow or unfollow its tags. onCreate
 * deserializes series and episode info from the launching intent, copies the episode's tags into a
 * list for a tag adapter, and fills in the title and composed info. It then builds a contents-info
 * panel with four collapsible sections: createContentsInfoView inflates and attaches the panel,
 * and setDataContentsInfoView fills it. Each section is hidden first and shown only when its
 * view's setData returns true. The public getSubscriptionStatus checks subscription status; when
 * the returned count is nonzero it sends a follow/unfollow request and, on success, flips the
 * tag's followed flag and its toggle button.
 */
package com.brinoren.sfs.tenant.module.vod.activity.renewal;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.brinoren.sfs.libapi.bean.renewal.data.hash_tag_info;
import com.brinoren.sfs.libapi.bean.request.renewal.SwitchTagFollowV2RequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.MovieDetailResponseBean;
import com.brinoren.sfs.libapi.bean.response.MovieDetailResponseBean.Episode_list_info;
import com.brinoren.sfs.libapi.bean.response.MovieDetailResponseBean.Series_detail_info;
import com.brinoren.sfs.libapi.bean.response.SubscriptionStatusInAppResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.SwitchTagFollowV2ResponseBean;
import com.brinoren.sfs.libapi.task.listener.SubscriptionStatusInAppTaskListener;
import com.brinoren.sfs.libapi.task.listener.renewal.SwitchTagFollowV2TaskListener;
import com.brinoren.sfs.libapi.task.renewal.SwitchTagFollowV2Task;
import com.brinoren.sfs.libcommon.util.BLog;
import com.brinoren.sfs.libtenant.Property;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.common.helper.CompatActionBarHelper;
import com.brinoren.sfs.tenant.common.helper.ResourceHelper;
import com.brinoren.sfs.tenant.module.base.activity.ModuleBaseCompatActivity;
import com.brinoren.sfs.tenant.module.base.util.RenewalUtil;
import com.brinoren.sfs.tenant.module.fanfeed.renewal.adapter.TaglistAdapter;
import com.brinoren.sfs.tenant.module.inappbilling.helper.RequestHelper;
import com.brinoren.sfs.tenant.module.vod.view.ContentsInfoArasujiView;
import com.brinoren.sfs.tenant.module.vod.view.ContentsInfoCharactorView;
import com.brinoren.sfs.tenant.module.vod.view.ContentsInfoMechaRobotView;
import com.brinoren.sfs.tenant.module.vod.view.ContentsInfoSectionButton;
import com.brinoren.sfs.tenant.module.vod.view.ContentsInfoStaffCastView;
import com.brinoren.sfs.tenant.module.vod.widget.ToggleButton;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import timber.log.Timber;

public class VodStoryInfoActivity extends ModuleBaseCompatActivity {

    /**
     * Both keys are the simple class name plus a suffix, for example
     * "VodStoryInfoActivity.series_detail_info". Senders must put serialized byte arrays under
     * these keys, because onCreate reads them with getByteArrayExtra and deserializes them.
     */
    public static final String INTENT_SERIES_DETAIL_INFO = VodStoryInfoActivity.class.getSimpleName() + "." + "series_detail_info";
    public static final String INTENT_EPISODE_LIST_INFO = VodStoryInfoActivity.class.getSimpleName() + "." + "episode_list_info";

    private Series_detail_info seriesDetailInfo;

    private Episode_list_info episodeListInfo;

    private ImageLoader imageLoader;

    private ContentsInfoArasujiView contentsInfoArasujiView;

    private ContentsInfoStaffCastView contentsInfoStaffCastView;

    private ContentsInfoCharactorView contentsInfoCharactorView;

    private ContentsInfoMechaRobotView contentsInfoMechaRobotView;

    private TextView vod_contents_copyright;

    private LinearLayout vod_contents_list_arasuji;

    private LinearLayout vod_contents_list_staff_cast;

    private LinearLayout vod_contents_list_charactor;

    private LinearLayout vod_contents_list_mecharobot;

    private ViewGroup contentsInfoRootLayout;

    private ListView taglist = null;

    private TaglistAdapter taglistAdapter = null;

    /**
     * Holds copies of the episode's tags that onCreate hands to the adapter; the follow response
     * handler later reads the adapter's getHashTagDatas instead of this field.
     */
    private List<hash_tag_info> hashTagDataList;

    /**
     * Used only to timestamp the debug log lines, for example "14:03:07.250".
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss.SSS");

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // All setup runs inside this try, so an exception at any step is logged and the screen
        // keeps only the views set up before that step.
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_module_vod_story_info);

            CompatActionBarHelper.setDefaultNoIndicator(this);
            getSupportActionBar().setCustomView(R.layout.actionbar_notitle_withlogo);

            Intent intent = this.getIntent();
            // The casts assume the extras hold serialized objects of exactly these types; any
            // other type throws ClassCastException, which the catch below handles.
            seriesDetailInfo = (Series_detail_info) RenewalUtil.deSerialize(intent.getByteArrayExtra(INTENT_SERIES_DETAIL_INFO));
            episodeListInfo = (Episode_list_info) RenewalUtil.deSerialize(intent.getByteArrayExtra(INTENT_EPISODE_LIST_INFO));

            // episodeListInfo must be non-null here; otherwise the remaining setup, including the
            // tag list and the contents panel, is skipped through the catch.
            MovieDetailResponseBean.contents_tag_list_info[] tagListInfo = episodeListInfo.getContents_tag_list_info();
            hashTagDataList = new ArrayList<hash_tag_info>();

            // Only the name, item_seq and followed flag are copied for each tag. A null or empty
            // array leaves the list empty, so the tag ListView shows no rows.
            if (tagListInfo != null && tagListInfo.length != 0) {
                for (int i = 0; i < tagListInfo.length; i++) {
                    hash_tag_info hashTagInfo = new hash_tag_info();
                    hashTagInfo.setHash_tag_nm(tagListInfo[i].getHash_tag_nm());
                    hashTagInfo.setItem_seq(tagListInfo[i].getItem_seq());
                    hashTagInfo.setFollowed(tagListInfo[i].getFollowed());
                    hashTagDataList.add(hashTagInfo);
                }
            }

            TenantApplication app = (TenantApplication) getApplication();
            this.imageLoader = app.getImageLoader();

            TextView titleTextView = (TextView) findViewById(R.id.vod_detail_view_animation_title);
            titleTextView.setText(seriesDetailInfo.getName());

            String composedInfo = seriesDetailInfo.getComposed_info();

            // Made visible only when the text is non-null; an empty string still makes the view
            // visible, just blank.
            if (composedInfo != null) {
                TextView composedTextView = (TextView) findViewById(R.id.vod_detail_view_story_composed_info);
                composedTextView.setVisibility(View.VISIBLE);
                composedTextView.setText(composedInfo);
            }

            taglist = (ListView) findViewById(R.id.tag_list);
            taglistAdapter = new TaglistAdapter(this);
            taglist.setAdapter(taglistAdapter);
            taglistAdapter.setData(hashTagDataList, false);
            // Refreshes the ListView after setData replaces the adapter's contents.
            taglistAdapter.notifyDataSetChanged();

            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

            // Must run after imageLoader is set above, because setDataContentsInfoView passes
            // imageLoader to every section view.
            this.createContentsInfoView(inflater);

        } catch (Exception e) {
            e.printStackTrace();
            BLog.e(getClass().getName(), e, new Object[0]);
        }
    }

    /**
     * Relies on the custom action-bar view set in onCreate. It swaps the logo for a close icon and
     * makes the logo area finish the activity. It returns true so the menu is shown, and it
     * swallows any exception.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        try{
            ViewGroup customView = (ViewGroup)getSupportActionBar().getCustomView();
            ImageView logoView = (ImageView) customView.findViewById(R.id.actionbar_notitle_withlogo_logo);
            logoView.setImageResource(R.drawable.icon_video_close_p);
            View logoAreaView = customView.findViewById(R.id.actionbar_notitle_withlogo_logo_imagecliparea);
            logoAreaView.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            finish();
                        }
                    }
            );

        }catch (Exception e){
            e.printStackTrace();
        }
        return true;
    }

    private void createContentsInfoView(LayoutInflater inflater) {

        ViewGroup detailContensContainer = (ViewGroup) findViewById(R.id.vod_detail_realcontents);
        // The panel is inflated with a null parent, so the root's own layout attributes are not
        // applied; addView below gives it default layout params for the container.
        contentsInfoRootLayout = (ViewGroup) inflater.inflate(R.layout.tab_module_vod_detail_contensinfo, null);

        contentsInfoArasujiView = (ContentsInfoArasujiView) contentsInfoRootLayout.findViewById(R.id.vod_contents_list_arasuji_contents);
        vod_contents_list_arasuji = (LinearLayout) contentsInfoRootLayout.findViewById(R.id.vod_contents_list_arasuji);

        contentsInfoStaffCastView = (ContentsInfoStaffCastView) contentsInfoRootLayout.findViewById(R.id.vod_contents_list_staff_cast_contents);
        vod_contents_list_staff_cast = (LinearLayout) contentsInfoRootLayout.findViewById(R.id.vod_contents_list_staff_cast);

        contentsInfoCharactorView = (ContentsInfoCharactorView) contentsInfoRootLayout.findViewById(R.id.vod_contents_list_character_contents);
        vod_contents_list_charactor = (LinearLayout) contentsInfoRootLayout.findViewById(R.id.vod_contents_list_character);

        contentsInfoMechaRobotView = (ContentsInfoMechaRobotView) contentsInfoRootLayout.findViewById(R.id.vod_contents_list_mecharobot_contents);
        vod_contents_list_mecharobot = (LinearLayout) contentsInfoRootLayout.findViewById(R.id.vod_contents_list_mecharobot);

        vod_contents_copyright = (TextView) contentsInfoRootLayout.findViewById(R.id.vod_contents_copy_right);

        // 各エリアナビゲーションとエリアのリンク設定
        ContentsInfoSectionButton containsInfoSection1 = (ContentsInfoSectionButton) contentsInfoRootLayout.findViewById(R.id.vod_contents_list_arasuji_button);
        // Each section button is linked to its content view; toContentsInfoSectionOpen later
        // reaches the same buttons by id.
        containsInfoSection1.setTargetViewGroup(contentsInfoArasujiView);
        ContentsInfoSectionButton containsInfoSection2 = (ContentsInfoSectionButton) contentsInfoRootLayout.findViewById(R.id.vod_contents_list_staff_cast_button);
        containsInfoSection2.setTargetViewGroup(contentsInfoStaffCastView);
        ContentsInfoSectionButton containsInfoSection3 = (ContentsInfoSectionButton) contentsInfoRootLayout.findViewById(R.id.vod_contents_list_character_button);
        containsInfoSection3.setTargetViewGroup(contentsInfoCharactorView);
        ContentsInfoSectionButton containsInfoSection4 = (ContentsInfoSectionButton) contentsInfoRootLayout.findViewById(R.id.vod_contents_list_mecharobot_button);
        containsInfoSection4.setTargetViewGroup(contentsInfoMechaRobotView);

        // The panel is attached before it is filled, so sections hidden by setDataContentsInfoView
        // are already in the container.
        detailContensContainer.addView(contentsInfoRootLayout);
        this.setDataContentsInfoView();
    }

    /**
     * コンテンツ情報データをセット
     */
    private void setDataContentsInfoView() {
        BLog.d("TitleInfoFragment,executeCreateView,,start,%s", sdf.format(new Date(System.currentTimeMillis())));

        try {
            Series_detail_info serise_detail_info = seriesDetailInfo;
            if (serise_detail_info == null) {
                BLog.d("TitleInfoFragment,executeCreateView,,end,%s", sdf.format(new Date(System.currentTimeMillis())));
                return;
            }

            // 全セクションを一旦非表示に
            setVisivirityGoneAllSection();

            // あらすじをセット
            if (contentsInfoArasujiView.setData(serise_detail_info, imageLoader)) {
                vod_contents_list_arasuji.setVisibility(View.VISIBLE);
            }

            // スタッフキャストをセット
            if (contentsInfoStaffCastView.setData(serise_detail_info, imageLoader)) {
                vod_contents_list_staff_cast.setVisibility(View.VISIBLE);
            }

            // キャラクターをセット
            if (contentsInfoCharactorView.setData(serise_detail_info, imageLoader) && !Property.getTenantId().equals("toei")) {
                vod_contents_list_charactor.setVisibility(View.VISIBLE);
            }

            // メカロボットをセット
            if (contentsInfoMechaRobotView.setData(serise_detail_info, imageLoader)) {
                vod_contents_list_mecharobot.setVisibility(View.VISIBLE);
            }

            // Set for every call; TextView treats a null text as empty.
            String copy_right_text = serise_detail_info.getCopyright_text();
            vod_contents_copyright.setText(copy_right_text);

        } catch (Exception e) {
            BLog.e(getClass().getName(), e, new Object[0]);
            e.printStackTrace();
        }

        BLog.d("TitleInfoFragment,executeCreateView,,end,%s", sdf.format(new Date(System.currentTimeMillis())));
    }

    /**
     * 全てのコンテンツ情報セクションを開く
     */
    private void toContentsInfoSectionOpen() {
        // Looks up the buttons again from the root, so contentsInfoRootLayout must already be
        // built by createContentsInfoView. Null checks skip any button the layout lacks.
        ContentsInfoSectionButton containsInfoSection1 = (ContentsInfoSectionButton) contentsInfoRootLayout.findViewById(R.id.vod_contents_list_arasuji_button);
        if (containsInfoSection1 != null) {
            containsInfoSection1.toStatusOpen();
        }
        ContentsInfoSectionButton containsInfoSection2 = (ContentsInfoSectionButton) contentsInfoRootLayout.findViewById(R.id.vod_contents_list_staff_cast_button);
        if (containsInfoSection2 != null) {
            containsInfoSection2.toStatusOpen();
        }
        ContentsInfoSectionButton containsInfoSection3 = (ContentsInfoSectionButton) contentsInfoRootLayout.findViewById(R.id.vod_contents_list_character_button);
        if (containsInfoSection3 != null) {
            containsInfoSection3.toStatusOpen();
        }
        ContentsInfoSectionButton containsInfoSection4 = (ContentsInfoSectionButton) contentsInfoRootLayout.findViewById(R.id.vod_contents_list_mecharobot_button);
        if (containsInfoSection4 != null) {
            containsInfoSection4.toStatusOpen();
        }
    }

    /**
     * コンテンツ情報の全セクションを非表示に
     */
    private void setVisivirityGoneAllSection() {
        // Hides the wrapper layouts rather than the content views, so each section's button is
        // hidden along with its contents.
        vod_contents_list_arasuji.setVisibility(View.GONE);
        vod_contents_list_staff_cast.setVisibility(View.GONE);
        vod_contents_list_charactor.setVisibility(View.GONE);
        vod_contents_list_mecharobot.setVisibility(View.GONE);
    }

    /**
     * targetView must be the tag's ToggleButton, and its view tag must be an Integer index into
     * the adapter's tag list; otherwise the cast or unboxing throws before any request is made.
     */
    public void getSubscriptionStatus(final View targetView, final hash_tag_info tagInfo) {
        Timber.d("getSubscriptionStatus");

        final int position = ((Integer) targetView.getTag()).intValue();

        // The progress dialog covers only the subscription check; every one of the three callbacks
        // hides it.
        showProgressDialog(ResourceHelper.getString(VodStoryInfoActivity.this, R.string.iab_check_subscription_progress));

        RequestHelper.checkSubscriptionStatusInAppRequestBean(VodStoryInfoActivity.this, new SubscriptionStatusInAppTaskListener() {
            @Override
            public void subscriptionStatusInAppOnResponse(SubscriptionStatusInAppResponseBean responseBean) {

                hideProgressDialog();

                Timber.d("subscriptionStatusInAppOnResponse: %s", responseBean.getData() != null && responseBean.getData().getMbtc() != null);

                // Stays 0 when the response has no data or no mbtc, and no follow request is sent.
                // A value such as 1 sends the request.
                int mbtc = 0;

                if (responseBean.getData() != null && responseBean.getData().getMbtc() != null) {

                    mbtc = responseBean.getData().getMbtc();

                    Timber.d("subscriptionStatusInAppOnResponse: %s", responseBean.getData().getMbtc());
                }

                if (mbtc != 0) {
                    SwitchTagFollowV2RequestBean requestBean = new SwitchTagFollowV2RequestBean();
                    requestBean.setItem_seq(tagInfo.getItem_seq());

                    // Requests the opposite of the current state: followed 1 requests 0, and any
                    // other value, such as 0, requests 1.
                    if (tagInfo.getFollowed() == 1) {
                        requestBean.setFollow_status(0);
                    } else {
                        requestBean.setFollow_status(1);
                    }

                    SwitchTagFollowV2Task task = new SwitchTagFollowV2Task();
                    SwitchTagFollowV2TaskListener listener = new SwitchTagFollowV2TaskListener() {

                        @Override
                        public void SwitchTagFollowV2OnResponse(SwitchTagFollowV2ResponseBean respBean) {
                            // Updates the entry at position in the adapter's live list rather than
                            // tagInfo. Only the values 0 and 1 are flipped, while the button is
                            // toggled on every success response; the tag ListView is not
                            // re-notified here.
                            List<hash_tag_info> taglistInfoList = taglistAdapter.getHashTagDatas();

                            if (taglistInfoList.get(position).getFollowed() == 1) {
                                taglistInfoList.get(position).setFollowed(0);
                            } else if (taglistInfoList.get(position).getFollowed() == 0) {
                                taglistInfoList.get(position).setFollowed(1);
                            }

                            ToggleButton btn = (ToggleButton) targetView;
                            btn.toggle();
                        }

                        @Override
                        public void SwitchTagFollowV2OnMaintenance(BaseResponseBean bean) {
                            // Maintenance and exception results change neither the flag nor the
                            // button. An exception thrown by showError itself is only printed.
                            showMaintain(bean);
                        }

                        @Override
                        public void SwitchTagFollowV2OnException(Exception e) {
                            try {
                                showError(e);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    };

                    task.set_listener(listener);

                    // The task takes its request beans as an array; exactly one bean is sent per
                    // toggle.
                    SwitchTagFollowV2RequestBean[] reqBeans = new SwitchTagFollowV2RequestBean[1];
                    reqBeans[0] = requestBean;

                    // An AsyncTask is started through the New Relic agent's instrumentation
                    // wrapper; any other task type is executed directly.
                    if (!(task instanceof AsyncTask)) {
                        task.execute(reqBeans);
                    } else {
                        AsyncTaskInstrumentation.execute((AsyncTask) task, reqBeans);
                    }
                }
            }

            @Override
            public void subscriptionStatusInAppOnException(Exception e) {

                // A failed subscription check is only logged: no error is shown, no follow request
                // is sent, and the toggle keeps its state.
                hideProgressDialog();

                Timber.e(e, "subscriptionStatusInAppOnException");
            }

            @Override
            public void subscriptionStatusInAppOnMentenance(BaseResponseBean responseBean) {

                // Maintenance during the check is only logged, unlike the follow request, which
                // calls showMaintain.
                hideProgressDialog();

                Timber.d("subscriptionStatusInAppOnMentenance");
            }
        }, null);
    }
}
