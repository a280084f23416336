/*
 * Shows one popup full-screen, with its images in a pager and tab indicators, and closes it by
 * back press, by a close event from PopupViewModel or by an image tap. The factory stores the
 * popup in the arguments and keeps the listener only in memory. onViewCreated reads the popup
 * back, hands it to the view model and observes the view model's two event streams. Closing
 * reports the popup id only when the view model's checked flag is true, then drops the listener
 * and asks MainActivity to remove this fragment. The view model's event bus is registered only
 * between onResume and onPause.
 */
package com.oblara.ttfc.ui.fragment

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import com.oblara.ttfc.data.response.PopupListResponseModel
import com.oblara.ttfc.databinding.DialogPopupBinding
import com.oblara.ttfc.ui.activity.MainActivity
import com.oblara.ttfc.ui.view.adapter.PopupImagePagerAdapter
import com.oblara.ttfc.ui.viewmodel.PopupViewModel
import com.oblara.ttfc.util.EventObserver
import com.google.android.material.tabs.TabLayoutMediator

/**
 * ポップアップ表示用DialogFragment
 */
class PopupDialogFragment : BaseFragment() {

    /**
     * Builds the fragment with the popup in its arguments; the listener is kept only in a field,
     * so a copy the system makes anew has none and closes itself (see onViewCreated).
     */
    companion object {

        fun newInstance(
            popup: PopupListResponseModel.Popup,
            listener: PopupDialogListener
        ): PopupDialogFragment {
            val dialog = PopupDialogFragment()
            dialog.listener = listener
            val args = Bundle()
            args.putSerializable(ArgumentKeys.POPUP.key, popup)
            dialog.arguments = args
            return dialog
        }
    }

    /** 引数のキー */
    enum class ArgumentKeys {
        POPUP;

        /**
         * The key is the constant's own name, so POPUP stores its value under the string "POPUP".
         */
        val key = name
    }

    lateinit var binding: DialogPopupBinding

    private val viewModel: PopupViewModel by viewModels()

    private var listener: PopupDialogListener? = null
    /**
     * Set from the popup in onViewCreated; it stays 0 if the fragment closes before that runs.
     */
    private var popupId: Int = 0

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DialogPopupBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        // The callback is tied to the view lifecycle, so it only intercepts back presses while the
        // view exists, and it closes through the same path as the close event.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    closePopupDialog()
                }
            }
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Made anew without the factory (after the process was ended): the top page shows the
        // popup again with its listener once it resumes, so this copy goes.
        if (listener == null) {
            (requireActivity() as MainActivity).closeFullscreenFragment(this)
            return
        }
        val popup = when {
            // From API 33 the typed getSerializable overload is used; older versions use the
            // untyped call with a cast, and a missing popup ends in the exception below.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                // as API33〜
                arguments?.getSerializable(
                    ArgumentKeys.POPUP.key,
                    PopupListResponseModel.Popup::class.java
                )
            }
            else -> {
                arguments?.getSerializable(ArgumentKeys.POPUP.key) as PopupListResponseModel.Popup
            }
        } ?: throw IllegalStateException("遷移パラメータ popup の値が不正")
        // ViewModelにpopupをセット
        viewModel.popup = popup
        binding.viewModel = viewModel
        popupId = popup.id

        // 画像一覧
        val imageUrlList = if (popup.imageUrlList.isNullOrEmpty()) listOf() else popup.imageUrlList

        // The fallback above turns a null or empty list into an empty list, so a popup with no
        // images gets an empty pager.
        val adapter = PopupImagePagerAdapter(imageUrlList!!, viewModel)
        binding.viewPager.adapter = adapter

        // タブ設定
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { _, _ -> }.attach()

        viewModel.closePopupDialog.observe(viewLifecycleOwner, onClosePopupDialogEvent())
        viewModel.clickPopupImage.observe(viewLifecycleOwner, onClickPopupImageEvent())
    }

    override fun onResume() {
        super.onResume()
        binding.lifecycleOwner = viewLifecycleOwner
        // Subscribes only while resumed; onPause unregisters, so each resume pairs with one pause.
        viewModel.registerEventBus()
    }

    override fun onPause() {
        super.onPause()
        viewModel.unregisterEventBus()
    }

    override fun onDestroyView() {
        viewModel.closePopupDialog.removeObservers(viewLifecycleOwner)
        viewModel.clickPopupImage.removeObservers(viewLifecycleOwner)
        binding.unbind()
        super.onDestroyView()
    }

    /**
     * ポップアップ表示用DialogFragmentを閉じる
     */
    private fun closePopupDialog() {
        // If isChecked is true and the popup id is 12, the listener gets 12; if it is false or
        // unset, it gets null.
        val checkedId =
            if (viewModel.isChecked.value != null && viewModel.isChecked.value!!) popupId else null
        listener?.onClosePopupDialog(checkedId)
        // Cleared right after notifying, so a later close from another path does not notify a
        // second time.
        listener = null
        requireActivity().let {
            (it as MainActivity).closeFullscreenFragment(this)
        }
    }

    /**
     * ポップアップ表示用DialogFragmentを閉じる
     */
    private fun onClosePopupDialogEvent(): EventObserver<Unit> {
        return EventObserver {
            closePopupDialog()
        }
    }

    /**
     * 画像クリックイベント通知
     */
    private fun onClickPopupImageEvent(): EventObserver<Unit> {
        return EventObserver {
            // An image tap removes the popup first and then asks the listener to navigate; no
            // checked id is reported on this path.
            requireActivity().let {
                (it as MainActivity).closeFullscreenFragment(this@PopupDialogFragment)
                listener?.onTransitionFragmentByLinkUrl()
            }
        }
    }

    /**
     * onClosePopupDialog receives the popup id when the checked flag was on, otherwise null.
     */
    interface PopupDialogListener {
        fun onClosePopupDialog(isCheckedPopupId: Int?)

        fun onTransitionFragmentByLinkUrl()
    }
}
