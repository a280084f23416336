package com.brinoren.sfs.tenant.module.live.bean.response;

public class HdsLiveResponseBean extends BaseResponseBean {
	private static final long serialVersionUID = 4115609703679918823L;
	
	private String hls;
	private String hds;

	/**
	 * @return the hls
	 */
	public String getHls() {
		return hls;
	}

	/**
	 * @param hls the hls to set
	 */
	public void setHls(String hls) {
		this.hls = hls;
	}

	/**
	 * @return the hds
	 */
	public String getHds() {
		return hds;
	}

	/**
	 * @param hds the hds to set
	 */
	public void setHds(String hds) {
		this.hds = hds;
	}

}
