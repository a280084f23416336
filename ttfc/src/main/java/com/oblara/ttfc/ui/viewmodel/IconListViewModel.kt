/*
 * Backs an icon list screen. load and loadMore request pages of icons through ApiManager, and
 * onIconListResult turns each response into IconItem rows in iconController: it clears the rows on
 * page 1 and appends on later pages. Paging state lives in page and isDataEnded; load resets both
 * and loadMore advances them. Only when currentMemberId is null can an icon be picked, and the
 * confirm button then either posts a back event at once or first sends an edit-profile request
 * whose result posts it.
 */
package com.oblara.ttfc.ui.viewmodel

import android.app.Application
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.oblara.ttfc.R
import com.oblara.ttfc.data.api.ApiManager
import com.oblara.ttfc.data.api.EditProfileApi
import com.oblara.ttfc.data.api.IconListApi
import com.oblara.ttfc.data.response.EditProfileResponseModel
import com.oblara.ttfc.data.response.IconListResponseModel
import com.oblara.ttfc.ui.view.epoxyController.IconController
import com.oblara.ttfc.ui.viewmodel.interfaces.IIconList
import com.oblara.ttfc.ui.viewmodel.items.IconItemViewModel
import com.oblara.ttfc.util.Event
import com.oblara.ttfc.util.ImageUtils
import com.oblara.ttfc.util.Logger
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * アイコン一覧 ViewModel
 */
class IconListViewModel(application: Application) : BaseViewModel(application),
    IIconList.IOthersIconList, IconListApi.OnResultEvent, EditProfileApi.OnResultEvent {

    /** タイトル  */
    val title = MutableLiveData<String>()

    /** SwipeRefreshLayoutの更新状態  */
    val isRefreshUpdate = MutableLiveData<Boolean>()

    /** インジケータの表示状態  */
    val indicatorVisibility = MutableLiveData(View.INVISIBLE)

    /** アイコンURL  */
    val iconUrl = MutableLiveData<String>()

    /** バッチURL  */
    val badgeUrl = MutableLiveData<String>()

    /** アイコンリスト用コントローラ  */
    val iconController = IconController(this, true)

    /** 対象メンバーID  */
    var currentMemberId: Long? = null
        /**
         * Null means the viewer's own list. Any non-null value makes icon clicks and the confirm
         * button do nothing.
         */
        private set

    /** 「変更」ボタンからの遷移フラグ  */
    private var backFlag = false

    /** 全データ取得済フラグ  */
    private var isDataEnded = false

    /** データなし時の表示フラグ  */
    val isNoResult = MutableLiveData(false)

    /** アイコンID(初期状態は未選択状態)  */
    var selectedIconId: Int = NO_SELECTED_ICON_ID
        /**
         * Stays at NO_SELECTED_ICON_ID until an icon is clicked, and the confirm button ignores
         * taps while it is unchanged.
         */
        private set

    /** API呼び出し時のページ  */
    private var page: Int = 1

    /** 選択されたアイコンURL  */
    var selectedIconUrl: String = ""
    /**
     * Each assignment is also posted to iconUrl, so observers see the latest selected thumbnail.
     */
    private set(value) {
        field = value
        iconUrl.postValue(value)
    }

    /** フラグメントの入れ替え  */
    val replaceFragment: LiveData<Event<Fragment>>
        get() = _replaceFragment

    private val _replaceFragment = MutableLiveData<Event<Fragment>>()

    /** 「戻る」ボタン押下処理  */
    val backView: LiveData<Event<Unit>>
        get() = _backView

    private val _backView = MutableLiveData<Event<Unit>>()

    fun setTargetMemberId(targetMemberId: Long? = null) {
        currentMemberId = targetMemberId
    }

    /**「変更」ボタンからの遷移フラグ  */
    fun setBackFlag(flag: Boolean) {
        backFlag = flag
    }

    /**
     * バッチURLを設定します。
     *
     * @param badgeUrl バッチのURL
     */
    fun setBadgeUrl(badgeUrl: String) = this.badgeUrl.postValue(badgeUrl)


    /**
     * アイコンリスト取得APIを起動します。
     */
    fun load() {
        // Restarts paging from page 1 and marks a refresh as running.
        isDataEnded = false
        page = 1
        isRefreshUpdate.postValue(true)
        ApiManager.requestIconList(currentMemberId, ICON_PER_PAGE, page)
    }

    /**
     * アイコンリスト取得APIを追加で起動します。
     */
    fun loadMore() {
        // Asks for the next page only when every page so far came back full. With ICON_PER_PAGE 10
        // and page 1, a count of 10 moves on to page 2. A count of 7 stops here.
        if (!isDataEnded && iconController.getItemCount() >= page * ICON_PER_PAGE) {
            // まだ取得できていないデータがある
            page++
            iconController.showLoading()
            ApiManager.requestIconList(currentMemberId, ICON_PER_PAGE, page)
        }
    }

    /*--- イベントハンドラ ---*/

    /**
     * アイコン一覧を更新状態にします。
     */
    override fun onEventListSwiped() = load()

    /**
     * リスト内のアイコンをクリックします。
     *
     * @param icon 選択されたアイコンアイテム
     */
    override fun onClickUserIcon(icon: IconItemViewModel.IconItem) {
        if (currentMemberId != null) {
            // 他ユーザーのアイコン一覧では選択できない
            Logger.d("操作可能なユーザーではありません")
            return
        }

        selectedIconId = icon.id
        selectedIconUrl = icon.thumbnailUrl
        iconController.changeSelectedIcon(icon)
    }

    /**
     * アイコン変更ボタンをタップします。
     * アイコン変更 APIを起動します。
     */
    override fun onClickChangeConfirmButton(view: View) {
        if (currentMemberId != null) return
        if (selectedIconId == NO_SELECTED_ICON_ID) return

        // With backFlag set, the choice stays only in selectedIconId and selectedIconUrl, and the
        // screen goes back without an API call.
        if (backFlag) {
            // 「戻る」へ遷移
            Toast.makeText(
                getContext(), getContext().getString(R.string.icon_list_selected), Toast.LENGTH_SHORT
            ).show()
            _backView.postValue(Event(Unit))
        } else {
            // プロフィール編集
            val strCapture = ImageUtils.getBase64StringFromView(view)
            // Stays visible until onEditProfileResult or refreshEnd hides it.
            indicatorVisibility.postValue(View.VISIBLE)
            // Sends only the icon ID and the Base64 capture of the view. All other profile fields
            // are null.
            ApiManager.requestEditProfile(
                null, null, null, selectedIconId, null, strCapture
            )
        }
    }

    /*--- APIリザルトイベント ---*/

    /**
     * アイコン一覧取得APIのレスポンス処理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onIconListResult(result: IconListResponseModel) {
        // A page-1 response is dropped only when isRefreshUpdate holds false. If it was never set
        // (null), the response is still processed.
        if (page == 1 && isRefreshUpdate.value == false) {
            // 更新中でない1ページ目の結果は処理しない
            return
        }
        if (result.iconList.isEmpty()) {
            isDataEnded = true
        }

        // Shows the empty state only for an empty response that is page 1 or arrives with no rows.
        // For example, an empty page 3 after 20 rows sets isDataEnded but keeps isNoResult false.
        isNoResult.postValue(
            (page == 1 || iconController.getItemCount() == 0) && result.iconList.isEmpty()
        )

        val list: MutableList<IconItemViewModel.IconItem> = ArrayList()
        // Page 1 replaces the existing rows, and addItem below appends all later pages.
        if (page == 1) {
            iconController.clearAllItem()
        }
        for (icon in result.iconList) {
            list.add(
                IconItemViewModel.IconItem(
                    icon.id,
                    icon.thumbnailUrl,
                    icon.title,
                    icon.selectedFlag,
                    icon.newArrivalsFlag
                )
            )
        }
        iconController.addItem(list)
        isRefreshUpdate.postValue(false)
    }


    /**
     * アイコン変更・編集 APIのレスポンス処理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEditProfileResult(result: EditProfileResponseModel) {
        Toast.makeText(
            getContext(),
            getContext().getString(R.string.icon_list_edit_profile_complete),
            Toast.LENGTH_SHORT
        ).show()
        indicatorVisibility.postValue(View.INVISIBLE)
        _backView.postValue(Event(Unit))
    }

    /**
     * 一覧取得エラー時の処理
     */
    override fun refreshEnd() {
        // Error path: clears both refresh and indicator, since either may have been shown for the
        // failed request.
        isRefreshUpdate.postValue(false)
        indicatorVisibility.postValue(View.INVISIBLE)
    }

    companion object {
        /** アイコンの取得件数  */
        const val ICON_PER_PAGE = 10

        /** 未選択状態のアイコンID  */
        const val NO_SELECTED_ICON_ID = 0
    }
}
