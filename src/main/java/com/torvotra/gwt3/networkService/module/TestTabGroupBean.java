/*
 * Pairs m_groupType with m_state, both kept as plain strings and set by the constructor. Getters
 * return an empty string when a field is null, and no value is parsed or checked here.
 */
package com.torvotra.gwt3.networkService.module;

public class TestTabGroupBean {

    private String m_groupType;         //类型
    private String m_state;             // 状态

    public TestTabGroupBean(String m_groupType, String m_state) {
        this.m_groupType = m_groupType;
        this.m_state = m_state;
    }

    public String getM_groupType() {
        return m_groupType==null? "" : m_groupType;
    }

    public void setM_groupType(String m_groupType) {
        this.m_groupType = m_groupType;
    }

    public String getM_state() {
        return m_state==null? "" : m_state;
    }

    public void setM_state(String m_state) {
        this.m_state = m_state;
    }
}
