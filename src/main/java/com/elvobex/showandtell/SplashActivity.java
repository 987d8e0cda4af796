/*
 * Entry screen that waits 5 seconds after each onStart and then routes the user. A user failing
 * isUserValid goes to LoginActivity; a valid user with a valid session goes to HomeActivity;
 * otherwise the token is refreshed, and success stores the new LoginResponse and opens Home while
 * failure shows the error and opens Login. Every path finishes the splash so it leaves the back
 * stack.
 */
package com.elvobex.showandtell;

import android.content.Intent;
import android.os.Handler;

import com.elvobex.showandtell.databinding.SplashActivityBinding;
import com.elvobex.showandtell.models.LoginResponse;
import com.elvobex.showandtell.services.ShowTellRequest;
import com.elvobex.showandtell.services.listeners.Callback;
import com.elvobex.showandtell.utilities.ShowAndTell;

public class SplashActivity extends ShowTellBaseActivity<SplashActivityBinding> {

    private final Handler splashHandler = new Handler();
    private final Runnable splashRunnable = new Runnable() {
        @Override
        public void run() {
            initialiseSplashViews();
        }
    };

    @Override
    protected void onStart() {
        super.onStart();
        // The splash stays up for 5000 ms (5 seconds) before routing, counted again each time
        // the screen comes back.
        splashHandler.postDelayed(splashRunnable, 5000);
    }

    @Override
    protected void onStop() {
        // Removing the pending run keeps routing from firing while the screen is hidden and stops
        // a second posting from piling up when onStart runs again.
        splashHandler.removeCallbacks(splashRunnable);
        super.onStop();
    }

    private void initialiseSplashViews() {
        validateUser();
    }

    private void validateUser() {
        if (ShowAndTell.getInstance().isUserValid()) {
            if (ShowAndTell.getInstance().isSessionValid()) {
                startActivity(new Intent(this, HomeActivity.class));
                finish();
            } else {
                refreshToken();
            }
        } else {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        }
    }

    private void refreshToken() {
        showProgressBar(getString(R.string.refresh_token_text));
        ShowTellRequest.getInstance(this).refreshToken(null, false, new Callback() {
            @Override
            public void onSuccess(Object object) {
                // The cast expects a LoginResponse as the success object.
                ShowAndTell.getInstance().updateRefreshToken((LoginResponse) object);
                hideProgressBar();
                startActivity(new Intent(SplashActivity.this, HomeActivity.class));
                finish();
            }

            @Override
            public void onFailure(String errorMessage) {
                displayShortToast(errorMessage);
                hideProgressBar();
                startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                finish();
            }
        });
    }

    @Override
    public int getActivityLayout() {
        return R.layout.activity_splash;
    }

    @Override
    public int getToolbarViewId() {
        return 0;
    }
}
