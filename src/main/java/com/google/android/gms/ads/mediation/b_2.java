/*
 * Declares a generic interface with a single method, h, which receives a k1.a_2 configuration
 * object.
 */
package com.google.android.gms.ads.mediation;

import androidx.annotation.RecentlyNonNull;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public interface b_2<MediationAdT, MediationAdCallbackT> {

  void h(@RecentlyNonNull k1.a_2 config);
}
