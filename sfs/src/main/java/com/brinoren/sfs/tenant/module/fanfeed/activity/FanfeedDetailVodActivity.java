/*
 * Shows one fan-feed entry that carries a video and decides, through a chain of server calls,
 * whether its player may be started. After creation it asks for the subscription status; free
 * content or a paid flag of 1 leads to a country-code lookup and then a player-parameter request,
 * whose answer sets whether the play icon is shown and taps start playback. Lifecycle, state
 * saving, clicks, activity results and the menu are forwarded to a shared attachment object, which
 * also holds the detail model and calls back into this class for the custom display and title
 * views. The progress dialog opened in onPostCreate is closed by whichever callback ends the
 * chain.
 */
package com.brinoren.sfs.tenant.module.fanfeed.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.evtato.core.Property;
import com.evtato.sdk.broker.BgnBroker;
import com.evtato.sdk.broker.listener.GetCntryCdTaskListener;
import com.brinoren.sfs.libapi.bean.request.PlayerParamRequestBean;
import com.brinoren.sfs.libapi.bean.request.SubscriptionStatusInAppRequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.PlayerParamResponseBean;
import com.brinoren.sfs.libapi.bean.response.SubscriptionStatusInAppResponseBean;
import com.brinoren.sfs.libapi.task.PlayerParamTask;
import com.brinoren.sfs.libapi.task.SubscriptionStatusInAppTask;
import com.brinoren.sfs.libapi.task.listener.PlayerParamTaskListener;
import com.brinoren.sfs.libapi.task.listener.SubscriptionStatusInAppTaskListener;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.common.ui.customview.CustomAnimationNetworkImageView;
import com.brinoren.sfs.tenant.common.ui.customview.NoImageCache;
import com.brinoren.sfs.tenant.module.SfsModuleManager;
import com.brinoren.sfs.tenant.module.SfsModuleSignature;
import com.brinoren.sfs.tenant.module.base.activity.PlayerBaseActivity;
import com.brinoren.sfs.tenant.module.base.manager.ToastManager;
import com.brinoren.sfs.tenant.module.fanfeed.activity.attachment.FanfeedDetailCommonActivityFragmentAttachment;
import com.brinoren.sfs.tenant.module.fanfeed.data.FeedType;
import com.brinoren.sfs.tenant.module.fanfeed.model.FanfeedDetailModel;
import com.brinoren.sfs.tenant.module.fanfeed.model.MoviePlayInfoModel;
import com.brinoren.sfs.tenant.module.inappbilling.SfsInappbillingModule;
import com.brinoren.sfs.tenant.module.vod.activity.VodDetailCompatActivity;

import timber.log.Timber;

public class FanfeedDetailVodActivity extends PlayerBaseActivity implements FanfeedDetailCommonActivityFragmentAttachment.ICommonAttachmentListener, View.OnClickListener, SubscriptionStatusInAppTaskListener {

    /**
     * Shared detail-screen behaviour; every lifecycle callback here forwards to it, and all reads
     * of the detail model go through its getDetailModel.
     */
    private final FanfeedDetailCommonActivityFragmentAttachment commonAttachment = new FanfeedDetailCommonActivityFragmentAttachment();
    private Button detailButton;
    private SfsInappbillingModule inappbillingModule;
    private ImageView playImageView;
    private RequestQueue requestQueue;
    private ImageLoader imageLoader;
    /**
     * Cache handed to the ImageLoader built in onCreate; the thumbnail in setupCustomDisplayView
     * is loaded through that loader.
     */
    private ImageLoader.ImageCache imageCache = new NoImageCache();

    /**
     * Set when play starts and cleared in completePlay, so repeated taps cannot start a second
     * playback while one is running.
     */
    private boolean isRequesting = false;
    /**
     * Starts true so thumbnail taps are ignored until a playability answer arrives; it is cleared
     * in the subscription response when the content is neither free nor paid, and in each of the
     * three player-parameter callbacks.
     */
    private boolean isRequestingPlayable = true;
    /**
     * Stays false unless the player-parameter response carries three non-empty values; it drives
     * both the play icon and whether a thumbnail tap calls play.
     */
    private boolean isPlayable = false;
    //課金フラグ
    private int isPaidMember = 0;

    /**
     * Delegates to the attachment, passing this class as the target so the shared intent extras
     * open this screen.
     */
    public static Intent createIntent(Context context, FanfeedDetailModel detailModel) {
        return FanfeedDetailCommonActivityFragmentAttachment.createIntent(context, detailModel, FanfeedDetailVodActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Timber.d("onCreate: %s", savedInstanceState);
        super.onCreate(savedInstanceState);

        // Runs after super.onCreate so the attachment works on an activity whose base setup is
        // done; it gets the saved state to restore its own data.
        commonAttachment.bindOnCreate(this, savedInstanceState);

        // SfsInappbillingModuleの取得. Listenerにthisをセット.
        inappbillingModule = (SfsInappbillingModule) SfsModuleManager.getInstance().getModule(SfsModuleSignature.Inappbilling);
        // Registers this activity with the billing module; the matching onDestroy(this) call in
        // onDestroy releases it.
        inappbillingModule.onCreate(this);

        // RequestQueue, ImageLoader ( ImageView )
        requestQueue = ((TenantApplication) getApplication()).getRequestQueue();
        // Uses the application's shared request queue rather than creating one per screen.
        imageLoader = new ImageLoader(requestQueue, imageCache);

        // Player
        setVideoViewId(R.id.fanfeed_detail_extra_layout);
        // This frame id is the same FrameLayout that play hides and completePlay shows again.
        setVideoFrameId(R.id.vod_detail_player_frame);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        commonAttachment.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        commonAttachment.onSaveInstanceState(savedInstanceState);
    }

    /**
     * Relies on playImageView having been assigned in setupCustomDisplayView; before that the
     * field is null.
     */
    private void changePlayable() {
        playImageView.setVisibility(isPlayable ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        commonAttachment.onPostCreate(savedInstanceState);
        // サーバにプレイヤが表示可能か否かを問い合わせる.
        showProgressDialog(getString(R.string.search_result_server_progress));
        // The dialog stays up across the whole async chain and is hidden by the callback that
        // finishes it.
        getIsPlayableAsync();
    }

    @Override
    protected void onResume() {
        super.onResume();
        commonAttachment.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        commonAttachment.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        commonAttachment.onDestroy();
        // SfsInappbillingModuleの解放.
        if (inappbillingModule != null) {
            // Guarded because the module is only assigned in onCreate.
            inappbillingModule.onDestroy(this);
        }
    }

    @Override
    public void onClick(View v) {
        // The attachment sees every click first; only the two ids below are handled here on top of
        // that.
        commonAttachment.onClick(v);

        switch (v.getId()) {
            case R.id.fanfeed_detail_btn_category_detail: {
                FanfeedDetailModel fanfeedDetailModel = commonAttachment.getDetailModel();

                // VOD詳細画面へ遷移
                Intent intent = new Intent(this, VodDetailCompatActivity.class);
                // The VOD detail screen is opened with the album and contents ids taken from the
                // current detail model.
                intent.putExtra(VodDetailCompatActivity.INTENT_ALBUM_CONTENTS_ID, fanfeedDetailModel.albumContentsId());
                intent.putExtra(VodDetailCompatActivity.INTENT_CONTENTS_ID, fanfeedDetailModel.contentsId());
                startActivity(intent);
            }
            break;
            case R.id.vod_detail_player_thumb:
                // 再生可否の判定中はタップを無視する
                if (isRequestingPlayable) {
                    return;
                }
                // A tap after a negative playability answer does nothing.
                if (isPlayable) {
                    play();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The attachment returns true when it consumed the result; only otherwise does the base
        // class get it.
        if (!commonAttachment.onActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public int getCustomDisplayViewLayoutResourceId() {
        return R.layout.view_module_fanfeed_detail_vod_display;
    }

    @Override
    public int getCustomTitleViewLayoutResourceId() {
        return R.layout.view_module_fanfeed_detail_vod_title;
    }

    @Override
    public void setupCustomDisplayView(ViewGroup parent, FanfeedDetailModel detailModel) {

        // サムネイルを非同期で設定.
        CustomAnimationNetworkImageView thumbnailImage = (CustomAnimationNetworkImageView) findViewById(R.id.vod_detail_player_thumb);

        thumbnailImage.setImageUrl(detailModel.thumbnail(), imageLoader);
        // Registering this activity makes thumbnail taps arrive in onClick under
        // vod_detail_player_thumb.
        thumbnailImage.setOnClickListener(this);

        playImageView = (ImageView) findViewById(R.id.vod_detail_player_play);
        // The play icon starts hidden and is only shown by changePlayable once isPlayable is true.
        playImageView.setVisibility(View.INVISIBLE);

    }

    @Override
    public void setupCustomTitleView(ViewGroup parent, FanfeedDetailModel detailModel) {

        // Defaults used when the model has no movie play info; with all three empty the title
        // layout is not made visible.
        String title1 = "";
        String title2 = "";
        String title3 = "";

        MoviePlayInfoModel playInfoModel = detailModel.moviePlayInfo();
        if (playInfoModel != null) {
            title1 = playInfoModel.seriesName();
            title2 = playInfoModel.episodeTitle();
            title3 = playInfoModel.startSecString();
        }

        /**
         * View
         */
        TextView title1Text = (TextView) parent.findViewById(R.id.fanfeed_detail_vod_title);
        TextView title2Text = (TextView) parent.findViewById(R.id.fanfeed_detail_vod_wa_title);
        TextView title3Text = (TextView) parent.findViewById(R.id.fanfeed_detail_vod_scene_title);
        TextView title3Colon = (TextView) parent.findViewById(R.id.fanfeed_detail_vod_scene_view);

        Timber.d("setupCustomTitleView: %s, %s, %s", title1, title2, title3);

        // 1つ以上に値があれば表示タイトル表示
        if (!(title1 == null || title1.isEmpty()) || !(title2 == null || title2.isEmpty()) || !(title3 == null || title3.isEmpty())) {
            // Reached when at least one of the three strings is non-null and non-empty; for
            // example a series name with an empty episode and start text still shows the layout.
            title1Text.setText(title1);
            title2Text.setText(title2);
            title3Text.setText(title3);
            parent.findViewById(R.id.fanfeed_detail_title_layout).setVisibility(View.VISIBLE);
        }

        // Official feeds get a bold, medium, coloured first title; a non-empty article title
        // replaces the series name, and the episode and scene views with their separator are
        // hidden.
        if(detailModel.feedType()== FeedType.OFFICIAL){
            // タイトルの表示スタイル変更
            title1Text.setTypeface(Typeface.DEFAULT_BOLD);//太字
            title1Text.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.common_text_size_medium));
            title1Text.setTextColor(getResources().getColor(R.color.selector_common_button_text_color_renewal));
            if (!(detailModel.articleTitle() == null || detailModel.articleTitle().isEmpty())) {
                // 記事タイトルを表示
                title1Text.setText(detailModel.articleTitle());
            }
            // WA,SCENE部分は非表示
            title2Text.setVisibility(View.GONE);
            title3Text.setVisibility(View.GONE);
            title3Colon.setVisibility(View.GONE);
        }
        /**
         * Button click listener
         */
        detailButton = (Button) findViewById(commonAttachment.getDetailButtonId());
        // The button id comes from the attachment, so this lookup depends on the attachment's
        // layout choice.
        if (detailButton != null) {
            detailButton.setOnClickListener(this);
        }

        // 公開終了フラグの判定
        // true:  公開終了の場合詳細ボタン非表示
        // false: その他既存処理
        if (detailModel.publishEndFlg()) {
            // Ended publications hide the detail button; otherwise it is shown and its listener
            // set again.
            detailButton.setVisibility(View.GONE);
        } else {
            detailButton.setOnClickListener(this);
            detailButton.setVisibility(View.VISIBLE);
        }


    }

    @Override
    public SfsInappbillingModule getSfsInappbillingModule() {
        return inappbillingModule;
    }

    /**
     * 購読ステータスをサーバに問い合わせる.
     */
    private void getIsPlayableAsync(){
        // The request is sent without setting any fields on the bean.
        SubscriptionStatusInAppRequestBean requestParams = new SubscriptionStatusInAppRequestBean();
        SubscriptionStatusInAppTask task = new SubscriptionStatusInAppTask();
        // This activity receives the response, exception and maintenance callbacks below.
        task.setListener(this);
        task.execute(requestParams);
    }
    @Override
    public void subscriptionStatusInAppOnResponse(SubscriptionStatusInAppResponseBean response) {
        // 取得したMBTC情報を変数にセットしVOD表示可否に利用
        if (response != null) {
            // The paid flag is read from the response data and compared with 1 just below.
            isPaidMember = ((SubscriptionStatusInAppResponseBean)response).getData().getMbtc();
        }

        FanfeedDetailModel detailModel = commonAttachment.getDetailModel();


        // コンテンツが無料、または課金会員の場合はプレイヤパラメータを取得する

        if ((detailModel != null && detailModel.moviePlayInfo() != null && detailModel.moviePlayInfo().freeFlag()) || isPaidMember == 1) {
            // Free content (moviePlayInfo.freeFlag true) or a paid flag of 1 continues into the
            // country-code lookup; the progress dialog stays open and isRequestingPlayable stays
            // true until the player-parameter callbacks finish.
            getFanfeedDetailPlayerParam();
            return;
        }

        // Here isPlayable is still false, so the icon is hidden and later taps reach the
        // isPlayable check and do nothing.
        changePlayable();
        isRequestingPlayable = false;
        hideProgressDialog();
    }

    @Override
    public void subscriptionStatusInAppOnException(Exception e) {
        // Ends the chain without a playability answer and shows the error through the base class.
        hideProgressDialog();
        showError(e);
    }

    @Override
    public void subscriptionStatusInAppOnMentenance(BaseResponseBean response) {
        // Maintenance responses close the dialog and are shown through the base class.
        hideProgressDialog();
        showMaintain(response);
    }

    @Override
    protected void play() {
        // Ignores calls while a playback started here has not completed yet.
        if (isRequesting) {
            return;
        }

        isRequesting = true;

        FrameLayout frameView = (FrameLayout) findViewById(R.id.vod_detail_player_frame);
        // The player frame is hidden while playing and shown again in completePlay.
        frameView.setVisibility(View.INVISIBLE);

        FanfeedDetailModel detailModel = commonAttachment.getDetailModel();
        int albumContentsId = detailModel.albumContentsId();
        int contentsId = detailModel.contentsId();
        // moviePlayInfo is used without a null check; play is only reached once isPlayable is
        // true, and getPlayerParam only sends the request that can set it when moviePlayInfo is
        // non-null.
        String movieId = detailModel.moviePlayInfo().movieId();
        Timber.d("play: album_content_id=%d, contents_id=%d, movie_id=%s", albumContentsId, contentsId, movieId);
        // Ids, start second and duration are handed to the base player before super.play, which
        // starts playback with them.
        setParams(albumContentsId, contentsId, movieId);

        //再生開始時間を設定
        setStartSec(detailModel.moviePlayInfo().startSec());
        setDuration(detailModel.moviePlayInfo().duration());

        super.play();
    }

    @Override
    public void completePlay() {
        super.completePlay();
        // Clears the guard so the next tap can start playback again.
        isRequesting = false;

        FrameLayout frameView = (FrameLayout) findViewById(R.id.vod_detail_player_frame);
        frameView.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean isShowAnyLinkText(){
        // All three link-text queries answer true, so the attachment may show every link kind.
        return true;
    }

    @Override
    public boolean isShowInternalLinkText(){
        return true;
    }
    @Override
    public boolean isShowExternalLinkText(FanfeedDetailModel fanfeedDetailModel){
        return true;
    }

    private void getFanfeedDetailPlayerParam(){

        // Shown again because this step can follow the subscription response directly.
        showProgressDialog(getString(R.string.search_result_server_progress));

            Property.initialize(this);

            // ブローカで対象国コードを取得
            BgnBroker bgnBroker = new BgnBroker(getApplicationContext(), "http://broker.example/if/init.php");
            // A successful lookup passes the country code straight into the player-parameter
            // request.
            bgnBroker.setGetCntryCdTaskListener(new GetCntryCdTaskListener() {
                @Override
                public void getCntryCdOnResponse(String cntry_cd) {
                    getPlayerParam(cntry_cd);
                }

                @Override
                public void getCntryCdOnException(Exception e) {
                    e.printStackTrace();

                    // The dialog is hidden via runOnUiThread, so this callback is not assumed to
                    // run on the UI thread.
                    FanfeedDetailVodActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideProgressDialog();
                        }
                    });

                    ToastManager.showErrToast(me, 1);
                }
            });

            // Starts the lookup; the result arrives later in the listener set above.
            bgnBroker.getCntryCdProcess(); //処理開始


    }
    private void getPlayerParam(String cntry_cd) {

        FanfeedDetailModel detailModel = commonAttachment.getDetailModel();
        // Without play info no request is sent; isRequestingPlayable then stays true and
        // isPlayable false, so thumbnail taps keep being ignored.
        if(detailModel.moviePlayInfo() == null){
            hideProgressDialog();
            return;
        }
        int albumContentsId = detailModel.albumContentsId();
        int contentsId = detailModel.contentsId();
        String movieId = detailModel.moviePlayInfo().movieId();
        Timber.d("play: album_content_id=%d, contents_id=%d, movie_id=%s", albumContentsId, contentsId, movieId);

        // The request carries the contents id, movie id, device code and the country code from the
        // lookup.
        PlayerParamRequestBean requestParams = new PlayerParamRequestBean();

        // =====取得項目(URL付)=====
        // contents_id
        requestParams.setContents_id(contentsId);
        // movie_id
        requestParams.setMovie_id(movieId);
        // =====取得項目(URL付)=====
        // =====取得項目(URL無)=====
        // device_cd
        requestParams.setDevice_cd(getDeviceCode());
        // =====取得項目(URL無)=====
        // =====ブローカ取得項目=====
        requestParams.setC(cntry_cd);
        // =====ブローカ取得項目=====

        PlayerParamTask task = new PlayerParamTask();
        task.setListener(new PlayerParamTaskListener() {
            @Override
            public void playerParamOnResponse(PlayerParamResponseBean response) {
                Timber.d("playerParamOnResponse");
                // Cleared before anything else so taps are accepted again whatever the outcome.
                isRequestingPlayable = false;

                if (((PlayerParamResponseBean)response).getData() != null) {

                    // リスト内データの取得
                    PlayerParamResponseBean.DataAttr dataattr = ((PlayerParamResponseBean)response).getData();
                    // All three values must be non-null and non-empty; if any one is empty,
                    // isPlayable becomes false.
                    isPlayable = dataattr.getS() != null && !dataattr.getS().isEmpty() &&
                            dataattr.getA() != null && !dataattr.getA().isEmpty() &&
                            dataattr.getD() != null && !dataattr.getD().isEmpty();
                }else{
                    isPlayable = false;
                }
                changePlayable();
                hideProgressDialog();

            }

            @Override
            public void playerParamOnException(Exception e) {
                Timber.e(e, "playerParamOnException");
                isRequestingPlayable = false;
                // Failure counts as not playable, so the icon is hidden and taps do nothing.
                isPlayable = false;
                changePlayable();
                hideProgressDialog();
            }

            @Override
            public void playerParamOnMentenance(BaseResponseBean result) {
                Timber.d("playerParamOnMentenance");
                isRequestingPlayable = false;
                // Maintenance is treated like failure: not playable, icon hidden, dialog closed.
                isPlayable = false;
                changePlayable();
                hideProgressDialog();
            }
        });
        // Runs asynchronously; the listener above ends the chain.
        task.execute(requestParams);

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {


        // No menu is shown when there is no detail model or when the feed is official; otherwise
        // the attachment builds it.
        if (commonAttachment != null && commonAttachment.getDetailModel() != null) {
            if(commonAttachment.getDetailModel().feedType()== FeedType.OFFICIAL) {
                return false;
            }
        }else{
            return false;
        }
        return commonAttachment.onCreateOptionsMenu(menu);

    }

}
