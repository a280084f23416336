/*
 * Drives a paged dialog that shows a list of attached items. load copies the fragment parameters
 * into appendedDialogItemList and asks the view to set its adapter. pageSelected then updates the
 * buttons, titles and loading state for each page, and for a non-book scene it requests play
 * parameters through ApiManager. onScenePlayParamsResult, an EventBus subscriber on the main
 * thread, fills in titles and ids and passes the URL to VideoManager. Landscape control visibility
 * is derived through chained MediatorLiveData, and clicks are posted as Event values for the view.
 * currentPage must index a loaded item before anything reads the current item.
 */
package com.oblara.ttfc.ui.viewmodel

import android.app.Application
import android.view.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import com.oblara.ttfc.ContentType
import com.oblara.ttfc.HierarchyType
import com.oblara.ttfc.data.api.ApiManager
import com.oblara.ttfc.data.api.ScenePlayParamsApi
import com.oblara.ttfc.data.response.ScenePlayParamsResponseModel
import com.oblara.ttfc.ui.fragment.AppendedDialogFragment
import com.oblara.ttfc.ui.fragment.EpisodeListFragment
import com.oblara.ttfc.ui.fragment.ProductionContentFragment
import com.oblara.ttfc.ui.viewmodel.interfaces.IAppendedDialog
import com.oblara.ttfc.ui.viewmodel.items.AppendedDialogItemViewModel
import com.oblara.ttfc.util.Event
import com.oblara.ttfc.util.Logger
import com.oblara.ttfc.util.TrackingLogManager
import com.oblara.ttfc.util.VideoManager

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AppendedDialogViewModel(application: Application) : BaseViewModel(application), IAppendedDialog,
    ScenePlayParamsApi.OnResultEvent {

    // 位置
    var currentPage = 0
        set(value) {
            // The page is stored first, because isSceneCurrentItem reads it. The value must
            // therefore be a valid index into appendedDialogItemList.
            field = value
            // landScapeMinimizeVisibility is recomputed here because its source only fires when
            // landscapeUiVisibility changes, not when the page changes. For example, moving in
            // landscape from a book page to a video scene turns the button GONE even though
            // landscapeUiVisibility stays VISIBLE.
            landScapeMinimizeVisibility.postValue(
                if (isSceneCurrentItem) {
                    View.GONE
                } else {
                    landscapeUiVisibility.value
                }
            )
        }
    // リンク名とシーンラベル名
    val sceneLabel = MutableLiveData<String>("")
    val linkTitle = MutableLiveData<String>("")
    val linkSubtitle = MutableLiveData<String>("")
    // 左右ボタンの表示切替
    val previousButtonVisibility = MutableLiveData<Int>(View.GONE)
    val nextButtonVisibility = MutableLiveData<Int>(View.GONE)
    // コントローラーの表示切替
    val controllerVisibility = MutableLiveData<Int>(View.VISIBLE)
    // インジケーターの表示切替
    val indicatorVisibility = MutableLiveData<Int>(View.INVISIBLE)
    // 再生ボタンの表示切替
    val playButtonVisibility = MutableLiveData<Int>(View.INVISIBLE)
    // 動画のリスト
    val appendedDialogItemList = mutableListOf<AppendedDialogItemViewModel.AppendedDialogItem>()
    // 画面の向き
    val portraitFlag = MutableLiveData<Boolean>(true)
    // ランドスケープUI表示の統合LiveData
    val landscapeUiVisibility: MediatorLiveData<Int> = MediatorLiveData<Int>().apply {
        // The result is VISIBLE only when portraitFlag is false and the controller is VISIBLE. If
        // portraitFlag is true, the result is GONE whatever the controller shows.
        addSource(portraitFlag) {
            postValue(
                if (it || controllerVisibility.value != View.VISIBLE) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            )
        }
        // This mirrors the portraitFlag source with the roles swapped. Because it checks != false,
        // a null portraitFlag counts as portrait and gives GONE.
        addSource(controllerVisibility) {
            postValue(
                if (portraitFlag.value != false || it != View.VISIBLE) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            )
        }
    }
    // レンドスケープからポートレイトのボタン（表示禁止制御の付いたLiveData）
    val landScapeMinimizeVisibility: MediatorLiveData<Int> = MediatorLiveData<Int>().apply {
        // The button starts GONE so it stays hidden until landscapeUiVisibility first emits.
        value = View.GONE
        // This passes landscapeUiVisibility through but forces GONE while the current page is a
        // non-book scene. It reads the current item, so the list must be loaded whenever this
        // source fires.
        addSource(landscapeUiVisibility) {
            postValue(
                if (isSceneCurrentItem) {
                    View.GONE
                } else {
                    it
                }
            )
        }
    }
    // 閉じるボタンイベント
    private val _closeButtonClicked = MutableLiveData<Event<Unit>>()
    val closeButtonClicked: LiveData<Event<Unit>>
        get() = _closeButtonClicked
    // Viewに対してAdapterを設定する
    private val _setAdapter = MutableLiveData<Event<Unit>>()
    val setAdapter: LiveData<Event<Unit>>
        get() = _setAdapter
    // Viewに対してFragmentを設定する
    private val _replaceFragment = MutableLiveData<Event<Fragment>>()
    val replaceFragment: LiveData<Event<Fragment>>
        get() = _replaceFragment
    // ひとつ前の動画に移動する
    private val _previousButtonClicked = MutableLiveData<Event<Unit>>()
    val previousButtonClicked: LiveData<Event<Unit>>
        get() = _previousButtonClicked
    // 次の動画に移動する
    private val _nextButtonClicked = MutableLiveData<Event<Unit>>()
    val nextButtonClicked: LiveData<Event<Unit>>
        get() = _nextButtonClicked
    // 画面の向きを変えるイベント
    private val _changeActivityOrientation = MutableLiveData<Event<Boolean>>()
    val changeActivityOrientation: LiveData<Event<Boolean>>
        get() = _changeActivityOrientation

    /**
     * 再生する添付動画リストをセットする処理
     */
    fun load(params: AppendedDialogFragment.AppendedDialogParams) {
        // The list is cleared first so that a reload replaces the items instead of appending to
        // them. The title and series fields start null.
        appendedDialogItemList.clear()
        params.appendedList.forEach {
            val appendedDialogItem = AppendedDialogItemViewModel.AppendedDialogItem(
                type = it.type,
                productionId = it.productionId,
                contentId = it.contentId,
                contentTitle = null,
                episodeId = it.episodeId,
                episodeTitle = null,
                sceneId = it.sceneId,
                contentType = it.contentType,
                thumbnailUrl = it.thumbnailUrl,
                sceneLabel = it.sceneLabel,
                linkTitle = it.linkTitle,
                linkSubtitle = it.linkSubtitle,
                seriesId = null,
                seriesName = null,
                null,
                officialFlag = it.officialFlag
            )
            appendedDialogItemList.add(appendedDialogItem)
        }
        // The adapter signal is posted only after the list is complete, so the view binds to the
        // full set.
        _setAdapter.postValue(Event(Unit))
    }

    /**
     * 動画が選択された際の処理
     */
    fun pageSelected(position: Int) {
        // currentPage is set first so that its setter and every read below use the new index.
        currentPage = position

        // 左右ボタンの表示切替
        if (position == 0) {
            previousButtonVisibility.postValue(View.GONE)
        } else {
            previousButtonVisibility.postValue(View.VISIBLE)
        }
        // On the last page the next button is hidden. With size 3 and position 2, next is GONE and
        // previous is VISIBLE, and a one-item list hides both.
        if (position == appendedDialogItemList.size - 1) {
            nextButtonVisibility.postValue(View.GONE)
        } else {
            nextButtonVisibility.postValue(View.VISIBLE)
        }

        // タイトル類
        linkTitle.postValue(appendedDialogItemList[position].linkTitle)
        linkSubtitle.postValue(appendedDialogItemList[position].linkSubtitle)
        // Only scene items show their scene label; every other type clears it.
        if (appendedDialogItemList[position].type == HierarchyType.SCENE.type) {
            sceneLabel.postValue(appendedDialogItemList[position].sceneLabel)
        } else {
            sceneLabel.postValue("")
        }

        // シーンの場合
        if (appendedDialogItemList[position].type == HierarchyType.SCENE.type) {
            // For a non-book scene, the controller and play button are hidden and the indicator is
            // shown while play parameters load. The return skips the pause below, so the indicator
            // stays until onScenePlayParamsResult or refreshEnd hides it.
            if (appendedDialogItemList[position].contentType != ContentType.BOOK.ordinal) {
                controllerVisibility.postValue(View.INVISIBLE)
                playButtonVisibility.postValue(View.INVISIBLE)
                indicatorVisibility.postValue(View.VISIBLE)
                // A null sceneId is sent as 0, the same default that onScenePlayParamsResult
                // compares against.
                ApiManager.requestScenePlayParams(appendedDialogItemList[position].sceneId ?: 0, appendedDialogItemList[position].officialFlag)
                return
            }
        }
        // Books and non-scene items pause playback and hide the play button.
        VideoManager.pause()
        playButtonVisibility.postValue(View.INVISIBLE)
        // A play-params response for a scene left meanwhile is ignored, so the indicator is hidden here.
        indicatorVisibility.postValue(View.INVISIBLE)
    }

    /**
     * 閉じるボタンクリック
     */
    override fun onCloseButtonClicked() {
        Logger.d("onCloseButtonClicked")
        _closeButtonClicked.postValue(Event(Unit))
    }

    /**
     * 前へボタンクリック
     */
    override fun onPreviousButtonClicked() {
        Logger.d("onPreviousButtonClicked")
        _previousButtonClicked.postValue(Event(Unit))
    }

    /**
     * 次へボタンクリック
     */
    override fun onNextButtonClicked() {
        Logger.d("onNextButtonClicked")
        _nextButtonClicked.postValue(Event(Unit))
    }

    /**
     * スクリーンクリック
     */
    override fun onScreenClicked() {
        Logger.d("onScreenClicked")
        // Any controller value other than INVISIBLE, including null, counts as shown. Hiding the
        // controller plays a non-book scene and hides the play button. Showing it pauses the scene
        // and shows the play button.
        if (controllerVisibility.value != View.INVISIBLE) {
            controllerVisibility.postValue(View.INVISIBLE)
            if (appendedDialogItemList[currentPage].type == HierarchyType.SCENE.type) {
                if (appendedDialogItemList[currentPage].contentType != ContentType.BOOK.ordinal) {
                    VideoManager.play(appendedDialogItemList[currentPage].sceneId)
                    playButtonVisibility.postValue(View.INVISIBLE)
                }
            }
        } else {
            controllerVisibility.postValue(View.VISIBLE)
            if (appendedDialogItemList[currentPage].type == HierarchyType.SCENE.type) {
                if (appendedDialogItemList[currentPage].contentType != ContentType.BOOK.ordinal) {
                    VideoManager.pause(appendedDialogItemList[currentPage].sceneId)
                    playButtonVisibility.postValue(View.VISIBLE)
                }
            }
        }
    }

    /**
     * 情報アイコンクリック
     */
    override fun onInformationClicked() {
        Logger.d("onInformationClicked")
        val appendedDialogItem = appendedDialogItemList[currentPage]
        // Null ids default to 0. Types 2 and 3 also pass episodeId, or -1 when it is null, and any
        // other type posts nothing.
        when (appendedDialogItem.type) {
            0 -> {
                val fragment =
                    ProductionContentFragment.newInstance(appendedDialogItem.productionId ?: 0, false)
                _replaceFragment.postValue(Event(fragment))
            }
            1 -> {
                val fragment = EpisodeListFragment.newInstance(appendedDialogItem.contentId ?: 0, appendedDialogItem.contentType ?: 0)
                _replaceFragment.postValue(Event(fragment))
            }
            2,
            3 -> {
                val fragment = EpisodeListFragment.newInstance(appendedDialogItem.contentId ?: 0, appendedDialogItem.contentType
                    ?: 0, appendedDialogItem.episodeId ?: -1)
                _replaceFragment.postValue(Event(fragment))
            }
        }
    }

    /**
     * フルサイズボタンクリック
     */
    override fun onFullSizeButtonClicked() {
        _changeActivityOrientation.postValue(Event(true))
    }

    /**
     * ミニマイズボタンクリック
     */
    override fun onMinimizeButtonClicked() {
        _changeActivityOrientation.postValue(Event(false))
    }

    /**
     * シーン動画のURL取得結果のコールバック
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onScenePlayParamsResult(result: ScenePlayParamsResponseModel) {
        // A response for a scene other than the current item is ignored.
        if (!isSceneCurrentItem || (appendedDialogItemList[currentPage].sceneId ?: 0) != result.sceneId) {
            return
        }
        // インジケーター非表示
        indicatorVisibility.postValue(View.INVISIBLE)
        // シーンラベル・タイトル類登録
        sceneLabel.postValue(result.playInfo.playParam.clipPosition ?: "")
        // The titles from the response replace the link titles that pageSelected posted.
        linkTitle.postValue(result.contentTitle)
        linkSubtitle.postValue(result.episodeTitle)
        // appendedList項目に対してproduction-content-episode-idの登録
        appendedDialogItemList[currentPage].productionId = result.productionId
        // These ids overwrite the ones copied in load, so onInformationClicked uses the ids
        // returned for this scene.
        appendedDialogItemList[currentPage].contentId = result.contentId
        appendedDialogItemList[currentPage].episodeId = result.episodeId
        // The URL, start and end times and the play log key are registered under sceneId.
        // onScreenClicked later plays and pauses by that same id.
        VideoManager.setVideoUrl(
            result.sceneId,
            result.playInfo.playParam.url,
            result.playInfo.playParam.startTime,
            result.playInfo.playParam.endTime,
            result.playInfo.playLog.key
        )

        // Null series or production ids become empty strings so every path segment keeps its
        // place. For example, a null seriesId with productionId 5 gives "添付動画再生//5/...".
        val seriesId = result.seriesId?.toString() ?: ""
        val productionId = result.productionId?.toString() ?: ""
        TrackingLogManager.track(
            "添付動画再生/${seriesId}/${productionId}/${result.contentId}/${result.episodeId}/${result.seriesName ?: ""}/${result.contentTitle}/${result.episodeTitle}",
            "添付動画再生",
            listOf(seriesId, productionId, result.contentId.toString(), result.episodeId.toString())
        )
    }

    /**
     * シーン動画URL取得処理終了のコールバック
     */
    override fun refreshEnd() {
        // The indicator is hidden whatever the current page is. This covers requests that end
        // without a result handled above.
        indicatorVisibility.postValue(View.INVISIBLE)
    }

    /**
     * 現在表示しているアイテムがシーンでブックではないかの判断処理
     */
    private val isSceneCurrentItem: Boolean get() {
        // A null contentType counts as non-book, because null never equals BOOK.ordinal. An
        // out-of-range currentPage throws here.
        with (appendedDialogItemList[currentPage]) {
            return (type == HierarchyType.SCENE.type && contentType != ContentType.BOOK.ordinal)
        }
    }
}
