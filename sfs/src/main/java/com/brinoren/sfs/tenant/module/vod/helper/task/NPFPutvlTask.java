/*
 * Sends one view-log request off the main thread and reports the outcome to a listener.
 * doInBackground calls send with the first bean and the timeout, and stores any exception in a
 * field instead of throwing it. onPostExecute then passes either the decoded response or that
 * exception to the listener. send builds a UTF-8 form body from the bean's parameter map and posts
 * it to the URL mapped by Property.mapUrl. A 200 body is decoded as JSON, and any other status
 * throws HttpException.
 */
package com.brinoren.sfs.tenant.module.vod.helper.task;

import android.os.AsyncTask;

import com.brinoren.sfs.libapi.exception.HttpException;
import com.brinoren.sfs.tenant.module.vod.helper.request.NPFPutvlRequestBean;
import com.brinoren.sfs.tenant.module.vod.helper.response.NPFPutvlResponseBean;
import com.brinoren.sfs.tenant.module.vod.helper.task.listener.NPFPutvlTaskListener;

import net.arnx.jsonic.JSON;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * NPF視聴ログ送信タスク: the request's parameters are POSTed as a form to its URL, with the
 * connection timeout given; a 200 answer is read as JSON.
 */
public class NPFPutvlTask extends AsyncTask<NPFPutvlRequestBean, Void, NPFPutvlResponseBean> {
	/**
	 * Seconds; send multiplies this by 1000, so 10 becomes a 10000 ms connect timeout, and only
	 * the connect timeout is set.
	 */
	private final int timeOutSec;
	/**
	 * May stay null, and then onPostExecute drops both the result and the error.
	 */
	private NPFPutvlTaskListener listener;
	private Exception exception;

	public NPFPutvlTask(final int timeOutSec) {
		this.timeOutSec = timeOutSec;
	}

	public void setNPFPutvlTaskListener(final NPFPutvlTaskListener listener) {
		this.listener = listener;
	}

	@Override
	protected NPFPutvlResponseBean doInBackground(final NPFPutvlRequestBean... params) {
		try {
			// Only the first bean is sent; with no beans, the index error is caught and reported
			// as the exception.
			return send(params[0], timeOutSec);
		} catch (Exception e) {
			exception = e;
		}
		return null;
	}

	static NPFPutvlResponseBean send(final NPFPutvlRequestBean bean, final int timeOutSec) throws Exception {
		final StringBuilder body = new StringBuilder();
		for (Map.Entry<String, String> e : bean.getParamMap().entrySet()) {
			// '&' goes only between pairs, so {c=1, p=30} gives c=1&p=30 in the map's iteration
			// order, and an empty map gives an empty body.
			if (body.length() > 0) body.append('&');
			body.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(e.getValue(), "UTF-8"));
		}
		final HttpURLConnection con = (HttpURLConnection) new URL(com.brinoren.sfs.libapi.core.Property.mapUrl(bean.getRequestURI())).openConnection();
		try {
			con.setConnectTimeout(timeOutSec * 1000);
			con.setRequestMethod("POST");
			con.setDoOutput(true);
			con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			try (OutputStream os = con.getOutputStream()) {
				os.write(body.toString().getBytes(StandardCharsets.UTF_8));
			}
			final int status = con.getResponseCode();
			if (status != 200) {
				throw new HttpException("Http Error statusCode[" + status + "]", status);
			}
			final ByteArrayOutputStream out = new ByteArrayOutputStream();
			try (InputStream is = con.getInputStream()) {
				final byte[] buf = new byte[4096];
				// read returns -1 at the end of the stream, which ends the loop.
				for (int n; (n = is.read(buf)) > 0; ) out.write(buf, 0, n);
			}
			return JSON.decode(out.toString("UTF-8"), NPFPutvlResponseBean.class);
		} finally {
			// Runs on success, on a non-200 status and on a decode failure alike.
			con.disconnect();
		}
	}

	@Override
	protected void onPostExecute(final NPFPutvlResponseBean result) {
		if (listener == null) {
			return;
		}
		// The branch depends on the exception field, since a failed send also leaves result null.
		if (exception == null) {
			listener.npfPutvlOnResponse(result);
		} else {
			listener.npfPutvlOnException(exception);
		}
	}
}
