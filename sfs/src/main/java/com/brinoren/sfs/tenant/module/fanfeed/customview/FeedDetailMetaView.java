/*
 * Shows a feed post's sender nickname, relative post date and icon, and opens the sender's profile
 * on tap. setInfo fills the views and stores the post's membership id, feed type and owner, while
 * setUserMembershipId supplies the viewer's id. onClick compares these to choose between doing
 * nothing, starting FanfeedOtherProfileActivity and showing a toast. Outside the layout editor,
 * the context must be a ModuleBaseActivity whose application is a TenantApplication, because the
 * constructors cast to both to get the Volley request queue used for icon loading.
 */
package com.brinoren.sfs.tenant.module.fanfeed.customview;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.common.ui.customview.NoImageCache;
import com.brinoren.sfs.tenant.module.base.activity.ModuleBaseActivity;
import com.brinoren.sfs.tenant.module.fanfeed.activity.FanfeedOtherProfileActivity;
import com.brinoren.sfs.tenant.module.fanfeed.data.FeedType;
import com.brinoren.sfs.tenant.module.fanfeed.helper.DateHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Date;

import timber.log.Timber;

/**
 * Customized Component to show meta information of a Feed
 * (nickname, posted date and user icon)
 */
public class FeedDetailMetaView extends LinearLayout implements View.OnClickListener {

    /** ルームユーザがアカウント退会している場合のオーナー種別 */
    private static final int OWNER_TYPE_WITHDRAWAL = 2;

    private Context		context;
    private RequestQueue requestQueue;
    private ImageLoader imageLoader;
    private ImageLoader.ImageCache imageCache = new NoImageCache() ;

    /**
     * The viewer's id, which is 0 until setUserMembershipId is called.
     */
    private int userMembershipId;
    /**
     * The post sender's id, where 0 means the sender no longer exists.
     */
    private int articleMembershipId;
    private int feedType;
    private int articleOwner;

    private TextView nicknameTextView;
    private TextView metaDateTextView;
    private CircleImageView userIconImageView;

    /**
     * Constructor for interactive view edit.
     *
     * @param context The current context.
     */
    public FeedDetailMetaView(Context context) {
        super(context);
        this.context = context;

        // Throws ClassCastException if context is not a ModuleBaseActivity or its application is
        // not a TenantApplication.
        requestQueue = ((TenantApplication)((ModuleBaseActivity)context).getApplication()).getRequestQueue();
        imageLoader = new ImageLoader( requestQueue, imageCache);

        init();
    }

    /**
     * Constructor for display in xml.
     *
     * @param context The current context.
     * @param attrs The attributes.
     */
    public FeedDetailMetaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        // In the layout editor there is no such activity, so the casts are skipped and imageLoader
        // stays null.
        if ( isInEditMode() )
        {
            init();
        }else{
            requestQueue = ((TenantApplication) ((ModuleBaseActivity) context).getApplication()).getRequestQueue();
            imageLoader = new ImageLoader(requestQueue, imageCache);
            init();
        }
    }

    public FeedDetailMetaView(Context context, AttributeSet attrs,int defStyle) {
        super(context,attrs,defStyle);

        this.context = context;

        requestQueue = ((TenantApplication)((ModuleBaseActivity)context).getApplication()).getRequestQueue();
        imageLoader = new ImageLoader( requestQueue, imageCache);

        init();
    }

    LayoutInflater inflater;
    /**
     * Initialize meta view.
     */
    private void init() {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot true puts the layout's views inside this LinearLayout, so the findViewById
        // calls below find them.
        inflater.inflate(R.layout.view_module_fanfeed_detail_meta, this, true);
        nicknameTextView = (TextView) findViewById(R.id.fanfeed_detail_meta_nickname);
        metaDateTextView = (TextView) findViewById(R.id.fanfeed_detail_meta_date);
        userIconImageView = (CircleImageView) findViewById(R.id.fanfeed_detail_meta_user_icon);
    }

    /**
     * Set meta information for main display.
     *
     * @param nickname             The name of the feed sender.
     * @param postDate             The date on which the feed was sent.
     * @param currentDate          Actual current date
     * @param pictureUrl           The URL of the icon of the feed sender.
     */
    public void setInfo(String nickname, Date postDate, Date currentDate, String pictureUrl ,int articleMembershipId , int feedType,int articleOwner , boolean isAdmin) {
        Timber.d("setInfo: nickname=%s", nickname);

        nicknameTextView.setText(nickname);
        // The relative date text is computed against the caller-supplied currentDate rather than
        // the clock.
        metaDateTextView.setText(DateHelper.prettifyDate(currentDate, postDate, DateHelper.createPrettifyStrings(context)));
        // onClick acts only when this view's own id is fanfeed_detail_meta_layout.
        this.setOnClickListener( this ) ;

        // With a null or empty URL, the icon is left as it was.
        if ( pictureUrl != null && pictureUrl.isEmpty() == false ) {
            //画像のロード
            userIconImageView.setImageUrl(pictureUrl, imageLoader );
        }

        this.articleMembershipId = articleMembershipId ;
        this.feedType = feedType ;
        this.articleOwner = articleOwner ;

        //管理者メッセージかどうかで表示制御
        if( isAdmin )
        {
            nicknameTextView.setVisibility(View.GONE);
            userIconImageView.setVisibility(View.GONE);
        }

    }

    public void setUserMembershipId( int userMembershipId) {
        this.userMembershipId = userMembershipId ;
    }

    public int getUserMembershipId() {
        return userMembershipId ;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * クリックイベント
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fanfeed_detail_meta_layout:
                //公式フィードの場合はなにもしない
                if( this.feedType == FeedType.OFFICIAL.ordinal() )
                {
                    break;
                }

                //自分から自分はなにもしない
                if( this.userMembershipId ==  this.articleMembershipId )
                {
                    break;
                }

                //ユーザの存在可否調査
                if( this.articleMembershipId != 0 )
                {
                    //対象ユーザへ
                    Intent intent = FanfeedOtherProfileActivity.createIntent(context,articleMembershipId );
                    context.startActivity( intent ) ;
                }else{
                    //ユーザが存在しない場合のトースト
                    Toast.makeText(context
                            , context.getResources().getString(R.string.mypage_activity_article_deleted)
                            , Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

}
