/*
 * Carries a live detail response: data holds a DataAttr wrapping one Live_detail_info, which holds
 * a Product_info. A caller reads getData().getLive_detail_info().getProduct_info(), and each step
 * can return null when that level was not set. Live_detail_info keeps titles, images, links and
 * date strings, and Product_info keeps a product code, publish dates, prices and per-platform ids.
 * All values are stored and returned unchanged, with no parsing or validation.
 */
package com.brinoren.sfs.libapi.bean.response;

public class LiveDetailResponseBean extends BaseResponseBean {
	/**
	 * If this class is serialized with Java serialization, this fixed id must match between writer
	 * and reader, so changing it breaks reading older streams.
	 */
	private static final long serialVersionUID = -4394939543895883801L;

	private DataAttr data;

	public DataAttr getData() {
		return data;
	}

	public void setData(DataAttr data) {
		this.data = data;
	}

	public static class DataAttr {

		/**
		 * A single object, not an array, so this response carries one live entry, unlike the list
		 * response beans.
		 */
		private Live_detail_info live_detail_info;

	    public Live_detail_info getLive_detail_info ()
	    {
	        return live_detail_info;
	    }

	    public void setLive_detail_info (Live_detail_info live_detail_info)
	    {
	        this.live_detail_info = live_detail_info;
	    }

	}

	/**
	 * Static nested type, so it can be created and filled without an enclosing response bean.
	 */
	public static class Live_detail_info
	{
	    // ハッシュタグ
	    private String  minst_hash_tag;

	    // 番組ID
	    private Integer  contents_id;

	    // 番組タイトル
	    private String  title;

	    // 番組キャプション
	    private String  caption;

	    // 配信近DATE
	    private String  delivery_soon_date;

	    // 配信開始DATE
	    private String  delivery_start_date;

	    // 配信終了DATE
	    private String  delivery_end_date;

	    // 購入開始DATE
	    private String  purchase_start_date;

	    // 購入終了DATE
	    private String  purchase_end_date;

	    // 著作権表記
	    private String  copyright_text;

	    // 視聴タイプ
	    private Integer  viewing_type;

	    // 商品情報
	    private Product_info product_info;

	    // 購入フラグ
	    private Integer purchase_flg;


	    // 配信前画像
	    private String soon_image;

	    // 配信後画像
	    private String end_image;

	    // 外部接続URL
	    private String external_url;

	    // 外部接続URLラベル
	    private String external_url_label;

	    public String getMinst_hash_tag() {
			return minst_hash_tag;
		}
		public void setMinst_hash_tag(String minst_hash_tag) {
			this.minst_hash_tag = minst_hash_tag;
		}
		public Integer getContents_id ()
	    {
	        return contents_id;
	    }

	    public void setContents_id (Integer contents_id)
	    {
	        this.contents_id = contents_id;
	    }

	    public String getTitle ()
	    {
	        return title;
	    }

	    public void setTitle (String title)
	    {
	        this.title = title;
	    }

	    public String getCaption ()
	    {
	        return caption;
	    }

	    public void setCaption (String caption)
	    {
	        this.caption = caption;
	    }

	    /**
	     * All date fields here are raw strings, so checking order or whether now falls between
	     * start and end needs parsing by the caller.
	     */
	    public String getDelivery_soon_date ()
	    {
	        return delivery_soon_date;
	    }

	    public void setDelivery_soon_date (String delivery_soon_date)
	    {
	        this.delivery_soon_date = delivery_soon_date;
	    }

	    public String getDelivery_start_date ()
	    {
	        return delivery_start_date;
	    }

	    public void setDelivery_start_date (String delivery_start_date)
	    {
	        this.delivery_start_date = delivery_start_date;
	    }

	    public String getDelivery_end_date ()
	    {
	        return delivery_end_date;
	    }

	    public void setDelivery_end_date (String delivery_end_date)
	    {
	        this.delivery_end_date = delivery_end_date;
	    }

	    /**
	     * The purchase window dates are separate from the delivery window dates, and nothing here
	     * enforces that one lies inside the other.
	     */
	    public String getPurchase_start_date ()
	    {
	        return purchase_start_date;
	    }

	    public void setPurchase_start_date (String purchase_start_date)
	    {
	        this.purchase_start_date = purchase_start_date;
	    }

	    public String getPurchase_end_date ()
	    {
	        return purchase_end_date;
	    }

	    public void setPurchase_end_date (String purchase_end_date)
	    {
	        this.purchase_end_date = purchase_end_date;
	    }

	    public String getCopyright_text ()
	    {
	        return copyright_text;
	    }

	    public void setCopyright_text (String copyright_text)
	    {
	        this.copyright_text = copyright_text;
	    }

	    /**
	     * An Integer code with no mapping in this class, so any meaning for its values lives
	     * outside it.
	     */
	    public Integer getViewing_type ()
	    {
	        return viewing_type;
	    }

	    public void setViewing_type (Integer viewing_type)
	    {
	        this.viewing_type = viewing_type;
	    }

	    /**
	     * Can return null, so chained calls such as getProduct_info().getPrice() need a null check
	     * first.
	     */
	    public Product_info getProduct_info ()
	    {
	        return product_info;
	    }

	    public void setProduct_info (Product_info product_info)
	    {
	        this.product_info = product_info;
	    }

	    /**
	     * An Integer flag rather than a boolean; the class accepts any value, including null.
	     */
	    public Integer getPurchase_flg ()
	    {
	        return purchase_flg;
	    }

	    public void setPurchase_flg (Integer purchase_flg)
	    {
	        this.purchase_flg = purchase_flg;
	    }

		/**
		 * Kept apart from end_image, and the bean does not choose between the two images by date.
		 */
		public String getSoon_image() {
			return soon_image;
		}

		public void setSoon_image(String soon_image) {
			this.soon_image = soon_image;
		}

		public String getEnd_image() {
			return end_image;
		}

		public void setEnd_image(String end_image) {
			this.end_image = end_image;
		}

		/**
		 * Label and url are set independently, so one can be present while the other is null.
		 */
		public String getExternal_url_label() {
			return external_url_label;
		}

		public void setExternal_url_label(String external_url_label) {
			this.external_url_label = external_url_label;
		}

		public String getExternal_url() {
			return external_url;
		}

		public void setExternal_url(String external_url) {
			this.external_url = external_url;
		}
	}

	/**
	 * Reached through Live_detail_info.getProduct_info(); it only stores values and computes
	 * nothing, such as tax, from them.
	 */
	public static class Product_info
	{
	    // 商品CD
	    private Integer products_cd;

	    // 公開開始DATE
	    private String publish_start_date;

	    // 公開終了DATE
	    private String publish_end_date;

	    // 販売価格
	    private Integer price;

	    // 販売価格(税抜き)
	    private Integer price_without_tax;

	    //  ITUNES 商品ID
	    private String product_id_ios;

	    // ANDROID 商品ID
	    private String product_id_android;

	    public Integer getProducts_cd ()
	    {
	        return products_cd;
	    }

	    public void setProducts_cd (Integer products_cd)
	    {
	        this.products_cd = products_cd;
	    }

	    /**
	     * Publish dates are raw strings like the dates in Live_detail_info, with no check that
	     * start precedes end.
	     */
	    public String getPublish_start_date ()
	    {
	        return publish_start_date;
	    }

	    public void setPublish_start_date (String publish_start_date)
	    {
	        this.publish_start_date = publish_start_date;
	    }

	    public String getPublish_end_date ()
	    {
	        return publish_end_date;
	    }

	    public void setPublish_end_date (String publish_end_date)
	    {
	        this.publish_end_date = publish_end_date;
	    }

	    /**
	     * Stored independently of price_without_tax, and this class derives neither from the
	     * other.
	     */
	    public Integer getPrice ()
	    {
	        return price;
	    }

	    public void setPrice (Integer price)
	    {
	        this.price = price;
	    }

	    public Integer getPrice_without_tax ()
	    {
	        return price_without_tax;
	    }

	    public void setPrice_without_tax (Integer price_without_tax)
	    {
	        this.price_without_tax = price_without_tax;
	    }

	    /**
	     * Held separately from product_id_android, and either can be null without affecting the
	     * other.
	     */
	    public String getProduct_id_ios ()
	    {
	        return product_id_ios;
	    }

	    public void setProduct_id_ios (String product_id_ios)
	    {
	        this.product_id_ios = product_id_ios;
	    }

	    public String getProduct_id_android ()
	    {
	        return product_id_android;
	    }

	    public void setProduct_id_android (String product_id_android)
	    {
	        this.product_id_android = product_id_android;
	    }

	}


}
