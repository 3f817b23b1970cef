/*
 * Builds a request body through setters only. Gson writes sex and a nested object holding duty,
 * remark and phone, each under its field name.
 */
package com.torvotra.gwt3.networkService.module;

/**
 * Request body of updateUser: sex and the editable part of sysOrgUserX.
 */
public class UpdateUserInfo {
    private String sex;
    private SysOrgUserXBean sysOrgUserX;

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setSysOrgUserX(SysOrgUserXBean sysOrgUserX) {
        this.sysOrgUserX = sysOrgUserX;
    }

    /**
     * Being static, the nested class needs no outer instance. By default Gson leaves null fields
     * out of the JSON, so a field never set is not sent.
     */
    public static class SysOrgUserXBean {
        private String duty;
        private String remark;
        private String phone;

        public void setDuty(String duty) {
            this.duty = duty;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }
}
