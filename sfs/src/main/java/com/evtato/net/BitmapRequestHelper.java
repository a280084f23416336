/*
 * Downloads an image over HTTP with HttpController's shared client and decodes it into an Android
 * Bitmap. getStreamFromUri sends a GET and returns a stream over the fully buffered body, which
 * getBitmapFromUri decodes and then closes.
 */
package com.evtato.net;

import android.graphics.Bitmap;

import com.newrelic.agent.android.instrumentation.ApacheInstrumentation;
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;

import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.entity.BufferedHttpEntity;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * 
 * Bitmap取得を担当するクラスです.<br/>
 * HTTP通信を利用してBitmapを生成します.<br/>
 * 
 * 
 *
 */
public class BitmapRequestHelper {

	/**
	 * 
	 * httpからbitmapを取得します<br/>
	 * 
	 * @param targetBitmap
	 * @return 以下を返します.<br/>
	 * 			Bitmap
	 * @throws Exception
	 */
	public static Bitmap getBitmapFromUri(String targetBitmap) throws Exception {
		Bitmap bmap = null;
		InputStream is = null;
		try {
			is = getStreamFromUri(targetBitmap);
			// BitmapFactory returns null when the bytes are not a decodable image, so a null
			// result can come back without an exception.
			bmap = BitmapFactoryInstrumentation.decodeStream(is);

		} finally {
			if (is != null) {
				is.close();
			}
		}

		return bmap;

	}
	
	/**
	 * 
	 * URIからStreamを生成します<br/>
	 * 
	 * @param uri
	 * @return 以下を返します.<br/>
	 * 			InputStream
	 * @throws Exception
	 */
	private static InputStream getStreamFromUri(String uri) throws Exception {

		// The full absolute URI goes into the GET itself, so host and scheme are taken from the
		// string.
		HttpGet get = new HttpGet(uri);
		DefaultHttpClient client = HttpController.getClient();
		HttpResponse response;
		if (!(client instanceof HttpClient)) {
			response = client.execute(get);
		} else {
			response = ApacheInstrumentation.execute((HttpClient) client, get);
		}
		HttpEntity entity;
		entity = response.getEntity();
		// BufferedHttpEntity reads a non-repeatable body fully into memory, so the returned stream
		// no longer depends on the connection.
		BufferedHttpEntity bufferedHttpEntity = new BufferedHttpEntity(entity);
		return bufferedHttpEntity.getContent();

	}
	
	
}
