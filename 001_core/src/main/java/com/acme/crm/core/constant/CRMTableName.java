/*
 * Table names held as compile-time constants so that entity @Table annotations, such as the ones
 * on the call center criteria entities, can use them; each value is the literal table name.
 */
package com.acme.crm.core.constant;

/**
 * @class CRMTableName
 *
 */
public class CRMTableName {
	
	public static final String CUSTOMER = "customer";

	//Gift Voucher constants
	public static final String GIFT_CURRENCY =  "gift_currency";
	public static final String GIFT_VOUCHER =  "gift_voucher";

	public static final String SAVING_SCHEME = "saving_scheme";

	public static final String CALL_CENTERS_AMOUNTWISE_CALL_CRITERIA=  "call_centers_amountwise_call_criteria";

	public static final String CALL_CENTERS_BRANCHWISE_PERCENT_CALL_CRITERIA=  "call_centers_branchwise_percent_call_criteria";

	public static final String CALL_CENTERS_FORCED_CALL_CRITERIA=  "call_centers_forced_call_criteria";

	public static final String CUSTOMER_FEEDBACK_TABLE=  "customer_feedback_table";

	public static final String CUSTOMER_FORM_TABLE=  "customer_form_table";

	public static final String CUSTOMER_INFORMATION_TABLE=  "customer_information_table";

	public static final String POOR_PERFORMANCE_REASON_DETAILS=  "poor_performance_reason_details";

	public static final String POOR_PERFORMANCE_REASONS=  "poor_performance_reasons";

	public static final String QUESTION_TABLE=  "question_table";
	
	/**
	 * Code uses the constant name CAMPAINGN_DETAILS, while the table name it holds is
	 * campaign_details.
	 */
	public static final String CAMPAINGN_DETAILS = "campaign_details";
	
	public static final String LOCATION_MASTER = "location_master";

	/**
	 * The private constructor stops anyone creating an instance, since the class only holds
	 * constants.
	 */
	private CRMTableName() {

	}
}
