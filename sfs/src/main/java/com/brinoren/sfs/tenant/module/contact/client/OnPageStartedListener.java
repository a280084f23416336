/*
 * Receives the raw "sessionkey=value" pair taken from a message-box page URL.
 */
package com.brinoren.sfs.tenant.module.contact.client;

public interface OnPageStartedListener {
  void onPageStartedGetSessionKey(String sessionKey);
}
