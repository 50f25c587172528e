/*
 * Lets the user look up installment records for another person by national ID. The user types an
 * ID and taps find. If the ID is valid, the form is hidden, the result panel and the entered ID
 * are shown, and the view model is asked for that person's list. Results arrive through the view
 * model's installment LiveData, and its loading, error and data states switch between the progress
 * bar, the error panel, the empty panel and the list. The change-ID button brings the form back
 * and clears any loaded rows, and retry runs the lookup again with the current input.
 */
package com.renlelin.enbank.ui.services.installment.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.R;
import com.renlelin.enbank.model.MutableViewModelModel;
import com.renlelin.enbank.network.NetworkUtil;
import com.renlelin.enbank.ui.BaseFragment;
import com.renlelin.enbank.ui.presentaionModel.installment.InsuranceItemPresentation;
import com.renlelin.enbank.ui.presentaionModel.installment.InsuranceListPresentation;
import com.renlelin.enbank.ui.services.installment.adapter.InstallmentAdapter;
import com.renlelin.enbank.ui.services.installment.viewModel.InstallmentViewModel;
import com.renlelin.enbank.util.Utils;
import com.renlelin.enbank.util.validation.ValidationUtil;
import com.renlelin.enbank.view.ENSnack;
import com.renlelin.enbank.view.button.LoadingButton;
import com.renlelin.enbank.view.input.TextInput;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.shape.CornerFamily;
import com.google.android.material.shape.ShapeAppearanceModel;

import dagger.android.support.AndroidSupportInjection;

import java.util.List;

import javax.inject.Inject;

public class InstallmentOtherIndividualFragment extends BaseFragment {

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    /**
     * Root layout whose constraints are rewritten so the ID input is anchored differently in the
     * form phase and the result phase.
     */
    private ConstraintLayout containerLayout;
    private RecyclerView investmentList;
    private LoadingButton findByPersonalIdButton;
    private TextInput personalIdInput;
    private CoordinatorLayout coordinatorLayout;
    private View changeIdButton;
    private View thirdPhaseContainer;
    private InstallmentViewModel viewModel;
    /**
     * Holds the most recent successful result, replaced on every data emission.
     */
    private InsuranceListPresentation data;
    private ProgressBar loadingView;
    private LoadingButton buttonRetry;
    private TextView ownerIdTextView;
    private LinearLayout viewError,emptyListView;
    private AppCompatTextView errorMessage;
    private View description;
    private View secondContainer;
    /**
     * Card that wraps the list, loading, error and retry views. It is visible only once a lookup
     * has started.
     */
    private ViewGroup viewGroup;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is not attached to container here because the fragment manager adds it itself.
        View view = LayoutInflater.from(requireContext()).inflate(R.layout.fragment_installment_other_individuals, container, false);
        initUi(view);
        return view;
    }

    private void initUi(View view) {
        findByPersonalIdButton = view.findViewById(R.id.fragment_installment_btn_find_by_personal_id);
        description = view.findViewById(R.id.fragment_installment_description);
        secondContainer = view.findViewById(R.id.fragment_installment_phase_two_container);
        containerLayout = view.findViewById(R.id.fragment_installment_root_container);
        personalIdInput = view.findViewById(R.id.fragment_installment_input_id_code);
        ownerIdTextView = view.findViewById(R.id.fragment_installment_owner_id_code_text_view);
        thirdPhaseContainer = view.findViewById(R.id.fragment_installment_phase_three_container);
        changeIdButton = view.findViewById(R.id.fragment_installment_change_id_code_btn);
        viewGroup = view.findViewById(R.id.fragment_installment_other_individual_show_list_animation_container);
        viewError = view.findViewById(R.id.view_error);
        investmentList = view.findViewById(R.id.investment_list);
        loadingView = view.findViewById(R.id.loading_view);
        errorMessage = viewError.findViewById(R.id.text_message);
        // The retry button is looked up across the whole list card, so it is found wherever it
        // sits inside that card.
        buttonRetry = viewGroup.findViewById(R.id.button_retry);
        coordinatorLayout = view.findViewById(R.id.coordinator_container);
        emptyListView = view.findViewById(R.id.empty_view);
        // The empty-state panel is a shared layout, so its message is set here to the
        // installment-specific text.
        AppCompatTextView textView=emptyListView.findViewById(R.id.text_important);
        textView.setText(getString(R.string.empty_list_insurance_installment));
        MaterialCardView materialCardView = viewGroup.findViewById(R.id.fragment_installment_other_individual_show_list_animation_parent_card_view);
        materialCardView.setPreventCornerOverlap(false);
        // All four corners get a radius taken from a dimension resource. Turning off
        // corner-overlap prevention stops the card from adding padding inside the rounded corners.
        materialCardView.setShapeAppearanceModel(ShapeAppearanceModel.builder().setAllCorners(CornerFamily.ROUNDED, getResources().getDimension(R.dimen.activity_service_insurance_feature_card_height)).build());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection runs before super.onCreate so viewModelFactory is set by the time
        // onViewCreated builds the view model.
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The provider is scoped to this fragment, so this view model survives configuration
        // changes but is a separate instance from the personal tab's.
        ViewModelProvider viewModelProvider = new ViewModelProvider(this, viewModelFactory);
        viewModel = viewModelProvider.get(InstallmentViewModel.class);
        // Using the view lifecycle owner stops updates after onDestroyView and avoids stacking
        // observers when the view is recreated.
        viewModel.installment.observe(getViewLifecycleOwner(), this::onInstallmentObserverChanged);
        findByPersonalIdButton.setOnClickListener(v -> {
            // The keyboard is dismissed whether or not the ID passes validation.
            Utils.hideSoftInputKeyBoard(getActivity(), personalIdInput);
            renderSecondPhase();
        });
        changeIdButton.setOnClickListener(v -> {
            // renderThirdPhase checks the ID still held in the input. Only when that ID is valid
            // does it bring back the form and empty the input.
            renderThirdPhase();
            // The adapter only exists once a non-empty list has been loaded
            if (installmentAdapter != null) {
                installmentAdapter.clearData();
            }
        });
        // This only registers the retry listener. No request is sent until the user searches.
        onRetryClick();
    }
    private void setUpRecyclerview(){
        LinearLayoutManager linearLayoutManager= new LinearLayoutManager(requireContext(),LinearLayoutManager.VERTICAL,false);
        investmentList.setLayoutManager(linearLayoutManager);
        // This tells the RecyclerView its own size does not depend on adapter content, so item
        // changes do not trigger a full relayout.
        investmentList.setHasFixedSize(true);
    }
    /**
     * A new adapter is created for each non-empty result. It stays null until one arrives, which
     * is why the change-ID handler checks it.
     */
    InstallmentAdapter installmentAdapter;
    /**
     * Each call installs a new layout manager and adapter, replacing whatever rows were shown
     * before.
     */
    private void setUpAdapter(List<InsuranceItemPresentation> listd){
        setUpRecyclerview();
        installmentAdapter = new InstallmentAdapter(listd);
        investmentList.setAdapter(installmentAdapter);
    }
    private void onRetryClick(){
        buttonRetry.setOnClickListener(v -> {
            // The network check comes first. When offline, a failure snackbar appears and no
            // request is sent.
            if (!NetworkUtil.isNetworkConnected(getActivity())) {
                ENSnack.showFailure(getView(), R.string.error_network_disconnected, true);
            } else {
                // Retry sends the raw input text. Empty input gets a snackbar instead of a
                // request, and non-empty input is sent without the isValidNationalCode check that
                // the find button applies.
                if (!TextUtils.isEmpty(personalIdInput.getText())) {
                    viewModel.getInstallmentList(personalIdInput.getText().toString());
                } else
                    ENSnack.showFailure(getView(), getString(R.string.txt_individual_id_validation), false);
            }
        });
    }
    /**
     * Maps each emission to one visible state. Loading shows the spinner and the list, with the
     * empty and error panels hidden. An error hides the spinner and the empty panel and shows the
     * throwable's message. Data hides the spinner and the error panel, then binds the rows, or
     * shows the empty panel when there are zero items. getData is cast to
     * InsuranceListPresentation, so any emission that is neither loading nor failed must carry
     * that type.
     */
    public void onInstallmentObserverChanged(MutableViewModelModel model) {
        if (model.isLoading()) {
            showLoading();
            hideEmptyView();
            hideErrorView();
        } else {
            if (model.getThrowable() != null) {
                hideLoading();
                hideEmptyView();
                showErrorView(model.getThrowable().getMessage());
            } else {
                hideLoading();
                hideErrorView();
                data = (InsuranceListPresentation) model.getData();
                if (data.getUserInsurances().size() > 0) {
                    setUpAdapter(data.getUserInsurances());
                } else {
                    showEmptyView();
                }
            }
        }
    }
    private void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
    }

    private void hideLoading() {
        loadingView.setVisibility(View.GONE);
    }

    private void hideErrorView() {
        viewError.setVisibility(View.GONE);
    }

    private void showErrorView(String message) {
        // This hides the list that hideEmptyView has just made visible in the error branch, so the
        // order of those two calls decides whether the list shows behind the error.
        investmentList.setVisibility(View.GONE);
        errorMessage.setText(message);
        viewError.setVisibility(View.VISIBLE);
    }
    private void showEmptyView(){
        investmentList.setVisibility(View.GONE);
        emptyListView.setVisibility(View.VISIBLE);
    }
    /**
     * This also makes the list visible, so callers that want it hidden must call showErrorView or
     * showEmptyView afterwards.
     */
    private void hideEmptyView(){
        investmentList.setVisibility(View.VISIBLE);
        emptyListView.setVisibility(View.GONE);
    }

    /**
     * Returns false and sets an inline error in two cases. Empty input gets the required-field
     * message, and non-empty input that fails ValidationUtil.isValidNationalCode gets the
     * invalid-code message.
     */
    private boolean validateNationalCode() {
        String idCode = String.valueOf(personalIdInput.getText());
        boolean validate = true;
        if (!TextUtils.isEmpty(idCode)) {
            if (!ValidationUtil.isValidNationalCode(idCode)) {
                personalIdInput.setError(R.string.txt_individual_id_validation_5, true);
                validate = false;
            }
        } else {
            personalIdInput.setError(R.string.input_validation_national_code, true);
            validate = false;
        }
        return validate;
    }

    /**
     * Acts only on a valid ID. It swaps the form for the result views, starts the load, shows the
     * searched ID, then anchors the input's top to the bottom of the result container.
     */
    private void renderSecondPhase() {
        if (validateNationalCode()) {
            secondContainer.setVisibility(View.VISIBLE);
            thirdPhaseContainer.setVisibility(View.VISIBLE);
            description.setVisibility(View.GONE);
            personalIdInput.setVisibility(View.GONE);
            findByPersonalIdButton.setVisibility(View.GONE);
            showActivityRecyclerList();
            // The input is hidden at this point but not cleared, so its text is the ID that gets
            // sent.
            loadInstallmentData();
            String idCodeString = personalIdInput.getText().toString();
            ownerIdTextView.setText(idCodeString);
            // clone copies all current constraints, so only the input's top connection changes
            // when applyTo writes them back.
            ConstraintSet set = new ConstraintSet();
            set.clone(containerLayout);
            set.connect(personalIdInput.getId(), ConstraintSet.TOP, secondContainer.getId(), ConstraintSet.BOTTOM);
            set.applyTo(containerLayout);
        }
    }

    private void renderThirdPhase() {
        // Acts only when the ID held in the input is valid. Otherwise the screen stays in the
        // result phase.
        if (validateNationalCode()) {
            secondContainer.setVisibility(View.GONE);
            thirdPhaseContainer.setVisibility(View.GONE);
            personalIdInput.setVisibility(View.VISIBLE);
            // After this clear, a retry with nothing typed shows the validation snackbar instead
            // of sending a request.
            personalIdInput.getText().clear();
            findByPersonalIdButton.setVisibility(View.VISIBLE);
            description.setVisibility(View.VISIBLE);
            showIndividualList(false);
            ConstraintSet set = new ConstraintSet();
            set.clone(containerLayout);
            // Puts the input back under the description, undoing the anchoring done in
            // renderSecondPhase.
            set.connect(personalIdInput.getId(), ConstraintSet.TOP, description.getId(), ConstraintSet.BOTTOM);
            set.applyTo(containerLayout);
        }
    }

    private void showActivityRecyclerList() {
        showIndividualList(true);
    }

    /**
     * The Boolean is auto-unboxed, so a null argument would throw. The callers in this class
     * always pass a literal.
     */
    public void showIndividualList(Boolean visibility) {
        if (visibility)
            viewGroup.setVisibility(View.VISIBLE);
        else viewGroup.setVisibility(View.GONE);
    }

    private void loadInstallmentData() {
        // Sends the current input text as the person's ID, where the personal tab sends null
        // instead.
        viewModel.getInstallmentList(personalIdInput.getText().toString());
    }
}
