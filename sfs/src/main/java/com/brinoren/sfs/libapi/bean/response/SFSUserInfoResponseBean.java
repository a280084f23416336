/*
 * Holds the data part of a user-info response. DataAttr carries a username, an icon string and
 * icon id, profile text, post and favorite counts, selection flags and ext_ fields. Each getter
 * returns its field as stored, except getIcon_id, which maps null to -1 so its callers always get
 * a number.
 */
package com.brinoren.sfs.libapi.bean.response;

public class SFSUserInfoResponseBean extends BaseResponseBean {

	private static final long serialVersionUID = 7107231092545283285L;
	private DataAttr            data;
	
		public DataAttr getData() {
			return data;
		}
		
		public void setData(DataAttr data) {
			this.data = data;
		}
		
		public static class DataAttr {
			private String username;
			private String icon;
			private Integer icon_id;
			private String profile;
			private Integer post_count;
			private Integer favorite_count;
			/**
			 * favorite_selected and block_selected are Integer flags, not booleans, so they may be
			 * null as well as holding a number.
			 */
			private Integer favorite_selected;
			private Integer ext_sex;
			/**
			 * ext_birthday is an Integer, not a date type, so whatever format it follows comes
			 * from the data source and is not checked here.
			 */
			private Integer ext_birthday;
			private String ext_city;
			private Integer block_selected;
					
				public String getUsername() {
					return username;
				}
				
				public void setUsername(String username) {
					this.username = username;
				}
				
				public String getIcon() {
					return icon;
				}
				
				public void setIcon(String icon) {
					this.icon = icon;
				}
				
				/**
				 * Turns a missing id into -1, so a caller can compare with -1 instead of checking
				 * for null. An id actually set to -1 looks the same as one that was never set.
				 */
				public Integer getIcon_id() {
				    if (icon_id == null) {
				        return -1;
				    }
					return icon_id;
				}
				
				public void setIcon_id(Integer icon_id) {
					this.icon_id = icon_id;
				}
				
				public String getProfile() {
					return profile;
				}
				
				public void setProfile(String profile) {
					this.profile = profile;
				}
				
				public Integer getPost_count() {
					return post_count;
				}
				
				public void setPost_count(Integer post_count) {
					this.post_count = post_count;
				}
				
				public Integer getFavorite_count() {
					return favorite_count;
				}
				
				public void setFavorite_count(Integer favorite_count) {
					this.favorite_count = favorite_count;
				}
				
				public Integer getFavorite_selected() {
					return favorite_selected;
				}
				
				public void setFavorite_selected(Integer favorite_selected) {
					this.favorite_selected = favorite_selected;
				}

				public Integer getExt_sex() {
					return ext_sex;
				}

				public void setExt_sex(Integer ext_sex) {
					this.ext_sex = ext_sex;
				}

				public Integer getExt_birthday() {
					return ext_birthday;
				}

				public void setExt_birthday(Integer ext_birthday) {
					this.ext_birthday = ext_birthday;
				}

				public String getExt_city() {
					return ext_city;
				}

				public void setExt_city(String ext_city) {
					this.ext_city = ext_city;
				}

				public Integer getBlock_selected() {
					return block_selected;
				}

				public void setBlock_selected(Integer block_selected) {
					this.block_selected = block_selected;
				}
		}
}
