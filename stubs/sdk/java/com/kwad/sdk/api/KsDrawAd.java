package com.kwad.sdk.api;

// Stand-in for a Kuaishou SDK draw (full-screen video feed) ad.
public interface KsDrawAd {
}
