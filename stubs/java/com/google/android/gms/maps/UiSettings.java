package com.google.android.gms.maps;

/** Stand-in for the map's UI settings: with no map drawn, the switches change nothing. */
public final class UiSettings {

    public void setZoomControlsEnabled(boolean enabled) {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
    }
}
