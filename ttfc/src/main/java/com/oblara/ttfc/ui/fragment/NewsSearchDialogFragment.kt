/*
 * Shows a full-height bottom sheet where the user edits a search keyword and picks categories and
 * tags, then reports the result to `listener`. `newInstance` packs the starting keyword and lists
 * into arguments. `onCreateView` copies them into `NewsSearchViewModel`, sets up both list
 * controllers and calls `load`. Close, cancel and confirm arrive as one-shot `EventObserver`
 * callbacks that dismiss the sheet; cancel and confirm also notify the listener. The event bus and
 * error-dialog observer follow `onResume`/`onPause`, while the button observers live until
 * `onDestroyView`.
 */
package com.oblara.ttfc.ui.fragment

import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.oblara.ttfc.R
import com.oblara.ttfc.WindowSize
import com.oblara.ttfc.databinding.DialogNewsSearchBinding
import com.oblara.ttfc.ui.activity.MainActivity
import com.oblara.ttfc.ui.fragment.NewsSearchDialogFragment.ArgumentKeys.CATEGORY_LIST
import com.oblara.ttfc.ui.fragment.NewsSearchDialogFragment.ArgumentKeys.KEYWORD
import com.oblara.ttfc.ui.fragment.NewsSearchDialogFragment.ArgumentKeys.TAG_LIST
import com.oblara.ttfc.ui.view.adapter.FlexboxLayoutManagerWrapper
import com.oblara.ttfc.ui.viewmodel.NewsSearchViewModel
import com.oblara.ttfc.ui.viewmodel.items.CategoryItemViewModel.CategoryItem
import com.oblara.ttfc.ui.viewmodel.items.TagItemViewModel.TagItem
import com.oblara.ttfc.util.EventObserver
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.JustifyContent
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class NewsSearchDialogFragment : BaseBottomSheetDialogFragment() {

    /**
     * Assigned in `onCreateDialog`, which a DialogFragment calls before `onCreateView`, so
     * `onCreateView` and later callbacks can use it directly.
     */
    lateinit var binding: DialogNewsSearchBinding
    private val viewModel: NewsSearchViewModel by viewModels()

    /**
     * A plain property that is not stored in arguments, so after recreation it stays null until
     * the host sets it again, and the `?.` calls below then notify nobody.
     */
    var listener: NewsSearchDialogListener? = null

    interface NewsSearchDialogListener {
        fun onCancelClicked()
        fun onConfirmClicked(
            keyword: String,
            categoryList: List<CategoryItem>,
            tagList: List<TagItem>
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = DialogNewsSearchBinding.inflate(LayoutInflater.from(activity), null, false).apply {
            viewModel = this@NewsSearchDialogFragment.viewModel
        }

        return BottomSheetDialog(requireContext(),theme).apply {
            // The sheet container `design_bottom_sheet` can only be found once the dialog is
            // shown, so it is resized here rather than at creation.
            this.setOnShowListener { dialog ->
                val bottomSheetDialog = dialog as BottomSheetDialog
                val bottomSheet =
                    bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)

                bottomSheet?.apply {
                    // The sheet fills the screen with a transparent background. Because it opens
                    // expanded and skips the collapsed state, swiping down hides it instead of
                    // stopping at the peek height.
                    layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
                    requestLayout()
                    background = ColorDrawable(requireContext().getColor(R.color.transparent))
                    val behavior = BottomSheetBehavior.from(this)
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    behavior.skipCollapsed = true
                    behavior.isHideable = true

                    val displayHeight = Resources.getSystem().displayMetrics.heightPixels
                    behavior.peekHeight = displayHeight
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Assumes the host is `MainActivity`; any other host makes this cast throw. `COMPACT`
        // gives a 2-column category grid, and every other size gives 3.
        val spanCount = when ((activity as MainActivity).getWindowSize()) {
            WindowSize.COMPACT -> 2
            else -> 3
        }

        requireContext().let {
            binding.categoryList.layoutManager = GridLayoutManager(it, spanCount)
        }
        binding.categoryList.setController(viewModel.categoryController)

        requireContext().let {
            // Tags flow left to right in rows that wrap onto new lines.
            val manager = FlexboxLayoutManagerWrapper(it).apply {
                flexDirection = FlexDirection.ROW
                flexWrap = FlexWrap.WRAP
                justifyContent = JustifyContent.FLEX_START
                alignItems = AlignItems.STRETCH
            }
            binding.tagList.layoutManager = manager
        }
        binding.tagList.setController(viewModel.tagController)

        viewModel.closeButtonClicked.observe(viewLifecycleOwner, onCloseButtonClicked())
        viewModel.cancelButtonClicked.observe(viewLifecycleOwner, onCancelButtonClicked())
        viewModel.confirmButtonClicked.observe(viewLifecycleOwner, onConfirmButtonClicked())

        // Clearing first keeps a recreated view from appending the arguments twice to lists held
        // by the view model, which outlives the view. For example, 3 categories in arguments stay
        // 3 rather than becoming 6.
        viewModel.categoryList.clear()
        viewModel.categoryList.addAll(
            arguments?.getParcelableArrayList<CategoryItem>(CATEGORY_LIST.key).orEmpty()
        )

        viewModel.tagList.clear()
        viewModel.tagList.addAll(arguments?.getParcelableArrayList<TagItem>(TAG_LIST.key).orEmpty())

        // A missing keyword becomes "". The TextWatcher is not attached until `onViewCreated`, so
        // `setText` here does not feed back into `viewModel.keyword`.
        val keyword = arguments?.getString(KEYWORD.key).orEmpty()
        viewModel.keyword = keyword
        binding.newsSearchQueryBar.setText(keyword)
        viewModel.registerEventBus()
        // Called only after both lists and the keyword are filled, so `load` sees the argument
        // values.
        viewModel.load()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Only the key-up of ENTER is consumed. Key-down and all other keys return false and reach
        // the text field normally.
        binding.newsSearchQueryBar.setOnKeyListener { v, keyCode, event ->
            when (event.action) {
                KeyEvent.ACTION_UP -> {
                    when (keyCode) {
                        KeyEvent.KEYCODE_ENTER -> {
                            showOffKeyboard()
                            true
                        }
                        else -> false
                    }
                }
                else -> false
            }
        }

        binding.newsSearchQueryBar.addTextChangedListener(object : TextWatcher {
            // Keeps `viewModel.keyword` in step with every edit, so confirm sends the current
            // text.
            override fun afterTextChanged(s: Editable?) { if(s != null) viewModel.keyword = s.toString() }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // The focus layer is visible only while the query bar has focus. `postValue` applies the
        // change on the main thread later, not immediately.
        binding.newsSearchQueryBar.setOnFocusChangeListener { v, hasFocus ->
            if(!hasFocus) {
                viewModel.changeFocusLayerVisibility.postValue(View.GONE)
                showOffKeyboard()
            } else {
                viewModel.changeFocusLayerVisibility.postValue(View.VISIBLE)
            }
        }

        binding.changeFocusLayer.setOnClickListener {
            // Moving focus away from the bar fires the listener above with `hasFocus` false, which
            // hides the layer and the keyboard.
            view.requestFocus()
        }
    }

    override fun onResume() {
        super.onResume()
        // Layout LiveData bindings start updating only after the first resume, when this owner is
        // set.
        binding.lifecycleOwner = viewLifecycleOwner
        viewModel.registerEventBus()
        viewModel.showErrorDialog.observe(viewLifecycleOwner, onShowErrorDialogFragment())
    }

    override fun onPause() {
        super.onPause()
        viewModel.unregisterEventBus()
        // Paired with the `observe` call in `onResume`, so repeated resumes do not stack
        // error-dialog observers.
        viewModel.showErrorDialog.removeObservers(viewLifecycleOwner)
    }

    override fun onDestroyView() {
        viewModel.closeButtonClicked.removeObservers(viewLifecycleOwner)
        viewModel.cancelButtonClicked.removeObservers(viewLifecycleOwner)
        viewModel.confirmButtonClicked.removeObservers(viewLifecycleOwner)
        binding.unbind()
        super.onDestroyView()
    }

    private fun onCloseButtonClicked(): EventObserver<Unit> = EventObserver {
        dismiss()
    }

    private fun onCancelButtonClicked(): EventObserver<Unit> = EventObserver {
        dismiss()
        // The sheet is dismissed before the listener runs, so the host reacts after the dialog is
        // already closing.
        listener?.onCancelClicked()
    }

    private fun onConfirmButtonClicked(): EventObserver<Unit> = EventObserver {
        dismiss()
        // The view model's current keyword and lists are handed straight to the host.
        listener?.onConfirmClicked(
            keyword = viewModel.keyword,
            categoryList = viewModel.categoryList,
            tagList = viewModel.tagList
        )
    }

    // キーボード非表示処理
    private fun showOffKeyboard() {
        // The root takes focus first so that the bar loses it. `HIDE_NOT_ALWAYS` hides the
        // keyboard unless it was shown with a forced request.
        binding.root.requestFocus()
        binding.newsSearchQueryBar.clearFocus()
        val inputMethodManager =
            requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(
            binding.newsSearchQueryBar.windowToken,
            InputMethodManager.HIDE_NOT_ALWAYS
        )
    }

    enum class ArgumentKeys {
        CATEGORY_LIST,
        TAG_LIST,
        KEYWORD;

        /**
         * Each key is the constant's own name; for example, `TAG_LIST.key` is "TAG_LIST".
         */
        val key = this.name
    }

    companion object {
        fun newInstance(
            categoryList: List<CategoryItem>?,
            tagList: List<TagItem>?,
            keyword: String
        ): NewsSearchDialogFragment =
            NewsSearchDialogFragment().apply {
                arguments = Bundle().apply {
                    // Null lists are stored as empty ArrayLists, because `putParcelableArrayList`
                    // needs an ArrayList. `onCreateView` therefore always finds a list under each
                    // key.
                    putParcelableArrayList(CATEGORY_LIST.key, ArrayList(categoryList.orEmpty()))
                    putParcelableArrayList(TAG_LIST.key, ArrayList(tagList.orEmpty()))
                    putString(KEYWORD.key, keyword)
                }
            }
    }
}
