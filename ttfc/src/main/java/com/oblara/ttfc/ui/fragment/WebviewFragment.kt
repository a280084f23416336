/*
 * Shows a titled page in a WebView inside MainActivity and turns the special link URLs that the
 * page navigates to into native actions. onCreateView inflates the binding and sets up the toolbar
 * and dark-mode handling. onActivityCreated then attaches the chrome and web clients, wires the
 * ViewModel's events, and either asks the ViewModel to load the URL and title from the arguments
 * or shows an offline dialog whose button leaves the screen. Every navigation is parsed by
 * LinkUrl.parseToLinkUrl, and the parsed kind decides whether the app handles it or the WebView
 * loads it. The event bus and error-dialog observer are live only between onResume and onPause.
 */
package com.oblara.ttfc.ui.fragment

import android.content.DialogInterface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature

import com.oblara.ttfc.DialogTags
import com.oblara.ttfc.R
import com.oblara.ttfc.data.api.ApiManager
import com.oblara.ttfc.databinding.FragmentWebviewBinding
import com.oblara.ttfc.ui.activity.MainActivity
import com.oblara.ttfc.ui.viewmodel.WebviewViewModel
import com.oblara.ttfc.util.EventObserver
import com.oblara.ttfc.util.LinkUrl
import com.oblara.ttfc.util.Logger
import com.oblara.ttfc.util.NetworkChecker
import com.oblara.ttfc.util.SharedPreferencesManager
import com.oblara.ttfc.util.TrackingLogManager

import java.net.URLDecoder

/**
 * Also acts as the listener of the offline CommonDialogFragment, so its onDialogClick runs when
 * that dialog's button is pressed.
 */
class WebviewFragment : BaseFragment(), CommonDialogFragment.CommonDialogListener {

    /**
     * Assigned in onCreateView; it is touched again in onActivityCreated, the margin helpers and
     * onDestroyView, so all of them need onCreateView to have run first.
     */
    lateinit var binding: FragmentWebviewBinding
    private val viewModel: WebviewViewModel by viewModels<WebviewViewModel>()

    companion object {
        // Packs url, title and the BNID flag into arguments so they survive re-creation;
        // onActivityCreated reads URL and TITLE with !!, so instances made without this factory
        // crash there.
        fun newInstance(url: String, title: String, isBnid: Boolean = false) = WebviewFragment().also {
            val bundle = Bundle()
            bundle.putString(ArgumentKeys.URL.key, url)
            bundle.putString(ArgumentKeys.TITLE.key, title)
            bundle.putBoolean(ArgumentKeys.IS_BNID.key, isBnid)
            it.arguments = bundle
        }
    }

    enum class ArgumentKeys {
        URL, TITLE, IS_BNID;

        /**
         * Each key is the constant's own name, e.g. URL.key is "URL".
         */
        val key = name
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment manager adds the returned root view itself.
        binding = FragmentWebviewBinding.inflate(inflater, container, false)
        binding.apply {
            // Ties data-binding LiveData observation to the view lifecycle rather than the
            // fragment, so bindings stop when the view is destroyed.
            lifecycleOwner = viewLifecycleOwner
            (activity as AppCompatActivity).setSupportActionBar(binding.toolbar)
            (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
            (activity as AppCompatActivity).supportActionBar?.setDisplayShowHomeEnabled(true)
            (activity as AppCompatActivity).supportActionBar?.setDisplayShowTitleEnabled(false)

            // Either way the WebView ends up following the theme: on Android 10+ with algorithmic
            // darkening the page itself may be darkened; otherwise only the blank background takes
            // the app's background colour.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                if (WebViewFeature.isFeatureSupported(WebViewFeature.ALGORITHMIC_DARKENING)) {
                    // ライト、ダークモードに対応
                    WebSettingsCompat.setAlgorithmicDarkeningAllowed(binding.webview.settings, true)
                } else {
                    // アルゴリズムによるダークモード非対応の場合は、背景色を指定する
                    binding.webview.setBackgroundColor(requireContext().getColor(R.color.background_color))
                }
            } else {
                // Q未満の場合は、背景色を指定する
                binding.webview.setBackgroundColor(requireContext().getColor(R.color.background_color))
            }
        }
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The ViewModel is bound here rather than in onCreateView, after the binding and its
        // lifecycle owner already exist.
        binding.viewModel = viewModel

        // Android 15+ での WebView マージン調整（システムナビゲーションバー被り防止）
        setupWebViewMargin()

        with (binding.webview) {
            webChromeClient = object: WebChromeClient() {
                // Used only when multiple windows are enabled, i.e. not for BNID screens; the
                // target URL comes from the hit-test extra of the tapped element and is handed to
                // an external app, and any failure is only logged.
                override fun onCreateWindow(view: WebView?, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message?): Boolean {
                    try {
                        val hitTestResult = view!!.getHitTestResult()
                        val extra = hitTestResult.getExtra()
                        val intent = android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(extra))
                        startActivity(intent)
                    } catch (e: Exception) {
                        Logger.e(e.message)
                    }
                    // Returning false tells the WebView that no new window was created, so the
                    // page keeps showing in this WebView.
                    return false
                }
            }
            webViewClient = object: WebViewClient() {

                override fun shouldOverrideUrlLoading(
                    view: WebView?, request: WebResourceRequest?
                ): Boolean {
                    Logger.d("shouldOverrideUrlLoading=${request?.url}")
                    // request?.url.toString() turns a null request into the text "null", which is
                    // still parsed; the parsed kind picks the branch below.
                    val url = LinkUrl.parseToLinkUrl(request?.url.toString())
                    // Every branch except NoLink consumes the URL through the final return; note
                    // that EditProfileOpen requires the parent fragment to be a BaseFragment, and
                    // WebviewClose and BNIDLogout require the activity to be a MainActivity.
                    when (url) {
                        is LinkUrl.WebviewClose -> {
                            // WebView閉じる
                            (activity as MainActivity).onBackPressedDispatcher.onBackPressed()
                        }
                        is LinkUrl.WebviewHideBackButton -> {
                            (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(false)
                            (activity as AppCompatActivity).supportActionBar?.setDisplayShowHomeEnabled(false)
                        }
                        is LinkUrl.WebviewShowBackButton -> {
                            (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
                            (activity as AppCompatActivity).supportActionBar?.setDisplayShowHomeEnabled(true)
                        }
                        is LinkUrl.ExternalLink -> {
                            val url = url.url.replace("https//", "https://")
                            try {
                                val intent = android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(url))
                                // Failures such as no app able to handle the URI are caught and
                                // logged, so the WebView stays open.
                                startActivity(intent)
                            } catch (e: Exception) {
                                Logger.e(e.message)
                            }
                        }
                        is LinkUrl.OnlineStoreLink -> {
                            val url = url.url.replace("https//", "https://")
                            // The same colon repair is applied before the store request; what
                            // happens next is driven by ApiManager, not by this fragment.
                            ApiManager.requestOnlineStorePrepare(url)
                        }
                        is LinkUrl.BNIDLogged -> {
                            // Sends the code carried by the link; the second argument is passed as
                            // null.
                            ApiManager.requestBNIDLink(url.code, null)
                        }
                        is LinkUrl.BNIDLogout -> {
                            // ログアウトした場合は、前の画面に戻る
                            (activity as MainActivity).onBackPressedDispatcher.onBackPressed()
                        }
                        is LinkUrl.RegisterModalOpen -> {
                            // 新規会員登録ダイアログを表示
                            val dialog = NewMemberRegistrationDialogFragment.newInstance()
                            showDialogFragment(dialog, DialogTags.NEW_MEMBERSHIP_REGISTRATION)
                        }
                        is LinkUrl.EditProfileOpen -> {
                            (parentFragment as BaseFragment).replaceChildFragment(EditProfileFragment.newInstance(SharedPreferencesManager.getMyProfile()))
                        }
                        is LinkUrl.CampaignExternal -> {
                            // Decodes with UTF-8 so that, e.g., an encoded title "Gift+Box"
                            // becomes "Gift Box" in both the label and the targets.
                            val campaignTitle = URLDecoder.decode(url.campaignTitle, "UTF-8")
                            // Example: id 12, continuationDays 30, title "Gift Box" gives the
                            // label "会員特典遷移/12/30/Gift Box".
                            val actionLabel = "会員特典遷移/${url.campaignId}/${url.continuationDays}/${campaignTitle}"
                            val measurementTargets = listOf(url.campaignId.toString(), url.continuationDays, campaignTitle)
                            TrackingLogManager.track(actionLabel, "会員特典遷移", measurementTargets)
                        }
                        is LinkUrl.CampaignComplete -> {
                            val campaignTitle = URLDecoder.decode(url.campaignTitle, "UTF-8")
                            // Same shape as the transition label with a different prefix, e.g.
                            // "会員特典応募/12/30/Gift Box".
                            val actionLabel = "会員特典応募/${url.campaignId}/${url.continuationDays}/${campaignTitle}"
                            val measurementTargets = listOf(url.campaignId.toString(), url.continuationDays, campaignTitle)
                            TrackingLogManager.track(actionLabel, "会員特典応募", measurementTargets)
                        }
                        is LinkUrl.EnqueteComplete -> {
                            val campaignTitle = URLDecoder.decode(url.enqueteTitle, "UTF-8")
                            // Uses the survey id and title in the same slots as the campaign id
                            // and title, e.g. "アンケート応募/5/30/Title".
                            val actionLabel = "アンケート応募/${url.enqueteId}/${url.continuationDays}/${campaignTitle}"
                            val measurementTargets = listOf(url.enqueteId.toString(), url.continuationDays, campaignTitle)
                            TrackingLogManager.track(actionLabel, "アンケート応募", measurementTargets)
                        }
                        is LinkUrl.NoLink -> {
                            Logger.d("NoLink")
                            // リンクを開かない場合
                            // その上で、BNID内のリダイレクト・画面遷移をどう処理するかを判断する
                            // パラメータで渡ってきている isBnid(bnidからの遷移) かどうかを確認する
                            val isBnid = arguments?.getBoolean(ArgumentKeys.IS_BNID.key) ?: false
                            val navigationRequestUrl = Uri.parse(request?.url.toString())
                            // Only BNID screens reach either branch; a URL without a host skips
                            // both and falls through to the final return, which lets the WebView
                            // load it.
                            if (isBnid && navigationRequestUrl.host != null && navigationRequestUrl.host!!.indexOf("login-id.example") >= 0) {
                                // BNID内での画面遷移
                                // 他のドメインの場合は、外部ブラウザで開く
                                return if (navigationRequestUrl.lastPathSegment == "signup" || navigationRequestUrl.lastPathSegment == "signup.html" || navigationRequestUrl.lastPathSegment == "remind" || navigationRequestUrl.lastPathSegment == "remind.html") {
                                    // 新規登録・パスワードリマインダの場合
                                    Logger.d("新規登録・パスワードリマインダ")
                                    // 外部ブラウザで表示
                                    try {
                                        val intent = android.content.Intent(android.content.Intent.ACTION_VIEW, navigationRequestUrl)
                                        startActivity(intent)
                                        // WebView閉じる
                                        (activity as MainActivity).onBackPressedDispatcher.onBackPressed()
                                    } catch (e: Exception) {
                                        Logger.e(e.message)
                                    }
                                    // true stops the WebView from loading the page, since it was
                                    // handed to the browser and the WebView was closed.
                                    true
                                }
                                else {
                                    // 上記以外の画面遷移は開く
                                    Logger.d("BNID内のリダイレクト・画面遷移")
                                    // false lets the WebView follow other pages on the login host
                                    // itself, such as redirects inside the login flow.
                                    return false
                                }
                            } else if (isBnid && navigationRequestUrl.host != null && navigationRequestUrl.host!!.indexOf("login-id.example") <= 0) {
                                // The first branch already takes every index of 0 or more, so this
                                // one only sees hosts that do not contain the login host string.
                                Logger.d("利用規約・プライバシーポリシーを想定")
                                // 外部リンク（利用規約・プライバシーポリシーを想定）
                                try {
                                    val intent = android.content.Intent(android.content.Intent.ACTION_VIEW, navigationRequestUrl)
                                    startActivity(intent)
                                } catch (e: Exception) {
                                    Logger.e(e.message)
                                }
                                // true keeps the WebView on its current page while the other site
                                // opens externally.
                                return true
                            }
                        }
                        else -> {
                            // Unrecognised kinds are only logged, and the final return still
                            // reports them as handled, so the WebView does not load them.
                            Logger.e("不明なスキーム")
                        }
                    }
                    // Gives true for every parsed kind except NoLink, so only a NoLink that none
                    // of the BNID branches returned from is loaded by the WebView.
                    return url !is LinkUrl.NoLink
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    // Each finished page, redirects included, schedules its own hide on the main
                    // thread one second later; postValue makes the update async-safe.
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed({
                        // 1秒後にインジケータを非表示にする
                        viewModel.indicatorVisibility.postValue(View.INVISIBLE)
                    }, 1000)
                }
            }
            // JavaScript must be on for the pages and their link-driven actions to run.
            settings.javaScriptEnabled = true
            val isBnid = arguments?.getBoolean(ArgumentKeys.IS_BNID.key) ?: false
            // For BNID screens multiple windows are off, so onCreateWindow is not triggered and
            // window-opening links stay in this WebView.
            settings.setSupportMultipleWindows(!isBnid)
        }

        // These two observers stay until onDestroyView removes them, unlike the error-dialog
        // observer, which is tied to onResume/onPause.
        viewModel.closeFragment.observe(viewLifecycleOwner, onCloseFragment())
        viewModel.showBrowser.observe(viewLifecycleOwner, onShowBrowser())

        // インジケータ表示
        viewModel.indicatorVisibility.postValue(View.VISIBLE)

        // Network state is checked only once per view creation; later drops are left to the
        // ViewModel's error dialog.
        if (NetworkChecker.isNetworkConnected()) {
            // 通信状態が正常な場合
            val url = arguments?.getString(ArgumentKeys.URL.key)!!
            // Both values must be present, otherwise !! throws; the factory always stores them.
            val title = arguments?.getString(ArgumentKeys.TITLE.key)!!
            viewModel.load(url, title)
        } else {
            // 通信エラー
            // 通信エラーダイアログを表示する
            val noNetworkDialog = CommonDialogFragment.getInstance(
                requireContext().getString(R.string.common_error_dialog_title),
                requireContext().getString(R.string.webview_offline_error_message), null,
                requireContext().getString(R.string.common_error_dialog_positive_button)
            )
            // The listener is set on the instance, so onDialogClick leaves the screen whichever
            // button is pressed.
            noNetworkDialog.listener = this
            showDialogFragment(noNetworkDialog, DialogTags.COMMON_ERROR)
        }
    }

    override fun onResume() {
        super.onResume()
        // Registration during resume pairs with unregisterEventBus in onPause, so events are
        // received only while the fragment is in the foreground.
        viewModel.registerEventBus()
        // Re-added on each resume and removed on each pause, so no duplicate observers pile up on
        // the same view lifecycle.
        viewModel.showErrorDialog.observe(viewLifecycleOwner, onShowErrorDialogFragment())
    }

    override fun onPause() {
        super.onPause()
        viewModel.unregisterEventBus()
        viewModel.showErrorDialog.removeObservers(viewLifecycleOwner)
    }

    override fun onDestroyView() {
        // Removed before unbind and super.onDestroyView while viewLifecycleOwner is still valid.
        viewModel.closeFragment.removeObservers(viewLifecycleOwner)
        viewModel.showBrowser.removeObservers(viewLifecycleOwner)
        binding.unbind()
        super.onDestroyView()
    }

    private fun onCloseFragment() = EventObserver<Unit> { _ ->
        // WebView閉じる
        (activity as MainActivity).onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Failures to start the browser are logged and the WebView stays open.
     */
    private fun onShowBrowser() = EventObserver<String> { url ->
        // 外部ブラウザで開く
        val intent = android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(url))
        try {
            startActivity(intent)
        } catch (e: Exception) {
            Logger.e(e.message)
        }
    }

    /**
     * Ignores which and tag; any click on the offline dialog goes back, closing the empty WebView.
     */
    override fun onDialogClick(dialog: DialogInterface?, which: Int, tag: String?) {
        (activity as MainActivity).onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Android 15+でのWebView margin調整
     * システムナビゲーションバーによる被りを防止
     */
    private fun setupWebViewMargin() {
        // Example: a bottom bar inset of 132px on a WebView whose layout margin is 0 gives a
        // bottom margin of 132px; with no inset, margins stay unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) { // Android 15 (API 35)
            val navigationBarHeight = getSystemNavigationBarHeight()
            if (navigationBarHeight > 0) {
                val currentMargin = getCurrentWebViewMarginBottom()
                setWebViewMarginBottom(currentMargin + navigationBarHeight)
            }
        } else {
            Logger.d("Android 15以下: システムナビゲーションバーは追加しない")
        }
    }

    /**
     * システムナビゲーションバー高さ取得（Android 15用）
     */
    private fun getSystemNavigationBarHeight(): Int {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            // rootWindowInsets is null if the decor view is not yet attached to a window, in which
            // case 0 is returned and no margin is added.
            requireActivity().window.decorView.rootWindowInsets?.let { insets ->
                val systemNavBarInsets = insets.getInsets(android.view.WindowInsets.Type.systemBars())
                // Only the bottom of the system-bars inset is used, so the status bar at the top
                // has no effect.
                val systemNavBarHeight = systemNavBarInsets.bottom
                Logger.d("Android 15+ SystemNavigationBarHeight: ${systemNavBarHeight}px")
                systemNavBarHeight
            } ?: 0.also { Logger.d("Android 15+ WindowInsets is null") }
        } else {
            0
        }
    }

    /**
     * 現在のWebView bottom marginを取得
     */
    private fun getCurrentWebViewMarginBottom(): Int {
        // Gives 0 when the WebView's layout params do not carry margins, so the added inset then
        // starts from zero.
        return (binding.webview.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
    }

    /**
     * WebViewのbottom marginを設定
     */
    private fun setWebViewMarginBottom(marginBottom: Int) {
        (binding.webview.layoutParams as? ViewGroup.MarginLayoutParams)?.let { layoutParams ->
            layoutParams.bottomMargin = marginBottom
            // Reassigning the params is what makes the view lay itself out again with the new
            // margin; params without margins are left unchanged.
            binding.webview.layoutParams = layoutParams
        }
    }
}
