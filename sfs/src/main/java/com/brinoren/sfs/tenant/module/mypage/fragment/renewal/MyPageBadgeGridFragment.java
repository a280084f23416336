/*
 * Shows one member's badges as a grid, with a placeholder text when the list comes back empty.
 * onCreate reads the member number, the current badge id and the isMine flag from the arguments
 * and fetches the shared ImageLoader. onCreateView then builds the grid and its adapter, sets the
 * action bar title and starts GetBadgeListV2Task, whose callback either fills the adapter or
 * switches to the empty view. Tapping a badge opens MyPageBadgeInfoDialog, and when that dialog
 * reports a badge change the fragment closes itself through the activity's back handling. Only the
 * three-argument createInstance builds a fragment; the other two log an error and return null.
 */
package com.brinoren.sfs.tenant.module.mypage.fragment.renewal;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.brinoren.sfs.libapi.bean.renewal.data.badge_info;
import com.brinoren.sfs.libapi.bean.request.renewal.GetBadgeListV2RequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetBadgeListV2ResponseBean;
import com.brinoren.sfs.libapi.task.listener.renewal.GetBadgeListV2TaskListener;
import com.brinoren.sfs.libapi.task.renewal.GetBadgeListV2Task;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.app.activity.renewal.GlobalNaviActivity;
import com.brinoren.sfs.tenant.common.helper.CompatActionBarHelper;
import com.brinoren.sfs.tenant.common.ui.fragment.renewal.BaseV4Fragment;
import com.brinoren.sfs.tenant.module.mypage.adapter.renewal.MyPageBadgeGridAdapter;
import com.brinoren.sfs.tenant.module.mypage.renewal.dialog.MyPageBadgeInfoDialog;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * プロフィールからの、バッジ選択用一覧画面
 */
public class MyPageBadgeGridFragment extends BaseV4Fragment {

    /**
     * Four badges per row times two rows gives ALL_MAX_NUM of 8.
     */
    public static final int MAX_LINE_NUM = 2;
    public static final int ONE_LINE_MAX_NUM = 4;
    public static final int ALL_MAX_NUM = ONE_LINE_MAX_NUM * MAX_LINE_NUM;

    /**
     * Argument keys are prefixed with the class name so they stay distinct from other keys in the
     * same Bundle.
     */
    public static final String ARG_PARAM_MEMBERSHIP_NUMBER = MyPageBadgeGridFragment.class.getName() + ".membership_number";
    public static final String ARG_PARAM_BADGE_INFOS = MyPageBadgeGridFragment.class.getName() + ".badge_infos";
    private static final String ARG_PARAM_CURRENT_BADGE_ID = MyPageBadgeGridFragment.class.getName() + ".current_badge_id";
    public static final String ARG_PARAM_IS_MINE = MyPageBadgeGridFragment.class.getName() + ".isMine";

    private GlobalNaviActivity globalNaviActivity;

    private MyPageBadgeGridAdapter gridAdapter;

    private boolean isMine = false;

    /**
     * Copies of the arguments made in onCreate; when arguments are present neither is null, and a
     * missing key becomes -1.
     */
    private Integer membershipNumber;
    /**
     * The last non-empty badge array from the server; the adapter gets a separate List built from
     * it.
     */
    private badge_info[] badgeInfos;
    private Integer currentBadgeId;

    private ImageLoader imageLoader;

    private View rootView;

    /**
     * 表示項目がない時の文字列
     */
    private String noDispItemText_mypage_badge_list;

    /**
     * コンストラクタ
     *
     * @param badgeInfos  バッジ一覧リスト
     * @param imageLoader 画像ローダー
     * @return 常に null
     * @deprecated 削除予定。 createInstance(Integer, Integer, boolean) を使うこと
     */
    public static MyPageBadgeGridFragment createInstance(badge_info[] badgeInfos, ImageLoader imageLoader) {
        Timber.e(" ======== createInstance() : この関数は削除予定です。呼び出さないでください。");
        return null;
    }

    /**
     * コンストラクタ
     *
     * @param membershipNumber 会員NO.
     * @param currentBadgeId   今現在ユーザが持っているバッジID
     * @param badgeInfos       バッジ一覧リスト
     * @param imageLoader      画像ローダー
     * @return 常に null
     * @deprecated 削除予定。 createInstance(Integer, Integer, boolean) を使うこと
     */
    public static MyPageBadgeGridFragment createInstance(badge_info[] badgeInfos, ImageLoader imageLoader, Integer membershipNumber, Integer currentBadgeId) {
        Timber.e(" ======== createInstance() : この関数は削除予定です。呼び出さないでください。");
        return null;
    }

    /**
     * コンストラクタ。引数から membershipNumber, currentBadgeId, isMine を決定する。
     *
     * @param membershipNumber 会員番号
     * @param currentBadgeId   現在のバッジID
     * @param isMine           自分のデータか ( true ) 、他人のデータか ( false )
     * @return 生成したフラグメント
     */
    public static MyPageBadgeGridFragment createInstance(Integer membershipNumber, Integer currentBadgeId, boolean isMine) {
        MyPageBadgeGridFragment fragment = new MyPageBadgeGridFragment();
        Bundle args = new Bundle();
        // putInt unboxes the Integer parameters, so a null membershipNumber or currentBadgeId
        // throws NullPointerException here.
        args.putInt(ARG_PARAM_MEMBERSHIP_NUMBER, membershipNumber);
        args.putInt(ARG_PARAM_CURRENT_BADGE_ID, currentBadgeId);
        args.putBoolean(ARG_PARAM_IS_MINE, isMine);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * （コンストラクタ）
     */
    public MyPageBadgeGridFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Everything runs in one try block, so a failure such as the activity not being a
        // GlobalNaviActivity is only logged, and the fields after the failing step stay unset.
        try {
            super.onCreate(savedInstanceState);

            if (getArguments() != null) {
                // With -1 as currentBadgeId, the click handler treats every tapped badge as
                // different from the current one unless a badge has id -1.
                membershipNumber = getArguments().getInt(ARG_PARAM_MEMBERSHIP_NUMBER, -1);
                currentBadgeId = getArguments().getInt(ARG_PARAM_CURRENT_BADGE_ID, -1);
                isMine = getArguments().getBoolean(ARG_PARAM_IS_MINE);
            }
            globalNaviActivity = (GlobalNaviActivity) getActivity();
            TenantApplication app = (TenantApplication) getActivity().getApplication();
            imageLoader = app.getImageLoader();
        } catch (Exception err) {
            Timber.e(err, "");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Timber.d("onCreateView");
        try {
            super.onCreateView(inflater, container, savedInstanceState);
            // Inflate the layout for this fragment
            rootView = inflater.inflate(R.layout.fragment_module_mypage_badge_grid, container, false);

            CompatActionBarHelper.setDefaultNoIndicator(globalNaviActivity);
            CompatActionBarHelper.setTitle(globalNaviActivity, getString(R.string.mypage_profile_title_badge),
                    -1);

            noDispItemText_mypage_badge_list = getString(R.string.no_disp_item_mypage_badge);

            // The adapter starts empty and the request started by getBadgeList fills it later; a
            // new request is sent each time the view is created again.
            GridView gridView = (GridView) rootView.findViewById(R.id.mypage_badge_grid);
            gridAdapter = new MyPageBadgeGridAdapter(globalNaviActivity, imageLoader);
            gridView.setAdapter(gridAdapter);
            gridView.setOnItemClickListener(gridItemClickListener);

            getBadgeList();
        } catch (Exception err) {
            Timber.e(err, "");
        }

        return rootView;
    }

    /**
     * 一覧を取得する
     */
    private void getBadgeList() {
        // The progress dialog is shown before the task runs and hidden in each of the three
        // callbacks, so every outcome closes it.
        showProgressDialog();
        GetBadgeListV2RequestBean requestBean = new GetBadgeListV2RequestBean();
        requestBean.setMembership_number(membershipNumber);
        GetBadgeListV2Task task = new GetBadgeListV2Task();
        task.set_listener(new GetBadgeListV2TaskListener() {

            @Override
            public void GetBadgeListV2OnResponse(GetBadgeListV2ResponseBean responseBean) {
                Timber.d("GetBadgeListV2OnResponse");
                hideProgressDialog();
                String noDispItemText = noDispItemText_mypage_badge_list;

                // If data or badge_list is null, only the progress dialog is hidden: the grid
                // stays empty and no empty-list text appears. An empty array instead switches to
                // the no-item view.
                if (responseBean.getData() != null && responseBean.getData().getBadge_list() != null) {
                    badge_info[] infos = responseBean.getData().getBadge_list();
                    if (infos != null && infos.length != 0) {
                        badgeInfos = infos;
                        // The array is copied into an ArrayList because the adapter's setData
                        // takes a List.
                        List<badge_info> list = new ArrayList<>();
                        for (badge_info badgeInfo : badgeInfos) {
                            list.add(badgeInfo);
                        }
                        gridAdapter.setData(list);
                        gridAdapter.notifyDataSetChanged();
                    } else {
                        dispNoItemView(noDispItemText);
                    }
                }
            }

            @Override
            public void GetBadgeListV2OnException(Exception exception) {
                Timber.e(exception, "GetBadgeListV2OnException");
                hideProgressDialog();
                showError(exception);
            }

            @Override
            public void GetBadgeListV2OnMaintenance(BaseResponseBean responseBean) {
                Timber.d("GetBadgeListV2OnMaintenance");
                hideProgressDialog();
                showMaintain(responseBean);
            }
        });
        task.execute(requestBean);
    }

    /**
     * badge_info情報なしの時に表示する
     *
     * @param text 表示する文字列
     */
    private void dispNoItemView(String text) {
        // Swaps the grid for the empty layout and its text; nothing in this class switches these
        // views back.
        rootView.findViewById(R.id.mypage_badge_grid).setVisibility(View.GONE);
        rootView.findViewById(R.id.mypage_no_badge_layout).setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.no_disp_item_text).setVisibility(View.VISIBLE);

        ((TextView) rootView.findViewById(R.id.no_disp_item_text)).setText(text);
    }

    /**
     * 選択時にバッジ情報ダイアログを表示する。
     */
    private AdapterView.OnItemClickListener gridItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
            try {
                // Tapping the badge the member already wears passes 0 as the badge id to the
                // dialog; any other tap passes that badge's own id. For example, with current
                // badge 5, tapping badge 5 gives 0 and tapping badge 7 gives 7. A null
                // currentBadgeId would throw on intValue, and the catch below only logs it.
                badge_info badgeinfo = (badge_info) parent.getAdapter().getItem(position);
                Integer selectBadgeId = (badgeinfo.getBadge_id() == currentBadgeId.intValue()) ? 0 : badgeinfo.getBadge_id();

                MyPageBadgeInfoDialog
                        .createInstance(badgeinfo.getBadge_url(), selectBadgeId, badgeinfo.getCaption(), isMine, imageLoader, onChangeBadgeListener)
                        .show(getFragmentManager(), MyPageBadgeInfoDialog.FRAGMENT_TAG);

            } catch (Exception err) {
                Timber.e(err, "");
            }
        }
    };

    /**
     * バッジ変更時の処理。画面を閉じる。
     */
    private MyPageBadgeInfoDialog.OnChangeBadgeListener onChangeBadgeListener
            = new MyPageBadgeInfoDialog.OnChangeBadgeListener() {
        // The new badge id and caption are not used here; the screen is left through the
        // activity's back handling.
        @Override
        public void onChangeBadge(int badgeId, String caption) {
            Timber.d("start onChangeBadge");
            try {
                // 画面を閉じる
                globalNaviActivity.onBackPressed();
            } catch (Exception err) {
                Timber.e(err, "");
            }
        }
    };

}
