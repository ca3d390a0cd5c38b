/*
 * Serves as the data binding mapper for this module, though it creates no bindings of its own.
 * collectDependencies names the two other mappers that supply bindings. convertBrIdToString turns
 * a binding resource id into its name through InnerBrLookup. getLayoutId turns a layout tag into a
 * layout id through InnerLayoutIdLookup. Because both lookup tables for layouts start empty, the
 * tag checks never fire as built here, getDataBinder yields null, and getLayoutId yields 0.
 */
package com.example.shuftipro_sdk;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps a layout id to a positive value when views of that layout must carry a tag;
   * SparseIntArray.get returns 0 for absent ids, so an empty table disables both tag checks.
   */
  public static final SparseIntArray viewTagRequirements;

  static {
    viewTagRequirements = new SparseIntArray(0);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added below; together they supply every binding, since
    // this class returns none.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.sp.shuftipro_sdk.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localeId) {
      // SparseArray.get returns null for ids not stored, so any id outside 0 to 75, such as 76 or
      // -1, yields null rather than a name.
      return InnerBrLookup.brNames.get(localeId);
    }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if (viewTagRequirements.get(layoutId) > 0) {
        if(view.getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Null tells the caller this mapper holds no binding for the layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
      // Checked before views[0] is read, because an empty array would otherwise throw
      // ArrayIndexOutOfBoundsException on that index.
      if(views == null || views.length == 0) {
        return null;
      }
      // Only the first view's tag is inspected, even when several root views are passed.
      if(viewTagRequirements.get(layoutId) > 0) {
        if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the value used here for "no known layout", the same as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer code = InnerLayoutIdLookup.layoutIds.get(tag);
    // The null test avoids unboxing a missing entry, which would throw NullPointerException; with
    // the empty table every tag returns 0.
    return code != null ? code : 0;
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> brNames;

    static {
      // Initial capacity 76 fits ids 0 through 75 without growing.
      brNames = new SparseArray<String>(76);
      brNames.put(1, "IsCompanyDocumentNo");
      brNames.put(2, "IsCompanyDocumentNoError");
      brNames.put(3, "SDK_CUSTOMISATION_53672");
      // Id 0 is put after ids 1 to 3, but SparseArray keeps its keys sorted, so insertion order
      // does not affect lookups.
      brNames.put(0, "_all");
      brNames.put(4, "allowOffLine");
      brNames.put(5, "allowOnLine");
      brNames.put(6, "appColor");
      brNames.put(7, "backGroundChecks");
      brNames.put(8, "blurPreview");
      brNames.put(9, "blurrPreview");
      brNames.put(10, "captureButtonVisibity");
      brNames.put(11, "continueLoading");
      brNames.put(12, "custoMainAutoCaptureLayout");
      brNames.put(13, "customBlackOverlay");
      brNames.put(14, "dataClass");
      brNames.put(15, "dataModel");
      brNames.put(16, "isAddressInstruction");
      brNames.put(17, "isAllowNA");
      brNames.put(18, "isAny");
      brNames.put(19, "isAutoCaptureDoc");
      brNames.put(20, "isAutoCaptureFrame");
      brNames.put(21, "isAutoCaptureSupportedType");
      brNames.put(22, "isAutoCapturing");
      brNames.put(23, "isBgCheck");
      brNames.put(24, "isBusinessName");
      brNames.put(25, "isCancel");
      brNames.put(26, "isCaptureGuideLine");
      brNames.put(27, "isCompanyName");
      brNames.put(28, "isCompanyNameError");
      brNames.put(29, "isConsentInstruction");
      brNames.put(30, "isCountryScreen");
      brNames.put(31, "isCreditorDebit");
      brNames.put(32, "isCreditorDebitHeading");
      brNames.put(33, "isDirectUploading");
      brNames.put(34, "isDob");
      brNames.put(35, "isDocInstruction");
      brNames.put(36, "isDocNum");
      brNames.put(37, "isEmail");
      brNames.put(38, "isExpiryDate");
      brNames.put(39, "isFace");
      brNames.put(40, "isFaceInstruction");
      brNames.put(41, "isFullAddress");
      brNames.put(42, "isFullName");
      brNames.put(43, "isGender");
      brNames.put(44, "isImage");
      brNames.put(45, "isIncorporationDate");
      brNames.put(46, "isIssueDate");
      brNames.put(47, "isLastName");
      brNames.put(48, "isName");
      brNames.put(49, "isNationality");
      brNames.put(50, "isPhoneForm");
      brNames.put(51, "isPreviewLayout");
      brNames.put(52, "isRecordVideo");
      brNames.put(53, "isRectangleShow");
      brNames.put(54, "isTransparentBackground");
      brNames.put(55, "isUpload");
      brNames.put(56, "isVideo");
      brNames.put(57, "isWrongOtp");
      brNames.put(58, "isZoom");
      brNames.put(59, "isZoomAbleLayout");
      brNames.put(60, "isZoomView");
      brNames.put(61, "mainViewModel");
      brNames.put(62, "mode");
      brNames.put(63, "model");
      brNames.put(64, "page");
      brNames.put(65, "question");
      brNames.put(66, "requestObject");
      brNames.put(67, "scope");
      brNames.put(68, "setImagePreview");
      brNames.put(69, "setVideoPlayerReady");
      brNames.put(70, "showCameraLayout");
      brNames.put(71, "showFlagSupportedType");
      brNames.put(72, "showUploadLayout");
      brNames.put(73, "tryManualCapture");
      brNames.put(74, "view");
      brNames.put(75, "viewModel");
    }
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> layoutIds;

    static {
      // Left empty, so getLayoutId finds no tag and returns 0 for every input.
      layoutIds = new HashMap<String, Integer>(0);
    }
  }
}
