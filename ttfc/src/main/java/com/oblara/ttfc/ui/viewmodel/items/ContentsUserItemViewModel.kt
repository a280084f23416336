package com.oblara.ttfc.ui.viewmodel.items

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * profileTransitionFlag is a var, so changing it alters equals and hashCode of that item, and
 * instances restored from a Parcel do not see later changes.
 */
sealed class ContentsUserItemViewModel : Parcelable {

    /**
     * ユーザー
     * @property id ユーザーID
     * @property name ユーザー名
     * @property iconUrl アイコン画像のURL
     * @property selfIntroduction 自己紹介
     * @property favoriteFlag お気に入り
     * @property profileTransitionFlag プロフィール画面への遷移の有無
     */
    @Parcelize
    data class ContentsUserItem(
        val id: Long,
        val name: String,
        val iconUrl: String,
        val selfIntroduction: String,
        val favoriteFlag: Boolean,
        var profileTransitionFlag: Boolean
    ) : ContentsUserItemViewModel()
}
