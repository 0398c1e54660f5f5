package com.zenlerix.frate.use;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.internal.zza;
import com.google.android.gms.internal.ads.zzcgy;

/**
 * Ad view contract that combines video, view and ad-event hosting with sizing, state and client
 * access.
 */
public interface AdWebView extends VideoHost, ViewHost, AdEventHost {
  void setRequestedOrientation(int i);

  AdViewComponent getAdWebViewClient(String str);

  void setAdFlags(int i);

  Context getContext();

  void setWebViewClient(WebViewClientProxy webViewClient);

  void addJavascriptInterface(String str, AdViewComponent component);

  void setAdMinHeight(int i);

  void setBackgroundColor(int i);

  void setAdMinWidth(int i);

  void setPausedState(boolean z, long stamp);

  void refreshAd();

  int getAdWidth();

  int getAdHeight();

  @Nullable
  OverlayController getOverlayController();

  void setClientCertificate(boolean z);

  @Nullable
  WebViewClientProxy getWebViewClient();

  @Nullable
  AdSizeInfo getAdSizeInfo();

  @Nullable
  Activity getActivity();

  zza getAdListener();

  void resetAd();

  String getAdUnitId();

  String getAdUrl();

  int getAdState();

  AdInfo getAdInfo();

  zzcgy getAdSize();

  int getVisibleWidth();

  int getVisibleHeight();
}
