/*
 * Maps one row of the gift_voucher table to a JPA entity that Hibernate loads and saves through
 * its getters and setters. Each instance holds tenant and company codes, voucher and document
 * references, an amount and validity date, redemption and print details, location codes and status
 * flags, all as plain columns with no logic of their own. The database assigns the OwnCode key on
 * insert, and updates send only the columns whose values changed.
 */
package com.acme.crm.core.persistence;

import java.io.Serializable;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.DynamicUpdate;
import org.hibernate.annotations.SelectBeforeUpdate;
import org.hibernate.annotations.Type;

/**
 * SelectBeforeUpdate makes Hibernate read the current row before updating a reattached instance
 * and skip the UPDATE when nothing differs. DynamicUpdate then limits any UPDATE to the changed
 * columns. Saving an unchanged detached voucher therefore costs a SELECT but writes nothing.
 */
@Entity
@Table(name = "gift_voucher" )
@SelectBeforeUpdate
@DynamicUpdate
public class GiftVoucher implements Serializable,BaseEntityForCRM {
	/**
	 * Boxed so it can be null while the voucher is unsaved; the database fills it on insert
	 * through the IDENTITY strategy on the getter.
	 */
	private Long ownCode;
	private int tenantCode;
	private int compcode;
	private long voucherOwnCode;
	private int voucherMasterCode;
	private String voucherSeries;
	private String voucherNo;
	private LocalDate documentDate;
	private long documentOwnCode;
	private String documentNo;
	private int giftVoucherMasterCode;
	/**
	 * Primitive fields map not null columns and are always written back as a value, never as null.
	 */
	private long serialNo;
	/**
	 * Held as BigDecimal so the money value keeps its exact decimal digits instead of being
	 * rounded like binary floating point.
	 */
	private BigDecimal amount;
	private LocalDate validityUpto;
	private boolean currentStatus;
	private int redeemVoucherTypeCode;
	private String redeemVoucherNo;
	private LocalDate redeemDate;
	private boolean cancelflag;
	private Long redeemDocumentOwnCode;
	private int printCount;
	private int lastPrintedUserCode;
	private LocalDateTime lastPrintedDateTime;
	private String stationaryNo;
	private int voucherTypeCode;
	/**
	 * Byte-typed codes, such as this one and giftCurrencyType, can hold only -128 to 127.
	 */
	private byte transactionType;
	private long inwardReferenceCode;
	private byte giftCurrencyType;
	private int inLocationCode;
	private int outLocationCode;
	private Integer personCode;
	private String refDocNo;
	private boolean expiryFlag;

	/**
	 * The Id on a getter makes property access the rule for the whole entity, so Hibernate reads
	 * and writes every column through these getters and setters, and a new column needs an
	 * annotated getter plus a matching setter. With IDENTITY the key comes from the database, so
	 * Hibernate must run the INSERT as soon as the voucher is persisted to learn it, and ownCode
	 * stays null until then.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "OwnCode", unique = true, nullable = false)
	public Long getOwnCode() {
		return this.ownCode;
	}

	public void setOwnCode(Long ownCode) {
		this.ownCode = ownCode;
	}

	@Column(name = "TenantCode", nullable = false)
	public int getTenantCode() {
		return this.tenantCode;
	}

	public void setTenantCode(int tenantCode) {
		this.tenantCode = tenantCode;
	}

	@Column(name = "Compcode", nullable = false)
	public int getCompcode() {
		return this.compcode;
	}

	public void setCompcode(int compcode) {
		this.compcode = compcode;
	}

	@Column(name = "VoucherOwnCode", nullable = false)
	public long getVoucherOwnCode() {
		return this.voucherOwnCode;
	}

	public void setVoucherOwnCode(long voucherOwnCode) {
		this.voucherOwnCode = voucherOwnCode;
	}

	@Column(name = "VoucherMasterCode", nullable = false)
	public int getVoucherMasterCode() {
		return this.voucherMasterCode;
	}

	public void setVoucherMasterCode(int voucherMasterCode) {
		this.voucherMasterCode = voucherMasterCode;
	}

	@Column(name = "VoucherSeries", length=10)
	public String getVoucherSeries() {
		return this.voucherSeries;
	}

	public void setVoucherSeries(String voucherSeries) {
		this.voucherSeries = voucherSeries;
	}

	@Column(name = "VoucherNo", length=20)
	public String getVoucherNo() {
		return this.voucherNo;
	}

	public void setVoucherNo(String voucherNo) {
		this.voucherNo = voucherNo;
	}

	/**
	 * LocalDateType stores the LocalDate as a SQL date with no time or zone; in JPA the length
	 * setting applies only to string columns.
	 */
	@Type(type = "org.hibernate.type.LocalDateType")
	@Column(name = "DocumentDate", length=10)
	public LocalDate getDocumentDate() {
		return this.documentDate;
	}

	public void setDocumentDate(LocalDate documentDate) {
		this.documentDate = documentDate;
	}

	@Column(name = "DocumentOwnCode", nullable = false)
	public long getDocumentOwnCode() {
		return this.documentOwnCode;
	}

	public void setDocumentOwnCode(long documentOwnCode) {
		this.documentOwnCode = documentOwnCode;
	}

	/**
	 * Unlike voucherNo and voucherSeries, this string column is not null, so a document number
	 * must be set before the voucher is saved. Twenty characters is the size used when the schema
	 * is generated.
	 */
	@Column(name = "DocumentNo", nullable = false, length=20)
	public String getDocumentNo() {
		return this.documentNo;
	}

	public void setDocumentNo(String documentNo) {
		this.documentNo = documentNo;
	}

	@Column(name = "GiftVoucherMasterCode", nullable = false)
	public int getGiftVoucherMasterCode() {
		return this.giftVoucherMasterCode;
	}

	public void setGiftVoucherMasterCode(int giftVoucherMasterCode) {
		this.giftVoucherMasterCode = giftVoucherMasterCode;
	}

	@Column(name = "SerialNo", nullable = false)
	public long getSerialNo() {
		return this.serialNo;
	}

	public void setSerialNo(long serialNo) {
		this.serialNo = serialNo;
	}

	/**
	 * The column is not null, and a new instance leaves amount null, so an amount must be set
	 * before saving. Precision 11 allows at most 11 digits in total when the schema comes from
	 * these annotations.
	 */
	@Column(name = "Amount", nullable = false, precision = 11)
	public BigDecimal getAmount() {
		return this.amount;
	}

	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}

	@Type(type = "org.hibernate.type.LocalDateType")
	@Column(name = "ValidityUpto", length=10)
	public LocalDate getValidityUpto() {
		return this.validityUpto;
	}

	public void setValidityUpto(LocalDate validityUpto) {
		this.validityUpto = validityUpto;
	}

	@Column(name = "CurrentStatus", nullable = false)
	public boolean isCurrentStatus() {
		return this.currentStatus;
	}

	public void setCurrentStatus(boolean currentStatus) {
		this.currentStatus = currentStatus;
	}

	@Column(name = "RedeemVoucherTypeCode", nullable = false)
	public int getRedeemVoucherTypeCode() {
		return this.redeemVoucherTypeCode;
	}

	public void setRedeemVoucherTypeCode(int redeemVoucherTypeCode) {
		this.redeemVoucherTypeCode = redeemVoucherTypeCode;
	}

	@Column(name = "RedeemVoucherNo", length=20)
	public String getRedeemVoucherNo() {
		return this.redeemVoucherNo;
	}

	public void setRedeemVoucherNo(String redeemVoucherNo) {
		this.redeemVoucherNo = redeemVoucherNo;
	}

	@Type(type = "org.hibernate.type.LocalDateType")
	@Column(name = "RedeemDate", length=10)
	public LocalDate getRedeemDate() {
		return this.redeemDate;
	}

	public void setRedeemDate(LocalDate redeemDate) {
		this.redeemDate = redeemDate;
	}

	@Column(name = "Cancelflag", nullable = false)
	public boolean isCancelflag() {
		return this.cancelflag;
	}

	public void setCancelflag(boolean cancelflag) {
		this.cancelflag = cancelflag;
	}

	/**
	 * Boxed, so the field can be null in memory, but the column is declared not null, so a value
	 * must be set before the row is saved.
	 */
	@Column(name = "RedeemDocumentOwnCode", nullable = false)
	public Long getRedeemDocumentOwnCode() {
		return this.redeemDocumentOwnCode;
	}

	public void setRedeemDocumentOwnCode(Long redeemDocumentOwnCode) {
		this.redeemDocumentOwnCode = redeemDocumentOwnCode;
	}

	@Column(name = "PrintCount", nullable = false)
	public int getPrintCount() {
		return this.printCount;
	}

	public void setPrintCount(int printCount) {
		this.printCount = printCount;
	}

	@Column(name = "LastPrintedUserCode", nullable = false)
	public int getLastPrintedUserCode() {
		return this.lastPrintedUserCode;
	}

	public void setLastPrintedUserCode(int lastPrintedUserCode) {
		this.lastPrintedUserCode = lastPrintedUserCode;
	}

	/**
	 * LocalDateTimeType stores date and time together as a SQL timestamp. The column is not null,
	 * so every insert needs a value here.
	 */
	@Column(name = "LastPrintedDateTime", nullable = false)
	@Type(type = "org.hibernate.type.LocalDateTimeType")
	public LocalDateTime getLastPrintedDateTime() {
		return this.lastPrintedDateTime;
	}

	public void setLastPrintedDateTime(LocalDateTime lastPrintedDateTime) {
		this.lastPrintedDateTime = lastPrintedDateTime;
	}

	/**
	 * At 45 characters this is the widest string column with an explicit length in this entity.
	 */
	@Column(name = "StationaryNo", length=45)
	public String getStationaryNo() {
		return this.stationaryNo;
	}

	public void setStationaryNo(String stationaryNo) {
		this.stationaryNo = stationaryNo;
	}

	@Column(name = "VoucherTypeCode", nullable = false)
	public int getVoucherTypeCode() {
		return this.voucherTypeCode;
	}

	public void setVoucherTypeCode(int voucherTypeCode) {
		this.voucherTypeCode = voucherTypeCode;
	}

	@Column(name = "TransactionType", nullable = false)
	public byte getTransactionType() {
		return this.transactionType;
	}

	public void setTransactionType(byte transactionType) {
		this.transactionType = transactionType;
	}

	@Column(name = "InwardReferenceCode", nullable = false)
	public long getInwardReferenceCode() {
		return this.inwardReferenceCode;
	}

	public void setInwardReferenceCode(long inwardReferenceCode) {
		this.inwardReferenceCode = inwardReferenceCode;
	}

	@Column(name = "GiftCurrencyType", nullable = false)
	public byte getGiftCurrencyType() {
		return this.giftCurrencyType;
	}

	public void setGiftCurrencyType(byte giftCurrencyType) {
		this.giftCurrencyType = giftCurrencyType;
	}

	@Column(name = "InLocationCode", nullable = false)
	public int getInLocationCode() {
		return this.inLocationCode;
	}

	public void setInLocationCode(int inLocationCode) {
		this.inLocationCode = inLocationCode;
	}

	@Column(name = "OutLocationCode", nullable = false)
	public int getOutLocationCode() {
		return this.outLocationCode;
	}

	public void setOutLocationCode(int outLocationCode) {
		this.outLocationCode = outLocationCode;
	}

	/**
	 * Not declared not null, so it is boxed: a null in the database reads back as null.
	 */
	@Column(name = "PersonCode")
	public Integer getPersonCode() {
		return this.personCode;
	}

	public void setPersonCode(Integer personCode) {
		this.personCode = personCode;
	}

	/**
	 * No length is given, so schema generation uses the JPA default of 255 characters; the column
	 * is nullable.
	 */
	@Column(name = "RefDocNo")
	public String getRefDocNo() {
		return this.refDocNo;
	}

	public void setRefDocNo(String refDocNo) {
		this.refDocNo = refDocNo;
	}

	/**
	 * A primitive boolean starts as false, so a new voucher is saved with its expiry, cancel and
	 * current-status flags all false unless they are set.
	 */
	@Column(name = "ExpiryFlag", nullable = false)
	public boolean isExpiryFlag() {
		return this.expiryFlag;
	}

	public void setExpiryFlag(boolean expiryFlag) {
		this.expiryFlag = expiryFlag;
	}

}
