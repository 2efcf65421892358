/*
 * Logs each call under the "Mobo" tag and does nothing else, except that initConfigurations first
 * looks up the app's own ApplicationInfo with meta-data through the activity's PackageManager.
 */
package vn.me.mesdk;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

/**
 * Plain stand-in for the publisher's account, sign-in, web page and push services: calls are logged.
 */
public class Mobo {
    static final String TAG = "Mobo";

    public static void changeAccount(Activity activity) {
        Log.d(TAG, "changeAccount");
    }

    public static void createAccound(Activity activity, boolean showLogin) {
        Log.d(TAG, "createAccound " + showLogin);
    }

    public static void closeAndClearTokenInformation(Activity activity) {
        Log.d(TAG, "closeAndClearTokenInformation");
    }

    public static void facebookWebview(Activity activity, String serverID, String characterID, String characterName) {
        Log.d(TAG, "facebookWebview " + serverID + " " + characterID + " " + characterName);
    }

    public static void meWebview(Activity activity, String serverID, String characterID, String characterName) {
        Log.d(TAG, "meWebview " + serverID + " " + characterID + " " + characterName);
    }

    public static void tutorialWebview(Activity activity, String serverID, String characterID, String characterName) {
        Log.d(TAG, "tutorialWebview " + serverID + " " + characterID + " " + characterName);
    }

    public static void checkNetWork(Activity activity, boolean showDialog) {
        Log.d(TAG, "checkNetWork " + showDialog);
    }

    public static void registerWithTryPlay(Activity activity, String signature) {
        Log.d(TAG, "registerWithTryPlay " + signature);
    }

    public static void registerPushNotification(Activity activity, String senderID, String serverID, String characterName, String characterID, Object listener) {
        Log.d(TAG, "registerPushNotification " + senderID + " " + serverID + " " + characterName + " " + characterID);
    }

    public static void initConfigurations(Activity activity, boolean debug) throws PackageManager.NameNotFoundException {
        ApplicationInfo info = activity.getPackageManager().getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA);
        Log.d(TAG, "initConfigurations " + info.packageName + " " + debug);
    }
}
