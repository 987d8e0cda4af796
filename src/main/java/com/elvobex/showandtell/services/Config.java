package com.elvobex.showandtell.services;

/**
 * Shared endpoint roots and full resource URLs. Among the bases, BASE_URL_V2 alone lacks a
 * trailing '/', so take care when appending paths to it.
 */
public class Config {
    /**
     * When the system property showandtell.server is set (e.g. "http://127.0.0.1:8089"), it replaces
     * the scheme and host of every URL the app calls; unset, the hosts below stay.
     */
    private static final String SERVER = System.getProperty("showandtell.server", "");

    public static final String BASE_URL = url("https://app-host.example/sntclm/api/");
    public static final String BASE_URL_V2 = url("https://app-host.example");
    public static final String APP_UPDATE_URL = url("https://demo-host.example/Parrotnote/update_android.json");
    public static final String TC_URL = url("https://app-host.example/terms.html");
    public static final String FAQ_URL = url("https://app-host.example/sntclm/contents/app/faqs.json");

    public static final String GET_OTP_URL = url("https://otp-api.example/live/getotp");

    public static final String RXSLING_BASE_URL = url("https://service-host.example/Service/ParrotnoteService.svc/");
    public static final String GET_SLING_REPORTS_URL = url("https://reports-api.example/Prod/api/RxSlingReport/");

    public static final String CONVERT_BASE_URL = url("https://api.cloudconvert.com/v1/");

    /**
     * Returns the URL with its scheme and host replaced by the showandtell.server setting, or
     * unchanged when the setting is empty.
     */
    public static String url(String url) {
        if (SERVER.isEmpty())
            return url;
        int path = url.indexOf('/', url.indexOf("://") + 3);
        return SERVER.replaceAll("/+$", "") + (path < 0 ? "" : url.substring(path));
    }
}
