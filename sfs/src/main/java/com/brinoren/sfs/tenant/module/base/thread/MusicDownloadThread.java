/*
 * Downloads one music track for one contents id. execute asks the API for a download URL, then
 * writes a meta.json describing the track into a temporary folder. It then streams the audio file
 * into that folder and renames the folder to the album's final path. The order matters:
 * getMetaInfoForNPF derives musicFileName from the downloadUrl that getNpfUrl sets, and
 * getMusicFile needs both. Every failure is rethrown as a DownloadException with cause -1, and
 * finish is set in all cases for the base class's result.
 */
package com.brinoren.sfs.tenant.module.base.thread;

import android.content.Context;
import android.os.Handler;

import com.brinoren.sfs.libapi.bean.request.DownloadURLRequestBean;
import com.brinoren.sfs.libapi.bean.response.DownloadURLResponseBean;
import com.brinoren.sfs.libapi.core.Property;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.tenant.module.base.bean.MusicDownloadListBean;
import com.brinoren.sfs.tenant.module.base.bean.MusicMetaBean;
import com.brinoren.sfs.tenant.module.base.exception.DownloadException;
import com.brinoren.sfs.tenant.module.base.manager.FileManager;
import com.brinoren.sfs.tenant.module.base.util.FileUtil;
import com.brinoren.sfs.tenant.module.base.util.IOUtils;
import com.newrelic.agent.android.instrumentation.URLConnectionInstrumentation;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

import net.arnx.jsonic.JSON;

public class MusicDownloadThread extends BaseDownloadThread {

    /**
     * Set from the API response in getNpfUrl.
     */
    private int downloadNo;

    private String metaJson;

    private String tenantId;

    /**
     * Stays null until getMetaInfoForNPF sets it from the last path segment of downloadUrl;
     * execute treats a null here as a failure.
     */
    private String musicFileName;

    /**
     * AmazonS3のFQDN
     */
    private String S3FQDN;

    /**
     * AkamaiのFQDN
     */
    private String akamaiFQDN;

    /**
     * 必要な情報を保持させて DL可能なスレッドを構築する
     *
     * @param ctx      コンテキスト
     * @param bean     音楽DLListBean
     * @param handler  結果を通知するハンドラー
     */
    public MusicDownloadThread(Context ctx,
                               MusicDownloadListBean bean,
                               Handler handler) {
        // Only the context, the two content ids and the key come from the bean; downloadUrl stays
        // unset until execute fetches it.
        super(handler);
        this.musicFileName = null;
        context = ctx;
        contentsId = bean.getContentsId();
        albumContentsId = bean.getAlbumContentsId();

        key = bean.getKey();

    }

    public void execute() throws DownloadException {

        try {

            // If the API returns no data, downloadUrl stays null and new URL in getFileFromUrl
            // throws; the catch below turns that into a DownloadException.
            getNpfUrl();
            getMetaInfoForNPF();
            if (null == musicFileName) {
                throw new DownloadException(null, -1, null);
            }

            getFile();

            // The final PROGRES_MAX update is skipped when canceled. getMusicFile never reads the
            // cancel flag, so canceling only suppresses this last update.
            if (!super.getCanceled()) {
                setProgress(BaseDownloadThread.PROGRES_MAX, key);
            }
        } catch (Exception e) {
            // Every failure is wrapped again with cause -1, including DownloadExceptions from the
            // helpers, so the base run() always records errorCause as -1 for this thread.
            throw new DownloadException(e.getMessage(), -1, e);
        } finally {
            // Runs before the base run() handles the exception. The handler therefore sees finish
            // true together with errored true, and getResult still reports RESULT_ERROR.
            super.setFinish(true);
        }

    }

    /**
     * ファイルのダウンロード
     *
     * @throws DownloadException
     */
    private void getFile() throws DownloadException {
        try {
            // A value of 1 out of 1000 marks the start of the transfer, sent before any connection
            // is opened.
            setProgress(1, key);
            getMusicFile();

        } catch (Exception e) {
            e.printStackTrace();
            throw new DownloadException(e.getMessage(), -1, e);
        }
    }

    /**
     * サムネイルのダウンロード
     *
     * @param fileUrl   ダウンロード元URL
     * @param articleId 保存ファイル名
     * @throws DownloadException
     */
    private void getThumbnailFile(String fileUrl, String articleId) throws DownloadException {

        HttpURLConnection connection = null;
        InputStream input = null;
        ByteArrayOutputStream output = null;

        try {

            setProgress(1, key);

            URL url = new URL(fileUrl);
            connection = ((HttpURLConnection) URLConnectionInstrumentation.openConnection(url.openConnection()));
            connection.setRequestMethod("GET");
            connection.setInstanceFollowRedirects(true);
            connection.setRequestProperty("http.useragent", Property.getUserAgent());
            connection.setConnectTimeout(com.brinoren.sfs.common.core.Property.getHttpTimeOut());
            connection.connect();

            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {

                Map<String, List<String>> headers = connection.getHeaderFields();

                long fileSize = 0;
                List<String> contentLength = headers.get("Content-Length");
                // Only the first Content-Length value is used; when the header is absent, fileSize
                // stays 0.
                if (headers.size() > 0 && contentLength != null && !contentLength.isEmpty()) {
                    fileSize += Long.parseLong(contentLength.get(0));
                }
                // The 256 KiB buffer (262144 = 256 × 1024) is reused for every read.
                byte[] byt = new byte[262144];

                long startCount = System.currentTimeMillis();

                input = connection.getInputStream();

                long recTime;
                int bytes = 0;

                recTime = System.currentTimeMillis();
                output = new ByteArrayOutputStream();

                // The loop ends when read returns -1 at end of stream.
                while ((bytes = input.read(byt)) > 0) {

                    if (fileSize > 0) {
                        long nt = System.currentTimeMillis();
                        if ((nt - recTime) > 100) {
                            recTime = nt;
                        }
                    }

                    output.write(byt, 0, bytes);

                }

                // The whole body is held in memory and then handed to FileManager.saveTmpFile
                // under the name articleId.
                byte[] data = output.toByteArray();
                FileManager fileManager = new FileManager(context);

                fileManager.saveTmpFile(
                        1,
                        albumContentsId,
                        contentsId,
                        data,
                        articleId);

            } else {
                throw new DownloadException("error", -1, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw new DownloadException(e.getMessage(), -1, e);

        } finally {

            IOUtils.close(output);
            IOUtils.close(input);

            if (connection != null) {
                connection.disconnect();
            }
        }

    }


    private void getMusicFile() throws DownloadException {

        HttpURLConnection connection = null;
        InputStream input = null;
        OutputStream output = null;

        try {

            // downloadUrl comes from getNpfUrl earlier in execute.
            URL url = new URL(downloadUrl);
            connection = ((HttpURLConnection) URLConnectionInstrumentation.openConnection(url.openConnection()));
            connection.setRequestMethod("GET");
            connection.setInstanceFollowRedirects(true);
            connection.setRequestProperty("http.useragent", Property.getUserAgent());
            connection.setConnectTimeout(com.brinoren.sfs.common.core.Property.getHttpTimeOut());
            connection.connect();

            // Any status other than 200 throws here, and the catch below wraps that exception once
            // more.
            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {

                Map<String, List<String>> headers = connection.getHeaderFields();

                long fileSize = 0;
                List<String> contentLength = headers.get("Content-Length");
                if (headers.size() > 0 && contentLength != null && !contentLength.isEmpty()) {
                    fileSize += Long.parseLong(contentLength.get(0));
                }
                byte[] byt = new byte[262144];

                input = connection.getInputStream();

                long recTime = System.currentTimeMillis();
                int bytes = 0;

                FileUtil fileUtil = new FileUtil(context);
                FileManager fileManager = new FileManager(context);
                // This is the same temporary folder that received meta.json, so after the rename
                // the final folder holds both files.
                String dir = fileManager.getTmpPath(
                        1,  albumContentsId,
                        contentsId);
                File saveDir = new File(dir);
                if (!saveDir.exists())
                    saveDir.mkdirs();
                // The audio file is named after the last URL segment computed in
                // getMetaInfoForNPF.
                output = new FileOutputStream(new File(saveDir, musicFileName));

                while ((bytes = input.read(byt)) > 0) {

                    if (fileSize > 0) {
                        long nt = System.currentTimeMillis();
                        if ((nt - recTime) > 100) {
                            recTime = nt;
                        }
                    }

                    output.write(byt, 0, bytes);

                }

                // The file is closed here, before its folder is renamed, so its contents are
                // written out first. The closes in finally then have no further effect on a closed
                // FileOutputStream.
                output.close();

                // Creates the album folder getPath(1, albumContentsId) before the temporary
                // content folder is renamed to getPath(1, albumContentsId, contentsId).
                saveDir = new File(fileManager.getPath(
                        1,
                        albumContentsId
                ));

                if(!saveDir.exists()) {
                    saveDir.mkdirs();
                }

                fileUtil.renameFolder(
                        fileManager.getTmpPath(
                                1,
                                albumContentsId,
                                contentsId),
                       fileManager.getPath(
                                1,
                               albumContentsId,
                                contentsId)
                );

            } else {
                throw new DownloadException("error", -1, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw new DownloadException(e.getMessage(), -1, e);
        } finally {

            // Streams are closed and the connection released on every path, whether the download
            // succeeded or threw.
            IOUtils.close(output);
            IOUtils.close(input);

            if (connection != null) {
                connection.disconnect();
            }
            if (output != null) {
                try {
                    output.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * NPFのURLを取得する
     */
    private void getNpfUrl() throws Exception {

        // Only the contents id is sent; the response supplies both the URL and the download
        // number.
        DownloadURLRequestBean downloadURLRequestBean = new DownloadURLRequestBean();
        downloadURLRequestBean.setContents_id(contentsId);
        DownloadURLResponseBean download =
                APIRequestHelper.fetchDownloadURL(downloadURLRequestBean);

        // When the response or its data is null, nothing is thrown here and the fields keep their
        // current values (null and 0 on a new thread).
        if (download != null && download.getData() != null) {

            downloadUrl = download.getData().getUrl();
            downloadNo = download.getData().GetDownload_no();

        }

    }


    /**
     * meta.jsonを生成して一時フォルダに書き出す
     */
    private void getMetaInfoForNPF() throws Exception {

        // Throws through getFileFromUrl when downloadUrl is null or malformed.
        String fileName = getFileFromUrl(downloadUrl);

        MusicMetaBean musicMetaBean =  new MusicMetaBean();
        // These nested beans are inner classes, so each one is created through the musicMetaBean
        // instance. The JSON nests them as data.music.contents.
        MusicMetaBean.MusicMetaDataMusicDataBean musicMetaDataMusicDataBean =
                musicMetaBean.new MusicMetaDataMusicDataBean();
        MusicMetaBean.MusicMetaDataBean musicMetaDataBean  = musicMetaBean.new MusicMetaDataBean();
        MusicMetaBean.MusicMetaDataContentsBean musicMetaDataContentsBean =
                musicMetaBean.new MusicMetaDataContentsBean();
        musicMetaDataContentsBean.setMusic_filename(fileName);
        musicMetaDataContentsBean.setContents_id(contentsId);
        musicMetaDataMusicDataBean.setContents(musicMetaDataContentsBean);

        musicMetaDataBean.setMusic(musicMetaDataMusicDataBean);
        musicMetaBean.setData(musicMetaDataBean);

        // The bean is encoded with JSONIC's JSON.encode, giving the text that is written as
        // meta.json.
        String json = JSON.encode(musicMetaBean);

        // Assigned only after encoding succeeds, so an earlier exception leaves musicFileName
        // null.
        musicFileName  = fileName;

        FileManager fileManager = new FileManager(context);

        String tempPath = fileManager.getTmpPath(1,
                albumContentsId, contentsId);
        FileUtil fileUtil = new FileUtil(context);
        fileUtil.privateTextFileOutput(tempPath, "meta.json", json);

    }


    /**
     * meta.jsonの内容をObjectに変換する
     */
    private MusicMetaBean parseJSON(String result) {
        // Turns meta.json text back into a MusicMetaBean with JSONIC, the reverse of the encode in
        // getMetaInfoForNPF.
        return JSON.decode(result, MusicMetaBean.class);
    }

    /**
     * download.url からファイルパーツを取得して返す
     */
    private String getFileFromUrl(String url) throws Exception {
        URL urlC = new URL(url);
        String urlStr = urlC.getFile();

        // split drops trailing empty strings, so a path ending in "/" such as "/a/b/" yields "b".
        String[] sp = urlStr.split("/");
        String fileName = sp[sp.length - 1];

        if (-1 < fileName.indexOf("?")) {
            fileName = fileName.substring(0, fileName.indexOf("?"));
        }
        return fileName;
    }
}
