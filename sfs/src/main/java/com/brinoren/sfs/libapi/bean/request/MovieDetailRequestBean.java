/*
 * Describes a GET call to the getMovieDetail endpoint for one content ID. The boxed ID is null
 * until its setter runs.
 */
package com.brinoren.sfs.libapi.bean.request;

import com.brinoren.sfs.libapi.core.Property;

public class MovieDetailRequestBean extends BaseRequestBean {

    private static final long serialVersionUID = 7934310738730680917L;
    private Integer contents_id;        //コンテンツID

    @Override
    public String getRequestURI() {
        return String.format("%s://%s/%s/getMovieDetail", Property.getApiUrlScheme(), Property.getSfsApiDomain(),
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
}
