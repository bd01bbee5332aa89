/*
 * Embeddable three-part key made of tenant, company and master codes. It compares and hashes by
 * value, so Hibernate and hash-based collections treat two instances with the same codes as the
 * same key.
 */
package com.acme.crm.core.persistence;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable

public class LocationMasterId implements Serializable,BaseEntityForCRM {
	private int tenantCode;
    private int compCode;
    private int masterCode;

   
    /**
     * No-argument constructor that JPA needs in order to create the embeddable when loading.
     */
    public LocationMasterId() {
    }
    
    public LocationMasterId(int tenantCode,int compCode,int masterCode) {
        this.tenantCode=tenantCode;
        this.compCode=compCode;
        this.masterCode = masterCode;
    }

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
     * Two keys are equal only when all three codes match. Because of the instanceof test, an
     * object of another class, such as a SavingSchemeId with the same codes, is never equal.
     */
    @Override
	public boolean equals(Object other ) {
	     if ( (this == other ) ) return true;
		 if ( (other == null ) ) return false;
		 if ( !(other instanceof LocationMasterId) ) return false;
		 LocationMasterId castOther = ( LocationMasterId ) other; 
         
		 return (this.getTenantCode()==castOther.getTenantCode())
		 && (this.getCompCode()==castOther.getCompCode())
		 && (this.getMasterCode()==castOther.getMasterCode());
   }
   
   /**
    * Combines the same three fields as equals, so equal keys hash alike. Example: codes 1, 2, 3
    * give ((17*37+1)*37+2)*37+3 = 862,547.
    */
   @Override
   public int hashCode() {
         int result = 17;
         result = 37 * result + this.getTenantCode();
         result = 37 * result + this.getCompCode();
         result = 37 * result + this.getMasterCode();
         return result;
   }
}
