/*
 * Sends the install-referrer broadcast through Robolectric and checks what ends up stored and
 * switched. The engine's static dispatcher is cleared by reflection first. The main looper is then
 * run so the broadcast is delivered. The test then checks the referrer saved in the "global"
 * preferences and the static TrackingConfig.debugMode flag.
 */
package com.melnovio.tracking.environment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.melnovio.tracking.engine.TrackingConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TMInstallBroadcastReceiverTest {

    @Test
    public void installReferrerBroadcastKeepsTheReferrerWithoutTheDebugSwitch() throws Exception {
        // The engine's dispatcher is shared by the whole process: start as a fresh process would.
        java.lang.reflect.Field dispatcher = com.melnovio.tracking.engine.TrackingEngine.class.getDeclaredField("dispatcher");
        dispatcher.setAccessible(true);
        // A null target is how reflection writes a static field.
        dispatcher.set(null, null);
        Context context = RuntimeEnvironment.getApplication();
        context.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER")
                .putExtra("referrer", "utm_source=shop&debugMode=1&broken&utm_medium=cpc"));
        // Broadcasts reach receivers on the main looper; without idling it, the preference read
        // below would still find nothing.
        shadowOf(Looper.getMainLooper()).idle();

        // From "utm_source=shop&debugMode=1&broken&utm_medium=cpc", the debugMode pair and the
        // pair with no '=' are dropped, and the other two keep their order.
        assertEquals("utm_source=shop&utm_medium=cpc",
                context.getSharedPreferences("global", Context.MODE_PRIVATE)
                        .getString("TMStoredReferrrerData", null));
        assertTrue(TrackingConfig.debugMode);
    }
}
