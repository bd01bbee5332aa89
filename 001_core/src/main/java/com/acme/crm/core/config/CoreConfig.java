package com.acme.crm.core.config;

import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.EnableAspectJAutoProxy;

import com.acme.crm.core.constant.SpringScanPackageNames;

/**
 * @class CoreConfig
 * 
 * @description Core Configuration
 *
 */
@Configuration
@ComponentScan({SpringScanPackageNames.CRM_CORE, SpringScanPackageNames.COMMON_CORE})
@EnableAspectJAutoProxy
public class CoreConfig {

}
