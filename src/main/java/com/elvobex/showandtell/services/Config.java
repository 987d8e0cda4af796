package com.elvobex.showandtell.services;

/**
 * Shared endpoint roots and full resource URLs. Among the bases, BASE_URL_V2 alone lacks a
 * trailing '/', so take care when appending paths to it.
 */
public class Config {
    public static final String BASE_URL = "https://app-host.example/sntclm/api/";
    public static final String BASE_URL_V2 = "https://app-host.example";
    public static final String APP_UPDATE_URL = "https://demo-host.example/Parrotnote/update_android.json";
    public static final String TC_URL = "https://app-host.example/terms.html";
    public static final String FAQ_URL = "https://app-host.example/sntclm/contents/app/faqs.json";

    public static final String GET_OTP_URL = "https://otp-api.example/live/getotp";

    public static final String RXSLING_BASE_URL = "https://service-host.example/Service/ParrotnoteService.svc/";
    public static final String GET_SLING_REPORTS_URL = "https://reports-api.example/Prod/api/RxSlingReport/";

    public static final String CONVERT_BASE_URL = "https://api.cloudconvert.com/v1/";
}
