package com.torvotra.gwt3.networkService.module;

/**
 * Reply of sysReport/get: data.sysReport is the report. Not ThinkReportResponse.ReportResponse,
 * which is the data part of the think-report reply and has none of these members.
 */
public class ReportResponse {
    private String result;
    private DataResponse data;

    public String getResult() {
        return result == null ? "" : result;
    }

    public DataResponse getData() {
        return data;
    }

    public static class DataResponse {
        private ReportBeanData sysReport;

        public ReportBeanData getSysReport() {
            return sysReport;
        }
    }
}
