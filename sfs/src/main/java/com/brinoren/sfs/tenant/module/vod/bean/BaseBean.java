/*
 * Marker type that makes every implementing bean Serializable.
 */
package com.brinoren.sfs.tenant.module.vod.bean;

import java.io.Serializable;

public interface BaseBean extends Serializable {

}
