/*
 * Registers BlockUserCardActivity with dagger.android. Its subcomponent factory sits in the
 * multibound injector map under the activity's class, and the subcomponent injects the activity
 * from ActivityModule.
 */
package com.renlelin.enbank.di;

import com.renlelin.enbank.model.usercard.BlockUserCardActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BuildersModule_BindBlockUserCardActivity.BlockUserCardActivitySubcomponent.class)
public abstract class BuildersModule_BindBlockUserCardActivity {
    /**
     * Never instantiated; Dagger reads only the annotated abstract method and the nested types.
     */
    private BuildersModule_BindBlockUserCardActivity() {
    }

    @Binds
    @IntoMap
    @ClassKey(BlockUserCardActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BlockUserCardActivitySubcomponent.Factory builder);

    @Subcomponent(modules = ActivityModule.class)
    public interface BlockUserCardActivitySubcomponent extends AndroidInjector<BlockUserCardActivity> {
        /**
         * Dagger generates this factory's implementation.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<BlockUserCardActivity> {
        }
    }
}
