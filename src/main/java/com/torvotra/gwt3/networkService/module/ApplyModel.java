package com.torvotra.gwt3.networkService.module;

/** One entry of the apps grid: a group header (TypeOne) or an app (TypeTwo). */
public class ApplyModel {
    private Type type;
    private String name;
    private ResList resList;

    public enum Type {
        TypeOne, TypeTwo
    }

    public ApplyModel(Type type) {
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

    public ResList getResList() {
        return resList;
    }

    public void setResList(ResList resList) {
        this.resList = resList;
    }
}
