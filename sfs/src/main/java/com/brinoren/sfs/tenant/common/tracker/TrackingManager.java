/*
 * Collects user-action analytics events and turns each one into a flat record of strings. When
 * online the record goes to a background task; when offline, one kind of event is saved to the
 * local tracking-log table instead. A lazily created singleton registers itself as the
 * HttpController request listener, so onRequest sees each outgoing request bean and turns the
 * recognised ones into track calls with a detail label, a summary label and string parameters.
 * Events raised before changeMemberStatus is called are queued in memory and replayed in order on
 * that call. Member and admission values set through the last_* setters are copied into each
 * freshly built record, while sendLoghouse can also take a stored TrackingLogEntity and reuse its
 * values as they are.
 */
package com.brinoren.sfs.tenant.common.tracker;

import android.content.Context;
import android.os.AsyncTask;

import com.brinoren.sfs.common.core.renewal.Preference;
import com.brinoren.sfs.libapi.bean.request.BaseRequestBean;
import com.brinoren.sfs.libapi.bean.request.RegistFavoriteMemberRequestBean;
import com.brinoren.sfs.libapi.bean.request.RegistMyPlaylistRequestBean;
import com.brinoren.sfs.libapi.bean.request.RegistPhotoCustomAlbumRequestBean;
import com.brinoren.sfs.libapi.bean.request.RegistSFSUserInfoRequestBean;
import com.brinoren.sfs.libapi.bean.request.SearchMusicPlaylistRequestBean;
import com.brinoren.sfs.libapi.bean.request.UpdateMyPlaylistRequestBean;
import com.brinoren.sfs.libapi.bean.request.renewal.PostFCTFeedCommentV2RequestBean;
import com.brinoren.sfs.libapi.bean.request.renewal.PostFCTFeedV2RequestBean;
import com.brinoren.sfs.libapi.bean.request.renewal.RegistCollectionV2RequestBean;
import com.brinoren.sfs.libapi.bean.request.renewal.SearchContentsV2RequestBean;
import com.brinoren.sfs.libapi.bean.request.renewal.SearchFeedV2RequestBean;
import com.brinoren.sfs.libapi.bean.request.renewal.SearchTagV2RequestBean;
import com.brinoren.sfs.libapi.bean.request.renewal.SearchUserV2RequestBean;
import com.brinoren.sfs.libapi.bean.request.renewal.SetPushStatusV2RequestBean;
import com.brinoren.sfs.libapi.bean.request.renewal.SwitchFCTFeedIineV2RequestBean;
import com.brinoren.sfs.libapi.bean.request.renewal.SwitchTagFollowV2RequestBean;
import com.brinoren.sfs.libapi.net.HttpController;
import com.brinoren.sfs.libtenant.Property;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.common.database.entity.TrackingLogEntity;
import com.brinoren.sfs.tenant.common.helper.NetworkHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import timber.log.Timber;

public class TrackingManager implements HttpController.RequestListener {

    /**
     * Single shared instance, created on the first sharedInstance call; nothing in this class
     * resets it.
     */
    private static TrackingManager instance;

    /**
     * Builds the instance on the first call only. The tenant id and environment come from the two
     * Property classes, with the environment collapsed to "production" or "staging". Member
     * tracking starts uninitialized with an empty queue.
     */
    public static TrackingManager sharedInstance() {
        if (instance == null) {
            instance = new TrackingManager();
            instance.tenant_id = Property.getTenantId();
            instance.environment = com.brinoren.sfs.libcommon.core.Property.getEnvironment().equals(com.brinoren.sfs.libcommon.core.Property.Environment.PRODUCTION) ? "production" : "staging";
            instance.device_type = "Android";
            instance.member_initialized = false;
            instance.trackInfoList = new ArrayList();
            // Registering here means every request later reported by HttpController reaches
            // onRequest on this instance; requests made before the first sharedInstance call
            // produce no events.
            HttpController.getInstance().requestListener = instance;
        }
        return instance;
    }

    /**
     * Set once by sharedInstance and copied into every freshly built record.
     */
    public String tenant_id;
    public String environment;
    public String device_type;

    /**
     * False until changeMemberStatus runs; while false, track only queues events.
     */
    private boolean member_initialized;
    /**
     * In-memory queue of events raised before initialization, in call order; set to null once they
     * are replayed.
     */
    private ArrayList<TrackInfo> trackInfoList;

    /**
     * Current member and device values stamped onto new records. The setters below map null to 0
     * or an empty string, but direct writes to these public fields can leave null, which
     * sendLoghouse turns into an empty string.
     */
    public String last_device_id;
    public Integer last_mbtc;
    public Integer last_membership_number;
    public Integer last_admission_day;
    public Integer last_admission_month;
    public String last_admission_ym;
    public String last_admission_ymd;

    /**
     * A non-zero mbtc makes sendLoghouse report member_kind "1", so null is stored as 0, which
     * reports as "0".
     */
    public void setLast_mbtc(Integer last_mbtc) {
        this.last_mbtc = last_mbtc != null ? last_mbtc : 0;
    }

    public void setLast_device_id(String last_device_id) {
        this.last_device_id = last_device_id != null ? last_device_id : "";
    }

    public void setLast_membership_number(Integer last_membership_number) {
        this.last_membership_number = last_membership_number != null ? last_membership_number : 0;
    }

    public void setLast_admission_day(Integer last_admission_day) {
        this.last_admission_day = last_admission_day != null ? last_admission_day : 0;
    }

    public void setLast_admission_month(Integer last_admission_month) {
        this.last_admission_month = last_admission_month != null ? last_admission_month : 0;
    }

    public void setLast_admission_ym(String last_admission_ym) {
        this.last_admission_ym = last_admission_ym != null ? last_admission_ym : "";
    }

    public void setLast_admission_ymd(String last_admission_ymd) {
        this.last_admission_ymd = last_admission_ymd != null ? last_admission_ymd : "";
    }

    public Integer getLast_membership_number() {
        return last_membership_number;
    }

    /**
     * Translates a request bean into at most one track call, chosen by its runtime type in the
     * order of this chain. Several branches unbox status, flag, page and kind getters with
     * intValue(), so those values must be non-null for the matching bean types. Beans of other
     * types, and toggles switched off, produce no event.
     */
    @Override
    public void onRequest(BaseRequestBean requestBean) {
        // Parameters are positional: each branch adds them in a fixed order, with null integers
        // written as "0" by safeInteger.
        ArrayList<String> param = new ArrayList<>();
        if (requestBean instanceof SwitchFCTFeedIineV2RequestBean) {
            SwitchFCTFeedIineV2RequestBean fctFeedIineV2 = (SwitchFCTFeedIineV2RequestBean) requestBean;
            // Only status 1 is tracked, so switching the state off leaves no event.
            if (fctFeedIineV2.getIine_status().intValue() == 1) {
                param.add(safeInteger(fctFeedIineV2.getFeed_type()));
                param.add(safeInteger(fctFeedIineV2.getArticle_no()));
                this.track("いいね", "いいね", param);
            }

        } else if (requestBean instanceof PostFCTFeedCommentV2RequestBean) {
            PostFCTFeedCommentV2RequestBean fctFeedCommentV2 = (PostFCTFeedCommentV2RequestBean) requestBean;
            param.add(safeInteger(fctFeedCommentV2.getFeed_type()));
            param.add(safeInteger(fctFeedCommentV2.getArticle_no()));
            // A non-null, non-zero stamp id selects the stamp label; a null or 0 stamp id falls
            // back to the comment label, with the same two parameters.
            if (fctFeedCommentV2.getStamp_id() != null && fctFeedCommentV2.getStamp_id().intValue() != 0) {
                this.track("スタンプ", "スタンプ", param);
            } else {
                this.track("コメント", "コメント", param);
            }

        } else if (requestBean instanceof PostFCTFeedV2RequestBean) {
            PostFCTFeedV2RequestBean fctFeedV2 = (PostFCTFeedV2RequestBean) requestBean;
            // Checked in order: a draft flag of 1 wins even when an article number is present.
            // Otherwise a non-zero article number means an edit of that article, sent as the only
            // parameter. Anything else is a new post; the draft and new-post cases carry no
            // parameters.
            if (fctFeedV2.getDraft_flg().intValue() == 1) {
                this.track("記事下書き", "記事下書き", param);
            } else if (fctFeedV2.getArticle_no() != null && fctFeedV2.getArticle_no().intValue() != 0) {
                param.add(fctFeedV2.getArticle_no().toString());
                this.track("記事編集", "記事編集", param);
            } else {
                this.track("記事投稿", "記事投稿", param);
            }

        } else if (requestBean instanceof SwitchTagFollowV2RequestBean) {
            SwitchTagFollowV2RequestBean follow = (SwitchTagFollowV2RequestBean) requestBean;
            // Only follow status 1 is logged, so the second parameter is always "1" here.
            if (follow.getFollow_status().intValue() == 1) {
                param.add(safeInteger(follow.getItem_seq()));
                param.add(safeInteger(follow.getFollow_status()));
                this.track("タグフォロー", "タグフォロー", param);
            }

        } else if (requestBean instanceof RegistFavoriteMemberRequestBean) {
            RegistFavoriteMemberRequestBean follow = (RegistFavoriteMemberRequestBean) requestBean;
            // Only a selected value of 1 is tracked; other values produce no event.
            if (follow.getSelected().intValue() == 1) {
                param.add(safeInteger(follow.getMembership_id()));
                this.track("ユーザーフォロー", "ユーザーフォロー", param);
            }

        } else if (requestBean instanceof RegistCollectionV2RequestBean) {
            RegistCollectionV2RequestBean collection = (RegistCollectionV2RequestBean) requestBean;
            // Seven parameters in a fixed layout, with the fifth slot always "0". For example,
            // kind 1, type 2, contents 10 and the rest null join to "1,2,0,10,0,0,0".
            param.add(safeInteger(collection.getCollection_kind()));
            param.add(safeInteger(collection.getContents_type()));
            param.add(safeInteger(collection.getComposed_contents_id()));
            param.add(safeInteger(collection.getContents_id()));
            param.add(safeInteger(0));
            param.add(safeInteger(collection.getPlaylist_id()));
            param.add(safeInteger(collection.getCustom_album_id()));
            this.track("コレクション登録", "コレクション登録", param);

        } else if (requestBean instanceof RegistMyPlaylistRequestBean) {
            RegistMyPlaylistRequestBean myPlaylist = (RegistMyPlaylistRequestBean) requestBean;
            // Creation carries no parameters; the cast bean is not read.
            this.track("音楽プレイリスト作成", "音楽プレイリスト作成");

        } else if (requestBean instanceof UpdateMyPlaylistRequestBean) {
            UpdateMyPlaylistRequestBean updatePlaylist = (UpdateMyPlaylistRequestBean) requestBean;
            param.add(safeInteger(updatePlaylist.getPlaylist_id()));
            this.track("音楽プレイリスト編集", "音楽プレイリスト編集", param);

        } else if (requestBean instanceof RegistPhotoCustomAlbumRequestBean) {
            RegistPhotoCustomAlbumRequestBean customAlbum = (RegistPhotoCustomAlbumRequestBean) requestBean;
            // A positive custom album id marks an edit and is sent as the only parameter; null, 0
            // or a negative id means creation, sent with no parameters.
            if (customAlbum.getCustom_album_id() != null && customAlbum.getCustom_album_id().intValue() > 0) {
                param.add(safeInteger(customAlbum.getCustom_album_id()));
                this.track("写真カスタムアルバム編集", "写真カスタムアルバム編集", param);
            } else {
                this.track("写真カスタムアルバム作成", "写真カスタムアルバム作成");
            }
        } else if (requestBean instanceof SearchContentsV2RequestBean) {
            SearchContentsV2RequestBean searchContents = (SearchContentsV2RequestBean) requestBean;

            // Only the first page (page_no 0) is logged, so loading further result pages of one
            // search adds no events.
            if (searchContents.getPage_no().intValue() != 0)
                return;
            // Kinds 1, 2, 3 and 5 map to fixed segments; any other kind logs nothing. For example,
            // kind 2 with keyword "abc" gives detail "検索/music/2/abc" and parameters music, 2,
            // abc. A null keyword appears as the text null in both the detail and the joined
            // parameters.
            if (searchContents.getContents_kind().intValue() == 1) {
                this.track(String.format("検索/movie/%d/%s", new Object[]{searchContents.getContents_kind(), searchContents.getKeyword()}), "検索",
                        new ArrayList<>(Arrays.asList("movie", String.valueOf(searchContents.getContents_kind()), searchContents.getKeyword())));

            } else if (searchContents.getContents_kind().intValue() == 2) {
                this.track(String.format("検索/music/%d/%s", new Object[]{searchContents.getContents_kind(), searchContents.getKeyword()}), "検索",
                        new ArrayList<>(Arrays.asList("music", String.valueOf(searchContents.getContents_kind()), searchContents.getKeyword())));

            } else if (searchContents.getContents_kind().intValue() == 3) {
                this.track(String.format("検索/photo/%d/%s", new Object[]{searchContents.getContents_kind(), searchContents.getKeyword()}), "検索",
                        new ArrayList<>(Arrays.asList("photo", String.valueOf(searchContents.getContents_kind()), searchContents.getKeyword())));

            } else if (searchContents.getContents_kind().intValue() == 5) {
                this.track(String.format("検索/book/%d/%s", new Object[]{searchContents.getContents_kind(), searchContents.getKeyword()}), "検索",
                        new ArrayList<>(Arrays.asList("book", String.valueOf(searchContents.getContents_kind()), searchContents.getKeyword())));
            }
        } else if (requestBean instanceof SearchMusicPlaylistRequestBean) {
            SearchMusicPlaylistRequestBean searchMusicPlaylist = (SearchMusicPlaylistRequestBean) requestBean;

            // Same first-page rule. Searches of this kind and the ones below use 0 as the kind
            // segment, so keyword "abc" gives "検索/playlist/0/abc" with parameters playlist, abc.
            if (searchMusicPlaylist.getPage_no().intValue() != 0)
                return;
            this.track(String.format("検索/playlist/0/%s", new Object[]{searchMusicPlaylist.getKeyword()}), "検索",
                    new ArrayList<>(Arrays.asList("playlist", searchMusicPlaylist.getKeyword())));

        } else if (requestBean instanceof SearchFeedV2RequestBean) {
            SearchFeedV2RequestBean searchFeed = (SearchFeedV2RequestBean) requestBean;

            if (searchFeed.getPage_no().intValue() != 0)
                return;
            this.track(String.format("検索/feed/0/%s", new Object[]{searchFeed.getKeyword()}), "検索",
                    new ArrayList<>(Arrays.asList("feed", searchFeed.getKeyword())));

        } else if (requestBean instanceof SearchUserV2RequestBean) {
            SearchUserV2RequestBean searchUser = (SearchUserV2RequestBean) requestBean;

            if (searchUser.getPage_no().intValue() != 0)
                return;
            this.track(String.format("検索/user/0/%s", new Object[]{searchUser.getKeyword()}), "検索",
                    new ArrayList<>(Arrays.asList("user", searchUser.getKeyword())));

        } else if (requestBean instanceof SearchTagV2RequestBean) {
            SearchTagV2RequestBean searchTag = (SearchTagV2RequestBean) requestBean;

            if (searchTag.getPage_no().intValue() != 0)
                return;
            this.track(String.format("検索/tag/0/%s", new Object[]{searchTag.getKeyword()}), "検索",
                    new ArrayList<>(Arrays.asList("tag", searchTag.getKeyword())));

        } else if (requestBean instanceof RegistSFSUserInfoRequestBean) {
            RegistSFSUserInfoRequestBean registUser = (RegistSFSUserInfoRequestBean) requestBean;
            this.track("プロフィール変更", "プロフィール変更");

        } else if (requestBean instanceof SetPushStatusV2RequestBean) {
            SetPushStatusV2RequestBean pushStatus = (SetPushStatusV2RequestBean) requestBean;

            // Five push flags in this fixed order, with each null flag sent as "0"; the detail is
            // the bare label because the format string has no placeholders.
            sharedInstance().track(String.format("プッシュ通知設定変更", new Object[0]),
                    "プッシュ通知設定変更",
                    new ArrayList<>(Arrays.asList(new String[]{
                            safeInteger(pushStatus.getOfficialnews_push_flg()),
                            safeInteger(pushStatus.getMessagecard_push_flg()),
                            safeInteger(pushStatus.getNotification_push_flg()),
                            safeInteger(pushStatus.getInformation_push_flg()),
                            safeInteger(pushStatus.getBadge_push_flg())
                    })));
        }
    }

    /**
     * Turns a nullable Integer into its decimal text, or "0" for null, so positional parameters
     * never hold null.
     */
    private String safeInteger(Integer integer) {
        return integer != null ? integer.toString() : "0";
    }

    /**
     * Runs once. The flag is set before the replay loop, so each queued event passes the member
     * check in track and is sent or dropped rather than queued again. Later calls do nothing.
     * Replayed events use the last_* values current at replay time, not those from when they were
     * raised.
     */
    public void changeMemberStatus() {
        if (!this.member_initialized) {
            this.member_initialized = true;
            if (this.trackInfoList != null) {
                for (TrackInfo info : this.trackInfoList) {
                    this.track(info.detail, info.summary, info.param, info.sndADID);
                }
            }
            // After this, track never queues again, since it only creates or fills the queue while
            // uninitialized.
            this.trackInfoList = null;
        }
    }

    /**
     * Shortcut with no parameters and sendAdId false.
     */
    public void track(String detail, String summary) {
        this.track(detail, summary, null);
    }

    public void track(String detail, String summary, ArrayList<String> param) {
        this.track(detail, summary, param, false);
    }

    /**
     * Null labels become empty strings and a null parameter list becomes an empty one before
     * anything is queued or sent. Before changeMemberStatus, the call is stored together with its
     * list object and the method returns.
     */
    public void track(String detail, String summary, ArrayList<String> param, boolean sendAdId) {
        if (detail == null) {
            detail = "";
        }
        if (summary == null) {
            summary = "";
        }
        if (param == null) {
            param = new ArrayList<String>();
        }
        if (!this.member_initialized) {
            if (this.trackInfoList == null) {
                this.trackInfoList = new ArrayList<TrackInfo>();
            }
            TrackInfo info = new TrackInfo();
            info.detail = detail;
            info.summary = summary;
            info.param = param;
            info.sndADID = sendAdId;
            this.trackInfoList.add(info);
            return;
        }

        final String detailStr = detail;
        final String summaryStr = summary;
        StringBuilder sb = new StringBuilder();
        // Joins parameters with commas and no trailing separator: ["1","23"] gives "1,23", and an
        // empty list gives "".
        for (int i = 0; i < param.size(); i++) {
            sb.append(param.get(i));
            if (i != param.size() - 1) {
                sb.append(",");
            }
        }
        final String paramstr = sb.toString();

        // When connected, the event goes straight to sendLoghouse. When offline, only events whose
        // summary equals the one label checked below are kept, by asking sendLoghouse to store
        // them; all others are discarded.
        if (NetworkHelper.isNetworkConnected()) {
            sendLoghouse(detailStr, summaryStr, paramstr, sendAdId, false, null);
        } else if (summaryStr.equals("DL動画再生")) {
            sendLoghouse(detailStr, summaryStr, paramstr, sendAdId, true, null);
        }
    }

    private Context getContext() {
        return TenantApplication.getAppContext();
    }

    /**
     * Builds key=value pairs joined by &, each side URL-encoded as UTF-8 (spaces become +), in the
     * map's iteration order. For example, a→"1" and b→"x y" give "a=1&b=x+y". Keys and values must
     * be Strings or the casts throw, and an empty map gives "". UTF-8 is a charset every Java
     * platform must support, so the catch is not reached in practice.
     */
    final String toQueryString(Map<?, ?> data) {
        final StringBuffer queryString = new StringBuffer();

        for (Map.Entry<?, ?> pair : data.entrySet()) {
            try {
                queryString.append(URLEncoder.encode((String) pair.getKey(), "UTF-8") + "=");
                queryString.append(URLEncoder.encode((String) pair.getValue(), "UTF-8")+ "&");

            } catch (UnsupportedEncodingException e) {
            }
        }

        // Removes the trailing & left by the last pair; skipped for an empty map so nothing is
        // deleted from an empty buffer.
        if (queryString.length() > 0) {
            queryString.deleteCharAt(queryString.length()-1);
        }
        return queryString.toString();
    }

    /*================================================================================
      private class
     *===============================================================================*/

    private static class TrackInfo {
        /**
         * One queued call to track, kept until changeMemberStatus replays it with the same
         * arguments.
         */
        public String detail;
        public String summary;
        public ArrayList<String> param;
        public boolean sndADID;
    }

    /**
     * Flat all-string record for one event, built by sendLoghouse either from current fields or
     * from a stored entity; the private constructor limits creation to code inside
     * TrackingManager.
     */
    static class PostParam {
        public String member_kind;
        public String detail;
        public String summary;
        public String paramstr;
        public String device_id;
        public String device_type;
        public String membership_number;
        public String admission_day;
        public String admission_month;
        public String admission_ym;
        public String admission_ymd;
        public String tenant_id;
        public String environment;

        private PostParam() {
        }
    }

    /**
     * With a null entity, the record is built from the current fields and arguments; with an
     * entity, its stored values are copied unchanged and isAddEntity is ignored. A fresh record
     * with isAddEntity true is written to the local tracking-log table and not handed to the task;
     * every other record goes to the background task.
     */
    public void sendLoghouse(String detail, String summary, String paramstr, boolean sendAdId, boolean isAddEntity, TrackingLogEntity trackingLogEntity) {
        Timber.d("sendLoghouse() start !! : detail【%s】, summary = 【%s】, paramstr = 【%s】", detail, summary, paramstr);
        Timber.d("sendLoghouse() : isAddEntity = %s, entity is null = %s", isAddEntity, (trackingLogEntity == null));

        // dataを設定
        PostParam data = new PostParam();
        // member_kind is "1" only for a non-null, non-zero last_mbtc, else "0"; every other field
        // falls back to an empty string when null.
        if (trackingLogEntity == null) {
            data.member_kind = (last_mbtc != null && last_mbtc.intValue() != 0) ? "1" : "0";
            data.detail = detail != null ? detail : "";
            data.summary = summary != null ? summary : "";
            data.paramstr = paramstr != null ? paramstr : "";
            data.device_id = last_device_id != null ? last_device_id : "";
            data.membership_number = last_membership_number != null ? last_membership_number.toString() : "";
            data.admission_day = last_admission_day != null ? last_admission_day.toString() : "";
            data.admission_month = last_admission_month != null ? last_admission_month.toString() : "";
            data.admission_ym = last_admission_ym != null ? last_admission_ym : "";
            data.admission_ymd = last_admission_ymd != null ? last_admission_ymd : "";
            data.tenant_id = tenant_id != null ? tenant_id : "";
            data.environment = environment != null ? environment : "";
            data.device_type = device_type != null ? device_type : "";

            // sendAdId指定時は会員・入会時の情報を空にする
            if (sendAdId) {
                // sendAdId blanks the device id, membership number and admission values, while
                // member kind, tenant, environment, device type and the event text are kept.
                data.membership_number = "";
                data.device_id = "";
                data.admission_day = "";
                data.admission_month = "";
                data.admission_ym = "";
                data.admission_ymd = "";
            }
        } else {
            data.member_kind = trackingLogEntity.member_kind;
            data.detail = trackingLogEntity.detail;
            data.summary = trackingLogEntity.summary;
            data.paramstr = trackingLogEntity.paramstr;
            data.device_id = trackingLogEntity.device_id;
            data.membership_number = trackingLogEntity.membership_number;
            data.admission_day = trackingLogEntity.admission_day;
            data.admission_month = trackingLogEntity.admission_month;
            data.admission_ym = trackingLogEntity.admission_ym;
            data.admission_ymd = trackingLogEntity.admission_ymd;
            data.tenant_id = trackingLogEntity.tenant_id;
            data.environment = trackingLogEntity.environment;
            data.device_type = trackingLogEntity.device_type;
        }

        // A new task is created on each call because an AsyncTask can run only once; its
        // background step receives the record and writes its event text to the log.
        AsyncTask<PostParam, Void, Void> request = new AsyncTask<PostParam, Void, Void>() {

            @Override
            protected Void doInBackground(PostParam... params) {
                PostParam param = params[0];
                Timber.d("sendLoghouse().doInBackground() : detail【%s】, summary = 【%s】, paramstr = 【%s】", param.detail, param.summary, param.paramstr);
                return null;
            }
        };

        // Offline storage path: each field still empty, including those cleared for sendAdId, is
        // filled from the offline values kept in Preference. A zero mbtc there maps to member kind
        // "0", and numbers are turned into text by string concatenation.
        if (trackingLogEntity == null && isAddEntity) {
            // DL動画再生でネット未接続の場合、TrackingLogに保存

            if (data.device_id == null || data.device_id.equals("")) data.device_id = Preference.getOfflineTrackingLastDeviceId();
            if (data.member_kind == null || data.member_kind.equals("")) data.member_kind = (Preference.getOfflineTrackingLastMbtc() == 0) ? "0" : "1";
            if (data.membership_number == null || data.membership_number.equals("")) data.membership_number = "" + Preference.getOfflineTrackingLastMembershipNumber();
            if (data.admission_day == null || data.admission_day.equals("")) data.admission_day = "" + Preference.getOfflineTrackingLastAdmissionDay();
            if (data.admission_month == null || data.admission_month.equals("")) data.admission_month = "" + Preference.getOfflineTrackingLastAdmissionMonth();
            if (data.admission_ym == null || data.admission_ym.equals("")) data.admission_ym = Preference.getOfflineTrackingLastAdmissionYm();
            if (data.admission_ymd == null || data.admission_ymd.equals("")) data.admission_ymd = Preference.getOfflineTrackingLastAdmissionYmd();

            // Stores all thirteen fields, the same set the entity branch above copies back field
            // by field.
            TenantApplication.sfsDb.trackingLogDao().insert(TrackingLogEntity.getTrackingLogEntity(
                    data.member_kind, data.detail, data.summary,
                    data.paramstr, data.device_id, data.device_type, data.membership_number,
                    data.admission_day, data.admission_month, data.admission_ym, data.admission_ymd, data.tenant_id, data.environment));

            Timber.d("sendLoghouse() : TrackingLogEntity insert. ");
            // Returning here means a stored event is not also handed to the background task.
            return;
        }
        request.execute(data);
    }

    private String safeString(String string) {
        return string != null ? string : "";
    }
}
