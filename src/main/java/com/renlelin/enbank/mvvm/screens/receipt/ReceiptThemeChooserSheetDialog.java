/*
 * Bottom sheet for picking a visual theme before sharing a receipt image. It starts with two
 * built-in themes in a two-column grid, then asks GetOccasionalReceiptsUseCase for more, mapping
 * them and appending them to the same adapter while a progress bar spins. Picking a theme asks it
 * for a shareable image Uri, with a loading dialog shown until the theme answers, and then opens
 * the system share chooser. The use case is disposed when the sheet is destroyed.
 */
package com.renlelin.enbank.mvvm.screens.receipt;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.domain.interactor.base.BaseObserver;
import com.renlelin.domain.interactor.receipt.GetOccasionalReceiptsUseCase;
import com.renlelin.domain.model.receipt.ReceiptTheme;
import com.renlelin.enbank.R;
import com.renlelin.enbank.model.receipt.Receipt;
import com.renlelin.enbank.mvvm.mapper.receipt.ReceiptThemePresentationMapper;
import com.renlelin.enbank.mvvm.presentationModel.receipt.BlackAndWhiteReceiptTheme;
import com.renlelin.enbank.mvvm.presentationModel.receipt.GreenReceiptTheme;
import com.renlelin.enbank.mvvm.presentationModel.receipt.ReceiptThemePresentation;
import com.renlelin.enbank.util.theme.ThemeUtil;
import com.renlelin.enbank.view.ENSnack;
import com.renlelin.enbank.view.LoadingDialog;
import com.renlelin.enbank.view.sheet.Sheet;

import dagger.android.support.AndroidSupportInjection;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ReceiptThemeChooserSheetDialog extends Sheet {
    /**
     * Set by AndroidSupportInjection in onCreate and null before that.
     */
    @Inject
    GetOccasionalReceiptsUseCase useCase;
    @Inject
    ReceiptThemePresentationMapper mapper;

    /**
     * Read from the arguments in onCreate; stays null if they lack the key.
     */
    private Receipt receipt;

    private ProgressBar loadingReceipt;

    @NonNull
    public static ReceiptThemeChooserSheetDialog getInstance(Receipt receipt) {
        ReceiptThemeChooserSheetDialog sheetDialog = new ReceiptThemeChooserSheetDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("receipt_bundle_key", receipt);
        sheetDialog.setArguments(bundle);
        return sheetDialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection comes before super.onCreate so the fields are set before later lifecycle steps
        // read them.
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey("receipt_bundle_key")) {
            receipt = bundle.getParcelable("receipt_bundle_key");
        }

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView recyclerViewThemes = view.findViewById(R.id.recycler_view_themes);
        loadingReceipt = view.findViewById(R.id.loading_receipt_themes);
        // Tints the spinner with the theme's primary color.
        loadingReceipt.getIndeterminateDrawable().setColorFilter(
                getResources().getColor(ThemeUtil.getAttributeColorResId(getContext(), R.attr.enPrimaryColor)),
                PorterDuff.Mode.SRC_IN);

        // The adapter must be set before loading starts, because onNext casts the grid's adapter
        // to ThemesAdapter and appends to it.
        setupRecyclerView(recyclerViewThemes);
        getOccasionalReceipts(recyclerViewThemes);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.sheet_receipt_theme_chooser;
    }

    @Override
    protected boolean isFullHeight() {
        return true;
    }

    private void getOccasionalReceipts(RecyclerView recyclerViewThemes) {
        BaseObserver<List<ReceiptTheme>> observer = new BaseObserver<List<ReceiptTheme>>() {
            @Override
            public void onNext(List<ReceiptTheme> receiptThemes) {
                super.onNext(receiptThemes);
                loadingReceipt.setVisibility(View.GONE);
                ((ThemesAdapter) recyclerViewThemes.getAdapter()).addData(mapper.toPresentationList(receiptThemes));
            }

            @Override
            public void onError(Throwable error) {
                super.onError(error);
                // On failure only the spinner is hidden; the built-in themes stay available.
                loadingReceipt.setVisibility(View.GONE);

            }
        };
        useCase.execute(observer);
    }

    private void setupRecyclerView(RecyclerView recyclerView) {
        List<ReceiptThemePresentation> receiptThemes = new ArrayList<>();
        receiptThemes.add(new GreenReceiptTheme());
        receiptThemes.add(new BlackAndWhiteReceiptTheme());
        // Two columns, so the two built-in themes fill the first row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        ThemesAdapter themesAdapter = new ThemesAdapter(getContext(), receiptThemes);
        themesAdapter.setThemeClickListener(theme -> {
            // Shown on the activity's fragment manager rather than this sheet's child manager.
            LoadingDialog loadingDialog = LoadingDialog.noMessageSpinner();
            loadingDialog.show(getActivity().getSupportFragmentManager(), "");
            theme.shareableUri(getContext(), receipt, new com.renlelin.enbank.mvvm.presentationModel.receipt.ReceiptTheme.OnUriReadyListener() {

                @Override
                public void onReady(Uri uri) {
                    // Results that arrive once the sheet is no longer added are dropped.
                    if (isAdded()) {
                        loadingDialog.dismiss();
                        showShareIntent(uri);
                    }
                }

                @Override
                public void onError(Exception e) {
                    if (isAdded()) {
                        loadingDialog.dismiss();
                        ENSnack.showFailure(getView(), e.getMessage(), false);
                    }
                }
            });
        });

        recyclerView.setAdapter(themesAdapter);
    }

    void showShareIntent(Uri uri) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        Intent receiptChooseIntent = Intent.createChooser(shareIntent, getString(R.string.receipt_share_chooser_title));
        receiptChooseIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            startActivity(receiptChooseIntent);
        } catch (ActivityNotFoundException e) {
            ENSnack.showFailure(getView(), R.string.receipt_share_failed, false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes the use case's pending work so onNext no longer runs against a destroyed view.
        useCase.dispose();
    }
}
