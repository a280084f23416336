/*
 * Routes fan feed navigation requests to the right screen. The constructor sets the module's
 * signature, title, on/off icons, icon selector and menu visibility, and swallows any failure so
 * construction still completes. Callers pick a startAction overload by the extra data they carry
 * (none, a tag, a user id, a user id with a request code, or a feed detail model) and pass an
 * action code. Each overload acts only on the codes it checks and does nothing for others. The
 * detail overload chooses the screen from the model's feed type.
 */
package com.brinoren.sfs.tenant.module.fanfeed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.activity.TopActivity;
import com.brinoren.sfs.tenant.common.helper.ResourceHelper;
import com.brinoren.sfs.tenant.common.ui.activity.BaseActivity;
import com.brinoren.sfs.tenant.module.SfsModuleSignature;
import com.brinoren.sfs.tenant.module.base.SfsBaseModule;
import com.brinoren.sfs.tenant.module.fanfeed.activity.FanfeedDetailBookActivity;
import com.brinoren.sfs.tenant.module.fanfeed.activity.FanfeedDetailMusicPlaylistActivity;
import com.brinoren.sfs.tenant.module.fanfeed.activity.FanfeedDetailMusicTrackActivity;
import com.brinoren.sfs.tenant.module.fanfeed.activity.FanfeedDetailOfficialActivity;
import com.brinoren.sfs.tenant.module.fanfeed.activity.FanfeedDetailPhotoActivity;
import com.brinoren.sfs.tenant.module.fanfeed.activity.FanfeedDetailVodActivity;
import com.brinoren.sfs.tenant.module.fanfeed.activity.FanfeedMyfeedActivity;
import com.brinoren.sfs.tenant.module.fanfeed.activity.FanfeedOtherProfileActivity;
import com.brinoren.sfs.tenant.module.fanfeed.activity.FanfeedTagfeedActivity;
import com.brinoren.sfs.tenant.module.fanfeed.activity.PostPhotoChoicePhotoActivity;
import com.brinoren.sfs.tenant.module.fanfeed.model.FanfeedDetailModel;

import timber.log.Timber;

/**
 * ファンフィードモジュールを制御するクラス
 */
public class SfsFanFeedModule extends SfsBaseModule {

    /** 投稿画面の戻り値 */
    public static int RESULT_POSTING = 1001;

    /** アクション種別 */
    public static int ACTION_SHOW_FEED_DETAIL = 4;
    /**
     * Action codes compared against the action argument; ACTION_DEFAULT comes from the base module
     * and is handled only by the two-argument startAction.
     */
    public static int ACTION_SHOW_POST_PHOTO = 3;
    public static int ACTION_SHOW_TAG_FEED_LIST = 2;
    public static int ACTION_SHOW_FEED_PROFILE = 5;
    public static int ACTION_SHOW_MY_FEED_LIST = 6;
    public static int ACTION_SHOW_FEED_LIST = 7;

    /**
     * コンストラクタ
     */
    public SfsFanFeedModule(){
        try {
            this.signature = SfsModuleSignature.FanFeed;
            setTitle();

            // The drawables are resolved through the inherited context field. If anything here
            // throws, the catch below only prints it, and the fields not yet set keep their
            // defaults.
            this.iconOffImage = ResourceHelper.getDrawable(context, R.drawable.icon_module_fanfeed_off);
            this.iconOnImage  = ResourceHelper.getDrawable(context, R.drawable.icon_module_fanfeed_on);

            this.iconSelectorResourceId = R.drawable.selector_icon_module_fanfeed;

            this.setIsShowMenu(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * タイトル名のセット
     */
    @Override
    public void setTitle(){
        // Called from the constructor, and also resolved through the inherited context field.
        this.title = ResourceHelper.getString(context, R.string.module_name_fanfeed);
    }

    /**
     * override startAction
     */
    @Override
    public void startAction(Context context, int action) {

        Timber.d("startAction: action=%d", action);

        // Codes not listed below, including the tag, profile and detail codes handled by other
        // overloads, fall through with no effect. Any exception from starting a screen is printed
        // and swallowed.
        try {
            // Default action: an activity of the app's base type is simply finished; any other
            // context starts TopActivity instead.
            if (action == SfsBaseModule.ACTION_DEFAULT) {
                if (context instanceof BaseActivity) {
                    ((BaseActivity) context).finish();
                } else {
                    context.startActivity(new Intent(context, TopActivity.class));
                }

            // 投稿画面へ遷移
            } else if (action == ACTION_SHOW_POST_PHOTO) {
                // Only a BaseActivity is asked for a result, with RESULT_POSTING (1001) as the
                // request code. Other contexts open the same screen without a result.
                if (context instanceof BaseActivity) {
                    ((BaseActivity) context).startActivityForResult(new Intent(context, PostPhotoChoicePhotoActivity.class), RESULT_POSTING);
                } else {
                    context.startActivity(new Intent(context, PostPhotoChoicePhotoActivity.class));
                }

            // マイフィードへ遷移
            } else if (action == ACTION_SHOW_MY_FEED_LIST) {
                context.startActivity(FanfeedMyfeedActivity.createIntent(context));

                // 全体フィードへ遷移
            } else if (action == ACTION_SHOW_FEED_LIST) {
                Intent intent = new Intent(context, TopActivity.class);
                // The whole-feed list is shown by sending TopActivity an "action" extra, not by
                // opening a separate list screen.
                intent.putExtra("action", TopActivity.ACTION_FEED_LIST);
                context.startActivity(intent);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * タグ検索へ遷移
     * @param context
     * @param tag
     * @param tagId
     */
    public void startAction(Context context, int action, String tag, Integer tagId){
        // Unlike the two-argument overload, this and the following overloads do not catch
        // exceptions from starting the activity.
        if(action == ACTION_SHOW_TAG_FEED_LIST){
            context.startActivity(FanfeedTagfeedActivity.createIntent(context, tag, tagId));
        }
    }

    /**
     * ユーザー詳細へ遷移
     * @param context
     * @param userId
     */
    public void startAction(Context context, int action, int userId) {
        if(action == ACTION_SHOW_FEED_PROFILE){

            context.startActivity(FanfeedOtherProfileActivity.createIntent(context, userId));

        }
    }

    /**
     * Opens the profile screen for a result; requestCode comes back in the caller's
     * onActivityResult.
     */
    public void startAction(Activity activity, int action, int userId, int requestCode) {
        if(action == ACTION_SHOW_FEED_PROFILE){

            Intent intent = FanfeedOtherProfileActivity.createIntent(activity, userId);
            activity.startActivityForResult(intent, requestCode);

        }
    }


    /**
     * 詳細画面へ遷移する
     * @param context
     * @param feedDetailModel
     */
    public void startAction(Context context, int action, FanfeedDetailModel feedDetailModel) {

        if (action == ACTION_SHOW_FEED_DETAIL) {
            // A model without a feed type cannot be routed, so it is logged and ignored.
            if (feedDetailModel.feedType() == null) {
                Timber.w("feedtype is null. model=%s", feedDetailModel);
                return;
            }

            switch (feedDetailModel.feedType()) {
                case USER_PHOTO:
                    context.startActivity(FanfeedDetailPhotoActivity.createIntent(context, feedDetailModel));
                    break;
                case USER_FREE_PHOTO:
                    context.startActivity(FanfeedDetailPhotoActivity.createIntent(context, feedDetailModel));
                    break;
                case USER_MUSIC:
                    context.startActivity(FanfeedDetailMusicTrackActivity.createIntent(context, feedDetailModel));
                    break;
                case USER_BOOK:
                    context.startActivity(FanfeedDetailBookActivity.createIntent(context, feedDetailModel));
                    break;
                case USER_MOVIE:
                    context.startActivity(FanfeedDetailVodActivity.createIntent(context, feedDetailModel));
                    break;
                case USER_PLAYLIST:
                    context.startActivity(FanfeedDetailMusicPlaylistActivity.createIntent(context, feedDetailModel));
                    break;
                case OFFICIAL:
                    // Official posts go to the video screen only when hasMovieInfo is 1 and there
                    // are zero or one thumbnails, with null counted as none. For example, a movie
                    // with 3 thumbnails falls through to the official detail screen, as does any
                    // post with hasMovieInfo 0.
                    if (feedDetailModel.hasMovieInfo() == 1) {
                        // 表示するサムネイル画像が1枚以下の場合
                        if (feedDetailModel.thumbnailsInfo() == null || feedDetailModel.thumbnailsInfo().size() <= 1) {
                            context.startActivity(FanfeedDetailVodActivity.createIntent(context, feedDetailModel));
                            break;
                        }
                    }
                    context.startActivity(FanfeedDetailOfficialActivity.createIntent(context, feedDetailModel));
                    break;
                // Feed types without a case here open nothing.
                default:
                    break;
            }
        }
    }

}
