/*
 * Fetches a subtitle XML document and lists the xml:lang value of each div element in document
 * order. The list and the parsed document are packed into a CaptionResponseBean whose display list
 * starts empty. A document without any div elements yields null instead of a bean.
 */
package com.evtato.net;

import com.evtato.bean.response.CaptionResponseBean;
import com.evtato.util.BLog;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * 
 * 字幕通信のヘルパークラスです.<br/>
 * 字幕データを取得します.<br/>
 * 
 * 
 *
 */
public class CaptionRequestHelper {

	/**
	 * 
	 * 字幕データを取得します.<br/>
	 * 
	 * @param targetUrl
	 * @return 以下を返します.<br/>
	 * 			CaptionResponseBeanを返します.
	 * @throws Exception
	 */
	public static CaptionResponseBean getSubtitleLanguages(String targetUrl) throws Exception {

		HttpController accessor = HttpController.getInstance();

		try {
			// The two timestamped log lines bracket the whole fetch and parse.
			BLog.v("-----> start getSubtitleLanguages()");
			BLog.v("★★★★★%d",System.currentTimeMillis());
			List<String> subtitleList = new ArrayList<String>();
			URI uri = new URI(targetUrl);
			Document doc = accessor.requestXML(uri);
			//div要素をすべて取得
			NodeList list = doc.getElementsByTagName("div");
			int total = list.getLength();

			// Without div elements there are no languages, so null is returned rather than a bean
			// with an empty list.
			if (total <= 0) {
				return null;
			}

			for (int i = 0; i < total; i++) {
				Element ele = (Element) list.item(i);
				// getAttribute gives an empty string for a div without xml:lang; repeated
				// languages are kept as separate entries.
				String lang = ele.getAttribute("xml:lang");
				subtitleList.add(lang);

			}

			CaptionResponseBean bean = new CaptionResponseBean();
			bean.setDisplayCntryList(new ArrayList<>());
			bean.setCntryList(subtitleList);
			// The parsed document is kept in the bean, so the subtitle content needs no second
			// download.
			bean.setSubttlDoc(doc);

			return bean;

		} finally {
			// This runs in finally, so the end timestamp is logged even when the request or the
			// parse throws.
			BLog.v("★★★★★%d",System.currentTimeMillis());
			BLog.v("<----- end getSubtitleLanguages()");
		}

	}

}
