/*
 * Fixed integer ids, one per bindable name, that generated bindings and observable objects pass to
 * say which value is set or has changed. They are compile-time constants, so any class compiled
 * against them keeps the numbers themselves rather than a reference to this class.
 */
package com.talderex.book.reader;

public class BR {
  /**
   * 0 is the id the data-binding framework treats as every property at once, so a change notified
   * with it refreshes all bound expressions of that object.
   */
  public static final int _all = 0;

  /**
   * Ids 1 through 67 follow the alphabetical order of their names, counting up by one with no
   * gaps.
   */
  public static final int acknowledge = 1;

  public static final int activity = 2;

  public static final int agent = 3;

  public static final int author = 4;

  public static final int awardData = 5;

  public static final int awardItem = 6;

  public static final int biggieChartList = 7;

  public static final int biggieRecList = 8;

  public static final int biggieWorks = 9;

  public static final int chapter = 10;

  public static final int chartAuthor = 11;

  public static final int chartList = 12;

  public static final int chartTitle = 13;

  public static final int clickHandler = 14;

  public static final int clickedHandler = 15;

  public static final int comment = 16;

  public static final int contributor = 17;

  public static final int count = 18;

  public static final int data = 19;

  public static final int describeEntity = 20;

  public static final int dividerEntity = 21;

  public static final int entity = 22;

  public static final int essay = 23;

  public static final int essayHeader = 24;

  public static final int filterViewModel = 25;

  public static final int gift = 26;

  public static final int hasFav = 27;

  public static final int headerViewModel = 28;

  public static final int hint = 29;

  public static final int history = 30;

  public static final int honor = 31;

  public static final int iKnow = 32;

  public static final int imgDrawable = 33;

  public static final int info = 34;

  public static final int isExpanded = 35;

  public static final int item = 36;

  public static final int linkString = 37;

  public static final int linkToEntity = 38;

  public static final int list = 39;

  public static final int listener = 40;

  public static final int meta = 41;

  public static final int model = 42;

  public static final int navGrid = 43;

  public static final int note = 44;

  public static final int onClick = 45;

  public static final int ranking = 46;

  public static final int readingTime = 47;

  public static final int recTitle = 48;

  public static final int recordingEntity = 49;

  public static final int session = 50;

  public static final int shadow = 51;

  public static final int strContent = 52;

  public static final int strTitle = 53;

  public static final int target = 54;

  public static final int text = 55;

  public static final int ticketEntity = 56;

  public static final int title = 57;

  public static final int titleData = 58;

  public static final int toGetTicketListener = 59;

  public static final int toc = 60;

  public static final int userInfo = 61;

  public static final int viewModel = 62;

  public static final int viewModelLikeBar = 63;

  public static final int viewModelWorks = 64;

  public static final int voteEntity = 65;

  public static final int works = 66;

  public static final int worksItem = 67;

  /**
   * annotationComment, readingStat and rebate take 68 to 70 after worksItem, although they would
   * sort earlier, so an id cannot be worked out from a name's alphabetical place and has to be
   * read from here.
   */
  public static final int annotationComment = 68;

  public static final int readingStat = 69;

  public static final int rebate = 70;
}
