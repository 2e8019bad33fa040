/*
 * Empty subclass of the HeyTap compatible data-message callback service, adding no behavior.
 */
package com.teldelio.schedule.push.oppo;

import com.heytap.msp.push.service.CompatibleDataMessageCallbackService;

public final class OppoPushMessageService extends CompatibleDataMessageCallbackService {
}
