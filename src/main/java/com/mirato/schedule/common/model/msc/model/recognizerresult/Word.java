/*
 * Plain data holder for one word of a recognizer result, pairing a double time value with a list
 * of ChineseWord entries through getters and setters.
 */
package com.mirato.schedule.common.model.msc.model.recognizerresult;

import java.util.List;

public class Word {
    private double bg;// begin time 开始时间
    private List<ChineseWord> cw;// ChineseWord 中文分词

    public double getBg() {
        return bg;
    }

    public void setBg(double bg) {
        this.bg = bg;
    }

    public List<ChineseWord> getCw() {
        return cw;
    }

    public void setCw(List<ChineseWord> cw) {
        this.cw = cw;
    }

}
