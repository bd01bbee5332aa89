package com.acme.common.core.component;

import org.springframework.stereotype.Component;

/**
 * The caller's company and tenant; every gift voucher query is scoped by them.
 */
@Component
public class TenantIdentity {

	/**
	 * Both codes are 0 until set; the repositories read them at each query, so a change applies to
	 * the next call.
	 */
	private int compCode;
	private int tenantCode;

	public int getCompCode() {
		return compCode;
	}

	public void setCompCode(final int compCode) {
		this.compCode = compCode;
	}

	public int getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(final int tenantCode) {
		this.tenantCode = tenantCode;
	}
}
