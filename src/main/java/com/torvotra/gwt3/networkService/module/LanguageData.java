/*
 * A plain holder for an id and five display settings, built either empty or with all six values at
 * once. Unlike the other beans here, its getters return fields unchanged, so the strings and the
 * boxed id can be null.
 */
package com.torvotra.gwt3.networkService.module;

public class LanguageData {

    /**
     * A package-private boxed Long, so it can be null and classes in this package can read it
     * directly.
     */
    Long id;

    private String topLeft;

    private boolean isShowRight = true;//是否显示最右侧字体，默认显示右侧字体

    private String language;//语言

    private String grade;

    private String newID;

    public LanguageData() {
    }

    /**
     * Sets every field, replacing the isShowRight default of true with the value passed in.
     */
    public LanguageData(Long id, String topLeft, boolean isShowRight,
            String language, String grade, String newID) {
        this.id = id;
        this.topLeft = topLeft;
        this.isShowRight = isShowRight;
        this.language = language;
        this.grade = grade;
        this.newID = newID;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTopLeft() {
        return topLeft;
    }

    public void setTopLeft(String topLeft) {
        this.topLeft = topLeft;
    }

    public boolean getIsShowRight() {
        return isShowRight;
    }

    public void setIsShowRight(boolean isShowRight) {
        this.isShowRight = isShowRight;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getNewID() {
        return newID;
    }

    public void setNewID(String newID) {
        this.newID = newID;
    }
}
