/*
 * Lists the Sayad cartable. On each view creation it asks the shared CheckServiceViewModel for one
 * page of PAGE_SIZE items. It copies each finished answer into its own item list, redraws the
 * RecyclerView, and shows the empty text when no item came back. Each row is a single TextView
 * listing the cheque's number, Sayad id, formatted amount, due date and status. Tapping a row
 * pushes a CheckCartableDetailFragment for that item's request id through the hosting
 * CheckServiceActivity, so back returns to this list.
 */
package com.renlelin.enbank.mvvm.feature.check.cartable.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.domain.model.check.CheckCartableItemDomainModel;
import com.renlelin.domain.model.check.request.GetCheckCartableListRequest;
import com.renlelin.enbank.R;
import com.renlelin.enbank.mvvm.feature.check.common.view.CheckServiceActivity;
import com.renlelin.enbank.mvvm.feature.check.common.viewmodel.CheckServiceViewModel;
import com.renlelin.enbank.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * The Sayad cartable: the cheques awaiting the customer's accept. A tapped cheque opens its detail.
 */
public class CheckCartableFragment extends Fragment {

    /**
     * Page size of the only cartable request this fragment makes, which always passes 0 before it
     * and null after it; no further page is ever requested.
     */
    private static final int PAGE_SIZE = 50;

    private CheckServiceViewModel viewModel;
    /**
     * Owned by the fragment and read by the adapter. Each finished answer replaces its contents
     * rather than adding to them.
     */
    private final List<CheckCartableItemDomainModel> items = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_check_cartable, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        CheckServiceActivity activity = (CheckServiceActivity) requireActivity();
        viewModel = activity.getViewModel();
        RecyclerView list = view.findViewById(R.id.check_cartable_list);
        TextView empty = view.findViewById(R.id.check_cartable_empty);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(new Adapter());
        viewModel.cartable.observe(getViewLifecycleOwner(), model -> {
            // Null and loading states are ignored. An error keeps the rows already shown and only
            // reports the failure.
            if (model == null || model.isLoading()) return;
            if (model.getThrowable() != null) {
                activity.showError(view, model.getThrowable());
                return;
            }
            // Clearing first means a repeated fetch, such as on returning from a detail, replaces
            // the rows instead of duplicating them.
            items.clear();
            items.addAll(model.getData());
            // The whole list may have changed, so every row is redrawn rather than tracking single
            // changes.
            list.getAdapter().notifyDataSetChanged();
            empty.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        });
        viewModel.getCartable(new GetCheckCartableListRequest(0, PAGE_SIZE, null));
    }

    private class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass. The
            // inflated root is later cast to TextView, so the row layout's root must be a
            // TextView.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_check_cartable, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The position always indexes the fragment's items list, which getItemCount reports in
            // full.
            CheckCartableItemDomainModel item = items.get(position);
            ((TextView) holder.itemView).setText(getString(R.string.sayad_check_number) + ": " + item.getCheckNumber()
                    + "\n" + getString(R.string.sayad_id) + ": " + item.getSayadId()
                    + "\n" + getString(R.string.sayad_amount) + ": " + Utils.decorateCurrency(getContext(), item.getAmount())
                    + "\n" + getString(R.string.sayad_due_date) + ": " + item.getDueDate()
                    + "\n" + getString(R.string.sayad_status) + ": " + item.getCheckStatus());
            // The listener is set again on every bind, so a recycled row opens the cheque it now
            // shows, not the one it showed before.
            holder.itemView.setOnClickListener(v ->
                    ((CheckServiceActivity) requireActivity()).showStep(CheckCartableDetailFragment.newInstance(item.getRequestId())));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
