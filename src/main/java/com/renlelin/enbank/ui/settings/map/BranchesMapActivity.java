/*
 * Shows bank branches and ATMs on a Google map, loading the ones near the visible area from the
 * server whenever the camera moves, and offers a debounced text search whose results drop down
 * under the search input. onCreate wires the views and one reusable nearby-branches callback, then
 * asks for the map asynchronously; onMapReady waits until the map view has a height and calls
 * setupMap. setupMap either uses the location permission to centre on the user or frames Iran and
 * asks for the permission. Camera moves call showCurrentBranches, and mIsLoading with
 * mHasPendingCameraMove let at most one extra request follow a request that is still in flight.
 * Tapping a tracked bank marker or a search result opens a bottom info popup with map-link and
 * text sharing actions.
 */
package com.renlelin.enbank.ui.settings.map;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.R;
import com.renlelin.enbank.model.map.Branch;
import com.renlelin.enbank.model.map.BranchLocation;
import com.renlelin.enbank.model.map.Branches;
import com.renlelin.enbank.network.ApiManager;
import com.renlelin.enbank.network.EnCallback;
import com.renlelin.enbank.network.RestResponse;
import com.renlelin.enbank.ui.ToolbarActivity;
import com.renlelin.enbank.util.UserActionTracker;
import com.renlelin.enbank.view.ENSnack;
import com.renlelin.enbank.view.button.DrawableDirection;
import com.renlelin.enbank.view.button.LoadingButton;
import com.renlelin.enbank.view.dialog.EnDialog;
import com.renlelin.enbank.view.input.SearchInput;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.VisibleRegion;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import retrofit2.Callback;

/**
 * Serves as its own marker-click listener and map-ready callback. mMap stays null until onMapReady
 * runs, so the methods here that touch the map depend on that callback having happened first.
 */
public class BranchesMapActivity extends ToolbarActivity implements GoogleMap.OnMarkerClickListener, OnMapReadyCallback {

    //bounds covering Iran
    private static final LatLngBounds IRAN_BOUNDS = new LatLngBounds(new LatLng(24.252084, 43.883023), new LatLng(39.840956, 63.394741));

    private SupportMapFragment mMapFragment;
    /**
     * Anchor view for the branch info popup, which showAtLocation pins to its bottom edge.
     */
    private FrameLayout mMapHolder;
    /**
     * Besides starting a nearby search, this button is handed to every EnCallback built here, for
     * both nearby and search requests.
     */
    private LoadingButton mButtonNearBranches;
    private BranchesMapViewModel viewModel;
    /**
     * Assigned only in onMapReady.
     */
    private GoogleMap mMap;//set by callback after map fragment added
    /**
     * Filled either from the provider's last known fix or from mLocationListener; searchBranches
     * sends its coordinates when it is not null.
     */
    private Location lastKnownLocation = null;
    /**
     * Pairs each marker made by createMarker with its branch. addBranchesMarkers reconciles it
     * against each nearby response, and onMarkerClick uses it to tell tracked markers from
     * untracked ones, such as the marker added for a chosen search result, which is never put in
     * this map.
     */
    private HashMap<Marker, Branch> mMarkerToObjectMap = new HashMap<>();
    private SearchInput mSearchInput;
    private PopupWindow mBranchInfoPopup;
    /**
     * True from the moment showCurrentBranches sends a nearby request until an EnCallback reports
     * loading finished. While it is true, camera moves are only recorded and send nothing.
     */
    private boolean mIsLoading = false;
    /**
     * Set when the camera moved during a request. onLoadingFinished clears it and issues one fresh
     * request for the final position, so a burst of moves costs at most one extra call.
     */
    private boolean mHasPendingCameraMove = false;
    /**
     * Last applied query, lower-cased with Locale.US, or null before any query. searchBranches
     * compares it with the query captured at send time to drop stale responses.
     */
    private String mSearchQuery = null;
    /**
     * Cleared or created before each search, then replaced outright by the list from the response.
     */
    private List<Branch> mSearchResult = null;
    private RecyclerView mListSearchResult;
    /**
     * Created once in setupSearchResultPopup and shown as a drop-down under mSearchInput only when
     * a search returns results.
     */
    private PopupWindow mSearchResultPopup;

    /**
     * The adapter currently observed by mAdapterDataObserver; setListSearchResultAdapter keeps at
     * most one adapter registered.
     */
    private SearchBranchInfoAdapter mAdapter;

    //when user location loaded
    private LocationListener mLocationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            lastKnownLocation = location;
            double lat = lastKnownLocation.getLatitude();
            double lng = lastKnownLocation.getLongitude();
            LatLng myLatLng = new LatLng(lat, lng);
            mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(myLatLng, 15f));
        }

        @Override
        public void onStatusChanged(String s, int i, Bundle bundle) {

        }

        @Override
        public void onProviderEnabled(String s) {

        }

        @Override
        public void onProviderDisabled(String s) {
        }
    };
    /**
     * Removes itself on the first layout that gives the map view a nonzero height, so setupMap
     * runs once. Layouts that still report height 0 leave it attached.
     */
    private View.OnLayoutChangeListener mOnLayoutChangedListener = new View.OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            if (v.getHeight() > 0) {
                mMapFragment.getView().removeOnLayoutChangeListener(this);
                setupMap();
            }
        }
    };
    /**
     * Built once in onCreate and reused for every nearby request. Success adds markers, and
     * completion clears the loading flag.
     */
    private Callback<RestResponse<Branches>> mGetBranchesCallback;

    /**
     * Does nothing unless UserActionTracker.isUserAct() returns true. Either location permission
     * is enough to go straight to setupMapHavingPermission. Otherwise only the fine permission is
     * requested, with code 99, and a grant is handled in onRequestPermissionsResult.
     */
    private View.OnClickListener mOnButtonNearBranchesClickListener = view -> {
        if (!UserActionTracker.isUserAct())
            return;

        //we have permission
        if (ActivityCompat.checkSelfPermission(BranchesMapActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ActivityCompat.checkSelfPermission(BranchesMapActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            setupMapHavingPermission();
        }

        //no permission, request again
        else {
            ActivityCompat.requestPermissions(BranchesMapActivity.this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    99);
        }
    };
    /**
     * Called repeatedly while the camera moves, including moves started by the code itself, so
     * each step of an animation can reach showCurrentBranches.
     */
    private GoogleMap.OnCameraMoveListener mOnCameraMoveListener = () -> {
        //while loading, remember the move and request again when loading finishes
        if (!mIsLoading) {
            mHasPendingCameraMove = false;
            showCurrentBranches();
        } else
            mHasPendingCameraMove = true;
    };
    /**
     * On a full data change of the registered adapter, this resizes the result list and shows or
     * dismisses the popup through updateSearchResultPopupHeight.
     */
    private RecyclerView.AdapterDataObserver mAdapterDataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            super.onChanged();
            updateSearchResultPopupHeight();
        }
    };
    /**
     * Closes the result list and opens the info popup. When the branch has coordinates, it also
     * drops a marker (ATM icon 30x35 dp, otherwise 37x44 dp) and jumps the camera there at zoom
     * 15. The marker is not added to mMarkerToObjectMap, so onMarkerClick returns false for it and
     * the map's default click handling applies.
     */
    private SearchBranchInfoViewHolder.OnSearchResultItemClickListener mOnSearchResultItemClickListener = new SearchBranchInfoViewHolder.OnSearchResultItemClickListener() {
        @Override
        public void onSearchResultItemClicked(Branch branch) {
            if (!UserActionTracker.isUserAct())
                return;

            mSearchResultPopup.dismiss();

            setupBranchInfoPopup(branch);
            if (branch.getLocation() != null) {
                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.position(new LatLng(branch.getLocation().getLatitude(), branch.getLocation().getLongitude()))
                        .icon(branch.getType().getType().equals("ATM") ? getBitmapDescriptor(R.drawable.ic_marker_atm, 30, 35) :
                                getBitmapDescriptor(R.drawable.ic_marker_branch, 37, 44));
                mMap.addMarker(markerOptions);
                LatLng latLngBranch = new LatLng(branch.getLocation().getLatitude(), branch.getLocation().getLongitude());
                mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLngBranch, 15f));
            }
        }
    };
    /**
     * Built with the no-argument constructor during activity construction, so it posts to the main
     * thread and applySearchQuery runs there.
     */
    private final Handler mSearchHandler = new Handler();
    /**
     * Each change cancels the earlier pending call and posts its own. applySearchQuery
     * receives the last query 300 ms after typing pauses and drops repeats.
     */
    private SearchInput.OnQueryChangedListener mOnQueryChangedListener = query -> {
        /**
         * we need to wait some time before sending api request to avoid sending too many requests in a small time
         */
        mSearchHandler.removeCallbacksAndMessages(null);
        // Typing "a", "ab" and "abc" 100 ms apart posts three runnables, but the first two are
        // removed, so only applySearchQuery("abc") runs, 300 ms after the last key.
        mSearchHandler.postDelayed(() -> applySearchQuery(query), 300);
    };

    /**
     * Carries no extras, since the activity reads nothing from its starting intent.
     */
    public static Intent getIntent(Context context) {
        Intent intent = new Intent(context, BranchesMapActivity.class);
        return intent;
    }

    /**
     * Order matters here. mButtonNearBranches must be found before mGetBranchesCallback is built,
     * because the callback receives it. The map is requested asynchronously, so mMap is still null
     * when this method returns. setupSearchResultPopup must run before any search, because it
     * creates mListSearchResult and mSearchResultPopup.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_branches_map);

        viewModel = new BranchesMapViewModel();

        setTitle(R.string.map_title);
        setRightAction(R.drawable.ic_pressed_close);

        mSearchInput = (SearchInput) findViewById(R.id.action_search);
        mSearchInput.setOnQueryChangedListener(mOnQueryChangedListener);
        mSearchInput.setSearchText(R.string.map_search_title);
        mMapHolder = findViewById(R.id.main_content);

        mButtonNearBranches = findViewById(R.id.button_nearby_branches);
        mButtonNearBranches.setOnClickListener(mOnButtonNearBranchesClickListener);
        mButtonNearBranches.setButtonIcon(R.drawable.ic_loop, DrawableDirection.DRAWABLE_RIGHT);
        mGetBranchesCallback = new EnCallback<RestResponse<Branches>>(this, this, mButtonNearBranches)
                .onLoadingFinished((e) -> onLoadingFinished())
                .onSuccess((success) -> {
                    // The response list is handed straight to addBranchesMarkers, which removes
                    // entries from it while reconciling.
                    Branches branches = success.getResponse().body().getContent();
                    addBranchesMarkers(branches.getBranches());
                });

        mMapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // Triggers onMapReady, which sets mMap and continues the setup.
        mMapFragment.getMapAsync(this);

        setupSearchResultPopup();

        // When Play services is missing, this shows the update dialog if the error is
        // user-resolvable and otherwise finishes the activity. Its return value is not read here.
        checkPlayServices();
    }

    @Override
    public void onRightActionClicked(View view) {
        super.onRightActionClicked(view);
        // The toolbar's right action closes the screen.
        finish();
    }

    /**
     * Turns off the built-in my-location button, since the screen's nearby button takes that role.
     * The camera-move listener is attached before setupMap, so the camera positioning done during
     * setup already triggers branch loading.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        mMap.setOnMarkerClickListener(this);
        mMap.getUiSettings().setMyLocationButtonEnabled(false);//disable default my location button
        mMap.setOnCameraMoveListener(mOnCameraMoveListener);

        //sometimes layout not set properly and view.height == 0 it's just animation problem
        //so we give a layout change listener to know when view finished animating to call setupMap()
        if (mMapFragment.getView().getHeight() > 0)
            setupMap();
        else
            mMapFragment.getView().addOnLayoutChangeListener(mOnLayoutChangedListener);

    }

    /**
     * Either permission counts as granted. Without one, the camera is framed on IRAN_BOUNDS with
     * zero padding. That bounds update needs a map view that has been laid out with a nonzero
     * size, which is why onMapReady waits for a height first. The permission dialog is then shown.
     */
    private void setupMap() {
        //we have permission
        if (ActivityCompat.checkSelfPermission(BranchesMapActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ActivityCompat.checkSelfPermission(BranchesMapActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
            setupMapHavingPermission();

            //no permission, request and set to default
        else {
            //show Iran by default not Sydney
            mMap.moveCamera(CameraUpdateFactory.newLatLngBounds(IRAN_BOUNDS, 0));
            showRequestPermissionDialog(this);
        }
    }

    /**
     * The secondary button requests fine location with code 99, whose answer arrives in
     * onRequestPermissionsResult, and then closes the dialog. The primary button only closes it.
     */
    private void showRequestPermissionDialog(Activity activity) {
        new EnDialog.Builder(activity)
                .setTitle(R.string.dialog_location_permission_title)
                .setTermsCheckBox(R.string.dialog_location_permission_checkbox)
                .setMessage(R.string.dialog_location_permission_body)

                .setSecondaryButton(R.string.dialog_go_to_settings, 5, dialog -> {
                    ActivityCompat.requestPermissions(BranchesMapActivity.this,
                            new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                            99);
                    dialog.dismiss();
                })
                .setPrimaryButton(R.string.dialog_cancel, 1, dialog -> dialog.dismiss())
                .build().show();
    }

    /**
     * Every caller reaches this method only after a permission check or a grant, which
     * setMyLocationEnabled requires. If checkLocationSettings returns false, it has already shown
     * its dialog and the camera falls back to IRAN_BOUNDS; that dialog's settings button later
     * leads to onActivityResult.
     */
    private void setupMapHavingPermission() {
        //noinspection ResourceType
        mMap.setMyLocationEnabled(true);
        if (checkLocationSettings())
            setupCameraPosition();
        else
            mMap.moveCamera(CameraUpdateFactory.newLatLngBounds(IRAN_BOUNDS, 0));
    }

    /**
     * Picks the best enabled provider for coarse accuracy at medium power. With a last known fix,
     * the camera jumps to zoom 15 and branches load immediately. Without one, it either shows the
     * sensors-only dialog or asks the provider for one update for mLocationListener; the null
     * looper means the calling thread's looper. When no provider is found, lastKnownLocation keeps
     * any earlier fix, and that fix is still used to move the camera.
     */
    private void setupCameraPosition() {
        // Get LocationManager object from System Service LOCATION_SERVICE
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        // Create a criteria object to retrieve provider
        Criteria criteria = createCriteria();

        // Get the name of the best provider
        String provider = locationManager.getBestProvider(criteria, true);

        if (provider != null) {
            // Get Current Location
            lastKnownLocation = locationManager.getLastKnownLocation(provider);
        }

        // Get latitude of the current location
        if (lastKnownLocation != null) {
            double latitude = lastKnownLocation.getLatitude();

            // Get longitude of the current location
            double longitude = lastKnownLocation.getLongitude();

            // Create a LatLng object for the current location
            LatLng latLng = new LatLng(latitude, longitude);

            // Show the current location in Google Map
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15f));
            showCurrentBranches();
        } else {
            //checking dynamic location settings for SENSOR_ONLY MODE
            if (isLocationModeSensorOnly()) {
                buildAlertMessageSensorsOnly();
            } else {
                // With no provider and no sensors-only mode, nothing further happens and the
                // camera stays where it was.
                if (provider != null)
                    // Get the location information for the provider
                    locationManager.requestSingleUpdate(provider, mLocationListener, null);
            }
        }
    }

    /**
     * Checked only on SDK levels from KITKAT up to (not including) 28
     *
     * @return true if SENSORS_ONLY mode is on
     */
    public boolean isLocationModeSensorOnly() {
        // If the LOCATION_MODE setting cannot be read, getInt returns the supplied default
        // LOCATION_MODE_SENSORS_ONLY, so the method then answers true.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.P && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && Settings.Secure.getInt(getContentResolver(), Settings.Secure.LOCATION_MODE,
                Settings.Secure.LOCATION_MODE_SENSORS_ONLY) == Settings.Secure.LOCATION_MODE_SENSORS_ONLY;
    }

    /**
     * Exit finishes the activity. Settings opens the system location settings with request code 0,
     * which onActivityResult handles on return.
     */
    private void buildAlertMessageSensorsOnly() {
        new EnDialog.Builder(this)
                .setTitle(R.string.dialog_location_access_title)
                .setMessage(R.string.dialog_location_access_sensor_message)
                .setPrimaryButton(R.string.dialog_exit_action, 5, (dialog) -> finish())
                .setSecondaryButton(R.string.dialog_settings, 1, (dialog) -> {
                    startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 0);
                    dialog.dismiss();
                })
                .build()
                .show();
    }

    /**
     * Requests made here always ask for a single permission, so only grantResults[0] is read. An
     * empty array, which the platform returns when a request is interrupted, or a denial leaves
     * the map as it is.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 99) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                setupMapHavingPermission();
            }
        }
    }

    /**
     * Used with getBestProvider(criteria, true), so only enabled providers meeting coarse
     * accuracy, no altitude, bearing or speed, and medium power are considered, and paid providers
     * are allowed.
     */
    private Criteria createCriteria() {
        // Creating a criteria object to retrieve provider
        Criteria criteria = new Criteria();
        criteria.setAccuracy(Criteria.ACCURACY_COARSE);
        criteria.setAltitudeRequired(false);
        criteria.setBearingRequired(false);
        criteria.setSpeedRequired(false);
        criteria.setCostAllowed(true);
        criteria.setPowerRequirement(Criteria.POWER_MEDIUM);
        return criteria;
    }

    private void onLoadingStarted() {
        mIsLoading = true;
    }

    /**
     * Runs for both nearby and search responses, so a camera move recorded during a nearby request
     * can also be replayed when a search finishes.
     */
    private void onLoadingFinished() {
        mIsLoading = false;
        //means user moved camera in delay
        if (mHasPendingCameraMove) {
            mHasPendingCameraMove = false;
            showCurrentBranches();
        }
    }

    /**
     * Sends the visible centre and a radius equal to the distance from the centre to the
     * north-east corner, which is half the diagonal of the view, capped at 5000 m. For example, a
     * view 4 km by 6 km gives a radius of about sqrt(2² + 3²) = 3.6 km, so 3605 m is sent. A view
     * 20 km wide is sent as 5000.
     */
    private void showCurrentBranches() {

        VisibleRegion vr = mMap.getProjection().getVisibleRegion();
        LatLngBounds bounds = vr.latLngBounds;
        LatLng center = bounds.getCenter();
        LatLng northEast = bounds.northeast;

        Location centerLocation = new Location("");
        centerLocation.setLatitude(center.latitude);
        centerLocation.setLongitude(center.longitude);
        Location rightLocation = new Location("");
        rightLocation.setLatitude(northEast.latitude);
        rightLocation.setLongitude(northEast.longitude);

        int distance = (int) centerLocation.distanceTo(rightLocation);

        //limit to 5 Km
        distance = Math.min(distance, 5 * 1000);

        ApiManager.get(this).getNearBranches(center.latitude, center.longitude, distance, mGetBranchesCallback);
        onLoadingStarted();
    }

    /**
     * Matching uses Branch.equals through contains and remove. A marker whose branch is still in
     * the response is kept, and that branch is taken out of the list. Other markers are removed
     * from the map. Whatever remains in the list gets a new marker. For example, showing A and B
     * and receiving B and C removes A's marker, keeps B's, and creates one for C.
     */
    private void addBranchesMarkers(List<Branch> branchList) {
        //first remove those markers which are invisible now
        List<Marker> markersToRemove = new ArrayList<>();
        for (Marker marker : mMarkerToObjectMap.keySet()) {
            if (branchList.contains(mMarkerToObjectMap.get(marker))) {
                branchList.remove(mMarkerToObjectMap.get(marker));
            } else {
                markersToRemove.add(marker);
                marker.remove();
            }
        }

        // Keys are dropped from the map after the loop, because removing them while iterating
        // keySet would throw ConcurrentModificationException.
        for(Marker marker: markersToRemove){
            mMarkerToObjectMap.remove(marker);
        }

        for (int i = 0; i < branchList.size(); i++) {
            createMarker(branchList.get(i));
        }
    }

    /**
     * Unboxes the Double coordinates into a LatLng. The type "ATM" selects the 30x35 dp ATM icon
     * and any other type the 37x44 dp branch icon. The new marker is recorded in
     * mMarkerToObjectMap so later responses can reconcile it.
     */
    private void createMarker(Branch branch) {
        Double latitude = branch.getLocation().getLatitude();
        Double longitude = branch.getLocation().getLongitude();

        String title = branch.getType().getType();
        MarkerOptions markerOptions = new MarkerOptions();

        markerOptions.position(new LatLng(latitude, longitude))
                .icon(title.equals("ATM") ? getBitmapDescriptor(R.drawable.ic_marker_atm, 30, 35) :
                        getBitmapDescriptor(R.drawable.ic_marker_branch, 37, 44));

        Marker marker = mMap.addMarker(markerOptions);
        mMarkerToObjectMap.put(marker, branch);
    }

    /**
     * Converts drawable to a BitmapDescriptor google map can understand
     *
     * @param markerResDrawable is the image of your marker
     * @return {@link BitmapDescriptor}
     */
    private BitmapDescriptor getBitmapDescriptor(int markerResDrawable, float sizeXDp, float sizeYDp) {
        // mutate() gives this drawable its own state, so setBounds does not change other users of
        // the same resource. The bitmap is sized in pixels; at density 2.0 the ATM icon's 30x35 dp
        // becomes 60x70 px.
        Drawable vectorDrawable = AppCompatResources.getDrawable(this, markerResDrawable).mutate();
        int sizeX = dpToPx(sizeXDp, this);
        int sizeY = dpToPx(sizeYDp, this);
        vectorDrawable.setBounds(0, 0, sizeX, sizeY);
        Bitmap bm = Bitmap.createBitmap(sizeX, sizeY, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bm);
        vectorDrawable.draw(canvas);
        return BitmapDescriptorFactory.fromBitmap(bm);
    }

    /**
     * The cast truncates, so 37 dp at density 1.5 gives 55.5, which becomes 55 px.
     */
    private int dpToPx(float dp, Context context) {
        return (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Returning true consumes the click, so the map neither centres on the marker nor opens an
     * info window. That happens for every tracked marker, but only those whose type is "Bank" open
     * the info popup. Untracked markers return false and get the map's default behaviour.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        if (mMarkerToObjectMap.get(marker) != null) {
            Branch branch = mMarkerToObjectMap.get(marker);
            if (branch != null && branch.getType().getType().equals("Bank")){
                setupBranchInfoPopup(branch);
            }
            return true;
        } else
            return false;
    }

    /**
     * Returns true only when Play services reports SUCCESS. For any other result, the method shows
     * a dialog or finishes the activity and returns false.
     */
    private boolean checkPlayServices() {
        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        int result = googleAPI.isGooglePlayServicesAvailable(this);
        if (result != ConnectionResult.SUCCESS) {
            if (googleAPI.isUserResolvableError(result)) {
                buildUpdatePlayServicesDialog();
            } else {
                Log.i("BranchesMapActivity", "This device is not supported.");
                finish();
            }
            return false;
        }
        return true;
    }

    /**
     * This dialog cannot be dismissed by tapping outside. Cancel finishes the activity, and update
     * opens a store page.
     */
    private void buildUpdatePlayServicesDialog() {
        new EnDialog.Builder(this)
                .setTitle(R.string.dialog_require_play_services)
                .setMessage(R.string.dialog_update_play_services)
                .setPrimaryButton(R.string.dialog_cancel, 5, (dialog) -> finish())
                .setSecondaryButton(R.string.dialog_update, 1, (dialog) -> {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=com.google.android.gms&hl=en")));
                })
                .setCancelable(false)
                .build()
                .show();
    }

    /**
     * getProviders(false) lists every provider and getProviders(true) only the enabled ones. If,
     * say, three providers exist and exactly one is enabled, the dialog is shown and false is
     * returned. With two or more enabled, or with none enabled, it returns true.
     */
    private boolean checkLocationSettings() {

        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        List<String> allProviders = locationManager.getProviders(false);
        List<String> enabledProviders = locationManager.getProviders(true);
        if (allProviders.size() > 0 && enabledProviders.size() == 1) { // Means at least one provider exists but not enabled.
            Log.i("BranchesMapActivity", "checkLocationSettings: provider exist not enabled");
            buildAlertMessageNoGps();
            return false; // Location not enabled.
        }
        return true;
    }

    /**
     * Same actions as the sensors-only dialog with a different message; the settings button uses
     * request code 0, which onActivityResult handles.
     */
    private void buildAlertMessageNoGps() {
        new EnDialog.Builder(this)
                .setTitle(R.string.dialog_location_access_title)
                .setMessage(R.string.dialog_location_access_message)
                .setPrimaryButton(R.string.dialog_exit_action, 5, (dialog) -> finish())
                .setSecondaryButton(R.string.dialog_settings, 1, (dialog) -> {
                    startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 0);
                    dialog.dismiss();
                })
                .build()
                .show();
    }

    /**
     * Request code 0 comes from both location-settings dialogs, and the result code is not
     * consulted. With more than one enabled provider, it positions the camera and loads branches.
     * setupCameraPosition may already call showCurrentBranches, so two nearby requests can go out.
     * With one or no enabled provider, nothing happens and the fallback camera stays.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0) {
            LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            List<String> allProviders;
            allProviders = locationManager.getProviders(false);
            List<String> enabledProviders;
            enabledProviders = locationManager.getProviders(true);
            if (allProviders.size() > 0 && enabledProviders.size() > 1) {
                setupCameraPosition();
                showCurrentBranches();
            }
        }
    }

    /**
     * The chooser is started only if some app can handle the view intent built from the view
     * model's URI; otherwise a failure snack is shown.
     */
    private void onShareLocationEvent(BranchLocation branchLocation) {
        Uri uri = viewModel.getBranchLocationUri(branchLocation);
        Intent i = new Intent(Intent.ACTION_VIEW, uri);
        Intent chooser = Intent.createChooser(i, null);
        if (i.resolveActivity(getPackageManager()) != null)
            startActivity(chooser);
        else {
            ENSnack.showFailure(getContentView(), getString(R.string.no_app_found_to_show_map), false);
        }
    }

    /**
     * Builds a fresh popup on every call and dismisses the previous one first, so at most one info
     * popup is visible. The share button is disabled when the branch has no location, and its
     * handler checks again before sharing. Tapping the app bar shares a text description instead.
     * An empty address is hidden, and an empty phone hides the number together with its divider.
     */
    private void setupBranchInfoPopup(Branch branch) {
        View popupView = LayoutInflater.from(BranchesMapActivity.this).inflate(R.layout.popup_branch_info, null);

        AppCompatImageView icon = popupView.findViewById(R.id.icon_type);
        AppCompatTextView name = popupView.findViewById(R.id.name);
        AppCompatTextView address = popupView.findViewById(R.id.address);
        AppCompatTextView phone = popupView.findViewById(R.id.phone);
        View phoneDivider = popupView.findViewById(R.id.vertical_divider);
        LoadingButton butShareBranch = popupView.findViewById(R.id.button_share_branch);
        if (branch.getLocation() == null) {
            butShareBranch.setEnabled(false);
        }
        butShareBranch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserActionTracker.isUserAct())
                    return;

                BranchLocation branchLocation = branch.getLocation();
                if (branchLocation != null) {
                    onShareLocationEvent(branchLocation);
                }
            }
        });
        popupView.findViewById(R.id.appbar).setOnClickListener((v) -> {
            onBranchDetailShare(branch);
        });
        // "ATM" gets the map ATM icon and any other type the bank marker icon.
        icon.setImageDrawable(AppCompatResources.getDrawable(BranchesMapActivity.this,
                branch.getType().getType().equals("ATM") ? R.drawable.ic_map_atm : R.drawable.ic_marker_bank
        ));
        name.setText(branch.getName());
        address.setText(branch.getBranchAddress());
        phone.setText(branch.getPhoneNumber());
        if (TextUtils.isEmpty(branch.getBranchAddress())) address.setVisibility(View.GONE);
        if (TextUtils.isEmpty(branch.getPhoneNumber())) {
            phoneDivider.setVisibility(View.GONE);
            phone.setVisibility(View.GONE);
        }


        //Create a window with our parameters
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        if (mBranchInfoPopup != null)
            mBranchInfoPopup.dismiss();
        mBranchInfoPopup = new PopupWindow(popupView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Width is the screen width minus spacing47, overriding the MATCH_PARENT passed to the
        // constructor.
        mBranchInfoPopup.setWidth(screenWidth - getResources().getDimensionPixelSize(R.dimen.spacing47));
        mBranchInfoPopup.setOutsideTouchable(true);
        mBranchInfoPopup.setAnimationStyle(R.style.popup_anim_style);
        //Set the location of the window on the screen

        if (!mBranchInfoPopup.isShowing()) {

            // Hides the keyboard from the focused view so it does not sit over the bottom-anchored
            // popup.
            if (getCurrentFocus() != null) {
                ((InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
            }

            mBranchInfoPopup.showAtLocation(mMapHolder, Gravity.BOTTOM, 0, 0);
        }

    }

    /**
     * Shares plain text through a chooser. The body is built by the view model from the branch and
     * two localized label strings.
     */
    private void onBranchDetailShare(Branch branch) {
        String body = viewModel.getShareLocationBody(branch, getString(R.string.from), getString(R.string.code_meli));
        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        share.putExtra(Intent.EXTRA_TEXT, body);
        share.setType("text/plain");
        startActivity(Intent.createChooser(share, null));
    }

    /**
     * Called once from onCreate. It sets up the result list with a vertical layout, dividers and a
     * scroll bar, and creates the popup with a width of the screen minus two spacing12 margins.
     * The popup is not shown until a search returns results.
     */
    private void setupSearchResultPopup() {
        View popupView = LayoutInflater.from(BranchesMapActivity.this).inflate(R.layout.popup_search_result, null);

        //Create a window with our parameters
        int screenWidth = getResources().getDisplayMetrics().widthPixels;

        mListSearchResult = popupView.findViewById(R.id.list_branch_info);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mListSearchResult.setLayoutManager(linearLayoutManager);
        mListSearchResult.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        mListSearchResult.setVerticalScrollBarEnabled(true);

        if (mSearchResultPopup == null) {
            mSearchResultPopup = new PopupWindow(popupView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            int horizontalMargin = getResources().getDimensionPixelSize(R.dimen.spacing12);
            mSearchResultPopup.setWidth(screenWidth - horizontalMargin * 2);
            mSearchResultPopup.setOutsideTouchable(true);
        }

    }

    /**
     * Moves the data observer from the old adapter to the new one, so a replaced adapter no longer
     * resizes the popup. The list is sized at once because installing a new adapter does not fire
     * onChanged.
     */
    private void setListSearchResultAdapter(SearchBranchInfoAdapter searchBranchInfoAdapter) {
        mListSearchResult.setAdapter(searchBranchInfoAdapter);
        if (mAdapter != null)
            mAdapter.unregisterAdapterDataObserver(mAdapterDataObserver);
        mAdapter = searchBranchInfoAdapter;
        if (mAdapter != null) {
            mAdapter.registerAdapterDataObserver(mAdapterDataObserver);
            updateSearchResultPopupHeight();
        }
    }

    /**
     * Measures one view holder of type 0 at the search input's exact width and unbounded height,
     * then treats that height as the height of every row. With rows of 120 px, two results give
     * 240 px and ten results give min(420, 1200) = 420 px, which is three and a half rows. With no
     * results the height becomes 0 and the popup is dismissed.
     */
    private void setBestHeight() {
        int listSearchResultHeight = 0;
        if (mAdapter != null && mAdapter.getItemCount() > 0) {
            //let's assume item height is the same in all list to measure height only once
            View firstDummyViewHolder = mAdapter.createViewHolder(mListSearchResult, 0).itemView;
            firstDummyViewHolder.measure(
                    View.MeasureSpec.makeMeasureSpec(mSearchInput.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            );

            int heightPerElement = firstDummyViewHolder.getMeasuredHeight();
            int elementCount = mAdapter.getItemCount();

            //show at most three and a half items
            listSearchResultHeight = Math.min(heightPerElement * 7 / 2, heightPerElement * elementCount);
        } else {
            //no items to show
            mSearchResultPopup.dismiss();
        }

        mListSearchResult.getLayoutParams().height = listSearchResultHeight;
        mListSearchResult.requestLayout();
        if (mAdapter != null && mAdapter.getItemCount() > 0) {
            mSearchResultPopup.showAsDropDown(mSearchInput, 0, 0);
        }
    }

    /**
     * The one-shot listener removes itself on the first layout change, whatever height that layout
     * produces, and then sizes the list.
     */
    private void updateSearchResultPopupHeight() {
        //height is 0 when at pre draw state
        if (mListSearchResult.getHeight() > 0) {
            setBestHeight();
        }
        //so we need to wait for pre draw layout
        else {
            mListSearchResult.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    mListSearchResult.removeOnLayoutChangeListener(this);
                    setBestHeight();
                }
            });
        }
    }

    /**
     * A first call with null does nothing. A query equal to the current one, ignoring case, is
     * skipped only while the popup is showing, so the same text searches again after the popup is
     * dismissed. A change from some text to null stores null and sends nothing.
     */
    public void applySearchQuery(String query) {
        if (mSearchQuery == null) {
            if (query == null)
                return;
        } else if (mSearchQuery.equalsIgnoreCase(query)) {
            if (mSearchResultPopup != null && mSearchResultPopup.isShowing())
                return;
        }

        mSearchQuery = query;
        Log.i("BranchesMapActivity", "applySearchQuery: mSearchQuery: " + mSearchQuery);
        if (mSearchQuery != null) {
            mSearchQuery = mSearchQuery.toLowerCase(Locale.US);
            filterDataBySearchQuery();
        }
    }

    /**
     * Resets the result list before searchBranches replaces it with the response.
     */
    private void filterDataBySearchQuery() {
        if (mSearchResult == null)
            mSearchResult = new ArrayList<>();
        else
            mSearchResult.clear();
        searchBranches();
    }

    /**
     * Sends latitude and longitude only when a fix exists and nulls otherwise. requestQuery
     * captures the query at send time, and a response whose query no longer matches mSearchQuery
     * is dropped. For example, if "ab" and then "abc" are sent and the "ab" reply arrives last,
     * "ab" differs from "abc" and its results are ignored.
     */
    private void searchBranches() {
        Log.i("BranchesMapActivity", "searchBranches: search branch query: " + mSearchQuery);
        final String requestQuery = mSearchQuery;
        ApiManager.get(this).searchBranch(mSearchQuery, lastKnownLocation == null ? null : lastKnownLocation.getLatitude(),
                lastKnownLocation != null ? lastKnownLocation.getLongitude() : null,
                new EnCallback<RestResponse<Branches>>(this, this, mButtonNearBranches)
                        .onLoadingFinished((e) -> onLoadingFinished())
                        .onSuccess((response) -> {
                            if (!requestQuery.equals(mSearchQuery))
                                return;

                            Branches branches = response.getResponse().body().getContent();
                            mSearchResult = branches.getBranches();

                            SearchBranchInfoAdapter searchBranchInfoAdapter = new SearchBranchInfoAdapter(this, mSearchResult, mOnSearchResultItemClickListener);
                            setListSearchResultAdapter(searchBranchInfoAdapter);
                            // The popup is shown only for a non-empty result. An empty result
                            // leaves showing and dismissing to setBestHeight, reached through the
                            // size update in setListSearchResultAdapter.
                            if (searchBranchInfoAdapter.getItemCount() > 0) {
                                mSearchResultPopup.showAsDropDown(mSearchInput, 0, 0);
                                Log.i("BranchesMapActivity", "onResponse: branches: " + mSearchResult.size());
                            }
                        }));
    }

    /**
     * The first back press closes an open info popup and clears the field; a later press leaves
     * the screen.
     */
    @Override
    public void onBackPressed() {
        if (mBranchInfoPopup != null && mBranchInfoPopup.isShowing()) {
            mBranchInfoPopup.dismiss();
            mBranchInfoPopup = null;
        } else
            super.onBackPressed();
    }

}
