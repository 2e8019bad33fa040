// Stand-in for iFlytek MSC (not served by any registry): a recognition error.
package com.iflytek.cloud;

public class SpeechError extends Exception {
}
