/*
 * Maps this module's two layouts to their ViewDataBinding classes for AndroidX data binding, and
 * answers reverse lookups from layout tag to resource id and from binding id to property name. A
 * layout resource id is first translated to a small local index, and then the view's tag selects
 * the binding class. collectDependencies lists the other mappers this one depends on.
 */
package com.zennetec.barcode;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.ActivityBarcodeBinding2;
import binding.FragmentQrScannerBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps a resource id to local index 1 or 2; SparseIntArray.get returns 0 for unknown ids, which
   * the > 0 checks treat as a layout this mapper does not handle.
   */
  private static final SparseIntArray layoutIndex = new SparseIntArray(2);

  static {
    layoutIndex.put(R.layout.activity_barcode, 1);
    layoutIndex.put(R.layout.fragment_qr_scanner, 2);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIndex.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag identifies the layout variant, so an untagged root view is an error rather than a
      // null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      } else {
        switch(localizedLayoutId) {
          case  1: {
            // The _0 tag marks the one known variant of each layout; any other tag throws instead
            // of falling through to null.
            if("layout/activity_barcode_0".equals(tag)) {
              return new ActivityBarcodeBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_barcode is invalid. Received: " + tag);
          }
          case  2: {
            if("layout/fragment_qr_scanner_0".equals(tag)) {
              return new FragmentQrScannerBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_qr_scanner is invalid. Received: " + tag);
          }
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array yields null. For known layouts the first view must still carry a tag,
    // but no binding is built, so the result is null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIndex.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // An unknown tag returns 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for ids outside 0 to 2, since SparseArray.get yields null for missing keys.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Other mappers this one depends on: the base adapters mapper and the nowviews module's
    // mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zennetec.nowviews.DataBinderMapperImpl());
    return result;
  }

  /**
   * Binding id to property name, where 0 is the _all entry.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "themeColors");
      sKeys.put(2, "viewModel");
    }
  }

  /**
   * Tag string to layout resource id, the inverse of the tag checks in getDataBinder.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/activity_barcode_0", com.zennetec.barcode.R.layout.activity_barcode);
      sKeys.put("layout/fragment_qr_scanner_0", com.zennetec.barcode.R.layout.fragment_qr_scanner);
    }
  }
}
