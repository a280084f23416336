/*
 * Owns a single lazily built Apache HTTP client and uses it to GET API URIs and decode their JSON
 * replies into response beans. requestBean first makes sure the client exists and derives the
 * target host and port from the request URI. It then sends a GET for the URI's raw path and either
 * decodes the body or, on an unexpected status, replaces the client and throws HttpException. The
 * client pools connections across threads and retries each request on I/O errors up to a
 * configured count. The static client is shared with other helpers through getClient and is
 * guarded by the class lock when it is created or replaced.
 */
package com.brinoren.sfs.tenant.module.live.net;

import android.net.Uri;

import com.evtato.common.core.Property;
import com.evtato.common.util.BLog;
import com.brinoren.sfs.tenant.module.live.bean.request.BaseRequestBean;
import com.brinoren.sfs.tenant.module.live.bean.response.BaseResponseBean;
import com.brinoren.sfs.tenant.module.live.exception.HttpException;
import com.brinoren.sfs.tenant.module.live.json.JSONParser;
import com.newrelic.agent.android.instrumentation.ApacheInstrumentation;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URI;
import java.util.concurrent.TimeUnit;

import org.apache.http.ConnectionReuseStrategy;
import org.apache.http.HttpHost;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.HttpVersion;
import org.apache.http.client.AuthenticationHandler;
import org.apache.http.client.HttpRequestRetryHandler;
import org.apache.http.client.RedirectHandler;
import org.apache.http.client.RequestDirector;
import org.apache.http.client.UserTokenHandler;
import org.apache.http.client.methods.HttpGet;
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
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.CoreProtocolPNames;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.protocol.HttpContext;
import org.apache.http.protocol.HttpProcessor;
import org.apache.http.protocol.HttpRequestExecutor;

public class HttpController {

    /**
     * The single shared controller, created on the first getInstance call.
     */
    private static HttpController httpController = null;

    /**
     * The one client used by every request. It is null until initSetting runs and is swapped for a
     * new one after an unexpected HTTP status.
     */
    private static DefaultHttpClient httpClient = null;
    private static final int HTTP_PORT = 80;
    private static final int HTTPS_PORT = 443;

    public static HttpController getInstance() {
        if (httpController == null) {
            httpController = new HttpController();
        }
        return httpController;
    }

    private HttpController() {
        // 初期化不要
    }

    /**
     * Builds the client at most once under the class lock. Later calls return early, so calling
     * this before every request costs only the lock.
     */
    private void initSetting() throws Exception {
        synchronized (HttpController.class) {
            if (httpClient != null) {
                return;
            }
            httpClient = createClient();
        }
    }

    private DefaultHttpClient createClient() throws Exception {
        HttpParams params = new BasicHttpParams();
        // The connect timeout and the socket read timeout both come from configuration values.
        HttpConnectionParams.setConnectionTimeout(params, Property.getHttpTimeOut());
        HttpConnectionParams.setSoTimeout(params, Property.getHttpSoTimeOut());

        HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
        HttpProtocolParams.setContentCharset(params, HTTP.UTF_8);

        // Registers plain sockets on port 80 and the default TLS socket factory on port 443, so
        // that both URI schemes can be served.
        SchemeRegistry schemeRegistry = new SchemeRegistry();
        schemeRegistry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), HTTP_PORT));

        SSLSocketFactory sf = SSLSocketFactory.getSocketFactory();
        schemeRegistry.register(new Scheme("https", sf, HTTPS_PORT));

        // The thread-safe manager lets several threads share the pooled connections of the one
        // client.
        ClientConnectionManager cm = new ThreadSafeClientConnManager(params, schemeRegistry);
        RetryableDefaultHttpClient httpClient = new RetryableDefaultHttpClient(cm, params);
        // The user agent is read from the library-level Property class, unlike the timeouts above.
        httpClient.getParams().setParameter(CoreProtocolPNames.USER_AGENT, com.brinoren.sfs.libapi.core.Property.getUserAgent());

        return httpClient;
    }

    /**
     * Lets other helpers, such as the bitmap download, share the client, and makes sure it is
     * built before it is returned.
     */
    public static DefaultHttpClient getClient() throws Exception {
        HttpController httpController = HttpController.getInstance();
        httpController.initSetting();
        return httpClient;
    }

    public <E extends BaseResponseBean> E requestBean(Class<E> _cls, BaseRequestBean param) throws Exception {
        initSetting();
        URI uri = param.getRequestURI();
        String host = uri.getHost();
        String scheme = uri.getScheme();
        HttpHost httpHost = null;
        // Only the scheme http maps to port 80, and every other scheme gets 443. For example,
        // scheme https gives 443 and scheme http gives 80.
        if (HttpHost.DEFAULT_SCHEME_NAME.equals(scheme)) {
            httpHost = new HttpHost(host, HTTP_PORT, scheme);
        } else {
            httpHost = new HttpHost(host, HTTPS_PORT, scheme);
        }

        // The request line holds only the URI's raw path, built by createHttpGet; the host and
        // port travel separately in httpHost.
        return this.requestBean(_cls, httpHost, createHttpGet(param.getRequestURI()));
    }

    private <E extends BaseResponseBean> E requestBean(Class<E> _cls, HttpHost httpHost, HttpRequest request) throws Exception {
        HttpResponse response = ApacheInstrumentation.execute(httpClient, httpHost, request);
        int statusCode = response.getStatusLine().getStatusCode();

        // A 400 is not an error here: its body is decoded into the response bean just like a 200
        // body.
        if (statusCode != HttpStatus.SC_OK && statusCode != HttpStatus.SC_BAD_REQUEST) {
            StringBuilder message = new StringBuilder();

            message.append("Http Error statusCode[").append(statusCode).append("]");
            HttpException hex = new HttpException(message.toString(), statusCode);
            // Builds a fresh client before throwing, so the next request starts on new
            // connections. Of the old client's connections only the idle ones are closed, as
            // other threads may still be using it.
            DefaultHttpClient oldClient;
            synchronized (HttpController.class) {
                oldClient = httpClient;
                httpClient = createClient();
            }
            // An idle time of zero lets any connection that is idle at this moment qualify,
            // however briefly it has been idle.
            oldClient.getConnectionManager().closeIdleConnections(0, TimeUnit.MILLISECONDS);
            BLog.e(message.toString());
            throw hex;
        }

        return readJSON(response, _cls);
    }

    private HttpGet createHttpGet(URI requestPath) throws Exception {
        Uri.Builder builder = new Uri.Builder();

        // Only the raw, still percent-encoded path is kept. The builder carries no scheme or
        // authority, which gives a relative request target.
        builder.path(requestPath.getRawPath());
        return new HttpGet(builder.toString());
    }

    private <E extends BaseResponseBean> E readJSON(HttpResponse response, Class<E> _cls) throws Exception {
        InputStream is = response.getEntity().getContent();
        try {
            String json = inputStreamToString(is);
            BLog.d("JSON:【%s】", json);

            // The decoded bean has the type _cls, so the unchecked casts to E hold.
            BaseResponseBean bean = (E) new JSONParser().getBean(json, _cls);
            return (E) bean;
        } finally {
            // Closing the entity's stream in finally releases the connection back to the pool even
            // when decoding throws.
            is.close();
        }
    }

    private String inputStreamToString(final InputStream inStream) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(inStream, HTTP.UTF_8));
        StringBuffer sb = new StringBuffer();

        // Reads line by line and appends a newline after each line, so line breaks are normalised.
        // For example, a body of a CRLF b becomes a LF b LF.
        for (String line; (line = reader.readLine()) != null; ) {
            sb.append(line).append("\n");
        }
        return sb.toString();
    }

    /**
     * A subclass whose only change is the request director, which adds the retry loop below.
     */
    public static class RetryableDefaultHttpClient extends DefaultHttpClient {
        public RetryableDefaultHttpClient() {
            super();
        }

        public RetryableDefaultHttpClient(HttpParams params) {
            super(params);
        }

        public RetryableDefaultHttpClient(ClientConnectionManager conman, HttpParams params) {
            super(conman, params);
        }

        @Override
        protected RequestDirector createClientRequestDirector(HttpRequestExecutor requestExec,
                                                              ClientConnectionManager conman, ConnectionReuseStrategy reustrat,
                                                              ConnectionKeepAliveStrategy kastrat, HttpRoutePlanner rouplan,
                                                              HttpProcessor httpProcessor, HttpRequestRetryHandler retryHandler,
                                                              RedirectHandler redirectHandler, AuthenticationHandler targetAuthHandler,
                                                              AuthenticationHandler proxyAuthHandler,
                                                              UserTokenHandler userTokenHandler, HttpParams params) {

            return new DefaultRequestDirector(requestExec, conman, reustrat, kastrat,
                    rouplan, httpProcessor, retryHandler, redirectHandler, targetAuthHandler, proxyAuthHandler,
                    userTokenHandler, params) {
                @Override
                public HttpResponse execute(HttpHost target, HttpRequest request, HttpContext context)
                        throws org.apache.http.HttpException, IOException {

                    // 通信エラー時は設定回数までリトライする
                    int retryCount = Property.getCommRetryCount();
                    // The retry count is read on each execute call. With a count of 2, a request
                    // that keeps failing with IOException is tried three times before the last
                    // exception is thrown.
                    HttpResponse response = null;
                    while (true) {
                        try {
                            // The target passes through mapHost before each attempt. Non-I/O
                            // exceptions, such as protocol errors, are not retried.
                            response = super.execute(com.brinoren.sfs.libapi.core.Property.mapHost(target), request, context);
                            return response;
                        } catch (IOException e) {
                            // A configured count of zero or less means no retry, so the first
                            // IOException is rethrown.
                            if (retryCount <= 0) {
                                throw e;
                            }
                            if (retryCount > 0) {
                                retryCount--;
                                continue;
                            }
                            response = null;
                            return response;
                        }
                    }
                }
            };
        }

    }

}
