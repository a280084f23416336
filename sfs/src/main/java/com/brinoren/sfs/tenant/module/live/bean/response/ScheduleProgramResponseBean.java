package com.brinoren.sfs.tenant.module.live.bean.response;

public class ScheduleProgramResponseBean extends BaseResponseBean {
	private static final long serialVersionUID = 6790020544744855697L;

	/* ライブ種別 */
	private String type;
	
	/* ライブID */
	private String pid;
	/* ライブ視聴数 */
	private String pv_c;
	/* アーカイブ数 */
	private String ttlrsm_c;
	/* アーカイブ有 */
	private String stryrsm_sq;
	/* PID*/
	private String dome_pid;
	/* PING*/
	private Integer dome_ping;

	/* ライブ開始日時 */
	private String start_time;
	/* 開始画像URL */
	private String start_img_url;
	/* ライブ終了日時 */
	private String end_time;
	/* 終了画像URL */
	private String end_img_url;
	/* 配信タイプ */
	private String target;
	/* ライブ対応ストリーム名 */
	private String stream;
	/* 透かし */
	private String watermark;
	/* ドーム用トークン */
	private String dome_token;
	
	/* PING */
	private Integer ping;
	
	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	/**
	 * @return the pid
	 */
	public String getPid() {
		return pid;
	}

	/**
	 * @param pid the pid to set
	 */
	public void setPid(String pid) {
		this.pid = pid;
	}

	/**
	 * @return the pv_c
	 */
	public String getPv_c() {
		return pv_c;
	}

	/**
	 * @param pv_c the pv_c to set
	 */
	public void setPv_c(String pv_c) {
		this.pv_c = pv_c;
	}

	/**
	 * @return the ttlrsm_c
	 */
	public String getTtlrsm_c() {
		return ttlrsm_c;
	}

	/**
	 * @param ttlrsm_c the ttlrsm_c to set
	 */
	public void setTtlrsm_c(String ttlrsm_c) {
		this.ttlrsm_c = ttlrsm_c;
	}

	/**
	 * @return the stryrsm_sq
	 */
	public String getStryrsm_sq() {
		return stryrsm_sq;
	}

	/**
	 * @param stryrsm_sq the stryrsm_sq to set
	 */
	public void setStryrsm_sq(String stryrsm_sq) {
		this.stryrsm_sq = stryrsm_sq;
	}

	/**
	 * @return the start_time
	 */
	public String getStart_time() {
		return start_time;
	}

	/**
	 * @param start_time the start_time to set
	 */
	public void setStart_time(String start_time) {
		this.start_time = start_time;
	}

	/**
	 * @return the start_img_url
	 */
	public String getStart_img_url() {
		return start_img_url;
	}

	/**
	 * @param start_img_url the start_img_url to set
	 */
	public void setStart_img_url(String start_img_url) {
		this.start_img_url = start_img_url;
	}

	/**
	 * @return the end_time
	 */
	public String getEnd_time() {
		return end_time;
	}

	/**
	 * @param end_time the end_time to set
	 */
	public void setEnd_time(String end_time) {
		this.end_time = end_time;
	}

	/**
	 * @return the end_img_url
	 */
	public String getEnd_img_url() {
		return end_img_url;
	}

	/**
	 * @param end_img_url the end_img_url to set
	 */
	public void setEnd_img_url(String end_img_url) {
		this.end_img_url = end_img_url;
	}

	/**
	 * @return the stream
	 */
	public String getStream() {
		return stream;
	}

	/**
	 * @param stream the stream to set
	 */
	public void setStream(String stream) {
		this.stream = stream;
	}

	/**
	 * @return the target
	 */
	public String getTarget() {
		return target;
	}

	/**
	 * @param target the target to set
	 */
	public void setTarget(String target) {
		this.target = target;
	}

	/**
	 * @return the watermark
	 */
	public String getWatermark() {
		return watermark;
	}

	/**
	 * @param watermark the watermark to set
	 */
	public void setWatermark(String watermark) {
		this.watermark = watermark;
	}

	/**
	 * @return the ping
	 */
	public Integer getPing() {
		return ping;
	}

	/**
	 * @param ping the ping to set
	 */
	public void setPing(Integer ping) {
		this.ping = ping;
	}

	/**
	 * @return the dome_ping
	 */
	public Integer getDome_ping() {
		return dome_ping;
	}

	/**
	 * @param dome_ping the dome_ping to set
	 */
	public void setDome_ping(Integer dome_ping) {
		this.dome_ping = dome_ping;
	}

	/**
	 * @return the dome_pid
	 */
	public String getDome_pid() {
		return dome_pid;
	}

	/**
	 * @param dome_pid the dome_pid to set
	 */
	public void setDome_pid(String dome_pid) {
		this.dome_pid = dome_pid;
	}

	/**
	 * @return the dome_token
	 */
	public String getDome_token() {
		return dome_token;
	}

	/**
	 * @param dome_token the dome_token to set
	 */
	public void setDome_token(String dome_token) {
		this.dome_token = dome_token;
	}

}
