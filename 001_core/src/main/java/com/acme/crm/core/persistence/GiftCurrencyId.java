/*
 * The composite key of GiftCurrency, made of tenant, company and master code; each is mapped to a
 * NOT NULL column and compared by value.
 */
package com.acme.crm.core.persistence;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class GiftCurrencyId implements Serializable {

    // Fields    
    private int tenantCode;
    private int compCode;
    private int masterCode;

    // Constructors
    /**
     * default constructor
     */
    public GiftCurrencyId() {
    }

    /**
     * full constructor
     */
    public GiftCurrencyId(int tenantCode, int compCode, int masterCode) {
        this.tenantCode = tenantCode;
        this.compCode = compCode;
        this.masterCode = masterCode;
    }

    // Property accessors
    @Column(name = "TenantCode", nullable = false)
    public int getTenantCode() {
        return this.tenantCode;
    }

    public void setTenantCode(int tenantCode) {
        this.tenantCode = tenantCode;
    }

    @Column(name = "CompCode", nullable = false)
    public int getCompCode() {
        return this.compCode;
    }

    public void setCompCode(int compCode) {
        this.compCode = compCode;
    }

    @Column(name = "MasterCode", nullable = false)
    public int getMasterCode() {
        return this.masterCode;
    }

    public void setMasterCode(int masterCode) {
        this.masterCode = masterCode;
    }

    /**
     * All three codes are compared. A subclass with the same codes matches through instanceof, but
     * a CustomerId never does.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        if (!(other instanceof GiftCurrencyId)) {
            return false;
        }
        GiftCurrencyId castOther = (GiftCurrencyId) other;

        return (this.getTenantCode() == castOther.getTenantCode()) && (this.getCompCode() == castOther.getCompCode()) && (this.getMasterCode() == castOther.getMasterCode());
    }

    /**
     * For example, codes (1, 2, 3) hash to 862,547, computed as ((17·37+1)·37+2)·37+3. Overflow
     * wraps silently.
     */
    public int hashCode() {
        // Built from exactly the fields that equals compares, so equal ids always share a hash.
        int result = 17;

        result = 37 * result + this.getTenantCode();
        result = 37 * result + this.getCompCode();
        result = 37 * result + this.getMasterCode();
        return result;
    }

}
