/*
 * Handles viewing-log reporting and subtitle loading for one playback session. NPFHelper is both
 * the caller's API and the listener for its own background tasks, and it passes each task result
 * on to the listener the caller registered. A session begins with startMovie or startLive, which
 * build the request bean. Each later putvlProcess call fills that bean with a running count, the
 * play position and the elapsed seconds, then sends it through NPFPutvlTask or, for offline
 * download playback, saves it to the local database. Subtitles take two steps: getCaptionProcess
 * or getCaptionProcessSync downloads the subtitle XML, collects each div's language and writes the
 * document to a cache file through NPFSubttlManager; getNPFSubttlListProcess then parses that
 * cache file for one language.
 */
package com.brinoren.sfs.tenant.module.vod.helper;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Xml;

import com.brinoren.sfs.libapi.bean.response.LiveParamV2ResponseBean;
import com.brinoren.sfs.libapi.bean.response.PlayParamBaseDataAttr;
import com.brinoren.sfs.libapi.bean.response.PlayerParamV2ResponseBean;
import com.brinoren.sfs.libapi.exception.HttpException;
import com.brinoren.sfs.libapi.net.HttpController;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.common.database.entity.NPFPutvlEntity;
import com.brinoren.sfs.tenant.common.helper.NetworkHelper;
import com.brinoren.sfs.tenant.module.vod.helper.request.NPFPutvlRequestBean;
import com.brinoren.sfs.tenant.module.vod.helper.response.NPFCaptionResponseBean;
import com.brinoren.sfs.tenant.module.vod.helper.response.NPFCaptionResponseBean.TextlineAttr;
import com.brinoren.sfs.tenant.module.vod.helper.response.NPFPutvlResponseBean;
import com.brinoren.sfs.tenant.module.vod.helper.task.NPFPutvlTask;
import com.brinoren.sfs.tenant.module.vod.helper.task.listener.NPFGetCaptionTaskListener;
import com.brinoren.sfs.tenant.module.vod.helper.task.listener.NPFGetSubttlListTaskListener;
import com.brinoren.sfs.tenant.module.vod.helper.task.listener.NPFPutvlTaskListener;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;
import org.xmlpull.v1.XmlPullParser;

import timber.log.Timber;

/**
 * NPF計測ライブラリ.
 *
 */
public class NPFHelper implements NPFGetCaptionTaskListener, NPFGetSubttlListTaskListener, NPFPutvlTaskListener {
	/**
	 * NPF視聴ログURL.
	 */
	public static final String NPF_VLURL = "https://viewlog.example/production/npfvlogput";

	/**
	 * NPF視聴ログエラー上限件数(0 : 上限なし).
	 */
	public static final Integer VL_ERRLIMIT_CNT = 0;

	/**
	 * NPF視聴ログタイムアウト秒数(5～300秒の範囲に補正).
	 */
	public static final Integer VL_TIMEOUT_SEC = 30;

	/**
	 * NPF視聴ログインターバル秒数.
	 */
	public static final Integer VL_INTERVAL_SEC = 30;

	/**
	 * デバイスコード : 不明.
	 */
	public static final Integer DEVICE_CD_UNKNOWN = 0;

	/**
	 * デバイスコード : AndroidOS端末.
	 */
	public static final Integer DEVICE_CD_ANDROID = 3;

	/**
	 * デバイスコード : Chromecastデバイス.
	 */
	public static final Integer DEVICE_CD_ANDROID_CHROMECAST = 13;

	/** この端末のデバイスコード. */
	public static Integer getDeviceCd() {
		return DEVICE_CD_ANDROID;
	}

	/** Chromecast再生時のデバイスコード. */
	public static Integer getChromeCastDeviceCd() {
		return DEVICE_CD_ANDROID_CHROMECAST;
	}

	/**
	 * 字幕情報取得タスクリスナー.
	 */
	private NPFGetCaptionTaskListener getNPFCaptionTaskListener = null;

	/**
	 * 字幕リスト取得タスクリスナー.
	 */
	private NPFGetSubttlListTaskListener getNPFSubttlListTaskListener = null;

	/**
	 * 視聴ログ送信タスクリスナー.
	 */
	private NPFPutvlTaskListener npfPutvlTaskListener = null;

	/**
	 * Read by the no-argument NPFSubttlManager constructor to build the default cache paths under
	 * the app's files directory.
	 */
	private Context context = null;

	/**
	 * 視聴ログリクエストデータ.
	 */
	private NPFPutvlRequestBean npfPutvlRequestBean;

	private LiveParamV2ResponseBean.DataAttr liveDataAttrV2 = null;

	private PlayerParamV2ResponseBean.DataAttr playerDataAttrV2 = null;

	private NPFSubttlManager npfSubttlManager;

    /**
     * Set only by the four-argument constructor; when true, putvlProcess adds a timestamp to the
     * key and stores logs locally while the device is offline.
     */
    private boolean isDownloadPlay = false;

	/**
	 * Zero means playback has not started; it is set on the first startMovie and never reset, so
	 * the elapsed seconds keep counting across later startMovie or startLive calls.
	 */
	private long startPlayTime = 0L;
	/**
	 * Post-incremented per send, so the first log carries c=1, the second c=2, and so on for the
	 * helper's lifetime.
	 */
	private int putvlRequestCnt = 1;
	/**
	 * Incremented on each non-success response and on each exception, and compared against
	 * VL_ERRLIMIT_CNT.
	 */
	private int putvlErrorCnt = 0;

	/**
	 * Holds the key as it was before any timestamp was added, so each download-play send appends
	 * one fresh timestamp to the bare key rather than to an already stamped one.
	 */
	private String tmpVodDownloadKey = "";

	/**
	 * The context is assigned before the manager is created because the default NPFSubttlManager
	 * constructor reads it.
	 */
	public NPFHelper(final Context context, final LiveParamV2ResponseBean.DataAttr dataAttr) {
		this.context = context;
		liveDataAttrV2 = dataAttr;
		npfSubttlManager = this.new NPFSubttlManager();
	}

	public NPFHelper(final Context context, final PlayerParamV2ResponseBean.DataAttr dataAttr) {
		this.context = context;
		playerDataAttrV2 = dataAttr;
		npfSubttlManager = this.new NPFSubttlManager();
	}

	/**
	 * Lets the caller choose the cache directory and file; the other constructors use
	 * files/caption/caption.xml.
	 */
	public NPFHelper(final Context context, final PlayerParamV2ResponseBean.DataAttr dataAttr, final String cacheDir, final String cacheFile) {
		this.context = context;
		playerDataAttrV2 = dataAttr;
		npfSubttlManager = this.new NPFSubttlManager(cacheDir, cacheFile);
	}

    public NPFHelper(final Context context, final PlayerParamV2ResponseBean.DataAttr dataAttr, final boolean isDownloadPlay) {
        this.context = context;
        playerDataAttrV2 = dataAttr;
        npfSubttlManager = this.new NPFSubttlManager();
        this.isDownloadPlay = isDownloadPlay;
    }

	public void setGetNPFCaptionTaskListener(final NPFGetCaptionTaskListener npfCaptionTaskListener) {
		getNPFCaptionTaskListener = npfCaptionTaskListener;
	}

	public void setGetNPFSubttlListTaskListener(final NPFGetSubttlListTaskListener npfGetSubttlListTaskListener) {
		getNPFSubttlListTaskListener = npfGetSubttlListTaskListener;
	}

	public void setNpfPutvlTaskListener(final NPFPutvlTaskListener npfPutvlTaskListener) {
		this.npfPutvlTaskListener = npfPutvlTaskListener;
	}

	/**
	 * Needs a helper built with a PlayerParamV2ResponseBean.DataAttr, since the live constructor
	 * leaves playerDataAttrV2 null.
	 */
	public void startMovie() {
		startMovie(playerDataAttrV2.getPlaylog().getKey());
	}

	/**
	 * Needs a helper built with a LiveParamV2ResponseBean.DataAttr, since the player constructors
	 * leave liveDataAttrV2 null.
	 */
	public void startLive() {
		startMovie(liveDataAttrV2.getPlaylog().getKey());
	}

	private void startMovie(final String npfKey) {
		Timber.d("★再生開始処理を開始");

		// Sets the start time only once, so elapsed time is measured from the first start even if
		// playback is restarted.
		if (startPlayTime == 0) {
			startPlayTime = System.currentTimeMillis();
		}

		// Replaces the bean on each start, so the key is reset to npfKey; putvlProcess throws
		// NPFNotPreparationException until this has run.
		npfPutvlRequestBean = new NPFPutvlRequestBean(NPF_VLURL);
		npfPutvlRequestBean.setKey(npfKey);
	}

	public void getCaptionProcess() {
		final String url = playerDataAttrV2.getSubtitle().getDfxp().getUrl();

		Timber.d("★字幕ファイル取得処理を開始");

		// Runs the download and the cache write off the main thread; the result comes back through
		// this helper's getNPFCaptionTask callbacks, which add display labels and then pass it on.
		NPFGetCaptionTask npfCaptionTask = this.new NPFGetCaptionTask();
		npfCaptionTask.setNPFGetCaptionTaskListener(this);
		npfCaptionTask.execute(url);

	}

	public void getCaptionProcessSync() throws Exception {
		try {
			// Returns quietly, writing no cache, when any link in the subtitle, DFXP or URL chain
			// is missing or the URL is empty.
			if (playerDataAttrV2.getSubtitle() == null ||
					playerDataAttrV2.getSubtitle().getDfxp() == null ||
					playerDataAttrV2.getSubtitle().getDfxp().getUrl() == null ||
					playerDataAttrV2.getSubtitle().getDfxp().getUrl().length() < 1) {
				Timber.d("★字幕情報がない");
				return;
			} else {
				final String url = playerDataAttrV2.getSubtitle().getDfxp().getUrl();

				Timber.d("★字幕ファイル取得処理を開始");

				// Runs on the calling thread, so it must not be called from the main thread; the
				// cache written next is what getSubtitleList later reads.
				final NPFCaptionResponseBean responseBean = getNPFSubtitleLanguages(url);

				//ローカルキャッシュファイル生成
				npfSubttlManager.createCacheFile(responseBean.getSubttlDoc());
			}
		} catch (Exception e) {
			// Rethrows so the caller sees any download, parse or cache failure unchanged.
			throw e;
		}
	}

	public void getNPFSubttlListProcess(final String lang) {
		Timber.d("★字幕リスト取得処理を開始");

		// Reads only the local cache file, so a caption download must have finished first; the
		// result comes back through getNPFSubttlListTaskOnResponse as a map keyed by lang.
		NPFGetSubttlListTask npfSubttlListTask = this.new NPFGetSubttlListTask();
		npfSubttlListTask.setNPFGetSubttlListTaskListener(this);
		npfSubttlListTask.execute(lang);

	}

	private NPFCaptionResponseBean getNPFSubtitleLanguages(final String subtitleUrl) throws Exception {
		try {
			Timber.d("-----> start getSubtitleLanguages()");
			final NPFCaptionResponseBean ret = new NPFCaptionResponseBean();
			Timber.d("★★★★★%d", System.currentTimeMillis());

			final List<String> cntryList = new ArrayList<String>();
			final URI dfxpUri = new URI(subtitleUrl);
			// The default DocumentBuilderFactory is not namespace-aware, so the lookup below
			// matches the literal attribute name "xml:lang".
			final Document document =  requestNpfXML(dfxpUri);

			//cntryList detection
			final NodeList divList = document.getElementsByTagName("div");
			final int divCount = divList.getLength();
			// A document with no div elements yields null rather than a bean with an empty list.
			if(divCount <= 0){
				return null;
			}
			for (int intCnt = 0; intCnt < divCount; intCnt++) {
				final Element div = (Element) divList.item(intCnt);
				// DOM getAttribute returns an empty string when the attribute is absent, so each
				// div adds exactly one entry, in document order.
				final String cntry = div.getAttribute("xml:lang");
				cntryList.add(cntry);
			}
			// The display list starts empty; getNPFCaptionTaskOnResponse fills it with labels when
			// the play parameters supply a language list.
			ret.setDisplayCntryList(new ArrayList<String>());
			ret.setCntryList(cntryList);
			ret.setSubttlDoc(document);
			return ret;
		} finally {
			Timber.d("★★★★★%d", System.currentTimeMillis());
			Timber.d("<----- end getSubtitleLanguages()");
		}
	}

	/**
	 * 字幕 XML 取得.
	 * @param requestUri 取得先URI
	 * @return 取得したXMLドキュメント
	 * @throws Exception HTTPステータスが200以外の場合など
	 */
	private Document requestNpfXML(final URI requestUri) throws Exception {

		HttpGet httpGet = new HttpGet(requestUri);
		HttpClient httpClient = (HttpClient) HttpController.getClient();
		HttpResponse res = httpClient.execute(httpGet);
		int resCode = res.getStatusLine().getStatusCode();
		// Any status other than 200, including other 2xx codes, ends the request with an
		// HttpException that carries the status code.
		if (resCode != 200) {
			String msg = "Http Error statusCode[" + resCode + "]";
			throw new HttpException(msg, resCode);
		}
		InputStream is = res.getEntity().getContent();
		try {
			// The stream is closed in the finally block whether parsing succeeds or throws.
			return getDocumet(is);
		} finally {
			is.close();
		}
	}

	/**
	 * Parses the whole stream into an in-memory DOM with a default factory and builder.
	 */
	private static Document getDocumet(final InputStream is) throws SAXException, IOException, ParserConfigurationException {
		Document ret;
		DocumentBuilderFactory dbf;
		DocumentBuilder db;

		dbf = DocumentBuilderFactory.newInstance();
		db = dbf.newDocumentBuilder();
		ret = db.parse(is);

		return ret;
	}

	/**
	 * パージ処理.
	 */
	public void purge() {
		Timber.d("★パージ処理を開始");
		// Removes the cache file and then its directory; a later getNPFSubttlListProcess call
		// fails until captions are downloaded again.
		npfSubttlManager.deleteCache();
	}


	///////////////////////////////////////////////////////////////////////////
	/**
	 * 字幕情報取得結果受信.
	 *
	 * @param foResponse 字幕情報取得結果
	 */
	@Override
	public void getNPFCaptionTaskOnResponse(final NPFCaptionResponseBean foResponse) {
		Timber.d("○字幕ファイル取得処理が正常終了");

		// Uses the player attributes, so this path needs a helper built from
		// PlayerParamV2ResponseBean.DataAttr.
		PlayParamBaseDataAttr.Subtitle.Dfxp.Langlist[] langlists = this.playerDataAttrV2.getSubtitle().getDfxp().getLanglist();

		if (langlists != null) {
			final List<String> cntryList = foResponse.getCntryList();

			// Copies the codes first so that any code without a matching langid keeps its raw
			// value as its label.
			List<String> displayCntryList = new ArrayList<String>();
			for(String item : cntryList ) {
				displayCntryList.add(item);
			}

			// Replaces codes with labels by position; for example, cntryList ["ja","en"] with a
			// langlist entry en→"English" gives ["ja","English"], and if several entries match,
			// the last one wins.
			for(int i = 0; i < cntryList.size(); i++){
				String cntry = cntryList.get(i);
				for(PlayParamBaseDataAttr.Subtitle.Dfxp.Langlist one : langlists)
				{
					if(one.getLangid().equals(cntry))
					{
						displayCntryList.set(i, one.getLabel());
					}
				}
			}
			foResponse.setDisplayCntryList(displayCntryList);
		}

		// Passes the result on after enrichment; with no listener registered, the result is
		// dropped.
		if (getNPFCaptionTaskListener != null) {
			getNPFCaptionTaskListener.getNPFCaptionTaskOnResponse(foResponse);
		}
	}

	/**
	 * 字幕情報取得結果受信.
	 *
	 * @param foException 字幕情報取得結果
	 */
	@Override
	public void getNPFCaptionTaskOnException(final Exception foException) {
		Timber.d("●字幕ファイル取得処理が異常終了");

		if (getNPFCaptionTaskListener != null) {
			getNPFCaptionTaskListener.getNPFCaptionTaskOnException(foException);
		}
	}

	///////////////////////////////////////////////////////////////////////////
	/**
	 * 字幕リスト取得結果受信.
	 *
	 * @param subttlListMap 字幕リスト取得結果
	 */
	@Override
	public void getNPFSubttlListTaskOnResponse(final Map<String, List<NPFCaptionResponseBean.TextlineAttr>> subttlListMap) {
		Timber.d("○字幕リスト取得処理が正常終了");

		// Passes the per-language map through unchanged to the registered listener, if any.
		if (getNPFSubttlListTaskListener != null) {
			getNPFSubttlListTaskListener.getNPFSubttlListTaskOnResponse(subttlListMap);
		}
	}

	/**
	 * 字幕リスト取得結果受信.
	 *
	 * @param foException 字幕リスト取得結果
	 */
	@Override
	public void getNPFSubttlListTaskOnException(final Exception foException) {
		Timber.d("●字幕リスト取得処理が異常終了");

		if (getNPFSubttlListTaskListener != null) {
			getNPFSubttlListTaskListener.getNPFSubttlListTaskOnException(foException);
		}
	}

	///////////////////////////////////////////////////////////////////////////
	/**
	 * 視聴ログ送信処理.
	 *
	 * @param vlPosition 再生位置
	 */
	public void putvlProcess(final long vlPosition) throws NPFNotPreparationException {
		try {
			Timber.d("-----> start BgnBroker#putvlProcess");

			Timber.d("★視聴ログ送信処理を開始");

			// Guards against a send before startMovie or startLive has created the request bean.
			if (npfPutvlRequestBean == null) {
				final String e = "システムエラーが発生しました。【putvl】";
				throw new NPFNotPreparationException("", e);
			}

			//エラー回数制限をオーバーした場合、処理中断を通知
			if (!(VL_ERRLIMIT_CNT == 0) && VL_ERRLIMIT_CNT < putvlErrorCnt) {
				npfFailureLimitExceeded();
			}

			npfPutvlRequestBean.setC(putvlRequestCnt++);
			npfPutvlRequestBean.setP(vlPosition);					//再生位置
			// Elapsed whole seconds since the first start; for example, a start at 1,000,000 ms
			// and a send at 1,045,500 ms gives k=45.
			final long vlK = ( System.currentTimeMillis() - startPlayTime ) / 1000 ;
			npfPutvlRequestBean.setK(vlK);
			// Clamps the timeout to 5..300 seconds: 30 stays 30, 2 becomes 5 and 400 becomes 300.
			int timeoutS = VL_TIMEOUT_SEC;
			if (timeoutS < 5) {
				timeoutS = 5;
			} else if (300 < timeoutS) {
				timeoutS = 300;
			}

            // ダウンロード再生時はkeyに送信時刻(秒)を付加する
            if (isDownloadPlay) {
                //取得済みの場合は登録しない
                if (tmpVodDownloadKey.equals("")) {
                    //初回取得
                    tmpVodDownloadKey = npfPutvlRequestBean.getKey();
                }

                // For example, bare key "abc" gives "abc,12345" on one send and "abc,12390" on a
                // later one, never "abc,12345,12390", because tmpVodDownloadKey keeps the bare
                // key.
                final long unixTimeSec = System.currentTimeMillis() / 1000 ;    //1s
                final StringBuilder keyBuilder = new StringBuilder();
                keyBuilder.append(tmpVodDownloadKey).append(",").append(unixTimeSec);
                final String keyStr = keyBuilder.toString();

                //タイムスタンプ付きkeyを設定する
                npfPutvlRequestBean.setKey(keyStr);
            }

			// Logs the final values actually sent, including the timestamped key in download play.
			Timber.d(String.format("NPF視聴ログ (Request Param): c:%d, p:%d, k:%d, key:%s", npfPutvlRequestBean.getC(), npfPutvlRequestBean.getP(), npfPutvlRequestBean.getK(), npfPutvlRequestBean.getKey()));
			Timber.d("NPF視聴ログ : isDownloadPlay = " + isDownloadPlay);
            // Offline download playback stores the log in the database instead of sending it over
            // the network.
            if (isDownloadPlay && !NetworkHelper.isNetworkConnected()) {
                TenantApplication.sfsDb.npfPutvlDao().insert(
                        NPFPutvlEntity.getNPFPutvlEntity(npfPutvlRequestBean.getC(),
                                                          npfPutvlRequestBean.getP(),
                                                          npfPutvlRequestBean.getK(),
                                                          npfPutvlRequestBean.getKey()));

                // Builds a success response by hand so the caller's listener sees a normal
                // completion and the error count stays unchanged.
                final NPFPutvlResponseBean npfPutvlResponseBean = new NPFPutvlResponseBean();
                npfPutvlResponseBean.setResult(NPFNotPreparationException.SUCCESS_CODE);
                npfPutvlOnResponse(npfPutvlResponseBean);
            } else {
                // The task takes the clamped timeout and reports back through npfPutvlOnResponse
                // or npfPutvlOnException on this helper.
                final NPFPutvlTask npfPutvlTask = new NPFPutvlTask(timeoutS);
                npfPutvlTask.setNPFPutvlTaskListener(this);
                npfPutvlTask.execute(npfPutvlRequestBean);
            }
		} finally {
			Timber.d("<----- end BgnBroker#putvlProcess");
		}
	}

	/**
	 * 視聴ログ送信結果受信.
	 *
	 * @param foResponse 視聴ログ送信結果
	 */
	@Override
	public void npfPutvlOnResponse(final NPFPutvlResponseBean foResponse) {
		Timber.d("○視聴ログ送信処理が正常終了"+ "【rcd】" + foResponse.getResult());

		// Any result other than SUCCESS_CODE counts as one error, even though the request itself
		// completed.
		if (!foResponse.getResult().equals(NPFNotPreparationException.SUCCESS_CODE)) {
			putvlErrorCnt++;
		}

		// The limit check runs only when a listener is registered, and the listener still receives
		// the response after any limit notice.
		if (npfPutvlTaskListener != null) {
			//エラー回数制限をオーバーした場合、停止
			if (!(VL_ERRLIMIT_CNT == 0) && VL_ERRLIMIT_CNT < putvlErrorCnt) {
				npfFailureLimitExceeded();
			}
			npfPutvlTaskListener.npfPutvlOnResponse(foResponse);
		}
	}

	/**
	 * 処理中断.
	 */
	@Override
	public void npfFailureLimitExceeded() {
		if (npfPutvlTaskListener != null) {

			npfPutvlTaskListener.npfFailureLimitExceeded();
		}
	}

	/**
	 * 視聴ログ送信結果受信.
	 *
	 * @param foException 視聴ログ送信結果
	 */
	@Override
	public void npfPutvlOnException(final Exception foException) {
		Timber.d("●視聴ログ送信処理が異常終了");

		// Counts the exception whether or not a listener is registered.
		putvlErrorCnt++;
		if (npfPutvlTaskListener != null) {
			// The listener gets either the limit notice or the exception for this failure, never
			// both.
			if (!(VL_ERRLIMIT_CNT == 0) && VL_ERRLIMIT_CNT < putvlErrorCnt) {
				npfFailureLimitExceeded();
			} else {
				npfPutvlTaskListener.npfPutvlOnException(foException);
			}
		}
	}

	/**
	 * An inner class, so the default constructor can read the enclosing helper's context; both
	 * paths are fixed at construction.
	 */
	public class NPFSubttlManager {
		private String cacheDir;
		private String cacheFile;

		public NPFSubttlManager() {
			// The directory and file paths must agree, because deleteCache removes the file before
			// the directory.
			cacheDir = String.format("%s/%s", context.getFilesDir().getPath(), "caption");
			cacheFile = String.format("%s/%s/%s", context.getFilesDir().getPath(), "caption", "caption.xml");
		}

		/**
		 * The caller must pass a file inside inDir for deleteCache to be able to remove the
		 * directory afterwards.
		 */
		public NPFSubttlManager(final String inDir, final String file) {
			cacheDir = inDir;
			cacheFile = file;
		}

		/**
		 * ローカルキャッシュファイル生成
		 * @param nodeX 保存するドキュメント
		 * @return boolean 生成したらtrue
		 */
		public boolean createCacheFile(final Document nodeX) {
			try {
				Timber.d("-----> start SubttlManager#createCacheFile");
				File dir = new File(cacheDir);
				File file = new File(cacheFile);

				// Creates missing parent directories so the transformer can open the file for
				// writing.
				if (!dir.exists()) {
					dir.mkdirs();
					Timber.d("make directory: %s", dir.toString());
				}

				// Deletes any earlier cache, so only the most recent download is kept.
				if (file.exists()) {
					file.delete();
				}

				// Writes the DOM as indented XML; only TransformerException is caught and reported
				// as false.
				Transformer transformer = TransformerFactory.newInstance().newTransformer();
				transformer.setOutputProperty(OutputKeys.INDENT, "yes");
				transformer.transform(new DOMSource(nodeX), new StreamResult(file));

			} catch (TransformerException e) {
				// A failed write leaves no cache file, since the old one was already deleted.
				Timber.d("var10.message = %s", e.getMessage());
				return false;
			} finally {
				Timber.d("<----- end SubttlManager#createCacheFile");
			}

			return true;
		}

		/**
		 * ローカルキャッシュディレクトリ(ファイル含)削除
		 */
		public void deleteCache() {
			// Does nothing when the directory is missing, so repeated purges do no harm.
			File dir = new File(cacheDir);
			if (dir.exists()) {
				// ディレクトリは空でないと削除できないため、先にキャッシュファイルを削除
				new File(cacheFile).delete();
				dir.delete();
				Timber.d("delete directory: %s", dir.toString());
			}
		}

		/**
		 * 言語毎の字幕情報を取得
		 *
		 * @param cntrylang 言語
		 * @return 字幕行リスト
		 * @throws Exception キャッシュファイルの読み込みに失敗した場合など
		 */
		public List<TextlineAttr> getSubtitleList(final String cntrylang) throws Exception {
			List<TextlineAttr> ret = null;
			FileReader reader = null;

			try {
				Timber.d("-----> start getSubtitleList()");

				// Re-parses the cached XML with a streaming pull parser instead of the DOM,
				// walking the events once and tracking state in the locals below.
				final XmlPullParser parser = Xml.newPullParser();
				final File file = new File(cacheFile);
				reader = new FileReader(file);
				parser.setInput(reader);
				final long vstart = System.currentTimeMillis();
				Timber.d("★★★★★%d", vstart);
				int eventCode = parser.getEventType();

				TextlineAttr textline = null;
				String lineText = "";
				// Set to 1 while inside the div whose lang matches cntrylang, and cleared at any
				// closing div.
				int divFlg = 0;		//langタグ内判別:1
				// Counts the display lines of the current p: it starts at 1 and goes up by one per
				// br.
				int lineCnt = 1;	//setLineCnt用カウントアップ


				// A lang with no matching div yields an empty list, not null.
				ret = new ArrayList<TextlineAttr>();

				while (eventCode != XmlPullParser.END_DOCUMENT) {
					switch (eventCode) {
						case XmlPullParser.START_TAG:
							final String paName = parser.getName();
							if (paName.equals("div")) {
								//LANG取得
								String divlang = parser.getAttributeValue(null, "lang");
								if (divlang.equals(cntrylang)) {
									divFlg = 1;
								} else {
									// Moves the parser on past a div whose language does not
									// match.
									parser.nextTag();
								}
							} else if (paName.equals("p") && divFlg == 1) {
								//属性取得
								textline = new TextlineAttr();
								// Only begin and end are copied; any other attribute on p is
								// ignored.
								for (int intCnt = 0; intCnt < parser.getAttributeCount(); intCnt++) {
									final String attrName = parser.getAttributeName(intCnt);
									if (attrName.equals("begin")) {
										textline.setStart(parser.getAttributeValue(intCnt));
									} else if (attrName.equals("end")) {
										textline.setEnd(parser.getAttributeValue(intCnt));
									}
								}

								// Resets the text and line count for each p inside the matching
								// div.
								lineText = "";
								lineCnt = 1;

							} else if (paName.equals("br") && divFlg == 1) {
								lineCnt++;
								// A br becomes CRLF; for example, <p>Hello<br/>World</p> gives
								// "Hello\r\nWorld" with lineCnt 2.
								lineText += "\r\n";
							}
							break;

						case XmlPullParser.CDSECT:
							break;

						case XmlPullParser.TEXT:
							String textPull;
							// Newlines are removed and the text is trimmed; whitespace-only text
							// between tags is not added.
							textPull = parser.getText().replace("\n", "");
							textPull = textPull.trim();
							if (textPull.trim().length() != 0) {
								lineText += textPull;
							}
							break;

						case XmlPullParser.END_TAG:
							final String pullName = parser.getName();

							// A closing div ends collection, so p elements in later divs are not
							// added.
							if (pullName.equals("div")) {
								divFlg = 0;
							} else if (pullName.equals("p") && divFlg == 1 && textline != null && !TextUtils.isEmpty(lineText)) {
								//本文平文の書き込み処理
								textline.setTextline(lineText);
								textline.setLineCnt(lineCnt);

								// A p whose text ends up empty is not added.
								ret.add(textline);
							}
							break;
						default:
							break;
					}
					eventCode = parser.next();
				}

				Timber.d("★★★★★%d", System.currentTimeMillis());

			} finally {
				// The reader is closed even when parsing throws; the exception still reaches the
				// caller.
				if (reader != null) {
					reader.close();
				}
				Timber.d("<----- end getSubtitleList()");
			}

			return ret;
		}
	}

	/**
	 * 字幕リスト取得タスククラス.
	 *
	 */
	public class NPFGetSubttlListTask extends AsyncTask<String, Void, List<TextlineAttr>> {
		/**
		 * コンストラクタ.
		 */
		public NPFGetSubttlListTask() {
		}

		/**
		 * 字幕リスト取得のリスナー.
		 */
		private NPFGetSubttlListTaskListener _listener;
		private Exception _exception;
		/**
		 * Saved in the background so onPostExecute can use it as the map key.
		 */
		private String lang;
		@Override
		protected List<TextlineAttr> doInBackground(final String... uriStr) {
			List<TextlineAttr> ret = null;
			try {
				// A task cancelled before it starts does no file work.
				if (isCancelled()) {
					return null;
				}

				lang = uriStr[0];
				// Any exception is stored rather than thrown, because onPostExecute reports it on
				// the main thread.
				ret = npfSubttlManager.getSubtitleList(lang);

			} catch (Exception e) {
				Timber.d("var3.message = %s", e.getMessage());
				_exception = e;
			}

			return ret;
		}

		/**
		 * 字幕リスト取得のリスナーをセット.
		 * @param listener リスナー
		 */
		public void setNPFGetSubttlListTaskListener(final NPFGetSubttlListTaskListener listener) {
			_listener = listener;
		}

		@Override
		protected void onPostExecute(final List<TextlineAttr> result) {
			// With no listener, the result is dropped silently.
			if (_listener == null) {
				return;
			}

			// A cancelled task reports nothing, neither success nor error.
			if (isCancelled()) {
				// cancelled
			} else {
				if (_exception == null) {
					// Wraps the single language's list in a map with one entry.
					Map<String, List<TextlineAttr>> ret = new HashMap<String, List<TextlineAttr>>();
					ret.put(lang,result);

					_listener.getNPFSubttlListTaskOnResponse(ret);
				} else {
					_listener.getNPFSubttlListTaskOnException(_exception);
				}
			}
		}
	}
	/**
	 * 字幕情報取得タスククラス.
	 */
	public class NPFGetCaptionTask extends AsyncTask<String, Void, NPFCaptionResponseBean> {
		/**
		 * コンストラクタ.
		 */
		public NPFGetCaptionTask() {
		}

		/**
		 * 字幕情報取得のリスナー.
		 */
		private NPFGetCaptionTaskListener _listener;
		/**
		 * Set in doInBackground and read in onPostExecute to choose between the success and error
		 * callbacks.
		 */
		private Exception _exception;


		@Override
		protected NPFCaptionResponseBean doInBackground(String... uriStr) {
			NPFCaptionResponseBean ret = null;
			try {
				if (isCancelled()) {
					return null;
				}

				// Downloads and parses on the background thread, then writes the cache before
				// returning the bean.
				ret = getNPFSubtitleLanguages(uriStr[0]);

				//ローカルキャッシュファイル生成
				npfSubttlManager.createCacheFile(ret.getSubttlDoc());

			} catch (Exception e) {
				Timber.d("var3.message = %s", e.getMessage());
				// Returns null on failure, so the error callback gets the stored exception and no
				// partial result.
				_exception = e;
				return null;
			}

			return ret;
		}

		/**
		 * 字幕情報取得のリスナーをセット.
		 * @param listener リスナー
		 */
		public void setNPFGetCaptionTaskListener(final NPFGetCaptionTaskListener listener) {
			_listener = listener;
		}

		@Override
		protected void onPostExecute(final NPFCaptionResponseBean result) {
			if (_listener == null) {
				return;
			}

			if (isCancelled()) {
				// cancelled
			} else {
				// When this helper is the listener, success goes through its label enrichment
				// before reaching the caller.
				if (_exception == null) {
					_listener.getNPFCaptionTaskOnResponse(result);
				} else {
					_listener.getNPFCaptionTaskOnException(_exception);
				}
			}
		}
	}

}
