/*
 * Holds three strings, a name, a time and a case text for one entry, set by the constructor in
 * that order. Getters turn null into an empty string so callers can show any of the three as text;
 * the time is kept as given and never parsed.
 */
package com.torvotra.gwt3.networkService.module;

public class TestZhuanFaBean {
    private String z_zhuanfa_name;
    private String z_zhuanfa_time;
    private String z_zhuanfa_case;

    public TestZhuanFaBean(String z_zhuanfa_name, String z_zhuanfa_time, String z_zhuanfa_case) {
        this.z_zhuanfa_name = z_zhuanfa_name;
        this.z_zhuanfa_time = z_zhuanfa_time;
        this.z_zhuanfa_case = z_zhuanfa_case;
    }

    public String getZ_zhuanfa_name() {
        return z_zhuanfa_name==null? "" : z_zhuanfa_name;
    }

    public void setZ_zhuanfa_name(String z_zhuanfa_name) {
        this.z_zhuanfa_name = z_zhuanfa_name;
    }

    public String getZ_zhuanfa_time() {
        return z_zhuanfa_time==null? "" : z_zhuanfa_time;
    }

    public void setZ_zhuanfa_time(String z_zhuanfa_time) {
        this.z_zhuanfa_time = z_zhuanfa_time;
    }

    public String getZ_zhuanfa_case() {
        return z_zhuanfa_case==null? "" : z_zhuanfa_case;
    }

    public void setZ_zhuanfa_case(String z_zhuanfa_case) {
        this.z_zhuanfa_case = z_zhuanfa_case;
    }
}
