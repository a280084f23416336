/*
 * Stands in for the system WebView package's class loader (Robolectric's WebView has none): it holds the
 * WebView's support-library glue stand-in (org.chromium.support_lib_glue.SupportLibReflectionUtil), so
 * androidx.webkit's feature answers match what its calls can do. Otherwise Robolectric's ShadowWebView.
 * Registered for every test in ttfc's src/test/resources/robolectric.properties.
 */
package com.oblara.ttfc.start;

import android.webkit.WebView;
import org.chromium.support_lib_glue.SupportLibReflectionUtil;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowWebView;

@Implements(WebView.class)
public class SystemWebViewShadow extends ShadowWebView {
  @Implementation
  protected static ClassLoader getWebViewClassLoader() {
    return SupportLibReflectionUtil.class.getClassLoader();
  }

  @Resetter
  public static void reset() {
    ShadowWebView.reset();
  }
}
