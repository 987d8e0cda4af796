/*
 * Holds the version thresholds and flags that drive update, force-update, lock and rollback
 * decisions. Each applicability check reads the installed app's PackageInfo through
 * Utility.getPackageInfo and compares its version code with one stored threshold. It uses the long
 * version code from API 28 (P) onward and the int versionCode before it. When no PackageInfo is
 * returned, every check answers false. The is-for flags, grace period and version-check switch are
 * stored independently, and none of the applicability methods reads them.
 */
package com.elvobex.showandtell.models;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import com.elvobex.showandtell.utilities.Utility;

public class AppUpdateInfo {
    private int gracePeriod;
    private long newUpdateVersion;
    private long forceUpdateVersion;
    private long appLockVersion;
    private long rollbackVersion;
    private boolean isForNewUpdate;
    private boolean isForForceUpdate;
    private boolean isForAppLock;
    private boolean isForAllVersionLock;
    private boolean isForRollback;
    private boolean isVersionCheckEnabled;

    public void setForNewUpdate(boolean forNewUpdate) {
        isForNewUpdate = forNewUpdate;
    }

    public boolean isForNewUpdate(){
        return isForNewUpdate;
    }


    public boolean isVersionCheckEnabled() {
        return isVersionCheckEnabled;
    }

    public void setNewUpdateVersion(long newUpdateVersion) {
        this.newUpdateVersion = newUpdateVersion;
    }

    public long getNewUpdateVersion() {
        return newUpdateVersion;
    }

    public void setGracePeriod(int gracePeriod) {
        this.gracePeriod = gracePeriod;
    }

    public int getGracePeriod(){
        return gracePeriod;
    }

    public void setForForceUpdate(boolean forForceUpdate) {
        isForForceUpdate = forForceUpdate;
    }

    public boolean isForForceUpdate() {
        return isForForceUpdate;
    }

    public void setForceUpdateVersion(long forceUpdateVersion) {
        this.forceUpdateVersion = forceUpdateVersion;
    }

    public long getForceUpdateVersion() {
        return forceUpdateVersion;
    }

    public void setForAppLock(boolean forAppLock) {
        isForAppLock = forAppLock;
    }

    public boolean isForAppLock() {
        return isForAppLock;
    }

    public void setAppLockVersion(long appLockVersion) {
        this.appLockVersion = appLockVersion;
    }

    public long getAppLockVersion() {
        return appLockVersion;
    }

    public void setForAllVersionLock(boolean forAllVersionLock) {
        isForAllVersionLock = forAllVersionLock;
    }

    public boolean isForAllVersionLock(){
        return isForAllVersionLock;
    }

    public void setForRollback(boolean forRollback) {
        isForRollback = forRollback;
    }

    public boolean isForRollback(){
        return isForRollback;
    }

    public void setRollbackVersion(long rollbackVersion) {
        this.rollbackVersion = rollbackVersion;
    }

    public long getRollbackVersion() {
        return rollbackVersion;
    }

    /**
     * True only when the installed code is strictly below newUpdateVersion: installed 41 against
     * 42 gives true, while 42 against 42 gives false. With the threshold left at 0, any
     * non-negative installed code gives false.
     */
    public boolean isNewVersionApplicable(Context context) {
        PackageInfo pInfo = Utility.getPackageInfo(context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return pInfo != null && pInfo.getLongVersionCode() < newUpdateVersion;
        } else {
            return pInfo != null && pInfo.versionCode < newUpdateVersion;
        }
    }

    /**
     * Exact equality only, so an installed code above newUpdateVersion (43 against 42) also
     * reports false, the same as one below it.
     */
    public boolean isAppUpdateToDate(Context context) {
        PackageInfo pInfo = Utility.getPackageInfo(context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return pInfo != null && pInfo.getLongVersionCode() == newUpdateVersion;
        } else {
            return pInfo != null && pInfo.versionCode == newUpdateVersion;
        }
    }

    /**
     * Same strict less-than rule as isNewVersionApplicable, but against forceUpdateVersion; the
     * two thresholds are set separately, so one check can pass while the other fails.
     */
    public boolean isForceUpdateApplicable(Context context) {
        PackageInfo pInfo = Utility.getPackageInfo(context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return pInfo != null && pInfo.getLongVersionCode() < forceUpdateVersion;
        } else {
            return pInfo != null && pInfo.versionCode < forceUpdateVersion;
        }
    }


    /**
     * Strict less-than against appLockVersion: installed 30 with appLockVersion 31 gives true.
     */
    public boolean isAppLockApplicable(Context context) {
        PackageInfo pInfo = Utility.getPackageInfo(context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return pInfo != null && pInfo.getLongVersionCode() < appLockVersion;
        } else {
            return pInfo != null && pInfo.versionCode < appLockVersion;
        }
    }


    /**
     * The comparison runs the other way: true when the installed code is strictly above
     * rollbackVersion, e.g. installed 50 against 48. Left at 0, any positive installed code makes
     * this true.
     */
    public boolean isRollbackApplicable(Context context) {
        PackageInfo pInfo = Utility.getPackageInfo(context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return pInfo != null && pInfo.getLongVersionCode() > rollbackVersion;
        } else {
            return pInfo != null && pInfo.versionCode > rollbackVersion;
        }
    }
}
