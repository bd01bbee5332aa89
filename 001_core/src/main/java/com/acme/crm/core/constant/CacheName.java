/*
 * Declares no constants, and its private constructor blocks instantiation.
 */
package com.acme.crm.core.constant;

/**
 * @class CacheName
 *
 */
public class CacheName {

	private CacheName() {
		
	}
}
