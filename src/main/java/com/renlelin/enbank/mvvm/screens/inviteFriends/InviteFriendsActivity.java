/*
 * Hosts the invite-friends screen, a tabbed pager of share options plus a card holding the SMS
 * sharing fragment. On creation it injects the constant lookup use case, sets up the toolbar,
 * starts loading three server constants (the SMS message, the social-network message and the
 * maximum invite count) and binds the views. The pager and the SMS fragment are built only when
 * the runner reports completion, because both are constructed from those loaded values. Selecting
 * tab 1 hides the SMS card and selecting any other tab shows it.
 */
package com.renlelin.enbank.mvvm.screens.inviteFriends;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.renlelin.domain.interactor.Constant.ConstantKeyType;
import com.renlelin.domain.interactor.Constant.GetConstantByKeyUseCase;
import com.renlelin.domain.interactor.base.BaseObserver;
import com.renlelin.domain.interactor.base.BaseSingleObserver;
import com.renlelin.domain.interactor.base.MultipleUseCaseRunner.MultipleUseCaseRunner;
import com.renlelin.domain.interactor.base.MultipleUseCaseRunner.UseCaseWithObserverModel;
import com.renlelin.domain.model.constant.Constant;
import com.renlelin.enbank.R;
import com.renlelin.enbank.mvvm.screens.inviteFriends.adapters.InviteFriendsPagerAdapter;
import com.renlelin.enbank.ui.ToolbarActivity;
import com.renlelin.enbank.util.Utils;
import com.renlelin.enbank.view.ENSnack;
import com.renlelin.enbank.view.WrappedHeightTabbedCardViewPager;
import com.google.android.material.tabs.TabLayout;

import dagger.android.AndroidInjection;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class InviteFriendsActivity extends ToolbarActivity {

    private TabLayout tabLayout;
    private WrappedHeightTabbedCardViewPager viewPager;
    private CardView smsCard;
    private FrameLayout smsLayout;

    /**
     * These three are written by the observers in loadConstants and stay null until their lookups
     * succeed.
     */
    private String shareViaSmsMessage;
    private String shareViaSocialNetworkMessage;
    private String maxCount;

    @Inject
    GetConstantByKeyUseCase constantByKeyUseCase;

    public static Intent getIntent(Context context) {
        return new Intent(context, InviteFriendsActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidInjection.inject(this);
        setContentView(R.layout.activity_invite_friends);
        setTitle(R.string.menu_item_invite_friends);
        setRightAction(R.drawable.ic_arrow_forward);

        loadConstants();
        initUi();
    }

    private void initUi() {
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
        smsCard = findViewById(R.id.sms_box);
        smsLayout = findViewById(R.id.layout_share_sms);

    }

    private void setupShareViaSmsBox() {
        // Skips the add when the container already holds a fragment, such as one the
        // FragmentManager restored after recreation, so two SMS fragments are never stacked.
        if (getSupportFragmentManager().findFragmentById(R.id.layout_share_sms) != null)
            return;
        Fragment shareViaSmsFragment = ShareInviteCodeViaSmsFragment.getInstance(shareViaSmsMessage, maxCount);
        getSupportFragmentManager().beginTransaction().
                add(R.id.layout_share_sms, shareViaSmsFragment).commit();
    }

    private void setupViewPager() {
        InviteFriendsPagerAdapter inviteFriendsPagerAdapter = new InviteFriendsPagerAdapter(shareViaSocialNetworkMessage, getSupportFragmentManager(), 0, this);
        viewPager.setAdapter(inviteFriendsPagerAdapter);
        // setupWithViewPager links tabs to pages; the extra listener below also calls
        // reMeasureCurrentPage, hides the keyboard and toggles the SMS card on each selection.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
                viewPager.reMeasureCurrentPage(tab.getPosition());
                Utils.hideSoftInputKeyBoard(InviteFriendsActivity.this, getContentView());
                // the SMS box is hidden on the second tab
                if (tab.getPosition() == 1) {
                    smsCard.setVisibility(View.GONE);
                } else {
                    smsCard.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // ignore
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // ignore
            }
        });
    }

    /**
     * Each model pairs the same use case with a different key and its own observer, so one runner
     * executes three lookups whose results land in separate fields.
     */
    private void loadConstants() {
        List<UseCaseWithObserverModel> useCaseWithObserverModels = new ArrayList<>();

        BaseSingleObserver<Constant> shareViaSmsObserver = new BaseSingleObserver<Constant>() {
            @Override
            public void onSuccess(Constant constant) {
                super.onSuccess(constant);
                shareViaSmsMessage = constant.getValue();
            }
        };

        BaseSingleObserver<Constant> shareViaSocialObserver = new BaseSingleObserver<Constant>() {
            @Override
            public void onSuccess(Constant constant) {
                super.onSuccess(constant);
                shareViaSocialNetworkMessage = constant.getValue();
            }
        };

        BaseSingleObserver<Constant> maxCountObserver = new BaseSingleObserver<Constant>() {
            @Override
            public void onSuccess(Constant constant) {
                super.onSuccess(constant);
                maxCount = constant.getValue();
            }
        };

        useCaseWithObserverModels.add(
                new UseCaseWithObserverModel(constantByKeyUseCase, shareViaSmsObserver,
                        ConstantKeyType.invitationSmsSharedMessage, false));

        useCaseWithObserverModels.add(
                new UseCaseWithObserverModel(constantByKeyUseCase, shareViaSocialObserver,
                        ConstantKeyType.invitationSocialMediaSharedMessage, false));

        useCaseWithObserverModels.add(
                new UseCaseWithObserverModel(constantByKeyUseCase, maxCountObserver,
                        ConstantKeyType.maxInvitationCount, false));

        MultipleUseCaseRunner multipleUseCaseRunner = new MultipleUseCaseRunner(useCaseWithObserverModels);

        // This observer drives setup: onComplete builds the pager and SMS box from the filled
        // fields, while onError only shows the message and leaves both unbuilt.
        multipleUseCaseRunner.runUseCaseList(new BaseObserver() {
            @Override
            public void onComplete() {
                super.onComplete();
                setupViewPager();
                setupShareViaSmsBox();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ENSnack.showFailure(getContentView(), e.getMessage(), true);
            }
        });
    }

    @Override
    public void onRightActionClicked(View view) {
        super.onRightActionClicked(view);
        // The right toolbar action set in onCreate behaves like the back button.
        onBackPressed();
    }
}
