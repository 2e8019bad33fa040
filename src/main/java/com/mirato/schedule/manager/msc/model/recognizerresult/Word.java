/*
 * Holds one entry of a recognizer result: a numeric bg value and a list of ChineseWord items,
 * exposed through plain getters and setters.
 */
package com.mirato.schedule.manager.msc.model.recognizerresult;

import com.mirato.schedule.annotation.DataModel;

import java.util.List;

@DataModel
public class Word {

    private double bg;

    //中文词
    private List<ChineseWord> cw;

    public double getBg() {
        return bg;
    }

    public void setBg(double bg) {
        this.bg = bg;
    }

    /**
     * Returns the stored list itself, or null if it was never set.
     */
    public List<ChineseWord> getCw() {
        return cw;
    }

    public void setCw(List<ChineseWord> cw) {
        this.cw = cw;
    }
}
