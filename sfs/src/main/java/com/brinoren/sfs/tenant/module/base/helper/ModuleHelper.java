/*
 * Wraps SfsModuleManager.isLoaded so that any exception it throws is logged and answered with
 * false, not propagated to the caller.
 */
package com.brinoren.sfs.tenant.module.base.helper;

import com.brinoren.sfs.tenant.module.SfsModuleManager;
import com.brinoren.sfs.tenant.module.SfsModuleSignature;

import timber.log.Timber;

public class ModuleHelper {
	public static boolean isLoaded(SfsModuleSignature moduleSignature) {
		boolean status = false;
		try {
			status = SfsModuleManager.getInstance().isLoaded(moduleSignature);
		}  catch (Exception e) {
			Timber.e(e, e.getMessage());
			e.printStackTrace();
		}

		return status;
	}
}
