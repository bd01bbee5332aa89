/*
 * Maps a row of saving_scheme to a Hibernate entity keyed by a SavingSchemeId of tenant, company
 * and master codes and accessed through its getters and setters. The row stores the scheme's name,
 * duration and installment settings, discount and interest percentages, item and purity values,
 * maturity and grace settings and a cancel flag, all as plain columns with no logic. Updates read
 * the row first and write only the changed columns.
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
import javax.persistence.UniqueConstraint;

import org.hibernate.annotations.DynamicUpdate;
import org.hibernate.annotations.SelectBeforeUpdate;

/**
 * When the schema is created from these annotations, the unique constraint stops a Name from
 * repeating within one tenant and company. Two schemes that differ only in MasterCode may
 * therefore not share a name.
 */
@Entity
@Table(name = "saving_scheme", uniqueConstraints = @UniqueConstraint(columnNames={"TenantCode","CompCode","Name"}))
@SelectBeforeUpdate
@DynamicUpdate
public class SavingScheme implements Serializable,BaseEntityForCRM {
	
	// Composite key. No generator is declared, so the caller must set it before the scheme is
	// saved.
	private SavingSchemeId id;
	private String name;
	private int duration;
	private int additionalMonths;
	private int workingMethod;
	// Byte columns, such as this one and addLateDaysToMaturity, hold values from -128 to 127.
	private byte allowVariableInstallments;
	private int discountType;
	private int noOfInstallments;
	// The percentages and purity are BigDecimal so they keep exact decimal digits. Each is not
	// null and a new instance leaves it null, so each must be set before saving.
	private BigDecimal discountPer;
	private BigDecimal interestPer;
	private int itemTypeCode;
	private int itemCode;
	private BigDecimal purity;
	private int minInstallmentAmount;
	private int multipleOf;
	private byte addLateDaysToMaturity;
	private int ifNotReceivedBefore;
	private int dayOfMonth;
	private int extendMaturityBy;
	private int graceDays;
	private boolean cancelFlag;

	// These overrides name the key columns explicitly and take precedence over the Column mappings
	// on SavingSchemeId's getters. They give the same names today, so a column rename must be made
	// here for this entity to pick it up.
	@EmbeddedId
	@AttributeOverrides( {
			@AttributeOverride(name="tenantCode", column=@Column(name="TenantCode", nullable=false) ), 
			@AttributeOverride(name="compCode", column=@Column(name="CompCode", nullable=false) ), 
			@AttributeOverride(name="masterCode", column=@Column(name="MasterCode", nullable=false) ) } )
	public SavingSchemeId getId() {
		return this.id;
	}

	public void setId(SavingSchemeId id) {
		this.id = id;
	}

	// Name is nullable and is limited to 45 characters in the generated schema. It is part of the
	// unique constraint on the table.
	@Column(name = "Name", length=45)
	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Column(name = "Duration", nullable = false)
	public int getDuration() {
		return this.duration;
	}

	public void setDuration(int duration) {
		this.duration = duration;
	}

	@Column(name = "AdditionalMonths", nullable = false)
	public int getAdditionalMonths() {
		return this.additionalMonths;
	}

	public void setAdditionalMonths(int additionalMonths) {
		this.additionalMonths = additionalMonths;
	}

	@Column(name = "WorkingMethod", nullable = false)
	public int getWorkingMethod() {
		return this.workingMethod;
	}

	public void setWorkingMethod(int workingMethod) {
		this.workingMethod = workingMethod;
	}

	@Column(name = "AllowVariableInstallments", nullable = false)
	public byte getAllowVariableInstallments() {
		return this.allowVariableInstallments;
	}

	public void setAllowVariableInstallments(byte allowVariableInstallments) {
		this.allowVariableInstallments = allowVariableInstallments;
	}

	@Column(name = "DiscountType", nullable = false)
	public int getDiscountType() {
		return this.discountType;
	}

	public void setDiscountType(int discountType) {
		this.discountType = discountType;
	}

	@Column(name = "NoOfInstallments", nullable = false)
	public int getNoOfInstallments() {
		return this.noOfInstallments;
	}

	public void setNoOfInstallments(int noOfInstallments) {
		this.noOfInstallments = noOfInstallments;
	}

	@Column(name = "DiscountPer", nullable = false, precision = 8)
	public BigDecimal getDiscountPer() {
		return this.discountPer;
	}

	public void setDiscountPer(BigDecimal discountPer) {
		this.discountPer = discountPer;
	}

	@Column(name = "InterestPer", nullable = false, precision = 8)
	public BigDecimal getInterestPer() {
		return this.interestPer;
	}

	public void setInterestPer(BigDecimal interestPer) {
		this.interestPer = interestPer;
	}

	@Column(name = "ItemTypeCode", nullable = false)
	public int getItemTypeCode() {
		return this.itemTypeCode;
	}

	public void setItemTypeCode(int itemTypeCode) {
		this.itemTypeCode = itemTypeCode;
	}

	@Column(name = "ItemCode", nullable = false)
	public int getItemCode() {
		return this.itemCode;
	}

	public void setItemCode(int itemCode) {
		this.itemCode = itemCode;
	}

	@Column(name = "Purity", nullable = false, precision = 8)
	public BigDecimal getPurity() {
		return this.purity;
	}

	public void setPurity(BigDecimal purity) {
		this.purity = purity;
	}

	@Column(name = "MinInstallmentAmount", nullable = false)
	public int getMinInstallmentAmount() {
		return this.minInstallmentAmount;
	}

	public void setMinInstallmentAmount(int minInstallmentAmount) {
		this.minInstallmentAmount = minInstallmentAmount;
	}

	@Column(name = "MultipleOf", nullable = false)
	public int getMultipleOf() {
		return this.multipleOf;
	}

	public void setMultipleOf(int multipleOf) {
		this.multipleOf = multipleOf;
	}

	@Column(name = "AddLateDaysToMaturity", nullable = false)
	public byte getAddLateDaysToMaturity() {
		return this.addLateDaysToMaturity;
	}

	public void setAddLateDaysToMaturity(byte addLateDaysToMaturity) {
		this.addLateDaysToMaturity = addLateDaysToMaturity;
	}

	@Column(name = "IfNotReceivedBefore", nullable = false)
	public int getIfNotReceivedBefore() {
		return this.ifNotReceivedBefore;
	}

	public void setIfNotReceivedBefore(int ifNotReceivedBefore) {
		this.ifNotReceivedBefore = ifNotReceivedBefore;
	}

	@Column(name = "DayOfMonth", nullable = false)
	public int getDayOfMonth() {
		return this.dayOfMonth;
	}

	public void setDayOfMonth(int dayOfMonth) {
		this.dayOfMonth = dayOfMonth;
	}

	@Column(name = "ExtendMaturityBy", nullable = false)
	public int getExtendMaturityBy() {
		return this.extendMaturityBy;
	}

	public void setExtendMaturityBy(int extendMaturityBy) {
		this.extendMaturityBy = extendMaturityBy;
	}

	@Column(name = "GraceDays", nullable = false)
	public int getGraceDays() {
		return this.graceDays;
	}

	public void setGraceDays(int graceDays) {
		this.graceDays = graceDays;
	}

	// Starts as false for a new instance, and the primitive int fields start at zero. Those zeros
	// are saved as real values, not as nulls.
	@Column(name = "CancelFlag", nullable = false)
	public boolean isCancelFlag() {
		return this.cancelFlag;
	}

	public void setCancelFlag(boolean cancelFlag) {
		this.cancelFlag = cancelFlag;
	}

}
