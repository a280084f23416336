/*
 * Describes one post attachment slot: its kind as one of the type constants, the data that kind
 * needs, and the views that show it. The first constructor fills only data fields and the second
 * only binds views, so an object from the first has null view fields. resetData clears both the
 * data and the views, so it needs an object built by the view constructor.
 */
package com.brinoren.sfs.tenant.module.renewal.post.data;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.brinoren.sfs.libapi.bean.request.BaseMultipartRequestBean;
import com.brinoren.sfs.tenant.common.ui.customview.renewal.CustomRadiusNetworkImageView;

public class PostAttachmentData {

    /**
     * Values for the type field; 0 marks an empty slot.
     */
    public static final int ATTACHMENT_NONE                = 0;

    //写真（ローカルから・カメラから）
    public static final int ATTACHMENT_PHOTO               = 1;

    //検索からの画像（マイコレ・コレクション）
    public static final int ATTACHMENT_COLLECTION          = 2;

    //アップロード画像追加後
    public static final int ATTACHMENT_PHOTO_ADDED         = 3;

    //動画撮影時・選択時
    public static final int ATTACHMENT_USER_VIDEO           = 4;

    //動画撮影後・選択後
    public static final int ATTACHMENT_USER_VIDEO_ADDED     = 5;

    public int type = ATTACHMENT_NONE;

    //画像DBインデックス
    public int thumnailId = -1;

    //写真
    public Uri uri = null;
    public Bitmap photoBmp = null;

    //動画情報
    public String movie_url = null;
    public int movie_width = -1;
    public int movie_height = -1;
    public long movie_index = -1;
    public String movie_path = "";
    public long movie_time = -1;
    public boolean movie_no_update_flag = false;


    //コレクションの画像URL
    public String image_url = null;

    //コレクションのコレクションID
    public int collection_id = 0;

    //アップ画像バイトデータ
    public BaseMultipartRequestBean.MultipartByte multipartByte;

    //layout
    public View itemView;
    public ImageView attImageView;
    public CustomRadiusNetworkImageView attNetworkImageView;
    public ImageView attDeleteIcon;

    public PostAttachmentData(int thumnailId,int type,Uri uri,Bitmap photoBmp,BaseMultipartRequestBean.MultipartByte multipartByte,String image_url,int collection_id){
        this.thumnailId = thumnailId;
        this.type = type;
        this.uri = uri;
        this.photoBmp = photoBmp;
        this.multipartByte = multipartByte;
        this.image_url = image_url;
        this.collection_id = collection_id;
    }

    /**
     * Looks up the image, network image and delete icon by the given IDs inside rootView, and
     * passes radius as both radius arguments to the network image.
     */
    public PostAttachmentData(View rootView,int imageId,int networkImageId,int iconId,int radius){
        itemView = rootView;
        attImageView = (ImageView)rootView.findViewById(imageId);
        attNetworkImageView = (CustomRadiusNetworkImageView)rootView.findViewById(networkImageId);

        attNetworkImageView.setRadiusIconParams(false,radius,radius);

        attDeleteIcon = (ImageView)rootView.findViewById(iconId);
    }

    /**
     * Returns the slot to empty: data fields go back to their defaults, both images are cleared
     * and the delete icon leaves the layout, while the movie_ fields keep their values.
     */
    public void resetData(){
        type = ATTACHMENT_NONE;
        thumnailId = -1;

        uri = null;
        photoBmp = null;
        multipartByte = null;
        image_url = null;
        collection_id = 0;

        //初期化
        attImageView.setImageBitmap(null);
        //ネットワーク画像
        attNetworkImageView.setImageUrl(null,null);

        attDeleteIcon.setVisibility(View.GONE);
    }
}
