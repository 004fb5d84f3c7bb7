/*
 * Plain stand-in for GeocodeSearch of the AMap search SDK (com.amap.api:search 6.9.2), only the members
 * this app calls. It shadows the jar's class of the same name and its nested OnGeocodeSearchListener (the
 * compiled stubs come first on the class path; the jar's RegeocodeQuery, RegeocodeResult, RegeocodeAddress
 * and LatLonPoint stay in use): the jar's search asks AMap's web service, which this host can't reach.
 * This one reverse-geocodes with android.location's Geocoder and answers the listener on the main thread.
 */
package com.amap.api.services.geocoder;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public final class GeocodeSearch {

    /** Coordinates in AMap's own system. */
    public static final String AMAP = "autonavi";

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    /** Looks up the address at the query's point; the listener gets it with 1000, or null with an error code. */
    public void getFromLocationAsyn(final RegeocodeQuery query) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                RegeocodeAddress address = null;
                int code = AMapException.CODE_AMAP_SUCCESS;
                try {
                    List<Address> found = new Geocoder(context, Locale.CHINA).getFromLocation(
                            query.getPoint().getLatitude(), query.getPoint().getLongitude(), 1);
                    if (found != null && !found.isEmpty()) {
                        address = new RegeocodeAddress();
                        address.setFormatAddress(found.get(0).getAddressLine(0));
                        address.setBuilding(found.get(0).getFeatureName());
                    }
                } catch (IOException e) {
                    code = AMapException.CODE_AMAP_CLIENT_IO_EXCEPTION;
                }
                if (listener != null) {
                    listener.onRegeocodeSearched(address == null ? null : new RegeocodeResult(query, address), code);
                }
            }
        });
    }

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int resultCode);

        void onGeocodeSearched(GeocodeResult result, int resultCode);
    }
}
