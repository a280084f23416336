/*
 * Holds one viewing history entry for the V2 history registration call. It offers public int
 * constants 1 to 5 for the contents_kind field. getRequestURI builds the v2 endpoint from Property
 * settings, and getRequestMethod always returns POST.
 */
package com.brinoren.sfs.libapi.bean.request;

import com.brinoren.sfs.libapi.core.Property;

/**
 * コンテンツ視聴履歴登録(V2)APIリクエストBean
 */
public class RegistContentsViewingHistoryRequestBean extends BaseRequestBean {

	/** シリアライズID */
	private static final long serialVersionUID = -6819656032015254205L;
	
	/** コンテンツ種別：VOD */
	public static final int CONTENTS_KIND_VOD = 1;
	/** コンテンツ種別：Music */
	public static final int CONTENTS_KIND_MUSIC = 2;
	/** コンテンツ種別：Photo */
	public static final int CONTENTS_KIND_PHOTO = 3;
	/** コンテンツ種別：Live */
	public static final int CONTENTS_KIND_LIVE = 4;
	/** コンテンツ種別：Book */
	public static final int CONTENTS_KIND_BOOK = 5;

	private Integer contents_id;
	private Integer composed_contents_id;
	/**
	 * The setter takes any Integer, and nothing here limits it to the five CONTENTS_KIND
	 * constants. For example, setContents_kind(CONTENTS_KIND_PHOTO) stores 3, and an unlisted 9 is
	 * stored just the same.
	 */
	private Integer contents_kind;
	/**
	 * download is an Integer that stays null unless set. The bean attaches no meaning or range to
	 * it.
	 */
	private Integer download;
	/**
	 * viewing_datetime is held as an Integer and stored without conversion or checking.
	 */
	private Integer viewing_datetime;

	@Override
	public String getRequestURI() {
		return String.format("%s://%s/%s/v2/registContentsViewingHistory", Property.getApiUrlScheme(), Property.getSfsApiDomain(),Property.getSfsApiVersion());		
	}

	@Override
	public RequestMethod getRequestMethod() {
		return RequestMethod.HTTP_POST;
	}

	public Integer getContents_id() {
		return contents_id;
	}
	public void setContents_id(Integer contents_id) {
		this.contents_id = contents_id;
	}

	public Integer getComposed_contents_id() {
		return composed_contents_id;
	}
	public void setComposed_contents_id(Integer composed_contents_id) {
		this.composed_contents_id = composed_contents_id;
	}

	public Integer getContents_kind() {
		return contents_kind;
	}
	public void setContents_kind(Integer contents_kind) {
		this.contents_kind = contents_kind;
	}

	public Integer getDownload() {
		return download;
	}
	public void setDownload(Integer download) {
		this.download = download;
	}

	public Integer getViewing_datetime() {
		return viewing_datetime;
	}
	public void setViewing_datetime(Integer viewing_datetime) {
		this.viewing_datetime = viewing_datetime;
	}

}
