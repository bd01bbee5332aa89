package com.acme.common.core.customenum;

/**
 * Direction of a gift voucher transaction; the ordinal is the value stored in
 * GiftVoucher.transactionType, so IN (0) must stay before OUT (1).
 */
public enum TransactionType {
	/**
	 * Inserting a constant before OUT would shift the stored value of existing rows.
	 */
	IN, OUT
}
