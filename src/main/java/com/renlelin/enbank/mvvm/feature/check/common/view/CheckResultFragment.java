/*
 * Shows the final answer of a Sayad service: the lines passed to newInstance are put into a
 * LinearLayout through CheckFields.show, one text view each.
 */
package com.renlelin.enbank.mvvm.feature.check.common.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.renlelin.enbank.R;

import java.util.ArrayList;

/**
 * The last step of a Sayad service: the answer's fields, one line each.
 */
public class CheckResultFragment extends Fragment {

    private static final String ARG_LINES = "lines";

    /**
     * Keeping the lines in the arguments lets a fragment recreated by the system show the same
     * lines again.
     */
    public static CheckResultFragment newInstance(ArrayList<String> lines) {
        CheckResultFragment fragment = new CheckResultFragment();
        Bundle args = new Bundle();
        args.putStringArrayList(ARG_LINES, lines);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_check_result, container, false);
        // The lines are read only from the arguments, so this needs a fragment built through
        // newInstance.
        CheckFields.show(view.findViewById(R.id.check_fields), getArguments().getStringArrayList(ARG_LINES));
        return view;
    }
}
