/*
 * Distinct integer codes 1 to 4, one for each gift voucher report kind.
 */
package com.acme.crm.core.constant;

/**
 * @class GiftVoucherReportConstants
 *
 */
public class GiftVoucherReportConstants {

	public static final int GIFT_VOUCHER_STOCK_REPORT = 1;
	public static final int GIFT_VOUCHER_SALES_REPORT = 2;
	public static final int GIFT_VOUCHER_REDEEMED_REPORT = 3;
	public static final int GIFT_VOUCHER_STATUS_REPORT = 4;
}
