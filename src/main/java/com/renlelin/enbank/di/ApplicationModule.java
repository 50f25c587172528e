/*
 * Supplies the app-wide bindings: application Context, default SharedPreferences, location client,
 * Retrofit, the two executors and the repository interfaces. Most methods return their parameter
 * unchanged as an interface type, so consumers depend on the interface while the concrete class is
 * resolved elsewhere in the graph. Methods marked @Singleton yield one shared object per
 * component. provideContext and provideRetrofit are unscoped and run again on each request. The
 * Context from provideContext is the input for the preferences and the location client.
 */
package com.renlelin.enbank.di;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.renlelin.data.cache.constant.ConstantCache;
import com.renlelin.data.cache.constant.ConstantCacheImpl;
import com.renlelin.data.executor.JobExecutor;
import com.renlelin.data.network.base.AuthorizationManager;
import com.renlelin.data.repository.payment.PaymentDataRepository;
import com.renlelin.data.repository.dataSource.constant.ConstantDataRepository;
import com.renlelin.data.repository.dataSource.etf.EtfDataRepository;
import com.renlelin.data.repository.dataSource.festival.FestivalDataRepository;
import com.renlelin.data.repository.dataSource.investment.InvestmentDataRepository;
import com.renlelin.data.repository.dataSource.media.MediaDataRepository;
import com.renlelin.data.repository.dataSource.menu.MenuDataRepository;
import com.renlelin.data.repository.dataSource.message.MessageDataRepository;
import com.renlelin.data.repository.dataSource.partners.PartnersDataRepository;
import com.renlelin.data.repository.dataSource.profile.ProfileDataRepository;
import com.renlelin.data.repository.receipt.ReceiptThemeDataRepository;
import com.renlelin.data.repository.resourceorder.ResourceOrderDataRepository;
import com.renlelin.data.repository.source.SourceDataRepository;
import com.renlelin.data.repository.dataSource.theme.ThemeDataRepository;
import com.renlelin.data.repository.transaction.DeleteTransactionDataRepository;
import com.renlelin.data.repository.dataSource.user.UserDataRepository;
import com.renlelin.domain.executor.PostExecutionThread;
import com.renlelin.domain.executor.ThreadExecutor;
import com.renlelin.domain.repository.PaymentRepository;
import com.renlelin.domain.repository.ConstantRepository;
import com.renlelin.domain.repository.EtfRepository;
import com.renlelin.domain.repository.MediaRepository;
import com.renlelin.domain.repository.MenuRepository;
import com.renlelin.domain.repository.PartnersRepository;
import com.renlelin.domain.repository.ProfileRepository;
import com.renlelin.domain.repository.ReceiptThemeRepository;
import com.renlelin.domain.repository.UserRepository;
import com.renlelin.domain.repository.festival.FestivalRepository;
import com.renlelin.domain.repository.investment.InvestmentRepository;
import com.renlelin.domain.repository.message.MessageRepository;
import com.renlelin.domain.repository.resourceOrder.ResourceOrderRepository;
import com.renlelin.domain.repository.source.SourceRepository;
import com.renlelin.domain.repository.theme.ThemeRepository;
import com.renlelin.domain.repository.transaction.DeleteTransactionRepository;
import com.renlelin.enbank.ENBankApplication;
import com.renlelin.enbank.executors.UIThread;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;

import dagger.Provides;

import javax.inject.Singleton;

import retrofit2.Retrofit;

@dagger.Module
public class ApplicationModule {

    /**
     * Unscoped, so each request calls getApplicationContext again. It returns the
     * application-level context rather than an activity's, so objects built from it are not tied
     * to an activity's lifetime.
     */
    @Provides
    Context provideContext(final ENBankApplication application) {
        return application.getApplicationContext();
    }

    /**
     * Scoped once per component, so every consumer reads and writes the same default preferences
     * file of the package.
     */
    @Singleton
    @Provides
    SharedPreferences provideSharePreference(final Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * One client is shared through the component, and LocationServices builds it from the
     * application context supplied above.
     */
    @Singleton
    @Provides
    FusedLocationProviderClient provideFusedLocationProviderClient(final Context context) {
        return LocationServices.getFusedLocationProviderClient(context);
    }

    /**
     * The newer data layer's services share the AuthorizationManager's Retrofit.
     */
    @Provides
    Retrofit provideRetrofit(AuthorizationManager authorizationManager) {
        // Unscoped, so this call repeats on every request, and whether the same Retrofit comes
        // back depends on AuthorizationManager.
        return authorizationManager.getRetrofit();
    }

    /**
     * JobExecutor is handed out as the ThreadExecutor interface, and the scope makes every
     * consumer of ThreadExecutor share one instance.
     */
    @Provides
    @Singleton
    ThreadExecutor providesThreadExecutor(JobExecutor jobExecutor) {
        return jobExecutor;
    }

    /**
     * UIThread is exposed as PostExecutionThread. With both executor bindings scoped, one worker
     * executor and one post-execution target serve the whole graph.
     */
    @Provides
    @Singleton
    PostExecutionThread providesPostExecutionThread(UIThread uiThread) {
        return uiThread;
    }

    /**
     * Methods from here down follow one pattern: the parameter is returned unchanged as its
     * interface, and the scope caches the first result so every injection of that interface gets
     * the same object.
     */
    @Provides
    @Singleton
    ThemeRepository provideAppThemDataRepository(ThemeDataRepository appThemDataRepo) {
        return appThemDataRepo;
    }

    @Provides
    @Singleton
    SourceRepository provideSourceDataRepository(SourceDataRepository sourceDataRepository) {
        return sourceDataRepository;
    }

    /**
     * The method name differs from the PaymentRepository type it returns. Its factory class and
     * proxy call use this method name, so renaming the method changes them too.
     */
    @Provides
    @Singleton
    PaymentRepository providesBankPardakhtRepository(
            PaymentDataRepository bankPardakhtDataRepository) {
        return bankPardakhtDataRepository;
    }

    @Provides
    @Singleton
    UserRepository providesUserRepository(UserDataRepository userDataRepository) {
        return userDataRepository;
    }

    @Provides
    @Singleton
    ResourceOrderRepository providesResourceOrderDataRepository(
            ResourceOrderDataRepository resourceOrderRepository) {
        return resourceOrderRepository;
    }

    /**
     * ConstantCache is a data-layer interface rather than a domain repository, bound here to
     * ConstantCacheImpl so classes can ask for the interface.
     */
    @Provides
    @Singleton
    ConstantCache providesConstantCache(ConstantCacheImpl constantCacheImpl) {
        return constantCacheImpl;
    }

    @Provides
    @Singleton
    ConstantRepository providesConstantRepository(ConstantDataRepository constantDataRepository) {
        return constantDataRepository;
    }

    @Singleton
    @Provides
    ProfileRepository providesProfileRepository(ProfileDataRepository profileDataRepository) {
        return profileDataRepository;
    }

    @Singleton
    @Provides
    InvestmentRepository providesInvestmentRepository(
            InvestmentDataRepository investmentDataRepository) {
        return investmentDataRepository;
    }

    @Singleton
    @Provides
    EtfRepository providesEtfRepository(EtfDataRepository etfDataRepository) {
        return etfDataRepository;
    }

    @Singleton
    @Provides
    MediaRepository providesMediaRepository(MediaDataRepository mediaRepository) {
        return mediaRepository;
    }

    @Singleton
    @Provides
    MenuRepository providesMenuRepository(MenuDataRepository menuRepository) {
        return menuRepository;
    }

    @Singleton
    @Provides
    DeleteTransactionRepository providesDeleteTransactionDataRepository(DeleteTransactionDataRepository deleteTransActionRepository) {
        return deleteTransActionRepository;
    }

    @Singleton
    @Provides
    MessageRepository providesMessageRepository(MessageDataRepository messageRepository) {
        return messageRepository;
    }

    @Singleton
    @Provides
    ReceiptThemeRepository providesReceiptThemeRepository(
            ReceiptThemeDataRepository receiptThemeRepository) {
        return receiptThemeRepository;
    }

    @Singleton
    @Provides
    PartnersRepository providesPartnersRepository(PartnersDataRepository partnersRepository) {
        return partnersRepository;
    }

    @Singleton
    @Provides
    FestivalRepository providesFestivalRepository(FestivalDataRepository festivalDataRepository) {
        return festivalDataRepository;
    }
}
