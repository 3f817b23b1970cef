/*
 * Holds five int counters, each starting at -1 so that an unset count is distinct from a real
 * zero.
 */
package com.torvotra.gwt3.networkService.module;

public class StudyData {

    /**
     * All five fields share the -1 default. Summing them without a check counts -1 for each unset
     * field. For example, learned=3 with the other four unset gives 3 + 4×(-1) = -1.
     */
    private int unsubmit = -1;
    private int unlearn = -1;
    private int learned = -1;
    private int learning = -1;
    private int submited = -1;

    public int getUnsubmit() {
        return unsubmit;
    }

    public void setUnsubmit(int unsubmit) {
        this.unsubmit = unsubmit;
    }

    public int getUnlearn() {
        return unlearn;
    }

    public void setUnlearn(int unlearn) {
        this.unlearn = unlearn;
    }

    public int getLearned() {
        return learned;
    }

    public void setLearned(int learned) {
        this.learned = learned;
    }

    public int getLearning() {
        return learning;
    }

    public void setLearning(int learning) {
        this.learning = learning;
    }

    public int getSubmited() {
        return submited;
    }

    public void setSubmited(int submited) {
        this.submited = submited;
    }
}
