/*
 * Tracks whether the device can reach the network, passes connection changes to registered
 * ChangeNetworkListener objects, and offers one-shot checks for connection, Wi-Fi and whether a
 * download may go ahead. Callers register listeners through registerAndUnregisterNetworkCallback;
 * the first listener added starts a system subscription and the last one removed ends it. On API
 * 23 and later, two ConnectivityManager callbacks (validated cellular and validated Wi-Fi) update
 * the shared static flags isConnectedCellular and isConnectedWifi and report only changes of their
 * combined state. Below API 23, a CONNECTIVITY_ACTION receiver reports the active network on every
 * broadcast. The one-shot checks query ConnectivityManager directly and never read the static
 * flags.
 */
package com.brinoren.sfs.tenant.common.helper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.os.Build;

import com.brinoren.sfs.common.core.renewal.Preference;
import com.brinoren.sfs.tenant.app.TenantApplication;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import timber.log.Timber;

/**
 * ネットワークヘルパー
 */
public class NetworkHelper {

    /*
     * 変数
     */
    // ネットワーク接続状態変更リスナーリスト
    static private List<ChangeNetworkListener> changeNetworkListenerList = new CopyOnWriteArrayList<>();

    // ネットワーク接続感知リスナー登録済フラグ
    private static boolean isregisterNetworkCallback = false;

    // 通信状態
    private static boolean isConnectedCellular = false; // 公衆(3G)回線
    /**
     * Set and cleared only by the HelperNetworkCallback callbacks, and cleared again on
     * unregistration on API 23 and later. The OR of this flag and isConnectedCellular is the
     * combined state whose change decides whether onAvailable or onLost is sent.
     */
    private static boolean isConnectedWifi = false; // デバイス(Wi-FI)回線

    /**
     * In the API 23+ path, onAvailable and onLost are sent only when the combined state flips, and
     * onHasWifi comes only from the Wi-Fi callback. In the receiver path, each broadcast sends
     * either onAvailable or onLost, then onHasWifi, to every listener, so listeners can see the
     * same state repeated.
     */
    public interface ChangeNetworkListener {
        /**
         * ネットワークに接続可能になった場合にコールされます。
         */
        public abstract void onAvailable();

        /**
         * ネットワークが接続不可になった場合にコールされます。
         */
        public abstract void onLost();

        /**
         * Wi-Fi接続かどうかが取得できた際にコールされます。
         *
         * @param hasWifi Wi-Fi接続の場合は true
         */
        public abstract void onHasWifi(boolean hasWifi);
    }

    /*************************************************************************
     * ネットワークコールバック(API LEVEL 23以上で使用)
     **************************************************************************/
    private static class HelperNetworkCallback {
        /**
         * Receives events for networks that have cellular transport and are both internet-capable
         * and validated, as requested in registerAndUnregisterNetworkCallback; it changes only
         * isConnectedCellular and never calls onHasWifi.
         */
        static public ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                Timber.d("check_connected : NetworkCallback onAvailable() start !! ");

                // The combined state is read before and after the flag changes, so only a change
                // from nothing connected to something connected is reported. For example, with
                // Wi-Fi already up, beforeConnect is true and listeners hear nothing when cellular
                // arrives.
                boolean beforeConnect = (isConnectedCellular || isConnectedWifi);
                isConnectedCellular = true;
                boolean isConnected = (isConnectedCellular || isConnectedWifi);

                Timber.d("check_connected : NetworkCallback onAvailable() : beforeConnect = " + beforeConnect + ", isConnected = " + isConnected);

                // Listeners are called in registration order. Iteration works on a snapshot of the
                // list, so listeners added or removed meanwhile do not affect this pass.
                for(ChangeNetworkListener listener : changeNetworkListenerList) {
                    if(!beforeConnect && isConnected) {
                        listener.onAvailable();
                    }
                }
            }

            @Override
            public void onLost(Network network) {
                Timber.d("check_connected : NetworkCallback onLost() start !! ");

                // Mirror of onAvailable: losing cellular while Wi-Fi is still up leaves
                // isConnected true, so no onLost is sent.
                boolean beforeConnect = (isConnectedCellular || isConnectedWifi);
                isConnectedCellular = false;
                boolean isConnected = (isConnectedCellular || isConnectedWifi);

                Timber.d("check_connected : NetworkCallback onLost() : beforeConnect = " + beforeConnect + ", isConnected = " + isConnected);

                for(ChangeNetworkListener listener : changeNetworkListenerList) {
                    if(beforeConnect && !isConnected) {
                        listener.onLost();
                    }
                }
            }
        };

        /**
         * Same scheme for validated Wi-Fi networks, except that each listener also receives
         * onHasWifi on every event, whether or not the combined state changed.
         */
        static public ConnectivityManager.NetworkCallback networkWifiCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                Timber.d("check_connected : NetworkCallback wifi onAvailable() start !! ");

                boolean beforeConnect = (isConnectedCellular || isConnectedWifi);
                isConnectedWifi = true;
                boolean isConnected = (isConnectedCellular || isConnectedWifi);

                Timber.d("check_connected : NetworkCallback wifi onAvailable() : beforeConnect = " + beforeConnect + ", isConnected = " + isConnected);

                for(ChangeNetworkListener listener : changeNetworkListenerList) {
                    if(!beforeConnect && isConnected) {
                        listener.onAvailable();
                    }
                    // Sent after the transition check regardless of its outcome, so with cellular
                    // already up a listener gets onHasWifi(true) alone.
                    listener.onHasWifi(true);
                }
            }

            @Override
            public void onLost(Network network) {
                Timber.d("check_connected : NetworkCallback wifi onLost() start !! ");

                boolean beforeConnect = (isConnectedCellular || isConnectedWifi);
                isConnectedWifi = false;
                boolean isConnected = (isConnectedCellular || isConnectedWifi);

                Timber.d("check_connected : NetworkCallback wifi onLost() : beforeConnect = " + beforeConnect + ", isConnected = " + isConnected);

                for(ChangeNetworkListener listener : changeNetworkListenerList) {
                    if(beforeConnect && !isConnected) {
                        listener.onLost();
                    }
                    // Likewise sent every time: dropping Wi-Fi while cellular is still up yields
                    // onHasWifi(false) without onLost.
                    listener.onHasWifi(false);
                }
            }
        };

        /**
         * 接続状況を取得します。
         *
         * @param network ネットワーク
         * @param targetTransportType Transport型 (NetworkCapabilities.TRANSPORT_CELLULAR / NetworkCapabilities.TRANSPORT_WIFI)
         * @return 接続状況
         */
        private static ConnectingStatus checkNetworkConnected(Network network, int targetTransportType) {
            // The manager is fetched from the application context rather than taken from the
            // caller.
            ConnectivityManager connectivityManager = (ConnectivityManager) TenantApplication.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            ConnectingStatus status = new ConnectingStatus();
            // getNetworkCapabilities returns null for a network the system does not know; both
            // fields then stay false and the callers report not connected.
            NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(network);
            if (networkCapabilities != null) {
                // Internet capability alone is not enough: the network must also be validated, the
                // same pair the callbacks request. hasTransport checks only the one transport
                // asked for.
                status.isConnectedInternet = networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                        && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
                status.hasTransport = networkCapabilities.hasTransport(targetTransportType);
            }
            return status;
        }
    }

    /**
     * ネットワークを接続して通信可能かどうかを判断します。
     *
     * @return ネットワークが接続中の場合は true
     */
    public static boolean isConnected() {
        // Works through NetworkInfo on every API level and returns false when the service or the
        // active network is missing. The transport of the active network is not checked, so
        // cellular and Wi-Fi both count.
        ConnectivityManager connectivityManager = (ConnectivityManager) TenantApplication.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    /**
     * wifi_only の時はtrueをかえす
     *
     * @param context コンテキスト
     * @return モバイルデータ通信に対応していない端末の場合は true
     */
    public static boolean isWifiOnly(Context context) {
        final ConnectivityManager connectivitySystemService = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean deviceSupportsMobileData;
        try {
            // Called by reflection with TYPE_MOBILE. The result says whether the device supports
            // mobile data, and the method returns its negation.
            Method m = ConnectivityManager.class.getDeclaredMethod("isNetworkSupported", int.class);
            deviceSupportsMobileData = (Boolean) m.invoke(connectivitySystemService, ConnectivityManager.TYPE_MOBILE);
        } catch (NoSuchMethodException e) {
            Timber.e(e, "isWifiOnly error");
            return false;
        } catch (InvocationTargetException e) {
            Timber.e(e, "isWifiOnly error");
            return false;
        } catch (IllegalAccessException e) {
            Timber.e(e, "isWifiOnly error");
            return false;
        }
        return !deviceSupportsMobileData;
    }

    /**
     * ネットワーク接続状態検知リスナーの登録もしくは登録解除を行います。
     *
     * @param isRegister 登録の場合は true
     * @param listener   ネットワーク接続状態検知リスナー
     */
    static public void registerAndUnregisterNetworkCallback(boolean isRegister, ChangeNetworkListener listener) {
        Timber.d("check_connected : register : registerAndUnregisterNetworkCallback() : isRegister = " + isRegister);
        Timber.d("check_connected : register : registerAndUnregisterNetworkCallback() : isregisterNetworkCallback = " + isregisterNetworkCallback);
        Timber.d("check_connected : register : registerAndUnregisterNetworkCallback() : changeNetworkListenerList.size() = " + changeNetworkListenerList.size());

        // Computed from the list size before the add or remove below. Registering when the list
        // already holds a listener, or unregistering when more than one is held, skips the system
        // work. For example, size 2 with unregister gives true and the system subscription stays;
        // size 1 with unregister gives false, so after removal the subscription is dropped.
        boolean isListenerLeft = (isRegister && (changeNetworkListenerList.size() > 0))
                || (!isRegister && (changeNetworkListenerList.size() > 1));

        // リスナー追加確認
        if (isRegister) {
            // The listener joins or leaves the notification list before the early return, so this
            // happens even when the system subscription is left unchanged.
            NetworkHelper.addChangeNetworkListener(listener);
        } else {
            NetworkHelper.removeChangeNetworkListener(listener);
        }

        // リスナーが残っていたら以下を処理しない
        if (true == isListenerLeft) {
            Timber.d("check_connected : register : registerAndUnregisterNetworkCallback() : listener left.");
            return;
        }

        // 登録・登録解除
        Context context = TenantApplication.getAppContext();
        // isregisterNetworkCallback guards both branches, so a repeated register or unregister
        // without the opposite call in between does nothing to the system subscription.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (isRegister && !isregisterNetworkCallback) {
                // Below API 23, the CONNECTIVITY_ACTION broadcast drives networkReceiver. The same
                // static receiver instance is later passed to unregisterReceiver.
                context.registerReceiver(NetworkHelper.networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
                isregisterNetworkCallback = true;
                Timber.d("check_connected : register : registerAndUnregisterNetworkCallback() : context.registerReceiver() called. ");
            } else if (!isRegister && isregisterNetworkCallback) {
                context.unregisterReceiver(NetworkHelper.networkReceiver);
                isregisterNetworkCallback = false;
                Timber.d("check_connected : unregister : registerAndUnregisterNetworkCallback() unregisterReceiver() called. ");
            }
        } else {
            if (isRegister && !isregisterNetworkCallback) {
                // Two requests are built, one per transport, each requiring internet and validated
                // capabilities. Separate callbacks let the helper keep one flag per transport and
                // know which transport came or went.
                NetworkRequest request = new NetworkRequest.Builder()
                        .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                        .addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                        .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                        .build();
                NetworkRequest requestWifi = new NetworkRequest.Builder()
                        .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                        .addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                        .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                        .build();
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                // The callbacks are static instances, so the later unregisterNetworkCallback calls
                // receive exactly these objects.
                connectivityManager.registerNetworkCallback(request, NetworkHelper.HelperNetworkCallback.networkCallback);
                connectivityManager.registerNetworkCallback(requestWifi, NetworkHelper.HelperNetworkCallback.networkWifiCallback);

                isregisterNetworkCallback = true;
                Timber.d("check_connected : register : registerAndUnregisterNetworkCallback() : connectivityManager.registerNetworkCallback() called. ");
            } else if (!isRegister && isregisterNetworkCallback) {
                // A failure from either unregister call is logged and swallowed. In that case the
                // registration flag and both connection flags keep their previous values.
                try {
                    ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    connectivityManager.unregisterNetworkCallback(NetworkHelper.HelperNetworkCallback.networkCallback);
                    connectivityManager.unregisterNetworkCallback(NetworkHelper.HelperNetworkCallback.networkWifiCallback);
                    isregisterNetworkCallback = false;
                    // Clearing both flags makes the next registration start from disconnected, so
                    // the first onAvailable after re-registering is reported to listeners.
                    isConnectedCellular = false;
                    isConnectedWifi = false;
                    Timber.d("check_connected : unregister : registerAndUnregisterNetworkCallback() unregisterNetworkCallback() called. ");
                } catch(Exception ex ){
                    Timber.e(ex, "check_connected : unregister : registerAndUnregisterNetworkCallback() catch (Exception !");
                }
            }
        }
    }

    /**
     * ネットワーク接続状態の変化リスナーを追加します。
     *
     * @param networkChangeListener 接続状態変化リスナー
     */
    static public void addChangeNetworkListener(ChangeNetworkListener networkChangeListener) {
        // Duplicates are not filtered: a listener added twice receives each event twice and counts
        // twice in the isListenerLeft check.
        changeNetworkListenerList.add(networkChangeListener);
        Timber.d("addChangeNetworkListener() end : after size = " + changeNetworkListenerList.size());
    }

    /**
     * ネットワーク接続状態の変化リスナーを削除します。
     *
     * @param networkChangeListener 接続状態変化リスナー
     */
    static public void removeChangeNetworkListener(ChangeNetworkListener networkChangeListener) {
        // Removes only the first entry equal to the argument; removing a listener that is not in
        // the list changes nothing.
        changeNetworkListenerList.remove(networkChangeListener);
        Timber.d("removeChangeNetworkListener() end : after size = " + changeNetworkListenerList.size());
    }

    /*************************************************************************
     * ネットワークステータス変化レシーバー(API LEVEL 23未満で使用)
     **************************************************************************/
    static private BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        // Reads the active network at each broadcast instead of keeping state. Every listener gets
        // onAvailable or onLost on every broadcast, then onHasWifi telling whether the active
        // network is of Wi-Fi type.
        @Override
        public void onReceive(Context context, Intent intent) {
            Timber.d("check_connected : onReceive() start !! ");

            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // Both values start false, so a missing service or no active network is reported as
            // onLost followed by onHasWifi(false).
            boolean isConnected = false;
            boolean hasWifi = false;
            if (null != connectivityManager) {
                NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
                if (null != activeNetwork) {
                    isConnected = activeNetwork.isConnected();
                    hasWifi = (ConnectivityManager.TYPE_WIFI == activeNetwork.getType());
                }
            }
            Timber.d("check_connected : onReceive() : isConnected = " + isConnected + ", hasWifi = " + hasWifi);

            for (ChangeNetworkListener listener : changeNetworkListenerList) {
                if (isConnected) {
                    listener.onAvailable();
                } else {
                    listener.onLost();
                }
                listener.onHasWifi(hasWifi);
            }
        }
    };

    /**********************************************************
     * メソッド
     ***********************************************************/

    private static class ConnectingStatus {
        /**
         * Both fields stay false unless checkNetworkConnected finds capabilities for the network;
         * hasCellular and hasWifi require both to be true.
         */
        public boolean isConnectedInternet = false;
        public boolean hasTransport = false;
    }

    /**
     * 公衆回線または Wi-Fi でネットワークに接続しているかを確認します。
     *
     * @return 接続中の場合 true
     */
    public static boolean isNetworkConnected() {
        boolean hasCellular = false;
        boolean hasWifi = false;
        // Any exception from the context or manager lookup is answered with false for both
        // transports; hasCellular and hasWifi also catch their own exceptions.
        try {
            Context context = TenantApplication.getAppContext();
            ConnectivityManager   connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            hasCellular = hasCellular(connectivityManager);
            hasWifi = hasWifi(connectivityManager);
        } catch (Exception e) {
            Timber.e(e, "isNetworkConnected");
            hasWifi = false;
            hasCellular = false;
        }
        boolean ret = (hasCellular || hasWifi);
        Timber.d("check_connected : isNetworkConnected() end. : ret = " + ret);
        return ret;
    }

    /**
     * 公衆回線に接続しているかどうかを確認します。
     *
     * @return 接続中の場合 true
     */
    public static boolean hasCellular(ConnectivityManager connectivityManager) {
        // An exception in either branch is logged and leaves the result false.
        boolean result = false;
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                result = isConnected();
                Timber.d("check_connected : hasCellular() : SDK < 23 : hasCellular = " + result);
            } else {
                // Only the default network is examined: when Wi-Fi is the default and cellular is
                // up in the background, this reports false.
                ConnectingStatus status = NetworkHelper.HelperNetworkCallback.checkNetworkConnected(connectivityManager.getActiveNetwork(), NetworkCapabilities.TRANSPORT_CELLULAR);
                result = status.hasTransport && status.isConnectedInternet;
            }
        } catch (Exception e) {
            Timber.e(e, "hasCellular");
        }
        return result;
    }

    /**
     * Wi-Fi接続しているかどうかを確認します。
     *
     * @return 接続中の場合 true
     */
    public static boolean hasWifi(ConnectivityManager connectivityManager) {
        boolean result = false;
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
                // Below API 23, only the type of the active network is compared with TYPE_WIFI.
                result = (activeNetwork != null && ConnectivityManager.TYPE_WIFI == activeNetwork.getType());
                Timber.d("check_connected : hasWifi() : SDK < 23 : hasWifi = " + result);
            } else {
                // On API 23 and later, the default network must carry Wi-Fi transport and be
                // validated for internet.
                ConnectingStatus status = NetworkHelper.HelperNetworkCallback.checkNetworkConnected(connectivityManager.getActiveNetwork(), NetworkCapabilities.TRANSPORT_WIFI);
                result = status.hasTransport && status.isConnectedInternet;
            }
        } catch (Exception e) {
            Timber.e(e, "hasWifi");
        }
        return result;
    }

    /**
     * 設定と接続状況からダウンロード可能かどうかを判定します。
     *
     * @return ダウンロード可能な場合は true
     */
    public static boolean enableWifiDownload() {
        // A null argument selects the Boolean overload, since an int parameter cannot take null,
        // so the stored preference decides.
        return enableWifiDownload(null);
    }

    /**
     * settings_list_file_downloads_wifi_is_auto_start
     * VODダウンロード時のWiFi接続チェックを実施するかどうかを指定して判定
     *
     * @param option 1 の場合は WiFi接続チェックを実施
     *               <p>
     *               引数がインテガーのケース
     * @return ダウンロード可能な場合は true
     */
    public static boolean enableWifiDownload(int option) {
        // Only 1 turns the Wi-Fi check on and any other value turns it off. The argument is never
        // null here, so the stored preference is not used.
        return enableWifiDownload(option == 1);
    }

    /**
     * settings_list_file_downloads_wifi_is_auto_start
     * VODダウンロード時のWiFi接続チェックを実施するかどうかを指定して判定
     *
     * @param isWifiOnly WiFi接続チェックを実施する場合は true (null の場合は Preference の設定を使用)
     *                   <p>
     *                   引数がブーリアンのケース
     * @return ダウンロード可能な場合は true
     */
    public static boolean enableWifiDownload(Boolean isWifiOnly) {

        Timber.d("enableWifiDownload() start !! : isWifiOnly = " + isWifiOnly);

        // 接続確認
        ConnectivityManager connectivityManager = (ConnectivityManager) TenantApplication.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean hasWifi = NetworkHelper.hasWifi(connectivityManager);
        boolean hasCellular = NetworkHelper.hasCellular(connectivityManager);

        // VODダウンロード時のWiFi接続チェックON
        boolean prefVodDownloadWifi = Preference.getVodDownloadWifi();
        // An explicit argument overrides the stored preference; only null falls back to it.
        if (isWifiOnly != null) {
            prefVodDownloadWifi = isWifiOnly;
        }
        // Download is refused only when the check is on, Wi-Fi is absent and cellular is present.
        // For example, check on with hasWifi false and hasCellular true gives false, while check
        // on with no network at all gives true.
        Timber.d("enableWifiDownload() : prefVodDownloadWifi = " + prefVodDownloadWifi + ", hasWifi() = " + hasWifi + ", hasCellular() = " + hasCellular);

        // このメソッドの返り値
        // TRUE : 処理続行 FALSE : 処理中断
        // 接続チェック無し、Wi-Fi接続中、または公衆回線未接続の場合は処理続行
        return !prefVodDownloadWifi || hasWifi || hasCellular == false;
    }
}
