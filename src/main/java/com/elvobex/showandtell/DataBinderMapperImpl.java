/*
 * Resolves an Android layout resource to its data-binding class and maps layout tag strings back
 * to layout ids. Each layout gets a small positive code; a static table turns the resource id into
 * that code, and a switch on the code checks the root view's tag before constructing the matching
 * binding. The reverse lookup from tag string to resource id, and the lookup from binding id to
 * name, each live in a nested holder class that is filled on first use. A layout added to the app
 * must appear in four places that are kept in step by hand: a code constant, the resource-to-code
 * table, a switch case, and the tag-to-resource table.
 */
package com.elvobex.showandtell;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Subclass of the androidx DataBinderMapper for this package; its overrides are the entry points
 * the data-binding library calls. The class holds no instance state, so separate instances, such
 * as the ones collectDependencies creates, behave the same. All lookup data is static and is
 * filled once, when the class or its holder classes are initialized, and only read afterwards.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The layout codes run from 1 upward with no gaps or repeats, one per layout. They start at 1
   * because SparseIntArray.get returns 0 for an absent key, so 0 must stay free to mean "not a
   * layout of this module". Each code is used twice, as a value in the table below and as a switch
   * case label in getDataBinder. Changing a value is harmless as long as it stays positive and
   * unique, since nothing outside this class sees these codes.
   */
  private static final int LAYOUT_ACTIVITYBLOCKEDUSERS = 1;

  private static final int LAYOUT_ACTIVITYCAPTUREPHOTO = 2;

  private static final int LAYOUT_ACTIVITYCAPTUREVIDEO = 3;

  private static final int LAYOUT_ACTIVITYCAPTUREVIDEOFRAME = 4;

  private static final int LAYOUT_ACTIVITYDOCPREVIEW = 5;

  private static final int LAYOUT_ACTIVITYDOCSPHOTOSPICKER = 6;

  private static final int LAYOUT_ACTIVITYEDITSORTPHOTOS = 7;

  private static final int LAYOUT_ACTIVITYFAQS = 8;

  private static final int LAYOUT_ACTIVITYHELP = 9;

  private static final int LAYOUT_ACTIVITYHELPVIDEO = 10;

  private static final int LAYOUT_ACTIVITYHOME = 11;

  private static final int LAYOUT_ACTIVITYLOGIN = 12;

  private static final int LAYOUT_ACTIVITYMEDIACASTREPORTS = 13;

  private static final int LAYOUT_ACTIVITYPICKER = 14;

  private static final int LAYOUT_ACTIVITYPREVIEW = 15;

  private static final int LAYOUT_ACTIVITYPROFILESETTINGS = 16;

  private static final int LAYOUT_ACTIVITYREGISTRATION = 17;

  private static final int LAYOUT_ACTIVITYREPORTS = 18;

  private static final int LAYOUT_ACTIVITYRESETPASSWORD = 19;

  private static final int LAYOUT_ACTIVITYRXSLING = 20;

  private static final int LAYOUT_ACTIVITYSAVESHARE = 21;

  private static final int LAYOUT_ACTIVITYSCAN = 22;

  private static final int LAYOUT_ACTIVITYSEARCH = 23;

  private static final int LAYOUT_ACTIVITYSHOWTELLDETAIL = 24;

  private static final int LAYOUT_ACTIVITYSLIDEREPORTS = 25;

  private static final int LAYOUT_ACTIVITYSLINGREPORTDETAILS = 26;

  private static final int LAYOUT_ACTIVITYSLINGREPORTS = 27;

  private static final int LAYOUT_ACTIVITYSPLASH = 28;

  private static final int LAYOUT_ACTIVITYTEAM = 29;

  private static final int LAYOUT_ACTIVITYTEAMLIST = 30;

  private static final int LAYOUT_ACTIVITYTEMPLATEOPTIONS = 31;

  private static final int LAYOUT_ACTIVITYTERMSCONDITIONS = 32;

  private static final int LAYOUT_ACTIVITYVIDEOONLY = 33;

  /**
   * The codes after the screen layouts (category_prefs_layout onward) cover reusable views and
   * list items; they are handled in exactly the same way, and their position in the sequence has
   * no meaning beyond being a distinct positive number.
   */
  private static final int LAYOUT_CATEGORYPREFSLAYOUT = 34;

  private static final int LAYOUT_CONTENTHOME = 35;

  private static final int LAYOUT_CONTENTINFOVIEW = 36;

  private static final int LAYOUT_CTATWOACTIONSVIEW = 37;

  private static final int LAYOUT_CTAVIEW = 38;

  private static final int LAYOUT_EACHACTIVITYINFOITEM = 39;

  private static final int LAYOUT_EACHBLOCKEDUSER = 40;

  private static final int LAYOUT_EACHCAROUSELITEM = 41;

  private static final int LAYOUT_EACHCATEGORYITEM = 42;

  private static final int LAYOUT_EACHFAQLAYOUT = 43;

  private static final int LAYOUT_EACHMANAGERITEM = 44;

  private static final int LAYOUT_EACHMULTICASTREPORT = 45;

  private static final int LAYOUT_EACHPHOTOITEM = 46;

  private static final int LAYOUT_EACHPREVIEWPHOTOITEM = 47;

  private static final int LAYOUT_EACHSHOWTELLDETAILSLAYOUT = 48;

  private static final int LAYOUT_EACHSHOWTELLSEGMENTVIEW = 49;

  private static final int LAYOUT_EACHSLINGREPORTINFOITEM = 50;

  private static final int LAYOUT_EACHSLINGREPORTITEM = 51;

  private static final int LAYOUT_EACHSTCENTERVIEW = 52;

  private static final int LAYOUT_EACHTEAMITEM = 53;

  private static final int LAYOUT_EACHTOKENREPORTITEM = 54;

  private static final int LAYOUT_HEADERVIEW = 55;

  private static final int LAYOUT_HOMELAYOUT = 56;

  private static final int LAYOUT_HOMEPAGESHOWTELLLAYOUT = 57;

  private static final int LAYOUT_HOMESEARCHVIEW = 58;

  private static final int LAYOUT_ITEMPHOTO = 59;

  private static final int LAYOUT_ITEMSAMPLEGALLERY = 60;

  private static final int LAYOUT_LANGUAGEVIEW = 61;

  private static final int LAYOUT_NAVHEADERHOME = 62;

  private static final int LAYOUT_NOTESBADGE = 63;

  private static final int LAYOUT_NOTESVIEW = 64;

  private static final int LAYOUT_NOTESVIEWPREVIEW = 65;

  private static final int LAYOUT_OVERALLREPORTVIEW = 66;

  private static final int LAYOUT_PAGINATEERRORVIEW = 67;

  private static final int LAYOUT_PAGINATELOADINGVIEW = 68;

  private static final int LAYOUT_PROFILEHEADERLAYOUT = 69;

  private static final int LAYOUT_PROFILEHEADERLAYOUTCOPY = 70;

  private static final int LAYOUT_PROFILELAYOUT = 71;

  private static final int LAYOUT_PROFILELAYOUTBACKUP = 72;

  private static final int LAYOUT_PROGRESSBARGENERIC = 73;

  private static final int LAYOUT_PROGRESSBARSTATUS = 74;

  private static final int LAYOUT_QRCODEVIEW = 75;

  private static final int LAYOUT_REPINFOVIEW = 76;

  private static final int LAYOUT_REPORTINFOVIEW = 77;

  private static final int LAYOUT_REPORTSSEARCHVIEW = 78;

  private static final int LAYOUT_STAGELAYOUT = 79;

  private static final int LAYOUT_STAGELAYOUTBACKUP = 80;

  private static final int LAYOUT_TABLEVIEW = 81;

  private static final int LAYOUT_TCVIEW = 82;

  private static final int LAYOUT_TOKENACTIVITYVIEW = 83;

  /**
   * This is the highest code, 84, which matches the initial capacity given to both lookup tables.
   * A new layout would take the next free number, 85. The capacities are only sizing hints, so
   * exceeding them still works at the cost of a resize.
   */
  private static final int LAYOUT_TOKENREPORTVIEW = 84;

  /**
   * Maps an R.layout resource id to the code above. SparseIntArray keeps sorted int keys and finds
   * them by binary search, so a lookup among 84 entries takes about seven comparisons with no
   * boxing. The field is initialized before the static block below runs because Java runs static
   * initializers in textual order, so the puts never see a null table.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(84);

  static {
    // Each put uses the app's resource id as the key and the code as the value. If two layouts
    // ever shared a resource id, the later put would overwrite the earlier one, and one binding
    // would become unreachable. The resource ids come from the package's R class, so this table is
    // filled with whatever ids that class holds at run time.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvobex.showandtell.R.layout.activity_blocked_users, LAYOUT_ACTIVITYBLOCKEDUSERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvobex.showandtell.R.layout.activity_capture_photo, LAYOUT_ACTIVITYCAPTUREPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvobex.showandtell.R.layout.activity_capture_video, LAYOUT_ACTIVITYCAPTUREVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvobex.showandtell.R.layout.activity_capture_video_frame, LAYOUT_ACTIVITYCAPTUREVIDEOFRAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvobex.showandtell.R.layout.activity_doc_preview, LAYOUT_ACTIVITYDOCPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvobex.showandtell.R.layout.activity_docs_photos_picker, LAYOUT_ACTIVITYDOCSPHOTOSPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvobex.showandtell.R.layout.activity_editsort_photos, LAYOUT_ACTIVITYEDITSORTPHOTOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvobex.showandtell.R.layout.activity_faqs, LAYOUT_ACTIVITYFAQS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvobex.showandtell.R.layout.activity_help, LAYOUT_ACTIVITYHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvobex.showandtell.R.layout.activity_help_video, LAYOUT_ACTIVITYHELPVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvobex.showandtell.R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvobex.showandtell.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvobex.showandtell.R.layout.activity_media_cast_reports, LAYOUT_ACTIVITYMEDIACASTREPORTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvobex.showandtell.R.layout.activity_picker, LAYOUT_ACTIVITYPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvobex.showandtell.R.layout.activity_preview, LAYOUT_ACTIVITYPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvobex.showandtell.R.layout.activity_profile_settings, LAYOUT_ACTIVITYPROFILESETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvobex.showandtell.R.layout.activity_registration, LAYOUT_ACTIVITYREGISTRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvobex.showandtell.R.layout.activity_reports, LAYOUT_ACTIVITYREPORTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvobex.showandtell.R.layout.activity_reset_password, LAYOUT_ACTIVITYRESETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvobex.showandtell.R.layout.activity_rxsling, LAYOUT_ACTIVITYRXSLING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvobex.showandtell.R.layout.activity_saveshare, LAYOUT_ACTIVITYSAVESHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvobex.showandtell.R.layout.activity_scan, LAYOUT_ACTIVITYSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvobex.showandtell.R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvobex.showandtell.R.layout.activity_showtell_detail, LAYOUT_ACTIVITYSHOWTELLDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvobex.showandtell.R.layout.activity_slide_reports, LAYOUT_ACTIVITYSLIDEREPORTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvobex.showandtell.R.layout.activity_sling_report_details, LAYOUT_ACTIVITYSLINGREPORTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvobex.showandtell.R.layout.activity_sling_reports, LAYOUT_ACTIVITYSLINGREPORTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvobex.showandtell.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvobex.showandtell.R.layout.activity_team, LAYOUT_ACTIVITYTEAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvobex.showandtell.R.layout.activity_team_list, LAYOUT_ACTIVITYTEAMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvobex.showandtell.R.layout.activity_template_options, LAYOUT_ACTIVITYTEMPLATEOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvobex.showandtell.R.layout.activity_termsconditions, LAYOUT_ACTIVITYTERMSCONDITIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvobex.showandtell.R.layout.activity_video_only, LAYOUT_ACTIVITYVIDEOONLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvobex.showandtell.R.layout.category_prefs_layout, LAYOUT_CATEGORYPREFSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvobex.showandtell.R.layout.content_home, LAYOUT_CONTENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvobex.showandtell.R.layout.content_info_view, LAYOUT_CONTENTINFOVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvobex.showandtell.R.layout.cta_two_actions_view, LAYOUT_CTATWOACTIONSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvobex.showandtell.R.layout.cta_view, LAYOUT_CTAVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvobex.showandtell.R.layout.each_activity_info_item, LAYOUT_EACHACTIVITYINFOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvobex.showandtell.R.layout.each_blocked_user, LAYOUT_EACHBLOCKEDUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvobex.showandtell.R.layout.each_carousel_item, LAYOUT_EACHCAROUSELITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvobex.showandtell.R.layout.each_category_item, LAYOUT_EACHCATEGORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvobex.showandtell.R.layout.each_faq_layout, LAYOUT_EACHFAQLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvobex.showandtell.R.layout.each_manager_item, LAYOUT_EACHMANAGERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvobex.showandtell.R.layout.each_multi_cast_report, LAYOUT_EACHMULTICASTREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvobex.showandtell.R.layout.each_photo_item, LAYOUT_EACHPHOTOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvobex.showandtell.R.layout.each_preview_photo_item, LAYOUT_EACHPREVIEWPHOTOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvobex.showandtell.R.layout.each_showtell_details_layout, LAYOUT_EACHSHOWTELLDETAILSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvobex.showandtell.R.layout.each_showtell_segment_view, LAYOUT_EACHSHOWTELLSEGMENTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvobex.showandtell.R.layout.each_sling_report_info_item, LAYOUT_EACHSLINGREPORTINFOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvobex.showandtell.R.layout.each_sling_report_item, LAYOUT_EACHSLINGREPORTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvobex.showandtell.R.layout.each_st_center_view, LAYOUT_EACHSTCENTERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvobex.showandtell.R.layout.each_team_item, LAYOUT_EACHTEAMITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvobex.showandtell.R.layout.each_token_report_item, LAYOUT_EACHTOKENREPORTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvobex.showandtell.R.layout.header_view, LAYOUT_HEADERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvobex.showandtell.R.layout.home_layout, LAYOUT_HOMELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvobex.showandtell.R.layout.home_page_showtell_layout, LAYOUT_HOMEPAGESHOWTELLLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvobex.showandtell.R.layout.home_search_view, LAYOUT_HOMESEARCHVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvobex.showandtell.R.layout.item_photo, LAYOUT_ITEMPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvobex.showandtell.R.layout.item_sample_gallery, LAYOUT_ITEMSAMPLEGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvobex.showandtell.R.layout.language_view, LAYOUT_LANGUAGEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvobex.showandtell.R.layout.nav_header_home, LAYOUT_NAVHEADERHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvobex.showandtell.R.layout.notes_badge, LAYOUT_NOTESBADGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvobex.showandtell.R.layout.notes_view, LAYOUT_NOTESVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvobex.showandtell.R.layout.notes_view_preview, LAYOUT_NOTESVIEWPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvobex.showandtell.R.layout.overall_report_view, LAYOUT_OVERALLREPORTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvobex.showandtell.R.layout.paginate_error_view, LAYOUT_PAGINATEERRORVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvobex.showandtell.R.layout.paginate_loading_view, LAYOUT_PAGINATELOADINGVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvobex.showandtell.R.layout.profile_header_layout, LAYOUT_PROFILEHEADERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvobex.showandtell.R.layout.profile_header_layout_copy, LAYOUT_PROFILEHEADERLAYOUTCOPY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvobex.showandtell.R.layout.profile_layout, LAYOUT_PROFILELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvobex.showandtell.R.layout.profile_layout_backup, LAYOUT_PROFILELAYOUTBACKUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvobex.showandtell.R.layout.progress_bar_generic, LAYOUT_PROGRESSBARGENERIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvobex.showandtell.R.layout.progress_bar_status, LAYOUT_PROGRESSBARSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvobex.showandtell.R.layout.qrcode_view, LAYOUT_QRCODEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvobex.showandtell.R.layout.rep_info_view, LAYOUT_REPINFOVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvobex.showandtell.R.layout.report_info_view, LAYOUT_REPORTINFOVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvobex.showandtell.R.layout.reports_search_view, LAYOUT_REPORTSSEARCHVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvobex.showandtell.R.layout.stage_layout, LAYOUT_STAGELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvobex.showandtell.R.layout.stage_layout_backup, LAYOUT_STAGELAYOUTBACKUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvobex.showandtell.R.layout.table_view, LAYOUT_TABLEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvobex.showandtell.R.layout.tc_view, LAYOUT_TCVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvobex.showandtell.R.layout.token_activity_view, LAYOUT_TOKENACTIVITYVIEW);
    // After this block the table holds one entry per layout constant. A layout left out here makes
    // getDataBinder return null for it, even if a switch case for it exists, because the table
    // lookup comes first.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvobex.showandtell.R.layout.token_report_view, LAYOUT_TOKENREPORTVIEW);
  }

  /**
   * Builds the binding for a single root view. First the layout id is turned into a code; an
   * unknown id returns null at once. A known id requires a tag on the view, and the tag must equal
   * the exact string expected for that layout, or an exception is thrown. Example: layoutId
   * R.layout.activity_login looks up to 12, the tag must be "layout/activity_login_0", and a new
   * LoginActivityBindingImpl is returned. A new binding object is created on every successful
   * call; nothing is cached.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For an id not in the table, get returns 0, not null, so the result is always a usable int.
    // Example: an id owned by the photo editor module, which is listed in collectDependencies,
    // yields 0 here and skips the whole branch.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // This check comes before reading the tag on purpose. Views from other modules may be tagged
    // differently or not at all, and returning null for them, instead of throwing, lets a caller
    // that consults several mappers move on to the next one.
    if(localizedLayoutId > 0) {
      // The tag is read once into a final local so that every case compares the same value, even
      // though only one case runs per call.
      final Object tag = view.getTag();
      // Once the layout is known to belong here, a missing tag is treated as a hard error,
      // separate from a wrong tag. A view that was never tagged gets this RuntimeException, while
      // a tagged view with the wrong string gets the IllegalArgumentException from its case.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows the same three steps: compare the tag with one fixed string, construct
      // one binding class from the component and view, or throw naming the layout and the received
      // tag. The cases have no shared state and do not fall through, so their order does not
      // matter. The code, not the layout name, picks the case, so the code constant and the case
      // label must name the same layout.
      switch(localizedLayoutId) {
        // The first case shows the pattern: activity_blocked_users pairs with
        // BlockedUsersActivityBindingImpl. Binding class names are chosen per layout and do not
        // always follow the file name, so always check this constructor call, not the name, to see
        // which class a layout produces.
        case  LAYOUT_ACTIVITYBLOCKEDUSERS: {
          // The literal is the receiver of equals. This means a null tag could not throw here,
          // though null was already rejected above. A tag that is not a String, or is a String
          // with any other text, compares false and leads to the exception below.
          if ("layout/activity_blocked_users_0".equals(tag)) {
            return new com.elvobex.showandtell.databinding.BlockedUsersActivityBindingImpl(component, view);
          }
          // The message embeds the tag's string form, so a view inflated from a different layout
          // but passed with this layout's id shows the foreign tag in the log. This is the only
          // outcome other than returning a binding once this case is entered.
          throw new IllegalArgumentException("The tag for activity_blocked_users is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCAPTUREPHOTO: {
          if ("layout/activity_capture_photo_0".equals(tag)) {
            return new com.elvobex.showandtell.databinding.CapturePhotoActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_capture_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCAPTUREVIDEO: {
          if ("layout/activity_capture_video_0".equals(tag)) {
            return new com.elvobex.showandtell.databinding.CaptureVideoActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_capture_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCAPTUREVIDEOFRAME: {
          if ("layout/activity_capture_video_frame_0".equals(tag)) {
            return new com.elvobex.showandtell.databinding.CaptureVideoFrameActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_capture_video_frame is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDOCPREVIEW: {
          if ("layout/activity_doc_preview_0".equals(tag)) {
            return new com.elvobex.showandtell.databinding.DocPreviewActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_doc_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDOCSPHOTOSPICKER: {
          if ("layout/activity_docs_photos_picker_0".equals(tag)) {
            return new com.elvobex.showandtell.databinding.DocsPhotosPickerActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_docs_photos_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITSORTPHOTOS: {
          if ("layout/activity_editsort_photos_0".equals(tag)) {
            return new com.elvobex.showandtell.databinding.EditSortPhotosActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_editsort_photos is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFAQS: {
          if ("layout/activity_faqs_0".equals(tag)) {
            return new com.elvobex.showandtell.databinding.FAQsActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_faqs is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHELP: {
          if ("layout/activity_help_0".equals(tag)) {
            return new com.elvobex.showandtell.databinding.HelpActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_help is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHELPVIDEO: {
          if ("layout/activity_help_video_0".equals(tag)) {
            return new com.elvobex.showandtell.databinding.HelpVideoActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_help_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOME: {
          if ("layout/activity_home_0".equals(tag)) {
            return new com.elvobex.showandtell.databinding.HomeActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new com.elvobex.showandtell.databinding.LoginActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEDIACASTREPORTS: {
          if ("layout/activity_media_cast_reports_0".equals(tag)) {
            return new com.elvobex.showandtell.databinding.MediaCastReportActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_media_cast_reports is invalid. Received: " + tag);
        }
        // activity_picker constructs ActivityPickerBindingImpl, a name whose word order differs
        // from the other screen bindings. A search for the usual "...ActivityBindingImpl" form
        // will not find it.
        case  LAYOUT_ACTIVITYPICKER: {
          if ("layout/activity_picker_0".equals(tag)) {
            return new com.elvobex.showandtell.databinding.ActivityPickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPREVIEW: {
          if ("layout/activity_preview_0".equals(tag)) {
            return new com.elvobex.showandtell.databinding.PreviewActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROFILESETTINGS: {
          if ("layout/activity_profile_settings_0".equals(tag)) {
            return new com.elvobex.showandtell.databinding.ProfileSettingsActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_profile_settings is invalid. Received: " + tag);
        }
        // activity_registration produces RegisterActivityBindingImpl. The tag string still uses
        // the layout file name, so renaming the layout file changes the tag in this case and in
        // the reverse table, but not the class name.
        case  LAYOUT_ACTIVITYREGISTRATION: {
          if ("layout/activity_registration_0".equals(tag)) {
            return new com.elvobex.showandtell.databinding.RegisterActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_registration is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREPORTS: {
          if ("layout/activity_reports_0".equals(tag)) {
            return new com.elvobex.showandtell.databinding.ReportsActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reports is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESETPASSWORD: {
          if ("layout/activity_reset_password_0".equals(tag)) {
            return new com.elvobex.showandtell.databinding.ResetPasswordActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reset_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRXSLING: {
          if ("layout/activity_rxsling_0".equals(tag)) {
            return new com.elvobex.showandtell.databinding.RxSlingActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_rxsling is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSAVESHARE: {
          if ("layout/activity_saveshare_0".equals(tag)) {
            return new com.elvobex.showandtell.databinding.SaveShareActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_saveshare is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCAN: {
          if ("layout/activity_scan_0".equals(tag)) {
            return new com.elvobex.showandtell.databinding.ScanActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_scan is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if ("layout/activity_search_0".equals(tag)) {
            return new com.elvobex.showandtell.databinding.SearchActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        // activity_showtell_detail constructs ShowTellDetailActivtyBindingImpl, spelled as shown.
        // The constructor call must use that exact class name to compile.
        case  LAYOUT_ACTIVITYSHOWTELLDETAIL: {
          if ("layout/activity_showtell_detail_0".equals(tag)) {
            return new com.elvobex.showandtell.databinding.ShowTellDetailActivtyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_showtell_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSLIDEREPORTS: {
          if ("layout/activity_slide_reports_0".equals(tag)) {
            return new com.elvobex.showandtell.databinding.SlideReportsActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_slide_reports is invalid. Received: " + tag);
        }
        // activity_sling_report_details maps to SlingReportDetailsBindingImpl, which has no
        // "Activity" in its name, unlike its neighbour activity_sling_reports in the next case.
        case  LAYOUT_ACTIVITYSLINGREPORTDETAILS: {
          if ("layout/activity_sling_report_details_0".equals(tag)) {
            return new com.elvobex.showandtell.databinding.SlingReportDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sling_report_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSLINGREPORTS: {
          if ("layout/activity_sling_reports_0".equals(tag)) {
            return new com.elvobex.showandtell.databinding.SlingReportsActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sling_reports is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new com.elvobex.showandtell.databinding.SplashActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        // activity_team produces ManagerActivityBindingImpl, while activity_team_list in the next
        // case produces TeamListActivityBindingImpl. The layout and class names do not line up, so
        // edits to either screen should start from this switch.
        case  LAYOUT_ACTIVITYTEAM: {
          if ("layout/activity_team_0".equals(tag)) {
            return new com.elvobex.showandtell.databinding.ManagerActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_team is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEAMLIST: {
          if ("layout/activity_team_list_0".equals(tag)) {
            return new com.elvobex.showandtell.databinding.TeamListActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_team_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEMPLATEOPTIONS: {
          if ("layout/activity_template_options_0".equals(tag)) {
            return new com.elvobex.showandtell.databinding.TemplateOptionsActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_template_options is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTERMSCONDITIONS: {
          if ("layout/activity_termsconditions_0".equals(tag)) {
            return new com.elvobex.showandtell.databinding.TermsConditionsActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_termsconditions is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOONLY: {
          if ("layout/activity_video_only_0".equals(tag)) {
            return new com.elvobex.showandtell.databinding.VideoOnlyActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_only is invalid. Received: " + tag);
        }
        // From here on the cases cover reusable views and list-item layouts. They return the same
        // ViewDataBinding base type, and callers cast the result to the concrete binding they
        // expect for the layout they inflated.
        case  LAYOUT_CATEGORYPREFSLAYOUT: {
          if ("layout/category_prefs_layout_0".equals(tag)) {
            return new com.elvobex.showandtell.databinding.CategoryPrefsLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for category_prefs_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTHOME: {
          if ("layout/content_home_0".equals(tag)) {
            return new com.elvobex.showandtell.databinding.ContentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_home is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTINFOVIEW: {
          if ("layout/content_info_view_0".equals(tag)) {
            return new com.elvobex.showandtell.databinding.ContentInfoViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_info_view is invalid. Received: " + tag);
        }
        case  LAYOUT_CTATWOACTIONSVIEW: {
          if ("layout/cta_two_actions_view_0".equals(tag)) {
            return new com.elvobex.showandtell.databinding.CtaTwoActionsViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cta_two_actions_view is invalid. Received: " + tag);
        }
        case  LAYOUT_CTAVIEW: {
          if ("layout/cta_view_0".equals(tag)) {
            return new com.elvobex.showandtell.databinding.CtaViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cta_view is invalid. Received: " + tag);
        }
        case  LAYOUT_EACHACTIVITYINFOITEM: {
          if ("layout/each_activity_info_item_0".equals(tag)) {
            return new com.elvobex.showandtell.databinding.EachActivityInfoItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for each_activity_info_item is invalid. Received: " + tag);
        }
        case  LAYOUT_EACHBLOCKEDUSER: {
          if ("layout/each_blocked_user_0".equals(tag)) {
            return new com.elvobex.showandtell.databinding.EachBlockedUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for each_blocked_user is invalid. Received: " + tag);
        }
        case  LAYOUT_EACHCAROUSELITEM: {
          if ("layout/each_carousel_item_0".equals(tag)) {
            return new com.elvobex.showandtell.databinding.EachCarouselItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for each_carousel_item is invalid. Received: " + tag);
        }
        case  LAYOUT_EACHCATEGORYITEM: {
          if ("layout/each_category_item_0".equals(tag)) {
            return new com.elvobex.showandtell.databinding.EachCategoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for each_category_item is invalid. Received: " + tag);
        }
        case  LAYOUT_EACHFAQLAYOUT: {
          if ("layout/each_faq_layout_0".equals(tag)) {
            return new com.elvobex.showandtell.databinding.EachFaqLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for each_faq_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_EACHMANAGERITEM: {
          if ("layout/each_manager_item_0".equals(tag)) {
            return new com.elvobex.showandtell.databinding.EachManagerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for each_manager_item is invalid. Received: " + tag);
        }
        case  LAYOUT_EACHMULTICASTREPORT: {
          if ("layout/each_multi_cast_report_0".equals(tag)) {
            return new com.elvobex.showandtell.databinding.EachMultiCastReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for each_multi_cast_report is invalid. Received: " + tag);
        }
        case  LAYOUT_EACHPHOTOITEM: {
          if ("layout/each_photo_item_0".equals(tag)) {
            return new com.elvobex.showandtell.databinding.EachPhotoItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for each_photo_item is invalid. Received: " + tag);
        }
        // each_preview_photo_item constructs EachCapturedImageBindingImpl. This is the only link
        // between that layout and that class, so it must be kept when either is renamed.
        case  LAYOUT_EACHPREVIEWPHOTOITEM: {
          if ("layout/each_preview_photo_item_0".equals(tag)) {
            return new com.elvobex.showandtell.databinding.EachCapturedImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for each_preview_photo_item is invalid. Received: " + tag);
        }
        case  LAYOUT_EACHSHOWTELLDETAILSLAYOUT: {
          if ("layout/each_showtell_details_layout_0".equals(tag)) {
            return new com.elvobex.showandtell.databinding.EachShowtellDetailsLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for each_showtell_details_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_EACHSHOWTELLSEGMENTVIEW: {
          if ("layout/each_showtell_segment_view_0".equals(tag)) {
            return new com.elvobex.showandtell.databinding.EachShowtellSegmentViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for each_showtell_segment_view is invalid. Received: " + tag);
        }
        case  LAYOUT_EACHSLINGREPORTINFOITEM: {
          if ("layout/each_sling_report_info_item_0".equals(tag)) {
            return new com.elvobex.showandtell.databinding.EachSlingReportInfoItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for each_sling_report_info_item is invalid. Received: " + tag);
        }
        case  LAYOUT_EACHSLINGREPORTITEM: {
          if ("layout/each_sling_report_item_0".equals(tag)) {
            return new com.elvobex.showandtell.databinding.EachSlingReportItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for each_sling_report_item is invalid. Received: " + tag);
        }
        case  LAYOUT_EACHSTCENTERVIEW: {
          if ("layout/each_st_center_view_0".equals(tag)) {
            return new com.elvobex.showandtell.databinding.EachStCenterViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for each_st_center_view is invalid. Received: " + tag);
        }
        case  LAYOUT_EACHTEAMITEM: {
          if ("layout/each_team_item_0".equals(tag)) {
            return new com.elvobex.showandtell.databinding.EachTeamItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for each_team_item is invalid. Received: " + tag);
        }
        case  LAYOUT_EACHTOKENREPORTITEM: {
          if ("layout/each_token_report_item_0".equals(tag)) {
            return new com.elvobex.showandtell.databinding.EachTokenReportItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for each_token_report_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADERVIEW: {
          if ("layout/header_view_0".equals(tag)) {
            return new com.elvobex.showandtell.databinding.HeaderViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for header_view is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMELAYOUT: {
          if ("layout/home_layout_0".equals(tag)) {
            return new com.elvobex.showandtell.databinding.HomeLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEPAGESHOWTELLLAYOUT: {
          if ("layout/home_page_showtell_layout_0".equals(tag)) {
            return new com.elvobex.showandtell.databinding.HomePageShowtellLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_page_showtell_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMESEARCHVIEW: {
          if ("layout/home_search_view_0".equals(tag)) {
            return new com.elvobex.showandtell.databinding.HomeSearchViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_search_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPHOTO: {
          if ("layout/item_photo_0".equals(tag)) {
            return new com.elvobex.showandtell.databinding.ItemPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSAMPLEGALLERY: {
          if ("layout/item_sample_gallery_0".equals(tag)) {
            return new com.elvobex.showandtell.databinding.ItemSampleGalleryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sample_gallery is invalid. Received: " + tag);
        }
        case  LAYOUT_LANGUAGEVIEW: {
          if ("layout/language_view_0".equals(tag)) {
            return new com.elvobex.showandtell.databinding.LanguageViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for language_view is invalid. Received: " + tag);
        }
        case  LAYOUT_NAVHEADERHOME: {
          if ("layout/nav_header_home_0".equals(tag)) {
            return new com.elvobex.showandtell.databinding.NavHeaderHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nav_header_home is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTESBADGE: {
          if ("layout/notes_badge_0".equals(tag)) {
            return new com.elvobex.showandtell.databinding.NotesBadgeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for notes_badge is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTESVIEW: {
          if ("layout/notes_view_0".equals(tag)) {
            return new com.elvobex.showandtell.databinding.NotesViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for notes_view is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTESVIEWPREVIEW: {
          if ("layout/notes_view_preview_0".equals(tag)) {
            return new com.elvobex.showandtell.databinding.NotesViewPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for notes_view_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_OVERALLREPORTVIEW: {
          if ("layout/overall_report_view_0".equals(tag)) {
            return new com.elvobex.showandtell.databinding.OverallReportViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for overall_report_view is invalid. Received: " + tag);
        }
        case  LAYOUT_PAGINATEERRORVIEW: {
          if ("layout/paginate_error_view_0".equals(tag)) {
            return new com.elvobex.showandtell.databinding.PaginateErrorViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for paginate_error_view is invalid. Received: " + tag);
        }
        case  LAYOUT_PAGINATELOADINGVIEW: {
          if ("layout/paginate_loading_view_0".equals(tag)) {
            return new com.elvobex.showandtell.databinding.PaginateLoadingViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for paginate_loading_view is invalid. Received: " + tag);
        }
        case  LAYOUT_PROFILEHEADERLAYOUT: {
          if ("layout/profile_header_layout_0".equals(tag)) {
            return new com.elvobex.showandtell.databinding.ProfileHeaderLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_header_layout is invalid. Received: " + tag);
        }
        // profile_header_layout_copy and profile_layout_backup below each have their own tag and
        // binding class, separate from profile_header_layout and profile_layout. Passing a view
        // inflated from the base layout with the copy's id fails the tag check, because the tag
        // strings differ.
        case  LAYOUT_PROFILEHEADERLAYOUTCOPY: {
          if ("layout/profile_header_layout_copy_0".equals(tag)) {
            return new com.elvobex.showandtell.databinding.ProfileHeaderLayoutCopyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_header_layout_copy is invalid. Received: " + tag);
        }
        case  LAYOUT_PROFILELAYOUT: {
          if ("layout/profile_layout_0".equals(tag)) {
            return new com.elvobex.showandtell.databinding.ProfileLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PROFILELAYOUTBACKUP: {
          if ("layout/profile_layout_backup_0".equals(tag)) {
            return new com.elvobex.showandtell.databinding.ProfileLayoutBackupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_layout_backup is invalid. Received: " + tag);
        }
        case  LAYOUT_PROGRESSBARGENERIC: {
          if ("layout/progress_bar_generic_0".equals(tag)) {
            return new com.elvobex.showandtell.databinding.ProgressBarGenericBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for progress_bar_generic is invalid. Received: " + tag);
        }
        case  LAYOUT_PROGRESSBARSTATUS: {
          if ("layout/progress_bar_status_0".equals(tag)) {
            return new com.elvobex.showandtell.databinding.ProgressBarStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for progress_bar_status is invalid. Received: " + tag);
        }
        case  LAYOUT_QRCODEVIEW: {
          if ("layout/qrcode_view_0".equals(tag)) {
            return new com.elvobex.showandtell.databinding.QrcodeViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for qrcode_view is invalid. Received: " + tag);
        }
        case  LAYOUT_REPINFOVIEW: {
          if ("layout/rep_info_view_0".equals(tag)) {
            return new com.elvobex.showandtell.databinding.RepInfoViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rep_info_view is invalid. Received: " + tag);
        }
        case  LAYOUT_REPORTINFOVIEW: {
          if ("layout/report_info_view_0".equals(tag)) {
            return new com.elvobex.showandtell.databinding.ReportInfoViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for report_info_view is invalid. Received: " + tag);
        }
        case  LAYOUT_REPORTSSEARCHVIEW: {
          if ("layout/reports_search_view_0".equals(tag)) {
            return new com.elvobex.showandtell.databinding.ReportsSearchViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for reports_search_view is invalid. Received: " + tag);
        }
        case  LAYOUT_STAGELAYOUT: {
          if ("layout/stage_layout_0".equals(tag)) {
            return new com.elvobex.showandtell.databinding.StageLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for stage_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_STAGELAYOUTBACKUP: {
          if ("layout/stage_layout_backup_0".equals(tag)) {
            return new com.elvobex.showandtell.databinding.StageLayoutBackupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for stage_layout_backup is invalid. Received: " + tag);
        }
        case  LAYOUT_TABLEVIEW: {
          if ("layout/table_view_0".equals(tag)) {
            return new com.elvobex.showandtell.databinding.TableViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for table_view is invalid. Received: " + tag);
        }
        case  LAYOUT_TCVIEW: {
          if ("layout/tc_view_0".equals(tag)) {
            return new com.elvobex.showandtell.databinding.TcViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tc_view is invalid. Received: " + tag);
        }
        case  LAYOUT_TOKENACTIVITYVIEW: {
          if ("layout/token_activity_view_0".equals(tag)) {
            return new com.elvobex.showandtell.databinding.TokenActivityViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for token_activity_view is invalid. Received: " + tag);
        }
        // This is the last case. The switch has no default branch, so a code that exists in the
        // table but has no case would leave the switch and reach the null return below instead of
        // throwing.
        case  LAYOUT_TOKENREPORTVIEW: {
          if ("layout/token_report_view_0".equals(tag)) {
            return new com.elvobex.showandtell.databinding.TokenReportViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for token_report_view is invalid. Received: " + tag);
        }
      }
    }
    // Null is returned for layouts this mapper does not know, and for a known code with no case. A
    // successful match always returns from inside its case, and a failed tag check always throws,
    // so neither ever reaches this line.
    return null;
  }

  /**
   * Overload for a layout whose binding covers several root views, such as a merge layout. A null
   * or empty array returns null. For a layout in the table, the first view's tag must be present,
   * otherwise a RuntimeException is thrown. With the switch as shown, every other path returns
   * null, so no layout of this module gets a multi-root binding from here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This guard runs before any lookup, so views[0] below is never read from an empty array, and
    // unknown ids with empty input never reach the table.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. The other roots are not inspected, so their tags have
      // no effect on the outcome.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Turns a view tag such as "layout/activity_home_0" back into its R.layout id. This is the
   * inverse of the tag strings checked in getDataBinder, and it reads the InnerLayoutIdLookup
   * table. The return value uses 0 for "unknown", the same sentinel the resource-to-code table
   * uses, so callers can test for a non-zero result.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap.get would accept a null key, but returning early keeps the result at 0 without
    // loading the holder class for a tag that cannot match any entry.
    if (tag == null) {
      return 0;
    }
    // The first call to this line initializes InnerLayoutIdLookup and fills all of its entries;
    // later calls just read the map. Example: "layout/home_layout_0" gives R.layout.home_layout,
    // and looking that id up in the resource-to-code table gives 56.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check must come before unboxing; unboxing a null Integer would throw a
    // NullPointerException. An unknown tag, including one that differs only by case or suffix,
    // gives 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding id back into its name using InnerBrLookup. Only id 0 has an entry, so every
   * other id returns null, because SparseArray.get returns null for an absent key. The first call
   * initializes the holder class.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers this module depends on: the androidx base-adapters mapper and the mapper of
   * the com.elvobex.photoeditor package. Layouts that belong to those modules get null from this
   * class, because they are not in its table, so they can only be resolved through the mappers
   * returned here. Each call builds new instances and a new list, so callers may keep or change
   * the list without affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 equals the number of entries added below; a third dependency would still
    // work, with the list growing on demand.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.elvobex.photoeditor.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class for the binding-id-to-name table. Java initializes a nested static class on its
   * first active use, so this table is built only when convertBrIdToString first runs, and the
   * JVM's class initialization makes that first build happen exactly once across threads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is paired with the string "_all", the only pair in the table; convertBrIdToString
      // returns it for 0 and null for any other id.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holder for the tag-to-resource table used by getLayoutId. It is the reverse of the
   * resource-to-code table in one respect: its keys are the same strings that getDataBinder
   * compares against, and its values are the same R.layout ids used as keys there. It is filled
   * lazily, like InnerBrLookup, on the first getLayoutId call with a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * A requested capacity of 84 rounds up to a 128-slot table. With the default load factor of
     * 0.75, that allows 96 entries before resizing, so the 84 puts below never trigger a rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(84);

    static {
      // Each key must match, character for character, the literal in the corresponding switch
      // case. If the two drift apart, getLayoutId and getDataBinder disagree: a tag would resolve
      // to a layout id here and then fail that layout's tag check there. A repeated key would
      // silently keep only the last value put.
      sKeys.put("layout/activity_blocked_users_0", com.elvobex.showandtell.R.layout.activity_blocked_users);
      sKeys.put("layout/activity_capture_photo_0", com.elvobex.showandtell.R.layout.activity_capture_photo);
      sKeys.put("layout/activity_capture_video_0", com.elvobex.showandtell.R.layout.activity_capture_video);
      sKeys.put("layout/activity_capture_video_frame_0", com.elvobex.showandtell.R.layout.activity_capture_video_frame);
      sKeys.put("layout/activity_doc_preview_0", com.elvobex.showandtell.R.layout.activity_doc_preview);
      sKeys.put("layout/activity_docs_photos_picker_0", com.elvobex.showandtell.R.layout.activity_docs_photos_picker);
      sKeys.put("layout/activity_editsort_photos_0", com.elvobex.showandtell.R.layout.activity_editsort_photos);
      sKeys.put("layout/activity_faqs_0", com.elvobex.showandtell.R.layout.activity_faqs);
      sKeys.put("layout/activity_help_0", com.elvobex.showandtell.R.layout.activity_help);
      sKeys.put("layout/activity_help_video_0", com.elvobex.showandtell.R.layout.activity_help_video);
      sKeys.put("layout/activity_home_0", com.elvobex.showandtell.R.layout.activity_home);
      sKeys.put("layout/activity_login_0", com.elvobex.showandtell.R.layout.activity_login);
      sKeys.put("layout/activity_media_cast_reports_0", com.elvobex.showandtell.R.layout.activity_media_cast_reports);
      sKeys.put("layout/activity_picker_0", com.elvobex.showandtell.R.layout.activity_picker);
      sKeys.put("layout/activity_preview_0", com.elvobex.showandtell.R.layout.activity_preview);
      sKeys.put("layout/activity_profile_settings_0", com.elvobex.showandtell.R.layout.activity_profile_settings);
      sKeys.put("layout/activity_registration_0", com.elvobex.showandtell.R.layout.activity_registration);
      sKeys.put("layout/activity_reports_0", com.elvobex.showandtell.R.layout.activity_reports);
      sKeys.put("layout/activity_reset_password_0", com.elvobex.showandtell.R.layout.activity_reset_password);
      sKeys.put("layout/activity_rxsling_0", com.elvobex.showandtell.R.layout.activity_rxsling);
      sKeys.put("layout/activity_saveshare_0", com.elvobex.showandtell.R.layout.activity_saveshare);
      sKeys.put("layout/activity_scan_0", com.elvobex.showandtell.R.layout.activity_scan);
      sKeys.put("layout/activity_search_0", com.elvobex.showandtell.R.layout.activity_search);
      sKeys.put("layout/activity_showtell_detail_0", com.elvobex.showandtell.R.layout.activity_showtell_detail);
      sKeys.put("layout/activity_slide_reports_0", com.elvobex.showandtell.R.layout.activity_slide_reports);
      sKeys.put("layout/activity_sling_report_details_0", com.elvobex.showandtell.R.layout.activity_sling_report_details);
      sKeys.put("layout/activity_sling_reports_0", com.elvobex.showandtell.R.layout.activity_sling_reports);
      sKeys.put("layout/activity_splash_0", com.elvobex.showandtell.R.layout.activity_splash);
      sKeys.put("layout/activity_team_0", com.elvobex.showandtell.R.layout.activity_team);
      sKeys.put("layout/activity_team_list_0", com.elvobex.showandtell.R.layout.activity_team_list);
      sKeys.put("layout/activity_template_options_0", com.elvobex.showandtell.R.layout.activity_template_options);
      sKeys.put("layout/activity_termsconditions_0", com.elvobex.showandtell.R.layout.activity_termsconditions);
      sKeys.put("layout/activity_video_only_0", com.elvobex.showandtell.R.layout.activity_video_only);
      sKeys.put("layout/category_prefs_layout_0", com.elvobex.showandtell.R.layout.category_prefs_layout);
      sKeys.put("layout/content_home_0", com.elvobex.showandtell.R.layout.content_home);
      sKeys.put("layout/content_info_view_0", com.elvobex.showandtell.R.layout.content_info_view);
      sKeys.put("layout/cta_two_actions_view_0", com.elvobex.showandtell.R.layout.cta_two_actions_view);
      sKeys.put("layout/cta_view_0", com.elvobex.showandtell.R.layout.cta_view);
      sKeys.put("layout/each_activity_info_item_0", com.elvobex.showandtell.R.layout.each_activity_info_item);
      sKeys.put("layout/each_blocked_user_0", com.elvobex.showandtell.R.layout.each_blocked_user);
      sKeys.put("layout/each_carousel_item_0", com.elvobex.showandtell.R.layout.each_carousel_item);
      sKeys.put("layout/each_category_item_0", com.elvobex.showandtell.R.layout.each_category_item);
      sKeys.put("layout/each_faq_layout_0", com.elvobex.showandtell.R.layout.each_faq_layout);
      sKeys.put("layout/each_manager_item_0", com.elvobex.showandtell.R.layout.each_manager_item);
      sKeys.put("layout/each_multi_cast_report_0", com.elvobex.showandtell.R.layout.each_multi_cast_report);
      sKeys.put("layout/each_photo_item_0", com.elvobex.showandtell.R.layout.each_photo_item);
      sKeys.put("layout/each_preview_photo_item_0", com.elvobex.showandtell.R.layout.each_preview_photo_item);
      sKeys.put("layout/each_showtell_details_layout_0", com.elvobex.showandtell.R.layout.each_showtell_details_layout);
      sKeys.put("layout/each_showtell_segment_view_0", com.elvobex.showandtell.R.layout.each_showtell_segment_view);
      sKeys.put("layout/each_sling_report_info_item_0", com.elvobex.showandtell.R.layout.each_sling_report_info_item);
      sKeys.put("layout/each_sling_report_item_0", com.elvobex.showandtell.R.layout.each_sling_report_item);
      sKeys.put("layout/each_st_center_view_0", com.elvobex.showandtell.R.layout.each_st_center_view);
      sKeys.put("layout/each_team_item_0", com.elvobex.showandtell.R.layout.each_team_item);
      sKeys.put("layout/each_token_report_item_0", com.elvobex.showandtell.R.layout.each_token_report_item);
      sKeys.put("layout/header_view_0", com.elvobex.showandtell.R.layout.header_view);
      sKeys.put("layout/home_layout_0", com.elvobex.showandtell.R.layout.home_layout);
      sKeys.put("layout/home_page_showtell_layout_0", com.elvobex.showandtell.R.layout.home_page_showtell_layout);
      sKeys.put("layout/home_search_view_0", com.elvobex.showandtell.R.layout.home_search_view);
      sKeys.put("layout/item_photo_0", com.elvobex.showandtell.R.layout.item_photo);
      sKeys.put("layout/item_sample_gallery_0", com.elvobex.showandtell.R.layout.item_sample_gallery);
      sKeys.put("layout/language_view_0", com.elvobex.showandtell.R.layout.language_view);
      sKeys.put("layout/nav_header_home_0", com.elvobex.showandtell.R.layout.nav_header_home);
      sKeys.put("layout/notes_badge_0", com.elvobex.showandtell.R.layout.notes_badge);
      sKeys.put("layout/notes_view_0", com.elvobex.showandtell.R.layout.notes_view);
      sKeys.put("layout/notes_view_preview_0", com.elvobex.showandtell.R.layout.notes_view_preview);
      sKeys.put("layout/overall_report_view_0", com.elvobex.showandtell.R.layout.overall_report_view);
      sKeys.put("layout/paginate_error_view_0", com.elvobex.showandtell.R.layout.paginate_error_view);
      sKeys.put("layout/paginate_loading_view_0", com.elvobex.showandtell.R.layout.paginate_loading_view);
      sKeys.put("layout/profile_header_layout_0", com.elvobex.showandtell.R.layout.profile_header_layout);
      sKeys.put("layout/profile_header_layout_copy_0", com.elvobex.showandtell.R.layout.profile_header_layout_copy);
      sKeys.put("layout/profile_layout_0", com.elvobex.showandtell.R.layout.profile_layout);
      sKeys.put("layout/profile_layout_backup_0", com.elvobex.showandtell.R.layout.profile_layout_backup);
      sKeys.put("layout/progress_bar_generic_0", com.elvobex.showandtell.R.layout.progress_bar_generic);
      sKeys.put("layout/progress_bar_status_0", com.elvobex.showandtell.R.layout.progress_bar_status);
      sKeys.put("layout/qrcode_view_0", com.elvobex.showandtell.R.layout.qrcode_view);
      sKeys.put("layout/rep_info_view_0", com.elvobex.showandtell.R.layout.rep_info_view);
      sKeys.put("layout/report_info_view_0", com.elvobex.showandtell.R.layout.report_info_view);
      sKeys.put("layout/reports_search_view_0", com.elvobex.showandtell.R.layout.reports_search_view);
      sKeys.put("layout/stage_layout_0", com.elvobex.showandtell.R.layout.stage_layout);
      sKeys.put("layout/stage_layout_backup_0", com.elvobex.showandtell.R.layout.stage_layout_backup);
      sKeys.put("layout/table_view_0", com.elvobex.showandtell.R.layout.table_view);
      sKeys.put("layout/tc_view_0", com.elvobex.showandtell.R.layout.tc_view);
      sKeys.put("layout/token_activity_view_0", com.elvobex.showandtell.R.layout.token_activity_view);
      // This is the last entry. The map's keys and the resource-to-code table must cover the same
      // set of layouts; a layout present in only one of them resolves in one direction and not the
      // other.
      sKeys.put("layout/token_report_view_0", com.elvobex.showandtell.R.layout.token_report_view);
    }
  }
}
