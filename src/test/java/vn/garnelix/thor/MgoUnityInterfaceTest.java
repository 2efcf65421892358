/*
 * Robolectric tests that call MgoUnityInterface's static methods as Unity would, then check which
 * SDK calls were made and with what arguments by reading back the log lines the stub SDK classes
 * write. logged joins one tag's messages with '|' so a whole call sequence compares as one string,
 * and setUp resets shared state before each test.
 */
package vn.garnelix.thor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static vn.garnelix.thor.MgoUnityInterface.*;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.pm.PermissionInfo;
import com.unity3d.player.UnityPlayer;
import java.io.File;
import java.nio.file.Files;
import java.util.stream.Collectors;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MgoUnityInterfaceTest {
    /**
     * Expected first Mobo line, logged by the push registration that updateUserID in setUp
     * triggers; the trailing '|' is the separator logged puts before the next message, so tests
     * prepend PUSH to the rest.
     */
    static final String PUSH = "registerPushNotification YOUR_GCM_SENDER_ID s7 Hoa 42|";

    @Before
    public void setUp() {
        UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();
        // notificationSender is static state in MgoUnityInterface; clearing it stops a sender from
        // an earlier test reaching this one, which the first assertNull in the reminder test
        // depends on.
        notificationSender = null;
        updateUserID("42", "s7", "Hoa");
    }

    static String logged(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.joining("|"));
    }

    @Test
    public void accountCallsReachMobo() {
        login();
        logout();
        relogin();
        changeAccount();
        registerWithTryPlay("sig");
        // relogin shows up as a token clear followed by the same createAccound true line that
        // login gives.
        assertEquals(PUSH + "createAccound true|closeAndClearTokenInformation|closeAndClearTokenInformation"
                + "|createAccound true|changeAccount|registerWithTryPlay sig", logged("Mobo"));
    }

    @Test
    public void webviewsAndFacebookCarryTheCharacter() {
        facebookWebview();
        meWebview();
        tutorialWebview();
        inviteFriends();
        LikeGame();
        assertEquals(PUSH + "facebookWebview s7 42 Hoa|meWebview s7 42 Hoa|tutorialWebview s7 42 Hoa", logged("Mobo"));
        assertEquals("sendRequest 42 Hoa s7 Title Message|likePage 221687394663876 Hoa 42 s7", logged("FaceBook"));
    }

    @Test
    public void captureScreenSharesThePhotoOnceItIsWritten() throws Exception {
        File photo = File.createTempFile("shot", ".png");
        // Only the unique path is kept: the file must not exist yet, so the share has to wait
        // until the bytes are written below.
        photo.delete();
        captureScreen(photo.getPath());
        Thread.sleep(1500);
        assertEquals("", logged("FaceBook"));
        Files.write(photo.toPath(), new byte[5]);
        Thread.sleep(2500);
        // The title is left open with [^|]*, and the final 5 is the length of the byte array
        // written above.
        assertTrue(logged("FaceBook").matches("sharePhoto 42 Hoa s7 [^|]* Share 5"));
    }

    @Test
    public void onlyLoginErrorMinusOneChecksTheNetwork() {
        onLoginFail(3);
        onLoginFail(-1);
        assertEquals(PUSH + "checkNetWork true", logged("Mobo"));
    }

    @Test
    public void sendMessageReachesPreStart() {
        sendMessage("hello");
        assertEquals("preStart.OnJavaMessage hello", logged("Unity"));
    }

    @Test
    public void exitSetsTheReminderAndStartCancelsIt() {
        var alarms = shadowOf(UnityPlayer.currentActivity.getSystemService(AlarmManager.class));
        onApplicationExited();
        // Exiting before any start must schedule nothing, because setUp cleared the sender.
        assertNull(alarms.peekNextScheduledAlarm());
        onApplicationStarted();
        assertEquals(PUSH + "initConfigurations " + UnityPlayer.currentActivity.getPackageName() + " false", logged("Mobo"));
        onApplicationExited();
        assertNotNull(alarms.peekNextScheduledAlarm());
        onApplicationStarted();
        assertNull(alarms.peekNextScheduledAlarm());
    }

    @Test
    public void manifestDeclaresTheC2dMessagePermission() throws Exception {
        assertEquals(PermissionInfo.PROTECTION_SIGNATURE, UnityPlayer.currentActivity.getPackageManager()
                .getPermissionInfo(Manifest.permission.C2D_MESSAGE, 0).getProtection());
    }
}
