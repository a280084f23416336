/*
 * Feeds a side-menu list from a list of SideMenuContents, inflating one of three row layouts per
 * item by its module signature: a profile header, a free image, or an icon-and-title row. The
 * profile header fills its fields from a user-info request run on a new background thread and
 * posted back to the activity's UI thread, and its taps open the fan feed, profile or my-page
 * modules. Tapping the membership link starts a MemberCertTask with this adapter as its listener
 * and shows a progress dialog. Each of the task's three callbacks hides that dialog, then opens
 * the membership screen or shows an error or maintenance message. The context is cast to Activity
 * for the UI thread and dialogs, and to ModuleBaseActivity for error handling.
 */
package com.brinoren.sfs.tenant.common.adapter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.brinoren.sfs.common.core.Preference;
import com.brinoren.sfs.common.ui.dialog.ErrorDialog;
import com.brinoren.sfs.common.ui.dialog.MaintenanceDialog;
import com.brinoren.sfs.libapi.bean.request.MemberCertRequestBean;
import com.brinoren.sfs.libapi.bean.request.SFSUserInfoRequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.MemberCertResponseBean;
import com.brinoren.sfs.libapi.bean.response.SFSUserInfoResponseBean;
import com.brinoren.sfs.libapi.exception.InvalidResponseBeanException;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.MemberCertTask;
import com.brinoren.sfs.libapi.task.listener.MemberCertTaskListener;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.common.contents.SideMenuContents;
import com.brinoren.sfs.tenant.common.helper.ResourceHelper;
import com.brinoren.sfs.tenant.common.ui.customview.NoImageCache;
import com.brinoren.sfs.tenant.module.SfsModuleManager;
import com.brinoren.sfs.tenant.module.SfsModuleSignature;
import com.brinoren.sfs.tenant.module.base.activity.ModuleBaseActivity;
import com.brinoren.sfs.tenant.module.fanfeed.SfsFanFeedModule;
import com.brinoren.sfs.tenant.module.mypage.SfsMyPageModule;
import com.brinoren.sfs.tenant.module.mypage.adapter.MemberCertPagerAdapter;
import com.brinoren.sfs.tenant.module.mypage.data.MemberCertData;
import com.brinoren.sfs.tenant.module.mypage.listener.MemberCertTouchPointListener;
import com.brinoren.sfs.tenant.module.profile.SfsProfileModule;
import com.brinoren.sfs.tenant.module.vod.widget.OutlineTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * カスタムアダプタ。
 * 
 * 表の作成をする。
 * サイドメニュー内のデータ処理系もここで担っている
 */
public class SideMenuItemListAdapter extends BaseAdapter implements MemberCertTaskListener, MemberCertTouchPointListener  {

	/**
	 * Used for inflation, strings, dimensions, dialogs and module actions, and cast to Activity or
	 * ModuleBaseActivity, so it must be an activity of that kind.
	 */
	private Context						            context = null;
	private LayoutInflater					        layoutInflater = null;
	private SfsModuleManager				        sfsModuleManager= null;
	private List<SideMenuContents>	                dataList = null;

    /**
     * Given to the ImageLoader built in the constructor, so every network image in this adapter
     * loads through this cache.
     */
    private ImageLoader.ImageCache                  imageCache = new NoImageCache();
    private RequestQueue                            requestQueue;
    private ImageLoader                             mImageLoader;

    /**
     * Rebuilt on each membership response and handed to the my-page module as the list of
     * certificates to show.
     */
    private ArrayList<MemberCertData> mRes = new ArrayList<MemberCertData>();
    private MemberCertPagerAdapter mPagerAdapter;
    /**
     * Holds at most one spinner: showProgressDialog dismisses any earlier one before creating a
     * new one, and hideProgressDialog clears it.
     */
    protected ProgressDialog progressDialog = null;

	/**
	 * コンストラクタ。
	 * 
	 * @param context コンテキスト
	 */
	public SideMenuItemListAdapter( Context context, RequestQueue requestQueue )
	{
		super();
		this.context = context;
		this.layoutInflater = (LayoutInflater) context.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
		// Starts empty, so getCount returns 0 until setData supplies items.
		this.dataList = new ArrayList<SideMenuContents>();
		this.sfsModuleManager = SfsModuleManager.getInstance();
        this.requestQueue = requestQueue;
        this.mImageLoader = new ImageLoader(requestQueue, imageCache);
    }
	
	/*
	 * リストデータをセットする。
	 * 
	 * @param dataList リストデータ
	 */
	public void setData( List<SideMenuContents> dataList )
	{
		// Only replaces the reference; it does not call notifyDataSetChanged, so the list redraws
		// with the new items only when that is called.
		this.dataList = dataList;
	}
	
	@Override
	public int getCount()
	{
		return dataList.size();
	}

	@Override
	public Object getItem( int position )
	{
		return dataList.get( position );
	}

	@Override
	public long getItemId( int position )
	{
		// The item's own id is returned; getView treats the ids -1 to -4 as special rows.
		return dataList.get( position ).getItemId();
	}

	@Override
	public View getView( int position, View convertView, ViewGroup parent )
	{
		// convertView is not reused: each call inflates a fresh layout for the row's kind.
		View view = null;

		try
		{
			SideMenuContents contents = dataList.get( position );

            //プロフィール画像リスト
            if (contents.getSfsModuleSignature() == SfsModuleSignature.Profile) {
                view = layoutInflater.inflate(R.layout.view_common_my_profile, parent, false);
                final CircleImageView myProfieImage = (CircleImageView) view.findViewById(R.id.my_profile_image);
                final OutlineTextView myNickName = (OutlineTextView) view.findViewById(R.id.my_nickname);
                final OutlineTextView myProfile = (OutlineTextView) view.findViewById(R.id.my_profile);
                // Scrolling movement lets a long profile text scroll inside its own view.
                myProfile.setMovementMethod(ScrollingMovementMethod.getInstance());
                myProfile.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // Asking the parent not to intercept keeps the surrounding list or drawer
                        // from taking the scroll gesture; returning false leaves the event to the
                        // text view's own scrolling.
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        return false;
                    }
                });

                LinearLayout myPostLayout = (LinearLayout) view.findViewById(R.id.my_profile_post_list);
                myPostLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SfsFanFeedModule fanFeedModule = (SfsFanFeedModule) sfsModuleManager.getModule( SfsModuleSignature.FanFeed );
                        fanFeedModule.startAction( context, SfsFanFeedModule.ACTION_SHOW_MY_FEED_LIST );
                    }
                });

                LinearLayout myFavoriteLayout = (LinearLayout) view.findViewById(R.id.my_profile_favorite_list);
                myFavoriteLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SfsProfileModule profileModule = (SfsProfileModule) sfsModuleManager.getModule( SfsModuleSignature.Profile);
                        profileModule.startAction( context, SfsProfileModule.ACTION_DEFAULT );

                    }
                });
                final OutlineTextView myPostCount = (OutlineTextView) view.findViewById(R.id.my_profile_post_count);
                final OutlineTextView myFavoriteCount = (OutlineTextView) view.findViewById(R.id.my_profile_favorite_count);
                OutlineTextView dispMyPage = (OutlineTextView) view.findViewById(R.id.my_profile_disp_mypage);
                dispMyPage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SfsMyPageModule myPageModule = (SfsMyPageModule) sfsModuleManager.getModule( SfsModuleSignature.MyPage);
                        myPageModule.startAction( context, SfsMyPageModule.ACTION_DEFAULT );
                    }
                });
                OutlineTextView dispMyMembership = (OutlineTextView) view.findViewById(R.id.my_profile_disp_membership);
                dispMyMembership.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The request starts before the spinner is shown; every MemberCertTask
                        // callback below hides it again.
                        getMemberCertData();
                        showProgressDialog(context.getString(R.string.search_result_server_progress));
                    }
                });
                final SFSUserInfoRequestBean bean = new SFSUserInfoRequestBean();
                // A new thread is started each time this row is bound, since the network fetch
                // must not run on the main thread.
                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        SFSUserInfoResponseBean response = null;
                        try {
                            response = APIRequestHelper.fetchSFSUserInfo(bean);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // If the fetch throws or returns no response or no data, the views keep
                        // their layout defaults.
                        if (response != null) {
                            final SFSUserInfoResponseBean.DataAttr dataAttr = response.getData();
                            if (dataAttr == null) return;
                            ((Activity) context).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    myProfieImage.setImageUrl(dataAttr.getIcon(), mImageLoader); //画像

                                    String mypageNicknameNoSettings = context.getResources().getString(R.string.mypage_nickname_no_settings);
                                    // A null or empty username falls back to the placeholder
                                    // string; the profile text below follows the same rule.
                                    String nickName = (dataAttr.getUsername() != null && !dataAttr.getUsername().equals("")) ? dataAttr.getUsername() : mypageNicknameNoSettings;
                                    myNickName.setText(nickName); //ニックネーム

                                    String mypageProfileNoSettings = context.getResources().getString(R.string.mypage_profile_no_settings);
                                    String profile = (dataAttr.getProfile() != null && !dataAttr.getProfile().equals("")) ? dataAttr.getProfile() : mypageProfileNoSettings;
                                    myProfile.setText(profile); //プロフィール文

                                    // Both counts are shown as their decimal text.
                                    myPostCount.setText(String.valueOf(dataAttr.getPost_count())); //投稿件数
                                    myFavoriteCount.setText(String.valueOf(dataAttr.getFavorite_count())); //お気に入り件数
                                }
                            });
                        }
                    }
                });
                thread.start();

            //フリーイメージリスト
            } else if (contents.getSfsModuleSignature() == SfsModuleSignature.FreeImage ) {
                view = layoutInflater.inflate(R.layout.view_common_freeimage_sidemenu, parent, false);
                // The free image URL comes from the stored preference; if it is null or empty the
                // image view is left without an image.
                String imageurl = Preference.getFreeimage_menu();
                //freeimage_menuに画像urlが指定されている場合
                if (imageurl != null && !imageurl.equals("")) {
                    Timber.d( "parent.getWidth(): " + parent.getWidth());
                    NetworkImageView img = (NetworkImageView) view.findViewById(R.id.freeimage_sidemenu_image);
                    Timber.d("freeimage_menu: " + imageurl);
                    // The image loads through the shared ImageLoader and its NoImageCache.
                    img.setImageUrl(imageurl, mImageLoader);
                }

            } else {
                view = layoutInflater.inflate(R.layout.view_sidemenu_list_item, parent, false);
                RelativeLayout layout           = (RelativeLayout) view.findViewById( R.id.top_layout );
                ImageView moduleIcon            = (ImageView)  view.findViewById( R.id.drawer_top_module_icon );
                TextView  moduleTitle           = (TextView) view.findViewById( R.id.drawer_top_module_title );
                ImageView moduleUpdateIcon      = (ImageView)  view.findViewById( R.id.drawer_top_module_update_icon );

                long moduleId = contents.getItemId();
                // 負のIDはアイコン・タイトルを持たない特殊項目
                if ( moduleId == -1L || moduleId == -2L || moduleId == -3L || moduleId == -4L )
                {
                    moduleIcon.setImageDrawable( null );
                    moduleTitle.setText( "" );
                    moduleIcon.setVisibility( View.GONE );
                    moduleTitle.setVisibility( View.GONE );
                    moduleUpdateIcon.setVisibility( View.GONE );

                    // Ids -3 and -4 both get the no-change selector background, while -1 and -2
                    // get the empty background.
                    if (moduleId == -3L) {
                        layout.setBackgroundResource(R.drawable.selector_sidemenu_background_normal_nochange);
                    } else if (moduleId == -4L) {
                        layout.setBackgroundResource(R.drawable.selector_sidemenu_background_normal_nochange);
                    } else {
                        layout.setBackgroundResource(R.drawable.selector_sidemenu_background_empty);
                    }

                    // The hidden title still gets the ultra-small size, so a reused title view
                    // never keeps a larger size.
                    moduleTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getPixcelTextSize( SideMenuContents.StringSize.ULTRA_SMALL ) );
                }
                else
                {
                    int moduleIconId    = contents.getIconResourceId();
                    String moduleText   = contents.getTitle();

                    moduleIcon.setImageResource( moduleIconId );
                    moduleIcon.setVisibility( View.VISIBLE );

                    moduleTitle.setText( moduleText );
                    moduleTitle.setVisibility( View.VISIBLE );

                    if ( contents.isShowUpdateMark() ) {
                        moduleUpdateIcon.setVisibility( View.VISIBLE );
                    } else {
                        moduleUpdateIcon.setVisibility( View.GONE );
                    }

                    // Background and title size come from the item; getPixcelTextSize turns the
                    // size constant into pixels.
                    layout.setBackgroundResource( contents.getBackgroundResourceId() );
                    moduleTitle.setTextSize( TypedValue.COMPLEX_UNIT_PX, getPixcelTextSize( contents.getTitleSize() ) );
                }
            }
		}
		catch( Exception e )
		{
			// Any failure while building a row makes getView return null for that position.
			e.printStackTrace();
			view = null;
		}
		
		return view;
	}

	/**
	 * テキストサイズの定数からピクセルが算出される。
	 * 
	 * @param size 文字サイズの定数
	 * @return 文字サイズ（ピクセル）
	 */
	private int getPixcelTextSize( SideMenuContents.StringSize size )
	{
		// Stays 0 when the lookup fails, or when size is null, because switching on null throws
		// and the catch below swallows it.
		int result = 0;
		
		try
		{
			switch( size )
			{
			case NORMAL:
				// The dimension is truncated to an int, so 14.7 pixels becomes 14.
				result = (int)ResourceHelper.getDimension( context, R.dimen.sidemenu_text_size_normal );
				break;
			case SMALL:
				result = (int)ResourceHelper.getDimension( context, R.dimen.sidemenu_text_size_small );
				break;
			case ULTRA_SMALL:
				result = (int)ResourceHelper.getDimension( context, R.dimen.sidemenu_text_size_ultrasmall );
				break;
			}
		}
		catch( Exception e )
		{
			e.printStackTrace();
		}
		
		return result;
	}
	
	/**
	 * データリストを返す。
	 */
	public List<SideMenuContents> getDataList()
	{
		// Returns the adapter's own list, so changes made through it show up in the adapter.
		return dataList;
	}


    /**
     * ********************************************************
     * 会員証処理
     * ********************************************************
     */


    @Override
    public void memberCertOnResponse(MemberCertResponseBean response) {
        try {
            // Builds the certificate list only when both membership id and admission date are
            // present: first the holder, then one entry for each child in array order.
            MemberCertResponseBean.DataAttr data = response.getData();
            mRes.clear();
            if (data != null) {
                if (data.getMembership_id() != null && data.getAdmission_date() != null) {
                    MemberCertResponseBean.Children[] children;
                    int length;
                    int i;

                    // The list was already cleared above, so nothing from an earlier response is
                    // kept. If either value is null, the list stays empty and the screen opens
                    // empty, as from my page for a non-member.
                    mRes.clear();

                    // A null nickname falls back to the placeholder; an empty one is kept as it
                    // is, unlike the profile row in getView.
                    String displayName = context.getString(R.string.mypage_nickname_no_settings);
                    if (data.getNickname() != null) displayName = data.getNickname();
                    mRes.add(new MemberCertData(data.getMembership_id(), displayName, data.getAdmission_date()));

                    children = data.getChildren();
                    if (children != null) {
                        length = children.length;
                        for (i = 0; i < length; i++) {
                            String displayName1 = context.getString(R.string.mypage_nickname_no_settings);
                            // Each child entry uses the child's nickname, or the placeholder when
                            // that nickname is null.
                            if (children[i].getNickname() != null) displayName1 = children[i].getNickname();
                            mRes.add(new MemberCertData(data.getMembership_id(), displayName1, data.getAdmission_date()));
                        }
                    }
                }
            }
            mPagerAdapter = new MemberCertPagerAdapter( context, mRes, this, (Activity)context, false, true);
            // The spinner is hidden before the membership screen opens.
            hideProgressDialog();

            SfsMyPageModule myPageModule = (SfsMyPageModule) sfsModuleManager.getModule(SfsModuleSignature.MyPage);
            // The membership action runs on every successful response, even when mRes is empty,
            // starting at index 0.
            myPageModule.startAction( context, SfsMyPageModule.ACTION_SHOW_MEMBERSHIP, mRes, 0);

        } catch (Exception e) {
            // Any exception here, including a missing my-page module, is only printed.
            e.printStackTrace();
        }
    }

    @Override
    public void memberCertOnException(Exception e) {
        try {
            // The spinner is closed first so the error display is not hidden behind it.
            hideProgressDialog();
            showError(e);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    @Override
    public void memberCertOnMentenance(BaseResponseBean response) {
        try {
            hideProgressDialog();
            // The maintenance message is taken from the response head by the overload below.
            showMaintain(response);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The membership screen is opened through the my-page module, so these touch callbacks have
     * nothing to do here.
     */
    @Override
    public void touchClose() {
        //do nothing
    }

    @Override
    public void touchIDPhoto() {
        //do nothing
    }

    @Override
    public void touchMemberCert() {
        //do nothing
    }


    private void getMemberCertData() {
        // The listener is set before execute, so the response, exception and maintenance callbacks
        // all come back to this adapter.
        MemberCertTask task = new MemberCertTask();
        task.setListener(this);

        MemberCertRequestBean memberCertRequestBean = new MemberCertRequestBean();
        task.execute(memberCertRequestBean);
    }

    public void showMaintain(BaseResponseBean response) {
        // Uses the head message of the response and passes no button listener.
        showMaintain(response.getHead().getMessage(), null);
    }

    protected void showMaintain(String message) {
        showMaintain(message, null);
    }

    /**
     * Both shorter overloads pass a null listener; an IllegalStateException from showing the
     * dialog is logged and not rethrown.
     */
    protected void showMaintain(String message, MaintenanceDialog.OnButtonClickListener listener) {
        try {
            MaintenanceDialog dialog = new MaintenanceDialog();
            dialog.setMessage(message);
            dialog.setOnButtonClickListener(listener);
            dialog.show((Activity) context);

        } catch (IllegalStateException e) {
            Timber.e(e, "showMaintain");
        }
    }

    /**
     * エラーダイアログ表示
     *
     * @param e
     */
    public void showError(Exception e) {
        ((ModuleBaseActivity)context).showError(e);
        // After the activity's own error handling, a long toast shows the head message of an
        // InvalidResponseBeanException, or else the generic error string.
        if (e instanceof InvalidResponseBeanException) {
            showAlert(((InvalidResponseBeanException) e).getHeadMessage());
        } else {
            showAlert(context.getString(R.string.dialog_error_message));
        }
    }

    public void showError(Exception e, ErrorDialog.OnButtonClickListener listener) {
        // Chooses the message by the same rule as above, but shows it in an ErrorDialog with the
        // given listener instead of a toast.
        if (e instanceof InvalidResponseBeanException) {

            showError(((InvalidResponseBeanException) e).getHeadMessage(), listener);

        } else {

            showError(context.getString(R.string.dialog_error_message), listener);
        }
    }

    /**
     * エラーダイアログ表示
     *
     * @param listener
     */
    public void showError(String message, ErrorDialog.OnButtonClickListener listener) {
        // An IllegalStateException while showing the dialog is only logged.
        try {
            ErrorDialog dialog = new ErrorDialog();
            dialog.setMessage(message);
            dialog.setOnButtonClickListener(listener);
            dialog.show((Activity) context);

        } catch (IllegalStateException e) {
            Timber.e(e, "showError");
        }
    }

    public void showAlert(String message) {
        // The message is shown as a long toast.
        Toast.makeText(context,
                message,
                Toast.LENGTH_LONG).show();
    }


    protected void showProgressDialog(String str) {
        try {
            // Any earlier spinner is dismissed first, so repeated taps leave only one on screen.
            if (progressDialog != null) { //まっさらにしとく
                progressDialog.dismiss();
                progressDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(str);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // The spinner cannot be cancelled by the user, so only hideProgressDialog closes it.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    protected void hideProgressDialog() {
        try {
            // Does nothing when no spinner is showing, so the callbacks can call it without
            // checking.
            if (progressDialog == null) return;
            progressDialog.dismiss();
            progressDialog = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
