/*
 * Holds search results. getData returns a DataAttr whose only field is an array of
 * Search_result_info, each describing one hit by contents_id, title, big and small image URLs,
 * contents_type and composed_info. Unlike the list responses in this package there is no
 * total_count, so the array length is the only count available.
 */
package com.brinoren.sfs.libapi.bean.response;

public class SearchContentsResponseBean extends BaseResponseBean {

	private static final long serialVersionUID = -7964092923708401888L;
	private DataAttr            data;
	
		public DataAttr getData() {
			return data;
		}
		
		public void setData(DataAttr data) {
			this.data = data;
		}
		
		public static class DataAttr {
			private Search_result_info[] search_result_info;
			
				public Search_result_info[] getSearch_result_info() {
					return search_result_info;
				}
				
				public void setSearch_result_info(Search_result_info[] search_result_info) {
					this.search_result_info = search_result_info;
				}

		}
		
		/**
		 * Static nested class, so entries can be created without a SearchContentsResponseBean
		 * instance. Each field sits directly above its getter and setter.
		 */
		public static class Search_result_info {
			private Integer contents_id;
			public Integer getContents_id() {
				return contents_id;
			}
			
			public void setContents_id(Integer contents_id) {
				this.contents_id = contents_id;
			}

			
			private String title;
			public String getTitle() {
				return title;
			}
			
			public void setTitle(String title) {
				this.title = title;
			}

			
			private String image_big_url;
			public String getImage_big_url() {
				return image_big_url;
			}
			
			public void setImage_big_url(String image_big_url) {
				this.image_big_url = image_big_url;
			}

			
			private String image_small_url;
			public String getImage_small_url() {
				return image_small_url;
			}
			
			public void setImage_small_url(String image_small_url) {
				this.image_small_url = image_small_url;
			}

			
			/**
			 * A boxed Integer code, and nothing here limits it to particular values.
			 */
			private Integer contents_type;
			public Integer getContents_type() {
				return contents_type;
			}
			
			public void setContents_type(Integer contents_type) {
				this.contents_type = contents_type;
			}

			
			private String composed_info;
			public String getComposed_info() {
				return composed_info;
			}
			
			public void setComposed_info(String composed_info) {
				this.composed_info = composed_info;
			}

		}
		
}
