/*
 * Models a row of a filter list whose kind is fixed when it is built. Setters then fill in its
 * label, its filter id and parent, its checked state and five colour values that a view can pick
 * from depending on that state.
 */
package com.torvotra.gwt3.networkService.module;

/** One entry of a filter list: a group header (TypeOne) or a choice (TypeTwo) with its colours. */
public class ApplyModel1 {
    /**
     * No setter exists, so a row cannot switch between header and choice after construction; build
     * a new ApplyModel1 instead.
     */
    private Type type;
    private String name;
    private String filterId;
    /**
     * Stored as given; nothing here checks that it matches the filterId of any other row.
     */
    private String filterParent;
    /**
     * Starts false, so every row is unchecked until setChecked(true) is called.
     */
    private boolean checked;
    /**
     * Each colour field is a plain int that stays 0 until its setter runs, so a row whose colours
     * were never set reports 0 for all five.
     */
    private int checkedBackColor;
    private int unCheckedBackColor;
    private int checkedTextColor;
    private int unCheckedTextColor;
    private int circleColor;

    public enum Type {
        TypeOne, TypeTwo
    }

    public ApplyModel1(Type type) {
        this.type = type;
    }

    public Type getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFilterId() {
        return filterId;
    }

    public void setFilterId(String filterId) {
        this.filterId = filterId;
    }

    public String getFilterParent() {
        return filterParent;
    }

    public void setFilterParent(String filterParent) {
        this.filterParent = filterParent;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public int getCheckedBackColor() {
        return checkedBackColor;
    }

    public void setCheckedBackColor(int checkedBackColor) {
        this.checkedBackColor = checkedBackColor;
    }

    public int getUnCheckedBackColor() {
        return unCheckedBackColor;
    }

    public void setUnCheckedBackColor(int unCheckedBackColor) {
        this.unCheckedBackColor = unCheckedBackColor;
    }

    public int getCheckedTextColor() {
        return checkedTextColor;
    }

    public void setCheckedTextColor(int checkedTextColor) {
        this.checkedTextColor = checkedTextColor;
    }

    public int getUnCheckedTextColor() {
        return unCheckedTextColor;
    }

    public void setUnCheckedTextColor(int unCheckedTextColor) {
        this.unCheckedTextColor = unCheckedTextColor;
    }

    public int getCircleColor() {
        return circleColor;
    }

    public void setCircleColor(int circleColor) {
        this.circleColor = circleColor;
    }
}
