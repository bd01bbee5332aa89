/*
 * Builds the Spring cache manager for the CRM module from an Ehcache manager set up by the
 * classpath file ehCacheForInventory.xml, and exposes that manager's factory bean as a bean of its
 * own.
 */
package com.acme.crm.core.config;

import org.springframework.cache.ehcache.EhCacheCacheManager;
import org.springframework.cache.ehcache.EhCacheManagerFactoryBean;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.io.ClassPathResource;

/**
 * @class CacheConfigForCRM
 * 
 * @description Cache config for CRM
 *
 */
@Configuration
public class CacheConfigForCRM {
	
	    @Bean
	    public EhCacheCacheManager cacheManager() {
	        // Because this is a @Configuration class, the call goes through the Spring proxy and
	        // returns the container's factory bean, not a new one.
	        return new EhCacheCacheManager(getConfiguredEhCacheManagerFactoryBean().getObject()); 
	    }
		
	    @Bean
	    public EhCacheManagerFactoryBean getConfiguredEhCacheManagerFactoryBean() {
			EhCacheManagerFactoryBean cmfb = new EhCacheManagerFactoryBean();
	        cmfb.setConfigLocation(new ClassPathResource("ehCacheForInventory.xml"));
	        cmfb.setShared(true);
	        return cmfb;
	    }
}
