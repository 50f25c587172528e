/*
 * Shows one branch on a map. getIntent packs the branch name and coordinates into extras. onCreate
 * builds a frame container with a generated id, adds a map fragment to it and asks for the map
 * asynchronously. When the map is ready, onMapReady reads the extras back, places a marker titled
 * with the name and centres the camera on it.
 */
package com.renlelin.enbank.ui.map;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.renlelin.enbank.model.map.Branch;
import com.renlelin.enbank.ui.BaseWearActivity;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * Watch screen showing one branch on a map, marked with its name.
 */
public class MapActivity extends BaseWearActivity implements OnMapReadyCallback {
    private static final String EXTRA_NAME = "name";
    private static final String EXTRA_LATITUDE = "latitude";
    private static final String EXTRA_LONGITUDE = "longitude";
    /**
     * The camera zoom level used in onMapReady when the camera centres on the branch.
     */
    private static final float ZOOM = 15f;

    /**
     * Only the name and the two coordinates travel in the intent; the rest of the branch is left
     * behind.
     */
    public static Intent getIntent(Context context, Branch branch) {
        return new Intent(context, MapActivity.class)
                .putExtra(EXTRA_NAME, branch.getName())
                .putExtra(EXTRA_LATITUDE, branch.getLocation().getLatitude())
                .putExtra(EXTRA_LONGITUDE, branch.getLocation().getLongitude());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout content = new FrameLayout(this);
        // A runtime id lets the fragment transaction target a container built without a layout
        // file.
        content.setId(View.generateViewId());
        setContentView(content);
        SupportMapFragment mapFragment = SupportMapFragment.newInstance();
        getSupportFragmentManager().beginTransaction().add(content.getId(), mapFragment).commit();
        // The map arrives later through onMapReady, which is why the position is read there and
        // not here.
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // This getIntent is the activity's own intent, not the static factory above. Missing
        // coordinate extras fall back to 0, 0.
        LatLng position = new LatLng(getIntent().getDoubleExtra(EXTRA_LATITUDE, 0),
                getIntent().getDoubleExtra(EXTRA_LONGITUDE, 0));
        googleMap.addMarker(new MarkerOptions().position(position).title(getIntent().getStringExtra(EXTRA_NAME)));
        // Jumps straight to the branch with no animation, centred and at ZOOM.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(position, ZOOM));
    }
}
