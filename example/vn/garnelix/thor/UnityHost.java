package vn.garnelix.thor;

import android.app.Activity;
import com.unity3d.player.UnityPlayer;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Plays Unity's part and is not a test: each line of the file named by -Dcalls calls the public
 * static method of MgoUnityInterface named by its first word, with the other words as arguments,
 * as Unity's AndroidJavaClass.CallStatic does.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHost {
    @Test
    public void play() throws Exception {
        ShadowLog.stream = System.out;
        UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();
        for (String line : Files.readAllLines(Paths.get(System.getProperty("calls")))) {
            String[] words = line.trim().split("\\s+");
            for (Method method : MgoUnityInterface.class.getMethods()) {
                Class<?>[] types = method.getParameterTypes();
                if (method.getName().equals(words[0]) && types.length == words.length - 1) {
                    Object[] args = new Object[types.length];
                    for (int i = 0; i < args.length; i++)
                        args[i] = types[i] == int.class ? Integer.valueOf(words[i + 1]) : words[i + 1];
                    method.invoke(null, args);
                }
            }
        }
        Thread.sleep(2000);
    }
}
