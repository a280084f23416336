/*
 * Serializable purchase data for an item: the price text to display, each store's product ID, a
 * payment URL, a purchasable flag and the message shown when the item cannot be bought. All fields
 * are nullable and are accessed through plain getters and setters.
 */
package com.brinoren.sfs.libapi.bean.renewal.data;

import java.io.Serializable;

public class Sales_info implements Serializable {
    /**
     * A fixed serialVersionUID keeps earlier serialized instances readable after compatible
     * changes; changing it makes existing data fail to deserialize.
     */
    private static final long serialVersionUID = -1697735284056283686L;

    /** 表示価格 */
    private String price_text;

    /** 各ストアのプロダクトID */
    private String pf_product_id;

    /** 決済用URL */
    private String webview_url;

    /** 購入可能フラグ */
    private Integer purchasable;

    /** 購入不可時のメッセージ */
    private String message;

    /** 表示価格 */
    public String getPrice_text() {
        return price_text;
    }

    public void setPrice_text(String price_text) {
        this.price_text = price_text;
    }

    /** 各ストアのプロダクトID */
    public String getPf_product_id() {
        return pf_product_id;
    }

    public void setPf_product_id(String pf_product_id) {
        this.pf_product_id = pf_product_id;
    }

    /** 決済用URL */
    public String getWebview_url() {
        return webview_url;
    }

    public void setWebview_url(String webview_url) {
        this.webview_url = webview_url;
    }

    /** 購入可能フラグ */
    public Integer getPurchasable() {
        // The flag is an Integer, so a missing value stays null, and unboxing it into an int would
        // throw.
        return purchasable;
    }

    public void setPurchasable(Integer purchasable) {
        this.purchasable = purchasable;
    }

    /** 購入不可メッセージ */
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
