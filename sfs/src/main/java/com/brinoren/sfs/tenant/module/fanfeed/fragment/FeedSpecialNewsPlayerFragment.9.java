package com.brinoren.sfs.tenant.module.fanfeed.fragment;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import dorlelio.co.jp.bgncustomplayer.listener.OnBufferingUpdateListener;
import dorlelio.co.jp.bgncustomplayer.listener.OnCompletionListener;
import dorlelio.co.jp.bgncustomplayer.listener.OnDispStartListener;
import dorlelio.co.jp.bgncustomplayer.listener.OnErrorListener;
import dorlelio.co.jp.bgncustomplayer.listener.OnInfoListener;
import dorlelio.co.jp.bgncustomplayer.listener.OnKeyEnableListener;
import dorlelio.co.jp.bgncustomplayer.listener.OnPlayerErrorListener;
import dorlelio.co.jp.bgncustomplayer.listener.OnPreparedListener;
import dorlelio.co.jp.bgncustomplayer.listener.OnSeekCompleteListener;
import dorlelio.co.jp.bgncustomplayer.listener.OnVideoSizeChangedListener;
import com.android.volley.toolbox.ImageLoader;
import com.evtato.bean.response.CaptionResponseBean;
import com.evtato.bean.response.InitResponseBean;
import com.evtato.sdk.broker.BgnBroker;
import com.evtato.sdk.broker.listener.BgnBrokerListener;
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
import com.brinoren.sfs.libcommon.util.BLog;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.common.ui.customview.CustomAnimationNetworkImageView;
import com.brinoren.sfs.tenant.module.base.activity.ModuleBaseActivity;
import com.brinoren.sfs.tenant.module.base.manager.ToastManager;
import com.brinoren.sfs.tenant.module.fanfeed.activity.FanfeedActivity;
import com.brinoren.sfs.tenant.module.fanfeed.activity.attachment.FanfeedDetailCommonActivityFragmentAttachment;
import com.brinoren.sfs.tenant.module.fanfeed.data.FeedType;
import com.brinoren.sfs.tenant.module.fanfeed.model.FanfeedDetailModel;
import com.brinoren.sfs.tenant.module.fanfeed.model.MoviePlayInfoModel;
import com.brinoren.sfs.tenant.module.inappbilling.SfsInappbillingModule;
import com.brinoren.sfs.tenant.module.vod.manager.VodHistoryManager;
import com.brinoren.sfs.tenant.module.vod.manager.listener.ThumbnailCacheManagerListener;
import com.brinoren.sfs.tenant.module.vod.view.VideoSurfaceView;
import com.brinoren.sfs.tenant.module.vod.widget.ToggleButton;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

/**
 * Fragment that plays a video attached to a fan-feed detail page. It decides whether to show the
 * play icon from the subscription status and then the player parameters, and it handles subtitles
 * and watch history.
 */
public class FeedSpecialNewsPlayerFragment extends FeedSpecialNewsPlayerBaseFragment implements View.OnClickListener
																		, Animation.AnimationListener
																		, SeekBar.OnSeekBarChangeListener
																		, OnBufferingUpdateListener
																		, OnCompletionListener
																		, OnDispStartListener
																		, OnErrorListener
																		, OnPlayerErrorListener
																		, OnInfoListener
																	  	, OnPreparedListener
																		, OnSeekCompleteListener
																		, OnVideoSizeChangedListener
																		, OnKeyEnableListener
																		, BgnBrokerListener
																		, ThumbnailCacheManagerListener
																		, FanfeedDetailCommonActivityFragmentAttachment.ICommonAttachmentListener
																		, SubscriptionStatusInAppTaskListener
{
	
	public interface OnPlayerActionListener {
		public void onPlayPrev();
		public void onPlayNext();
	}
	
    protected ImageLoader imageLoader;
    
	private FrameLayout videoFrame;
	protected ImageView playImageView;
	private Button detailButton;
	private InitResponseBean.Rtn rtn;
	
	/** 続きから再生する際の再生開始秒数(msec) */
	private int continuePlayPos;
	/** 動画の総再生秒数(msec) */
	private int duration;
	/** 動画サムネイルのUrl */
	private String imageSmallUrl;
	/** 動画か？ */
	private boolean isVod;
	private boolean isPaused;
	/** 再生状態 */
    private boolean isPlaying;
    /** 再生位置(ms) */
    private int playPos;
    /** 再生しない */
    private boolean notPlay;
    /** 字幕 **/
    private ToggleButton setting;
	/** 字幕番号 **/
    private String activeSubtitleLang;
    /** 字幕表示言語とテキスト字幕ファイルの対応 **/
	private Map<String, String> subtitleLangMap;
	/** 字幕テキスト **/
	private CaptionResponseBean subttlXmlBean;
	/** 外部ActivityからのPlayer制御 */
	private OnPlayerActionListener onPlayerActionListener;
	/** 動画表示用パネル */
	private VideoSurfaceView videoSurfaceView;
	/** 動画再生の遅延表示用ProgressBar */
	private LinearLayout progressBar;
	/** 字幕の状態 */
	private int subtitleVisibleState;
	
	private int contents_id;
	private int album_contents_id;
	/** trueの間はエラー表示を行わない */
	private boolean isStopPlayer;
	/** Activityが停止された */
	private boolean isActivityPause;
	private final FanfeedDetailCommonActivityFragmentAttachment commonAttachment;

	@Override
	public void sttmvOnException(Exception exception) {
		try{
			Timber.d("-->playerFragment#sttmvOnException()");
			BLog.d("-----> start PlayerActivity#sttmvOnException");
			purge();
			// This is the one-argument overload, so the alert text is just "sttmv" with no title
			// brackets. Unless isStopPlayer is set, purge() runs a second time inside it.
			showErrorMessage("sttmv");
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			Timber.d("<--playerFragment#sttmvOnException()");
			BLog.d("<----- end PlayerActivity#sttmvOnException");
		}
	}

	@Override
	public void failureLimitExceeded() {
		// Purges without showing any alert, unlike sttmvOnException.
		purge();
	}

	@Override
	public void putvlOnException(Exception exception) {
		try {
			Timber.d("-->playerFragment#putvlOnException()");
			BLog.d("-----> start PlayerActivity#putvlOnException");
			
		} finally {
			Timber.d("<--playerFragment#putvlOnException()");
			BLog.d("<----- end PlayerActivity#putvlOnException");
			
		}
	}

	@Override
	public void getCaptionTaskOnResponse (CaptionResponseBean bean) {
		try {
			Timber.d("-->playerFragment#getCaptionTaskOnResponse()");
			
			Timber.d("字幕言語取得成功");
			BLog.i("字幕言語取得成功");
			
			if(subttlXmlBean == null) {
				subttlXmlBean = new CaptionResponseBean();
				
			}
			
			subttlXmlBean.setDisplayCntryList(bean.getDisplayCntryList());
			subttlXmlBean.setCntryList(bean.getDisplayCntryList());
			// Drops subtitle text stored from an earlier caption response before new lines are
			// added.
			subttlXmlBean.setSubttlMap(null);
			subttlXmlBean.setSubttlDoc     (bean.getSubttlDoc());
			
			subtitleLangMap = new HashMap<String, String>();
			
			List<String> displayCntryList = bean.getDisplayCntryList();
			
			List<String> cntryList = bean.getCntryList();
			
			// Entries are paired by index, and the loop length comes from cntryList, so
			// displayCntryList must be at least as long. A repeated display name keeps the last
			// pair.
			for(int i = 0; i < cntryList.size(); i++) {
				subtitleLangMap.put(displayCntryList.get(i), cntryList.get(i));
				
			}

			if(setting != null) {
				setting.setVisibility(View.VISIBLE);
				// The subtitle state resets to 0 whenever the setting button is shown again.
				subtitleVisibleState = 0;
				
			}
			
			this.settingSubtitleUI();
			
		} catch (Exception e) {
			e.printStackTrace();
			Timber.e("playerFragment#getCaptionTaskOnResponse()");
			
		} finally {
			Timber.d("<--playerFragment#getCaptionTaskOnResponse()");
			
		}
	}

	@Override
	public void getCaptionTaskOnException(Exception e) {
		Timber.e("字幕言語取得失敗");
		BLog.e("字幕言語取得失敗");
		Timber.e("字幕言語取得でエラー", e);
		BLog.e("字幕言語取得でエラー", e);
		
	}

	@Override
	public void getSubttlListTaskOnResponse(Map<String, List<CaptionResponseBean.TextlineAttr>> subttlBeanList) {
		Timber.i("字幕取得成功");
		BLog.i("字幕取得成功");
		
		// Only the first key in the map's iteration order is used. An empty map makes get(0)
		// throw.
		ArrayList<String> storage = new ArrayList<String>(subttlBeanList.keySet());
		String key = storage.get(0);
		
		// Subtitle lines are stored only while a language is active; otherwise they are discarded.
		if(!TextUtils.isEmpty(activeSubtitleLang)) {
			
			subttlXmlBean.addSubttlMap(key, subttlBeanList.get(key));
			
		}
	}

	@Override
	public void getSubttlListTaskOnException(Exception e) {
		Timber.e("字幕取得失敗");
		BLog.e("字幕取得失敗");
		Timber.e("字幕取得でエラー", e);
		BLog.e("字幕取得でエラー", e);
		
	}

	private void showErrorMessage(String errorTitle, String message){
		String text ="";
		
		// An empty title gives the message alone. Otherwise title "sttmv" with message "x" gives
		// "【sttmv】x".
		if(TextUtils.isEmpty(errorTitle)){
			text = String.format("%s", message);
		}
		else{
			text = String.format("【%s】%s", errorTitle, message);
		}
		showErrorMessage(text);
	}

	private void showErrorMessage(String message){
		// While isStopPlayer is true, nothing here runs: no stop, purge or alert.
		if(!isStopPlayer){
			if(videoSurfaceView != null) {
				if(videoSurfaceView.isPlaying()){
					videoSurfaceView.stop();
					
				}
				
			}
			
			this.purge();
			// progressBar must already be bound when an error is shown.
			progressBar.setVisibility(View.GONE);
			
			((ModuleBaseActivity)getActivity()).showAlert(message);
		}
	}

	public boolean isPlay() {
		return videoSurfaceView.isPlaying();
	}

	public void setContinuePlayPos(int playPos){
		continuePlayPos = playPos;
	}
	/**
	 * 動画の再生開始秒数を設定する
	 * @param startSec 秒
	 */
	public void setStartSec(int startSec) {
		// milliseconds
		continuePlayPos = startSec * 1000;
	}
	/**
	 * 動画の総再生秒数
	 * @param duration 秒
	 */
	public void setDuration(int duration) {
		// milliseconds
		this.duration = duration * 1000;
	}

	public void setIsVod() {
		isVod = true;
	}

	/**
	 * Records history only for VOD, keyed by contents_id. It stores the current surface position
	 * and the end time formatted as yyyy/MM/dd HH:mm:ss in the default locale and zone. Any
	 * exception, such as a missing surface, is swallowed.
	 */
	private void logHistory(){
		if(!isVod){
			return;
		}

		try {
			VodHistoryManager hmanager = new VodHistoryManager();
			VodHistoryManager.HistoryData hd = hmanager.new HistoryData();
			hd.setAlbumContentsId(album_contents_id);
			hd.setContentsId(contents_id);
			SimpleDateFormat sdf  = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
			hd.setEndDate(sdf.format(new Date()));

			hd.setStopPosition(videoSurfaceView.getCurrentPosition());
			hd.setThumbnailUrl(imageSmallUrl);

			// Series and story titles are saved only when rtn is present; otherwise they stay
			// unset.
			if(rtn!=null){
				String series = rtn.getSeries_str();
				String title = rtn.getTitle_str();
				
				hd.setTitle(series);
				hd.setStoryTitle(title);
			}

			VodHistoryManager history = VodHistoryManager.getInstance();
			history.setContext(getActivity());
			history.setData(getActivity(), contents_id, hd);
		}
		catch (Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * Deletes the VOD history for contents_id and then rewinds to 0. The rewind happens even if
	 * the removal threw.
	 */
	private void removeHistory(){
		if(!isVod){
			return;
		}

		try {
			VodHistoryManager history = VodHistoryManager.getInstance();
			history.setContext(getActivity());
			history.removeData(contents_id);
		}
		catch (Exception e){
			e.printStackTrace();
		}
		if(videoSurfaceView!=null){
			videoSurfaceView.seekTo(0);
		}
	}

	public OnPlayerActionListener getOnPlayerActionListener() {
		return onPlayerActionListener;
	}

	public void setOnPlayerActionListener(OnPlayerActionListener onPlayerActionListener) {
		this.onPlayerActionListener = onPlayerActionListener;
	}

	public void setIsPaused(boolean isPaused) {
		this.isPaused = isPaused;
	}

	public boolean getIsPaused() {
		return isPaused;
	}
	/**
	 * PlayerFragmentの外部から動画の停止/再生の状態を保存させるために設定
	 * @param isPlaying
	 */
	public void setIsPlaying(boolean isPlaying) {
		this.isPlaying = isPlaying;
	}
	/**
	 * 動画の停止/再生の状態を返す
	 * @return isPlaying
	 */
	public boolean getIsPlaying() {
		return isPlaying;
	}

	public void setNotPlay(boolean notPlay) {
		this.notPlay = notPlay;
	}
	public boolean getNotPlay() {
		return notPlay;
	}

	public void setPlayPos(int pos) {
		this.playPos = pos;
	}
	public int getPlayPos(){
		return this.playPos;
	}

	public void setIsActivityPause(boolean pause) {
		// Stored through the base-class methods, not the isActivityPause field declared here.
		setActivityPause(pause);
	}

	public boolean getIsActivityPause() {
		return isActivityPause();
	}

	/*
	 *
	 * 動画読み込み時のプログレスバーを表示する
	 */
	public void setProgressBarVisibility(int visiblity){
		// Values other than VISIBLE, INVISIBLE and GONE are ignored.
		if(visiblity==View.VISIBLE||visiblity==View.INVISIBLE||visiblity==View.GONE) {
			if(progressBar != null) {
				progressBar.setVisibility(visiblity);
				
			}
			
		}

	}
	
	private boolean isPlayable = false;
	private boolean isRequesting = false;
	private boolean isRequestingPlayable = false;
	private int device_cd;
	/**
	 * 0 until a subscription response arrives; 1 means a paid member.
	 */
	private int isPaidMember;
	private int playerViewId;
	private int playerFrameId;
	
	private boolean isPlayable() {
		Timber.d("isPlayable: %s", isPlayable);
		return isPlayable;
	}
	
	private void changePlayable() {
		// The play icon is shown only while isPlayable is true; otherwise it is INVISIBLE, so it
		// still keeps its layout space.
		playImageView.setVisibility(isPlayable() ? View.VISIBLE : View.INVISIBLE);
	}
	
	/*
	 * (非 Javadoc)
	 * @see com.brinoren.sfs.tenant.module.fanfeed.activity.attachment.FanfeedDetailCommonActivityFragmentAttachment.ICommonAttachmentListener#setupCustomDisplayView(android.view.ViewGroup, com.brinoren.sfs.tenant.module.fanfeed.model.FanfeedDetailModel)
	 */
	@Override
	public void setupCustomDisplayView(ViewGroup parent, FanfeedDetailModel model) {
		CustomAnimationNetworkImageView videoImageView = (CustomAnimationNetworkImageView) view.findViewById(R.id.vod_detail_player_thumb);
		
		videoImageView.setImageUrl(model.thumbnail(), imageLoader);
        videoImageView.setOnClickListener(this);
        playImageView = (ImageView) view.findViewById(R.id.vod_detail_player_play);
        // The play icon starts hidden until the playability check turns it on.
        playImageView.setVisibility(View.INVISIBLE);
        
	}

	/*
	 * (非 Javadoc)
	 * @see com.brinoren.sfs.tenant.module.fanfeed.activity.attachment.FanfeedDetailCommonActivityFragmentAttachment.ICommonAttachmentListener#setupCustomTitleView(android.view.ViewGroup, com.brinoren.sfs.tenant.module.fanfeed.model.FanfeedDetailModel)
	 */
	@Override
	public void setupCustomTitleView(ViewGroup parent, FanfeedDetailModel model) {
		MoviePlayInfoModel moviePlayInfoModel = model.moviePlayInfo();
		
		String scene_info = "";
		String title_text = "";
		String wa_title = "";
		
		if(moviePlayInfoModel != null){
			title_text = model.articleTitle();
			wa_title = moviePlayInfoModel.episodeTitle();
			scene_info = moviePlayInfoModel.startSecString();
		}
		Timber.d("setupCustomTitleView: %s, %s, %s"
				, title_text, wa_title, scene_info
		);
		
		// The title layout appears if any of the three texts is non-empty. Only the article title
		// is written; the episode title and scene info views are always hidden here.
		if((title_text != null && !title_text.isEmpty()) 
				|| (wa_title != null && !wa_title.isEmpty()) 
				|| (scene_info != null && !scene_info.isEmpty())
		) {
			// title
			TextView title = (TextView) parent.findViewById(R.id.fanfeed_detail_vod_title);
			title.setText(title_text);
			
			parent.findViewById(R.id.fanfeed_detail_vod_wa_title).setVisibility(View.GONE);
			parent.findViewById(R.id.fanfeed_detail_vod_scene_info_layout).setVisibility(View.GONE);
			
			parent.findViewById(R.id.fanfeed_detail_title_layout).setVisibility(View.VISIBLE);
		}
		
		int detailId = commonAttachment.getDetailButtonId();
		detailButton = (Button)view.findViewById(detailId);
		
        if(detailButton != null) {
    		detailButton.setOnClickListener(this);
    		
    	}
        
		// The detail button is shown only for OFFICIAL or USER_MOVIE feeds that have play info and
		// whose publishing has not ended.
		if(
				(model.feedType() == FeedType.OFFICIAL 
				|| model.feedType() == FeedType.USER_MOVIE)
				&& model.moviePlayInfo() != null
				&& !model.publishEndFlg()
		) {
			detailButton.setText(getResources().getString(R.string.fanfeed_detail_btn_show_vod_detail));
			
			detailButton.setOnClickListener(this);
			detailButton.setVisibility(View.VISIBLE);
			
		} else {
			detailButton.setVisibility(View.GONE);
			
		}
		
		videoFrame = (FrameLayout) view.findViewById(R.id.vod_detail_player_frame);
	}

	/*
	 * (非 Javadoc)
	 * @see com.brinoren.sfs.tenant.module.fanfeed.activity.attachment.FanfeedDetailCommonActivityFragmentAttachment.ICommonAttachmentListener#getSfsInappbillingModule()
	 */
	@Override
	public SfsInappbillingModule getSfsInappbillingModule() {
		SfsInappbillingModule billing = null;
		// Returns null unless the host activity is a FanfeedActivity.
		if (getActivity() instanceof FanfeedActivity) {
			billing = ((FanfeedActivity)getActivity()).getInAppBillingModule();
			
		}
		return billing;
	}

	/*
	 * (非 Javadoc)
	 * @see com.brinoren.sfs.tenant.module.fanfeed.fragment.FeedSpecialNewsPlayerBaseFragment#getIsPlayableAsync()
	 */
	@Override
	protected void getIsPlayableAsync() {
		SubscriptionStatusInAppRequestBean params = new SubscriptionStatusInAppRequestBean();
		SubscriptionStatusInAppTask task = new SubscriptionStatusInAppTask();
		task.setListener(this);
		SubscriptionStatusInAppRequestBean[] paramsArray = {params};
		// Both branches run the task once with the same single-element array. AsyncTask instances
		// go through the instrumentation wrapper.
		if (!(task instanceof AsyncTask)) {
			task.execute(paramsArray);
		} else {
			AsyncTaskInstrumentation.execute((AsyncTask) task, paramsArray);
		}
	}

	/*
	 * (非 Javadoc)
	 * @see com.brinoren.sfs.libapi.task.listener.SubscriptionStatusInAppTaskListener#subscriptionStatusInAppOnResponse(com.brinoren.sfs.libapi.bean.response.SubscriptionStatusInAppResponseBean)
	 */
	@Override
	public void subscriptionStatusInAppOnResponse(SubscriptionStatusInAppResponseBean bean) {
		if (bean != null) {
			// mbtc : 1→有料会員
			isPaidMember = bean.getData().getMbtc();
			
		}
		
		final FanfeedDetailModel model = commonAttachment.getDetailModel();
		// Parameters are fetched when the content is free or the member is paid (1). Any other
		// case only refreshes the icon, which stays hidden while isPlayable is false. A null bean
		// leaves isPaidMember at its previous value. A non-null model must have moviePlayInfo.
		if ((model != null
					&& model.moviePlayInfo().freeFlag())
				|| isPaidMember == 1
		) {
			// The response arrives after the fragment may have been detached, and getActivity()
			// would be unusable then.
			if (isAdded()) {
				getFanfeedDetailPlayerParam();
				
			}
			
		} else {
			//有料コンテンツかつ未課金の場合は再生ボタンの表示を更新する
			changePlayable();
			
			isRequestingPlayable = false;
			
		}
	}

	/* (non Javadoc)
	 * @see com.brinoren.sfs.libapi.task.listener.SubscriptionStatusInAppTaskListener#subscriptionStatusInAppOnException(java.lang.Exception)
	 */
	@Override
	public void subscriptionStatusInAppOnException(Exception e) {
    	// Same detachment guard as the success path; the error is dropped when the fragment is not
    	// added.
    	if (isAdded()) {
    		((ModuleBaseActivity)getActivity()).showError(e);
    		
    	}
    	
	}

	/* (non Javadoc)
	 * @see com.brinoren.sfs.libapi.task.listener.SubscriptionStatusInAppTaskListener#subscriptionStatusInAppOnMentenance(com.brinoren.sfs.libapi.bean.response.BaseResponseBean)
	 */
	@Override
	public void subscriptionStatusInAppOnMentenance(BaseResponseBean responseBean) {
    	if (isAdded()) {
    		((ModuleBaseActivity)getActivity()).showMaintain(responseBean);
    		
    	}
    	
	}
	
	/**
	 * movie play method which link movie_id(one to one)
	 */
	protected void play() {
		// Re-entry guard. Further play() calls are ignored until completePlay() clears the flag.
		if (isRequesting) {
			return;
			
		}
		isRequesting = true;
		
		final FanfeedDetailModel model = commonAttachment.getDetailModel();
		// Assumes the detail model and its moviePlayInfo are non-null.
		final int albumContentsId = model.albumContentsId();
		final int contentsId = model.contentsId();
		final String movieId = model.moviePlayInfo().movieId();
		Timber.d("play: album_content_id=%d, contents_id=%d, movie_id=%s"
				, albumContentsId, contentsId, movieId
		);
		
		// Ids, start position and duration are all set before basePlay is called.
		setParams(albumContentsId, contentsId, movieId);
		setStartSec(model.moviePlayInfo().startSec());
		setDuration(model.moviePlayInfo().duration());
		basePlay();
		
	}
	
	public void completePlay() {
		baseCompletePlay();
		// Cleared after baseCompletePlay so the next play() is accepted.
		isRequesting = false;
		
	}

	
	private void getFanfeedDetailPlayerParam() {
		// Runs before the broker is built. The broker's country code feeds getPlayerParam.
		com.evtato.core.Property.initialize(getActivity());
		
		BgnBroker broker = new BgnBroker(getActivity().getApplicationContext(), "http://bgnif.example/if/init.php");
		broker.setGetCntryCdTaskListener(new GetCntryCdTaskListener() {
			
			@Override
			public void getCntryCdOnResponse(String cntryId) {
				try {
					getPlayerParam(cntryId);
					
				} catch (Exception e) {
					e.printStackTrace();
					
				}
			}
			
			@Override
			public void getCntryCdOnException(Exception exception) {
				try {
					exception.printStackTrace();
					// On country lookup failure, only the error toast with code 1 is shown. The
					// play icon keeps its current state.
					ToastManager.showErrToast(getActivity(), 1);							
				} catch (Exception e){
					e.printStackTrace();
					
				}
				
			}
			
		});
		broker.getCntryCdProcess();
		
	}
	
	private void getPlayerParam(String cntryId) {
		final FanfeedDetailModel model = commonAttachment.getDetailModel();
		final int albumContentsId = model.albumContentsId();
		final int contentsId = model.contentsId();
		final String movieId = model.moviePlayInfo().movieId();
		Timber.d("play: album_content_id=%d, contents_id=%d, movie_id=%s"
					, albumContentsId, contentsId, movieId
					
		);
		PlayerParamRequestBean params = new PlayerParamRequestBean();
		params.setContents_id(contentsId);
		params.setMovie_id(movieId);
		
		params.setDevice_cd(device_cd);
		// The country id from the broker is sent as the c parameter.
		params.setC(cntryId);
		
		PlayerParamTask task = new PlayerParamTask();
		task.setListener(new PlayerParamTaskListener() {
			
			@Override
			public void playerParamOnResponse(PlayerParamResponseBean responseBean) {
				try {
					Timber.d("playerParamOnResponse");
					// isRequestingPlayable is cleared on every outcome: response, exception and
					// maintenance.
					isRequestingPlayable = false;
					
					if (responseBean.getData() != null) {
						PlayerParamResponseBean.DataAttr data = responseBean.getData();
						
						// Playable only when all three of S, A and D are non-null and non-empty.
						// If any one is missing, the play icon stays hidden.
						isPlayable = ((data.getS() != null && !data.getS().isEmpty())
										&& ((data.getA() != null && !data.getA().isEmpty())
												&& ((data.getD() != null && !data.getD().isEmpty())))
										);
						
					} else {
						// A response without data counts as not playable and hides the icon.
						isPlayable = false;
						
					}
					
					changePlayable();
					
				} catch (Exception e) {
					e.printStackTrace();
					
				}
				
			}
			
			@Override
			public void playerParamOnException(Exception exception) {
				try {
					Timber.e(exception, "playerParamOnException");
					
					isRequestingPlayable = false;
					isPlayable = false;
					changePlayable();
					
				} catch (Exception e) {
					e.printStackTrace();
					
				}
				
			}
			
			@Override
			public void playerParamOnMentenance(BaseResponseBean responseBean) {
				try {
					Timber.d("playerParamOnMentenance");
					
					isRequestingPlayable = false;
					isPlayable = false;
					changePlayable();
					
				} catch (Exception e) {
					e.printStackTrace();
					
				}
				
			}
			
		});
		
		PlayerParamRequestBean[] paramsArray = {params};
		if (!(task instanceof AsyncTask)) {
			task.execute(paramsArray);
		} else {
			AsyncTaskInstrumentation.execute((AsyncTask) task, paramsArray);
		}
		
	}
	
	protected int getVideoViewId() {
		return playerViewId;
		
	}
	protected void setVideoViewId(int viewId) {
		playerViewId = viewId;
	}
	protected void setVideoFrameId(int frameId) {
		playerFrameId = frameId;
	}
}
