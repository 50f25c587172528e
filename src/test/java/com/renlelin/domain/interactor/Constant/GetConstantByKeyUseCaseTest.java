package com.renlelin.domain.interactor.Constant;

import com.renlelin.domain.interactor.base.BaseSingleObserver;
import com.renlelin.domain.interactor.base.MultipleUseCaseRunner.MultipleUseCaseRunner;
import com.renlelin.domain.interactor.base.MultipleUseCaseRunner.UseCaseWithObserverModel;
import com.renlelin.domain.interactor.base.BaseObserver;
import com.renlelin.domain.model.constant.Constant;
import com.renlelin.domain.model.constant.ConstantList;
import com.renlelin.domain.repository.CacheStrategy;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.NoSuchElementException;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class GetConstantByKeyUseCaseTest {

    private final List<CacheStrategy> strategies = new ArrayList<>();
    private final GetConstantByKeyUseCase useCase = new GetConstantByKeyUseCase(Runnable::run, Schedulers::trampoline, strategy -> {
        strategies.add(strategy);
        return Observable.just(new ConstantList(Arrays.asList(
                new Constant(1, "maxInvitationCount", "max", "5"),
                new Constant(2, "invitationSmsSharedMessage", "sms", "join me"))));
    });

    @Test
    public void picksTheCachedConstantWhoseKeyIsTheKeyTypeName() {
        useCase.buildUseCaseSingle(ConstantKeyType.invitationSmsSharedMessage).test().assertValue(c -> c.getValue().equals("join me"));
        assertEquals(Arrays.asList(CacheStrategy.CACHE_FIRST), strategies);
    }

    @Test
    public void failsWhenNoConstantHasTheKey() {
        useCase.buildUseCaseSingle(ConstantKeyType.applicationDownloadUrl).test().assertError(NoSuchElementException.class);
    }

    @Test
    public void runnerCompletesOnlyWhenEveryUseCaseSucceedsOrMayPassByError() {
        assertEquals("error", runBoth(false));
        assertEquals("complete", runBoth(true));
    }

    @Test
    public void runnerReportsTheErrorOfTheFailedUseCase() {
        Throwable[] error = new Throwable[1];
        new MultipleUseCaseRunner(Arrays.asList(new UseCaseWithObserverModel(useCase, new BaseSingleObserver<Constant>(e -> { }),
                ConstantKeyType.applicationDownloadUrl, false))).runUseCaseList(new BaseObserver(e -> { }) {
            @Override
            public void onError(Throwable e) {
                error[0] = e;
            }
        });
        assertTrue(error[0] instanceof NoSuchElementException);
    }

    private String runBoth(boolean missingKeyMayFail) {
        String[] result = new String[1];
        List<UseCaseWithObserverModel> models = Arrays.asList(
                new UseCaseWithObserverModel(useCase, new BaseSingleObserver<Constant>(e -> { }), ConstantKeyType.maxInvitationCount, false),
                new UseCaseWithObserverModel(useCase, new BaseSingleObserver<Constant>(e -> { }), ConstantKeyType.applicationDownloadUrl, missingKeyMayFail));
        new MultipleUseCaseRunner(models).runUseCaseList(new BaseObserver(e -> { }) {
            @Override
            public void onComplete() {
                result[0] = "complete";
            }

            @Override
            public void onError(Throwable e) {
                result[0] = "error";
            }
        });
        assertTrue(result[0] != null);
        return result[0];
    }
}
