/*
 * Downloads one VOD episode for offline playback on a worker thread. execute() asks the server to
 * begin the download and fetches player parameters. It then picks one variant of the master HLS
 * playlist and downloads that variant's segment playlist, encryption key and .ts segments,
 * followed by captions and thumbnails, and finally notifies the server and syncs the download
 * list. Network steps share one retry-loop pattern built on isRetrying, retryStartTime and the
 * failure flags: while the network or Wi-Fi rule is unmet, they wait in 5-second steps for up to
 * 24 hours. Progress and status go to the download row held in entity, and playlists are rewritten
 * so every URL points at a localhost server under the episode directory. Pause and cancel are
 * polled between steps and surface as SuspendThrowable.
 */
package com.brinoren.sfs.tenant.module.base.thread;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.brinoren.sfs.common.core.Property;
import com.brinoren.sfs.common.core.renewal.Preference;
import com.brinoren.sfs.libapi.bean.renewal.data.Contents;
import com.brinoren.sfs.libapi.bean.request.PlayerParamV2RequestBean;
import com.brinoren.sfs.libapi.bean.request.renewal.BeginDownloadRequestBean;
import com.brinoren.sfs.libapi.bean.request.renewal.NotifyDownloadRequestBean;
import com.brinoren.sfs.libapi.bean.request.renewal.SyncDownloadListRequestBean;
import com.brinoren.sfs.libapi.bean.response.PlayParamBaseDataAttr;
import com.brinoren.sfs.libapi.bean.response.PlayerParamV2ResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.BeginDownloadResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.NotifyDownloadResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.SyncDownloadListResponseBean;
import com.brinoren.sfs.libapi.exception.ErrorResponseException;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.common.database.dao.VodDownloadDao;
import com.brinoren.sfs.tenant.common.database.entity.VodDownloadEntity;
import com.brinoren.sfs.tenant.common.helper.NetworkHelper;
import com.brinoren.sfs.tenant.common.ui.customview.DownloadButtonView;
import com.brinoren.sfs.tenant.module.base.bean.VodDownloadListBean;
import com.brinoren.sfs.tenant.module.base.exception.DownloadException;
import com.brinoren.sfs.tenant.module.base.service.VodDownloadService;
import com.brinoren.sfs.tenant.module.base.util.RenewalUtil;
import com.brinoren.sfs.tenant.module.base.util.VodDownloadUtil;
import com.brinoren.sfs.tenant.module.vod.helper.NPFHelper;
import com.newrelic.agent.android.instrumentation.URLConnectionInstrumentation;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.Charset;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import javax.crypto.Cipher;

import timber.log.Timber;

//--------------------------------------------------------------------------------------------------
//	Class
//--------------------------------------------------------------------------------------------------
public class VodDownloadThread extends BaseDownloadThread
{
    //--------------------------------------------------------------------------------------------------
    //	Const
    //--------------------------------------------------------------------------------------------------
    private static final long RETRY_WIFIOFF_CHECK_INTERVAL = 1300L;// Wi-Fiオフ確認までの待機時間(ms)
    /**
     * Every retry starts 5000 ms after the previous attempt. The first wait of a window is split
     * into 1300 ms inside wifiOffCheck plus 3700 ms of sleep; later waits sleep the full 5000 ms.
     */
    private static final long RETRY_INTERVAL = 5000L;   // リトライ間隔(ms)
    /**
     * Evaluated in int arithmetic as 86,400,000, which fits below Integer.MAX_VALUE before
     * widening to long. checkDownloadRetry closes the window once this much time has passed since
     * retryStartTime.
     */
    private static final long RETRY_PERIOD = 1000 * 60 * 60 * 24;// リトライ期間（ms）
    /**
     * Header line copied as the first line of the rewritten top-level index.
     */
    private static final String M3U8_TAG_EXTM3U = "#EXTM3U";
    /**
     * Variant info line prefix; getBandwidthMap splits the text after the colon on commas.
     */
    private static final String M3U8_TAG_EXT_X_STREAM_INF = "#EXT-X-STREAM-INF:";
    /**
     * Key line prefix; the key URI is taken from the text after the last URI= on that line.
     */
    private static final String M3U8_TAG_EXT_X_KEY = "#EXT-X-KEY";
    /**
     * Attribute name whose integer value keys the variant maps in getBandwidthMap; it is matched
     * with startsWith.
     */
    private static final String M3U8_PARAM_BANDWIDTH = "BANDWIDTH";
    /**
     * Segment playlist as fetched from the server, still holding remote URLs. It is deleted before
     * each refetch because downloadFile skips existing files, and deleted again once it has been
     * rewritten to index.m3u8.
     */
    private static final String VOD_DOWNLOAD_TMP_INDEX_FILENAME = "tmp_index.m3u8";
    /**
     * Used twice: getBandwidthMap writes the one-variant top-level index at the episode directory
     * root, and changeLocalUrlIndexM3U8 writes the localized segment playlist under moviefiles.
     */
    private static final String VOD_DOWNLOAD_INDEX_FILENAME = "index.m3u8";
    /**
     * Local name for the key whatever its remote name; written encrypted when a key store is
     * available.
     */
    private static final String VOD_DOWNLOAD_KEY_FILENAME = "index.key";
    /**
     * Subdirectories of the episode directory: moviefiles holds the segment playlist, key and
     * segments, thumbnailset the thumbnails, and caption the caption.xml. The same names appear in
     * the localhost URLs.
     */
    private static final String VOD_DOWNLOAD_DIR_MOVIEFILES = "moviefiles";
    private static final String VOD_DOWNLOAD_DIR_THUMBNAILSET = "thumbnailset";
    private static final String VOD_DOWNLOAD_DIR_CAPTION = "caption";
    public static final String VOD_DOWNLOAD_DIR_DISPIMAGE = "dispimage";
    private static final String VOD_DOWNLOAD_CAPTION_FILENAME = "caption.xml";
    public static final String VOD_DOWNLOAD_DIR = "downloadedmovie";
    /**
     * With base /data/x, contents 12 and episode 34, this yields /data/x/downloadedmovie/12/34.
     * changeLocalServerUrl passes an empty base to get the URL path /downloadedmovie/12/34.
     */
    public static final String VOD_DOWNLOAD_DIR_FORMAT = "%s/" + VOD_DOWNLOAD_DIR + "/%d/%d";
    /**
     * Same layout stopping at the contents level, the parent of every episode directory of that
     * contents id.
     */
    public static final String VOD_DOWNLOAD_DIR_FORMAT_CONTENTS = "%s/" + VOD_DOWNLOAD_DIR + "/%d";

    //--------------------------------------------------------------------------------------------------
    //	Var
    //--------------------------------------------------------------------------------------------------
    private VodDownloadEntity entity;
    /**
     * Queue item for this episode. Its two contents ids locate the row and the directory, its key
     * names this download, and its progress is the floor below which downloadProgress stays
     * silent.
     */
    private VodDownloadListBean bean;
    /**
     * Absolute episode directory, set at the start of execute from the storage preference; every
     * file path is built under it.
     */
    private String vodDownloadDir;
    /**
     * Server message kept from an ErrorResponseException and passed to the DownloadException
     * thrown by execute; it stays empty for every other failure.
     */
    private String errorMessage = "";

    /**
     * Latest successful player parameter reply. It supplies the master playlist URL, the playlog
     * key, the subtitle and the thumbnail set, and stays null until requestPlayerParam gets a
     * success with data.
     */
    private PlayerParamV2ResponseBean.DataAttr playerParamData;
    /**
     * Remote URL of the chosen variant's segment playlist, set by getBandwidthMap; execute later
     * turns it into the local movie_url.
     */
    private String indexUrl;
    /**
     * Remote thumbnail URLs. Never null after a successful player parameter reply, because a
     * missing set is replaced with an empty array.
     */
    private String[] smallArray;
    /**
     * Path of the file currently being written, so a failed attempt can delete the partial file;
     * empty when none is open. Because existing files are skipped, this deletion is what keeps a
     * half-written file from counting as complete.
     */
    private String downloadDuringFile = "";
    /**
     * When true, every network check ignores the Wi-Fi-only rule and only requires a connection.
     */
    private boolean allowedNotWifiOnly = false;
    /**
     * True while a retry window is open. Each step's do-while loop repeats on it, and only
     * checkDownloadRetry and retryVariableRelease change it.
     */
    private boolean isRetrying = false;
    /**
     * Set when a step gives up on an error it had been retrying, and always by getCaptionFile on
     * failure; execute then stores ERROR_RETRY_FAILED, which takes precedence over the file write
     * flag.
     */
    private boolean isRetryFailed = false;
    /**
     * Start of the current retry window in epoch milliseconds, backdated by the 1300 ms Wi-Fi
     * check; 0 when no window is open.
     */
    private long retryStartTime = 0L;
    /**
     * Set when a failure's class is exactly java.io.IOException, not a subclass. execute then
     * stores ERROR_FILE_WRITE_ERROR, unless isRetryFailed is also set.
     */
    private boolean isFileWriteError = false;

    /**
     * Segment count plus one, set on every segment pass; the extra step is the final
     * downloadProgress call in execute. While it is zero, downloadProgress does nothing.
     */
    private float dlProgressMax = 0;
    private float dlProgress = 0;

    //--------------------------------------------------------------------------------------------------
    //	Constructor
    //--------------------------------------------------------------------------------------------------
    public VodDownloadThread(Context context, VodDownloadListBean bean, Handler notifyHandler, boolean allowedNotWifiOnly)
    {
        // The handler is handed to the base thread; the handler != null checks below decide
        // whether WAIT and RESUME rows and messages are produced.
        super(notifyHandler);

        this.context = context;
        this.bean = bean;
        // The key names this download in progress reports and in the obj of handler messages.
        this.key = bean.getKey();
        this.allowedNotWifiOnly = allowedNotWifiOnly;
        super.isVodDownload = true;
    }

    /**
     * Runs the whole download once. Completion, pause, cancel and failure each leave the row in a
     * different state, and the thread is marked finished on every path. The order is required:
     * begin-download comes first, player parameters precede the playlist, and the key and segments
     * precede the playlist rewrite. The completion notice is sent before the row is marked
     * COMPLETE.
     */
    @Override
    public void execute() throws DownloadException
    {
        try
        {
            Timber.d("VodDownloadThread execute() start !! ");

            // The directory follows the current storage preference, which is also stored as
            // is_external below so the files can be located again.
            vodDownloadDir = makeVodDownloadDir(context, bean.getContentsId(), bean.getEpisode_list_info().getContents_id());
            File dirFile = new File(vodDownloadDir);
            if (!dirFile.exists())
            {
                dirFile.mkdirs();
            }
            // Read once here, so the storage recorded on the row is the one the directory was
            // built from.
            boolean isExternal = Preference.getVodDownloadStorageIsExternal();
            VodDownloadDao dao = TenantApplication.sfsDb.vodDownloadDao();
            // The row must already exist. Without it, the generic catch reloads it, finds nothing,
            // skips the status update and throws DownloadException.
            entity = dao.findByPrimaryKey(bean.getContentsId(), bean.getEpisode_list_info().getContents_id());
            if (entity == null)
            {
                throw new Exception();
            }
            // Restores saved progress so a resumed download does not report from zero.
            super.setProgress(entity.download_progress);
            // May set download_limit_sec on entity; the update below saves it.
            requestBeginDownload();
            // Pause and cancel are polled between steps. SuspendThrowable skips all remaining
            // steps and lands in the matching catch below.
            if(super.getPause() || super.getCanceled())
            {
                throw new SuspendThrowable();
            }
            // The row goes to DURING only after the server has accepted the begin request.
            entity.download_status = DownloadButtonView.DownloadStatus.DURING.ordinal();
            entity.is_external = isExternal ? 1 : 0;
            dao.update(entity);
            // Taken from the row rather than from the preference, so the Wi-Fi rule stays the one
            // set for this download.
            boolean isWifiOnly = entity.is_wifi_only == 1;
            String moviefilesDir = String.format("%s/%s", vodDownloadDir, VOD_DOWNLOAD_DIR_MOVIEFILES);
            // Repeats while downloadFileFromIndexM3U8 returns false, which happens when a key or
            // segment download had to wait for the network. Each pass fetches fresh player
            // parameters and a fresh segment playlist, while segments already saved are skipped.
            while (true)
            {
                if(super.getPause() || super.getCanceled())
                {
                    throw new SuspendThrowable();
                }
                // Refetched on every pass, so the key and segment URLs come from the newest reply.
                requestPlayerParam();
                if(super.getPause() || super.getCanceled())
                {
                    throw new SuspendThrowable();
                }
                // The playlog key from each fresh reply replaces the stored one.
                entity.playlog_key = playerParamData.getPlaylog().getKey();
                dao.update(entity);
                if(super.getPause() || super.getCanceled())
                {
                    throw new SuspendThrowable();
                }
                // Writes the top-level index.m3u8 and sets indexUrl to the chosen variant.
                getBandwidthMap();
                // The stale temporary playlist must go: downloadFile returns at once when a file
                // exists, so it would not be refetched.
                if (fileExist(moviefilesDir, VOD_DOWNLOAD_TMP_INDEX_FILENAME))
                {
                    File file = new File(moviefilesDir, VOD_DOWNLOAD_TMP_INDEX_FILENAME);
                    file.delete();
                }
                // Fetched into moviefiles under the temporary name, still holding the remote URLs
                // that downloadFileFromIndexM3U8 reads.
                downloadFile(isWifiOnly, indexUrl, moviefilesDir, VOD_DOWNLOAD_TMP_INDEX_FILENAME);
                if(super.getPause() || super.getCanceled())
                {
                    throw new SuspendThrowable();
                }
                if (downloadFileFromIndexM3U8(moviefilesDir, isWifiOnly))
                {
                    break;
                }
            }

            // Must run after the loop: it reads the temporary playlist, writes
            // moviefiles/index.m3u8 with localhost URLs, and deletes the temporary file.
            changeLocalUrlIndexM3U8(moviefilesDir);
            if(super.getPause() || super.getCanceled())
            {
                throw new SuspendThrowable();
            }
            // Captions and thumbnails follow the segments; a failure here leaves the saved
            // segments on disk, and a restart skips them.
            getCaptionFile();
            if(super.getPause() || super.getCanceled())
            {
                throw new SuspendThrowable();
            }
            getThumbnailsFile(isWifiOnly);
            if(super.getPause() || super.getCanceled())
            {
                throw new SuspendThrowable();
            }
            // The completion notice is sent before the list sync and before the row is marked
            // COMPLETE.
            requestNotifyDownload();
            if(super.getPause() || super.getCanceled())
            {
                throw new SuspendThrowable();
            }
            // Full-list sync; the reply may disable or delete local data of other items.
            requestSyncDownloadList(null, true);
            // Counts the extra step in dlProgressMax, bringing progress to 100. Example: 9
            // segments give a maximum of 10, so the segments alone reach 90%.
            downloadProgress();

            entity.download_progress = (int)super.getProgress();
            entity.download_status = DownloadButtonView.DownloadStatus.COMPLETE.ordinal();
            // Local URL built from the variant URL's file name, placed directly under the episode
            // path with no subdirectory.
            entity.movie_url = changeLocalServerUrl(indexUrl, null);
            List<String> thumbnailsUrlList = new ArrayList<>();
            // Each stored thumbnail URL becomes a localhost URL under thumbnailset with the same
            // file name, matching where getThumbnailsFile saved it.
            for(String url: smallArray)
            {
                thumbnailsUrlList.add(changeLocalServerUrl(url, VOD_DOWNLOAD_DIR_THUMBNAILSET));
            }
            playerParamData.getThumbnailset().setSmall(thumbnailsUrlList.toArray(new String[0]));
            entity.thumbnailset_serializable = RenewalUtil.serialize(playerParamData.getThumbnailset());
            // The subtitle attribute is stored whenever present. Its URL is localized only when
            // non-empty, and an empty URL is stored as is.
            if(playerParamData.getSubtitle() != null && playerParamData.getSubtitle().getDfxp() != null)
            {
                String url = playerParamData.getSubtitle().getDfxp().getUrl();
                if(url != null && url.length() > 0)
                {
                    // The local caption URL always uses caption.xml under caption, the name
                    // getCaptionFile saves to.
                    url = changeLocalServerUrl(VOD_DOWNLOAD_CAPTION_FILENAME, VOD_DOWNLOAD_DIR_CAPTION);
                    playerParamData.getSubtitle().getDfxp().setUrl(url);
                }
                entity.subtitle_dfxp_serializable = RenewalUtil.serialize(playerParamData.getSubtitle().getDfxp());
            }
            // The size covers everything under the episode directory, including both playlists and
            // the encrypted key.
            entity.file_size_byte = VodDownloadUtil.getDirectoryAllSize(new File(vodDownloadDir));
            entity.download_date = VodDownloadEntity.getLocalDateTime();
            dao.update(entity);
        }
        catch (SuspendThrowable throwable)
        {
            // Reached on pause or cancel from any step, including wifiOffCheck, which sets pause
            // itself when Wi-Fi is required and absent.
            Timber.d("catch SuspendThrowable !!!! --------------------------------");
            // pause or cancel
            if(super.getCanceled())
            {
                // The list holds only this item. The sync sends the server every other row, and on
                // a success reply with data it deletes this item's local data.
                List<Contents> contentsList = new ArrayList<>();
                contentsList.add(new Contents(entity.composed_contents_id, entity.contents_id));
                try
                {
                    requestSyncDownloadList(contentsList,false);
                }
                catch (Exception e)
                {
                    // A failed sync does not keep the data: this item's local data is deleted
                    // anyway.
                    Timber.e("VodDownloadThread : canceled : catch Exception. entity delete. ");
                    SyncDownloadAndDeleteThread.deleteDownloadData(context, contentsList);
                }
                catch (SuspendThrowable suspendThrowable)
                {
                }
            }
            else if(super.getPause())
            {
                Timber.d("VodDownloadThread : pause end !! ");

                try
                {
                    // The reload covers a pause raised before entity was read; the saved progress
                    // is what a later resume starts from.
                    VodDownloadDao dao = TenantApplication.sfsDb.vodDownloadDao();
                    if (entity == null)
                    {
                        entity = dao.findByPrimaryKey(bean.getContentsId(), bean.getEpisode_list_info().getContents_id());
                    }
                    entity.download_status = DownloadButtonView.DownloadStatus.PAUSE.ordinal();
                    entity.download_progress = (int)super.getProgress();
                    dao.update(entity);
                }
                catch (Exception e)
                {
                    // A database failure while saving PAUSE is reported as a download failure.
                    throw new DownloadException(errorMessage, -1, e);
                }

            }

        }
        catch (Exception e)
        {
            // Any other failure: the status comes from the flags set by the failing step, progress
            // resets to 0, and the cause is rethrown as DownloadException.
            Timber.d("VodDownloadThread : catch Exception : isFileWriteError = " + isFileWriteError);
            Timber.e(e, "VodDownloadThread : catch Exception : isRetryFailed = " + isRetryFailed);

            try
            {
                VodDownloadDao dao = TenantApplication.sfsDb.vodDownloadDao();
                if (entity == null)
                {
                    entity = dao.findByPrimaryKey(bean.getContentsId(), bean.getEpisode_list_info().getContents_id());
                }
                if (entity != null)
                {
                    // isRetryFailed wins over isFileWriteError when both are set; with neither
                    // set, the status is plain ERROR, as after a server error response.
                    if (!isRetryFailed)
                    {
                        if (isFileWriteError)
                        {
                            entity.download_status = DownloadButtonView.DownloadStatus.ERROR_FILE_WRITE_ERROR.ordinal();
                        } else
                        {
                            entity.download_status = DownloadButtonView.DownloadStatus.ERROR.ordinal();
                        }
                    } else
                    {
                        entity.download_status = DownloadButtonView.DownloadStatus.ERROR_RETRY_FAILED.ordinal();
                    }
                    // Progress resets to 0, but downloaded files stay on disk and are skipped on a
                    // restart.
                    entity.download_progress = 0;
                    dao.update(entity);
                }
            }
            catch (Exception e2)
            {
                // A failure to save the error state is only logged; the original exception is
                // still thrown.
                Timber.e(e2, "VodDownloadThread");
            }
            throw new DownloadException(errorMessage, -1, e);
        }
        finally
        {
            // Runs on every exit path, including the thrown DownloadException.
            super.setFinish(true);
        }
    }

    //--------------------------------------------------------------------------------------------------
    /// index.m3u8(第一階層) タグ解析
    /// @brief 取得タグ例) #EXT-X-STREAM-INF:PROGRAM-ID=1,BANDWIDTH=700014,CODECS="mp4a.40.5,avc1.66.30",RESOLUTION=720x480
    //--------------------------------------------------------------------------------------------------
    private void getBandwidthMap() throws Exception, SuspendThrowable
    {
        // Reads the master playlist at the player parameter URL and collects each variant's
        // bandwidth, info line and URL. It picks one variant by the quality preference and writes
        // a three-line index.m3u8 at the episode root. It must run after requestPlayerParam, which
        // supplies the URL.
        Timber.d("getBandwidthMap() start !! ");

        BufferedWriter writer = null;
        BufferedReader reader = null;
        Exception exception = null;

        HashMap<Integer, String> infMap;
        HashMap<Integer, String> urlMap;
        // Retry loop shared by the network steps. A pass succeeds and closes the window, fails
        // into checkDownloadRetry and repeats while isRetrying, or breaks out with exception set.
        do
        {
            Timber.d("getBandwidthMap() : -------- download start !! : isRetrying = " + isRetrying);
            try
            {
                if (super.getPause() || super.getCanceled())
                {
                    retryVariableRelease(-1);
                    throw new SuspendThrowable();
                }
                // With no connection, or with Wi-Fi required but absent, the pass waits in the
                // retry window instead of trying. A placeholder exception is kept so the step
                // fails if the window ends first.
                if (!NetworkHelper.isNetworkConnected() || (!NetworkHelper.enableWifiDownload(entity.is_wifi_only) && !allowedNotWifiOnly))
                {
                    Timber.d("getBandwidthMap() : download disable -------- after 5sec restart. ");
                    checkDownloadRetry(null);
                    if (exception == null)
                    {
                        exception = new Exception();
                    }
                    if (isRetrying)
                    {
                        // continue in a do-while jumps to the isRetrying test, so the loop repeats
                        // only while the window is open.
                        continue;
                    } else
                    {
                        break;
                    }
                }

                // Only a connect timeout is set on this connection.
                URLConnection urlConnection = URLConnectionInstrumentation.openConnection(new URL(playerParamData.getPlayparam().getUrl()).openConnection());
                urlConnection.setConnectTimeout(Property.getHttpTimeOut());
                reader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream(), Charset.forName("UTF-8")));

                infMap = new HashMap<>();
                urlMap = new HashMap<>();
                List<Integer> bandwidthList = new ArrayList<>();
                // Carries the current variant's bandwidth from its info line to the next URL line;
                // -1 means no variant is pending.
                int bandwidth = -1;
                String M3U8tag = "";
                while (true)
                {
                    String str = reader.readLine();
                    if (str == null)
                    {
                        break;
                    }
                    if (str.startsWith(M3U8_TAG_EXTM3U))
                    {
                        // #EXTM3U
                        M3U8tag = str;
                    }
                    else if (str.startsWith(M3U8_TAG_EXT_X_STREAM_INF))
                    {
                        // #EXT-X-STREAM-INF
                        String[] split = str.substring(M3U8_TAG_EXT_X_STREAM_INF.length()).split(",");
                        // Starts from the pending value, so an info line without BANDWIDTH keeps
                        // it, normally -1, and its URL is then not captured. Example:
                        // PROGRAM-ID=1,BANDWIDTH=700014,CODECS=... gives 700014. The comma inside
                        // the quoted CODECS value does not matter because the scan stops at
                        // BANDWIDTH.
                        int bandWidth = bandwidth;
                        for (int i = 0; i < split.length; i++)
                        {
                            if (split[i].startsWith(M3U8_PARAM_BANDWIDTH))
                            {
                                String[] array = split[i].split("=");
                                if (array.length > 1)
                                {
                                    // A non-numeric value throws NumberFormatException, which is
                                    // not an IOException, so the pass goes into the retry window.
                                    bandWidth = Integer.parseInt(array[1]);
                                    urlMap.put(bandWidth, "");
                                }
                                break;
                            }
                        }
                        bandwidth = bandWidth;
                        // A repeated bandwidth overwrites the earlier info line and URL but is
                        // added to bandwidthList again, so it occupies two quality slots.
                        infMap.put(bandwidth, str);
                    }
                    else if (bandwidth >= 1)
                    {
                        // index 1st-url
                        urlMap.put(bandwidth, str);
                        // The first line after an info line that is neither header nor info line
                        // becomes that variant's URL. The reset makes later lines count only after
                        // the next info line.
                        bandwidthList.add(bandwidth);
                        bandwidth = -1;
                    }
                }
                // A playlist with no usable variant fails like a network error and is retried in
                // the window.
                if (bandwidthList.size() < 1)
                {
                    throw new Exception();
                }
                // Highest bandwidth first, so quality index 0 is the best variant.
                Collections.sort(bandwidthList, Collections.reverseOrder());
                for (int i : bandwidthList)
                {
                    Timber.d(" BANDWIDTH = %d ", i);
                    Timber.d(" URL = %s ", urlMap.get(i));

                }

                int vodDownloadQuality = Preference.getVodDownloadQuality();
                int bandwidth2 = -1;
                // Picks the entry at the preferred index, or the last and lowest one if the index
                // is past the end. Example: sorted 1500000, 700014, 300000 with quality 1 gives
                // 700014; quality 5 gives 300000.
                for (int i = 0; i < bandwidthList.size(); i++)
                {
                    bandwidth2 = bandwidthList.get(i);
                    if (vodDownloadQuality == i)
                    {
                        break;
                    }
                }

                // Written at the episode root, not under moviefiles; the URL written below points
                // into moviefiles.
                writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(new File(vodDownloadDir, VOD_DOWNLOAD_INDEX_FILENAME)), Charset.forName("UTF-8")));
                writer.write(M3U8tag);
                writer.newLine();
                writer.write(infMap.get(bandwidth2));
                writer.newLine();
                writer.write(changeLocalServerUrl(urlMap.get(bandwidth2)));

                // The remote URL is kept so execute can fetch the variant into moviefiles under
                // the temporary name.
                indexUrl = urlMap.get(bandwidth2);

                // Success closes any retry window and moves a WAIT row back to DURING.
                retryVariableRelease(VodDownloadService.MESSAGE_RETRY_RESUME);
                Timber.d("getBandwidthMap() : download complete ! ");
                exception = null;
            }
            catch (Exception e)
            {
                Timber.e(e, "getBandwidthMap() : catch Exception !!");
                exception = e;
                // Only an exception whose class is exactly IOException stops at once and counts as
                // a file write error. Subclasses such as socket timeouts go through the retry
                // window.
                if(!(e instanceof IOException) || !e.getClass().getName().equals(IOException.class.getName()))
                {
                    checkDownloadRetry(null);
                }
                else
                {
                    // Retry state is cleared so later steps do not inherit an open window.
                    retryVariableRelease(-1);
                    break;
                }
            }
            finally
            {
                try
                {
                    if (reader != null)
                    {
                        reader.close();
                    }
                    if (writer != null)
                    {
                        writer.close();
                    }
                } catch (Exception e)
                {
                    // A close failure replaces the result, so even a successful pass then makes
                    // the step throw.
                    exception = e;
                }
            }
        }
        while(isRetrying);
        // A plain IOException marks a file write error and anything else a retry failure; either
        // way execute's generic catch handles it.
        if(exception != null)
        {
            Timber.d("getBandwidthMap() : download failed. ");
            if(exception instanceof IOException && exception.getClass().getName().equals(IOException.class.getName()))
            {
                isFileWriteError = true;
            }
            else
            {
                isRetryFailed = true;
            }
            throw exception;
        }
    }

    //--------------------------------------------------------------------------------------------------
    /// index.m3u8(tmp file) ダウンロード
    /// @return true = 全データ取得完了, false = tsファイルの途中から
    //--------------------------------------------------------------------------------------------------
    private boolean downloadFileFromIndexM3U8(String writeDir, boolean isWifiOnly) throws Exception, SuspendThrowable
    {
        // Parses the temporary segment playlist, then downloads the key, encrypted, and each
        // segment into writeDir, advancing progress per segment. It returns false as soon as one
        // download asks for fresh player parameters, and already saved files are skipped on the
        // next pass.
        Timber.d("downloadFileFromIndexM3U8() start !! ");

        BufferedReader reader = null;
        try
        {
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(new File(writeDir, VOD_DOWNLOAD_TMP_INDEX_FILENAME)), Charset.forName("UTF-8")));
            ArrayList<String> tsUrlList = new ArrayList<>();
            String keyUrl = "";
            while (true)
            {
                String str = reader.readLine();
                if (str == null)
                {
                    break;
                }
                if (str.startsWith(M3U8_TAG_EXT_X_KEY))
                {
                    keyUrl = str.substring(str.lastIndexOf("URI=") + 4).replace("\"", "");
                }
                else if(str.startsWith("https") && str.contains(".ts?"))
                {
                    // Only https lines that carry a query after .ts count as segments; all other
                    // lines are ignored.
                    tsUrlList.add(str);
                }
            }
            // Fails with a plain Exception when the thread's key is empty or no segment was found.
            // There is no retry here, so execute's generic catch handles it.
            if (key.length() < 1 || tsUrlList.size() < 1)
            {
                throw new Exception();
            }
            Timber.d("downloadFileFromIndexM3U8() : %s/%s ", writeDir, VOD_DOWNLOAD_KEY_FILENAME);
            // The key is saved as index.key whatever its remote name, and it is encrypted when a
            // key store exists.
            if(!downloadFile(isWifiOnly, keyUrl, writeDir, VOD_DOWNLOAD_KEY_FILENAME,true))
            {
                return false;
            }
            if(super.getPause() || super.getCanceled())
            {
                throw new SuspendThrowable();
            }
            // Reset on every pass. Segments skipped because they exist still count, so progress
            // climbs back to where it was.
            dlProgressMax = tsUrlList.size() + 1;
            dlProgress = 0;
            for(String url: tsUrlList)
            {
                String filename = getFilenameInUrl(url);
                Timber.d("downloadFileFromIndexM3U8() : %s/%s ", writeDir, filename);
                // false means a network wait happened before this segment; execute refetches
                // player parameters and starts the pass again.
                if (!downloadFile(isWifiOnly, url, writeDir, filename))
                {
                    return false;
                }
                downloadProgress();
                if(super.getPause() || super.getCanceled())
                {
                    throw new SuspendThrowable();
                }
            }
            return true;
        }
        catch (Exception e)
        {
            // Rethrown unchanged; the catch only lets finally close the reader.
            throw e;
        }
        finally
        {
            if (reader != null)
            {
                reader.close();
            }
        }
    }

    /**
     * Counts one finished step and reports dlProgress / dlProgressMax as a percentage, capped at
     * 100, through setProgress, which also stores it on the row. It does nothing until
     * dlProgressMax is set, and it reports only values at or above the bean's progress, so a
     * restarted pass never shows a lower value. Example: with max 10 and bean progress 40, steps 1
     * to 3 are silent and step 4 reports 40.
     */
    private void downloadProgress()
    {
        if(dlProgressMax  < 1)
        {
            return;
        }
        dlProgress++;
        float progress = dlProgress / dlProgressMax * 100;
        if(progress >= bean.getProgress())
        {
            if(progress >100)  progress = 100;
            setProgress((long)progress, key);
        }
    }


    //--------------------------------------------------------------------------------------------------
    /// ローカル時のURLに変更
    //--------------------------------------------------------------------------------------------------
    private void changeLocalUrlIndexM3U8(String writeDir) throws Exception
    {
        // Copies the temporary segment playlist line by line into moviefiles/index.m3u8, replacing
        // the key URI and each segment URL with localhost URLs, then deletes the temporary file.
        // Lines are joined by newlines, with none after the last.
        Timber.d("changeLocalUrlIndexM3U8() start !! ");

        BufferedReader reader = null;
        BufferedWriter writer = null;
        try
        {
            File tmpIndexFile = new File(writeDir, VOD_DOWNLOAD_TMP_INDEX_FILENAME);
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(tmpIndexFile), Charset.forName("UTF-8")));
            writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(new File(writeDir, VOD_DOWNLOAD_INDEX_FILENAME)), Charset.forName("UTF-8")));
            boolean writeFlag = false;
            while (true)
            {
                String line = reader.readLine();
                if (line == null)
                {
                    reader.close();
                    break;
                }
                if (line.startsWith(M3U8_TAG_EXT_X_KEY))
                {
                    int index = line.lastIndexOf("URI=") + 4;
                    String keyString = line.substring(index).replace("\"", "");
                    keyString = changeLocalServerUrl(keyString);
                    line = String.format("%s\"%s\"", line.substring(0, index), keyString);
                    Timber.d("changeLocalUrlIndexM3U8() : key url = %s", line);
                }
                else if(line.startsWith("https") && line.contains(".ts?"))
                {
                    // Same segment rule as downloadFileFromIndexM3U8, so each rewritten URL names
                    // the file that method saved.
                    line = changeLocalServerUrl(line);
                    Timber.d("changeLocalUrlIndexM3U8() : ts url = %s", line);
                }
                if(writeFlag)
                {
                    writer.newLine();
                }
                writer.write(line);
                writeFlag = true;
            }
            // The temporary file is deleted only after a full copy; on an exception it stays.
            tmpIndexFile.delete();
        }
        catch (Exception e)
        {
            throw e;
        }
        finally
        {
            try
            {
                if (reader != null)
                {
                    reader.close();
                }
                if (writer != null)
                {
                    writer.close();
                }
            }
            catch (Exception e2)
            {
                throw e2;
            }
        }
    }

    //--------------------------------------------------------------------------------------------------
    /// ローカルサーバーのURLに変更
    //--------------------------------------------------------------------------------------------------
    private String changeLocalServerUrl(String urlOld)
    {
        // Defaults to the moviefiles subdirectory.
        return changeLocalServerUrl(urlOld, VOD_DOWNLOAD_DIR_MOVIEFILES);
    }

    private String changeLocalServerUrl(String urlOld, String parentDir)
    {
        try
        {
            String fileName = getFilenameInUrl(urlOld);
            String port = context.getResources().getInteger(R.integer.vod_download_localserver_port) + "";
            String urlFormat = "http://" + "localhost";
            if(port.length() >0)
            {
                urlFormat = String.format("%s:%s", urlFormat, port);
            }
            // An empty base turns the directory layout into a path starting with a slash.
            // Locale.JAPAN keeps the number formatting independent of the device locale.
            String dirName = String.format(Locale.JAPAN, VOD_DOWNLOAD_DIR_FORMAT, "", bean.getContentsId(), bean.getEpisode_list_info().getContents_id());
            if(parentDir != null)
            {
                return String.format("%s%s/%s/%s", urlFormat, dirName, parentDir, fileName);
            }
            else
            {
                return String.format("%s%s/%s", urlFormat, dirName, fileName);
            }
        }
        catch (Exception e)
        {
            throw e;
        }
    }

    //--------------------------------------------------------------------------------------------------
    /// caption.xml DL
    /// PlayerParamV2RequestBean から 字幕のxmlを取得
    //--------------------------------------------------------------------------------------------------
    private void getCaptionFile() throws Exception, SuspendThrowable
    {
        // Fetches caption.xml through NPFHelper inside the shared retry loop and skips the fetch
        // when the file already exists. Unlike downloadFile, every exception, including a plain
        // IOException, is retried, and any final failure counts as a retry failure.
        Timber.d("getCaptionFile() start !! ");

        Exception exception = null;
        do
        {
            Timber.d("getCaptionFile() : -------- download start !! : isRetrying = " + isRetrying);
            try
            {
                if (super.getPause() || super.getCanceled())
                {
                    retryVariableRelease(-1);
                    throw new SuspendThrowable();
                }
                if (!NetworkHelper.isNetworkConnected() || (!NetworkHelper.enableWifiDownload(entity.is_wifi_only) && !allowedNotWifiOnly))
                {
                    Timber.d("getCaptionFile() : download disable -------- after 5sec restart. ");
                    checkDownloadRetry(null);
                    if (exception == null)
                    {
                        exception = new Exception();
                    }
                    if (isRetrying)
                    {
                        continue;
                    } else
                    {
                        break;
                    }
                }

                String captionDir = vodDownloadDir +"/"+ VOD_DOWNLOAD_DIR_CAPTION;
                String captionPath = captionDir + "/" + VOD_DOWNLOAD_CAPTION_FILENAME;
                if (fileExist(captionDir, VOD_DOWNLOAD_CAPTION_FILENAME))
                {
                    // An existing file is taken as complete, because a failed attempt deletes its
                    // partial file.
                    return;
                } else
                {
                    downloadDuringFile = captionPath;

                    NPFHelper npfHelper = new NPFHelper(context, playerParamData, captionDir, captionPath);
                    npfHelper.getCaptionProcessSync();

                    downloadDuringFile = "";
                }
                retryVariableRelease(VodDownloadService.MESSAGE_RETRY_RESUME);
                Timber.d("getCaptionFile() : download complete ! ");
                exception = null;
            }
            catch (Exception e)
            {
                Timber.e(e, "getCaptionFile() : catch Exception !!");
                exception = e;
                // Removes the partial caption file so the existence check does not accept it on
                // the next attempt.
                if (downloadDuringFile != null && downloadDuringFile.length() > 0)
                {
                    File duringFile = new File(downloadDuringFile);
                    if (duringFile.exists())
                    {
                        duringFile.delete();
                    }
                }
                checkDownloadRetry(null);
            }
        }
        while(isRetrying);
        if(exception != null)
        {
            Timber.d("getCaptionFile() : download failed. ");
            isRetryFailed = true;
            throw exception;
        }

    }

    //--------------------------------------------------------------------------------------------------
    /// サムネイルファイル DL
    /// PlayerParamV2RequestBean から リスト型のサムネイル画像を取得
    //--------------------------------------------------------------------------------------------------
    private void getThumbnailsFile(boolean isWifiOnly) throws Exception, SuspendThrowable
    {
        // Downloads each URL in smallArray into thumbnailset under its URL file name. Files
        // already present are skipped by downloadFile, and an empty array downloads nothing.
        Timber.d("getThumbnailsFile() start !! ");

        try
        {
            String thumbDir = vodDownloadDir +"/"+ VOD_DOWNLOAD_DIR_THUMBNAILSET;
            File thumbDirFile = new File(thumbDir);
            if (!thumbDirFile.exists())
            {
                thumbDirFile.mkdirs();
            }
            for(String url: smallArray)
            {
                // The result is not used; downloadFile returns false only for names ending in .ts
                // or .key.
                downloadFile(isWifiOnly, url, thumbDir, getFilenameInUrl(url));
                if(super.getPause() || super.getCanceled())
                {
                    throw new SuspendThrowable();
                }
            }
        }
        catch (Exception e)
        {
            throw e;
        }
    }

    //--------------------------------------------------------------------------------------------------
    /// ファイルDL後に書き込み
    /// 通信できない場合、リトライあり。
    /// @param urlPath : ダウンロード元URL
    /// @param writeDir : 書き込み先ディレクトリ
    //--------------------------------------------------------------------------------------------------
    public boolean downloadFile(boolean isWifiOnly, String urlPath, String writeDir, String writeFilename) throws Exception, SuspendThrowable
    {
        // Writes the data as received, without encryption.
        return downloadFile(isWifiOnly, urlPath, writeDir, writeFilename, false);
    }

    //--------------------------------------------------------------------------------------------------
    /// ファイルDL後に書き込み
    /// 通信できない場合、リトライあり。
    /// @param urlPath : ダウンロード元URL
    /// @param writeDir : 書き込み先ディレクトリ
    /// @param encrypt : true の場合、暗号化して書き込み
    //--------------------------------------------------------------------------------------------------
    public boolean downloadFile(boolean isWifiOnly, String urlPath, String writeDir, String writeFilename, boolean encrypt) throws Exception, SuspendThrowable
    {
        // Streams one URL into writeDir/writeFilename inside the shared retry loop. It returns
        // true when the file already exists or was written, and false when a .ts or .key download
        // had to wait for the network and the caller should refetch player parameters. It throws
        // when the window ends or on a plain IOException.
        Timber.d("downloadFile() start !! : writeDir = " + writeDir + ", writeFilename = " + writeFilename);

        // Existence is the resume test: failed attempts delete their partial file, so any file
        // left is treated as complete.
        if (fileExist(writeDir, writeFilename))
        {
            return true;
        }

        Exception exception = null;
        InputStream inputStream = null;
        OutputStream outputStream = null;
        // Set once any pass of this call has waited for the network, and it stays set for the rest
        // of the call.
        boolean isRetryingOneMoreTime = false;
        do
        {
            Timber.d("downloadFile() : -------- download start !! : isRetrying = " + isRetrying);

            try
            {
                // With no handler, pause and cancel are not polled in this loop.
                if (handler != null && (super.getPause() || super.getCanceled()))
                {
                    retryVariableRelease(-1);
                    throw new SuspendThrowable();
                }
                if (!NetworkHelper.isNetworkConnected() || (!NetworkHelper.enableWifiDownload(isWifiOnly) && !allowedNotWifiOnly))
                {
                    Timber.d("downloadFile() : download disable -------- after 5sec restart. ");
                    isRetryingOneMoreTime = true;
                    // Passes this call's Wi-Fi flag, not the row's, to the first-wait Wi-Fi check.
                    checkDownloadRetry(isWifiOnly);
                    if (exception == null)
                    {
                        exception = new Exception();
                    }
                    if (isRetrying)
                    {
                        continue;
                    } else
                    {
                        break;
                    }
                }
                // After a network wait, segments and the key are not fetched from the old URLs;
                // false makes execute start over from requestPlayerParam. Other files, such as the
                // temporary playlist and thumbnails, go ahead.
                if (isRetryingOneMoreTime && (writeFilename.endsWith(".ts") || writeFilename.endsWith(".key")))
                {
                    Timber.d("downloadFile() : key or ts file. getPlayerParam retry. : writeFilename = " + writeFilename);
                    retryVariableRelease(-1);
                    return false;
                }

                URLConnection urlConnection = URLConnectionInstrumentation.openConnection(new URL(urlPath).openConnection());
                urlConnection.setConnectTimeout(Property.getHttpTimeOut());

                inputStream = urlConnection.getInputStream();
                File directory = new File(writeDir);
                if (!directory.exists())
                {
                    directory.mkdirs();
                }
                File file = new File(directory, writeFilename);
                file.createNewFile();
                outputStream = new FileOutputStream(file);
                // Recorded once the file is open so the catch can delete a partial write.
                downloadDuringFile = file.getPath();

                KeyStore keyStore;
                Cipher cipher = null;
                // Encryption needs both the flag and a key store; otherwise the data is written as
                // received.
                if (encrypt && (keyStore = VodDownloadUtil.getKeyStore()) != null)
                {
                    cipher = VodDownloadUtil.getEncryptCipher(keyStore);
                }

                int downloadSize;
                byte[] bArr = new byte[1024];
                while ((downloadSize = inputStream.read(bArr)) > 0)
                {
                    if(encrypt && cipher != null)
                    {
                        // Each read of up to 1024 bytes goes through its own doFinal call, so the
                        // file is the encrypted chunks written back to back.
                        byte[] temp = cipher.doFinal(Arrays.copyOf(bArr, downloadSize));
                        outputStream.write(temp, 0, temp.length);
                    }
                    else
                    {
                        outputStream.write(bArr, 0, downloadSize);
                    }
                }

                // Cleared only after the whole body has been written, which is what marks the file
                // as complete.
                downloadDuringFile = "";
                retryVariableRelease(VodDownloadService.MESSAGE_RETRY_RESUME);
                Timber.d("downloadFile() : download complete ! ");
                exception = null;
            } catch (Exception e)
            {
                Timber.e(e, "downloadFile() : catch Exception !!");
                exception = e;
                // Deletes the partial file so the existence check at the top will not accept it
                // later.
                if (downloadDuringFile != null && downloadDuringFile.length() > 0)
                {
                    File duringFile = new File(downloadDuringFile);
                    if (duringFile.exists())
                    {
                        duringFile.delete();
                    }
                }
                // Same split as in getBandwidthMap: exactly IOException stops at once as a write
                // error, and everything else waits in the retry window.
                if(!(e instanceof IOException) || !e.getClass().getName().equals(IOException.class.getName()))
                {
                    checkDownloadRetry(isWifiOnly);
                }
                else
                {
                    retryVariableRelease(-1);
                    break;
                }
            }
            finally
            {
                try
                {
                    if (inputStream != null)
                    {
                        inputStream.close();
                    }
                    if (outputStream != null)
                    {
                        outputStream.close();
                    }
                } catch (Exception e2)
                {
                    // A close failure sets exception and makes the call throw after the loop, even
                    // after a full write.
                    exception = e2;
                }
            }
        }
        while(isRetrying);
        if(exception != null)
        {
            Timber.d("downloadFile() : download failed. ");
            if(exception instanceof IOException && exception.getClass().getName().equals(IOException.class.getName()))
            {
                isFileWriteError = true;
            }
            else
            {
                isRetryFailed = true;
            }
            throw exception;
        }
        return true;
    }

    //--------------------------------------------------------------------------------------------------
    /// ファイルが存在するかどうかの判定
    //--------------------------------------------------------------------------------------------------
    private boolean fileExist(String writeDir, String writeFile)
    {
        File file = new File(writeDir, writeFile);
        return file.exists();
    }

    //--------------------------------------------------------------------------------------------------
    /// URLからをファイル名を取得
    ///
    /// <<例>>
    /// [入力] "xxx/.../xxxxxx.ts?xxxx"
    /// [出力] "xxxxxx.ts"
    //--------------------------------------------------------------------------------------------------
    public static String getFilenameInUrl(String urlPath)
    {
        // Cuts the query first, then takes the last path segment. split drops trailing empty
        // strings, so a/b/ gives b; a string without a slash is returned whole up to the question
        // mark.
        String params[] = urlPath.split("\\?")[0].split("/");
        return params[params.length-1];
    }

    /**
     * Stores progress on the row with a progress-only update before the base class reports it. It
     * needs entity loaded, which execute does before any progress report.
     */
    @Override
    public void setProgress(long progress, String key)
    {
        VodDownloadDao dao = TenantApplication.sfsDb.vodDownloadDao();
        entity.download_progress = (int)progress;
        dao.updateProgress(entity.download_progress, entity.composed_contents_id, entity.contents_id);
        super.setProgress(progress, key);
    }

    //--------------------------------------------------------------------------------------------------
    /// dir make
    //--------------------------------------------------------------------------------------------------
    public static String makeVodDownloadDir(Context context, int contentsId, int episodeId) throws Exception
    {
        // Uses the current external-storage preference, the same value execute stores in
        // is_external.
        return makeVodDownloadDir(context, contentsId, episodeId, Preference.getVodDownloadStorageIsExternal());
    }
    /**
     * Resolves the app files directory for the chosen storage through VodDownloadUtil and appends
     * downloadedmovie/<contentsId>/<episodeId>; the directory is not created here.
     */
    public static String makeVodDownloadDir(Context context, int contentsId, int episodeId, boolean isExternal) throws Exception
    {
        return String.format(Locale.JAPAN, VodDownloadThread.VOD_DOWNLOAD_DIR_FORMAT, VodDownloadUtil.getFilesDirPath(context.getApplicationContext(), isExternal), contentsId, episodeId);
    }


    //--------------------------------------------------------------------------------------------------
    /// 24時間以内のレジューム機能
    /// 5sec間隔でリトライ
    /// リトライ期間を過ぎた場合、リトライ終了
    //--------------------------------------------------------------------------------------------------
    private void checkDownloadRetry(Boolean isWifiOnly) throws SuspendThrowable
    {
        // Starts or continues the retry window, then sleeps before the caller's next attempt. A
        // null isWifiOnly means the row's own Wi-Fi-only flag. The first call moves the row to
        // WAIT and sends MESSAGE_RETRY_WAIT.
        Timber.d("checkDownloadRetry() start !! ");

        // Later waits in an open window sleep the full 5000 ms.
        long waitTime = RETRY_INTERVAL;
        Timber.d("checkDownloadRetry() : (System.currentTimeMillis() - retryStartTime) = " + (System.currentTimeMillis() - retryStartTime));
        if (!isRetrying)
        {
            // First wait: 1300 ms in wifiOffCheck plus 3700 ms here also make 5000 ms.
            waitTime = RETRY_INTERVAL - RETRY_WIFIOFF_CHECK_INTERVAL;
            // May set pause and throw SuspendThrowable when Wi-Fi is required and absent; in that
            // case no window opens.
            wifiOffCheck(isWifiOnly, RETRY_WIFIOFF_CHECK_INTERVAL);

            Timber.d("checkDownloadRetry() : retry start -------- ");
            // Backdated by the time already spent in wifiOffCheck, so the 24-hour period counts
            // from the start of the wait.
            retryStartTime = System.currentTimeMillis() - RETRY_WIFIOFF_CHECK_INTERVAL;
            isRetrying = true;
            // A new window clears any earlier retry-failure flag.
            isRetryFailed = false;
            if (handler != null)
            {
                try
                {
                    VodDownloadDao dao = TenantApplication.sfsDb.vodDownloadDao();
                    if(entity == null)
                    {
                        entity = dao.findByPrimaryKey(bean.getContentsId(), bean.getEpisode_list_info().getContents_id());
                    }
                    entity.download_status = DownloadButtonView.DownloadStatus.WAIT.ordinal();
                    // The current progress is saved together with WAIT.
                    entity.download_progress = (int)super.getProgress();
                    dao.update(entity);
                    Message msg = new Message();
                    // MESSAGE_RETRY_WAIT tells the handler the download entered WAIT; retryVariableRelease
                    // sends MESSAGE_RETRY_RESUME when it leaves it.
                    msg.what = VodDownloadService.MESSAGE_RETRY_WAIT;
                    msg.obj = this.key;
                    this.handler.sendMessage(msg);
                }
                catch(Exception e2)
                {
                    Timber.e(e2, "checkDownloadRetry");
                }
            }
        } else if ((System.currentTimeMillis() - retryStartTime) >= RETRY_PERIOD)
        {
            // The window expired after 86,400,000 ms. Retry state is cleared without a RESUME
            // message and without sleeping, and the caller's loop ends with its kept exception,
            // which it records as a retry failure.
            retryVariableRelease(-1);
        }
        if (isRetrying)
        {
            try
            {
                // An interrupted sleep is ignored, and the caller simply retries sooner.
                sleep(waitTime);
            }
            catch (Exception e)
            {
            }
        }
    }

    /**
     * Ends the retry window and is called after every step's success. MESSAGE_RETRY_RESUME also
     * moves a WAIT row back to DURING and sends MESSAGE_RETRY_RESUME to the handler. -1 only
     * clears the retry state.
     */
    private void retryVariableRelease(int retryNotifyMsg)
    {
        Timber.d("retryVariableRelease() start !! ");

        retryStartTime = 0;
        isRetrying = false;
        // Values of 0 or less send nothing, and only MESSAGE_RETRY_RESUME is acted on.
        if (handler != null && retryNotifyMsg > 0)
        {
            switch (retryNotifyMsg)
            {
                case VodDownloadService.MESSAGE_RETRY_RESUME:
                    try
                    {
                        VodDownloadDao dao = TenantApplication.sfsDb.vodDownloadDao();
                        if (entity == null)
                        {
                            entity = dao.findByPrimaryKey(bean.getContentsId(), bean.getEpisode_list_info().getContents_id());
                        }
                        // Only a WAIT row changes, so a success without an earlier wait sends no
                        // message.
                        if (entity.download_status == DownloadButtonView.DownloadStatus.WAIT.ordinal())
                        {
                            entity.download_status = DownloadButtonView.DownloadStatus.DURING.ordinal();
                            dao.update(entity);
                            Message msg = new Message();
                            msg.what = retryNotifyMsg;
                            msg.obj = this.key;
                            this.handler.sendMessage(msg);
                        }
                    }
                    catch (Exception e2)
                    {
                        Timber.e(e2, "checkDownloadRetry");
                    }
                    break;
            }

        }
    }

    /**
     * Sleeps, then checks only the Wi-Fi-only rule, not connectivity. If downloading is not
     * allowed, it sets pause, clears retry state and throws SuspendThrowable, so execute saves
     * PAUSE instead of waiting. Without a handler it returns at once without sleeping, which
     * leaves only the 3700 ms sleep in checkDownloadRetry.
     */
    private void wifiOffCheck(Boolean isWifiOnly, long sleep) throws SuspendThrowable
    {
        Timber.d("wifiOffCheck() start!! ");

        if(handler == null)
        {
            return;
        }
        if(isWifiOnly == null)
        {
            // ダウンロード開始時のフラグを使う
            isWifiOnly = entity.is_wifi_only == 1;
        }
        if (sleep > 0)
        {
            try
            {
                sleep(sleep);
            }
            catch (Exception e)
            {
            }
        }
        if (!NetworkHelper.enableWifiDownload(isWifiOnly) && !allowedNotWifiOnly)
        {
            super.setPause(true);
            retryVariableRelease(-1);
            throw new SuspendThrowable();
        }
    }

    //--------------------------------------------------------------------------------------------------
    // ここからAPIリクエスト
    //--------------------------------------------------------------------------------------------------

    //--------------------------------------------------------------------------------------------------
    /// BeginDownloadRequest
    /// APIリクエスト
    /// VOD DL開始
    //--------------------------------------------------------------------------------------------------
    private void requestBeginDownload() throws Exception, SuspendThrowable
    {
        // Tells the server the download is starting and retries network failures in the shared
        // window. A server error response stops the step at once, keeps its message in
        // errorMessage, and ends execute with status ERROR rather than ERROR_RETRY_FAILED.
        Timber.d("requestBeginDownload() start !! ");

        BeginDownloadRequestBean requestItem = new BeginDownloadRequestBean();
        requestItem.setComposed_contents_id(bean.getContentsId());
        requestItem.setContents_id(bean.getEpisode_list_info().getContents_id());
        requestItem.setOs_type(com.brinoren.sfs.libapi.core.Property.getOsType());

        Exception exception = null;
        do
        {
            Timber.d("requestBeginDownload() : -------- download start !! : isRetrying = " + isRetrying);
            try
            {
                if (super.getPause() || super.getCanceled())
                {
                    retryVariableRelease(-1);
                    throw new SuspendThrowable();
                }
                if (!NetworkHelper.isNetworkConnected() || (!NetworkHelper.enableWifiDownload(entity.is_wifi_only) && !allowedNotWifiOnly))
                {
                    Timber.d("requestBeginDownload() : download disable -------- after 5sec restart. ");
                    checkDownloadRetry(null);
                    if (exception == null)
                    {
                        exception = new Exception();
                    }
                    if (isRetrying)
                    {
                        continue;
                    } else
                    {
                        break;
                    }
                }
                BeginDownloadResponseBean res = APIRequestHelper.fetchBeginDownload(requestItem);
                if (res != null && res.getHead() != null)
                {
                    // Result codes starting with S count as success, and download_limit_sec is
                    // taken only then. Any other parsed reply passes without error.
                    if (res.getHead().getResultCode().startsWith("S"))
                    {
                        if (res.getData() != null && res.getData().getDownload_limit_sec() != null)
                        {
                            entity.download_limit_sec = res.getData().getDownload_limit_sec();
                            res.getData().getDownload_limit_sec();
                        }
                    }
                }
                retryVariableRelease(VodDownloadService.MESSAGE_RETRY_RESUME);
                exception = null;
            }
            catch (Exception e)
            {
                Timber.e(e, "requestBeginDownload() : catch Exception !!");
                exception = e;
                // Server error responses are not retried.
                if(e instanceof ErrorResponseException)
                {
                    errorMessage = e.getMessage();
                    retryVariableRelease(-1);
                    break;
                }
                checkDownloadRetry(null);
            }
        }
        while(isRetrying);
        if(exception != null)
        {
            Timber.d("requestBeginDownload() : download failed. ");
            if(!(exception instanceof ErrorResponseException))
            {
                isRetryFailed = true;
            }
            throw exception;
        }
    }

    //--------------------------------------------------------------------------------------------------
    /// PlayerParamV2Request
    /// APIリクエスト
    /// 再生パラメータ取得
    //--------------------------------------------------------------------------------------------------
    private void requestPlayerParam() throws Exception, SuspendThrowable
    {
        // Fetches playback parameters for a download into playerParamData and smallArray, with the
        // same retry and error rules as requestBeginDownload. On the first pass, a reply without
        // success leaves playerParamData null, and execute then ends in its generic catch.
        Timber.d("requestPlayerParam() start !! ");

        PlayerParamV2RequestBean requestItem = new PlayerParamV2RequestBean();
        requestItem.setComposed_contents_id(bean.getContentsId());
        requestItem.setContents_id(bean.getEpisode_list_info().getContents_id());
        requestItem.setDevice_cd(NPFHelper.getDeviceCd());
        requestItem.setDownload(1);

        Exception exception = null;
        do
        {
            Timber.d("requestPlayerParam() : -------- download start !! : isRetrying = " + isRetrying);
            try
            {
                if (super.getPause() || super.getCanceled())
                {
                    retryVariableRelease(-1);
                    throw new SuspendThrowable();
                }
                if (!NetworkHelper.isNetworkConnected() || (!NetworkHelper.enableWifiDownload(entity.is_wifi_only) && !allowedNotWifiOnly))
                {
                    Timber.d("requestPlayerParam() : download disable -------- after 5sec restart. ");
                    checkDownloadRetry(null);
                    if (exception == null)
                    {
                        exception = new Exception();
                    }
                    if (isRetrying)
                    {
                        continue;
                    } else
                    {
                        break;
                    }
                }

                PlayerParamV2ResponseBean res = APIRequestHelper.fetchPlayerV2Param(requestItem);
                if (res != null && res.getHead() != null && res.getHead().getResultCode().startsWith("S"))
                {
                    if (res.getData() != null)
                    {
                        Timber.d("requestPlayerParam() : response success ! ");

                        playerParamData = res.getData();
                        // Set only on a success result with data; otherwise playerParamData and
                        // smallArray keep their previous values.
                        // Thumbnails are optional: a reply without a set downloads none.
                        if (res.getData().getThumbnailset() == null) {
                            res.getData().setThumbnailset(new PlayParamBaseDataAttr.Thumbnailset());
                            res.getData().getThumbnailset().setSmall(new String[0]);
                        }
                        smallArray = res.getData().getThumbnailset().getSmall();
                    }
                }
                retryVariableRelease(VodDownloadService.MESSAGE_RETRY_RESUME);
                exception = null;
            }
            catch (Exception e)
            {
                Timber.e(e, "requestPlayerParam() : catch Exception !!");
                exception = e;
                if(e instanceof ErrorResponseException)
                {
                    errorMessage = e.getMessage();
                    retryVariableRelease(-1);
                    break;
                }
                checkDownloadRetry(null);
            }
        }
        while(isRetrying);
        if(exception != null)
        {
            Timber.d("requestPlayerParam() : download failed. ");
            if(!(exception instanceof ErrorResponseException))
            {
                isRetryFailed = true;
            }
            throw exception;
        }
    }

    //--------------------------------------------------------------------------------------------------
    /// NotifyDownloadRequest
    /// APIリクエスト
    /// DL完了通知
    //--------------------------------------------------------------------------------------------------
    private void requestNotifyDownload() throws Exception, SuspendThrowable
    {
        // Sends the completion notice in the shared retry loop. The reply's result code is not
        // acted on, so any reply that arrives without an exception counts as success.
        Timber.d("requestNotifyDownload() start !! ");

        NotifyDownloadRequestBean requestItem = new NotifyDownloadRequestBean();
        requestItem.setComposed_contents_id(bean.getContentsId());
        requestItem.setContents_id(bean.getEpisode_list_info().getContents_id());

        Exception exception = null;
        do
        {

            Timber.d("requestNotifyDownload() : -------- download start !! : isRetrying = " + isRetrying);
            try
            {
                if (super.getPause() || super.getCanceled())
                {
                    retryVariableRelease(-1);
                    throw new SuspendThrowable();
                }
                if (!NetworkHelper.isNetworkConnected() || (!NetworkHelper.enableWifiDownload(entity.is_wifi_only) && !allowedNotWifiOnly))
                {
                    Timber.d("requestNotifyDownload() : download disable -------- after 5sec restart. ");
                    checkDownloadRetry(null);
                    if (exception == null)
                    {
                        exception = new Exception();
                    }
                    if (isRetrying)
                    {
                        continue;
                    } else
                    {
                        break;
                    }
                }
                NotifyDownloadResponseBean res = APIRequestHelper.fetchNotifyDownload(requestItem);
                if (res != null && res.getHead() != null)
                {
                    res.getHead().getResultCode().startsWith("S");
                }
                retryVariableRelease(VodDownloadService.MESSAGE_RETRY_RESUME);
                exception = null;
            }
            catch (Exception e)
            {
                Timber.e(e, "requestNotifyDownload() : catch Exception !!");
                exception = e;
                if(e instanceof ErrorResponseException)
                {
                    errorMessage = e.getMessage();
                    retryVariableRelease(-1);
                    break;
                }
                checkDownloadRetry(null);
            }
        }
        while(isRetrying);
        if(exception != null)
        {
            Timber.d("requestNotifyDownload() : download failed. ");
            if(!(exception instanceof ErrorResponseException))
            {
                isRetryFailed = true;
            }
            throw exception;
        }
    }

    //--------------------------------------------------------------------------------------------------
    /// SyncDownloadListRequest
    /// APIリクエスト
    /// VOD DL一覧同期
    //--------------------------------------------------------------------------------------------------
    private void requestSyncDownloadList(List<Contents> deleteList, boolean isDownload) throws Exception, SuspendThrowable
    {
        // Sends the server the local list of downloads, leaving out rows in WAIT and the items in
        // deleteList, then applies the reply. Items the server lists as disabled are marked
        // through SyncDownloadAndDeleteThread, and items it lists for deletion, merged with
        // deleteList, are removed locally.
        Timber.d("requestSyncDownloadList() start !! : isDownload = " + isDownload);

        // Built once before the loop, so every retry sends the same list.
        List<VodDownloadEntity> downloadEntityListAll = TenantApplication.sfsDb.vodDownloadDao().findExceptForDownloadStatus(DownloadButtonView.DownloadStatus.WAIT.ordinal());
        if (deleteList != null)
        {
            for (Contents contents : deleteList)
            {
                for (VodDownloadEntity data : downloadEntityListAll)
                {
                    if (contents.getComposed_contents_id().intValue() == data.composed_contents_id && contents.getContents_id().intValue() == data.contents_id)
                    {
                        // Removal inside the for-each is followed at once by break, so the
                        // iterator is not advanced again.
                        downloadEntityListAll.remove(data);
                        break;
                    }
                }
            }
        }
        Contents[] contents = VodDownloadEntity.convertContentsArray(downloadEntityListAll);
        SyncDownloadListRequestBean requestItem = new SyncDownloadListRequestBean();
        SyncDownloadListRequestBean.Data requestItemData = new SyncDownloadListRequestBean.Data();
        requestItemData.setContents(contents);
        requestItem.setData(requestItemData);

        Exception exception = null;
        do
        {

            Timber.d("requestSyncDownloadList() : -------- download start !! : isRetrying = " + isRetrying);
            try
            {
                // With isDownload false (the cancel path), pause, cancel and network checks are
                // skipped, and failures below are thrown at once without retry.
                if(isDownload)
                {
                    if (super.getPause() || super.getCanceled())
                    {
                        retryVariableRelease(-1);
                        throw new SuspendThrowable();
                    }
                    if (!NetworkHelper.isNetworkConnected() || (!NetworkHelper.enableWifiDownload(entity.is_wifi_only) && !allowedNotWifiOnly))
                    {
                        Timber.d("requestSyncDownloadList() : download disable -------- after 5sec restart. ");
                        checkDownloadRetry(null);
                        if (exception == null)
                        {
                            exception = new Exception();
                        }
                        if (isRetrying)
                        {
                            continue;
                        } else
                        {
                            break;
                        }
                    }
                }
                SyncDownloadListResponseBean res;
                // The lock is a shared object in VodDownloadUtil, so sync requests made under it
                // run one at a time across threads.
                synchronized (VodDownloadUtil.syncDownloadListLockObject)
                {
                    res = APIRequestHelper.fetchSyncDownloadList(requestItem);
                }
                if (res != null && res.getHead() != null)
                {
                    if (res.getHead().getResultCode().startsWith("S"))
                    {
                        if(res.getData() != null)
                        {
                            Contents[] disableArray = res.getData().getDisable();
                            if(disableArray != null && disableArray.length > 0)
                            {
                                SyncDownloadAndDeleteThread.disableDownloadData(new ArrayList<>(Arrays.asList(disableArray)));
                            }
                            Contents[] deleteArray = res.getData().getDelete();
                            if(deleteArray != null && deleteArray.length > 0)
                            {
                                deleteList = Contents.mergeDeleteList(deleteArray, deleteList);
                            }
                            // On cancel, deleteList still holds the canceled item, so a successful
                            // reply with data deletes it locally even when the server lists
                            // nothing.
                            if(deleteList != null)
                            {
                                SyncDownloadAndDeleteThread.deleteDownloadData(context, deleteList);
                            }
                        }
                    }
                }
                retryVariableRelease(VodDownloadService.MESSAGE_RETRY_RESUME);
                exception = null;
            }
            catch (Exception e)
            {
                Timber.e(e, "requestSyncDownloadList() : catch Exception !!");
                exception = e;
                if(e instanceof ErrorResponseException)
                {
                    errorMessage = e.getMessage();
                    retryVariableRelease(-1);
                    break;
                }
                // Cancel path: rethrown to execute, which then deletes the local data itself.
                if (!isDownload)
                {
                    retryVariableRelease(-1);
                    throw e;
                }
                checkDownloadRetry(null);
            }
        }
        while(isRetrying);
        if(exception != null)
        {
            Timber.d("requestSyncDownloadList() : download failed. ");
            if(!(exception instanceof ErrorResponseException))
            {
                isRetryFailed = true;
            }
            throw exception;
        }
    }

    /**
     * Extends Throwable rather than Exception, so the catch (Exception) blocks in the retry loops
     * let it pass through to execute. As an inner class, it is created through a thread instance.
     */
    public class SuspendThrowable extends Throwable
    {
    }

}
