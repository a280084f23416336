/*
 * Shows the episode list of one content item inside a parent fragment, with a toolbar, a cast
 * button, a comment post button and a bottom guideline that moves with the mini player. The
 * arguments packed by newInstance are copied into EpisodeListViewModel in onActivityCreated. The
 * view model's Epoxy controller draws the list, and the view model drives the screen through
 * one-shot events that this fragment turns into dialogs, scrolling, popup menus, share intents and
 * navigation. Most observers live from onActivityCreated to onDestroyView, while event bus
 * registration and the error and Wi-Fi dialog observers live only between onResume and onPause.
 */
package com.oblara.ttfc.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.widget.PopupMenu
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.airbnb.epoxy.stickyheader.StickyHeaderLinearLayoutManager
import com.oblara.ttfc.ContentType
import com.oblara.ttfc.DialogTags
import com.oblara.ttfc.DownloadPopupMenu
import com.oblara.ttfc.R
import com.oblara.ttfc.ShareType
import com.oblara.ttfc.data.api.ApiManager
import com.oblara.ttfc.data.database.DownloadStatus
import com.oblara.ttfc.data.database.DownloadUtil
import com.oblara.ttfc.databinding.FragmentEpisodeListBinding
import com.oblara.ttfc.ui.activity.MainActivity
import com.oblara.ttfc.ui.activity.SplashActivity
import com.oblara.ttfc.ui.viewmodel.EpisodeListViewModel
import com.oblara.ttfc.util.AudioManager
import com.oblara.ttfc.util.BillingManager
import com.oblara.ttfc.util.EventObserver
import com.oblara.ttfc.util.Logger
import com.oblara.ttfc.util.SharedPreferencesManager
import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * 各コーナーのエピソードリストフラグメント
 */
class EpisodeListFragment : BaseFragment(), PopupMenu.OnMenuItemClickListener {

    /**
     * Scoped to this fragment by viewModels(), so it outlives view recreation, and controller, ids
     * and download targets persist between onCreateView calls.
     */
    private val viewModel: EpisodeListViewModel by viewModels()
    /**
     * Assigned in onCreateView and read by every later callback and event observer, so touching it
     * before onCreateView throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentEpisodeListBinding

    /**
     * Gate for onShowBillingDialogEvent: it is false for one second after a billing query starts,
     * and billing events that arrive during that second are dropped.
     */
    private var enableShowBillingDialog = true

    /**
     * Bundle keys for the arguments written by newInstance and read in onActivityCreated; each key
     * string equals the constant's name.
     */
    enum class ArgumentKeys {
        CONTENT_ID,
        CONTENT_TYPE,
        SCROLL_TO_TARGET_EPISODE_ID;

        val key: String = name
    }

    companion object {
        /**
         * 引数と共に自身を構築して返す
         */
        fun newInstance(contentId: Int, contentType: Int, scrollToTargetEpisodeId: Int = -1): EpisodeListFragment {
            // The scroll target defaults to -1 and is stored as given, so the Bundle always holds
            // all three keys.
            return EpisodeListFragment().apply {
                val bundle = Bundle().apply {
                    putInt(ArgumentKeys.CONTENT_ID.key, contentId)
                    putInt(ArgumentKeys.CONTENT_TYPE.key, contentType)
                    putInt(ArgumentKeys.SCROLL_TO_TARGET_EPISODE_ID.key, scrollToTargetEpisodeId)
                }
                arguments = bundle
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentEpisodeListBinding.inflate(inflater, container, false)
        // Lets LiveData bound in the layout update only while this view's lifecycle is active.
        binding.lifecycleOwner = viewLifecycleOwner

        // Toolbarをアクションバーとして設定
        (activity as AppCompatActivity).run {
            // The host activity must be an AppCompatActivity, or this cast throws
            // ClassCastException.
            setSupportActionBar(binding.toolbar)
            supportActionBar?.apply {
                setDisplayHomeAsUpEnabled(true)
                setDisplayShowHomeEnabled(true)
                // Toolbarのタイトルを表示させない
                setDisplayShowTitleEnabled(false)
            }
        }
        // リモートの再生先を選択
        CastButtonFactory.setUpMediaRouteButton(requireContext(), binding.chromeCastButton)

        // Places the guideline from the current mini-player state before the first layout, ahead
        // of any view model event.
        updateBottomNavigationBarGuidelineEnd(AudioManager.isVisibleMiniPlayer)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hands the guideline to BaseFragment before the delayed insets request below uses it.
        setBottomNavigationBarGuideline(binding.bottomNavigationBarGuideline)

        // 描画後に少し遅らせてインセットを再適用し、投稿ボタンを表示させる
        view.doOnPreDraw {
            // doOnPreDraw fires only once. After 300 ms the insets are re-requested and the post
            // button's alpha is set to 1, so the button appears only after the layout has settled.
            binding.bottomNavigationBarGuideline.postDelayed({
                ViewCompat.requestApplyInsets(binding.bottomNavigationBarGuideline)
                binding.sendPostButton.alpha = 1.0F
            }, 300L)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.viewModel = viewModel
        // A sticky header layout manager is needed for the controller's header models to pin at
        // the top while scrolling.
        binding.episodeList.layoutManager =
            StickyHeaderLinearLayoutManager(requireContext())
        binding.episodeList.setController(viewModel.controller)
        viewModel.run {
            // Each observer is removed again in onDestroyView, which keeps this list and that one
            // in step.
            replaceFragment.observe(viewLifecycleOwner, onReplaceFragmentEvent())
            scrollToTargetEpisodePosition.observe(viewLifecycleOwner, onScrollToTargetEpisodePositionEvent())
            showNewPostDialog.observe(viewLifecycleOwner, onShowNewPostDialog())
            showPopupMenu.observe(viewLifecycleOwner, onShowDownloadPopupMenu())
            showAddToPlaylistErrorDialog.observe(
                viewLifecycleOwner,
                onShowAddToPlaylistErrorDialogEvent()
            )
            showAddAudioTrackDialog.observe(viewLifecycleOwner, onShowAddAudioTrackDialogEvent())
            showNewMemberRegistrationDialog.observe(viewLifecycleOwner, onShowNewMemberRegistrationDialogEvent())
            showBillingDialog.observe(viewLifecycleOwner, onShowBillingDialogEvent())
            shareContent.observe(viewLifecycleOwner, onShareContent())
            showCommentPostButton.observe(viewLifecycleOwner, onShowCommentPostButtonEvent())
            updateBottomNavigationBarGuidelineEnd.observe(viewLifecycleOwner, onUpdateBottomNavigationBarGuidelineEndEvent())
            moveToSplash.observe(viewLifecycleOwner, onMoveToSplashEvent())
        }
        // `as Int` turns a null arguments Bundle into an exception, so the fragment must be built
        // with arguments. A key missing from a Bundle that does exist reads as 0.
        viewModel.contentId = arguments?.getInt(ArgumentKeys.CONTENT_ID.key) as Int
        viewModel.contentType = arguments?.getInt(ArgumentKeys.CONTENT_TYPE.key) as Int
        viewModel.episodeId = arguments?.getInt(ArgumentKeys.SCROLL_TO_TARGET_EPISODE_ID.key) as Int
        // 本と音声ではChromeCastボタンを非表示
        binding.chromeCastButton.visibility =
            if (viewModel.contentType != ContentType.BOOK.ordinal
                && viewModel.contentType != ContentType.AUDIO.ordinal) View.VISIBLE else View.GONE
    }

    override fun onResume() {
        super.onResume()

        // guidelineのインセットを再適用
        ViewCompat.requestApplyInsets(binding.bottomNavigationBarGuideline)
        // Paired with unregisterEventBus in onPause, so events reach the view model only while the
        // fragment is resumed.
        viewModel.registerEventBus()
        viewModel.run {
            // Added on every resume and removed on every pause, so a pause and resume cycle never
            // stacks duplicate observers.
            showErrorDialog.observe(viewLifecycleOwner, onShowErrorDialogFragment())
            wifiOffDialogFragment.observe(viewLifecycleOwner, onShowWifiOnlyConfirmationDialogFragment())

            onEventListSwiped()

            // MiniPlayerの再生状態を更新
            if (controller.getEpisodeIdList().isNotEmpty() && AudioManager.serviceInterface != null) {
                syncAudioIsPlaying()
            }
        }

        // MiniPlayerの表示状態を反映
        updateBottomNavigationBarGuidelineEnd(AudioManager.isVisibleMiniPlayer)
    }

    override fun onPause() {
        super.onPause()
        // Mirror of onResume: the event bus and the two dialog observers stop here.
        viewModel.unregisterEventBus()
        viewModel.showErrorDialog.removeObservers(viewLifecycleOwner)
        viewModel.wifiOffDialogFragment.removeObservers(viewLifecycleOwner)
    }

    override fun onDestroyView() {
        // Observers are removed before unbind and before super.onDestroyView, while
        // viewLifecycleOwner is still valid.
        viewModel.replaceFragment.removeObservers(viewLifecycleOwner)
        viewModel.scrollToTargetEpisodePosition.removeObservers(viewLifecycleOwner)
        viewModel.showNewPostDialog.removeObservers(viewLifecycleOwner)
        viewModel.showPopupMenu.removeObservers(viewLifecycleOwner)
        viewModel.showAddToPlaylistErrorDialog.removeObservers(viewLifecycleOwner)
        viewModel.showAddAudioTrackDialog.removeObservers(viewLifecycleOwner)
        viewModel.showNewMemberRegistrationDialog.removeObservers(viewLifecycleOwner)
        viewModel.showBillingDialog.removeObservers(viewLifecycleOwner)
        viewModel.shareContent.removeObservers(viewLifecycleOwner)
        viewModel.showCommentPostButton.removeObservers(viewLifecycleOwner)
        viewModel.updateBottomNavigationBarGuidelineEnd.removeObservers(viewLifecycleOwner)
        viewModel.moveToSplash.removeObservers(viewLifecycleOwner)
        binding.unbind()
        super.onDestroyView()
    }

    /**
     * 更新処理
     */
    fun updateContentParams(contentId: Int, contentType: Int) {
        // Only the two ids change. The list is not reloaded, and episodeId and the cast button
        // visibility keep their earlier values.
        viewModel.contentId = contentId
        viewModel.contentType = contentType
    }

    /**
     * 親FragmentにChildFragmentの差し替えを要求するイベントに対するリスナー
     */
    private fun onReplaceFragmentEvent(): EventObserver<Fragment> =
        EventObserver { fragment ->
            (parentFragment as BaseFragment).replaceChildFragment(fragment)
        }

    /**
     * 指定されたエピソードまで遷移するイベント
     */
    private fun onScrollToTargetEpisodePositionEvent(): EventObserver<Int> =
        EventObserver {
            // The app bar is collapsed with animation first, so the target row is not pushed under
            // the expanded header, and then the list jumps to the given adapter position.
            binding.appBarLayout.setExpanded(false, true)
            binding.episodeList.scrollToPosition(it)
        }

    /**
     * 新規投稿ダイアログを表示するイベント
     */
    private fun onShowNewPostDialog(): EventObserver<BaseDialogFragment> =
        EventObserver {
            showDialogFragment(it, DialogTags.NEW_POST)
        }

    /**
     * ポップアップメニューの表示を要請するイベント
     */
    private fun onShowDownloadPopupMenu(): EventObserver<View> =
        EventObserver { anchor ->
            val popupMenu = PopupMenu(requireContext(), anchor).apply {
                // Menu item ids are DownloadPopupMenu ordinals, so onMenuItemClick can map them
                // back with fromOrdinal. Example: DURING with targetEpisodeId 5 gives Pause and
                // Cancel, and the same status with -1 gives only All cancel.
                when (viewModel.targetDownloadStatus) {
                    DownloadStatus.WAIT, DownloadStatus.DURING -> {
                        if (viewModel.targetEpisodeId == -1) {
                            // エピソード未指定は一括選択のデータ
                            menu.add(
                                1, DownloadPopupMenu.ALL_CANCEL.ordinal, 0,
                                requireContext().getString(R.string.download_popup_menu_all_cancel)
                            )
                        } else {
                            menu.add(
                                1, DownloadPopupMenu.PAUSE.ordinal, 0,
                                requireContext().getString(R.string.download_popup_menu_pause)
                            )
                            menu.add(
                                1, DownloadPopupMenu.CANCEL.ordinal, 0,
                                requireContext().getString(R.string.download_popup_menu_cancel)
                            )
                        }
                    }
                    DownloadStatus.PAUSE -> {
                        menu.add(
                            1, DownloadPopupMenu.RESTART.ordinal, 0,
                            requireContext().getString(R.string.download_popup_menu_restart)
                        )
                        menu.add(
                            1, DownloadPopupMenu.CANCEL.ordinal, 0,
                            requireContext().getString(R.string.download_popup_menu_cancel)
                        )
                    }
                    DownloadStatus.PREPARE -> {
                        menu.add(
                            1, DownloadPopupMenu.CANCEL.ordinal, 0,
                            requireContext().getString(R.string.download_popup_menu_cancel)
                        )
                    }
                    DownloadStatus.ERROR, DownloadStatus.ERROR_FILE_WRITE_ERROR -> {
                        menu.add(
                            1, DownloadPopupMenu.DELETE.ordinal, 0,
                            requireContext().getString(R.string.download_popup_menu_delete)
                        )
                    }
                    DownloadStatus.DISABLE -> {
                        menu.add(
                            1, DownloadPopupMenu.DELETE.ordinal, 0,
                            requireContext().getString(R.string.download_popup_menu_delete)
                        )
                    }
                    else -> {
                        // For other statuses nothing is added, but the empty popup is still shown
                        // below.
                        Logger.d("Unknown DownloadStatus")
                    }
                }
            }
            // Clicks come back to this fragment's onMenuItemClick, which reads the view model's
            // current targets at click time.
            popupMenu.setOnMenuItemClickListener(this)
            popupMenu.show()
        }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        item.run {
            // LICENSE is never added by the popup builder above but is still handled here.
            when (DownloadPopupMenu.fromOrdinal(itemId)) {
                DownloadPopupMenu.CANCEL -> {
                    // After a cancel, the video or the audio download queue is synced according to
                    // the content type.
                    DownloadUtil.requestCancel(viewModel.contentType, viewModel.targetEpisodeId)
                    if (viewModel.contentType == ContentType.VIDEO.ordinal) {
                        DownloadUtil.requestDownloadSync()
                    } else {
                        DownloadUtil.requestAudioDownloadSync()
                    }
                }
                DownloadPopupMenu.PAUSE -> {
                    DownloadUtil.requestPause(viewModel.contentType, viewModel.targetEpisodeId)
                }
                DownloadPopupMenu.ALL_CANCEL -> {
                    DownloadUtil.requestAllCancel(viewModel.contentType, viewModel.contentId)
                    if (viewModel.contentType == ContentType.VIDEO.ordinal) {
                        DownloadUtil.requestDownloadSync()
                    } else {
                        DownloadUtil.requestAudioDownloadSync()
                    }
                }
                DownloadPopupMenu.RESTART -> {
                    // The download is wrapped in a Runnable and handed to checkWifiOffDownload
                    // instead of being started here.
                    val download = Runnable {
                        DownloadUtil.requestDownload(viewModel.contentId, viewModel.contentType, viewModel.targetEpisodeId)
                    }
                    viewModel.checkWifiOffDownload(download)
                }
                DownloadPopupMenu.DELETE -> {
                    // Deletes only the single target episode, syncs the matching queue, and then
                    // refreshes the download status shown in the list.
                    DownloadUtil.deleteDownloadData(requireContext(), viewModel.contentType, listOf(viewModel.targetEpisodeId))
                    if (viewModel.contentType == ContentType.VIDEO.ordinal) {
                        DownloadUtil.requestDownloadSync()
                    } else {
                        DownloadUtil.requestAudioDownloadSync()
                    }

                    viewModel.updateDownloadStatus()
                }
                DownloadPopupMenu.LICENSE -> {
                    // postValue shows the indicator before the refresh request is made for the
                    // target episode.
                    viewModel.indicatorVisibility.postValue(View.VISIBLE)
                    ApiManager.requestDownloadRefresh(viewModel.contentId, viewModel.targetEpisodeId)
                }
            }
        }
        // Returns true for every item, marking each click as consumed.
        return true
    }

    /**
     * 追加時警告ダイアログを表示するイベント
     */
    private fun onShowAddToPlaylistErrorDialogEvent(): EventObserver<DialogFragment> =
        EventObserver {
            showDialogFragment(it, DialogTags.CANNOT_ADD_TRACK)
        }

    /**
     * 音楽のプレイリストに追加ダイアログを表示するイベント
     */
    private fun onShowAddAudioTrackDialogEvent(): EventObserver<BottomSheetDialogFragment> =
        EventObserver {
            showDialogFragment(it, DialogTags.ADD_AUDIO_TRACK)
        }

    /**
     * 新規のMembership登録ダイアログを表示するイベント
     */
    private fun onShowNewMemberRegistrationDialogEvent(): EventObserver<BottomSheetDialogFragment> =
        EventObserver {
            showDialogFragment(it, DialogTags.NEW_MEMBERSHIP_REGISTRATION)
        }

    /**
     * 課金ダイアログ表示イベント
     * 連続で実行されないよう、1秒間は再度の表示を受け付けない
     */
    private fun onShowBillingDialogEvent(): EventObserver<BillingManager.ProductParams> =
        EventObserver {
            // Example: billing events at 0 ms and 200 ms give one query; an event at 1100 ms gets
            // through because the posted reset ran at 1000 ms.
            if (enableShowBillingDialog) {
                enableShowBillingDialog = false
                (requireActivity() as MainActivity).billingManager.queryProductDetails(it)
                binding.root.postDelayed({ enableShowBillingDialog = true }, 1000L)
            }
        }

    /**
     * 共有ボタン押下時に処理を走らせる
     */
    private fun onShareContent(): EventObserver<Unit> =
        EventObserver {
            val contentType = viewModel.contentType
            // An unmatched content type yields an empty string, which leaves an empty path segment
            // in the URL.
            val type =
                when {
                    contentType == ContentType.VIDEO.ordinal -> ShareType.MOVIE.value
                    contentType == ContentType.AUDIO.ordinal -> ShareType.MUSIC.value
                    contentType == ContentType.BOOK.ordinal -> ShareType.BOOK.value
                    contentType == ContentType.LIVE.ordinal -> ShareType.LIVE.value
                    else -> ""
                }
            // Example: a VIDEO content with id 42 gives share base, then the CONTENT value, then
            // the MOVIE value, then 42, joined by slashes.
            val url = "${SharedPreferencesManager.share}/${ShareType.CONTENT.value}/$type/${viewModel.contentId}"
            val intent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_TEXT, url)
                setType("text/plain")
            }
            // The chooser wrapper lets the user pick the target app on every share.
            val share = Intent.createChooser(intent, getString(R.string.share_page_title))
            startActivity(share)
        }

    /**
     * 投稿ボタンのアニメーションを開始するイベントのリスナー
     */
    private fun onShowCommentPostButtonEvent(): EventObserver<Boolean> =
        EventObserver {
            // Both fades last 250 ms. fillAfter keeps the final frame visible after the animation
            // ends, but the view's alpha property itself is not changed.
            val anim: AlphaAnimation = when {
                it -> {
                    AlphaAnimation(0.0F, 1.0F).apply {
                        duration = 250L
                        fillAfter = true
                    }
                }
                else -> {
                    AlphaAnimation(1.0F, 0.0F).apply {
                        duration = 250L
                        fillAfter = true
                    }
                }
            }
            binding.sendPostButton.startAnimation(anim)
        }

    /**
     * bottomNavigationBarのGuideline位置を更新するイベント
     */
    private fun onUpdateBottomNavigationBarGuidelineEndEvent(): EventObserver<Boolean> =
        EventObserver {
            updateBottomNavigationBarGuidelineEnd(it)
        }

    /**
     * MiniPlayerの有無によってbottomNavigationBarの位置を調整する
     */
    private fun updateBottomNavigationBarGuidelineEnd(isVisibleMiniAudioPlayer: Boolean) {
        val typedValue = TypedValue()
        // If actionBarSize cannot be resolved from the theme, the guideline keeps its current
        // position.
        if (requireActivity().theme.resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
            // Converts the theme's complex dimension value to pixels for the current display
            // density.
            val actionBarSize: Int = TypedValue.complexToDimensionPixelSize(typedValue.data, resources.displayMetrics)
            val audioCollapsedHeight = resources.getDimensionPixelSize(R.dimen.audio_collapsed_height)
            (binding.bottomNavigationBarGuideline.layoutParams as ConstraintLayout.LayoutParams).run {
                // Example: with actionBarSize at 168 px and audio_collapsed_height at 150 px,
                // guideEnd is 318 px while the mini player shows and 168 px otherwise.
                guideEnd = when {
                    isVisibleMiniAudioPlayer -> {
                        actionBarSize + audioCollapsedHeight
                    }
                    else -> {
                        actionBarSize
                    }
                }
                // The modified params are assigned back so the guideline is laid out again with
                // the new guideEnd.
                binding.bottomNavigationBarGuideline.layoutParams = this
            }
        }
    }

    /**
     * スプラッシュ画面へ遷移するイベント
     */
    private fun onMoveToSplashEvent(): EventObserver<Unit> =
        EventObserver {
            (activity as MainActivity).run {
                // Starts SplashActivity; the current activity is not finished here.
                startActivity(Intent(context, SplashActivity::class.java))
            }
        }
}
