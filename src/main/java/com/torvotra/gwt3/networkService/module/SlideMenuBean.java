/*
 * Holds display data for one list entry: an int resource value, label text that reads as "" when
 * null, a type from the TYPE_ constants and a show-line flag.
 */
package com.torvotra.gwt3.networkService.module;

public class SlideMenuBean {
    private int resc;
    private String txt;
    private int type;
    /**
     * Defaults to true, so an entry shows its line unless setShowLine(false) is called.
     */
    private boolean isShowLine = true;


    public boolean isShowLine() {
        return isShowLine;
    }

    public void setShowLine(boolean showLine) {
        isShowLine = showLine;
    }

    /**
     * Consecutive values 0 to 3. setType accepts any int, so nothing keeps type inside this range.
     */
    public static final int TYPE_0 = 0;
    public static final int TYPE_1 = TYPE_0 + 1;
    public static final int TYPE_2 = TYPE_1 + 1;
    public static final int TYPE_3 = TYPE_2 + 1;

    public String getTxt() {
        return txt==null?"":txt;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }

    public int getResc() {
        return resc;
    }

    public void setResc(int resc) {
        this.resc = resc;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
