// Stand-in for the ShowAndTell API (/sntclm/api), its v2 registry and rm services, the OTP gateway, the FAQ, update and terms files and the short-URL preview page.
package standin.server;

import com.coremedia.iso.IsoFile;
import com.coremedia.iso.boxes.MovieHeaderBox;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.googlecode.mp4parser.MemoryDataSourceImpl;
import standin.server.StandInServer.Fail;
import standin.server.StandInServer.Part;
import standin.server.StandInServer.Reply;
import standin.server.StandInServer.Req;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.imageio.ImageIO;

import static standin.server.StandInServer.ROUTES;
import static standin.server.StandInServer.json;
import static standin.server.StandInServer.m;
import static standin.server.StandInServer.text;

/** Accounts, tokens, show-and-tells and everything the app's own API keeps about them. */
public final class Api {
    static final Map<String, User> USERS = new LinkedHashMap<>();
    static final Map<String, Token> TOKENS = new LinkedHashMap<>();
    static final Map<String, Snt> SHOWS = new LinkedHashMap<>();
    /** Version-1 uploads (stream, slide, interactivity) waiting for registerShowAndTell, by code. */
    static final Map<String, Part> PENDING = new HashMap<>();
    static final JsonObject UPDATE = JsonParser.parseString("{\"gracePeriod\":3,\"newUpdateVersion\":0,\"forceUpdateVersion\":0,"
            + "\"appLockVersion\":0,\"rollbackVersion\":0,\"isForNewUpdate\":false,\"isForForceUpdate\":false,\"isForAppLock\":false,"
            + "\"isForAllVersionLock\":false,\"isForRollback\":false,\"isVersionCheckEnabled\":true}").getAsJsonObject();
    static final JsonArray FAQS = new JsonArray();
    static final String[] CATEGORIES = {"Education", "Business", "Health", "Technology", "Travel", "Food", "Sports", "Entertainment"};
    static final String[][] LANGUAGES = {{"English", "en"}, {"Hindi", "hi"}, {"Tamil", "ta"}, {"Telugu", "te"}, {"Spanish", "es"},
            {"French", "fr"}, {"German", "de"}, {"Arabic", "ar"}};
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Map<Integer, byte[]> CATEGORY_IMAGES = new HashMap<>();
    private static int lastUserId, lastMessageId;

    static {
        String[][] faqs = {
                {"What is a Show & Tell?", "A set of photos or document pages with your voice or video recorded over them, shared as one link."},
                {"How do I create one?", "Tap the centre button on Home, take or pick photos (or a document), record over them, then add a title and save."},
                {"Who can see my Show & Tells?", "Anyone with the link. Public ones are also listed on the Stage."},
                {"How do I protect a Show & Tell?", "In its details, turn on content protection to add a key to its link, or endpoint protection to ask viewers for a one-time code."},
                {"Where do I see who viewed it?", "Open its details and tap Reports: daily views and views by country."},
                {"How do I unblock someone?", "Open Blocked users from the menu and tap Unblock next to the name."}};
        for (int i = 0; i < faqs.length; i++)
            FAQS.add(StandInServer.GSON.toJsonTree(m("id", i + 1, "question", faqs[i][0], "answer", faqs[i][1])));
    }

    private Api() {
    }

    public static final class User {
        public int id;
        public String code, email, username, password, firstName = "", lastName = "", mobile = "", deviceToken, socialType, socialId;
        /** Account details sent with every login; clear slingId/slingKey to make a non-business account. */
        public String accountName = "Business", slingId, slingKey;
        public int limit = 25;
        public boolean cpEnabled = true, templateAuthor, active = true;
        public byte[] pic;
        public int picVersion;
        /** Ids of the users this user has blocked. */
        public final Set<Integer> blocked = new LinkedHashSet<>();
        /** The RxSling team under this author, seeded on first use (see Sling). */
        public List<Sling.Person> team;
    }

    public static final class Token {
        public final String access = UUID.randomUUID().toString(), refresh = UUID.randomUUID().toString(), session = UUID.randomUUID().toString();
        public final int userId;
        public long accessUntil, refreshUntil;

        Token(int userId) {
            this.userId = userId;
            accessUntil = System.currentTimeMillis() + StandInServer.accessSeconds * 1000L;
            refreshUntil = System.currentTimeMillis() + StandInServer.refreshSeconds * 1000L;
        }
    }

    public static final class View {
        public long time;
        public String country, viewer, rep;
    }

    public static final class Snt {
        public String id, shortUrl, title = "", description = "", language = "english", hrefLabel = "", hrefValue = "", payload, pin = "", cpKey;
        public int ownerId;
        public long created = System.currentTimeMillis();
        public boolean saved, metadata, activated = true, isPublic, cpEnabled, eppEnabled, audio;
        public List<String> categories = new ArrayList<>(), hashTags = new ArrayList<>(), slideNames = new ArrayList<>();
        public List<byte[]> slides = new ArrayList<>();
        public byte[] stream, action, cover;
        /** Seconds of recorded video, read from the uploaded MP4. */
        public double duration;
        public final Set<Integer> likes = new LinkedHashSet<>();
        public final List<View> views = new ArrayList<>();
        public final List<Long> ctaClicks = new ArrayList<>();
        public final Map<String, Long> otps = new HashMap<>();
        /** Template options (/sntParam) and the RxSling publication (/SendSNTDetails), as sent. */
        public JsonObject params, sling;
        public long slingTime;
        /** Sends per rep e-mail, made when the show-and-tell is published to RxSling. */
        public final Map<String, Integer> sent = new LinkedHashMap<>();
        public int templateUploads;
    }

    static void register() {
        String api = "/sntclm/api/";
        ROUTES.put(api + "user", r -> r.method.equals("GET") ? ok(loginData(me(r), r, null)) : registerUser(r));
        ROUTES.put(api + "authenticate", Api::authenticate);
        ROUTES.put(api + "socialSiteUser", Api::socialUser);
        ROUTES.put(api + "refreshToken", Api::refresh);
        ROUTES.put(api + "logout", r -> {
            me(r);
            TOKENS.remove(r.token());
            return ok(null);
        });
        ROUTES.put(api + "updateUser", Api::updateUser);
        ROUTES.put(api + "updateProfilePic", r -> {
            User u = me(r);
            Part f = r.files.get("file");
            u.pic = f == null || f.data.length == 0 ? null : f.data;
            u.picVersion++;
            return ok(m("profilePic", picUrl(u, r.base)));
        });
        ROUTES.put(api + "resetPassword", r -> {
            User u = me(r);
            if (u.password == null || !u.password.equals(r.p("oldPassword")))
                throw fail(400, "105", "The old password does not match.");
            u.password = r.p("newPassword");
            return ok(null);
        });
        ROUTES.put(api + "getUserMobileNumber", r -> {
            User u = USERS.get(r.p("email").toLowerCase());
            if (u == null)
                throw fail(404, "105", "No account uses this e-mail address.");
            if (u.password == null)
                throw fail(400, "302", "This account signs in with " + u.socialType + "; change its password there.");
            return json(200, m("code", "200", "details", u.mobile.isEmpty() ? "This account has no mobile number." : "Success",
                    "data", m("mobileNumber", u.mobile)));
        });
        ROUTES.put(api + "forgetPassword", r -> {
            User u = USERS.get(r.p("email").toLowerCase());
            if (u == null)
                throw fail(404, "105", "No account uses this e-mail address.");
            u.password = r.p("newPassword");
            return ok(null);
        });
        ROUTES.put(api + "validateMobile", r -> {
            if (r.p("mobileNumber").isEmpty())
                throw fail(400, "400", "A mobile number is needed.");
            if (USERS.values().stream().anyMatch(u -> u.mobile.equals(r.p("mobileNumber"))))
                throw fail(409, "105", "This mobile number is already registered.");
            return ok(null);
        });
        ROUTES.put(api + "deleteUser", r -> {
            User u = me(r);
            if (!u.email.equalsIgnoreCase(r.p("email")))
                throw fail(400, "400", "The e-mail address is not this account's.");
            USERS.remove(u.email);
            TOKENS.values().removeIf(t -> t.userId == u.id);
            SHOWS.values().removeIf(s -> s.ownerId == u.id);
            USERS.values().forEach(o -> o.blocked.remove(u.id));
            return ok(null);
        });
        ROUTES.put(api + "getSnt", r -> {
            User u = me(r);
            return ok(page(r, s -> s.isPublic && s.activated && visible(s, u) && matches(s, r), u));
        });
        ROUTES.put(api + "sntByUser", r -> {
            User u = me(r);
            return ok(userList(u, page(r, s -> s.ownerId == u.id && matches(s, r), u)));
        });
        ROUTES.put(api + "searchSntByUser", r -> {
            User u = me(r);
            if (strings(r.p("searchString")).isEmpty())
                throw fail(400, "400", "Enter something to search for.");
            return ok(userList(u, page(r, s -> visible(s, u) && matches(s, r), u)));
        });
        ROUTES.put(api + "getSntInfo", r -> {
            User u = me(r);
            Snt s = SHOWS.get(r.p("sntId"));
            if (s == null || !visible(s, u))
                throw fail(404, "104", "This Show & Tell is not available.");
            return ok(each(s, u, r.base));
        });
        ROUTES.put(api + "likeUnLike", r -> {
            User u = me(r);
            Snt s = SHOWS.get(r.p("sntId"));
            if (s == null || !visible(s, u))
                throw fail(404, "104", "This Show & Tell is not available.");
            if (Boolean.parseBoolean(r.p("light")))
                s.likes.add(u.id);
            else
                s.likes.remove(u.id);
            return ok(m("lightCount", s.likes.size(), "liked", s.likes.contains(u.id)));
        });
        ROUTES.put(api + "activeShowAndTell", r -> activate(r, true));
        ROUTES.put(api + "deActiveShowAndTell", r -> activate(r, false));
        ROUTES.put(api + "saveKey", r -> {
            Snt s = own(me(r), r.p("sntId"));
            if (r.p("cpKey").isEmpty())
                throw fail(400, "400", "A key is needed.");
            s.cpKey = r.p("cpKey");
            s.cpEnabled = true;
            return ok(null);
        });
        ROUTES.put(api + "updateKeyStatus", r -> {
            Snt s = own(me(r), r.p("sntId"));
            if (s.cpKey == null)
                throw fail(400, "400", "No key has been saved for this Show & Tell.");
            s.cpEnabled = Boolean.parseBoolean(r.p("active"));
            return ok(null);
        });
        ROUTES.put(api + "setEndPointProtection", r -> {
            own(me(r), r.p("sntId")).eppEnabled = Boolean.parseBoolean(r.p("eppEnabled"));
            return ok(null);
        });
        ROUTES.put(api + "sntParam", r -> {
            User u = me(r);
            JsonObject params = JsonParser.parseString(r.p("sntParam")).getAsJsonObject();
            own(u, params.has("sntId") ? params.get("sntId").getAsString() : "").params = params;
            return ok(params);
        });
        ROUTES.put(api + "getSntParam", r -> {
            User u = me(r);
            String id = r.p("sntId");
            if (id.isEmpty() && !r.p("sntParam").isEmpty())
                id = JsonParser.parseString(r.p("sntParam")).getAsJsonObject().get("sntId").getAsString();
            return ok(own(u, id).params);
        });
        ROUTES.put(api + "dailyViewBySnt", r -> {
            Snt s = own(me(r), r.p("sntId"));
            List<Object> days = new ArrayList<>();
            for (int back = 6; back >= 0; back--) {
                LocalDate day = LocalDate.now().minusDays(back);
                long n = s.views.stream().filter(v -> day(v.time).equals(day)).count();
                days.add(m("date", day.format(DateTimeFormatter.ofPattern("MM/dd/yyyy")), "noOfViews", n));
            }
            return ok(m("totalViews", s.views.size(), "viewsList", days));
        });
        ROUTES.put(api + "locationWiseReport", r -> {
            Snt s = own(me(r), r.p("sntId"));
            Map<String, Long> byCountry = s.views.stream().collect(Collectors.groupingBy(v -> v.country, TreeMap::new, Collectors.counting()));
            return ok(m("viewsList", byCountry.entrySet().stream().map(e -> m("country", e.getKey(), "viewCount", e.getValue())).collect(Collectors.toList())));
        });
        ROUTES.put(api + "categories", r -> {
            me(r);
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < CATEGORIES.length; i++)
                list.add(m("id", i + 1, "categoryName", CATEGORIES[i], "categoryImageURL", r.base + "/img/category/" + (i + 1) + ".png"));
            return ok(list);
        });
        ROUTES.put(api + "languageList", r -> {
            me(r);
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < LANGUAGES.length; i++)
                list.add(m("id", i + 1, "languageName", LANGUAGES[i][0], "languageCode", LANGUAGES[i][1]));
            return ok(list);
        });
        ROUTES.put(api + "listBlockedUser", r -> {
            User u = me(r);
            return ok(u.blocked.stream().map(Api::byId).filter(b -> b != null).map(b -> m("userId", b.id, "firstName", b.firstName,
                    "lastName", b.lastName, "emailId", b.email, "profilePic", picUrl(b, r.base))).collect(Collectors.toList()));
        });
        ROUTES.put(api + "unBlockUser", r -> {
            if (!me(r).blocked.remove(number(r.p("userId"), -1)))
                throw fail(404, "104", "This user is not blocked.");
            return ok(null);
        });
        // version 1 of show-and-tell creation: three uploads, then one registration
        ROUTES.put(api + "stream", r -> pending(r, "streamCode"));
        ROUTES.put(api + "slide", r -> pending(r, "slideCode"));
        ROUTES.put(api + "intractivity", r -> pending(r, "interactivityCode"));
        ROUTES.put(api + "registerShowAndTell", Api::registerShow);
        ROUTES.put(api + "updateShowAndTell", r -> {
            Snt s = own(me(r), r.p("sntId"));
            s.title = r.p("title").isEmpty() ? s.title : r.p("title");
            s.description = r.params.containsKey("description") ? r.p("description") : s.description;
            if (!r.p("options").isEmpty())
                options(s, JsonParser.parseString(r.p("options")).getAsJsonObject());
            return ok(each(s, me(r), r.base));
        });
        // version 2: allocation, uploads reported over RabbitMQ, confirmation
        ROUTES.put("/registry/api/v2/allocate", r -> {
            User u = me(r);
            if (mine(u).size() >= u.limit)
                throw fail(400, "400", "This account has reached its limit of " + u.limit + " Show & Tells.");
            Snt s = new Snt();
            s.id = newId();
            s.ownerId = u.id;
            SHOWS.put(s.id, s);
            Mq.declare(s.id);
            return json(200, v2("200", "Allocated", s.id, "Allocation", s.id));
        });
        ROUTES.put("/rm/api/v2/stream", r -> upload(r, "Stream"));
        ROUTES.put("/rm/api/v2/slide", r -> upload(r, "Slide"));
        ROUTES.put("/rm/api/v2/action", r -> upload(r, "UserAction"));
        ROUTES.put("/registry/api/v2/metadata", r -> {
            Snt s = own(me(r), r.p("allocationId"));
            metadata(s, r.json);
            return json(200, v2("200", "Metadata stored", s.id, "sntMetadata", null));
        });
        ROUTES.put("/registry/api/v2/sntPic", r -> {
            Snt s = own(me(r), r.p("allocationId"));
            Part f = r.files.get("file");
            s.cover = f == null || f.data.length == 0 ? null : f.data;
            return json(200, v2("200", "Picture stored", s.id, "sntPic", coverUrl(s, r.base)));
        });
        ROUTES.put("/registry/api/v2/confirmSave", r -> {
            Snt s = own(me(r), r.p("allocationId"));
            List<String> missing = new ArrayList<>();
            if (s.slides.isEmpty())
                missing.add("slides");
            if (s.stream == null)
                missing.add("recording");
            if (s.action == null)
                missing.add("actions");
            if (!s.metadata)
                missing.add("details");
            if (!missing.isEmpty())
                throw fail(400, "400", "Not uploaded yet: " + String.join(", ", missing));
            s.saved = true;
            if (s.shortUrl == null)
                s.shortUrl = r.base + "/s/" + s.id;
            Mq.publish(s.id, v2("200", "Saved", s.id, "SaveConfirmation", s.shortUrl));
            return json(200, v2("200", "Saved", s.id, "SaveConfirmation", s.shortUrl));
        });
        ROUTES.put("/rm/api/v2/delete", r -> {
            Snt s = own(me(r), r.p("allocationId"));
            SHOWS.remove(s.id);
            return json(200, v2("200", "Deleted", s.id, "Delete", null));
        });
        ROUTES.put("/live/getotp", r -> {
            User u = me(r);
            Snt s = SHOWS.get(r.p("sntId"));
            if (s == null || !visible(s, u))
                throw fail(404, "104", "This Show & Tell is not available.");
            String otp = String.valueOf(100000 + RANDOM.nextInt(900000));
            s.otps.put(otp, System.currentTimeMillis() + 5 * 60 * 1000);
            return text(200, "text/plain", otp);
        });
        ROUTES.put("/sntclm/contents/app/faqs.json", r -> json(200, m("code", "200", "details", "Success", "data", FAQS)));
        ROUTES.put("/Parrotnote/update_android.json", r -> json(200, UPDATE));
        ROUTES.put("/terms.html", r -> text(200, "text/html", "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Terms</title></head><body>"
                + "<h1>Terms and Conditions</h1><p>You own what you record and share. Share only content you have the right to share.</p>"
                + "<p>Public Show &amp; Tells are listed on the Stage for every user; anyone with a link can open it unless you protect it.</p>"
                + "<p>Deleting your account deletes your Show &amp; Tells.</p></body></html>"));
        ROUTES.put("/s/", Api::preview);
        ROUTES.put("/media/", Api::media);
        ROUTES.put("/img/category/", r -> {
            int id = number(r.path.replaceAll("\\D", ""), 0);
            byte[] png = CATEGORY_IMAGES.computeIfAbsent(id, Api::categoryImage);
            return new Reply(200, "image/png", png);
        });
    }

    // ---- envelopes and checks

    static Reply ok(Object data) {
        return json(200, m("code", "200", "details", "Success", "data", data));
    }

    static Fail fail(int status, String code, String details) {
        return new Fail(json(status, m("code", code, "details", details)));
    }

    /** The v2 registry's envelope, which is also the RabbitMQ message shape. */
    static Map<String, Object> v2(String code, String details, String id, String type, Object data) {
        return m("code", code, "details", details, "resourceId", id, "resourceType", type, "data", data);
    }

    /** The user whose access token came with the request: 103 without a known token, 106 once it expired. */
    static User me(Req r) {
        Token t = TOKENS.get(r.token());
        User u = t == null ? null : byId(t.userId);
        if (u == null)
            throw fail(401, "103", "Access denied. Please log in.");
        if (t.accessUntil < System.currentTimeMillis())
            throw fail(401, "106", "Your session has expired. Please log in again.");
        return u;
    }

    static User byId(int id) {
        return USERS.values().stream().filter(u -> u.id == id).findFirst().orElse(null);
    }

    static Snt own(User u, String id) {
        Snt s = SHOWS.get(id);
        if (s == null || s.ownerId != u.id)
            throw fail(404, "104", "This Show & Tell is not yours or no longer exists.");
        return s;
    }

    static boolean visible(Snt s, User viewer) {
        User owner = byId(s.ownerId);
        return s.saved && owner != null && (owner.id == viewer.id
                || (s.isPublic && s.activated && !viewer.blocked.contains(owner.id) && !owner.blocked.contains(viewer.id)));
    }

    // ---- accounts

    private static Reply registerUser(Req r) {
        JsonObject info = JsonParser.parseString(r.p("userinfo").isEmpty() ? "{}" : r.p("userinfo")).getAsJsonObject();
        String email = str(info, "email").toLowerCase();
        if (email.isEmpty() || str(info, "password").isEmpty())
            throw fail(400, "400", "An e-mail address and a password are needed.");
        if (USERS.containsKey(email))
            throw fail(409, "105", "An account with this e-mail address already exists.");
        User u = newUser(email, str(info, "username"), str(info, "firstName"), str(info, "lastName"));
        u.password = str(info, "password");
        u.mobile = str(info, "mobileNumber");
        u.deviceToken = r.p("deviceToken");
        return ok(loginData(u, r, null));
    }

    private static Reply authenticate(Req r) {
        User u = USERS.get(r.p("username").toLowerCase());
        if (u == null || u.password == null || !u.password.equals(r.p("password")))
            throw fail(401, "103", "The e-mail address or password is wrong.");
        return login(u, r);
    }

    private static Reply socialUser(Req r) {
        JsonObject info = JsonParser.parseString(r.p("socialSiteUserInfo").isEmpty() ? "{}" : r.p("socialSiteUserInfo")).getAsJsonObject();
        String email = str(info, "email").toLowerCase();
        if (email.isEmpty())
            throw fail(400, "400", "The sign-in gave no e-mail address.");
        User u = USERS.get(email);
        if (u == null) {
            u = newUser(email, str(info, "username"), str(info, "firstName"), str(info, "lastName"));
            u.socialType = str(info, "type");
            u.socialId = str(info, "socialId");
        }
        return login(u, r);
    }

    private static Reply login(User u, Req r) {
        if (!u.active)
            throw fail(403, "108", "This account is not active.");
        String version = r.p("appLoginVersion");
        if (UPDATE.get("isVersionCheckEnabled").getAsBoolean() && (UPDATE.get("isForAllVersionLock").getAsBoolean()
                || (UPDATE.get("isForAppLock").getAsBoolean() && version.matches("\\d+") && Long.parseLong(version) < UPDATE.get("appLockVersion").getAsLong())))
            throw fail(403, "109", "This version of the app has expired. Please update it.");
        if (!r.p("deviceToken").isEmpty())
            u.deviceToken = r.p("deviceToken");
        Token t = new Token(u.id);
        TOKENS.put(t.access, t);
        return ok(loginData(u, r, t));
    }

    private static Reply refresh(Req r) {
        Token old = TOKENS.values().stream().filter(t -> t.refresh.equals(r.token())).findFirst().orElse(null);
        if (old == null || old.refreshUntil < System.currentTimeMillis() || byId(old.userId) == null)
            throw fail(401, "103", "Your session has expired. Please log in again.");
        TOKENS.remove(old.access);
        Token t = new Token(old.userId);
        TOKENS.put(t.access, t);
        return ok(loginData(byId(t.userId), r, t));
    }

    private static Reply updateUser(Req r) {
        User u = me(r);
        JsonObject info = JsonParser.parseString(r.p("userinfo").isEmpty() ? "{}" : r.p("userinfo")).getAsJsonObject();
        u.firstName = info.has("firstName") ? str(info, "firstName") : u.firstName;
        u.lastName = info.has("lastName") ? str(info, "lastName") : u.lastName;
        u.mobile = info.has("mobile") ? str(info, "mobile") : u.mobile;
        return ok(loginData(u, r, null));
    }

    /** Creates and stores an account, as registration does; tests seed users with it. */
    public static User newUser(String email, String username, String first, String last) {
        User u = new User();
        u.id = ++lastUserId;
        u.code = "SNT" + (1000 + u.id);
        u.email = email;
        u.username = username.isEmpty() ? email : username;
        u.firstName = first;
        u.lastName = last;
        u.slingId = "SL" + u.code;
        u.slingKey = UUID.randomUUID().toString();
        USERS.put(email, u);
        return u;
    }

    static String picUrl(User u, String base) {
        return u.pic == null ? null : base + "/media/user/" + u.code + "?v=" + u.picVersion;
    }

    /** LoginResponse.LoginData for the user, with the token when one was issued. */
    static Map<String, Object> loginData(User u, Req r, Token t) {
        List<Snt> mine = mine(u);
        return m("userInfo", m("userName", u.username, "name", (u.firstName + " " + u.lastName).trim(), "firstName", u.firstName,
                        "lastName", u.lastName, "emailId", u.email, "userCode", u.code, "profilePic", picUrl(u, r.base), "mobileNumber", u.mobile),
                "accountDetails", m("id", u.id, "accountConfig", "protection=" + (u.cpEnabled ? 1 : 0), "slingId", u.slingId,
                        "slingKey", u.slingKey, "accountCode", u.slingId == null ? "0" : "2", "accountName", u.accountName, "limit", u.limit,
                        "roles", m("templateAuthor", u.templateAuthor, "tAuthorSKey", u.templateAuthor ? "TA" + u.code : null)),
                "token", t == null ? null : m("access_token", t.access, "refresh_token", t.refresh, "token_type", "bearer",
                        "expires_in", StandInServer.accessSeconds, "scope", "profile email", "refresh_expires_in", StandInServer.refreshSeconds,
                        "session_state", t.session),
                "socialType", u.socialType, "isSocialLogin", u.socialType != null,
                "totalSnt", mine.size(), "totalLight", mine.stream().mapToInt(s -> s.likes.size()).sum());
    }

    // ---- show-and-tells

    static String newId() {
        String id;
        do {
            StringBuilder b = new StringBuilder();
            for (int i = 0; i < 8; i++)
                b.append("abcdefghijkmnpqrstuvwxyz23456789".charAt(RANDOM.nextInt(32)));
            id = b.toString();
        } while (SHOWS.containsKey(id));
        return id;
    }

    private static Reply activate(Req r, boolean active) {
        own(me(r), r.p("sntId")).activated = active;
        return ok(null);
    }

    /** One v2 upload: the reply says it arrived; the processing result follows on the allocation's queue. */
    private static Reply upload(Req r, String type) {
        Snt s = own(me(r), r.p("allocationId"));
        Part f = r.files.get("file");
        if (f == null || f.data.length == 0)
            throw fail(400, "400", "No file came with the upload.");
        String error = store(s, type, f);
        if (type.equals("Stream"))
            type = s.audio ? "MP3Stream" : "MP4Stream";
        Mq.publish(s.id, v2(error == null ? "200" : "500", error == null ? type + " processed" : error, s.id, type,
                error == null ? r.base + "/media/" + s.id + "/" + (type.equals("Slide") ? "slide/0" : type.equals("UserAction") ? "action" : "stream") : null));
        return json(200, v2("200", "Upload received", s.id, type, null));
    }

    /** Keeps an uploaded part on the show-and-tell; returns why it could not be used, or null. */
    private static String store(Snt s, String type, Part f) {
        switch (type) {
            case "Slide":
            case "slideCode":
                return slides(s, f.data);
            case "UserAction":
            case "interactivityCode":
                s.action = f.data;
                return null;
            default:
                s.stream = f.data;
                s.audio = f.filename.toLowerCase(Locale.ROOT).endsWith(".mp3");
                s.duration = s.audio ? 0 : duration(f.data);
                return null;
        }
    }

    /** Takes the slide images from the zip, in the order its data.json gives (position to file name). */
    private static String slides(Snt s, byte[] zip) {
        Map<String, byte[]> images = new TreeMap<>();
        String data = null;
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                String name = e.getName().substring(e.getName().lastIndexOf('/') + 1);
                byte[] bytes = in.readAllBytes();
                if (name.equals("data.json"))
                    data = new String(bytes, StandardCharsets.UTF_8);
                else if (name.matches("(?i).+\\.(jpe?g|png|gif|webp)"))
                    images.put(name, bytes);
            }
        } catch (IOException e) {
            return "The slide package could not be read: " + e.getMessage();
        }
        List<String> order = new ArrayList<>();
        try {
            JsonObject positions = JsonParser.parseString(data).getAsJsonObject();
            positions.keySet().stream().sorted(Comparator.comparingInt(k -> number(k, 0)))
                    .map(k -> positions.get(k).getAsString()).filter(images::containsKey).forEach(order::add);
        } catch (RuntimeException noOrder) {
            // no data.json: file-name order
        }
        images.keySet().stream().filter(n -> !order.contains(n)).forEach(order::add);
        if (order.isEmpty())
            return "The slide package holds no images.";
        s.slideNames = order;
        s.slides = order.stream().map(images::get).collect(Collectors.toList());
        return null;
    }

    static double duration(byte[] mp4) {
        try (IsoFile iso = new IsoFile(new MemoryDataSourceImpl(mp4))) {
            MovieHeaderBox header = iso.getMovieBox().getMovieHeaderBox();
            return (double) header.getDuration() / header.getTimescale();
        } catch (Exception | Error notMp4) {
            return 0;
        }
    }

    private static void metadata(Snt s, JsonObject j) {
        s.title = str(j, "title");
        s.description = str(j, "description");
        s.language = j.has("language") ? str(j, "language") : s.language;
        s.hrefLabel = str(j, "hrefLabel");
        s.hrefValue = str(j, "hrefValue");
        s.payload = j.has("payload") ? str(j, "payload") : s.payload;
        s.activated = !j.has("isActivated") || j.get("isActivated").getAsBoolean();
        s.isPublic = j.has("isPublic") && j.get("isPublic").getAsBoolean();
        s.pin = str(j, "pin");
        s.categories = strings(j.get("categories"));
        s.hashTags = strings(j.get("hashTags"));
        s.metadata = true;
    }

    /** Applies an EachShowTellOptions JSON (version 1 registration and update). */
    private static void options(Snt s, JsonObject o) {
        s.isPublic = o.has("isPublic") && o.get("isPublic").getAsBoolean();
        s.activated = !o.has("isActivated") || o.get("isActivated").getAsBoolean();
        s.categories = strings(o.get("categories"));
        s.hashTags = strings(o.get("hashTags"));
        s.pin = str(o, "pin");
        boolean cta = o.has("isCallToActionEnabled") && o.get("isCallToActionEnabled").getAsBoolean();
        s.hrefLabel = cta ? str(o, "callToActionType") : "";
        s.hrefValue = cta ? str(o, "callToActionURL") : "";
        s.metadata = true;
    }

    private static Reply pending(Req r, String kind) {
        me(r);
        Part f = r.files.get("file");
        if (f == null || f.data.length == 0)
            throw fail(400, "400", "No file came with the upload.");
        String error = store(new Snt(), kind, f);
        if (error != null)
            throw fail(400, "400", error);
        String code = kind.substring(0, 2) + "-" + newId();
        PENDING.put(code, f);
        return ok(m(kind, code));
    }

    private static Reply registerShow(Req r) {
        User u = me(r);
        Snt s = new Snt();
        s.id = newId();
        s.ownerId = u.id;
        for (String kind : new String[]{"slideCode", "streamCode", "interactivityCode"}) {
            Part f = PENDING.remove(r.p(kind));
            if (f == null)
                throw fail(400, "400", "Unknown " + kind + ": " + r.p(kind));
            store(s, kind, f);
        }
        s.title = r.p("title");
        s.description = r.p("description");
        if (!r.p("options").isEmpty())
            options(s, JsonParser.parseString(r.p("options")).getAsJsonObject());
        if (!r.list("category").isEmpty())
            s.categories = new ArrayList<>(r.list("category"));
        Part pic = r.files.get("sntpic");
        s.cover = pic == null ? null : pic.data;
        s.saved = true;
        s.shortUrl = r.base + "/s/" + s.id;
        SHOWS.put(s.id, s);
        return ok(m("url", s.shortUrl, "sntId", s.id, "keyMessageId", ++lastMessageId));
    }

    /** One EachST as the given viewer sees it. */
    static Map<String, Object> each(Snt s, User viewer, String base) {
        User owner = byId(s.ownerId);
        boolean mine = owner != null && owner.id == viewer.id;
        Map<String, Object> options = m("isPublic", s.isPublic, "isActivated", s.activated,
                "isCallToActionEnabled", !s.hrefLabel.isEmpty() && !s.hrefValue.isEmpty(), "cpEnabled", s.cpEnabled, "eppEnabled", s.eppEnabled,
                "categories", s.categories, "hashTags", s.hashTags, "callToActionType", s.hrefLabel.isEmpty() ? "Choose Button Type" : s.hrefLabel,
                "callToActionURL", s.hrefValue, "pin", mine ? s.pin : "", "cpKey", s.cpKey);
        List<String> slides = new ArrayList<>();
        for (int i = 0; i < s.slides.size(); i++)
            slides.add(base + "/media/" + s.id + "/slide/" + i);
        return m("sntId", s.id, "title", s.title, "description", s.description, "shortenUrl", s.shortUrl,
                "lightCount", s.likes.size(), "viewCount", s.views.size(), "imagePaths", slides, "createdTxTimestamp", s.created,
                "sntMimeType", s.audio ? 0 : 1, "isAudio", s.audio, "profilePic", coverUrl(s, base),
                "userProfilePic", owner == null ? null : picUrl(owner, base), "cpKey", s.cpKey, "eppEnabled", s.eppEnabled,
                "cpEnabled", s.cpEnabled, "isVideoOnly", s.payload != null && s.payload.contains("\"video\""), "liked", s.likes.contains(viewer.id),
                "options", StandInServer.GSON.toJson(options), "payload", s.payload);
    }

    static String coverUrl(Snt s, String base) {
        User owner = byId(s.ownerId);
        return s.cover != null ? base + "/media/" + s.id + "/pic" : owner == null ? null : picUrl(owner, base);
    }

    /** Newest first, cut to the "offset,count" in the limit parameter. */
    private static List<Object> page(Req r, Predicate<Snt> which, User viewer) {
        String[] limit = r.p("limit").split(",");
        return SHOWS.values().stream().filter(s -> s.saved).filter(which).sorted(Comparator.comparingLong((Snt s) -> s.created).reversed())
                .skip(number(limit[0], 0)).limit(limit.length > 1 ? number(limit[1], 20) : 20)
                .map(s -> each(s, viewer, r.base)).collect(Collectors.toList());
    }

    private static Map<String, Object> userList(User u, List<Object> list) {
        List<Snt> mine = mine(u);
        return m("totalLight", mine.stream().mapToInt(s -> s.likes.size()).sum(), "totalSnt", mine.size(), "sntList", list);
    }

    static List<Snt> mine(User u) {
        return SHOWS.values().stream().filter(s -> s.ownerId == u.id && s.saved).collect(Collectors.toList());
    }

    /** Category filter (any selected category) and search words (each in title, description, tags or categories). */
    private static boolean matches(Snt s, Req r) {
        List<String> categories = strings(r.p("categories"));
        if (!categories.isEmpty() && s.categories.stream().noneMatch(c -> categories.stream().anyMatch(c::equalsIgnoreCase)))
            return false;
        String text = (s.title + " " + s.description + " " + String.join(" ", s.hashTags) + " " + String.join(" ", s.categories)).toLowerCase(Locale.ROOT);
        return strings(r.p("searchString")).stream().allMatch(w -> text.contains(w.toLowerCase(Locale.ROOT).trim()));
    }

    // ---- preview page, media

    private static Reply preview(Req r) {
        String[] parts = r.path.split("/");
        Snt s = parts.length > 2 ? SHOWS.get(parts[2]) : null;
        if (s == null || !s.saved)
            return html(404, "Not found", "<p>This Show &amp; Tell does not exist.</p>");
        if (parts.length > 3 && parts[3].equals("cta")) {
            s.ctaClicks.add(System.currentTimeMillis());
            if (s.hrefValue.matches("(?i)https?://.+")) {
                Reply go = html(302, "Redirect", "");
                go.headers.put("Location", s.hrefValue);
                return go;
            }
            return html(200, esc(s.hrefLabel), "<p>" + esc(s.hrefLabel) + ": " + esc(s.hrefValue) + "</p>");
        }
        if (parts.length > 3 && parts[3].equals("block")) {
            User u = me(r);
            if (u.id != s.ownerId)
                u.blocked.add(s.ownerId);
            return html(200, "Blocked", "<p>You will no longer see this author's Show &amp; Tells.</p>");
        }
        if (!s.activated)
            return html(410, "Not active", "<p>This Show &amp; Tell has been deactivated by its author.</p>");
        if (s.cpEnabled && !r.p("k").equals(s.cpKey))
            return html(403, "Protected", "<p>This Show &amp; Tell is protected: open it with its key.</p>");
        if (s.eppEnabled) {
            Long until = s.otps.remove(r.p("o"));
            if (until == null || until < System.currentTimeMillis())
                return html(403, "Protected", "<p>This Show &amp; Tell needs a valid one-time code.</p>");
        }
        View v = new View();
        v.time = System.currentTimeMillis();
        v.country = country(r);
        v.viewer = r.p("viewer").isEmpty() ? r.x.getRemoteAddress().getAddress().getHostAddress() + "|" + r.header("User-Agent") : r.p("viewer");
        v.rep = r.p("r").isEmpty() ? null : r.p("r");
        s.views.add(v);
        StringBuilder b = new StringBuilder("<h1>").append(esc(s.title)).append("</h1><p>").append(esc(s.description)).append("</p>");
        b.append(s.audio ? "<audio controls src=\"" : "<video controls width=\"100%\" src=\"").append("/media/").append(s.id)
                .append(s.audio ? "/stream\"></audio>" : "/stream\"></video>");
        for (int i = 0; i < s.slides.size(); i++)
            b.append("<img style=\"max-width:100%\" alt=\"Slide ").append(i + 1).append("\" src=\"/media/").append(s.id).append("/slide/").append(i).append("\">");
        if (!s.hrefLabel.isEmpty() && !s.hrefValue.isEmpty())
            b.append("<p><a href=\"/s/").append(s.id).append("/cta\">").append(esc(s.hrefLabel)).append("</a></p>");
        b.append("<p>").append(s.views.size()).append(" views, ").append(s.likes.size()).append(" likes</p>");
        if (!r.token().isEmpty())
            b.append("<p><a href=\"/s/").append(s.id).append("/block?Authorization=").append(esc(r.token())).append("\">Block this author</a></p>");
        return html(200, esc(s.title), b.toString());
    }

    private static Reply html(int status, String title, String body) {
        return text(status, "text/html", "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + title + "</title></head><body>" + body + "</body></html>");
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static String country(Req r) {
        String c = r.p("country");
        Matcher lang = Pattern.compile("^[a-zA-Z]{2,3}[-_]([a-zA-Z]{2})\\b").matcher(r.header("Accept-Language"));
        if (c.isEmpty() && lang.find())
            c = lang.group(1);
        if (c.length() == 2)
            c = new Locale("", c.toUpperCase(Locale.ROOT)).getDisplayCountry(Locale.ENGLISH);
        return c.isEmpty() ? "Unknown" : c;
    }

    /** /media/user/{code}, /media/{id}/slide/{n}, /media/{id}/stream, /media/{id}/action, /media/{id}/pic. */
    private static Reply media(Req r) {
        String[] p = r.path.split("/");
        byte[] data = null;
        String type = null;
        if (p.length > 3 && p[2].equals("user")) {
            data = USERS.values().stream().filter(u -> u.code.equals(p[3])).map(u -> u.pic).findFirst().orElse(null);
        } else if (p.length > 3 && SHOWS.containsKey(p[2])) {
            Snt s = SHOWS.get(p[2]);
            int n = p.length > 4 ? number(p[4], -1) : -1;
            data = p[3].equals("slide") && n >= 0 && n < s.slides.size() ? s.slides.get(n) : p[3].equals("pic") ? s.cover
                    : p[3].equals("action") ? s.action : p[3].equals("stream") ? s.stream : null;
            type = p[3].equals("stream") ? (s.audio ? "audio/mpeg" : "video/mp4") : p[3].equals("action") ? "text/plain" : null;
        }
        if (data == null)
            return json(404, m("code", "404", "details", "No such file"));
        return new Reply(200, type != null ? type : data.length > 3 && data[1] == 'P' ? "image/png" : data.length > 3 && data[0] == 'G' ? "image/gif" : "image/jpeg", data);
    }

    private static byte[] categoryImage(int id) {
        try {
            BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics2D g = image.createGraphics();
            g.setColor(Color.getHSBColor(id * 0.125f, 0.55f, 0.85f));
            g.fillRect(0, 0, 96, 96);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- small readers

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** A JSON array, a JSON array in a string, or one plain string, as a list of strings. */
    static List<String> strings(Object value) {
        JsonElement e = value instanceof JsonElement ? (JsonElement) value : null;
        if (value instanceof String) {
            String s = ((String) value).trim();
            if (s.isEmpty())
                return new ArrayList<>();
            if (!s.startsWith("["))
                return new ArrayList<>(List.of(s));
            e = JsonParser.parseString(s);
        }
        List<String> list = new ArrayList<>();
        if (e != null && e.isJsonArray())
            e.getAsJsonArray().forEach(x -> list.add(x.getAsString()));
        return list;
    }

    static int number(String s, int otherwise) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return otherwise;
        }
    }

    static LocalDate day(long time) {
        return java.time.Instant.ofEpochMilli(time).atZone(ZoneId.systemDefault()).toLocalDate();
    }
}
