/*
 * Describes a GET call to the getPhotoAlbumDetail endpoint with three separate IDs: a content ID,
 * a photo content ID and an album content ID. Each stays null until set. Nothing here requires any
 * one of them or checks them against each other.
 */
package com.brinoren.sfs.libapi.bean.request;

import com.brinoren.sfs.libapi.core.Property;

public class PhotoAlbumDetailRequestBean extends BaseRequestBean {
    private static final long serialVersionUID = 3090558234727999618L;

    private Integer contents_id; // コンテンツID

    /**
     * This ID is separate from the general content ID above, and both may be set at once.
     */
    private Integer photo_contents_id;

    private Integer album_contents_id;
    
    @Override
    public String getRequestURI() {
        return String.format("%s://%s/%s/getPhotoAlbumDetail", Property.getApiUrlScheme(), Property.getSfsApiDomain(),
                Property.getSfsApiVersion());
    }

    @Override
    public RequestMethod getRequestMethod() {
        return RequestMethod.HTTP_GET;
    }

    public Integer getContents_id() {
        return contents_id;
    }

    public void setContents_id(Integer contents_id) {
        this.contents_id = contents_id;
    }

    public Integer getPhoto_contents_id() {
        return photo_contents_id;
    }

    public void setPhoto_contents_id(Integer photo_contents_id) {
        this.photo_contents_id = photo_contents_id;
    }

    public Integer getAlbum_contents_id() {
        return album_contents_id;
    }

    public void setAlbum_contents_id(Integer album_contents_id) {
        this.album_contents_id = album_contents_id;
    }

}
