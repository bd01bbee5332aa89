/*
 * Spring property placeholders for the CRM database, Hibernate and connection pool settings, used
 * where each "${KEY}" is replaced by the property named KEY. None has a default after a colon, so
 * every key must be defined in the environment or in the property sources.
 */
package com.acme.crm.core.constant;

/**
 * @class HibernateConfiguration
 * 
 * @description Hibernate Configuration
 *
 */
public class HibernateConfiguration {

	public static final String HIBERNATE_DIALECT_FOR_CRM = "${HIBERNATE_DIALECT_FOR_CRM}";
	public static final String HIBERNATE_SHOW_SQL_FOR_CRM = "${HIBERNATE_SHOW_SQL_FOR_CRM}";
	public static final String JDBC_DRIVER_FOR_CRM = "${JDBC_DRIVER_FOR_CRM}";
	public static final String JDBC_URL_FOR_CRM = "${JDBC_URL_FOR_CRM}";
	public static final String JDBC_USERNAME_FOR_CRM = "${JDBC_USERNAME_FOR_CRM}";
	public static final String JDBC_PASSWORD_FOR_CRM = "${JDBC_PASSWORD_FOR_CRM}";
	/**
	 * Placeholder keys are case-sensitive, and this one reads hibernate_hbm2ddl_auto_FOR_CRM, with
	 * a lowercase prefix unlike the other keys.
	 */
	public static final String HIBERNATE_HBM2DDL_AUTO_FOR_CRM = "${hibernate_hbm2ddl_auto_FOR_CRM}";
	public static final String HIBERNATE_ID_NEW_GENERATOR_MAPPINGS_FOR_CRM = "${HIBERNATE_ID_NEW_GENERATOR_MAPPINGS_FOR_CRM}";

	// Hikari CP for CRM
	public static final String HIBERNATE_CP_POOL_NAME_CRM = "${HIBERNATE_CP_POOL_NAME_CRM}";
	/**
	 * These resolve to text, and Spring converts that text when it is injected into a numeric or
	 * boolean field.
	 */
	public static final String HIBERNATE_CP_MINIMUM_IDLE_CRM = "${HIBERNATE_CP_MINIMUM_IDLE_CRM}";
	public static final String HIBERNATE_CP_MAXIMUM_POOL_SIZE_CRM = "${HIBERNATE_CP_MAXIMUM_POOL_SIZE_CRM}";
	public static final String HIBERNATE_CP_TRANSACTION_ISOLATION_CRM = "${HIBERNATE_CP_TRANSACTION_ISOLATION_CRM}";
	public static final String HIBERNATE_CP_AUTO_COMMIT_CRM = "${HIBERNATE_CP_AUTO_COMMIT_CRM}";
	public static final String HIBERNATE_CP_IDLE_TIMEOUT_CRM = "${HIBERNATE_CP_IDLE_TIMEOUT_CRM}";
	public static final String HIBERNATE_CP_CONNECTION_TIMEOUT_CRM = "${HIBERNATE_CP_CONNECTION_TIMEOUT_CRM}";
	public static final String HIBERNATE_CP_LEAK_DETECTION_THRESHOLD_CRM = "${HIBERNATE_CP_LEAK_DETECTION_THRESHOLD_CRM}";
	public static final String HIBERNATE_CP_MAX_LIFETIME_CRM = "${HIBERNATE_CP_MAX_LIFETIME_CRM}";
	public static final String HIBERNATE_CP_VALIDATION_TIMEOUT_CRM = "${HIBERNATE_CP_VALIDATION_TIMEOUT_CRM}";

	/**
	 * The private constructor keeps this constants holder from being instantiated.
	 */
	private HibernateConfiguration() {

	}
}
