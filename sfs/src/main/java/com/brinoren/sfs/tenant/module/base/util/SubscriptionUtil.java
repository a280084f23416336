/*
 * Maps integer codes to membership flags. Only the value 1 counts as true, for both the status
 * check and the subscription id check, and every other value gives false.
 */
package com.brinoren.sfs.tenant.module.base.util;

/**
 * <p>
 * サブスクリプション判定のユーティリティ
 * </p>
 */
public final class SubscriptionUtil {

    private SubscriptionUtil() {
    }

    /**
     * サブスク判定
     */
    public static boolean isMember(int status) {
        boolean isMember = false;
        if (status == 1) {
            isMember = true;
        }
        return isMember;
    }


    public static boolean isSubMember(int subscriptionId) {
        boolean isMember = false;
        if (subscriptionId == 1) {
            isMember = true;
        }
        return isMember;
    }

}
