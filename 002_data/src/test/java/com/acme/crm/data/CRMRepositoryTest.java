/*
 * Checks how gift voucher entries link to the open inward record of the same serial number, mark
 * it in use, and free it again on cancel or delete. It also checks that a failed save leaves no
 * change behind. Repository calls run without a transaction from the test, and reads go through
 * the helpers, each in a transaction of its own.
 */
package com.acme.crm.data;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.acme.common.core.customenum.OperationType;
import com.acme.common.data.model.AcmeException;
import com.acme.crm.core.persistence.GiftVoucher;

import org.junit.jupiter.api.Test;

class CRMRepositoryTest extends CrmContextSupport {

	@Test
	void addGiftVoucherTakesTheInwardReferenceForOutAndCurrencyTypes() {
		GiftVoucher in = voucher(501, 50, 0);
		// An IN voucher takes no reference and stays free, with current status false.
		assertTrue(crmRepository.addGiftVoucher(in));
		assertEquals(0, read(in).getInwardReferenceCode());
		assertFalse(read(in).isCurrentStatus());

		GiftVoucher out = voucher(501, 51, 1);
		// The OUT voucher of serial 501 takes the IN voucher's own code as its reference and marks
		// that voucher in use, so 501 has no open record left.
		crmRepository.addGiftVoucher(out);
		assertEquals(in.getOwnCode(), read(out).getInwardReferenceCode());
		assertTrue(read(in).isCurrentStatus());
		assertEquals(0, record(501));

		GiftVoucher currencyIn = voucher(502, 50, 0);
		crmRepository.addGiftVoucher(currencyIn);
		GiftVoucher currencyOut = voucher(502, 51, 1);
		crmRepository.addGiftVoucher(currencyOut);
		// Serial 502 now has an IN, an OUT and a second IN of document 54, which is open.
		GiftVoucher reIn = voucher(502, 54, 0);
		crmRepository.addGiftVoucher(reIn);
		GiftVoucher currencyRedeem = voucher(502, 52, 2);
		// A type 2 voucher with gift currency type 1 references the OUT voucher rather than the
		// open IN and marks that OUT in use, while the second IN stays the open record.
		currencyRedeem.setGiftCurrencyType((byte) 1);
		crmRepository.addGiftVoucher(currencyRedeem);
		assertEquals(currencyOut.getOwnCode(), read(currencyRedeem).getInwardReferenceCode());
		assertTrue(read(currencyOut).isCurrentStatus());
		assertEquals(reIn.getOwnCode(), record(502));

		GiftVoucher plainRedeem = voucher(502, 53, 2);
		// Without the currency type, the type 2 voucher takes no reference, and nothing marks the
		// earlier currency voucher in use.
		crmRepository.addGiftVoucher(plainRedeem);
		assertEquals(0, read(plainRedeem).getInwardReferenceCode());
		assertFalse(read(currencyRedeem).isCurrentStatus());
	}

	@Test
	void getGiftVoucherRecordFindsOnlyOpenRecordsOfTheTenant() {
		GiftVoucher open = voucher(601, 60, 0);
		crmRepository.addGiftVoucher(open);
		assertEquals(open.getOwnCode(), record(601));
		assertEquals(0, record(699));

		GiftVoucher cancelled = voucher(602, 60, 0);
		cancelled.setCancelflag(true);
		GiftVoucher inUse = voucher(603, 60, 0);
		inUse.setCurrentStatus(true);
		GiftVoucher otherCompany = voucher(604, 60, 0);
		otherCompany.setCompcode(2);
		GiftVoucher otherTenant = voucher(605, 60, 0);
		otherTenant.setTenantCode(2);
		// Cancelled, already-in-use, other-company and other-tenant vouchers are saved but never
		// become the open record of their serial.
		for (GiftVoucher voucher : new GiftVoucher[] { cancelled, inUse, otherCompany, otherTenant }) {
			crmRepository.addGiftVoucher(voucher);
			assertEquals(0, record(voucher.getSerialNo()));
		}
	}

	@Test
	void cancelRestoreAndDeleteKeepTheReferencedRecordsInStep() {
		GiftVoucher in = voucher(701, 70, 0);
		crmRepository.addGiftVoucher(in);
		GiftVoucher out = voucher(701, 71, 1);
		crmRepository.addGiftVoucher(out);

		// Cancelling the OUT entry of document 71 flags it and frees the IN it referenced;
		// restoring reverses both.
		assertTrue(crmRepository.cancelRestoreGiftVoucherEntry(71, true, OperationType.CANCEL));
		assertTrue(read(out).isCancelflag());
		assertFalse(read(in).isCurrentStatus());

		assertTrue(crmRepository.cancelRestoreGiftVoucherEntry(71, false, OperationType.RESTORE));
		assertFalse(read(out).isCancelflag());
		assertTrue(read(in).isCurrentStatus());

		// Deleting removes the OUT row and frees its IN, which becomes the open record of 701
		// again.
		assertTrue(crmRepository.deleteGiftVoucherRecords(71));
		assertNull(read(out));
		assertFalse(read(in).isCurrentStatus());
		assertEquals(in.getOwnCode(), record(701));
	}

	@Test
	void failedSaveEndsInAcmeExceptionAndRollsBackTheStatusChange() {
		GiftVoucher in = voucher(801, 80, 0);
		crmRepository.addGiftVoucher(in);
		GiftVoucher out = voucher(801, 81, 1);
		// A null document number makes the save fail with AcmeException; the IN voucher is still
		// free afterwards, so no in-use change survives the failure.
		out.setDocumentNo(null);

		assertThrows(AcmeException.class, () -> crmRepository.addGiftVoucher(out));
		assertFalse(read(in).isCurrentStatus());
	}
}
