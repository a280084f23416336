package com.brinoren.sfs.tenant.module.mypage.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import timber.log.Timber;

/**
 * Loads an image over HTTP (called off the main thread).
 */
public class BitmapFromURLUtil {

	/** The decoded image at the url, or null when it can't be fetched or decoded. */
	public static Bitmap getBitmapFromURL(String src) {
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(src).openConnection();
			connection.setDoInput(true);
			connection.connect();
			try (InputStream input = connection.getInputStream()) {
				return BitmapFactory.decodeStream(input);
			}
		} catch (Exception e) {
			Timber.e(e, "getBitmapFromURL");
			return null;
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}
}
