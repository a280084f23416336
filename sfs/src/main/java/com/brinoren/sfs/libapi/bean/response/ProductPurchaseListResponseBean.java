/*
 * Models the data part of a purchase-list response. getData returns a DataAttr that holds an array
 * of Purchase_info records and a total_count. Each Purchase_info describes one product: its codes,
 * currency and prices, name, buy date, a publish-end flag, an order number and a nested
 * Viewing_limit_user_info. Viewing_limit_user_info implements IViewing_limit_user_info, so code
 * that only needs viewing limits can read it through that interface. Every value is stored and
 * returned as given, with no checks or conversion.
 */
package com.brinoren.sfs.libapi.bean.response;

import com.brinoren.sfs.libapi.bean.response.domain.IViewing_limit_user_info;

import java.io.Serializable;

public class ProductPurchaseListResponseBean extends BaseResponseBean {

	private static final long serialVersionUID = 2418385642379979301L;
	private DataAttr            data;
	
		public DataAttr getData() {
			return data;
		}
		
		public void setData(DataAttr data) {
			this.data = data;
		}
		
		public static class DataAttr {
			private Purchase_info[] purchase_info;
			
			public Purchase_info[] getPurchase_info() {
				return purchase_info;
			}
			
			public void setPurchase_info(Purchase_info[] purchase_info) {
				this.purchase_info = purchase_info;
			}
			
			/**
			 * Held apart from purchase_info, and nothing here ties it to the array length, so the
			 * two are not guaranteed to match.
			 */
			private Integer total_count;
			
				public Integer getTotal_count() {
					return total_count;
				}
				
				public void setTotal_count(Integer total_count) {
					this.total_count = total_count;
				}

		}
		
		public static class Purchase_info {
			private Integer products_cd;
			public Integer getProducts_cd() {
				return products_cd;
			}
			
			public void setProducts_cd(Integer products_cd) {
				this.products_cd = products_cd;
			}

			
			private Integer contents_kind;
			public Integer getContents_kind() {
				return contents_kind;
			}
			
			public void setContents_kind(Integer contents_kind) {
				this.contents_kind = contents_kind;
			}

			
			private Integer contents_id;
			public Integer getContents_id() {
				return contents_id;
			}
			
			public void setContents_id(Integer contents_id) {
				this.contents_id = contents_id;
			}

			
			private String currency;
			public String getCurrency() {
				return currency;
			}
			
			public void setCurrency(String currency) {
				this.currency = currency;
			}

			
			/**
			 * price is a Float while including_tax_price is an Integer, so comparing the two needs
			 * an explicit conversion between numeric types.
			 */
			private Float price;
			public Float getPrice() {
				return price;
			}
			
			public void setPrice(Float price) {
				this.price = price;
			}
			
			/**
			 * A ready-formatted string kept next to currency and price. This class never derives
			 * it from them, so the three agree only if whoever sets them keeps them consistent.
			 */
			private String priceWithSymbol;
			public String getPriceWithSymbol() {
				return priceWithSymbol;
			}
			
			public void setPriceWithSymbol(String priceWithSymbol) {
				this.priceWithSymbol = priceWithSymbol;
			}

			
			private Integer including_tax_price;
			public Integer getIncluding_tax_price() {
				return including_tax_price;
			}
			
			public void setIncluding_tax_price(Integer including_tax_price) {
				this.including_tax_price = including_tax_price;
			}

			
			private String products_nm;
			public String getProducts_nm() {
				return products_nm;
			}
			
			public void setProducts_nm(String products_nm) {
				this.products_nm = products_nm;
			}

			
			/**
			 * Kept as a raw String, and no date parsing or format check happens here.
			 */
			private String buy_date;
			public String getBuy_date() {
				return buy_date;
			}
			
			public void setBuy_date(String buy_date) {
				this.buy_date = buy_date;
			}

			
			/**
			 * Boxed Integer flag that may be null, and unboxing a null value throws
			 * NullPointerException.
			 */
			private Integer publish_end_flg;
			public Integer getPublish_end_flg() {
				return publish_end_flg;
			}
			
			public void setPublish_end_flg(Integer publish_end_flg) {
				this.publish_end_flg = publish_end_flg;
			}

			
			private String sfs_order_no;
			
			public String getSfs_order_no() {
				return sfs_order_no;
			}
			
			public void setSfs_order_no(String sfs_order_no) {
				this.sfs_order_no = sfs_order_no;
			}

			/**
			 * Declared as an inner, non-static class, so each instance is tied to an enclosing
			 * Purchase_info object, unlike the static nested classes in this file.
			 */
			public class Viewing_limit_user_info implements Serializable, IViewing_limit_user_info {
				private static final long serialVersionUID = 3877192089189150628L;
	            /**
	             * The fields have package-private access, so code in this package can reach them
	             * without the getters.
	             */
	            Integer begin_view_flg;
	            public Integer getType() {
	                return type;
	            }
	            public void setType(Integer type) {
	                this.type = type;
	            }
	            Integer type;
	            /**
	             * day1 is a Long while day2 is an Integer, and each getter returns its boxed value
	             * unchanged.
	             */
	            Long day1;
	            Integer day2;
	            public Integer getBegin_view_flg() {
	                return begin_view_flg;
	            }
	            public void setBegin_view_flg(Integer begin_view_flg) {
	                this.begin_view_flg = begin_view_flg;
	            }
	            public Long getDay1() {
	                return day1;
	            }
	            public void setDay1(Long day1) {
	                this.day1 = day1;
	            }
	            public Integer getDay2() {
	                return day2;
	            }
	            public void setDay2(Integer day2) {
	                this.day2 = day2;
	            }
			}

			
			private Viewing_limit_user_info viewing_limit_user_info;
			
				public Viewing_limit_user_info getViewing_limit_user_info() {
					return viewing_limit_user_info;
				}
				
				public void setViewing_limit_user_info(Viewing_limit_user_info viewing_limit_user_info) {
					this.viewing_limit_user_info = viewing_limit_user_info;
				}

		}
		
}
