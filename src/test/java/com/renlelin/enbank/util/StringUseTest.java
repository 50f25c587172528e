package com.renlelin.enbank.util;

import android.app.Application;
import android.content.res.Resources;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.renlelin.enbank.R;
import com.renlelin.enbank.mvvm.feature.check.management.model.CheckServiceType;
import com.renlelin.enbank.settings.Ui;
import com.renlelin.enbank.ui.settings.bookmark.list.view.BookmarkActivity;
import com.renlelin.enbank.ui.settings.bookmark.list.view.DestinationCardFragment;
import com.renlelin.enbank.ui.settings.bookmark.list.view.DestinationDepositFragment;
import com.renlelin.enbank.ui.settings.bookmark.list.view.DestinationIbanFragment;
import com.renlelin.enbank.ui.settings.bookmark.list.view.PagerAdapter;
import com.renlelin.enbank.ui.settings.transactionhistory.TransactionHistoryActivity;
import com.renlelin.enbank.ui.tab.Tab;
import com.renlelin.enbank.ui.tab.Tabs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The string rules the screens rely on: format strings fit their callers, and a screen's tiles and tabs differ. */
@RunWith(RobolectricTestRunner.class)
public class StringUseTest {
    private static final Pattern GET_STRING = Pattern.compile("getString\\(\\s*(?:R\\.string\\.(\\w+)|(21\\d{8}))\\b");
    private static final Pattern SPEC = Pattern.compile("%(\\d+)\\$[sd]|%[sd]");
    private final Application app = RuntimeEnvironment.getApplication();

    /** Every getString(id, args) and String.format(getString(id), args) in the app passes what the string takes. */
    @Test
    public void formatStringsTakeTheirCallersArguments() throws IOException {
        Path root = Files.isDirectory(Paths.get("../src/main/java")) ? Paths.get("../src/main/java") : Paths.get("src/main/java");
        List<String> wrong = new ArrayList<>();
        int calls = 0;
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(p -> p.toString().endsWith(".java")).collect(Collectors.toList())) {
                String src = new String(Files.readAllBytes(file), "UTF-8");
                Matcher m = GET_STRING.matcher(src);
                while (m.find()) {
                    int id = m.group(1) != null ? app.getResources().getIdentifier(m.group(1), "string", app.getPackageName())
                            : Integer.parseInt(m.group(2));
                    if (id == 0 || !app.getResources().getResourceTypeName(id).startsWith("string")) continue;
                    int args = arguments(src, m.start() + "getString".length()).size() - 1;
                    if (args == 0) args = formatArguments(src, m.start());
                    if (args < 0) continue;
                    calls++;
                    String where = file.getFileName() + " " + app.getResources().getResourceEntryName(id);
                    String raw = app.getResources().getString(id);
                    if (taken(raw) != args) wrong.add(where + " takes " + taken(raw) + ", given " + args + ": " + raw);
                    try {
                        app.getResources().getString(id, (Object[]) new String[args]);
                    } catch (RuntimeException e) {
                        wrong.add(where + ": " + e);
                    }
                }
            }
        }
        assertTrue("calls found: " + calls, calls > 100);
        assertEquals(new ArrayList<String>(), wrong);
    }

    /** The cheque tiles, the main tabs, and the history and bookmark tabs each read differently. */
    @Test
    public void tilesAndTabsOfAScreenDiffer() {
        Resources res = app.getResources();
        List<String> cheque = new ArrayList<>();
        for (CheckServiceType type : CheckServiceType.values()) cheque.add(res.getString(type.getTitleRes()));
        assertDistinct(cheque);
        List<String> main = new ArrayList<>();
        for (Tab tab : Tabs.tabs) main.add(res.getString(tab.titleRes));
        assertDistinct(main);
        assertEquals(res.getString(R.string.tab_cards), res.getString(R.string.enroute_title));

        Ui.login(app);
        TransactionHistoryActivity history = Ui.open(TransactionHistoryActivity.class, Ui.fromSettings(R.string.settings_transactionshistory));
        assertDistinct(tabTexts(history.findViewById(R.id.tabLayout)));
        assertDistinct(tabTexts(Ui.open(BookmarkActivity.class, BookmarkActivity.getIntent(app)).findViewById(R.id.destinationTabLayout)));
    }

    /** Each bookmark tab shows the list its title names. */
    @Test
    public void bookmarkTabShowsTheListItNames() {
        Ui.login(app);
        BookmarkActivity bookmarks = Ui.open(BookmarkActivity.class, BookmarkActivity.getIntent(app));
        TabLayout tabs = bookmarks.findViewById(R.id.destinationTabLayout);
        ViewPager pager = bookmarks.findViewById(R.id.viewPager);
        // past the screen's own delayed first-page selection
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        String[] titles = {app.getString(R.string.iban_destination), app.getString(R.string.cardToCard), app.getString(R.string.depositToDeposit)};
        Class<?>[] lists = {DestinationIbanFragment.class, DestinationCardFragment.class, DestinationDepositFragment.class};
        for (int i = 0; i < titles.length; i++) {
            for (int t = 0; t < tabs.getTabCount(); t++) {
                if (titles[i].equals(String.valueOf(tabs.getTabAt(t).getText()))) tabs.getTabAt(t).select();
            }
            com.renlelin.enbank.BankTestSupport.idle();
            assertEquals(titles[i], lists[i], ((PagerAdapter) pager.getAdapter()).getFragment(pager.getCurrentItem()).getClass());
        }
    }

    private static List<String> tabTexts(TabLayout tabs) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) texts.add(String.valueOf(tabs.getTabAt(i).getText()));
        assertTrue(texts.toString(), texts.size() > 1);
        return texts;
    }

    private static void assertDistinct(List<String> titles) {
        Set<String> seen = new HashSet<>(titles);
        assertEquals(titles.toString(), titles.size(), seen.size());
    }

    /** The highest argument a format string reads; plain %s and %d count one each. */
    private static int taken(String raw) {
        int max = 0, plain = 0;
        Matcher m = SPEC.matcher(raw.replace("%%", ""));
        while (m.find()) {
            if (m.group(1) != null) max = Math.max(max, Integer.parseInt(m.group(1)));
            else plain++;
        }
        return Math.max(max, plain);
    }

    /** Arguments after the format of a String.format(...) whose first argument is the getString at {@code at}; -1 if none. */
    private static int formatArguments(String src, int at) {
        int open = src.lastIndexOf("String.format(", at);
        if (open < 0 || src.substring(open, at).contains(";")) return 0;
        List<String> args = arguments(src, open + "String.format".length());
        return args.isEmpty() || !args.get(0).contains(src.substring(at, src.indexOf(')', at))) ? 0 : args.size() - 1;
    }

    /** The top-level argument texts of the call whose '(' is at {@code open}. */
    private static List<String> arguments(String src, int open) {
        List<String> args = new ArrayList<>();
        int depth = 0, start = open + 1;
        for (int i = open; i < src.length(); i++) {
            char c = src.charAt(i);
            if (c == '"' || c == '\'') {
                for (i++; src.charAt(i) != c; i++) if (src.charAt(i) == '\\') i++;
            } else if (c == '(' || c == '{' || c == '[') {
                depth++;
            } else if (c == ')' || c == '}' || c == ']') {
                if (--depth == 0) {
                    args.add(src.substring(start, i).trim());
                    return args;
                }
            } else if (c == ',' && depth == 1) {
                args.add(src.substring(start, i).trim());
                start = i + 1;
            }
        }
        return args;
    }
}
