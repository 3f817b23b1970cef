/*
 * Models the version-check reply as three nested levels: the envelope with result and msg,
 * DataBean with a hashMap, and HashMapBean with an int CODE, a MSG and the AppVersionBean. Only
 * the outer result and msg are guarded against null. Every inner getter returns its field as
 * stored, so a caller reaching appVersion must check each level.
 */
package com.torvotra.gwt3.networkService.module;

/** Reply of getAppVersion. */
public class GetAppVersionResponse {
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
        private HashMapBean hashMap;

        public HashMapBean getHashMap() {
            return hashMap;
        }

        public static class HashMapBean {
            /**
             * CODE is a primitive int, so an absent value reads as 0, unlike the outer result,
             * which is a string.
             */
            private int CODE;
            private String MSG;
            private AppVersionBean appVersion;

            public int getCODE() {
                return CODE;
            }

            public String getMSG() {
                return MSG;
            }

            public AppVersionBean getAppVersion() {
                return appVersion;
            }

            public static class AppVersionBean {
                private String versionCode;
                private String versionName;
                private String versionDesc;
                private String versionDown;
                /**
                 * forcedUpdate and versionCode are kept as strings, so any numeric or boolean
                 * check needs parsing by the caller.
                 */
                private String forcedUpdate;

                public String getVersionCode() {
                    return versionCode;
                }

                public String getVersionName() {
                    return versionName;
                }

                public String getVersionDesc() {
                    return versionDesc;
                }

                public String getVersionDown() {
                    return versionDown;
                }

                public String getForcedUpdate() {
                    return forcedUpdate;
                }
            }
        }
    }
}
