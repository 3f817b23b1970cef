/*
 * Holds one list row's type, time and name, fixed at construction, plus two flags that are its
 * only mutable state.
 */
package com.torvotra.gwt3.apply.pan;

/**
 * 云盘传输列表的一项: 文件类型(0 文件夹, 1-6 文件的种类)、时间和名称, whether it is selected
 * and whether its menu can still be used.
 */
public class TestBean {
    private int type;
    private String time;
    private String name;
    private boolean select;
    private boolean canMenu;

    /**
     * select and canMenu are not set here, so a new item starts unselected and with its menu flag
     * false.
     */
    public TestBean(int type, String time, String name) {
        this.type = type;
        this.time = time;
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public String getTime() {
        return time;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isCanMenu() {
        return canMenu;
    }

    public void setCanMenu(boolean canMenu) {
        this.canMenu = canMenu;
    }
}
