/*
 * Empty subclass of the HeyTap data-message callback service, adding no behavior.
 */
package com.teldelio.schedule.push.oppo;

import com.heytap.msp.push.service.DataMessageCallbackService;

public final class OppoPushMessageService2 extends DataMessageCallbackService {
}
