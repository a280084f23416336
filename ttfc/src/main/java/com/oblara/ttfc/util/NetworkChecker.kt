/*
 * Tracks whether the device has a validated internet connection over cellular or Wi-Fi and tells
 * registered listeners when that combined state changes. init must run first, because every other
 * path reads connectivityManager. Listeners come in through registerAndUnregisterNetworkCallback:
 * the first registration installs two system callbacks, one per transport, and the last removal
 * uninstalls them. Each callback updates its own transport flag and compares the OR of both flags
 * before and after, so listeners hear onAvailable/onLost only when the combined state flips. The
 * direct queries (isNetworkConnected, isWifiOnly, enableWifiDownload) read the active network's
 * capabilities instead of these flags.
 */
package com.oblara.ttfc.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import java.util.concurrent.CopyOnWriteArrayList

object NetworkChecker {

    /** 인터넷 가능 여부 */
    private var isConnectedCellular = false
    private var isConnectedWifi = false
    /**
     * True from installing both callbacks until a successful unregister; it keeps the same
     * callback objects from being registered twice.
     */
    private var isregisterNetworkCallback = false


    fun getIpAddress() : String {
        // Returns the string form of the active network's link address list, or an empty string
        // when there is no active network or no link properties.
        return connectivityManager.getLinkProperties(connectivityManager.activeNetwork)?.linkAddresses?.toString() ?: ""
    }

    /**
     * Filled by checkNetworkConnected; both fields default to false, so a network whose
     * capabilities cannot be read counts as not connected.
     */
    class ConnectingStatus {
        var isConnectedInternet: Boolean = false
        var hasTransport: Boolean = false
    }

    /**
     * Any access before init throws UninitializedPropertyAccessException.
     */
    lateinit var connectivityManager: ConnectivityManager /* 네트워크 정보를 가져오기 위한 매니저 */

    fun init(context: Context) {
        connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    // [네트워크 연결 공지]
    interface ChangeNetworkListener {
        fun onLost()
        fun onAvailable()
        /**
         * Sent on every Wi-Fi callback event (true on available, false on lost), even when the
         * combined state does not change.
         */
        fun onHasWifi(hasWifi: Boolean)
    }

    fun registerAndUnregisterNetworkCallback(
        isRegister: Boolean,
        listener: ChangeNetworkListener
    ) {
        Logger.d("check_connected : register : registerAndUnregisterNetworkCallback() : isRegister = $isRegister")
        Logger.d("check_connected : register : registerAndUnregisterNetworkCallback() : isregisterNetworkCallback = $isregisterNetworkCallback")
        Logger.d("check_connected : register : registerAndUnregisterNetworkCallback() : changeNetworkListenerList.size() = ${changeNetworkListenerList.size}")

        // Both checks read the list size before the add or remove. Register with one or more
        // listeners already present means the callbacks are already installed. For unregister, a
        // size of 2 leaves 1 after removal and returns early, while a size of 1 leaves 0 and goes
        // on to unregister.
        val isNeedCheckAndRegister = isRegister && changeNetworkListenerList.size > 0
        val isNeedCheckAndUnRegister = !isRegister && changeNetworkListenerList.size > 1

        // 리스너 넣기 / 제거
        if (isRegister) {
            addChangeNetworkListener(listener)
        } else {
            removeChangeNetworkListener(listener)
        }

        // 다른 리스너가 남아 있으면 콜백 등록/해제는 하지 않음
        if (isNeedCheckAndRegister || isNeedCheckAndUnRegister) {
            Logger.d("check_connected : register : registerAndUnregisterNetworkCallback() : listener left.")
            return
        }


        // Both requests require INTERNET and VALIDATED, so each callback only hears about
        // system-validated networks of its own transport.
        if (isRegister && !isregisterNetworkCallback) {
            val cellNetworkRequest = NetworkRequest.Builder().apply {
                addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            }.build()

            val wifiNetworkRequest = NetworkRequest.Builder().apply {
                addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            }.build()


            // Separate callbacks per transport let each one update only its own flag.
            connectivityManager.registerNetworkCallback(cellNetworkRequest, networkCallback)
            connectivityManager.registerNetworkCallback(wifiNetworkRequest, networkWifiCallback)

            isregisterNetworkCallback = true
            Logger.d("check_connected : register : registerAndUnregisterNetworkCallback() : connectivityManager.registerNetworkCallback() called. ")
        } else if (!isRegister && isregisterNetworkCallback) {
            // The flag is cleared only if both unregister calls return normally; if either throws,
            // the error is logged and the flag stays true.
            try {
                connectivityManager.unregisterNetworkCallback(networkCallback)
                connectivityManager.unregisterNetworkCallback(networkWifiCallback)
                isregisterNetworkCallback = false
                Logger.d("check_connected : unregister : registerAndUnregisterNetworkCallback() unregisterNetworkCallback() called. ")
            } catch (e: Exception) {
                Logger.e(e, "check_connected : unregister : registerAndUnregisterNetworkCallback() catch (Exception !")
            }
        }
    }


    /**
     * Copy-on-write, so the callbacks iterate over a snapshot while listeners are added or
     * removed. Adding the same listener twice stores it twice, and remove drops one occurrence.
     * Calling add or remove directly changes the size read by registerAndUnregisterNetworkCallback
     * without installing or removing callbacks.
     */
    private val changeNetworkListenerList = CopyOnWriteArrayList<ChangeNetworkListener>()

    fun addChangeNetworkListener(listener: ChangeNetworkListener) {
        changeNetworkListenerList.add(listener)
        Logger.d("addChangeNetworkListener() end : after size = ${changeNetworkListenerList.size}")
    }

    fun removeChangeNetworkListener(listener: ChangeNetworkListener) {
        changeNetworkListenerList.remove(listener)
        Logger.d("removeChangeNetworkListener() end : after size = ${changeNetworkListenerList.size}")
    }


    class onEventAvailable
    class onEventLost
    class onEventHasWifi(var hasWifi: Boolean)


    /**
     * Declared var so setNetworkCallback can replace it; register and unregister use whichever
     * object is stored at the time of the call.
     */
    private var networkCallback: ConnectivityManager.NetworkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            Logger.d("check_connected : NetworkCallback onAvailable() start !! ")
            // Example: cellular arrives while Wi-Fi is already up, so beforeConnect is true and no
            // listener gets onAvailable.
            val beforeConnect = isConnectedCellular || isConnectedWifi
            isConnectedCellular = true

            val isConnected = isConnectedCellular || isConnectedWifi

            Logger.d("check_connected : NetworkCallback onAvailable() : beforeConnect = $beforeConnect, isConnected = $isConnected")
            changeNetworkListenerList.forEach { listener ->
                if (!beforeConnect && isConnected) {
                    listener.onAvailable()
                }
            }
        }

        override fun onLost(network: Network) {
            Logger.d("check_connected : NetworkCallback onLost() start !! ")

            // Example: Wi-Fi is still up when cellular is lost, so before and after are both true
            // and onLost is suppressed.
            val beforeConnect = isConnectedCellular || isConnectedWifi
            isConnectedCellular = false

            val isConnected = isConnectedCellular || isConnectedWifi

            Logger.d("check_connected : NetworkCallback onLost() : beforeConnect = $beforeConnect, isConnected = $isConnected")

            changeNetworkListenerList.forEach { listener ->
                if (beforeConnect && !isConnected) {
                    listener.onLost()
                }
            }
        }
    }

    private var networkWifiCallback: ConnectivityManager.NetworkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            Logger.d("check_connected : NetworkCallback wifi onAvailable() start !! ")


            val beforeConnect = isConnectedCellular || isConnectedWifi
            isConnectedWifi = true

            val isConnected = isConnectedCellular || isConnectedWifi

            Logger.d("check_connected : NetworkCallback wifi onAvailable() : beforeConnect = $beforeConnect, isConnected = $isConnected")


            // Each listener gets its possible onAvailable first, then onHasWifi(true).
            changeNetworkListenerList.forEach { listener ->
                if (!beforeConnect && isConnected) {
                    listener.onAvailable()
                }
                listener.onHasWifi(true)
            }
        }

        override fun onLost(network: Network) {
            Logger.d("check_connected : NetworkCallback wifi onLost() start !! ")


            val beforeConnect = isConnectedCellular || isConnectedWifi
            isConnectedWifi = false

            val isConnected = isConnectedCellular || isConnectedWifi

            Logger.d("check_connected : NetworkCallback wifi onLost() : beforeConnect = $beforeConnect, isConnected = $isConnected")

            // Example: cellular is connected and Wi-Fi is lost, so onLost is suppressed but
            // onHasWifi(false) is still sent.
            changeNetworkListenerList.forEach { listener ->
                if (beforeConnect && !isConnected) {
                    listener.onLost()
                }
                listener.onHasWifi(false)
            }
        }
    }


    /**
     * Checks a single network: validated internet and the given transport are reported separately,
     * and callers require both.
     */
    private fun checkNetworkConnected(network: Network, transportType:Int) : ConnectingStatus{
        val connectingStatus = ConnectingStatus()

        val capabilities = connectivityManager.getNetworkCapabilities(network)

        capabilities?.run {
            connectingStatus.isConnectedInternet = hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) && hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            connectingStatus.hasTransport = hasTransport(transportType)
        }

        return connectingStatus
    }

    /**
     * Looks only at the current active network, not at the callback flags, so the result can
     * differ from what listeners were last told.
     */
    fun isNetworkConnected() : Boolean {
        var hasCellular = false
        var hasWifi = false
        try {
            hasCellular = hasCellular(connectivityManager)
            hasWifi = hasWifi(connectivityManager)
        }catch (e:Exception){
            Logger.e(e, "isNetworkConnected")
            hasCellular = false
            hasWifi = false
        }

        val ret = hasCellular || hasWifi
        Logger.d("check_connected : isNetworkConnected() end. : ret = $ret")
        return ret
    }

    fun isWifiOnly() : Boolean{

        var hasCellular = false
        var hasWifi = false
        try {
            hasCellular = hasCellular(connectivityManager)
            hasWifi = hasWifi(connectivityManager)
        }catch (e:Exception){
            Logger.e(e, "isWifiOnly")
            hasCellular = false
            hasWifi = false
        }

        // True only when the active network is validated Wi-Fi and does not also report cellular.
        val ret = !hasCellular && hasWifi
        Logger.d("check_connected : isWifiOnly() end. : ret = $ret")
        return ret
    }

    fun hasCellular(connectivityManager: ConnectivityManager) : Boolean{
        var ret = false
        try {
            // With no active network, isConnected is null and the result is false.
            val nw: Network? = connectivityManager.activeNetwork
            val isConnected =  nw?.let {
                return@let checkNetworkConnected(it, NetworkCapabilities.TRANSPORT_CELLULAR)
            }

            ret = isConnected != null && isConnected.hasTransport && isConnected.isConnectedInternet
        }catch (e:Exception){
            Logger.e(e, "hasCellular")
        }

        return ret
    }


    /**
     * Same check as hasCellular, but against TRANSPORT_WIFI on the active network.
     */
    fun hasWifi(connectivityManager: ConnectivityManager) : Boolean{
        var ret = false
        try {
            val nw: Network? = connectivityManager.activeNetwork
            val isConnected = nw?.let {
                return@let checkNetworkConnected(it, NetworkCapabilities.TRANSPORT_WIFI)
            }

            ret = isConnected != null && isConnected.hasTransport && isConnected.isConnectedInternet
        }catch (e:Exception){
            Logger.e(e, "hasWifi")
        }

        return ret
    }

    fun enableWifiDownload() : Boolean {
        // Passing null makes the Boolean overload fall back to the stored preference.
        return enableWifiDownload(null)
    }

    /**
     * Only 1 means Wi-Fi only; any other value, including 0 or 2, allows cellular.
     */
    fun enableWifiDownload(isWifiOnly:Int) : Boolean {
        return enableWifiDownload(isWifiOnly == 1)
    }

    /**
     * Returns false only when Wi-Fi-only is in effect, the active network is not validated Wi-Fi,
     * and it is validated cellular. Example: pref true, hasWifi false, hasCellular true gives
     * false. With no network at all, hasCellular is false and the result is true.
     */
    fun enableWifiDownload(isWifiOnly:Boolean?) : Boolean {

        Logger.d("enableWifiDownload() start !! : isWifiOnly = $isWifiOnly")

        // Unlike isNetworkConnected, a read of connectivityManager before init is not caught here.
        val hasWifi = hasWifi(connectivityManager)
        val hasCellular = hasCellular(connectivityManager)

        val prefVodDownloadWifi = isWifiOnly ?: SharedPreferencesManager.downloadWifi

        Logger.d("enableWifiDownload() : prefVodDownloadWifi = $prefVodDownloadWifi, hasWifi() = $hasWifi, hasCellular() = $hasCellular ")

        if (!prefVodDownloadWifi || hasWifi || !hasCellular)
            return true

        return false
    }

    fun getNetworkCallback(): ConnectivityManager.NetworkCallback {
        return networkCallback
    }

    /**
     * Replacing the callback while one is registered only affects later register or unregister
     * calls, which pass the object stored at that time.
     */
    fun setNetworkCallback(networkCallback: ConnectivityManager.NetworkCallback) {
        NetworkChecker.networkCallback = networkCallback
    }

    fun getNetworkWifiCallback(): ConnectivityManager.NetworkCallback {
        return networkWifiCallback
    }

    fun setNetworkWifiCallback(networkWifiCallback: ConnectivityManager.NetworkCallback) {
        NetworkChecker.networkWifiCallback = networkWifiCallback
    }
}
