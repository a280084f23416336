/*
 * Shows a full-screen dialog that pages through a parcelled list of items in a ViewPager, driven
 * by one-shot events from AppendedDialogViewModel, and manages the activity's orientation and the
 * window's system bars while it is shown. newInstance puts the params and start page into the
 * arguments. onCreateView registers the view model observers, reads the params and calls
 * viewModel.load; the setAdapter event then builds the pager and jumps to the start page. onStart,
 * onConfigurationChanged, an OrientationEventListener and an auto-rotate setting ContentObserver
 * adjust the requested orientation. onDestroyView reverses these steps and leaves the activity
 * locked to portrait.
 */
package com.oblara.ttfc.ui.fragment

import android.app.Dialog
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.database.ContentObserver
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import android.provider.Settings
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.OrientationEventListener
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager.widget.ViewPager
import com.oblara.ttfc.ContentType
import com.oblara.ttfc.HierarchyType
import com.oblara.ttfc.R
import com.oblara.ttfc.databinding.DialogAppendedBinding
import com.oblara.ttfc.ui.view.adapter.AppendedPagerAdapter
import com.oblara.ttfc.ui.viewmodel.AppendedDialogViewModel
import com.oblara.ttfc.util.EventObserver
import com.oblara.ttfc.util.Logger
import com.oblara.ttfc.util.VideoManager

class AppendedDialogFragment : BaseDialogFragment() {

    /**
     * Bundle keys for the arguments; each key is the constant's own name, so PAGE is stored under
     * "PAGE".
     */
    enum class ArgumentKeys {
        APPENDED_LIST,
        PAGE
        ;

        val key: String = this.name
    }

    private val viewModel: AppendedDialogViewModel by viewModels()
    /**
     * Held only in memory and not in the arguments, so a copy re-created by the framework with the
     * no-arg constructor has a null listener, and its replace events reach no one.
     */
    private var listener: OnAppendedDialogListener? = null
    /**
     * Set only below API R, by the first makeFullScreen call, and written back by
     * restoreSystemBars; on R and later it stays null and nothing is restored from it.
     */
    private var originalSystemUiVisibility: Int? = null
    /**
     * Created in onCreateView but started and stopped only in onConfigurationChanged, and disabled
     * again in onDestroyView.
     */
    private var orientationEventListener: OrientationEventListener? = null
    /**
     * Kept so that onDestroyView can unregister the exact observer instance it registered.
     */
    private var rotationSettingObserver: ContentObserver? = null
    /**
     * DialogFragment calls onCreateDialog before onCreateView, so this is already inflated when
     * onCreateView returns binding.root.
     */
    lateinit var binding: DialogAppendedBinding

    /**
     * Wire format is the list size followed by each Param in order, so the reader knows how many
     * Params to read; for two items that is 2, then every field of the first, then every field of
     * the second.
     */
    data class AppendedDialogParams(
        val appendedList: List<Param>
    ): Parcelable {
        data class Param(
            val type: Int,
            val productionId: Int?,
            val contentId: Int?,
            val episodeId: Int?,
            val sceneId: Int?,
            val contentType: Int?,
            val thumbnailUrl: String,
            val sceneLabel: String,
            val linkTitle: String,
            val linkSubtitle: String,
            val officialFlag: Boolean
        ): Parcelable {
            override fun describeContents(): Int = 0

            /**
             * Each nullable Int is written as a presence flag followed by its value only when
             * present, so productionId=null with contentId=7 gives 0, 1, 7. The strings and then
             * the flag as 1 or 0 follow. CREATOR reads in exactly this order, so both must change
             * together.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(type)
                if (productionId != null) { dest.writeInt(1); dest.writeInt(productionId) } else { dest.writeInt(0) }
                if (contentId != null) { dest.writeInt(1); dest.writeInt(contentId) } else { dest.writeInt(0) }
                if (episodeId != null) { dest.writeInt(1); dest.writeInt(episodeId) } else { dest.writeInt(0) }
                if (sceneId != null) { dest.writeInt(1); dest.writeInt(sceneId) } else { dest.writeInt(0) }
                if (contentType != null) { dest.writeInt(1); dest.writeInt(contentType) } else { dest.writeInt(0) }
                dest.writeString(thumbnailUrl)
                dest.writeString(sceneLabel)
                dest.writeString(linkTitle)
                dest.writeString(linkSubtitle)
                dest.writeInt(if (officialFlag) 1 else 0)
            }

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<Param> {
                    // Arguments are evaluated left to right, which keeps the reads in the writer's
                    // order: a non-zero flag triggers a second read for the value, and zero yields
                    // null without consuming one. The strings are never written as null, so the !!
                    // only fails on a parcel from another writer.
                    override fun createFromParcel(source: Parcel) = Param(
                        source.readInt(),
                        if (source.readInt() != 0) source.readInt() else null,
                        if (source.readInt() != 0) source.readInt() else null,
                        if (source.readInt() != 0) source.readInt() else null,
                        if (source.readInt() != 0) source.readInt() else null,
                        if (source.readInt() != 0) source.readInt() else null,
                        source.readString()!!,
                        source.readString()!!,
                        source.readString()!!,
                        source.readString()!!,
                        source.readInt() != 0,
                    )

                    // Required by Parcelable.Creator for typed arrays; the slots start as null.
                    override fun newArray(size: Int) = arrayOfNulls<Param>(size)
                }
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(appendedList.size)
            appendedList.forEach { it.writeToParcel(dest, flags) }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<AppendedDialogParams> {
                override fun createFromParcel(source: Parcel): AppendedDialogParams {
                    // The size prefix both presizes the list and bounds the loop; a size of 0
                    // gives an empty list and reads nothing more.
                    val size = source.readInt()
                    val list = ArrayList<Param>(size)
                    repeat(size) { 
                        list.add(Param.CREATOR.createFromParcel(source)) 
                    }
                    return AppendedDialogParams(list)
                }

                override fun newArray(size: Int) = arrayOfNulls<AppendedDialogParams>(size)
            }
        }
    }

    /**
     * Builds a full-screen, transparent, match-parent dialog that a touch outside cannot cancel.
     * The Back key is handled here instead of through the dialog's own cancel.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = DialogAppendedBinding.inflate(requireActivity().layoutInflater, null, false)
        binding.viewModel = viewModel
        val dialog = Dialog(requireActivity(), R.style.FullScreenDialog
        ).apply{
            setContentView(R.layout.dialog_appended)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setCanceledOnTouchOutside(false)
            // Only the ACTION_DOWN of Back dismisses the fragment and is consumed; the matching
            // ACTION_UP and every other key return false and pass on.
            setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
                    this@AppendedDialogFragment.dismiss()
                    true
                } else {
                    false
                }
            }
        }
        return dialog

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Every observer is tied to viewLifecycleOwner, and onDestroyView also removes them
        // explicitly before the view goes away.
        viewModel.closeButtonClicked.observe(viewLifecycleOwner, onCloseButtonClicked())
        viewModel.setAdapter.observe(viewLifecycleOwner, onSetAdapter())
        viewModel.replaceFragment.observe(viewLifecycleOwner, onReplaceFragmentEvent())
        viewModel.previousButtonClicked.observe(
            viewLifecycleOwner,
            onPreviousButtonClicked()
        )
        viewModel.nextButtonClicked.observe(viewLifecycleOwner, onNextButtonClicked())
        viewModel.changeActivityOrientation.observe(viewLifecycleOwner, onChangeActivityOrientationEvent())
        viewModel.registerEventBus()
        // From TIRAMISU on, the class-typed getParcelable is used; older versions fall back to the
        // deprecated untyped overload.
        val params: AppendedDialogParams? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable(
                AppendedDialogFragment.ArgumentKeys.APPENDED_LIST.key,
                AppendedDialogParams::class.java)
        }else{
            @Suppress("DEPRECATION")
            arguments?.getParcelable(AppendedDialogFragment.ArgumentKeys.APPENDED_LIST.key)
        }
        // Without the params the dialog has nothing to page through, so creation fails with
        // IllegalStateException instead of showing an empty pager.
        params
            ?: throw IllegalStateException("遷移パラメータ postItem の値が不正")
        viewModel.load(params)
        
        // スマホの向きと自動回転状態を監視して、縦長⇄横長の回転に対応する
        orientationEventListener =
            object : OrientationEventListener(activity) {
                override fun onOrientationChanged(orientation: Int) {
                    // The sensor reports degrees from 0 to 359, or ORIENTATION_UNKNOWN when the
                    // device lies flat; that value is ignored.
                    if (orientation == ORIENTATION_UNKNOWN) return
                    // Upright is tested against both 0 and 360 because the angle wraps: 5 falls
                    // inside 0±15 and 350 inside 360±15. If a sensor-portrait lock is in force,
                    // reaching upright releases it to full SENSOR.
                    if (isWithinOrientationRange(orientation, 0) || isWithinOrientationRange(orientation, 360)) {
                        if(activity?.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT) {
                            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
                        }
                    } else if (isWithinOrientationRange(orientation, 270)) {
                        // Near 270 degrees a sensor-landscape lock is released to full SENSOR.
                        // Angles between the windows, such as 45, match no branch and change
                        // nothing.
                        if(activity?.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE) {
                            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
                        }
                    } else if (isWithinOrientationRange(orientation, 180)) {
                        // 逆さ向きでは何もしない
                    } else if (isWithinOrientationRange(orientation, 90)) {
                        // Near 90 degrees the sensor-landscape lock is released in the same way as
                        // near 270.
                        if(activity?.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE) {
                            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
                        }
                    }
                }

                // Both bounds are exclusive, so with the default epsilon of 15 the window for 270
                // is 256 to 284, and exactly 255 or 285 do not match.
                private fun isWithinOrientationRange(
                    currentOrientation: Int,
                    targetOrientation: Int,
                    epsilon: Int = 15,
                ): Boolean = currentOrientation > targetOrientation - epsilon && currentOrientation < targetOrientation + epsilon
            }
        // Watches the system auto-rotate setting; callbacks run on the main looper, so they may
        // change the activity's requested orientation directly.
        context?.contentResolver?.registerContentObserver(
            Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION),
            true,
            object : ContentObserver(Handler(Looper.getMainLooper())) {
                override fun onChange(selfChange: Boolean) {
                    val context = this@AppendedDialogFragment.context
                    // With auto-rotate on, the sensor decides freely. With it off, the orientation
                    // the screen currently has becomes a fixed lock, and an undefined
                    // configuration orientation leaves the request unchanged.
                    if (context != null && Settings.System.getInt(context.contentResolver, Settings.System.ACCELEROMETER_ROTATION, 0) == 1) {
                        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
                    } else {
                        // 非自動回転でユーザーの手動操作を検知した場合、その方向にロックする
                        when (activity?.resources?.configuration?.orientation) {
                            Configuration.ORIENTATION_PORTRAIT -> activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                            Configuration.ORIENTATION_LANDSCAPE -> activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                        }
                    }
                }
            }.also { rotationSettingObserver = it }
        )
        return binding.root
    }

    /**
     * Full-screen mode is reapplied on every start. The initial orientation follows the
     * auto-rotate setting, read with a default of 0, so a missing setting counts as off and locks
     * to portrait.
     */
    override fun onStart() {
        super.onStart()
        dialog?.let {
            it.window?.let { window ->
                makeFullScreen(window)
            }
        }
        if (context != null && Settings.System.getInt(context?.contentResolver, Settings.System.ACCELEROMETER_ROTATION, 0) == 1) {
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
        } else {
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    override fun onResume() {
        super.onResume()
        // Set here rather than in onCreateView, so data-binding expressions update from LiveData
        // only after the first resume.
        binding.lifecycleOwner = viewLifecycleOwner
        // Event bus registration is paired with unregisterEventBus in onPause and onStop, and the
        // error-dialog observer below is removed in onPause, so both react only while resumed.
        viewModel.registerEventBus()
        // エラーダイアログ表示
        viewModel.showErrorDialog.observe(
            viewLifecycleOwner,
            onShowErrorDialogFragment()
        )
    }

    override fun onPause() {
        super.onPause()
        viewModel.unregisterEventBus()
        viewModel.showErrorDialog.removeObservers(viewLifecycleOwner)
        // currentPage must be a valid index into appendedDialogItemList. Only scene pages whose
        // content type is not BOOK get their video paused by sceneId, and their controller and
        // play button are made visible again for the return.
        if (viewModel.appendedDialogItemList[viewModel.currentPage].type == HierarchyType.SCENE.type) {
            if (viewModel.appendedDialogItemList[viewModel.currentPage].contentType == ContentType.BOOK.ordinal) {
            }else{
                VideoManager.pause(viewModel.appendedDialogItemList[viewModel.currentPage].sceneId)
                viewModel.controllerVisibility.postValue(View.VISIBLE)
                viewModel.playButtonVisibility.postValue(View.VISIBLE)
            }
        }
    }

    /**
     * Teardown runs before super.onDestroyView while viewLifecycleOwner is still valid: observers
     * go first, then video, the setting observer, the sensor listener and the bars. The binding is
     * unbound last.
     */
    override fun onDestroyView() {
        viewModel.closeButtonClicked.removeObservers(viewLifecycleOwner)
        viewModel.setAdapter.removeObservers(viewLifecycleOwner)
        viewModel.replaceFragment.removeObservers(viewLifecycleOwner)
        viewModel.previousButtonClicked.removeObservers(viewLifecycleOwner)
        viewModel.nextButtonClicked.removeObservers(viewLifecycleOwner)
        viewModel.changeActivityOrientation.removeObservers(viewLifecycleOwner)
        VideoManager.release()
        rotationSettingObserver?.let { context?.contentResolver?.unregisterContentObserver(it) }
        rotationSettingObserver = null
        orientationEventListener?.disable()
        // The activity is left locked to portrait after the dialog closes, whatever the
        // auto-rotate setting is.
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        dialog?.let {
            it.window?.let { window ->
                restoreSystemBars(window)
            }
        }
        binding.unbind()
        super.onDestroyView()
    }

    override fun onStop() {
        super.onStop()
        viewModel.unregisterEventBus()
    }

    override fun onDestroy() {
        // The listener is set only by newInstance and is cleared here, so replace events after
        // onDestroy are not delivered.
        listener = null
        super.onDestroy()
    }

    /**
     * Anything but landscape, including undefined, is passed to the view model and the adapter as
     * portrait. The sensor listener then runs only while a SENSOR_PORTRAIT or SENSOR_LANDSCAPE
     * request is in force. Once it releases that request to SENSOR, the next configuration change
     * disables it.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        when (newConfig.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                viewModel.portraitFlag.postValue(false)
                (binding.appendedPager.adapter as? AppendedPagerAdapter)?.updateOrientationSetting(isPortraitOrientation = false)
            }

            else -> {
                viewModel.portraitFlag.postValue(true)
                (binding.appendedPager.adapter as? AppendedPagerAdapter)?.updateOrientationSetting(isPortraitOrientation = true)
            }
        }
        when (activity?.requestedOrientation) {
            ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT,
            ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE,
            -> {
                orientationEventListener?.enable()
            }

            else -> {
                orientationEventListener?.disable()
            }
        }
    }

    private fun onCloseButtonClicked() =
        EventObserver<Unit> {
            dismiss()
        }

    /**
     * Builds the adapter from the view model's item list and forwards each page change to the view
     * model, then has the adapter hide the controller for that position.
     */
    private fun onSetAdapter() =
        EventObserver<Unit> {
            binding.appendedPager.adapter =
                AppendedPagerAdapter(requireActivity(), viewModel, viewModel.appendedDialogItemList)
            binding.appendedPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    Logger.d("onPageSelected: position=$position")
                    viewModel.pageSelected(position)
                    (binding.appendedPager.adapter as? AppendedPagerAdapter)?.hideController(position)
                }
            })
            // The start page comes from the arguments; getInt gives 0 when the key is absent.
            val page: Int = arguments?.getInt(ArgumentKeys.PAGE.key) as Int
            binding.appendedPager.currentItem = page
            // On a new adapter the pager already sits at item 0, so setting item 0 fires no
            // onPageSelected. Page 0 is therefore selected by hand, while any other page is
            // reported by the listener.
            if (page == 0) viewModel.pageSelected(page)
        }

    /**
     * The dialog is dismissed before the fragment is handed to the listener; with no listener the
     * fragment is dropped.
     */
    private fun onReplaceFragmentEvent() =
        EventObserver<Fragment> { fragment ->
            dismiss()
            listener?.onReplaceFragment(fragment)
        }

    /**
     * ViewPager clamps the index to its item range, so Previous on the first page and Next on the
     * last page leave the page unchanged.
     */
    private fun onPreviousButtonClicked() =
        EventObserver<Unit> {
            binding.appendedPager.currentItem = binding.appendedPager.currentItem - 1
        }

    private fun onNextButtonClicked() =
        EventObserver<Unit> {
            binding.appendedPager.currentItem = binding.appendedPager.currentItem + 1
        }

    /**
     * true asks for landscape and false for portrait. With auto-rotate on, the sensor-restricted
     * variants let the device flip within that orientation and, through onConfigurationChanged,
     * start the sensor listener. With auto-rotate off, the orientation is fixed.
     */
    private fun onChangeActivityOrientationEvent() =
        EventObserver<Boolean> {
            val isAutoRotateEnabled = context != null && Settings.System.getInt(context!!.contentResolver, Settings.System.ACCELEROMETER_ROTATION, 0) == 1
            if (it) {
                if (isAutoRotateEnabled) {
                    activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                } else {
                    activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                }
            } else {
                if (isAutoRotateEnabled) {
                    // スマホの自動回転機能が有効であればセンサーで縦向きの回転を有効化する
                    activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
                } else {
                    activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                }
            }
        }

    /**
     * Leaves full-screen for portrait by clearing FLAG_FULLSCREEN, fitting content inside the
     * system bars and showing them. R and later use the insets controller; older versions reset
     * systemUiVisibility to visible.
     */
    private fun changeWindowInsetsPortrait() {
        Logger.d("changeWindowInsetsPortrait")
        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            dialog?.window?.setDecorFitsSystemWindows(true)
            dialog?.window?.insetsController?.apply {
                show(WindowInsets.Type.systemBars())
                systemBarsBehavior = WindowInsetsController.BEHAVIOR_DEFAULT
            }
        } else {
            dialog?.window?.decorView?.apply {
                @Suppress("DEPRECATION")
                systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
            }
        }
    }

    /**
     * The landscape counterpart draws behind the bars and hides them; a swipe shows them only
     * briefly, via the transient-bars behaviour on R and later or immersive-sticky flags before R.
     */
    private fun changeWindowInsetsLandscape() {
        Logger.d("changeWindowInsetsLandscape")
        dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            dialog?.window?.setDecorFitsSystemWindows(false)
            dialog?.window?.insetsController?.apply {
                hide(WindowInsets.Type.systemBars())
                systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        } else {
            dialog?.window?.decorView?.apply {
                @Suppress("DEPRECATION")
                systemUiVisibility =
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                            View.SYSTEM_UI_FLAG_FULLSCREEN
            }
        }
    }

    /**
     * Hides the system bars, which a swipe shows only briefly. The elvis keeps the first captured
     * flags across repeated onStart calls, so the value saved is the one from before the dialog
     * and not an earlier immersive one.
     */
    private fun makeFullScreen(window: Window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowCompat.setDecorFitsSystemWindows(window, false)
            val windowInsetsController = window.insetsController
            if (windowInsetsController != null) {
                windowInsetsController.hide(WindowInsets.Type.systemBars())
                windowInsetsController.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        } else {
            originalSystemUiVisibility = originalSystemUiVisibility ?: window.decorView.systemUiVisibility
            window.decorView.systemUiVisibility = (
                                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                    or View.SYSTEM_UI_FLAG_FULLSCREEN
                    )
        }
        // FLAG_FULLSCREEN is added on every API level, on top of the version-specific insets
        // handling above.
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    /**
     * Undoes makeFullScreen. On R and later, the bars are shown with default behaviour; before R,
     * the saved flags are restored only if makeFullScreen captured them, and FLAG_FULLSCREEN is
     * cleared either way.
     */
    private fun restoreSystemBars(window: Window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowCompat.setDecorFitsSystemWindows(window, true)
            val windowInsetsController = window.insetsController
            if (windowInsetsController != null) {
                windowInsetsController.show(WindowInsets.Type.systemBars())
                windowInsetsController.systemBarsBehavior = WindowInsetsController.BEHAVIOR_DEFAULT
            }
        } else {
            originalSystemUiVisibility?.let {
                window.decorView.systemUiVisibility = it
            }
        }
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    /**
     * The params and start page go into the arguments Bundle and so survive re-creation, while the
     * listener is only set on this instance.
     */
    companion object {
        fun newInstance(
            params: AppendedDialogParams,
            page: Int,
            listener: OnAppendedDialogListener
        ) = (AppendedDialogFragment()).apply {
            this.listener = listener
            this.arguments = Bundle().apply{
                putParcelable(AppendedDialogFragment.ArgumentKeys.APPENDED_LIST.key, params)
                putInt(AppendedDialogFragment.ArgumentKeys.PAGE.key, page)
            }
        }
    }

    /**
     * Receives the fragment to show next, after this dialog has already been dismissed.
     */
    interface OnAppendedDialogListener {
        fun onReplaceFragment(fragment: Fragment)
    }
}
