/*
 * Mirrors a nested music metadata document: a head carrying an update date, and a data branch
 * leading through music to contents and album records. The inner classes are non-static, so each
 * instance needs an enclosing MusicMetaBean, as in meta.new MusicMetaHeadBean(). Contents hold
 * thumbnail and music file names plus a content id, while the album holds only its content id.
 */
package com.brinoren.sfs.tenant.module.base.bean;

public class MusicMetaBean {

	private MusicMetaDataBean data;
	private MusicMetaHeadBean head;

	public void setHead(MusicMetaHeadBean head) {
		this.head = head;
	}

	public MusicMetaHeadBean getHead() {
		return head;
	}

	public void setData(MusicMetaDataBean data) {
		this.data = data;
	}

	public MusicMetaDataBean getData() {
		return data;
	}

	public class MusicMetaDataBean {

		private MusicMetaDataMusicDataBean music;

		public void setMusic(MusicMetaDataMusicDataBean music) {
			this.music = music;
		}

		public MusicMetaDataMusicDataBean getMusic() {
			return music;
		}

	}

	/**
	 * Groups the track's contents record with its album record; either stays null until its setter
	 * runs.
	 */
	public class MusicMetaDataMusicDataBean {

		private MusicMetaDataContentsBean contents;
		private MusicMetaDataAlbumBean album;

		public void setContents(MusicMetaDataContentsBean contents) {
			this.contents = contents;
		}

		public MusicMetaDataContentsBean getContents() {
			return contents;
		}

		public void setAlbum(MusicMetaDataAlbumBean album) {
			this.album = album;
		}

		public MusicMetaDataAlbumBean getAlbum() {
			return album;
		}

	}

	public class MusicMetaDataContentsBean {

		private String thumbnailBigFileName;
		private String thumbnailSmallFileName;
		private String music_filename;
		/**
		 * Boxed Integer, so an absent id stays null rather than becoming 0; unboxing a null into
		 * an int throws NullPointerException.
		 */
		private Integer contents_id;

		public void setThumbnailBigFileName(String thumbnailBigFileName) {
			this.thumbnailBigFileName = thumbnailBigFileName;
		}

		public String getThumbnailBigFileName() {
			return thumbnailBigFileName;
		}

		public void setThumbnailSmallFileName(String thumbnailSmallFileName) {
			this.thumbnailSmallFileName = thumbnailSmallFileName;
		}

		public String getThumbnailSmallFileName() {
			return thumbnailSmallFileName;
		}

		public void setMusic_filename(String music_filename) {
			this.music_filename = music_filename;
		}

		public String getMusic_filename() {
			return music_filename;
		}

		public void setContents_id(Integer contents_id) {
			this.contents_id = contents_id;
		}

		public Integer getContents_id() {
			return contents_id;
		}

	}

	public class MusicMetaDataAlbumBean {

		/**
		 * Also a boxed Integer, with the same null handling as the contents id.
		 */
		private Integer contents_id;

		public void setContents_id(Integer contents_id) {
			this.contents_id = contents_id;
		}

		public Integer getContents_id() {
			return contents_id;
		}

	}

	/**
	 * Head record; updateDate is held as a string, with no date parsing done here.
	 */
	public class MusicMetaHeadBean {

		private String updateDate;

		public void setUpdateDate(String updateDate) {
			this.updateDate = updateDate;
		}

		public String getUpdateDate() {
			return updateDate;
		}

	}

}
