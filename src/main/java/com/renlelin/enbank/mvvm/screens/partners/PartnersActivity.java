/*
 * Shows a list of partners fetched through GetPartnerUseCase and switches among four panels: a
 * loading card, a content card holding the RecyclerView, an empty box, and an error card with a
 * retry button. onCreate injects dependencies, finds the views, then starts the fetch. The
 * observer's callbacks then move the screen from loading to content, empty or error. A tap on a
 * partner's detail button comes back here through the adapter listener and is handed to an
 * ACTION_VIEW intent. The toolbar's right action closes the screen.
 */
package com.renlelin.enbank.mvvm.screens.partners;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.domain.interactor.base.BaseObserver;
import com.renlelin.domain.interactor.partners.GetPartnerUseCase;
import com.renlelin.domain.model.partners.PartnerList;
import com.renlelin.enbank.R;
import com.renlelin.enbank.mvvm.mapper.partners.PartnersPresentationMapper;
import com.renlelin.enbank.mvvm.feature.partners.model.PartnerPresentation;
import com.renlelin.enbank.mvvm.screens.partners.adapters.PartnersAdapter;
import com.renlelin.enbank.ui.ToolbarActivity;
import com.renlelin.enbank.view.button.LoadingButton;
import com.renlelin.enbank.view.group.Box;

import dagger.android.AndroidInjection;

import java.util.List;

import javax.inject.Inject;

public class PartnersActivity extends ToolbarActivity implements PartnersAdapter.ButtonDetailClickListener {

    /**
     * Filled by AndroidInjection.inject in onCreate; both fields must be set before getPartners
     * runs.
     */
    @Inject
    GetPartnerUseCase getPartnerUseCase;
    @Inject
    PartnersPresentationMapper partnersMapper;

    private PartnersAdapter adapter;
    private Box emptyBox;
    private CardView loadingView;
    private CardView contentBox;
    private CardView errorBox;
    private AppCompatTextView errorMessage;
    private LoadingButton buttonRetry;
    /**
     * Container in which the error text and retry button are looked up; errorBox is the card whose
     * visibility is toggled.
     */
    private ViewGroup errorView;
    private RecyclerView rvPartners;

    public PartnersActivity() {
    }

    public static Intent getIntent(Context context) {
        return new Intent(context, PartnersActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes before initUi and getPartners because the fetch uses getPartnerUseCase
        // and the observer uses partnersMapper.
        AndroidInjection.inject(this);
        setContentView(R.layout.activity_partners);
        setTitle(R.string.label_enbank_partners);
        setRightAction(R.drawable.ic_close_white_24dp);

        initUi();
        getPartners();
    }

    private void initUi() {
        rvPartners = findViewById(R.id.rv_partners);
        loadingView = findViewById(R.id.loading_view);
        emptyBox = findViewById(R.id.empty_box);
        contentBox = findViewById(R.id.content_box);

        errorBox = findViewById(R.id.error_box);
        errorView = findViewById(R.id.error_view);
        errorMessage = errorView.findViewById(R.id.error_message);

        buttonRetry = errorView.findViewById(R.id.button_retry);
        // Retry restarts the whole fetch with a new observer; showLoading(true) first hides the
        // error card.
        buttonRetry.setOnClickListener(view -> {
            showLoading(true);
            getPartners();
        });
    }

    private void getPartners() {
        BaseObserver<PartnerList> observer = new BaseObserver<PartnerList>() {
            @Override
            public void onNext(PartnerList partnerList) {
                super.onNext(partnerList);
                showLoading(false);
                // An empty mapped list shows the empty box instead of an empty RecyclerView; a
                // non-empty list reveals the content card and replaces the adapter.
                if (partnersMapper.toPresentation(partnerList).getPartners().isEmpty()) {
                    showEmptyBox();
                } else {
                    hideErrorBox();
                    setupRecyclerView(partnersMapper.toPresentation(partnerList).getPartners());
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                // The throwable's message becomes the text of the error card.
                super.onError(e);
                showLoading(false);
                showErrorBox(e.getMessage());
            }
        };
        // Loading is shown before execute so every panel stays hidden until a callback arrives;
        // the 0 argument is passed to the use case as is.
        showLoading(true);
        getPartnerUseCase.execute(observer, 0);
    }

    private void showEmptyBox() {
        emptyBox.setVisibility(View.VISIBLE);
        contentBox.setVisibility(View.GONE);
        errorBox.setVisibility(View.GONE);
    }

    private void showErrorBox(String errorMessage) {
        contentBox.setVisibility(View.GONE);
        emptyBox.setVisibility(View.GONE);
        errorBox.setVisibility(View.VISIBLE);
        this.errorMessage.setText(errorMessage);
    }

    private void hideErrorBox() {
        contentBox.setVisibility(View.VISIBLE);
        errorBox.setVisibility(View.GONE);
        emptyBox.setVisibility(View.GONE);
    }

    /**
     * Showing hides every other panel, but hiding removes only the loading card, so each caller
     * must then reveal the right panel itself.
     */
    private void showLoading(boolean show) {
        if (show) {
            errorBox.setVisibility(View.GONE);
            emptyBox.setVisibility(View.GONE);
            contentBox.setVisibility(View.GONE);
            loadingView.setVisibility(View.VISIBLE);
        } else {
            loadingView.setVisibility(View.GONE);
        }
    }

    /**
     * Each successful load builds a new layout manager and adapter, so the list is replaced rather
     * than updated.
     */
    private void setupRecyclerView(List<PartnerPresentation> partnerList) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        rvPartners.setLayoutManager(layoutManager);
        adapter = new PartnersAdapter(partnerList, this);
        rvPartners.setAdapter(adapter);
    }

    @Override
    public void onButtonDetailClicked(String url) {
        if (Patterns.WEB_URL.matcher(url).matches()) {
            String link = url.contains("://") ? url : "http://" + url;
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        }
    }

    @Override
    public void onRightActionClicked(View view) {
        // The base handler runs first and then the activity finishes, so the close icon set in
        // onCreate dismisses the screen.
        super.onRightActionClicked(view);
        finish();
    }
}
