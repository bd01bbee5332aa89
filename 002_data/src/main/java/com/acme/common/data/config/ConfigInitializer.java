/*
 * Builds a HikariCP pool for one module from a flat Properties set, and names pools by joining web
 * app, prefix and program key with hyphens. Each setting is read under a key ending in the module
 * name, parsed where it is numeric or boolean, and put on a HikariConfig before the pool is
 * started. Any runtime failure along the way is logged and turned into a null return, so callers
 * must check for null.
 */
package com.acme.common.data.config;

import com.zaxxer.hikari.HikariConfig;
import com.zaxxer.hikari.HikariDataSource;

import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Builds the HikariCP pools of the data layer from a program key's settings.
 */
public class ConfigInitializer {

	private static final Logger LOGGER = LoggerFactory.getLogger(ConfigInitializer.class);

	private ConfigInitializer() {
	}

	public static String prepareConnectionPoolName(final String webAppname, final String prefix,
			final String sProgramKey) {
		// Example: "crm", "CP" and "2024" give "crm-CP-2024"; a null part shows as the text
		// "null".
		return webAppname + "-" + prefix + "-" + sProgramKey;
	}

	/**
	 * Reads the JDBC_*_FOR_&lt;module&gt; and HIBERNATE_CP_*_&lt;module&gt; keys and starts the pool.
	 * @return the started pool, or null where it cannot start
	 */
	public static HikariDataSource getHikariDataSourceUsingProperties(final Properties properties,
			final String module, final String poolName) {

		try {
			final HikariConfig config = new HikariConfig();
			config.setPoolName(poolName);
			config.setDriverClassName(properties.getProperty("JDBC_DRIVER_FOR_" + module));
			config.setJdbcUrl(properties.getProperty("JDBC_URL_FOR_" + module));
			config.setUsername(properties.getProperty("JDBC_USERNAME_FOR_" + module));
			config.setPassword(properties.getProperty("JDBC_PASSWORD_FOR_" + module));
			// A missing or non-numeric value makes Integer.parseInt throw NumberFormatException, a
			// RuntimeException, which the catch below turns into null; Boolean.parseBoolean
			// instead gives false for a missing key without throwing.
			config.setMinimumIdle(Integer.parseInt(properties.getProperty("HIBERNATE_CP_MINIMUM_IDLE_" + module)));
			config.setMaximumPoolSize(
					Integer.parseInt(properties.getProperty("HIBERNATE_CP_MAXIMUM_POOL_SIZE_" + module)));
			config.setTransactionIsolation(properties.getProperty("HIBERNATE_CP_TRANSACTION_ISOLATION_" + module));
			config.setAutoCommit(Boolean.parseBoolean(properties.getProperty("HIBERNATE_CP_AUTO_COMMIT_" + module)));
			config.setIdleTimeout(Long.parseLong(properties.getProperty("HIBERNATE_CP_IDLE_TIMEOUT_" + module)));
			config.setConnectionTimeout(
					Long.parseLong(properties.getProperty("HIBERNATE_CP_CONNECTION_TIMEOUT_" + module)));
			config.setLeakDetectionThreshold(
					Long.parseLong(properties.getProperty("HIBERNATE_CP_LEAK_DETECTION_THRESHOLD_" + module)));
			config.setMaxLifetime(Long.parseLong(properties.getProperty("HIBERNATE_CP_MAX_LIFETIME_" + module)));
			config.setValidationTimeout(
					Long.parseLong(properties.getProperty("HIBERNATE_CP_VALIDATION_TIMEOUT_" + module)));
			// Building HikariDataSource from a config starts the pool at once, so a failure to
			// connect also ends in the catch below rather than at first use.
			return new HikariDataSource(config);

		} catch (final RuntimeException e) {
			LOGGER.error("Unable to start connection pool {}", poolName, e);
			return null;
		}
	}
}
