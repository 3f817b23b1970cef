/*
 * Holds the state of one attendance entry: id, reason, start and end times, approver name, phone
 * and id, the people list, and a flag for the right-arrow icon. Getters map null strings to "" and
 * a null people list to an empty list. equals and hashCode are built on those getters, so a null
 * field and an empty one compare equal. clone produces a copy whose fields start out equal to the
 * original's.
 */
package com.torvotra.gwt3.networkService.module;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class AddAttendanceData implements Cloneable{
    private int id;//假条id
    private String topLeft;//事由
    private String beginTime;//开始时间
    private String endTime;//结束时间
    private String leader;//审批人
    private String leader_phone;//审批人手机号
    private String leaderId;//审批人id
    /**
     * Defaults to true and is left out of equals and hashCode, so toggling it does not make two
     * entries unequal.
     */
    private boolean isShowRight = true;//标识是否显示右拉图标
    private List<ZBPerson> persons;//人员

    public List<ZBPerson> getPersons() {
        if (persons==null){
            return new ArrayList<>();
        }
        return persons;
    }

    public String getLeaderId() {
        if (leaderId==null){
            return "";
        }
        return leaderId;
    }

    public void setLeaderId(String leaderId) {
        this.leaderId = leaderId;
    }

    public void setPersons(List<ZBPerson> persons) {
        this.persons = persons;
    }

    public String getTopLeft() {
        if (topLeft==null){
            return "";
        }
        return topLeft;
    }

    public void setTopLeft(String topLeft) {
        this.topLeft = topLeft;
    }

    public boolean isShowRight() {
        return isShowRight;
    }

    public void setShowRight(boolean showRight) {
        isShowRight = showRight;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBeginTime() {
        if (beginTime==null){
            return "";
        }
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        if (endTime==null){
            return "";
        }
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getLeader() {
        if (leader==null){
            return "";
        }
        return leader;
    }

    public void setLeader(String leader) {
        this.leader = leader;
    }

    public String getLeader_phone() {
        if (leader_phone==null){
            return "";
        }
        return leader_phone;
    }

    public void setLeader_phone(String leader_phone) {
        this.leader_phone = leader_phone;
    }

    /**
     * Object.clone copies fields shallowly, so the clone shares the same persons list and ZBPerson
     * objects. Editing that list through either copy affects both.
     */
    @Override
    public AddAttendanceData clone() throws CloneNotSupportedException {
        return (AddAttendanceData) super.clone();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AddAttendanceData)) return false;
        AddAttendanceData that = (AddAttendanceData) o;
        // Compares id, every text field and the people list through the getters. For example, an
        // entry with leader null equals one with leader "". List equality depends on ZBPerson's
        // own equals.
        return getId() == that.getId() && Objects.equals(getTopLeft(), that.getTopLeft()) && Objects.equals(getBeginTime(), that.getBeginTime()) && Objects.equals(getEndTime(), that.getEndTime()) && Objects.equals(getLeader(), that.getLeader()) && Objects.equals(getLeaderId(), that.getLeaderId()) && Objects.equals(getLeader_phone(), that.getLeader_phone()) && Objects.equals(getPersons(), that.getPersons());
    }

    @Override
    public int hashCode() {
        return Objects.hash(getTopLeft(), getId(), getBeginTime(), getEndTime(), getLeader(), getLeaderId(), getLeader_phone(), getPersons());
    }
}
