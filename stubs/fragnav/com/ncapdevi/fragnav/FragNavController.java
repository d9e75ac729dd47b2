// Stand-in for frag-nav's FragNavController (com.ncapdevi.fragnav), written from this app's calls
// in MainDashboardActivity.
package com.ncapdevi.fragnav;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps a stack of fragments per tab in one container. A tab's stack starts with the root fragment
 * that the RootFragmentListener gives for its index, added when the tab is first shown; only the
 * current tab's top fragment is shown, the ones below it stay added but hidden. The stacks are
 * kept across a recreation through onSaveInstanceState and initialize.
 */
public class FragNavController {

    public static final int TAB1 = 0;
    public static final int TAB2 = 1;
    public static final int TAB3 = 2;

    private static final String STATE_CURRENT_TAB = "fragnav_current_tab";
    private static final String STATE_TAG_COUNT = "fragnav_tag_count";
    private static final String STATE_STACK = "fragnav_stack_";

    private final FragmentManager fragmentManager;
    private final int containerId;
    private RootFragmentListener rootFragmentListener;
    /** Per tab, the tags of its fragments, root first. */
    private final List<ArrayList<String>> stacks = new ArrayList<>();
    private int currentTab;
    /** Numbers the tags, so that every fragment added has its own. */
    private int tagCount;

    public interface RootFragmentListener {
        int getNumberOfRootFragments();

        Fragment getRootFragment(int index);
    }

    public FragNavController(FragmentManager fragmentManager, int containerId) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
    }

    public void setRootFragmentListener(RootFragmentListener rootFragmentListener) {
        this.rootFragmentListener = rootFragmentListener;
    }

    /**
     * Sets up one empty stack per root fragment and shows the tab at index. With a saved state
     * from onSaveInstanceState, the stacks are taken over from the fragments that the
     * FragmentManager restored; otherwise the tab's root fragment is added.
     */
    public void initialize(int index, Bundle savedInstanceState) {
        if (savedInstanceState != null && restore(savedInstanceState)) {
            return;
        }
        stacks.clear();
        for (int i = 0; i < rootFragmentListener.getNumberOfRootFragments(); i++) {
            stacks.add(new ArrayList<>());
        }
        currentTab = index;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        addToCurrentStack(transaction, rootFragmentListener.getRootFragment(index));
        transaction.commitNow();
    }

    /** Hides the current tab's top fragment and adds the fragment on top of its stack. */
    public void pushFragment(Fragment fragment) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment top = getCurrentFragment();
        if (top != null) {
            transaction.hide(top);
        }
        addToCurrentStack(transaction, fragment);
        transaction.commitNow();
    }

    /** Removes every fragment above the current tab's root and shows the root again. */
    public void clearStack() {
        ArrayList<String> stack = stacks.get(currentTab);
        if (stack.size() <= 1) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        while (stack.size() > 1) {
            Fragment fragment = fragmentManager.findFragmentByTag(stack.remove(stack.size() - 1));
            if (fragment != null) {
                transaction.remove(fragment);
            }
        }
        Fragment root = fragmentManager.findFragmentByTag(stack.get(0));
        if (root != null) {
            transaction.show(root);
        }
        transaction.commitNow();
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putInt(STATE_CURRENT_TAB, currentTab);
        outState.putInt(STATE_TAG_COUNT, tagCount);
        for (int i = 0; i < stacks.size(); i++) {
            outState.putStringArrayList(STATE_STACK + i, stacks.get(i));
        }
    }

    private Fragment getCurrentFragment() {
        ArrayList<String> stack = stacks.get(currentTab);
        return stack.isEmpty() ? null : fragmentManager.findFragmentByTag(stack.get(stack.size() - 1));
    }

    private void addToCurrentStack(FragmentTransaction transaction, Fragment fragment) {
        String tag = "fragnav_" + tagCount++;
        transaction.add(containerId, fragment, tag);
        stacks.get(currentTab).add(tag);
    }

    /**
     * Takes the stacks over from the saved state. Returns false, changing nothing, if the state
     * holds no stacks or a saved fragment is missing from the FragmentManager.
     */
    private boolean restore(Bundle savedInstanceState) {
        if (!savedInstanceState.containsKey(STATE_CURRENT_TAB)) {
            return false;
        }
        List<ArrayList<String>> restored = new ArrayList<>();
        for (int i = 0; i < rootFragmentListener.getNumberOfRootFragments(); i++) {
            ArrayList<String> stack = savedInstanceState.getStringArrayList(STATE_STACK + i);
            if (stack == null) {
                return false;
            }
            for (String tag : stack) {
                if (fragmentManager.findFragmentByTag(tag) == null) {
                    return false;
                }
            }
            restored.add(stack);
        }
        stacks.clear();
        stacks.addAll(restored);
        currentTab = savedInstanceState.getInt(STATE_CURRENT_TAB);
        tagCount = savedInstanceState.getInt(STATE_TAG_COUNT);
        return true;
    }
}
