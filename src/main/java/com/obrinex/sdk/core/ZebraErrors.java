/*
 * Defines the client's error codes as integer constants and builds a lookup table that maps a code
 * to readable text. Zero means success. Every other code is negative, and each feature group uses
 * its own band of values. The static block fills IMErrorMap once, when the class is initialized.
 * Callers compare a returned int with these constants and can pass it to IMErrorMap.get for a
 * message, which gives null for any code that has no entry. Several appointment codes are put
 * twice, so the message that runs last is the one lookups return.
 */
package com.obrinex.sdk.core;

import java.util.Hashtable;

/**
 * All Error Codes Used in Client
 *  
 *
 */
public class ZebraErrors {

	/**
	 * Zero is the only non-negative value among these constants, so for every code declared here
	 * the test code < 0 and the test code != IM_SUCCESS give the same answer. Each field is a
	 * static final int with a constant initializer, so Java treats it as a compile-time constant
	 * and copies the value into other classes when they are compiled; after changing a value here,
	 * rebuild those classes too.
	 */
	public static final int IM_SUCCESS                              = 0;
	/**
	 * The TOP codes run from -1 to -29 with no gaps, then continue at -32, -33, -34, -39 and -42.
	 * Most values in between (-30, -31, -35 to -38, -40, -41) belong to the GNRL and UPSELL
	 * constants further down, so a new TOP code must take a value that no other group already
	 * uses.
	 */
	public static final int TOP_LOGIN_FAILED                        = -1;
	public static final int TOP_SYSTEM_BUSY                         = -2;
	public static final int TOP_DEVICE_DETAILS_MISSING              = -3;
	public static final int TOP_ZEBRA_PARSING_FAILED                = -4;
	public static final int TOP_INTERNAL_ERROR                      = -5;
	public static final int TOP_INVALID_ID_PASSED                   = -6;
	public static final int TOP_URL_NOT_FOUND                       = -7;
	public static final int TOP_STOP_PVR_FAILED                     = -8;
	public static final int TOP_PVR_RECORDING_RESOURCE_CONFLICT     = -9;
	/**
	 * This value (-10) is not the same as ERROR_SESSION_EXPIRED (-601) in the IP/TRUST band, so a
	 * check against one constant never matches a code equal to the other.
	 */
	public static final int TOP_SESSION_EXPIRED                     = -10;
	public static final int TOP_MAX_ALLOWED_UNMANAGED_DEVICE        = -11;
	public static final int TOP_STEP_DOWN_USER_NOT_FOUND            = -12;
	public static final int TOP_INVALID_USER_PIN                    = -13;
	public static final int TOP_API_NOT_SUPPORTED_WITHOUT_ONENDS    = -14;
	public static final int TOP_UNABLE_TO_LOAD_CREDENTIAL           = -15;
	public static final int TOP_PVR_ASSETNAME_NOT_FOUND             = -16;
	public static final int TOP_RECORDING_NOT_FOUND                 = -17;
	public static final int TOP_OWNER_AUTHORIZE_STOP_PVR            = -18;
	public static final int TOP_OWNER_AUTHORIZE_REMOVE_PVR          = -19;
	public static final int TOP_DEVICE_NOT_FOUND                    = -20;
	public static final int TOP_USER_NOT_PREAUTHENTICATED           = -21;
	public static final int TOP_NO_DEVICE_ONLINE                    = -22;
	public static final int TOP_NO_ITEM_FOUND                       = -23;
	public static final int TOP_INVALID_DATA                        = -24;
	public static final int TOP_NOT_AUTOMATIC_BOOKMARK              = -25;
	public static final int TOP_INCORRECT_PERMISSIONS               = -26;
	public static final int TOP_INVALID_PASSWORD                    = -27;
	public static final int TOP_RECORDING_ALREADY_EXIST             = -28;
	public static final int TOP_CANNOT_RESUME_BOOKMARK              = -29;
	/**
	 * The value skips from -29 to -32 because -30 and -31 are taken by GNRL_MOBILE_NOT_UNIQUE and
	 * GNRL_UNKNOWN.
	 */
	public static final int TOP_BOOKMARK_RENTAL_PERIOD_EXPIRED      = -32;
	public static final int TOP_PASSWORD_CHANGE_REQUIRED            = -33;
	public static final int TOP_DRM_AGENT_ALREADY_REGISTERED        = -34;
	public static final int TOP_REGISTRATION_REQUIRED               = -39;
	/**
	 * The static block has no put for this code, so IMErrorMap.get(-42) returns null; a caller
	 * that shows the looked-up text needs its own fallback for this value.
	 */
	public static final int TOP_PASS_CHANGE_LIMIT_REACHED           = -42;
	
	/**
	 * The HL7 codes use their own band from -1001 to -1005, below the small codes. All five get
	 * messages near the end of the static block.
	 */
	public static final int HL7_UNSUPPORTED_PARTNER                 = -1001;
	public static final int HL7_WRONG_PARAMS                        = -1002;
	public static final int HL7_UNSUPPORTED_COMMAND                 = -1003;
	public static final int HL7_APPOINTMENT_NOT_FOUND               = -1004;
	public static final int HL7_SCHEDULE_NOT_FOUND                  = -1005;
	
	/**
	 * -40 lies between GNRL_LIMIT_EXCEEDED (-37)/GNRL_INVOKE_METHOD_EXCEPTION (-38) and
	 * GNRL_CLIENT_NOT_CONNECTED (-41), inside the span the TOP and GNRL codes share.
	 */
	public static final int UPSELL_ONENDS_UPDATE_FAILED             = -40;

	/**
	 * The GNRL codes are spread through the -30 to -41 span rather than kept in one block, so
	 * numeric order alone does not tell a GNRL code from a TOP code; compare with the named
	 * constant. All seven GNRL codes have messages.
	 */
	public static final int GNRL_MOBILE_NOT_UNIQUE                  = -30;
	public static final int GNRL_UNKNOWN                            = -31;
	public static final int GNRL_IP_BLOCKED                         = -35;
	public static final int GNRL_EMAIL_NOT_UNIQUE                   = -36;
	public static final int GNRL_LIMIT_EXCEEDED                     = -37;
	public static final int GNRL_INVOKE_METHOD_EXCEPTION            = -38;
	public static final int GNRL_CLIENT_NOT_CONNECTED               = -41;

	/**
	 * The comment and review codes fill -48 to -59 with no gaps, and each of the twelve has a
	 * message. No constant in this class uses -43 to -47.
	 */
	public static final int COMMENTS_CLOAKING_NOT_PASSED            = -48;
	public static final int COMMENTS_INVALID_PARENT                 = -49;
	public static final int MAX_COMMENTS_IN_ONEHOUR_ERROR           = -50;
	public static final int COMMENT_OWNERSHIP_ERROR                 = -51;
	public static final int BLANK_COMMENT_ERROR                     = -52;
	public static final int BLANK_REVIEW_ERROR                      = -53;
	/**
	 * The message stored for this code gives the allowed score as the closed range 0 to 100. This
	 * class only holds that text and checks no scores.
	 */
	public static final int INVALID_REVIEW_SCORE                    = -54;
	public static final int INVALID_ZEBRA_REQUEST                   = -55;
	public static final int ZENREVIEW_INVALID_FILTER                = -56;
	public static final int REVIEW_OWNERSHIP_ERROR                  = -57;
	public static final int NO_SUCH_REVIEW_ERROR                    = -58;
	public static final int NON_REGISTERED_USER_COMMENTS_ADD        = -59;

	/**
	 * The IM block runs from -60 to -99 but skips -66, which no constant here uses. Every value in
	 * the block has a message, the last one (-99) being put near the end of the static block.
	 */
	public static final int IM_ERROR_INVALID_ZEBRA                  = -60;
	public static final int IM_ERROR_INCOMPLETE_PARAMETER           = -61;
	public static final int IM_ERROR_NOT_CONNECTED_OR_LOGGEDIN      = -62;
	public static final int IM_ERROR_INVALID_USER                   = -63;
	public static final int IM_ERROR_ZSNG_NOT_RESPONDING            = -64;
	public static final int IM_ERROR_INTERNAL_ERROR                 = -65;
	/**
	 * The value jumps from -65 to -67 here; a new code placed at -66 would not clash with any
	 * constant in this class.
	 */
	public static final int IM_ERROR_NO_XMPP_CONFIG                 = -67;
	public static final int IM_ERROR_OPAL_IP_INTERNAL               = -68;
	public static final int IM_ERROR_NO_OR_INVALID_GATEWAY          = -69;
	public static final int IM_ERROR_NO_VALID_CONTACT               = -70;
	public static final int IM_ERROR_INVALID_ROSTER                 = -71;
	public static final int IM_ERROR_NOT_IN_ADDRESS_BOOK            = -72;
	public static final int IM_ERROR_NO_ZXML_OBJECT                 = -73;
	public static final int IM_ERROR_UNABLE_TO_SEND_TO_ZC           = -74;
	public static final int IM_ERROR_FEATURE_NOT_IMPLEMENTED        = -75;
	public static final int IM_ERROR_INVALID_TYPE_ZSNGUSER          = -76;
	public static final int IM_ERROR_BLOCK_ADD_CONTACT              = -77;
	public static final int IM_ERROR_INVALID_RESPONSE_FORMAT        = -78;
	public static final int IM_ERROR_INVALID_USERNAME               = -79;
	public static final int IM_ERROR_INVALID_PASSWORD               = -80;
	public static final int IM_ERROR_INVALID_STATE                  = -81;
	public static final int IM_ERROR_INVALID_STATUS                 = -82;
	public static final int IM_ERROR_INVALID_ADDRESS                = -83;
	public static final int IM_ERROR_INVALID_EMAIL                  = -84;
	public static final int IM_ERROR_INVALID_HOST                   = -85;
	public static final int IM_ERROR_INVALID_PROTOCOL               = -86;
	public static final int IM_ERROR_LOGIN_FAILED                   = -87;
	public static final int IM_ERROR_LOGOUT_FAILED                  = -88;
	public static final int IM_ERROR_NO_EMAIL_HANDLER               = -89;
	public static final int IM_ERROR_NO_GALLERY_AVATARS             = -90;
	public static final int IM_ERROR_INVALID_AVATAR_ID              = -91;
	public static final int IM_ERROR_INVALID_AVATAR_PATH            = -92;
	public static final int IM_ERROR_NOT_A_FRIEND                   = -93;
	public static final int IM_ERROR_NO_ALLOW_ZEN_IM_LICENCE        = -94;
	public static final int IM_ERROR_CONTACT_EXISTS                 = -95;
	public static final int IM_ERROR_INVALID_TYPE                   = -96;
	public static final int IM_ERROR_ALREADY_INVITED_TODAY          = -97;
	public static final int IM_ERROR_ALREADY_INVITED_RECENTLY       = -98;
	public static final int IM_ERROR_CONTACT_BLOCKED                = -99;

	/**
	 * The portal and registration codes take -100, -101 and -110 to -115, and all eight have
	 * messages. REGISTRATION_ZENUSER_DUPLICATE_EMAIL (-114) is a different value from
	 * GNRL_EMAIL_NOT_UNIQUE (-36) and from ZCONTACT_REGISTRATION_DUPLICATE_EMAIL (-992001), so
	 * each must be checked on its own.
	 */
	public static final int PORTAL_USER_SETTING_PERMISSION_NOT_HELD = -100;
	public static final int PORTAL_USER_SETTING_PERMISSION_INVALID_VALUE = -101;
	public static final int REGISTRATION_NOT_ALLOWED                = -110;
	public static final int REGISTRATION_TOO_MANY_ATTEMPTS_FROM_IP  = -111;
	public static final int REGISTRATION_ZENUSER_CREATION_FAILED    = -112;
	public static final int REGISTRATION_ZENUSER_SERVICE_NULL       = -113;
	public static final int REGISTRATION_ZENUSER_DUPLICATE_EMAIL    = -114;
	public static final int REGISTRATION_ZENUSER_DUPLICATE_PHONE    = -115;

	/**
	 * This band runs from -150 to -160. Codes -150 to -156 and -159 have messages. -157, -158 and
	 * -160 have none, so IMErrorMap.get returns null for them.
	 */
	public static final int IM_ERROR_INVALID_FR_RESPONSE                  = -150;
	public static final int IM_ERROR_UNSUPPORTED_COLUMN_IN_SELECT         = -151;
	public static final int IM_ERROR_WRONG_WHERE                          = -152;
	public static final int IM_ERROR_USER_NOT_REGISTERED                  = -153;
	public static final int IM_ERROR_INVITATION_SENT                      = -154;
	public static final int IM_ERROR_PHONE_EXIST                          = -155;
	public static final int IM_ERROR_INVALID_PHONE                        = -156;
	/**
	 * These two SNG-prefixed codes sit inside the IM band at -157 and -158 and take no message in
	 * the static block.
	 */
	public static final int SNG_ERROR_REQUEST_TIMEOUT                     = -157;
	public static final int SNG_ERROR_ACCESS_DENIED                       = -158;
	public static final int IM_ERROR_ADDING_SELF_NOT_ALLOWED              = -159;
	public static final int IM_ERROR_MO_NOT_ALLOWED                       = -160;

	// IP/TRUST
	public static final int ERROR_INVALID_LOGIN = -600;
	/**
	 * The IP/TRUST band holds -600 to -625 and then -650 to -653. Of -600 to -625, only
	 * ERROR_MAX_ROOM_LIMIT_REACHED (-617) has a message; all four codes from -650 to -653 have
	 * one.
	 */
	public static final int ERROR_SESSION_EXPIRED = -601;
	public static final int ERROR_REGISTRATION_FAIL = -602;
	public static final int ERROR_INVALID_PICTURE = -603;
	public static final int ERROR_INVALID_USER = -604;
	public static final int ERROR_INVALID_AGENT = -605;
	public static final int ERROR_INVALID_EVENT = -606;
	public static final int ERROR_PERSONAL_LINK_NOT_DEFINED = -607;
	public static final int ERROR_INVALID_UPLOAD_ID = -608;
	public static final int ERROR_USER_EXPIRED = -609;
	public static final int ERROR_AGENT_NOT_APPROVED = -610;
	public static final int ERROR_MAX_LIMIT_REACHED = -611;
	public static final int ERROR_PARTICIPANT_BLOCKED = -612;
	public static final int ERROR_INVALID_RECORDING = -613;
	public static final int ERROR_ACCESS_DENIED = -614;
	public static final int ERROR_ROOM_EMPTY = -615;
	public static final int ERROR_ROOM_RECORDING_NOT_PRESENT = -616;
	public static final int ERROR_MAX_ROOM_LIMIT_REACHED = -617;
	public static final int ERROR_EVENT_NOT_FOUND = -618;
	public static final int ERROR_EVENT_NOT_AUTHORIZED = -619;
	public static final int ERROR_EVENT_ROOM_FULL = -620;
	public static final int ERROR_EVENT_ROOM_BLOCKED = -621;
	public static final int ERROR_EVENT_NOT_STARTED = -622;
	public static final int ERROR_EVENT_ENDED = -623;
	public static final int ERROR_EVENT_CANCELLED = -624;
	public static final int ERROR_COMMENT_NOT_FOUND = -625;
	/**
	 * The value jumps from -625 to -650, so -626 to -649 are unused by this class and the four
	 * edit and post codes form their own sub-band.
	 */
	public static final int ERROR_POST_ROOM_EVENT = -650;
	public static final int ERROR_EDIT_ALREADY_STARTED_EVENT = -651;
	public static final int ERROR_EDIT_ALREADY_ENDED_EVENT = -652;
	public static final int ERROR_EDIT_END_LESSTHAN_START = -653;
	


	//    LMS
	public static final int ZAS_DOES_NOT_EXIST   = -503;
	/**
	 * The LMS constants are listed out of numeric order but cover -500 to -508 with no gaps, and
	 * each of the nine has a message. INVALID_LOGIN_ID (-500) is not ERROR_INVALID_LOGIN (-600) or
	 * TOP_LOGIN_FAILED (-1).
	 */
	public static final int NO_ZAS_AVAILABLE     = -501;
	public static final int NO_HZAS_ASSIGNED     = -506;
	public static final int LMS_NOT_SUPPORTED    = -504;
	public static final int INVALID_LOGIN_ID     = -500;
	public static final int ZAS_NOT_AUTHORIZED   = -505;
	public static final int LMS_NO_USER_MAPPINGS_FOUND = -502;

	/**
	 * These two follow -506 as -507 and -508, ending the LMS band just above the IP/TRUST band at
	 * -600.
	 */
	public static final int LMS_INITIALIZING = -507;
	public static final int LMS_PAUSED = -508;

	//    ZCOntact Users
	public static final int ZCONTACT_USER_BLOCKED                         = -990000;
	/**
	 * The ZContact user codes -990000 to -990003 have no messages, so a lookup of any of them
	 * returns null. The six-digit ZContact values are far inside the int range, so a plain int
	 * holds them.
	 */
	public static final int ZCONTACT_HOLIDAY_UNAVAILABLE                  = -990001;
	public static final int ZCONTACT_HOLIDAY_SAME_DAY                     = -990002;
	public static final int ZCONTACT_HOLIDAY_ALREADY_BOOKED_AS_HOLIDAY    = -990003;

	//    Appointments
	public static final int ZCONTACT_APPOINTMENTS_BAD_PARAMS                       = -998001;
	/**
	 * The appointment codes run from -998001 to -998019 with no gaps. Eleven of them get two puts
	 * in the static block, and the later one decides the text. For example, get(-998001) returns
	 * "Invalid appointment params", not the text from the first round of puts.
	 */
	public static final int ZCONTACT_APPOINTMENTS_NOT_AVAILABLE                    = -998002;
	public static final int ZCONTACT_APPOINTMENTS_INSUFFICIENT_BALANCE             = -998003;
	public static final int ZCONTACT_APPOINTMENTS_NOT_AGENT                        = -998004;
	public static final int ZCONTACT_APPOINTMENTS_INVALID_VID                      = -998005;
	public static final int ZCONTACT_APPOINTMENTS_APPOINTMENT_CONFIRMED            = -998006;
	public static final int ZCONTACT_APPOINTMENTS_STARTS_IN_PAST                   = -998007;
	public static final int ZCONTACT_APPOINTMENTS_LATE_BOOKING                     = -998008;
	public static final int ZCONTACT_APPOINTMENTS_HAS_CONFIRMED_SLOT               = -998009;
	public static final int ZCONTACT_APPOINTMENTS_ON_BEHALF_USER_NO_CARD           = -998010;
	public static final int ZCONTACT_CONSECUTIVE_APPOINTMENTS_NOT_AVAILABLE        = -998011;
	public static final int ZCONTACT_MAX_SLOT_LIMIT_REACHED                        = -998012;
	public static final int ZCONTACT_APPOINTMENT_START_TIME_SURPASSED              = -998013;
	public static final int ZCONTACT_APPOINTMENT_INITIALISATION_TIME_SURPASSED     = -998014;
	public static final int ZCONTACT_APPOINTMENT_ALREADY_HAS_BOOKING               = -998015;
	public static final int ZCONTACT_APPOINTMENTS_USER_HAS_CONFIRMED_APPOINTMENT   = -998016;
	public static final int ZCONTACT_APPOINTMENTS_AGENT_HAS_CONFIRMED_APPOINTMENT  = -998017;
	public static final int ZCONTACT_NEIGHBOURHOOD_BOOKING_NOT_ALLOWED             = -998018;
	public static final int ZCONTACT_APPOINTMENT_MIN_SLOT_REQUIRED                 = -998019;

	//    IM
	public static final int ZCONTACT_IM_BAD_PARAMS                   = -999000;
	/**
	 * The ZContact IM codes -999000 to -999004 all have messages. ZCONTACT_IM_BAD_PARAMS shares
	 * its text with the first appointment message, but the two are separate keys.
	 */
	public static final int ZCONTACT_IM_USER_DISCONNECTED            = -999001;
	public static final int ZCONTACT_IM_USER_BUSY                    = -999002;
	public static final int ZCONTACT_IM_INVALID_THREAD_ID            = -999003;
	public static final int ZCONTACT_IM_INSUFFICIENT_CREDIT          = -999004;

	//    IVR    
	public static final int ZCONTACT_IVR_NO_TARIFF = -994000;

	//    Queues
	public static final int ZCONTACT_QUEUES_AGENT_DISCONNECTED    = -996000;
	/**
	 * The queue codes -996000 and -996001 have no messages, and neither has ZCONTACT_IVR_NO_TARIFF
	 * (-994000). ZCONTACT_NOTES_NOT_OWNER (-997000) is the one code in these three small groups
	 * that has a message.
	 */
	public static final int ZCONTACT_QUEUES_USER_NOT_IN_QUEUE     = -996001;

	//    Notes
	public static final int ZCONTACT_NOTES_NOT_OWNER    = -997000;

	//   Registration
	public static final int ZCONTACT_REGISTRATION_INVALID_EMAIL   = -992000;
	/**
	 * The ZContact registration codes -992000 to -992003 have no entries in IMErrorMap, so their
	 * lookups return null, unlike the REGISTRATION codes near -110.
	 */
	public static final int ZCONTACT_REGISTRATION_DUPLICATE_EMAIL = -992001;
	public static final int ZCONTACT_REGISTRATION_INVALID_PASSWORD= -992002;
	public static final int ZCONTACT_REGISTRATION_INVALID_USERNAME= -992003;

	//   Events
	public static final int ZCONTACT_EVENTS_EVENT_FULL = -993000;
	/**
	 * The ZContact event codes -993000 to -993006 have no messages. They are separate from the
	 * IP/TRUST event codes -618 to -624, so a check written for one group does not match the
	 * other.
	 */
	public static final int ZCONTACT_EVENTS_EVENT_ALREADY_ATTENDING = -993001;
	public static final int ZCONTACT_EVENTS_EVENT_NO_EXISTING_EVENT = -993002;
	public static final int ZCONTACT_EVENTS_NOT_AVAILABLE_IN_TIME_SLOT = -993003;
	public static final int ZCONTACT_EVENTS_NOT_STARTED = -993004;
	public static final int ZCONTACT_EVENTS_TICKET_NOT_FOUND = -993005;
	public static final int ZCONTACT_EVENTS_ENDED_CANCELLED = -993006;


	/**
	 * -700 lies between the IP/TRUST band and the ZPSP band. Its message is the last one put in
	 * the static block.
	 */
	public static final int ZEBRA_INSECURE_REQUEST              	= -700;
	
	/**
	 * -73000 and -73001 form their own band. Both have messages; -73000 is a different value from
	 * IM_ERROR_NO_ZXML_OBJECT (-73).
	 */
	public static final int ONCALL_NO_AGENT_FOUND                    = -73000;
	public static final int ONCALL_INSUFFICIENT_FUNDS                    = -73001; 
	    
        // zcontact categories metadata
	public static final int ZCONTACT_CATEGORIES_MAXIMUM_CATEGORIES = -991000;

	//ZPSP Error Codes
	public static final int ZPSP_INVALID_AMOUNT                =  -400;
	/**
	 * The ZPSP codes fill -400 to -423 with no gaps, and each of the twenty-four has a message.
	 * The ZCONTACT_CATEGORIES_MAXIMUM_CATEGORIES code above (-991000) has none.
	 */
	public static final int ZPSP_INVALID_USER                  =  -401;
	public static final int ZPSP_INVALID_SITE_PREFERENCES      =  -402;
	public static final int ZPSP_INSUFFICIENT_BALANCE          =  -403;
	public static final int ZPSP_INVALID_TRANSACTION_ID        =  -404;
	public static final int ZPSP_COMMIT_FAILED        	   =  -405;
	public static final int ZPSP_CANCEL_FAILED_OR_NOT_ALLOWED  =  -406;
	public static final int ZPSP_REFUNDED_FAILED_OR_NOT_VALID  =  -407;
	public static final int ZPSP_INVALID_DEFER_TXN             =  -408;
	public static final int ZPSP_NO_TXN_HISTORY                =  -409;
	public static final int ZPSP_NO_TXN_INTERACTION_TIEUP      =  -410;
	public static final int ZPSP_NEW_CARD_DETAILS_REQUIRED     =  -411;
	public static final int ZPSP_PREVIOUS_DEFERRED_EXHAUSTED   =  -412;
	public static final int ZPSP_MONTHLY_LIMIT_CROSSED   	   =  -413;
	public static final int ZPSP_DAILY_LIMIT_CROSSED 	   =  -414;
	public static final int ZPSP_REPEAT_PAYMENT_FAILED 	   =  -415;
	public static final int ZPSP_UNKNOWN_PAID_ITEM 	           =  -416;
	public static final int ZPSP_RECLAIM_FAILED 	           =  -417;
	public static final int ZPSP_NEGATIVE_BALANCE 	           =  -418;
	public static final int ZPSP_RELEASE_FAILED 	           =  -419;
        /**
         * This is where the ZPSP band's indentation changes; the values still run on from -419 to
         * -423 in steps of one.
         */
        public static final int ZPSP_CARD_NOT_VALID 	           =  -420;
        public static final int ZPSP_ONE_TIME_OFFER_ALREADY_BOUGHT =  -421;
        public static final int ZPSP_VOUCHER_ALREADY_REDEEMED      =  -422;
        public static final int ZPSP_VOUCHER_USER_CURRENCY_CONFLICT=  -423;
	
        
	// Bank Transfer
	public static final int ZCONTACT_BANK_TRANSFER_NAME_MISSING                   =  -995000;
	/**
	 * The bank transfer codes -995000 to -995003 have no messages, so IMErrorMap.get gives null
	 * for each of them.
	 */
	public static final int ZCONTACT_BANK_TRANSFER_AMOUNT_INCORRECT               =  -995001;
	public static final int ZCONTACT_BANK_TRANSFER_AMOUNT_TOO_LARGE               =  -995002;
	public static final int ZCONTACT_BANK_TRANSFER_INVALID_ID                     =  -995003;
        
    // HashTable to store IM error code and message
	public static final Hashtable<Integer, String> IMErrorMap = new Hashtable<Integer, String>();	

	
	
	static {
		// This block runs once, when the class is initialized, which happens on first use of
		// IMErrorMap; reading only the int constants does not trigger it. Java runs static
		// initializers in textual order, so the map declaration must stay above this block. Each
		// put boxes its int key to Integer, so get(-1) and get(Integer.valueOf(-1)) find the same
		// entry. Hashtable throws NullPointerException on a null key or value, so every message
		// must be a non-null String.
		IMErrorMap.put(IM_SUCCESS,"Operation Sucessfull"); 
		IMErrorMap.put(TOP_LOGIN_FAILED, "Login failed");
		IMErrorMap.put(TOP_SYSTEM_BUSY, "Unable to provide notification server. System BUSY."); 
		IMErrorMap.put(TOP_DEVICE_DETAILS_MISSING, "User or device details missing. For example, region ID, MTP, or MDP");
		IMErrorMap.put(TOP_ZEBRA_PARSING_FAILED, "Zebra parsing failed");
		IMErrorMap.put(TOP_INTERNAL_ERROR, "Internal error occurred. For example, casting.");
		IMErrorMap.put(TOP_INVALID_ID_PASSED, "Invalid ID passed. For example, cid, vid not found or no longer available ");
		IMErrorMap.put(TOP_URL_NOT_FOUND, "Url not found");
		// Only the reference to IMErrorMap is final; other classes can still put or remove
		// entries, and any change alters the text every later lookup returns.
		IMErrorMap.put(TOP_STOP_PVR_FAILED, "stopPvrRecord failed because of conflict"); 
		IMErrorMap.put(TOP_PVR_RECORDING_RESOURCE_CONFLICT, "PVR Recording Resource conflict");
		IMErrorMap.put(TOP_SESSION_EXPIRED, "Session Expired. Client should login again");
		IMErrorMap.put(TOP_MAX_ALLOWED_UNMANAGED_DEVICE, "Max allowed unmanaged devices SIP Registered"); 
		IMErrorMap.put(TOP_STEP_DOWN_USER_NOT_FOUND, "Step Down User Not Found");
		IMErrorMap.put(TOP_INVALID_USER_PIN, "Invalid user pin");
		IMErrorMap.put(TOP_API_NOT_SUPPORTED_WITHOUT_ONENDS, "API not supported without One-NDS access");
		IMErrorMap.put(TOP_UNABLE_TO_LOAD_CREDENTIAL, "Unable to load credential");
		IMErrorMap.put(TOP_PVR_ASSETNAME_NOT_FOUND, "PVR Asset name not found "); 
		IMErrorMap.put(TOP_RECORDING_NOT_FOUND, "Recording not found"); 
		IMErrorMap.put(TOP_OWNER_AUTHORIZE_STOP_PVR, "Only owner is authorize to stop this recording");
		IMErrorMap.put(TOP_OWNER_AUTHORIZE_REMOVE_PVR, "Only owner is authorize to remove this recording"); 
		IMErrorMap.put(TOP_DEVICE_NOT_FOUND, "Device not found"); 
		IMErrorMap.put(TOP_USER_NOT_PREAUTHENTICATED, "User not pre-authenticated");
		IMErrorMap.put(TOP_NO_DEVICE_ONLINE, "At least one receiving device not online");
		IMErrorMap.put(TOP_NO_ITEM_FOUND, "No item found"); 
		IMErrorMap.put(TOP_INVALID_DATA, "Invalid data"); 
		IMErrorMap.put(TOP_NOT_AUTOMATIC_BOOKMARK, "Not an Automatic Bookmark for VOD"); 
		IMErrorMap.put(TOP_INCORRECT_PERMISSIONS, "Incorrect permissions to view this page");
		IMErrorMap.put(TOP_INVALID_PASSWORD, "Invalid Password"); 
		IMErrorMap.put(TOP_RECORDING_ALREADY_EXIST, "Recording already exists"); 
		IMErrorMap.put(TOP_CANNOT_RESUME_BOOKMARK, "Bookmark cannot be resumed"); 
		// The GNRL puts are mixed in with the TOP puts. A Hashtable keeps no insertion order, so
		// the order of puts affects nothing except which message wins when the same key is put
		// twice.
		IMErrorMap.put(GNRL_MOBILE_NOT_UNIQUE, "Mobile Number Not Unique");
		IMErrorMap.put(GNRL_UNKNOWN, "General Error");
		IMErrorMap.put(TOP_BOOKMARK_RENTAL_PERIOD_EXPIRED, "Bookmark rental period is expired");
		IMErrorMap.put(TOP_PASSWORD_CHANGE_REQUIRED, "The user is required to change password");
		IMErrorMap.put(TOP_DRM_AGENT_ALREADY_REGISTERED, "DRM Agent already registered");
		IMErrorMap.put(GNRL_IP_BLOCKED, "Request blocked by firewall");
		IMErrorMap.put(GNRL_EMAIL_NOT_UNIQUE, "Email not unique. Already present in system");
		IMErrorMap.put(GNRL_LIMIT_EXCEEDED, "Limit exceeded");
		IMErrorMap.put(GNRL_INVOKE_METHOD_EXCEPTION, "Exception occured during invoking method");
		IMErrorMap.put(TOP_REGISTRATION_REQUIRED, "The user is required to carry out some registration steps");
		IMErrorMap.put(UPSELL_ONENDS_UPDATE_FAILED, "Error updating One-NDS with new subscriptions");
		IMErrorMap.put(GNRL_CLIENT_NOT_CONNECTED, "Client not connected");
		IMErrorMap.put(COMMENTS_CLOAKING_NOT_PASSED, "This is a cloaked forum. You won't see other comments until you've left a comment yourself");
		IMErrorMap.put(COMMENTS_INVALID_PARENT, "Invalid Parent Id of Comment while adding Reply");
		IMErrorMap.put(MAX_COMMENTS_IN_ONEHOUR_ERROR, "You can not add so many comments in a row to the same user");
		IMErrorMap.put(COMMENT_OWNERSHIP_ERROR, "Either author or owner of the comment can delete the comment");
		IMErrorMap.put(BLANK_COMMENT_ERROR, "Blank comments are not allowed");
		IMErrorMap.put(BLANK_REVIEW_ERROR, "Blank reviews are not allowed");
		// The range in this message is text only; no code in this class compares a score with 0 or
		// 100.
		IMErrorMap.put(INVALID_REVIEW_SCORE, "Review Score must be in between [0,100]");
		IMErrorMap.put(INVALID_ZEBRA_REQUEST, "Invalid combination of Zevents or missing zevents");
		IMErrorMap.put(ZENREVIEW_INVALID_FILTER, "<WHERE> clause can not contain service and vid_about or any illegal sql keywords");
		IMErrorMap.put(REVIEW_OWNERSHIP_ERROR, "Only Reviewer can provide review!!");
		IMErrorMap.put(NO_SUCH_REVIEW_ERROR, "Invalid Review Id, No such Review in DB");
		IMErrorMap.put(NON_REGISTERED_USER_COMMENTS_ADD, "Non Registered Users can not add comments");
		IMErrorMap.put(IM_ERROR_INVALID_ZEBRA, "No valid zebra object found");
		IMErrorMap.put(IM_ERROR_INCOMPLETE_PARAMETER, "All parameters are not set");
		IMErrorMap.put(IM_ERROR_NOT_CONNECTED_OR_LOGGEDIN, "Zen user not connected or logged in to ZSNG server");
		IMErrorMap.put(IM_ERROR_INVALID_USER, "No valid zen user found");
		IMErrorMap.put(IM_ERROR_ZSNG_NOT_RESPONDING, "ZSBG server not responding");
		IMErrorMap.put(IM_ERROR_INTERNAL_ERROR, "Server internal error occured");  
		IMErrorMap.put(IM_ERROR_NO_XMPP_CONFIG, "No valid xmpp configuration found");
		IMErrorMap.put(IM_ERROR_OPAL_IP_INTERNAL, "OPAL IM internal error");
		IMErrorMap.put(IM_ERROR_NO_OR_INVALID_GATEWAY, "No or valid gateway type found");
		IMErrorMap.put(IM_ERROR_NO_VALID_CONTACT, "No valid contact available"); 
		IMErrorMap.put(IM_ERROR_INVALID_ROSTER, "No valid roster found for this user");
		IMErrorMap.put(IM_ERROR_NOT_IN_ADDRESS_BOOK, "INVITED");
		IMErrorMap.put(IM_ERROR_NO_ZXML_OBJECT, "No valid zxml object found");
		IMErrorMap.put(IM_ERROR_UNABLE_TO_SEND_TO_ZC, "Unable to send zebra message to obrinex client");
		IMErrorMap.put(IM_ERROR_FEATURE_NOT_IMPLEMENTED, "Feature not yet implemented");
		IMErrorMap.put(IM_ERROR_INVALID_TYPE_ZSNGUSER, "Invalid type ZSNG user");
		IMErrorMap.put(IM_ERROR_BLOCK_ADD_CONTACT, "Trying to add self address as contact");
		IMErrorMap.put(IM_ERROR_INVALID_RESPONSE_FORMAT, "Invalid response format from skype server");
		IMErrorMap.put(IM_ERROR_INVALID_USERNAME, "No username provided");
		IMErrorMap.put(IM_ERROR_INVALID_PASSWORD, "No password provided");
		IMErrorMap.put(IM_ERROR_INVALID_STATE, "No valid state provided");
		IMErrorMap.put(IM_ERROR_INVALID_STATUS, "No valid status provided");
		IMErrorMap.put(IM_ERROR_INVALID_ADDRESS, "No valid email address provided");
		IMErrorMap.put(IM_ERROR_INVALID_EMAIL, "Invalid email address format");
		IMErrorMap.put(IM_ERROR_INVALID_HOST, "Invalid mail server host");
		IMErrorMap.put(IM_ERROR_INVALID_PROTOCOL, "Invalid protocol other than IMAP or POP3");
		IMErrorMap.put(IM_ERROR_LOGIN_FAILED,  "failed to login to server");
		IMErrorMap.put(IM_ERROR_LOGOUT_FAILED, "failed to logout from server");
		IMErrorMap.put(IM_ERROR_NO_EMAIL_HANDLER, "No valid email handler found");
		IMErrorMap.put(IM_ERROR_NO_GALLERY_AVATARS, "No available gallery avatars found");
		IMErrorMap.put(IM_ERROR_INVALID_AVATAR_ID, "No Or invalid avatar ID");
		IMErrorMap.put(IM_ERROR_INVALID_AVATAR_PATH, "No gallery avatar path found");
		IMErrorMap.put(IM_ERROR_NOT_A_FRIEND, "Contact hasn't accepted the friend request");
		IMErrorMap.put(IM_ERROR_NO_ALLOW_ZEN_IM_LICENCE, "No valid licence for IM in configuration (check infotype)");
		IMErrorMap.put(IM_ERROR_CONTACT_EXISTS, "User already registered");
		IMErrorMap.put(IM_ERROR_INVALID_TYPE, "Invalid type");
		IMErrorMap.put(IM_ERROR_ALREADY_INVITED_TODAY, "That address has already been sent an invite today");
		IMErrorMap.put(IM_ERROR_ALREADY_INVITED_RECENTLY, "That address has already been sent an invite recently.");
		// The two portal messages use the PORTAL codes -100 and -101; the REGISTRATION puts after
		// them fill -110 to -115.
		IMErrorMap.put(PORTAL_USER_SETTING_PERMISSION_NOT_HELD,"MI user trying to grant permission they don't have themselves");
		IMErrorMap.put(PORTAL_USER_SETTING_PERMISSION_INVALID_VALUE,"MI user does not have correct permissions");
		IMErrorMap.put(REGISTRATION_NOT_ALLOWED, "Registration not allowed.");
		IMErrorMap.put(REGISTRATION_TOO_MANY_ATTEMPTS_FROM_IP, "Too many registration attempts from this IP address.");
		IMErrorMap.put(REGISTRATION_ZENUSER_CREATION_FAILED, "ZenUser registration failed - user exists already.");
		IMErrorMap.put(REGISTRATION_ZENUSER_SERVICE_NULL, "ZenUser registration failed - Service is Null.");
		IMErrorMap.put(REGISTRATION_ZENUSER_DUPLICATE_EMAIL, "ZenUser registration failed - Email exists already.");
		IMErrorMap.put(REGISTRATION_ZENUSER_DUPLICATE_PHONE, "ZenUser registration failed - Phone exists already.");
		IMErrorMap.put(IM_ERROR_INVALID_FR_RESPONSE, "Invalid Freind Request response.");
		IMErrorMap.put(IM_ERROR_UNSUPPORTED_COLUMN_IN_SELECT, "Unsupported column Passed in select.");
		IMErrorMap.put(IM_ERROR_WRONG_WHERE, "Wrong where clause passed.");
		// ZPSP error messages
		IMErrorMap.put(ZPSP_INVALID_AMOUNT,"Invalid Amount: Check if its in Number Format!");
		// The ZPSP puts run in numeric order from -400 to -423, one per code, so no ZPSP message
		// is replaced by a later put.
		IMErrorMap.put(ZPSP_INVALID_USER,"Invalid Users: Anonymous Users are NOT allowed to Reserve");
		IMErrorMap.put(ZPSP_INVALID_SITE_PREFERENCES, "No Site Prefernces [PrePay/PostPay] are configured, Contact Admin!");
		IMErrorMap.put(ZPSP_INSUFFICIENT_BALANCE,"User dont have sufficient balance");
		IMErrorMap.put(ZPSP_INVALID_TRANSACTION_ID,"Invalid Transaction ID");
		IMErrorMap.put(ZPSP_COMMIT_FAILED,"Commit FAILED, Contact Admin!");
		IMErrorMap.put(ZPSP_CANCEL_FAILED_OR_NOT_ALLOWED,"Cancel either Failed at Backend or Not Allowed, Contact Admin!");
		IMErrorMap.put(ZPSP_REFUNDED_FAILED_OR_NOT_VALID,"Refund either Failed or Not Needed,due to No Amount Found, Contact Admin!");
		IMErrorMap.put(ZPSP_INVALID_DEFER_TXN,"Last txn Id for Deffered Transaction Expired!!");
		IMErrorMap.put(ZPSP_NO_TXN_HISTORY,"No Transaction history Found!!");
		IMErrorMap.put(ZPSP_NO_TXN_INTERACTION_TIEUP,"No Interaction found for given Txn Id!!");
		IMErrorMap.put(ZPSP_NEW_CARD_DETAILS_REQUIRED,"Get New Card Details From User!");
		IMErrorMap.put(ZPSP_PREVIOUS_DEFERRED_EXHAUSTED,"Previous Deferred Amount Has been Exhausted,Please Repeat Defer!");
		IMErrorMap.put(ZPSP_MONTHLY_LIMIT_CROSSED,"Monthly Spend Limit For User is Crossed Please Contact Administrator.!");
		IMErrorMap.put(ZPSP_DAILY_LIMIT_CROSSED,"Daily Spend Limit For User is Crossed Please Contact Administrator.!");
		IMErrorMap.put(ZPSP_REPEAT_PAYMENT_FAILED,"Repeat Payment Failed!");
		IMErrorMap.put(ZPSP_UNKNOWN_PAID_ITEM,"Paid Item is not recognized!");
		IMErrorMap.put(ZPSP_RECLAIM_FAILED,"Reclaim to clear negative balance failed!");
		IMErrorMap.put(ZPSP_NEGATIVE_BALANCE,"User has outstanding[Negative] balance!");
		IMErrorMap.put(ZPSP_RELEASE_FAILED,"Release Failed for corresponding deferred transaction!");
                IMErrorMap.put(ZPSP_CARD_NOT_VALID,"Card is not valid or not working");
                IMErrorMap.put(ZPSP_ONE_TIME_OFFER_ALREADY_BOUGHT,"You cannot buy one time offer more than once!");
                IMErrorMap.put(ZPSP_VOUCHER_ALREADY_REDEEMED,"You cannot redeem voucher more than once!");
                IMErrorMap.put(ZPSP_VOUCHER_USER_CURRENCY_CONFLICT,"This voucher is unavailable in your Country.");
		//LMS Error message
		IMErrorMap.put(INVALID_LOGIN_ID,"Invalid Login Id,No Record Found in Database");
		// The LMS puts are not in numeric order, but each of the nine LMS codes is put exactly
		// once.
		IMErrorMap.put(NO_ZAS_AVAILABLE,"ALL ZAS are busy,LMS is not able to find a free ZAS");
		IMErrorMap.put(LMS_NO_USER_MAPPINGS_FOUND,"No User (loginId,deviceId) found for Given VB Session");
		IMErrorMap.put(ZAS_DOES_NOT_EXIST, "ZAS Does Not Exist, Not a Trusted IP.");
		IMErrorMap.put(LMS_NOT_SUPPORTED,"Not a LMS server.");
		IMErrorMap.put(LMS_INITIALIZING,"LMS initializing. Cannot serve requests at this time.");
		IMErrorMap.put(LMS_PAUSED,"LMS paused. Will get resumed in just a few seconds.");
		IMErrorMap.put(ZAS_NOT_AUTHORIZED,"This ZAS IP is not authorized to interact with current LMS");
		IMErrorMap.put(NO_HZAS_ASSIGNED,"NO HZAS is found for given loginId");
		
		//room error messages
		IMErrorMap.put(ERROR_MAX_ROOM_LIMIT_REACHED,"Max Limit Reached for Number of Rooms for Agent Owner");
		
		//Zcontact error message 
		IMErrorMap.put(ZCONTACT_NOTES_NOT_OWNER,"This user is not the owner of the note with the given ID.");
		// This first round of appointment messages is partly replaced. The puts for BAD_PARAMS,
		// NOT_AVAILABLE, INSUFFICIENT_BALANCE, NOT_AGENT and APPOINTMENT_CONFIRMED run again
		// further down, and Hashtable.put replaces the value for an equal key. So after
		// initialization, get(-998002) returns "Agent not Available", not the text put here.
		IMErrorMap.put(ZCONTACT_APPOINTMENTS_BAD_PARAMS,"Missing or incorrect parameters received.");
		IMErrorMap.put(ZCONTACT_APPOINTMENTS_NOT_AVAILABLE,"Not availabile during the requested time period.");
		IMErrorMap.put(ZCONTACT_APPOINTMENTS_INSUFFICIENT_BALANCE,"Insufficient balance to make the booking.");
		IMErrorMap.put(ZCONTACT_APPOINTMENTS_NOT_AGENT,"The user is not able to perform the chosen action.");
		// INVALID_VID is put only here, so this text is the one a lookup of -998005 returns.
		IMErrorMap.put(ZCONTACT_APPOINTMENTS_INVALID_VID,"This user is not involved with the given Appointment ID.");
		IMErrorMap.put(ZCONTACT_APPOINTMENTS_APPOINTMENT_CONFIRMED,"The Appointment has already been confirmed.");
                // The 10-minute figure is only message text. This key is put again further down
                // with "Late booking not allowed", and that later text is what get(-998008)
                // returns once the block has finished.
                IMErrorMap.put(ZCONTACT_APPOINTMENTS_LATE_BOOKING,"Appointment can't be booked if selected slot is 10 min or less in the future, please select the next available slot.");
                IMErrorMap.put(ZCONTACT_APPOINTMENTS_HAS_CONFIRMED_SLOT,"User already has booked/confirmed appointment with some other agent.");
                // ON_BEHALF_USER_NO_CARD is put only here, so this text stands after
                // initialization.
                IMErrorMap.put(ZCONTACT_APPOINTMENTS_ON_BEHALF_USER_NO_CARD,"On Behalf User dont have any Card Registered.");
                IMErrorMap.put(ZCONTACT_CONSECUTIVE_APPOINTMENTS_NOT_AVAILABLE,"Time Slot is Not available for one of the Consecutive Week.");
                IMErrorMap.put(ZCONTACT_MAX_SLOT_LIMIT_REACHED,"Max Slot Limit Reached while merging Appointments.");
                // START_TIME_SURPASSED is overwritten further down by "Appointment start time
                // passed". INITIALISATION_TIME_SURPASSED on the next line is put only once, so its
                // 5-minute text is what get(-998014) returns.
                IMErrorMap.put(ZCONTACT_APPOINTMENT_START_TIME_SURPASSED,"You cannot cancel an appointment once it's started.");
                IMErrorMap.put(ZCONTACT_APPOINTMENT_INITIALISATION_TIME_SURPASSED,"You cannot cancel an appointment within 5 minutes of its scheduled start time.");
                // NEIGHBOURHOOD_BOOKING_NOT_ALLOWED has this single put. MIN_SLOT_REQUIRED on the
                // next line is replaced later by "Slot duration is too small".
                IMErrorMap.put(ZCONTACT_NEIGHBOURHOOD_BOOKING_NOT_ALLOWED,"Appointment not allowed as Psychic has booking in neighbourhood slot");
                IMErrorMap.put(ZCONTACT_APPOINTMENT_MIN_SLOT_REQUIRED,"You must select at least 2 slots to book appointment");
		IMErrorMap.put(ZCONTACT_IM_BAD_PARAMS,"Missing or incorrect parameters received.");
		IMErrorMap.put(ZCONTACT_IM_USER_DISCONNECTED,"User is disconnected.");
		IMErrorMap.put(ZCONTACT_IM_USER_BUSY,"User is busy.");
		IMErrorMap.put(ZCONTACT_IM_INVALID_THREAD_ID,"Thread ID is invalid.");
		IMErrorMap.put(ZCONTACT_IM_INSUFFICIENT_CREDIT,"Insufficient credit to perform action.");
		// These four messages cover -153 to -156 of the -150 band. Along with -159 further down,
		// they are the entries that band has besides -150 to -152.
		IMErrorMap.put(IM_ERROR_USER_NOT_REGISTERED,"User not found.");
		IMErrorMap.put(IM_ERROR_INVITATION_SENT,"User not found. Invite sent.");
		IMErrorMap.put(IM_ERROR_PHONE_EXIST,"User with Mobile number already exist.");
		IMErrorMap.put(IM_ERROR_INVALID_PHONE,"Invalid Phone Number.");
		
		// Both ONCALL codes get their only messages here, so lookups of -73000 and -73001 return
		// this text.
		IMErrorMap.put(ONCALL_NO_AGENT_FOUND,"Either user not assigned to an agent or agent doesn't have show");
		IMErrorMap.put(ONCALL_INSUFFICIENT_FUNDS,"Not enough credit available");
	
		IMErrorMap.put(IM_ERROR_CONTACT_BLOCKED,"Contact Blocked");
		IMErrorMap.put(IM_ERROR_ADDING_SELF_NOT_ALLOWED,"Can not add self as contact.");
		// All five HL7 codes, -1001 to -1005, are put once each here.
		IMErrorMap.put(HL7_UNSUPPORTED_PARTNER, "Invalid Partner");
		IMErrorMap.put(HL7_WRONG_PARAMS, "Wrong parameters");
		IMErrorMap.put(HL7_UNSUPPORTED_COMMAND, "Unsupported message");
		IMErrorMap.put(HL7_APPOINTMENT_NOT_FOUND, "Appointment not found");
		IMErrorMap.put(HL7_SCHEDULE_NOT_FOUND, "Schedule Not found");
		// This second round replaces the earlier text for eleven appointment keys, because these
		// puts run later. Moving this group above the first round would reverse which message
		// wins. STARTS_IN_PAST, ALREADY_HAS_BOOKING, USER_HAS_CONFIRMED_APPOINTMENT and
		// AGENT_HAS_CONFIRMED_APPOINTMENT get their first and only entries in this round.
		IMErrorMap.put(ZCONTACT_APPOINTMENTS_BAD_PARAMS,"Invalid appointment params");
		IMErrorMap.put(ZCONTACT_APPOINTMENTS_NOT_AVAILABLE,"Agent not Available");
		IMErrorMap.put(ZCONTACT_APPOINTMENTS_INSUFFICIENT_BALANCE,"Insufficient balance");
		IMErrorMap.put(ZCONTACT_APPOINTMENTS_NOT_AGENT,"Agent is not valid");
		IMErrorMap.put(ZCONTACT_APPOINTMENTS_APPOINTMENT_CONFIRMED,"Appointment is not confirmed"); 
                IMErrorMap.put(ZCONTACT_APPOINTMENTS_STARTS_IN_PAST, "Appointment starts in past");
		IMErrorMap.put(ZCONTACT_APPOINTMENTS_LATE_BOOKING,"Late booking not allowed");
                IMErrorMap.put(ZCONTACT_APPOINTMENTS_HAS_CONFIRMED_SLOT,"Agent has confirmed appointment at this time slot");
                IMErrorMap.put(ZCONTACT_CONSECUTIVE_APPOINTMENTS_NOT_AVAILABLE,"Consecutive appointment not allowed");
                IMErrorMap.put(ZCONTACT_MAX_SLOT_LIMIT_REACHED,"Slot duration is too high");
                IMErrorMap.put(ZCONTACT_APPOINTMENT_START_TIME_SURPASSED,"Appointment start time passed");
		// ALREADY_HAS_BOOKING (-998015) and AGENT_HAS_CONFIRMED_APPOINTMENT (-998017) map to
		// identical text, so a message cannot be turned back into one code; callers should branch
		// on the int.
		IMErrorMap.put(ZCONTACT_APPOINTMENT_ALREADY_HAS_BOOKING,"Agent has confirmed appointment at this time slot.");
                IMErrorMap.put(ZCONTACT_APPOINTMENTS_USER_HAS_CONFIRMED_APPOINTMENT,"User has confirmed appointment at this time slot");
                IMErrorMap.put(ZCONTACT_APPOINTMENTS_AGENT_HAS_CONFIRMED_APPOINTMENT,"Agent has confirmed appointment at this time slot.");
                IMErrorMap.put(ZCONTACT_APPOINTMENT_MIN_SLOT_REQUIRED,"Slot duration is too small");
               
		// These four puts cover -650 to -653 of the IP/TRUST band, each once. They give that band
		// its only messages besides ERROR_MAX_ROOM_LIMIT_REACHED.
		IMErrorMap.put(ERROR_EDIT_ALREADY_STARTED_EVENT,"You cannot edit start time of already started Meeting Room");
		IMErrorMap.put(ERROR_POST_ROOM_EVENT, "System Error occured while posting room event");
                IMErrorMap.put(ERROR_EDIT_ALREADY_ENDED_EVENT,"You cannot edit an ended or cancelled event");
                IMErrorMap.put(ERROR_EDIT_END_LESSTHAN_START,"End Time of Meeting Room cannot be less than Start Time");
                // This is the last put in the block. Once it runs, IMErrorMap holds its final set
                // of entries, and later changes come only from code outside this class.
                IMErrorMap.put(ZEBRA_INSECURE_REQUEST,"Insecure Zebra Request, has illegal content in request");
	}
}
