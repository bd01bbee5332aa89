/*
 * Static registry of Hikari connection pools keyed by program key, which the CRM connection
 * provider reads on each tenant lookup. initWithDefaultDataSource must run first: it records the
 * web app name used in pool names and creates the map holding the "default" pool, and until then
 * the map is null. getDataSourceLazily builds a pool for another key and caches it. The two clear
 * methods close pools, and CrmDataSourceDisposer runs the full clear when the context shuts down.
 */
package com.acme.crm.data.config;

import com.acme.common.data.config.ConfigInitializer;
import com.acme.common.data.config.MasterCommonDataSourceService;
import com.acme.common.data.model.AcmeException;
import com.zaxxer.hikari.HikariDataSource;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MasterCrmDataSourceService {

	private static final Logger LOGGER = LoggerFactory.getLogger(MasterCrmDataSourceService.class);

	public static String webAppname;

	public static boolean isFromDoc = false;

	private static HashMap<String, HikariDataSource> dataSourceHashMap;

	public static HashMap<String, HikariDataSource> getDataSourceHashMap() {
		return dataSourceHashMap;
	}

	/**
	 * Method Initialize Default Data source and it is add into HashMap<String,
	 * HikariDataSource>
	 * @param webAppnameArg
	 */
	public static void initWithDefaultDataSource(final String webAppnameArg) {

		webAppname = webAppnameArg;
		// Each call starts a new map, so afterwards only the default pool is registered.
		dataSourceHashMap = new HashMap<String, HikariDataSource>();

		LOGGER.debug("Crm init With Default Data Source from webAppname {}", webAppname);
		
		Properties properties = MasterCommonDataSourceService.getPropertiesForSProgramKey("default");
		
		// Missing default properties stop initialization with an AcmeException and leave the new
		// map empty.
		if (properties == null) {
			
			String errorMessage= " Unable to initialize Default Crm Properties ";
			LOGGER.error(errorMessage);
			
			throw new  AcmeException(errorMessage);
			
		}
		
		
		String poolNameDefault = ConfigInitializer.prepareConnectionPoolName(webAppname,"cpCrm", "default");
		
		LOGGER.debug("poolNameDefault {}", poolNameDefault);
		
		HikariDataSource defaultDataSource = ConfigInitializer.getHikariDataSourceUsingProperties(properties, "CRM", poolNameDefault);

		dataSourceHashMap.put("default", defaultDataSource);

	}

	/**
	 * Method For Get Data Source Lazily . if DataSource not available in HashMap
	 * means it will be Build Based on the given sProgramKey
	 * @param sProgramKey
	 * @return
	 */
	public static HikariDataSource getDataSourceLazily(final String sProgramKey) {

		// A new pool is built on each call without checking the map; the caller has to look in the
		// cache first, as the connection provider does.
		String poolName = ConfigInitializer.prepareConnectionPoolName(webAppname,"cpCrm", sProgramKey);
		Properties properties = MasterCommonDataSourceService.getPropertiesForSProgramKey(sProgramKey);

		if (properties == null) {

			String errorMessage = " Unable to initialize " +" Crm Properties "+" For " + sProgramKey;
			LOGGER.error(errorMessage);

			throw new AcmeException(errorMessage);

		}

		HikariDataSource ds = ConfigInitializer.getHikariDataSourceUsingProperties(properties, "CRM", poolName);

		// A null pool is returned but not cached, so the next request for that key tries again.
		if (ds != null)
			dataSourceHashMap.put(sProgramKey, ds);

		return ds;

	}

	/**
	 * Method For Close all DataSource Except default.
	 * @return
	 */

	public static boolean clearAllCrmDataSourcesExceptDefault() {

		// The default pool is taken out first so the loop closes only the other pools, and then it
		// is put back; if none was stored, null goes back under "default".
		HikariDataSource defaultDataSource = dataSourceHashMap.remove("default");
		for (Map.Entry<String, HikariDataSource> entry : dataSourceHashMap.entrySet()) {

			entry.getValue().close();

		}

		dataSourceHashMap.clear();
		dataSourceHashMap.put("default", defaultDataSource);

		return true;
	}
	
	
	/**
	 * Method For Close all DataSource.
	 * Called By disposable Interface through implementation in CrmDataSourceDisposer class
	 * @return
	 */
	
	public static boolean clearAllCrmDataSources() {
		LOGGER.debug(" called clearAllCrmDataSources.");
		for (Map.Entry<String, HikariDataSource> entry : dataSourceHashMap.entrySet()) {
			LOGGER.debug(" closing Hikaricp  {}",entry.getValue().getPoolName());
			entry.getValue().close();

		}

		dataSourceHashMap.clear();
		return true;

	}

}
