package com.oblara.ttfc

/**
 * The store the app was installed from (IapManager.checkStore). [domain] is the installer package
 * name: Amazon installers are matched by prefix, Google Play exactly.
 */
enum class StoreType(val domain: String) {
    NOT_SUPPORTED_STORE(""),
    AMAZON_APPSTORE("com.amazon"),
    GOOGLE_PLAY("com.android.vending")
}
