package com.acme.crm.data.config;

import org.springframework.beans.factory.DisposableBean;
import org.springframework.stereotype.Component;

@Component
public class CrmDataSourceDisposer implements DisposableBean {

	/**
	 * On Databean Disposable method This method call when Spring context is closed.
	 */

	@Override
	public void destroy() throws Exception {
		// Closes every cached Hikari pool, the default included, when the Spring context shuts
		// down.
		MasterCrmDataSourceService.clearAllCrmDataSources();
	}

}
