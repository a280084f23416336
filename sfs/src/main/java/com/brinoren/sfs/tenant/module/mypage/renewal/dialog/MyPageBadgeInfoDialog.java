/*
 * Shows a full-screen, title-less dialog with a badge image and caption. When the badge belongs to
 * the viewer, it also shows a button that registers the badge with the server. createInstance puts
 * the URL, badge ID, caption and ownership flag in the arguments, but sets the image loader and
 * change listener as plain fields, so those two are null in a fragment the framework re-creates.
 * onCreateDialog reads the arguments and sends a tracking event, onCreateView builds the view from
 * those fields, and onActivityCreated stretches the window. After a successful registration, the
 * listener gets the badge ID and URL before the dialog closes.
 */
package com.brinoren.sfs.tenant.module.mypage.renewal.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.brinoren.sfs.libapi.bean.request.renewal.RegistBadgeV2RequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.RegistBadgeV2ResponseBean;
import com.brinoren.sfs.libapi.task.listener.renewal.RegistBadgeV2TaskListener;
import com.brinoren.sfs.libapi.task.renewal.RegistBadgeV2Task;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.common.tracker.TrackingManager;
import com.brinoren.sfs.tenant.module.base.activity.ModuleBaseCompatActivity;

import java.util.ArrayList;
import java.util.Arrays;

import timber.log.Timber;

public class MyPageBadgeInfoDialog extends DialogFragment {

    public static String FRAGMENT_TAG = MyPageBadgeInfoDialog.class.getSimpleName();
    public static final String ARG_PARAM_IMAGE_URL = MyPageBadgeInfoDialog.class.getName() + ".image_url";
    public static final String ARG_PARAM_BADGE_ID = MyPageBadgeInfoDialog.class.getName() + ".badge_id";
    public static final String ARG_PARAM_CAPTION = MyPageBadgeInfoDialog.class.getName() + ".caption";
    public  static final String ARG_PARAM_IS_MINE = MyPageBadgeInfoDialog.class.getName() + ".isMine";
    private View rootView;
    private String imageUrl;
    private int badgeId;
    private String caption;
    private ImageLoader imageLoader;
    /**
     * The default of false means that, without arguments, the setting button is hidden.
     */
    private boolean isMine = false;
    private OnChangeBadgeListener onChangeBadgeListener;

    /**
     * インスタンス生成.
     *
     * @param _image_url             画像URL
     * @param _badgeID               バッジID
     * @param _caption               キャプション
     * @param _isMine                自分のバッジかどうか
     * @param _imageLoader           画像ローダー
     * @param _onChangeBadgeListener バッジ変更リスナー
     * @return 生成したダイアログ
     */
    public static MyPageBadgeInfoDialog createInstance(final String _image_url, final int _badgeID, final String _caption, final boolean _isMine, ImageLoader _imageLoader, OnChangeBadgeListener _onChangeBadgeListener) {
        MyPageBadgeInfoDialog fragment = new MyPageBadgeInfoDialog();
        fragment.setOnChangeBadgeListener(_onChangeBadgeListener);
        Bundle args = new Bundle();
        args.putString(ARG_PARAM_IMAGE_URL, _image_url);
        args.putInt(ARG_PARAM_BADGE_ID, _badgeID);
        args.putString(ARG_PARAM_CAPTION, _caption);
        args.putBoolean(ARG_PARAM_IS_MINE, _isMine);
        fragment.setArguments(args);
        fragment.imageLoader= _imageLoader;

        return fragment;
    }
    /**
     * The response callback reads this field when the answer arrives, so a listener set later than
     * createInstance is still the one notified.
     */
    public void setOnChangeBadgeListener(final OnChangeBadgeListener _onChangeBadgeListener) {
        this.onChangeBadgeListener = _onChangeBadgeListener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        if (getArguments() != null) {
            imageUrl = getArguments().getString(ARG_PARAM_IMAGE_URL);
            badgeId = getArguments().getInt(ARG_PARAM_BADGE_ID);
            caption = getArguments().getString(ARG_PARAM_CAPTION);
            isMine = getArguments().getBoolean(ARG_PARAM_IS_MINE);

            // The tracking name joins the badge ID and the caption; for example, badge 12 with
            // caption "Gold" gives "バッジ詳細/12/Gold". The same two values are also sent as a
            // two-element list. This runs every time onCreateDialog runs with arguments.
            TrackingManager.sharedInstance().track(String.format("バッジ詳細/%d/%s", badgeId, caption),
                "バッジ詳細",
                new ArrayList<>(Arrays.asList(new String[]{String.valueOf(badgeId), caption})));
        }

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            rootView = inflater.inflate(R.layout.dialog_mypage_badge_info, null, false);

            NetworkImageView image = (NetworkImageView) rootView.findViewById(R.id.dialog_mypage_badge_info_image);
            image.setImageUrl(imageUrl, imageLoader);

            TextView text = (TextView) rootView.findViewById(R.id.dialog_mypage_badge_info_text);
            text.setText(caption);

            // 閉じる
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MyPageBadgeInfoDialog.this.dismiss();
                }
            };

            // The same listener is set on both the close button and close_layout, so either one
            // closes the dialog.
            rootView.findViewById(R.id.dialog_mypage_badge_info_close).setOnClickListener(listener);
            rootView.findViewById(R.id.close_layout).setOnClickListener(listener);

            // Badge ID 0 swaps the setting button's label for the unregist_badge string.
            if (badgeId == 0) {
                TextView badge_setting_text = (TextView) rootView.findViewById(R.id.dialog_mypage_badge_info_badge_setting_text);
                badge_setting_text.setText(getString(R.string.unregist_badge));
            }

            // Only the owner's dialog wires up the setting button. For anyone else, the button is
            // hidden with GONE, so it takes no space in the layout.
            if (isMine) {
                // バッジ設定ボタン
                rootView.findViewById(R.id.dialog_mypage_badge_info_badge_setting).setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // The request carries only the badge ID taken from the arguments.
                        RegistBadgeV2RequestBean regireq = new RegistBadgeV2RequestBean();
                        regireq.setBadge_id(badgeId);

                        // -----------------------------------------------------------
                        //  バッジ登録
                        // -----------------------------------------------------------
                        RegistBadgeV2Task regisTask = new RegistBadgeV2Task();
                        // The task reports back through one of three callbacks: success, exception
                        // or maintenance.
                        regisTask.set_listener(new RegistBadgeV2TaskListener() {
                            /** 設定成功  */
                            public void RegistBadgeV2OnResponse(RegistBadgeV2ResponseBean _response) {
                                Timber.d("RegistBadgeV2OnResponse");

                                // The listener is notified before dismissing. Its exceptions are
                                // logged so the dialog still closes, also when the answer comes
                                // after the activity has saved its state. A dialog whose activity
                                // was made anew is detached and has nothing left to close.
                                try {
                                    if (onChangeBadgeListener != null) {
                                        onChangeBadgeListener.onChangeBadge(badgeId, imageUrl);
                                    }

                                } catch (Exception e) {
                                    Timber.e(e, "RegistBadgeV2OnResponse");
                                }
                                if (getActivity() != null) {
                                    MyPageBadgeInfoDialog.this.dismissAllowingStateLoss();
                                }
                            }

                            /** 通信エラー  */
                            public void RegistBadgeV2OnException(Exception _e) {
                                try {
                                    // The cast requires the host to be a ModuleBaseCompatActivity.
                                    // If the dialog is detached, getActivity() returns null and
                                    // the call throws; that exception is caught and logged below,
                                    // and the dialog stays open in every case.
                                    Timber.e(_e, "FCTOfficialFeedListOnException");
                                    ((ModuleBaseCompatActivity) getActivity()).showError(_e);

                                } catch (Exception e) {
                                    Timber.e(e, "RegistBadgeV2OnException");
                                }

                            }

                            /** メンテナンス  */
                            public void RegistBadgeV2OnMaintenance(BaseResponseBean _response) {
                                // The maintenance response is passed to the host activity while
                                // the dialog is still attached to it. The dialog is not dismissed.
                                Timber.d("RegistBadgeV2OnMaintenance");
                                if (getActivity() != null) {
                                    ((ModuleBaseCompatActivity) getActivity()).showMaintain(_response);
                                }
                            }
                        });

                        // Every tap starts a new task with this request, so repeated taps send
                        // repeated registrations.
                        regisTask.execute(regireq);
                    }
                });
            } else {
                rootView.findViewById(R.id.dialog_mypage_badge_info_badge_setting).setVisibility(View.GONE);
            }

        } catch (Exception e) {
            // If inflation itself failed, rootView stays null and null is returned.
            Timber.e(e, "");
        }

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        try {
            // super runs first, because getDialog() and its window are used straight after.
            super.onActivityCreated(savedInstanceState);

            WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;  // ←幅が画面いっぱいに
            params.height = WindowManager.LayoutParams.MATCH_PARENT;  // ←高さが画面いっぱいに
            getDialog().getWindow().setAttributes(params);
            // A transparent window background lets the full-screen window show only what the
            // layout draws.
            getDialog().getWindow().setBackgroundDrawable(getResources().getDrawable(R.color.COL_TRANSPARENT));
        } catch (Exception e) {
            Timber.e(e, "");
        }
    }

    /**
     * Receives the ID and image URL of the badge that was just registered.
     */
    public interface OnChangeBadgeListener{
        void onChangeBadge(int badgeId, String imageUrl);
    }

}
