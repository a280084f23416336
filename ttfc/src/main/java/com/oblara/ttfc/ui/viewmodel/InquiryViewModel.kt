/*
 * Drives the inquiry input screen. load requests the inquiry types, and the result event rebuilds
 * the type list and the dropdown labels in the same order, so a dropdown position indexes the
 * matching type. Picking an entry copies its description, fixed phrase, links, id and name into
 * LiveData fields that the screen observes. clickedRegister validates those fields and either
 * shows an error dialog or asks the host to open the confirmation screen. Link taps open a web
 * view, and the edit-text and mask callbacks toggle a mask and a keyboard-hide event.
 */
package com.oblara.ttfc.ui.viewmodel

import android.app.Application
import android.text.TextUtils
import android.util.Patterns
import android.view.View
import android.widget.AdapterView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.oblara.ttfc.R
import com.oblara.ttfc.app.TTFCApplication
import com.oblara.ttfc.data.api.ApiManager
import com.oblara.ttfc.data.api.InquiryTypeApi
import com.oblara.ttfc.data.response.InquiryTypeResponseModel
import com.oblara.ttfc.ui.fragment.CommonDialogFragment
import com.oblara.ttfc.ui.fragment.InquiryConfirmationFragment
import com.oblara.ttfc.ui.fragment.WebviewFragment
import com.oblara.ttfc.ui.view.epoxyController.InquiryLinkController
import com.oblara.ttfc.ui.viewmodel.interfaces.IInquiry
import com.oblara.ttfc.ui.viewmodel.items.InquiryTypeItemViewModel.InquiryLinkItem
import com.oblara.ttfc.ui.viewmodel.items.InquiryTypeItemViewModel.InquiryType
import com.oblara.ttfc.util.Event
import com.oblara.ttfc.util.Logger
import com.oblara.ttfc.util.SharedPreferencesManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class InquiryViewModel(application: Application) : BaseViewModel(application),
    AdapterView.OnItemClickListener, IInquiry, InquiryTypeApi.OnResultEvent {

    private var isDataEnded = false
    val inquiryEmailAddress = MutableLiveData<String>()
    val inquiryChangeVisibility = MutableLiveData(View.GONE)
    val inquiryItemDescription = MutableLiveData<String>()
    val inquiryItemFixedPhrase = MutableLiveData<String>()
    val inquiryItemName = MutableLiveData(context.getString(R.string.inquiry_type_default))
    /**
     * Kept index-aligned with dropDownItemList, because onItemClick uses the dropdown position
     * directly as an index here.
     */
    private val inquiryItemList = mutableListOf<InquiryType>()
    private val dropDownItemList = mutableListOf<String>()
    /**
     * Has no value until an entry is picked, and clickedRegister reads a missing value as -1,
     * meaning no type was chosen.
     */
    private val inquiryItemId = MutableLiveData<Int>()

    val controller = InquiryLinkController(this)

    val isMaskViewDisplaying = MutableLiveData(false)

    private val _replaceFragment = MutableLiveData<Event<Fragment>>()

    val replaceFragment: LiveData<Event<Fragment>>
        get() = _replaceFragment

    private val _hideKeyboard = MutableLiveData<Event<Unit>>()

    val hideKeyboard: LiveData<Event<Unit>>
        get() = _hideKeyboard

    private val _setupDropdownMenuEvent = MutableLiveData<Event<List<String>>>()

    val setupDropdownMenuEvent: LiveData<Event<List<String>>>
        get() = _setupDropdownMenuEvent


    fun load() {
        ApiManager.inquiryTypeList()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onInquiryTypeResult(result: InquiryTypeResponseModel) {
        if (result.inquiryTypeList.isEmpty()) {
            isDataEnded = true
        }
        // Both lists are cleared before they are refilled, so a repeated load replaces the entries
        // instead of appending to them.
        inquiryItemList.clear()
        dropDownItemList.clear()
        result.inquiryTypeList.forEach { inquiry ->
            val linkList = makeLinkItemList(inquiry)

            // The literal token "$deviceCode" in each fixed phrase is replaced with the stored
            // device id, and the ${'$'} escape stops Kotlin from reading it as a string template.
            val type = InquiryType(
                inquiry.id,
                inquiry.name,
                inquiry.fixedPhrase
                    .replace("${'$'}deviceCode", SharedPreferencesManager.deviceId),
                inquiry.description,
                linkList
            )
            inquiryItemList.add(type)
            dropDownItemList.add(inquiry.name)
        }
        // The view builds the dropdown from these labels, and their order matches inquiryItemList.
        _setupDropdownMenuEvent.postValue(Event(dropDownItemList))
    }

    private fun makeLinkItemList(inquiryItem: InquiryTypeResponseModel.InquiryType): List<InquiryLinkItem> {
        val list = mutableListOf<InquiryLinkItem>()
        for (item in inquiryItem.linkList) {
            // Each title is wrapped in square brackets, e.g. a title Help becomes "[Help]".
            list.add(InquiryLinkItem("[${item.title}]", item.url))
        }
        return list
    }

    /**
     * The position must lie within inquiryItemList, otherwise the indexing throws
     * IndexOutOfBoundsException.
     */
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        inquiryItemDescription.postValue(inquiryItemList[position].description)
        inquiryItemFixedPhrase.postValue(inquiryItemList[position].fixedPhrase)
        // The explanation area is hidden only when the type has neither a description nor any
        // link: a null description with no links gives GONE, and a null description with one link
        // gives VISIBLE.
        inquiryChangeVisibility.postValue(if (inquiryItemList[position].description == null && inquiryItemList[position].linkList.isEmpty()) View.GONE else View.VISIBLE)
        // The controller is cleared first so that links of the previously picked type do not
        // remain.
        controller.clearAllItem()
        controller.addItem(inquiryItemList[position].linkList)
        val model = inquiryItemList[position]
        inquiryItemId.postValue(model.id)
        inquiryItemName.postValue(model.name)
    }

    override fun clickedInquiryLink(urlLink: String) {
        // The web view always gets the Q&A title, whatever link was tapped.
        val title = (getApplication() as TTFCApplication).getString(R.string.webview_title_qa)
        val fragment: WebviewFragment = WebviewFragment.newInstance(urlLink, title)
        _replaceFragment.postValue(Event(fragment))
    }


    override fun clickedRegister() {
        // Missing values fall back to an empty string or -1, which the checks below reject, except
        // for name, which is not checked.
        val email = inquiryEmailAddress.value ?: ""
        val content = inquiryItemFixedPhrase.value ?: ""
        val name = inquiryItemName.value ?: ""
        val itemId = inquiryItemId.value ?: -1
        val message: String
        // validate
        if (!isValidEmail(email) || itemId == -1 || content == "") {
            message = when {
                !isValidEmail(email) -> {
                    (getApplication() as TTFCApplication).getString(R.string.inquiry_error_text_email)
                }
                itemId == -1 -> {
                    (getApplication() as TTFCApplication).getString(R.string.inquiry_error_text_type)
                }
                content == "" -> {
                    (getApplication() as TTFCApplication).getString(R.string.inquiry_error_text_content)
                }
                else -> {
                    ""
                }

            }
            showErrorDialog(
                CommonDialogFragment.getInstance(
                    (getApplication() as TTFCApplication).getString(R.string.common_error_dialog_title),
                    message,
                    null,
                    (getApplication() as TTFCApplication).getString(R.string.common_error_dialog_positive_button)
                )
            )
            Logger.d("validate false")
        } else {
            // The content passed on is the current fixed-phrase value of the chosen type.
            _replaceFragment.postValue(
                Event(
                    InquiryConfirmationFragment.newInstance(
                        email,
                        content,
                        name,
                        itemId
                    )
                )
            )
        }
    }

    override fun onEditTextClicked() {
        // The mask shown after an edit text is clicked is dismissed by tapping it, and that tap
        // also emits a one-off request to hide the keyboard.
        isMaskViewDisplaying.postValue(true)
    }

    override fun onMaskViewClicked() {
        isMaskViewDisplaying.postValue(false)
        _hideKeyboard.postValue(Event(Unit))
    }

    private fun isValidEmail(target: CharSequence): Boolean {
        return if (TextUtils.isEmpty(target)) {
            false
        } else {
            Patterns.EMAIL_ADDRESS.matcher(target).matches()
        }
    }
}
