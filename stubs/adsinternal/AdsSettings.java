// Stand-in for the mobile ads SDK: the SDK's settings, holding its flags.
package adsinternal;

public class AdsSettings {
    public static final AdsSettings instance = new AdsSettings();

    public final ConfigFlags flags = new ConfigFlags();
}
