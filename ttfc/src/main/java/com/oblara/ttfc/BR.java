package com.oblara.ttfc;

/** The ids of the binding variables, as the data binding compiler numbers them (DataBinderMapperImpl.InnerBrLookup). */
public class BR {
  public static final int _all = 0;
  public static final int appendedItemList = 1;
  public static final int genreIconUrl = 2;
  public static final int imageUrl = 3;
  public static final int isEditing = 4;
  public static final int isFirst = 5;
  public static final int isScene = 6;
  public static final int listListener = 7;
  public static final int listener = 8;
  public static final int marginEnd = 9;
  public static final int page = 10;
  public static final int sceneLabel = 11;
  public static final int text = 12;
  public static final int url = 13;
  public static final int viewModel = 14;
}
