/*
 * Holds one text candidate read from JSON; getW returns w unchanged.
 */
package com.mirato.schedule.common.model.msc.model.recognizerresult;

/**
 * One candidate of a recognized word: w is its text.
 */
public class ChineseWord {
    private String w;

    public String getW() {
        return w;
    }
}
