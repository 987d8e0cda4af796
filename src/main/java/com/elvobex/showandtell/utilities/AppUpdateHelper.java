/*
 * Decides, for a given activity, whether to block the user or remind them about an app update,
 * using a remote AppUpdateInfo and a stored GracePeriodInfo. Builder.build loads the grace state
 * and fetches the latest info only when that state says it is time to alert. If the request fails,
 * it falls back to the cached copy. handleResponse refreshes the grace days, then startProcessing
 * takes at most one action: an out-of-service dialog that logs out, a mandatory update dialog that
 * opens the store and closes the activity, or a grace-period reminder the user can dismiss. Grace
 * and update state are written back to the ShowAndTell singleton.
 */
package com.elvobex.showandtell.utilities;

import android.content.DialogInterface;
import android.content.Intent;

import com.elvobex.showandtell.LoginActivity;
import com.elvobex.showandtell.R;
import com.elvobex.showandtell.ShowTellBaseActivity;
import com.elvobex.showandtell.models.AppUpdateInfo;
import com.elvobex.showandtell.models.GracePeriodInfo;
import com.elvobex.showandtell.services.ShowTellRequest;
import com.elvobex.showandtell.services.listeners.Callback;

import java.util.Date;

public final class AppUpdateHelper {

    public static final int CHECK_FREQUENCY = 1;
    private ShowTellBaseActivity activity;
    private AppUpdateInfo appUpdateInfo;
    private GracePeriodInfo gracePeriodInfo;

    private AppUpdateHelper(ShowTellBaseActivity activity) {
        this.activity = activity;
        // Starts from the stored grace state, or from a fresh GracePeriodInfo when none has been
        // saved yet.
        gracePeriodInfo = ShowAndTell.getInstance().getGracePeriodInfo();

        if (gracePeriodInfo == null) {
            gracePeriodInfo = new GracePeriodInfo();
        }
    }

    private void start() {
        try {

            // Nothing is fetched or shown unless the grace state says it is time to alert; any
            // exception in this step is only printed.
            if (gracePeriodInfo.isTimeToAlertUser()) {

                getLatestJSON(new Callback() {
                    @Override
                    public void onSuccess(Object response) {
                        handleResponse((AppUpdateInfo) response);
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        //this is fallback, just use the local cache
                        handleResponse(ShowAndTell.getInstance().getAppUpdateInfo());
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void handleResponse(AppUpdateInfo response) {

        // Kept in a field because updateToLatestVersion later saves this same object.
        appUpdateInfo = response;


        // A null response, such as a failed fetch with nothing cached, ends the check with no
        // dialog.
        if (appUpdateInfo != null) {

            //we got response, set days regardeless of *check enabled*
            gracePeriodInfo.setNoOfDays(appUpdateInfo.getGracePeriod());

            //if app is up to date, reset the days
            if (appUpdateInfo.isAppUpdateToDate(activity)) {

                // reset days
                gracePeriodInfo.resetGracePeriod();
                // Only the grace state is saved here; within this class the AppUpdateInfo is
                // cached only through saveAppUpdateInfo.
                ShowAndTell.getInstance().setGracePeriodInfo(gracePeriodInfo);

            }

            startProcessing(appUpdateInfo);

        }

    }

    private void startProcessing(AppUpdateInfo response) {

        // Order matters: an all-version lock wins over everything, then rollback, force update,
        // new update and app lock are tried in turn, and only the first that applies acts; if none
        // applies, no dialog appears.
        if (response != null && response.isVersionCheckEnabled()) {

            if (!response.isForAllVersionLock()) {
                if (response.isForRollback() && response.isRollbackApplicable(activity)) {
                    // Rollback, force update and app lock all show the same mandatory dialog with
                    // the new-update message.
                    updateToLatestVersion(true);
                } else if (response.isForForceUpdate() && response.isForceUpdateApplicable(activity)) {
                    updateToLatestVersion(true);
                } else if (response.isForNewUpdate() && response.isNewVersionApplicable(activity)) {
                    handleGracePeriod(response);
                } else if (response.isForAppLock() && response.isAppLockApplicable(activity)) {
                    updateToLatestVersion(true);
                }
            } else {
                // The dialog's only action logs out and restarts at LoginActivity in a cleared
                // task.
                activity.displayJustAlertDialog(activity,
                        activity.getString(R.string.app_out_of_service_msg),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                dialog.dismiss();
                                //logout
                                logoutAndCloseApp();

                            }
                        });
            }

        }


    }

    private void handleGracePeriod(final AppUpdateInfo response) {

        // Checked again against the grace state as handleResponse left it.
        if (gracePeriodInfo.isTimeToAlertUser()) {

            if (gracePeriodInfo.isGracePeriodAvailable()) {
                // The message shows the remaining days with a plural-aware unit, and the later
                // button also carries the count.
                activity.displayAlertDialog(activity, activity.getString(R.string.app_update_grace_msg, gracePeriodInfo.getRemainingDays(), activity.getResources().getQuantityString(R.plurals.no_of_grace_days, gracePeriodInfo.getRemainingDays())), activity.getString(R.string.update), activity.getString(R.string.later_with_no, gracePeriodInfo.getRemainingDays()), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //open play store
                        dialog.dismiss();
                        Utility.openAppInPlayStore(activity);
                        //update single shot pref for next try
                        saveAppUpdateInfo(response, true);


                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //event when you click later
                        //update single shot pref for next try
                        saveAppUpdateInfo(response, true);
                        dialog.dismiss();
                    }
                });

            } else {
                //grace period is over, ask for update
                updateToLatestVersion(false);
            }


        }
    }

    /**
     * With updateDays true, the grace counter is updated and the current time is recorded as the
     * last display; with false, the current state is only persisted. Both cases write the grace
     * state and the given AppUpdateInfo to ShowAndTell.
     */
    private void saveAppUpdateInfo(AppUpdateInfo response, boolean updateDays) {

        //update single shot pref for next try
        if (updateDays) {
            gracePeriodInfo.updateRemainingDays();
            gracePeriodInfo.setLastDisplayedDate(new Date().getTime());
        }
        ShowAndTell.getInstance().setGracePeriodInfo(gracePeriodInfo);
        ShowAndTell.getInstance().setAppUpdateInfo(response);
    }

    private void closeApp() {
        activity.finish();
    }

    private void logoutAndCloseApp() {
        ShowAndTell.getInstance().logOut();

        // NEW_TASK together with CLEAR_TASK empties the existing task, so back navigation cannot
        // return to the screens left behind.
        activity.startActivity(new Intent(activity, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK));

    }

    /**
     * With needToUpdate true the dialog shows the new-update text, and with false the
     * grace-complete text; its only button opens the store and finishes the activity.
     */
    private void updateToLatestVersion(boolean needToUpdate) {
        activity.displayJustAlertDialog(activity,
                activity.getString(needToUpdate ? R.string.app_new_update_msg : R.string.app_update_grace_complete_msg),
                activity.getString(R.string.update),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        Utility.openAppInPlayStore(activity);
                        closeApp();
                    }
                });
        // Saved as soon as the dialog is shown, not on click, and without touching the remaining
        // days.
        saveAppUpdateInfo(appUpdateInfo, false);

    }

    /**
     * Failures reach the caller with a null message; start ignores that message and falls back to
     * the cache.
     */
    private void getLatestJSON(Callback callback) {
        ShowTellRequest.getInstance(activity)
                .getAppUpdateInfo(null, new Callback() {
                    @Override
                    public void onSuccess(Object response) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        callback.onFailure(null);
                    }
                });
    }

    public static class Builder {

        AppUpdateHelper appUpdateHelper;

        public Builder(ShowTellBaseActivity activity) {
            appUpdateHelper = new AppUpdateHelper(activity);
        }

        /**
         * Starts the check at once and returns this builder; results arrive later as dialogs.
         */
        public Builder build() {
            if (appUpdateHelper != null) {
                appUpdateHelper.start();
                return this;
            }
            return null;
        }
    }
}
