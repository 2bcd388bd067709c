/*
 * Builds a c_2 and an e_2 from the same values and checks through assertCarried that each value
 * lands in its own a_2 field, which catches arguments handed on in the wrong order. The k1.e_2 and
 * m2.iq arguments fill parameters a_2 keeps no field for, and sit at different positions in the
 * two constructors.
 */
package com.google.android.gms.ads.mediation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MediationConfigurationTest {
    /**
     * Robolectric supplies working Context, Bundle and Location objects, which the plain
     * android.jar classes cannot create in a JVM test.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private final Bundle networkExtras = new Bundle();
    private final Bundle mediationParameters = new Bundle();
    private final Location location = new Location("gps");

    // Each value distinct from its look-alikes, so that a swap by position fails
    private void assertCarried(a_2 config) {
        assertSame(context, config.context);
        assertEquals("server", config.serverParameter);
        assertSame(networkExtras, config.networkExtras);
        assertSame(mediationParameters, config.mediationParameters);
        assertTrue(config.isTesting);
        assertSame(location, config.location);
        assertEquals(1, config.taggedForChildDirectedTreatment);
        assertEquals(2, config.tagForUnderAgeOfConsent);
        assertEquals("G", config.maxAdContentRating);
        assertEquals("query", config.queryInfo);
    }

    @Test
    public void configurationsCarryTheirValues() {
        assertCarried(new c_2(context, "server", networkExtras, mediationParameters, true, location,
                1, 2, "G", new k1.e_2(), "query"));
        assertCarried(new e_2(context, "server", networkExtras, mediationParameters, true, location,
                1, 2, "G", "query", new m2.iq()));
    }
}
