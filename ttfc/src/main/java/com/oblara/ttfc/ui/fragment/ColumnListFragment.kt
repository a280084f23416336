/*
 * Shows the column list for one category id passed in the fragment arguments. A RecyclerView is
 * wired to the view model's controller, and an endless scroll listener requests further pages.
 * Events from the view model become parent-fragment navigation, share intents, dialogs and fades
 * of the post button. onActivityCreated binds the view model, attaches observers and starts the
 * load. onResume and onPause pair the event-bus registration and the error-dialog observer. The
 * bottom guideline's end offset is recomputed from the action bar height plus the mini player
 * height when the view is created, on resume and on visibility events.
 */
package com.oblara.ttfc.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.oblara.ttfc.DialogTags
import com.oblara.ttfc.R
import com.oblara.ttfc.ShareType
import com.oblara.ttfc.databinding.FragmentColumnListBinding
import com.oblara.ttfc.ui.view.EndlessRecyclerViewScrollListener
import com.oblara.ttfc.ui.viewmodel.ColumnListViewModel
import com.oblara.ttfc.util.AudioManager
import com.oblara.ttfc.util.EventObserver
import com.oblara.ttfc.util.SharedPreferencesManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * コラム一覧 Fragment
 */
class ColumnListFragment : BaseFragment() {

    // 引数キー
    enum class ArgumentKeys {
        COLUMN_CATEGORY_ID;

        /**
         * The key is the constant's own name, so the bundle key matches the enum constant's
         * identifier.
         */
        val key: String = name
    }

    /**
     * Assigned in onCreateView; any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentColumnListBinding

    private val viewModel: ColumnListViewModel by viewModels()

    private var scrollListener: EndlessRecyclerViewScrollListener? = null

    companion object {
        /**
         * onActivityCreated reads the id back with the same key, so instances should be created
         * here; without arguments the cast there fails.
         */
        fun newInstance(columnCategoryId: Int) = ColumnListFragment().apply {
            arguments = Bundle().apply {
                putInt(ArgumentKeys.COLUMN_CATEGORY_ID.key, columnCategoryId)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = FragmentColumnListBinding.inflate(inflater, container, false)
        // Lets LiveData used in binding expressions update only while the view lifecycle is
        // active.
        binding.lifecycleOwner = viewLifecycleOwner

        // ActionBar を有効化したい。
        (activity as AppCompatActivity).setSupportActionBar(binding.toolbar)
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowHomeEnabled(true)
        // Toolbar にアプリのタイトルを表示しない。
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowTitleEnabled(false)

        // ミニプレイヤーの表示状態にあわせて、BottomNavigationBarGuideline の位置を変更する。
        updateBottomNavigationBarGuidelineEnd(AudioManager.isVisibleMiniPlayer)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setBottomNavigationBarGuideline(binding.bottomNavigationBarGuideline)

        // 描画前に 300ms 遅らせて、インセットの要求とコメント投稿ボタンの表示を行う。
        view.doOnPreDraw {
            // doOnPreDraw runs once, on the first pre-draw; the posted block then runs 300 ms
            // later on the guideline's handler.
            binding.bottomNavigationBarGuideline.postDelayed({
                // BottomNavigationBarGuideline の WindowInsets をリクエストする。
                ViewCompat.requestApplyInsets(binding.bottomNavigationBarGuideline)
                // コメント投稿ボタンを表示する。
                binding.sendPostButton.alpha = 1F
            }, 300)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Data-binding expressions that reference the view model can resolve only after this
        // assignment.
        binding.viewModel = viewModel

        // RecyclerView LayoutManager
        val linearLayoutManager = LinearLayoutManager(requireContext())
        // The same manager instance is handed to the scroll listener so it can read the list's
        // positions.
        binding.columnList.layoutManager = linearLayoutManager

        // RecyclerView スクロールリスナー
        // 次ページ読み込み
        scrollListener = object : EndlessRecyclerViewScrollListener(linearLayoutManager) {
            // Each load-more callback from the listener asks the view model for the next page.
            override fun onLoadMore() {
                viewModel.loadMore()
            }
        }
        // Non-null here because it was assigned just above.
        binding.columnList.addOnScrollListener(scrollListener!!)
        // コラム一覧RecyclerView設定
        binding.columnList.setController(viewModel.controller)

        // These observers are tied to the view lifecycle and are also removed explicitly in
        // onDestroyView.
        viewModel.replaceFragment.observe(viewLifecycleOwner, onReplaceFragmentEvent())
        viewModel.sharePost.observe(viewLifecycleOwner, onSharePost())
        viewModel.showNewPostDialog.observe(viewLifecycleOwner, onShowNewPostDialog())
        viewModel.showAppendedDialog.observe(viewLifecycleOwner, onShowAppendedDialog())
        viewModel.showNewMemberRegistrationDialog.observe(viewLifecycleOwner, onShowNewMemberRegistrationDialogEvent())

        viewModel.showCommentPostButton.observe(viewLifecycleOwner, onShowCommentPostButtonEvent())
        viewModel.updateBottomNavigationBarGuidelineEnd.observe(
            viewLifecycleOwner,
            onUpdateBottomNavigationBarGuidelineEndEvent()
        )

        // Paired with unregisterEventBus in onPause; onResume registers again.
        viewModel.registerEventBus()
        // 引数利用
        val columnCategoryId = this.arguments?.getInt(
            ArgumentKeys.COLUMN_CATEGORY_ID.key
        )
        // getInt yields 0 when the key is missing; when arguments are null, the null value fails
        // the cast to Int.
        viewModel.load(columnCategoryId = columnCategoryId as Int)
    }

    override fun onResume() {
        super.onResume()

        // BottomNavigationBarGuideline の WindowInsets をリクエストする。
        ViewCompat.requestApplyInsets(binding.bottomNavigationBarGuideline)

        // Re-registered on every resume because onPause unregisters it.
        viewModel.registerEventBus()

        // エラーダイアログ表示要求を監視
        viewModel.showErrorDialog.observe(viewLifecycleOwner, onShowErrorDialogFragment())

        // ミニプレイヤーの表示状態にあわせて、BottomNavigationBarGuideline の位置を変更する。
        updateBottomNavigationBarGuidelineEnd(AudioManager.isVisibleMiniPlayer)

        // 初期化済みで更新が要求されている場合は一覧を更新
        if (isInitialized && viewModel.isRefreshUpdate.value == true) {
            // isInitialized is false on the first resume, so the load already started in
            // onActivityCreated is not repeated. On later resumes, a true isRefreshUpdate reloads
            // the list through the swipe path.
            viewModel.onEventListSwiped()
        }
        // Set after the check so that only the first resume skips the refresh.
        isInitialized = true
    }

    override fun onPause() {
        super.onPause()
        viewModel.unregisterEventBus()
        // エラーダイアログ表示要求の監視を解除
        viewModel.showErrorDialog.removeObservers(viewLifecycleOwner)
    }

    override fun onDestroyView() {
        viewModel.replaceFragment.removeObservers(viewLifecycleOwner)
        viewModel.sharePost.removeObservers(viewLifecycleOwner)
        viewModel.showNewPostDialog.removeObservers(viewLifecycleOwner)
        viewModel.showAppendedDialog.removeObservers(viewLifecycleOwner)
        viewModel.showNewMemberRegistrationDialog.removeObservers(viewLifecycleOwner)
        viewModel.showCommentPostButton.removeObservers(viewLifecycleOwner)
        viewModel.updateBottomNavigationBarGuidelineEnd.removeObservers(viewLifecycleOwner)
        // Observers are removed and the binding released before super, while viewLifecycleOwner is
        // still valid.
        binding.unbind()
        super.onDestroyView()
    }

    /**
     * EventObserver<Fragment>
     * 親Fragmentへ子Fragmentの変更を要求する。
     */
    private fun onReplaceFragmentEvent(): EventObserver<Fragment> {
        // The parent must be a BaseFragment; any other host, or no parent, makes the cast throw.
        return EventObserver {
            (parentFragment as BaseFragment).replaceChildFragment(it)
        }
    }

    /**
     * EventObserver<Unit>
     * 対象の投稿を共有する。
     */
    private fun onSharePost(): EventObserver<Unit> {
        // The shared text is the share base, the article type value and the post id, joined by
        // slashes. For example, base "b", type "t" and post 42 give "b/t/42". A null targetItem
        // yields the literal text "null" as the id.
        return EventObserver {
            // 共有URLを作成して共有インテントを起動する。
            val url =
                "${SharedPreferencesManager.share}/${ShareType.ARTICLE.value}/${viewModel.targetItem?.postId.toString()}"
            val sharingIntent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_TEXT, url)
                type = "text/plain"
            }
            // The chooser lets the user pick the receiving app and is titled with the
            // share_page_title string.
            startActivity(
                Intent.createChooser(
                    sharingIntent,
                    getString(R.string.share_page_title)
                )
            )
        }
    }

    /**
     * EventObserver<BaseDialogFragment>
     * 新規投稿ダイアログ表示イベント
     */
    private fun onShowNewPostDialog(): EventObserver<BaseDialogFragment> {
        return EventObserver {
            // Shown through BaseFragment's helper under the NEW_POST tag.
            showDialogFragment(
                it,
                DialogTags.NEW_POST
            )
        }
    }

    /**
     * EventObserver<DialogFragment>
     * APPENDED ダイアログ表示イベント
     */
    private fun onShowAppendedDialog(): EventObserver<DialogFragment> {
        return EventObserver {
            // Uses the APPENDED tag.
            showDialogFragment(
                it,
                DialogTags.APPENDED
            )
        }
    }

    /**
     * EventObserver<BottomSheetDialogFragment>
     * 新規会員登録ダイアログ表示イベント
     */
    private fun onShowNewMemberRegistrationDialogEvent(): EventObserver<BottomSheetDialogFragment> {
        return EventObserver {
            // Uses the NEW_MEMBERSHIP_REGISTRATION tag.
            showDialogFragment(
                it,
                DialogTags.NEW_MEMBERSHIP_REGISTRATION
            )
        }
    }

    /**
     * EventObserver<Boolean>
     * コメント投稿ボタンの表示/非表示を制御する。
     */
    private fun onShowCommentPostButtonEvent(): EventObserver<Boolean> {
        return EventObserver {
            // true fades in and false fades out, each over 250 ms. fillAfter keeps the end alpha,
            // because an alpha animation without it snaps back once it ends, leaving a faded-out
            // button visible again.
            val fadeAnimation = if (it) {
                // フェードイン
                AlphaAnimation(0.0F, 1.0F).apply {
                    duration = 250
                    fillAfter = true
                }
            } else {
                // フェードアウト
                AlphaAnimation(1.0F, 0.0F).apply {
                    duration = 250
                    fillAfter = true
                }
            }
            binding.sendPostButton.startAnimation(fadeAnimation)
        }
    }

    /**
     * EventObserver<Boolean>
     * Fragment上のミニプレイヤーの表示状態が変更され、
     * 隠れるコンテンツを移動させるガイドラインの位置を変更する。
     */
    private fun onUpdateBottomNavigationBarGuidelineEndEvent(): EventObserver<Boolean> {
        return EventObserver {
            updateBottomNavigationBarGuidelineEnd(it)
        }
    }

    /**
     * Fragment上のミニプレイヤーの表示状態が変更され、
     * 隠れるコンテンツを移動させるガイドラインの位置を変更する。
     */
    private fun updateBottomNavigationBarGuidelineEnd(isVisibleMiniAudioPlayer: Boolean) {
        // 通常のツールバーの高さのピクセル
        val typedValue = TypedValue()
        // Resolves the theme's action bar height, following references. If the attribute does not
        // resolve, the guideline is left as it was.
        if (requireActivity().theme.resolveAttribute(
                android.R.attr.actionBarSize,
                typedValue,
                true
            )
        ) {
            // For example, a 56dp height at density 2 gives 112 px. With a 64 px mini player the
            // guideline end is 176 px, and 112 px when the player is hidden.
            val toolbarHeight = TypedValue.complexToDimensionPixelSize(
                typedValue.data,
                resources.displayMetrics
            )
            val miniPlayerHeight =
                resources.getDimensionPixelSize(R.dimen.audio_collapsed_height)
            val bottomNav = binding.bottomNavigationBarGuideline
            val params = bottomNav.layoutParams as ConstraintLayout.LayoutParams
            // ミニプレイヤーが表示されている場合は、ツールバーの高さにミニプレイヤーの高さを加算する。
            // ミニプレイヤーが非表示の場合は、ツールバーの高さのみとする。
            params.guideEnd =
                if (isVisibleMiniAudioPlayer) toolbarHeight + miniPlayerHeight else toolbarHeight
            // Reassigning layoutParams makes the ConstraintLayout lay out again with the new
            // guideEnd.
            bottomNav.layoutParams = params
        }
    }
}
