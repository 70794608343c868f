/*
 * Contributes only its layout resource, fragment_doctors_say, through BaseFragment's
 * setContentView hook, with no logic of its own.
 */
package com.rallefen.cxapp.view.fragment;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.view.base.BaseFragment;

public class DoctorsSayFragment extends BaseFragment {

    public DoctorsSayFragment() {
        // Required empty public constructor
    }


    @Override
    public int setContentView() {
        return R.layout.fragment_doctors_say;
    }

}
