package com.renlelin.enbank.mvvm.mapper.receipt;

import com.renlelin.domain.model.media.Media;
import com.renlelin.domain.model.receipt.ReceiptTheme;
import com.renlelin.enbank.mvvm.mapper.PresentationLayerMapper;
import com.renlelin.enbank.mvvm.presentationModel.receipt.ReceiptThemePresentation;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ReceiptThemePresentationMapper implements PresentationLayerMapper<ReceiptThemePresentation, ReceiptTheme> {

    @Inject
    public ReceiptThemePresentationMapper() {
    }

    @Override
    public ReceiptTheme toDomain(ReceiptThemePresentation presentation) {
        throw new UnsupportedOperationException();
    }

    @Override
    public ReceiptThemePresentation toPresentation(ReceiptTheme domain) {
        // Argument order matches the constructor: state text colour, header URL, id, thumbnail
        // URL, title.
        return new ReceiptThemePresentation(domain.getStateTextColor(), url(domain.getHeaderMedia()), domain.getId(),
                url(domain.getThumbnailMedia()), domain.getTitle());
    }

    public List<ReceiptThemePresentation> toPresentationList(List<ReceiptTheme> domains) {
        List<ReceiptThemePresentation> list = new ArrayList<>();
        for (ReceiptTheme domain : domains) {
            list.add(toPresentation(domain));
        }
        return list;
    }

    /**
     * Null media yields a null URL instead of throwing, so a theme without a header or a thumbnail
     * still maps.
     */
    private String url(Media media) {
        return media == null ? null : media.getDownloadUrl();
    }
}
