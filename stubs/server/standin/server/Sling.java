// Stand-in for the RxSling service (ParrotnoteService.svc), the sling reports API (RxSlingReport) and the vDetail createSntDetails call.
package standin.server;

import com.google.gson.JsonObject;
import standin.server.StandInServer.Fail;
import standin.server.StandInServer.Part;
import standin.server.StandInServer.Reply;
import standin.server.StandInServer.Req;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static standin.server.Api.SHOWS;
import static standin.server.Api.USERS;
import static standin.server.StandInServer.GSON;
import static standin.server.StandInServer.ROUTES;
import static standin.server.StandInServer.json;
import static standin.server.StandInServer.m;

/**
 * Publishing to RxSling and its reports. Each author's team (2 managers, each over two levels of
 * 2 team leads, over 16 reps in all) is seeded the first time the author's account is used here.
 * Publishing sends the content to every rep in the chosen groups; views of the short URL are
 * credited to the rep named by its "r" parameter, or to the reps in turn.
 */
public final class Sling {
    static final Map<String, Template> TEMPLATES = new HashMap<>();
    static final List<JsonObject> DETAILS = new ArrayList<>();
    private static final String[] FIRST = {"Asha", "Ravi", "Meera", "Arjun", "Divya", "Kiran", "Neha", "Vikram", "Priya", "Sanjay", "Lata"};
    private static final String[] LAST = {"Rao", "Iyer", "Shah", "Nair", "Gupta", "Das", "Menon"};
    private static final String[] REGIONS = {"North", "South"};
    private static final DateTimeFormatter WHEN = DateTimeFormatter.ofPattern("dd MMM yyyy HH:mm").withZone(ZoneId.systemDefault());

    private Sling() {
    }

    public static final class Person {
        public String email, firstName, lastName, mobileNo, region;
        public int gender;
        public final List<Person> team = new ArrayList<>();
    }

    static final class Template {
        final String sntId, notes;
        byte[] data;

        Template(String sntId, String notes) {
            this.sntId = sntId;
            this.notes = notes;
        }
    }

    static void register() {
        String svc = "/Service/ParrotnoteService.svc/";
        ROUTES.put(svc + "ValidateSNTUser", Sling::validate);
        ROUTES.put(svc + "ValidateSNTUserMediaPersonalisation", Sling::validate);
        ROUTES.put(svc + "SendSNTDetails", Sling::send);
        ROUTES.put(svc + "SendSNTDetailsMediaPersonalisation", Sling::send);
        ROUTES.put(svc + "AuthorReport", r -> {
            Api.Snt s = report(r, "sntId");
            int sent = total(s.sent), viewed = total(viewed(s));
            return sling("100", "Success", m("reportason", System.currentTimeMillis(), "noOfReps", s.sent.size(), "sentCount", sent,
                    "viewedCount", viewed, "successRate", rate(viewed, sent)));
        });
        ROUTES.put(svc + "SummaryReport", Sling::summary);
        ROUTES.put(svc + "GetThirdLevel", r -> {
            Api.Snt s = report(r, "sntId");
            Map<String, Integer> viewed = viewed(s);
            return sling("100", "Success", team(account(r)).stream().map(p -> {
                Map<String, Object> row = row(s, p, viewed);
                row.putAll(m("emailId", p.email, "firstName", p.firstName, "lastName", p.lastName, "mobileNo", p.mobileNo,
                        "region", p.region, "selfListing", false));
                return row;
            }).collect(Collectors.toList()));
        });
        ROUTES.put(svc + "AuthorClusterReport", Sling::teamReport);
        ROUTES.put(svc + "AuthorClusterReportRsm", Sling::teamReport);
        ROUTES.put(svc + "AuthorMyTeamReport", Sling::teamReport);
        ROUTES.put(svc + "GetUserInfoForAuthor", r -> {
            Person p = find(team(account(r)), r.p("emailId"));
            return p == null ? sling("104", "No details for " + r.p("emailId"), null) : sling("100", "Success", m("firstName", p.firstName,
                    "lastName", p.lastName, "gender", p.gender, "mobileNo", p.mobileNo, "region", p.region, "emailId", p.email));
        });
        ROUTES.put(svc + "CreateMediaTemplate", r -> {
            Api.User u = known(r);
            Api.Snt s = byUrl(r.p("sntUrl"));
            if (u == null)
                return sling("102", "This account may not create media templates.", null);
            if (s == null || s.ownerId != u.id || r.p("mediaFilename").isEmpty())
                return sling("104", "The content of this template was not found.", null);
            TEMPLATES.put(r.p("mediaFilename"), new Template(s.id, r.p("notes")));
            return sling("100", "Upload the template to the given URL", r.base + "/upload/"
                    + URLEncoder.encode(r.p("mediaFilename"), StandardCharsets.UTF_8).replace("+", "%20"));
        });
        ROUTES.put(svc + "FileValidation", r -> {
            Template t = TEMPLATES.get(r.p("mediaFileName"));
            if (known(r) == null)
                return sling("102", "This account may not use media templates.", null);
            return t == null || t.data == null ? sling("104", "The media template was not found.", null) : sling("100", "Success", null);
        });
        ROUTES.put("/upload/", r -> {
            Template t = TEMPLATES.get(StandInServer.decode(r.path.substring("/upload/".length())));
            if (t == null || !r.method.equals("PUT"))
                return json(404, m("message", "No upload was prepared for " + r.path));
            Part f = r.files.get("file");
            t.data = f != null ? f.data : r.body;
            Api.Snt s = SHOWS.get(t.sntId);
            if (s != null)
                s.templateUploads++;
            return json(200, m("message", "Stored " + t.data.length + " bytes"));
        });
        String reports = "/Prod/api/RxSlingReport/";
        ROUTES.put(reports + "LiveActivitySummary", Sling::activity);
        ROUTES.put(reports + "CastingReport", r -> {
            Api.Snt s = report(r, "uniquesntid");
            boolean castable = flag(s.sling, "isCastable") || flag(s.sling, "isMediaTemplate"), auto = flag(s.sling, "autoApproval");
            return sling("100", "Success", m("master", cast(castable ? 1 : 0, s.templateUploads, s.templateUploads, auto ? s.templateUploads : 0),
                    "multiCasting", cast(flag(s.sling, "multiCast") ? s.sent.size() : 0, 0, 0, 0)));
        });
        ROUTES.put("/SNT/Api/Api/SNT/createSntDetails", r -> {
            if (r.p("shorternUrl").isEmpty() || r.p("longUrl").isEmpty())
                return json(400, m("status", "FAILED", "message", "shorternUrl and longUrl are needed"));
            JsonObject record = r.json.deepCopy();
            record.addProperty("createdOn", System.currentTimeMillis());
            DETAILS.add(record);
            return json(200, m("status", "SUCCESS", "message", "Details created", "id", DETAILS.size(), "shorternUrl", r.p("shorternUrl"),
                    "longUrl", r.p("longUrl"), "language", r.p("language")));
        });
    }

    static Reply sling(String code, String message, Object data) {
        return json(200, m("statusCode", code, "message", message, "data", data));
    }

    /** The account named by the accountId/accountKey headers; 105 (access denied) when none matches. */
    static Api.User account(Req r) {
        Api.User u = known(r);
        if (u == null)
            throw new Fail(sling("105", "The RxSling account was not recognised.", null));
        return u;
    }

    private static Api.User known(Req r) {
        return USERS.values().stream().filter(u -> u.slingId != null && u.slingId.equals(r.header("accountId"))
                && u.slingKey.equals(r.header("accountKey"))).findFirst().orElse(null);
    }

    static Api.Snt byUrl(String url) {
        String path = url.replaceAll("[?#].*$", "");
        return SHOWS.get(path.substring(path.lastIndexOf('/') + 1));
    }

    private static Reply validate(Req r) {
        Api.User u = known(r);
        if (u == null || !u.email.equalsIgnoreCase(r.p("emailId")))
            return sling("102", "This account may not publish to RxSling.", null);
        Api.Snt s = byUrl(r.p("sntURL"));
        if (s == null || s.ownerId != u.id)
            return sling("104", "This content was not found.", null);
        List<Object> groups = new ArrayList<>(), languages = new ArrayList<>();
        List<Person> managers = team(u);
        for (int i = 0; i < managers.size(); i++)
            groups.add(m("id", i + 1, "name", managers.get(i).region + " team (" + managers.get(i).firstName + " " + managers.get(i).lastName + ")"));
        for (int i = 0; i < Api.LANGUAGES.length; i++)
            languages.add(m("id", i + 1, "name", Api.LANGUAGES[i][0], "languageCode", Api.LANGUAGES[i][1]));
        return sling(s.sling != null ? "101" : "100", s.sling != null ? "Published already" : "Not published yet",
                m("distGroupList", groups, "languagesList", languages, "sntInfo", s.sling));
    }

    /**
     * Publishes (body: RxSlingData) or, with isForDelete=true, unpublishes (body: emailId, sntURL).
     * Media templates live on the media-personalisation service, other content on the plain one.
     */
    private static Reply send(Req r) {
        Api.User u = account(r);
        Api.Snt s = byUrl(r.p("sntURL"));
        boolean delete = Boolean.parseBoolean(r.p("isForDelete"));
        JsonObject publication = delete ? s == null ? null : s.sling : r.json;
        if (s == null || s.ownerId != u.id || (publication != null && flag(publication, "isMediaTemplate") != r.path.endsWith("MediaPersonalisation")))
            return sling("104", "This content was not found.", null);
        if (delete) {
            s.sling = null;
            s.sent.clear();
            return sling("100", "Unpublished", null);
        }
        s.sling = r.json;
        s.slingTime = System.currentTimeMillis();
        JsonObject groups = r.json.getAsJsonObject("distGroup");
        boolean all = groups == null || !groups.has("isForAll") || groups.get("isForAll").getAsBoolean();
        List<String> chosen = groups == null ? Collections.emptyList() : Api.strings(groups.get("selectedGroup"));
        List<Person> managers = team(u);
        int reps = 0;
        for (int i = 0; i < managers.size(); i++)
            if (all || chosen.contains(String.valueOf(i + 1)))
                for (Person rep : leaves(managers.get(i))) {
                    s.sent.merge(rep.email, 1, Integer::sum);
                    reps++;
                }
        return sling("100", "Sent to " + reps + " reps", null);
    }

    /** The published show-and-tell of this account named by the parameter; 107 for another author, 104 when unpublished. */
    private static Api.Snt report(Req r, String idParam) {
        Api.User u = account(r);
        if (!r.p("authorEmailId").isEmpty() && !r.p("authorEmailId").equalsIgnoreCase(u.email))
            throw new Fail(sling("107", "You are not privileged to see these reports.", null));
        Api.Snt s = SHOWS.get(r.p(idParam));
        if (s == null || s.ownerId != u.id || s.sling == null)
            throw new Fail(sling("104", "No report is available for this content yet.", null));
        return s;
    }

    private static Reply teamReport(Req r) {
        Api.Snt s = report(r, "sntId");
        Person p = find(team(account(r)), r.p("repEmailId"));
        if (p == null)
            return sling("104", "No team under " + r.p("repEmailId"), null);
        Map<String, Integer> viewed = viewed(s);
        return sling("100", "Success", p.team.stream().map(c -> row(s, c, viewed)).collect(Collectors.toList()));
    }

    private static Reply summary(Req r) {
        Api.Snt s = report(r, "uniquesntid");
        int n = s.views.size(), sent = total(s.sent), viewed = total(viewed(s));
        Map<String, Long> perViewer = s.views.stream().collect(Collectors.groupingBy(v -> v.viewer, Collectors.counting()));
        int unique = perViewer.size();
        long once = perViewer.values().stream().filter(c -> c == 1).count();
        double watched = n * s.duration;
        long seconds = Math.round(watched);
        return sling("100", "Success", List.of(m("epochTime", System.currentTimeMillis() / 1000, "reportason", WHEN.format(Instant.now()),
                "uniquesntid", s.id, "viewCount", n, "uniqueViewCount", unique, "totalPlayCount", n, "uniquePlayCount", unique,
                "repeatPlayCount", n - unique, "videoDuration", s.duration, "avgVideoDuration", s.duration, "totalVideoViewTime", watched,
                "avgVideoViewPerc", n > 0 ? 100 : 0, "successPlayRate", n > 0 ? 100 : 0, "successRate", (int) rate(viewed, sent),
                "bounceRate", unique == 0 ? 0 : (int) (once * 100 / unique), "repeatViewers", n == 0 ? 0 : (n - unique) * 100 / n,
                "totalCTAClick", s.ctaClicks.size(), "shareCount", sent, "repCount", s.sent.size(),
                "firstVisitDate", n == 0 ? null : WHEN.format(Instant.ofEpochMilli(s.views.get(0).time)),
                "eventOnTimeStamp", n == 0 ? null : WHEN.format(Instant.ofEpochMilli(s.views.get(n - 1).time)),
                "totalEngTime", String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60),
                "totalSiteTimeHrs", String.format("%.2f", watched / 3600))));
    }

    /** Slide, hour-of-day and video-segment counts; every view of the page shows every slide and plays the recording. */
    private static Reply activity(Req r) {
        Api.Snt s = report(r, "uniquesntid");
        int n = s.views.size();
        Map<String, Object> slides = new LinkedHashMap<>();
        for (int i = 0; i < s.slideNames.size(); i++)
            slides.put(s.slideNames.get(i), m("slideNo", i + 1, "viewCount", n));
        Map<String, Integer> viewedTime = new LinkedHashMap<>(), segments = new LinkedHashMap<>();
        s.views.forEach(v -> viewedTime.merge(String.valueOf(hour(v.time)), 1, Integer::sum));
        for (int t = 0; t <= s.duration; t += 5)
            segments.put(String.valueOf(t), n);
        long unique = s.views.stream().map(v -> v.viewer).distinct().count();
        return sling("100", "Success", m("slideViews", GSON.toJson(slides), "viewCnt", String.valueOf(n),
                "viewedTime", GSON.toJson(viewedTime), "sentTime", GSON.toJson(Map.of(String.valueOf(hour(s.slingTime)), total(s.sent))),
                "videoSegments", GSON.toJson(segments), "token", s.id, "uniqueSlideViews", String.valueOf(unique),
                "uniqueVideoSegments", String.valueOf(unique), "uniqueSntKey", s.id, "ctaclicks", s.ctaClicks.size(), "playclicks", n,
                "video_view_percentage", n > 0 ? 100 : 0, "total_video_duration", s.duration, "total_video_watch_duration", n * s.duration,
                "epoch", n == 0 ? 0 : s.views.get(n - 1).time / 1000, "viewDate", n == 0 ? 0 : s.views.get(0).time / 1000,
                "cta_clicked_time", s.ctaClicks.isEmpty() ? 0 : s.ctaClicks.get(s.ctaClicks.size() - 1)));
    }

    private static Map<String, Object> cast(int setup, int recorded, int submitted, int approved) {
        return m("setup", setup, "recorded", recorded, "submitted", submitted, "approved", approved, "rejected", submitted - approved);
    }

    // ---- the seeded team

    static List<Person> team(Api.User u) {
        if (u.team == null) {
            u.team = new ArrayList<>();
            int[] next = {0};
            for (String region : REGIONS)
                u.team.add(person(u.email.substring(u.email.indexOf('@') + 1), next, region, 3));
        }
        return u.team;
    }

    private static Person person(String domain, int[] next, String region, int levelsBelow) {
        Person p = new Person();
        int k = next[0]++;
        p.firstName = FIRST[k % FIRST.length];
        p.lastName = LAST[k % LAST.length];
        p.email = (p.firstName + "." + p.lastName + k).toLowerCase() + "@" + domain;
        p.mobileNo = String.format("+91984%07d", 1000 + k * 37);
        p.region = region;
        p.gender = k % 2 + 1;
        for (int i = 0; levelsBelow > 0 && i < 2; i++)
            p.team.add(person(domain, next, region, levelsBelow - 1));
        return p;
    }

    static Person find(List<Person> people, String email) {
        for (Person p : people) {
            Person found = p.email.equalsIgnoreCase(email) ? p : find(p.team, email);
            if (found != null)
                return found;
        }
        return null;
    }

    static List<Person> leaves(Person p) {
        return p.team.isEmpty() ? List.of(p) : p.team.stream().flatMap(c -> leaves(c).stream()).collect(Collectors.toList());
    }

    /** Views since publishing credited to reps (by "r", else in turn), at most one per send. */
    static Map<String, Integer> viewed(Api.Snt s) {
        Map<String, Integer> views = new HashMap<>();
        List<String> reps = new ArrayList<>(s.sent.keySet());
        int turn = 0;
        for (Api.View v : s.views)
            if (v.time >= s.slingTime && !reps.isEmpty())
                views.merge(v.rep != null && s.sent.containsKey(v.rep) ? v.rep : reps.get(turn++ % reps.size()), 1, Integer::sum);
        views.replaceAll((rep, n) -> Math.min(n, s.sent.get(rep)));
        return views;
    }

    private static Map<String, Object> row(Api.Snt s, Person p, Map<String, Integer> viewed) {
        int sent = 0, seen = 0;
        for (Person rep : leaves(p)) {
            sent += s.sent.getOrDefault(rep.email, 0);
            seen += viewed.getOrDefault(rep.email, 0);
        }
        return m("sntId", s.id, "managerId", p.email, "repEmailId", p.email, "sentCount", sent, "viewedCount", seen, "successRate", rate(seen, sent));
    }

    private static int total(Map<String, Integer> counts) {
        return counts.values().stream().mapToInt(Integer::intValue).sum();
    }

    private static double rate(int viewed, int sent) {
        return sent == 0 ? 0 : viewed * 100.0 / sent;
    }

    private static boolean flag(JsonObject o, String key) {
        return o != null && o.has(key) && o.get(key).getAsBoolean();
    }

    private static int hour(long time) {
        return Instant.ofEpochMilli(time).atZone(ZoneId.systemDefault()).getHour();
    }
}
