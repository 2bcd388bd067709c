/*
 * Subclass of a_2 whose only member is a constructor. The constructor hands the context, server
 * parameter, both bundles, testing flag, location, the two int tags, content rating and query info
 * to the a_2 constructor.
 */
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import androidx.annotation.RecentlyNonNull;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public class c_2 extends a_2 {

  public c_2(
      @RecentlyNonNull final Context context,
      @RecentlyNonNull final String serverParameter,
      @RecentlyNonNull final Bundle networkExtras,
      @RecentlyNonNull final Bundle mediationParameters,
      final boolean isTesting,
      final Location location,
      final int taggedForChildDirectedTreatment,
      final int tagForUnderAgeOfConsent,
      @RecentlyNonNull final String maxAdContentRating,
      final k1.e_2 callback,
      @RecentlyNonNull final String queryInfo) {
    // Arguments must follow the a_2 constructor's parameter order. The two int tags share a type,
    // so swapping taggedForChildDirectedTreatment and tagForUnderAgeOfConsent would still compile
    // but store each value in the wrong place.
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
