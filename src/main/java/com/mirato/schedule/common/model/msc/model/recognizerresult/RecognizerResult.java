/*
 * The top level of a parsed dictation reply; getWs returns the ws list itself, so callers share it
 * with this object.
 */
package com.mirato.schedule.common.model.msc.model.recognizerresult;

import java.util.List;

/**
 * A dictation result in iFlytek's JSON form: ws holds the recognized words in order.
 */
public class RecognizerResult {
    private List<Word> ws;

    public List<Word> getWs() {
        return ws;
    }
}
