/*
 * Registers an AddAutoTransferActivity injector with Dagger's Android injection. The
 * subcomponent's Builder is bound as an AndroidInjector.Factory in the Activity map under
 * AddAutoTransferActivity.class, and the subcomponent installs ActivityModule.
 */
package com.renlelin.enbank.di;

import android.app.Activity;

import com.renlelin.enbank.ui.autotransfer.AddAutoTransferActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BuildersModule_BindAddAutoTransferActivity.AddAutoTransferActivitySubcomponent.class)
public abstract class BuildersModule_BindAddAutoTransferActivity {
	/**
	 * Private and empty, so the class cannot be instantiated; Dagger works only from its abstract
	 * declarations.
	 */
	private BuildersModule_BindAddAutoTransferActivity() {
	}

	/**
	 * The ClassKey must match the activity class, because the map is looked up by that class when
	 * an injector is requested.
	 */
	@Binds
	@IntoMap
	@ClassKey(AddAutoTransferActivity.class)
	abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(AddAutoTransferActivitySubcomponent.Builder builder);

	/**
	 * Injects AddAutoTransferActivity using ActivityModule's bindings plus those of the parent
	 * component.
	 */
	@Subcomponent(modules = ActivityModule.class)
	public interface AddAutoTransferActivitySubcomponent extends AndroidInjector<AddAutoTransferActivity> {
		@Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<AddAutoTransferActivity> {

		}
	}
}
