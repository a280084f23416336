/*
 * Downloads one photo for offline use and stores it together with its contents and album info.
 * execute runs getMetaInfo, getUrl and getFile in that order. getMetaInfo reads the photo's
 * meta.json and may replace the title, caption, file name and thumbnail URL that the constructor
 * copied. It also sets tenantId, which getUrl needs when it asks the API for the download URL.
 * getFile fetches two images and writes them, and two info files, through FileManager. Progress
 * goes out through setProgress with key, and every failure reaches the caller as a
 * DownloadException.
 */
package com.brinoren.sfs.tenant.module.base.thread;

import android.content.Context;
import android.os.Handler;

import com.brinoren.sfs.libapi.bean.request.DownloadURLRequestBean;
import com.brinoren.sfs.libapi.bean.response.DownloadURLResponseBean;
import com.brinoren.sfs.libapi.core.Property;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.tenant.module.base.bean.DownloadListBean;
import com.brinoren.sfs.tenant.module.base.exception.DownloadException;
import com.brinoren.sfs.tenant.module.base.manager.FileManager;
import com.brinoren.sfs.tenant.module.base.util.IOUtils;
import com.newrelic.agent.android.instrumentation.URLConnectionInstrumentation;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

import net.arnx.jsonic.JSON;

/**
 * PhotoDownloadThread クラス
 *
 */
public class PhotoDownloadThread extends BaseDownloadThread {

  /**
   * Download number that getUrl copies from the API response, next to downloadUrl.
   */
  private int downloadNo;

	/**
	 * Starts as the value in DownloadListBean; getMetaInfo may replace it with image_small_url.
	 * getFile uses it for its second GET.
	 */
	private String downloadThumbUrl = null;
	/**
	 * Last path segment of the URL that getUrl builds; getMetaInfo may replace it with the meta
	 * filename.
	 */
	private String fileName;
	private int albumPrice;
	private boolean albumIsFree;
	private int slide_no;
	/**
	 * Host that getMetaInfo reads meta.json from.
	 */
	private String S3FQDN;
	/**
	 * Host written into the URL that getUrl sends to the API.
	 */
	private String akamaiFQDN;

	/**
	 * Set only in getMetaInfo, so getUrl must run after it.
	 */
	private String tenantId;

	private String albumImageUrl;
	private String albumTitle;
	private String albumStartDate;
	private int albumCondition;

	/**
	 * Raw meta.json text, kept after parsing.
	 */
	private String metaJson;

	/**
	 * contentsId, albumContentsId, key, price, caption, title and context are inherited fields;
	 * title is filled from getName.
	 */
	public PhotoDownloadThread(Context context, DownloadListBean downloadListBean, Handler handlerActivity) {
		super(handlerActivity);

		this.context = context;

		this.contentsId = downloadListBean.getContentsId();
		this.albumContentsId = downloadListBean.getAlbumContentsId();
		this.key = downloadListBean.getKey();
		this.downloadThumbUrl = downloadListBean.getDownloadThumbUrl();
		this.fileName = downloadListBean.getFileName();

		this.albumImageUrl = downloadListBean.getAlbumImageUrl();
		this.albumTitle = downloadListBean.getAlbumTitle();
		this.albumPrice = downloadListBean.getAlbumPrice();
		this.albumIsFree = downloadListBean.getAlbumIsFree();
		this.albumStartDate = downloadListBean.getAlbumStartDate();
		this.albumCondition = downloadListBean.getAlbumCondition();

		this.price = downloadListBean.getPrice();
		this.caption = downloadListBean.getCaption();
		this.title = downloadListBean.getName();
		this.slide_no = downloadListBean.getSlide_no();
	}

	@Override
	public void execute() throws DownloadException {
		try {
			getMetaInfo();
			getUrl();

			// getUrl leaves downloadUrl unset when the response or its data is null, so that case
			// ends here before any connection is opened.
			if (downloadUrl == null) {
				throw new DownloadException(null, -1, null);
			}

			getFile();
			// getFile does not check the canceled flag itself; only the final 1000 progress report
			// is skipped after a cancel.
			if (!super.getCanceled()) {
				//ダウンロード終了をリスナーに通知
		    	setProgress(1000L, key);
			}

		} catch (Exception e) {
			e.printStackTrace();
			// A DownloadException is rethrown as it is, so its code and cause are kept; anything
			// else is wrapped with code -1.
			if (e instanceof DownloadException) {
				throw (DownloadException) e;
			}
			throw new DownloadException(e.getMessage(), -1, e);

		}finally {
			// Runs on success, failure and cancel alike, so the finished flag is always set.
			super.setFinish(true);
		}
	}




	/**
	 * Both connections are opened and their status checked before either body is read, so a
	 * non-200 on the second URL aborts before anything is saved.
	 */
	private void getFile() throws DownloadException {
		HttpURLConnection conn1 = null;
		HttpURLConnection conn2 = null;
		InputStream is = null;
		ByteArrayOutputStream baos1 = null;
		ByteArrayOutputStream baos2 = null;

		try {
			// Progress 1 marks the start; execute sends 1000 at the end.
			setProgress(1L, key);
			//ダウンロードURLの接続
			conn1 = (HttpURLConnection) URLConnectionInstrumentation.openConnection(new URL(downloadUrl).openConnection());
			//GET
			conn1.setRequestMethod("GET");
			// リダイレクト処理を行う
			conn1.setInstanceFollowRedirects(true);

			conn1.setRequestProperty("http.useragent", Property.getUserAgent());
			conn1.setConnectTimeout(com.brinoren.sfs.common.core.Property.getHttpTimeOut());
			conn1.connect();
			//接続NGの場合例外を投げる
			if (conn1.getResponseCode() != 200) {
				// The catch below wraps this exception again, so the caller gets a
				// DownloadException whose cause is this one.
				throw new DownloadException("error", -1, null);
			}

			// Sum of both responses' Content-Length, e.g. 200000 + 15000 = 215000; it stays 0 when
			// neither header is present. A non-numeric header makes parseLong throw, and the catch
			// wraps that.
			long size = 0;

			// コンテンツのサイズを取得する
			Map<String, List<String>> headers = conn1.getHeaderFields();
			if (headers.get("Content-Length") != null) {
				size = Long.parseLong(headers.get("Content-Length").get(0));
			}

			//サムネイルURLの接続
			conn2 = (HttpURLConnection) URLConnectionInstrumentation.openConnection(new URL(downloadThumbUrl).openConnection());
			//GET
			conn2.setRequestMethod("GET");
			// リダイレクト処理を行う
			conn2.setInstanceFollowRedirects(true);

			conn2.setRequestProperty("http.useragent", Property.getUserAgent());
			conn2.setConnectTimeout(com.brinoren.sfs.common.core.Property.getHttpTimeOut());
			conn2.connect();
			//接続NGの場合例外を投げる
			if (conn2.getResponseCode() != 200) {
				throw new DownloadException("error", -1, null);
			}

			headers = conn2.getHeaderFields();
			if (headers.get("Content-Length") != null) {
				size += Long.parseLong(headers.get("Content-Length").get(0));
			}

			//入力ストリームの取得
			byte[] buffer = new byte[1024 * 256]; //256KB
			is = conn1.getInputStream();
			int readed;
			long sendTime = System.currentTimeMillis();
			baos1 = new ByteArrayOutputStream();
			// Reads until read returns 0 or less; the whole body is buffered in memory before it
			// is saved.
			while ((readed = is.read(buffer)) > 0) {
				//プログレス処理
				if (size > 0) {
					long currentTime = System.currentTimeMillis();
					if (currentTime - sendTime > 100) {
						sendTime = currentTime;
					}
				}
				baos1.write(buffer, 0, readed);
			}
			// Full body of downloadUrl; it is saved with saveJpegFile.
			byte[] data1 = baos1.toByteArray();

			// 保存
			FileManager fm = null;
			// The same FileManager is used for all four saves, each with 2 as the first argument.
			fm = new FileManager(context);
			//写真一覧のthumb画像を保存
			fm.saveJpegFile(2, albumContentsId, contentsId, data1, false);

			// The first stream is closed and is cleared before `is` is reused for conn2, so the
			// finally block only has the second stream left to close.
			IOUtils.close(is);
			is = null;

			//入力ストリームの取得
			is = conn2.getInputStream();
			// Same read loop for the second response; it reuses the 256 KB buffer.
			sendTime = System.currentTimeMillis();
			baos2 = new ByteArrayOutputStream();
			while ((readed = is.read(buffer)) > 0) {
				//プログレス処理
				if (size > 0) {
					long currentTime = System.currentTimeMillis();
					if (currentTime - sendTime > 100) {
						sendTime = currentTime;
					}
				}
				baos2.write(buffer, 0, readed);
			}
			// Full body of downloadThumbUrl; it is saved with saveFile and true.
			byte[] data2 = baos2.toByteArray();

			//Photoページのデータを保存
			fm.saveFile(2, albumContentsId, contentsId, data2, true);

			// Contents情報を保存
			FileManager.ContentsInfo contentsInfo = (new FileManager(context)).new ContentsInfo();
			// Free exactly when price is 0; price 300 gives false.
			contentsInfo.setIsFree(price != 0 ? false : true);
			contentsInfo.setCaption(caption);
			contentsInfo.setTitle(title);
			contentsInfo.setSlideNo(slide_no);

			// The info file is keyed by albumContentsId and contentsId, like the two image files.
			fm.saveInfoFile(2, albumContentsId, contentsId, contentsInfo);

			// アルバム情報を保存
			FileManager.PhotoAlbumInfo afi = (new FileManager(context)).new PhotoAlbumInfo();
			// Album values come straight from DownloadListBean through the constructor; meta.json
			// does not change them.
			afi.setImageUrl(albumImageUrl);
			afi.setTitle(albumTitle);
			afi.setPrice(albumPrice);
			afi.setIsFree(albumIsFree);
			afi.setStartDate(albumStartDate);
			afi.setCondition(albumCondition);

			// The album info is keyed only by albumContentsId, so each photo of the same album
			// writes it again.
			fm.saveAlbumInfoFile(2, albumContentsId, afi);

		} catch (Exception e) {
			e.printStackTrace();
			// Every failure is wrapped, including the DownloadExceptions from the status checks.
			throw new DownloadException(e.getMessage(), -1, e);
		} finally {
			IOUtils.close(baos1);
			baos1 = null;
			IOUtils.close(baos2);
			baos2 = null;
			IOUtils.close(is);
			is = null;
			// The null checks let cleanup run when the failure came before one or both connections
			// existed.
			if (conn1 != null) {
				conn1.disconnect();
				conn1 = null;
			}
			if (conn2 != null) {
				conn2.disconnect();
				conn2 = null;
			}
		}
	}

    private void getUrl() throws Exception {
    	akamaiFQDN = Property.getAkamaiDomain();
    	String url = String.format("http://%s/secure/%s/photo/%d/%s", akamaiFQDN, tenantId, contentsId, fileName);

        DownloadURLRequestBean requestBean = new DownloadURLRequestBean();
        requestBean.setContents_id(contentsId);
        requestBean.setUrl(url);

        DownloadURLResponseBean responseBean = APIRequestHelper.fetchDownloadURL(requestBean);
        // A null response or null data leaves downloadUrl and downloadNo unchanged.
        if(responseBean != null && responseBean.getData() != null) {
        	// ダウンロード用URLおよびダウンロードNoを取得
        	downloadUrl = responseBean.getData().getUrl();
        	downloadNo = responseBean.getData().GetDownload_no();
        }
}

	/**
	 * METAファイル読み込み処理
	 * @throws DownloadException
	 */
	private void getMetaInfo() throws Exception {
		HttpURLConnection conn = null;
		InputStream is = null;
		BufferedReader reader = null;

		try {
			StringBuffer content = new StringBuffer();

			// These assignments are side effects that getUrl relies on: tenantId is reused in its
			// URL.
			S3FQDN = Property.getS3Domain();
			tenantId = com.brinoren.sfs.libtenant.Property.getTenantId();

			String url = String.format("http://%s/contents/%s/photo/%d/meta.json", S3FQDN, tenantId, contentsId);

			//メタ情報ダウンロードURLの接続
			conn = (HttpURLConnection) URLConnectionInstrumentation.openConnection(new URL(url).openConnection());
			//GET
			conn.setRequestMethod("GET");
			// リダイレクト処理を行う
			conn.setInstanceFollowRedirects(true);

			conn.setRequestProperty("http.useragent", Property.getUserAgent());
			conn.setConnectTimeout(com.brinoren.sfs.common.core.Property.getHttpTimeOut());
			conn.connect();
			//接続NGの場合例外を投げる
			if (conn.getResponseCode() != 200) {
				throw new DownloadException("error", -1, null);
			}

			//入力ストリームの取得
			is = conn.getInputStream();
			// InputStreamReader without a charset decodes with the platform default.
			reader = new BufferedReader(new InputStreamReader(is));
			String line;
			while ((line = reader.readLine()) != null ) {
				// Each line gets a "\n" appended, so metaJson ends with a newline.
				content.append(line + "\n");
			}

			metaJson = content.toString();

			// JSONをパース
			Body body = parseJSON(metaJson);
			// If any level of head, data, photo or contents is missing, the values from the
			// constructor are kept.
			if(body != null && body.getData() != null && body.getData().getPhoto() != null) {
				Contents contents = body.getData().getPhoto().getContents();
				// The string id is compared with contentsId as decimal text, so "42" matches 42. A
				// different id keeps the constructor values.
				if(contents != null && contents.getContents_id().equals(String.valueOf(contentsId)) ) {
			  	    title = contents.getPhoto_title();
	                caption = contents.getCaption();
	                fileName = contents.getFilename();
	                // The thumbnail URL becomes image_small_url, even when that key is absent and
	                // the value is null.
	                downloadThumbUrl = contents.getImage_small_url();
		        }
			}



		} catch (Exception e) {
			e.printStackTrace();
			throw new DownloadException(e.getMessage(), -1, e);
		} finally {
			// The reader is closed before the stream it wraps, then the connection is released.
			IOUtils.close(reader);
			IOUtils.close(is);
			if (conn != null) {
				conn.disconnect();
				conn = null;
			}
		}

	}

	/**
	 * Shape of the head object of meta.json.
	 */
	@SuppressWarnings("unused")
	private class HeadAttr {
		private String updateDate ;
		public void setUpdateDate(String updateDate) {
			this.updateDate = updateDate;
		}
		public String getUpdateDate() {
			return updateDate;
		}
	}

	/**
	 * Shape of the data object; it holds photo.
	 */
	@SuppressWarnings("unused")
	private class DataAttr {
		private Photo photo;
		public void setPhoto(Photo photo) {
			this.photo = photo;
		}
		public Photo getPhoto() {
			return photo;
		}
	}

	/**
	 * Root object that parseJSON decodes meta.json into, with head and data.
	 */
	@SuppressWarnings("unused")
	private class Body {
		private HeadAttr head;
		public void setHead(HeadAttr head) {
			this.head = head;
		}
		public HeadAttr getHead() {
			return head;
		}
		private DataAttr data;
		public void setData(DataAttr data) {
			this.data = data;
		}
		public DataAttr getData() {
			return data;
		}
	}

	/**
	 * Shape of data.photo; it holds the contents object.
	 */
	@SuppressWarnings("unused")
	private class Photo {
		Contents contents;
		public void setContents(Contents contents) {
			this.contents = contents;
		}
		public Contents getContents() {
			return contents;
		}
	}

	/**
	 * Field names match the meta.json keys. getMetaInfo reads only the id, title, caption,
	 * filename and image_small_url.
	 */
	@SuppressWarnings("unused")
	private class Contents {
		String contents_id;
		String photo_title;
		String caption;
		String image_big_url;
		String image_mid_url;
		String image_small_url;
		String filename;

		public void setFilename(String value) {
			filename = value;
		}
		public String getFilename() {
			return filename;
		}

		public void setContents_id(String contents_id) {
			this.contents_id = contents_id;
		}
		public String getContents_id() {
			return contents_id;
		}
		public void setPhoto_title(String photo_title) {
			this.photo_title = photo_title;
		}
		public String getPhoto_title() {
			return photo_title;
		}
		public void setCaption(String caption) {
			this.caption = caption;
		}
		public String getCaption() {
			return caption;
		}
		public void setImage_big_url(String image_big_url) {
			this.image_big_url = image_big_url;
		}
		public String getImage_big_url() {
			return image_big_url;
		}
		public void setImage_mid_url(String image_mid_url) {
			this.image_mid_url = image_mid_url;
		}
		public String getImage_mid_url() {
			return image_mid_url;
		}
		public void setImage_small_url(String image_small_url) {
			this.image_small_url = image_small_url;
		}
		public String getImage_small_url() {
			return image_small_url;
		}
	}

	@SuppressWarnings("unused")
	private class Contents_lang {
		String lang_code;
		String photo_title;
		String photo_title_kn;
		String photo_genre_nm;
		String caption;
		String copyright_text;

		public void setLang_code(String lang_code) {
			this.lang_code = lang_code;
		}
		public String getLang_code() {
			return lang_code;
		}
		public void setPhoto_title(String photo_title) {
			this.photo_title = photo_title;
		}
		public String getPhoto_title() {
			return photo_title;
		}
		public void setPhoto_title_kn(String photo_title_kn) {
			this.photo_title = photo_title_kn;
		}
		public String getPhoto_title_kn() {
			return photo_title_kn;
		}
		public void setPhoto_genre_nm(String photo_genre_nm) {
			this.photo_genre_nm = photo_genre_nm;
		}
		public String getPhoto_genre_nm() {
			return photo_genre_nm;
		}
		public void setCaption(String caption) {
			this.caption = caption;
		}
		public String getCaption() {
			return caption;
		}
		public void setCopyright_text(String copyright_text) {
			this.copyright_text = copyright_text;
		}
		public String getCopyright_text() {
			return copyright_text;
		}

	}

	@SuppressWarnings("unused")
	private class Album_lang {
		String lang_code;
		String p_album_title;
		String p_album_title_kn;
		String photo_genre_nm;
		String caption;
		String copyright_text;
		public void setLang_code(String lang_code) {
			this.lang_code = lang_code;
		}
		public String getLang_code() {
			return lang_code;
		}
		public void setP_album_title(String p_album_title) {
			this.p_album_title = p_album_title;
		}
		public String getP_album_title() {
			return p_album_title;
		}
		public void setP_album_title_kn(String p_album_title_kn) {
			this.p_album_title_kn = p_album_title_kn;
		}
		public String getP_album_title_kn() {
			return p_album_title_kn;
		}
		public void setPhoto_genre_nm(String photo_genre_nm) {
			this.photo_genre_nm = photo_genre_nm;
		}
		public String getPhoto_genre_nm() {
			return photo_genre_nm;
		}
		public void setCaption(String caption) {
			this.caption = caption;
		}
		public String getCaption() {
			return caption;
		}
		public void setCopyright_text(String copyright_text) {
			this.copyright_text = copyright_text;
		}
		public String getCopyright_text() {
			return copyright_text;
		}

	}


	/**
	 * JSON.decode maps the JSON keys onto Body's properties by name, down through the nested
	 * classes.
	 */
	private Body parseJSON(String str) {
		return JSON.decode(str, Body.class);
	}

}
