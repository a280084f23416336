/*
 * Shows read-only info for a music track: the album title, the track title and its hash tags, all
 * passed in the launching intent. It reuses the VOD story info layout with the composed-info line
 * hidden. The action bar logo is turned into a close button that finishes the screen.
 * getSubscriptionStatus is the follow path for a tag: it checks in-app subscription status, sends
 * analytics, and sends a follow or unfollow request only when the membership value is non-zero. On
 * success it flips the followed flag in the adapter's list and toggles the button.
 */
package com.brinoren.sfs.tenant.module.music.activity.renewal;

import android.content.Intent;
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

public class MusicTrackInfoActivity extends ModuleBaseCompatActivity {


    //String
    public static final String INTENT_ALBUM_TITLE = MusicTrackInfoActivity.class.getSimpleName()+ ".album_title";
    /**
     * Keys are prefixed with the simple class name, so this one is
     * MusicTrackInfoActivity.track_title.
     */
    public static final String INTENT_TRACK_TITLE = MusicTrackInfoActivity.class.getSimpleName()+ ".track_title";
    /**
     * The tag list travels as a byte array and is turned back into objects with
     * RenewalUtil.deSerialize in onCreate.
     */
    public static final String INTENT_TAG_LIST = MusicTrackInfoActivity.class.getSimpleName()+ ".tag_list";


    private ListView taglist = null;
    private TaglistAdapter taglistAdapter = null;

    private String albumTitle;
    private String trackTitle;
    private List<hash_tag_info> hashTagDataList;
    private SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss.SSS");



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // All of creation sits in one try block: any failure, such as a missing action bar or
        // view, is logged and the screen stays open with only what was set up before it.
        try {
            super.onCreate(savedInstanceState);

            setContentView(R.layout.activity_module_vod_story_info);

            CompatActionBarHelper.setDefaultNoIndicator(this);
            ActionBar ab = this.getSupportActionBar();
            ab.setCustomView(R.layout.actionbar_notitle_withlogo);
            ab.setBackgroundDrawable(getResources().getDrawable(R.color.Renewal_navi_color));

            final Intent intent = getIntent();
            albumTitle = intent.getStringExtra(INTENT_ALBUM_TITLE);
            trackTitle = intent.getStringExtra(INTENT_TRACK_TITLE);
            // The bytes must deserialize to a List; any other object throws ClassCastException,
            // which the catch below logs, leaving every view after this point unset.
            hashTagDataList =(List<hash_tag_info>)RenewalUtil.deSerialize(intent.getByteArrayExtra(INTENT_TAG_LIST));

            TextView albumtv = (TextView)this.findViewById(R.id.vod_detail_view_animation_title);
            albumtv.setText(albumTitle);

            TextView tracktv = (TextView)this.findViewById(R.id.vod_detail_view_story_title);
            tracktv.setVisibility(View.VISIBLE);
            tracktv.setText(trackTitle);

            TextView tv = (TextView)this.findViewById(R.id.vod_detail_view_story_composed_info);
            // The composed-info line of the shared layout is hidden on this screen.
            tv.setVisibility(View.GONE);

            taglist = (ListView)findViewById(R.id.tag_list);
            taglistAdapter = new TaglistAdapter(MusicTrackInfoActivity.this);
            taglist.setAdapter(taglistAdapter);

            if(hashTagDataList != null){
                taglistAdapter.setData(hashTagDataList, false);
            }

            // Called even when no tag data was set, so the list then shows the adapter's initial
            // contents.
            taglistAdapter.notifyDataSetChanged();


        } catch (Exception e) {
            e.printStackTrace();
            BLog.e(getClass().getName(), e);
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        try {
            ActionBar actionBar = this.getSupportActionBar();

            // The custom view set in onCreate holds the logo image, which is reused as the close
            // button; if onCreate failed before setCustomView, this lookup throws and the catch
            // leaves the action bar unchanged.
            ViewGroup vg = (ViewGroup)actionBar.getCustomView();
            ImageView closebtn = (ImageView)vg.findViewById(R.id.actionbar_notitle_withlogo_logo);
            closebtn.setImageResource(R.drawable.fanfeed_post_detais_icon_close);
            closebtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        // True keeps the menu shown even though nothing is inflated into it.
        return true;
    }


    /**
     * btn must carry its list position as an Integer tag, and data is the tag entry shown in that
     * row.
     */
    public void getSubscriptionStatus(final View btn, final hash_tag_info data){
        Timber.d("getSubscriptionStatus");

        // Unboxing the tag throws if it is null or not an Integer; the position is captured here
        // for the nested follow callback.
        final int position = (int) btn.getTag();
        // The dialog is hidden first in each of the three subscription callbacks.
        showProgressDialog(ResourceHelper.getString(MusicTrackInfoActivity.this, R.string.iab_check_subscription_progress));

        SubscriptionStatusInAppTaskListener subscriptionListener = new SubscriptionStatusInAppTaskListener() {
            @Override
            public void subscriptionStatusInAppOnResponse(SubscriptionStatusInAppResponseBean responseBean) {
                hideProgressDialog();

                Timber.d("subscriptionStatusInAppOnResponse: %s",(responseBean.getData() != null && responseBean.getData().getMbtc()!=null));

                //MBTCが取得できない場合、0とする
                int mbtc = 0;

                // A missing data object or missing mbtc leaves mbtc at 0, which later skips the
                // follow request.
                if(responseBean.getData() != null && responseBean.getData().getMbtc()!=null)
                {
                    mbtc = responseBean.getData().getMbtc();
                    Timber.d("subscriptionStatusInAppOnResponse: %s",responseBean.getData().getMbtc());
                }

                sendAnalytics(null,
                        mbtc,
                        responseBean.getData().getMbtc_membership_number(),
                        responseBean.getData().getMbtc_membership_days(),
                        responseBean.getData().getMbtc_membership_months(),
                        responseBean.getData().getMbtc_admission_date_yyyymm(),
                        responseBean.getData().getMbtc_admission_date_yyyymmdd());

                // Only a non-zero mbtc goes on to the follow request; with 0 the flow ends after
                // analytics and the button is not changed.
                if(mbtc != 0)
                {
                    SwitchTagFollowV2RequestBean request = new SwitchTagFollowV2RequestBean();

                    request.setItem_seq(data.getItem_seq());

                    // The request asks for the opposite state: followed 1 sends 0, and any other
                    // value, such as 0, sends 1.
                    if(data.getFollowed() == 1) {
                        request.setFollow_status(0);
                    } else {
                        request.setFollow_status(1);
                    }

                    SwitchTagFollowV2Task taskFollowv2 = new SwitchTagFollowV2Task();

                    taskFollowv2.set_listener(new SwitchTagFollowV2TaskListener() {
                        @Override
                        public void SwitchTagFollowV2OnResponse(SwitchTagFollowV2ResponseBean responseBean) {

                            // This local list shadows the data parameter, so the flag is flipped
                            // on the adapter's entry at the captured position, not on the object
                            // passed in.
                            List<hash_tag_info> data = null;
                            data  = taglistAdapter.getHashTagDatas();

                            // Only the values 0 and 1 are flipped; any other followed value is
                            // left as it is, while the button below still toggles.
                            if(data.get(position).getFollowed() == 1){
                                data.get(position).setFollowed(0);
                            } else if(data.get(position).getFollowed() == 0){
                                data.get(position).setFollowed(1);
                            }

                            ((ToggleButton)btn).toggle();
                        }

                        @Override
                        public void SwitchTagFollowV2OnException(Exception e) {
                            // showError is wrapped so that a failure while showing the error is
                            // only printed and does not escape the callback.
                            try
                            {
                                showError(e);
                            }
                            catch(Exception e1)
                            {
                                e1.printStackTrace();
                            }
                        }

                        @Override
                        public void SwitchTagFollowV2OnMaintenance(BaseResponseBean arg0) {

                            showMaintain(arg0);
                        }
                    });

                    // The follow request is sent from inside the subscription response, so the
                    // subscription check always completes before it.
                    taskFollowv2.execute(request);
                }
            }

            @Override
            public void subscriptionStatusInAppOnException(Exception exception) {
                hideProgressDialog();
                // On exception or maintenance no follow request is made and the button is not
                // changed.
                Timber.e(exception,"subscriptionStatusInAppOnException");
            }

            @Override
            public void subscriptionStatusInAppOnMentenance(BaseResponseBean responseBean) {
                hideProgressDialog();
                Timber.d("subscriptionStatusInAppOnMentenance");
            }
        };

        // Starts the subscription check; every later step runs from the listener above.
        RequestHelper.checkSubscriptionStatusInAppRequestBean(this,subscriptionListener,null);
    }

}
