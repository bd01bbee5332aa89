package com.acme.crm.core.constant;

/**
 * @class CrmMessageSourceConstants
 * 
 * @description Messages properties constant
 *
 *
 */
public class CrmMessageSourceConstants {
	/**
	 * Test msg for messages properties. 
	 */
	public static final String TEST_MSG = "test_msg";
	/**
	 * Keys looked up in the messages properties; each value must match a property key exactly.
	 */
	public static final String GIFTVOUCHER_VALIDATION = "gift_voucher_validation";
	public static final String GIFT_VOU_GEN_VALIDATION = "gift_vou_gen_validation";
	public static final String GIFT_VOU_TRANSFER_VALIDATION = "gift_vou_transfer_validation";

	
	
	/**
	 * The private constructor keeps this class as a static holder only.
	 */
	private CrmMessageSourceConstants() {
	
	}
}
