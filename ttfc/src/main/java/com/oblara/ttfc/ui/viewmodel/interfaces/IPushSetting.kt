/*
 * Callbacks for a push setting screen; implementers also receive RadioGroup checked changes
 * through the inherited onCheckedChanged.
 */
package com.oblara.ttfc.ui.viewmodel.interfaces

import android.widget.RadioGroup
import com.oblara.ttfc.ui.viewmodel.items.SettingType
import com.google.android.material.tabs.TabLayout

interface IPushSetting: RadioGroup.OnCheckedChangeListener {
    //    タブが選択されたときに通る処理
    fun onTabSelected(settingType: SettingType, tab: TabLayout.Tab)
//    ヘルプ画面へイベントを送る処理
    fun helpRequestFunc()
}
