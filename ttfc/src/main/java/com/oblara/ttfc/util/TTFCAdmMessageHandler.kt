/*
 * Receives ADM callbacks in the service and forwards messages and registration results to
 * TTFCAdmManager, which holds the listener and builds notifications; unregistration is only
 * logged.
 */
package com.oblara.ttfc.util

import android.content.Intent
import com.amazon.device.messaging.ADMMessageHandlerBase
import com.amazon.device.messaging.ADMMessageReceiver

class TTFCAdmMessageHandler :
	ADMMessageHandlerBase("TTFCAdmMessageHandler") {

	override fun onMessage(intent: Intent) {
		// The handler itself is the Context used to post the notification.
		TTFCAdmManager.receiveAdmMessage(this, intent)
	}

	override fun onRegistrationError(errorId: String?) {
		TTFCAdmManager.onRegistrationError(errorId)
	}

	override fun onRegistered(registrationId: String) {
		TTFCAdmManager.onRegistration(registrationId)
	}

	override fun onUnregistered(registrationId: String) {
		Logger.d("TTFCAdmMessageHandler.onUnregistered: registrationId=$registrationId")
	}

	/** The receiver the manifest names for ADM's broadcasts; it hands each to this handler. */
	class Receiver : ADMMessageReceiver(TTFCAdmMessageHandler::class.java)

}
