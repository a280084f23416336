/*
 * Shows a favorites screen with three tabs whose ViewPager2 pages come from
 * FavoriteListPagerAdapter, built from an optional member id and user name passed through
 * newInstance. Those arguments decide whether the toolbar shows a back arrow and hides the edit
 * button, and which title goes into the view model. Picking a tab sends a tracking event, asks the
 * matching child list fragment to load, and stores the position in the view model. reload and the
 * edit-screen event later read that stored position. onResume loads the child lists and registers
 * the view model's event bus, and onPause undoes this for the view model and each child, so the
 * two must stay paired.
 */
package com.oblara.ttfc.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.oblara.ttfc.R
import com.oblara.ttfc.databinding.FragmentFavoriteBinding
import com.oblara.ttfc.ui.view.adapter.FavoriteListPagerAdapter
import com.oblara.ttfc.ui.viewmodel.FavoriteViewModel
import com.oblara.ttfc.util.EventObserver
import com.oblara.ttfc.util.TrackingLogManager
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

// ビジネスユースケース: FavoriteFragmentはお気に入り画面本体の表示・制御に用いられています。
class FavoriteFragment : BaseFragment() {

    /**
     * Each key is the constant's own name, so MEMBER_ID is stored in the bundle under the string
     * "MEMBER_ID".
     */
    enum class ArgumentKeys {
        MEMBER_ID,
        USER_NAME;
        val key: String = name
    }

    companion object {
        /**
         * This lives in the companion, so every instance shares it; if it is set before onResume,
         * that onResume selects the tab at index 2 and then clears the flag, so it takes effect
         * only once.
         */
        var isSelectSceneTab = false

        /**
         * A null argument is not written at all, so the key is missing; onCreateView then falls
         * back to -1 for the member id and to the default title.
         */
        fun newInstance(memberId: Long? = null, userName: String? = null): FavoriteFragment {
            return FavoriteFragment().apply {
                arguments = Bundle().apply {
                    memberId?.let { putLong(ArgumentKeys.MEMBER_ID.key, it) }
                    userName?.let { putString(ArgumentKeys.USER_NAME.key, it) }
                }
            }
        }
    }

    /**
     * Public and lateinit, so reading it before onCreateView has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentFavoriteBinding

    private val viewModel: FavoriteViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentFavoriteBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
        }

        // -1 marks that no member id was given, so passing -1 explicitly acts the same as passing
        // none; any other id, such as 42, takes the branch below.
        val memberId = arguments?.getLong(ArgumentKeys.MEMBER_ID.key, -1)
        if (memberId != -1L) {
            // The casts need the host activity to be an AppCompatActivity, or they throw
            // ClassCastException; the toolbar becomes the action bar with up navigation and no
            // title text.
            binding.toolbar.navigationIcon =
                ContextCompat.getDrawable(requireContext(), R.drawable.icon_arrow_left)
            (activity as AppCompatActivity).setSupportActionBar(binding.toolbar)
            (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
            (activity as AppCompatActivity).supportActionBar?.setDisplayShowHomeEnabled(true)
            //ツールバー画面名を非表示にする
            (activity as AppCompatActivity).supportActionBar?.setDisplayShowTitleEnabled(false)
            binding.editButton.visibility = View.GONE
        }

        // If a user name was given, it is formatted into the other-user title string; if not, the
        // plain favorite title is used.
        viewModel.title.value = arguments?.getString(ArgumentKeys.USER_NAME.key)?.let { userName ->
            String.format(requireContext().getString(R.string.another_user_favorite_title), userName)
        } ?: requireContext().getString(R.string.favorite_title)

        // The adapter receives the same memberId, which is -1 when none was given.
        binding.pager.adapter = FavoriteListPagerAdapter(
            childFragmentManager,
            viewLifecycleOwner.lifecycle,
            memberId
        )
        // With three pages, a limit of 2 keeps the other two pages alive, so the type lookups in
        // childFragmentManager.fragments below can usually find all three list fragments.
        binding.pager.offscreenPageLimit = 2
        // タブ名を位置に応じて設定する
        TabLayoutMediator(binding.tablayout, binding.pager) { tab, position ->
            tab.text = when (position) {
                // Tab positions are matched to the Tab enum ordinals, and any other position
                // throws, so adding a page to the adapter needs a new case here.
                FavoriteListPagerAdapter.Tab.PRODUCTION.ordinal -> {
                    requireContext().getString(R.string.favorite_production_list_default_title)
                }
                FavoriteListPagerAdapter.Tab.CONTENT.ordinal -> {
                    requireContext().getString(R.string.favorite_content_list_default_title)
                }
                FavoriteListPagerAdapter.Tab.SCENE.ordinal -> {
                    requireContext().getString(R.string.favorite_scene_list_default_title)
                }
                else -> throw IllegalArgumentException("No suitable position found: position=$position")
            }
        }.attach()

        // This listener matches literal positions 0, 1 and 2 rather than enum ordinals, so it
        // depends on the order production, content, scene.
        binding.tablayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                when (tab.position) {
                    0 -> {
                        TrackingLogManager.track(
                            "\u304a\u6c17\u306b\u5165\u308a\u4f5c\u54c1\u4e00\u89a7",
                            "\u304a\u6c17\u306b\u5165\u308a\u4f5c\u54c1\u4e00\u89a7"
                        )
                        // Child fragments are looked up by type; if that page has not been created
                        // yet, nothing is loaded.
                        childFragmentManager.fragments
                            .firstOrNull { fragment -> fragment is FavoriteProductionListFragment }
                            ?.let { fragment ->
                                (fragment as? FavoriteProductionListFragment)?.load()
                            }
                    }
                    1 -> {
                        TrackingLogManager.track(
                            "\u304a\u6c17\u306b\u5165\u308a\u30b3\u30f3\u30c6\u30f3\u30c4\u4e00\u89a7",
                            "\u304a\u6c17\u306b\u5165\u308a\u30b3\u30f3\u30c6\u30f3\u30c4\u4e00\u89a7"
                        )
                        childFragmentManager.fragments
                            .firstOrNull { fragment -> fragment is FavoriteContentListFragment }
                            ?.let { fragment ->
                                (fragment as? FavoriteContentListFragment)?.load()
                            }
                    }
                    2 -> {
                        TrackingLogManager.track(
                            "\u304a\u6c17\u306b\u5165\u308a\u30b7\u30fc\u30f3\u30bf\u30d6\u4e00\u89a7",
                            "\u304a\u6c17\u306b\u5165\u308a\u30b7\u30fc\u30f3\u4e00\u89a7"
                        )
                        childFragmentManager.fragments
                            .firstOrNull { fragment -> fragment is FavoriteSceneListFragment }
                            ?.let { fragment ->
                                (fragment as? FavoriteSceneListFragment)?.load()
                            }
                    }
                }
                // 選択中のタブ位置を記憶する
                viewModel.tabPosition = tab.position
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
            override fun onTabUnselected(tab: TabLayout.Tab) {}
        })
        // スワイプによるページ切り替えを無効にする
        binding.pager.isUserInputEnabled = false
        return binding.root
    }

    /**
     * The layout gets the view model only here, after onCreateView, and the observer is tied to
     * the view lifecycle.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.viewModel = viewModel
        viewModel.replaceEditFragment.observe(viewLifecycleOwner, onReplaceEditFragmentEvent())
    }

    override fun onResume() {
        super.onResume()

        // Selecting tab 2 triggers onTabSelected, which tracks it, loads it and stores tabPosition
        // 2. An already-selected production tab gets no onTabSelected call on resume, so it is
        // tracked here instead.
        if (isSelectSceneTab) {
            val tab = binding.tablayout.getTabAt(2)
            tab?.select()
            isSelectSceneTab = false
        } else if (binding.tablayout.selectedTabPosition == FavoriteListPagerAdapter.Tab.PRODUCTION.ordinal) {
            TrackingLogManager.track(
                "\u304a\u6c17\u306b\u5165\u308a\u4f5c\u54c1\u4e00\u89a7",
                "\u304a\u6c17\u306b\u5165\u308a\u4f5c\u54c1\u4e00\u89a7"
            )
        }

        // map is used only for its side effects and its result is thrown away; when the flag above
        // was set, the scene list can load twice, once through select and once here.
        childFragmentManager.fragments.map { fragment ->
            if (fragment is FavoriteProductionListFragment) {
                fragment.load()
            }
            if (fragment is FavoriteContentListFragment) {
                fragment.load()
            }
            if (fragment is FavoriteSceneListFragment) {
                fragment.load()
            }
        }
        viewModel.registerEventBus()
        // An observer is added on each resume and removed in onPause, so repeated resume and pause
        // cycles do not stack observers.
        viewModel.showErrorDialog.observe(viewLifecycleOwner, onShowErrorDialogFragment())
    }

    // ビジネスユースケース: お気に入り画面の表示中にアプリがバックグラウンドになったり非アクティブになった場合、この処理が呼び出されます。
    override fun onPause() {
        super.onPause()

        // After this, the children's buses are unregistered too; the view model's bus is
        // registered again in the next onResume.
        viewModel.unregisterEventBus()
        childFragmentManager.fragments.map { fragment ->
            if (fragment is FavoriteProductionListFragment) {
                fragment.unregisterEventBus()
            }
            if (fragment is FavoriteContentListFragment) {
                fragment.unregisterEventBus()
            }
            if (fragment is FavoriteSceneListFragment) {
                fragment.unregisterEventBus()
            }
        }
        viewModel.showErrorDialog.removeObservers(viewLifecycleOwner)
    }

    override fun onDestroyView() {
        // The observer is removed while viewLifecycleOwner can still be read, before
        // super.onDestroyView.
        viewModel.replaceEditFragment.removeObservers(viewLifecycleOwner)
        binding.unbind()
        super.onDestroyView()
    }

    override fun reload() {
        // tabPosition is set only in onTabSelected; a value outside 0 to 2 makes this do nothing,
        // and a missing child fragment is skipped through the nullable cast.
        when (viewModel.tabPosition) {
            0 -> {
                (childFragmentManager.fragments.find { fragment -> fragment is FavoriteProductionListFragment } as BaseFragment?)?.reload()
            }
            1 -> {
                (childFragmentManager.fragments.find { fragment -> fragment is FavoriteContentListFragment } as BaseFragment?)?.reload()
            }
            2 -> {
                (childFragmentManager.fragments.find { fragment -> fragment is FavoriteSceneListFragment } as BaseFragment?)?.reload()
            }
        }
    }

    // 選択中のタブに応じた編集画面へ切り替える処理です。
    private fun onReplaceEditFragmentEvent() = EventObserver<Unit> {
        // Unlike reload, the else branch covers 2 and any other value, so an unexpected position
        // opens the scene edit screen.
        val editFragment = when (viewModel.tabPosition) {
            0 -> {
                (childFragmentManager.fragments.find { fragment -> fragment is FavoriteProductionListFragment } as FavoriteProductionListFragment?)?.let {
                    FavoriteProductionEditFragment.newInstance(
                        it.getIsSorted()
                    )
                }
            }
            1 -> {
                (childFragmentManager.fragments.find { fragment -> fragment is FavoriteContentListFragment } as FavoriteContentListFragment?)?.let {
                    FavoriteContentEditFragment.newInstance(
                        it.getIsSorted()
                    )
                }
            }
            else -> {
                (childFragmentManager.fragments.find { fragment -> fragment is FavoriteSceneListFragment } as FavoriteSceneListFragment?)?.let {
                    // The scene edit screen gets the scene list's current search, filter, display
                    // and sort state, so it opens with the same selection.
                    FavoriteSceneEditListFragment.newInstance(
                        searchText = it.searchText,
                        productionId = it.productionId,
                        categoryId = it.categoryId,
                        contentType = it.contentType,
                        episodeId = it.episodeId,
                        displayType = it.displayMode,
                        isSorted = it.getIsSorted()
                    )
                }
            }
        }
        // If no matching child was found, editFragment is null and nothing happens; otherwise the
        // parent must be a BaseFragment, or the cast throws.
        editFragment?.let { (parentFragment as BaseFragment).replaceChildFragment(targetFragment = it) }
    }

    /**
     * Like the edit event, this needs a BaseFragment parent and lets it swap in the given
     * fragment.
     */
    fun onReplaceFragmentByParent(fragment: Fragment) {
        (parentFragment as BaseFragment).replaceChildFragment(fragment)
    }

    /**
     * For example, the content ordinal with "12" sets the content tab text to
     * favorite_content_list_title formatted with "12". An unknown position throws, and a missing
     * tab is skipped.
     */
    fun updateTotalCount(position: Int, totalNumber: String) {
        when (position) {
            FavoriteListPagerAdapter.Tab.PRODUCTION.ordinal -> {
                binding.tablayout.getTabAt(FavoriteListPagerAdapter.Tab.PRODUCTION.ordinal)?.text =
                    requireContext().getString(
                        R.string.favorite_production_list_title,
                        totalNumber
                    )
            }
            FavoriteListPagerAdapter.Tab.CONTENT.ordinal -> {
                binding.tablayout.getTabAt(FavoriteListPagerAdapter.Tab.CONTENT.ordinal)?.text =
                    requireContext().getString(R.string.favorite_content_list_title, totalNumber)
            }
            FavoriteListPagerAdapter.Tab.SCENE.ordinal -> {
                binding.tablayout.getTabAt(FavoriteListPagerAdapter.Tab.SCENE.ordinal)?.text =
                    requireContext().getString(R.string.favorite_scene_list_title, totalNumber)
            }
            else -> throw IllegalArgumentException("No suitable position found")
        }
    }
}
