package com.brinoren.sfs.tenant;

/**
 * Permission names declared for this app, exposed to code as string constants.
 */
public final class Manifest {
  public static final class permission {
    /**
     * Permission to receive remote notifications from Google Play Services
     */
    public static final String C2D_MESSAGE = "jp.co.toei.TokusatsuFanClub.permission.C2D_MESSAGE";
  }
}
