/*
 * Drives an e-book reader screen: load shows the busy indicator and asks ApiManager for play
 * parameters, and the EventBus result handler stores them, picks the start page and posts an event
 * so the view can build the player. Page state is held as one 1-based portrait page number; the
 * landscape spread numbers and the zero-based positions are derived from it on each read. A
 * favorite toggle records the page position before its request, so the register or delete result
 * updates that same page. The next-episode arrows combine the next-episode flag with the book's
 * spread direction.
 */
package com.oblara.ttfc.ui.viewmodel

import android.app.Application
import android.view.View
import android.widget.Toast

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import com.oblara.ttfc.ContentType
import com.oblara.ttfc.FavoriteType
import com.oblara.ttfc.R
import com.oblara.ttfc.SpreadDirection
import com.oblara.ttfc.data.api.ApiManager
import com.oblara.ttfc.data.api.BookPlayParamsApi
import com.oblara.ttfc.data.api.DeleteFavoriteApi
import com.oblara.ttfc.data.api.RegistFavoriteApi
import com.oblara.ttfc.data.request.DeleteFavoriteRequestModel
import com.oblara.ttfc.data.response.BookPlayParamsResponseModel
import com.oblara.ttfc.data.response.DeleteFavoriteResponseModel
import com.oblara.ttfc.data.response.RegistFavoriteResponseModel
import com.oblara.ttfc.ui.fragment.NewMemberRegistrationDialogFragment
import com.oblara.ttfc.ui.viewmodel.interfaces.IBookPlayer
import com.oblara.ttfc.util.Event
import com.oblara.ttfc.util.Logger
import com.oblara.ttfc.util.SharedPreferencesManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import java.math.RoundingMode
import java.text.DecimalFormat

import kotlin.math.ceil

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BookPlayerViewModel(application: Application) : BaseViewModel(application), IBookPlayer,
    BookPlayParamsApi.OnResultEvent, DeleteFavoriteApi.OnResultEvent, RegistFavoriteApi.OnResultEvent {

    /**
     * Null until the first play-parameter result arrives; the pairing, progress, favorite and
     * spread-direction methods fall back to empty lists, zeros or null while it is null.
     */
    var bookPlayParams: BookPlayParamsResponseModel? = null

    /**
     * Holds the start page passed to load until the result handler reads it; it is then reset, so
     * a later load without a start page uses the server's resume page.
     */
    private var bookStartTime: Int? = null

    // お気に入りリクエスト対象のポジション（縦）
    private var favoriteRequestPosition: Int = 0

    /**
     * Set VISIBLE when a request starts and back to INVISIBLE by each result handler and by
     * refreshEnd.
     */
    val indicatorVisibility = MutableLiveData<Int>(View.INVISIBLE)

    // コントローラーの表示非表示
    val controllerVisibility = MutableLiveData(false)

    // お気に入りフラグ
    val isFavorite = MutableLiveData(false)

    // BookPlayerの現在のページ番号（縦）
    var currentPortraitPageNumber: Int = 1

    // BookPlayerの現在のポジション（縦）
    val currentPortraitPagePosition: Int
        get() = currentPortraitPageNumber - 1

    // BookPlayerの現在のページ番号（横）
    val currentLandscapePageNumber: Int
        get() = ceil(currentPortraitPageNumber.toFloat() / 2).toInt()

    // BookPlayerの現在のポジション（横）
    val currentLandscapePagePosition: Int
        get() = currentLandscapePageNumber - 1


    // 閲覧再開ページの現在のページ番号（横）
    val beginningCurrentLandscapePageNumber: Int
        get() = ceil((bookPlayParams?.bookinfo?.currentPageNumber ?: 1).toFloat() / 2).toInt()

    // トータルのページ枚数（横）
    val totalLandscapePageNumber: Int
        get() = ceil((bookPlayParams?.bookinfo?.totalPageNumber ?: 1).toFloat() / 2).toInt()

    // 次巻が表示されるViewの表示非表示
    val isShowNextEpisodeView = MutableLiveData(false)

    // 次巻のサムネイルURL
    val nextEpisodeThumbnailUrl = MutableLiveData("")

    // 次巻のタイトル
    val nextEpisodeTitle = MutableLiveData("")

    // 右方向矢印の表示非表示(Ｒｔoｌcase)
    val isShowNextEpisodeArrowRtL = MediatorLiveData<Boolean>().apply {
        // Recomputed only when isShowNextEpisodeView changes, not when bookPlayParams changes;
        // before any parameters are loaded the direction is null and false is posted.
        addSource(isShowNextEpisodeView) { flag ->
            getSpreadDirection()?.let { spreadDirection ->
                postValue(flag && spreadDirection == SpreadDirection.RIGHT_TO_LEFT)
            } ?: postValue(false)
        }
    }

    // 左方向矢印の表示非表示(ＬtＲcase)
    val isShowNextEpisodeArrowLtR = MediatorLiveData<Boolean>().apply {
        // Mirrors the right-to-left arrow; for a given flag, at most one of the two arrows is
        // true.
        addSource(isShowNextEpisodeView) { flag ->
            getSpreadDirection()?.let { spreadDirection ->
                postValue(flag && spreadDirection == SpreadDirection.LEFT_TO_RIGHT)
            } ?: postValue(false)
        }
    }

    // 電子書籍プレイヤー作成イベント
    private val _createBookPlayer = MutableLiveData<Event<Unit>>()
    /**
     * Read-only view of the event source, so only this class can post player-creation events.
     */
    val createBookPlayer: LiveData<Event<Unit>>
        get() = _createBookPlayer

    // 戻るボタン遷移イベント
    private val _backButtonClicked = MutableLiveData<Event<Unit>>()
    val backButtonClicked: LiveData<Event<Unit>>
        get() = _backButtonClicked

    // 新規会員登録ダイアログボトムシート表示イベント
    private val _showNewMemberRegistrationDialog = MutableLiveData<Event<BottomSheetDialogFragment>>()
    val showNewMemberRegistrationDialog: LiveData<Event<BottomSheetDialogFragment>>
        get() = _showNewMemberRegistrationDialog

    // region load

    /**
     * 電子書籍プレイヤー初期化
     * @param episodeId エピソードＩＤ
     * @param startTime 読み始めるページ
     */
    fun load(episodeId: Int, startTime: Int? = null) {
        // Stored before the request so the result handler can prefer it over the server's resume
        // page.
        bookStartTime = startTime
        indicatorVisibility.postValue(View.VISIBLE)
        ApiManager.requestBookPlayParams(episodeId)
    }

    // endregion load

    // region method

    /**
     * ページ進捗度合算出
     * @param currentNumber 現在のページ番号
     * @param totalNumber　ページ総数
     */
    fun calculatePagePercentage(currentNumber: Int, totalNumber: Int): Int {
        // A zero total returns 0 and avoids dividing by zero. Otherwise the share is rounded up to
        // a whole percent, e.g. page 3 of 7 gives 42.86, formatted as 43; page 1 of 300 gives 1.
        return if (totalNumber == 0) {
            0
        } else {
            val df = DecimalFormat("#").apply {
                roundingMode = RoundingMode.CEILING
            }
            df.format((currentNumber.toFloat() / totalNumber) * 100).toInt()
        }
    }

    /**
     * 電子書籍ページ画像リストとレイアウトを基にペアリング
     */
    fun getPageinfoPairList(): MutableList<MutableList<BookPlayParamsResponseModel.Pageinfo>> {
        // Groups pages into consecutive pairs (0,1), (2,3) and so on. With an odd count the last
        // page stands alone, e.g. 5 pages give [[p0,p1],[p2,p3],[p4]]. Without parameters the
        // result is an empty list.
        val pageinfoPairList = mutableListOf<MutableList<BookPlayParamsResponseModel.Pageinfo>>()
        val pairedPageinfoList = mutableListOf<BookPlayParamsResponseModel.Pageinfo>()
        bookPlayParams?.pageinfoList?.let { pageinfoList ->
            for ((index, pageinfo) in pageinfoList.withIndex()) {
                if (index % 2 == 0) {
                    pairedPageinfoList.clear()
                    pairedPageinfoList.add(pageinfo)
                    if (bookPlayParams!!.pageinfoList.size % 2 != 0) {
                        if (index == bookPlayParams!!.pageinfoList.size - 1) {
                            // 最終ページが奇数の場合は単体
                            pageinfoPairList.add(pairedPageinfoList.toMutableList())
                        }
                    }
                } else {
                    pairedPageinfoList.add(pageinfo)
                    // The working list is reused and cleared for each pair, so a copy is added
                    // rather than the list itself.
                    pageinfoPairList.add(pairedPageinfoList.toMutableList())
                }
            }
        }
        return pageinfoPairList
    }

    /**
     * 閲覧の進捗付き終了状況送信
     */
    fun sendViewingStatus() {
        // Without parameters the ids sent are 0 and the total is 0, so the percentage sent is 0.
        val currentPageNumber = currentPortraitPageNumber
        val totalPageNumber = bookPlayParams?.bookinfo?.totalPageNumber ?: 0
        val pagePercentage = calculatePagePercentage(currentPageNumber, totalPageNumber)
        ApiManager.requestSendViewingStatus(
            ContentType.BOOK.ordinal,
            bookPlayParams?.contentId ?: 0,
            bookPlayParams?.episodeId ?: 0,
            currentPortraitPageNumber,
            pagePercentage,
            null
        )
    }

    /**
     * 次の話を読むボタンの表示非表示を判定する
     */
    fun existingNextEpisode(): Boolean = bookPlayParams?.nextEpisodeId != null

    /**
     * 開き順序の取得
     */
    fun getSpreadDirection(): SpreadDirection? {
        // Maps the book's stored ordinal to a SpreadDirection; null when no parameters are loaded.
        return bookPlayParams?.bookinfo?.let { bookinfo ->
            SpreadDirection.fromOrdinal(bookinfo.spreadDirection)
        }
    }

    // endregion method

    // region IBookPlayer

    /**
     * 戻るボタン押下時処理
     */
    override fun onBackButtonClicked() {
        _backButtonClicked.postValue(Event(Unit))
    }

    /**
     * お気に入りボタン押下時処理
     */
    override fun onFavoriteButtonClicked() {
        Logger.d("onFavoriteButtonClicked: currentPagePosition=$currentPortraitPagePosition, currentPageNumber=$currentPortraitPageNumber")
        // 課金会員の場合のみ
        if (SharedPreferencesManager.paidMemberFlag) {
            // Uses the current portrait position directly as an index into pageinfoList, so it
            // relies on that position lying within the list.
            bookPlayParams?.let { bookPlayParams ->
                val pageinfo = bookPlayParams.pageinfoList[currentPortraitPagePosition]
                // Saved so the later result marks the page that was requested, even if the reader
                // has turned the page since.
                favoriteRequestPosition = currentPortraitPagePosition
                indicatorVisibility.postValue(View.VISIBLE)
                // お気に入り設定されている場合
                if (pageinfo.favoriteFlag) {
                    val target = DeleteFavoriteRequestModel.Target(
                        pageinfo.id.toLong(),
                        FavoriteType.PAGE.ordinal,
                        ContentType.BOOK.ordinal
                    )
                    ApiManager.requestDeleteFavorite(listOf(target))
                }
                // お気に入り設定されていない場合
                else {
                    ApiManager.requestRegistFavorite(pageinfo.id.toLong(), FavoriteType.PAGE.ordinal, ContentType.BOOK.ordinal)
                }
            }
        } else {
            // Non-members get a registration bottom sheet instead, and no favorite request is
            // sent.
            _showNewMemberRegistrationDialog.postValue(Event(NewMemberRegistrationDialogFragment.newInstance()))
        }
    }

    /**
     * 次の話を読むボタン押下処理
     */
    override fun onNextEpisodeReadButtonClicked() {
        // No start page is passed, so the next episode opens at the server's resume page.
        bookPlayParams?.nextEpisodeId?.let { nextEpisodeId ->
            load(nextEpisodeId)
        }
        // Hidden whether or not a next episode exists.
        isShowNextEpisodeView.postValue(false)
    }

    /**
     * 次の話を読むViewの「ｘ」ボタン押下時
     */
    override fun onNextEpisodeCloseButtonClicked() {
        // Posts the same event as the back button, so the view handles both the same way.
        _backButtonClicked.postValue(Event(Unit))
    }

    // endregion IBookPlayer

    // region OnResultEvent

    /**
     * 再生パラメータ取得レスポンス
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onBookPlayParamsResult(result: BookPlayParamsResponseModel) {
        // Assigned before the creation event is posted, so observers building the player read the
        // new parameters.
        bookPlayParams = result
        nextEpisodeThumbnailUrl.postValue(result.nextThumbnailUrl)
        nextEpisodeTitle.postValue(result.nextEpisodeTitle)
        // Uses the start page from load first, then the server's resume page, then 1. For example,
        // load(id, 12) opens page 12, and portrait page 5 maps to landscape spread ceil(5/2) = 3.
        currentPortraitPageNumber = bookStartTime ?: (result.bookinfo.currentPageNumber ?: 1)
        bookStartTime = null
        _createBookPlayer.postValue(Event(Unit))
        indicatorVisibility.postValue(View.INVISIBLE)
    }

    /**
     * お気に入り削除
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onDeleteFavoriteResult(result: DeleteFavoriteResponseModel) {
        // Updates the cached flag of the requested page, but changes isFavorite only if that page
        // is still the one shown.
        bookPlayParams?.pageinfoList?.get(favoriteRequestPosition)?.favoriteFlag = false
        if (favoriteRequestPosition == currentPortraitPagePosition) isFavorite.postValue(false)
        indicatorVisibility.postValue(View.INVISIBLE)
        Toast.makeText(context, R.string.book_player_delete_message, Toast.LENGTH_SHORT).show()
    }

    /**
     * お気に入り登録レスポンス
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onRegistFavoriteResult(result: RegistFavoriteResponseModel) {
        // Same rule as deletion: the cached flag is set for the requested page, and the visible
        // state changes only if the reader is still on it.
        bookPlayParams?.pageinfoList?.get(favoriteRequestPosition)?.favoriteFlag = true
        if (favoriteRequestPosition == currentPortraitPagePosition) isFavorite.postValue(true)
        indicatorVisibility.postValue(View.INVISIBLE)
        Toast.makeText(context, R.string.book_player_regist_message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Only hides the busy indicator; page and favorite state are left unchanged.
     */
    override fun refreshEnd() {
        indicatorVisibility.postValue(View.INVISIBLE)
    }
    // endregion
}
