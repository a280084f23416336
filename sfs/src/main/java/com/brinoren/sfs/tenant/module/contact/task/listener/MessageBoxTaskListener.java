/*
 * Callbacks for a message box task's Integer result or error.
 */
package com.brinoren.sfs.tenant.module.contact.task.listener;

public interface MessageBoxTaskListener {
	void MessageBoxTaskOnResponse(Integer result);
	void MessageBoxTaskOnError(Exception e);

}
