package com.acme.common.data.model;

/**
 * Unchecked failure of the data layer, carrying a message for the caller.
 */
public class AcmeException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	/**
	 * Unchecked, so repository methods throw it without declaring it. Only a message is kept.
	 */
	public AcmeException(final String message) {
		super(message);
	}
}
