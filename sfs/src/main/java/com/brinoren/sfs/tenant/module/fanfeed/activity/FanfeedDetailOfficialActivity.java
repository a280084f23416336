/*
 * Shows the detail screen for an official fan feed entry. Lifecycle, save/restore, click and
 * result callbacks all go to one shared attachment object, and the attachment's listener methods
 * implemented here build the title and display views. Setting up the title also builds a looping
 * image pager when the entry has two or more thumbnails; the pager has previous/next buttons, an
 * overlay and an "n / total" label. A detail button is shown for movie, photo, music and playlist
 * feeds whose publishEndFlg is false, and a click on it opens the matching video, photo package or
 * music track list screen. The in-app billing module is fetched in onCreate, released in onDestroy
 * and handed out through getSfsInappbillingModule.
 */
package com.brinoren.sfs.tenant.module.fanfeed.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.common.ui.customview.NoImageCache;
import com.brinoren.sfs.tenant.module.SfsModuleManager;
import com.brinoren.sfs.tenant.module.SfsModuleSignature;
import com.brinoren.sfs.tenant.module.base.activity.ModuleBaseActivity;
import com.brinoren.sfs.tenant.module.fanfeed.activity.attachment.FanfeedDetailCommonActivityFragmentAttachment;
import com.brinoren.sfs.tenant.module.fanfeed.adapter.FanfeedDetailPagerAdapter;
import com.brinoren.sfs.tenant.module.fanfeed.customview.CustomGridView;
import com.brinoren.sfs.tenant.module.fanfeed.data.FeedType;
import com.brinoren.sfs.tenant.module.fanfeed.model.FanfeedDetailModel;
import com.brinoren.sfs.tenant.module.fanfeed.model.ThumbnailsInfoModel;
import com.brinoren.sfs.tenant.module.fanfeed.widget.loopnetworkimageviewpager.LoopNetworkImageViewPager;
import com.brinoren.sfs.tenant.module.inappbilling.SfsInappbillingModule;
import com.brinoren.sfs.tenant.module.music.activity.MusicTrackListActivity;
import com.brinoren.sfs.tenant.module.picspackage.activity.PicsPackageTopActivity;
import com.brinoren.sfs.tenant.module.vod.activity.VodDetailCompatActivity;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/********************************************************************************
 *
 * Activity : Panel > 詳細
 *
 *******************************************************************************/


public class FanfeedDetailOfficialActivity
	extends ModuleBaseActivity
	implements FanfeedDetailCommonActivityFragmentAttachment.ICommonAttachmentListener, View.OnClickListener, LoopNetworkImageViewPager.OnPageChangeListener
{
	/**
	 * Shared helper for the common detail-screen behaviour. Every lifecycle, save/restore, click
	 * and activity-result callback below is forwarded to it, and it supplies the detail model and
	 * the detail button id. Because the field is protected, the photo subclass uses the same
	 * instance.
	 */
	protected final FanfeedDetailCommonActivityFragmentAttachment commonAttachment = new FanfeedDetailCommonActivityFragmentAttachment();

// for サムネiVie画面
	private LoopNetworkImageViewPager	viewPager;
	private TextView					page;
	private ImageView					nextBtn;
	private ImageView					prevBtn;
	private ImageView					closeBtn;
	private Button						detailButton;
	private RelativeLayout				overlay;
	private RequestQueue				requestQueue;
	private ImageLoader					imageLoader;
	private SfsInappbillingModule		inappbillingModule;
	/**
	 * Passed as the cache of the ImageLoader built in onCreate.
	 */
	private ImageLoader.ImageCache		imageCache = new NoImageCache();

	/**
	 * Thumbnail URLs of the pager built by setViewPager. The prev/next wrap-around and the page
	 * label both read its size, so it has to be the same list the adapter was given.
	 */
	List<String> urls;
	
	// ---------- Activity Intent ----------
	/**
	 * Intent作成
	 * @param context
	 * @param fanfeedDetailModel
	 */
	public static Intent createIntent( final Context context, final FanfeedDetailModel fanfeedDetailModel )
	{
		// Intent building is left to the attachment, with this class passed as the target
		// activity.
		return FanfeedDetailCommonActivityFragmentAttachment.createIntent(context, fanfeedDetailModel, FanfeedDetailOfficialActivity.class);
	}
	
	// ---------- ライフサイクル ----------
	
	@Override
	protected void onCreate( final Bundle savedInstanceState )
	{
		Timber.d( "onCreate: %s", savedInstanceState );
		
		super.onCreate( savedInstanceState );

		// プログレスダイアログ表示
		this.showProgressDialog(this.getResources().getString(R.string.search_result_server_progress));

		// The other lifecycle callbacks all forward to this attachment, so it is bound here, after
		// super.onCreate and the progress dialog.
		commonAttachment.bindOnCreate( this, savedInstanceState );
		
        requestQueue = ((TenantApplication) getApplication()).getRequestQueue();
        imageLoader = new ImageLoader(requestQueue, imageCache);

		// Looked up by signature and cast. This onCreate is paired with the onDestroy call in this
		// activity's onDestroy.
		inappbillingModule  = (SfsInappbillingModule)SfsModuleManager.getInstance().getModule( SfsModuleSignature.Inappbilling );
        inappbillingModule.onCreate(this);
	}
	
	@Override
	protected void onRestoreInstanceState( final Bundle savedInstanceState )
	{
		super.onRestoreInstanceState( savedInstanceState );
		
		commonAttachment.onRestoreInstanceState( savedInstanceState );
	}
	
	@Override
	protected void onSaveInstanceState( final Bundle outState )
	{
		super.onSaveInstanceState( outState );
		
		commonAttachment.onSaveInstanceState( outState );
	}
	
	@Override
	protected void onPostCreate( final Bundle savedInstanceState )
	{
		super.onPostCreate( savedInstanceState );
		
		commonAttachment.onPostCreate( savedInstanceState );
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();

		commonAttachment.onResume();
	}
	
	@Override
	protected void onPause()
	{
		super.onPause();

		commonAttachment.onPause();
	}
	
	@Override
	protected void onDestroy()
	{
		super.onDestroy();

		commonAttachment.onDestroy();
		
		inappbillingModule.onDestroy(this);
	}
	
	// ---------- イベント ----------
	@Override
	public void onClick( final View view )
	{
		// The attachment sees every click first. Only the detail button gets extra handling here,
		// so every other button relies on the attachment alone.
		commonAttachment.onClick( view );
		
		if(view.getId() == R.id.fanfeed_detail_btn_category_detail)
		{
			FanfeedDetailModel detailModel = commonAttachment.getDetailModel();
			
			// The destination depends on feed type. A movie needs hasMovieInfo equal to 1 to open
			// the video detail, a photo opens the photo package top screen with no extras, music
			// opens the track list by album contents id, and a playlist opens it by playlist id.
			// Any other type, or a null model, does nothing.
			if((detailModel != null) && (detailModel.feedType() == FeedType.USER_MOVIE) && (detailModel.hasMovieInfo() == 1))
			{
				 FanfeedDetailModel model = commonAttachment.getDetailModel();

				 Intent intent = new Intent( FanfeedDetailOfficialActivity.this, VodDetailCompatActivity.class );
				 intent.putExtra(VodDetailCompatActivity.INTENT_ALBUM_CONTENTS_ID, model.albumContentsId());
				 intent.putExtra(VodDetailCompatActivity.INTENT_CONTENTS_ID, model.contentsId());
				 FanfeedDetailOfficialActivity.this.startActivity( intent );
			}
			else if((detailModel != null) && (detailModel.feedType() == FeedType.USER_PHOTO)) 
			{
				startActivity( new Intent( FanfeedDetailOfficialActivity.this, PicsPackageTopActivity.class ) );
			}
			else if((detailModel != null) && (detailModel.feedType() == FeedType.USER_MUSIC)) 
			{
				FanfeedDetailModel model = commonAttachment.getDetailModel();

				 // Music and playlist open the same MusicTrackListActivity and differ only in what
				 // is passed: 1002 with the album contents id here, 1001 with the playlist id
				 // below.
				 Intent intent = MusicTrackListActivity.createIntent(
			                 this.getApplicationContext(), 1002, model.albumContentsId());
					
			     this.startActivity(intent);
			}
			else if((detailModel != null) && (detailModel.feedType() == FeedType.USER_PLAYLIST)) 
			{
				FanfeedDetailModel model = commonAttachment.getDetailModel();

				Intent intent = MusicTrackListActivity.createIntent(
			                    this.getApplicationContext(), 1001, model.playlist_id());
				
			    this.startActivity(intent);
			}	
		}
	}
	
	@Override
	protected void onActivityResult( final int requestCode, final int resultCode, final Intent data )
	{
		// The attachment gets the first claim on every result; the base class sees it only when
		// the attachment returns false.
		final boolean unhandled = !( commonAttachment.onActivityResult( requestCode, resultCode, data ) );
		if ( unhandled )
		{
			super.onActivityResult( requestCode, resultCode, data );
		}
	}
	
	// ---------- インターフェース ----------
	// ---------- 表示のカスタマイズ ----------
	@Override
	public void setupCustomDisplayView( final ViewGroup customDisplayView, final FanfeedDetailModel mFanfeedDetailModel )
	{
		// Fills the photo grid in order of preference: all thumbnailsInfo URLs, else the single
		// thumbnail URL, else no URLs with the error drawable as the default image.
		CustomGridView photo = (CustomGridView) customDisplayView.findViewById(R.id.fanfeed_detail_photo);

		List<ThumbnailsInfoModel> thumbnails = mFanfeedDetailModel.thumbnailsInfo();
		String thumbnail = mFanfeedDetailModel.thumbnail();

		// サムネiルの設定
		List<String> urls = null;
		// For example, two thumbnailsInfo entries give a two-URL grid even when thumbnail is also
		// set.
		if ((thumbnails != null) && (!thumbnails.isEmpty())) {
			
			urls = new ArrayList<String>();
			
			for(int i = 0;i < thumbnails.size(); i++) 
			{
				urls.add( thumbnails.get(i).thumbnail() );
			}
			
			photo.setDefaultImageResId( R.drawable.default_loading_image_background );
			photo.setErrorImageResId(R.drawable.error_loading_image_background);
			photo.setImageUrls(urls);
		}
		else if((thumbnail != null) && (!thumbnail.isEmpty())) 
		{
			urls = new ArrayList<String>();
			
			urls.add( thumbnail );

			photo.setDefaultImageResId( R.drawable.default_loading_image_background );
			photo.setErrorImageResId(R.drawable.error_loading_image_background);
			photo.setImageUrls(urls);
		}			
		else
		{
			photo.setDefaultImageResId( R.drawable.error_loading_image_background );
			photo.setImageUrls(null);
		}

		// The button id comes from the attachment and is looked up in the whole activity layout,
		// not only inside customDisplayView.
		detailButton = (Button)this.findViewById( commonAttachment.getDetailButtonId() );
		
		// 詳細ボタンの設定
		if( detailButton != null )
		{
			detailButton.setOnClickListener( this );
		}
		
		// フィード種別と公開状態に応じて詳細ボタンを表示
		if( (mFanfeedDetailModel.feedType() == FeedType.USER_MOVIE) && (mFanfeedDetailModel.hasMovieInfo() == 1) )
		{

			// Movie, photo, music and playlist all follow one rule: the button is visible while
			// publishEndFlg is false and gone once it is true. A movie whose hasMovieInfo is not 1
			// falls through to the last branch and is hidden, like any other feed type.
			if(mFanfeedDetailModel.publishEndFlg() == false)
			{
				detailButton.setOnClickListener(this);
				detailButton.setVisibility( View.VISIBLE );
			}
			else
			{
				detailButton.setVisibility( View.GONE );
			}
		}
		else if(mFanfeedDetailModel.feedType() == FeedType.USER_PHOTO)
		{
			if(mFanfeedDetailModel.publishEndFlg() == false)
			{
				detailButton.setOnClickListener(this);
				detailButton.setVisibility( View.VISIBLE );
			}
			else
			{
				detailButton.setVisibility( View.GONE );
			}
		}
		else if((mFanfeedDetailModel.feedType() == FeedType.USER_MUSIC)
				|| (mFanfeedDetailModel.feedType() == FeedType.USER_PLAYLIST))
		{
			if(mFanfeedDetailModel.publishEndFlg() == false)
			{
				detailButton.setOnClickListener(this);
				detailButton.setVisibility( View.VISIBLE );
			}
			else
			{
				detailButton.setVisibility( View.GONE );
			}
		}
		else
		{
			detailButton.setVisibility( View.GONE );
		}
	}

	@Override
	public void setupCustomTitleView( final ViewGroup customTitleView, final FanfeedDetailModel fanfeedDetailModel )
	{
		final TextView titleTextView = (TextView)customTitleView.findViewById( R.id.fanfeed_detail_title );
		final String articleTitle = fanfeedDetailModel.articleTitle();
		// This only ever makes the title layout visible. With a null or empty title, the layout
		// keeps whatever visibility it already has.
		if ( articleTitle != null && !articleTitle.isEmpty() )
		{
			titleTextView.setText(fanfeedDetailModel.articleTitle());

			customTitleView.findViewById( R.id.fanfeed_detail_title_layout ).setVisibility( View.VISIBLE );
		}
		
		// The pager is built during title setup, so it exists once this callback has returned.
		setViewPager(fanfeedDetailModel);
	}
		
    @Override
	public boolean isShowAnyLinkText() { return true; }

	@Override
	public boolean isShowExternalLinkText(FanfeedDetailModel fanfeedDetailModel) { return true; }

	@Override
	public boolean isShowInternalLinkText() { return true; }
	
	@Override
	public int getCustomDisplayViewLayoutResourceId()
	{
		return R.layout.view_module_fanfeed_detail_photo_display;
	}
	
	@Override
	public int getCustomTitleViewLayoutResourceId()
	{
		return R.layout.view_module_fanfeed_detail_official_title;
	}
	// ---------- SfsInappbillingModule ----------
	/**
	 * SfsInappbillingModuleの取得
	 */
	@Override
	public SfsInappbillingModule getSfsInappbillingModule() {
		return inappbillingModule;
	}
	
	// ---------- サムネil画面----------
	private void setViewPager(FanfeedDetailModel fanfeedDetailModel) 
	{
		// Each call starts a fresh list. With a null list or fewer than two thumbnails, the list
		// stays empty and no pager, buttons or page label are wired.
		urls = new ArrayList<String>();

		List<ThumbnailsInfoModel> thumbnails = fanfeedDetailModel.thumbnailsInfo();

		// サムネiルの設定
		if ((thumbnails != null) && thumbnails.size() >= 2) 
		{			
			for(int i = 0;i < thumbnails.size(); i++) 
				urls.add( thumbnails.get(i).thumbnail() );
			
			FrameLayout layout = (FrameLayout) findViewById(R.id.fanfeed_detail_player_layout);
			// The overlay field is read at click time, so assigning it just below is in time for
			// the first tap.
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
					// Wraps backwards: with 3 URLs and item 0 showing, p becomes -1 and is reset
					// to 2.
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
					// Wraps forwards: with 3 URLs and item 2 showing, p becomes 3 and is reset to
					// 0.
					int p = viewPager.getCurrentItem() + 1;

					if (p >= urls.size()) 
	        		{
			    		p = 0;
			    	}

			        viewPager.setCurrentItem( p );
			    }
			});

			page  = (TextView) findViewById( R.id.fanfeed_detail_view_page );
			
	        // The adapter gets this same URL list and the application's shared request queue.
	        FanfeedDetailPagerAdapter pagerAdapter = new FanfeedDetailPagerAdapter( this, urls, ((TenantApplication)getApplication()).getRequestQueue() );

	        viewPager = (LoopNetworkImageViewPager)findViewById( R.id.fanfeed_detail_view_pager );
	        viewPager.setAdapter( pagerAdapter );
			// The label is set straight to page 1 before the page-change listener is registered;
			// later pages update it through onPageSelected.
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
		// Converts the zero-based position to a one-based label, so position 1 of 3 URLs reads "2
		// / 3".
		page.setText(String.valueOf(position + 1) + " / " + String.valueOf(urls.size()));
	}

	@Override
	public void onPageScrollStateChanged(int arg0) 
	{		
	}
}
