/*
 * Callbacks through which a subscription restore ends, with either failure or completion.
 */
package com.brinoren.sfs.tenant.module.inappbilling.helper.annual;

public interface AnnualRestoreListener {
    void restoreOnFailed();
    void restoreOnCompleted();
}
