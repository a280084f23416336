/*
 * Shows a scrollable news article list, built by the view model's Epoxy controller, inside a
 * parent fragment that swaps its child fragments. newInstance packs the filter values into the
 * arguments bundle, and onActivityCreated reads them back and passes them to
 * NewsListViewModel.load. Scrolling near the end asks the view model for more items. View-model
 * events replace this fragment through the parent or open bottom-sheet dialogs. The event bus and
 * error-dialog observer are active only between onResume and onPause.
 */
package com.oblara.ttfc.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.airbnb.epoxy.stickyheader.StickyHeaderLinearLayoutManager
import com.oblara.ttfc.DialogTags
import com.oblara.ttfc.databinding.FragmentNewsListBinding
import com.oblara.ttfc.ui.view.EndlessRecyclerViewScrollListener
import com.oblara.ttfc.ui.viewmodel.NewsListViewModel
import com.oblara.ttfc.util.EventObserver
import com.oblara.ttfc.util.TrackingLogManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class NewsListFragment : BaseFragment() {  // フラグメント内のフラグメントとしての作り

    companion object {
        fun newInstance(title: String? = null,
                        smallCategoryId: ArrayList<Int>? = null,
                        categoryId: ArrayList<Int>? = null,
                        categoryName: String? = null): NewsListFragment {

            // Sent on every newInstance call, so a hit is counted when the fragment is built, even
            // if it is never shown.
            TrackingLogManager.track("ニュース記事一覧", "ニュース記事一覧")      // 画面ヒットトラッキング送信

            val fragment = NewsListFragment()
            // Null values are stored as they are, so onActivityCreated reads null back for any
            // filter left out.
            val bundle = Bundle().apply {
                putString(ArgumentKeys.TITLE.key, title)
                putIntegerArrayList(ArgumentKeys.SMALL_CATEGORY_ID.key, smallCategoryId)
                putIntegerArrayList(ArgumentKeys.CATEGORY_ID.key, categoryId)
                putString(ArgumentKeys.CATEGORY_NAME.key, categoryName)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    enum class ArgumentKeys {
        TITLE, SMALL_CATEGORY_ID, CATEGORY_ID, CATEGORY_NAME;
        /**
         * The key is the constant's own name; for example, TITLE.key is "TITLE".
         */
        val key: String = name
    }

    lateinit var binding: FragmentNewsListBinding
    private val viewModel: NewsListViewModel by viewModels()
    private var scrollListener: EndlessRecyclerViewScrollListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = FragmentNewsListBinding.inflate(inflater, container, false)
        // Using the view lifecycle lets data binding stop observing when the view is destroyed,
        // even though the fragment lives on.
        binding.lifecycleOwner = viewLifecycleOwner

        (activity as AppCompatActivity).setSupportActionBar(binding.toolbar)
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowHomeEnabled(true)
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowTitleEnabled(false)


        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.viewModel = viewModel

        val linearLayoutManager = StickyHeaderLinearLayoutManager(requireContext())
        binding.newsList.layoutManager = linearLayoutManager
        // The listener is built on the same layout manager that the list uses, so its position
        // checks match what is on screen; each onLoadMore call goes to viewModel.loadMore.
        scrollListener = object : EndlessRecyclerViewScrollListener(linearLayoutManager) {
            override fun onLoadMore() {
                viewModel.loadMore()
            }
        }
        binding.newsList.addOnScrollListener(scrollListener!!)
        binding.newsList.setController(viewModel.controller)

        viewModel.let {
            it.replaceFragment.observe(viewLifecycleOwner, onReplaceFragmentEvent())
            it.showNewsSearchDialog.observe(viewLifecycleOwner, onShowNewsSearchDialog())
            it.showNewMemberRegistrationDialog.observe(viewLifecycleOwner, onShowNewMemberRegistrationDialogEvent())
        }

        viewModel.registerEventBus()

        // 引数からデータ復元
        val title = arguments?.getString(ArgumentKeys.TITLE.key)
        val smallCategoryId = arguments?.getIntegerArrayList(ArgumentKeys.SMALL_CATEGORY_ID.key)
        val categoryId = arguments?.getIntegerArrayList(ArgumentKeys.CATEGORY_ID.key)
        val categoryName = arguments?.getString(ArgumentKeys.CATEGORY_NAME.key)

        // Loading starts only after the controller and observers are attached, so the first
        // results and events have somewhere to go.
        viewModel.load(title, smallCategoryId, categoryId, categoryName)
    }

    override fun onResume() {
        super.onResume()

        viewModel.registerEventBus()
        // エラーダイアログ表示の監視
        viewModel.showErrorDialog.observe(viewLifecycleOwner, onShowErrorDialogFragment())

        // 更新を行う場合
        if (isInitialized && viewModel.isRefreshUpdate.value == true) {
            // Refreshes only on a resume after the first one, because isInitialized is set just
            // after this check.
            viewModel.onEventListSwiped()
        }

        // 初期化完了フラグ
        isInitialized = true
    }

    override fun onPause() {
        super.onPause()

        viewModel.unregisterEventBus()
        // Paired with the observe call in onResume, so the error observer is attached only while
        // resumed and does not pile up over repeated resumes.
        viewModel.showErrorDialog.removeObservers(viewLifecycleOwner)
    }

    override fun onDestroyView() {
        viewModel.replaceFragment.removeObservers(viewLifecycleOwner)
        viewModel.showNewsSearchDialog.removeObservers(viewLifecycleOwner)
        viewModel.showNewMemberRegistrationDialog.removeObservers(viewLifecycleOwner)
        // Unbinding happens before super.onDestroyView so the binding lets go of the view while
        // the view still exists.
        binding.unbind()
        super.onDestroyView()
    }

    // 親フラグメントの子フラグメント置き換え
    private fun onReplaceFragmentEvent() = EventObserver<Fragment> {
        (parentFragment as BaseFragment).replaceChildFragment(it)   // 親フラグメントのフラグメント置き換え
    }

    // ニュース記事検索ダイアログ
    private fun onShowNewsSearchDialog() = EventObserver<BottomSheetDialogFragment> {
        showDialogFragment(it, DialogTags.NEWS_SEARCH)
    }

    // 新会員登録ダイアログ
    private fun onShowNewMemberRegistrationDialogEvent() = EventObserver<BottomSheetDialogFragment> {
        showDialogFragment(it, DialogTags.NEW_MEMBERSHIP_REGISTRATION)
    }
}
