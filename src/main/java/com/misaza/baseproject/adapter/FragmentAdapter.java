/*
 * Pager adapter that builds fragments on demand through IFragmentCallback and caches them by
 * position in a SparseArray, so getItem reuses a cached fragment before asking the callback. Page
 * count comes from the constructor, the title array's length, setCount, or the size of an array
 * passed to setmFragmentArray. destroyItem drops cache entries, but with maxRemain above zero it
 * keeps pages while the cache holds no more than maxRemain entries. getItemPosition always returns
 * POSITION_NONE, so each notifyDataSetChanged makes the pager rebuild its pages.
 */
package com.misaza.baseproject.adapter;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

public class FragmentAdapter extends FragmentStatePagerAdapter {
    private SparseArray<Fragment> mFragmentArray = new SparseArray<>();
    private final IFragmentCallback iFragmentCallback;
    private final FragmentManager fm;
    /**
     * Last fragment returned by instantiateItem, that is the last page created or restored, which
     * need not be the page on screen.
     */
    private Fragment currentFragment;
    private int count;
    private String[] title;
    private int maxRemain =0;//保存多少个fragment 不销毁
    private IFragmentPrimaryCallback iFragmentPrimaryCallback;

    public FragmentAdapter(FragmentManager fm, int count, IFragmentCallback iFragmentCallback) {
        super(fm);
        this.fm = fm;
        this.count = count;
        this.iFragmentCallback = iFragmentCallback;
    }

    public FragmentAdapter(FragmentManager fm, String[] title, IFragmentCallback iFragmentCallback) {
        super(fm);
        this.title = title;
        this.fm = fm;
        // A null title array gives zero pages, and getPageTitle then defers to the superclass.
        if (title == null) {
            this.count = 0;
        } else {
            this.count = title.length;
        }
        this.iFragmentCallback = iFragmentCallback;
    }

    public interface IFragmentCallback {
        Fragment getFragment(int position);
    }
    public interface IFragmentPrimaryCallback{
        void primaryItem(int position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only fragments the FragmentManager still holds are handled; anything else skips both the
        // cache removal and the superclass call.
        if (object != null && fm.getFragments().contains(object)) {
           if(maxRemain>0){//如果大于0的话  不超过maxRemain个时不销毁
               // Example: with maxRemain 3 and four cached fragments the check passes and this
               // position's entry is dropped; with three cached, the method returns and the
               // fragment stays attached.
               if(mFragmentArray == null || mFragmentArray.size()<= maxRemain){return;}
               if (mFragmentArray != null && mFragmentArray.size() > 0 && mFragmentArray.get(position) != null) {
                   mFragmentArray.remove(position);
               }
           }else{//执行销毁机制
               if (mFragmentArray != null && mFragmentArray.size() > 0 && mFragmentArray.get(position) != null) {
                   mFragmentArray.remove(position);
               }

           }
            super.destroyItem(container, position, object);
        }



    }

    @Override
    public int getCount() {
        return count;
    }


    public Fragment getCurrentFragment(int position) {
       // Falls back to currentFragment when nothing is cached at this position.
       if(mFragmentArray.get(position)!= null){
           return mFragmentArray.get(position);
       }else{
           return currentFragment;
       }

    }

    public Fragment getFragement(int position) {
        // Returns null for positions never built or already removed, without calling the callback.
        if(mFragmentArray.indexOfKey(position)<0){return null;}
        return mFragmentArray.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = mFragmentArray.get(position);
        if (fragment == null) {
            // The result is cached even when null, and since a null entry reads as missing, the
            // callback is asked again next time.
            fragment = iFragmentCallback.getFragment(position);

            mFragmentArray.put(position, fragment);
        }
        return fragment;
    }

    @Override
    public int getItemPosition(Object object) {
        //这个方法用来告诉FragmentPagerAdapter的数据集发生了变化，并且ViewPager需要重新绘制界面。
        return POSITION_NONE;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        if(title!=null && position<title.length){
            return title[position];
        }else {
            return super.getPageTitle(position);
        }
    }

    public SparseArray<Fragment> getmFragmentArray() {
        return mFragmentArray;
    }

    @Override
    @NonNull
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        // Recorded before the fragment goes back to the pager, so getCurrentFragment can fall back
        // to it.
        currentFragment = fragment;
        return fragment;
    }

    public void setCount(int count) {
        this.count = count;
        // notifyDataSetChanged makes the pager read the new count.
        notifyDataSetChanged();
    }


    public void setiFragmentPrimaryCallback(IFragmentPrimaryCallback iFragmentPrimaryCallback) {
        this.iFragmentPrimaryCallback = iFragmentPrimaryCallback;
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The callback runs before the superclass marks this page as primary.
        if(iFragmentPrimaryCallback!=null){
            iFragmentPrimaryCallback.primaryItem(position);
        }
        super.setPrimaryItem(container, position, object);
    }

    public void setmFragmentArray(SparseArray<Fragment> mFragmentArray) {
        // Replaces the cache, and a null array keeps the old count.
        this.mFragmentArray = mFragmentArray;
        if(mFragmentArray!=null){
            count = mFragmentArray.size();
        }
        notifyDataSetChanged();
    }

    public void setMaxRemain(int maxRemain) {
        // Zero or below makes destroyItem remove and destroy every page it is given.
        this.maxRemain = maxRemain;
    }
}
