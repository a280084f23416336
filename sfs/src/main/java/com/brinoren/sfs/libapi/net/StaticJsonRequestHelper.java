/*
 * Downloads a URL's body as UTF-8 text, then parses it with JSONParser into the requested bean
 * class; I/O and parse failures propagate to the caller.
 */
package com.brinoren.sfs.libapi.net;

import com.brinoren.sfs.libapi.bean.response.BaseStaticJsonResponseBean;
import com.brinoren.sfs.libapi.json.JSONParser;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;

public class StaticJsonRequestHelper {


	/**
	 * URLからJsonを取得します
	 * @param urlStr
	 * @param classOfT
	 * @return
	 */
	public static <E extends BaseStaticJsonResponseBean> E readJsonFromUrl(String urlStr, Class<E> classOfT) throws Exception {

		InputStream is = null;
		String jsonText;

		try {
			URL url = new URL(urlStr);
			is = url.openStream();
			BufferedReader rd = new BufferedReader(new InputStreamReader(is, "UTF-8"));
			StringBuilder sb = new StringBuilder();
			String line = null;

			// readLine drops line endings and each line gets "\n" appended, so "a\r\nb" becomes
			// "a\nb\n".
			while ((line = rd.readLine()) != null) {
				sb.append(line)
						.append("\n");
			}

			jsonText = sb.toString();

		} finally {

			// The stream is closed even when reading throws, and always before any parsing starts.
			if (is != null) {
				is.close();
			}
		}

		// JSON解析

		JSONParser parser = new JSONParser();

		return parser.getBean(jsonText, classOfT);
	}
}
