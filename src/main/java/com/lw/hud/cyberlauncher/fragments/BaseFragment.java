/*
 * Base for launcher pages; both back-handling hooks return false unless a subclass dismisses
 * something.
 */
package com.lw.hud.cyberlauncher.fragments;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {
    public BaseFragment() {
    }

    public boolean dismissDialogOrFolder() {
        return false;
    }

    public boolean dismissAppList() {
        return false;
    }
}
