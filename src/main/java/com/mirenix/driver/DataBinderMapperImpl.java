/*
 * Decides which generated binding class to build for an inflated data-binding layout, and answers
 * two reverse lookups: from a view tag to a layout resource id, and from a numeric property id to
 * its name. A layout id first passes through INTERNAL_LAYOUT_ID_LOOKUP to a small internal
 * constant. The switch in getDataBinder then picks the binding class for that constant, after
 * checking the view's tag against the one string that layout must carry. getLayoutId and
 * convertBrIdToString read two nested holder classes whose static tables are built the first time
 * each holder is touched. Unknown ids come back as null or 0 rather than an exception, while a
 * known layout with a missing or wrong tag throws.
 */
package com.mirenix.driver;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mirenix.driver.databinding.ActivityManageDataBindingImpl;
import com.mirenix.driver.databinding.FragmentBarcodeBindingImpl;
import com.mirenix.driver.databinding.FragmentChangePasswordBindingImpl;
import com.mirenix.driver.databinding.FragmentDriverHeaderBindingImpl;
import com.mirenix.driver.databinding.FragmentDriverSummaryBindingImpl;
import com.mirenix.driver.databinding.FragmentLandingBindingImpl;
import com.mirenix.driver.databinding.FragmentNotADriverBindingImpl;
import com.mirenix.driver.databinding.FragmentNotificationListBindingImpl;
import com.mirenix.driver.databinding.FragmentOnScreenSignatureBindingImpl;
import com.mirenix.driver.databinding.FragmentPicupNotificationDetailBindingImpl;
import com.mirenix.driver.databinding.FragmentPicupSummaryBindingImpl;
import com.mirenix.driver.databinding.FragmentProfileBindingImpl;
import com.mirenix.driver.databinding.FragmentSignUpAreaBindingImpl;
import com.mirenix.driver.databinding.FragmentSignUpIdDriversBindingImpl;
import com.mirenix.driver.databinding.FragmentSignUpPhoneVehicleBindingImpl;
import com.mirenix.driver.databinding.FragmentSignUpStartBindingImpl;
import com.mirenix.driver.databinding.FragmentSignUpSuccessBindingImpl;
import com.mirenix.driver.databinding.FragmentSignUpThirdPartyMailingListBindingImpl;
import com.mirenix.driver.databinding.FragmentSigninBindingImpl;
import com.mirenix.driver.databinding.FragmentStatementDateBindingImpl;
import com.mirenix.driver.databinding.FragmentStatementDetailBindingImpl;
import com.mirenix.driver.databinding.FragmentTelematicsScanBindingImpl;
import com.mirenix.driver.databinding.FragmentWaypointContactsBindingImpl;
import com.mirenix.driver.databinding.FragmentWaypointProgressBindingImpl;
import com.mirenix.driver.databinding.PagerPipsBindingImpl;
import com.mirenix.driver.databinding.SignupPipsBindingImpl;
import com.mirenix.driver.databinding.ViewholderNotificationListCardBindingImpl;
import com.mirenix.driver.databinding.ViewholderParcelScanBindingImpl;
import com.mirenix.driver.databinding.ViewholderRefListBindingImpl;
import com.mirenix.driver.databinding.ViewholderStatementDetailBindingImpl;
import com.mirenix.driver.databinding.ViewholderWaypointCompleteBindingImpl;
import com.mirenix.driver.databinding.ViewholderWaypointContactBindingImpl;
import com.mirenix.driver.databinding.ViewholderWaypointContactFailBindingImpl;
import com.mirenix.driver.databinding.ViewholderWaypointSummaryBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps layout resource ids and their root view tags to the binding classes in
 * com.mirenix.driver.databinding. Three tables must stay in step: R.layout id to internal id,
 * internal id to binding class in the switch, and tag string to R.layout id.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids run from 1 to 34 with no gaps and no zero. Zero is kept out because
   * SparseIntArray.get returns 0 for a missing key, and getDataBinder treats any value above 0 as
   * a hit. A new layout needs the next free number here, a put in the static block, a case in the
   * switch and a tag entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYMANAGEDATA = 1;

  private static final int LAYOUT_FRAGMENTBARCODE = 2;

  private static final int LAYOUT_FRAGMENTCHANGEPASSWORD = 3;

  private static final int LAYOUT_FRAGMENTDRIVERHEADER = 4;

  private static final int LAYOUT_FRAGMENTDRIVERSUMMARY = 5;

  private static final int LAYOUT_FRAGMENTLANDING = 6;

  private static final int LAYOUT_FRAGMENTNOTADRIVER = 7;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONLIST = 8;

  private static final int LAYOUT_FRAGMENTONSCREENSIGNATURE = 9;

  private static final int LAYOUT_FRAGMENTPICUPNOTIFICATIONDETAIL = 10;

  private static final int LAYOUT_FRAGMENTPICUPSUMMARY = 11;

  private static final int LAYOUT_FRAGMENTPROFILE = 12;

  private static final int LAYOUT_FRAGMENTSIGNUPAREA = 13;

  private static final int LAYOUT_FRAGMENTSIGNUPIDDRIVERS = 14;

  private static final int LAYOUT_FRAGMENTSIGNUPPHONEVEHICLE = 15;

  private static final int LAYOUT_FRAGMENTSIGNUPSTART = 16;

  private static final int LAYOUT_FRAGMENTSIGNUPSUCCESS = 17;

  private static final int LAYOUT_FRAGMENTSIGNUPTHIRDPARTYMAILINGLIST = 18;

  private static final int LAYOUT_FRAGMENTSIGNIN = 19;

  private static final int LAYOUT_FRAGMENTSTATEMENTDATE = 20;

  private static final int LAYOUT_FRAGMENTSTATEMENTDETAIL = 21;

  private static final int LAYOUT_FRAGMENTTELEMATICSSCAN = 22;

  private static final int LAYOUT_FRAGMENTWAYPOINTCONTACTS = 23;

  private static final int LAYOUT_FRAGMENTWAYPOINTPROGRESS = 24;

  private static final int LAYOUT_PAGERPIPS = 25;

  private static final int LAYOUT_SIGNUPPIPS = 26;

  private static final int LAYOUT_VIEWHOLDERNOTIFICATIONLISTCARD = 27;

  private static final int LAYOUT_VIEWHOLDERPARCELSCAN = 28;

  private static final int LAYOUT_VIEWHOLDERREFLIST = 29;

  private static final int LAYOUT_VIEWHOLDERSTATEMENTDETAIL = 30;

  private static final int LAYOUT_VIEWHOLDERWAYPOINTCOMPLETE = 31;

  private static final int LAYOUT_VIEWHOLDERWAYPOINTCONTACT = 32;

  private static final int LAYOUT_VIEWHOLDERWAYPOINTCONTACTFAIL = 33;

  /**
   * The highest internal id, 34, equals the number of layouts and the initial capacity given to
   * INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.sKeys. Capacity is only a sizing hint, so
   * adding layouts beyond it costs a resize, not a failure.
   */
  private static final int LAYOUT_VIEWHOLDERWAYPOINTSUMMARY = 34;

  /**
   * Keys are R.layout resource ids and values are the internal constants above. SparseIntArray
   * keeps its int keys sorted and finds them by binary search, so the resource ids are never
   * boxed.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(34);

  static {
    // Runs once during class initialisation, before any getDataBinder call can read the table.
    // Each put pairs a resource id with its own constant. Pairing a layout with the wrong constant
    // would send it to another layout's case, whose tag test would then reject the view and throw
    // IllegalArgumentException.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mirenix.driver.R.layout.activity_manage_data, LAYOUT_ACTIVITYMANAGEDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mirenix.driver.R.layout.fragment_barcode, LAYOUT_FRAGMENTBARCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mirenix.driver.R.layout.fragment_change_password, LAYOUT_FRAGMENTCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mirenix.driver.R.layout.fragment_driver_header, LAYOUT_FRAGMENTDRIVERHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mirenix.driver.R.layout.fragment_driver_summary, LAYOUT_FRAGMENTDRIVERSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mirenix.driver.R.layout.fragment_landing, LAYOUT_FRAGMENTLANDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mirenix.driver.R.layout.fragment_not_a_driver, LAYOUT_FRAGMENTNOTADRIVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mirenix.driver.R.layout.fragment_notification_list, LAYOUT_FRAGMENTNOTIFICATIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mirenix.driver.R.layout.fragment_on_screen_signature, LAYOUT_FRAGMENTONSCREENSIGNATURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mirenix.driver.R.layout.fragment_picup_notification_detail, LAYOUT_FRAGMENTPICUPNOTIFICATIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mirenix.driver.R.layout.fragment_picup_summary, LAYOUT_FRAGMENTPICUPSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mirenix.driver.R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mirenix.driver.R.layout.fragment_sign_up_area, LAYOUT_FRAGMENTSIGNUPAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mirenix.driver.R.layout.fragment_sign_up_id_drivers, LAYOUT_FRAGMENTSIGNUPIDDRIVERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mirenix.driver.R.layout.fragment_sign_up_phone_vehicle, LAYOUT_FRAGMENTSIGNUPPHONEVEHICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mirenix.driver.R.layout.fragment_sign_up_start, LAYOUT_FRAGMENTSIGNUPSTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mirenix.driver.R.layout.fragment_sign_up_success, LAYOUT_FRAGMENTSIGNUPSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mirenix.driver.R.layout.fragment_sign_up_third_party_mailing_list, LAYOUT_FRAGMENTSIGNUPTHIRDPARTYMAILINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mirenix.driver.R.layout.fragment_signin, LAYOUT_FRAGMENTSIGNIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mirenix.driver.R.layout.fragment_statement_date, LAYOUT_FRAGMENTSTATEMENTDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mirenix.driver.R.layout.fragment_statement_detail, LAYOUT_FRAGMENTSTATEMENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mirenix.driver.R.layout.fragment_telematics_scan, LAYOUT_FRAGMENTTELEMATICSSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mirenix.driver.R.layout.fragment_waypoint_contacts, LAYOUT_FRAGMENTWAYPOINTCONTACTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mirenix.driver.R.layout.fragment_waypoint_progress, LAYOUT_FRAGMENTWAYPOINTPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mirenix.driver.R.layout.pager_pips, LAYOUT_PAGERPIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mirenix.driver.R.layout.signup_pips, LAYOUT_SIGNUPPIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mirenix.driver.R.layout.viewholder_notification_list_card, LAYOUT_VIEWHOLDERNOTIFICATIONLISTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mirenix.driver.R.layout.viewholder_parcel_scan, LAYOUT_VIEWHOLDERPARCELSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mirenix.driver.R.layout.viewholder_ref_list, LAYOUT_VIEWHOLDERREFLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mirenix.driver.R.layout.viewholder_statement_detail, LAYOUT_VIEWHOLDERSTATEMENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mirenix.driver.R.layout.viewholder_waypoint_complete, LAYOUT_VIEWHOLDERWAYPOINTCOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mirenix.driver.R.layout.viewholder_waypoint_contact, LAYOUT_VIEWHOLDERWAYPOINTCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mirenix.driver.R.layout.viewholder_waypoint_contact_fail, LAYOUT_VIEWHOLDERWAYPOINTCONTACTFAIL);
    // This is the last of 34 puts, one per case in the switch. A resource id left out of this
    // block reads back as 0, so getDataBinder returns null for it instead of building a binding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mirenix.driver.R.layout.viewholder_waypoint_summary, LAYOUT_VIEWHOLDERWAYPOINTSUMMARY);
  }

  /**
   * Builds the binding for a single root view. For example, a layoutId equal to
   * R.layout.fragment_profile makes the table yield 12; the view's tag must then equal
   * "layout/fragment_profile_0", and a FragmentProfileBindingImpl is returned. A layoutId outside
   * the table skips every check and returns null, which signals that this mapper has no binding
   * for it. The component argument goes unchanged to the binding constructor.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Holds the internal constant from 1 to 34, or 0 when layoutId was never put into the table.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read before the switch. A known layout whose root view has no tag therefore
      // fails here, whichever case it would have reached.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag raises a plain RuntimeException, while a wrong tag raises
        // IllegalArgumentException below. This lets a caller tell an untagged view apart from a
        // view of another layout.
        throw new RuntimeException("view must have a tag");
      }
      // Each case is a braced block that either returns a new binding or throws, so no case falls
      // through into the next. The braces also keep the scope of each case separate.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMANAGEDATA: {
          // The literal is the receiver of equals, so a tag of any type can be compared without a
          // cast or a ClassCastException. A tag that is not a String, or a String belonging to
          // another layout, falls through to the throw below.
          if ("layout/activity_manage_data_0".equals(tag)) {
            return new ActivityManageDataBindingImpl(component, view);
          }
          // The message includes the tag that was received, which names the layout the view came
          // from when it carries another layout's tag.
          throw new IllegalArgumentException("The tag for activity_manage_data is invalid. Received: " + tag);
        }
        // If a view inflated from fragment_landing is passed with the fragment_barcode id, it
        // reaches this case with the tag "layout/fragment_landing_0". That tag fails the test
        // here, and the exception reports it.
        case  LAYOUT_FRAGMENTBARCODE: {
          if ("layout/fragment_barcode_0".equals(tag)) {
            return new FragmentBarcodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_barcode is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHANGEPASSWORD: {
          if ("layout/fragment_change_password_0".equals(tag)) {
            return new FragmentChangePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_change_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDRIVERHEADER: {
          if ("layout/fragment_driver_header_0".equals(tag)) {
            return new FragmentDriverHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_driver_header is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDRIVERSUMMARY: {
          if ("layout/fragment_driver_summary_0".equals(tag)) {
            return new FragmentDriverSummaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_driver_summary is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLANDING: {
          if ("layout/fragment_landing_0".equals(tag)) {
            return new FragmentLandingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_landing is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTADRIVER: {
          if ("layout/fragment_not_a_driver_0".equals(tag)) {
            return new FragmentNotADriverBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_not_a_driver is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTIFICATIONLIST: {
          if ("layout/fragment_notification_list_0".equals(tag)) {
            return new FragmentNotificationListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notification_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONSCREENSIGNATURE: {
          if ("layout/fragment_on_screen_signature_0".equals(tag)) {
            return new FragmentOnScreenSignatureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_on_screen_signature is invalid. Received: " + tag);
        }
        // The literal must repeat the layout file name letter for letter. Renaming the layout file
        // changes both R.layout.fragment_picup_notification_detail and the tag the inflated view
        // carries. This string, the put in the static block and the InnerLayoutIdLookup entry
        // would then all need the new name.
        case  LAYOUT_FRAGMENTPICUPNOTIFICATIONDETAIL: {
          if ("layout/fragment_picup_notification_detail_0".equals(tag)) {
            return new FragmentPicupNotificationDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_picup_notification_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPICUPSUMMARY: {
          if ("layout/fragment_picup_summary_0".equals(tag)) {
            return new FragmentPicupSummaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_picup_summary is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILE: {
          if ("layout/fragment_profile_0".equals(tag)) {
            return new FragmentProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIGNUPAREA: {
          if ("layout/fragment_sign_up_area_0".equals(tag)) {
            return new FragmentSignUpAreaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sign_up_area is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIGNUPIDDRIVERS: {
          if ("layout/fragment_sign_up_id_drivers_0".equals(tag)) {
            return new FragmentSignUpIdDriversBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sign_up_id_drivers is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIGNUPPHONEVEHICLE: {
          if ("layout/fragment_sign_up_phone_vehicle_0".equals(tag)) {
            return new FragmentSignUpPhoneVehicleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sign_up_phone_vehicle is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIGNUPSTART: {
          if ("layout/fragment_sign_up_start_0".equals(tag)) {
            return new FragmentSignUpStartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sign_up_start is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIGNUPSUCCESS: {
          if ("layout/fragment_sign_up_success_0".equals(tag)) {
            return new FragmentSignUpSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sign_up_success is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIGNUPTHIRDPARTYMAILINGLIST: {
          if ("layout/fragment_sign_up_third_party_mailing_list_0".equals(tag)) {
            return new FragmentSignUpThirdPartyMailingListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sign_up_third_party_mailing_list is invalid. Received: " + tag);
        }
        // fragment_signin differs from the fragment_sign_up_* names by the missing underscore. The
        // tag literal, the R.layout field and the class FragmentSigninBindingImpl all use that
        // spelling, so changing any one of them alone would break the match.
        case  LAYOUT_FRAGMENTSIGNIN: {
          if ("layout/fragment_signin_0".equals(tag)) {
            return new FragmentSigninBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_signin is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTATEMENTDATE: {
          if ("layout/fragment_statement_date_0".equals(tag)) {
            return new FragmentStatementDateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_statement_date is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTATEMENTDETAIL: {
          if ("layout/fragment_statement_detail_0".equals(tag)) {
            return new FragmentStatementDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_statement_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTELEMATICSSCAN: {
          if ("layout/fragment_telematics_scan_0".equals(tag)) {
            return new FragmentTelematicsScanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_telematics_scan is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWAYPOINTCONTACTS: {
          if ("layout/fragment_waypoint_contacts_0".equals(tag)) {
            return new FragmentWaypointContactsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_waypoint_contacts is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWAYPOINTPROGRESS: {
          if ("layout/fragment_waypoint_progress_0".equals(tag)) {
            return new FragmentWaypointProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_waypoint_progress is invalid. Received: " + tag);
        }
        // The two pips layouts have no fragment_ or viewholder_ prefix, but their tags still
        // follow the same layout/<name>_0 pattern as every other case.
        case  LAYOUT_PAGERPIPS: {
          if ("layout/pager_pips_0".equals(tag)) {
            return new PagerPipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pager_pips is invalid. Received: " + tag);
        }
        case  LAYOUT_SIGNUPPIPS: {
          if ("layout/signup_pips_0".equals(tag)) {
            return new SignupPipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for signup_pips is invalid. Received: " + tag);
        }
        // From here on the cases cover viewholder_ layouts. They are checked exactly like the
        // screen layouts: one tag per layout, and a new binding object on each call.
        case  LAYOUT_VIEWHOLDERNOTIFICATIONLISTCARD: {
          if ("layout/viewholder_notification_list_card_0".equals(tag)) {
            return new ViewholderNotificationListCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_notification_list_card is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERPARCELSCAN: {
          if ("layout/viewholder_parcel_scan_0".equals(tag)) {
            return new ViewholderParcelScanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_parcel_scan is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERREFLIST: {
          if ("layout/viewholder_ref_list_0".equals(tag)) {
            return new ViewholderRefListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_ref_list is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERSTATEMENTDETAIL: {
          if ("layout/viewholder_statement_detail_0".equals(tag)) {
            return new ViewholderStatementDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_statement_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERWAYPOINTCOMPLETE: {
          if ("layout/viewholder_waypoint_complete_0".equals(tag)) {
            return new ViewholderWaypointCompleteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_waypoint_complete is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERWAYPOINTCONTACT: {
          if ("layout/viewholder_waypoint_contact_0".equals(tag)) {
            return new ViewholderWaypointContactBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_waypoint_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERWAYPOINTCONTACTFAIL: {
          if ("layout/viewholder_waypoint_contact_fail_0".equals(tag)) {
            return new ViewholderWaypointContactFailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_waypoint_contact_fail is invalid. Received: " + tag);
        }
        // This is the last case, for internal id 34. An internal id with no case would leave the
        // switch and reach the null return below, even after its tag check had passed.
        case  LAYOUT_VIEWHOLDERWAYPOINTSUMMARY: {
          if ("layout/viewholder_waypoint_summary_0".equals(tag)) {
            return new ViewholderWaypointSummaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_waypoint_summary is invalid. Received: " + tag);
        }
      }
    }
    // Reached when layoutId is not in the table; in that case the view and its tag are never
    // inspected.
    return null;
  }

  /**
   * Variant for a layout whose root is made of several views; only views[0] supplies the tag. A
   * known layout whose first view has no tag throws the same RuntimeException as the single-view
   * method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first so that views[0] below is never read from a null or empty array; both cases
    // return null before the table lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout appears as a case in this switch, so control leaves it at once for every
      // internal id and reaches the null return.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check: maps a tag string such as "layout/fragment_barcode_0" to
   * R.layout.fragment_barcode. Null and unknown tags both give 0, the same value
   * INTERNAL_LAYOUT_ID_LOOKUP returns for an unknown layout.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Reading InnerLayoutIdLookup.sKeys here is what first initialises that holder class and fills
    // its map. The Integer is tested for null before unboxing, because unboxing a null would throw
    // NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name stored for a numeric id, for example "password" for 13. An id with no entry
   * gives null, since SparseArray.get returns null for a missing key. The first call initialises
   * InnerBrLookup, which fills all 189 entries at once.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on each call, sized for and holding exactly one mapper: the
   * DataBinderMapperImpl from androidx.databinding.library.baseAdapters. Nothing in this class
   * keeps the list, so each caller gets a fresh one.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class for the id-to-name table. As a nested static class it is initialised only when
   * sKeys is first read, so the strings are built only once convertBrIdToString runs. Ids run from
   * 0 to 188 with no gaps, which fits within the initial capacity of 190.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(190);

    static {
      // Id 0 holds the reserved name "_all", so the property names proper start at id 1.
      sKeys.put(0, "_all");
      sKeys.put(1, "thisMonthButtonClicked");
      sKeys.put(2, "reason");
      sKeys.put(3, "endDate");
      sKeys.put(4, "earningsAllTime");
      sKeys.put(5, "waypointTextColor");
      sKeys.put(6, "scanFrontBackground");
      sKeys.put(7, "bulkScanning");
      sKeys.put(8, "tracking");
      sKeys.put(9, "clearDataButtonAlpha");
      sKeys.put(10, "addressBGColor");
      sKeys.put(11, "syncEnabled");
      sKeys.put(12, "number");
      sKeys.put(13, "password");
      sKeys.put(14, "balance");
      sKeys.put(15, "deliveryTypeText");
      sKeys.put(16, "onlineMessage");
      sKeys.put(17, "scanFrontCount");
      sKeys.put(18, "driverEmail");
      sKeys.put(19, "resetWorkersVisible");
      sKeys.put(20, "estimate");
      sKeys.put(21, "text");
      sKeys.put(22, "driverActingAsPicupDriver");
      sKeys.put(23, "scanButtonVisible");
      sKeys.put(24, "imageUploadInfo");
      sKeys.put(25, "scanBackBackground");
      sKeys.put(26, "nameError");
      sKeys.put(27, "startButtonText");
      sKeys.put(28, "adapter");
      sKeys.put(29, "startDateError");
      sKeys.put(30, "markForFailureVisible");
      sKeys.put(31, "idPhotoError");
      sKeys.put(32, "addressTextAlpha");
      sKeys.put(33, "largeVanColor");
      sKeys.put(34, "doneButtonColor");
      sKeys.put(35, "vehicleSmallVan");
      sKeys.put(36, "idNumberError");
      sKeys.put(37, "phone");
      sKeys.put(38, "markForFailureChecked");
      sKeys.put(39, "typeText");
      sKeys.put(40, "numParcelsText");
      sKeys.put(41, "earningsThisWeek");
      sKeys.put(42, "scanCount");
      sKeys.put(43, "signWithVisible");
      sKeys.put(44, "startDate");
      sKeys.put(45, "mailingList");
      sKeys.put(46, "status");
      sKeys.put(47, "instructionText");
      sKeys.put(48, "allTextColor");
      sKeys.put(49, "vehicleImage");
      sKeys.put(50, "refTextColor");
      sKeys.put(51, "failureIsVisible");
      sKeys.put(52, "expiredIcon");
      sKeys.put(53, "idNumber");
      sKeys.put(54, "vehiclePhoto");
      sKeys.put(55, "enabled");
      sKeys.put(56, "todayButtonClicked");
      sKeys.put(57, "carColor");
      sKeys.put(58, "instructionVisible");
      sKeys.put(59, "motorcycleColor");
      sKeys.put(60, "proceedButtonEnabled");
      sKeys.put(61, "scanBackCount");
      sKeys.put(62, "smallVanColor");
      sKeys.put(63, "email");
      sKeys.put(64, "phoneTypeError");
      sKeys.put(65, "scanMiddleBackground");
      sKeys.put(66, "phoneType");
      sKeys.put(67, "address");
      sKeys.put(68, "telematicsId");
      sKeys.put(69, "primaryColorDrawable");
      sKeys.put(70, "endDateError");
      sKeys.put(71, "totalParcels");
      sKeys.put(72, "distanceToFirstWaypoint");
      sKeys.put(73, "statementDetailItems");
      sKeys.put(74, "earnings");
      sKeys.put(75, "successParcels");
      sKeys.put(76, "contactBackground");
      sKeys.put(77, "idPhoto");
      sKeys.put(78, "currentPage");
      sKeys.put(79, "vehicleMC");
      sKeys.put(80, "date");
      sKeys.put(81, "startButtonBackground");
      sKeys.put(82, "secondText");
      sKeys.put(83, "cannotDeliverButtonTextColor");
      // Each id from 0 to 188 is put exactly once, so no later put overwrites an earlier entry,
      // and convertBrIdToString returns at most one name per id.
      sKeys.put(84, "data");
      sKeys.put(85, "completeTickVisible");
      sKeys.put(86, "primaryColorStateList");
      sKeys.put(87, "numParcels");
      sKeys.put(88, "closingBalance");
      sKeys.put(89, "primaryColor");
      sKeys.put(90, "listener");
      sKeys.put(91, "textColorStateList");
      sKeys.put(92, "currentParcelsForContact");
      sKeys.put(93, "vehicleTypesError");
      sKeys.put(94, "expiredText");
      sKeys.put(95, "reference");
      sKeys.put(96, "vehicleLargeVan");
      sKeys.put(97, "passwordConfirm");
      sKeys.put(98, "driversPhotoError");
      sKeys.put(99, "logo");
      sKeys.put(100, "minuteText");
      sKeys.put(101, "totalDistance");
      sKeys.put(102, "newPasswordError");
      sKeys.put(103, "openingBalance");
      sKeys.put(104, "parcelCountText");
      sKeys.put(105, "area");
      sKeys.put(106, "scanSignButtonText");
      sKeys.put(107, "cannotCompleteButtonVisible");
      sKeys.put(108, "contactName");
      sKeys.put(109, "driverAccount");
      sKeys.put(110, "offlineLogo");
      sKeys.put(111, "addressText");
      sKeys.put(112, "failureText");
      sKeys.put(113, "textColor");
      sKeys.put(114, "driverOnlineDescrip");
      sKeys.put(115, "profilePhotoUrl");
      sKeys.put(116, "vehiclePhotoError");
      sKeys.put(117, "proceedButtonText");
      sKeys.put(118, "tripTimeText");
      sKeys.put(119, "earningsThisMonth");
      sKeys.put(120, "customerRef");
      sKeys.put(121, "primaryColorTint");
      sKeys.put(122, "proceedButtonAlpha");
      sKeys.put(123, "parcelsForDisplay");
      sKeys.put(124, "name");
      sKeys.put(125, "viewModel");
      sKeys.put(126, "driverPhotoUrl");
      sKeys.put(127, "driverName");
      sKeys.put(128, "totalPicups");
      sKeys.put(129, "estimateLayoutVisible");
      sKeys.put(130, "thirdPartyPhotoError");
      sKeys.put(131, "failedParcels");
      sKeys.put(132, "contactPersonsText");
      sKeys.put(133, "driversPhoto");
      sKeys.put(134, "scanBackground");
      sKeys.put(135, "clearDataEnabled");
      sKeys.put(136, "scanSignButtonTextColor");
      sKeys.put(137, "parcelsVisibility");
      sKeys.put(138, "waypointContactsList");
      sKeys.put(139, "adminActionPending");
      sKeys.put(140, "showRateLayout");
      sKeys.put(141, "responseText");
      sKeys.put(142, "vehicleModels");
      sKeys.put(143, "driverOnline");
      sKeys.put(144, "scanSignButtonColorStateList");
      sKeys.put(145, "vehicleModelsError");
      sKeys.put(146, "showResponseButtons");
      sKeys.put(147, "title");
      sKeys.put(148, "startButtonVisible");
      sKeys.put(149, "failureVisible");
      sKeys.put(150, "suburbError");
      sKeys.put(151, "highlight");
      sKeys.put(152, "expired");
      sKeys.put(153, "showEarnings");
      sKeys.put(154, "scanIndicator");
      sKeys.put(155, "thisWeekButtonClicked");
      sKeys.put(156, "passwordError");
      sKeys.put(157, "adminActionText");
      sKeys.put(158, "client");
      sKeys.put(159, "spinnerEnabled");
      sKeys.put(160, "addressTextBackgroundColor");
      sKeys.put(161, "vehicleCar");
      sKeys.put(162, "parcelsText");
      sKeys.put(163, "showFailMarkedItems");
      sKeys.put(164, "amount");
      sKeys.put(165, "totalEarned");
      sKeys.put(166, "phoneError");
      sKeys.put(167, "actingAsMessage");
      sKeys.put(168, "emailError");
      sKeys.put(169, "cannotCompleteButtonText");
      sKeys.put(170, "areaError");
      sKeys.put(171, "personName");
      sKeys.put(172, "typeVisible");
      sKeys.put(173, "coldStorage");
      sKeys.put(174, "thirdPartyPhoto");
      sKeys.put(175, "showResponseLayout");
      sKeys.put(176, "syncButtonAlpha");
      sKeys.put(177, "scanMiddleCount");
      sKeys.put(178, "suburb");
      sKeys.put(179, "numContacts");
      sKeys.put(180, "driverPhone");
      sKeys.put(181, "parcelName");
      sKeys.put(182, "firstAddress");
      sKeys.put(183, "picupSummaryData");
      sKeys.put(184, "photoLayoutVisible");
      sKeys.put(185, "waypointText");
      sKeys.put(186, "imageCapturedIcon");
      sKeys.put(187, "startButtonEnabled");
      // 188 is the highest id. Any larger id, or a negative one, has no entry, and
      // convertBrIdToString returns null for it.
      sKeys.put(188, "showActingAs");
    }
  }

  /**
   * Holder class for the tag-to-layout map read by getLayoutId; like InnerBrLookup, it is
   * initialised on the first read of sKeys. Its 34 keys are the same strings the switch in
   * getDataBinder compares against, so a tag edited in one place must be edited in the other.
   */
  private static class InnerLayoutIdLookup {
    /**
     * A HashMap is used because the keys are strings, and SparseArray only takes int keys.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(34);

    static {
      // Each tag maps back to the resource id that INTERNAL_LAYOUT_ID_LOOKUP maps forward. For
      // example, "layout/fragment_barcode_0" gives R.layout.fragment_barcode, the forward table
      // turns that into 2, and the case for 2 accepts this same tag. Calling getLayoutId and then
      // getDataBinder on one view therefore reaches a case that view passes.
      sKeys.put("layout/activity_manage_data_0", com.mirenix.driver.R.layout.activity_manage_data);
      sKeys.put("layout/fragment_barcode_0", com.mirenix.driver.R.layout.fragment_barcode);
      sKeys.put("layout/fragment_change_password_0", com.mirenix.driver.R.layout.fragment_change_password);
      sKeys.put("layout/fragment_driver_header_0", com.mirenix.driver.R.layout.fragment_driver_header);
      sKeys.put("layout/fragment_driver_summary_0", com.mirenix.driver.R.layout.fragment_driver_summary);
      sKeys.put("layout/fragment_landing_0", com.mirenix.driver.R.layout.fragment_landing);
      sKeys.put("layout/fragment_not_a_driver_0", com.mirenix.driver.R.layout.fragment_not_a_driver);
      sKeys.put("layout/fragment_notification_list_0", com.mirenix.driver.R.layout.fragment_notification_list);
      sKeys.put("layout/fragment_on_screen_signature_0", com.mirenix.driver.R.layout.fragment_on_screen_signature);
      sKeys.put("layout/fragment_picup_notification_detail_0", com.mirenix.driver.R.layout.fragment_picup_notification_detail);
      sKeys.put("layout/fragment_picup_summary_0", com.mirenix.driver.R.layout.fragment_picup_summary);
      sKeys.put("layout/fragment_profile_0", com.mirenix.driver.R.layout.fragment_profile);
      sKeys.put("layout/fragment_sign_up_area_0", com.mirenix.driver.R.layout.fragment_sign_up_area);
      sKeys.put("layout/fragment_sign_up_id_drivers_0", com.mirenix.driver.R.layout.fragment_sign_up_id_drivers);
      sKeys.put("layout/fragment_sign_up_phone_vehicle_0", com.mirenix.driver.R.layout.fragment_sign_up_phone_vehicle);
      sKeys.put("layout/fragment_sign_up_start_0", com.mirenix.driver.R.layout.fragment_sign_up_start);
      sKeys.put("layout/fragment_sign_up_success_0", com.mirenix.driver.R.layout.fragment_sign_up_success);
      sKeys.put("layout/fragment_sign_up_third_party_mailing_list_0", com.mirenix.driver.R.layout.fragment_sign_up_third_party_mailing_list);
      sKeys.put("layout/fragment_signin_0", com.mirenix.driver.R.layout.fragment_signin);
      sKeys.put("layout/fragment_statement_date_0", com.mirenix.driver.R.layout.fragment_statement_date);
      sKeys.put("layout/fragment_statement_detail_0", com.mirenix.driver.R.layout.fragment_statement_detail);
      sKeys.put("layout/fragment_telematics_scan_0", com.mirenix.driver.R.layout.fragment_telematics_scan);
      sKeys.put("layout/fragment_waypoint_contacts_0", com.mirenix.driver.R.layout.fragment_waypoint_contacts);
      sKeys.put("layout/fragment_waypoint_progress_0", com.mirenix.driver.R.layout.fragment_waypoint_progress);
      sKeys.put("layout/pager_pips_0", com.mirenix.driver.R.layout.pager_pips);
      sKeys.put("layout/signup_pips_0", com.mirenix.driver.R.layout.signup_pips);
      sKeys.put("layout/viewholder_notification_list_card_0", com.mirenix.driver.R.layout.viewholder_notification_list_card);
      sKeys.put("layout/viewholder_parcel_scan_0", com.mirenix.driver.R.layout.viewholder_parcel_scan);
      sKeys.put("layout/viewholder_ref_list_0", com.mirenix.driver.R.layout.viewholder_ref_list);
      sKeys.put("layout/viewholder_statement_detail_0", com.mirenix.driver.R.layout.viewholder_statement_detail);
      sKeys.put("layout/viewholder_waypoint_complete_0", com.mirenix.driver.R.layout.viewholder_waypoint_complete);
      sKeys.put("layout/viewholder_waypoint_contact_0", com.mirenix.driver.R.layout.viewholder_waypoint_contact);
      sKeys.put("layout/viewholder_waypoint_contact_fail_0", com.mirenix.driver.R.layout.viewholder_waypoint_contact_fail);
      // This is the last of 34 entries. A second put with an existing tag would silently replace
      // the earlier resource id, so every tag string here must stay unique.
      sKeys.put("layout/viewholder_waypoint_summary_0", com.mirenix.driver.R.layout.viewholder_waypoint_summary);
    }
  }
}
