/*
 * Shows a full-height bottom sheet for creating or editing a playlist, passing an optional
 * playlist id and starting track from its arguments into CreatePlaylistViewModel before calling
 * load. The view model sends one-shot events through EventObserver for save, cancel, thumbnail
 * pick, drag start, completion and the name-required dialog. The fragment answers them with
 * child-fragment transactions, the image picker, a dialog or dismissal. Child screens ask for
 * navigation through EventBus with TransitionEvent subclasses, which are received on the main
 * thread between onStart and onStop. Row reordering pairs a touch listener that records the
 * touched position with an ItemTouchHelper that starts a drag only when the view model asks for
 * one.
 */
package com.oblara.ttfc.ui.fragment

import android.app.Dialog
import android.content.Context.INPUT_METHOD_SERVICE
import android.content.res.Resources
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE
import androidx.fragment.app.FragmentTransaction.TRANSIT_FRAGMENT_OPEN
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.epoxy.EpoxyModelTouchCallback
import com.airbnb.epoxy.EpoxyViewHolder
import com.oblara.ttfc.DialogTags
import com.oblara.ttfc.ItemCreatePlaylistTrackBindingModel_
import com.oblara.ttfc.R
import com.oblara.ttfc.databinding.FragmentCreatePlaylistBinding
import com.oblara.ttfc.ui.viewmodel.CreatePlaylistViewModel
import com.oblara.ttfc.ui.viewmodel.items.AudioTrackItemViewModel
import com.oblara.ttfc.ui.viewmodel.items.CreatePlaylistItemViewModel
import com.oblara.ttfc.util.EventObserver
import com.oblara.ttfc.util.ImageUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * プレイリストの作成・編集フラグメント
 */
class CreatePlaylistFragment : BaseBottomSheetDialogFragment() {

    /**
     * Each key is the constant's own name, so renaming a constant also changes the Bundle key
     * written by newInstance and read in onViewCreated.
     */
    enum class ArgumentKeys {
        PLAYLIST_ID,
        ADD_TRACK_ITEM;

        val key: String = name
    }

    /**
     * Set in onCreateView and unbound in onDestroyView, so it must not be used before the view
     * exists.
     */
    lateinit var binding: FragmentCreatePlaylistBinding

    /**
     * Scoped to this fragment by viewModels(), and shared with the inner callbacks, which use its
     * controller for the track list.
     */
    private val viewModel: CreatePlaylistViewModel by viewModels()

    /**
     * Built in onCreateView, so it already exists when onStart attaches it to the name field.
     */
    private lateinit var playlistNameListener: TextWatcher

    /**
     * Stays null until onViewCreated attaches it, which is why onDragStart calls it with a safe
     * call.
     */
    private var touchHelper: ItemTouchHelper? = null

    /**
     * Written by SimpleOnItemTouchListener on each intercepted touch and read by onDragStart; -1
     * means no row was under the last touch.
     */
    private var touchedPosition = -1

    /**
     * Assigned only by newInstance and held in a field, not in the arguments, so an instance made
     * by the default constructor has none; every use first checks isInitialized.
     */
    private lateinit var createPlaylistDialogListener: CreatePlaylistDialogListener

    /**
     * Registered as a field initializer, because the Activity Result API needs registration before
     * the fragment reaches STARTED.
     */
    private val getImageContent = registerForActivityResult(
        ActivityResultContracts.GetContent()
    ) {
        // 画像が新たに選択された場合は ViewModel に変更された事を伝える
        if (it != null) {
            // The flag, preview and Uri are updated only for a real pick. A cancelled picker gives
            // null and leaves the current image as it is.
            viewModel.isChangeImage = true
            // The save handler encodes the thumbnail view's image rather than reading the Uri, so
            // the preview set here is what gets uploaded.
            binding.thumbnail.setImageURI(it)
            viewModel.thumbnailUri = it
        }
    }

    /**
     * Back press closes the top child screen first and dismisses the sheet only when the child
     * back stack is empty.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = object : BottomSheetDialog(requireContext(), R.style.AudioPlayerTheme) {
            override fun onBackPressed() {
                if (childFragmentManager.backStackEntryCount > 0) {
                    childFragmentManager.popBackStack()
                } else {
                    super.onBackPressed()
                }
            }
        }
        // BottomSheetの高さと背景色を設定
        dialog.setOnShowListener {
            // 高さ
            val sheetDialog = it as BottomSheetDialog
            // The sheet container is looked up inside the show listener because the dialog only
            // lays it out once shown.
            val bottomSheet = sheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                // Full height and a transparent background let the fragment layout fill the screen
                // and draw its own background.
                bottomSheet.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                bottomSheet.background = ColorDrawable(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.transparent
                    )
                )
                val behavior = BottomSheetBehavior.from(bottomSheet)
                // Opens expanded, skips the collapsed state when hidden, and sets the peek height
                // to the screen height, so the sheet has no half-open position.
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.skipCollapsed = true
                behavior.isHideable = true
                behavior.peekHeight = Resources.getSystem().displayMetrics.heightPixels
            }
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The base result is ignored; the data-binding root is returned instead.
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentCreatePlaylistBinding.inflate(inflater, container, false).also {
            // Using the view lifecycle stops layout LiveData bindings once the view is destroyed,
            // even if the fragment itself lives on.
            it.lifecycleOwner = viewLifecycleOwner
        }
        // Must run before onStart, which adds this listener to the name field.
        setupPlaylistNameListener()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
        // Attached before the controller is set; long-press dragging is off, so drags start only
        // from onDragStart.
        touchHelper = ItemTouchHelper(EpoxyTouchCallback()).also {
            it.attachToRecyclerView(binding.trackList)
        }
        binding.trackList.addOnItemTouchListener(SimpleOnItemTouchListener())
        binding.trackList.setController(viewModel.controller)

        // イベントオブザーバーの設定
        viewModel.transitionToAudioContent.observe(
            viewLifecycleOwner,
            onTransitionToAudioContentEvent()
        )
        viewModel.cancelButtonClicked.observe(
            viewLifecycleOwner,
            onCancelButtonClicked()
        )
        viewModel.saveButtonClicked.observe(
            viewLifecycleOwner,
            onSaveButtonClicked()
        )
        viewModel.thumbnailImageClicked.observe(
            viewLifecycleOwner,
            onThumbnailImageClicked()
        )
        viewModel.dragStartEvent.observe(
            viewLifecycleOwner,
            onDragStart()
        )
        viewModel.registrationCompleted.observe(
            viewLifecycleOwner,
            onFinish()
        )
        viewModel.showRequiredPlaylistNameDialog.observe(
            viewLifecycleOwner,
            onShowRequiredPlaylistNameDialogEvent()
        )

        // ViewModelに渡す引数の設定
        arguments?.let { args ->
            // プレイリスト編集の場合、プレイリストのIDが渡される
            viewModel.playlistId =
                args.getInt(ArgumentKeys.PLAYLIST_ID.key, -1).takeIf { it != -1 }
            // 追加する楽曲アイテム
            viewModel.addTrackItem = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getSerializable(
                    ArgumentKeys.ADD_TRACK_ITEM.key,
                    CreatePlaylistItemViewModel.TrackItem::class.java,
                )
            } else {
                // Before API 33 the untyped getSerializable is used, and the safe cast yields null
                // for a missing key or a value of another type.
                args.getSerializable(ArgumentKeys.ADD_TRACK_ITEM.key) as?
                        CreatePlaylistItemViewModel.TrackItem
            }
        }
        // The arguments are assigned first, so they are already set on the view model when load
        // runs.
        viewModel.registerEventBus()
        // プレイリストを初期化またはロードする
        viewModel.load()
    }

    override fun onStart() {
        super.onStart()
        binding.playlistName.addTextChangedListener(playlistNameListener)
        // EventBus throws if a subscriber registers twice, and onStart can run again after onStop.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.registerEventBus()
        // The error dialog observer exists only between onResume and onPause.
        viewModel.showErrorDialog.observe(
            viewLifecycleOwner,
            onShowErrorDialogFragment()
        )
    }

    override fun onPause() {
        super.onPause()
        viewModel.unregisterEventBus()
        viewModel.showErrorDialog.removeObservers(viewLifecycleOwner)
    }

    override fun onDestroyView() {
        // Removes each observer added in onViewCreated before the binding is unbound.
        viewModel.transitionToAudioContent.removeObservers(viewLifecycleOwner)
        viewModel.saveButtonClicked.removeObservers(viewLifecycleOwner)
        viewModel.cancelButtonClicked.removeObservers(viewLifecycleOwner)
        viewModel.thumbnailImageClicked.removeObservers(viewLifecycleOwner)
        viewModel.dragStartEvent.removeObservers(viewLifecycleOwner)
        viewModel.registrationCompleted.removeObservers(viewLifecycleOwner)
        viewModel.showRequiredPlaylistNameDialog.removeObservers(viewLifecycleOwner)
        binding.playlistName.removeTextChangedListener(playlistNameListener)
        binding.unbind()
        super.onDestroyView()
    }

    override fun onStop() {
        super.onStop()
        // Balances the registration in onStart, so TransitionEvents are not delivered while the
        // fragment is stopped.
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroy() {
        // The listener is set only in newInstance. A fragment built any other way has none,
        // so it is called only when assigned.
        if (::createPlaylistDialogListener.isInitialized) {
            createPlaylistDialogListener.onDismissCreatePlaylistDialog()
        }
        super.onDestroy()
    }

    // 画面遷移のイベント
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPopBackStack(event: TransitionEvent.CloseDialog) {
        // Closes the whole sheet, not just the top child screen.
        dialog?.dismiss()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPopBackStack(event: TransitionEvent.PopBackStack) {
        childFragmentManager.popBackStack()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTransitionFragment(event: TransitionEvent.TransitionFragment) {
        // Each requested screen replaces the container content and goes on the back stack under
        // its class's simple name.
        val containerId = binding.fragmentContainer.id
        childFragmentManager.beginTransaction().apply {
            setTransition(TRANSIT_FRAGMENT_OPEN)
            replace(containerId, event.fragment)
            addToBackStack(event.fragment.javaClass.simpleName)
            commit()
        }
    }

    // 音声トラックが選択された
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectedAudioTrack(event: TransitionEvent.SelectedAudioTrack) {
        // 音声コンテンツ選択画面を閉じる
        childFragmentManager.popBackStack("AudioContentFragment", POP_BACK_STACK_INCLUSIVE)
        // Builds a TrackItem from the chosen track's content id, thumbnail URL and title after the
        // picker screen is popped.
        viewModel.addTrack(
            CreatePlaylistItemViewModel.TrackItem(
                event.audioTrack.contentId,
                event.audioTrack.thumbnailUrl,
                event.audioTrack.title,
            )
        )
    }

    private fun setupPlaylistNameListener() {
        playlistNameListener = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Copies the whole text into the view model after each edit; a null Editable is
            // skipped.
            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    viewModel.inputtedPlaylistName = s.toString()
                }
            }
        }
    }

    // 画面遷移のイベント設定
    private fun onTransitionToAudioContentEvent() = EventObserver<Unit> {
        val containerId = binding.fragmentContainer.id
        val fragment = AudioContentFragment.newInstance()
        childFragmentManager.beginTransaction().apply {
            setTransition(TRANSIT_FRAGMENT_OPEN)
            replace(containerId, fragment)
            // The back-stack name here is the simple class name that onSelectedAudioTrack pops
            // inclusively, which also removes any screens opened on top of it.
            addToBackStack(fragment.javaClass.simpleName)
            commit()
        }
    }

    private fun onSaveButtonClicked() = EventObserver<Unit> {
        // The keyboard is hidden before the view model starts saving.
        closeKeyBoard()

        // サムネイルを更新するなら画像データをBase64でエンコードしたStringを、削除するなら空の文字列を渡す
        val thumbnailImage: String? = if (viewModel.isChangeImage) {
            // Three cases: image unchanged gives null; changed with thumbnailUri null gives the
            // empty string; changed with a picked Uri gives Base64 of the thumbnail view's image.
            if (viewModel.thumbnailUri == null) {
                ""
            } else {
                ImageUtils.getBase64StringFromView(binding.thumbnail)
            }
        } else null

        viewModel.registerPlaylist(thumbnailImage)
    }

    private fun onCancelButtonClicked() = EventObserver<Unit> {
        // Clears the shared companion list before dismissing, as onFinish also does.
        editingPlaylistTrackList = null
        closeKeyBoard()
        dismiss()
    }

    private fun onThumbnailImageClicked() = EventObserver<Unit> {
        // The MIME filter limits the picker to images; the result arrives in getImageContent.
        getImageContent.launch("image/*")
    }

    private fun onDragStart() = EventObserver<Unit> {
        // Ignores the event when the last touch was not over a row, for example a touch in empty
        // space below the list.
        if (touchedPosition < 0) return@EventObserver
        // Only track rows can be dragged, and getHolderForModel gives null when the row is not
        // bound, which is skipped.
        val epoxyModelWithHolder = viewModel.controller.adapter.getModelAtPosition(touchedPosition)
        if (epoxyModelWithHolder is ItemCreatePlaylistTrackBindingModel_) {
            val viewHolder =
                viewModel.controller.adapter.boundViewHolders.getHolderForModel(
                    epoxyModelWithHolder
                )
            if (viewHolder != null) {
                touchHelper?.startDrag(viewHolder)
            }
        }
    }

    private fun onFinish() = EventObserver<Unit> {
        editingPlaylistTrackList = null
        // Dismisses first, then notifies the caller if a listener was set.
        dismiss()
        if (::createPlaylistDialogListener.isInitialized) {
            createPlaylistDialogListener.onFinishCreatePlaylist()
        }
        // The toast follows the mode: no playlistId means a new playlist, so playlist_create is
        // shown; an id such as 5 shows playlist_edit.
        if (viewModel.playlistId == null) {
            Toast.makeText(context, R.string.playlist_create, Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(context, R.string.playlist_edit, Toast.LENGTH_SHORT).show()
        }
    }

    private fun onShowRequiredPlaylistNameDialogEvent() = EventObserver<DialogFragment> {
        // Shows the dialog built by the view model under a fixed tag.
        showDialogFragment(it, DialogTags.REQUIRED_PLAYLIST_NAME)
    }

    private fun closeKeyBoard() {
        val inputMethodManager =
            requireContext().getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses the fragment's root view window token; when the view is gone the token is null.
        inputMethodManager.hideSoftInputFromWindow(
            view?.windowToken,
            0
        )
    }

    sealed class TransitionEvent {
        object CloseDialog : TransitionEvent()
        object PopBackStack : TransitionEvent()
        data class TransitionFragment(val fragment: Fragment) : TransitionEvent()
        data class SelectedAudioTrack(val audioTrack: AudioTrackItemViewModel.AudioTrack) :
            TransitionEvent()
    }

    /**
     *  RecyclerViewでタッチされた位置を記録する
     */
    inner class SimpleOnItemTouchListener : RecyclerView.SimpleOnItemTouchListener() {
        override fun onInterceptTouchEvent(
            rv: RecyclerView,
            e: MotionEvent,
        ): Boolean {
            // Returns false so the touch is only observed, never consumed; the recorded position
            // can also be RecyclerView.NO_POSITION, which equals -1.
            val childView = rv.findChildViewUnder(e.x, e.y)
            touchedPosition = if (childView != null) {
                rv.getChildAdapterPosition(childView)
            } else {
                -1
            }
            return false
        }

    }

    /**
     * Drag&Dropの設定
     */
    inner class EpoxyTouchCallback :
        EpoxyModelTouchCallback<ItemCreatePlaylistTrackBindingModel_>(
            viewModel.controller,
            ItemCreatePlaylistTrackBindingModel_::class.java
        ) {
        /**
         * Rows move only up and down; swipe directions are 0, so swiping is off.
         */
        override fun getMovementFlagsForModel(
            model: ItemCreatePlaylistTrackBindingModel_,
            adapterPosition: Int,
        ): Int {
            // 上下方向のドラッグのみ有効にし、スワイプは無効にする
            return makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)
        }

        /**
         * Disables long-press drag, so drags start only through onDragStart.
         */
        override fun isLongPressDragEnabled(): Boolean = false //EpoxyViewHolderのLongPress dragは使用しない

        override fun onMoved(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            fromPos: Int,
            target: RecyclerView.ViewHolder,
            toPos: Int,
            x: Int,
            y: Int,
        ) {
            // Rows are matched by their view model ids rather than positions, and moveItem runs
            // only when both rows are track rows.
            val fromModel = (viewHolder as? EpoxyViewHolder)?.model as? ItemCreatePlaylistTrackBindingModel_
            val fromId = fromModel?.viewModel()?.id

            val toModel = (target as? EpoxyViewHolder)?.model as? ItemCreatePlaylistTrackBindingModel_
            val toId = toModel?.viewModel()?.id

            if (fromId != null && toId != null) {
                viewModel.controller.moveItem(fromId, toId)
            }

            // Runs after the controller move, keeping the base class's handling of the move.
            super.onMoved(
                recyclerView,
                viewHolder,
                fromPos,
                target,
                toPos,
                x,
                y
            )
        }
    }

    /**
     * editingPlaylistTrackList below is a companion-level var shared by every instance in the
     * process; this class clears it on cancel and finish.
     */
    companion object {
        /**
         * Returns an instance whose listener is stored in a field, so a system-recreated fragment
         * loses it, while the id and track survive in the arguments.
         */
        fun newInstance(
            playlistId: Int? = null,
            addTrackItem: CreatePlaylistItemViewModel.TrackItem? = null,
            createPlaylistDialogListener: CreatePlaylistDialogListener
        ): CreatePlaylistFragment {
            return CreatePlaylistFragment().also {
                it.createPlaylistDialogListener = createPlaylistDialogListener
                it.arguments = Bundle().apply {
                    // A null id is left out, so onViewCreated reads the default -1 and maps it to
                    // null, meaning a new playlist.
                    playlistId?.let { id -> putInt(ArgumentKeys.PLAYLIST_ID.key, id) }
                    addTrackItem?.let { item -> putSerializable(ArgumentKeys.ADD_TRACK_ITEM.key, item) }
                }
            }
        }

        // 内部データの一時保存先
        var editingPlaylistTrackList: List<CreatePlaylistItemViewModel.TrackItem>? = null
    }

    /**
     * Implemented by the caller passed to newInstance: one method is called when saving completes,
     * the other when the fragment is destroyed.
     */
    interface CreatePlaylistDialogListener {
        /** プレイリストの登録が完了した場合 */
        fun onFinishCreatePlaylist()
        /** ダイアログが破棄された場合 */
        fun onDismissCreatePlaylistDialog()
    }
}
