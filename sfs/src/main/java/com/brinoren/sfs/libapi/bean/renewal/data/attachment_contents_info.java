/*
 * Holds one attached content item from JSON and classifies it into a display type.
 * getAttachmentContentsDataType reads only attachment_type, playlist_id, custom_album_id,
 * contents_kind, contents_id and start_position; the other fields are plain data, and setters
 * change the result only through those six.
 */
package com.brinoren.sfs.libapi.bean.renewal.data;

import java.io.Serializable;

/**
 * JSON の attachment_contents_info.
 */
public class attachment_contents_info implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Value 5 overrides every other field in the classification.
	 */
	private Integer attachment_type;
	private Integer composed_contents_id;
	private String composed_title;
	private Integer contents_id;
	private Integer contents_kind;
	private Integer custom_album_id;
	/**
	 * Integer like the others; nothing here states its unit or ties it to start_position.
	 */
	private Integer duration;
	private Integer movie_height;
	private String movie_id;
	/**
	 * Stored as given; no URL parsing or checking happens in this bean.
	 */
	private String movie_url;
	private Integer movie_width;
	private String nickname;
	private Integer playable_flag;
	/**
	 * Checked before custom_album_id, so an item with both ids classifies as 12.
	 */
	private Integer playlist_id;
	private String replay_metadata1;
	private String replay_metadata2;
	private String replay_metadata3;
	private String replay_url;
	private Integer start_position;
	private String title;

	public Integer getAttachment_type() {
		return attachment_type;
	}

	public void setAttachment_type(Integer attachment_type) {
		this.attachment_type = attachment_type;
	}

	public Integer getComposed_contents_id() {
		return composed_contents_id;
	}

	public void setComposed_contents_id(Integer composed_contents_id) {
		this.composed_contents_id = composed_contents_id;
	}

	public String getComposed_title() {
		return composed_title;
	}

	public void setComposed_title(String composed_title) {
		this.composed_title = composed_title;
	}

	public Integer getContents_id() {
		return contents_id;
	}

	public void setContents_id(Integer contents_id) {
		this.contents_id = contents_id;
	}

	public Integer getContents_kind() {
		return contents_kind;
	}

	public void setContents_kind(Integer contents_kind) {
		this.contents_kind = contents_kind;
	}

	public Integer getCustom_album_id() {
		return custom_album_id;
	}

	public void setCustom_album_id(Integer custom_album_id) {
		this.custom_album_id = custom_album_id;
	}

	public Integer getDuration() {
		return duration;
	}

	public void setDuration(Integer duration) {
		this.duration = duration;
	}

	public Integer getMovie_height() {
		return movie_height;
	}

	public void setMovie_height(Integer movie_height) {
		this.movie_height = movie_height;
	}

	public String getMovie_id() {
		return movie_id;
	}

	public void setMovie_id(String movie_id) {
		this.movie_id = movie_id;
	}

	public String getMovie_url() {
		return movie_url;
	}

	public void setMovie_url(String movie_url) {
		this.movie_url = movie_url;
	}

	public Integer getMovie_width() {
		return movie_width;
	}

	public void setMovie_width(Integer movie_width) {
		this.movie_width = movie_width;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public Integer getPlayable_flag() {
		return playable_flag;
	}

	public void setPlayable_flag(Integer playable_flag) {
		this.playable_flag = playable_flag;
	}

	public Integer getPlaylist_id() {
		return playlist_id;
	}

	public void setPlaylist_id(Integer playlist_id) {
		this.playlist_id = playlist_id;
	}

	public String getReplay_metadata1() {
		return replay_metadata1;
	}

	public void setReplay_metadata1(String replay_metadata1) {
		this.replay_metadata1 = replay_metadata1;
	}

	public String getReplay_metadata2() {
		return replay_metadata2;
	}

	public void setReplay_metadata2(String replay_metadata2) {
		this.replay_metadata2 = replay_metadata2;
	}

	public String getReplay_metadata3() {
		return replay_metadata3;
	}

	public void setReplay_metadata3(String replay_metadata3) {
		this.replay_metadata3 = replay_metadata3;
	}

	public String getReplay_url() {
		return replay_url;
	}

	public void setReplay_url(String replay_url) {
		this.replay_url = replay_url;
	}

	public Integer getStart_position() {
		return start_position;
	}

	public void setStart_position(Integer start_position) {
		this.start_position = start_position;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
	/**
	 * 添付コンテンツの表示種別.
	 * 1:画像のみ 2:動画(作品) 3:動画(話) 4:動画(シーン) 5:音楽(アルバム) 6:音楽(曲) 7:写真(アルバム) 8:写真
	 * 9:書籍(シリーズ) 10:書籍(巻) 11:書籍(ページ) 12:プレイリスト 13:カスタムアルバム 15:ユーザー動画
	 * (contents_kind 1:動画 2:音楽 3:写真 5:書籍、contents_id が無ければ作品単位、start_position があれば位置指定)
	 */
	public int getAttachmentContentsDataType() {
		// Order matters: attachment_type 5 beats a playlist, a playlist beats a custom album, and
		// only then does contents_kind decide.
		if (attachment_type != null && attachment_type == 5) return 15;
		if (playlist_id != null) return 12;
		if (custom_album_id != null) return 13;
		// A null kind, like any kind not in the switch, falls back to 1.
		if (contents_kind == null) return 1;
		// Null checks only, so a contents_id of 0 still counts as an item.
		boolean item = contents_id != null;
		boolean position = start_position != null;
		switch (contents_kind) {
			// Kind 1 with contents_id 7 and start_position 30 gives 4; without start_position it
			// gives 3; without contents_id it gives 2 even when start_position is set.
			case 1: return !item ? 2 : position ? 4 : 3;
			case 2: return item ? 6 : 5;
			// Kinds 2 and 3 ignore start_position entirely.
			case 3: return item ? 8 : 7;
			// Kind 5 follows the same three-way split as kind 1, giving 9, 11 or 10.
			case 5: return !item ? 9 : position ? 11 : 10;
			// Kind 4, for example, returns 1, the same as an item with no kind.
			default: return 1;
		}
	}


	/**
	 * Kept apart from the fields the classification reads, so it never changes the display type.
	 */
	private Integer thumbnail_kind;

	private String thumbnail;

	public Integer getThumbnail_kind() {
		return thumbnail_kind;
	}

	public void setThumbnail_kind(Integer thumbnail_kind) {
		this.thumbnail_kind = thumbnail_kind;
	}

	public String getThumbnail() {
		return thumbnail;
	}

	public void setThumbnail(String thumbnail) {
		this.thumbnail = thumbnail;
	}
}
