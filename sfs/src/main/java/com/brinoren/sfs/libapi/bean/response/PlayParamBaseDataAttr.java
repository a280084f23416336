/*
 * Groups the data parts of a playback response: a play parameter URL, subtitle info, thumbnail
 * URLs, a play log key and rendition names. Each part is its own nested class one level down,
 * except Subtitle, which holds a Dfxp, which in turn holds a Langlist array. Every class in this
 * tree implements Serializable and declares serialVersionUID 1L, so the whole object can be
 * written with Java serialization.
 */
package com.brinoren.sfs.libapi.bean.response;

import java.io.Serializable;

/**
 * 再生パラメータ (V2) の data 共通部: 再生パラメータ、字幕、サムネイル、再生ログ、画質情報.
 */
public class PlayParamBaseDataAttr implements Serializable {

	private static final long serialVersionUID = 1L;

	private Playparam playparam;
	private Subtitle subtitle;
	private Thumbnailset thumbnailset;
	private Playlog playlog;
	/**
	 * Order is kept as set; nothing here sorts or deduplicates the entries.
	 */
	private Renditioninfo[] renditioninfo;

	public Playparam getPlayparam() {
		return playparam;
	}

	public void setPlayparam(Playparam playparam) {
		this.playparam = playparam;
	}

	public Subtitle getSubtitle() {
		return subtitle;
	}

	public void setSubtitle(Subtitle subtitle) {
		this.subtitle = subtitle;
	}

	public Thumbnailset getThumbnailset() {
		return thumbnailset;
	}

	public void setThumbnailset(Thumbnailset thumbnailset) {
		this.thumbnailset = thumbnailset;
	}

	public Playlog getPlaylog() {
		return playlog;
	}

	public void setPlaylog(Playlog playlog) {
		this.playlog = playlog;
	}

	public Renditioninfo[] getRenditioninfo() {
		return renditioninfo;
	}

	public void setRenditioninfo(Renditioninfo[] renditioninfo) {
		this.renditioninfo = renditioninfo;
	}

	/**
	 * Any field added to these nested classes must itself be Serializable, or writing the
	 * enclosing object throws NotSerializableException.
	 */
	public static class Playparam implements Serializable {
		private static final long serialVersionUID = 1L;

		private String url;

		public String getUrl() {
			return url;
		}

		public void setUrl(String url) {
			this.url = url;
		}
	}

	public static class Playlog implements Serializable {
		private static final long serialVersionUID = 1L;

		private String key;

		public String getKey() {
			return key;
		}

		public void setKey(String key) {
			this.key = key;
		}
	}

	public static class Thumbnailset implements Serializable {
		private static final long serialVersionUID = 1L;

		/**
		 * Holds only the small thumbnail set, as an array of strings.
		 */
		private String[] small;

		public String[] getSmall() {
			return small;
		}

		public void setSmall(String[] small) {
			this.small = small;
		}
	}

	public static class Renditioninfo implements Serializable {
		private static final long serialVersionUID = 1L;

		private String name;

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}
	}

	/**
	 * Languages are reached through two levels: getDfxp().getLanglist() gives the language
	 * entries, and getDfxp().getUrl() gives the single URL of the Dfxp entry.
	 */
	public static class Subtitle implements Serializable {
		private static final long serialVersionUID = 1L;

		public static class Dfxp implements Serializable {
			private static final long serialVersionUID = 1L;

			public static class Langlist implements Serializable {
				private static final long serialVersionUID = 1L;

				private String langid;

				private String label;

				public String getLangid() {
					return langid;
				}

				public void setLangid(String langid) {
					this.langid = langid;
				}

				public String getLabel() {
					return label;
				}

				public void setLabel(String label) {
					this.label = label;
				}
			}
			private String url;

			/**
			 * Null when unset; each Langlist pairs a langid with a label.
			 */
			private Langlist[] langlist;

			public String getUrl() {
				return url;
			}

			public void setUrl(String url) {
				this.url = url;
			}

			public Langlist[] getLanglist() {
				return langlist;
			}

			public void setLanglist(Langlist[] langlist) {
				this.langlist = langlist;
			}

		}

		private Dfxp dfxp;

		public Dfxp getDfxp() {
			return dfxp;
		}

		public void setDfxp(Dfxp dfxp) {
			this.dfxp = dfxp;
		}
	}
}
