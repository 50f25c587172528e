package com.renlelin.data.mapper.festival;

import com.renlelin.data.entity.festival.FestivalEntity;
import com.renlelin.domain.model.festival.FestivalResponse;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Missing lists (no active festival, an item without lottery codes) become empty lists.
 */
public class FestivalItemResponseMapper {

    @Inject
    public FestivalItemResponseMapper() {
    }

    public FestivalResponse toDomain(FestivalEntity entity) {
        // Stays null when the entity has no active festival; the exists flag and inactive text at
        // the end are copied independently of this.
        FestivalResponse.ActiveFestival activeFestival = null;
        FestivalEntity.ActiveFestivalEntity active = entity.getActiveFestival();
        if (active != null) {
            List<FestivalResponse.FestivalItem> items = new ArrayList<>();
            if (active.getItems() != null) {
                for (FestivalEntity.FestivalItemEntity item : active.getItems()) {
                    items.add(toDomain(item));
                }
            }
            activeFestival = new FestivalResponse.ActiveFestival(active.getBannerUrl(), toDomain(active.getHeader()), active.getName(), items);
        }
        return new FestivalResponse(activeFestival, entity.getActiveFestivalExists(), entity.getInactiveText());
    }

    private FestivalResponse.Header toDomain(FestivalEntity.HeaderEntity header) {
        // A missing header stays null rather than becoming an empty header, unlike the lists
        // inside it.
        if (header == null) return null;
        List<FestivalResponse.ActionButton> buttons = new ArrayList<>();
        if (header.getActionButtons() != null) {
            for (FestivalEntity.ActionButtonEntity button : header.getActionButtons()) {
                buttons.add(new FestivalResponse.ActionButton(button.getText(), button.getActionUrl()));
            }
        }
        return new FestivalResponse.Header(header.getTitle(), header.getSubText(), buttons);
    }

    /**
     * Each item must be non-null, since a null entry in the items list throws NullPointerException
     * here. The eleven values are passed positionally, so their order must match the FestivalItem
     * constructor.
     */
    private FestivalResponse.FestivalItem toDomain(FestivalEntity.FestivalItemEntity item) {
        List<FestivalResponse.LotteryCodeItem> codes = new ArrayList<>();
        if (item.getLotteryCodeItems() != null) {
            for (FestivalEntity.LotteryCodeItemEntity code : item.getLotteryCodeItems()) {
                codes.add(new FestivalResponse.LotteryCodeItem(code.getCode(), code.getTargetText()));
            }
        }
        return new FestivalResponse.FestivalItem(item.getDeepLinkUrl(), item.getAchievedNumber(),
                item.getApplicationRequestType(), item.getDescription(), codes, item.getProgressStatus(),
                item.getProgressSuffix(), item.getProgressType(), item.getTargets(), item.getTopic(), item.getTopicName());
    }
}
