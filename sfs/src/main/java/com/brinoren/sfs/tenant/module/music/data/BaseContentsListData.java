package com.brinoren.sfs.tenant.module.music.data;

/**
 * Common type of the rows of the music contents lists (albums, downloads, my playlists), which
 * BaseMusicContentsListAdapter holds; the rows add their own fields.
 */
public class BaseContentsListData {
}
