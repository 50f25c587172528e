/*
 * Lets Dagger Android inject InviteFriendsActivity. The activity class maps to a subcomponent
 * builder, and each injection builds a subcomponent from ActivityModule that supplies its @Inject
 * members.
 */
package com.renlelin.enbank.di;

import android.app.Activity;

import com.renlelin.enbank.mvvm.feature.invite.view.InviteFriendsActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BuildersModule_BindInviteFriendsActivity.InviteFriendsActivitySubcomponent.class)
public abstract class BuildersModule_BindInviteFriendsActivity {
    private BuildersModule_BindInviteFriendsActivity() {
    }

    /**
     * Typed as a factory of Activity subtypes, so the entry goes into the map whose values are
     * restricted to activities.
     */
    @Binds
    @IntoMap
    @ClassKey(InviteFriendsActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(InviteFriendsActivitySubcomponent.Builder builder);

    @Subcomponent(modules = ActivityModule.class)
    public interface InviteFriendsActivitySubcomponent extends AndroidInjector<InviteFriendsActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<InviteFriendsActivity> {
        }
    }
}
