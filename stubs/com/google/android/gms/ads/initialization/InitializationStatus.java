/* Stand-in for the Google Mobile Ads SDK's InitializationStatus; see MobileAds. */
package com.google.android.gms.ads.initialization;

/**
 * Has no members in this stub, unlike the SDK's, which offers getAdapterStatusMap.
 */
public interface InitializationStatus {
}
