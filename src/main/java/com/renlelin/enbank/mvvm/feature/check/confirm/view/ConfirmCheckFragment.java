/*
 * Runs the receiver's confirm flow as a screen of the cheque service activity, sharing that
 * activity's view model. The owner-state click validates the id field, stores the id in sayadId,
 * shows loading and requests the issuer's state. The ownerState observer then stops the loading
 * and either passes the error to the activity or fills the state text and reveals the description
 * and both decision buttons. Accept and reject each send a confirm request built from the stored
 * id, and the activity's observeResult receives both buttons for the outcome. The id is kept
 * across recreation through the saved instance state.
 */
package com.renlelin.enbank.mvvm.feature.check.confirm.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.renlelin.domain.model.check.request.ConfirmCheckRequest;
import com.renlelin.enbank.R;
import com.renlelin.enbank.mvvm.feature.check.common.view.CheckForm;
import com.renlelin.enbank.mvvm.feature.check.common.view.CheckServiceActivity;
import com.renlelin.enbank.mvvm.feature.check.common.viewmodel.CheckServiceViewModel;
import com.renlelin.enbank.mvvm.feature.check.confirm.model.OwnerInfoModel;
import com.renlelin.enbank.mvvm.feature.check.confirm.model.OwnerStateModel;
import com.renlelin.enbank.view.button.LoadingButton;

/**
 * The receiver's confirm of a Sayad cheque: the issuer's state (his cheques in progress, cleared and
 * bounced) first, then accept or reject with a description.
 */
public class ConfirmCheckFragment extends Fragment {

    private CheckServiceViewModel viewModel;
    private LoadingButton ownerStateButton, accept, reject;
    private TextView ownerStateText;
    /**
     * Set by the owner-state click and restored from saved state. The confirm request uses this
     * stored value, not the field's current text, so editing the field after the state has loaded
     * does not change the id that is sent.
     */
    private String sayadId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_check_confirm, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Restores only while the field is still null, so an id already held by this instance is
        // not replaced by the saved copy.
        if (savedInstanceState != null && sayadId == null) sayadId = savedInstanceState.getString("sayadId");
        CheckServiceActivity activity = (CheckServiceActivity) requireActivity();
        viewModel = activity.getViewModel();
        ownerStateButton = view.findViewById(R.id.check_owner_state);
        ownerStateText = view.findViewById(R.id.check_owner_state_text);
        accept = view.findViewById(R.id.check_accept);
        reject = view.findViewById(R.id.check_reject);
        ownerStateButton.setOnClickListener(v -> {
            // The helper's result is assigned before the null check. When it is null, the click
            // ends with no loading and no request.
            sayadId = CheckForm.required(view, R.id.check_sayad_id);
            if (sayadId == null) return;
            ownerStateButton.showLoading();
            viewModel.getOwnerState(sayadId);
        });
        accept.setOnClickListener(v -> confirm(view, true));
        reject.setOnClickListener(v -> confirm(view, false));
        // Null and loading emissions are skipped, so the button keeps its loading state until a
        // value with data or an error arrives.
        viewModel.ownerState.observe(getViewLifecycleOwner(), model -> {
            if (model == null || model.isLoading()) return;
            ownerStateButton.hideLoading();
            if (model.getThrowable() != null) activity.showError(view, model.getThrowable());
            else showOwnerState(view, model.getData());
        });
        activity.observeResult(this, view, accept, reject);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("sayadId", sayadId);
    }

    /**
     * Builds one line for the on-going count, then one line per owner with name, id code, cleared
     * and bounced counts. For example, two owners give three lines. The description field and
     * decision buttons are made visible only here, so they appear only after a successful state
     * load.
     */
    private void showOwnerState(View view, OwnerStateModel state) {
        StringBuilder text = new StringBuilder(getString(R.string.sayad_owner_on_going, state.getOnGoing()));
        for (OwnerInfoModel owner : state.getOwnersInfo())
            text.append('\n').append(getString(R.string.sayad_owner_info, owner.getName(), owner.getIdCode(), owner.getCleared(), owner.getBounced()));
        ownerStateText.setText(text);
        view.findViewById(R.id.check_description).setVisibility(View.VISIBLE);
        accept.setVisibility(View.VISIBLE);
        reject.setVisibility(View.VISIBLE);
    }

    /**
     * Only the pressed button shows loading. The description is read as text at click time and is
     * sent along with the stored id and the decision.
     */
    private void confirm(View view, boolean accepted) {
        (accepted ? accept : reject).showLoading();
        viewModel.confirm(new ConfirmCheckRequest(sayadId, accepted, CheckForm.text(view, R.id.check_description)));
    }
}
