/*
 * Shows one news article with its comment list, a comment edit area with a stamp picker and a send
 * button, and acts on one-shot events from NewsDetailViewModel. onCreateView inflates the binding
 * and toolbar, onViewCreated places the edit area using window insets, and onActivityCreated
 * attaches the list, paging listener and event observers. Each onResume clears the list and loads
 * the article again from the arguments that newInstance stored under ArgumentKeys, unless the
 * member registration dialog is open. onPause reverses the event bus and error-dialog hooks, and
 * onDestroyView removes the remaining observers.
 */
package com.oblara.ttfc.ui.fragment

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.inputmethod.InputMethodManager
import android.widget.PopupMenu

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.airbnb.epoxy.stickyheader.StickyHeaderLinearLayoutManager
import com.oblara.ttfc.CommentOptionType
import com.oblara.ttfc.DialogTags
import com.oblara.ttfc.R
import com.oblara.ttfc.ReportType
import com.oblara.ttfc.ShareType
import com.oblara.ttfc.databinding.FragmentNewsDetailBinding
import com.oblara.ttfc.ui.activity.MainActivity
import com.oblara.ttfc.ui.view.EndlessRecyclerViewScrollListener
import com.oblara.ttfc.ui.view.adapter.StampGroupListAdapter
import com.oblara.ttfc.ui.view.adapter.StampPagerAdapter
import com.oblara.ttfc.ui.viewmodel.NewsDetailViewModel
import com.oblara.ttfc.ui.viewmodel.items.CommentItemViewModel
import com.oblara.ttfc.util.AudioManager
import com.oblara.ttfc.util.EventObserver
import com.oblara.ttfc.util.Logger
import com.oblara.ttfc.util.SharedPreferencesManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Needs a parent fragment that is a BaseFragment and an activity that is a MainActivity, because
 * several handlers cast to these types without checking.
 */
class NewsDetailFragment : BaseFragment() {
    lateinit var binding: FragmentNewsDetailBinding
    /**
     * Scoped to the fragment, not its view, so loaded state survives the view being destroyed and
     * recreated.
     */
    internal val viewModel: NewsDetailViewModel by viewModels()
    private var scrollListener: EndlessRecyclerViewScrollListener? = null
    /**
     * Kept so that a repeated stamp-area event can unregister the old callback before it adds a
     * new one.
     */
    private var stampPageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The value from the base class is ignored, and the binding's root becomes the view.
        super.onCreateView(inflater, container, savedInstanceState)

        binding = FragmentNewsDetailBinding.inflate(inflater, container, false)
        // Lets LiveData expressions in the layout follow the view lifecycle rather than the
        // fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        (activity as AppCompatActivity).setSupportActionBar(binding.toolbar)
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowHomeEnabled(true)
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowTitleEnabled(false)

        // フォーカスが外れたときはマスクビュークリック時と同じ処理を行う
        binding.editText.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            Logger.d("OnFocusChange: hasFocus = $hasFocus")
            if (! hasFocus) {
                viewModel.onMaskViewClicked()
            }
        }
        // Uses the mini player visibility at inflation time, and onResume and the view model event
        // update it again later.
        updateBottomNavigationBarGuidelineEnd(AudioManager.isVisibleMiniPlayer)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // コメントエリアの下margin設定
        setBottomNavigationBarGuideline(binding.bottomNavigationBarGuideline)
        // Runs once, before the first draw, then waits a fixed 300 ms to re-request insets and
        // make the send button fully opaque.
        view.doOnPreDraw {
            // FIXME: ハードコーディングはできたら直す
            binding.bottomNavigationBarGuideline.postDelayed({
                ViewCompat.requestApplyInsets(binding.bottomNavigationBarGuideline)
                binding.sendPostButton.alpha = 1f
            }, 300)
        }

        // 編集エリアの下margin設定
        ViewCompat.setOnApplyWindowInsetsListener(binding.editArea) { v, insets ->
            var bottom = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
            val navigationBarBottom =
                insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
            // With the keyboard closed, the edit area sits above the navigation bar instead. For
            // example, IME 0 and navigation bar 48 px gives a margin of 48, while IME 800 gives
            // 800.
            if (bottom <= 0) {
                bottom = navigationBarBottom
            }
            val mlp = v.layoutParams as ViewGroup.MarginLayoutParams
            mlp.bottomMargin = bottom
            v.layoutParams = mlp
            // Returns the insets unconsumed, so other listeners in the hierarchy still receive
            // them.
            insets
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Sets the layout's variable here, after the view exists, so the bindings begin to
        // evaluate against the fragment-scoped view model.
        binding.viewModel = viewModel

        val layoutManager = StickyHeaderLinearLayoutManager(requireContext())
        binding.newsDetailList.layoutManager = layoutManager
        // When the listener reports that the end of the list is near, it asks the view model for
        // the next page.
        scrollListener = object: EndlessRecyclerViewScrollListener(layoutManager) {
            override fun onLoadMore() {
                viewModel.loadMore()
            }
        }
        binding.newsDetailList.addOnScrollListener(scrollListener!!)
        // Items come from the view model's controller, which onResume empties before each load.
        binding.newsDetailList.setController(viewModel.controller)

        // Every observer is bound to viewLifecycleOwner, and onDestroyView removes each one again.
        viewModel.run {
            replaceFragment.observe(viewLifecycleOwner, onReplaceFragmentEvent())
            setStampArea.observe(viewLifecycleOwner, onSetStampArea())
            showKeyboard.observe(viewLifecycleOwner, onShowKeyboard())
            hideKeyboard.observe(viewLifecycleOwner, onHideKeyboard())
            showPostGuidelineDialog.observe(viewLifecycleOwner, onShowPostGuidelineDialog())
            showCommentButton.observe(viewLifecycleOwner, onShowCommentButton())
            openCommentOptionMenu.observe(viewLifecycleOwner, onOpenCommentOptionMenu())
            showAppendedDialog.observe(viewLifecycleOwner, onShowAppendedDialog())
            replaceFragmentFromUrl.observe(viewLifecycleOwner, onReplaceFragmentFromUrl())
            showNewMemberRegistrationDialog.observe(
                viewLifecycleOwner,
                onShowNewMemberRegistrationDialogEvent()
            )
            scrollToCommentTop.observe(viewLifecycleOwner, onScrollToCommentTop())
            sharePost.observe(viewLifecycleOwner, onSharePost())
            // Hides the send button at once when the edit area opens. When it closes, the button
            // comes back 50 ms later and the activity shows its navigation bar again.
            isEditAreaDisplaying.observe(viewLifecycleOwner) { isEditAreaDisplaying ->
                if (isEditAreaDisplaying) {
                    (requireActivity() as MainActivity).hideNavigationBar()
                    binding.sendPostButton.visibility = View.GONE
                } else {
                    (requireActivity() as MainActivity).showNavigationBarDelay()
                    binding.sendPostButton.postDelayed({
                        binding.sendPostButton.visibility = View.VISIBLE
                    }, 50)
                }
            }
            updateBottomNavigationBarGuidelineEnd.observe(
                viewLifecycleOwner,
                onUpdateBottomNavigationBarGuidelineEndEvent()
            )
            showBrowser.observe(viewLifecycleOwner, onShowBrowser())
        }

        viewModel.registerEventBus()
    }

    override fun onResume() {
        super.onResume()
        ViewCompat.requestApplyInsets(binding.bottomNavigationBarGuideline)
        // Pairs with unregisterEventBus in onPause, so bus events reach the view model only while
        // the fragment is resumed.
        viewModel.registerEventBus()
        // The error dialog observer lives only between onResume and onPause, unlike the observers
        // added in onActivityCreated.
        viewModel.showErrorDialog.observe(viewLifecycleOwner, onShowErrorDialogFragment())

        // Empties the list so every resume rebuilds it from a fresh load rather than appending to
        // old items.
        viewModel.controller.clearAllItem()

        // 会員登録促進ダイアログが表示されていなければデータを読み込む
        if (! checkShowNewMemberRegistrationDialog()) {
            // NEWS_ID and FAVORITE_FLAG use !!, so arguments must be set as newInstance does.
            // Missing list or keyword keys give null, and a missing SCROLL_FLAG gives false.
            viewModel.load(
                arguments!!.getInt(ArgumentKeys.NEWS_ID.key),
                arguments!!.getBoolean(ArgumentKeys.FAVORITE_FLAG.key),
                arguments?.getIntegerArrayList(ArgumentKeys.CATEGORY_ID.key),
                arguments?.getIntegerArrayList(ArgumentKeys.SMALL_CATEGORY_ID.key),
                arguments?.getIntegerArrayList(ArgumentKeys.TAG_ID.key),
                arguments?.getString(ArgumentKeys.KEYWORD.key),
                arguments?.getBoolean(ArgumentKeys.SCROLL_FLAG.key)
            )
        }

        // Recomputed because the mini player may have appeared or closed while this fragment was
        // paused.
        updateBottomNavigationBarGuidelineEnd(AudioManager.isVisibleMiniPlayer)
    }

    override fun onPause() {
        super.onPause()
        viewModel.unregisterEventBus()
        viewModel.showErrorDialog.removeObservers(viewLifecycleOwner)
    }

    /**
     * Observers are removed before unbind, so no event can reach a binding that is being torn
     * down.
     */
    override fun onDestroyView() {
        viewModel.run {
            replaceFragment.removeObservers(viewLifecycleOwner)
            setStampArea.removeObservers(viewLifecycleOwner)
            showKeyboard.removeObservers(viewLifecycleOwner)
            hideKeyboard.removeObservers(viewLifecycleOwner)
            showPostGuidelineDialog.removeObservers(viewLifecycleOwner)
            showCommentButton.removeObservers(viewLifecycleOwner)
            openCommentOptionMenu.removeObservers(viewLifecycleOwner)
            showAppendedDialog.removeObservers(viewLifecycleOwner)
            replaceFragmentFromUrl.removeObservers(viewLifecycleOwner)
            showNewMemberRegistrationDialog.removeObservers(viewLifecycleOwner)
            scrollToCommentTop.removeObservers(viewLifecycleOwner)
            sharePost.removeObservers(viewLifecycleOwner)
            isEditAreaDisplaying.removeObservers(viewLifecycleOwner)
            updateBottomNavigationBarGuidelineEnd.removeObservers(viewLifecycleOwner)
            showBrowser.removeObservers(viewLifecycleOwner)
        }
        binding.unbind()

        super.onDestroyView()
    }

    /**
     * 指定したFragmentを表示する。
     *
     * @return EventObserver<Fragment>
     */
    private fun onReplaceFragmentEvent(): EventObserver<Fragment> {
        // Asks the parent fragment to swap in the given fragment as its child.
        return EventObserver {
            (parentFragment as BaseFragment).replaceChildFragment(it)
        }
    }

    /**
     * 指定したURLに対応するFragmentを表示する。
     *
     * @return EventObserver<String>
     */
    private fun onReplaceFragmentFromUrl(): EventObserver<String> {
        return EventObserver {
            (parentFragment as BaseFragment).replaceChildFragmentByUrl(it)
        }
    }

    /**
     * Scrolls only when the view model's scrollFlag is true, and then clears it, so later events
     * of this kind do not jump the list again.
     */
    private fun onScrollToCommentTop(): EventObserver<Unit> {
        return EventObserver {
            if (viewModel.scrollFlag == true) {
                (binding.newsDetailList.layoutManager as LinearLayoutManager)
                    .scrollToPositionWithOffset(1, 0)
                viewModel.scrollFlag = false
            }
        }
    }

    private fun onSharePost(): EventObserver<Unit> {
        return EventObserver {
            // Joins three parts with slashes: the stored share base, the article share type value
            // and the news id. For example, base "B", type "T" and id 42 give "B/T/42".
            val shareUrl = "${SharedPreferencesManager.share}/${ShareType.ARTICLE.value}/${viewModel.newsId}"
            val shareIntent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_TEXT, shareUrl)
                type = "text/plain"
            }
            // Wraps the send intent in a chooser, so the user picks the target app every time.
            val shareIntentChooser = Intent.createChooser(shareIntent, getString(R.string.share_page_title))
            startActivity(shareIntentChooser)
        }
    }

    private fun onShowNewMemberRegistrationDialogEvent(): EventObserver<BottomSheetDialogFragment> {
        // Shows the dialog through the parent with the NEW_MEMBERSHIP_REGISTRATION tag.
        // checkShowNewMemberRegistrationDialog searches for that same tag in the parent's child
        // fragment manager.
        return EventObserver {
            (parentFragment as BaseFragment).showDialogFragment(
                it,
                DialogTags.NEW_MEMBERSHIP_REGISTRATION
            )
        }
    }

    /**
     * スタンプエリアのViewPagerとグループリストを設定する。
     *
     * @return EventObserver<Unit>
     */
    private fun onSetStampArea(): EventObserver<Unit> {
        return EventObserver {
            // Builds a new pager adapter on each event from the view model's current
            // stampGroupList, with the view's lifecycle owning the pages.
            val adapter = StampPagerAdapter(
                childFragmentManager,
                viewLifecycleOwner.lifecycle,
                viewModel.stampGroupList,
                viewModel
            )
            binding.viewPager.adapter = adapter
            // Removes the previous callback first, so repeated events do not stack up page
            // listeners.
            stampPageChangeCallback?.let { binding.viewPager.unregisterOnPageChangeCallback(it) }
            binding.viewPager.registerOnPageChangeCallback(
                object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        // A page swipe scrolls the group tab list to the matching tab and marks it
                        // as selected. The tab adapter is read when the callback runs, and it is
                        // assigned just below.
                        binding.tabListView.smoothScrollToPosition(position)
                        val adapter = binding.tabListView.adapter as StampGroupListAdapter
                        adapter.setCurrentPosition(position)
                    }
                }.also { stampPageChangeCallback = it })
            // A tap on a tab moves the pager with animation, which in turn fires onPageSelected
            // and updates the tab highlight.
            binding.tabListView.adapter = StampGroupListAdapter(viewModel.stampGroupList) {
                binding.viewPager.setCurrentItem(it, true)
            }
            // The decoration count guard adds the divider only once, however many times this event
            // fires.
            if (binding.tabListView.itemDecorationCount < 1) {
                binding.tabListView.addItemDecoration(
                    DividerItemDecoration(
                        requireContext(),
                        DividerItemDecoration.HORIZONTAL
                    ).apply {
                        val drawable =
                            ContextCompat.getDrawable(requireContext(), R.drawable.divider_stamp_group)
                        // If the drawable cannot be loaded, the divider keeps its default look.
                        drawable?.let { setDrawable(it) }
                    })
            }
            binding.tabListView.layoutManager = LinearLayoutManager(
                requireContext(),
                RecyclerView.HORIZONTAL,
                false
            )
        }
    }

    private fun onShowKeyboard(): EventObserver<Boolean> {
        // true delays focus and keyboard by 50 ms, and false does both at once. Both paths request
        // focus before showSoftInput, because the keyboard attaches to the focused view.
        return EventObserver { reply ->
            if (reply) {
                binding.editText.postDelayed({
                    binding.editText.requestFocus()
                    (requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                        .showSoftInput(binding.editText, 0)
                }, 50)
            } else {
                binding.editText.requestFocus()
                (requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .showSoftInput(binding.editText, 0)
            }
        }
    }

    private fun onHideKeyboard(): EventObserver<Unit> {
        return EventObserver {
            (requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(binding.editText.windowToken, 0)
        }
    }

    private fun onShowPostGuidelineDialog(): EventObserver<BottomSheetDialogFragment> {
        // Shows the dialog through this fragment's own showDialogFragment, unlike the registration
        // dialog, which goes through the parent.
        return EventObserver { dialogFragment ->
            showDialogFragment(dialogFragment, DialogTags.POST_GUIDELINE)
        }
    }

    private fun onShowCommentButton(): EventObserver<Boolean> {
        // Fades the button over 250 ms, and fillAfter holds the end alpha until the delayed step
        // sets the real visibility.
        return EventObserver { isShow ->
            val fadeAnimation = if (isShow) {
                AlphaAnimation(
                    0f,
                    1f
                ).also {
                    it.duration = 250L
                    it.fillAfter = true
                }
            } else {
                AlphaAnimation(
                    1f,
                    0f
                ).also {
                    it.duration = 250L
                    it.fillAfter = true
                }
            }
            binding.sendPostButton.startAnimation(fadeAnimation)
            // Waits the same 250 ms before setting the final visibility, then clears the animation
            // so the held alpha no longer overrides the view.
            binding.sendPostButton.postDelayed({
                binding.sendPostButton.visibility = if (isShow) View.VISIBLE else View.GONE
                binding.sendPostButton.clearAnimation()
            }, 250L)
        }
    }

    private fun onOpenCommentOptionMenu(): EventObserver<CommentItemViewModel.ReportItem> {
        return EventObserver { reportComment ->
            val popupMenu = PopupMenu(requireContext(), reportComment.anchor).also {
                // Menu item ids are CommentOptionType ordinals, and the listener maps them back
                // with fromOrdinal. With Menu.NONE as the order, items appear in insertion order:
                // Report, then Cancel.
                it.menu.add(
                    Menu.FIRST,
                    CommentOptionType.REPORT.ordinal,
                    Menu.NONE,
                    requireContext().getString(R.string.news_detail_report)
                )
                it.menu.add(
                    Menu.FIRST,
                    CommentOptionType.CANCEL.ordinal,
                    Menu.NONE,
                    requireContext().getString(R.string.news_detail_cancel)
                )
                it.setOnMenuItemClickListener(OnCommentOptionMenuItemClickListener(reportComment))
            }
            popupMenu.show()
        }
    }

    private fun onShowAppendedDialog(): EventObserver<DialogFragment> {
        return EventObserver { dialogFragment ->
            showDialogFragment(dialogFragment, DialogTags.APPENDED)
        }
    }

    private fun onUpdateBottomNavigationBarGuidelineEndEvent(): EventObserver<Boolean> {
        return EventObserver { isVisibleMiniAudioPlayer ->
            updateBottomNavigationBarGuidelineEnd(isVisibleMiniAudioPlayer)
        }
    }

    /**
     * Uses the theme's actionBarSize as the height of the bottom navigation bar. If the attribute
     * cannot be resolved, the guideline is left unchanged.
     */
    private fun updateBottomNavigationBarGuidelineEnd(isVisibleMiniAudioPlayer: Boolean) {
        val tv = TypedValue()
        if (requireActivity().theme.resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            val navigationBarHeight =
                TypedValue.complexToDimensionPixelSize(tv.data, resources.displayMetrics)
            val miniPlayerHeight = resources.getDimensionPixelSize(R.dimen.audio_collapsed_height)
            (binding.bottomNavigationBarGuideline.layoutParams as ConstraintLayout.LayoutParams).apply {
                // For example, an actionBarSize of 56dp at density 3 gives 168 px. With a
                // collapsed player height of 150 px, guideEnd becomes 318, or 168 when the player
                // is hidden.
                this.guideEnd = if (isVisibleMiniAudioPlayer) {
                    navigationBarHeight + miniPlayerHeight
                } else {
                    navigationBarHeight
                }
            }.also { binding.bottomNavigationBarGuideline.layoutParams = it }
        }
    }

    private fun onShowBrowser(): EventObserver<String> {
        return EventObserver {
            // Opens the URL in any app that handles ACTION_VIEW. Any exception from startActivity,
            // such as there being no app for the URI, is logged and not rethrown.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(it))
            try {
                startActivity(intent)
            } catch (e: Exception) {
                Logger.e(e.message)
            }
        }
    }

    /**
     * Inner class, so it can reach the fragment's parentFragment when it opens the report screen.
     */
    inner class OnCommentOptionMenuItemClickListener(private val reportItem: CommentItemViewModel.ReportItem) :
        PopupMenu.OnMenuItemClickListener {
        override fun onMenuItemClick(menuItem: MenuItem): Boolean {
            // Only REPORT acts. CANCEL and any other id fall through, and the click still counts
            // as handled because the method returns true.
            when (CommentOptionType.fromOrdinal(menuItem.itemId)) {
                CommentOptionType.REPORT -> {
                    val reportDialogFragment = ReportDialogFragment.newInstance(
                        reportItem.targetId,
                        reportItem.userIconUrl,
                        reportItem.articleType,
                        ReportType.COMMENT.ordinal,
                        reportItem.userName,
                        reportItem.text,
                        reportItem.stampUrl
                    )
                    (parentFragment as BaseFragment).replaceChildFragment(reportDialogFragment)
                }
                else -> {}
            }
            return true
        }
    }

    /**
     * Returns true when the parent's child fragment manager holds a fragment under the
     * registration tag. A null parent gives false, so loading goes ahead.
     */
    private fun checkShowNewMemberRegistrationDialog(): Boolean {
        val fragment = parentFragment?.childFragmentManager?.findFragmentByTag(
            DialogTags.NEW_MEMBERSHIP_REGISTRATION.tag
        )
        return fragment != null
    }

    enum class ArgumentKeys {
        NEWS_ID,
        FAVORITE_FLAG,
        CATEGORY_ID,
        SMALL_CATEGORY_ID,
        TAG_ID,
        KEYWORD,
        SCROLL_FLAG;

        /**
         * Each key is the constant's own name, so NEWS_ID.key is "NEWS_ID". Renaming a constant
         * changes its bundle key.
         */
        val key: String = name
    }

    companion object {
        /**
         * Use this factory method to create a new instance.
         */
        fun newInstance(
            newsId: Int,
            favoriteFlag: Boolean = false,
            categoryId: ArrayList<Int>? = null,
            smallCategoryId: ArrayList<Int>? = null,
            tagId: ArrayList<Int>? = null,
            keyword: String? = null,
            scrollFlag: Boolean = false,
        ): NewsDetailFragment {
            // Null lists and a null keyword are stored as null, and onResume reads them back as
            // null.
            return NewsDetailFragment().apply {
                arguments = Bundle().apply {
                    putInt(ArgumentKeys.NEWS_ID.key, newsId)
                    putBoolean(ArgumentKeys.FAVORITE_FLAG.key, favoriteFlag)
                    putIntegerArrayList(ArgumentKeys.CATEGORY_ID.key, categoryId)
                    putIntegerArrayList(ArgumentKeys.SMALL_CATEGORY_ID.key, smallCategoryId)
                    putIntegerArrayList(ArgumentKeys.TAG_ID.key, tagId)
                    putString(ArgumentKeys.KEYWORD.key, keyword)
                    putBoolean(ArgumentKeys.SCROLL_FLAG.key, scrollFlag)
                }
            }
        }
    }
}
