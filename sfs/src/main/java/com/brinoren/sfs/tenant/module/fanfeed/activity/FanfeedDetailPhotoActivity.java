/*
 * Reuses the official detail screen for photo feeds, with its own title layout, link text hidden
 * and an options menu supplied by the attachment. The parent's setViewPager and view fields are
 * private, so this class keeps its own copies. super.setupCustomTitleView builds the pager once
 * with the parent's fields, then this class builds it again with its own. Later click listeners
 * replace earlier ones, and dynamic dispatch sends the pager's callbacks to this class's
 * onPageSelected, which reads this class's page and urls.
 */
package com.brinoren.sfs.tenant.module.fanfeed.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.module.fanfeed.adapter.FanfeedDetailPagerAdapter;
import com.brinoren.sfs.tenant.module.fanfeed.data.FeedType;
import com.brinoren.sfs.tenant.module.fanfeed.model.FanfeedDetailModel;
import com.brinoren.sfs.tenant.module.fanfeed.model.ThumbnailsInfoModel;
import com.brinoren.sfs.tenant.module.fanfeed.widget.loopnetworkimageviewpager.LoopNetworkImageViewPager;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/********************************************************************************
 *
 * Activity : Panel > 詳細
 *
 *******************************************************************************/


public class FanfeedDetailPhotoActivity
	extends FanfeedDetailOfficialActivity
	implements LoopNetworkImageViewPager.OnPageChangeListener
{
    /**
     * Key under which createIntent stores the model. Unlike the parent's createIntent, this one
     * does not use the attachment's intent builder.
     */
    private static final String PARAM_FANFEED_DETAIL_MODEL         = "fanfeed_detail_model";
    
	// ---------- Activity Intent ----------
	/**
	 * Intent作成
	 * @param context
	 * @param fanfeedDetailModel
	 */
	public static Intent createIntent(	final Context               context,
										final FanfeedDetailModel    fanfeedDetailModel )
	{
		final Intent intent = new Intent( context, FanfeedDetailPhotoActivity.class );
		intent.putExtra( PARAM_FANFEED_DETAIL_MODEL, fanfeedDetailModel );
		return intent;
	}

	// ---------- サムネiVie画面 ----------
	private LoopNetworkImageViewPager				viewPager;
	private TextView								page;
	private ImageView								nextBtn;
	private ImageView								prevBtn;
	private ImageView								closeBtn;
	private Button									detailButton;
	private RelativeLayout							overlay;

	/**
	 * A separate list from the parent's urls field of the same name; only this class's methods
	 * read this one.
	 */
	List<String> urls;

	// ---------- ライフサイクル ----------
	
	@Override
	protected void onCreate( final Bundle savedInstanceState )
	{
		Timber.d( "onCreate: %s", savedInstanceState );
		
		// All setup, including the attachment and the billing module, happens in the parent's
		// onCreate.
		super.onCreate( savedInstanceState );
	}
	
	// ---------- インターフェース ----------
	// ---------- 表示のカスタマイズ ----------
	@Override
	public void setupCustomTitleView( final ViewGroup customTitleView, final FanfeedDetailModel fanfeedDetailModel )
	{
		// Runs the parent's title setup first, which also builds the pager through the parent's
		// private setViewPager and fields.
		super.setupCustomTitleView(customTitleView, fanfeedDetailModel);

		// For photo feeds the button is shown whatever publishEndFlg says. This can override the
		// hiding done in setupCustomDisplayView if that ran earlier.
		if ( FeedType.USER_PHOTO.equals( fanfeedDetailModel.feedType() ) )
		{
			Button detailButton = (Button)this.findViewById( commonAttachment.getDetailButtonId() );
			
			if( detailButton != null )
			{
				detailButton.setOnClickListener( this );
				detailButton.setVisibility( View.VISIBLE );
			}
		}
		
		// Builds the pager a second time with this class's fields; the click listeners set here
		// replace the parent's on the same views.
		setViewPager(fanfeedDetailModel);
	}
	
	private void setViewPager(FanfeedDetailModel fanfeedDetailModel) 
	{
		urls = new ArrayList<String>();

		List<ThumbnailsInfoModel> thumbnails = fanfeedDetailModel.thumbnailsInfo();

		// サムネiルの設定
		if ((thumbnails != null) && thumbnails.size() >= 2) 
		{			
			for(int i = 0;i < thumbnails.size(); i++) 
				urls.add( thumbnails.get(i).thumbnail() );
			
			FrameLayout layout = (FrameLayout) findViewById(R.id.fanfeed_detail_player_layout);
			layout.setOnClickListener(new View.OnClickListener() 
			{
				@Override
				public void onClick(View v) 
				{
					overlay.setVisibility(View.VISIBLE);
				}
			});

			overlay = (RelativeLayout) findViewById(R.id.fanfeed_detail_overlay);

			closeBtn = (ImageView) findViewById(R.id.fanfeed_detail_close_btn);

			closeBtn.setOnClickListener(new View.OnClickListener() 
			{
		      @Override
		        public void onClick(View v) 
		        {
					overlay.setVisibility(View.GONE);
		        }
			});

			prevBtn = (ImageView) findViewById( R.id.fanfeed_detail_view_prev );

			prevBtn.setOnClickListener(new View.OnClickListener() 
			{
				@Override
				public void onClick(View v)
				{
					// Same wrap-around as the parent: item 0 of 3 goes back to item 2.
					int p = viewPager.getCurrentItem() - 1;
			    	if (p < 0) 
					{
			    		p = urls.size() - 1;
			    	}

			        viewPager.setCurrentItem(p, true);
			    }
			});
			
			nextBtn = (ImageView) findViewById( R.id.fanfeed_detail_view_next );

			nextBtn.setOnClickListener(new View.OnClickListener() 
			{
		      @Override
		        public void onClick(View v) 
		        {
					int p = viewPager.getCurrentItem() + 1;

					if (p >= urls.size()) 
	        		{
			    		p = 0;
			    	}

			        viewPager.setCurrentItem( p );
			    }
			});

			page  = (TextView) findViewById( R.id.fanfeed_detail_view_page );
			
	        FanfeedDetailPagerAdapter pagerAdapter = new FanfeedDetailPagerAdapter( this, urls, ((TenantApplication)getApplication()).getRequestQueue() );

	        viewPager = (LoopNetworkImageViewPager)findViewById( R.id.fanfeed_detail_view_pager );
	        viewPager.setAdapter( pagerAdapter );
			page.setText("1" + " / " + String.valueOf(urls.size()));
	        viewPager.setOnPageChangeListener( this );	        
	        viewPager.setCurrentItem(0);
		}
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) 
	{		
	}

	@Override
	public void onPageSelected(int position) 
	{
		// Uses this class's page and urls, which this class's setViewPager fills.
		page.setText(String.valueOf(position + 1) + " / " + String.valueOf(urls.size()));
	}

	@Override
	public void onPageScrollStateChanged(int arg0) 
	{		
	}

	@Override
	public boolean onCreateOptionsMenu( final Menu menu )
	{
		// Both the menu contents and the return value come from the attachment.
		return commonAttachment.onCreateOptionsMenu( menu );
	}
	
	@Override
	public int getCustomTitleViewLayoutResourceId()
	{
		// Photo title layout in place of the official one. When there are two or more thumbnails,
		// it has to contain every view id that setViewPager looks up.
		return R.layout.view_module_fanfeed_detail_photo_title;
	}
	
	/**
	 * Any-link and external-link text are hidden, while isShowInternalLinkText stays true from the
	 * parent.
	 */
	@Override
	public boolean isShowAnyLinkText() { return false; }

	@Override
	public boolean isShowExternalLinkText(FanfeedDetailModel fanfeedDetailModel) { return false; }
	
}
