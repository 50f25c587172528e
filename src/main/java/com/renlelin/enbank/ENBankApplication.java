/*
 * onCreate first builds the Dagger component and injects this application, so both dispatching
 * injectors are set. It then registers lifecycle callbacks that add each activity on creation and
 * remove it on destruction, and finally starts OneSignal. androidInjector tries the activity
 * injector first and falls back to the fragment injector.
 */
package com.renlelin.enbank;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.renlelin.enbank.di.ApplicationComponent;
import com.renlelin.enbank.di.DaggerApplicationComponent;
import com.onesignal.OneSignal;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

/**
 * Builds the application component and hands its injectors to activities and fragments. It also
 * keeps the running activities in creation order, so the front one can be asked for.
 */
public class ENBankApplication extends Application implements HasAndroidInjector {

    @Inject
    DispatchingAndroidInjector<Activity> activityInjector;

    @Inject
    DispatchingAndroidInjector<Fragment> fragmentInjector;

    private ApplicationComponent applicationComponent;
    /**
     * Holds activities from onActivityCreated until onActivityDestroyed, including those already
     * finishing but not yet destroyed.
     */
    private final List<Activity> runningActivities = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        applicationComponent = DaggerApplicationComponent.builder().application(this).build();
        // This must run before any activity asks androidInjector; otherwise activityInjector and
        // fragmentInjector are still null.
        applicationComponent.inject(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                runningActivities.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Removing only on destroy means a finishing activity stays listed until then,
                // which is why getMostFrontActivity checks isFinishing.
                runningActivities.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
        OneSignal.startInit(this).init();
    }

    public ApplicationComponent getApplicationComponent() {
        return applicationComponent;
    }

    public int getRunningActivitiesCount() {
        // The count includes activities that are finishing but not yet destroyed.
        return runningActivities.size();
    }

    /**
     * The last created activity that is not finishing, or null when none is running.
     */
    public Activity getMostFrontActivity() {
        // Walks back from the newest entry: with A, B, C listed and C finishing, B is returned.
        for (int i = runningActivities.size() - 1; i >= 0; i--) {
            if (!runningActivities.get(i).isFinishing()) return runningActivities.get(i);
        }
        return null;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public AndroidInjector<Object> androidInjector() {
        return instance -> {
            // maybeInject returns false when no activity binding matches the instance, so
            // fragments reach the second injector; inject throws if that one has no binding
            // either.
            if (!((DispatchingAndroidInjector) activityInjector).maybeInject(instance)) {
                ((DispatchingAndroidInjector) fragmentInjector).inject(instance);
            }
        };
    }
}
