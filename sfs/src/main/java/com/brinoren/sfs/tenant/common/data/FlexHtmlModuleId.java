/*
 * Defines the eight constant identifiers that make up this enum type.
 */
package com.brinoren.sfs.tenant.common.data;

public enum FlexHtmlModuleId {
    FCT_TOP,
    TUTORIAL,
    TERM,
    PRIVACY,
    LAW,
    BUY_SUBSCRIPTION,
    QA,
    NOTES
    ;
}
