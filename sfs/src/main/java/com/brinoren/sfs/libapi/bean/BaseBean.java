/*
 * Marker interface: implementing beans can be serialized through Java's Serializable.
 */
package com.brinoren.sfs.libapi.bean;

import java.io.Serializable;

public interface BaseBean extends Serializable{
}
