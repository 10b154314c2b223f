package com.talderex.book.reader;

import androidx.databinding.DataBinderMapper;

// Layout ID constants, one per data-bound layout.
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The values run upward from 1 in steps of one and follow the alphabetical order of the names,
   * so no two constants share a value and none uses 0. Keep each value unique, or two layouts will
   * map to the same key.
   */
  private static final int LAYOUT_CARDFANDOMLISTFIRSTITEM = 1;

  /**
   * Because the numbering follows name order, inserting a layout between existing names shifts
   * every later value by one. These constants are private, so every reference to them is inside
   * this class. All of those references must move together, or a lookup will reach a neighbouring
   * layout.
   */
  private static final int LAYOUT_CARDHALFWIDTHITEM = 2;

  private static final int LAYOUT_CARDHOTFANDOMITEM = 3;

  private static final int LAYOUT_CARDHOTFANDOMLISTITEM = 4;

  private static final int LAYOUT_CARDHOTTAGS2WIDGET = 5;

  private static final int LAYOUT_CARDLONGREVIEWITEM = 6;

  private static final int LAYOUT_CARDNAVGRIDWIDGET = 7;

  private static final int LAYOUT_CARDORIGINALFASTSELLINGGOLDENLISTITEM = 8;

  private static final int LAYOUT_CARDORIGINALLISTCOMPACTITEM = 9;

  private static final int LAYOUT_CARDORIGINALLISTCOMPACTSTRONGLYRECITEM = 10;

  private static final int LAYOUT_CARDORIGINALLISTDEFAULTITEM = 11;

  private static final int LAYOUT_CARDORIGINALLISTESSAYITEM = 12;

  private static final int LAYOUT_CARDORIGINALLISTRECOMMENDITEM = 13;

  private static final int LAYOUT_CARDORIGINALLISTWORKSDEFAULTITEM = 14;

  private static final int LAYOUT_CARDPROFILESIMILARWORKSITEM = 15;

  private static final int LAYOUT_CARDSTORENAVSWIDGET = 16;

  private static final int LAYOUT_CARDTODAYSPECIALITEM = 17;

  private static final int LAYOUT_FRAGBOOKSHELFNEW = 18;

  private static final int LAYOUT_FRAGCONTENTSEARCHDETAIL = 19;

  private static final int LAYOUT_FRAGCOUPONMANUAL = 20;

  private static final int LAYOUT_FRAGCROPIMAGE = 21;

  private static final int LAYOUT_FRAGEDITORTOC = 22;

  private static final int LAYOUT_FRAGMEMBERSHIPBENEFIT = 23;

  private static final int LAYOUT_FRAGMINEVOTEDESCRIBEITEM = 24;

  private static final int LAYOUT_FRAGMINEVOTELINKTOITEM = 25;

  private static final int LAYOUT_FRAGMINEVOTETICKETLIST = 26;

  private static final int LAYOUT_FRAGNOTE = 27;

  private static final int LAYOUT_FRAGREADPREFERENCE = 28;

  private static final int LAYOUT_FRAGREADERSEARCHDIALOG = 29;

  private static final int LAYOUT_FRAGRECOMMENDTAGS = 30;

  private static final int LAYOUT_FRAGVOTEHAVENORIGHT = 31;

  private static final int LAYOUT_FRAGVOTEHAVENOTICKET = 32;

  private static final int LAYOUT_FRAGVOTEHAVETICKET = 33;

  private static final int LAYOUT_FRAGVOTENORECORDING = 34;

  private static final int LAYOUT_FRAGVOTERECORDINGITEM = 35;

  private static final int LAYOUT_FRAGVOTEUPLIMITTICKET = 36;

  private static final int LAYOUT_INDEXWIDGETPLACEHOLDERITEM = 37;

  private static final int LAYOUT_ITEMAUTOCHARGINGWORKS = 38;

  private static final int LAYOUT_ITEMDIALOGWORKSRECOMMEND = 39;

  private static final int LAYOUT_ITEMEDITORBOTTOM = 40;

  private static final int LAYOUT_ITEMEDITORSTRONGLYRALLY = 41;

  /**
   * The V3 suffix is part of the name. This constant is separate from
   * LAYOUT_ITEMEDITORSTRONGLYRALLY at 41, and each keeps its own value.
   */
  private static final int LAYOUT_ITEMEDITORSTRONGLYRALLYV3 = 42;

  private static final int LAYOUT_ITEMEDITORSTRONGLYRECWIDGET3 = 43;

  private static final int LAYOUT_ITEMFRAGMEMBERSHIPBENEFIT = 44;

  private static final int LAYOUT_ITEMHOTTAGS2WIDGET = 45;

  private static final int LAYOUT_ITEMLAYOUTFANDOMPOSTBADGE = 46;

  private static final int LAYOUT_ITEMLAYOUTFANDOMPOSTBOWLMASTER = 47;

  private static final int LAYOUT_ITEMLAYOUTFANDOMPOSTINFO = 48;

  private static final int LAYOUT_ITEMLAYOUTFANDOMPOSTTOPWORKS = 49;

  private static final int LAYOUT_ITEMMYDISCUSSIONS = 50;

  private static final int LAYOUT_ITEMMYNOTE = 51;

  private static final int LAYOUT_ITEMPANELUGCFILTER = 52;

  private static final int LAYOUT_ITEMSTRONGLYRECWIDGET = 53;

  /**
   * LAYOUT_VIEWCOLUMNRALLYS2 through S5 take 111 to 114 in suffix order. A new suffix placed after
   * them pushes the later constants up by one.
   */
  private static final int LAYOUT_ITEMSTRONGLYRECWIDGETOLD = 54;

  private static final int LAYOUT_ITEMTAILOREDRECWIDGET = 55;

  private static final int LAYOUT_ITEMUGCNOTE = 56;

  private static final int LAYOUT_ITEMUSERINTERACTION = 57;

  private static final int LAYOUT_ITEMWORKSRECOMMENDSTARGETLIST = 58;

  private static final int LAYOUT_LAYOUTBOOKSHELFBOTTOMVIEW = 59;

  private static final int LAYOUT_LAYOUTBOOKSHELFTOPMULTISELECTVIEW = 60;

  private static final int LAYOUT_LAYOUTVOTETICKETITEM = 61;

  private static final int LAYOUT_LONGREVIEWITEMVIEW = 62;

  private static final int LAYOUT_PANELUGCNOTEFILTER = 63;

  private static final int LAYOUT_SHELFBOOKITEMCOVERMODE = 64;

  private static final int LAYOUT_SHELFBOOKITEMLISTMODE = 65;

  private static final int LAYOUT_SHELFGROUPITEMCOVERMODE = 66;

  private static final int LAYOUT_SHELFGROUPITEMLISTMODE = 67;

  private static final int LAYOUT_SHELFLISTITEMHEADER = 68;

  private static final int LAYOUT_SHELFLISTITEMRECOMMEND = 69;

  private static final int LAYOUT_SHELFLISTITEMWORDSSALESCHART = 70;

  private static final int LAYOUT_TEENAGERLISTITEM = 71;

  private static final int LAYOUT_VIEWAGENCYPROMOTION = 72;

  private static final int LAYOUT_VIEWANNOTATIONDETAILITEM = 73;

  private static final int LAYOUT_VIEWANNOTATIONLISTEMPTYHINT = 74;

  private static final int LAYOUT_VIEWANNOTATIONLISTTITLE = 75;

  private static final int LAYOUT_VIEWAUTHORWIDGETCARD = 76;

  private static final int LAYOUT_VIEWBIGGIEAUTHORLISTHEADER = 77;

  private static final int LAYOUT_VIEWBIGGIECHARTLIST = 78;

  private static final int LAYOUT_VIEWBIGGIELISTMETA = 79;

  private static final int LAYOUT_VIEWBIGGIERECLIST = 80;

  private static final int LAYOUT_VIEWBIGGIERECLISTAUTHORHEADER = 81;

  private static final int LAYOUT_VIEWBIGGIERECLISTTITLE = 82;

  private static final int LAYOUT_VIEWBIGGIERECLISTWORKSITEM = 83;

  private static final int LAYOUT_VIEWBIGGIEWORKSLISTITEM = 84;

  private static final int LAYOUT_VIEWBIGGIEWORKSLISTITEMNORANK = 85;

  private static final int LAYOUT_VIEWBLACKLISTITEM = 86;

  private static final int LAYOUT_VIEWBOOKSHELFACTION = 87;

  private static final int LAYOUT_VIEWBOOKSHELFGROUPCOVER = 88;

  private static final int LAYOUT_VIEWBOOKSHELFGROUPLISTMODECOVER = 89;

  private static final int LAYOUT_VIEWBOTTOMHIDDENEXTRAITEMHEADER = 90;

  private static final int LAYOUT_VIEWCHANNELCHARTWORKSITEM = 91;

  private static final int LAYOUT_VIEWCHANNELLISTESSAY = 92;

  private static final int LAYOUT_VIEWCHANNELWORKSITEM = 93;

  private static final int LAYOUT_VIEWCHANNELWORKSLISTMETA = 94;

  private static final int LAYOUT_VIEWCHANNELWORKSLISTMETATAGS = 95;

  private static final int LAYOUT_VIEWCHARTLIST = 96;

  private static final int LAYOUT_VIEWCHARTLISTAUTHOR = 97;

  private static final int LAYOUT_VIEWCHARTLISTITEMRANKING = 98;

  private static final int LAYOUT_VIEWCHARTLISTTITLE = 99;

  private static final int LAYOUT_VIEWCHARTLISTWORKSITEM = 100;

  private static final int LAYOUT_VIEWCHARTMETA = 101;

  private static final int LAYOUT_VIEWCOLUMNCONTEST = 102;

  private static final int LAYOUT_VIEWCOLUMNCONTESTAWARD = 103;

  private static final int LAYOUT_VIEWCOLUMNPRERALLYGROUP = 104;

  private static final int LAYOUT_VIEWCOLUMNPRERALLYLIBRARY = 105;

  private static final int LAYOUT_VIEWCOLUMNRALLYHONORITEM = 106;

  private static final int LAYOUT_VIEWCOLUMNRALLYHONOROBSERVATIONCARD = 107;

  private static final int LAYOUT_VIEWCOLUMNRALLYINFOITEMOBSERVATIONAWARD = 108;

  private static final int LAYOUT_VIEWCOLUMNRALLYINFOITEMWATCHLISTAWARD = 109;

  private static final int LAYOUT_VIEWCOLUMNRALLYINFOWATCHLIST = 110;

  private static final int LAYOUT_VIEWCOLUMNRALLYS2 = 111;

  private static final int LAYOUT_VIEWCOLUMNRALLYS3 = 112;

  private static final int LAYOUT_VIEWCOLUMNRALLYS4 = 113;

  private static final int LAYOUT_VIEWCOLUMNRALLYS5 = 114;

  private static final int LAYOUT_VIEWCOLUMNWRITINGAWARD = 115;

  private static final int LAYOUT_VIEWCONTENTSEARCHHEADER = 116;

  private static final int LAYOUT_VIEWCONTENTSEARCHITEM = 117;

  private static final int LAYOUT_VIEWCONTENTSEARCHPARA = 118;

  private static final int LAYOUT_VIEWDONATEACTION = 119;

  private static final int LAYOUT_VIEWEDITORACTION = 120;

  private static final int LAYOUT_VIEWEDITORTOCITEM = 121;

  private static final int LAYOUT_VIEWESSAYACKNOWLEDGE = 122;

  private static final int LAYOUT_VIEWESSAYACTIVITY = 123;

  private static final int LAYOUT_VIEWESSAYAUTHOR = 124;

  private static final int LAYOUT_VIEWESSAYBOTTOMLIKEPOPUP = 125;

  private static final int LAYOUT_VIEWESSAYHEADER = 126;

  private static final int LAYOUT_VIEWESSAYREADERWIDGETTITLE = 127;

  private static final int LAYOUT_VIEWFANDOMINDEXITEM = 128;

  private static final int LAYOUT_VIEWFANDOMINDEXTITLE = 129;

  private static final int LAYOUT_VIEWFANDOMPOSTERSNAPSHOT = 130;

  private static final int LAYOUT_VIEWFANDOMWORKSITEM = 131;

  private static final int LAYOUT_VIEWFANFICTIONFAMDOMSHEADERINFO = 132;

  private static final int LAYOUT_VIEWFANFICTIONFAMDOMSTOOLBARITEM = 133;

  private static final int LAYOUT_VIEWFOLLOWBUTTON = 134;

  private static final int LAYOUT_VIEWFOLLOWERITEM = 135;

  private static final int LAYOUT_VIEWFOLLOWINGAUTHOR = 136;

  private static final int LAYOUT_VIEWGIFTPACKTITLE = 137;

  private static final int LAYOUT_VIEWGIFTRECIPIENTITEM = 138;

  private static final int LAYOUT_VIEWGROUPEDCHARTLISTWORKSITEM = 139;

  private static final int LAYOUT_VIEWGROUPEDCHARTMETA = 140;

  private static final int LAYOUT_VIEWHALFWIDTHLIST = 141;

  private static final int LAYOUT_VIEWHORIZONTALDIVIDER = 142;

  private static final int LAYOUT_VIEWITEMMORESETTING = 143;

  private static final int LAYOUT_VIEWITEMNOTEBOTTOM = 144;

  private static final int LAYOUT_VIEWITEMPROFILEFANFICTIONORIGINALWORKS = 145;

  private static final int LAYOUT_VIEWITEMPROFILEPROMOTION = 146;

  private static final int LAYOUT_VIEWLATESTUPDATEITEM = 147;

  private static final int LAYOUT_VIEWLISTCOMMENTITEM = 148;

  /**
   * The trailing 2 is part of the name. This constant is distinct from LAYOUT_VIEWLISTCOMMENTITEM
   * at 148 and must not reuse its value.
   */
  private static final int LAYOUT_VIEWLISTCOMMENTITEM2 = 149;

  private static final int LAYOUT_VIEWLISTCOMMENTITEMMIXED = 150;

  private static final int LAYOUT_VIEWLISTCOMMENTLIKEBAR = 151;

  /**
   * This is the highest value. At 152 it equals the number of constants, so a layout appended
   * after it takes 153 without renumbering anything else.
   */
  private static final int LAYOUT_VIEWLISTCOMMENTLIKEBARWITHAUTHOR = 152;

}
