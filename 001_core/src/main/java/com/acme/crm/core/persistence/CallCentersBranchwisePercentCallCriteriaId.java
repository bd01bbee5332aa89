/*
 * Composite primary key embedded in CallCentersBranchwisePercentCallCriteria, made of three int
 * codes. Hibernate compares keys through equals and hashCode, and both use all three codes, so two
 * instances with the same codes identify the same row. JPA also requires composite keys to be
 * Serializable.
 */
package com.acme.crm.core.persistence;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * CallCentersBranchwisePercentCallCriteriaId entity.
 */
@Embeddable
public class CallCentersBranchwisePercentCallCriteriaId implements Serializable, BaseEntityForCRM {

	// Fields

	private int compCode;
	/**
	 * Primitive ints start at 0 rather than null when they are not set.
	 */
	private int branchCode;
	private int tenantCode;

	// Constructors

	/** default constructor */
	public CallCentersBranchwisePercentCallCriteriaId() {
	}

	/** full constructor */
	public CallCentersBranchwisePercentCallCriteriaId(int compCode,
			int branchCode, int tenantCode) {
		this.compCode = compCode;
		this.branchCode = branchCode;
		this.tenantCode = tenantCode;
	}

	// Property accessors
	@Column(name = "CompCode", nullable = false)
	public int getCompCode() {
		return this.compCode;
	}

	public void setCompCode(int compCode) {
		this.compCode = compCode;
	}

	@Column(name = "BranchCode", nullable = false)
	public int getBranchCode() {
		return this.branchCode;
	}

	public void setBranchCode(int branchCode) {
		this.branchCode = branchCode;
	}

	@Column(name = "TenantCode", nullable = false)
	public int getTenantCode() {
		return this.tenantCode;
	}

	public void setTenantCode(int tenantCode) {
		this.tenantCode = tenantCode;
	}

	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		// The instanceof test also accepts instances of subclasses.
		if (!(other instanceof CallCentersBranchwisePercentCallCriteriaId))
			return false;
		CallCentersBranchwisePercentCallCriteriaId castOther = (CallCentersBranchwisePercentCallCriteriaId) other;

		// All three codes must match, so a key that differs only in tenantCode stands for a
		// different row.
		return (this.getCompCode() == castOther.getCompCode())
				&& (this.getBranchCode() == castOther.getBranchCode())
				&& (this.getTenantCode() == castOther.getTenantCode());
	}

	public int hashCode() {
		// Mixes the parts in order, so (1,2,3) gives ((17*37+1)*37+2)*37+3 = 862,547; int overflow
		// simply wraps.
		int result = 17;

		result = 37 * result + this.getCompCode();
		result = 37 * result + this.getBranchCode();
		result = 37 * result + this.getTenantCode();
		return result;
	}

}
