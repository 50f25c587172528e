/*
 * Converts the orders answer into an InvestmentOrderList with one InvestmentOrder per order
 * entity, kept in the same order.
 */
package com.renlelin.data.mapper.investment.tabs;

import com.renlelin.data.entity.investment.tabs.OrdersResponseEntity;
import com.renlelin.domain.model.investment.tabs.InvestmentOrder;
import com.renlelin.domain.model.investment.tabs.InvestmentOrderList;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class InvestmentOrderMapper {

    @Inject
    public InvestmentOrderMapper() {
    }

    public InvestmentOrderList toDomain(OrdersResponseEntity entity) {
        List<InvestmentOrder> orders = new ArrayList<>();
        // The twelve order values are passed positionally, so this call must follow the
        // InvestmentOrder constructor's order; a null orders list throws NullPointerException,
        // while an empty one gives an empty list.
        for (OrdersResponseEntity.OrderEntity o : entity.getOrders()) {
            orders.add(new InvestmentOrder(o.getCreationDate(), o.getFoStatusName(), o.getFoStatusValue(),
                    o.getFundOrderNumber(), o.getFundUnit(), o.getLicenseDate(), o.getLicenseNumber(), o.getOrderAmount(),
                    o.getOrderDate(), o.getOrderType(), o.getOrderTypeValue(), o.getReceiptNumber()));
        }
        return new InvestmentOrderList(orders);
    }
}
