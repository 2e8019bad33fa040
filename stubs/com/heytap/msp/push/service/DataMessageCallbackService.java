// Stand-in for Heytap's DataMessageCallbackService: the app's service for data messages; nothing is handled here.
package com.heytap.msp.push.service;

public class DataMessageCallbackService extends CompatibleDataMessageCallbackService {
}
