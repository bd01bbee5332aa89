/*
 * Exercises the CRM data repository in a live context. Each mapped entity is saved and read back,
 * and the write methods change the stored row. List reads filter, order and page, counts and id
 * extremes match the rows, and HQL, named and native queries run as given. The group tree walk
 * stays within tenant 1 and company 1, and an id read by financial year goes to that year's
 * database. Each step runs in its own transaction from the shared template, so each assertion sees
 * only committed data.
 */
package com.acme.crm.data;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.acme.common.data.config.CurrentTenantIdentifierResolverImpl;
import com.acme.crm.core.persistence.BaseEntityForCRM;
import com.acme.crm.core.persistence.CallCentersBranchwisePercentCallCriteria;
import com.acme.crm.core.persistence.CallCentersBranchwisePercentCallCriteriaId;
import com.acme.crm.core.persistence.CallCentersForcedCallCriteria;
import com.acme.crm.core.persistence.CallCentersForcedCallCriteriaId;
import com.acme.crm.core.persistence.CampaignDetails;
import com.acme.crm.core.persistence.GiftCurrency;
import com.acme.crm.core.persistence.GiftCurrencyId;
import com.acme.crm.core.persistence.GiftVoucher;
import com.acme.crm.core.persistence.SavingScheme;
import com.acme.crm.core.persistence.SavingSchemeId;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.hibernate.SessionFactory;
import org.hibernate.criterion.Restrictions;
import org.junit.jupiter.api.Test;

class CRMDataRepositoryTest extends CrmContextSupport {

	/**
	 * Builds an unsaved currency whose key takes the given master code, with its other two key
	 * parts set to 1 and a rate of 25.
	 */
	private static GiftCurrency currency(final int masterCode) {
		GiftCurrency currency = new GiftCurrency();
		currency.setId(new GiftCurrencyId(1, 1, masterCode));
		currency.setName("Currency " + masterCode);
		currency.setRate(25);
		return currency;
	}

	private static GiftCurrency readCurrency(final int masterCode) {
		// Reads in a fresh transaction, so it sees only what earlier transactions committed and
		// returns null where the row is gone.
		return transaction
				.execute(status -> crmDataRepository.getById(GiftCurrency.class, new GiftCurrencyId(1, 1, masterCode)));
	}

	private static void saveAll(final BaseEntityForCRM... entities) {
		// All given entities are saved in one transaction, so they commit together.
		transaction.executeWithoutResult(status -> Arrays.stream(entities).forEach(crmDataRepository::save));
	}

	@Test
	void eachEntityIsSavedAndReadBackById() {
		GiftVoucher voucher = voucher(101, 10, 0);
		voucher.setDocumentDate(LocalDate.of(2026, 4, 1));
		CampaignDetails campaign = new CampaignDetails(1, 1, 3, 44, 55);
		campaign.setCallTime(LocalDateTime.of(2026, 5, 6, 7, 8, 9));
		SavingScheme scheme = new SavingScheme();
		scheme.setId(new SavingSchemeId(1, 1, 9));
		scheme.setName("Monthly");
		scheme.setDiscountPer(BigDecimal.ONE);
		scheme.setInterestPer(BigDecimal.ONE);
		scheme.setPurity(new BigDecimal("91.60"));
		CallCentersForcedCallCriteria forced = new CallCentersForcedCallCriteria(
				new CallCentersForcedCallCriteriaId(1, 1, 9));
		forced.setUser("agent");
		CallCentersBranchwisePercentCallCriteria branch = new CallCentersBranchwisePercentCallCriteria(
				new CallCentersBranchwisePercentCallCriteriaId(1, 4, 1), "North", new BigDecimal("12.50"));
		saveAll(voucher, campaign, currency(9), scheme, forced, branch);
		// Native updates in a later transaction set nullable columns to null without Hibernate's
		// involvement, so the reads below check that database nulls map back to nulls and not to
		// defaults.
		transaction.executeWithoutResult(status -> {
			crmDataRepository.executeUpdateQuery("update gift_voucher set PersonCode = null");
			crmDataRepository.executeUpdateQuery("update campaign_details set BranchCode = null");
			crmDataRepository.executeUpdateQuery("update gift_currency set UseForSchemeDiscount = null, Deactivate = null");
		});

		transaction.executeWithoutResult(status -> {
			GiftVoucher storedVoucher = crmDataRepository.getById(GiftVoucher.class, voucher.getOwnCode());
			assertEquals(101, storedVoucher.getSerialNo());
			assertEquals(LocalDate.of(2026, 4, 1), storedVoucher.getDocumentDate());
			// BigDecimal.equals compares scale as well as value, so this also checks that the
			// amount comes back with two decimals.
			assertEquals(new BigDecimal("500.00"), storedVoucher.getAmount());
			assertNull(storedVoucher.getPersonCode());
			CampaignDetails storedCampaign = crmDataRepository.getById(CampaignDetails.class, campaign.getOwnCode());
			assertEquals(LocalDateTime.of(2026, 5, 6, 7, 8, 9), storedCampaign.getCallTime());
			assertNull(storedCampaign.getBranchCode());
			GiftCurrency storedCurrency = crmDataRepository.getById(GiftCurrency.class, new GiftCurrencyId(1, 1, 9));
			assertEquals("Currency 9", storedCurrency.getName());
			assertNull(storedCurrency.getUseForSchemeDiscount());
			assertNull(storedCurrency.getDeactivate());
			assertEquals(new BigDecimal("91.60"),
					crmDataRepository.getById(SavingScheme.class, new SavingSchemeId(1, 1, 9)).getPurity());
			assertEquals("agent", crmDataRepository
					.getById(CallCentersForcedCallCriteria.class, new CallCentersForcedCallCriteriaId(1, 1, 9)).getUser());
			assertEquals("North", crmDataRepository.getById(CallCentersBranchwisePercentCallCriteria.class,
					new CallCentersBranchwisePercentCallCriteriaId(1, 4, 1)).getBranchName());
			// Absent keys give null rather than an exception, for a single id and for a composite
			// id alike.
			assertNull(crmDataRepository.getById(GiftVoucher.class, -1L));
			assertNull(crmDataRepository.getById(GiftCurrency.class, new GiftCurrencyId(1, 1, 99)));
		});
	}

	@Test
	void updateMergeSaveOrUpdateAndDeleteChangeTheStoredRow() {
		GiftCurrency currency = currency(20);
		saveAll(currency);
		currency.setRate(30);
		// Each write and each read run in a transaction of their own, so an assertion passes only
		// if the change reached the database.
		transaction.executeWithoutResult(status -> crmDataRepository.update(currency));
		assertEquals(30, readCurrency(20).getRate());
		currency.setRate(40);
		// The currency is detached here because its saving session has ended, so merge has to copy
		// the new rate onto a managed instance.
		transaction.executeWithoutResult(status -> crmDataRepository.merge(currency));
		assertEquals(40, readCurrency(20).getRate());
		currency.setRate(50);
		transaction.executeWithoutResult(status -> crmDataRepository.saveOrUpdate(currency));
		assertEquals(50, readCurrency(20).getRate());
		// delete accepts the detached instance; the read after it gets null.
		transaction.executeWithoutResult(status -> crmDataRepository.delete(currency));
		assertNull(readCurrency(20));
	}

	@Test
	void getAllFiltersOrdersAndPagesAndTheFiguresMatchTheRows() {
		// The table is emptied first because the count, minimum and maximum below cover every
		// voucher, not only the ones saved in this test.
		transaction.executeWithoutResult(status -> crmDataRepository.executeUpdateQuery("delete from gift_voucher"));
		GiftVoucher first = voucher(301, 30, 0);
		GiftVoucher third = voucher(303, 30, 0);
		GiftVoucher last = voucher(304, 31, 0);
		// The minimum and maximum checks below expect first to hold the lowest own code and last
		// the highest.
		saveAll(first, voucher(302, 30, 0), third, last);

		transaction.executeWithoutResult(status -> {
			Map<String, String> desc = Collections.singletonMap("serialNo", "desc");
			Map<String, String> asc = Collections.singletonMap("serialNo", "asc");
			List<org.hibernate.criterion.Criterion> document30 = List.of(Restrictions.eq("documentOwnCode", 30L));
			// Document 30 holds serials 301 to 303, so descending order gives 303, 302, 301.
			assertEquals(List.of(303L, 302L, 301L), serials(crmDataRepository.getAll(GiftVoucher.class, document30, desc, null, null)));
			// In ascending order the rows are 301, 302, 303; offset 1 skips 301 and limit 2 keeps
			// 302 and 303.
			assertEquals(List.of(302L, 303L), serials(crmDataRepository.getAll(GiftVoucher.class, document30, asc, 1, 2)));
			// With no filter, all four vouchers take part, and descending order with limit 1 keeps
			// only 304 of document 31.
			assertEquals(List.of(304L), serials(crmDataRepository.getAll(GiftVoucher.class, null, desc, null, 1)));
			assertEquals(4L, crmDataRepository.getCount(GiftVoucher.class));
			assertEquals(first.getOwnCode(), crmDataRepository.getMin(GiftVoucher.class));
			assertEquals(last.getOwnCode(), crmDataRepository.getMax(GiftVoucher.class));
			// Reads only the serialNo property of the row with third's id, which is 303.
			assertEquals(303L, crmDataRepository.getFieldValue(GiftVoucher.class, third.getOwnCode(), "serialNo"));
		});
	}

	private static List<Long> serials(final List<GiftVoucher> vouchers) {
		return vouchers.stream().map(GiftVoucher::getSerialNo).collect(Collectors.toList());
	}

	@Test
	void queriesRunWhatTheyAreGiven() {
		// Through the voucher helper, document 40 gets the document number "DOC40", which the
		// native rows below return.
		saveAll(voucher(401, 40, 0));
		transaction.executeWithoutResult(status -> {
			assertEquals(1, crmDataRepository.createCriteria(GiftVoucher.class)
					.add(Restrictions.eq("documentOwnCode", 40L)).list().size());
			String hql = "select serialNo from GiftVoucher where documentOwnCode = 40";
			assertEquals(401L, crmDataRepository.createQuery(hql).uniqueResult());
			// Registers the HQL query under a name on the session factory at run time, so
			// getNamedQuery finds it without any mapping entry.
			context.getBean(SessionFactory.class).addNamedQuery("serialsOfDocument40",
					(javax.persistence.Query) crmDataRepository.createQuery(hql));
			assertEquals(List.of(401L), crmDataRepository.getNamedQuery("serialsOfDocument40").list());

			// The native update runs in the same transaction, so the native select after it sees
			// PrintCount 3 before any commit.
			crmDataRepository.executeUpdateQuery("update gift_voucher set PrintCount = 3 where DocumentOwnCode = 40");
			assertEquals(3, ((Number) crmDataRepository
					.createSQLQuery("select PrintCount from gift_voucher where DocumentOwnCode = 40").uniqueResult())
					.intValue());
			List<Object[]> rows = crmDataRepository
					.getResultFromQuery("select DocumentNo, PrintCount from gift_voucher where DocumentOwnCode = 40");
			// Two selected columns come back as a two-element row, and the one-column query after
			// it must still come back as an array of one.
			assertArrayEquals(new Object[] { "DOC40", 3 }, rows.get(0));
			assertArrayEquals(new Object[] { "DOC40" },
					crmDataRepository.getResultFromQuery("select DocumentNo from gift_voucher where DocumentOwnCode = 40").get(0));
		});
	}

	@Test
	void subGroupsWalkGroupMasterOfTheTenant() {
		// For tenant 1 and company 1 there are two trees: 1 over 10 and 11, 10 over 100 and 101,
		// and 11 over 110; 2 over 20 over 200. Row 102 belongs to tenant 2 and row 103 to company
		// 2, so neither may appear even though both hang under 10.
		transaction.executeWithoutResult(status -> crmDataRepository.executeUpdateQuery(
				"insert into group_master (TenantCode, CompCode, GroupCode, ParentGroupCode, GroupLevel) values"
						+ " (1, 1, 1, 0, 1), (1, 1, 10, 1, 2), (1, 1, 11, 1, 2), (1, 1, 100, 10, 3), (1, 1, 101, 10, 3),"
						+ " (1, 1, 110, 11, 3), (1, 1, 2, 0, 1), (1, 1, 20, 2, 2), (1, 1, 200, 20, 3),"
						+ " (2, 1, 102, 10, 3), (1, 2, 103, 10, 3)"));
		transaction.executeWithoutResult(status -> {
			// The level 3 groups under 1 are 100, 101 and 110; 102 and 103 are dropped by the
			// tenant and company filter.
			assertEquals(List.of(100, 101, 110), crmDataRepository.getSubGroupList("1", 3));
			// "11, 2" parses to 11 and 2: 11 leads to 110, and 2 leads through 20 to 200.
			assertEquals(List.of(110, 200), crmDataRepository.getSubGroupList("11, 2", 3));
			assertEquals(List.of(10, 11, 20), crmDataRepository.getSubGroupList("1,2", 2));
			// A starting group that is already at the requested level is returned itself.
			assertEquals(List.of(1), crmDataRepository.getSubGroupList("1", 1));
			// With parentLevel 2 only 10 counts as a start, since 1 sits at level 1, so level 3
			// gives just 100 and 101.
			assertEquals(List.of(100, 101), crmDataRepository.getChilds("1,10", 3, 2));
			// Group 1 is at level 1, not 2, so no start matches and the result is empty.
			assertEquals(List.of(), crmDataRepository.getChilds("1", 3, 2));
		});
	}

	@Test
	void getByIdOfAFinancialYearReadsThatYearsDatabase() {
		// With the program key set, the resolver gives "2024" as tenant identifier, so the
		// sessions in this transaction write to that year's database; the finally sets it back to
		// "default" for later tests.
		CurrentTenantIdentifierResolverImpl.setCurrentProgramKey("2024");
		try {
			transaction.executeWithoutResult(status -> {
				// Emptying the table first keeps the save from colliding with a row left in that
				// database by an earlier run.
				crmDataRepository.executeUpdateQuery("delete from gift_currency");
				crmDataRepository.save(currency(2024));
			});
		} finally {
			CurrentTenantIdentifierResolverImpl.setCurrentProgramKey(null);
		}
		GiftCurrencyId id = new GiftCurrencyId(1, 1, 2024);
		// No transaction is started here, because the three-argument read opens and closes its own
		// session with tenant "2024".
		assertEquals("Currency 2024", crmDataRepository.getById(GiftCurrency.class, id, 2024).getName());
		// The default database never got this row, so the plain read returns null.
		assertNull(readCurrency(2024));
	}
}
