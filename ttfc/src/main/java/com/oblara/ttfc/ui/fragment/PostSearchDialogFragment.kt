/*
 * A full-screen bottom-sheet dialog for editing a post search's keyword, categories and tags,
 * which reports the chosen criteria through a listener. newInstance packs the current criteria
 * into arguments, and onCreateDialog inflates the binding and copies those arguments into the view
 * model. onCreateView then attaches list layouts, controllers and click-event observers, and
 * onViewCreated wires the query bar's key, text and focus listeners. The view model's close,
 * cancel and confirm events dismiss the dialog, and cancel and confirm also call the listener. The
 * event bus is registered in onResume and unregistered in onPause.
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
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.oblara.ttfc.R
import com.oblara.ttfc.WindowSize
import com.oblara.ttfc.databinding.DialogPostSearchBinding
import com.oblara.ttfc.ui.activity.MainActivity
import com.oblara.ttfc.ui.view.adapter.FlexboxLayoutManagerWrapper
import com.oblara.ttfc.ui.viewmodel.PostSearchViewModel
import com.oblara.ttfc.ui.viewmodel.items.CategoryItemViewModel
import com.oblara.ttfc.ui.viewmodel.items.TagItemViewModel
import com.oblara.ttfc.util.EventObserver
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.JustifyContent
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class PostSearchDialogFragment : BottomSheetDialogFragment() {

    /**
     * Bundle keys whose value is the constant's name, so newInstance and onCreateDialog must use
     * the same entry for a value to round-trip.
     */
    enum class ArgumentKeys {
        CURRENT_KEYWORD,
        CURRENT_CATEGORY_LIST,
        CURRENT_TAG_LIST;

        val key = name
    }

    private val viewModel: PostSearchViewModel by viewModels()

    /**
     * Set in onCreateDialog, which runs before onCreateView, so every later callback can use it.
     */
    lateinit var binding: DialogPostSearchBinding

    /**
     * When null, cancel and confirm only dismiss the dialog.
     */
    var listener: PostSearchDialogListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val inflater = LayoutInflater.from(activity)
        // Inflated without a parent because the dialog supplies none, and its root is what
        // onCreateView returns as the sheet content.
        binding = DialogPostSearchBinding.inflate(inflater, null, false).apply {
            viewModel = this@PostSearchDialogFragment.viewModel
        }

        val dialog = BottomSheetDialog(requireContext(), theme).apply {
            setOnShowListener {
                // The Material sheet container is resized to MATCH_PARENT, and its peek height is
                // set to the full screen height with skipCollapsed, so the sheet opens fully
                // expanded and dragging it down hides it instead of collapsing it.
                val bottomView = (it as BottomSheetDialog).findViewById<FrameLayout>(R.id.design_bottom_sheet)
                bottomView?.let { bot ->
                    bot.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                    bot.requestLayout()
                    // With the container made transparent, the layout's own background is what
                    // shows.
                    bot.background = ColorDrawable(ContextCompat.getColor(requireContext(), R.color.transparent))
                    BottomSheetBehavior.from(bot).run {
                        state = BottomSheetBehavior.STATE_EXPANDED
                        skipCollapsed = true
                        isHideable = true
                        peekHeight = Resources.getSystem().displayMetrics.heightPixels
                    }
                }
            }
        }

        // 引数で渡された検索条件をviewModelに反映する
        arguments?.run {
            getString(ArgumentKeys.CURRENT_KEYWORD.key)?.let {
                // The TextWatcher is added only later, in onViewCreated, so setting the text here
                // does not reach the view model and the keyword is assigned directly.
                binding.postSearchQueryBar.setText(it)
                viewModel.keyword = it
            }
            val currentCategories = getParcelableArrayList<CategoryItemViewModel.CategoryItem>(ArgumentKeys.CURRENT_CATEGORY_LIST.key) ?: emptyList()
            // Clearing first leaves the list holding exactly the argument entries, even if the
            // view model already had items.
            viewModel.categoryList.run {
                clear()
                addAll(currentCategories)
            }
            val currentTags = getParcelableArrayList<TagItemViewModel.TagItem>(ArgumentKeys.CURRENT_TAG_LIST.key) ?: emptyList()
            viewModel.tagList.run {
                clear()
                addAll(currentTags)
            }
        }

        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The host must be MainActivity, or this cast throws.
        val activity = activity as MainActivity
        // A COMPACT window gives two category columns, and any other size gives three.
        val categoryListSpanCount = if (activity.getWindowSize() == WindowSize.COMPACT) 2 else 3
        binding.categoryList.run {
            layoutManager = GridLayoutManager(requireContext(), categoryListSpanCount)
            setController(viewModel.categoryController)
        }
        binding.tagList.run {
            // Tags flow left to right and wrap onto new rows, stretched to the row height.
            val flexboxLayoutManager = FlexboxLayoutManagerWrapper(requireContext()).apply {
                flexDirection = FlexDirection.ROW
                flexWrap = FlexWrap.WRAP
                justifyContent = JustifyContent.FLEX_START
                alignItems = AlignItems.STRETCH
            }
            layoutManager = flexboxLayoutManager
            setController(viewModel.tagController)
        }

        // The observers are tied to the view lifecycle, so they stop delivering when the view is
        // destroyed.
        viewModel.run {
            closeButtonClicked.observe(viewLifecycleOwner, this@PostSearchDialogFragment.onCloseButtonClicked())
            cancelButtonClicked.observe(viewLifecycleOwner, this@PostSearchDialogFragment.onCancelButtonClicked())
            confirmButtonClicked.observe(viewLifecycleOwner, this@PostSearchDialogFragment.onConfirmButtonClicked())
        }

        viewModel.registerEventBus()
        // Loading runs after both controllers are attached.
        viewModel.load()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.postSearchQueryBar.run {
            // Enter on key-up only hides the keyboard and consumes the event, and every other key
            // returns false so the field handles it normally.
            setOnKeyListener { _, keyCode, event ->
                if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_ENTER) {
                    showOffKeyboard()
                    return@setOnKeyListener true
                }
                return@setOnKeyListener false
            }

            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                // This keeps the view model keyword matching every edit, because confirm reads it
                // from there.
                override fun afterTextChanged(s: Editable?) {
                    s?.let {
                        viewModel.keyword = it.toString()
                    }
                }
            })
            // postValue applies the visibility on the main thread later, not immediately.
            onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    viewModel.changeFocusLayerVisibility.postValue(View.GONE)
                    showOffKeyboard()
                } else {
                    viewModel.changeFocusLayerVisibility.postValue(View.VISIBLE)
                }
            }
        }

        // Tapping the overlay requests focus for the fragment's root view, so the query bar can
        // lose focus and the hide branch above can run.
        binding.changeFocusLayer.setOnClickListener {
            view.requestFocus()
        }
    }

    override fun onResume() {
        super.onResume()
        // Set on resume so the binding's LiveData expressions start updating.
        binding.lifecycleOwner = viewLifecycleOwner
        viewModel.registerEventBus()
    }

    override fun onPause() {
        super.onPause()
        viewModel.unregisterEventBus()
    }

    override fun onDestroyView() {
        // This runs before super.onDestroyView, while viewLifecycleOwner is still available.
        viewModel.run {
            closeButtonClicked.removeObservers(viewLifecycleOwner)
            cancelButtonClicked.removeObservers(viewLifecycleOwner)
            confirmButtonClicked.removeObservers(viewLifecycleOwner)
        }
        binding.unbind()
        super.onDestroyView()
    }

    private fun showOffKeyboard() {
        // The root takes focus first, so the query bar no longer holds focus when it is cleared,
        // and the keyboard is then hidden using the bar's window token.
        binding.root.requestFocus()
        binding.postSearchQueryBar.clearFocus()
        val inputMethodManager: InputMethodManager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(binding.postSearchQueryBar.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }

    private fun onCloseButtonClicked() = EventObserver<Unit> {
        dismiss()
    }

    private fun onCancelButtonClicked() = EventObserver<Unit> {
        dismiss()
        // The dialog is dismissed before the listener is notified.
        listener?.onCancelClicked()
    }

    private fun onConfirmButtonClicked() = EventObserver<Unit> {
        dismiss()
        // The keyword and lists are sent as edited in this dialog, not as they were passed in.
        listener?.onConfirmClicked(viewModel.keyword, viewModel.categoryList, viewModel.tagList)
    }

    interface PostSearchDialogListener {
        fun onConfirmClicked(
            keyword: String,
            categoryList: List<CategoryItemViewModel.CategoryItem>,
            tagList: List<TagItemViewModel.TagItem>
        )

        fun onCancelClicked()
    }

    companion object {
        fun newInstance(
            currentKeyword: String?,
            categoryList: List<CategoryItemViewModel.CategoryItem>?,
            tagList: List<TagItemViewModel.TagItem>?
        ): PostSearchDialogFragment {
            return PostSearchDialogFragment().apply {
                val bundle = Bundle()
                // A null keyword is simply left out, so onCreateDialog keeps the view model's
                // keyword, while null lists are stored as empty lists.
                currentKeyword?.also { bundle.putString(ArgumentKeys.CURRENT_KEYWORD.key, it) }
                bundle.putParcelableArrayList(
                    ArgumentKeys.CURRENT_CATEGORY_LIST.key,
                    ArrayList(categoryList ?: emptyList())
                )
                bundle.putParcelableArrayList(
                    ArgumentKeys.CURRENT_TAG_LIST.key,
                    ArrayList(tagList ?: emptyList())
                )
                arguments = bundle
            }
        }
    }
}
