/*
 * Maps one row of the campaign_details table as a JPA entity: a person's entry under a campaign
 * code, with contact text, six free display values, call outcome fields, audit fields and an
 * optional sound file name. The mapping annotations sit on the getters, so Hibernate reads and
 * writes state through these accessors rather than the fields. OwnCode is generated by the
 * database on insert. CompCode, TenantCode, ModuleCode, CampaignOwnCode and PersonCode must be
 * unique as a group, so one PersonCode can appear at most once per campaign code within a company,
 * tenant and module.
 */
package com.acme.crm.core.persistence;

import java.io.Serializable;
import java.time.LocalDate;
import java.time.LocalDateTime;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;

import org.hibernate.annotations.DynamicUpdate;
import org.hibernate.annotations.SelectBeforeUpdate;
import org.hibernate.annotations.Type;

@Entity
@Table(name = "campaign_details", uniqueConstraints = {
    @UniqueConstraint(columnNames = {"CompCode", "TenantCode", "ModuleCode", "CampaignOwnCode", "PersonCode"})
})
@SelectBeforeUpdate(value = true)
@DynamicUpdate(value = true)
public class CampaignDetails implements Serializable, BaseEntityForCRM {

    // Fields    
    private Long ownCode;
    // The five primitive key parts start at 0 when the no-argument constructor is used, and 0 is
    // written as is unless a setter replaces it.
    private int compCode;
    private int tenantCode;
    private int moduleCode;
    // This field is not set by either constructor and stays null until setBranchCode is called.
    private Integer branchCode;
    private long campaignOwnCode;
    // Boxed types here and below back nullable columns, so a null field is written as SQL NULL and
    // a NULL column loads as null.
    private Long entityCode;
    private Integer subEntityCode;
    private long personCode;
    private String personname;
    private String mobileNumber;
    private String displayValue1;
    private String displayValue2;
    private String displayValue3;
    private String displayValue4;
    private String displayValue5;
    private String displayValue6;
    private LocalDate entityDate;
    private LocalDate callDate;
    private LocalDateTime callTime;
    private Byte callStatus;
    private String callDetails;
    private Long userCode;
    private LocalDate lastUpdatedDate;
    private LocalDateTime lastUpdatedDateTime;
    private Byte isSoundAttached;
    private String soundFileName;
    private String feedbackNarration;

    // Constructors
    /**
     * default constructor
     */
    public CampaignDetails() {
    }

    /**
     * minimal constructor
     */
    public CampaignDetails(int compCode, int tenantCode, int moduleCode, long campaignOwnCode, long personCode) {
        // Only the unique-key parts are set here. All nullable columns, branchCode among them,
        // stay null.
        this.compCode = compCode;
        this.tenantCode = tenantCode;
        this.moduleCode = moduleCode;
        this.campaignOwnCode = campaignOwnCode;
        this.personCode = personCode;
    }

    /**
     * full constructor
     */
    public CampaignDetails(int compCode, int tenantCode, int moduleCode, long campaignOwnCode, Long entityCode, Integer subEntityCode, long personCode, String personname, String mobileNumber, String displayValue1, String displayValue2, String displayValue3, String displayValue4, LocalDate entityDate, LocalDate callDate, LocalDateTime callTime, Byte callStatus, String callDetails, Long userCode, LocalDate lastUpdatedDate, LocalDateTime lastUpdatedDateTime, Byte isSoundAttached, String soundFileName, String feedbackNarration) {
        // Every column except OwnCode, BranchCode, DisplayValue5 and DisplayValue6 is filled here;
        // those four stay null until their setters are called.
        this.compCode = compCode;
        this.tenantCode = tenantCode;
        this.moduleCode = moduleCode;
        this.campaignOwnCode = campaignOwnCode;
        this.entityCode = entityCode;
        this.subEntityCode = subEntityCode;
        this.personCode = personCode;
        this.personname = personname;
        this.mobileNumber = mobileNumber;
        this.displayValue1 = displayValue1;
        this.displayValue2 = displayValue2;
        this.displayValue3 = displayValue3;
        this.displayValue4 = displayValue4;
        this.entityDate = entityDate;
        this.callDate = callDate;
        this.callTime = callTime;
        this.callStatus = callStatus;
        this.callDetails = callDetails;
        this.userCode = userCode;
        this.lastUpdatedDate = lastUpdatedDate;
        this.lastUpdatedDateTime = lastUpdatedDateTime;
        this.isSoundAttached = isSoundAttached;
        this.soundFileName = soundFileName;
        this.feedbackNarration = feedbackNarration;
    }

    // Property accessors
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "OwnCode", unique = true, nullable = false)
    public Long getOwnCode() {
        // Null until the row is inserted. With IDENTITY the database assigns the value and
        // Hibernate sets it back on the object, so Hibernate runs the INSERT when persist is
        // called instead of waiting for the flush.
        return this.ownCode;
    }

    // A non-null id on a new object makes Hibernate treat it as an existing row in saveOrUpdate or
    // merge.
    public void setOwnCode(Long ownCode) {
        this.ownCode = ownCode;
    }

    // Part of the five-column unique key. Changing any key part on a loaded row can collide with
    // another row, and the update then fails when it is flushed.
    @Column(name = "CompCode", nullable = false)
    public int getCompCode() {
        return this.compCode;
    }

    public void setCompCode(int compCode) {
        this.compCode = compCode;
    }

    @Column(name = "TenantCode", nullable = false)
    public int getTenantCode() {
        return this.tenantCode;
    }

    public void setTenantCode(int tenantCode) {
        this.tenantCode = tenantCode;
    }

    @Column(name = "ModuleCode", nullable = false)
    public int getModuleCode() {
        return this.moduleCode;
    }

    public void setModuleCode(int moduleCode) {
        this.moduleCode = moduleCode;
    }

    // Held as a plain long code rather than a mapped association, so loading this entity never
    // loads a campaign object.
    @Column(name = "CampaignOwnCode", nullable = false)
    public long getCampaignOwnCode() {
        return this.campaignOwnCode;
    }

    public void setCampaignOwnCode(long campaignOwnCode) {
        this.campaignOwnCode = campaignOwnCode;
    }

    @Column(name = "EntityCode")
    public Long getEntityCode() {
        return this.entityCode;
    }

    public void setEntityCode(Long entityCode) {
        this.entityCode = entityCode;
    }

    @Column(name = "SubEntityCode")
    public Integer getSubEntityCode() {
        return this.subEntityCode;
    }

    public void setSubEntityCode(Integer subEntityCode) {
        this.subEntityCode = subEntityCode;
    }

    // Last part of the unique key. Inserting a second row with the same five codes fails with a
    // constraint violation.
    @Column(name = "PersonCode", nullable = false)
    public long getPersonCode() {
        return this.personCode;
    }

    public void setPersonCode(long personCode) {
        this.personCode = personCode;
    }

    // The length of 256 sizes the column in a generated schema. Hibernate does not check longer
    // strings itself, so the database decides what happens to them.
    @Column(name = "Personname", length = 256)

    public String getPersonname() {
        return this.personname;
    }

    public void setPersonname(String personname) {
        this.personname = personname;
    }

    @Column(name = "MobileNumber", length = 256)

    public String getMobileNumber() {
        return this.mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    @Column(name = "DisplayValue1", length = 256)

    public String getDisplayValue1() {
        return this.displayValue1;
    }

    public void setDisplayValue1(String displayValue1) {
        this.displayValue1 = displayValue1;
    }

    @Column(name = "DisplayValue2", length = 256)

    public String getDisplayValue2() {
        return this.displayValue2;
    }

    public void setDisplayValue2(String displayValue2) {
        this.displayValue2 = displayValue2;
    }

    @Column(name = "DisplayValue3", length = 256)

    public String getDisplayValue3() {
        return this.displayValue3;
    }

    public void setDisplayValue3(String displayValue3) {
        this.displayValue3 = displayValue3;
    }

    @Column(name = "DisplayValue4", length = 256)

    public String getDisplayValue4() {
        return this.displayValue4;
    }

    public void setDisplayValue4(String displayValue4) {
        this.displayValue4 = displayValue4;
    }

    // length = 0 has no effect on a date column. LocalDateType stores only the date part, with no
    // time.
    @Column(name = "EntityDate", length = 0)
    @Type(type = "org.hibernate.type.LocalDateType")
    public LocalDate getEntityDate() {
        return this.entityDate;
    }

    public void setEntityDate(LocalDate entityDate) {
        this.entityDate = entityDate;
    }

    @Column(name = "CallDate", length = 0)
    @Type(type = "org.hibernate.type.LocalDateType")
    public LocalDate getCallDate() {
        return this.callDate;
    }

    public void setCallDate(LocalDate callDate) {
        this.callDate = callDate;
    }

    // Unlike CallDate, this column keeps both the date and the time of day.
    @Column(name = "CallTime", length = 0)
    @Type(type = "org.hibernate.type.LocalDateTimeType")
    public LocalDateTime getCallTime() {
        return this.callTime;
    }

    public void setCallTime(LocalDateTime callTime) {
        this.callTime = callTime;
    }

    // A nullable small number. This class defines no status values, so null simply means no status
    // is stored.
    @Column(name = "CallStatus")
    public Byte getCallStatus() {
        return this.callStatus;
    }

    public void setCallStatus(Byte callStatus) {
        this.callStatus = callStatus;
    }

    @Column(name = "CallDetails", length = 256)

    public String getCallDetails() {
        return this.callDetails;
    }

    public void setCallDetails(String callDetails) {
        this.callDetails = callDetails;
    }

    // A plain Long code, not an association, so no user object is loaded with this entity.
    @Column(name = "UserCode")
    public Long getUserCode() {
        return this.userCode;
    }

    public void setUserCode(Long userCode) {
        this.userCode = userCode;
    }

    // Nothing in this class fills this column or LastUpdatedDateTime automatically, so callers set
    // both on each change.
    @Column(name = "LastUpdatedDate", length = 0)
    @Type(type = "org.hibernate.type.LocalDateType")
    public LocalDate getLastUpdatedDate() {
        return this.lastUpdatedDate;
    }

    public void setLastUpdatedDate(LocalDate lastUpdatedDate) {
        this.lastUpdatedDate = lastUpdatedDate;
    }

    @Column(name = "LastUpdatedDateTime", length = 0)
    @Type(type = "org.hibernate.type.LocalDateTimeType")
    public LocalDateTime getLastUpdatedDateTime() {
        return this.lastUpdatedDateTime;
    }

    public void setLastUpdatedDateTime(LocalDateTime lastUpdatedDateTime) {
        this.lastUpdatedDateTime = lastUpdatedDateTime;
    }

    // Kept as a Byte rather than a boolean. Nothing here ties it to SoundFileName, so callers keep
    // the two in step.
    @Column(name = "IsSoundAttached")
    public Byte getIsSoundAttached() {
        return this.isSoundAttached;
    }

    public void setIsSoundAttached(Byte isSoundAttached) {
        this.isSoundAttached = isSoundAttached;
    }

    // At 60 characters this column is narrower than the 256-character text columns.
    @Column(name = "SoundFileName", length = 60)

    public String getSoundFileName() {
        return this.soundFileName;
    }

    public void setSoundFileName(String soundFileName) {
        this.soundFileName = soundFileName;
    }

    // Unlike the other columns, this column name starts with a lower-case letter. Where the
    // database treats identifiers as case-sensitive, this exact spelling must match the table.
    @Column(name = "feedbackNarration", length = 256)

    public String getFeedbackNarration() {
        return this.feedbackNarration;
    }

    public void setFeedbackNarration(String feedbackNarration) {
        this.feedbackNarration = feedbackNarration;
    }

    // Neither constructor sets this value, so only this setter fills it.
    @Column(name = "DisplayValue5", length = 256)
    public String getDisplayValue5() {
        return displayValue5;
    }

    public void setDisplayValue5(String displayValue5) {
        this.displayValue5 = displayValue5;
    }

    // Like DisplayValue5, this is set only through its setter.
    @Column(name = "DisplayValue6", length = 256)
    public String getDisplayValue6() {
        return displayValue6;
    }

    public void setDisplayValue6(String displayValue6) {
        this.displayValue6 = displayValue6;
    }

    // The column is nullable in the mapping, so a NULL loads as null.
    @Column(name = "BranchCode")
    public Integer getBranchCode() {
        return branchCode;
    }

    public void setBranchCode(Integer branchCode) {
        this.branchCode = branchCode;
    }

}
