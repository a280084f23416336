/*
 * Feeds a list view with user rows in one of two styles. The follow style shows square icons,
 * profile text and follow buttons; the block style shows round icons with neither profile nor
 * follow button. The block style is used when the hosting context is a SettingBlockListActivity or
 * when the three-argument constructor was given true. Rows come from setData or addData, which
 * also forward the has-more flag through setExistNextData. Follow-button taps are passed, together
 * with the row's user and position, to the listener from setFollowClickListener, and icons load
 * through the ImageLoader given at construction.
 */
package com.brinoren.sfs.tenant.module.fanfeed.renewal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.brinoren.sfs.libapi.bean.renewal.data.user_info;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.module.base.adapter.ModuleBaseAdapter;
import com.brinoren.sfs.tenant.module.base.util.RenewalUtil;
import com.brinoren.sfs.tenant.module.setting.activity.renewal.SettingBlockListActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class UserlistAdapter extends ModuleBaseAdapter{

	//--------------------------------------------
	// 定数
	//--------------------------------------------
	/**
	 * 表示タイプ：フォローユーザー
	 */
	public static final int DISP_TYPE_FOLLOW_USER = 1;
	/**
	 * 表示タイプ：ブロックユーザー
	 */
	public static final int DISP_TYPE_BLOCK_USER = 2;

	//--------------------------------------------
	// Listener
	//--------------------------------------------
	/**
	 *  フォローユーザーリストフォロークリックイベントリスナー
	 */
	public interface OnFollowClickListener {
	    public void onFollowClick(View v, user_info userInfo, int position);
	}
	/**
	 * Null until setFollowClickListener is called; taps are ignored while it is null.
	 */
	private OnFollowClickListener followClickListener = null;

	//--------------------------------------------
	// メンバー
	//--------------------------------------------
	private List<user_info> userDatas;
	private Context context;
	private LayoutInflater inflater;
	private ImageLoader imageLoader;
	/**
	 * Only the three-argument constructor sets this, and true forces the block style even outside
	 * the block-list activity.
	 */
	private boolean isBlockUserType = false;

	//--------------------------------------------
	// コンストラクター
	//--------------------------------------------
	public UserlistAdapter(Context context, ImageLoader imageLoader) {
		super(context);
		inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.context = context;
		this.imageLoader = imageLoader;
		userDatas = new ArrayList<user_info>();
	}
	public UserlistAdapter(Context context, ImageLoader imageLoader, boolean isBlockUserType) {
		super(context);
		inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.context = context;
		this.imageLoader = imageLoader;
		this.isBlockUserType = isBlockUserType;
		userDatas = new ArrayList<user_info>();
	}

	//--------------------------------------------
	// 必須関数
	//--------------------------------------------
	@Override
	public int getCountInner() {
		return userDatas.size();
	}

	@Override
	public Object getItemInner(int position) {
		return userDatas.get(position);
	}

	@Override
	public long getItemId(int position) {
		 // The row index doubles as the id, so ids change when setData replaces the list.
		 return position;
	}

	@Override
	public View getViewInner(final int position, View convertView, ViewGroup parent) {
		try {
			ViewHolder holder = new ViewHolder();
			// Every call inflates a new row, so the GONE settings made below never carry over to
			// another user's row.
			convertView = inflater.inflate(R.layout.list_row_module_fanfeed_userlist, parent, false);

			//ViewHolderにリストクラス設定
			holder.userIcon         = (NetworkImageView)convertView.findViewById(R.id.user_icon);
			holder.userIconCircle   = (CircleImageView)convertView.findViewById(R.id.user_icon_circle);
			holder.nickname         = (TextView)convertView.findViewById(R.id.user_nickname);
			holder.profile          = (TextView)convertView.findViewById(R.id.profile);
			holder.followed         = (FrameLayout)convertView.findViewById(R.id.follow_button_layout);

			final user_info data    = userDatas.get(position);

			// 表示タイプ
			int dispType = DISP_TYPE_FOLLOW_USER;
			// Either condition alone selects the block style; for example, the two-argument
			// constructor used inside SettingBlockListActivity still gives block rows.
			if(context instanceof SettingBlockListActivity || isBlockUserType){
				dispType = DISP_TYPE_BLOCK_USER;
			}

			//サークルアイコン or 四角アイコン描画
			if(dispType == DISP_TYPE_BLOCK_USER){
				// Block rows load the icon into the round view and hide the square one; follow
				// rows do the reverse. Both use the same icon URL.
				holder.userIconCircle.setImageUrl(data.getIcon(), imageLoader);
				holder.userIcon.setVisibility(View.GONE);
				holder.userIconCircle.setVisibility(View.VISIBLE);
			}else{
				holder.userIcon.setImageUrl(data.getIcon(), imageLoader);
				holder.userIcon.setVisibility(View.VISIBLE);
				holder.userIconCircle.setVisibility(View.GONE);
			}

			// ニックネーム(タイトル)
			holder.nickname.setText(data.getNickname());

			// プロフィール(テキスト)
			if( data.getProfile() == null || data.getProfile().length() <= 0 ){
				// プロフィールがない場合は非表示にする
				holder.profile.setVisibility(View.GONE);
			}else{
				// Reached only for a non-empty profile; a null or empty profile hides the text
				// view instead.
				holder.profile.setText(data.getProfile());
			}

			//自分自身の場合はフォローボタンを表示しない
			if( data.getOwner() == 0 ){
				// Only an owner value of 0 shows the follow button; any other value hides it.
				holder.followed.setVisibility( View.VISIBLE );

				// フォロー状態反映
				boolean isFollow = (data.getFavorite_selected() == 1 ?true:false);
				// Only a favorite_selected value of exactly 1 shows the followed state.
				RenewalUtil.changeFollowButton(holder.followed, isFollow);
			}else{
				holder.followed.setVisibility( View.GONE );
			}

			// ブロックの場合はフォロー、プロフィールも非表示
			if(dispType == DISP_TYPE_BLOCK_USER){
				// This check runs after the owner check, so in block style the follow button stays
				// hidden even when owner is 0, and the whole profile area is hidden as well.
				holder.followed.setVisibility(View.GONE);
				convertView.findViewById(R.id.profile_layout).setVisibility(View.GONE);
			}

			// フォローボタン
			holder.followed.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// イベントリスナーの設定
					if (followClickListener == null) { return; }
					followClickListener.onFollowClick(v, data, position);
				}
			});

		} catch (Exception e) {
			// Binding errors are only logged; the row is still returned, possibly only partly
			// filled.
			Timber.e(e, "");
		}

		return convertView;
	}

	class ViewHolder{
		public NetworkImageView userIcon;
		public CircleImageView userIconCircle;
		public TextView nickname;
		public TextView profile;
		public FrameLayout followed;
	}

	//-----------------------------------
	// パブリックメソッド
	//-----------------------------------
	/**
	 * ユーザー情報を設定
	 * @param datas List<user_info>
	 */
	public void setData( List<user_info> datas , boolean isNextData ){
		// Keeps the caller's list object itself rather than a copy, so a later addData appends
		// into that same list.
		userDatas = datas;
		setExistNextData( isNextData );
	}

	/**
	 * ユーザー情報を追加
	 * @param datas List<user_info>
	 */
	public void addData( List<user_info> datas , boolean isNextData ){
		// Appends after the existing rows, so earlier positions do not change.
		userDatas.addAll(datas);
		setExistNextData( isNextData );
	}

	/**
	 * フォローリスナーを設定
	 * @param listener OnFollowClickListener
	 */
    public void setFollowClickListener(OnFollowClickListener listener) {
        this.followClickListener = listener;
    }
}
