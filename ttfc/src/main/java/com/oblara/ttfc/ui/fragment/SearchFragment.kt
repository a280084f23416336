/*
 * Shows a full-screen search dialog whose query bar and result list are bound to SearchViewModel.
 * Typing non-blank text runs searchMaybe, clearing the text reloads the history, Enter runs
 * search, and scrolling near the end runs searchMore. ViewModel events either go to the
 * OnSearchListener given to newInstance or open bottom-sheet dialogs. The binding is built in
 * onCreateDialog, which runs before onCreateView uses it. The event bus and the error-dialog
 * observer are registered in onResume and removed in onPause.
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
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.oblara.ttfc.DialogTags
import com.oblara.ttfc.R
import com.oblara.ttfc.databinding.FragmentSearchBinding
import com.oblara.ttfc.ui.view.EndlessRecyclerViewScrollListener
import com.oblara.ttfc.ui.viewmodel.SearchViewModel
import com.oblara.ttfc.util.EventObserver
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * 検索
 */
class SearchFragment : BaseDialogFragment() {

    // 検索結果画面とのリスナー
    interface OnSearchListener {
        /**
         * キャンセル押下
         */
        fun onCanceled()

        /**
         * 検索遷移
         */
        fun onSearchedTransition(fragment: Fragment)
    }

    /**
     * 検索時引数キー
     */
    enum class ArgumentKeys {
        /**
         * The only key; newInstance writes it into the arguments and onCreateView reads it back.
         */
        SEARCH_KEYWORD
        ;

        /**
         * Equal to the constant's name, so the bundle key is "SEARCH_KEYWORD".
         */
        val key // プロパティ
                : String = name
    }

    internal val viewModel: SearchViewModel by viewModels() // ViewModel

    /**
     * Set only by newInstance and not kept in the arguments, so an instance built any other way
     * has a null listener and its callbacks do nothing.
     */
    private var listener: OnSearchListener? = null  // リスナー
    /**
     * Assigned in onCreateDialog; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentSearchBinding // Binding
    private var scrollListener: EndlessRecyclerViewScrollListener? = null   // リサイクラービュースクロールリスナー

    /**
     * ダイアログ初期設定
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Inflated with no parent because a dialog fragment builds its dialog before onCreateView,
        // which fills in and returns this binding.
        binding = FragmentSearchBinding.inflate(LayoutInflater.from(activity as Context?), null, false)
        binding.viewModel = viewModel
        val dialog = Dialog(requireContext(), theme)
        dialog.setContentView(R.layout.fragment_search)
        // The transparent background plus MATCH_PARENT on both axes lets the dialog cover the
        // whole window.
        dialog.window?.setBackgroundDrawable(
            ColorDrawable(
                requireContext().getColor(
                    R.color.transparent
                )
            )
        )
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        return dialog
    }

    /**
     * 初期設定
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // バックキー押下
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                // While enabled, this callback takes the back press in place of the default
                // handling and only drops the listener, so later events stop reaching the caller.
                override fun handleOnBackPressed() {
                    listener = null
                }
            })

        // 虫眼鏡押下
        binding.searchQueryBar.setOnKeyListener { v: View, keyCode: Int, event: KeyEvent ->
            if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_ENTER) {
                // Softキーボードを閉じる
                val inputMethodManager =
                    context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // Flag 0 asks for no special hide behavior.
                inputMethodManager.hideSoftInputFromWindow(v.windowToken, 0)

                // 検索実行
                viewModel.search()
                // Consumes only Enter key-up; Enter key-down and other keys return false so the
                // field handles them as usual.
                true
            } else {
                false
            }
        }

        // リサイクラービュー
        val layoutManager = LinearLayoutManager(requireContext())
        // The same layout manager is given to the scroll listener so it can find the last visible
        // position.
        binding.searchResultList.setLayoutManager(layoutManager)
        scrollListener = object : EndlessRecyclerViewScrollListener(layoutManager) {
            override fun onLoadMore() {
                // ここでさらにアイテムを追加読み込み
                viewModel.searchMore()
            }
        }
        // ページ逐次読み込み
        binding.searchResultList.addOnScrollListener(scrollListener!!)
        // Controller
        binding.searchResultList.setController(viewModel.controller)

        // 検索バー
        binding.searchQueryBar.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Trace: stored null and text "" returns early. Stored "ab" and text "abc" stores
            // "abc" and calls searchMaybe. Stored "ab" and text "" stores "", clears the results
            // and loads the history.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                // 前回からの変更がない場合
                if ((viewModel.searchKeyword.value == null || viewModel.searchKeyword.value.isNullOrBlank()) &&
                    (s?.toString() == null || s.isBlank())
                ) {
                    // Both sides are blank, so there is nothing to clear or search.
                    return
                }

                // キーワード変更時のみ
                if (viewModel.searchKeyword.value != s?.toString()) {
                    // Whitespace-only text counts as empty and takes the history branch.
                    if (s != null && !s.isBlank()) {
                        // キーワード設定
                        viewModel.searchKeyword.value = s.toString()
                        viewModel.searchMaybe()
                    } else {
                        // 文字なし
                        viewModel.searchKeyword.value = s?.toString()
                        // The old results are cleared before the history loads.
                        viewModel.controller.clearAllItem()
                        viewModel.loadHistoryList()
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        // 次画面へ遷移
        viewModel.replaceFragment.observe(viewLifecycleOwner, onReplaceFragmentEvent())

        // キャンセル
        viewModel.cancelButtonClicked.observe(viewLifecycleOwner, onCancelButtonClickedEvent())

        // 大きなジャンル・小さなジャンル表示
        viewModel.showCategoryGenreSearchDialog.observe(viewLifecycleOwner, onShowCategoryGenreSearchDialog())

        // 新規会員登録ダイアログ表示
        viewModel.showNewMemberRegistrationDialog.observe(viewLifecycleOwner, onShowNewMemberRegistrationDialogEvent())

        // EventBus登録
        viewModel.registerEventBus()

        // 呼び出し元から検索キーワードの指定があれば、即検索
        val keyword  = arguments?.getString(ArgumentKeys.SEARCH_KEYWORD.key)
        // A blank keyword, such as "" passed to newInstance, shows the history and does not
        // search.
        if (!keyword.isNullOrBlank()) {
            viewModel.searchKeyword.value = keyword
            viewModel.search()
        } else {
            viewModel.loadHistoryList()
        }
        // This is the root of the binding made in onCreateDialog.
        return binding.root
    }

    /**
     * 再開設定
     */
    override fun onResume() {
        super.onResume()
        // From here on, data binding expressions in the layout observe LiveData against the view's
        // lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        // Paired with unregisterEventBus in onPause.
        viewModel.registerEventBus()

        // エラーイベント登録
        viewModel.showErrorDialog.observe(viewLifecycleOwner, onShowErrorDialogFragment())
    }

    /**
     * 一時停止
     */
    override fun onPause() {
        super.onPause()
        viewModel.unregisterEventBus()
        // The error observer is live only between onResume and onPause and is added again on each
        // resume, so it is never attached twice.
        viewModel.showErrorDialog.removeObservers(viewLifecycleOwner)
    }

    /**
     * Viewの破棄
     */
    override fun onDestroyView() {
        // These four removals match the observers added in onCreateView.
        viewModel.replaceFragment.removeObservers(viewLifecycleOwner)
        viewModel.cancelButtonClicked.removeObservers(viewLifecycleOwner)
        viewModel.showCategoryGenreSearchDialog.removeObservers(viewLifecycleOwner)
        viewModel.showNewMemberRegistrationDialog.removeObservers(viewLifecycleOwner)
        binding.unbind()
        super.onDestroyView()
    }

    /**
     * 次画面へ遷移
     * @return イベント
     */
    private fun onReplaceFragmentEvent(): EventObserver<Fragment> {
        // If the listener is null, for example after a back press or a cancel, the navigation
        // request is dropped.
        return EventObserver { fragment: Fragment ->
            listener?.onSearchedTransition(fragment)
        }
    }

    /**
     * キャンセル
     * @return イベント
     */
    private fun onCancelButtonClickedEvent(): EventObserver<Unit> {
        return EventObserver {
            // アクティビティ・フラグメント間の通信
            listener?.onCanceled()
            // Cleared before dismissing so that no later event reaches the caller again.
            listener = null
            // クローズ
            this@SearchFragment.dismiss()
        }
    }

    /**
     * 大きなジャンル・小さなジャンル表示
     * @return イベント
     */
    private fun onShowCategoryGenreSearchDialog(): EventObserver<BottomSheetDialogFragment> {
        // The DialogTags constant is the tag used when showing the dialog.
        return EventObserver { dialog: BottomSheetDialogFragment ->
            showDialogFragment(
                dialog,
                DialogTags.CATEGORY_GENRE_SEARCH
            )
        }
    }

    /**
     * 新規会員登録ダイアログ表示
     * @return イベント
     */
    private fun onShowNewMemberRegistrationDialogEvent(): EventObserver<BottomSheetDialogFragment> {
        return EventObserver {
            // Uses a different tag from the genre dialog, so each dialog gets its own tag.
            showDialogFragment(
                it,
                DialogTags.NEW_MEMBERSHIP_REGISTRATION
            )
        }
    }

    companion object {
        /**
         * 新しいインスタンス作成
         * @param searchKeyword 検索文字列
         * @param listener リスナー
         * @return フラグメント
         */
        fun newInstance(searchKeyword: String, listener: OnSearchListener): SearchFragment {
            // The listener is set on the instance directly, while the keyword goes into the
            // arguments bundle.
            val fragment = SearchFragment()
            fragment.listener = listener
            // 引数引き継ぎ
            val bundle = Bundle()
            bundle.putString(ArgumentKeys.SEARCH_KEYWORD.key, searchKeyword)
            fragment.arguments = bundle
            // 戻り値
            return fragment
        }
    }
}
