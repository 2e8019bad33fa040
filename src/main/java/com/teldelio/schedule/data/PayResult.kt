/*
 * A null map also gives two empty strings; any other keys in the map are ignored.
 */
package com.teldelio.schedule.data

/** Alipay's pay answer: resultStatus ("9000" is paid) and result; a missing key reads as "". */
class PayResult(rawResult: Map<String?, String?>?) {
    val resultStatus: String = rawResult?.get("resultStatus") ?: ""
    val result: String = rawResult?.get("result") ?: ""
}
