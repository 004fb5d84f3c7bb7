package com.lanravik.oa.attendance;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

/**
 * The phone's geocoder in these tests: every Geocoder names the place the test stands at (Robolectric's
 * own shadow answers only for the one instance a test configures, and the location client makes its own).
 */
@Implements(Geocoder.class)
public class PlaceGeocoder {

    static final List<Address> PLACES = new ArrayList<>();

    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        return new ArrayList<>(PLACES);
    }
}
