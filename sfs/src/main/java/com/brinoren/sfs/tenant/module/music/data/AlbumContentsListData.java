/*
 * Adds no members to BaseContentsListData, only a separate type name.
 */
package com.brinoren.sfs.tenant.module.music.data;

public class AlbumContentsListData extends BaseContentsListData
{

}
