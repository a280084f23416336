/*
 * Displays a single photo from a URL in a NetworkPhotoView. The factory puts the URL and a message
 * card flag into the arguments and sets the ImageLoader directly as a field. When the flag is 1,
 * the photo starts invisible; on the first onResume after the view is built it is turned 90
 * degrees, given a layout sized from the swapped display dimensions, centred and then shown.
 */
package com.brinoren.sfs.tenant.module.webcontents.fragment;

import android.app.Activity;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.android.volley.toolbox.ImageLoader;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.common.ui.fragment.renewal.BaseV4Fragment;
import com.brinoren.sfs.tenant.module.base.util.RenewalUtil;
import com.brinoren.sfs.tenant.module.photo.photoview.NetworkPhotoView;

import timber.log.Timber;

/**
 * Webコンテンツ詳細の写真表示ページ画面
 */
public class WebContentsDetailPhotoDisplayPageFragment extends BaseV4Fragment {

    public static String FRAGMENT_TAG = WebContentsDetailPhotoDisplayPageFragment.class.getSimpleName();

    private View rootView;
    /**
     * Keys carry the class name as a prefix so they cannot collide with other argument keys.
     */
    private static final String ARG_PARAM_IMAGE_URL = WebContentsDetailPhotoDisplayPageFragment.class.getName() + ".image_url";
    private static final String ARG_PARAM_MESSAGE_CARD_FLAG = WebContentsDetailPhotoDisplayPageFragment.class.getName() + ".message_card_flag";

    private String imageUrl;
    /**
     * 1 selects the rotated layout; any other value shows the photo as loaded.
     */
    private int messagecardFlag;
    private ImageLoader imageLoader;

    private NetworkPhotoView thumbnailImageView;
    /**
     * Confines the rotation setup to the first onResume after each onCreateView.
     */
    private boolean firstFlag;

    public static WebContentsDetailPhotoDisplayPageFragment createInstance(String imageUrl, ImageLoader imageLoader, int messagecardFlag) {
        WebContentsDetailPhotoDisplayPageFragment fragment = new WebContentsDetailPhotoDisplayPageFragment();

        Bundle args = new Bundle();
        args.putString(ARG_PARAM_IMAGE_URL, imageUrl);
        args.putInt(ARG_PARAM_MESSAGE_CARD_FLAG, messagecardFlag);
        fragment.setArguments(args);
        // Kept only as a field, not in the arguments Bundle.
        fragment.imageLoader = imageLoader;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Failures are only logged, in which case imageUrl and the flag keep their defaults.
        try {
            super.onCreate(savedInstanceState);
            if (getArguments() != null) {
                imageUrl = getArguments().getString(ARG_PARAM_IMAGE_URL);
                messagecardFlag = getArguments().getInt(ARG_PARAM_MESSAGE_CARD_FLAG, 0);
            }
        } catch (Exception e) {
            Timber.e(e,"");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        Timber.d("onCreateView");
        try {
            super.onCreateView(inflater, container, savedInstanceState);

            // レイアウト読み込み
            rootView = inflater.inflate(R.layout.fragment_module_fanfeed_detail_photo_display_page, container, false);

            firstFlag = true;
           
            thumbnailImageView = (NetworkPhotoView) rootView.findViewById(R.id.photo_display_page_thumbnail);
            loadThumbnail(thumbnailImageView,imageUrl,imageLoader);
            if(messagecardFlag == 1){
                // Hidden so the photo isn't seen unrotated at its original size before onResume
                // resizes it.
                thumbnailImageView.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            Timber.e(e,"");
        }

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        if(firstFlag){
            if(messagecardFlag == 1){
                thumbnailImageView.setRotation(90);
                // Deferred through post so the resize runs on a later pass of the UI thread, when
                // the view is attached.
                thumbnailImageView.post(new Runnable() {
                    @Override
                    public void run() {
                        Activity activity = getActivity();
                        Point point = RenewalUtil.getDisplaySize(activity.getWindowManager(),activity);
                        // After the 90-degree turn, the display's y minus the status bar becomes
                        // the width and x the height; for example y 1920, x 1080 and a 63-pixel
                        // bar give 1857 by 1080.
                        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(point.y-getStatusBarHeight(),point.x);
                        params.gravity = Gravity.CENTER;

                        thumbnailImageView.setLayoutParams(params);
                        thumbnailImageView.setVisibility(View.VISIBLE);
                    }
                });
            }

            // Cleared regardless of the flag, so later resumes never repeat the rotation.
            firstFlag = false;
        }
    }

    /**
     * Uses the top of the window's visible display frame as the status bar height.
     */
    private int getStatusBarHeight(){
        Rect rect= new Rect();
        Window window = getActivity().getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(rect);
        return rect.top;
    }

}
