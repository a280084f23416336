/*
 * Describes a GET call to the getMusicPlaylistDetail endpoint for a single playlist ID, which
 * stays null until it is set.
 */
package com.brinoren.sfs.libapi.bean.request;

import com.brinoren.sfs.libapi.core.Property;

public class MusicPlaylistDetailRequestBean extends BaseRequestBean {

    private static final long serialVersionUID = 9171469332148356781L;

    private Integer playlist_id;

    @Override
    public String getRequestURI() {
        return String.format("%s://%s/%s/getMusicPlaylistDetail", Property.getApiUrlScheme(), Property.getSfsApiDomain(),
                Property.getSfsApiVersion());
    }

    @Override
    public RequestMethod getRequestMethod() {
        return RequestMethod.HTTP_GET;
    }

    public Integer getPlaylist_id() {
        return playlist_id;
    }

    public void setPlaylist_id(Integer playlist_id) {
        this.playlist_id = playlist_id;
    }

    /**
     * Returns the private serialization constant through a static accessor.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }
    
}
