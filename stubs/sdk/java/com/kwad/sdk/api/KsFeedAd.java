package com.kwad.sdk.api;

// Stand-in for a Kuaishou SDK feed ad.
public interface KsFeedAd {
}
