/*
 * Drives the top screen by wiring its view model into the layout and turning the view model's
 * event streams into navigation, dialogs, scrolling and drawer changes on the host activity or
 * parent fragment. Setup in onActivityCreated attaches a list controller to each section and adds
 * observers tied to the view lifecycle, and onDestroyView removes them before unbinding. The event
 * bus is registered there and again in each onResume, then dropped in onPause. Error dialogs are
 * observed only between onResume and onPause. Most handlers cast the host to MainActivity and the
 * parent to BaseFragment, so any other host or parent throws ClassCastException.
 */
package com.oblara.ttfc.ui.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.oblara.ttfc.DialogTags
import com.oblara.ttfc.databinding.FragmentTopBinding
import com.oblara.ttfc.ui.activity.MainActivity
import com.oblara.ttfc.ui.view.PageState
import com.oblara.ttfc.ui.viewmodel.TopViewModel
import com.oblara.ttfc.util.EventObserver
import com.oblara.ttfc.util.Logger
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class TopFragment : BaseFragment() {

    private val viewModel: TopViewModel by viewModels()
    lateinit var binding: FragmentTopBinding

    companion object {
        /**
         * Lives on the companion, so one value is shared by every TopFragment instance in the
         * process; while it is true, popup events are ignored.
         */
        var isShowedPopupDialog = false
        fun newInstance() = TopFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentTopBinding.inflate(inflater, container, false)
        // Lets LiveData-backed layout expressions update only while this view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.viewModel = viewModel

        // The controllers belong to the view model, so a recreated view reattaches the same
        // controller instances.
        binding.topLatestStory.latestStoryList.setController(viewModel.latestStoryController)
        binding.topNews.newsListParent.setController(viewModel.newsController)
        binding.topMaintenanceNotice.maintenanceNoticeList.setController(viewModel.maintenanceNoticeController)
        binding.topPost.officialPostList.setController(viewModel.officialTopUserPostController)
        binding.topPost.userPostList.setController(viewModel.userTopUserPostController)
        binding.topSpecialFeature.specialFeatureListParent.setController(viewModel.specialFeatureController)
        binding.topRecommendation.recommendationList.setController(viewModel.recommendationController)
        binding.topCampaign.campaignList.setController(viewModel.campaignController)
        binding.topLive.liveList.setController(viewModel.liveController)
        binding.liveTickerList.setController(viewModel.liveTickerController)
        (activity as MainActivity).setupTopMenu(viewModel)
        // Observers use viewLifecycleOwner, so they stop with the view rather than the fragment.
        viewModel.replaceFragment.observe(viewLifecycleOwner, onReplaceFragmentEvent())
        viewModel.showPopupDialog.observe(viewLifecycleOwner, onShowPopupDialogEvent())
        viewModel.replaceFragmentFromPopup.observe(
            viewLifecycleOwner,
            onReplaceFragmentFromPopup()
        )
        viewModel.moveGlobalNavigation.observe(viewLifecycleOwner, onMoveGlobalNavigationEvent())
        viewModel.scrollPosition.observe(viewLifecycleOwner, onScrollTo())
        viewModel.navigationDisable.observe(viewLifecycleOwner, onNavigationDisable())
        viewModel.navigationEnable.observe(viewLifecycleOwner, onNavigationEnable())
        viewModel.showBrowser.observe(viewLifecycleOwner, onShowBrowser())
        viewModel.showNewMemberRegistrationDialog.observe(
            viewLifecycleOwner,
            onShowNewMemberRegistrationDialogEvent()
        )
        viewModel.updateCloseDrawerAnimationFlag.observe(
            viewLifecycleOwner,
            onUpdateCloseDrawerAnimationFlagEvent()
        )

        // The drawer calls use as?, so with another host activity they are skipped instead of
        // throwing.
        viewModel.topMenuVisibility.observe(viewLifecycleOwner, { isVisible ->
            if (isVisible) {
                (activity as? MainActivity)?.openTopDrawer()
            } else {
                (activity as? MainActivity)?.closeTopDrawer()
            }
        })

        // onPause unregisters and onResume registers again, so after the first pause the bus is
        // live only while the fragment is resumed.
        viewModel.registerEventBus()
    }

    /**
     * Runs on every start: whenever the activity holds a non-null linkUrl, the parent fragment
     * navigates to it.
     */
    override fun onStart() {
        super.onStart()
        (activity as MainActivity).linkUrl
            ?.let { (parentFragment as BaseFragment).replaceChildFragmentByUrl(it) }
    }

    override fun onResume() {
        super.onResume()
        viewModel.registerEventBus()
        // Added here and removed in onPause, so error dialogs appear only while the screen is in
        // the foreground.
        viewModel.showErrorDialog.observe(
            viewLifecycleOwner,
            onShowErrorDialogFragment()
        )
        // When a popup is pending on resume, navigation is disabled; onReplaceFragmentFromPopup
        // enables it again.
        if (viewModel.resumeShowPopupDialog()) {
            (requireActivity() as MainActivity).setNavigationDisable()
        }
        // Loads on every resume, so the data refreshes each time the user comes back.
        viewModel.load()
    }

    override fun onPause() {
        super.onPause()
        viewModel.unregisterEventBus()
        viewModel.showErrorDialog.removeObservers(viewLifecycleOwner)
    }

    override fun onDestroyView() {
        // Remove LiveData observers here
        viewModel.replaceFragment.removeObservers(
            viewLifecycleOwner
        )
        viewModel.showPopupDialog.removeObservers(
            viewLifecycleOwner
        )
        viewModel.replaceFragmentFromPopup.removeObservers(
            viewLifecycleOwner
        )
        viewModel.moveGlobalNavigation.removeObservers(
            viewLifecycleOwner
        )
        viewModel.scrollPosition.removeObservers(
            viewLifecycleOwner
        )
        viewModel.navigationDisable.removeObservers(
            viewLifecycleOwner
        )
        viewModel.navigationEnable.removeObservers(
            viewLifecycleOwner
        )
        viewModel.showBrowser.removeObservers(
            viewLifecycleOwner
        )
        viewModel.showNewMemberRegistrationDialog.removeObservers(viewLifecycleOwner)
        viewModel.updateCloseDrawerAnimationFlag.removeObservers(viewLifecycleOwner)
        viewModel.topMenuVisibility.removeObservers(viewLifecycleOwner)

        // remove binding
        binding.unbind()
        // The parent's onDestroyView runs last, after the observers are gone and the binding is
        // released.
        super.onDestroyView()
    }

    override fun reload() {
        // A pull-to-reload from the parent goes through the same path as a swipe on the event
        // list.
        viewModel.onEventListSwiped()
    }

    private fun onReplaceFragmentEvent() = EventObserver<Fragment> { fragment ->
        (this.parentFragment as BaseFragment).replaceChildFragment(fragment)
    }

    /**
     * A popup is shown full screen through the activity unless the shared flag reports one already
     * shown.
     */
    private fun onShowPopupDialogEvent() = EventObserver<Fragment> { fragment ->
        if (!isShowedPopupDialog) {
            (requireActivity() as MainActivity).showFullscreenFragment(fragment)
        }
    }

    private fun onReplaceFragmentFromPopup() = EventObserver<String> { linkUrl ->
        (this.parentFragment as BaseFragment).replaceChildFragmentByUrl(linkUrl)
        // postValue sends the change to the main thread; hiding the cover and enabling navigation
        // undoes the lock set for the popup.
        viewModel.coverViewVisibility.postValue(View.INVISIBLE)
        (requireActivity() as MainActivity).setNavigationEnable()
    }

    private fun onMoveGlobalNavigationEvent() = EventObserver<PageState> {
        (requireActivity() as MainActivity).moveTab(it)
    }

    private fun onScrollTo() = EventObserver<String> {
        // Scrolls to the y of the matching section's root, cut to Int (812.6 becomes 812); an
        // unknown key scrolls to the top, 0.
        binding.scrollView.smoothScrollTo(0, when (it) {
            "NEWS" -> binding.topNews.root.y.toInt()
            "COLUMN" -> binding.topPost.root.y.toInt()
            "SPECIAL_FEATURE" -> binding.topSpecialFeature.root.y.toInt()
            "ENQUETE" -> binding.topCampaign.root.y.toInt()
            else -> 0
        })
    }

    private fun onNavigationDisable() = EventObserver<Unit> {
        (requireActivity() as MainActivity).setNavigationDisable()
    }

    private fun onNavigationEnable() = EventObserver<Unit> {
        (requireActivity() as MainActivity).setNavigationEnable()
    }

    private fun onShowBrowser() = EventObserver<String> { url ->
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        try {
            // Without an app that can handle the URL, startActivity throws; the error is logged
            // and the screen stays as it is.
            startActivity(intent)
        } catch (e: Exception) {
            Logger.e(e.message)
        }
    }

    private fun onShowNewMemberRegistrationDialogEvent() =
        EventObserver<BottomSheetDialogFragment> {
            // The dialog is shown under DialogTags.NEW_MEMBERSHIP_REGISTRATION as its tag.
            showDialogFragment(it, DialogTags.NEW_MEMBERSHIP_REGISTRATION)
        }

    /**
     * The flag is forwarded only when the host is MainActivity; otherwise it is dropped.
     */
    private fun onUpdateCloseDrawerAnimationFlagEvent() = EventObserver<Boolean> {
        (activity as? MainActivity)?.setTopMenuCloseDrawerAnimationFlag(it)
    }

}
