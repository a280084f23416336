/*
 * Shows a full-screen dialog for composing a post, seeded from arguments that newInstance packs
 * (lists as Gson JSON) and onCreateView unpacks into NewPostViewModel.load. Each text edit is
 * pushed into the view model's text, unless it has more than 599 line separators, in which case
 * the old text is restored and an error dialog is shown. View model events drive the rest: they
 * show child dialogs under fixed tags, hide the keyboard, or dismiss this dialog and notify
 * listener. Event bus registration and the error-dialog observer follow onResume/onPause, while
 * the other observers are removed in onDestroyView.
 */
package com.oblara.ttfc.ui.fragment

import android.app.Dialog
import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.oblara.ttfc.DialogTags
import com.oblara.ttfc.R
import com.oblara.ttfc.databinding.DialogNewPostBinding
import com.oblara.ttfc.ui.view.DataBindingAdapter
import com.oblara.ttfc.ui.view.adapter.FlexboxLayoutManagerWrapper
import com.oblara.ttfc.ui.viewmodel.NewPostViewModel
import com.oblara.ttfc.ui.viewmodel.items.AppendedItemViewModel
import com.oblara.ttfc.ui.viewmodel.items.TagItemViewModel
import com.oblara.ttfc.util.EventObserver
import com.oblara.ttfc.util.Logger
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.JustifyContent
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class NewPostDialogFragment : BaseDialogFragment() {

    companion object {
        /**
         * Both lists travel as JSON strings and are parsed back with matching TypeTokens in
         * onCreateView. POST_ID is stored only when postId is non-null, so its absence later means
         * "no post id". A null text is stored as null, and the later getString(key, "") turns it
         * into an empty field.
         */
        fun newInstance(
            postId: Int?,
            appendedList: List<AppendedItemViewModel.AppendedItem>,
            text: String?,
            spoilerFlag: Boolean,
            tagList: List<TagItemViewModel.AddTagItem>
        ): NewPostDialogFragment = NewPostDialogFragment().apply {
            arguments = Bundle().apply {
                postId?.let { putInt(ArgumentKeys.POST_ID.key, it) }
                putString(ArgumentKeys.APPENDED_LIST.key, Gson().toJson(appendedList))
                putString(ArgumentKeys.TEXT.key, text)
                putBoolean(ArgumentKeys.SPOILER_FLAG.key, spoilerFlag)
                putString(ArgumentKeys.TAG_LIST.key, Gson().toJson(tagList))
            }
        }
    }

    /**
     * Each key equals the constant's own name, so POST_ID.key is "POST_ID".
     */
    enum class ArgumentKeys {
        POST_ID,
        APPENDED_LIST,
        TEXT,
        SPOILER_FLAG,
        TAG_LIST;

        val key: String = name
    }

    interface DismissListener {
        fun onDialogDismissed()
    }

    /**
     * Called after the dialog is dismissed because the view model reports that post creation has
     * ended.
     */
    var listener: DismissListener? = null

    /**
     * Assigned in onCreateDialog and read from onCreateView onward; touching it before
     * onCreateDialog has run throws UninitializedPropertyAccessException.
     */
    lateinit var binding: DialogNewPostBinding

    /**
     * Scoped to this fragment, so the view model survives configuration changes but not removal of
     * the fragment.
     */
    private val viewModel by viewModels<NewPostViewModel>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = DialogNewPostBinding.inflate(LayoutInflater.from(activity as Context), null, false)
        binding.viewModel = viewModel
        return Dialog(requireContext(), theme).apply {
            setContentView(R.layout.dialog_new_post)
            // A transparent window background plus MATCH_PARENT in both directions makes the
            // dialog cover the whole screen, leaving any visible frame to the layout.
            window?.setBackgroundDrawable(ColorDrawable(requireContext().getColor(R.color.transparent)))
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Forces the hosting activity into portrait while the composer is open; nothing here
        // restores the previous orientation.
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        binding.appendedList.setController(viewModel.appendedController)

        binding.tagList.run {
            // Tags flow left to right and wrap onto new rows, starting at the row start, instead
            // of scrolling in a single line.
            layoutManager = FlexboxLayoutManagerWrapper(requireContext()).also {
                it.flexDirection = FlexDirection.ROW
                it.flexWrap = FlexWrap.WRAP
                it.justifyContent = JustifyContent.FLEX_START
                it.alignItems = AlignItems.STRETCH
            }
        }

        binding.tagList.setController(viewModel.tagController)

        binding.inputText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // The comparison with viewModel.text skips the length check when the text is
            // unchanged. When setText below restores the old text, this method runs again with a
            // value equal to the stored one, so it only re-posts that value. Each character is
            // compared, as a string, with the line.separator property. For example, an edit that
            // leaves 600 newline characters restores the previous text, while 599 are accepted.
            override fun afterTextChanged(s: Editable?) {
                val lineSeparator = System.getProperty("line.separator")
                val newText = s?.toString().orEmpty()
                if (viewModel.text.value != newText) {
                    val numOfLineSeparators = newText.count { it.toString() == lineSeparator }
                    // Too many line breaks: restore the previous text and show an error
                    if (numOfLineSeparators > 599) {
                        binding.inputText.setText(viewModel.text.value.orEmpty())
                        showDialogFragment(
                            CommonDialogFragment.getInstance(
                                getString(R.string.common_error_dialog_title),
                                getString(R.string.new_post_line_separator_error),
                                null,
                                getString(R.string.common_error_dialog_positive_button)
                            ),
                            DialogTags.NEW_POST_LINE_SEPARATOR_ERROR
                        )
                        return
                    }
                }
                // postValue applies the value later on the main thread, so two edits in quick
                // succession can both be compared against an older stored text.
                viewModel.text.postValue(newText)
            }
        })

        viewModel.cancelButtonClicked.observe(viewLifecycleOwner, cancelButtonClicked())
        viewModel.createNewPostEnded.observe(viewLifecycleOwner, createNewPostEnded())
        viewModel.showQuoteSelectionProduction.observe(viewLifecycleOwner, onShowQuoteSelectionProductionDialog())
        viewModel.showQuoteSelectionContent.observe(viewLifecycleOwner, onShowQuoteSelectionContentDialog())
        viewModel.showQuoteSelectionEpisode.observe(viewLifecycleOwner, onShowQuoteSelectionEpisodeDialog())
        viewModel.showQuoteSelectionScene.observe(viewLifecycleOwner, onShowQuoteSelectionSceneDialog())
        viewModel.showAddTag.observe(viewLifecycleOwner, onShowAddTagDialog())
        viewModel.hideKeyboard.observe(viewLifecycleOwner, onHideKeyboard())
        viewModel.showPostGuidelineDialog.observe(viewLifecycleOwner, onShowPostGuidelineDialog())

        arguments?.let {
            // containsKey tells an absent id apart from a stored 0, because getInt returns 0 for a
            // missing key.
            val postId = if (it.containsKey(ArgumentKeys.POST_ID.key)) {
                it.getInt(ArgumentKeys.POST_ID.key)
            }
            else {
                null
            }
            // Filling the field fires the TextWatcher above, so viewModel.text is posted before
            // load receives the same text.
            binding.inputText.setText(it.getString(ArgumentKeys.TEXT.key, ""))
            viewModel.run {
                registerEventBus()
                load(
                    postId,
                    Gson().fromJson(it.getString(ArgumentKeys.APPENDED_LIST.key), object : TypeToken<List<AppendedItemViewModel.AppendedItem>>() {}.type),
                    it.getString(ArgumentKeys.TEXT.key),
                    it.getBoolean(ArgumentKeys.SPOILER_FLAG.key),
                    Gson().fromJson(it.getString(ArgumentKeys.TAG_LIST.key), object : TypeToken<List<TagItemViewModel.AddTagItem>>() {}.type)
                )
            }
        }

        // Gaining focus maps to onEditTextClicked and losing it to onMaskViewClicked, so
        // programmatic clearFocus calls also reach the view model.
        binding.inputText.setOnFocusChangeListener { _, hasFocus ->
            Logger.d("OnFocusChange: hasFocus = ${hasFocus}")
            if (hasFocus) {
                viewModel.onEditTextClicked()
            }
            else {
                viewModel.onMaskViewClicked()
            }
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Data-binding expressions start following LiveData only from here, after the first
        // resume.
        binding.lifecycleOwner = viewLifecycleOwner
        viewModel.registerEventBus()
        // Error dialogs are observed only while the fragment is resumed. onPause removes the
        // observer again, so errors raised while paused are not shown by this fragment.
        viewModel.showErrorDialog.observe(viewLifecycleOwner, onShowErrorDialogFragment())
    }

    override fun onPause() {
        super.onPause()
        viewModel.unregisterEventBus()
        viewModel.showErrorDialog.removeObservers(viewLifecycleOwner)
    }

    override fun onDestroyView() {
        // Removes the observers added in onCreateView; binding.unbind runs before
        // super.onDestroyView.
        viewModel.cancelButtonClicked.removeObservers(viewLifecycleOwner)
        viewModel.createNewPostEnded.removeObservers(viewLifecycleOwner)
        viewModel.showQuoteSelectionProduction.removeObservers(viewLifecycleOwner)
        viewModel.showQuoteSelectionContent.removeObservers(viewLifecycleOwner)
        viewModel.showQuoteSelectionEpisode.removeObservers(viewLifecycleOwner)
        viewModel.showQuoteSelectionScene.removeObservers(viewLifecycleOwner)
        viewModel.showAddTag.removeObservers(viewLifecycleOwner)
        viewModel.hideKeyboard.removeObservers(viewLifecycleOwner)
        viewModel.showPostGuidelineDialog.removeObservers(viewLifecycleOwner)
        binding.unbind()
        super.onDestroyView()
    }

    /**
     * The quote, tag and guideline handlers each show the dialog instance carried by the event,
     * under its own DialogTags entry.
     */
    private fun onShowQuoteSelectionProductionDialog(): EventObserver<BaseDialogFragment> = EventObserver {
        showDialogFragment(it, DialogTags.QUOTE_SELECTION_PRODUCTION)
    }

    private fun onShowQuoteSelectionContentDialog(): EventObserver<BaseDialogFragment> = EventObserver {
        showDialogFragment(it, DialogTags.QUOTE_SELECTION_CONTENT)
    }

    private fun onShowQuoteSelectionEpisodeDialog(): EventObserver<BaseDialogFragment> = EventObserver {
        showDialogFragment(it, DialogTags.QUOTE_SELECTION_EPISODE)
    }

    private fun onShowQuoteSelectionSceneDialog(): EventObserver<BaseDialogFragment> = EventObserver {
        showDialogFragment(it, DialogTags.QUOTE_SELECTION_SCENE)
    }

    private fun onShowAddTagDialog(): EventObserver<BaseDialogFragment> = EventObserver {
        showDialogFragment(it, DialogTags.ADD_TAG)
    }

    /**
     * Cancelling does not dismiss this dialog directly. It shows the dialog supplied by the view
     * model under the DRAFT tag.
     */
    private fun cancelButtonClicked(): EventObserver<DialogFragment> = EventObserver {
        showDialogFragment(it, DialogTags.DRAFT)
    }

    /**
     * The dialog is dismissed before the listener is told, so the listener runs once dismissal has
     * been requested.
     */
    private fun createNewPostEnded(): EventObserver<Unit> = EventObserver {
        dismiss()
        listener?.onDialogDismissed()
    }

    private fun onHideKeyboard(): EventObserver<Unit> = EventObserver {
        // Clearing focus also fires the focus listener, which calls viewModel.onMaskViewClicked,
        // before the soft keyboard is hidden with no flags.
        binding.inputText.clearFocus()
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(binding.inputText.windowToken, 0)
    }

    private fun onShowPostGuidelineDialog(): EventObserver<BottomSheetDialogFragment> = EventObserver {
        showDialogFragment(it, DialogTags.POST_GUIDELINE)
    }
}
