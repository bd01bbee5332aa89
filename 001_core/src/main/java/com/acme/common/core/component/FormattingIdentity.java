package com.acme.common.core.component;

import org.springframework.stereotype.Component;

/**
 * The caller's formatting settings; the CRM layer hands it on without reading any of them.
 */
@Component
public class FormattingIdentity {

}
