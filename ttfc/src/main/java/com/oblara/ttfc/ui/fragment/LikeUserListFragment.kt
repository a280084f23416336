/*
 * Shows a scrolling list of the users who liked one article, identified by the article ID and type
 * passed in the fragment arguments. newInstance sends a tracking event and packs both values into
 * a Bundle, and onCreateView copies them into the view model. onActivityCreated wires the
 * RecyclerView to the view model's controller, adds a scroll listener that requests further pages,
 * and subscribes to navigation and registration-dialog events before the first load. Event-bus
 * registration and the error-dialog observer follow onResume and onPause, while the other
 * observers are removed in onDestroyView.
 */
package com.oblara.ttfc.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.oblara.ttfc.DialogTags
import com.oblara.ttfc.databinding.FragmentLikeUserListBinding
import com.oblara.ttfc.ui.view.EndlessRecyclerViewScrollListener
import com.oblara.ttfc.ui.viewmodel.LikeUserListViewModel
import com.oblara.ttfc.util.EventObserver
import com.oblara.ttfc.util.TrackingLogManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * いいね！したユーザーの一覧表示機能を提供するフラグメント
 */
class LikeUserListFragment : BaseFragment() {

    /**
     * Each constant's name is used as its Bundle key, so renaming a constant changes the key that
     * newInstance writes and onCreateView reads.
     */
    enum class ArgumentKeys {
        ID,
        ARTICLE_TYPE,
        ;

        val key: String = name
    }

    companion object {
        /**
         * フラグメントを生成する
         *
         * @param id 記事ID
         * @param articleType 記事種別
         */
        fun newInstance(id: Int, articleType: Int): LikeUserListFragment {
            // Tracking fires on every newInstance call, before the fragment is shown, with the ID
            // in the screen path; for example, ID 42 gives a path ending in "/42".
            TrackingLogManager.track(
                "いいねユーザー一覧/"+id,
                "いいねユーザー一覧",
                listOf(id.toString())
            )
            val fragment = LikeUserListFragment()
            val args = Bundle()
            args.putInt(ArgumentKeys.ID.key, id)
            args.putInt(ArgumentKeys.ARTICLE_TYPE.key, articleType)
            fragment.arguments = args

            return fragment
        }
    }

    private val viewModel: LikeUserListViewModel by viewModels()
    lateinit var binding: FragmentLikeUserListBinding

    /** 無限スクロールリスナー */
    private var scrollListener: EndlessRecyclerViewScrollListener? = null

    /**
     * Androidフレームワークがフラグメントのビューを生成する際に呼ばれる
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentLikeUserListBinding.inflate(inflater, container, false)
        // Tying the binding to the view lifecycle stops LiveData-driven bindings from updating a
        // destroyed view.
        binding.lifecycleOwner = viewLifecycleOwner

        (activity as AppCompatActivity).setSupportActionBar(binding.toolbar)
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowHomeEnabled(true)
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowTitleEnabled(false)


        // With no arguments, the view model keeps whatever ID and type it already holds.
        arguments?.let {
            viewModel.id = it.getInt(ArgumentKeys.ID.key)
            viewModel.articleType = it.getInt(ArgumentKeys.ARTICLE_TYPE.key)
        }

        return binding.root
    }

    /**
     * onCreateView()の後に呼ばれる
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.viewModel = viewModel
        val linearLayoutManager = LinearLayoutManager(requireContext())
        binding.likeUserList.layoutManager = linearLayoutManager
        // Each onLoadMore callback from the listener asks the view model for the next page.
        scrollListener = object : EndlessRecyclerViewScrollListener(linearLayoutManager) {
            override fun onLoadMore() {
                viewModel.loadMore()
            }
        }
        binding.likeUserList.addOnScrollListener(scrollListener!!)
        binding.likeUserList.setController(viewModel.controller)

        // Both observers use the view lifecycle and are removed again in onDestroyView.
        viewModel.replaceFragment.observe(viewLifecycleOwner, onReplaceFragmentEvent())
        viewModel.showNewMemberRegistrationDialog.observe(viewLifecycleOwner, onShowNewMemberRegistrationDialogEvent())
        viewModel.registerEventBus()

        // The load starts only after the observers are attached, so events it raises can reach
        // them.
        viewModel.load()
    }

    override fun onResume() {
        super.onResume()
        viewModel.registerEventBus()

        // The error observer is added on each resume and removed on pause, so error dialogs are
        // handled only while the fragment is resumed.
        viewModel.showErrorDialog.observe(viewLifecycleOwner, onShowErrorDialogFragment())

        // リフレッシュの完了確認とデータ再取得
        if (isInitialized && viewModel.isRefreshUpdate.value == true) {
            // The first resume skips this branch, because isInitialized is set to true only after
            // the check.
            viewModel.onEventListSwiped()
        }
        isInitialized = true
    }

    override fun onPause() {
        super.onPause()
        viewModel.unregisterEventBus()
        viewModel.showErrorDialog.removeObservers(viewLifecycleOwner)
    }

    /**
     * ビューが破棄される際に呼ばれる
     */
    override fun onDestroyView() {
        viewModel.replaceFragment.removeObservers(viewLifecycleOwner)
        viewModel.showNewMemberRegistrationDialog.removeObservers(viewLifecycleOwner)
        // The binding is unbound before the superclass tears down the view.
        binding.unbind()
        super.onDestroyView()
    }

    /**
     * フラグメント入替え通知イベントの購読者を生成する
     */
    private fun onReplaceFragmentEvent(): EventObserver<Fragment> {
        // The new fragment replaces a child of the parent fragment, and the cast throws if the
        // parent is not a BaseFragment.
        return EventObserver {
             (parentFragment as BaseFragment).replaceChildFragment(it)
        }
    }

    /**
     * 新規会員登録ダイアログ表示通知イベントの購読者を生成する
     */
    private fun onShowNewMemberRegistrationDialogEvent() : EventObserver<BottomSheetDialogFragment> {
        return EventObserver {
            // The sheet is shown under a fixed tag from DialogTags.
            showDialogFragment(it, DialogTags.NEW_MEMBERSHIP_REGISTRATION)
        }
    }
}
