/*
 * Wraps a reply whose data nests a user record that keeps only a mobile phone number. result and
 * msg never come back null, but data, userInfo and mobilePhone can.
 */
package com.torvotra.gwt3.networkService.module;

/** Reply of sysAddressBookUser/getUserInfoByUserXId. */
public class GetPersonDetailResponse {
    private String result;
    private String msg;
    private DataBean data;

    public String getResult() {
        return result == null ? "" : result;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private UserInfoBean userInfo;

        public UserInfoBean getUserInfo() {
            return userInfo;
        }

        /**
         * Reaching the number takes getData().getUserInfo().getMobilePhone(), with a null check
         * needed at each step.
         */
        public static class UserInfoBean {
            private String mobilePhone;

            public String getMobilePhone() {
                return mobilePhone;
            }
        }
    }
}
