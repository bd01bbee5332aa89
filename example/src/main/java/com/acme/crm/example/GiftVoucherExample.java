/*
 * Registers the default data source, builds the Spring context from the core and CRM data configs,
 * and sets company and tenant code 1 on the TenantIdentity bean. It then drives CRMRepository
 * through add, cancel, restore and delete for two fixed document codes. After each step, print
 * reads the stored currentStatus of every IN voucher and the row count of both documents, in one
 * transaction. print relies on the static repository and template fields, which main sets before
 * its first call.
 */
package com.acme.crm.example;

import com.acme.common.core.component.TenantIdentity;
import com.acme.common.core.customenum.OperationType;
import com.acme.common.core.customenum.TransactionType;
import com.acme.crm.core.config.CoreConfig;
import com.acme.crm.core.persistence.GiftVoucher;
import com.acme.crm.data.config.DataAccessConfigForCRM;
import com.acme.crm.data.config.MasterCrmDataSourceService;
import com.acme.crm.data.repository.CRMDataRepository;
import com.acme.crm.data.repository.CRMRepository;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

import org.hibernate.criterion.Restrictions;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.support.TransactionTemplate;

/**
 * Runs the gift voucher job as a caller of this library would. The arguments are pairs of a serial
 * number and an amount: each pair gets an IN voucher on an inward document and an OUT voucher on an
 * outward document; the outward document is then cancelled and restored, and both are deleted.
 */
public final class GiftVoucherExample {

	private static final long INWARD_DOCUMENT = 9001;
	private static final long OUTWARD_DOCUMENT = 9002;

	private static CRMDataRepository crmDataRepository;
	private static TransactionTemplate transaction;

	private GiftVoucherExample() {
	}

	public static void main(final String[] args) {

		// Runs before the context is built, so the default data source is registered ahead of any
		// bean creation.
		MasterCrmDataSourceService.initWithDefaultDataSource("crmExample");
		try (AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext(CoreConfig.class,
				DataAccessConfigForCRM.class)) {

			TenantIdentity tenantIdentity = context.getBean(TenantIdentity.class);
			tenantIdentity.setCompCode(1);
			tenantIdentity.setTenantCode(1);
			CRMRepository crmRepository = context.getBean(CRMRepository.class);
			crmDataRepository = context.getBean(CRMDataRepository.class);
			// The CRM transaction manager is looked up by bean name; print runs its reads through
			// this template.
			transaction = new TransactionTemplate(
					context.getBean("transactionManagerForCRM", PlatformTransactionManager.class));

			// Keeps the IN vouchers so print can look each one up by its own code after later
			// steps.
			List<GiftVoucher> inward = new ArrayList<GiftVoucher>();
			// The test i + 1 < args.length walks whole pairs only. With five arguments, pairs
			// (0,1) and (2,3) are used and the fifth is ignored; with none, nothing is added.
			for (int i = 0; i + 1 < args.length; i += 2) {
				GiftVoucher in = voucher(args[i], args[i + 1], INWARD_DOCUMENT, TransactionType.IN);
				crmRepository.addGiftVoucher(in);
				inward.add(in);
			}
			// All IN vouchers exist before any OUT is added; each OUT reuses a pair's serial and
			// amount and prints its inwardReferenceCode after addGiftVoucher returns.
			for (int i = 0; i + 1 < args.length; i += 2) {
				GiftVoucher out = voucher(args[i], args[i + 1], OUTWARD_DOCUMENT, TransactionType.OUT);
				crmRepository.addGiftVoucher(out);
				System.out.println("OUT serial " + out.getSerialNo() + " amount " + out.getAmount()
						+ " inwardReferenceCode " + out.getInwardReferenceCode());
			}
			print("added", inward);

			// Each step is followed by print, so the output shows how cancelling, restoring and
			// deleting the outward document changes the IN vouchers' stored currentStatus and the
			// row count.
			crmRepository.cancelRestoreGiftVoucherEntry(OUTWARD_DOCUMENT, true, OperationType.CANCEL);
			print("outward cancelled", inward);
			crmRepository.cancelRestoreGiftVoucherEntry(OUTWARD_DOCUMENT, false, OperationType.RESTORE);
			print("outward restored", inward);
			crmRepository.deleteGiftVoucherRecords(OUTWARD_DOCUMENT);
			print("outward deleted", inward);
			crmRepository.deleteGiftVoucherRecords(INWARD_DOCUMENT);
			print("inward deleted", inward);
		}
	}

	private static GiftVoucher voucher(final String serialNo, final String amount, final long documentOwnCode,
			final TransactionType transactionType) {
		GiftVoucher voucher = new GiftVoucher();
		voucher.setCompcode(1);
		voucher.setTenantCode(1);
		voucher.setSerialNo(Long.parseLong(serialNo));
		voucher.setAmount(new BigDecimal(amount));
		voucher.setDocumentOwnCode(documentOwnCode);
		voucher.setDocumentNo("GV" + documentOwnCode);
		// The transaction type is stored as the enum's ordinal in a byte, so reordering
		// TransactionType's constants changes the stored value.
		voucher.setTransactionType((byte) transactionType.ordinal());
		voucher.setGiftVoucherMasterCode(1);
		voucher.setRedeemDocumentOwnCode(0L);
		voucher.setLastPrintedDateTime(LocalDateTime.now());
		return voucher;
	}

	/** Prints each IN's currentStatus and the rows of both documents, read in one transaction. */
	private static void print(final String step, final List<GiftVoucher> inward) {
		transaction.executeWithoutResult(status -> {
			StringBuilder line = new StringBuilder(step + ":");
			for (GiftVoucher in : inward) {
				// A null result prints as (deleted) instead of failing on isCurrentStatus.
				GiftVoucher stored = crmDataRepository.getById(GiftVoucher.class, in.getOwnCode());
				line.append(" IN ").append(in.getSerialNo()).append(" currentStatus ")
						.append(stored == null ? "(deleted)" : stored.isCurrentStatus()).append(',');
			}
			// Counts rows of company and tenant 1 on either document, so both documents show in
			// one number.
			int rows = crmDataRepository.getAll(GiftVoucher.class,
					List.of(Restrictions.eq("compcode", 1), Restrictions.eq("tenantCode", 1),
							Restrictions.in("documentOwnCode", INWARD_DOCUMENT, OUTWARD_DOCUMENT)),
					null, null, null).size();
			System.out.println(line.append(" rows ").append(rows));
		});
	}
}
