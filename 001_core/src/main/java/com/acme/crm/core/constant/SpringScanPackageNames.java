/*
 * Base package names for Spring component scanning; CoreConfig scans CRM_CORE and COMMON_CORE, and
 * each scan also covers sub-packages.
 */
package com.acme.crm.core.constant;

/**
 * @class SpringScanPackageNames
 * 
 * @description Spring packages scan names 
 *
 */
public class SpringScanPackageNames {

	public static final String COMMON_CORE = "com.acme.common.core";
	public static final String COMMON_DATA = "com.acme.common.data";
	/**
	 * This holds the same string as COMMON_DATA, so scanning both covers only one package.
	 */
	public static final String COMMON_SERVICE = "com.acme.common.data";
	public static final String COMMON_WEB = "com.acme.common.web";
	public static final String CRM_CORE = "com.acme.crm.core";
	public static final String CRM_DATA = "com.acme.crm.data";
	public static final String CRM_SERVICRE = "com.acme.crm.service";
	public static final String CRM_WEB = "com.acme.crm.web";

	private SpringScanPackageNames() {
	}
}
