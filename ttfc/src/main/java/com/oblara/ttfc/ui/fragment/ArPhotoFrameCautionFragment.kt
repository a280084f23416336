/*
 * Gates entry to the AR photo frame screen behind a caution page. When the view model's confirm
 * event fires, it checks for a usable camera, then storage permission on devices below Android 10,
 * then camera permission, and only then swaps ArPhotoFrameFragment into the parent fragment. The
 * two permission launchers chain: a granted storage result continues into the camera check, while
 * denials and rationale cases show a dialog that can open the app's system settings. The bottom
 * navigation of MainActivity is hidden while this page is shown and made visible again on back
 * press, so the activity must be a MainActivity and the parent a BaseFragment or the casts throw.
 */
package com.oblara.ttfc.ui.fragment

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CameraMetadata
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.oblara.ttfc.DialogTags
import com.oblara.ttfc.R
import com.oblara.ttfc.databinding.FragmentArPhotoFrameCautionBinding
import com.oblara.ttfc.ui.activity.MainActivity
import com.oblara.ttfc.ui.viewmodel.ArPhotoFrameCautionViewModel
import com.oblara.ttfc.util.EventObserver
import com.oblara.ttfc.util.Logger

class ArPhotoFrameCautionFragment : BaseFragment(), CommonDialogFragment.CommonDialogListener {
    
    companion object {
        
        fun newInstance(): ArPhotoFrameCautionFragment = ArPhotoFrameCautionFragment()
    }
    
    private val viewModel: ArPhotoFrameCautionViewModel by viewModels()
    
    lateinit var binding: FragmentArPhotoFrameCautionBinding
    
    /**
     * Camera request result: a grant opens the AR screen directly, a refusal offers the settings
     * dialog. Registering in a property initializer means registration happens before the fragment
     * is created, as the Activity Result API requires.
     */
    private val requestCameraPermission =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                val arPhotoFrameFragment = ArPhotoFrameFragment.newInstance()
                (parentFragment as BaseFragment).replaceChildFragment(arPhotoFrameFragment)
            } else {
                showOpenSettingDialog()
            }
        }
    
    /**
     * Storage request result: a grant does not navigate but goes on to the camera check, so both
     * permissions are needed before the AR screen opens.
     */
    private val requestStoragePermission =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                checkCameraPermission()
            } else {
                showOpenSettingDialog()
            }
        }
    
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentArPhotoFrameCautionBinding.inflate(inflater, container, false)
        
        (activity as AppCompatActivity).run {
            setSupportActionBar(binding.toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setDisplayShowHomeEnabled(true)
            supportActionBar?.setDisplayShowTitleEnabled(false)
        }
        
        // Bound to viewLifecycleOwner, so the callback is dropped when this view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Disabling the callback before re-dispatching makes the second back press
                    // skip it and reach the next handler instead of looping back here.
                    isEnabled = false
                    activity?.onBackPressedDispatcher?.onBackPressed()
                    (activity as MainActivity).changeBottomNavigationVisibility(View.VISIBLE)
                }
            })
        
        return binding.root
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        binding.viewModel = viewModel
        
        viewModel.confirmButtonClicked.observe(viewLifecycleOwner, onConfirmButtonClicked())
        
        (activity as MainActivity).changeBottomNavigationVisibility(View.GONE)
    }
    
    override fun onDestroyView() {
        // The observer is removed before the binding is unbound, so no event reaches a detached
        // binding.
        viewModel.confirmButtonClicked.removeObservers(viewLifecycleOwner)
        
        binding.unbind()
        
        super.onDestroyView()
    }
    
    /**
     * The camera is checked first. If checkStoragePermission returns false, a prompt or dialog is
     * already showing, and the flow resumes from requestStoragePermission's callback instead.
     */
    private fun onConfirmButtonClicked(): EventObserver<Unit> {
        return EventObserver { _ ->
            if (hasAvailableCamera()) {
                Logger.d("onConfirmButtonClicked: hasAvailableCamera")
                if (checkStoragePermission()) {
                    checkCameraPermission()
                }
            } else {
                Logger.d("onConfirmButtonClicked: notHasAvailableCamera")
                // No listener is assigned to this dialog, unlike the one built in
                // showOpenSettingDialog.
                val dialog = CommonDialogFragment.getInstance(
                    requireContext().getString(R.string.ar_photo_frame_camera_not_found_title),
                    requireContext().getString(R.string.ar_photo_frame_camera_not_found_message),
                    null,
                    requireContext().getString(R.string.ar_photo_frame_camera_not_found_yes)
                )
                showDialogFragment(dialog, DialogTags.COMMON_ERROR)
            }
        }
    }
    
    /**
     * Returns true at the first camera that lists the BACKWARD_COMPATIBLE capability. Cameras
     * whose characteristics throw or lack the capabilities key are skipped, so an empty id list or
     * all failures yields false.
     */
    private fun hasAvailableCamera(): Boolean {
        val cameraManager = requireContext().getSystemService(Context.CAMERA_SERVICE) as CameraManager
        
        for (cameraId in cameraManager.cameraIdList) {
            try {
                val characteristics = cameraManager.getCameraCharacteristics(cameraId)
                val availableCapabilities = characteristics.get(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES) ?: continue

                if (availableCapabilities.contains(CameraMetadata.REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE)) {
                    return true
                }
            } catch (e: Exception) {
                // Ignore exception
            }
        }
        
        return false
    }
    
    private fun checkStoragePermission(): Boolean {
        // The check runs only below API 29 (Q). On newer versions it returns true at once.
        // Example: on API 28 without the grant, the rationale case shows the settings dialog and
        // otherwise the system prompt appears. Both paths return false, so the caller stops.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            val permissionStorage = Manifest.permission.WRITE_EXTERNAL_STORAGE
            val isGrantedStorage = ContextCompat.checkSelfPermission(requireContext(), permissionStorage) ==
                    PackageManager.PERMISSION_GRANTED
            val shouldShowStorage = ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), permissionStorage)
            
            if (!isGrantedStorage) {
                // When the system would show a rationale, the user is sent to the settings dialog
                // rather than being prompted again.
                if (shouldShowStorage) {
                    showOpenSettingDialog()
                } else {
                    requestStoragePermission.launch(permissionStorage)
                }
                return false
            }
        }
        return true
    }
    
    private fun checkCameraPermission() {
        val permission = Manifest.permission.CAMERA
        val isGranted =
            ContextCompat.checkSelfPermission(requireContext(), permission) == PackageManager.PERMISSION_GRANTED
        val shouldShow = ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), permission)
        
        // Order matters: an existing grant wins, the rationale case goes to settings, and
        // otherwise the system prompt is launched. A denial there then reaches the settings dialog
        // through requestCameraPermission.
        when {
            isGranted -> {
                val arPhotoFrameFragment = ArPhotoFrameFragment.newInstance()
                (parentFragment as BaseFragment).replaceChildFragment(arPhotoFrameFragment)
            }
            shouldShow -> showOpenSettingDialog()
            else -> requestCameraPermission.launch(permission)
        }
    }
    
    private fun showOpenSettingDialog() {
        val dialog = CommonDialogFragment.getInstance(
            requireContext().getString(R.string.ar_photo_frame_caution_dialog_title),
            requireContext().getString(R.string.ar_photo_frame_caution_dialog_message),
            requireContext().getString(R.string.ar_photo_frame_caution_dialog_negative),
            requireContext().getString(R.string.ar_photo_frame_caution_dialog_positive)
        ).apply {
            // Routes this dialog's button clicks to onDialogClick, which matches them by the
            // OPEN_SETTING tag.
            listener = this@ArPhotoFrameCautionFragment
        }
        showDialogFragment(dialog, DialogTags.OPEN_SETTING)
    }
    
    override fun onDialogClick(dialog: DialogInterface?, which: Int, tag: String?) {
        when (tag) {
            DialogTags.OPEN_SETTING.tag -> {
                // Only the positive button acts. Any other button just closes the dialog.
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    // The package URI targets this app's own details page in system settings.
                    val intent = Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.parse("package:${requireContext().packageName}")
                    )
                    // The settings screen is started in its own task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)
                }
            }
            else -> Logger.d("Unknown Dialog")
        }
    }
}
