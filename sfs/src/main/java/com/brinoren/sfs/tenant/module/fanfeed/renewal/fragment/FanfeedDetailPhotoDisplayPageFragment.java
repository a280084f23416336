/*
 * Shows one attached photo as a page of the feed detail viewer. createInstance puts the attachment
 * info and image URL into the arguments and stores the image loader directly on the instance.
 * onCreate reads the arguments back, and onCreateView inflates the page and hands its photo view,
 * the URL and the loader to the base class's loadThumbnail.
 */
package com.brinoren.sfs.tenant.module.fanfeed.renewal.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.toolbox.ImageLoader;
import com.brinoren.sfs.libapi.bean.renewal.data.attachment_contents_info;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.common.ui.fragment.renewal.BaseV4Fragment;
import com.brinoren.sfs.tenant.module.photo.photoview.NetworkPhotoView;

import timber.log.Timber;

public class FanfeedDetailPhotoDisplayPageFragment extends BaseV4Fragment {

    public static String FRAGMENT_TAG = FanfeedDetailPhotoDisplayPageFragment.class.getSimpleName();

    /**
     * Keys are prefixed with the full class name so they stay distinct from keys other classes
     * might put in the same bundle.
     */
    private static final String ARG_PARAM_CONTENTS_INFO = FanfeedDetailPhotoDisplayPageFragment.class.getName() + ".contents_info";
    private static final String ARG_PARAM_IMAGE_URL = FanfeedDetailPhotoDisplayPageFragment.class.getName() + ".image_url";

    private View rootView;

    // 画面表示用情報
    private attachment_contents_info contentsInfo;
    private String imageUrl;
    // イメージローダ
    private ImageLoader imageLoader;

    // サムネイル
    private NetworkPhotoView thumbnailImageView;

    /**
     * Fragmentインスタンス生成.
     *
     * @param contentsInfo 添付コンテンツ情報
     * @param imageUrl 画像URL
     * @param loader イメージローダ
     * @return Fragment インスタンス
     */
    public static FanfeedDetailPhotoDisplayPageFragment createInstance(attachment_contents_info contentsInfo,
                                                                       String imageUrl,
                                                                       ImageLoader loader) {
        FanfeedDetailPhotoDisplayPageFragment fragment = new FanfeedDetailPhotoDisplayPageFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM_CONTENTS_INFO, contentsInfo);
        args.putString(ARG_PARAM_IMAGE_URL, imageUrl);
        fragment.setArguments(args);
        // The loader goes into a field, not the Bundle, so a fragment the system recreates from
        // its arguments alone has imageLoader null.
        fragment.imageLoader = loader;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            // Without arguments both fields stay null, and loadThumbnail is then called with a
            // null URL.
            if (getArguments() != null) {
                contentsInfo = (attachment_contents_info) getArguments().getSerializable(ARG_PARAM_CONTENTS_INFO);
                imageUrl = getArguments().getString(ARG_PARAM_IMAGE_URL);
            }
        } catch (Exception e) {
            Timber.e(e, "");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Timber.d("onCreateView");
        try {
            super.onCreateView(inflater, container, savedInstanceState);

            rootView = inflater.inflate(R.layout.fragment_module_fanfeed_detail_photo_display_page, container, false);

            thumbnailImageView = (NetworkPhotoView) rootView.findViewById(R.id.photo_display_page_thumbnail);
            loadThumbnail(thumbnailImageView , imageUrl, imageLoader);
        } catch (Exception e) {
            Timber.e(e, "");
        }
        // If inflation threw, the exception was only logged and rootView may still be null here.
        return rootView;

    }
}
