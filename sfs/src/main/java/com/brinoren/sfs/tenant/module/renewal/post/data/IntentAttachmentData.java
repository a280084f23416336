/*
 * Serializable holder of one attachment's type, device image index, and collection image URL and
 * ID, defaulting to no attachment, index -1 and ID 0.
 */
package com.brinoren.sfs.tenant.module.renewal.post.data;

import java.io.Serializable;

public class IntentAttachmentData implements Serializable {

    private static final long serialVersionUID = 3000065072509952756L;

    public int type = PostAttachmentData.ATTACHMENT_NONE;
    //画像DBインデックス
    public int thumnailId = -1;

    //コレクションの画像URL
    public String image_url;

    //コレクションのコレクションID
    public int collection_id = 0;

    public IntentAttachmentData(){}
}
