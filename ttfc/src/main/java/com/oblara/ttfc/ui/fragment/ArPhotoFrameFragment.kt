/*
 * Runs a camera capture screen: a live camera preview, an image overlay the user can pan and zoom,
 * and a horizontal carousel for picking a frame, with still capture and saving to the shared
 * Pictures collection. The view model drives the screen through one-shot events: onViewCreated
 * subscribes to each with an EventObserver, then calls load, and the matching handler builds the
 * carousel, loads the overlay, captures, saves, switches camera, scrolls or closes. The view
 * model's previewVisibility decides whether the captured still or the live texture view is shown,
 * and onVolumeKey reads it to allow a new capture. binding is set in onCreateView and snapHelper
 * in onSetUpFrameList, so both must run before the handlers that use them.
 */
package com.oblara.ttfc.ui.fragment

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.core.graphics.drawable.toBitmap
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

import com.alexvasilkov.gestures.Settings
import com.oblara.ttfc.R
import com.oblara.ttfc.WindowSize
import com.oblara.ttfc.databinding.FragmentArPhotoFrameBinding
import com.oblara.ttfc.ui.activity.MainActivity
import com.oblara.ttfc.ui.view.RangeLimitedSnapHelper
import com.oblara.ttfc.ui.view.adapter.ArPhotoFrameListAdapter
import com.oblara.ttfc.ui.viewmodel.ArPhotoFrameViewModel
import com.oblara.ttfc.util.EventObserver
import com.oblara.ttfc.util.Logger
import com.oblara.ttfc.util.TrackingLogManager

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ArPhotoFrameFragment : BaseFragment() {

    /**
     * Scoped to this fragment, so the same instance survives configuration changes and is shared
     * with the list adapter and the layout bindings.
     */
    private val viewModel by viewModels<ArPhotoFrameViewModel>()

    private lateinit var cameraManager: CameraManager
    /**
     * Closed in onDestroyView when it is non-null.
     */
    private var cameraDevice: CameraDevice? = null
    /**
     * Flipped after every switch, so switchCamera gets 0 on the first switch, then 1, then 0
     * again.
     */
    private var isFrontCamera = false

    /**
     * Stays null until onSetUpFrameList runs, so postSnapEffect does nothing before the carousel
     * is built.
     */
    private var snapHelper: RangeLimitedSnapHelper? = null


    companion object {
        fun newInstance(): ArPhotoFrameFragment {
            return ArPhotoFrameFragment()
        }
        /**
         * Zoom limits for the overlay image; a minimum of 0.2 lets the overlay shrink to a fifth
         * of its base size.
         */
        private const val MAX_ZOOM = 4.0f
        private const val MIN_ZOOM = 0.2f
    }

    /**
     * Assigned in onCreateView and unbound in onDestroyView; reading it before onCreateView throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentArPhotoFrameBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflate the layout for this fragments
        binding = FragmentArPhotoFrameBinding.inflate(inflater, container, false)
        // Lets LiveData expressions in the layout follow the view's lifecycle rather than the
        // fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        cameraManager = requireContext().getSystemService(Context.CAMERA_SERVICE) as CameraManager
        // The texture view needs the camera manager before it can open a camera, so this happens
        // as soon as the layout is inflated.
        binding.textureView.initialize(cameraManager)
        // 戻るイベントの設定
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                // Registered with the view lifecycle, so the callback is removed when the view is
                // destroyed; while it is enabled it takes every back press away from the activity.
                override fun handleOnBackPressed() {
                    // スタックに1つしかない場合は何もしない
                    popBackFunc()
                }
            })

        // Logged each time the view is created, including when the fragment comes back from the
        // back stack.
        TrackingLogManager.track("ARフォトフレーム起動", "ARフォトフレーム起動")

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be set before the layout's data binding expressions can read the view model.
        binding.viewModel = viewModel

        // GestureImageView の設定
        with(binding.gestureImageView.controller.settings) {
            setDoubleTapEnabled(false)
            setMaxZoom(MAX_ZOOM)
            setMinZoom(MIN_ZOOM)
            // The large overscroll distance and OUTSIDE bounds let the overlay be dragged well
            // past the view's edges instead of snapping back inside.
            setOverscrollDistance(5000.0f, 5000.0f)
            setBoundsType(Settings.Bounds.OUTSIDE)
        }

        // イベントのリッスン
        viewModel.apply {
            // Each EventObserver handles a given event once, so a new view observing the same
            // LiveData does not replay an event that was already handled.
            setUpFrameList.observe(viewLifecycleOwner, onSetUpFrameList())
            setUpGestureImageView.observe(viewLifecycleOwner, onSetUpGestureImageView())
            createCapture.observe(viewLifecycleOwner, onCreateCapture())
            saveCapture.observe(viewLifecycleOwner, onSaveCapture())
            changeCamera.observe(viewLifecycleOwner, onChangeCamera())
            closeButtonClicked.observe(viewLifecycleOwner, this@ArPhotoFrameFragment.onCloseButtonClicked())
            // The scroll index arrives from the view model; the handler centers that item and
            // reports it as selected.
            scrollToPosition.observe(viewLifecycleOwner, onScrollToPosition())
            // cancel and save hide the picture: the camera's preview shows again
            previewVisibility.observe(viewLifecycleOwner) { if (it != View.VISIBLE) { binding.textureView.visibility = View.VISIBLE; binding.previewImageView.visibility = View.INVISIBLE } }

            // Observers are attached before load, so the events that load emits reach the handlers
            // above.
            registerEventBus()
            load()
        }


    }

    override fun onResume() {
        super.onResume()
        viewModel.apply {
            registerEventBus()
            // The error dialog observer exists only while the fragment is resumed and is removed
            // again in onPause.
            showErrorDialog.observe(viewLifecycleOwner, onShowErrorDialogFragment())

        }

    }

    override fun onPause() {
        super.onPause()
        viewModel.apply {
            unregisterEventBus()
            showErrorDialog.removeObservers(viewLifecycleOwner)
        }
    }

    override fun onDestroyView() {

        // Observers are removed before the binding is unbound, so no handler can touch views that
        // are being torn down.
        viewModel.setUpFrameList.removeObservers(viewLifecycleOwner)
        viewModel.setUpGestureImageView.removeObservers(viewLifecycleOwner)
        viewModel.createCapture.removeObservers(viewLifecycleOwner)
        viewModel.saveCapture.removeObservers(viewLifecycleOwner)
        viewModel.changeCamera.removeObservers(viewLifecycleOwner)
        viewModel.closeButtonClicked.removeObservers(viewLifecycleOwner)
        viewModel.scrollToPosition.removeObservers(viewLifecycleOwner)

        cameraDevice?.close()

        (activity as MainActivity).changeBottomNavigationVisibility(View.VISIBLE)

        // After unbind, the layout expressions stop reacting to view model changes.
        binding.unbind()

        super.onDestroyView()
    }

    // 撮影
    private fun onCreateCapture()  = EventObserver<Unit> {
        binding.textureView.apply {
            // The callback is replaced on every capture; it swaps the live view for the still and
            // sets previewVisibility to VISIBLE, which stops onVolumeKey from starting another
            // capture until the preview is hidden.
            onBitmapCaptured = { bitmap ->
                // テクスチャビューを非表示にしてプレビューを表示
                binding.textureView.visibility = View.INVISIBLE

                binding.previewImageView.setImageBitmap(bitmap)
                binding.previewImageView.visibility = View.VISIBLE
                viewModel.previewVisibility.value = View.VISIBLE
            }
            captureStillImage()
        }
    }

    // 画像の保存
    private fun onSaveCapture() = EventObserver<Unit> { it ->
        try {
            // Saves whatever the preview image view shows, which is the bitmap set by the capture
            // callback.
            val bitmap = binding.previewImageView.drawable.toBitmap()

            // The millisecond timestamp keeps names distinct between saves made at different
            // moments.
            val fileName = "IMG_${System.currentTimeMillis()}.jpg"

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Android 10以上の場合、MediaStore APIを使用
                val contentValues = ContentValues().apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                    put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                    // MediaStore expects DATE_ADDED in seconds; for example, 1,234,567 ms becomes
                    // 1234.
                    put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000)
                    put(
                        MediaStore.MediaColumns.RELATIVE_PATH,
                        Environment.DIRECTORY_PICTURES + "/" + requireContext().getString(R.string.app_name)
                    )
                    // While IS_PENDING is 1, other apps cannot see the entry; it is set to 0 below
                    // once the JPEG has been written.
                    put(MediaStore.MediaColumns.IS_PENDING, 1)
                }

                val resolver = requireContext().contentResolver
                val uri =
                    resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)

                // insert returns null when the entry cannot be created, which leads to the error
                // toast in the run branch.
                uri?.let {
                    // use closes the stream after the JPEG is written at quality 90.
                    resolver.openOutputStream(it)?.use { outputStream ->
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream)
                    }
                    contentValues.clear()
                    contentValues.put(MediaStore.MediaColumns.IS_PENDING, 0)
                    // Clearing the values first means the update only changes IS_PENDING and
                    // leaves the other columns untouched.
                    resolver.update(it, contentValues, null, null)
                    Logger.d("saveBitmap 画像保存成功")
                    Toast.makeText(
                        context,
                        requireContext().getString(R.string.ar_photo_frame_preview_save_complete),
                        Toast.LENGTH_SHORT
                    ).show()
                } ?: run {
                    Logger.d("saveBitmap 画像保存失敗")
                    Toast.makeText(
                        context,
                        requireContext().getString(R.string.ar_photo_frame_preview_save_error),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } else {
                // Android 9以下の場合、従来の方法を使用
                val picturesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                // On older versions the file goes into a folder named after the app inside the
                // public Pictures directory, and the folder is created when it is missing.
                val appDir = File(picturesDir, requireContext().getString(R.string.app_name))
                if (!appDir.exists()) appDir.mkdirs()

                val imageFile = File(appDir, fileName)

                // use closes the file stream even if compress throws.
                FileOutputStream(imageFile).use { out ->
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)
                }

                // The broadcast asks the media scanner to index the new file, so gallery apps can
                // find it.
                val mediaScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                mediaScanIntent.data = Uri.fromFile(imageFile)
                requireContext().sendBroadcast(mediaScanIntent)

                Logger.d("saveBitmap 画像保存成功")
                Toast.makeText(
                    context,
                    requireContext().getString(R.string.ar_photo_frame_preview_save_complete),
                    Toast.LENGTH_SHORT
                ).show()
            }
        } catch (e: IOException) {
            // Only IOException is caught here; any other exception leaves this handler uncaught.
            e.printStackTrace()
            Logger.d("saveBitmap 画像保存失敗")
            Toast.makeText(
                context,
                requireContext().getString(R.string.ar_photo_frame_preview_save_error),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    // カメラ切り替え
    private fun onChangeCamera() = EventObserver<Unit> { it ->
        binding.textureView.switchCamera(if (isFrontCamera) 1 else 0)
        // Toggled only after the switch call, so the value passed above always reflects the state
        // before the switch.
        isFrontCamera = !isFrontCamera
    }

    // フレームリストのセットアップ
    private fun onSetUpFrameList() = EventObserver<Unit> {
        val linearLayoutManager = LinearLayoutManager(
            requireContext(), LinearLayoutManager.HORIZONTAL, false
        )
        binding.frameList.layoutManager = linearLayoutManager
        val windowSize = (activity as MainActivity).getWindowSize()
        // The negative margin is applied to both sides of every item, so neighbours overlap by
        // twice the value; at density 3, the compact -10dp becomes -30px per side, a 60px overlap.
        val offsetDp = when (windowSize) {
            WindowSize.COMPACT -> -10
            else -> -5
        }
        // 要素同士を重ねるための間隔
        binding.frameList.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // The conversion runs for each item as it is laid out and uses that item's display
                // density.
                val offsetPx = (offsetDp * view.resources.displayMetrics.density).toInt()
                outRect.left = offsetPx
                outRect.right = offsetPx
            }
        })

        // The adapter and the snap range both read the view model's frame list, so they stay the
        // same size.
        binding.frameList.adapter = ArPhotoFrameListAdapter(viewModel.arPhotoFrameList, viewModel)

        // 最小位置と最大位置を設定
        val minPosition = 1
        // Snapping is limited to positions 1 through the list size.
        val maxPosition = viewModel.arPhotoFrameList.size
        snapHelper = RangeLimitedSnapHelper({ true }, minPosition, maxPosition)
        snapHelper?.attachToRecyclerView(binding.frameList)


        // レイアウトが完了した後に初期位置を設定する
        binding.frameList.post {
            // Assumes each item is 68dp wide; at density 3 on a 1080px-wide list, itemWidth is 204
            // and offset is 438, which centers the item.
            val itemWidth = (binding.frameList.context.resources.displayMetrics.density * 68).toInt()
            val offset = (binding.frameList.width - itemWidth) / 2
            // Position 1 is used when the list has at most one entry; otherwise the carousel
            // starts on position 2.
            val initialPosition = if (viewModel.arPhotoFrameList.size <= 1) {
                // 選択肢
                1
            } else {
                // Noneを選択状態にする
                2
            }
            // Posted, so the list already has its measured width when the offset is computed.
            linearLayoutManager.scrollToPositionWithOffset(initialPosition, offset)

            // スクロール位置が安定した後にスナップエフェクトを適用
            binding.frameList.post {
                // A second post lets the scroll above be laid out before the snap distance is
                // measured.
                postSnapEffect(binding.frameList, linearLayoutManager)
            }
        }

        // スクロール停止時に表示中のフレーム範囲を通知
        binding.frameList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Reporting only on IDLE avoids recomputing the range on every scroll frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val firstVisibleItemPosition =
                        linearLayoutManager.findFirstVisibleItemPosition()
                    val lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition()
                    val adapter = recyclerView.adapter as ArPhotoFrameListAdapter
                    val totalItemCount = adapter.itemCount

                    // Clamps the visible range to positions 1 through itemCount - 2; with 8 items
                    // and positions 0 to 7 on screen, the range becomes 1 to 6, a count of 6.
                    val adjustedFirstVisibleItemPosition =
                        firstVisibleItemPosition.coerceAtLeast(1)
                    val adjustedLastVisibleItemPosition =
                        lastVisibleItemPosition.coerceAtMost(totalItemCount - 2)
                    val visibleItemCount =
                        adjustedLastVisibleItemPosition - adjustedFirstVisibleItemPosition + 1

                    viewModel.alignVisibleFrameList(
                        adjustedFirstVisibleItemPosition, visibleItemCount
                    )
                }
            }
        })

        // フレーム選択イベントの購読
        attachSnapListener(
            binding.frameList,
            snapHelper!!
        ) { position ->
            viewModel.onFrameSelected(position)
        }
    }

    /**
     * currentPosition lives in the listener's closure, so each attached listener tracks its own
     * last snapped position.
     */
    private fun attachSnapListener(
        recyclerView: RecyclerView,
        snapHelper: SnapHelper,
        onSnapPositionChanged: (Int) -> Unit,
    ) {
        var currentPosition = RecyclerView.NO_POSITION

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    snapHelper.findSnapView(recyclerView.layoutManager)?.let { snapView ->
                        val position = recyclerView.layoutManager!!.getPosition(snapView)
                        // Because currentPosition starts at NO_POSITION, the first idle snap
                        // always reports, and settling again on the same item does not.
                        if (position != RecyclerView.NO_POSITION && position != currentPosition) {
                            currentPosition = position
                            onSnapPositionChanged(position)
                        }
                    }
                }
            }
        })
    }

    /**
     * Scale falls off linearly with a child's distance from the list's center: a centered child
     * keeps 1.0; with a 1000px width, a child centered at 250px gets 1 - 0.5 * 0.85 = 0.575, and
     * one centered at an edge gets 0.15.
     */
    private fun postScaleEffect(recyclerView: RecyclerView) {
        val center = recyclerView.width / 2
        for (i in 0 until recyclerView.childCount) {
            val child = recyclerView.getChildAt(i)
            val childCenter = (child.left + child.right) / 2
            val distance = Math.abs(center - childCenter)
            val scale = 1f - (distance.toFloat() / center) * 0.85f
            child.scaleX = scale
            child.scaleY = scale
        }
    }

    /**
     * Smooth-scrolls by the distance the snap helper computes for the current snap view; it does
     * nothing if there is no helper or no snap view.
     */
    private fun postSnapEffect(
        recyclerView: RecyclerView, layoutManager: LinearLayoutManager
    ) {
        snapHelper?.findSnapView(layoutManager)?.let { snapView ->
            snapHelper?.calculateDistanceToFinalSnap(layoutManager, snapView)?.let { distance ->
                recyclerView.smoothScrollBy(distance[0], distance[1])
            }
        }
    }

    // ×ボタンが押されたときの処理
    private fun onCloseButtonClicked() = EventObserver<Unit> {
        popBackFunc()
    }

    /**
     * Runs on the IO dispatcher in the fragment's lifecycleScope, so it is cancelled when the
     * fragment, not its view, is destroyed.
     */
    private fun onSetUpGestureImageView() = EventObserver<String> {
        lifecycleScope.launch(Dispatchers.IO) {
            setUpGestureImage(it, this@ArPhotoFrameFragment)
        }
    }

    /**
     * Does nothing when the layout manager is not a LinearLayoutManager.
     */
    private fun onScrollToPosition() = EventObserver<Int> { index ->
        (binding.frameList.layoutManager as? LinearLayoutManager)?.let { layoutManager ->

            // レイアウトが完了した後にスクロールを行う
            binding.frameList.post {

                // オフセットを計算
                val selectedView = binding.frameList.findViewHolderForAdapterPosition(index)
                    ?: return@post
                // The offset needs the measured width of a real view, so the scroll is skipped
                // when the item at index is not laid out yet.
                val elementWidth = selectedView.itemView.measuredWidth
                val recyclerViewWidth = binding.frameList.width
                val offset = (recyclerViewWidth - elementWidth) / 2

                // スクロール
                layoutManager.scrollToPositionWithOffset(index, offset)

                // スクロール完了後に選択状態を更新
                viewModel.onFrameSelected(index)

                // Deferred one more frame, so the snap and scale effects measure children at their
                // scrolled positions.
                binding.frameList.post {
                    // スクロール位置が安定した後にスナップエフェクトを適用
                    postSnapEffect(binding.frameList, layoutManager)
                    // スケールエフェクトを適用
                    postScaleEffect(binding.frameList)
                }
            }
        }
    }

    /**
     * Pops the entry second from the top together with everything above it; with entries A, B and
     * C, it pops B and C and leaves A.
     */
    private fun popBackFunc() {
        val currentBackStackCount = parentFragmentManager.backStackEntryCount
        // With fewer than two entries there is nothing to return to, so a back press does nothing.
        if (currentBackStackCount >= 2) { // スタックが2つ以上ある場合のみ処理
            parentFragmentManager.getBackStackEntryAt(currentBackStackCount - 2).let { prevEntry ->
                parentFragmentManager.popBackStack(
                    prevEntry.name, FragmentManager.POP_BACK_STACK_INCLUSIVE
                )
            }
        }
    }

    // 音量キーが押されたときの処理
    fun onVolumeKey(keyCode: Int): Boolean {
        // Returns true only when a capture was started, so volume keys keep their normal behaviour
        // while the still preview is shown.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            if (viewModel.previewVisibility.value != View.VISIBLE) {
                viewModel.createCapture()
                return true
            }
        }
        return false
    }
}
