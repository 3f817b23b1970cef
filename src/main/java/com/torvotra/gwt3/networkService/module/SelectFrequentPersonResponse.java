/*
 * Wraps the frequent-contacts reply, where data.userOrgs lists one UserOrgsBean per person with
 * the person's id, name and department. result and msg read as empty text when missing. data and
 * userOrgs have no fallback and are null if absent.
 */
package com.torvotra.gwt3.networkService.module;

import java.util.List;

/**
 * Reply listing the persons of a frequent-contacts group.
 */
public class SelectFrequentPersonResponse {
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
        private List<UserOrgsBean> userOrgs;

        public List<UserOrgsBean> getUserOrgs() {
            return userOrgs;
        }

        /**
         * The field names keep the reply's upper-case keys. ORG_NAME and ORG_ALL_NAME are separate
         * texts, and the long ids read 0 when absent.
         */
        public static class UserOrgsBean {
            private long ID;
            private String REAL_NAME;
            private long ORG_ID;
            private String ORG_NAME;
            private String ORG_ALL_NAME;

            public long getID() {
                return ID;
            }

            public String getREAL_NAME() {
                return REAL_NAME;
            }

            public long getORG_ID() {
                return ORG_ID;
            }

            public String getORG_NAME() {
                return ORG_NAME;
            }

            public String getORG_ALL_NAME() {
                return ORG_ALL_NAME;
            }
        }
    }
}
