/*
 * Shows a title-less dialog that displays an image loaded from a URL. createInstance stores the
 * image URL, collection ID and member number in the fragment arguments, and onCreateDialog reads
 * them back into fields. The framework calls onCreateDialog before onCreateView, so imageUrl is
 * already set when onCreateView inflates the layout and starts the image load through a Volley
 * ImageLoader built on the application's request queue. onActivityCreated then sizes the window
 * and the image from the screen width, using the rootView that onCreateView stored.
 */
package com.brinoren.sfs.tenant.module.music.renewal.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.common.ui.customview.NoImageCache;

public class MusicAddCollectionResultDialog extends DialogFragment {

    public static String FRAGMENT_TAG = MusicAddCollectionResultDialog.class.getSimpleName();
    /**
     * Each argument key is prefixed with the fully qualified class name, so it cannot clash with
     * other keys in the same Bundle.
     */
    public static final String ARG_PARAM_IMAGE_URL = MusicAddCollectionResultDialog.class.getName() + ".image_url";
    public static final String ARG_PARAM_COLLECTION_ID = MusicAddCollectionResultDialog.class.getName() + ".collection_id";
    public static final String ARG_PARAM_MEMBER_NUMBER = MusicAddCollectionResultDialog.class.getName() + ".member_number";
    /**
     * Each dialog instance gets its own cache object, and onCreateView hands it to the ImageLoader
     * it builds.
     */
    private ImageLoader.ImageCache imageCache = new NoImageCache();
    private View rootView;
    private String imageUrl;
    private int collectionId;
    private int member_number;
    private ImageLoader imageLoader;
    private RequestQueue requestQueue;
    /**
     * インスタンス生成.
     *
     * @param _image_url            画像URL
     * @param _collection_Id        コレクションID
     * @param _member_number        会員番号
     * @return 生成したダイアログ
     */
    public static MusicAddCollectionResultDialog createInstance(final String _image_url, final int _collection_Id, final int _member_number) {
        // The values go into a Bundle rather than into fields because the framework keeps the
        // arguments and restores them when it re-creates the fragment.
        MusicAddCollectionResultDialog fragment = new MusicAddCollectionResultDialog();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM_IMAGE_URL, _image_url);
        args.putInt(ARG_PARAM_COLLECTION_ID, _collection_Id);
        args.putInt(ARG_PARAM_MEMBER_NUMBER,_member_number);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The title feature must be requested before the dialog's content is set, so it is done
        // straight after the dialog is created.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // With no arguments, the fields keep their defaults: imageUrl is null, and both IDs are 0.
        if (getArguments() != null) {
            imageUrl = getArguments().getString(ARG_PARAM_IMAGE_URL);
            collectionId = getArguments().getInt(ARG_PARAM_COLLECTION_ID);
            member_number = getArguments().getInt(ARG_PARAM_MEMBER_NUMBER);
        }

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            // The view is inflated with no parent, so its root layout parameters are not resolved
            // against a container; the dialog window hosts it.
            rootView = inflater.inflate(R.layout.dialog_music_add_collection_result, null, false);

            // The cast requires the application object to be a TenantApplication. Any exception
            // thrown from here on is caught below, and the rootView inflated above is still
            // returned, without its image or click handlers.
            requestQueue = ((TenantApplication) getActivity().getApplication()).getRequestQueue();

            imageLoader = new ImageLoader(requestQueue, imageCache);
            NetworkImageView image = rootView.findViewById(R.id.music_add_collection_result_image);
            image.setImageUrl(imageUrl, imageLoader);

            rootView.findViewById(R.id.music_add_collection_result_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MusicAddCollectionResultDialog.this.dismiss();
                }
            });

            rootView.findViewById(R.id.music_add_collection_result_jump_collection).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        try {
            super.onActivityCreated(savedInstanceState);

            DisplayMetrics metrics = getResources().getDisplayMetrics();
            // The dialog is 80% of the screen width; on a 1080 px wide screen that is (int) 864.0
            // = 864 px.
            int width = (int) ( metrics.widthPixels * 0.8f);

            // getDialog() is only available after the call to super above. Window attributes are
            // read, changed and written back, because a change to the copy has no effect until
            // setAttributes runs.
            WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
            params.width = width;
            getDialog().getWindow().setAttributes(params);

            NetworkImageView image = rootView.findViewById(R.id.music_add_collection_result_image);
            ViewGroup.LayoutParams layoutParams = image.getLayoutParams();
            // The image is a square at 60% of the dialog width; for an 864 px dialog, 864 × 0.6 =
            // 518.4, which is truncated to 518 px for both sides.
            int iw = (int) (width * 0.6f);
            layoutParams.width = iw;
            layoutParams.height = iw;
            image.setLayoutParams(layoutParams);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
