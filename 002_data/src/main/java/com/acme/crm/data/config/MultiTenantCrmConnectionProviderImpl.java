package com.acme.crm.data.config;

import com.acme.common.data.model.AcmeException;
import com.zaxxer.hikari.HikariDataSource;

import javax.sql.DataSource;

import org.hibernate.engine.jdbc.connections.spi.AbstractDataSourceBasedMultiTenantConnectionProviderImpl;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Hands Hibernate a tenant's pool, building and caching it on first use.
 */
public class MultiTenantCrmConnectionProviderImpl
		extends AbstractDataSourceBasedMultiTenantConnectionProviderImpl {

	private static final Logger LOGGER = LoggerFactory.getLogger(MultiTenantCrmConnectionProviderImpl.class);

	/**
	 * Select default Data Source, used when no tenant identifier is available.
	 */

	@Override
	protected DataSource selectAnyDataSource() {
		LOGGER.debug("selectAnyDataSource() called for default ");

		// Remember, "default" is the key under which initWithDefaultDataSource stores the default
		// pool; you will retrieve it regardless of the actual SProgramCode

		return MasterCrmDataSourceService.getDataSourceHashMap().get("default");
	}

	@Override
	protected DataSource selectDataSource(final String tenantIdentifier) {

		// Unsynchronized check-then-build: two threads that miss at once can each build a pool for
		// the same tenant.
		HikariDataSource ds = MasterCrmDataSourceService.getDataSourceHashMap().get(tenantIdentifier);

		try {

			if (ds == null) {

				// build the pool for this tenant and cache it

				ds = MasterCrmDataSourceService.getDataSourceLazily(tenantIdentifier);

			}
		} catch (final Exception e) {

			// Any failure while building, including missing properties, is rethrown as
			// AcmeException carrying only the cause's message.
			throw new AcmeException(
					" Unable to initialize Crm Data Source for given X-Program-Key.Caused by  " + e.getMessage());

		}

		// Also covers a builder that returned null without throwing.
		if (ds == null) {

			throw new AcmeException(

					" Unable to initialize Crm Data Source for given X-Program-Key ");
		}

		return ds;

	}



}
