/*
 * Downloads an image over the shared HTTP client and decodes it into a Bitmap, closing the stream
 * once decoding finishes or fails.
 */
package com.brinoren.sfs.tenant.module.live.net;

import android.graphics.Bitmap;

import com.newrelic.agent.android.instrumentation.ApacheInstrumentation;
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;

import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.entity.BufferedHttpEntity;

public class BitmapRequestHelper {

    public static Bitmap getBitmapFromUri(String uriStr) throws Exception {
        InputStream is = null;
        try {
            is = getStreamFromUri(uriStr);
            return BitmapFactoryInstrumentation.decodeStream(is);
        } finally {
            if (is != null) {
                is.close();
            }
        }
    }

    private static InputStream getStreamFromUri(String uriStr) throws Exception {
        HttpGet get = new HttpGet(uriStr);

        // Uses the same client as the JSON requests, so its timeouts, user agent and retry loop
        // apply here too.
        HttpClient httpClient = HttpController.getClient();
        HttpResponse response = ApacheInstrumentation.execute(httpClient, get);

        HttpEntity entity = response.getEntity();
        // Buffering reads the whole body into memory, so the returned stream no longer depends on
        // the pooled connection.
        BufferedHttpEntity bufferedHttpEntity = new BufferedHttpEntity(entity);

        return bufferedHttpEntity.getContent();
    }

}
