/*
 * Tests the per-program-key connection pools kept by MasterCrmDataSourceService. underProgramKey
 * sets the tenant resolver's program key around a piece of work and clears it afterwards, and
 * pools() reads the shared map of pools keyed by program key. The tests check three things: a
 * key's pool appears on first use under that key and is reused after, keys that fail to initialize
 * throw and add no entry, and clearing and context shutdown close pools. The last test closes the
 * shared context and then restarts it.
 */
package com.acme.crm.data;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.acme.common.data.config.CurrentTenantIdentifierResolverImpl;
import com.acme.common.data.model.AcmeException;
import com.acme.crm.core.persistence.GiftVoucher;
import com.acme.crm.data.config.MasterCrmDataSourceService;
import com.zaxxer.hikari.HikariDataSource;

import java.util.Map;
import java.util.function.Supplier;

import org.hibernate.SessionFactory;
import org.hibernate.engine.spi.SessionFactoryImplementor;
import org.junit.jupiter.api.Test;

class DataSourceTest extends CrmContextSupport {

	/**
	 * The finally resets the key to null even when work throws, so a failed assertion cannot leave
	 * later work routed to another key's pool.
	 */
	private static <T> T underProgramKey(final String sProgramKey, final Supplier<T> work) {
		CurrentTenantIdentifierResolverImpl.setCurrentProgramKey(sProgramKey);
		try {
			return work.get();
		} finally {
			CurrentTenantIdentifierResolverImpl.setCurrentProgramKey(null);
		}
	}

	private static Map<String, HikariDataSource> pools() {
		return MasterCrmDataSourceService.getDataSourceHashMap();
	}

	@Test
	void eachProgramKeyGetsItsOwnNamedPoolBuiltOnFirstUse() {
		assertEquals("crmTest-cpCrm-default", pools().get("default").getPoolName());
		// the session factory read the database's metadata through the default pool
		assertEquals("crm", context.getBean(SessionFactory.class).unwrap(SessionFactoryImplementor.class)
				.getJdbcServices().getJdbcEnvironment().getExtractedDatabaseMetaData().getConnectionCatalogName());
		// No 2024 pool exists yet; the first access inside underProgramKey below builds it.
		assertFalse(pools().containsKey("2024"));

		GiftVoucher voucher = voucher(901, 90, 0);
		underProgramKey("2024", () -> {
			// Starts from an empty gift_voucher table for this key, so record(901) can only see
			// the voucher added here.
			transaction.executeWithoutResult(status -> crmDataRepository.executeUpdateQuery("delete from gift_voucher"));
			HikariDataSource pool = pools().get("2024");
			assertEquals("crmTest-cpCrm-2024", pool.getPoolName());
			crmRepository.addGiftVoucher(voucher);
			assertEquals(voucher.getOwnCode(), record(901));
			// The same instance after use shows the pool is built once and then reused.
			assertSame(pool, pools().get("2024"));
			return null;
		});
		// Back on the default key, the row added under 2024 is not found, so the two keys reach
		// separate data.
		assertEquals(0, record(901));
	}

	@Test
	void unknownOrUnreachableProgramKeysEndInAcmeExceptionAndLeaveNoPool() {
		for (String sProgramKey : new String[] { "unknown", "unreachable" }) {
			RuntimeException thrown = assertThrows(RuntimeException.class,
					() -> underProgramKey(sProgramKey, () -> crmRepository.addGiftVoucher(voucher(902, 90, 0))));
			// The AcmeException is expected as the cause of a RuntimeException, not thrown on its
			// own.
			AcmeException cause = assertInstanceOf(AcmeException.class, thrown.getCause());
			assertTrue(cause.getMessage().contains("Unable to initialize Crm Data Source"), cause.getMessage());
			assertFalse(pools().containsKey(sProgramKey));
		}
	}

	@Test
	void clearingKeepsOnlyTheDefaultPoolAndClosingTheContextClosesAll() {
		underProgramKey("2024", () -> record(903));
		HikariDataSource tenantPool = pools().get("2024");
		// After clearing, the 2024 pool is closed and only one entry is left, and record(903) on
		// the default key still works.
		assertTrue(MasterCrmDataSourceService.clearAllCrmDataSourcesExceptDefault());
		assertTrue(tenantPool.isClosed());
		assertEquals(0, record(903));
		assertEquals(1, pools().size());

		underProgramKey("2024", () -> record(903));
		HikariDataSource defaultPool = pools().get("default");
		HikariDataSource newTenantPool = pools().get("2024");
		assertNotNull(newTenantPool);
		// Closing the context closes both pools and empties the map; startContext restores a
		// running context for the tests that follow.
		context.close();
		assertTrue(defaultPool.isClosed());
		assertTrue(newTenantPool.isClosed());
		assertTrue(pools().isEmpty());
		startContext();
	}
}
