/*
 * Performs one HTTPS GET of the URL passed as the first execute argument. The connection's socket
 * factory is wrapped in TLSSocketFactory, and the body lines are joined into a single String as
 * the task result. doInBackground counts down the supplied latch in a finally block, so a thread
 * waiting on that latch is released on success or failure. Errors are printed and turn into an
 * empty string rather than propagating. onPostExecute does nothing, so the body reaches callers
 * only through AsyncTask.get().
 */
package com.brinoren.sfs.tenant.module.webview.tls;

import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;

import timber.log.Timber;

public class TLSCommunication extends AsyncTask {
    /**
     * May be null; the countdown is then skipped.
     */
    private CountDownLatch latch = null;
    // Content-Typeのプレフィックス
    private final String contentTypePrefix    = "Content-Type: ";
    // 文字コードのプレフィックス
    private final String charsetPrefix        = "charset=";

    // テスト用フラグ
    private final boolean testFlag            = true;

    // レスポンスデータ
    private String responseWord;
    private byte[] responseData;
    private String responseContentType;
    private String responseCharset;
    private Map<String, String> responseHeaderMap;
    private int responseStatusCode;
    private String responseStatusReason;
    private String responseAllData;

    /**
     * Strings start empty, the header map empty and the status -1; responseData and
     * responseAllData are left null.
     */
    public TLSCommunication(CountDownLatch latch) {
        this.latch = latch;
        this.responseWord = "";
        this.responseContentType = "";
        this.responseCharset = "";
        this.responseHeaderMap = new HashMap<>(0);
        this.responseStatusCode = -1;
        this.responseStatusReason = "";
    }

    @Override
    protected Object doInBackground(Object[] objects) {
        try {
            return testHttps((String)objects[0]);
        } finally {
            // Runs even when objects[0] is missing or not a String, so a latch.await() caller is
            // never left blocked by a failed task.
            if (latch != null) {
                latch.countDown();
            }
        }
    }

    /**
     * Returns "" when the connection, a non-200 status or reading fails, because every exception
     * is caught here. An empty body and a failure therefore look the same to the caller.
     */
    private String testHttps(String url) {
        StringBuffer sb = new StringBuffer(0);

        HttpsURLConnection urlConnection = null;
        InputStream inputStream = null;

        try {
            // 検証処理（接続ホスト名をチェックしているのみ。）
            HostnameVerifier hostnameVerifier = new HostnameVerifier() {
                @Override
                public boolean verify(String hostname, SSLSession session) {
                    // Delegating to the default verifier keeps the platform's standard hostname
                    // check.
                    HostnameVerifier hv = HttpsURLConnection.getDefaultHostnameVerifier();
                    return hv.verify(hostname, session);
                }
            };

            urlConnection = (HttpsURLConnection) new URL(url).openConnection();
            // Each timeout is 3000 ms: one for connecting, one for every read.
            urlConnection.setConnectTimeout(3000);
            urlConnection.setReadTimeout(3000);
            urlConnection.setHostnameVerifier(hostnameVerifier);
            urlConnection.setSSLSocketFactory(
                    new TLSSocketFactory(urlConnection.getSSLSocketFactory()));
            urlConnection.setRequestMethod("GET");
            urlConnection.connect();

            int responseCode = urlConnection.getResponseCode();
            // Any status other than 200, including other 2xx codes, is treated as a failure.
            if (responseCode != 200) {
                throw new IOException("HTTP responseCode: "+responseCode);
            }

            inputStream = urlConnection.getInputStream();
            if(inputStream != null) {
                // The body is decoded as UTF-8 whatever the server declares. readLine drops line
                // terminators, so "a\nb" becomes "ab".
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                String buf = "";
                while((buf = reader.readLine()) != null) {
                    sb.append(buf);
                }
            }

        } catch(IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Stream Close
            if(inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // HttpsURLConnection Disconnect
            if(urlConnection != null) {
                urlConnection.disconnect();
            }
        }

        Timber.d("testHttps sb :: "+sb.toString());

        return sb.toString();
    }

    private static SSLSocketFactory getFactorySimple() throws Exception {

        // Passing null to init selects the default key managers, trust managers and random source.
        SSLContext ctx = SSLContext.getInstance("TLSv1.2");
        ctx.init(null, null, null);
        SSLSocketFactory sf = ctx.getSocketFactory();

        return sf;

    }

    public String getResponseWord() { return responseWord;}

    public String getResponseContentType() { return responseContentType;}

    public String getResponseCharset() { return responseCharset;}

    public int getResponseStatusCode() { return responseStatusCode;}

    public String getResponseStatusReason() { return responseStatusReason;}

    public Map<String, String> getResponseHeaderMap() { return responseHeaderMap;}

    public String getResponseAllData() { return responseAllData;}

    public byte[] getResponseData() { return responseData;}

    /**
     * Left empty, so the task's result is delivered only through get().
     */
    @Override
    protected void onPostExecute(Object result) {}

}
