/*
 * Keeps the tenant ID and tenant package name in static fields, so each setter replaces the value
 * that every later getter call in the process sees. Until a setter runs, the getters return the
 * defaults below. Nothing here uses the context inherited from BaseProperty.
 */
package com.brinoren.sfs.libtenant;

import com.brinoren.sfs.libcommon.core.BaseProperty;

public class Property extends BaseProperty {

	/**
	 * Default values stay in effect until the matching setter is called.
	 */
	private static String propTenantId = "gundam";
	private static String propTenantPackageName = "com.brinoren.sfs.tenant";

	/***************************************************************************
	 * @function setTenantId
	 * 
	 *           テナントIDを設定します。
	 * 
	 * @param tenantId
	 *            テナントID
	 **************************************************************************/
	public static void setTenantId(String tenantId) {
		// The value is stored unchecked, so null or an empty string is kept and later returned as
		// is by getTenantId.
		Property.propTenantId = tenantId;
	}

	/***************************************************************************
	 * @function getTenantId
	 * 
	 *           テナントIDを取得します。
	 * 
	 * @return テナントID
	 **************************************************************************/
	public static String getTenantId() {
		return propTenantId;
	}

	/***************************************************************************
	 * @function setTenantPackageName
	 * 
	 *           テナントパッケージ名を設定します。
	 * 
	 * @param tenantPackageName
	 *            テナントパッケージ名
	 **************************************************************************/
	public static void setTenantPackageName(String tenantPackageName) {
		// As with the tenant ID, the value is stored unchecked, and null is accepted.
		Property.propTenantPackageName = tenantPackageName;
	}

	/***************************************************************************
	 * @function getTenandPackageName
	 * 
	 *           テナントパッケージ名を取得します。
	 * 
	 * @return テナントパッケージ名
	 **************************************************************************/
	public static String getTenandPackageName() {
		return propTenantPackageName;
	}

}
