/*
 * Static helpers for the offline video download feature. They build storage paths, delete and
 * measure download folders, load a saved thumbnail, gate downloads on OS level, free space and
 * Wi-Fi, decide whether a downloaded item may still be played, and hold an RSA key pair in the
 * Android keystore for ciphers. Folder paths come from VodDownloadThread.makeVodDownloadDir and
 * records from the vodDownloadDao of TenantApplication.sfsDb; deleteDownloadData removes the files
 * before the record. Playback checks pair checkVodDownloadExist for presence with
 * checkViewingLimitDate for time limits, whose code getViewingLimitDateErrorMessage turns into
 * text. The keystore is cached in a static field, so getKeyStore is called first and its result is
 * passed to getEncryptCipher or getDencryptCipher.
 */
package com.brinoren.sfs.tenant.module.base.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Environment;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import com.brinoren.sfs.common.core.renewal.Preference;
import com.brinoren.sfs.libapi.bean.renewal.data.Contents;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.app.activity.renewal.GlobalNaviActivity;
import com.brinoren.sfs.tenant.common.database.dao.VodDownloadDao;
import com.brinoren.sfs.tenant.common.database.entity.VodDownloadEntity;
import com.brinoren.sfs.tenant.common.helper.NetworkHelper;
import com.brinoren.sfs.tenant.common.ui.customview.DownloadButtonView;
import com.brinoren.sfs.tenant.module.base.thread.VodDownloadThread;
import com.brinoren.sfs.tenant.module.vod.activity.VodDownloadOfflineActivity;
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;

import java.io.File;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.MGF1ParameterSpec;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.OAEPParameterSpec;
import javax.crypto.spec.PSource;

import timber.log.Timber;

/**
 * Vodダウンロード関連Util
 */
public class VodDownloadUtil {

    /**
     * ダウンロードリスト操作 同期ロック
     */
    public static final Object syncDownloadListLockObject = new Object();

    /**
     * Vodダウンロード見放題チェック結果のエラータイプ
     */
    public static final int VIEWING_LIMIT_ERROR_NONE = 0;                           // エラーなし
    /**
     * Codes 1 to 6 follow the order in which checkViewingLimitDate runs its stages; the first
     * stage that fails, or throws, decides the code returned.
     */
    public static final int VIEWING_LIMIT_ERROR_OFFLINE_BACK_IN_TIME = 1;           // オフライン見放題ダウンロード機能 オフライン時間戻りエラー
    public static final int VIEWING_LIMIT_ERROR_OFFLINE_MEMBER_EXPIRATION_DATE = 2; // オフライン見放題ダウンロード機能 会員登録有効期間 エラー
    public static final int VIEWING_LIMIT_ERROR_OFFLINE_LIMIT = 3;                  // オフライン見放題ダウンロード機能 エラー
    public static final int VIEWING_LIMIT_ERROR_EACH_DOWNLOAD_LIMIT = 4;            // オフライン見放題ダウンロード機能 動画ごとの再生可能期限 エラー
    public static final int VIEWING_LIMIT_ERROR_DOWNLOAD_FINISH_DATE = 5;           // オフライン見放題ダウンロード機能 ダウンロード完了日からの動画の見放題期限 エラー
    public static final int VIEWING_LIMIT_ERROR_VIEWING_LIMIT_DATE = 6;             // 見放題期限

    /**
     * ファイル存在チェック用定数
     */
    public static final int CHECK_FILE_EXIST_NONE     = 0;  // ファイル存在チェック 結果 ファイル無し
    /**
     * Returned by checkFileExistInternalAndExternal, which probes internal storage first, so 1 is
     * returned when both folders exist.
     */
    public static final int CHECK_FILE_EXIST_INTERNAL = 1;  // ファイル存在チェック 結果 内部ストレージ フォルダ存在
    public static final int CHECK_FILE_EXIST_EXTERNAL = 2;  // ファイル存在チェック 結果 外部ストレージ フォルダ存在

    /**
     * チェック結果用定数　Vodダウンロード完了状態からの再生可否判定
     */
    public static final int CHECK_VOD_DOWNLOAD_PLAYABLE      = 0;   // Vodダウンロード完了状態からの再生可否判定 結果 再生可
    /**
     * Results of checkVodDownloadExist; 1 is also returned when the download feature is switched
     * off in preferences.
     */
    public static final int CHECK_VOD_DOWNLOAD_NOT_DATA      = 1;   // Vodダウンロード完了状態からの再生可否判定 結果 テーブルレコードなし →Online再生必要
    public static final int CHECK_VOD_DOWNLOAD_NOT_FILE      = 2;   // Vodダウンロード完了状態からの再生可否判定 結果 ダウンロードデータファイル（フォルダ）なし

    /**
     * 暗号化/復号化 独自キーセット用フィールド
     */
    private static final String alias = "jp.co.toei.TokusatsuFanClub";
    /**
     * Provider name used both to load the key store and to generate the key pair inside it.
     */
    private static final String keyProvider = "AndroidKeyStore";
    /**
     * Transformation for both ciphers; the OAEPParameterSpec passed at init fixes SHA-256 for the
     * digest and SHA-1 for MGF1.
     */
    private static final String algorithm = "RSA/ECB/OAEPWithSHA-256AndMGF1Padding";
    /**
     * Filled lazily by getKeyStore and reused by later calls; reset to null when loading or key
     * generation throws, so the next call tries again.
     */
    private static KeyStore keyStore = null;

    /**
     * Vodダウンロード incomplete
     *   ダウンロード共通キャンセル処理
     * @param context
     * @param composedContentsId
     * @param contentsId
     * @param saveToExternalDir
     * @throws Exception
     */
    public static void deleteDownloadData(Context context, int composedContentsId, int contentsId, boolean saveToExternalDir) throws Exception {
        // 対象のダウンロードフォルダ削除
        String delDirPath = VodDownloadThread.makeVodDownloadDir(context, composedContentsId, contentsId, saveToExternalDir);
        // The folder depends on the storage flag, so a flag that does not match where the item was
        // saved ends the method early and leaves the database record in place.
        File file = new File(delDirPath);
        if(!file.exists()) {
            // ファイルが存在しなければ削除対象のデータが存在しないので終了
            return;
        }

        // ダウンロードフォルダ内の全ファイル削除
        recursiveDeleteFiles(file);

        // ダウンロード情報をローカルより削除
        TenantApplication.sfsDb.vodDownloadDao().delete(composedContentsId, contentsId);

        // すべて削除
        delDirPath = delDirPath.substring(0, delDirPath.lastIndexOf("/" + contentsId));
        // Cuts the last '/<contentsId>' segment to reach the parent folder; for example a path
        // ending /123/45 with contentsId 45 becomes one ending /123.
        file = new File(delDirPath);
        // The parent goes only when its single remaining entry is the dispimage thumbnail folder;
        // any other item still stored under the same composed id keeps it.
        if (file.listFiles() != null && file.listFiles().length == 1 && file.listFiles()[0].getPath().endsWith("/dispimage")) {
            // composedIdフォルダ内にサムネ(dispimage)のみのフォルダの場合はcomposedIdフォルダごと削除
            recursiveDeleteFiles(file);
        }
    }

    /**
     * ファイル/フォルダ 再帰的削除処理
     * @param file
     * @throws Exception
     */
    public static void recursiveDeleteFiles(File file) throws Exception {

        // Depth-first: children are removed before their parent because File.delete removes a
        // directory only when it is empty.
        try {
            // 実ファイルが存在しなければ無視
            if (file == null || !file.exists()) {
                return;
            }

            // ダウンロードフォルダ配下のファイル 再帰的削除処理
            if (file.isDirectory()) {
                File[] files = file.listFiles();
                // listFiles returns null on an I/O error, so an empty array is looped instead and
                // the directory itself is still attempted.
                for (File f : files != null ? files : new File[0]) {
                    recursiveDeleteFiles(f);
                }
            }

            // 処理対象のファイルを削除（ファイルもしくは空ディレクトリを消す）
            file.delete();
        } catch (Exception e) {
            // Any exception reaches the caller unchanged; files already deleted before it stay
            // deleted.
            throw e;
        }
    }

    /**
     * ファイル/フォルダ 再帰的サイズ取得処理
     * @param file
     * @throws Exception
     */
    public static long getDirectoryAllSize(File file) throws Exception {

        // Sum in bytes of every file length under the path, plus the length each directory entry
        // itself reports; for example files of 100 and 250 bytes give 350 plus the folder's own
        // length.
        long result = 0;

        try {
            // 実ファイルが存在しなければ終了
            if (file == null || !file.exists()) {
                // A null or missing path yields 0 rather than an exception.
                return result;
            }

            // フォルダ配下のファイルサイズの再帰的取得処理
            if (file.isDirectory()) {
                File[] files = file.listFiles();
                // Same null guard as recursiveDeleteFiles: an unreadable directory adds nothing
                // for its children.
                for (File f : files != null ? files : new File[0]) {
                    result += getDirectoryAllSize(f);
                }
            }

            // 処理対象のファイルのサイズを取得
            result += file.length();

        } catch (Exception e) {
            throw e;
        }

        return result;
    }

    /**
     * Vod 画像取得処理
     * @param context
     * @param composedContentsId
     * @param contentsId
     * @param saveToExternalDir
     * @return Bitmap
     */
    public static Bitmap getVodDownloadDispImage(Context context,  int composedContentsId, int contentsId, boolean saveToExternalDir) {
        // Stays null when the thumbnail folder is missing or empty, or when any step throws, so
        // callers receive null instead of an exception.
        Bitmap bitmap = null;

        try {
            // DownloadFolderパス取得
            String path = VodDownloadThread.makeVodDownloadDir(context, composedContentsId, contentsId, saveToExternalDir);

            // 画像ファイル格納先 ファイルオブジェクト生成
            String dispImageDirPath;
            // contentsId -1 selects the composed-content folder itself, built here as
            // <storage>/downloadedmovie/<composedContentsId>, instead of the per-item path
            // returned above.
            if (contentsId == -1) {
                dispImageDirPath = String.format(Locale.JAPAN, "%s/downloadedmovie/%d", getFilesDirPath(context.getApplicationContext(), saveToExternalDir), composedContentsId);
            } else {
                dispImageDirPath = path;
            }
            // Only the first entry listed in dispimage is decoded; listFiles gives no guaranteed
            // order, so with several files the one chosen may vary.
            File dispImageDir = new File(dispImageDirPath + "/dispimage");

            // ファイルが存在し、かつ１つ以上ある場合
            if (dispImageDir.exists() && dispImageDir.listFiles().length > 0) {
                // 取得した画像Bitmapを返却
                File[] files = dispImageDir.listFiles();
                bitmap = BitmapFactoryInstrumentation.decodeFile(files[0].getPath());
            }
        } catch (Exception e) {
            Timber.e(e, "getVodDownloadDispImage");
        }

        return bitmap;
    }

    /**
     * Vod ダウンロード保存先パス取得処理
     * @param context
     * @return String
     */
    public static String getFilesDirPath(Context context) {
        // Reads the user's stored storage choice, so the returned path follows that setting at
        // call time.
        boolean saveToExternalDir = Preference.getVodDownloadStorageIsExternal();
        return getFilesDirPath(context, saveToExternalDir);
    }

    /**
     * Vod ダウンロード保存先パス取得処理
     * @param context
     * @param saveToExternalDir
     * @return String
     */
    public static String getFilesDirPath(Context context, boolean saveToExternalDir) {
        // Stays empty when external storage is asked for but the stored permission state blocks it
        // or no mounted removable volume is found.
        String retPath = "";
        if (!saveToExternalDir) {
            // 内部ストレージ取得失敗は無いものとする
            retPath = context.getApplicationContext().getFilesDir().getPath();
        } else {
            final SharedPreferences pref = context.getSharedPreferences("request_permission", Context.MODE_PRIVATE);
            // An absent key reads as true, which counts as not granted.
            boolean isNotGrantedACCESS_READ_EXTERNAL_STORAGE = pref.getBoolean("request_read_external_storage_state_not_granted", true);
            // From API 33 (TIRAMISU) the stored permission flag is ignored and the external
            // volumes are scanned anyway.
            if (!isNotGrantedACCESS_READ_EXTERNAL_STORAGE || Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // アプリ指定のSDカード上に保存
                for (File externalFileDir : context.getExternalFilesDirs(null)) {
                    if (externalFileDir == null) {
                        // SD カードが使用できない時にnullが返される場合があります。
                        continue;
                    }
                    // State is read per volume, since each entry from getExternalFilesDirs may sit
                    // on a different storage device.
                    final String state = Environment.getExternalStorageState(externalFileDir);
                    // マウント済みかつ取り外し可能なストレージのみ使用
                    if (Environment.MEDIA_MOUNTED.equals(state) && Environment.isExternalStorageRemovable(externalFileDir)) {
                        // The first volume that is both mounted and removable wins; volumes
                        // reported as not removable are skipped.
                        retPath = externalFileDir.getPath();
                        break;
                    }
                }
            }
        }

        // Logs the chosen path, including the empty result, for diagnosing storage selection.
        Timber.d("getFilesDirPath() : retPath = " + retPath);
        return retPath;
    }

    /**
     * Vod ダウンロード可能チェック処理
     * @param activity
     * @return boolean
     */
    public static boolean checkEnableDownload(Activity activity) {
        // OS API 23以上のチェック
        if (!sdkCheckAndShowDialog(activity)) {
            // Returns before the space check, so on old OS versions only the SDK dialog is shown.
            return false;
        }
        boolean ret = true;
        // 空き容量チェック
        StorageUtil.StorageInfo storageInfo = StorageUtil.getStorageInfo(activity, Preference.getVodDownloadStorageIsExternal());
        // Stays false when StorageUtil returns null, so a failed storage query is handled like too
        // little space.
        boolean isEnoughSize = false;
        if (storageInfo != null) {
            // 空き容量設定値
            String limit = activity.getString(R.string.vod_download_storage_limit_size);
            // With an empty resource string the limit is 0 and any free space passes; a
            // non-numeric string makes parseLong throw NumberFormatException out of this method.
            long limitSize = 0;
            if (limit != null && limit.length() > 0) {
                limitSize = Long.parseLong(limit);
            }
            // Raw comparison of getUsableSpace against the resource value; for example usable 500
            // with limit 1000 shows the dialog and returns false.
            if (storageInfo.getUsableSpace() >= limitSize) {
                isEnoughSize = true;
            }
        }
        if (!isEnoughSize) {
            // 空き容量不足
            new AlertDialog.Builder(activity, R.style.AppThemeStartupDialogTheme)
                    .setMessage(R.string.dialog_string_error_vod_download_storage_limit_size_message)
                    .setTitle(R.string.dialog_title_error)
                    .setPositiveButton(R.string.general_string_close, null)
                    .show();
            ret = false;
        }
        // The dialog is only informative; the false result is what stops the caller from
        // downloading.
        return ret;
    }

    /**
     * Vod ダウンロード Wi-Fi以外での実行確認
     * @param activity
     * @param runnable
     */
    public static void enableWifiDownloadCheck(Activity activity, Runnable runnable) {
        // ネットワーク接続中かつWi-Fi以外でのダウンロードが許可されていない場合は確認ダイアログ表示
        if (NetworkHelper.isNetworkConnected() && !NetworkHelper.enableWifiDownload()) {
            // チェックがNGの場合
            new AlertDialog.Builder(activity, R.style.AppThemeStartupDialogTheme)
                .setMessage(R.string.dialog_string_error_vod_download_confirm_wifioff_download_message)
                .setTitle(R.string.dialog_title_warning)
                .setPositiveButton(R.string.general_string_yes, new DialogInterface.OnClickListener() {
                    // The dialog cannot be dismissed with back, so only Yes runs the task and No
                    // drops it without calling runnable.
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // 確認後にWi-Fi限定を解除後に実行
                        if (activity instanceof GlobalNaviActivity) {
                            // GlobalNaviActivity is told first that the Wi-Fi-only restriction is
                            // lifted; an exception there is swallowed so runnable still runs.
                            try {
                                ((GlobalNaviActivity) activity).onAllowedNotWifiOnly(true);
                            } catch (Exception e) {
                            }
                        }
                        runnable.run();
                    }
                })
                .setNegativeButton(R.string.general_string_no, null)
                .setCancelable(false)
                .show();
        } else {
            // Runs at once when offline or when non-Wi-Fi downloads are already allowed.
            runnable.run();
        }
    }

    /**
     * SDK バージョンチェック
     * @param context
     * @return boolean
     */
    public static boolean sdkCheckAndShowDialog(Context context) {
        // Below API 23 (M) an error dialog is shown and false returned; getKeyStore likewise
        // builds no key store below that level.
        boolean ret = true;
        // 6.0 (API23)以上チェック
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // 6.0 (API23)未満
            new AlertDialog.Builder(context, R.style.AppThemeStartupDialogTheme)
                    .setMessage(R.string.dialog_string_error_vod_download_android_sdk_level_less_message)
                    .setTitle(R.string.dialog_title_error)
                    .setPositiveButton(R.string.general_string_close, null)
                    .show();
            ret = false;
        }
        return ret;
    }

    /**
     * Vodダウンロード 見放題日チェック
     * @param downloadItem
     * @return int
     */
    public static int checkViewingLimitDate(VodDownloadEntity downloadItem) {
        // 例外発生時は実行中のチェックのエラータイプを返却
        int retValue = VIEWING_LIMIT_ERROR_OFFLINE_BACK_IN_TIME;
        // retValue is reassigned before each stage, so an exception in a stage returns that
        // stage's code through the catch below.
        try {
            // Epoch seconds of the last API response, used as the reference clock while offline.
            long lastApiResponseTimestamp = Preference.getPrefLastApiResponseTimestamp();
            long nowUnixTime = System.currentTimeMillis() / 1000;

            // The three offline stages (clock rollback, member expiry, offline window) run only
            // without a network; online calls go straight to the per-item stages.
            if (!NetworkHelper.isNetworkConnected()) {
                // オフライン時
                Timber.d("now = %d, lastApiResponse = %d　", nowUnixTime, lastApiResponseTimestamp);
                // A device clock earlier than the last server response counts as set back; for
                // example now 1000 and last response 1200 returns 1.
                if (nowUnixTime < lastApiResponseTimestamp) {
                    // 現在の時間がAPIレスポンス時間より前の場合
                    return retValue;
                }
                //会員登録有効期限を過ぎてたら見放題期限切れ
                retValue = VIEWING_LIMIT_ERROR_OFFLINE_MEMBER_EXPIRATION_DATE;
                String expirationDate = Preference.getVodDownloadMemberExpirationDate();
                // A missing or empty member expiry string fails with code 2.
                if (expirationDate == null || expirationDate.length() <= 0) {
                    // 会員登録有効期限が無い場合もエラー
                    return retValue;
                }
                Timber.d("expirationDate = " + expirationDate);
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.US);
                // The format sets no time zone, so the device default applies; text that does not
                // match makes parse throw and the catch returns 2.
                Date dt = sdf.parse(expirationDate);
                //時差は日本時間固定で算出
                long expirationNum = (dt.getTime() / 1000) + (9 * 60 * 60) + (24 * 60 * 60);
                Timber.d("now = %d, expirationNum = %d ", nowUnixTime, expirationNum);

                Timber.d("(now - expirationNum) = %d ", nowUnixTime - expirationNum);

                if (dt != null && nowUnixTime > expirationNum) {
                    return retValue;
                }

                long serverUnixTime = lastApiResponseTimestamp;
                retValue = VIEWING_LIMIT_ERROR_OFFLINE_LIMIT;
                // オフラインの許可期間
                long offlineLimitSec = Preference.getVodDownloadMaxOfflineLimitSec();
                // For example last response 10000 and limit 86400: offline playback fails with
                // code 3 once now passes 96400.
                if (nowUnixTime > serverUnixTime + offlineLimitSec) {
                    // 許可期間を過ぎた場合
                    return retValue;
                }
            }

            // 動画ごとの再生可能期限
            retValue = VIEWING_LIMIT_ERROR_EACH_DOWNLOAD_LIMIT;
            SimpleDateFormat baseDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.US);
            // Both download-date stages apply only when download_date is set; an empty date skips
            // them.
            if (downloadItem.download_date != null && downloadItem.download_date.length() > 0) {
                Date downloadDate = baseDateFormat.parse(downloadItem.download_date);
                long downloadLimitSec = downloadItem.download_limit_sec;
                // A per-item limit below 1 second counts as already expired, not as unlimited.
                if (downloadLimitSec < 1) {
                    return retValue;
                }
                // For example downloaded at epoch 5000 with a limit of 3600: fails with code 4
                // once now passes 8600.
                if (downloadDate != null && nowUnixTime > downloadDate.getTime() / 1000 + downloadLimitSec) {
                    return retValue;
                }
            }

            // ダウンロード完了日からの動画の見放題期限
            retValue = VIEWING_LIMIT_ERROR_DOWNLOAD_FINISH_DATE;
            SimpleDateFormat baseDateFormatFinish = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.US);
            if (downloadItem.download_date != null && downloadItem.download_date.length() > 0) {
                Date downloadDate = baseDateFormatFinish.parse(downloadItem.download_date);
                // A global limit read from preferences, measured from the same download date; the
                // below-1 rule above applies here too.
                long expireLimitSec = Preference.getVodDownloadExpireLimitSec();
                if (expireLimitSec < 1) {
                    return retValue;
                }
                // The same arithmetic as the per-item stage, with the preference value in place of
                // download_limit_sec.
                if (downloadDate != null && nowUnixTime > downloadDate.getTime() / 1000 + expireLimitSec) {
                    return retValue;
                }
            }

            // 見放題期限
            retValue = VIEWING_LIMIT_ERROR_VIEWING_LIMIT_DATE;
            // Zero or negative viewing_limit_date means the item has no overall viewing deadline.
            if (downloadItem.viewing_limit_date > 0) {
                SimpleDateFormat baseDateFormatFinishDate = new SimpleDateFormat("yyyyMMddHHmm",Locale.US);
                // The number is turned to text and read as year, month, day, hour and minute
                // digits in the device time zone.
                Date finishDate = baseDateFormatFinishDate.parse(String.valueOf(downloadItem.viewing_limit_date));
                if (finishDate != null && nowUnixTime > finishDate.getTime() / 1000) {
                    return retValue;
                }
            }
            // Reached only when every stage that applies has passed.
            return VIEWING_LIMIT_ERROR_NONE;
        } catch (Exception e) {
            Timber.e(e, "checkViewingLimitDate");
        }
        // Returns the code of the stage that threw.
        return retValue;
    }

    /**
     * Vodダウンロード 見放題日チェックエラーメッセージ取得処理
     * @param context
     * @param viewingLimitError
     * @return
     */
    public static String getViewingLimitDateErrorMessage(Context context, int viewingLimitError) {
        String returnMessage = "";
        // Codes outside 1 to 6, VIEWING_LIMIT_ERROR_NONE included, leave the message empty.
        switch (viewingLimitError) {
            case VIEWING_LIMIT_ERROR_OFFLINE_BACK_IN_TIME:
                returnMessage = context.getString(R.string.dialog_string_error_vod_download_offline_back_in_time_error_message);
                break;
            case VIEWING_LIMIT_ERROR_OFFLINE_MEMBER_EXPIRATION_DATE:
                returnMessage = context.getString(R.string.dialog_string_error_vod_download_offline_member_expiration_date_error_message);
                break;
            case VIEWING_LIMIT_ERROR_OFFLINE_LIMIT:
                returnMessage = context.getString(R.string.dialog_string_error_vod_download_offline_limit_error_message);
                break;
            case VIEWING_LIMIT_ERROR_EACH_DOWNLOAD_LIMIT:
                returnMessage = context.getString(R.string.dialog_string_error_vod_download_each_download_limit_error_message);
                break;
            case VIEWING_LIMIT_ERROR_DOWNLOAD_FINISH_DATE:
                returnMessage = context.getString(R.string.dialog_string_error_vod_download_download_finish_date_error_message);
                break;
            case VIEWING_LIMIT_ERROR_VIEWING_LIMIT_DATE:
                returnMessage = context.getString(R.string.dialog_string_error_vod_download_viewing_limit_date_error_message);
                break;
        }
        return returnMessage;
    }

    /**
     * リスト内の動画のダウンロード停止・削除処理を実行し、
     * 処理に失敗した動画のリストを返却する
     * @param activity
     * @param apiResponseList
     * @return
     */
    public static List<Contents> stopAndDeleteInContentsList(Activity activity, List<Contents> apiResponseList) {
        Timber.d("stopAndDeleteInContentsList() start !! ");

        VodDownloadDao dao = TenantApplication.sfsDb.vodDownloadDao();

        // Gathers items whose stop-and-delete returned false; items whose call threw are logged
        // but not gathered.
        List<Contents> addReturnList = new ArrayList<>();

        for (Contents apiContentsItem : apiResponseList) {
            List<Contents> deleteContentsList = new ArrayList<>();

            // A null contents id means the whole composed group: each stored record with that
            // composed id is expanded into its own item.
            if (apiContentsItem.getContents_id() == null) {
                // contentsIdが無い場合は、
                // API側から取得した値ではなく、ローカルDBから目的のcontentsIdリストを取得
                List<VodDownloadEntity> downloadItemList = dao.findByComposedContentsId(apiContentsItem.getComposed_contents_id());
                for(VodDownloadEntity downloadItem : downloadItemList) {
                    Contents tmpContents = new Contents(downloadItem.composed_contents_id, downloadItem.contents_id);
                    deleteContentsList.add(tmpContents);
                }
            } else {
                deleteContentsList.add(apiContentsItem);
            }

            // とりあえず要素分キャンセル処理
            for (Contents deleteContentsItem : deleteContentsList) {
                // Starts true, so for activity types other than the two below nothing is attempted
                // and nothing counts as failed.
                boolean isStopAndDeleteResult = true;
                try {
                    if (activity instanceof GlobalNaviActivity) {
                        isStopAndDeleteResult = ((GlobalNaviActivity) activity).stopAndDelete(deleteContentsItem.getComposed_contents_id(), deleteContentsItem.getContents_id());
                    } else if (activity instanceof VodDownloadOfflineActivity) {
                        isStopAndDeleteResult = ((VodDownloadOfflineActivity) activity).stopAndDelete(deleteContentsItem.getComposed_contents_id(), deleteContentsItem.getContents_id());
                    }
                    if (!isStopAndDeleteResult) {
                        // キャンセル処理失敗時は、リストから削除せずに残しておく
                        addReturnList.add(deleteContentsItem);
                    }
                } catch (Exception e) {
                    Timber.e(e, "stopAndDeleteInContentsList");
                }
            }
        }
        // reuse return list
        apiResponseList.clear();
        // The caller's list is cleared and refilled, so the argument is changed in place, must be
        // modifiable, and is the same instance returned.
        apiResponseList.addAll(addReturnList);

        // キャンセルに失敗し、残っている動画リストを返却
        return apiResponseList;
    }

    /**
     * Vod 再生・ダウンロードファイル存在チェック
     * @param context
     * @param composedContentsId
     * @param contentsId
     * @return int
     */
    public static int checkVodDownloadExist(Context context,  int composedContentsId, int contentsId) {
        int ret = CHECK_VOD_DOWNLOAD_PLAYABLE;

        // ダウンロード機能使用許可チェック
        if (!Preference.getVodDownloadEnabled()) {
            // With the feature switched off the result is NOT_DATA even when files still exist.
            ret = CHECK_VOD_DOWNLOAD_NOT_DATA;
            return ret;
        }

        VodDownloadEntity downloadItem = TenantApplication.sfsDb.vodDownloadDao().findByPrimaryKey(composedContentsId, contentsId);
        // Only records whose download_status equals the COMPLETE ordinal count; pending or missing
        // records give NOT_DATA.
        if (downloadItem != null && downloadItem.download_status == DownloadButtonView.DownloadStatus.COMPLETE.ordinal()) {
            try {
                // 内部・外部ストレージのどちらにもなければチェックNG
                if (checkFileExistInternalAndExternal(context, downloadItem.composed_contents_id, downloadItem.contents_id) == CHECK_FILE_EXIST_NONE) {
                    ret = CHECK_VOD_DOWNLOAD_NOT_FILE;
                    return ret;
                }
            } catch (Exception e) {
                Timber.e(e, "checkVodDownloadExist");
                // Any failure during the file check is reported as missing files.
                ret = CHECK_VOD_DOWNLOAD_NOT_FILE;
                return ret;
            }
        } else {
            // ダウンロードしていなければ NG
            ret = CHECK_VOD_DOWNLOAD_NOT_DATA;
        }

        return ret;
    }

    /**
     * Vod 再生・ダウンロードファイル存在チェック
     * @param context
     * @param composedContentsId
     * @param contentsId
     * @return int : 0->なし 1->内部ストレージ存在、2->外部ストレージ存在
     */
    public static int checkFileExistInternalAndExternal(Context context,  int composedContentsId, int contentsId) {
        int ret = CHECK_FILE_EXIST_NONE;

        try {
            // Internal storage is probed before external, so an item present in both reports
            // internal.
            String path = VodDownloadThread.makeVodDownloadDir(context, composedContentsId, contentsId, false);
            File downloadDir = new File(path);
            if (downloadDir.exists()) {
                // 内部ストレージに存在
                ret = CHECK_FILE_EXIST_INTERNAL;
                return ret;
            }
            // 外部ストレージ
            path = VodDownloadThread.makeVodDownloadDir(context, composedContentsId, contentsId, true);
            downloadDir = new File(path);
            if (downloadDir.exists()) {
                // 外部ストレージに存在
                ret = CHECK_FILE_EXIST_EXTERNAL;
                return ret;
            }
        } catch (Exception e) {
            // On an exception the result is 0, the same as when neither folder exists.
            Timber.e(e, "checkVodDownloadExist");
        }
        return ret;
    }

    //region 暗号化/復号化
    /**
     * 暗号化・復号用キーストア取得（必要に応じてキーを生成）
     * @return
     */
    public static KeyStore getKeyStore() {
        // Returns the cached store without checking the alias again.
        if (keyStore != null) {
            return keyStore;
        }

        try {
            // Below API 23 nothing is built and null is returned.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                keyStore = KeyStore.getInstance(keyProvider);
                // load(null) opens the platform key store, which needs no input stream.
                keyStore.load(null);

                // Create new key if needed
                if (!keyStore.containsAlias(alias)) {
                    // Created once per alias; the pair stays in the platform store across
                    // launches, declared for decryption with OAEP padding and SHA-256 or SHA-512
                    // digests.
                    KeyPairGenerator generator = KeyPairGenerator.getInstance(
                            KeyProperties.KEY_ALGORITHM_RSA, keyProvider);
                    generator.initialize(
                            new KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_DECRYPT)
                                    .setDigests(KeyProperties.DIGEST_SHA256, KeyProperties.DIGEST_SHA512)
                                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_OAEP)
                                    .build());
                    generator.generateKeyPair();
                }
            }
        } catch (Exception e) {
            Timber.e(e, "getKeyStore");
            keyStore = null;
        }
        return keyStore;
    }

    /**
     * 暗号化用Cipher取得
     * @param keyStore
     * @return
     */
    public static Cipher getEncryptCipher(KeyStore keyStore)
    {
        Cipher inputCipher;
        try {
            // A null keyStore or a missing certificate raises an exception here that is caught,
            // and null is returned.
            PublicKey publicKey = keyStore.getCertificate(alias).getPublicKey();

            inputCipher = Cipher.getInstance(algorithm);
            // These OAEP settings (SHA-256 digest, MGF1 with SHA-1, empty label) must match those
            // in getDencryptCipher, or decryption of the data fails.
            inputCipher.init(
                    Cipher.ENCRYPT_MODE,
                    publicKey,
                    new OAEPParameterSpec(
                            "SHA-256",
                            "MGF1",
                            MGF1ParameterSpec.SHA1,
                            PSource.PSpecified.DEFAULT));
        } catch (Exception e) {
            Timber.e(e, "getEncryptCipher");
            inputCipher = null;
        }
        return inputCipher;
    }

    /**
     * 復号用Cipher取得
     * @param keyStore
     * @return
     */
    public static Cipher getDencryptCipher(KeyStore keyStore)
    {
        Cipher output = null;
        try {
            // Keystore keys take no password, so null is passed; a missing alias yields null and
            // init then throws.
            PrivateKey privateKey = ((PrivateKey) keyStore.getKey(alias, null));

            Cipher cipher = Cipher.getInstance(algorithm);
            cipher.init(
                    Cipher.DECRYPT_MODE,
                    privateKey,
                    new OAEPParameterSpec(
                            "SHA-256",
                            "MGF1",
                            MGF1ParameterSpec.SHA1,
                            PSource.PSpecified.DEFAULT));
            // output stays null on any failure, so callers check the result before use.
            output = cipher;
        } catch (Exception e) {
            Timber.e(e, "getDencryptCipher");
        }
        return output;
    }
    //endregion 暗号化/復号化
}
