/*
 * Subclass of a_2 with a single constructor that passes its context, server parameter, bundles,
 * testing flag, location, two int tags, content rating and query info straight through to a_2.
 */
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import javax.annotation.ParametersAreNonnullByDefault;

import m2.iq;

@ParametersAreNonnullByDefault
public class e_2 extends a_2 {

  public e_2(
      final Context context,
      final String serverParameter,
      final Bundle networkExtras,
      final Bundle mediationParameters,
      final boolean isTesting,
      final Location location,
      final int taggedForChildDirectedTreatment,
      final int tagForUnderAgeOfConsent,
      final String maxAdContentRating,
      final String queryInfo,
      final iq configuration) {
    // Uses the same positional order as c_2. The compiler cannot catch the two int tags being
    // swapped.
    super(
        context,
        serverParameter,
        networkExtras,
        mediationParameters,
        isTesting,
        location,
        taggedForChildDirectedTreatment,
        tagForUnderAgeOfConsent,
        maxAdContentRating,
        queryInfo);
  }
}
