package backend;

import android.os.Looper;
import android.os.SystemClock;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPausedSystemClock;

/**
 * Part of the Robolectric host: on a phone SystemClock.sleep waits, but Robolectric's paused clock
 * returns at once, so a background loop that sleeps between posts (the home tab's notice roller)
 * would spin. Here a background thread's sleep waits until the paused clock has moved on by that
 * much; the main thread keeps Robolectric's own behaviour. Registered in robolectric.properties.
 */
@Implements(value = SystemClock.class, isInAndroidSdk = false)
public class PausedClockSleep extends ShadowPausedSystemClock {

    @Implementation
    protected static void sleep(long millis) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ShadowPausedSystemClock.sleep(millis);
            return;
        }
        long until = SystemClock.uptimeMillis() + millis;
        while (SystemClock.uptimeMillis() < until) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt ends this sleep early with the flag set again, unlike Android,
                // which keeps waiting.
                Thread.currentThread().interrupt();
                return;
            }
        }
    }
}
