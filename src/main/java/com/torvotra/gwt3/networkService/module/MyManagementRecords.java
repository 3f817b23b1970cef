/*
 * Holds one record of approval, process and task ids, approvalUserName, idCard, a definition key,
 * task name, status and a long post time. Every string getter returns an empty string for null,
 * except getTaskName. getTaskName also treats an empty name as missing and returns a fixed label.
 */
package com.torvotra.gwt3.networkService.module;

public class MyManagementRecords {

    private String approvalId;
    private String processId;
    private String taskId;
    private String approvalUserName;
    private String idCard;
    private String approvalDefKey;
    private String taskName;
    private long approvalPostTime;
    private String status;

    public String getApprovalId() {
        return approvalId == null?"":approvalId;
    }

    public void setApprovalId(String approvalId) {
        this.approvalId = approvalId;
    }

    public String getProcessId() {
        return processId== null?"":processId;
    }

    public void setProcessId(String processId) {
        this.processId = processId;
    }

    public String getTaskId() {
        return taskId== null?"":taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getApprovalUserName() {
        return approvalUserName == null?"":approvalUserName;
    }

    public void setApprovalUserName(String approvalUserName) {
        this.approvalUserName = approvalUserName;
    }

    public String getIdCard() {
        return idCard == null?"":idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getApprovalDefKey() {
        return approvalDefKey == null?"":approvalDefKey;
    }

    public void setApprovalDefKey(String approvalDefKey) {
        this.approvalDefKey = approvalDefKey;
    }

    // 没有任务名时显示为已结办
    public String getTaskName() {
        // The null check comes first, so equals is never called on a null name. A name made only
        // of spaces is not treated as empty and is returned as is.
        return taskName == null || taskName.equals("")?"已结办":taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    /**
     * Returned as stored; an unset value is 0, and the bean does no date conversion.
     */
    public long getApprovalPostTime() {
        return approvalPostTime;
    }

    public void setApprovalPostTime(long approvalPostTime) {
        this.approvalPostTime = approvalPostTime;
    }

    public String getStatus() {
        return status == null?"":status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
