// Stand-in for the app's backend (not the real server): courses, their chapters and media, the
// learners' progress and their thought reports.
package gwtserver;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static gwtserver.Call.fail;
import static gwtserver.Call.map;
import static gwtserver.Call.ok;

/** Course types, my courses, chapters, study progress, course management and thought reports. */
class CourseApi {
    /** The "courses" section of seed.json. */
    static class Seed {
        List<Map<String, String>> types = new ArrayList<>();
        List<Course> list = new ArrayList<>();
        List<Study> studies = new ArrayList<>();
        List<Report> reports = new ArrayList<>();
    }

    static class Course {
        int courseId;
        String ctypeId, courseTitle, courseDesc, courseContent, orgId, createTime, startTime, endTime;
        /** "4" = taken off the shelf. */
        String courseStatus = "1";
        /** "1" when learners must write a thought report after studying. */
        String isReport = "0";
        /** userIds of the learners. */
        List<String> users = new ArrayList<>();
        List<Media> media = new ArrayList<>();
        List<Chapter> chapters = new ArrayList<>();
    }

    static class Chapter {
        int chapterId;
        String chapterTitle, chapterContent;
        List<Media> media = new ArrayList<>();
    }

    /** A seeded file: stored as an attachment and served at its fullAttaPath. */
    static class Media {
        String name, text;
        transient Store.Attachment atta;
    }

    /** One learner's progress in one course. */
    static class Study {
        String userId;
        int courseId;
        long studyTime;
        boolean finished;
        Set<Integer> chapters = new LinkedHashSet<>();
    }

    static class Report {
        String reportId, userId, thinkingReport, attId = "";
        int courseId;
        /** "1" draft, "2" submitted. */
        String draftStatus;
    }

    static void register(GwtServer s) {
        Seed seed = s.store.courses;
        for (Course course : seed.list) {
            store(s.store, course.media);
            for (Chapter ch : course.chapters) {
                store(s.store, ch.media);
            }
        }
        s.route("/gwt/couseType/queryCourseType", CourseApi::types);
        s.route("/gwt/course/ReserchMysCourseByParm", CourseApi::myCourses);
        s.route("/gwt/course/infoList", CourseApi::info);
        s.route("/gwt/course/updateCourseStudyTime", CourseApi::studyTime);
        s.route("/gwt/course/queryCourseStudyCount", CourseApi::studyCount);
        s.route("/gwt/course/queryCourseStudyApp", CourseApi::studyApp);
        s.route("/gwt/course/queryCourseInfo", CourseApi::managed);
        s.route("/gwt/coursechapter/selectlistPage", CourseApi::chapters);
        s.route("/gwt/coursechapter/selectChapterDetail", CourseApi::chapterDetail);
        s.route("/gwt/coursechapter/finishStudy", CourseApi::finish);
        s.route("/gwt/coursethinkingreport/ReserchDraftByParm", CourseApi::reportList);
        s.route("/gwt/coursethinkingreport/selectDraftTheOtherForAPP", CourseApi::report);
        s.route("/gwt/coursethinkingreport/addDraft", c -> saveReport(c, "1"));
        s.route("/gwt/coursethinkingreport/save", c -> saveReport(c, "2"));
    }

    private static void store(Store store, List<Media> media) {
        for (Media m : media) {
            FileApi.Part p = new FileApi.Part();
            p.filename = m.name;
            p.bytes = (m.text == null ? m.name : m.text).getBytes(StandardCharsets.UTF_8);
            m.atta = FileApi.save(store, p);
        }
    }

    static Object types(Call c) {
        return ok(map("hashMap", c.store.courses.types));
    }

    /** The user's courses of a type: {ctypeId, courseTitle, current, size}. */
    static Object myCourses(Call c) {
        List<Object> rows = new ArrayList<>();
        for (Course course : c.store.courses.list) {
            if (course.users.contains(c.session.userId) && matches(c, course)) {
                rows.add(row(c, course, c.session.userId));
            }
        }
        return ok(map("hashMap", page(c, rows)));
    }

    private static boolean matches(Call c, Course course) {
        String type = c.str("ctypeId"), title = c.str("courseTitle");
        return (type == null || type.isEmpty() || type.equals(course.ctypeId))
                && (title == null || course.courseTitle.contains(title));
    }

    /** One course as the course and thought-report lists show it (times in epoch ms). */
    private static Map<String, Object> row(Call c, Course course, String userId) {
        Study st = study(c.store, course.courseId, userId);
        Report r = report(c.store, course.courseId, userId);
        return map("courseId", course.courseId, "userId", userId, "courseTitle", course.courseTitle, "img", "",
                "createDept", c.store.org(course.orgId).orgName, "courseStartTime", ms(course.startTime),
                "courseEndTime", ms(course.endTime), "sysTime", System.currentTimeMillis(),
                "progress", progress(course, st), "studyTime", st == null ? 0 : st.studyTime,
                "courseStatus", course.courseStatus, "isReport", course.isReport,
                "draftStatus", r == null ? "0" : r.draftStatus);
    }

    /** Paging by the body keys current/size: {current, pages, records}. */
    private static Map<String, Object> page(Call c, List<Object> rows) {
        int current = c.str("current") == null ? 1 : Integer.parseInt(c.str("current"));
        int size = c.str("size") == null ? Math.max(rows.size(), 1) : Integer.parseInt(c.str("size"));
        int from = Math.min((current - 1) * size, rows.size());
        return map("current", current, "pages", Math.max(1, (rows.size() + size - 1) / size),
                "records", rows.subList(from, Math.min(rows.size(), from + size)));
    }

    static Object info(Call c) {
        Course course = course(c);
        if (course == null) {
            return fail("课程不存在");
        }
        Map<String, Object> info = map("courseId", course.courseId, "courseTitle", course.courseTitle,
                "courseDesc", course.courseDesc, "courseContent", course.courseContent,
                "createDept", c.store.org(course.orgId).orgName, "createTime", ms(course.createTime),
                "startTime", ms(course.startTime), "endTime", ms(course.endTime));
        Map<String, Object> m = media(course.media);
        m.put("courseInfo", info);
        return ok(map("hashMap", m));
    }

    /** {videoList, fileList}: audio and video go to the player, the rest are documents. */
    private static Map<String, Object> media(List<Media> media) {
        List<Store.Attachment> videos = new ArrayList<>(), files = new ArrayList<>();
        for (Media m : media) {
            (m.atta.suffix.matches("mp4|flv|avi|3gp|mkv|mp3|wav|ac3") ? videos : files).add(m.atta);
        }
        return map("videoList", videos, "fileList", files);
    }

    /** The user opens a course: the first study time is recorded. */
    static Object studyTime(Call c) {
        Course course = course(c);
        if (course == null || !course.users.contains(c.session.userId)) {
            return fail("课程不存在");
        }
        Study st = studyOf(c.store, course.courseId, c.session.userId);
        if (st.studyTime == 0) {
            st.studyTime = System.currentTimeMillis();
        }
        return ok(map());
    }

    static Object chapters(Call c) {
        Course course = course(c);
        if (course == null) {
            return fail("课程不存在");
        }
        Study st = study(c.store, course.courseId, c.session.userId);
        List<Object> rows = new ArrayList<>();
        for (Chapter ch : course.chapters) {
            rows.add(map("chapterId", ch.chapterId, "courseId", course.courseId, "chapterTitle", ch.chapterTitle,
                    "chapterProgress", st != null && st.chapters.contains(ch.chapterId) ? 100 : 0));
        }
        return ok(map("page", map("records", rows)));
    }

    static Object chapterDetail(Call c) {
        for (Course course : c.store.courses.list) {
            for (Chapter ch : course.chapters) {
                if (String.valueOf(ch.chapterId).equals(c.str("chapterId"))) {
                    Study st = study(c.store, course.courseId, c.session.userId);
                    Map<String, Object> m = media(ch.media);
                    m.put("courseChapter", map("courseId", course.courseId, "courseTitle", course.courseTitle,
                            "chapterTitle", ch.chapterTitle, "chapterContent", ch.chapterContent,
                            "chapterProgress", st != null && st.chapters.contains(ch.chapterId) ? 100 : 0));
                    return ok(map("hashMap", m));
                }
            }
        }
        return fail("章节不存在");
    }

    /** {courseId, chapterId}: the chapter is done; without chapterId the whole course is. */
    static Object finish(Call c) {
        Course course = course(c);
        if (course == null || !course.users.contains(c.session.userId)) {
            return fail("课程不存在");
        }
        Study st = studyOf(c.store, course.courseId, c.session.userId);
        String chapterId = c.str("chapterId");
        if (chapterId == null) {
            if (progress(course, st) < 100 && !course.chapters.isEmpty()) {
                return fail("还有章节未学完");
            }
            st.finished = true;
        } else {
            for (Chapter ch : course.chapters) {
                if (String.valueOf(ch.chapterId).equals(chapterId)) {
                    st.chapters.add(ch.chapterId);
                }
            }
        }
        if (st.studyTime == 0) {
            st.studyTime = System.currentTimeMillis();
        }
        return ok(map());
    }

    /** Learners by state: unlearn, learning, learned, and for report courses unsubmit / submited. */
    private static Map<String, List<String>> states(Store store, Course course) {
        Map<String, List<String>> states = new LinkedHashMap<>();
        for (String key : new String[]{"unlearn", "learning", "learned", "unsubmit", "submited"}) {
            states.put(key, new ArrayList<String>());
        }
        for (String userId : course.users) {
            Study st = study(store, course.courseId, userId);
            int p = progress(course, st);
            states.get(st == null || st.studyTime == 0 ? "unlearn" : p < 100 ? "learning" : "learned").add(userId);
            if ("1".equals(course.isReport) && p == 100) {
                Report r = report(store, course.courseId, userId);
                states.get(r != null && "2".equals(r.draftStatus) ? "submited" : "unsubmit").add(userId);
            }
        }
        return states;
    }

    static Object studyCount(Call c) {
        Course course = course(c);
        if (course == null) {
            return fail("课程不存在");
        }
        Map<String, Object> counts = new LinkedHashMap<>();
        for (Map.Entry<String, List<String>> e : states(c.store, course).entrySet()) {
            counts.put(e.getKey(), e.getValue().size());
        }
        return ok(map("hashMap", counts));
    }

    /** Per state, the learners grouped by their department. */
    static Object studyApp(Call c) {
        Course course = course(c);
        if (course == null) {
            return fail("课程不存在");
        }
        Map<String, Object> out = new LinkedHashMap<>();
        for (Map.Entry<String, List<String>> e : states(c.store, course).entrySet()) {
            Map<String, List<Object>> byOrg = new LinkedHashMap<>();
            for (String userId : e.getValue()) {
                Store.User u = c.store.userById(userId);
                Store.UserOrg uo = u.currentOrg();
                Study st = study(c.store, course.courseId, userId);
                Report r = report(c.store, course.courseId, userId);
                if (!byOrg.containsKey(uo.orgId)) {
                    byOrg.put(uo.orgId, new ArrayList<>());
                }
                byOrg.get(uo.orgId).add(map("userId", userId, "courseId", String.valueOf(course.courseId),
                        "userName", u.realName, "userDept", c.store.org(uo.orgId).orgName, "deptId", uo.orgId,
                        "userTel", u.mobilePhone, "progress", String.valueOf(progress(course, st)),
                        "draftStatus", r == null ? "0" : r.draftStatus, "reportId", r == null ? "" : r.reportId,
                        "courseTitle", course.courseTitle));
            }
            List<Object> groups = new ArrayList<>();
            for (Map.Entry<String, List<Object>> g : byOrg.entrySet()) {
                groups.add(map("deptId", g.getKey(), "userDept", c.store.org(g.getKey()).orgName,
                        "UserCn", g.getValue().size(), "userdata", g.getValue()));
            }
            out.put(e.getKey(), groups);
        }
        return ok(map("hashMap", out));
    }

    /** Courses that the user's departments created: {ctypeId, courseTitle, current, size}. */
    static Object managed(Call c) {
        List<String> orgIds = new ArrayList<>();
        for (Store.UserOrg uo : c.user().orgs) {
            orgIds.add(uo.orgId);
        }
        List<Object> rows = new ArrayList<>();
        for (Course course : c.store.courses.list) {
            if (orgIds.contains(course.orgId) && matches(c, course)) {
                rows.add(map("courseId", course.courseId, "courseTitle", course.courseTitle, "img", "",
                        "createDept", c.store.org(course.orgId).orgName, "startTime", ms(course.startTime),
                        "endTime", ms(course.endTime), "sysTime", System.currentTimeMillis(),
                        "courseStatus", course.courseStatus, "isReport", course.isReport));
            }
        }
        return ok(map("hashMap", page(c, rows)));
    }

    /** The user's report courses in one state: draftStatus "0" learned but none yet, "1" draft, "2" submitted. */
    static Object reportList(Call c) {
        List<Object> rows = new ArrayList<>();
        for (Course course : c.store.courses.list) {
            if ("1".equals(course.isReport) && course.users.contains(c.session.userId) && matches(c, course)) {
                Report r = report(c.store, course.courseId, c.session.userId);
                boolean learned = progress(course, study(c.store, course.courseId, c.session.userId)) == 100;
                if ((r == null ? (learned ? "0" : "") : r.draftStatus).equals(c.str("draftStatus"))) {
                    rows.add(row(c, course, c.session.userId));
                }
            }
        }
        return ok(map("hashMap", page(c, rows)));
    }

    /** {courseId, userId}: the user's (or, for a manager, a learner's) report, empty when none. */
    static Object report(Call c) {
        String userId = c.str("userId") == null || c.str("userId").isEmpty() ? c.session.userId : c.str("userId");
        Course course = course(c);
        if (course == null) {
            return fail("课程不存在");
        }
        Report r = report(c.store, course.courseId, userId);
        List<Store.Attachment> files = new ArrayList<>();
        if (r != null) {
            for (String id : r.attId.split(",")) {
                if (c.store.attachments.containsKey(id)) {
                    files.add(c.store.attachments.get(id));
                }
            }
        }
        return ok(map("hashMap", map("courseThinkingReport", map("courseId", course.courseId,
                "thinkingReport", r == null ? "" : r.thinkingReport, "reportId", r == null ? null : r.reportId),
                "draft", r == null ? "0" : r.draftStatus, "fileList", files)));
    }

    /** {courseId, thinkingReport, attId, reportId}: saves a draft ("1") or submits ("2"). */
    private static Object saveReport(Call c, String status) {
        Course course = course(c);
        if (course == null || !course.users.contains(c.session.userId)) {
            return fail("课程不存在");
        }
        String text = c.str("thinkingReport") == null ? "" : c.str("thinkingReport");
        if ("2".equals(status) && text.trim().isEmpty()) {
            return fail("思想汇报内容不能为空");
        }
        if (text.length() > 200) {
            return fail("思想汇报内容不能超过200字");
        }
        Report r = report(c.store, course.courseId, c.session.userId);
        if (r != null && "2".equals(r.draftStatus)) {
            return fail("思想汇报已提交，不能修改");
        }
        if (r == null) {
            r = new Report();
            r.reportId = c.store.nextId();
            r.userId = c.session.userId;
            r.courseId = course.courseId;
            c.store.courses.reports.add(r);
        }
        r.thinkingReport = text;
        r.attId = c.str("attId") == null ? "" : c.str("attId");
        r.draftStatus = status;
        return ok(null);
    }

    private static Course course(Call c) {
        for (Course course : c.store.courses.list) {
            if (String.valueOf(course.courseId).equals(c.str("courseId"))) {
                return course;
            }
        }
        return null;
    }

    private static Study study(Store store, int courseId, String userId) {
        for (Study st : store.courses.studies) {
            if (st.courseId == courseId && st.userId.equals(userId)) {
                return st;
            }
        }
        return null;
    }

    private static Study studyOf(Store store, int courseId, String userId) {
        Study st = study(store, courseId, userId);
        if (st == null) {
            st = new Study();
            st.courseId = courseId;
            st.userId = userId;
            store.courses.studies.add(st);
        }
        return st;
    }

    private static Report report(Store store, int courseId, String userId) {
        for (Report r : store.courses.reports) {
            if (r.courseId == courseId && r.userId.equals(userId)) {
                return r;
            }
        }
        return null;
    }

    /** Percent of the chapters done; a course without chapters is done once finished. */
    private static int progress(Course course, Study st) {
        if (st == null) {
            return 0;
        }
        if (course.chapters.isEmpty() || st.finished) {
            return st.finished ? 100 : 0;
        }
        return st.chapters.size() * 100 / course.chapters.size();
    }

    private static long ms(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
        } catch (Exception e) {
            throw new IllegalArgumentException("bad time in seed: " + time);
        }
    }
}
