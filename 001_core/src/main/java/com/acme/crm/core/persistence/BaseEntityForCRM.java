package com.acme.crm.core.persistence;

/**
 * @class BaseEntityForCRM
 * 
 * @description Base Entity for all non auditable Entities.<br>
 * 				Any basic methods for Entity should be included here.
 *
 */
public interface BaseEntityForCRM {

}
