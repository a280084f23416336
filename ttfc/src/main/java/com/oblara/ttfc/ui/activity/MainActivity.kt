/*
 * Hosts five tab containers in a view pager driven by a bottom navigation bar, and routes
 * activity-level events to whichever child fragment is on top of the selected tab's back stack. It
 * ties a download service binding, a network listener, cast callbacks, EventBus subscriptions and
 * one of two purchase stacks to its lifecycle. A stored device flag picks either the Amazon In-App
 * Purchasing stack or the Play Billing stack. Receipts or purchase history become a restore
 * request whose result or error handler updates the stored profile, may show the registration
 * dialog or a toast, and ends by posting RestoreCompleteEvent. It also drives picture-in-picture
 * for episode playback and relays its remote-action broadcasts back to the episode fragment.
 */
package com.oblara.ttfc.ui.activity

import android.app.PendingIntent
import android.app.PictureInPictureParams
import android.app.RemoteAction
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.drawable.Icon
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.util.Rational
import android.view.Gravity
import android.view.KeyEvent
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast

import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.window.layout.WindowMetricsCalculator

import com.amazon.device.iap.PurchasingService
import com.amazon.device.iap.model.Receipt
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryRecord
import com.android.billingclient.api.PurchaseHistoryResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.oblara.ttfc.ContentType
import com.oblara.ttfc.DialogTags
import com.oblara.ttfc.R
import com.oblara.ttfc.WindowSize
import com.oblara.ttfc.data.api.ApiManager
import com.oblara.ttfc.data.api.BaseApi
import com.oblara.ttfc.data.api.RestorePurchaseApi
import com.oblara.ttfc.data.database.DownloadEvent
import com.oblara.ttfc.data.database.DownloadService
import com.oblara.ttfc.data.database.DownloadUtil
import com.oblara.ttfc.data.database.ViewingStatusLogDatabase
import com.oblara.ttfc.data.database.entity.ViewingStatusLogEntity
import com.oblara.ttfc.data.request.RestorePurchaseRequestModel
import com.oblara.ttfc.data.response.RestorePurchaseErrorModel
import com.oblara.ttfc.data.response.RestorePurchaseResponseModel
import com.oblara.ttfc.databinding.ActivityMainBinding
import com.oblara.ttfc.iap.IapManager
import com.oblara.ttfc.ui.fragment.ArPhotoFrameFragment
import com.oblara.ttfc.ui.fragment.AudioPlayerFragment
import com.oblara.ttfc.ui.fragment.BaseFragment
import com.oblara.ttfc.ui.fragment.CommonDialogFragment
import com.oblara.ttfc.ui.fragment.EditProfileFragment
import com.oblara.ttfc.ui.fragment.EpisodeDetailFragment
import com.oblara.ttfc.ui.fragment.EpisodeListFragment
import com.oblara.ttfc.ui.fragment.FavoriteContainerFragment
import com.oblara.ttfc.ui.fragment.LiveDetailFragment
import com.oblara.ttfc.ui.fragment.MyPageContainerFragment
import com.oblara.ttfc.ui.fragment.NewMemberRegistrationDialogFragment
import com.oblara.ttfc.ui.fragment.PostContainerFragment
import com.oblara.ttfc.ui.fragment.ProductContainerFragment
import com.oblara.ttfc.ui.fragment.TopContainerFragment
import com.oblara.ttfc.ui.view.BottomNavigationDependBehavior
import com.oblara.ttfc.ui.view.PageState
import com.oblara.ttfc.ui.view.adapter.ViewPagerAdapter
import com.oblara.ttfc.ui.viewmodel.NewMemberRegistrationViewModel
import com.oblara.ttfc.ui.viewmodel.TopViewModel
import com.oblara.ttfc.util.AudioManager
import com.oblara.ttfc.util.BillingManager
import com.oblara.ttfc.util.ChromeCastManager
import com.oblara.ttfc.util.LogSendThread
import com.oblara.ttfc.util.Logger
import com.oblara.ttfc.util.NetworkChecker
import com.oblara.ttfc.util.SharedPreferencesManager
import com.oblara.ttfc.util.TrackingLogManager
import com.google.gson.Gson
import com.newrelic.agent.android.NewRelic

import java.text.DecimalFormat
import java.math.RoundingMode

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implementing these listener interfaces makes billing, IAP, cast, audio, restore API, splash-move
 * and dialog callbacks arrive here; AudioManagerListener members not overridden below are supplied
 * by the delegate from AudioManager.interfaceDelegateMethods().
 */
class MainActivity : AppCompatActivity(), AudioManager.AudioManagerListener by AudioManager.interfaceDelegateMethods(), AudioPlayerFragment.AudioPlayerListener, BillingManager.BillingManagerListener, PurchasesUpdatedListener, PurchaseHistoryResponseListener, ChromeCastManager.ChromeCastListener, IapManager.IapListener, RestorePurchaseApi.OnResultEvent, BaseApi.OnMoveToSplashEventListener, CommonDialogFragment.CommonDialogListener {

    /**
     * Posted on EventBus when a restore attempt finishes, whether the server answered, failed, or
     * there were no receipts to send; SuccessfulPurchasedEvent is posted only for a successful
     * non-subscription purchase.
     */
    object RestoreCompleteEvent
    object SuccessfulPurchasedEvent

    /**
     * ACTION_MEDIA_CONTROL and EXTRA_CONTROL_TYPE link the PiP remote actions to mReceiver. The
     * REQUEST_* values are PendingIntent request codes; the three action intents differ only in
     * extras, which do not count toward PendingIntent equality, so distinct codes keep each button
     * from reusing another's PendingIntent.
     */
    companion object {
        private val ACTION_MEDIA_CONTROL = "media_control"
        private val EXTRA_CONTROL_TYPE = "control_type"
        val REQUEST_PLAY = 1
        val REQUEST_PAUSE = 2
        private val REQUEST_BACKWARD = 3
        private val REQUEST_FORWARD = 4
        val CONTROL_TYPE_PLAY = 1
        val CONTROL_TYPE_PAUSE = 2
        private val CONTROL_TYPE_BACKWARD = 3
        private val CONTROL_TYPE_FORWARD = 4
    }

    /**
     * The key equals the constant's name, so LINK_URL.key is the extra name that linkUrl reads
     * from the launch intent.
     */
    enum class ExtraKeys {
        LINK_URL;

        val key = name
    }

    /**
     * Assigned in onCreate; every method here reads it, so none may run before onCreate.
     */
    lateinit var binding: ActivityMainBinding

    /**
     * False until the first onResume, which uses it to label the launch tracking event "init" once
     * and "foreground" afterwards.
     */
    private var isInitialized = false
    /**
     * One-shot flags set from outside this class and consumed by the next tab selection:
     * isInheritingComplete sends the user to SplashActivity, and isInheritingSettingComplete pops
     * the tab back to its root.
     */
    var isInheritingSettingComplete = false
    var isInheritingComplete = false
    /**
     * Becomes true once the download service binds; the network callbacks only post a restart
     * request after that point.
     */
    private var downloadServiceConnected = false
    /**
     * Handler and runnable that end the 30-second window in which onMoveToSplash is suppressed.
     */
    private var handler: Handler? = null
    private var exclusionApiFlag: Boolean = false
    private var exclusionApiRunnable: Runnable? = null
    /**
     * Set when a non-paid user taps the my page tab; whichever restore outcome finds no paid
     * membership shows the registration dialog once and clears it.
     */
    private var isShowNewMemberRegistrationDialogFragment = false
    /**
     * Both flags are written by startRestorePurchases and read when the restore finishes, to
     * decide whether to show a success toast or a no-valid-receipt toast.
     */
    private var isShowSuccessPurchasesRestoreMessage = false
    private var isShowNoValidReceiptToast = false

    /**
     * Created only on API 26 and later; while it is null, every PiP method returns early.
     */
    private var mPictureInPictureParamsBuilder: PictureInPictureParams.Builder? = null
    /**
     * Captured in onStop; a stop that happens while still in PiP makes the next PiP exit release
     * the player instead of returning to full-screen playback.
     */
    private var releaseExoPlayerFlag = false

    /**
     * Acts only when the top fragment is EpisodeDetailFragment. ACTION_SCREEN_ON is registered but
     * has no branch, so only screen-off does anything.
     */
    private val deviceSleepModeToggleReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val currentFragment = currentFragment
            if (currentFragment !is EpisodeDetailFragment) {
                return
            }

            when (intent?.action) {
                // スリープ Intent.ACTION_SCREEN_OFF
                Intent.ACTION_SCREEN_OFF -> run {
                    // In PiP the screen-off brings the activity back to full screen and skips the
                    // pause; outside PiP it pauses playback.
                    if (isInPictureInPictureMode()) {
                        // ピクチャインピクチャモードからフルスクリーンに戻す
                        exitPictureInPictureMode()
                        // Leaves only the run block, so pause() below is skipped in the PiP case.
                        return@run
                    }

                    currentFragment.pause()
                }
            }
        }
    }

    /**
     * Registered only while in PiP mode; it turns the remote-action broadcasts into player calls
     * on the episode fragment.
     */
    private val mReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            intent ?: return

            if (intent.action != ACTION_MEDIA_CONTROL) {
                return
            }

            val currentFragment = currentFragment
            if (currentFragment !is EpisodeDetailFragment) {
                return
            }
            // A missing extra yields 0, which matches no control type and falls to the log branch.
            val controlType = intent.getIntExtra(EXTRA_CONTROL_TYPE, 0)
            when (controlType) {
                CONTROL_TYPE_PLAY -> currentFragment.play()
                CONTROL_TYPE_PAUSE -> currentFragment.pause()
                CONTROL_TYPE_BACKWARD -> currentFragment.backward()
                CONTROL_TYPE_FORWARD -> currentFragment.forward()
                else -> Logger.d("Unknown type")
            }
        }
    }

    /**
     * On connect, asks for a download restart if the network is up and downloads have not already
     * been restarted.
     */
    private val downloadServiceConnect = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            Logger.d("downloadServiceConnect : onServiceConnected() start !! ")
            downloadServiceConnected = true
            if (NetworkChecker.isNetworkConnected() && !SharedPreferencesManager.downloadRestarted) {
                EventBus.getDefault().post(DownloadEvent.RequestRestart())
            }
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            Logger.d("downloadServiceConnect : onServiceDisconnected() start !! ")
        }
    }

    /**
     * Created on first access. onResume and onDestroy use it on every device, so it also exists on
     * Amazon devices.
     */
    val billingManager by lazy {
        BillingManager(this)
    }

    /**
     * onDestroy unregisters it on every device, so it is created there on non-Amazon devices as
     * well.
     */
    val iapManager: IapManager by lazy { IapManager(this) }

    /**
     * Both onAvailable and onHasWifi repeat the download restart request under the same two
     * conditions. Each callback also re-posts its network state on EventBus for other subscribers.
     */
    private val changeNetworkListener = object : NetworkChecker.ChangeNetworkListener {
        override fun onAvailable() {
            Logger.d("NetworkCheck : MainActivity onAvailable() start -------------------------------- ")
            if (!SharedPreferencesManager.downloadRestarted && downloadServiceConnected) {
                EventBus.getDefault().post(DownloadEvent.RequestRestart())
            }
            EventBus.getDefault().post(NetworkChecker.onEventAvailable())
            // A new LogSendThread is started on every availability callback.
            LogSendThread().start()
        }

        override fun onLost() {
            Logger.d("NetworkCheck : MainActivity onLost() start -------------------------------- ")
            EventBus.getDefault().post(NetworkChecker.onEventLost())
        }

        override fun onHasWifi(hasWifi: Boolean) {
            Logger.d("NetworkCheck : MainActivity onHasWifi() start hasWifi = $hasWifi -------------------------------- ")
            if (!SharedPreferencesManager.downloadRestarted && downloadServiceConnected) {
                EventBus.getDefault().post(DownloadEvent.RequestRestart())
            }
            EventBus.getDefault().post(NetworkChecker.onEventHasWifi(hasWifi))
        }
    }

    /**
     * The order matters: the pager must be in place before the navigation listener can move it,
     * and EventBus registration precedes the purchase setup whose callbacks arrive as events.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.statusBarColor = getColor(R.color.background_color)

        // Portrait mode
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        // Inflates activity_main, sets it as the content view and returns the binding that every
        // later step uses.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)

        binding.contents.apply {
            // The list order must match PageState.index, because tab taps set currentItem to those
            // indexes; updateMyPageTabTitle likewise assumes the my page item is menu index 4.
            ViewPagerAdapter(mutableListOf(
                TopContainerFragment.newInstance(),
                ProductContainerFragment.newInstance(),
                PostContainerFragment.newInstance(),
                FavoriteContainerFragment.newInstance(),
                MyPageContainerFragment.newInstance()
            ), supportFragmentManager).also {
                adapter = it
            }
            // With the current page plus four offscreen pages, all five containers stay attached,
            // which the lookups indexing supportFragmentManager.fragments by currentItem depend
            // on.
            offscreenPageLimit = 4
        }

        updateMyPageTabTitle()
        // Re-run on each profile update so the tab label follows the paid flag, and the member id
        // attribute sent to New Relic stays current.
        SharedPreferencesManager.setOnUpdatedProfile { // プロフィールの更新が発生した時にMyPageタブの名称を更新する
            updateMyPageTabTitle()
            NewRelic.setAttribute("member_id", SharedPreferencesManager.memberId.toString())
        }

        // Returning false leaves the previously selected item highlighted; returning true accepts
        // the new tab.
        binding.navigation.setOnItemSelectedListener { item ->
            if (isInheritingComplete) {
                // The flag is cleared before moveTab, because moveTab sets selectedItemId and so
                // re-enters this same listener.
                isInheritingComplete = false
                moveTabTop()
                moveTab(PageState.TOP)

                startActivity(Intent(this, SplashActivity::class.java))
                return@setOnItemSelectedListener false
            }
            // 引き継ぎ処理で遷移後はタブ上部に移動させておく
            if (isInheritingSettingComplete) {
                // One-shot: pops the current tab to its root once, then selection continues
                // normally.
                isInheritingSettingComplete = false
                moveTabTop()
            }
            when (item.itemId) {
                R.id.navigation_favorite -> {
                    if (SharedPreferencesManager.paidMemberFlag) {
                        // Tapping the tab that is already shown pops it to its root and reloads
                        // it, unless API requests are in flight, in which case the tap is ignored.
                        if (binding.contents.currentItem == PageState.FAVORITE.index) {
                            if (ApiManager.checkHasActiveThreads()) {
                                return@setOnItemSelectedListener false
                            }
                            moveTabTop()
                            reloadCurrentFragment()
                        }
                        binding.contents.currentItem = PageState.FAVORITE.index
                        TrackingLogManager.track("お気に入り", "お気に入り")
                    } else {
                        // Non-paid users get the registration dialog, and the tab does not change.
                        val dialog = NewMemberRegistrationDialogFragment.newInstance()
                        showDialogFragment(dialog, DialogTags.NEW_MEMBERSHIP_REGISTRATION)
                        return@setOnItemSelectedListener false
                    }
                }
                R.id.navigation_mypage -> {
                    if (SharedPreferencesManager.paidMemberFlag) {
                        // Offline with downloaded videos, the user is offered offline mode instead
                        // of the page; onDialogClick handles the positive button, and the pager is
                        // not moved in this branch.
                        if (!NetworkChecker.isNetworkConnected() && DownloadUtil.checkVodDownloadExist()) {
                            CommonDialogFragment.getInstance(
                                getString(R.string.offline_mode_confirmation_dialog_title),
                                getString(R.string.offline_mode_confirmation_dialog_message),
                                getString(R.string.offline_mode_confirmation_dialog_negative_button),
                                getString(R.string.offline_mode_confirmation_dialog_positive_button),
                            ).apply {
                                listener = this@MainActivity
                            }.show(supportFragmentManager, DialogTags.OFFLINE_MODE_CONFIRMATION.tag)
                        } else {
                            if (binding.contents.currentItem == PageState.MYPAGE.index) {
                                if (ApiManager.checkHasActiveThreads()) {
                                    return@setOnItemSelectedListener false
                                }
                                moveTabTop()
                                reloadCurrentFragment()
                            }
                            binding.contents.currentItem = PageState.MYPAGE.index
                        }
                        TrackingLogManager.track("マイページ", "マイページ")
                    } else {
                        // Instead of showing the dialog at once, a restore runs with the success
                        // toast enabled; the restore result shows the dialog only if no paid
                        // membership is found.
                        isShowNewMemberRegistrationDialogFragment = true
                        startRestorePurchases(true, false)
                        return@setOnItemSelectedListener false
                    }
                }
                // The post, product and top tabs need no paid membership and follow the same
                // reselect-to-reload pattern.
                R.id.navigation_post -> {
                    if (binding.contents.currentItem == PageState.POST.index) {
                        if (ApiManager.checkHasActiveThreads()) {
                            return@setOnItemSelectedListener false
                        }
                        moveTabTop()
                        reloadCurrentFragment()
                    }
                    binding.contents.currentItem = PageState.POST.index
                    TrackingLogManager.track("投稿とコラム", "投稿とコラム")
                }
                R.id.navigation_product -> {
                    if (binding.contents.currentItem == PageState.PRODUCT.index) {
                        if (ApiManager.checkHasActiveThreads()) {
                            return@setOnItemSelectedListener false
                        }
                        moveTabTop()
                        reloadCurrentFragment()
                    }
                    binding.contents.currentItem = PageState.PRODUCT.index
                    TrackingLogManager.track("作品", "作品")
                }
                R.id.navigation_top -> {
                    if (binding.contents.currentItem == PageState.TOP.index) {
                        if (ApiManager.checkHasActiveThreads()) {
                            return@setOnItemSelectedListener false
                        }
                        moveTabTop()
                        reloadCurrentFragment()
                    }
                    binding.contents.currentItem = PageState.TOP.index
                    TrackingLogManager.track("ホーム", "ホーム")
                }
                else -> return@setOnItemSelectedListener false
            }
            return@setOnItemSelectedListener true
        }

        // Every system back press goes through popBackStack, which pops the current tab's child
        // stack or finishes the activity.
        onBackPressedDispatcher.addCallback(this) {
            popBackStack()
        }

        setupMiniAudioPlayerButtons()

        // AudioManager gets a lambda rather than a direct reference, so it obtains the activity
        // when it needs it.
        AudioManager.activity = { this }
        // EventBus refuses to register the same subscriber twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        AudioManager.registerEventBus()

        val downloadRestartIntent = Intent(this, DownloadService::class.java)
        // BIND_AUTO_CREATE starts the service if it is not running; the matching unbind is in
        // onDestroy.
        bindService(downloadRestartIntent, downloadServiceConnect, BIND_AUTO_CREATE)
        Logger.d("onCreate() : bindService finish ! ")

        // register network callback
        NetworkChecker.registerAndUnregisterNetworkCallback(true, changeNetworkListener)

        // register ChromeCastManager
        ChromeCastManager.initChromeCastManager(applicationContext, this)

        // FLAG_SECURE
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)

        // Amazon devices register iapManager as the PurchasingService listener; other devices
        // connect the billing client and, once connected, run a restore with both toasts off.
        if (SharedPreferencesManager.isAmazonDevice) {
            iapManager.apply {
                registerEventBus()
            }
            PurchasingService.registerListener(applicationContext, iapManager)
            // Startup restores on Amazon devices never show either toast.
            isShowSuccessPurchasesRestoreMessage = false
            isShowNoValidReceiptToast = false
            // Deferred to the view's message queue so the user data and purchase update requests
            // start after onCreate returns.
            binding.root.post {
                PurchasingService.getUserData()
                iapManager.getPurchaseUpdates()
            }
        } else {
            billingManager.initBillingClient()
            billingManager.registerEventBus()
            billingManager.startBillingConnection {
                startRestorePurchases(false, false)
            }
        }

        // PictureInPictureParams exists only from API 26.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            mPictureInPictureParamsBuilder = PictureInPictureParams.Builder()
        }

        registerReceiver(deviceSleepModeToggleReceiver, IntentFilter().apply {
            addAction(Intent.ACTION_SCREEN_ON) // スリープ復帰
            addAction(Intent.ACTION_SCREEN_OFF) // スリープ
        })

        // トラッキング
        TrackingLogManager.track("ホーム", "ホーム")

        initTopDrawerView()

        // Android 11以上ではシステムバーのInsetsを取得して上部のpaddingを指定
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            // Pads the coordinator layout by the top system bar inset and returns the insets
            // unchanged so they are not consumed.
            ViewCompat.setOnApplyWindowInsetsListener(binding.coordinatorLayout) { v: View, windowInsets: WindowInsetsCompat ->
                val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
                v.setPadding(0, insets.top, 0, 0)
                windowInsets
            }

            // Android 11以上では画面下部のシステムバー分のmarginを指定
            ViewCompat.setOnApplyWindowInsetsListener(binding.navigation) { v, windowInsets ->
                val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
                // Lifts the navigation view above the bottom system bar by using its inset as the
                // bottom margin.
                v.layoutParams = (v.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    bottomMargin = insets.bottom
                }
                windowInsets
            }
        }
    }

    /**
     * Routes the toolbar up action through the same back handling as the system back button, and
     * always reports it as handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        if (onBackPressedDispatcher.hasEnabledCallbacks()) {
            onBackPressedDispatcher.onBackPressed()
        }
        return true
    }

    override fun onResume() {
        super.onResume()

        // Purchases are queried again on every resume, after the current message queue has been
        // processed.
        binding.root.post {
            billingManager.queryPurchaseAsync()
        }

        // Paired with removeCastListener in onPause, so cast callbacks only arrive while the
        // activity is resumed.
        ChromeCastManager.addCastListener()

        // The first resume after creation is tracked as "init" and every later one as
        // "foreground".
        TrackingLogManager.track("アプリ起動",
                "アプリ起動",
                listOf(if (!isInitialized) {
                    isInitialized = true
                    "init"
                } else {
                    "foreground"
                }))
    }

    override fun onPause() {
        super.onPause()
        ChromeCastManager.removeCastListener()
    }

    override fun onStop() {
        super.onStop()
        // Records whether the stop happened while in PiP; onPictureInPictureModeChanged reads it
        // when PiP ends.
        releaseExoPlayerFlag = isInPictureInPictureMode
    }

    /**
     * Undoes the onCreate registrations and bindings before calling super.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        AudioManager.unregisterEventBus()
        AudioManager.release()
        unbindService(downloadServiceConnect)
        NetworkChecker.registerAndUnregisterNetworkCallback(false, changeNetworkListener)
        unregisterReceiver(deviceSleepModeToggleReceiver)
        billingManager.releaseBillingClient()
        billingManager.unregisterEventBus()
        iapManager.unregisterEventBus()
        super.onDestroy()
    }

    /**
     * Picks the container at the pager's current index from the BaseFragment-only list. With 3
     * child entries it pops to 2; with 1 (the root) or 0 it finishes the activity instead.
     */
    private fun popBackStack() {
        val fragmentManagers = this.supportFragmentManager.fragments.apply {
            removeIf { it !is BaseFragment }
        }
        val fragmentManager = fragmentManagers[binding.contents.currentItem].childFragmentManager
        if (1 < fragmentManager.backStackEntryCount) {
            fragmentManager.popBackStack()
        } else {
            finish()
        }
    }

    /**
     * Maps the selected navigation item to its container view id; any other item, including the my
     * page item, maps to the my page container.
     */
    val currentContainer: Int
        get() = when (binding.navigation.selectedItemId) {
            R.id.navigation_top -> R.id.top_container
            R.id.navigation_product -> R.id.product_container
            R.id.navigation_post -> R.id.post_container
            R.id.navigation_favorite -> R.id.favorite_container
            else -> R.id.mypage_container
        }

    /**
     * Setting selectedItemId runs the item-selected listener, which switches the pager and tracks
     * the tab, before the stack is popped to its root.
     */
    fun moveTopFragment() {
        if (binding.navigation.selectedItemId != PageState.TOP.id) {
            binding.navigation.selectedItemId = PageState.TOP.id
        }
        moveTabTop()
    }

    /**
     * Same as moveTopFragment for any PageState; when the tab is already selected, only the pop to
     * root happens.
     */
    fun moveTab(targetPageState: PageState) {
        if (binding.navigation.selectedItemId != targetPageState.id) {
            binding.navigation.selectedItemId = targetPageState.id
        }
        moveTabTop()
    }

    /**
     * Pops all but the root entry. With 4 entries the loop runs for i = 2, 3, 4, giving 3 pops and
     * leaving 1. popBackStack is queued, so the pops complete after this method returns.
     */
    fun moveTabTop() {
        val fragmentManagers = this.supportFragmentManager.fragments.apply {
            removeIf { it !is BaseFragment }
        }
        val fragmentManager = fragmentManagers[binding.contents.currentItem].childFragmentManager
        val backStackEntryCount = fragmentManager.backStackEntryCount
        if (0 == backStackEntryCount || 1 == backStackEntryCount) {
            return
        }
        for (i in 2..backStackEntryCount) {
            fragmentManager.popBackStack()
        }
    }

    /**
     * Requires the current container to hold at least one child and the last one to be a
     * BaseFragment, which is reloaded in place.
     */
    fun reloadCurrentFragment() {
        val fragmentManagers = this.supportFragmentManager.fragments.apply {
            removeIf { it !is BaseFragment }
        }
        val fragmentManager = fragmentManagers[binding.contents.currentItem].childFragmentManager
        val currentFragment = fragmentManager.fragments.last()
        (currentFragment as BaseFragment).reload()
    }

    // Show the bottom navigation.
    fun showBottomNavigationBar() {
        // Slides the bar up only when the behavior reports it hidden; if the layout params or
        // behavior are of another type, nothing happens.
        val layoutParams = binding.bottomNavigationBar.layoutParams
        val behavior = (layoutParams as? CoordinatorLayout.LayoutParams)?.behavior
        (behavior as? BottomNavigationDependBehavior).takeIf {
            !BottomNavigationDependBehavior.isShowBottomNavigationView
        }?.slideUp(binding.bottomNavigationBar, false)
    }

    // Add the view to the bottom navigation following animation.
    fun addBottomNavigationFollowAnimationView(view: View) {
        val layoutParams = binding.bottomNavigationBar.layoutParams
        val behavior = (layoutParams as? CoordinatorLayout.LayoutParams)?.behavior
        (behavior as? BottomNavigationDependBehavior)?.addFollowAnimationView(view)
    }

    // Remove the view from the bottom navigation following animation.
    fun removeBottomNavigationFollowAnimationView(view: View) {
        val layoutParams = binding.bottomNavigationBar.layoutParams
        val behavior = (layoutParams as? CoordinatorLayout.LayoutParams)?.behavior
        (behavior as? BottomNavigationDependBehavior)?.removeFollowAnimationView(view)
    }

    /**
     * Expects a View visibility constant such as View.VISIBLE or View.GONE.
     */
    fun changeBottomNavigationVisibility(visibility: Int) {
        Logger.d("changeBottomNavigationVisibility: visibility=$visibility")
        binding.bottomNavigationBar.visibility = visibility
    }

    /**
     * Enables every bottom navigation item; setNavigationDisable below is its exact inverse.
     */
    fun setNavigationEnable() {
        val menu: Menu = binding.navigation.menu
        for (i in 0 until menu.size()) {
            val menuItem = menu.getItem(i)
            menuItem.isEnabled = true
        }
    }

    fun setNavigationDisable() {
        val menu: Menu = binding.navigation.menu
        for (i in 0 until menu.size()) {
            val menuItem = menu.getItem(i)
            menuItem.isEnabled = false
        }
    }

    fun getNavigationHeight(): Int = binding.navigation.height

    fun getNavigationVisibility(): Int = binding.navigation.visibility

    /**
     * The dialog is shown by the container, the parent of the top child fragment, which must be a
     * BaseFragment; without a current fragment nothing is shown.
     */
    fun showDialogFragment(dialog: DialogFragment, tag: DialogTags) {
        val currentFragment = currentFragment
        currentFragment?.let { (it.parentFragment as BaseFragment).showDialogFragment(dialog, tag) }
    }

    /**
     * A one-shot read: the extra is removed after reading, so a second access returns null until a
     * new intent supplies it.
     */
    val linkUrl: String?
        get() {
            val linkUrl = intent.getStringExtra(ExtraKeys.LINK_URL.key)
            intent.removeExtra(ExtraKeys.LINK_URL.key)
            return linkUrl
        }

    /**
     * Stores which toasts the outcome may show, then queries the store; results return through
     * onPurchaseUpdatesResponse on Amazon devices or onPurchaseHistoryResponse otherwise.
     */
    fun startRestorePurchases(isShowSuccessToast: Boolean, isShowNoValidReceiptToast: Boolean) {
        isShowSuccessPurchasesRestoreMessage = isShowSuccessToast
        this.isShowNoValidReceiptToast = isShowNoValidReceiptToast
        if (SharedPreferencesManager.isAmazonDevice) {
            iapManager.getPurchaseUpdates()
        } else {
            billingManager.queryPurchaseHistoryAsync(this@MainActivity)
        }
    }

    /**
     * Replaces the contents of the full-screen container at activity level with fade animations
     * for enter, exit and both pop directions, and adds the change to the activity's own back
     * stack rather than a tab's child stack.
     */
    fun showFullscreenFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                android.R.anim.fade_in,
                android.R.anim.fade_out,
                android.R.anim.fade_in,
                android.R.anim.fade_out)
            .replace(R.id.fullscreen_fragment_container, fragment)
            .addToBackStack(null)
            .commit()
    }

    /**
     * Removes the fragment directly, without popping the back stack entry added by
     * showFullscreenFragment.
     */
    fun closeFullscreenFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction().remove(fragment).commit()
    }

    private fun setupMiniAudioPlayerButtons() {
        // The close button releases the audio player; onToggleIsVisibleMiniAudioPlayer then
        // controls whether the mini player view is shown.
        binding.miniAudioPlayerCloseButton.setOnClickListener {
            AudioManager.release()
        }
        binding.playButton.setOnClickListener {
            AudioManager.playOrPause()
        }
        binding.fullsizeButton.setOnClickListener {
            val audioPlayerFragment = AudioPlayerFragment.fullScreenAudioPlayer(this)
            // The full-size player is opened by the top child fragment, which must be a
            // BaseFragment.
            currentFragment?.let { (it as BaseFragment).showAudioPlayer(audioPlayerFragment) }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onIsPlayingChanged(event: AudioManager.Event.IsPlayingChangedEvent) {
        // Shows the pause icon while audio is playing and the play icon otherwise.
        val icon = if (event.isPlaying) ContextCompat.getDrawable(this, R.drawable.icon_pause_l) else ContextCompat.getDrawable(this, R.drawable.icon_play_l)
        binding.playButtonIcon.setImageDrawable(icon)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onChangedAudioPlayParams(event: AudioManager.Event.ChangedAudioPlayParamsEvent) {
        // Updates the title and play/pause icon together when new audio parameters arrive.
        binding.audioTitle.text = event.audioPlayParams.episodeTitle
        val iconResId = if (event.isPlaying) R.drawable.icon_pause_l else R.drawable.icon_play_l
        binding.playButtonIcon.setImageDrawable(ContextCompat.getDrawable(this, iconResId))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onToggleIsVisibleMiniAudioPlayer(event: AudioManager.Event.ToggleIsVisibleMiniAudioPlayerEvent) {
        binding.miniAudioPlayer.visibility = if (event.isVisible) View.VISIBLE else View.GONE
    }

    /**
     * Pushes the episode list onto the current tab's container through the parent of its top
     * child.
     */
    override fun onTransitionToEpisodeList(contentId: Int, contentType: Int) {
        val episodeListFragment = EpisodeListFragment.newInstance(contentId, contentType)
        val currentFragment = currentFragment
        currentFragment?.let { (it.parentFragment as BaseFragment).replaceChildFragment(episodeListFragment) }
    }

    override fun onTransitionToEditProfile(editProfileFragment: EditProfileFragment) {
        val currentFragment = currentFragment
        currentFragment?.let { (it.parentFragment as BaseFragment).replaceChildFragment(editProfileFragment) }
    }

    /**
     * For a subscription, closes the registration dialog and re-runs the top fragment's onResume
     * 300 ms later so it redraws for the new membership; other purchases only post
     * SuccessfulPurchasedEvent.
     */
    override fun onSuccessPurchase(isSubs: Boolean) {
        if (isSubs) {
            EventBus.getDefault().post(NewMemberRegistrationViewModel.DismissEvent)
            binding.root.postDelayed({
                currentFragment?.onResume()
            }, 300)
        } else {
            EventBus.getDefault().post(SuccessfulPurchasedEvent)
        }
    }

    override fun onSuccessPurchase() {
        EventBus.getDefault().post(NewMemberRegistrationViewModel.DismissEvent)
    }

    /**
     * Only the newest receipt by purchaseDate is sent, with a blank termSku turned into null. With
     * receipts dated 5 and 9, the one dated 9 is sent.
     */
    override fun onPurchaseUpdatesResponse(receipts: MutableList<Receipt>) {
        if (receipts.isNotEmpty()) {
            val receiptList = mutableListOf<RestorePurchaseRequestModel.Receipt>()
            val sortedReceipts = receipts.sortedByDescending { it.purchaseDate }
            Logger.d("onPurchaseUpdatesResponse: purchaseDate=${sortedReceipts.first().purchaseDate}")
            receiptList.add(RestorePurchaseRequestModel.Receipt(
                productId = sortedReceipts.first().sku,
                type = sortedReceipts.first().termSku.takeIf {
                    it.isNotEmpty()
                },
                purchaseToken = sortedReceipts.first().receiptId
            ))

            ApiManager.requestRestorePurchase(receiptList, iapManager.amazonUserId)
        } else {
            if (isShowNewMemberRegistrationDialogFragment) {
                val dialog = NewMemberRegistrationDialogFragment.newInstance()
                showDialogFragment(dialog, DialogTags.NEW_MEMBERSHIP_REGISTRATION)
                isShowNewMemberRegistrationDialogFragment = false
            }
            EventBus.getDefault().post(RestoreCompleteEvent)
        }
    }

    /**
     * Play Billing purchase updates are handed straight to BillingManager.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        billingManager.onPurchasesUpdated(billingResult, purchases)
    }

    override fun onPurchaseHistoryResponse(billingResult: BillingResult, purchaseList: MutableList<PurchaseHistoryRecord>?) {
        Logger.d("onPurchaseHistoryResponse, billingResult=$billingResult, purchaseList=$purchaseList")

        // Any non-OK response is tracked, but only SERVICE_DISCONNECTED stops processing; other
        // failures continue with whatever purchaseList holds.
        when (billingResult.responseCode) {
            BillingResponseCode.OK -> Unit
            else -> TrackingLogManager.track("復元用レシート取得失敗/${billingResult}}", "復元用レシート取得失敗", listOf(billingResult.toString()))
        }

        // reconnect
        if (billingResult.responseCode == BillingResponseCode.SERVICE_DISCONNECTED) {
            // Reconnects, then repeats the history query with this activity as listener;
            // RestoreCompleteEvent is not posted until that second response is handled.
            billingManager.apply {
                startBillingConnection {
                    queryPurchaseHistoryAsync(this@MainActivity)
                }
            }
            return
        }

        // Sorted newest first so distinctBy keeps the newest record per product. For A at 5, B at
        // 3 and A at 1, the result is A at 5 and B at 3. Product id and token come from each
        // record's original JSON.
        val receiptList = purchaseList
            ?.sortedByDescending { it.purchaseTime }
            ?.distinctBy {
                Gson().fromJson(it.originalJson, BillingManager.OriginalJson::class.java).productId
            }
            ?.map {
                RestorePurchaseRequestModel.Receipt(
                    productId = Gson().fromJson(it.originalJson, BillingManager.OriginalJson::class.java).productId,
                    type = null,
                    purchaseToken = Gson().fromJson(it.originalJson, BillingManager.OriginalJson::class.java).purchaseToken
                )
            }

        Logger.d("onPurchaseHistoryResponse receiptList = $receiptList")
        // A null list and an empty list are handled alike. The registration dialog takes
        // precedence over the toast, and each flag is cleared after use.
        if (receiptList.isNullOrEmpty()) {
            TrackingLogManager.track("復元用レシート取得失敗 レシートが0件", "復元用レシート取得失敗 レシートが0件")
            if (isShowNewMemberRegistrationDialogFragment) {
                val dialog = NewMemberRegistrationDialogFragment.newInstance()
                showDialogFragment(dialog, DialogTags.NEW_MEMBERSHIP_REGISTRATION)
                isShowNewMemberRegistrationDialogFragment = false
            } else if (isShowNoValidReceiptToast) {
                binding.root.post {
                    Toast.makeText(this@MainActivity, getString(R.string.no_valid_receipt_message), Toast.LENGTH_SHORT).show()
                }
                isShowNoValidReceiptToast = false
            }
            EventBus.getDefault().post(RestoreCompleteEvent)
        } else {
            // 購入復元
            ApiManager.requestRestorePurchase(receiptList)
        }
    }

    /**
     * Saves the restored profile, with missing optional strings stored as empty and a missing
     * gender as -1, then applies the same dialog-or-toast rule for non-paid results.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onRestorePurchaseResult(result: RestorePurchaseResponseModel) {
        Logger.d("onRestorePurchaseResult result = $result")
        SharedPreferencesManager.updateProfile(
            context = this,
            userName = result.name,
            memberId = result.memberId,
            joinDate = result.joinDate.orEmpty(),
            continuationDays = result.continuationDays.orEmpty(),
            mailAddress = result.mailAddress.orEmpty(),
            backgroundUrl = result.backgroundUrl.orEmpty(),
            iconUrl = result.userIconUrl,
            userIconUrl = result.iconUrl.orEmpty(),
            badgeUrl = result.badgeUrl.orEmpty(),
            selfIntroduction = result.selfIntroduction.orEmpty(),
            favoriteProductionFlag = result.favoriteProductionFlag,
            gender = result.gender ?: -1,
            birthday = result.birthday.orEmpty(),
            prefectures = result.prefectures.orEmpty(),
            myselfFlag = result.myselfFlag,
            needAccountDelFlag = result.needAccountDelFlag,
            paidMemberFlag = result.paidMemberFlag,
            favoriteFlag = result.favoriteFlag,
            billingType = result.billingType,
            bnidLinkFlag = result.bnidLinkFlag,
            mainDeviceFlag = result.mainDeviceFlag,
            billingPossibleFlag = result.billingPossibleFlag,
            nameNotSetFlag = result.nameNotSetFlag
        )

        if (!result.paidMemberFlag) {
            if (isShowNewMemberRegistrationDialogFragment) {
                val dialog = NewMemberRegistrationDialogFragment.newInstance()
                showDialogFragment(dialog, DialogTags.NEW_MEMBERSHIP_REGISTRATION)
                isShowNewMemberRegistrationDialogFragment = false
            } else if (isShowNoValidReceiptToast) {
                binding.root.post {
                    Toast.makeText(this@MainActivity, getString(R.string.no_valid_receipt_message), Toast.LENGTH_SHORT).show()
                }
                isShowNoValidReceiptToast = false
            }
        }

        // The success toast needs both the request and a paid result, but the in-app purchase
        // query runs whenever the success message was requested.
        if (isShowSuccessPurchasesRestoreMessage) {
            if (result.paidMemberFlag) {
                Toast.makeText(this, getString(R.string.function_restore_complete_message), Toast.LENGTH_SHORT).show()
            }
            billingManager.queryPurchaseAsyncInApp()
        }

        EventBus.getDefault().post(RestoreCompleteEvent)
    }

    /**
     * A pending registration dialog takes precedence; otherwise the server error is shown only
     * when bnidLinkFlag is false, with its code as title and its message as body.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onRestorePurchaseErrorResult(result: RestorePurchaseErrorModel) {
        TrackingLogManager.track("復元API失敗/${result.code}}", "復元API失敗",
            listOf(result.code)
        )
        if (isShowNewMemberRegistrationDialogFragment) {
            val dialog = NewMemberRegistrationDialogFragment.newInstance()
            showDialogFragment(dialog, DialogTags.NEW_MEMBERSHIP_REGISTRATION)
            isShowNewMemberRegistrationDialogFragment = false
        } else if(!SharedPreferencesManager.bnidLinkFlag) {
            showDialogFragment(CommonDialogFragment.getInstance(
                result.code,
                result.message,
                null,
                application.getString(R.string.common_error_dialog_positive_button)),
                DialogTags.COMMON_ERROR
            )
        }
        EventBus.getDefault().post(RestoreCompleteEvent)
    }

    /**
     * Called when the user leaves the app. It enters PiP only on API 26 and later, only from an
     * EpisodeDetailFragment, and only while its player view is shown.
     */
    override fun onUserLeaveHint() {
        if (mPictureInPictureParamsBuilder == null) {
            return
        }

        val currentFragment = currentFragment

        if (currentFragment !is EpisodeDetailFragment) {
            return
        }

        // プレーヤー非表示のときはピクチャインピクチャモードに入らない
        if (currentFragment.viewModel.isShowPlayerView.value != true) {
            return
        }

        // PiP window uses a 4:3 ratio.
        mPictureInPictureParamsBuilder!!.setAspectRatio(Rational(4, 3))
        TrackingLogManager.track("PinP", "PinP")

        // ピクチャーインピクチャーのときは子フラグメントを非表示にする
        currentFragment.hideChildFragment()

        // The child fragment is hidden before entering PiP. If entry is refused, playback pauses
        // and the fragment is not marked as in PiP.
        if (!enterPictureInPictureMode(mPictureInPictureParamsBuilder!!.build())) {
            // ピクチャインピクチャモードに移行できなかった場合は、一時停止とする
            currentFragment.pause()
            return
        }
        currentFragment.isPictureInPicture = true
    }

    /**
     * Entering PiP registers mReceiver for the remote-action broadcasts, using the
     * exported-receiver flag on API 33 and later.
     */
    override fun onPictureInPictureModeChanged(
        isInPictureInPictureMode: Boolean,
        newConfig: Configuration
    ) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        Logger.d("MainActivity.onPictureInPictureModeChanged: isInPictureInPictureMode=$isInPictureInPictureMode")
        if (isInPictureInPictureMode) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(mReceiver, IntentFilter(ACTION_MEDIA_CONTROL), RECEIVER_EXPORTED)
            } else {
                registerReceiver(mReceiver, IntentFilter(ACTION_MEDIA_CONTROL))
            }
        } else {
            // Runs when PiP ends after a stop recorded in onStop: releases the player and hides
            // its view, then clears the flag. postValue delivers the hide on the main thread
            // later.
            if (releaseExoPlayerFlag) {
                val currentFragment = this.currentFragment
                if (currentFragment is EpisodeDetailFragment) {
                    currentFragment.apply {
                        releasePlayer()
                        viewModel.isShowPlayerView.postValue(false)
                    }
                    releaseExoPlayerFlag = false
                }
            }

            // unregisterReceiver throws IllegalArgumentException when the receiver is not
            // registered, for example when PiP ends without a matching entry; that case is only
            // logged.
            try {
                unregisterReceiver(mReceiver)
            } catch (e: IllegalArgumentException) {
                Logger.d(e.message)
            }
        }
    }

    /**
     * Moves the task to the back, then REORDER_TO_FRONT brings the existing instance forward
     * instead of creating a new one, which returns it to full screen.
     */
    private fun exitPictureInPictureMode() {
        moveTaskToBack(false)

        // Activityの復帰
        val activityIntent = Intent(this@MainActivity, MainActivity::class.java)
        activityIntent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        startActivity(activityIntent)
    }

    /**
     * Builds three actions: backward, a caller-chosen middle button and forward. Passing
     * CONTROL_TYPE_PAUSE with REQUEST_PAUSE, for example, makes the middle button's broadcast
     * reach currentFragment.pause() through mReceiver.
     */
    fun updatePictureInPictureActions(iconId: Int, title: String, controlType: Int, requestCode: Int) {
        if (mPictureInPictureParamsBuilder == null) {
            return
        }

        val actions = mutableListOf(
            RemoteAction(
                Icon.createWithResource(this@MainActivity, R.drawable.icon_skip_backward),
                "backward",
                "backward",
                PendingIntent.getBroadcast(
                    this@MainActivity,
                    REQUEST_BACKWARD,
                    Intent(ACTION_MEDIA_CONTROL).putExtra(EXTRA_CONTROL_TYPE, CONTROL_TYPE_BACKWARD),
                    PendingIntent.FLAG_IMMUTABLE
                )
            ),
            RemoteAction(
                Icon.createWithResource(this@MainActivity, iconId),
                title,
                title,
                PendingIntent.getBroadcast(
                    this@MainActivity,
                    requestCode,
                    Intent(ACTION_MEDIA_CONTROL).putExtra(EXTRA_CONTROL_TYPE, controlType),
                    PendingIntent.FLAG_IMMUTABLE
                )
            ),
            RemoteAction(
                Icon.createWithResource(this@MainActivity, R.drawable.icon_skip_forward),
                "forward",
                "forward",
                PendingIntent.getBroadcast(
                    this@MainActivity,
                    REQUEST_FORWARD,
                    Intent(ACTION_MEDIA_CONTROL).putExtra(EXTRA_CONTROL_TYPE, CONTROL_TYPE_FORWARD),
                    PendingIntent.FLAG_IMMUTABLE
                )
            )
        )

        // Failures applying the params are logged and do not propagate.
        mPictureInPictureParamsBuilder!!.setActions(actions)
        try {
            setPictureInPictureParams(mPictureInPictureParamsBuilder!!.build())
        } catch (e: Exception) {
            Logger.d(e.message)
        }
    }

    /**
     * Returns the top child of the container at the pager's index, or null if that index is not
     * among the known containers or the container has no children. With five containers and
     * currentItem 2, it reads the third container's last child.
     */
    private val currentFragment: Fragment?
        get() {
            val fragmentManagers = supportFragmentManager.fragments.apply {
                removeIf { it !is BaseFragment }
            }

            if (fragmentManagers.size <= binding.contents.currentItem) return null

            return fragmentManagers[binding.contents.currentItem].childFragmentManager.fragments.lastOrNull()
        }

    /**
     * Menu item 4 is the fifth tab. It reads as my page for paid members and as member
     * registration for everyone else.
     */
    private fun updateMyPageTabTitle() {
        val navigationMenu = binding.navigation.menu
        val myPageMenuItem = navigationMenu.getItem(4)
        val title = if (SharedPreferencesManager.paidMemberFlag) {
            application.getString(R.string.navigation_title_mypage)
        } else {
            application.getString(R.string.navigation_title_member_registration)
        }
        myPageMenuItem.title = title
    }

    /**
     * Binds the top menu dialog to the given view model and its menu list controller.
     */
    fun setupTopMenu(viewModel: TopViewModel) {
        binding.dialogTopMenu.apply {
            this.viewModel = viewModel
            this.topMenuList.setController(viewModel.topMenuController)
        }
    }

    /**
     * Whether closeTopDrawer animates; it starts true and is changed only by
     * setTopMenuCloseDrawerAnimationFlag.
     */
    private var needCloseDrawerAnimation = true
    fun setTopMenuCloseDrawerAnimationFlag(newValue: Boolean) {
        needCloseDrawerAnimation = newValue
    }

    /**
     * Swiping cannot open the drawer because of its locked-closed mode, so it opens only through
     * this call.
     */
    fun openTopDrawer() {
        binding.topDrawer.run {
            openDrawer(Gravity.END)
        }
    }

    fun closeTopDrawer() {
        binding.topDrawer.run {
            closeDrawer(Gravity.END, needCloseDrawerAnimation)
        }
    }

    /**
     * The bar becomes visible 50 ms after the call rather than immediately.
     */
    fun showNavigationBarDelay() {
        binding.bottomNavigationBar.apply {
            postDelayed({
                visibility = View.VISIBLE
            }, 50)
        }
    }

    fun hideNavigationBar() {
        binding.bottomNavigationBar.visibility = View.GONE
    }

    /**
     * Unlocks the drawer while it is open so a swipe can close it, and locks it closed again once
     * it has closed.
     */
    private fun initTopDrawerView() {
        binding.topDrawer.apply {
            addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {
                override fun onDrawerOpened(drawerView: View) {
                    // 開いている間はスワイプで閉じられるようにする
                    setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
                }

                override fun onDrawerClosed(drawerView: View) {
                    setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
                }
            })
            // スワイプではドロワーを開かない
            setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        }
    }

    /**
     * Starting and ending a cast are forwarded only to episode or live detail fragments; any other
     * top fragment ignores them.
     */
    override fun onStartCast() {
        val fragment = currentFragment
        if (fragment is EpisodeDetailFragment) {
            fragment.startCast()
        } else if (fragment is LiveDetailFragment) {
            fragment.startCast()
        }
    }

    override fun onEndCast() {
        val fragment = currentFragment
        if (fragment is EpisodeDetailFragment) {
            fragment.endCast()
        } else if (fragment is LiveDetailFragment) {
            fragment.endCast()
        }
    }

    override fun onSendViewingStatus(contentType: Int, contentId: Int, episodeId: Int, position: Long, totalTime: Long) {
        // Rounds up to a whole percent. With position 30001 and total 60000, 50.0017 becomes 51; a
        // total of 0 gives 0.
        val viewedPercentage: Int = if (totalTime == 0L) {
            0
        } else {
            DecimalFormat("#").apply {
                roundingMode = RoundingMode.CEILING
            }.format(position.toFloat() / totalTime * 100).toInt()
        }
        // Offline, the status is stored locally by content type and episode id, updating an
        // existing row rather than adding a second one; the database instance must be non-null.
        if (!NetworkChecker.isNetworkConnected()) {
            ViewingStatusLogDatabase.getInstance()!!.sendViewingStatusDao().let { dao ->
                val entity = dao.findByPrimaryKey(contentType, episodeId)
                if (entity == null) {
                    val newEntity = ViewingStatusLogEntity().apply {
                        this.contentType = contentType
                        this.contentId = contentId
                        this.episodeId = episodeId
                        this.currentTime = position
                        this.viewedPercentage = viewedPercentage
                    }
                    dao.insert(newEntity)
                } else {
                    entity.currentTime = position
                    entity.viewedPercentage = viewedPercentage
                    dao.update(entity)
                }
            }
        } else {
            // Online, the status goes straight to the API with the position narrowed to Int and
            // downloadFlag false.
            ApiManager.requestSendViewingStatus(
                contentType = contentType,
                contentId = contentId,
                episodeId = episodeId,
                currentTime = position.toInt(),
                viewedPercentage = viewedPercentage,
                downloadFlag = false
            )
        }
    }

    /**
     * Stores the product code and term SKU on iapManager for the next Amazon purchase.
     */
    fun setProductData(productCode: String, termSku: String) {
        iapManager.apply {
            this.productCode = productCode
            this.termSku = termSku
        }
    }

    /**
     * Pixel width divided by density gives dp: 1080 px at density 2.625 is about 411 dp, so
     * COMPACT; 1600 px at density 2 is 800 dp, so MEDIUM; 840 dp or wider is EXPANDED.
     */
    fun getWindowSize(): WindowSize {
        val metrics = WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(this)
        val widthDp = metrics.bounds.width() / resources.displayMetrics.density
        return if (widthDp < 600f) {
            WindowSize.COMPACT
        } else if (widthDp < 840f) {
            WindowSize.MEDIUM
        } else {
            WindowSize.EXPANDED
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventEndError(dlEvent: DownloadEvent.EndError) {
        // Download errors with an empty message produce no dialog.
        if (dlEvent.entity.errorMessage.isNotEmpty()) {
            showDialogFragment(
                CommonDialogFragment.getInstance(
                    getString(R.string.common_error_dialog_title),
                    dlEvent.entity.errorMessage,
                    null,
                    application.getString(R.string.common_error_dialog_positive_button)),
                DialogTags.COMMON_ERROR
            )
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onMoveToSplash(event: BaseApi.OnMoveToSplashEvent) {
        // While the 30-second exclusion window is open, requests to move to the splash screen are
        // dropped rather than queued.
        if (!exclusionApiFlag) {
            startActivity(Intent(this, SplashActivity::class.java))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onExclusionApiCall(event: BaseApi.OnExclusionApiCallEvent) {
        // 30秒間はスプラッシュ画面への遷移を抑止する
        exclusionApiFlag = true
        // Each call cancels the pending timer and starts a new one, so the window ends 30 s after
        // the latest call. Calls at 0 s and 20 s clear the flag at 50 s.
        handler?.apply {
            removeCallbacks(exclusionApiRunnable ?: return)
        }
        handler = null
        exclusionApiRunnable = null
        handler = Handler(Looper.getMainLooper())
        exclusionApiRunnable = Runnable {
            exclusionApiFlag = false
        }

        handler?.postDelayed(exclusionApiRunnable!!, 30 * 1000L)
    }

    /**
     * Only the positive button of the offline mode confirmation restarts at SplashActivity; other
     * buttons and dialogs do nothing here.
     */
    override fun onDialogClick(dialog: DialogInterface?, which: Int, tag: String?) {
        if (tag == DialogTags.OFFLINE_MODE_CONFIRMATION.tag) {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                startActivity(Intent(this, SplashActivity::class.java))
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        val currentFragment = currentFragment
        // The AR photo frame fragment gets first refusal on key presses; returning true consumes
        // the key, and anything else falls through to the default handling.
        if (currentFragment is ArPhotoFrameFragment) {
            val result = currentFragment.onVolumeKey(keyCode)
            if (result) {
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onChangePlayFromStartFlag(changed: Boolean) {
    }

    override fun onError() {}
}
