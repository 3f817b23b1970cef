/*
 * Holds eight course strings, all set together through the constructor and each open to later
 * replacement by its setter. Getters never hand back null: a field that was constructed or set as
 * null reads as an empty string, so callers can bind the values straight to text without null
 * checks. Nothing here validates or converts the strings, so time, state and image values are kept
 * exactly as given.
 */
package com.torvotra.gwt3.networkService.module;

/**
 * 测试数据的bean
 */
public class TestCourseBean {
    private String course_img;
    private String course_img_type;
    private String course_tittle;
    private String course_org_name;
    private String course_create_time;
    private String course_study_state;
    private String course_study_idea;
    private String course_study_end;

    /**
     * Arguments map to fields by position, in the same order as the field declarations; because
     * all eight are strings, swapping two arguments still compiles and just shows the wrong value.
     */
    public TestCourseBean(String course_img, String course_img_type, String course_tittle, String course_org_name, String course_create_time, String course_study_state, String course_study_idea, String course_study_end) {
        this.course_img = course_img;
        this.course_img_type = course_img_type;
        this.course_tittle = course_tittle;
        this.course_org_name = course_org_name;
        this.course_create_time = course_create_time;
        this.course_study_state = course_study_state;
        this.course_study_idea = course_study_idea;
        this.course_study_end = course_study_end;
    }

    public String getCourse_img() {
        // Null-to-empty pattern shared by every getter in this class: a null course_img comes back
        // as "", while the stored field itself stays null until a setter replaces it.
        return course_img==null? "" : course_img;
    }

    public void setCourse_img(String course_img) {
        this.course_img = course_img;
    }

    public String getCourse_img_type() {
        return course_img_type==null? "" : course_img_type;
    }

    public void setCourse_img_type(String course_img_type) {
        this.course_img_type = course_img_type;
    }

    public String getCourse_tittle() {
        return course_tittle==null? "" : course_tittle;
    }

    public void setCourse_tittle(String course_tittle) {
        this.course_tittle = course_tittle;
    }

    public String getCourse_org_name() {
        return course_org_name==null? "" : course_org_name;
    }

    public void setCourse_org_name(String course_org_name) {
        this.course_org_name = course_org_name;
    }

    public String getCourse_create_time() {
        return course_create_time==null? "" : course_create_time;
    }

    public void setCourse_create_time(String course_create_time) {
        this.course_create_time = course_create_time;
    }

    public String getCourse_study_state() {
        return course_study_state==null? "" : course_study_state;
    }

    public void setCourse_study_state(String course_study_state) {
        this.course_study_state = course_study_state;
    }

    public String getCourse_study_idea() {
        return course_study_idea==null? "" : course_study_idea;
    }

    public void setCourse_study_idea(String course_study_idea) {
        this.course_study_idea = course_study_idea;
    }

    public String getCourse_study_end() {
        return course_study_end==null? "" : course_study_end;
    }

    public void setCourse_study_end(String course_study_end) {
        this.course_study_end = course_study_end;
    }
}
