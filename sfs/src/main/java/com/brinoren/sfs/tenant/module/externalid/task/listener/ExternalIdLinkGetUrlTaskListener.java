/*
 * Callbacks for a task's outcome: availability and success flags, or an exception.
 */
package com.brinoren.sfs.tenant.module.externalid.task.listener;

public interface ExternalIdLinkGetUrlTaskListener {
    void ExternalIdLinkGetUrlTaskOnResponse(Boolean available, Boolean isSuccess);
    void ExternalIdLinkGetUrlTaskOnError(Exception e);
}
