/*
 * Builds the refresh helper for a given list kind, so screens obtain a WZPIRefreshHelper from an
 * enum value instead of naming the concrete class. Each call to create constructs a new helper
 * bound to the passed activity, and nothing is cached between calls. The trailing comments on the
 * cases label which list each helper serves.
 */
package com.torvotra.gwt3.common.refresh.common;

import android.app.Activity;

import com.torvotra.gwt3.common.refresh.SHAnnouncementHelper;
import com.torvotra.gwt3.common.refresh.SHCourseFragmentHelper;
import com.torvotra.gwt3.common.refresh.SHCourseManagementFragmentHelper;
import com.torvotra.gwt3.common.refresh.SHCoyeMeListHelper;
import com.torvotra.gwt3.common.refresh.SHDraftsFragmentHelper;
import com.torvotra.gwt3.common.refresh.SHDutyHandoverHelper;
import com.torvotra.gwt3.common.refresh.SHDutyMatterFragmentHelper;
import com.torvotra.gwt3.common.refresh.SHHasSendNoticeFragmentHelper;
import com.torvotra.gwt3.common.refresh.SHHasTeansmitSendNoticeFragmentHelper;
import com.torvotra.gwt3.common.refresh.SHMyApprovalListHelper;
import com.torvotra.gwt3.common.refresh.SHMySatrtListHelper;
import com.torvotra.gwt3.common.refresh.SHNoticyFragmentHelper;
import com.torvotra.gwt3.common.refresh.SHPersonalCloudDiskHelper;
import com.torvotra.gwt3.common.refresh.SHPlatformHelper;
import com.torvotra.gwt3.common.refresh.SHSignNoticyFragmentHelper;
import com.torvotra.gwt3.common.refresh.SHThinkReportHelper;
import com.torvotra.gwt3.common.refresh.SHWebSiteDraftsFragmentHelper;
import com.torvotra.gwt3.common.refresh.SHWebsiteHasSendNoticeActivityHelper;
import com.torvotra.gwt3.common.refresh.SHWebsiteHasTeansmitSendNoticeFragmentHelper;
import com.torvotra.gwt3.common.refresh.SHWebsiteSignNoticyFragmentHelper;
import com.calrodex.library.refresh.refreshHelper.WZPIRefreshHelper;

public class SHRefreshFactory {
    /**
     * The list kinds create accepts; its cases follow a different order, which is harmless because
     * each constant is matched by name.
     */
    public enum RefreshEnum {
        re_cloud_disk,
        re_notice_type,
        re_sign_notice,
        re_has_send,
        re_has_transmit_send,
        re_drafts,
        re_website_drafts,
        re_platform,
        re_website_send,
        re_website_transmit_send,
        re_announcement,
        re_website_sign_notice,
        re_course,
        re_think_report,
        re_course_management,
        re_my_approval,
        re_coye_me,
        re_my_start,
        re_duty_handover,
        re_foot_print,
        re_duty_matter
    }

    /**
     * 创建刷新Helper
     *
     * @param type 刷新类型
     * @return WZPIRefreshHelper接口
     */
    public static WZPIRefreshHelper create(SHRefreshFactory.RefreshEnum type, Activity mActivity) {
        // Stays null only if no case matches, and is then returned as is, so a constant added to
        // RefreshEnum without a case here yields null.
        WZPIRefreshHelper helper = null;
        // Switching on a null type throws NullPointerException before any case runs.
        switch (type) {
            case re_cloud_disk:
                // Each constructor receives the activity; the two constructors shown here pass it
                // to the shared network service along with a tag string.
                helper = new SHPersonalCloudDiskHelper(mActivity);//个人云盘
                break;
            case re_notice_type:
                helper = new SHNoticyFragmentHelper(mActivity);//通知公告
                break;
            case re_sign_notice:
                helper = new SHSignNoticyFragmentHelper(mActivity);//签收通知
                break;
            case re_has_send:
                helper = new SHHasSendNoticeFragmentHelper(mActivity);//已发送通知公告
                break;
            case re_has_transmit_send:
                helper = new SHHasTeansmitSendNoticeFragmentHelper(mActivity);//已转发发送通知公告
                break;
            case re_drafts:
                helper = new SHDraftsFragmentHelper(mActivity);//草稿箱
                break;
            case re_platform:
                helper = new SHPlatformHelper(mActivity);//平台通知公告
                break;
            case re_website_drafts:
                helper = new SHWebSiteDraftsFragmentHelper(mActivity);//网站草稿箱
                break;
            case re_website_send:
                helper = new SHWebsiteHasSendNoticeActivityHelper(mActivity);//网站已发送
                break;
            case re_website_transmit_send:
                helper = new SHWebsiteHasTeansmitSendNoticeFragmentHelper(mActivity);//网站已转发送
                break;
            // This helper also needs setParam with a numeric status string before its first
            // refresh. create does not call it, so the caller must set it on the returned helper.
            case re_website_sign_notice:
                helper = new SHWebsiteSignNoticyFragmentHelper(mActivity);//网站签收通知
                break;
            case re_announcement:
                helper = new SHAnnouncementHelper(mActivity);//工作公告
                break;
            case re_think_report:
                helper = new SHThinkReportHelper(mActivity); //公文
                break;
            case re_course:
                helper = new SHCourseFragmentHelper(mActivity); //日常课程
                break;
            case re_course_management:
                helper = new SHCourseManagementFragmentHelper(mActivity); //日常课程课程管理
                break;
            case re_my_approval:
                helper = new SHMyApprovalListHelper(mActivity); //我的审批的流程
                break;
            case re_coye_me:
                helper = new SHCoyeMeListHelper(mActivity); //抄送我的流程
                break;
            case re_my_start:
                helper = new SHMySatrtListHelper(mActivity); //我发起的流程
                break;
            case re_duty_handover:
                helper = new SHDutyHandoverHelper(mActivity); //值班交接
                break;
            // Cases without a label: re_foot_print yields SHFootprintHelper from this package,
            // which pages duty scheduling sign records.
            case re_foot_print:
                helper = new SHFootprintHelper(mActivity);
                break;
            // Last case; with it each of the 21 constants has a matching branch.
            case re_duty_matter:
                helper = new SHDutyMatterFragmentHelper(mActivity);
                break;
        }

        // For the two helpers shown here, paging state and accumulated rows live in the instance,
        // so sharing one returned helper between two lists would mix their rows.
        return helper;
    }
}
