/*
 * A full-screen dialog that lets the user search existing tags and build new ones, then hands the
 * chosen list back through AddTagListener. newInstance stores the previously chosen tags in the
 * arguments, and onCreateView copies them into AddTagViewModel. onCreateView then attaches three
 * tag lists to the view model's controllers and observes its one-shot events. Every edit in the
 * search bar updates visibility and the keyword at once and restarts a 600 ms Timer, so only the
 * last pause in typing reloads existing tags. The event bus is registered in onCreateView and in
 * each onResume and unregistered in onPause; the timer is cancelled in onDestroyView.
 */
package com.oblara.ttfc.ui.fragment

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.oblara.ttfc.R
import com.oblara.ttfc.databinding.DialogAddTagBinding
import com.oblara.ttfc.ui.view.EndlessRecyclerViewScrollListener
import com.oblara.ttfc.ui.view.adapter.FlexboxLayoutManagerWrapper
import com.oblara.ttfc.ui.viewmodel.AddTagViewModel
import com.oblara.ttfc.ui.viewmodel.items.TagItemViewModel
import com.oblara.ttfc.util.EventObserver
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.JustifyContent
import java.util.Timer
import java.util.TimerTask

class AddTagDialogFragment : BaseDialogFragment() {

    /**
     * Inflated in onCreateDialog, which a DialogFragment runs before onCreateView, so onCreateView
     * can read it without a null check.
     */
    lateinit var binding: DialogAddTagBinding
    private var scrollListener: EndlessRecyclerViewScrollListener? = null
    private val viewModel: AddTagViewModel by viewModels()
    /**
     * Holds the pending delayed search: cancelled on each onTextChanged, replaced on each
     * afterTextChanged, and cancelled and cleared in onDestroyView.
     */
    private var timer: Timer? = null

    /**
     * Set by the caller; when null, the complete button still dismisses but delivers nothing.
     */
    var listener: AddTagListener? = null

    interface AddTagListener {
        fun onTagAppended(appendedTagList: List<TagItemViewModel.AddTagItem>)
    }

    companion object {
        // 0.6초 후부터 태그 서치 시작
        const val DELAY_BY_MILLISECOND = 600L

        /**
         * The list is copied into an ArrayList because putParcelableArrayList accepts only
         * ArrayList.
         */
        fun newInstance(
            tagList: List<TagItemViewModel.AddTagItem>
        ): AddTagDialogFragment = AddTagDialogFragment().apply {
            arguments = Bundle().apply {
                putParcelableArrayList(ArgumentKeys.TAG_LIST.key, ArrayList(tagList))
            }
        }
    }

    enum class ArgumentKeys {
        TAG_LIST;

        /**
         * The bundle key is the constant's own name, so TAG_LIST is stored under "TAG_LIST".
         */
        val key = name
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = DialogAddTagBinding.inflate(LayoutInflater.from(activity), null, false)
            .apply { viewModel = this@AddTagDialogFragment.viewModel }
        // A transparent background and MATCH_PARENT size remove the default dialog frame and fill
        // the screen.
        return Dialog(requireContext(), theme).apply {
            setContentView(R.layout.dialog_new_post)
            window?.run {
                setBackgroundDrawable(ColorDrawable(requireContext().getColor(R.color.transparent)))
            }
            window?.run {
                setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        arguments?.run {
            val oldTagList =
                getParcelableArrayList<TagItemViewModel.AddTagItem>(ArgumentKeys.TAG_LIST.key)
            // Throws IllegalStateException when arguments exist without TAG_LIST; when arguments
            // are null, oldTagList is left untouched.
            viewModel.oldTagList = checkNotNull(oldTagList)
        }

        binding.searchTagBar.apply {
            setOnKeyListener { view, keyCode, keyEvent ->
                if (keyEvent.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_ENTER) {
                    val inputManager =
                        this@AddTagDialogFragment.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputManager.hideSoftInputFromWindow(view.windowToken, 0)

                    return@setOnKeyListener true
                }
                return@setOnKeyListener false
            }
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int,
                ) {
                }

                // Cancelling here means a search scheduled for older text never runs: typing "a"
                // at t schedules a search for t+600, and typing "b" at t+200 cancels it before
                // afterTextChanged schedules a new one for t+800.
                override fun onTextChanged(
                    view: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                    // TextView의 글자가 변하면 서치를 지연한다.
                    timer?.cancel()

                    // 빈 문자열이 아닐 경우에만 view를 보여준다.
                    if ((view?.length ?: 0) > 0) {
                        viewModel.newTagListVisibility.postValue(View.VISIBLE)
                    } else {
                        viewModel.newTagListVisibility.postValue(View.GONE)
                    }
                }

                // This runs after onTextChanged for the same edit, so the timer cancelled there is
                // replaced here.
                override fun afterTextChanged(editable: Editable?) {
                    // 입력이 비어 있으면 힌트를 보여주고 키워드를 비운다.
                    // 그렇지 않으면 힌트를 가리고 키워드를 신규 태그 목록에 넣는다.
                    if (editable.isNullOrEmpty()) {
                        binding.hint.visibility = View.VISIBLE
                        viewModel.keyword = null
                    } else {
                        binding.hint.visibility = View.GONE
                        viewModel.keyword = editable.toString()
                        viewModel.addKeywordIntoNewTagList()
                    }

                    // The timer is scheduled even when the text is empty, so clearing the bar also
                    // reloads existing tags with a null keyword; the task runs on the Timer's own
                    // background thread.
                    timer = Timer()
                    timer?.schedule(
                        object : TimerTask() {
                            // Items are cleared before load(true) so results for the new keyword
                            // do not append to those of the previous one.
                            override fun run() {
                                // 그동안 쌓인 태그를 지운다.
                                viewModel.existingTagController.clearAllItem()

                                // 기존 태그를 불러온다.
                                viewModel.load(true)
                            }
                        },
                        DELAY_BY_MILLISECOND,
                    )
                }
            })
        }

        // Row direction with wrapping makes tags flow left to right and break onto new lines when
        // a row is full.
        binding.addTagList.run {
            layoutManager =
                FlexboxLayoutManagerWrapper(requireContext()).apply {
                    flexDirection = FlexDirection.ROW
                    flexWrap = FlexWrap.WRAP
                    justifyContent = JustifyContent.FLEX_START
                    alignItems = AlignItems.STRETCH
                }
        }
        binding.addTagList.setController(viewModel.addTagController)

        binding.newTagList.run {
            layoutManager =
                FlexboxLayoutManagerWrapper(requireContext()).apply {
                    flexDirection = FlexDirection.ROW
                    flexWrap = FlexWrap.WRAP
                    justifyContent = JustifyContent.FLEX_START
                    alignItems = AlignItems.STRETCH
                }
        }
        binding.newTagList.setController(viewModel.newTagController)

        // The same manager is passed to the scroll listener, which needs it to tell when the end
        // of the list is reached.
        val linearLayoutManager = LinearLayoutManager(requireContext())
        binding.existingTagList.setLayoutManager(linearLayoutManager)

        scrollListener = object : EndlessRecyclerViewScrollListener(linearLayoutManager) {
            override fun onLoadMore() {
                // Fetches the next page of existing tags when scrolling nears the end of the list.
                viewModel.loadMore()
            }
        }
        binding.existingTagList.addOnScrollListener(checkNotNull(scrollListener))

        binding.existingTagList.setController(viewModel.existingTagController)

        // ViewModel Event
        viewModel.completeButtonClicked.observe(viewLifecycleOwner, completeButtonClicked())
        viewModel.cancelButtonClicked.observe(viewLifecycleOwner, cancelButtonClicked())
        viewModel.hideKeyboard.observe(viewLifecycleOwner, onHideKeyboard())
        viewModel.clearEditText.observe(viewLifecycleOwner, clearEditTextEvent())

        // Registration happens here and again in onResume, which follows; it is followed by the
        // initial add list and a first load(false) of existing tags.
        viewModel.registerEventBus()

        // 초기 데이터 불러오기
        // 신규 태그 등록용
        viewModel.initializeAddList()

        // 기존 태그 검색용
        viewModel.load(false)

        binding.searchTagBar.apply {
            // Gaining focus calls onEditTextClicked; losing it, including through clearFocus in
            // onHideKeyboard, calls onMaskViewClicked.
            onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    viewModel.onEditTextClicked()
                } else {
                    viewModel.onMaskViewClicked()
                }
            }
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Gives the data-binding expressions a lifecycle so LiveData values in the layout update.
        binding.lifecycleOwner = viewLifecycleOwner

        viewModel.registerEventBus()

        // Added on every resume and removed on every pause, so at most one error-dialog observer
        // is active.
        viewModel.showErrorDialog.observe(viewLifecycleOwner, onShowErrorDialogFragment())
    }

    override fun onPause() {
        super.onPause()
        viewModel.unregisterEventBus()

        viewModel.showErrorDialog.removeObservers(viewLifecycleOwner)
    }

    override fun onDestroyView() {
        viewModel.completeButtonClicked.removeObservers(viewLifecycleOwner)
        viewModel.cancelButtonClicked.removeObservers(viewLifecycleOwner)
        viewModel.hideKeyboard.removeObservers(viewLifecycleOwner)
        viewModel.clearEditText.removeObservers(viewLifecycleOwner)

        // Stops a pending search from running after the view is gone.
        timer?.cancel()
        timer = null

        binding.unbind()

        super.onDestroyView()
    }

    // 확인 버튼이 눌리면 목록을 전달하고 창을 닫는다.
    private fun completeButtonClicked() =
        EventObserver<Unit> {
            // The selection is delivered before dismiss so the listener receives it while the
            // fragment is still attached.
            listener?.onTagAppended(viewModel.selectedAddTagList)
            dismiss()
        }

    // 취소 버튼이 눌리면 창을 닫는다.
    private fun cancelButtonClicked() =
        EventObserver<Unit> {
            dismiss()
        }
    private fun onHideKeyboard() =
        EventObserver<Unit> {
            // Clearing focus also fires the focus listener, which calls onMaskViewClicked.
            binding.searchTagBar.clearFocus()
            val imm =
                requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(binding.searchTagBar.windowToken, 0)
        }

    // 에딧텍스트를 아예 삭제한다. 기본 힌트가 나오도록 설계해둠
    private fun clearEditTextEvent() =
        EventObserver<Unit> {
            // Setting null passes through the TextWatcher as empty text: the hint shows, the
            // keyword becomes null, the new-tag list hides and a reload is scheduled.
            binding.searchTagBar.text = null
        }
}
