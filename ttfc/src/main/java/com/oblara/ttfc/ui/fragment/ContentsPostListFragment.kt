/*
 * Displays a scrolling list of posts for the id, type and optional content type passed as
 * arguments, with the data, paging and actions held in ContentsPostListViewModel. Once the view
 * exists, the view model is loaded and is asked for more rows as the list nears its end. It
 * reports user actions as events, which the fragment turns into navigation, a share chooser,
 * dialogs or popup menus. Popup choices come back through onMenuItemClick, which reads
 * viewModel.targetItem for the post being acted on and clears it when reporting or cancelling.
 * Error dialogs and the event bus are tied to the resumed state, while the other observers last as
 * long as the view.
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
import androidx.recyclerview.widget.LinearLayoutManager
import com.oblara.ttfc.ArticleType
import com.oblara.ttfc.DialogTags
import com.oblara.ttfc.HierarchyType
import com.oblara.ttfc.PostOptionType
import com.oblara.ttfc.R
import com.oblara.ttfc.ReportType
import com.oblara.ttfc.ShareType
import com.oblara.ttfc.databinding.FragmentContentsPostListBinding
import com.oblara.ttfc.ui.view.EndlessRecyclerViewScrollListener
import com.oblara.ttfc.ui.viewmodel.ContentsPostListViewModel
import com.oblara.ttfc.ui.viewmodel.items.AppendedItemViewModel
import com.oblara.ttfc.ui.viewmodel.items.PostItemViewModel
import com.oblara.ttfc.ui.viewmodel.items.TagItemViewModel
import com.oblara.ttfc.util.EventObserver
import com.oblara.ttfc.util.SharedPreferencesManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Implements the popup listener itself, so both option menus send their clicks back to
 * onMenuItemClick.
 */
class ContentsPostListFragment : BaseFragment(), PopupMenu.OnMenuItemClickListener {
  /**
   * Created through viewModels(), so it is scoped to this fragment; it also acts as the listener
   * for the edit and delete dialogs.
   */
  internal val viewModel by viewModels<ContentsPostListViewModel>()
  /**
   * Holds the listener instance built in onViewCreated, which is the one attached to the list.
   */
  private var scrollListener: EndlessRecyclerViewScrollListener? = null

  lateinit var binding: FragmentContentsPostListBinding

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // Inflated without attaching, since the returned root is added to the container by the
    // fragment manager.
    binding = FragmentContentsPostListBinding.inflate(inflater, container, false)
    // The view lifecycle lets bound LiveData stop updating once the view is destroyed. The
    // activity must be an AppCompatActivity, and the toolbar becomes its action bar with an up
    // arrow and no title.
    binding.lifecycleOwner = viewLifecycleOwner
    (activity as AppCompatActivity).setSupportActionBar(binding.toolbar)
    (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
    (activity as AppCompatActivity).supportActionBar?.setDisplayShowHomeEnabled(true)
    (activity as AppCompatActivity).supportActionBar?.setDisplayShowTitleEnabled(false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    binding.viewModel = viewModel
    // Passed to the endless scroll listener, which calls loadMore when it decides more rows are
    // needed.
    val layoutManager = LinearLayoutManager(requireContext())
    scrollListener = object : EndlessRecyclerViewScrollListener(layoutManager) {
      override fun onLoadMore() {
        viewModel.loadMore()
      }
    }
    // Non-null here because it was assigned just above.
    binding.contentsPostList.addOnScrollListener(scrollListener!!)

    // The view model's controller supplies the list rows.
    binding.contentsPostList.setController(viewModel.controller)

    // These six observers follow the view lifecycle and are removed again in onDestroyView.
    viewModel.replaceFragment.observe(viewLifecycleOwner, onReplaceFragmentEvent())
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
    viewModel.showNewMemberRegistrationDialog.observe(
      viewLifecycleOwner,
      onShowNewMemberRegistrationDialogEvent()
    )

    // Also registered in onResume and released only in onPause.
    viewModel.registerEventBus()
    // ID and TYPE fall back to 0 when arguments are missing. CONTENT_TYPE is checked with
    // containsKey because getInt returns 0 for an absent key, so null means none was given and 0
    // stays a real value.
    viewModel.load(
      arguments?.getInt(ArgumentKeys.ID.key) ?: 0,
      arguments?.getInt(ArgumentKeys.TYPE.key) ?: 0,
      arguments?.takeIf { it.containsKey(ArgumentKeys.CONTENT_TYPE.key) }
        ?.getInt(ArgumentKeys.CONTENT_TYPE.key)
    )
  }

  override fun onResume() {
    super.onResume()
    viewModel.registerEventBus()
    // Errors are observed only between onResume and onPause, so they are not shown while the
    // fragment is paused.
    viewModel.showErrorDialog.observe(viewLifecycleOwner, onShowErrorDialogFragment())

    // isInitialized is set only after this check, so a refresh here depends on an earlier resume
    // having set it. When the view model flags isRefreshUpdate, returning to the screen reloads
    // the list through the swipe handler.
    if (isInitialized && viewModel.isRefreshUpdate.value == true) {
      viewModel.onEventListSwiped()
    }

    isInitialized = true
  }

  override fun onPause() {
    super.onPause()
    // Paired with the registration in onResume.
    viewModel.unregisterEventBus()
    viewModel.showErrorDialog.removeObservers(viewLifecycleOwner)
  }

  override fun onDestroyView() {
    // Removes the observers added in onViewCreated, then releases the binding before the view goes
    // away.
    viewModel.replaceFragment.removeObservers(viewLifecycleOwner)
    viewModel.sharePost.removeObservers(viewLifecycleOwner)
    viewModel.showAppendedDialog.removeObservers(viewLifecycleOwner)
    viewModel.openPostOptionMenuForMyself.removeObservers(viewLifecycleOwner)
    viewModel.openPostOptionMenuForOthers.removeObservers(viewLifecycleOwner)
    viewModel.showNewMemberRegistrationDialog.removeObservers(viewLifecycleOwner)

    binding.unbind()

    super.onDestroyView()
  }

  /**
   * The parent must be a BaseFragment, or the cast throws; the parent's child fragment handling
   * shows the new fragment.
   */
  private fun onReplaceFragmentEvent() = EventObserver<Fragment> {
    (parentFragment as BaseFragment).replaceChildFragment(it)
  }

  private fun onSharePost() = EventObserver<Unit> {
    // Joins the share base, the ARTICLE value and the post id with slashes; for a postId of 42 the
    // shared text ends in /42.
    val url =
      SharedPreferencesManager.share + "/" +
        ShareType.ARTICLE.value + "/" +
        viewModel.targetItem?.postId.toString()

    val intent = Intent()
    intent.action = Intent.ACTION_SEND
    intent.putExtra(Intent.EXTRA_TEXT, url)
    intent.type = "text/plain"
    // The chooser lets the user pick a target app for the plain-text URL.
    startActivity(Intent.createChooser(intent, getString(R.string.share_page_title)))
  }

  private fun onShowAppendedDialog() = EventObserver<DialogFragment> {
    showDialogFragment(it, DialogTags.APPENDED)
  }

  /**
   * 投稿に対するオプションメニューの表示イベントをハンドリングします。
   *
   * @return オプションメニューの表示イベントハンドラ
   */
  private fun onOpenPostOptionMenuForMyself() = EventObserver<View> {
    // Anchored to the view carried by the event.
    val popup = PopupMenu(requireContext(), it)
    // Each item id is a PostOptionType ordinal so that onMenuItemClick can map it back with
    // fromOrdinal; with Menu.NONE ordering, the items appear in the order they were added.
    popup.menu.add(
      1,
      PostOptionType.MODIFY.ordinal,
      Menu.NONE,
      requireContext().getString(R.string.content_post_list_modify)
    )
    popup.menu.add(
      1,
      PostOptionType.DELETE.ordinal,
      Menu.NONE,
      requireContext().getString(R.string.content_post_list_delete)
    )
    popup.menu.add(
      1,
      PostOptionType.CANCEL.ordinal,
      Menu.NONE,
      requireContext().getString(R.string.content_post_list_cancel)
    )
    popup.setOnMenuItemClickListener(this)
    popup.show()
  }

  /**
   * ほかユーザーの投稿に対するオプションメニューの表示イベントをハンドリングします。
   *
   * @return オプションメニューの表示イベントハンドラ
   */
  private fun onOpenPostOptionMenuForOthers() = EventObserver<View> {
    // Offers only report and cancel for another user's post.
    val popup = PopupMenu(requireContext(), it)
    popup.menu.add(
      1,
      PostOptionType.REPORT.ordinal,
      Menu.NONE,
      requireContext().getString(R.string.content_post_list_report)
    )
    popup.menu.add(
      1,
      PostOptionType.CANCEL.ordinal,
      Menu.NONE,
      requireContext().getString(R.string.content_post_list_cancel)
    )
    popup.setOnMenuItemClickListener(this)
    popup.show()
  }

  /**
   * 新規会員登録誘導ダイアログの表示イベントハンドラ
   *
   * @return 新規会員登録誘導ダイアログの表示イベントハンドラ
   */
  private fun onShowNewMemberRegistrationDialogEvent() = EventObserver<BottomSheetDialogFragment> {
    showDialogFragment(it, DialogTags.NEW_MEMBERSHIP_REGISTRATION)
  }

  /**
   * Keys for the arguments bundle; each key is the constant's name, so CONTENT_TYPE is stored
   * under "CONTENT_TYPE".
   */
  enum class ArgumentKeys {
    ID,
    TYPE,
    CONTENT_TYPE;

    val key: String = this.name
  }

  companion object {
    /**
     * contentType is written only when non-null, which is what the containsKey check in
     * onViewCreated detects.
     */
    fun newInstance(
      id: Int,
      type: Int,
      contentType: Int? = null
    ): ContentsPostListFragment {

      val fragment = ContentsPostListFragment()
      val args = Bundle()
      args.putInt(ArgumentKeys.ID.key, id)
      args.putInt(ArgumentKeys.TYPE.key, type)
      contentType?.let {
        args.putInt(ArgumentKeys.CONTENT_TYPE.key, it)
      }
      fragment.arguments = args

      return fragment
    }
  }

  override fun onMenuItemClick(item: MenuItem): Boolean {
    // Maps the item id back to the option added by either popup.
    when (PostOptionType.fromOrdinal(item.itemId)) {
      PostOptionType.MODIFY -> {

        // Nothing happens if no target post is set. targetItem is left set here, as it is for
        // DELETE.
        viewModel.targetItem?.let { target ->

          val list = target.appendedList.map {
            val id: Int
            val type: Int
            val text: String
            var contentType: Int? = null

            // Each appended entry takes the id field for its hierarchy level. A missing id for
            // that level throws at !!, and an unknown type throws IllegalArgumentException.
            // Production entries carry no content type, while the other three levels copy it.
            when (it.type) {
              HierarchyType.PRODUCTION.type -> {
                id = it.productionId!!
                type = HierarchyType.PRODUCTION.type
                text = requireContext().getString(R.string.new_post_type_text_production)
              }

              HierarchyType.CONTENT.type -> {
                id = it.contentId!!
                type = HierarchyType.CONTENT.type
                text = requireContext().getString(R.string.new_post_type_text_content)
                contentType = it.contentType
              }

              HierarchyType.EPISODE.type -> {
                id = it.episodeId!!
                type = HierarchyType.EPISODE.type
                text = requireContext().getString(R.string.new_post_type_text_episode)
                contentType = it.contentType
              }

              HierarchyType.SCENE.type -> {
                id = it.sceneId!!
                type = HierarchyType.SCENE.type
                text = requireContext().getString(R.string.new_post_type_text_scene)
                contentType = it.contentType
              }

              else ->
                throw IllegalArgumentException("Not supported type found: ${it.type}")
            }

            AppendedItemViewModel.AppendedItem(
              id = id,
              type = type,
              typeText = text,
              contentType = contentType,
              thumbnailUrl = it.thumbnailUrl,
              linkTitle = it.linkTitle,
              linkSubTitle = it.linkSubtitle,
              sceneLabel = it.sceneLabel
            )
          }

          // Tags become add-tag items, with a null title shown as empty and a post count of "0".
          val tagList = target.tagList.map {
            TagItemViewModel.AddTagItem(
              tagId = it.id,
              tagTitle = it.title ?: "",
              postCount = "0"
            )
          }

          // Opened with the post's id, attachments, text, spoiler flag and tags so the existing
          // post can be edited; the view model receives the result as listener.
          NewPostDialogFragment.newInstance(
            target.postId,
            list,
            target.text,
            target.spoilerFlag,
            tagList
          ).also {
            it.listener = viewModel

            showDialogFragment(
              it,
              DialogTags.NEW_POST
            )
          }
        }
      }

      PostOptionType.DELETE -> {
        // Only a confirmation is shown here; the view model, as listener, handles the user's
        // answer.
        CommonDialogFragment.getInstance(
          title = requireContext().getString(R.string.delete_post_confirmation_dialog_title),
          message = requireContext().getString(R.string.delete_post_confirmation_dialog_message),
          negative = requireContext().getString(R.string.delete_post_confirmation_dialog_negative),
          positive = requireContext().getString(R.string.delete_post_confirmation_dialog_positive)
        ).also {
          it.listener = viewModel

          showDialogFragment(
            it,
            DialogTags.DELETE_POST
          )
        }
      }

      // Unlike edit and delete, the report screen is handed to the parent fragment as a child
      // fragment rather than shown as a dialog.
      PostOptionType.REPORT -> {
        viewModel.targetItem?.let {
          val newInstance = ReportDialogFragment.newInstance(
            targetId = it.postId,
            userIconUrl = it.userIconUrl,
            articleType = ArticleType.USER.ordinal,
            reportType = ReportType.POST.ordinal,
            userName = it.userName,
            text = it.text,
            stampUrl = null
          )

          (parentFragment as BaseFragment).replaceChildFragment(newInstance)
        }

        // Cleared whether or not a report screen was opened.
        viewModel.targetItem = null
      }

      PostOptionType.CANCEL -> {
        viewModel.targetItem = null
      }
    }
    // Returning true marks every click as handled.
    return true
  }
}
