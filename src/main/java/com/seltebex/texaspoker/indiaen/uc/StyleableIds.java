/*
 * Groups attribute ids into int arrays, one per component, with index constants giving each
 * attribute's position in its array. An index is an offset, not an id: Panel_closedHandle is 4, so
 * Panel[4] is 2130771998. Each array lists its ids in ascending order, and the constants are not
 * declared in index order, so any change must keep each constant equal to its attribute's offset
 * in the array.
 */
package com.seltebex.texaspoker.indiaen.uc;

/**
 * Styleable attribute ids.
 */
public final class StyleableIds {

  /**
   * Five entries, indexed 0 to 4 by the Panel_ constants below.
   */
  public static final int[] Panel = { 2130771994, 2130771995, 2130771996,
      2130771997, 2130771998 };
  /**
   * Declared out of order: animationDuration 0, position 1, linearFlying 2, openedHandle 3,
   * closedHandle 4.
   */
  public static final int Panel_animationDuration = 0;
  public static final int Panel_closedHandle = 4;
  public static final int Panel_linearFlying = 2;
  public static final int Panel_openedHandle = 3;
  public static final int Panel_position = 1;
  /**
   * A single entry, so its only index is 0.
   */
  public static final int[] com_facebook_friend_picker_fragment = { 2130771975 };
  public static final int com_facebook_friend_picker_fragment_multi_select = 0;
  /**
   * Four entries, indexed 0 to 3 by the four constants below.
   */
  public static final int[] com_facebook_login_view = { 2130771980,
      2130771981, 2130771982, 2130771983 };
  public static final int com_facebook_login_view_confirm_logout = 0;
  public static final int com_facebook_login_view_fetch_user_info = 1;
  public static final int com_facebook_login_view_login_text = 2;
  public static final int com_facebook_login_view_logout_text = 3;
  /**
   * Seven entries; done_button_background at 6 is the last.
   */
  public static final int[] com_facebook_picker_fragment = { 2130771968,
      2130771969, 2130771970, 2130771971, 2130771972, 2130771973, 2130771974 };
  public static final int com_facebook_picker_fragment_done_button_background = 6;
  public static final int com_facebook_picker_fragment_done_button_text = 4;
  public static final int com_facebook_picker_fragment_extra_fields = 1;
  public static final int com_facebook_picker_fragment_show_pictures = 0;
  public static final int com_facebook_picker_fragment_show_title_bar = 2;
  public static final int com_facebook_picker_fragment_title_bar_background = 5;
  public static final int com_facebook_picker_fragment_title_text = 3;
  public static final int[] com_facebook_place_picker_fragment = { 2130771976,
      2130771977, 2130771978, 2130771979 };
  public static final int com_facebook_place_picker_fragment_radius_in_meters = 0;
  public static final int com_facebook_place_picker_fragment_results_limit = 1;
  public static final int com_facebook_place_picker_fragment_search_text = 2;
  public static final int com_facebook_place_picker_fragment_show_search_box = 3;
  /**
   * Two entries, with preset_size at 0 and is_cropped at 1.
   */
  public static final int[] com_facebook_profile_picture_view = { 2130771984,
      2130771985 };
  public static final int com_facebook_profile_picture_view_is_cropped = 1;
  public static final int com_facebook_profile_picture_view_preset_size = 0;
  /**
   * Four entries; the text colour indices put Up at 2 before Down at 3.
   */
  public static final int[] SmoothButton = { 2130771999, 2130772000,
      2130772001, 2130772002 };
  public static final int SmoothButton_transitionDrawable = 0;
  public static final int SmoothButton_transitionDrawableLength = 1;
  public static final int SmoothButton_transitionTextColorDown = 3;
  public static final int SmoothButton_transitionTextColorUp = 2;
  /**
   * Eight entries, two per side, where each side's height index comes just before its width index.
   */
  public static final int[] TextViewPlus = { 2130771986, 2130771987,
      2130771988, 2130771989, 2130771990, 2130771991, 2130771992, 2130771993 };
  public static final int TextViewPlus_bottom_height = 6;
  public static final int TextViewPlus_bottom_width = 7;
  public static final int TextViewPlus_left_height = 0;
  public static final int TextViewPlus_left_width = 1;
  public static final int TextViewPlus_right_height = 2;
  public static final int TextViewPlus_right_width = 3;
  public static final int TextViewPlus_top_height = 4;
  public static final int TextViewPlus_top_width = 5;

}
