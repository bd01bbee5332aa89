/*
 * String keys that name report parameters: the location and date range come first, then the gift
 * voucher fields.
 */
package com.acme.crm.core.constant;

/**
 * @class ReportKeyConstants
 * 
 * @description Report key contants
 *
 */
public class ReportKeyConstants {
	// Acme Parameters
	public static final String LOCATION_CODE = "locationCode";
	public static final String FROM_DATE = "fromDate";
	public static final String TO_DATE = "toDate";

	// Reports parameters
	public static final String GIFT_VOUCHER_CODE = "giftVoucherCode";
	/**
	 * The constant is called GIFT_SERIAL_NO, but the key text is serialNo, and lookups match on
	 * that text.
	 */
	public static final String GIFT_SERIAL_NO = "serialNo";
	public static final String AMOUNT = "amount";
	public static final String ON_DATE = "onDate";
}
