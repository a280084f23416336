/*
 * Base for screens inside MainActivity. It restores the bottom navigation bar on every resume,
 * pushes child screens onto this fragment's child back stack, and turns in-app link URLs into
 * destination fragments or side actions. URL routing runs from replaceChildFragmentByUrl to
 * getFragmentByUrl to replaceChildFragment. Both entry points first require this fragment's root
 * view to be MainActivity's current container. Dialogs go through a per-tag duplicate check on the
 * child fragment manager, and all except the audio player wait for the resumed state before
 * showing.
 */
package com.oblara.ttfc.ui.fragment

import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.util.TypedValue
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.lifecycleScope
import com.oblara.ttfc.ContentType
import com.oblara.ttfc.DialogTags
import com.oblara.ttfc.data.api.ApiManager
import com.oblara.ttfc.ui.activity.MainActivity
import com.oblara.ttfc.util.EventObserver
import com.oblara.ttfc.util.LinkUrl
import com.oblara.ttfc.util.Logger
import com.oblara.ttfc.util.SharedPreferencesManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

open class BaseFragment : Fragment() {
    var isInitialized = false

    /**
     * Runs on every return to the foreground. The bar is shown only when the host is a
     * MainActivity, and SharedPreferencesManager.updateUnixTime is then called with this context.
     */
    override fun onResume() {
        super.onResume()
        (activity as? MainActivity)?.showBottomNavigationBar()
        SharedPreferencesManager.updateUnixTime(requireContext())
    }

    /**
     * Requires a MainActivity host and a ViewGroup root view. When the root view's id differs from
     * the activity's current container, nothing happens, so only the fragment that owns the active
     * container pushes screens. The back stack entry is named after the target's simple class
     * name, so Back pops it again.
     */
    fun replaceChildFragment(targetFragment: Fragment) {
        val containerId = (activity as MainActivity).currentContainer
        if ((view as ViewGroup).id != containerId) {
            return
        }
        val fragmentManager = childFragmentManager
        val transaction = fragmentManager.beginTransaction()
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
        transaction.replace(containerId, targetFragment)
        transaction.addToBackStack(targetFragment.javaClass.simpleName)
        transaction.commit()
    }

    /**
     * Skips the current-container guard. The caller must pass a container id that exists inside
     * this fragment's view.
     */
    fun replaceChildFragment(targetFragment: Fragment, containerId: Int) {
        val fragmentManager = childFragmentManager
        val transaction = fragmentManager.beginTransaction()
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
        transaction.replace(containerId, targetFragment)
        transaction.addToBackStack(targetFragment.javaClass.simpleName)
        transaction.commit()
    }

    /**
     * Uses the same container guard as replaceChildFragment. A null result means the link was
     * handled by a side action or leads nowhere, so nothing is pushed.
     */
    fun replaceChildFragmentByUrl(linkUrl: String) {
        val containerId = (activity as MainActivity).currentContainer
        if ((view as ViewGroup).id != containerId) {
            return
        }
        val f = getFragmentByUrl(linkUrl)
        if (f != null) {
            replaceChildFragment(f)
        }
    }

    /**
     * Returns a fragment only for link kinds that open a screen. The
     * fan-article-without-paid-membership, enquete, campaign, external and online store kinds act
     * directly and return null. ProfileImage, NoLink and unmatched kinds also return null.
     */
    private fun getFragmentByUrl(url: String): Fragment? {
        var f: Fragment? = null
        when (val linkUrl = LinkUrl.parseToLinkUrl(url)) {
            // 作品トップ
            is LinkUrl.Production ->
                f = ProductionContentFragment.newInstance(linkUrl.productionId)
            // コンテンツページ
            is LinkUrl.Content -> {
                // The raw contentType is compared with ContentType ordinals. For example, a value
                // equal to ContentType.LIVE.ordinal opens LiveDetailFragment. Any value not listed
                // falls through to EpisodeListFragment, which receives the type unchanged.
                when (linkUrl.contentType) {
                    ContentType.LIVE.ordinal ->
                        f = LiveDetailFragment.newInstance(linkUrl.contentId)
                    ContentType.COLUMN.ordinal ->
                        f = ColumnListFragment.newInstance(linkUrl.contentId)
                    ContentType.GOODS.ordinal ->
                        f = NewsDetailFragment.newInstance(linkUrl.contentId)
                    else ->
                        f = EpisodeListFragment.newInstance(linkUrl.contentId, linkUrl.contentType)
                }
            }
            // エピソードページ
            is LinkUrl.Episode -> {
                // Only the VIDEO and BOOK ordinals are matched, and every other type opens the
                // audio detail screen with an empty list and empty string arguments.
                when (linkUrl.contentType) {
                    ContentType.VIDEO.ordinal ->
                        f = EpisodeDetailFragment.newInstance(linkUrl.episodeId, linkUrl.contentId, linkUrl.contentType)
                    ContentType.BOOK.ordinal ->
                        f = BookDetailFragment.newInstance(linkUrl.episodeId, "", false)
                    else ->
                        f = AudioDetailFragment.newInstance(linkUrl.episodeId, arrayListOf(), "", false)
                }
            }
            // NEWSページ
            is LinkUrl.Article -> f = NewsDetailFragment.newInstance(linkUrl.articleId)

            // コラムページ（制作者）
            is LinkUrl.Column -> f = PostDetailFragment.newInstance(linkUrl.columnId, true)

            // 投稿ページ（ファン）
            is LinkUrl.FanArticle -> {
                // Paid members get the post detail screen. Everyone else gets the registration
                // dialog, and f stays null so no screen is pushed.
                if (SharedPreferencesManager.paidMemberFlag) {
                    f = PostDetailFragment.newInstance(linkUrl.fanArticleId, false)
                } else {
                    val dialogFragment = NewMemberRegistrationDialogFragment.newInstance()
                    showDialogFragment(dialogFragment, DialogTags.NEW_MEMBERSHIP_REGISTRATION)
                }
            }

            // 運営からのお知らせ詳細ページ
            is LinkUrl.Notice -> f = ImportantMessageDetailFragment.newInstance(linkUrl.noticeId, true)

            // バッジのリスト
            is LinkUrl.Badge -> f = BadgeListFragment.newInstance(iconUrl = SharedPreferencesManager.iconUrl)

            // アイコンのリスト
            is LinkUrl.Icon -> f = IconListFragment.newInstance(badgeUrl = SharedPreferencesManager.badgeUrl)

            // メッセージカードのリスト
            is LinkUrl.MessageCard -> f = MessagecardListFragment.newInstance()

            // プロフィール画像
            is LinkUrl.ProfileImage -> { }

            // アンケートページ
            is LinkUrl.Enquete ->
                ApiManager.requestEnquetePrepare(linkUrl.enqueteId)

            // キャンペーン
            is LinkUrl.Campaign ->
                ApiManager.requestCampaignPrepare(linkUrl.campaignId)

            // 外部
            is LinkUrl.ExternalLink -> {
                // If no activity can handle the view intent, startActivity throws. The exception
                // is logged and swallowed, and f stays null either way.
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(linkUrl.url))
                try {
                    startActivity(intent)
                } catch (e: Exception) {
                    Logger.e(e.message)
                }
            }

            // オンラインストア
            is LinkUrl.OnlineStoreLink ->
                ApiManager.requestOnlineStorePrepare(linkUrl.url)

            // プロフィール編集
            is LinkUrl.EditProfileOpen ->
                f = EditProfileFragment.newInstance(SharedPreferencesManager.getMyProfile())

            is LinkUrl.NoLink -> { }
            else -> { }
        }
        return f
    }

    /**
     * Default no-op hook that subclasses override to refresh their content.
     */
    open fun reload() = Unit

    /**
     * The duplicate check runs at call time, but the show is deferred through launchWhenResumed. A
     * request made while the fragment is paused therefore appears once it resumes.
     */
    fun showDialogFragment(dialogFragment: DialogFragment, tag: DialogTags) {
        val fragmentManager = childFragmentManager
        if (checkDialog(fragmentManager, tag)) {
            return
        }
        lifecycleScope.launchWhenResumed {
            dialogFragment.show(childFragmentManager, tag.tag)
        }
    }

    fun showDialogFragment(dialogFragment: BottomSheetDialogFragment, tag: DialogTags) {
        val fragmentManager = childFragmentManager
        if (checkDialog(fragmentManager, tag)) {
            return
        }
        lifecycleScope.launchWhenResumed {
            dialogFragment.show(childFragmentManager, tag.tag)
        }
    }

    /**
     * Unlike the other dialogs, the player is shown immediately rather than waiting for the
     * resumed state, under the same one-per-tag guard.
     */
    fun showAudioPlayer(audioPlayer: AudioPlayerFragment) {
        val fragmentManager = childFragmentManager
        if (checkDialog(fragmentManager, DialogTags.AUDIO_PLAYER)) {
            return
        }
        audioPlayer.show(fragmentManager, DialogTags.AUDIO_PLAYER.tag)
    }

    /**
     * On each insets pass, guideEnd is set to the system bars' bottom inset plus 56dp. For
     * example, a 63px inset at density 2.75 gives 63 + 154 = 217px. The insets are returned
     * unconsumed so that other views still receive them.
     */
    fun setBottomNavigationBarGuideline(target: Guideline) {
        ViewCompat.setOnApplyWindowInsetsListener(target) { view, insets ->
            Logger.d("setBottomNavigationBarGuideline")
            val insetsCompat = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            val guideline = view as Guideline
            val params = guideline.layoutParams as ConstraintLayout.LayoutParams
            params.guideEnd = insetsCompat.bottom + dpToPx(56)
            view.layoutParams = params
            insets
        }
    }

    /**
     * Uses the system display metrics rather than this fragment's context, and toInt truncates.
     * For example, 56dp at density 2.625 is 147.0, which becomes 147px.
     */
    private fun dpToPx(dp: Int) = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp.toFloat(),
            Resources.getSystem().displayMetrics
    ).toInt()

    /**
     * True when the child manager already has a fragment registered under this tag.
     */
    private fun checkDialog(fragmentManager: FragmentManager, tag: DialogTags): Boolean {
        val fragment = fragmentManager.findFragmentByTag(tag.tag)
        return fragment != null
    }

    /**
     * Each emitted dialog is routed to showDialogFragment under COMMON_ERROR, so the duplicate
     * check allows only one error dialog at a time.
     */
    protected fun onShowErrorDialogFragment(): EventObserver<DialogFragment> {
        return EventObserver {
            showDialogFragment(it, DialogTags.COMMON_ERROR)
        }
    }

    /**
     * Uses the same routing as the error observer but under WIFI_ONLY_CONFIRMATION, so this
     * confirmation is also limited to one instance at a time.
     */
    protected fun onShowWifiOnlyConfirmationDialogFragment(): EventObserver<DialogFragment> {
        return EventObserver {
            showDialogFragment(it, DialogTags.WIFI_ONLY_CONFIRMATION)
        }
    }
}
