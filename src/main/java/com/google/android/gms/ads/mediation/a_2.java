/*
 * Holds one mediation ad configuration as public final fields, each assigned once from the
 * constructor argument of the same name and read directly by callers, with no getters and no
 * checks.
 */
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

/**
 * What every mediation ad configuration carries. c_2 and e_2 hand their values on by position,
 * so the order of this constructor's parameters is fixed.
 */
public class a_2 {
  public final Context context;
  public final String serverParameter;
  public final Bundle networkExtras;
  public final Bundle mediationParameters;
  public final boolean isTesting;
  public final Location location;
  public final int taggedForChildDirectedTreatment;
  public final int tagForUnderAgeOfConsent;
  public final String maxAdContentRating;
  public final String queryInfo;

  /**
   * Null is accepted for every reference argument, and the two ints and three Strings can be
   * exchanged without a compile error, so only the stored values show a swap.
   */
  public a_2(
      Context context,
      String serverParameter,
      Bundle networkExtras,
      Bundle mediationParameters,
      boolean isTesting,
      Location location,
      int taggedForChildDirectedTreatment,
      int tagForUnderAgeOfConsent,
      String maxAdContentRating,
      String queryInfo) {
    // References are stored, not copied, so later changes to the passed Bundles or Location show
    // through this object.
    this.context = context;
    this.serverParameter = serverParameter;
    this.networkExtras = networkExtras;
    this.mediationParameters = mediationParameters;
    this.isTesting = isTesting;
    this.location = location;
    this.taggedForChildDirectedTreatment = taggedForChildDirectedTreatment;
    this.tagForUnderAgeOfConsent = tagForUnderAgeOfConsent;
    this.maxAdContentRating = maxAdContentRating;
    this.queryInfo = queryInfo;
  }
}
