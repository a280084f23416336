/*
 * Initializes process-wide services when the Android process starts, registers the device with the
 * server on demand, copies the registration response into the shared Property and Preference
 * stores, and keeps per-tab fragment stacks for the tabbed navigation screen. onCreate sets up the
 * static context, logging, HTTP, Volley, tracking, casting, the notification channel and the
 * download database. Later, screens call initializeAppIfNeeded, which cleans up leftover
 * downloads, checks the network and starts an asynchronous registration. The registration
 * callbacks apply the settings, load the feature modules and report an outcome to the caller's
 * listener. Two atomic flags stop a second registration from starting while one runs, and let
 * later calls answer from cached state. The tab part keeps an ordered list of tasks whose first
 * element picks which of five insertion-ordered fragment maps the pop, detach and delete helpers
 * act on.
 */
package com.brinoren.sfs.tenant.app;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.multidex.MultiDexApplication;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.brinoren.chromecast_sender_sdk_android.ChromeCastManager;
import com.brinoren.sfs.common.core.Environment;
import com.brinoren.sfs.common.log.timber.SfsProductionTree;
import com.brinoren.sfs.libapi.bean.renewal.data.Contents;
import com.brinoren.sfs.libapi.bean.request.RegistBlackDeviceRequestBean;
import com.brinoren.sfs.libapi.bean.request.RegistDeviceRequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.RegistBlackDeviceResponseBean;
import com.brinoren.sfs.libapi.bean.response.RegistDeviceResponseBean;
import com.brinoren.sfs.libapi.bean.response.RegistDeviceResponseBean.AndroidAttr;
import com.brinoren.sfs.libapi.bean.response.RegistDeviceResponseBean.AuctionAttr;
import com.brinoren.sfs.libapi.bean.response.RegistDeviceResponseBean.BNIDAttr;
import com.brinoren.sfs.libapi.bean.response.RegistDeviceResponseBean.BookAttr;
import com.brinoren.sfs.libapi.bean.response.RegistDeviceResponseBean.DataAttr;
import com.brinoren.sfs.libapi.bean.response.RegistDeviceResponseBean.DataAttr.Takeover;
import com.brinoren.sfs.libapi.bean.response.RegistDeviceResponseBean.EventAttr;
import com.brinoren.sfs.libapi.bean.response.RegistDeviceResponseBean.ExternalIdAttr;
import com.brinoren.sfs.libapi.bean.response.RegistDeviceResponseBean.FctAttr;
import com.brinoren.sfs.libapi.bean.response.RegistDeviceResponseBean.FireTabAttr;
import com.brinoren.sfs.libapi.bean.response.RegistDeviceResponseBean.LineAttr;
import com.brinoren.sfs.libapi.bean.response.RegistDeviceResponseBean.LiveAttr;
import com.brinoren.sfs.libapi.bean.response.RegistDeviceResponseBean.MessageBoxAttr;
import com.brinoren.sfs.libapi.bean.response.RegistDeviceResponseBean.MovieAttr;
import com.brinoren.sfs.libapi.bean.response.RegistDeviceResponseBean.MusicAttr;
import com.brinoren.sfs.libapi.bean.response.RegistDeviceResponseBean.PhotoAttr;
import com.brinoren.sfs.libapi.bean.response.RegistDeviceResponseBean.PresentAttr;
import com.brinoren.sfs.libapi.bean.response.RegistDeviceResponseBean.TabSeqAttr;
import com.brinoren.sfs.libapi.bean.response.RegistDeviceResponseBean.WebViewAttr;
import com.brinoren.sfs.libapi.bean.response.RegistDeviceResponseBean.WebinquiryAttr;
import com.brinoren.sfs.libapi.net.HttpController;
import com.brinoren.sfs.libapi.task.RegistBlackDeviceTask;
import com.brinoren.sfs.libapi.task.RegistDeviceTask;
import com.brinoren.sfs.libapi.task.listener.RegistBlackDeviceTaskListener;
import com.brinoren.sfs.libapi.task.listener.RegistDeviceTaskListener;
import com.brinoren.sfs.libcommon.core.Preference;
import com.brinoren.sfs.libcommon.util.BLog;
import com.brinoren.sfs.libtenant.Property;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.activity.renewal.GlobalNaviActivity;
import com.brinoren.sfs.tenant.common.broadcast.AppChangeImportanceBroadcast;
import com.brinoren.sfs.tenant.common.broadcast.receiver.AppChangeImportanceBroadcastReceiver;
import com.brinoren.sfs.tenant.common.database.VodDownloadDatabase;
import com.brinoren.sfs.tenant.common.database.entity.VodDownloadEntity;
import com.brinoren.sfs.tenant.common.helper.DeviceHelper;
import com.brinoren.sfs.tenant.common.helper.NetworkHelper;
import com.brinoren.sfs.tenant.common.tracker.TrackingManager;
import com.brinoren.sfs.tenant.common.ui.customview.NoImageCache;
import com.brinoren.sfs.tenant.module.SfsModuleManager;
import com.brinoren.sfs.tenant.module.SfsModuleSignature;
import com.brinoren.sfs.tenant.module.base.manager.LanguageManager;
import com.brinoren.sfs.tenant.module.base.thread.SyncDownloadAndDeleteThread;
import com.brinoren.sfs.tenant.module.pushnotification.util.NotificationChannelManager;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.NoSuchElementException;
import java.util.concurrent.atomic.AtomicBoolean;

import timber.log.Timber;

/**
 * アプリ初期化関連
 *
 */
public class TenantApplication extends MultiDexApplication
{
    /**
     * Set just before initializeAppIfNeeded starts registerDevice, and cleared first thing in each
     * of the six registration callbacks. While it is true, initializeAppIfNeeded returns without
     * calling its listener, so a caller arriving during a registration gets no callback from that
     * call.
     */
    private final AtomicBoolean isAppInitializing = new AtomicBoolean(false);
    /**
     * Becomes true only after a registration response has been fully applied and the modules
     * loaded. From then on, initializeAppIfNeeded answers from the stored version properties
     * without contacting the server. Nothing in this class sets it back to false, so it stays true
     * for the life of the Application instance.
     */
    private final AtomicBoolean isAppInitialized = new AtomicBoolean(false);

    /**
     * Volleyリクエストキュー
     */
    public  RequestQueue requestQueue;

    /**
     * Volleyイメージローダ
     */
    public ImageLoader mImageLoader;

    /**
     * 操作モジュールのインスタンスを保持したオブジェクト
     */
    SfsModuleManager sfsModuleManager =  SfsModuleManager.getInstance();

    /**
     * Created and registered with the system once in onCreate. registerAppChangeImportance and
     * unregisterAppChangeImportance only change its single listener slot, so they depend on
     * onCreate having reached the assignment; an exception earlier in onCreate leaves this field
     * null.
     */
    private AppChangeImportanceBroadcastReceiver appChangeImportanceBroadcastReceiver = null;
    /**
     * Built by AppChangeImportanceBroadcast.CreateIntentFilter and used only for the receiver
     * registration in onCreate; it is kept next to the receiver it was registered with.
     */
    private IntentFilter appChangeImportanceBroadcastIntentfilter = null;

    /**
     * Volley用ImageLoaderのImageCache
     */
    public ImageLoader.ImageCache imageCache = new NoImageCache();

    /**
     * モジュール準備完了フラグ
     */
    private boolean isModuleLoaded = false;

    /**
     * Top画面が表示済みかのフラグ
     */
    private boolean isAlreadyDisplayTop = false;

    public boolean isAnim = false;
    /**
     * One constant per tab, each carrying the layout resource id of that tab's button, which
     * getValue returns. Which tab's stack the helpers below act on is decided by the order of
     * entries in tasks, not by the order of these constants.
     */
    public  enum TASK {
        HOME(R.id.home_button_layout),
        CONTENTS(R.id.contents_button_layout),
        NOTIFICATION(R.id.notify_button_layout),
        MYPAGE(R.id.mypage_button_layout),
        ETC(R.id.etc_button_layout);
        private  int value;
        TASK(int value){
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Ordered list of tabs. getStack, StackPop and deleteFirstTaskStacks read only its first
     * element, while allDetach and taskStackAllClear walk all of it. This class only reads and
     * clears it and never adds to it. A tab that appears twice is processed twice by the walking
     * helpers.
     */
    public LinkedList<TASK> tasks = new LinkedList<TASK>();
    /**
     * Holds this tab's fragments in insertion order, which LinkedHashMap preserves; the pop helper
     * treats the last-inserted entry as the top of the stack. Pops remove entries by the
     * fragment's hashCode, so an entry is removed only if its key equals that hashCode.
     * DumpTaskStack also relies on the insertion order, printing the entries reversed.
     */
    private Map<Integer,Fragment> stackHome = new LinkedHashMap<Integer,Fragment>();
    /**
     * Same layout and removal rule as stackHome, for the contents tab.
     */
    private Map<Integer,Fragment> stackContents = new LinkedHashMap<Integer,Fragment>();
    /**
     * Same layout and removal rule as stackHome, for the etc tab.
     */
    private Map<Integer,Fragment> stackEtc = new LinkedHashMap<Integer,Fragment>();;
    /**
     * Same layout and removal rule as stackHome, for the notification tab.
     */
    private Map<Integer,Fragment> stackNotification = new LinkedHashMap<Integer,Fragment>();;
    /**
     * Same layout and removal rule as stackHome, for the my page tab.
     */
    private Map<Integer,Fragment> stackMyPage = new LinkedHashMap<Integer,Fragment>();;

    /**
     * アプリInitializer初期化済みフラグ
     */
    private  static boolean isAlreadyInitialize	= false;

    /**
     * AppContext
     */
    static Context appContext = null;

    /**
     * 動画ダウンロード管理DB
     */
    public static VodDownloadDatabase sfsDb;

    /**
     * UI Thread Handler
     */
    private static Handler uiThreadHandler = null;

    /**
     * アプリ状態。
     *
     * trueはアプリがForegroundであることを表す。
     * falseがアプリがBackgroundであることを表す。
     */
    private static boolean appImportance = false;

    /**
     * アプリ起動から初回起動分のみ処理
     */
    @Override
    public void onCreate() {
        // All setup runs inside one try, so an exception at any step skips every later step and is
        // only logged. For example, a failure before sfsDb is assigned leaves it null, and the
        // download cleanup in initializeAppIfNeeded then fails inside its own catch instead of
        // stopping startup.
        try{
            super.onCreate();
            Analytics.setUpAnalytics(this);
            // Planted before the other Timber users below run, so their log calls, including the
            // one in the final catch, reach this tree.
            Timber.plant(new SfsProductionTree());
            BLog.setLogKind(0);
            // appContext must be set before HttpController, the Preference and Property
            // initializers and Volley read it; getAppContext later hands this same value to static
            // callers anywhere in the app.
            appContext = getApplicationContext();
            // The app starts as background; setIsAppForeground is the only other writer of this
            // static value.
            appImportance = false;
            HttpController.setApplicationContext(appContext);
            // Created here so registerAppChangeImportance has a receiver whose listener it can
            // set; the filter comes from the broadcast class so the receiver and its sender agree
            // on the action.
            appChangeImportanceBroadcastReceiver = new AppChangeImportanceBroadcastReceiver();
            appChangeImportanceBroadcastIntentfilter = AppChangeImportanceBroadcast.CreateIntentFilter();
            this.registerReceiver(appChangeImportanceBroadcastReceiver, appChangeImportanceBroadcastIntentfilter);

            // Tenant identity is set before the Preference and Property initializers below;
            // registerDevice and registerBlackDevice later send Property.getTenantId in their
            // requests.
            Property.setTenantId("toei");
            Property.setTenantPackageName("jp.co.toei.TokusatsuFanClub");
            Preference.initialize(appContext);
            // Three separate Preference and Property families are set up in turn, each with the
            // same production environment name. Enum.valueOf throws IllegalArgumentException for a
            // name that is not a constant, and the outer catch would swallow that and skip the
            // rest of onCreate.
            com.brinoren.sfs.libcommon.core.Property.setEnvironment(com.brinoren.sfs.libcommon.core.Property.Environment.valueOf("PRODUCTION"));

            com.brinoren.sfs.common.core.Preference.initialize(appContext, "jp.co.toei.TokusatsuFanClub");
            com.brinoren.sfs.common.core.Property.initialize(appContext);
            com.brinoren.sfs.common.core.Property.setEnvironment(Environment.valueOf("PRODUCTION"));

            com.brinoren.sfs.libapi.core.Preference.initialize(appContext);
            // The literal passed here is the same one isVersionRequired and isVersionLatest
            // compare the server's build numbers against, so all three must change together.
            com.brinoren.sfs.libapi.core.Property.initialize(appContext, 2033072701);

            // Volley用にImageLoader初期化
            requestQueue = Volley.newRequestQueue(getAppContext());
            // Built on the queue just created and on imageCache, so getRequestQueue,
            // getImageLoader and getImageCache return objects that work together on one queue.
            mImageLoader = new ImageLoader(requestQueue, this.imageCache);

            // The launch event is tracked synchronously, before sendADID's background lookup can
            // track the advertising ID.
            TrackingManager.sharedInstance().track("アプリ起動",
                    "アプリ起動",
                    new ArrayList<String>(Arrays.asList(new String[]{"init"})));
            // Returns at once; the advertising ID lookup and its tracking happen later on a
            // background thread, so the steps after this line do not wait for it.
            sendADID();

            ChromeCastManager.initialize(this);

            NotificationChannelManager.getInstance(appContext).createDefaultChannel();

            // Read by initializeAppIfNeeded for its download cleanup, so that method must not run
            // before onCreate reaches this step.
            sfsDb = VodDownloadDatabase.buildDatabase(appContext);

            // Runs on every process start, not only on the first install, so the first-launch flag
            // is cleared each time the app process starts.
            initFirstLaunchParam();

        }catch (Exception e){
            // Only logged; the process continues with whatever was set up before the failing step.
            Timber.e(e, "onCreate");
        }
    }

    /**
     * VolleyRequestQueueをGetする
     *
     * @return
     */
    public RequestQueue getRequestQueue() {
        // Returns the queue created in onCreate; it is null if onCreate failed before that step.
        return requestQueue;
    }

    /**
     * VolleyのImageLoaderをGetする
     *
     * @return
     */
    public ImageLoader getImageLoader() {
        return mImageLoader;
    }

    /**
     * VolleyImageCacheをGetする
     *
     * @return
     */
    public ImageLoader.ImageCache getImageCache() {
        return imageCache;
    }

    /**
     * アプリForegroundの切り替えイベントを登録します。
     *
     * @param listener
     */
    public void registerAppChangeImportance(AppChangeImportanceBroadcastReceiver.OnAppChangeImportance listener){
        // The receiver holds a single listener, so this replaces any listener set by an earlier
        // caller.
        appChangeImportanceBroadcastReceiver.setOnAppChangeImportance(listener);
    }

    /**
     * アプリForegroundの切り替えイベントを登録解除します。
     *
     * @param listener
     */
    public void unregisterAppChangeImportance(AppChangeImportanceBroadcastReceiver.OnAppChangeImportance listener){
        // Clears the receiver's listener without comparing it to the argument, so it also removes
        // a listener that a different caller registered.
        appChangeImportanceBroadcastReceiver.setOnAppChangeImportance(null);
    }

    /**
     * Loads modules at most once per Application instance through isModuleLoaded. The flag is set
     * only after loadModule returns, so an exception leaves it false and the next call tries
     * again. The registration callbacks call loadModule directly without setting this flag, so a
     * later call here still runs loadModule once.
     */
    public void loadModulesIfNeeded(Context from){
        Timber.d("loadModulesIfNeeded: from=%s, isModuleLoaded=%s",
                from, isModuleLoaded);
        if(isModuleLoaded){
            return;
        }

        loadModule(from);
        isModuleLoaded = true;
    }

    /**
     * Builds the module list in a fixed order and hands each entry to the shared SfsModuleManager.
     * Modules are loaded with the static appContext, not the from argument. Load order follows
     * list order, so a module placed earlier is loaded before the ones after it.
     */
    public void loadModule(Context from){
        SfsModuleManager moduleManager = SfsModuleManager.getInstance();
        List<SfsModuleSignature> dst = new ArrayList<>();
        dst.add(SfsModuleSignature.Inappbilling);
        dst.add(SfsModuleSignature.FanFeed);
        dst.add(SfsModuleSignature.Vod);
        dst.add(SfsModuleSignature.Live);
        // テナント設定に基づきロジック追加
        boolean isShowPhotoModule = getAppContext().getResources().getBoolean(R.bool.load_module_photo);
        if(isShowPhotoModule){
            dst.add(SfsModuleSignature.PicsPackage);
        }
        boolean isShowBookModule = getAppContext().getResources().getBoolean(R.bool.load_module_book);
        if(isShowBookModule){
            dst.add(SfsModuleSignature.Book);
        }
        dst.add(SfsModuleSignature.Music);
        dst.add(SfsModuleSignature.Setting);
        dst.add(SfsModuleSignature.Membership);
        dst.add(SfsModuleSignature.MyPage);
        dst.add(SfsModuleSignature.StaticPage);
        dst.add(SfsModuleSignature.MemberEvent);
        dst.add(SfsModuleSignature.Contact);
        dst.add(SfsModuleSignature.Information);
        dst.add(SfsModuleSignature.PushNotification);
        dst.add(SfsModuleSignature.Present);
        dst.add(SfsModuleSignature.WebView);
        dst.add(SfsModuleSignature.Auction);
        dst.add(SfsModuleSignature.Profile);
        dst.add(SfsModuleSignature.BNID);
        dst.add(SfsModuleSignature.MessageBox);
        dst.add(SfsModuleSignature.ExternalID);
        dst.add(SfsModuleSignature.FreeImage);
        for(SfsModuleSignature signature : dst){
            // isLoaded keeps a module from being loaded twice when loadModule runs again, for
            // example once from loadModulesIfNeeded and once after registration.
            if(!moduleManager.isLoaded(signature)){
                moduleManager.load(signature, appContext);
            }
            // setTitle runs on every listed module on every call, including modules loaded by an
            // earlier call. getModule is expected to return a module here because the load branch
            // has just run for any module that was missing.
            moduleManager.getModule(signature).setTitle();
        }
    }

    /**
     * Top画面が表示済みかの状態をセットします。
     *
     * @param isAlreadyDisplayTop
     */
    public void setAlreadyDisplayTop(boolean isAlreadyDisplayTop){
        Timber.d("setAlreadyDisplayTop: %s", isAlreadyDisplayTop);
        // Held on the Application so the value survives activity recreation; only the getter below
        // reads it in this class.
        this.isAlreadyDisplayTop = isAlreadyDisplayTop;
    }

    /**
     * Top画面が既に表示されているかを返します。
     *
     * @return
     */
    public boolean isAlreadyDisplayTop(){
        return isAlreadyDisplayTop;
    }

    /**
     * 未初期化かつ初期化処理中でない場合は初期化します。
     */
    public void initializeAppIfNeeded(OnRegisterDeviceListener listener){

        // Chooses one of three paths. If the app is already initialized, it answers from cached
        // state; if a registration is in flight, it returns silently; otherwise it cleans up
        // leftover downloads, checks the network and starts a registration. The version checks in
        // this log call read stored Property values, which hold server data only after a
        // registration has written them.
        Timber.d("initializeAppIfNeeded: initializing=%s, isVertionRequired=%s, isVersionLatest=%s, %s",
                isAppInitializing.get(), isVersionRequired(), isVersionLatest(), listener);

        // 既に初期化が済んでいる場合コールバックを呼ぶ
        if(isAppInitialized.get()){
            // A required update takes precedence over a newer-version notice: if both the required
            // and the latest build exceed the app's build, only onNotifyRequireBuild is called.
            // The registration callbacks use the same order, so cached and fresh answers agree.
            if(isVersionRequired()){
                listener.onNotifyRequireBuild(
                        com.brinoren.sfs.common.core.Property.getRequireBuild(),
                        com.brinoren.sfs.common.core.Property.getRequireVersion(),
                        com.brinoren.sfs.common.core.Property.getVersionUrl());
            }else if(isVersionLatest()){
                listener.onNotifyLatestBuild(
                        com.brinoren.sfs.common.core.Property.getLatestBuild(),
                        com.brinoren.sfs.common.core.Property.getLatestVersion(),
                        com.brinoren.sfs.common.core.Property.getVersionUrl());
            }else{
                listener.onRegisterDeviceSucceeded();
            }
            return;
        }
        // 初期化処理が進行しているときも何もせずreturn
        else if(isAppInitializing.get() || isAppInitialized.get()){
            // A caller arriving mid-registration receives nothing from this call; only the
            // listener given to the call that started the registration is notified.
            return;
        }

        // オフライン時に残った動画ファイルをDBと照らし合わせ、残っている場合は削除するロジックを実行する
        try{
            // Runs before the network check, so leftover deletion also happens offline. A failure
            // here, including sfsDb being null, is only logged and does not stop initialization.
            List<VodDownloadEntity> downloadedDataList = sfsDb.vodDownloadDao().findByDelFlg();
            List<Contents> downloadList = VodDownloadEntity.convertContentsList(downloadedDataList);
            SyncDownloadAndDeleteThread.deleteDownloadData(getApplicationContext(), downloadList);
        }catch (Exception e) {
            Timber.e(e, "");
        }

        // 端末ネットワーク未接続の場合には処理開始しない
        if(!NetworkHelper.isConnected()){
            // isAppInitializing is still false at this point, so a later call after the network
            // returns starts the registration normally.
            listener.onNetworkDisconnected();
            return;
        }

        // Set before the request starts, so a second call made before any callback arrives returns
        // early; each registration callback clears it again.
        isAppInitializing.set(true);

        registerDevice(listener);
    }

    /**
     * 端末をサーバーに登録します。
     */
    public RegistDeviceTask registerDevice(final OnRegisterDeviceListener onRegisterDeviceListener){
        // Records the device id for tracking and offline tracking, builds the request from OS
        // type, device id, device name and tenant id, and starts RegistDeviceTask asynchronously.
        // Results come back on one of the three listener methods below, which report to
        // onRegisterDeviceListener. The started task is returned to the caller.
        Timber.d("registerDevice");
        TrackingManager.sharedInstance().setLast_device_id( DeviceHelper.getDeviceId(TenantApplication.this) );
        com.brinoren.sfs.common.core.renewal.Preference.setOfflineTrackingLastDeviceId( DeviceHelper.getDeviceId(TenantApplication.this) );
        RegistDeviceRequestBean requestBean = new RegistDeviceRequestBean();
        requestBean.setOs_type(com.brinoren.sfs.libapi.core.Property.getOsType());
        requestBean.setDevice_id( DeviceHelper.getDeviceId(TenantApplication.this) );
        // デバイスIDを解析に渡す
        Analytics.setDeveiceId(DeviceHelper.getDeviceId(TenantApplication.this));
        requestBean.setDevice_name(DeviceHelper.getDeviceName());
        requestBean.setTenant_id(Property.getTenantId());

        RegistDeviceTask registDeviceTask = new RegistDeviceTask();
        registDeviceTask.setListener(new RegistDeviceTaskListener() {

            @Override
            public void registDeviceOnResponse(RegistDeviceResponseBean responseBean) {
                // Cleared before any processing, so whatever the outcome below, a later
                // initializeAppIfNeeded call is not blocked. It stays false while the black-device
                // request started below is in flight.
                isAppInitializing.set(false);
                Timber.d("registDeviceOnResponse: %s", responseBean.getData());
                try{
                    // A missing data section is turned into an exception, so it reaches the catch
                    // at the end and is reported through onRegisterDeviceFailed.
                    if(responseBean.getData() == null){
                        throw new Exception("data is null.");
                    }
                    // 黒い端末処理の場合
                    if(responseBean.getHead().getResultCode().equals("WS0055002")){
                        // 黒い端末のサーバ呼び出し
                        try {
                            // This result code sends the flow to a second request, and the
                            // settings in this response are applied only when that request
                            // succeeds, by its own callback. If building or starting that request
                            // throws, the failure is reported here and the app is not marked
                            // initialized.
                            registerBlackDevice(responseBean, onRegisterDeviceListener);
                        } catch (Exception e) {
                            Timber.e(e, "registBlackDevice: Exception.");
                            onRegisterDeviceListener.onRegisterDeviceFailed(e);
                        }
                    }
                    else{
                        // Each setter writes one section of the response into the shared stores.
                        // setPropertyFromDeviceAttr throws when the Android section, its iab,
                        // subscription id or version is missing, which fails the whole
                        // registration. The setters that accept null either clear their value or
                        // keep the earlier one, depending on the section.
                        com.brinoren.sfs.common.core.Property.setAcceptCountry(responseBean.getData().getAcceptCountry());
                        setPropertyFromDeviceAttr(responseBean.getData());
                        setPropertyFromFctAttr(responseBean.getData().getFct());
                        setPropertyFromMovieAttr(responseBean.getData().getMovie());
                        setPropertyFromPhotoAttr(responseBean.getData().getPhoto());
                        setPropertyFromMusicAttr(responseBean.getData().getMusic());
                        setPropertyFromBookAttr(responseBean.getData().getBook());
                        setPropertyFromLiveAttr(responseBean.getData().getLive());
                        setPropertyFromEventAttr(responseBean.getData().getEvent());
                        setPropertyFromPresentAttr(responseBean.getData().getPresent());
                        setPropertyFromWebViewAttr(responseBean.getData().getWebview());
                        setPropertyFromAuctionAttr(responseBean.getData().getAuction());
                        setPropertyFromNousericoncameraAttr(responseBean.getData().getNousericoncamera());
                        setPropertyFromIinestartdateAttr(responseBean.getData().getIine_start_date());
                        setPropertyFromSnswithnocommentAttr(responseBean.getData().getSns_with_nocomment());
                        setPropertyFromBNIDAttr(responseBean.getData().getBnid());
                        setPropertyFromMessageBoxAttr(responseBean.getData().getMessage_box());
                        setPropertyFromExternalIdAttr(responseBean.getData().getExternalid());
                        setPropertyFromLineAttr(responseBean.getData().getLine());
                        setPropertyFromWebinquiryAttr(responseBean.getData().getWebinquiry());
                        setPropertyFromFreeImageMenuAttr(responseBean.getData().getFreeimage_menu());
                        setPropertyFromFreeImageMenuSmallAttr(responseBean.getData().getFreeimage_menu_small());
                        setPropertyFromNoLiveTimeDisplayAttr(responseBean.getData().getNo_live_time_display());
                        setPreferencesFromTagSeqAttr(responseBean.getData().getTab_seq());
                        setPropertyFromGfcTouchWebviewUrlAttr(responseBean.getData().getGfc_touch_webview_url());
                        setPropertyFromGfcGameTakeoverUrlAttr(responseBean.getData().getGfc_game_takeover_url());
                        setPropertyFromGfcGameBannerUrlAttr(responseBean.getData().getGfc_game_banner_url());
                        setPropertyFromGfcGameWebviewUrlAttr(responseBean.getData().getGfc_game_webview_url());
                        setPropertyFromGfcGameNgDeviceAttr(responseBean.getData().getGfc_game_ng_device());
                        setPropertyFromOnSpecialTitleDisplayAttr(responseBean.getData().getOn_special_title_display());
                        setPropertyFromVideoPostEnabledAttr(responseBean.getData().getVideo_post_enabled());
                        setPropertyFromVideoPostPropFileUploadUrlAttr(responseBean.getData().getVideo_post_prop_file_upload_url());
                        // CPI and takeover values are written only on this path; the black-device
                        // path does not call these setters.
                        setPropertyFromCpi(responseBean.getData().getCpi());
                        setPropertyFromCpiUrl(responseBean.getData().getCpi_url());
                        setPropertyFromCpiUrlEmailValidation(responseBean.getData().getCpi_url_email_validation());
                        setPropertyFromTakeOver(responseBean.getData().getTakeover());

                        int[] tags = new int[17];
                        RegistDeviceResponseBean.ContentsHomeDispOrderAttr contentsHomeDispOrderAttr = responseBean.getData().getContents_home_disp_order();

                        if(contentsHomeDispOrderAttr.getHistory() != null){
                            tags[contentsHomeDispOrderAttr.getHistory()] = 13;
                        }
                        if(contentsHomeDispOrderAttr.getNews() != null){
                            tags[contentsHomeDispOrderAttr.getNews()] = 2;
                        }
                        if(contentsHomeDispOrderAttr.getMovie() != null){
                            tags[contentsHomeDispOrderAttr.getMovie()] = 3;
                        }
                        if(contentsHomeDispOrderAttr.getLive() != null){
                            tags[contentsHomeDispOrderAttr.getLive()] = 4;
                        }
                        if(contentsHomeDispOrderAttr.getMusic() != null){
                            tags[contentsHomeDispOrderAttr.getMusic()] = 5;
                        }

                        // Applies the full settings set, including home display order, language,
                        // download limits and popup state. Any exception it throws lands in the
                        // catch below, before isAppInitialized is set.
                        setPropertyFromRegistDeviceResponse(responseBean);

                        // Modules load only after every setting above has been stored; if a setter
                        // threw, no module is loaded on this path.
                        loadModule(getApplicationContext());

                        // Set only after every setting above has been applied, so a throw leaves
                        // it false and the next initializeAppIfNeeded call registers again.
                        isAppInitialized.set(true);

                        // Exactly one of these three callbacks is called on success, with the
                        // required-build check taking precedence over the latest-build check.
                        if(isVersionRequired()){
                            onRegisterDeviceListener.onNotifyRequireBuild(
                                    com.brinoren.sfs.common.core.Property.getRequireBuild(),
                                    com.brinoren.sfs.common.core.Property.getRequireVersion(),
                                    com.brinoren.sfs.common.core.Property.getVersionUrl());
                        }else if(isVersionLatest()){
                            onRegisterDeviceListener.onNotifyLatestBuild(
                                    com.brinoren.sfs.common.core.Property.getLatestBuild(),
                                    com.brinoren.sfs.common.core.Property.getLatestVersion(),
                                    com.brinoren.sfs.common.core.Property.getVersionUrl());
                        }else{
                            onRegisterDeviceListener.onRegisterDeviceSucceeded();
                        }
                    }
                }
                catch(Exception e){
                    Timber.e(e, "registDeviceOnResponse: failed settings.");
                    onRegisterDeviceListener.onRegisterDeviceFailed(e);
                }
            }

            @Override
            public void registDeviceOnException(Exception e) {
                // The task failed before a usable response arrived. The flag is cleared and the
                // caller gets onRegisterDeviceFailed, while isAppInitialized stays false so a
                // later call retries the registration.
                isAppInitializing.set(false);
                Timber.e(e, "registDeviceOnException");
                onRegisterDeviceListener.onRegisterDeviceFailed(e);
            }

            @Override
            public void registDeviceOnMentenance(BaseResponseBean responseBean) {
                // Maintenance answer from the server: the message and image URL from the response
                // head go to the caller, and nothing is stored and no module is loaded.
                isAppInitializing.set(false);
                Timber.d("registDeviceOnMentenance");
                onRegisterDeviceListener.onRegisterDeviceMaintainance(
                        responseBean.getHead().getMessage(),
                        responseBean.getHead().getMaintenance_image_url());
            }
        });
        // 端末登録処理を実行
        if(!(registDeviceTask instanceof AsyncTask)) registDeviceTask.execute(requestBean);
        else AsyncTaskInstrumentation.execute((AsyncTask)registDeviceTask, requestBean);

        return registDeviceTask;
    }

    /**
     * 端末登録RPCを黒端末の場合に呼ぶ処理を入れる
     *
     * @param onRegisterDeviceListener
     * @throws Exception
     */
    public void registerBlackDevice(final RegistDeviceResponseBean registDeviceResponseBean, final OnRegisterDeviceListener onRegisterDeviceListener) throws Exception{
        // Sends a second registration with the same device fields. The first response is captured
        // by the listener so its settings are applied only after this request succeeds. An
        // exception while building or starting the request propagates to registDeviceOnResponse,
        // which reports it as a failure.
        Timber.d("registerBlackDevice");

        RegistBlackDeviceRequestBean requestBean = new RegistBlackDeviceRequestBean();
        requestBean.setOs_type(com.brinoren.sfs.libapi.core.Property.getOsType());
        requestBean.setDevice_id( DeviceHelper.getDeviceId(TenantApplication.this) );
        requestBean.setDevice_name(DeviceHelper.getDeviceName());
        requestBean.setTenant_id(Property.getTenantId());

        RegistBlackDeviceTask registDeviceTask = new RegistBlackDeviceTask();
        registDeviceTask.setListener(new RegistBlackDeviceTaskListener() {

            @Override
            public void registBlackDeviceOnResponse(RegistBlackDeviceResponseBean responseBean) {
                // Cleared again on arrival, although registDeviceOnResponse had already cleared it
                // before starting this request.
                isAppInitializing.set(false);
                Timber.d("registBlackDeviceOnResponse: %s", responseBean.getData());
                try{
                    if(responseBean.getData() == null){
                        throw new Exception("data is null.");
                    }
                    // BlackDeviceId設定
                    com.brinoren.sfs.common.core.Preference.setBlackDeviceId(responseBean.getData().getSp().getBlack_device_id());

                    // From here on, the settings come from the first registration response; only
                    // the black device id above is read from this response. Unlike the normal
                    // path, the CPI and takeover setters are not called here.
                    com.brinoren.sfs.common.core.Property.setAcceptCountry(registDeviceResponseBean.getData().getAcceptCountry());
                    setPropertyFromDeviceAttr(registDeviceResponseBean.getData());
                    setPropertyFromFctAttr(registDeviceResponseBean.getData().getFct());
                    setPropertyFromMovieAttr(registDeviceResponseBean.getData().getMovie());
                    setPropertyFromPhotoAttr(registDeviceResponseBean.getData().getPhoto());
                    setPropertyFromMusicAttr(registDeviceResponseBean.getData().getMusic());
                    setPropertyFromBookAttr(registDeviceResponseBean.getData().getBook());
                    setPropertyFromLiveAttr(registDeviceResponseBean.getData().getLive());
                    setPropertyFromEventAttr(registDeviceResponseBean.getData().getEvent());
                    setPropertyFromPresentAttr(registDeviceResponseBean.getData().getPresent());
                    setPropertyFromWebViewAttr(registDeviceResponseBean.getData().getWebview());
                    setPropertyFromAuctionAttr(registDeviceResponseBean.getData().getAuction());
                    setPropertyFromNousericoncameraAttr(registDeviceResponseBean.getData().getNousericoncamera());
                    setPropertyFromIinestartdateAttr(registDeviceResponseBean.getData().getIine_start_date());
                    setPropertyFromSnswithnocommentAttr(registDeviceResponseBean.getData().getSns_with_nocomment());
                    setPropertyFromBNIDAttr(registDeviceResponseBean.getData().getBnid());
                    setPropertyFromMessageBoxAttr(registDeviceResponseBean.getData().getMessage_box());
                    setPropertyFromExternalIdAttr(registDeviceResponseBean.getData().getExternalid());
                    setPropertyFromLineAttr(registDeviceResponseBean.getData().getLine());
                    setPropertyFromWebinquiryAttr(registDeviceResponseBean.getData().getWebinquiry());
                    setPropertyFromFreeImageMenuAttr(registDeviceResponseBean.getData().getFreeimage_menu());
                    setPropertyFromFreeImageMenuSmallAttr(registDeviceResponseBean.getData().getFreeimage_menu_small());
                    setPropertyFromNoLiveTimeDisplayAttr(registDeviceResponseBean.getData().getNo_live_time_display());
                    setPropertyFromGfcTouchWebviewUrlAttr(registDeviceResponseBean.getData().getGfc_touch_webview_url());
                    setPropertyFromGfcGameTakeoverUrlAttr(registDeviceResponseBean.getData().getGfc_game_takeover_url());
                    setPropertyFromGfcGameBannerUrlAttr(registDeviceResponseBean.getData().getGfc_game_banner_url());
                    setPropertyFromGfcGameWebviewUrlAttr(registDeviceResponseBean.getData().getGfc_game_webview_url());
                    setPropertyFromGfcGameNgDeviceAttr(registDeviceResponseBean.getData().getGfc_game_ng_device());
                    setPropertyFromOnSpecialTitleDisplayAttr(registDeviceResponseBean.getData().getOn_special_title_display());
                    setPropertyFromVideoPostEnabledAttr(registDeviceResponseBean.getData().getVideo_post_enabled());
                    setPropertyFromVideoPostPropFileUploadUrlAttr(registDeviceResponseBean.getData().getVideo_post_prop_file_upload_url());

                    //SS  Settings
                    Preference.setSSID (registDeviceResponseBean.getData().getSs_id());

                    // Applies the rest of the first response's settings, which also stores the SS
                    // id again, along with display order, language, download limits and popup
                    // state.
                    setPropertyFromRegistDeviceResponse(registDeviceResponseBean);

                    // As on the normal path, modules load only after every setting has been
                    // written, and not at all if a setter threw.
                    loadModule(getApplicationContext());

                    // As in the device path, set only after every setting above has been applied.
                    isAppInitialized.set(true);

                    if(isVersionRequired()){
                        onRegisterDeviceListener.onNotifyRequireBuild(
                                com.brinoren.sfs.common.core.Property.getRequireBuild(),
                                com.brinoren.sfs.common.core.Property.getRequireVersion(),
                                com.brinoren.sfs.common.core.Property.getVersionUrl());
                    }else if(isVersionLatest()){
                        onRegisterDeviceListener.onNotifyLatestBuild(
                                com.brinoren.sfs.common.core.Property.getLatestBuild(),
                                com.brinoren.sfs.common.core.Property.getLatestVersion(),
                                com.brinoren.sfs.common.core.Property.getVersionUrl());
                    }else{
                        onRegisterDeviceListener.onRegisterDeviceSucceeded();
                    }
                }
                catch(Exception e){
                    Timber.e(e, "registBlackDeviceOnResponse: failed settings.");
                    onRegisterDeviceListener.onRegisterDeviceFailed(e);
                }
            }

            @Override
            public void registBlackDeviceOnException(Exception e) {
                // Failure of the second request: the caller gets onRegisterDeviceFailed, and none
                // of the first response's settings are applied.
                isAppInitializing.set(false);
                Timber.e(e, "registBlackDeviceOnException");
                onRegisterDeviceListener.onRegisterDeviceFailed(e);
            }

            @Override
            public void registBlackDeviceOnMentenance(BaseResponseBean responseBean) {
                // Maintenance during the second request is reported the same way as on the first
                // request, with nothing stored.
                isAppInitializing.set(false);
                Timber.d("registBlackDeviceOnMentenance");
                onRegisterDeviceListener.onRegisterDeviceMaintainance(
                        responseBean.getHead().getMessage(),
                        responseBean.getHead().getMaintenance_image_url());
            }
        });
        // 端末登録処理を実行
        if(!(registDeviceTask instanceof AsyncTask)) registDeviceTask.execute(requestBean);
        else AsyncTaskInstrumentation.execute((AsyncTask)registDeviceTask, requestBean);
    }

    /**
     * 端末登録レスポンスをもとに各種プロパティ類を取得して保持します。
     *
     * @param responseBean
     */
    public void setPropertyFromRegistDeviceResponse(RegistDeviceResponseBean responseBean) throws Exception{
        // Writes every section of the response to the stores in a fixed order. The catch rethrows
        // the exception unchanged, so any failure reaches the caller's catch; the later steps in
        // this method are skipped, and the writes already made stay in place.
        try{
            com.brinoren.sfs.common.core.Property.setAcceptCountry(responseBean.getData().getAcceptCountry());
            setPropertyFromDeviceAttr(responseBean.getData());
            setPropertyFromFctAttr(responseBean.getData().getFct());
            setPropertyFromMovieAttr(responseBean.getData().getMovie());
            setPropertyFromPhotoAttr(responseBean.getData().getPhoto());
            setPropertyFromMusicAttr(responseBean.getData().getMusic());
            setPropertyFromBookAttr(responseBean.getData().getBook());
            setPropertyFromLiveAttr(responseBean.getData().getLive());
            setPropertyFromEventAttr(responseBean.getData().getEvent());
            setPropertyFromPresentAttr(responseBean.getData().getPresent());
            setPropertyFromWebViewAttr(responseBean.getData().getWebview());
            setPropertyFromAuctionAttr(responseBean.getData().getAuction());
            setPropertyFromNousericoncameraAttr(responseBean.getData().getNousericoncamera());
            setPropertyFromIinestartdateAttr(responseBean.getData().getIine_start_date());
            setPropertyFromSnswithnocommentAttr(responseBean.getData().getSns_with_nocomment());
            setPropertyFromBNIDAttr(responseBean.getData().getBnid());
            setPropertyFromMessageBoxAttr(responseBean.getData().getMessage_box());
            setPropertyFromExternalIdAttr(responseBean.getData().getExternalid());
            setPropertyFromLineAttr(responseBean.getData().getLine());
            setPropertyFromWebinquiryAttr(responseBean.getData().getWebinquiry());
            setPropertyFromFreeImageMenuAttr(responseBean.getData().getFreeimage_menu());
            setPropertyFromFreeImageMenuSmallAttr(responseBean.getData().getFreeimage_menu_small());
            setPropertyFromNoLiveTimeDisplayAttr(responseBean.getData().getNo_live_time_display());
            setPreferencesFromTagSeqAttr(responseBean.getData().getTab_seq());
            setPropertyFromSpecialBannerSlideShow(responseBean.getData().getSpecial_banner_slide_show());

            // ホーム画面の表示順（位置ごとのコンテンツ種別）
            int[] tags = new int[17];
            // tags is indexed by home position and holds a content type code. Slot 0 starts as 1,
            // and every slot the server does not name stays 0. A server position of 17 or more, or
            // a negative one, throws ArrayIndexOutOfBoundsException, which fails the registration.
            tags[0] = 1;
            RegistDeviceResponseBean.ContentsHomeDispOrderAttr contentsHomeDispOrderAttr = responseBean.getData().getContents_home_disp_order();

            // The assignments run in a fixed order, so when two types share a position the later
            // one wins. With movie=3 and music=3, slot 3 ends as 5. A history position of 0
            // overwrites the initial 1 with 13.
            if(contentsHomeDispOrderAttr.getHistory() != null){
                tags[contentsHomeDispOrderAttr.getHistory()] = 13;
            }
            if(contentsHomeDispOrderAttr.getNews() != null){
                tags[contentsHomeDispOrderAttr.getNews()] = 2;
            }
            if(contentsHomeDispOrderAttr.getMovie() != null){
                tags[contentsHomeDispOrderAttr.getMovie()] = 3;
            }
            if(contentsHomeDispOrderAttr.getLive() != null){
                tags[contentsHomeDispOrderAttr.getLive()] = 4;
            }
            if(contentsHomeDispOrderAttr.getMusic() != null){
                tags[contentsHomeDispOrderAttr.getMusic()] = 5;
            }
            if(contentsHomeDispOrderAttr.getPlaylist() != null){
                tags[contentsHomeDispOrderAttr.getPlaylist()] = 12;
            }
            if(contentsHomeDispOrderAttr.getPhoto() != null){
                tags[contentsHomeDispOrderAttr.getPhoto()] = 10;
            }
            if(contentsHomeDispOrderAttr.getCustomalbum() != null){
                tags[contentsHomeDispOrderAttr.getCustomalbum()] = 11;
            }
            if(contentsHomeDispOrderAttr.getBook() != null){
                tags[contentsHomeDispOrderAttr.getBook()] = 6;
            }
            if(contentsHomeDispOrderAttr.getEvent() != null){
                tags[contentsHomeDispOrderAttr.getEvent()] = 7;
            }
            if(contentsHomeDispOrderAttr.getPresent() != null){
                tags[contentsHomeDispOrderAttr.getPresent()] = 8;
            }
            if(contentsHomeDispOrderAttr.getGoods() != null){
                tags[contentsHomeDispOrderAttr.getGoods()] = 14;
            }
            if(contentsHomeDispOrderAttr.getEnquete() != null){
                tags[contentsHomeDispOrderAttr.getEnquete()] = 15;
            }
            if(contentsHomeDispOrderAttr.getAuction() != null){
                tags[contentsHomeDispOrderAttr.getAuction()] = 9;
            }
            if(contentsHomeDispOrderAttr.getGame() != null){
                tags[contentsHomeDispOrderAttr.getGame()] = 16;
            }

            // Joins all 17 slots with commas, adding the separator only once the string is
            // non-empty. With only history=1 and news=2 set, the stored string is 1,13,2 followed
            // by fourteen 0 values, 17 numbers in all.
            String prefContentsDispOrder = "";

            for(int tmpTag : tags){
                if( prefContentsDispOrder.length() > 0 )
                    prefContentsDispOrder += ",";

                prefContentsDispOrder += tmpTag;
            }

            com.brinoren.sfs.common.core.renewal.Preference.setContentsDispOrderString(prefContentsDispOrder);


            //SS  Settings
            Preference.setSSID (responseBean.getData().getSs_id());

            //多言語対応追加
            com.brinoren.sfs.common.core.Preference.setDefaultLanguage(responseBean.getData().getDefault_language());

            // The server default becomes the selected language only when the common Preference
            // reports an empty selection. The check reads the common Preference, while the write
            // goes through the libapi Preference.
            if(com.brinoren.sfs.common.core.Preference.getSelectedLanguage().equals(""))
            {
                com.brinoren.sfs.libapi.core.Preference.setSelectedLanguage(responseBean.getData().getDefault_language());
            }

            // A missing flag is stored as 0, so the stored value is never left unset by a response
            // that omits it.
            if(responseBean.getData().getLanguage_setting_enabled() == null)
            {
                com.brinoren.sfs.common.core.Preference.setLanguageSettingEnabled(0);
            }
            else
            {
                com.brinoren.sfs.common.core.Preference.setLanguageSettingEnabled(responseBean.getData().getLanguage_setting_enabled());
            }

            // 多言語設定に従ってデフォルト言語の再設定。
            LanguageManager languageManager = new LanguageManager(getApplicationContext());
            languageManager.setLocale();
            
            // Download limits change only when both the download section and its movie entry are
            // present; otherwise the values stored by an earlier registration remain. Downloads
            // are enabled only for exactly 1; 0, 2 or any other value disables them.
            if (responseBean.getData().getContents_download() != null && responseBean.getData().getContents_download().getMovie() != null) {
                boolean downloadEnabled = false;
                if(responseBean.getData().getContents_download().getMovie().getDownload_enabled() == 1)
                    downloadEnabled = true;
                com.brinoren.sfs.common.core.renewal.Preference.setVodDownloadEnabled(downloadEnabled);
                com.brinoren.sfs.common.core.renewal.Preference.setVodDownloadExpireLimitSec(responseBean.getData().getContents_download().getMovie().getDownload_expire_limit_sec());
                com.brinoren.sfs.common.core.renewal.Preference.setVodDownloadMaxOfflineLimitSec(responseBean.getData().getContents_download().getMovie().getMax_offline_limit_sec());
                com.brinoren.sfs.common.core.renewal.Preference.setVodDownloadMaxDownloadPerAccount(responseBean.getData().getContents_download().getMovie().getMax_download_per_account());
                com.brinoren.sfs.common.core.renewal.Preference.setVodDownloadMaxDevicePerAccount(responseBean.getData().getContents_download().getMovie().getMax_device_per_account());
            }

            // When the server sends the popup flag, popups are enabled only for 1, and the
            // API-called flag and the stored display JSON are reset to false and empty. When the
            // flag is absent, all three keep their earlier values.
            if(responseBean.getData().getPopup_enabled() != null){
                com.brinoren.sfs.common.core.renewal.Preference.setPopupEnabled(responseBean.getData().getPopup_enabled() == 1);
                com.brinoren.sfs.common.core.renewal.Preference.setPopupApiCalled(false);
                com.brinoren.sfs.common.core.renewal.Preference.setPopupNeedDisplayJson("");
            }

        }
        catch(Exception e){
            throw e;
        }
    }

    /**
     * バージョン最新判定によるRequire判定を行います。
     *
     * @return
     */
    public boolean isVersionRequired(){
        // True only when the stored required build is strictly greater than the build literal also
        // passed to the libapi Property in onCreate. An equal value gives no update prompt.
        // Callers check this before isVersionLatest.
        Timber.d("isVersionRequired: required=%d, current=%d",
                com.brinoren.sfs.common.core.Property.getRequireBuild(),
                2033072701);
        return com.brinoren.sfs.common.core.Property.getRequireBuild() > 2033072701;
    }

    /**
     * バージョン最新判定による最新バージョン判定を行います。
     *
     * @return
     */
    public boolean isVersionLatest(){
        // Same comparison as isVersionRequired, using the latest build. With latest 5 above the
        // app's build and required build equal to it, this returns true and the callers send
        // onNotifyLatestBuild.
        Timber.d("isVersionLatest: latest=%d, current=%d",
                com.brinoren.sfs.common.core.Property.getLatestBuild(),
                2033072701);
        return com.brinoren.sfs.common.core.Property.getLatestBuild() > 2033072701;
    }

    /**
     * Outcomes of initializeAppIfNeeded and the registration callbacks: success, failure,
     * maintenance, required update, newer version or no network. A call that finds a registration
     * already in progress calls none of them.
     */
    public interface OnRegisterDeviceListener{
        public void onRegisterDeviceSucceeded();
        public void onRegisterDeviceFailed(Exception e);
        public void onRegisterDeviceMaintainance(String message, String imageUrl);
        public void onNotifyRequireBuild(int requireBuild, String requireVersion, String url);
        public void onNotifyLatestBuild(int latestBuild, String latestVersion, String url);
        public void onNetworkDisconnected();
    }

    /**
     * Only the Android section is read from the top-level data, and a null data object fails the
     * registration.
     */
    private void setPropertyFromDeviceAttr(DataAttr dataAttr) throws Exception{
        if(dataAttr == null) throw new Exception("dataAttr is null");
        setPropertyFromAndroidAttr(dataAttr.getAndroid());
    }

    /**
     * Checks every required part before writing anything, so a missing iab, subscription id or
     * version leaves the stored version values untouched and fails the registration. The version
     * fields copied here are what isVersionRequired, isVersionLatest and the update callbacks
     * read.
     */
    private void setPropertyFromAndroidAttr(AndroidAttr androidAttr) throws Exception{
        if(androidAttr == null) throw new Exception("androidAttr is null");

        if(androidAttr.getIab() == null) throw new Exception("androidAttr.iab is null");
        if(androidAttr.getIab().getSubscription_id() == null) throw new Exception("androidAttr.iab.subscription_id is null");

        if(androidAttr.getVersion() == null) throw new Exception("androidAttr.version is null");

        com.brinoren.sfs.common.core.Property.setSubscriptionId(androidAttr.getIab().getSubscription_id());
        com.brinoren.sfs.common.core.Property.setLatestBuild(androidAttr.getVersion().getLatest_build());
        com.brinoren.sfs.common.core.Property.setLatestComment(androidAttr.getVersion().getLatest_comment());
        com.brinoren.sfs.common.core.Property.setLatestVersion(androidAttr.getVersion().getLatest_version());
        com.brinoren.sfs.common.core.Property.setRequireBuild(androidAttr.getVersion().getRequire_build());
        com.brinoren.sfs.common.core.Property.setRequireVersion(androidAttr.getVersion().getRequire_version());
        com.brinoren.sfs.common.core.Property.setVersionUrl(androidAttr.getVersion().getUrl());
    }

    private void setPropertyFromFireTabAttr(FireTabAttr fireTabAttr) throws Exception{
        if(fireTabAttr == null) throw new Exception("fireTabAttr is null");

        if(fireTabAttr.getIab() == null) throw new Exception("androidAttr.iab is null");
        if(fireTabAttr.getVersion() == null) throw new Exception("androidAttr.version is null");

        com.brinoren.sfs.common.core.Property.setSubscriptionId(fireTabAttr.getIab().getSubscription_id());
        com.brinoren.sfs.common.core.Property.setLatestBuild(fireTabAttr.getVersion().getLatest_build());
        com.brinoren.sfs.common.core.Property.setLatestComment(fireTabAttr.getVersion().getLatest_comment());
        com.brinoren.sfs.common.core.Property.setLatestVersion(fireTabAttr.getVersion().getLatest_version());
        com.brinoren.sfs.common.core.Property.setRequireBuild(fireTabAttr.getVersion().getRequire_build());
        com.brinoren.sfs.common.core.Property.setRequireVersion(fireTabAttr.getVersion().getRequire_version());
        com.brinoren.sfs.common.core.Property.setVersionUrl(fireTabAttr.getVersion().getUrl());

        com.brinoren.sfs.common.core.Property.setAmazonIabVodEnabled(fireTabAttr.getIab().getTvod_enabled());
        com.brinoren.sfs.common.core.Property.setAmazonIabMusicEnabled(fireTabAttr.getIab().isMusic_enabled());
        com.brinoren.sfs.common.core.Property.setAmazonIabBookEnabled(fireTabAttr.getIab().isBook_enabled());
        com.brinoren.sfs.common.core.Property.setAmazonIabLiveEnabled(fireTabAttr.getIab().isLive_enabled());
        com.brinoren.sfs.common.core.Property.setAmazonTVodUrl(fireTabAttr.getIab().getTvod_url());
    }

    /**
     * A missing section changes nothing. Otherwise each field is written only when present, so an
     * absent field keeps its earlier value; both flags are true only for exactly 1.
     */
    private void setPropertyFromFctAttr(FctAttr fctAttr){
        if(fctAttr == null) return;
        if(fctAttr.getFan_feed_members_only()!=null)
            com.brinoren.sfs.common.core.Property.setFanfeedMemberOnly(fctAttr.getFan_feed_members_only() == 1);

        if(fctAttr.getPost_user_photo_enabled()!=null)
            com.brinoren.sfs.common.core.Preference.setPostUserPhotoEnabled(fctAttr.getPost_user_photo_enabled() == 1);

        if(fctAttr.getPost_sns_officialnews_url() != null)
            com.brinoren.sfs.common.core.Property.setPostSnsOfficialNewsUrl(fctAttr.getPost_sns_officialnews_url());
    }

    private void setPropertyFromMovieAttr(MovieAttr movieAttr){

    }

    /**
     * Photo visibility depends only on whether the section exists; its contents are not read.
     */
    private void setPropertyFromPhotoAttr(PhotoAttr photoAttr){

        if(photoAttr == null){
            com.brinoren.sfs.common.core.Property.setShowPhoto(false);
        }
        else{
            com.brinoren.sfs.common.core.Property.setShowPhoto(true);
        }
    }

    /**
     * Music visibility depends on whether the section exists. When it is present, the thumbnail
     * button flag is true only for 1.
     */
    private void setPropertyFromMusicAttr(MusicAttr musicAttr){

        if(musicAttr == null){
            com.brinoren.sfs.common.core.Property.setShowMusic(false);
        }
        else{
            com.brinoren.sfs.common.core.Property.setShowMusic(true);
            
            com.brinoren.sfs.common.core.Property.setChangeThumbnailButtonEnabled(musicAttr.getChange_thumbnail_button_enabled() == 1);
        }
    }

    /**
     * Book visibility depends only on whether the section exists, in the same way as photos.
     */
    private void setPropertyFromBookAttr(BookAttr bookAttr){

        if(bookAttr == null){
            com.brinoren.sfs.common.core.Property.setShowBook(false);
        }
        else{
            com.brinoren.sfs.common.core.Property.setShowBook(true);
        }
    }

    /**
     * A missing live section leaves the earlier stored URL in place rather than clearing it.
     */
    private void setPropertyFromLiveAttr(LiveAttr liveAttr){
        if(liveAttr == null) return;
        com.brinoren.sfs.common.core.Property.setLiveUrl(liveAttr.getUrl());
    }

    private void setPropertyFromEventAttr(EventAttr eventAttr){

    }

    /**
     * A null section, a null URL and an empty URL all store an empty string, so this method never
     * stores null.
     */
    private void setPropertyFromPresentAttr(PresentAttr presentAttr){
        if(presentAttr == null || presentAttr.getUrl() == null || presentAttr.getUrl().equals("")){
            com.brinoren.sfs.common.core.Property.setPresentUrl("");
        }
        else{
            com.brinoren.sfs.common.core.Property.setPresentUrl(presentAttr.getUrl());
        }
    }

    /**
     * The internal link is stored only with a non-empty URL; without a URL, both values are
     * cleared to empty strings.
     */
    private void setPropertyFromWebViewAttr(WebViewAttr webViewAttr){
        if(webViewAttr == null || webViewAttr.getUrl() == null || webViewAttr.getUrl().equals("")){
            com.brinoren.sfs.common.core.Property.setWebViewUrl("");
            com.brinoren.sfs.common.core.Property.setWebViewInternallink("");
        }
        else{
            com.brinoren.sfs.common.core.Property.setWebViewUrl(webViewAttr.getUrl());
            if(webViewAttr != null && webViewAttr.getInternallink() != null){
                com.brinoren.sfs.common.core.Property.setWebViewInternallink(webViewAttr.getInternallink());
            }
            else{
                com.brinoren.sfs.common.core.Property.setWebViewInternallink("");
            }
        }
    }

    /**
     * Same rule as the present URL: null or empty becomes an empty string.
     */
    private void setPropertyFromAuctionAttr(AuctionAttr auctionAttr){
        if(auctionAttr == null || auctionAttr.getUrl() == null || auctionAttr.getUrl().equals("")){
            com.brinoren.sfs.common.core.Property.setAuctionUrl("");
        }
        else{
            com.brinoren.sfs.common.core.Property.setAuctionUrl(auctionAttr.getUrl());
        }
    }

    /**
     * Like the other single-value setters in this class, it passes the value to the common
     * Preference as received, without range or null checks.
     */
    private void setPropertyFromNousericoncameraAttr(int nousericoncamera){
        com.brinoren.sfs.common.core.Preference.setNousericoncamera(nousericoncamera);
    }

    private void setPropertyFromFreeImageMenuAttr(String menuTopString){
        com.brinoren.sfs.common.core.Preference.setFreeimage_menu(menuTopString);
    }

    private void setPropertyFromFreeImageMenuSmallAttr(String menuSmallString){
        com.brinoren.sfs.common.core.Preference.setFreeimage_menu_small(menuSmallString);
    }

    private void setPropertyFromIinestartdateAttr(String iinestartdate){
        com.brinoren.sfs.common.core.Preference.setIine_start_date(iinestartdate);
    }

    /**
     * Unlike the present and auction setters, an empty URL is stored as given; only a null section
     * or a null URL is turned into an empty string.
     */
    private void setPropertyFromLineAttr(LineAttr lineAttr){
        if(lineAttr == null || lineAttr.getUrl() == null){
            com.brinoren.sfs.common.core.Property.setLineUrl("");
        }
        else{
            com.brinoren.sfs.common.core.Property.setLineUrl(lineAttr.getUrl());
        }
    }

    /**
     * Same rule as the LINE URL: only null is replaced by an empty string.
     */
    private void setPropertyFromWebinquiryAttr(WebinquiryAttr webinquiryAttr){
        if(webinquiryAttr == null || webinquiryAttr.getUrl() == null){
            com.brinoren.sfs.common.core.Property.setWebinquiryUrl("");
        }
        else{
            com.brinoren.sfs.common.core.Property.setWebinquiryUrl(webinquiryAttr.getUrl());
        }
    }

    private void setPropertyFromSnswithnocommentAttr(int sns_with_nocomment){
        com.brinoren.sfs.common.core.Preference.setSns_with_nocomment(sns_with_nocomment);
    }

    /**
     * A present section turns BNID on and copies every URL and identifier. An absent section only
     * turns it off and leaves the earlier URLs stored.
     */
    private void setPropertyFromBNIDAttr(BNIDAttr bnidAttr){
        if(bnidAttr != null){
            com.brinoren.sfs.common.core.Property.setShowBNID(true);
            com.brinoren.sfs.common.core.Property.setBnidLoginUrl(bnidAttr.getLogin_url());
            com.brinoren.sfs.common.core.Property.setBnidLoginRedirectUrl(bnidAttr.getLogin_redirect_url());
            com.brinoren.sfs.common.core.Property.setBnidLogoutUrl(bnidAttr.getLogout_url());
            com.brinoren.sfs.common.core.Property.setBnidLogoutRedirectUrl(bnidAttr.getLogout_redirect_url());
            com.brinoren.sfs.common.core.Property.setBnidCreateUrl(bnidAttr.getCreate_url());
            com.brinoren.sfs.common.core.Property.setBnidCreateRedirectUrl(bnidAttr.getCreate_redirect_url());
            com.brinoren.sfs.common.core.Property.setBnidUpdateUrl(bnidAttr.getUpdate_url());
            com.brinoren.sfs.common.core.Property.setBnidUpdateBackTo(bnidAttr.getUpdate_backto());
            com.brinoren.sfs.common.core.Property.setBnidClientId(bnidAttr.getClient_id());
            com.brinoren.sfs.common.core.Property.setBnidImage(bnidAttr.getBnid_image());
            com.brinoren.sfs.common.core.Property.setBnidUnreg(bnidAttr.getBnid_unreg());
            com.brinoren.sfs.common.core.Property.setBnidDetail(bnidAttr.getBnid_detail());
        }
        else {
            com.brinoren.sfs.common.core.Property.setShowBNID(false);
        }
    }

    /**
     * ExternalID情報をセット
     * @param externalIdAttr
     */
    private void setPropertyFromExternalIdAttr(ExternalIdAttr externalIdAttr){
        // Follows the BNID rule: a missing section hides the feature but keeps the earlier URLs.
        if(externalIdAttr != null){
            com.brinoren.sfs.common.core.Property.setShowExternalID(true);
            com.brinoren.sfs.common.core.Property.setExternalIdLoginUrl(externalIdAttr.getLogin_url());
            com.brinoren.sfs.common.core.Property.setExternalIdLoginRedirectUrl(externalIdAttr.getLogin_redirect_url());
            com.brinoren.sfs.common.core.Property.setExternalIdCreateUrl(externalIdAttr.getCreate_url());
            com.brinoren.sfs.common.core.Property.setExternalIdCreatedRedirectUrl(externalIdAttr.getCreate_redirect_url());
            com.brinoren.sfs.common.core.Property.setExternalIdUpdateUrl(externalIdAttr.getUpdate_url());
            com.brinoren.sfs.common.core.Property.setExternalIdUpdateRedirectUrl(externalIdAttr.getUpdate_redirect_url());
            com.brinoren.sfs.common.core.Property.setExternalIdDetailUrl(externalIdAttr.getExternalid_detail());
            com.brinoren.sfs.common.core.Property.setExternalIdImageUrl(externalIdAttr.getExternalid_image());
        }else{
            com.brinoren.sfs.common.core.Property.setShowExternalID(false);
        }
    }

    private void setPropertyFromMessageBoxAttr(MessageBoxAttr messageBoxAttr){
        // Null, missing and empty URLs all become an empty string, as in the present and web view
        // setters.
        if(messageBoxAttr == null || messageBoxAttr.getUrl() == null || messageBoxAttr.getUrl().isEmpty()){
            com.brinoren.sfs.common.core.Property.setMessageBoxUrl("");
        }
        else{
            com.brinoren.sfs.common.core.Property.setMessageBoxUrl(messageBoxAttr.getUrl());
        }
    }

    /**
     * The gfc setters below store the URL or device value exactly as received, so a null from the
     * response goes straight to the Preference call.
     */
    private void setPropertyFromGfcTouchWebviewUrlAttr(String url){
        com.brinoren.sfs.common.core.Preference.setPrefGfcTouchWebviewUrl(url);
    }

    private void setPropertyFromGfcGameTakeoverUrlAttr(String url){
        com.brinoren.sfs.common.core.Preference.setPrefGfcGameTakeoverUrl(url);
    }

    private void setPropertyFromGfcGameBannerUrlAttr(String url){
        com.brinoren.sfs.common.core.Preference.setPrefGfcGameBannerUrl(url);
    }

    private void setPropertyFromGfcGameWebviewUrlAttr(String url){
        com.brinoren.sfs.common.core.Preference.setPrefGfcGameWebviewUrl(url);
    }

    private void setPropertyFromGfcGameNgDeviceAttr(String ngDevice){
        com.brinoren.sfs.common.core.Preference.setPrefGfcGameNgDevice(ngDevice);
    }

    private void setPropertyFromOnSpecialTitleDisplayAttr(int onSpecialTitleDisplay){
        com.brinoren.sfs.common.core.Preference.setPrefOnSpecialTitleDisplay(onSpecialTitleDisplay);
    }

    private void setPreferencesFromTagSeqAttr(TabSeqAttr tabSeqAttr){
        // All four positions must be present and at most 4; otherwise a fixed default is written:
        // slot 1 gets 2, slot 2 gets 1, slot 3 gets 4 and slot 4 gets 3. Only the upper bound is
        // checked, so 0 or negative values are accepted. Slots 1 to 4 take all, news, selecttag
        // and favorite, in that order.
        if(tabSeqAttr == null ||
                tabSeqAttr.getAll() == null ||
                tabSeqAttr.getAll() > 4 ||
                tabSeqAttr.getFavorite() == null ||
                tabSeqAttr.getFavorite() > 4 ||
                tabSeqAttr.getNews() == null ||
                tabSeqAttr.getNews() > 4 ||
                tabSeqAttr.getSelecttag() == null ||
                tabSeqAttr.getSelecttag() > 4
                ){
            // セットする値に異常がある場合
            com.brinoren.sfs.common.core.Preference.setTabSeq(1, 2);
            com.brinoren.sfs.common.core.Preference.setTabSeq(2, 1);
            com.brinoren.sfs.common.core.Preference.setTabSeq(3, 4);
            com.brinoren.sfs.common.core.Preference.setTabSeq(4, 3);
        }
        else{
            // 取得値のセットをする
            if(tabSeqAttr.getAll() != null){
                com.brinoren.sfs.common.core.Preference.setTabSeq(1, tabSeqAttr.getAll());
            }
            if(tabSeqAttr.getNews() != null){
                com.brinoren.sfs.common.core.Preference.setTabSeq(2, tabSeqAttr.getNews());
            }
            if(tabSeqAttr.getSelecttag() != null){
                com.brinoren.sfs.common.core.Preference.setTabSeq(3, tabSeqAttr.getSelecttag());
            }
            if(tabSeqAttr.getFavorite() != null){
                com.brinoren.sfs.common.core.Preference.setTabSeq(4, tabSeqAttr.getFavorite());
            }
        }
    }

    /**
     * Passes the value to the common Preference as received; a null from the response is not
     * replaced by a default.
     */
    private void setPropertyFromVideoPostEnabledAttr(Integer videoPostEnables){
        com.brinoren.sfs.common.core.Preference.setPrefVideoPostEnabled(videoPostEnables);
    }

    private void setPropertyFromVideoPostPropFileUploadUrlAttr(String videoPostPropFileUploadUrl){
        com.brinoren.sfs.common.core.Preference.setPrefVideoPostPropFileUploadUrl(videoPostPropFileUploadUrl);
    }

    /**
     * The CPI value and its two URLs are stored unchecked, and only by the normal registration
     * path.
     */
    private void setPropertyFromCpi(Integer cpi){
        com.brinoren.sfs.common.core.Preference.setPrefCpi(cpi);
    }

    private void setPropertyFromCpiUrl(String cpiUrl){
        com.brinoren.sfs.common.core.Preference.setPrefCpiUrl(cpiUrl);
    }

    private void setPropertyFromCpiUrlEmailValidation(String cpiUrlEmailValidation){
        com.brinoren.sfs.common.core.Preference.setPrefCpiUrlEmailValidation(cpiUrlEmailValidation);
    }

    /**
     * Called only from setPropertyFromRegistDeviceResponse, so both registration paths store it.
     */
    private void setPropertyFromSpecialBannerSlideShow(Integer slideShow){
        com.brinoren.sfs.common.core.Preference.setPrefSpecialBannerSlideShow(slideShow);
    }

    private void setPropertyFromNoLiveTimeDisplayAttr(int no_live_time_display){
        com.brinoren.sfs.common.core.Preference.setNo_live_time_display(no_live_time_display);
    }

    /**
     * A missing takeover section leaves the stored URL unchanged.
     */
    private void setPropertyFromTakeOver(Takeover takeover){
        if(takeover != null){
            com.brinoren.sfs.common.core.Property.setTakeoverWebViewUrl(takeover.getWebview_url());
        }
    }

    /**
     * UI ThreadからAppContextの初期化を行います。
     * @param uiThreadActivity
     */
    public static void InitializeByUIThread(final Activity uiThreadActivity){
        // Runs at most once per process through the static flag, which is set before the work, so
        // a failure is logged and not retried. new Handler() binds to the calling thread's Looper,
        // so this must be called from the UI thread. The handler stored here is not the one
        // getUiThreadHandler returns.
        try {
            if(isAlreadyInitialize) return;

            isAlreadyInitialize = true;

            TenantApplicationUncaughtExceptionHandler.InitializeByUIThread(uiThreadActivity);

            uiThreadHandler = new Handler();

        } catch (Exception e) {
            Timber.e(e, "InitializeByUIThread");
        }
    }

    /**
     * Contextを返します。
     * @return
     */
    public static Context getAppContext(){
        // Null until onCreate has run, or if onCreate failed before assigning it.
        return TenantApplication.appContext;
    }

    /**
     * UI ThreadのHandlerを返します。
     * @return
     */
    public static Handler getUiThreadHandler(){
        // Builds a new Handler bound to the main Looper, so it posts to the UI thread from any
        // thread.
        return new Handler(Looper.getMainLooper());
    }

    /**
     * アプリのForeground状態を設定します。
     * @param isForeground
     */
    public static void setIsAppForeground(boolean isForeground){
        // Process-wide foreground state; onCreate resets it to false at each process start.
        appImportance = isForeground;
    }

    /**
     * アプリのForeground状態を取得します。
     */
    public static boolean isAppForeground(){
        return TenantApplication.appImportance;
    }

    /**
     * 引数の画面名を送信する共通メソッド（処理なし）
     *
     * @param screenName
     */
    public void sendAnalytics(String screenName) {
    }

    /**
     * 引数の画面名を送信する共通メソッド
     *
     * @param screenName
     */
    public void sendAnalytics(String screenName, int dimensionNo) {
        // The dimension argument is ignored. With a non-null name, this forwards to the
        // one-argument overload, which has an empty body.
        if (screenName != null) {
            sendAnalytics(screenName);
        }
    }

    /**
     * 引数の画面名を送信する共通メソッド（カスタムディメンションや、カスタムメトリックスを指定可能）
     *
     * @param screenName
     */
    public void sendAnalytics(String screenName, int dimensionNo, int dimensionIndexNo, int indexValue, int metricsNo, String metricsKey, String metricsValue) {
        // All dimension and metric arguments are ignored; only the null check on the name decides
        // whether the empty one-argument overload is called.
        if (screenName != null) {
            sendAnalytics(screenName);
        }
    }

    /**
     * 広告IDを送信
     */
    private void sendADID() {
        // getAdvertisingIdInfo blocks and may not be called on the main thread, so the lookup runs
        // in doInBackground while onCreate continues.
        AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                Timber.d(getClass().getSimpleName() + ".sendADID begin");
                try {
                    AdvertisingIdClient.Info adInfo =
                            AdvertisingIdClient.getAdvertisingIdInfo(getApplicationContext());

                    // The ID is stored and tracked only when the user has not limited ad tracking.
                    // Otherwise nothing is stored, and any key stored earlier remains in the
                    // Preference.
                    if (adInfo != null && !adInfo.isLimitAdTrackingEnabled()) {  // 広告IDが有効な場合
                        String advertisingID = adInfo.getId();
                        com.brinoren.sfs.common.core.Preference.setAdKey(advertisingID);
                        TrackingManager.sharedInstance().track("アプリ起動",
                                "広告ID",
                                new ArrayList<String>(Arrays.asList(advertisingID)), true);
                        Timber.d("android adid = " + advertisingID);
                    } else {
                        Timber.d("adID is not Enable");
                    }
                } catch (Exception e) {
                    // Any failure of the lookup is logged at debug level only, and the task ends
                    // without storing or tracking anything.
                    Timber.d("exception of adID : " + e.getLocalizedMessage());
                }
                return null;
            }
        };
        Void[] execObject = {};
        if(!(task instanceof AsyncTask)) task.execute(execObject);
        else AsyncTaskInstrumentation.execute((AsyncTask)task, execObject);
    }

    /**
     * Fire端末の広告IDを送信
     */
    private void sendFireTabAdvertisingID(){
        try{
            ContentResolver contentResolver = getContentResolver();
            boolean isLimitAdTracking = Settings.Secure.getInt(contentResolver, "limit_ad_tracking") != 0;

            if (!isLimitAdTracking) {
                String adID = Settings.Secure.getString(contentResolver, "advertising_id");
                TrackingManager.sharedInstance().track("アプリ起動",
                        "広告ID",
                        new ArrayList<String>(Collections.singletonList(adID)), true);
                Timber.d("広告ID: " + adID);
            } else {
                Timber.d("広告ID: オプトアウトされています");
            }
        } catch (Settings.SettingNotFoundException e) {
            Timber.d("広告ID: サポートされていない： " + e.getLocalizedMessage());
        }
    }

    /**
     * 初回起動パラメータを初期化する
     */
    private void initFirstLaunchParam() {
        // Removes only cpi_first_launch from the cpi_params file and leaves its other keys. apply
        // updates the in-memory preferences at once and writes to disk asynchronously, so onCreate
        // does not wait for the write.
        SharedPreferences.Editor cpiParams = getAppContext().getSharedPreferences("cpi_params", Context.MODE_PRIVATE).edit();
        cpiParams.remove("cpi_first_launch");
        cpiParams.apply();
    }

    /**
     * Weak, so the Application does not keep the navigation activity reachable. It starts null, so
     * getGlobalNaviInstance needs a prior setGlobalNaviInstance call, and it returns null once the
     * activity has been collected.
     */
    private WeakReference<GlobalNaviActivity> weakActivity;

    public void setGlobalNaviInstance(GlobalNaviActivity obj) {
        weakActivity = new WeakReference<GlobalNaviActivity>(obj);
    }

    public GlobalNaviActivity getGlobalNaviInstance() {
        return weakActivity.get();
    }

    /**
     * Copies the entries into a list to reach the last-inserted one, then removes it using the
     * fragment's hashCode as the key. On an empty map, get(-1) throws IndexOutOfBoundsException,
     * which is logged, and null is returned. If the entry's key differs from that hashCode, the
     * fragment is returned but stays in the map.
     */
    public Fragment HomePop()
    {
        Fragment targetFragment = null;
        try
        {
            Entry<Integer, Fragment> lastObj = new ArrayList<Entry<Integer, Fragment>>(stackHome.entrySet()).get(stackHome.size() - 1);
            targetFragment = lastObj.getValue();
            stackHome.remove(targetFragment.hashCode());
        }
        catch (NoSuchElementException | IndexOutOfBoundsException e)
        {
            Timber.e(e, "HomePop");
        }
        return targetFragment;
    }

    /**
     * Same steps and empty-map behaviour as HomePop, on the contents stack.
     */
    public Fragment ContentsPop()
    {
        Fragment targetFragment = null;
        try
        {
            Entry<Integer, Fragment> lastObj = new ArrayList<Entry<Integer, Fragment>>(stackContents.entrySet()).get(stackContents.size() - 1);
            targetFragment = lastObj.getValue();
            stackContents.remove(targetFragment.hashCode());
        }
        catch (NoSuchElementException | IndexOutOfBoundsException e)
        {
            Timber.e(e, "ContentsPop");
        }
        return targetFragment;
    }

    /**
     * Same steps and empty-map behaviour as HomePop, on the etc stack.
     */
    public Fragment EtcPop()
    {
        Fragment targetFragment = null;
        try
        {
            Entry<Integer, Fragment> lastObj = new ArrayList<Entry<Integer, Fragment>>(stackEtc.entrySet()).get(stackEtc.size() - 1);
            targetFragment = lastObj.getValue();
            stackEtc.remove(targetFragment.hashCode());
        }
        catch (NoSuchElementException | IndexOutOfBoundsException e)
        {
            Timber.e(e, "EtcPop");
        }
        return targetFragment;
    }

    /**
     * Same steps and empty-map behaviour as HomePop, on the notification stack.
     */
    public Fragment NoticationPop()
    {
        Fragment targetFragment = null;
        try
        {
            Entry<Integer, Fragment> lastObj = new ArrayList<Entry<Integer, Fragment>>(stackNotification.entrySet()).get(stackNotification.size() - 1);
            targetFragment = lastObj.getValue();
            stackNotification.remove(targetFragment.hashCode());
        }
        catch (NoSuchElementException | IndexOutOfBoundsException e)
        {
            Timber.e(e, "NoticationPop");
        }
        return targetFragment;
    }

    /**
     * Same steps and empty-map behaviour as HomePop, on the my page stack.
     */
    public Fragment MyPagePop()
    {
        Fragment targetFragment = null;
        try
        {
            Entry<Integer, Fragment> lastObj = new ArrayList<Entry<Integer, Fragment>>(stackMyPage.entrySet()).get(stackMyPage.size() - 1);
            targetFragment = lastObj.getValue();
            stackMyPage.remove(targetFragment.hashCode());
        }
        catch (NoSuchElementException | IndexOutOfBoundsException e)
        {
            Timber.e(e, "MyPagePop");
        }
        return targetFragment;
    }

    /**
     * Returns the live map for the first task, not a copy, so changes made by the caller alter the
     * stored stack. Returns null when no task is recorded.
     */
    public Map<Integer,Fragment> getStack()
    {
        if(tasks.isEmpty())
        {
            return null;
        }

        Map<Integer,Fragment> thisTasks = null;
        TASK task = tasks.getFirst();
        // Every TASK constant has a case, so thisTasks is assigned for any non-null first task.
        switch (task)
        {
            case HOME:
                thisTasks = stackHome;
                break;
            case CONTENTS:
                thisTasks = stackContents;
                break;
            case NOTIFICATION:
                thisTasks = stackNotification;
                break;
            case MYPAGE:
                thisTasks = stackMyPage;
                break;
            case ETC:
                thisTasks = stackEtc;
                break;
        }

        return  thisTasks;
    }

    /**
     * Pops from the first task's stack without removing the task from tasks. Returns null when
     * there are no tasks or that stack is empty.
     */
    public Fragment StackPop()
    {
        if(tasks.isEmpty())
        {
            return null;
        }

        Fragment targetFragment = null;
        TASK task = tasks.getFirst();//Not remove, just returns and copies the first element.

        switch (task)
        {
            case HOME:
                targetFragment = HomePop();
                break;
            case CONTENTS:
                targetFragment = ContentsPop();
                break;
            case NOTIFICATION:
                targetFragment = NoticationPop();
                break;
            case MYPAGE:
                targetFragment = MyPagePop();
                break;
            case ETC:
                targetFragment = EtcPop();
                break;
        }
        return targetFragment;
    }

    /**
     * Adds a detach for every fragment of every listed task to the caller's transaction but does
     * not commit it; the caller must commit. The maps are only read, so every stack keeps its
     * entries, and a task listed twice detaches its fragments twice in the same transaction.
     */
    public void allDetach(FragmentTransaction transaction)
    {
        for(TASK task : tasks)
        {
            //restore stack map
            switch (task)
            {
                case HOME:
                    Map<Integer,Fragment> homeCurrent = stackHome ;
                    Iterator iterHome = homeCurrent.entrySet().iterator();
                    while(iterHome.hasNext())
                    {
                        Map.Entry pairs = (Map.Entry)iterHome.next();
                        transaction.detach((Fragment) pairs.getValue());
                    }
                    break;
                case CONTENTS:
                    Map<Integer,Fragment> contentsCurrent =stackContents ;
                    Iterator iterContents = contentsCurrent.entrySet().iterator();
                    while(iterContents.hasNext())
                    {
                        Map.Entry pairs = (Map.Entry)iterContents.next();
                        transaction.detach((Fragment) pairs.getValue());
                    }
                    break;
                case NOTIFICATION:
                    Map<Integer,Fragment> notificationCurrent =stackNotification ;
                    Iterator iterNotification = notificationCurrent.entrySet().iterator();
                    while(iterNotification.hasNext())
                    {
                        Map.Entry pairs = (Map.Entry)iterNotification.next();
                        transaction.detach((Fragment) pairs.getValue());
                    }
                    break;
                case MYPAGE:
                    Map<Integer,Fragment> mypageCurrent =stackMyPage ;
                    Iterator iterMyPage = mypageCurrent.entrySet().iterator();
                    while(iterMyPage.hasNext())
                    {
                        Map.Entry pairs = (Map.Entry)iterMyPage.next();
                        transaction.detach((Fragment) pairs.getValue());
                    }
                    break;
                case ETC:
                    Map<Integer,Fragment> etcCurrent =stackEtc ;
                    Iterator iterEtc = etcCurrent.entrySet().iterator();
                    while(iterEtc.hasNext())
                    {
                        Map.Entry pairs = (Map.Entry)iterEtc.next();
                        transaction.detach((Fragment) pairs.getValue());
                    }
                    break;
            }
        }
    }

    /**
     * Return the stack id Map of the task target
     */
    public Map<Integer,Fragment> getStacksForTask(TASK task)
    {
        // Each constant has a case, so the final null is reached for no constant; a null task
        // throws NullPointerException from the switch instead.
        switch(task)
        {
            case HOME:
                return stackHome;
            case CONTENTS:
                return stackContents;
            case NOTIFICATION:
                return stackNotification;
            case MYPAGE:
                return stackMyPage;
            case ETC:
                return stackEtc;
            // All others will return null
        }
        return null;
    }

    /**
     * Removes the fragments held in the first task's stack, commits the transaction
     * and clears the stack.
     */
    public void deleteFirstTaskStacks(FragmentTransaction transaction)
    {
        // The transaction is committed here, so the caller must not commit it again, because a
        // FragmentTransaction allows only one commit. The task stays in tasks; only its map is
        // emptied.
        if(tasks.isEmpty())
        {
            return;
        }

        TASK task = tasks.getFirst();//Not remove, just returns and copies the first element.
        Map<Integer,Fragment> stackTargets = getStacksForTask(task);
        Iterator iter = stackTargets.entrySet().iterator();
        while (iter.hasNext())
        {
            Map.Entry pairs = (Map.Entry) iter.next();
            transaction.remove((Fragment) pairs.getValue());
        }
        transaction.commit();
        // The map is cleared after the commit has been requested; the commit itself only schedules
        // the removals on the fragment manager.
        stackTargets.clear();
    }

    /**
     * Clean up all stacks and tasks of all tabs of activity
     */
    public void taskStackAllClear()
    {
        // Clears only the stacks of tabs present in tasks, then the list itself; a stack whose tab
        // is not in tasks keeps its fragments. No fragment is removed from a FragmentManager here.
        for(TASK task : tasks)
        {
            Map<Integer,Fragment> stackTargets = getStacksForTask(task);
            stackTargets.clear();
        }
        tasks.clear();
    }

    /**
     * Logs the tasks in list order and each stack newest first, by reversing copies of the entry
     * sets, printing each fragment's class name and key. The maps themselves are not changed.
     */
    public void DumpTaskStack(){

        StringBuilder sb = new StringBuilder();
        sb.append("\nTasks:\n");
        for (TASK task: tasks){
            sb.append("  " + task.toString() + "\n");
        }
        List<Entry<Integer, Fragment>> homeList = new ArrayList<>(stackHome.entrySet());
        List<Entry<Integer, Fragment>> contentsList = new ArrayList<>(stackContents.entrySet());
        List<Entry<Integer, Fragment>> etcList = new ArrayList<>(stackEtc.entrySet());
        List<Entry<Integer, Fragment>> notificationList = new ArrayList<>(stackNotification.entrySet());
        List<Entry<Integer, Fragment>> myPageList = new ArrayList<>(stackMyPage.entrySet());
        Collections.reverse(homeList);
        Collections.reverse(contentsList);
        Collections.reverse(etcList);
        Collections.reverse(notificationList);
        Collections.reverse(myPageList);

        sb.append("Home:\n");
        for(Entry<Integer,Fragment> elem: homeList){
            sb.append("  " + elem.getValue().getClass().getSimpleName() + String.format("(%d)", elem.getKey()) + "\n");
        }

        sb.append("Contents:\n");
        for(Entry<Integer,Fragment> elem: contentsList){
            sb.append("  " + elem.getValue().getClass().getSimpleName() + String.format("(%d)", elem.getKey()) + "\n");
        }

        sb.append("Etc:\n");
        for(Entry<Integer,Fragment> elem: etcList){
            sb.append("  " + elem.getValue().getClass().getSimpleName() + String.format("(%d)", elem.getKey()) + "\n");
        }

        sb.append("Notification:\n");
        for(Entry<Integer,Fragment> elem: notificationList){
            sb.append("  " + elem.getValue().getClass().getSimpleName() + String.format("(%d)", elem.getKey()) + "\n");
        }

        sb.append("MyPage:\n");
        for(Entry<Integer,Fragment> elem: myPageList){
            sb.append("  " + elem.getValue().getClass().getSimpleName() + String.format("(%d)", elem.getKey()) + "\n");
        }

        Timber.d("DumpTaskStack: "+sb.toString());
    }

}
