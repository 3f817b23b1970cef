// Stand-in for the app's backend (not the real server): duty and attendance (值班), with the
// organisation and person look-ups that its pickers use.
package gwtserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import static gwtserver.Call.fail;
import static gwtserver.Call.map;
import static gwtserver.Call.ok;

/** Duty rosters on the holiday calendar, the matters registered on duty, their handovers and the signs on shift. Records live in Store.duty, seeded from seed.json's "duty". */
class DutyApi {
    /** The seed section "duty" and the records made while running. */
    static class Records {
        /** Public holidays: {date: "yyyy-MM-dd", name}. */
        List<Map<String, String>> holidays = new ArrayList<>();
        /** Shifts; the seed's run on, the others are made while running. */
        List<Plan> plans = new ArrayList<>();
        /** Matters; the seed's stand open, the others are registered while running. */
        List<Item> items = new ArrayList<>();
        final transient List<Handover> handovers = new ArrayList<>();
        final transient List<Sign> signs = new ArrayList<>();
    }

    /** A sign-in (operateType 0) or sign-out (1) of a person (sysOrgUserX id) on a shift, where the person stood. */
    static class Sign {
        String schedulingId, xId, operateAddr, operateTime;
        int operateType;
        double longitude, latitude;
    }

    /** A handover of open matters from one person on duty to the next (sysOrgUserX ids). */
    static class Handover {
        String id, fromUserid, toUserid, remark, handoverTime;
        List<String> itemIds = new ArrayList<>();
    }

    /** A duty matter (the app's DutyList): status 1 registered, 2 reported, 3 instructed, 4 handled. leaderId: the leader (sysOrgUserX id) of the shift it was registered on. */
    static class Item {
        String id, itemTitle, unitName, userName, userPhone, itemRegion, regionCode, itemAddress, itemContent;
        String unitId, createUser, createName, createTime, leaderId, leaderName;
        int status = 1, source, type, emergencyLevel, secretDegree;
        Report dutyItemReport = new Report();
        Handle dutyItemHandle = new Handle();
    }

    /** A matter's report to a leader (leaderId a sysOrgUserX id; handleUser who reported) and the leader's instruction. */
    static class Report {
        String leaderId, leaderName, remark, handleUser, handleTime, approvalTime, opinion;
    }

    /** How a matter was handled: way 0 passed on to a department, 1 on the spot. */
    static class Handle {
        String orgName, opinion, handleUser, handleTime;
        int way;
    }

    /** One shift of a roster: leader, duty persons and creator (sysOrgUserX ids) from start to end; status 3 once swapped. */
    static class Plan {
        String id, unitId, remark, startTime, endTime, leaderId, createUser, createTime;
        int status = 2, isSms;
        List<String> persons = new ArrayList<>();
        /** The shift as it stood before each change or swap, newest first, with its updateTime. */
        List<Map<String, Object>> history = new ArrayList<>();
    }

    private final Store store;
    private final Records r;

    private DutyApi(Store store) {
        this.store = store;
        this.r = store.duty;
    }

    static void register(GwtServer s) {
        DutyApi d = new DutyApi(s.store);
        s.route("/gwt/duty/SysHoliday/getCalendar", d::calendar);
        s.route("/gwt/duty/dutyscheduling/addDutyScheduling", d::addPlans);
        s.route("/gwt/duty/dutyscheduling/updateDutyScheduling", c -> d.changePlan(c, false));
        s.route("/gwt/duty/dutyscheduling/switchDutyScheduling", c -> d.changePlan(c, true));
        s.route("/gwt/duty/dutyscheduling/deleteDutyScheduling", d::deletePlan);
        s.route("/gwt/duty/dutyschedulingobj/getSwitchDutyALLInformationById", d::planHistory);
        s.route("/gwt/duty/dutyscheduling/dutyStatistics", d::statistics);
        s.route("/gwt/duty/dutyitem/haveBC", d::onShift);
        s.route("/gwt/duty/dutyitem/insert", d::saveItem);
        s.route("/gwt/duty/dutyitem/update", d::saveItem);
        s.route("/gwt/duty/dutyitem/getDutyItemList", d::items);
        s.route("/gwt/duty/dutyitem/getDutyItem", d::item);
        s.route("/gwt/duty/dutyitem/getUndoDutyItemList", d::undoneItems);
        s.route("/gwt/duty/dutyitemreport/insert", d::report);
        s.route("/gwt/duty/dutyitemreport/approval", d::instruct);
        s.route("/gwt/duty/dutyitemhandle/insert", d::handle);
        s.route("/gwt/duty/dutyhandover/insert", d::handOver);
        s.route("/gwt/duty/dutyhandover/getDutyHandoverListPage", d::handovers);
        s.route("/gwt/duty/dutyschedulingsign/signInOrOut", d::signState);
        s.route("/gwt/duty/dutyschedulingsign/attence", d::sign);
        s.route("/gwt/duty/dutyschedulingsign/getDutySchedulingOfSigns", d::footprint);
        s.route("/gwt/duty/dutyschedulingsign/getDutySchedulingSignListByApp", d::shiftSigns);
        s.route("/gwt/system/sysOrg/getChildList", d::childOrgs);
        s.route("/gwt/system/sysUser/getAllByOrgIdUserMobile", d::orgUsers);
        s.route("/gwt/system/sysOrg/searchOrgByOrgName", d::searchOrgs);
    }

    /** {year, month}: every day of the month (week 1 = Monday) with its holiday and the shifts that start on it. */
    Object calendar(Call c) {
        int year = Integer.parseInt(c.str("year")), month = Integer.parseInt(c.str("month"));
        String unit = store.topOrg(c.user().currentOrg().orgId).orgId;
        Calendar day = Calendar.getInstance();
        day.clear();
        day.set(year, month - 1, 1);
        List<Object> days = new ArrayList<>();
        while (day.get(Calendar.MONTH) == month - 1) {
            String date = new SimpleDateFormat("yyyy-MM-dd").format(day.getTime());
            String holiday = null;
            for (Map<String, String> h : r.holidays) {
                holiday = date.equals(h.get("date")) ? h.get("name") : holiday;
            }
            List<Object> shifts = new ArrayList<>();
            for (Plan p : r.plans) {
                if (p.startTime.startsWith(date) && p.unitId.equals(unit)) {
                    shifts.add(planView(p));
                }
            }
            int dow = day.get(Calendar.DAY_OF_WEEK);
            days.add(map("id", date, "hdate", date, "year", year, "month", month, "day", day.get(Calendar.DAY_OF_MONTH),
                    "week", dow == Calendar.SUNDAY ? 7 : dow - 1, "isLegal", holiday == null ? "0" : "1",
                    "holidayName", holiday, "dutySchedulingList", shifts));
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        return map("errorCode", 0, "result", GwtServer.OK, "data", map("sysHolidaysBean", days));
    }

    /** {dutySchedulingListVo: [{leaderId, startTime, endTime, isSms, remark, dutySchedulingObjVoList: [ZBPerson]}]}. */
    Object addPlans(Call c) {
        List<Plan> added = new ArrayList<>();
        for (JsonElement e : c.params.getAsJsonArray("dutySchedulingListVo")) {
            JsonObject o = e.getAsJsonObject();
            Plan p = new Plan();
            p.id = store.nextId();
            p.unitId = store.topOrg(c.user().currentOrg().orgId).orgId;
            p.leaderId = o.get("leaderId").getAsString();
            p.startTime = time(o.get("startTime").getAsString());
            p.endTime = time(o.get("endTime").getAsString());
            p.isSms = o.get("isSms").getAsInt();
            p.remark = o.has("remark") ? o.get("remark").getAsString() : null;
            if (p.startTime.compareTo(p.endTime) >= 0) {
                return fail("结束时间须大于开始时间");
            }
            for (JsonElement person : o.getAsJsonArray("dutySchedulingObjVoList")) {
                p.persons.add(person.getAsJsonObject().get("userXid").getAsString());
            }
            p.createUser = c.user().currentOrg().xId;
            p.createTime = Store.now();
            added.add(p);
        }
        r.plans.addAll(added);
        return ok(null);
    }

    /** The plan with this id that the user made or leads, null when there is none. */
    Plan ownPlan(Call c) {
        String me = c.user().currentOrg().xId;
        for (Plan p : r.plans) {
            if (p.id.equals(c.str("id")) && (me.equals(p.createUser) || me.equals(p.leaderId))) {
                return p;
            }
        }
        return null;
    }

    /** {id, leaderId, startTime, endTime, isSms, remark, dutySchedulingObjVoList: [ZBPerson]}: change (修改) or swap (调班) a shift; its former state goes to its history. */
    Object changePlan(Call c, boolean swap) {
        Plan p = ownPlan(c);
        if (p == null) {
            return fail("无权修改该排班");
        }
        List<String> persons = new ArrayList<>();
        for (JsonElement person : c.params.getAsJsonArray("dutySchedulingObjVoList")) {
            JsonElement x = person.getAsJsonObject().get("userXid");
            if (x == null || !personInfo(x.getAsString()).containsKey("realName")) {
                return fail("请选择值班人");
            }
            persons.add(x.getAsString());
        }
        if (c.str("leaderId") == null || !personInfo(c.str("leaderId")).containsKey("realName")) {
            return fail("请选择带班领导");
        }
        if (time(c.str("startTime")).compareTo(time(c.str("endTime"))) >= 0) {
            return fail("结束时间须大于开始时间");
        }
        Map<String, Object> before = planView(p);
        before.put("updateTime", Store.now());
        p.history.add(0, before);
        p.leaderId = c.str("leaderId");
        p.startTime = time(c.str("startTime"));
        p.endTime = time(c.str("endTime"));
        p.isSms = Integer.parseInt(c.str("isSms"));
        p.remark = c.str("remark");
        p.persons = persons;
        p.status = swap ? 3 : p.status;
        return ok(null);
    }

    /** {id}: the user deletes a shift that the user made or leads. */
    Object deletePlan(Call c) {
        Plan p = ownPlan(c);
        if (p == null) {
            return fail("无权删除该排班");
        }
        r.plans.remove(p);
        return ok(null);
    }

    /** {id}: the shift's former states, newest first. */
    Object planHistory(Call c) {
        for (Plan p : r.plans) {
            if (p.id.equals(c.str("id"))) {
                return ok(map("pageInfo", p.history));
            }
        }
        return fail("排班不存在");
    }

    /** {beginTime, endTime} (any form holding yyyy MM dd first): the counts of the shifts of the user's organisation that start in those days. */
    Object statistics(Call c) {
        String unit = store.topOrg(c.user().currentOrg().orgId).orgId;
        String from = day(c.str("beginTime")), to = day(c.str("endTime"));
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date());
        java.util.Set<String> days = new java.util.HashSet<>();
        int shifts = 0, adjusted = 0, on = 0, no = 0, waiting = 0;
        for (Plan p : r.plans) {
            String date = p.startTime.substring(0, 10);
            if (p.unitId.equals(unit) && date.compareTo(from) >= 0 && date.compareTo(to) <= 0) {
                days.add(date);
                shifts++;
                boolean signed = false;
                for (Sign g : r.signs) {
                    signed |= g.schedulingId.equals(p.id);
                }
                adjusted += p.status == 3 ? 1 : 0;
                on += p.status != 3 && signed ? 1 : 0;
                no += p.status != 3 && !signed && p.endTime.compareTo(now) <= 0 ? 1 : 0;
                waiting += p.status != 3 && !signed && p.endTime.compareTo(now) > 0 ? 1 : 0;
            }
        }
        long span;
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
            span = (f.parse(to).getTime() - f.parse(from).getTime()) / 86400000L + 1;
        } catch (java.text.ParseException e) {
            return fail("日期格式错误");
        }
        return ok(map("pageInfo", map("typeSetting", String.valueOf(Math.max(span, 0)), "hasDutyDay", String.valueOf(days.size()),
                "hasDuty", String.valueOf(shifts), "adjusted", String.valueOf(adjusted), "dutyOn", String.valueOf(on),
                "dutyNo", String.valueOf(no), "waiting", String.valueOf(waiting))));
    }

    /** A time as the app reads it back, yyyy-MM-dd HH:mm:ss. */
    static String time(String t) {
        return t.length() == 16 ? t + ":00" : t;
    }

    /** "yyyy-MM-dd" of a date written as 2025/03/01 12:00:00, 2025年03月01日 or the like. */
    static String day(String text) {
        String d = text == null ? "" : text.replaceAll("\\D", "");
        return d.length() < 8 ? "" : d.substring(0, 4) + "-" + d.substring(4, 6) + "-" + d.substring(6, 8);
    }

    Map<String, Object> planView(Plan p) {
        List<Object> persons = new ArrayList<>();
        for (String x : p.persons) {
            persons.add(map("id", x, "userInfo", personInfo(x), "smsStatus", p.isSms));
        }
        return map("id", p.id, "pid", p.history.isEmpty() ? null : p.id, "unitId", p.unitId, "status", p.status, "remark", p.remark,
                "dutyDate", p.startTime.substring(0, 10), "startTime", p.startTime, "endTime", p.endTime,
                "leaderId", p.leaderId, "leaderInfo", personInfo(p.leaderId), "dutySchedulingObjList", persons,
                "isSms", p.isSms, "createUser", p.createUser, "createTime", p.createTime);
    }

    /** The app's LeaderInfo of the person with this sysOrgUserX id. */
    Map<String, Object> personInfo(String xId) {
        for (Store.User u : store.users) {
            for (Store.UserOrg uo : u.orgs) {
                if (uo.xId.equals(xId)) {
                    return map("id", uo.xId, "realName", u.realName, "mobilePhone", u.mobilePhone,
                            "orgName", store.org(uo.orgId).orgName, "orgAllName", store.orgAllName(uo.orgId));
                }
            }
        }
        return map("id", xId);
    }

    /** The user's place on the rosters now: noexists counts the shifts that the user serves or leads at this time. */
    Object onShift(Call c) {
        return ok(map("noexists", shifts(c.user())));
    }

    int shifts(Store.User u) {
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date());
        int shifts = 0;
        for (Plan p : r.plans) {
            boolean mine = p.leaderId.equals(u.currentOrg().xId) || p.persons.contains(u.currentOrg().xId);
            shifts += mine && p.startTime.compareTo(now) <= 0 && now.compareTo(p.endTime) < 0 ? 1 : 0;
        }
        return shifts;
    }

    /** The shift that the user serves or leads now, null when none. */
    Plan shiftNow(Store.User u) {
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date());
        for (Plan p : r.plans) {
            boolean mine = p.leaderId.equals(u.currentOrg().xId) || p.persons.contains(u.currentOrg().xId);
            if (mine && p.startTime.compareTo(now) <= 0 && now.compareTo(p.endTime) < 0) {
                return p;
            }
        }
        return null;
    }

    /** The user's signs on the shift, oldest first. */
    List<Sign> signs(Plan p, String xId) {
        List<Sign> out = new ArrayList<>();
        for (Sign g : r.signs) {
            if (g.schedulingId.equals(p.id) && g.xId.equals(xId)) {
                out.add(g);
            }
        }
        return out;
    }

    /** What the user's next sign on the current shift is: attenceType 0 sign in, 1 sign out; signTimes the signs so far. */
    Object signState(Call c) {
        Plan p = shiftNow(c.user());
        if (p == null) {
            return fail("当前不在值班时间");
        }
        List<Sign> mine = signs(p, c.user().currentOrg().xId);
        int next = mine.isEmpty() || mine.get(mine.size() - 1).operateType == 1 ? 0 : 1;
        return ok(map("hashMap", map("attenceType", next, "signTimes", mine.size())));
    }

    /** {operateType, operateAddr, longitude, latitude}: the user signs in or out on the current shift where the user stands. */
    Object sign(Call c) {
        Plan p = shiftNow(c.user());
        if (p == null) {
            return fail("当前不在值班时间，不能签到");
        }
        if (c.str("operateAddr") == null || c.str("operateAddr").isEmpty()) {
            return fail("未获取到当前位置");
        }
        Sign g = new Sign();
        g.schedulingId = p.id;
        g.xId = c.user().currentOrg().xId;
        g.operateType = Integer.parseInt(c.str("operateType"));
        g.operateAddr = c.str("operateAddr");
        g.longitude = Double.parseDouble(c.str("longitude"));
        g.latitude = Double.parseDouble(c.str("latitude"));
        g.operateTime = Store.now();
        r.signs.add(g);
        return ok(null);
    }

    /** {page, size}: the user's footprint, the shifts the user signed on, grouped by duty date, newest first. */
    Object footprint(Call c) {
        String me = c.user().currentOrg().xId;
        Map<String, List<Object>> days = new java.util.TreeMap<>(java.util.Collections.reverseOrder());
        for (Plan p : r.plans) {
            if (!signs(p, me).isEmpty()) {
                Map<String, Object> leader = personInfo(p.leaderId);
                String duty = duty(p.leaderId);
                String date = p.startTime.substring(0, 10);
                if (!days.containsKey(date)) {
                    days.put(date, new ArrayList<>());
                }
                days.get(date).add(map("schedulingId", p.id, "leaderName", leader.get("realName"), "headUrl", head(p.leaderId),
                        "duty", duty, "orgName", leader.get("orgName"), "beginTime", p.startTime, "endTime", p.endTime));
            }
        }
        List<Object> rows = new ArrayList<>();
        for (Map.Entry<String, List<Object>> e : days.entrySet()) {
            rows.add(map("dutyDate", e.getKey(), "dutySchedulingSignVos", e.getValue()));
        }
        int size = Math.min(c.pageSize(), Math.max(rows.size(), 1));
        return map("errorCode", 0, "result", GwtServer.OK, "data", map("list", map("current", c.currentPage(),
                "pages", Math.max(1, (rows.size() + size - 1) / size), "records", c.page(rows))));
    }

    /** {schedulingId, page, size}: each person of the shift, leader first, with the first sign-in and the last sign-out ("in||out"). */
    Object shiftSigns(Call c) {
        Plan shift = null;
        for (Plan p : r.plans) {
            shift = p.id.equals(c.str("schedulingId")) ? p : shift;
        }
        if (shift == null) {
            return fail("排班不存在");
        }
        List<String> people = new ArrayList<>();
        people.add(shift.leaderId);
        people.addAll(shift.persons);
        List<Object> rows = new ArrayList<>();
        for (String x : people) {
            String in = "", out = "", inAddr = "", outAddr = "";
            for (Sign g : signs(shift, x)) {
                if (g.operateType == 0 && in.isEmpty()) {
                    in = g.operateTime;
                    inAddr = g.operateAddr;
                } else if (g.operateType == 1) {
                    out = g.operateTime;
                    outAddr = g.operateAddr;
                }
            }
            Map<String, Object> info = personInfo(x);
            rows.add(map("userName", info.get("realName"), "headUrl", head(x), "duty", duty(x), "deptName", info.get("orgName"),
                    "dutyDate", shift.startTime.substring(0, 10), "startTime", shift.startTime, "endTime", shift.endTime,
                    "appOperateTime", in + "||" + out, "operateAddr", inAddr + "||" + outAddr));
        }
        return ok(map("dutySchedulingSign", map("current", c.currentPage(), "records", c.page(rows))));
    }

    /** insert, or update {id, ...}: a matter registered by a person on duty, changed only by its registrar. */
    Object saveItem(Call c) {
        Item it = c.str("id") == null ? null : item(c.str("id"));
        if (it == null && c.str("id") != null || it != null && !it.createUser.equals(c.user().currentOrg().xId)) {
            return fail("无权修改该事项");
        }
        if (it == null) {
            if (shifts(c.user()) == 0) {
                return fail("当前不在值班时间，不能登记事项");
            }
            it = new Item();
            it.id = store.nextId();
            it.unitId = store.topOrg(c.user().currentOrg().orgId).orgId;
            it.createUser = c.user().currentOrg().xId;
            it.createName = c.user().realName;
            it.leaderId = shiftNow(c.user()) == null ? null : shiftNow(c.user()).leaderId;
            it.leaderName = it.leaderId == null ? null : (String) personInfo(it.leaderId).get("realName");
            it.createTime = Store.now();
            r.items.add(0, it);
        }
        it.source = Integer.parseInt(c.str("source"));
        it.type = Integer.parseInt(c.str("type"));
        it.emergencyLevel = Integer.parseInt(c.str("emergencyLevel"));
        it.secretDegree = Integer.parseInt(c.str("secretDegree"));
        it.unitName = c.str("unitName");
        it.userName = c.str("userName");
        it.userPhone = c.str("userPhone");
        it.itemTitle = c.str("itemTitle");
        it.regionCode = c.str("regionCode");
        it.itemRegion = c.str("itemRegion");
        it.itemAddress = c.str("itemAddress");
        it.itemContent = c.str("itemContent");
        return ok(null);
    }

    /** {status (none for all), page, size}: the matters of the user's organisation, newest first. */
    Object items(Call c) {
        String unit = store.topOrg(c.user().currentOrg().orgId).orgId;
        List<Item> rows = new ArrayList<>();
        for (Item it : r.items) {
            if (it.unitId.equals(unit) && (c.str("status") == null || c.str("status").equals(String.valueOf(it.status)))) {
                rows.add(it);
            }
        }
        int size = Math.min(c.pageSize(), Math.max(rows.size(), 1));
        return ok(map("dutyItem", map("current", c.currentPage(), "pages", Math.max(1, (rows.size() + size - 1) / size),
                "records", c.page(rows))));
    }

    /** {id}: one matter with its report and handling. */
    Object item(Call c) {
        Item it = item(c.str("id"));
        return it == null ? fail("事项不存在") : ok(map("dutyItem", it));
    }

    /** {itemId, leaderId, remark}: the registrar reports a registered matter to a leader. */
    Object report(Call c) {
        Item it = item(c.str("itemId"));
        if (it == null || it.status != 1) {
            return fail("该事项不能上报");
        }
        if (c.str("leaderId") == null || !personInfo(c.str("leaderId")).containsKey("realName")) {
            return fail("上报领导不能为空");
        }
        it.dutyItemReport.leaderId = c.str("leaderId");
        it.dutyItemReport.leaderName = (String) personInfo(c.str("leaderId")).get("realName");
        it.dutyItemReport.remark = c.str("remark");
        it.dutyItemReport.handleUser = c.user().realName;
        it.dutyItemReport.handleTime = Store.now();
        it.status = 2;
        return ok(null);
    }

    /** {itemId, opinion}: the leader that a matter was reported to writes the instruction (批示). */
    Object instruct(Call c) {
        Item it = item(c.str("itemId"));
        if (it == null || it.status != 2 || !c.user().currentOrg().xId.equals(it.dutyItemReport.leaderId)) {
            return fail("无权批示该事项");
        }
        it.dutyItemReport.opinion = c.str("opinion");
        it.dutyItemReport.approvalTime = Store.now();
        it.status = 3;
        return ok(null);
    }

    /** {itemId, way, orgId, opinion}: a matter is handled, passed on to the department or on the spot. */
    Object handle(Call c) {
        Item it = item(c.str("itemId"));
        if (it == null || it.status == 4) {
            return fail("该事项不能办理");
        }
        if (c.str("orgId") == null || store.org(c.str("orgId")) == null) {
            return fail("办理部门不能为空");
        }
        it.dutyItemHandle.orgName = store.org(c.str("orgId")).orgName;
        it.dutyItemHandle.way = Integer.parseInt(c.str("way"));
        it.dutyItemHandle.opinion = c.str("opinion");
        it.dutyItemHandle.handleUser = c.user().realName;
        it.dutyItemHandle.handleTime = Store.now();
        it.status = 4;
        return ok(null);
    }

    Item item(String id) {
        for (Item it : r.items) {
            if (it.id.equals(id)) {
                return it;
            }
        }
        return null;
    }

    /** The matters of the user's organisation that are not handled yet, to hand over. */
    Object undoneItems(Call c) {
        String unit = store.topOrg(c.user().currentOrg().orgId).orgId;
        List<Item> rows = new ArrayList<>();
        for (Item it : r.items) {
            if (it.unitId.equals(unit) && it.status < 4) {
                rows.add(it);
            }
        }
        return ok(map("dutyItem", rows));
    }

    /** {fromUserid, toUserid, toUsername, remark, dutyItemIdList}: the user hands open matters over to the next person. */
    Object handOver(Call c) {
        Handover h = new Handover();
        h.fromUserid = c.user().currentOrg().xId;
        h.toUserid = c.str("toUserid");
        h.remark = c.str("remark");
        for (String id : c.strList("dutyItemIdList")) {
            if (item(id) == null) {
                return fail("事项不存在");
            }
            h.itemIds.add(id);
        }
        if (h.toUserid == null || !personInfo(h.toUserid).containsKey("realName") || h.itemIds.isEmpty()) {
            return fail("请选择接班人和交接事项");
        }
        h.id = store.nextId();
        h.handoverTime = Store.now();
        r.handovers.add(0, h);
        return ok(map("RegisterOrgList", new ArrayList<>()));
    }

    /** {currentPage, pageSize} (query): the handovers that the user gave or received, newest first. */
    Object handovers(Call c) {
        String me = c.user().currentOrg().xId;
        List<Object> rows = new ArrayList<>();
        for (Handover h : r.handovers) {
            if (h.fromUserid.equals(me) || h.toUserid.equals(me)) {
                List<Item> items = new ArrayList<>();
                for (String id : h.itemIds) {
                    items.add(item(id));
                }
                rows.add(map("id", h.id, "fromUserid", h.fromUserid, "fromUsername", personInfo(h.fromUserid).get("realName"),
                        "fromUserHead", head(h.fromUserid), "toUserid", h.toUserid, "toUsername", personInfo(h.toUserid).get("realName"),
                        "toUserHead", head(h.toUserid), "handoverTime", h.handoverTime, "handoverStatus", "1", "remark", h.remark,
                        "dutyItemList", items));
            }
        }
        int size = Math.min(c.pageSize(), Math.max(rows.size(), 1));
        return map("errorCode", 0, "result", GwtServer.OK, "data", map("data", map("pageNum", c.currentPage(),
                "pages", Math.max(1, (rows.size() + size - 1) / size), "list", c.page(rows))));
    }

    /** The post (职务) of the person with this sysOrgUserX id. */
    String duty(String xId) {
        String duty = "";
        for (Store.User u : store.users) {
            for (Store.UserOrg uo : u.orgs) {
                duty = uo.xId.equals(xId) ? uo.duty : duty;
            }
        }
        return duty;
    }

    /** The head portrait of the person with this sysOrgUserX id. */
    String head(String xId) {
        for (Store.User u : store.users) {
            for (Store.UserOrg uo : u.orgs) {
                if (uo.xId.equals(xId)) {
                    return store.headPath(u);
                }
            }
        }
        return "";
    }

    /** {selectOrgId}: the departments directly under the organisation. */
    Object childOrgs(Call c) {
        List<Object> rows = new ArrayList<>();
        for (Store.Org o : store.orgs) {
            if (o.parentId.equals(c.str("selectOrgId"))) {
                rows.add(orgView(o));
            }
        }
        return ok(map("sysOrgPageBean", map("datas", c.page(rows))));
    }

    /** {orgId}: the people placed in that department, each with that place as sysOrgUserX. */
    Object orgUsers(Call c) {
        List<Object> rows = new ArrayList<>();
        for (Store.User u : store.users) {
            for (Store.UserOrg uo : u.orgs) {
                if (uo.orgId.equals(c.str("orgId")) && "normal".equals(u.status)) {
                    Map<String, Object> x = map("id", uo.xId, "userId", u.userId, "orgId", uo.orgId,
                            "orgName", store.org(uo.orgId).orgName, "orgAllName", store.orgAllName(uo.orgId),
                            "headAddress", store.headPath(u), "userLevelName", uo.userLevelName, "duty", uo.duty, "phone", uo.phone);
                    rows.add(map("userId", u.userId, "userName", u.userName, "realName", u.realName,
                            "mobilePhone", u.mobilePhone, "phone", uo.phone, "sex", u.sex, "headPortrait", store.headPath(u), "orgId", uo.orgId,
                            "xId", uo.xId, "userLevelName", uo.userLevelName, "sysOrgUserX", x));
                }
            }
        }
        return ok(map("sysUserPageBean", map("datas", c.page(rows))));
    }

    /** {orgName, flag}: departments whose name holds the words; flag "Y" keeps to the user's own organisation. */
    Object searchOrgs(Call c) {
        String top = store.topOrg(c.user().currentOrg().orgId).orgId;
        List<Object> rows = new ArrayList<>();
        for (Store.Org o : store.orgs) {
            if (o.orgName.contains(c.str("orgName")) && (!"Y".equals(c.str("flag")) || store.topOrg(o.orgId).orgId.equals(top))) {
                rows.add(orgView(o));
            }
        }
        return ok(map("sysOrgPageBean", rows));
    }

    Map<String, Object> orgView(Store.Org o) {
        int children = 0;
        for (Store.Org child : store.orgs) {
            children += child.parentId.equals(o.orgId) ? 1 : 0;
        }
        // receNum: the people placed in the department, who receive what is sent to it.
        int receivers = WebsiteApi.members(store, o.orgId).size();
        Store.Org parent = store.org(o.parentId);
        return map("orgId", o.orgId, "orgName", o.orgName, "orgAllName", store.orgAllName(o.orgId),
                "orgParentId", o.parentId, "orgParentName", parent == null ? "" : parent.orgName,
                "childNum", String.valueOf(children), "receNum", String.valueOf(receivers),
                "unitId", store.topOrg(o.orgId).orgId);
    }
}
