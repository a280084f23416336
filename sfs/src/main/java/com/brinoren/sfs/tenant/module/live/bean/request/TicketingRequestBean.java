package com.brinoren.sfs.tenant.module.live.bean.request;

import java.net.URI;

/**
 * チケット発券REST-APIにアクセスするためのオブジェクト
 */
public class TicketingRequestBean extends BaseRequestBean {
	
	private static final long serialVersionUID = 5353142907724402026L;
	/** ユーザーIDを指定する */
	private String userid;
	/** チャンネル・プログラムIDを指定する */
	private String pid;
	/** チャンネル・プログラムのチケットを指定する */
	private String ticket;
	
	/**
	 * @param userid the userid to set
	 */
	public void setUserid(String userid) {
		this.userid = userid;
	}

	/**
	 * @param pid the pid to set
	 */
	public void setPid(String pid) {
		this.pid = pid;
	}

	/**
	 * @param ticket the ticket to set
	 */
	public void setTicket(String ticket) {
		this.ticket = ticket;
	}

	@Override
	public URI getRequestURI() {
		String REQUEST_URI_FORMAT = DOMEAPI_HOST + "ticketing/token/%s/%s/%s/%s";
		final String requestUri = String.format(REQUEST_URI_FORMAT, this.userid, this.pid, this.ticket, FORMAT);
		return URI.create(requestUri);
	}

}
