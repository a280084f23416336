/*
 * Describes a GET call to the getMusicAlbumDetail endpoint with three separate IDs: a track
 * content ID, an album content ID and a composed content ID. Each is stored and returned as given,
 * and is null when unset. Nothing here requires any one of them or checks them against each other.
 */
package com.brinoren.sfs.libapi.bean.request;

import com.brinoren.sfs.libapi.core.Property;

public class MusicAlbumDetailRequestBean extends BaseRequestBean {

    private static final long serialVersionUID = -2697803751868996420L;

    private Integer track_contents_id;
    private Integer album_contents_id;
    private Integer composed_contents_id;

    @Override
    public String getRequestURI() {
        return String.format("%s://%s/%s/getMusicAlbumDetail", Property.getApiUrlScheme(), Property.getSfsApiDomain(),
                Property.getSfsApiVersion());
    }

    @Override
    public RequestMethod getRequestMethod() {
        return RequestMethod.HTTP_GET;
    }

    public Integer getTrack_contents_id() {
        return track_contents_id;
    }

    public void setTrack_contents_id(Integer track_contents_id) {
        this.track_contents_id = track_contents_id;
    }

    public Integer getAlbum_contents_id() {
        return album_contents_id;
    }

    public void setAlbum_contents_id(Integer album_contents_id) {
        this.album_contents_id = album_contents_id;
    }

    public Integer getComposed_contents_id() {
        return composed_contents_id;
    }

    public void setComposed_contents_id(Integer composed_contents_id) {
        this.composed_contents_id = composed_contents_id;
    }

    /**
     * Exposes the private serialization constant through a static accessor.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }
    
}
