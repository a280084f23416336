/*
 * Holds a contents-list reply whose data part groups seven typed arrays, one per kind of item, and
 * each array is set and read on its own.
 */
package com.brinoren.sfs.libapi.bean.response.renewal;

import com.brinoren.sfs.libapi.bean.renewal.data.book_info;
import com.brinoren.sfs.libapi.bean.renewal.data.event;
import com.brinoren.sfs.libapi.bean.renewal.data.live;
import com.brinoren.sfs.libapi.bean.renewal.data.movie_info;
import com.brinoren.sfs.libapi.bean.renewal.data.music_info;
import com.brinoren.sfs.libapi.bean.renewal.data.news_info;
import com.brinoren.sfs.libapi.bean.renewal.data.special_info;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;

public class ContentsListResponseBean extends BaseResponseBean {
	private static final long serialVersionUID = -6532750254043401709L;
	/**
	 * Stays null until setData is called, so a caller of getData must handle null before reaching
	 * any of the lists.
	 */
	private DataAttr data;

	public DataAttr getData() {
		return data;
	}

	public void setData(DataAttr data) {
		this.data = data;
	}

	/**
	 * The seven arrays are independent fields with no link between them; any one may be null when
	 * never set, which is not the same as an empty array of length 0.
	 */
	public static class DataAttr {
		private special_info[] special_info_list;
		private news_info[] news_info_list;
		private movie_info[] movie_info_list;
		private live[] live_list;
		private music_info[] music_info_list;
		private book_info[] book_info_list;
		private event[] event_list;

		/**
		 * Each getter returns the stored array itself, not a copy, so changing an element through
		 * the result changes this bean.
		 */
		public special_info[] getSpecial_info_list() {
			return special_info_list;
		}

		public void setSpecial_info_list(special_info[] special_info_list) {
			this.special_info_list = special_info_list;
		}

		public news_info[] getNews_info_list() {
			return news_info_list;
		}

		public void setNews_info_list(news_info[] news_info_list) {
			this.news_info_list = news_info_list;
		}

		public movie_info[] getMovie_info_list() {
			return movie_info_list;
		}

		public void setMovie_info_list(movie_info[] movie_info_list) {
			this.movie_info_list = movie_info_list;
		}

		public live[] getLive_list() {
			return live_list;
		}

		public void setLive_list(live[] live_list) {
			this.live_list = live_list;
		}

		public music_info[] getMusic_info_list() {
			return music_info_list;
		}

		public void setMusic_info_list(music_info[] music_info_list) {
			this.music_info_list = music_info_list;
		}

		public book_info[] getBook_info_list() {
			return book_info_list;
		}

		public void setBook_info_list(book_info[] book_info_list) {
			this.book_info_list = book_info_list;
		}

		/**
		 * A later setEvent_list call replaces the whole array rather than merging into it, and the
		 * same holds for the six other setters.
		 */
		public event[] getEvent_list() {
			return event_list;
		}

		public void setEvent_list(event[] event_list) {
			this.event_list = event_list;
		}
	}
}
