/*
 * Shows two paged lists, recommended tags and recommended users, each in its own RecyclerView
 * driven by a controller owned by the view model. onCreateView inflates the binding and installs
 * its toolbar as the action bar. onActivityCreated then attaches the view model, adds a scroll
 * listener to each list that asks for the next page, subscribes to navigation and dialog events,
 * and starts the first load of both lists. Error dialog events and the event bus registration are
 * active only between onResume and onPause. The other observers stay until onDestroyView removes
 * them.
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
import com.oblara.ttfc.databinding.FragmentRecommendationTagUserBinding
import com.oblara.ttfc.ui.view.EndlessRecyclerViewScrollListener
import com.oblara.ttfc.ui.viewmodel.RecommendationTagUserViewModel
import com.oblara.ttfc.util.EventObserver
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * 「おすすめタグ」「おすすめユーザ」タブの画面表示を管理する
 */
class RecommendationTagUserFragment() : BaseFragment() {
    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentRecommendationTagUserBinding
    private val viewModel: RecommendationTagUserViewModel by viewModels()

    /** おすすめタグリストのページング操作制御用  */
    private var tagScrollListener: EndlessRecyclerViewScrollListener? = null

    /** おすすめユーザリストのページング操作制御用  */
    private var userScrollListener: EndlessRecyclerViewScrollListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        this.binding = FragmentRecommendationTagUserBinding.inflate(inflater, container, false)
        // LiveData bound in the layout then updates only while this fragment's view exists, not
        // for the fragment's whole lifetime.
        this.binding.lifecycleOwner = this.viewLifecycleOwner

        (activity as AppCompatActivity).setSupportActionBar(this.binding.toolbar)
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowHomeEnabled(true)
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowTitleEnabled(false)

        return this.binding.root
    }

    /**
     * Runs after onCreateView, so binding is already assigned here.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // データバインドに使用するViewModelをアタッチ
        this.binding.viewModel = viewModel

        // おすすめタグリストエリアの表示設定
        val tagLayoutManager = LinearLayoutManager(requireContext())
        this.binding.recommendationTag.recommendationTagList.layoutManager = tagLayoutManager

        // おすすめタグリストのページング操作のイベントリスナーを登録
        this.tagScrollListener =
            object : EndlessRecyclerViewScrollListener(tagLayoutManager) {
                // Only forwards the request to the view model; this fragment keeps no page counter
                // of its own.
                override fun onLoadMore() {
                    viewModel.loadMoreRecommendationTagList()
                }
            }
        // The field was assigned just above, so the non-null assertion cannot fail here.
        this.binding.recommendationTag.recommendationTagList.addOnScrollListener(this.tagScrollListener!!)

        // おすすめタグのリストのセットアップ
        this.binding.recommendationTag.recommendationTagList.setController(viewModel.recommendationTagController)

        // おすすめユーザリストエリアの表示設定
        val userLayoutManager = LinearLayoutManager(requireContext())
        this.binding.recommendationUser.recommendationUserList.layoutManager = userLayoutManager

        // おすすめユーザリストのページング操作のイベントリスナーを登録
        this.userScrollListener =
            object : EndlessRecyclerViewScrollListener(userLayoutManager) {
                override fun onLoadMore() {
                    viewModel.loadMoreRecommendationUserList()
                }
            }
        this.binding.recommendationUser.recommendationUserList.addOnScrollListener(this.userScrollListener!!)

        // おすすめユーザのリストのセットアップ
        this.binding.recommendationUser.recommendationUserList.setController(viewModel.recommendationUserController)

        // Observed with the view lifecycle so events stop reaching a destroyed view; onDestroyView
        // also removes this observer explicitly.
        viewModel.replaceFragment.observe(
            viewLifecycleOwner,
            this.onReplaceFragmentEvent()
        )
        viewModel.showNewMemberRegistrationDialog.observe(
            viewLifecycleOwner,
            this.onShowNewMemberRegistrationDialogEvent()
        )

        // EventBus登録
        this.viewModel.registerEventBus()

        // おすすめタグ一覧、ユーザ一覧の取得
        this.viewModel.loadRecommendationTagList()
        this.viewModel.loadRecommendationUserList()
    }

    override fun onResume() {
        super.onResume()

        // EventBus登録
        this.viewModel.registerEventBus()

        // A new observer is added on every resume and onPause removes it, so at most one is
        // attached and error dialogs appear only while the screen is in the foreground.
        viewModel.showErrorDialog.observe(
            viewLifecycleOwner,
            this.onShowErrorDialogFragment()
        )
    }

    override fun onPause() {
        super.onPause()

        // EventBus登録解除
        this.viewModel.unregisterEventBus()

        // ダイアログ表示イベントの登録解除
        this.viewModel.showErrorDialog.removeObservers(this.viewLifecycleOwner)
    }

    /**
     * Observers are removed here, while viewLifecycleOwner is still available, before
     * super.onDestroyView runs.
     */
    override fun onDestroyView() {
        viewModel.replaceFragment.removeObservers(this.viewLifecycleOwner)
        viewModel.showNewMemberRegistrationDialog.removeObservers(this.viewLifecycleOwner)

        // Detaches the binding from its views so the view model no longer drives them once the
        // view is gone.
        binding.unbind()

        super.onDestroyView()
    }

    /**
     * Requires the parent fragment to be a BaseFragment; a null or different parent makes the cast
     * throw at the moment the event arrives.
     */
    private fun onReplaceFragmentEvent(): EventObserver<Fragment> {
        return EventObserver { fragment ->
            (parentFragment as BaseFragment).replaceChildFragment(fragment)
        }
    }

    /**
     * The dialog is shown under a fixed tag from DialogTags.
     */
    private fun onShowNewMemberRegistrationDialogEvent(): EventObserver<BottomSheetDialogFragment> {
        return EventObserver {
            showDialogFragment(it, DialogTags.NEW_MEMBERSHIP_REGISTRATION)
        }
    }

    companion object {
        /**
         * Takes no arguments, so the new instance is created without any Bundle.
         */
        fun newInstance(): RecommendationTagUserFragment {
            return RecommendationTagUserFragment()
        }
    }
}
