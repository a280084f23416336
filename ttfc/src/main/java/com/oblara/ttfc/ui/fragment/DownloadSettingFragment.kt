/*
 * Shows download settings: a two-tab choice between downloading over Wi-Fi and mobile data or over
 * Wi-Fi only, saved through SharedPreferencesManager, and a three-part bar that splits total
 * storage into downloads, other used space and free space. onCreateView inflates the binding and
 * installs its toolbar as the action bar. onViewCreated measures the storage volumes and sizes the
 * bars. onActivityCreated then attaches the view model, wires the tabs and starts loading. The
 * error-dialog observer and the event bus are active only between onResume and onPause, while the
 * fragment-replacement observer lasts until onDestroyView.
 */
package com.oblara.ttfc.ui.fragment

import android.os.Build
import android.os.Bundle
import android.os.StatFs
import android.os.storage.StorageManager
import android.os.storage.StorageVolume
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.oblara.ttfc.data.database.DownloadUtil
import com.oblara.ttfc.databinding.FragmentDownloadSettingBinding
import com.oblara.ttfc.ui.viewmodel.DownloadSettingViewModel
import com.oblara.ttfc.util.EventObserver
import com.oblara.ttfc.util.Logger
import com.oblara.ttfc.util.SharedPreferencesManager
import com.google.android.material.tabs.TabLayout
import java.lang.reflect.Method
import java.math.RoundingMode
import java.text.DecimalFormat

class DownloadSettingFragment : BaseFragment() {

    companion object {
        /**
         * These constants are also the tab positions: position 0 allows both networks and position
         * 1 means Wi-Fi only.
         */
        const val COMMUNICATION_WIFI_AND_MOBILE = 0
        const val COMMUNICATION_WIFI_ONLY = 1

        fun newInstance(): DownloadSettingFragment {
            return DownloadSettingFragment()
        }
    }

    lateinit var binding: FragmentDownloadSettingBinding
    private val viewModel: DownloadSettingViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = FragmentDownloadSettingBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner

        (activity as AppCompatActivity).setSupportActionBar(binding.toolbar)
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowHomeEnabled(true)
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowTitleEnabled(false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.viewModel = viewModel

        // The listener is attached before the saved tab is selected below, so selecting tab 1 goes
        // through onTabSelected and writes the same value back. Positions other than the two
        // constants are ignored.
        binding.tablayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    when (it.position) {
                        COMMUNICATION_WIFI_AND_MOBILE -> {
                            SharedPreferencesManager.updateDownloadWifi(requireContext(), false)
                        }
                        COMMUNICATION_WIFI_ONLY -> {
                            SharedPreferencesManager.updateDownloadWifi(requireContext(), true)
                        }
                    }
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                // ignore
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                // ignore
            }
        })

        // Maps the stored flag back to a position (true gives tab 1, false gives tab 0). If
        // getTabAt finds no such tab it returns null and nothing is selected.
        val tab =
            binding.tablayout.getTabAt(if (SharedPreferencesManager.downloadWifi) COMMUNICATION_WIFI_ONLY else COMMUNICATION_WIFI_AND_MOBILE)
        tab?.select()

        viewModel.replaceFragment.observe(viewLifecycleOwner, onReplaceFragmentEvent())
        viewModel.load()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without a StorageManager the method returns early, leaving the bars at their layout
        // defaults and isStorageBarVisible unset.
        val storageManager =
            ContextCompat.getSystemService(requireContext(), StorageManager::class.java)
                ?: return
        var allBytes: Long
        var availableBytes: Long
        var usedBytes: Long
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

            allBytes = 0
            availableBytes = 0
            usedBytes = 0
            // Sums over every volume, so allBytes is the combined capacity. Volumes whose
            // directory is null are skipped.
            storageManager.storageVolumes.forEach {
                it.directory?.let { file ->
                    val fs = StatFs(file.absolutePath)
                    allBytes += fs.blockCountLong * fs.blockSizeLong // total disk space
                    availableBytes += fs.availableBlocksLong * fs.blockSizeLong // free disk space
                    // Recomputed from the running totals on each pass, so after the loop it covers
                    // all counted volumes: a volume of 64 with 20 free plus one of 32 with 30 free
                    // gives 96 total, 50 free and 46 used.
                    usedBytes = allBytes - availableBytes
                }
            }
        } else {
            try {
                // Before API 30 the path is read through reflection. A failed lookup or invoke is
                // caught below, logged, and the bars are left unsized.
                val getPath: Method = StorageVolume::class.java.getDeclaredMethod("getPath")
                allBytes = 0
                availableBytes = 0
                usedBytes = 0
                storageManager.storageVolumes.forEach {
                    // Because forEach is inline, this return leaves onViewCreated itself, not just
                    // the current volume, so one volume with a null path stops all bar sizing.
                    val path = (getPath.invoke(it) as String?) ?: return
                    val fs = StatFs(path)
                    allBytes += fs.blockCountLong * fs.blockSizeLong // total disk space
                    availableBytes += fs.availableBlocksLong * fs.blockSizeLong // free disk space
                    usedBytes = allBytes - availableBytes
                }
            } catch (e: Exception) {
                Logger.e(e, e.localizedMessage)
                return
            }
        }

        // Subtracted from usedBytes below, so the download size is counted as part of the used
        // total.
        val downloadUsedSpace = DownloadUtil.getDownloadSize()
        // Each bar gets zero width and a weight equal to its percentage of allBytes, so the
        // LinearLayout splits the row in proportion. Only this weight is rounded up to a whole
        // number: 12.3 formats as "13" and becomes 13f.
        binding.downloadBar.layoutParams =
            LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT).apply {
                val floating = DecimalFormat("#")
                floating.roundingMode = RoundingMode.CEILING
                weight = (downloadUsedSpace.div(allBytes.toFloat()).times(100f)).run{
                        floating.format(this).toFloat()
                }
            }
        binding.othersBar.layoutParams =
            LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT).apply {
                weight =
                    (usedBytes - downloadUsedSpace).div(allBytes.toFloat()).times(100f)
            }
        binding.freeSpaceBar.layoutParams =
            LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT).apply {
                weight =
                    availableBytes.div(allBytes.toFloat()).times(100f)
            }

        // Posted only after all three weights are set. The early returns above skip it.
        viewModel.isStorageBarVisible.postValue(true)
    }

    override fun onResume() {
        super.onResume()
        // Observing again on each resume is paired with removal in onPause, so the error dialog
        // never gets duplicate observers.
        viewModel.registerEventBus()
        viewModel.showErrorDialog.observe(viewLifecycleOwner, onShowErrorDialogFragment())
    }

    override fun onPause() {
        super.onPause()
        viewModel.unregisterEventBus()
        viewModel.showErrorDialog.removeObservers(viewLifecycleOwner)
    }

    override fun onDestroyView() {
        // Removed before unbind, while viewLifecycleOwner is still valid.
        viewModel.replaceFragment.removeObservers(viewLifecycleOwner)
        binding.unbind()
        super.onDestroyView()
    }

    /**
     * Requires this fragment to be nested in a BaseFragment, and the cast throws otherwise.
     */
    private fun onReplaceFragmentEvent() = EventObserver<Fragment> {
        (parentFragment as BaseFragment).replaceChildFragment(it)
    }
}
