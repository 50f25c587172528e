/*
 * Base for screens that BackStackManager can show, each naming its own tag.
 */
package com.renlelin.enbank.ui.backStack;

import androidx.fragment.app.Fragment;

public abstract class BaseFragmentNew extends Fragment {

    public abstract String getTagName();
}
