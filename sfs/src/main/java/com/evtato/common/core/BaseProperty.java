/*
 * Holds an Android Context in a static field that Property.initialize assigns.
 */
package com.evtato.common.core;

import android.content.Context;

public class BaseProperty {

	protected static Context context;
	
}
