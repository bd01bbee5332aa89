/*
 * Composite primary key for CallCentersForcedCallCriteria, made of three int codes that equals
 * compares and hashCode combines so Hibernate can match keys to rows. It is Serializable, as JPA
 * requires for keys.
 */
package com.acme.crm.core.persistence;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * CallCentersForcedCallCriteriaId entity.
 */
@Embeddable
public class CallCentersForcedCallCriteriaId implements Serializable, BaseEntityForCRM {

	// Fields

	private int compcode;
	/**
	 * The property name teanatCode must stay as spelled, because the entity's attribute override
	 * refers to it by that name.
	 */
	private int teanatCode;
	private int owncode;

	// Constructors

	/** default constructor */
	public CallCentersForcedCallCriteriaId() {
	}

	/** full constructor */
	public CallCentersForcedCallCriteriaId(int compcode, int teanatCode,
			int owncode) {
		this.compcode = compcode;
		this.teanatCode = teanatCode;
		this.owncode = owncode;
	}

	// Property accessors
	@Column(name = "COMPCODE", nullable = false)
	public int getCompcode() {
		return this.compcode;
	}

	public void setCompcode(int compcode) {
		this.compcode = compcode;
	}

	@Column(name = "TeanatCode", nullable = false)
	public int getTeanatCode() {
		return this.teanatCode;
	}

	public void setTeanatCode(int teanatCode) {
		this.teanatCode = teanatCode;
	}

	@Column(name = "OWNCODE", nullable = false)
	public int getOwncode() {
		return this.owncode;
	}

	public void setOwncode(int owncode) {
		this.owncode = owncode;
	}

	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof CallCentersForcedCallCriteriaId))
			return false;
		CallCentersForcedCallCriteriaId castOther = (CallCentersForcedCallCriteriaId) other;

		// Keys are equal only when all three codes match, compared as primitives.
		return (this.getCompcode() == castOther.getCompcode())
				&& (this.getTeanatCode() == castOther.getTeanatCode())
				&& (this.getOwncode() == castOther.getOwncode());
	}

	/**
	 * Folds the codes in order, starting from 17 and multiplying by 37, so order matters: (2,1,0)
	 * gives 863,876 while (0,1,2) gives 861,140, and int overflow simply wraps.
	 */
	public int hashCode() {
		int result = 17;

		result = 37 * result + this.getCompcode();
		result = 37 * result + this.getTeanatCode();
		result = 37 * result + this.getOwncode();
		return result;
	}

}
