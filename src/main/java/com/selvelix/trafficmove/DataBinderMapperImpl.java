/*
 * Data binding mapper for a module with no binding layouts of its own. The layout-tag map and the
 * SPARSE_BR_IDS table are both empty, so getLayoutId returns 0 for every tag. Both getDataBinder
 * overloads always return null. collectDependencies returns the data binding library's
 * base-adapters mapper as the single dependency. convertBrIdToString knows only id 0, which maps
 * to "_all", and returns null for any other id.
 */
package com.selvelix.trafficmove;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
    private static final SparseIntArray SPARSE_BR_IDS = new SparseIntArray(0);
    private static class LayoutIdHolder {
        private static final HashMap<String, Integer> ids = new HashMap<String, Integer>(0);
    }
    private static class BrIdHolder {
        private static final SparseArray<String> ids = new SparseArray<String>(2);
        static {
            ids.put(0, "_all");
            }
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag is answered with 0 before the map lookup. An unknown tag also gives 0,
        // through the null check that follows.
        if(tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIdHolder.ids.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int br) {
        return BrIdHolder.ids.get(br);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
            // SPARSE_BR_IDS is empty, so get returns 0 for any layoutId. The tag check is skipped,
            // and null is returned.
            if(SPARSE_BR_IDS.get(layoutId) > 0) {
                Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
            }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array gives null before any element is touched. Otherwise only views[0]
        // would be inspected.
        if(views == null || views.length == 0) {
            return null;
        }
            if(SPARSE_BR_IDS.get(layoutId) > 0) {
                Object tag0 = views[0].getTag();
                if(tag0 == null) {
                    throw new RuntimeException("view must have a tag");
                }
            }
        return null;
    }

}
