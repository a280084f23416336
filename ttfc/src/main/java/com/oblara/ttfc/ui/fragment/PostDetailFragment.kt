/*
 * Shows one post and its comments in a sticky-header list, with a bottom edit area for writing
 * comments, a stamp picker and popup menus for the post and its comments. `newInstance` stores the
 * post id, official flag and scroll flag in the arguments. On every resume the Epoxy controller is
 * cleared and `viewModel.load` is called with those values. The view model reports what should
 * happen through LiveData events. The observers here turn each event into child-fragment
 * navigation, dialogs, share or browser intents, keyboard changes or animation of the comment post
 * button. The binding is created in `onCreateView` and the observers are wired in
 * `onActivityCreated`. The event bus and the error-dialog observer follow `onResume` and
 * `onPause`, and `onDestroyView` removes the remaining observers before unbinding. Bottom spacing
 * comes from two sources: a guideline end derived from the action bar size and the mini player,
 * and an edit-area margin derived from the keyboard and navigation-bar insets.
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
import androidx.viewpager2.widget.ViewPager2
import com.airbnb.epoxy.stickyheader.StickyHeaderLinearLayoutManager
import com.oblara.ttfc.ArticleType
import com.oblara.ttfc.CommentOptionType
import com.oblara.ttfc.DialogTags
import com.oblara.ttfc.HierarchyType
import com.oblara.ttfc.PostOptionType
import com.oblara.ttfc.R
import com.oblara.ttfc.ReportType
import com.oblara.ttfc.ShareType
import com.oblara.ttfc.databinding.FragmentPostDetailBinding
import com.oblara.ttfc.ui.activity.MainActivity
import com.oblara.ttfc.ui.view.EndlessRecyclerViewScrollListener
import com.oblara.ttfc.ui.view.adapter.StampGroupListAdapter
import com.oblara.ttfc.ui.view.adapter.StampPagerAdapter
import com.oblara.ttfc.ui.viewmodel.PostDetailViewModel
import com.oblara.ttfc.ui.viewmodel.items.AppendedItemViewModel
import com.oblara.ttfc.ui.viewmodel.items.CommentItemViewModel
import com.oblara.ttfc.ui.viewmodel.items.TagItemViewModel
import com.oblara.ttfc.util.AudioManager
import com.oblara.ttfc.util.EventObserver
import com.oblara.ttfc.util.Logger
import com.oblara.ttfc.util.SharedPreferencesManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * 投稿詳細画面。
 */
class PostDetailFragment : BaseFragment() {

    /**
     * [PostDetailFragment]に渡される引数につけるキー。
     */
    enum class ArgumentKeys {
        /**
         * Each entry's key is its own name, so `POST_ID.key` is "POST_ID". `newInstance` writes
         * under these keys and `onResume` reads them back.
         */
        POST_ID,
        OFFICIAL_FLAG,
        SCROLL_FLAG;

        /**
         * Derived from the enum constant's name, so renaming a constant changes the bundle key.
         * Arguments saved under the old name would then read back as 0 or false.
         */
        val key: String = name
    }

    /**
     * ViewModel を生成。
     */
    private val viewModel: PostDetailViewModel by viewModels()

    /**
     * スクロールリスナ。
     */
    private var scrollListener: EndlessRecyclerViewScrollListener? = null

    /**
     * Set in `onCreateView`, so touching it earlier throws `UninitializedPropertyAccessException`.
     * It stays referenced after `binding.unbind()` in `onDestroyView`.
     */
    lateinit var binding: FragmentPostDetailBinding

    /**
     * Inflates the binding and installs its toolbar as the host's support action bar. The cast
     * requires the host activity to be an `AppCompatActivity`.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // Bound LiveData follows the view's lifecycle rather than the fragment's, so bindings stop
        // updating once the view is destroyed even if the fragment instance lives on.
        binding = FragmentPostDetailBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
        }

        // タイトル部分の ActionBar を設定
        (activity as AppCompatActivity).apply {
            // Shows the up arrow and hides the title; pressing the up arrow arrives as a normal
            // options-item event on the host.
            setSupportActionBar(binding.toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setDisplayShowHomeEnabled(true)
            supportActionBar?.setDisplayShowTitleEnabled(false)
        }

        // Losing focus on the comment field is routed through `onMaskViewClicked`, the same
        // view-model path as tapping the mask over the screen.
        binding.editText.setOnFocusChangeListener { _, hasFocus ->
            if(!hasFocus) {
                viewModel.onMaskViewClicked()
            }
        }

        // Runs before any insets exist, so the guideline already has its end value on the first
        // layout; `onResume` repeats the call in case the mini player changed while paused.
        updateBottomNavigationBarGuidelineEnd(AudioManager.isVisibleMiniPlayer)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Passes the guideline to the base class's `setBottomNavigationBarGuideline` once the view
        // hierarchy exists.
        binding.bottomNavigationBarGuideline.apply {
            setBottomNavigationBarGuideline(this)
        }
        // `doOnPreDraw` waits for the first layout pass. The extra 300 ms post then requests fresh
        // insets and makes the post button fully opaque, so the button appears only after that
        // settling time.
        view.doOnPreDraw {
            // 描画後に少し遅らせて Insets を再適用し、投稿ボタンを表示する
            binding.bottomNavigationBarGuideline
                    .postDelayed({
                        ViewCompat.requestApplyInsets(binding.bottomNavigationBarGuideline)
                        binding.commentPostButton.alpha = 1f
                    }, 300)
        }
        // Moves the edit area above whichever is taller at the bottom edge. With the keyboard open
        // at 900 px the margin is 900; when it closes, `imeBottom` is 0 and the navigation-bar
        // height is used, for example 48 px. Reassigning `layoutParams` triggers the relayout.
        ViewCompat.setOnApplyWindowInsetsListener(binding.editArea) { v, insets ->
            val imeBottom = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
            val navigationBarBottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
            (v.layoutParams as ViewGroup.MarginLayoutParams).apply {
                // imeBottomが0の場合でも必ず bottomMargin に navigationBar の高さを描画する
                bottomMargin = imeBottom.takeIf { it > 0 } ?: navigationBarBottom
            }.also { v.layoutParams = it }
            // The insets are returned unconsumed, so children of the edit area still receive them.
            insets
        }
    }

    /**
     * Wires the list, the paging listener, the Epoxy controller and every view-model event
     * observer. It needs `binding` from `onCreateView`; all observers are tied to
     * `viewLifecycleOwner`.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.viewModel = viewModel

        // The sticky-header layout manager is shared with the scroll listener, which reads
        // positions from it to decide when to request more items.
        val layoutManager = StickyHeaderLinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.postDetailList.layoutManager = layoutManager
        // スクロールリスナセット
        scrollListener = object : EndlessRecyclerViewScrollListener(layoutManager) {
            override fun onLoadMore() {
                viewModel.loadMore()
            }
        }
        // The listener calls `viewModel.loadMore()` when scrolling approaches the end of the
        // loaded items.
        binding.postDetailList.addOnScrollListener(scrollListener!!)
        // エポキシセット
        binding.postDetailList.setController(viewModel.controller)

        // ViewModel の各イベントを監視
        viewModel.replaceFragment.observe(viewLifecycleOwner, onReplaceFragmentEvent())
        viewModel.replaceFragmentFromUrl.observe(viewLifecycleOwner, onReplaceFragmentFromUrl())
        viewModel.scrollToCommentTop.observe(viewLifecycleOwner, onScrollToCommentTop())
        viewModel.sharePost.observe(viewLifecycleOwner, onSharePost())
        viewModel.setStampArea.observe(viewLifecycleOwner, onSetStampArea())
        viewModel.showKeyboard.observe(viewLifecycleOwner, onShowKeyboard())
        viewModel.hideKeyboard.observe(viewLifecycleOwner, onHideKeyboard())
        viewModel.showPostGuidelineDialog.observe(viewLifecycleOwner, onShowPostGuidelineDialog())
        viewModel.showCommentPostButton.observe(viewLifecycleOwner, onShowCommentPostButtonEvent())
        viewModel.backToPreviousView.observe(viewLifecycleOwner, onBackToPreviousView())
        viewModel.showAppendedDialog.observe(viewLifecycleOwner, onShowAppendedDialog())
        viewModel.openPostOptionMenuForMyself.observe(viewLifecycleOwner, onOpenPostOptionMenuForMyself())
        viewModel.openPostOptionMenuForOthers.observe(viewLifecycleOwner, onOpenPostOptionMenuForOthers())
        viewModel.openCommentOptionMenu.observe(viewLifecycleOwner, onOpenCommentOptionMenu())
        viewModel.showNewMemberRegistrationDialog.observe(viewLifecycleOwner, onShowNewMemberRegistrationDialogEvent())
        // The comment post button's visibility mirrors the edit area. An open editor hides the
        // host's navigation bar and removes the button. Closing it restores the navigation bar
        // with a delay and shows the button 50 ms later.
        viewModel.isEditAreaDisplaying.observe(viewLifecycleOwner) { isVisible ->
            if(isVisible) {
                (requireActivity() as MainActivity).hideNavigationBar()
                // `onDestroyView` reads this `GONE` state to tell whether the edit area was still
                // open when the view went away.
                binding.commentPostButton.visibility = View.GONE
            } else {
                (requireActivity() as MainActivity).showNavigationBarDelay()
                binding.commentPostButton.postDelayed({
                    binding.commentPostButton.visibility = View.VISIBLE
                }, 50)
            }
        }
        // Lets the view model move the guideline when the mini player appears or disappears while
        // this screen is showing.
        viewModel.updateBottomNavigationBarGuidelineEnd.observe(viewLifecycleOwner, onUpdateBottomNavigationBarGuidelineEndEvent())
        viewModel.showBrowser.observe(viewLifecycleOwner, onShowBrowser())

        // ViewModelのEventBusを登録
        viewModel.registerEventBus()
    }

    /**
     * Reapplies insets, registers the event bus and observes error dialogs, then rebuilds the list
     * from scratch. The controller is cleared before `load`, so returning to the screen refetches
     * instead of appending to old items. Missing arguments reach `load` as null when no bundle
     * exists, or as 0 and false when the keys are absent.
     */
    override fun onResume() {
        super.onResume()

        // Insets を再適用
        ViewCompat.requestApplyInsets(binding.bottomNavigationBarGuideline)

        // Paired with `unregisterEventBus` in `onPause`. It is also called once in
        // `onActivityCreated`, so the first resume calls it a second time.
        viewModel.registerEventBus()

        // エラーダイアログ表示用のObserverのセット
        viewModel.showErrorDialog.observe(viewLifecycleOwner, onShowErrorDialogFragment())
        // エポキシクリア
        viewModel.controller.clearAllItem()
        // 画面表示データを読み込み
        viewModel.load(
            arguments?.getInt(ArgumentKeys.POST_ID.key),
            arguments?.getBoolean(ArgumentKeys.OFFICIAL_FLAG.key),
            arguments?.getBoolean(ArgumentKeys.SCROLL_FLAG.key)
        )
        // The mini player may have been shown or hidden while this screen was paused, so the
        // guideline end is recomputed from its current state.
        updateBottomNavigationBarGuidelineEnd(AudioManager.isVisibleMiniPlayer)
    }

    /**
     * Undoes the two resume-only registrations, so error dialogs and bus events are not handled
     * while the screen is paused.
     */
    override fun onPause() {
        super.onPause()

        // ViewModelのEventBusを解除
        viewModel.unregisterEventBus()
        // エラーダイアログ表示用のObserverの解除
        viewModel.showErrorDialog.removeObservers(viewLifecycleOwner)
    }

    /**
     * Detaches each event observer before unbinding, so no queued event can reach a binding whose
     * views are gone. `super` runs last so that `viewLifecycleOwner` is still valid for every
     * `removeObservers` call.
     */
    override fun onDestroyView() {
        viewModel.replaceFragment.removeObservers(viewLifecycleOwner)
        viewModel.replaceFragmentFromUrl.removeObservers(viewLifecycleOwner)
        viewModel.scrollToCommentTop.removeObservers(viewLifecycleOwner)
        viewModel.backToPreviousView.removeObservers(viewLifecycleOwner)

        viewModel.showAppendedDialog.removeObservers(viewLifecycleOwner)
        viewModel.showPostGuidelineDialog.removeObservers(viewLifecycleOwner)
        viewModel.showNewMemberRegistrationDialog.removeObservers(viewLifecycleOwner)

        viewModel.openPostOptionMenuForMyself.removeObservers(viewLifecycleOwner)
        viewModel.openPostOptionMenuForOthers.removeObservers(viewLifecycleOwner)
        viewModel.openCommentOptionMenu.removeObservers(viewLifecycleOwner)

        viewModel.showKeyboard.removeObservers(viewLifecycleOwner)
        viewModel.hideKeyboard.removeObservers(viewLifecycleOwner)
        viewModel.isEditAreaDisplaying.removeObservers(viewLifecycleOwner)
        // left with the edit area open (back arrow; its closing comes after the observer stops): the navigation it hid shows again
        if (binding.commentPostButton.visibility == View.GONE) (requireActivity() as MainActivity).showNavigationBarDelay()

        viewModel.setStampArea.removeObservers(viewLifecycleOwner)
        viewModel.sharePost.removeObservers(viewLifecycleOwner)
        viewModel.showCommentPostButton.removeObservers(viewLifecycleOwner)
        viewModel.updateBottomNavigationBarGuidelineEnd.removeObservers(viewLifecycleOwner)
        viewModel.showBrowser.removeObservers(viewLifecycleOwner)
        // Releases the generated binding's references and listeners; nothing may touch `binding`
        // views after this point.
        binding.unbind()

        super.onDestroyView()
    }

    /**
     * フラグメントを置き換えるイベントが発生した場合の処理を表すObserver
     *
     * @return フラグメントを置き換えるイベントが発生した場合の処理を表すEventObserver
     */
    private fun onReplaceFragmentEvent(): EventObserver<Fragment> {
        // Navigation goes through the parent fragment, which must be a `BaseFragment`; otherwise
        // the cast throws when the event fires.
        return EventObserver { fragment ->
            (parentFragment as BaseFragment).replaceChildFragment(fragment)
        }
    }

    /**
     * Fragmentを置き換えるイベントが呼び出された場合に、遷移先を解析を行うObserver
     *
     * @return Fragmentを置き換えるイベントが呼び出された場合に、遷移先を解析を行う処理を表すEventObserver
     */
    private fun onReplaceFragmentFromUrl(): EventObserver<String> {
        // The URL string is passed unchanged to the parent's `replaceChildFragmentByUrl`, which
        // picks the destination.
        return EventObserver {
            (parentFragment as BaseFragment).replaceChildFragmentByUrl(it)
        }
    }

    /**
     * コメントリストの最上部にスクロールを行うイベントが発生した場合の処理を表すObserver
     *
     * @return コメントリストの最上部にスクロールを行うイベントが発生した場合の処理を表すEventObserver
     */
    private fun onScrollToCommentTop(): EventObserver<Unit> {
        // Acts only while `viewModel.scrollFlag` is true, and clears the flag after one scroll.
        // Later list refreshes therefore do not jump back to the comments.
        return EventObserver {
            if (viewModel.scrollFlag) {
                // Scroll to the top of the comment list.
                val layoutManager = binding.postDetailList.layoutManager as LinearLayoutManager
                // Places adapter position 1 flush with the top of the list, with a 0 px offset, so
                // position 0 scrolls out of view.
                layoutManager.scrollToPositionWithOffset(1, 0)
                // Stop scrolling as it is not required anymore.
                viewModel.scrollFlag = false
            }
        }
    }

    /**
     * 記事の共有を行うイベントが発生した場合の処理を表すObserver
     *
     * @return 記事の共有を行うイベントが発生した場合の処理を表すEventObserver
     */
    private fun onSharePost(): EventObserver<Unit> {
        return EventObserver {

            // Joins the share base from preferences, the article share-type value and the post id
            // with slashes; with post id 42 the text ends in "/42".
            val uri = SharedPreferencesManager.share + "/" + ShareType.ARTICLE.value + "/" + viewModel.headerItem?.postId

            // A plain-text `ACTION_SEND` carrying the link, so any app that accepts shared text
            // can receive it.
            val intent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_TEXT, uri)
                type = "text/plain"
            }

            // The chooser always lets the user pick the target app, titled with
            // `share_page_title`.
            val shareIntent = Intent.createChooser(intent, getString(R.string.share_page_title))
            startActivity(shareIntent)
        }
    }
    /**
     * スタンプエリアを設定するイベントが発生した場合の処理を表すObserver
     *
     * @return スタンプエリアを設定するイベントが発生した場合の処理を表すEventObserver
     */
    private fun onSetStampArea(): EventObserver<Unit> {
        // Builds the stamp picker from `viewModel.stampGroupList`. The pager holds one page per
        // group and the horizontal tab list holds one tab per group, each kept in step with the
        // other.
        return EventObserver {
            // Set each stamp group view item.
            binding.viewPager.apply {
                // Pages are child fragments tied to the view lifecycle, and the view model is
                // handed in so that stamp picks reach it.
                adapter = StampPagerAdapter(
                        childFragmentManager,
                        viewLifecycleOwner.lifecycle,
                        viewModel.stampGroupList,
                        viewModel
                )
                // A callback is registered each time this event fires.
                registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        // Keeps the selected tab in view and highlighted when the user swipes
                        // between pages. The cast assumes the tab list's adapter is the
                        // `StampGroupListAdapter` set below.
                        binding.tabListView.smoothScrollToPosition(position)
                        (binding.tabListView.adapter as StampGroupListAdapter).setCurrentPosition(position)
                    }
                })
            }
            // Set stamp group items as each tab.
            binding.tabListView.apply {
                // Tapping a tab smooth-scrolls the pager to that page, closing the loop with the
                // page callback above. The decoration is added only when none exists, so repeated
                // events do not stack dividers.
                adapter = StampGroupListAdapter(viewModel.stampGroupList) { position ->
                    binding.viewPager.setCurrentItem(position, true)
                }
                // If tab item does not have decorator inside.
                if (itemDecorationCount < 1) {
                    // Define divider around group item.
                    val divider = DividerItemDecoration(requireContext(), DividerItemDecoration.HORIZONTAL).apply {
                        // Set drawable for divider line.
                        ContextCompat.getDrawable(requireContext(), R.drawable.divider_stamp_group)?.let { drawable ->
                            setDrawable(drawable)
                        }
                    }
                    // Uses `divider_stamp_group` as the line between tabs when that drawable
                    // resolves; otherwise the decoration keeps its default drawable.
                    addItemDecoration(divider)
                }
                // Set horizontal scroll as default.
                layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            }
        }
    }

    /**
     * キーボードを表示するイベントが発生した場合の処理を表すObserver
     *
     * @return キーボードを表示するイベントが発生した場合の処理を表すEventObserver
     */
    private fun onShowKeyboard(): EventObserver<Boolean> {
        // With `true` the field is focused and the keyboard requested 50 ms later, giving the edit
        // area time to appear first. With `false` both happen at once.
        return EventObserver {
            if (it) {
                binding.editText.apply {
                    // Runs on the edit text's message queue, so it executes after any layout work
                    // already posted.
                    postDelayed({
                        requestFocus()
                        val inputMethodManager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE)
                                as InputMethodManager
                        inputMethodManager.showSoftInput(binding.editText, 0)
                    }, 50)
                }
            } else {
                // Same focus and `showSoftInput` steps as above, without the delay.
                binding.editText.apply {
                    requestFocus()
                    val inputMethodManager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE)
                            as InputMethodManager
                    inputMethodManager.showSoftInput(binding.editText, 0)
                }

            }
        }
    }

    /**
     * キーボードを非表示にするイベントが発生した場合の処理を表すObserver
     *
     * @return キーボードを非表示にするイベントが発生した場合の処理を表すEventObserver
     */
    private fun onHideKeyboard(): EventObserver<Unit> {
        // Hides the keyboard using the edit text's window token. If the view is not attached, the
        // token is null and the call has no window to close.
        return EventObserver {
            val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(binding.editText.windowToken, 0)
        }
    }

    /**
     * 投稿時のガイドラインダイアログを表示するイベントが発生した場合の処理を表すObserver
     *
     * @return 投稿時のガイドラインダイアログを表示するイベントが発生した場合の処理を表すEventObserver
     */
    private fun onShowPostGuidelineDialog(): EventObserver<BottomSheetDialogFragment> {
        return EventObserver {
            // Shown through the base class's `showDialogFragment` under the `POST_GUIDELINE` tag.
            showDialogFragment(it, DialogTags.POST_GUIDELINE)
        }
    }

    /**
     * Shows the bottom-sheet dialog supplied by the view model, tagged
     * `NEW_MEMBERSHIP_REGISTRATION`.
     */
    private fun onShowNewMemberRegistrationDialogEvent(): EventObserver<BottomSheetDialogFragment> {
        return EventObserver {
            showDialogFragment(it, DialogTags.NEW_MEMBERSHIP_REGISTRATION)
        }
    }

    /**
     * コメント投稿ボタンを表示するイベントが発生した場合の処理を表すObserver
     *
     * @return コメント投稿ボタンを表示するイベントが発生した場合の処理を表すEventObserver
     */
    private fun onShowCommentPostButtonEvent(): EventObserver<Boolean> {
        // Fades the post button in or out over 250 ms. `fillAfter` holds the final alpha until the
        // visibility is set.
        return EventObserver { show ->
            val animation = if (show) {
                AlphaAnimation(0.0f, 1.0f)
            } else {
                AlphaAnimation(1.0f, 0.0f)
            }.apply {
                duration = 250L
                fillAfter = true

            }
            binding.commentPostButton.startAnimation(animation)
            // The delay matches the animation's 250 ms, so visibility switches when the fade ends.
            // `clearAnimation` then drops the held alpha, and a later `startAnimation` starts from
            // a clean state.
            binding.commentPostButton.postDelayed({
                binding.commentPostButton.visibility = if (show) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                binding.commentPostButton.clearAnimation()
            }, 250)
        }
    }

    /**
     * 前画面へ遷移するイベントが発生した場合の処理を表すObserver
     *
     * @return 前画面へ遷移するイベントが発生した場合の処理を表すEventObserver
     */
    private fun onBackToPreviousView(): EventObserver<Unit> {
        // Goes through the activity's back dispatcher, so any registered back callback handles the
        // event before the default behaviour.
        return EventObserver {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    /**
     * Appended ダイアログを表示するイベントが発生した場合の処理を表すObserver
     *
     * @return Appended ダイアログを表示するイベントが発生した場合の処理を表すEventObserver
     */
    private fun onShowAppendedDialog(): EventObserver<DialogFragment> {
        // Unlike the bottom-sheet events, this one takes a plain `DialogFragment`, shown under the
        // `APPENDED` tag.
        return EventObserver {
            showDialogFragment(it, DialogTags.APPENDED)
        }
    }

    /**
     * 投稿メニューを開く、自分の記事用イベントが発生した場合の処理を表すObserver
     *
     * @return 記事の編集・削除の選択肢を持つメニューを開くイベントが発生した場合の処理を表すEventObserver
     */
    private fun onOpenPostOptionMenuForMyself(): EventObserver<View> {
        // Builds a popup anchored to the tapped view with modify, delete and cancel items.
        return EventObserver {
            PopupMenu(requireContext(), it).apply {

                val menu = menu
                // Each item id is the enum ordinal, which `fromOrdinal` maps back in the listener.
                // All items share order 0, so they appear in insertion order.
                menu.add(Menu.FIRST, PostOptionType.MODIFY.ordinal, 0, requireContext().getString(R.string.post_detail_modify))
                menu.add(Menu.FIRST, PostOptionType.DELETE.ordinal, 0, requireContext().getString(R.string.post_detail_delete))
                menu.add(Menu.FIRST, PostOptionType.CANCEL.ordinal, 0, requireContext().getString(R.string.post_detail_cancel))

                // A fresh listener per popup; it reads the current `viewModel.headerItem` when an
                // item is picked.
                setOnMenuItemClickListener(OnPostOptionMenuItemClickListener())

            }.show()
        }
    }

    /**
     * 投稿メニューを開く、自分以外の記事用イベントが発生した場合の処理を表すObserver
     *
     * @return 記事の通報を行うメニューを開くイベントが発生した場合の処理を表すEventObserver
     */
    private fun onOpenPostOptionMenuForOthers(): EventObserver<View> {
        return EventObserver {
            PopupMenu(requireContext(), it).apply {

                val menu = menu
                // Posts by others get only report and cancel; the same listener handles both menus
                // because the ids come from one enum.
                menu.add(Menu.FIRST, PostOptionType.REPORT.ordinal, 0, requireContext().getString(R.string.post_detail_report))
                menu.add(Menu.FIRST, PostOptionType.CANCEL.ordinal, 0, requireContext().getString(R.string.post_detail_cancel))

                setOnMenuItemClickListener(OnPostOptionMenuItemClickListener())

            }.show()
        }
    }


    /**
     * コメントメニューを開くイベントが発生した場合の処理を表すObserver
     *
     * @return コメントに対しての通報を行なうメニューを開くイベントが発生した場合の処理を表すEventObserver
     */
    private fun onOpenCommentOptionMenu(): EventObserver<CommentItemViewModel.ReportItem> {
        return EventObserver {
            // Anchored to the view inside the `ReportItem`, and the comment's report data is
            // captured for the listener.
            PopupMenu(requireContext(), it.anchor).apply {

                val menu = menu
                menu.add(Menu.FIRST, CommentOptionType.REPORT.ordinal, 0, requireContext().getString(R.string.post_detail_report))
                menu.add(Menu.FIRST, CommentOptionType.CANCEL.ordinal, 0, requireContext().getString(R.string.post_detail_cancel))

                // Ids come from `CommentOptionType` ordinals, so this listener must decode them
                // with that enum and not `PostOptionType`.
                val listener = OnCommentOptionMenuItemClickListener(it)
                setOnMenuItemClickListener(listener)

            }.show()
        }
    }

    /**
     * 下部ナビゲーションバーのGuidelineに対して描画を更新するイベントが発生した時に呼び出される処理
     *
     * @return GuidelineのEnd値を更新する処理を表すEventObserver
     */
    private fun onUpdateBottomNavigationBarGuidelineEndEvent(): EventObserver<Boolean> {
        // The boolean says whether the mini audio player is visible.
        return EventObserver {
            updateBottomNavigationBarGuidelineEnd(it)
        }
    }

    /**
     * BottomNavigationのGuidelineのEnd値の更新
     *
     * @param isVisibleMiniAudioPlayer ミニオーディオプレイヤーを表示するか否か
     */
    private fun updateBottomNavigationBarGuidelineEnd(isVisibleMiniAudioPlayer: Boolean) {
        // Sets the guideline's distance from the bottom to the theme's action bar height, plus the
        // collapsed player height when the mini player is visible. If `actionBarSize` does not
        // resolve, nothing changes.
        val typedValue = TypedValue()
        if (requireActivity().theme.resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
            // Converts the complex dimension to pixels. For example, a 56dp bar at density 3.0
            // gives 168 px.
            val floatActionButtonOffset = TypedValue.complexToDimensionPixelSize(typedValue.data, resources.displayMetrics)
            val audioPlayerHeight = resources.getDimensionPixelSize(R.dimen.audio_collapsed_height)

            // With 168 px for the bar and, say, 150 px for `audio_collapsed_height`, the end
            // becomes 318 px with the player and 168 px without it.
            val actionBarGuideLineValue = if (isVisibleMiniAudioPlayer) {
                floatActionButtonOffset + audioPlayerHeight
            } else {
                floatActionButtonOffset
            }
            // GuidelineのEnd値を更新
            (binding.bottomNavigationBarGuideline.layoutParams as ConstraintLayout.LayoutParams).apply {
                // The params are reassigned so the `ConstraintLayout` relays out with the new end.
                guideEnd = actionBarGuideLineValue
            }.also {
                binding.bottomNavigationBarGuideline.layoutParams = it
            }
        }
    }

    /**
     * [Intent.ACTION_VIEW]を使って、ブラウザを開かせるためのイベントが発生した場合の処理を表すObserver
     *
     * @return 外部ブラウザを開くイベントが発生した時の処理を表すEventObserver
     */
    private fun onShowBrowser(): EventObserver<String> {
        // Opens the URL in whatever app handles `ACTION_VIEW`.
        return EventObserver {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(it))
            // If no app can handle the intent, or the string does not parse into a usable URI, the
            // exception is logged and the screen stays as it is.
            try {
                startActivity(intent)
            } catch (e: Exception) {
                Logger.e(e.message)
            }
        }
    }

    /**
     * コメントメニューからの報告ボタンがクリックされた時の処理を表すリスナ。
     *
     * @property reportItem 対象のコメントを表すアイテムViewModel
     */
    inner class OnCommentOptionMenuItemClickListener(
            private val reportItem: CommentItemViewModel.ReportItem
    ) : PopupMenu.OnMenuItemClickListener {

        /**
         * コメントに対して報告メニューがクリックされた時の処理
         *
         * @param item 押されたアイテム
         * @return 処理が完了した場合はtrue
         */
        override fun onMenuItemClick(item: MenuItem): Boolean {
            // Check option type.
            when (CommentOptionType.fromOrdinal(item.itemId)) {
                // Builds a report dialog from the captured comment data with the `COMMENT` report
                // type. It hands the dialog to the parent's `replaceChildFragment` rather than
                // `showDialogFragment`.
                CommentOptionType.REPORT -> {
                    // Show report dialog for comment.
                    val dialog = ReportDialogFragment.newInstance(
                            targetId = reportItem.targetId,
                            userIconUrl = reportItem.userIconUrl,
                            articleType = reportItem.articleType,
                            reportType = ReportType.COMMENT.ordinal,
                            userName = reportItem.userName,
                            text = reportItem.text,
                            stampUrl = reportItem.stampUrl)
                    (this@PostDetailFragment.parentFragment as BaseFragment).replaceChildFragment(dialog)
                }
                else -> {
                    // do nothing.
                }
            }
            // Every selection is reported as handled, including cancel, which simply lets the
            // popup close.
            return true
        }
    }

    /**
     * 投稿メニューの項目がクリックされた時の処理を表すリスナ。
     */
    inner class OnPostOptionMenuItemClickListener : PopupMenu.OnMenuItemClickListener {
        /**
         * Dispatches by `PostOptionType` ordinal. Modify opens a prefilled new-post dialog, delete
         * asks for confirmation, and report opens the report screen.
         */
        override fun onMenuItemClick(item: MenuItem): Boolean {
            // Check option type.
            when (PostOptionType.fromOrdinal(item.itemId)) {
                PostOptionType.MODIFY -> {
                    // Show new post dialog filled data for editing.
                    viewModel.headerItem?.let { model ->
                        // Create appended item data.
                        val appendedList = mutableListOf<AppendedItemViewModel.AppendedItem>()
                        // Converts each attachment on the post into an editor item. Which id field
                        // is read depends on the hierarchy type.
                        model.appendedList.forEach {
                            var id = 0
                            var type = 0
                            var typeText = ""
                            var contentType: Int? = null
                            when {
                                // A production attachment keeps `contentType` null; content,
                                // episode and scene copy it from the source.
                                it.type == HierarchyType.PRODUCTION.type -> {
                                    // `!!` throws a `NullPointerException` if the id matching the
                                    // declared type is missing.
                                    id = it.productionId!!
                                    type = HierarchyType.PRODUCTION.type
                                    typeText = requireContext().getString(R.string.new_post_type_text_production)
                                }
                                it.type == HierarchyType.CONTENT.type -> {
                                    id = it.contentId!!
                                    type = HierarchyType.CONTENT.type
                                    typeText = requireContext().getString(R.string.new_post_type_text_content)
                                    contentType = it.contentType
                                }
                                it.type == HierarchyType.EPISODE.type -> {
                                    id = it.episodeId!!
                                    type = HierarchyType.EPISODE.type
                                    typeText = requireContext().getString(R.string.new_post_type_text_episode)
                                    contentType = it.contentType
                                }
                                it.type == HierarchyType.SCENE.type -> {
                                    id = it.sceneId!!
                                    type = HierarchyType.SCENE.type
                                    typeText = requireContext().getString(R.string.new_post_type_text_scene)
                                    contentType = it.contentType
                                }
                                else -> {
                                    // Any type outside the four hierarchy levels aborts the whole
                                    // modify action with this exception.
                                    throw IllegalArgumentException("Not supported type found: ${it.type}")
                                }
                            }
                            appendedList.add(
                                    AppendedItemViewModel.AppendedItem(
                                            id = id,
                                            type = type,
                                            typeText = typeText,
                                            contentType = contentType,
                                            thumbnailUrl = it.thumbnailUrl,
                                            linkTitle = it.linkTitle,
                                            linkSubTitle = it.linkSubtitle,
                                            sceneLabel = it.sceneLabel
                                    )
                            )
                        }
                        // Create tag data.
                        val tagList = mutableListOf<TagItemViewModel.AddTagItem>()
                        // Existing tags become add-tag items with their post count fixed at "0".
                        model.tagList.forEach {
                            tagList.add(
                                    TagItemViewModel.AddTagItem(
                                            tagId = it.id,
                                            tagTitle = it.title,
                                            postCount = "0"
                                    )
                            )
                        }
                        // Show new post dialog fragment.
                        val newPostFragment = NewPostDialogFragment.newInstance(
                                postId = model.postId,
                                appendedList = appendedList,
                                text = model.text,
                                spoilerFlag = model.spoilerFlag,
                                tagList = tagList
                        ).apply {
                            // Register default event listener.
                            listener = this@PostDetailFragment.viewModel
                        }
                        // The view model is the dialog's listener, so the dialog's callbacks go to
                        // the view model rather than to this fragment.
                        showDialogFragment(newPostFragment, DialogTags.NEW_POST)
                    }
                }
                // Asks for confirmation before deleting. The view model listens for the dialog's
                // answer; the strings are passed in title, message, negative, positive order.
                PostOptionType.DELETE -> {
                    // Show post deletion confirmation dialog.
                    val dialog = CommonDialogFragment.getInstance(
                            requireContext().getString(R.string.delete_post_confirmation_dialog_title),
                            requireContext().getString(R.string.delete_post_confirmation_dialog_message),
                            requireContext().getString(R.string.delete_post_confirmation_dialog_negative),
                            requireContext().getString(R.string.delete_post_confirmation_dialog_positive)
                    ).apply { listener = this@PostDetailFragment.viewModel }
                    // Shown under the `DELETE_POST` tag.
                    showDialogFragment(dialog, DialogTags.DELETE_POST)
                }
                // Does nothing if the header has not loaded. A loaded post with null `text` throws
                // at `!!` before any dialog is built.
                PostOptionType.REPORT -> {
                    // Show report dialog.
                    viewModel.headerItem?.let { model ->
                        val text = model.text!!
                        // Post reports use the `USER` article type, the `POST` report type and no
                        // stamp URL.
                        val dialog = ReportDialogFragment.newInstance(
                                targetId = model.postId,
                                userIconUrl = model.userIconUrl,
                                articleType = ArticleType.USER.ordinal,
                                reportType = ReportType.POST.ordinal,
                                userName = model.userName,
                                text = text,
                                stampUrl = null
                        )
                        (this@PostDetailFragment.parentFragment as BaseFragment).replaceChildFragment(dialog)
                    }
                }
                else -> {
                    // do nothing.
                }
            }
            // As with the comment menu, every item is consumed and the popup closes.
            return true
        }
    }

    /**
     * Factory that packs the constructor data into arguments, so `onResume` can read it again
     * after the fragment is recreated.
     */
    companion object {
        /**
         * [PostDetailFragment]のインスタンスを生成します。
         *
         * @param postId          投稿の Id
         * @param officialFlag    公式投稿フラグ
         * @param scrollFlag      スクロールするかどうかのフラグ
         * @return [PostDetailFragment]のインスタンス
         */
        fun newInstance(postId: Int, officialFlag: Boolean, scrollFlag: Boolean = false): PostDetailFragment {
            // `scrollFlag` defaults to false, so callers that omit it open the post at the top
            // instead of at the comments.
            return PostDetailFragment().apply {
                arguments = Bundle().apply {
                    putInt(ArgumentKeys.POST_ID.key, postId)
                    putBoolean(ArgumentKeys.OFFICIAL_FLAG.key, officialFlag)
                    putBoolean(ArgumentKeys.SCROLL_FLAG.key, scrollFlag)
                }
            }
        }
    }
}
