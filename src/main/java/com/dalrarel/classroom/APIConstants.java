/*
 * Defines integer-coded enums and dotted string keys for a classroom client, gathered in one
 * holder class. Each nested enum gives every constant a fixed int, returns it through getValue,
 * and maps an int back through a static valueOf. That valueOf scans values() and throws
 * IllegalArgumentException when no constant matches, so getValue and valueOf round-trip for every
 * declared constant. Many String constants come in pairs or trios that share text, such as a key
 * ending in annotation or permission and its CHANGED twin. No member changes after class
 * initialization, so no call order is needed.
 */
package com.dalrarel.classroom;

/**
 * Final with a private constructor, so it cannot be instantiated from outside or subclassed and
 * serves only as a namespace. The String fields are static final and initialized with literals,
 * which makes them compile-time constants that Java inlines into the classes reading them. A
 * changed value therefore takes effect in those classes only after they are recompiled.
 */
public final class APIConstants {

  /**
   * Private and empty, so no caller can create an instance of a class that holds only static
   * members.
   */
  private APIConstants() {
  }

  /**
   * Three states numbered 0 to 2 in declaration order, so here ordinal() happens to equal
   * getValue(). Code that stores or sends the number should still use getValue, because several
   * enums below are not numbered by position.
   */
  public enum AlertsRecordingStatusType {
    RECORDING_STARTED(0),
    RECORDING_IN_PROGRESS(1),
    RECORDING_STOPPED(2);

    /**
     * Runs once per constant when the enum class initializes. The value field is assigned here and
     * nowhere else, so each constant's number is fixed for the life of the program. The same
     * constructor, getter and field shape repeats in every enum in this class.
     */
    private AlertsRecordingStatusType(int value) {
      this.value = value;
    }

    public int getValue() {
      return value;
    }

    /**
     * Overloads the implicit valueOf(String) that every Java enum has, which finds a constant by
     * its name; this one finds it by number. It walks values() in declaration order and returns
     * the first constant whose value equals the argument, so valueOf(2) returns RECORDING_STOPPED.
     * values() returns a fresh array on each call, so every lookup allocates a small array and
     * then scans it linearly.
     */
    public static AlertsRecordingStatusType valueOf(int value) {
      for (AlertsRecordingStatusType obj : values()) {
        if (obj.value == value) {
          return obj;
        }
      }
      // Reached only when no constant carries the number, here for example -1 or 3. The method
      // never returns null, so callers decoding numbers that come from outside the program must
      // catch IllegalArgumentException or check the range first.
      throw new IllegalArgumentException("No AlertsRecordingStatusType enum for value " + value);
    }

    /**
     * Holds the number passed to the constructor; it is private and written only there, so
     * getValue is the only way other code reads it.
     */
    private int value;
  }

  /**
   * Numbering starts at 1, so no constant has value 0 and valueOf(0) throws; a zero taken from an
   * unset int cannot become a BreakoutErrorReason.
   */
  public enum BreakoutErrorReason {
    ERROR_GROUP_EXISTS(1),
    ERROR_GROUP_NOT_FOUND(2),
    ERROR_FAILED(3);

    private BreakoutErrorReason(int value) {
      this.value = value;
    }

    public int getValue() {
      return value;
    }

    public static BreakoutErrorReason valueOf(int value) {
      for (BreakoutErrorReason obj : values()) {
        if (obj.value == value) {
          return obj;
        }
      }
      throw new IllegalArgumentException("No BreakoutErrorReason enum for value " + value);
    }

    private int value;
  }

  /**
   * NONE is 0, so a zero decodes to NONE through valueOf. Several other enums here also declare a
   * constant named NONE, some with other numbers, so references must name the enum type, and
   * static-importing two of them makes the bare name ambiguous.
   */
  public enum CaptionMode {
    NONE(0),
    VIEWING(1),
    PROVIDING(2);

    private CaptionMode(int value) {
      this.value = value;
    }

    public int getValue() {
      return value;
    }

    public static CaptionMode valueOf(int value) {
      for (CaptionMode obj : values()) {
        if (obj.value == value) {
          return obj;
        }
      }
      throw new IllegalArgumentException("No CaptionMode enum for value " + value);
    }

    private int value;
  }

  /**
   * Values 0 to 3 in declaration order. INVALID_MSG is a real constant at 0, so valueOf(0) returns
   * it instead of throwing, and only numbers outside 0 to 3 raise IllegalArgumentException.
   */
  public enum CaptionMessageType {
    INVALID_MSG(0),
    TEXT_MSG(1),
    SOURCE_CHANGE_MSG(2),
    END_MSG(3);

    private CaptionMessageType(int value) {
      this.value = value;
    }

    public int getValue() {
      return value;
    }

    public static CaptionMessageType valueOf(int value) {
      for (CaptionMessageType obj : values()) {
        if (obj.value == value) {
          return obj;
        }
      }
      throw new IllegalArgumentException("No CaptionMessageType enum for value " + value);
    }

    private int value;
  }

  /**
   * Four states numbered 0 to 3 in declaration order, with FAILED_STATE and HTTP_ERROR_STATE as
   * separate entries; a switch that handles only the first two leaves 2 and 3 to its default
   * branch.
   */
  public enum SessionServiceSasNegotiationState {
    NEGOTIATING_STATE(0),
    FINISHED_STATE(1),
    FAILED_STATE(2),
    HTTP_ERROR_STATE(3);

    private SessionServiceSasNegotiationState(int value) {
      this.value = value;
    }

    public int getValue() {
      return value;
    }

    public static SessionServiceSasNegotiationState valueOf(int value) {
      for (SessionServiceSasNegotiationState obj : values()) {
        if (obj.value == value) {
          return obj;
        }
      }
      throw new IllegalArgumentException("No SessionServiceSasNegotiationState enum for value " + value);
    }

    private int value;
  }

  /**
   * Sixteen results numbered 0 to 15 with no gaps, in declaration order. Only the constant at 0 is
   * named as a success, so a success check can compare against NEGOTIATION_RESULT_SUCCEEDED alone
   * and treat the other fifteen as one group.
   */
  public enum SessionServiceNegotiationResult {
    NEGOTIATION_RESULT_SUCCEEDED(0),
    NEGOTIATION_RESULT_UNKNOWN_ERROR(1),
    NEGOTIATION_RESULT_AUTH_FAILED(2),
    NEGOTIATION_RESULT_AUTH_EXPIRED(3),
    NEGOTIATION_RESULT_AUTH_KICK(4),
    NEGOTIATION_RESULT_AUTH_MISMATCH(5),
    NEGOTIATION_RESULT_AUTH_NOT_CLIENT(6),
    NEGOTIATION_RESULT_AUTH_FAILED_REMOTE(7),
    NEGOTIATION_RESULT_BAD_AUTH_TOKEN(8),
    NEGOTIATION_RESULT_HTTPS_REQUIRED(9),
    NEGOTIATION_RESULT_NO_CLIENT_UUID(10),
    NEGOTIATION_RESULT_NO_LOGIN_TOKEN(11),
    NEGOTIATION_RESULT_SESSION_CLOSED(12),
    NEGOTIATION_RESULT_SESSION_FULL(13),
    NEGOTIATION_RESULT_CLIENT_TOO_OLD(14),
    NEGOTIATION_RESULT_SESSION_NOT_FOUND(15);

    private SessionServiceNegotiationResult(int value) {
      this.value = value;
    }

    public int getValue() {
      return value;
    }

    /**
     * With sixteen constants, valueOf(15) scans all of them before it returns
     * NEGOTIATION_RESULT_SESSION_NOT_FOUND, and valueOf(16) scans all sixteen and then throws.
     */
    public static SessionServiceNegotiationResult valueOf(int value) {
      for (SessionServiceNegotiationResult obj : values()) {
        if (obj.value == value) {
          return obj;
        }
      }
      throw new IllegalArgumentException("No SessionServiceNegotiationResult enum for value " + value);
    }

    private int value;
  }

  /**
   * Numbered 0 to 3 in declaration order; INIT_STATE_NONE at 0 is what valueOf returns for a zero.
   */
  public enum CallFeatureInitState {
    INIT_STATE_NONE(0),
    INIT_STATE_INITIALIZING(1),
    INIT_STATE_INITIALIZED(2),
    INIT_STATE_FAILED(3);

    private CallFeatureInitState(int value) {
      this.value = value;
    }

    public int getValue() {
      return value;
    }

    public static CallFeatureInitState valueOf(int value) {
      for (CallFeatureInitState obj : values()) {
        if (obj.value == value) {
          return obj;
        }
      }
      throw new IllegalArgumentException("No CallFeatureInitState enum for value " + value);
    }

    private int value;
  }

  /**
   * Six states, 0 to 5. Sorting by getValue() places both reconnecting states, 4 and 5, after
   * MCU_STATE_CONNECTED at 3, and puts DISCONNECTING at 1 below CONNECTING at 2, so numeric
   * comparison does not follow any connect or disconnect sequence.
   */
  public enum CallFeatureMcuState {
    MCU_STATE_DISCONNECTED(0),
    MCU_STATE_DISCONNECTING(1),
    MCU_STATE_CONNECTING(2),
    MCU_STATE_CONNECTED(3),
    MCU_STATE_RECONNECTING(4),
    MCU_STATE_RECONNECTING_REQUEST(5);

    private CallFeatureMcuState(int value) {
      this.value = value;
    }

    public int getValue() {
      return value;
    }

    public static CallFeatureMcuState valueOf(int value) {
      for (CallFeatureMcuState obj : values()) {
        if (obj.value == value) {
          return obj;
        }
      }
      throw new IllegalArgumentException("No CallFeatureMcuState enum for value " + value);
    }

    private int value;
  }

  /**
   * Eight reasons, 0 to 7. MCU_DISCONNECT_REASON_NONE at 0 is separate from
   * MCU_DISCONNECT_REASON_UNKNOWN at 1, so a zero decodes to NONE rather than UNKNOWN.
   */
  public enum CallFeatureMcuDisconnectReason {
    MCU_DISCONNECT_REASON_NONE(0),
    MCU_DISCONNECT_REASON_UNKNOWN(1),
    MCU_DISCONNECT_REASON_ZEBRA_PROTOCOL_ERROR(2),
    MCU_DISCONNECT_REASON_UNABLE_TO_CONNECT(3),
    MCU_DISCONNECT_REASON_SOCKET_CLOSED(4),
    MCU_DISCONNECT_REASON_UNABLE_TO_DISCONNECT(5),
    MCU_DISCONNECT_REASON_INTERNAL_ERROR(6),
    MCU_DISCONNECT_REASON_SOCKET_ERROR(7);

    private CallFeatureMcuDisconnectReason(int value) {
      this.value = value;
    }

    public int getValue() {
      return value;
    }

    public static CallFeatureMcuDisconnectReason valueOf(int value) {
      for (CallFeatureMcuDisconnectReason obj : values()) {
        if (obj.value == value) {
          return obj;
        }
      }
      throw new IllegalArgumentException("No CallFeatureMcuDisconnectReason enum for value " + value);
    }

    private int value;
  }

  /**
   * Five states, 0 to 4. The numbers differ from CallFeatureMcuState for similar names: connecting
   * is 1 here but 2 there, and connected is 2 here but 3 there. A number read for one type must
   * not be passed to the other's valueOf.
   */
  public enum CallFeatureCallState {
    CALL_STATE_DISCONNECTED(0),
    CALL_STATE_CONNECTING(1),
    CALL_STATE_CONNECTED(2),
    CALL_STATE_RECOVERING(3),
    CALL_STATE_RECONNECTING(4);

    private CallFeatureCallState(int value) {
      this.value = value;
    }

    public int getValue() {
      return value;
    }

    public static CallFeatureCallState valueOf(int value) {
      for (CallFeatureCallState obj : values()) {
        if (obj.value == value) {
          return obj;
        }
      }
      throw new IllegalArgumentException("No CallFeatureCallState enum for value " + value);
    }

    private int value;
  }

  /**
   * Six reasons, 0 to 5. The zebra protocol error is 4 here but 2 in
   * CallFeatureMcuDisconnectReason, and the internal error is 5 here but 6 there, so reasons must
   * be carried across by constant, not by copying the number.
   */
  public enum CallFeatureCallDisconnectReason {
    CALL_DISCONNECT_REASON_NONE(0),
    CALL_DISCONNECT_REASON_ICE_DISCONNECTED(1),
    CALL_DISCONNECT_REASON_ICE_FAILED(2),
    CALL_DISCONNECT_REASON_MCU_DISCONNECTED(3),
    CALL_DISCONNECT_REASON_ZEBRA_PROTOCOL_ERROR(4),
    CALL_DISCONNECT_REASON_INTERNAL_ERROR(5);

    private CallFeatureCallDisconnectReason(int value) {
      this.value = value;
    }

    public int getValue() {
      return value;
    }

    public static CallFeatureCallDisconnectReason valueOf(int value) {
      for (CallFeatureCallDisconnectReason obj : values()) {
        if (obj.value == value) {
          return obj;
        }
      }
      throw new IllegalArgumentException("No CallFeatureCallDisconnectReason enum for value " + value);
    }

    private int value;
  }

  /**
   * Five reasons, 0 to 4. MEDIA_DEVICE_DISABLED_REASON_UNKNOWN comes last at 4, not right after
   * NONE as in the MCU disconnect reasons, so the two enums do not share numbers for their unknown
   * cases.
   */
  public enum CallFeatureMediaDeviceDisabledReason {
    MEDIA_DEVICE_DISABLED_REASON_NONE(0),
    MEDIA_DEVICE_DISABLED_REASON_ACCESS_DENIED(1),
    MEDIA_DEVICE_DISABLED_REASON_MCU_REQUEST(2),
    MEDIA_DEVICE_DISABLED_REASON_NOT_AVAILABLE(3),
    MEDIA_DEVICE_DISABLED_REASON_UNKNOWN(4);

    private CallFeatureMediaDeviceDisabledReason(int value) {
      this.value = value;
    }

    public int getValue() {
      return value;
    }

    public static CallFeatureMediaDeviceDisabledReason valueOf(int value) {
      for (CallFeatureMediaDeviceDisabledReason obj : values()) {
        if (obj.value == value) {
          return obj;
        }
      }
      throw new IllegalArgumentException("No CallFeatureMediaDeviceDisabledReason enum for value " + value);
    }

    private int value;
  }

  /**
   * Fourteen states, 0 to 13, without gaps. The numbers run in blocks: 0 to 5 carry no prefix, 6
   * to 9 carry SESSION_ and 10 to 13 carry MEDIA_, and each prefixed block lists connecting,
   * connected, disconnecting and disconnected in that order. For example valueOf(11) checks twelve
   * constants and returns MEDIA_CONNECTED_STATE.
   */
  public enum ClassroomConnectionState {
    CONNECTING_STATE(0),
    CONNECTED_STATE(1),
    DISCONNECTING_STATE(2),
    DISCONNECTED_STATE(3),
    RECONNECT_DELAY_STATE(4),
    RECONNECTING_STATE(5),
    SESSION_CONNECTING_STATE(6),
    SESSION_CONNECTED_STATE(7),
    SESSION_DISCONNECTING_STATE(8),
    SESSION_DISCONNECTED_STATE(9),
    MEDIA_CONNECTING_STATE(10),
    MEDIA_CONNECTED_STATE(11),
    MEDIA_DISCONNECTING_STATE(12),
    MEDIA_DISCONNECTED_STATE(13);

    private ClassroomConnectionState(int value) {
      this.value = value;
    }

    public int getValue() {
      return value;
    }

    public static ClassroomConnectionState valueOf(int value) {
      for (ClassroomConnectionState obj : values()) {
        if (obj.value == value) {
          return obj;
        }
      }
      throw new IllegalArgumentException("No ClassroomConnectionState enum for value " + value);
    }

    private int value;
  }

  /**
   * Thirteen values, 0 to 12, with NO_ERROR at 0. ZebraMuteMicError also has NO_ERROR at 0 but
   * puts INTERNAL_ERROR at 9 instead of 11, so the same constant name does not carry the same
   * number across these enums.
   */
  public enum ClassroomConnectError {
    NO_ERROR(0),
    UNSPECIFIED_ERROR(1),
    ACCESS_DENIED_ERROR(2),
    NAME_IN_USE_ERROR(3),
    CONFERENCE_NOT_FOUND_ERROR(4),
    CONFERENCE_LOCKED_ERROR(5),
    CONNECTION_TIMEOUT_ERROR(6),
    NETWORK_ERROR(7),
    CONFERENCE_FULL_ERROR(8),
    DEVICE_NOT_ALLOWED_ERROR(9),
    EXPELLED_ERROR(10),
    INTERNAL_ERROR(11),
    VERSION_MISMATCH(12);

    private ClassroomConnectError(int value) {
      this.value = value;
    }

    public int getValue() {
      return value;
    }

    public static ClassroomConnectError valueOf(int value) {
      for (ClassroomConnectError obj : values()) {
        if (obj.value == value) {
          return obj;
        }
      }
      throw new IllegalArgumentException("No ClassroomConnectError enum for value " + value);
    }

    private int value;
  }

  /**
   * Values 0 to 11 are contiguous, then DISCONNECT_REASON_SESSION_OTHER jumps to 99. valueOf
   * accepts only those thirteen numbers, so 12 through 98 all throw, and getValue() cannot serve
   * as an index into a thirteen-slot array.
   */
  public enum ClassroomDisconnectReason {
    DISCONNECT_REASON_NONE(0),
    DISCONNECT_REASON_USER_INITIATED(1),
    DISCONNECT_REASON_SERVER_INITIATED(2),
    DISCONNECT_REASON_SOCKET_ERROR(3),
    DISCONNECT_REASON_PROTOCOL_ERROR(4),
    DISCONNECT_REASON_WATCHDOG_TIMEOUT(5),
    DISCONNECT_REASON_REMOVED_BY_MOD(6),
    DISCONNECT_REASON_SESSION_ENDED_BY_MOD(7),
    DISCONNECT_REASON_SESSION_SCHEDULED_END(8),
    DISCONNECT_REASON_SESSION_ENDED_FOR_INACTIVITY(9),
    DISCONNECT_REASON_SERVER_SHUT_DOWN(10),
    DISCONNECT_REASON_SESSION_START_ERROR(11),
    DISCONNECT_REASON_SESSION_OTHER(99);

    private ClassroomDisconnectReason(int value) {
      this.value = value;
    }

    public int getValue() {
      return value;
    }

    public static ClassroomDisconnectReason valueOf(int value) {
      for (ClassroomDisconnectReason obj : values()) {
        if (obj.value == value) {
          return obj;
        }
      }
      throw new IllegalArgumentException("No ClassroomDisconnectReason enum for value " + value);
    }

    private int value;
  }

  /**
   * Has a single constant whose value is -1, so valueOf succeeds only for -1 and throws for every
   * other int, including 0. An int that may hold anything else has to be compared with
   * CONNECTION_STABLE.getValue() instead of being passed to valueOf.
   */
  public enum ClassroomConnectionStability {
    CONNECTION_STABLE(-1);

    private ClassroomConnectionStability(int value) {
      this.value = value;
    }

    public int getValue() {
      return value;
    }

    public static ClassroomConnectionStability valueOf(int value) {
      for (ClassroomConnectionStability obj : values()) {
        if (obj.value == value) {
          return obj;
        }
      }
      throw new IllegalArgumentException("No ClassroomConnectionStability enum for value " + value);
    }

    private int value;
  }

  /**
   * Values 0 to 2. DEVICE_UNKNOWN has the same name and number, 0, as in ParticipantDevice, but
   * the two are distinct enum types, so a constant of one never equals a constant of the other.
   */
  public enum ClassroomDeviceClass {
    DEVICE_UNKNOWN(0),
    DEVICE_PHONE(1),
    DEVICE_TABLET(2);

    private ClassroomDeviceClass(int value) {
      this.value = value;
    }

    public int getValue() {
      return value;
    }

    public static ClassroomDeviceClass valueOf(int value) {
      for (ClassroomDeviceClass obj : values()) {
        if (obj.value == value) {
          return obj;
        }
      }
      throw new IllegalArgumentException("No ClassroomDeviceClass enum for value " + value);
    }

    private int value;
  }

  /**
   * Five values, 0 to 4, in declaration order, with OPERATING_SYSTEM_UNKNOWN at 0, so a zero
   * decodes to the unknown entry.
   */
  public enum ClassroomOperatingSystemClass {
    OPERATING_SYSTEM_UNKNOWN(0),
    OPERATING_SYSTEM_WIN_PHONE(1),
    OPERATING_SYSTEM_WIN_DESKTOP(2),
    OPERATING_SYSTEM_IOS(3),
    OPERATING_SYSTEM_ANDROID(4);

    private ClassroomOperatingSystemClass(int value) {
      this.value = value;
    }

    public int getValue() {
      return value;
    }

    public static ClassroomOperatingSystemClass valueOf(int value) {
      for (ClassroomOperatingSystemClass obj : values()) {
        if (obj.value == value) {
          return obj;
        }
      }
      throw new IllegalArgumentException("No ClassroomOperatingSystemClass enum for value " + value);
    }

    private int value;
  }

  /**
   * Values rise from VERSION_UNSUPPORTED at 0 through VERSION_UPDATE_REQUIRED at 1 to
   * VERSION_SUPPORTED at 2, so comparing getValue() results orders them in that sequence; valueOf
   * rejects anything outside 0 to 2.
   */
  public enum ClassroomMobileVersionSupportType {
    VERSION_UNSUPPORTED(0),
    VERSION_UPDATE_REQUIRED(1),
    VERSION_SUPPORTED(2);

    private ClassroomMobileVersionSupportType(int value) {
      this.value = value;
    }

    public int getValue() {
      return value;
    }

    public static ClassroomMobileVersionSupportType valueOf(int value) {
      for (ClassroomMobileVersionSupportType obj : values()) {
        if (obj.value == value) {
          return obj;
        }
      }
      throw new IllegalArgumentException("No ClassroomMobileVersionSupportType enum for value " + value);
    }

    private int value;
  }

  /**
   * A zero decodes to NETWORK_NONE. The wifi and cellular speed enums below use their own
   * numbering, so a network class and a connection speed are two separate values.
   */
  public enum ClassroomNetworkClass {
    NETWORK_NONE(0),
    NETWORK_CELLULAR(1),
    NETWORK_WIFI(2);

    private ClassroomNetworkClass(int value) {
      this.value = value;
    }

    public int getValue() {
      return value;
    }

    public static ClassroomNetworkClass valueOf(int value) {
      for (ClassroomNetworkClass obj : values()) {
        if (obj.value == value) {
          return obj;
        }
      }
      throw new IllegalArgumentException("No ClassroomNetworkClass enum for value " + value);
    }

    private int value;
  }

  /**
   * Numbered 0 to 2, while ClassroomCellularConnectionSpeed starts at 3. The two ranges do not
   * overlap, so an int from 0 to 5 matches a constant in exactly one of them. Code holding such an
   * int still has to choose which valueOf to call, since each throws for the other's numbers.
   */
  public enum ClassroomWifiConnectionSpeed {
    WIFI_DIALUP(0),
    WIFI_BROADBAND(1),
    WIFI_LAN(2);

    private ClassroomWifiConnectionSpeed(int value) {
      this.value = value;
    }

    public int getValue() {
      return value;
    }

    public static ClassroomWifiConnectionSpeed valueOf(int value) {
      for (ClassroomWifiConnectionSpeed obj : values()) {
        if (obj.value == value) {
          return obj;
        }
      }
      throw new IllegalArgumentException("No ClassroomWifiConnectionSpeed enum for value " + value);
    }

    private int value;
  }

  /**
   * Runs from 3 to 5, so valueOf(0), valueOf(1) and valueOf(2) throw here even though they are
   * valid wifi speeds. ordinal() gives 0 to 2 instead; CELLULAR_LTE, for example, has ordinal 2
   * and value 5.
   */
  public enum ClassroomCellularConnectionSpeed {
    CELLULAR3_G(3),
    CELLULAR_HSPA(4),
    CELLULAR_LTE(5);

    private ClassroomCellularConnectionSpeed(int value) {
      this.value = value;
    }

    public int getValue() {
      return value;
    }

    public static ClassroomCellularConnectionSpeed valueOf(int value) {
      for (ClassroomCellularConnectionSpeed obj : values()) {
        if (obj.value == value) {
          return obj;
        }
      }
      throw new IllegalArgumentException("No ClassroomCellularConnectionSpeed enum for value " + value);
    }

    private int value;
  }

  /**
   * Two modes numbered 1 and 2; nothing is 0, so valueOf(0) throws. Each constant's getValue() is
   * its ordinal() plus one, for example RECONNECT has ordinal 1 and value 2.
   */
  public enum ClassroomReconnectMode {
    DISCONNECT(1),
    RECONNECT(2);

    private ClassroomReconnectMode(int value) {
      this.value = value;
    }

    public int getValue() {
      return value;
    }

    public static ClassroomReconnectMode valueOf(int value) {
      for (ClassroomReconnectMode obj : values()) {
        if (obj.value == value) {
          return obj;
        }
      }
      throw new IllegalArgumentException("No ClassroomReconnectMode enum for value " + value);
    }

    private int value;
  }

  /**
   * Six reasons, 0 to 5. The catch-all OTHER is 5 here but the similar catch-all in
   * ClassroomDisconnectReason is 99, so the two reason enums cannot be converted into each other
   * by number.
   */
  public enum ClassroomSessionWillEndReason {
    SESSION_WILL_END_REASON_NONE(0),
    SESSION_WILL_END_REASON_SCHEDULED(1),
    SESSION_WILL_END_REASON_INACTIVITY(2),
    SESSION_WILL_END_REASON_BY_MODERATOR(3),
    SESSION_WILL_END_REASON_SERVER_DOWN(4),
    SESSION_WILL_END_REASON_OTHER(5);

    private ClassroomSessionWillEndReason(int value) {
      this.value = value;
    }

    public int getValue() {
      return value;
    }

    public static ClassroomSessionWillEndReason valueOf(int value) {
      for (ClassroomSessionWillEndReason obj : values()) {
        if (obj.value == value) {
          return obj;
        }
      }
      throw new IllegalArgumentException("No ClassroomSessionWillEndReason enum for value " + value);
    }

    private int value;
  }

  /**
   * Values 0, 1, 2, 4, 5 and 100. There is no level 3, so valueOf(3) throws, and LEVEL_ALL at 100
   * sits far above LEVEL_MESSAGE at 5. Under a numeric comparison LEVEL_NONE is below every other
   * level and LEVEL_ALL above every other level, but only the six listed numbers decode back.
   */
  public enum LoggingLevel {
    LEVEL_NONE(0),
    LEVEL_ERROR(1),
    LEVEL_WARNING(2),
    LEVEL_INFO(4),
    LEVEL_MESSAGE(5),
    LEVEL_ALL(100);

    private LoggingLevel(int value) {
      this.value = value;
    }

    public int getValue() {
      return value;
    }

    public static LoggingLevel valueOf(int value) {
      for (LoggingLevel obj : values()) {
        if (obj.value == value) {
          return obj;
        }
      }
      throw new IllegalArgumentException("No LoggingLevel enum for value " + value);
    }

    private int value;
  }

  /**
   * Declared from highest value to lowest, so ordinal() and getValue() run in opposite directions:
   * LAG_HIGH has ordinal 0 and value 2, and LAG_NONE has ordinal 2 and value 0. Enum compareTo
   * follows declaration order, so sorting these constants puts LAG_HIGH first.
   */
  public enum ParticipantLagDegree {
    LAG_HIGH(2),
    LAG_LOW(1),
    LAG_NONE(0);

    private ParticipantLagDegree(int value) {
      this.value = value;
    }

    public int getValue() {
      return value;
    }

    /**
     * Because values() lists LAG_HIGH first, valueOf(2) matches on the first pass of the loop and
     * valueOf(0) on the third.
     */
    public static ParticipantLagDegree valueOf(int value) {
      for (ParticipantLagDegree obj : values()) {
        if (obj.value == value) {
          return obj;
        }
      }
      throw new IllegalArgumentException("No ParticipantLagDegree enum for value " + value);
    }

    private int value;
  }

  /**
   * Values are not contiguous: five consecutive numbers 97 to 101, then 110, 32 and 121. valueOf
   * accepts only these eight, so any of 102 to 109 throws. POLLING_STATUS_OFF is declared seventh
   * but has the smallest value, 32, so neither ordinal() nor declaration order follows the
   * numbers.
   */
  public enum ParticipantPollingStatus {
    POLLING_STATUS_A(97),
    POLLING_STATUS_B(98),
    POLLING_STATUS_C(99),
    POLLING_STATUS_D(100),
    POLLING_STATUS_E(101),
    POLLING_STATUS_NO(110),
    POLLING_STATUS_OFF(32),
    POLLING_STATUS_YES(121);

    private ParticipantPollingStatus(int value) {
      this.value = value;
    }

    public int getValue() {
      return value;
    }

    public static ParticipantPollingStatus valueOf(int value) {
      for (ParticipantPollingStatus obj : values()) {
        if (obj.value == value) {
          return obj;
        }
      }
      throw new IllegalArgumentException("No ParticipantPollingStatus enum for value " + value);
    }

    private int value;
  }

  /**
   * Constants are listed alphabetically, not by value, so ordinal() differs from getValue():
   * NO_EMOTION has ordinal 6 and value 0, and SMILING has ordinal 8 and value 1. The values still
   * cover 0 to 8 without gaps, so valueOf accepts exactly that range.
   */
  public enum ParticipantEmoticonStatus {
    APPLAUDING(3),
    APPROVING(5),
    CONFUSED(4),
    DISAPPROVING(6),
    FASTER(8),
    LAUGHING(2),
    NO_EMOTION(0),
    SLOWER(7),
    SMILING(1);

    private ParticipantEmoticonStatus(int value) {
      this.value = value;
    }

    public int getValue() {
      return value;
    }

    /**
     * For a zero the loop passes six constants before it matches NO_EMOTION, the seventh entry in
     * values().
     */
    public static ParticipantEmoticonStatus valueOf(int value) {
      for (ParticipantEmoticonStatus obj : values()) {
        if (obj.value == value) {
          return obj;
        }
      }
      throw new IllegalArgumentException("No ParticipantEmoticonStatus enum for value " + value);
    }

    private int value;
  }

  /**
   * Values 0 to 3 with HERE at 0. The other three constants are all nonzero, so getValue() != 0
   * holds exactly for the constants other than HERE.
   */
  public enum ParticipantPresence {
    HERE(0),
    LEFT(1),
    KICKED(2),
    NO_CONNECTION(3);

    private ParticipantPresence(int value) {
      this.value = value;
    }

    public int getValue() {
      return value;
    }

    public static ParticipantPresence valueOf(int value) {
      for (ParticipantPresence obj : values()) {
        if (obj.value == value) {
          return obj;
        }
      }
      throw new IllegalArgumentException("No ParticipantPresence enum for value " + value);
    }

    private int value;
  }

  /**
   * Values run from 0 through 28 in declaration order with no gaps, so ordinal() equals getValue()
   * and valueOf accepts exactly 0 to 28. The FIRST and LAST entries are ordinary constants:
   * valueOf(6) returns DEVICE_BROWSER_FIRST and valueOf(14) returns DEVICE_BROWSER_LAST. A strict
   * test value > 6 && value < 14 therefore selects 7 to 13. Each number is written out explicitly,
   * so inserting a constant shifts the ordinals of later constants but not their values.
   */
  public enum ParticipantDevice {
    DEVICE_UNKNOWN(0),
    DEVICE_SERVER_FIRST(1),
    DEVICE_SERVER_UNKNOWN(2),
    DEVICE_SERVER_MCU(3),
    DEVICE_SERVER_SESSION(4),
    DEVICE_SERVER_LAST(5),
    DEVICE_BROWSER_FIRST(6),
    DEVICE_BROWSER_UNKNOWN(7),
    DEVICE_BROWSER_CHROME(8),
    DEVICE_BROWSER_EDGE(9),
    DEVICE_BROWSER_FIREFOX(10),
    DEVICE_BROWSER_IE(11),
    DEVICE_BROWSER_OPERA(12),
    DEVICE_BROWSER_SAFARI(13),
    DEVICE_BROWSER_LAST(14),
    DEVICE_MOBILE_FIRST(15),
    DEVICE_MOBILE_UNKNOWN(16),
    DEVICE_MOBILE_ANDROID_PHONE(17),
    DEVICE_MOBILE_ANDROID_TABLET(18),
    DEVICE_MOBILE_IOS_PHONE(19),
    DEVICE_MOBILE_IOS_TABLET(20),
    DEVICE_MOBILE_WINDOWS_PHONE(21),
    DEVICE_MOBILE_WINDOWS_TABLET(22),
    DEVICE_MOBILE_LAST(23),
    DEVICE_OTHER_FIRST(24),
    DEVICE_OTHER_DUMMY(25),
    DEVICE_OTHER_TELEPHONE_ONLY(26),
    DEVICE_OTHER_LAST(27),
    DEVICE_LAST(28);

    private ParticipantDevice(int value) {
      this.value = value;
    }

    public int getValue() {
      return value;
    }

    public static ParticipantDevice valueOf(int value) {
      for (ParticipantDevice obj : values()) {
        if (obj.value == value) {
          return obj;
        }
      }
      throw new IllegalArgumentException("No ParticipantDevice enum for value " + value);
    }

    private int value;
  }

  /**
   * Declared out of numeric order: the four letter-range modes come first with values 2 to 5, then
   * NONE_MODE at 0 and YES_NO_MODE at 1. For each A_TO_x constant the value equals the number of
   * letters from A to x in its name, so A_TO_D_MODE has value 4 while its ordinal is 2.
   */
  public enum PollingMode {
    A_TO_B_MODE(2),
    A_TO_C_MODE(3),
    A_TO_D_MODE(4),
    A_TO_E_MODE(5),
    NONE_MODE(0),
    YES_NO_MODE(1);

    private PollingMode(int value) {
      this.value = value;
    }

    public int getValue() {
      return value;
    }

    public static PollingMode valueOf(int value) {
      for (PollingMode obj : values()) {
        if (obj.value == value) {
          return obj;
        }
      }
      throw new IllegalArgumentException("No PollingMode enum for value " + value);
    }

    private int value;
  }

  /**
   * Values 0, 1 and 3, with 2 unused, so valueOf(2) throws. ALL has ordinal 2 but value 3, so a
   * number derived from ordinal() would be one that valueOf rejects.
   */
  public enum ProfileMode {
    NONE(0),
    MODERATORS(1),
    ALL(3);

    private ProfileMode(int value) {
      this.value = value;
    }

    public int getValue() {
      return value;
    }

    public static ProfileMode valueOf(int value) {
      for (ProfileMode obj : values()) {
        if (obj.value == value) {
          return obj;
        }
      }
      throw new IllegalArgumentException("No ProfileMode enum for value " + value);
    }

    private int value;
  }

  /**
   * Five fixed points: NONE at -32767, SERVER 0, RECORDER 1, FIRST_CLIENT 2 and LAST_CLIENT 32767.
   * Only these five numbers decode, so an id such as 3, between FIRST_CLIENT and LAST_CLIENT,
   * makes valueOf throw; such ids have to be compared with the bounds through getValue().
   * LAST_CLIENT equals Short.MAX_VALUE and NONE equals its negation.
   */
  public enum SpecialAddressIds {
    NONE(-32767),
    SERVER(0),
    RECORDER(1),
    FIRST_CLIENT(2),
    LAST_CLIENT(32767);

    private SpecialAddressIds(int value) {
      this.value = value;
    }

    public int getValue() {
      return value;
    }

    public static SpecialAddressIds valueOf(int value) {
      for (SpecialAddressIds obj : values()) {
        if (obj.value == value) {
          return obj;
        }
      }
      throw new IllegalArgumentException("No SpecialAddressIds enum for value " + value);
    }

    private int value;
  }

  /**
   * NONE uses the same -32767 as SpecialAddressIds.NONE, and MAIN is 0. Every other group number
   * makes valueOf throw, so it can recognise only these two values, not arbitrary group numbers.
   */
  public enum SpecialGroupIds {
    NONE(-32767),
    MAIN(0);

    private SpecialGroupIds(int value) {
      this.value = value;
    }

    public int getValue() {
      return value;
    }

    public static SpecialGroupIds valueOf(int value) {
      for (SpecialGroupIds obj : values()) {
        if (obj.value == value) {
          return obj;
        }
      }
      throw new IllegalArgumentException("No SpecialGroupIds enum for value " + value);
    }

    private int value;
  }

  /**
   * Three modes 0 to 2 in declaration order; MODE_OFF at 0 is what a zero decodes to.
   */
  public enum TelephonyMode {
    MODE_OFF(0),
    MODE_SHADOW(1),
    MODE_EXCLUSIVE(2);

    private TelephonyMode(int value) {
      this.value = value;
    }

    public int getValue() {
      return value;
    }

    public static TelephonyMode valueOf(int value) {
      for (TelephonyMode obj : values()) {
        if (obj.value == value) {
          return obj;
        }
      }
      throw new IllegalArgumentException("No TelephonyMode enum for value " + value);
    }

    private int value;
  }

  /**
   * Numbered 1 to 3, so valueOf(0) throws and a zero has no ViewMode. Each ordinal() is one less
   * than getValue(); MODE_APPSHARE, for example, has ordinal 2 and value 3.
   */
  public enum ViewMode {
    MODE_NONE(1),
    MODE_WHITEBOARD(2),
    MODE_APPSHARE(3);

    private ViewMode(int value) {
      this.value = value;
    }

    public int getValue() {
      return value;
    }

    public static ViewMode valueOf(int value) {
      for (ViewMode obj : values()) {
        if (obj.value == value) {
          return obj;
        }
      }
      throw new IllegalArgumentException("No ViewMode enum for value " + value);
    }

    private int value;
  }

  /**
   * Zero decodes to UPLOAD_ITEM_STATE_UPLOADING. Its numbers agree with
   * LibraryUploadItemConversionState only on FAILED, which is 3 in both; 0, 1 and 2 name different
   * things in the two enums.
   */
  public enum LibraryUploadItemState {
    UPLOAD_ITEM_STATE_UPLOADING(0),
    UPLOAD_ITEM_STATE_UPLOADED(1),
    UPLOAD_ITEM_STATE_CANCELED(2),
    UPLOAD_ITEM_STATE_FAILED(3);

    private LibraryUploadItemState(int value) {
      this.value = value;
    }

    public int getValue() {
      return value;
    }

    public static LibraryUploadItemState valueOf(int value) {
      for (LibraryUploadItemState obj : values()) {
        if (obj.value == value) {
          return obj;
        }
      }
      throw new IllegalArgumentException("No LibraryUploadItemState enum for value " + value);
    }

    private int value;
  }

  /**
   * Zero decodes to UPLOAD_ITEM_CONVERSION_STATE_NOT_REQUIRED, so a conversion state left at the
   * int default reads as not required rather than as started.
   */
  public enum LibraryUploadItemConversionState {
    UPLOAD_ITEM_CONVERSION_STATE_NOT_REQUIRED(0),
    UPLOAD_ITEM_CONVERSION_STATE_STARTED(1),
    UPLOAD_ITEM_CONVERSION_STATE_FINISHED(2),
    UPLOAD_ITEM_CONVERSION_STATE_FAILED(3);

    private LibraryUploadItemConversionState(int value) {
      this.value = value;
    }

    public int getValue() {
      return value;
    }

    public static LibraryUploadItemConversionState valueOf(int value) {
      for (LibraryUploadItemConversionState obj : values()) {
        if (obj.value == value) {
          return obj;
        }
      }
      throw new IllegalArgumentException("No LibraryUploadItemConversionState enum for value " + value);
    }

    private int value;
  }

  /**
   * Five commands 0 to 4, with UPDATE_COMMAND_UNDEFINED at 0. A zero decodes to a real constant,
   * so code that must reject an unset command has to test for UNDEFINED itself, because valueOf
   * will not throw.
   */
  public enum WhiteboardUpdateCommand {
    UPDATE_COMMAND_UNDEFINED(0),
    UPDATE_COMMAND_RESET(1),
    UPDATE_COMMAND_CLEAR(2),
    UPDATE_COMMAND_POINTER(3),
    UPDATE_COMMAND_DRAW(4);

    private WhiteboardUpdateCommand(int value) {
      this.value = value;
    }

    public int getValue() {
      return value;
    }

    public static WhiteboardUpdateCommand valueOf(int value) {
      for (WhiteboardUpdateCommand obj : values()) {
        if (obj.value == value) {
          return obj;
        }
      }
      throw new IllegalArgumentException("No WhiteboardUpdateCommand enum for value " + value);
    }

    private int value;
  }

  /**
   * Declared as UNDEFINED, ADD, REMOVE, REPLACE but numbered 0, 2, 3, 1, so REPLACE has ordinal 3
   * and value 1 while ADD has ordinal 1 and value 2. Reading values()[1] gives ADD, whereas
   * valueOf(1) gives REPLACE; only getValue and valueOf(int) use the stored numbers.
   */
  public enum WhiteboardUpdateType {
    UPDATE_TYPE_UNDEFINED(0),
    UPDATE_TYPE_ADD(2),
    UPDATE_TYPE_REMOVE(3),
    UPDATE_TYPE_REPLACE(1);

    private WhiteboardUpdateType(int value) {
      this.value = value;
    }

    public int getValue() {
      return value;
    }

    public static WhiteboardUpdateType valueOf(int value) {
      for (WhiteboardUpdateType obj : values()) {
        if (obj.value == value) {
          return obj;
        }
      }
      throw new IllegalArgumentException("No WhiteboardUpdateType enum for value " + value);
    }

    private int value;
  }

  /**
   * Three domains 0 to 2; NOTIFICATION_DOMAIN_UNDEFINED at 0 is a valid constant, so valueOf(0)
   * returns it rather than failing.
   */
  public enum WhiteboardNotificationDomain {
    NOTIFICATION_DOMAIN_UNDEFINED(0),
    NOTIFICATION_DOMAIN_PERMISSION(1),
    NOTIFICATION_DOMAIN_SHARING(2);

    private WhiteboardNotificationDomain(int value) {
      this.value = value;
    }

    public int getValue() {
      return value;
    }

    public static WhiteboardNotificationDomain valueOf(int value) {
      for (WhiteboardNotificationDomain obj : values()) {
        if (obj.value == value) {
          return obj;
        }
      }
      throw new IllegalArgumentException("No WhiteboardNotificationDomain enum for value " + value);
    }

    private int value;
  }

  /**
   * Fourteen codes 0 to 13 without gaps, with ERROR_SHARING_NONE at 0, so comparing getValue()
   * with 0 separates the no-error case from the thirteen codes 1 to 13.
   */
  public enum WhiteboardErrorSharing {
    ERROR_SHARING_NONE(0),
    ERROR_SHARING_NO_CONTENT_LIBRARY(1),
    ERROR_SHARING_NO_CONTENT_ACCESS_API(2),
    ERROR_SHARING_CONTENT_ACCESS_DENIED(3),
    ERROR_SHARING_NULL_CONTENT_URL(4),
    ERROR_SHARING_INVALID_REQUEST(5),
    ERROR_SHARING_UNSUPPORTED_FILE_TYPE(6),
    ERROR_SHARING_CONTEXT_MISMATCH(7),
    ERROR_SHARING_STALE_REQUEST(8),
    ERROR_SHARING_INVALID_SEQUENCE(9),
    ERROR_SHARING_CONTEXT_NOT_FOUND(10),
    ERROR_SHARING_FILE_TOO_BIG(11),
    ERROR_SHARING_INVALID_CONTENT(12),
    ERROR_SHARING_DECODING(13);

    private WhiteboardErrorSharing(int value) {
      this.value = value;
    }

    public int getValue() {
      return value;
    }

    public static WhiteboardErrorSharing valueOf(int value) {
      for (WhiteboardErrorSharing obj : values()) {
        if (obj.value == value) {
          return obj;
        }
      }
      throw new IllegalArgumentException("No WhiteboardErrorSharing enum for value " + value);
    }

    private int value;
  }

  /**
   * Eight tools numbered 0 to 7 in declaration order, with NONE at 0 so that a zero decodes to no
   * tool.
   */
  public enum WhiteboardTool {
    NONE(0),
    PEN(1),
    LINE(2),
    RECTANGLE(3),
    ELLIPSE(4),
    TEXT(5),
    POINTER(6),
    SELECT(7);

    private WhiteboardTool(int value) {
      this.value = value;
    }

    public int getValue() {
      return value;
    }

    public static WhiteboardTool valueOf(int value) {
      for (WhiteboardTool obj : values()) {
        if (obj.value == value) {
          return obj;
        }
      }
      throw new IllegalArgumentException("No WhiteboardTool enum for value " + value);
    }

    private int value;
  }

  /**
   * Like ClassroomConnectionStability, holds one constant at -1, so valueOf accepts only -1; any
   * other number must be compared with NO_SLIDE.getValue() instead of being decoded.
   */
  public enum WhiteboardSlideUpdated {
    NO_SLIDE(-1);

    private WhiteboardSlideUpdated(int value) {
      this.value = value;
    }

    public int getValue() {
      return value;
    }

    public static WhiteboardSlideUpdated valueOf(int value) {
      for (WhiteboardSlideUpdated obj : values()) {
        if (obj.value == value) {
          return obj;
        }
      }
      throw new IllegalArgumentException("No WhiteboardSlideUpdated enum for value " + value);
    }

    private int value;
  }

  /**
   * Only the two ends, 0 and 100, are constants. valueOf(50), or any other number strictly between
   * them, throws, so an intermediate level has to stay an int and be compared with
   * SPEAKING_NO.getValue() and SPEAKING_MAX.getValue().
   */
  public enum ZebraSpeakingLevel {
    SPEAKING_NO(0),
    SPEAKING_MAX(100);

    private ZebraSpeakingLevel(int value) {
      this.value = value;
    }

    public int getValue() {
      return value;
    }

    public static ZebraSpeakingLevel valueOf(int value) {
      for (ZebraSpeakingLevel obj : values()) {
        if (obj.value == value) {
          return obj;
        }
      }
      throw new IllegalArgumentException("No ZebraSpeakingLevel enum for value " + value);
    }

    private int value;
  }

  /**
   * Four modes 0 to 3. The numbers 0 to 2 overlap ZebraDownBandwidthMode with other meanings, for
   * example 1 is WARN here but SINGLE_VIDEO there, so an int must be decoded with the valueOf of
   * the direction it belongs to.
   */
  public enum ZebraUpBandwidthMode {
    UP_NORMAL(0),
    WARN(1),
    CAM_OFF(2),
    SCREEN_OFF(3);

    private ZebraUpBandwidthMode(int value) {
      this.value = value;
    }

    public int getValue() {
      return value;
    }

    public static ZebraUpBandwidthMode valueOf(int value) {
      for (ZebraUpBandwidthMode obj : values()) {
        if (obj.value == value) {
          return obj;
        }
      }
      throw new IllegalArgumentException("No ZebraUpBandwidthMode enum for value " + value);
    }

    private int value;
  }

  /**
   * Three modes 0 to 2; valueOf(3) throws here although 3 is valid for ZebraUpBandwidthMode.
   */
  public enum ZebraDownBandwidthMode {
    DOWN_NORMAL(0),
    SINGLE_VIDEO(1),
    AUDIO_ONLY(2);

    private ZebraDownBandwidthMode(int value) {
      this.value = value;
    }

    public int getValue() {
      return value;
    }

    public static ZebraDownBandwidthMode valueOf(int value) {
      for (ZebraDownBandwidthMode obj : values()) {
        if (obj.value == value) {
          return obj;
        }
      }
      throw new IllegalArgumentException("No ZebraDownBandwidthMode enum for value " + value);
    }

    private int value;
  }

  /**
   * Ten codes 0 to 9 with no gaps. NO_ERROR at 0 is the only code not named as an error, so
   * getValue() > 0 picks out the nine others; valueOf(4), for example, returns MUTING_SELF.
   */
  public enum ZebraMuteMicError {
    NO_ERROR(0),
    NOT_MODERATOR(1),
    CHANNEL_DOWN(2),
    NULL_PARTICIPANT(3),
    MUTING_SELF(4),
    INVALID_ADDRESS(5),
    SESSION_NOT_REGISTERED(6),
    INVISIBLE_PARTICIPANT(7),
    UNKNOWN_ERROR(8),
    INTERNAL_ERROR(9);

    private ZebraMuteMicError(int value) {
      this.value = value;
    }

    public int getValue() {
      return value;
    }

    public static ZebraMuteMicError valueOf(int value) {
      for (ZebraMuteMicError obj : values()) {
        if (obj.value == value) {
          return obj;
        }
      }
      throw new IllegalArgumentException("No ZebraMuteMicError enum for value " + value);
    }

    private int value;
  }

  /**
   * Each ALERTS key is the prefix "alerts." followed by a camel-case name; String.equals is
   * case-sensitive, so the capitals inside the name must match exactly.
   */
  public static final String ALERTS_CHANGED_ROOM_ALERT = "alerts.changedRoomAlert";
  public static final String ALERTS_CHAT_MESSAGE_ALERT = "alerts.chatMessageAlert";
  public static final String ALERTS_MY_HAND_RAISED_ALERT = "alerts.myHandRaisedAlert";
  public static final String ALERTS_PARTICIPANT_HAND_RAISED_ALERT = "alerts.participantHandRaisedAlert";
  public static final String ALERTS_PARTICIPANT_JOINED_ALERT = "alerts.participantJoinedAlert";
  public static final String ALERTS_RECORDING_STATUS_ALERT = "alerts.recordingStatusAlert";
  public static final String ALERTS_SESSION_CONNECTION_ALERT = "alerts.sessionConnectionAlert";
  public static final String BREAKOUT_CAN_SELF_MOVE_CHANGED = "breakout.canSelfMoveChanged";
  public static final String BREAKOUT_ERROR_OCCURRED = "breakout.errorOccurred";
  /**
   * This constant and the next hold the same text, and the pattern repeats through the rest of the
   * class: each ANNOTATION constant equals its ANNOTATION_CHANGED twin, and each PERMISSION
   * constant equals its PERMISSION_CHANGED twin. A String switch cannot list both members of a
   * pair as case labels, since Java rejects duplicate case constants, and a map keyed by these
   * strings keeps one entry for both.
   */
  public static final String BREAKOUT_LAST_ROOM_ANNOTATION = "breakout.lastRoom.annotation";
  public static final String BREAKOUT_LAST_ROOM_ANNOTATION_CHANGED = "breakout.lastRoom.annotation";
  /**
   * These keys begin with "CallFeature." with capitals C and F, unlike the lower-case prefixes of
   * most groups, so a lower-cased copy of one of them no longer equals the constant.
   */
  public static final String CALLFEATURE_APP_SHARING_STARTED = "CallFeature.appSharingStarted";
  public static final String CALLFEATURE_APP_SHARING_STOPPED = "CallFeature.appSharingStopped";
  public static final String CALLFEATURE_AUDIO_CAPTURE_DEVICE_ENABLED_CHANGED = "CallFeature.audioCaptureDeviceEnabledChanged";
  public static final String CALLFEATURE_CALL_STATE_CHANGED = "CallFeature.callStateChanged";
  public static final String CALLFEATURE_DOWNLOAD_BANDWIDTH_INFO = "CallFeature.downloadBandwidthInfo";
  public static final String CALLFEATURE_INITIALIZATION_STATE_CHANGED = "CallFeature.initializationStateChanged";
  public static final String CALLFEATURE_MCU_STATE_CHANGED = "CallFeature.mcuStateChanged";
  public static final String CALLFEATURE_PARTICIPANT_ORDED_CHANGED = "CallFeature.participantOrdedChanged";
  public static final String CALLFEATURE_REMOTE_AUDIO_STARTED = "CallFeature.remoteAudioStarted";
  public static final String CALLFEATURE_REMOTE_AUDIO_STOPPED = "CallFeature.remoteAudioStopped";
  public static final String CALLFEATURE_REMOTE_VIDEO_STARTED = "CallFeature.remoteVideoStarted";
  public static final String CALLFEATURE_REMOTE_VIDEO_STOPPED = "CallFeature.remoteVideoStopped";
  public static final String CALLFEATURE_VIDEO_CAPTURE_DEVICE_ENABLED_CHANGED = "CallFeature.videoCaptureDeviceEnabledChanged";
  public static final String CAPTION_ACTIVITY_ANNOTATION = "caption.activity.annotation";
  public static final String CAPTION_ACTIVITY_ANNOTATION_CHANGED = "caption.activity.annotation";
  public static final String CAPTION_CAPTION_MESSAGE = "caption.captionMessage";
  public static final String CAPTION_MODE_CHANGED = "caption.modeChanged";
  public static final String CAPTION_PROVIDER_ADDED = "caption.providerAdded";
  public static final String CAPTION_PROVIDER_CHANGED = "caption.providerChanged";
  /**
   * The permission trio pattern: the base key and its CHANGED twin are both
   * "caption.provider.permission", and only the DEFAULT_CHANGED constant differs, by the added
   * ".default".
   */
  public static final String CAPTION_PROVIDER_PERMISSION = "caption.provider.permission";
  public static final String CAPTION_PROVIDER_PERMISSION_CHANGED = "caption.provider.permission";
  public static final String CAPTION_PROVIDER_PERMISSION_DEFAULT_CHANGED = "caption.provider.permission.default";
  public static final String CAPTION_PROVIDER_REMOVED = "caption.providerRemoved";
  public static final String CAPTION_STREAM_NAME_ANNOTATION = "caption.streamName.annotation";
  public static final String CAPTION_STREAM_NAME_ANNOTATION_CHANGED = "caption.streamName.annotation";
  public static final String CHAIR_GROUP_PRESENTER_PERMISSION = "chair.groupPresenter.permission";
  public static final String CHAIR_GROUP_PRESENTER_PERMISSION_CHANGED = "chair.groupPresenter.permission";
  public static final String CHAIR_GROUP_PRESENTER_PERMISSION_DEFAULT_CHANGED = "chair.groupPresenter.permission.default";
  /**
   * "chair.presenter.permission" is a prefix of "chair.presenter.permission.default", so a
   * startsWith test on a base permission key also matches its default key; only equals keeps the
   * two apart, and the same holds for every permission trio here.
   */
  public static final String CHAIR_PRESENTER_PERMISSION = "chair.presenter.permission";
  public static final String CHAIR_PRESENTER_PERMISSION_CHANGED = "chair.presenter.permission";
  public static final String CHAIR_PRESENTER_PERMISSION_DEFAULT_CHANGED = "chair.presenter.permission.default";
  public static final String CHAIR_PRIVILEGED_PERMISSION = "chair.privileged.permission";
  public static final String CHAIR_PRIVILEGED_PERMISSION_CHANGED = "chair.privileged.permission";
  public static final String CHAIR_PRIVILEGED_PERMISSION_DEFAULT_CHANGED = "chair.privileged.permission.default";
  public static final String CHAT_ACTIVITY_ANNOTATION = "chat.activity.annotation";
  public static final String CHAT_ACTIVITY_ANNOTATION_CHANGED = "chat.activity.annotation";
  public static final String CHAT_MESSAGE_RECEIVED = "chat.messageReceived";
  public static final String CHAT_MODEL_RESET = "chat.modelReset";
  public static final String CHAT_PRIVATE_CHAT_RESTRICTED_SESSION = "chat.privateChatRestrictedSession";
  public static final String CHAT_PRIVATE_CHAT_SUPERVISED_SESSION = "chat.privateChatSupervisedSession";
  public static final String CHAT_UNRESTRICTED_PERMISSION = "chat.unrestricted.permission";
  public static final String CHAT_UNRESTRICTED_PERMISSION_CHANGED = "chat.unrestricted.permission";
  public static final String CHAT_UNRESTRICTED_PERMISSION_DEFAULT_CHANGED = "chat.unrestricted.permission.default";
  public static final String CLASSROOM_CONNECTION_STATE_CHANGED = "classroom.connectionStateChanged";
  public static final String CLASSROOM_CONNECTION_UNSTABLE = "classroom.connectionUnstable";
  public static final String CLASSROOM_RECONNECT_PENDING = "classroom.reconnectPending";
  public static final String CLASSROOM_RECORDER_FORCED_CHANGED = "classroom.recorderForcedChanged";
  public static final String CLASSROOM_SERVER_VERSION_CHANGED = "classroom.serverVersionChanged";
  public static final String CLASSROOM_SESSION_UID_CHANGED = "classroom.sessionUidChanged";
  public static final String CLASSROOM_SESSION_WILL_END = "classroom.sessionWillEnd";
  public static final String EMOTICON_STATUS_ANNOTATION = "emoticon.status.annotation";
  public static final String EMOTICON_STATUS_ANNOTATION_CHANGED = "emoticon.status.annotation";
  /**
   * "hand.count" has no suffix, so it differs from both HAND_INDEX constants below, which share
   * "hand.index.annotation".
   */
  public static final String HAND_COUNT = "hand.count";
  public static final String HAND_INDEX_ANNOTATION = "hand.index.annotation";
  public static final String HAND_INDEX_ANNOTATION_CHANGED = "hand.index.annotation";
  /**
   * The capitalized "Library." prefix is separate from the "whiteboard.library" keys further down;
   * LIBRARY_UPLOAD_FAILED and WHITEBOARD_LIBRARY_UPLOAD_FAILED, for example, hold different
   * strings and must be matched separately.
   */
  public static final String LIBRARY_CLEARED = "Library.cleared";
  public static final String LIBRARY_CONVERSION_FAILED = "Library.conversionFailed";
  public static final String LIBRARY_CONVERSION_FINISHED = "Library.conversionFinished";
  public static final String LIBRARY_CONVERSION_NOT_REQUIRED = "Library.conversionNotRequired";
  public static final String LIBRARY_CONVERSION_STARTED = "Library.conversionStarted";
  public static final String LIBRARY_UPDATED = "Library.updated";
  public static final String LIBRARY_UPLOAD_FAILED = "Library.uploadFailed";
  public static final String LIBRARY_UPLOAD_FINISHED = "Library.uploadFinished";
  public static final String LIBRARY_UPLOAD_PROGRESS_UPDATED = "Library.uploadProgressUpdated";
  public static final String LIBRARY_UPLOAD_STARTED = "Library.uploadStarted";
  /**
   * These keys use the all-lower-case prefix "mediadevices.", so they never equal the
   * "CallFeature." keys even where both mention capture devices.
   */
  public static final String MEDIADEVICES_AUDIO_CAPTURE_DEVICE_LIST_CHANGED = "mediadevices.audioCaptureDeviceListChanged";
  public static final String MEDIADEVICES_AUDIO_PLAYOUT_DEVICE_LIST_CHANGED = "mediadevices.audioPlayoutDeviceListChanged";
  public static final String MEDIADEVICES_VIDEO_CAPTURE_DEVICE_LIST_CHANGED = "mediadevices.videoCaptureDeviceListChanged";
  /**
   * Most PARTICIPANT keys come in equal annotation pairs; PARTICIPANT_EXITED, PARTICIPANT_JOINED,
   * PARTICIPANT_RESUMED, PARTICIPANT_ROOM_CHANGED and PARTICIPANT_SUSPENDED stand alone with
   * values of their own.
   */
  public static final String PARTICIPANT_AWAY_ANNOTATION = "participant.away.annotation";
  public static final String PARTICIPANT_AWAY_ANNOTATION_CHANGED = "participant.away.annotation";
  public static final String PARTICIPANT_DEVICE_ANNOTATION = "participant.device.annotation";
  public static final String PARTICIPANT_DEVICE_ANNOTATION_CHANGED = "participant.device.annotation";
  public static final String PARTICIPANT_EXITED = "participant.exited";
  public static final String PARTICIPANT_IS_JINX_CONNECTED_ANNOTATION = "participant.isJinxConnected.annotation";
  public static final String PARTICIPANT_IS_JINX_CONNECTED_ANNOTATION_CHANGED = "participant.isJinxConnected.annotation";
  public static final String PARTICIPANT_JOINED = "participant.joined";
  public static final String PARTICIPANT_PRESENCE_ANNOTATION = "participant.presence.annotation";
  public static final String PARTICIPANT_PRESENCE_ANNOTATION_CHANGED = "participant.presence.annotation";
  public static final String PARTICIPANT_RESUMED = "participant.resumed";
  public static final String PARTICIPANT_ROOM_CHANGED = "participant.roomChanged";
  public static final String PARTICIPANT_SUSPENDED = "participant.suspended";
  public static final String PARTICIPANT_UNRESPONSIVE_ANNOTATION = "participant.unresponsive.annotation";
  public static final String PARTICIPANT_UNRESPONSIVE_ANNOTATION_CHANGED = "participant.unresponsive.annotation";
  public static final String POLLING_LOCK_CHANGED = "polling.lockChanged";
  public static final String POLLING_MODE_CHANGED = "polling.modeChanged";
  public static final String POLLING_STATUS_ANNOTATION = "polling.status.annotation";
  public static final String POLLING_STATUS_ANNOTATION_CHANGED = "polling.status.annotation";
  public static final String POLLING_VISIBILE_CHANGED = "polling.visibileChanged";
  public static final String PROFILE_AVATAR_PERMISSION = "profile.avatar.permission";
  public static final String PROFILE_AVATAR_PERMISSION_CHANGED = "profile.avatar.permission";
  public static final String PROFILE_AVATAR_PERMISSION_DEFAULT_CHANGED = "profile.avatar.permission.default";
  /**
   * The avatar upload keys sit under "profile.", not under "Library." or "whiteboard.library", so
   * avatar uploads and library uploads are told apart by prefix.
   */
  public static final String PROFILE_AVATAR_UPLOAD_FAILED = "profile.avatarUploadFailed";
  public static final String PROFILE_AVATAR_UPLOAD_FINISHED = "profile.avatarUploadFinished";
  public static final String PROFILE_FULL_NAME_ANNOTATION = "profile.fullName.annotation";
  public static final String PROFILE_FULL_NAME_ANNOTATION_CHANGED = "profile.fullName.annotation";
  public static final String PROFILE_IMAGE_URI_ANNOTATION = "profile.imageUri.annotation";
  public static final String PROFILE_IMAGE_URI_ANNOTATION_CHANGED = "profile.imageUri.annotation";
  public static final String PROFILE_MODE_CHANGED = "profile.modeChanged";
  public static final String ROOM_ADDED = "room.added";
  public static final String ROOM_REMOVED = "room.removed";
  public static final String ROOM_RENAMED = "room.renamed";
  public static final String SESSIONSERVICE_SAS_NEGOTIATION_STATE_CHANGED = "sessionService.sasNegotiationStateChanged";
  /**
   * TELEPHONY_CALL_COUNT, TELEPHONY_MAX_CALLS and TELEPHONY_TELEPHONE_NUMBER are single keys,
   * while the mode and pin keys each come as equal annotation pairs.
   */
  public static final String TELEPHONY_CALL_COUNT = "telephony.callCount";
  public static final String TELEPHONY_MAX_CALLS = "telephony.maxCalls";
  public static final String TELEPHONY_MODE_ANNOTATION = "telephony.mode.annotation";
  public static final String TELEPHONY_MODE_ANNOTATION_CHANGED = "telephony.mode.annotation";
  public static final String TELEPHONY_PIN_ANNOTATION = "telephony.pin.annotation";
  public static final String TELEPHONY_PIN_ANNOTATION_CHANGED = "telephony.pin.annotation";
  public static final String TELEPHONY_TELEPHONE_NUMBER = "telephony.telephoneNumber";
  /**
   * The only keys under "view."; they match ViewMode's constants by name only, and nothing in this
   * class converts between these strings and ViewMode numbers.
   */
  public static final String VIEW_APPSHARE = "view.appshare";
  public static final String VIEW_NONE = "view.none";
  public static final String VIEW_WHITEBOARD = "view.whiteboard";
  public static final String WHITEBOARD_ACTIVITY_ANNOTATION = "whiteboard.activity.annotation";
  public static final String WHITEBOARD_ACTIVITY_ANNOTATION_CHANGED = "whiteboard.activity.annotation";
  public static final String WHITEBOARD_ANNOTATION_PERMISSION = "whiteboard.annotation.permission";
  public static final String WHITEBOARD_ANNOTATION_PERMISSION_CHANGED = "whiteboard.annotation.permission";
  public static final String WHITEBOARD_ANNOTATION_PERMISSION_DEFAULT_CHANGED = "whiteboard.annotation.permission.default";
  /**
   * The color constants are bare lower-case words with no dotted prefix, so unlike the keys above
   * they cannot be grouped by the text before the first dot.
   */
  public static final String WHITEBOARD_COLOR_BLACK = "black";
  public static final String WHITEBOARD_COLOR_BLUE = "blue";
  public static final String WHITEBOARD_COLOR_GRAY = "gray";
  public static final String WHITEBOARD_COLOR_GREEN = "green";
  public static final String WHITEBOARD_COLOR_ORANGE = "orange";
  public static final String WHITEBOARD_COLOR_PURPLE = "purple";
  public static final String WHITEBOARD_COLOR_RED = "red";
  public static final String WHITEBOARD_COLOR_WHITE = "white";
  public static final String WHITEBOARD_COLOR_YELLOW = "yellow";
  /**
   * These keys repeat the clear, upload and conversion events of the LIBRARY group under
   * "whiteboard." and add download, item added, item removed, ready and slide-updated keys;
   * LIBRARY_UPDATED has no counterpart in this group.
   */
  public static final String WHITEBOARD_LIBRARY_CLEARED = "whiteboard.libraryCleared";
  public static final String WHITEBOARD_LIBRARY_CONVERSION_FAILED = "whiteboard.libraryConversionFailed";
  public static final String WHITEBOARD_LIBRARY_CONVERSION_FINISHED = "whiteboard.libraryConversionFinished";
  public static final String WHITEBOARD_LIBRARY_CONVERSION_NOT_REQUIRED = "whiteboard.libraryConversionNotRequired";
  public static final String WHITEBOARD_LIBRARY_CONVERSION_STARTED = "whiteboard.libraryConversionStarted";
  public static final String WHITEBOARD_LIBRARY_DOWNLOAD_FAILED = "whiteboard.libraryDownloadFailed";
  public static final String WHITEBOARD_LIBRARY_DOWNLOAD_FINISHED = "whiteboard.libraryDownloadFinished";
  public static final String WHITEBOARD_LIBRARY_DOWNLOAD_STARTED = "whiteboard.libraryDownloadStarted";
  public static final String WHITEBOARD_LIBRARY_ITEM_ADDED = "whiteboard.libraryItemAdded";
  public static final String WHITEBOARD_LIBRARY_ITEM_REMOVED = "whiteboard.libraryItemRemoved";
  public static final String WHITEBOARD_LIBRARY_READY = "whiteboard.libraryReady";
  public static final String WHITEBOARD_LIBRARY_SLIDE_UPDATED = "whiteboard.librarySlideUpdated";
  public static final String WHITEBOARD_LIBRARY_UPLOAD_FAILED = "whiteboard.libraryUploadFailed";
  public static final String WHITEBOARD_LIBRARY_UPLOAD_FINISHED = "whiteboard.libraryUploadFinished";
  public static final String WHITEBOARD_LIBRARY_UPLOAD_PROGRESS_UPDATED = "whiteboard.libraryUploadProgressUpdated";
  public static final String WHITEBOARD_LIBRARY_UPLOAD_STARTED = "whiteboard.libraryUploadStarted";
  public static final String WHITEBOARD_LOADED = "whiteboard.loaded";
  public static final String WHITEBOARD_MESSAGE_ARRIVED = "whiteboard.messageArrived";
  /**
   * The four mode strings are bare words; "none", "pointer" and "select" are the lower-case names
   * of WhiteboardTool constants, but nothing here converts them to that enum.
   */
  public static final String WHITEBOARD_MODE_DRAW = "draw";
  public static final String WHITEBOARD_MODE_NONE = "none";
  public static final String WHITEBOARD_MODE_POINTER = "pointer";
  public static final String WHITEBOARD_MODE_SELECT = "select";
  public static final String WHITEBOARD_NOTIFICATION_ARRIVED = "whiteboard.notificationArrived";
  public static final String WHITEBOARD_TAPPED = "whiteboard.tapped";
  /**
   * WHITEBOARD_TOOL_FREEHAND holds "pencil" and WhiteboardTool names the matching entry PEN, so
   * matching must go through the constant, not a string built from a name. These five tool strings
   * cover fewer entries than the eight numbered WhiteboardTool constants.
   */
  public static final String WHITEBOARD_TOOL_ELLIPSE = "ellipse";
  public static final String WHITEBOARD_TOOL_FREEHAND = "pencil";
  public static final String WHITEBOARD_TOOL_LINE = "line";
  public static final String WHITEBOARD_TOOL_RECTANGLE = "rectangle";
  public static final String WHITEBOARD_TOOL_TEXT = "text";
  public static final String WHITEBOARD_WHITEBOARD_READY = "whiteboard.whiteboardReady";
  public static final String ZEBRA_APP_SHARE_ALLOWED_PERMISSION = "zebra.appShareAllowed.permission";
  public static final String ZEBRA_APP_SHARE_ALLOWED_PERMISSION_CHANGED = "zebra.appShareAllowed.permission";
  public static final String ZEBRA_APP_SHARE_ALLOWED_PERMISSION_DEFAULT_CHANGED = "zebra.appShareAllowed.permission.default";
  public static final String ZEBRA_APP_SHARING_ANNOTATION = "zebra.appSharing.annotation";
  public static final String ZEBRA_APP_SHARING_ANNOTATION_CHANGED = "zebra.appSharing.annotation";
  /**
   * "zebra.avatarURL" is a standalone key under "zebra." and differs in text from the profile keys
   * such as "profile.imageUri.annotation".
   */
  public static final String ZEBRA_AVATAR_URL = "zebra.avatarURL";
  public static final String ZEBRA_CAM_ALLOWED_PERMISSION = "zebra.camAllowed.permission";
  public static final String ZEBRA_CAM_ALLOWED_PERMISSION_CHANGED = "zebra.camAllowed.permission";
  public static final String ZEBRA_CAM_ALLOWED_PERMISSION_DEFAULT_CHANGED = "zebra.camAllowed.permission.default";
  public static final String ZEBRA_CAM_ENABLED_ANNOTATION = "zebra.camEnabled.annotation";
  public static final String ZEBRA_CAM_ENABLED_ANNOTATION_CHANGED = "zebra.camEnabled.annotation";
  public static final String ZEBRA_CAM_MUTED_ANNOTATION = "zebra.camMuted.annotation";
  public static final String ZEBRA_CAM_MUTED_ANNOTATION_CHANGED = "zebra.camMuted.annotation";
  public static final String ZEBRA_CAM_PRESENT_ANNOTATION = "zebra.camPresent.annotation";
  public static final String ZEBRA_CAM_PRESENT_ANNOTATION_CHANGED = "zebra.camPresent.annotation";
  public static final String ZEBRA_CAPTIONS = "zebra.captions";
  public static final String ZEBRA_DOWNLOAD_LIMIT = "zebra.downloadLimit";
  public static final String ZEBRA_DOWN_BANDWIDTH_MODE_ANNOTATION = "zebra.downBandwidthMode.annotation";
  public static final String ZEBRA_DOWN_BANDWIDTH_MODE_ANNOTATION_CHANGED = "zebra.downBandwidthMode.annotation";
  public static final String ZEBRA_IS_MEDIA_CONNECTED_ANNOTATION = "zebra.isMediaConnected.annotation";
  public static final String ZEBRA_IS_MEDIA_CONNECTED_ANNOTATION_CHANGED = "zebra.isMediaConnected.annotation";
  public static final String ZEBRA_IS_SPEAKING_ANNOTATION = "zebra.isSpeaking.annotation";
  public static final String ZEBRA_IS_SPEAKING_ANNOTATION_CHANGED = "zebra.isSpeaking.annotation";
  public static final String ZEBRA_IS_VISIBLE_ANNOTATION = "zebra.isVisible.annotation";
  public static final String ZEBRA_IS_VISIBLE_ANNOTATION_CHANGED = "zebra.isVisible.annotation";
  public static final String ZEBRA_LAYOUT = "zebra.layout";
  public static final String ZEBRA_MANUAL_ORDER = "zebra.manualOrder";
  public static final String ZEBRA_MIC_ALLOWED_PERMISSION = "zebra.micAllowed.permission";
  public static final String ZEBRA_MIC_ALLOWED_PERMISSION_CHANGED = "zebra.micAllowed.permission";
  public static final String ZEBRA_MIC_ALLOWED_PERMISSION_DEFAULT_CHANGED = "zebra.micAllowed.permission.default";
  public static final String ZEBRA_MIC_ENABLED_ANNOTATION = "zebra.micEnabled.annotation";
  public static final String ZEBRA_MIC_ENABLED_ANNOTATION_CHANGED = "zebra.micEnabled.annotation";
  public static final String ZEBRA_MIC_MUTED_ANNOTATION = "zebra.micMuted.annotation";
  public static final String ZEBRA_MIC_MUTED_ANNOTATION_CHANGED = "zebra.micMuted.annotation";
  public static final String ZEBRA_MIC_PRESENT_ANNOTATION = "zebra.micPresent.annotation";
  public static final String ZEBRA_MIC_PRESENT_ANNOTATION_CHANGED = "zebra.micPresent.annotation";
  public static final String ZEBRA_ORDERING = "zebra.ordering";
  public static final String ZEBRA_RECORDING = "zebra.recording";
  /**
   * "zebra.showMedia" is a prefix of the three longer show-media keys that follow, so only equals,
   * not startsWith, tells ZEBRA_SHOW_MEDIA apart from ZEBRA_SHOW_MEDIA_DURATION,
   * ZEBRA_SHOW_MEDIA_NAME and ZEBRA_SHOW_MEDIA_TYPE.
   */
  public static final String ZEBRA_SHOW_MEDIA = "zebra.showMedia";
  public static final String ZEBRA_SHOW_MEDIA_DURATION = "zebra.showMediaDuration";
  public static final String ZEBRA_SHOW_MEDIA_NAME = "zebra.showMediaName";
  public static final String ZEBRA_SHOW_MEDIA_TYPE = "zebra.showMediaType";
  public static final String ZEBRA_UPLOAD_LIMIT = "zebra.uploadLimit";
  public static final String ZEBRA_UP_BANDWIDTH_MODE_ANNOTATION = "zebra.upBandwidthMode.annotation";
  public static final String ZEBRA_UP_BANDWIDTH_MODE_ANNOTATION_CHANGED = "zebra.upBandwidthMode.annotation";
  public static final String ZEBRA_WB_SHARING_ANNOTATION = "zebra.wbSharing.annotation";
  public static final String ZEBRA_WB_SHARING_ANNOTATION_CHANGED = "zebra.wbSharing.annotation";
  public static final String ZEBRA_WHITEBOARD_ALLOWED_PERMISSION = "zebra.whiteboardAllowed.permission";
  public static final String ZEBRA_WHITEBOARD_ALLOWED_PERMISSION_CHANGED = "zebra.whiteboardAllowed.permission";
  public static final String ZEBRA_WHITEBOARD_ALLOWED_PERMISSION_DEFAULT_CHANGED = "zebra.whiteboardAllowed.permission.default";
}
