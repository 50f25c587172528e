/*
 * Builds the settings screen menu locally, with no network call, as one MenuListEntity of section
 * titles and items. getSettingsItems reads role and theme from the request. Each subscription to
 * its Observable copies them into the two instance fields under the instance lock and calls
 * setupSettingMenu, which reads those fields to pick labels, icons and the PIN or password entry.
 * The Observable then emits that single list and completes.
 */
package com.renlelin.data.repository.dataSourceImpl.menu;

import com.renlelin.data.R;
import com.renlelin.data.entity.menu.MenuEntity;
import com.renlelin.data.entity.menu.MenuItemEntity;
import com.renlelin.data.entity.menu.MenuListEntity;
import com.renlelin.data.entity.menu.MenuRequestEntity;
import com.renlelin.data.entity.menu.MenuTitleEntity;
import com.renlelin.data.entity.menu.SettingsItemKey;
import com.renlelin.data.entity.theme.ThemeKey;
import com.renlelin.data.repository.dataSource.menu.MenuDataSource;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * One shared instance serves every caller in its component, so the two fields below are shared by
 * concurrent subscriptions.
 */
@Singleton
public class MenuOfflineDataSource implements MenuDataSource {

    /**
     * Set on each subscription from the values its getSettingsItems call took from the request,
     * and read by setupSettingMenu while the instance lock is held.
     */
    private String environmentRole;
    /**
     * Compared against ThemeKey.ORIGINAL.name(); any other value, including one that differs only
     * in case, selects the dark icons.
     */
    private String theme;

    @Inject
    public MenuOfflineDataSource() {
    }

    @Override
    public Observable<MenuListEntity> getSettingsItems(MenuRequestEntity menuRequestEntity) {
        // Role and theme are taken from the request when getSettingsItems is called, not at
        // subscription, so every subscription to one returned Observable builds from the same
        // inputs.
        final String role = menuRequestEntity.getRoleName();
        final String selectedTheme = menuRequestEntity.getSelectedTheme();
        // setupSettingMenu runs on every subscription, so a resubscribe rebuilds the list from the
        // role and theme this call took from the request. An exception thrown there, such as from
        // a null theme, reaches the subscriber as onError.
        return Observable.create(emitter -> {
            MenuListEntity menuList;
            // Setting both fields and building the list inside one lock keeps another subscription
            // from replacing role or theme halfway through a build. Emitting happens after the
            // lock is released, so subscriber code never runs while holding it.
            synchronized (this) {
                environmentRole = role;
                theme = selectedTheme;
                menuList = setupSettingMenu();
            }
            emitter.onNext(menuList);
            emitter.onComplete();
        });
    }

    /**
     * Requires both fields to be set. A null theme throws at the first theme.equals, and a null
     * role throws at the guest check, even though the deposit label check accepts null. A
     * successful build always yields 19 entries: 4 titles and 15 items.
     */
    private MenuListEntity setupSettingMenu() {
        List<MenuEntity> menuEntities = new ArrayList<>();

        MenuTitleEntity accountsTitle = new MenuTitleEntity(R.string.settings_accounts_title);

        // Each item gets a SettingsItemKey name as its key, a string resource and an icon. For
        // example, theme "ORIGINAL" picks ic_transaction_history_original, while any other string
        // picks ic_transaction_history_dark.
        MenuItemEntity transactionsHistoryItem = new MenuItemEntity(SettingsItemKey.TRANSACTIONS_HISTORY.name(),
                R.string.settings_transactionshistory,
                (theme.equals(ThemeKey.ORIGINAL.name()) ? R.drawable.ic_transaction_history_original : R.drawable.ic_transaction_history_dark)
        );

        // The label depends on role: exactly "client" gets settings_depositsettings, and any other
        // role, or null, gets cards_setting. The key stays DEPOSIT_SETTINGS either way.
        MenuItemEntity depositSettingsItem = new MenuItemEntity(SettingsItemKey.DEPOSIT_SETTINGS.name(),
                "client".equals(environmentRole) ? R.string.settings_depositsettings : R.string.cards_setting,
                (theme.equals(ThemeKey.ORIGINAL.name()) ? R.drawable.ic_deposit_settings_original : R.drawable.ic_deposit_settings_dark)
        );

        MenuItemEntity bookmarkItem = new MenuItemEntity(SettingsItemKey.BOOKMARK.name(),
                R.string.settings_booklet,
                (theme.equals(ThemeKey.ORIGINAL.name()) ? R.drawable.ic_bookmark_original : R.drawable.ic_bookmark_dark)
        );


        MenuTitleEntity appTitle = new MenuTitleEntity(R.string.settings_app_title);

        MenuItemEntity activeDevicesItem = new MenuItemEntity(SettingsItemKey.ACTIVE_DEVICES.name(),
                R.string.settings_activedevices,
                (theme.equals(ThemeKey.ORIGINAL.name()) ? R.drawable.ic_active_sessions_original : R.drawable.ic_active_sessions_dark)
        );

        // Both the PIN and password items are built on every call, but only one of them is added
        // to the list below.
        MenuItemEntity changePinItem = new MenuItemEntity(SettingsItemKey.CHANGE_PIN.name(),
                R.string.settings_changepin,
                (theme.equals(ThemeKey.ORIGINAL.name()) ? R.drawable.ic_change_pin_original : R.drawable.ic_change_pin_dark)
        );

        MenuItemEntity changePassItem = new MenuItemEntity(SettingsItemKey.CHANGE_PASS.name(),
                R.string.settings_changepass,
                (theme.equals(ThemeKey.ORIGINAL.name()) ? R.drawable.ic_change_pin_original : R.drawable.ic_change_pin_dark)
        );

        MenuItemEntity changeThemeItem = new MenuItemEntity(SettingsItemKey.CHANGE_THEM.name(),
                R.string.settings_changethem,
                (theme.equals(ThemeKey.ORIGINAL.name()) ? R.drawable.ic_change_them_original : R.drawable.ic_change_them_dark));

        MenuTitleEntity contactUsTitle = new MenuTitleEntity(R.string.settings_contact_us_title);

        MenuItemEntity supportItem = new MenuItemEntity(SettingsItemKey.SUPPORT.name(),
                R.string.settings_support,
                (theme.equals(ThemeKey.ORIGINAL.name()) ? R.drawable.ic_onlinesupport_original : R.drawable.ic_onlinesupport_dark)
        );

        MenuItemEntity feedbackItem = new MenuItemEntity(SettingsItemKey.USER_FEEDBACK.name(),
                R.string.settings_menuitem_feedback,
                (theme.equals(ThemeKey.ORIGINAL.name()) ? R.drawable.ic_feedback_original : R.drawable.ic_feedback_dark)
        );

        MenuItemEntity callCenterItem = new MenuItemEntity(SettingsItemKey.CALL_CENTER.name(),
                R.string.settings_call_center,
                (theme.equals(ThemeKey.ORIGINAL.name()) ? R.drawable.ic_phone_original : R.drawable.ic_phone_dark)
        );
        // Only this item has its left-arrow flag cleared; every other item keeps the
        // MenuItemEntity default.
        callCenterItem.setLeftArrow(false);

        MenuTitleEntity aboutUsTitle = new MenuTitleEntity(R.string.settings_about_us_title);

        MenuItemEntity instagramItem = new MenuItemEntity(SettingsItemKey.INSTAGRAM.name(),
                R.string.settings_instagram,
                (theme.equals(ThemeKey.ORIGINAL.name()) ?  R.drawable.ic_instagram_original : R.drawable.ic_instagram_dark)
        );

        MenuItemEntity websiteItem = new MenuItemEntity(SettingsItemKey.WEB_SITE.name(),
                R.string.settings_website,
                (theme.equals(ThemeKey.ORIGINAL.name()) ?  R.drawable.ic_website_original : R.drawable.ic_website_dark)
        );

        MenuItemEntity mapItem = new MenuItemEntity(SettingsItemKey.MAP.name(),
                R.string.settings_map,
                (theme.equals(ThemeKey.ORIGINAL.name()) ? R.drawable.ic_map_original : R.drawable.ic_map_dark)
        );

        MenuItemEntity partnersItem = new MenuItemEntity(SettingsItemKey.PARTNERS.name(),
                R.string.settings_partners,
                (theme.equals(ThemeKey.ORIGINAL.name()) ? R.drawable.ic_partners_original : R.drawable.ic_partners_dark)
        );

        MenuItemEntity inviteFriendItem = new MenuItemEntity(SettingsItemKey.INVITE_FRIEND.name(),
                R.string.settings_invitefriend,
                (theme.equals(ThemeKey.ORIGINAL.name()) ? R.drawable.ic_invite_friend_original : R.drawable.ic_invite_friend_dark)
        );

        MenuItemEntity exitItem = new MenuItemEntity(SettingsItemKey.EXIT.name(),
                R.string.root_cancel,
                (theme.equals(ThemeKey.ORIGINAL.name()) ? R.drawable.ic_exit_original : R.drawable.ic_exit_dark)
        );
        // The divider flag is cleared only on exit, the last entry added.
        exitItem.setDivider(false);

        // Insertion order is the display order: each title is added directly before the items of
        // its section.
        menuEntities.add(accountsTitle);
        menuEntities.add(transactionsHistoryItem);
        menuEntities.add(depositSettingsItem);
        menuEntities.add(bookmarkItem);
        menuEntities.add(appTitle);
        menuEntities.add(activeDevicesItem);
        // A role of exactly "guest" gets the change-PIN entry, and every other role gets
        // change-password, so the list length is the same either way.
        if (environmentRole.equals("guest"))
            menuEntities.add(changePinItem);
        else
            menuEntities.add(changePassItem);
        menuEntities.add(changeThemeItem);
        menuEntities.add(contactUsTitle);
        menuEntities.add(supportItem);
        menuEntities.add(feedbackItem);
        menuEntities.add(callCenterItem);
        menuEntities.add(aboutUsTitle);
        menuEntities.add(instagramItem);
        menuEntities.add(websiteItem);
        menuEntities.add(mapItem);
        menuEntities.add(partnersItem);
        menuEntities.add(inviteFriendItem);
        menuEntities.add(exitItem);
        return new MenuListEntity(menuEntities);
    }
}
