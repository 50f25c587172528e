/*
 * Builds domain UserCard objects from user card entities, one per entity. Each card gets its bank,
 * deposit, default flag, title, owner names, expiry, PAN and unique id copied through setter
 * calls. Dagger constructs the mapper through its public @Inject constructor.
 */
package com.renlelin.data.mapper.source;

import com.renlelin.data.entity.resource.UserCardEntity;
import com.renlelin.data.mapper.DataLayerMapper;
import com.renlelin.domain.model.source.UserCard;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CardMapper implements DataLayerMapper<UserCardEntity, UserCard> {

    @Inject
    public CardMapper() {
    }

    @Override
    public UserCard toDomain(UserCardEntity cardEntity) {
        return null;
    }

    @Override
    public UserCardEntity toEntity(UserCard userCard) {
        return null;
    }

    /**
     * Walks the input once in order, so output position i holds the card built from input position
     * i. An empty list yields an empty ArrayList. A null list, or a null element, throws
     * NullPointerException.
     */
    public List<UserCard> toDomain(List<UserCardEntity> cardEntityList) {
        ArrayList<UserCard> userCardArrayList = new ArrayList<>();
        for (UserCardEntity card : cardEntityList) {
            // A new UserCard is made for each entity, so no two results share an object.
            UserCard userCard = new UserCard();
            userCard.setBankName(card.getBankName());
            // Boolean fields are read through the entity's is-prefixed getters and written with
            // the matching setters.
            userCard.setCardHasDeposit(card.isCardHasDeposit());
            userCard.setCardMainDepositIban(card.getCardMainDepositIban());
            userCard.setDefaultCard(card.isDefaultCard());
            userCard.setTitle(card.getTitle());
            userCard.setOwnerNameFa(card.getOwnerNameFa());
            userCard.setOwnerNameEn(card.getOwnerNameEn());
            userCard.setExpDate(card.getExpDate());
            userCard.setPan(card.getPan());
            userCard.setUniqueId(card.getUniqueId());

            // Appended after all fields are set, so the returned list only ever holds fully
            // populated cards.
            userCardArrayList.add(userCard);
        }
        return userCardArrayList;
    }
}
