/*
 * Holds five lists of UserOrgData, and each getter returns an empty list in place of a null field.
 */
package com.torvotra.gwt3.networkService.module;

import java.util.ArrayList;
import java.util.List;

public class StydeRespone {

    private List<UserOrgData> unsubmit;
    private List<UserOrgData> unlearn;
    private List<UserOrgData> learned;
    private List<UserOrgData> learning;
    private List<UserOrgData> submited;

    /**
     * While the field is null, each call builds a new empty ArrayList, so items added to it are
     * dropped and the next call returns another empty list; use the setter to store items. Once
     * the field is set, the stored list itself is returned and changes to it persist. The other
     * four getters behave the same way.
     */
    public List<UserOrgData> getUnsubmit() {
        return unsubmit==null?new ArrayList<UserOrgData>():unsubmit;
    }

    public void setUnsubmit(List<UserOrgData> unsubmit) {
        this.unsubmit = unsubmit;
    }

    public List<UserOrgData> getUnlearn() {
        return unlearn==null?new ArrayList<UserOrgData>():unlearn;
    }

    public void setUnlearn(List<UserOrgData> unlearn) {
        this.unlearn = unlearn;
    }

    public List<UserOrgData> getLearned() {
        return learned==null?new ArrayList<UserOrgData>():learned;
    }

    public void setLearned(List<UserOrgData> learned) {
        this.learned = learned;
    }

    public List<UserOrgData> getLearning() {
        return learning==null?new ArrayList<UserOrgData>():learning;
    }

    public void setLearning(List<UserOrgData> learning) {
        this.learning = learning;
    }

    public List<UserOrgData> getSubmited() {
        return submited==null?new ArrayList<UserOrgData>():submited;
    }

    public void setSubmited(List<UserOrgData> submited) {
        this.submited = submited;
    }
}
