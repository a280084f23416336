/*
 * Single callback through which a found code string is handed on.
 */
package com.brinoren.sfs.tenant.module.externalid.task.listener;

public interface GetAvailableCodeListener {
    void availableCodeReceived(String code);
}
