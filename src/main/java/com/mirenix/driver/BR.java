/*
 * Maps each property name to its own int id. There are 189 constants running from 0 to 188, and
 * each value in that range is used exactly once. No two names share a value, so an id always leads
 * back to a single name; adding a name means taking an unused value rather than reusing one.
 */
package com.mirenix.driver;

/**
 * Every member is a static final int with a literal initializer, so Java treats each one as a
 * compile-time constant. Classes that read these constants get the number copied into their own
 * class files, so renumbering an existing name only takes effect once every reader is recompiled
 * too.
 */
public class BR {
  /**
   * Holds 0, the lowest value in the class and below every named id, which start at 1; no property
   * name shares it.
   */
  public static final int _all = 0;

  public static final int thisMonthButtonClicked = 1;

  public static final int reason = 2;

  public static final int endDate = 3;

  public static final int earningsAllTime = 4;

  public static final int waypointTextColor = 5;

  /**
   * Related names are not numbered together: scanFrontCount is 17, scanBackCount 61 and
   * scanMiddleCount 177. Neighbouring values say nothing about which names belong together, so
   * find the siblings of a name by searching for the name.
   */
  public static final int scanFrontBackground = 6;

  public static final int bulkScanning = 7;

  public static final int tracking = 8;

  public static final int clearDataButtonAlpha = 9;

  public static final int addressBGColor = 10;

  public static final int syncEnabled = 11;

  public static final int number = 12;

  public static final int password = 13;

  public static final int balance = 14;

  public static final int deliveryTypeText = 15;

  public static final int onlineMessage = 16;

  public static final int scanFrontCount = 17;

  public static final int driverEmail = 18;

  public static final int resetWorkersVisible = 19;

  public static final int estimate = 20;

  public static final int text = 21;

  public static final int driverActingAsPicupDriver = 22;

  public static final int scanButtonVisible = 23;

  public static final int imageUploadInfo = 24;

  public static final int scanBackBackground = 25;

  /**
   * Each Error-suffixed name has an id separate from its base name, for example name is 124 and
   * nameError is 26. Code using one id is not tied to the other.
   */
  public static final int nameError = 26;

  public static final int startButtonText = 27;

  public static final int adapter = 28;

  public static final int startDateError = 29;

  public static final int markForFailureVisible = 30;

  public static final int idPhotoError = 31;

  public static final int addressTextAlpha = 32;

  public static final int largeVanColor = 33;

  public static final int doneButtonColor = 34;

  public static final int vehicleSmallVan = 35;

  public static final int idNumberError = 36;

  public static final int phone = 37;

  public static final int markForFailureChecked = 38;

  public static final int typeText = 39;

  public static final int numParcelsText = 40;

  public static final int earningsThisWeek = 41;

  /**
   * primaryColor (89), primaryColorDrawable (69), primaryColorStateList (86) and primaryColorTint
   * (121) are four distinct ids. All of them are plain ints, so passing the wrong variant still
   * compiles; only the value shows the mix-up.
   */
  public static final int scanCount = 42;

  public static final int signWithVisible = 43;

  public static final int startDate = 44;

  public static final int mailingList = 45;

  public static final int status = 46;

  public static final int instructionText = 47;

  public static final int allTextColor = 48;

  public static final int vehicleImage = 49;

  public static final int refTextColor = 50;

  public static final int failureIsVisible = 51;

  public static final int expiredIcon = 52;

  public static final int idNumber = 53;

  public static final int vehiclePhoto = 54;

  public static final int enabled = 55;

  public static final int todayButtonClicked = 56;

  public static final int carColor = 57;

  public static final int instructionVisible = 58;

  public static final int motorcycleColor = 59;

  public static final int proceedButtonEnabled = 60;

  public static final int scanBackCount = 61;

  public static final int smallVanColor = 62;

  public static final int email = 63;

  public static final int phoneTypeError = 64;

  public static final int scanMiddleBackground = 65;

  public static final int phoneType = 66;

  public static final int address = 67;

  public static final int telematicsId = 68;

  public static final int primaryColorDrawable = 69;

  public static final int endDateError = 70;

  public static final int totalParcels = 71;

  public static final int distanceToFirstWaypoint = 72;

  public static final int statementDetailItems = 73;

  public static final int earnings = 74;

  public static final int successParcels = 75;

  public static final int contactBackground = 76;

  public static final int idPhoto = 77;

  public static final int currentPage = 78;

  public static final int vehicleMC = 79;

  public static final int date = 80;

  public static final int startButtonBackground = 81;

  public static final int secondText = 82;

  public static final int cannotDeliverButtonTextColor = 83;

  public static final int data = 84;

  public static final int completeTickVisible = 85;

  public static final int primaryColorStateList = 86;

  public static final int numParcels = 87;

  public static final int closingBalance = 88;

  public static final int primaryColor = 89;

  public static final int listener = 90;

  public static final int textColorStateList = 91;

  public static final int currentParcelsForContact = 92;

  public static final int vehicleTypesError = 93;

  public static final int expiredText = 94;

  public static final int reference = 95;

  public static final int vehicleLargeVan = 96;

  public static final int passwordConfirm = 97;

  public static final int driversPhotoError = 98;

  public static final int logo = 99;

  public static final int minuteText = 100;

  public static final int totalDistance = 101;

  public static final int newPasswordError = 102;

  public static final int openingBalance = 103;

  public static final int parcelCountText = 104;

  public static final int area = 105;

  public static final int scanSignButtonText = 106;

  public static final int cannotCompleteButtonVisible = 107;

  public static final int contactName = 108;

  public static final int driverAccount = 109;

  public static final int offlineLogo = 110;

  public static final int addressText = 111;

  public static final int failureText = 112;

  public static final int textColor = 113;

  public static final int driverOnlineDescrip = 114;

  public static final int profilePhotoUrl = 115;

  public static final int vehiclePhotoError = 116;

  public static final int proceedButtonText = 117;

  public static final int tripTimeText = 118;

  public static final int earningsThisMonth = 119;

  public static final int customerRef = 120;

  public static final int primaryColorTint = 121;

  public static final int proceedButtonAlpha = 122;

  public static final int parcelsForDisplay = 123;

  public static final int name = 124;

  public static final int viewModel = 125;

  public static final int driverPhotoUrl = 126;

  public static final int driverName = 127;

  public static final int totalPicups = 128;

  public static final int estimateLayoutVisible = 129;

  public static final int thirdPartyPhotoError = 130;

  public static final int failedParcels = 131;

  public static final int contactPersonsText = 132;

  public static final int driversPhoto = 133;

  public static final int scanBackground = 134;

  public static final int clearDataEnabled = 135;

  public static final int scanSignButtonTextColor = 136;

  public static final int parcelsVisibility = 137;

  public static final int waypointContactsList = 138;

  public static final int adminActionPending = 139;

  public static final int showRateLayout = 140;

  public static final int responseText = 141;

  public static final int vehicleModels = 142;

  public static final int driverOnline = 143;

  public static final int scanSignButtonColorStateList = 144;

  public static final int vehicleModelsError = 145;

  public static final int showResponseButtons = 146;

  public static final int title = 147;

  public static final int startButtonVisible = 148;

  public static final int failureVisible = 149;

  public static final int suburbError = 150;

  public static final int highlight = 151;

  public static final int expired = 152;

  public static final int showEarnings = 153;

  public static final int scanIndicator = 154;

  public static final int thisWeekButtonClicked = 155;

  public static final int passwordError = 156;

  public static final int adminActionText = 157;

  public static final int client = 158;

  public static final int spinnerEnabled = 159;

  public static final int addressTextBackgroundColor = 160;

  public static final int vehicleCar = 161;

  public static final int parcelsText = 162;

  public static final int showFailMarkedItems = 163;

  public static final int amount = 164;

  public static final int totalEarned = 165;

  public static final int phoneError = 166;

  /**
   * emailError (168) is declared before actingAsMessage (167), so declaration order does not
   * follow numeric order here. Nothing in the class depends on the order; only the uniqueness of
   * values matters.
   */
  public static final int emailError = 168;

  public static final int actingAsMessage = 167;

  public static final int cannotCompleteButtonText = 169;

  public static final int areaError = 170;

  public static final int personName = 171;

  public static final int typeVisible = 172;

  public static final int coldStorage = 173;

  public static final int thirdPartyPhoto = 174;

  public static final int showResponseLayout = 175;

  public static final int syncButtonAlpha = 176;

  public static final int scanMiddleCount = 177;

  public static final int suburb = 178;

  public static final int numContacts = 179;

  public static final int driverPhone = 180;

  public static final int parcelName = 181;

  public static final int firstAddress = 182;

  public static final int picupSummaryData = 183;

  public static final int photoLayoutVisible = 184;

  public static final int waypointText = 185;

  public static final int imageCapturedIcon = 186;

  public static final int startButtonEnabled = 187;

  /**
   * 188 is the highest value in use, and 0 through 188 is covered with no gap or repeat. The next
   * free id is therefore 189.
   */
  public static final int showActingAs = 188;
}
