/*
 * A bottom sheet dialog that takes an episode id, content and episode titles, a content type, a
 * scene time and a thumbnail bitmap through its arguments, loads them into
 * RegistSceneFavoriteViewModel, and turns the view model's button events into dismissals or calls
 * on a host listener. newInstance packs the bitmap as raw pixel bytes plus width and height, and
 * onCreateView rebuilds it from them. onCreateDialog creates the binding that onCreateView later
 * fills and returns, so that order is required. The event bus is registered in onResume and
 * released in onPause.
 */
package com.oblara.ttfc.ui.fragment

import android.app.Dialog
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import com.oblara.ttfc.R
import com.oblara.ttfc.databinding.FragmentRegistSceneFavoriteBinding
import com.oblara.ttfc.ui.viewmodel.RegistSceneFavoriteViewModel
import com.oblara.ttfc.ui.viewmodel.items.AppendedItemViewModel
import com.oblara.ttfc.ui.viewmodel.items.TagItemViewModel
import com.oblara.ttfc.util.EventObserver
import com.oblara.ttfc.util.Logger
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.nio.ByteBuffer

class RegistSceneFavoriteFragment : BaseBottomSheetDialogFragment() {
    enum class ArgumentKeys {
        EPISODE_ID,
        CONTENT_TITLE,
        EPISODE_TITLE,
        CONTENT_TYPE,
        THUMBNAIL_BITMAP_DATA,
        THUMBNAIL_BITMAP_WIDTH,
        THUMBNAIL_BITMAP_HEIGHT,
        SCENE_TIME, ;

        /**
         * Each constant's own name is its bundle key, so SCENE_TIME is stored under the key
         * "SCENE_TIME".
         */
        val key: String
            get() = name
    }


    companion object {
        fun newInstance(
            episodeId: Int,
            contentTitle: String,
            episodeTitle: String,
            contentType: Int,
            thumbnailBitmap: Bitmap,
            sceneTime: Long
        ): RegistSceneFavoriteFragment {
            return RegistSceneFavoriteFragment().apply {
                val bundle = Bundle()
                // The thumbnail is passed as raw pixel data plus its dimensions
                val byteBuffer = ByteBuffer.allocate(thumbnailBitmap.byteCount)
                // The bytes are later read back as ARGB_8888, four bytes per pixel, so a 100x50
                // thumbnail gives a 20,000-byte array.
                thumbnailBitmap.copyPixelsToBuffer(byteBuffer)
                bundle.putByteArray(
                    ArgumentKeys.THUMBNAIL_BITMAP_DATA.key,
                    byteBuffer.array()
                )
                bundle.putInt(
                    ArgumentKeys.THUMBNAIL_BITMAP_WIDTH.key,
                    thumbnailBitmap.width
                )
                bundle.putInt(
                    ArgumentKeys.THUMBNAIL_BITMAP_HEIGHT.key,
                    thumbnailBitmap.height
                )

                bundle.putInt(ArgumentKeys.EPISODE_ID.key, episodeId)
                bundle.putString(ArgumentKeys.CONTENT_TITLE.key, contentTitle)
                bundle.putString(ArgumentKeys.EPISODE_TITLE.key, episodeTitle)
                bundle.putInt(ArgumentKeys.CONTENT_TYPE.key, contentType)
                bundle.putLong(ArgumentKeys.SCENE_TIME.key, sceneTime)
                // Data is stored in arguments rather than fields so the framework can restore it
                // when it recreates the fragment.
                arguments = bundle
            }
        }
    }

    interface RegistSceneFragmentListener {
        fun onFavoriteSceneListClicked()
        fun onPostClicked(
            appendedItem: AppendedItemViewModel.AppendedItem,
            tagList: MutableList<TagItemViewModel.AddTagItem>
        )
    }

    /**
     * Must be set by the host before either move button fires, or the access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listener: RegistSceneFragmentListener
    private val viewModel: RegistSceneFavoriteViewModel by viewModels()
    lateinit var binding: FragmentRegistSceneFavoriteBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Inflated here because a dialog fragment runs onCreateDialog before onCreateView, which
        // then returns this binding's root. It has no parent, since the dialog attaches it.
        binding = FragmentRegistSceneFavoriteBinding.inflate(LayoutInflater.from(activity),null, false)

        val dialog = BottomSheetDialog(requireContext(), theme)

        // The sheet container only exists once the dialog is shown, so its height, transparent
        // background and behaviour are set in this listener.
        dialog.setOnShowListener { dialogInterface ->
            (dialogInterface as BottomSheetDialog).findViewById<FrameLayout>(R.id.design_bottom_sheet)
                ?.also { bottomSheet ->
                    bottomSheet.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                    val color = requireContext().getColor(R.color.transparent)
                    bottomSheet.background = ColorDrawable(color)
                    BottomSheetBehavior.from(bottomSheet).apply {
                        state = BottomSheetBehavior.STATE_EXPANDED
                        // With skipCollapsed set, a swipe down from expanded hides the sheet
                        // instead of stopping at the peek height, which is the full screen height
                        // anyway.
                        skipCollapsed = true
                        isHideable = true
                        peekHeight = Resources.getSystem().displayMetrics.heightPixels
                    }
                }
        }
        binding.viewModel = viewModel

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // With no arguments, the view model keeps its own defaults and the image shows whatever
        // thumbnail it already holds.
        arguments?.also { bundle ->
            viewModel.episodeId = bundle.getInt(ArgumentKeys.EPISODE_ID.key)
            // A missing title becomes an empty string instead of null.
            viewModel.contentTitle = bundle.getString(ArgumentKeys.CONTENT_TITLE.key) ?: ""
            viewModel.episodeTitle = bundle.getString(ArgumentKeys.EPISODE_TITLE.key) ?: ""
            viewModel.contentType = bundle.getInt(ArgumentKeys.CONTENT_TYPE.key)
            val byteArray = bundle.getByteArray(ArgumentKeys.THUMBNAIL_BITMAP_DATA.key)
            // Width and height must match the packed buffer, or copyPixelsFromBuffer has too few
            // bytes to fill the new bitmap.
            viewModel.thumbnailBitmap =
                Bitmap.createBitmap(
                    bundle.getInt(ArgumentKeys.THUMBNAIL_BITMAP_WIDTH.key),
                    bundle.getInt(ArgumentKeys.THUMBNAIL_BITMAP_HEIGHT.key),
                    Bitmap.Config.ARGB_8888
                )
                    .apply {
                        copyPixelsFromBuffer(ByteBuffer.wrap(byteArray))
                    }

            viewModel.sceneTime = bundle.getLong(ArgumentKeys.SCENE_TIME.key)

        }

        binding.sceneThumbnailImage.setImageBitmap(viewModel.thumbnailBitmap)
        // All four observers are tied to the view lifecycle, so they stop when the view is
        // destroyed.
        viewModel.cancelButtonClicked.observe(viewLifecycleOwner, onCancelButtonClicked())
        viewModel.closeButtonClicked.observe(viewLifecycleOwner, onCloseButtonClicked())
        viewModel.moveToFavoriteSceneListButtonClicked.observe(
            viewLifecycleOwner,
            onMoveToFavoriteSceneListButtonClicked()
        )
        viewModel.moveToPostButtonClicked.observe(
            viewLifecycleOwner,
            onMoveToPostButtonClicked()
        )

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // The binding's lifecycle owner is set here rather than at inflation, because the view
        // lifecycle exists only once the view is created.
        binding.lifecycleOwner = viewLifecycleOwner
        // Pairs with unregisterEventBus in onPause, so bus events reach the view model only while
        // the sheet is resumed.
        viewModel.registerEventBus()
    }

    override fun onPause() {
        super.onPause()
        viewModel.unregisterEventBus()
    }

    override fun onDestroyView() {
        // Observers are removed before unbind so no event reaches a binding that has been
        // released.
        viewModel.cancelButtonClicked.removeObservers(viewLifecycleOwner)
        viewModel.closeButtonClicked.removeObservers(viewLifecycleOwner)
        binding.unbind()
        super.onDestroyView()
    }

    private fun onCloseButtonClicked(): EventObserver<Unit> {
        Logger.d("onClickButtonClicked")
        return EventObserver<Unit> {
            dismiss()
        }
    }

    private fun onCancelButtonClicked(): EventObserver<Unit> {
        Logger.d("onCancelButtonClicked")
        return EventObserver<Unit> {
            dismiss()
        }
    }

    /**
     * The sheet is dismissed first, then the host is told to open the favourite scene list.
     */
    private fun onMoveToFavoriteSceneListButtonClicked() = EventObserver<Unit> {
        dismiss()
        listener.onFavoriteSceneListClicked()
    }

    private fun onMoveToPostButtonClicked() = EventObserver<Unit> {
        dismiss()
        // When the view model has no appended item, the sheet still closes but the host gets no
        // post call.
        viewModel.appendedItem?.also { appendedItem ->
            listener.onPostClicked(appendedItem, viewModel.tagList)
        }
    }
}
