/*
 * Builds the androidx data binding object for each of this module's 59 layouts from a layout
 * resource id and its inflated root view. getDataBinder turns the resource id into a local number
 * from 1 to 59 through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against the
 * one string that layout expects before it constructs the binding. getLayoutId works the other
 * way, from a tag string to a resource id, through InnerLayoutIdLookup, and convertBrIdToString
 * turns a bindable property id into its name through InnerBrLookup. All three tables are static
 * and are filled once in static initializers, so the methods need no setup call and no
 * per-instance state.
 */
package com.sp.shuftipro_sdk;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sp.shuftipro_sdk.databinding.ActivityShuftiProMainBindingImpl;
import com.sp.shuftipro_sdk.databinding.AutoCaptureDocLayoutBindingImpl;
import com.sp.shuftipro_sdk.databinding.AutoCaptureFaceLayoutBindingImpl;
import com.sp.shuftipro_sdk.databinding.CapturePreviewLayoutBindingImpl;
import com.sp.shuftipro_sdk.databinding.CountryItemsBindingImpl;
import com.sp.shuftipro_sdk.databinding.DeclineReasonCrossBindingImpl;
import com.sp.shuftipro_sdk.databinding.DeclineReasonsLayoutBindingImpl;
import com.sp.shuftipro_sdk.databinding.DialogboxSpCoreBindingImpl;
import com.sp.shuftipro_sdk.databinding.DropdownItemBindingImpl;
import com.sp.shuftipro_sdk.databinding.EddItemChecklistFieldBindingImpl;
import com.sp.shuftipro_sdk.databinding.EddItemDropdownFieldBindingImpl;
import com.sp.shuftipro_sdk.databinding.EddItemImageBindingImpl;
import com.sp.shuftipro_sdk.databinding.EddItemRadioButtonFieldBindingImpl;
import com.sp.shuftipro_sdk.databinding.EddItemRangeBindingImpl;
import com.sp.shuftipro_sdk.databinding.EddItemTextFieldBindingImpl;
import com.sp.shuftipro_sdk.databinding.EddItemUploadFileBindingImpl;
import com.sp.shuftipro_sdk.databinding.FragmentAutoCaptureBindingImpl;
import com.sp.shuftipro_sdk.databinding.FragmentBottomSheetDialogCountryBindingImpl;
import com.sp.shuftipro_sdk.databinding.FragmentConsentBindingImpl;
import com.sp.shuftipro_sdk.databinding.FragmentCountryBindingImpl;
import com.sp.shuftipro_sdk.databinding.FragmentEidvBindingImpl;
import com.sp.shuftipro_sdk.databinding.FragmentKybCountryBindingImpl;
import com.sp.shuftipro_sdk.databinding.FragmentLoaderBindingImpl;
import com.sp.shuftipro_sdk.databinding.FragmentOcrFormBindingImpl;
import com.sp.shuftipro_sdk.databinding.FragmentPersistentIDsBindingImpl;
import com.sp.shuftipro_sdk.databinding.FragmentPhoneBindingImpl;
import com.sp.shuftipro_sdk.databinding.FragmentProofSelectionBindingImpl;
import com.sp.shuftipro_sdk.databinding.FragmentProofUploadBindingImpl;
import com.sp.shuftipro_sdk.databinding.FragmentRequirementBindingImpl;
import com.sp.shuftipro_sdk.databinding.FragmentResultBindingImpl;
import com.sp.shuftipro_sdk.databinding.FragmentSupportedtypesBindingImpl;
import com.sp.shuftipro_sdk.databinding.FragmentTestIdsBindingImpl;
import com.sp.shuftipro_sdk.databinding.FragmentVideoRecordBindingImpl;
import com.sp.shuftipro_sdk.databinding.FramentEddBindingImpl;
import com.sp.shuftipro_sdk.databinding.ImageViewContainerBindingImpl;
import com.sp.shuftipro_sdk.databinding.InstructionBottomSheetBindingImpl;
import com.sp.shuftipro_sdk.databinding.InstructionContentLayoutBindingImpl;
import com.sp.shuftipro_sdk.databinding.ItemChipBindingImpl;
import com.sp.shuftipro_sdk.databinding.ItemOtpBindingImpl;
import com.sp.shuftipro_sdk.databinding.LanguageItemsBindingImpl;
import com.sp.shuftipro_sdk.databinding.PersistentIdItemBindingImpl;
import com.sp.shuftipro_sdk.databinding.PhoneCountryItemsBindingImpl;
import com.sp.shuftipro_sdk.databinding.RecordPreviewLayoutBindingImpl;
import com.sp.shuftipro_sdk.databinding.ResultReasonItemsBindingImpl;
import com.sp.shuftipro_sdk.databinding.SliderItemBindingImpl;
import com.sp.shuftipro_sdk.databinding.SliderItemFullWidthBindingImpl;
import com.sp.shuftipro_sdk.databinding.SpDialogHelpBindingImpl;
import com.sp.shuftipro_sdk.databinding.SpDialogOtpInstructionBindingImpl;
import com.sp.shuftipro_sdk.databinding.SpDialogPhoneEmailInstructionBindingImpl;
import com.sp.shuftipro_sdk.databinding.SpFooterBindingImpl;
import com.sp.shuftipro_sdk.databinding.SpHeaderBindingImpl;
import com.sp.shuftipro_sdk.databinding.SpItemSupportedTypesBindingImpl;
import com.sp.shuftipro_sdk.databinding.SpLanguageBottomSheetBindingImpl;
import com.sp.shuftipro_sdk.databinding.SpOrientationDialogBindingImpl;
import com.sp.shuftipro_sdk.databinding.SupportedTypesEmptyItemsBindingImpl;
import com.sp.shuftipro_sdk.databinding.SupportedTypesItemsBindingImpl;
import com.sp.shuftipro_sdk.databinding.TestIdsItemBindingImpl;
import com.sp.shuftipro_sdk.databinding.TestIdsItemSeeDocumentationBindingImpl;
import com.sp.shuftipro_sdk.databinding.UploadDottedContainerBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each public method answers only for the 59 layouts and 76 property ids in its tables. For
 * anything else it returns null or 0 rather than throwing, which leaves those ids to other
 * mappers, such as the base adapters mapper listed by collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  
  /**
   * Local layout numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing
   * key, and getDataBinder reads 0 as "not one of these layouts". No layout may be given 0. The
   * numbers follow the alphabetical order of the resource names. They are compile-time constants,
   * which lets them serve as case labels in the switch of getDataBinder.
   */
  private static final int LAYOUT_ACTIVITYSHUFTIPROMAIN = 1;

  private static final int LAYOUT_AUTOCAPTUREDOCLAYOUT = 2;

  private static final int LAYOUT_AUTOCAPTUREFACELAYOUT = 3;

  private static final int LAYOUT_CAPTUREPREVIEWLAYOUT = 4;

  /**
   * Number 5 belongs to country_items only. phone_country_items has its own number, 42, and its
   * own tag, so the two list layouts are never confused in the switch.
   */
  private static final int LAYOUT_COUNTRYITEMS = 5;

  private static final int LAYOUT_DECLINEREASONCROSS = 6;

  private static final int LAYOUT_DECLINEREASONSLAYOUT = 7;

  private static final int LAYOUT_DIALOGBOXSPCORE = 8;

  private static final int LAYOUT_DROPDOWNITEM = 9;

  /**
   * Numbers 10 to 16 cover the seven edd_item_ layouts. Each layout needs its own switch case, a
   * put in INTERNAL_LAYOUT_ID_LOOKUP and a key in InnerLayoutIdLookup. If the case is dropped, the
   * lookup still returns the number but the switch finds no case, and getDataBinder returns null.
   */
  private static final int LAYOUT_EDDITEMCHECKLISTFIELD = 10;

  private static final int LAYOUT_EDDITEMDROPDOWNFIELD = 11;

  private static final int LAYOUT_EDDITEMIMAGE = 12;

  private static final int LAYOUT_EDDITEMRADIOBUTTONFIELD = 13;

  private static final int LAYOUT_EDDITEMRANGE = 14;

  private static final int LAYOUT_EDDITEMTEXTFIELD = 15;

  private static final int LAYOUT_EDDITEMUPLOADFILE = 16;

  /**
   * Numbers 17 to 33 are the fragment_ layouts. Every value must stay unique: two layouts sharing
   * a number would land in the same switch case, and one of them would then always fail that
   * case's tag check and throw.
   */
  private static final int LAYOUT_FRAGMENTAUTOCAPTURE = 17;

  private static final int LAYOUT_FRAGMENTBOTTOMSHEETDIALOGCOUNTRY = 18;

  private static final int LAYOUT_FRAGMENTCONSENT = 19;

  private static final int LAYOUT_FRAGMENTCOUNTRY = 20;

  private static final int LAYOUT_FRAGMENTEIDV = 21;

  private static final int LAYOUT_FRAGMENTKYBCOUNTRY = 22;

  private static final int LAYOUT_FRAGMENTLOADER = 23;

  private static final int LAYOUT_FRAGMENTOCRFORM = 24;

  private static final int LAYOUT_FRAGMENTPERSISTENTIDS = 25;

  private static final int LAYOUT_FRAGMENTPHONE = 26;

  private static final int LAYOUT_FRAGMENTPROOFSELECTION = 27;

  private static final int LAYOUT_FRAGMENTPROOFUPLOAD = 28;

  private static final int LAYOUT_FRAGMENTREQUIREMENT = 29;

  private static final int LAYOUT_FRAGMENTRESULT = 30;

  private static final int LAYOUT_FRAGMENTSUPPORTEDTYPES = 31;

  private static final int LAYOUT_FRAGMENTTESTIDS = 32;

  private static final int LAYOUT_FRAGMENTVIDEORECORD = 33;

  /**
   * The resource is spelled frament_edd, and that spelling appears in its tag string, its lookup
   * key and its binding class FramentEddBindingImpl. The tag comparison is exact, so changing the
   * spelling in only one place would break the match.
   */
  private static final int LAYOUT_FRAMENTEDD = 34;

  private static final int LAYOUT_IMAGEVIEWCONTAINER = 35;

  private static final int LAYOUT_INSTRUCTIONBOTTOMSHEET = 36;

  private static final int LAYOUT_INSTRUCTIONCONTENTLAYOUT = 37;

  private static final int LAYOUT_ITEMCHIP = 38;

  private static final int LAYOUT_ITEMOTP = 39;

  private static final int LAYOUT_LANGUAGEITEMS = 40;

  private static final int LAYOUT_PERSISTENTIDITEM = 41;

  private static final int LAYOUT_PHONECOUNTRYITEMS = 42;

  private static final int LAYOUT_RECORDPREVIEWLAYOUT = 43;

  private static final int LAYOUT_RESULTREASONITEMS = 44;

  private static final int LAYOUT_SLIDERITEM = 45;

  private static final int LAYOUT_SLIDERITEMFULLWIDTH = 46;

  /**
   * Numbers 47 to 54 are the sp_ prefixed layouts. Alphabetical order puts them between
   * slider_item_full_width at 46 and supported_types_empty_items at 55.
   */
  private static final int LAYOUT_SPDIALOGHELP = 47;

  private static final int LAYOUT_SPDIALOGOTPINSTRUCTION = 48;

  private static final int LAYOUT_SPDIALOGPHONEEMAILINSTRUCTION = 49;

  private static final int LAYOUT_SPFOOTER = 50;

  private static final int LAYOUT_SPHEADER = 51;

  private static final int LAYOUT_SPITEMSUPPORTEDTYPES = 52;

  private static final int LAYOUT_SPLANGUAGEBOTTOMSHEET = 53;

  private static final int LAYOUT_SPORIENTATIONDIALOG = 54;

  private static final int LAYOUT_SUPPORTEDTYPESEMPTYITEMS = 55;

  private static final int LAYOUT_SUPPORTEDTYPESITEMS = 56;

  private static final int LAYOUT_TESTIDSITEM = 57;

  private static final int LAYOUT_TESTIDSITEMSEEDOCUMENTATION = 58;

  /**
   * The highest number, 59, equals the count of layouts. It is also the initial capacity given to
   * INTERNAL_LAYOUT_ID_LOOKUP and to InnerLayoutIdLookup.sKeys.
   */
  private static final int LAYOUT_UPLOADDOTTEDCONTAINER = 59;

  /**
   * Keys are R.layout resource ids, because those are what callers pass to getDataBinder as
   * layoutId. Values are the local numbers above. getDataBinder reads this public static table on
   * every call, so its contents decide which layouts this mapper recognises.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(59);

  static {
    // The static block runs once, when the class is initialised, before any method can read the
    // table. Every layout resource id is distinct, so no later put overwrites an earlier one and
    // the table ends with 59 entries.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sp.shuftipro_sdk.R.layout.activity_shufti_pro_main, LAYOUT_ACTIVITYSHUFTIPROMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sp.shuftipro_sdk.R.layout.auto_capture_doc_layout, LAYOUT_AUTOCAPTUREDOCLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sp.shuftipro_sdk.R.layout.auto_capture_face_layout, LAYOUT_AUTOCAPTUREFACELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sp.shuftipro_sdk.R.layout.capture_preview_layout, LAYOUT_CAPTUREPREVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sp.shuftipro_sdk.R.layout.country_items, LAYOUT_COUNTRYITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sp.shuftipro_sdk.R.layout.decline_reason_cross, LAYOUT_DECLINEREASONCROSS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sp.shuftipro_sdk.R.layout.decline_reasons_layout, LAYOUT_DECLINEREASONSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sp.shuftipro_sdk.R.layout.dialogbox_sp_core, LAYOUT_DIALOGBOXSPCORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sp.shuftipro_sdk.R.layout.dropdown_item, LAYOUT_DROPDOWNITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sp.shuftipro_sdk.R.layout.edd_item_checklist_field, LAYOUT_EDDITEMCHECKLISTFIELD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sp.shuftipro_sdk.R.layout.edd_item_dropdown_field, LAYOUT_EDDITEMDROPDOWNFIELD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sp.shuftipro_sdk.R.layout.edd_item_image, LAYOUT_EDDITEMIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sp.shuftipro_sdk.R.layout.edd_item_radio_button_field, LAYOUT_EDDITEMRADIOBUTTONFIELD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sp.shuftipro_sdk.R.layout.edd_item_range, LAYOUT_EDDITEMRANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sp.shuftipro_sdk.R.layout.edd_item_text_field, LAYOUT_EDDITEMTEXTFIELD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sp.shuftipro_sdk.R.layout.edd_item_upload_file, LAYOUT_EDDITEMUPLOADFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sp.shuftipro_sdk.R.layout.fragment_auto_capture, LAYOUT_FRAGMENTAUTOCAPTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sp.shuftipro_sdk.R.layout.fragment_bottom_sheet_dialog_country, LAYOUT_FRAGMENTBOTTOMSHEETDIALOGCOUNTRY);
    // Example pairing: R.layout.fragment_consent is stored against 19. A getDataBinder call with
    // that resource id therefore reaches case LAYOUT_FRAGMENTCONSENT.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sp.shuftipro_sdk.R.layout.fragment_consent, LAYOUT_FRAGMENTCONSENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sp.shuftipro_sdk.R.layout.fragment_country, LAYOUT_FRAGMENTCOUNTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sp.shuftipro_sdk.R.layout.fragment_eidv, LAYOUT_FRAGMENTEIDV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sp.shuftipro_sdk.R.layout.fragment_kyb_country, LAYOUT_FRAGMENTKYBCOUNTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sp.shuftipro_sdk.R.layout.fragment_loader, LAYOUT_FRAGMENTLOADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sp.shuftipro_sdk.R.layout.fragment_ocr_form, LAYOUT_FRAGMENTOCRFORM);
    // The resource name keeps its split "i_ds" form here and in the tag, while the binding class
    // is named FragmentPersistentIDsBindingImpl. The class name plays no part in matching; only
    // the resource id and the tag string do.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sp.shuftipro_sdk.R.layout.fragment_persistent_i_ds, LAYOUT_FRAGMENTPERSISTENTIDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sp.shuftipro_sdk.R.layout.fragment_phone, LAYOUT_FRAGMENTPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sp.shuftipro_sdk.R.layout.fragment_proof_selection, LAYOUT_FRAGMENTPROOFSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sp.shuftipro_sdk.R.layout.fragment_proof_upload, LAYOUT_FRAGMENTPROOFUPLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sp.shuftipro_sdk.R.layout.fragment_requirement, LAYOUT_FRAGMENTREQUIREMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sp.shuftipro_sdk.R.layout.fragment_result, LAYOUT_FRAGMENTRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sp.shuftipro_sdk.R.layout.fragment_supportedtypes, LAYOUT_FRAGMENTSUPPORTEDTYPES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sp.shuftipro_sdk.R.layout.fragment_test_ids, LAYOUT_FRAGMENTTESTIDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sp.shuftipro_sdk.R.layout.fragment_video_record, LAYOUT_FRAGMENTVIDEORECORD);
    // Links the frament_edd resource to 34. getDataBinder then expects the tag
    // "layout/frament_edd_0" on that layout's root view.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sp.shuftipro_sdk.R.layout.frament_edd, LAYOUT_FRAMENTEDD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sp.shuftipro_sdk.R.layout.image_view_container, LAYOUT_IMAGEVIEWCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sp.shuftipro_sdk.R.layout.instruction_bottom_sheet, LAYOUT_INSTRUCTIONBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sp.shuftipro_sdk.R.layout.instruction_content_layout, LAYOUT_INSTRUCTIONCONTENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sp.shuftipro_sdk.R.layout.item_chip, LAYOUT_ITEMCHIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sp.shuftipro_sdk.R.layout.item_otp, LAYOUT_ITEMOTP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sp.shuftipro_sdk.R.layout.language_items, LAYOUT_LANGUAGEITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sp.shuftipro_sdk.R.layout.persistent_id_item, LAYOUT_PERSISTENTIDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sp.shuftipro_sdk.R.layout.phone_country_items, LAYOUT_PHONECOUNTRYITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sp.shuftipro_sdk.R.layout.record_preview_layout, LAYOUT_RECORDPREVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sp.shuftipro_sdk.R.layout.result_reason_items, LAYOUT_RESULTREASONITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sp.shuftipro_sdk.R.layout.slider_item, LAYOUT_SLIDERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sp.shuftipro_sdk.R.layout.slider_item_full_width, LAYOUT_SLIDERITEMFULLWIDTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sp.shuftipro_sdk.R.layout.sp_dialog_help, LAYOUT_SPDIALOGHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sp.shuftipro_sdk.R.layout.sp_dialog_otp_instruction, LAYOUT_SPDIALOGOTPINSTRUCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sp.shuftipro_sdk.R.layout.sp_dialog_phone_email_instruction, LAYOUT_SPDIALOGPHONEEMAILINSTRUCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sp.shuftipro_sdk.R.layout.sp_footer, LAYOUT_SPFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sp.shuftipro_sdk.R.layout.sp_header, LAYOUT_SPHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sp.shuftipro_sdk.R.layout.sp_item_supported_types, LAYOUT_SPITEMSUPPORTEDTYPES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sp.shuftipro_sdk.R.layout.sp_language_bottom_sheet, LAYOUT_SPLANGUAGEBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sp.shuftipro_sdk.R.layout.sp_orientation_dialog, LAYOUT_SPORIENTATIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sp.shuftipro_sdk.R.layout.supported_types_empty_items, LAYOUT_SUPPORTEDTYPESEMPTYITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sp.shuftipro_sdk.R.layout.supported_types_items, LAYOUT_SUPPORTEDTYPESITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sp.shuftipro_sdk.R.layout.test_ids_item, LAYOUT_TESTIDSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sp.shuftipro_sdk.R.layout.test_ids_item_see_documentation, LAYOUT_TESTIDSITEMSEEDOCUMENTATION);
    // Last of the 59 puts. A layout listed here but missing from InnerLayoutIdLookup would still
    // bind through getDataBinder, but getLayoutId would return 0 for its tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sp.shuftipro_sdk.R.layout.upload_dotted_container, LAYOUT_UPLOADDOTTEDCONTAINER);
  }

  /**
   * Returns a new one-element list holding a fresh base adapters mapper from the androidx
   * databinding library on each call. That mapper can be consulted for layouts and property ids
   * this class does not hold.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a layout with a single root view. For an unknown layoutId it returns
   * null without looking at the view. For a known one it requires a non-null tag equal to that
   * layout's expected string; any other tag throws instead of returning null, so a view is never
   * paired with the wrong binding.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a resource id that is not in the table. That is how layouts
    // from other modules skip the switch and reach the null at the end.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to be one of these layouts, so views from other
      // layouts are never required to carry a tag. For these layouts, a missing tag is a
      // RuntimeException.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Worked case: layoutId R.layout.fragment_phone looks up to 26, and the switch enters case
      // LAYOUT_FRAGMENTPHONE. A root tagged "layout/fragment_phone_0" gets a new
      // FragmentPhoneBindingImpl built from component and view. A root tagged
      // "layout/fragment_phone_1" throws IllegalArgumentException naming fragment_phone and the
      // received tag.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYSHUFTIPROMAIN: {
          // Each case puts the literal on the left of equals. A tag that is not a String, or a
          // String with different text, therefore just fails the test and reaches the throw, with
          // no ClassCastException.
          if ("layout/activity_shufti_pro_main_0".equals(tag)) {
            // The component argument is passed to the binding constructor unchanged, together with
            // the same view whose tag was just checked.
            return new ActivityShuftiProMainBindingImpl(component, view);
          }
          // The message carries the received tag, so a failure shows which tag the view actually
          // had next to the layout it was bound as.
          throw new IllegalArgumentException("The tag for activity_shufti_pro_main is invalid. Received: " + tag);
        }
        case  LAYOUT_AUTOCAPTUREDOCLAYOUT: {
          if ("layout/auto_capture_doc_layout_0".equals(tag)) {
            return new AutoCaptureDocLayoutBindingImpl(component, view);
          }
          // The doc and face auto-capture layouts, numbers 2 and 3, each accept only their own
          // tag. A face root passed with the doc layout id fails here.
          throw new IllegalArgumentException("The tag for auto_capture_doc_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_AUTOCAPTUREFACELAYOUT: {
          if ("layout/auto_capture_face_layout_0".equals(tag)) {
            return new AutoCaptureFaceLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for auto_capture_face_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CAPTUREPREVIEWLAYOUT: {
          if ("layout/capture_preview_layout_0".equals(tag)) {
            return new CapturePreviewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for capture_preview_layout is invalid. Received: " + tag);
        }
        // country_items is matched by its full tag. Because equals compares the whole string,
        // "layout/phone_country_items_0" can never satisfy this case.
        case  LAYOUT_COUNTRYITEMS: {
          if ("layout/country_items_0".equals(tag)) {
            return new CountryItemsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for country_items is invalid. Received: " + tag);
        }
        case  LAYOUT_DECLINEREASONCROSS: {
          if ("layout/decline_reason_cross_0".equals(tag)) {
            return new DeclineReasonCrossBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for decline_reason_cross is invalid. Received: " + tag);
        }
        case  LAYOUT_DECLINEREASONSLAYOUT: {
          if ("layout/decline_reasons_layout_0".equals(tag)) {
            return new DeclineReasonsLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for decline_reasons_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBOXSPCORE: {
          if ("layout/dialogbox_sp_core_0".equals(tag)) {
            return new DialogboxSpCoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialogbox_sp_core is invalid. Received: " + tag);
        }
        case  LAYOUT_DROPDOWNITEM: {
          if ("layout/dropdown_item_0".equals(tag)) {
            return new DropdownItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dropdown_item is invalid. Received: " + tag);
        }
        // The seven edd_item_ cases from here to LAYOUT_EDDITEMUPLOADFILE follow one pattern. Each
        // makes an exact tag check and then builds the class named after the layout in camel case
        // with BindingImpl added.
        case  LAYOUT_EDDITEMCHECKLISTFIELD: {
          if ("layout/edd_item_checklist_field_0".equals(tag)) {
            return new EddItemChecklistFieldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for edd_item_checklist_field is invalid. Received: " + tag);
        }
        case  LAYOUT_EDDITEMDROPDOWNFIELD: {
          if ("layout/edd_item_dropdown_field_0".equals(tag)) {
            return new EddItemDropdownFieldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for edd_item_dropdown_field is invalid. Received: " + tag);
        }
        case  LAYOUT_EDDITEMIMAGE: {
          if ("layout/edd_item_image_0".equals(tag)) {
            return new EddItemImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for edd_item_image is invalid. Received: " + tag);
        }
        case  LAYOUT_EDDITEMRADIOBUTTONFIELD: {
          if ("layout/edd_item_radio_button_field_0".equals(tag)) {
            return new EddItemRadioButtonFieldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for edd_item_radio_button_field is invalid. Received: " + tag);
        }
        case  LAYOUT_EDDITEMRANGE: {
          if ("layout/edd_item_range_0".equals(tag)) {
            return new EddItemRangeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for edd_item_range is invalid. Received: " + tag);
        }
        case  LAYOUT_EDDITEMTEXTFIELD: {
          if ("layout/edd_item_text_field_0".equals(tag)) {
            return new EddItemTextFieldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for edd_item_text_field is invalid. Received: " + tag);
        }
        case  LAYOUT_EDDITEMUPLOADFILE: {
          if ("layout/edd_item_upload_file_0".equals(tag)) {
            return new EddItemUploadFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for edd_item_upload_file is invalid. Received: " + tag);
        }
        // The fragment_ cases begin here. fragment_bottom_sheet_dialog_country, fragment_country
        // and fragment_kyb_country are three distinct cases, 18, 20 and 22, each with its own tag.
        case  LAYOUT_FRAGMENTAUTOCAPTURE: {
          if ("layout/fragment_auto_capture_0".equals(tag)) {
            return new FragmentAutoCaptureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_auto_capture is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBOTTOMSHEETDIALOGCOUNTRY: {
          if ("layout/fragment_bottom_sheet_dialog_country_0".equals(tag)) {
            return new FragmentBottomSheetDialogCountryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bottom_sheet_dialog_country is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONSENT: {
          if ("layout/fragment_consent_0".equals(tag)) {
            return new FragmentConsentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_consent is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOUNTRY: {
          if ("layout/fragment_country_0".equals(tag)) {
            return new FragmentCountryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_country is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEIDV: {
          if ("layout/fragment_eidv_0".equals(tag)) {
            return new FragmentEidvBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_eidv is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTKYBCOUNTRY: {
          if ("layout/fragment_kyb_country_0".equals(tag)) {
            return new FragmentKybCountryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_kyb_country is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOADER: {
          if ("layout/fragment_loader_0".equals(tag)) {
            return new FragmentLoaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_loader is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOCRFORM: {
          if ("layout/fragment_ocr_form_0".equals(tag)) {
            return new FragmentOcrFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ocr_form is invalid. Received: " + tag);
        }
        // The tag keeps the resource spelling fragment_persistent_i_ds, while the class built
        // below spells the name differently.
        case  LAYOUT_FRAGMENTPERSISTENTIDS: {
          if ("layout/fragment_persistent_i_ds_0".equals(tag)) {
            return new FragmentPersistentIDsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_persistent_i_ds is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPHONE: {
          if ("layout/fragment_phone_0".equals(tag)) {
            return new FragmentPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROOFSELECTION: {
          if ("layout/fragment_proof_selection_0".equals(tag)) {
            return new FragmentProofSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_proof_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROOFUPLOAD: {
          if ("layout/fragment_proof_upload_0".equals(tag)) {
            return new FragmentProofUploadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_proof_upload is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREQUIREMENT: {
          if ("layout/fragment_requirement_0".equals(tag)) {
            return new FragmentRequirementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_requirement is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRESULT: {
          if ("layout/fragment_result_0".equals(tag)) {
            return new FragmentResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_result is invalid. Received: " + tag);
        }
        // fragment_supportedtypes has no underscore between the two words, unlike
        // sp_item_supported_types and supported_types_items. Each tag must match its own resource
        // name character for character.
        case  LAYOUT_FRAGMENTSUPPORTEDTYPES: {
          if ("layout/fragment_supportedtypes_0".equals(tag)) {
            return new FragmentSupportedtypesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_supportedtypes is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTESTIDS: {
          if ("layout/fragment_test_ids_0".equals(tag)) {
            return new FragmentTestIdsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_test_ids is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEORECORD: {
          if ("layout/fragment_video_record_0".equals(tag)) {
            return new FragmentVideoRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_record is invalid. Received: " + tag);
        }
        // The tag here keeps the frament spelling. A root tagged "layout/fragment_edd_0" would
        // throw in this case.
        case  LAYOUT_FRAMENTEDD: {
          if ("layout/frament_edd_0".equals(tag)) {
            return new FramentEddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frament_edd is invalid. Received: " + tag);
        }
        case  LAYOUT_IMAGEVIEWCONTAINER: {
          if ("layout/image_view_container_0".equals(tag)) {
            return new ImageViewContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for image_view_container is invalid. Received: " + tag);
        }
        case  LAYOUT_INSTRUCTIONBOTTOMSHEET: {
          if ("layout/instruction_bottom_sheet_0".equals(tag)) {
            return new InstructionBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for instruction_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_INSTRUCTIONCONTENTLAYOUT: {
          if ("layout/instruction_content_layout_0".equals(tag)) {
            return new InstructionContentLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for instruction_content_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHIP: {
          if ("layout/item_chip_0".equals(tag)) {
            return new ItemChipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chip is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOTP: {
          if ("layout/item_otp_0".equals(tag)) {
            return new ItemOtpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_otp is invalid. Received: " + tag);
        }
        case  LAYOUT_LANGUAGEITEMS: {
          if ("layout/language_items_0".equals(tag)) {
            return new LanguageItemsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for language_items is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSISTENTIDITEM: {
          if ("layout/persistent_id_item_0".equals(tag)) {
            return new PersistentIdItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for persistent_id_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PHONECOUNTRYITEMS: {
          if ("layout/phone_country_items_0".equals(tag)) {
            return new PhoneCountryItemsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for phone_country_items is invalid. Received: " + tag);
        }
        case  LAYOUT_RECORDPREVIEWLAYOUT: {
          if ("layout/record_preview_layout_0".equals(tag)) {
            return new RecordPreviewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for record_preview_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_RESULTREASONITEMS: {
          if ("layout/result_reason_items_0".equals(tag)) {
            return new ResultReasonItemsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for result_reason_items is invalid. Received: " + tag);
        }
        // slider_item and slider_item_full_width, numbers 45 and 46, have separate tags. A
        // whole-string match keeps either root from satisfying the other's case.
        case  LAYOUT_SLIDERITEM: {
          if ("layout/slider_item_0".equals(tag)) {
            return new SliderItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for slider_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SLIDERITEMFULLWIDTH: {
          if ("layout/slider_item_full_width_0".equals(tag)) {
            return new SliderItemFullWidthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for slider_item_full_width is invalid. Received: " + tag);
        }
        case  LAYOUT_SPDIALOGHELP: {
          if ("layout/sp_dialog_help_0".equals(tag)) {
            return new SpDialogHelpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sp_dialog_help is invalid. Received: " + tag);
        }
        case  LAYOUT_SPDIALOGOTPINSTRUCTION: {
          if ("layout/sp_dialog_otp_instruction_0".equals(tag)) {
            return new SpDialogOtpInstructionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sp_dialog_otp_instruction is invalid. Received: " + tag);
        }
        case  LAYOUT_SPDIALOGPHONEEMAILINSTRUCTION: {
          if ("layout/sp_dialog_phone_email_instruction_0".equals(tag)) {
            return new SpDialogPhoneEmailInstructionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sp_dialog_phone_email_instruction is invalid. Received: " + tag);
        }
        case  LAYOUT_SPFOOTER: {
          if ("layout/sp_footer_0".equals(tag)) {
            return new SpFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sp_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_SPHEADER: {
          if ("layout/sp_header_0".equals(tag)) {
            return new SpHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sp_header is invalid. Received: " + tag);
        }
        case  LAYOUT_SPITEMSUPPORTEDTYPES: {
          if ("layout/sp_item_supported_types_0".equals(tag)) {
            return new SpItemSupportedTypesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sp_item_supported_types is invalid. Received: " + tag);
        }
        case  LAYOUT_SPLANGUAGEBOTTOMSHEET: {
          if ("layout/sp_language_bottom_sheet_0".equals(tag)) {
            return new SpLanguageBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sp_language_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_SPORIENTATIONDIALOG: {
          if ("layout/sp_orientation_dialog_0".equals(tag)) {
            return new SpOrientationDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sp_orientation_dialog is invalid. Received: " + tag);
        }
        // supported_types_empty_items and supported_types_items are separate layouts with separate
        // binding classes, numbers 55 and 56, even though their names share most of their text.
        case  LAYOUT_SUPPORTEDTYPESEMPTYITEMS: {
          if ("layout/supported_types_empty_items_0".equals(tag)) {
            return new SupportedTypesEmptyItemsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for supported_types_empty_items is invalid. Received: " + tag);
        }
        case  LAYOUT_SUPPORTEDTYPESITEMS: {
          if ("layout/supported_types_items_0".equals(tag)) {
            return new SupportedTypesItemsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for supported_types_items is invalid. Received: " + tag);
        }
        // test_ids_item and test_ids_item_see_documentation are matched only by their full tags,
        // so the shorter name is not treated as a prefix of the longer one.
        case  LAYOUT_TESTIDSITEM: {
          if ("layout/test_ids_item_0".equals(tag)) {
            return new TestIdsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for test_ids_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TESTIDSITEMSEEDOCUMENTATION: {
          if ("layout/test_ids_item_see_documentation_0".equals(tag)) {
            return new TestIdsItemSeeDocumentationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for test_ids_item_see_documentation is invalid. Received: " + tag);
        }
        // Last case. Each number from 1 to 59 stored in INTERNAL_LAYOUT_ID_LOOKUP has a case in
        // this switch, so a positive lookup result always returns a binding or throws and never
        // falls out of the switch.
        case  LAYOUT_UPLOADDOTTEDCONTAINER: {
          if ("layout/upload_dotted_container_0".equals(tag)) {
            return new UploadDottedContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for upload_dotted_container is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0, meaning layoutId is not one of the 59 layouts. The null
    // tells the caller this mapper has no binding for it.
    return null;
  }

  /**
   * Handles bindings that span several root views. It returns null for a null or empty array, for
   * an unknown layoutId, and for any known layout whose first view has a tag. Only a known layout
   * whose first view has no tag makes it throw.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This test comes before any indexing, so views[0] below cannot throw on an empty array.
    if(views == null || views.length == 0) {
        return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other views in the array are never examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No layout in this module binds to multiple root views.
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: maps a root tag string to its layout resource id. A
   * null or unknown tag gives 0, never an exception. Example: "layout/sp_header_0" returns
   * R.layout.sp_header, while "layout/sp_header_1" or plain "sp_header" returns 0.
   */
  @Override
  public final int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // HashMap.get on a String key needs an exact match, including the "layout/" prefix and the
    // "_0" suffix.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test must come before unboxing, because unboxing a null Integer would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a bindable property id into its name through InnerBrLookup. Ids 0 to 75 have names; any
   * other id, negative or larger, gives null, because SparseArray.get returns null for a missing
   * key. Example: 61 gives "mainViewModel" and 75 gives "viewModel".
   */
  @Override
  public final String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holds the property id to name table used by convertBrIdToString: 76 entries, ids 0 to 75 with
   * no gaps, matching the capacity passed to the SparseArray. From id 1 on, the names run in ASCII
   * order, so names starting with a capital letter come before the lowercase ones.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(76);

    static {
      // Id 0 is "_all", the only name that starts with an underscore and the one entry outside the
      // ASCII ordering of the rest.
      sKeys.put(0, "_all");
      // Names are case sensitive. "IsCompanyDocumentNo" at 1 starts with a capital I, unlike the
      // "is" names from 16 onward, which is why it sorts ahead of them.
      sKeys.put(1, "IsCompanyDocumentNo");
      sKeys.put(2, "IsCompanyDocumentNoError");
      sKeys.put(3, "SDK_CUSTOMISATION_53672");
      sKeys.put(4, "allowOffLine");
      sKeys.put(5, "allowOnLine");
      sKeys.put(6, "appColor");
      sKeys.put(7, "backGroundChecks");
      // "blurPreview" at 8 and "blurrPreview" at 9 are separate names with separate ids; a lookup
      // returns exactly the spelling stored.
      sKeys.put(8, "blurPreview");
      sKeys.put(9, "blurrPreview");
      // The name is stored as "captureButtonVisibity", so a caller comparing the returned string
      // against any other spelling would not get a match.
      sKeys.put(10, "captureButtonVisibity");
      sKeys.put(11, "continueLoading");
      sKeys.put(12, "custoMainAutoCaptureLayout");
      sKeys.put(13, "customBlackOverlay");
      sKeys.put(14, "dataClass");
      sKeys.put(15, "dataModel");
      sKeys.put(16, "isAddressInstruction");
      sKeys.put(17, "isAllowNA");
      sKeys.put(18, "isAny");
      sKeys.put(19, "isAutoCaptureDoc");
      sKeys.put(20, "isAutoCaptureFrame");
      sKeys.put(21, "isAutoCaptureSupportedType");
      sKeys.put(22, "isAutoCapturing");
      sKeys.put(23, "isBgCheck");
      sKeys.put(24, "isBusinessName");
      sKeys.put(25, "isCancel");
      sKeys.put(26, "isCaptureGuideLine");
      sKeys.put(27, "isCompanyName");
      sKeys.put(28, "isCompanyNameError");
      sKeys.put(29, "isConsentInstruction");
      sKeys.put(30, "isCountryScreen");
      sKeys.put(31, "isCreditorDebit");
      sKeys.put(32, "isCreditorDebitHeading");
      sKeys.put(33, "isDirectUploading");
      sKeys.put(34, "isDob");
      sKeys.put(35, "isDocInstruction");
      sKeys.put(36, "isDocNum");
      sKeys.put(37, "isEmail");
      sKeys.put(38, "isExpiryDate");
      sKeys.put(39, "isFace");
      sKeys.put(40, "isFaceInstruction");
      sKeys.put(41, "isFullAddress");
      sKeys.put(42, "isFullName");
      sKeys.put(43, "isGender");
      sKeys.put(44, "isImage");
      sKeys.put(45, "isIncorporationDate");
      sKeys.put(46, "isIssueDate");
      sKeys.put(47, "isLastName");
      sKeys.put(48, "isName");
      sKeys.put(49, "isNationality");
      sKeys.put(50, "isPhoneForm");
      sKeys.put(51, "isPreviewLayout");
      sKeys.put(52, "isRecordVideo");
      sKeys.put(53, "isRectangleShow");
      sKeys.put(54, "isTransparentBackground");
      sKeys.put(55, "isUpload");
      sKeys.put(56, "isVideo");
      sKeys.put(57, "isWrongOtp");
      sKeys.put(58, "isZoom");
      sKeys.put(59, "isZoomAbleLayout");
      sKeys.put(60, "isZoomView");
      sKeys.put(61, "mainViewModel");
      // "mode" at 62 and "model" at 63 differ only by the final letter; "mode" comes first because
      // it is a prefix of "model".
      sKeys.put(62, "mode");
      sKeys.put(63, "model");
      sKeys.put(64, "page");
      sKeys.put(65, "question");
      sKeys.put(66, "requestObject");
      sKeys.put(67, "scope");
      sKeys.put(68, "setImagePreview");
      sKeys.put(69, "setVideoPlayerReady");
      sKeys.put(70, "showCameraLayout");
      sKeys.put(71, "showFlagSupportedType");
      sKeys.put(72, "showUploadLayout");
      sKeys.put(73, "tryManualCapture");
      // "view" at 74 and "viewModel" at 75 close the table; 75 is the largest id
      // convertBrIdToString can resolve.
      sKeys.put(74, "view");
      sKeys.put(75, "viewModel");
    }
  }

  /**
   * Maps each expected root tag string to its layout resource id for getLayoutId. It covers the
   * same 59 layouts as INTERNAL_LAYOUT_ID_LOOKUP. Each key equals the string that the matching
   * case in getDataBinder compares against, so both lookup directions agree only while the key and
   * the case literal are kept identical.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(59);

    static {
      // Each key is "layout/" plus the resource name plus "_0". Each value is the R.layout id, the
      // same id used as a key in INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/activity_shufti_pro_main_0", com.sp.shuftipro_sdk.R.layout.activity_shufti_pro_main);
      sKeys.put("layout/auto_capture_doc_layout_0", com.sp.shuftipro_sdk.R.layout.auto_capture_doc_layout);
      sKeys.put("layout/auto_capture_face_layout_0", com.sp.shuftipro_sdk.R.layout.auto_capture_face_layout);
      sKeys.put("layout/capture_preview_layout_0", com.sp.shuftipro_sdk.R.layout.capture_preview_layout);
      sKeys.put("layout/country_items_0", com.sp.shuftipro_sdk.R.layout.country_items);
      sKeys.put("layout/decline_reason_cross_0", com.sp.shuftipro_sdk.R.layout.decline_reason_cross);
      sKeys.put("layout/decline_reasons_layout_0", com.sp.shuftipro_sdk.R.layout.decline_reasons_layout);
      sKeys.put("layout/dialogbox_sp_core_0", com.sp.shuftipro_sdk.R.layout.dialogbox_sp_core);
      sKeys.put("layout/dropdown_item_0", com.sp.shuftipro_sdk.R.layout.dropdown_item);
      sKeys.put("layout/edd_item_checklist_field_0", com.sp.shuftipro_sdk.R.layout.edd_item_checklist_field);
      sKeys.put("layout/edd_item_dropdown_field_0", com.sp.shuftipro_sdk.R.layout.edd_item_dropdown_field);
      sKeys.put("layout/edd_item_image_0", com.sp.shuftipro_sdk.R.layout.edd_item_image);
      sKeys.put("layout/edd_item_radio_button_field_0", com.sp.shuftipro_sdk.R.layout.edd_item_radio_button_field);
      sKeys.put("layout/edd_item_range_0", com.sp.shuftipro_sdk.R.layout.edd_item_range);
      sKeys.put("layout/edd_item_text_field_0", com.sp.shuftipro_sdk.R.layout.edd_item_text_field);
      sKeys.put("layout/edd_item_upload_file_0", com.sp.shuftipro_sdk.R.layout.edd_item_upload_file);
      sKeys.put("layout/fragment_auto_capture_0", com.sp.shuftipro_sdk.R.layout.fragment_auto_capture);
      sKeys.put("layout/fragment_bottom_sheet_dialog_country_0", com.sp.shuftipro_sdk.R.layout.fragment_bottom_sheet_dialog_country);
      sKeys.put("layout/fragment_consent_0", com.sp.shuftipro_sdk.R.layout.fragment_consent);
      sKeys.put("layout/fragment_country_0", com.sp.shuftipro_sdk.R.layout.fragment_country);
      sKeys.put("layout/fragment_eidv_0", com.sp.shuftipro_sdk.R.layout.fragment_eidv);
      sKeys.put("layout/fragment_kyb_country_0", com.sp.shuftipro_sdk.R.layout.fragment_kyb_country);
      sKeys.put("layout/fragment_loader_0", com.sp.shuftipro_sdk.R.layout.fragment_loader);
      sKeys.put("layout/fragment_ocr_form_0", com.sp.shuftipro_sdk.R.layout.fragment_ocr_form);
      // Key for fragment_persistent_i_ds; the resource name is repeated exactly, split "i_ds"
      // included.
      sKeys.put("layout/fragment_persistent_i_ds_0", com.sp.shuftipro_sdk.R.layout.fragment_persistent_i_ds);
      sKeys.put("layout/fragment_phone_0", com.sp.shuftipro_sdk.R.layout.fragment_phone);
      sKeys.put("layout/fragment_proof_selection_0", com.sp.shuftipro_sdk.R.layout.fragment_proof_selection);
      sKeys.put("layout/fragment_proof_upload_0", com.sp.shuftipro_sdk.R.layout.fragment_proof_upload);
      sKeys.put("layout/fragment_requirement_0", com.sp.shuftipro_sdk.R.layout.fragment_requirement);
      sKeys.put("layout/fragment_result_0", com.sp.shuftipro_sdk.R.layout.fragment_result);
      sKeys.put("layout/fragment_supportedtypes_0", com.sp.shuftipro_sdk.R.layout.fragment_supportedtypes);
      sKeys.put("layout/fragment_test_ids_0", com.sp.shuftipro_sdk.R.layout.fragment_test_ids);
      sKeys.put("layout/fragment_video_record_0", com.sp.shuftipro_sdk.R.layout.fragment_video_record);
      // The frament_edd key keeps the resource's spelling, matching the tag tested in case
      // LAYOUT_FRAMENTEDD.
      sKeys.put("layout/frament_edd_0", com.sp.shuftipro_sdk.R.layout.frament_edd);
      sKeys.put("layout/image_view_container_0", com.sp.shuftipro_sdk.R.layout.image_view_container);
      sKeys.put("layout/instruction_bottom_sheet_0", com.sp.shuftipro_sdk.R.layout.instruction_bottom_sheet);
      sKeys.put("layout/instruction_content_layout_0", com.sp.shuftipro_sdk.R.layout.instruction_content_layout);
      sKeys.put("layout/item_chip_0", com.sp.shuftipro_sdk.R.layout.item_chip);
      sKeys.put("layout/item_otp_0", com.sp.shuftipro_sdk.R.layout.item_otp);
      sKeys.put("layout/language_items_0", com.sp.shuftipro_sdk.R.layout.language_items);
      sKeys.put("layout/persistent_id_item_0", com.sp.shuftipro_sdk.R.layout.persistent_id_item);
      sKeys.put("layout/phone_country_items_0", com.sp.shuftipro_sdk.R.layout.phone_country_items);
      sKeys.put("layout/record_preview_layout_0", com.sp.shuftipro_sdk.R.layout.record_preview_layout);
      sKeys.put("layout/result_reason_items_0", com.sp.shuftipro_sdk.R.layout.result_reason_items);
      sKeys.put("layout/slider_item_0", com.sp.shuftipro_sdk.R.layout.slider_item);
      sKeys.put("layout/slider_item_full_width_0", com.sp.shuftipro_sdk.R.layout.slider_item_full_width);
      sKeys.put("layout/sp_dialog_help_0", com.sp.shuftipro_sdk.R.layout.sp_dialog_help);
      sKeys.put("layout/sp_dialog_otp_instruction_0", com.sp.shuftipro_sdk.R.layout.sp_dialog_otp_instruction);
      sKeys.put("layout/sp_dialog_phone_email_instruction_0", com.sp.shuftipro_sdk.R.layout.sp_dialog_phone_email_instruction);
      sKeys.put("layout/sp_footer_0", com.sp.shuftipro_sdk.R.layout.sp_footer);
      sKeys.put("layout/sp_header_0", com.sp.shuftipro_sdk.R.layout.sp_header);
      sKeys.put("layout/sp_item_supported_types_0", com.sp.shuftipro_sdk.R.layout.sp_item_supported_types);
      sKeys.put("layout/sp_language_bottom_sheet_0", com.sp.shuftipro_sdk.R.layout.sp_language_bottom_sheet);
      sKeys.put("layout/sp_orientation_dialog_0", com.sp.shuftipro_sdk.R.layout.sp_orientation_dialog);
      sKeys.put("layout/supported_types_empty_items_0", com.sp.shuftipro_sdk.R.layout.supported_types_empty_items);
      sKeys.put("layout/supported_types_items_0", com.sp.shuftipro_sdk.R.layout.supported_types_items);
      sKeys.put("layout/test_ids_item_0", com.sp.shuftipro_sdk.R.layout.test_ids_item);
      sKeys.put("layout/test_ids_item_see_documentation_0", com.sp.shuftipro_sdk.R.layout.test_ids_item_see_documentation);
      // Last of the 59 keys. A duplicate key would overwrite an earlier entry in the HashMap, but
      // every key here is distinct, so the map holds all 59 layouts.
      sKeys.put("layout/upload_dotted_container_0", com.sp.shuftipro_sdk.R.layout.upload_dotted_container);
    }
  }
}
