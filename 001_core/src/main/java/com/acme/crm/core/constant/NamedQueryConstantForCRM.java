package com.acme.crm.core.constant;

/**
 * @class NamedQueryConstantForCRM
 * 
 * @description Named Query constants
 *
 */
public class NamedQueryConstantForCRM {

}
