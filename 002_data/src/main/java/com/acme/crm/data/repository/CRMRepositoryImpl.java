/*
 * Maintains gift voucher rows through CRMDataRepository, and every query here is filtered by the
 * current tenant's company and tenant codes. A row may point through inwardReferenceCode at the
 * ownCode of an earlier row, and that earlier row's currentStatus records whether it is taken.
 * addGiftVoucher sets the link and marks the earlier row. Delete and cancel/restore first collect
 * every referenced row of the document and change its status before touching the document itself.
 * The write methods run in transactionManagerForCRM with rollback on any exception, so the status
 * change and the main write commit or roll back together.
 */
package com.acme.crm.data.repository;

import com.acme.common.core.customenum.OperationType;
import com.acme.common.core.customenum.TransactionType;
import com.acme.common.data.model.AcmeException;
import com.acme.crm.core.persistence.GiftVoucher;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Repository
public class CRMRepositoryImpl implements CRMRepository {
	
	private CRMDataRepository crmDataRepository;

	@Autowired
	public CRMRepositoryImpl(final CRMDataRepository crmDataRepository) {

		this.crmDataRepository = crmDataRepository;
	}

	/******************************************
	 * For Gift Voucher
	 ******************************************/

	@Override
	@Transactional(value = "transactionManagerForCRM", propagation = Propagation.REQUIRED, rollbackFor = {
			Exception.class })
	public boolean addGiftVoucher(final GiftVoucher giftVoucher) {

		List<Long> voucherOwnCode = new ArrayList<Long>();

		// A reference is looked up when the type equals OUT's ordinal, or when it is above it and
		// giftCurrencyType is 1; any other voucher is saved with no reference.
		try {
			/****************************************************
			 * 1) On GiftVoucher Check Out Transaction, You need to step back the reference
			 * on previous voucher generation for against particular serial number.
			 */
				if (giftVoucher.getTransactionType() == TransactionType.OUT.ordinal()
						|| (giftVoucher.getTransactionType() > TransactionType.OUT.ordinal()
								&& giftVoucher.getGiftCurrencyType() == 1)) {
					
					// getGiftVoucherRecord returns 0 when no open earlier row exists, so the
					// voucher is stored with reference 0 and the status update below runs for
					// ownCode 0. getReferenceOwnCodeList later skips such a reference.
					giftVoucher.setInwardReferenceCode(getGiftVoucherRecord(giftVoucher.getSerialNo(),
							giftVoucher.getGiftVoucherMasterCode(), giftVoucher.getTransactionType()));
					
					voucherOwnCode.add(giftVoucher.getInwardReferenceCode());
					
					// CREATE sets currentStatus true on the referenced row, so later lookups for
					// that serial no longer find it, because they require currentStatus false.
					updateReferenceCurrentStatus(voucherOwnCode, OperationType.CREATE);

				}

			crmDataRepository.save(giftVoucher);
			return true;
		} catch (final HibernateException ex) {
			throw new AcmeException("GiftVoucher Can Not Save" + new SQLException(ex.getCause()));
		}

	}

	@Override
	@Transactional(value = "transactionManagerForCRM", propagation = Propagation.REQUIRED, rollbackFor = {
			Exception.class })
	public boolean cancelRestoreGiftVoucherEntry(final long documentownCode, final boolean operationFlag,
			OperationType operationType) {

		/****************************************************
		 * 1) On GiftVoucher Entry Cancel Check Out Transaction, You need to step back
		 * the reference on previous voucher generation for against particular serial
		 * number.
		 */

		List<Long> voucherOwnCode = getReferenceOwnCodeList(documentownCode);

		// The document's references are updated before its own rows. RESTORE marks the referenced
		// rows as taken again, while any type other than CREATE or RESTORE frees them.
		if (!voucherOwnCode.isEmpty()) {
			updateReferenceCurrentStatus(voucherOwnCode, operationType);
		}

		// operationFlag is written to cancelflag on every row of the document for this tenant;
		// getGiftVoucherRecord ignores rows whose cancelflag is true.
		StringBuilder queryString = new StringBuilder()
				.append("update GiftVoucher set cancelflag =:operationFlag where compcode =:compCode")
				.append(" and tenantCode =:tenantCode and documentOwnCode =:documentownCode ");

		Query hqlQuery = crmDataRepository.createQuery(queryString.toString());
		hqlQuery.setParameter("compCode", crmDataRepository.getTenantIdentity().getCompCode());
		hqlQuery.setParameter("tenantCode", crmDataRepository.getTenantIdentity().getTenantCode());
		hqlQuery.setParameter("documentownCode", documentownCode);
		hqlQuery.setParameter("operationFlag", operationFlag);
		try {
			// The affected-row count is ignored, so a document with no matching rows still yields
			// true.
			hqlQuery.executeUpdate();
			return true;

		} catch (HibernateException ex) {
			throw new AcmeException("Can Not update Cancel Status :" + new SQLException(ex.getCause()));
		}

	}

	@Override
	@Transactional(value = "transactionManagerForCRM", propagation = Propagation.REQUIRED, rollbackFor = {
			Exception.class })
	public boolean deleteGiftVoucherRecords(final long documentownCode) {

		/****************************************************
		 * 1) On GiftVoucher Delete Check Out Transaction, You need to step back the
		 * reference on previous voucher generation for against particular serial
		 * number.
		 */

		List<Long> voucherOwnCode = getReferenceOwnCodeList(documentownCode);

		// Referenced rows are freed first because the rows removed below hold the links; once
		// those rows are deleted, getReferenceOwnCodeList can no longer find them.
		if (!voucherOwnCode.isEmpty()) {

			updateReferenceCurrentStatus(voucherOwnCode, OperationType.DELETE);
		}

		StringBuilder queryString = new StringBuilder().append("delete from  GiftVoucher  where compcode =:compCode")
				.append(" and tenantCode =:tenantCode and documentOwnCode =:documentownCode ");

		Query hqlQuery = crmDataRepository.createQuery(queryString.toString());
		hqlQuery.setParameter("compCode", crmDataRepository.getTenantIdentity().getCompCode());
		hqlQuery.setParameter("tenantCode", crmDataRepository.getTenantIdentity().getTenantCode());
		hqlQuery.setParameter("documentownCode", documentownCode);

		try {
			hqlQuery.executeUpdate();
			return true;

		} catch (HibernateException ex) {
			throw new AcmeException("Can Not Delete GiftVoucher Records:" + new SQLException(ex.getCause()));
		}

	}

	@Override
	public long getGiftVoucherRecord(final long serialNo, final int giftVoucherMasterCode, final byte transactionType) {

		long ownCode = 0;

		// The record of the previous transaction type is the one referenced.
		final byte tranType = (byte) (transactionType - 1);

		// The matching row has the same tenant, master code and serial number, is not cancelled,
		// and has currentStatus false, meaning it is not yet referenced; only its ownCode is
		// projected. For example, transactionType 2 searches for type 1.
		Criteria criteria = crmDataRepository.createCriteria(GiftVoucher.class);
		criteria.add(Restrictions.eq("compcode", crmDataRepository.getTenantIdentity().getCompCode()))
				.add(Restrictions.eq("tenantCode", crmDataRepository.getTenantIdentity().getTenantCode()))
				.add(Restrictions.eq("giftVoucherMasterCode", giftVoucherMasterCode))
				.add(Restrictions.eq("serialNo", serialNo)).add(Restrictions.eq("transactionType", tranType))
				.add(Restrictions.eq("cancelflag", false)).setProjection(Projections.property("ownCode"))
				.add(Restrictions.eq("currentStatus", false));

		// uniqueResult throws when more than one row matches, so at most one open earlier record
		// per serial and master code is expected.
		final Object object = criteria.uniqueResult();

		if (object != null) {
			ownCode = (long) object; // returns own code of inward reference
		}

		return ownCode;
	}

	@Override
	@Transactional(value = "transactionManagerForCRM", propagation = Propagation.REQUIRED, rollbackFor = {
			Exception.class })
	public void updateReferenceCurrentStatus(final List<Long> inwardOwnCode, final OperationType operationType) {

		// The status stays false for DELETE and for every type other than CREATE or RESTORE, which
		// releases the referenced rows.
		boolean currentStatus = false;

		switch (operationType) {

		case CREATE:
		case RESTORE:
			currentStatus = true;
			break;

		default:

			break;
		}

		StringBuilder queryString = new StringBuilder()

				.append("update GiftVoucher set currentStatus =:currentStatus")
				.append(" where compcode =:compCode and tenantCode =:tenantCode and")
				.append(" ownCode in(:ownCodeList)");

		Query hqlQuery = crmDataRepository.createQuery(queryString.toString());
		hqlQuery.setParameter("compCode", crmDataRepository.getTenantIdentity().getCompCode());
		hqlQuery.setParameter("tenantCode", crmDataRepository.getTenantIdentity().getTenantCode());
		// The list is expanded into the IN clause. Delete and cancel/restore skip this call for an
		// empty list, and addGiftVoucher always passes exactly one element.
		hqlQuery.setParameterList("ownCodeList", inwardOwnCode);
		hqlQuery.setParameter("currentStatus", currentStatus);

		try {
			hqlQuery.executeUpdate();

		} catch (HibernateException ex) {
			throw new AcmeException("Can Not update GiftVoucher Current Status:" + new SQLException(ex.getCause()));
		}

	}

	/****************************************************
	 * 
	 * Private Method Used For Get Reference Voucher
	 * 
	 ****************************************************/

	private List<Long> getReferenceOwnCodeList(final long documentOwnCode) {

		// Returns the inwardReferenceCode of every row of the document for this tenant, skipping 0
		// (no reference); the list is empty when none exist.
		Criteria criteria = crmDataRepository.createCriteria(GiftVoucher.class);
		criteria.add(Restrictions.eq("compcode", crmDataRepository.getTenantIdentity().getCompCode()))
				.add(Restrictions.eq("tenantCode", crmDataRepository.getTenantIdentity().getTenantCode()))
				.add(Restrictions.eq("documentOwnCode", documentOwnCode))
				.add(Restrictions.gt("inwardReferenceCode", 0l))
				.setProjection(Projections.property("inwardReferenceCode"));

		return criteria.list();
	}

}
