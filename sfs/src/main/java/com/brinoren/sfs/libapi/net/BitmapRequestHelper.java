/*
 * Fetches images over HTTP and decodes them into Bitmaps. The static and instance helpers take the
 * same path: they map the URI through Property.mapUrl, run a GET on the client from
 * HttpController, buffer the body, decode it and close the stream. The nested AsyncTask instead
 * opens an HttpURLConnection on a background thread. It turns URL and I/O failures into a null
 * result and passes the result to its listener on the UI thread, so set_listener must be called
 * before execute.
 */
package com.brinoren.sfs.libapi.net;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.entity.BufferedHttpEntity;

public class BitmapRequestHelper {

	/**
	 * Function to get Bitmap from imageUri
	 *
	 * @param imageUri URL of image
	 * @return Bitmap object
	 * @throws Exception if anything went wrong
	 */
	public static Bitmap getBitmapFromUri(String imageUri) throws Exception {
		InputStream inputStream = null;
		try {
			// The stream holds a buffered copy of the body; decodeStream yields null rather than
			// throwing when the bytes are not a decodable image, and finally closes the stream in
			// every case.
			inputStream = getStreamFromUri(imageUri);

			return BitmapFactory.decodeStream(inputStream);
		} finally {
			if (inputStream != null) {
				inputStream.close();
			}
		}

	}

	private static InputStream getStreamFromUri(String imageUri)
			throws Exception {

		HttpGet httpGet = null;
		HttpResponse httpResponse = null;
		HttpEntity httpEntity = null;

		// Exceptions from building or running the GET propagate to the caller of getBitmapFromUri,
		// as its throws clause allows.
		httpGet = new HttpGet(com.brinoren.sfs.libapi.core.Property.mapUrl(imageUri));
		HttpClient client = HttpController.getClient();
		httpResponse = client.execute(httpGet);

		httpEntity = httpResponse.getEntity();
		// When the entity isn't repeatable, BufferedHttpEntity reads the whole body into memory,
		// so the returned stream no longer reads from the live connection.
		BufferedHttpEntity bufHttpEntity = new BufferedHttpEntity(httpEntity);
		return bufHttpEntity.getContent();

	}
	
	
	/**
	 * Function to get Bitmap from imageUri
	 *
	 * @param imageUri URL of image
	 * @return Bitmap object
	 * @throws Exception if anything went wrong
	 */
	public Bitmap getBitmapFromUri2(String imageUri) throws Exception {
		// Same steps as the static getBitmapFromUri, but reached through a BitmapRequestHelper
		// instance.
		InputStream inputStream = null;
		try {
			inputStream = getStreamFromUri2(imageUri);

			return BitmapFactory.decodeStream(inputStream);
		} finally {
			if (inputStream != null) {
				inputStream.close();
			}
		}

	}

	private InputStream getStreamFromUri2(String imageUri)
			throws Exception {

		HttpGet httpGet = null;
		HttpResponse httpResponse = null;
		HttpEntity httpEntity = null;

		httpGet = new HttpGet(com.brinoren.sfs.libapi.core.Property.mapUrl(imageUri));
		HttpClient client = HttpController.getClient();
		httpResponse = client.execute(httpGet);

		httpEntity = httpResponse.getEntity();
		BufferedHttpEntity bufHttpEntity = new BufferedHttpEntity(httpEntity);
		return bufHttpEntity.getContent();

	}

	/**
	 * Loads one image off the UI thread; only params[0] is read as the URL.
	 */
	public static class GetBitmapFromUriAsync extends
			AsyncTask<String, Void, Bitmap> {

		/**
		 * Gets the decoded Bitmap in onPostExecute, or null after any caught failure.
		 */
		private IGetBitmapFromUriAsync _listener;

		public void set_listener(IGetBitmapFromUriAsync listener) {
			_listener = listener;
		}

		public interface IGetBitmapFromUriAsync {
			public void getBitmap(Bitmap bitmap);
		}

		@Override
		protected Bitmap doInBackground(String... params) {
			URL url = null;

			HttpURLConnection con = null;

			InputStream is = null;
			Bitmap bitmap = null;

			try {
				// Unlike the static helpers, the URL is used as given, without Property.mapUrl,
				// and the shared HttpClient is not involved.
				url = new URL(params[0]);
				con = (HttpURLConnection) url.openConnection();
				con.setRequestMethod("GET");
				con.connect();
				is = con.getInputStream();
				// decodeStream returns null for data it can't decode, so bitmap also stays null in
				// that case.
				bitmap = BitmapFactory.decodeStream(is);

			} catch (MalformedURLException e) {
				// ignored, null is returned
			} catch (IOException e) {
				// ignored, null is returned
			} finally {
				// 解放
				if (con != null) {
					// The connection is disconnected before the stream is closed; an IOException
					// from close is swallowed so that the bitmap is still returned.
					con.disconnect();
				}
				if (is != null) {
					try {
						is.close();
					} catch (IOException e) {
					}
				}
			}

			return bitmap;
		}

		@Override
		protected void onPostExecute(Bitmap result) {
			super.onPostExecute(result);

			// Runs on the UI thread; the listener gets null for a malformed URL, an I/O failure or
			// undecodable data.
			_listener.getBitmap(result);
		}
	}
}
