/*
 * Shows the device's images in a grid, newest first, and also its videos when the host activity
 * allows ten selections and video posting is enabled. The user taps items to add them to or remove
 * them from the host activity's selection. onCreateView builds the grid and adapter, then calls
 * getData. On API 23 and up, getData checks read permissions first, and getDataMain then queries
 * the media store and hands PostFeedDeviceInfo rows to the adapter. Taps are checked against the
 * activity's total and video counts and against video length and file size before the adapter
 * flips the icon and setDevice is called. Every getActivity() result is cast to
 * PostFeedTopChoiceActivity, so any other host activity throws ClassCastException.
 */
package com.brinoren.sfs.tenant.module.renewal.post.fragment;

import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.loader.content.CursorLoader;

import com.android.volley.toolbox.ImageLoader;
import com.brinoren.sfs.common.core.Preference;
import com.brinoren.sfs.libcommon.util.BLog;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.common.ui.fragment.renewal.BaseV4Fragment;
import com.brinoren.sfs.tenant.module.base.util.RenewalUtil;
import com.brinoren.sfs.tenant.module.renewal.post.activity.PostFeedTopChoiceActivity;
import com.brinoren.sfs.tenant.module.renewal.post.adapter.PostFeedDeviceGridAdapter;
import com.brinoren.sfs.tenant.module.renewal.post.data.PostFeedDeviceInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class PostFeedDeviceChoiceFragment extends BaseV4Fragment {
    /**
     * Returned from getActiveGlobalNaviButtonId at the end of the class.
     */
    public final int ACTIVE_GLOBAL_NAVI_BUTTON_ID = R.id.mypage_button_layout;
    public static String FRAGMENT_TAG = PostFeedCollectionChoiceFragment.class.getSimpleName();

    private static final String ARG_PARAM_TAB_TYPE = PostFeedCollectionChoiceFragment.class.getName()+".tab_type";
    private static final String ARG_PARAM_MEMBERSHIP_NUMBER = PostFeedCollectionChoiceFragment.class.getName()+".membershipnumber";

    private View rootView;
    private PostFeedDeviceGridAdapter gridAdapter;

    private int currentMemberShipNumber;

    /** データ操作用 */
    private int dispNum;
    private static final int COLLECTION_PAGE_SIZE = 50;

    /** 1投稿動画のアップロード上限サイズ */
    private final int OVER_LIMIT_UPLOAD_SIZE = 200;
    /** データ取得時のoffset */
    private int offset = 0;
    /** データ取得中 */
    private boolean isRequesting = false;
    /**
     * Assigned only in createInstance and passed to the grid adapter in onCreateView.
     */
    private ImageLoader imageLoader;
    private List<Integer> selectedList;
    private ArrayList<Long> selectedUriList;

    /**
     * Viewのクリック時の処理
     */
    private AdapterView.OnItemClickListener gridItemClickListener = new AdapterView.OnItemClickListener() {
        // getIconSelected decides the path: 1 takes the selecting path, which checks limits and
        // calls setDevice(data, true); 0 takes the deselecting path, which calls setDevice(data,
        // false); -1 returns at once; any other value falls through and does nothing.
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // print has an empty body, so this only builds a string.
            print("gridItemClickListener start parent :: "+parent+" view :: "+view+" position :: "+position+" id :: "+id);
            // gridAdapter is null until onCreateView runs, so taps before then are ignored.
            if (gridAdapter != null) {
                int isSelected = gridAdapter.getIconSelected(position);
                if (isSelected == -1) {
                    return;
                }

                if (isSelected == 1) {
                    // 選択された場合

                    // 最大選択数を超えているかのチェック
                    int num = ((PostFeedTopChoiceActivity) getActivity()).getSelectNum();
                    int maxNum = ((PostFeedTopChoiceActivity) getActivity()).getSelectMaxNum();
                    // The limit is inclusive: with maxNum 10, num 9 passes (10 <= 10) and num 10
                    // fails, showing a toast built from two strings around maxNum.
                    if (num + 1 <= maxNum) {
                        // 動画投稿チェック

                        // 動画が選択された場合
                        PostFeedDeviceInfo info = (PostFeedDeviceInfo) gridAdapter.getItem(position);
                        // A null item skips the video checks and goes straight to the icon change.
                        if (info != null) {
                            if (info.mediaType == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO) {
                                // 動画数を超えているかのチェック
                                int movieNum = ((PostFeedTopChoiceActivity) getActivity()).getSelectMovieNum();
                                // The video checks run in this order: duration, file size, video
                                // count; the first that fails shows its toast and returns without
                                // touching the selection.
                                int movieMaxNum = ((PostFeedTopChoiceActivity) getActivity()).getSelectMaxMovieNum();

                                // 動画の再生時間のチェック
                                // 単位はミリ秒
                                // 秒に直す場合には、1000
                                // 分に直す場合には、1000*60
                                if (info.movieTime / 1000 > 90) {
                                    // movieTime is in milliseconds and the seconds use integer
                                    // division, so 90,999 ms gives 90 and passes, while 91,000 ms
                                    // gives 91 and is rejected.
                                    Toast toast = Toast.makeText(getActivity()
                                            , getResources().getString(R.string.post_feed_photo_choice_video_over_time_error)
                                            , Toast.LENGTH_SHORT);
                                    toast.show();
                                    return;
                                }

                                // 動画のファイルサイズの上限チェック
                                File files = new File(info.filePath);
                                // File.length returns 0 for a path that does not exist, so such an
                                // item passes the size check.
                                long size = files.length();
                                // OVER_LIMIT_UPLOAD_SIZE is in megabytes: 200 * 1024 * 1024 =
                                // 209,715,200 bytes, which still fits in an int before it is
                                // widened for the long comparison.
                                if (size > OVER_LIMIT_UPLOAD_SIZE * 1024 * 1024) {
                                    Toast toast = Toast.makeText(getActivity()
                                            , String.valueOf(OVER_LIMIT_UPLOAD_SIZE) + getResources().getString(R.string.post_feed_photo_choice_video_over_size_error)
                                            , Toast.LENGTH_SHORT);
                                    toast.show();
                                    return;
                                }

                                // 選択した動画数がOKか否かチェック
                                if (movieNum + 1 > movieMaxNum) {
                                    // Reached when one more video would go over the activity's
                                    // limit, for example movieNum 1 with movieMaxNum 1 gives 2 >
                                    // 1.
                                    Toast toast = Toast.makeText(getActivity()
                                            , getResources().getString(R.string.post_feed_photo_choice_video_over_number_error)
                                            , Toast.LENGTH_SHORT);
                                    toast.show();
                                    // When all checks pass, the adapter's changeCheckIcon must
                                    // report a change before the item is passed to the activity;
                                    // otherwise a "cannot be added" toast is shown.
                                    return;
                                }
                            }
                        }

                        // OKなら先へ進める

                        // アイコンの変更を実施する
                        if (gridAdapter.changeCheckIcon(position, view)) {
                            // 変更あり

                            // 対象のデータを取得する
                            PostFeedDeviceInfo data = (PostFeedDeviceInfo) gridAdapter.getItem(position);

                            // 複数選択のリストにデータを設定する
                            ((PostFeedTopChoiceActivity) getActivity()).setDevice(data, true);

                        } else {
                            ((PostFeedTopChoiceActivity) getActivity()).errorToastMsg(getResources().getString(R.string.post_feed_selected_photo_collection_can_not_be_added));
                        }

                    } else {
                        // 選択した場合にエラーとする

                        // 選択超過のエラー表示
                        ((PostFeedTopChoiceActivity) getActivity()).errorToastMsg(
                                getResources().getString(R.string.post_feed_photo_collection_choice_over_number_error1)
                                        + maxNum
                                        + getResources().getString(R.string.post_feed_photo_collection_choice_over_number_error2));
                    }

                } else if (isSelected == 0) {
                    // 未選択の場合

                    // アイコンの変更を実施する
                    if (gridAdapter.changeCheckIcon(position, view)) {
                        // 変更あり

                        // 対象のデータを取得する
                        PostFeedDeviceInfo data = (PostFeedDeviceInfo) gridAdapter.getItem(position);

                        // 複数選択のリストにデータを設定する。
                        ((PostFeedTopChoiceActivity) getActivity()).setDevice(data, false);

                    } else {
                        ((PostFeedTopChoiceActivity) getActivity()).errorToastMsg(getResources().getString(R.string.post_feed_selected_photo_collection_can_not_be_deleted));
                    }
                }
            }
        }
    };

    /**
     * スクロール処理
     */
    private AbsListView.OnScrollListener gridScrollListener = new AbsListView.OnScrollListener() {
        // Both scroll callbacks are empty, so no paging happens on scroll and getDataMain loads
        // the whole list at once.
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        }
    };

    /**
     * The loader is stored straight on the instance, and no arguments bundle is set.
     */
    public static PostFeedDeviceChoiceFragment createInstance(int tabType, ImageLoader imageLoader) {
        PostFeedDeviceChoiceFragment fragment = new PostFeedDeviceChoiceFragment();
        fragment.imageLoader = imageLoader;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Exceptions from the base onCreate are printed and swallowed.
        try {
            super.onCreate(savedInstanceState);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Timber.d("onCreateView");
        // Any setup failure is printed and the method still returns rootView, which is null if
        // inflation itself threw.
        try {
            super.onCreateView(inflater, container, savedInstanceState);
            rootView = inflater.inflate(R.layout.fragment_module_postfeed_choice_collection, container, false);

            // ** 設定値関連 **　
            dispNum = getActivity().getResources().getInteger(R.integer.postfeed_collection_truck_grid_num);
            // The column count comes from an integer resource; dispNum is only passed to print.
            int numColumns = getActivity().getResources().getInteger(R.integer.postfeed_collection_truck_grid_columns_num);
            print("dispNum ::" + dispNum);
            print("numColumns ::" + numColumns);

            // ** グリッド表示関連 **
            GridView gridView = rootView.findViewById(R.id.postfeed_choice_collection_grid);
            gridAdapter = new PostFeedDeviceGridAdapter(getActivity(), imageLoader);
            gridView.setAdapter(gridAdapter);
            gridView.setNumColumns(numColumns);

            // アイテム間マージン
            int padding = RenewalUtil.convertDpToPx(getContext(), 3);
            // The same 3dp value, converted to pixels, is used both as the row spacing and as the
            // left and right padding.
            gridView.setVerticalSpacing(padding);
            gridView.setPadding(padding, 0, padding, 0);

            // クリック処理
            // tap時の処理
            gridView.setOnItemClickListener(gridItemClickListener);
            // Clicks drive selection; the scroll listener does nothing.
            gridView.setOnScrollListener(gridScrollListener);


            // ******
            // データ取得処理
            // *****
            getData();

        } catch(Exception e){
            e.printStackTrace();
        }

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Below API 23, permissions are granted at install, so the media list loads directly.
     */
    private void getData() {

        if(Build.VERSION.SDK_INT >= 23){
            checkPermission();
        } else {
            getDataMain();
        }

    }

    /**
     * Permission確認メイン
     */
    public void checkPermission(){
        // Called from getData on API 23 and up; it either loads data now or starts a permission
        // request.
        BLog.d("Permission: checkPermission");

        // From API 33 (TIRAMISU), image and video access use their own permissions in place of the
        // storage permission.
        String readPermission;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            // 権限（ 画像用 ）
            readPermission = "android.permission.READ_MEDIA_IMAGES";
        } else {
            // 権限（ ストレージ用 ）
            readPermission = "android.permission.READ_EXTERNAL_STORAGE";
        }

        // Data loads only if the image or storage permission is granted and, on API 33 and up
        // while videos are listed, READ_MEDIA_VIDEO is also granted. For example, on API 33 with
        // listsDeviceVideos false, READ_MEDIA_IMAGES alone is enough; otherwise the inherited
        // requestReadExternalStorageLocationPermission is called.
        if(getActivity().checkSelfPermission(readPermission) == PackageManager.PERMISSION_GRANTED
                && (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || !listsDeviceVideos()
                || getActivity().checkSelfPermission("android.permission.READ_MEDIA_VIDEO") == PackageManager.PERMISSION_GRANTED)){
            // 権限ある場合

            // 権限チェックを行った後の処理へ
            getDataMain();

        }else{
            // 権限なかとき処理
            requestReadExternalStorageLocationPermission();
        }
    }

    /**
     * Keep this in step with the branch test in getDataMain, so that the permissions checked match
     * the media types queried.
     */
    @Override
    protected boolean listsDeviceVideos() {
        // the same condition as the mixed image and video list in getDataMain
        return ((PostFeedTopChoiceActivity) getActivity()).getSelectMaxNum() == 10 && Preference.getPrefVideoPostEnabled();
    }

    /**
     * 権限のOKを押した後の処理
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 結果
        if(requestCode == REQUEST_PERMISSION) {
            // Only the first result decides success. On success, the list loads and both "not
            // granted" flags in the "request_permission" preferences are cleared with synchronous
            // commits.
            if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                // 権限あった処理
                getDataMain();

                // 「今後表示しない」フラグをオフにする。
                final SharedPreferences sharedPreferences = getActivity().getSharedPreferences("request_permission", Context.MODE_PRIVATE);
                sharedPreferences.edit().putBoolean("request_read_external_storage_state_not_granted", false).commit();
                sharedPreferences.edit().putBoolean("request_write_external_storage_state_not_granted", false).commit();

            } else {
                // それでも拒否された時の対応
                BLog.d("Permission: それでも拒否された時の対応");

                // 各権限の許否結果を確認する
                for (int i = 0; i < permissions.length; i++) {
                    // チェックの結果
                    String permission = permissions[i];

                    // Each denied permission is handled separately, so two denied permissions can
                    // open two dialogs; in either case OK switches the view to the no-permission
                    // message.
                    if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                        // A false rationale after a denial is taken as "don't ask again": both
                        // flags are set to true and the dialog text points the user to the
                        // settings screen.
                        if (!ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permission)) {
                            // ******
                            // 「今後表示しない」フラグを設定する。
                            // shouldShowRequestPermissionRationale が false の場合には「今後表示しない」が選ばれたと
                            // みなして flag を true に設定する。
                            // ******
                            BLog.d("Permission: onRequestPermissionsResult: 「今後表示しない」を" + "チェック");
                            final SharedPreferences sharedPreferences = getActivity().getSharedPreferences("request_permission", Context.MODE_PRIVATE);
                            sharedPreferences.edit().putBoolean("request_read_external_storage_state_not_granted", true).commit();
                            sharedPreferences.edit().putBoolean("request_write_external_storage_state_not_granted", true).commit();
                                // ダイアログの作成
                                String strDialogMessage=  String.format(getResources().getString(R.string.member_cert_runtime_permission_message_for_setting)
                                        , getResources().getString(R.string.permission_message_storage),getResources().getString(R.string.permission_message_storage));
                                new AlertDialog.Builder(getActivity(), R.style.AppThemeStartupDialogTheme)
                                        .setTitle(R.string.contact_input_button_text)
                                        .setMessage(strDialogMessage)
                                        .setPositiveButton(R.string.dialog_offline_ok, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                BLog.d("Permission: ダイアログOK");
                                                dispNoItemView(1);
                                            }
                                        })
                                        .show();


                        } else {
                            // The rationale can still be shown, so the dialog only asks for access
                            // again without pointing to settings.
                            BLog.d("Permission: onRequestPermissionsResult: 「アクセス許可しない」を" + "チェック");

                            // ダイアログの作成
                            String strDialogMessage=  String.format(getResources().getString(R.string.member_cert_runtime_permission_message_for_access)
                                                                    , getResources().getString(R.string.permission_message_storage));
                            new AlertDialog.Builder(getActivity(), R.style.AppThemeStartupDialogTheme)
                                    .setTitle(R.string.contact_input_button_text)
                                    .setMessage(strDialogMessage)
                                    .setPositiveButton(R.string.dialog_offline_ok, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dispNoItemView(1);
                                        }
                                    })
                                    .show();
                        }
                    }
                }
            }
        }
    }

    /**
     * Requests only the image or storage permission, never READ_MEDIA_VIDEO; both branches of the
     * rationale test send the same request.
     */
    private void requestLocationPermission() {
        // 権限（ ストレージ用 ）
        String permission = "android.permission.READ_EXTERNAL_STORAGE";
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            // 権限（ 画像用 ）
            permission = "android.permission.READ_MEDIA_IMAGES";
        }

        // 許可ダイアログ表示していいかの判定
        if (shouldShowRequestPermissionRationale(permission)) {
            requestPermissions(new String[]{permission}, REQUEST_PERMISSION);
        } else {
            // ダイアログ出さずに、即時問い合わせしてもOK
            requestPermissions(new String[]{permission}, REQUEST_PERMISSION);
        }
    }

    /**
     * Runs one of two queries, images and videos together or images only, and builds one
     * PostFeedDeviceInfo per row. It then hands the list to the adapter and shows the empty
     * message when nothing was added.
     */
    private void getDataMain() {
        Cursor cursor;

        // Build the list of files from the cursor
        List<PostFeedDeviceInfo> fileInfoList = new ArrayList<PostFeedDeviceInfo>(0);
        // date_added descending puts the newest media first in the grid.
        final String orderBy = MediaStore.Files.FileColumns.DATE_ADDED + " DESC";

        ContentResolver cr = getActivity().getContentResolver();
        // The same condition as listsDeviceVideos; when true, videos are listed alongside images.
        if (((PostFeedTopChoiceActivity) getActivity()).getSelectMaxNum() == 10 && Preference.getPrefVideoPostEnabled()) {
            // The _data column sits at index 1, which the cursor.getString(1) calls below rely on
            // for the file path.
            final String[] projection = new String[]
                    {"_id", "_data", "date_added", "media_type", "mime_type", "duration"};
            Uri uri = MediaStore.Files.getContentUri("external");
            // In MediaStore, media_type 1 is MEDIA_TYPE_IMAGE and 3 is MEDIA_TYPE_VIDEO, so only
            // those two kinds of file are returned.
            String selection = "media_type=1 OR media_type=3";
            CursorLoader loader = new CursorLoader(getActivity(), uri, projection, selection, null, orderBy);
            // loadInBackground is called directly here, so the query runs on the calling thread.
            cursor = loader.loadInBackground();
            // An empty cursor skips the loop, leaving the list empty so that the no-contents
            // message is shown.
            if (cursor.moveToFirst()) {
                do {
                    PostFeedDeviceInfo fileInfo = new PostFeedDeviceInfo();
                    fileInfo.fieldIndex = cursor.getLong(cursor.getColumnIndex(MediaStore.Files.FileColumns._ID));
                    fileInfo.mediaType = cursor.getInt(cursor.getColumnIndex(MediaStore.Files.FileColumns.MEDIA_TYPE));
                    // Each row has its own try, so a row that throws is logged and dropped while
                    // the rest of the list still loads.
                    try {
                        if (fileInfo.mediaType == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO) {
                            fileInfo.timeText = changeLongToStringTime(cursor.getLong(cursor.getColumnIndex("duration")));
                            fileInfo.movieTime = cursor.getLong(cursor.getColumnIndex("duration"));
                            // The stored duration is checked against the one MediaPlayer reads
                            // from the file, and the player's value wins when they differ.
                            // MediaPlayer.create returns null when it cannot open the file; the
                            // resulting exception is caught below and the row is dropped.
                            MediaPlayer player= MediaPlayer.create(getContext(), Uri.parse(cursor.getString(1)));
                            long len = player.getDuration();
                            player.release();
                            if(fileInfo.movieTime != len){
                                fileInfo.movieTime = len;
                                fileInfo.timeText = changeLongToStringTime(len);
                            }
                        } else {
                            // Images get a placeholder time text and movieTime -1, so they never
                            // take the video checks in the click handler.
                            fileInfo.timeText = "--:--:--";
                            fileInfo.movieTime = -1;
                        }
                        fileInfo.filePath = cursor.getString(1);
                        fileInfoList.add(fileInfo);

                    } catch (Exception e) {
                        Timber.d("Exception e :: " + e);
                    }
                } while (cursor.moveToNext());
            }
        } else {
            // Queries every column of the images table; unlike the mixed branch, this loop has no
            // per-row try.
            cursor = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, orderBy);
            if (cursor.moveToFirst()) {
            do {
                    PostFeedDeviceInfo fileInfo = new PostFeedDeviceInfo();
                    fileInfo.fieldIndex = cursor.getLong(cursor.getColumnIndex(MediaStore.Files.FileColumns._ID));
                    fileInfo.mediaType = MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE;
                    fileInfo.movieTime = -1;
                    fileInfo.timeText = "--:--:--";
                    fileInfo.filePath = cursor.getString(1);
                    fileInfoList.add(fileInfo);
                } while (cursor.moveToNext());
            }
        }
        // Closed after either branch, once every row has been copied into the list.
        cursor.close();

        gridAdapter.setData(fileInfoList, false);
        gridAdapter.notifyDataSetChanged();
        // Type 0 selects the "no contents" text in dispNoItemView.
        if (this.gridAdapter.getCountInner() < 1) {
            dispNoItemView(0);
        }
    }

    // ロングタイムをStringTimeに直す
    private String changeLongToStringTime(long value) {
        // For example, 3,725,000 ms gives 1 h 2 m 5 s, shown as "01:02:05", and 95,000 ms gives
        // "01:35". Hours wrap at 24, so 90,000,000 ms (25 h) shows as "01:00:00".
        String resultTime;

        // ミリ秒から時・分・秒を抜き出す
        long seconds = value / 1000 % 60;      // 秒
        long minutes = value / (60 * 1000) % 60; //分
        long hours = value / (3600 * 1000) % 24; //時

        if (hours > 0) {
            resultTime = String.format("%02d:%02d:%02d", hours, minutes, seconds);
        } else {
            resultTime = String.format("%02d:%02d", minutes, seconds);
        }
        return resultTime;
    }

    /**
     * Hides the grid layout and shows the empty layout. Type 0 shows the no-contents text; any
     * other value shows the no-permission text.
     */
    private void dispNoItemView(int type) {
        rootView.findViewById(R.id.postfeed_choice_collection_grid_layout).setVisibility(View.GONE);
        rootView.findViewById(R.id.postfeed_choice_collection_no_grid_layout).setVisibility(View.VISIBLE);
        ((TextView) rootView.findViewById(R.id.no_disp_item_text)).setTextColor(ContextCompat.getColor(getContext(), R.color.COL_TIMELINE_TEXT_BODY));
        if (type == 0) {
            ((TextView) rootView.findViewById(R.id.no_disp_item_text)).setText(getString(R.string.no_contents_device_list));
        } else {
            ((TextView) rootView.findViewById(R.id.no_disp_item_text)).setText(R.string.no_permission_device_list);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * The body is empty, so every print call in this class discards its text.
     */
    private void print(String text){
    }

    @Override
    public int getActiveGlobalNaviButtonId() {
        return ACTIVE_GLOBAL_NAVI_BUTTON_ID;
    }
}
