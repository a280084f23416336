/*
 * Enumerates the app environments; Property stores the active one, defaulting to DEVELOP.
 */
package com.brinoren.sfs.common.core;

/**
 * アプリ環境
 */
public enum Environment {
	PRODUCTION,
	STAGING,
	DEVELOP,
    DEV01,
    LOCAL01,
    STAGINGBNRM,
    PFU
}
