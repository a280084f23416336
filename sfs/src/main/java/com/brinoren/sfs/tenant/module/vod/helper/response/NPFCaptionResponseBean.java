/*
 * Carries caption results: a list of country codes, a separate display list, a map from country
 * code to timed text lines, and a parsed XML DOM document. The two add methods create their list
 * or map on first use, so an empty bean can be filled one entry at a time. The plain getters still
 * return null until something is set or added.
 */
package com.brinoren.sfs.tenant.module.vod.helper.response;

import com.brinoren.sfs.tenant.module.vod.bean.response.BaseResponseBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Document;

public class NPFCaptionResponseBean extends BaseResponseBean {

	private static final long serialVersionUID = 7237186040202802622L;

	private List<String> cntryList;

	private List<String> displayCntryList;
	private Map<String, List<TextlineAttr>> subttlMap;
	private Document subttlDoc;

	public List<String> getCntryList() {
		return cntryList;
	}

	public void setCntryList(List<String> cntryList) {
		this.cntryList = cntryList;
	}

	/**
	 * Creates the list on the first call. Duplicates are kept, so adding the same code twice gives
	 * two entries.
	 */
	public void addCntryList(String cntry) {
		if (cntryList == null) {
			cntryList = new ArrayList<>();
		}
		cntryList.add(cntry);
	}

	public Map<String, List<TextlineAttr>> getSubttlMap() {
		return subttlMap;
	}

	public void setSubttlMap(Map<String, List<TextlineAttr>> subttlMap) {
		this.subttlMap = subttlMap;
	}

	/**
	 * Creates the map on the first call. A second call with the same code replaces that code's
	 * earlier list of lines.
	 */
	public void addSubttlMap(String contryCode, List<TextlineAttr> visteams) {
		if (subttlMap == null) {
			subttlMap = new HashMap<>();
		}
		subttlMap.put(contryCode, visteams);
	}

	public Document getSubttlDoc() {
		return subttlDoc;
	}

	public void setSubttlDoc(Document subttlDoc) {
		this.subttlDoc = subttlDoc;
	}

	public List<String> getDisplayCntryList() {
		return displayCntryList;
	}

	public void setDisplayCntryList(List<String> displayCntryList) {
		this.displayCntryList = displayCntryList;
	}

	public static class TextlineAttr {
		public String getStart() {
			return start;
		}

		public void setStart(String start) {
			this.start = start;
		}

		public String getEnd() {
			return end;
		}

		public void setEnd(String end) {
			this.end = end;
		}

		public String getTextline() {
			return textline;
		}

		public void setTextline(String textline) {
			this.textline = textline;
		}

		public int getLineCnt() {
			return lineCnt;
		}

		public void setLineCnt(int lineCnt) {
			this.lineCnt = lineCnt;
		}

		private String start;
		private String end;
		private String textline;
		private int lineCnt;
	}
}
