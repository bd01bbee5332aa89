/*
 * JPA entity for one row of the forced call criteria table, keyed by the embedded compcode,
 * teanatCode and owncode key. It holds the criteria values: calling, from and to dates stored as
 * Integer; location, item, salesman, sub-location and customer codes; a bill count; and user and
 * criteria text. The annotations on the getters give property access. @SelectBeforeUpdate reads
 * the row before updating a detached copy and skips copies that have not changed, and
 * @DynamicUpdate writes only the changed columns.
 */
package com.acme.crm.core.persistence;

import java.io.Serializable;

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
 * CallCentersForcedCallCriteria entity.
 */
@Entity
@Table(name = CRMTableName.CALL_CENTERS_FORCED_CALL_CRITERIA)
@SelectBeforeUpdate
@DynamicUpdate
public class CallCentersForcedCallCriteria implements Serializable, BaseEntityForCRM {

	// Fields

	private CallCentersForcedCallCriteriaId id;
	/**
	 * Wrapper types let each of these columns hold null, and none of their getters sets nullable =
	 * false.
	 */
	private Integer callingdate;
	private Integer fromdate;
	private Integer todate;
	private String description;
	private Integer locationcode;
	private Integer itemcode;
	private Integer salesmancode;
	private Integer sublocationcode;
	private Integer customercode;
	private Integer noofbills;
	private String user;
	private String criteriastring;

	// Constructors

	/** default constructor */
	public CallCentersForcedCallCriteria() {
	}

	/** minimal constructor */
	public CallCentersForcedCallCriteria(CallCentersForcedCallCriteriaId id) {
		// Only the key is set here, and every other field stays null.
		this.id = id;
	}

	/** full constructor */
	public CallCentersForcedCallCriteria(CallCentersForcedCallCriteriaId id,
			Integer callingdate, Integer fromdate, Integer todate,
			String description, Integer locationcode, Integer itemcode,
			Integer salesmancode, Integer sublocationcode,
			Integer customercode, Integer noofbills, String user,
			String criteriastring) {
		// Assigns each argument as given, with no checks. Many neighbouring parameters are all
		// Integer, so a swapped pair such as fromdate and todate still compiles.
		this.id = id;
		this.callingdate = callingdate;
		this.fromdate = fromdate;
		this.todate = todate;
		this.description = description;
		this.locationcode = locationcode;
		this.itemcode = itemcode;
		this.salesmancode = salesmancode;
		this.sublocationcode = sublocationcode;
		this.customercode = customercode;
		this.noofbills = noofbills;
		this.user = user;
		this.criteriastring = criteriastring;
	}

	// Property accessors
	@EmbeddedId
	@AttributeOverrides({
			// Each override name must equal an Id class property name exactly, including the
			// spelling teanatCode.
			@AttributeOverride(name = "compcode", column = @Column(name = "COMPCODE", nullable = false)),
			@AttributeOverride(name = "teanatCode", column = @Column(name = "TeanatCode", nullable = false)),
			@AttributeOverride(name = "owncode", column = @Column(name = "OWNCODE", nullable = false)) })
	public CallCentersForcedCallCriteriaId getId() {
		return this.id;
	}

	/**
	 * Hibernate does not allow the identifier of a managed entity to be changed, so replace the id
	 * only on new or detached instances.
	 */
	public void setId(CallCentersForcedCallCriteriaId id) {
		this.id = id;
	}

	@Column(name = "CALLINGDATE")
	public Integer getCallingdate() {
		return this.callingdate;
	}

	public void setCallingdate(Integer callingdate) {
		this.callingdate = callingdate;
	}

	@Column(name = "FROMDATE")
	public Integer getFromdate() {
		return this.fromdate;
	}

	public void setFromdate(Integer fromdate) {
		this.fromdate = fromdate;
	}

	/**
	 * FROMDATE and TODATE are plain integers, and nothing here checks that fromdate is not later
	 * than todate.
	 */
	@Column(name = "TODATE")
	public Integer getTodate() {
		return this.todate;
	}

	public void setTodate(Integer todate) {
		this.todate = todate;
	}

	/**
	 * Length 45 applies to the generated schema; a longer Java string is not cut short here and is
	 * left for the database to accept or reject.
	 */
	@Column(name = "DESCRIPTION", length = 45)
	public String getDescription() {
		return this.description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	@Column(name = "LOCATIONCODE")
	public Integer getLocationcode() {
		return this.locationcode;
	}

	public void setLocationcode(Integer locationcode) {
		this.locationcode = locationcode;
	}

	@Column(name = "ITEMCODE")
	public Integer getItemcode() {
		return this.itemcode;
	}

	public void setItemcode(Integer itemcode) {
		this.itemcode = itemcode;
	}

	@Column(name = "SALESMANCODE")
	public Integer getSalesmancode() {
		return this.salesmancode;
	}

	public void setSalesmancode(Integer salesmancode) {
		this.salesmancode = salesmancode;
	}

	@Column(name = "SUBLOCATIONCODE")
	public Integer getSublocationcode() {
		return this.sublocationcode;
	}

	public void setSublocationcode(Integer sublocationcode) {
		this.sublocationcode = sublocationcode;
	}

	@Column(name = "CUSTOMERCODE")
	public Integer getCustomercode() {
		return this.customercode;
	}

	public void setCustomercode(Integer customercode) {
		this.customercode = customercode;
	}

	@Column(name = "NOOFBILLS")
	public Integer getNoofbills() {
		return this.noofbills;
	}

	public void setNoofbills(Integer noofbills) {
		this.noofbills = noofbills;
	}

	/**
	 * Length 200 is used only for schema generation, and the setter accepts any length.
	 */
	@Column(name = "USER", length = 200)
	public String getUser() {
		return this.user;
	}

	public void setUser(String user) {
		this.user = user;
	}

	@Column(name = "CRITERIASTRING", length = 200)
	public String getCriteriastring() {
		return this.criteriastring;
	}

	public void setCriteriastring(String criteriastring) {
		this.criteriastring = criteriastring;
	}

}
