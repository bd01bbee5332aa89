/*
 * JPA entity for one row of the branchwise percentage call criteria table, identified by an
 * embedded key of company, branch and tenant codes. The mapping annotations sit on the getters, so
 * Hibernate reads and writes the fields through the getters and setters. @SelectBeforeUpdate makes
 * Hibernate read the row before it updates a detached instance and skip the update when nothing
 * has changed. @DynamicUpdate limits the UPDATE statement to the columns that changed.
 */
package com.acme.crm.core.persistence;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

import org.hibernate.annotations.DynamicUpdate;
import org.hibernate.annotations.SelectBeforeUpdate;

import com.acme.crm.core.constant.CRMTableName;

/**
 * CallCentersBranchwisePercentCallCriteria entity.
 */
@Entity
@Table(name = CRMTableName.CALL_CENTERS_BRANCHWISE_PERCENT_CALL_CRITERIA)
@SelectBeforeUpdate
@DynamicUpdate
public class CallCentersBranchwisePercentCallCriteria implements Serializable, BaseEntityForCRM {

	// Fields

	private CallCentersBranchwisePercentCallCriteriaId id;
	private String branchName;
	private BigDecimal percentage;

	// Constructors

	/** default constructor */
	public CallCentersBranchwisePercentCallCriteria() {
	}

	/** minimal constructor */
	public CallCentersBranchwisePercentCallCriteria(
			CallCentersBranchwisePercentCallCriteriaId id) {
		// Leaves branchName and percentage null until they are set.
		this.id = id;
	}

	/** full constructor */
	public CallCentersBranchwisePercentCallCriteria(
			CallCentersBranchwisePercentCallCriteriaId id, String branchName,
			BigDecimal percentage) {
		this.id = id;
		this.branchName = branchName;
		this.percentage = percentage;
	}

	// Property accessors
	@EmbeddedId
	@AttributeOverrides({
			// The override names must match the Id class property names exactly (compCode,
			// branchCode, tenantCode), and the columns repeat the ones declared on its getters.
			@AttributeOverride(name = "compCode", column = @Column(name = "CompCode", nullable = false)),
			@AttributeOverride(name = "branchCode", column = @Column(name = "BranchCode", nullable = false)),
			@AttributeOverride(name = "tenantCode", column = @Column(name = "TenantCode", nullable = false)) })
	public CallCentersBranchwisePercentCallCriteriaId getId() {
		return this.id;
	}

	public void setId(
			CallCentersBranchwisePercentCallCriteriaId id) {
		this.id = id;
	}

	@Column(name = "BranchName", length = 25)
	public String getBranchName() {
		return this.branchName;
	}

	public void setBranchName(String branchName) {
		this.branchName = branchName;
	}

	/**
	 * Precision 7 limits the total number of digits in the generated schema; Java values are not
	 * checked against it.
	 */
	@Column(name = "Percentage", precision = 7)
	public BigDecimal getPercentage() {
		return this.percentage;
	}

	public void setPercentage(BigDecimal percentage) {
		this.percentage = percentage;
	}

}
