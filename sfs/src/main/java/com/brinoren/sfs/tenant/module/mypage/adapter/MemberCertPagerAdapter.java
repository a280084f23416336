/*
 * Builds ViewPager pages of member certificate cards, each showing a nickname, admission date,
 * membership id, a QR code image, a face photo and touch areas that report to a
 * MemberCertTouchPointListener. Each page reloads its QR code through its own Runnable on the one
 * Handler created with the adapter, and the Runnable reposts itself every three minutes. That
 * Runnable is stored both as the page's tag and in qrreloadtasks, so destroyItem can cancel it and
 * onRestart can post it again. onStop drops every pending post, which is why onStop and onRestart
 * work as a pair.
 */
package com.brinoren.sfs.tenant.module.mypage.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.brinoren.sfs.libapi.core.Property;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.common.helper.BitmapHelper;
import com.brinoren.sfs.tenant.common.helper.DeviceHelper;
import com.brinoren.sfs.tenant.common.ui.customview.NoImageCache;
import com.brinoren.sfs.tenant.module.base.manager.FileManager;
import com.brinoren.sfs.tenant.module.base.util.StringUtil;
import com.brinoren.sfs.tenant.module.mypage.async.AsyncHttpRequest;
import com.brinoren.sfs.tenant.module.mypage.data.MemberCertData;
import com.brinoren.sfs.tenant.module.mypage.listener.MemberCertTouchPointListener;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class MemberCertPagerAdapter extends PagerAdapter implements View.OnClickListener{
    LayoutInflater _inflater = null;
    private MemberCertTouchPointListener mTouchPointListener;
    private Activity mActivity;
    private List<MemberCertData> list;
    MemberCertData memberCertData;
    private boolean mStartCamera;
    private boolean mStartAnimation;
    private AsyncHttpRequest task_;
    private ImageLoader imageLoader;
    private ImageLoader.ImageCache imageCache = new NoImageCache();
    NetworkImageView qrcode;
    final Handler handler = new Handler();
    Runnable qrreloadtask;
    /**
     * Holds the reload Runnable of every instantiated page: instantiateItem adds to it,
     * destroyItem removes from it, and onRestart reposts each entry.
     */
    final List<Runnable> qrreloadtasks = new ArrayList<Runnable>();

    /**
     * The context passed in only supplies the inflater. Resources, files and the request queue
     * come from the activity, whose Application must be a TenantApplication or the cast throws.
     */
    public MemberCertPagerAdapter(Context context, List<MemberCertData> mMemberCardPageList,MemberCertTouchPointListener listener, Activity activity, boolean startcamera, boolean animation){
        mActivity = activity;
        _inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.list = mMemberCardPageList;
        this.mTouchPointListener = listener;
        this.mStartCamera = startcamera;
        this.mStartAnimation = animation;
        // 画像表示処理初期化
        imageLoader = new ImageLoader(((TenantApplication) activity.getApplication()).getRequestQueue(), imageCache);
    }

    @Override
    public void onClick(View view) {
        // A view whose id matches none of the three cases is ignored.
        switch (view.getId()) {
            case R.id.memberCertArea:
                mTouchPointListener.touchMemberCert();
                break;
            case R.id.kaoViewFrame:
                mTouchPointListener.touchIDPhoto();
                // 顔写真タッチ後は閉じる処理も行う
            case R.id.closeArea:
                mTouchPointListener.touchClose();
                break;
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The tag under R.id.qrcode holds this page's reload Runnable. Removing it from the
        // handler ends its three-minute chain, and removing it from the list keeps onRestart from
        // restarting a page that no longer exists.
        Object task = ((View)object).getTag(R.id.qrcode);
        if (task instanceof Runnable) {
            handler.removeCallbacks((Runnable) task);
            qrreloadtasks.remove(task);
        }
        container.removeView((View)object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The layout is inflated with a null parent, so the root layout params in the XML are
        // dropped; the page is attached by addView below. If list is null, nothing is added to the
        // container, but root is still returned.
        LinearLayout root = (LinearLayout) _inflater.inflate(R.layout.view_my_menu_page, null);
        if(root != null && list != null){
            // memberCertData and qrcode are fields that are overwritten by each instantiated page.
            // The refresh runnable reads its own page's values, kept in local variables.
            final MemberCertData pageData = list.get(position);
            memberCertData = pageData;
            //ニックネーム
            TextView nickNme = (TextView)root.findViewById(R.id.nickname_text);
            nickNme.setText(memberCertData.getNickName());
            //入会日
            TextView admission = (TextView)root.findViewById(R.id.admission_text);
            admission.setText(mActivity.getResources().getString(R.string.member_cert_admission_date) + memberCertData.getAdmissionDate());
            //会員ID
            TextView membershipID = (TextView)root.findViewById(R.id.membership_id_text);
            // %1$d formats the id in plain decimal, so 12345 shows as "12345".
            membershipID.setText(mActivity.getResources().getString(R.string.member_cert_membership_id) + String.format("%1$d", memberCertData.getMembershipId()));

            // 3分毎に更新
            final NetworkImageView pageQrcode = (NetworkImageView) root.findViewById(R.id.qrcode);
            qrcode= pageQrcode;
            qrreloadtask = new Runnable() {
                @Override
                public void run() {
                    // Every run builds a new URL from the QR base URL, tenant id and membership
                    // id, plus a token created at that moment, so each reload carries a fresh
                    // token.
                    String qrcodeuristr = Property.getMemberQRCodeUrl() + "/" + com.brinoren.sfs.libtenant.Property.getTenantId() + "/" + pageData.getMembershipId() +"?token=" + StringUtil.createToken(pageData.getMembershipId());
                    // Only the part before "?token=" is logged. The URL built above always
                    // contains that marker, so indexOf never returns -1 here.
                    Timber.d("qrcodeuristr: " + qrcodeuristr.substring(0, qrcodeuristr.indexOf("?token=")));
                    pageQrcode.setImageUrl(qrcodeuristr, imageLoader);
                    // Reposts itself after 1000*180 = 180000 ms, which is three minutes. The chain
                    // ends only when its callbacks are removed from the handler.
                    handler.postDelayed(this, 1000*180);
                }
            };
            root.setTag(R.id.qrcode, qrreloadtask);
            qrreloadtasks.add(qrreloadtask);
            // A delay of 0 loads the QR code on the next pass of the message loop rather than
            // inside instantiateItem.
            handler.postDelayed(qrreloadtask, 0);

            ImageView kaoView = (ImageView)root.findViewById(R.id.kaoView);
            Bitmap bitmap = null;
            try {
                // The file name is the membership id zero-padded to 11 digits, so 12345 becomes
                // "00000012345". A read or decode failure is only printed, and the default photo
                // below is used instead.
                final byte[] readData = new FileManager(mActivity.getBaseContext()).loadFile(0, String.format("%011d", memberCertData.getMembershipId()), false);
                if(readData != null) {
                    // Decoding is bounded by the device's maximum texture size in both width and
                    // height.
                    bitmap = BitmapHelper.decodeSampleBitmapFromByteArray(readData, DeviceHelper.getMaxTextureSize(), DeviceHelper.getMaxTextureSize());
                }
            }catch(Exception ex){
                ex.printStackTrace();
            }
            // 保存済みの顔写真がなければデフォルト画像
            if(bitmap == null){
                bitmap = BitmapFactory.decodeResource(mActivity.getResources(), R.drawable.membership_face_photo2);
            }
            kaoView.setImageBitmap(bitmap);


            //会員証エリア
            RelativeLayout memberCertArea = (RelativeLayout) root.findViewById(R.id.memberCertArea);
            //顔写真エリア
            FrameLayout kaoViewFrame = (FrameLayout) root.findViewById(R.id.kaoViewFrame);
            //閉じるエリア
            LinearLayout closeArea = (LinearLayout) root.findViewById(R.id.closeArea);
            // With the camera flag set, a touch release on the photo frame calls touchIDPhoto and
            // every touch is consumed. Otherwise only the card area gets this adapter as click listener.
            if(true == mStartCamera) {
                kaoViewFrame.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                            mTouchPointListener.touchIDPhoto();
                        }
                        return true;
                    }
                });
            }else {
                memberCertArea.setOnClickListener(this);
            }

            // Returns true for every event; touchClose runs only on the UP of a gesture.
            closeArea.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                        mTouchPointListener.touchClose();
                    }
                    return true;
                }
            });
            // The animation drawable is installed when the resource flag is set or animation was
            // requested. It runs only if animation was requested and is stopped otherwise.
            if((true == mActivity.getResources().getBoolean(R.bool.disp_stop_animation)) || (true == mStartAnimation)){
                ImageView membersAnimation = (ImageView) root.findViewById(R.id.members_animation);
                membersAnimation.setImageResource(R.drawable.members_anime);
                AnimationDrawable anim = (AnimationDrawable)membersAnimation.getDrawable();
                if(true == mStartAnimation) {
                    anim.start();
                }else{
                    anim.stop();
                }
            }
            container.addView(root);
        }
        return root;
    }

    /**
     * Reposts the runnable of every page still shown. onStop removes every pending callback on the
     * shared handler.
     */
    public void onRestart(){
        // Posting a task that is still pending starts a second chain for that page, so onStop has
        // to come first or each page reloads twice per cycle.
        for (Runnable task : qrreloadtasks) {
            handler.postDelayed(task, 0);
        }
    }
    public void onStop(){
        // A null token removes every callback and message on this handler. The tasks stay in
        // qrreloadtasks, which is what lets onRestart resume them.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public int getCount() {
        // スクロールするViewの数
        return list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view==(View)object;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the ViewPager destroy and re-create every page on
        // notifyDataSetChanged, which also cancels and re-adds each page's reload task.
        return POSITION_NONE;
    }
}
