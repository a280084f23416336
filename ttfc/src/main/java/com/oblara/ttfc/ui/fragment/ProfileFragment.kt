/*
 * Shows a member's profile screen, either the viewer's own or another member's, by binding a
 * data-bound layout to ProfileViewModel. newInstance packs the own-profile flag, member id and
 * user name into the arguments, and onCreateView copies them into the view model and shows either
 * the edit button or the block button. onActivityCreated attaches the view model's list
 * controllers and subscribes to its one-shot events, which open dialogs, popup menus, a share
 * sheet, tab switches or back navigation. Both post-option popups send the chosen item to
 * onMenuItemClick, which acts on the view model's targetItem. Event bus registration, loading and
 * the error dialog observer follow onResume and onPause, while most other observers are removed in
 * onDestroyView.
 */
package com.oblara.ttfc.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.oblara.ttfc.ArticleType
import com.oblara.ttfc.DialogTags
import com.oblara.ttfc.HierarchyType
import com.oblara.ttfc.PostOptionType
import com.oblara.ttfc.R
import com.oblara.ttfc.ReportType
import com.oblara.ttfc.ShareType
import com.oblara.ttfc.databinding.FragmentProfileBinding
import com.oblara.ttfc.ui.activity.MainActivity
import com.oblara.ttfc.ui.view.PageState
import com.oblara.ttfc.ui.view.adapter.FlexboxLayoutManagerWrapper
import com.oblara.ttfc.ui.viewmodel.ProfileViewModel
import com.oblara.ttfc.ui.viewmodel.items.AppendedItemViewModel
import com.oblara.ttfc.ui.viewmodel.items.TagItemViewModel
import com.oblara.ttfc.util.EventObserver
import com.oblara.ttfc.util.SharedPreferencesManager
import com.oblara.ttfc.util.TrackingLogManager
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.JustifyContent
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The fragment is itself the popup click listener, so both post-option menus pass
 * this@ProfileFragment and every choice arrives in onMenuItemClick.
 */
class ProfileFragment : BaseFragment(), PopupMenu.OnMenuItemClickListener {

    /**
     * The view model is scoped to this fragment, and the layout, every list controller and every
     * event observer below share this same instance.
     */
    private val viewModel: ProfileViewModel by viewModels()

    /**
     * Called only from onBackView, with the view model's current member id. When it is null, back
     * navigation still happens but nothing is notified.
     */
    private var blockedListener: ((userId: Long) -> Unit)? = null

    companion object {
        fun newInstance(
            myselfFlag: Boolean,
            memberId: Long,
            userName: String?,
            listener: ((userId: Long) -> Unit)? = null
        ): ProfileFragment {
            // The listener is kept on the created instance, not in the arguments Bundle, so each
            // ProfileFragment keeps its own listener.
            val instance = ProfileFragment().also {
                it.blockedListener = listener
            }
            instance.arguments = Bundle().apply {
                putBoolean(ArgumentKeys.MYSELF_FLAG.key, myselfFlag)
                putLong(ArgumentKeys.MEMBER_ID.key, memberId)
                putString(ArgumentKeys.USER_NAME.key, userName)
            }
            // The tracking call is made once, when the instance is created and not each time it is
            // displayed, and only for another member's profile. The member id goes into both the
            // path and the parameter list.
            if (!myselfFlag) {
                TrackingLogManager.track(
                    "相手マイページプロフィール/$memberId",
                    "相手マイページプロフィール",
                    listOf(memberId.toString())
                )
            }
            return instance
        }

        var onBlockedListener: ((userId: Long) -> Unit)? = null
    }

    /**
     * Assigned in onCreateView. Any access before that throws
     * UninitializedPropertyAccessException, so it must not be read from the companion or before
     * the view exists.
     */
    lateinit var binding: FragmentProfileBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The superclass result is discarded, and the view returned is this fragment's own binding
        // root.
        super.onCreateView(inflater, container, savedInstanceState)

        binding = FragmentProfileBinding.inflate(inflater, container, false)
        // With the view lifecycle as owner, the layout's LiveData bindings update only while the
        // view exists.
        binding.lifecycleOwner = viewLifecycleOwner

        (activity as AppCompatActivity).setSupportActionBar(binding.toolbar)
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowHomeEnabled(true)
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowTitleEnabled(false)

        // When there are no arguments (the fragment was not made through newInstance),
        // currentMemberId is left untouched and neither button is made visible. For example,
        // newInstance(false, 42, name) gives currentMemberId 42 and isMyProfile false, formats the
        // title with name, and shows the block button.
        arguments?.also { arguments ->
            viewModel.currentMemberId = arguments.getLong(ArgumentKeys.MEMBER_ID.key)
            if (arguments.getBoolean(ArgumentKeys.MYSELF_FLAG.key)) {
                // isMyProfile is set here, before binding.viewModel is assigned in
                // onActivityCreated. The layout therefore reads the flag once the binding is
                // attached.
                viewModel.isMyProfile.value = true
                binding.profileEditButton.visibility = View.VISIBLE
            } else {
                viewModel.isMyProfile.value = false
                binding.profileTitle.text = requireContext().getString(
                    R.string.profile_title_another_user,
                    arguments.getString(ArgumentKeys.USER_NAME.key)
                )
                binding.profileBlockButton.visibility = View.VISIBLE
            }
        }

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The view model is handed to the layout only here, after onCreateView has created the
        // binding.
        binding.viewModel = viewModel

        // One flexbox manager is built whose rows wrap, whose items start at the row's leading
        // edge and whose items stretch to the row height. The profileFavoriteTags block is the
        // only one that assigns it, to profileFavoriteTagList.
        FlexboxLayoutManagerWrapper(requireContext()).apply {
            flexDirection = FlexDirection.ROW
            flexWrap = FlexWrap.WRAP
            justifyContent = JustifyContent.FLEX_START
            alignItems = AlignItems.STRETCH
        }.also { flexboxLayoutManager ->
            with(binding) {
                with(profileUserPost) {
                    // Each list takes its controller from the view model, so the item content
                    // shown is driven by the view model and not by this fragment.
                    userPostList.setController(this@ProfileFragment.viewModel.userPostController)
                }
                with(profileMessagecard) {
                    messagecardList.setController(this@ProfileFragment.viewModel.messagecardController)
                }
                with(profileIcons) {
                    profileIconList.setController(this@ProfileFragment.viewModel.iconController)
                }
                with(profileBadges) {
                    profileBadgeList.setController(this@ProfileFragment.viewModel.badgeController)
                }
                with(profileFavoriteProductions) {
                    profileFavoriteProductionList.setController(this@ProfileFragment.viewModel.favoriteProductionController)
                }
                with(profileFavoriteTags) {
                    // The layout manager is set before the controller is attached.
                    profileFavoriteTagList.layoutManager = flexboxLayoutManager
                    profileFavoriteTagList.setController(this@ProfileFragment.viewModel.favoriteTagController)
                }
            }
        }

        // All of these observers are tied to viewLifecycleOwner and registered after the binding
        // exists. Each handler below uses requireContext or requireActivity, so it must only run
        // while the fragment is attached.
        viewModel.replaceFragment.observe(viewLifecycleOwner, onReplaceFragmentEvent())
        viewModel.showConfirmBlockDialog.observe(viewLifecycleOwner, onShowConfirmBlockDialog())
        viewModel.sharePost.observe(viewLifecycleOwner, onSharePost())
        viewModel.showAppendedDialog.observe(viewLifecycleOwner, onShowAppendedDialog())
        viewModel.openPostOptionMenuForMyself.observe(
            viewLifecycleOwner,
            onOpenPostOptionMenuForMyself()
        )
        viewModel.openPostOptionMenuForOthers.observe(
            viewLifecycleOwner,
            onOpenPostOptionMenuForOthers()
        )
        viewModel.moveToFavoriteTab.observe(viewLifecycleOwner, onMoveToFavoriteTabEvent())
        viewModel.moveToPostTab.observe(viewLifecycleOwner, onMoveToPostTabEvent())
        viewModel.showNewMemberRegistrationDialog.observe(
            viewLifecycleOwner,
            onShowNewMemberRegistrationDialogEvent()
        )
        viewModel.backView.observe(viewLifecycleOwner, onBackView())
    }

    /**
     * Register, load and error observation happen on every resume, so returning to this screen
     * reloads the profile each time.
     */
    override fun onResume() {
        super.onResume()
        viewModel.registerEventBus()
        viewModel.load()
        // The error dialog observer is only active between onResume and onPause, so errors raised
        // while the fragment is paused are not shown by this observer.
        viewModel.showErrorDialog.observe(viewLifecycleOwner, onShowErrorDialogFragment())
    }

    override fun onPause() {
        super.onPause()
        // This undoes the registerEventBus call made in onResume, keeping the registration count
        // balanced across pause and resume cycles.
        viewModel.unregisterEventBus()
        viewModel.showErrorDialog.removeObservers(viewLifecycleOwner)
    }

    /**
     * The observers are removed before the binding is unbound and before the superclass tears the
     * view down. showErrorDialog is not listed because onPause already removed it.
     */
    override fun onDestroyView() {
        with(viewModel) {
            replaceFragment.removeObservers(viewLifecycleOwner)
            showConfirmBlockDialog.removeObservers(viewLifecycleOwner)
            sharePost.removeObservers(viewLifecycleOwner)
            showAppendedDialog.removeObservers(viewLifecycleOwner)
            openPostOptionMenuForMyself.removeObservers(viewLifecycleOwner)
            openPostOptionMenuForOthers.removeObservers(viewLifecycleOwner)
            moveToFavoriteTab.removeObservers(viewLifecycleOwner)
            moveToPostTab.removeObservers(viewLifecycleOwner)
            showNewMemberRegistrationDialog.removeObservers(viewLifecycleOwner)
        }
        // Unbinding before super.onDestroyView releases the binding's listeners while its views
        // still exist.
        binding.unbind()
        super.onDestroyView()
    }

    /**
     * The parent fragment must be a BaseFragment. If it is not, the cast throws
     * ClassCastException, and if there is no parent it throws NullPointerException.
     */
    private fun onReplaceFragmentEvent(): EventObserver<Fragment> {
        return EventObserver<Fragment> {
            (parentFragment as BaseFragment).replaceChildFragment(it)
        }
    }

    private fun onShowConfirmBlockDialog(): EventObserver<DialogFragment> {
        return EventObserver<DialogFragment> {
            showDialogFragment(it, DialogTags.CONFIRM_BLOCK)
        }
    }

    private fun onSharePost(): EventObserver<Unit> {
        return EventObserver<Unit> {
            // Builds the share base, then the article share type, then the target post id. With no
            // target item, the last segment becomes the text null.
            val url =
                "${SharedPreferencesManager.share}/${ShareType.ARTICLE.value}/${viewModel.targetItem?.postId}"
            val sendIntent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_TEXT, url)
                type = "text/plain"
            }
            // The chooser is shown even when a default app for ACTION_SEND text exists.
            val chooser = Intent.createChooser(sendIntent, getString(R.string.share_page_title))
            startActivity(chooser)
        }
    }

    private fun onShowAppendedDialog(): EventObserver<DialogFragment> {
        return EventObserver<DialogFragment> {
            showDialogFragment(it, DialogTags.APPENDED)
        }
    }

    private fun onOpenPostOptionMenuForMyself(): EventObserver<View> {
        return EventObserver<View> {
            // The popup is anchored to the view carried by the event. Item ids are PostOptionType
            // ordinals, which onMenuItemClick turns back into types with fromOrdinal. All items
            // share group 1 and use Menu.NONE order, so they appear in the order they are added.
            PopupMenu(requireContext(), it).apply {
                menu.also { menu ->
                    menu.add(
                        1,
                        PostOptionType.MODIFY.ordinal,
                        Menu.NONE,
                        requireContext().getString(R.string.profile_modify)
                    )
                    menu.add(
                        1,
                        PostOptionType.DELETE.ordinal,
                        Menu.NONE,
                        requireContext().getString(R.string.profile_delete)
                    )
                    menu.add(
                        1,
                        PostOptionType.CANCEL.ordinal,
                        Menu.NONE,
                        requireContext().getString(R.string.profile_cancel)
                    )
                }
                setOnMenuItemClickListener(this@ProfileFragment)
            }.show()
        }
    }

    private fun onOpenPostOptionMenuForOthers(): EventObserver<View> {
        return EventObserver<View> {
            // Other members' posts offer only Report and Cancel, which onMenuItemClick handles by
            // clearing targetItem.
            PopupMenu(requireContext(), it).apply {
                menu.also { menu ->
                    menu.add(
                        1,
                        PostOptionType.REPORT.ordinal,
                        Menu.NONE,
                        requireContext().getString(R.string.profile_report)
                    )
                    menu.add(
                        1,
                        PostOptionType.CANCEL.ordinal,
                        Menu.NONE,
                        requireContext().getString(R.string.profile_cancel)
                    )
                }
                setOnMenuItemClickListener(this@ProfileFragment)
            }.show()
        }
    }

    private fun onMoveToFavoriteTabEvent(): EventObserver<Unit> {
        return EventObserver<Unit> {
            (requireActivity() as MainActivity).moveTab(PageState.FAVORITE)
        }
    }

    private fun onMoveToPostTabEvent(): EventObserver<Long> {
        return EventObserver<Long> {
            // The filter is passed to PostListFragment through its shared companion fields, set
            // before the tab switch so the post list can read them. The name falls back to an
            // empty string if the profile has not loaded yet.
            PostListFragment.filterByMemberId = it
            PostListFragment.filteredMemberName = viewModel.profile.value?.name ?: ""
            (requireActivity() as MainActivity).moveTab(PageState.POST)
        }
    }

    private fun onShowNewMemberRegistrationDialogEvent(): EventObserver<BottomSheetDialogFragment> {
        return EventObserver<BottomSheetDialogFragment> {
            showDialogFragment(it, DialogTags.NEW_MEMBERSHIP_REGISTRATION)
        }
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        // The clicked id is mapped back to a PostOptionType. Dismissing the popup without choosing
        // anything does not call this method, so targetItem keeps its value in that case.
        when (PostOptionType.fromOrdinal(item.itemId)) {
            PostOptionType.MODIFY -> {
                // MODIFY does nothing when targetItem is null, and it leaves targetItem set after
                // opening the edit dialog, unlike REPORT and CANCEL.
                viewModel.targetItem?.also {
                    // Each appended entry takes its id from the field that matches its type. For
                    // example, a CONTENT entry with contentId 7 becomes id 7, the CONTENT type,
                    // the content label and its contentType, while a PRODUCTION entry always gets
                    // a null contentType. A null id field makes !! throw, and an unknown type
                    // throws IllegalArgumentException, either of which ends the whole click.
                    val appendedItems = it.appendedList.map {
                        val targetText: String
                        val targetId: Int
                        val targetType: Int
                        val contentType: Int?
                        when (it.type) {
                            HierarchyType.PRODUCTION.type -> {
                                targetId = it.productionId!!
                                targetType = HierarchyType.PRODUCTION.type
                                targetText =
                                    requireContext().getString(R.string.new_post_type_text_production)
                                contentType = null
                            }
                            HierarchyType.CONTENT.type -> {
                                targetId = it.contentId!!
                                targetType = HierarchyType.CONTENT.type
                                targetText =
                                    requireContext().getString(R.string.new_post_type_text_content)
                                contentType = it.contentType
                            }
                            HierarchyType.EPISODE.type -> {
                                targetId = it.episodeId!!
                                targetType = HierarchyType.EPISODE.type
                                targetText =
                                    requireContext().getString(R.string.new_post_type_text_episode)
                                contentType = it.contentType
                            }
                            HierarchyType.SCENE.type -> {
                                targetId = it.sceneId!!
                                targetType = HierarchyType.SCENE.type
                                targetText =
                                    requireContext().getString(R.string.new_post_type_text_scene)
                                contentType = it.contentType
                            }
                            else -> {
                                throw IllegalArgumentException("Not supported type found: ${it.type}")
                            }
                        }
                        return@map AppendedItemViewModel.AppendedItem(
                            id = targetId,
                            type = targetType,
                            typeText = targetText,
                            contentType = contentType,
                            thumbnailUrl = it.thumbnailUrl,
                            linkTitle = it.linkTitle,
                            linkSubTitle = it.linkSubtitle,
                            sceneLabel = it.sceneLabel
                        )
                    }
                    // Each tag keeps its id, uses an empty string when its title is null, and
                    // always gets "0" as its third value.
                    val tags = it.tagList.map {
                        TagItemViewModel.AddTagItem(
                            it.id,
                            it.title ?: "",
                            "0"
                        )
                    }
                    NewPostDialogFragment.newInstance(
                        postId = it.postId,
                        appendedList = appendedItems,
                        text = it.text,
                        spoilerFlag = it.spoilerFlag,
                        tagList = tags
                    ).also { newPostDialogFragment ->
                        newPostDialogFragment.apply {
                            // The view model becomes the edit dialog's listener, so the dialog's
                            // result goes back to it and not to this fragment.
                            listener = viewModel
                        }
                    }.also { newPostDialogFragment ->
                        showDialogFragment(newPostDialogFragment, DialogTags.NEW_POST)
                    }
                }
            }
            PostOptionType.DELETE -> {
                // The delete confirmation passes title, message, negative label and positive label
                // in that order. The view model receives the answer and targetItem stays set for
                // it.
                CommonDialogFragment.getInstance(
                    requireContext().getString(R.string.delete_post_confirmation_dialog_title),
                    requireContext().getString(R.string.delete_post_confirmation_dialog_message),
                    requireContext().getString(R.string.delete_post_confirmation_dialog_negative),
                    requireContext().getString(R.string.delete_post_confirmation_dialog_positive)
                ).also { commonDialogFragment ->
                    commonDialogFragment.apply {
                        listener = viewModel
                    }
                }.also { commonDialogFragment ->
                    showDialogFragment(commonDialogFragment, DialogTags.DELETE_POST)
                }
            }
            PostOptionType.REPORT -> {
                viewModel.targetItem?.also {
                    // The report screen is built from the target post and hosted through the
                    // parent's replaceChildFragment, not through showDialogFragment.
                    ReportDialogFragment.newInstance(
                        targetId = it.postId,
                        userIconUrl = it.userIconUrl,
                        articleType = ArticleType.USER.ordinal,
                        reportType = ReportType.POST.ordinal,
                        userName = it.userName,
                        text = it.text,
                        stampUrl = null
                    ).also { reportDialogFragment ->
                        (parentFragment as BaseFragment).replaceChildFragment(reportDialogFragment)
                    }
                }
                // This runs whether or not there was a target item, so a report choice always
                // leaves targetItem null.
                viewModel.targetItem = null
            }
            PostOptionType.CANCEL -> {
                viewModel.targetItem = null
            }
            else -> {
                // NOP
            }
        }
        // Every item, including unknown ids, is reported as handled.
        return true
    }

    private fun onBackView(): EventObserver<Unit> {
        return EventObserver<Unit> {
            // The current member id goes to this instance's listener before navigating back. A
            // null listener is skipped.
            blockedListener?.also { it(viewModel.currentMemberId) }
            // This goes through the activity's back dispatcher, so any registered back callbacks
            // run in place of a direct pop.
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    /**
     * Each key is the constant's own name, for example MEMBER_ID.key is "MEMBER_ID". Renaming a
     * constant therefore changes the Bundle key, and arguments saved under the old name are no
     * longer found.
     */
    enum class ArgumentKeys {
        MYSELF_FLAG, MEMBER_ID, USER_NAME;

        val key: String = name
    }
}
