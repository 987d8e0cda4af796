/*
 * Shared setup for the report and RxSling tests. logIn registers one author with the server and
 * signs in through the login screen. show and view seed a saved show and its viewer hits over
 * HTTP, and publish posts a publish request straight to the service. openDetails fetches the show
 * through the app's own request classes and then launches the details screen. The alert, press, ok
 * and clip helpers wait for dialogs, answer them and read the clipboard. openDetails needs logIn
 * to have run first, because it uses the stored login activity as its context.
 */
package com.elvobex.showandtell.reports;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.elvobex.showandtell.AppTestSupport;
import com.elvobex.showandtell.LoginActivity;
import com.elvobex.showandtell.ShowTellDetailsActivity;
import com.elvobex.showandtell.models.EachST;
import com.elvobex.showandtell.models.EachSTDetailResponse;
import com.elvobex.showandtell.models.ShowTellUserListResponse;
import com.elvobex.showandtell.services.ShowTellRequest;
import com.elvobex.showandtell.services.listeners.Callback;
import com.loopj.android.http.RequestParams;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.UUID;
import java.util.function.Consumer;

import standin.server.Api;
import standin.server.StandInServer;

/** An author with published show-and-tells, their viewers, and the way into the details screen. */
abstract class ReportsTestSupport extends AppTestSupport {
    /**
     * The same email also names the template zip in RxSlingPublishTest.
     */
    static final String EMAIL = "asha@pharma.example", PASSWORD = "Secret#123";

    /**
     * logIn sets this, and openDetails uses it as the request context.
     */
    private LoginActivity login;

    /** Registers the author on the server and logs in through the login screen. */
    Api.User logIn(boolean templateAuthor) {
        Api.User u = new Api.User();
        u.id = 1;
        u.code = "SNT1001";
        u.email = u.username = EMAIL;
        u.password = PASSWORD;
        u.firstName = "Asha";
        u.slingId = "SLSNT1001";
        // Each test gets a random sling key, and publish sends it back as the accountKey header.
        u.slingKey = UUID.randomUUID().toString();
        u.templateAuthor = templateAuthor;
        // The user is registered before the login screen opens, so the server can accept the
        // credentials.
        StandInServer.users().put(EMAIL, u);
        login = launch(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        login.mBinding.loginUsernameEditText.setText(EMAIL);
        login.mBinding.loginPasswordEditText.setText(PASSWORD);
        login.onClickOfLogin(null);
        nextStarted(login);
        return u;
    }

    /** A saved show-and-tell "Dosage guide" with one slide (payload: its template JSON, or null). */
    static Api.Snt show(Api.User owner, String id, String payload) {
        Api.Snt s = new Api.Snt();
        s.id = id;
        s.ownerId = owner.id;
        s.title = "Dosage guide";
        s.payload = payload;
        s.saved = true;
        // The short URL sits under the server's base URL, and view() opens it to record hits.
        s.shortUrl = StandInServer.baseUrl() + "/s/" + id;
        // The slide name and the slide bytes are added in step: one of each.
        s.slideNames.add("dose.png");
        s.slides.add(new byte[]{1});
        // Shows are stored by id, which is how openDetails and the reports find this one.
        StandInServer.shows().put(id, s);
        return s;
    }

    /** A viewer opens the short URL (query e.g. "country=IN&viewer=v1"). */
    static void view(Api.Snt s, String query) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(s.shortUrl + "?" + query).openConnection();
        // Any status other than 200 fails the test.
        assertTrue(c.getResponseCode() == 200);
        c.getInputStream().close();
    }

    /** The author published the show-and-tell to every group earlier (extra: more RxSlingData fields), as RxSlingWrapper does. */
    static void publish(Api.User u, Api.Snt s, String extra) throws Exception {
        // Media templates go to the personalisation service. For example, MediaCastReportTest's
        // extra contains "isMediaTemplate":true, while the empty extra in the unpublish test picks
        // SendSNTDetails.
        String service = extra.contains("\"isMediaTemplate\":true") ? "SendSNTDetailsMediaPersonalisation" : "SendSNTDetails";
        HttpURLConnection c = (HttpURLConnection) new URL(StandInServer.baseUrl() + "/Service/ParrotnoteService.svc/" + service).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        // The account headers carry the sling id and key that logIn stored on the user.
        c.setRequestProperty("accountId", u.slingId);
        c.setRequestProperty("accountKey", u.slingKey);
        // The extra is pasted after the distGroup object, so it must start with a comma. For
        // example, "" gives {"sntURL":"…","distGroup":{"isForAll":true}}.
        c.getOutputStream().write(("{\"sntURL\":\"" + s.shortUrl + "\",\"distGroup\":{\"isForAll\":true}" + extra + "}").getBytes(StandardCharsets.UTF_8));
        assertTrue(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("\"100\""));
    }

    /** Opens the details screen as the profile list does: list item, then its details. */
    ShowTellDetailsActivity openDetails(String sntId) {
        // The one-element array lets the nested callbacks hand the item back.
        EachST[] item = new EachST[1];
        RequestParams list = new RequestParams();
        // "0,20" asks for the first page, so the show must be among the user's first 20.
        list.put("limit", "0,20");
        // The details request is sent only from inside the list answer, once the matching item is
        // found.
        ShowTellRequest.getInstance(login).listShowAndTellByUser(list, new Answer(o -> {
            for (EachST e : ((ShowTellUserListResponse) o).getData().getSntList())
                if (e.getSntId().equals(sntId)) {
                    RequestParams one = new RequestParams();
                    one.put("sntId", sntId);
                    ShowTellRequest.getInstance(login).getShowAndTellDetails(one, new Answer(d -> {
                        // The list item takes the options and payload from the details answer
                        // before it is handed to the details screen.
                        e.setOptions(((EachSTDetailResponse) d).getData().getOptions());
                        e.setPayload(((EachSTDetailResponse) d).getData().getPayload());
                        item[0] = e;
                    }));
                }
        }));
        // The wait ends once both answers have arrived. A failure answer throws from Answer
        // instead.
        idleUntil(() -> item[0] != null);
        return launch(new Intent(login, ShowTellDetailsActivity.class).setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT).putExtra("eachShowTell", item[0]));
    }

    /** Waits for the alert with this message and returns it. */
    static Dialog alert(String message) {
        Dialog[] found = new Dialog[1];
        // The helper polls until a matching alert shows.
        idleUntil(() -> {
            // Some answers wait a few seconds on a Handler before the alert shows: let that time pass.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Dialog d = ShadowDialog.getLatestDialog();
            TextView text = d == null ? null : d.findViewById(android.R.id.message);
            // The latest dialog counts only if it is showing and has exactly this message, so an
            // older dialog with other text keeps the loop going.
            if (d != null && d.isShowing() && text != null && message.contentEquals(text.getText()))
                found[0] = d;
            return found[0] != null;
        });
        return found[0];
    }

    /** Presses a dialog button: android.R.id.button1 (positive), button2 (negative) or button3 (neutral). */
    static void press(Dialog dialog, int button) {
        dialog.findViewById(button).performClick();
        // Idling after the click runs whatever the button posted to the main thread.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Waits for the alert with this message and confirms it with the positive button.
     */
    static void ok(String message) {
        press(alert(message), android.R.id.button1);
    }

    static String clip() {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // getPrimaryClip returns null when nothing was copied, so this call throws in that case.
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /**
     * Adapts the app's Callback to a lambda. Success passes the response on, and failure fails the
     * test with the error text.
     */
    private static final class Answer implements Callback {
        private final Consumer<Object> then;

        Answer(Consumer<Object> then) {
            this.then = then;
        }

        @Override
        public void onSuccess(Object data) {
            then.accept(data);
        }

        @Override
        public void onFailure(String error) {
            throw new AssertionError(error);
        }
    }
}
