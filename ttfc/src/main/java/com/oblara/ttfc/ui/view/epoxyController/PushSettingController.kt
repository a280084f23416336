/*
 * Builds the push notification settings list: each stored setting item becomes either a
 * three-option radio row for OFFICIAL_NEWS or an off/on tab row, and its widgets are wired inside
 * onBind. Clicks are forwarded to the IPushSetting listener, and the controller does not change
 * its own items on a click. A new item has to come back through changeItem, which replaces the old
 * one in place and rebuilds. getItem and getAllItem expose the stored items so callers can read
 * current values.
 */
package com.oblara.ttfc.ui.view.epoxyController

import android.content.Context
import android.widget.RadioButton
import android.widget.RadioGroup
import com.airbnb.epoxy.EpoxyController
import com.oblara.ttfc.ItemPushSettingRadioBindingModel_
import com.oblara.ttfc.ItemPushSettingTabBindingModel_
import com.oblara.ttfc.R
import com.oblara.ttfc.ui.viewmodel.interfaces.IPushSetting
import com.oblara.ttfc.ui.viewmodel.items.PushSettingItemViewModel
import com.oblara.ttfc.ui.viewmodel.items.SettingType
import com.google.android.material.tabs.TabLayout

class PushSettingController(
    private val listener: IPushSetting,
    private val context: Context
) : EpoxyController() {

    private val contents: MutableList<PushSettingItemViewModel> = mutableListOf()
    val itemCount: Int
        get() = contents.size

    override fun buildModels() {

        contents.forEach {
            if (it is PushSettingItemViewModel.PushSettingItem) {


                // Only the OFFICIAL_NEWS setting uses the radio layout; every other setting type
                // gets the tab layout.
                val radioButton = it.settingType == SettingType.OFFICIAL_NEWS

                if(radioButton){
                    ItemPushSettingRadioBindingModel_()
                        .id(modelCountBuiltSoFar)
                        .viewModel(it)
                        .onBind { _, view, _ ->

                            val radioGroup = view.dataBinding.root.findViewById<RadioGroup>(R.id.RadioGroupB)!!
                            initRadioButtons(it, radioGroup)
                        }
                        .addTo(this)
                }else{
                    ItemPushSettingTabBindingModel_()
                        .id(modelCountBuiltSoFar)
                        .viewModel(it)
                        .onBind { _, view, _ ->

                            val tablayout = view.dataBinding.root.findViewById<TabLayout>(R.id.tablayout)!!

                            createTabs(it, tablayout)
                        }
                        .addTo(this)
                }

            }
        }

    }

    private fun initRadioButtons(it:PushSettingItemViewModel.PushSettingItem, radioGroup:RadioGroup){
        // The initial selection comes from the item; a click on any of the three buttons reports
        // the group and the clicked button's id to the listener.
        radioGroup.check(it.defaultRadioValueSet())
        val radioButton1 = radioGroup.findViewById<RadioButton>(R.id.RadioButtonB1)!!
        radioButton1.setOnClickListener { listener.onCheckedChanged(radioGroup, radioButton1.id) }
        val radioButton2 = radioGroup.findViewById<RadioButton>(R.id.RadioButtonB2)!!
        radioButton2.setOnClickListener { listener.onCheckedChanged(radioGroup, radioButton2.id) }
        val radioButton3 = radioGroup.findViewById<RadioButton>(R.id.RadioButtonB3)!!
        radioButton3.setOnClickListener { listener.onCheckedChanged(radioGroup, radioButton3.id) }
    }
    private fun createTabs(it:PushSettingItemViewModel.PushSettingItem, tablayout:TabLayout){
        //setting tabs
        val tabOff = tablayout.newTab()
        tabOff.text = context.getString(R.string.select_tab_text_off)
        // Each tab reports a click only when it would change the value: Off fires when tabValue is
        // true, On when it is false, and a null tabValue makes neither fire.
        tabOff.view.setOnClickListener{ _ ->
            if(it.tabValue == true){
                listener.onTabSelected(it.settingType, tabOff)
                tablayout.selectTab(tabOff)
            }
        }
        val tabOn = tablayout.newTab()
        tabOn.text = context.getString(R.string.select_tab_text_on)
        tabOn.view.setOnClickListener{ _ ->
            if(it.tabValue == false){
                listener.onTabSelected(it.settingType, tabOn)
                tablayout.selectTab(tabOn)
            }
        }
        // Clearing first keeps a rebound view from collecting extra tabs. With tabValue false Off
        // is selected, with true On is selected, and null passes false to both calls.
        tablayout.removeAllTabs();
        tablayout.addTab(tabOff, it.tabValue == false)
        tablayout.addTab(tabOn, it.tabValue ?: false)
    }

    fun addItem(itemList: List<PushSettingItemViewModel.PushSettingItem>) {
        itemList.forEach {
            contents.add(it)
        }
        requestModelBuild()
    }

    fun changeItem(oldItem: PushSettingItemViewModel, newItem: PushSettingItemViewModel) {
        // indexOf compares by equality; an unknown oldItem leaves the list unchanged and skips the
        // rebuild.
        val index = contents.indexOf(oldItem)
        if (index == -1) {
            return
        }
        contents[index] = newItem
        requestModelBuild()
    }

    fun clearAllItem() {
        contents.clear()
        requestModelBuild()
    }

    fun getItem(settingType: SettingType): PushSettingItemViewModel.PushSettingItem {
        // An item with this settingType must be stored, because a null result from find makes the
        // cast throw.
        return contents.find {
            (it is PushSettingItemViewModel.PushSettingItem && it.settingType == settingType)
        } as PushSettingItemViewModel.PushSettingItem
    }

    fun getAllItem(): List<PushSettingItemViewModel> {
        // Returns the live backing list itself, so the result reflects later adds, changes and
        // clears.
        return contents
    }
}
