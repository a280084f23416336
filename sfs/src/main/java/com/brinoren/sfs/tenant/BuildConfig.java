package com.brinoren.sfs.tenant;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "jp.co.toei.TokusatsuFanClub";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "productionToei";
  public static final int VERSION_CODE = 2033072701;
  public static final String VERSION_NAME = "3.0.82";
  public static final String ENVIRONMENT = "PRODUCTION";
  public static final String TENANT_ID = "toei";
}
