package com.renlelin.domain.interactor.base;

import com.renlelin.domain.executor.PostExecutionThread;
import com.renlelin.domain.executor.ThreadExecutor;
import com.renlelin.domain.interactor.partners.GetPartnerUseCase;
import com.renlelin.domain.model.partners.PartnerList;

import org.junit.After;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class UseCaseTest {

    private final ExecutorService work = Executors.newSingleThreadExecutor(r -> new Thread(r, "work"));
    private final ExecutorService post = Executors.newSingleThreadExecutor(r -> new Thread(r, "post"));

    @After
    public void tearDown() {
        work.shutdownNow();
        post.shutdownNow();
    }

    @Test
    public void runsOnThreadExecutorAndDeliversOnPostExecutionThread() throws InterruptedException {
        AtomicReference<String> workThread = new AtomicReference<>();
        AtomicReference<String> deliveryThread = new AtomicReference<>();
        CountDownLatch delivered = new CountDownLatch(1);
        ThreadExecutor threadExecutor = work::execute;
        PostExecutionThread postExecutionThread = () -> Schedulers.from(post);
        GetPartnerUseCase useCase = new GetPartnerUseCase(threadExecutor, postExecutionThread, () -> Observable.fromCallable(() -> {
            workThread.set(Thread.currentThread().getName());
            return new PartnerList(new ArrayList<>());
        }));

        useCase.execute(new BaseObserver<PartnerList>(e -> { }) {
            @Override
            public void onNext(PartnerList partners) {
                deliveryThread.set(Thread.currentThread().getName());
                delivered.countDown();
            }
        }, 1);

        assertTrue(delivered.await(5, TimeUnit.SECONDS));
        assertEquals("work", workThread.get());
        assertEquals("post", deliveryThread.get());
    }

    @Test
    public void disposeStopsDelivery() {
        PublishSubject<PartnerList> partners = PublishSubject.create();
        GetPartnerUseCase useCase = new GetPartnerUseCase(Runnable::run, Schedulers::trampoline, () -> partners);
        List<PartnerList> received = new ArrayList<>();
        useCase.execute(new BaseObserver<PartnerList>(e -> { }) {
            @Override
            public void onNext(PartnerList partnerList) {
                received.add(partnerList);
            }
        }, 1);
        partners.onNext(new PartnerList(new ArrayList<>()));

        useCase.dispose();
        partners.onNext(new PartnerList(new ArrayList<>()));

        assertEquals(1, received.size());
        assertFalse(partners.hasObservers());
    }
}
