/*
 * Shows a "my page" screen whose layout is data-bound to a fragment-scoped MyPageViewModel, with
 * each list in the layout driven by a controller the view model owns. Once the activity exists, it
 * attaches those controllers, subscribes to one-shot events (replacing a child fragment in the
 * parent, showing bottom-sheet dialogs, switching the main tab), then registers the event bus and
 * loads data. The event bus and error-dialog observer live only between resume and pause; the
 * other observers are removed when the view is destroyed.
 */
package com.oblara.ttfc.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.oblara.ttfc.DialogTags
import com.oblara.ttfc.databinding.FragmentMypageBinding
import com.oblara.ttfc.ui.activity.MainActivity
import com.oblara.ttfc.ui.view.PageState
import com.oblara.ttfc.ui.viewmodel.MyPageViewModel
import com.oblara.ttfc.util.EventObserver
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class MyPageFragment : BaseFragment() {

    private val viewModel: MyPageViewModel by viewModels()

    /**
     * Assigned in onCreateView, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentMypageBinding

    companion object {
        fun newInstance(): MyPageFragment = MyPageFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentMypageBinding.inflate(inflater, container, false)
        // Using the view lifecycle lets LiveData bound in the layout update the views and stop
        // when the view is destroyed.
        binding.lifecycleOwner = this.viewLifecycleOwner
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.viewModel = viewModel
        binding.mypageViewingHistory.mypageViewingHistoryList.setController(viewModel.viewingHistoryController)
        binding.mypageMessagecard.mypageMessagecardList.setController(viewModel.messagecardController)
        binding.mypageIcons.mypageIconList.setController(viewModel.iconController)
        binding.mypageBadges.mypageBadgeList.setController(viewModel.badgeController)
        binding.mypageFavoriteUsers.mypageFavoriteUserList.setController(viewModel.favoriteUserController)
        binding.mypageUnregisteredCampaign.unregisteredCampaignList.setController(viewModel.campaignController)

        viewModel.replaceFragment.observe(viewLifecycleOwner, onReplaceFragmentEvent())
        viewModel.showMembershipCertificationDialog.observe(viewLifecycleOwner, onShowMembershipCertificationDialog())
        viewModel.showNewMembershipRegistrationDialog.observe(viewLifecycleOwner, onShowNewMembershipRegistrationDialog())
        viewModel.moveGlobalNavigation.observe(viewLifecycleOwner, onMoveGlobalNavigationEvent())

        viewModel.registerEventBus()
        viewModel.load()
    }

    override fun onResume() {
        super.onResume()
        viewModel.registerEventBus()
        // Observed only while resumed and removed again in onPause, so error dialogs are shown
        // only while this fragment is resumed.
        viewModel.showErrorDialog.observe(viewLifecycleOwner, onShowErrorDialogFragment())
        // Runs the same refresh as reload() on every resume.
        viewModel.onEventListSwiped()
    }

    override fun onPause() {
        super.onPause()
        viewModel.unregisterEventBus()
        viewModel.showErrorDialog.removeObservers(viewLifecycleOwner)
    }

    override fun onDestroyView() {
        // Removed before unbinding so no event reaches views that are being torn down.
        viewModel.replaceFragment.removeObservers(viewLifecycleOwner)
        viewModel.showMembershipCertificationDialog.removeObservers(viewLifecycleOwner)
        viewModel.showNewMembershipRegistrationDialog.removeObservers(viewLifecycleOwner)
        viewModel.moveGlobalNavigation.removeObservers(viewLifecycleOwner)
        binding.unbind()
        super.onDestroyView()
    }

    override fun reload() {
        viewModel.onEventListSwiped()
    }

    /**
     * The cast throws if there is no parent fragment or it is not a BaseFragment.
     */
    private fun onReplaceFragmentEvent() = EventObserver<Fragment> {
        (parentFragment as BaseFragment).replaceChildFragment(it)
    }

    private fun onShowMembershipCertificationDialog() = EventObserver<BottomSheetDialogFragment> {
        showDialogFragment(it, DialogTags.MEMBERSHIP_CERTIFICATION)
    }

    private fun onShowNewMembershipRegistrationDialog() = EventObserver<BottomSheetDialogFragment> {
        showDialogFragment(it, DialogTags.NEW_MEMBERSHIP_REGISTRATION)
    }

    /**
     * The cast requires the host activity to be MainActivity.
     */
    private fun onMoveGlobalNavigationEvent() = EventObserver<PageState> {
        (requireActivity() as MainActivity).moveTab(it)
    }
}
