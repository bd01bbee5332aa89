/*
 * Gift voucher operations: adding a voucher, deleting a document's rows, and cancelling or
 * restoring them. It also finds the earlier open record that a new transaction refers to, and sets
 * currentStatus on referenced records according to an OperationType.
 */
package com.acme.crm.data.repository;

import com.acme.common.core.customenum.OperationType;
import com.acme.crm.core.persistence.GiftVoucher;

import java.util.List;

public interface CRMRepository {

	/************************************************
	 * For Gift Voucher *
	 ************************************************/

	boolean addGiftVoucher(final GiftVoucher giftVoucher);

	boolean deleteGiftVoucherRecords(final long documentownCode);

	boolean cancelRestoreGiftVoucherEntry(final long documentownCode, final boolean operationFlag,
			OperationType operationType);

	long getGiftVoucherRecord(final long serialNo, final int giftVoucherMasterCode, final byte transactionType);

	/**
	 * Method For Update Reference Current Status
	 * @param inwardOwnCode
	 * @param operationType
	 */
	void updateReferenceCurrentStatus(final List<Long> inwardOwnCode, final OperationType operationType);

}
