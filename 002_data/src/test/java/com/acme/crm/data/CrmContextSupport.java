package com.acme.crm.data;

import com.acme.common.core.component.TenantIdentity;
import com.acme.crm.core.config.CoreConfig;
import com.acme.crm.core.persistence.GiftVoucher;
import com.acme.crm.data.config.DataAccessConfigForCRM;
import com.acme.crm.data.config.MasterCrmDataSourceService;
import com.acme.crm.data.repository.CRMDataRepository;
import com.acme.crm.data.repository.CRMRepository;

import java.math.BigDecimal;
import java.time.LocalDateTime;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.support.TransactionTemplate;

/**
 * Starts the context as a caller does: the default pool first, then CoreConfig and
 * DataAccessConfigForCRM; company 1 and tenant 1, with emptied tables.
 */
abstract class CrmContextSupport {

	static AnnotationConfigApplicationContext context;
	static TenantIdentity tenantIdentity;
	static CRMRepository crmRepository;
	static CRMDataRepository crmDataRepository;
	static TransactionTemplate transaction;

	@BeforeAll
	static void startContext() {
		// Runs before the context is built, in the order a caller uses.
		MasterCrmDataSourceService.initWithDefaultDataSource("crmTest");
		context = new AnnotationConfigApplicationContext(CoreConfig.class, DataAccessConfigForCRM.class);
		tenantIdentity = context.getBean(TenantIdentity.class);
		// Set once on the identity every repository reads, so all tests run as company 1, tenant
		// 1.
		tenantIdentity.setCompCode(1);
		tenantIdentity.setTenantCode(1);
		crmRepository = context.getBean(CRMRepository.class);
		crmDataRepository = context.getBean(CRMDataRepository.class);
		// Each execute here starts a transaction of its own, since tests call it outside one.
		transaction = new TransactionTemplate(
				context.getBean("transactionManagerForCRM", PlatformTransactionManager.class));
		// The context is static, so tables are emptied once per class, not per test. Tests keep
		// apart by distinct serials and document codes.
		emptyTables();
	}

	static void emptyTables() {
		transaction.executeWithoutResult(status -> {
			for (String table : new String[] { "gift_voucher", "campaign_details", "gift_currency", "saving_scheme",
					"call_centers_forced_call_criteria", "call_centers_branchwise_percent_call_criteria",
					"group_master" }) {
				crmDataRepository.executeUpdateQuery("delete from " + table);
			}
		});
	}

	@AfterAll
	static void closeContext() {
		context.close();
	}

	/** A voucher of gift voucher master 7 for company 1 and tenant 1, with every not-null column set. */
	static GiftVoucher voucher(final long serialNo, final long documentOwnCode, final int transactionType) {
		GiftVoucher voucher = new GiftVoucher();
		voucher.setCompcode(1);
		voucher.setTenantCode(1);
		voucher.setSerialNo(serialNo);
		voucher.setDocumentOwnCode(documentOwnCode);
		voucher.setDocumentNo("DOC" + documentOwnCode);
		voucher.setTransactionType((byte) transactionType);
		// Master 7 is the one record() looks up, so vouchers made here are found by it.
		voucher.setGiftVoucherMasterCode(7);
		voucher.setAmount(new BigDecimal("500.00"));
		voucher.setRedeemDocumentOwnCode(0L);
		voucher.setLastPrintedDateTime(LocalDateTime.of(2026, 1, 2, 3, 4, 5));
		return voucher;
	}

	/** The open record of the serial number that an OUT voucher would take, found in a transaction. */
	static long record(final long serialNo) {
		// Type 1 is OUT. The tests expect 0, not null, where no open record exists.
		return transaction.execute(status -> crmRepository.getGiftVoucherRecord(serialNo, 7, (byte) 1));
	}

	/** The stored row of the voucher, read in a transaction of its own. */
	static GiftVoucher read(final GiftVoucher voucher) {
		return transaction.execute(status -> crmDataRepository.getById(GiftVoucher.class, voucher.getOwnCode()));
	}
}
