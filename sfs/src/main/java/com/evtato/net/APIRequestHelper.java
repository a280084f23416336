package com.evtato.net;

import com.evtato.bean.request.InitRequestBean;
import com.evtato.bean.request.PutvlRequestBean;
import com.evtato.bean.request.SttmvRequestBean;
import com.evtato.bean.response.InitResponseBean;
import com.evtato.bean.response.PutvlResponseBean;
import com.evtato.bean.response.SttmvResponseBean;

import java.net.URI;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 *
 * 各APIの呼び出しを表したクラスです.<br>
 *
 *
 */
public class APIRequestHelper {

	/**
	 *
	 * 認証APIを呼び出し、<br>
	 * 処理結果を返します.<br>
	 *
	 *
	 * @param param
	 * @return 認証APIの結果Bean
	 * @throws Exception
	 */
	public static InitResponseBean fetchInit(InitRequestBean param) throws Exception {

		// Passes no timeout, so the client-wide connection timeout from Property applies.
		return HttpController.getInstance().requestBean(InitResponseBean.class, param);

	}


	/**
	 *
	 * 視聴回数更新APIを呼び出し、<br>
	 * 処理結果を返します.<br>
	 *
	 *
	 * @param param
	 * @return 視聴回数更新APIの結果Bean
	 * @throws Exception
	 */
	public static SttmvResponseBean fetchSttmv(SttmvRequestBean param) throws Exception {

		return HttpController.getInstance().requestBean(SttmvResponseBean.class, param);

	}


	/**
	 *
	 * 視聴位置登録APIを呼び出し、<br>
	 * 処理結果を返します.<br>
	 *
	 *
	 * @param param
	 * @param timeOutSec タイムアウト時間(秒)
	 * @return 視聴位置登録APIの結果Bean
	 * @throws Exception
	 */
	public static PutvlResponseBean fetchPutvl(PutvlRequestBean param, int timeOutSec) throws Exception {

		// Only the connection timeout is overridden, and only when timeOutSec is positive; the
		// socket read timeout stays at the client default.
		return HttpController.getInstance().requestBean(PutvlResponseBean.class, param, timeOutSec);

	}


	/**
	 *
	 * 指定URLからXMLを取得し、国コードを返します.<br>
	 *
	 *
	 * @param streamUrl
	 * @return 国コード
	 * @throws Exception
	 */
	public static String getCntryC(String streamUrl) throws Exception {

		URI uri = new URI(streamUrl);
		Document document = HttpController.getInstance().requestXML(uri);

		return APIRequestHelper.getChildren(document.getDocumentElement(), "country_code");

	}


	/**
	 *
	 * 子要素を取得します<br>
	 *
	 *
	 * @param ele 親要素
	 * @param tag 子要素の要素名
	 * @return 要素の値
	 */
	private static String getChildren(Element ele, String tag) {

		NodeList list = ele.getElementsByTagName(tag);
		// Takes the first country_code element anywhere below the root, in document order. If
		// there is none, item(0) is null and the next line throws NullPointerException. The
		// element's first child must hold the value text.
		Element target = (Element)list.item(0);
		return target.getFirstChild().getNodeValue();
	}


}
