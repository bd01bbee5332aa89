/*
 * Gives subclasses generic Hibernate data access over the session factory's current session:
 * entity writes, id reads, filtered and paged criteria lists, row counts and id extremes, raw HQL
 * and native SQL. Because the current session is the one bound to the running transaction, these
 * calls join the caller's transaction and their changes commit or roll back with it. The one
 * exception is the id read by financial year, which opens and closes its own session under that
 * year's code as tenant identifier. The injected tenant identity scopes the recursive group walk
 * to the caller's company and tenant.
 */
package com.acme.common.data.repository;

import com.acme.common.core.component.FormattingIdentity;
import com.acme.common.core.component.TenantIdentity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.hibernate.Criteria;
import org.hibernate.Query;
import org.hibernate.SQLQuery;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;
import org.hibernate.type.IntegerType;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Generic data access on the current session of the given session factory, i.e. inside the
 * caller's transaction.
 */
public abstract class AbstractGenericRepositoryImpl {

	/**
	 * Codes of the groups at :level that are, or lie under, the groups :groupCodes (taken at
	 * :parentLevel only where that is not null).
	 */
	private static final String SUB_GROUP_QUERY = "WITH RECURSIVE sub_group (GroupCode, GroupLevel) AS ("
			+ " SELECT GroupCode, GroupLevel FROM group_master WHERE TenantCode = :tenantCode AND CompCode = :compCode"
			+ " AND GroupCode IN (:groupCodes) AND (:parentLevel IS NULL OR GroupLevel = :parentLevel)"
			+ " UNION SELECT g.GroupCode, g.GroupLevel FROM group_master g JOIN sub_group s ON g.ParentGroupCode = s.GroupCode"
			+ " WHERE g.TenantCode = :tenantCode AND g.CompCode = :compCode)"
			+ " SELECT GroupCode FROM sub_group WHERE GroupLevel = :level ORDER BY GroupCode";

	/**
	 * getCurrentSession on this factory returns the session bound to the running transaction, so
	 * every method that uses getSession works inside the caller's transaction.
	 */
	private final SessionFactory sessionFactory;

	/**
	 * Field-injected, so it stays null in a subclass built by hand without Spring; the group walk
	 * reads its codes at call time, so changes made to the shared bean after startup take effect.
	 */
	@Autowired
	private TenantIdentity tenantIdentity;

	@Autowired
	private FormattingIdentity formattingIdentity;

	protected AbstractGenericRepositoryImpl(final SessionFactory sessionFactory) {
		this.sessionFactory = sessionFactory;
	}

	protected Session getSession() {
		return sessionFactory.getCurrentSession();
	}

	public TenantIdentity getTenantIdentity() {
		return tenantIdentity;
	}

	public FormattingIdentity getFormattingIdentity() {
		return formattingIdentity;
	}

	public <T> T save(final T object) {
		getSession().save(object);
		return object;
	}

	public <T> T update(final T object) {
		getSession().update(object);
		return object;
	}

	/**
	 * merge copies the argument's state onto a managed instance and returns that instance, so
	 * further changes in the session must go to the returned object and not to the argument.
	 */
	@SuppressWarnings("unchecked")
	public <T> T merge(final T object) {
		return (T) getSession().merge(object);
	}

	public <T> void saveOrUpdate(final T object) {
		getSession().saveOrUpdate(object);
	}

	public <T> void delete(final T object) {
		getSession().delete(object);
	}

	public <T> T getDataById(final Class<T> persistentClass, final Serializable id) {
		return getSession().get(persistentClass, id);
	}

	/**
	 * The same lookup in the database of the financial year, whose code is its program key.
	 */
	public <T> T getDataById(final Class<T> persistentClass, final Serializable id, final int finyearcode) {
		// A separate session opened with the year's code as tenant identifier, so the read runs
		// outside the caller's transaction and the entity comes back detached once the session
		// closes here; finyearcode 2024 reads under tenant "2024".
		try (Session session = sessionFactory.withOptions().tenantIdentifier(String.valueOf(finyearcode))
				.openSession()) {
			return session.get(persistentClass, id);
		}
	}

	@SuppressWarnings("unchecked")
	public <T> List<T> getAllData(final Class<T> persistentClass, final List<Criterion> filters,
			final Map<String, String> orderBy, final Integer fromNumber, final Integer maxLimit) {

		final Criteria criteria = createCriteria(persistentClass);
		if (filters != null) {
			filters.forEach(criteria::add);
		}
		// Orders are added in the map's iteration order, so a multi-column ordering needs an
		// ordered map; any direction other than "desc" (ignoring case), null included, sorts
		// ascending.
		if (orderBy != null) {
			orderBy.forEach((property, direction) -> criteria
					.addOrder("desc".equalsIgnoreCase(direction) ? Order.desc(property) : Order.asc(property)));
		}
		if (fromNumber != null) {
			// fromNumber is a zero-based offset: 1 with maxLimit 2 skips the first row and returns
			// the next two.
			criteria.setFirstResult(fromNumber);
		}
		if (maxLimit != null) {
			criteria.setMaxResults(maxLimit);
		}
		return criteria.list();
	}

	public <T> Long getTotalCount(final Class<T> persistentClass) {
		// Counts every row of the class with no filter.
		return (Long) createCriteria(persistentClass).setProjection(Projections.rowCount()).uniqueResult();
	}

	public <T> Object getMaxId(final Class<T> persistentClass) {
		// The identifier property name comes from the class metadata, so this works for any mapped
		// class; on an empty table the result is null.
		return createCriteria(persistentClass).setProjection(Projections.max(getIdName(persistentClass)))
				.uniqueResult();
	}

	public <T> Object getMinId(final Class<T> persistentClass) {
		return createCriteria(persistentClass).setProjection(Projections.min(getIdName(persistentClass)))
				.uniqueResult();
	}

	public <T> Object getFieldValues(final Class<T> persistentClass, final Serializable id, final String fieldName) {
		return createCriteria(persistentClass).add(Restrictions.idEq(id))
				.setProjection(Projections.property(fieldName)).uniqueResult();
	}

	public Criteria createCriteria(final Class persistenceClass) {
		return getSession().createCriteria(persistenceClass);
	}

	public Query createQuery(final String queryString) {
		return getSession().createQuery(queryString);
	}

	public SQLQuery createSQLQuery(final String queryString) {
		return getSession().createSQLQuery(queryString);
	}

	public Query getNamedQuery(final String queryName) {
		return getSession().getNamedQuery(queryName);
	}

	/**
	 * @return the rows of the native query, a row of one column as an array too
	 */
	public List<Object[]> getResultFromQuery(final String queryString) {
		final List<?> rows = createSQLQuery(queryString).list();
		// Native queries return an Object[] per row for two or more columns but the bare value for
		// one column; wrapping the latter keeps indexing the same for callers, so "select
		// DocumentNo" gives rows like {"DOC40"}.
		return rows.stream().map(row -> row instanceof Object[] ? (Object[]) row : new Object[] { row })
				.collect(Collectors.toList());
	}

	public void executeUpdateQuery(final String queryString) {
		createSQLQuery(queryString).executeUpdate();
	}

	/**
	 * @param groupCode one or more group codes, comma separated
	 */
	public List<Integer> getSubGroupList(final String groupCode, final int level) {
		// A null parentLevel makes the query's "IS NULL" test true, so the starting groups match
		// at any level.
		return getSubGroups(groupCode, level, null);
	}

	public List<Integer> getChilds(final String groupCode, final int level, final int parentLevel) {
		return getSubGroups(groupCode, level, parentLevel);
	}

	@SuppressWarnings("unchecked")
	private List<Integer> getSubGroups(final String groupCode, final int level, final Integer parentLevel) {

		final List<Integer> groupCodes = new ArrayList<Integer>();
		// Each comma-separated part is trimmed and parsed, so "11, 2" gives [11, 2]; an empty or
		// non-numeric part throws NumberFormatException.
		for (final String code : groupCode.split(",")) {
			groupCodes.add(Integer.valueOf(code.trim()));
		}
		return createSQLQuery(SUB_GROUP_QUERY).addScalar("GroupCode", IntegerType.INSTANCE)
				.setParameter("tenantCode", tenantIdentity.getTenantCode())
				.setParameter("compCode", tenantIdentity.getCompCode()).setParameterList("groupCodes", groupCodes)
				.setParameter("parentLevel", parentLevel, IntegerType.INSTANCE).setParameter("level", level).list();
	}

	private String getIdName(final Class<?> persistentClass) {
		return sessionFactory.getClassMetadata(persistentClass).getIdentifierPropertyName();
	}
}
