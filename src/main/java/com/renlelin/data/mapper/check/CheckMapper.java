package com.renlelin.data.mapper.check;

import com.renlelin.data.entity.check.CheckCartableActionResponseEntity;
import com.renlelin.data.entity.check.CheckCartableDetailEntity;
import com.renlelin.data.entity.check.CheckCartableItemEntity;
import com.renlelin.data.entity.check.CheckCartableResponseEntity;
import com.renlelin.data.entity.check.CheckHolderEntity;
import com.renlelin.data.entity.check.CheckHolderInquiryEntity;
import com.renlelin.data.entity.check.CheckIssuerInquiryEntity;
import com.renlelin.data.entity.check.CheckTransferInquiryEntity;
import com.renlelin.data.entity.check.ConfirmCheckEntity;
import com.renlelin.data.entity.check.IssueCheckEntity;
import com.renlelin.data.entity.check.TransferCheckEntity;
import com.renlelin.data.entity.check.ownerstate.OwnerInfoEntity;
import com.renlelin.data.entity.check.ownerstate.OwnerStateEntity;
import com.renlelin.domain.model.check.CheckCartableActionResponseDomainModel;
import com.renlelin.domain.model.check.CheckCartableDetailDomainModel;
import com.renlelin.domain.model.check.CheckCartableItemDomainModel;
import com.renlelin.domain.model.check.CheckHolderDomainModel;
import com.renlelin.domain.model.check.CheckHolderInquiryDomainModel;
import com.renlelin.domain.model.check.CheckIssuerInquiryDomainModel;
import com.renlelin.domain.model.check.CheckTransferInquiryDomainModel;
import com.renlelin.domain.model.check.ConfirmCheckDomainModel;
import com.renlelin.domain.model.check.IssueCheckDomainModel;
import com.renlelin.domain.model.check.TransferCheckDomainModel;
import com.renlelin.domain.model.check.ownerstate.OwnerInfoDomainModel;
import com.renlelin.domain.model.check.ownerstate.OwnerStateDomainModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Maps the Sayad cheque answers of the data layer to their domain models, field by field. A null
 * list in an answer becomes an empty list.
 */
public class CheckMapper {

    @Inject
    public CheckMapper() {
    }

    /**
     * Copies the ten fields an issue answer carries; receivers pass through strings, so the model
     * gets its own list, separate from the entity's.
     */
    public IssueCheckDomainModel toDomain(IssueCheckEntity entity) {
        IssueCheckDomainModel model = new IssueCheckDomainModel();
        model.setBankName(entity.getBankName());
        model.setSayadId(entity.getSayadId());
        model.setCheckNumber(entity.getCheckNumber());
        model.setAmount(entity.getAmount());
        model.setDueDate(entity.getDueDate());
        model.setReceivers(strings(entity.getReceivers()));
        model.setCreationDate(entity.getCreationDate());
        model.setMessage(entity.getMessage());
        model.setId(entity.getId());
        model.setTransactionStatus(entity.getTransactionStatus());
        return model;
    }

    /**
     * Copies the same ten fields as the issue answer, only set in another order; the receivers
     * list is again a separate copy made by strings.
     */
    public TransferCheckDomainModel toDomain(TransferCheckEntity entity) {
        TransferCheckDomainModel model = new TransferCheckDomainModel();
        model.setId(entity.getId());
        model.setBankName(entity.getBankName());
        model.setSayadId(entity.getSayadId());
        model.setCheckNumber(entity.getCheckNumber());
        model.setAmount(entity.getAmount());
        model.setDueDate(entity.getDueDate());
        model.setReceivers(strings(entity.getReceivers()));
        model.setCreationDate(entity.getCreationDate());
        model.setMessage(entity.getMessage());
        model.setTransactionStatus(entity.getTransactionStatus());
        return model;
    }

    /**
     * Unlike the issue answer this one carries no receivers but a name, together with the other
     * nine fields the issue answer also has.
     */
    public ConfirmCheckDomainModel toDomain(ConfirmCheckEntity entity) {
        ConfirmCheckDomainModel model = new ConfirmCheckDomainModel();
        model.setName(entity.getName());
        model.setId(entity.getId());
        model.setBankName(entity.getBankName());
        model.setSayadId(entity.getSayadId());
        model.setCheckNumber(entity.getCheckNumber());
        model.setAmount(entity.getAmount());
        model.setDueDate(entity.getDueDate());
        model.setCreationDate(entity.getCreationDate());
        model.setMessage(entity.getMessage());
        model.setTransactionStatus(entity.getTransactionStatus());
        return model;
    }

    /**
     * The three inquiry overloads share the same ten scalar fields, from bank name to the locked
     * value, and differ only in their list: here the holders are plain strings copied through
     * strings.
     */
    public CheckHolderInquiryDomainModel toDomain(CheckHolderInquiryEntity entity) {
        CheckHolderInquiryDomainModel model = new CheckHolderInquiryDomainModel();
        model.setBankName(entity.getBankName());
        model.setSayadId(entity.getSayadId());
        model.setCheckNumber(entity.getCheckNumber());
        model.setAmount(entity.getAmount());
        model.setDueDate(entity.getDueDate());
        model.setDescription(entity.getDescription());
        model.setCheckStatus(entity.getCheckStatus());
        model.setGuaranteeStatus(entity.getGuaranteeStatus());
        model.setBlockStatus(entity.getBlockStatus());
        model.setLocked(entity.getLocked());
        model.setHolders(strings(entity.getHolders()));
        return model;
    }

    /**
     * Same ten scalar fields as the holder inquiry; the list it carries is receivers instead of
     * holders.
     */
    public CheckIssuerInquiryDomainModel toDomain(CheckIssuerInquiryEntity entity) {
        CheckIssuerInquiryDomainModel model = new CheckIssuerInquiryDomainModel();
        model.setBankName(entity.getBankName());
        model.setSayadId(entity.getSayadId());
        model.setCheckNumber(entity.getCheckNumber());
        model.setAmount(entity.getAmount());
        model.setDueDate(entity.getDueDate());
        model.setDescription(entity.getDescription());
        model.setCheckStatus(entity.getCheckStatus());
        model.setGuaranteeStatus(entity.getGuaranteeStatus());
        model.setBlockStatus(entity.getBlockStatus());
        model.setLocked(entity.getLocked());
        model.setReceivers(strings(entity.getReceivers()));
        return model;
    }

    /**
     * Here holders are structured records, so each one becomes a new CheckHolderDomainModel with
     * name, transfer acceptance and last action date, kept in the entity's order. For example, two
     * holder entities give a two-item list, while a null element inside the list throws
     * NullPointerException at holder.getName().
     */
    public CheckTransferInquiryDomainModel toDomain(CheckTransferInquiryEntity entity) {
        CheckTransferInquiryDomainModel model = new CheckTransferInquiryDomainModel();
        model.setBankName(entity.getBankName());
        model.setSayadId(entity.getSayadId());
        model.setCheckNumber(entity.getCheckNumber());
        model.setAmount(entity.getAmount());
        model.setDueDate(entity.getDueDate());
        model.setDescription(entity.getDescription());
        model.setCheckStatus(entity.getCheckStatus());
        model.setGuaranteeStatus(entity.getGuaranteeStatus());
        model.setBlockStatus(entity.getBlockStatus());
        model.setLocked(entity.getLocked());
        List<CheckHolderDomainModel> holders = new ArrayList<>();
        if (entity.getHolders() != null) {
            for (CheckHolderEntity holder : entity.getHolders()) {
                CheckHolderDomainModel item = new CheckHolderDomainModel();
                item.setName(holder.getName());
                item.setAcceptTransfer(holder.getAcceptTransfer());
                item.setLastActionDate(holder.getLastActionDate());
                holders.add(item);
            }
        }
        model.setHolders(holders);
        return model;
    }

    /**
     * Returns the cartable as a bare list rather than a wrapper model. Each cheque becomes an item
     * holding its six fields in the entity's order, including the request id that the detail and
     * action answers also carry.
     */
    public List<CheckCartableItemDomainModel> toDomain(CheckCartableResponseEntity entity) {
        List<CheckCartableItemDomainModel> items = new ArrayList<>();
        if (entity.getCheckList() != null) {
            for (CheckCartableItemEntity check : entity.getCheckList()) {
                CheckCartableItemDomainModel item = new CheckCartableItemDomainModel();
                item.setSayadId(check.getSayadId());
                item.setCheckNumber(check.getCheckNumber());
                item.setDueDate(check.getDueDate());
                item.setAmount(check.getAmount());
                item.setCheckStatus(check.getCheckStatus());
                item.setRequestId(check.getRequestId());
                items.add(item);
            }
        }
        return items;
    }

    /**
     * The detail answer copies both string lists through strings and adds the approvable and
     * cancellable values, read through is-getters, plus a result message.
     */
    public CheckCartableDetailDomainModel toDomain(CheckCartableDetailEntity entity) {
        CheckCartableDetailDomainModel model = new CheckCartableDetailDomainModel();
        model.setSayadId(entity.getSayadId());
        model.setCheckNumber(entity.getCheckNumber());
        model.setAmount(entity.getAmount());
        model.setDueDate(entity.getDueDate());
        model.setReceivers(strings(entity.getReceivers()));
        model.setSigners(strings(entity.getSigners()));
        model.setIssuer(entity.getIssuer());
        model.setCreationDate(entity.getCreationDate());
        model.setDescription(entity.getDescription());
        model.setApprovable(entity.isApprovable());
        model.setCancellable(entity.isCancellable());
        model.setRequestId(entity.getRequestId());
        model.setResultMessage(entity.getResultMessage());
        return model;
    }

    /**
     * Holds the same fields as the detail answer, except that it has no approvable, cancellable or
     * result message values.
     */
    public CheckCartableActionResponseDomainModel toDomain(CheckCartableActionResponseEntity entity) {
        CheckCartableActionResponseDomainModel model = new CheckCartableActionResponseDomainModel();
        model.setSayadId(entity.getSayadId());
        model.setCheckNumber(entity.getCheckNumber());
        model.setAmount(entity.getAmount());
        model.setDueDate(entity.getDueDate());
        model.setReceivers(strings(entity.getReceivers()));
        model.setSigners(strings(entity.getSigners()));
        model.setCreationDate(entity.getCreationDate());
        model.setDescription(entity.getDescription());
        model.setRequestId(entity.getRequestId());
        model.setIssuer(entity.getIssuer());
        return model;
    }

    /**
     * The on-going value is copied as is; each owner entity becomes a new OwnerInfoDomainModel
     * with id type, id code, name and the cleared and bounced values, in list order.
     */
    public OwnerStateDomainModel toDomain(OwnerStateEntity entity) {
        OwnerStateDomainModel model = new OwnerStateDomainModel();
        model.setOnGoing(entity.getOnGoing());
        List<OwnerInfoDomainModel> owners = new ArrayList<>();
        if (entity.getOwnersInfo() != null) {
            for (OwnerInfoEntity owner : entity.getOwnersInfo()) {
                OwnerInfoDomainModel item = new OwnerInfoDomainModel();
                item.setIdType(owner.getIdType());
                item.setIdCode(owner.getIdCode());
                item.setName(owner.getName());
                item.setCleared(owner.getCleared());
                item.setBounced(owner.getBounced());
                owners.add(item);
            }
        }
        model.setOwnersInfo(owners);
        return model;
    }

    /**
     * Always returns a new ArrayList, even for a non-null input, so no model shares a list with
     * its entity and adding or removing on one does not show in the other. For example, [a, b]
     * gives a new list [a, b] holding the same String objects, and null elements are kept.
     */
    private List<String> strings(List<String> list) {
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }
}
