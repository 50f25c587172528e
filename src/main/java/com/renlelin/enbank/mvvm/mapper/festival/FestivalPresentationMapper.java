/*
 * Turns a FestivalResponse into a FestivalPresentation. toPresentation builds the active festival
 * part, delegating the header to toHeader and each item to toItem, then wraps the result with the
 * response's exists flag and inactive text. Nested lists that come back null from the response
 * become empty lists here. A missing header stays null.
 */
package com.renlelin.enbank.mvvm.mapper.festival;

import com.renlelin.domain.model.festival.FestivalResponse;
import com.renlelin.enbank.mvvm.presentationModel.festival.ActionButtonPresentation;
import com.renlelin.enbank.mvvm.presentationModel.festival.ActiveFestivalPresentation;
import com.renlelin.enbank.mvvm.presentationModel.festival.FestivalItemsPresentation;
import com.renlelin.enbank.mvvm.presentationModel.festival.FestivalPresentation;
import com.renlelin.enbank.mvvm.presentationModel.festival.HeaderPresentation;
import com.renlelin.enbank.mvvm.presentationModel.festival.LotteryCodeItemPresentation;
import com.renlelin.enbank.mvvm.presentationModel.festival.ProgressiveFestivalItemPresentation;
import com.renlelin.enbank.mvvm.presentationModel.festival.UnProgressiveFestivalItemPresentation;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Items with targets become progressive rows, the others plain rows.
 */
public class FestivalPresentationMapper {

    @Inject
    public FestivalPresentationMapper() {
    }

    public FestivalPresentation toPresentation(FestivalResponse response) {
        // Stays null when the response has no active festival, and FestivalPresentation is then
        // built with a null active part. The exists flag and the inactive text are passed through
        // in either case.
        ActiveFestivalPresentation active = null;
        FestivalResponse.ActiveFestival festival = response.getActiveFestival();
        if (festival != null) {
            active = new ActiveFestivalPresentation();
            active.setBannerUrl(festival.getBannerUrl());
            active.setName(festival.getName());
            active.setHeader(toHeader(festival.getHeader()));
            // Items keep the response's order. A null item list from the response gives an empty
            // list rather than null.
            List<FestivalItemsPresentation> items = new ArrayList<>();
            if (festival.getItems() != null) {
                for (FestivalResponse.FestivalItem item : festival.getItems()) {
                    items.add(toItem(item));
                }
            }
            active.setItems(items);
        }
        return new FestivalPresentation(active, response.getActiveFestivalExists(), response.getInactiveText());
    }

    private HeaderPresentation toHeader(FestivalResponse.Header header) {
        // A missing header maps to null rather than to an empty HeaderPresentation, so readers of
        // the header must check for it.
        if (header == null) return null;
        // Always non-null once a header exists; for example, a header whose button list is null
        // gets zero buttons.
        List<ActionButtonPresentation> buttons = new ArrayList<>();
        if (header.getActionButtons() != null) {
            for (FestivalResponse.ActionButton button : header.getActionButtons()) {
                buttons.add(new ActionButtonPresentation(button.getText(), button.getActionUrl()));
            }
        }
        return new HeaderPresentation(header.getTitle(), header.getSubText(), buttons);
    }

    private FestivalItemsPresentation toItem(FestivalResponse.FestivalItem item) {
        // Lottery codes are converted before the shape is chosen, because both item shapes receive
        // the same list.
        List<LotteryCodeItemPresentation> codes = new ArrayList<>();
        if (item.getLotteryCodeItems() != null) {
            for (FestivalResponse.LotteryCodeItem code : item.getLotteryCodeItems()) {
                LotteryCodeItemPresentation presentation = new LotteryCodeItemPresentation();
                presentation.setCode(code.getCode());
                presentation.setTargetText(code.getTargetText());
                codes.add(presentation);
            }
        }
        // A non-null, non-empty target list selects the progressive shape. For example, targets
        // [10, 20] gives a ProgressiveFestivalItemPresentation, while null or [] falls through to
        // the plain item. The progressive shape keeps progressType and targets. The plain one
        // keeps applicationRequestType and progressSuffix instead.
        if (item.getTargets() != null && !item.getTargets().isEmpty()) {
            return new ProgressiveFestivalItemPresentation(item.getDeepLinkUrl(), item.getAchievedNumber(),
                    item.getDescription(), codes, item.getProgressStatus(), item.getProgressType(), item.getTargets(),
                    item.getTopic(), item.getTopicName());
        }
        UnProgressiveFestivalItemPresentation presentation = new UnProgressiveFestivalItemPresentation();
        presentation.setDeepLinkUrl(item.getDeepLinkUrl());
        presentation.setAchievedNumber(item.getAchievedNumber());
        presentation.setApplicationRequestType(item.getApplicationRequestType());
        presentation.setDescription(item.getDescription());
        presentation.setLotteryCodeItems(codes);
        presentation.setProgressStatus(item.getProgressStatus());
        presentation.setProgressSuffix(item.getProgressSuffix());
        presentation.setTopic(item.getTopic());
        presentation.setTopicName(item.getTopicName());
        return presentation;
    }
}
