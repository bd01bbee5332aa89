/*
 * Builds the Hibernate session factory and transaction manager for CRM entities from settings in
 * classpath:datasource/default.properties. The session factory takes the Properties built by
 * getHibernatePropertiesForCRM and scans com.acme.crm.core.persistence for mapped classes. Those
 * properties turn on database-per-tenant multi-tenancy. Hibernate therefore gets connections from
 * MultiTenantCrmConnectionProviderImpl for the tenant named by
 * CurrentTenantIdentifierResolverImpl, and no data source is set on the factory here.
 */
package com.acme.crm.data.config;

import java.util.Properties;

import org.hibernate.MultiTenancyStrategy;
import org.hibernate.SessionFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.PropertySource;
import org.springframework.orm.hibernate5.HibernateTransactionManager;
import org.springframework.orm.hibernate5.LocalSessionFactoryBean;
import org.springframework.transaction.annotation.EnableTransactionManagement;

@Configuration
@EnableTransactionManagement
@ComponentScan({ "com.acme.crm.data", "com.acme.common.data" })
@PropertySource("classpath:datasource/default.properties")
public class DataAccessConfigForCRM {

	@Value("${HIBERNATE_DIALECT_FOR_CRM}")
	private String hibernateDialect;
	@Value("${HIBERNATE_SHOW_SQL_FOR_CRM}")
	private String hibernateShowSql;
	@Value("${JDBC_DRIVER_FOR_CRM}")
	private String driverClassName;
	@Value("${JDBC_URL_FOR_CRM}")
	private String url;
	@Value("${HIBERNATE_ID_NEW_GENERATOR_MAPPINGS_FOR_CRM}")
	private String newGeneratorMappings;

	@Value("${HIBERNATE_CP_POOL_NAME_CRM}")
	private String poolName;

	@Value("${HIBERNATE_CP_MINIMUM_IDLE_CRM}")
	private Integer minimumIdle;

	@Value("${HIBERNATE_CP_MAXIMUM_POOL_SIZE_CRM}")
	private Integer maximumPoolSize;

	@Value("${HIBERNATE_CP_TRANSACTION_ISOLATION_CRM}")
	private String transactionIsolation;

	@Value("${HIBERNATE_CP_AUTO_COMMIT_CRM}")
	private Boolean autoCommit;

	@Value("${HIBERNATE_CP_IDLE_TIMEOUT_CRM}")
	private Long idleTimeout;

	@Value("${HIBERNATE_CP_CONNECTION_TIMEOUT_CRM}")
	private Long connectionTimeout;

	@Value("${HIBERNATE_CP_LEAK_DETECTION_THRESHOLD_CRM}")
	private Long leakDetectionThreshold;

	@Value("${HIBERNATE_CP_MAX_LIFETIME_CRM}")
	private Long maxLifeTime;

	@Value("${HIBERNATE_CP_VALIDATION_TIMEOUT_CRM}")
	private Long validationTimeout;

	@Value("${jmxStatsEnabled}")
	public boolean jmxStatsEnabled;

	@Value("${enableMySqlJdbcQueryString}")
	public boolean enableMySqlJdbcQueryString;

	@Value("${mySqlJdbcQueryStringValue}")
	public String mySqlJdbcQueryStringValue;

	// LocalSessionFactoryBean is a factory bean, so the bean named sessionFactoryForCRM is the
	// SessionFactory it builds; that is what transactionManagerForCRM and CRMDataRepositoryImpl
	// receive.
	@Bean(name = "sessionFactoryForCRM")
	public LocalSessionFactoryBean getCRMSessionFactory() {

		final LocalSessionFactoryBean crmSessionFactory = new LocalSessionFactoryBean();
		crmSessionFactory.setHibernateProperties(getHibernatePropertiesForCRM());
		crmSessionFactory
				.setPackagesToScan(new String[] { "com.acme.crm.core.persistence" });
		return crmSessionFactory;

	}


	// Because this class is a @Configuration, the call from getCRMSessionFactory returns this same
	// Properties bean rather than building a second copy.
	@Bean
	public Properties getHibernatePropertiesForCRM() {
		final Properties properties = new Properties();
		properties.put("hibernate.dialect", hibernateDialect);
		properties.put("hibernate.show_sql", hibernateShowSql);
		properties.put("hibernate.id.new_generator_mappings", newGeneratorMappings);

		// Batching is switched on only when enableMySqlJdbcQueryString is true and
		// mySqlJdbcQueryStringValue is non-empty; true with an empty value leaves it off. Ordering
		// inserts and updates groups statements per entity so they can share batches of up to 50.
		if (enableMySqlJdbcQueryString && (mySqlJdbcQueryStringValue != null && !mySqlJdbcQueryStringValue.isEmpty())) {

			properties.put("hibernate.jdbc.batch_size", 50);
			properties.put("hibernate.order_inserts", true);
			properties.put("hibernate.order_updates", true);
			properties.put("hibernate.jdbc.batch_versioned_data", true);
		}

		properties.put("hibernate.format_sql", false);

		properties.put("hibernate.multiTenancy", MultiTenancyStrategy.DATABASE);
		// Both classes are named by string and created by Hibernate, so moving or renaming either
		// class must be mirrored here.
		properties.put("hibernate.tenant_identifier_resolver",
				"com.acme.common.data.config.CurrentTenantIdentifierResolverImpl");

		properties.put("hibernate.multi_tenant_connection_provider",
				"com.acme.crm.data.config.MultiTenantCrmConnectionProviderImpl");

		return properties;

	}

	@Bean(name = "transactionManagerForCRM")
	public HibernateTransactionManager transactionManagerForCRM(final SessionFactory sessionFactoryForCRM) {
		final HibernateTransactionManager transactionManager = new HibernateTransactionManager();
		transactionManager.setSessionFactory(sessionFactoryForCRM);
		return transactionManager;
	}
}
