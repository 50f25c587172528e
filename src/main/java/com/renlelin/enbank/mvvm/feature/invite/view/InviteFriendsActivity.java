/*
 * Hosts the invite-friends screen: a tabbed pager holding the share and enter-code pages, plus a
 * separate SMS-sharing card. onCreate injects, sets the layout, and starts loading three constants
 * in one batch: the SMS message, the social-network message and the maximum invitation count. The
 * pager and the SMS fragment are built only when the whole batch completes, because both take
 * those values. If the batch fails, a snack shows the error and neither is built. Selecting a tab
 * keeps the pager in step, remeasures its height, hides the keyboard, and hides the SMS card on
 * the enter-code tab.
 */
package com.renlelin.enbank.mvvm.feature.invite.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;

import com.renlelin.domain.interactor.base.BaseObserver;
import com.renlelin.domain.interactor.base.BaseSingleObserver;
import com.renlelin.domain.interactor.base.MultipleUseCaseRunner.MultipleUseCaseRunner;
import com.renlelin.domain.interactor.base.MultipleUseCaseRunner.UseCaseWithObserverModel;
import com.renlelin.domain.interactor.Constant.ConstantKeyType;
import com.renlelin.domain.interactor.Constant.GetConstantByKeyUseCase;
import com.renlelin.domain.model.constant.Constant;
import com.renlelin.enbank.R;
import com.renlelin.enbank.logger.AppLogger;
import com.renlelin.enbank.mvvm.feature.invite.adapter.InviteFriendsPagerAdapter;
import com.renlelin.enbank.ui.ToolbarActivity;
import com.renlelin.enbank.util.Utils;
import com.renlelin.enbank.view.ENSnack;
import com.renlelin.enbank.view.WrappedHeightTabbedCardViewPager;
import com.google.android.material.tabs.TabLayout;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class InviteFriendsActivity extends ToolbarActivity implements HasAndroidInjector {

    @Inject  GetConstantByKeyUseCase constantByKeyUseCase;
    @Inject  AppLogger logger;
    @Inject  DispatchingAndroidInjector<Object> androidInjector;

    private TabLayout tabLayout;
    private WrappedHeightTabbedCardViewPager viewPager;
    private CardView smsCard;
    private FrameLayout smsLayout;

    /**
     * These three values are written by the loadConstants observers and stay null until their
     * constant arrives.
     */
    private String shareViaSocialNetworkMessage;
    private String shareViaSmsMessage;
    private String maxCount;

    public static Intent getIntent(Context context) {
        return new Intent(context, InviteFriendsActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injecting before super.onCreate means androidInjector is already set when fragments
        // restored by super ask this activity to inject them.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_friends);
        setTitle(R.string.invite_friends_title);
        setRightAction(R.drawable.ic_cheveron_right);

        // The batch's completion uses the views that initUi binds, so it relies on that completion
        // arriving after initUi has returned.
        loadConstants();
        initUi();
    }

    private void initUi() {
        tabLayout = findViewById(R.id.layout_invite_friends_tabs);
        viewPager = findViewById(R.id.viewpager_invite_friends_message);
        smsCard = findViewById(R.id.card_share_via_sms);
        smsLayout = findViewById(R.id.layout_invite_friends_share_via_sms);
    }

    private void setupShareViaSmsBox() {
        // Skips the add if a fragment already occupies the container, such as one restored after
        // recreation, so it is never added twice.
        if (getSupportFragmentManager().findFragmentById(R.id.layout_invite_friends_share_via_sms) != null)
            return;
        getSupportFragmentManager().beginTransaction().add(R.id.layout_invite_friends_share_via_sms,
                ShareInviteCodeViaSmsFragment.getInstance(shareViaSmsMessage, maxCount)).commitAllowingStateLoss();
    }

    private void setupViewPager() {
        // Behavior 0 is FragmentPagerAdapter's set-user-visible-hint mode.
        InviteFriendsPagerAdapter adapter = new InviteFriendsPagerAdapter(shareViaSocialNetworkMessage, getSupportFragmentManager(), 0, this);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
                // The pager wraps its height to a page, so it is remeasured on each switch to fit
                // the newly selected page.
                viewPager.reMeasureCurrentPage(tab.getPosition());
                Utils.hideSoftInputKeyBoard(InviteFriendsActivity.this, getContentView());
                // Position 1 is the enter-code page, so the SMS card is hidden there and shown on
                // the share page.
                if (tab.getPosition() == 1)
                    smsCard.setVisibility(View.GONE);
                else
                    smsCard.setVisibility(View.VISIBLE);

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void loadConstants() {
        List<UseCaseWithObserverModel> models = new ArrayList<>();

        // Each observer only stores its value. Building the UI waits for the runner's completion
        // below.
        BaseSingleObserver<Constant> shareInviteBySmsObserver = new BaseSingleObserver<Constant>(logger) {
            @Override
            public void onSuccess(Constant constant) {
                super.onSuccess(constant);
                shareViaSmsMessage = constant.getValue();
            }
        };
        BaseSingleObserver<Constant> shareInviteByNetworkObserver = new BaseSingleObserver<Constant>(logger) {
            @Override
            public void onSuccess(Constant constant) {
                super.onSuccess(constant);
                shareViaSocialNetworkMessage = constant.getValue();
            }
        };
        BaseSingleObserver<Constant> invitationCountObserver = new BaseSingleObserver<Constant>(logger) {
            @Override
            public void onSuccess(Constant constant) {
                super.onSuccess(constant);
                maxCount = constant.getValue();
            }
        };

        models.add(new UseCaseWithObserverModel(constantByKeyUseCase, shareInviteBySmsObserver, ConstantKeyType.invitationSmsSharedMessage, false));
        models.add(new UseCaseWithObserverModel(constantByKeyUseCase, shareInviteByNetworkObserver, ConstantKeyType.invitationSocialMediaSharedMessage, false));
        models.add(new UseCaseWithObserverModel(constantByKeyUseCase, invitationCountObserver, ConstantKeyType.maxInvitationCount, false));
        // The runner reports on this observer for the list as a whole. Only its completion builds
        // the pager and the SMS box.
        new MultipleUseCaseRunner(models).runUseCaseList(new BaseObserver(logger) {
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
    protected void onDestroy() {
        // Cancels the constants still loading, so their runner does not build the screen after it
        // is gone.
        constantByKeyUseCase.dispose();
        super.onDestroy();
    }

    @Override
    public void onRightActionClicked(View view) {
        super.onRightActionClicked(view);
        // The right toolbar action works as a back press.
        onBackPressed();
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        // Returned so that child fragments calling AndroidSupportInjection can find this injector.
        return androidInjector;
    }
}
