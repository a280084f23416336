/*
 * Compound button that shows a download state as an icon. On tap it either calls the registered
 * OnDownloadClickListener directly or opens a popup menu whose choices are forwarded to the same
 * listener. The owner drives it through setDownloadStatus, setProgressValue, setDownLoadAllFlg and
 * setErrorMessage. The tap handler reads the current status and flag at click time, so these must
 * be set before the user taps. The status starts as ENABLE, but the layout's own icon stays until
 * setDownloadStatus is first called.
 */
package com.brinoren.sfs.tenant.common.ui.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.brinoren.sfs.tenant.R;

public class DownloadButtonView extends FrameLayout {

    // ステータスイメージ
    private ImageView iconView;
    // ステータスプログレス
    private ProgressBar progressBar;

    //ステータス
    private DownloadStatus downloadStatus = DownloadStatus.ENABLE;
    //一括や個別などのダウンロードの種別
    private boolean downLoadAllFlg = false;
    //listenerを保持
    private OnDownloadClickListener onDownloadClickListener = null;
    //エラーメッセージを保持
    private String errorMessage = "";

    public DownloadButtonView(Context context) {
        super(context);
        init();
    }

    public DownloadButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DownloadButtonView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // The listener is a field initializer, which runs before the constructor body, so it is
        // already non-null here.
        setOnClickListener( onButtonClickListener );
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflating with this view as the root attaches the layout's views directly under this
        // FrameLayout.
        View view = inflater.inflate(R.layout.view_custom_download_button, this);
        iconView = (ImageView) view.findViewById(R.id.button_icon);
        progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
    }

    /**
     * ステータスを取得する.
     * @return ステータス
     */
    public DownloadStatus getDownloadStatus() {
        return downloadStatus;
    }

    /**
     * ステータスをセットする.
     * @param status ステータス
     */
    public void setDownloadStatus(DownloadStatus status) {
        // status must not be null, because switching on a null enum throws. DISABLE and
        // BUTTON_HIDDEN have no case of their own and get the default disabled icon.
        downloadStatus = status;
        int id;
        switch (status) {
            case ENABLE:
                id = R.drawable.icon_conts_download_n;
                break;
            case DURING:
                id = R.drawable.icon_conts_download_stop_n;
                break;
            case WAIT:
            case PAUSE:
                id = R.drawable.icon_download_waiting;
                break;
            case COMPLETE:
                id = R.drawable.icon_conts_download_fin_n;
                break;
            case ERROR:
            case ERROR_EXPIRED:
            case ERROR_NOT_EXIST:
            case ERROR_RETRY_FAILED:
            case ERROR_EXPIRED_DOWNLOAD_LIMIT:
            case ERROR_FILE_WRITE_ERROR:
                id = R.drawable.icon_conts_exclamation_n;
                break;
            default:
                id = R.drawable.icon_conts_download_disable;
                break;
        }
        iconView.setImageResource( id );
    }

    /**
     * 一括ダウンロードか個別ダウンロードかを設定.
     *
     * @param flg
     *          true:一括ダウンロード
     *          false:個別ダウンロード
     */
    public void setDownLoadAllFlg(boolean flg) {
        downLoadAllFlg = flg;
    }

    /**
     * ダウンロード進捗を設定.
     * @param value 0 - 100
     */
    public void setProgressValue(int value) {
        // A value of -1 is ignored and leaves the bar unchanged. A value of 100 resets the bar to
        // 0 instead of showing it full, and any other value is passed straight to the bar.
        if (value == -1) {
            return;
        }

        if (value == 100) {
            progressBar.setProgress(0);
        } else {
            progressBar.setProgress(value);
        }
    }

    /**
     * OnDownloadClickListenerを設定する.
     * @param listener リスナー
     */
    public void setOnDdownloadClickListener( OnDownloadClickListener listener ) {
        this.onDownloadClickListener = listener;
    }


    /**
     * ステータス
     */
    public enum DownloadStatus {
        /**
         * WAIT and PAUSE share an icon but open different menus, while the six ERROR states share
         * both an icon and the error tap branch.
         */
        DISABLE,
        ENABLE,
        DURING,
        WAIT,
        COMPLETE,
        ERROR,
        ERROR_EXPIRED,
        BUTTON_HIDDEN,
        PAUSE,
        ERROR_NOT_EXIST,
        ERROR_RETRY_FAILED,
        ERROR_EXPIRED_DOWNLOAD_LIMIT,
        ERROR_FILE_WRITE_ERROR
    }

    /**
     * エラー時にタップされたとき表示するメッセージを設定する
     * @param message
     */
    public void setErrorMessage(String message) {
        errorMessage = message;
    }

    /**
     * タップ時に呼び出される
     */
    private OnClickListener onButtonClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // This is checked before the switch, so with no listener set even the error toast and
            // menu are skipped.
            if (onDownloadClickListener == null) {
                return;
            }

            // エラー時のデフォルトメニュー
            int menuId = R.menu.menu_vod_download_error_menu;

            // Statuses with no case here, such as DISABLE and BUTTON_HIDDEN, make a tap do
            // nothing.
            switch( downloadStatus ) {
                case ENABLE:
                    if (downLoadAllFlg) {
                        onDownloadClickListener.onDownloadAllStartClick( DownloadButtonView.this );
                    } else {
                        onDownloadClickListener.onDownloadStartClick( DownloadButtonView.this );
                    }
                    break;
                case DURING:
                    if (downLoadAllFlg) {
                        menuId = R.menu.menu_vod_download_all_during_menu;
                        createPopupMenu( menuId );
                    } else {
                        menuId = R.menu.menu_vod_download_during_menu;
                        createPopupMenu(menuId);
                    }
                    break;
                case WAIT:
                    menuId = R.menu.menu_vod_download_wait_menu;
                    createPopupMenu(menuId);
                    break;
                case PAUSE:
                    menuId = R.menu.menu_vod_download_pause_menu;
                    createPopupMenu(menuId);
                    break;
                case COMPLETE:
                    onDownloadClickListener.onDownloadCompleteClick( DownloadButtonView.this );
                    break;
                // This case falls through into the shared error branch with its own menu, while
                // the other error states keep the default error menu chosen above.
                case ERROR_EXPIRED_DOWNLOAD_LIMIT:
                    menuId = R.menu.menu_vod_download_error_expired_download_limit_menu;
                case ERROR_RETRY_FAILED:
                case ERROR_EXPIRED:
                case ERROR_FILE_WRITE_ERROR:
                case ERROR_NOT_EXIST:
                case ERROR:
                    // エラー表示
                    if (errorMessage != null && errorMessage.length() > 0) {
                        // Only a non-empty message shows a toast; the menu opens either way.
                        Toast.makeText(getContext(), errorMessage, Toast.LENGTH_LONG).show();
                    }

                    // エラーポップアップ
                    createPopupMenu(menuId);

                    break;
            }
        }

    };

    /**
     * Forwards the chosen item to the listener by its ID and ignores unknown IDs. It returns false
     * in every case, which reports the click to PopupMenu as unhandled.
     */
    private android.widget.PopupMenu.OnMenuItemClickListener onMenuItemClickListener = new android.widget.PopupMenu.OnMenuItemClickListener() {

        @Override
        public boolean onMenuItemClick(MenuItem menuItem) {
            if (onDownloadClickListener == null) {
                return false;
            }

            // The listener is checked again here because it may have been replaced or cleared
            // while the menu was open.
            switch (menuItem.getItemId()) {
                case R.id.menu_vod_download_menuitem_cancel:
                    onDownloadClickListener.onMenuCancelClick( DownloadButtonView.this );
                    break;
                case R.id.menu_vod_download_menuitem_all_cancel:
                    onDownloadClickListener.onMenuAllCancelClick( DownloadButtonView.this );
                    break;
                case R.id.menu_vod_download_menuitem_delete:
                    onDownloadClickListener.onMenuDeleteClick( DownloadButtonView.this );
                    break;
                case R.id.menu_vod_download_menuitem_pause:
                    onDownloadClickListener.onMenuPauseClick( DownloadButtonView.this );
                    break;
                case R.id.menu_vod_download_menuitem_resume:
                    onDownloadClickListener.onMenuResumeClick( DownloadButtonView.this );
                    break;
            }
            return false;
        }
    };

    /**
     * Builds a new popup anchored to this view on each call; the menu resource decides which of
     * the menu-item callbacks can fire.
     */
    private void createPopupMenu(int menuId) {
        android.widget.PopupMenu popupMenu = new android.widget.PopupMenu(getContext(), this);
        MenuInflater inflater = popupMenu.getMenuInflater();
        Menu menu = popupMenu.getMenu();

        inflater.inflate(menuId, menu);
        popupMenu.setOnMenuItemClickListener(onMenuItemClickListener);
        popupMenu.show();
    }

    /**
     * ダウンロードボタンのイベントリスナー
     */
   public interface OnDownloadClickListener {

        /**
         * ダウンロードするを選択したとき.
         * @param view
         */
        void onDownloadStartClick(DownloadButtonView view);

        /**
         *  一括ダウンロードするを選択したとき
         * @param view
         */
        void onDownloadAllStartClick(DownloadButtonView view);

        /**
         * ダウンロード完了をタップしたとき.
         * @param view
         */
        void onDownloadCompleteClick( DownloadButtonView view );

        /**
         * メニューでダウンロードキャンセルを選択したとき.
         */
        void onMenuCancelClick(DownloadButtonView view);
        /**
         * メニューで一括ダウンロードキャンセルを選択したとき.
         */
        void onMenuAllCancelClick(DownloadButtonView view);
        /**
         * メニューダウンロード削除を選択したとき.
         */
        void onMenuDeleteClick(DownloadButtonView view);
        /**
         * メニューで一時停止を選択したとき
         */
        void onMenuPauseClick(DownloadButtonView view);
        /**
         * メニューで再開を選択したとき
         */
        void onMenuResumeClick(DownloadButtonView view);
    }
}
