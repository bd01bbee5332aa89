package com.acme.crm.core.constant;

/**
 * @class HibernateScanPackageName
 * 
 * @description Hibernate scan package path
 *
 */
public class HibernateScanPackageName {
	
	/**
	 * Package scanned for entity classes; entities placed outside it are not mapped.
	 */
	public static final String CRM_ENTITIES = "com.acme.crm.core.persistence";
	
	/**
	 * The private constructor keeps this class as a static holder.
	 */
	private HibernateScanPackageName() {
	
	}
}
