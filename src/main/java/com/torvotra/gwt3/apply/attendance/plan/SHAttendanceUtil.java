/*
 * Holds one shared, process-wide list of attendance plans kept unique by date and sorted by date.
 * addList skips a plan whose date is already present and re-sorts the list after every call.
 */
package com.torvotra.gwt3.apply.attendance.plan;

import com.torvotra.gwt3.networkService.module.SHAttendancePlan;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

//全局工具类
public class SHAttendanceUtil {

    /**
     * Public and static, so every caller shares and can change this same list.
     */
    public static List<SHAttendancePlan> mAttlendanceList = new ArrayList<>();

    public static void addList(SHAttendancePlan plan) {
        // 同一日期只保留一条
        boolean exists = false;
        // Linear scan; a plan whose date equals an existing one is not added.
        for (SHAttendancePlan item : mAttlendanceList) {
            if (item.getDate() == plan.getDate()) {
                exists = true;
                break;
            }
        }
        if (!exists) {
            mAttlendanceList.add(plan);
        }
        // Sorts by ascending date; the comparator returns 1, 0 or -1 from comparing the two dates.
        Collections.sort(mAttlendanceList, new Comparator<SHAttendancePlan>() {
            @Override
            public int compare(SHAttendancePlan o1, SHAttendancePlan o2) {
                long sn = o1.getDate();
                long sn2 = o2.getDate();
                if (sn > sn2) {
                    return 1;
                } else if (sn == sn2) {
                    return 0;
                } else {
                    return -1;
                }
            }
        });
    }
}
