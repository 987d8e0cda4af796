package com.elvobex.showandtell.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.elvobex.showandtell.AppTestSupport;
import com.elvobex.showandtell.LoginActivity;
import com.elvobex.showandtell.R;
import com.elvobex.showandtell.models.LoginResponse;
import com.elvobex.showandtell.services.listeners.Callback;
import com.elvobex.showandtell.utilities.ShowAndTell;
import com.loopj.android.http.RequestParams;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.server.Api;
import standin.server.StandInServer;

/** The reply envelope rules ShowTellRequest branches on, against the stand-in server. */
public class ShowTellRequestEnvelopeTest extends AppTestSupport {

    /**
     * One slot for the callback's last value, so a single callback serves both success and
     * failure.
     */
    private final Object[] result = new Object[1];

    private final Callback callback = new Callback() {
        @Override
        public void onSuccess(Object object) {
            result[0] = object;
        }

        @Override
        public void onFailure(String message) {
            result[0] = message;
        }
    };

    private LoginActivity screenWithUser() {
        Api.newUser("ann@example.com", "", "Ann", "Lee").password = "Secret#12";
        return launch(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
    }

    private static RequestParams login(String password) {
        RequestParams params = new RequestParams();
        params.put("username", "ann@example.com");
        params.put("password", password);
        return params;
    }

    @Test
    public void successGivesTheModelAndAFailureGivesTheMessageForItsCode() {
        LoginActivity screen = screenWithUser();
        // The correct password gives a LoginResponse model.
        ShowTellRequest.getInstance(screen).registerLoginUser(login("Secret#12"), false, true, callback);
        idleUntil(() -> result[0] != null);
        assertTrue(String.valueOf(result[0]), result[0] instanceof LoginResponse);

        // Cleared so that the wait below sees only the second reply.
        result[0] = null;
        ShowTellRequest.getInstance(screen).registerLoginUser(login("Wrong#123"), false, true, callback);
        idleUntil(() -> result[0] != null);
        // A wrong password gives the unauthorised-access message, not a model.
        assertEquals(screen.getString(R.string.unauthorised_access_error), result[0]);
    }

    @Test
    public void accessDeniedAsksTheUserToLogInAgain() {
        LoginActivity screen = screenWithUser();
        ShowTellRequest.getInstance(screen).registerLoginUser(login("Secret#12"), false, true, callback);
        idleUntil(() -> result[0] != null);
        // The logged-in user is stored so that the next call is made for that session.
        ShowAndTell.getInstance().setUserInfo(((LoginResponse) result[0]).getData());
        // Clearing the server's tokens makes the session unknown, so the user-info request is
        // denied.
        StandInServer.tokens().clear();
        ShowTellRequest.getInstance(screen).getUserInfo(callback);
        idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(screen.getString(R.string.error_session_expired),
                org.robolectric.Shadows.shadowOf(dialog).getMessage().toString());
        // Confirming the expiry alert starts the login screen.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
    }
}
