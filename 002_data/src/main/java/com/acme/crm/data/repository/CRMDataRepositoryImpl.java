/*
 * Spring repository that fulfils CRMDataRepository on top of AbstractGenericRepositoryImpl, bound
 * to the CRM session factory. The overrides here only forward to base methods under other names,
 * such as getById to getDataById and getCount to getTotalCount. The interface methods not
 * overridden here, for example createQuery, createCriteria and getTenantIdentity, are supplied by
 * the base class.
 */
package com.acme.crm.data.repository;

import com.acme.common.data.repository.AbstractGenericRepositoryImpl;
import com.acme.crm.core.persistence.BaseEntityForCRM;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import org.hibernate.SessionFactory;
import org.hibernate.criterion.Criterion;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository
public class CRMDataRepositoryImpl extends AbstractGenericRepositoryImpl implements CRMDataRepository {

	/**
	 * The parameter name matches the bean sessionFactoryForCRM from DataAccessConfigForCRM, which
	 * lets Spring choose that factory by name when more than one SessionFactory bean exists.
	 */
	@Autowired
	public CRMDataRepositoryImpl(final SessionFactory sessionFactoryForCRM) {

		super(sessionFactoryForCRM);
	}

	@Override
	public <T extends BaseEntityForCRM> void delete(final T object) {

		super.delete(object);

	}

	@Override
	public <T extends BaseEntityForCRM> List<T> getAll(final Class<T> persistenceClass, final List<Criterion> filters,
			final Map<String, String> orderBy, final Integer fromNumber, final Integer maxLimit) {

		// fromNumber and maxLimit are Integer objects passed unchanged, so getAllData decides how
		// null paging values behave.
		return super.getAllData(persistenceClass, filters, orderBy, fromNumber, maxLimit);
	}

	@Override
	public <T extends BaseEntityForCRM> T getById(final Class<T> persistenceClass, final Serializable id) {
		return super.getDataById(persistenceClass, id);
	}

	@Override
	public <T extends BaseEntityForCRM> Long getCount(final Class<T> persistenceClass) {
		return super.getTotalCount(persistenceClass);
	}

	@Override
	public <T extends BaseEntityForCRM> Object getMax(final Class<T> persistenceClass) {
		return super.getMaxId(persistenceClass);
	}

	@Override
	public <T extends BaseEntityForCRM> Object getMin(final Class<T> persistenceClass) {
		return super.getMinId(persistenceClass);
	}

	@Override
	public <T extends BaseEntityForCRM> T merge(final T object) {
		return super.merge(object);
	}

	@Override
	public <T extends BaseEntityForCRM> T save(final T object) {
		return super.save(object);
	}

	@Override
	public <T extends BaseEntityForCRM> void saveOrUpdate(final T object) {
		super.saveOrUpdate(object);
	}

	@Override
	public <T extends BaseEntityForCRM> T update(final T object) {
		return super.update(object);
	}

	@Override
	public <T extends BaseEntityForCRM> Object getFieldValue(final Class<T> persistentClass, final Serializable id,
			final String fieldName) {

		return super.getFieldValues(persistentClass, id, fieldName);
	}

	@Override
	public <T extends BaseEntityForCRM> T getById(Class<T> persistenceClass, Serializable id, int finyearcode) {
		// The overload with finyearcode passes the year code on to the three-argument getDataById
		// in the base class.
		return super.getDataById(persistenceClass, id, finyearcode);
	}

}
