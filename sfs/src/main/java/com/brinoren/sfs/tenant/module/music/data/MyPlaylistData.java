/*
 * Subclasses BaseContentsListData without adding or overriding any member.
 */
package com.brinoren.sfs.tenant.module.music.data;

public class MyPlaylistData extends BaseContentsListData {
}
