/*
 * Sends GET and POST requests through one lazily built, shared Apache HTTP client and turns
 * replies into DOM documents, raw streams or JSON-mapped response beans. Each request method first
 * calls initSetting to build the client if it is absent, then derives the target host and port
 * from the URI scheme, builds a relative request and executes it through the instrumented client.
 * Only status 200 yields a result; any other status builds an HttpException, swaps the shared
 * client for a new one and throws. The nested client subclass retries each request on IOException
 * up to a configured count.
 */
package com.evtato.net;

import android.net.Uri;

import com.evtato.bean.request.BaseRequestBean;
import com.evtato.bean.response.BaseResponseBean;
import com.evtato.core.Property;
import com.evtato.json.JSONParser;
import com.brinoren.sfs.libapi.exception.HttpException;
import com.evtato.util.BLog;
import com.newrelic.agent.android.instrumentation.ApacheInstrumentation;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.http.ConnectionReuseStrategy;
import org.apache.http.HttpHost;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.NameValuePair;
import org.apache.http.auth.AuthScope;
import org.apache.http.auth.Credentials;
import org.apache.http.auth.UsernamePasswordCredentials;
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
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.client.DefaultRequestDirector;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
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
 * HTTP通信のためのGET/POSTのリクエスト実行を担う.
 * </P>
 */
public class HttpController {


	/**
	 * ミリ秒変換用.
	 */
	private static final int MILLISECOND = 1000;


	/**
	 * HTTPSのポート番号.
	 */
	private static final int HTTPS_PORT ;


	/**
	 * HTTPのポート番号.
	 */
	private static final int HTTP_PORT;


	static {

		// Default ports for the two schemes: createClient registers them, and every request method
		// picks one by scheme, so a port written in the URI is not used.
		HTTPS_PORT = 443;
		HTTP_PORT = 80;
	}


	/**
	 * singleton.
	 */
	private static HttpController httpController;


	/**
	 * Httpクライアントオブジェクト.<br>
	 * 初回のリクエスト時に初期化し、以後インスタンスを使いまわす想定.
	 */
	private static volatile DefaultHttpClient httpClient;



	/**
	 *
	 * このクラスのインスタンスを返します.<br>
	 *
	 *
	 * @return このクラスのインスタンス
	 */
	public static HttpController getInstance() {

		// The instance is created on the first call, and later calls return that same object.
		if (httpController == null) {
			httpController = new HttpController();
		}
		return httpController;

	}




	/**
	 * コンストラクタ.<br>
	 * インスタンス生成の制限をかける為.
	 */
	private HttpController() {

		//何もしない
	}



	/**
	 * 各種設定値を初期化する.
	 *
	 * @throws Exception 例外が発生した場合
	 */
	private void initSetting() throws Exception {

		// The client is built only while the field is null; after that it stays until
		// recreateClient replaces it.
		if (httpClient != null) {
			return;
		}
		httpClient = createClient();
	}

	/** 共有クライアントを作り直す. 他スレッドが使用中の接続は残し、待機中の接続だけ閉じる. */
	private void recreateClient() throws Exception {
		DefaultHttpClient oldClient;
		// The swap is done under the class lock, and the old pool is drained afterwards outside
		// it, so closing sockets does not hold up other threads.
		synchronized (HttpController.class) {
			oldClient = httpClient;
			httpClient = createClient();
		}
		oldClient.getConnectionManager().closeIdleConnections(0, TimeUnit.MILLISECONDS);
	}

	private DefaultHttpClient createClient() throws Exception {
		//タイムアウトを設定
		HttpParams httpParams = new BasicHttpParams();
		// Connect and socket timeouts come from Property and apply to every request, unless
		// requestBean overrides the connect timeout for one request.
		HttpConnectionParams.setConnectionTimeout(httpParams,
				Property.getHttpTimeOut());
		HttpConnectionParams.setSoTimeout(httpParams, Property.getHttpSoTimeOut());
		// HTTP/1.1 and UTF-8 become the client-wide protocol version and default content charset.
		HttpProtocolParams.setVersion(httpParams, HttpVersion.HTTP_1_1);
		HttpProtocolParams.setContentCharset(httpParams, HTTP.UTF_8);
		//HTTPSの設定
		SchemeRegistry schemeRegistry = new SchemeRegistry();
		schemeRegistry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), HTTP_PORT));
		SSLSocketFactory sslSocketFactory = SSLSocketFactory.getSocketFactory();
		schemeRegistry.register(new Scheme("https", sslSocketFactory, HTTPS_PORT));
		// ThreadSafeClientConnManager pools connections, so the one shared client can serve
		// several threads at once; the retrying subclass wraps every execute.
		DefaultHttpClient client = new RetryableDefaultHttpClient(
				new ThreadSafeClientConnManager(httpParams, schemeRegistry),
				httpParams);
		// Every request made by this client carries the User-Agent from Property.
		client.getParams().setParameter(CoreProtocolPNames.USER_AGENT,
				Property.getUserAgent());
		// Basic credentials are registered only in the DEVELOP environment, and only for the
		// configured domain on port 80.
		if (Property.getEnvironment() == Property.Environment.DEVELOP) {
			//デフォルト認証.
			Credentials defaultcreds = new UsernamePasswordCredentials(
					"YOUR_USERNAME", "YOUR_PASSWORD");
			//デフォルト認証を設定
			client.getCredentialsProvider().setCredentials(
					new AuthScope(Property.getDomain(), HTTP_PORT), defaultcreds);
		}

		return client;
	}


	/**
	 *
	 * Httpクライアントを返します.<br/>
	 *
	 *
	 * @return クライアント
	 * @throws Exception
	 */
	public static DefaultHttpClient getClient() throws Exception {

		// Ensures the shared client exists; the returned instance can later be
		// replaced by an error response.
		getInstance().initSetting();
		return httpClient;

	}


	/**
	 * 指定されたURLへXMLを問い合わせ、そのレスポンスの中身を
	 * {@link Document}にして返す.
	 *
	 * @param targetUri 文書を取得する対象URL
	 * @return HTTPレスポンス.
	 * @throws HttpException Httpレスポンスが200でない場合
	 * @throws Exception その他
	 */
	public Document requestXML(final URI targetUri) throws Exception {


		initSetting();


		InputStream inputStream = null;
		Document doc;
		String targetHost = targetUri.getHost();
		String targetSchem = targetUri.getScheme();
		HttpHost targetHttp = null;
		if ("http".equals(targetSchem)) {
			targetHttp = new HttpHost(targetHost, HTTP_PORT, targetSchem);
		} else {
			targetHttp = new HttpHost(targetHost, HTTPS_PORT, targetSchem);
		}

		// The request line holds the path and query; host, scheme and port travel in targetHttp.
		HttpGet httpGet = createHttpGet(targetUri);

		HttpResponse response;
		if (!(httpClient instanceof HttpClient)) {
			response = httpClient.execute(targetHttp,httpGet);
		} else {
			response = ApacheInstrumentation.execute((HttpClient) httpClient, targetHttp,httpGet);
		}

		// Only status 200 is parsed, and any other code, including other 2xx codes, goes to the
		// error branch.
		if (response.getStatusLine().getStatusCode() == 200) {
			// The stream is closed in finally, after parsing, so the pooled connection is released
			// whether or not parsing throws.
			inputStream = response.getEntity().getContent();
			try {
				doc = getDocumet(inputStream);
			} finally {
				inputStream.close();
			}

			return doc;

		} else {

			int statusCode = response.getStatusLine().getStatusCode();
			String message = new StringBuilder().append("Http Error statusCode[").append(statusCode).append("]").toString();
			HttpException e = new HttpException(message, statusCode);
			// A fresh client is created before throwing. The exception carries the status code.
			recreateClient();
			throw e;
		}

	}

	/**
	 * Follows the same path as requestXML, but on 200 it returns the open entity stream unread;
	 * the caller owns that stream and must close it, or the pooled connection stays leased.
	 */
	public InputStream requestStream(final URI targetUri) throws Exception {


		initSetting();


		String targetHost = targetUri.getHost();
		String targetSchem = targetUri.getScheme();
		HttpHost targetHttp = null;
		if ("http".equals(targetSchem)) {
			targetHttp = new HttpHost(targetHost, HTTP_PORT, targetSchem);
		} else {
			targetHttp = new HttpHost(targetHost, HTTPS_PORT, targetSchem);
		}

		HttpGet httpGet = createHttpGet(targetUri);

		HttpResponse response;
		if (!(httpClient instanceof HttpClient)) {
			response = httpClient.execute(targetHttp,httpGet);
		} else {
			response = ApacheInstrumentation.execute((HttpClient) httpClient, targetHttp,httpGet);
		}

		if (response.getStatusLine().getStatusCode() == 200) {
			return response.getEntity().getContent();

		} else {

			int statusCode = response.getStatusLine().getStatusCode();
			String message = new StringBuilder().append("Http Error statusCode[").append(statusCode).append("]").toString();
			HttpException e = new HttpException(message, statusCode);
			// A failed status replaces the shared client here too before the exception leaves the
			// method.
			recreateClient();
			throw e;
		}

	}




	/**
	 * {@link InputStream}からHTTPレスポンス{@link Document}を取得する.
	 *
	 * @param inputStream 入力ストリーム
	 * @return HTTPレスポンス{@link Document}
	 * @throws Exception DocumentBuilderFactoryの例外が発生した場合
	 */
	private static Document getDocumet(final InputStream inputStream)
	throws SAXException, IOException, ParserConfigurationException {

		// A new factory is made on each call, with external general and parameter entities
		// switched off when the parser accepts those features.
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		// 外部エンティティを読み込まない
		factory.setExpandEntityReferences(false);
		// setFeature throws ParserConfigurationException for an unsupported feature; catching it
		// leaves setExpandEntityReferences(false) as the only entity setting.
		try {
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		} catch (ParserConfigurationException e) {
			// 未対応のパーサーではそのまま続行する
		}

		// The whole DOM is built in memory, and the caller closes the input stream.
		Document document = factory
		.newDocumentBuilder().parse(inputStream);

		return document;
	}




	/**
	 * レスポンスをBeanに変換します.<br>
	 * Response Beanオブジェクトを生成し、返します.<br>
	 *
	 * @param resBeanClazz 変換先のレスポンスビーンClass
	 * @param requestBean リクエストビーン
	 * @return レスポンスビーン
	 * @throws Exception
	 */
	public <E extends BaseResponseBean> E requestBean(final Class<E> resBeanClazz, final BaseRequestBean requestBean) throws Exception {

		// Passing 0 keeps the client's configured connect timeout, because the override applies
		// only to values above zero.
		return requestBean(resBeanClazz, requestBean, 0);

	}


	/**
	 * レスポンスをBeanに変換します.<br>
	 * Response Beanオブジェクトを生成し、返します.<br>
	 *
	 * @param resBeanClazz 変換先のレスポンスビーンClass
	 * @param requestBean リクエストビーン
	 * @param timeoutSec リクエストのタイムアウト時間（秒）
	 * @return レスポンスビーン
	 * @throws Exception
	 */
	public <E extends BaseResponseBean> E requestBean(final Class<E> resBeanClazz, final BaseRequestBean requestBean, final int timeoutSec) throws Exception {

		initSetting();


		//Uriを生成
		URI uri = new java.net.URI(requestBean.getRequestURI());
		String targetHost = uri.getHost();
		String targetSchem = uri.getScheme();
		HttpHost targetHttp = null;
		if ("http".equals(targetSchem)) {
			targetHttp = new HttpHost(targetHost, HTTP_PORT, targetSchem);
		} else {
			targetHttp = new HttpHost(targetHost, HTTPS_PORT, targetSchem);
		}

		HttpRequest httpRequest = null;
		// The request method picks the builder: GET puts the parameters in the query string, and
		// POST puts them in a form-encoded body.
		if(requestBean.getRequestMethod() == BaseRequestBean.RequestMethod.HTTP_GET) {

			httpRequest = createHttpGet(requestBean);

		}

		if(requestBean.getRequestMethod() == BaseRequestBean.RequestMethod.HTTP_POST) {

			httpRequest = createHttpPost(requestBean);

		}

		// The seconds value overrides only the connect timeout on this request's own params, not
		// the socket timeout; for example, timeoutSec 5 gives 5 × 1000 = 5000 ms.
		if (timeoutSec > 0) {
			HttpConnectionParams.setConnectionTimeout(httpRequest.getParams(), timeoutSec * MILLISECOND);
		}

		// The host and request go to the private overload, which executes them and maps the JSON
		// body onto resBeanClazz.
		return requestBean(resBeanClazz, targetHttp, httpRequest);

	}


	/**
	 * リクエストを投げます.<br>
	 * Response Beanオブジェクトを生成し、返します.<br>
	 *
	 * @param resBeanClazz 変換先のレスポンスビーンClass
	 * @param targetHttpHost 接続先ホスト
	 * @param httpRequest HTTPリクエスト
	 * @return レスポンスビーン
	 * @throws Exception
	 */
	private <E extends BaseResponseBean> E requestBean(final Class<E> resBeanClazz, HttpHost targetHttpHost, HttpRequest httpRequest) throws Exception {

		HttpResponse response ;
		// The request runs through the instrumented client, and the retrying request director
		// inside it repeats the call on IOException before any status reaches this method.
		if (!(httpClient instanceof HttpClient)) {
			response = httpClient.execute(targetHttpHost,httpRequest);
		} else {
			response = ApacheInstrumentation.execute((HttpClient) httpClient, targetHttpHost, httpRequest);
		}

		// On 200 the body is parsed into resBeanClazz by readJSON.
		if (response.getStatusLine().getStatusCode() == 200) {

			return readJSON(response, resBeanClazz);

		} else {

			int statusCode = response.getStatusLine().getStatusCode();
			String message = new StringBuilder().append("Http Error statusCode[").append(statusCode).append("]").toString();
			HttpException e = new HttpException(message, statusCode);
			// Unlike the XML and stream paths, this path also writes the status message to the
			// error log after rebuilding the client.
			recreateClient();
			BLog.e(message);
			throw e;
		}

	}




	/**
	 * Http Getリクエストの作成します.<br>
	 * リクエストを返します.<br>
	 *
	 * @param uri リクエストURI
	 * @throws Exception
	 */
	private HttpGet createHttpGet(URI uri) throws Exception {

		HttpGet httpGet = null;
		//Uriを生成
		Uri.Builder builder = new Uri.Builder();
		builder.path(uri.getPath());
		builder.encodedQuery(uri.getRawQuery());

		httpGet = new HttpGet(builder.toString());

		return httpGet;
	}


	/**
	 * Http Getリクエストを作成します.<br>
	 * パラメーターをセットします.<br>
	 * リクエストを返します.<br>
	 *
	 * @param requestBean リクエストビーン
	 * @throws Exception
	 */
	private HttpGet createHttpGet(BaseRequestBean requestBean) throws Exception {

		HttpGet httpGet;

		BLog.d("GET uri:【%s】 ",requestBean.getRequestURI());

		//Uriを生成
		java.net.URI uri = new java.net.URI(requestBean.getRequestURI());
		Uri.Builder builder = new Uri.Builder();
		// Only the path of the request URI is kept; any query already in it is dropped and
		// replaced by the bean's parameter map.
		builder.path(uri.getPath());

		if(requestBean != null) {

			HashMap<String, String> urlParams =  requestBean.getParamMap();

			// appendQueryParameter encodes each key and value, and pairs follow HashMap iteration
			// order; for example, path /api with {id=5} gives /api?id=5.
			for(String key : urlParams.keySet()) {

				builder.appendQueryParameter(key, urlParams.get(key));
				BLog.d("key:【%s】 value:【%s】",key,urlParams.get(key));

			}

		}

		httpGet = new HttpGet(builder.toString());

		return httpGet;

	}


	/**
	 * Http Postリクエストを作成します.<br>
	 * パラメーターをセットします.<br>
	 * リクエストを返します.<br>
	 *
	 * @param requestBean リクエストビーン
	 * @throws Exception
	 */
	private HttpPost createHttpPost(BaseRequestBean requestBean) throws Exception {

    	HttpPost httpPost = null;

    	BLog.d("POST uri:【%s】 ",requestBean.getRequestURI());

    	//Uriを生成
    	java.net.URI uri = new java.net.URI(requestBean.getRequestURI());
		// The POST request line is just the path: the host comes from the HttpHost passed at
		// execute time, and the parameters go in the body.
		httpPost  = new HttpPost(uri.getPath());

		if(requestBean != null) {

			List<NameValuePair> params = new ArrayList<NameValuePair>();

			HashMap<String, String> urlParams =  requestBean.getParamMap();

			for(String key : urlParams.keySet()) {

				params.add(new BasicNameValuePair(key, urlParams.get(key)));
				BLog.d("key:【%s】 value:【%s】",key,urlParams.get(key));

			}

			// Parameters are sent as an application/x-www-form-urlencoded body, encoded in UTF-8.
			httpPost.setEntity(new UrlEncodedFormEntity(params,HTTP.UTF_8));


		}

    	return httpPost;
    }


	/**
	 * Http ResoponseのJSONをパースします.<br>
	 * Response Beanオブジェクトを生成し、返します.<br>
	 *
	 * @param httpResponse Httpレスポンス
	 * @param responseBeanClass レスポンスビーンClass
	 * @return レスポンスビーン
	 * @throws Exception
	 */
    private <E extends BaseResponseBean> E readJSON(HttpResponse httpResponse, Class<E> responseBeanClass) throws Exception {

    	InputStream inputStream = null;
		String errString = "";
		E baseResponseBean = null;

		// The body is read and then closed in finally, so the pooled connection is released even
		// when JSON parsing throws.
		inputStream = httpResponse.getEntity().getContent();

		try {
		 // errString holds the whole body text, which is logged and then handed to JSONParser.
		 errString = inputStreamToString(inputStream);

		BLog.d("JSON:【%s】",errString);

		//JSONを生成
		JSONParser jsonParse = new JSONParser();
		// The parser's result is cast to E without a type check.
		baseResponseBean = (E) jsonParse.getBean(errString, responseBeanClass);

		} finally {
			inputStream.close();
		}

		return baseResponseBean;

    }


    private String inputStreamToString(InputStream is) throws IOException {

        // The body is decoded as UTF-8, whatever charset the response declares.
        BufferedReader in = new BufferedReader(new InputStreamReader( is,HTTP.UTF_8));

        StringBuffer sb = new StringBuffer();

        String line;

        // readLine drops each line terminator and a newline is appended after every line, so
        // "a\r\nb" becomes "a\nb\n"; an empty body gives an empty string.
        while ((line = in.readLine()) != null) {

        	sb.append(line).append("\n");

        }

        return sb.toString();

    }



    /**
     *
     * IO例外が発生した場合にリトライするHTTPクライアントです.<br>
     *
     *
     *
     */
    public static class RetryableDefaultHttpClient extends DefaultHttpClient {

    	/**
    	 *
    	 * コンストラクタです.<br>
    	 *
    	 */
		public RetryableDefaultHttpClient() {

		}

		/**
    	 *
    	 * コンストラクタです.<br>
    	 *
    	 * @param params HTTPパラメータ
    	 */
		public RetryableDefaultHttpClient(HttpParams params) {
			super(params);

		}

		/**
    	 *
    	 * コンストラクタです.<br>
    	 *
    	 * @param conman コネクションマネージャ
    	 * @param params HTTPパラメータ
    	 */
		public RetryableDefaultHttpClient(ClientConnectionManager conman,
				HttpParams params) {
			// The passed connection manager replaces the default single-connection one, which is
			// what lets createClient share this client across threads.
			super(conman, params);
		}

    	/* DefaultHttpClientのcreateClientRequestDirectorメソッドをオーバーライドする */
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

			// An anonymous DefaultRequestDirector whose execute loops around the parent's execute,
			// so each request sent through this client gets the retry behaviour.
			DefaultRequestDirector requestDirector =
				new DefaultRequestDirector(
						requestExec, conman, reustrat, kastrat, rouplan,
						httpProcessor, retryHandler, redirectHandler,
						targetAuthHandler, proxyAuthHandler, stateHandler,
						params){

					/* DefaultRequestDirectorのexecuteメソッドをオーバーライドする */
					@Override
					public HttpResponse execute(
							final HttpHost target,
							final HttpRequest request,
							final HttpContext context)
					throws org.apache.http.HttpException, IOException {

						HttpResponse response = null;

						// The retry budget is read once per request: a value of 2 allows up to 3
						// attempts, and 0 or a negative value means a single attempt.
						int retryCount = Property.getCommRetryCount();

						// Only IOException is caught; protocol and runtime exceptions leave the
						// loop at once, and non-200 responses return normally without a retry.
						while (true) {
							// Each attempt hands the parent the host returned by mapHost for
							// target rather than target itself.
							try {
								/* 親クラスのexecuteメソッドを呼び出して通常処理 */
								response = super.execute(com.brinoren.sfs.libapi.core.Property.mapHost(target), request, context);
								break;
							} catch (IOException e) {

								// リトライ回数を超えたら例外を投げる
								if(retryCount <= 0){
									// Once the budget is spent, the IOException from the last
									// attempt goes to the caller.
									throw e;
								}
								retryCount--;
							}
						}

						return response;
					}
			};

			return requestDirector;
		}
    }


}
