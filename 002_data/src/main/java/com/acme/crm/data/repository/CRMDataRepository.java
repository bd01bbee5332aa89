/*
 * Contract for Hibernate access to CRM entities bounded by BaseEntityForCRM: HQL, SQL, named-query
 * and criteria builders, CRUD, paging, counts and min/max, plus the current tenant and formatting
 * identities. CRMRepositoryImpl builds its tenant-filtered queries through createQuery and
 * createCriteria. It binds the company and tenant codes it takes from getTenantIdentity.
 */
package com.acme.crm.data.repository;

import com.acme.common.core.component.FormattingIdentity;
import com.acme.common.core.component.TenantIdentity;
import com.acme.crm.core.persistence.BaseEntityForCRM;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import org.hibernate.Criteria;
import org.hibernate.Query;
import org.hibernate.SQLQuery;
import org.hibernate.criterion.Criterion;

public interface CRMDataRepository {

	/**
	 * The returned Criteria has no tenant filter of its own; CRMRepositoryImpl adds compcode and
	 * tenantCode restrictions to each one it creates.
	 */
	Criteria createCriteria(final Class persistenceClass);

	/**
	 * Takes HQL with named parameters; update and delete strings are run by calling executeUpdate
	 * on the returned Query.
	 */
	Query createQuery(final String queryString);

	<T extends BaseEntityForCRM> void delete(T object);

	<T extends BaseEntityForCRM> List<T> getAll(Class<T> persistenceClass, List<Criterion> filters,
			Map<String, String> orderBy, final Integer fromNumber, final Integer maxLimit);

	<T extends BaseEntityForCRM> T getById(final Class<T> persistenceClass, final Serializable id);

	<T extends BaseEntityForCRM> Long getCount(final Class<T> persistenceClass);

	<T extends BaseEntityForCRM> Object getMax(final Class<T> persistenceClass);

	<T extends BaseEntityForCRM> Object getMin(final Class<T> persistenceClass);

	Query getNamedQuery(final String queryName);

	List<Object[]> getResultFromQuery(final String queryString);

	TenantIdentity getTenantIdentity();

	FormattingIdentity getFormattingIdentity();
	
	<T extends BaseEntityForCRM> T merge(T object);

	<T extends BaseEntityForCRM> T save(T object);

	<T extends BaseEntityForCRM> void saveOrUpdate(T object);

	<T extends BaseEntityForCRM> T update(T object);

	void executeUpdateQuery(final String queryString);

	<T extends BaseEntityForCRM> Object getFieldValue(final Class<T> persistenceClass, final Serializable id,
			final String fieldName);

	List<Integer> getSubGroupList(String groupCode, int level);

	List<Integer> getChilds(String groupCode, int level, int parentLevel);

	
	SQLQuery createSQLQuery(final String queryString);

	<T extends BaseEntityForCRM> T getById(final Class<T> persistenceClass, final Serializable id, int finyearcode);

}
