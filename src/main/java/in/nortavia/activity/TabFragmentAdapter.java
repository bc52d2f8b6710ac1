/*
 * Supplies a ViewPager with fragments and titles held in two parallel lists filled through
 * addFragment. The constructor overload, picked by argument type, sets mode: 0 for PagerKind or no
 * extra argument, 1 for an int or ActivityBaseG, 2 for PagerSourceHolder, 3 for ActivityBaseE, and
 * 4 for ActivityBaseF or any other Object. The extra argument is never stored. Mode changes
 * behaviour only in finishUpdate, where modes 0, 3 and 4 catch a NullPointerException from the
 * base class and the others let it propagate.
 */
package in.nortavia.activity;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

import pager.PagerKind;

public final class TabFragmentAdapter extends FragmentPagerAdapter {

    /**
     * fragments and titles stay index-aligned because addFragment appends to both.
     */
    public final ArrayList fragments;
    public final ArrayList titles;
    /**
     * Read by finishUpdate, getCount and addFragment, but only finishUpdate behaves differently by
     * mode.
     */
    public int mode = 0;

    public TabFragmentAdapter(FragmentManager fm) {
        // The cast picks the PagerKind overload, which gives mode 0.
        this(fm, (PagerKind) null);
    }

    public TabFragmentAdapter(FragmentManager q_2Var, PagerKind pagerKind) {
        super(q_2Var);
        this.mode = 0;
        fragments = new ArrayList();
        titles = new ArrayList();
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        switch (mode) {
            case 0:
                try {
                    super.finishUpdate(container);
                } catch (NullPointerException nullPointerException) {
                    // The exception is printed and dropped instead of reaching the pager.
                    System.out.println("Catch the NullPointerException in FragmentPagerAdapter.finishUpdate");
                }
                return;
            case 3:

                try {
                    super.finishUpdate(container);
                } catch (NullPointerException nullPointerException) {
                    System.out.println("Catch the NullPointerException in FragmentPagerAdapter.finishUpdate");
                }
                return;
            case 4:

                try {
                    super.finishUpdate(container);
                } catch (NullPointerException nullPointerException) {
                    System.out.println("Catch the NullPointerException in FragmentPagerAdapter.finishUpdate");
                }
                return;
            // Modes 1 and 2 let a NullPointerException reach the caller.
            default:
                super.finishUpdate(container);
        }
    }

    @Override
    public int getCount() {
        // Every mode returns the list size.
        switch (mode) {
            case 0:
                return fragments.size();
            case 1:
                return fragments.size();
            case 2:
                return fragments.size();
            case 3:
                return fragments.size();
            default:
        }
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // position must be below getCount(); otherwise ArrayList throws IndexOutOfBoundsException.
        return (Fragment) fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The title at the same index is the one added together with that fragment.
        return (CharSequence) titles.get(position);
    }

    /**
     * Both branches append the same way. getCount reads the lists live, so adding after the
     * adapter is attached needs notifyDataSetChanged.
     */
    public void addFragment(Fragment fragment, String title) {
        switch (mode) {
            case 2:
                fragments.add(fragment);
                titles.add(title);
                break;
            default:
                fragments.add(fragment);
                titles.add(title);
        }
    }

    /**
     * kind is ignored; the chain ends in mode 1.
     */
    public TabFragmentAdapter(FragmentManager q_2Var, int kind) {
        // The cast selects the ActivityBaseG overload.
        this(q_2Var, (ActivityBaseG) null);
        this.mode = 1;
    }

    public TabFragmentAdapter(FragmentManager q_2Var, ActivityBaseG assFragmentPagerAdapterObject) {
        super(q_2Var);
        this.mode = 1;
        fragments = new ArrayList();
        titles = new ArrayList();
    }

    public TabFragmentAdapter(FragmentManager q_2Var, ActivityBaseF assPagerSourceObject) {
        super(q_2Var);
        this.mode = 4;
        fragments = new ArrayList();
        titles = new ArrayList();
    }

    public TabFragmentAdapter(FragmentManager q_2Var, PagerSourceHolder pagerSourceHolder) {
        super(q_2Var);
        this.mode = 2;
        fragments = new ArrayList();
        titles = new ArrayList();
    }

    public TabFragmentAdapter(FragmentManager q_2Var, ActivityBaseE assActivityObject0) {
        super(q_2Var);
        this.mode = 3;
        fragments = new ArrayList();
        titles = new ArrayList();
    }

    /**
     * Takes any argument type without a more specific overload and delegates to the ActivityBaseF
     * form, which gives mode 4.
     */
    public TabFragmentAdapter(FragmentManager q_2Var, Object assFragmentObject) {
        this(q_2Var, (ActivityBaseF) null);
        this.mode = 4;
    }
}
