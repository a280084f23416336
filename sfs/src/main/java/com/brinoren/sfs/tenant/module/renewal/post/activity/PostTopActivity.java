package com.brinoren.sfs.tenant.module.renewal.post.activity;

import android.app.AlertDialog;
import android.content.ContentUris;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.Layout;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;

import com.android.volley.toolbox.ImageLoader;
import com.brinoren.sfs.common.core.Preference;
import com.brinoren.sfs.common.core.Property;
import com.brinoren.sfs.libapi.bean.renewal.data.attachment_contents_info;
import com.brinoren.sfs.libapi.bean.renewal.data.collection_info;
import com.brinoren.sfs.libapi.bean.renewal.data.hash_tag_info;
import com.brinoren.sfs.libapi.bean.request.BaseMultipartRequestBean;
import com.brinoren.sfs.libapi.bean.request.renewal.GetSFSUserInfoV2RequestBean;
import com.brinoren.sfs.libapi.bean.request.renewal.PostFCTFeedV2RequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.SubscriptionStatusInAppResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetSFSUserInfoV2ResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.PostFCTFeedV2ResponseBean;
import com.brinoren.sfs.libapi.task.listener.SubscriptionStatusInAppTaskListener;
import com.brinoren.sfs.libapi.task.listener.renewal.GetSFSUserInfoV2TaskListener;
import com.brinoren.sfs.libapi.task.listener.renewal.PostFCTFeedV2TaskListener;
import com.brinoren.sfs.libapi.task.renewal.GetSFSUserInfoV2Task;
import com.brinoren.sfs.libapi.task.renewal.PostFCTFeedV2Task;
import com.brinoren.sfs.libcommon.util.BLog;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.common.helper.CompatActionBarHelper;
import com.brinoren.sfs.tenant.common.ui.customview.renewal.CustomRadiusNetworkImageView;
import com.brinoren.sfs.tenant.module.base.activity.ModuleBaseCompatActivity;
import com.brinoren.sfs.tenant.module.base.util.FileUtil;
import com.brinoren.sfs.tenant.module.base.util.RenewalUtil;
import com.brinoren.sfs.tenant.module.fanfeed.customview.renewal.CustomNavigationScrollView;
import com.brinoren.sfs.tenant.module.inappbilling.api.SubscriptionStatusInAppTaskWrapper;
import com.brinoren.sfs.tenant.module.inappbilling.helper.RequestHelper;
import com.brinoren.sfs.tenant.module.mypage.activity.renewal.SetProfileActivity;
import com.brinoren.sfs.tenant.module.renewal.post.data.IntentAttachmentData;
import com.brinoren.sfs.tenant.module.renewal.post.data.PostAttachmentData;
import com.brinoren.sfs.tenant.module.renewal.post.data.PostFeedDeviceInfo;
import com.brinoren.sfs.tenant.module.renewal.post.fragment.ProgressDialogFragment;
import com.brinoren.sfs.tenant.module.renewal.post.task.UploadVideosData;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import timber.log.Timber;

/**
 * 投稿画面Activity
 * 
 */
public class PostTopActivity extends ModuleBaseCompatActivity{

	/**
	 * Request codes for startActivityForResult, routed by onActivityResult; the profile screen
	 * uses the literal 2000 instead of a constant.
	 */
	public static final int REQUEST_ATTACHMENT_MENU = 10400;
	public static final int REQUEST_ADD_TAG         = 10401;
	public static final int REQUEST_SETTING_JASRAC  = 10402;
	
	/**
	 * Each key is the simple class name plus a suffix, so INTENT_ARTICLE_NO is
	 * "PostTopActivity.article_no"; senders must use these constants, not literal strings.
	 */
	public static final String INTENT_ARTICLE_NO                   = PostTopActivity.class.getSimpleName() + ".article_no";
	public static final String INTENT_DRAFT_FLG                    = PostTopActivity.class.getSimpleName() + ".draft_flg";
	public static final String INTENT_BODY_TEXT                    = PostTopActivity.class.getSimpleName() + ".body_text";
	public static final String INTENT_ATTACHMENT_DATAS             = PostTopActivity.class.getSimpleName() + ".need_simplepop";
	public static final String INTENT_ATTACHMENT_NEED_SIMPLEPOP    = PostTopActivity.class.getSimpleName() + ".attachment_datas";
	public static final String INTENT_ADD_TAGS                	   = PostTopActivity.class.getSimpleName() + ".add_tags";
	public static final String INTENT_CONTENTS_TYPE                = PostTopActivity.class.getSimpleName() + ".contents_type";
	public static final String INTENT_COMPOSED_CONTENTS_ID         = PostTopActivity.class.getSimpleName() + ".composed_contents_id";
	public static final String INTENT_CONTENTS_ID                  = PostTopActivity.class.getSimpleName() + ".contents_id";
	public static final String INTENT_COMPOSED_CONTENTS_TITLE      = PostTopActivity.class.getSimpleName() + ".composed_contents_title";
	public static final String INTENT_CONTENTS_TITLE               = PostTopActivity.class.getSimpleName() + ".contents_title";
	public static final String INTENT_FEED_TYPE                    = PostTopActivity.class.getSimpleName() + ".feed_type";
	public static final String INTENT_ATTACHMENT_CONTENTS_INFO_DATAS = PostTopActivity.class.getSimpleName() + ".attachment_contents_info";
	
	/**
	 * Current and maximum selection counts handed to the attachment choice screens so they can cap
	 * further selections.
	 */
	public static final String INTENT_MAX_COLLECTION               = PostTopActivity.class.getSimpleName() + ".max_collection";
	public static final String INTENT_SEL_COLLECTION               = PostTopActivity.class.getSimpleName() + ".sel_collection";
	public static final String INTENT_MAX_MOVIE_COLLECTION         = PostTopActivity.class.getSimpleName() + ".max_movie_collection";
	public static final String INTENT_SEL_MOVIE_COLLECTION         = PostTopActivity.class.getSimpleName() + ".sel_movie_collection";
	
	/**
	 * Values of INTENT_CONTENTS_TYPE. onCreate treats the pack types as composed content only, the
	 * single types as composed content plus one item, and puts the composed-ID extra into
	 * playlistID for musiccustom and into customAlbumID for photocustom.
	 */
	public static final String CONTENTS_TYPE_ID_MOVIEPACK   = "moviepack";
	public static final String CONTENTS_TYPE_ID_MOVIESINGLE = "moviesingle";
	public static final String CONTENTS_TYPE_ID_MUSICPACK   = "musicpack";
	public static final String CONTENTS_TYPE_ID_MUSICSINGLE = "musicsingle";
	public static final String CONTENTS_TYPE_ID_MUSICCUSTOM = "musiccustom";
	public static final String CONTENTS_TYPE_ID_BOOKPACK    = "bookpack";
	public static final String CONTENTS_TYPE_ID_BOOKSINGLE  = "booksingle";
	public static final String CONTENTS_TYPE_ID_PHOTOPACK   = "photopack";
	public static final String CONTENTS_TYPE_ID_PHOTOSINGLE = "photosingle";
	public static final String CONTENTS_TYPE_ID_PHOTOCUSTOM = "photocustom";
	
	public static final int ATTACHMENT_ITEM_HORIZONTAL_NUM = 4;
	
	/**
	 * Platform line separator; getPostTextLineNum splits the body on it to count paragraphs.
	 */
	private static final String BR = System.getProperty("line.separator");
	
	private ViewGroup addTaglist;
	private ViewGroup attGridLine1;
	private ViewGroup attGridLine2;
	private EditText postTopTextEt;
	private TextView postTextLengthTv;
	private TextView postTextLengthTvDummy;
	private ViewGroup addTagBeforeLayout;
	private ViewGroup addTagAfterLayout;
	private ImageLoader imageLoader;
	private int itemIconRadius;
	
	/**
	 * articleNo above 0 means an existing article is being edited; draftFlg 1 marks a draft.
	 * Together they decide whether a draft save is offered, and draftFlg is sent as the request's
	 * draft flag.
	 */
	private int articleNo = 0;
	private int draftFlg  = 0;
	/**
	 * Array form of the tags. The tag screen receives and returns it, dispAddTags rebuilds
	 * postTagDataList from it, and checkDraftConfirm and isSameTagCheck read it, so every change
	 * to the list must also rebuild this array.
	 */
	private hash_tag_info[] hashTagInfoArray;
	private IntentAttachmentData[] intentAttachmentDatas = null;
	private String bodyText = "";
	private int feedType = 0;
	private attachment_contents_info[] attachment_contents_infos = null;
	
	/**
	 * Content context for the post; -1 means absent, and setPostFCTFeedV2RequestBean sends only
	 * the IDs above -1.
	 */
	private String  	contentsType = "";
	private int     	composedContentsID  = -1;
	private int     	playlistID   	    = -1;
	private int     	customAlbumID 		= -1;
	private int     	contentsID 			= -1;
	private String  	composedContentsTitle = "";
	private String  	contentsTitle        = "";
	
	/**
	 * When 1, a successful draft save finishes without opening my page.
	 */
	private int needSimplePop;
	
	/**
	 * One entry per child of collection_layout, in the same order; the integer tag on each item
	 * layout is the entry's index here, and the delete handlers rely on that.
	 */
	private List<PostAttachmentData> postAttachmentDataList = new ArrayList<PostAttachmentData>();
	private List<hash_tag_info>      postTagDataList        = new ArrayList<hash_tag_info>();
	/**
	 * Message shown after a successful request; set by the post and draft click handlers before
	 * the request starts.
	 */
	private String postEndMessage = "";
	/**
	 * postPhotoNum is the resource maximum; nowPostPhotoNum counts filled photo slots and is never
	 * raised past it.
	 */
	private int postPhotoNum;
	private int nowPostPhotoNum;
	/**
	 * Blocks a second submission while one is running; set in requestPostFCTFeedV2 and cleared on
	 * each completion, error, cancel and validation-failure path.
	 */
	private boolean isRequesting = false;
	
	/**
	 * draftSaveCheckFlg enables the leave-screen draft prompt; the tmp_ fields hold the body,
	 * attachments and tags as they were when the screen opened.
	 */
	private boolean draftSaveCheckFlg = false;
	private List<PostAttachmentData> tmp_postAttachmentDataList = new ArrayList<PostAttachmentData>();
	private String       tmp_bodyText;
	private hash_tag_info[] tmp_hashTagInfoArray;
	
	
	/**
	 * Section title views, rewritten with "(count/max)" whenever tags or attachments change.
	 */
	TextView tagTitle = null;
	TextView collectionTitle = null;
	
	
	/**
	 * Counts and maximums shown in section titles; addCollectionNum also becomes the tag of the
	 * next attachment item, so it must equal the list size.
	 */
	private int addTextNum = 0;
	private int addTextMaxNum = 2000;
	private int addTagNum = 0;
	private int addTagMaxNum = 10;
	private int addCollectionNum = 0;
	private int addCollectionMaxNum = 10;
	private int addMovieCollectionNum = 0;
	private int addMovieCollectionMaxNum = 1;
	
	
	/**
	 * Sizes written in dp that initViewAreaSizeSetting converts to pixels in place; it must run
	 * exactly once, before makeAddBtn or any layout code reads them, since a second call would
	 * convert pixels again.
	 */
	private int BASE_TITLE_LAYOUT_HEIGHT= 37;
	private int MARGIN12 = 12;
	private int MARGIN16 = 16;
	private int MARGIN24 = 24;
	private int TAG_SIZE = 24;
	private int ICON_SIZE_S = 30;
	private int COLLECTION_IMAGE_SIZE = 142;
	private int ADD_BTN_SIZE_W = 58;
	private int ADD_BTN_SIZE_H = 24;
	private int CORNER_RADIUS12 = 12;
	
	
	/**
	 * Derived pixel sizes filled in by initViewAreaSizeSetting; -1 until it runs.
	 */
	private int editSizeHeight = -1;
	private int titleSetViewHeight = -1;
	private int addBtnLeftMargin = -1;
	
	/**
	 * Scroll offset at or beyond which the sticky copy of the body-length header becomes visible.
	 */
	private int dummyViewVisibleHeight = 0;
	
	/**
	 * Start and length of the text just inserted, recorded by onTextChanged so afterTextChanged
	 * can trim inside that span.
	 */
	private int editStartPoint = 0;
	private int editCount = 0;
	
	/**
	 * Membership number from the subscription check; -1 means none, and the screen finishes.
	 */
	public int membershipNumber = -1;
	
	private String jasracData = "";
	/**
	 * uploadList holds indices into postAttachmentDataList of device videos still needing upload;
	 * nextUploadID is the position within uploadList of the file being uploaded.
	 */
	private ArrayList<Integer> uploadList = null;
	private int nextUploadID = 0;
	
	private ProgressDialogFragment mProgressDialogFragment = null;
	private UploadVideosData mUploadVideosData = null;
	/**
	 * mRunnable reposts itself every 4 seconds through mHander to creep the progress bar while the
	 * server converts an uploaded video.
	 */
	private final Handler mHander = new Handler();
	private final Runnable mRunnable = new Runnable() {
		public void run() {
			uploadProgressDialogForConvert();
		}
	};
	/**
	 * Set when a file's transfer completes: 0 when playSec is -1, otherwise playSec; 0 makes each
	 * conversion tick add 5% instead of 1%.
	 */
	private int mPlaySec = -1;
	
	
	private void print(final String msg) {
	}


	/**
	 * The whole setup runs inside one try; an exception is logged and the activity stays open with
	 * whatever views were configured before the failure.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.activity_module_post_top);
			
			print("onCreate start ::");
			
			// タイトルバーをカスタマイズ
			CompatActionBarHelper.setDefaultNoIndicator(this);
			// The custom action bar has a left button that cancels with the draft check and a
			// right button that posts.
			ActionBar actionbar = getSupportActionBar();
			actionbar.setCustomView(R.layout.actionbar_postfeed);
			actionbar.setBackgroundDrawable(getResources().getDrawable(R.color.COL_TITLEBAR_BASE));
			ViewGroup actionbarVgroup = (ViewGroup)actionbar.getCustomView();
			TextView titleText = (TextView)actionbarVgroup.findViewById(R.id.action_bar_title);
			titleText.setTextSize(15);
			titleText.setTypeface(Typeface.DEFAULT_BOLD);
			titleText.setText(getResources().getString(R.string.post_top_title));
			titleText.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.COL_HTEXT_N));

			ViewGroup leftLayout = (ViewGroup)actionbarVgroup.findViewById(R.id.actionbar_title_left_button_layout);
			leftLayout.setOnClickListener(new View.OnClickListener() {
				// キャンセルボタン処理
				@Override
				public void onClick(View v) {
					// dispDraftSaveConfirmDialog returns true when it shows the dialog, and then
					// the dialog's buttons decide whether to finish.
					if( !dispDraftSaveConfirmDialog() ){
						PostTopActivity.this.finish();
					}
				}
			});
			TextView leftText  = (TextView)actionbarVgroup.findViewById(R.id.actionbar_title_left_button_text);
			leftText.setTextSize(16);
			leftText.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.COL_HTEXT_N));
			
			ViewGroup rightLayout = (ViewGroup)findViewById(R.id.actionbar_title_right_button_layout);
			rightLayout.setOnClickListener(postClickListener);

			TextView rightText  = (TextView)actionbarVgroup.findViewById(R.id.actionbar_title_right_button_text);
			rightText.setTextSize(16);
			rightText.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.COL_HTEXT_N));
			
			itemIconRadius = getResources().getInteger(R.integer.post_attachment_item_radius);
			
			hash_tag_info tagInfo;
			
			Intent intent = getIntent();
			articleNo = intent.getIntExtra(INTENT_ARTICLE_NO, 0);
			draftFlg = intent.getIntExtra(INTENT_DRAFT_FLG, 0);
			bodyText = intent.getStringExtra(INTENT_BODY_TEXT);
			feedType = intent.getIntExtra(INTENT_FEED_TYPE, 0);
			contentsType = intent.getStringExtra(INTENT_CONTENTS_TYPE);
			print("contentsType ::" + contentsType);
			// Chooses which IDs to read by content type. For "musiccustom" with composed-ID extra
			// 7, playlistID becomes 7 and composedContentsID, contentsID and customAlbumID stay
			// -1; an unknown or missing type clears all IDs and titles.
			if( contentsType != null ){
				if( contentsType.equals(CONTENTS_TYPE_ID_MOVIEPACK) ||
						contentsType.equals(CONTENTS_TYPE_ID_MUSICPACK) ||
						contentsType.equals(CONTENTS_TYPE_ID_BOOKPACK) ||
						contentsType.equals(CONTENTS_TYPE_ID_PHOTOPACK) ){
					composedContentsID   = intent.getIntExtra(INTENT_COMPOSED_CONTENTS_ID, -1);
					contentsID   = -1;
					playlistID   = -1;
					customAlbumID = -1;
					composedContentsTitle = intent.getStringExtra(INTENT_COMPOSED_CONTENTS_TITLE);
					contentsTitle = "";
				}else if( contentsType.equals(CONTENTS_TYPE_ID_MOVIESINGLE) ||
						contentsType.equals(CONTENTS_TYPE_ID_MUSICSINGLE) ||
						contentsType.equals(CONTENTS_TYPE_ID_BOOKSINGLE) ||
						contentsType.equals(CONTENTS_TYPE_ID_PHOTOSINGLE) ){
					composedContentsID   = intent.getIntExtra(INTENT_COMPOSED_CONTENTS_ID, -1);
					contentsID   = intent.getIntExtra(INTENT_CONTENTS_ID, -1);
					playlistID   = -1;
					customAlbumID = -1;
					composedContentsTitle = intent.getStringExtra(INTENT_COMPOSED_CONTENTS_TITLE);
					contentsTitle = intent.getStringExtra(INTENT_CONTENTS_TITLE);
				}else if( contentsType.equals(CONTENTS_TYPE_ID_MUSICCUSTOM) ){
					composedContentsID   = -1;
					contentsID   = -1;
					playlistID   = intent.getIntExtra(INTENT_COMPOSED_CONTENTS_ID, -1);
					customAlbumID = -1;
					composedContentsTitle = intent.getStringExtra(INTENT_COMPOSED_CONTENTS_TITLE);
					contentsTitle = "";
				}else if( contentsType.equals(CONTENTS_TYPE_ID_PHOTOCUSTOM) ){
					composedContentsID   = -1;
					contentsID   = -1;
					playlistID   = -1;
					customAlbumID = intent.getIntExtra(INTENT_COMPOSED_CONTENTS_ID, -1);
					composedContentsTitle = intent.getStringExtra(INTENT_COMPOSED_CONTENTS_TITLE);
					contentsTitle = "";
				}else{
					composedContentsID   = -1;
					playlistID   = -1;
					customAlbumID = -1;
					contentsID   = -1;
					composedContentsTitle = "";
					contentsTitle = "";
				}
			}else{
				composedContentsID   = -1;
				playlistID   = -1;
				customAlbumID = -1;
				contentsID   = -1;
				composedContentsTitle = "";
				contentsTitle = "";
			}

			print("composedContentsTitle :: " + composedContentsTitle);
			print("contentsTitle         :: " + contentsTitle);
			print("composedContentsID    :: " + composedContentsID);
			print("contentsID            :: " + contentsID);
			print("playlistID            :: " + playlistID);
			print("customAlbumID         :: " + customAlbumID);

			// Attachments, their server content info and seed tags arrive as serialized byte
			// arrays; attachment_contents_infos is read by the same index as
			// intentAttachmentDatas.
			needSimplePop= intent.getIntExtra(INTENT_ATTACHMENT_NEED_SIMPLEPOP, 0);
			intentAttachmentDatas = (IntentAttachmentData[])RenewalUtil.deSerialize((intent.getByteArrayExtra(INTENT_ATTACHMENT_DATAS)));
			attachment_contents_infos = (attachment_contents_info[])RenewalUtil.deSerialize((intent.getByteArrayExtra(INTENT_ATTACHMENT_CONTENTS_INFO_DATAS)));
			hashTagInfoArray = (hash_tag_info[])RenewalUtil.deSerialize((intent.getByteArrayExtra(INTENT_ADD_TAGS)));
			
			
			// Seeds the tag list from the incoming tags; a missing array becomes empty so later
			// length checks work.
			postTagDataList.clear();
			if( hashTagInfoArray == null ){
				hashTagInfoArray = new hash_tag_info[0];
			} else {
				for(int i = 0; i < hashTagInfoArray.length; i++){
					postTagDataList.add(hashTagInfoArray[i]);
				}
			}
			
			print("composedContentsTitle.length()  ::" + composedContentsTitle.length());
			// A non-blank composed title becomes a new tag with item_seq -1, which the request
			// sends as a new tag; a title made only of spaces and newlines is cleared so the
			// header stays hidden.
			if( composedContentsTitle.length() > 0 ){
				if( !isEmptyStringOnlyCheck(composedContentsTitle) ){ // 空文字判定(ブランク、改行だけではないか)
					tagInfo = new hash_tag_info();
					tagInfo.setHash_tag_nm(composedContentsTitle);
			    	tagInfo.setItem_seq(-1);
					postTagDataList.add(tagInfo);
				}else{
					composedContentsTitle = "";
				}
			}
			
			print("contentsTitle.length()  ::" + contentsTitle.length());
			if( contentsTitle.length() > 0 ){
				// The item title becomes a second tag only when it differs from the composed
				// title; an equal or blank title is cleared so the subtitle is hidden.
				if( !contentsTitle.equals(composedContentsTitle) ){
					if( !isEmptyStringOnlyCheck(contentsTitle) ){ // 空文字判定(ブランク、改行だけではないか)
						tagInfo = new hash_tag_info();
						tagInfo.setHash_tag_nm(contentsTitle);
				    	tagInfo.setItem_seq(-1);
						postTagDataList.add(tagInfo);
					}else{
						contentsTitle = "";
					}
				}else{
					contentsTitle = "";
				}
			}
			
			print("hashTagInfoArray.length  :: " + hashTagInfoArray.length + " postTagDataList.size() :: " + postTagDataList.size() );
			// When titles were appended, the array is rebuilt to match the list; 2 incoming tags
			// plus 2 titles give an array of length 4.
			if( hashTagInfoArray.length < postTagDataList.size() ){
				hashTagInfoArray = new hash_tag_info[postTagDataList.size()];
				for(int i = 0; i < postTagDataList.size(); i++){
					hashTagInfoArray[i] = postTagDataList.get(i);
				}
			}
			
			
			// Draft prompting applies to new posts (articleNo below 1, draftFlg 0) and to existing
			// drafts (articleNo above 0, draftFlg 1); editing a published article never prompts.
			if( articleNo < 1 && draftFlg == 0  ){
				draftSaveCheckFlg = true;
			}else if( articleNo > 0 && draftFlg == 1  ){
				draftSaveCheckFlg = true;
			}
			
			// Snapshots for checkDraftConfirm; tmp_bodyText is never null, so its equals call
			// cannot fail.
			tmp_bodyText = "";
			tmp_hashTagInfoArray = new hash_tag_info[0];
			if( draftSaveCheckFlg ){
				if( bodyText != null ){ tmp_bodyText = new String(bodyText); };
				if( hashTagInfoArray != null && hashTagInfoArray.length > 0 ){
					tmp_hashTagInfoArray = hashTagInfoArray.clone();
				}
			}
			
			imageLoader = ((TenantApplication)getApplication()).getImageLoader();

			View view;
			ViewGroup vg;
			
			vg = (ViewGroup)findViewById(R.id.post_top_root_layout);
			vg.setBackgroundColor(ContextCompat.getColor(getBaseContext(), R.color.COL_HMENU_BASE));

			boolean initViewFlgTitle = false;
			boolean initViewFlgDetailTitle = false;
			
			
			// カスタマイズするViewレイアウト
			view = (ViewGroup)findViewById(R.id.contents_title_layout);
			// With a composed title, the header gets a 1px line border; the negative left and
			// right layer insets push the side strokes out of bounds so only top and bottom lines
			// show.
			if( composedContentsTitle.length() > 0 ){
				
				// 枠線をつける
				GradientDrawable gdShape = new GradientDrawable();
				int widthPx = RenewalUtil.convertDpToPx(getBaseContext(), 1);
				gdShape.setStroke(widthPx, ContextCompat.getColor(getBaseContext(), R.color.COL_LINE));  
				gdShape.setColor(ContextCompat.getColor(getBaseContext(), R.color.COL_HMENU_BASE));
				
				LayerDrawable ldrawable = new LayerDrawable(new Drawable[]{ gdShape });
				ldrawable.setLayerInset(0, -widthPx, 0, -widthPx, 0);
				if( Build.VERSION.SDK_INT >= 16 ){
					view.setBackground(ldrawable);
				}else {
					view.setBackgroundDrawable(ldrawable);
				}
				
				TextView mainTitle = (TextView)findViewById(R.id.main_title);
				mainTitle.setTextSize(13);
				mainTitle.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.COL_TIMELINE_TEXT_TITLE));
				mainTitle.setText(composedContentsTitle);
				
				TextView subTitle = (TextView)findViewById(R.id.sub_title);
				// With a subtitle, the main title shrinks to 11sp above it; without one, the main
				// title fills the header and is centred vertically.
				if( contentsTitle.length() > 0 ){
					subTitle.setVisibility(View.VISIBLE);
					mainTitle.setTextSize(11);
					subTitle.setText(contentsTitle);
					subTitle.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.COL_TIMELINE_TEXT_TITLE));
				}else{
					mainTitle.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
					mainTitle.setGravity(Gravity.CENTER_VERTICAL);
					subTitle.setVisibility(View.GONE);
				}
			}else{
				view.setVisibility(View.GONE);
			}
			
			// These flags pick the header height in initViewAreaSizeSetting, which must run before
			// titleSetViewHeight is used below.
			initViewFlgTitle = (composedContentsTitle.length() > 0);
			initViewFlgDetailTitle = (contentsTitle.length() > 0);
			
			initViewAreaSizeSetting(initViewFlgTitle, initViewFlgDetailTitle);
			
			
			CustomNavigationScrollView scrollView = (CustomNavigationScrollView)findViewById(R.id.post_scrollview);
			scrollView.setOnScrollViewListener(onScrollChangeListener);
			
			
			vg = (ViewGroup)findViewById(R.id.post_title_text_layout);
			vg.setBackgroundColor(ContextCompat.getColor(getBaseContext(), R.color.COL_SUB_BASE));
			
			ViewGroup vgDummy = (ViewGroup)findViewById(R.id.post_title_text_layout_dummy);
			vgDummy.setBackgroundColor(ContextCompat.getColor(getBaseContext(), R.color.COL_SUB_BASE));
			vgDummy.setVisibility(View.INVISIBLE);
			
			// Gives the header its computed height with 16dp margins, already converted to pixels;
			// a height of 0 means the header was hidden above and keeps its layout params.
			if( titleSetViewHeight != 0 ){
				LinearLayout.LayoutParams vglp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, titleSetViewHeight);
				vglp.setMargins(0, MARGIN16, 0, MARGIN16);
				view.setLayoutParams(vglp);
			}
			
			// The sticky threshold is the header height plus its margins, or 0 with no header, so
			// the copy then shows at any scroll offset. At density 2 a 38dp header gives 76 + 32 +
			// 32 = 140px.
			this.dummyViewVisibleHeight = this.titleSetViewHeight; 
			LinearLayout.LayoutParams vglp =
					(LinearLayout.LayoutParams)view.getLayoutParams();
			if( this.dummyViewVisibleHeight > 0 ){
				this.dummyViewVisibleHeight += vglp.topMargin + vglp.bottomMargin;
			}
			Timber.d("dummyViewVisibleHeight :: " + this.dummyViewVisibleHeight);
			
			
			//投稿テキストエリア(文字数の現在値)
			postTextLengthTv = (TextView)findViewById(R.id.post_top_text_length_now);
			postTextLengthTv.setGravity(Gravity.CENTER_VERTICAL);
			postTextLengthTvDummy = (TextView)findViewById(R.id.post_top_text_length_now_dummy);
			postTextLengthTvDummy.setGravity(Gravity.CENTER_VERTICAL);
			
			
			//投稿内容テキスト
			postTopTextEt = (EditText)findViewById(R.id.post_top_text);
			//渡された文字列がある場合、セット
			if( bodyText != null ){
				postTopTextEt.setText(bodyText);
			}
			// The watcher is attached after setText, so the incoming body is not trimmed or
			// alerted on.
			postTopTextEt.addTextChangedListener(postTopTextWatcher);
			
			//ヒントテキスト
			postTopTextEt.setHint(getString(R.string.post_top_text_hint));
			postTopTextEt.setHintTextColor(ContextCompat.getColor(getBaseContext(), R.color.COL_POST_TEXT_INPUT));
			postTopTextEt.setTextSize(14);
			postTopTextEt.setBackgroundColor(ContextCompat.getColor(getBaseContext(), R.color.COL_HMENU_BASE));
			
			//渡された文字列がある場合、表示件数も
			if( bodyText != null ){
				// The counter label shows addTextMaxNum as the maximum, while the watcher enforces
				// the post_top_text_max_length resource.
				postTextLengthTv.setText(getString(R.string.post_top_text) + "(" + bodyText.length() + "/" + addTextMaxNum + ")");
				postTextLengthTvDummy.setText(getString(R.string.post_top_text) + "(" + bodyText.length() + "/" + addTextMaxNum + ")");
			}else{
				postTextLengthTv.setText(getString(R.string.post_top_text) + "(0/" + addTextMaxNum + ")");
				postTextLengthTvDummy.setText(getString(R.string.post_top_text) + "(0/" + addTextMaxNum + ")");
			}
			
			vg = (ViewGroup)findViewById(R.id.post_title_tag_layout);
			vg.setBackgroundColor(ContextCompat.getColor(getBaseContext(), R.color.COL_SUB_BASE));
			
			//タグの現在数
			tagTitle = (TextView)findViewById(R.id.tag_title_text);
			tagTitle.setGravity(Gravity.CENTER_VERTICAL);
			// Shows a count of 0 here; dispAddTags below sets the real count.
			tagTitle.setText(getString(R.string.post_top_tag_title) + "(" + addTagNum + "/" + addTagMaxNum + ")");
			
			//タグ追加ボタン
			TextView addTagBtn = (TextView)findViewById(R.id.post_top_add_tag_text2);
			makeAddBtn(addTagBtn, addTagClickListener);
			
			HorizontalScrollView addTagScroll ;
			addTagScroll = (HorizontalScrollView)findViewById(R.id.tag_scroll_view);
			addTagScroll.setBackgroundColor(ContextCompat.getColor(getBaseContext(), R.color.COL_HMENU_BASE));
			
			LinearLayout.LayoutParams p_tagScrollView = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, TAG_SIZE);
			addTagScroll.setLayoutParams(p_tagScrollView);
			
			vg = (ViewGroup)findViewById(R.id.post_title_collection_layout);
			vg.setBackgroundColor(ContextCompat.getColor(getBaseContext(), R.color.COL_SUB_BASE));
			
			//コレクションの現在数
			collectionTitle = (TextView)findViewById(R.id.collection_title_text);
			collectionTitle.setGravity(Gravity.CENTER_VERTICAL);
			// With video posting enabled, the section uses the movie title and shows the caution
			// view while no attachment is present.
			if( Preference.getPrefVideoPostEnabled() ){
				collectionTitle.setText(getString(R.string.post_top_collection_movie_title) + "(" + addCollectionNum + "/" + addCollectionMaxNum + ")");
				if( addCollectionNum == 0 ){
					findViewById(R.id.caution_view).setVisibility(View.VISIBLE);
				}else{
					findViewById(R.id.caution_view).setVisibility(View.GONE);
				}
			}else{
				collectionTitle.setText(getString(R.string.post_top_collection_title) + "(" + addCollectionNum + "/" + addCollectionMaxNum + ")");
			}
			
			//コレクション追加ボタン
			TextView addCollectionBtn = (TextView)findViewById(R.id.post_top_add_collection_text2);
			makeAddBtn(addCollectionBtn, addCollectionClickListener);

			HorizontalScrollView collectionScroll ;
			collectionScroll = (HorizontalScrollView)findViewById(R.id.collection_scroll_view);
			collectionScroll.setBackgroundColor(ContextCompat.getColor(getBaseContext(), R.color.COL_HMENU_BASE));
			
			LinearLayout.LayoutParams p_collectionScrollView = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, COLLECTION_IMAGE_SIZE);
			collectionScroll.setLayoutParams(p_collectionScrollView);
			
			// フィードタイプ10の場合は添付コレクション無しとする
			if(feedType == 10) {
				RelativeLayout layout = (RelativeLayout)findViewById(R.id.post_title_collection_layout);
				layout.setVisibility(View.GONE);
				collectionScroll.setVisibility(View.GONE);
			}
			
			addTaglist = (ViewGroup)findViewById(R.id.tag_layout);
			
			// Builds the tag chips and rebuilds postTagDataList from hashTagInfoArray.
			dispAddTags();
			
			//添付ファイルのタイプを元に変更
			print("intentAttachmentDatas intentAttachmentDatas :: " + intentAttachmentDatas );
			// Incoming attachments are converted into list entries and item views before the
			// snapshot below copies them.
			if( intentAttachmentDatas != null ) {
				convertIntentAttachmentDatas();
			}
			if( draftSaveCheckFlg ){
				for( PostAttachmentData d : postAttachmentDataList ){
					// The snapshot copies IDs, type, URI and image URL without the bitmap;
					// checkDraftConfirm compares only types and IDs.
					tmp_postAttachmentDataList.add(new PostAttachmentData(d.thumnailId, d.type, d.uri, null, d.multipartByte, d.image_url, d.collection_id));
				}
			}
			
			postPhotoNum = getResources().getInteger(R.integer.fanfeed_post_photo_num);
			nowPostPhotoNum = 0;
			
			//setting check
			getMembershipID();
			
		} catch (Exception e) {
			e.printStackTrace();
			BLog.e(getClass().getName(), e);
		}
	}
	
	/**
	 * Shows progress when the check starts. A nonzero mbtc with a membership number sets
	 * membershipNumber and moves on to checkUserNickName; every other outcome finishes the
	 * activity with RESULT_OK.
	 */
	private void getMembershipID(){
		SubscriptionStatusInAppTaskWrapper.ProgressListener prgListener = new SubscriptionStatusInAppTaskWrapper.ProgressListener() {
			@Override
			public void onCheckSubscriptionStarted() {
				showProgressDialog();
			}
			@Override
			public void onCheckSubscriptionFinished() {
			}
		};

		SubscriptionStatusInAppTaskListener taskListener =
				new SubscriptionStatusInAppTaskListener(){
			
			@Override
			public void subscriptionStatusInAppOnResponse(
					SubscriptionStatusInAppResponseBean response) {
				
				membershipNumber = -1;
				
		        try {
					SubscriptionStatusInAppResponseBean.DataAttr dataAttr = response.getData();
					
					// A missing data block or missing mbtc counts as 0, meaning not a member.
					int mbtc = (dataAttr != null && dataAttr.getMbtc() != null) ? dataAttr.getMbtc().intValue() : 0;

					if(mbtc != 0) {
						if(dataAttr.getMbtc_membership_number() != null) {
					    	membershipNumber = dataAttr.getMbtc_membership_number().intValue();
						}
					}
					
					if(membershipNumber == -1) {
						setResult(RESULT_OK);
						PostTopActivity.this.finish();
					}else{
						checkUserNickName();
					}
	
				} catch (Exception e) {
				    Timber.e(e, "subscriptionStatusInAppOnResponse");
					if(membershipNumber == -1) {
						setResult(RESULT_OK);
						hideProgressDialog();
						PostTopActivity.this.finish();
					}
				}
			}
			
			@Override
			public void subscriptionStatusInAppOnException(Exception exception) {

			    Timber.e(exception, "subscriptionStatusInAppOnException");
				if(membershipNumber == -1) {
					setResult(RESULT_OK);
					hideProgressDialog();
					PostTopActivity.this.finish();
				}
			}
			
			@Override
			public void subscriptionStatusInAppOnMentenance(
					BaseResponseBean response) {
				Timber.d("subscriptionStatusInAppOnMentenance");
				if(membershipNumber == -1) {
			        setResult(RESULT_OK);
			        hideProgressDialog();
			        PostTopActivity.this.finish();
				}
			}
		};
		
		RequestHelper.checkSubscriptionStatusInAppRequestBean(PostTopActivity.this, taskListener, prgListener);
	}
	
    /**
     * Requests user info for membershipNumber. An empty nickname, or one equal to the
     * unset_nickname string, opens SetProfileActivity under request 2000, and onActivityResult
     * repeats this check after it returns OK. A missing response or data, a null nickname (which
     * throws in the try), an exception or maintenance finishes the activity with RESULT_OK.
     */
    private void checkUserNickName() {

		GetSFSUserInfoV2RequestBean requestBean = new GetSFSUserInfoV2RequestBean();
		
	    requestBean.setMembership_number(membershipNumber);
		
        GetSFSUserInfoV2Task task = new GetSFSUserInfoV2Task();
		task.set_listener(new GetSFSUserInfoV2TaskListener() {
			@Override
			public void GetSFSUserInfoV2OnResponse(GetSFSUserInfoV2ResponseBean response) {
			    Timber.d("GetSFSUserInfoV2OnResponse");
		        try {
					if (response != null && response.getData() != null) {
					    GetSFSUserInfoV2ResponseBean.DataAttr memberInfo = response.getData();
					    String nickName = memberInfo.getNickname();
					    if (nickName.length() == 0 || // ニックネームが未設定
					    		nickName.equals(getString(R.string.unset_nickname)) ) { // ニックネームが未設定
							Intent intent = new Intent(getApplicationContext(), SetProfileActivity.class);
							intent.putExtra("edit_profile_memberinfo", RenewalUtil.serialize(memberInfo));
							intent.putExtra("edit_profile_view_info_msg",getString(R.string.post_feed_nickname_not_set));
							startActivityForResult(intent, 2000);
					    }
						hideProgressDialog();
					} else {
					    setResult(RESULT_OK);
					    hideProgressDialog();
					    PostTopActivity.this.finish();
					}
				} catch (Exception e) {
				    Timber.e(e, "GetSFSUserInfoV2OnResponse");
				    setResult(RESULT_OK);
				    hideProgressDialog();
				    PostTopActivity.this.finish();
				}
			}
			
			@Override
			public void GetSFSUserInfoV2OnException(Exception e) {
			    Timber.e(e, "GetSFSUserInfoV2OnException");
			    setResult(RESULT_OK);
			    hideProgressDialog();
			    PostTopActivity.this.finish();
			}

			@Override
			public void GetSFSUserInfoV2OnMaintenance(BaseResponseBean response) {
			    Timber.d("GetSFSUserInfoV2OnMaintenance");
			    setResult(RESULT_OK);
			    hideProgressDialog();
			    PostTopActivity.this.finish();
			}
		});
		task.execute(requestBean);
    }
	
	private boolean isEmptyStringOnlyCheck(String target){
		if( target.length() == 0 ){
			return true;
		}else if( target.replaceAll(" ", "").
				replaceAll("　", "").
				replaceAll("\n", "").length() == 0 ){
			return true;
		}
		return false;
	}
	
	/**
	 * Exact, case-sensitive match against hashTagInfoArray, not postTagDataList; an empty array
	 * gives false.
	 */
	private boolean isSameTagCheck( String target ){
		boolean ret = false;
		
		for( int i=0; i<hashTagInfoArray.length; i++){
			ret = target.equals(hashTagInfoArray[i].getHash_tag_nm());
			if( ret ){
				break;
			}
		}
		return ret;
	}
	
	
	/**
	 * Styles a rounded add button and positions it in the section header. The top margin centres
	 * it: at density 2, (74 - 48) / 2 = 13px. The left margin is addBtnLeftMargin, so
	 * initViewAreaSizeSetting must run first.
	 */
	private void makeAddBtn( TextView addBtn, View.OnClickListener clickListner ){
		
		GradientDrawable gdShape = new GradientDrawable();
		gdShape.setCornerRadius(CORNER_RADIUS12);
		gdShape.setColor(ContextCompat.getColor(getBaseContext(), R.color.COL_BTN_BASE));
		if( Build.VERSION.SDK_INT >= 16 ){
			addBtn.setBackground(gdShape);
		}else {
			addBtn.setBackgroundDrawable(gdShape);
		}
		RelativeLayout.LayoutParams rvlp =
				new RelativeLayout.LayoutParams(ADD_BTN_SIZE_W, ADD_BTN_SIZE_H);
		rvlp.topMargin = (BASE_TITLE_LAYOUT_HEIGHT - rvlp.height) / 2;
		rvlp.leftMargin = addBtnLeftMargin;
		addBtn.setLayoutParams(rvlp);
		addBtn.setTextSize(11);
		addBtn.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.COL_TEXT_BTN));
		addBtn.setGravity(Gravity.CENTER);
		addBtn.setOnClickListener(clickListner);

	}
	
	/**
	 * Converts the dp size fields to pixels and derives header, edit and button positions from the
	 * display size; called once from onCreate.
	 */
	private void initViewAreaSizeSetting(boolean initFlgTitle, boolean initFlgDetailTitle){

		// 画面サイズ取得
		Point point = RenewalUtil.getDisplaySize(getWindowManager(), this);
		print("initViewAreaSizeSetting point.x ::" + point.x + " point.y ::" + point.y );
		
		
		BASE_TITLE_LAYOUT_HEIGHT    = RenewalUtil.convertDpToPx(getBaseContext(), BASE_TITLE_LAYOUT_HEIGHT);
		MARGIN12 = RenewalUtil.convertDpToPx(getBaseContext(), MARGIN12);
		MARGIN16 = RenewalUtil.convertDpToPx(getBaseContext(), MARGIN16);
		MARGIN24 = RenewalUtil.convertDpToPx(getBaseContext(), MARGIN24);
		ICON_SIZE_S = RenewalUtil.convertDpToPx(getBaseContext(), ICON_SIZE_S);
		COLLECTION_IMAGE_SIZE = RenewalUtil.convertDpToPx(getBaseContext(), COLLECTION_IMAGE_SIZE);
		
		// タグ一行目の表示は必ずあるのでマージン追加
		TAG_SIZE = RenewalUtil.convertDpToPx(getBaseContext(), TAG_SIZE)+MARGIN12+MARGIN24;
		ADD_BTN_SIZE_W = RenewalUtil.convertDpToPx(getBaseContext(), ADD_BTN_SIZE_W);
		ADD_BTN_SIZE_H = RenewalUtil.convertDpToPx(getBaseContext(), ADD_BTN_SIZE_H);
		CORNER_RADIUS12 = RenewalUtil.convertDpToPx(getBaseContext(), CORNER_RADIUS12);

		
		print("initViewAreaSizeSetting MARGIN12 ::" + MARGIN12);
		print("initViewAreaSizeSetting MARGIN16 ::" + MARGIN16);
		print("initViewAreaSizeSetting MARGIN24 ::" + MARGIN24);
		print("initViewAreaSizeSetting ICON_SIZE_S ::" + ICON_SIZE_S);
		print("initViewAreaSizeSetting COLLECTION_IMAGE_SIZE ::" + COLLECTION_IMAGE_SIZE);
		print("initViewAreaSizeSetting TAG_SIZE ::" + TAG_SIZE);
		print("initViewAreaSizeSetting ADD_BTN_SIZE_W ::" + ADD_BTN_SIZE_W);
		print("initViewAreaSizeSetting ADD_BTN_SIZE_H ::" + ADD_BTN_SIZE_H);
		print("initViewAreaSizeSetting CORNER_RADIUS12 ::" + CORNER_RADIUS12);
		
		
		// Header height: both titles 53dp, composed title only 38dp, item title only 30dp, neither
		// 0.
		if( initFlgTitle && initFlgDetailTitle ){
			titleSetViewHeight = RenewalUtil.convertDpToPx(getBaseContext(), 53);
		}else if( initFlgTitle && !initFlgDetailTitle ){
			titleSetViewHeight = RenewalUtil.convertDpToPx(getBaseContext(), 38);
		}else if( !initFlgTitle && initFlgDetailTitle ){
			titleSetViewHeight = RenewalUtil.convertDpToPx(getBaseContext(), 30);
		}else{
			titleSetViewHeight = 0;
		}
				
		// 下: Viewエリアのサイズ計算
		editSizeHeight = point.y * 4 / 5;
		editSizeHeight -=
				(
					MARGIN16 +						// 製品情報上部マージン
					BASE_TITLE_LAYOUT_HEIGHT + 		// 本文lengthエリア
					MARGIN12 + 						// マージン
					MARGIN24 + 						// パディングマージン
					BASE_TITLE_LAYOUT_HEIGHT + 		// タグlengthエリア
					TAG_SIZE +						// タグ表示エリア
					BASE_TITLE_LAYOUT_HEIGHT + 		// コレクションlengthエリア
					COLLECTION_IMAGE_SIZE +			// コレクション表示エリア
					MARGIN12 		                // 下部余白
				);
		
		// Right-aligns the add buttons with a 12dp gap: at density 2 on a 1080px screen, 1080 -
		// 116 - 24 = 940px.
		addBtnLeftMargin = (point.x - ADD_BTN_SIZE_W) - MARGIN12; // 右側余白
		
		print("initViewAreaSizeSetting titleSetViewHeight ::" + titleSetViewHeight);
		print("initViewAreaSizeSetting editSizeHeight ::" + editSizeHeight);
	}
	
    private TextWatcher postTopTextWatcher = new TextWatcher() {

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
			
		}
		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			
			print("onTextChanged s :: " + s + " start :: " + start + " before :: " + before + " count :: " + count  );
			
			// Records where the latest edit inserted text and how many characters, for trimming in
			// afterTextChanged.
			editStartPoint = start;
			editCount = count;
		}

		@Override
		public void afterTextChanged(Editable s) {
			
			int length = s.toString().length();
			int limit = getResources().getInteger(R.integer.post_top_text_max_length);
			
			print("afterTextChanged length :: " + length + " limit :: " + limit );
			
			// Removes the overflow from the end of the inserted span. At limit 2000, pasting 5
			// characters at 100 into 1998 gives 2003, overSize 3, and [102, 105) is removed,
			// keeping 2 pasted characters. Editing s here runs the watcher again, and that nested
			// pass sees a length within the limit.
			if( length > limit ){
				int overSize = length - limit;
				print("afterTextChanged length :: " + length
						+ " limit :: " + limit 
						+ " editStartPoint :: " + editStartPoint
						+ " editCount :: " + editCount
						+ " overSize :: " + overSize  );
								
				s.replace(editStartPoint+editCount-overSize,
						editStartPoint+editCount,
						"" );
				
				print("afterTextChanged s.toString().length() :: " + s.toString().length()
						+ " s.toString() :: " + s.toString()  );
				
				showAlert(getString(R.string.post_top_text_error_character_limit));
			}
			
			
			// Display lines over the limit are handled by removing that many characters from the
			// end of the inserted span; a newline that makes 11 lines against a limit of 10
			// removes that single newline.
			int lineCount = getPostTextLineNum(s.toString());
			int lineLimit = getResources().getInteger(R.integer.post_top_text_max_line);
			if( lineCount > lineLimit ){
				int overSize = lineCount - lineLimit;
				print("afterTextChanged lineCount :: " + lineCount
						+ " lineLimit :: " + lineLimit 
						+ " editStartPoint :: " + editStartPoint
						+ " editCount :: " + editCount
						+ " overSize :: " + overSize  );
								
				s.replace(editStartPoint+editCount-overSize,
						editStartPoint+editCount,
						"" );
				showAlert(getString(R.string.post_top_text_error_character_line_limit));
			}
			// Refreshes both counter labels with the final length after any trimming.
			int num = s.toString().length();
			postTextLengthTv.setText(getString(R.string.post_top_text) + "(" + num + "/" + addTextMaxNum + ")");
			postTextLengthTvDummy.setText(getString(R.string.post_top_text) + "(" + num + "/" + addTextMaxNum + ")");
		}
	};

	/**
	 * Counts display lines. Splitting with limit -1 keeps trailing empty strings, so a trailing
	 * newline counts as a line. A paragraph wider than the field adds width / field width: 1000px
	 * in a 400px field adds 2, counting it as 3 lines.
	 */
	private int getPostTextLineNum(String s){
		int num = 0;
		String [] data = s.toString().split(BR, -1);
		
		num = data.length;
		for ( int i = 0; i < data.length; i++ ) {
			int line =
				(int)Layout.getDesiredWidth(data[i], postTopTextEt.getPaint());
			if( line > postTopTextEt.getWidth() ){
				num = num + line / postTopTextEt.getWidth();
			}
		}
		return num;
	}
    
    /**
     * Shows the sticky body-length header once scrolling reaches dummyViewVisibleHeight and hides
     * it again above that.
     */
    private final CustomNavigationScrollView.OnCustomNavigationScrollViewListener onScrollChangeListener = new CustomNavigationScrollView.OnCustomNavigationScrollViewListener() {
		@Override
		public void onScrollChanged(CustomNavigationScrollView naviScrollView, int x, int y, int oldx, int oldy) {
			print("onScrollChanged y :: " + y + " oldy :: " + oldy);
			
			if( y >= dummyViewVisibleHeight ){
				((RelativeLayout)findViewById(R.id.post_title_text_layout_dummy)).setVisibility(View.VISIBLE);
			}else{
				((RelativeLayout)findViewById(R.id.post_title_text_layout_dummy)).setVisibility(View.INVISIBLE);
			}
		}
    };
	
	
	
    /**
     * 投稿内容の添付画像ボタンの処理
     */
    private View.OnClickListener emptyAttachmentItemClickListener = new View.OnClickListener() {
		
		// Reads the slot index from the parent layout's tag; only an empty slot (type 0) opens the
		// attachment menu, with the current and maximum photo counts.
		@Override
		public void onClick(View v) {
			
			ViewGroup itemLayout = (ViewGroup)v.getParent();
			int itemPos  = (Integer)itemLayout.getTag();
			
			if( postAttachmentDataList.get(itemPos).type == 0 ){
			
				// 次画面遷移(添付メニュー)
				Intent i = new Intent(getApplicationContext(), PostAttachmentMenuActivity.class);
				
				i.putExtra(PostTopActivity.INTENT_SEL_COLLECTION, nowPostPhotoNum);
				i.putExtra(PostTopActivity.INTENT_MAX_COLLECTION, postPhotoNum);
	
				startActivityForResult(i, REQUEST_ATTACHMENT_MENU);
			}
    
		}
	};
	
    /**
     * コレクションの削除アイコン
     */
    private View.OnClickListener deleteIconClickListener = new View.OnClickListener() {
		
		// The index comes from the item layout's tag, which resetCollectionData keeps equal to the
		// list index.
		@Override
		public void onClick(View v) {
			
			print("deleteIconClickListener start ::");
			
			ViewGroup itemLayout = (ViewGroup)v.getParent();
			int itemPos  = (Integer)itemLayout.getTag();
			
			resetCollectionData(itemPos);
			
			print("deleteIconClickListener end ::");
    
		}
	};

	/**
	 * コレクション追加ボタンの処理
	 */
	private View.OnClickListener addCollectionClickListener = new View.OnClickListener() {
		
		// Below the maximum, opens the choice screen with current and maximum counts for all
		// attachments and for videos; the result returns under REQUEST_ATTACHMENT_MENU. At the
		// maximum only an alert is shown.
		@Override
		public void onClick(View v) {
			
			print("addCollectionClickListener start ::");
			
			
			if( addCollectionNum < addCollectionMaxNum ){
				// 次画面遷移(コレクションリスト)
				Intent i = new Intent(getApplicationContext(), PostFeedTopChoiceActivity.class);
				
				i.putExtra(PostTopActivity.INTENT_SEL_COLLECTION, addCollectionNum);
				i.putExtra(PostTopActivity.INTENT_MAX_COLLECTION, addCollectionMaxNum);
				i.putExtra(PostTopActivity.INTENT_SEL_MOVIE_COLLECTION, addMovieCollectionNum);
				i.putExtra(PostTopActivity.INTENT_MAX_MOVIE_COLLECTION, addMovieCollectionMaxNum);
				
				startActivityForResult(i, REQUEST_ATTACHMENT_MENU);
			}else{
				showAlert(getResources().getString(R.string.postfeed_add_collection_click_error_over_number));
			}
    
		}
	};

	/**
	 * タグ追加ボタンの処理
	 */
	private View.OnClickListener addTagClickListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			
			// 次画面遷移(タグ追加)
			Intent i = new Intent(getApplicationContext(), PostAddTagActivity.class);
			
			// Rebuilds the array from the list first, so tags added from collection titles reach
			// the tag screen; its result replaces the array in onActivityResult.
			hashTagInfoArray = new hash_tag_info[postTagDataList.size()];
			for(int j = 0; j < postTagDataList.size(); j++){
				hashTagInfoArray[j] = postTagDataList.get(j);
			}
			i.putExtra(PostAddTagActivity.INTENT_ADD_TAG, RenewalUtil.serialize(hashTagInfoArray));
			i.putExtra(PostAddTagActivity.INTENT_MAX_NUM_TAG, addTagMaxNum);
			
			startActivityForResult(i, REQUEST_ADD_TAG);
		}
	};
	
	/**
	 * タグの削除アイコン
	 */
	private View.OnClickListener deleteTagIconClickListener = new View.OnClickListener() {
		
		// The chip's layout tag gives its index in postTagDataList; resetTagData renumbers the
		// remaining chips afterwards.
		@Override
		public void onClick(View v) {
			
			print("deleteIconClickListener start ::");
			
			ViewGroup itemLayout = (ViewGroup)v.getParent();
			int itemPos  = (Integer)itemLayout.getTag();
			
			resetTagData(itemPos);
			
			print("deleteIconClickListener end ::");
    
		}
	};
	
	
	//一時保存ボタン処理
	private View.OnClickListener draftClickListener = new View.OnClickListener() {
		
		// Also run by the draft dialog's yes button with a null view. A published article
		// (articleNo above 0, draftFlg 0) cannot be saved as a draft, so this returns without a
		// request.
		@Override
		public void onClick(View v) {
			
			if( articleNo > 0 && draftFlg == 0 ){
				return;
			}
			// draftFlg 1 is sent in the request and also picks my page as the destination after
			// success.
			draftFlg = 1;

			postEndMessage = getResources().getString(R.string.post_top_message_draft_saved);
			requestPostFCTFeedV2(2);
		}
	};
	
    //投稿ボタン処理
	private View.OnClickListener postClickListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			
			// Clears draftFlg so the request publishes and success leads to the fan feed.
			draftFlg = 0;
			
			postEndMessage = getResources().getString(R.string.post_top_message_posted);
			requestPostFCTFeedV2(1);
		}
	};
	
	/**
	 * A result code starting with "E" shows the server message and keeps the screen. One starting
	 * with "S" sets the reload flag, returns RESULT_OK, finishes, shows postEndMessage and 300ms
	 * later opens my page for drafts (unless needSimplePop is 1) or the fan feed for posts. Other
	 * codes only clear progress.
	 */
	private PostFCTFeedV2TaskListener  postFCTFeedV2TaskListener = new PostFCTFeedV2TaskListener() {
		
		@Override
		public void PostFCTFeedV2OnResponse(final PostFCTFeedV2ResponseBean response) {
			try{
				
				if( response != null && response.getHead() != null ) {
					if( response.getHead().getResultCode().startsWith("E") ){
						showAlert(response.getHead().getMessage());
					} else if( response.getHead().getResultCode().startsWith("S") ){
					    Property.setReloadOnResume(true);	//更新フラグをオンにする
					    Timber.d("PostFCTFeedV2OnResponse : ReloadOnResume set true");
					    setResult(RESULT_OK);
						finish();
						showAlert(postEndMessage);
						
						if(draftFlg == 1 ){
							//マイページ画面へ遷移
				    		if( needSimplePop != 1 ){
								new Handler().postDelayed(new Runnable(){
									public void run(){
										TenantApplication app = (TenantApplication)getApplication();
										app.getGlobalNaviInstance().startMyPageActivity();
									}
								}, 300L );
							}
						}else{
							new Handler().postDelayed(new Runnable(){
								public void run(){
									TenantApplication app = (TenantApplication)getApplication();
									app.getGlobalNaviInstance().startFanFeedActivity();
								}
							}, 300L );
						}
					}
				}
				
			}catch(Exception e ){
				e.printStackTrace();
			}finally{
				hideProgressDialog();
				isRequesting = false;
			}
			
		}
		
		@Override
		public void PostFCTFeedV2OnException(Exception e) {
			hideProgressDialog();
			isRequesting = false;
			showError(e);
		    Timber.e(e,"PostFCTFeedV2OnException"); 
		}
		
		@Override
		public void PostFCTFeedV2OnMaintenance(BaseResponseBean response) {
			hideProgressDialog();
			isRequesting = false;
			showMaintain(response);
		    Timber.d("PostFCTFeedV2OnMaintenance"); 
		}
		
	};
	
	//投稿リクエスト処理(1:投稿 2:一時保存)
	private void requestPostFCTFeedV2(int draftFlg){
		
		if (isRequesting) {
            return;
        }
		
		showProgressDialog(getResources().getString(R.string.iab_check_subscription_progress));
		
		isRequesting = true;

		// Failed validation releases the guard at once; checkPostInput has already shown the
		// reason.
		if( !checkPostInput() ) {
			hideProgressDialog();
			isRequesting = false;
		} else if( postAttachmentDataList.size() > 0 && checkAttachedUserVideo() ) {
			if( Preference.getPrefVideoPostEnabled() ) {

				Intent i = new Intent(getApplicationContext(), CopyrightWorkSettingActivity.class);
				
				// パラメータを渡す
				i.putExtra(CopyrightWorkSettingActivity.INTENT_ARTICLE_NO, articleNo);
				i.putExtra(CopyrightWorkSettingActivity.INTENT_REQUEST_TYPE, draftFlg);
				i.putExtra(CopyrightWorkSettingActivity.INTENT_JASRAC_DATA, jasracData);
				
				// CopyrightWorkSettingActivityへ遷移
				startActivityForResult(i, REQUEST_SETTING_JASRAC);
			} else {
				// With video posting disabled, videos are flagged and labelled in red, a message
				// matching the request type is shown and nothing is sent.
				hideProgressDialog();
				changeCollectionTypeMovieNoUpdate();
				isRequesting = false;
				if( draftFlg == 1 ) {
					showAlert(getString(R.string.post_article_error_no_user_video_post_mode_post));
				} else if ( draftFlg == 2 ) {
					showAlert(getString(R.string.post_article_error_no_user_video_post_mode_draft));
				}
				// Restores the field from the intent, since the click handler overwrote it before
				// calling here.
				this.draftFlg = getIntent().getIntExtra(INTENT_DRAFT_FLG, 0);
			}
		} else {
			startPostingArticles();
		}
	}
	
	/**
	 * Builds the request from the current state and sends it; postFCTFeedV2TaskListener handles
	 * the reply.
	 */
	private void startPostingArticles() {
		PostFCTFeedV2RequestBean requestBean = setPostFCTFeedV2RequestBean();
		
		PostFCTFeedV2Task task = new PostFCTFeedV2Task();
		task.set_listener(postFCTFeedV2TaskListener);
		task.execute(requestBean);
	}
	
	/**
	 * The body must have at least one character other than half-width spaces, full-width spaces
	 * and newlines; each failure shows its own alert.
	 */
	private boolean checkPostInput(){
	
		//本文は必須
		if( postTopTextEt.getText().toString().length() < 1 ){
			showAlert(getResources().getString(R.string.post_top_message_error_no_text));
			return false;
		//本文が改行と半角・全角スペースだけだとダメ
		}else if(isEmptyStringOnlyCheck(postTopTextEt.getText().toString())){
			showAlert(getString(R.string.post_top_message_error_only_blank_and_newline_text));
			return false;
		}
		return true;
	}
	
	/**
	 * Type 4 is a device video not yet posted and type 5 an already-posted video.
	 */
	private boolean checkAttachedUserVideo() {
		boolean attached = false;
		for (int i = 0; i < postAttachmentDataList.size(); i++){
			PostAttachmentData data = postAttachmentDataList.get(i);
			if (data.type == 4 || data.type == 5 ) {
				attached = true;
				break;
			}
		}
		return attached;
	}
	
	/**
	 * Uses index i for both the list entry and the child view, which relies on list and children
	 * sharing one order.
	 */
	private void changeCollectionTypeMovieNoUpdate() {
		if( !Preference.getPrefVideoPostEnabled() ) {
			for (int i = 0; i < postAttachmentDataList.size(); i++){
				PostAttachmentData data = postAttachmentDataList.get(i);
				if (data.type == 4 || data.type == 5 ) {
					data.movie_no_update_flag = true;
					
					LinearLayout parent = (LinearLayout)findViewById(R.id.collection_layout);
					View view = parent.getChildAt(i);
					ViewGroup viewGroup = (ViewGroup) view.findViewById(R.id.post_collection_item_childlayout);
					
					TextView errorText = (TextView) viewGroup.findViewById(R.id.convert_error_textView);
					errorText.setVisibility(View.VISIBLE);
					errorText.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.COL_WHITE));
					errorText.setBackgroundColor(Color.argb(255,240,128,128));
				}
			}
		}
	}
	
	/**
	 * Collects device videos that still lack upload results; with none, the article is posted at
	 * once, otherwise the first video starts and the upload listener chains the rest.
	 */
	private void postMovieTrancecode() {
		uploadCheck();
	    if (uploadList.size() > 0){
	    	nextUploadID = 0;
	    	uploadFile(postAttachmentDataList.get(uploadList.get(nextUploadID)));
	    } else {
	        startPostingArticles();
	    }
	}
	
	/**
	 * A device video (type 4) needs upload until it has a movie URL and a width and height other
	 * than -1, so entries uploaded in an earlier attempt are skipped. The list is rebuilt after
	 * the last upload to confirm every video got its result.
	 */
	private void uploadCheck(){
	    if (uploadList == null) {
	    	uploadList = new ArrayList<Integer>(0);
	    } else {
	    	uploadList.clear();
	    }
	    
	    for (int i = 0; i < postAttachmentDataList.size(); i++){
	        PostAttachmentData data = postAttachmentDataList.get(i);
	        if(data.type == 4) {
	            if(data.movie_url == null || data.movie_width == -1 || data.movie_height == -1) {
	            	uploadList.add(i);
	            }
	        }
	    }
	}

	/**
	 * Builds six upload fields: tenant ID; "time,sha1hex(time + fixed string)"; the path; the name
	 * after the last "/"; the extension after the last "."; and the duration in seconds. For
	 * "/sdcard/DCIM/a.mp4" these are "a.mp4" and "mp4".
	 */
	private void uploadFile(PostAttachmentData data){
	    String[] send = new String[6];
	    send[0] = com.brinoren.sfs.libtenant.Property.getTenantId();
		String tmp = String.format("%d", System.currentTimeMillis());
		send[1] = tmp + "," + sha1WithString(tmp + "/UPLOAD_KEY_PLACEHOLDER");
		send[2] = data.movie_path;
	    int pos = data.movie_path.lastIndexOf("/");
	    if (pos != -1){
	    	send[3] = data.movie_path.substring(pos+1);
	    } else {
	    	send[3] = data.movie_path;
	    }
	    pos = data.movie_path.lastIndexOf(".");
	    if (pos != -1) {
	    	send[4] = data.movie_path.substring(pos+1);
	    } else {
	    	send[4] = data.movie_path;
	    }
	    // Integer division truncates: 65432ms gives "65".
	    send[5] = "" + data.movie_time/1000;
	    mUploadVideosData = new UploadVideosData(getBaseContext());
	    mUploadVideosData.setListener(createListener());
	    mUploadVideosData.setViewUploadID(nextUploadID, uploadList.size());
	    mUploadVideosData.execute(send);
	}

	/**
	 * The first call only creates the dialog and ignores percent; later calls update the
	 * "position/counter" text and the bar.
	 */
	private void updateProgressDialog(int position, int counter, int percent){
    	if (mProgressDialogFragment == null){
    		viewProgressDialog(position, counter);
    	} else {
    		mProgressDialogFragment.setProgressFileInfo((position) + "/" + (counter));
        	mProgressDialogFragment.setPercentage(percent);
    	}
	}

	/**
	 * Each 4-second tick raises the bar while the server converts: nothing at 100 or more, a wait
	 * without change from 90 to 99, else +5 when mPlaySec is 0 and +1 otherwise. From 50, a 0
	 * duration reaches 90 in 8 ticks (32s); any other duration needs 40 ticks (160s).
	 */
	private void uploadProgressDialogForConvert(){
	    if (mProgressDialogFragment == null) return;
	    int percent = mProgressDialogFragment.getPercentage();
	    if (percent >= 100) return;
	    if (percent >= 90){
	    	mHander.postDelayed(mRunnable, 4000);
	    	return;
	    }
	    if (mPlaySec == 0){
	    	percent += 5;
	    } else {
	    	percent += 1;
	    }
	    mProgressDialogFragment.setPercentage(percent);
	    mHander.postDelayed(mRunnable, 4000);
	}

	private UploadVideosData.UploadVideoListener createListener(){
	    return new UploadVideosData.UploadVideoListener(){

	    	// Transfer fills the first half of the bar: 3MB sent of 6MB shows 25%. A finished
	    	// transfer sets 50% and starts the conversion ticks; the first event only creates the
	    	// dialog.
	    	@Override
	        public void onUploadDataSize(int position, int counter,  int sentSize, int totalSize, int playSec) {
	            if (mProgressDialogFragment == null){
	            	viewProgressDialog(position, counter);
	            } else {
	                if (sentSize >= totalSize){
	                    updateProgressDialog(position, counter, 50);
	                    if (playSec == -1) {
	                        mPlaySec = 0;
	                    } else {
	                        mPlaySec = playSec;
	                    }
	                    mHander.postDelayed(mRunnable, 4000);
	                } else {
	                    if (sentSize == 0){
	                        updateProgressDialog(position, counter, 0);
	                    } else {
	                        updateProgressDialog(position, counter, (int)((float)sentSize/(float)totalSize*50));
	                    }
	                }
	            }
	        }
	    	@Override
	        public void onUploadResult(final String resultString) {
	            boolean errorflag = false;
	            try {
	                JSONObject jsonObj = new JSONObject(resultString);
	                JSONObject headerObj = jsonObj.getJSONObject("header");
	                int status = headerObj.getInt("status");
	                if (status == 0) {
	                    JSONObject dataObj = jsonObj.getJSONObject("data");
	                    String url    = dataObj.getString("movie");
	                    int width  = dataObj.getInt("width");
	                    int height = dataObj.getInt("height");
	                    if( (url.length() <= 0) || (width <= 0) || (height <= 0) ){
	                    	showAlert(getResources().getString(R.string.upload_file_error));
	                    	errorflag = true;
	                    } else {
	                        PostAttachmentData data = postAttachmentDataList.get(uploadList.get(nextUploadID));
	                        data.movie_url = url;
	                        data.movie_width = width;
	                        data.movie_height = height;
	                        postAttachmentDataList.set(uploadList.get(nextUploadID),  data);
	                    }
	                }else if (status == 1004 || status == 1005){
	                	PostAttachmentData data = postAttachmentDataList.get(uploadList.get(nextUploadID));
	                    data.movie_no_update_flag = true;
	                    LinearLayout parent = (LinearLayout)findViewById(R.id.collection_layout);
	                    View view = parent.getChildAt(uploadList.get(nextUploadID));
	                    ViewGroup viewGroup = (ViewGroup) view.findViewById(R.id.post_collection_item_childlayout);
	                    TextView errorText = (TextView) viewGroup.findViewById(R.id.convert_error_textView);
	                    errorText.setVisibility(View.VISIBLE);
	                    errorText.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.COL_WHITE));
	                    errorText.setBackgroundColor(Color.argb(255,240,128,128));
                		showAlert(getResources().getString(R.string.upload_file_error));
                		errorflag = true;
	                } else {
	                    JSONObject reasonObj = headerObj.getJSONObject("reason");
	                    String cod     = reasonObj.getString("cod");
	                    String message = reasonObj.getString("message");
	                    if (cod.length() > 0){
	                    	showAlert(cod);
	                    	errorflag = true;
	                    } else if ( message.length() > 0 ){
                    		showAlert(message);
                    		errorflag = true;
	                    } else {
	                   		showAlert(getResources().getString(R.string.upload_file_error));
	                   		errorflag = true;
	                    }
	                }
	            } catch (Exception e) {
	            	showAlert(getResources().getString(R.string.upload_file_error));
	                errorflag = true;
	            }

	            // On error the guard is released and the dialog shows 100% before closing 2
	            // seconds later; the user can retry, and uploadCheck skips videos already done.
	            if (errorflag) {
                    hideProgressDialog();
                    isRequesting = false;
	            	updateProgressDialog(nextUploadID, uploadList.size(), 100);
	            	mHander.postDelayed(new Runnable() {
	            		@Override
	            		public void run() {
	            			if (mProgressDialogFragment != null){
	            				mProgressDialogFragment.dismiss();
	            				mProgressDialogFragment = null;
	            			}
	            		}
	            	}, 2000);
	            } else {
	            	// On success, waits 2 seconds, then uploads the next video or, after the last,
	            	// rechecks the list and posts the article only when no video still needs
	            	// upload.
	            	nextUploadID++;
	            	updateProgressDialog(nextUploadID, uploadList.size(), 100);
	            	mHander.postDelayed(new Runnable() {
	            		@Override
	            		public void run() {
	            			if (uploadList.size() > nextUploadID){
	            				uploadFile(postAttachmentDataList.get(uploadList.get(nextUploadID)));
	            			} else {
	            				uploadCheck();
	            				if (mProgressDialogFragment != null){
	            					mProgressDialogFragment.dismiss();
	            					mProgressDialogFragment = null;
	            				}
	                            if (uploadList.size() > 0 ){
	                            	showAlert(getResources().getString(R.string.upload_file_error));
	                                hideProgressDialog();
	                                isRequesting = false;
	                                return;
	                            }
	                            startPostingArticles();
	            			}
	            		}
	            	}, 2000);
	            }
	        }
	    	@Override
	        public void onUploadError(final String error) {
	    		hideProgressDialog();
    			isRequesting = false;
            	showAlert(getResources().getString(R.string.upload_file_error));
                if (mProgressDialogFragment != null){
                	mProgressDialogFragment.dismiss();
                	mProgressDialogFragment = null;
                }
	        }
	    };
	}

	/**
	 * Creates and shows the upload dialog with a "position/counter" label.
	 */
	private void viewProgressDialog(int position, int counter){
		mProgressDialogFragment = ProgressDialogFragment.newInstance(getString(R.string.post_feed_file_upload_dialog_title),
				(position) + "/" + (counter));
		mProgressDialogFragment.show(getSupportFragmentManager(), "tag");
	}


	/**
	 * Hex SHA-1 of the UTF-8 bytes; %040x restores the leading zeros that BigInteger drops, so the
	 * result has 40 characters. Any failure returns "".
	 */
	private String sha1WithString(final String data) {
	    String ret = "";
	    try {
	        MessageDigest digest = MessageDigest.getInstance("SHA-1");
	        digest.reset();
	        digest.update(data.getBytes("utf8"));
	        ret = String.format("%040x",new BigInteger(1, digest.digest()));
	    } catch (Exception e) {
			Timber.d("sha1WithString Exception e :: " + e);
	    }
	    return ret;
	}

	
	//投稿処理時のリクエストパラメータ生成
	private PostFCTFeedV2RequestBean setPostFCTFeedV2RequestBean() {
		PostFCTFeedV2RequestBean requestBean = null;

		try {
			requestBean = new PostFCTFeedV2RequestBean();

			if( articleNo > 0 ){
				requestBean.setArticle_no(articleNo);
			}
			//空文字チェックはしない(改行などはそのまま投稿)
			requestBean.setBody_text(postTopTextEt.getText().toString());
			
			List<Integer> item_seqs = new ArrayList<Integer>();
			
			for (int i = 0; i < postTagDataList.size(); i++) {
				hash_tag_info tagData = postTagDataList.get(i);
				if( tagData != null ){
					// Existing tags keep a positive item_seq; tags from titles or with seq 0 or
					// less are sent as -1.
					item_seqs.add(tagData.getItem_seq() > 0 ? tagData.getItem_seq() : -1);
				}
			}
			requestBean.setItem_seqs(item_seqs.toArray(new Integer[0]));
			
			List<String> hash_tag_nms = new ArrayList<String>();
			for (int i = 0; i < postTagDataList.size(); i++) {
				hash_tag_info tagData = postTagDataList.get(i);
				if( tagData != null ){
					hash_tag_nms.add(tagData.getHash_tag_nm());
				}
			}
			requestBean.setHash_tag_nms(hash_tag_nms.toArray(new String[0]));
			
			List<Integer> thumbnail_ids = new ArrayList<Integer>();
			List<Integer> attachment_ids = new ArrayList<Integer>();
			List<Integer> attachment_kinds = new ArrayList<Integer>();
			List<String> attachment_urls = new ArrayList<String>();
			List<BaseMultipartRequestBean.MultipartByte> files = new ArrayList<BaseMultipartRequestBean.MultipartByte>();
			
			for (int i = 0; i < postAttachmentDataList.size(); i++) {
				PostAttachmentData data = postAttachmentDataList.get(i);
				
				// 未設定のデータは送信しない
				if(data.type == 0){
					continue;
				}
				
				int thumbnail_id = -1;
				int attachment_id = -1;
				int attachment_kind = -1;
				String attachment_url = "";
				BaseMultipartRequestBean.MultipartByte file = null;
				
				// Device photo (1): collection_id and the prebuilt file, kind 1. Collection (2):
				// collection_id and a JPEG of the loaded image, kind 2. Existing photo (3):
				// thumbnail ID, kind 1. Videos (4, 5): thumbnail ID and URL "url,width,height",
				// such as "x,1280,720", kind 4.
				switch(data.type){
				case 1:
					attachment_id = data.collection_id;
					file = data.multipartByte;
					attachment_kind = 1;
					break;
				case 2:
					attachment_id = data.collection_id;
					file = getMultipartByteData(data);
					attachment_kind = 2;
					break;
				case 3:
					thumbnail_id = data.thumnailId;
					file = getMultipartByteData(data);
					attachment_kind = 1;
					break;
				case 4:
					thumbnail_id = data.thumnailId;
					file = getMultipartByteData(data);
					attachment_url = data.movie_url + "," + data.movie_width + "," + data.movie_height;
					attachment_kind = 4;
					break;
				case 5:
					thumbnail_id = data.thumnailId;
					file = getMultipartByteData(data);
					attachment_url = data.movie_url + "," + data.movie_width + "," + data.movie_height;
					attachment_kind = 4;
					break;
				}
				
				// Feed type 10 overrides every attachment's kind with 3.
				if( feedType == 10 ) {
					attachment_kind = 3;
				}
				
				thumbnail_ids.add(thumbnail_id);
				attachment_ids.add(attachment_id);
				attachment_kinds.add(attachment_kind);
				attachment_urls.add(attachment_url);
				files.add(file);
			}
			requestBean.setThumbnail_ids(thumbnail_ids.toArray(new Integer[0]));
			requestBean.setAttachment_ids(attachment_ids.toArray(new Integer[0]));
			requestBean.setAttachment_kinds(attachment_kinds.toArray(new Integer[0]));
			requestBean.setAttachment_urls(attachment_urls.toArray(new String[0]));
			requestBean.setFiles(files.toArray(new BaseMultipartRequestBean.MultipartByte[0]));
			requestBean.setDraft_flg(draftFlg);
			// Only IDs above -1 are set, so fields for absent content stay unset.
			if( composedContentsID > -1 ){
				requestBean.setPostComposedContentsID(composedContentsID);
			}
			if( contentsID > -1 ){
				requestBean.setPostContentsID(contentsID);
			}
			if( playlistID > -1 ){
				requestBean.setPostPlaylistID(playlistID);
			}
			if( customAlbumID > -1 ){
				requestBean.setPostCustomAlbumID(customAlbumID);
			}
			
			if( jasracData.length() > 0 ) {
				requestBean.setExtrainfo_jasrac(jasracData);
			}
		} catch (Exception e) {
			e.printStackTrace();
			requestBean = null;
		}

		return requestBean;
	}
	
	/**
	 * Device photos and videos (types 1 and 4) use their own bitmap; other types use whatever the
	 * network image view has loaded. With no bitmap it returns null; otherwise JPEG bytes named by
	 * the current time.
	 */
	private BaseMultipartRequestBean.MultipartByte getMultipartByteData(PostAttachmentData data) {
		try {
			Bitmap bmp = null;
			if( data.type == 1 || data.type == 4 ){
				bmp = data.photoBmp;
			}else{
				bmp = data.attNetworkImageView.getOriginBitmap();
			}
			if( bmp == null ){
				return null;
			}
			byte[] buf = new FileUtil(this).jpegBinaryOutput(bmp);
			String tmp = String.valueOf(System.currentTimeMillis());
			return new BaseMultipartRequestBean.MultipartByte(buf, tmp, "image/jpeg");
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return null;
	}

	/**
	 * 投稿画面からの遷移ダイアログ表示
	 */
	private boolean dispDraftSaveConfirmDialog(){
		if( !checkDraftConfirm() ){
    		return false;
    	}
		
        // 確認ダイアログを表示する
	 	showConfirmDialog(
				getString(R.string.general_string_yes),
				getString(R.string.fanfeed_detail_draft_save_confirm_title),
				getString(R.string.fanfeed_detail_draft_save_confirm_message),
				
				// 「はい」を押下
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						draftClickListener.onClick(null);
					}
				},
				// 「いいえ」を押下
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						finish();
					}
				});
		
		return true;
	}
	
	/**
	 * 一般的な確認ダイアログを表示する
	 * @param leftButtonText 左ボタンに表示するテキスト
	 * @param title ダイアログに表示するタイトル
	 * @param message ダイアログに表示するメッセージ
	 * @param leftClickListener 左ボタンを押した場合のリスナー
	 * @param rightClickListener 右ボタンを押した場合のリスナー
	 */
	private void showConfirmDialog(String leftButtonText, String title, String message,
			DialogInterface.OnClickListener leftClickListener, DialogInterface.OnClickListener rightClickListener) {
		// Left button is positive with the given text; the right button is always the shared "no"
		// string.
		new AlertDialog.Builder(this)
				.setTitle(title)
				.setMessage(message)
				.setPositiveButton(leftButtonText, leftClickListener)
				.setNegativeButton(R.string.general_string_no, rightClickListener)
				.create()
				.show();
	}

	
	/**
	 * Reports a change when draft prompting is on and the body text, the number of non-empty
	 * attachments, the type or ID of any attachment at the same index, or any tag's name, followed
	 * state, kind or item_seq differs from the snapshot.
	 */
	private boolean checkDraftConfirm(){
		boolean ret = false;
		if( !draftSaveCheckFlg ){
			return false;
		}
		
		if( !tmp_bodyText.equals(postTopTextEt.getText().toString()) ) {
			return true;
		}
		
		// 件数が異なる場合は違いがある
		int beforeNum = 0;
		for( int i=0; i<postAttachmentDataList.size(); i++ ){
			if( postAttachmentDataList.get(i).type != 0 ){
				beforeNum++;
			}
		}
		
		int afterNum = 0;
		for( int i=0; i<tmp_postAttachmentDataList.size(); i++ ){
			if( tmp_postAttachmentDataList.get(i).type != 0 ){
		    	afterNum++;
			}
		}
	    if( afterNum != beforeNum ) {
		    return true;
		}
		
		// Only indices present in both lists are compared; types 4 and 5 are compared by type
		// alone.
		for( int i=0; i<postAttachmentDataList.size() && tmp_postAttachmentDataList.size()>i; i++ ){
			if( tmp_postAttachmentDataList.get(i).type != postAttachmentDataList.get(i).type ){
				return true;
			}else{
				if( postAttachmentDataList.get(i).type == 1 ||
						postAttachmentDataList.get(i).type == 3  ){
					if( tmp_postAttachmentDataList.get(i).thumnailId != postAttachmentDataList.get(i).thumnailId ){
						return true;
					}
				}else if( postAttachmentDataList.get(i).type == 2 ){
					if( tmp_postAttachmentDataList.get(i).collection_id != postAttachmentDataList.get(i).collection_id ){
						return true;
					}
				}
			}
		}
		
		
		// Compares hashTagInfoArray, which the tag edit paths keep in step with postTagDataList.
		if( tmp_hashTagInfoArray.length != hashTagInfoArray.length ){
			return true;
		}
		for( int i=0; i<tmp_hashTagInfoArray.length; i++){
			if( !tmp_hashTagInfoArray[i].getHash_tag_nm().equals(hashTagInfoArray[i].getHash_tag_nm()) ){
				return true;
			}
			if( tmp_hashTagInfoArray[i].getFollowed() != hashTagInfoArray[i].getFollowed() ){
				return true;
			}
			if( tmp_hashTagInfoArray[i].getHash_tag_kind() != hashTagInfoArray[i].getHash_tag_kind() ){
				return true;
			}
			if( tmp_hashTagInfoArray[i].getItem_seq() != hashTagInfoArray[i].getItem_seq() ){
				return true;
			}
		}
		
		return ret;
	}
	
	/**
	 * When the draft dialog is shown, the default back action is skipped and the dialog decides.
	 */
	@Override
    public void onBackPressed() {
    	if( dispDraftSaveConfirmDialog() ){
    		// 確認ダイアログ表示の場合
    	}else{
            super.onBackPressed();
    	}
    }
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Timber.d("onhashTagInfoArrayActivityResult: requestCode=%d, resultCode=%d, data=%s", requestCode, resultCode, data);
		
		print("onActivityResult requestCode :: " + requestCode + " resultCode :: " + resultCode + " data :: " + data);
		
		try {
			print("onActivityResult REQUEST_ATTACHMENT_MENU :: 10400 REQUEST_ADD_TAG :: 10401");
			
			if(requestCode == REQUEST_ATTACHMENT_MENU) {
				// コレクション添付のメニュー選択結果(コレクション情報リスト)を受け取る
				if (resultCode == RESULT_OK) {
					print("onActivityResult REQUEST_ATTACHMENT_MENU :: 10400 RESULT_OK :: -1");
					
					// The choice screen returns a list mixing collection_info and
					// PostFeedDeviceInfo objects; null and other entries are skipped.
					ArrayList<Object> addList =
							(ArrayList<Object>) data.getSerializableExtra(PostFeedTopChoiceActivity.INTENT_SELECT_COLLECTION);
					
					print("onActivityResult addList.size() :: " + addList.size());
					hash_tag_info tagInfo;
				    for(int i=0; i<addList.size(); i++){
				    	Object selObj = addList.get(i);
				    	if( selObj != null ){
				    		if( selObj instanceof collection_info ){
				    			
				    			setCollectionData((collection_info)selObj);
				    			
							    // Each collection adds its composed title, then its title, as new
							    // tags while the tag count stays below the maximum; null, blank
							    // and already-present names are skipped, and the title also when
							    // it equals the composed title.
							    if( postTagDataList.size() < addTagMaxNum ){
							    	
							    	if( ((collection_info)selObj).getComposed_title() != null &&
						    				!isEmptyStringOnlyCheck(((collection_info)selObj).getComposed_title()) &&
						    				!isSameTagCheck(((collection_info)selObj).getComposed_title()) ){
								    	tagInfo = new hash_tag_info();
								    	tagInfo.setHash_tag_nm(((collection_info)selObj).getComposed_title());
								    	tagInfo.setItem_seq(-1);
								    	postTagDataList.add(tagInfo);
							    	}
						    	
							    	if( postTagDataList.size() < addTagMaxNum ){
							    		if( ((collection_info)selObj).getTitle() != null &&
							    				!((collection_info)selObj).getTitle().equals(((collection_info)selObj).getComposed_title()) &&
							    				!isEmptyStringOnlyCheck(((collection_info)selObj).getTitle()) &&
							    				!isSameTagCheck(((collection_info)selObj).getTitle()) ){
									    	tagInfo = new hash_tag_info();
									    	tagInfo.setHash_tag_nm(((collection_info)selObj).getTitle());
									    	tagInfo.setItem_seq(-1);
									    	postTagDataList.add(tagInfo);
							    		}
							    	}
							    }
				    		}else if( selObj instanceof PostFeedDeviceInfo ){
				    			
				    			setDeviceData((PostFeedDeviceInfo)selObj);
				    			
				    		}
				    	}
				    }

					// The array grows only when the list is longer, and dispAddTags then rebuilds
					// the chips from it.
					if( hashTagInfoArray.length < postTagDataList.size() ){
						hashTagInfoArray = new hash_tag_info[postTagDataList.size()];
						for(int j = 0; j < postTagDataList.size(); j++){
							hashTagInfoArray[j] = postTagDataList.get(j);
						}
						dispAddTags();
					}

				    if( Preference.getPrefVideoPostEnabled() ){
				    	collectionTitle.setText(getString(R.string.post_top_collection_movie_title) + "(" + addCollectionNum + "/" + addCollectionMaxNum + ")");
				    	if ( addCollectionNum == 0 ) {
				    		findViewById(R.id.caution_view).setVisibility(View.VISIBLE);
				    	}else{
				    		findViewById(R.id.caution_view).setVisibility(View.GONE);
				    	}
				    }else{
				    	collectionTitle.setText(getString(R.string.post_top_collection_title) + "(" + addCollectionNum + "/" + addCollectionMaxNum + ")");
				    }
				    
				} else if( resultCode == RESULT_CANCELED ) {
					print("onActivityResult REQUEST_ATTACHMENT_MENU :: 10400 RESULT_CANCELED :: 0");
				}
			}else if(requestCode == REQUEST_ADD_TAG ) {

				if (resultCode == RESULT_OK) {
					// The tag screen returns the complete new tag array, which replaces the old
					// one before the chips are rebuilt.
					hashTagInfoArray = (hash_tag_info[])RenewalUtil.
							deSerialize(data.getByteArrayExtra(PostAddTagActivity.INTENT_ADD_TAG));
					
					dispAddTags();

				}
			} else if (requestCode == 2000) {
			    Timber.d("onActivityResult requestCode == MyPageActivity.RESULT_MEMBERCERT_ACTIVITY :: ");
				if (resultCode == RESULT_OK) {
				    Timber.d("onActivityResult requestCode == MyPageActivity.RESULT_MEMBERCERT_ACTIVITY resultCode == RESULT_OK membershipNumber :: "  + membershipNumber);
					checkUserNickName();
				} else if (resultCode == RESULT_CANCELED) {
				    Timber.d("onActivityResult requestCode == MyPageActivity.RESULT_MEMBERCERT_ACTIVITY resultCode == RESULT_CANCELED :: ");
				    finish();
				}
			} else if(requestCode == REQUEST_SETTING_JASRAC) {
				if (resultCode == RESULT_OK) {
					jasracData = data.getStringExtra(CopyrightWorkSettingActivity.INTENT_JASRAC_DATA);
					
					postMovieTrancecode();
					
				} else if (resultCode == RESULT_CANCELED) {
					
					hideProgressDialog();
					isRequesting = false;
				}
			}else{
				super.onActivityResult(requestCode, resultCode, data);
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	/**
	 * Takes the first entry whose type is 0, stopping there; an empty list leaves attData null and
	 * returns. Loads the image, shows a rounded copy and turns the entry into a device photo.
	 */
	private void setPhotoData( long photoId ) {
		try {
		    PostAttachmentData attData = null;
		    for (int i = 0; i < postAttachmentDataList.size(); i++) {
		        attData = postAttachmentDataList.get(i);
		        if (attData.type == 0) break;
		    }
		    // 何も取得できなかった場合
		    if (attData == null) {
		        // 処理を止めるのみ
		        return;
		    }

		    Uri dataUri =  
		    		ContentUris.withAppendedId( 
		    				MediaStore.Images.Media.EXTERNAL_CONTENT_URI, photoId );

		    Bitmap bmp = RenewalUtil.createBitmap(this, dataUri);
		    if (bmp == null) {
		        // 処理を止めるのみ
		        return;
		    }
		    
		    ImageView itemImage = (ImageView) attData.itemView.findViewById(R.id.post_attachment_item_empty);
		    Bitmap roundBmp = RenewalUtil.convertRoundRectBitmap(bmp, itemImage.getWidth(), itemImage.getHeight(), itemIconRadius, itemIconRadius);

		    attData.type = 1;
		    attData.uri  = dataUri;
		    attData.photoBmp = bmp;
		    attData.attImageView.setImageBitmap(roundBmp);
		    attData.attDeleteIcon.setVisibility(View.VISIBLE);
		    
		    attData.multipartByte = getMultipartByteData(attData);
		    
	        if( postPhotoNum > nowPostPhotoNum ){
    	    	nowPostPhotoNum = nowPostPhotoNum + 1;
    	    }
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Adds a device photo or video as a new item at the end of the row. Its tag is set to
	 * addCollectionNum before the increment, making it equal to the entry's index in
	 * postAttachmentDataList.
	 */
	private void setDeviceData( PostFeedDeviceInfo deviceInfo ) {
		try {

		    View view = 
		    		getLayoutInflater().inflate(R.layout.list_row_module_post_collection_item, null);
		    
		    ViewGroup itemLayout = 
		    		(ViewGroup)view.findViewById(R.id.post_collection_item_childlayout);
	    	itemLayout.findViewById(R.id.post_collection_item_delete_icon).setOnClickListener(
	    			deleteIconClickListener);
		    
		    itemLayout.setTag(addCollectionNum);
		    
		    PostAttachmentData attData = 
		    		new PostAttachmentData(
		    				itemLayout, 
		    				R.id.post_collection_item_image, 
		    				R.id.post_collection_item_collection_image,
		    				R.id.post_collection_item_delete_icon,
		    				0);

		    
		    Uri dataUri = null;
		    Bitmap bmp = null;      // 投稿用
		    Bitmap viewBmp = null;  // 表示用
		    
		    BitmapFactory.Options option = new BitmapFactory.Options();
    		option.inPreferredConfig = Bitmap.Config.ARGB_8888;

		    if( deviceInfo.mediaType == 3 ) {
		    	// サムネイルを取得
		    	dataUri = 
		    			ContentUris.withAppendedId( MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI, deviceInfo.fieldIndex );
		    	// For videos, fieldIndex is used as the video ID to fetch the MINI_KIND thumbnail,
		    	// and that thumbnail is both shown and posted.
		    	bmp = MediaStore.Video.Thumbnails.getThumbnail(getContentResolver(), ContentUris.parseId(dataUri), MediaStore.Video.Thumbnails.MINI_KIND, option);
		    	viewBmp = bmp;
			}else{
				dataUri =
					ContentUris.withAppendedId( MediaStore.Images.Media.EXTERNAL_CONTENT_URI, deviceInfo.fieldIndex );		    	
			    bmp = RenewalUtil.createBitmap(this, dataUri);
			    if (bmp == null) {
			        // 処理を止めるのみ
			        return;
			    }

			    // 表示用は1/4に縮小
			    viewBmp = Bitmap.createScaledBitmap(bmp, bmp.getWidth()/4, bmp.getHeight()/4, false);
			}
		    
		    print("setDeviceData start bmp w ::  " + bmp.getWidth() + " h :: " + bmp.getHeight());
		    print("setDeviceData start bmp w ::  " + viewBmp.getWidth() + " h :: " + viewBmp.getHeight());

		    
		    // Media type 3 becomes a device video (type 4), raises the video count and gets a dark
		    // overlay; everything else becomes a device photo (type 1).
		    if( deviceInfo.mediaType == 3 ){
		    	attData.type = 4;
		    	addMovieCollectionNum++;
		    	FrameLayout movieView = (FrameLayout)itemLayout.findViewById(R.id.movie_view);
		    	movieView.setBackgroundColor(Color.argb(178,0,0,0));
		    	movieView.setVisibility(View.VISIBLE);
		    }else{
		    	attData.type = 1;
		    }
		    attData.uri  = dataUri;
		    attData.photoBmp = bmp;
		    attData.movie_index = deviceInfo.fieldIndex;
		    attData.movie_path  = deviceInfo.filePath;
		    attData.movie_time  = deviceInfo.movieTime;
		    
		    FrameLayout.LayoutParams p_imageView = new FrameLayout.LayoutParams(
	    			COLLECTION_IMAGE_SIZE, COLLECTION_IMAGE_SIZE);
		    p_imageView.gravity = Gravity.CENTER;
		    attData.attImageView.setLayoutParams(p_imageView);
		    attData.attImageView.setImageBitmap(viewBmp);
		    attData.attImageView.setScaleType(ImageView.ScaleType.FIT_CENTER  );
		    attData.attDeleteIcon.setVisibility(View.VISIBLE);
		    attData.attImageView.setBackgroundColor(
		    		ContextCompat.getColor(getBaseContext(), R.color.COL_SUB_BASE));
		    
		    // Built now from photoBmp, which getMultipartByteData reads for types 1 and 4;
		    // setPostFCTFeedV2RequestBean sends it as-is for type 1 and rebuilds it for type 4.
		    attData.multipartByte = getMultipartByteData(attData);
		    
	    	addCollectionNum = addCollectionNum + 1;
	    	
	    	CustomRadiusNetworkImageView networkImageView = 
	    			(CustomRadiusNetworkImageView)itemLayout.findViewById(R.id.post_collection_item_collection_image);
	    	
	    	networkImageView.setVisibility(View.GONE);

	    	
	    	LinearLayout parent = (LinearLayout)findViewById(R.id.collection_layout);
			parent.addView(view);
	    	
	    	postAttachmentDataList.add(attData);
		    
		} catch (Exception e) {
			e.printStackTrace();
		}
	
	}
	
	/**
	 * For each collection, takes the first type-0 entry, stopping there, and turns it into a
	 * collection attachment; an empty list returns at once.
	 */
	private void setAttachmentCollection(collection_info[] collection_infos ) {
		for(int i =0; i<collection_infos.length; i++){
		    PostAttachmentData attData = null;
		    for( int j=0; j<postAttachmentDataList.size(); j++ ){
		        attData = postAttachmentDataList.get(j);
		        if (attData.type == 0) break;
		    }
		    // 何も取得できなかった場合
		    if (attData == null) {
		        // 処理を止めるのみ
		        return;
		    }
		    collection_info collection_info = collection_infos[i];

		    attData.type = 2;
		    
		    attData.image_url    = collection_info.getImage_url();
		    attData.collection_id = collection_info.getCollection_id();
		    attData.attNetworkImageView.setImageUrl(attData.image_url, imageLoader);
		    
		    attData.attDeleteIcon.setVisibility(View.VISIBLE);
		    
	        if( postPhotoNum > nowPostPhotoNum ){
    	        nowPostPhotoNum = nowPostPhotoNum + 1;
    	    }
		}
	}
	
	
	/**
	 * Appends a server collection (type 2) as a new item whose image loads from its URL. The tag
	 * is set before addCollectionNum is incremented, matching the entry's list index.
	 */
	private void setCollectionData( collection_info collection_info ){

	    View view = 
	    		getLayoutInflater().inflate(
	    				R.layout.list_row_module_post_collection_item, null);
	    
	    ViewGroup itemLayout = 
	    		(ViewGroup)view.findViewById(R.id.post_collection_item_childlayout);
    	itemLayout.findViewById(R.id.post_collection_item_delete_icon).setOnClickListener(
    			deleteIconClickListener);
	    
	    itemLayout.setTag(addCollectionNum);
	    
	    PostAttachmentData attData = 
	    		new PostAttachmentData(
	    				-1, 2, null, null, null, collection_info.getImage_url(), collection_info.getCollection_id());
	    
	    attData.attNetworkImageView = (CustomRadiusNetworkImageView)itemLayout.findViewById(R.id.post_collection_item_collection_image);
	    
	    FrameLayout.LayoutParams p_imageView = new FrameLayout.LayoutParams(
    			COLLECTION_IMAGE_SIZE, COLLECTION_IMAGE_SIZE);
	    p_imageView.gravity = Gravity.CENTER;
	    attData.attNetworkImageView.setLayoutParams(p_imageView);
	    attData.attNetworkImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
	    attData.attNetworkImageView.setImageUrl(attData.image_url, imageLoader);
	    attData.attNetworkImageView.setBackgroundColor(ContextCompat.getColor(getBaseContext(), R.color.COL_SUB_BASE));

	    // Built from whatever bitmap the view holds at this point; for type 2 the request rebuilds
	    // it at send time from the loaded image.
	    attData.multipartByte = getMultipartByteData(attData);

	    attData.attDeleteIcon = (ImageView)itemLayout.findViewById(R.id.post_collection_item_delete_icon);
	    
	    attData.attDeleteIcon.setVisibility(View.VISIBLE);
	  		
	    ImageView defaultImage = 
	    		(ImageView)itemLayout.findViewById(R.id.post_collection_item_image);
	    
	    defaultImage.setVisibility(View.GONE);
	    

	    addCollectionNum = addCollectionNum + 1;
 	    	
	    	
	    LinearLayout parent = (LinearLayout)findViewById(R.id.collection_layout);
	    parent.addView(view);
 		
	    postAttachmentDataList.add(attData);
	}
	
    /**
     * Removes slot targetNum by copying every entry, resetting them all, then writing the
     * non-empty entries other than targetNum back into the front slots in order. With types [1, 2,
     * 0] and target 0, slot 0 receives the former collection and slot 1 is left empty.
     */
    private void resetAttachData( int targetNum ) {
        try {
        	List<PostAttachmentData> copyPostAttachmentDataList = new ArrayList<PostAttachmentData>();

        	for( int i=0; i<postAttachmentDataList.size(); i++ ){
        		
        		Bitmap dataBmp = null;
        		
        		if( postAttachmentDataList.get(i).type == 1 ){
        			dataBmp = postAttachmentDataList.get(i).photoBmp;
        		}else if( postAttachmentDataList.get(i).type == 2 ||
        				postAttachmentDataList.get(i).type == 3 ){
        			dataBmp = postAttachmentDataList.get(i).attNetworkImageView.getOriginBitmap();
        		}
        		
        		copyPostAttachmentDataList.add(
        				new PostAttachmentData(
        						postAttachmentDataList.get(i).thumnailId, 
        						postAttachmentDataList.get(i).type, 
        						postAttachmentDataList.get(i).uri, 
        						dataBmp, 
        						postAttachmentDataList.get(i).multipartByte,
        						postAttachmentDataList.get(i).image_url, 
        						postAttachmentDataList.get(i).collection_id
        						));
        		postAttachmentDataList.get(i).resetData();
        	}
        	
        	nowPostPhotoNum = 0;
        	int count = 0;
        	for( int i=0; i<postAttachmentDataList.size(); i++ ){
        		PostAttachmentData data = copyPostAttachmentDataList.get(i);
        		if( data.type != 0 && i != targetNum  ){

        			PostAttachmentData attchData = postAttachmentDataList.get(count);

        			attchData.thumnailId = data.thumnailId;
        			attchData.type 		 = data.type;
        			attchData.uri    	 = data.uri;
        			attchData.photoBmp	 = data.photoBmp;
        			attchData.multipartByte	 = data.multipartByte;
        			attchData.image_url      = data.image_url;
        			attchData.collection_id  = data.collection_id;

        			attchData.attNetworkImageView.setImageUrl(null, imageLoader);
        			
        			if( attchData.type == 1 ) {
        				ImageView itemImage = 
            					(ImageView) attchData.itemView.findViewById(R.id.post_attachment_item_empty);
        				Bitmap roundBmp = 
        						RenewalUtil.convertRoundRectBitmap(attchData.photoBmp, itemImage.getWidth(), itemImage.getHeight(), itemIconRadius, itemIconRadius);
        				attchData.attImageView.setImageBitmap(roundBmp);
        			}else if( attchData.type == 2 ||
        					attchData.type == 3 ){
        				attchData.attNetworkImageView.setImageUrl(attchData.image_url, imageLoader);
        			}
        			attchData.attDeleteIcon.setVisibility(View.VISIBLE);
        			
        	    	if( postPhotoNum > nowPostPhotoNum ){
            	    	nowPostPhotoNum = nowPostPhotoNum + 1;
            	    }
        			
        	        count = count + 1;
        		}
        	}
        	
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Removes the entry and its view, lowering the video count for types 4 and 5. The view whose
     * tag equals targetNum is removed, then the rest are renumbered 0..n-1 so the tags match list
     * indices again.
     */
    private void resetCollectionData( int targetNum ) {
    	print("resetCollectionData start position ::" + targetNum);
        try {
        	print("resetCollectionData postAttachmentDataList.size() ::" + postAttachmentDataList.size());
        	PostAttachmentData data = postAttachmentDataList.remove(targetNum);
        	
        	if( data.type == 4 ||
        			data.type == 5  ){
        		addMovieCollectionNum--;
        	}
        	
        	LinearLayout parent = (LinearLayout)findViewById(R.id.collection_layout);
        	
        	print("resetCollectionData parent.getChildCount() ::" + parent.getChildCount());
        	
        	for( int i=0; i<parent.getChildCount(); i++ ){
        		View view = parent.getChildAt(i);
        		ViewGroup itemLayout = (ViewGroup)view.findViewById(R.id.post_collection_item_childlayout);
        		print("resetCollectionData itemLayout.getTag() ::" + itemLayout.getTag());
        		if( targetNum == (int)((Integer)itemLayout.getTag()) ){
        			parent.removeView(view);
        			break;
        		}
        	}
        	
        	print("resetCollectionData parent.getChildCount() ::" + parent.getChildCount());
        	int count = 0;
        	for( int i=0; i<parent.getChildCount(); i++ ){
        		View view = parent.getChildAt(i);
        		ViewGroup itemLayout = (ViewGroup)view.findViewById(R.id.post_collection_item_childlayout);
        		itemLayout.setTag(Integer.valueOf(count));
        		
        		print("resetCollectionData itemLayout.getTag() ::" + itemLayout.getTag());
        		
        		count++;
        	}

        	print("resetCollectionData postAttachmentDataList.size() ::" + postAttachmentDataList.size());
        	addCollectionNum = addCollectionNum - 1;
        	
		    if( Preference.getPrefVideoPostEnabled() ){
		    	collectionTitle.setText(getString(R.string.post_top_collection_movie_title) + "(" + addCollectionNum + "/" + addCollectionMaxNum + ")");
		    	if ( addCollectionNum == 0 ) {
		    		findViewById(R.id.caution_view).setVisibility(View.VISIBLE);
		    	}else{
		    		findViewById(R.id.caution_view).setVisibility(View.GONE);
		    	}
		    }else{
		    	collectionTitle.setText(getString(R.string.post_top_collection_title) + "(" + addCollectionNum + "/" + addCollectionMaxNum + ")");
		    }
	    	
        } catch (Exception e) {
            e.printStackTrace();
        }
    	
    }
    
    /**
     * Rebuilds the chips and postTagDataList from hashTagInfoArray, numbering chip tags 0..n-1 in
     * array order, and refreshes the tag count title.
     */
    private void dispAddTags(){
    	addTaglist.removeAllViews(); 
    	postTagDataList.clear();
    	addTagNum = 0;
    	print("dispAddTags hashTagInfoArray.length :: " + hashTagInfoArray.length);
    	if( hashTagInfoArray != null && hashTagInfoArray.length > 0 ){
    		for(int i = 0; i < hashTagInfoArray.length; i++){
    		    View view = 
    		    		getLayoutInflater().inflate(
    		    				R.layout.list_row_module_postfeed_tag_item, null);
    		    
    		    view.setLayoutParams(
    		    		new ViewGroup.LayoutParams(
    		    				ViewGroup.LayoutParams.MATCH_PARENT, RenewalUtil.convertDpToPx(getBaseContext(), 60)));
    		    
    		    ViewGroup itemLayout = 
    		    		(ViewGroup)view.findViewById(R.id.postfeed_tag_item_layout);
    		    
    			//角丸の背景をつける
    			GradientDrawable gdShape = new GradientDrawable();
    			gdShape.setCornerRadius(RenewalUtil.convertDpToPx(getBaseContext(), 12));  
    			gdShape.setColor(ContextCompat.getColor(getBaseContext(), R.color.COL_TAG_BASE));
    			
    			if( Build.VERSION.SDK_INT >= 16 ){
    				itemLayout.setBackground(gdShape);
				}else {
					itemLayout.setBackgroundDrawable(gdShape);
				}
    			ViewGroup.MarginLayoutParams mlp = 
    					(ViewGroup.MarginLayoutParams)itemLayout.getLayoutParams();

    			mlp.height = RenewalUtil.convertDpToPx(getBaseContext(), 24);
    			if( i == 0 ){
        			mlp.leftMargin  = RenewalUtil.convertDpToPx(getBaseContext(), 12);
    			}else{
        			mlp.leftMargin  = RenewalUtil.convertDpToPx(getBaseContext(), 10);
    			}
    			mlp.topMargin = RenewalUtil.convertDpToPx(getBaseContext(), 18);
    			itemLayout.setLayoutParams(mlp);
    	
    			
    			itemLayout.setTag(addTagNum);
    			
    			
    		    String tagName = hashTagInfoArray[i].getHash_tag_nm();
    		    TextView tagNameText = (TextView)view.findViewById(R.id.postfeed_top_tag_text);
    		    tagNameText.setTextSize(11);
    		    tagNameText.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.COL_TAG_TEXT));
    		    tagNameText.setText(tagName);
    			mlp = (ViewGroup.MarginLayoutParams)tagNameText.getLayoutParams();
    			mlp.leftMargin = RenewalUtil.convertDpToPx(getBaseContext(), 12);
    			mlp.topMargin = 0;
    			mlp.bottomMargin = 0;
    			tagNameText.setLayoutParams(mlp);
    			tagNameText.setGravity(Gravity.CENTER_VERTICAL);
    					

    			
    			ImageView deleteImage = (ImageView)itemLayout.findViewById(R.id.postfeed_tag_item_delete_icon);
    			deleteImage.setOnClickListener( deleteTagIconClickListener );
    			mlp = (ViewGroup.MarginLayoutParams)deleteImage.getLayoutParams();
    			mlp.width = RenewalUtil.convertDpToPx(getBaseContext(), 23);
    			mlp.height = RenewalUtil.convertDpToPx(getBaseContext(), 18);
    			mlp.topMargin   = RenewalUtil.convertDpToPx(getBaseContext(), 3);
    			mlp.rightMargin = RenewalUtil.convertDpToPx(getBaseContext(), 3);
    			deleteImage.setLayoutParams(mlp);
    			deleteImage.setPadding(RenewalUtil.convertDpToPx(getBaseContext(), 5), 0, 0, 0);

    			
    		    addTaglist.addView(view);
    		    postTagDataList.add(hashTagInfoArray[i]);
    		    addTagNum = addTagNum + 1;
    		}
    	}
    	
    	print("dispAddTags addTagNum :: " + addTagNum);
    	
    	tagTitle.setText(getString(R.string.post_top_tag_title) + "(" + addTagNum + "/" + addTagMaxNum + ")");
    }
    
    /**
     * Removes the tag from the list and rebuilds the array from it so both stay in step, then
     * removes the chip with the matching tag and renumbers the rest.
     */
    private void resetTagData( int targetNum ) {
      	print("resetTagData start position ::" + targetNum);
          try {
          	print("resetTagData postTagDataList.size() ::" + postTagDataList.size());
          	postTagDataList.remove(targetNum);
          	hashTagInfoArray = postTagDataList.toArray(new hash_tag_info[0]);
          	
          	LinearLayout parent = (LinearLayout)findViewById(R.id.tag_layout);
          	
          	print("resetTagData parent.getChildCount() ::" + parent.getChildCount());
          	
          	for( int i=0; i<parent.getChildCount(); i++ ){
          		View view = parent.getChildAt(i);
          		ViewGroup itemLayout = (ViewGroup)view.findViewById(R.id.postfeed_tag_item_layout);
          		
           		print("resetTagData itemLayout.getTag() ::" + itemLayout.getTag());
          		if( targetNum == (int)((Integer)itemLayout.getTag()) ){
          			parent.removeView(view);
          			break;
          		}
          	}
          	
          	print("resetTagData parent.getChildCount() ::" + parent.getChildCount());
          	int count = 0;
          	for( int i=0; i<parent.getChildCount(); i++ ){
          		View view = parent.getChildAt(i);
          		ViewGroup itemLayout = (ViewGroup)view.findViewById(R.id.postfeed_tag_item_layout);
          		itemLayout.setTag(Integer.valueOf(count));
          		
           		print("resetTagData itemLayout.getTag() ::" + itemLayout.getTag());
          		
          		count++;
          	}

          	print("resetTagData postTagDataList.size() ::" + postTagDataList.size());
          	addTagNum = addTagNum - 1;
          	
          	tagTitle.setText(getString(R.string.post_top_tag_title) + "(" + addTagNum + "/" + addTagMaxNum + ")");
          	
          } catch (Exception e) {
              e.printStackTrace();
          }
      	
      }
    
    
    /**
     * Adds an attachment already on the server: attachment type 5 becomes a posted video carrying
     * its URL and size, anything else an existing photo (type 3) with no URL and size -1. The
     * image URL and thumbnail ID come from the intent data.
     */
    private void setDeviceAddedData( IntentAttachmentData data, attachment_contents_info contentsInfo ) {
    	print("setDeviceAddedData start data :: " + data);
		try {
		    View view = 
		    		getLayoutInflater().inflate(R.layout.list_row_module_post_collection_item, null);
		    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
		    			RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		    lp.leftMargin = 4;
		    view.setLayoutParams(lp);
		    ViewGroup itemLayout = 
		    		(ViewGroup)view.findViewById(R.id.post_collection_item_childlayout);
	    	itemLayout.findViewById(R.id.post_collection_item_delete_icon).setOnClickListener(
	    			deleteIconClickListener);
		    
		    itemLayout.setTag(addCollectionNum);
		    
		    PostAttachmentData attData = 
		    		new PostAttachmentData(
		    				itemLayout, R.id.post_collection_item_image, R.id.post_collection_item_collection_image, R.id.post_collection_item_delete_icon,
		    				0);
		    
		    if( contentsInfo.getAttachment_type() == 5 ){
		        attData.type = 5;
		        attData.movie_url    = contentsInfo.getMovie_url();
		        attData.movie_width  = contentsInfo.getMovie_width();
		        attData.movie_height = contentsInfo.getMovie_height();
		        
		    	addMovieCollectionNum++;
		    	FrameLayout movieView = (FrameLayout)itemLayout.findViewById(R.id.movie_view);
		    	movieView.setBackgroundColor(Color.argb(178,0,0,0));
		    	movieView.setVisibility(View.VISIBLE);
		    }else{
				attData.type = 3;
				attData.movie_url    = "";
				attData.movie_width  = -1;
				attData.movie_height = -1;
		    }
		    
		    attData.image_url = data.image_url;
		    attData.thumnailId   = data.thumnailId;

		    FrameLayout.LayoutParams p_imageView = new FrameLayout.LayoutParams(
	    			COLLECTION_IMAGE_SIZE, COLLECTION_IMAGE_SIZE);
		    p_imageView.gravity = Gravity.CENTER;
		    attData.attNetworkImageView.setLayoutParams(p_imageView);
		    attData.attNetworkImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		    attData.attNetworkImageView.setImageUrl(attData.image_url, imageLoader);
			attData.attNetworkImageView.setBackgroundColor(ContextCompat.getColor(getBaseContext(), R.color.COL_SUB_BASE));
		    
		    attData.attDeleteIcon.setVisibility(View.VISIBLE);
		    
		    
		    
		    addCollectionNum = addCollectionNum + 1;
		    
		    LinearLayout parent = (LinearLayout)findViewById(R.id.collection_layout);
			parent.addView(view);
	    	
	    	postAttachmentDataList.add(attData);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
    	
		print("setDeviceData end data :: " + data);
    	
    }
    
    /**
     * Incoming type 2 entries become collection items and type 3 entries become posted media,
     * using the content info at the same index; other types are ignored. The collection title and
     * caution view are refreshed afterwards.
     */
    private void convertIntentAttachmentDatas() {
		collection_info collection_info = null;
		
		print("intentAttachmentDatas.length :: " + intentAttachmentDatas.length );
		print("ATTACHMENT_NONE              :: 0");
		print("ATTACHMENT_PHOTO             :: 1");
		print("ATTACHMENT_COLLECTION        :: 2");
		print("ATTACHMENT_PHOTO_ADDED       :: 3");
		
		for( int i=0; i<intentAttachmentDatas.length; i++ ){
			IntentAttachmentData data = intentAttachmentDatas[i];
			print(i + " data.type :: " + data.type);
			if(data.type == 2 ){
				collection_info = new collection_info();
				collection_info.setImage_url(data.image_url);
				collection_info.setCollection_id(data.collection_id);
				
				setCollectionData(collection_info);
			}else if(data.type == 3 ){
				
				setDeviceAddedData(data, attachment_contents_infos[i]);
				
			}
		}
		
		if( Preference.getPrefVideoPostEnabled() ){
			collectionTitle.setText(getString(R.string.post_top_collection_movie_title) + "(" + addCollectionNum + "/" + addCollectionMaxNum + ")");
	    	if ( addCollectionNum == 0 ) {
	    		findViewById(R.id.caution_view).setVisibility(View.VISIBLE);
	    	}else{
	    		findViewById(R.id.caution_view).setVisibility(View.GONE);
	    	}
	    }else{
	    	collectionTitle.setText(getString(R.string.post_top_collection_title) + "(" + addCollectionNum + "/" + addCollectionMaxNum + ")");
	    }
	}
	
	/**
	 * Returns true without adding items, so the options menu stays empty.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}
}
