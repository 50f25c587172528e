package com.renlelin.data.repository.dataSourceImpl.investment;

import com.renlelin.data.cache.util.SharedPrefsUtils;
import com.renlelin.data.entity.investment.tabs.AccountCycleRequestEntity;
import com.renlelin.data.entity.investment.tabs.AccountCycleResponseEntity;
import com.renlelin.data.network.base.AuthorizationManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class InvestmentOnlineDataSourceTest {

    private final MockWebServer server = new MockWebServer();

    @Before
    public void startServer() throws Exception {
        server.start();
        System.setProperty("enbank.baseUrl", server.url("/").toString());
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
        System.clearProperty("enbank.baseUrl");
    }

    @Test
    public void accountCycleAsksForTheFirstTwentyRowsAndReadsTheItems() throws Exception {
        SharedPrefsUtils.write(RuntimeEnvironment.getApplication(), "authToken", "t0k3n");
        server.enqueue(new MockResponse().setBody("{\"items\":[{\"transactionType\":\"ISSUE\",\"balance\":12,"
                + "\"debitAmount\":500000,\"transactionDate\":\"1402/01/05\"}]}"));
        InvestmentOnlineDataSource dataSource =
                new InvestmentOnlineDataSource(new AuthorizationManager(RuntimeEnvironment.getApplication()));

        AccountCycleResponseEntity response = dataSource.getInvestmentAccountCycle(
                new AccountCycleRequestEntity("fund-7", 1000L, null, "ISSUE")).blockingGet();

        RecordedRequest request = server.takeRequest();
        assertEquals("GET", request.getMethod());
        assertEquals("/en/api/v1/funds/fund-7/account-cycle?page=1&limit=20&fromDate=1000&transactionType=ISSUE",
                request.getPath());
        assertEquals("Bearer t0k3n", request.getHeader("Authorization"));
        assertEquals(1, response.getItems().size());
        assertEquals(12, response.getItems().get(0).getBalance());
        assertEquals(Long.valueOf(500000), response.getItems().get(0).getDebitAmount());
    }
}
