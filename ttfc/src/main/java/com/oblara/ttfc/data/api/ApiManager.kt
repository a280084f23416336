/*
 * Turns app calls into server API requests. Each request method builds a request model from its
 * arguments, sometimes calls TrackingLogManager.track first, and submits the matching Api task to
 * one shared three-thread pool, then returns before the request has run. No response comes back to
 * the caller. The only values handed back are a few request models, and each is the same object
 * the queued task holds. Up to three tasks run at once and the rest leave the pool's queue in
 * submission order, so requests sent in sequence may still finish in any order.
 * checkHasActiveThreads lets callers ask whether any worker is busy at that moment.
 */
package com.oblara.ttfc.data.api

import com.oblara.ttfc.FavoriteType
import com.oblara.ttfc.data.request.ActivityListRequestModel
import com.oblara.ttfc.data.request.AppPurchaseRequestModel
import com.oblara.ttfc.data.request.AudioContentRequestModel
import com.oblara.ttfc.data.request.AudioDownloadSyncRequestModel
import com.oblara.ttfc.data.request.AudioPlayParamsRequestModel
import com.oblara.ttfc.data.request.BackgroundListRequestModel
import com.oblara.ttfc.data.request.BadgeListRequestModel
import com.oblara.ttfc.data.request.BlockListRequestModel
import com.oblara.ttfc.data.request.BnidLinkRequestModel
import com.oblara.ttfc.data.request.BookPlayParamsRequestModel
import com.oblara.ttfc.data.request.CampaignListRequestModel
import com.oblara.ttfc.data.request.CampaignPrepareRequestModel
import com.oblara.ttfc.data.request.CategoryListRequestModel
import com.oblara.ttfc.data.request.ChatReportRequestModel
import com.oblara.ttfc.data.request.ChromecastPlaylogKeyRequestModel
import com.oblara.ttfc.data.request.ColumnListRequestModel
import com.oblara.ttfc.data.request.CommentLikeListRequestModel
import com.oblara.ttfc.data.request.CommentListRequestModel
import com.oblara.ttfc.data.request.ContentEpisodeListRequestModel
import com.oblara.ttfc.data.request.ContentsPostListRequestModel
import com.oblara.ttfc.data.request.ContentsUserListRequestModel
import com.oblara.ttfc.data.request.DeleteBlockRequestModel
import com.oblara.ttfc.data.request.DeleteClipRequestModel
import com.oblara.ttfc.data.request.DeleteDownloadDeviceRequestModel
import com.oblara.ttfc.data.request.DeleteFavoriteRequestModel
import com.oblara.ttfc.data.request.DeleteLikeRequestModel
import com.oblara.ttfc.data.request.DeletePlaylistRequestModel
import com.oblara.ttfc.data.request.DeletePostRequestModel
import com.oblara.ttfc.data.request.DeleteViewingHistoryRequestModel
import com.oblara.ttfc.data.request.DeviceTakeOverRequestModel
import com.oblara.ttfc.data.request.DownloadRefreshRequestModel
import com.oblara.ttfc.data.request.DownloadSyncRequestModel
import com.oblara.ttfc.data.request.EditProfileRequestModel
import com.oblara.ttfc.data.request.EnquetePrepareRequestModel
import com.oblara.ttfc.data.request.EpisodeDetailRequestModel
import com.oblara.ttfc.data.request.FavoriteContentListRequestModel
import com.oblara.ttfc.data.request.FavoriteEpisodeListRequestModel
import com.oblara.ttfc.data.request.FavoriteProductionListRequestModel
import com.oblara.ttfc.data.request.FavoriteSceneListRequestModel
import com.oblara.ttfc.data.request.FavoriteTagListRequestModel
import com.oblara.ttfc.data.request.FavoriteUserListRequestModel
import com.oblara.ttfc.data.request.GenreContentListRequestModel
import com.oblara.ttfc.data.request.IconListRequestModel
import com.oblara.ttfc.data.request.ImportantMessageDetailRequestModel
import com.oblara.ttfc.data.request.ImportantMessageListRequestModel
import com.oblara.ttfc.data.request.InquiryRegisterRequestModel
import com.oblara.ttfc.data.request.LatestTagListRequestModel
import com.oblara.ttfc.data.request.LikeUserListRequestModel
import com.oblara.ttfc.data.request.LiveDetailRequestModel
import com.oblara.ttfc.data.request.LivePlayParamsRequestModel
import com.oblara.ttfc.data.request.MembershipHistoryListRequestModel
import com.oblara.ttfc.data.request.MembershipInheritingPrepareRequestModel
import com.oblara.ttfc.data.request.MembershipInheritingRequestModel
import com.oblara.ttfc.data.request.MessagecardListRequestModel
import com.oblara.ttfc.data.request.NewsDetailRequestModel
import com.oblara.ttfc.data.request.NewsListRequestModel
import com.oblara.ttfc.data.request.NotificationNewsListRequestModel
import com.oblara.ttfc.data.request.OnlineStorePrepareRequestModel
import com.oblara.ttfc.data.request.OwnPostListRequestModel
import com.oblara.ttfc.data.request.PlaylistDetailRequestModel
import com.oblara.ttfc.data.request.PlaylistRequestModel
import com.oblara.ttfc.data.request.PostDetailRequestModel
import com.oblara.ttfc.data.request.PostListRequestModel
import com.oblara.ttfc.data.request.PostRequestModel
import com.oblara.ttfc.data.request.ProductionContentListRequestModel
import com.oblara.ttfc.data.request.ProfileRequestModel
import com.oblara.ttfc.data.request.PurchaseHistoryListRequestModel
import com.oblara.ttfc.data.request.PushTokenRequestModel
import com.oblara.ttfc.data.request.ReadNewNotificationRequestModel
import com.oblara.ttfc.data.request.RecommendationListRequestModel
import com.oblara.ttfc.data.request.RecommendationTagListRequestModel
import com.oblara.ttfc.data.request.RecommendationUserListRequestModel
import com.oblara.ttfc.data.request.RegistBlockRequestViewModel
import com.oblara.ttfc.data.request.RegistClipRequestModel
import com.oblara.ttfc.data.request.RegistFavoriteRequestModel
import com.oblara.ttfc.data.request.RegistLikeRequestModel
import com.oblara.ttfc.data.request.RegistMembershipInheritingPasswordRequestModel
import com.oblara.ttfc.data.request.RegistPlaylistRequestModel
import com.oblara.ttfc.data.request.RegistPushSettingRequestModel
import com.oblara.ttfc.data.request.RegistReadLiveRequestModel
import com.oblara.ttfc.data.request.RegistSceneRequestModel
import com.oblara.ttfc.data.request.ReplyCommentRequestModel
import com.oblara.ttfc.data.request.ReportRequestModel
import com.oblara.ttfc.data.request.RestorePurchaseRequestModel
import com.oblara.ttfc.data.request.ScenePlayParamsRequestModel
import com.oblara.ttfc.data.request.SceneSearchContentListRequestModel
import com.oblara.ttfc.data.request.SceneSearchEpisodeListRequestModel
import com.oblara.ttfc.data.request.SceneSearchProductionListRequestModel
import com.oblara.ttfc.data.request.SearchEpisodeRequestModel
import com.oblara.ttfc.data.request.SearchMaybeRequestModel
import com.oblara.ttfc.data.request.SearchRequestModel
import com.oblara.ttfc.data.request.SendCommentRequestModel
import com.oblara.ttfc.data.request.SendViewingStatusRequestModel
import com.oblara.ttfc.data.request.SeriesProductionListRequestModel
import com.oblara.ttfc.data.request.SpecialFeatureContentListRequestModel
import com.oblara.ttfc.data.request.SpecialFeatureRequestModel
import com.oblara.ttfc.data.request.StampListRequestModel
import com.oblara.ttfc.data.request.TagDetailRequestModel
import com.oblara.ttfc.data.request.TagFavoriteUserListRequestModel
import com.oblara.ttfc.data.request.UserPostListRequestModel
import com.oblara.ttfc.data.request.VideoPlayParamsRequestModel
import com.oblara.ttfc.data.request.ViewingHistoryListRequestModel
import com.oblara.ttfc.util.Logger
import com.oblara.ttfc.util.StringUtils.list2CommaSeparatedString
import com.oblara.ttfc.util.TrackingLogManager
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.ThreadPoolExecutor

/**
 * As a Kotlin object there is one instance per process, so every caller in the app shares the same
 * pool and queue. Nothing here shuts the pool down, so its workers stay for as long as the object
 * exists.
 */
object ApiManager {
    /**
     * Fixed pool of three workers, so at most three requests run at once. Further tasks wait in
     * the pool's unbounded queue and are not rejected. Example: five calls in quick succession
     * start the first three together, and the other two start as workers free up.
     */
    private val executors: ExecutorService = Executors.newFixedThreadPool(3)


    /**
     * スレッドプールで実行中のスレッドの有無を確認する
     */
    fun checkHasActiveThreads(): Boolean {
        // The cast holds because Executors.newFixedThreadPool returns a ThreadPoolExecutor.
        // activeCount is an approximate snapshot of workers running a task right now, and tasks
        // still waiting in the queue are not counted.
        val count = (executors as ThreadPoolExecutor).activeCount
        Logger.d("executors.activeCount = $count")

        // True while at least one worker is busy. False does not promise that no request will
        // start a moment later, because other threads may submit at any time.
        return count > 0
    }

    /**
     * 初期化
     */
    fun requestInitialize() {
        // Tracking happens before the task is submitted, so the event is recorded whatever the
        // request's outcome. Here the label and the category are the same fixed string.
        TrackingLogManager.track("初期化API実行", "初期化API実行")
        Logger.start()

        // submit returns at once with a Future that is dropped, so the caller cannot wait for or
        // cancel the request. Anything the task throws stays inside that Future, so any outcome
        // has to reach the app through the task itself.
        executors.submit(InitializeApi())

        Logger.end()
    }

    /**
     * PUSH通知トークン登録
     */
    fun requestPushToken(token: String) {
        // This method and requestInitialize are the only ones that track with a fixed label and no
        // argument list. The token itself never reaches tracking.
        TrackingLogManager.track("PUSH通知トークン登録API実行", "PUSH通知トークン登録API実行")
        Logger.start()

        // The token is used exactly as given; an empty or blank token is not filtered here and
        // would still be sent.
        val requestParam = PushTokenRequestModel(token)
        executors.submit(PushTokenApi(requestParam))

        Logger.end()
    }

    fun requestDeviceTakeOver(deviceId: String) {
        Logger.start()

        // No tracking call happens for a takeover. The device id goes into the model unchecked, so
        // an empty id still queues a request.
        val requestParam = DeviceTakeOverRequestModel(deviceId)
        executors.submit(DeviceTakeOverApi(requestParam))

        Logger.end()
    }

    /**
     * パラメータマスタ
     */
    fun requestAppParam() {
        Logger.start()

        // No arguments are needed, so no request model is built. A fresh task is created on every
        // call, and nothing here merges repeated calls, so two quick calls send two requests.
        executors.submit(AppParamApi())

        Logger.end()
    }

    /**
     * オンボーディング
     */
    fun requestOnboarding() {
        Logger.start()

        // Like the other argument-free requests, each call queues its own OnboardingApi instance.
        executors.submit(OnboardingApi())

        Logger.end()
    }

    /**
     *お知らせ・コメント・マイストーリーのバッジ表示の有無
     */
    fun requestNotificationCount() {
        Logger.start()

        // Nothing here throttles calls. Refreshing badge counts from several places queues one
        // request per call, and those may run in parallel.
        executors.submit(NotificationCountApi())

        Logger.end()
    }

    /**
     * トップのリスト取得API
     */
    fun requestBroadcastLatestStoryList() {
        Logger.start()

        // Argument-free top-screen request. It queues independently of the other top-screen lists
        // below, so their order of completion is not fixed.
        executors.submit(BroadcastLatestStoryListApi())

        Logger.end()
    }

    /**
     * トップのあなたが閲覧したコンテンツ取得API
     */
    fun requestBrowsingContent() {
        Logger.start()

        // Each call queues a new BrowsingContentApi. There is no cached result here to return
        // instead.
        executors.submit(BrowsingContentApi())

        Logger.end()
    }

    /**
     * トップ・放送一覧画面のライブリスト取得API
     */
    fun requestLiveList() {
        Logger.start()

        // Argument-free like the other top lists. If these are fired together, three run at once
        // and the rest wait.
        executors.submit(LiveListApi())

        Logger.end()
    }

    /**
     * 放送日程をユーザーが既読にするAPI
     */
    fun requestRegistReadLive(liveId: Int) {
        Logger.start()

        // liveId is passed through unchanged. Marking the same id twice sends two requests,
        // because no local record of read ids is kept here.
        val requestParam = RegistReadLiveRequestModel(liveId)
        executors.submit(RegistReadLiveApi(requestParam))

        Logger.end()
    }

    /**
     * CONNECT放送詳細取得API
     */
    fun requestLiveDetail(contentId: Int) {
        Logger.start()

        // The parameter is named contentId, and it is the only value LiveDetailRequestModel
        // receives.
        val requestParam = LiveDetailRequestModel(contentId)
        executors.submit(LiveDetailApi(requestParam))

        Logger.end()
    }

    /**
     * 運営に通報
     * @param messageId
     * @param memberId
     * @param text
     */
    fun requestChatReport(messageId: String, memberId: Long, text: String) {
        Logger.start()

        // messageId is a String while memberId is a Long. The text is forwarded as typed, with no
        // length or emptiness check in this method.
        val requestParam = ChatReportRequestModel(messageId, memberId, text)
        executors.submit(ChatReportApi(requestParam))

        Logger.end()
    }

    /**
     * トップニュース一覧取得API
     */
    fun requestTopNewsList() {
        Logger.start()

        // Top news, maintenance notices, posts, specials and recommendations each have their own
        // argument-free method. Calling them all on one screen load queues five tasks that share
        // the three workers.
        executors.submit(TopNewsListApi())

        Logger.end()
    }

    /**
     * トップメンテナンスのお知らせ一覧取得API
     */
    fun requestTopMaintenanceNoticeList() {
        Logger.start()

        // Queues TopMaintenanceNoticeListApi with no parameters. Any filtering of notices is not
        // done here.
        executors.submit(TopMaintenanceNoticeListApi())

        Logger.end()
    }

    /**
     * トップコメント一覧取得API
     */
    fun requestTopPostList() {
        Logger.start()

        // Argument-free, unlike requestPostList, which takes paging and filter values.
        executors.submit(TopPostListApi())

        Logger.end()
    }

    /**
     * トップスペシャル一覧取得API
     */
    fun requestTopSpecialFeatureList() {
        Logger.start()

        // The top variant sends no paging values. requestSpecialFeatureList is the paged form.
        executors.submit(TopSpecialFeatureListApi())

        Logger.end()
    }

    /**
     * トップAC(厳選ライブ)一覧取得API
     */
    fun requestTopRecommendationList() {
        Logger.start()

        // Unlike requestRecommendationList, this top variant sends no number or page.
        executors.submit(TopRecommendationListApi())

        Logger.end()
    }

    /**
     * ACページのリストデータ取得API
     * @param number
     * @param page
     */
    fun requestRecommendationList(number: Int, page: Int) {
        Logger.start()

        // number and page go straight into the model. No bounds check happens here, so zero or
        // negative values reach the request as given; the same holds for every paged list below.
        val requestParam = RecommendationListRequestModel(number, page)
        executors.submit(RecommendationListApi(requestParam))

        Logger.end()
    }

    /**
     * キャンペーンバナー情報取得API(トップ)
     */
    fun requestTopCampaignList() {
        Logger.start()

        // Argument-free banner request. The paged list with number and page is
        // requestCampaignList.
        executors.submit(TopCampaignListApi())

        Logger.end()
    }

    /**
     * キャンペーンコード登録API
     * @param number
     * @param page
     */
    fun requestCampaignList(number: Int, page: Int) {
        Logger.start()

        // Same number-then-page order as the other paged lists. Swapping the two Ints would still
        // compile.
        val requestParam = CampaignListRequestModel(number, page)
        executors.submit(CampaignListApi(requestParam))

        Logger.end()
    }

    /**
     * キャンペーンバナー情報取得API(コード登録)
     * @param campaignId
     */
    fun requestCampaignPrepare(campaignId: Int) {
        Logger.start()

        // campaignId is the only value in the model and is forwarded unchecked.
        val requestParam = CampaignPrepareRequestModel(campaignId)
        executors.submit(CampaignPrepareApi(requestParam))

        Logger.end()
    }

    /**
     * アンケートバナー情報取得API
     * @param enqueteId
     */
    fun requestEnquetePrepare(enqueteId: Int) {
        Logger.start()

        // enqueteId is the only value in the model and is forwarded unchecked.
        val requestParam = EnquetePrepareRequestModel(enqueteId)
        executors.submit(EnquetePrepareApi(requestParam))

        Logger.end()
    }

    /**
     * ONLINE STORE情報登録API
     * @param originalUrl
     */
    fun requestOnlineStorePrepare(originalUrl: String? = null) {
        Logger.start()

        // originalUrl defaults to null, so a call with no arguments sends a model whose url value
        // is null.
        val requestParam = OnlineStorePrepareRequestModel(originalUrl)
        executors.submit(OnlineStorePrepareApi(requestParam))

        Logger.end()
    }

    /**
     * ニュース画面一覧取得API
     * @param number
     * @param page
     * @param favoriteFlag
     * @param categoryId
     * @param smallCategoryId
     * @param tagId
     * @param keyword
     */
    fun requestNewsList(
        number: Int,
        page: Int,
        favoriteFlag: Boolean,
        categoryId: List<Int>,
        smallCategoryId: List<Int>,
        tagId: List<Int>,
        keyword: String?
    ) {
        Logger.start()

        // Named arguments keep each id list paired with its model field. The three id lists are
        // each run through list2CommaSeparatedString, so the model holds strings, not lists;
        // keyword may be null.
        val requestParam = NewsListRequestModel(
            number = number,
            page = page,
            favoriteFlag = favoriteFlag,
            categoryId = categoryId.list2CommaSeparatedString(),
            smallCategoryId = smallCategoryId.list2CommaSeparatedString(),
            tagId = tagId.list2CommaSeparatedString(),
            keyword = keyword
        )
        // One NewsListApi per call. Paging to the next page means calling again with a new page
        // value.
        executors.submit(NewsListApi(requestParam))

        Logger.end()
    }

    /**
     * カテゴリ一覧取得API
     * @param type
     */
    fun requestCategoryList(type: Int) {
        Logger.start()

        // type is a plain Int, not checked against any range here.
        val requestParam = CategoryListRequestModel(type)
        executors.submit(CategoryListApi(requestParam))

        Logger.end()
    }

    /**
     * 最新タグ一覧取得API
     * @param number
     * @param page
     * @param keyword
     * @param generalFlag
     */
    fun requestLatestTagList(number: Int, page: Int, keyword: String?, generalFlag: Boolean = false, isBySearch: Boolean = false) {
        Logger.start()

        // generalFlag and isBySearch both default to false. isBySearch never enters the model: it
        // goes only to LatestTagListApi, so it affects the task and not the values in the request
        // model.
        val requestParam = LatestTagListRequestModel(number, page, keyword, generalFlag)
        executors.submit(LatestTagListApi(requestParam, isBySearch))

        Logger.end()
    }

    /**
     * ニュース画面詳細取得API
     * @param newsId
     * @param favoriteFlag
     * @param categoryId
     * @param smallCategoryId
     * @param tagId
     * @param keyword
     */
    fun requestNewsDetail(
        newsId: Int,
        favoriteFlag: Boolean,
        categoryId: List<Int>,
        smallCategoryId: List<Int>,
        tagId: List<Int>,
        keyword: String?
    ) {
        Logger.start()

        // Unlike requestNewsList, these arguments are positional, so their order must match the
        // NewsDetailRequestModel constructor. Swapping two of the converted id lists would still
        // compile, because both become strings.
        val requestParam = NewsDetailRequestModel(
            newsId,
            favoriteFlag,
            categoryId.list2CommaSeparatedString(),
            smallCategoryId.list2CommaSeparatedString(),
            tagId.list2CommaSeparatedString(),
            keyword
        )
        executors.submit(NewsDetailApi(requestParam))

        Logger.end()
    }

    /**
     * ログインユーザー情報取得API／他ユーザー情報取得API
     */
    fun requestProfile(memberId: Long?) {
        Logger.start()
        // memberId may be null and is forwarded as is. No id is substituted here when it is
        // absent.
        val requestParam = ProfileRequestModel(memberId)
        executors.submit(ProfileApi(requestParam))
        Logger.end()
    }

    /**
     * コメント/相互コメント一覧取得API
     * @param id
     * @param type
     * @param number
     * @param page
     */
    fun requestCommentList(id: Int, type: Int, number: Int, page: Int) {
        Logger.start()

        // id, type, number and page are all Ints passed positionally, so passing id and type
        // swapped would still compile.
        val requestParam = CommentListRequestModel(id, type, number, page)
        executors.submit(CommentListApi(requestParam))

        Logger.end()
    }

    /**
     * プロフィール編集API
     * @param name
     * @param backgroundType
     * @param backgroundId
     * @param iconId
     * @param badgeId
     * @param base64
     * @param selfIntroduction
     * @param favoriteProductionFlag
     */
    fun requestEditProfile(
        name: String? = null, backgroundType: Int? = null, backgroundId: Int? = null, iconId: Int? = null,
        badgeId: Int? = null, base64: String? = null, selfIntroduction: String? = null, favoriteProductionFlag: Boolean? = null, gender: Int? = null, birthday: String? = null, prefectures: String? = null
    ) {
        Logger.start()

        // Every parameter defaults to null, so callers name only the fields they change. All
        // eleven values go to the model positionally in declaration order, and null fields are
        // passed on, not dropped, by this method.
        val requestParam = EditProfileRequestModel(
            name, backgroundType, backgroundId, iconId,
            badgeId, base64, selfIntroduction, favoriteProductionFlag, gender, birthday, prefectures
        )
        // The base64 string is neither decoded nor size-checked here; it is sent as given.
        executors.submit(EditProfileApi(requestParam))

        Logger.end()
    }

    /**
     * 背景画像一覧取得API
     * @param number
     * @param page
     */
    fun requestBackgroundList(number: Int, page: Int) {
        Logger.start()

        val requestParam = BackgroundListRequestModel(number, page)
        // Plain number/page model with no extra filters.
        executors.submit(BackgroundListApi(requestParam))

        Logger.end()
    }

    /**
     * ユーザーコメント一覧取得API
     * @param memberId
     * @param number
     * @param page
     */
    fun requestUserPostList(memberId: Long?, number: Int, page: Int) {
        Logger.start()

        // memberId is nullable and comes first, before the paging values.
        val requestParam = UserPostListRequestModel(memberId, number, page)
        executors.submit(UserPostListApi(requestParam))

        Logger.end()
    }

    /**
     * コメント返信API
     * @param articleId
     * @param articleType
     * @param commentId
     */
    fun requestReplyComment(articleId: Int, articleType: Int, commentId: Int) {
        Logger.start()

        // All three ids are required Ints; nothing here checks that commentId belongs to the
        // article.
        val requestParam = ReplyCommentRequestModel(articleId, articleType, commentId)
        executors.submit(ReplyCommentApi(requestParam))

        Logger.end()
    }

    /**
     * コメント詳細取得API
     * @param postId
     * @param type
     */
    fun requestPostDetail(postId: Int, type: Int) {
        Logger.start()

        // postId and type together pick the post; both are positional Ints.
        val requestParam = PostDetailRequestModel(postId, type)
        executors.submit(PostDetailApi(requestParam))

        Logger.end()
    }

    /**
     * いいね登録API
     * @param id
     * @param type
     */
    fun requestRegistLike(id: Int, type: Int) {
        // Tracking runs before the request. Its label is built from type and id, and the same two
        // values go in as a list. Example: type 2 and id 15 give a label ending in /2/15 and the
        // list ["2", "15"].
        TrackingLogManager.track("いいね/${type}/$id", "いいね", listOf(type.toString(), id.toString()))
        Logger.start()

        val requestParam = RegistLikeRequestModel(id, type)
        executors.submit(RegistLikeApi(requestParam))

        Logger.end()
    }

    /**
     * コメント送信API
     * @param id
     * @param articleType
     * @param commentType
     * @param text
     * @param stampId
     */
    fun requestSendComment(
        id: Int, articleType: Int, commentType: Int, text: String?, stampId: Int?
    ) {
        Logger.start()

        // text and stampId are both nullable, and this method does not require either one to be
        // set. Both are forwarded as given.
        val requestParam = SendCommentRequestModel(id, articleType, commentType, text, stampId)
        executors.submit(SendCommentApi(requestParam))

        Logger.end()
    }

    /**
     * いいね削除API
     * @param id
     * @param type
     */
    fun requestDeleteLike(id: Int, type: Int) {
        Logger.start()

        // Unlike requestRegistLike, removing a like makes no tracking call.
        val requestParam = DeleteLikeRequestModel(id, type)
        executors.submit(DeleteLikeApi(requestParam))

        Logger.end()
    }

    /**
     * コメントの下書き投稿と公開投稿API
     * @param id
     * @param draftFlag
     * @param text
     * @param spoilerFlag
     * @param appendedList
     * @param tagList
     */
    fun requestPost(
        id: Int?,
        draftFlag: Boolean,
        text: String?,
        spoilerFlag: Boolean,
        appendedList: List<PostRequestModel.Appended>,
        tagList: List<PostRequestModel.Tag>
    ) {
        Logger.start()

        // id is nullable and forwarded as is. appendedList and tagList are passed through as given
        // and may be empty.
        val requestParam =
            PostRequestModel(
                id,
                draftFlag,
                text,
                spoilerFlag,
                appendedList,
                tagList
            )
        executors.submit(PostApi(requestParam))

        Logger.end()
    }

    /**
     * スタンプグループ一覧取得API
     */
    fun requestStampGroupList() {
        Logger.start()

        // Argument-free. The stamps of one group come from requestStampList using a group id.
        executors.submit(StampGroupListApi())

        Logger.end()
    }

    /**
     * スタンプ一覧取得API
     * @param stampGroupId
     */
    fun requestStampList(stampGroupId: Int) {
        Logger.start()

        // stampGroupId is forwarded unchecked.
        val requestParam = StampListRequestModel(stampGroupId)
        executors.submit(StampListApi(requestParam))

        Logger.end()
    }

    /**
     * お気に入り作品一覧取得API
     * @param number
     * @param page
     * @param order
     * @param periodId
     */
    fun requestFavoriteProductionList(
        number: Int,
        page: Int,
        order: Int? = null,
        periodId: List<Int>? = null,
        updatingFlag: Boolean? = null,
        memberId: Long? = null
    ) {
        Logger.start()

        // order, periodId, updatingFlag and memberId default to null. periodId is converted with
        // list2CommaSeparatedString even when it is null, so that extension decides what null
        // becomes.
        val requestParam =
            FavoriteProductionListRequestModel(
                number,
                page,
                order,
                periodId.list2CommaSeparatedString(),
                updatingFlag,
                memberId
            )
        executors.submit(FavoriteProductionListApi(requestParam))

        Logger.end()
    }

    /**
     * お気に入りコンテンツ一覧取得API
     * @param number
     * @param page
     * @param order
     * @param categoryId
     * @param seriesId
     */
    fun requestFavoriteContentList(
        number: Int,
        page: Int,
        order: Int? = null,
        categoryId: List<Int>? = null,
        seriesId: List<Int>? = null,
        memberId: Long? = null
    ) {
        Logger.start()

        // Both nullable id lists, categoryId and seriesId, are converted the same way before they
        // reach the model.
        val requestParam =
            FavoriteContentListRequestModel(
                number,
                page,
                order,
                categoryId.list2CommaSeparatedString(),
                seriesId.list2CommaSeparatedString(),
                memberId
            )
        executors.submit(FavoriteContentListApi(requestParam))

        Logger.end()
    }

    /**
     * お気に入りエピソード一覧取得API
     * @param number
     * @param page
     */
    fun requestFavoriteEpisodeList(number: Int, page: Int) {
        Logger.start()

        // Only paging values. There are no order or member filters, unlike the production and
        // content variants.
        val requestParam =
            FavoriteEpisodeListRequestModel(
                number,
                page
            )
        executors.submit(FavoriteEpisodeListApi(requestParam))

        Logger.end()
    }

    /**
     * お気に入りシーン一覧取得API
     * @param number
     * @param page
     * @param order
     * @param productionId
     * @param contentId
     */
    fun requestFavoriteSceneList(
        number: Int,
        page: Int,
        order: Int? = null,
        productionId: Int? = null,
        contentId: Int? = null,
        contentType: Int? = null,
        episodeId: Int? = null,
        type: Int? = null,
        memberId: Long? = null
    ) {
        Logger.start()

        // Every filter after page defaults to null. The nine values go into the model
        // positionally, so their order must match its constructor.
        val requestParam =
            FavoriteSceneListRequestModel(
                number,
                page,
                order,
                productionId,
                contentId,
                contentType,
                episodeId,
                type,
                memberId
            )
        executors.submit(FavoriteSceneListApi(requestParam))

        Logger.end()
    }

    /**
     * お気に入りタグ一覧取得API
     * @param memberId
     * @param number
     * @param page
     */
    fun requestFavoriteTagList(memberId: Long?, number: Int, page: Int): FavoriteTagListRequestModel {
        Logger.start()

        // The model is kept in a local so that the same instance can be both queued and returned.
        val requestParam = FavoriteTagListRequestModel(memberId, number, page)
        executors.submit(FavoriteTagListApi(requestParam))

        Logger.end()
        // Returned immediately, before the request has run. The caller and FavoriteTagListApi hold
        // the same object.
        return requestParam
    }

    /**
     * トップシリーズ一覧取得API
     */
    fun requestSeries() {
        Logger.start()

        // Argument-free series request. The per-series production list is
        // requestSeriesProductionList.
        executors.submit(SeriesApi())

        Logger.end()
    }

    /**
     * シリーズ別作品取得API
     * @param seriesId
     * @param number
     * @param page
     * @param order
     * @param periodIdList
     */
    fun requestSeriesProductionList(
        seriesId: Int,
        number: Int,
        page: Int,
        order: Int,
        periodIdList: List<Int>?,
        updatingFlag: Boolean,
        favoriteFlag: Boolean
    ): SeriesProductionListRequestModel {
        Logger.start()

        // Seven values go positionally. Here order, updatingFlag and favoriteFlag are required,
        // and only periodIdList is nullable; it is converted to a string.
        val requestParam = SeriesProductionListRequestModel(
            seriesId,
            number,
            page,
            order,
            periodIdList.list2CommaSeparatedString(),
            updatingFlag,
            favoriteFlag
        )
        executors.submit(SeriesProductionListApi(requestParam))

        Logger.end()
        // Same pattern as requestFavoriteTagList: the queued model is handed back to the caller at
        // once.
        return requestParam
    }

    /**
     * トップピリオド一覧取得API
     */
    fun requestPeriodList() {
        Logger.start()

        // Argument-free; queues PeriodListApi.
        executors.submit(PeriodListApi())

        Logger.end()
    }

    /**
     * ユーザーブロック一覧取得API
     * @param number
     * @param page
     */
    fun requestBlockList(number: Int, page: Int) {
        Logger.start()

        // Plain paged model for the blocked-user list.
        val requestParam = BlockListRequestModel(number, page)
        executors.submit(BlockListApi(requestParam))

        Logger.end()
    }

    /**
     * ユーザーブロック登録API
     * @param memberId
     */
    fun requestRegistBlock(memberId: Long) {
        Logger.start()

        // Registering and deleting a block each build their own model type around the same Long
        // member id.
        val requestParam = RegistBlockRequestViewModel(memberId)
        executors.submit(RegistBlockApi(requestParam))

        Logger.end()
    }

    /**
     * ユーザーブロック解除API
     * @param memberId
     */
    fun requestDeleteBlock(memberId: Long) {
        Logger.start()

        // If register and delete for one member are called in quick succession, both are queued,
        // and with three workers they may run in either order.
        val requestParam = DeleteBlockRequestModel(memberId)
        executors.submit(DeleteBlockApi(requestParam))

        Logger.end()
    }

    /**
     * 視聴ヒストリー一覧取得API
     * @param number
     * @param page
     */
    fun requestViewingHistoryList(number: Int, page: Int) {
        Logger.start()

        // Plain paged model.
        val requestParam = ViewingHistoryListRequestModel(number, page)
        executors.submit(ViewingHistoryListApi(requestParam))

        Logger.end()
    }

    /**
     * 視聴ヒストリー削除API
     * @param viewingHistories
     */
    fun requestDeleteViewingHistoryList(viewingHistories: List<DeleteViewingHistoryRequestModel.ViewingHistories>) {
        Logger.start()

        // All entries travel in one request. An empty list still queues a request.
        val requestParam = DeleteViewingHistoryRequestModel(viewingHistories)
        executors.submit(DeleteViewingHistoryApi(requestParam))

        Logger.end()
    }

    /**
     * お気に入り登録API-1
     * @param id
     * @param type
     * @param contentType
     */
    fun requestRegistFavorite(id: Long, type: Int, contentType: Int? = null) {
        // The branch is chosen by comparing type with FavoriteType ordinals, so reordering that
        // enum changes which branch a given number takes. The five-entry list puts type first,
        // then slots for the production, content, episode and scene/page ids, and the id goes in
        // the slot for its kind. Example: CONTENT with id 42 tracks [type, "", "42", "", ""].
        when (type) {
            // User and tag follows use their own labels and shorter lists instead of the five-slot
            // form.
            FavoriteType.USER.ordinal -> {
                TrackingLogManager.track("ユーザーフォロー/${id}", "ユーザーフォロー", (listOf(id.toString())))
            }
            FavoriteType.TAG.ordinal -> {
                // The tag branch appends a constant 1 both to the label and to the list.
                TrackingLogManager.track("タグフォロー/${id}/1", "タグフォロー", (listOf(id.toString(), "1")))
            }
            FavoriteType.PRODUCTION.ordinal -> {
                TrackingLogManager.track("お気に入り登録/${type}/$id", "お気に入り登録", (listOf(type.toString(), id.toString(), "", "", "")))
            }
            FavoriteType.CONTENT.ordinal -> {
                TrackingLogManager.track("お気に入り登録/${type}/$id", "お気に入り登録", (listOf(type.toString(), "", id.toString(), "", "")))
            }
            FavoriteType.EPISODE.ordinal -> {
                TrackingLogManager.track("お気に入り登録/${type}/$id", "お気に入り登録", (listOf(type.toString(), "", "", id.toString(), "")))
            }
            // Scene and page share one branch, so both use the last slot.
            FavoriteType.SCENE.ordinal, FavoriteType.PAGE.ordinal -> {
                TrackingLogManager.track("お気に入り登録/${type}/$id", "お気に入り登録", (listOf(type.toString(), "", "", "", id.toString())))
            }
        }
        // A type that matches no branch skips tracking but is still sent. Tracking always happens
        // before Logger.start.
        Logger.start()

        // id is a Long here, unlike the Int ids of most other requests. contentType defaults to
        // null.
        val requestParam = RegistFavoriteRequestModel(id, type, contentType)
        executors.submit(RegistFavoriteApi(requestParam))

        Logger.end()
    }

    /**
     * オーディオプレイヤー用お気に入り登録API-1
     * @param id
     * @param type
     * @param contentType
     */
    fun requestRegistFavoriteAudioPlayer(id: Long, type: Int, contentType: Int? = null) {
        // The tracking is identical to requestRegistFavorite. A change to the tracking scheme
        // there needs the same change here.
        when (type) {
            FavoriteType.USER.ordinal -> {
                TrackingLogManager.track("ユーザーフォロー/${id}", "ユーザーフォロー", (listOf(id.toString())))
            }
            FavoriteType.TAG.ordinal -> {
                TrackingLogManager.track("タグフォロー/${id}/1", "タグフォロー", (listOf(id.toString(), "1")))
            }
            FavoriteType.PRODUCTION.ordinal -> {
                TrackingLogManager.track("お気に入り登録/${type}/$id", "お気に入り登録", (listOf(type.toString(), id.toString(), "", "", "")))
            }
            FavoriteType.CONTENT.ordinal -> {
                TrackingLogManager.track("お気に入り登録/${type}/$id", "お気に入り登録", (listOf(type.toString(), "", id.toString(), "", "")))
            }
            FavoriteType.EPISODE.ordinal -> {
                TrackingLogManager.track("お気に入り登録/${type}/$id", "お気に入り登録", (listOf(type.toString(), "", "", id.toString(), "")))
            }
            FavoriteType.SCENE.ordinal, FavoriteType.PAGE.ordinal -> {
                TrackingLogManager.track("お気に入り登録/${type}/$id", "お気に入り登録", (listOf(type.toString(), "", "", "", id.toString())))
            }
        }
        Logger.start()

        val requestParam = RegistFavoriteRequestModel(id, type, contentType)
        // Same RegistFavoriteRequestModel as requestRegistFavorite, handed to
        // RegistFavoriteAudioPlayerApi instead.
        executors.submit(RegistFavoriteAudioPlayerApi(requestParam))

        Logger.end()
    }

    /**
     * メッセージカード一覧取得API
     * @param memberId
     * @param number
     * @param page
     * @param fullDisclosureFlag
     */
    fun requestMessagecardList(memberId: Long?, number: Int, page: Int, fullDisclosureFlag: Boolean) {
        Logger.start()

        // memberId may be null. fullDisclosureFlag is required and comes last.
        val requestParam = MessagecardListRequestModel(memberId, number, page, fullDisclosureFlag)
        executors.submit(MessagecardListApi(requestParam))

        Logger.end()
    }

    /**
     * お気に入り削除API
     * @param deletes
     */
    fun requestDeleteFavorite(deletes: List<DeleteFavoriteRequestModel.Target>) {
        // One tracking call per target, all made before the single request that deletes the whole
        // list. An empty list tracks nothing but still queues a request.
        deletes.forEach { target ->
            when (target.type) {
                // Delete labels keep empty positions as consecutive slashes. Example: a PRODUCTION
                // target with id 7 gives a label ending /type/7/// and puts the id in the list's
                // second slot.
                FavoriteType.PRODUCTION.ordinal -> {
                    TrackingLogManager.track("お気に入り削除/${target.type}/${target.id}///", "お気に入り削除", (listOf(target.type.toString(), target.id.toString(), "", "", "")))
                }
                FavoriteType.CONTENT.ordinal -> {
                    TrackingLogManager.track("お気に入り削除/${target.type}//${target.id}//", "お気に入り削除", (listOf(target.type.toString(), "", target.id.toString(), "", "")))
                }
                FavoriteType.EPISODE.ordinal -> {
                    TrackingLogManager.track("お気に入り削除/${target.type}///${target.id}/", "お気に入り削除", (listOf(target.type.toString(), "", "", target.id.toString(), "")))
                }
                // There are no branches for user or tag targets, so deleting those makes no
                // tracking call.
                FavoriteType.SCENE.ordinal, FavoriteType.PAGE.ordinal -> {
                    TrackingLogManager.track("お気に入り削除/${target.type}////${target.id}", "お気に入り削除", (listOf(target.type.toString(), "", "", "", target.id.toString())))
                }
            }
        }

        Logger.start()

        // All targets go in one request, so they are deleted together rather than with one call
        // per target.
        val requestParam = DeleteFavoriteRequestModel(deletes)
        executors.submit(DeleteFavoriteApi(requestParam))

        Logger.end()
    }

    /**
     * Audio-player counterpart of requestDeleteFavorite. Tracking per target is the same; only the
     * queued task differs.
     */
    fun requestDeleteFavoriteAudioPlayer(deletes: List<DeleteFavoriteRequestModel.Target>) {
        deletes.forEach { target ->
            when (target.type) {
                FavoriteType.PRODUCTION.ordinal -> {
                    TrackingLogManager.track("お気に入り削除/${target.type}/${target.id}///", "お気に入り削除", (listOf(target.type.toString(), target.id.toString(), "", "", "")))
                }
                FavoriteType.CONTENT.ordinal -> {
                    TrackingLogManager.track("お気に入り削除/${target.type}//${target.id}//", "お気に入り削除", (listOf(target.type.toString(), "", target.id.toString(), "", "")))
                }
                FavoriteType.EPISODE.ordinal -> {
                    TrackingLogManager.track("お気に入り削除/${target.type}///${target.id}/", "お気に入り削除", (listOf(target.type.toString(), "", "", target.id.toString(), "")))
                }
                FavoriteType.SCENE.ordinal, FavoriteType.PAGE.ordinal -> {
                    TrackingLogManager.track("お気に入り削除/${target.type}////${target.id}", "お気に入り削除", (listOf(target.type.toString(), "", "", "", target.id.toString())))
                }
            }
        }

        Logger.start()

        val requestParam = DeleteFavoriteRequestModel(deletes)

        // Queues DeleteFavoriteAudioPlayerApi with the same model type the non-audio delete uses.
        executors.submit(DeleteFavoriteAudioPlayerApi(requestParam))

        Logger.end()
    }

    /**
     * アイコン画像一覧取得API
     * @param memberId
     * @param number
     * @param page
     */
    fun requestIconList(memberId: Long?, number: Int, page: Int) {
        Logger.start()

        // memberId is nullable and comes before the paging values.
        val requestParam = IconListRequestModel(memberId, number, page)
        executors.submit(IconListApi(requestParam))

        Logger.end()
    }

    /**
     * バッジ画像一覧取得API
     * @param memberId
     * @param number
     * @param page
     */
    fun requestBadgeList(memberId: Long?, number: Int, page: Int): BadgeListRequestModel {
        Logger.start()

        // Built before submit so that the same instance can be returned below.
        val requestParam = BadgeListRequestModel(memberId, number, page)
        executors.submit(BadgeListApi(requestParam))

        Logger.end()
        // Returned before the badge request runs. The caller gets the exact object the task holds.
        return requestParam
    }

    /**
     * お気に入りユーザー一覧取得API
     * @param number
     * @param page
     */
    fun requestFavoriteUserList(number: Int, page: Int) {
        Logger.start()

        val requestParam = FavoriteUserListRequestModel(number, page)
        // Plain paged model.
        executors.submit(FavoriteUserListApi(requestParam))

        Logger.end()
    }

    /**
     * スペシャル一覧取得API
     * @param number
     * @param page
     */
    fun requestSpecialFeatureList(number: Int, page: Int): SpecialFeatureRequestModel {
        Logger.start()

        // Kept in a local for the return below, like the other methods that hand their model back.
        val requestParam = SpecialFeatureRequestModel(number, page)
        executors.submit(SpecialFeatureListApi(requestParam))

        Logger.end()
        // Returned at once; the list itself arrives only through SpecialFeatureListApi.
        return requestParam
    }

    /**
     * BNESのアカウント連携
     * @param code
     * @param env
     */
    fun requestBNIDLink(code: String, env: String?) {
        Logger.start()

        // code and env go into the model unchanged; env may be null.
        val requestParam = BnidLinkRequestModel(code, env)
        executors.submit(BnidLinkApi(requestParam))

        Logger.end()
    }

    /**
     * BNIDのアカウント連携解除
     */
    fun requestBNIDUnlink() {
        Logger.start()

        // Unlinking carries no model; one task per call.
        executors.submit(BnidUnlinkApi())

        Logger.end()
    }


    /**
     * ジャンル別コンテンツ一覧取得API
     * @param categoryId
     * @param number
     * @param page
     * @param seriesId
     * @param favoriteFlag
     * @param order
     */
    fun requestGenreContentList(
        categoryId: Int,
        number: Int,
        page: Int,
        seriesId: List<Int>?,
        favoriteFlag: Boolean?,
        order: Int?
    ) {
        Logger.start()

        // seriesId is converted to a string. favoriteFlag and order are nullable and forwarded as
        // null when absent.
        val requestParam = GenreContentListRequestModel(
            categoryId,
            number,
            page,
            seriesId.list2CommaSeparatedString(),
            favoriteFlag,
            order
        )
        executors.submit(GenreContentListApi(requestParam))

        Logger.end()
    }

    /**
     * スペシャルコンテンツ一覧取得API
     * @param specialFeatureId
     * @param number
     * @param page
     * @param seriesId
     * @param order
     * @param favoriteFlag
     */
    fun requestSpecialFeatureContentList(
        specialFeatureId: Int,
        number: Int,
        page: Int,
        seriesId: List<Int>?,
        favoriteFlag: Boolean?,
        order: Int?
    ): SpecialFeatureContentListRequestModel {
        Logger.start()

        // Same argument handling as requestGenreContentList, keyed by specialFeatureId instead of
        // a category.
        val requestParam = SpecialFeatureContentListRequestModel(
            specialFeatureId,
            number,
            page,
            seriesId.list2CommaSeparatedString(),
            favoriteFlag,
            order
        )
        executors.submit(SpecialFeatureContentListApi(requestParam))

        Logger.end()
        // The model is returned to the caller while the request is still queued.
        return requestParam
    }

    /**
     * 作品別コンテンツ一覧取得API
     * @param productionId
     * @param number
     * @param page
     * @param favoriteFlag
     * @param order
     * @param categoryId
     */
    fun requestProductionContentList(
        productionId: Int,
        number: Int,
        page: Int,
        favoriteFlag: Boolean?,
        order: Int?,
        categoryId: List<Int>?
    ) {
        Logger.start()

        // categoryId comes last, after order, and is converted to a string like the other id
        // lists.
        val requestParam = ProductionContentListRequestModel(
            productionId,
            number,
            page,
            favoriteFlag,
            order,
            categoryId.list2CommaSeparatedString()
        )
        executors.submit(ProductionContentListApi(requestParam))

        Logger.end()
    }

    /**
     * コンテンツ内エピソード一覧取得API
     * @param contentId
     * @param contentType
     */
    fun requestContentEpisodeList(contentId: Int, contentType: Int) {
        Logger.start()

        // contentId and contentType are positional Ints, so swapping them would still compile.
        val requestParam = ContentEpisodeListRequestModel(contentId, contentType)
        executors.submit(ContentEpisodeListApi(requestParam))

        Logger.end()
    }

    /**
     * エピソード詳細取得API
     * @param episodeId
     * @param contentType
     * @param number
     * @param page
     */
    fun requestEpisodeDetail(episodeId: Int, contentType: Int, number: Int, page: Int) {
        Logger.start()

        // Four Ints go positionally: episodeId, contentType, number, page.
        val requestParam = EpisodeDetailRequestModel(episodeId, contentType, number, page)
        executors.submit(EpisodeDetailApi(requestParam))

        Logger.end()
    }

    /**
     * 自分のコメント取得API
     * @param episodeId
     * @param number
     * @param page
     * @param type
     * @param order
     * @param productionId
     */
    fun requestOwnPostList(
        episodeId: Int?,
        number: Int,
        page: Int,
        type: Int,
        order: Int?,
        productionId: Int?
    ) {
        Logger.start()

        // episodeId, order and productionId are nullable; type, number and page are required.
        val requestParam =
            OwnPostListRequestModel(episodeId, number, page, type, order, productionId)
        executors.submit(OwnPostListApi(requestParam))

        Logger.end()
    }

    /**
     * コメント/タグに含まれているコメント一覧取得API
     * @param number
     * @param page
     * @param favoriteFlag
     * @param keyword
     * @param categoryId
     * @param tagId
     * @param memberId
     */
    fun requestPostList(
        number: Int,
        page: Int,
        favoriteFlag: Boolean?,
        keyword: String?,
        categoryId: List<Int>?,
        tagId: List<Int>?,
        memberId: Long?
    ) {
        Logger.start()

        // memberId and keyword are nullable. categoryId and tagId are both converted to strings.
        val requestParam = PostListRequestModel(
            number,
            page,
            favoriteFlag,
            keyword,
            categoryId.list2CommaSeparatedString(),
            tagId.list2CommaSeparatedString(),
            memberId
        )
        executors.submit(PostListApi(requestParam))

        Logger.end()
    }

    /**
     * コラム一覧取得API
     * @param columnCategoryId
     * @param number
     * @param page
     */
    fun requestColumnList(columnCategoryId: Int, number: Int, page: Int) {
        Logger.start()

        // columnCategoryId comes first, then the paging values.
        val requestParam = ColumnListRequestModel(columnCategoryId, number, page)
        executors.submit(ColumnListApi(requestParam))

        Logger.end()
    }

    /**
     * 厳選ライブタグ一覧取得API
     * @param number
     * @param page
     */
    fun requestRecommendationTagList(number: Int, page: Int) {
        Logger.start()

        // Plain paged model.
        val requestParam = RecommendationTagListRequestModel(number, page)
        executors.submit(RecommendationTagListApi(requestParam))

        Logger.end()
    }

    /**
     * 厳選ライブをお気に入りにしているユーザー一覧取得API
     * @param number
     * @param page
     */
    fun requestRecommendationUserList(number: Int, page: Int) {
        Logger.start()

        // Plain paged model, separate from requestRecommendationTagList.
        val requestParam = RecommendationUserListRequestModel(number, page)
        executors.submit(RecommendationUserListApi(requestParam))

        Logger.end()
    }

    /**
     * 通報API
     * @param id
     * @param articleType
     * @param reportType
     * @param reason
     */
    fun requestReport(id: Int, articleType: Int, reportType: Int, reason: String) {
        Logger.start()

        // reason is a required String but is not checked for emptiness here.
        val requestParam = ReportRequestModel(id, articleType, reportType, reason)
        executors.submit(ReportApi(requestParam))

        Logger.end()
    }

    /**
     * いいね取得API
     * @param id
     * @param type
     * @param number
     * @param page
     */
    fun requestLikeUserList(id: Int, type: Int, number: Int, page: Int) {
        Logger.start()

        // Four positional Ints: target id, type, then paging.
        val requestParam = LikeUserListRequestModel(id, type, number, page)
        executors.submit(LikeUserListApi(requestParam))

        Logger.end()
    }

    /**
     * アクティビティ一覧取得API
     * @param number
     * @param page
     */
    fun requestActivityList(number: Int, page: Int) {
        Logger.start()

        // Plain paged model.
        val requestParam = ActivityListRequestModel(number, page)
        executors.submit(ActivityListApi(requestParam))

        Logger.end()
    }

    /**
     * お問い合わせ種類一覧取得API
     */
    fun inquiryTypeList() {
        Logger.start()

        // Named without the request prefix but works the same way: no model and one task per call.
        executors.submit(InquiryTypeApi())

        Logger.end()
    }

    /**
     * お問い合わせ登録API
     * @param mailaddress
     * @param id
     * @param text
     * @param osVer
     * @param deviceName
     */
    fun requestInquiryRegister(
        mailaddress: String?,
        id: Int?,
        text: String?,
        osVer: String,
        deviceName: String
    ) {
        Logger.start()

        // Mail address, id and text may be null. osVer and deviceName must come from the caller,
        // because this method does not read them itself.
        val requestParam = InquiryRegisterRequestModel(mailaddress, id, text, osVer, deviceName)
        executors.submit(InquiryRegisterApi(requestParam))

        Logger.end()
    }

    /**
     * プッシュ設定一覧取得API
     */
    fun requestPushSettingList() {
        Logger.start()

        // Argument-free read of the push settings. Saving them is requestRegistPushSetting.
        executors.submit(PushSettingApi())

        Logger.end()
    }

    /**
     * プッシュ設定登録API
     * @param officialNews
     * @param importantMessage
     * @param like
     * @param comment
     * @param commentReply
     */
    fun requestRegistPushSetting(
        officialNews: Int,
        importantMessage: Boolean,
        like: Boolean,
        comment: Boolean,
        commentReply: Boolean,
        iconAcquisition: Boolean, badgeAcquisition: Boolean, messagecardAcquisition: Boolean, backgroundAcquisition: Boolean
    ) {
        Logger.start()

        // officialNews is an Int while the other eight settings are Booleans. All nine go
        // positionally, so their order must match the model's constructor.
        val requestParam =
            RegistPushSettingRequestModel(
                officialNews,
                importantMessage,
                like,
                comment,
                commentReply,
                iconAcquisition, badgeAcquisition, messagecardAcquisition, backgroundAcquisition
            )
        executors.submit(RegistPushSettingApi(requestParam))

        Logger.end()
    }

    /**
     * お知らせ一覧取得API
     * @param number
     * @param page
     */
    fun requestNotificationNewsList(number: Int, page: Int) {
        Logger.start()

        // Plain paged model.
        val requestParam = NotificationNewsListRequestModel(number, page)
        executors.submit(NotificationNewsListApi(requestParam))

        Logger.end()
    }

    /**
     * コメントのいいね一覧取得API
     * @param number
     * @param page
     */
    fun requestCommentLikeList(number: Int, page: Int) {
        Logger.start()

        // Plain paged model.
        val requestParam = CommentLikeListRequestModel(number, page)
        executors.submit(CommentLikeListApi(requestParam))

        Logger.end()
    }

    /**
     * 新着通知を閲覧済みにするAPI
     * @param type
     */
    fun requestReadNewNotification(type: Int) {
        Logger.start()

        // type is forwarded unchecked.
        val requestParam = ReadNewNotificationRequestModel(type)
        executors.submit(ReadNewNotificationApi(requestParam))

        Logger.end()
    }

    /**
     * タグ詳細取得API
     * @param tagId
     * @param number
     * @param page
     */
    fun requestTagDetail(tagId: Int, number: Int, page: Int, isFromPaging: Boolean = false) {
        Logger.start()

        // isFromPaging defaults to false and goes only to TagDetailApi, not into the model.
        val requestParam = TagDetailRequestModel(tagId, number, page)
        executors.submit(TagDetailApi(requestParam, isFromPaging))

        Logger.end()
    }

    /**
     * タグお気に入りユーザー一覧取得API
     * @param tagId
     * @param number
     * @param page
     */
    fun requestTagFavoriteUserList(tagId: Int, number: Int, page: Int) {
        Logger.start()

        // tagId comes first, then the paging values.
        val requestParam = TagFavoriteUserListRequestModel(tagId, number, page)
        executors.submit(TagFavoriteUserListApi(requestParam))

        Logger.end()
    }

    /**
     * コメント削除
     * @param postId
     */
    fun requestDeletePost(postId: List<Int>) {
        Logger.start()

        // All post ids are sent in one request. An empty list still queues a request.
        val requestParam = DeletePostRequestModel(postId)
        executors.submit(DeletePostApi(requestParam))

        Logger.end()
    }

    /**
     * コメント着用シーン検索時の作品リスト取得API
     */
    fun requestMyPostSearchProductionList() {
        Logger.start()

        // Argument-free. The member-specific version is requestSceneSearchProductionList.
        executors.submit(MyPostSearchProductionListApi())

        Logger.end()
    }

    /**
     * プレイリスト一覧取得API
     * @param number
     * @param page
     */
    fun requestPlaylist(number: Int, page: Int) {
        Logger.start()

        // Plain paged model.
        val requestParam = PlaylistRequestModel(number, page)
        executors.submit(PlaylistApi(requestParam))

        Logger.end()
    }

    /**
     * 重要なお知らせ一覧取得API
     * @param number
     * @param page
     * @param clipFlag
     */
    fun requestImportantMessageList(number: Int, page: Int, clipFlag: Boolean) {
        Logger.start()

        // clipFlag is required and comes after the paging values.
        val requestParam = ImportantMessageListRequestModel(number, page, clipFlag)
        executors.submit(ImportantMessageListApi(requestParam))

        Logger.end()
    }

    /**
     * プレイリスト削除API
     * @param idList
     */
    fun requestDeletePlaylist(idList: List<Int>) {
        Logger.start()

        // All ids go in one request. An empty list still queues one.
        val requestParam = DeletePlaylistRequestModel(idList)
        executors.submit(DeletePlaylistApi(requestParam))

        Logger.end()
    }

    /**
     * クリップ登録API
     * @param newsId
     */
    fun requestRegistClip(newsId: Int) {
        Logger.start()

        // Registering and deleting a clip take the same newsId. Calling both quickly queues both
        // requests, and they may run in either order.
        val requestParam = RegistClipRequestModel(newsId)
        executors.submit(RegistClipApi(requestParam))

        Logger.end()
    }

    /**
     * クリップ解除API
     * @param newsId
     */
    fun requestDeleteClip(newsId: Int) {
        Logger.start()

        // Mirror of requestRegistClip with DeleteClipRequestModel.
        val requestParam = DeleteClipRequestModel(newsId)
        executors.submit(DeleteClipApi(requestParam))

        Logger.end()
    }

    /**
     * 重要なお知らせ詳細取得API
     * @param newsId
     */
    fun requestImportantMessageDetail(newsId: Int, pushFlag: Boolean = false) {
        Logger.start()

        // pushFlag defaults to false and is carried in the model.
        val requestParam = ImportantMessageDetailRequestModel(newsId, pushFlag)
        executors.submit(ImportantMessageDetailApi(requestParam))

        Logger.end()
    }

    /**
     * コメント新規投稿画面の作品リスト取得API
     * @param memberId
     */
    fun requestSceneSearchProductionList(memberId: Long? = null) {
        Logger.start()

        // memberId defaults to null.
        val requestParam = SceneSearchProductionListRequestModel(memberId)
        executors.submit(SceneSearchProductionListApi(requestParam))

        Logger.end()
    }

    /**
     * コメント新規投稿画面のコンテンツリスト取得API
     * @param memberId
     */
    fun requestSceneSearchContentList(productionId: Int, productionTitle: String, memberId: Long? = null) {
        Logger.start()

        // productionId goes into the model and also, together with productionTitle, straight to
        // the task. The title never enters the model.
        val requestParam = SceneSearchContentListRequestModel(productionId, memberId)
        executors.submit(SceneSearchContentListApi(productionId, productionTitle, requestParam))

        Logger.end()
    }

    /**
     * コメント新規投稿画面のエピソードリスト取得API
     * @param memberId
     */
    fun requestSceneSearchEpisodeList(
        productionId: Int,
        productionTitle: String,
        categoryId: Int,
        contentType: Int,
        genreName: String,
        memberId: Long? = null
    ) {
        Logger.start()


        // Only productionId, categoryId and memberId enter the model. productionTitle, contentType
        // and genreName reach the task as separate constructor values, together with productionId
        // and categoryId again.
        val requestParam = SceneSearchEpisodeListRequestModel(productionId, categoryId, memberId)
        executors.submit(
            SceneSearchEpisodeListApi(
                productionId,
                productionTitle,
                categoryId,
                contentType,
                genreName,
                requestParam
            )
        )

        Logger.end()
    }

    /**
     * プレイリスト詳細取得API
     * @param playlistId
     */
    fun requestPlaylistDetail(playlistId: Int, order: Int) {
        Logger.start()

        // order is required here, unlike the optional orders of the favorite lists.
        val requestParam = PlaylistDetailRequestModel(playlistId, order)
        executors.submit(PlaylistDetailApi(requestParam))

        Logger.end()
    }

    /**
     * プレイリストの登録・更新API
     * @param playlistId
     */
    fun requestRegistPlaylist(playlistId: Int?, base64: String?, name: String, trackList: List<Int>) {
        Logger.start()

        // playlistId and base64 may be null and are forwarded as is. trackList is required and may
        // be empty.
        val requestParam = RegistPlaylistRequestModel(playlistId, base64, name, trackList)
        executors.submit(RegistPlaylistApi(requestParam))

        Logger.end()
    }

    /**
     * 書籍コンテンツ一覧用クエリAPI
     * @param number
     * @param page
     */
    fun requestAudioContentList(number: Int, page: Int) {
        Logger.start()

        // Plain paged model.
        val requestParam = AudioContentRequestModel(number, page)
        executors.submit(AudioContentApi(requestParam))

        Logger.end()
    }

    /**
     * ダウンロード一覧用クエリ
     * @param episodeList
     */
    fun requestDownloadSync(episodeList: List<DownloadSyncRequestModel.Episode>) {
        Logger.start()

        // The whole episode list goes in one request.
        val requestParam = DownloadSyncRequestModel(episodeList)
        executors.submit(DownloadSyncApi(requestParam))

        Logger.end()
    }

    /**
     * ダウンロードしたオーディオコンテンツリストのステータスを最新に書き換える用クエリ
     * @param episodeList
     */
    fun requestAudioDownloadSync(episodeList: List<AudioDownloadSyncRequestModel.Episode>) {
        Logger.start()

        // Same single-request pattern, with the audio episode type.
        val requestParam = AudioDownloadSyncRequestModel(episodeList)
        executors.submit(AudioDownloadSyncApi(requestParam))

        Logger.end()
    }

    /**
     * videoのダウンロード再取得用クエリ
     * @param contentId
     * @param episodeId
     */
    fun requestDownloadRefresh(contentId: Int, episodeId: Int) {
        Logger.start()

        // Named arguments keep the two Int ids from being swapped.
        val requestParam = DownloadRefreshRequestModel(contentId = contentId, episodeId = episodeId)
        executors.submit(DownloadRefreshApi(requestParam))

        Logger.end()
    }

    /**
     * 新規会員登録登録
     */
    fun requestNewMemberRegistration() {
        Logger.start()

        // Argument-free; one task per call.
        executors.submit(NewMemberRegistrationApi())

        Logger.end()
    }

    /**
     * ダウンロード端末一覧取得
     */
    fun requestDownloadDeviceList() {
        Logger.start()

        // Argument-free list of download devices.
        executors.submit(DownloadDeviceListApi())

        Logger.end()
    }

    /**
     * ダウンロード端末機器削除
     */
    fun requestDeleteDownloadDevice(deviceNumbers: List<String>) {
        Logger.start()

        // The parameter is deviceNumbers, but the model field is deviceNumber; the named argument
        // maps one to the other.
        val requestParam = DeleteDownloadDeviceRequestModel(deviceNumber = deviceNumbers)
        executors.submit(DeleteDownloadDeviceApi(requestParam))

        Logger.end()
    }

    /**
     * アプリ内課金
     */
    fun requestAppPurchase(productId: Int?, contentType: Int?, productCode: String, receipt: String, amazonUserId: String? = null, termSku: String? = null) {
        Logger.start()

        // amazonUserId and termSku default to null. productCode and receipt are required strings
        // passed unchanged.
        val requestParam = AppPurchaseRequestModel(productId, contentType, productCode, receipt, amazonUserId, termSku)
        executors.submit(AppPurchaseApi(requestParam))

        Logger.end()
    }

    /**
     * いいねユーザー（シリーズ/作品別）一覧取得API
     * @param id
     * @param type
     * @param number
     * @param page
     */
    fun requestContentsUserList(id: Int, type: Int, contentType: Int?, number: Int, page: Int) {
        Logger.start()

        // contentType is nullable; the other four Ints are required and positional.
        val requestParam = ContentsUserListRequestModel(id, type, contentType, number, page)
        executors.submit(ContentsUserListApi(requestParam))

        Logger.end()
    }

    /**
     * 本編再生パラメータ取得API
     * @param episodeId
     */
    fun requestBookPlayParams(episodeId: Int) {
        Logger.start()

        // episodeId is the only value in the model.
        val requestParam = BookPlayParamsRequestModel(episodeId)
        executors.submit(BookPlayParamsApi(requestParam))

        Logger.end()
    }

    /**
     * メンバーシップ履歴一覧取得API
     * @param number
     * @param page
     */
    fun requestMembershipHistoryList(number: Int, page: Int) {
        Logger.start()

        // Plain paged model.
        val requestParam = MembershipHistoryListRequestModel(number, page)
        executors.submit(MembershipHistoryListApi(requestParam))

        Logger.end()
    }

    /**
     * その他の会員覧取得API
     * @param number
     * @param page
     */
    fun requestPurchaseHistoryList(number: Int, page: Int) {
        Logger.start()

        // Plain paged model.
        val requestParam = PurchaseHistoryListRequestModel(number, page)
        executors.submit(PurchaseHistoryListApi(requestParam))

        Logger.end()
    }

    /**
     * 映像コンテンツ再生パラメータ取得
     * @param episodeId
     * @param downloadFlag
     */
    fun requestVideoPlayParams(episodeId: Int, downloadFlag: Boolean) {
        Logger.start()

        // downloadFlag is carried in the model next to the episode id.
        val requestParam = VideoPlayParamsRequestModel(episodeId, downloadFlag)
        executors.submit(VideoPlayParamsApi(requestParam))

        Logger.end()
    }

    /**
     * Live Talk再生前パラメータ取得
     * @param episodeId
     */
    fun requestLivePlayParams(episodeId: Int) {
        Logger.start()

        // episodeId is the only value in the model.
        val requestParam = LivePlayParamsRequestModel(episodeId)
        executors.submit(LivePlayParamsApi(requestParam))

        Logger.end()
    }

    /**
     * スポーツ再生前パラメータ取得
     * @param sceneId
     * @param officialFlag
     */
    fun requestScenePlayParams(sceneId: Int, officialFlag: Boolean) {
        Logger.start()

        // The scene id and officialFlag go into the model as given.
        val requestParam = ScenePlayParamsRequestModel(sceneId, officialFlag)
        executors.submit(ScenePlayParamsApi(requestParam))

        Logger.end()
    }

    /**
     * シーン登録API
     * @param episodeId
     * @param base64
     * @param startTime
     * @param endTime
     */
    fun requestRegistScene(episodeId: Int, base64: String, startTime: Int, endTime: Int) {
        Logger.start()

        // startTime and endTime are passed unchanged. Nothing here checks that endTime comes after
        // startTime; base64 is sent as given.
        val requestParam = RegistSceneRequestModel(episodeId, base64, startTime, endTime)
        executors.submit(RegistSceneApi(requestParam))

        Logger.end()
    }

    /**
     * 引き継ぎパスワード登録
     * @param password
     */
    fun requestRegistMembershipInheritingPassword(password: String) {
        Logger.start()

        // The password goes into the model as given. This method does no validation.
        val requestParam = RegistMembershipInheritingPasswordRequestModel(password)
        executors.submit(RegistMembershipInheritingPasswordApi(requestParam))

        Logger.end()
    }

    /**
     * オーディオ再生パラメータ取得
     * @param episodeId
     * @param downloadFlag
     */
    fun requestAudioPlayParams(episodeId: Int, downloadFlag: Boolean) {
        Logger.start()

        // Same shape as requestVideoPlayParams, using the audio model and task.
        val requestParam = AudioPlayParamsRequestModel(episodeId, downloadFlag)
        executors.submit(AudioPlayParamsApi(requestParam))

        Logger.end()
    }

    /**
     * データ送信
     * @param contentType
     * @param contentId
     * @param episodeId
     * @param currentTime
     * @param viewedPercentage
     * @param downloadFlag
     */
    fun requestSendViewingStatus(contentType: Int, contentId: Int, episodeId: Int,
                                 currentTime: Int, viewedPercentage: Int, downloadFlag: Boolean?) {
        Logger.start()

        // Six values go positionally; only downloadFlag is nullable.
        val requestParam= SendViewingStatusRequestModel(contentType, contentId, episodeId, currentTime, viewedPercentage, downloadFlag)
        executors.submit(SendViewingStatusApi(requestParam))

        Logger.end()
    }

    /**
     * 引き継ぎ確認用
     * @param membersId
     * @param password
     */
    fun requestMembershipInheritingPrepare(membersId: Long, password: String) {
        Logger.start()

        // Takes the same member id and password as requestMembershipInheriting.
        val requestParam = MembershipInheritingPrepareRequestModel(membersId, password)
        executors.submit(MembershipInheritingPrepareApi(requestParam))

        Logger.end()
    }

    /**
     * 引き継ぎAPI
     * @param membersId
     * @param password
     */
    fun requestMembershipInheriting(membersId: Long, password: String) {
        Logger.start()

        // This call does not wait for requestMembershipInheritingPrepare. A caller that needs that
        // check first must wait for its result before calling here.
        val requestParam = MembershipInheritingRequestModel(membersId, password)
        executors.submit(MembershipInheritingApi(requestParam))

        Logger.end()
    }

    /**
     * キーワード推測API
     * @param keyword
     */
    fun requestSearchMaybe(keyword: String) {
        Logger.start()

        // keyword goes through unchanged. There is no trim or empty check, so an empty keyword is
        // still submitted.
        val requestParam = SearchMaybeRequestModel(keyword)
        executors.submit(SearchMaybeApi(requestParam))

        Logger.end()
    }

    /**
     * 検索API
     * @param keyword
     */
    fun requestSearch(
        number: Int,
        page: Int,
        order: Int,
        keyword: String,
        categoryId: List<Int>?,
        favoriteFlag: Boolean?,
        columnExclusionFlag: Boolean
    ) {
        Logger.start()

        // The seventh argument is the literal true, so callers cannot change it. categoryId is
        // converted to a string, and columnExclusionFlag follows.
        val requestParam = SearchRequestModel(
            number, page, order, keyword,
            categoryId.list2CommaSeparatedString(), favoriteFlag, true, columnExclusionFlag
        )
        executors.submit(SearchApi(requestParam))

        Logger.end()
    }

    /**
     * 検索履歴一覧取得API
     */
    fun requestSearchHistoryList() {
        Logger.start()

        // Argument-free; queues SearchHistoryListApi.
        executors.submit(SearchHistoryListApi())

        Logger.end()
    }

    /**
     * エピソード検索API
     * @param keyword
     */
    fun requestSearchEpisode(
        keyword: String,
        categoryId: List<Int>?,
        favoriteFlag: Boolean?,
        productionId: Int,
        contentType: Int,
        contentId: Int
    ) {
        Logger.start()

        // categoryId is converted to a string. favoriteFlag may be null, while the three ids are
        // required.
        val requestParam = SearchEpisodeRequestModel(
            keyword,
            categoryId.list2CommaSeparatedString(),
            favoriteFlag,
            productionId,
            contentType,
            contentId
        )
        executors.submit(SearchEpisodeApi(requestParam))

        Logger.end()
    }

    /**
     * ポップアップ一覧取得API
     */
    fun requestPopupList() {
        Logger.start()
        // Argument-free; queues PopupListApi.
        executors.submit(PopupListApi())
        Logger.end()
    }

    /**
     * コンテンツ別コメント/相互コメント一覧取得API
     * @param id
     * @param type
     * @param number
     * @param page
     */
    fun requestContentPostList(id: Int, type: Int, contentType: Int?, number: Int, page: Int): ContentsPostListRequestModel {
        Logger.start()

        // contentType is nullable. The model is kept so that it can be returned below.
        val requestParam = ContentsPostListRequestModel(id, type, contentType, number, page)
        executors.submit(ContentsPostListApi(requestParam))

        Logger.end()
        // Returned while the request is still queued; caller and task share this object.
        return requestParam
    }

    //QRコードトークン取得APIリクエスト
    fun requestQrcodeToken() {
        Logger.start()
        // Argument-free; each call asks for a new token through QrcodeTokenApi.
        executors.submit(QrcodeTokenApi())
        Logger.end()
    }

    //プロフィール完全削除
    fun requestDeleteProfile() {
        Logger.start()
        // Argument-free and untracked, like most requests here.
        executors.submit(DeleteProfileApi())
        Logger.end()
    }

    // 復元API
    fun requestRestorePurchase(receipts: List<RestorePurchaseRequestModel.Receipt>, amazonUserId: String? = null) {
        // Only the first receipt feeds tracking. Every receipt is still sent in the request.
        val receipt = receipts.firstOrNull()
        // take(30) keeps at most the first 30 characters, so a 45-character token is cut to 30 and
        // a 10-character one is kept whole. With an empty list or a null token, the label part is
        // empty.
        val displayLabel = (receipt?.purchaseToken?.take(30) ?: "")
        // The shortened token appears both at the end of the label and as the single list entry.
        TrackingLogManager.track("復元API実行/${displayLabel}", "復元API実行",
            listOf(displayLabel))
        Logger.start()
        // amazonUserId defaults to null and travels with the full receipt list.
        val requestParam = RestorePurchaseRequestModel(receipts, amazonUserId)
        executors.submit(RestorePurchaseApi(requestParam))
        Logger.end()
    }

    // Chromecast用再生ログキー取得API
    fun requestChromecastPlaylogKey(contentType: Int, episodeId: Int) {
        Logger.start()
        // contentType and episodeId go positionally into the model.
        val requestParam = ChromecastPlaylogKeyRequestModel(contentType, episodeId)
        executors.submit(ChromecastPlaylogKeyApi(requestParam))
        Logger.end()
    }

    /**
     * プロフィール取得API
     */
    fun requestCheckProfile() {
        Logger.start()
        // Argument-free profile request, separate from requestProfile, which takes a member id.
        executors.submit(CheckProfileApi())
        Logger.end()
    }

    /**
     * ARフォトフレーム一覧取得API
     */
    fun requestArPhotoFrameList() {
        Logger.start()
        // Argument-free; queues ArPhotoFrameListApi.
        executors.submit(ArPhotoFrameListApi())
        Logger.end()
    }
}
