/*
 * Mutable festival item that holds a deep link, a description, a topic and topic name, a progress
 * status and its suffix, an achieved number, a request type and a list of lottery code items. Its
 * view type is a fixed layout resource id shared by every instance.
 */
package com.renlelin.enbank.mvvm.presentationModel.festival;

import com.renlelin.enbank.R;

import java.util.List;

public class UnProgressiveFestivalItemPresentation extends FestivalItemsPresentation {

    private String deepLinkUrl;

    /**
     * A boxed Long, so it may hold null. Only a setter is declared for it in this class, and the
     * same holds for applicationRequestType and progressSuffix.
     */
    private Long achievedNumber;

    private String applicationRequestType;

    private String description;

    /**
     * Starts null, not as an empty list, so callers of getLotteryCodeItems must handle null until
     * setLotteryCodeItems runs.
     */
    private List<LotteryCodeItemPresentation> lotteryCodeItems = null;

    private String progressStatus;

    private String progressSuffix;

    private String topic;

    private String topicName;

    public String getDeepLinkUrl() {
        return deepLinkUrl;
    }

    public void setDeepLinkUrl(String deepLinkUrl) {
        this.deepLinkUrl = deepLinkUrl;
    }

    /**
     * Stores the value as given, and null is accepted.
     */
    public void setAchievedNumber(Long achievedNumber) {
        this.achievedNumber = achievedNumber;
    }

    public void setApplicationRequestType(String applicationRequestType) {
        this.applicationRequestType = applicationRequestType;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<LotteryCodeItemPresentation> getLotteryCodeItems() {
        return lotteryCodeItems;
    }

    public void setLotteryCodeItems(List<LotteryCodeItemPresentation> lotteryCodeItems) {
        this.lotteryCodeItems = lotteryCodeItems;
    }

    public String getProgressStatus() {
        return progressStatus;
    }

    public void setProgressStatus(String progressStatus) {
        this.progressStatus = progressStatus;
    }

    public void setProgressSuffix(String progressSuffix) {
        this.progressSuffix = progressSuffix;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getTopicName() {
        return topicName;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    @Override
    public int getViewType() {
        // Every instance returns the same layout id, so all items of this class share one view
        // type. Another subclass needs a different id to be told apart.
        return R.layout.item_unprogressive_festival_item;
    }
}
