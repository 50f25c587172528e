/*
 * Shows one insurance item followed by its debits in a single list, and opens the pay screen for a
 * tapped debit. The item arrives through the constructor, or from the arguments after the fragment
 * is rebuilt; onCreate fills the id and the one-row list only when the field is still null.
 * onViewCreated asks the view model for the debits of that id, then builds the adapter with the
 * item row and a loading row and starts observing. A result that is no longer loading, has no
 * error and holds at least one debit replaces the loading row with the debits.
 */
package com.renlelin.enbank.ui.services.installment.ui.InsuranceDetail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.R;
import com.renlelin.enbank.model.MutableViewModelModel;
import com.renlelin.enbank.mvvm.base.model.PresentationModel;
import com.renlelin.enbank.ui.BaseFragment;
import com.renlelin.enbank.ui.presentaionModel.installment.InsuranceDebitPresentation;
import com.renlelin.enbank.ui.presentaionModel.installment.InsuranceItemPresentation;
import com.renlelin.enbank.ui.services.installment.adapter.detailadapter.InsuranceAdapter;
import com.renlelin.enbank.ui.services.installment.ui.approvedPage.InsuranceApprovedActivity;
import com.renlelin.enbank.ui.services.installment.viewModel.InsuranceDebitsViewModel;
import com.renlelin.enbank.view.ENSnack;

import dagger.android.support.AndroidSupportInjection;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class InsuranceDetailFragment extends BaseFragment implements InsuranceAdapter.OnItemClickListener {

    @Inject
    ViewModelProvider.Factory viewModelFactory;
    private InsuranceDebitsViewModel viewModel;

    private RecyclerView mList;
    private InsuranceAdapter adapter;
    /**
     * String form of the item's insurance id, used as the key of the debits request.
     */
    private String id;
    /**
     * Starts with the item as its only row, and is handed to the adapter as its initial data.
     */
    private List<PresentationModel> insuranceItems;
    private InsuranceItemPresentation insurance;

    /**
     * Used by the fragment manager when it rebuilds the fragment; onCreate then takes the item
     * from the arguments.
     */
    public InsuranceDetailFragment() {
    }

    /**
     * The item becomes the first row of the adapter's list. Its id, converted to a string, is the
     * key for the debits request. The item is also kept in the arguments.
     */
    public InsuranceDetailFragment(InsuranceItemPresentation insuranceItem) {
        this.id = String.valueOf(insuranceItem.getInsuranceId());
        this.insurance = insuranceItem;
        insuranceItems = new ArrayList<>();
        insuranceItems.add(insuranceItem);
        Bundle arguments = new Bundle();
        arguments.putParcelable("insurance", insuranceItem);
        setArguments(arguments);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection runs before super.onCreate so that viewModelFactory is set before
        // onViewCreated requests the view model.
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);
        // A null item means the empty constructor was used, as when the system recreates the
        // fragment, so the item is read back from the arguments.
        if (insurance == null) {
            insurance = getArguments().getParcelable("insurance");
            id = String.valueOf(insurance.getInsuranceId());
            insuranceItems = new ArrayList<>();
            insuranceItems.add(insurance);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_insurance_detail, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Because the view model is scoped to this fragment, it is kept while the fragment's view
        // is recreated.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(InsuranceDebitsViewModel.class);
        viewModel.getInsuranceDebits(id);

        initializeUi(view);
    }


    private void initializeUi(View view) {

        mList = view.findViewById(R.id.recyclerView);

        adapter = new InsuranceAdapter(insuranceItems, this);
        mList.setLayoutManager(new LinearLayoutManager(getContext()));
        mList.setAdapter(adapter);
        // A loading row follows the item row until the debits arrive.
        adapter.addLoadingItem();

        setUpObserver();
    }

    private void setUpObserver() {

        viewModel.insuranceDebit.observe(getViewLifecycleOwner(), (Observer<MutableViewModelModel>) insuranceDebitsModel -> {
            // Loading states are ignored, so the loading row simply stays visible.
            if (!insuranceDebitsModel.isLoading()) {
                if (insuranceDebitsModel.getThrowable() != null) {
                    // On an error the loading row is left in place and only a snackbar with the
                    // throwable's message is shown.
                    ENSnack.showFailure(getView(), insuranceDebitsModel.getThrowable().getMessage(), true);
                } else {
                    List<InsuranceDebitPresentation> presentation = (List<InsuranceDebitPresentation>) insuranceDebitsModel.getData();

                    // An empty result keeps the loading row. With three debits, the loading row is
                    // removed and the three debits are appended after the item row in their given
                    // order.
                    if (presentation.size() > 0) {
                        adapter.removeLoading();
                        for (InsuranceDebitPresentation insuranceDebit : presentation) {
                            adapter.addItem(insuranceDebit);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onItemClicked(InsuranceDebitPresentation presentationModel, boolean payable) {
        // The parent item travels with the tapped debit and the payable flag supplied by the
        // adapter.
        startActivity(InsuranceApprovedActivity.getIntent(getContext(), insurance, presentationModel, payable));
    }

}
