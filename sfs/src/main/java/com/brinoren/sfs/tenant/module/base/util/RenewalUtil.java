/*
 * Gathers static helpers for the renewal screens and groups them by concern. It fills thumbnail
 * grids from feed data and opens content detail fragments on the GlobalNaviActivity. It also works
 * out paging and purchase/playability states from the SALES_TYPE, FLAG and EACHTIME constants
 * declared here, and toggles the matching views. Image helpers load a picture through a
 * ContentResolver, scale it, rotate it by Exif and crop it to a rounded square. The rest covers
 * Java serialization, appending timestamped log lines, and measuring the screen. The only shared
 * state is lockObj, which serializes log writes.
 */
package com.brinoren.sfs.tenant.module.base.util;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Insets;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.WindowMetrics;
import android.widget.TextView;

import com.brinoren.sfs.common.core.Property;
import com.brinoren.sfs.libapi.bean.renewal.data.Sales_info;
import com.brinoren.sfs.libapi.bean.renewal.data.attachment_contents_info;
import com.brinoren.sfs.libapi.bean.renewal.data.contents_viewing_history_info;
import com.brinoren.sfs.libapi.bean.renewal.data.feed_info;
import com.brinoren.sfs.libapi.bean.renewal.data.thumbnail_info;
import com.brinoren.sfs.libapi.bean.renewal.data.user_info;
import com.brinoren.sfs.libapi.bean.response.FCTFeedIineListResponseBean;
import com.brinoren.sfs.libapi.bean.response.FavoriteMemberListResponseBean;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.app.activity.renewal.GlobalNaviActivity;
import com.brinoren.sfs.tenant.module.book.fragment.BookDetailV2Fragment;
import com.brinoren.sfs.tenant.module.fanfeed.customview.renewal.CustomGridView;
import com.brinoren.sfs.tenant.module.music.fragment.MusicAlbumDetailFragment;
import com.brinoren.sfs.tenant.module.music.fragment.MusicPlaylistDetailFragment;
import com.brinoren.sfs.tenant.module.photo.fragment.PhotoAlbumDetailFragment;
import com.brinoren.sfs.tenant.module.photo.fragment.PhotoCustomAlbumDetailFragment;
import com.brinoren.sfs.tenant.module.vod.fragment.VodDetailFragment;
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import timber.log.Timber;

/**
 * Renewal用のUtil
 * 
 */
public class RenewalUtil {

    // サムネイルアイコンタイプ
    // 1 : プレミアムプリント
    // 2 : ムービー
    // 3 : 音楽アルバム
    // 4 : プレイリスト
    // 5 : 電子書籍
    public static final int ICON_TYPE_PHOTO_USER = 0;
    /**
     * getIconId maps this type and ICON_TYPE_CUSTOM_ALBUM to the same photo drawable, while
     * ICON_TYPE_PHOTO_USER has no case there and yields 0.
     */
    public static final int ICON_TYPE_PHOTO_PRODUCT = 1;
    public static final int ICON_TYPE_MOVIE = 2;
    public static final int ICON_TYPE_MUSIC = 3;
    public static final int ICON_TYPE_PLAYLIST = 4;
    public static final int ICON_TYPE_BOOK = 5;
    public static final int ICON_TYPE_CUSTOM_ALBUM = 6;

    // FLAG
    public static final int FLAG_OFF = 0;
    /**
     * Compared against purchased_flg and Sales_info purchasable values in isPlayable,
     * getEachtimeStutas and isEachTimeNotPurchased.
     */
    public static final int FLAG_ON = 1;

    // 販売種別
    public static final int SALES_TYPE_FREE = 1;
    /**
     * isPlayable treats this type as playable for any logged-in member, whatever the purchase
     * flag.
     */
    public static final int SALES_TYPE_MEMBERS_ONLY = 2;
    /**
     * Only this sales type consults purchased_flg and the Sales_info purchasable flag in
     * isPlayable.
     */
    public static final int SALES_TYPE_EACH_TIME = 3;

    // 鑑賞可能
    public static final int EACHTIME_NEXT_SCREEN_PLAYABLE = 1;
    // 会員登録を促すメッセージを表示
    public static final int EACHTIME_NEXT_SCREEN_REGIST_MEMBER = 2;
    // 1回券の購入を促すメッセージを表示
    public static final int EACHTIME_NEXT_SCREEN_EACHTIME_PURCHASE = 3;
    // 当該アルバムは現在鑑賞できません。を表示
    public static final int EACHTIME_NEXT_SCREEN_NOT_PURCHASABLE = 4;

    // 無料
    public static final int EACHTIME_STUTAS_ICON_FREE = 1;
    // 有料会員限定
    public static final int EACHTIME_STUTAS_ICON_MEMBERS_ONLY = 2;
    // 1回券
    public static final int EACHTIME_STUTAS_ICON_EACH_TIME = 3;
    // 1回券(非会員）
    public static final int EACHTIME_STUTAS_ICON_EACH_TIME_NOT_MEMBERS = 4;
    // 1回券(購入済み)
    public static final int EACHTIME_STUTAS_ICON_PURCHASED = 5;
    // 無料(非会員）
    public static final int EACHTIME_STUTAS_ICON_FREE_NOT_MEMBER = 6;

    /** 画像の最大サイズ */
    private static final float IMAGE_MAX_SIZE2 = 2000f;

    /**
     * Result holder for getRequestPageNo: page_no is the page number it computed (0 or -1 in its
     * special cases), and isRemaind tells the caller whether more data is still expected.
     */
    public static class ApiPageNoInfo {
        private int page_no;
        private boolean isRemaind;

        public int getPage_no() {
            return page_no;
        }

        public void setPage_no(int page_no) {
            this.page_no = page_no;
        }

        public boolean isRemaind() {
            return isRemaind;
        }

        public void setRemaind(boolean isRemaind) {
            this.isRemaind = isRemaind;
        }
    }

    /**
     * Monitor shared by every writeLogToDownload call so that concurrent writes and closes do not
     * interleave.
     */
    private static final Object lockObj = new Object();


    /**
     * Passes -1 as the plus-text size, which the main overload ignores because it only applies
     * sizes above 0, so the grid keeps its own size.
     */
    public static CustomGridView setThumbnailsInGridView(CustomGridView cgv, feed_info feedInfo) {

        return setThumbnailsInGridView(cgv, feedInfo, -1f);
    }

    public static CustomGridView setThumbnailsInGridView(CustomGridView cgv, feed_info feedInfo, float plusTextSize) {
        return setThumbnailsInGridView(cgv, feedInfo.getThumbnails(), plusTextSize);
    }

    /**
     * Copies each thumbnail's URL and kind into two parallel lists, so index i of the URL list
     * pairs with index i of the icon-type list; the same grid instance is returned for chaining.
     */
    public static CustomGridView setThumbnailsInGridView(CustomGridView cgv, thumbnail_info[] thumbnails_info,
            float plusTextSize) {

        List<String> imageUrls = null;
        List<Integer> iconTypes = new ArrayList<Integer>();

        int errorImageResId = -1;
        int defaultImageResId = R.drawable.error_loading_image_background;

        // With a null or empty array, imageUrls stays null, no error image is set, the grid's
        // default image becomes the error background, and an empty icon-type list is still pushed.
        if (thumbnails_info != null && thumbnails_info.length > 0) {
            imageUrls = new ArrayList<String>();
            for (thumbnail_info t : thumbnails_info) {
                imageUrls.add(t.getThumbnail());
                iconTypes.add(t.getThumbnail_kind());
            }
            errorImageResId = R.drawable.error_loading_image_background;
            defaultImageResId = R.drawable.default_loading_image_background;
        }

        cgv.setDefaultImageResId(defaultImageResId);
        if (errorImageResId != -1) {
            cgv.setErrorImageResId(errorImageResId);
        }

        // A size of 0 or below, such as the -1 from the two-argument overload, leaves the grid's
        // setting untouched.
        if (plusTextSize > 0)
            cgv.setPlusTextSize(plusTextSize);

        // The grid's URL list is only replaced when thumbnails exist, whereas icon types are
        // always replaced.
        if (imageUrls != null)
            cgv.setImageUrls(imageUrls);
        cgv.setIconTypes(iconTypes);

        return cgv;
    }

    /**
     * Falls back to a string resource only when the nickname is null or empty and the feed type is
     * 0; other feed types return the empty or null nickname unchanged.
     */
    public static String getDispNickname(Context context, feed_info feedInfo) {
        String nickname = feedInfo.getNickname();
        if ((nickname == null || nickname.length() < 1) && feedInfo.getFeed_type() == 0) {
            nickname = context.getString(R.string.fanfeed_owner_nickname);
        }
        return nickname;
    }

    /**
     * HTMLエスケープ
     */
    public static String escapeHtml(String html) {
        if (html == null) {
            return html;
        }
        // & must be replaced first, or the ampersands in the entities added later would be escaped
        // again. For example, <a> becomes &lt;a&gt;. A null input returns null.
        return html.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;")
                .replace(">", "&gt;").replace("\'", "&#39;");
    }

    /**
     * Maps each like entry to a user_info, copying nickname, membership id, icon and owner; a null
     * array returns null, and an empty one returns an empty list.
     */
    public static List<user_info> convertIineUserListToUerInfo(FCTFeedIineListResponseBean.Iine_list_info[] liList) {
        if (liList == null)
            return null;
        List<user_info> ulInfo = new ArrayList<user_info>();
        user_info ui;
        for (FCTFeedIineListResponseBean.Iine_list_info li : liList) {
            ui = new user_info();
            ui.setNickname(li.getNickname());
            ui.setMembership_number(li.getMembership_id());
            ui.setIcon(li.getIcon());
            ui.setOwner(li.getOwner());
            ulInfo.add(ui);
        }
        return ulInfo;
    }

    /**
     * Same mapping as the like-list converter except that no owner value is copied; a null array
     * returns null.
     */
    public static List<user_info> convertFavoriteUserListToUserInfo(FavoriteMemberListResponseBean.Favorite_member_info[] fmiList) {
        if (fmiList == null)
            return null;
        List<user_info> ulInfo = new ArrayList<user_info>();
        user_info ui;
        for (FavoriteMemberListResponseBean.Favorite_member_info li : fmiList) {
            ui = new user_info();
            ui.setNickname(li.getNickname());
            ui.setMembership_number(li.getMembership_id());
            ui.setIcon(li.getIcon());
            ulInfo.add(ui);
        }
        return ulInfo;
    }

    /**
     * Works out which page to request from how many items are loaded (list_size), the server total
     * (count) and the page size (limit); the Integer arguments are unboxed in comparisons, so none
     * may be null.
     */
    public static ApiPageNoInfo getRequestPageNo(Integer list_size, Integer count, Integer limit) {
        ApiPageNoInfo apn = new ApiPageNoInfo();
        // A -1 in either size means nothing is known yet, so the result asks for page 0 and flags
        // more data; a count of 0 means there is nothing to load and gives page -1.
        if (list_size == -1 || count == -1) {
            apn.setPage_no(0);
            apn.setRemaind(true);
            return apn;
        } else if (count == 0) {
            apn.setPage_no(-1);
            apn.setRemaind(false);
            return apn;
        } else {
            // Ceiling division: count 50, limit 20 gives 2 full pages plus 1 for the remainder 10,
            // so 3 pages.
            Integer totalPageCount = count / limit;
            if (count % limit != 0)
                totalPageCount += 1;
            // Also a ceiling: list_size 25 gives 1 plus 1, so page 2, with remaind 5.
            Integer currentPageNo = list_size / limit;
            Integer remaind = list_size % limit;
            if (remaind != 0)
                currentPageNo += 1;
            // equals compares the Integer values; with count 50 and limit 20, list_size 50 gives
            // page 3 of 3 and no more data.
            if (totalPageCount.equals(currentPageNo)) {
                apn.setPage_no(currentPageNo);
                apn.setRemaind(false);
                return apn;
            } else if (currentPageNo < totalPageCount && remaind != 0) {
                apn.setPage_no(currentPageNo);
                apn.setRemaind(false);
                return apn;
            } else {
                apn.setPage_no(currentPageNo);
                apn.setRemaind(true);
                return apn;
            }
        }
    }

    // 画像の中央を正方形に切り抜き、角丸でマスクしたBitmapを生成する
    public static Bitmap convertRoundRectBitmap(Bitmap image, int w, int h, float rx, float ry) {
        // Stays null if any step throws, and callers then receive null instead of a bitmap.
        Bitmap output;
        try {
            Timber.d(" ---------------- before : image.getWidth() = %d, image.getHeight() = %d, w = %d, h = %d ",
                    image.getWidth(), image.getHeight(), w, h);
            // Only w is reduced, so the square side becomes the smaller of w and h: w 300, h 200
            // gives 200, and w 200, h 300 stays 200.
            if (w > h) {
                w = h;
            }

            Timber.d(" ---------------- w = %d, h = %d ", w, w);

            // This first bitmap holds only the rounded-rectangle shape drawn with the default
            // opaque paint, and it serves as the alpha mask.
            Bitmap bitmap = Bitmap.createBitmap(w, w, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);

            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            RectF rectF = new RectF(0f, 0f, w, w);
            canvas.drawRoundRect(rectF, rx, ry, paint);

            output = Bitmap.createBitmap(w, w, Bitmap.Config.ARGB_8888);

            canvas = new Canvas(output);
            paint = new Paint();

            canvas.drawBitmap(bitmap, 0, 0, paint);
            // Under SRC_IN, the image drawn next keeps its pixels only where the mask is opaque,
            // so the rounded corners come out transparent.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

            // マット対応処理 - Start
            int x = 0;
            int y = 0;
            int imageWidth = image.getWidth();
            int imageHeight = image.getHeight();
            int dif;
            // Picks a centred square from the source: a 300x200 image gives dif 50, so x is 50 and
            // the side is 200, cropping columns 50 to 250; a 200x300 image gives y 50 and crops
            // rows 50 to 250.
            if (imageWidth > imageHeight) {
                dif = imageWidth / 2 - imageHeight / 2;
                x = dif;
                imageWidth = imageHeight;
            } else {
                dif = imageHeight / 2 - imageWidth / 2;
                y = dif;
            }
            // マット対応処理 - End

            Timber.d(" ---------------- : imageWidth = %d, imageHeight = %d ", imageWidth, imageWidth);
            Timber.d(" ---------------- : clipX = %d, clipY = %d ", x, y);

            paint.setAntiAlias(true);
            paint.setFilterBitmap(true);
            // Scales the centred source square into the w by w output; filtering and anti-aliasing
            // smooth the resampling.
            canvas.drawBitmap(image, new Rect(x, y, imageWidth + x, imageWidth + y), new Rect(0, 0, w, w), paint);

        } catch (Exception e) {
            output = null;
            e.printStackTrace();

        }
        return output;
    }

    /**
     * Opens the URI twice: first to read only the dimensions, then to decode the pixels. It
     * shrinks the result if needed and applies the Exif orientation. Any exception is printed and
     * null is returned.
     */
    public static Bitmap createBitmap(Context context, Uri imageUri) {

        Uri uri = imageUri;

        ContentResolver cr = context.getContentResolver();
        InputStream in = null;
        Bitmap dstBmp = null;

        try {
            in = cr.openInputStream(imageUri);

            BitmapFactory.Options options = new BitmapFactory.Options();
            // With inJustDecodeBounds set, only outWidth and outHeight are filled in and no pixels
            // are decoded, so the stream must be reopened for the real decode.
            options.inJustDecodeBounds = true;
            BitmapFactoryInstrumentation.decodeStream(in, null, options);

            IOUtils.close(in);

            // 元の画像情報
            in = cr.openInputStream(uri);

            int realImageSize = 0;
            // The longer side decides the scale, so both dimensions end up no larger than
            // IMAGE_MAX_SIZE2.
            if (options.outWidth > options.outHeight) {
                realImageSize = options.outWidth;
            } else {
                realImageSize = options.outHeight;
            }

            Bitmap orgBmp = BitmapFactoryInstrumentation.decodeStream(in);
            float imageSizeSize = realImageSize;

            // Example: 4000x3000 gives scale 0.5 and a 2000x1500 bitmap; images whose longer side
            // is 2000 or less are kept as decoded.
            if (imageSizeSize > IMAGE_MAX_SIZE2) {
                float scale = IMAGE_MAX_SIZE2 / imageSizeSize;
                orgBmp = Bitmap.createScaledBitmap(orgBmp, (int) (options.outWidth * scale),
                        (int) (options.outHeight * scale), true);

            }
            // 回転情報の取得と回転用マトリクスの設定
            Matrix matrix = new Matrix();
            ExifInterface exif = null;
            // Finds the file path of the image through the MediaStore DATA column so that
            // ExifInterface can read it; exif stays null if the cursor is empty.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                String[] proj = { MediaStore.Images.Media.DATA };
                Cursor imgCursor = context.getContentResolver().query(uri, proj, null, null, null);
                if (imgCursor.moveToFirst()) {
                    exif = new ExifInterface(imgCursor.getString(0));
                }
                imgCursor.close();
            } else {
                // A document URI's id has the form type:number, and the part after the colon is
                // looked up as the _ID in the external images table.
                if (DocumentsContract.isDocumentUri(context, uri)) {
                    String wholeID = DocumentsContract.getDocumentId(uri);
                    String id = wholeID.split(":")[1];
                    String[] column = { MediaStore.Images.Media.DATA };
                    String sel = MediaStore.Images.Media._ID + "=?";
                    Cursor imgCursor = context.getContentResolver().query(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, column, sel, new String[] { id }, null);
                    if (imgCursor.moveToFirst()) {
                        exif = new ExifInterface(imgCursor.getString(0));
                    }
                    imgCursor.close();
                } else {
                    String[] proj = { MediaStore.Images.Media.DATA };
                    Cursor imgCursor = context.getContentResolver().query(uri, proj, null, null, null);
                    if (imgCursor.moveToFirst()) {
                        exif = new ExifInterface(imgCursor.getString(0));
                    }
                    imgCursor.close();
                }
            }
            // getRotateDegree adds the Exif rotation or flip to the empty matrix, and createBitmap
            // then applies it to the possibly scaled bitmap.
            matrix = getRotateDegree(exif, matrix);

            // 個々の回転情報とマトリクスを渡し、bitmap画像を生成する
            dstBmp = Bitmap.createBitmap(orgBmp, 0, 0, orgBmp.getWidth(), orgBmp.getHeight(), matrix, true);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closes the second stream on success and on failure; the first stream was already
            // closed after the bounds pass.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return dstBmp;
    }

    /**
     * Exif情報から画像が回転しているかを判定します。 回転していれば、回転角度にあわせてmatrixをセットします。
     */
    public static Matrix getRotateDegree(ExifInterface exif, Matrix matrix) {

        // A null exif or a missing orientation tag is treated as NORMAL.
        int orientation = exif == null ? ExifInterface.ORIENTATION_NORMAL
                : exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

        // Each case adds its rotation or flip after any transform the passed matrix already holds.
        // The -90 for ROTATE_270 gives the same turn as 270. Unlisted values such as NORMAL leave
        // the matrix unchanged.
        switch (orientation) {
        case ExifInterface.ORIENTATION_ROTATE_90:
            matrix.postRotate(90);
            break;
        case ExifInterface.ORIENTATION_ROTATE_180:
            matrix.postRotate(180);
            break;
        case ExifInterface.ORIENTATION_ROTATE_270:
            matrix.postRotate(-90);
            break;
        case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
            matrix.postScale(-1, 1);
            break;
        case ExifInterface.ORIENTATION_FLIP_VERTICAL:
            matrix.postScale(1, -1);
            break;
        case ExifInterface.ORIENTATION_TRANSPOSE:
            matrix.postRotate(-90);
            matrix.postScale(1, -1);
            break;
        case ExifInterface.ORIENTATION_TRANSVERSE:
            matrix.postRotate(90);
            matrix.postScale(1, -1);
            break;
        }

        return matrix;
    }

    /**
     * Writes the object with Java serialization into memory; a null input returns null, and any
     * failure is logged and yields null.
     */
    static public byte[] serialize(Object obj) {
        if (obj == null)
            return null;

        byte[] objstr = null;
        try {
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            ObjectOutputStream so = new ObjectOutputStream(bo);
            so.writeObject(obj);

            objstr = bo.toByteArray();

            bo.close();
        } catch (IOException e) {
            Timber.e(e, "serialize()");
        } catch (Exception e) {
            Timber.e(e, "serialize()");
        }
        return objstr;
    }

    /**
     * Reverses serialize; a null array returns null, and corrupt bytes or an unknown class are
     * printed and give null.
     */
    static public Object deSerialize(byte[] objstr) {
        if (objstr == null)
            return null;

        Object obj = null;
        try {
            ByteArrayInputStream bi = new ByteArrayInputStream(objstr);
            ObjectInputStream si = new ObjectInputStream(bi);
            obj = si.readObject();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }

    public static int convertDpToPx(Context context, int dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds to the nearest pixel: 10 dp at density 2.625 is
        // 26.25, plus 0.5 is 26.75, giving 26.
        return (int) ((dpValue * density) + 0.5f);
    }

    /**
     * Acts only on the follow_button_layout group and shows exactly one of its on and off
     * children; a missing child raises an exception, which is logged.
     */
    public static void changeFollowButton(ViewGroup vg, boolean on) {

        if (vg.getId() != R.id.follow_button_layout)
            return;
        try {
            View onView = vg.findViewById(R.id.follow_on_button_layout);
            View offView = vg.findViewById(R.id.follow_off_button_layout);
            if (on) {
                onView.setVisibility(View.VISIBLE);
                offView.setVisibility(View.GONE);
            } else {
                onView.setVisibility(View.GONE);
                offView.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            Timber.e(e, "changeFollowButton");
        }
    }

    /**
     * Reports the follow state from the views alone: true only when the on child is VISIBLE; a
     * different group, or any exception, gives false.
     */
    public static boolean getFollowButtonSelect(ViewGroup vg) {
        if (vg.getId() != R.id.follow_button_layout)
            return false;
        try {
            View onView = vg.findViewById(R.id.follow_on_button_layout);
            @SuppressWarnings("unused")
            View offView = vg.findViewById(R.id.follow_off_button_layout);
            if (onView.getVisibility() == View.VISIBLE)
                return true;
            return false;
        } catch (Exception e) {
            Timber.e(e, "getFollowButtonSelect");
        }
        return false;
    }

    public static Point getScreenSize(WindowManager wm) {
        // Returns the full window or display size, including system bars, from getDisplayRealSize.
        return getDisplayRealSize(wm);
    }

    public static void toContents(GlobalNaviActivity activity, attachment_contents_info attachmentInfo) {
        // Uses the CONTENTS task by default.
        toContents(activity, attachmentInfo, TenantApplication.TASK.CONTENTS);
    }

    public static void toContents(GlobalNaviActivity activity, attachment_contents_info attachmentInfo, TenantApplication.TASK task) {
        // Data types 2–4 open video, 5–6 music album, 7–8 photo album, 9–11 book, 12 playlist and
        // 13 custom album; any other value opens nothing.
        switch (attachmentInfo.getAttachmentContentsDataType()) {
        case 2:
        case 3:
        case 4:
            activity.startMyFragment(VodDetailFragment.createInstance(
                    attachmentInfo.getComposed_contents_id()), task, false, false);
            break;
        case 5:
        case 6:
            // アルバム個別ページ表示処理
            activity.startMyFragment(MusicAlbumDetailFragment.createInstance(
                    attachmentInfo.getComposed_contents_id()), task, false, false);
            break;
        case 7:
        case 8:
            activity
                    .startMyFragment(PhotoAlbumDetailFragment.createInstance(attachmentInfo
                            .getComposed_contents_id()), task, false, false);
            break;
        case 9:
        case 10:
        case 11:
            activity.startMyFragment(BookDetailV2Fragment.createInstance(
                    attachmentInfo.getComposed_contents_id()), task, false, false);
            break;
        case 12:
            activity.startMyFragment(MusicPlaylistDetailFragment.createInstance(
                    attachmentInfo.getPlaylist_id()), task, false, false);
            break;
        case 13:
            activity.startMyFragment(PhotoCustomAlbumDetailFragment.createInstance(
                    attachmentInfo.getCustom_album_id()), task, false, false);
            break;
        }
    }

    /**
     * フィード情報からフィード表示チェック
     * 
     * @param feedInfo
     * @return true:OK false:NG
     */
    public static boolean checkDispFeed(feed_info feedInfo, int member_level) {
        // Members at level 1 or above see every feed. Below that, a feed type other than 0 is
        // hidden whenever the app-wide fan-feed members-only property is on, and feed type 0 is
        // hidden when its own members_only_flg is 1.
        boolean isFeedDisp = true;
        if (member_level < 1) {
            if (feedInfo.getFeed_type() != 0) {
                isFeedDisp = !Property.isFanfeedMemberOnly();
            } else {
                isFeedDisp = feedInfo.getMembers_only_flg() != 1;
            }
        }
        return isFeedDisp;
    }

    public static void toContentsByContents_viewing_history_info(GlobalNaviActivity activity,
            contents_viewing_history_info contViewHistInfo) {
        try {
            int contentsKind = contViewHistInfo.getContents_kind();
            // Kinds 1, 2, 3 and 5 open video, music, photo and book details; kind 4 and other
            // values do nothing. An exception, such as unboxing a null contents id, is caught and
            // logged.
            if (contentsKind == 1) {
                // 動画
                activity.startMyFragment(
                        VodDetailFragment.createInstance(contViewHistInfo.getComposed_contents_id()
                                .intValue()), TenantApplication.TASK.CONTENTS, false, false);
            } else if (contentsKind == 2) {
                // 音楽
                activity.startMyFragment(MusicAlbumDetailFragment.createInstance(contViewHistInfo
                        .getComposed_contents_id()), TenantApplication.TASK.CONTENTS, false, false);
            } else if (contentsKind == 3) {
                // 写真
                activity.startMyFragment(
                        PhotoAlbumDetailFragment.createInstance(contViewHistInfo
                                .getComposed_contents_id()), TenantApplication.TASK.CONTENTS, false, false);
            } else if (contentsKind == 5) {
                // 雑誌・書籍
                activity.startMyFragment(
                        BookDetailV2Fragment.createInstance(contViewHistInfo.getComposed_contents_id()
                                .intValue()), TenantApplication.TASK.CONTENTS, false, false);
            }

        } catch (Exception e) {
            Timber.e(e, "toContentsByContents_viewing_history_info");
        }
    }

    public static String makePreviewLabelString(String titleName) {
        return "【プレビューモード】" + titleName + " を表示";
    }

    /**
     * Uses the fixed file name release_logfile.txt.
     */
    public static boolean writeLogToDownload(Context context, String str) {
        String filename = "release_logfile.txt";
        return writeLogToDownload(context, filename, str);
    }

    public static boolean writeLogToDownload(Context context, String filename, String str) {
        // A null or empty file name returns false without touching storage.
        if (filename == null || filename.length() < 1)
            return false;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss.SSS");
            String timestampStr = sdf.format(new Date());

            // 追記モード (末尾に追加)
            int mode = Context.MODE_APPEND;

            // openFileOutput with MODE_APPEND writes to the app's private files directory and adds
            // to the end of the file.
            FileOutputStream out = context.openFileOutput(filename, mode);

            // The timestamp comes directly before the message with no separator, and each call
            // writes one line.
            String str_timestamp = timestampStr + str + "\n";
            // Holding lockObj across write and close keeps each line whole when several threads
            // log at once.
            synchronized (lockObj) {
                out.write(str_timestamp.getBytes());
                out.close();
            }
            return true;

        } catch (IOException e) {
            Timber.e(e, "writeLogToDownload");
        }
        return false;
    }

    /**
     * Returns an EACHTIME_NEXT_SCREEN value. Free content always plays. Anyone not logged in is
     * asked to register. A logged-in member can play members-only content and purchased one-time
     * content.
     */
    public static int isPlayable(int sales_kind, boolean isMemberLogin, int purchased_flg, Sales_info salesInfo) {
        if (sales_kind == SALES_TYPE_FREE)
            return EACHTIME_NEXT_SCREEN_PLAYABLE;

        // This check comes before the paid-type checks, so a guest gets REGIST_MEMBER even for
        // one-time content they have bought.
        if (!isMemberLogin)
            return EACHTIME_NEXT_SCREEN_REGIST_MEMBER;

        // 有料コンテンツ(sales_kind:2)
        if (sales_kind == SALES_TYPE_MEMBERS_ONLY) {
            return EACHTIME_NEXT_SCREEN_PLAYABLE;
        }

        // 1回券(sales_kind:3)
        if (sales_kind == SALES_TYPE_EACH_TIME) {
            // 購入可能フラグ
            int purchasable = 0;

            // A null Sales_info, or a null purchasable value, counts as not purchasable.
            if (salesInfo != null && salesInfo.getPurchasable() != null) {
                purchasable = salesInfo.getPurchasable();
            }

            // 購入済み
            if (purchased_flg == FLAG_ON) {
                return EACHTIME_NEXT_SCREEN_PLAYABLE;
            }
            // 1回券を購入出来るか
            else {
                if (purchasable == FLAG_ON) {
                    return EACHTIME_NEXT_SCREEN_EACHTIME_PURCHASE;
                }
            }
        }

        // Reached for unpurchased one-time content that cannot be bought and for any unknown
        // sales_kind; for example, sales_kind 3, logged in, purchased 0 and purchasable 0 gives 4.
        return EACHTIME_NEXT_SCREEN_NOT_PURCHASABLE;
    }

    /**
     * 1回券レイアウトの設定をするメソッド
     */
    public static boolean setEachTimeLayout(ViewGroup contentsLayout, int eachtime_staus, String priceStr,
            boolean showPriceFlg) {
        // Holds the view id of the icon to show, or -1 when no single icon is chosen.
        int isShowIcon = -1;
        // The icon container starts hidden, so a status that returns false below leaves it hidden.
        contentsLayout.findViewById(R.id.eachtime_icon_layout).setVisibility(View.INVISIBLE);
        // Status 6 shows the free icon directly and leaves isShowIcon at -1, then still sets the
        // price text and returns true.
        if (eachtime_staus == EACHTIME_STUTAS_ICON_FREE_NOT_MEMBER) {
            contentsLayout.findViewById(R.id.eachtime_icon_layout).setVisibility(View.VISIBLE);
            contentsLayout.findViewById(R.id.eachtime_icon_free).setVisibility(View.VISIBLE);
            contentsLayout.findViewById(R.id.eachtime_icon_each_time).setVisibility(View.GONE);
            contentsLayout.findViewById(R.id.eachtime_icon_purchase).setVisibility(View.GONE);
        } else if (eachtime_staus == EACHTIME_STUTAS_ICON_FREE
                || eachtime_staus == EACHTIME_STUTAS_ICON_MEMBERS_ONLY)
            return false;

        else if (eachtime_staus == EACHTIME_STUTAS_ICON_PURCHASED) {
            // A purchased item shows the purchase icon with an empty price.
            priceStr = "";
            isShowIcon = R.id.eachtime_icon_purchase;
        } else {
            // Statuses 3 and 4, and any unlisted value such as 0 from getEachtimeStutas, show the
            // one-time icon.
            isShowIcon = R.id.eachtime_icon_each_time;
        }

        // Hides all three icons first, then shows only the chosen one.
        if (isShowIcon != -1) {
            contentsLayout.findViewById(R.id.eachtime_icon_layout).setVisibility(View.VISIBLE);
            contentsLayout.findViewById(R.id.eachtime_icon_free).setVisibility(View.GONE);
            contentsLayout.findViewById(R.id.eachtime_icon_each_time).setVisibility(View.GONE);
            contentsLayout.findViewById(R.id.eachtime_icon_purchase).setVisibility(View.GONE);
            contentsLayout.findViewById(isShowIcon).setVisibility(View.VISIBLE);
        }

        TextView priceText = (TextView) contentsLayout.findViewById(R.id.eachtime_price);
        priceText.setText(priceStr);

        // When hidden, INVISIBLE keeps the text's layout space.
        if (showPriceFlg)
            priceText.setVisibility(View.VISIBLE);
        else
            priceText.setVisibility(View.INVISIBLE);

        return true;

    }

    public static void setViewingLimitStr(ViewGroup contentsLayout, int viewing_limit_timing, String viewing_limit_time,
            Context context) {
        String viewingLimitStr = "";
        SimpleDateFormat f = new SimpleDateFormat("yyyyMMddHHmm");
        SimpleDateFormat out = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        try {
            // Reformats a twelve-digit yyyyMMddHHmm value as yyyy/MM/dd HH:mm; timing 0 picks the
            // before-limit string resource and any other value picks the after-limit one.
            String viewing_limit_date = out.format(f.parse(viewing_limit_time));
            if (viewing_limit_timing == 0)
                viewingLimitStr = String.format(context.getString(R.string.viewing_limit_before), viewing_limit_date);
            else
                viewingLimitStr = String.format(context.getString(R.string.viewing_limit_after), viewing_limit_date);

            TextView priceText = (TextView) contentsLayout.findViewById(R.id.eachtime_price);
            priceText.setText(viewingLimitStr);
        } catch (ParseException e) {
            Timber.e(e, "getViewingLimitStr");
        }
        Timber.d("getViewingLimitStr: %s", viewingLimitStr);
    }

    /**
     * Same steps as setViewingLimitStr but with the music string resources; the log tags reuse the
     * name getViewingLimitStr.
     */
    public static void setMusicViewingLimitStr(ViewGroup contentsLayout, int viewing_limit_timing,
            String viewing_limit_time, Context context) {
        String viewingLimitStr = "";
        SimpleDateFormat f = new SimpleDateFormat("yyyyMMddHHmm");
        SimpleDateFormat out = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        try {
            String viewing_limit_date = out.format(f.parse(viewing_limit_time));
            if (viewing_limit_timing == 0)
                viewingLimitStr = String.format(context.getString(R.string.music_viewing_limit_before),
                        viewing_limit_date);
            else
                viewingLimitStr = String.format(context.getString(R.string.music_viewing_limit_after),
                        viewing_limit_date);

            TextView priceText = (TextView) contentsLayout.findViewById(R.id.eachtime_price);
            priceText.setText(viewingLimitStr);
        } catch (ParseException e) {
            Timber.e(e, "getViewingLimitStr");
        }
        Timber.d("getViewingLimitStr: %s", viewingLimitStr);
    }

    /**
     * Blur用のQueryパラメータを付与するメソッド
     *
     * @param url BlurをしたいURL
     * @return Blurパラメータ付与後のURL
     */
    public static String appendBlurQuery (String url){
        try {
            // Adds blur=t to any existing query parameters; a parse or build exception is logged
            // and returns null.
            Uri uri = Uri.parse(url);
            uri = uri.buildUpon().appendQueryParameter("blur","t").build();
            return uri.toString();
        } catch (Exception e){
            Timber.e("appendBlurQuery error", e);
            return null;
        }
    }

    /**
     * The full size, including system bars. API 31 and above reads the current window bounds, API
     * 19 to 30 uses getRealSize, and older versions use the deprecated display width and height.
     */
    public static Point getDisplayRealSize(WindowManager wm) {
        Point realSize = new Point(0, 0);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            WindowMetrics windowMetrics = wm.getCurrentWindowMetrics();
            int width = windowMetrics.getBounds().width();
            int height = windowMetrics.getBounds().height();
            realSize = new Point(width, height);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Display disp = wm.getDefaultDisplay();
            disp.getRealSize(realSize);
        } else {
            Display disp = wm.getDefaultDisplay();
            @SuppressWarnings("deprecation")
            Point size = new Point(disp.getWidth(), disp.getHeight());
            realSize = size;
        }
        return realSize;
    }

    /**
     * Usable size without system bars. API 30 and above subtracts insets from the window bounds,
     * and older versions use Display.getSize.
     */
    @SuppressWarnings("deprecation")
    public static Point getDisplaySize(WindowManager wm, Context context) {
        Point displaySize = new Point(0, 0);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowMetrics windowMetrics = wm.getCurrentWindowMetrics();
            int width = windowMetrics.getBounds().width();
            int height = windowMetrics.getBounds().height();
            int orientation = context.getResources().getConfiguration().orientation;

            // getInsetsIgnoringVisibility returns the bar sizes even while the bars are hidden, so
            // the result does not change when they show or hide.
            Insets insets = windowMetrics.getWindowInsets()
                    .getInsetsIgnoringVisibility(WindowInsets.Type.systemBars());
            // landscape
            if (Configuration.ORIENTATION_LANDSCAPE == orientation) {
                // On API 32 and above in landscape, the left and right insets are taken from the
                // width and the top and bottom insets from the height. Below 32, only the right
                // inset is taken, and it comes off the width.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S_V2 ) {
                    displaySize = new Point(width - (insets.left + insets.right), height - (insets.top + insets.bottom));
                } else {
                    displaySize = new Point(width - insets.right/*navigationBar*/, height);
                }
            } else {
                // portrait
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S_V2 ) {
                    displaySize = new Point(width, height - (insets.top + insets.bottom));
                } else {
                    // Below API 32 in portrait, only the bottom inset is removed. With height
                    // 2400, top 80 and bottom 120, the branch above gives 2200 and this one gives
                    // 2280.
                    displaySize = new Point(width, height - insets.bottom/*navigationBar*/);
                }
            }
        } else {
            Display disp = wm.getDefaultDisplay();
            disp.getSize(displaySize);
        }
        return displaySize;
    }

    /**
     * コンテンツ共通の処理 販売種別・会員状態・購入済みフラグからステータスを取得する
     * 
     * @param sales_kind
     * @param isMember
     * @param purchased_flg
     * @return
     */
    public static int getEachtimeStutas(int sales_kind, boolean isMember, int purchased_flg) {
        // Stays 0 for an unknown sales_kind, and 0 matches no EACHTIME_STUTAS constant.
        int iconStatus = 0;

        switch (sales_kind) {
        case RenewalUtil.SALES_TYPE_FREE:
            iconStatus = (isMember ? RenewalUtil.EACHTIME_STUTAS_ICON_FREE
                    : RenewalUtil.EACHTIME_STUTAS_ICON_FREE_NOT_MEMBER);
            break;
        case RenewalUtil.SALES_TYPE_MEMBERS_ONLY:
            // A members-only item shows the purchased icon only when a member has the purchase
            // flag on; otherwise it shows the members-only icon.
            iconStatus = (isMember && purchased_flg == FLAG_ON ? RenewalUtil.EACHTIME_STUTAS_ICON_PURCHASED
                    : RenewalUtil.EACHTIME_STUTAS_ICON_MEMBERS_ONLY);
            break;

        case RenewalUtil.SALES_TYPE_EACH_TIME:
            // Non-members always get the non-member one-time icon, even if purchased_flg is on.
            if (isMember) {
                iconStatus = (purchased_flg == FLAG_ON ? RenewalUtil.EACHTIME_STUTAS_ICON_PURCHASED
                        : RenewalUtil.EACHTIME_STUTAS_ICON_EACH_TIME);

            } else
                iconStatus = RenewalUtil.EACHTIME_STUTAS_ICON_EACH_TIME_NOT_MEMBERS;
            break;
        }
        return iconStatus;
    }

    public static int getIconId(int thumbnailiconType) {
        int thumbnailiconId = 0;
        // Returns 0 for ICON_TYPE_PHOTO_USER and for unknown types, meaning no icon.
        switch (thumbnailiconType) {
        case RenewalUtil.ICON_TYPE_CUSTOM_ALBUM:
            thumbnailiconId = R.drawable.icon_pre_photo_n;
            break;
        case RenewalUtil.ICON_TYPE_PHOTO_PRODUCT:
            thumbnailiconId = R.drawable.icon_pre_photo_n;
            break;
        case RenewalUtil.ICON_TYPE_MOVIE:
            thumbnailiconId = R.drawable.icon_pre_movie_n;
            break;
        case RenewalUtil.ICON_TYPE_MUSIC:
            thumbnailiconId = R.drawable.icon_pre_music_n;
            break;
        case RenewalUtil.ICON_TYPE_PLAYLIST:
            thumbnailiconId = R.drawable.icon_pre_playlist_n;
            break;
        case RenewalUtil.ICON_TYPE_BOOK:
            thumbnailiconId = R.drawable.icon_pre_book_n;
            break;
        }
        return thumbnailiconId;
    }

    /**
     * 1回権で未購入コンテンツかどうかのチェック.
     * @param sales_kind
     * @param purchased_flg
     * @return true:1回券で まだ購入していない false:上記以外
     */
    public static boolean isEachTimeNotPurchased(int sales_kind, int purchased_flg) {
        // True only when the type is one-time and the flag equals FLAG_OFF exactly; any other flag
        // value counts as not unpurchased.
        return (RenewalUtil.SALES_TYPE_EACH_TIME == sales_kind) && purchased_flg == FLAG_OFF;
    }
}
