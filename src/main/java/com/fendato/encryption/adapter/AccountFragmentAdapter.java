/*
 * Hands the fragment manager, the fragment list and the tab titles unchanged to
 * BaseFragmentAdapter, and adds no behavior of its own.
 */
package com.fendato.encryption.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.jaydenxiao.common.base.BaseFragmentAdapter;

import java.util.List;

public class AccountFragmentAdapter extends BaseFragmentAdapter {

    public AccountFragmentAdapter(FragmentManager fm, List<Fragment> list, List<String> mTitles) {
        super(fm, list, mTitles);
    }
}
