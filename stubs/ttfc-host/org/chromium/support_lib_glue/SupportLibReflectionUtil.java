/*
 * Stands in for the system WebView's support-library glue (the entry point a WebView package offers
 * androidx.webkit, found through the WebView's class loader): under Robolectric there is no WebView
 * package, so androidx.webkit found no glue and knew no WebView feature, while WebViewFeature answered
 * from the framework (API 33+) that ALGORITHMIC_DARKENING is supported and WebSettingsCompat then threw.
 * This glue supports what the app asks of its WebViews: algorithmic darkening, held per WebSettings.
 * The WebView's class loader is given by com.oblara.ttfc.start.SystemWebViewShadow.
 */
package org.chromium.support_lib_glue;

import android.webkit.WebSettings;
import java.lang.reflect.InvocationHandler;
import java.util.Map;
import java.util.WeakHashMap;

public final class SupportLibReflectionUtil {
  /** Each WebSettings' algorithmic darkening (not allowed until the app allows it). */
  private static final Map<WebSettings, Boolean> darkening = new WeakHashMap<>();

  private SupportLibReflectionUtil() {}

  /** The provider factory androidx.webkit asks for the WebView's features and its settings' compat side. */
  public static InvocationHandler createWebViewProviderFactory() {
    return (proxy, method, args) -> {
      switch (method.getName()) {
        case "getSupportedFeatures": return new String[] {"ALGORITHMIC_DARKENING"};
        case "getWebkitToCompatConverter": return converter();
        default: throw new UnsupportedOperationException(method.getName());
      }
    };
  }

  private static InvocationHandler converter() {
    return (proxy, method, args) -> {
      if (!method.getName().equals("convertSettings") || !(args[0] instanceof WebSettings)) {
        throw new UnsupportedOperationException(method.getName());
      }
      return settings((WebSettings) args[0]);
    };
  }

  private static InvocationHandler settings(WebSettings settings) {
    return (proxy, method, args) -> {
      synchronized (darkening) {
        switch (method.getName()) {
          case "setAlgorithmicDarkeningAllowed": darkening.put(settings, (Boolean) args[0]); return null;
          case "isAlgorithmicDarkeningAllowed": return darkening.getOrDefault(settings, false);
          default: throw new UnsupportedOperationException(method.getName());
        }
      }
    };
  }
}
