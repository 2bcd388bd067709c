/*
 * Scores seven vital signs entered on seek bars, and shows in a text view either the total or a
 * prompt for the first missing reading. onCreate starts the Mobile Ads SDK, requests a banner, and
 * loads each reading from shared preferences, using -1 to mark an unset value.
 * onWindowFocusChanged then builds every gauge through its setup method. Each gauge's listener
 * turns slider progress into a reading, redraws the gauge and recomputes the score with
 * calculateScore. The reading fields are the shared state: listeners write them, calculateScore
 * reads them, and saveValues stores them under the keys onCreate reads, on pause, on reset and
 * before an invite is sent.
 */
package com.solnotra.newsscore;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.MobileAdsSettingManager;

import base.BaseActivity;
import base.ScaleLabels;

import java.util.Objects;

import logging.AdsLog;

import ads.AdRequest;
import ads.AdSize;

import adsinternal.AdapterCreator;
import adsinternal.AdsHelper;
import adsinternal.AdsSettings;
import adsinternal.ConfigFlags;
import adsinternal.MainThread;
import adsinternal.ManagerCallback;

import gauge.GaugeDrawer;

import initialization.InitializationStatus;
import initialization.OnInitializationCompleteListener;

import tasks.InitTask;

import wrapper.ObjectWrapper;

/**
 * Holds the seven readings and their gauges. The setup methods dereference the seek bar fields
 * found in onCreate, which holds because they are first called from onWindowFocusChanged and
 * resetButtonClicked.
 */
public class MainActivity extends BaseActivity {
    public SeekBar respiratoryRateSeekbar;
    /**
     * Each reading is a boxed Float that holds -1 until a value is saved or entered.
     * calculateScore treats exactly -1 as missing, while saveValues skips a reading only when its
     * field is null.
     */
    public Float respiratoryRate;
    /**
     * Each label string is passed with its reading to GaugeDrawer.draw whenever that gauge is
     * redrawn.
     */
    public String respiratoryLabel = "Respiratory Rate - breaths per minute";

    public SeekBar saturationSeekBar;
    public Float saturation;
    public String saturationLabel = "SpO₂ (%)";

    public SeekBar supplementalOxygenSeekBar;
    public Float supplementalOxygen;
    public String  supplementalOxygenLabel = "Supplemental O₂";

    public SeekBar tempSeekbar;
    public Float temperature;
    public String  temperatureLabel = "Temperature (\u2103/\u2109)";

    public SeekBar systolicBloodPressureSeekbar;
    public Float systolicPressure;
    public String  systolicLabel = "Systolic Blood Pressure (mmHg)";

    public SeekBar heartRateSeekBar;
    public Float heartRate;
    public String  heartRateLabel = "Heart Rate - beats per minute";

    public SeekBar neurologicalSeekbar;
    public Float neurological;
    public String  neurologicalLabel = "Neurological evaluation";

    /**
     * Receives the result of calculateScore: either a prompt naming the first missing reading or
     * the total as a decimal string.
     */
    public TextView scoreText;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("MainActivity", "onActivityResult: requestCode=" + requestCode + ", resultCode="
                + resultCode);
        if (requestCode == 0) {
            if (resultCode == RESULT_OK) {
                // Get the invitation IDs of all sent messages
                String[] ids = data.getStringArrayExtra("com.google.android.gms.appinvite.RESULT_INVITATION_IDS");
                // Logs each invitation ID returned in the result extra, one line per ID.
                for (String id : ids) {
                    Log.d("MainActivity", "onActivityResult: sent invitation " + id);
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        // The listener does nothing on completion; it is queued on the manager or handed to
        // InitTask below, so start-up has a callback to report to.
        OnInitializationCompleteListener listener = new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus status) {

            }
        };

        // Initialize the Mobile Ads SDK, or queue the listener if that is already under way
        MobileAdsSettingManager manager = MobileAdsSettingManager.getInstance();
        // Holding the lock makes the state check and the isInitializing change one step, so two
        // callers cannot both start initialization. A caller during start-up only queues its
        // listener, a caller after start-up only asks for the status, and the first caller does
        // the work.
        synchronized (manager.lock) {
            if (manager.isInitializing) {
                manager.listeners.add(listener);
            } else if (manager.isInitialized) {
                manager.getStatus();
            } else {
                manager.isInitializing = true;
                manager.listeners.add(listener);
                try {
                    // AdsHelper.instance is created lazily and shared, then set up with this
                    // activity.
                    if (AdsHelper.instance == null) {
                        AdsHelper.instance = new AdsHelper(9);
                    }
                    AdsHelper.instance.setup(this, null);
                    // ensureClient has to run before the following lines, because each of them
                    // calls a method on manager.client.
                    manager.ensureClient(this);
                    manager.client.setInitializationCallback(new ManagerCallback(manager));
                    manager.client.setAdapterCreator(new AdapterCreator());
                    manager.client.initialize();
                    manager.client.configure(null, new ObjectWrapper<>(null));
                    ConfigFlags.init(this);
                    // When the initialization flag is off and the SDK version string does not end
                    // in "0", start-up is reported as finished at once: a status is stored on the
                    // manager and InitTask is posted to the main thread with the listener. For
                    // example, a version string ending in "1" with the flag off takes this path,
                    // while one ending in "0" does not.
                    if (!AdsSettings.instance.flags.getValue(ConfigFlags.initializationFlag)
                            && !manager.getVersionString().endsWith("0")) {
                        AdsLog.info("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                        manager.status = new AdsHelper(manager);
                        MainThread.handler.post(new InitTask(manager, listener));
                    }
                } catch (RemoteException e) {
                    // A RemoteException from the client is logged and not rethrown, so onCreate
                    // goes on to the banner and the seek bars.
                    AdsLog.error("MobileAdsSettingManager initialization failed", e);
                }
            }
        }

        // Create an ad.
        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        // Find the Ad View as defined in the layout file
        AdView mAdView = findViewById(R.id.adView);

        // Request an ad
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();

        // The request is built from a builder with nothing set on it, and is sent to the banner
        // defined in the layout.
        AdRequest adRequest = new AdRequest(adRequestBuilder);
        mAdView.loadAd(adRequest);

        // The setup methods and their listeners dereference these fields, so each lookup has to
        // succeed before any gauge is built.
        respiratoryRateSeekbar = findViewById(R.id.respiratoryRateSeekbar);
        saturationSeekBar = findViewById(R.id.saturationSeekBar);
        supplementalOxygenSeekBar = findViewById(R.id.supplementalOxygenSeekBar);
        tempSeekbar = findViewById(R.id.tempSeekbar);
        systolicBloodPressureSeekbar = findViewById(R.id.systolicBloodPressureSeekbar);
        heartRateSeekBar = findViewById(R.id.heartRateSeekBar);
        neurologicalSeekbar = findViewById(R.id.neurologicalSeekbar);

        // Every reading starts at its saved value, or at the -1 marker when none is saved, so
        // calculateScore prompts for each reading that is neither saved nor entered yet.
        SharedPreferences savedValues = getSharedPreferences("myprefs", Context.MODE_PRIVATE);
        // These keys must match the ones saveValues writes. If they differ, a saved reading comes
        // back as -1 and is asked for again.
        respiratoryRate = new Float(savedValues.getFloat("currentRespiratoryRateValue", -1));
        saturation = new Float(savedValues.getFloat("currentSaturationValue", -1));
        supplementalOxygen = new Float(savedValues.getFloat("currentSupplementalOxygenValue", -1));
        heartRate = new Float(savedValues.getFloat("currentHeartRateValue", -1));
        systolicPressure = new Float(savedValues.getFloat("currentSystolicBloodPressureValue", -1));
        temperature = new Float(savedValues.getFloat("currentTempValue", -1));
        neurological = new Float(savedValues.getFloat("currentNeurologicalValue", -1));

        Button resetButton = findViewById(R.id.resetButton);

        scoreText = findViewById(R.id.scoreText);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

    }

    /**
     * Saves the readings first, so they persist while the invite screen is open. It then builds
     * the invite intent, aimed at the Google Play services package, and starts it with request
     * code 0, which onActivityResult checks for.
     */
    public void onInviteClicked(View view) {
        saveValues();
        String title = getString(R.string.invitation_title);
        // A missing title stops here with a NullPointerException, before any intent is built.
        Objects.requireNonNull(title, "null reference");

        Intent intent = new Intent("com.google.android.gms.appinvite.ACTION_APP_INVITE");
        intent.putExtra("com.google.android.gms.appinvite.TITLE", title);
        intent.setPackage("com.google.android.gms");

        String message = getString(R.string.invitation_message);
        // A message longer than 100 characters throws IllegalArgumentException instead of being
        // sent; a message of exactly 100 characters passes.
        if (message != null && message.length() > 100) {
            throw new IllegalArgumentException(String.format("Message must be %d chars or less.", 100));
        }
        intent.putExtra("com.google.android.gms.appinvite.MESSAGE", message);

        Uri deepLink = Uri.parse(getString(R.string.invitation_deep_link));
        // A parsed deep link is attached as a Uri extra; the else branch removes that extra
        // instead.
        if (deepLink != null) {
            intent.putExtra("com.google.android.gms.appinvite.DEEP_LINK_URL", deepLink);
        } else {
            intent.removeExtra("com.google.android.gms.appinvite.DEEP_LINK_URL");
        }

        // No email subject or html content is set
        if (!TextUtils.isEmpty(null)) {
            Preconditions.checkNotNull(null,
                    "Email html content must be set when email subject is set.");
            Preconditions.checkArgument(intent.getData() == null,
                    "Custom image must not be set when email html content is set.");
            Preconditions.checkArgument(TextUtils.isEmpty(intent.getCharSequenceExtra("com.google.android.gms.appinvite.BUTTON_TEXT")),
                    "Call to action text must not be set when email html content is set.");
            intent.putExtra("com.google.android.gms.appinvite.EMAIL_SUBJECT", (String) null);
            intent.putExtra("com.google.android.gms.appinvite.EMAIL_CONTENT", (String) null);
        } else if (!TextUtils.isEmpty(null)) {
            throw new IllegalArgumentException("Email subject must be set when email html content is set.");
        }

        // Request code 0 ties this launch to the check in onActivityResult.
        startActivityForResult(intent, 0);

    }

    /**
     * Returns a prompt for the first reading still at -1, checked in this order: respiratory rate,
     * saturation, supplemental oxygen, temperature, blood pressure, heart rate, neurological, so
     * only one prompt shows at a time. Otherwise each reading gets a band score and the sum is
     * returned. Example: rate 22 gives 2, saturation 95 gives 1, oxygen 20 gives 2, heart rate 100
     * gives 1, pressure 105 gives 1, temperature 37 gives 0 and neurological 0 gives 0, so "7" is
     * returned.
     */
    public final String calculateScore() {
        if (respiratoryRate.floatValue() == -1) {
            return "Enter respiratory rate";
        }
        if (saturation.floatValue() == -1) {
            return "Enter saturation";
        }
        if (supplementalOxygen.floatValue() == -1) {
            return "Enter supplemental oxygen";
        }
        if (temperature.floatValue() == -1) {
            return "Enter temperature";
        }
        if (systolicPressure.floatValue() == -1) {
            return "Enter blood pressure";
        }
        if (heartRate.floatValue() == -1) {
            return "Enter heart rate";
        }
        if (neurological.floatValue() == -1) {
            return "Enter neurological evaluation";
        }

        // The respiratory bands are half-open and do not overlap, so exactly one assignment
        // applies. Below 9, or 25 and above, scores 3; 9 to under 12 scores 1; 12 to under 21
        // scores 0; 21 to under 25 scores 2. Example: 11.9 scores 1 and 12.0 scores 0.
        int rrScore = 0;

        if (respiratoryRate.floatValue() >= 25)  {
            rrScore =  3;
        }

        if (respiratoryRate.floatValue() < 25 && respiratoryRate.floatValue() >= 21) {
            rrScore= 2;
        }

        if (respiratoryRate.floatValue() < 21 && respiratoryRate.floatValue() >= 12) {
            rrScore= 0;
        }

        if (respiratoryRate.floatValue() < 12 && respiratoryRate.floatValue() >= 9) {
            rrScore= 1;
        }

        if (respiratoryRate.floatValue() < 9 ) {
            rrScore= 3;
        }

        // Saturation below 92 scores 3, 92 to under 94 scores 2, 94 to under 96 scores 1, and 96
        // or more scores 0. A reading of 93.99 therefore still scores 2.
        int spoScore = 0;

        if (saturation.floatValue() < 92)  {
            spoScore =  3;
        }

        if (saturation.floatValue() < 94 && saturation.floatValue() >= 92) {
            spoScore = 2;
        }

        if (saturation.floatValue() < 96 && saturation.floatValue() >= 94) {
            spoScore = 1;
        }

        if (saturation.floatValue() >= 96) {
            spoScore = 0;
        }

        // Supplemental oxygen is read as yes or no. Its gauge labels 0 as "No" and 20 as "Yes",
        // and any value from 20 up adds 2, so 19.9 adds nothing.
        int spoSupplementalScore = 0;

        if (supplementalOxygen.floatValue() >= 20) {
            spoSupplementalScore = 2;
        }

        // Heart rate below 41, or 131 and above, scores 3. From 41 to under 51 and from 91 to
        // under 111 scores 1; 111 to under 131 scores 2; 51 to under 91 scores 0. Example: 50.5
        // scores 1 while 51 scores 0.
        int hrScore = 0;

        if (heartRate.floatValue() >= 131)  {
            hrScore =  3;
        }

        if (heartRate.floatValue() >= 111 && heartRate.floatValue() < 131) {
            hrScore = 2;
        }

        if (heartRate.floatValue() >= 91 && heartRate.floatValue() < 111) {
            hrScore = 1;
        }

        if (heartRate.floatValue() >= 51 && heartRate.floatValue() < 91) {
            hrScore = 0;
        }

        if (heartRate.floatValue() >= 41 && heartRate.floatValue() < 51) {
            hrScore = 1;
        }

        if (heartRate.floatValue() < 41) {
            hrScore = 3;
        }

        // Pressure from 111 to under 220 scores 0. From 220 up it scores 3, as do values under 91;
        // 101 to under 111 scores 1 and 91 to under 101 scores 2.
        int bpScore = 0;

        if (systolicPressure.floatValue() >= 220)  {
            bpScore =  3;
        }

        if (systolicPressure.floatValue() >= 111 && systolicPressure.floatValue() < 220) {
            bpScore = 0;
        }

        if (systolicPressure.floatValue() >= 101 && systolicPressure.floatValue() < 111) {
            bpScore = 1;
        }

        if (systolicPressure.floatValue() >= 91 && systolicPressure.floatValue() < 101) {
            bpScore = 2;
        }

        if (systolicPressure.floatValue() < 91) {
            bpScore = 3;
        }

        // Temperature is in degrees here, because setupTemperature divides the slider value by 10.
        // 39.1 or more scores 2, 38.1 to under 39.1 scores 1, 36.1 to under 38.1 scores 0, 35.1 to
        // under 36.1 scores 1, and below 35.1 scores 3.
        int tempScore = 0;

        // Float bounds: a reading of 39.1f lies below the double 39.1, so it would miss its band.
        if (temperature.floatValue() >= 39.1f)  {
            tempScore =  2;
        }

        if (temperature.floatValue() >= 38.1f && temperature.floatValue() < 39.1f) {
            tempScore = 1;
        }

        if (temperature.floatValue() >= 36.1f && temperature.floatValue() < 38.1f) {
            tempScore = 0;
        }

        if (temperature.floatValue() >= 35.1f && temperature.floatValue() < 36.1f) {
            tempScore = 1;
        }

        if (temperature.floatValue() < 35.1f) {
            tempScore = 3;
        }

            // The neurological reading scores 3 from 10 up, the "V,P,U" mark on its gauge, and 0
            // below 10, the "A" region.
            int neuroScore = 0;

            if (neurological.floatValue() >= 10)  {
                neuroScore =  3;
            }

            if (neurological.floatValue() < 10) {
                neuroScore = 0;
            }

        // Sums the seven band scores and turns the total into a decimal string for scoreText.
        return new Integer(rrScore + spoScore + hrScore + bpScore + spoSupplementalScore + tempScore + neuroScore).toString();
    }

    /**
     * Builds the heart-rate gauge. The listener maps progress linearly onto the drawer's range:
     * for a drawer range of 30 to 140 and a bar maximum of 140, progress 70 gives fraction 0.5 and
     * 30 + 110 × 0.5 = 85. The drawer is read only when progress changes, so receiving its scale
     * after the listener is attached still works.
     */
    public final void setupHeartRate() {

        // The marks at 41, 51, 91, 111 and 131 are the lower bounds of calculateScore's heart-rate
        // bands. The entries at 30 and 140 label the open bands below 41 and from 131.
        final ScaleLabels scale = new ScaleLabels(6);
        scale.add(30, "\u2264" + "40");
        scale.add(41, "41");
        scale.add(51, "51");
        scale.add(91, "91");
        scale.add(111, "111");
        scale.add(131, "131");
        scale.add(140, "\u2265" + "131");

        // The bar's maximum comes from the scale, so progress runs from 0 up to that value.
        heartRateSeekBar.setMax((int) scale.getMaxValue());

        final GaugeDrawer drawer = new GaugeDrawer();

        heartRateSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                float rangeMin = drawer.getMin();
                float rangeSpan = drawer.getMax() - rangeMin;

                // Dividing in float keeps fractional positions; integer division would give 0 for
                // every progress below the maximum.
                float fraction = (float)progress/(float)seekBar.getMax();
                float absoluteValue = rangeSpan * fraction + rangeMin;

                // Writes the shared field that calculateScore reads, then redraws this gauge at
                // the new value and refreshes the total.
                heartRate = new Float(absoluteValue);
                heartRateSeekBar.setBackground(drawer.draw(heartRateSeekBar, getResources(), heartRate, heartRateLabel));

                scoreText.setText(calculateScore());



            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // The drawer receives its scale here, before the first draw below and before the user can
        // move the bar.
        drawer.scale = scale;
        // Draws the gauge at the stored reading, so a saved value or the -1 marker shows before
        // any touch.
        heartRateSeekBar.setBackground(drawer.draw(heartRateSeekBar, getResources(), heartRate, heartRateLabel));
    }

    /**
     * Builds the neurological gauge, following the same pattern as setupHeartRate; its marks split
     * the bar at 10, where calculateScore switches from 0 to 3.
     */
    public final void setupNeurological() {

        final ScaleLabels scale = new ScaleLabels(6);
        scale.addWithDescription(0, "A", "   Alert");
        scale.addWithDescription(10, "V,P,U", "   Unresponsive or reacting to Voice or Pain");
        // This entry has an empty label; only the marks at 0 and 10 are named.
        scale.add(40, "");

        neurologicalSeekbar.setMax((int) scale.getMaxValue());

        final GaugeDrawer drawer = new GaugeDrawer();

        neurologicalSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                float rangeMin = drawer.getMin();
                float rangeSpan = drawer.getMax() - rangeMin;

                float fraction = (float)progress/(float)seekBar.getMax();
                float absoluteValue = rangeSpan * fraction + rangeMin;

                // Stores the mapped position as the neurological reading, so any value from 10 up
                // counts as V, P or U in the score.
                neurological = new Float(absoluteValue);
                neurologicalSeekbar.setBackground(drawer.draw(neurologicalSeekbar, getResources(), neurological, neurologicalLabel));

                scoreText.setText(calculateScore());



            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        drawer.scale = scale;
        neurologicalSeekbar.setBackground(drawer.draw(neurologicalSeekbar, getResources(), neurological, neurologicalLabel));

    }

    /**
     * Builds the respiratory gauge with the same progress mapping as setupHeartRate. The marks at
     * 9, 12, 21 and 25 are calculateScore's band edges, and 30 labels the open band from 25.
     */
    public final void setupRespiratoryRate() {
        final ScaleLabels scale = new ScaleLabels(6);
        scale.add(0, "0");
        scale.add(9, "9");
        scale.add(12, "12");

        scale.add(21, "21");
        scale.add(25, "25");
        scale.add(30, "\u2265" + "25");

        respiratoryRateSeekbar.setMax((int) scale.getMaxValue());

        final GaugeDrawer drawer = new GaugeDrawer();

        respiratoryRateSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                float rangeMin = drawer.getMin();
                float rangeSpan = drawer.getMax() - rangeMin;

                float fraction = (float)progress/(float)seekBar.getMax();
                float absoluteValue = rangeSpan * fraction + rangeMin;

                // Replaces the reading, so a loaded -1 marker is overwritten and the respiratory
                // prompt disappears on the first move.
                respiratoryRate = new Float(absoluteValue);
                respiratoryRateSeekbar.setBackground(drawer.draw(respiratoryRateSeekbar, getResources(), respiratoryRate, respiratoryLabel));

                scoreText.setText(calculateScore());



            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        drawer.scale = scale;
        respiratoryRateSeekbar.setBackground(drawer.draw(respiratoryRateSeekbar, getResources(), respiratoryRate, respiratoryLabel));

    }

    /**
     * Builds the saturation gauge. The marks at 92, 94 and 96 are calculateScore's band edges, and
     * 90 and 98 label the open bands at each end.
     */
    public final void setupSaturation() {

        final ScaleLabels scale = new ScaleLabels(6);
        scale.add(90, "<=92");
        scale.add(92, "92");
        scale.add(94, "94");
        scale.add(96, "96");
        scale.add(98, ">=96");

        saturationSeekBar.setMax((int) scale.getMaxValue());

        final GaugeDrawer drawer = new GaugeDrawer();

        saturationSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                float rangeMin = drawer.getMin();
                float rangeSpan = drawer.getMax() - rangeMin;

                float fraction = (float)progress/(float)seekBar.getMax();
                float absoluteValue = rangeSpan * fraction + rangeMin;

                // Each new position becomes the saturation reading and feeds straight into the
                // total below.
                saturation = new Float(absoluteValue);
                saturationSeekBar.setBackground(drawer.draw(saturationSeekBar, getResources(), saturation, saturationLabel));

                scoreText.setText(calculateScore());


            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        drawer.scale = scale;
        saturationSeekBar.setBackground(drawer.draw(saturationSeekBar, getResources(), saturation, saturationLabel));
    }

    /**
     * Builds the supplemental-oxygen gauge, with "No" at 0 and "Yes" at 20; 20 is also where
     * calculateScore starts adding 2.
     */
    public final void setupSupplementalOxygen() {

        final ScaleLabels scale = new ScaleLabels(6);
        scale.addWithDescription(0, "", "  No");
        scale.addWithDescription(20, "", "  Yes");
        scale.add(40, "");

        supplementalOxygenSeekBar.setMax((int) scale.getMaxValue());

        final GaugeDrawer drawer = new GaugeDrawer();

        supplementalOxygenSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                float rangeMin = drawer.getMin();
                float rangeSpan = drawer.getMax() - rangeMin;

                float fraction = (float)progress/(float)seekBar.getMax();
                float absoluteValue = rangeSpan * fraction + rangeMin;

                // Any position mapped to 20 or above counts as oxygen given when the total is
                // recomputed below.
                supplementalOxygen = new Float(absoluteValue);
                supplementalOxygenSeekBar.setBackground(drawer.draw(supplementalOxygenSeekBar, getResources(), supplementalOxygen, supplementalOxygenLabel));

                scoreText.setText(calculateScore());

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        drawer.scale = scale;
        supplementalOxygenSeekBar.setBackground(drawer.draw(supplementalOxygenSeekBar, getResources(), supplementalOxygen, supplementalOxygenLabel));

    }

    /**
     * Builds the systolic pressure gauge. The marks at 91, 101, 111 and 220 are calculateScore's
     * band edges, and 80 and 230 label the open bands below 91 and from 220.
     */
    public final void setupSystolicBloodPressure() {

        final ScaleLabels scale = new ScaleLabels(6);
        scale.add(80, "\u2264" + "90");
        scale.add(91, "91");
        scale.add(101, "101");
        scale.add(111, "111");
        scale.add(220, "220");
        scale.add(230, "\u2265" + "220");

        systolicBloodPressureSeekbar.setMax((int) scale.getMaxValue());

        final GaugeDrawer drawer = new GaugeDrawer();

        systolicBloodPressureSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                float rangeMin = drawer.getMin();
                float rangeSpan = drawer.getMax() - rangeMin;

                float fraction = (float)progress/(float)seekBar.getMax();
                float absoluteValue = rangeSpan * fraction + rangeMin;

                // Stores the mapped pressure, which calculateScore compares against its band
                // edges.
                systolicPressure = new Float(absoluteValue);
                systolicBloodPressureSeekbar.setBackground(drawer.draw(systolicBloodPressureSeekbar, getResources(), systolicPressure, systolicLabel));

                scoreText.setText(calculateScore());


            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        drawer.scale = scale;
        systolicBloodPressureSeekbar.setBackground(drawer.draw(systolicBloodPressureSeekbar, getResources(), systolicPressure, systolicLabel));
    }

    /**
     * The bar and its drawer work on ten times the stored temperature, so the field can hold
     * degrees for calculateScore.
     */
    public final void setupTemperature() {

        // The scale is in tenths of a degree Celsius
        final ScaleLabels scale = new ScaleLabels(6);
        scale.add(340, "\u2264" + "35/95");
        scale.add(351, "35.1\u2103/95.2\u2109");
        scale.add(361, "36.1\u2103/97\u2109");
        scale.add(381, "38.1\u2103/100.6\u2109");
        scale.add(391, "39.1\u2103/102.4\u2109");
        scale.add(400, "\u2265" + "39.1");

        tempSeekbar.setMax((int) scale.getMaxValue());

        final GaugeDrawer drawer = new GaugeDrawer();

        tempSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                float rangeMin = drawer.getMin();
                float rangeSpan = drawer.getMax() - rangeMin;

                float fraction = (float)progress/(float)seekBar.getMax();
                float absoluteValue = rangeSpan * fraction + rangeMin;

                // Example: a mapped value of 372 stores 37.2 degrees. The drawer gets the value
                // multiplied back by 10 so it matches the scale's units.
                temperature = new Float(absoluteValue / 10);
                tempSeekbar.setBackground(drawer.draw(tempSeekbar, getResources(), temperature * 10, temperatureLabel));

                scoreText.setText(calculateScore());

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        drawer.scale = scale;
        // A saved 37.2 is drawn at 372, and the -1 marker is drawn at -10.
        tempSeekbar.setBackground(drawer.draw(tempSeekbar, getResources(), temperature * 10, temperatureLabel));
    }

    /**
     * Writes every non-null reading, including -1 markers, under the keys onCreate reads. commit
     * writes synchronously, so the values are stored before the caller continues, for example
     * before the invite screen opens.
     */
    public  void saveValues () {
        SharedPreferences sharedPreferences = getSharedPreferences("myprefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        if (respiratoryRate != null) {
            editor.putFloat("currentRespiratoryRateValue", respiratoryRate.floatValue());
        }

        if (saturation != null) {
            editor.putFloat("currentSaturationValue", saturation.floatValue());
        }

        if (supplementalOxygen != null) {
            editor.putFloat("currentSupplementalOxygenValue", supplementalOxygen.floatValue());
        }

        if (heartRate != null) {
            editor.putFloat("currentHeartRateValue", heartRate.floatValue());
        }

        if (systolicPressure != null) {
            editor.putFloat("currentSystolicBloodPressureValue", systolicPressure.floatValue());
        }

        if (temperature != null) {
            editor.putFloat("currentTempValue", temperature.floatValue());
        }

        if (neurological != null) {
            editor.putFloat("currentNeurologicalValue", neurological.floatValue());
        }

        editor.commit();
    }

    /**
     * Opens a fixed store URL with an ACTION_VIEW intent, handled by whichever app accepts it.
     */
    public void onLinkToNews2AppClicked(View view) {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.news2chartfullversion"));
        startActivity(i);
    }

    @Override
    public void onNewIntent(Intent intent) {
        // Only defers to the superclass; no reading is taken from the new intent.
        super.onNewIntent(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saving on pause keeps the readings when the activity leaves the foreground, so onCreate
        // can load them next time.
        saveValues();
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        // The readings are not kept in instance state; onCreate reads them back from shared
        // preferences instead.
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        // Nothing beyond the superclass state is written here; the readings live in shared
        // preferences.
        super.onSaveInstanceState(savedInstanceState);
    }

    @Override

    public void onWindowFocusChanged(boolean hasFocus) {
        // Runs on each focus change, gained or lost. Each run rebuilds every gauge with a new
        // scale, drawer and listener, then recomputes the score from the current fields. This is
        // where the gauges are first drawn after onCreate.
        super.onWindowFocusChanged(hasFocus);

        SharedPreferences sharedPreferences = getSharedPreferences("myprefs", Context.MODE_PRIVATE);

        // The setup calls read the reading fields, which onCreate has already filled from
        // preferences or with the -1 marker.
        setupRespiratoryRate();
        setupSaturation();
        setupSupplementalOxygen();
        setupTemperature();
        setupSystolicBloodPressure();
        setupHeartRate();
        setupNeurological();

        scoreText.setText(calculateScore());


    }

    /**
     * Sets every reading back to the -1 marker, redraws all gauges at that value, and stores the
     * markers so a restart also begins empty. The score text then shows "Enter respiratory rate",
     * the first prompt in calculateScore's order.
     */
    public void resetButtonClicked(View view) {
        respiratoryRate = new Float(-1);
        saturation = new Float(-1);
        supplementalOxygen = new Float(-1);
        temperature = new Float(-1);
        systolicPressure = new Float(-1);
        heartRate = new Float(-1);
        neurological = new Float(-1);

        setupRespiratoryRate();
        setupSaturation();
        setupSupplementalOxygen();
        setupTemperature();
        setupSystolicBloodPressure();
        setupHeartRate();
        setupNeurological();

        saveValues();

        scoreText.setText(calculateScore());

    }

}
