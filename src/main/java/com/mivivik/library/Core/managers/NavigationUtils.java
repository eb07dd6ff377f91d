/*
 * Keeps a live list of the fragments attached to the activity's fragment manager by registering
 * lifecycle callbacks at construction: an attach adds the fragment and a detach removes it.
 * Callers read snapshots through getFragments, either of every tracked fragment or of the visible
 * ones only. Registration is non-recursive, so fragments attached to child fragment managers are
 * not tracked.
 */
package com.mivivik.library.Core.managers;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.List;

public class NavigationUtils {

    private AppCompatActivity activity;
    private Fragments fragments;
    private FragmentLifecycleListener fragmentLifecycleListener;

    public NavigationUtils(AppCompatActivity activity) {
        this.activity = activity;
        fragments = new Fragments();
        fragmentLifecycleListener = new FragmentLifecycleListener();
        activity.getSupportFragmentManager().registerFragmentLifecycleCallbacks(fragmentLifecycleListener, false);
    }

    public Fragments getFragments() {
        return fragments;
    }

    public class Fragments {
        List<Fragment> list = new ArrayList<>();

        public List<Fragment> all() {
            // Returns a copy, so callers can iterate it while fragments keep attaching or
            // detaching.
            return new ArrayList<>(list);
        }

        public List<Fragment> visible() {
            // isVisible is checked at call time, so the result describes only that moment.
            return Stream.of(new ArrayList<>(list)).filter(Fragment::isVisible).collect(Collectors.toList());
        }
    }

    private class FragmentLifecycleListener extends FragmentManager.FragmentLifecycleCallbacks {
        @Override
        public void onFragmentAttached(FragmentManager fm, Fragment fragment, Context context) {
            super.onFragmentAttached(fm, fragment, context);
            fragments.list.add(fragment);
        }

        @Override
        public void onFragmentDetached(FragmentManager fm, Fragment fragment) {
            super.onFragmentDetached(fm, fragment);
            fragments.list.remove(fragment);
        }
    }
}
