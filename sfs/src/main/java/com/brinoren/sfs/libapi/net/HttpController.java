/*
 * Sends SFS API requests through one shared Apache HttpClient and turns the replies into response
 * beans or XML documents. requestBean builds a GET, a form-encoded POST or a multipart POST from
 * the request bean, puts the stored session cookie on the client, executes against a host built
 * from the URI, saves the last cookie back, and parses the JSON body. The client is created
 * lazily, held in a static volatile field that getClient also hands to BitmapRequestHelper, and
 * replaced with a fresh one whenever a status code is rejected. IOExceptions are retried inside
 * the client by RetryableDefaultHttpClient, and successful POSTs trigger a local reload broadcast.
 */
package com.brinoren.sfs.libapi.net;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.brinoren.sfs.libapi.bean.request.BaseMultipartRequestBean;
import com.brinoren.sfs.libapi.bean.request.BaseRequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.core.Preference;
import com.brinoren.sfs.libapi.core.Property;
import com.brinoren.sfs.libapi.exception.ErrorResponseException;
import com.brinoren.sfs.libapi.exception.FatalResponseException;
import com.brinoren.sfs.libapi.exception.HttpException;
import com.brinoren.sfs.libapi.exception.IllegalResponseException;
import com.brinoren.sfs.libapi.json.JSONParser;
import com.brinoren.sfs.libcommon.util.BLog;
import com.newrelic.agent.android.instrumentation.ApacheInstrumentation;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.http.ConnectionReuseStrategy;
import org.apache.http.HttpHost;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.HttpVersion;
import org.apache.http.NameValuePair;
import org.apache.http.client.AuthenticationHandler;
import org.apache.http.client.HttpClient;
import org.apache.http.client.HttpRequestRetryHandler;
import org.apache.http.client.RedirectHandler;
import org.apache.http.client.RequestDirector;
import org.apache.http.client.UserTokenHandler;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.ConnectionKeepAliveStrategy;
import org.apache.http.conn.routing.HttpRoutePlanner;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.cookie.Cookie;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.client.DefaultRequestDirector;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.impl.cookie.BasicClientCookie;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.CoreProtocolPNames;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.protocol.HttpContext;
import org.apache.http.protocol.HttpProcessor;
import org.apache.http.protocol.HttpRequestExecutor;
import org.w3c.dom.Document;
import org.xml.sax.SAXException;

/**
 * <P>
 * SFS API の HTTP 通信 (GET/POST/multipart) を担う.
 * </P>
 * リクエストBean のパラメータ (署名 auth_code を含む) を送り、JSON をレスポンスBean にする。
 * セッション Cookie は libapi Preference に保存し、次回以降のリクエストで送る。
 * 処理コードが E はErrorResponseException、F は FatalResponseException、head が無ければ
 * IllegalResponseException。M (メンテナンス) と W は Bean のまま返す。
 */
public class HttpController {

	/** ローカルブロードキャストのアクション (BaseV4Fragment が受け取る) */
	private static final String INTENT_RELOAD_ACTION = "INTENT_RELOAD_ACTION";
	/**
	 * Boolean extra on the reload intent, always set to true by sendLocalBroadcast.
	 */
	private static final String INTENT_RELOAD_ACTION_NEED_RELOAD = "INTENT_RELOAD_ACTION_NEED_RELOAD";

	/**
	 * Default ports, used both by the scheme registry and by createHost when the URI names no
	 * port.
	 */
	private static final int HTTP_PORT = 80;
	private static final int HTTPS_PORT = 443;

	/** singleton. */
	private static HttpController httpController;

	/** 共有の Http クライアント. */
	private static volatile DefaultHttpClient httpClient;

	/** アプリケーションコンテキスト. */
	private static Context applicationContext;

	/** リクエスト毎に呼ばれるリスナー (TrackingManager). */
	public RequestListener requestListener;

	/**
	 * リクエスト送信前に通知を受けるリスナー.
	 */
	public interface RequestListener {
		/**
		 * Called on the caller's thread before the URI is parsed or any request is built, so it is
		 * also called for requests that fail later.
		 */
		void onRequest(BaseRequestBean requestBean);
	}

	/**
	 * Creates the single instance on its first call. The instance holds only requestListener,
	 * while the client and the context are static.
	 */
	public static HttpController getInstance() {
		if (httpController == null) {
			httpController = new HttpController();
		}
		return httpController;
	}

	private HttpController() {
	}

	/**
	 * Until this is called, sendLocalBroadcast drops every reload notice without any error.
	 */
	public static void setApplicationContext(Context context) {
		applicationContext = context;
	}

	/**
	 * 画面の再読み込みが必要なことをローカルブロードキャストで知らせる.
	 */
	public static void sendLocalBroadcast() {
		// Without a context there is no LocalBroadcastManager to send through, so the notice is
		// skipped.
		if (applicationContext == null) {
			return;
		}
		Intent intent = new Intent(INTENT_RELOAD_ACTION);
		intent.putExtra(INTENT_RELOAD_ACTION_NEED_RELOAD, true);
		LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(intent);
	}

	/**
	 * Creates the shared client only when none exists yet. After httpError has replaced it, the
	 * replacement is kept and reused.
	 */
	private void initSetting() throws Exception {
		if (httpClient != null) {
			return;
		}
		httpClient = createClient();
	}

	/**
	 * Uses the connect and socket timeouts from Property, HTTP/1.1, and UTF-8 as the content
	 * charset. The thread-safe connection manager lets one client serve several threads, and the
	 * user agent from Property is sent with every request.
	 */
	private DefaultHttpClient createClient() throws Exception {
		HttpParams httpParams = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(httpParams, Property.getHttpTimeOut());
		HttpConnectionParams.setSoTimeout(httpParams, Property.getHttpSoTimeOut());
		HttpProtocolParams.setVersion(httpParams, HttpVersion.HTTP_1_1);
		HttpProtocolParams.setContentCharset(httpParams, HTTP.UTF_8);
		SchemeRegistry schemeRegistry = new SchemeRegistry();
		schemeRegistry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), HTTP_PORT));
		schemeRegistry.register(new Scheme("https", SSLSocketFactory.getSocketFactory(), HTTPS_PORT));
		DefaultHttpClient client = new RetryableDefaultHttpClient(
				new ThreadSafeClientConnManager(httpParams, schemeRegistry), httpParams);
		client.getParams().setParameter(CoreProtocolPNames.USER_AGENT, Property.getUserAgent());
		return client;
	}

	/**
	 * Gives other classes the same client, so they share its cookie store, timeouts and retry
	 * behaviour.
	 */
	public static DefaultHttpClient getClient() throws Exception {
		getInstance().initSetting();
		return httpClient;
	}

	/** URI の接続先ホスト (URI にポートがあればそのポート). */
	private static HttpHost createHost(URI uri) {
		int port = uri.getPort();
		if (port < 0) {
			port = "http".equals(uri.getScheme()) ? HTTP_PORT : HTTPS_PORT;
		}
		return new HttpHost(uri.getHost(), port, uri.getScheme());
	}

	/**
	 * 指定された URL の XML を {@link Document} にして返す.
	 */
	public Document requestXML(String targetUrl) throws Exception {
		initSetting();
		URI uri = new URI(targetUrl);
		HttpGet httpGet = new HttpGet(uri.getRawPath() + (uri.getRawQuery() != null ? "?" + uri.getRawQuery() : ""));
		HttpResponse response = execute(createHost(uri), httpGet);
		int statusCode = response.getStatusLine().getStatusCode();
		// Any status other than 200 throws, and httpError also replaces the shared client.
		if (statusCode != HttpStatus.SC_OK) {
			throw httpError(statusCode);
		}
		// The stream is closed after parsing, even when parsing throws.
		InputStream inputStream = response.getEntity().getContent();
		try {
			return getDocument(inputStream);
		} finally {
			inputStream.close();
		}
	}

	private static Document getDocument(InputStream inputStream)
			throws SAXException, IOException, ParserConfigurationException {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		// Entity references are not expanded, and external general and parameter entities are
		// switched off, so the document is built only from the bytes of the response.
		factory.setExpandEntityReferences(false);
		// A parser that does not know these feature names throws ParserConfigurationException. It
		// is swallowed, and parsing goes ahead with the other settings.
		try {
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		} catch (ParserConfigurationException e) {
			// 未対応のパーサーではそのまま続行する
		}
		return factory.newDocumentBuilder().parse(inputStream);
	}

	/**
	 * リクエストを投げ、レスポンスをBeanに変換して返します.
	 *
	 * @param resBeanClazz 変換先のレスポンスビーンClass
	 * @param requestBean リクエストビーン
	 */
	public <E extends BaseResponseBean> E requestBean(final Class<E> resBeanClazz, final BaseRequestBean requestBean) throws Exception {
		initSetting();

		if (requestListener != null) {
			requestListener.onRequest(requestBean);
		}

		URI uri = new URI(requestBean.getRequestURI());
		HttpRequest httpRequest;
		// GET is chosen by the request method alone. Any other method sends a POST, which is
		// multipart when the bean is a BaseMultipartRequestBean and form-encoded otherwise.
		if (requestBean.getRequestMethod() == BaseRequestBean.RequestMethod.HTTP_GET) {
			httpRequest = createHttpGet(uri, requestBean);
		} else if (requestBean instanceof BaseMultipartRequestBean) {
			httpRequest = createMultipartPost(uri, (BaseMultipartRequestBean) requestBean);
		} else {
			httpRequest = createHttpPost(uri, requestBean);
		}

		// The cookie must be on the client before execute, so that it goes out with this request.
		setSessionCookie(uri);
		HttpResponse response = execute(createHost(uri), httpRequest);
		int statusCode = response.getStatusLine().getStatusCode();
		// 400 は JSON の処理コードを読むため通す
		if (statusCode != HttpStatus.SC_OK && statusCode != HttpStatus.SC_BAD_REQUEST) {
			// Statuses other than 200 and 400 end here, before cookies are saved or the body is
			// read.
			throw httpError(statusCode);
		}
		// Runs only after the status check, so a rejected response never overwrites the stored
		// cookie.
		saveSessionCookie();

		E bean = readJSON(response, resBeanClazz);
		// A body that parses to nothing, or that lacks a head or a result code, is rejected, and
		// any parsed bean is attached to the exception.
		if (bean == null || bean.getHead() == null || bean.getHead().getResultCode() == null) {
			throw new IllegalResponseException("Illegal response", bean);
		}
		// 最後に受けたレスポンスのサーバー時刻 (オフライン視聴の期限と時刻戻りのチェックが読む)
		if (bean.getHead().getTimestamp() != null) {
			// Stored before the E and F checks, so error and fatal responses also update the saved
			// timestamp.
			com.brinoren.sfs.common.core.renewal.Preference.setPrefLastApiResponseTimestamp(bean.getHead().getTimestamp());
		}
		// isError is checked before isFatal, so a bean that reports both throws
		// ErrorResponseException.
		if (bean.isError()) {
			throw new ErrorResponseException(bean.getHead().getResultCode(), bean);
		}
		if (bean.isFatal()) {
			throw new FatalResponseException(bean.getHead().getResultCode(), bean);
		}
		// POST はサーバーのデータを変えるので、表示中の画面に再読み込みを知らせる
		if (requestBean.getRequestMethod() == BaseRequestBean.RequestMethod.HTTP_POST) {
			// Reached only when the response was neither an error nor fatal.
			sendLocalBroadcast();
		}
		return bean;
	}

	private HttpResponse execute(HttpHost host, HttpRequest request) throws Exception {
		// Every request goes through ApacheInstrumentation with the shared client and an explicit
		// host, so the request itself carries only a path.
		return ApacheInstrumentation.execute((HttpClient) httpClient, host, request);
	}

	/** ステータスエラー: クライアントを作り直して例外を返す. */
	private HttpException httpError(int statusCode) throws Exception {
		// Returns the exception instead of throwing it, so callers write throw httpError(code).
		String message = "Http Error statusCode[" + statusCode + "]";
		DefaultHttpClient oldClient;
		synchronized (HttpController.class) {
			// The swap happens under the class lock. The old client is kept only so that its idle
			// connections can be closed.
			oldClient = httpClient;
			httpClient = createClient();
		}
		// 他スレッドが使用中の接続は残し、待機中の接続だけ閉じる
		oldClient.getConnectionManager().closeIdleConnections(0, TimeUnit.MILLISECONDS);
		BLog.e(message);
		return new HttpException(message, statusCode);
	}

	/** 保存済みのセッション Cookie をクライアントに載せる. */
	private void setSessionCookie(URI uri) {
		// Any failure while reading preferences or the cookie store is logged and swallowed, and
		// the request then goes out without the cookie.
		try {
			String name = Preference.getCookieName();
			String value = Preference.getCookieValue();
			if (name == null || name.isEmpty()) {
				return;
			}
			// Adding is skipped if the client already holds a cookie with the same name and value.
			// A client newly made by httpError has an empty store, so the saved cookie is added
			// again here.
			for (Cookie cookie : httpClient.getCookieStore().getCookies()) {
				if (cookie.getName().equals(name) && cookie.getValue().equals(value)) {
					return;
				}
			}
			BasicClientCookie cookie = new BasicClientCookie(name, value);
			// Scoped to this request's host with path /, so it matches every path on that host.
			cookie.setDomain(uri.getHost());
			cookie.setPath("/");
			httpClient.getCookieStore().addCookie(cookie);
		} catch (Exception e) {
			BLog.e("HttpController#setSessionCookie", e);
		}
	}

	/** レスポンスで受けたセッション Cookie を保存する. */
	private void saveSessionCookie() {
		try {
			// Only the last cookie in the store is saved, so with several cookies the others are
			// not kept in Preference. An empty store leaves the saved pair unchanged.
			List<Cookie> cookies = httpClient.getCookieStore().getCookies();
			if (!cookies.isEmpty()) {
				Cookie cookie = cookies.get(cookies.size() - 1);
				Preference.setCookieName(cookie.getName());
				Preference.setCookieValue(cookie.getValue());
			}
		} catch (Exception e) {
			BLog.e("HttpController#saveSessionCookie", e);
		}
	}

	private HttpGet createHttpGet(URI uri, BaseRequestBean requestBean) throws Exception {
		BLog.d("GET uri:【%s】 ", requestBean.getRequestURI());
		// The builder gets only the encoded path, so the result is relative, such as
		// /api/x?a=1&b=2. appendQueryParameter encodes each key and value, and their order follows
		// HashMap iteration, which is not fixed.
		Uri.Builder builder = new Uri.Builder();
		builder.encodedPath(uri.getRawPath());
		HashMap<String, String> urlParams = requestBean.getParamMap();
		for (String key : urlParams.keySet()) {
			builder.appendQueryParameter(key, urlParams.get(key));
		}
		return new HttpGet(builder.build().toString());
	}

	private HttpPost createHttpPost(URI uri, BaseRequestBean requestBean) throws Exception {
		BLog.d("POST uri:【%s】 ", requestBean.getRequestURI());
		// The request line holds only the raw path. The parameters travel in the body,
		// form-encoded as UTF-8.
		HttpPost httpPost = new HttpPost(uri.getRawPath());
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		HashMap<String, String> urlParams = requestBean.getParamMap();
		for (String key : urlParams.keySet()) {
			params.add(new BasicNameValuePair(key, urlParams.get(key)));
		}
		httpPost.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));
		return httpPost;
	}

	/**
	 * multipart/form-data の POST を作成します. 文字列パラメータとバイトデータ (ファイル) を送る.
	 */
	private HttpPost createMultipartPost(URI uri, BaseMultipartRequestBean requestBean) throws Exception {
		BLog.d("POST(multipart) uri:【%s】 ", requestBean.getRequestURI());
		// The boundary is "----sfs" followed by a random UUID without its dashes, which is 32 hex
		// digits.
		String boundary = "----sfs" + UUID.randomUUID().toString().replace("-", "");
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		// Each text parameter becomes one part: a boundary line, a Content-Disposition with its
		// name, a UTF-8 plain-text type, a blank line, the value, and CRLF.
		for (Map.Entry<String, String> e : requestBean.getParamMap().entrySet()) {
			write(body, "--" + boundary + "\r\n");
			write(body, "Content-Disposition: form-data; name=\"" + e.getKey() + "\"\r\n");
			write(body, "Content-Type: text/plain; charset=UTF-8\r\n\r\n");
			write(body, e.getValue());
			write(body, "\r\n");
		}
		for (Map.Entry<String, BaseMultipartRequestBean.MultipartByte> e : requestBean.getByteMap().entrySet()) {
			BaseMultipartRequestBean.MultipartByte part = e.getValue();
			// A missing MIME type falls back to application/octet-stream.
			String mimeType = part.getMimeType() != null ? part.getMimeType() : "application/octet-stream";
			write(body, "--" + boundary + "\r\n");
			write(body, "Content-Disposition: form-data; name=\"" + e.getKey() + "\"; filename=\"" + part.getFilename() + "\"\r\n");
			write(body, "Content-Type: " + mimeType + "\r\n\r\n");
			// When bytes are null, the part is still written, with its headers and an empty body.
			if (part.getBytes() != null) {
				body.write(part.getBytes());
			}
			write(body, "\r\n");
		}
		// The closing boundary carries two trailing dashes, which marks the end of the multipart
		// body.
		write(body, "--" + boundary + "--\r\n");

		HttpPost httpPost = new HttpPost(uri.getRawPath());
		// The whole body, files included, is held in memory as a single byte array.
		ByteArrayEntity entity = new ByteArrayEntity(body.toByteArray());
		entity.setContentType("multipart/form-data; boundary=" + boundary);
		httpPost.setEntity(entity);
		return httpPost;
	}

	/**
	 * Header text and values are all written as UTF-8 bytes.
	 */
	private static void write(ByteArrayOutputStream out, String s) throws IOException {
		out.write(s.getBytes(HTTP.UTF_8));
	}

	private <E extends BaseResponseBean> E readJSON(HttpResponse httpResponse, Class<E> responseBeanClass) throws Exception {
		InputStream inputStream = httpResponse.getEntity().getContent();
		try {
			String json = inputStreamToString(inputStream);
			BLog.d("JSON:【%s】", json);
			// The full body is logged at debug level, and JSONParser then maps it onto the
			// requested bean class.
			return new JSONParser().getBean(json, responseBeanClass);
		} finally {
			inputStream.close();
		}
	}

	/**
	 * Reads UTF-8 line by line and appends \n after each line, so CRLF endings become LF and a
	 * final newline is always added. An empty body gives an empty string.
	 */
	private String inputStreamToString(InputStream is) throws IOException {
		BufferedReader in = new BufferedReader(new InputStreamReader(is, HTTP.UTF_8));
		StringBuilder sb = new StringBuilder();
		String line;
		while ((line = in.readLine()) != null) {
			sb.append(line).append("\n");
		}
		return sb.toString();
	}

	/**
	 * IO例外が発生した場合にリトライするHTTPクライアントです.
	 */
	public static class RetryableDefaultHttpClient extends DefaultHttpClient {

		public RetryableDefaultHttpClient(ClientConnectionManager conman, HttpParams params) {
			super(conman, params);
		}

		@Override
		protected RequestDirector createClientRequestDirector(
				final HttpRequestExecutor requestExec,
				final ClientConnectionManager conman,
				final ConnectionReuseStrategy reustrat,
				final ConnectionKeepAliveStrategy kastrat,
				final HttpRoutePlanner rouplan,
				final HttpProcessor httpProcessor,
				final HttpRequestRetryHandler retryHandler,
				final RedirectHandler redirectHandler,
				final AuthenticationHandler targetAuthHandler,
				final AuthenticationHandler proxyAuthHandler,
				final UserTokenHandler stateHandler,
				final HttpParams params) {

			// This director handles every request sent through the client, including those from
			// callers of getClient.
			return new DefaultRequestDirector(
					requestExec, conman, reustrat, kastrat, rouplan,
					httpProcessor, retryHandler, redirectHandler,
					targetAuthHandler, proxyAuthHandler, stateHandler,
					params) {
				@Override
				public HttpResponse execute(final HttpHost target, final HttpRequest request, final HttpContext context)
						throws org.apache.http.HttpException, IOException {
					// Read once per execute call. A value of 2 allows up to three attempts, and
					// zero or less allows a single attempt.
					int retryCount = Property.getCommRetryCount();
					while (true) {
						try {
							// Only IOException is retried. HttpException and runtime exceptions
							// pass straight out.
							return super.execute(target, request, context);
						} catch (IOException e) {
							// リトライ回数を超えたら例外を投げる
							if (retryCount <= 0) {
								throw e;
							}
							retryCount--;
						}
					}
				}
			};
		}
	}
}
