/*
 * Bottom sheet with a single delete action for one saved charge. newInstance stores the charge id
 * in the arguments, and onCreate reads it back. Tapping the delete container then passes that id
 * to the listener and dismisses the sheet. The listener is supplied through a setter after
 * construction rather than through the arguments. If no listener is set, a tap neither calls
 * anything nor dismisses the sheet.
 */
package com.renlelin.enbank.ui.settings.report.charges.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.renlelin.enbank.R;
import com.renlelin.enbank.view.shadow.TopShadowDrawable;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class DeleteSheet extends BottomSheetDialogFragment {

    private ConstraintLayout deleteContainer;
    private OnDeleteClickListener onDeleteClickListener;
    /**
     * Static, so one value is shared by every DeleteSheet instance. Each onCreate overwrites it
     * with that sheet's own argument.
     */
    private static String id;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.BottomSheetDialog);
        // Requires arguments, which in this code are only set by newInstance. A sheet built with
        // the bare constructor has none, and getArguments would return null here.
        id = getArguments().getString("id");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.sheet_delete_saved_charge, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.setBackground(TopShadowDrawable.getBox(getContext()));
        initializeSubUi(view);
    }

    private void initializeSubUi(View view) {
        deleteContainer = view.findViewById(R.id.deleteContainer);
        // dismiss sits inside the null check, so the sheet closes only after a listener has
        // received the id.
        deleteContainer.setOnClickListener(v -> {
            if(onDeleteClickListener != null) {
                onDeleteClickListener.onDelete(id);
                dismiss();
            }
        });
    }

    /**
     * Use this rather than the constructor so that onCreate can find the "id" argument.
     */
    public static DeleteSheet newInstance(String id) {
        DeleteSheet sheet = new DeleteSheet();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        sheet.setArguments(bundle);
        return sheet;
    }

    public void setOnDeleteClickListener(OnDeleteClickListener onDeleteClickListener) {
        this.onDeleteClickListener = onDeleteClickListener;
    }

    public interface OnDeleteClickListener {
        void onDelete(String id);
    }
}
