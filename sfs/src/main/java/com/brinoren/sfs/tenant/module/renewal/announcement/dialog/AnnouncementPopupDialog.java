/*
 * Shows one announcement popup as a full-screen, non-cancelable dialog. createInstance serialises
 * the popup into the arguments, onCreateDialog restores it, and onCreateView turns its image URLs
 * into a swipeable pager with a page indicator when there is more than one image. Tapping an image
 * dispatches on the popup type to open a news detail (after a membership check when needed), a
 * content detail, a web-contents detail or an external browser. When the close button is used,
 * onDetach records the "don't show next time" checkbox in Preference and removes this popup from
 * the stored pending-display list. Once that list is empty, a TopActivity host is told to show its
 * personal dialog.
 */
package com.brinoren.sfs.tenant.module.renewal.announcement.dialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.android.volley.toolbox.ImageLoader;
import com.brinoren.sfs.common.core.renewal.Preference;
import com.brinoren.sfs.libapi.bean.renewal.data.PopupContents;
import com.brinoren.sfs.libapi.bean.renewal.data.PopupExternalLink;
import com.brinoren.sfs.libapi.bean.renewal.data.PopupFannews;
import com.brinoren.sfs.libapi.bean.renewal.data.PopupOfficialnews;
import com.brinoren.sfs.libapi.bean.renewal.data.PopupWebContents;
import com.brinoren.sfs.libapi.bean.renewal.data.popup;
import com.brinoren.sfs.libapi.bean.renewal.data.special_info;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.app.activity.TopActivity;
import com.brinoren.sfs.tenant.app.activity.renewal.GlobalNaviActivity;
import com.brinoren.sfs.tenant.module.base.activity.ModuleBaseCompatActivity;
import com.brinoren.sfs.tenant.module.base.util.RenewalUtil;
import com.brinoren.sfs.tenant.module.book.fragment.BookDetailV2Fragment;
import com.brinoren.sfs.tenant.module.fanfeed.customview.PageIndicatorView;
import com.brinoren.sfs.tenant.module.fanfeed.customview.SmoothScrollViewPager;
import com.brinoren.sfs.tenant.module.fanfeed.fragment.FanfeedDetailFragment;
import com.brinoren.sfs.tenant.module.inappbilling.fragment.InappbillingInduceFragment;
import com.brinoren.sfs.tenant.module.live.fragment.renewal.LiveDetailCompatFragment;
import com.brinoren.sfs.tenant.module.music.fragment.MusicAlbumDetailFragment;
import com.brinoren.sfs.tenant.module.photo.fragment.PhotoAlbumDetailFragment;
import com.brinoren.sfs.tenant.module.renewal.contents.adapter.ContentsSpecialImagePagerAdapter;
import com.brinoren.sfs.tenant.module.vod.fragment.VodDetailFragment;
import com.brinoren.sfs.tenant.module.webcontents.fragment.EnqueteDetailFragment;
import com.brinoren.sfs.tenant.module.webcontents.fragment.GoodsDetailFragment;
import com.brinoren.sfs.tenant.module.webcontents.fragment.PresentDetailFragment;
import com.brinoren.sfs.tenant.module.webcontents.fragment.TicketDetailFragment;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class AnnouncementPopupDialog extends DialogFragment {
    /**
     * Tag under which callers can register or look up this dialog.
     */
    public static String FRAGMENT_TAG = AnnouncementPopupDialog.class.getSimpleName();
    /**
     * Arguments key holding the serialised popup bytes.
     */
    public static final String ARG_PARAM_POPUP = AnnouncementPopupDialog.class.getName() + ".popup";
    /**
     * Default close reason; only the close button changes it, and onDetach writes preferences only
     * when it has changed.
     */
    private static final int HOW_CLOSE_OTHER = 0;
    private static final int HOW_CLOSE_CLOSE_BUTTON = 1;
    /**
     * Cached so a repeated onCreateView returns the same view; popupNextTimeDisplayCheckAndUpdate
     * also reads the checkbox state from it.
     */
    private View rootView = null;
    private popup popupInfo;		//ポップアップ情報
    private int howClose = HOW_CLOSE_OTHER;		//どのように閉じたか(クローズボタン、ポップアップ外のタップ...)

    private ImageLoader imageLoader;
    protected ProgressDialog progressDialog = null;


    public AnnouncementPopupDialog() {
    }

    /**
     * The popup is stored as bytes from RenewalUtil.serialize so it survives in the arguments
     * Bundle when the fragment is recreated; onCreateDialog reverses this.
     */
    public static AnnouncementPopupDialog createInstance(popup popupInfo) {
        Bundle args = new Bundle();
        byte[] popIfinoBytes = RenewalUtil.serialize(popupInfo);
        args.putByteArray(ARG_PARAM_POPUP, popIfinoBytes);

        AnnouncementPopupDialog dialog = new AnnouncementPopupDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public @NonNull Dialog onCreateDialog(Bundle savedInstanceState) {
        // Exceptions here are only logged, and whatever dialog was built before the failure is
        // returned.
        Dialog dialog = null;
        try {
            dialog = new Dialog(getContext(), R.style.FullscreenDialog);

            if(getArguments() != null) {
                byte[] popupBytes = getArguments().getByteArray(ARG_PARAM_POPUP);
                Object obj = RenewalUtil.deSerialize(popupBytes);
                // The cast assumes the bytes came from createInstance.
                this.popupInfo = (popup)obj;
            }
            // Needs an attached activity whose application is TenantApplication, which supplies
            // the shared image loader.
            TenantApplication app = (TenantApplication) getActivity().getApplication();
            this.imageLoader = app.getImageLoader();


            // Back presses and outside taps will not dismiss the dialog, so howClose changes only
            // when the close button is tapped.
            setCancelable(false);
        } catch(Exception e) {
            Timber.e(e, "onCreateDialog");
        }

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        try {
            // Reuses the first inflated view, keeping the checkbox state and pager intact.
            if(rootView != null) { return rootView; }

            rootView = inflater.inflate(R.layout.dialod_module_announcement_popup, null, false);

            // The pager adapter takes special_info entries, so each image URL becomes one entry
            // tagged with the popup id. For three images this gives three entries and a visible
            // indicator; for one image the indicator is hidden; with no images the array stays
            // empty.
            special_info[] special_infos = new special_info[0];
            if(popupInfo.getImages() != null && popupInfo.getImages().length > 0) {
                special_infos = new special_info[popupInfo.getImages().length];
                for(int idx=0; idx<popupInfo.getImages().length; idx++) {
                    special_infos[idx] = new special_info();
                    special_infos[idx].setThumbnail_url(popupInfo.getImages()[idx]);
                    special_infos[idx].setSpecial_name(popupInfo.getId().toString());
                }
            }

            SmoothScrollViewPager mListContainer = (SmoothScrollViewPager) rootView.findViewById(R.id.list_container);
            ContentsSpecialImagePagerAdapter mListContainerPagerAdapter = new ContentsSpecialImagePagerAdapter(getContext(), special_infos, imageLoader, false);
            mListContainer.setAdapter(mListContainerPagerAdapter);
            // Keeps one page on each side of the current page alive in the pager.
            mListContainer.setOffscreenPageLimit(1);
            mListContainer.setDuration(500);
            mListContainerPagerAdapter.destroyAllItem(mListContainer);
            mListContainerPagerAdapter.notifyDataSetChanged();
            // Taps on any page go to onPageImageClickListener, which acts on the whole popup
            // rather than the tapped entry.
            mListContainerPagerAdapter.setImageClickListener(onPageImageClickListener);
            mListContainer.setCurrentItem(0);

            PageIndicatorView pagerIndicator = (PageIndicatorView) rootView.findViewById(R.id.pageIndicatorView);
            // A single page needs no indicator, so it is hidden instead of bound.
            if (special_infos.length > 1) {
                pagerIndicator.setViewPager(mListContainer);
                pagerIndicator.setPosition(0);
            } else {
                pagerIndicator.setVisibility(View.GONE);
            }


            rootView.findViewById(R.id.close_button).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Set before dismiss() so that onDetach sees the close-button reason and saves
                    // the checkbox state.
                    howClose = HOW_CLOSE_CLOSE_BUTTON;
                    dismiss();
                }
            });

        } catch(Exception e) {
            Timber.e(e, "onCreateView");
        }

        return rootView;
    }

    @Override
    public void onDetach() {
        Timber.d("onDetach() : start !! ");

        // クローズボタンで閉じた場合には、「次回このポップアップを表示しない」にチェックが入っている事があるため、その内容をproference に記録しておく(更新する)
        if(howClose != HOW_CLOSE_OTHER) {
            popupNextTimeDisplayCheckAndUpdate();
        }

        super.onDetach();
    }

    @Override
    public void dismiss() {
        Timber.d("dismiss() : start !! ");

        super.dismiss();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        try {
            // Runs after onCreateDialog has built the dialog, so its window exists here. Widening
            // it to match_parent with a transparent background lets the layout alone define what
            // is visible. Any failure, such as a null dialog, is only logged.
            super.onActivityCreated(savedInstanceState);

            // ダイアログを全画面表示にし、背景を透過させる
            WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            getDialog().getWindow().setAttributes(params);
            getDialog().getWindow().setBackgroundDrawable(getResources().getDrawable(R.color.COL_TRANSPARENT_MAX));
        } catch(Exception e) {
            Timber.e(e, "");
        }
    }

    /** 特殊画像ページャーにてイメージがクリックされた時の動作 */
    private ContentsSpecialImagePagerAdapter.OnPageImageClickListener onPageImageClickListener = new ContentsSpecialImagePagerAdapter.OnPageImageClickListener() {
        @Override
        public void OnPageImageClick(View view, special_info data) {
            // Ignores taps once detached or when the host is not GlobalNaviActivity, because the
            // fragment-opening branches cast the host to it.
            if(!isAdded()) { return; }
            if(getActivity() instanceof GlobalNaviActivity == false) { return; }
            Timber.d("onPageImageClickListener : OnPageImageClick() start !! : popupInfo.getId() = " + popupInfo.getId());

            try {
                // Types 0 to 4 each create a holder, pass it to getLinkData, and read its fields;
                // any other type does nothing.
                switch (popupInfo.getType()) {
                    // 公式ニュースの詳細へ移動
                    case 0:
                        PopupOfficialnews popupOfficialnews = new PopupOfficialnews();
                        popupInfo.getLinkData(popupOfficialnews);
                        // Official news opens as feed type 0, with the members-only flag taken
                        // from the link data.
                        checkStartFeedDetail(popupOfficialnews.getArticle_no(), 0, popupOfficialnews.getMembers_only_flg(), false, false);
                        break;

                    // コンテンツリンクにとぶ
                    case 1:
                        PopupContents popupContents = new PopupContents();
                        popupInfo.getLinkData(popupContents);
                        contentsLinksClick(popupContents);
                        break;

                    // ファンニュースの詳細へ移動
                    case 2:
                        PopupFannews popupFannews = new PopupFannews();
                        popupInfo.getLinkData(popupFannews);
                        // Fan news is always opened as feed type 1 with the members-only flag
                        // forced to 1, so the membership check always runs.
                        checkStartFeedDetail(popupFannews.getArticle_no(), 1, 1, false, false);
                        break;

                    // 外部リンクにとぶ
                    case 3:
                        PopupExternalLink popupExternalLink = new PopupExternalLink();
                        popupInfo.getLinkData(popupExternalLink);
                        externalLinksClick(popupExternalLink);
                        break;

                    // WEBコンテンツリンクにとぶ
                    case 4:
                        PopupWebContents popupWebContents = new PopupWebContents();
                        popupInfo.getLinkData(popupWebContents);
                        webContentsLinksClick(popupWebContents);
                        break;

                    default:
                        break;
                }
            }catch(Exception e) {
                Timber.e(e, "onPageImageClickListener");
            }
        }
    };


    // ########################################################################################################
    //  Preference 操作系 start
    // ########################################################################################################
    /**
     *  次回このポップアップを表示しないの値をチェックし、true の時は、
     *  次回、このポップアップを表示しないようにするための動作をする。
     */
    private void popupNextTimeDisplayCheckAndUpdate() {
        // Updates the "don't show again" list and then the pending-display list, in that order.
        CheckBox checkBox = (CheckBox) rootView.findViewById(R.id.not_be_displayed_next_time_checkbox);
        Timber.d("popupNextTimeDisplayCheckAndUpdate() start !! : checkBox.isChecked() = " + checkBox.isChecked());

        // Stays true unless this popup's id is already stored.
        boolean isNeedUpdate = true;
        if(checkBox.isChecked()) {
            //現在のProferenceからポップアップJsonを取得
            int[] displayedIdArray = popup.toPopupIdArray(Preference.getPopupDisplayedJson());
            // Example with this popup's id 9. A stored [3,7] grows to [3,7,0] and its last slot
            // becomes 9. A stored [3,7,9] sets isNeedUpdate to false and nothing is written.
            // Nothing stored yields [9].
            if(displayedIdArray != null && displayedIdArray.length >= 1) {
                //すでに登録されている場合はキャンセル
                for (int displayedId : displayedIdArray) {
                    if (displayedId == popupInfo.getId()) {
                        isNeedUpdate = false;
                        break;
                    }
                }

                //まだ登録されていない場合は追加
                if(isNeedUpdate) {
                    int[] updateArray = new int[displayedIdArray.length + 1];
                    System.arraycopy(displayedIdArray, 0, updateArray, 0, displayedIdArray.length);
                    displayedIdArray = updateArray;
                }
            } else {
                displayedIdArray = new int[1];
            }

            if(isNeedUpdate) {
                displayedIdArray[displayedIdArray.length - 1] = popupInfo.getId();
                String updateJson = popup.toPopupIdJSONArrayString(displayedIdArray);

                Preference.setPopupDisplayedJson(updateJson);

                Timber.d("popupNextTimeDisplayCheckAndUpdate() : updateJson = " + updateJson);
            }
        }


        // この後に表示させる予定のポップアップの中から、この表示ポップアップを削除
        popup[] needDisplayPopupArray = popup.toPopupArray(Preference.getPopupNeedDisplayJson());
        List<popup> needUpdateList = new ArrayList<>();
        // When nothing is pending, nothing is written and no broadcast is sent.
        if(needDisplayPopupArray != null && needDisplayPopupArray.length > 0) {
            for(popup needDisplayPopup : needDisplayPopupArray) {
                if(popupInfo.getId().equals(needDisplayPopup.getId())){
                    continue;
                }
                needUpdateList.add(needDisplayPopup);
            }
            // 最新のポップアップリストを登録
            String needUpdateJson = popup.toJSONArrayString(needUpdateList.toArray(new popup[]{}));

            // Rewritten even if no entry matched this popup.
            Preference.setPopupNeedDisplayJson(needUpdateJson);

            Timber.d("popupNextTimeDisplayCheckAndUpdate() : needUpdateJson = [" + needUpdateJson + "]");
            Timber.d("popupNextTimeDisplayCheckAndUpdate() : needUpdateList.size() = " + needUpdateList.size());


            // Fires only when this removal empties a non-empty pending list, and only for a
            // TopActivity host.
            if(needUpdateList.size() < 1 && getActivity() instanceof TopActivity) {
                // 次に表示するポップアップはすべて終わったので、パーソナライズドレコメンドダイアログを表示する
                ((TopActivity)getActivity()).sendLocalBroadcastDisplayPersonalDIalog();
            }
        }
    }
    // ########################################################################################################
    //  Preference 操作系 end
    // ########################################################################################################

    // ########################################################################################################
    //  各リンククリック時のフラグメント表示など start
    // ########################################################################################################
    private void checkStartFeedDetail(final int article_no, final int feed_type, final int membersonlyFlg, final boolean isFirstCommentFocus, final boolean isCommentEdit) {
        Timber.d("checkStartFeedDetail() start !! ");

        if(membersonlyFlg == 1) {
            ModuleBaseCompatActivity.OnSubscriptionResponseListener subscriptionResponseListener = new ModuleBaseCompatActivity.OnSubscriptionResponseListener() {
                @Override
                public void onResponse(boolean memberFlg) {
                    if(memberFlg) {
                        startFanfeedDetail(article_no, feed_type, isFirstCommentFocus, isCommentEdit);
                    } else {
                        dispInappbillingInduceFragment("viewfeed", false);
                    }
                }
            };
            ((ModuleBaseCompatActivity)getActivity()).getCurrentMemberStatus(subscriptionResponseListener);
        } else {
            startFanfeedDetail(article_no, feed_type, isFirstCommentFocus, isCommentEdit);
        }
    }

    private void startFanfeedDetail(int article_no, final int feed_type, final boolean isFirstCommentFocus, final boolean isCommentEdit) {
        Timber.d("startFanfeedDetail() start !! ");
        // This can run later from the membership callback, when the fragment may already be
        // detached.
        if(getActivity() == null) { return; }
        FanfeedDetailFragment fanfeedDetailFragment = FanfeedDetailFragment.createInstance(article_no, feed_type, isFirstCommentFocus, isCommentEdit);
        ((GlobalNaviActivity)getActivity()).startMyFragment(fanfeedDetailFragment);
    }

    private void dispInappbillingInduceFragment(String induceType, boolean memberFlg) {
        Timber.d("dispInappbillingInduceFragment() start !! ");

        try {
            // Failures, including a host that is not GlobalNaviActivity, are only logged.
            InappbillingInduceFragment inappbillingInduceFragment = InappbillingInduceFragment.createInstance(induceType, memberFlg);
            ((GlobalNaviActivity)getActivity()).startMyFragment(inappbillingInduceFragment);
        } catch (Exception e) {
            Timber.e(e, "dispInappbillingInduceFragment");
        }
    }

    /**
     *  コンテンツリンクの実行
     */
    private void contentsLinksClick(PopupContents contents_data) {
        Timber.d("contentsLinksClick() start !! : 複数リンク: コンテンツリンクタップ");

        // Any kind outside 1 to 5 opens nothing; each branch passes the content id as an int, and
        // live details also get the thumbnail URL.
        int contents_kind = contents_data.getContents_kind();
        GlobalNaviActivity globalNaviActivity = (GlobalNaviActivity) getActivity();
        if(globalNaviActivity != null) {
            // 1:VOD, 2:音楽, 5:書籍, 3:写真, 4:ライブ
            if(contents_kind == 1) {
                VodDetailFragment vodDetailFragment = VodDetailFragment.createInstance(contents_data.getContents_id().intValue());
                globalNaviActivity.startMyFragment(vodDetailFragment);
            } else if(contents_kind == 2) {
                MusicAlbumDetailFragment musicAlbumDetailFragment = MusicAlbumDetailFragment.createInstance(contents_data.getContents_id().intValue());
                globalNaviActivity.startMyFragment(musicAlbumDetailFragment);
            } else if(contents_kind == 5) {
                BookDetailV2Fragment bookDetailV2Fragment = BookDetailV2Fragment.createInstance(contents_data.getContents_id().intValue());
                globalNaviActivity.startMyFragment(bookDetailV2Fragment);
            } else if(contents_kind == 3) {
                PhotoAlbumDetailFragment photoAlbumDetailFragment = PhotoAlbumDetailFragment.createInstance(contents_data.getContents_id().intValue());
                globalNaviActivity.startMyFragment(photoAlbumDetailFragment);
            } else if(contents_kind == 4) {
                LiveDetailCompatFragment liveDetailCompatFragment = LiveDetailCompatFragment.createInstance(contents_data.getContents_id().intValue(), contents_data.getThumbnail_url());
                globalNaviActivity.startMyFragment(liveDetailCompatFragment);
            }
        }
    }

    /**
     * 	外部リンクの実行
     */
    public void externalLinksClick(PopupExternalLink data) {
        Timber.d("externalLinksClick() start !! ");

        // Hands the URL to whichever app handles ACTION_VIEW for it, so the host's type is not
        // needed here.
        String url = data.getUrl();
        Timber.d("launchFromLink: url=%s", url);
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        startActivity(i);
    }

    /**
     * 	WEBコンテンツリンクの実行
     */
    public void webContentsLinksClick(PopupWebContents webcontentsData) {
        Timber.d("webContentsLinksClick() start !! : 複数リンク: WEBコンテンツリンクタップ");

        // Only "event", "present", "goods" and "enquete" open a detail; any other kind does
        // nothing, and the id is passed as an int.
        String webContentsKind = webcontentsData.getWeb_contents_kind();
        GlobalNaviActivity globalNaviActivity = (GlobalNaviActivity) getActivity();
        if(globalNaviActivity != null) {
            if(webContentsKind.equals("event")) {
                TicketDetailFragment ticketDetailFragment = TicketDetailFragment.createInstance(webcontentsData.getWeb_contents_id().intValue());
                globalNaviActivity.startMyFragment(ticketDetailFragment);
            } else if(webContentsKind.equals("present")) {
                PresentDetailFragment presentDetailFragment = PresentDetailFragment.createInstance(webcontentsData.getWeb_contents_id().intValue());
                globalNaviActivity.startMyFragment(presentDetailFragment);
            } else if(webContentsKind.equals("goods")) {
                GoodsDetailFragment goodsDetailFragment = GoodsDetailFragment.createInstance(webcontentsData.getWeb_contents_id().intValue());
                globalNaviActivity.startMyFragment(goodsDetailFragment);
            } else if(webContentsKind.equals("enquete")) {
                EnqueteDetailFragment enqueteDetailFragment = EnqueteDetailFragment.createInstance(webcontentsData.getWeb_contents_id().intValue());
                globalNaviActivity.startMyFragment(enqueteDetailFragment);
            }
        }

    }

    // ########################################################################################################
    //  各リンククリック時のフラグメント表示など end
    // ########################################################################################################
}
