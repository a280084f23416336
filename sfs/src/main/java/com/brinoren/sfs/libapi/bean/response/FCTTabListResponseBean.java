/*
 * Holds the response for a tab list, whose data wraps three separate arrays, one per tab kind,
 * each with its own element type. All three element types share a tab_name field. The news kind
 * adds category_id and view_type, the special kind adds info_type, contents_id, article_no and
 * has_movie_info, and the tag kind adds hash_tag_nm and item_seq. The arrays are set
 * independently, so any of them may be null while others are filled. The class imposes no ordering
 * among or within them.
 */
package com.brinoren.sfs.libapi.bean.response;

public class FCTTabListResponseBean extends BaseResponseBean {
	private static final long serialVersionUID = -446441648185623887L;
    
    private DataAttr data;

	public DataAttr getData() {
		return data;
	}

	public void setData(DataAttr data) {
		this.data = data;
	}
    
    /**
     * Each getter returns its stored array reference, not a copy. A kind whose setter was never
     * called stays null rather than empty, so callers must check for null before taking its
     * length.
     */
    public static class DataAttr {
        private News_tab_info[] news_tab_info;
        private Special_tab_info[] special_tab_info;
        private Tag_tab_info[] tag_tab_info;
        
		public News_tab_info[] getNews_tab_info() {
			return news_tab_info;
		}
		public void setNews_tab_info(News_tab_info[] news_tab_info) {
			this.news_tab_info = news_tab_info;
		}
		public Special_tab_info[] getSpecial_tab_info() {
			return special_tab_info;
		}
		public void setSpecial_tab_info(Special_tab_info[] special_tab_info) {
			this.special_tab_info = special_tab_info;
		}
		public Tag_tab_info[] getTag_tab_info() {
			return tag_tab_info;
		}
		public void setTag_tab_info(Tag_tab_info[] tag_tab_info) {
			this.tag_tab_info = tag_tab_info;
		}
    }
    
    /**
     * Every field is a boxed Integer or a String left null until set; no defaults are supplied.
     */
    public static class News_tab_info {
    	private String tab_name;
    	private Integer category_id;
    	private Integer view_type;
    	
		public String getTab_name() {
			return tab_name;
		}
		public void setTab_name(String tab_name) {
			this.tab_name = tab_name;
		}
		public Integer getCategory_id() {
			return category_id;
		}
		public void setCategory_id(Integer category_id) {
			this.category_id = category_id;
		}
		public Integer getView_type() {
			return view_type;
		}
		public void setView_type(Integer view_type) {
			this.view_type = view_type;
		}
    }
    
    /**
     * has_movie_info is an Integer, not a boolean, and this class does not restrict which values
     * it holds.
     */
    public static class Special_tab_info {
    	private String tab_name;
    	private Integer info_type;
    	private Integer contents_id;
    	private Integer article_no;
    	private Integer has_movie_info;

		public String getTab_name() {
			return tab_name;
		}
		public void setTab_name(String tab_name) {
			this.tab_name = tab_name;
		}
		public Integer getInfo_type() {
			return info_type;
		}
		public void setInfo_type(Integer info_type) {
			this.info_type = info_type;
		}
		public Integer getContents_id() {
			return contents_id;
		}
		public void setContents_id(Integer contents_id) {
			this.contents_id = contents_id;
		}
		public Integer getArticle_no() {
			return article_no;
		}
		public void setArticle_no(Integer article_no) {
			this.article_no = article_no;
		}
		public Integer getHas_movie_info() {
			return has_movie_info;
		}
		public void setHas_movie_info(Integer has_movie_info) {
			this.has_movie_info = has_movie_info;
		}
    }
    
    /**
     * Carries the same hash_tag_nm and item_seq pair as the feed entry beans, stored here
     * unchanged.
     */
    public static class Tag_tab_info {
    	private String tab_name;
    	private String hash_tag_nm;
    	private Integer item_seq;
    	
		public String getTab_name() {
			return tab_name;
		}
		public void setTab_name(String tab_name) {
			this.tab_name = tab_name;
		}
		public String getHash_tag_nm() {
			return hash_tag_nm;
		}
		public void setHash_tag_nm(String hash_tag_nm) {
			this.hash_tag_nm = hash_tag_nm;
		}
		public Integer getItem_seq() {
			return item_seq;
		}
		public void setItem_seq(Integer item_seq) {
			this.item_seq = item_seq;
		}
    }
}
