/*
 * Shows branches near the wearer on a watch, getting the list from a paired phone through message
 * paths. onViewCreated sets up the round-screen padding and the list, connects a BranchHandler and
 * asks every node for near branches without a location. BranchHandler reacts to the replies: a
 * no-permission reply starts the local location path, a denial closes the activity, an error shows
 * its text, and a branch list is parsed from JSON and shown. The local path uses the watch's GPS
 * and sends the last known position, or else asks the phone to find the location itself.
 */
package com.renlelin.enbank.model.map;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import android.support.wear.widget.WearableLinearLayoutManager;
import android.support.wear.widget.WearableRecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.renlelin.enbank.R;
import com.renlelin.enbank.data.WearCompanionDataHandler;
import com.renlelin.enbank.ui.BaseWearFragment;
import com.renlelin.enbank.ui.map.MapActivity;
import com.renlelin.enbank.util.ShapeWear;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.wearable.MessageEvent;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class NearBranchesListFragment extends BaseWearFragment implements OnBranchSelectedListener {

    /**
     * Used both to ask for branches and to receive them; the reply on this path carries the branch
     * list as JSON.
     */
    private static final String NEAR_BRANCHES_MESSAGE_PATH = "/near-branches";
    /**
     * Asks the phone to find the location itself; sent when the watch has no GPS or no last known
     * position.
     */
    private static final String NEAR_BRANCHES_WITH_PERMISSION_REQUEST_MESSAGE_PATH = "/near-branches-with-permission-request";
    public static final String NEAR_BRANCHES_ERROR_MESSAGE_PATH = "/near-branches-error";
    static final String PERMISSION_DENIED_MESSAGE_PATH = "/permission-denied";
    static final String NO_PERMISSION_MESSAGE_PATH = "/no-permission";

    /**
     * Matched in onRequestPermissionsResult to pick out this fragment's location request.
     */
    public static final int REQUEST_CODE_LOCATION_PERMISSION = 2341;

    private ProgressBar mProgressbar;
    private TextView mTextMessage;
    private WearableRecyclerView mList;
    private boolean mShapeDetected;
    private FusedLocationProviderClient mFusedLocationClient;

    private WearCompanionDataHandler mHandler;

    public static NearBranchesListFragment getInstance() {
        return new NearBranchesListFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_nearbrancheslist, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mList = view.findViewById(R.id.list);
        mTextMessage = view.findViewById(R.id.text_message);
        mProgressbar = view.findViewById(R.id.progressbar);
        FrameLayout contentView = view.findViewById(R.id.content_view);

        ShapeWear.initShapeWear(getContext());
        ShapeWear.setOnShapeChangeListener(shape -> {
            // Only the first reported shape counts; round shapes get left and right padding, and
            // other shapes keep the layout's padding.
            if (!mShapeDetected) {
                mShapeDetected = true;
                switch (shape) {
                    case ROUND:
                    case MOTO_ROUND:
                        int padding = getResources().getDimensionPixelSize(R.dimen.nearbrancheslist_contentview_roundpadding);
                        contentView.setPadding(padding, 0, padding, 0);
                        break;
                }
            }
        });

        mList.setLayoutManager(new WearableLinearLayoutManager(getContext()));
        mList.setEdgeItemsCenteringEnabled(true);
        mList.setCircularScrollingGestureEnabled(true);

        // The handler lives with the view: it is created here and disconnected in onDestroyView.
        // The first request sends no payload to every connected node.
        mHandler = new BranchHandler(getContext());
        mHandler.connect();
        mHandler.sendMessage(NEAR_BRANCHES_MESSAGE_PATH);
    }

    private boolean hasGps() {
        Context context = getContext();
        // A null context, as when the fragment is detached, counts as having no GPS.
        return context != null && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_LOCATION_GPS);
    }

    private void requestPermission() {
        if (hasGps()) {
            String[] permissions = new String[]{
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
            };
            // Only the coarse permission is checked. If it is missing, both coarse and fine are
            // requested, and the answer arrives in onRequestPermissionsResult.
            if (ContextCompat.checkSelfPermission(getContext(), permissions[0]) == PackageManager.PERMISSION_GRANTED) {
                getLocation();
            } else {
                requestPermissions(
                        permissions,
                        REQUEST_CODE_LOCATION_PERMISSION);
            }
        }
        else {
            // ask phone to get my location
            mHandler.sendMessage(NEAR_BRANCHES_WITH_PERMISSION_REQUEST_MESSAGE_PATH);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_CODE_LOCATION_PERMISSION) {
            // Only the first result, the coarse one, decides. A denial, or an empty result as from
            // a cancelled dialog, closes the host activity.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getLocation();
            } else {
                getActivity().finish();
            }
        }
    }

    @SuppressLint("MissingPermission")
    private void getLocation() {
        if (mFusedLocationClient == null) {
            mFusedLocationClient = LocationServices.getFusedLocationProviderClient(getActivity());
        }
        mFusedLocationClient.getLastLocation()
                .addOnSuccessListener(getActivity(), location -> {
                    // With no cached position the watch cannot supply a location, so the phone is
                    // asked to find it.
                    if (location == null) {
                        // ask phone to get my location
                        mHandler.sendMessage(NEAR_BRANCHES_WITH_PERMISSION_REQUEST_MESSAGE_PATH);
                    }
                    else {
                        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                        // For example, a position of 35.7, 51.4 becomes
                        // {"latitude":35.7,"longitude":51.4}. The bytes use the platform default
                        // charset, as does the decoding in BranchHandler.
                        String latLngString = (new Gson()).toJson(latLng);
                        byte[] latLngByte = latLngString.getBytes();
                        mHandler.sendMessage(null, NEAR_BRANCHES_MESSAGE_PATH, latLngByte);
                    }
                });
    }

    /**
     * A null or empty list shows the no-branches message and leaves the adapter unset; otherwise a
     * new adapter replaces any earlier one.
     */
    public void onBranchesReady(List<Branch> branches) {
        setLoading(false);
        if (branches == null || branches.size() == 0) {
            mTextMessage.setVisibility(View.VISIBLE);
            mTextMessage.setText(R.string.nearbranchlist_nonearbranch_message);
            return;
        }
        mList.setAdapter(new NearBranchesListAdapter(branches, this));
    }

    /**
     * Shows the phone's error text in the same view used for the no-branches message.
     */
    public void onFailure(String message) {
        setLoading(false);
        mTextMessage.setVisibility(View.VISIBLE);
        mTextMessage.setText(message);
    }

    private void setLoading(boolean isLoading) {
        mProgressbar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mHandler != null) {
            mHandler.disconnect();
        }
    }

    @Override
    public void onBranchSelected(Branch branch) {
        startActivity(MapActivity.getIntent(getContext(), branch));
    }

    /**
     * Declared as an inner class so replies can call the fragment's methods directly; it overrides
     * only message handling.
     */
    private class BranchHandler extends WearCompanionDataHandler {

        BranchHandler(Context context) {
            super(context);
        }

        @Override
        public void onMessageReceived(MessageEvent messageEvent) {
            String messagePath = messageEvent.getPath();
            Log.d("BBB", "onMessageReceived: " + messagePath);
            if (NO_PERMISSION_MESSAGE_PATH.equals(messagePath)) {
                requestPermission();
            }
            else if (PERMISSION_DENIED_MESSAGE_PATH.equals(messagePath)) {
                // A denial from the phone closes the host activity, but only if the fragment is
                // still attached.
                if (getActivity() != null)
                    getActivity().finish();
            }
            else if (NEAR_BRANCHES_ERROR_MESSAGE_PATH.equals(messagePath)) {
                // Error text is decoded with the platform default charset. With no data the error
                // is ignored and the loading state stays as it is.
                if (messageEvent.getData() != null) {
                    String error = new String(messageEvent.getData());
                    onFailure(error);
                }
            }
            else if (NEAR_BRANCHES_MESSAGE_PATH.equals(messagePath)) {
                byte[] dataBytes = messageEvent.getData();
                if (dataBytes != null) {
                    // The anonymous TypeToken subclass keeps the generic ArrayList<Branch> type,
                    // so Gson builds Branch objects rather than generic maps.
                    Type branchListType = new TypeToken<ArrayList<Branch>>() {
                    }.getType();
                    String branchesString = new String(dataBytes);
                    // An empty payload is dropped, leaving the progress bar and the list
                    // unchanged.
                    if (TextUtils.isEmpty(branchesString))
                        return;
                    List<Branch> branches = (new Gson()).fromJson(branchesString, branchListType);
                    onBranchesReady(branches);
                }
            }
        }
    }
}
