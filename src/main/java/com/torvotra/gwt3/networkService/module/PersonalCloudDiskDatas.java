/*
 * Describes one cloud disk entry. The ids, type, names, path and update time come from the reply
 * and have only getters. The two screen flags are the only fields with setters.
 */
package com.torvotra.gwt3.networkService.module;

/**
 * A file or folder of the cloud disk. canMenu and select are the screen's own state.
 */
public class PersonalCloudDiskDatas {
    private String fileId;
    private int dirId;
    private String type;
    private String originalName;
    private String suffix;
    private String attaPath;
    private String updateTime;
    /**
     * Both flags start false on a new entry, because boolean fields default to false. The screen
     * flips them through the setters.
     */
    private boolean canMenu;
    private boolean select;

    public String getFileId() {
        return fileId;
    }

    public int getDirId() {
        return dirId;
    }

    public String getType() {
        return type;
    }

    public String getOriginalName() {
        return originalName;
    }

    public String getSuffix() {
        return suffix;
    }

    public String getAttaPath() {
        return attaPath;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public boolean isCanMenu() {
        return canMenu;
    }

    public void setCanMenu(boolean canMenu) {
        this.canMenu = canMenu;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
