/*
 * Shows a full-height bottom sheet that invites the user to register as a member, loads its
 * content through the view model, and routes the view model's one-shot events to navigation,
 * nested dialogs and purchase flows. Product parameters arrive through getProductionsParam and are
 * stored for either Amazon or Google Play depending on the device flag, and the later purchase
 * events act only once the matching parameters have been stored. Two flags, each cleared by a 500
 * ms timer, keep a nested dialog and the Google Play flow from starting at the same time. When the
 * sheet is dismissed, the listener learns whether the dismiss event marked registration as
 * complete.
 */
package com.oblara.ttfc.ui.fragment

import android.app.Dialog
import android.content.DialogInterface
import android.content.pm.ActivityInfo
import android.content.res.Resources
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.amazon.device.iap.PurchasingService
import com.oblara.ttfc.DialogTags
import com.oblara.ttfc.R
import com.oblara.ttfc.data.response.NewMemberRegistrationResponseModel
import com.oblara.ttfc.databinding.DialogNewMemberRegistrationBinding
import com.oblara.ttfc.iap.IapManager
import com.oblara.ttfc.ui.activity.MainActivity
import com.oblara.ttfc.ui.viewmodel.NewMemberRegistrationViewModel
import com.oblara.ttfc.util.BillingManager
import com.oblara.ttfc.util.EventObserver
import com.oblara.ttfc.util.SharedPreferencesManager
import com.oblara.ttfc.util.TrackingLogManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class NewMemberRegistrationDialogFragment : BaseBottomSheetDialogFragment() {

    /**
     * Receives true only when the dismissal came through the view model's dismiss event; every
     * other way of closing the sheet reports false.
     */
    interface OnDismissListener {
        fun onDismiss(isRegistrationComplete: Boolean)
    }

    /**
     * Cleared after it is notified in onDismiss, so a caller must set it again on each new
     * instance it shows.
     */
    var listener: OnDismissListener? = null

    companion object {
        /**
         * Records the tracking log on every call; constructing the fragment directly skips the
         * log.
         */
        fun newInstance(): NewMemberRegistrationDialogFragment {
            TrackingLogManager.track("会員登録案内", "会員登録案内")
            return NewMemberRegistrationDialogFragment()
        }
    }

    /**
     * Guard flags for onShowDialogFragment and onBillingStart; each one blocks the other flow for
     * 500 ms after it is set.
     */
    private var isShowingBillingDialog = false
    private var isShowingModalDialog = false
    private var isRegistrationComplete = false

    private val viewModel: NewMemberRegistrationViewModel by viewModels()

    /**
     * Only one of these is filled, chosen by SharedPreferencesManager.isAmazonDevice in
     * onGetProductionParam.
     */
    private var billingManagerProductParams: BillingManager.ProductParams? = null
    private var iapManagerProductParams: IapManager.ProductParams? = null

    /**
     * Inflated in onCreateDialog, which DialogFragment calls before onCreateView, so onCreateView
     * can use it and return its root.
     */
    lateinit var binding: DialogNewMemberRegistrationBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = DialogNewMemberRegistrationBinding.inflate(LayoutInflater.from(activity), null, false)
        binding.viewModel = viewModel

        val bottomSheetDialog = BottomSheetDialog(requireContext(), theme)

        // Runs once the sheet is on screen, when design_bottom_sheet exists; it turns the sheet
        // into an expanded, full-screen panel.
        bottomSheetDialog.setOnShowListener { dialog ->
            val sheetDialog = dialog as BottomSheetDialog
            val bottomSheet =
                sheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            bottomSheet?.let {
                // MATCH_PARENT height plus a peek height equal to the screen height keep the sheet
                // from showing half-open.
                it.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                it.background = ColorDrawable(requireContext().getColor(R.color.transparent))
                val behavior = BottomSheetBehavior.from(it)
                behavior.apply {
                    state = BottomSheetBehavior.STATE_EXPANDED
                    // With skipCollapsed and isHideable both set, dragging the sheet down hides it
                    // instead of leaving it collapsed.
                    skipCollapsed = true
                    isHideable = true
                    peekHeight = Resources.getSystem().displayMetrics.heightPixels
                }
                // Needed because the height was changed on the existing layoutParams object rather
                // than assigned.
                it.requestLayout()
            }
        }
        return bottomSheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // 画面の傾きを固定
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        binding.webview.apply {
            // Only below Android P (API 28) does the WebView get the height fix and the overview
            // zoom; newer versions skip this whole block.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                // ページ読み込み完了時にWebViewの高さを補正するため、onPageFinishedを設定する
                webViewClient = object : WebViewClient() {
                    override fun onPageFinished(view: WebView?, url: String?) {
                        super.onPageFinished(view, url)
                        view?.let { webView ->
                            // JavaScriptで実際のHTML高さを取得
                            webView.evaluateJavascript("(function() { return document.body.scrollHeight; })();") { result ->
                                val heightDp = result?.replace("\"", "")?.toIntOrNull()
                                if (heightDp != null && heightDp > 0) {
                                    // DP値を実px値に変換
                                    val density = webView.context.resources.displayMetrics.density
                                    // For example, a scrollHeight of 800 at density 2.5 becomes
                                    // 2000 px.
                                    val heightPx = (heightDp * density).toInt()
                                    // WebViewの高さを補正
                                    val layoutParams = webView.layoutParams
                                    layoutParams.height = heightPx
                                    webView.layoutParams = layoutParams
                                }
                            }
                        }
                    }
                }
                // 横長の場合は収まりのいい値にズームする
                settings.loadWithOverviewMode = true
                settings.useWideViewPort = true
            }
            // WebViewでJavaScriptを有効化
            settings.javaScriptEnabled = true
        }

        // Observers are bound to viewLifecycleOwner and registered before load(), so events raised
        // by the load are already observed.
        viewModel.replaceFragment.observe(viewLifecycleOwner, onReplaceFragmentEvent())
        viewModel.showDialogFragment.observe(viewLifecycleOwner, onShowDialogFragment())
        viewModel.closeButtonClicked.observe(viewLifecycleOwner, onCloseButtonClicked())
        viewModel.getProductionsParam.observe(viewLifecycleOwner, onGetProductionParam())
        viewModel.googlePlayPurchase.observe(viewLifecycleOwner, onBillingStart())
        viewModel.amazonInAppPurchase.observe(viewLifecycleOwner, onAmazonInAppPurchase())
        viewModel.dismissEvent.observe(viewLifecycleOwner, onDismissEvent())

        // ViewModel側でEventBusを登録
        viewModel.registerEventBus()

        viewModel.load()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // DataBindingの設定
        binding.lifecycleOwner = viewLifecycleOwner
        // ViewModel側でEventBusを登録
        viewModel.registerEventBus()

        // Observed only between onResume and onPause; it is added again on each resume because
        // onPause removes it.
        viewModel.showErrorDialog.observe(viewLifecycleOwner, onShowErrorDialogFragment())

        if (binding.root.visibility == View.VISIBLE) {
        }
    }

    override fun onPause() {
        super.onPause()
        // ViewModel側でEventBusを解除
        viewModel.unregisterEventBus()
        // 登録しているイベントも解除
        viewModel.showErrorDialog.removeObservers(viewLifecycleOwner)
    }

    override fun onDestroyView() {
        // 登録している全イベントを解除
        viewModel.replaceFragment.removeObservers(viewLifecycleOwner)
        viewModel.showDialogFragment.removeObservers(viewLifecycleOwner)
        viewModel.closeButtonClicked.removeObservers(viewLifecycleOwner)
        viewModel.getProductionsParam.removeObservers(viewLifecycleOwner)
        viewModel.googlePlayPurchase.removeObservers(viewLifecycleOwner)
        viewModel.amazonInAppPurchase.removeObservers(viewLifecycleOwner)
        viewModel.dismissEvent.removeObservers(viewLifecycleOwner)

        binding.unbind()
        super.onDestroyView()
    }

    /**
     * When the parent is one of the five tab containers, the new fragment replaces that
     * container's child. Otherwise the grandparent is cast to BaseFragment and used instead. The
     * sheet is dismissed in every case, even when there is no parent.
     */
    private fun onReplaceFragmentEvent(): EventObserver<Fragment> {
        return EventObserver { fragment ->
            if (parentFragment is TopContainerFragment ||
                parentFragment is ProductContainerFragment ||
                parentFragment is PostContainerFragment ||
                parentFragment is FavoriteContainerFragment ||
                parentFragment is MyPageContainerFragment) {
                (parentFragment as BaseFragment).replaceChildFragment(fragment)
            } else if (parentFragment != null && parentFragment?.parentFragment != null) {
                ((parentFragment as BaseFragment).parentFragment as BaseFragment).replaceChildFragment(fragment)
            }
            dismiss()
        }
    }

    private fun onShowDialogFragment(): EventObserver<BottomSheetDialogFragment> {
        return EventObserver { dialog: BottomSheetDialogFragment ->
            if (!isShowingBillingDialog) {
                // モーダルダイアログの表示フラグを設定
                isShowingModalDialog = true
                showDialogFragment(dialog, DialogTags.COMMON_WEBVIEW)

                // 500ms後にフラグを解除
                binding.root.postDelayed({
                    isShowingModalDialog = false
                }, 500)
            }
        }
    }

    private fun onCloseButtonClicked(): EventObserver<Unit> {
        return EventObserver {

            dismiss()
        }
    }

    private fun onGetProductionParam(): EventObserver<NewMemberRegistrationResponseModel> {
        return EventObserver {
            // The Amazon path replaces a null termSku with an empty string.
            if (SharedPreferencesManager.isAmazonDevice) {
                iapManagerProductParams = IapManager.ProductParams(
                    it.productMonth.productCode,
                    it.productMonth.termSku ?: ""
                )
            } else {
                billingManagerProductParams = BillingManager.ProductParams(
                    true,
                    null,
                    it.productMonth.productCode,
                    null
                )
            }
        }
    }

    private fun onBillingStart(): EventObserver<Unit> {
        return EventObserver {

            // モーダルダイアログが表示中の場合はGoogle Playの処理を実行しない
            if (!isShowingModalDialog) {
                // Google Playの表示フラグを設定
                isShowingBillingDialog = true
                billingManagerProductParams?.let { params ->
                    (requireActivity() as MainActivity).billingManager.queryProductDetails(params)
                }

                // 500ms後にフラグを解除
                binding.root.postDelayed({
                    isShowingBillingDialog = false
                }, 500)
            }
        }
    }

    private fun onAmazonInAppPurchase(): EventObserver<Unit> {
        return EventObserver {
            // Does nothing until onGetProductionParam has stored Amazon parameters. It hands the
            // product code and SKU to the activity before starting the purchase with the SKU.
            iapManagerProductParams?.let { params ->
                (activity as MainActivity).setProductData(params.productCode, params.termSku)
                PurchasingService.purchase(params.termSku)
            }
        }
    }

    private fun onDismissEvent(): EventObserver<Unit> {
        return EventObserver {
            // The only place that marks registration as complete.
            isRegistrationComplete = true
            dismiss()
        }
    }

    /**
     * Called on every dismissal path, including the close button, fragment replacement, the
     * dismiss event and swiping the sheet away.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onDismiss(isRegistrationComplete)
        listener = null
    }
}
