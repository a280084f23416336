/*
 * Carries a latest-update response: data holds a DataAttr of six independent Long values with
 * matching getters and setters, each null when absent.
 */
package com.brinoren.sfs.libapi.bean.response;

public class LatestContentsUpdateResponseBean
		extends BaseResponseBean {
	private static final long serialVersionUID = -7872778116456156748L;

	private DataAttr data;

	public DataAttr getData() {
		return data;
	}

	public void setData(DataAttr data) {
		this.data = data;
	}

	public static class DataAttr{

		/**
		 * Long rather than Integer, so values past Integer.MAX_VALUE fit; compare them with
		 * equals, not ==, since these are boxed.
		 */
		private Long fct;

		private Long movie;

		private Long photo;

		private Long music;

		private Long live;

		private Long shortmail;

		/**
		 * Returns null if never set, and unboxing that null to long throws.
		 */
		public Long getFct() {
			return fct;
		}

		public void setFct(Long fct) {
			this.fct = fct;
		}

		public Long getMovie() {
			return movie;
		}

		public void setMovie(Long movie) {
			this.movie = movie;
		}

		public Long getPhoto() {
			return photo;
		}

		public void setPhoto(Long photo) {
			this.photo = photo;
		}

		public Long getMusic() {
			return music;
		}

		public void setMusic(Long music) {
			this.music = music;
		}

		public Long getLive() {
			return live;
		}

		public void setLive(Long live) {
			this.live = live;
		}

		public Long getShortmail() {
			return shortmail;
		}

		public void setShortmail(Long shortmail) {
			this.shortmail = shortmail;
		}

	}


}
