/*
 * Keeps the signed-in user's state and a few app-wide settings in one preference store named
 * ShowTellPrefs. It reads and writes objects through EasyPreference on each call, except for the
 * language list, which is loaded once at construction and then held in memory. Login data arrives
 * through setUserInfo and is later patched by the update methods, each of which reads the stored
 * copy, changes it and saves it back. The profile-picture methods tie that record to files on
 * disk, and logOut tears the state down in a set order. It also builds Firebase short dynamic
 * links and converts dp to pixels.
 */
package com.elvobex.showandtell.utilities;

import android.content.Context;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.webkit.URLUtil;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;
import com.elvobex.showandtell.R;
import com.elvobex.showandtell.ShowTellBaseActivity;
import com.elvobex.showandtell.models.AppUpdateInfo;
import com.elvobex.showandtell.models.CategoryResponse;
import com.elvobex.showandtell.models.EachNavigationItem;
import com.elvobex.showandtell.models.FAQResponse;
import com.elvobex.showandtell.models.GracePeriodInfo;
import com.elvobex.showandtell.models.LanguageResponse;
import com.elvobex.showandtell.models.LoginResponse;
import com.elvobex.showandtell.preferences.EasyPreference;
import com.elvobex.showandtell.services.ShowTellRequest;
import com.elvobex.showandtell.services.listeners.Callback;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Process-wide singleton holding preference-backed user state. The application context of the
 * first context passed to getInstance stays in use for the life of the instance.
 */
public class ShowAndTell {

    public static final String TAG = Utility.class.getName();
    public static final int PAGE_LIMIT = 20;
    public static final int MAX_SNT_LIMIT = 150;
    public static final SimpleDateFormat REPORTS_DISPLAY_DATE_FORMAT = new SimpleDateFormat("dd MMM", Locale.ENGLISH);
    public static final SimpleDateFormat REPORTS_DATE_FORMAT = new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH);
    public static final SimpleDateFormat ST_CREATED_TIME = new SimpleDateFormat("dd-MM-yyyy'T'HH:mm:ss.SSS'Z'");

    private List<LanguageResponse.EachLanguage> languagesList;
    private Context context;
    private static ShowAndTell showAndTell;
    /**
     * Domain prefix for the short links built by getDeepLink.
     */
    private final String URL = "https://deeplinks.sample.example";
    private final String FALLBACK_URL = "https://play.google.com/store/search?q=samplepublisher";
    private final long sessionPeriod = 10 * 60 * 60 * 1000;

    /**
     * Keeps the application context so the long-lived singleton does not hold on to an activity,
     * and reads the saved language list once; later changes reach memory only through
     * setLanguagesList.
     */
    private ShowAndTell(Context context) {
        this.context = context.getApplicationContext();
        this.languagesList = getLanguagesListFromStore();
    }

    /**
     * Same as getInstance; the activity is used only if no instance exists yet.
     */
    public static ShowAndTell initialise(ShowTellBaseActivity context) {
        return getInstance(context);
    }

    /**
     * Creates the instance on the first call only; later calls ignore the context passed in.
     */
    public static ShowAndTell getInstance(Context context) {
        if (showAndTell == null) {
            showAndTell = new ShowAndTell(context);
        }
        return showAndTell;
    }

    /**
     * Returns null until one of the context-taking methods has run once.
     */
    public static ShowAndTell getInstance() {
        return showAndTell;
    }

    /**
     * Returns a fresh builder over the same store each time, so every setter below calls save
     * itself to persist its change.
     */
    private EasyPreference.Builder getShowTellPrefs() {
        return EasyPreference.with(context, "ShowTellPrefs");
    }

    public void setUserInfo(LoginResponse.LoginData loginInfo) {
        getShowTellPrefs().addObject("loginInfo", loginInfo).save();
    }

    public void setAppUpdateInfo(AppUpdateInfo appUpdateInfo) {
        getShowTellPrefs().addObject("appUpdateInfo", appUpdateInfo).save();
    }

    public AppUpdateInfo getAppUpdateInfo() {
        return getShowTellPrefs().getObject("appUpdateInfo", AppUpdateInfo.class);
    }

    public void setGracePeriodInfo(GracePeriodInfo gracePeriodInfo) {
        getShowTellPrefs().addObject("gracePeriodInfo", gracePeriodInfo).save();
    }

    public GracePeriodInfo getGracePeriodInfo() {
        return getShowTellPrefs().getObject("gracePeriodInfo", GracePeriodInfo.class);
    }

    /**
     * Merges the incoming user details into the stored record via updateUserInfoWith and saves it.
     * It does nothing when no login is stored yet or the incoming data has no user info, so it
     * cannot create a login from scratch.
     */
    public void updateUserInfo(LoginResponse.LoginData loginInfo) {
        LoginResponse.LoginData loginData = getLoginInfo();
        if (loginData != null && loginInfo != null && loginInfo.getUserInfo() != null) {
            loginData.updateUserInfoWith(loginInfo);
            setUserInfo(loginData);
        }
    }

    public LoginResponse.LoginData getLoginInfo() {
        return getShowTellPrefs().getObject("loginInfo", LoginResponse.LoginData.class);
    }

    /**
     * Only replaces an existing token: the call is ignored if no login or no token is stored, or
     * if the response has no data.
     */
    public void updateRefreshToken(LoginResponse tokenData) {
        LoginResponse.LoginData loginData = getLoginInfo();
        if (loginData != null && loginData.getToken() != null && tokenData != null && tokenData.getData() != null) {
            loginData.setToken(tokenData.getData().getToken());
            setUserInfo(loginData);
        }
    }

    /**
     * A user counts as valid only when the stored record, its token and the access token inside it
     * are all present; token expiry is not checked here.
     */
    public boolean isUserValid() {
        LoginResponse.LoginData loginData = getLoginInfo();
        return loginData != null && loginData.getToken() != null && loginData.getToken().getAccessToken() != null;
    }

    public void setHelpAsDisplayed(boolean isDisplayed) {
        getShowTellPrefs().addBoolean("is_help_displayed", isDisplayed).save();
    }

    public void setAsBlockUsersPageVisited(boolean isDisplayed) {
        getShowTellPrefs().addBoolean("block_users_page_visited", isDisplayed).save();
    }

    public boolean isBlockUsersPageVisited() {
        return getShowTellPrefs().getBoolean("block_users_page_visited", false);
    }

    public boolean isHelpDisplayed() {
        return getShowTellPrefs().getBoolean("is_help_displayed", false);
    }

    public void setPushNotifyToken(String token) {
        getShowTellPrefs().addString("notification_token", token).save();
    }

    /**
     * Empty string when no token was saved; SocialLogin sends this value as the device token.
     */
    public String getPushNotifyToken() {
        return getShowTellPrefs().getString("notification_token", "");
    }

    /**
     * Stamps wall-clock milliseconds, which isSessionValid measures against.
     */
    public void setLastAccessedTime() {
        getShowTellPrefs().addLong("lastAccessedTime", System.currentTimeMillis()).save();
    }

    public long getLastAccessTime() {
        return getShowTellPrefs().getLong("lastAccessedTime", 0L);
    }

    /**
     * A stamp that was never set (0) is invalid. Otherwise the elapsed milliseconds are truncated
     * to whole seconds and compared with 10 hours, which is 36000 seconds. A stamp 35999500 ms old
     * gives 35999 s and is still valid, while one 36000000 ms old gives 36000 s and is not.
     */
    public boolean isSessionValid() {
        return !(getLastAccessTime() == 0) && TimeUnit.SECONDS.convert(System.currentTimeMillis() - getLastAccessTime(), TimeUnit.MILLISECONDS) < TimeUnit.SECONDS.convert(10, TimeUnit.HOURS);
    }

    public boolean isConnectedToInternet() {
        return Utility.isConnectedToInternet(context);
    }

    /**
     * Prefers the downloaded local file path over the remote URL. It returns null when the user is
     * not valid or neither string passes isValidString, and each getLoginInfo call reads the store
     * again.
     */
    public String getUserProfilePicUrl() {
        String profilePic = null;
        if (isUserValid() && getLoginInfo().getUserInfo() != null) {
            String localProfilePic = getLoginInfo().getUserInfo().getLocalProfilePic();
            if (Utility.isValidString(localProfilePic)) {
                profilePic = localProfilePic;
            } else if (Utility.isValidString(getLoginInfo().getUserInfo().getProfilePic())) {
                profilePic = getLoginInfo().getUserInfo().getProfilePic();
            }
        }
        return profilePic;
    }

    /**
     * The local path is set only when it passes isValidString, but the stored login record is
     * written back in every case.
     */
    public void updateProfilePic(String profilePicUrl, String localProfilePic) {
        LoginResponse.LoginData loginData = getLoginInfo();
        if (loginData != null && loginData.getUserInfo() != null && Utility.isValidString(localProfilePic)) {
            loginData.getUserInfo().setLocalProfilePic(localProfilePic);
        }
        setUserInfo(loginData);
    }

    /**
     * Runs only when the stored remote picture is a valid URL. On success the login info is read
     * again and written back only if it still exists.
     */
    public void downloadUserProfilePic(ShowTellBaseActivity activity) {
        // Read once to decide whether to download and from where; the callback reads the record
        // again so that changes made while the download ran are not overwritten by this earlier
        // snapshot.
        LoginResponse.LoginData loginData = getLoginInfo();
        if (loginData != null && loginData.getUserInfo() != null && Utility.isValidUrl(loginData.getUserInfo().getProfilePic())) {
            // The download target is an empty file named profile.jpg under a profilePic location
            // from Utility.getEmptyFile, and the success result is cast to File.
            ShowTellRequest.getInstance(activity).downloadFile(loginData.getUserInfo().getProfilePic(), Utility.getEmptyFile(context, "profilePic", "profile.jpg"), new Callback() {
                @Override
                public void onSuccess(Object result) {
                    LoginResponse.LoginData currentData = getLoginInfo();
                    if (currentData != null && currentData.getUserInfo() != null) {
                        currentData.getUserInfo().setLocalProfilePic(((File) result).getAbsolutePath());
                        setUserInfo(currentData);
                    }
                }

                // A failed download leaves the stored record unchanged.
                @Override
                public void onFailure(String errorMessage) {

                }
            });
        }
    }

    /**
     * The file must be deleted before the path is blanked, because justDeleteLocalProfilePic finds
     * the file through the stored record; reversing the two steps would leave the file on disk.
     */
    public void clearProfilePicture() {
        LoginResponse.LoginData loginData = getLoginInfo();
        if (loginData != null && loginData.getUserInfo() != null) {
            justDeleteLocalProfilePic();
            loginData.getUserInfo().setLocalProfilePic("");
            loginData.getUserInfo().setProfilePic("");
            setUserInfo(loginData);
        }
    }

    /**
     * Deletes only a local file. The path comes from getUserProfilePicUrl, which may fall back to
     * the remote URL, so network URLs are skipped. Returns false when no path qualified, and
     * otherwise the result of File.delete.
     */
    public boolean justDeleteLocalProfilePic() {
        String localPath = getUserProfilePicUrl();
        if (Utility.isValidString(localPath) && !URLUtil.isNetworkUrl(localPath)) {
            return new File(localPath).delete();
        }
        return false;
    }

    /**
     * Ignored when no user info is stored.
     */
    public void updateProfileDetails(String firstName, String lastName) {
        LoginResponse.LoginData loginData = getLoginInfo();
        if (loginData != null && loginData.getUserInfo() != null) {
            loginData.getUserInfo().setFirstName(firstName);
            loginData.getUserInfo().setLastName(lastName);
            setUserInfo(loginData);
        }
    }

    /**
     * Notes are kept under the bare report id in the same store as the other keys; an id with
     * nothing saved yields an empty string.
     */
    public String getSpeakerNotes(String reportId) {
        return getShowTellPrefs().getString(reportId, "");
    }

    public void saveSpeakerNotes(String reportId, String notes) {
        getShowTellPrefs().addString(reportId, notes).save();
    }

    /**
     * Builds a new list on each call, largest first: 1280, 720, 480.
     */
    public List<GetVideoBuilder.VideoSize> getVideoSizes() {
        List<GetVideoBuilder.VideoSize> videoSizes = new ArrayList<>();
        videoSizes.add(new GetVideoBuilder.VideoSize(1280));
        videoSizes.add(new GetVideoBuilder.VideoSize(720));
        videoSizes.add(new GetVideoBuilder.VideoSize(480));
        return videoSizes;
    }

    private void saveLanguagesList(List<LanguageResponse.EachLanguage> languagesList) {
        getShowTellPrefs().addObject("languagesList", languagesList).save();
    }

    public List<LanguageResponse.EachLanguage> getLanguagesList() {
        return languagesList;
    }

    /**
     * Sorts the given list in place by name, ignoring case, before caching and saving it, so the
     * caller's own list is reordered too. A null list or a null language name throws.
     */
    public void setLanguagesList(List<LanguageResponse.EachLanguage> languagesList) {
        this.languagesList = languagesList;
        Collections.sort(languagesList, new Comparator<LanguageResponse.EachLanguage>() {
            @Override
            public int compare(LanguageResponse.EachLanguage languageResponse, LanguageResponse.EachLanguage t1) {
                return languageResponse.getLanguageName().compareToIgnoreCase(t1.getLanguageName());
            }
        });
        saveLanguagesList(languagesList);
    }

    /**
     * Stored as a list but read back as an array. A missing or empty entry yields a new growable
     * list. Otherwise the result is a fixed-size view of the array, so add or remove on it throws
     * UnsupportedOperationException.
     */
    private List<LanguageResponse.EachLanguage> getLanguagesListFromStore() {
        LanguageResponse.EachLanguage[] languages = getShowTellPrefs().getObject("languagesList", LanguageResponse.EachLanguage[].class);

        if (languages != null && languages.length > 0) {
            return Arrays.asList(languages);
        }
        return new ArrayList<>();
    }

    public void setFAQsData(FAQResponse faqsData) {
        getShowTellPrefs().addObject("faqs", faqsData).save();
    }

    public FAQResponse getFAQsData() {
        return getShowTellPrefs().getObject("faqs", FAQResponse.class);
    }

    /**
     * Order matters here. The picture is cleared while the login record still exists, since
     * clearProfilePicture needs it, and only then is the record removed. Both cache directories
     * are emptied. The Google sign-out needs SocialLogin.initialise to have run, because
     * getInstance returns null before that.
     */
    public void logOut() {
        clearProfilePicture();
        getShowTellPrefs().remove("loginInfo").save();
        Utility.deleteFolder(context.getCacheDir());
        Utility.deleteFolder(context.getExternalCacheDir());
        SocialLogin.getInstance().doSocialLogout();
    }

    /**
     * Six entries in fixed order, each a localized label with its icon.
     */
    public List<EachNavigationItem> getNavItems() {
        ArrayList<EachNavigationItem> navItems = new ArrayList<>();
        navItems.add(new EachNavigationItem(context.getString(R.string.profile_settings), R.drawable.profile_settings_icon));
        navItems.add(new EachNavigationItem(context.getString(R.string.blocked_users), R.drawable.blocked_users_icon));
        navItems.add(new EachNavigationItem(context.getString(R.string.faqs), R.drawable.faqs));
        navItems.add(new EachNavigationItem(context.getString(R.string.tc), R.drawable.tc_icon));
        navItems.add(new EachNavigationItem(context.getString(R.string.share_this_app), R.drawable.share_app_icon));
        navItems.add(new EachNavigationItem(context.getString(R.string.logout), R.drawable.logout));
        return navItems;
    }

    /**
     * String.compareTo is case-sensitive, so uppercase ASCII letters sort before lowercase ones,
     * for example "Zoom" before "apply". The sorted list is a fixed-size view of the resource
     * array.
     */
    public List<String> getCallToActionsOptions() {
        List<String> ctaOptions = Arrays.asList(context.getResources().getStringArray(R.array.call_to_action_options));
        Collections.sort(ctaOptions, new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                return o1.compareTo(o2);
            }
        });
        return ctaOptions;
    }

    public void storeCategories(List<CategoryResponse.EachCategory> categoryList) {
        getShowTellPrefs().addObject("categoryList", categoryList).save();
    }

    /**
     * Same shape as getLanguagesListFromStore: an empty growable list when nothing is stored,
     * otherwise a fixed-size view.
     */
    public List<CategoryResponse.EachCategory> getCategories() {
        CategoryResponse.EachCategory[] categoryArray = getShowTellPrefs().getObject("categoryList", CategoryResponse.EachCategory[].class);
        if (categoryArray != null && categoryArray.length > 0) {
            return Arrays.asList(categoryArray);
        }
        return new ArrayList<>();
    }

    /**
     * Builds a short link under the URL prefix, with Android parameters that set the minimum app
     * version and use the long link itself as the fallback. Each outcome reaches the callback
     * once. A failed task is neither successful nor canceled, so only the failure listener reports
     * it, while a cancellation reaches only the completion listener.
     */
    public void getDeepLink(Uri longLink, int packageVersion, final Callback callback) {
        FirebaseDynamicLinks.getInstance()
                .createDynamicLink()
                .setDomainUriPrefix(URL)
                .setAndroidParameters(new DynamicLink.AndroidParameters.Builder()
                        .setMinimumVersion(packageVersion)
                        .setFallbackUrl(longLink)
                        .build())
                .setLink(longLink)
                .buildShortDynamicLink()
                .addOnCompleteListener(new OnCompleteListener<ShortDynamicLink>() {
                    @Override
                    public void onComplete(Task<ShortDynamicLink> task) {
                        if (task.isSuccessful()) {
                            // On success the callback receives the short link as a Uri.
                            callback.onSuccess(task.getResult().getShortLink());
                        } else if (task.isCanceled()) {
                            callback.onFailure(context.getString(R.string.dynamic_link_error));
                        }
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        callback.onFailure(context.getString(R.string.dynamic_link_error));
                    }
                });
    }

    /**
     * Shortens a link that already carries its full dynamic-link form through setLongLink, so no
     * prefix or Android parameters are set here. The callbacks follow the same one-per-outcome
     * pattern as getDeepLink.
     */
    public void getShortenDeepLink(Uri longLink, int packageVersion, final Callback callback) {
        FirebaseDynamicLinks.getInstance()
                .createDynamicLink()
                .setLongLink(longLink)
                .buildShortDynamicLink()
                .addOnCompleteListener(new OnCompleteListener<ShortDynamicLink>() {
                    @Override
                    public void onComplete(Task<ShortDynamicLink> task) {
                        if (task.isSuccessful()) {
                            callback.onSuccess(task.getResult().getShortLink());
                        } else if (task.isCanceled()) {
                            callback.onFailure(context.getString(R.string.dynamic_link_error));
                        }
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        callback.onFailure(context.getString(R.string.dynamic_link_error));
                    }
                });
    }

    public void checkCurrentAppVersion(ShowTellBaseActivity context) {
        new AppUpdateHelper.Builder(context).build();
    }

    /**
     * Unrounded: 3 dp at density 1.5 gives 4.5.
     */
    public float dpToPx(float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public int dpToPx(int dp) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // For positive values this rounds to nearest: 3 dp at density 1.5 is 4.5, plus 0.5 is 5.0,
        // giving 5. And 10 dp at density 1.75 is 17.5, plus 0.5 is 18.0, giving 18.
        int px = (int) (dp * displayMetrics.density + 0.5f); // round the value
        return px;
    }

}
