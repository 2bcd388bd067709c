/*
 * Runs MainActivity under Robolectric with native graphics, so gauge bitmaps have real pixels to
 * compare. Each test starts a fresh activity through start(): full setup, a drained main looper,
 * then window focus. Tests then move the seven SeekBars, read scoreText, call calculateScore on
 * set fields, click the buttons and check the "myprefs" preferences, started Intents, the ads
 * manager's state and the log.
 */
package com.solnotra.newsscore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.SeekBar;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.ads.MobileAdsSettingManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {
    /**
     * Preference keys of the seven readings, in the same order as bars() and EXAMPLE.
     */
    private static final String[] KEYS = {"currentRespiratoryRateValue", "currentSaturationValue",
            "currentSupplementalOxygenValue", "currentTempValue", "currentSystolicBloodPressureValue",
            "currentHeartRateValue", "currentNeurologicalValue"};

    /**
     * JUnit makes a new test instance per method, so each test gets its own, not yet created
     * activity.
     */
    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);

    private MainActivity start() {
        controller.setup();
        // Runs work posted to the main looper during setup, so it has finished before focus
        // arrives.
        shadowOf(Looper.getMainLooper()).idle();
        // Focus brings up the first prompt and rebuilds the gauges, which the prompt and gauge
        // tests rely on.
        controller.windowFocusChanged(true);
        return controller.get();
    }

    private SharedPreferences prefs(MainActivity activity) {
        return activity.getSharedPreferences("myprefs", Activity.MODE_PRIVATE);
    }

    private static Bitmap gauge(SeekBar bar) {
        // The gauge is the bar's background; the cast throws ClassCastException if anything but a
        // BitmapDrawable is set.
        return ((BitmapDrawable) bar.getBackground()).getBitmap();
    }

    private static SeekBar[] bars(MainActivity a) {
        return new SeekBar[] {a.respiratoryRateSeekbar, a.saturationSeekBar, a.supplementalOxygenSeekBar,
                a.tempSeekbar, a.systolicBloodPressureSeekbar, a.heartRateSeekBar, a.neurologicalSeekbar};
    }

    // Positions that map into RR 22, SpO2 93, supplemental 20, temperature 37, systolic 105,
    // HR 95 and neuro 0: the example of calculateScore's comment
    private static final int[] EXAMPLE = {22, 37, 20, 200, 39, 83, 1};

    private static void enterExample(MainActivity a) {
        for (int i = 0; i < EXAMPLE.length; i++) {
            // setProgress runs the bar's change handling as a drag would, which is how
            // barsPromptThenTotal sees the prompt move on.
            bars(a)[i].setProgress(EXAMPLE[i]);
        }
    }

    @Test
    public void opensLandscapeAndPromptsAfterFocus() {
        MainActivity a = start();
        for (SeekBar bar : bars(a)) {
            assertNotNull(bar);
        }
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, a.getRequestedOrientation());
        assertEquals("Enter respiratory rate", a.scoreText.getText().toString());
    }

    @Test
    public void initialisesAdsAndRequestsBanner() {
        MainActivity a = start();
        MobileAdsSettingManager manager = MobileAdsSettingManager.getInstance();
        // By now the manager has finished: initialised, no longer initialising, and every queued
        // listener called and removed.
        assertTrue(manager.isInitialized);
        assertFalse(manager.isInitializing);
        assertTrue(manager.listeners.isEmpty());
        // A non-null request shows the activity called loadAd on the banner.
        assertNotNull(((AdView) a.findViewById(R.id.adView)).request);
    }

    @Test
    public void barsPromptThenTotal() {
        MainActivity a = start();
        // After each bar the prompt names the next unset reading; the seventh gives 8 = RR 22 (2)
        // + SpO2 93 (2) + supplemental 20 (2) + temperature 37 (0) + systolic 105 (1) + HR 95 (1)
        // + neuro 0 (0), bands as in bandEdges.
        String[] shown = {"Enter saturation", "Enter supplemental oxygen", "Enter temperature",
                "Enter blood pressure", "Enter heart rate", "Enter neurological evaluation", "8"};
        for (int i = 0; i < EXAMPLE.length; i++) {
            bars(a)[i].setProgress(EXAMPLE[i]);
            assertEquals(shown[i], a.scoreText.getText().toString());
        }
    }

    @Test
    public void bandEdges() {
        MainActivity a = start();
        // Each row: a reading set on top of readings that score 0, and the total it gives
        Object[][] rows = {
                {"rr", 25f, 3}, {"rr", 24.9f, 2}, {"rr", 21f, 2}, {"rr", 20.9f, 0}, {"rr", 12f, 0},
                {"rr", 11.9f, 1}, {"rr", 9f, 1}, {"rr", 8.9f, 3},
                {"spo", 91.9f, 3}, {"spo", 92f, 2}, {"spo", 94f, 1}, {"spo", 95.9f, 1}, {"spo", 96f, 0},
                {"sup", 19.9f, 0}, {"sup", 20f, 2},
                {"temp", 35f, 3}, {"temp", 35.1f, 1}, {"temp", 36.1f, 0}, {"temp", 38.1f, 1},
                {"temp", 39f, 1}, {"temp", 39.1f, 2},
                {"bp", 90.9f, 3}, {"bp", 91f, 2}, {"bp", 101f, 1}, {"bp", 110.9f, 1}, {"bp", 111f, 0},
                {"bp", 219.9f, 0}, {"bp", 220f, 3},
                {"hr", 40.9f, 3}, {"hr", 41f, 1}, {"hr", 51f, 0}, {"hr", 90.9f, 0}, {"hr", 91f, 1},
                {"hr", 111f, 2}, {"hr", 131f, 3},
                {"neuro", 9.9f, 0}, {"neuro", 10f, 3}};
        for (Object[] row : rows) {
            // Reset before every row so no earlier row leaks in; with all seven readings in their
            // zero bands the total is the changed reading's score.
            a.respiratoryRate = 15f;
            a.saturation = 97f;
            a.supplementalOxygen = 0f;
            a.temperature = 37f;
            a.systolicPressure = 120f;
            a.heartRate = 70f;
            a.neurological = 0f;
            // The literals are floats, so the cast to Float holds; a plain 25 would box to Integer
            // and throw here.
            Float value = (Float) row[1];
            switch ((String) row[0]) {
                case "rr": a.respiratoryRate = value; break;
                case "spo": a.saturation = value; break;
                case "sup": a.supplementalOxygen = value; break;
                case "temp": a.temperature = value; break;
                case "bp": a.systolicPressure = value; break;
                case "hr": a.heartRate = value; break;
                default: a.neurological = value;
            }
            // The total comes back as text and is compared with the int's string; the message
            // names the failing reading and value.
            assertEquals(row[0] + " " + value, row[2].toString(), a.calculateScore());
        }
    }

    @Test
    public void gaugeDrawnAtBarSizeAndRedrawnOnFocus() {
        MainActivity a = start();
        Bitmap empty = gauge(a.tempSeekbar);
        // The bitmap already has the bar's laid-out size, not the 1×1 GaugeDrawer falls back to
        // before layout.
        assertEquals(a.tempSeekbar.getWidth(), empty.getWidth());
        assertEquals(a.tempSeekbar.getHeight(), empty.getHeight());
        assertTrue(empty.getWidth() > 1 && empty.getHeight() > 1);

        // Progress 200 is temperature 37, inside the scale, so the gauge gains its red marker and
        // its pixels differ.
        a.tempSeekbar.setProgress(200);
        Bitmap entered = gauge(a.tempSeekbar);
        assertFalse(entered.sameAs(empty));
        // Focus rebuilds every gauge; the temperature keeps its marker
        controller.windowFocusChanged(true);
        // sameAs compares size, config and pixels, so the rebuilt bitmap, a new object, must show
        // the same picture.
        assertTrue(gauge(a.tempSeekbar).sameAs(entered));
    }

    @Test
    public void resetClearsAndSaves() {
        MainActivity a = start();
        enterExample(a);
        a.findViewById(R.id.resetButton).performClick();
        assertEquals("Enter respiratory rate", a.scoreText.getText().toString());
        Map<String, ?> saved = prefs(a).getAll();
        for (String key : KEYS) {
            // -1 marks an unset reading in storage too; it is written -1f so it boxes to the Float
            // that getAll returns, which an Integer -1 would not equal.
            assertEquals(key, -1f, saved.get(key));
        }
    }

    @Test
    public void pauseSavesReadingsThatRelaunchRestores() {
        MainActivity a = start();
        enterExample(a);
        // Pausing alone must write the readings; the activity is neither stopped nor destroyed
        // first.
        controller.pause();
        SharedPreferences saved = prefs(a);
        // Default 0 and delta 0: each stored float must equal its field exactly.
        assertEquals(a.respiratoryRate, saved.getFloat("currentRespiratoryRateValue", 0), 0);
        assertEquals(a.saturation, saved.getFloat("currentSaturationValue", 0), 0);
        assertEquals(a.supplementalOxygen, saved.getFloat("currentSupplementalOxygenValue", 0), 0);
        assertEquals(a.temperature, saved.getFloat("currentTempValue", 0), 0);
        assertEquals(a.systolicPressure, saved.getFloat("currentSystolicBloodPressureValue", 0), 0);
        assertEquals(a.heartRate, saved.getFloat("currentHeartRateValue", 0), 0);
        assertEquals(a.neurological, saved.getFloat("currentNeurologicalValue", 0), 0);
        // A relaunch reads them back
        ActivityController<MainActivity> relaunch = Robolectric.buildActivity(MainActivity.class).setup();
        relaunch.windowFocusChanged(true);
        assertEquals("8", relaunch.get().scoreText.getText().toString());
    }

    @Test
    public void inviteSavesStartsInviteAndLogsIds() {
        MainActivity a = start();
        a.respiratoryRateSeekbar.setProgress(22);
        a.findViewById(R.id.inviteButton).performClick();
        assertEquals(22f, prefs(a).getFloat("currentRespiratoryRateValue", 0), 0);

        ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        // receiveResult below finds this request code by matching the same Intent, so the
        // activity's result handler sees code 0.
        assertEquals(0, started.requestCode);
        Intent intent = started.intent;
        assertEquals("com.google.android.gms.appinvite.ACTION_APP_INVITE", intent.getAction());
        assertEquals("com.google.android.gms", intent.getPackage());
        // Title, message and deep link come from string resources, so the test compares with the
        // same resources rather than fixed text.
        assertEquals(a.getString(R.string.invitation_title),
                intent.getCharSequenceExtra("com.google.android.gms.appinvite.TITLE"));
        assertEquals(a.getString(R.string.invitation_message),
                intent.getCharSequenceExtra("com.google.android.gms.appinvite.MESSAGE"));
        assertEquals(Uri.parse(a.getString(R.string.invitation_deep_link)),
                intent.getParcelableExtra("com.google.android.gms.appinvite.DEEP_LINK_URL"));

        // Cleared first so that only lines logged for the cancelled result, which carries no data,
        // are counted.
        ShadowLog.clear();
        shadowOf(a).receiveResult(intent, Activity.RESULT_CANCELED, null);
        assertEquals(0, ShadowLog.getLogsForTag("MainActivity").stream()
                .filter(log -> log.msg.contains("sent invitation")).count());
        Intent reply = new Intent().putExtra(
                "com.google.android.gms.appinvite.RESULT_INVITATION_IDS", new String[] {"id1", "id2"});
        // Each returned id is logged on its own line ending in "sent invitation" and the id.
        shadowOf(a).receiveResult(intent, Activity.RESULT_OK, reply);
        assertTrue(ShadowLog.getLogsForTag("MainActivity").stream()
                .anyMatch(log -> log.msg.endsWith("sent invitation id1")));
        assertTrue(ShadowLog.getLogsForTag("MainActivity").stream()
                .anyMatch(log -> log.msg.endsWith("sent invitation id2")));
    }

    @Test
    public void linkOpensStorePage() {
        MainActivity a = start();
        a.findViewById(R.id.linkButton).performClick();
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.news2chartfullversion",
                intent.getDataString());
        // A second poll finds nothing, so the click started exactly one activity.
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
