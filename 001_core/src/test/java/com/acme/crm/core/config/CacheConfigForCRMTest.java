/*
 * Checks that a context started from CoreConfig alone holds a Spring EhCacheCacheManager wrapping
 * the very Ehcache CacheManager bean, and that this manager is running. A cache added by name
 * takes a time to live of 600 seconds and carries a value through the Spring wrapper.
 */
package com.acme.crm.core.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import net.sf.ehcache.CacheManager;
import net.sf.ehcache.Status;

import org.junit.jupiter.api.Test;
import org.springframework.cache.ehcache.EhCacheCacheManager;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

class CacheConfigForCRMTest {

	@Test
	void coreConfigHoldsACacheManagerOverTheLiveEhcacheOfItsFile() {
		try (AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext(CoreConfig.class)) {
			EhCacheCacheManager cacheManager = context.getBean(EhCacheCacheManager.class);
			CacheManager ehcache = context.getBean(CacheManager.class);
			assertSame(ehcache, cacheManager.getCacheManager());
			assertEquals(Status.STATUS_ALIVE, ehcache.getStatus());

			// Adding a cache by name alone builds it from the manager's default cache settings, so
			// the 600 seconds checked next come from those defaults and not from anything set
			// here.
			ehcache.addCache("vouchers");
			assertEquals(600, ehcache.getCache("vouchers").getCacheConfiguration().getTimeToLiveSeconds());
			cacheManager.getCache("vouchers").put("serial", 501L);
			assertEquals(501L, cacheManager.getCache("vouchers").get("serial").get());
		}
	}
}
