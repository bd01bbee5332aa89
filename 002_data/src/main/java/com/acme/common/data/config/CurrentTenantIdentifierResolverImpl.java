package com.acme.common.data.config;

import org.hibernate.context.spi.CurrentTenantIdentifierResolver;

/**
 * Gives Hibernate the program key of the current thread as tenant identifier; "default" where the
 * caller set none.
 */
public class CurrentTenantIdentifierResolverImpl implements CurrentTenantIdentifierResolver {

	/**
	 * The key is per thread, so one thread's key is never seen by another. A pooled thread keeps
	 * it until it is set to null.
	 */
	private static final ThreadLocal<String> CURRENT_PROGRAM_KEY = new ThreadLocal<String>();

	/**
	 * Sets the program key of the current thread; null goes back to "default".
	 */
	public static void setCurrentProgramKey(final String sProgramKey) {
		CURRENT_PROGRAM_KEY.set(sProgramKey);
	}

	@Override
	public String resolveCurrentTenantIdentifier() {
		final String sProgramKey = CURRENT_PROGRAM_KEY.get();
		return sProgramKey == null ? "default" : sProgramKey;
	}

	@Override
	public boolean validateExistingCurrentSessions() {
		// Hibernate compares the tenant of a reused current session with the one resolved here.
		return true;
	}
}
