/*
 * Plain JUnit tests of two bill mappers. BillTypeMapper must drop bill types whose enabled flag is
 * false, and PayBillRequestMapper must set the resource type and the copied fields according to
 * which request class it receives.
 */
package com.renlelin.data.mapper.bill;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renlelin.data.entity.bill.BillTypeEntity;
import com.renlelin.data.entity.bill.PayBillRequestEntity;
import com.renlelin.domain.model.bill.BillTypeDomainModel;
import com.renlelin.domain.request.bill.PayBillByCardRequest;
import com.renlelin.domain.request.bill.PayBillByDepositRequest;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class BillMappersTest {

    @Test
    public void onlyEnabledBillTypesArePassedOn() {
        // Gson parses two entities, Water enabled and Gas disabled, so only Water should come
        // through the mapper.
        List<BillTypeEntity> entities = new Gson().fromJson("[{\"billType\":\"Water\",\"enabled\":true,\"name\":\"Water\"},"
                + "{\"billType\":\"Gas\",\"enabled\":false,\"name\":\"Gas\"}]", new TypeToken<List<BillTypeEntity>>() {}.getType());

        List<BillTypeDomainModel> types = new BillTypeMapper().toDomain(entities);

        assertEquals(1, types.size());
        assertEquals("Water", types.get(0).getCode());
    }

    @Test
    public void cardRequestsArePaidFromACardWithItsSecretsAndOthersFromADeposit() {
        PayBillByCardRequest card = new PayBillByCardRequest();
        card.setPin("1234");
        card.setBillId("11");
        PayBillByDepositRequest deposit = new PayBillByDepositRequest();
        deposit.setBillId("22");

        // The second argument becomes the request sequence, as the deposit case checks with 61.
        PayBillRequestEntity byCard = new PayBillRequestMapper().toEntity(card, 41);
        PayBillRequestEntity byDeposit = new PayBillRequestMapper().toEntity(deposit, 61);

        assertEquals("Card", byCard.getResourceType());
        assertEquals("1234", byCard.getPin());
        // The card request's bill id must land in the entity's shenaseGhabz field.
        assertEquals("11", byCard.getShenaseGhabz());
        assertEquals("Deposit", byDeposit.getResourceType());
        // The deposit request has no PIN, so the entity's PIN must stay null.
        assertNull(byDeposit.getPin());
        assertEquals(61, byDeposit.getRequestSeq());
    }
}
