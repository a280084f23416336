/*
 * Describes a GET call to the getMessageCardDetail endpoint for one message card ID, which stays
 * null until it is set.
 */
package com.brinoren.sfs.libapi.bean.request;

import com.brinoren.sfs.libapi.core.Property;

public class MessageCardDetailRequestBean extends BaseRequestBean {

    private static final long serialVersionUID = 3050252821995918702L;
    private Integer message_card_id;    //メッセージカードID

    @Override
    public String getRequestURI() {
        return String.format("%s://%s/%s/getMessageCardDetail", Property.getApiUrlScheme(), Property.getSfsApiDomain(),
                Property.getSfsApiVersion());
    }

    @Override
    public RequestMethod getRequestMethod() {
        return RequestMethod.HTTP_GET;
    }

    public Integer getMessage_card_id() {
        return message_card_id;
    }

    public void setMessage_card_id(Integer message_card_id) {
        this.message_card_id = message_card_id;
    }
}
