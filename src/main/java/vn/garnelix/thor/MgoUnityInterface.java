/*
 * Static bridge from a Unity player to the Mobo and FaceBookUtils SDK calls, each passing
 * UnityPlayer.currentActivity as the context. The static character, server and name fields are
 * shared state: updateUserID assigns them, and the webview, invite, like and photo-share calls
 * read them, so those calls pass null until updateUserID has run. Some calls are posted to the UI
 * thread with runOnUiThread, while others call the SDK directly on the caller's thread.
 * onApplicationStarted creates the notification sender that onApplicationExited later uses to set
 * an alarm, and sendMessage sends a string back into Unity.
 */
package vn.garnelix.thor;

import android.content.pm.PackageManager;
import android.util.Log;

import com.unity3d.player.UnityPlayer;

import java.io.File;
import java.io.FileInputStream;
import java.util.Timer;
import java.util.TimerTask;

import vn.me.mesdk.Mobo;
import vn.me.mesdk.localnotify.NotificationSender;
import vn.me.mesdk.social.facebook.FaceBookUtils;

public class MgoUnityInterface {
    /**
     * Static fields default to null until updateUserID assigns them.
     */
    static String characterID;
    static String characterName;
    /**
     * Created in onApplicationStarted; onApplicationExited checks it for null in case startup
     * never ran.
     */
    static NotificationSender notificationSender;
    static String serverID;

    public static void changeAccount() {
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            public void run() {
                Mobo.changeAccount(UnityPlayer.currentActivity);
            }
        });
    }

    public static void facebookWebview() {
        // Runs on the caller's thread rather than being posted to the UI thread like
        // changeAccount.
        Mobo.facebookWebview(UnityPlayer.currentActivity, serverID, characterID, characterName);
    }

    public static void inviteFriends() {
        // Both listener callbacks are empty, so the request's outcome is not passed back to Unity.
        FaceBookUtils.sendRequest(UnityPlayer.currentActivity, characterID, characterName, serverID, "Title", "Message", new FaceBookUtils.IFaceBookListener() {
            public void onSucceed(Object data) {
            }

            public void onFailed(Object e) {
            }
        });
    }

    static boolean isExistFile(String path) {
        File file = new File(path);
        // A directory at the path gives false, and so does a missing path.
        return file.exists() && file.isFile();
    }

    /**
     * Sizes the buffer from file.length() and returns null instead of partial data if opening or
     * reading throws.
     */
    static byte[] getDataFromFileAsByteArray(String path) {
        File file = new File(path);
        byte[] data = new byte[(int) file.length()];
        try (FileInputStream in = new FileInputStream(file)) {
            in.read(data);
        } catch (Exception e) {
            data = null;
        }
        return data;
    }

    public static void LikeGame() {
        Log.d("ThorDev", "likeGame~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~");
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            public void run() {
                FaceBookUtils.likePage(UnityPlayer.currentActivity, "221687394663876", characterName, characterID, serverID);
            }
        });
    }

    public static void shareBattleResult(String resultStr) {
    }

    public static void login() {

        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            public void run() {
                Mobo.createAccound(UnityPlayer.currentActivity, true);
            }
        });

    }

    public static void logout() {
        Mobo.closeAndClearTokenInformation(UnityPlayer.currentActivity);
    }

    public static void relogin() {
        // logout finishes before the Runnable is posted, so the token is cleared before account
        // creation starts.
        logout();
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            public void run() {
                Mobo.createAccound(UnityPlayer.currentActivity, true);
            }
        });
    }

    public static void meWebview() {
        Mobo.meWebview(UnityPlayer.currentActivity, serverID, characterID, characterName);
    }

    public static void tutorialWebview() {
        Mobo.tutorialWebview(UnityPlayer.currentActivity, serverID, characterID, characterName);
    }

    public static void onLoginOk(String host, int port) {
    }

    public static void onLoginFail(final int errorCode) {
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            public void run() {
                // Only error code -1 triggers the network check; any other code does nothing.
                if (errorCode == -1) {
                    Mobo.checkNetWork(UnityPlayer.currentActivity, true);
                }
            }
        });
    }

    public static void captureScreen(final String photoPath) {
        final Timer checkPhotoTimer = new Timer();
        // Poll every second until the screenshot file has been written, then share it once
        TimerTask checkPhotoTask = new TimerTask() {
            public void run() {
                if (isExistFile(photoPath)) {
                    byte[] data = getDataFromFileAsByteArray(photoPath);
                    if (data != null) {
                        FaceBookUtils.sharePhoto(UnityPlayer.currentActivity, characterID, characterName, serverID, "Game Thor 3D FaceBook", "Share", data, new FaceBookUtils.IFaceBookListener() {
                            public void onSucceed(Object result) {
                            }

                            public void onFailed(Object e) {
                            }
                        });
                    }
                    // Cancels as soon as the file exists, even when reading returned null, so a
                    // failed read is not retried.
                    checkPhotoTimer.cancel();
                }
            }
        };
        // The first check runs at once (delay 0), then every 1000 ms on the Timer's own thread,
        // until the file appears.
        checkPhotoTimer.scheduleAtFixedRate(checkPhotoTask, 0L, 1000L);
    }

    public static void registerWithTryPlay(final String signature) {
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            public void run() {
                Mobo.registerWithTryPlay(UnityPlayer.currentActivity, signature);
            }
        });
    }

    public static void updateUserID(String userID, String serverID, String userName) {
        // The serverID parameter shadows the field, so the class name is needed to assign the
        // field.
        MgoUnityInterface.characterID = userID;
        MgoUnityInterface.serverID = serverID;
        MgoUnityInterface.characterName = userName;
        Mobo.registerPushNotification(UnityPlayer.currentActivity, "YOUR_GCM_SENDER_ID", serverID, characterName, characterID, null);

    }

    public static void sendMessage(String str) {
        Log.d("ThorDev", "send Message~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~");
        // Calls the OnJavaMessage method on the Unity GameObject named "preStart", passing str
        // unchanged.
        UnityPlayer.UnitySendMessage("preStart", "OnJavaMessage", str);
    }

    public static void onApplicationStarted() {
        notificationSender = new NotificationSender(UnityPlayer.currentActivity.getApplicationContext());
        // Calls cancel on the new sender before SDK setup; a NameNotFoundException from
        // initConfigurations is only printed, and startup continues.
        notificationSender.cancel();
        try {
            Mobo.initConfigurations(UnityPlayer.currentActivity, false);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static void onApplicationExited() {
        // Sets the alarm only if onApplicationStarted created the sender; otherwise exit does
        // nothing.
        if (notificationSender != null)
            notificationSender.setAlarm(1000L);
    }
}
