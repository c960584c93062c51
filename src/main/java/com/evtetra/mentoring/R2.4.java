package com.evtetra.mentoring;

import android.support.annotation.ArrayRes;
import android.support.annotation.AttrRes;

/**
 * Holds resource ids as static final int constants with literal values. That makes each one a
 * compile-time constant, so it can appear in annotation arguments and switch case labels, where a
 * plain static field is rejected. Java also inlines such constants into every class that reads
 * them, so a changed value only reaches callers once they are recompiled too.
 */
public final class R2 {

    /**
     * Attribute ids. Every value here shares the upper half 0x7f04: the top byte is the package
     * and the next byte the resource type. Only the low 16 bits, the entry index, vary. A value
     * outside 0x7f04xxxx would point at a resource of another type or package.
     */
    public static final class attr {

        @AttrRes
        public static final int maxActionInlineWidth = 0x7f040168;
        @AttrRes
        public static final int maxButtonHeight = 0x7f040169;
        @AttrRes
        public static final int measureWithLargestChild = 0x7f04016a;
        @AttrRes
        public static final int menu = 0x7f04016b;
        @AttrRes
        public static final int multiChoiceItemLayout = 0x7f04016c;
        @AttrRes
        public static final int navigationContentDescription = 0x7f04016d;
        @AttrRes
        public static final int navigationIcon = 0x7f04016e;
        @AttrRes
        public static final int navigationMode = 0x7f04016f;
        @AttrRes
        public static final int noIndex = 0x7f040170;
        @AttrRes
        public static final int overlapAnchor = 0x7f040171;
        @AttrRes
        public static final int paddingBottomNoButtons = 0x7f040172;
        @AttrRes
        public static final int paddingEnd = 0x7f040173;
        @AttrRes
        public static final int paddingStart = 0x7f040174;
        @AttrRes
        public static final int paddingTopNoTitle = 0x7f040175;
        @AttrRes
        public static final int panelBackground = 0x7f040176;
        @AttrRes
        public static final int panelMenuListTheme = 0x7f040177;
        @AttrRes
        public static final int panelMenuListWidth = 0x7f040178;
        @AttrRes
        public static final int paramName = 0x7f040179;
        @AttrRes
        public static final int paramValue = 0x7f04017a;
        @AttrRes
        public static final int passwordToggleContentDescription = 0x7f04017b;
        @AttrRes
        public static final int passwordToggleDrawable = 0x7f04017c;
        @AttrRes
        public static final int passwordToggleEnabled = 0x7f04017d;
        @AttrRes
        public static final int passwordToggleTint = 0x7f04017e;
        @AttrRes
        public static final int passwordToggleTintMode = 0x7f04017f;
        @AttrRes
        public static final int perAccountTemplate = 0x7f040180;
        @AttrRes
        public static final int popupMenuStyle = 0x7f040181;
        @AttrRes
        public static final int popupTheme = 0x7f040182;
        @AttrRes
        public static final int popupWindowStyle = 0x7f040183;
        @AttrRes
        public static final int preserveIconSpacing = 0x7f040184;
        @AttrRes
        public static final int pressedTranslationZ = 0x7f040185;
        @AttrRes
        public static final int progressBarPadding = 0x7f040186;
        @AttrRes
        public static final int progressBarStyle = 0x7f040187;
        /**
         * The qcircle_, qciv_, qpreview_ and qrecord_ attributes sit in the same contiguous run as
         * the platform-style names. They sort between progressBarStyle and queryBackground and
         * follow the same one-step numbering.
         */
        @AttrRes
        public static final int qcircle_finished_color = 0x7f040188;
        @AttrRes
        public static final int qcircle_max = 0x7f040189;
        @AttrRes
        public static final int qcircle_prefix_text = 0x7f04018a;
        @AttrRes
        public static final int qcircle_progress = 0x7f04018b;
        @AttrRes
        public static final int qcircle_suffix_text = 0x7f04018c;
        @AttrRes
        public static final int qcircle_text_color = 0x7f04018d;
        @AttrRes
        public static final int qcircle_text_size = 0x7f04018e;
        @AttrRes
        public static final int qcircle_unfinished_color = 0x7f04018f;
        @AttrRes
        public static final int qciv_border_color = 0x7f040190;
        @AttrRes
        public static final int qciv_border_overlay = 0x7f040191;
        @AttrRes
        public static final int qciv_border_width = 0x7f040192;
        @AttrRes
        public static final int qciv_fill_color = 0x7f040193;
        @AttrRes
        public static final int qpreview_descColor = 0x7f040194;
        @AttrRes
        public static final int qpreview_titleColor = 0x7f040195;
        @AttrRes
        public static final int qrecord_cancelSrc = 0x7f040196;
        @AttrRes
        public static final int qrecord_stopSrc = 0x7f040197;
        @AttrRes
        public static final int queryBackground = 0x7f040198;
        @AttrRes
        public static final int queryHint = 0x7f040199;
        @AttrRes
        public static final int radioButtonStyle = 0x7f04019a;
        @AttrRes
        public static final int ratingBarStyle = 0x7f04019b;
        @AttrRes
        public static final int ratingBarStyleIndicator = 0x7f04019c;
        @AttrRes
        public static final int ratingBarStyleSmall = 0x7f04019d;
        @AttrRes
        public static final int reverseLayout = 0x7f04019e;
        @AttrRes
        public static final int rippleColor = 0x7f04019f;
        @AttrRes
        public static final int schemaOrgProperty = 0x7f0401a0;
        @AttrRes
        public static final int schemaOrgType = 0x7f0401a1;
        @AttrRes
        public static final int scopeUris = 0x7f0401a2;
        @AttrRes
        public static final int scrimAnimationDuration = 0x7f0401a3;
        @AttrRes
        public static final int scrimVisibleHeightTrigger = 0x7f0401a4;
        @AttrRes
        public static final int searchEnabled = 0x7f0401a5;
        @AttrRes
        public static final int searchHintIcon = 0x7f0401a6;
        @AttrRes
        public static final int searchIcon = 0x7f0401a7;
        @AttrRes
        public static final int searchLabel = 0x7f0401a8;
        @AttrRes
        public static final int searchViewStyle = 0x7f0401a9;
        @AttrRes
        public static final int sectionContent = 0x7f0401aa;
        @AttrRes
        public static final int sectionFormat = 0x7f0401ab;
        @AttrRes
        public static final int sectionId = 0x7f0401ac;
        @AttrRes
        public static final int sectionType = 0x7f0401ad;
        @AttrRes
        public static final int sectionWeight = 0x7f0401ae;
        @AttrRes
        public static final int seekBarStyle = 0x7f0401af;
        @AttrRes
        public static final int selectableItemBackground = 0x7f0401b0;
        @AttrRes
        public static final int selectableItemBackgroundBorderless = 0x7f0401b1;
        @AttrRes
        public static final int semanticallySearchable = 0x7f0401b2;
        @AttrRes
        public static final int settingsDescription = 0x7f0401b3;
        @AttrRes
        public static final int showAsAction = 0x7f0401b4;
        @AttrRes
        public static final int showDividers = 0x7f0401b5;
        @AttrRes
        public static final int showText = 0x7f0401b6;
        @AttrRes
        public static final int showTitle = 0x7f0401b7;
        @AttrRes
        public static final int singleChoiceItemLayout = 0x7f0401b8;
        @AttrRes
        public static final int sourceClass = 0x7f0401b9;
        @AttrRes
        public static final int spanCount = 0x7f0401ba;
        @AttrRes
        public static final int spinBars = 0x7f0401bb;
        @AttrRes
        public static final int spinnerDropDownItemStyle = 0x7f0401bc;
        @AttrRes
        public static final int spinnerStyle = 0x7f0401bd;
        @AttrRes
        public static final int splitTrack = 0x7f0401be;
        @AttrRes
        public static final int srcCompat = 0x7f0401bf;
        @AttrRes
        public static final int stackFromEnd = 0x7f0401c0;
        @AttrRes
        public static final int state_above_anchor = 0x7f0401c1;
        @AttrRes
        public static final int state_collapsed = 0x7f0401c2;
        @AttrRes
        public static final int state_collapsible = 0x7f0401c3;
        @AttrRes
        public static final int statusBarBackground = 0x7f0401c4;
        @AttrRes
        public static final int statusBarScrim = 0x7f0401c5;
        /**
         * stroke_width uses an underscore while its neighbours are camelCase. Its place still
         * follows strict sorting by name: lowercase "stroke_" sorts after "statusBar" and before
         * "subMenu". The id is the next number in the run, 0x7f0401c6.
         */
        @AttrRes
        public static final int stroke_width = 0x7f0401c6;
        @AttrRes
        public static final int subMenuArrow = 0x7f0401c7;
        @AttrRes
        public static final int submitBackground = 0x7f0401c8;
        @AttrRes
        public static final int subsectionSeparator = 0x7f0401c9;
        @AttrRes
        public static final int subtitle = 0x7f0401ca;
        @AttrRes
        public static final int subtitleTextAppearance = 0x7f0401cb;
        @AttrRes
        public static final int subtitleTextColor = 0x7f0401cc;
        @AttrRes
        public static final int subtitleTextStyle = 0x7f0401cd;
        @AttrRes
        public static final int suggestionRowLayout = 0x7f0401ce;
        @AttrRes
        public static final int switchMinWidth = 0x7f0401cf;
        @AttrRes
        public static final int switchPadding = 0x7f0401d0;
        @AttrRes
        public static final int switchStyle = 0x7f0401d1;
        @AttrRes
        public static final int switchTextAppearance = 0x7f0401d2;
        @AttrRes
        public static final int tabBackground = 0x7f0401d3;
        @AttrRes
        public static final int tabContentStart = 0x7f0401d4;
        @AttrRes
        public static final int tabGravity = 0x7f0401d5;
        @AttrRes
        public static final int tabIndicatorColor = 0x7f0401d6;
        @AttrRes
        public static final int tabIndicatorHeight = 0x7f0401d7;
        @AttrRes
        public static final int tabMaxWidth = 0x7f0401d8;
        @AttrRes
        public static final int tabMinWidth = 0x7f0401d9;
        @AttrRes
        public static final int tabMode = 0x7f0401da;
        @AttrRes
        public static final int tabPadding = 0x7f0401db;
        @AttrRes
        public static final int tabPaddingBottom = 0x7f0401dc;
        @AttrRes
        public static final int tabPaddingEnd = 0x7f0401dd;
        @AttrRes
        public static final int tabPaddingStart = 0x7f0401de;
        @AttrRes
        public static final int tabPaddingTop = 0x7f0401df;
        @AttrRes
        public static final int tabSelectedTextColor = 0x7f0401e0;
        @AttrRes
        public static final int tabTextAppearance = 0x7f0401e1;
        @AttrRes
        public static final int tabTextColor = 0x7f0401e2;
        @AttrRes
        public static final int textAllCaps = 0x7f0401e3;
        @AttrRes
        public static final int textAppearanceLargePopupMenu = 0x7f0401e4;
        @AttrRes
        public static final int textAppearanceListItem = 0x7f0401e5;
        @AttrRes
        public static final int textAppearanceListItemSmall = 0x7f0401e6;
        @AttrRes
        public static final int textAppearancePopupMenuHeader = 0x7f0401e7;
        @AttrRes
        public static final int textAppearanceSearchResultSubtitle = 0x7f0401e8;
        @AttrRes
        public static final int textAppearanceSearchResultTitle = 0x7f0401e9;
        @AttrRes
        public static final int textAppearanceSmallPopupMenu = 0x7f0401ea;
        @AttrRes
        public static final int textColorAlertDialogListItem = 0x7f0401eb;
        @AttrRes
        public static final int textColorError = 0x7f0401ec;
        @AttrRes
        public static final int textColorSearchUrl = 0x7f0401ed;
        @AttrRes
        public static final int textFieldStyle = 0x7f0401ee;
        /**
         * This field is named theme, as in the common attribute name. In code it must be written
         * R2.attr.theme so it is not confused with a Context or Activity theme object.
         */
        @AttrRes
        public static final int theme = 0x7f0401ef;
        @AttrRes
        public static final int thickness = 0x7f0401f0;
        @AttrRes
        public static final int thumbTextPadding = 0x7f0401f1;
        @AttrRes
        public static final int thumbTint = 0x7f0401f2;
        @AttrRes
        public static final int thumbTintMode = 0x7f0401f3;
        @AttrRes
        public static final int tickMark = 0x7f0401f4;
        @AttrRes
        public static final int tickMarkTint = 0x7f0401f5;
        @AttrRes
        public static final int tickMarkTintMode = 0x7f0401f6;
        @AttrRes
        public static final int title = 0x7f0401f7;
        @AttrRes
        public static final int titleEnabled = 0x7f0401f8;
        @AttrRes
        public static final int titleMargin = 0x7f0401f9;
        @AttrRes
        public static final int titleMarginBottom = 0x7f0401fa;
        @AttrRes
        public static final int titleMarginEnd = 0x7f0401fb;
        @AttrRes
        public static final int titleMarginStart = 0x7f0401fc;
        @AttrRes
        public static final int titleMarginTop = 0x7f0401fd;
        @AttrRes
        public static final int titleMargins = 0x7f0401fe;
        @AttrRes
        public static final int titleTextAppearance = 0x7f0401ff;
        @AttrRes
        public static final int titleTextColor = 0x7f040200;
        @AttrRes
        public static final int titleTextStyle = 0x7f040201;
        @AttrRes
        public static final int toAddressesSection = 0x7f040202;
        @AttrRes
        public static final int toolbarId = 0x7f040203;
        @AttrRes
        public static final int toolbarNavigationButtonStyle = 0x7f040204;
        @AttrRes
        public static final int toolbarStyle = 0x7f040205;
        @AttrRes
        public static final int toolbarTextColorStyle = 0x7f040206;
        @AttrRes
        public static final int track = 0x7f040207;
        @AttrRes
        public static final int trackTint = 0x7f040208;
        @AttrRes
        public static final int trackTintMode = 0x7f040209;
        @AttrRes
        public static final int trimmable = 0x7f04020a;
        @AttrRes
        public static final int uiCompass = 0x7f04020b;
        @AttrRes
        public static final int uiMapToolbar = 0x7f04020c;
        @AttrRes
        public static final int uiRotateGestures = 0x7f04020d;
        @AttrRes
        public static final int uiScrollGestures = 0x7f04020e;
        @AttrRes
        public static final int uiTiltGestures = 0x7f04020f;
        @AttrRes
        public static final int uiZoomControls = 0x7f040210;
        @AttrRes
        public static final int uiZoomGestures = 0x7f040211;
        @AttrRes
        public static final int useCompatPadding = 0x7f040212;
        @AttrRes
        public static final int useViewLifecycle = 0x7f040213;
        @AttrRes
        public static final int userInputSection = 0x7f040214;
        @AttrRes
        public static final int userInputTag = 0x7f040215;
        @AttrRes
        public static final int userInputValue = 0x7f040216;
        @AttrRes
        public static final int voiceIcon = 0x7f040217;
        @AttrRes
        public static final int weightDefault = 0x7f040218;
        @AttrRes
        public static final int windowActionBar = 0x7f040219;
        @AttrRes
        public static final int windowActionBarOverlay = 0x7f04021a;
        @AttrRes
        public static final int windowActionModeOverlay = 0x7f04021b;
        @AttrRes
        public static final int windowFixedHeightMajor = 0x7f04021c;
        @AttrRes
        public static final int windowFixedHeightMinor = 0x7f04021d;
        @AttrRes
        public static final int windowFixedWidthMajor = 0x7f04021e;
        @AttrRes
        public static final int windowFixedWidthMinor = 0x7f04021f;
        @AttrRes
        public static final int windowMinWidthMajor = 0x7f040220;
        @AttrRes
        public static final int windowMinWidthMinor = 0x7f040221;
        @AttrRes
        public static final int windowNoTitle = 0x7f040222;
        @AttrRes
        public static final int windowTransitionStyle = 0x7f040223;
        /**
         * The last attribute ends the run at entry 0x0224, which is 548. From 0x0168 to 0x0224
         * inclusive is 0x0224 - 0x0168 + 1 = 189 ids, one per field in this class. A new attribute
         * would take 0x7f040225 only if it sorts after zOrderOnTop.
         */
        @AttrRes
        public static final int zOrderOnTop = 0x7f040224;
    }

    /**
     * Array resource ids use type byte 0x03, so they never collide with the 0x04 attribute ids
     * above even when the low bits match. Here they run 0x0001 to 0x0003, in name order like the
     * attributes.
     */
    public static final class array {

        @ArrayRes
        public static final int cast_expanded_controller_default_control_buttons = 0x7f030001;
        @ArrayRes
        public static final int cast_mini_controller_default_control_buttons = 0x7f030002;
        /**
         * The name codes is kept as given; only its id, 0x7f030003, is fixed here.
         */
        @ArrayRes
        public static final int codes = 0x7f030003;
    }
}
