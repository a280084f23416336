package com.evtato.bean.response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Document;

/**
 * カプションレスポンスBean
 *
 */
public class CaptionResponseBean extends BaseResponseBean {
    
    /** シリアルバージョンUID */
    private static final long serialVersionUID = -5479373882883879284L;
    
    /** 国のリスト */
    private List<String> cntryList;
    
    /** 国ごとの字幕リスト */
    private Map<String, List<TextlineAttr>> subttlMap;
    
    /** subttlDoc*/
    private Document subttlDoc;
    
    /**
     * @return displayCntryList
     */
    public List<String> getDisplayCntryList() {
        // displayCntryList is set separately from cntryList. Nothing here keeps the two lists in
        // step.
        return displayCntryList;
    }

    /**
     * @param displayCntryList 設定する displayCntryList
     */
    public void setDisplayCntryList(List<String> displayCntryList) {
        this.displayCntryList = displayCntryList;
    }

    /** 国表示のリスト */
    private List<String> displayCntryList;
    
    /**
     * cntryListを設定します。
     * @param cntryList 設定する cntryList
     */
    public void setCntryList(final List<String> cntryList) {
        this.cntryList = cntryList;
    }
    
    /**
     * cntryListを取得します。
     * @return cntryList
     */
    public List<String> getCntryList() {
        return this.cntryList;
    }
    
    /**
     * 国のリストに追加します。
     * @param lang 国名
     */
    public void addCntryList(final String lang) {
        // The list is created on first add, so getCntryList returns null until a set or an add.
        // Duplicate entries are kept.
        if (this.cntryList == null) {
            this.cntryList = new ArrayList<String>();
        }
        this.cntryList.add(lang);
    }
    
    /**
     * subttlMapを取得します。
     * @return subttlMap
     */
    public Map<String, List<TextlineAttr>> getSubttlMap() {
        return subttlMap;
    }
    
    /**
     * subttlMapを設定します。
     * @param subttlMap 設定する subttlMap
     */
    public void setSubttlMap(final Map<String, List<TextlineAttr>> subttlMap) {
        this.subttlMap = subttlMap;
    }
    
    /**
     * subttlMapに追加をします。
     * @param lang キー国名
     * @param levels 値
     */
    public void addSubttlMap(final String lang, final List<TextlineAttr> levels){
        // The map is created on first add. A second add for the same lang replaces the earlier
        // list, and a null list is stored as it is.
        if (null == this.subttlMap){
            this.subttlMap = new HashMap<String, List<TextlineAttr>>();
        }
        this.subttlMap.put(lang, levels);
    }
    
    /**
     * subttlDocを取得します。
     * @return subttlDoc
     */
    public Document getSubttlDoc() {
        return subttlDoc;
    }
    
    /**
     * subttlDocを設定します。
     * @param subttlDoc 設定する subttlDoc
     */
    public void setSubttlDoc(final Document subttlDoc) {
        this.subttlDoc = subttlDoc;
    }
    
    /**
     * TextlineAttr
     *
     */
    public static class TextlineAttr {
        /** 開始位置 */
        private String start;
        
        /** 終了位置 */
        private String end;
        
        /** テキスト */
        private String textline;
        
        /** 行数 */
        private int lineCnt;
        
        /**
         * @return start
         */
        public String getStart() {
            // start and end are kept as strings and are not parsed or validated here.
            return start;
        }
        
        /**
         * @param start 設定する start
         */
        public void setStart(String start) {
            this.start = start;
        }
        
        /**
         * @return end
         */
        public String getEnd() {
            return end;
        }
        
        /**
         * @param end 設定する end
         */
        public void setEnd(String end) {
            this.end = end;
        }
        
        /**
         * @return textline
         */
        public String getTextline() {
            return textline;
        }
        
        /**
         * @param textline 設定する textline
         */
        public void setTextline(String textline) {
            this.textline = textline;
        }
		
		/**
         * @return lineCnt
         */
        public int getLineCnt() {
            // This stays 0 until it is set.
            return lineCnt;
        }
        
        /**
         * @param lineCnt 設定する lineCnt
         */
        public void setLineCnt(int lineCnt) {
            this.lineCnt = lineCnt;
        }
    }
}
