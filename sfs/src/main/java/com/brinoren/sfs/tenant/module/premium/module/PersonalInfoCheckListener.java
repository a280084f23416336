/*
 * Callbacks PersonalInfoCheck uses to toggle progress and show the CPI dialog.
 */
package com.brinoren.sfs.tenant.module.premium.module;

public interface PersonalInfoCheckListener {
    void showProgressDialog();

    void hideProgressDialog();

    void showPersonalInfoDialog(String imageUrl, Integer reDisplayDay, String personalCode);
}
