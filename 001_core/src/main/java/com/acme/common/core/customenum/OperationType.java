package com.acme.common.core.customenum;

/**
 * Operations on a document; the gift voucher repository marks referenced records in use on CREATE
 * and RESTORE and frees them on the others.
 */
public enum OperationType {
	/**
	 * CANCEL frees the inward record and RESTORE marks it in use again.
	 */
	CREATE, DELETE, CANCEL, RESTORE
}
