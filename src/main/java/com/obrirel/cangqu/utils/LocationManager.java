package com.obrirel.cangqu.utils;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * Finds where the device is, once per request: the newest last-known fix of an enabled provider,
 * or else the next fix (given up after 15 seconds). The fix's coordinates are kept, and the place
 * name ("province city district") is looked up with the Geocoder. The listener hears
 * onLocationSucess once there is a fix, even when no place name was found (getLocation is then
 * null), and onLocationFailed when there is none.
 */
public class LocationManager {

    /**
     * Told the result of startLocation, on the main thread.
     */
    public interface VLocationListener {
        void onLocationFailed();

        void onLocationSucess();
    }

    private static final long TIMEOUT_MILLIS = 15 * 1000L;

    private static LocationManager instance;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private String location;
    private double latitude;
    private double longitude;

    private LocationManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized LocationManager getInstance(Context context) {
        if (instance == null) {
            instance = new LocationManager(context);
        }
        return instance;
    }

    /**
     * The place name of the last fix, or null when none is known.
     */
    public String getLocation() {
        return location;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /**
     * Starts finding the location; the listener hears the result on the main thread.
     */
    public void startLocation(final VLocationListener listener) {
        final android.location.LocationManager system = (android.location.LocationManager)
                context.getSystemService(Context.LOCATION_SERVICE);
        if (system == null) {
            notifyFailed(listener);
            return;
        }
        try {
            List<String> providers = system.getProviders(true);
            if (providers.isEmpty()) {
                notifyFailed(listener);
                return;
            }

            Location best = null;
            for (String provider : providers) {
                Location last = system.getLastKnownLocation(provider);
                if (last != null && (best == null || last.getTime() > best.getTime())) {
                    best = last;
                }
            }
            if (best != null) {
                resolve(best, listener);
                return;
            }

            String provider = providers.contains(android.location.LocationManager.NETWORK_PROVIDER)
                    ? android.location.LocationManager.NETWORK_PROVIDER : providers.get(0);
            final boolean[] done = {false};
            final LocationListener updates = new LocationListener() {
                @Override
                public void onLocationChanged(Location fix) {
                    if (done[0]) {
                        return;
                    }
                    done[0] = true;
                    system.removeUpdates(this);
                    resolve(fix, listener);
                }
            };
            system.requestLocationUpdates(provider, 0, 0, updates, Looper.getMainLooper());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!done[0]) {
                        done[0] = true;
                        system.removeUpdates(updates);
                        listener.onLocationFailed();
                    }
                }
            }, TIMEOUT_MILLIS);
        } catch (SecurityException e) {
            // No location permission.
            notifyFailed(listener);
        } catch (IllegalArgumentException e) {
            notifyFailed(listener);
        }
    }

    /**
     * Keeps the fix and looks up its place name off the main thread, then tells the listener.
     */
    private void resolve(final Location fix, final VLocationListener listener) {
        latitude = fix.getLatitude();
        longitude = fix.getLongitude();
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String name = lookUpPlaceName(fix.getLatitude(), fix.getLongitude());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        location = name;
                        listener.onLocationSucess();
                    }
                });
            }
        }).start();
    }

    private String lookUpPlaceName(double lat, double lng) {
        if (!Geocoder.isPresent()) {
            return null;
        }
        try {
            List<Address> addresses = new Geocoder(context, Locale.CHINA).getFromLocation(lat, lng, 1);
            if (addresses == null || addresses.isEmpty()) {
                return null;
            }
            Address address = addresses.get(0);
            StringBuilder builder = new StringBuilder();
            appendPart(builder, address.getAdminArea());
            appendPart(builder, address.getLocality());
            appendPart(builder, address.getSubLocality());
            return builder.length() == 0 ? null : builder.toString();
        } catch (IOException e) {
            return null;
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * Adds a part of the place name, skipping empty parts and repeats (e.g. a city that is also
     * its province).
     */
    private static void appendPart(StringBuilder builder, String part) {
        if (TextUtils.isEmpty(part) || builder.indexOf(part) >= 0) {
            return;
        }
        if (builder.length() > 0) {
            builder.append(' ');
        }
        builder.append(part);
    }

    private void notifyFailed(final VLocationListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onLocationFailed();
            }
        });
    }
}
