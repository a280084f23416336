/*
 * Holds the data of one movie detail response as a tree of mutable beans. MovieDetailResponseBean
 * wraps a single DataAttr, which groups one Series_detail_info with arrays of Episode_list_info,
 * Pack_list_info and related movie objects. Series, episode and pack entries each carry the same
 * trio of a Product_info, a purchase_flg and a Viewing_limit_user_info, and Product_info in turn
 * nests a Viewing_limit_master_info. The methods only read or assign fields, with no validation or
 * defaults beyond Java's, so any reference or wrapper field may be null until its setter is
 * called. Some nested types are static and others are inner classes bound to an enclosing bean,
 * which changes how they are created and serialized.
 */
package com.brinoren.sfs.libapi.bean.response;

import com.brinoren.sfs.libapi.bean.renewal.data.Sales_info;
import com.brinoren.sfs.libapi.bean.renewal.data.movie;
import com.brinoren.sfs.libapi.bean.renewal.data.user_info;
import com.brinoren.sfs.libapi.bean.response.domain.IViewing_limit_user_info;

import java.io.Serializable;

/**
 * Adds one payload field, data, on top of what BaseResponseBean carries.
 */
public class MovieDetailResponseBean extends BaseResponseBean {
	/**
	 * Changing this value makes Java serialization reject previously serialized instances with
	 * InvalidClassException, so keep it fixed while the stored form must stay readable.
	 */
	private static final long serialVersionUID = -2552282369168148600L;

	/**
	 * Stays null until setData is called, so readers must check it before walking into the tree.
	 */
	private DataAttr data;

	/**
	 * Leaves data null, which gives an empty bean that code building objects reflectively can fill
	 * through the setters.
	 */
	public MovieDetailResponseBean() {}

	/**
	 * Returns the held DataAttr itself, so changes made through the result show up in this bean.
	 */
	public DataAttr getData() {
		return data;
	}

	public void setData(DataAttr data) {
		this.data = data;
	}

	/**
	 * No serialVersionUID is declared here, so the serialization runtime derives one from the
	 * class structure, and adding, removing or retyping a member changes it.
	 */
	public static class DataAttr implements Serializable {
		private Series_detail_info series_detail_info;
		/**
		 * Arrays are kept by reference: the setters below store the caller's array without
		 * copying, and the getters hand the same array back, so writing to an element changes this
		 * bean's contents.
		 */
		private Episode_list_info[] episode_list_info;
		private Pack_list_info[] pack_list_info;
		/**
		 * Element type comes from the renewal data package, unlike the other three members, whose
		 * types are declared in this file.
		 */
		private movie[] related_series;

		public Series_detail_info getSeries_detail_info() {
			return series_detail_info;
		}

		public void setSeries_detail_info(Series_detail_info series_detail_info) {
			this.series_detail_info = series_detail_info;
		}

		public Episode_list_info[] getEpisode_list_info() {
			return episode_list_info;
		}

		public void setEpisode_list_info(Episode_list_info[] episode_list_info) {
			this.episode_list_info = episode_list_info;
		}

		public Pack_list_info[] getPack_list_info() {
			return pack_list_info;
		}

		public void setPack_list_info(Pack_list_info[] pack_list_info) {
			this.pack_list_info = pack_list_info;
		}

		public movie[] getRelated_series() {
			return related_series;
		}

		public void setRelated_series(movie[] related_series) {
			this.related_series = related_series;
		}
		
	}

	/**
	 * Static nested class, so it can be created without a MovieDetailResponseBean instance, unlike
	 * Product_info and Viewing_limit_user_info, whose types some of its fields use.
	 */
	public static class Series_detail_info implements Serializable {
		private static final long serialVersionUID = -3909589674595772051L;
		private Integer contents_id;
		/**
		 * Typed Integer here but String in Episode_list_info, so matching an episode to its series
		 * needs an explicit conversion, not equals across the two types.
		 */
		private Integer series_cd;
		private String name;
		private String key_image_url;
		private String key_image_mid_url;
		private String series_plot;
		private String copyright_text;
		private String make_info_tag;
		private Staff[] staff;
		private Cast[] cast;
		private Chara[] chara;
		private Mecha[] mecha;
		/**
		 * Flag and count fields are Integer wrappers, so null can mean "not set" apart from 0;
		 * unboxing a null one into an int throws NullPointerException.
		 */
		private Integer recommend_flg;
		private Integer hd_flg;
		private Integer unlimited_viewing_flg;
		/**
		 * This field, purchase_flg and viewing_limit_user_info form the same trio that
		 * Episode_list_info and Pack_list_info also hold; code reading one level usually handles
		 * all three the same way.
		 */
		private Product_info product_info;
		private Integer purchase_flg;
		/**
		 * The type is an inner class of MovieDetailResponseBean, so an instance to store here must
		 * be created through an outer bean.
		 */
		private Viewing_limit_user_info viewing_limit_user_info;
		private String composed_info;
		private Integer collection_count;
		private Integer post_count;

		private String production_info;
		/**
		 * Flat credits (kind, title, info), while image_credit_list holds titled groups, each with
		 * its own array of image resources.
		 */
		private credit_info[] credit_list;
		private image_credit_info[] image_credit_list;


		private Integer sales_type;
		private Integer purchased;
		private Sales_info sales_info;

		/**
		 * Array of id/name pairs; nothing here checks that ids are unique.
		 */
		private Key_info[] key_info;

		private Integer collection_id;

		public Integer getPost_count() {
			return post_count;
		}

		public void setPost_count(Integer post_count) {
			this.post_count = post_count;
		}

		public Integer getContents_id() {
			return contents_id;
		}

		public void setContents_id(Integer contents_id) {
			this.contents_id = contents_id;
		}

		public Integer getSeries_cd() {
			return series_cd;
		}

		public void setSeries_cd(Integer series_cd) {
			this.series_cd = series_cd;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getKey_image_url() {
			return key_image_url;
		}

		public void setKey_image_url(String key_image_url) {
			this.key_image_url = key_image_url;
		}

		public String getKey_image_mid_url() {
			return key_image_mid_url;
		}

		public void setKey_image_mid_url(String key_image_mid_url) {
			this.key_image_mid_url = key_image_mid_url;
		}

		public String getSeries_plot() {
			return series_plot;
		}

		public void setSeries_plot(String series_plot) {
			this.series_plot = series_plot;
		}

		public String getCopyright_text() {
			return copyright_text;
		}

		public void setCopyright_text(String copyright_text) {
			this.copyright_text = copyright_text;
		}

		public String getMake_info_tag() {
			return make_info_tag;
		}

		public void setMake_info_tag(String make_info_tag) {
			this.make_info_tag = make_info_tag;
		}

		/**
		 * Returns the stored array itself; null and an empty array are both possible and are kept
		 * distinct.
		 */
		public Staff[] getStaff() {
			return staff;
		}

		public void setStaff(Staff[] staff) {
			this.staff = staff;
		}

		public Cast[] getCast() {
			return cast;
		}

		public void setCast(Cast[] cast) {
			this.cast = cast;
		}

		public Chara[] getChara() {
			return chara;
		}

		public void setChara(Chara[] chara) {
			this.chara = chara;
		}

		public Mecha[] getMecha() {
			return mecha;
		}

		public void setMecha(Mecha[] mecha) {
			this.mecha = mecha;
		}

		public Integer getRecommend_flg() {
			return recommend_flg;
		}

		public void setRecommend_flg(Integer recommend_flg) {
			this.recommend_flg = recommend_flg;
		}

		public Integer getHd_flg() {
			return hd_flg;
		}

		public void setHd_flg(Integer hd_flg) {
			this.hd_flg = hd_flg;
		}

		public Integer getUnlimited_viewing_flg() {
			return unlimited_viewing_flg;
		}

		public void setUnlimited_viewing_flg(Integer unlimited_viewing_flg) {
			this.unlimited_viewing_flg = unlimited_viewing_flg;
		}

		public Product_info getProduct_info() {
			return product_info;
		}

		public void setProduct_info(Product_info product_info) {
			this.product_info = product_info;
		}

		public Integer getPurchase_flg() {
			return purchase_flg;
		}

		public void setPurchase_flg(Integer purchase_flg) {
			this.purchase_flg = purchase_flg;
		}

		public Viewing_limit_user_info getViewing_limit_user_info() {
			return viewing_limit_user_info;
		}

		public void setViewing_limit_user_info(
		    Viewing_limit_user_info viewing_limit_user_info) {
			this.viewing_limit_user_info = viewing_limit_user_info;
		}

		public String getComposed_info() {
			return composed_info;
		}

		public void setComposed_info(String composed_info) {
			this.composed_info = composed_info;
		}

		public Integer getCollection_count() {
			return collection_count;
		}

		public void setCollection_count(Integer collection_count) {
			this.collection_count = collection_count;
		}

		public String getProduction_info() {
			return production_info;
		}

		public void setProduction_info(String production_info) {
			this.production_info = production_info;
		}

		public credit_info[] getCredit_list() {
			return credit_list;
		}

		public void setCredit_list(credit_info[] credit_list) {
			this.credit_list = credit_list;
		}

		public image_credit_info[] getImage_credit_list() {
			return image_credit_list;
		}

		public void setImage_credit_list(image_credit_info[] image_credit_list) {
			this.image_credit_list = image_credit_list;
		}

		public Integer getSales_type() {
			return sales_type;
		}

		public void setSales_type(Integer sales_type) {
			this.sales_type = sales_type;
		}

		public Integer getPurchased() {
			return purchased;
		}

		public void setPurchased(Integer purchased) {
			this.purchased = purchased;
		}

		public Sales_info getSales_info() {
			return sales_info;
		}

		public void setSales_info(Sales_info sales_info) {
			this.sales_info = sales_info;
		}

		public Key_info[] getKey_info() {
			return key_info;
		}

		public void setKey_info(Key_info[] key_info) {
			this.key_info = key_info;
		}

		public Integer getCollection_id() {
			return collection_id;
		}

		public void setCollection_id(Integer collection_id) {
			this.collection_id = collection_id;
		}
	}

	/**
	 * Mecha and Chara have the same three String fields; Cast and Staff have only key and value,
	 * with no image.
	 */
	public static class Mecha implements Serializable {
		private static final long serialVersionUID = -8962278793801553621L;
		private String key;
		private String value;
		private String image;

		public String getKey() {
			return key;
		}

		public void setKey(String key) {
			this.key = key;
		}

		public String getValue() {
			return value;
		}

		public void setValue(String value) {
			this.value = value;
		}

		public String getImage() {
			return image;
		}

		public void setImage(String image) {
			this.image = image;
		}

	}

	public static class Chara implements Serializable {
		private static final long serialVersionUID = -5331863490006672215L;
		private String key;
		private String value;
		private String image;

		public String getKey() {
			return key;
		}

		public void setKey(String key) {
			this.key = key;
		}

		public String getValue() {
			return value;
		}

		public void setValue(String value) {
			this.value = value;
		}

		public String getImage() {
			return image;
		}

		public void setImage(String image) {
			this.image = image;
		}

	}

	/**
	 * Key/value pair with no image, the same shape as Staff below.
	 */
	public static class Cast implements Serializable {
		private static final long serialVersionUID = 4558194812869003021L;
		private String key;
		private String value;

		public String getKey() {
			return key;
		}

		public void setKey(String key) {
			this.key = key;
		}

		public String getValue() {
			return value;
		}

		public void setValue(String value) {
			this.value = value;
		}

	}

	/**
	 * Key/value pair with no image, the same shape as Cast.
	 */
	public static class Staff implements Serializable {
		private static final long serialVersionUID = -2604589010270562876L;
		private String key;
		private String value;

		public String getKey() {
			return key;
		}

		public void setKey(String key) {
			this.key = key;
		}

		public String getValue() {
			return value;
		}

		public void setValue(String value) {
			this.value = value;
		}

	}

	//
	// Episode_list_info
	//
	public static class Episode_list_info implements Serializable {
		/**
		 * This UID keeps the serialized form of episode entries stable; Pack_list_info, declared
		 * next, has none and gets a computed one.
		 */
		private static final long serialVersionUID = -8084684596691041331L;

		private Integer contents_id;
		/**
		 * A String here, while Series_detail_info keeps series_cd as Integer.
		 */
		private String series_cd;
		private String movie_id;
		private String image_small_url;
		private String image_big_url;
		private String episode_title;
		private String description;
		private Integer duration;
		private Integer download_flg;
		private Integer free_flg;
		private Product_info product_info;
		private Integer purchase_flg;
		private Viewing_limit_user_info viewing_limit_user_info;

		/**
		 * Elements are instances of the inner class contents_tag_list_info, so each must be
		 * created through an enclosing MovieDetailResponseBean.
		 */
		private contents_tag_list_info[] contents_tag_list_info;

		private Integer iine_flg;
		private Integer iine_count;
		private Integer article_count;

		/**
		 * Array of user_info from the renewal data package, kept by reference like the other
		 * arrays.
		 */
		private user_info[] iine_users;
		private Integer last_played;
		private Integer collection_count;
		private Integer post_count;

		private Integer sales_type;
		private Integer purchased;
		private Sales_info sales_info;

		private Integer collection_id;

		/**
		 * Primitive boolean, so unlike the wrapper fields it is never null and reads false until
		 * setPlayed(true) is called.
		 */
		private boolean isPlayed = false;

		public Integer getContents_id() {
			return contents_id;
		}

		public void setContents_id(Integer contents_id) {
			this.contents_id = contents_id;
		}

		public String getSeries_cd() {
			return series_cd;
		}

		public void setSeries_cd(String series_cd) {
			this.series_cd = series_cd;
		}

		public String getMovie_id() {
			return movie_id;
		}

		public void setMovie_id(String movie_id) {
			this.movie_id = movie_id;
		}

		public String getImage_small_url() {
			return image_small_url;
		}

		public void setImage_small_url(String image_small_url) {
			this.image_small_url = image_small_url;
		}

		public String getImage_big_url() {
			return image_big_url;
		}

		public void setImage_big_url(String image_big_url) {
			this.image_big_url = image_big_url;
		}

		public String getEpisode_title() {
			return episode_title;
		}

		public void setEpisode_title(String episode_title) {
			this.episode_title = episode_title;
		}

		public String getDescription() {
			return description;
		}

		public void setDescription(String description) {
			this.description = description;
		}

		public Integer getDuration() {
			return duration;
		}

		public void setDuration(Integer duration) {
			this.duration = duration;
		}

		public Integer getDownload_flg() {
			return download_flg;
		}

		public void setDownload_flg(Integer download_flg) {
			this.download_flg = download_flg;
		}

		public Integer getFree_flg() {
			return free_flg;
		}

		public void setFree_flg(Integer free_flg) {
			this.free_flg = free_flg;
		}

		public Product_info getProduct_info() {
			return product_info;
		}

		public void setProduct_info(Product_info product_info) {
			this.product_info = product_info;
		}

		public Integer getPurchase_flg() {
			return purchase_flg;
		}

		public void setPurchase_flg(Integer purchase_flg) {
			this.purchase_flg = purchase_flg;
		}

		public Viewing_limit_user_info getViewing_limit_user_info() {
			return viewing_limit_user_info;
		}

		public void setViewing_limit_user_info(
		    Viewing_limit_user_info viewing_limit_user_info) {
			this.viewing_limit_user_info = viewing_limit_user_info;
		}

		public contents_tag_list_info[] getContents_tag_list_info() {
			return contents_tag_list_info;
		}

		public void setContents_tag_list_info(
		    contents_tag_list_info[] contents_tag_list_info) {
			this.contents_tag_list_info = contents_tag_list_info;
		}

		public Integer getIine_flg() {
			return iine_flg;
		}

		public void setIine_flg(Integer iine_flg) {
			this.iine_flg = iine_flg;
		}

		public Integer getIine_count() {
			return iine_count;
		}

		public void setIine_count(Integer iine_count) {
			this.iine_count = iine_count;
		}

		public Integer getArticle_count() {
			return article_count;
		}

		public void setArticle_count(Integer article_count) {
			this.article_count = article_count;
		}

		public user_info[] getIine_users() {
			return iine_users;
		}

		public void setIine_users(user_info[] iine_users) {
			this.iine_users = iine_users;
		}

		public Integer getLast_played() {
			return last_played;
		}

		public void setLast_played(Integer last_played) {
			this.last_played = last_played;
		}

		public Integer getCollection_count() {
			return collection_count;
		}

		public void setCollection_count(Integer collection_count) {
			this.collection_count = collection_count;
		}

		public Integer getPost_count() {
			return post_count;
		}

		public void setPost_count(Integer post_count) {
			this.post_count = post_count;
		}

		public Integer getSales_type() {
			return sales_type;
		}

		public void setSales_type(Integer sales_type) {
			this.sales_type = sales_type;
		}

		public Integer getPurchased() {
			return purchased;
		}

		public void setPurchased(Integer purchased) {
			this.purchased = purchased;
		}

		public Sales_info getSales_info() {
			return sales_info;
		}

		public void setSales_info(Sales_info sales_info) {
			this.sales_info = sales_info;
		}

		public Integer getCollection_id() {
			return collection_id;
		}

		public void setCollection_id(Integer collection_id) {
			this.collection_id = collection_id;
		}

		/**
		 * With the is/set accessor pair, the bean property name is "played", not "isPlayed", for
		 * tools that map properties by their accessors.
		 */
		public boolean isPlayed() {
			return isPlayed;
		}

		public void setPlayed(boolean isPlayed) {
			this.isPlayed = isPlayed;
		}

	}

	//
	// Pack_list_info
	//
	public static class Pack_list_info implements Serializable {
		/**
		 * Pack_list_info declares no serialVersionUID, so the runtime computes one from its
		 * members, and editing these fields changes its serialized identity.
		 */
		private Integer contents_id;
		private String image_small_url;
		private String image_big_url;
		private String title;
		private Product_info product_info;
		private Integer purchase_flg;
		/**
		 * Same trio of product, purchase flag and viewing limit as series and episode entries, but
		 * with no sales fields.
		 */
		private Viewing_limit_user_info viewing_limit_user_info;

		public Integer getContents_id() {
			return contents_id;
		}

		public void setContents_id(Integer contents_id) {
			this.contents_id = contents_id;
		}

		public String getImage_small_url() {
			return image_small_url;
		}

		public void setImage_small_url(String image_small_url) {
			this.image_small_url = image_small_url;
		}

		public String getImage_big_url() {
			return image_big_url;
		}

		public void setImage_big_url(String image_big_url) {
			this.image_big_url = image_big_url;
		}

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public Product_info getProduct_info() {
			return product_info;
		}

		public void setProduct_info(Product_info product_info) {
			this.product_info = product_info;
		}

		public Integer getPurchase_flg() {
			return purchase_flg;
		}

		public void setPurchase_flg(Integer purchase_flg) {
			this.purchase_flg = purchase_flg;
		}

		public Viewing_limit_user_info getViewing_limit_user_info() {
			return viewing_limit_user_info;
		}

		public void setViewing_limit_user_info(
		    Viewing_limit_user_info viewing_limit_user_info) {
			this.viewing_limit_user_info = viewing_limit_user_info;
		}
	}

	/**
	 * Inner (non-static) class: an instance can only be made from an enclosing bean, as outer.new
	 * Product_info(), and Java serialization of it also writes that enclosing
	 * MovieDetailResponseBean.
	 */
	public class Product_info implements Serializable {
		private static final long serialVersionUID = -6197201850615252925L;
		/**
		 * Fields have package access, so other classes in this package can read or assign them
		 * directly without the setters.
		 */
		Integer products_cd;
		/**
		 * Start and end dates are plain Strings; nothing here parses or compares them, so format
		 * and ordering are up to callers.
		 */
		String publish_start_date;
		String publish_end_date;
		/**
		 * price and price_without_tax are set independently; no relation between them is computed
		 * or enforced here.
		 */
		Integer price;
		Integer price_without_tax;
		String product_id_ios;
		String product_id_android;
		/**
		 * Holds the master-level limit type, where series, episode and pack entries hold a
		 * Viewing_limit_user_info beside their Product_info.
		 */
		Viewing_limit_master_info viewing_limit_info;

		public Integer getProducts_cd() {
			return products_cd;
		}

		public void setProducts_cd(Integer products_cd) {
			this.products_cd = products_cd;
		}

		public String getPublish_start_date() {
			return publish_start_date;
		}

		public void setPublish_start_date(String publish_start_date) {
			this.publish_start_date = publish_start_date;
		}

		public String getPublish_end_date() {
			return publish_end_date;
		}

		public void setPublish_end_date(String publish_end_date) {
			this.publish_end_date = publish_end_date;
		}

		public Integer getPrice() {
			return price;
		}

		public void setPrice(Integer price) {
			this.price = price;
		}

		public Integer getPrice_without_tax() {
			return price_without_tax;
		}

		public void setPrice_without_tax(Integer price_without_tax) {
			this.price_without_tax = price_without_tax;
		}

		public String getProduct_id_ios() {
			return product_id_ios;
		}

		public void setProduct_id_ios(String product_id_ios) {
			this.product_id_ios = product_id_ios;
		}

		public String getProduct_id_android() {
			return product_id_android;
		}

		public void setProduct_id_android(String product_id_android) {
			this.product_id_android = product_id_android;
		}

		public Viewing_limit_master_info getViewing_limit_info() {
			return viewing_limit_info;
		}

		public void setViewing_limit_info(
		    Viewing_limit_master_info viewing_limit_info) {
			this.viewing_limit_info = viewing_limit_info;
		}
	}

	/**
	 * Inner class, so it shares Product_info's rule: it needs an enclosing bean to be created and
	 * carries that bean when serialized.
	 */
	public class Viewing_limit_master_info implements Serializable {
		private static final long serialVersionUID = -6234096783423246909L;
		Integer type;
		String title;
		/**
		 * day1 is Integer here, while Viewing_limit_user_info keeps day1 as Long, so copying
		 * between the two needs a conversion.
		 */
		Integer day1;
		Integer day2;

		public Integer getType() {
			return type;
		}

		public void setType(Integer type) {
			this.type = type;
		}

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public Integer getDay1() {
			return day1;
		}

		public void setDay1(Integer day1) {
			this.day1 = day1;
		}

		public Integer getDay2() {
			return day2;
		}

		public void setDay2(Integer day2) {
			this.day2 = day2;
		}
	}

	/**
	 * Inner class that also implements IViewing_limit_user_info, so code can handle it through
	 * that interface without depending on this outer bean.
	 */
	public class Viewing_limit_user_info implements Serializable,
	    IViewing_limit_user_info {
		private static final long serialVersionUID = 3877192089189150628L;
		Integer type;
		Integer begin_view_flg;
		/**
		 * Long, unlike day2 and unlike day1 in Viewing_limit_master_info; the type is fixed by the
		 * interface's getDay1 and setDay1 signatures.
		 */
		Long day1;
		Integer day2;

		@Override
		public Integer getType() {
			return type;
		}
		@Override
		public void setType(Integer type) {
			this.type = type;
		}
		@Override
		public Integer getBegin_view_flg() {
			return begin_view_flg;
		}
		@Override
		public void setBegin_view_flg(Integer begin_view_flg) {
			this.begin_view_flg = begin_view_flg;
		}

		@Override
		public Long getDay1() {
			return day1;
		}
		@Override
		public void setDay1(Long day1) {
			this.day1 = day1;
		}
		@Override
		public Integer getDay2() {
			return day2;
		}
		@Override
		public void setDay2(Integer day2) {
			this.day2 = day2;
		}

	}

	/**
	 * Inner class like Product_info: tag entries need an enclosing bean to be created and pull it
	 * into their serialized form.
	 */
	public class contents_tag_list_info implements Serializable {
		private static final long serialVersionUID = -5679006398669300392L;

		private String hash_tag_nm;
		private Integer item_seq;
		/**
		 * Integer, so null stays apart from 0 when read.
		 */
		private Integer followed;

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

		public Integer getFollowed() {
			return followed;
		}

		public void setFollowed(Integer followed) {
			this.followed = followed;
		}
	}

	/**
	 * Static, so unlike contents_tag_list_info just above it can be created on its own.
	 */
	public static class Key_info implements Serializable {
		private static final long serialVersionUID = -5679006398669300393L;

		private String key_id;
		private String key_nm;

		public String getKey_id() {
			return key_id;
		}

		public void setKey_id(String key_id) {
			this.key_id = key_id;
		}

		public String getKey_nm() {
			return key_nm;
		}

		public void setKey_nm(String key_nm) {
			this.key_nm = key_nm;
		}

	}

	/**
	 * No serialVersionUID is declared, so the runtime computes one from these three fields and any
	 * change to them alters it.
	 */
	public static class credit_info implements Serializable {
		private Integer kind;
		private String title;
		private String info;

		public Integer getKind() {
			return kind;
		}

		public void setKind(Integer kind) {
			this.kind = kind;
		}

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public String getInfo() {
			return info;
		}

		public void setInfo(String info) {
			this.info = info;
		}

	}

	/**
	 * Each group pairs a kind and title with an array of image resources, giving two levels of
	 * nesting under Series_detail_info.image_credit_list.
	 */
	public static class image_credit_info implements Serializable {
		private Integer kind;
		private String title;
		/**
		 * Stored and returned by reference like the other arrays; may be null or empty.
		 */
		private image_credit_res_info[] resource_list;

		public Integer getKind() {
			return kind;
		}

		public void setKind(Integer kind) {
			this.kind = kind;
		}

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public image_credit_res_info[] getResource_list() {
			return resource_list;
		}

		public void setResource_list(image_credit_res_info[] resource_list) {
			this.resource_list = resource_list;
		}

	}

	/**
	 * Leaf of the image credit tree: three Strings with no nested beans, declared without a
	 * serialVersionUID.
	 */
	public static class image_credit_res_info implements Serializable {
		private String label;
		private String description;
		private String image_url;

		public String getLabel() {
			return label;
		}

		public void setLabel(String label) {
			this.label = label;
		}

		public String getDescription() {
			return description;
		}

		public void setDescription(String description) {
			this.description = description;
		}

		public String getImage_url() {
			return image_url;
		}

		public void setImage_url(String image_url) {
			this.image_url = image_url;
		}

	}

}
