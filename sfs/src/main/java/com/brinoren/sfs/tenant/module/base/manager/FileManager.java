/*
 * Maps media kinds to folders under the app's files directory and stores, lists, loads and deletes
 * content files there through FileUtil. Every path starts at context.getFilesDir(), adds a folder
 * named by getTypeStr, and then adds album and content IDs zero-padded to 11 digits by
 * getContentsIdStr, so writers and readers must pass the same type and IDs to reach the same file.
 * Per-content info, per-album info and the video history are kept as JSON text files, named with
 * an "_info" suffix or "historyData", and are encoded and decoded with JSONIC. Each music track
 * lives in an album/track folder that holds a meta.json and the audio file that meta.json names;
 * MusicTrackInfo and the track helpers read that pair to decide whether a track is local. Most I/O
 * errors are printed and turned into false, null or default values rather than thrown.
 */
package com.brinoren.sfs.tenant.module.base.manager;

import android.content.Context;

import com.brinoren.sfs.libapi.core.Property;
import com.brinoren.sfs.tenant.module.base.bean.MusicMetaBean;
import com.brinoren.sfs.tenant.module.base.exception.DownloadException;
import com.brinoren.sfs.tenant.module.base.util.FileUtil;
import com.brinoren.sfs.tenant.module.base.util.IOUtils;
import com.brinoren.sfs.tenant.module.vod.manager.VodHistoryManager;
import com.newrelic.agent.android.instrumentation.URLConnectionInstrumentation;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.arnx.jsonic.JSON;

/**
 * 保存先のディレクトリ提供指示とか<br>
 *
 */
public class FileManager {

    /**
     * Media-type codes passed by callers; getTypeStr turns each one into a folder name under the
     * files directory, so MEDIA_TYPE_PHOTO becomes "photo".
     */
    public static final int MEDIA_TYPE_MEMBER_CARD = 0;
    public static final int MEDIA_TYPE_MUSIC = 1;
    public static final int MEDIA_TYPE_PHOTO = 2;
    public static final int MEDIA_TYPE_USER_ICON = 3;
    /**
     * Passed as albumId for media kinds that have no album. getContentsIdStr formats it as
     * "-0000000001", so it stays out of a path only where the callee ignores albumId.
     */
    public static final int NOT_ALBUM = -1;

    private static final String DIR_MEMBER_CARD = "member_card";
    private static final String DIR_MUSIC = "music";
    private static final String DIR_PHOTO = "photo";

    /**
     * Public, unlike the other folder names, so callers can build icon paths themselves.
     */
    public static final String DIR_USER_ICON = "icon";

    /**
     * Supplies getFilesDir(), the root of every path this class builds.
     */
    private Context  context;
    private FileUtil fileUtil;

    /**
     * The FileUtil is built from the same context that supplies the path root.
     */
    public FileManager(Context context) {
        this.context = context;
        this.fileUtil = new FileUtil(context);
    }

    /**
     * JPEGファイルの新規保存<br>
     * @param mediaType メディアの種別（画像・音楽・会員証など） メンバーカードはアルバムIDが無いのでそこだけ注意
     * @param albumId 利用状況はメディアの種別による アルバムIDを持たないメディアは、他の引数と同じく int型で呼び出すのが決まり NOT_ALBUM の定数を渡すのが決まり
     *                PHOTO のとき:写真保存時のアルバムのフォルダを作る
     * @param contentId コンテンツID　ファイル名や保存先のパスに使う
     * @param fileData ファイルのデータ
     * @param isThumb サムネイルかどうか<br>
     *                Photoシリーズのファイルを保存するときはサムネイルと期間中サムネイル(縮小版の同画像)を保存するときが来るのでそこで区別する為に使う<br>
     */
    public boolean saveJpegFile(int mediaType, int albumId, int contentId, byte[] fileData, boolean isThumb) {
        String path = "";
        boolean isSuccess = false;
        String ext = "";

        // Only member cards, photos and user icons are handled; music and any other code return
        // false without writing anything. Member cards and icons ignore albumId and go straight
        // into their type folder, while photos go into the album folder.
        switch (mediaType) {
            // 会員証はアルバムIDを持たない
            case MEDIA_TYPE_MEMBER_CARD:
                path = getPath(mediaType);
                break;
            case MEDIA_TYPE_PHOTO:
                path = getPath(mediaType, albumId);
                break;
            case MEDIA_TYPE_USER_ICON:
                path = getPath(mediaType);
                ext = ".jpg";
                break;
            default:
                return false;
        }

        // The file name is the 11-digit content ID. Thumbnails add "_thumbnail" and never get an
        // extension, and only user icons get ".jpg". For contentId 42 as an icon the name is
        // "00000000042.jpg"; as a thumbnail it is "00000000042_thumbnail".
        String title = isThumb ? String.format("%s_thumbnail", getContentsIdStr(contentId)) : String.format("%s",getContentsIdStr(contentId) + ext);
        try {
            // An IOException leaves isSuccess false, and the caller sees only the boolean.
            fileUtil.privateJpegFileOutput(path, title, fileData);
            isSuccess = true;
        } catch (IOException e) {
            e.printStackTrace();
        }

        return isSuccess;
    }

    /**
     * JPEGファイルの保存(アルバムID未指定)<br>
     * @param title     ファイルタイトル
     * @param parentDir 親ディレクトリ
     * @param fileData  ファイルのデータ
     */
    public boolean saveJpegFile(String title, String parentDir, byte[] fileData) {
        // A null or empty parentDir writes directly into the files directory; otherwise parentDir
        // "icon" gives "<filesDir>/icon". The title is used as given, with no ID formatting.
        String path = context.getFilesDir().getPath();
        if (parentDir != null && !parentDir.isEmpty()) {
            path = path + "/" + parentDir;
        }

        try {
            fileUtil.privateJpegFileOutput(path, title, fileData);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * ファイルの新規保存<br>
     * @param type      メディアの種別（画像・音楽・会員証など）
     * @param albumId   利用状況はメディアの種別による
     *                  PHOTO のとき:写真保存時のアルバムのフォルダを作る
     * @param contentId コンテンツID　ファイル名や保存先のパスに使う
     * @param fileData  ファイルのデータ
     * @param isThumb サムネイルかどうか<br>
     *              Photoシリーズのファイルを保存するときはサムネイルと期間中サムネイル(縮小版の同画像)を保存するときが来るのでそこで区別する為に使う<br>
     */
    public boolean saveFile(int type, int albumId, int contentId, byte[] fileData, boolean isThumb) {
        // Unlike saveJpegFile, every type goes into an album folder. An unknown type gives an
        // empty folder name, as in "<filesDir>//00000000007", and NOT_ALBUM produces a
        // "-0000000001" folder.
        String path = getPath(type, albumId);
        boolean netResult = false;

        // Same naming as saveJpegFile, but with no extension for any type.
        String title = isThumb ? String.format("%s_thumbnail", getContentsIdStr(contentId)) : String.format("%s",getContentsIdStr(contentId));
        try {
            fileUtil.privateBinaryFileOutput(path, title, fileData);
            netResult = true;
        } catch (IOException e) {
            e.printStackTrace();
        }

        return netResult;
    }

    /**
     * ファイルの読み込み
     * @param filename コンテンツID
     */
    public byte[] loadFile(int type, String filename, boolean isThumb) {
        byte[] fileData = null;

        try {
            // Looks directly in the type folder, not in an album folder, and uses filename as
            // given without padding. MEMBER_CARD with "00000000042" and isThumb reads
            // "<filesDir>/member_card/00000000042_thumbnail". A read failure returns null.
            String filePath = isThumb ? String.format("%s/%s_thumbnail", getPath(type), filename) : String.format("%s/%s", getPath(type), filename);
            fileData = fileUtil.privateBinaryFileInput(filePath);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return fileData;
    }

    /**
     * The path is read unchanged; an IOException gives null.
     */
    public byte[] loadFile(String path) {
        byte[] fileData = null;

        try {
            fileData = fileUtil.privateBinaryFileInput(path);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return fileData;
    }

    /**
     * アルバムのディレクトリ名リストを取得し返す
     * @param type   メディアの種別
     */
    public String[] getAlbumDirList(int type) {
        // The type folder holds album folders and, beside them, the album "_info" files written by
        // saveAlbumInfoFile, so both can appear in this list.
        return fileUtil.privateFileList(getPath(type));
    }

    /**
     * 端末に存在するアルバムリストを取得し返す
     *
     * @param type メディアの種別
     */
    public List<Integer> getAlbumList(int type) {
        // This method also prunes storage. An entry whose listing is null or empty is deleted
        // along with its sibling "<entry>_info" file, so calling it can remove albums.
        String[] albumList = fileUtil.privateFileList(getPath(type));

        List<Integer> comicIdList = new ArrayList<Integer>();
        File file;
        for (String comic : albumList) {
            String[] fileList = getFileList(type, comic);
            if (fileList == null || fileList.length == 0) {
                //画像ファイルが一枚もないアルバムを削除する
                String path = String.format("%s/%s", getPath(type), comic);
                file = new File(path);
                fileUtil.deleteFile(file);
                path = String.format("%s/%s_info", getPath(type), comic);
                file = new File(path);
                fileUtil.deleteFile(file);
            } else {
                // A kept entry must have a numeric name. getName() strips any directory part, so
                // "00000000007" yields 7, while a non-numeric name throws NumberFormatException
                // out of this method.
                int albumId = Integer.parseInt(new File(comic).getName());
                comicIdList.add(albumId);
            }
        }

        return comicIdList;
    }


    /**
     * ファイルのリストを取得し返す
     */
    public String[] getFileList(int type, String albumdir) {
        // For PHOTO and "00000000007" this lists "<filesDir>/photo/00000000007".
        String[] fileList = fileUtil.privateFileList(String.format("%s/%s", getPath(type), albumdir));      // ファイルリストの取得

        return fileList;
    }

    /**
     * 指定したコンテンツID形式にフォーマットした文字列を返す（数字11桁 左0詰め 文字列化
     */
    public String getContentsIdStr(int contentId) {
        // Pads to a width of 11 with zeros, so 42 becomes "00000000042". A negative value keeps
        // its sign inside the width, so -1 becomes "-0000000001".
        return String.format("%011d", contentId);
    }

    /**
     * Returns the segment that is upperNum places from the end of a '/'-split path. For
     * "photo/00000000007/00000000042", upperNum 1 gives "00000000042" and 2 gives "00000000007".
     * Null input, or a string that splits to nothing such as "/", gives "". A path with fewer
     * segments than upperNum throws ArrayIndexOutOfBoundsException.
     */
    private String getContentsId(String filename, int upperNum) {
        if (filename == null) {
            return "";
        }

        String filenameArray[] = filename.split("/");
        if (filenameArray.length == 0) {
            return "";
        }

        return filenameArray[filenameArray.length - upperNum];
    }

    public String getContentsId(String filename) {
        return getContentsId(filename, 1);
    }
    /**
     * Returns the parent folder name, which is the album ID of a content file path.
     */
    public String getAlbumContentsId(String filename) {
        return getContentsId(filename, 2);
    }

    /**
     * アルバムのダウンロード済み写真のId(ファイル名)をリストにして返す
     * @param type    メディアの種別
     * @param comicId アルバムID
     * @return ファイル名リスト
     */
    public List<String> getDownloadedContentsId(int type, int comicId) {
        List<String> downloadList = new ArrayList<String>();

        // The album folder is found by padding comicId to 11 digits, so callers pass the numeric
        // ID, not the folder name.
        String[] list = getFileList(type, getContentsIdStr(comicId));

        if (list.length == 0) {
            return downloadList;
        }

        for (String filename : list) {
            // getName() keeps only the last path segment, so the result holds bare file names.
            File file = new File(filename);
            downloadList.add(file.getName());
        }

        return downloadList;
    }

    /**
     * ダウンロード済みアルバムかどうかの判定
     *
     * 渡された判定リストの中でダウンロード済み画像に含まれないものが一つでもあればfalse
     * @param type         メディアの種別
     * @param comicId      コミックID
     * @param judgmentList 判定リスト
     * @return boolean
     */
    public boolean isAllDownloaded(int type, int comicId, List<String> judgmentList) {
        String[] list = getFileList(type, getContentsIdStr(comicId));
        // An album folder with no entries counts as not downloaded, even when judgmentList is
        // empty.
        if (list.length == 0) {
            return false;
        }
        List<String> judgmentCopyList = new ArrayList<String>(judgmentList);
        for (String filename : list) {
            File file = new File(filename);
            String listFileName = file.getName();
            // For album 7 and file "00000000042" the key is "00000000007-00000000042".
            String keyStr = getKeyStr(getContentsIdStr(comicId), listFileName);
            if (judgmentCopyList.contains(keyStr)) {
                judgmentCopyList.remove(keyStr);
            }
        }

        if (judgmentCopyList.size() == 0) {
            // 未ダウンロードのものが一つもない ＝ すべてDLされている
            return true;
        } else {
            // 未ダウンロードのものがある ＝ すべてDLされていない
            return false;
        }
    }

    /**
     * ダウンロード済み画像数
     *
     * @param type    メディアの種別
     * @param comicId コミックID
     * @return int
     */
    public int getDownloadedNum(int type, int comicId) {
        String[] list = getFileList(type, getContentsIdStr(comicId));
        // A null listing counts as 0.
        return list == null ? 0 : list.length;
    }

    /**
     * ディレクトリ名とファイル名を「-」で繋いだキー文字列を返す
     */
    public String getKeyStr(String dirname, String filename) {
        return String.format("%s-%s", dirname, filename);
    }

    /**
     * ファイルの保存先のパス文字列を返す
     */
    public String getPath(int type, int albumId, int contentId) {
        // PHOTO, 7, 42 gives "<filesDir>/photo/00000000007/00000000042".
        return String.format("%s/%s/%s/%s", context.getFilesDir().getPath(), getTypeStr(type), getContentsIdStr(albumId), getContentsIdStr(contentId));
    }

    /**
     * ファイルの保存先のディレクトリ名を返す　写真が保存するアルバムフォルダ用
     */
    public String getPath(int type, int albumId) {
        // Gives the album folder, such as "<filesDir>/photo/00000000007"; content files and
        // content "_info" files are written inside it.
        return String.format("%s/%s/%s", context.getFilesDir().getPath(), getTypeStr(type), getContentsIdStr(albumId));
    }

    /**
     * Gives the type folder, where album folders and album-level "_info" files sit side by side.
     */
    private String getPath(int type) {
        return String.format("%s/%s", context.getFilesDir().getPath(), getTypeStr(type));
    }

    /**
     * Gives the files directory itself, where the history file is kept.
     */
    private String getPath() {
        return String.format("%s", context.getFilesDir().getPath());
    }

    /**
     * アルバムフォルダが存在しているかチェック
     */
    public boolean isExistDir(int type, int comicId) {
        // True for any existing entry at that path; the code does not check that it is a
        // directory.
        String path = getPath(type, comicId);

        File file = new File(path);
        return file.exists();
    }

    /**
     * 指定ファイルのcontentsInfo情報を保存
     * @param type 保存タイプ
     * @param albumId コンテンツID
     */
    public void saveInfoFile(int type, int albumId, int contentId, ContentsInfo contentsInfo) {
        // Stored inside the album folder as "<11-digit contentId>_info", the name loadInfoFile
        // reads back. A write error is only printed.
        String path = getPath(type, albumId);
        String title = String.format("%s_info", getContentsIdStr(contentId));
        try {
            fileUtil.privateTextFileOutput(path, title, encodeContentsInfo(contentsInfo));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 個別アルバムのalbumInfo情報保存
     * @param type 保存タイプ（MEDIA_TYPE）
     * @param contentsId コンテンツID
     * @param albumInfo APIから取得したアルバム情報
     */
    public void saveAlbumInfoFile(int type, int contentsId, PhotoAlbumInfo albumInfo) {
        // Album info goes in the type folder beside the album, not inside it, as in
        // "<filesDir>/photo/00000000007_info". deleteAlbumData and getAlbumList remove the file by
        // this same name.
        final String path = getPath(type);
        final String title = String.format("%s_info", getContentsIdStr(contentsId));
        try {
            fileUtil.privateTextFileOutput(path, title, encodeAlbumInfo(albumInfo));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * フリー作品かの判定用
     * @param type メディアの種別
     */
    public boolean getIsFree(int type, int dirname, int contentId) {
        // Each of these accessors reloads and decodes the info file on every call; nothing is
        // cached. A missing or empty file gives false here.
        ContentsInfo contentsInfo = loadInfoFile(type, dirname, contentId);
        if (contentsInfo != null) {
            return contentsInfo.getIsFree();
        } else {
            //フリー設定でなかったら
            return false;
        }
    }

    /**
     * タイトルを返す
     */
    public String getTitle(int type, int dirname, int contentId) {
        // Returns "" when the info file cannot be loaded.
        ContentsInfo contentsInfo = loadInfoFile(type, dirname, contentId);
        if (contentsInfo != null) {
            return contentsInfo.getTitle();
        } else {
            //タイトルが読み込めなかったら
            return "";
        }
    }

    /**
     * キャプションを返す
     * @param type メディアの種別
     */
    public String getCaption(int type, int dirname, int contentId) {
        // Returns "" when the info file cannot be loaded.
        ContentsInfo contentsInfo = loadInfoFile(type, dirname, contentId);
        if (contentsInfo != null) {
            return contentsInfo.getCaption();
        } else {
            //キャプションが読み込めなかったら
            return "";
        }
    }

    /**
     * スライド番号を返す
     * @param type メディアの種別
     */
    public int getSlideNo(int type, int dirname, int contentId) {
        // Returns 0 when the info file cannot be loaded.
        ContentsInfo contentsInfo = loadInfoFile(type, dirname, contentId);
        if (contentsInfo != null) {
            return contentsInfo.getSlideNo();
        } else {
            // スライド数が読み込めなかった場合
            return 0;
        }
    }

    /**
     * 個別のInfoファイルを渡す
     */
    public ContentsInfo loadInfoFile(int type, int albumId, int contentId) {
        ContentsInfo contentsInfo = null;

        // Album 7, content 42 gives "<filesDir>/photo/00000000007/00000000042_info".
        String path = String.format("%s/%s_info", getPath(type, albumId), getContentsIdStr(contentId));

        try {
            String input = fileUtil.privateTextFileInput(path);
            // Empty text counts as no info and returns null, as does an IOException. Only
            // IOException is caught here, so an error while decoding is not handled by this
            // method.
            if (!input.equals("")) {
                contentsInfo = decodeContentsInfo(input);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return contentsInfo;
    }

    /**
     * @param comicId idに合った個別のアルバムInfoを渡す
     */
    public PhotoAlbumInfo loadAlbumInfoFile(int type, int comicId) {
        PhotoAlbumInfo albumInfo = null;

        // Reads from the type folder, matching where saveAlbumInfoFile writes.
        String path = String.format("%s/%s_info", getPath(type), getContentsIdStr(comicId));

        try {
            String input = fileUtil.privateTextFileInput(path);
            if (!input.equals("")) {
                albumInfo = decodeAlbumInfo(input);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return albumInfo;
    }

    private String encodeContentsInfo(ContentsInfo contentsInfo) {
        return JSON.encode(contentsInfo);
    }

    private ContentsInfo decodeContentsInfo(String contentsInfoJson) {
        return JSON.decode(contentsInfoJson, ContentsInfo.class);
    }

    private String encodeAlbumInfo(PhotoAlbumInfo albumInfo) {
        return JSON.encode(albumInfo);
    }

    private PhotoAlbumInfo decodeAlbumInfo(String albumInfoJson) {
        return JSON.decode(albumInfoJson, PhotoAlbumInfo.class);
    }

    public void saveVodHistoryFile(HashMap<Integer, VodHistoryManager.HistoryData> hashMap, List<Integer> historyDataList) {
        // Wraps the map and the integer list in one VodHistoryData and writes it as JSON to
        // "<filesDir>/historyData".
        String path = getPath();

        VodHistoryData vodHistoryData = new VodHistoryData();
        vodHistoryData.historyDataMap = hashMap;
        vodHistoryData.historyDataList = historyDataList;

        try {
            fileUtil.privateTextFileOutput(path, "historyData", encodeHistoryData(vodHistoryData));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public VodHistoryData loadVodHistoryFile() {
        VodHistoryData vodHistoryData = null;

        // Uses the same file that saveVodHistoryFile writes. Empty text or an IOException gives
        // null, so callers must handle the case where no history has been saved yet.
        String path = String.format("%s/%s", getPath(), "historyData");

        try {
            String input = fileUtil.privateTextFileInput(path);
            if (!input.equals("")) {
                vodHistoryData = decodeHistoryData(input);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return vodHistoryData;
    }

    private String encodeHistoryData(VodHistoryData vodHistoryData) {
        return JSON.encode(vodHistoryData);
    }

    private VodHistoryData decodeHistoryData(String contentsInfoJson) {
        return JSON.decode(contentsInfoJson, VodHistoryData.class);
    }
    /**
     * Albumのデータを消す
     */
    public void deleteAlbumData(int type, int contentId) {
        // Deletes the album-level "<id>_info" file first, then the album folder; both go through
        // fileUtil.deleteFile.
        String path = getPath(type);
        String deleteFileInfo = String.format("%s_info", getContentsIdStr(contentId));
        String filePath = String.format("%s/%s", path, deleteFileInfo);
        File file2 = new File(filePath);
        fileUtil.deleteFile(file2);

        //ファイルの削除
        path = getPath(type, contentId);
        File file = new File(path);
        fileUtil.deleteFile(file);
    }

    public String getTmpPath(int mediaType, int comicId, int contentsId) {
        // Comic 7, content 42 and PHOTO give "<filesDir>/photo/tmp/00000000007/00000000042", which
        // is kept apart from the album folders.
        return String.format("%s/%s/tmp/%s/%s", context.getFilesDir().getPath(), getTypeStr(mediaType), getContentsIdStr(comicId), getContentsIdStr(contentsId));
    }

    public boolean saveTmpFile(int mediaType, int comicId, int contentsId, byte[] data, String fileName) {
        boolean result = true;
        String path = getTmpPath(mediaType, comicId, contentsId);
        File file = new File(path);
        try {
            // fileName is used as given inside the tmp folder. The result is false only when
            // FileUtil throws an IOException.
            fileUtil.privateBinaryFileOutput(path, fileName, data);
        } catch (IOException e) {
            e.printStackTrace();
            result = false;
        }
        return result;
    }

    /*** VodHistoryData ***/
    public class VodHistoryData {
        public HashMap<Integer, VodHistoryManager.HistoryData> historyDataMap;
        public List<Integer>                historyDataList;
    }

    /*** ContentsInfo ***/
    public class ContentsInfo {
        private boolean isFree;
        private String  title;
        private String  caption;
        /**
         * Read and written through getSlideNo and setSlideNo, so the accessor names differ from
         * the field name.
         */
        private int     slide_no;

        public void setIsFree(boolean isFree) {
            this.isFree = isFree;
        }

        public boolean getIsFree() {
            return isFree;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }

        public void setCaption(String caption) {
            this.caption = caption;
        }

        public String getCaption() {
            return this.caption;
        }

        public int getSlideNo() {
            return this.slide_no;
        }

        public void setSlideNo(int slide) {
            this.slide_no = slide;
        }
    }

    /**
     * メディアタイプを文字列編集
     */
    private String getTypeStr(int mediaType) {
        // An unknown code falls through to "", which leaves an empty segment in any path built
        // from it.
        String typeStr = "";
        switch (mediaType) {
            case MEDIA_TYPE_MEMBER_CARD:
                typeStr = DIR_MEMBER_CARD;
                break;
            case MEDIA_TYPE_MUSIC:
                typeStr = DIR_MUSIC;
                break;
            case MEDIA_TYPE_PHOTO:
                typeStr = DIR_PHOTO;
                break;
            case MEDIA_TYPE_USER_ICON:
                typeStr = DIR_USER_ICON;
                break;
            default:
                break;
        }

        return typeStr;
    }


    /*** PhotoAlbumInfo ***/
    public class PhotoAlbumInfo {
        private String imageUrl;
        private String title;
        private int    price;
        private boolean   isFree;
        private String startDate;
        private int condition;

        public void setImageUrl(String url) {
            this.imageUrl = url;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitle() {
            return this.title;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public int getPrice() {
            return this.price;
        }

        public void setIsFree(boolean isFree) {
            this.isFree = isFree;
        }

        public boolean getIsFree() {
            return isFree;
        }

        public void setStartDate(String date) {
            this.startDate = date;
        }

        public String getStartDate() {
            return this.startDate;
        }

        public void setCondition(int num) {
            this.condition = num;
        }

        public int getCondition() {
            return condition;
        }
    }

    /**
     * 音楽再生用で使うクラス
     * ローカルにmeta.jsonがある場合はローカルファイルのパスを持つ
     */
    public class MusicTrackInfo {
        private int			 _albumContentsId;
        private int 		 _trackContentsId;
        private int          _composedContentsId;
        private MusicMetaBean _musicMetaBean;
        private boolean		 _isLocalContents;
        private String       _fileUri;

        /**
         * Decides at construction whether the track is local by trying to read its meta.json from
         * storage; nothing is fetched here.
         */
        public MusicTrackInfo(int albumContentsId, int trackContentsId, int composedContentsId) throws IllegalArgumentException {
        	String s3Domain = Property.getS3Domain();
        	String tenantId = com.brinoren.sfs.libtenant.Property.getTenantId();
        	String akamaiDomain = Property.getAkamaiDomain();

            MusicMetaBean musicMetaBean;
        	// ローカルストレージからmeta.jsonの読み込み
            musicMetaBean = getLocalMusicMetaBean(albumContentsId, trackContentsId);
            if (musicMetaBean == null) {
                // 読み込み失敗 not local contents.
            	_trackContentsId = trackContentsId;
            	_composedContentsId = composedContentsId;
            	_isLocalContents = false;
            	_musicMetaBean = null;
        	} else {
        		_albumContentsId = albumContentsId;
            	_trackContentsId = trackContentsId;
            	_composedContentsId = composedContentsId;
            	_isLocalContents = true;
            	_musicMetaBean = musicMetaBean;

                // Assumes the decoded bean has data, music and contents; if any of them is null,
                // this chain throws out of the constructor.
                String fileName = musicMetaBean.getData().getMusic().getContents().getMusic_filename();
                // The audio sits beside meta.json. Album 3, track 5 and file "a.mp3" give
                // "<filesDir>/music/00000000003/00000000005/a.mp3".
                String musicLocalUri = String.format("%s/%s/%s/%s", getPath(MEDIA_TYPE_MUSIC), getContentsIdStr(albumContentsId), getContentsIdStr(trackContentsId), fileName);
                _fileUri = musicLocalUri;
            }
        }

        /**
         * These int fields are boxed to Integer, so the getters never return null.
         */
        public Integer getAlbumContentsId() { return _albumContentsId; }
        public Integer getTrackContentsId() { return _trackContentsId; }
        public Integer getComposedContentsId() { return _composedContentsId; }
        public boolean isLocalContents() { return _isLocalContents; }
        public String getFileUri() { return _fileUri; }
        public MusicMetaBean getMusicMetaBean() { return _musicMetaBean; }

        /**
         * Returns null for a read IOException, null or empty text, or any exception while
         * decoding, so the constructor needs to test only for null.
         */
        private MusicMetaBean getLocalMusicMetaBean(int miniAlbumContentsId,int trackContentsId) {
            MusicMetaBean bean = null;
            String path = String.format("%s/%s/%s/meta.json", getPath(MEDIA_TYPE_MUSIC), getContentsIdStr(miniAlbumContentsId), getContentsIdStr(trackContentsId));

            String input;
            try {
                input = fileUtil.privateTextFileInput(path);
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }

            if (input == null || input.equals("")) {
                return null;
            }

            try {
                bean = JSON.decode(input, MusicMetaBean.class);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }

            return bean;
        }

        private MusicMetaBean getRemoteMusicMetaBean(int composedContentsId) {
            MusicMetaBean bean = null;
            URL url;

            // Collects the response body line by line before decoding it.
            StringBuffer sb = new StringBuffer();
            HttpURLConnection con = null;
            BufferedReader reader = null;
            InputStream is = null;
            try {
                String s3Domain = Property.getS3Domain();
                String tenantId = com.brinoren.sfs.libtenant.Property.getTenantId();

                // URLから接続を作成
                url = new URL(String.format("http://%s/contents/%s/music/%d/meta.json", s3Domain, tenantId, composedContentsId));
                con = (HttpURLConnection) URLConnectionInstrumentation.openConnection(url.openConnection());
                // HttpURLConnectionの設定
                // リクエストメソッドの設定
                con.setRequestMethod("GET");

                // Follows redirects, sends the user agent as the "http.useragent" request property
                // and sets a connect timeout.
                con.setInstanceFollowRedirects(true);
                con.setRequestProperty("http.useragent", Property.getUserAgent());
                con.setConnectTimeout(com.brinoren.sfs.common.core.Property.getHttpTimeOut());

                // ﾃﾞｰﾀ受信
                con.connect();

                // 接続できなかったとき
                if (con.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    // A status other than 200 throws here and lands in the catch below, so the
                    // method returns null.
                    throw new DownloadException("error", -1, null);
                }

                // InputStreamを開く
                is = con.getInputStream();

                reader = new BufferedReader(new InputStreamReader(is));
                String str;
                while ((str = reader.readLine()) != null) {
                    // readLine drops line breaks, so each line gets "\n" back before decoding.
                    sb.append(str + "\n");
                }

                bean = JSON.decode(sb.toString(), MusicMetaBean.class);

                // Rejects a response whose nested contents are missing or whose contents_id
                // differs from the requested composedContentsId.
                if (bean == null
                        || bean.getData() == null
                        || bean.getData().getMusic() == null
                        || bean.getData().getMusic().getContents() == null
                        || bean.getData().getMusic().getContents().getContents_id() != composedContentsId
                        ) {
                    bean = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
                bean = null;
            } finally {
                // Runs on success and on failure, closing the reader and the stream and then
                // disconnecting.
                IOUtils.close(reader);
                IOUtils.close(is);
                if (con != null) {
                    con.disconnect();
                }
            }

            return bean;
        }
    }

    /**
     * Walks every album/track folder under the music type folder and collects the contents_id of
     * each track whose meta.json decodes and whose named audio file exists. Any read or decode
     * failure skips that track and does not abort the scan.
     */
    public List<Integer> getLocalTrackContentsId() {
        List<Integer> localTracks = new ArrayList<Integer>();

        String albums[] = fileUtil.privateFileList(getPath(MEDIA_TYPE_MUSIC));
        for (String album : albums) {
            for (String track : getFileList(MEDIA_TYPE_MUSIC, album)) {
                String trackPath = String.format("%s/%s/%s", getPath(MEDIA_TYPE_MUSIC), album, track);
                File trackfile = new File(trackPath);
                // Entries that are not directories list as null and are skipped.
                if(trackfile.list() != null){
                    String[] files = trackfile.list();
                    for (String file : files) {
                        if(file.equals("meta.json")){
                            String metaJsonPath = String.format("%s/meta.json", trackPath);
                            String metaInput;
                            try {
                                metaInput = fileUtil.privateTextFileInput(metaJsonPath);
                            } catch (Exception e) {
                                continue;
                            }

                            if (metaInput == null || metaInput.equals("")) {
                                continue;
                            }

                            MusicMetaBean bean;
                            String fileName;
                            try {
                                bean = JSON.decode(metaInput, MusicMetaBean.class);
                                fileName = bean.getData().getMusic().getContents().getMusic_filename();
                            } catch (Exception e) {
                                continue;
                            }

                            try {
                                String musicAudioPath = String.format("%s/%s", trackPath, fileName);
                                File musicAudioFile = new File(musicAudioPath);
                                if(musicAudioFile.exists()){
                                    // The ID added comes from the contents_id in meta.json, not
                                    // from the folder name.
                                    localTracks.add(bean.getData().getMusic().getContents().getContents_id());
                                }
                            } catch (Exception e) {
                                continue;
                            }
                        }
                    }
                }
            }
        }

        return localTracks;
    }

    /**
     * Looks in the album/track folder for a meta.json, decodes it and checks that the audio file
     * it names exists.
     */
    public boolean existLocalTrack(int miniAlbumContentsId, int trackContentsId){
        String trackPath = String.format("%s/%s/%s", getPath(MEDIA_TYPE_MUSIC), getContentsIdStr(miniAlbumContentsId), getContentsIdStr(trackContentsId));
        File trackfile = new File(trackPath);
        if(trackfile.list() != null){
            String[] files = trackfile.list();
            for (String file : files) {
                if(file.equals("meta.json")){
                    String metaJsonPath = String.format("%s/meta.json", trackPath);
                    String metaInput;
                    try {
                        metaInput = fileUtil.privateTextFileInput(metaJsonPath);
                    } catch (Exception e) {
                        continue;
                    }

                    if (metaInput == null || metaInput.equals("")) {
                        continue;
                    }

                    MusicMetaBean bean;
                    String fileName;
                    try {
                        bean = JSON.decode(metaInput, MusicMetaBean.class);
                        fileName = bean.getData().getMusic().getContents().getMusic_filename();
                    } catch (Exception e) {
                        continue;
                    }

                    try {
                        String musicAudioPath = String.format("%s/%s", trackPath, fileName);
                        File musicAudioFile = new File(musicAudioPath);
                        // Returns on the first meta.json it finds, so the answer reflects that
                        // file's audio alone. A failure before this point falls through to false.
                        return musicAudioFile.exists() ? true : false;
                    } catch (Exception e) {
                        continue;
                    }
                }
            }
        }

        return false;
    }

    /**
     * Removes the whole track folder, including meta.json and the audio file.
     */
    public boolean deleteLocalTrack(int miniAlbumContentsId, int trackContentsId){
        try{
            String trackPath = String.format("%s/%s/%s", getPath(MEDIA_TYPE_MUSIC), getContentsIdStr(miniAlbumContentsId), getContentsIdStr(trackContentsId));
            File files = new File(trackPath);
            // deleteRecursive ignores every delete() result, so true means only that no exception
            // was thrown, not that everything was removed.
            deleteRecursive(files);
        }catch (Exception e){
            return false;
        }
        return true;
    }

    /**
     * Does nothing if the path does not exist. A file is deleted directly, and a directory has its
     * children deleted first.
     */
    private void deleteRecursive(File fileOrDirectory) {
        if(!fileOrDirectory.exists()){
            return;
        }
        if (fileOrDirectory.isFile()){
            fileOrDirectory.delete();
        }
        if (fileOrDirectory.isDirectory()) {
            File[] files = fileOrDirectory.listFiles();
            for (int i =0; files != null && i < files.length; i++)
            {
                deleteRecursive(files[i]);
            }
            // The directory is deleted after its children because File.delete fails on a directory
            // that is not empty.
            fileOrDirectory.delete();
        }
    }

}
