/*
 * Logs each call under the "FaceBook" tag and never invokes the listener; sharePhoto logs
 * data.length, so null data throws.
 */
package vn.me.mesdk.social.facebook;

import android.app.Activity;
import android.util.Log;

/**
 * Plain stand-in for the publisher SDK's Facebook helper (no Facebook session here): calls are logged.
 */
public class FaceBookUtils {
    static final String TAG = "FaceBook";

    public interface IFaceBookListener {
        void onSucceed(Object data);

        void onFailed(Object e);
    }

    public static void sendRequest(Activity activity, String characterID, String characterName, String serverID, String title, String message, IFaceBookListener listener) {
        Log.d(TAG, "sendRequest " + characterID + " " + characterName + " " + serverID + " " + title + " " + message);
    }

    public static void likePage(Activity activity, String pageID, String characterName, String characterID, String serverID) {
        Log.d(TAG, "likePage " + pageID + " " + characterName + " " + characterID + " " + serverID);
    }

    public static void sharePhoto(Activity activity, String characterID, String characterName, String serverID, String title, String message, byte[] data, IFaceBookListener listener) {
        Log.d(TAG, "sharePhoto " + characterID + " " + characterName + " " + serverID + " " + title + " " + message + " " + data.length);
    }
}
