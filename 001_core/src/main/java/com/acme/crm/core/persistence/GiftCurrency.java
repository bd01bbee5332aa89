/*
 * Maps a row of gift_currency as a JPA entity keyed by a GiftCurrencyId made of tenant, company
 * and master code, plus name, rate, validity, type and flag columns. No generator is declared, so
 * the caller builds the id and calls setId before persisting. Within one tenant and company, Name
 * must be unique. Updates reload the row first and then write only the changed columns.
 */
package com.acme.crm.core.persistence;

import java.io.Serializable;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;

import org.hibernate.annotations.DynamicUpdate;
import org.hibernate.annotations.SelectBeforeUpdate;

@Entity
@Table(name = "gift_currency", uniqueConstraints = {
    @UniqueConstraint(columnNames = {"TenantCode", "CompCode", "Name"})
})
@SelectBeforeUpdate(value = true)
@DynamicUpdate(value = true)
public class GiftCurrency implements Serializable, BaseEntityForCRM {

    // Fields    
    private GiftCurrencyId id;
    private String name;
    // Rate, validityPeriod, type and cancelFlag are primitives mapped as NOT NULL, so on a new
    // object they start at 0 or false and are written that way.
    private int rate;
    private int validityPeriod;
    private boolean cancelFlag;
    private String certificateFormatFile;
    private int type;
    // Boxed, so a row with a NULL in UseForSchemeDiscount or Deactivate loads as null.
    private Byte useForSchemeDiscount;
    private Integer deactivate;

    // Constructors
    /**
     * default constructor
     */
    public GiftCurrency() {
    }

    // Property accessors
    @EmbeddedId

    @AttributeOverrides({
        // These overrides name the same columns that GiftCurrencyId already declares, so they only
        // matter if one of these names is edited; this table then uses the override instead.
        @AttributeOverride(name = "tenantCode", column = @Column(name = "TenantCode", nullable = false)),
        @AttributeOverride(name = "compCode", column = @Column(name = "CompCode", nullable = false)),
        @AttributeOverride(name = "masterCode", column = @Column(name = "MasterCode", nullable = false))})
    public GiftCurrencyId getId() {
        return this.id;
    }

    public void setId(GiftCurrencyId id) {
        this.id = id;
    }

    // Part of the TenantCode, CompCode and Name unique key, so two rows in one tenant and company
    // with the same name fail on insert.
    @Column(name = "Name", length = 45)

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Column(name = "Rate", nullable = false)
    public int getRate() {
        return this.rate;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    @Column(name = "ValidityPeriod", nullable = false)
    public int getValidityPeriod() {
        return this.validityPeriod;
    }

    public void setValidityPeriod(int validityPeriod) {
        this.validityPeriod = validityPeriod;
    }

    @Column(name = "Type", nullable = false)
    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    // Hibernate reads a boolean property through this is-prefixed getter, paired with
    // setCancelFlag.
    @Column(name = "CancelFlag", nullable = false)
    public boolean isCancelFlag() {
        return this.cancelFlag;
    }

    public void setCancelFlag(boolean cancelFlag) {
        this.cancelFlag = cancelFlag;
    }

    @Column(name = "CertificateFormatFile", length = 45)

    public String getCertificateFormatFile() {
        return this.certificateFormatFile;
    }

    public void setCertificateFormatFile(String certificateFormatFile) {
        this.certificateFormatFile = certificateFormatFile;
    }

    @Column(name = "UseForSchemeDiscount")
    public Byte getUseForSchemeDiscount() {
        return this.useForSchemeDiscount;
    }

    public void setUseForSchemeDiscount(Byte useForSchemeDiscount) {
        this.useForSchemeDiscount = useForSchemeDiscount;
    }

    // A nullable Integer. This class defines no values for it, and it is separate from the
    // primitive cancelFlag.
    @Column(name = "Deactivate")
    public Integer getDeactivate() {
        return this.deactivate;
    }

    public void setDeactivate(Integer deactivate) {
        this.deactivate = deactivate;
    }

}
